/*
 * Declares the typed view holder for the card layout R.layout.unf, with its title, subtitle and
 * image views as final fields. The static inflate methods inflate that layout through
 * ViewDataBinding and cast the result. WeatherBinderMapper supplies CardLayoutBindingImpl for this
 * layout when the root tag matches.
 */
package app.binding.weather.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public abstract class CardLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes views it has already looked up, so each field is set once.
   * CardLayoutBindingImpl passes 0 as _localFieldCount because the layout observes no fields.
   */
  public CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitle, AppCompatImageView image,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds only if the mapper chain returns a CardLayoutBinding for R.layout.unf;
    // otherwise it throws ClassCastException.
    return (CardLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.unf, root, attachToRoot, component);
  }
}
