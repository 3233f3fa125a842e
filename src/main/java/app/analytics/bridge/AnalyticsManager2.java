/*
 * Collects analytics events and platform callbacks and fans them out to bridge modules loaded by
 * reflection, as well as to the Analytics and AnalyticsManager singletons. applicationOnCreate
 * reads XML entries from assets into two lists of class names and loads the per-app modules, while
 * init starts the event thread, sets up PaymentBridge and loads the init-time modules. event()
 * queues a copy of each event under the pendingEvents lock and wakes eventThread, which drains the
 * queue in batches through dispatchEvents. Lifecycle and pay calls go straight to every registered
 * SdkBridge listener on the caller's thread.
 */
package app.analytics.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.app.bridge2.PaymentBridge;
import com.zc.dc.ORIM;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import app.sdk.base.common.singleton.SingletonBase;
import app.asset.loader.AppLog2;
import app.asset.loader.AssetLoader;
import app.asset.loader.KvStore;
import app.ads.sdk.ActivityHolder;
import app.links.config.WeatherCardManager;
import app.weather.prefs.WeatherPrefs;
import com.zc.dc.StringDecoder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AnalyticsManager2 extends SingletonBase {

    /**
     * Class names read from the first element of one tag in each config entry, without duplicates;
     * they are loaded by init through loadModules, so init must run after applicationOnCreate has
     * filled this list.
     */
    private static final List<String> initModuleClassNames = new ArrayList<String>();
    /**
     * Class names from the second tag of each config entry, without duplicates, loaded by
     * applicationOnCreate right after parsing; both lists are static and so shared by every
     * instance.
     */
    private static final List<String> moduleClassNames = new ArrayList<String>();
    /**
     * Queue of event name and parameter-copy pairs; every access is synchronized on the list
     * itself, because event() adds and eventThread drains from different threads.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents = new ArrayList<Map.Entry<String, HashMap<String, String>>>();
    /**
     * Fallback returned by getActiveFlag only when reading or parsing the configured value throws;
     * changed only by setActiveFlag.
     */
    private int activeFlag = 0;
    /**
     * SdkBridge modules whose init returned true; each fan-out method walks this list in load
     * order.
     */
    private final List<SdkBridge> listeners = new ArrayList<SdkBridge>();
    /**
     * Guards init so the thread is started once, since starting a Thread a second time throws.
     */
    private boolean initialized = false;
    private Application application = null;
    // Drains the queued events, then waits until event() notifies it again (unless more were queued meanwhile).
    private Thread eventThread = new Thread() {
        @Override
        public void run() {
            // The whole batch is copied out and the queue cleared under one lock, so listeners run
            // without holding pendingEvents and event() is never blocked by slow dispatch.
            super.run();
            final ArrayList<Map.Entry<String, HashMap<String, String>>> events = new ArrayList<Map.Entry<String, HashMap<String, String>>>();
            while (true) {
                try {
                    synchronized (pendingEvents) {
                        events.addAll(pendingEvents);
                        pendingEvents.clear();
                    }

                    if (events.size() > 0) {
                        final Application application = ActivityHolder.getInstance().getApplication();

                        dispatchEvents(application, events);
                        events.clear();
                    }

                    synchronized (eventThread) {
                        // Waiting only when the queue is empty lets events added during dispatch
                        // be drained on the next pass without a notify.
                        if (pendingEvents.isEmpty()) eventThread.wait();
                    }

                    // After each wake-up the pause lets events that arrive close together be taken
                    // as one batch.
                    Thread.sleep(200);
                } catch (Throwable e) {
                    e.printStackTrace();
                    AppLog2.error(ORIM.decode(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 239) + e);
                }
            }
        }
    };

    private void loadModules() {
        for (final String moduleClassName : initModuleClassNames) {
            loadModule(moduleClassName);
        }
    }

    /**
     * For each event, copies its parameters into a fresh map and hands that same map to every
     * listener, then to keyBehaviorEvent and AnalyticsManager.logEvent. A listener that throws
     * skips the remaining listeners for that event only, because the inner catch still lets the
     * two logging calls run.
     */
    private void dispatchEvents(final Application application, final ArrayList<Map.Entry<String, HashMap<String, String>>> events) {
        try {
            if (events.isEmpty()) {
                return;
            }

            for (final Map.Entry<String, HashMap<String, String>> entry : events) {
                final String eventName = entry.getKey();
                final HashMap<String, String> params = entry.getValue();
                final HashMap<String, String> mergedParams = new HashMap<String, String>();

                AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 217) + eventName);
                try {
                    if (params.size() > 0) {
                        mergedParams.putAll(params);
                    }

                    for (final SdkBridge listener : listeners) {
                        listener.event(getApplication(), eventName, mergedParams);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                keyBehaviorEvent(eventName, mergedParams);
                AnalyticsManager.getInstance().logEvent(eventName, mergedParams);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.error(StringDecoder.decode(new byte[]{}, 13), ORIM.decode(new byte[]{}, 62) + e);
        }
    }

    public static AnalyticsManager2 getInstance() {
        return (AnalyticsManager2) SingletonBase.getInstance(AnalyticsManager2.class);
    }

    /**
     * Rebuilds both class-name lists from scratch: it clears them, returns with them empty if
     * there is no Application or the asset path or entries cannot be read, then parses each entry
     * as an XML document.
     */
    private void loadEventConfig() {
        initModuleClassNames.clear();
        moduleClassNames.clear();

        if (application == null) {
            return;
        }

        String path = null;
        try {
            path = WeatherPrefs.obtain().getString(StringDecoder.decode(new byte[]{}, 13));
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        final List<String> configItems;
        try {
            AppLog2.debugText(StringDecoder.decode(new byte[]{}, 128), ORIM.decode(new byte[]{}, 160) + path);
            configItems = AssetLoader.loadAllEntries(application, path);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 20), ORIM.decode(new byte[]{}, 20) + configItems.size());
            // The catch sits outside the loop, so an entry that fails to parse stops the remaining
            // entries; names gathered before it are kept.
            for (int i = 0; i < configItems.size(); ++i) {
                final String itemXml = configItems.get(i);
                final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                final DocumentBuilder db = dbf.newDocumentBuilder();

                final InputStream inputStream = new ByteArrayInputStream(itemXml.getBytes());
                final Document doc = db.parse(inputStream);
                final Element docElem = doc.getDocumentElement();

                if (docElem == null) {
                    continue;
                }

                // Only the first matching element anywhere under the root counts, and its text
                // content is taken as written, untrimmed.
                Element elem = (Element) docElem.getElementsByTagName(ORIM.decode(new byte[]{}, 247)).item(0);
                if (elem != null) {
                    if (!initModuleClassNames.contains(elem.getTextContent())) {
                        initModuleClassNames.add(elem.getTextContent());
                    }
                }

                elem = (Element) docElem.getElementsByTagName(StringDecoder.decode(new byte[]{}, 102)).item(0);
                if (elem != null) {
                    if (!moduleClassNames.contains(elem.getTextContent())) {
                        moduleClassNames.add(elem.getTextContent());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the class implements SdkBridge or Initializer and is created, false for
     * null, other types or any exception. An SdkBridge whose init returns false still yields true
     * but is not added as a listener, and a class implementing both interfaces is handled only as
     * an SdkBridge.
     */
    private boolean loadModule(final String moduleClass) {
        if (moduleClass == null) {
            return false;
        }

        AppLog2.error(StringDecoder.decode(new byte[]{}, 231), moduleClass);

        try {
            final Class<?> targetClass = Class.forName(moduleClass);
            if (SdkBridge.class.isAssignableFrom(targetClass)) {
                final SdkBridge module = (SdkBridge) targetClass.newInstance();
                // The module receives whatever Application was stored last, which is null if
                // neither application callback has run yet.
                final boolean result = module.init(application);

                if (result) {
                    listeners.add(module);
                }
                return true;
            } else if (Initializer.class.isAssignableFrom(targetClass)) {
                final Initializer module = (Initializer) targetClass.newInstance();

                module.initialize(application);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (final SdkBridge listener : listeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnCreate(Activity activity) {
        for (final SdkBridge listener : listeners) {
            listener.onCreate(activity);
        }

        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 20), ORIM.decode(new byte[]{}, 188));
        Analytics.getInstance().onStart();
    }

    public void activityOnDestroy(Activity activity) {
        for (final SdkBridge listener : listeners) {
            listener.onDestroy(activity);
        }

        Analytics.getInstance().onActivityResumed(activity);
    }

    public void activityOnPause(Activity activity) {
        for (final SdkBridge listener : listeners) {
            listener.onPause(activity);
        }

        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 171), ORIM.decode(new byte[]{}, 227));
        Analytics.getInstance().onPause();
    }

    public void activityOnResume(Activity activity) {
        for (final SdkBridge listener : listeners) {
            listener.onResume(activity);
        }

        AppLog2.debugText(ORIM.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 62));
        Analytics.getInstance().onResume();
    }

    /**
     * Stores the Application early so it is available before applicationOnCreate runs.
     */
    public void applicationAttachBaseContext(Application application, Context baseContext) {
        this.application = application;

        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 178), ORIM.decode(new byte[]{}, 134));
    }

    /**
     * Loads the module list right away, while init-time modules wait for init.
     */
    public void applicationOnCreate(Application application) {
        this.application = application;


        loadEventConfig();
        for (final String moduleClass : moduleClassNames) {
            loadModule(moduleClass);
        }
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 232), ORIM.decode(new byte[]{}, 190) + moduleClassNames.size() + StringDecoder.decode(new byte[]{}, 238) + initModuleClassNames.size());
    }

    /**
     * A non-empty configured extra is parsed and pushed to Analytics as the log level; for example
     * "3" sets level 3 and returns 3. With no extra, the stored int is returned, defaulting to 0.
     * A non-numeric extra throws, so activeFlag is returned.
     */
    public int getActiveFlag() {
        try {
            String flagText = WeatherCardManager.getInstance().getExtra(ORIM.decode(new byte[]{}, 240));
            if (!TextUtils.isEmpty(flagText)) {
                int loglevel = Integer.parseInt(flagText);

                Analytics.getInstance().setLogLevel(loglevel);
                return loglevel;
            } else {
                return KvStore.getInt(StringDecoder.decode(new byte[]{}, 44), 0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.error(ORIM.decode(new byte[]{}, 249), ORIM.decode(new byte[]{}, 146) + e);
            return activeFlag;
        }
    }

    /**
     * Runs synchronously on the caller's thread, bypasses the queue and reaches only the SdkBridge
     * listeners, not Analytics or AnalyticsManager.
     */
    public void event(String eventName, String param) {
        for (final SdkBridge listener : listeners) {
            listener.event(getApplication(), eventName, param);
        }
    }

    /**
     * A null map becomes empty, and a copy is queued so later changes by the caller do not reach
     * the dispatched event. Events queued before init starts the thread stay in the queue until
     * then.
     */
    public void event(String eventName, HashMap<String, String> params) {
        if (params == null) {
            params = new HashMap<String, String>();
        }

        AppLog2.debugText(ORIM.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 1) + eventName + ORIM.decode(new byte[]{}, 128) + params);
        try {
            synchronized (pendingEvents) {
                pendingEvents.add(new AbstractMap.SimpleEntry<String, HashMap<String, String>>(eventName, new HashMap<>(params)));
            }
            synchronized (eventThread) {
                eventThread.notify();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog2.error(ORIM.decode(new byte[]{}, 179), ORIM.decode(new byte[]{}, 220) + t);
        }
    }

    public Application getApplication() {
        return application;
    }

    public void init() {
        AppLog2.debugText(ORIM.decode(new byte[]{}, 210), ORIM.decode(new byte[]{}, 219));
        // This check-then-set is not synchronized, so the guard holds only if init is called from
        // one thread.
        if (initialized) {
            return;
        } else {
            initialized = true;
        }

        if (eventThread != null) {
            eventThread.start();

        }

        PaymentBridge.setup();

        loadModules();

        Analytics.getInstance().init();
    }

    public boolean isQueryEventTrigger(String eventName) {
        return AnalyticsManager.getInstance().getBoolean(eventName);
    }

    /**
     * Forwards straight to Analytics with a non-null map; dispatchEvents calls it for every queued
     * event after the listeners.
     */
    public void keyBehaviorEvent(String eventName, HashMap<String, String> params) {
        if (params == null) {
            params = new HashMap<String, String>();
        }

        AppLog2.debugText(ORIM.decode(new byte[]{}, 171), ORIM.decode(new byte[]{}, 187) + eventName + StringDecoder.decode(new byte[]{}, 125) + params);
        Analytics.getInstance().event(eventName, params);
    }

    public void pay(double r, double rmb, int orderCount) {
        for (final SdkBridge listener : listeners) {
            listener.pay(r, rmb, orderCount);
        }
    }

    public void pay(double r, String couponCode, int couponCount, double payCoin, int orderCount) {
        for (final SdkBridge listener : listeners) {
            listener.pay(r, couponCode, couponCount, payCoin, orderCount);
        }
    }

    public int queryAdTypeDisPlayCount(String eventName) {
        return AnalyticsManager.getInstance().getIntValue(eventName);
    }

    public int queryAdTypeDisPlayIgnoreAdOutsideCount(String eventName) {
        return AnalyticsManager.getInstance().getInt(eventName);
    }

    public long queryEventTriggerNewTime(String eventName) {
        return AnalyticsManager.getInstance().getLong(eventName);
    }

    public void registerMonitorEvent(ArrayList<String> list) {
        AnalyticsManager.getInstance().sendEvents(list);
    }

    /**
     * Keeps the value as the fallback for getActiveFlag and applies it to Analytics at once.
     */
    public void setActiveFlag(int activeFlag) {
        this.activeFlag = activeFlag;
        Analytics.getInstance().setLogLevel(this.activeFlag);
    }

    public void setAppointEventListener(AnalyticsManager.EventCallback callback) {
        AnalyticsManager.getInstance().registerCallback(callback);
    }
}
