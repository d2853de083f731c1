/*
 * Shows a full-screen popup anchored to a caller's view, containing four store links, a close
 * button and a shared native ad view. Once the popup is dismissed, it starts interstitial
 * initialization through AdLoadingHelper. A single instance owns the current PopupWindow, the ad
 * view and a volatile flag. showPopupWindowActivity replaces any visible popup, sets the flag, and
 * starts a timer that clears it. The background tap handler and hidePopupWindowView both check the
 * flag before dismissing, while the close button ignores it.
 */
package keyboard.theme.input.gif.emoji.com.dorrario.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.advertisements.adloadhelper.AdLoadingHelper;
import com.advertisements.adloadhelper.ads.AnimateLoadingView;
import com.advertisements.adloadhelper.ads.BaseContainerView;
import com.advertisements.adloadhelper.ads.IAdViewCallBackListener;
import com.advertisements.adloadhelper.ads.bean.AdBaseView;

import java.util.Timer;
import java.util.TimerTask;

import keyboard.theme.input.gif.emoji.com.mythemes.R;
import keyboard.theme.input.gif.emoji.com.mythemes.utils.AppUtils;
import dorrario.utils.AdConfigs;

/**
 * Singleton that shows one full-screen popup at a time, holding app links and an ad container.
 * Background taps and hidePopupWindowView cannot close the popup during the first
 * POP_AD_DELAY_TIME after it shows.
 */
public class GiftPopupWindow {

    /**
     * 2000 ms, the delay given to the Timer before it clears waitingAdLoadFlag.
     */
    public static final long POP_AD_DELAY_TIME = 2*1000;

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private final static GiftPopupWindow giftPopupWindow = new GiftPopupWindow();
    /**
     * Created on the first show with the application context and then reused. Each show detaches
     * it from its previous container before adding it to the new one.
     */
    private AnimateLoadingView sixteenAdView ;

    private GiftPopupWindow(){

    }

    public static GiftPopupWindow getInstance(){
        return giftPopupWindow;
    }

    /**
     * Does nothing while waitingAdLoadFlag is set. Any Throwable from dismiss is swallowed, so
     * callers never see it.
     */
    public void hidePopupWindowView(){
        try {
            if (!waitingAdLoadFlag) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }catch (Throwable tr){

        }
    }

