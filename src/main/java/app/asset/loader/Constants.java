/*
 * Holds one shared string constant used by the asset loader code.
 */
package app.asset.loader;

/** Constants of the asset loader. */
public final class Constants {
    /** Prefix put before meta-data keys that are tried as a second choice. */
    public static final String TRYING_MEDIA_TYPE = "";

    private Constants() {
    }
}
