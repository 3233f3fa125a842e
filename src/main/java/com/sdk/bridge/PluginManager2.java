/*
 * Singleton that reads module class names from an asset, instantiates those classes by reflection
 * and drives them through the application lifecycle, and also relays Application and Activity
 * callbacks to registered listeners and pay results to a single listener. The call order it relies
 * on is applicationAttachBaseContext, which loads the names, runs reInit and then notifies
 * listeners, followed by applicationOnCreate and then init. reInit and initExts share moduleNames
 * and the modules map: reInit creates and stores LibModule instances, and initExts later finds
 * them there and starts them. reInit and init each do their work at most once, guarded by a flag.
 */
package com.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.zc.dc.ORIM;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.sdk.ActivityHolder;
import app.asset.loader.AppLog2;
import app.asset.loader.AssetLoader;
import app.sdk.base.common.singleton.SingletonBase;
import com.zc.dc.StringDecoder;
import app.init.modules.LibModule;
import app.weather.prefs.WeatherPrefs;

import org.json.JSONObject;

public final class PluginManager2 extends SingletonBase {

    /**
     * Listeners are called in the order they were added. A listener added twice is called twice,
     * null entries are skipped during dispatch, and nothing here ever removes one.
     */
    private final ArrayList<LifeCycleListener> lifeCycleListeners = new ArrayList();

    /**
     * 嵌入的库模块集合
     */
    private final ArrayList<String> moduleNames = new ArrayList<>();
    /**
     * Keyed by module class name and holding only LibModule instances. Classes handled through the
     * reflective Context-method path are never stored, so each initExts call for such a name
     * builds a fresh object.
     */
    private HashMap<String, LibModule> modules = new HashMap<>();
    private PayResultListener payResultListener = null;
    /**
     * Set by the first init so that later init calls only log. It is never reset.
     */
    private boolean isInited = false;
    /**
     * Set by the first reInit so that later calls do nothing. Because it is never reset, a second
     * applicationAttachBaseContext reloads the name list but does not create modules again.
     */
    private boolean isStopped = false;

    /**
     * SingletonBase supplies the shared instance, so every caller sees the same listener list,
     * module map and flags.
     */
    public static PluginManager2 getInstance() {
        return (PluginManager2) SingletonBase.getInstance(PluginManager2.class);
    }

