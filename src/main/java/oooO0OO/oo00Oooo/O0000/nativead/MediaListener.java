package oooO0OO.oo00Oooo.O0000.nativead;

/** Follows the playback of a native ad's media view. */
public interface MediaListener {
    default void onVideoLoad() {}

    default void onVideoAdStartPlay() {}

    default void onVideoAdPaused() {}

    default void onVideoAdComplete() {}

    default void onFailed(int code, String message) {}
}
