/*
 * Obtains a device identifier from a separately packaged SDK entirely through reflection and hands
 * it to a caller-supplied callback. init stores the callback and initializes a helper class when a
 * static field on it reads null. It then resolves a listener interface from up to three candidate
 * class names, passes asset text to a config method, and calls a library entry point with a
 * dynamic proxy for that interface. Calls made on the proxy reach ProxyHandler, which pulls the
 * identifier from its supplier argument and forwards it through notifyResult. The callback field
 * is the only state shared between init and the proxy, so init must run first for results to reach
 * anyone.
 */
package app.device.id;

import android.content.Context;

import com.zc.dc.ORIM;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

public class ModuleLoader {
    public interface ResultCallback {
        void onResult(String vaid);
    }
    /**
     * Set by init; notifyResult drops results while it is null.
     */
    private ResultCallback callback = null;

    /**
     * Static and independent of init; any load failure is swallowed, so callers get no signal of
     * success.
     */
    public static void loadNativeLibrary() {
        try {
            System.loadLibrary(ORIM.decrypt(new byte[]{}, 0xA1));
        } catch (Throwable e) {
        }
    }

    /**
     * ProxyHandler calls this with the identifier, or with an empty string on a name mismatch or
     * failure, so the callback sees an empty string rather than an exception.
     */
    public void notifyResult(String vaid) {
        if (null != callback) {
            callback.onResult(vaid);
        }
    }


    public void init(Context context, ResultCallback resultCallback) {
        this.callback = resultCallback;

        Class MdidSdkHelper = null;
        // stays true when the helper class or its field can't be read, so init is skipped then
        boolean hasInited = true;
        try {
            MdidSdkHelper = Class.forName(ORIM.decrypt(new byte[]{}, 0x64));
            hasInited = MdidSdkHelper.getField(StringDecoder.decode(new byte[]{}, 0x38)).get(MdidSdkHelper) != null;
        } catch (Throwable e) {
        }

        // Reached only when the class loaded and its field read null, so MdidSdkHelper is non-null
        // here.
        if (!hasInited) {
            String initName = ORIM.decrypt(new byte[]{}, 0x75);
            try {
                Method initMethod = MdidSdkHelper.getMethod(initName, Context.class);
                initMethod.invoke(MdidSdkHelper, context);
            } catch (Throwable e) {
            }
        }

        // Each later name is tried only if the earlier lookup throws; if all three fail,
        // Identifier is null, proxy creation below throws, and the final catch handles it.
        Class Identifier;
        try {
            Identifier = Class.forName(ORIM.decrypt(new byte[]{}, 0x90));
        } catch (Throwable e) {
            try {
                Identifier = Class.forName(ORIM.decrypt(new byte[]{}, 0x98));
            } catch (Throwable e2) {
                try {
                    Identifier = Class.forName(StringDecoder.decode(new byte[]{}, 0xf8));
                } catch (Throwable e3) {
                    e3.printStackTrace();
                    Identifier = null;
                }
            }
        }

        // Asset
        try {
            // The asset name is the package name plus a fixed suffix; an unopenable file yields an
            // empty string, which is still passed to the config call.
            String oaid_cert = readAsset(context, context.getPackageName() + ORIM.decrypt(new byte[]{}, 0xFE));
            AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 0x30), StringDecoder.decode(new byte[]{}, 0xB8) + oaid_cert);
            Class Config = Class.forName(StringDecoder.decode(new byte[]{}, 0xdb));
            // The target is null because the method is called statically; its boolean result is
            // only logged, and any failure in this block is ignored so identifier lookup still
            // proceeds.
            boolean result = (boolean) Config.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, 0x44),
                    Context.class, String.class)
                    // ** 反射调用函数, 三个参数分别是，目标对象, 入参1, 入参2
                    .invoke(null, context, oaid_cert);
            AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 0xA5), StringDecoder.decode(new byte[]{}, 0x6c) + result);
        } catch (Throwable e) {
        }

        try {
            ProxyHandler proxyHandler = new ProxyHandler();
            Object idsInterface = Proxy.newProxyInstance(context.getClassLoader(),
                    new Class[]{Identifier}, proxyHandler);

            Class JLibrary = Class.forName(StringDecoder.decode(new byte[]{}, 0x02));
            boolean hasflag = true;
            // The proxy is passed as the listener argument typed by Identifier, alongside the
            // context and a true flag.
            int methodResult = (int) JLibrary.getDeclaredMethod(ORIM.decrypt(new byte[]{}, 0xC7), Context.class, boolean.class, Identifier)
                    .invoke(null, context, hasflag, idsInterface);
            // Zero ends init quietly; every other return code, including the two singled out, is
            // only logged here.
            if (methodResult == 0) {
                return;
            } else if (methodResult == 1008610) {
                AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 0x9f), StringDecoder.decode(new byte[]{}, 0x95) + methodResult);
            } else if (methodResult == 1008614){
                AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 0x91), StringDecoder.decode(new byte[]{}, 0x02) + methodResult);
            } else {
                AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 0xB4), ORIM.decrypt(new byte[]{}, 0x98) + methodResult);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 读取 asset 目录文件
     */
    public String readAsset(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            String line;
            // Each line is appended with a newline, so a file containing "a\nb" comes back as
            // "a\nb\n".
            while ((line = in.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            // Only IOException is caught, so other exceptions propagate to the surrounding catch
            // in init.
            AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 0x24), ORIM.decrypt(new byte[]{}, 0xCB));
            return "";
        }
    }

    /**
     * Handles every call on the proxy. Only a method whose name matches a fixed name, ignoring
     * case, is treated as the identifier callback. Any other call, including Object methods such
     * as toString, reports an empty result and returns null.
     */
    public class ProxyHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            try {
                AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 0x79), StringDecoder.decode(new byte[]{}, 0x2b) + method.getName());
                String methodName = ORIM.decrypt(new byte[]{}, 0x80);
                if (!methodName.equalsIgnoreCase(method.getName())) {
                    notifyResult("");
                    return null;
                }
                // Same three-step fallback as in init; if the last name also fails, the outer
                // catch reports an empty result.
                Class IdSupplier;
                try {
                    IdSupplier = Class.forName(ORIM.decrypt(new byte[]{}, 0x7C));
                } catch (ClassNotFoundException e) {
                    try {
                        IdSupplier = Class.forName(ORIM.decrypt(new byte[]{}, 0x17));
                    } catch (ClassNotFoundException ex) {
                        IdSupplier = Class.forName(ORIM.decrypt(new byte[]{}, 0x1f));
                    }
                }
                AppLog2.debugMessage(StringDecoder.decode(new byte[]{}, 0x22), ORIM.decrypt(new byte[]{}, 0xE4) + IdSupplier);
                // the supplier follows a leading Boolean argument when there is one
                Object OAID = args[0];
                if (OAID instanceof Boolean && args.length > 1) {
                    OAID = args[1];
                }
                AppLog2.debugMessage(StringDecoder.decode(new byte[]{}, 0x8a), ORIM.decrypt(new byte[]{}, 0x0c) + OAID);
                // Any failure finding or invoking the getter on the chosen argument falls to the
                // catch below, which reports an empty string.
                Method getOAID = IdSupplier.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 0xfc));
                String id = (String) getOAID.invoke(OAID);
                notifyResult(id);
                return null;
            } catch (Exception e) {
                notifyResult("");
            }
            return null;
        }
    }


}
