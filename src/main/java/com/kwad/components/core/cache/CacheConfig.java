/*
 * Holds per-position ad caching settings and converts them between three forms. The settings are a
 * strategy index, a maximum cached count, a lifetime in seconds and an on/off switch. The three
 * forms are values copied from a received ad template, rows read from a database cursor, and
 * ContentValues for writing back. get looks a position up through DataCache. When DataCache is
 * absent or has no entry, get hands back one shared default object whose fields keep their initial
 * values. Callers use isDefault to tell that shared fallback apart from a real stored setting.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import com.zc.dc.StringDecoder;

public class CacheConfig implements DbEntity {
    private static volatile CacheConfig instance;

    /**
     * Kept as a string to match the cursor and ContentValues forms; it stays null on the shared
     * default, which is built by the no-argument constructor.
     */
    @Nullable
    private String posId;

    /**
     * 策略
     */
    private int strategy = 0;

    /**
     * fromRow and fromTemplate assign every field, so these initial values matter only for the
     * shared default: strategy 0, one cached ad, 1800 seconds, disabled.
     */
    private int cacheSize = 1;
    /**
     * 过期时间 单位：S 默认保存半小时
     */
    private long cacheTime = 1800;
    private boolean enable = false;

    private CacheConfig() {
    }

    private CacheConfig(long posId) {
        this.posId = String.valueOf(posId);
    }

    /**
     * Reads every remaining row, moving forward from the cursor's current position. A row whose
     * read throws is logged and skipped, so the list can be shorter than the cursor. Returns null
     * only for a null cursor and an empty list when no rows remain. The cursor is not closed here.
     */
    public static synchronized List<CacheConfig> fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        List<CacheConfig> models = new ArrayList<>();
        while (cursor.moveToNext()) {
            try {
                CacheConfig model = fromRow(cursor);
                models.add(model);
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        return models;
    }


    /**
     * Copies the four settings from the template's ad base info. The switch counts as on only when
     * it equals exactly 1, so 0 and 2 both leave caching disabled. The ad info must be present,
     * since it is read without a null check.
     */
    public static CacheConfig fromTemplate(AdTemplate template) {
        if (template == null) return null;
        long posId = template.posId;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(template);
        CacheConfig config = new CacheConfig(posId);
        config.strategy = adInfo.adBaseInfo.adCacheStrategy;
        config.cacheTime = adInfo.adBaseInfo.adCacheSecond;
        config.cacheSize = adInfo.adBaseInfo.adCacheSize;
        config.enable = adInfo.adBaseInfo.adCacheSwitch == 1;
        return config;
    }

    /**
     * Each field comes from a column whose name is decoded at run time. The stored integer becomes
     * a boolean by the same equals-1 rule that toContentValues writes as 1 or 0.
     */
    private static synchronized CacheConfig fromRow(Cursor cursor) {
        String posId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{99, 66, 57, 117, 75, 107, 89, 61, 10}, 8)));
        int strategy = cursor.getInt(cursor.getColumnIndex(ORIM.decode(new byte[]{}, 172)));
        int cacheSize = cursor.getInt(cursor.getColumnIndex(ORIM.decode(new byte[]{}, 250)));
        long cacheTime = cursor.getLong(cursor.getColumnIndex(ORIM.decode(new byte[]{}, 83)));
        boolean hasCache = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 22))) == 1;

        CacheConfig config = new CacheConfig();
        config.posId = posId;
        config.strategy = strategy;
        config.cacheSize = cacheSize;
        config.cacheTime = cacheTime;
        config.enable = hasCache;
        return config;
    }

    @NonNull
    private static CacheConfig getDefault() {
        // Double-checked locking creates the default once; the volatile field makes the fully
        // built object visible to other threads.
        if (instance == null) {
            synchronized (CacheConfig.class) {
                if (instance == null) {
                    instance = new CacheConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Never returns null. It falls back to the shared default when DataCache is unavailable or has
     * no entry under the position's string key.
     */
    @NonNull
    @WorkerThread
    public static CacheConfig get(long posId) {
        if (DataCache.getInstance() != null) {
            CacheConfig config = DataCache.getInstance().getEntry(String.valueOf(posId));
            if (config != null) return config;
        }
        return getDefault();
    }

    public final boolean isDefault() {
        // The class does not override equals, so this is true only for the very same default
        // object, not for a stored config that happens to hold default values.
        return this.equals(getDefault());
    }

    public final boolean isEnable() {
        return enable;
    }

    public final String getPosId() {
        return posId;
    }

    public final int getStrategy() {
        return strategy;
    }

    public final int getCacheSize() {
        return cacheSize;
    }

    public final long getCacheTime() {
        return cacheTime;
    }

    @Override
    public final ContentValues toContentValues() {
        // Stores enable as 1 or 0 so that fromRow can restore it.
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(new byte[]{}, 186), posId);
        contentValues.put(ORIM.decode(new byte[]{}, 142), strategy);
        contentValues.put(StringDecoder.decode(new byte[]{}, 195), cacheSize);
        contentValues.put(ORIM.decode(new byte[]{}, 9), cacheTime);
        contentValues.put(ORIM.decode(new byte[]{}, 186), enable ? 1 : 0);
        return contentValues;
    }
}
