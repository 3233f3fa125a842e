package app.session;

/** Options an {@link Entry} may carry; nothing reads their content yet. */
public final class Options {
}
