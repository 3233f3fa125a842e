/*
 * Gson-mapped bundle of remote configuration sections: RemoteConfig, AdConfig2, AdConfig,
 * AdCodeConfig, ChannelGroup, PromoConfig and PackageIntervalConfig objects, plus a LoadingMessage
 * list, a tracking counter and a free-form string map. Some fields carry Gson's SerializedName
 * while others carry FieldAlias, a runtime-retained annotation whose short names can be read
 * through reflection. The object is filled by deserialization or by the setters, and holders check
 * it with hasAnyConfig. wkEnabled is transient, so it is never read from or written to JSON and is
 * only set at runtime.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import app.settings.remote.AdCodeConfig;
import app.settings.remote.AdConfig;
import app.settings.remote.AdConfig2;
import app.settings.remote.ChannelGroup;
import app.settings.remote.PromoConfig;
import app.settings.remote.PackageIntervalConfig;
import app.settings.remote.FieldAlias;
import app.settings.remote.LoadingMessage;
import app.settings.remote.RemoteConfig;

public final class AppConfig {

    /**
     * Gson does not use FieldAlias, so this field maps to the short name "a" only where the
     * annotation is read by reflection.
     */
    @FieldAlias("a")
    private RemoteConfig adSlot;

    @FieldAlias("b")
    private AdConfig2 bannerCfg;

    @SerializedName("msgCfg")
    private AdConfig msgCfg;

    @SerializedName("winMsg")
    private List<LoadingMessage> winMsgs;

    @SerializedName("novCfg")
    private AdCodeConfig novCfg;

    @FieldAlias("d")
    private ChannelGroup popupCfg;

    @FieldAlias("c")
    private PromoConfig jumpConfig;

    @SerializedName("wkControl")
    private PackageIntervalConfig wkControl;

    /**
     * Boxed so that a missing value stays null instead of turning into 0.
     */
    @SerializedName("trackCtr")
    private Integer trackCtr;

    // transient：不参与 JSON 序列化
    private transient boolean wkEnabled;

    @SerializedName("params")
    private Map<String, String> params;

    /**
     * True when at least one of bannerCfg, jumpConfig, params or adSlot is set. A config holding
     * only the other sections reports false, while a present but empty params map still counts.
     */
    public final boolean hasAnyConfig() {
        return bannerCfg != null
                || jumpConfig != null
                || params != null
                || adSlot != null;
    }

    public final void setAdSlot(RemoteConfig adSlot) {
        this.adSlot = adSlot;
    }

    public final void setMsgCfg(AdConfig msgCfg) {
        this.msgCfg = msgCfg;
    }

    public final void setNovCfg(AdCodeConfig novCfg) {
        this.novCfg = novCfg;
    }

    public final void setPopupCfg(ChannelGroup popupCfg) {
        this.popupCfg = popupCfg;
    }

    public final ChannelGroup getPopupCfg() {
        return this.popupCfg;
    }

    public final AdCodeConfig getNovCfg() {
        return this.novCfg;
    }

    public final AdConfig getMsgCfg() {
        return this.msgCfg;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this config.
     */
    public final List<LoadingMessage> getWinMsgs() {
        return this.winMsgs;
    }

    public final void setBannerCfg(AdConfig2 bannerCfg) {
        this.bannerCfg = bannerCfg;
    }

    public final void setParams(Map<String, String> params) {
        this.params = params;
    }

    public final void setWkControl(PackageIntervalConfig wkControl) {
        this.wkControl = wkControl;
    }

    public final PackageIntervalConfig getWkControl() {
        return this.wkControl;
    }

    public final void setWkEnabled(boolean wkEnabled) {
        this.wkEnabled = wkEnabled;
    }

    public final void setTrackCtr(Integer trackCtr) {
        this.trackCtr = trackCtr;
    }

    /**
     * Returns the stored map itself, not a copy, so edits by a caller change this config.
     */
    public final Map<String, String> getParams() {
        return this.params;
    }

    public final void setJumpConfig(PromoConfig jumpConfig) {
        this.jumpConfig = jumpConfig;
    }

    public final PromoConfig getJumpConfig() {
        return this.jumpConfig;
    }

    public final Integer getTrackCtr() {
        return this.trackCtr;
    }

    public final void setWinMsgs(List<LoadingMessage> winMsgs) {
        this.winMsgs = winMsgs;
    }

    public final RemoteConfig getAdSlot() {
        return this.adSlot;
    }

    public final AdConfig2 getBannerCfg() {
        return this.bannerCfg;
    }

    public final boolean isWkEnabled() {
        return this.wkEnabled;
    }
}
