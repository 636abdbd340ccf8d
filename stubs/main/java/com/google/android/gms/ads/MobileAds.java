/*
 * Stand-in for Google Mobile Ads (not reachable from this build's registries): initialization and
 * the request configuration only; no network.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    /**
     * Does nothing here; the real call starts the SDK.
     */
    public static void initialize(Context context) {
    }

    /**
     * The default configuration leaves every value unspecified, as the real one does.
     */
    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
