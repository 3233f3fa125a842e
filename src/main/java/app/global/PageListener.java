/*
 * Callback for a page load that ends with loaded data or with an error.
 */
package app.global;

public interface PageListener {
    void onPageLoaded(Object data);

    void onPageFailed(Object error);
}
