/*
 * Abstract binding for the R.layout.pqt screen. It holds the bottom navigation bar, the root
 * ConstraintLayout and the ViewPager as final fields, each set once in the constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout, and the overloads
 * without a parent inflate the view detached. The bind methods wrap a view that is already
 * inflated, and MainBindingImpl supplies the field values.
 */
package app.main.ui.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pineapple.weather.R;

/**
 * View holder for the main layout; gives access to its views that have ids.
 */
public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; MainBindingImpl
   * passes 0.
   */
  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, ConstraintLayout mainLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.mainLayout = mainLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The deprecated overloads do the actual work; the non-deprecated ones only supply
    // DataBindingUtil.getDefaultComponent() and delegate here.
    return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.pqt, root, attachToRoot, component);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.pqt, null, false, component);
  }

  public static MainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returns a MainBinding for R.layout.pqt, which AppBinderMapper
    // does only when the view's tag matches its expected value.
    return (MainBinding)bind(component, view, R.layout.pqt);
  }
}
