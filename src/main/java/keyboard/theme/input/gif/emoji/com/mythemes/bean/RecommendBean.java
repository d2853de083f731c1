package keyboard.theme.input.gif.emoji.com.mythemes.bean;

/**
 * One app of the recommend list: its name, logo URL and package name.
 */
public class RecommendBean {
    private String name;
    private String preview;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
