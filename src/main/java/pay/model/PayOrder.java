/*
 * Order data made of two strings, an order id and a product name. It is filled either through the
 * nested builder or through the setters after construction.
 */
package pay.model;

import com.zc.dc.ORIM;

public class PayOrder {
    private String orderId;
    private String productName;


    /**
     * The builder collects both values with chained setters. build passes the builder itself to
     * the public constructor, which copies its two fields once, so later changes to the builder
     * don't reach an order already built.
     */
    public static class PayOrderBuilder {
        private String orderId;
        private String productName;


        public PayOrderBuilder setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public String getOrderId() {
            return orderId;
        }

        public PayOrderBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }


        public String getProductName() {
            return productName;
        }

        public PayOrder build() {
            return new PayOrder(this);
        }
    }

    public PayOrder(PayOrderBuilder builder) {
        this.orderId = builder.orderId;
        this.productName = builder.productName;

    }

    public String getProductName() {
        return productName;
    }

    public String getOrderId() {
        return orderId;
    }


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public String toString() {
        // Both values are wrapped in single quotes, and unset fields print as null.
        return ORIM.decrypt(new byte[]{}, 99) + orderId +
                '\'' +
                ORIM.decrypt(new byte[]{}, 146) + productName +
                '\'' +
                '}';
    }


}
