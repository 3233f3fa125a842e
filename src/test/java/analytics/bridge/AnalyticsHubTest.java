package analytics.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.syleren.UmengAdapter;
import com.umeng.analytics.game.UMGameAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHubTest {

    @Test
    public void hubHandsLevelAndPayEventsToUmengAdapter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsHub hub = AnalyticsHub.getInstance();
        // The adapter list comes from asset XML whose tag names are hidden strings (the stand-in answers ""), so no
        // adapter is named there: load one by class name through the hub's own loader.
        Method loadModule = AnalyticsHub.class.getDeclaredMethod("loadModule", String.class, Context.class);
        loadModule.setAccessible(true);
        loadModule.invoke(hub, "com.syleren.UmengAdapter", app);
        loadModule.invoke(hub, "java.lang.String", app); // not an adapter: skipped
        UMGameAgent.calls.clear();

        hub.startLevel("3");
        hub.setPlayerLevel(2);
        hub.pay(6.0, 60.0, 101);   // pay types 100..149 map to 50..99
        hub.pay(6.0, 60.0, 7);     // 1..29 map to 21..49
        hub.pay(6.0, 60.0, 500);   // anything else is 1

        assertEquals(Arrays.asList("startLevel [3]", "setPlayerLevel [2]", "pay [6.0, 60.0, 51]",
                "pay [6.0, 60.0, 27]", "pay [6.0, 60.0, 1]"), UMGameAgent.calls);
    }

    /** An event queued while the hub's thread is still handing on the one before is handed on too, without a later one. */
    @Test
    @SuppressWarnings("unchecked")
    public void eventQueuedWhileTheThreadDispatchesIsDispatched() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsHub hub = new AnalyticsHub(); // its own thread, apart from the shared hub's
        final CountDownLatch dispatching = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch second = new CountDownLatch(1);
        Field modules = AnalyticsHub.class.getDeclaredField("modules");
        modules.setAccessible(true);
        ((List<Object>) modules.get(hub)).add(new UmengAdapter() {
            @Override
            public void event(Context context, String eventId, HashMap<String, String> params) {
                if ("first".equals(eventId)) {
                    dispatching.countDown();
                    try {
                        release.await(5, TimeUnit.SECONDS); // still dispatching while the test queues the next
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                } else if ("second".equals(eventId)) {
                    second.countDown();
                }
            }
        });
        Field thread = AnalyticsHub.class.getDeclaredField("eventThread");
        thread.setAccessible(true);

        hub.event(app, "first", new HashMap<String, String>());
        ((Thread) thread.get(hub)).start(); // as init() starts it
        assertTrue(dispatching.await(5, TimeUnit.SECONDS));
        hub.event(app, "second", new HashMap<String, String>());
        release.countDown();
        assertTrue(second.await(3, TimeUnit.SECONDS));
    }
}