    /**
     * Clears the name list before reading, so each call replaces the names rather than appending
     * to them. Each asset entry is parsed as a JSON object and contributes one class name if it
     * has the required key; empty entries and entries without that key are skipped.
     */
    public void loadPluginList(Context context) {
        moduleNames.clear();
        // any failure stops reading the remaining entries
        try {
            List<String> strings = AssetLoader.loadAllEntries(context, WeatherPrefs.obtain().getString(StringDecoder.decode(new byte[]{(byte)4,(byte)19,(byte)-24,(byte)-112,(byte)-88,(byte)2,(byte)14,(byte)80,(byte)-127,(byte)90,(byte)116,(byte)39,(byte)60,(byte)64,(byte)-93,(byte)-14,(byte)-52,(byte)-114,(byte)8,(byte)-32,(byte)-105,(byte)75,(byte)-9,(byte)127,(byte)55,(byte)-123,(byte)-21,(byte)5,(byte)77,(byte)61}, 204)));
            AppLog2.debugTagged(ORIM.decrypt(new byte[]{(byte)95,(byte)31,(byte)85,(byte)81,(byte)-61,(byte)7,(byte)59,(byte)125,(byte)-101,(byte)105,(byte)80,(byte)76,(byte)20,(byte)97,(byte)-43,(byte)-8,(byte)-70,(byte)-82,(byte)44,(byte)-29,(byte)-81,(byte)85,(byte)-57,(byte)33,(byte)123,(byte)12,(byte)-17,(byte)73,(byte)125,(byte)33}, 56), StringDecoder.decode(new byte[]{(byte)66,(byte)25,(byte)-2,(byte)-65,(byte)-34,(byte)113,(byte)80,(byte)49,(byte)-68,(byte)-111,(byte)67,(byte)85,(byte)7,(byte)11,(byte)91,(byte)-98,(byte)-109,(byte)-25,(byte)-5,(byte)-110,(byte)15,(byte)-92,(byte)94,(byte)43,(byte)117,(byte)-87,(byte)22,(byte)-122,(byte)56,(byte)98,(byte)-44,(byte)-110,(byte)25,(byte)-38,(byte)-119,(byte)-29,(byte)-85,(byte)-62,(byte)-55,(byte)111,(byte)13,(byte)20,(byte)74,(byte)76,(byte)-127}, 14) +  strings.size());
            for (int i = 0; i < strings.size(); i++) {
                String item = strings.get(i);
                if (!TextUtils.isEmpty(item)) {
                    JSONObject jsonObject = new JSONObject(item);
                    if (jsonObject.has(StringDecoder.decode(new byte[]{(byte)-16,(byte)-74,(byte)27,(byte)-76,(byte)-99,(byte)104,(byte)55,(byte)48,(byte)-114,(byte)19,(byte)101,(byte)41,(byte)39,(byte)71,(byte)-9,(byte)-50,(byte)-127,(byte)0,(byte)-39,(byte)-50,(byte)68,(byte)-51,(byte)69,(byte)-9,(byte)25,(byte)85,(byte)72,(byte)-73,(byte)-70,(byte)-26,(byte)-58}, 177))) {
                        moduleNames.add(jsonObject.getString(StringDecoder.decode(new byte[]{(byte)105,(byte)74,(byte)-58,(byte)-70,(byte)-92,(byte)54,(byte)50,(byte)33,(byte)-74,(byte)52,(byte)29,(byte)12,(byte)78,(byte)36,(byte)-23,(byte)-10,(byte)-122,(byte)14,(byte)-36,(byte)-112,(byte)116,(byte)-9,(byte)34,(byte)-15,(byte)84,(byte)22,(byte)26,(byte)-15,(byte)-18,(byte)-107}, 98)));
                    }
                }
            }
        } catch (Exception e) {
            // Names collected before the failing entry are kept, and the log line below still
            // reports how many were gathered.
            e.printStackTrace();
        }
        AppLog2.debugTagged(StringDecoder.decode(new byte[]{(byte)-74,(byte)88,(byte)-12,(byte)-112,(byte)-90,(byte)47,(byte)2,(byte)55,(byte)-103,(byte)90,(byte)116,(byte)38,(byte)44,(byte)68,(byte)-101,(byte)-29,(byte)-66,(byte)-80,(byte)70,(byte)-59,(byte)-20,(byte)70,(byte)-31,(byte)47}, 108), ORIM.decrypt(new byte[]{(byte)-112,(byte)51,(byte)37,(byte)90,(byte)-49,(byte)120,(byte)86,(byte)122,(byte)-19,(byte)107,(byte)116,(byte)67,(byte)30,(byte)77,(byte)-47,(byte)-29,(byte)-66,(byte)-82,(byte)50,(byte)-15,(byte)-116,(byte)86,(byte)-36,(byte)46,(byte)82,(byte)42,(byte)-24,(byte)98,(byte)-66}, 119) + moduleNames.size());
    }

    /**
     * Each activity callback hands the activity to every non-null listener. Adding a listener from
     * inside a callback changes the list during iteration, and the ArrayList iterator then throws
     * ConcurrentModificationException.
     */
    public void activityOnCreate(Activity activity) {
        for (LifeCycleListener lifeCycleListener : lifeCycleListeners) {
            if (lifeCycleListener != null) {
                lifeCycleListener.onActivityCreate(activity);
            }
        }
    }

    public void activityOnPause(Activity activity) {
        for (LifeCycleListener lifeCycleListener : lifeCycleListeners) {
            if (lifeCycleListener != null) {
                lifeCycleListener.onActivityPause(activity);
            }
        }
    }

    public void activityOnResume(Activity activity) {
        for (LifeCycleListener lifeCycleListener : lifeCycleListeners) {
            if (lifeCycleListener != null) {
                lifeCycleListener.onActivityResume(activity);
            }
        }
    }

    /**
     * No duplicate check is made. A listener added after applicationAttachBaseContext has run
     * never receives that callback.
     */
    public void addLifeCycleListener(LifeCycleListener listener) {
        lifeCycleListeners.add(listener);
    }

