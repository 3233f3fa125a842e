/*
 * An immutable value object: the constructor fixes all eight fields and only getters follow.
 * Because every field is final, other threads see the fields as constructed once the instance is
 * published. toString lists the values by position, in constructor order and without names, for
 * logs.
 */
package app.sdk.pay.model;

/** One order as the pay service keeps it: what was bought, for how much, through which channel, and its state. */
public class OrderInfo {
    private final String orderId;
    private final String productId;
    private final String productName;
    /**
     * amount, payType and status are plain ints whose meaning lies with the pay service.
     */
    private final int amount;
    private final int payType;
    private final int status;
    private final long createTime;
    private final long payTime;

    public OrderInfo(String orderId, String productId, String productName, int amount, int payType, int status,
                     long createTime, long payTime) {
        this.orderId = orderId;
        this.productId = productId;
        this.productName = productName;
        this.amount = amount;
        this.payType = payType;
        this.status = status;
        this.createTime = createTime;
        this.payTime = payTime;
    }

    public String getOrderId() { return orderId; }
    public String getProductId() { return productId; }
    public String getProductName() { return productName; }
    public int getAmount() { return amount; }
    public int getPayType() { return payType; }
    public int getStatus() { return status; }
    public long getCreateTime() { return createTime; }
    public long getPayTime() { return payTime; }

    @Override
    public String toString() {
        // For example, OrderInfo(o1, p1, Pack, 100, 2, 1, 1000, 2000) reads as id, product, name,
        // amount, pay type, status, create time and pay time. Null strings print as "null".
        return "OrderInfo(" + orderId + ", " + productId + ", " + productName + ", " + amount + ", " + payType + ", "
                + status + ", " + createTime + ", " + payTime + ")";
    }
}
