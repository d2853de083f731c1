/*
 * Starts the application as Robolectric does for a real launch and checks what its start-up leaves
 * behind: the shared instance, the ad and image-library set-up and the stored scale density. It
 * then resolves the package's launch intent and runs the launcher activity through its whole
 * lifecycle. Last, it checks that the main screen shows its fixed views and at least one list row.
 */
package keyboard.theme.input.gif.emoji.com.mythemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The README's start command: the app starts as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void appStartsAndOpensTheLauncher() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertEquals(app, MyApplication.getInstance());
        assertFalse(ShadowLog.getLogsForTag("MobileAds").isEmpty());
        // Index 0 means init must be the first AdLoadingHelper log; the text after "init " is the
        // local ad config file name the app passed in.
        assertEquals("init ad_config.json", ShadowLog.getLogsForTag("AdLoadingHelper").get(0).msg);
        // A delta of 0f demands exact equality with the display density.
        assertEquals(app.getResources().getDisplayMetrics().density, app.getScaleDensity(), 0f);
        assertTrue(Fresco.hasBeenInitialized());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(NewMainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the views are laid out
        // before they are checked.
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class, launch).setup().get();

        // isShown is true only when the view and all its ancestors are visible and attached.
        assertTrue(activity.findViewById(R.id.toolbar).isShown());
        assertTrue(activity.findViewById(R.id.active).isShown());
        assertTrue(activity.findViewById(R.id.download).isShown());
        assertTrue(activity.findViewById(R.id.foto_gift_ad).isShown());
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Prints the rows so a failing run shows what the list held.
        System.out.println("NewMainActivity shows: " + ThemeListTest.rows(list));
        assertTrue(list.getChildCount() > 0);
    }
}
