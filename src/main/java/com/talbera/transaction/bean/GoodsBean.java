/*
 * Read-only holder of one goods of a product detail; it has only getters, so every value comes
 * from the response.
 */
package com.talbera.transaction.bean;

import java.io.Serializable;

/**
 * Goods of a product: what is bought, at which price (fen), under which limits. Restricted goods
 * (PayConstant.TYPE_GOODS_RESTRICTED) allow limitedQuantity in all, of which purchaseQuantity are
 * bought already; time goods (PayConstant.CATEGORY_GOODS_TIME) are paid with the phone's
 * remaining time and give afterUpgradeExpTime (ms) after the upgrade. goodsInAct is 1 while the
 * goods are in an activity, which takes no coupon.
 */
public class GoodsBean implements Serializable {
    private long goodsId;
    private String goodsName;
    private String goodsType;
    private String purchaseType;
    /**
     * Boxed, unlike goodsId, so it can be null, and unboxing a null into a long throws.
     */
    private Long goodsActId;
    /**
     * Both prices are fen: 990 reads as 9.90 yuan.
     */
    private long sellingPrice;
    private long originalPrice;
    private String goodsTag;
    private String goodsIntroduce;
    /**
     * What may still be bought is limitedQuantity minus purchaseQuantity: a limit of 5 with 2
     * bought leaves 3.
     */
    private int limitedQuantity;
    private int purchaseQuantity;
    private int goodsInAct;
    /**
     * Boxed, so it may be null; in milliseconds, so 86400000 is one day.
     */
    private Long afterUpgradeExpTime;
    private ActivityGoodsInfo activityGoodsInfo;

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public Long getGoodsActId() {
        return goodsActId;
    }

    public long getSellingPrice() {
        return sellingPrice;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public String getGoodsIntroduce() {
        return goodsIntroduce;
    }

    public int getLimitedQuantity() {
        return limitedQuantity;
    }

    public int getPurchaseQuantity() {
        return purchaseQuantity;
    }

    public int getGoodsInAct() {
        return goodsInAct;
    }

    public Long getAfterUpgradeExpTime() {
        return afterUpgradeExpTime;
    }

    public ActivityGoodsInfo getActivityGoodsInfo() {
        return activityGoodsInfo;
    }
}
