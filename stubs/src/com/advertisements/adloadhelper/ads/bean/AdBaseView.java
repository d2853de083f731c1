package com.advertisements.adloadhelper.ads.bean;

/**
 * Stand-in for the ad library's loaded-ad type (ad services are not rebuilt here): no ad is ever
 * loaded, so it holds nothing.
 */
public class AdBaseView {
}
