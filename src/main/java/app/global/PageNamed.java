/*
 * Supplies a page's name as a string.
 */
package app.global;

public interface PageNamed {
    String getPageName();
}
