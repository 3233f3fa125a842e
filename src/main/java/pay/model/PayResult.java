/*
 * Result of one payment: a result code, a success flag, an order id, a message and a product name.
 * Instances are made from PayResultBuilder, whose defaults are a result code of -1 and success
 * false. The constructor copies all five builder fields, and the setters let callers change them
 * afterwards. In this package RetryCallback reads isSuccess and getMessage to decide whether to
 * update the order store.
 */
package pay.model;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * Pay result info
 */
public class PayResult {
    /**
     * Result code of the payment
     */
    private int resultCode = -1;

    /**
     * Success is tracked apart from resultCode, and nothing here derives one from the other, so a
     * result can be marked successful while its code is still -1.
     */
    private boolean success = false;
    /**
     * Order number
     */
    private String orderId;

    /**
     * Payment result message
     */
    private String message;

    /**
     * Commodity name
     */
    private String productName;

    /**
     * Copies every builder field, including defaults for setters that were never called. For
     * example, new PayResultBuilder().setSuccess(true).build() gives resultCode -1, success true,
     * and a null order id, message and product name.
     */
    public PayResult(PayResultBuilder builder) {
        this.resultCode = builder.resultCode;
        this.orderId = builder.orderId;
        this.success = builder.success;
        this.message = builder.message;
        this.productName = builder.productName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Setters change only this instance; the builder that made it is not affected.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // resultCode and success print unquoted, while the order id, message and product name are
        // wrapped in single quotes.
        return StringDecoder.decode(new byte[]{}, 28) + resultCode +
                ORIM.decrypt(new byte[]{}, 17) + orderId +
                '\'' +
                ORIM.decrypt(new byte[]{}, 201) + success +
                StringDecoder.decode(new byte[]{}, 241) + message +
                '\'' +
                StringDecoder.decode(new byte[]{}, 50) + productName +
                '\'' +
                '}';
    }

    /**
     * Repeats the result's fields and defaults. isSuccess and the getters expose the values set so
     * far, before build is called.
     */
    public static class PayResultBuilder {
        /**
         * Result code of the payment
         */
        private int resultCode = -1;

        /**
         * Order number
         */
        private String orderId;

        /**
         * Commodity name
         */
        private String productName;

        /**
         * Payment result message
         */
        private String message;
        private boolean success = false;

        public PayResultBuilder setResultCode(int resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        public PayResultBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public boolean isSuccess() {
            return success;
        }

        public PayResultBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public PayResultBuilder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public PayResultBuilder setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getMessage() {
            return message;
        }

        public int getResultCode() {
            return resultCode;
        }

        public String getProductName() {
            return productName;
        }

        /**
         * Each call creates a new PayResult, so one builder can produce several results with the
         * same values.
         */
        public PayResult build() {
            return new PayResult(this);
        }
    }

}
