package keyboard.theme.input.gif.emoji.com.mythemes;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
	  public static final boolean DEBUG = false;
	  public static final String APPLICATION_ID = "com.emojis.gifs.input.keyboard.theme.fire.work";
	  public static final String BUILD_TYPE = "release";
	  public static final String FLAVOR = "FireWork";
	  public static final int VERSION_CODE = 112;
	  public static final String VERSION_NAME = "1.1.2";
}
