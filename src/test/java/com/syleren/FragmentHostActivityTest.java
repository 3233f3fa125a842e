package com.syleren;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvalix.ui.StatusBarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentHostActivityTest {

    @Test
    public void hostsCloseWhenTheRouteGivesNoFragment() {
        Application app = RuntimeEnvironment.getApplication();
        // as BaseAppLauncher.onInitialize does in the main process (which the hidden process-name path hides here)
        ARouter.init(app);
        // the extra key is a hidden string: the stand-in answers "", so that is the key the host reads
        Intent withPath = new Intent(app, FragmentHostActivity.class).putExtra("", "/test/no-such-route");
        assertTrue(Robolectric.buildActivity(FragmentHostActivity.class, withPath).setup().get().isFinishing());

        Intent noExtras = new Intent(app, StatusBarActivity.class);
        assertTrue(Robolectric.buildActivity(StatusBarActivity.class, noExtras).setup().get().isFinishing());
    }
}
