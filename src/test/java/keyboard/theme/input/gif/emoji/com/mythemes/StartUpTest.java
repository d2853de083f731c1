package keyboard.theme.input.gif.emoji.com.mythemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void appStartsAndOpensTheLauncher() {
        MyApplication app = MyApplication.getInstance();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(app, RuntimeEnvironment.getApplication());
        assertTrue(Fresco.hasBeenInitialized());
        assertTrue(app.getScaleDensity() > 0);
        assertTrue(ShadowLog.getLogsForTag("MobileAds").size() > 0);
        assertEquals("init ad_config.json", ShadowLog.getLogsForTag("AdLoadingHelper").get(0).msg);

        NewMainActivity activity = Robolectric.setupActivity(NewMainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertNotNull(list.getAdapter());
        System.out.println("launcher shows " + list.getAdapter().getItemCount() + " rows");
    }
}
