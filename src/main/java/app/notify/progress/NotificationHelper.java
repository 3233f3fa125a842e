/*
 * Posts and updates progress notifications keyed by a caller-chosen tag, through one shared
 * instance. show hashes the tag into a numeric id, records the tag-to-id pair, builds either a
 * layout-based or a plain builder, and posts it. The builder and layout views stay in fields, so
 * the update methods change whatever show built last and re-post it under the id looked up for the
 * given tag. Tapping a notification sends a broadcast to FileCacheReceiver carrying the id, tag
 * and advance value, and completed files are remembered by tag until cancelByTag drops them.
 */
package app.notify.progress;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.pineapple.weather.R;
import com.talromex.filecache.FileCacheReceiver;
import com.zc.dc.ORIM;

import java.io.File;
import java.util.HashMap;

import com.zc.dc.StringDecoder;

public class NotificationHelper {

    /**
     * Several style values share numbers: STYLE_HIDDEN equals STYLE_SILENT (3), STYLE_LAYOUT
     * equals STYLE_CUSTOM (2), and STYLE_PLAIN equals STYLE_DEFAULT (1). show skips 3, uses the
     * layout for 2, and builds the plain notification for every other value, including STYLE_BIG.
     */
    public static final int STYLE_DEFAULT = 1;
    public static final int STYLE_CUSTOM = 2;
    public static final int STYLE_SILENT = 3;
    public static final int STYLE_BIG = 4;

    public static final int STYLE_HIDDEN = 3;

    public static final String EXTRA_TAG = ORIM.decrypt(new byte[]{}, 228);

    public static final int STYLE_LAYOUT = 2;
    public static final int STYLE_PLAIN = 1;
    private static NotificationHelper instance;
    private Context context;
    private NotificationManager notificationManager;
    /**
     * The layout views and builder come from the most recent show call, so updates edit the
     * last-built notification even when the tag names an older one. Only the custom path assigns
     * remoteViews and nothing clears it, so after one layout notification the update methods keep
     * taking the layout branch.
     */
    private RemoteViews remoteViews;
    private NotificationCompat.Builder builder;
    /**
     * Maps each tag to the decimal text of its id; without an entry here, the update methods skip
     * notify for that tag.
     */
    private HashMap<String,String> notificationIds;
    private HashMap<String,File> files;
    private Notification notification;
    /**
     * Used as both the small and the large icon of notifications built after it is set.
     */
    private int icon = R.drawable.ebl;

