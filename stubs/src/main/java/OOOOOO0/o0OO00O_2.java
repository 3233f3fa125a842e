package OOOOOO0;

/** Stand-in for retrofit2.Callback under its obfuscated name: O0000 = onFailure, o0O0OOO = onResponse. */
public interface o0OO00O_2<T> {
    void O0000(oooO0OO_2<T> call, Throwable t);

    void o0O0OOO(oooO0OO_2<T> call, oOooO00O<T> response);
}
