/*
 * Immutable carrier of one order request: every field is final and set once by the constructor,
 * then only read through getters.
 */
package com.talbera.transaction.bean;

import java.io.Serializable;

/**
 * What an order is made from: the deal type, the goods and their activity, the amount the server
 * calculated (fen), the coupon (0 for none), the instances (comma-separated ids), the regular
 * subscription and renewal kinds, the payment mode, the count, the goods' purchase type and the
 * product.
 */
public class PayRequestBean implements Serializable {
    private final String dealType;
    private final long goodsId;
    /**
     * Fen, as the server calculated it: 1990 is 19.90 yuan.
     */
    private final long paymentAmount;
    private final long goodsActId;
    private final long couponId;
    /**
     * Ids joined by commas, for example 101,102 for two phones, sent as one form field.
     */
    private final String instanceIds;
    private final int subsType;
    private final int renewalType;
    /**
     * TransactionActivity.confirmPayment stores this before the order is made, for choosing WeChat
     * or Alipay.
     */
    private final String payMode;
    private final int goodsCount;
    private final String purchaseType;
    private final String productCode;

    /**
     * The parameters follow the createOrder form fields in order; several long and int parameters
     * sit side by side, so swapped arguments compile without complaint.
     */
    public PayRequestBean(String dealType, long goodsId, long paymentAmount, long goodsActId,
                          long couponId, String instanceIds, int subsType, int renewalType,
                          String payMode, int goodsCount, String purchaseType, String productCode) {
        this.dealType = dealType;
        this.goodsId = goodsId;
        this.paymentAmount = paymentAmount;
        this.goodsActId = goodsActId;
        this.couponId = couponId;
        this.instanceIds = instanceIds;
        this.subsType = subsType;
        this.renewalType = renewalType;
        this.payMode = payMode;
        this.goodsCount = goodsCount;
        this.purchaseType = purchaseType;
        this.productCode = productCode;
    }

    public String getDealType() {
        return dealType;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public long getPaymentAmount() {
        return paymentAmount;
    }

    public long getGoodsActId() {
        return goodsActId;
    }

    public long getCouponId() {
        return couponId;
    }

    public String getInstanceIds() {
        return instanceIds;
    }

    public int getSubsType() {
        return subsType;
    }

    public int getRenewalType() {
        return renewalType;
    }

    public String getPayMode() {
        return payMode;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public String getProductCode() {
        return productCode;
    }
}
