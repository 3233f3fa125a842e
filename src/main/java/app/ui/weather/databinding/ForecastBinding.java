/*
 * Abstract binding for a layout whose ConstraintLayout root and RecyclerView list are exposed as
 * final fields. Callers get an instance through inflate, and a concrete subclass resolves the
 * views. The three-argument inflate supplies the default binding component and forwards to the
 * four-argument form.
 */
package app.ui.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pineapple.weather.R;

public abstract class ForecastBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView list;

  /**
   * The title view is accepted here but only root and list are kept as fields, and
   * _localFieldCount goes straight to the ViewDataBinding base.
   */
  public ForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, ConstraintLayout root, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.list = list;
  }

  @NonNull
  public static ForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() fills the component argument, so callers without a
    // custom DataBindingComponent can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.u1e into root, attaching it only when attachToRoot is
    // true, and returns the binding the data binding library creates for that layout.
    return ViewDataBinding.<ForecastBinding>inflateInternal(inflater, R.layout.u1e, root, attachToRoot, component);
  }
}
