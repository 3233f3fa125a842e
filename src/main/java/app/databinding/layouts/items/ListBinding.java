/*
 * Declares the typed view holder for the R.layout.cin layout, whose only exposed view is a
 * RecyclerView. Its static factories funnel into ViewDataBinding.inflateInternal or bind with that
 * layout id, the short overloads supplying DataBindingUtil's default component.
 */
package app.databinding.layouts.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pineapple.weather.R;

public abstract class ListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the layout parameters written on the XML root are not applied, as with
    // LayoutInflater.inflate given a null root.
    return ViewDataBinding.<ListBinding>inflateInternal(inflater, R.layout.cin, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListBinding>inflateInternal(inflater, R.layout.cin, root, attachToRoot, component);
  }

  @Deprecated
  public static ListBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, bind creates no views; it wraps an existing view that callers must have
    // inflated from R.layout.cin.
    return (ListBinding)bind(component, view, R.layout.cin);
  }
}
