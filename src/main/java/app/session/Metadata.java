package app.session;

/** Extra data an {@link Entry} may carry; nothing reads its content yet. */
public final class Metadata {
}
