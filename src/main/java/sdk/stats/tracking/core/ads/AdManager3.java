/*
 * Tracks ad-related state in static fields (a channel string, three ad ids and a JSON array of
 * per-package ad records) and reports it through EventTracker. Incoming events reach onAdEvent,
 * which either sets the channel directly or hands the attribute map to processAdData; both write
 * non-empty values to KvStore through saveIfNotEmpty. loadFromStorage restores the same fields
 * from KvStore, so calling it before upload lets persisted values be reported. upload gathers
 * every non-empty field, first removing expired records through purgeExpired, merges the local
 * config from ConfigStore and sends one event. Because all state is static, every caller of
 * getInstance shares it.
 */
package sdk.stats.tracking.core.ads;

import android.os.Build;
import android.text.TextUtils;

import com.zc.dc.ORIM;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.asset.loader.KvStore;
import app.asset.loader.AppLog2;
import app.asset.loader.DNTimeUtils;
import app.network2.ConfigStore;
import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager3 {
    /**
     * Null until loadFromStorage parses stored JSON or processAdData adds a first record; each
     * element is a JSONObject with the package, type, id and time fields written by processAdData.
     */
    private static JSONArray adRecords = null;
    private static AdManager3 INSTANCE = null;
    private static String channel = "";
    private static String splashId = "";
    private static String interstitialId = "";
    private static String rewardId = "";
    /**
     * Limits purgeExpired to one pass per process, taken only once the clock reports a nonzero
     * time.
     */
    private static boolean expiredChecked = false;

    private AdManager3() {
    }

    /**
     * Compares the first three numeric parts of each record's stored date with those of today's
     * formatted date, left to right, so the first differing part decides; for example now {7,3,1}
     * against stored {7,2,9} is expired because 3 > 2 at the second part.
     */
    private static void purgeExpired() {
        long lastQueryTime = DNTimeUtils.getInstance().getDate().getTime();
        // A zero time leaves the flag false, so a later upload can retry the purge.
        if (lastQueryTime != 0 && !expiredChecked) {
            // The flag is set before the loop, so even if every record fails to parse, the purge
            // is not repeated.
            expiredChecked = true;

            if (adRecords != null && adRecords.length() > 0) {
                for (int i = 0; i < adRecords.length(); i++) {
                    try {
                        JSONObject transactionObj = (JSONObject) adRecords.get(i);

                        // Records lacking this key are kept as they are.
                        if (transactionObj.has(StringDecoder.decode(new byte[]{}, 132))) {
                            String purchaseDate = transactionObj.getString(StringDecoder.decode(new byte[]{}, 55));
                            String[] dateTextArr = purchaseDate.split(ORIM.decrypt(new byte[]{}, 83));
                            Date dateNow = new Date(DNTimeUtils.getInstance().getDate().getTime());
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 243));
                            String dateNowText = simpleDateFormat.format(dateNow);
                            String[] nowTextArr = dateNowText.split(ORIM.decrypt(new byte[]{}, 38));
                            // expired when today is later than the stored date (compared field by field)
                            boolean isExpired = false;
                            if (Integer.parseInt(nowTextArr[0]) > Integer.parseInt(dateTextArr[0])) {
                                isExpired = true;
                            } else if (Integer.parseInt(nowTextArr[0]) == Integer.parseInt(dateTextArr[0]) &&
                                    Integer.parseInt(nowTextArr[1]) > Integer.parseInt(dateTextArr[1])) {
                                isExpired = true;
                            } else if (Integer.parseInt(nowTextArr[0]) == Integer.parseInt(dateTextArr[0]) &&
                                    Integer.parseInt(nowTextArr[1]) == Integer.parseInt(dateTextArr[1]) &&
                                    Integer.parseInt(nowTextArr[2]) > Integer.parseInt(dateTextArr[2])) {
                                isExpired = true;
                            }

                            // JSONArray.remove needs API 19; on older devices expired records
                            // stay. Removal shifts later elements down, so i-- makes the next
                            // iteration read the same index again.
                            if (isExpired && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                adRecords.remove(i);
                                i--;
                            }
                        }
                    } catch (Throwable e) {
                        // A record with a missing field, a non-numeric part or fewer than three
                        // parts throws here; the catch is per record, so the loop goes on with the
                        // next one.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Applies up to three independent updates from one map: the channel, one ad id chosen by type,
     * and an upsert into adRecords. A failing cast aborts every later section through the outer
     * catch.
     */
    private static void processAdData(Map<String, Object> msgVal) {
        try {
            if (msgVal.containsKey(StringDecoder.decode(new byte[]{}, 82))) {
                channel = (String) msgVal.get(StringDecoder.decode(new byte[]{}, 175));

                // Null or empty values are not persisted, so the stored value survives even though
                // the static field has just been cleared.
                saveIfNotEmpty(ORIM.decrypt(new byte[]{}, 146), channel);
            }

            if (msgVal.containsKey(StringDecoder.decode(new byte[]{}, 216))) {
                String adType = (String) msgVal.get(StringDecoder.decode(new byte[]{}, 21));
                String adId = (String) msgVal.get(ORIM.decrypt(new byte[]{}, 40));

                // An adType matching none of the three constants, including null, leaves every ad
                // id unchanged.
                if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 137), adType)) {
                    rewardId = adId;

                    saveIfNotEmpty(StringDecoder.decode(new byte[]{}, 55), rewardId);
                } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 208), adType)) {
                    interstitialId = adId;

                    saveIfNotEmpty(StringDecoder.decode(new byte[]{}, 232), interstitialId);
                } else if (TextUtils.equals(ORIM.decrypt(new byte[]{}, 146), adType)) {
                    splashId = adId;

                    saveIfNotEmpty(ORIM.decrypt(new byte[]{}, 178), splashId);
                }
            }

            if (msgVal.containsKey(ORIM.decrypt(new byte[]{}, 103))) {
                String adPKG = (String) msgVal.get(ORIM.decrypt(new byte[]{}, 181));
                // Absent keys default to empty strings, so an upsert replaces the old type, id or
                // time with empty text.
                String adType = "";
                String adId = "";
                String adTime = "";

                if (msgVal.containsKey(StringDecoder.decode(new byte[]{}, 120))) {
                    adType = (String) msgVal.get(StringDecoder.decode(new byte[]{}, 164));
                }

                if (msgVal.containsKey(ORIM.decrypt(new byte[]{}, 103))) {
                    adId = (String) msgVal.get(ORIM.decrypt(new byte[]{}, 203));
                }

                if (msgVal.containsKey(StringDecoder.decode(new byte[]{}, 65))) {
                    adTime = (String) msgVal.get(StringDecoder.decode(new byte[]{}, 190));
                }

                // true when no existing record for this package was updated, so a new one is added
                boolean updateObj = true;

                if (adRecords != null && adRecords.length() > 0) {
                    // The first record whose package matches is overwritten in place, and the
                    // break leaves any later duplicates untouched.
                    for (int i = 0; i < adRecords.length(); i++) {
                        JSONObject oldTransactionObj = (JSONObject) adRecords.get(i);

                        if (oldTransactionObj.has(ORIM.decrypt(new byte[]{}, 14))) {
                            if (TextUtils.equals(oldTransactionObj.getString(StringDecoder.decode(new byte[]{}, 32)), adPKG)) {
                                oldTransactionObj.put(StringDecoder.decode(new byte[]{}, 23), adPKG);
                                oldTransactionObj.put(ORIM.decrypt(new byte[]{}, 173), adType);
                                oldTransactionObj.put(StringDecoder.decode(new byte[]{}, 153), adId);
                                oldTransactionObj.put(ORIM.decrypt(new byte[]{}, 150), adTime);

                                updateObj = false;
                                break;
                            }
                        }
                    }
                } else if (adRecords == null) {
                    // An existing but empty array is reused; a new one is created only when none
                    // exists.
                    adRecords = new JSONArray();
                }

                // No match was found, so a new record is appended at the end.
                if (updateObj) {
                    JSONObject transactionObj = new JSONObject();
                    transactionObj.put(StringDecoder.decode(new byte[]{}, 233), adPKG);
                    transactionObj.put(StringDecoder.decode(new byte[]{}, 248), adType);
                    transactionObj.put(StringDecoder.decode(new byte[]{}, 194), adId);
                    transactionObj.put(StringDecoder.decode(new byte[]{}, 243), adTime);

                    adRecords.put(transactionObj);
                }

                // The whole array is serialized and stored after each upsert, replacing the
                // previous stored value.
                saveIfNotEmpty(StringDecoder.decode(new byte[]{}, 69), adRecords.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily creates the instance on first call; it holds no state of its own, since every field
     * is static.
     */
    public static AdManager3 getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AdManager3();
        }

        return INSTANCE;
    }

    private static void saveIfNotEmpty(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            KvStore.putString2(key, value);
        }
    }

    public void onAdEvent(String eventId, Map<String, Object> attr) {
        // This event id updates only the channel; events matching neither branch are ignored.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 140), eventId)) {
            if (attr.containsKey(ORIM.decrypt(new byte[]{}, 4))) {
                channel = (String) attr.get(ORIM.decrypt(new byte[]{}, 64));

                saveIfNotEmpty(ORIM.decrypt(new byte[]{}, 53), channel);
            }
        }

        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 47), eventId) ||
                TextUtils.equals(ORIM.decrypt(new byte[]{}, 21), eventId)) {
            processAdData(attr);
        }
    }

    /**
     * Adds each field to the payload only when it is non-empty; the count goes in as decimal text,
     * for example 3 becomes "3".
     */
    public void upload(int count) {
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 211), StringDecoder.decode(new byte[]{}, 128));

        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put(StringDecoder.decode(new byte[]{}, 15), "" + count);

        if (!TextUtils.isEmpty(channel)) {
            result.put(ORIM.decrypt(new byte[]{}, 224), channel);
        }

        if (!TextUtils.isEmpty(rewardId)) {
            result.put(ORIM.decrypt(new byte[]{}, 207), rewardId);
        }

        if (!TextUtils.isEmpty(interstitialId)) {
            result.put(ORIM.decrypt(new byte[]{}, 133), interstitialId);
        }

        if (!TextUtils.isEmpty(splashId)) {
            result.put(StringDecoder.decode(new byte[]{}, 79), splashId);
        }

        if (adRecords != null && adRecords.length() > 0) {
            // The purge runs before serializing, so expired records are not sent; the length is
            // checked again because the purge may empty the array.
            AdManager3.purgeExpired();

            if (adRecords.length() > 0) {
                result.put(StringDecoder.decode(new byte[]{}, 218), adRecords.toString());
            }
        }

        HashMap config = ConfigStore.getInstance().localConfig;

        if (config != null && config.size() > 0) {
            // Config entries are added last, so any key they share with the entries above replaces
            // that value.
            result.putAll(config);
            AppLog2.debugText(StringDecoder.decode(new byte[]{}, 245), ORIM.decrypt(new byte[]{}, 10) + config.size());
        }

        EventTracker.getInstance().trackEvent(ORIM.decrypt(new byte[]{}, 229), result);
    }

    /**
     * Packs the three arguments into a new map, with state autoboxed to Integer; no shared state
     * is read or changed.
     */
    public HashMap<String, Object> buildEntry(int state, String productId, String purchaseToken) {
        HashMap<String, Object> data = new HashMap<String, Object>();

        data.put(ORIM.decrypt(new byte[]{}, 105), state);
        data.put(ORIM.decrypt(new byte[]{}, 176), productId);
        data.put(StringDecoder.decode(new byte[]{}, 225), purchaseToken);

        return data;
    }

    public void loadFromStorage() {
        // Each field is overwritten with its stored value or an empty string, which discards
        // anything set earlier in this process.
        channel = KvStore.getString7(StringDecoder.decode(new byte[]{}, 229), "");
        rewardId = KvStore.getString7(StringDecoder.decode(new byte[]{}, 47), "");
        interstitialId = KvStore.getString7(StringDecoder.decode(new byte[]{}, 120), "");
        splashId = KvStore.getString7(StringDecoder.decode(new byte[]{}, 9), "");
        String packageReceipt = KvStore.getString7(ORIM.decrypt(new byte[]{}, 117), "");

        // An empty stored value, or a parse failure below, leaves adRecords as it was, possibly
        // null.
        if (packageReceipt.length() > 0) {
            try {
                adRecords = new JSONArray(packageReceipt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
