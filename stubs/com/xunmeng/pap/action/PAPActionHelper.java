// Stand-in for the PAP ad attribution SDK, which is not rebuilt: it logs its call under the tag "PAP".
package com.xunmeng.pap.action;

import android.util.Log;

public class PAPActionHelper {
    public static void onEventRegister(int uid, boolean success) {
        Log.i("PAP", "onEventRegister " + uid + " " + success);
    }
}
