package com.advertisements.adloadhelper.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad library's container view (ad services are not rebuilt here): an empty
 * frame.
 */
public class BaseContainerView extends FrameLayout {
    public BaseContainerView(Context context) {
        super(context);
    }
}
