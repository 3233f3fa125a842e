package OOOOOO0;

import retrofit2.Converter;

/** Stand-in for retrofit2.Converter under its obfuscated name; O0000 is Converter.Factory. */
public final class ooO0Oooo {
    private ooO0Oooo() {
    }

    public abstract static class O0000 extends Converter.Factory {
    }
}
