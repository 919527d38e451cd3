/*
 * Read-only price answer of calculateAmount; all four values are fen, so a totalPrice of 2000 with
 * a couponDiscountAmount of 300 shows as 20.00 and 3.00 yuan.
 */
package com.talbera.transaction.bean;

import java.io.Serializable;

/**
 * The amounts the server calculated for an order (fen): the unit price, the total before the
 * coupon, the coupon's discount and what is paid.
 */
public class PriceBean implements Serializable {
    private long unitPrice;
    private long totalPrice;
    private long couponDiscountAmount;
    private long paymentAmount;

    public long getUnitPrice() {
        return unitPrice;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public long getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public long getPaymentAmount() {
        return paymentAmount;
    }
}
