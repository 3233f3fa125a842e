/*
 * Abstract binding for a layout with a title and a subtitle text view, an icon image view and a
 * ConstraintLayout root. Each view is held in a final public field. The three-argument inflate
 * adds the default binding component and forwards to the four-argument form, which inflates the
 * layout through inflateInternal. A concrete subclass resolves the four view references.
 */
package app.ui.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public abstract class WeatherBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * Subclasses pass the views in the order title, root, icon, subtitle, and each one is stored
   * unchanged in its field.
   */
  public WeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, ConstraintLayout root, AppCompatImageView icon,
      AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.root = root;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @NonNull
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this overload suits callers that have no
    // DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.xt1 under root, attaching it only if attachToRoot is true, and returns the
    // binding the library builds for that layout.
    return ViewDataBinding.<WeatherBinding>inflateInternal(inflater, R.layout.xt1, root, attachToRoot, component);
  }
}
