/*
 * Holds three resource ids as literal int constants.
 */
package ads.resources;

public final class IdsGroupTwo {
    public static final int firstId = 2131296701;

    public static final int secondId = 2131296704;

    public static final int thirdId = 2131297970;
}
