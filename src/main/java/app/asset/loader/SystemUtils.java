/*
 * Static helpers for the device and app environment: exact decimal division, network type labels,
 * manifest metadata, flat XML to map and back, resource lookups, installed packages, screen size
 * class, immersive mode and status bar height. Many methods guard against a null context or catch
 * exceptions and return an empty string, 0 or null instead of throwing, so callers must check
 * those values. Markers, labels, service names and resource names come from the decoding helpers
 * at run time.
 */
package app.asset.loader;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.util.Xml;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class SystemUtils {
    private SystemUtils() {
        super();
    }

    /**
     * Both doubles go through their decimal string form, so 0.1 stays exactly 0.1 instead of its
     * binary expansion. The division then runs to scale places with rounding mode 4, half-up:
     * divide2(2, 3, 2) gives 0.67 and divide2(1, 3, 2) gives 0.33. A zero divisor throws
     * ArithmeticException.
     */
    public static double divide2(double dividend, double divisor, int scale) {
        return new BigDecimal(Double.toString(dividend)).divide(new BigDecimal(Double.toString(divisor)), scale, 4).doubleValue();
    }

    /**
     * Returns the prefix before the first occurrence of a decoded marker. If the marker is absent,
     * indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
     */
    public static String substringBeforeMarker(String text) {
        return text.substring(0, text.indexOf(ORIM.decrypt(new byte[0], 81)));
    }

    /**
     * Returns an empty string for a null context, or when no network is connected or connecting. A
     * type name that matches the decoded value in lower case gets one fixed label; otherwise the
     * subtype picks the label.
     */
    public static String getNetworkType(Context context) {
        if(context != null) {
            NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService(ORIM.decrypt(new byte[0], 59))).getActiveNetworkInfo();
            if((networkInfo == null) || (!networkInfo.isConnectedOrConnecting())) {
                return "";
            }

            if(networkInfo.getTypeName().toLowerCase().equals(StringDecoder.decode(new byte[0], 104))) {
                return StringDecoder.decode(new byte[0], 241);
            }

            String defaultType = StringDecoder.decode(new byte[0], 156);
            // Map the mobile network subtype to its label
            switch(networkInfo.getSubtype()) {
                case 3: {
                    return ORIM.decrypt(new byte[0], 112);
                }
                case 5: {
                    return ORIM.decrypt(new byte[0], 141);
                }
                case 6: {
                    return StringDecoder.decode(new byte[0], 158);
                }
                case 7: {
                    return ORIM.decrypt(new byte[0], 135);
                }
                case 8: {
                    return ORIM.decrypt(new byte[0], 130);
                }
                case 9: {
                    return ORIM.decrypt(new byte[0], 228);
                }
                case 10: {
                    return StringDecoder.decode(new byte[0], 240);
                }
                case 12: {
                    return StringDecoder.decode(new byte[0], 9);
                }
                case 13: {
                    return ORIM.decrypt(new byte[0], 217);
                }
                case 14: {
                    return StringDecoder.decode(new byte[0], 238);
                }
                case 15: {
                    return StringDecoder.decode(new byte[0], 236);
                }
                // The case values are TelephonyManager network type codes. Unlisted subtypes such
                // as 1, 2, 4 or 11, and any unknown code, fall through to defaultType.
                default: {
                    return defaultType;
                }
            }
        }

        return "";
    }

    public static String getMetaData(Context context, String key) {
        String value = "";
        try {
            // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not filled in. A
            // null bundle or a missing package throws and is caught, leaving the empty string.
            // Non-string values are stringified, so an integer 5 becomes "5".
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            if(applicationInfo.metaData.get(key) != null) {
                value = "" + applicationInfo.metaData.get(key);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Builds a flat map from element name to the text right after its start tag. Nesting is lost,
     * and a repeated name keeps its last value. Start tags whose name equals a decoded marker are
     * skipped. A parse error is logged and gives null.
     */
    public static Map<Object, Object> parseXmlToMap(String xml) {
        try {
            Map<Object, Object> result = new HashMap<>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            // Event codes follow XmlPullParser: 1 is END_DOCUMENT, 2 is START_TAG and 4 is TEXT.
            while(eventType != 1) {
                String name = parser.getName();
                if(eventType != 2 || ORIM.decrypt(new byte[0], 248).equals(name)) {
                    eventType = parser.next();
                    continue;
                }

                // Start tag: read its text content
                eventType = parser.next();
                // When the next event is not text, such as a nested start tag, it stays in
                // eventType and is handled by the next loop pass, so nested elements are still
                // read.
                if(eventType == 4) {
                    String text = parser.getText();
                    if(text != null) {
                        result.put(name, text);
                    }
                }
            }

            return result;
        }
        catch(Exception e) {
            Log.e(ORIM.decrypt(new byte[0], 101), e.toString());
        }

        return null;
    }

    /**
     * Resolves a resource in this app's own package. It returns 0 for a null context, a missing
     * package, or a name that getIdentifier cannot find.
     */
    public static int getResourceId(Context context, String name, String type) {
        if(context != null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                return packageManager.getResourcesForApplication(context.getPackageName()).getIdentifier(name, type, context.getPackageName());
            }
            catch(PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    /**
     * Flag 0 requests basic package info only. Any exception gives null instead of an empty list.
     */
    public static List<PackageInfo> getInstalledPackages2(Context context) {
        try {
            return context.getPackageManager().getInstalledPackages(0);
        }
        catch(Exception e) {
            return null;
        }
    }

    public static boolean isLargeScreen(Context context) {
        // Masks the size bits with 15, SCREENLAYOUT_SIZE_MASK. Values 3 and 4 are large and
        // xlarge, so a normal layout of 2 gives false.
        boolean isLarge = (context.getResources().getConfiguration().screenLayout & 15) >= 3 ? true : false;
        return isLarge;
    }

    /**
     * Writes each entry between decoded segments, with the key placed both before and after the
     * value. Entries with a null key or value are dropped, and an empty map yields only the outer
     * prefix and suffix. Output order follows the map's own iteration order.
     */
    public static String mapToXml(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        builder.append(ORIM.decrypt(new byte[0], 10));
        for(Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if((key == null) || (value == null)) {
                continue;
            }

            builder.append(StringDecoder.decode(new byte[0], 112));
            builder.append(key);
            builder.append(ORIM.decrypt(new byte[0], 161));
            builder.append(value);
            builder.append(ORIM.decrypt(new byte[0], 229));
            builder.append(key);
            builder.append(StringDecoder.decode(new byte[0], 189));
        }

        builder.append(ORIM.decrypt(new byte[0], 167));
        return builder.toString();
    }

    public static void setImmersiveMode(Activity activity) {
        // The flag set below uses the immersive sticky bit from API 19, so older versions are left
        // untouched.
        if(Build.VERSION.SDK_INT < 19) {
            return;
        }

        // 5894 is 0x1706, which combines the LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION,
        // LAYOUT_FULLSCREEN, HIDE_NAVIGATION, FULLSCREEN and IMMERSIVE_STICKY system UI flags.
        activity.getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    /**
     * The lookup goes through getResourceId, which searches this app's own package with a decoded
     * name and type. A result of 0 means there was no context or no matching resource.
     */
    public static int getStatusBarHeight(Context context) {
        if(context != null) {
            int identifier = SystemUtils.getResourceId(context, StringDecoder.decode(new byte[0], 102), ORIM.decrypt(new byte[0], 140));
            if(identifier > 0) {
                return context.getResources().getDimensionPixelSize(identifier);
            }
        }

        return 0;
    }
}
