package com.advertisements.adloadhelper.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad library's ad view (ad services are not rebuilt here): an empty frame that
 * the screens place in their ad containers; it loads and shows no ad and logs each call.
 */
public class AnimateLoadingView extends FrameLayout {
    private static final String TAG = "AnimateLoadingView";
    private final String placementId;

    public AnimateLoadingView(Context context, BaseContainerView containerView, String placementId,
                              IAdViewCallBackListener listener) {
        super(context);
        this.placementId = placementId;
        Log.i(TAG, "created " + placementId);
    }

    public void updateNativeAd() {
        Log.i(TAG, "updateNativeAd " + placementId);
    }
}
