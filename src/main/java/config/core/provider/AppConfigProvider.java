/*
 * Holds one default-configured Gson as an interface constant; provide returns that same instance
 * on every call.
 */
package config.core.provider;

import com.google.gson.Gson;

/** Gives the Gson instance the network layer converts with. */
public interface AppConfigProvider {
    Gson GSON = new Gson();

    static Gson provide() {
        return GSON;
    }
}
