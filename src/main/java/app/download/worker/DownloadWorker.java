/*
 * Runs one resumable HTTP download as a WorkManager job and reports each stage on the event bus
 * and, if asked, in a notification. startWork reads the job input and calls download. The OkHttp
 * callback streams the body into a RandomAccessFile, then completes the future through the
 * callback built in startWork. An existing target file's length becomes the resume offset sent in
 * a request header: a 206 reply is written after it, a 200 reply from the start. The output file,
 * offset, last progress and active call are instance state shared by download, its callback,
 * onStopped and the static accessors.
 */
package app.download.worker;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.zc.dc.ORIM;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.asset.loader.AppLog2;
import app.asset.loader.FileOpener;
import app.asset.loader.PreferenceUtil;
import app.notify.progress.NotificationHelper;
import com.google.common.util.concurrent.ListenableFuture;

import com.zc.dc.StringDecoder;

import org.greenrobot.eventbus.EventBus;

public class DownloadWorker extends ListenableWorker {
    private OkHttpClient httpClient;
    private final String tag = StringDecoder.decode(new byte[]{}, 44);
    /**
     * Opened in download when the target file already exists, otherwise in the response callback,
     * and closed in that callback's finally block.
     */
    private RandomAccessFile outputFile;
    /**
     * Highest whole percent reported so far. It starts at 0 and changes only in the read loop or
     * through setLastProgress, so each percent is posted at most once per worker.
     */
    private int lastProgress;
    /**
     * Bytes already on disk. The HTTP request asks to start here, and writing begins here unless
     * the server replies 200.
     */
    private long resumeOffset;
    /**
     * Held so onStopped can cancel the transfer that is in flight.
     */
    private Call call;

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public void postEvent(DownloadProgress downloadProgress) {
        EventBus.getDefault().post(downloadProgress);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStopped() {
        super.onStopped();
        AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 102), ORIM.decrypt(new byte[]{}, 17));
        if (call != null) {
            call.cancel();
        }
    }

    private void notifyStatus(
            int notifProgress,
            String link,
            boolean showNotif
    ) {
        // With notifications off, progress is still posted as events by the caller, just not
        // shown.
        if (showNotif) {
            NotificationHelper.getInstance(getApplicationContext())
                    .updateProgress(notifProgress, link);
        }
    }

    public void download(
            String url,
            String path,
            long id,
            String title,
            String text,
            boolean showNotif,
            boolean openFile,
            int smallIcon,
            int largeIcon,
            Callback callback
    ) {
        // The target file is the given path with a fixed suffix appended; the same suffix ends the
        // request header value.
        File file = new File(path + StringDecoder.decode(new byte[]{}, 189));
        AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 61), ORIM.decrypt(new byte[]{}, 31) + file.getPath());
        // An existing regular file counts as a partial download, and its length becomes the resume
        // point. If opening or measuring it fails, the failure is reported but the request is
        // still sent.
        if (file.exists() && !file.isDirectory()) {
            try {
                outputFile = new RandomAccessFile(file, ORIM.decrypt(new byte[]{}, 41));
                resumeOffset = outputFile.length();
            } catch (FileNotFoundException e) {
                callback.onFailure(null, e);
            } catch (IOException e) {
                callback.onFailure(null, e);
            }
        } else {
            resumeOffset = 0;
        }
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 211), StringDecoder.decode(new byte[]{}, 34) + resumeOffset);
        // A new client is made for each download; only the resulting call is kept.
        httpClient = new OkHttpClient();
        // Ask only for the bytes that are not on disk yet
        Request request =
                new Request.Builder()
                        .url(url)
                        .header(ORIM.decrypt(new byte[]{}, 53), ORIM.decrypt(new byte[]{}, 95) + resumeOffset + StringDecoder.decode(new byte[]{}, 189))
                        .build();
        call = httpClient.newCall(request);
        call.enqueue(
                new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        int responseCode = response.code();
                        AppLog2.debugMessage(StringDecoder.decode(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 182) + responseCode);
                        // 206 means the server honoured the requested start offset; 200 means it
                        // sent the full body. Any other code goes to the failure branch.
                        if (responseCode == 206 || responseCode == 200) {
                            final int RSIZE = 2048;
                            byte[] buffer = new byte[RSIZE];
                            InputStream bodyInputStream = null;
                            try {
                                // This is the length of this response's body only, so for a 206
                                // reply it counts the bytes still missing, not the whole file.
                                long remainingLength = response.body().contentLength();
                                AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 32), ORIM.decrypt(new byte[]{}, 115) + remainingLength);
                                callSaveTaskRecord(DownloadWorker.this, showNotif, title, text, smallIcon, largeIcon, url);
                                // For a 5000-byte body the expression gives 5000 / 5000 * 100 =
                                // 100. Because the value is an int, it goes to the constructor
                                // that stores it in count.
                                postEvent(new DownloadProgress(id, DownloadProgress.STATUS_PROGRESS, 0, (int) (remainingLength * 1.0f / remainingLength * 100F)));
                                bodyInputStream = response.body().byteStream();
                                // Non-null only when download opened an existing file, so a
                                // resumed transfer reuses that handle.
                                if (outputFile == null) {
                                    outputFile = new RandomAccessFile(file, StringDecoder.decode(new byte[]{}, 163));
                                }
                                if (responseCode == 200) {
                                    resumeOffset = 0; // the server ignored the range: the body is the whole file
                                }
                                // Example: 400 bytes on disk and a 206 body of 600 bytes give a
                                // total of 1000.
                                long totalLength = remainingLength + resumeOffset;
                                // Writes must start at the offset; for a 200 reply the offset is
                                // now 0, so the file is overwritten from its start.
                                outputFile.seek(resumeOffset);
                                long downloaded = resumeOffset;
                                int bytesRead;
                                while ((bytesRead = bodyInputStream.read(buffer)) != -1) {
                                    downloaded += bytesRead;
                                    outputFile.write(buffer, 0, bytesRead);
                                    // With the numbers above, after the first 100-byte chunk
                                    // downloaded is 500, so progress is 500 / 1000 * 100 = 50.
                                    int progress = (int) (downloaded * 1.0f / totalLength * 100.0f);
                                    // Reading in 2048-byte chunks can raise progress by less than
                                    // a whole percent; this test keeps one UPDATE event and
                                    // notification per new percent.
                                    if (progress > lastProgress) {
                                        lastProgress = progress;
                                        long currentPointer = outputFile.getFilePointer();
                                        AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 46) + progress);
                                        AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 110) + currentPointer);
                                        notifyStatus(progress, url, showNotif);
                                        postEvent(new DownloadProgress(id, DownloadProgress.STATUS_UPDATE, progress, currentPointer));
                                    }
                                }
                                // Finish handlers run first, then the COMPLETE event, then the
                                // caller's callback, which succeeds the worker's future.
                                callOnDownloadFinished(DownloadWorker.this, file.getPath(), url, showNotif, openFile);
                                postEvent(new DownloadProgress(id, DownloadProgress.STATUS_COMPLETE, file.getPath()));
                                callback.onResponse(call, response);
                            } catch (IOException e) {
                                postEvent(new DownloadProgress(id, DownloadProgress.STATUS_FAILED, (int) id, e.getMessage()));
                                callback.onFailure(call, e);
                            } finally {
                                // Both handles are closed whatever the outcome; errors while
                                // closing are dropped so they cannot replace the result already
                                // reported.
                                try {
                                    if (bodyInputStream != null) {
                                        bodyInputStream.close();
                                    }
                                    if (outputFile != null) {
                                        outputFile.close();
                                    }
                                } catch (IOException e) {
                                }
                            }
                        } else {
                            ResponseBody body = response.body();
                            if (body != null) {
                                AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 126), ORIM.decrypt(new byte[]{}, 82) + body.toString());
                            }
                            // The HTTP status message becomes the failure text both in the FAILED
                            // event and in the exception passed to the caller.
                            IOException e = new IOException(response.message());
                            postEvent(new DownloadProgress(id, DownloadProgress.STATUS_FAILED, (int) id, e.getMessage()));
                            callback.onFailure(call, e);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Reached when no response arrives at all, including a call cancelled
                        // before it answers.
                        postEvent(new DownloadProgress(id, DownloadProgress.STATUS_FAILED, (int) id, e.getMessage()));
                        callback.onFailure(call, e);
                    }
                });
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        // The future stays pending until download's OkHttp callback calls onFailure or onResponse
        // on the callback below. Those set the job's result: an exception, or success.
        return CallbackToFutureAdapter.getFuture(
                completer -> {
                    Callback callback =
                            new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    completer.setException(e);
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    completer.set(Result.success());
                                }
                            };
                    // Missing keys fall back to: notifications off, both icons 1, task id -1, open
                    // file when done. url and filePath have no default.
                    Data input = getInputData();
                    String url = input.getString(ORIM.decrypt(new byte[]{}, 29));
                    String filePath = input.getString(ORIM.decrypt(new byte[]{}, 255));
                    boolean showNotif = input.getBoolean(StringDecoder.decode(new byte[]{}, 161), false);
                    int smallIcon = input.getInt(ORIM.decrypt(new byte[]{}, 150), 1);
                    int largeIcon = input.getInt(ORIM.decrypt(new byte[]{}, 47), 1);
                    long id = input.getLong(ORIM.decrypt(new byte[]{}, 155), -1);
                    boolean openFile = input.getBoolean(StringDecoder.decode(new byte[]{}, 249), true);
                    download(
                            url,
                            filePath,
                            id,
                            input.getString(ORIM.decrypt(new byte[]{}, 16)),
                            input.getString(StringDecoder.decode(new byte[]{}, 110)),
                            showNotif,
                            openFile,
                            smallIcon,
                            largeIcon,
                            callback);

                    // CallbackToFutureAdapter uses the returned object only as a label for the
                    // future, so its value does not affect the result.
                    return callback;
                });
    }

    /**
     * Static forwarders let code outside the instance invoke the private notification and
     * completion steps on a given worker.
     */
    public static void callSaveTaskRecord(DownloadWorker worker, boolean showNotif, String title, String text, int smallIcon, int largeIcon, String link) {
        worker.showNotification(showNotif, title, text, smallIcon, largeIcon, link);
    }

    public static void callOnDownloadFinished(DownloadWorker worker, String filePath, String link, boolean showNotif, boolean openFile) {
        worker.onDownloadFinished(filePath, link, showNotif, openFile);
    }

    public static void callNotifyStatus(DownloadWorker worker, int progress, String link, boolean showNotif) {
        worker.notifyStatus(progress, link, showNotif);
    }

    /**
     * Shows the completion notification if enabled, then records the file path under the link
     * through PreferenceUtil, then opens the file when openFile is true. This is called before the
     * COMPLETE event is posted.
     */
    private void onDownloadFinished(String filePath, String link, boolean showNotif, boolean openFile) {
        File file = new File(filePath);
        if (showNotif) {
            NotificationHelper.getInstance(getApplicationContext()).showComplete(file, link);
        }
        PreferenceUtil.putString3(StringDecoder.decode(new byte[]{}, 165), link, filePath);
        if (openFile) {
            FileOpener.openFile(getApplicationContext(), file);
        }
    }

    private void showNotification(boolean showNotif, String title, String text, int smallIcon, int largeIcon, String link) {
        if (showNotif) {
            NotificationHelper.getInstance(getApplicationContext()).show(title, text, link, smallIcon, largeIcon);
        }
    }

    /**
     * Static accessors expose the worker's resume offset, output file and last reported percent.
     * The setters return the value they store.
     */
    public static long getResumeOffset(DownloadWorker worker) {
        return worker.resumeOffset;
    }

    public static RandomAccessFile setOutputFile(DownloadWorker worker, RandomAccessFile file) {
        worker.outputFile = file;
        return file;
    }

    public static RandomAccessFile getOutputFile(DownloadWorker worker) {
        return worker.outputFile;
    }

    public static int setLastProgress(DownloadWorker worker, int progress) {
        worker.lastProgress = progress;
        return progress;
    }

    public static int getLastProgress(DownloadWorker worker) {
        return worker.lastProgress;
    }
}