    public void applicationAttachBaseContext(Application app) {
        AppLog2.debugTagged(ORIM.decrypt(new byte[]{(byte)-18,(byte)-87,(byte)65,(byte)37,(byte)59,(byte)-118,(byte)-26,(byte)116,(byte)-87,(byte)-113,(byte)14,(byte)5,(byte)-126,(byte)90,(byte)-26,(byte)-62}, 208), StringDecoder.decode(new byte[]{(byte)-73,(byte)83,(byte)97,(byte)74,(byte)64,(byte)14,(byte)93,(byte)82,(byte)-118,(byte)76,(byte)87,(byte)53,(byte)106,(byte)89,(byte)-78,(byte)-30,(byte)-24,(byte)-48,(byte)123,(byte)-67,(byte)-127,(byte)78,(byte)65,(byte)102,(byte)41,(byte)-74,(byte)101,(byte)112,(byte)108,(byte)46,(byte)-119,(byte)-28,(byte)-88,(byte)-117,(byte)-65,(byte)-115}, 151));
        // The names must be loaded before reInit, which iterates them. Listeners are notified only
        // after the module objects exist.
        loadPluginList(app);
        reInit();
        for (LifeCycleListener listener : lifeCycleListeners) {
            if (listener != null) {
                listener.onAppAttachBaseContext(app);
            }
        }
    }

    public void applicationOnCreate(Application app) {
        AppLog2.debugTagged(ORIM.decrypt(new byte[]{(byte)-10,(byte)-3,(byte)112,(byte)95,(byte)35,(byte)71,(byte)77,(byte)102,(byte)-53,(byte)-100,(byte)37,(byte)84,(byte)118,(byte)1,(byte)-62,(byte)-12}, 238), StringDecoder.decode(new byte[]{(byte)-40,(byte)-72,(byte)107,(byte)6,(byte)-4,(byte)87,(byte)39,(byte)98,(byte)-43,(byte)-4,(byte)-98,(byte)91,(byte)29,(byte)120,(byte)-41,(byte)-20,(byte)-84,(byte)-95,(byte)1,(byte)3,(byte)76,(byte)87,(byte)30,(byte)112,(byte)47,(byte)31,(byte)35,(byte)-58,(byte)-15,(byte)31,(byte)57}, 121));
        for (LifeCycleListener lifeCycleListener : lifeCycleListeners) {
            if (lifeCycleListener != null) {
                lifeCycleListener.onAppCreate(app);
            }
        }
    }

    public void init() {
        AppLog2.debugText(ORIM.decrypt(new byte[]{(byte)10,(byte)78,(byte)-21,(byte)4,(byte)126,(byte)99,(byte)-85,(byte)55,(byte)40,(byte)66,(byte)77,(byte)122,(byte)97,(byte)1,(byte)23,(byte)-54}, 204), ORIM.decrypt(new byte[]{(byte)-98,(byte)-28,(byte)-81,(byte)100,(byte)94,(byte)-95,(byte)-52,(byte)27,(byte)-68,(byte)35,(byte)-46,(byte)54,(byte)52,(byte)24,(byte)39,(byte)-45,(byte)-17}, 85) + moduleNames.toString());
        // Example: with names [A, B] loaded, the first init calls initExts for A and then B, and a
        // second init only logs. If init runs before loadPluginList, the list is empty but
        // isInited still becomes true, so later init calls start nothing.
        if (!isInited) {
            isInited = true;
            for (int i = 0; i < moduleNames.size(); i++) {
                initExts(moduleNames.get(i));
            }
        }
    }

