// Stand-in for the Fabric SDK: with() only records the kits; nothing is sent to any service.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the kits started so far. Safe to call on every screen: later calls add only kit classes
 * not seen before and return the same instance.
 */
public class Fabric {

    private static Fabric instance;

    private final Map<Class<?>, Kit> kits = new LinkedHashMap<>();

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric();
        }
        if (kits != null) {
            for (Kit kit : kits) {
                if (kit != null && !instance.kits.containsKey(kit.getClass())) {
                    instance.kits.put(kit.getClass(), kit);
                }
            }
        }
        return instance;
    }
}
