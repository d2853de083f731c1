package com.advertisements.adloadhelper;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad library's loading helper (ad services are not rebuilt here): it logs each
 * call and loads and shows no ad.
 */
public class AdLoadingHelper {
    private static final String TAG = "AdLoadingHelper";
    private static final AdLoadingHelper INSTANCE = new AdLoadingHelper();

    public static AdLoadingHelper getInstance() {
        return INSTANCE;
    }

    public void init(AdLoadingHelperConfiguration configuration) {
        Log.i(TAG, "init " + configuration.getLocalAdConfigFileName());
    }

    public void initInterstitialAd(Context context, String placementId) {
        Log.i(TAG, "initInterstitialAd " + placementId);
    }
}
