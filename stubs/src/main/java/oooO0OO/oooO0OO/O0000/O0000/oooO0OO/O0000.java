package oooO0OO.oooO0OO.O0000.O0000.oooO0OO;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Stand-in for ARouter's launcher (com.alibaba.android.arouter.launcher.ARouter) under the obfuscated names the code
 * calls: O0000.oooooooo() is ARouter.getInstance(), O0000(path) is build(path). Hands on to the served ARouter.
 */
public final class O0000 {
    private static final O0000 INSTANCE = new O0000();

    private O0000() {
    }

    public static O0000 oooooooo() {
        return INSTANCE;
    }

    public Postcard O0000(String path) {
        return ARouter.getInstance().build(path);
    }
}
