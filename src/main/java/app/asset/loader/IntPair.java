/*
 * Immutable holder for two int values supplied once through the constructor and read back through
 * two getters.
 */
package app.asset.loader;

public class IntPair {
    private int first;
    private int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return second;
    }

    public int getSecond() {
        return first;
    }
}
