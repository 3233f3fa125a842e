package OOOOOO0;

import retrofit2.Response;

/** Stand-in for retrofit2.Response under its obfuscated name (oooO0OO = isSuccessful, O0000 = body). */
public final class oOooO00O<T> {
    final Response<T> response;

    public oOooO00O(Response<T> response) {
        this.response = response;
    }

    public boolean oooO0OO() {
        return response.isSuccessful();
    }

    public T O0000() {
        return response.body();
    }
}
