/*
 * Parses a JSON payload of notices once, and then shows them one at a time as full-screen dialogs
 * on the current activity. Parsing fills a map of items keyed by a string field and a list of
 * numeric ids, and sorts the ids from largest to smallest. showNextNotice drives the loop: it
 * takes the largest remaining id, finds the item with that noticeId, and removes both. It then
 * checks persisted state for that item's type to decide whether to show the item after one second
 * or to skip to the next one. The dialog's button either ends the app's tasks and process or moves
 * on to the next notice.
 */
package app.notice;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.policy.AdPolicyHolder;
import sdk.core.base.common.plugin.api.AnalyticsCallback;
import app.ads.sdk.ActivityHolder;
import app.asset.loader.AppLog2;
import app.asset.loader.HandlerUtils;
import app.asset.loader.MainThread2;
import app.asset.loader.PreferenceUtil;
import app.links.config.WeatherCardManager;
import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知弹窗
 */
public class NoticeDialog {

    /**
     * TAG is also the first argument of every PreferenceUtil call below, so changing it changes
     * where the per-notice shown-state is read and written.
     */
    private static String TAG = ORIM.decrypt(new byte[]{}, 227);
    /**
     * Most recently created dialog; showNextNotice dismisses it before it moves on, and the button
     * cancels it.
     */
    private Dialog dialog;
    /**
     * Shared instance created on the first getInstance call; all parse and queue state lives on
     * it.
     */
    private static NoticeDialog noticeDialog;
    /**
     * Notice last picked by showNextNotice, or null when no map entry matched the queue's head id.
     */
    private NoticeItem item;
    /**
     * 是否已解析
     */
    private boolean isInit;
    private TextView tvContent;
    private TextView tvTitle;
    private Button btnAction;
    /**
     * 保存通知
     */
    private HashMap<String, NoticeItem> map = new HashMap<>();
    /**
     * Remaining notice ids in descending order; index 0 is the next one to try, and each
     * showNextNotice call shrinks it by one.
     */
    private Integer[] dataInt;
    /**
     * Collects ids while parsing; showNextNotice later rebuilds it from dataInt as a working copy
     * of the queue.
     */
    private List<Integer> mListNumberId = new ArrayList<>();
    private Object[] dataObj;


