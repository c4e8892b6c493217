/*
 * Lets notification code configure and build a notification through one object, whether it holds a
 * support NotificationCompat.Builder or a platform Notification.Builder. Each setter forwards to
 * the compat builder when that is non-null and otherwise to the platform builder, then returns
 * this for chaining. build follows the same rule. Because the compat builder wins whenever both
 * are set, the platform builder receives calls only while builderCompat is null.
 */
package com.obrerex.hair.main.listener;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.support.v4.app.NotificationCompat;

public class NotificationBuilderProxy {


    private NotificationCompat.Builder builderCompat;
    private Notification.Builder builder;

    /**
     * Either argument may be null, but at least one must be non-null, or every forwarding call
     * dereferences a null builder.
     */
    public NotificationBuilderProxy(NotificationCompat.Builder builderCompat, Notification.Builder builder) {
        this.builderCompat = builderCompat;
        this.builder = builder;
    }

    public NotificationBuilderProxy setContentText(CharSequence text) {
        if (builderCompat != null) {
            builderCompat.setContentText(text);

        } else {
            builder.setContentText(text);

        }
        return this;
    }


    public NotificationBuilderProxy setContentIntent(PendingIntent intent) {
        if (builderCompat != null) {
            builderCompat.setContentIntent(intent);

        } else {
            builder.setContentIntent(intent);

        }
        return this;
    }


    public NotificationBuilderProxy setProgress(int max, int progress, boolean indeterminate) {
        if (builderCompat != null) {
            builderCompat.setProgress(max, progress, indeterminate);

        } else {
            builder.setProgress(max, progress, indeterminate);

        }
        return this;
    }

    public NotificationBuilderProxy setDefaults(int defaults) {
        if (builderCompat != null) {
            builderCompat.setDefaults(defaults);

        } else {
            builder.setDefaults(defaults);

        }
        return this;
    }

    public NotificationBuilderProxy setContentTitle(CharSequence title) {
        if (builderCompat != null) {
            builderCompat.setContentTitle(title);

        } else {
            builder.setContentTitle(title);

        }
        return this;
    }

    /**
     * TargetApi only silences lint's API-level check; it does not change which builder is used.
     */
    @TargetApi(26)
    public Notification build() {
        if (builderCompat != null) {
            return builderCompat.build();

        } else {
            return builder.build();

        }
    }

    public NotificationCompat.Builder getBuilderCompat() {
        return builderCompat;
    }

    /**
     * Swapping a builder mid-chain does not carry over settings already applied to the old one,
     * since each setter writes to only one builder.
     */
    public void setBuilderCompat(NotificationCompat.Builder builderCompat) {
        this.builderCompat = builderCompat;
    }

    public Notification.Builder getBuilder() {
        return builder;
    }

    public void setBuilder(Notification.Builder builder) {
        this.builder = builder;
    }

    /**
     * True exactly when the compat builder is the one receiving calls.
     */
    public boolean isVerionO() {
        return builderCompat != null;
    }
}
