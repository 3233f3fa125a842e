/*
 * A mutable bean of seven strings. The setters and getters pair one to one and store or return
 * exactly what they are given, with no checks or copies. This lets it be filled field by field
 * from a parsed response.
 */
package app.splash;

/** What the Pangle click response tells of one ad, kept to report its click and show events. */
public class AdInfo2 {
    /**
     * Every field starts null, so a getter called before its setter returns null.
     */
    private String codeId;
    private String appName;
    private String title;
    private String packageName;
    private String imageUrl;
    /**
     * url and imageUrl are kept as given; nothing here checks their form.
     */
    private String url;
    private String desc;

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
