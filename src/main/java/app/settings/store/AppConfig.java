/*
 * A lazily created singleton that uses double-checked locking on the class. The volatile field
 * keeps other threads from seeing a half-built instance. Construction fetches the shared MmkvStore
 * once.
 */
package app.settings.store;

import app.settings.MmkvStore;

/** The game shell's settings store; the entry screen (com.norlatia.launch.DeepLinkActivity) opens it first. */
public final class AppConfig {
    private static volatile AppConfig instance;

    private final MmkvStore store;

    private AppConfig() {
        store = MmkvStore.Companion.getInstance();
    }

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }
}
