package app.base.config;

import java.util.Map;

/**
 * Generic configuration provider abstraction.
 */
public interface ConfigProvider {

    /** Returns a generic config object. */
    Map<String, Object> getConfig();
}
