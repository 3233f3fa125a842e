/*
 * This Robolectric test loads com.syleren.UmengAdapter into AnalyticsHub by class name through the
 * hub's private loadModule method. It then checks that level and payment calls made on the hub
 * reach UMGameAgent, whose calls list records each call's name and arguments in order. Pay types
 * are remapped on the way.
 */
package analytics.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.umeng.analytics.game.UMGameAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHubTest {

    @Test
    public void hubHandsLevelAndPayEventsToUmengAdapter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsHub hub = AnalyticsHub.getInstance();
        // The adapter list comes from asset XML whose tag names are hidden strings (the stand-in answers ""), so no
        // adapter is named there: load one by class name through the hub's own loader.
        Method loadModule = AnalyticsHub.class.getDeclaredMethod("loadModule", String.class, Context.class);
        // Needed because loadModule is not public and is reached by reflection.
        loadModule.setAccessible(true);
        loadModule.invoke(hub, "com.syleren.UmengAdapter", app);
        loadModule.invoke(hub, "java.lang.String", app); // not an adapter: skipped
        // The list is cleared after loading so that nothing recorded while loading enters the
        // comparison.
        UMGameAgent.calls.clear();

        hub.startLevel("3");
        hub.setPlayerLevel(2);
        hub.pay(6.0, 60.0, 101);   // pay types 100..149 map to 50..99
        hub.pay(6.0, 60.0, 7);     // 1..29 map to 21..49
        hub.pay(6.0, 60.0, 500);   // anything else is 1

        // Under those ranges, 101 becomes 101 - 50 = 51 and 7 becomes 7 + 20 = 27, while the first
        // two pay arguments pass through unchanged.
        assertEquals(Arrays.asList("startLevel [3]", "setPlayerLevel [2]", "pay [6.0, 60.0, 51]",
                "pay [6.0, 60.0, 27]", "pay [6.0, 60.0, 1]"), UMGameAgent.calls);
    }
}
