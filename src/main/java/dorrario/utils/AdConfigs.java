/*
 * Holds the string keys that the ad code shares: the name of the local config file and the
 * placement IDs handed to the ad loader, such as the interstitial ID used when the gift popup
 * closes and the custom-theme ID for its embedded ad view.
 */
package dorrario.utils;

public class AdConfigs {
    /**
     * 本地配置广告参数文件
     */
    public static final String AD_LOCAL_CONFIG_NAME = "ad_config.json";

    public static final String AD_ONLINECONFIG_NAME = "";

    /**插页广告*/
    public static final String AD_INTERSTITIAL = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    /**
     * Placement ID for the native ad view that GiftPopupWindow builds once and reuses in every
     * popup it shows.
     */
    public static final String AD_THEME_CUSTOM = "YOUR_THEME_CUSTOM_PLACEMENT_ID";
    //===admob==
    public static final String YOUR_ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";

    public static final String AD_THEME_ONE = "YOUR_THEME_ONE_PLACEMENT_ID";
    public static final String AD_THEME_TWO = "YOUR_THEME_TWO_PLACEMENT_ID";
    public static final String AD_THEME_THREE = "YOUR_THEME_THREE_PLACEMENT_ID";
    public static final String AD_THEME_FOUR = "YOUR_THEME_FOUR_PLACEMENT_ID";
    public static final String AD_THEME_FIVE = "YOUR_THEME_FIVE_PLACEMENT_ID";
    public static final String AD_THEME_SIX = "YOUR_THEME_SIX_PLACEMENT_ID";
    public static final String AD_THEME_SEVEN = "YOUR_THEME_SEVEN_PLACEMENT_ID";
}
