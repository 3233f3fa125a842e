/*
 * All playback callbacks default to doing nothing, so implementers override only what they follow.
 */
package oooO0OO.oo00Oooo.O0000.nativead;

/** Follows the playback of a native ad's media view. */
public interface MediaListener {
    default void onVideoLoad() {}

    default void onVideoAdStartPlay() {}

    default void onVideoAdPaused() {}

    default void onVideoAdComplete() {}

    default void onFailed(int code, String message) {}

    /**
     * Forwards to onFailed, so overriding onFailed alone also catches errors.
     */
    default void onError(int code, String message) { onFailed(code, message); }

    default void onVideoAdContinuePlay() {}

    default void onProgressUpdate(long current, long duration) {}
}
