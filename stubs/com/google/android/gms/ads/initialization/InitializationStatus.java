// Stand-in for the AdMob SDK, which is not served here: the status handed to an initialisation
// listener. It carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
