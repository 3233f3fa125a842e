/*
 * Declares the abstract binding for layout R.layout.ucf, exposing its badge, image, label,
 * progress and status views, plus static factories to inflate or bind that layout. The non-legacy
 * factories supply DataBindingUtil.getDefaultComponent() and delegate to the legacy ones. Those
 * pass R.layout.ucf to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the object
 * returned is the subclass the binder mapper picks for the root's tag, which in
 * AppDataBinderMapper is ItemProgressBindingImpl.
 */
package app.ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.media.InsetLogView;
import com.pineapple.weather.R;

public abstract class ItemProgressBinding extends ViewDataBinding {

  @NonNull
  public final InsetLogView badge;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView status;

  /**
   * Keeps the views located by the subclass; each final field is assigned exactly once here, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ItemProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InsetLogView badge, AppCompatImageView image, TextView label, ProgressBar progress,
      AppCompatTextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.image = image;
    this.label = label;
    this.progress = progress;
    this.status = status;
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflateLegacyWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemProgressBinding bindFrom(@NonNull View _view) {
    // For a view already inflated from R.layout.ucf.
    return bindLegacy(_view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemProgressBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the view comes back detached.
    return ViewDataBinding.<ItemProgressBinding>inflateInternal(inflater, R.layout.ucf, null, false, component);
  }

  /**
   * This method is deprecated.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemProgressBinding inflateLegacyWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProgressBinding>inflateInternal(inflater, R.layout.ucf, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProgressBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bindFrom(View)} instead.
   */
  @Deprecated
  public static ItemProgressBinding bindLegacy(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning an ItemProgressBinding for R.layout.ucf.
    return (ItemProgressBinding) ViewDataBinding.bind(component, view, R.layout.ucf);
  }
}
