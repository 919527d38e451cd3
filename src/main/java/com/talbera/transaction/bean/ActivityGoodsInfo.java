/*
 * Carries the tier list that ProductLadderPriceAdapter shows; it has only a getter, and the list
 * stays null until the response fills it.
 */
package com.talbera.transaction.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The activity terms of goods: its ladder prices, the unit price by bought count.
 */
public class ActivityGoodsInfo implements Serializable {
    private List<LadderPrice> ladderPrice;

    public List<LadderPrice> getLadderPrice() {
        return ladderPrice;
    }
}
