/*
 * Shows one theme's preview image, a download button and a banner ad for the CustomThemeItem
 * passed in the starting intent. onCreate finishes at once when no item is present. Otherwise
 * initView loads the preview and wires the button, and onResume then places the ad view into the
 * container that initView found. On destroy the ad helper's interstitial setup is called.
 */
package keyboard.theme.input.gif.emoji.com.mythemes;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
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
import keyboard.theme.input.gif.emoji.com.mythemes.utils.AppUtils;
import dorrario.utils.AdConfigs;

public class ThemeDetailActivity extends Activity {

    private RelativeLayout adcomtainer;
    private SimpleDraweeView previewImage;
    private Button download;
    private CustomThemeItem customThemeItem;
    /**
     * Created on the first onResume and kept for the life of the activity, then reattached on each
     * later resume.
     */
    private AnimateLoadingView topAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must put a bundle under BUNDLE_DATA_NAME holding the item under
        // THEME_DOWNLOAD_URL.
        customThemeItem =  getIntent().getBundleExtra(AppUtils.BUNDLE_DATA_NAME).getParcelable(AppUtils.THEME_DOWNLOAD_URL);
        // Finishing before setContentView means initView never runs with a null item.
        if(customThemeItem == null){
            finish();
            return;
        }
        setContentView(R.layout.theme_detail_activity);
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
        AdLoadingHelper.getInstance().initInterstitialAd(ThemeDetailActivity.this, AdConfigs.AD_INTERSTITIAL);

    }

    /**
     * Relies on adcomtainer being set by initView; onCreate runs before onResume, so the lookup
     * has happened by the first call.
     */
    private void initAd(){
        if (topAdView == null) {
            topAdView = new AnimateLoadingView(getApplicationContext(), new BaseContainerView(getApplicationContext()),"YOUR_BANNER_PLACEMENT_ID", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {

                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {

                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {

                }
            });
        }


        // The view is detached from any parent before addView, because a view that has a parent
        // cannot be added again; removeAllViews also clears it when it already sits in
        // adcomtainer.
        adcomtainer.removeAllViews();
        if (topAdView.getParent() != null) {
            ((ViewGroup) topAdView.getParent()).removeView(topAdView);
        }

        adcomtainer.addView(topAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        topAdView.setLayoutParams(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAd();

    }

    private void initView(){
        previewImage = (SimpleDraweeView)findViewById(R.id.preview_image);
        if(customThemeItem.getPreviewPhotoPath().startsWith("http://") || customThemeItem.getPreviewPhotoPath().startsWith("https://")){
            previewImage.setImageURI(Uri.parse(customThemeItem.getPreviewPhotoPath()));
        }else{
            int drawableId = AppUtils.getDrawableId(this,customThemeItem.getPreviewPhotoPath());
            previewImage.setImageURI(Uri.parse("res:///" + drawableId));
        }
        adcomtainer = (RelativeLayout) findViewById(R.id.adcomtainer);
        download = (Button)findViewById(R.id.download);

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null download URL makes the button do nothing.
                if(customThemeItem.getDownloadUrl() != null){
                    AppUtils.openUrl(ThemeDetailActivity.this,customThemeItem.getDownloadUrl());
                }
            }
        });
    }

}
