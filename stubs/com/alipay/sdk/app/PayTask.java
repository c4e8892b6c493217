// Stand-in for the Alipay SDK: billing stand-in, every payment comes back unpaid (user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs an order through "Alipay". No Alipay here, so payV2 answers at once with resultStatus
 * "6001" (cancelled by the user) and an empty result, the keys the app's PayResult reads.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        return result;
    }
}
