/*
 * Read-only payment mode; PayUtils sends payCode P01 to WeChat and every other code to Alipay.
 */
package com.talbera.transaction.bean;

import java.io.Serializable;

/**
 * A payment mode: its code (P01 WeChat, P02 Alipay) and name.
 */
public class PayModeBean implements Serializable {
    private String payCode;
    private String payName;

    public String getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }
}
