/*
 * Holds a titled list of TaskInfo items under the FieldAlias names r1 and q1; the title starts
 * empty while items starts null.
 */
package app.settings.remote;

import java.util.Collection;
import java.util.List;

public final class ChannelGroup {

    public final void setTitle(String str) {
        this.title = str;
    }
    public final void setItems(List<TaskInfo> list) {
        this.items = list;
    }
    public final String getTitle() {
        return this.title;
    }
    public final List<TaskInfo> getItems() {
        return items;
    }

    @FieldAlias("r1")
    private String title = "";

    @FieldAlias("q1")
    private List<TaskInfo> items;


    /**
     * Returns false for both a null and an empty list, so callers need no separate null check.
     */
    public final boolean hasItems() {
        Collection collection = this.items;
        return collection != null && !collection.isEmpty();
    }

}
