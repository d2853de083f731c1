/*
 * Shows a four-column grid of recommended apps loaded by AppUtils.getBeansFromJson, where each
 * cell shows a name and a Glide-loaded preview and passes the item's address to
 * AppUtils.downloadApp when tapped. A banner ad view is rebuilt in onResume and centered in the
 * ad_container layout. Leaving the screen, by the toolbar back arrow or the back key, first calls
 * the ad helper's interstitial setup and then asks for confirmation in a dialog. Only the positive
 * button finishes the activity, while the negative one repeats the interstitial setup. The adapter
 * reads the activity's recommendBeans list and screen width directly, so onCreate must set both
 * before the grid is laid out.
 */
package keyboard.theme.input.gif.emoji.com.mythemes;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.advertisements.adloadhelper.AdLoadingHelper;
import com.advertisements.adloadhelper.ads.AnimateLoadingView;
import com.advertisements.adloadhelper.ads.BaseContainerView;
import com.advertisements.adloadhelper.ads.IAdViewCallBackListener;
import com.advertisements.adloadhelper.ads.bean.AdBaseView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import keyboard.theme.input.gif.emoji.com.mythemes.bean.RecommendBean;
import keyboard.theme.input.gif.emoji.com.mythemes.utils.AppUtils;
import dorrario.utils.AdConfigs;

public class RecommendActivity extends AppCompatActivity {

