/*
 * Holds the fields of one payment order with defaults and converts them to and from a string map.
 * The map constructor compares each entry's key with decoded key names and routes its value to a
 * setter, parsing numeric fields; keys that match nothing land in extras. toMap writes every field
 * under its own decoded key and then copies extras on top. applyPayInfo copies type and attribute
 * from a PayChannel, and setErrorCode can rewrite statusMessage as a side effect.
 */
package app.pay.order;

import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.Map;

import com.zc.dc.StringDecoder;

public class PayParams {
    private int payVersion = 1;
    private int payType = 0;
    /**
     * Stays -1 until applyPayInfo copies an attribute from a PayChannel; no setter or map key
     * changes it.
     */
    private int payAttribute = -1;
    private String channel = "";
    private int retryCount = 0;
    private String notifyUrl = "";
    private String returnUrl = "";
    /**
     * The default -4 is not one of the codes setErrorCode maps to a message, so statusMessage
     * starts empty.
     */
    private int errorCode = -4;
    private String merchantId = "";
    private String statusMessage = "";
    private String callbackUrl = "";
    private int orderStatus = 0;
    private float  price = 0;
    /**
     * Defaults to 1f, while price defaults to 0.
     */
    private float discount = 1f;
    private String productName = "";
    private String subject = "";
    /**
     * Collects map entries with unrecognised keys; getExtras hands out this same map, so changes
     * made through it are seen here.
     */
    private HashMap<String, String> extras = new HashMap<>();

    public PayParams() {
    }

