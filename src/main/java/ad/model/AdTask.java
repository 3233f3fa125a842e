/*
 * The base AdSource, which gates incoming events on its own lifecycle flags. setLabel passes
 * events to handleEvent, whose default calls complete, an empty hook here. This goes on until the
 * task is finished or closed. finish also cancels the task in the AdDispatcher singleton. The
 * loaded banner, a timeout and a started flag are plain fields that subclasses and the dispatcher
 * read and set.
 */
package ad.model;

import ad.dispatch.AdDispatcher;
import app.ads.banner2.ActionType;
import app.ads.banner2.BannerAd;
import app.net.session.AuthToken;
import app.net.session.Connection;

/**
 * An ad load that the {@link AdDispatcher} runs for a slot: it is submitted by {@link #reset}, told of the load's
 * events through {@link #handleEvent} (by default {@link #complete}) until it finishes or is closed, and holds the ad it
 * gets. Its timeout is how long the dispatcher waits before it times out.
 */
public abstract class AdTask implements AdSource {
    private final Connection connection;
    private final AuthToken token;
    private BannerAd adSource;
    private long timeoutMs;
    private boolean started;
    private boolean finished;
    private boolean closed;

    protected AdTask(Connection connection, AuthToken token) {
        this.connection = connection;
        this.token = token;
    }

    public abstract Connection getConfig();

    public abstract AuthToken getAdDataInternal();

    @Override
    public AuthToken getAdData() {
        return getAdDataInternal();
    }

    @Override
    public int getAdId() {
        return 0;
    }

    public int getRetryCount() {
        return 0;
    }

    @Override
    public final void setLabel(ActionType type, String label) {
        // Events after finish or close are dropped silently. The method is final, so subclasses
        // cannot skip this check; they override handleEvent instead.
        if (finished || closed) return;
        handleEvent(type, label);
    }

    public void handleEvent(ActionType type, String message) {
        // Default route; override handleEvent to intercept events before they reach complete.
        complete(type, message);
    }

    public void complete(ActionType type, String message) {
    }

    public void setTimeout(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void setStartTime(long timeoutMs) {
        // Stores its argument through setTimeout, so it overwrites the same field that getTimeout
        // returns.
        setTimeout(timeoutMs);
    }

    public long getTimeout() {
        return timeoutMs;
    }

    @Override
    public void setAdSource(BannerAd ad) {
        adSource = ad;
    }

    public BannerAd getAdSource() {
        return adSource;
    }

    /**
     * Returns the same field as getAdSource.
     */
    public BannerAd currentBanner() {
        return adSource;
    }

    public void attachAd(BannerAd ad) {
        setAdSource(ad);
    }

    public void markStarted() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    /** Done: no later event reaches it, and the dispatcher drops it. */
    public void finish() {
        // The flag is set before the dispatcher is told, so setLabel already drops any event that
        // arrives during the cancel.
        finished = true;
        AdDispatcher.getInstance().cancel(this);
    }

    public boolean isDone() {
        // True after either finish or close, the same condition setLabel checks.
        return finished || closed;
    }

    @Override
    public void close() {
        // Only sets the flag; unlike finish, it does not cancel the task in the dispatcher.
        closed = true;
    }
}
