/*
 * Declares the abstract binding for layout R.layout.d42, exposing its icon, container and title
 * views, and offers static factories that inflate or bind that layout. Each factory without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its legacy counterpart. The
 * legacy method hands R.layout.d42 to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and
 * the registered binder mapper chooses the concrete object returned, such as
 * ItemHeaderBindingImpl.
 */
package app.ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public abstract class ItemHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  /**
   * Stores the views found in the inflated hierarchy; _localFieldCount is passed unchanged to
   * ViewDataBinding, which sizes its tracking of observed fields by it.
   */
  public ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLegacyWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated instead of inflating one; the view must come from
   * R.layout.d42 for the cast in bindLegacy to hold.
   */
  public static ItemHeaderBinding bindFrom(@NonNull View _view) {
    return bindLegacy(_view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemHeaderBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderBinding>inflateInternal(inflater, R.layout.d42, null, false, component);
  }

  /**
   * This method is deprecated.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemHeaderBinding inflateLegacyWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderBinding>inflateInternal(inflater, R.layout.d42, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through inflateLegacy.
    return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bindFrom(View)} instead.
   */
  @Deprecated
  public static ItemHeaderBinding bindLegacy(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returned a binding of this type for R.layout.d42.
    return (ItemHeaderBinding) ViewDataBinding.bind(component, view, R.layout.d42);
  }
}
