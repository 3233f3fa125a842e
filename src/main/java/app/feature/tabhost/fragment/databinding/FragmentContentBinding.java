/*
 * Abstract binding for the content layout R.layout.q0g, exposing the layout's PageTabsView as
 * contentBinding. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout,
 * and bind goes through ViewDataBinding.bind. The concrete object is created through the module's
 * mapper, which returns FragmentContentBindingImpl once the root tag matches. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package app.feature.tabhost.fragment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;
import com.fenvitro.PageTabsView;

public abstract class FragmentContentBinding extends ViewDataBinding {
  @NonNull
  public final PageTabsView contentBinding;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The implementation
   * passes 0 because this layout observes nothing.
   */
  public FragmentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageTabsView contentBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBinding = contentBinding;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is returned detached.
    return ViewDataBinding.<FragmentContentBinding>inflateInternal(inflater, R.layout.q0g, null, false, component);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContentBinding>inflateInternal(inflater, R.layout.q0g, root, attachToRoot, component);
  }

  public static FragmentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view holds this layout. If the root tag does not match, the mapper
    // throws before this cast is reached.
    return (FragmentContentBinding)bind(component, view, R.layout.q0g);
  }
}
