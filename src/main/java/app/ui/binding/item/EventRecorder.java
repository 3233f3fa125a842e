/*
 * Holds the three views of layout hvp that the data-binding base class hands in. It inflates that
 * layout through the default binding component, which returns the concrete subclass registered for
 * it.
 */
package app.ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pineapple.weather.R;

/** Binding of the loading page layout (hvp): the page's fragment slot, its progress bar and progress text. */
public abstract class EventRecorder extends ViewDataBinding {

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Holds the layout's ProgressBar; the text beside it is title.
   */
  @NonNull
  public final ProgressBar container;

  @NonNull
  public final AppCompatTextView title;

  protected EventRecorder(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ProgressBar container, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.container = container;
    this.title = title;
  }

  @NonNull
  public static EventRecorder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id selects the binding class. With attachToRoot false, the inflated view is not
    // added to root, which then only supplies layout parameters.
    return ViewDataBinding.<EventRecorder>inflateInternal(inflater, R.layout.hvp, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
