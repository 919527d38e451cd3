/*
 * Stand-in for Alipay's payment SDK (com.alipay.sdk.app.PayTask), which no reachable registry
 * serves. The real SDK opens Alipay to pay an order and answers its outcome; this one answers
 * every order unpaid (resultStatus 6001, the payer cancelled), except the next order after a test
 * calls answerNextAsPaid(), which it answers paid (9000). It keeps the order strings it was
 * handed.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTask {
    private static final List<String> handed = new ArrayList<>();
    private static boolean nextPaid = false;

    public PayTask(Activity activity) {
    }

    /** Pays the order and answers resultStatus, result and memo, as the real SDK does. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // The showPayLoading flag and the Activity are ignored here and no app opens, while the
        // real SDK uses the flag to decide whether to show its loading view.
        boolean paid;
        synchronized (PayTask.class) {
            handed.add(orderInfo);
            paid = nextPaid;
            nextPaid = false;
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", paid ? "9000" : "6001");
        answer.put("result", paid ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        answer.put("memo", paid ? "" : "用户中途取消");
        return answer;
    }

    /** Test hook: the next order handed in is answered paid. */
    public static synchronized void answerNextAsPaid() {
        nextPaid = true;
    }

    /** The order strings handed in so far, in order. */
    public static synchronized List<String> handedOrders() {
        return new ArrayList<>(handed);
    }
}
