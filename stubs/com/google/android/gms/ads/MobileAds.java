// Stand-in for the AdMob SDK, which is not served here: there is no ad service, and no ad ever
// loads. Initialising only reports that it is done.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    /** Calls the listener straight away, as there is nothing to start. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Runs before initialize returns; the SDK calls the listener later.
            listener.onInitializationComplete(new InitializationStatus() {
            });
        }
    }
}
