/*
 * Main screen of the app. It shows theme groups in a two-column grid built from a locally stored
 * config file, offers buttons that apply the theme to the keyboard app, opens a recommendation
 * screen, and asks for confirmation before exit. onCreate binds the views, builds the list,
 * requests an interstitial, and finally starts an asynchronous config download whose response is
 * written to the RECOMMEND file for later use. The toolbar navigation icon and the system Back key
 * show the same exit dialog.
 */
package keyboard.theme.input.gif.emoji.com.mythemes;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.advertisements.adloadhelper.AdLoadingHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.Charset;
import java.util.ArrayList;

import keyboard.theme.input.gif.emoji.com.mythemes.adapters.SectionRecyclerViewAdapter;
import keyboard.theme.input.gif.emoji.com.mythemes.bean.GroupThemeItem;
import keyboard.theme.input.gif.emoji.com.mythemes.network.FotoRestClient;
import keyboard.theme.input.gif.emoji.com.mythemes.stats.ThemeReadyState;
import keyboard.theme.input.gif.emoji.com.mythemes.utils.AppUtils;
import keyboard.theme.input.gif.emoji.com.dorrario.utils.Constants;
import dorrario.utils.AdConfigs;

public class NewMainActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerview;
    private ArrayList<GroupThemeItem> groupThemeItems;
    private SectionRecyclerViewAdapter sectionRecyclerViewAdapter;
    private Toolbar mToolbar;
    private Button download;
    private LinearLayout active;
    private RelativeLayout foto_gift_ad;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newmain);

        foto_gift_ad = (RelativeLayout) findViewById(R.id.foto_gift_ad);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);

        // Must come after recyclerview is found, since initRecyclerview sets its layout manager
        // and adapter.
        initRecyclerview();

        active = (LinearLayout) findViewById(R.id.active);
        download = (Button) findViewById(R.id.download);
        active.setOnClickListener(this);
        download.setOnClickListener(this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.gallery_back);

        // 封面页弹出对话框
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An interstitial is requested when the dialog opens and again on Cancel; only the
                // OK button finishes the activity.
                AdLoadingHelper.getInstance().initInterstitialAd(NewMainActivity.this, AdConfigs.AD_INTERSTITIAL);
                new AlertDialog.Builder(NewMainActivity.this)
                        .setIcon(R.drawable.prompt_icon)
                        .setTitle(NewMainActivity.this.getResources().getString(R.string.prompt_title))
                        .setMessage(NewMainActivity.this.getResources().getString(R.string.prompt_content))
                        .setNegativeButton(NewMainActivity.this.getResources().getString(R.string.prompt_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                AdLoadingHelper.getInstance().initInterstitialAd(NewMainActivity.this, AdConfigs.AD_INTERSTITIAL);
                            }
                        })
                        .setPositiveButton(NewMainActivity.this.getResources().getString(R.string.prompt_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                NewMainActivity.this.finish();
                            }
                        }).show();
            }
        });

        foto_gift_ad = (RelativeLayout) findViewById(R.id.foto_gift_ad);
        foto_gift_ad.setOnClickListener(this);

        //初始化插页广告
        AdLoadingHelper.getInstance().initInterstitialAd(this, AdConfigs.AD_INTERSTITIAL);

        //更新配置
        updateConfig();
    }

    private void updateConfig() {
        // Sends no request parameters. On success the body is decoded with the platform default
        // charset and saved to the RECOMMEND file. Failures are ignored, so whatever that file
        // held before is kept.
        FotoRestClient.get(Constants.CONFIG_URL, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                final String text = new String(responseBody, Charset.defaultCharset());
                //将网络请求的数据写入文件
                AppUtils.writeFileData(Constants.RECOMMEND, text);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

    private void initRecyclerview() {
        // Theme groups come from the KEYBOARD_THEME_CONFIG_NAME file, not from the download in
        // updateConfig. The same GridLayoutManager is also handed to the adapter after the adapter
        // is attached.
        String data = AppUtils.readFileData(this, AppUtils.KEYBOARD_THEME_CONFIG_NAME);
        //解析键盘皮肤数据
        groupThemeItems = AppUtils.json2GroupThemeItemList(data);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(gridLayoutManager);

        sectionRecyclerViewAdapter = new SectionRecyclerViewAdapter(this, groupThemeItems);

        recyclerview.setAdapter(sectionRecyclerViewAdapter);

        sectionRecyclerViewAdapter.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.foto_gift_ad:
                // RecommendActivity opens only while a network is available; otherwise a long
                // toast is shown. Any exception from starting the activity is swallowed.
                if (AppUtils.isNetWorkAvailable(this)) {
                    try {
                        Intent i = new Intent(this, RecommendActivity.class);
                        startActivity(i);
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(this, R.string.notification_network_set, Toast.LENGTH_LONG).show();
                }
                break;
            // The download button and the active layout fall through to the same action.
            case R.id.download:
            case R.id.active:
                active();
                break;
        }
    }

    /**
     * 激活主题
     */
    private void active() {
        //判断是否安装键盘
        boolean keyboardInstalled = AppUtils.installed(this);
        if (keyboardInstalled) {
            final String packageName = AppUtils.getPackage(this);
            // Same flow as the preview screen: apply at once if the keyboard app is running,
            // otherwise launch it and apply after 500 ms.
            if (AppUtils.isRunning(this, packageName)) {
                ThemeReadyState themeReadyState = new ThemeReadyState(packageName);
                themeReadyState.action(this);
            } else {
                AppUtils.startActivityFromPackage(packageName, this);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ThemeReadyState themeReadyState = new ThemeReadyState(packageName);
                        themeReadyState.action(NewMainActivity.this);
                    }
                }, 500);
            }
        } else {//键盘没有安装
            // Finishing keeps Back from LoadingActivity from returning to this screen.
            Intent intent = new Intent(this, LoadingActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back alone never closes the screen; only the
        // dialog's OK button does.
        AdLoadingHelper.getInstance().initInterstitialAd(this, AdConfigs.AD_INTERSTITIAL);
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.prompt_icon)
                .setTitle(getResources().getString(R.string.prompt_title))
                .setMessage(this.getResources().getString(R.string.prompt_content))
                .setNegativeButton(getResources().getString(R.string.prompt_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AdLoadingHelper.getInstance().initInterstitialAd(NewMainActivity.this, AdConfigs.AD_INTERSTITIAL);
                    }
                })
                .setPositiveButton(getResources().getString(R.string.prompt_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NewMainActivity.this.finish();
                    }
                }).show();
    }
}
