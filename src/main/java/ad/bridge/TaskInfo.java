/*
 * Represents a task record with a name, id, address, icon URL, category, type, kind, count,
 * status, extra text and an enabled flag, mirrored into a values map that toString serializes to
 * JSON. One constructor takes each field and writes it into the map. The other adopts a caller's
 * map and reads the fields back out with casts. Both constructors end by calling buildDisplayText,
 * which derives a display text for kind 0 from the status and type and stores it in the map.
 * Setters change only the fields, never the map, so toString shows construction values plus the
 * latest buildDisplayText result.
 */
package ad.bridge;

import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.Map;

import ad.manager.AdRequest;
import org.json.JSONObject;
import com.zc.dc.StringDecoder;

public class TaskInfo {
    public static final String KEY_PREFIX = ORIM.decrypt(new byte[]{}, 46);
    public static final String KEY_SCHEME = StringDecoder.decrypt(new byte[]{}, 39);
    public static final String KEY_HOST = StringDecoder.decrypt(new byte[]{}, 94);
    public static final String KEY_PATH = ORIM.decrypt(new byte[]{}, 216);
    public static final String KEY_QUERY = StringDecoder.decrypt(new byte[]{}, 157);
    public static final String KEY_FRAGMENT = StringDecoder.decrypt(new byte[]{}, 252);
    public static final String KEY_SUFFIX = ORIM.decrypt(new byte[]{}, 122);
    public static final String KEY_VERSION = ORIM.decrypt(new byte[]{}, 225);
    public static final String KEY_TOKEN = StringDecoder.decrypt(new byte[]{}, 188);
    public static final String KEY_LABEL = ORIM.decrypt(new byte[]{}, 192);
    public static final String KEY_TYPE = ORIM.decrypt(new byte[]{}, 147);
    
    /**
     * These are status codes, but isComplete and buildDisplayText compare status with
     * AdRequest.STATE_COMPLETE rather than with these constants.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ACTIVE = 1;

    public static final int STATE_FAILED = 2;

    public static final int STATE_DONE = 3;

    private String name;

    private int id;

    private String address;

    /**
     * Decides completion in isComplete and picks the base text in buildDisplayText.
     */
    private int status;

    /**
     * Only kind 0 gets a generated display text; other kinds keep whatever displayText already
     * holds.
     */
    private int kind;

    private String iconUrl;

    public String getName() {
        return name;
    }

    /**
     * Changes only the field; the values map keeps the enabled value from construction, so
     * toString does not show this change.
     */
    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * True only when status equals AdRequest.STATE_COMPLETE.
     */
    public boolean isComplete() {
        return status == AdRequest.STATE_COMPLETE;
    }

    public int getKind() {
        return kind;
    }

    public int getEnabled() {
        return enabled;
    }

    private String category;

    private String extra;

