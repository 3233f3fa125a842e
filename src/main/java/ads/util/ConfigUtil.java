/*
 * Static helpers that move a bid price up or down by a random 1 to 10 percent, and flatten a JSON
 * object into a map of strings. One shared Random drives both price helpers.
 */
package ads.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

/** Bid price reports and config maps of the ad agents. */
public final class ConfigUtil {
    private static final Random RANDOM = new Random();

    private ConfigUtil() {
    }

    /** The price told to a losing network: its own price raised by 1 to 10 percent. */
    public static int randomIncrease(int price) {
        // Integer division rounds the percent down, and the step is at least 1. Example: price 250
        // and nextInt 4 gives 250*5/100 = 12, so 262; price 50 at 1 percent gives 0, raised to 1,
        // so 51.
        return price + Math.max(1, price * (1 + RANDOM.nextInt(10)) / 100);
    }

    /** The price told to a winning network: its own price lowered by 1 to 10 percent, not below 0. */
    public static int randomDecrease(int price) {
        // The same step, subtracted and floored at 0. Example: price 250 at 5 percent gives 238;
        // price 0 gives max(0, -1) = 0.
        return Math.max(0, price - Math.max(1, price * (1 + RANDOM.nextInt(10)) / 100));
    }

    /** A flat JSON object as a map of texts; an unreadable one gives an empty map. */
    public static Map<String, String> parseJsonToMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String key = it.next();
                // optString turns any value into text, so a number 3 becomes "3" and a nested
                // object its JSON text.
                map.put(key, object.optString(key));
            }
        } catch (JSONException | NullPointerException ignored) {
            // not a JSON object
        }
        return map;
    }
}
