package com.talmetec;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DualFragmentActivityTest {

    @Test
    public void pageWithoutACachedRouteRequestCloses() {
        assertTrue(Robolectric.buildActivity(DualFragmentActivity.class).setup().get().isFinishing());
    }
}