    public int getId() {
        return id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStatus() {
        return status;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changes only the field; a later buildDisplayText call replaces it when kind is 0, and in any
     * case copies it into the map.
     */
    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getDisplayText() {
        return displayText;
    }

    /**
     * For kind 0, this picks one of two base texts depending on whether the status is complete. If
     * type matches one of the listed values, the base text is wrapped in a prefix and suffix
     * chosen for that type. The first matching branch wins, and an unmatched type leaves the base
     * text bare. The final field value is then stored in values.
     */
    public void buildDisplayText() {
        if (this.kind == 0) {
            if (this.status == AdRequest.STATE_COMPLETE) {
                this.displayText = StringDecoder.decrypt(new byte[]{}, 156);
            } else {
                this.displayText = ORIM.decrypt(new byte[]{}, 168);
            }
            // Calls equals on type, so a null type throws NullPointerException here when kind is
            // 0.
            if (this.type.equals(ORIM.decrypt(new byte[]{}, 166))) {
                this.displayText = StringDecoder.decrypt(new byte[]{}, 224) + this.displayText + StringDecoder.decrypt(new byte[]{}, 68);
            } else if (this.type.equals(ORIM.decrypt(new byte[]{}, 249))) {
                this.displayText = StringDecoder.decrypt(new byte[]{}, 248) + this.displayText + StringDecoder.decrypt(new byte[]{}, 227);
            } else if (this.type.equals(ORIM.decrypt(new byte[]{}, 64))) {
                this.displayText =
                    ORIM.decrypt(new byte[]{}, 103) + this.displayText + StringDecoder.decrypt(new byte[]{}, 51);
            } else if (this.type.equals(StringDecoder.decrypt(new byte[]{}, 221))) {
                this.displayText = ORIM.decrypt(new byte[]{}, 110) + this.displayText + StringDecoder.decrypt(new byte[]{}, 170);
            } else if (this.type.equals(StringDecoder.decrypt(new byte[]{}, 81))) {
                this.displayText = ORIM.decrypt(new byte[]{}, 66) + this.displayText + StringDecoder.decrypt(new byte[]{}, 196);
            } else if (this.type.equals(ORIM.decrypt(new byte[]{}, 238))) {
                this.displayText = 
                    StringDecoder.decrypt(new byte[]{}, 226) + this.displayText + StringDecoder.decrypt(new byte[]{}, 24);
            } else if (this.type.equals(ORIM.decrypt(new byte[]{}, 64))) {
                this.displayText = ORIM.decrypt(new byte[]{}, 127) + this.displayText + ORIM.decrypt(new byte[]{}, 199);
            } else if (this.type.equals(StringDecoder.decrypt(new byte[]{}, 119))) {
                this.displayText = StringDecoder.decrypt(new byte[]{}, 125) + this.displayText + StringDecoder.decrypt(new byte[]{}, 83);
            } else if (this.type.equals(ORIM.decrypt(new byte[]{}, 90))) {
                this.displayText = ORIM.decrypt(new byte[]{}, 142) + this.displayText + ORIM.decrypt(new byte[]{}, 106);
            } else if (this.type.equals(ORIM.decrypt(new byte[]{}, 103))) {
                this.displayText = StringDecoder.decrypt(new byte[]{}, 36) + this.displayText + StringDecoder.decrypt(new byte[]{}, 111);
            } else if (this.type.equals(StringDecoder.decrypt(new byte[]{}, 98))) {
                this.displayText = ORIM.decrypt(new byte[]{}, 118) + this.displayText + ORIM.decrypt(new byte[]{}, 6);
            }
        }
        // Runs for every kind; for kinds other than 0 it stores the current displayText, which is
        // still null during construction.
        values.put(ORIM.decrypt(new byte[]{}, 66), this.displayText);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getAddress() {
        return address;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public String getType() {
        return type;
    }

    private String type;

    public static final int MODE_DEFAULT = 0;

    private int count;

    /**
     * Defaults to 1, meaning on; both constructors overwrite it.
     */
    private int enabled = 1;

    /**
     * This map is serialized by toString. The map constructor adopts the caller's map by
     * reference, so later writes through either reference, including buildDisplayText, are shared.
     */
    private Map<String, Object> values = new HashMap<>();

    @Override
    public String toString() {
        // Reflects only what was put into values, not later setter changes to the fields.
        return (new JSONObject(values)).toString();
    }

    /**
     * 构造器
     *
     * @param isOff     是否关闭
     */
    public TaskInfo(String name, int id, String address, String iconUrl, String category, String type, int kind, int count, int status, String extra,boolean isOff) {
        this.name = name;
        this.id = id;
        this.address = address;
        this.iconUrl = iconUrl;
        this.category = category;
        this.type = type;
        this.kind = kind;
        this.count = count;
        this.status = status;
        this.extra = extra;
        // An isOff of false gives 1 and an isOff of true gives 0.
        this.enabled = !isOff?1:0;
        // Each field is mirrored into values under its own key so toString can serialize the
        // record.
        values.put(ORIM.decrypt(new byte[]{}, 228), this.name);
        values.put(ORIM.decrypt(new byte[]{}, 243), this.id);
        values.put(ORIM.decrypt(new byte[]{}, 244), this.address);
        values.put(ORIM.decrypt(new byte[]{}, 48), this.iconUrl);
        values.put(ORIM.decrypt(new byte[]{}, 147), this.category);
        values.put(StringDecoder.decrypt(new byte[]{}, 115), this.type);
        values.put(StringDecoder.decrypt(new byte[]{}, 140), this.kind);
        values.put(ORIM.decrypt(new byte[]{}, 240), this.count);
        values.put(StringDecoder.decrypt(new byte[]{}, 106), this.status);
        values.put(StringDecoder.decrypt(new byte[]{}, 163), this.extra);
        values.put(StringDecoder.decrypt(new byte[]{}, 210), enabled);
        // Runs last so kind, status and type are already set when the display text is derived.
        buildDisplayText();
    }

    /**
     * 构造器
     *
     * @param map 数据
     */
    public TaskInfo(Map<String, Object> map) {
        // The given map becomes the backing store directly, with no copy made.
        this.values = map;
        this.name = (String) map.get(ORIM.decrypt(new byte[]{}, 245));
        // Numeric entries are unboxed from Integer, so a missing entry throws NullPointerException
        // and a value of another type throws ClassCastException.
        this.id = (Integer) this.values.get(ORIM.decrypt(new byte[]{}, 88));
        this.address = (String) this.values.get(ORIM.decrypt(new byte[]{}, 37));
        this.iconUrl = (String) this.values.get(StringDecoder.decrypt(new byte[]{}, 219));
        this.category = (String) this.values.get(StringDecoder.decrypt(new byte[]{}, 135));
        this.type = (String) this.values.get(StringDecoder.decrypt(new byte[]{}, 14));
        this.kind = (Integer) this.values.get(ORIM.decrypt(new byte[]{}, 78));
        this.count = (Integer) this.values.get(StringDecoder.decrypt(new byte[]{}, 180));
        this.status = (Integer) this.values.get(ORIM.decrypt(new byte[]{}, 177));
        this.extra = (String) this.values.get(StringDecoder.decrypt(new byte[]{}, 131));
        this.enabled = (Integer) this.values.get(StringDecoder.decrypt(new byte[]{}, 191));
        // Writes the derived display text back into the caller's map.
        this.buildDisplayText();
    }

    /**
     * Null until buildDisplayText or setDisplayText assigns it; buildDisplayText assigns it only
     * when kind is 0.
     */
    private String displayText;
}
