/*
 * Wraps each OkHttp call: it logs the request before passing it on, times the call, logs a bounded
 * copy of the reply and returns the reply untouched. Failed calls are logged and rethrown.
 */
package com.obrerex.hair.base.http.interceptor;

import com.obrerex.hair.base.util.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request (method, url, text body) and its response (code, time, text body) and passes
 * both on unchanged. Binary bodies such as uploaded photos are logged by size only.
 */
public class LoggerIntercepter implements Interceptor {

    private static final String TAG = "Http";
    /**
     * This 64 KiB cap applies to both the request and the response bodies that get logged.
     */
    private static final long MAX_BODY_LOG = 64 * 1024;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtils.d(TAG, "--> " + request.method() + " " + request.url() + " " + describe(request.body()));
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            LogUtils.e(TAG, "<-- FAILED " + request.url() + ": " + e);
            // The error is rethrown so callers still see the failure; the log line is only a side
            // effect.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        // peekBody copies up to 64 KiB without consuming the body, so the caller can still read
        // all of it; a 100 KiB JSON reply logs only its first 64 KiB.
        String body = isText(response.body() == null ? null : response.body().contentType())
                ? response.peekBody(MAX_BODY_LOG).string() : "(binary)";
        LogUtils.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms) " + body);
        return response;
    }

    private static String describe(RequestBody body) throws IOException {
        if (body == null) {
            return "";
        }
        long length = body.contentLength();
        // Bodies that are binary, larger than the cap or readable only once are described by their
        // length, which OkHttp gives as -1 when it is unknown. Writing a one-shot body here would
        // leave nothing to send.
        if (!isText(body.contentType()) || length > MAX_BODY_LOG || body.isOneShot()) {
            return "(" + length + "-byte body)";
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readString(UTF8);
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }
}
