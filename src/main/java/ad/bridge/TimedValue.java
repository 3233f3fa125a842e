/*
 * Mutable holder pairing a string value with a long timestamp; neither is set automatically, so
 * they start as null and 0.
 */
package ad.bridge;

/**
 * 时间值
 */
public class TimedValue {

    public String getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 设置值
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 设置时间戳
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    private String value;
    private long timestamp;
}
