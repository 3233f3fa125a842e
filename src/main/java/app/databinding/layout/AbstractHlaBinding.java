/*
 * Abstract binding type for the hla layout, with static inflate methods that obtain an instance
 * from the data binding runtime. The image and text views passed to the constructor are not
 * forwarded or stored; only the component, root and local field count go to ViewDataBinding.
 */
package app.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public abstract class AbstractHlaBinding extends ViewDataBinding {
	
  public AbstractHlaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      final AppCompatImageView ivWind,
      final AppCompatTextView tvWindReading) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AbstractHlaBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // When no component is supplied, the default one from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbstractHlaBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // Inflates R.layout.hla through the runtime, and the mapper chosen for that layout supplies
    // the instance; the cast fails if that instance does not extend this class.
    return (AbstractHlaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hla, root, attachToRoot, bindingComponent);
  }

}
