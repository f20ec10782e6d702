// Stand-in for com.google.android.gms.ads.MobileAds (initialize, setRequestConfiguration,
// getInitializationStatus). Initialization completes at once with no adapters.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import unnamed.AdapterRegistry;

public final class MobileAds {

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Called synchronously on the caller's thread before initialize returns; the SDK calls
            // back later.
            listener.onInitializationComplete(getInitializationStatus());
        }
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static AdapterRegistry.InitializationStatus getInitializationStatus() {
        return new AdapterRegistry.InitializationStatus();
    }
}
