/*
 * Keeps an egid, its update time and a dfp id in memory fields backed by PreferenceUtils, loading
 * each lazily from preferences while the field is empty or zero. init stores the context and calls
 * requestEgid, which passes a policy JSON to KWEGIDDFP and then asks it for ids through a
 * callback. On success the saved device id is compared with the current one, all three values are
 * cleared if it changed, and the callback's second string is saved as the dfp id. getDeviceId
 * hands out that dfp id unless the egid check holds it back. The setters do nothing until init has
 * set mContext.
 */
package com.kwad.components.core.egid;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.components.BaseComponent;
import com.kwad.sdk.components.DeviceIdComponents;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.config.ConfigRegistry;
import com.kwad.sdk.core.crypto.RequestCrypto;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.PreferenceUtils;
import com.kwad.sdk.utils.StringUtils;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;
import com.yxcorp.kuaishou.addfp.ResponseDfpCallback;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class EgidComponent extends BaseComponent implements DeviceIdComponents {
  private Context mContext;
  private String egid;
  private String dfpId;
  private long egidUpdateTime;

  @Override
  public final int priority() {
    return -200;
  }

  @Override
  public final void setEgid(String newEgid) {
    // Skips the write when the value is a null string to StringUtils or equals the current egid
    // (which getEgid may first load from preferences), so duplicates reach neither preferences nor
    // KWEGIDDFP.
    if (mContext == null ||
            StringUtils.isNullString(newEgid) || StringUtils.isEquals(getEgid(), newEgid)) {
      return;
    }
    // Any Throwable from saving or from KWEGIDDFP is only logged; the field is assigned first, so
    // memory can hold the new egid even when a later call throws.
    try {
      egid = newEgid;
      PreferenceUtils.saveEgid(this.mContext, egid);
      KWEGIDDFP.instance().setEgid(mContext, newEgid);
    } catch (Throwable e) {
      Logger.e(StringDecoder.decode(new byte[]{}, 7), StringDecoder.decode(new byte[]{}, 26) + e);
    }
  }

  @Override
  public final void setEgidUpdateTime(long newEgidUpdateTime) {
    // Zero and negative times are rejected, which keeps 0 free to mean "not loaded yet" in
    // getEgidUpdateTime.
    if (mContext == null ||
            newEgidUpdateTime <= 0 || newEgidUpdateTime == getEgidUpdateTime()) {
      return;
    }
    egidUpdateTime = newEgidUpdateTime;
    PreferenceUtils.saveEgidUpdateTime(this.mContext, egidUpdateTime);
  }

  @Override
  public final RequestCrypto createStrategy() {
    return new RequestCrypto();
  }

  @Override
  public final Class getComponentsType() {
    return DeviceIdComponents.class;
  }

  private void requestEgid(Context context) {
    Logger.i(ORIM.decrypt(new byte[]{}, 179), ORIM.decrypt(new byte[]{}, 50));
    try {
      JSONObject policyObj = new JSONObject();
      // The policy always carries this key set to 0; the second key is added with 1 only when the
      // config item is enabled.
      policyObj.put(StringDecoder.decode(new byte[]{}, 47), 0);
      if (ConfigManager2.isEnabled(ConfigRegistry.EGID_POLICY_ITEM)) {
        policyObj.put(StringDecoder.decode(new byte[]{}, 82), 1);
      }
      // A failure while building or handing over the policy is only logged, so the egid request
      // below still runs.
      KWEGIDDFP.handlePolicy(policyObj);
    } catch (Throwable e) {
      Logger.printStackTrace(e);
    }

    KWEGIDDFP.instance().getEGidByCallback(context, false, new ResponseDfpCallback() {
      @Override
      public final void onSuccess(String egid, String egid2) {
        Logger.d(StringDecoder.decode(new byte[]{}, 196),
                ORIM.decrypt(new byte[]{}, 198) + egid2);
        // The device check runs before the save, so a dfp id arriving after a device change is
        // written into freshly cleared storage instead of being wiped by it.
        resetIfDeviceChanged();
        saveDfpId(egid2);
      }

      @Override
      public final void onFailed(int code, String msg) {
        Logger.e(StringDecoder.decode(new byte[]{}, 95),
                StringDecoder.decode(new byte[]{}, 140) + code + StringDecoder.decode(new byte[]{}, 6)
                        + msg);
      }
    });
  }

  /**
   * On first run, when no device id is saved, the current id is recorded and every value is kept;
   * on a mismatch the fields and preferences are cleared and the new id saved, so the next check
   * matches.
   */
  private void resetIfDeviceChanged() {
    String oldDeviceId = PreferenceUtils.getSavedDeviceId(this.mContext);
    String newDeviceId = DeviceInfoUtils.getDeviceId();
    if (TextUtils.isEmpty(oldDeviceId)) {
      PreferenceUtils.saveDeviceId(this.mContext, newDeviceId);
      return;
    }
    if (TextUtils.equals(oldDeviceId, newDeviceId)) {
      return;
    }
    dfpId = "";
    egid = "";
    // With the field back at 0, the next getEgidUpdateTime reads preferences again, and those now
    // hold 0 as well.
    egidUpdateTime = 0;
    PreferenceUtils.saveEgid(this.mContext, "");
    PreferenceUtils.saveEgidUpdateTime(this.mContext, egidUpdateTime);
    PreferenceUtils.saveDfpId(this.mContext, dfpId);
    PreferenceUtils.saveDeviceId(this.mContext, newDeviceId);
  }

  private void saveDfpId(String dfpId) {
    if (mContext == null ||
            StringUtils.isNullString(dfpId) || StringUtils.isEquals(getDfpId(), dfpId)) {
      return;
    }
    this.dfpId = dfpId;
    PreferenceUtils.saveDfpId(this.mContext, dfpId);
  }

  @Override
  public final String getDeviceId() {
    // Returns an empty id only while the check is enabled, the update time is still ahead and an
    // egid exists; for example, update time now plus 1000 ms with egid "a" gives "", and once the
    // clock passes that time the dfp id is returned.
    if (!ConfigManager2.isEgidCheckDisabled() && (System.currentTimeMillis() < getEgidUpdateTime()
            && !TextUtils.isEmpty(getEgid()))) {
      return "";
    }
    return getDfpId();
  }

  @Override
  public final void init(Context context) {
    try {
      mContext = context;
      requestEgid(context);
    } catch (Throwable e) {
      Logger.e(StringDecoder.decode(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 138) + e);
    }
  }

  private String getDfpId() {
    // An empty value is treated as not loaded, so an empty stored dfp id is re-read from
    // preferences on every call.
    if (TextUtils.isEmpty(dfpId)) {
      dfpId = PreferenceUtils.getDfpId(this.mContext);
    }
    return dfpId;
  }

  private long getEgidUpdateTime() {
    if (egidUpdateTime == 0) {
      egidUpdateTime = PreferenceUtils.getEgidUpdateTime(this.mContext);
    }
    return egidUpdateTime;
  }

  private String getEgid() {
    if (TextUtils.isEmpty(egid)) {
      egid = PreferenceUtils.getEgid(this.mContext);
    }
    return egid;
  }
}
