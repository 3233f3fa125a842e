/*
 * Mutable holder for one fee entry of a payment channel's configuration: channel name, source file
 * name, app key, item price and currency, payment and product codes, and a description. Every
 * field is a String with its own setter and getter. None is validated or defaulted, so each stays
 * null until it is set. toString joins the fields in a fixed order, each after a decoded label and
 * wrapped in single quotes, and closes with a brace.
 */
package pay.model;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * Data class for payment channel configuration information
 */
public class FeeInfo {
    /**
     * Channel name
     */
    private String channelName;

    /**
     * File name of the corresponding configuration file
     */
    private String fileName;

    /**
     * appKey
     */
    private String appKey;

    /**
     * Price of the item
     */
    private String price;

    /**
     * Currency of the price
     */
    private String currency;

    /**
     * Payment code of the item
     */
    private String paymentCode;

    /**
     * Product code of the item
     */
    private String productCode;

    /**
     * Description information
     */
    private String description;

    /**
     * The no-argument form leaves every field null, including fileName.
     */
    public FeeInfo() {
    }


    /**
     * super() only runs Object's constructor, so fileName is the only field set here.
     */
    public FeeInfo(String fileName) {
        super();
        this.fileName = fileName;
    }

    public String getDescription() {
        return description;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }


    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }


    public String getChannelName() {
        return channelName;
    }

    public String getPrice() {
        return price;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Price is stored as text, so no numeric parsing or currency check happens here.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getAppKey() {
        return appKey;
    }


    public String getProductCode() {
        return productCode;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public String toString() {
        // Null fields print as the text null because string concatenation converts them. The label
        // before price comes from StringDecoder, while the other labels come from ORIM.
        return ORIM.decrypt(new byte[]{}, 71) + fileName +
                '\'' +
                ORIM.decrypt(new byte[]{}, 101) + channelName +
                '\'' +
                ORIM.decrypt(new byte[]{}, 221) + appKey +
                '\'' +
                ORIM.decrypt(new byte[]{}, 182) + productCode +
                '\'' +
                ORIM.decrypt(new byte[]{}, 12) + paymentCode +
                '\'' +
                StringDecoder.decode(new byte[]{}, 182) + price +
                '\'' +
                ORIM.decrypt(new byte[]{}, 219) + currency +
                '\'' +
                ORIM.decrypt(new byte[]{}, 18) + description +
                '\'' +
                '}';
    }
}
