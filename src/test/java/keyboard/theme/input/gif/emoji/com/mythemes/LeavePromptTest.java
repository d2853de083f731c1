/*
 * Checks that NewMainActivity and RecommendActivity, on both the back key and the toolbar arrow,
 * show a prompt titled prompt_title and stay open. The prompt's negative button dismisses it and
 * keeps the screen, while its positive button finishes the screen.
 */
package keyboard.theme.input.gif.emoji.com.mythemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The back key and the toolbar arrow ask before a screen closes. */
@RunWith(RobolectricTestRunner.class)
public class LeavePromptTest {

    private static AlertDialog prompt(AppCompatActivity activity) {
        // Takes the most recent dialog Robolectric recorded; the screen must not be finishing
        // while that dialog shows.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        return dialog;
    }

    private static void tapArrow(AppCompatActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Takes the toolbar's first ImageButton child as the navigation arrow, and fails the test
        // if the toolbar has none.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no toolbar arrow");
    }

    private static void cancelKeepsAndOkCloses(AppCompatActivity activity, boolean arrow) {
        if (arrow) {
            tapArrow(activity);
        } else {
            activity.onBackPressed();
        }
        AlertDialog dialog = prompt(activity);
        assertEquals(activity.getString(R.string.prompt_title), ((TextView) dialog.findViewById(
                android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // AlertDialog buttons act through a posted message, so the main looper is idled before the
        // dismissal and finishing are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        if (arrow) {
            tapArrow(activity);
        } else {
            activity.onBackPressed();
        }
        // A second tap must raise a fresh prompt, and its positive button finishes the screen.
        prompt(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainScreenAsksOnBackAndArrow() {
        // Each case needs a new activity, because the first run ends with the screen finishing.
        cancelKeepsAndOkCloses(Robolectric.setupActivity(NewMainActivity.class), false);
        cancelKeepsAndOkCloses(Robolectric.setupActivity(NewMainActivity.class), true);
    }

    @Test
    public void recommendScreenAsksOnBackAndArrow() {
        cancelKeepsAndOkCloses(Robolectric.setupActivity(RecommendActivity.class), false);
        cancelKeepsAndOkCloses(Robolectric.setupActivity(RecommendActivity.class), true);
    }
}
