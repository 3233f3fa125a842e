/*
 * Base lifecycle dispatcher for ad requests: most on* methods return early on a null request, log,
 * and forward to the matching handle* method of the AdRequest. Loaded payloads are kept in a
 * SparseArray keyed by request id; onLoaded adds them, and onRequestUpdate or onDestroy removes
 * them. Two fields carry state between calls. onStop sets stopped and onResume records the request
 * type, and these then steer getItem and onDestroy. Log messages and the type tests use decoded
 * constants.
 */
package app.task;

import android.util.SparseArray;

import com.zc.dc.ORIM;

import ad.manager.AdRequest;
import ad.manager.ReportInfo;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

public class TaskController {

    private String tag = TaskController.class.getSimpleName();

    /**
     * Shared by all requests handled by this controller, not kept per request. onDestroy reads it
     * to decide whether to report an event, and getItem clears it when currentType matches a
     * decoded constant.
     */
    private boolean stopped = false;
    private String currentType = "";

    /**
     * Keyed by AdRequest request id; putting to an id that is already present replaces the old
     * object.
     */
    private SparseArray<Object> items = new SparseArray<>();

    /**
     * Returns null when nothing is stored under the id.
     */
    public Object getItem(int id) {

        if(currentType.equals(StringDecoder.decode(new byte[]{}, 17))) {

            stopped = false;
        }

        if (items != null) {

            return items.get(id);
        }

        return null;
    }

    public void onStart(AdRequest adRequest) {

        if (adRequest == null) {

            return;
        }

        AppLog2.debugTagged(tag, this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 118));
        adRequest.handleStart();
    }

    public void onLoaded(AdRequest adRequest, Object info) {

        if (adRequest == null) {

            return;
        }

        AppLog2.debugTagged(tag, this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 132));
        // A null info stores nothing and leaves any earlier entry for this id in place.
        if (info != null) {

            putItem(adRequest.getRequestId(), info);
        }

        adRequest.handleLoaded();
    }

    public void dispatchRequest(AdRequest adRequest, ReportInfo reportInfo) {

        if (adRequest == null) {

            return;
        }

        // reportInfo is dereferenced here, so callers must pass a non-null one.
        AppLog2.debugTagged(tag, this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 236) + reportInfo.getTitle() + StringDecoder.decode(new byte[]{}, 39) + reportInfo.getType());
        adRequest.setReportInfo(reportInfo);

        // The report info is attached to the request before its content and extra are handed over.
        adRequest.handleReport(reportInfo.getContent(), reportInfo.extra);
    }

    public void putItem(int id, Object info) {

        this.items.put(id, info);
        AppLog2.debugTagged(tag, this.getClass().getSimpleName() + ORIM.decrypt(new byte[]{}, 128) + id + ORIM.decrypt(new byte[]{}, 2) + items.size());
    }

    public void removeItem(int id) {

        // Removing an id that is absent or maps to null only logs; the size stays the same.
        if (items != null && items.get(id) != null) {
            items.remove(id);
            AppLog2.debugTagged(tag, this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 164) + id + StringDecoder.decode(new byte[]{}, 109) + items.size());
        } else {

            AppLog2.debugTagged(tag, this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 147) + id);
        }
    }

    public void onTaskEvent(NativeAdInfo nativeAdInfo) {

        // The request comes from the ad info itself, so nativeAdInfo must be non-null, while a
        // null request inside it is ignored.
        AdRequest adRequest = nativeAdInfo.getAdParam();

        if (adRequest == null) {

            return;
        }

        AppLog2.debugTagged(tag, this.getClass().getSimpleName() + ORIM.decrypt(new byte[]{}, 94));
        adRequest.handleNativeAd(nativeAdInfo);
    }

    public void onRequestUpdate(AdRequest adRequest, ReportInfo reportInfo) {

        if (adRequest == null) {

            return;
        }

        // The stored payload is dropped before the new report info is attached.
        removeItem(adRequest.getRequestId());

        adRequest.setReportInfo(reportInfo);
    }

    public void onStop(AdRequest adRequest) {

        if (adRequest == null) {

            return;
        }

        AppLog2.debugTagged(tag, this.getClass().getSimpleName() + ORIM.decrypt(new byte[]{}, 35));
        adRequest.handleStop();
        // Set only after handleStop. A later onDestroy for a request of the decoded type then
        // skips its event report.
        stopped = true;
    }

    public void onResume(AdRequest adRequest) {

        if (adRequest == null) {

            return;
        }

        // Kept for getItem, which clears stopped when this type matches a decoded constant.
        currentType = adRequest.getType();
        AppLog2.debugTagged(tag, this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 105));
        adRequest.handleResume();
    }

    public void onFinish(AdRequest adRequest) {

        if (adRequest == null) {

            return;
        }

        AppLog2.debugTagged(tag, this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 95));
        adRequest.handleFinish();
    }

    public void onDestroy(AdRequest adRequest) {

        if (adRequest == null) {

            return;
        }

        AppLog2.debugTagged(tag, this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 10));
        String oldType = adRequest.getType();
        // When the type differs from a decoded constant, the request is stopped here. When it
        // matches, no stop is sent, and an event is reported only if stopped is false, meaning
        // onStop has not run or getItem has reset the flag.
        if (!ORIM.decrypt(new byte[]{}, 188).equals(oldType)) {

            adRequest.handleStop();
        } else {

            if (!stopped) {
                adRequest.reportEvent(StringDecoder.decode(new byte[]{}, 245), ORIM.decrypt(new byte[]{}, 199));
            }
        }

        // Destroy runs on both branches, and then the payload stored for this id is removed.
        adRequest.handleDestroy();
        removeItem(adRequest.getRequestId());
    }
}
