package keyboard.theme.input.gif.emoji.com.mythemes;

import com.facebook.soloader.SoLoader;

/**
 * The manifest's MyApplication as the tests run it: Robolectric gives the app no native library
 * folder, so SoLoader is put in test mode before Fresco starts in MyApplication.onCreate.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
