/*
 * Carries one download event that the worker posts on the event bus. The status value is one of
 * the four constants and decides which fields mean anything. Each constructor fills only the
 * fields for its kind of event and leaves the rest at zero or null. The setters can change any
 * field afterwards.
 */
package app.download.worker;

public class DownloadProgress {
    /**
     * The worker posts PROGRESS once when the body transfer starts, UPDATE on each whole-percent
     * increase, COMPLETE when the file is written and FAILED on any error.
     */
    public static final int STATUS_PROGRESS = 0;
    public static final int STATUS_UPDATE = 1;
    public static final int STATUS_COMPLETE = 2;
    public static final int STATUS_FAILED = 3;
    private long taskId;
    private int status;
    private int progress;
    private int count;
    private long filePointer;
    private int errorCode;
    private String message;
    private String filePath;

    /**
     * Java picks this overload when the fourth argument is an int, and the filePointer overload
     * when it is a long, so an int passed here is stored in count.
     */
    public DownloadProgress(long taskId, int status, int progress, int count) {
        this.taskId = taskId;
        this.status = status;
        this.progress = progress;
        this.count = count;
    }

    public DownloadProgress(long taskId, int status, String filePath) {
        this.taskId = taskId;
        this.status = status;
        this.filePath = filePath;
    }

    /**
     * The worker's failure events pass the task id cast to int as errorCode and the exception
     * message as message.
     */
    public DownloadProgress(long taskId, int status, int errorCode, String message) {
        this.taskId = taskId;
        this.status = status;
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * Used for UPDATE events: progress is a whole-number percentage, and filePointer is the output
     * file's write position after the chunk that raised it.
     */
    public DownloadProgress(long taskId, int status, int progress, long filePointer) {
        this.taskId = taskId;
        this.status = status;
        this.progress = progress;
        this.filePointer = filePointer;
    }

    public long getTaskId() {
        return taskId;
    }

    public int getProgress() {
        return progress;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getMessage() {
        return message;
    }

    public long getFilePointer() {
        return filePointer;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setFilePointer(long filePointer) {
        this.filePointer = filePointer;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStatus() {
        return status;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getCount() {
        return count;
    }
}
