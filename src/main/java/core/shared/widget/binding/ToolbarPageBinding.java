/*
 * Abstract data-binding class for a page with a toolbar and a frame container. A concrete binding
 * passes the views it found to the constructor, and the fields stay fixed for the binding's life.
 */
package core.shared.widget.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/** Binding of the toolbar page layout (zz1): the included toolbar and the fragment container below it. */
public abstract class ToolbarPageBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarLayout toolbarLayout;

    @NonNull
    public final FrameLayout container;

    protected ToolbarPageBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        // Wraps the toolbar in a new holder, so callers reach it as toolbarLayout.toolbar.
        this.toolbarLayout = new ToolbarLayout(toolbar);
        this.container = container;
    }

    /** The included toolbar layout. */
    public static final class ToolbarLayout {
        @NonNull
        public final Toolbar toolbar;

        ToolbarLayout(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