    public static NoticeDialog getInstance() {
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog();
        }
        return noticeDialog;
    }

    /**
     * Runs at most once per instance: isInit becomes true even for empty input, a missing marker
     * or a JSONException, so a later call with good data parses nothing.
     */
    private void parseItems(String jsonData) {
        if (!isInit) {
            if (!TextUtils.isEmpty(jsonData)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // Entries are read only when the serialized object's text contains a fixed
                    // marker string; otherwise the map and queue stay empty.
                    if (jsonObject.toString().contains(StringDecoder.decode(new byte[]{0x4D, 0x6C, 0x30, 0x34, 0x58, 0x44, 0x70, 0x4B, 0x4E, 0x2B, 0x69, 0x68, 0x72, 0x76, 0x6B, 0x3D, 0x0A}, 15))) {
                        JSONObject response = jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 36));
                        JSONArray jsonArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, 193));
                        AppLog2.debugText(TAG, ORIM.decrypt(new byte[]{}, 142) + jsonArray.length());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            NoticeItem item = new NoticeItem();
                            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                            item.setKey(jsonObject1.optString(StringDecoder.decode(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 96)));
                            item.setContent(jsonObject1.optString(ORIM.decrypt(new byte[]{}, 210), ""));
                            item.setTitle(jsonObject1.optString(ORIM.decrypt(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 19)));
                            // Reading numbers through optString and then parseInt accepts them
                            // either as JSON numbers or as numeric strings.
                            item.setNoticeId(Integer.parseInt(jsonObject1.optString(StringDecoder.decode(new byte[]{}, 181), ORIM.decrypt(new byte[]{}, 28))));
                            int type = Integer.parseInt(jsonObject1.optString(ORIM.decrypt(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 108)));
                            item.setType(type);
                            // maxCount is read only for type 1003 items; other items keep 0, which
                            // only the 1003 branch ever checks.
                            if (type == 1003) {
                                item.setMaxCount(Integer.parseInt(jsonObject1.optString(StringDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 171))));
                            }
                            int actionType = Integer.parseInt(jsonObject1.optString(ORIM.decrypt(new byte[]{}, 64), ORIM.decrypt(new byte[]{}, 71)));
                            item.setActionType(actionType);
                            // A repeated key replaces the earlier item in the map, but the earlier
                            // entry's id stays in the list, so the queue can hold ids that match
                            // no item.
                            map.put(jsonObject1.optString(StringDecoder.decode(new byte[]{}, 23), StringDecoder.decode(new byte[]{}, 173)), item);
                            int id = Integer.parseInt(jsonObject1.optString(StringDecoder.decode(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 66)));
                            mListNumberId.add(id);
                        }
                        dataObj = mListNumberId.toArray();
                        dataInt = toIntegerArray(dataObj);
                        AppLog2.debugText(TAG, StringDecoder.decode(new byte[]{}, 137) + dataObj.length + StringDecoder.decode(new byte[]{}, 243) + dataInt.length);
                        // 从大到小排序. 第一个最大。最后一个最小。
                        for (int i = 0; i < dataInt.length; i++) {
                            for (int j = i + 1; j < dataInt.length; j++) {
                                // Exchange sort into descending order, e.g. [3,7,5]: i=0 swaps to
                                // [7,3,5]; i=1 swaps 3 and 5, giving [7,5,3].
                                if (dataInt[i] < dataInt[j]) {
                                    int temp = dataInt[i];
                                    dataInt[i] = dataInt[j];
                                    dataInt[j] = temp;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Items added before the exception stay in the map and list.
                    e.printStackTrace();
                }
            }
            isInit = true;
        }
    }

    /**
     * Object 数组转换为 Integer 数组
     */
    public Integer[] toIntegerArray(Object[] dataObj) {
        // Each element must be an Integer, or the cast throws ClassCastException; an empty input
        // gives an empty array.
        Integer[] intArray = new Integer[dataObj.length];
        for (int i = 0; i < dataObj.length; i++) {
            intArray[i] = (Integer) dataObj[i];
        }
        return intArray;
    }

    /**
     * 弹窗
     */
    public void showDialog(final NoticeItem item, final String jsonData) {
        // isDestroyed needs API 17, which is why the version check guards this block; nothing is
        // shown without a live current activity.
        Activity activity = ActivityHolder.getInstance().currentActivity();
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                // This local map hides the field of the same name and holds only the analytics
                // parameters: the item key and a fixed value.
                HashMap<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode(new byte[]{}, 221), item.getKey());
                map.put(StringDecoder.decode(new byte[]{}, 145),
                        ORIM.decrypt(new byte[]{}, 100));
                trackEvent(activity, map);
                //沉浸式全屏
                WeatherCardManager.getInstance().hideSystemUi(activity);
                // With cancel-by-back and outside-touch both disabled, only the button closes the
                // dialog.
                dialog = new Dialog(activity, R.style.u8q);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                RelativeLayout rlRootView;
                // Which layout is used depends on whether the page count is zero; both layouts
                // must contain the view ids looked up below.
                if (WeatherCardManager.getInstance().getPageCount() == 0) {
                    rlRootView = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.uzh, null);
                } else {
                    rlRootView = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.gvb, null);
                }
                tvContent = rlRootView.findViewById(R.id.alu);
                tvTitle = rlRootView.findViewById(R.id.l9a);
                btnAction = rlRootView.findViewById(R.id.gcx);
                tvContent.setText(item.getContent());
                tvTitle.setText(item.getTitle());
                tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
                // Action types other than 1 and 2 keep the layout's own button text.
                if (item.getActionType() == 1) {
                    btnAction.setText(R.string.ctj);
                } else if (item.getActionType() == 2) {
                    btnAction.setText(R.string.p95);
                }
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Action 1 ends the process; action 2 queues the next notice, which is
                        // shown after a delay, so the field still refers to this dialog when
                        // cancel runs; any other action type only closes it.
                        if (item.getActionType() == 1) {
                            killTasksAndExit();
                        } else if (item.getActionType() == 2) {
                            showNextNotice(jsonData);
                        }
                        dialog.cancel();
                    }
                });
                dialog.setContentView(rlRootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The inner container is set to full width and content height and centered in the
                // root.
                LinearLayout linearLayout = rlRootView.findViewById(R.id.ruc);
                RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                linearLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                linearLayout.setLayoutParams(linearLayoutParams);
                dialog.show();
            }
        }
    }

    /**
     * Finishes and removes every app task (API 21+) and the current activity, then ends the
     * process with System.exit(0), so nothing after this call runs.
     */
    private void killTasksAndExit() {
        Activity activity = ActivityHolder.getInstance().currentActivity();
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, 178));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (appTasks != null) {
                for (ActivityManager.AppTask appTask : appTasks) {
                    AppLog2.debugText(TAG, StringDecoder.decode(new byte[]{}, 46) + appTask.getTaskInfo());
                    appTask.finishAndRemoveTask();
                }
            }
        }
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        System.exit(0);
    }

    /**
     * Worked example: dataInt [7,5,3] takes 7, picks the item whose noticeId is 7, and leaves
     * [5,3]. A skipped notice calls this method again, so the chain goes on until one notice is
     * shown or the queue or map runs out.
     */
    public void showNextNotice(final String jsonData) {
        if (dialog != null) {
            dialog.dismiss();
        }
        parseItems(jsonData);
        if (hasValidNotices(jsonData)) {
            // An empty queue ends the chain with nothing shown.
            if (dataInt.length > 0) {
                mListNumberId = new ArrayList<Integer>(Arrays.asList(dataInt));
                item = null;
                // The whole map is scanned; if several items share a noticeId, the last one in
                // HashMap iteration order wins.
                for (Map.Entry<String, NoticeItem> entry : map.entrySet()) {
                    if (entry.getValue().getNoticeId() == mListNumberId.get(0)) {
                        item = entry.getValue();
                    }
                }
                AppLog2.debugText(TAG, ORIM.decrypt(new byte[]{}, 111) + mListNumberId);
                // The head id is consumed even when no item matched, and in that case the chain
                // stops here rather than moving on.
                mListNumberId.remove(0);
                dataInt = toIntegerArray(mListNumberId.toArray());
                AppLog2.debugText(TAG, ORIM.decrypt(new byte[]{}, 104) + dataInt);
                if (item != null) {
                    // Removing the item lets hasValidNotices turn false once every matched item is
                    // used.
                    map.remove(item.getKey());
                    AppLog2.debugText(TAG, StringDecoder.decode(new byte[]{}, 76) + item.getKey() + StringDecoder.decode(new byte[]{}, 9) + item.getType());
                    MainThread2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Types other than 1001, 1002 and 1003 are neither shown nor skipped,
                            // so the chain stops.
                            switch (item.getType()) {
                                case 1001:
                                    // Type 1001 shows once per key, ever: a persisted boolean
                                    // marks it as shown, and it is set before the delayed display.
                                    if (!PreferenceUtil.getBoolean(TAG, ORIM.decrypt(new byte[]{}, 43) + item.getKey(), false)) {
                                        PreferenceUtil.putBoolean4(TAG, StringDecoder.decode(new byte[]{}, 229) + item.getKey(), true);
                                        HandlerUtils.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                showDialog(item, jsonData);
                                            }
                                        }, 1000);
                                    } else {
                                        showNextNotice(jsonData);
                                    }
                                    break;
                                case 1002:
                                    // Type 1002 shows once per day of year: for example, stored 45
                                    // and today 45 skips; today 46 shows and stores 46; -1 means
                                    // it was never shown.
                                    int dayOfYear = PreferenceUtil.getInt(TAG, ORIM.decrypt(new byte[]{}, 240) + item.getKey(), -1);
                                    int dayOfYearNow = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                                    if (dayOfYear == -1 || dayOfYear != dayOfYearNow) {
                                        PreferenceUtil.putInt4(TAG, ORIM.decrypt(new byte[]{}, 69) + item.getKey(), dayOfYearNow);
                                        AppLog2.debugText(TAG, StringDecoder.decode(new byte[]{}, 34) + PreferenceUtil.getInt(TAG, ORIM.decrypt(new byte[]{}, 251), 0));
                                        HandlerUtils.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                showDialog(item, jsonData);
                                            }
                                        }, 1000);
                                    } else {
                                        showNextNotice(jsonData);
                                    }
                                    break;
                                case 1003:
                                    // Type 1003 shows up to maxCount times: with maxCount 3 it
                                    // shows at counts 0, 1 and 2, then skips once the stored count
                                    // is 3.
                                    int count = PreferenceUtil.getInt(TAG, ORIM.decrypt(new byte[]{}, 213) + item.getKey(), 0);
                                    if (count < item.getMaxCount()) {
                                        PreferenceUtil.putInt4(TAG, ORIM.decrypt(new byte[]{}, 160) + item.getKey(), count + 1);
                                        AppLog2.debugText(TAG, StringDecoder.decode(new byte[]{}, 73) + PreferenceUtil.getInt(TAG, StringDecoder.decode(new byte[]{}, 133) + item.getKey(), 0));
                                        HandlerUtils.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                showDialog(item, jsonData);
                                            }
                                        }, 1000);
                                    } else {
                                        showNextNotice(jsonData);
                                    }
                                    break;
                            }
                        }
                    });

                }
            }
        }
    }


    public static Dialog getDialog(NoticeDialog noticeDialog) {
        return noticeDialog.dialog;
    }

    public static void requestExit(NoticeDialog noticeDialog) {
        noticeDialog.killTasksAndExit();
    }

    /**
     * Forwards the event to the analytics callback when one is set, and does nothing otherwise.
     */
    public static void trackEvent(Context dcontext, HashMap<String, String> mAdMap) {
        AnalyticsCallback adUtil = AdPolicyHolder.callback;
        if (adUtil != null)
            adUtil.initTracking(dcontext, StringDecoder.decode(new byte[]{}, 112), mAdMap);
    }

    /**
     * 弹窗通知是否有效
     */
    public boolean hasValidNotices(String jsonData) {
        // Does not parse: it checks for the marker text and then reports whether items from
        // earlier parsing are still in the map, so it stays false until parseItems has filled the
        // map.
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                if (jsonObject.toString().contains(StringDecoder.decode(new byte[]{}, 120))) {
                    return !map.isEmpty();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            AppLog2.debugTagged(TAG, StringDecoder.decode(new byte[]{}, 12));
        }
        return false;
    }

    public static NoticeItem getCurrentItem(NoticeDialog noticeDialog) {
        return noticeDialog.item;
    }

    public static String getLogTag() {
        return TAG;
    }
}
