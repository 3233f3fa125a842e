/*
 * Abstract binding for layout R.layout.hl5 that holds two text views and the root
 * LinearLayoutCompat as final fields. inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal. bind wraps a view that is already inflated. PanelBindingImpl
 * supplies the concrete views.
 */
package app.databinding.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public abstract class PanelBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * The view arguments are stored as given; PanelBindingImpl passes slot 1 as descriptionText,
   * slot 2 as temperatureText and root slot 0 as contentLayout.
   */
  public PanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, TextView temperatureText, LinearLayoutCompat contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.temperatureText = temperatureText;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot true adds the inflated tree to root; false only borrows root for layout params.
    return ViewDataBinding.<PanelBinding>inflateInternal(inflater, R.layout.hl5, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<PanelBinding>inflateInternal(inflater, R.layout.hl5, null, false, bindingComponent);
  }

  public static PanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PanelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the binding found for R.layout.hl5 is a PanelBinding.
    return (PanelBinding)bind(bindingComponent, view, R.layout.hl5);
  }
}
