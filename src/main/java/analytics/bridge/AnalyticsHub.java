/*
 * Collects analytics adapters named in XML entries and fans app, activity and game calls out to
 * every loaded adapter. applicationAttachBaseContext fills the adapter list, so adapters only
 * receive calls made after it; init then starts the background worker and initializes each adapter
 * once. Map-based events are queued in pendingEvents and dispatched on eventThread, which enriches
 * them with sdkExtendParameters before handing them to adapters. Most other calls reach adapters
 * synchronously on the caller's thread. Many calls also mirror a key and parameters to
 * AnalyticsManager2 through recordKeyEvent.
 */
package analytics.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.app.bridge.DeviceInfo;
import com.zc.dc.ORIM;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import com.zc.dc.StringDecoder;
import app.sdk.base.common.singleton.SingletonBase;
import app.asset.loader.AppLog2;
import app.asset.loader.AssetLoader;
import app.asset.loader.KvStore;
import app.asset.loader.UsageTracker;
import app.weather.prefs.WeatherPrefs;
import app.ads.sdk.ActivityHolder;
import app.analytics.bridge.AnalyticsManager2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class AnalyticsHub extends SingletonBase {

    public final static String TAG = ORIM.decrypt(new byte[]{}, 76);
    /**
     * Shared between callers of event(Context, String, HashMap) and eventThread; all reads and
     * writes of its contents go through its own lock.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents = new ArrayList<>();
    private final List<AnalyticsAdapter> modules = new ArrayList<>();
    /**
     * -1 means AnalyticsManager2 has not been probed yet, 0 that probing failed, and 1 that it is
     * available.
     */
    private int trackerState = -1;
    private boolean initialized = false;
    // Drains queued events, dispatches them, then waits until the next notify (unless more were queued meanwhile).
    private Thread eventThread = new Thread() {
        @Override
        public void run() {
            super.run();
            ArrayList<Map.Entry<String, HashMap<String, String>>> tmp = new ArrayList<>();
            while (true) {
                try {
                    // Moving the queue into tmp under the lock lets producers keep queueing while
                    // this batch is dispatched without the lock held.
                    synchronized (pendingEvents) {
                        tmp.addAll(pendingEvents);
                        pendingEvents.clear();
                    }
                    if (tmp.size() > 0) {
                        processEvents(ActivityHolder.getInstance().getApplication(), tmp);
                        tmp.clear();
                    }
                    // Waiting only when the queue is empty means events added during dispatch are
                    // handled on the next pass. Producers notify while holding this same lock, so
                    // a notify cannot slip in between the check and wait().
                    synchronized (eventThread) {
                        if (pendingEvents.isEmpty()) eventThread.wait();
                    }
                    // The pause lets several quickly queued events gather into one batch.
                    Thread.sleep(200);
                } catch (Throwable e) {
                    e.printStackTrace();
                    final String message = ORIM.decrypt(new byte[]{}, 36) + e;
                    AppLog2.error(ORIM.decrypt(new byte[]{}, 215), message);
                }
            }
        }
    };

    // Collects adapter class names from the configured XML entries and loads them.
    private void loadModules(Context context) {
        List<String> moduleClasses = new ArrayList<>();
        try {
            // The key passed to WeatherPrefs names the asset source. Each returned entry is
            // expected to be a whole XML document.
            List<String> xmlList = AssetLoader.loadAllEntries(context, WeatherPrefs.obtain().getString(ORIM.decrypt(new byte[]{}, 172)));
            if (xmlList != null && xmlList.size() != 0) {
                for (String xml : xmlList) {
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder documentBuilder = factory.newDocumentBuilder();
                    // getBytes uses the platform default charset to turn the XML text back into
                    // bytes.
                    InputStream inputStream = new ByteArrayInputStream(xml.getBytes());
                    Document document = documentBuilder.parse(inputStream);
                    Element root = document.getDocumentElement();
                    if (root != null) {
                        // Only the first matching element of each document is used, and its text
                        // is taken as a class name.
                        Node databaseNode = root.getElementsByTagName(StringDecoder.decode(new byte[]{}, 242)).item(0);
                        if (databaseNode instanceof Element) {
                            // The contains check keeps a class from being instantiated twice when
                            // several entries name it.
                            if (!moduleClasses.contains(((Element) databaseNode).getTextContent())) {
                                moduleClasses.add(((Element) databaseNode).getTextContent());
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        for (String claz : moduleClasses) {
            loadModule(claz, context);
        }
    }

    /**
     * Adds nothing when the class is missing, is not an AnalyticsAdapter, or cannot be
     * instantiated through a no-argument constructor; every such failure is swallowed. Each call
     * appends a fresh instance even if one of that class is already in modules.
     */
    private void loadModule(String claz, Context context) {
        if (claz == null) {
            return;
        }
        ClassLoader classLoader = getClass().getClassLoader();
        try {
            Class<AnalyticsAdapter> aim = AnalyticsAdapter.class;
            Class<?> clz = classLoader.loadClass(claz);
            if (aim.isAssignableFrom(clz)) {
                AnalyticsAdapter module = (AnalyticsAdapter) clz.newInstance();
                modules.add(module);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs on eventThread. A throwable stops the rest of the batch, and the caller then clears the
     * list, so those remaining events are dropped.
     */
    private void processEvents(Application application, ArrayList<Map.Entry<String, HashMap<String, String>>> events) {
        try {
            if (events.isEmpty()) {
                return;
            }
            Iterator<Map.Entry<String, HashMap<String, String>>> iterator = events.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, HashMap<String, String>> eventEntry = iterator.next();
                String eventKey = eventEntry.getKey();
                HashMap<String, String> parameters = eventEntry.getValue();
                // This adds fields to the queued map itself before the copy below is made.
                sdkExtendParameters(eventKey, parameters);
                // A single copy is shared by every adapter and by recordKeyEvent, so a change one
                // adapter makes is seen by later ones.
                HashMap<String, String> tmp = new HashMap<>(parameters);
                final String message = StringDecoder.decode(new byte[]{}, 8) + eventKey;
                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 202), message);
                for (AnalyticsAdapter module : modules) {
                    module.event(application.getApplicationContext(), eventKey, tmp);
                }
                recordKeyEvent(eventKey, tmp);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            final String message = StringDecoder.decode(new byte[]{}, 254) + e;
            AppLog2.error(ORIM.decrypt(new byte[]{}, 5), message);
        }
    }

    public static AnalyticsHub getInstance() {
        return (AnalyticsHub) SingletonBase.getInstance(AnalyticsHub.class);
    }

    /**
     * The first call probes AnalyticsManager2 once. If that probe throws, trackerState stays 0 and
     * key events are skipped from then on without probing again.
     */
    public void recordKeyEvent(String key, HashMap<String, String> map) {
        if (trackerState == -1) {
            // Set before probing so a throwing getInstance leaves the state at 0 instead of -1.
            trackerState = 0;
            try {
                AnalyticsManager2.getInstance();
                trackerState = 1;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (trackerState == 1) {
            AnalyticsManager2.getInstance().keyBehaviorEvent(key, map);
        }
    }

    public void activityOnActivityResult(Activity activity, int p1, int p2, Intent p3) {
        for (AnalyticsAdapter module : modules) {
            module.onActivityResult(activity, p1, p2, p3);
        }
    }

    public void activityOnCreate(Activity activity) {
        for (AnalyticsAdapter module : modules) {
            module.onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (AnalyticsAdapter module : modules) {
            module.onDestroy(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        for (AnalyticsAdapter module : modules) {
            module.onPause(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (AnalyticsAdapter module : modules) {
            module.onResume(activity);
        }
    }

    /**
     * Loads adapters from configuration before forwarding to them. The context argument is
     * ignored, and calling this twice loads a second set of adapters.
     */
    public void applicationAttachBaseContext(Application application, Context context) {
        loadModules(application);
        for (AnalyticsAdapter adapter : modules) {
            adapter.applicationAttachBaseContext(application);
        }
    }

    public void applicationOnCreate(Application application) {
        for (AnalyticsAdapter module : modules) {
            module.applicationOnCreate(application);
        }
    }

    public void bonus(double p1, int p2) {
        for (AnalyticsAdapter module : modules) {
            module.bonus(p1, p2);
        }
    }

    public void bonus(String p1, int p2, double p3, int p4) {
        for (AnalyticsAdapter module : modules) {
            module.bonus(p1, p2, p3, p4);
        }
    }

    public void buy(String p1, int p2, double p3) {
        for (AnalyticsAdapter module : modules) {
            module.buy(p1, p2, p3);
        }
    }

    /**
     * A throwable from one adapter skips the remaining adapters but does not reach the caller;
     * realTimeUpload behaves the same way.
     */
    public void crashUpload(String p1, HashMap<String, Object> p2) {
        try {
            for (AnalyticsAdapter module : modules) {
                module.crashUpload(p1, p2);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Names with the checked prefix go through the queued, enriched path with an empty map. Other
     * names reach adapters directly, and the key event is recorded with no parameters.
     */
    public void event(Context p1, String p2) {
        if (!TextUtils.isEmpty(p2) && p2.startsWith(ORIM.decrypt(new byte[]{}, 197))) {
            event(p1, p2, new HashMap<String, String>());
            return;
        }
        for (AnalyticsAdapter module : modules) {
            module.event(p1, p2);
        }
        recordKeyEvent(p2, null);
    }

    public void event(Context p1, String p2, String p3) {
        // A null value falls back to the plain-name overload. Otherwise the key event gets a
        // one-entry map of event name to value, so ("x", "y") records {x=y}.
        if (p3 == null) {
            event(p1, p2);
        } else {
            for (AnalyticsAdapter module : modules) {
                module.event(p1, p2, p3);
            }
            HashMap<String, String> map = new HashMap<>(1);
            map.put(p2, p3);
            recordKeyEvent(p2, map);
        }
    }

    /** An event with values of any kind, each as text. */
    public void event(Context p1, String p2, java.util.Map<String, ?> p3) {
        HashMap<String, String> map = new HashMap<>();
        // Null values become the text "null". A null map throws NullPointerException before
        // anything is queued.
        for (java.util.Map.Entry<String, ?> e : p3.entrySet()) map.put(e.getKey(), String.valueOf(e.getValue()));
        // map is declared as HashMap, so this resolves to the queuing overload below and does not
        // recurse.
        event(p1, p2, map);
    }

    public void event(Context p1, String p2, HashMap<String, String> p3) {
        try {
            synchronized (pendingEvents) {
                // The copy keeps later caller changes out of the queued event. A null p3 throws
                // inside the try and is only logged.
                pendingEvents.add(new AbstractMap.SimpleEntry<String, HashMap<String, String>>(p2, new HashMap<>(p3)));
            }
            // The notify has to run under eventThread's monitor, the one the worker waits on.
            synchronized (eventThread) {
                eventThread.notify();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            final String message = StringDecoder.decode(new byte[]{}, 216) + e;
            AppLog2.error(StringDecoder.decode(new byte[]{}, 23), message);
        }
    }

    public void eventValue(Context p1, String p2, HashMap<String, String> p3, int p4) {
        for (AnalyticsAdapter module : modules) {
            module.eventValue(p1, p2, p3, p4);
        }
    }

    public void failLevel(String p1, String p2) {
        for (AnalyticsAdapter module : modules) {
            module.failLevel(p1, p2);
        }
        // The recorded key is a fixed prefix followed by the level; finishLevel, setPlayerLevel
        // and startLevel build their keys the same way.
        recordKeyEvent(StringDecoder.decode(new byte[]{}, 0) + p1, null);
    }

    public void finishLevel(String p1, String p2) {
        for (AnalyticsAdapter module : modules) {
            module.finishLevel(p1, p2);
        }
        recordKeyEvent(StringDecoder.decode(new byte[]{}, 166) + p1, null);
    }

    /**
     * The initialized flag makes later calls no-ops, which also keeps Thread.start from being
     * called a second time, which would throw. Events queued before this call wait in
     * pendingEvents until the thread starts.
     */
    public void init(Context context) {
        if (!initialized) {
            initialized = true;
            if (eventThread != null) {
                eventThread.start();
            }
            for (AnalyticsAdapter module : modules) {
                module.init(context);
            }

            // When the stored int is 0, one extra event is sent before the event sent on every
            // initialization. Both go through the plain-name event overload.
            int val = KvStore.getInt(ORIM.decrypt(new byte[]{}, 201), 0);
            if (val == 0) {
                KvStore.putInt(ORIM.decrypt(new byte[]{}, 39), 1);
                event(context, ORIM.decrypt(new byte[]{}, 38));
            }
            event(context, ORIM.decrypt(new byte[]{}, 209));
        }
    }

    /**
     * Adds device readings directly into the caller's map, or into a new one when it is null. It
     * then sends the map to adapters synchronously, without queuing or recordKeyEvent.
     */
    public void limitedEvent(Context p1, String p2, HashMap<String, String> p3) {
        if (p3 == null) {
            p3 = new HashMap<>();
        }
        {
            String tmp = DeviceInfo.getWifiSsid();
            p3.put(ORIM.decrypt(new byte[]{}, 26), tmp);
            // Concatenating with "" turns each numeric reading into the text the map requires.
            tmp = "" + DeviceInfo.getMusicVolume();
            p3.put(StringDecoder.decode(new byte[]{}, 163), tmp);
            tmp = "" + DeviceInfo.getBatteryStatus();
            p3.put(ORIM.decrypt(new byte[]{}, 105), tmp);
            tmp = "" + DeviceInfo.getBatteryTemperature();
            p3.put(ORIM.decrypt(new byte[]{}, 126), tmp);
        }
        for (AnalyticsAdapter module : modules) {
            module.event(p1, p2, p3);
        }
    }

    public void onPageEnd(String p1) {
        for (AnalyticsAdapter module : modules) {
            module.onPageEnd(p1);
        }
    }

    public void onPageStart(String p1) {
        for (AnalyticsAdapter module : modules) {
            module.onPageStart(p1);
        }
    }

    public void pay(double p1, double p2, int p3) {
        for (AnalyticsAdapter module : modules) {
            module.pay(p1, p2, p3);
        }
    }

    public void pay(double p1, String p2, int p3, double p4, int p5) {
        for (AnalyticsAdapter module : modules) {
            module.pay(p1, p2, p3, p4, p5);
        }
    }

    public void profileSignIn(String p1) {
        for (AnalyticsAdapter module : modules) {
            module.profileSignIn(p1);
        }
    }

    public void profileSignIn(String p1, String p2) {
        for (AnalyticsAdapter module : modules) {
            module.profileSignIn(p1, p2);
        }
    }

    public void profileSignOff() {
        for (AnalyticsAdapter module : modules) {
            module.profileSignOff();
        }
    }

    public void realTimeUpload(String p1, HashMap<String, Object> p2) {
        try {
            for (AnalyticsAdapter module : modules) {
                module.realTimeUpload(p1, p2);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only keys with the checked prefix are changed; others, including empty ones, return
     * untouched. A null params map throws inside the try and is only printed.
     */
    public void sdkExtendParameters(String key, HashMap<String, String> params) {
        try {
            if (TextUtils.isEmpty(key) || !key.startsWith(StringDecoder.decode(new byte[]{}, 29))) {
                return;
            }
            int seconds = UsageTracker.getInstance().secondsSinceLastOpen();
            // Values above 40 are capped and flagged.
            if (seconds > 40) {
                params.put(ORIM.decrypt(new byte[]{}, 216), "" + 40);
                params.put(StringDecoder.decode(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 151));
            } else {
                params.put(StringDecoder.decode(new byte[]{}, 213), "" + seconds);
            }
            // Milliseconds use the raw count, so 55 seconds stores 40 above but 55000 here.
            params.put(StringDecoder.decode(new byte[]{}, 108), "" + seconds * 1000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setAccountId(String id) {
        for (AnalyticsAdapter module : modules) {
            module.setAccountId(id);
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> events) {
        for (AnalyticsAdapter module : modules) {
            module.setFirstLaunchEvent(context, events);
        }
    }

    public void setOpenGLContext(GL10 gl) {
        for (AnalyticsAdapter module : modules) {
            module.setOpenGLContext(gl);
        }
    }

    public void setPlayerLevel(int p1) {
        for (AnalyticsAdapter module : modules) {
            module.setPlayerLevel(p1);
        }
        recordKeyEvent(ORIM.decrypt(new byte[]{}, 196) + p1, null);
    }

    public void startLevel(String p1) {
        for (AnalyticsAdapter module : modules) {
            module.startLevel(p1);
        }
        recordKeyEvent(ORIM.decrypt(new byte[]{}, 198) + p1, null);
    }

    public void trackCommonParameter(Map<String, Object> p1) {
        for (AnalyticsAdapter module : modules) {
            module.trackCommonParameter(p1);
        }
    }

    public void trackCustomParameter(String p1) {
        for (AnalyticsAdapter module : modules) {
            module.trackCustomParameter(p1);
        }
    }

    public void use(String p1, int p2, double p3) {
        for (AnalyticsAdapter module : modules) {
            module.use(p1, p2, p3);
        }
    }
}
