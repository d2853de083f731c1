/*
 * Performs process-wide setup once at startup. It stores a static self reference for getInstance,
 * starts Mobile Ads, configures AdLoadingHelper with a local ad config file name and an online
 * config URL, records the display density, and initializes Fresco. getInstance returns null until
 * onCreate has run.
 */
package keyboard.theme.input.gif.emoji.com.mythemes;

import android.app.Application;

import com.advertisements.adloadhelper.AdLoadingHelper;
import com.advertisements.adloadhelper.AdLoadingHelperConfiguration;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.MobileAds;

import keyboard.theme.input.gif.emoji.com.mythemes.utils.AppUtils;
import dorrario.utils.AdConfigs;

public class MyApplication extends Application {
    private float scaleDensity;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        // Errors from Mobile Ads startup are swallowed, so the ad-helper and Fresco setup still
        // runs.
        try {
            MobileAds.initialize(
                    getApplicationContext(),
                    "ca-app-pub-0000000000000000~0000000000"
            );
        } catch (Exception e) {
        }

        AdLoadingHelperConfiguration config = new AdLoadingHelperConfiguration.Builder(this)
                .setShowAdMode(null)
                .setLocalAdConfigFileName(AdConfigs.AD_LOCAL_CONFIG_NAME)
                .setOnlineAdConfigUrl(AdConfigs.AD_ONLINECONFIG_NAME)
                .build();

        AdLoadingHelper.getInstance().init(config);

        // The density falls back to 2.75f when no metrics are available. It also falls back if
        // anything in this block throws, including Fresco.initialize, which would then overwrite a
        // density already read.
        try {
            if (AppUtils.getDeviceDisplayMetrics() != null) {
                scaleDensity = AppUtils.getDeviceDisplayMetrics().density;
            } else {
                scaleDensity = 2.75f;
            }
            //Fresco初始化
            Fresco.initialize(this);

        } catch (Exception e) {
            scaleDensity = 2.75f;
        }
    }

    private static MyApplication myApplication;

    public static  MyApplication getInstance(){
        return myApplication;
    }

    public float getScaleDensity() {
        return scaleDensity;
    }
}
