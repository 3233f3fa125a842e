/*
 * Supplies Glide with app icons as Drawables for AppDataKey models, read through PackageManager.
 * buildLoadData chooses one of three fetchers from the model: an ApplicationInfo already held by
 * the model, an APK file path held in tag, or a package name looked up among installed apps. Each
 * fetcher loads synchronously inside loadData and reports exactly one onDataReady or onLoadFailed
 * per call, so cancel and cleanup have nothing to do. AppIconFactory gives Glide a new loader
 * built on the application context.
 */
package app.icon.loader

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.zc.dc.ORIM
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey

class AppIconLoader(context: Context) : ModelLoader<AppDataKey, Drawable> {

    private val context: Context = context.applicationContext

    override fun buildLoadData(
        model: AppDataKey,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Drawable> {
        // The cache key is the model itself, so cached icons are matched by AppDataKey's equals
        // and hashCode, and two keys that compare equal share one cached icon.
        val key = ObjectKey(model)
        
        // The order decides ties: a model with both appInfo and a non-empty tag uses appInfo. A
        // model with neither, for example a name and an empty tag, falls through to the
        // package-name lookup.
        return if (model.appInfo != null) {
            ModelLoader.LoadData(key, IconFetcher.InstalledIconFetcher(context, model))
        } else if (model.tag.isNotEmpty()) {
            ModelLoader.LoadData(key, IconFetcher.ArchiveIconFetcher(context, model))
        } else {
            ModelLoader.LoadData(key, IconFetcher.PackageIconFetcher(context, model))
        }
    }

    /**
     * Every AppDataKey is accepted; a model that cannot be used is reported later through
     * onLoadFailed.
     */
    override fun handles(model: AppDataKey): Boolean = true

    /**
     * The private constructor can be called only from the nested subclasses, so these three
     * fetchers are the only kinds. The base loadData is the package-name path that
     * PackageIconFetcher uses unchanged.
     */
    abstract class IconFetcher private constructor(
        val context: Context,
        val model: AppDataKey
    ) : DataFetcher<Drawable> {

        override fun getDataClass(): Class<Drawable> = Drawable::class.java
        
        /**
         * Icons come from the device's own package data, so Glide treats the result as local.
         */
        override fun getDataSource(): DataSource =
            DataSource.LOCAL
    
        override fun cleanup() {}

        override fun cancel() {}

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
            val pkgName = model.name
            // A null or empty name cannot be looked up, so the load fails before PackageManager is
            // touched.
            if (pkgName.isNullOrEmpty()) {
                callback.onLoadFailed(Resources.NotFoundException(
                    com.zc.dc.ORIM.O0000(byteArrayOf(), 20)))
                return
            }

            val pm = context.packageManager
            // getApplicationInfo throws NameNotFoundException when the package is not installed;
            // that and any other exception end the load as a failure.
            val ai: ApplicationInfo = try {
                @Suppress("DEPRECATION")
                pm.getApplicationInfo(pkgName, 0)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }

            val drawable: Drawable = try {
                pm.getApplicationIcon(ai)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }

            callback.onDataReady(drawable)
        }

        /**
         * It adds nothing, so it runs the inherited lookup by package name.
         */
        class PackageIconFetcher(context: Context, model: AppDataKey) : IconFetcher(context, model)

        class InstalledIconFetcher(context: Context, model: AppDataKey) : IconFetcher(context, model) {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val pm = context.packageManager
                // let is inline, so the return inside it leaves loadData itself, and a failed icon
                // lookup reports one failure and stops there.
                val drawable: Drawable? = model.appInfo?.let {
                    try {
                        pm.getApplicationIcon(it)
                    } catch (e: Exception) {
                        callback.onLoadFailed(e)
                        return
                    }
                }
                
                // drawable is null only when appInfo is null at this point, and that case reaches
                // the failure below.
                if (drawable != null) {
                    callback.onDataReady(drawable)
                } else {
                    callback.onLoadFailed(RuntimeException(
                        com.zc.dc.ORIM.O0000(byteArrayOf(), 230)))
                }
            }
        }

        class ArchiveIconFetcher(context: Context, model: AppDataKey) : IconFetcher(context, model) {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val apkPath = model.tag
                val pm = context.packageManager
                
                // getPackageArchiveInfo parses the APK at the path and returns null when the file
                // cannot be read as a package.
                val pi: PackageInfo? = try {
                    @Suppress("DEPRECATION")
                    pm.getPackageArchiveInfo(apkPath, 0)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                
                if (pi == null) {
                    callback.onLoadFailed(RuntimeException(ORIM.O0000(byteArrayOf(), 236) + apkPath))
                    return
                }

                // applicationInfo can also be null; that case is reported with the same message as
                // an unreadable file.
                val ai = pi.applicationInfo
                if (ai == null) {
                    callback.onLoadFailed(RuntimeException(ORIM.O0000(byteArrayOf(), 236) + apkPath))
                    return
                }

                // Point the archive's application info at the file so its icon can be read.
                ai.sourceDir = apkPath
                ai.publicSourceDir = apkPath

                val drawable = try {
                    pm.getApplicationIcon(ai)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }

                callback.onDataReady(drawable)
            }
        }
    }

    class AppIconFactory(
        private val context: Context
    ) : ModelLoaderFactory<AppDataKey, Drawable> {
        
        /**
         * A new loader is built on every call, and it keeps the application context of the context
         * it receives.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AppDataKey, Drawable> {
            return AppIconLoader(context)
        }
        
        /**
         * There is nothing to release, since the factory holds only a context.
         */
        override fun teardown() {}
    }
}
