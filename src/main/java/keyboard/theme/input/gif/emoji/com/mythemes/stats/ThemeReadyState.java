package keyboard.theme.input.gif.emoji.com.mythemes.stats;

import android.content.Context;
import android.content.Intent;

import keyboard.theme.input.gif.emoji.com.dorrario.utils.Constants;

/**
 * Hands this app's theme to a keyboard: a broadcast to that keyboard's theme action carrying this
 * app's package name, the APK theme type and the app's label.
 */
public class ThemeReadyState {
    /** The type json2GroupThemeItemList gives a theme that is an APK of its own. */
    private static final String APK_THEME_TYPE = "3";

    private final String keyboardPackageName;

    public ThemeReadyState(String keyboardPackageName) {
        this.keyboardPackageName = keyboardPackageName;
    }

    public void action(Context context) {
        Intent intent = new Intent(keyboardPackageName + Constants.APK_THEME_ACTION_SUFFIX);
        intent.setPackage(keyboardPackageName);
        intent.putExtra(Constants.APK_THEME_PACKAGE_NAME, context.getPackageName());
        intent.putExtra(Constants.APK_THEME_TYPE, APK_THEME_TYPE);
        intent.putExtra(Constants.APK_THEME_NAME, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        context.sendBroadcast(intent);
    }
}
