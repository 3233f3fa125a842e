/*
 * Holds three resource ids as literal int constants.
 */
package ads.resources;

public final class IdsGroupThree {

    public static final int firstId = 2131492987;
    public static final int secondId = 2131492993;
    public static final int thirdId = 2131492998;
}
