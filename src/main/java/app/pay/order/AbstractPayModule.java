/*
 * Base type for pay modules: holds a public enabled flag that only enable() sets to true, and
 * leaves creation, attach and a numeric type to subclasses.
 */
package app.pay.order;

import android.app.Application;
import android.content.Context;

public abstract  class AbstractPayModule {
    public boolean enabled = false;


    /**
     * 是否已启用
     *
     * @return true enable
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * enable module
     */
    public final void enable() {
        this.enabled = true;
    }

    public abstract void onCreate(Application context);

    public abstract void attach(Application application, Context context);

    public abstract int getType();

}
