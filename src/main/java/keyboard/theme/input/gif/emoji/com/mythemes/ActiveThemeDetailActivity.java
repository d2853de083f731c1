/*
 * Shows a preview of one keyboard theme passed in through the launching intent, hosts a banner ad
 * view, and lets the user apply the theme with a button. onCreate reads the theme item and calls
 * initView, which loads the preview and sets adcomtainer; onResume then runs initAd, which depends
 * on that container already being found. The button leads to active(), which either applies the
 * theme through ThemeReadyState or, when the keyboard app is missing, moves on to LoadingActivity
 * and closes this screen.
 */
package keyboard.theme.input.gif.emoji.com.mythemes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.advertisements.adloadhelper.AdLoadingHelper;
import com.advertisements.adloadhelper.ads.AnimateLoadingView;
import com.advertisements.adloadhelper.ads.BaseContainerView;
import com.advertisements.adloadhelper.ads.IAdViewCallBackListener;
import com.advertisements.adloadhelper.ads.bean.AdBaseView;
import com.facebook.drawee.view.SimpleDraweeView;

import keyboard.theme.input.gif.emoji.com.mythemes.bean.CustomThemeItem;
import keyboard.theme.input.gif.emoji.com.mythemes.stats.ThemeReadyState;
import keyboard.theme.input.gif.emoji.com.mythemes.utils.AppUtils;
import dorrario.utils.AdConfigs;

public class ActiveThemeDetailActivity extends Activity {

    private AnimateLoadingView topAdView;
    private CustomThemeItem customThemeItem;
    private SimpleDraweeView previewImage;
    private RelativeLayout adcomtainer;
    private Button download;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(AppUtils.BUNDLE_DATA_NAME);
        // The theme item sits under the THEME_DOWNLOAD_URL key inside the bundle extra named
        // BUNDLE_DATA_NAME. When it is missing, the activity finishes before any layout is set, so
        // initView never runs with a null item.
        customThemeItem = bundle.getParcelable(AppUtils.THEME_DOWNLOAD_URL);
        if (customThemeItem == null) {
            finish();
            return;
        }
        //初始化页面
        setContentView(R.layout.active_theme_detail_activity);
        // Must run before onResume calls initAd, because initAd uses the adcomtainer field
        // assigned in initView.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each time this screen is torn down, the activity and the AD_INTERSTITIAL key are handed
        // to AdLoadingHelper.
        AdLoadingHelper.getInstance().initInterstitialAd(this, AdConfigs.AD_INTERSTITIAL);
    }

    /**
     * The banner view is built once per activity instance with the application context, then
     * reattached to the container on every resume; its load, click and error callbacks do nothing.
     */
    private void initAd() {
        if (topAdView == null) {
            topAdView = new AnimateLoadingView(getApplicationContext(), new BaseContainerView(getApplicationContext()), "YOUR_BANNER_PLACEMENT_ID", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView nativeAdBase) {
                }

                @Override
                public void adviewClick(AdBaseView nativeAdBase) {

                }

                @Override
                public void adviewLoadError(AdBaseView nativeAdBase) {

                }
            });
        }

        adcomtainer.removeAllViews();
        // A View can have only one parent, so the ad view is detached from any earlier parent
        // before it is added; otherwise addView would throw IllegalStateException.
        if (topAdView.getParent() != null) {
            ((ViewGroup) topAdView.getParent()).removeView(topAdView);
        }
        adcomtainer.addView(topAdView);

        // The cast relies on the ad view holding RelativeLayout.LayoutParams once it sits in the
        // RelativeLayout container. Adding CENTER_IN_PARENT again on later resumes only sets the
        // same rule again.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        topAdView.setLayoutParams(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is put back in its container whenever the user
        // returns to this screen.
        initAd();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        previewImage = (SimpleDraweeView) findViewById(R.id.preview_image);
        if (customThemeItem.getPreviewPhotoPath().startsWith("http://") || customThemeItem.getPreviewPhotoPath().startsWith("https://")) {
            previewImage.setImageURI(Uri.parse(customThemeItem.getPreviewPhotoPath()));
        } else {
            int drawableId = AppUtils.getDrawableId(this, customThemeItem.getPreviewPhotoPath());
            previewImage.setImageURI(Uri.parse("res:///" + drawableId));
        }
        adcomtainer = (RelativeLayout) findViewById(R.id.adcomtainer);

        download = (Button) findViewById(R.id.download);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing when the item has no download URL, although active() itself
                // never reads that URL.
                if (customThemeItem.getDownloadUrl() != null) {
                    active();
                }
            }
        });

    }

    private void active() {
        //判断是否安装键盘

        boolean keyboardInstalled = AppUtils.installed(this);
        if (keyboardInstalled) {
            final String packageName = AppUtils.getPackage(this);
            // If the keyboard app is already running, the theme is applied at once. Otherwise the
            // app is launched first and the theme is applied 500 ms later on the main-thread
            // handler, which gives the launched app time to start.
            if (AppUtils.isRunning(this, packageName)) {
                ThemeReadyState themeReadyState = new ThemeReadyState(packageName);
                themeReadyState.action(this);
            } else {
                AppUtils.startActivityFromPackage(packageName, this);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ThemeReadyState themeReadyState = new ThemeReadyState(packageName);
                        themeReadyState.action(ActiveThemeDetailActivity.this);
                    }
                }, 500);
            }
        } else {//没有安装
            // Finishing here means Back from LoadingActivity does not return to this preview.
            Intent intent = new Intent(this, LoadingActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