    /**
     * A name not yet in modules is loaded and built through its no-argument constructor. A
     * LibModule is marked enabled, started with the Application and stored. Any other class must
     * declare a method taking a Context, which is invoked with the current context, and the object
     * is not kept. Load, construction or lookup failures are printed and end the call.
     */
    public void initExts(String moduleName) {
        AppLog2.debugText(StringDecoder.decode(new byte[]{(byte)-79,(byte)-55,(byte)-79,(byte)41,(byte)18,(byte)37,(byte)64,(byte)33,(byte)-18,(byte)111,(byte)-108,(byte)-59,(byte)100,(byte)126,(byte)0,(byte)-109}, 215), ORIM.decrypt(new byte[]{(byte)-17,(byte)51,(byte)70,(byte)106,(byte)118,(byte)29,(byte)89,(byte)14,(byte)-44,(byte)91,(byte)89,(byte)117,(byte)38,(byte)31,(byte)6,(byte)-49,(byte)111}, 210) + moduleName);
        // Module classes are resolved by name through the loader that loaded this class, so they
        // must be visible to it.
        ClassLoader bootClassLoader = PluginManager2.class.getClassLoader();
        try {
            if (!modules.containsKey(moduleName)) {
                Class<?> clazz = bootClassLoader.loadClass(moduleName);
                Object result = clazz.newInstance();
                if (result == null) {
                    return;
                }
                if (result instanceof LibModule) {
                    AppLog2.debugMessage(ORIM.decrypt(new byte[]{(byte)-73,(byte)-86,(byte)-106,(byte)83,(byte)-94,(byte)110,(byte)-58,(byte)121,(byte)-34,(byte)-77,(byte)-55,(byte)103,(byte)36,(byte)18,(byte)71,(byte)-74}, 44), StringDecoder.decode(new byte[]{(byte)-96,(byte)55,(byte)39,(byte)84,(byte)-38,(byte)80,(byte)3,(byte)105,(byte)-86,(byte)4,(byte)91,(byte)48,(byte)40,(byte)92,(byte)-64,(byte)-7,(byte)-90,(byte)-2,(byte)-43,(byte)-41,(byte)64,(byte)50,(byte)3,(byte)56,(byte)-16,(byte)100,(byte)71,(byte)11,(byte)79,(byte)46}, 88));
                    LibModule module = (LibModule) result;
                    // enabled is set before onStart. If onStart throws, the catch below returns
                    // before modules.put runs, so the module is not stored and the next initExts
                    // for that name starts again from a new instance.
                    module.enabled = true;
                    module.onStart(ActivityHolder.getInstance().getApplication());
                    modules.put(moduleName, module);
                    return;
                } else {
                    //反射调用
                    Method method = clazz.getDeclaredMethod(ORIM.decrypt(new byte[]{(byte)-45,(byte)-71,(byte)-79,(byte)68,(byte)-98,(byte)93,(byte)-38,(byte)75,(byte)8,(byte)-123,(byte)-60,(byte)21,(byte)77,(byte)4,(byte)-105,(byte)105,(byte)-77,(byte)30,(byte)112,(byte)-97}, 143), Context.class);
                    if (method != null) {
                        method.invoke(result, ActivityHolder.getInstance().getContext());
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // module already loaded: start it if it is not enabled yet
        try {
            AppLog2.debugMessage(ORIM.decrypt(new byte[]{(byte)-31,(byte)-19,(byte)34,(byte)65,(byte)-56,(byte)106,(byte)-27,(byte)25,(byte)-54,(byte)119,(byte)-114,(byte)-94,(byte)34,(byte)10,(byte)15,(byte)108}, 151), StringDecoder.decode(new byte[]{(byte)-110,(byte)122,(byte)107,(byte)90,(byte)-10,(byte)45,(byte)72,(byte)76,(byte)-69,(byte)30,(byte)60,(byte)22,(byte)4,(byte)69,(byte)-99,(byte)-9,(byte)-79,(byte)65,(byte)-37,(byte)-120,(byte)34,(byte)91}, 242) + moduleName);
            LibModule module = modules.get(moduleName);
            if (module != null) {
                // Modules stored by reInit arrive here with enabled still false, so this is the
                // usual path that starts them. A module that is already enabled is left alone,
                // which makes repeated initExts calls for the same name harmless.
                if (!module.enabled) {
                    AppLog2.debugMessage(ORIM.decrypt(new byte[]{(byte)-7,(byte)114,(byte)71,(byte)79,(byte)-25,(byte)78,(byte)53,(byte)32,(byte)-79,(byte)127,(byte)41,(byte)29,(byte)108,(byte)2,(byte)45,(byte)68}, 51), StringDecoder.decode(new byte[]{(byte)95,(byte)0,(byte)-3,(byte)-38,(byte)104,(byte)75,(byte)95,(byte)49,(byte)-12,(byte)118,(byte)10,(byte)91,(byte)44,(byte)29,(byte)-4,(byte)-27,(byte)-35}, 14));
                    module.onStart(ActivityHolder.getInstance().getApplication());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result is dropped when no listener is set. Only the listener from the most recent
     * setOnPayResult receives it.
     */
    public void onPayResult(int code, long amount) {
        if (payResultListener != null) {
            payResultListener.onResult(code, amount);
        }
    }

    /**
     * For each name not yet in modules, a LibModule instance is flagged initialized, given onStop
     * with the Application and stored so that initExts can later find and start it. Any other
     * class has its reflective Context method invoked and is not stored.
     */
    public void reInit() {
        if (!isStopped) {
            isStopped = true;
            for (int i = 0; i < moduleNames.size(); i++) {
                ClassLoader bootClassLoader = PluginManager2.class.getClassLoader();
                try {
                    if (!modules.containsKey(moduleNames.get(i))) {
                        Class<?> clazz = bootClassLoader.loadClass(moduleNames.get(i));
                        Object result = clazz.newInstance();
                        if (result == null) {
                            continue;
                        }
                        if (result instanceof LibModule) {
                            AppLog2.debugMessage(ORIM.decrypt(new byte[]{(byte)108,(byte)-28,(byte)-28,(byte)-65,(byte)100,(byte)125,(byte)116,(byte)26,(byte)-18,(byte)22,(byte)-19,(byte)-58,(byte)-82,(byte)4,(byte)12,(byte)-27,(byte)-48,(byte)-72,(byte)-43,(byte)-82,(byte)-61,(byte)-49,(byte)-16,(byte)55,(byte)15,(byte)98}, 203), StringDecoder.decode(new byte[]{(byte)-45,(byte)-62,(byte)84,(byte)75,(byte)-25,(byte)-25,(byte)-71,(byte)98,(byte)-19,(byte)92,(byte)70,(byte)110,(byte)104,(byte)36,(byte)31,(byte)-91,(byte)-83,(byte)-100,(byte)-64,(byte)-101,(byte)-20,(byte)-119,(byte)45,(byte)116,(byte)77,(byte)113,(byte)50,(byte)-10,(byte)-43,(byte)61,(byte)24,(byte)-94,(byte)-30,(byte)-82,(byte)44,(byte)64,(byte)-13,(byte)-38}, 252));
                            LibModule module = (LibModule) result;
                            // If the same name appears twice in the list, the second pass finds
                            // this instance already stored and initialized, so it is not stopped a
                            // second time.
                            module.initialized = true;
                            module.onStop(ActivityHolder.getInstance().getApplication());
                            modules.put(moduleNames.get(i), module);
                        } else {
                            //反射调用
                            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{(byte)72,(byte)87,(byte)-85,(byte)49,(byte)-58,(byte)25,(byte)-51,(byte)-104,(byte)2,(byte)-94,(byte)-85,(byte)-37,(byte)76,(byte)75,(byte)-42,(byte)-20,(byte)-80,(byte)-88,(byte)-63,(byte)-55}, 183), Context.class);
                            if (method != null) {
                                method.invoke(result, ActivityHolder.getInstance().getContext());
                            }
                        }
                        continue;
                    }
                } catch (Exception e) {
                    // a module that fails to load is skipped silently
                    continue;
                }
                try {
                    AppLog2.debugMessage(StringDecoder.decode(new byte[]{(byte)-79,(byte)82,(byte)110,(byte)46,(byte)-39,(byte)24,(byte)97,(byte)-11,(byte)-118,(byte)-81,(byte)-108,(byte)-12,(byte)48,(byte)113,(byte)6,(byte)-47}, 52), ORIM.decrypt(new byte[]{(byte)34,(byte)3,(byte)-45,(byte)-17,(byte)4,(byte)66,(byte)13,(byte)30,(byte)-33,(byte)22,(byte)7,(byte)44,(byte)64,(byte)38,(byte)86,(byte)-73}, 220) + moduleNames.get(i));
                    LibModule module = modules.get(moduleNames.get(i));
                    if (module != null) {
                        if (!module.initialized) {
                            AppLog2.debugMessage(StringDecoder.decode(new byte[]{(byte)-85,(byte)86,(byte)17,(byte)127,(byte)-1,(byte)65,(byte)103,(byte)38,(byte)-18,(byte)37,(byte)76,(byte)115,(byte)70,(byte)42,(byte)98,(byte)82}, 140), ORIM.decrypt(new byte[]{(byte)95,(byte)0,(byte)-3,(byte)-38,(byte)104,(byte)75,(byte)95,(byte)49,(byte)-12,(byte)118,(byte)10,(byte)91,(byte)44,(byte)29,(byte)-4,(byte)-27,(byte)-35}, 151));
                            module.onStop(ActivityHolder.getInstance().getApplication());
                        }
                    }
                    // stops after the first module that was already loaded
                    return;
                } catch (Exception e) {
                    // ignored, continues with the next module
                }
            }
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes onPayResult discard results.
     */
    public void setOnPayResult(PayResultListener listener) {
        payResultListener = listener;
    }

    /**
     * These callbacks come only from the matching PluginManager2 methods. The host must call those
     * methods from its own Application and Activity, because nothing here registers for lifecycle
     * events automatically.
     */
    public interface LifeCycleListener {
        // #####会在application 的attachBaseContext方法回调
        void onAppAttachBaseContext(Application application);
        // ############会在application 的onCreate方法回调
        void onAppCreate(Application application);

        void onActivityCreate(Activity activity);
        void onActivityPause(Activity activity);

        void onActivityResume(Activity activity);
    }
    /**
     * Receives the code and amount that onPayResult was given, unchanged.
     */
    public interface PayResultListener {
        void onResult(int code, long amount);
    }
}
