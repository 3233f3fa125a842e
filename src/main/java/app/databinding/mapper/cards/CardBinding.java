/*
 * Abstract binding for layout R.layout.xt that holds its five views as final fields and offers
 * static factories. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal. bind wraps a view that is already inflated. The concrete views
 * come from CardBindingImpl's constructor.
 */
package app.databinding.mapper.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout container;

  /**
   * _localFieldCount goes straight to ViewDataBinding; each view argument is stored unchanged in
   * the field of the same name.
   */
  public CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleText, ImageView thumbView, TextView subtitleText,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.thumbView = thumbView;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot follow LayoutInflater's meaning: when attachToRoot is true, the
    // inflated tree is added to root.
    return ViewDataBinding.<CardBinding>inflateInternal(inflater, R.layout.xt, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, no container layout params are applied and nothing is attached.
    return ViewDataBinding.<CardBinding>inflateInternal(inflater, R.layout.xt, null, false, bindingComponent);
  }

  public static CardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds because WeatherDataBinderMapper.getDataBinder returns a CardBindingImpl for
    // R.layout.xt after the tag check; a view from another layout throws there first.
    return (CardBinding)bind(bindingComponent, view, R.layout.xt);
  }
}
