/*
 * Read-only holder of one attribute; AttributeItem shows name and value and greys the value when
 * enable is false, which is also the default when the field is not filled.
 */
package com.talbera.transaction.bean;

import java.io.Serializable;

/**
 * One attribute of a product, such as its memory or storage, and whether the product has it.
 */
public class AttributeBean implements Serializable {
    private String attributeName;
    private String attributeValue;
    private boolean enable;

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public boolean isEnable() {
        return enable;
    }
}
