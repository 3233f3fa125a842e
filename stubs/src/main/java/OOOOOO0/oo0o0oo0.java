package OOOOOO0;

import retrofit2.HttpException;

/** Stand-in for retrofit2.HttpException under its obfuscated name; hands on to the real one. */
public class oo0o0oo0 extends HttpException {
    public oo0o0oo0(oOooO00O<?> response) {
        super(response.response);
    }
}
