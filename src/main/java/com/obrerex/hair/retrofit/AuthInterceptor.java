/*
 * An OkHttp interceptor that copies each outgoing request and adds common headers before passing
 * it down the chain: content type, device id, a timestamp, a sign and, for a logged-in user, the
 * session token. The sign is built from the device id and the timestamp by generateSign.
 */
package com.obrerex.hair.retrofit;

import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.base.model.DeviceItem;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder request = original.newBuilder();
        original.url();
        // Uses the calling thread's CPU time in milliseconds as a decimal string, not wall-clock
        // time.
        String timeStamp = SystemClock.currentThreadTimeMillis() + "";
        request.addHeader("content-type", "application/json;charset:utf-8");
        request.addHeader("deviceId", DeviceItem.mDeviceID);
        // The token header is added only while YUserManager reports a login, so anonymous requests
        // go out without it.
        if (YUserManager.getInstance().isLogin()) {
            request.addHeader("token", YUserManager.getInstance().getMUserModel().getToken());
        }
        request.addHeader("timeStamp", timeStamp);
        request.addHeader("sign", generateSign(timeStamp, ""));
        return chain.proceed(request.build());
    }

    // Collects the sign source but currently always yields an empty sign
    private String generateSign(String timeStamp, String jsonStr) {
        // Appends the device id, the JSON text and the timestamp in that order, skipping any part
        // that is empty.
        StringBuffer sf = new StringBuffer("");
        if (!TextUtils.isEmpty(DeviceItem.mDeviceID)) {
            sf.append(DeviceItem.mDeviceID);
        }
        if (!TextUtils.isEmpty(jsonStr)) {
            sf.append(jsonStr);
        }
        if (!TextUtils.isEmpty(timeStamp)) {
            sf.append(timeStamp);
        }
        return "";
    }
}
