/*
 * Represents one cached ad as a storable row: a single template's response serialized as JSON,
 * plus its scene JSON, ranking value and timestamps. createList splits a fetched result into one
 * entry per template. readRow and fromCursor rebuild entries from stored rows. mergeToResult turns
 * a chosen set back into a single result whose templates are flagged as coming from cache. Entries
 * sort by higher ecpm first and, on a tie, by later creation time first.
 */
package com.kwad.components.core.cache;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zc.dc.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheEntry implements DbEntity, Comparable {

    /**
     * All fields are final, so an entry never changes after construction.
     */
    private final String templateId;
    private final String posId;
    private final String responseJson;
    private final String sceneJson;
    private final int ecpm;
    /**
     * createTime is in milliseconds while expireTime is in epoch seconds.
     */
    private final long createTime;
    private final long expireTime;

    private CacheEntry(
            String templateId, String posId, String responseJson,
            int ecpm, String sceneJson,
            long createTime, long expireTime) {
        this.templateId = templateId;
        this.posId = posId;
        this.responseJson = responseJson;
        this.ecpm = ecpm;
        this.sceneJson = sceneJson;
        this.createTime = createTime;
        this.expireTime = expireTime;
    }

    /**
     * All entries from one call share one expiry: current time in seconds plus the config's
     * lifetime. For example, 1,700,000,000 s plus 1800 gives 1,700,001,800. Each template is
     * rewrapped as its own single-template result so it can be stored and restored alone.
     */
    public static List<CacheEntry> createList(CacheConfig cacheConfig, AdResultData source) {
        List<AdTemplate> templates = source.getProceedTemplateList();
        int size = templates.size();
        long createTime = System.currentTimeMillis();
        long expireTime = createTime / 1000 + cacheConfig.getCacheTime(); //按秒

        List<CacheEntry> list = new ArrayList<>();

        final SceneImpl defaultAdScene = source.getDefaultAdScene();
        for (AdTemplate template : templates) {
            long templateId = AdTemplateHelper.getTemplateId(template);
            long posId = source.getPosId();
            int ecpm = AdTemplateHelper.getEcpm(template);
            // Every entry stores the same default scene JSON, taken from the source result.
            String sceneJson = source.getDefaultAdScene().toJson().toString();
            AdResultData result = new AdResultData(source, defaultAdScene, Collections.singletonList(template));
            String responseJson = result.getResponseJson();
            // createTime is offset by the count of templates still to go. With three templates at
            // millisecond T the entries get T+3, T+2 and T+1, so on equal ecpm the
            // earlier-received template sorts first.
            CacheEntry entry = new CacheEntry(
                    String.valueOf(templateId),
                    String.valueOf(posId),
                    responseJson,
                    ecpm,
                    sceneJson,
                    createTime + size,
                    expireTime
            );
            list.add(entry);
            size--;
        }

        return list;
    }

    @SuppressLint("Range")
    private static synchronized CacheEntry readRow(@NonNull Cursor cursor) {
        String templateId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 158)));
        String posId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 19)));
        String responseJson = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 201)));
        int ecpm = cursor.getInt(cursor.getColumnIndex(ORIM.decode(new byte[]{}, 220)));
        String sceneJson = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 205)));
        long createTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 67)));
        long expireTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 177)));

        return new CacheEntry(
                templateId,
                posId,
                responseJson,
                ecpm,
                sceneJson,
                createTime,
                expireTime
        );
    }

    /**
     * A negative result puts this entry first. Example: this ecpm 50 against 30 gives 30 - 50 =
     * -20, so the 50 entry leads. On equal ecpm the createTime difference decides, so the later
     * entry leads.
     */
    private int compareEcpm(CacheEntry o) {
        return o.getEcpm() == getEcpm() ? (int) (o.getCreateTime() - getCreateTime()) : o.getEcpm() - getEcpm();
    }

    /**
     * Returns null for a null or empty list. An entry whose JSON cannot be restored contributes no
     * templates; the others concatenate in list order. The first restored scene becomes the
     * default scene, and the last entry's restore outcome, possibly null, is passed as the source.
     * The merged result is stamped with a fixed, run-time decoded ad source string.
     */
    public static AdResultData mergeToResult(List<CacheEntry> datas) {
        AdResultData source = null;
        if (datas != null && datas.size() != 0) {
            List<AdTemplate> data = new ArrayList<>();
            SceneImpl defaultAdScene = null;
            for (CacheEntry entry : datas) {
                AdResultData result = toResult(entry);
                source = result;
                if (result != null) {
                    if (defaultAdScene == null) {
                        defaultAdScene = result.getDefaultAdScene();
                    }
                    data.addAll(result.getProceedTemplateList());
                }
            }

            AdResultData adResultData = new AdResultData(source, defaultAdScene, data);
            adResultData.setAdSource(ORIM.decode(new byte[]{}, 119));
            return adResultData;
        }
        return null;
    }

    private String getResponseJson() {
        return responseJson;
    }

    private int getEcpm() {
        return ecpm;
    }

    private long getCreateTime() {
        return createTime;
    }

    private String getSceneJson() {
        return sceneJson;
    }

    @Override
    public final int compareTo(Object entry) {
        return compareEcpm((CacheEntry) entry);
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final String getTemplateId() {
        return templateId;
    }

    public final String getPosId() {
        return posId;
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(new byte[]{}, 155), templateId);
        contentValues.put(ORIM.decode(new byte[]{}, 11), posId);
        contentValues.put(ORIM.decode(new byte[]{}, 75), responseJson);
        contentValues.put(ORIM.decode(new byte[]{}, 179), ecpm);
        contentValues.put(ORIM.decode(new byte[]{}, 69), sceneJson);
        contentValues.put(StringDecoder.decode(new byte[]{}, 116), createTime);
        contentValues.put(StringDecoder.decode(new byte[]{}, 77), expireTime);
        // An eighth column is written explicitly as null alongside the seven fields.
        contentValues.put(ORIM.decode(new byte[]{}, 145), (String) null);

        return contentValues;
    }

    @Nullable
    private static AdResultData toResult(CacheEntry entry) {
        if (entry == null) {
            return null;
        }
        String responseJson = entry.getResponseJson();
        String strJSON = entry.getSceneJson();
        if (responseJson == null || strJSON == null) {
            Logger2.w(StringDecoder.decode(new byte[]{}, 68), ORIM.decode(new byte[]{}, 74));
            return null;
        }
        try {
            SceneImpl scene = new SceneImpl();
            scene.parseJson(new JSONObject(strJSON));
            AdResultData result = AdResultData.createFromResponseJson(responseJson, scene);

            for (AdTemplate template : result.getProceedTemplateList()) {
                template.fromCache = true;
            }
            return result;
        } catch (JSONException e) {
            Logger2.printStackTraceOnly(e);
        }
        return null;
    }

    /**
     * Uses the same row loop as CacheConfig.fromCursor: rows that throw are logged and skipped,
     * and null is returned only for a null cursor.
     */
    public static List<CacheEntry> fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        List<CacheEntry> models = new ArrayList<>();
        while (cursor.moveToNext()) {
            try {
                CacheEntry model = readRow(cursor);
                models.add(model);
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        return models;
    }
}
