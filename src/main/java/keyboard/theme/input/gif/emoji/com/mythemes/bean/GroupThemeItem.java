package keyboard.theme.input.gif.emoji.com.mythemes.bean;

import java.util.ArrayList;

/**
 * One group of the theme config: a "theme" group holds its themes, an "ad" group has none.
 */
public class GroupThemeItem {
    private String groupName;
    private ArrayList<CustomThemeItem> customThemeItems;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public ArrayList<CustomThemeItem> getCustomThemeItems() {
        return customThemeItems;
    }

    public void setCustomThemeItems(ArrayList<CustomThemeItem> customThemeItems) {
        this.customThemeItems = customThemeItems;
    }
}
