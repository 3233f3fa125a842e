/*
 * Base for modules started and stopped with the Application; enabled and initialized are plain
 * public flags that callers set and read, since nothing here changes them.
 */
package app.init.modules;

import android.app.Application;

/** A library module of the game shell, named in its plugin list: set up once and started. */
public abstract class LibModule {
    public boolean enabled;
    public boolean initialized;

    public abstract void onStart(Application application);

    public abstract void onStop(Application application);
}
