// Stand-in for the ad SDK, which is not rebuilt here: it serves no ad. See the README.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner or rectangle ad slot; it stays empty, as no ad is ever found. */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    /** Holds no ad content, so there is nothing to release. */
    public void destroy() {
    }
}
