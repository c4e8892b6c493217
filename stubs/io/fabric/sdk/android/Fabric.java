// Stand-in for the Fabric SDK: with() starts no kit; nothing is sent to any service.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * The one Fabric instance. Safe to call on every screen: each call returns the same instance.
 */
public class Fabric {

    private static Fabric instance;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric();
        }
        return instance;
    }
}
