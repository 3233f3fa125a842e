/*
 * Describes an ad source tied to a parent banner ad, with a label per action type, slot count,
 * priority and id. A static helper fills in a default label before calling setLabel.
 */
package app.ad.core.loader.source.model;

import app.ads.banner2.ActionType;
import app.ads.banner2.BannerAd;
import app.net.session.AuthToken;
import com.zc.dc.StringDecoder;

public interface AdSource {

    BannerAd getParentAd();

    void setLabel(ActionType type, String label);

    AuthToken getAdData();

    void reset();

    void close();

    int getSlotCount();

    int getPriority();

    int getAdId();

    void setAdSource(BannerAd callBack);

    final class AdSourceDefaults {
        // 默认参数调用：type 的第 2 位表示未传 label
        public static void setLabel(AdSource adSource, ActionType actionType, String label, int type, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 74));
            }
            // Bit value 2 in type marks the label as not passed, and the label is then replaced
            // with an empty string. For example, type 3 clears it and type 1 keeps it.
            if ((type & 2) != 0) {
                label = "";
            }
            adSource.setLabel(actionType, label);
        }
    }
}
