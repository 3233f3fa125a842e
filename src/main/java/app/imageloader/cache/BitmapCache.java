/*
 * Fetches images by URL into Bitmaps, keeps a copy of each on disk keyed by that URL, and gives
 * one download to every caller asking for the same URL while it is in flight. load checks the disk
 * index first, then the map of waiting callbacks, and otherwise starts an OkHttp request. The
 * response is decoded with a sample size chosen from its pixel count, re-encoded or written
 * unchanged to app-private storage, and delivered through notifySuccess or notifyFailed. Both post
 * to the HandlerUtils handler and then remove the URL from pendingCallbacks, so a later load
 * starts fresh; diskPathIndex is shared with DiskLoadTask, which decodes disk hits on the
 * ThreadPool.
 */
package app.imageloader.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.zc.dc.ORIM;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.bumptech.glide.Glide;
import app.asset.loader.AppLog2;
import app.asset.loader.HandlerUtils;
import app.asset.loader.HashUtil;
import app.device.info.system.taskexecutor.ThreadPool;
import app.sdk.base.common.singleton.SingletonBase;
import com.zc.dc.StringDecoder;

@SuppressWarnings("all")
public class BitmapCache extends SingletonBase {

    private static final int MAX_DECODE_PIXELS = 256 * 256;
    /**
     * Pixel budget for downloaded images: 512 * 512 = 262,144, so a 2048x2048 image gets
     * ceil(sqrt(4,194,304 / 262,144)) = 4 as its sample size.
     */
    private static final int LARGE_DECODE_PIXELS = 512 * 512;
    /**
     * Size ceiling of 81,920 bytes that compressBitmap aims for, and the divisor used to estimate
     * whether a download is oversized.
     */
    private static final int MAX_FILE_BYTES = 80 * 1024;
    private static final String TEXT_CONSTANT = StringDecoder.decrypt(new byte[]{}, 242);
    /**
     * One client is shared by every load call, so all requests go through the same OkHttp
     * dispatcher.
     */
    public OkHttpClient httpClient = new OkHttpClient();
    /**
     * Heap limit in MB; 0 means computeCacheSize has not measured it yet.
     */
    private float maxMemoryMb = 0;
    /**
     * Thresholds in MB; each is also the value returned for heaps up to that size.
     */
    private int sizeSmall = 128;
    private int sizeMedium = 256;
    private int sizeLarge = 512;
    private int sizeXLarge = 1024;
    private int sizeMax = 2048;
    /**
     * URL to absolute path of the saved file, capped at 500 entries (LruCache counts each entry as
     * 1 here). Evicting an entry only drops it from the index and leaves the file on disk. The
     * field is package-private because DiskLoadTask reads it; it lives only in memory and starts
     * empty.
     */
    LruCache<String, String> diskPathIndex = new LruCache<>(500);
    /**
     * URL to the callbacks waiting on one download. A present key means a request is running or
     * its result is still being posted, so load joins instead of fetching again.
     */
    private ConcurrentHashMap<String, CopyOnWriteArraySet<LoadCallback>> pendingCallbacks = new ConcurrentHashMap<String, CopyOnWriteArraySet<LoadCallback>>();
    private LruCache<String, Bitmap> memoryCache = new LruCache<>(500);

    /**
     * Callbacks may run on different threads: the notify methods and SuccessNotifier use the
     * handler thread, loadFromDisk fails on the caller's thread, and DiskLoadTask fails on its
     * worker thread.
     */
    public interface LoadCallback {
        void onLoadSuccess(String url, Bitmap bitmap);
        void onLoadFail(String url, String reason);
    }

    @Deprecated
    public BitmapCache() {}

    /**
     * Buckets the VM heap limit (Runtime.maxMemory in bytes, divided twice by 1024) into 128, 256,
     * 512, 1024 or 2048. A 384 MB heap fails the 128 and 256 tests and returns 512; anything above
     * 1024 returns 2048.
     */
    private int computeCacheSize() {
        if (maxMemoryMb == 0) {
            maxMemoryMb = (float) (Runtime.getRuntime().maxMemory() * 1.0 / 1024 / 1024);
        }
        if (maxMemoryMb <= sizeSmall) {
            return sizeSmall;
        } else if (maxMemoryMb <= sizeMedium) {
            return sizeMedium;
        } else if (maxMemoryMb <= sizeLarge) {
            return sizeLarge;
        } else if (maxMemoryMb <= sizeXLarge) {
            return sizeXLarge;
        } else {
            return sizeMax;
        }
    }

