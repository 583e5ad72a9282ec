// Stand-in for the ad SDK, which is not rebuilt here: it serves no ad. See the README.
package com.google.android.gms.ads;

/** Named only as a field type by the list screens. */
public class AdRequest {
}
