// Stand-in for the ad SDK, which is not rebuilt here: it serves no ad. See the README.
package com.facebook.ads;

/** The ad sizes the screens ask for. */
public enum AdSize {
    BANNER_HEIGHT_50,
    RECTANGLE_HEIGHT_250
}
