package com.advertisements.adloadhelper.ads;

import com.advertisements.adloadhelper.ads.bean.AdBaseView;

/**
 * Stand-in for the ad library's ad view callbacks (ad services are not rebuilt here); the
 * stand-in ad view never calls them, as it loads no ad.
 */
public interface IAdViewCallBackListener {
    void adviewLoad(AdBaseView adView);

    void adviewClick(AdBaseView adView);

    void adviewLoadError(AdBaseView adView);
}
