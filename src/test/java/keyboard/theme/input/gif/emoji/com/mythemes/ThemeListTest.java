/*
 * Drives NewMainActivity's theme list under Robolectric and follows taps to the two detail
 * screens. rows() turns the laid-out rows into one string, so a single assertion covers both
 * content and order. detailIntent() builds the same nested extras that a tap produces. The
 * before-hook clears AppUtils.lastClick, a static shared by every test, so the double-tap guard
 * does not swallow each test's first tap. The last two tests call the JSON parser directly and pin
 * which groups and themes it keeps and what it returns on bad input.
 */
package keyboard.theme.input.gif.emoji.com.mythemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import keyboard.theme.input.gif.emoji.com.mythemes.bean.CustomThemeItem;
import keyboard.theme.input.gif.emoji.com.mythemes.bean.GroupThemeItem;
import keyboard.theme.input.gif.emoji.com.mythemes.utils.AppUtils;

/** The theme list, opening a theme, the theme detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ThemeListTest {

    /** What each row of the list shows: a header's text, a cell's theme name, or [ad]. */
    static String rows(RecyclerView list) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.theme_name);
            // A header row is itself a TextView and a theme cell has a theme_name child; any other
            // row counts as an ad. For example, the header appends "Hot themes" and a cell appends
            // its name, such as "Fire Work".
            shown.append(row instanceof TextView ? ((TextView) row).getText() : name != null ? name.getText() : "[ad]");
            // The separator goes only between rows, so four rows give three " | ".
            shown.append(i + 1 < list.getChildCount() ? " | " : "");
        }
        return shown.toString();
    }

    static Intent detailIntent(CustomThemeItem item) {
        Bundle data = new Bundle();
        // The item is nested in a Bundle under THEME_DOWNLOAD_URL, and that Bundle goes under
        // BUNDLE_DATA_NAME, the same nesting the tap test reads back.
        data.putParcelable(AppUtils.THEME_DOWNLOAD_URL, item);
        return new Intent().putExtra(AppUtils.BUNDLE_DATA_NAME, data);
    }

    @Before
    public void allowTap() {
        // lastClick holds the time of the previous accepted tap; zero puts the next tap far enough
        // from it to pass the guard.
        AppUtils.lastClick = 0;
    }

    @Test
    public void listShowsTheShippedConfigWithFullWidthHeadersAndAds() {
        RecyclerView list = Robolectric.setupActivity(NewMainActivity.class).findViewById(R.id.recyclerview);
        // With no saved config, the rows are one header, two theme cells and one ad row.
        assertEquals("Hot themes | Fire Work | Neon Night | [ad]", rows(list));
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spans = grid.getSpanSizeLookup();
        // The grid has two columns. The header at 0 and the ad at 3 span both, while the two theme
        // cells take one each and sit side by side.
        assertEquals(2, grid.getSpanCount());
        assertEquals(2, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(1));
        assertEquals(1, spans.getSpanSize(2));
        assertEquals(2, spans.getSpanSize(3));
    }

    @Test
    public void savedConfigIsPreferredToTheShippedOne() {
        // The file is written under the name the list reads, and it replaces the whole list.
        // themeType 4 is used because the parser keeps only types 3 and 4.
        AppUtils.writeFileData("keyboard_theme_config", "{\"data\":[{\"labelName\":\"Saved\",\"labelType\":\"theme\","
                + "\"subThemes\":[{\"themeType\":4,\"themeName\":\"Blue\",\"themePreview\":\"theme_preview\"}]}]}");
        RecyclerView list = Robolectric.setupActivity(NewMainActivity.class).findViewById(R.id.recyclerview);
        assertEquals("Saved | Blue", rows(list));
    }

    @Test
    public void tapOpensThisAppsThemeForActivationAndOthersForDownload() {
        NewMainActivity activity = Robolectric.setupActivity(NewMainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);

        // Row 1, Fire Work, carries the app's own package name, so the tap opens the activation
        // screen rather than the download screen.
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActiveThemeDetailActivity.class.getName(), opened.getComponent().getClassName());
        CustomThemeItem item = opened.getBundleExtra(AppUtils.BUNDLE_DATA_NAME).getParcelable(AppUtils.THEME_DOWNLOAD_URL);
        assertEquals("Fire Work", item.getThemeName());
        assertEquals(activity.getPackageName(), item.getThemePackageName());

        // Both taps come within the guard window, so the timestamp is cleared again.
        AppUtils.lastClick = 0;
        // Row 2, Neon Night, belongs to another package and opens ThemeDetailActivity with its
        // store page as the download URL.
        list.getChildAt(2).performClick();
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), opened.getComponent().getClassName());
        item = opened.getBundleExtra(AppUtils.BUNDLE_DATA_NAME).getParcelable(AppUtils.THEME_DOWNLOAD_URL);
        assertEquals("Neon Night", item.getThemeName());
        assertEquals("https://play.google.com/store/apps/details?id=com.emojis.gifs.input.keyboard.theme.neon.night",
                item.getDownloadUrl());
    }

    @Test
    public void secondTapWithinHalfASecondIsIgnored() throws InterruptedException {
        NewMainActivity activity = Robolectric.setupActivity(NewMainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.getChildAt(2).performClick();
        // This consumes the first started intent, so the assertNull below sees only what the
        // second tap started.
        shadowOf(activity).getNextStartedActivity();
        // The guard reads the wall clock, which the looper does not move: let real time pass.
        Thread.sleep(100);
        // 100 ms is well under the half-second window, so this tap starts nothing.
        list.getChildAt(2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void detailScreenShowsPreviewAndAdAndDownloadOpensTheStorePage() {
        ArrayList<GroupThemeItem> groups = AppUtils.json2GroupThemeItemList(
                AppUtils.readFileData(Robolectric.setupActivity(NewMainActivity.class), "keyboard_theme_config"));
        // Group 0's second item is Neon Night, the third row of the list.
        CustomThemeItem neon = groups.get(0).getCustomThemeItems().get(1);
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, detailIntent(neon)).setup().get();

        SimpleDraweeView preview = detail.findViewById(R.id.preview_image);
        assertTrue(preview.isShown());
        // The controller's text includes its image URI, which shows the preview loads the item's
        // preview path.
        assertTrue(preview.getController().toString().contains("uri=" + neon.getPreviewPhotoPath()));
        // The container holds exactly one child, the ad view the screen adds.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.adcomtainer)).getChildCount());
        detail.findViewById(R.id.download).performClick();
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Download starts ACTION_VIEW with the item's download URL as its data.
        assertEquals(Uri.parse(neon.getDownloadUrl()), view.getData());
    }

    @Test
    public void parserKeepsTypes3And4AndThemeAndAdGroupsOnly() {
        ArrayList<GroupThemeItem> groups = AppUtils.json2GroupThemeItemList("{\"data\":["
                + "{\"labelName\":\"A\",\"labelType\":\"theme\",\"subThemes\":["
                + "{\"themeType\":0,\"themeName\":\"zero\"},"
                + "{\"themeType\":\"3\",\"themeId\":\"7\",\"themeName\":\"three\",\"themePreview\":\"p3\","
                + "\"themePackageName\":\"pkg3\",\"themeApkAdress\":\"apk3\",\"themeDownloadUrl\":\"dl3\"},"
                + "{\"themeType\":4,\"themeName\":\"four\",\"themePackageName\":\"pkg4\","
                + "\"themeApkAdress\":\"apk4\",\"themeDownloadUrl\":\"dl4\"},"
                + "{\"themeType\":5,\"themeName\":\"five\"},{\"themeName\":\"untyped\"}]},"
                + "{\"labelName\":\"B\",\"labelType\":\"banner\"},"
                + "{\"labelName\":\"C\",\"labelType\":\"ad\",\"subThemes\":[{\"themeType\":4}]}]}");
        // Groups labelled "theme" and "ad" are kept and "banner" is dropped, which leaves A and C.
        assertEquals(2, groups.size());
        ArrayList<CustomThemeItem> themes = groups.get(0).getCustomThemeItems();
        // Only "three" (a string "3" is accepted) and "four" survive, while types 0 and 5 and the
        // untyped theme are dropped.
        assertEquals(2, themes.size());
        assertEquals("three", themes.get(0).getThemeName());
        // A type-3 theme takes its download URL from themeApkAdress and keeps its package. A
        // type-4 theme takes themeDownloadUrl and gets no package.
        assertEquals("apk3", themes.get(0).getDownloadUrl());
        assertEquals("pkg3", themes.get(0).getThemePackageName());
        assertEquals("four", themes.get(1).getThemeName());
        assertEquals("dl4", themes.get(1).getDownloadUrl());
        assertNull(themes.get(1).getThemePackageName());
        assertEquals("C", groups.get(1).getGroupName());
        // Group C is an ad group, so it gets no theme list even though its JSON has subThemes.
        assertNull(groups.get(1).getCustomThemeItems());
    }

    @Test
    public void parserStopsAtABadThemeIdAndKeepsTheGroupsBefore() {
        ArrayList<GroupThemeItem> groups = AppUtils.json2GroupThemeItemList("{\"data\":["
                + "{\"labelName\":\"A\",\"labelType\":\"ad\"},"
                + "{\"labelName\":\"B\",\"labelType\":\"theme\",\"subThemes\":[{\"themeType\":3,\"themeId\":\"x\"}]},"
                + "{\"labelName\":\"C\",\"labelType\":\"ad\"}]}");
        // The non-numeric themeId "x" ends parsing, so group A stays while B and the later C are
        // lost.
        assertEquals(1, groups.size());
        assertEquals("A", groups.get(0).getGroupName());
        // Null and non-JSON input both give an empty list, not null or an exception.
        assertTrue(AppUtils.json2GroupThemeItemList(null).isEmpty());
        assertTrue(AppUtils.json2GroupThemeItemList("not json").isEmpty());
    }
}
