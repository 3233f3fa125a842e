/*
 * Describes opening a page for a host, plus accessors for its path, URL, title and subtitle.
 */
package app.base.page;

/**
 * Generic page navigation abstraction.
 */
public interface PageNavigator {

    void openPage(String title, String meta, PageHost host, int code, PageMarker view);

    String getPath();

    String getUrl();

    String getTitle();

    String getSubtitle();
}
