package app.analytics.bridge;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.stats.report.PairCallback;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManager2Test {

    /** An event queued while the manager's thread is still handing on the one before is handed on too. */
    @Test
    public void eventQueuedWhileTheThreadDispatchesIsDispatched() throws Exception {
        RuntimeEnvironment.getApplication();
        AnalyticsManager2 manager = new AnalyticsManager2(); // its own thread, apart from the shared manager's
        final CountDownLatch dispatching = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch second = new CountDownLatch(1);
        // each event's parameters reach the key-behaviour log's plugins from the manager's thread
        PairCallback plugin = new PairCallback() {
            @Override
            public void accept(String key, String value) {
                if ("am2-first".equals(value)) {
                    dispatching.countDown();
                    try {
                        release.await(5, TimeUnit.SECONDS); // still dispatching while the test queues the next
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                } else if ("am2-second".equals(value)) {
                    second.countDown();
                }
            }
        };
        Analytics.getInstance().register("test", plugin);
        try {
            Field thread = AnalyticsManager2.class.getDeclaredField("eventThread");
            thread.setAccessible(true);

            manager.event("first", new HashMap<>(Collections.singletonMap("n", "am2-first")));
            ((Thread) thread.get(manager)).start(); // as init() starts it
            assertTrue(dispatching.await(5, TimeUnit.SECONDS));
            manager.event("second", new HashMap<>(Collections.singletonMap("n", "am2-second")));
            release.countDown();
            assertTrue(second.await(3, TimeUnit.SECONDS));
        } finally {
            release.countDown();
            Field plugins = Analytics.class.getDeclaredField("pairCallbacks");
            plugins.setAccessible(true);
            ((List<?>) plugins.get(Analytics.getInstance())).remove(plugin);
        }
    }
}
