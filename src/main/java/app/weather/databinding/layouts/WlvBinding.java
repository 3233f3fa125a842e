/*
 * Looks the WebView up once, in the constructor, and keeps it in a public final field for the
 * fragment to use.
 */
package app.weather.databinding.layouts;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;

/** Binding of layout wlv (the in-app web page of app.webview.WebViewFragment): its WebView. */
public abstract class WlvBinding extends RootBinding {
    public final WebView webView;

    protected WlvBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The field is null if the inflated root lacks this id.
        webView = root.findViewById(R.id.wlv_web_view);
    }
}
