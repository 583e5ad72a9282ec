// Stand-in for the ad SDK, which is not rebuilt here: it serves no ad. See the README.
package com.facebook.ads;

/** Why an ad failed to load; the stand-in only ever reports that it has none. */
public class AdError {
}
