/*
 * Collects the fixed strings for the theme store: the store details URL prefix, a set of candidate
 * main-keyboard package names, the keys for reading the server's theme JSON, the config URL, and
 * the keys used when installing a theme. SharedPreferenceHelper falls back to the default package
 * name here when nothing has been saved. Two fields, truncateBackKeydown and RECOMMEND, are plain
 * mutable statics rather than final constants, so any caller can change their values at run time.
 */
package keyboard.theme.input.gif.emoji.com.dorrario.utils;

public class Constants {

    //=========url===================start
    //===主题下载详情url===start
    public static final String URL_DOWNLOAD_FIRST_PART = "https://play.google.com/store/apps/details?id=";
    //===主题下载详情url===end
    public static boolean truncateBackKeydown = false;

    //本服务器的配置
    public static final String MAIN_KEYBOARD_PACKAGE_NAME = "http://203.0.113.10/server/main_keyboard_package_name";

    /**
     * SharedPreferenceHelper.getPackageName returns this whenever no package name has been stored
     * yet.
     */
    public static final String DEFAULT_MAIN_KEYBOARD_PACKAGE_NAME = "com.emojis.emoticons.input.gifs.theme.keyboard";
    /**
     * Further keyboard package names, one per numbered constant, all in the same dotted package
     * form as the default.
     */
    public static final String ONE_MAIN_KEYBOARD_PACKAGE_NAME = "com.emoji.kaomoji.input";
    public static final String TWO_MAIN_KEYBOARD_PACKAGE_NAME = "com.wallpapers.photos.emoji.input.gif.theme.keybaord";
    public static final String THREE_MAIN_KEYBOARD_PACKAGE_NAME = "com.emoicon.emoji.keybaord";
    public static final String FOUR_MAIN_KEYBOARD_PACKAGE_NAME = "com.emoicon.emoji.wallpaper.photo.gifkeyboard";
    public static final String FIVE_MAIN_KEYBOARD_PACKAGE_NAME = "com.emoji.emoticons.japanese.keyboard";
    public static final String SIX_MAIN_KEYBOARD_PACKAGE_NAME = "com.emoji.input.stricker.keyboard";
    public static final String SEVEN_MAIN_KEYBOARD_PACKAGE_NAME = "com.emoji.input.stricker.wallpaperkeyboard";
    public static final String EIGHT_MAIN_KEYBOARD_PACKAGE_NAME = "com.emoji.input.stricker.pictuerkeyboard";
    public static final String NINE_MAIN_KEYBOARD_PACKAGE_NAME = "com.emoji.input.stricker.photokeyboard";
    public static final String TEN_MAIN_KEYBOARD_PACKAGE_NAME = "com.emoji.input.stricker.emojikeyboard";
    public static final String ELEVEN_MAIN_KEYBOARD_PACKAGE_NAME = "com.emoji.input.stricker.emojikeyboard";
    public static final String TWELVE_MAIN_KEYBOARD_PACKAGE_NAME = "com.emoji.input.stricker.emoticonskeyboard";
    public static final String THIRTEEN_MAIN_KEYBOARD_PACKAGE_NAME = "com.wallpapers.photos.gifs.strickers.emojis.emoicons.keyboard";

    //主题商店所有主题配置=======================start
    /**
     * 服务器返回的json串的key值
     */
    public static final String THM_THEME_ATTR = "themeAttr";
    /**
     * Keys looked up in the server's JSON. Each string must match the server's field name
     * character for character, misspellings included, because JSON key lookups are exact.
     */
    public static final String THM_SUB_THEMES = "subThemes";
    public static final String THM_THEME_ID = "themeId";
    public static final String THM_THEME_DOWNLOAD_URL = "themeDownloadUrl";
    public static final String THM_THEME_NAME = "themeName";
    public static final String THM_THEME_PKG_NAME = "themePackageName";
    public static final String THM_THEME_TYPE = "themeType";
    public static final String THM_THEME_PREVIEW = "themePreview";
    public static final String THM_THEME_APK_ADRESS = "themeApkAdress";
    public static final String THM_DATA = "data";

    /**
     * Keys for a label's name and type within the same JSON.
     */
    public static final String THM_LABEL_NAME = "labelName";
    public static final String THM_LABEL_TYPE = "labelType";
    /**
     * Not final, so any class can reassign it. Its current value matches the file name at the end
     * of CONFIG_URL.
     */
    public static String RECOMMEND = "keyboardRecommend";

    /**
     * url路径
     */
    public static final String CONFIG_URL = "https://config.example:8080/callflashtheme/keyboardRecommend.json";

    /**
     * Starts with a dot, so it can be appended directly to a dotted name without adding a
     * separator.
     */
    public static final String APK_THEME_ACTION_SUFFIX = ".theme.action";

    //=========安装主题aidl所需属性=== start
    public static final String APK_THEME_PACKAGE_NAME = "themePackageName";

    /**
     * These install keys hold the same strings as THM_THEME_PKG_NAME, THM_THEME_TYPE and
     * THM_THEME_NAME, so a theme's JSON field names and its install attribute names are identical.
     */
    public static final String APK_THEME_TYPE = "themeType";

    public static final String APK_THEME_NAME = "themeName";
    //=========安装主题aidl所需属性=== end
    //主题商店所有主题配置=======================end

    //配置
    public static final String KEYBOARD_THEME_CONFIG = "keyboard_theme_config";
}