    /**
     * Banner ad view for ad_container, replaced by a new instance on each onResume.
     */
    private AnimateLoadingView zeroAdView;
    /**
     * Screen width in pixels, read once in onCreate and used by MyViewHolder to size every grid
     * cell.
     */
    private int width;
    private int height;
    private Toolbar mToolbar;
    private RecyclerView recyclerview;
    /**
     * Items for the grid, null until onCreate fills it; getItemCount calls size() on it, so it
     * must be assigned before the adapter is queried.
     */
    private ArrayList<RecommendBean> recommendBeans = null;
    private MyAdapter myAdapter;
    private RelativeLayout ad_container;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Width is read before the adapter is created, because view holders size their logos from
        // it.
        width =   wm.getDefaultDisplay().getWidth();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        ad_container = (RelativeLayout) findViewById(R.id.ad_container);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.gallery_back);
        //设置返回键的点击事件
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                /**
                 * 初始化插屏广告
                 * @param activity
                 * @param mPlacementId facebook 广告id
                 */
                AdLoadingHelper.getInstance().initInterstitialAd(RecommendActivity.this, AdConfigs.AD_INTERSTITIAL);

                // The dialog leaves the screen only through its positive button; pressing negative
                // or dismissing the dialog keeps the activity open.
                new android.support.v7.app.AlertDialog.Builder(RecommendActivity.this)
                        .setIcon(R.drawable.prompt_icon)
                        .setTitle(getResources().getString(R.string.prompt_title))
                        .setMessage(getResources().getString(R.string.prompt_content))
                        .setNegativeButton(getResources().getString(R.string.prompt_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                /**
                                 * 初始化插屏广告
                                 * @param activity
                                 * @param mPlacementId facebook 广告id
                                 */
                                AdLoadingHelper.getInstance().initInterstitialAd(RecommendActivity.this, AdConfigs.AD_INTERSTITIAL);

                            }
                        })
                        .setPositiveButton(getResources().getString(R.string.prompt_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RecommendActivity.this.finish();
                            }
                        })
                        .show();
            }
        });

        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        // The list is loaded before the adapter is attached, so the first getItemCount call
        // already sees it.
        recommendBeans = AppUtils.getBeansFromJson();

        myAdapter  = new MyAdapter();
        recyclerview.setAdapter(myAdapter);
        // Four columns, matching the divisor used for the cell size in MyViewHolder.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);
        recyclerview.setLayoutManager(gridLayoutManager);

        /**
         * 初始化插屏广告
         * @param activity
         * @param mPlacementId facebook 广告id
         */
        AdLoadingHelper.getInstance().initInterstitialAd(this, AdConfigs.AD_INTERSTITIAL);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from another screen swaps the banner for a freshly
        // created one.
        getAdZeroItemHolder(ad_container,"YOUR_LIST_BANNER_PLACEMENT_ID");
    }

    /**
     * Builds an ad view for adId with the application context and a new BaseContainerView, then
     * makes it the only child of viewGroup, centered. The three callbacks are empty, so a load, a
     * click or a load error has no effect on this screen.
     */
    private void getAdZeroItemHolder(RelativeLayout viewGroup, String adId) {
        zeroAdView = null;
        if (zeroAdView == null) {
            zeroAdView = new AnimateLoadingView(MyApplication.getInstance().getApplicationContext(), new BaseContainerView(MyApplication.getInstance().getApplicationContext()), adId, new IAdViewCallBackListener() {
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
        } else {

            zeroAdView.updateNativeAd();
        }

        // Clearing the container drops the previous banner; the view is also detached from any
        // other parent, since addView throws if the child already has one.
        viewGroup.removeAllViews();
        if (zeroAdView.getParent() != null) {
            ((ViewGroup) zeroAdView.getParent()).removeView(zeroAdView);
        }

        viewGroup.addView(zeroAdView);
        // The params are read after addView, once the view sits in a RelativeLayout, and written
        // back so the CENTER_IN_PARENT rule takes effect.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) zeroAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        zeroAdView.setLayoutParams(lp);
    }


    /**
     * Replaces the default back behavior: super is not called, so the back key alone never
     * finishes the activity; only the dialog's positive button does.
     */
    @Override
    public void onBackPressed() {
        /**
         * 初始化插屏广告
         * @param activity
         * @param mPlacementId facebook 广告id
         */
        AdLoadingHelper.getInstance().initInterstitialAd(this, AdConfigs.AD_INTERSTITIAL);
        new android.support.v7.app.AlertDialog.Builder(this)
                .setIcon(R.drawable.prompt_icon)
                .setTitle(getResources().getString(R.string.prompt_title))
                .setMessage(getResources().getString(R.string.prompt_content))
                .setNegativeButton(getResources().getString(R.string.prompt_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        /**
                         * 初始化插屏广告
                         * @param activity
                         * @param mPlacementId facebook 广告id
                         */
                        AdLoadingHelper.getInstance().initInterstitialAd(RecommendActivity.this, AdConfigs.AD_INTERSTITIAL);

                    }
                })
                .setPositiveButton(getResources().getString(R.string.prompt_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();

    }

    /**
     * Binds recommendBeans to grid cells; it reads the outer activity's list and width, so it only
     * works as an inner class of a live RecommendActivity.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder>{

        private AnimateLoadingView oneAdView;

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null root ignores the layout params on item_layout's root view,
            // leaving the RecyclerView to supply defaults.
            View view = LayoutInflater.from(RecommendActivity.this).inflate(R.layout.item_layout,null);
            MyViewHolder myViewHolder = new MyViewHolder(view,viewType);

            return myViewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            // The default returns 0 for every position, so all holders are created with viewType
            // 0.
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // position stays within 0 to size-1, as reported by getItemCount.
            final RecommendBean recommendBean = recommendBeans.get(position);
            if(recommendBean != null){
                // An empty name or preview URL leaves the recycled view's current text or image
                // unchanged.
                if(!TextUtils.isEmpty(recommendBean.getName())){
                    holder.name.setText(recommendBean.getName());
                }
                if(!TextUtils.isEmpty(recommendBean.getPreview())){
                    Glide.with(RecommendActivity.this).load(recommendBean.getPreview()).into(holder.logo);
                }
            }
            // A new listener is set on each bind, so a tap always acts on the item most recently
            // bound to this holder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items without an address do nothing when tapped.
                    if(!TextUtils.isEmpty(recommendBean.getAddress())) {
                        AppUtils.downloadApp(MyApplication.getInstance(), recommendBean.getAddress());
                    }
                }
            });
        }

        /**
         * Same placement steps as getAdZeroItemHolder, but the view is kept in the adapter's
         * oneAdView and placed in a container the caller passes.
         */
        private void getAdOneItemHolder(RelativeLayout viewGroup, String adId) {
            oneAdView = null;
            if (oneAdView == null) {
                oneAdView = new AnimateLoadingView(MyApplication.getInstance().getApplicationContext(), new BaseContainerView(MyApplication.getInstance().getApplicationContext()), adId, new IAdViewCallBackListener() {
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
            } else {

                oneAdView.updateNativeAd();
            }

            viewGroup.removeAllViews();
            if (oneAdView.getParent() != null) {
                ((ViewGroup) oneAdView.getParent()).removeView(oneAdView);
            }

            viewGroup.addView(oneAdView);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) oneAdView.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            oneAdView.setLayoutParams(lp);
        }


        @Override
        public int getItemCount() {
            // Grid size equals the list size, so an empty list shows no cells.
            return recommendBeans.size();
        }

        class  MyViewHolder extends RecyclerView.ViewHolder{
            TextView name;
            ImageView logo;
            int viewType;
            RelativeLayout ad_container;
            public MyViewHolder(View itemView,int viewType) {
                super(itemView);
                this.viewType = viewType;

                // Each logo is a square whose side is the screen width minus AppUtils.dpToPx(24),
                // split over the four columns; for a width of 1080 px and dpToPx returning 72, the
                // side is (1080-72)/4 = 252 px.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((width-AppUtils.dpToPx(24))/4, (width-AppUtils.dpToPx(24))/4);
                logo = (ImageView) itemView.findViewById(R.id.logo);
                logo.setLayoutParams(layoutParams);
                name = (TextView) itemView.findViewById(R.id.name);
            }
        }
    }
}
