// Stand-in for the AdMob SDK, which is not served here: an ad error. It carries no details.
package com.google.android.gms.ads;

public class AdError {
}
