// Stand-in for the Crashlytics SDK: a Fabric kit that reports no crashes anywhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * The crash-report kit passed to Fabric.with.
 */
public class Crashlytics extends Kit {
}
