// Stand-in for the AdMob SDK, which is not served here: the error every ad load reports, since
// no ad ever loads.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
