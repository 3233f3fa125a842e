/*
 * Base type for a tab in the host. Subclasses supply the page type, item id, title, count and a
 * factory for the tab's fragment. The base class keeps one fragment slot that callers set and
 * read.
 */
package app.fragment.host;

import androidx.fragment.app.Fragment;

public abstract class FragmentTab {

    public FragmentTab() {
    }

    /**
     * The int argument is ignored, so this behaves like the no-argument constructor.
     */
    public FragmentTab(int i) {
    }

    public abstract int getPageType();

    public abstract int getItemId();

    /**
     * Tab 标题。
     */
    public abstract String getTitle();

    /**
     * 创建 Tab 对应的 Fragment 实例。
     */
    public abstract Fragment createFragment();

    /**
     * 是否启用，默认启用。
     */
    public boolean isEnabled() {
        return true;
    }

    public int getDefaultPosition() {
        return 0;
    }

    /**
     * Null until setFragment is called. It holds whichever fragment was stored last.
     */
    private Fragment fragment;

    public final Fragment getFragment() {
        return fragment;
    }

    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public abstract int getCount();

}
