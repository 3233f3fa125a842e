/*
 * Keeps sample logs in a static map keyed by action id and hands a snapshot of them to
 * ActionUploader from time to time. addAction builds and stores an entry, unless the map already
 * holds more than 200, and then calls flushIfDue. flushIfDue uploads only when the map is
 * non-empty and more than the manager's report interval has passed since the last upload. On a
 * success callback only the uploaded ids are removed, so entries added during the upload wait for
 * the next round.
 */
package com.kwad.sdk.actionreport;

import androidx.annotation.WorkerThread;

import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.zc.dc.StringDecoder;

public final class ActionCache {
    /**
     * A second item with the same actionId replaces the first, so each id is uploaded at most once
     * per snapshot.
     */
    private static final Map<String, SampleLog> actionMap = new ConcurrentHashMap();
    private static long lastUploadTime = 0;

    public static void flushIfDue() {
        long elapsed = System.currentTimeMillis() - lastUploadTime;
        if (actionMap.size() > 0 && elapsed > SampleManager.getInstance().getReportInterval()) {
            // The time is stamped before the upload starts, so a failed upload still waits a full
            // interval before the next try.
            lastUploadTime = System.currentTimeMillis();
            // The copy keeps later additions out of this batch and out of the removal in the
            // callback.
            final List<SampleLog> actions = getActionList();
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 245));
            sb.append(actions.size());
            SampleUtils.onLog();
            ActionUploader.upload(actions, new ActionUploader.UploadCallback() {
                @Override // com.kwad.sdk.actionreport.ActionUploader.UploadCallback
                public final void onSuccess() {
                    SampleUtils.onLog();
                    ActionCache.removeActions(actions);
                }
            });
        }
    }

    @WorkerThread
    public static synchronized void addAction(SampleEvent event, boolean primary) {
        // Drop new actions while the cache is full
        if (actionMap.size() > 200) {
            // The check is strictly greater than 200, so the map can reach 201 entries: at size
            // 200 the put still runs and gives 201, and only at 201 is the new action dropped.
            SampleUtils.logTagged(StringDecoder.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 61));
        } else {
            SampleLog item = buildActionItem(event, primary);
            actionMap.put(item.actionId, item);
        }
        // The flush is attempted even when the action was dropped, which lets a full cache drain
        // once the interval has passed.
        flushIfDue();
    }

    private static SampleLog buildActionItem(SampleEvent event, boolean primary) {
        // The primary flag selects which of two builder entry points starts the tag, and the
        // event's scene and JSON are added before it is built; the tag's id becomes the map key
        // and its string form becomes the stored data.
        com.kwai.adclient.kscommerciallogger.model.c tag = (primary ? com.kwai.adclient.kscommerciallogger.model.c.a.Sn() : com.kwai.adclient.kscommerciallogger.model.c.a.So()).b(BusinessType.OTHER).b(SubBusinessType.OTHER).hJ(ORIM.decrypt(new byte[]{}, 192)).hI(event.scene).z(event.toJson()).Sp();
        String id = tag.Sh();
        String data = tag.toString();
        return new SampleLog(id, data, event);
    }

    /**
     * This method shares the class lock with removeFromMap, so a snapshot is never taken while a
     * removal is running.
     */
    private static synchronized List<SampleLog> getActionList() {
        List<SampleLog> items;
        items = new ArrayList<>(actionMap.size());
        for (Map.Entry<String, SampleLog> entry : actionMap.entrySet()) {
            items.add(entry.getValue());
        }
        return items;
    }

    private static synchronized void removeFromMap(List<SampleLog> items) {
        if (items == null) {
            return;
        }
        for (SampleLog item : items) {
            actionMap.remove(item.actionId);
        }
    }

    public static void removeActions(List items) {
        removeFromMap(items);
    }
}
