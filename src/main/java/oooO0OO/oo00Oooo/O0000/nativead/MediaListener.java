package oooO0OO.oo00Oooo.O0000.nativead;

/** Follows the playback of a native ad's media view. */
public interface MediaListener {
}
