package o0OOO000.o0O0OOO;

/** Stand-in for dagger.internal.Factory (a Provider made by the generated app component), called under this name. */
public interface o0O0OOO_2<T> extends oo00oO0o.O0000.O0000<T> {
}
