/*
 * Answers a web page's device-info query with a freshly built snapshot of SDK, app, device,
 * network and screen values. The incoming data string is ignored and the handler keeps no state,
 * so onDestroy has nothing to release. create gathers each field from ConfigService, the utility
 * classes and an optional SsidComponent. It returns the result as a ResponseModel for the callback
 * to serialize.
 */
package com.kwad.sdk.core.webview.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.components.Components;
import com.kwad.sdk.components.SsidComponent;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.AppInfoUtils;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.NetUtils;
import com.kwad.sdk.utils.PreferenceUtils;
import com.kwad.sdk.utils.SystemInfoUtils;
import com.kwad.sdk.view.layout.ViewLayoutUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class DeviceInfoHandler implements WebHandler {
   @Override
   @NonNull
   public final String getKey() {
      return ORIM.decrypt(new byte[0], 94);
   }

   @Override
   public final void handle(String data, @NonNull HandlerCallback callback) {
      // Success is the only outcome, and each call rebuilds the snapshot, so the values reflect
      // the moment of the request.
      callback.onSuccess(DeviceInfoHandler.DeviceInfo.create());
   }

   @Override
   public final void onDestroy() {
   }

   @KsJson
   public static final class DeviceInfo extends ResponseModel {
      public String androidId;
      public String apiVersion;
      public int apiVersionCode;
      public String appId;
      public String appName;
      public String appVersion;
      public String cpuInfo;
      public String deviceId;
      public String extraInfo;
      public String imei;
      public String ipAddress;
      public boolean isDebug;
      public String language;
      public String locale;
      public int manufacturerId;
      public String model;
      public String networkType;
      public String oaid;
      public int osType;
      public String osVersion;
      public String packageName;
      public String platform;
      public String romVersion;
      public String sdkId;
      public String sdkName;
      public int sdkType;
      public int sdkVersionCode;
      public int screenHeight;
      public int screenWidth;
      public String ssid;
      public int statusBarHeight;
      public int titleBarHeight;

      /**
       * ConfigService is looked up through ServiceProvider once per field that needs it. Its
       * context is fetched once and reused for the app version, network, screen, IP, ROM, CPU and
       * bar-height lookups.
       */
      public static DeviceInfoHandler.DeviceInfo create() {
         DeviceInfoHandler.DeviceInfo info = new DeviceInfoHandler.DeviceInfo();
         info.platform = ORIM.decrypt(new byte[0], 193);
         // sdkVersionCode, sdkType 1, osType 1 and the empty sdkId are written as literals rather
         // than read from configuration.
         info.sdkVersionCode = 3037605;
         info.sdkName = StringDecoder.decode(new byte[0], 106);
         info.packageName = StringDecoder.decode(new byte[0], 40);
         info.apiVersion = ServiceProvider.get(ConfigService.class).getApiVersion();
         info.apiVersionCode = ServiceProvider.get(ConfigService.class).getApiVersionCode();
         info.sdkType = 1;
         Context context = ServiceProvider.get(ConfigService.class).getContext();
         info.appVersion = AppInfoUtils.getAppVersion(context);
         info.appName = ServiceProvider.get(ConfigService.class).getAppName();
         info.appId = ServiceProvider.get(ConfigService.class).getAppId();
         info.sdkId = "";
         info.extraInfo = PreferenceUtils.getExtraInfo();
         // The component may be absent; ssid then stays null.
         SsidComponent component = Components.get(SsidComponent.class);
         if (component != null) {
            info.ssid = component.getSsid();
         }

         // The numeric network type is sent as text, so 3 becomes "3".
         info.networkType = String.valueOf(NetUtils.getNetworkType(context));
         info.imei = SystemInfoUtils.getImei();
         info.model = SystemInfoUtils.getModel();
         info.androidId = SystemInfoUtils.getAndroidId();
         info.osType = 1;
         info.osVersion = SystemInfoUtils.getOsVersion();
         info.manufacturerId = SystemInfoUtils.getManufacturerId();
         info.language = SystemInfoUtils.getLanguage();
         info.locale = SystemInfoUtils.getLocale();
         info.isDebug = ServiceProvider.get(ConfigService.class).isDebug();
         info.deviceId = DeviceIdUtils.getDeviceId();
         info.screenWidth = SystemInfoUtils.getScreenWidth(context);
         info.screenHeight = SystemInfoUtils.getScreenHeight(context);
         info.ipAddress = DeviceIdUtils.getIpAddress(context);
         info.oaid = DeviceIdUtils.getOaid();
         info.romVersion = DeviceIdUtils.getRomVersion(context);
         info.cpuInfo = DeviceIdUtils.getCpuInfo(context);
         info.statusBarHeight = ViewLayoutUtils.getStatusBarHeight(context);
         // title bar height is fixed at 50dp
         info.titleBarHeight = ViewLayoutUtils.dip2px(context, 50.0F);
         return info;
      }
   }
}
