package com.talmetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.cache.BrowserViewModel;

@RunWith(RobolectricTestRunner.class)
public class DualFragmentActivityTest {

    @Test
    public void pageWithoutACachedRouteRequestCloses() {
        assertTrue(Robolectric.buildActivity(DualFragmentActivity.class).setup().get().isFinishing());
    }

    /** The page's file pick comes back OK with no single address: the web page is told nothing was picked. */
    @Test
    public void filePickWithNoAddressTellsThePageNothingWasPicked() {
        DualFragmentActivity activity = Robolectric.buildActivity(DualFragmentActivity.class).setup().get();
        BrowserViewModel viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory())
                .get(BrowserViewModel.class);
        WebView webView = new WebView(activity);
        viewModel.configureWebView(webView, null, null, false);
        List<Uri[]> answers = new ArrayList<>();
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, answers::add, null);

        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }
}
