// Stand-in for the ad SDK (com.facebook.ads): no ad network is reached.
package com.facebook.ads;

/**
 * An ad, as the listener callbacks receive it.
 */
public interface Ad {
}
