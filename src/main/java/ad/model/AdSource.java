/*
 * The contract of a queued ad load. It exposes its load data, slot count, id and priority, takes
 * labelled events and the loaded banner, and can be reset or closed.
 */
package ad.model;

import app.ads.banner2.ActionType;
import app.ads.banner2.BannerAd;
import app.net.session.AuthToken;

/** A queued ad load of a slot's page or cache: what it loads, how it is told of events and the ad it gets. */
public interface AdSource {
    AuthToken getAdData();

    void setLabel(ActionType type, String label);

    /**
     * An unlabelled event is sent as an empty label, so implementers handle both kinds in
     * setLabel.
     */
    default void dispatch(ActionType type) {
        setLabel(type, "");
    }

    void setAdSource(BannerAd ad);

    int getSlotCount();

    int getAdId();

    int getPriority();

    void reset();

    void close();
}
