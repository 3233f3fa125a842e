/*
 * Gson-mapped holder of a deepLinkUrl, a lotteUrl and an openDelay string, exposed only through
 * getters.
 */
package app.settings.remote;

import com.google.gson.annotations.SerializedName;
import com.zc.dc.ORIM;

public final class LinkConfig {

    /**
     * Gson calls this no-arg constructor, so these defaults remain wherever the JSON omits a key.
     */
    public LinkConfig() {
        this.lotteUrl = "";
        this.deepLinkUrl = "";
        this.openDelay = ORIM.decrypt(new byte[]{48}, 216);
    }

    public final String getOpenDelay() {
        return openDelay;
    }

    @SerializedName("deepLinkUrl")
    private final String deepLinkUrl;

    @SerializedName("lotteUrl")
    private final String lotteUrl;

    @SerializedName("openDelay")
    private final String openDelay;



    public final String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public final String getLotteUrl() {
        return lotteUrl;
    }
}
