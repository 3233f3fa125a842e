/*
 * Serves WebView resource requests from locally cached H5 packages and keeps those packages
 * downloaded. init runs a background task that loads the saved package list from the cache file
 * and then calls preloadPendingItems. That pass reads scene groups from the SDK config, prunes
 * stale cache entries and downloads packages whose load type allows it, and network reconnects
 * rerun it. shouldInterceptRequest finds a package by the scene id in the request URL, or tries
 * each active scene when the URL has none. A miss on a configured scene schedules that scene's
 * download. preloadItems, activeUrls and loadingUrls are shared by the WebView thread, background
 * tasks and download callbacks, and the list rebuilds lock on preloadItems.
 */
package com.kwad.sdk.core.webview.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.ConfigSourceFactory;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.NetworkMonitor.NetworkListener;
import com.kwad.sdk.core.NetworkMonitor.NetworkState;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.config.ConfigRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.webview.download.PackageDownloader;
import com.kwad.sdk.core.webview.download.PackageDownloader.DownloadCallback;
import com.kwad.sdk.core.webview.download.PreloadValidator;
import com.kwad.sdk.core.webview.cache2.LoadReporter;
import com.kwad.sdk.core.webview.cache2.LoadReporter.LoadMessage;
import com.kwad.sdk.core.webview.cache2.WebCacheFiles;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.ReaderUtils;
import com.kwad.sdk.apkinfo.AdSceneGroup;
import com.kwad.sdk.apkinfo.ApkInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionReporter;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.NetUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.TaskRunnable;
import com.zc.dc.ORIM;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.zc.dc.O0000;

import org.json.JSONArray;
import org.json.JSONObject;


public class PreloadManager {
   @SuppressLint({"StaticFieldLeak"})
   private static volatile PreloadManager sInstance = null;
   /**
    * Set in init from ServiceProvider.getContext() and null before that; it is used to resolve
    * cache directories and to check Wi-Fi.
    */
   private Context mContext;
   /**
    * Volatile because shouldInterceptRequest reads it without a lock. It turns true before the
    * background load finishes, so early requests can find no cached packages.
    */
   private volatile boolean mHasInit = false;
   /**
    * Packages present on disk, mirrored to the cache file. Copy-on-write lists iterate over a
    * snapshot, which lets the loops below remove entries while they walk the list.
    */
   private final List<ApkInfo> preloadItems = new CopyOnWriteArrayList<>();
   /**
    * Scene ids (appId values) that findActiveResource tries for URLs without a scene id. Each
    * cache load or save rebuilds it from items with hasUpdate set, and interceptResource adds
    * every scene it is asked for.
    */
   private final List<String> activeUrls = new CopyOnWriteArrayList<>();
   /**
    * Scene ids with a download in progress: added in onStart and removed on completion or failure,
    * so downloadItem skips a scene that is already loading.
    */
   private final List<String> loadingUrls = new CopyOnWriteArrayList<>();
   private long initTime;
   /**
    * Reruns the preload pass whenever Wi-Fi or mobile data becomes available; other network states
    * are ignored.
    */
   private final NetworkListener networkListener = new NetworkListener() {
      @Override
      public final void onNetworkChanged(NetworkState state) {
         if (state == NetworkState.NETWORK_WIFI || state == NetworkState.NETWORK_MOBILE) {
            PreloadManager.this.preloadPendingItems();
         }

      }
   };

   private PreloadManager() {
   }

