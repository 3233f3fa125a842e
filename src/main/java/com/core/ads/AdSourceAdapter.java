/*
 * Adapts the BaseAdAdapter contract onto an AdSlotManager delegate. init creates the delegate.
 * loadAD, openAD and closeAD each turn the request's type string into a slot index, then call the
 * matching delegate method. Each index is found in two steps: a switch on the string's hashCode
 * narrows the candidates, and equals confirms the match before a second switch acts on the index.
 * init must run before any load, open, close or onResume, because all of those use the delegate it
 * creates.
 */
package com.core.ads;

import android.app.Activity;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;
import ad.nativeexpress.AdSlotManager;
import ad.manager.BaseAdAdapter;
import ad.manager.AdParams;
import ad.manager.AdRequest;
import ad.manager.AdHost;
import app.asset.loader.AppLog2;
import sdk.util.debug.common.output.log.Logger;
import ads.sdk.core.common.AdListenerRegistry;

// 这是一个适配器类，用于将AD操作委托给AdSlotManager处理

public class AdSourceAdapter extends BaseAdAdapter {
    /**
     * Stays null until init; each init call builds a fresh manager and drops the previous one.
     */
    private AdSlotManager delegate;
    private String logTag = ORIM.decrypt(new byte[]{}, 101);

    @Override
    public String getName() {
        return ORIM.decrypt(new byte[]{}, 9);
    }

    @Override
    public boolean init(Activity activity) {
        // The delegate is assigned before super.init runs, and init reports success with true
        // whatever the base class does.
        delegate = new AdSlotManager();
        super.init(activity);
        return true;
    }

    // 加载广告源
    @Override
    public void loadAdSource(AdParams adParams) {
        // The ad parameters are not read; this only resets the listener registry.
        AdListenerRegistry.reset();
    }

    // 检查广告
    @Override
    public void checkAD(AdRequest adRequest) {
    }

    // 加载广告
    @Override
    public void loadAD(AdRequest adRequest) {
        String str = adRequest.getType();
        Logger.log(logTag, ORIM.decrypt(new byte[]{}, 202) + str);
        // The index starts at 65535, a value no case uses. A type whose hash matches none of the
        // cases, or whose hash matches but fails the equals check, therefore reaches default and
        // fails the load. For example, a string sharing hash 108417 but not equal to the expected
        // type keeps 65535.
        char c = 65535;
        switch (str.hashCode()) {
            // An equal hash does not prove equal strings, which is why every case confirms with
            // equals before setting the index.
            case -1396342996:
                if (str.equals(ORIM.decrypt(new byte[]{}, 76))) {
                    c = 0;
                    break;
                }
                break;
            case -985760068:
                if (str.equals(StringDecoder.decode(new byte[]{}, 140))) {
                    c = 1;
                    break;
                }
                break;
            case -895866265:
                if (str.equals(ORIM.decrypt(new byte[]{}, 31))) {
                    c = 2;
                    break;
                }
                break;
            case 108417:
                if (str.equals(StringDecoder.decode(new byte[]{}, 8))) {
                    c = 3;
                    break;
                }
                break;
            case 3226745:
                if (str.equals(ORIM.decrypt(new byte[]{}, 183))) {
                    c = 4;
                    break;
                }
                break;
            case 112202875:
                if (str.equals(StringDecoder.decode(new byte[]{}, 173))) {
                    c = 5;
                    break;
                }
                break;
            case 433879839:
                if (str.equals(ORIM.decrypt(new byte[]{}, 44))) {
                    c = 6;
                    break;
                }
                break;
            case 797318756:
                if (str.equals(StringDecoder.decode(new byte[]{}, 186))) {
                    c = 7;
                    break;
                }
                break;
        }
        // Index 2 is refused through failLoad without touching the delegate. Indices 4 and 7, two
        // different types, both load icons after a debug log line.
        switch (c) {
            case 0:
                delegate.loadBanner(adRequest);
                break;
            case 1:
                delegate.loadInterstitial(adRequest);
                break;
            case 2:
                adRequest.failLoad("", ORIM.decrypt(new byte[]{}, 137));
                break;
            case 3:
                delegate.loadMsg(adRequest);
                break;
            case 5:
                delegate.loadVideo(adRequest);
                break;
            case 6:
                delegate.loadVideoInterstitial(adRequest);
                break;
            case 4:
            case 7:
                AppLog2.debugMessage(logTag, ORIM.decrypt(new byte[]{}, 203));
                delegate.loadIcon(adRequest);
                break;
            // An unmatched type is reported back through the request's failLoad with an empty
            // first argument, so the caller learns of the failure.
            default:
                adRequest.failLoad("", StringDecoder.decode(new byte[]{}, 211));
                break;
        }
    }

