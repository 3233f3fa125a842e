/*
 * Single-method contract, open(), with no arguments and no result.
 */
package app.location.service.open;

public interface Opener {
    void open();
}
