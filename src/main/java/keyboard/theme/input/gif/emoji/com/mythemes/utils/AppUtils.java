/*
 * Static helpers for a keyboard-theme app. They cover density conversion, display and network
 * queries, and opening other installed apps or store pages. They also parse a theme-list JSON into
 * groups and read or write JSON data files in app-private storage, falling back to bundled assets.
 * Many helpers reach the app through MyApplication.getInstance(), so that instance must exist
 * before they run. Both readFileData overloads prefer a file in getRootPath() and fall back to the
 * asset of the same name, while writeFileData writes to that same private directory, so a write
 * overrides the asset for later reads. downloadHandle and goActive share the static lastClick
 * through clickDoubleEventHandler, so a tap on either one can suppress the other for 500 ms.
 */
package keyboard.theme.input.gif.emoji.com.mythemes.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Display;
import android.view.WindowManager;

import cz.msebera.android.httpclient.util.EncodingUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import keyboard.theme.input.gif.emoji.com.dorrario.utils.Constants;
import keyboard.theme.input.gif.emoji.com.mythemes.ActiveThemeDetailActivity;
import keyboard.theme.input.gif.emoji.com.mythemes.BuildConfig;
import keyboard.theme.input.gif.emoji.com.mythemes.MyApplication;
import keyboard.theme.input.gif.emoji.com.mythemes.ThemeDetailActivity;
import keyboard.theme.input.gif.emoji.com.mythemes.bean.CustomThemeItem;
import keyboard.theme.input.gif.emoji.com.mythemes.bean.GroupThemeItem;
import keyboard.theme.input.gif.emoji.com.mythemes.bean.RecommendBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    /**
     * Epoch milliseconds of the last accepted tap, written only by clickDoubleEventHandler; it
     * starts at 0, so the first call always passes.
     */
    public static long lastClick;
    /**
     * Extra key under which downloadHandle and goActive store a Bundle; that Bundle holds the
     * CustomThemeItem under THEME_DOWNLOAD_URL, so receivers must unwrap two levels.
     */
    public static final String BUNDLE_DATA_NAME = "bundle_data_name";
    public static final String THEME_DOWNLOAD_URL = "theme_download_url";
    public static final String KEYBOARD_THEME_CONFIG_NAME = "keyboard_theme_config";
    public static final double IMAGE_RATE = 71.02803738317758;
    public static final String ADAPPLOCK="https://play.google.com/store/apps/details?id=com.applock.protecteddata.security";
    public static final String CAMERA="https://play.google.com/store/apps/details?id=com.pip.puzzle.beauty.camera.photo";
    public static final String STRICKERCAMERA="https://play.google.com/store/apps/details?id=com.beauty.pip.instamag.photo.camera";
    public static final String AD_APP_LOCK="https://play.google.com/store/apps/details?id=tusdkdemo.lasque.org.camera";

    /**
     * Adds 0.5 before the int cast, so non-negative results round to the nearest pixel, e.g. 10 dp
     * at density 2.75 gives 27.5 + 0.5 = 28.0, then 28.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context. getResources(). getDisplayMetrics(). density;
        return ( int) (dpValue * scale + 0.5f );
    }

    /**
     * Returns 0 when the name is unknown or the lookup throws. The search runs in the fixed
     * package BuildConfig.APPLICATION_ID, not in ctx's own package.
     */
    public static int getDrawableId(Context ctx, String drawable) {
        int resID = 0;
        try {
            // getIdentifier resolves a resource name such as "ic_theme" (no extension, no
            // "R.drawable." prefix) to its generated id.
            resID = ctx.getResources().getIdentifier(drawable , "drawable", BuildConfig.APPLICATION_ID);
        } catch (Exception e){}
        return resID;
    }

    /**
     * True only for a network that is fully connected; no active network, or one still connecting,
     * gives false.
     */
    public static boolean isNetWorkAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }

    /**
     * Same rounding as dp2px but takes the scale from the application instance, so no Context is
     * needed, e.g. 16 dp at scale 1.5 gives 24 + 0.5 = 24.5, then 24.
     */
    public static int dpToPx(int dp) {
        // Get the screen's density scale
        final float scale = MyApplication.getInstance().getScaleDensity();
        // Convert the dps to pixels, based on density scale
        return (int) (dp * scale + 0.5f);
    }

    @SuppressWarnings("deprecation")
    public static DisplayMetrics getDeviceDisplayMetrics(){
        Context ctx = MyApplication.getInstance();
        WindowManager wm = (WindowManager) ctx.getSystemService(
                Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // Returns null when there is no default display; callers must check before reading the
        // metrics.
        if(d == null){
            return null;
        }else{
            d.getMetrics(metrics);
            return metrics;
        }
    }

    /**
     * Starts the launcher activity of another installed app; every failure is printed rather than
     * thrown, so callers get no signal that nothing started.
     */
    public static void startActivityFromPackage(String packageName, Context ctx) {

        try {
            PackageManager manager = ctx.getPackageManager();
            // Throws NameNotFoundException for a package that is not installed, so no launch is
            // tried.
            manager.getPackageInfo(packageName, 0);
            // A package without a launcher entry yields null here; the next call then throws, and
            // the generic catch swallows it.
            Intent mainIntent = manager.getLaunchIntentForPackage(packageName);
            // NEW_TASK is needed because ctx may be a non-Activity context such as the
            // application.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(mainIntent);
        } catch (PackageManager.NameNotFoundException nnfe) {
            nnfe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openUrl(Context context, String url) {
        // Only web URLs or "market..." links are opened; anything else is dropped silently.
        if(Patterns.WEB_URL.matcher(url).matches() || url.startsWith("market")) {
            Uri content_url = Uri.parse(url);
            try {
                Intent viewIntent1 = new Intent("android.intent.action.VIEW", content_url);
                viewIntent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // First targets the store app by its package; if no activity there can take the
                // URI, the catch retries without a package so any handler can open it.
                viewIntent1.setPackage("com.android.vending");
                context.startActivity(viewIntent1);
            } catch (Exception e) {
                Intent viewIntent = new Intent("android.intent.action.VIEW", content_url);
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(viewIntent);
            }
        }
    }

    public static void downloadApp(Context context, String packageName) {
        // A null or empty package name falls back to the default main keyboard package, so a store
        // link is always built; openUrl still filters it.
        String url = Constants.URL_DOWNLOAD_FIRST_PART + (TextUtils.isEmpty(packageName) ? Constants.DEFAULT_MAIN_KEYBOARD_PACKAGE_NAME : packageName);
        openUrl(context, url);
    }


    /**
     * True if any listed package is installed.
     */
    public static boolean installed(Context context) {
        // The || chain stops at the first installed package. It checks the same names in the same
        // order as getPackage, so this is true exactly when getPackage returns non-null.
        if (isApkInstalled(context, "com.emojis.emoticons.input.gifs.theme.keyboard") ||
                isApkInstalled(context, "com.emoji.kaomoji.input") ||
                isApkInstalled(context, "com.wallpapers.photos.emoji.input.gif.theme.keybaord") ||
                isApkInstalled(context, "com.emoicon.emoji.keybaord") ||
                isApkInstalled(context, "com.emoicon.emoji.wallpaper.photo.gifkeyboard") ||
                isApkInstalled(context, "com.emoji.emoticons.japanese.keyboard") ||
                isApkInstalled(context, "com.emoji.input.stricker.keyboard") ||
                isApkInstalled(context, "com.emoji.input.stricker.wallpaperkeyboard") ||
                isApkInstalled(context, "com.emoji.input.stricker.pictuerkeyboard")             ||
                isApkInstalled(context, "com.emoji.input.stricker.photokeyboard") ||
                isApkInstalled(context, "com.emoji.input.stricker.emojikeyboard") ||
                isApkInstalled(context, "com.emoji.input.stricker.emojikeyboard") ||
                isApkInstalled(context, "com.emoji.input.stricker.emoticonskeyboard") ||
                isApkInstalled(context, "com.wallpapers.photos.gifs.strickers.emojis.emoicons.keyboard")
                ) {
            return true;
        }
        return false;
    }

    /**
     * Returns the first installed package in this fixed priority order, or null when none is
     * installed; the order decides the winner when several are present.
     */
    public static String getPackage(Context context) {
        if (isApkInstalled(context, "com.emojis.emoticons.input.gifs.theme.keyboard")) {
            return "com.emojis.emoticons.input.gifs.theme.keyboard";
        } else if (isApkInstalled(context, "com.emoji.kaomoji.input")) {
            return "com.emoji.kaomoji.input";
        } else if (isApkInstalled(context, "com.wallpapers.photos.emoji.input.gif.theme.keybaord")) {
            return "com.wallpapers.photos.emoji.input.gif.theme.keybaord";
        }else if (isApkInstalled(context, "com.emoicon.emoji.keybaord")) {
            return "com.emoicon.emoji.keybaord";
        }else if  (isApkInstalled(context, "com.emoicon.emoji.wallpaper.photo.gifkeyboard")) {
            return "com.emoicon.emoji.wallpaper.photo.gifkeyboard";
        }else if (isApkInstalled(context, "com.emoji.emoticons.japanese.keyboard")) {
            return "com.emoji.emoticons.japanese.keyboard";
        }else if (isApkInstalled(context, "com.emoji.input.stricker.keyboard")) {
            return "com.emoji.input.stricker.keyboard";
        }else if (isApkInstalled(context, "com.emoji.input.stricker.wallpaperkeyboard")) {
            return "com.emoji.input.stricker.wallpaperkeyboard";
        }else if (isApkInstalled(context, "com.emoji.input.stricker.pictuerkeyboard")) {
            return "com.emoji.input.stricker.pictuerkeyboard";
        }else if (isApkInstalled(context, "com.emoji.input.stricker.photokeyboard")) {
            return "com.emoji.input.stricker.photokeyboard";
        }else if (isApkInstalled(context, "com.emoji.input.stricker.emojikeyboard")) {
          return "com.emoji.input.stricker.emojikeyboard";
        }else if (isApkInstalled(context, "com.emoji.input.stricker.emojikeyboard")) {
        return "com.emoji.input.stricker.emojikeyboard";
        }else if (isApkInstalled(context, "com.emoji.input.stricker.emoticonskeyboard")) {
            return "com.emoji.input.stricker.emoticonskeyboard";
        }else if (isApkInstalled(context, "com.wallpapers.photos.gifs.strickers.emojis.emoicons.keyboard")) {
            return "com.wallpapers.photos.gifs.strickers.emojis.emoicons.keyboard";
        }


        return null;
    }

    public static boolean isApkInstalled(Context context, String packageName) {
        // Null or empty names return false without asking the PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        } else {
            PackageManager packageManager = context.getPackageManager();
            try {
                // Only the presence of the package matters here; NameNotFoundException is the
                // not-installed signal and the fetched info is discarded.
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }

    /**
     * Expects a top-level object with a "data" array and turns each entry into a GroupThemeItem.
     * Entries whose labelType is "theme" get child items from "subThemes", and "ad" entries are
     * kept with only their name. Entries with any other or missing labelType are dropped. Any
     * exception ends parsing but keeps the groups already added, so the result is never null and
     * may be partial.
     */
    public static ArrayList<GroupThemeItem> json2GroupThemeItemList(String strJson) {
        ArrayList<GroupThemeItem> groups = new ArrayList<GroupThemeItem>();
        if(strJson != null) {
            JSONObject obj = null;
            try {
                obj = new JSONObject(strJson);
                if (obj.has("data")) {
                    JSONArray ary = obj.getJSONArray("data");
                    for (int index = 0; index < ary.length(); index++) {
                        GroupThemeItem themeItem = new GroupThemeItem();
                        JSONObject groupObj = ary.getJSONObject(index);
                        if (groupObj.has("labelName")) {
                            themeItem.setGroupName(groupObj.getString("labelName"));
                        }
                        if (groupObj.has("labelType")) {
                            String labelType = groupObj.getString("labelType");
                            // A group is added only after its children are parsed, so a failure
                            // inside subThemes loses this group as well as all later ones.
                            if("theme".equals(labelType)) {
                                if (groupObj.has("subThemes")) {
                                    ArrayList<CustomThemeItem> customThemeItems = new ArrayList<CustomThemeItem>();
                                    JSONArray themeChilds = groupObj.getJSONArray("subThemes");
                                    for (int childIndex = 0; childIndex < themeChilds.length(); childIndex++) {
                                        JSONObject themeObject = themeChilds.getJSONObject(childIndex);
                                        // getString coerces a numeric 3 to "3", so string and
                                        // number types match alike; children without themeType,
                                        // and types other than 0, 3 or 4, are skipped.
                                        if (themeObject.has("themeType")) {
                                            String themeType = themeObject.getString("themeType");
                                            if (String.valueOf(0).equals(themeType)) {
                                                continue;
                                            } else if (String.valueOf(3).equals(themeType)) {
                                                CustomThemeItem customThemeItem = new CustomThemeItem();
                                                customThemeItem.setType(3);
                                                if (themeObject.has("themeId")) {
                                                    String themeId = themeObject.getString("themeId");
                                                    // A non-numeric themeId makes Integer.valueOf throw
                                                    // NumberFormatException, which the outer
                                                    // catch(Exception) takes, ending the whole parse.
                                                    customThemeItem.setThemeId(Integer.valueOf(themeId));
                                                }
                                                if (themeObject.has("themeName")) {
                                                    customThemeItem.setThemeName(themeObject.getString("themeName"));
                                                }
                                                if (themeObject.has("themePreview")) {
                                                    customThemeItem.setPreviewPhotoPath(themeObject.getString("themePreview"));
                                                    // Type-3 items reuse one preview image for both the
                                                    // detail and the menu preview.
                                                    customThemeItem.setMenuPreviewPhotoPath(themeObject.getString("themePreview"));
                                                }
                                                if (themeObject.has("themePackageName")) {
                                                    customThemeItem.setThemePackageName(themeObject.getString("themePackageName"));
                                                }
                                                if (themeObject.has("themeApkAdress")) {
                                                    customThemeItem.setDownloadUrl(themeObject.getString("themeApkAdress"));
                                                }
                                                // Only the exact string "1" marks the item as
                                                // recommended; other values leave the item's default
                                                // unchanged.
                                                if (themeObject.has("themeAttr") && "1".equals(themeObject.getString("themeAttr"))) {
                                                    customThemeItem.setThemeRecommend("1");
                                                }
                                                customThemeItems.add(customThemeItem);
                                            } else if (String.valueOf(4).equals(themeType)) {
                                                CustomThemeItem customThemeItem = new CustomThemeItem();
                                                customThemeItem.setType(4);
                                                if (themeObject.has("themeName")) {
                                                    customThemeItem.setThemeName(themeObject.getString("themeName"));
                                                }
                                                if (themeObject.has("themePreview")) {
                                                    customThemeItem.setPreviewPhotoPath(themeObject.getString("themePreview"));
                                                }
                                                if (themeObject.has("themeDownloadUrl")) {
                                                    customThemeItem.setDownloadUrl(themeObject.getString("themeDownloadUrl"));
                                                }
                                                customThemeItems.add(customThemeItem);
                                            }
                                        }
                                    }
                                    // A theme group without "subThemes" is still added, but its
                                    // child list is never set.
                                    themeItem.setCustomThemeItems(customThemeItems);
                                }
                                groups.add(themeItem);
                            }else if("ad".equals(labelType)){
                                groups.add(themeItem);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }catch(Exception exp){
                exp.printStackTrace();
            }
        }
        return groups;
    }

    /**
     * Joins lines with no separator, so line breaks are lost, which is harmless for JSON. Returns
     * null on any failure, unlike getFromAssets, which returns "".
     */
    public static String getFileFromAssets(Context context, String fileName) {
        String result = null;
        StringBuilder builder = new StringBuilder("");
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null)
                builder.append(line);
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }catch(Exception exp){
            exp.printStackTrace();
        }
        return result;
    }

    /**
     * Appends ".json", e.g. "keyboardRecommend" becomes "keyboardRecommend.json". getRootPath()
     * and openFileInput both resolve to the app files directory, so the existence check and the
     * open agree. The asset path can return null, and read errors leave "".
     */
    public static String readFileData(Context context, String fileName) {
        String res = "";
        FileInputStream fin = null;
        try {
            File rootFile = new File(getRootPath() , fileName + ".json");
            if(!rootFile.exists()) {
                res = getFileFromAssets(context, fileName + ".json");
            } else {
                fin = MyApplication.getInstance().openFileInput(fileName + ".json");
                // Sizes the buffer from available() and decodes it with a single read call as
                // UTF-8.
                int length = fin.available();
                byte[] buffer = new byte[length];
                fin.read(buffer);
                res = EncodingUtils.getString(buffer, "UTF-8");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Close the input stream, all file contents are read
            try {
                if(fin != null) {
                    fin.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * MODE_PRIVATE replaces any existing file with the same name plus ".json". Failures are only
     * printed, so callers cannot tell whether the write took place.
     */
    public static void writeFileData(String fileName, String data) {
        FileOutputStream fos = null;
        try {
            fos =  MyApplication.getInstance().openFileOutput(fileName + ".json", Context.MODE_PRIVATE);
            // Android's default charset is UTF-8, which matches the decoding in readFileData.
            byte[] bytes = data.getBytes(Charset.defaultCharset());
            fos.write(bytes);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if(fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Matches process names exactly, so a secondary process named like "pkg:remote" does not
     * count. Any exception, including a null process list, gives false.
     */
    public static boolean isRunning(Context context, String packageName) {
        ActivityManager activityManager = null;
        try {
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> l = activityManager.getRunningAppProcesses();
            Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
            while (i.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = i.next();
                if(null != info.processName){
                    if(info.processName.equals(packageName)){
                        return true;
                    }
                }
            }
        }catch(Exception exp){

        }
        return false;
    }


    /**
     * Like getFileFromAssets, but it returns "" on failure and reads through the application
     * instance instead of a caller Context.
     */
    public static String getFromAssets(String fileName){
        // String concatenation in the loop builds the result, again without line separators.
        String result = "";
        try (InputStreamReader inputReader = new InputStreamReader( MyApplication.getInstance().getResources().getAssets().open(fileName) );
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while((line = bufReader.readLine()) != null)
                result += line;
        } catch (Exception e) { e.printStackTrace(); }
        return result;
    }
    /**
     * Unlike getDrawableId, this searches the context's own package; it returns null when no
     * string resource has that name.
     */
    public static String getStringByName(Context context, String name){
        int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if(resId != 0){
            return context.getResources().getString(resId);
        }
        return null;
    }

    public static void downloadHandle(Context context, CustomThemeItem item) {
        // A tap within 500 ms of the last accepted tap, from either entry point, is ignored.
        if (clickDoubleEventHandler()) {
            return ;
        }
        Bundle data = new Bundle();
        // The whole CustomThemeItem is passed as a Parcelable, not just a URL, despite the key
        // name.
        data.putParcelable(AppUtils.THEME_DOWNLOAD_URL, item);
        Intent intent = new Intent(context, ThemeDetailActivity.class);
        intent.putExtra(AppUtils.BUNDLE_DATA_NAME, data);
        // No NEW_TASK flag is added, so context should be an Activity.
        context.startActivity(intent);
    }

    /**
     * Same packaging as downloadHandle but opens ActiveThemeDetailActivity; both share the same
     * double-tap guard.
     */
    public static void goActive(Context context, CustomThemeItem item) {
        if (clickDoubleEventHandler()) {
            return ;
        }
        Bundle data = new Bundle();
        data.putParcelable(AppUtils.THEME_DOWNLOAD_URL, item);
        Intent intent = new Intent(context, ActiveThemeDetailActivity.class);
        intent.putExtra(AppUtils.BUNDLE_DATA_NAME, data);
        context.startActivity(intent);
    }

    /**
     * the method for  disabling the double click on the specified button Component
     */
    public static boolean clickDoubleEventHandler() {
        long diff;
        boolean flag = false;
        long currentClick = System.currentTimeMillis();
        diff = currentClick - lastClick;
        // the interval between the two clicks
        if (0 < diff && diff < 500) {
            flag = true;
        } else {
            lastClick = currentClick;
        }
        return flag;
    }

    /**
     * Returns the default display's width in pixels through the deprecated Display.getWidth.
     */
    public static int getDisplayWidth(Context context){
        WindowManager windowManager =(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        return  windowManager.getDefaultDisplay().getWidth();
    }

    public static String getRootPath(){
        // Concatenating with "" turns the files-directory File into its absolute path string.
        String path = "" + MyApplication.getInstance().getFilesDir();
        return path;
    }



    /**
     * Same as the Context overload but falls back to getFromAssets, which returns "" on failure,
     * so this never returns null.
     */
    public static String readFileData(String fileName) {
        String res = "";
        FileInputStream fin = null;
        try {
            File rootFile = new File(getRootPath() , fileName + ".json");
            if(!rootFile.exists()) {
                res = getFromAssets(fileName + ".json");
            } else {
                fin = MyApplication.getInstance().openFileInput(fileName + ".json");
                int length = fin.available();
                byte[] buffer = new byte[length];
                fin.read(buffer);
                res = EncodingUtils.getString(buffer, "UTF-8");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Close the input stream, all file contents are read
            if(fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }
    /**
     * Reads "keyboardRecommend" from private storage or assets, expecting a top-level JSON array,
     * and returns beans only for packages that are not yet installed. Empty or unreadable data
     * gives an empty list.
     */
    public static ArrayList<RecommendBean> getBeansFromJson(){

        String data = readFileData( "keyboardRecommend");
        ArrayList<RecommendBean> themes = new ArrayList<RecommendBean>();
         if(!TextUtils.isEmpty(data)) {
             try {
                 JSONArray array = new JSONArray(data);
                 if(array != null && array.length() > 0){
                     for(int i = 0 ;i < array.length();i++){
                         JSONObject object = array.getJSONObject(i);
                         // getString throws if "theme_address" is missing; the JSONException ends
                         // the loop, keeping beans already built.
                         String address = object.getString("theme_address");
                         // Skips entries with an empty address or whose address is an installed
                         // package, so only uninstalled recommendations are kept.
                         if(!TextUtils.isEmpty(address) && !AppUtils.isApkInstalled(MyApplication.getInstance() , address)) {
                             RecommendBean icon = new RecommendBean();
                             if(object.has("theme_name")) {
                                 icon.setName(object.getString("theme_name"));
                             }
                             if(object.has("theme_preview")) {
                                 icon.setPreview(object.getString("theme_preview"));
                             }
                             icon.setAddress(address);
                             themes.add(icon);
                         }
                     }
                 }
             } catch (JSONException e) {
                 e.printStackTrace();
             }
         }
        return themes;
    }
}
