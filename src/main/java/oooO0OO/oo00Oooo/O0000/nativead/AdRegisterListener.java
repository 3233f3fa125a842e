package oooO0OO.oo00Oooo.O0000.nativead;

/** Registers a native ad's views with the ad SDK that served it (see {@link AdData.AdRegisterCallback2}). */
public interface AdRegisterListener {
}
