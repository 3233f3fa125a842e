package ads.resources;

public final class IdsGroupOne {
    public static final int firstId = 2131231072;

    public static final int secondId = 2131231077;
}