    private NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(ORIM.decrypt(new byte[]{}, 101));
        this.context = context;
        notificationIds = new HashMap<>();
        files=new HashMap<>();
    }

    /**
     * hashBytes keeps the value below 2^28, so it is never negative and the int cast loses
     * nothing; the mask with ~0L changes no bits. getBytes uses the platform default charset. Two
     * tags with the same hash share one id and so one notification.
     */
    private int stringToId(String source) {
        return (int) (hashBytes(source.getBytes()) & ~0L);
    }

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /**
     * Builds an ongoing, low-priority notification whose body is the inflated layout with icon,
     * title and content filled in.
     */
    private NotificationCompat.Builder buildCustomNotification(Context context, int notificationId, String title, String content, String tag, int smallIcon, int advance) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.pv8);
        remoteViews.setImageViewResource(R.id.h9e, smallIcon);
        remoteViews.setTextViewText(R.id.mq3, title);
        remoteViews.setTextViewText(R.id.uk4, content);
        Intent intent = new Intent(context, FileCacheReceiver.class);
        intent.setAction(ORIM.decrypt(new byte[]{}, 206));
        intent.putExtra(ORIM.decrypt(new byte[]{}, 116),advance);
        intent.putExtra(ORIM.decrypt(new byte[]{}, 106),notificationId);
        intent.putExtra(ORIM.decrypt(new byte[]{}, 228),tag);
        // Using the id as request code gives each tag its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces its extras when the same tag is shown again.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationChannel notificationChannel;
        // Channels exist only from API 26. Each notification gets its own channel named after the
        // title, with minimum importance and no sound or vibration.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationChannel = new NotificationChannel(String.valueOf(notificationId),
                    title, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(content);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Both setCustomContentView and setContent receive the same views, so the layout is
        // applied through both builder calls.
        return new NotificationCompat.Builder(context, String.valueOf(notificationId))
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis())
                .setChannelId(String.valueOf(notificationId))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCustomContentView(remoteViews)
                .setContent(remoteViews)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setAutoCancel(true);
    }

    /**
     * Same intent and channel setup as the layout path, but without custom views; progress and
     * text go through the builder's own fields.
     */
    private NotificationCompat.Builder buildDefaultNotification(Context context, int notificationId, String title, String content,String tag, int smallIcon, int advance) {
        Intent intent = new Intent(context, FileCacheReceiver.class);
        intent.setAction(StringDecoder.decode(new byte[]{},165));
        intent.putExtra(StringDecoder.decode(new byte[]{},251),advance);
        intent.putExtra(StringDecoder.decode(new byte[]{},188),notificationId);
        intent.putExtra(StringDecoder.decode(new byte[]{},119),tag);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationChannel notificationChannel = null;
        if (Build.VERSION.SDK_INT >= 26) {
            notificationChannel = new NotificationChannel(String.valueOf(notificationId),
                    title, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(content);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return new NotificationCompat.Builder(context, String.valueOf(notificationId))
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
    }

    /**
     * notificationIds is keyed by tag, so this remove only drops an entry whose tag equals the
     * id's text.
     */
    public void cancelNotification(int notificationId) {
        if (this.notificationManager != null) {
            this.notificationManager.cancel(notificationId);
            notificationIds.remove(String.valueOf(notificationId));
        }

    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * A missing or empty id skips the cancel, but any stored file for the tag is still removed.
     */
    public void cancelByTag(String tag) {
        if(notificationManager==null){
            return;
        }
        String temp=notificationIds.get(tag);
        if(!TextUtils.isEmpty(temp)){
            notificationManager.cancel(Integer.parseInt(temp));
            notificationIds.remove(tag);
        }
        files.remove(tag);
    }

    // ELF-style hash over the given bytes
    public long hashBytes(byte[] bytes) {
        // Example for "ab": 'a' gives 97, then 97<<4 = 1552 plus 98 gives 1650. No bits above bit
        // 27 are set, so g stays 0.
        long hash = 0;
        for (byte b : bytes) {
            hash = (hash << 4) + (b & 255);
            // Bits 28 to 31 are folded into bits 4 to 7 and then cleared, keeping the hash under
            // 2^28.
            long g = hash & ~0xfffffffL;
            if (g != 0) {
                hash ^= g >> 24;
                hash ^= g;
            }
        }
        return hash;
    }

    /**
     * Does nothing unless show has built a builder. The layout branch hides the progress bar and
     * shows the content line, while the plain branch fills the bar to 100 of 100.
     */
    public void showComplete(File file,String tag) {
        if (this.notificationManager != null && this.builder != null) {
            if (this.remoteViews != null) {
                this.remoteViews.setViewVisibility(R.id.fi6, View.GONE);
                this.remoteViews.setTextViewText(R.id.mq3,ORIM.decrypt(new byte[]{},112));
                this.remoteViews.setViewVisibility(R.id.uk4, View.VISIBLE);
                this.remoteViews.setProgressBar(R.id.fi6, 100, 100, false);
            } else {
                builder.setContentText(ORIM.decrypt(new byte[]{},163));
                builder.setProgress(100, 100, false);
            }
            // Falls back to a fixed key when the tag is empty or unknown; notify runs only if the
            // resulting key is non-empty.
            String key=StringDecoder.decode(new byte[]{},213);
            if(notificationIds!=null){
                if(!TextUtils.isEmpty(tag)&&notificationIds.containsKey(tag)){
                    key=notificationIds.get(tag);
                }
            }
            if(!TextUtils.isEmpty(key)){
                this.notificationManager.notify(Integer.parseInt(key), builder.build());
            }
            // The file is stored even when no notify happened, so getFile can return it
            // afterwards.
            files.put(tag,file);
        }
    }

    /**
     * Sets the icon on the shared builder; a layout notification still shows the layout's own
     * image view.
     */
    public void updateLargeIcon(Bitmap bitmap,String tag) {
        if(notificationManager==null||builder==null){
            return;
        }
        builder.setLargeIcon(bitmap);
        String key=notificationIds.get(tag);
        if(!TextUtils.isEmpty(key)){
            this.notificationManager.notify(Integer.parseInt(key), builder.build());
        }
    }

    /**
     * progress is out of 100. The layout branch swaps the content line for the bar, and the plain
     * branch shows the number plus a suffix in the text.
     */
    public void updateProgress(int progress,String tag) {
        if (this.notificationManager != null && this.builder != null) {
            if (this.remoteViews != null) {
                this.remoteViews.setViewVisibility(R.id.fi6, View.VISIBLE);
                this.remoteViews.setViewVisibility(R.id.uk4, View.GONE);
                this.remoteViews.setProgressBar(R.id.fi6, 100, progress,false);
            } else {
                builder.setContentText(progress+StringDecoder.decode(new byte[]{},142));
                builder.setProgress(100, progress, false);
                // At 100 or more, the percentage text is replaced by a completion text.
                if (progress >= 100) {
                    builder.setContentText(ORIM.decrypt(new byte[]{},236));
                }
            }
            String key=notificationIds.get(tag);
            if(!TextUtils.isEmpty(key)){
                this.notificationManager.notify(Integer.parseInt(key), builder.build());
            }
        }
    }


    /**
     * Changes the title in whichever view the shared builder renders, then re-posts under the
     * tag's id.
     */
    public void updateTitle(String title,String tag) {
        if (this.notificationManager != null && this.builder != null) {
            if (this.remoteViews != null) {
                this.remoteViews.setTextViewText(R.id.mq3, title);
            } else {
                builder.setContentTitle(title);
            }
            String key=notificationIds.get(tag);
            if(!TextUtils.isEmpty(key)){
                this.notificationManager.notify(Integer.parseInt(key), builder.build());
            }

        }
    }

    /**
     * An empty tag or STYLE_HIDDEN posts nothing and records nothing.
     */
    public void show(String title, String content,String tag,int advance, int style) {
        if(TextUtils.isEmpty(tag)||style==STYLE_HIDDEN){
            return;
        }
        int notificationId=stringToId(tag);
        notificationIds.put(tag,String.valueOf(notificationId));
        if (style == STYLE_LAYOUT) {
            this.builder = buildCustomNotification(this.context, notificationId, title, content,tag,icon,advance);
        } else if (style != STYLE_HIDDEN) {
            this.builder = buildDefaultNotification(this.context, notificationId, title, content,tag,icon,advance);
        }
        this.notification = this.builder.build();
        // Cancelling before notify re-posts the notification fresh instead of updating one already
        // shown under this id.
        this.cancelNotification(notificationId);
        this.notificationManager.notify(notificationId, this.notification);
    }

    /**
     * Returns the notification from the latest show; updates build new objects and do not change
     * this field.
     */
    public Notification getNotification() {
        return this.notification;
    }

    /**
     * Returns null for tags that showComplete never recorded or that cancelByTag removed.
     */
    public File getFile(String tag) {
        return files.get(tag);
    }
}
