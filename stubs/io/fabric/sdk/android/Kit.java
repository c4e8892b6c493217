// Stand-in for the Fabric SDK: base type of the kits handed to Fabric.with.
package io.fabric.sdk.android;

/**
 * A kit that Fabric.with can start; each kit class is kept at most once.
 */
public abstract class Kit {
}