   /**
    * Fallback for URLs with no scene id: it tries each active scene in order, and the first
    * non-null response wins. Any error returns null, which lets the WebView load the request
    * normally.
    */
   private WebResourceResponse findActiveResource(String url) {
      try {
         LoadMessage message = new LoadMessage();
         synchronized (this.preloadItems) {
            for (String sceneId : this.activeUrls) {
               WebResourceResponse response = this.loadResponse(sceneId, url, message, true);
               if (response != null) {
                  return response;
               }
            }
            return null;
         }
      } catch (Throwable e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Linear search of cached packages by appId. An empty scene id or an empty cache gives null.
    */
   private ApkInfo findCachedItem(String sceneId) {
      synchronized (this.preloadItems) {
         if (!TextUtils.isEmpty(sceneId) && this.preloadItems.size() > 0) {
            for (ApkInfo item : this.preloadItems) {
               if (TextUtils.equals(sceneId, item.appId)) {
                  return item;
               }
            }
            return null;
         }
         return null;
      }
   }

   /**
    * Parses the SDK config again on every call, then matches the scene id against each entry's
    * appId (set from its group's scene id).
    */
   private ApkInfo findConfigItem(String sceneId) {
      List<ApkInfo> items = this.loadConfigItems();
      if (items != null && !items.isEmpty()) {
         for (ApkInfo item : items) {
            if (StringUtils.isEquals(sceneId, item.appId)) {
               return item;
            }
         }
      }
      return null;
   }

   public static PreloadManager getInstance() {
      if (sInstance == null) {
         synchronized (PreloadManager.class) {
            if (sInstance == null) {
               sInstance = new PreloadManager();
            }
         }
      }

      return sInstance;
   }

   /**
    * Replaces preloadItems with the file contents only when the file existed and was read. A
    * missing file or a read error keeps the current list, while an empty or unparsable file clears
    * it, because parseItems returns an empty list rather than null.
    */
   private void loadCacheFile(Context context) {
      synchronized (this.preloadItems) {
         List<ApkInfo> items = null;
         FileInputStream stream = null;
         try {
            File file = WebCacheFiles.getCacheFile(context);
            if (FileUtils.exists(file)) {
               stream = new FileInputStream(file);
               items = parseItems(ReaderUtils.read(new InputStreamReader(stream)), new ConfigSourceFactory<ApkInfo>() {
                  @Override
                  public ApkInfo createInstance() {
                     return new ApkInfo();
                  }
               });
            }
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            IoUtils.closeQuietly(stream);
         }

         if (items != null) {
            this.preloadItems.clear();
            this.preloadItems.addAll(items);
         }

         // Drops entries whose md5 subdirectory no longer exists on disk, then rebuilds activeUrls
         // from the hasUpdate flags.
         this.activeUrls.clear();
         for (ApkInfo item : this.preloadItems) {
            if (!FileUtils.isDirExist(WebCacheFiles.getSubFileDir(this.mContext, item.md5))) {
               this.preloadItems.remove(item);
            }

            if (item.hasUpdate) {
               this.activeUrls.add(item.appId);
            }
         }
      }
   }

   /**
    * Returns null when there is no SDK config or no h5PreloadConfigs. Otherwise it returns a new
    * list, which may be empty.
    */
   @Nullable
   private List<ApkInfo> loadConfigItems() {
      SdkConfigData config = ConfigManager2.getSdkConfig();
      if (config == null) {
         return null;
      } else {
         List<AdSceneGroup> groups = config.h5PreloadConfigs;
         return groups == null ? null : this.parseConfigItems(groups);
      }
   }

   /**
    * Flattens every scene group into one list, skipping null groups and null lists. Each entry is
    * tagged with its group's scene before isValid runs, so validity can depend on the bound
    * fields.
    */
   private List<ApkInfo> parseConfigItems(List<AdSceneGroup> groups) {
      List<ApkInfo> items = new ArrayList<>();
      for (AdSceneGroup group : groups) {
         if (group != null) {
            List<ApkInfo> apkInfos = group.apkInfoList;
            if (apkInfos != null) {
               for (ApkInfo info : apkInfos) {
                  this.bindSceneConfig(info, group);
                  if (info.isValid()) {
                     items.add(info);
                  }
               }
            }
         }
      }
      return items;
   }

   /**
    * Changes the config object in place. appId becomes the scene id, and md5 and localPath come
    * from the file name derived from packageUrl. With no URL, or an empty derived name, md5 and
    * localPath keep their earlier values.
    */
   private void bindSceneConfig(ApkInfo info, AdSceneGroup group) {
      info.appId = group.sceneId;
      if (!TextUtils.isEmpty(info.packageUrl)) {
         String md5 = WebCacheFiles.getUrlFileName(info.packageUrl);
         if (!TextUtils.isEmpty(md5)) {
            info.md5 = md5;
            info.localPath = WebCacheFiles.getSubFile(this.mContext, md5);
         }
      }
   }

   /**
    * Registers the scene as active, loads the response and measures the elapsed time. It reports
    * code 1 for a hit, or code 2 for a miss with the reason left in message.msg. Exceptions are
    * also reported as code 2, with the stack trace as the reason, and return null.
    */
   private WebResourceResponse interceptResource(String sceneId, String url) {
      long startTime = System.currentTimeMillis();

      try {
         LoadMessage message = new LoadMessage();
         this.activeUrls.add(sceneId);
         WebResourceResponse response = this.loadResponse(sceneId, url, message, false);
         long timeCost = System.currentTimeMillis() - startTime;
         if (response != null) {
            StringBuilder builder = new StringBuilder(ORIM.O0000(new byte[]{}, 56));
            builder.append(timeCost);
            builder.append(O0000.O0000(new byte[]{}, 232));
            builder.append(url);
            Logger2.debug(ORIM.O0000(new byte[]{}, 141), builder.toString());
            LoadReporter.reportHybridPageLoad(url, sceneId, 1, "", timeCost);
         } else {
            StringBuilder builder = new StringBuilder(O0000.O0000(new byte[]{}, 214));
            builder.append(message.msg);
            builder.append(ORIM.O0000(new byte[]{}, 139));
            builder.append(url);
            Logger2.debug(ORIM.O0000(new byte[]{}, 13), builder.toString());
            LoadReporter.reportHybridPageLoad(url, sceneId, 2, message.msg, timeCost);
         }

         return response;
      } catch (Throwable e) {
         Logger2.printStackTraceOnly(e);
         long timeCost = System.currentTimeMillis() - startTime;
         StringBuilder builder = new StringBuilder(O0000.O0000(new byte[]{}, 26));
         builder.append(app.base.common.core.support.log.Logger2.stackTraceOf(e));
         LoadReporter.reportHybridPageLoad(url, sceneId, 2, builder.toString(), timeCost);
         return null;
      }
   }

   /**
    * Returns an empty list for empty input. Parsing stops at the first bad element and keeps what
    * came before. For example, a three-element array whose second element is not an object yields
    * one item.
    */
   @Deprecated
   private static List<ApkInfo> parseItems(String json, @NonNull ConfigSourceFactory<ApkInfo> factory) {
      List<ApkInfo> items = new ArrayList<>();
      if (TextUtils.isEmpty(json)) {
         return items;
      } else {
         try {
            JSONArray array = new JSONArray(json);

            for (int i = 0; i < array.length(); ++i) {
               JSONObject jsonObject = array.getJSONObject(i);
               ApkInfo item = factory.createInstance();
               item.parseJson(jsonObject);
               items.add(item);
            }

            return items;
         } catch (Throwable e) {
            return items;
         }
      }
   }

   /**
    * Used on a cache miss so the download never blocks the WebView request thread.
    */
   private void preloadItemAsync(@NonNull final ApkInfo item) {
      TaskExecutor.execute(new TaskRunnable() {
         @Override
         public final void doTask() {
            ApkInfo info = item;
            if (info != null) {
               PreloadManager.this.downloadItem(info);
            }

         }
      });
   }

   /**
    * Does nothing when preloading is disabled in config. syncCacheItems runs first and removes
    * packages already on disk from the list, so the loop downloads only missing packages. Only
    * packageType 1 is preloaded.
    */
   public final void preloadPendingItems() {
      if (ConfigManager2.isPreloadEnabled()) {
         TaskExecutor.execute(new TaskRunnable() {
            @Override
            public final void doTask() {
               try {
                  List<ApkInfo> items = PreloadManager.this.loadConfigItems();
                  if (items != null && !items.isEmpty()) {
                     PreloadManager.this.syncCacheItems(items);
                     for (ApkInfo item : items) {
                        if (item.packageType == 1) {
                           // load type 1 always downloads, load type 2 only over Wi-Fi
                           int loadType = item.loadType;
                           // Any load type other than 1 or 2 is never preloaded here.
                           if (loadType != 1 && (loadType != 2 || !NetUtils.isWifiConnected(PreloadManager.this.mContext))) {
                              continue;
                           }
                           PreloadManager.this.downloadItem(item);
                        }
                     }
                  }
               } catch (Throwable e) {
                  // Errors go to the exception reporter instead of escaping the background task.
                  ServiceProvider.get(ExceptionReporter.class).gatherException(e);
               }

            }
         });
      }
   }

   /**
    * A cached package is handed to WebResourceCache together with the fallback flag. A miss
    * returns null and stores the reason in message.msg. If config still knows the scene, the miss
    * also starts an async download so a later request can hit.
    */
   private WebResourceResponse loadResponse(@NonNull String sceneId, String url, LoadMessage message, boolean isFallback) {
      ApkInfo item = this.findCachedItem(sceneId);
      if (item == null) {
         ApkInfo configItem = this.findConfigItem(sceneId);
         if (configItem == null) {
            message.msg = ORIM.O0000(new byte[]{}, 5);
         } else {
            message.msg = new StringBuilder(O0000.O0000(new byte[]{}, 144)).append(configItem.loadType).toString();
            this.preloadItemAsync(configItem);
         }
         return null;
      }

      return WebResourceCache.loadResponse(this.mContext, url, item, message, isFallback);
   }

   /**
    * Overwrites the whole file with preloadItems as a JSON array. getBytes and the reader in
    * loadCacheFile both use the platform default charset. A failed write is only logged, and
    * activeUrls is rebuilt either way.
    */
   private void saveCacheFile(Context context) {
      synchronized (this.preloadItems) {
         FileOutputStream stream = null;
         try {
            File file = WebCacheFiles.getCacheFile(context);
            String json = JsonUtils.toJsonArray(this.preloadItems).toString();
            stream = new FileOutputStream(file);
            stream.write(json.getBytes());
         } catch (Exception e) {
            Logger2.error(ORIM.O0000(new byte[]{}, 172), ORIM.O0000(new byte[]{}, 148));
         } finally {
            IoUtils.closeQuietly(stream);
         }

         this.activeUrls.clear();
         for (ApkInfo item : this.preloadItems) {
            if (item.hasUpdate) {
               this.activeUrls.add(item.appId);
            }
         }
      }
   }

   // Drops cached packages that are no longer configured and removes already downloaded ones from the pending list.
   private void syncCacheItems(List<ApkInfo> items) {
      // Reloads from disk first so the comparison uses the saved list. Matching uses ApkInfo
      // equality between a config entry and a cached entry. Removing from the caller's list is
      // what stops preloadPendingItems from downloading again, and the closing save persists the
      // pruning and refreshes activeUrls.
      synchronized (this.preloadItems) {
         this.loadCacheFile(this.mContext);
         for (ApkInfo item : this.preloadItems) {
            if (items.contains(item)) {
               if (FileUtils.isDirExist(WebCacheFiles.getSubFileDir(this.mContext, item.md5))) {
                  items.remove(item);
               }
               continue;
            }
            FileUtils.deleteFile(new File(item.localPath));
            this.preloadItems.remove(item);
         }
         this.saveCacheFile(this.mContext);
      }
   }

   /**
    * Skips scenes that are already downloading and items without a package URL.
    */
   private void downloadItem(@NonNull ApkInfo item) {
      if (!this.loadingUrls.contains(item.appId) && !TextUtils.isEmpty(item.packageUrl)) {
         PackageDownloader.download(item, new DownloadCallback() {
            @Override
            public final void onCompleted(ApkInfo info) {
               StringBuilder builder = new StringBuilder(ORIM.O0000(new byte[]{}, 245));
               builder.append(info.toString());
               Logger2.debug(ORIM.O0000(new byte[]{}, 74), builder.toString());
               // Only a package that passes validation is added to the cache, saved and reported
               // with code 4. The scene leaves loadingUrls whether or not it validated.
               if (PreloadValidator.validate(PreloadManager.this.mContext, info)) {
                  StringBuilder addBuilder = new StringBuilder(O0000.O0000(new byte[]{}, 185));
                  addBuilder.append(info.toString());
                  Logger2.debug(O0000.O0000(new byte[]{}, 128), addBuilder.toString());
                  PreloadManager.this.preloadItems.add(info);
                  PreloadManager manager = PreloadManager.this;
                  manager.saveCacheFile(manager.mContext);
                  LoadReporter.reportPackageLoad(info, 4);
               }

               PreloadManager.this.loadingUrls.remove(info.appId);
            }

            @Override
            public final void onFailed(ApkInfo info) {
               StringBuilder builder = new StringBuilder(O0000.O0000(new byte[]{}, 30));
               builder.append(info.toString());
               Logger2.debug(ORIM.O0000(new byte[]{}, 227), builder.toString());
               PreloadManager.this.loadingUrls.remove(info.appId);
            }

            @Override
            public final void onStart(ApkInfo info) {
               PreloadManager.this.loadingUrls.add(info.appId);
               StringBuilder builder = new StringBuilder(ORIM.O0000(new byte[]{}, 5));
               builder.append(info.toString());
               Logger2.debug(ORIM.O0000(new byte[]{}, 97), builder.toString());
            }
         });
      }
   }

   /**
    * Stays 0 until the background init task runs with preloading enabled.
    */
   public final long getInitTime() {
      return this.initTime;
   }

   @Nullable
   public final WebResourceResponse shouldInterceptRequest(String url, String pageUrl) {
      if (!this.mHasInit) {
         return null;
      } else {
         String sceneId = WebCacheFiles.getQueryParam(url);
         if (!TextUtils.isEmpty(sceneId)) {
            LoadReporter.recordResourceStart(pageUrl, sceneId, url);
            WebResourceResponse response = this.interceptResource(sceneId, url);
            LoadReporter.recordResourceEnd(pageUrl, sceneId, url);
            return response;
         } else {
            return this.findActiveResource(url);
         }
      }
   }

   /**
    * Runs only once, guarded by synchronized and mHasInit, and a null context is ignored. mContext
    * comes from ServiceProvider, while the given context is used only to read the cache file. If
    * config disables preloading, nothing loads, initTime stays 0 and no network listener is
    * registered.
    */
   public final synchronized void init(final Context context) {
      if (!this.mHasInit && context != null) {
         this.mContext = ServiceProvider.getContext();
         this.mHasInit = true;
         TaskExecutor.execute(new TaskRunnable() {
            @Override
            public final void doTask() {
               try {
                  if (!ConfigManager2.isEnabled(ConfigRegistry.PRELOAD_ENABLED)) {
                     return;
                  }

                  PreloadManager.this.initTime = System.currentTimeMillis();
                  PreloadManager.this.loadCacheFile(context);
                  PreloadManager.this.preloadPendingItems();
                  NetworkMonitor.getInstance().register(PreloadManager.this.mContext, PreloadManager.this.networkListener);
               } catch (Throwable e) {
                  ServiceProvider.get(ExceptionReporter.class).gatherException(e);
               }

            }
         });
      }
   }
}
