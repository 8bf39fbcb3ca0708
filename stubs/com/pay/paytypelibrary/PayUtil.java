// Stand-in for the payment SDK, a billing service that is not rebuilt: it takes no payment and
// opens no cashier, it only logs under the tag "PayUtil" which call it was and the whole order.
package com.pay.paytypelibrary;

import android.app.Activity;
import android.util.Log;

public class PayUtil {
    public static void Wxpay(Activity activity, OrderInfo info) {
        Log.i("PayUtil", "Wxpay " + info);
    }

    public static void Alipay(Activity activity, OrderInfo info) {
        Log.i("PayUtil", "Alipay " + info);
    }
}
