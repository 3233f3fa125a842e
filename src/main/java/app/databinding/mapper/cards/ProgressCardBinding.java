/*
 * Abstract binding for layout R.layout.haw that holds two frames, a progress bar and the root
 * ConstraintLayout as final fields. The component-free inflate overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal. bind wraps a view that is already inflated. The concrete views
 * come from ProgressCardBindingImpl's constructor.
 */
package app.databinding.mapper.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pineapple.weather.R;

public abstract class ProgressCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout primaryFrame;

  @NonNull
  public final FrameLayout secondaryFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * rootLayout receives slot 0 in ProgressCardBindingImpl, which is the layout's root view, so it
   * is also the binding's root.
   */
  public ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout primaryFrame, FrameLayout secondaryFrame, ProgressBar progressBar,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryFrame = primaryFrame;
    this.secondaryFrame = secondaryFrame;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ProgressCardBinding>inflateInternal(inflater, R.layout.haw, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ProgressCardBinding>inflateInternal(inflater, R.layout.haw, null, false, bindingComponent);
  }

  public static ProgressCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds because WeatherDataBinderMapper.getDataBinder builds a
    // ProgressCardBindingImpl for R.layout.haw once the root tag matches; any other tag throws
    // there.
    return (ProgressCardBinding)bind(bindingComponent, view, R.layout.haw);
  }
}
