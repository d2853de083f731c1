/*
 * Holds one theme's display and download data. Apart from plain accessors, its Parcelable part
 * writes two ints and six strings in a fixed order, which the Parcel constructor reads back in the
 * same order. CREATOR lets Android rebuild a single instance or an array from a Parcel.
 */
package keyboard.theme.input.gif.emoji.com.mythemes.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One theme of the theme config. It travels to the detail screens inside a Bundle, so every field
 * is written to and read back from the Parcel.
 */
public class CustomThemeItem implements Parcelable {
    private int type;
    private int themeId;
    private String themeName;
    private String previewPhotoPath;
    private String menuPreviewPhotoPath;
    private String themePackageName;
    private String downloadUrl;
    private String themeRecommend;

    public CustomThemeItem() {
    }

    /**
     * Reads must match writeToParcel field for field and in the same order. A field added or moved
     * in only one of the two shifts every later value, so for example a theme name would be read
     * as a preview path.
     */
    protected CustomThemeItem(Parcel in) {
        type = in.readInt();
        themeId = in.readInt();
        themeName = in.readString();
        previewPhotoPath = in.readString();
        menuPreviewPhotoPath = in.readString();
        themePackageName = in.readString();
        downloadUrl = in.readString();
        themeRecommend = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString carry null, so fields left unset come back as null after the
        // round trip.
        dest.writeInt(type);
        dest.writeInt(themeId);
        dest.writeString(themeName);
        dest.writeString(previewPhotoPath);
        dest.writeString(menuPreviewPhotoPath);
        dest.writeString(themePackageName);
        dest.writeString(downloadUrl);
        dest.writeString(themeRecommend);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the contents is a file descriptor.
        return 0;
    }

    /**
     * Android's Parcelable contract finds this public static field by the name CREATOR when
     * recreating items, so the name must not change.
     */
    public static final Creator<CustomThemeItem> CREATOR = new Creator<CustomThemeItem>() {
        @Override
        public CustomThemeItem createFromParcel(Parcel in) {
            return new CustomThemeItem(in);
        }

        @Override
        public CustomThemeItem[] newArray(int size) {
            return new CustomThemeItem[size];
        }
    };

    public void setType(int type) {
        this.type = type;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getPreviewPhotoPath() {
        return previewPhotoPath;
    }

    public void setPreviewPhotoPath(String previewPhotoPath) {
        this.previewPhotoPath = previewPhotoPath;
    }

    public void setMenuPreviewPhotoPath(String menuPreviewPhotoPath) {
        this.menuPreviewPhotoPath = menuPreviewPhotoPath;
    }

    public String getThemePackageName() {
        return themePackageName;
    }

    public void setThemePackageName(String themePackageName) {
        this.themePackageName = themePackageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setThemeRecommend(String themeRecommend) {
        this.themeRecommend = themeRecommend;
    }
}
