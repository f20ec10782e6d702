// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

import unnamed.AdapterRegistry;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(AdapterRegistry.InitializationStatus status);
}
