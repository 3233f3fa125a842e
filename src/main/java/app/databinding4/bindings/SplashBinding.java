/*
 * Wraps the splash layout and exposes its container frame and splash image, found by id. inflate
 * hands attachToParent straight to the inflater. When attaching, the inflater returns the parent,
 * so the binding's root and the id lookups are then the parent's.
 */
package app.databinding4.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;

/** Binding of the splash ad's layout (splash): the splash picture and, over it, the ad's container. */
public class SplashBinding extends RootBinding {
    public final FrameLayout container;
    public final ImageView splashImage;

    protected SplashBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        container = root.findViewById(R.id.splash_container);
        splashImage = root.findViewById(R.id.splash_image);
    }

    public static SplashBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new SplashBinding(null, inflater.inflate(R.layout.splash, parent, attachToParent));
    }
}
