/*
 * Holds an entry's text, numbers, timestamp and linked objects in public mutable fields, with no
 * methods.
 */
package app.session;

public final class Entry {

    public String description;
    public int priority;
    public int count;
    public String title;
    public String label;
    public Metadata metadata;
    public Value value;
    public long timestamp;
    public Options options;
}
