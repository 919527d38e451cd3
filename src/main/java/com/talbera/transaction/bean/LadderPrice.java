/*
 * A tier with min 1, max 10 and price 500 charges 500 fen each for counts 1 to 9.
 */
package com.talbera.transaction.bean;

import java.io.Serializable;

/**
 * One tier of a ladder price: counts from min (inclusive) to max (exclusive) pay price (fen) each.
 * isMin and isMax mark the lowest and highest tier, isSelect the tier the count falls in.
 */
public class LadderPrice implements Serializable {
    private int min;
    private int max;
    private long price;
    private boolean isMin;
    private boolean isMax;
    private boolean isSelect;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public long getPrice() {
        return price;
    }

    /**
     * setMin and setMax set the isMin and isMax flags, not the bounds; min and max have no
     * setters.
     */
    public void setMin(boolean min) {
        isMin = min;
    }

    public void setMax(boolean max) {
        isMax = max;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * ProductLadderPriceAdapter reads this flag to mark the row.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
