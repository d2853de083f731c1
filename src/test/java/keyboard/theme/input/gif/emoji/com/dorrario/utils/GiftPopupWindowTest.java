/*
 * Drives the GiftPopupWindow singleton under Robolectric, with each test showing it over
 * NewMainActivity's toolbar. The tests check that background taps and hidePopupWindowView leave it
 * open until POP_AD_DELAY_TIME of real time has passed. They also check that the close button
 * shuts it at once, that its four links open store pages, and that each close logs one
 * interstitial load. Loads are counted in the log before and after, so only the difference is
 * checked.
 */
package keyboard.theme.input.gif.emoji.com.dorrario.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import keyboard.theme.input.gif.emoji.com.mythemes.NewMainActivity;
import keyboard.theme.input.gif.emoji.com.mythemes.R;

/** The gift popup. */
@RunWith(RobolectricTestRunner.class)
public class GiftPopupWindowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reaches the popup through the singleton's popupWindow field, which is visible because this
     * test shares its package.
     */
    private PopupWindow show() {
        NewMainActivity activity = Robolectric.setupActivity(NewMainActivity.class);
        GiftPopupWindow.getInstance().showPopupWindowActivity(activity.findViewById(R.id.toolbar), activity);
        PopupWindow popup = GiftPopupWindow.getInstance().popupWindow;
        assertTrue(popup.isShowing());
        return popup;
    }

    /** The popup is a process-wide singleton: none may outlive the test that showed it. */
    @After
    public void closePopup() {
        // Also checks for null, in case a test failed before any popup was made.
        PopupWindow popup = GiftPopupWindow.getInstance().popupWindow;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * Counts the logged interstitial initialisations under the AdLoadingHelper tag; a close shows
     * up as one more such line.
     */
    private static long interstitials() {
        return ShadowLog.getLogsForTag("AdLoadingHelper").stream()
                .filter(log -> log.msg.equals("initInterstitialAd YOUR_INTERSTITIAL_PLACEMENT_ID")).count();
    }

    @Test
    public void backgroundTapsCloseThePopupOnlyAfterTheWait() throws InterruptedException {
        PopupWindow popup = show();
        View root = popup.getContentView();
        // By the time the popup shows, its ad container already holds exactly one view.
        assertEquals(1, ((ViewGroup) root.findViewById(R.id.adcontainer)).getChildCount());
        long before = interstitials();

        root.performClick();
        // Called before the wait has passed, hide is ignored as well.
        GiftPopupWindow.getInstance().hidePopupWindowView();
        assertTrue(popup.isShowing());

        // Thread.sleep lets real time pass, not looper time, and the extra 300 ms is a margin past
        // the delay.
        Thread.sleep(GiftPopupWindow.POP_AD_DELAY_TIME + 300);
        root.performClick();
        assertFalse(popup.isShowing());
        assertEquals(before + 1, interstitials());
    }

    @Test
    public void hideClosesThePopupAfterTheWait() throws InterruptedException {
        PopupWindow popup = show();
        Thread.sleep(GiftPopupWindow.POP_AD_DELAY_TIME + 300);
        GiftPopupWindow.getInstance().hidePopupWindowView();
        assertFalse(popup.isShowing());
    }

    @Test
    public void closeButtonClosesAtOnceAndLinksOpenTheirStorePages() {
        PopupWindow popup = show();
        View root = popup.getContentView();
        int[] links = {R.id.ll_setting_ad_lucky, R.id.ll_setting_ad_pip_camera, R.id.ll_setting_ad_applock,
                R.id.ll_setting_ad_pip_lock};
        String[] apps = {"tusdkdemo.lasque.org.camera", "com.pip.puzzle.beauty.camera.photo",
                "com.applock.protecteddata.security", "com.beauty.pip.instamag.photo.camera"};
        for (int i = 0; i < links.length; i++) {
            root.findViewById(links[i]).performClick();
            Intent store = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + apps[i]), store.getData());
        }
        long before = interstitials();
        root.findViewById(R.id.ad_close_index).performClick();
        assertFalse(popup.isShowing());
        assertEquals(before + 1, interstitials());
    }

    @Test
    public void anEarlierPopupsTimerDoesNotEndTheWaitOfTheNextOne() throws InterruptedException {
        PopupWindow first = show();
        // Example with a delay of 2000 ms: the first popup is shown and closed at about 0, and the
        // second is shown at 1000 and tapped at 2300. That tap comes after the first popup's wait
        // would end but only 1300 ms into the second's, so the second must stay open. The check
        // means this only while the delay exceeds 600 ms.
        first.getContentView().findViewById(R.id.ad_close_index).performClick();
        Thread.sleep(GiftPopupWindow.POP_AD_DELAY_TIME / 2);
        PopupWindow second = show();
        Thread.sleep(GiftPopupWindow.POP_AD_DELAY_TIME / 2 + 300);
        second.getContentView().performClick();
        assertTrue(second.isShowing());
    }
}
