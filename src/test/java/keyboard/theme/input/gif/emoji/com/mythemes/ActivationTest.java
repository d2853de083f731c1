/*
 * Covers how this theme reaches a keyboard. The active button on the main screen hands it to a
 * running keyboard, and a theme's detail screen first launches a stopped keyboard. When no
 * keyboard is installed, the main screen opens LoadingActivity instead. AppUtils.getPackage ranks
 * the installed keyboards. Keyboards are faked by installing packages into the shadow package
 * manager, and a handed-over theme is recognised by the single broadcast that ThemeReadyState
 * sends.
 */
package keyboard.theme.input.gif.emoji.com.mythemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import keyboard.theme.input.gif.emoji.com.dorrario.utils.SharedPreferenceHelper;
import keyboard.theme.input.gif.emoji.com.mythemes.bean.CustomThemeItem;
import keyboard.theme.input.gif.emoji.com.mythemes.utils.AppUtils;

/** Activating this theme, the keyboard-missing screen, the package setting. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    private static final String KAOMOJI = "com.emoji.kaomoji.input";
    private static final String MAIN_KEYBOARD = "com.emojis.emoticons.input.gifs.theme.keyboard";
    private final Application app = RuntimeEnvironment.getApplication();

    /** Installs a package with a launcher activity. */
    static void install(String packageName) {
        // Registers a launcher activity along with the package, so a lookup of its launch intent
        // finds one; the launch checked in the detail test depends on it.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(pm).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addActivityIfNotPresent(main);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }

    /**
     * Expects exactly one broadcast whose action and extras match ThemeReadyState.action: the
     * keyboard package plus ".theme.action", this app's package, type "3" and the app_name label.
     */
    private void assertThemeHandedTo(String keyboard) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        Intent theme = sent.get(0);
        assertEquals(keyboard + ".theme.action", theme.getAction());
        assertEquals(app.getPackageName(), theme.getStringExtra("themePackageName"));
        assertEquals("3", theme.getStringExtra("themeType"));
        assertEquals(app.getString(R.string.app_name), theme.getStringExtra("themeName"));
    }

    @Test
    public void activeHandsTheThemeToARunningKeyboard() {
        install(MAIN_KEYBOARD);
        // Listing the keyboard as a running process makes the active button hand over the theme
        // directly, with no launch, as the null next activity confirms.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = MAIN_KEYBOARD;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        NewMainActivity activity = Robolectric.setupActivity(NewMainActivity.class);

        activity.findViewById(R.id.active).performClick();

        assertThemeHandedTo(MAIN_KEYBOARD);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void detailButtonLaunchesAStoppedKeyboardThenHandsItTheTheme() {
        install(KAOMOJI);
        // Opens the detail screen with the first theme of the first group in the bundled
        // keyboard_theme_config.
        CustomThemeItem item = AppUtils.json2GroupThemeItemList(AppUtils.readFileData(app, "keyboard_theme_config"))
                .get(0).getCustomThemeItems().get(0);
        ActiveThemeDetailActivity activity = Robolectric.buildActivity(ActiveThemeDetailActivity.class,
                ThemeListTest.detailIntent(item)).setup().get();
        SimpleDraweeView preview = activity.findViewById(R.id.preview_image);
        assertTrue(preview.getController().toString().contains("uri=res:///" + R.drawable.theme_preview + ","));

        activity.findViewById(R.id.download).performClick();

        // With the keyboard installed but not running, the tap launches it first and holds back
        // the broadcast. Idling the main looper for 500 ms then lets the delayed hand-over run.
        assertEquals(KAOMOJI, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertThemeHandedTo(KAOMOJI);
    }

    @Test
    public void withoutAKeyboardLoadingScreenOpensAndOffersTheMainKeyboard() {
        NewMainActivity activity = Robolectric.setupActivity(NewMainActivity.class);
        // No keyboard package is installed here, so the tap opens LoadingActivity, finishes the
        // main screen and sends no broadcast.
        activity.findViewById(R.id.download).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, opened).setup().get();
        loading.findViewById(R.id.install_keyboard).performClick();
        Intent store = shadowOf(loading).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Before this test calls setPackageName, the store link names the main keyboard package.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.emojis.emoticons.input.gifs.theme.keyboard"),
                store.getData());

        // Once the saved name changes, the same button links to the new package, because
        // LoadingActivity reads the name on each tap.
        SharedPreferenceHelper.setPackageName(KAOMOJI);
        assertEquals(KAOMOJI, SharedPreferenceHelper.getPackageName());
        loading.findViewById(R.id.install_keyboard).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + KAOMOJI),
                shadowOf(loading).getNextStartedActivity().getData());
    }

    @Test
    public void getPackageTakesTheFirstInstalledKeyboardOfItsOrder() {
        // getPackage returns null when nothing is installed. The japanese keyboard wins over the
        // wallpapers one, and the main keyboard, installed last, then wins over both. The choice
        // therefore follows a fixed preference order, not install order.
        assertNull(AppUtils.getPackage(app));
        install("com.wallpapers.photos.gifs.strickers.emojis.emoicons.keyboard");
        install("com.emoji.emoticons.japanese.keyboard");
        assertEquals("com.emoji.emoticons.japanese.keyboard", AppUtils.getPackage(app));
        install("com.emojis.emoticons.input.gifs.theme.keyboard");
        assertEquals("com.emojis.emoticons.input.gifs.theme.keyboard", AppUtils.getPackage(app));
    }
}
