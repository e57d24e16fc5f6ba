// Stand-in for the AdMob SDK, which is not served here: a banner view that stays hidden and
// shows nothing, because no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
        // Hidden from construction on, unlike the SDK's AdView.
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** Does nothing: there is no ad to load. */
    public void loadAd(AdRequest adRequest) {
    }

    /** Does nothing: no ad was loaded, so there is nothing to release. */
    public void destroy() {
    }
}
