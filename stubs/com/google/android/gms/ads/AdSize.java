// Stand-in for the AdMob SDK, which is not served here: a banner size that only keeps the width
// it is given.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /** Width in dp. */
    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Width is kept as given and no height is worked out, unlike the SDK.
        return new AdSize(width);
    }
}
