/*
 * Tests the recommend list from end to end. Launching NewMainActivity fetches the list from a
 * local config server and saves it as keyboardRecommend.json, and AppUtils.getBeansFromJson
 * filters it. RecommendActivity shows the remaining apps in a four-column grid whose cells open
 * store pages. The main screen's gift button opens that screen only when a network is active.
 */
package keyboard.theme.input.gif.emoji.com.mythemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import keyboard.theme.input.gif.emoji.com.mythemes.bean.RecommendBean;
import keyboard.theme.input.gif.emoji.com.mythemes.utils.AppUtils;

/** The recommend list's update and its screen. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String names(RecyclerView list) {
        // Joins the name label of each laid-out cell in order, separated by " | ", giving for
        // example "A | B".
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(i > 0 ? " | " : "").append(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText());
        }
        return names.toString();
    }

    @Test
    public void launcherSavesTheListServedByTheConfigServer() throws Exception {
        // The build starts the config server stand-in (stubs/config-server) beside the tests.
        for (int tries = 0; ; tries++) {
            // Tries to connect to local port 8080 up to 300 times, 200 ms apart, which is about a
            // minute, until a connection succeeds.
            try (Socket ignored = new Socket("127.0.0.1", 8080)) {
                break;
            } catch (IOException notYet) {
                assertTrue("config server stand-in not up", tries < 300);
                Thread.sleep(200);
            }
        }
        Robolectric.setupActivity(NewMainActivity.class);
        File saved = new File(app.getFilesDir(), "keyboardRecommend.json");
        // The fetch runs in the background and answers on the main looper, so each 50 ms pause is
        // followed by idling that looper. A missing or empty file counts as not yet saved, and 600
        // tries give up after about 30 seconds.
        for (int tries = 0; !saved.exists() || saved.length() == 0; tries++) {
            assertTrue("no list saved", tries < 600);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String served = new String(Files.readAllBytes(Paths.get("stubs/config-server/keyboardRecommend.json")), StandardCharsets.UTF_8);
        // The saved file must match the served file byte for byte, with both read as UTF-8.
        assertEquals(served, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        RecyclerView list = Robolectric.setupActivity(RecommendActivity.class).findViewById(R.id.recyclerview);
        assertEquals("Emoticon Keyboard | Japanese Emoji Keyboard", names(list));
    }

    @Test
    public void giftOpensRecommendWithANetworkAndToastsWithout() {
        NewMainActivity activity = Robolectric.setupActivity(NewMainActivity.class);
        activity.findViewById(R.id.foto_gift_ad).performClick();
        assertEquals(RecommendActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With no active network, the gift button shows the network toast and starts nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.foto_gift_ad).performClick();
        assertEquals(app.getString(R.string.notification_network_set), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void recommendShowsUninstalledAppsInFourColumnsAndATapOpensTheStore() {
        ActivationTest.install("com.emoji.kaomoji.input");
        RecommendActivity activity = Robolectric.setupActivity(RecommendActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);

        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The kaomoji keyboard is installed, so it is left out and only the Emoji Keyboard cell
        // remains.
        assertEquals("Emoji Keyboard", names(list));
        // Once the screen is set up, its ad container holds one view.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildCount());

        list.getChildAt(0).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.emojis.emoticons.input.gifs.theme.keyboard"),
                store.getData());
    }

    @Test
    public void listSkipsInstalledAndEmptyAddressesAndStopsAtAMissingOne() {
        ActivationTest.install("com.emoji.kaomoji.input");
        // Trace: the installed kaomoji entry is skipped, the empty address is skipped, and a.b is
        // kept with its preview. Parsing ends at the entry with no theme_address, so c.d after it
        // never appears and exactly one bean results.
        AppUtils.writeFileData("keyboardRecommend", "[{\"theme_address\":\"com.emoji.kaomoji.input\",\"theme_name\":\"installed\"},"
                + "{\"theme_address\":\"\",\"theme_name\":\"empty\"},"
                + "{\"theme_address\":\"a.b\",\"theme_name\":\"kept\",\"theme_preview\":\"http://x/y.png\"},"
                + "{\"theme_name\":\"no address\"},{\"theme_address\":\"c.d\",\"theme_name\":\"after\"}]");
        ArrayList<RecommendBean> beans = AppUtils.getBeansFromJson();
        assertEquals(1, beans.size());
        assertEquals("kept", beans.get(0).getName());
        assertEquals("a.b", beans.get(0).getAddress());
        assertEquals("http://x/y.png", beans.get(0).getPreview());
    }
}
