/*
 * Callbacks that tell a page whether it is active and which position was selected.
 */
package app.main.ui.home.page.listener;

public interface ViewStateListener {
    void setActive(boolean active);
    void onPageSelected(int position);
}