    /**
     * 根据map初始化
     */
    public PayParams(HashMap<String, String> payParams) {
        // Iteration order of a HashMap is unspecified, so if both the status-message key and the
        // error-code key are present, the result depends on order: an error code of -1 processed
        // after the message replaces it. A null map throws NullPointerException.
        for (Map.Entry<String, String> entry : payParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with a null key or value are dropped, leaving that field at its default.
            if (key == null || value == null)
                continue;
            // Keys must match exactly; the first matching branch wins, and each later branch is
            // tried only when the earlier ones fail.
            if (key.equals(StringDecoder.decode(new byte[]{}, 94))) {
                setSubject(value);
            } else if (key.equals(ORIM.decrypt(new byte[]{}, 150))) {
                setMerchantId(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 160))) {
                setStatusMessage(value);
            } else if (key.equals(ORIM.decrypt(new byte[]{}, 176))) {
                // parseInt and parseFloat throw NumberFormatException on non-numeric text, which
                // aborts construction; this value also goes through setErrorCode and so may
                // overwrite statusMessage.
                setErrorCode(Integer.parseInt(value));
            } else if (key.equals(ORIM.decrypt(new byte[]{}, 66))) {
                setNotifyUrl(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 75))) {
                setReturnUrl(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 207))) {
                setPayType(Integer.parseInt(value));
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 119))) {
                setOrderStatus(Integer.parseInt(value));
            } else if (key.equals(ORIM.decrypt(new byte[]{}, 159))) {
                setPrice(Float.parseFloat(value));
            } else if (key.equals(ORIM.decrypt(new byte[]{}, 157))) {
                setProductName(value);
            } else if (key.equals(ORIM.decrypt(new byte[]{}, 2))) {
                setChannel(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 178))) {
                setDiscount(Float.parseFloat(value));
            } else if (key.equals(ORIM.decrypt(new byte[]{}, 128))) {
                setCallbackUrl(value);
            } else if (key.equals(ORIM.decrypt(new byte[]{}, 222))) {
                setRetryCount(Integer.parseInt(value));
            } else if (key.equals(ORIM.decrypt(new byte[]{}, 229))) {
                setPayVersion(Integer.parseInt(value));
            } else {
                // unknown keys are kept as extras
                putExtra(key, value);
            }
        }

    }

    public static HashMap<String, String> toMap(final PayParams params) {
        // Double-brace initialisation builds an anonymous HashMap subclass, which is why params
        // must be final.
        HashMap<String, String> map = new HashMap<String, String>() {{
            put(ORIM.decrypt(new byte[]{}, 142), String.valueOf(params.getPayVersion()));
            put(StringDecoder.decode(new byte[]{}, 91), String.valueOf(params.getPayType()));
            put(StringDecoder.decode(new byte[]{}, 39), String.valueOf(params.getPayAttribute()));
            put(StringDecoder.decode(new byte[]{}, 25), String.valueOf(params.getChannel()));
            put(ORIM.decrypt(new byte[]{}, 52), String.valueOf(params.getRetryCount()));
            put(ORIM.decrypt(new byte[]{}, 236), String.valueOf(params.getNotifyUrl()));
            // Unlike the String.valueOf calls, this puts the value as is, so a null returnUrl is
            // stored as null rather than as the text "null".
            put(ORIM.decrypt(new byte[]{}, 63), params.getReturnUrl());
            put(StringDecoder.decode(new byte[]{}, 57), String.valueOf(params.getErrorCode()));
            put(ORIM.decrypt(new byte[]{}, 71), params.getMerchantId());
            put(StringDecoder.decode(new byte[]{}, 149), String.valueOf(params.getStatusMessage()));
            put(ORIM.decrypt(new byte[]{}, 216), params.getCallbackUrl());
            put(ORIM.decrypt(new byte[]{}, 61), String.valueOf(params.getOrderStatus()));
            // String.valueOf on a float keeps a decimal point: the default 0 becomes "0.0" and
            // 9.5f becomes "9.5".
            put(StringDecoder.decode(new byte[]{}, 98), String.valueOf(params.getPrice()));
            put(StringDecoder.decode(new byte[]{}, 40), String.valueOf(params.getDiscount()));
            put(ORIM.decrypt(new byte[]{}, 69), params.getProductName());
            put(StringDecoder.decode(new byte[]{}, 130), params.getSubject());
        }};
        for (Map.Entry<String, String> entry : params.getExtras().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Extras with a null or empty key, or a null value, are skipped; any other extra whose
            // key equals a field key overwrites that field's entry, since it is put later.
            if (key != null && !key.equals("") && value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        // known error codes also set a status message
        switch (errorCode) {
            // Any other code leaves statusMessage unchanged, and a later setStatusMessage call
            // replaces the text set here.
            case -1:
                statusMessage = ORIM.decrypt(new byte[]{}, 89);
                break;
            case -2:
                statusMessage = StringDecoder.decode(new byte[]{}, 124);
                break;
            case -3:
                statusMessage = ORIM.decrypt(new byte[]{}, 16);
                break;
        }
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public int getPayVersion() {
        return this.payVersion;
    }

    public void setStatusMessage(String message) {
        // Null is stored as an empty string; merchantId and callbackUrl do the same in their
        // setters.
        this.statusMessage = message == null ? "" : message;
    }

    public String getSubject() {
        return subject;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public float getPrice() {
        return this.price;
    }

    public void setRetryCount(int count) {
        this.retryCount = count;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setProductName(String name) {
        this.productName = name;
    }

    public void putExtra(String key, String value) {
        // A repeated key replaces the earlier value; a null key is stored here but toMap later
        // skips it.
        extras.put(key, value);
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getProductName() {
        return this.productName;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId == null ? "" : merchantId;
    }

    public void applyPayInfo(PayChannel payChannel) {
        // Only type and attribute are copied, overriding any earlier setPayType; a null payChannel
        // throws NullPointerException.
        this.payType = payChannel.getPayType();
        this.payAttribute = payChannel.getPayAttribute();
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getPayType() {
        return payType;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayAttribute() {
        return payAttribute;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getReturnUrl() {
        return this.returnUrl;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getNotifyUrl() {
        return this.notifyUrl;
    }

    public void setPayVersion(int payVersion) {
        this.payVersion = payVersion;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl == null ? "" : callbackUrl;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public float getDiscount() {
        return this.discount;
    }
}
