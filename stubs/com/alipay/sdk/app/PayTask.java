/*
 * Stand-in for the Alipay SDK's PayTask and the Alipay app, which can't be had here; a billing
 * stand-in. pay() answers as Alipay does, with a result string "resultStatus={..};memo={..};result={..}":
 * 6001 (cancelled, unpaid), unless a test has called setPaid(true); a paid order is first
 * reported to the merchant (the notifier the backend stand-in sets, given the payment token), as
 * Alipay's payment notice would be.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static boolean paid;
    private static Notifier notifier;

    /** The merchant side that learns of a payment, by payment token. */
    public interface Notifier {
        void paid(String paymentToken);
    }

    /** For tests only: whether the next payments go through. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static void setNotifier(Notifier value) {
        notifier = value;
    }

    public PayTask(Activity activity) {
    }

    /** Blocks until the payment ends, as the real one does; call it off the main thread. */
    public String pay(String orderInfo) {
        if (paid && notifier != null) {
            notifier.paid(orderInfo);
        }
        return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}" : "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
