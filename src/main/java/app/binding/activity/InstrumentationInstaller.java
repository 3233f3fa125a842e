package app.binding.activity;

import android.app.Activity;
import android.app.Instrumentation;

import com.zc.dc.ORIM;

import java.lang.reflect.Field;

import app.base.common.core.support.log.Logger2;
import com.zc.dc.StringDecoder;

public class InstrumentationInstaller {

    private final static String activityFieldName = StringDecoder.decode(new byte[]{}, 129);

    /**
     * 通过反射替换Activity中的Instrumentation，已替换过则跳过
     */
    public static void installInstrumentation(Activity activity) {
        try {
            Field field = Activity.class
                    .getDeclaredField(StringDecoder.decode(new byte[]{}, 28));
            field.setAccessible(true);
            Instrumentation origInstrumentation = (Instrumentation) field
                    .get(activity);
            if (origInstrumentation instanceof PermissionInstrumentation) {
                return;
            }
            PermissionInstrumentation instrumentation = new PermissionInstrumentation(
                    origInstrumentation);
            field.set(activity, instrumentation);
            instrumentation.init();
        } catch (Exception e) {
            Logger2.logError(ORIM.decrypt(new byte[]{}, 155),
                    StringDecoder.decode(new byte[]{}, 91) + e.getMessage());
            e.printStackTrace();
        }
    }
}
