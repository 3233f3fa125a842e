/*
 * Declares entities with a string key and an object id. The nested helper's methods ignore their
 * argument and return the same fixed string.
 */
package app.base.model;

/**
 * Generic keyed entity abstraction.
 */
public interface Keyed {

    String getKey();

    Object getId();

    final class KeyedDefaults {

        public static Object defaultValue(Keyed keyed) {
            return "";
        }

        public static Object defaultLabel(Keyed keyed) {
            return "";
        }

        public static Object defaultKey(Keyed keyed) {
            return "";
        }
    }
}
