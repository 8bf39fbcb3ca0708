// Stand-in for the PAP ad attribution SDK, which is not rebuilt: it logs its call under the tag "PAP".
package com.xunmeng.pap.action;

import android.content.Context;
import android.util.Log;

public class PAPAction {
    public static void init(Context context, String customerId, String appKey) {
        Log.i("PAP", "init " + customerId + " " + appKey);
    }
}
