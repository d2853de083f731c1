/*
 * Shows the keyboard-missing screen, whose install button opens the store page of the keyboard
 * package that SharedPreferenceHelper holds.
 */
package keyboard.theme.input.gif.emoji.com.mythemes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import keyboard.theme.input.gif.emoji.com.dorrario.utils.SharedPreferenceHelper;
import keyboard.theme.input.gif.emoji.com.mythemes.utils.AppUtils;

/**
 * Opened when no supported keyboard is installed: offers the main keyboard's store page.
 */
public class LoadingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        findViewById(R.id.install_keyboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package name is read on each tap rather than once in onCreate, so a name
                // saved while the screen is open is the one offered.
                AppUtils.downloadApp(LoadingActivity.this, SharedPreferenceHelper.getPackageName());
            }
        });
    }
}
