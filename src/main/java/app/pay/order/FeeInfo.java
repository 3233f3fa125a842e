/*
 * Holds entries in list order and looks them up by fee code with equals; subclasses fill the
 * protected list.
 */
package app.pay.order;

import java.util.ArrayList;
import java.util.List;

/** A pay channel's price list: the entries (fee code, index, amount, name, note) its products are bought by. */
public class FeeInfo {

    public static class FeeEntry {
        private final String code;
        private final int index;
        private final int amount;
        private final String name;
        private final String note;

        public FeeEntry(String code, int index, int amount, String name, String note) {
            this.code = code;
            this.index = index;
            this.amount = amount;
            this.name = name;
            this.note = note;
        }

        public String getCode() { return code; }
        public int getIndex() { return index; }
        public int getAmount() { return amount; }
        public String getName() { return name; }
        public String getNote() { return note; }
    }

    protected final List<FeeEntry> entries = new ArrayList<>();

    /** The first entry of the fee code, or null. */
    public FeeEntry getFeeEntry(String code) {
        List<FeeEntry> found = findEntries(code);
        // findEntries gives null rather than an empty list, so get(0) is reached only when at
        // least one entry matches.
        return found == null ? null : found.get(0);
    }

    /** Every entry of the fee code, or null when there is none. */
    public List<FeeEntry> findEntries(String code) {
        List<FeeEntry> found = new ArrayList<>();
        for (FeeEntry entry : entries) {
            // A null code argument matches nothing, as equals(null) is false.
            if (entry.code.equals(code)) {
                found.add(entry);
            }
        }
        return found.isEmpty() ? null : found;
    }

    /**
     * Returns the first entry matching both code and index, e.g. code "a" with index 2 skips ("a",
     * 0) and ("b", 2); null when none matches.
     */
    public FeeEntry findEntryByIndex(String code, int index) {
        for (FeeEntry entry : entries) {
            if (entry.code.equals(code) && entry.index == index) {
                return entry;
            }
        }
        return null;
    }

    public int getEntryCount() {
        // Counts entries of every code.
        return entries.size();
    }
}