    // 打开广告
    @Override
    public void openAD(AdRequest adRequest, AdHost adHost) {
        String str = adRequest.getType();
        Logger.log(logTag, ORIM.decrypt(new byte[]{}, 168) + str + StringDecoder.decode(new byte[]{}, 209) + adRequest.getInfo());
        // Uses the same two-step matching as loadAD. The log line also includes the request's info
        // alongside its type.
        char c = 65535;
        switch (str.hashCode()) {
            case -1396342996:
                if (str.equals(ORIM.decrypt(new byte[]{}, 211))) {
                    c = 0;
                    break;
                }
                break;
            case -985760068:
                if (str.equals(ORIM.decrypt(new byte[]{}, 177))) {
                    c = 1;
                    break;
                }
                break;
            case -895866265:
                if (str.equals(StringDecoder.decode(new byte[]{}, 3))) {
                    c = 2;
                    break;
                }
                break;
            case 108417:
                if (str.equals(StringDecoder.decode(new byte[]{}, 34))) {
                    c = 3;
                    break;
                }
                break;
            case 3226745:
                if (str.equals(ORIM.decrypt(new byte[]{}, 121))) {
                    c = 4;
                    break;
                }
                break;
            case 112202875:
                if (str.equals(ORIM.decrypt(new byte[]{}, 113))) {
                    c = 5;
                    break;
                }
                break;
            case 433879839:
                if (str.equals(ORIM.decrypt(new byte[]{}, 141))) {
                    c = 6;
                    break;
                }
                break;
            case 797318756:
                if (str.equals(ORIM.decrypt(new byte[]{}, 250))) {
                    c = 7;
                    break;
                }
                break;
        }
        // Mirrors the loadAD dispatch: index 2 and unmatched types call failOpen, and indices 4
        // and 7 both open an icon.
        switch (c) {
            case 0:
                delegate.openBanner(adRequest, adHost);
                break;
            case 1:
                delegate.openInterstitial(adRequest, adHost);
                break;
            case 2:
                adRequest.failOpen("", ORIM.decrypt(new byte[]{}, 214));
                break;
            case 3:
                delegate.openMsg(adRequest, adHost);
                break;
            case 5:
                delegate.openVideo(adRequest, adHost);
                break;
            case 6:
                delegate.openVideoInterstitial(adRequest, adHost);
                break;
            case 4:
            case 7:
                delegate.openIcon(adRequest, adHost);
                break;
            default:
                adRequest.failOpen("", ORIM.decrypt(new byte[]{}, 95));
                break;
        }
    }

    // 关闭广告
    @Override
    public void closeAD(AdRequest adRequest) {
        String str = adRequest.getType();
        // Indices here are numbered differently from loadAD and openAD. For example, hash
        // -1396342996 yields 4 here but 0 there, so indices cannot be compared across these
        // methods.
        char c = 65535;
        switch (str.hashCode()) {
            case -1396342996:
                if (str.equals(ORIM.decrypt(new byte[]{}, 119))) {
                    c = 4;
                    break;
                }
                break;
            case -985760068:
                if (str.equals(StringDecoder.decode(new byte[]{}, 221))) {
                    c = 5;
                    break;
                }
                break;
            case -895866265:
                if (str.equals(StringDecoder.decode(new byte[]{}, 182))) {
                    c = 0;
                    break;
                }
                break;
            case 108417:
                if (str.equals(ORIM.decrypt(new byte[]{}, 176))) {
                    c = 1;
                    break;
                }
                break;
            case 3226745:
                if (str.equals(ORIM.decrypt(new byte[]{}, 42))) {
                    c = 2;
                    break;
                }
                break;
            case 112202875:
                if (str.equals(ORIM.decrypt(new byte[]{}, 194))) {
                    c = 7;
                    break;
                }
                break;
            case 433879839:
                if (str.equals(ORIM.decrypt(new byte[]{}, 209))) {
                    c = 6;
                    break;
                }
                break;
            case 797318756:
                if (str.equals(ORIM.decrypt(new byte[]{}, 113))) {
                    c = 3;
                    break;
                }
                break;
        }
        // Only indices 1 to 4 reach the delegate, with 2 and 3 sharing closeIcon. Indices 0, 5, 6,
        // 7 and unmatched types return silently, and no failure is reported through the request.
        switch (c) {
            case 1:
                delegate.closeMsg(adRequest);
                break;
            case 2:
            case 3:
                delegate.closeIcon(adRequest);
                break;
            case 4:
                delegate.closeBanner(adRequest);
                break;
        }
    }

    // 恢复广告
    @Override
    public void onResume() {
        // The base class resumes first, then the delegate.
        super.onResume();
        delegate.onResume();
    }

    // 处理返回键事件
    @Override
    public boolean onBackPressed() {
        // Back presses are answered by the base class alone; the delegate is not consulted.
        return super.onBackPressed();
    }

    @Override
    public void openSplash(String str, String str2, String str3, String str4) {
    }

    // 销毁广告
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void clearTimeOutAd(AdRequest adRequest) {
    }
}