    /**
     * Picks the unit by powers of 1024 and formats the scaled value with the DecimalFormat
     * pattern. For example, 5,000 bytes falls in the second range and is formatted as 5000 / 1024
     * = 4.8828125 plus that range's suffix. Zero returns the preset text without formatting.
     */
    private static String formatBytes(long byteCount) {
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decrypt(new byte[]{}, 44));
        String amount = StringDecoder.decrypt(new byte[]{}, 45);
        if (byteCount == 0) {
            return amount;
        } else if (byteCount < 1024L) {
            amount = decimalFormat.format((double) byteCount) + ORIM.decrypt(new byte[]{}, 89);
        } else if (byteCount < 1024L * 1024L) {
            amount = decimalFormat.format((double) byteCount / 1024.0) + ORIM.decrypt(new byte[]{}, 78);
        } else if (byteCount < 1024L * 1024L * 1024L) {
            amount = decimalFormat.format((double) byteCount / (1024.0 * 1024.0)) + ORIM.decrypt(new byte[]{}, 153);
        } else {
            amount = decimalFormat.format((double) byteCount / (1024 * 1024.0 * 1024.0)) + ORIM.decrypt(new byte[]{}, 75);
        }
        return amount;
    }

    /**
     * A key with no index entry fails at once on the calling thread; otherwise DiskLoadTask does
     * the decode on the ThreadPool, off the caller's thread.
     */
    private void loadFromDisk(final String key, final LoadCallback callback) {
        if (diskPathIndex == null || diskPathIndex.get(key) == null) {
            callback.onLoadFail(key, StringDecoder.decrypt(new byte[]{}, 104));
        } else {
            ThreadPool.getInstance().execute(new DiskLoadTask(BitmapCache.this, key, callback));
        }
    }

    /**
     * Rounds the computeSampleSize result upward. Values up to 8 go to the next power of two (3
     * becomes 4, 5 becomes 8), and values of 1 or less give 1. Larger values go to a multiple of 8
     * (9 becomes 16, 17 becomes 24).
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqSize, int pixelsThreshold) {
        int computedSize = computeSampleSize(options, reqSize, pixelsThreshold);
        int roundedSize;
        if (computedSize <= 8) {
            roundedSize = 1;
            while (roundedSize < computedSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (computedSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    public static String formatSizeOf(long bytes) {
        return formatBytes(bytes);
    }

    /**
     * Encodes the bitmap, writes the bytes to disk under key through saveToDisk, and returns
     * either the input bitmap or, in the PNG case, the downsampled one. Bitmaps without alpha
     * become JPEG with falling quality. Bitmaps with alpha become PNG and are downsampled once if
     * still over MAX_FILE_BYTES.
     */
    private Bitmap compressBitmap(Context context, int quality, String key, Bitmap bitmap) {
        Bitmap result = bitmap;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            if (!bitmap.hasAlpha()) {
                AppLog2.debugText(StringDecoder.decrypt(new byte[]{}, 239), ORIM.decrypt(new byte[]{}, 6));
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                // Lower the JPEG quality in steps of 5 until the output is small enough
                while ((bos.toByteArray().length > MAX_FILE_BYTES && quality > 5) || quality == 90) {
                    // The stream is reset before each attempt so its length reflects only the
                    // latest encoding. The quality == 90 clause is what starts the loop while the
                    // stream is still empty (the shown caller passes 90). The last attempt is at
                    // quality 10, because the next value, 5, fails quality > 5.
                    bos.reset();
                    bitmap.compress(format, quality, bos);
                    quality -= 5;
                }
            } else {
                AppLog2.debugText(ORIM.decrypt(new byte[]{}, 145), ORIM.decrypt(new byte[]{}, 218));
                // PNG is lossless, so the quality argument does not shrink the output; only
                // downsampling below can.
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
                if (bos.toByteArray().length > MAX_FILE_BYTES) {
                    AppLog2.debugText(ORIM.decrypt(new byte[]{}, 47), ORIM.decrypt(new byte[]{}, 7) + formatBytes((long)bos.toByteArray().length));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // This bounds-only pass fills outWidth and outHeight without allocating
                    // pixels, which calculateInSampleSize needs.
                    BitmapFactory.decodeStream(new ByteArrayInputStream(bos.toByteArray()), null, options);
                    // A reqSize of -1 means only the 65,536-pixel budget sets the sample:
                    // 1024x1024 gives ceil(sqrt(1,048,576 / 65,536)) = 4.
                    options.inSampleSize = calculateInSampleSize(options, -1, 65536);
                    options.inJustDecodeBounds = false;
                    // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888 and drops alpha,
                    // which also shrinks the re-encoded PNG.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    Bitmap decodeByteArray = BitmapFactory.decodeStream(new ByteArrayInputStream(bos.toByteArray()), null, options);
                    result = decodeByteArray;
                    bos.reset();
                    decodeByteArray.compress(Bitmap.CompressFormat.PNG, quality, bos);
                }
            }
            // Whichever branch ran, the last encoding left in bos is what gets saved.
            saveToDisk(context, key, bos.toByteArray());
            bos.close();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the shared object that SingletonBase keeps for this class.
     */
    public static BitmapCache instance() {
        return (BitmapCache) SingletonBase.getInstance(BitmapCache.class);
    }

    /**
     * Once the key is removed, a later load for the same URL starts a new request instead of
     * joining the finished one.
     */
    private void removePending(String key) {
        pendingCallbacks.remove(key);
    }

    /**
     * Computes two candidates and returns the larger one. One is the pixel-budget sample
     * ceil(sqrt(w*h / pixelsThreshold)); the other is the per-side sample floor(min(w, h) /
     * reqSize). A -1 for either parameter disables that candidate, and if both are -1 the result
     * is 1. Example: 3000x2000 with a budget of 262,144 gives ceil(sqrt(22.89)) = 5, which
     * calculateInSampleSize rounds up to 8.
     */
    private static int computeSampleSize(BitmapFactory.Options options, int reqSize, int pixelsThreshold) {
        double width = (double) options.outWidth;
        double height = (double) options.outHeight;
        int widthPixelsSize = pixelsThreshold == -1 ? 1 : (int) Math.ceil(Math.sqrt(width * height / (double) pixelsThreshold));
        int sampleSize = reqSize == -1 ? 128 : (int) Math.min(Math.floor(width / (double) reqSize), Math.floor(height / (double) reqSize));
        if (sampleSize < widthPixelsSize) {
            sampleSize = widthPixelsSize;
        }
        if (pixelsThreshold == -1 && reqSize == -1) {
            return 1;
        }
        if (reqSize == -1) {
            return widthPixelsSize;
        }
        return sampleSize;
    }

    private boolean isDiskCached(String key) {
        // An index entry alone is not enough: the file must also decode fully. The decoded bitmap
        // is thrown away, and DiskLoadTask decodes the file again.
        return diskPathIndex.get(key) != null && BitmapFactory.decodeFile(diskPathIndex.get(key)) != null;
    }

    /**
     * The file name is HashUtil.digestString(key) inside a directory from getDir with mode 0
     * (MODE_PRIVATE). The index is updated only after write, flush and close succeed. On
     * IOException the error is logged and the index is unchanged, so isDiskCached stays false for
     * that key.
     */
    private void saveToDisk(Context context, String key, byte[] bytes) {
        File dir = context.getDir(ORIM.decrypt(new byte[]{}, 227), 0);
        // Because diskPathIndex starts empty in each process, files from earlier runs cannot be
        // looked up; ensureDirectory deletes them before the first save.
        ensureDirectory(dir);
        try {
            String encodedKey = HashUtil.digestString(key);
            File outFile = new File(dir.getAbsolutePath(), encodedKey);
            AppLog2.debugText(StringDecoder.decrypt(new byte[]{}, 205), StringDecoder.decrypt(new byte[]{}, 217) + outFile.getAbsolutePath());
            FileOutputStream fileOutputStream = new FileOutputStream(outFile);
            fileOutputStream.write(bytes);
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 126), ORIM.decrypt(new byte[]{}, 223) + formatBytes(outFile.length()));
            fileOutputStream.flush();
            fileOutputStream.close();
            diskPathIndex.put(key, outFile.getAbsolutePath());
        } catch (IOException ioException) {
            String message = StringDecoder.decrypt(new byte[]{}, 161) + ioException.getMessage();
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 185), message);
        }
    }

    /**
     * Does nothing if no callbacks are registered for key. The Runnable runs on the handler thread
     * and gives each callback its own mutable RGB_565 copy, because the source bitmap is recycled
     * once all callbacks have run. A copy that is null or throws fails only that callback. Loads
     * that join before the Runnable starts iterating are included.
     */
    private void notifySuccess(final String key, final Bitmap bitmap) {
        if (!pendingCallbacks.containsKey(key)) {
            return;
        }
        HandlerUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                CopyOnWriteArraySet<LoadCallback> callbacks = pendingCallbacks.get(key);
                if (callbacks == null || callbacks.size() <= 0) {
                    removePending(key);
                    return;
                }
                Iterator<LoadCallback> iterator = callbacks.iterator();
                while (iterator.hasNext()) {
                    LoadCallback callback = iterator.next();
                    try {
                        Bitmap copy = bitmap.copy(Bitmap.Config.RGB_565, true);
                        if (copy != null) {
                            callback.onLoadSuccess(key, copy);
                        } else {
                            callback.onLoadFail(key, StringDecoder.decrypt(new byte[]{}, 239));
                        }
                    } catch (Exception exception) {
                        callback.onLoadFail(key, StringDecoder.decrypt(new byte[]{}, 128));
                    }
                }
                // The source bitmap is recycled only after every callback has received its copy;
                // callbacks must keep the copy, never the original.
                callbacks.clear();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                removePending(key);
            }
        });
    }

    /**
     * Decodes at full size (inSampleSize 1) and returns null when BitmapFactory cannot decode the
     * bytes.
     */
    public static Bitmap decodeBytes(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        InputStream inputStream = new ByteArrayInputStream(bytes);
        SoftReference<Bitmap> bitmapReference = new SoftReference<>(BitmapFactory.decodeStream(inputStream, null, options));
        Bitmap bitmap = bitmapReference.get();
        try {
            inputStream.close();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Creates the directory if it is missing. If it exists while the index is empty, it deletes
     * every file in it.
     */
    private void ensureDirectory(File directory) {
        if (!directory.exists()) {
            directory.mkdirs();
        } else if (diskPathIndex.size() == 0) {
            File[] files = directory.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Same fan-out on the handler thread as notifySuccess, passing reason unchanged to each
     * callback. The key is removed even when the set is empty or missing.
     */
    private void notifyFailed(final String key, final String reason) {
        if (!pendingCallbacks.containsKey(key)) {
            return;
        }
        HandlerUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                CopyOnWriteArraySet<LoadCallback> callbacks = pendingCallbacks.get(key);
                if (callbacks != null && callbacks.size() > 0) {
                    Iterator<LoadCallback> iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        LoadCallback callback = iterator.next();
                        callback.onLoadFail(key, reason);
                    }
                    callbacks.clear();
                }
                removePending(key);
            }
        });
    }

    /**
     * Returns true if the pattern matches anywhere in input; the pattern is compiled again on each
     * call.
     */
    public boolean needsUrlEncoding(String input) {
        Matcher matcher = Pattern.compile(ORIM.decrypt(new byte[]{}, 222)).matcher(input);
        return matcher.find();
    }

    /**
     * Three paths. A disk hit decodes the saved file; a URL already in flight only adds the
     * callback to its set; otherwise a download starts. The original url stays the key for
     * pendingCallbacks and diskPathIndex even when the request uses a re-encoded URL.
     */
    public void load(final Context context, String url, final LoadCallback callback) {
        final String finalUrl = url;
        if (isDiskCached(finalUrl)) {
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 193), StringDecoder.decrypt(new byte[]{}, 188) + finalUrl);
            loadFromDisk(finalUrl, callback);
        } else if (pendingCallbacks.containsKey(finalUrl)) {
            AppLog2.debugText(StringDecoder.decrypt(new byte[]{}, 203), ORIM.decrypt(new byte[]{}, 206) + finalUrl);
            CopyOnWriteArraySet<LoadCallback> callbacks = pendingCallbacks.get(finalUrl);
            if (callbacks == null) {
                callbacks = new CopyOnWriteArraySet<>();
            }
            callbacks.add(callback);
        } else {
            try {
                Request request;
                String finalRequestUrl = finalUrl;
                // Adding 1 to lastIndexOf turns "separator absent" (-1) into 0, and then the URL
                // is sent unchanged. If the separator sits at index 20, the text from index 21
                // onward is URL-encoded when needsUrlEncoding matches, and the prefix is kept as
                // is.
                int lastIndex = finalUrl.lastIndexOf(ORIM.decrypt(new byte[]{}, 138)) + 1;
                String encodedUrl = finalUrl;
                if (lastIndex > 0) {
                    encodedUrl = finalUrl.substring(lastIndex);
                    if (needsUrlEncoding(encodedUrl)) {
                        encodedUrl = URLEncoder.encode(encodedUrl, ORIM.decrypt(new byte[]{}, 106));
                    }
                    finalRequestUrl = finalUrl.substring(0, lastIndex) + encodedUrl;
                }
                request = new Request.Builder().get().url(finalRequestUrl).build();
                AppLog2.debugText(StringDecoder.decrypt(new byte[]{}, 192), StringDecoder.decrypt(new byte[]{}, 66) + finalUrl);
                AppLog2.debugText(StringDecoder.decrypt(new byte[]{}, 196), StringDecoder.decrypt(new byte[]{}, 6) + finalRequestUrl);
                // The callback set is registered before enqueue, so even a fast response finds it,
                // and concurrent loads of this URL join it instead of sending a second request.
                CopyOnWriteArraySet<LoadCallback> callbacks = new CopyOnWriteArraySet<>();
                callbacks.add(callback);
                pendingCallbacks.put(finalUrl, callbacks);
                // OkHttp runs these callbacks on its dispatcher threads, so the decoding, disk
                // writes and blocking Glide call below stay off the caller's thread.
                httpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException ioException) {
                        String message = ORIM.decrypt(new byte[]{}, 130) + ioException.getMessage();
                        notifyFailed(finalUrl, message);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            // The whole body is read into memory; both decodes and the disk write
                            // work from this one array.
                            byte[] bytes = response.body().bytes();
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                            BitmapFactory.decodeStream(stream, null, options);
                            stream.close();
                            // Estimates how far the encoded size exceeds MAX_FILE_BYTES. 400,000
                            // bytes gives 400,000 / 81,920 - 1 = 3; with a sample of 2 it becomes
                            // 400,000 / 4 / 81,920 - 1 = 0. A value of 0 or more marks the image
                            // as oversized.
                            int sampleSizeFactor = bytes.length / MAX_FILE_BYTES - 1;
                            int calculatedSampleSize = BitmapCache.calculateInSampleSize(options, -1, LARGE_DECODE_PIXELS);
                            options.inSampleSize = calculatedSampleSize;
                            if (calculatedSampleSize > 1) {
                                sampleSizeFactor = bytes.length / (calculatedSampleSize * calculatedSampleSize) / MAX_FILE_BYTES - 1;
                            }
                            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 112), StringDecoder.decrypt(new byte[]{}, 72) + formatSizeOf((long)bytes.length));
                            if (sampleSizeFactor > 1) {
                                AppLog2.debugText(ORIM.decrypt(new byte[]{}, 159), StringDecoder.decrypt(new byte[]{}, 106) + options.inSampleSize);
                            }
                            options.inJustDecodeBounds = false;
                            int finalSampleSize = calculatedSampleSize;
                            Bitmap bitmap = null;
                            // Images that need downsampling or look oversized are decoded at the
                            // sample size and re-encoded by compressBitmap. Others keep their
                            // bytes as downloaded. A 300x300 image of 50,000 bytes gets sample 1
                            // and factor -1, so it takes the else branch; an 800x600 image gets
                            // sample 2 (sqrt of 1.83, rounded up) and takes this one.
                            if (finalSampleSize >= 2 || sampleSizeFactor >= 0) {
                                ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
                                Bitmap tempBitmap = BitmapFactory.decodeStream(byteStream, null, options);
                                byteStream.close();
                                bitmap = tempBitmap;
                                if (bitmap != null) {
                                    AppLog2.debugText(StringDecoder.decrypt(new byte[]{}, 175), StringDecoder.decrypt(new byte[]{}, 110));
                                    // compressBitmap writes the re-encoded bytes to disk under
                                    // finalUrl. notifySuccess later recycles this bitmap after
                                    // giving copies to the callbacks.
                                    compressBitmap(context, 90, finalUrl, bitmap);
                                    if (bitmap != null) {
                                        notifySuccess(finalUrl, bitmap);
                                        return;
                                    }
                                }
                            } else {
                                AppLog2.debugText(StringDecoder.decrypt(new byte[]{}, 109), ORIM.decrypt(new byte[]{}, 193));
                                // Small images are stored byte for byte, so a later disk hit
                                // decodes the original encoding.
                                saveToDisk(context, finalUrl, bytes);
                                AppLog2.debugText(ORIM.decrypt(new byte[]{}, 13), StringDecoder.decrypt(new byte[]{}, 10) + diskPathIndex.get(finalUrl));
                                File diskFile = new File(diskPathIndex.get(finalUrl));
                                AppLog2.debugText(StringDecoder.decrypt(new byte[]{}, 43), diskFile.exists() + StringDecoder.decrypt(new byte[]{}, 134) + diskPathIndex.get(finalUrl) + StringDecoder.decrypt(new byte[]{}, 37) + diskFile.getTotalSpace());
                                if (BitmapFactory.decodeFile(diskPathIndex.get(finalUrl)) == null) {
                                    AppLog2.debugText(StringDecoder.decrypt(new byte[]{}, 72), ORIM.decrypt(new byte[]{}, 184));
                                    decodeBytes(bytes);
                                }
                                ByteArrayInputStream byteStream2 = new ByteArrayInputStream(bytes);
                                // This decode reads the array in memory, so delivery does not
                                // depend on the disk write succeeding.
                                Bitmap tempBitmap = BitmapFactory.decodeStream(byteStream2);
                                byteStream2.close();
                                if (tempBitmap != null) {
                                    notifySuccess(finalUrl, tempBitmap);
                                    return;
                                }
                                // Fallback when BitmapFactory cannot decode the bytes. Glide
                                // fetches the original, un-encoded URL itself, and future.get
                                // blocks this OkHttp thread until it finishes. Any error is
                                // swallowed and leads to the failure report below.
                                Future future = Glide.with(context).asBitmap().load(finalUrl).submit();
                                Bitmap loadedBitmap = null;
                                try {
                                    loadedBitmap = (Bitmap) future.get();
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                                if (loadedBitmap != null) {
                                    notifySuccess(finalUrl, loadedBitmap);
                                    return;
                                }
                            }
                            // Reached when the chosen branch produced no bitmap.
                            notifyFailed(finalUrl, ORIM.decrypt(new byte[]{}, 49));
                        } catch (Throwable throwable2) {
                            throwable2.printStackTrace();
                            String failMessage = StringDecoder.decrypt(new byte[]{}, 192) + throwable2.getMessage();
                            notifyFailed(finalUrl, failMessage);
                        }
                    }
                });
            } catch (Throwable throwable3) {
                // Reached when building or enqueuing the request throws, for example on a URL that
                // Request.Builder rejects. putIfAbsent makes sure this callback is registered so
                // notifyFailed does not return early; if the set was already stored, that set is
                // kept.
                String failMessage = StringDecoder.decrypt(new byte[]{}, 203) + throwable3.getMessage();
                pendingCallbacks.putIfAbsent(finalUrl, new CopyOnWriteArraySet<>(java.util.Collections.singleton(callback)));
                notifyFailed(finalUrl, failMessage);
            }
        }
    }

    /**
     * Goes through loadImageDefault with mode 2 and ends in load.
     */
    public void loadImage(Context context, String url, LoadCallback callback) {
        loadImageDefault(context, url, 2, callback);
    }

    public void loadImageDefault(Context context, String url, int mode, LoadCallback callback) {
        load(context, url, callback);
    }
}