    /**
     * Package-private reference to the most recent popup. The timer and the click handlers read it
     * when they run, not when they were created, so they act on whichever popup is current at that
     * moment.
     */
    PopupWindow popupWindow = null;
    /**
     * Volatile because it is cleared on the Timer thread and read on the UI thread. It starts
     * true, so hidePopupWindowView does nothing before the first show's timer has run.
     */
    private volatile boolean waitingAdLoadFlag = true;
    /**
     * A null context makes the call a no-op. The on-screen position of contentView is read at call
     * time to place the popup.
     */
    public void showPopupWindowActivity(View contentView, final Context context) {
        if (context!=null) {
            // Dismissing the previous popup here fires its dismiss listener, which starts another
            // interstitial initialization.
            if(popupWindow != null && popupWindow.isShowing()){
                popupWindow.dismiss();
            }

            View root = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.foto_gift_pop_view, null);

            // Closes the popup regardless of waitingAdLoadFlag, unlike the background tap and
            // hidePopupWindowView.
            ImageView close_imageview = (ImageView) root.findViewById(R.id.ad_close_index);
            close_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(popupWindow != null && popupWindow.isShowing()){
                        //返回
                        popupWindow.dismiss();
                    }
                }
            });

            // Each link row opens a fixed store page through AppUtils.openUrl, using the caller's
            // context.
            LinearLayout ll_setting_ad_lucky = (LinearLayout) root.findViewById(R.id.ll_setting_ad_lucky);
            ll_setting_ad_lucky.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openUrl(context, "https://play.google.com/store/apps/details?id=tusdkdemo.lasque.org.camera");
                }
            });		LinearLayout ll_setting_ad_pip_camera=(LinearLayout) root.findViewById(R.id.ll_setting_ad_pip_camera);
            ll_setting_ad_pip_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openUrl(context,"https://play.google.com/store/apps/details?id=com.pip.puzzle.beauty.camera.photo");
                }
            });		LinearLayout ll_setting_ad_applock=(LinearLayout) root.findViewById(R.id.ll_setting_ad_applock);
            ll_setting_ad_applock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openUrl(context,"https://play.google.com/store/apps/details?id=com.applock.protecteddata.security");
                }
            });
            LinearLayout ll_setting_ad_pip_lock=(LinearLayout) root.findViewById(R.id.ll_setting_ad_pip_lock);
            ll_setting_ad_pip_lock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openUrl(context,"https://play.google.com/store/apps/details?id=com.beauty.pip.instamag.photo.camera");
                }
            });


            //管理广告容器
            RelativeLayout adcontainer = (RelativeLayout) root.findViewById(R.id.adcontainer);
           // Moves the shared ad view into this popup's container before the popup is built.
           getNativeExpressAdSixteenItemHolder(adcontainer,context);
            // Reset before the new timer starts, so a flag cleared by an earlier show's timer
            // cannot let this popup close early.
            waitingAdLoadFlag = true;
            //创建PopupWindow对象，指定宽度和高度
            popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //设置可以点击
            popupWindow.setOutsideTouchable(true);

            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Each show starts a new Timer thread. The flag is cleared from that thread, only while
            // this show's popup is the current one, and the timer cancels itself after its single run.
            final PopupWindow shownPopup = popupWindow;
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if(popupWindow!=null){
                        // Example: show A happens at t=0 and show B at t=1 s. A's timer fires at
                        // t=2 s, sees that popupWindow is now B, and leaves the flag set. B's
                        // timer then clears it at t=3 s.
                        if(popupWindow == shownPopup){
                            waitingAdLoadFlag = false;
                        }
                        timer.cancel();
                    }
                }
            }, POP_AD_DELAY_TIME);
            // Taps on the full-screen root count as background taps. They dismiss the popup only
            // after the flag clears, and any exception from dismiss is dropped.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!waitingAdLoadFlag){
                        if(popupWindow!=null){
                            if(popupWindow.isShowing()){
                                try {
                                    popupWindow.dismiss();
                                }catch (Exception c){}
                            }
                        }
                    }
                }
            });
            // Example: if contentView's top-left corner is at (0, 300) px, the popup's origin is
            // placed at x 0 and at y 300 minus 10 dp converted to pixels.
            int[] location = new int[2];
            contentView.getLocationOnScreen(location);
            //显示PopupWindow
            popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, location[0], location[1]-AppUtils.dpToPx(10));
            // The listener captures this call's context. Every dismissal of this popup, including
            // the one triggered by the next show, starts interstitial initialization with that
            // context.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //初始化插页广告
                    AdLoadingHelper.getInstance().initInterstitialAd(context, AdConfigs.AD_INTERSTITIAL);
                }
            });
        }
    }


    /**
     * 将广告视图放入弹框的广告容器并居中
     */
    private void getNativeExpressAdSixteenItemHolder(RelativeLayout cardItemRel, Context context) {
       // Created only on the first call, with the application context, and kept by the singleton.
       // The callbacks are empty, so load results and errors have no effect on the popup.
       if(sixteenAdView==null){
           sixteenAdView = new AnimateLoadingView(context.getApplicationContext(), new BaseContainerView(context.getApplicationContext()), AdConfigs.AD_THEME_CUSTOM, new IAdViewCallBackListener() {

               @Override
               public void adviewLoad(AdBaseView adView) {
               }

               @Override
               public void adviewClick(AdBaseView adView) {
               }

               @Override
               public void adviewLoadError(AdBaseView adView) {

               }
           });
       }
       // Clears the container first and then detaches the ad view from any earlier parent. A View
       // can have only one parent, and addView throws if it still has one.
       cardItemRel.removeAllViews();
       if(sixteenAdView.getParent()!=null){
           ((ViewGroup)sixteenAdView.getParent()).removeView(sixteenAdView);
       }
       //添加，设置添加View
       cardItemRel.addView(sixteenAdView);
       //重设广告位布局属性
       RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sixteenAdView.getLayoutParams();
       // The cast assumes the view carries RelativeLayout params after addView. The rule is added
       // to the existing params, and setting them back re-requests layout with the view centered.
       lp.addRule(RelativeLayout.CENTER_IN_PARENT);
       sixteenAdView.setLayoutParams(lp);
    }
}
