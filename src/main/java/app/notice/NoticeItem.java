/*
 * Mutable holder for one parsed notice: its display text, the key used for map and preference
 * lookups, the id used for queue order, the display type, the button action and a maximum show
 * count.
 */
package app.notice;

public class NoticeItem {

    /**
     * 1001, 1002 and 1003 choose the once-ever, once-per-day or counted display rule.
     */
    private int type;
    private String key;
    private int maxCount;
    private String title;
    private String content;
    // 1：退出，2：关闭
    private int actionType;
    /**
     * Matched against the sorted id queue to choose which notice is shown next.
     */
    private int noticeId;

    public int getActionType() {
        return actionType;
    }


    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getKey() {
        return key;
    }

    public int getNoticeId() {
        return noticeId;
    }
}
