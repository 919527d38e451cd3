/*
 * Read-only answer of getProductDetail; each list stays null unless the response fills it.
 */
package com.talbera.transaction.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A product's page: its name, advert words, goods and attributes.
 */
public class ProductDetailBean implements Serializable {
    private String productCode;
    private String productName;
    private String advertWords;
    /**
     * Each entry is one buyable goods with its own price and limits.
     */
    private List<GoodsBean> goodsList;
    private List<AttributeBean> attributeList;

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getAdvertWords() {
        return advertWords;
    }

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public List<AttributeBean> getAttributeList() {
        return attributeList;
    }
}
