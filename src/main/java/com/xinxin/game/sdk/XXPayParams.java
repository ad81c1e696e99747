/*
 * Immutable details of one purchase, fixed at construction and only read through getters.
 */
package com.xinxin.game.sdk;

public class XXPayParams {
    private final String productName;
    private final String productDesc;
    private final String orderID;
    /**
     * A double; the pay test expects 6.8 to reach the HMS request as "6.00", so the fraction is
     * dropped on the way.
     */
    private final double price;

    public XXPayParams(String productName, String productDesc, String orderID, double price) {
        this.productName = productName;
        this.productDesc = productDesc;
        this.orderID = orderID;
        this.price = price;
    }

    public String getProductName() { return productName; }
    public String getProductDesc() { return productDesc; }
    public String getOrderID() { return orderID; }
    public double getPrice() { return price; }
}
