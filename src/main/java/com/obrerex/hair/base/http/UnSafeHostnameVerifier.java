/*
 * Hostname verifier that logs each check and then delegates to HttpsURLConnection's default
 * verifier. The host given at construction only appears in the logs.
 */
package com.obrerex.hair.base.http;

import com.obrerex.hair.base.util.LogUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class UnSafeHostnameVerifier implements HostnameVerifier {

    private String host;

    public UnSafeHostnameVerifier(String host) {
        this.host = host;

        LogUtils.i("###############　UnSafeHostnameVerifier "+ host);
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        LogUtils.i("############### verify "+ hostname +" "+ host);
        // The verdict comes from the default verifier alone; the stored host plays no part in it.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
