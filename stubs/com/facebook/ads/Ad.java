// Stand-in for the ad SDK, which is not rebuilt here: it serves no ad. See the README.
package com.facebook.ads;

/** An ad, as the listener's callbacks name it. */
public interface Ad {
}
