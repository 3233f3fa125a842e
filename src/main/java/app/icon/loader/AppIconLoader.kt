package app.icon.loader

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.zc.dc.ORIM
import oooO0OO.o0oOOoOo.O0000.oO0O0oOo.OOOOOO0.oOOOOo0O_2
import oooO0OO.o0oOOoOo.O0000.oO0O0oOo.OOOOOO0.oO00oOOo_2
import oooO0OO.o0oOOoOo.O0000.oO0O0oOo.oo0o0oo0
import oooO0OO.o0oOOoOo.O0000.oO0O0oOo.oO00oOOo.oooO0OO_2
import oooO0OO.o0oOOoOo.O0000.oO0o0ooo.oO0O0oOo_2

class AppIconLoader(context: Context) : oOOOOo0O_2<AppDataKey, Drawable> {

    private val context: Context = context.applicationContext

    override fun o0O0OOO(
        model: AppDataKey,
        width: Int,
        height: Int,
        options: oo0o0oo0
    ): oOOOOo0O_2.O0000<Drawable> {
        val key = oO0O0oOo_2(model)
        
        return if (model.appInfo != null) {
            oOOOOo0O_2.O0000(key, IconFetcher.InstalledIconFetcher(context, model))
        } else if (model.tag.isNotEmpty()) {
            oOOOOo0O_2.O0000(key, IconFetcher.ArchiveIconFetcher(context, model))
        } else {
            oOOOOo0O_2.O0000(key, IconFetcher.PackageIconFetcher(context, model))
        }
    }

    override fun O0000(model: AppDataKey): Boolean = true

    abstract class IconFetcher private constructor(
        val context: Context,
        val model: AppDataKey
    ) : oooO0OO_2<Drawable> {

        override fun O0000(): Class<Drawable> = Drawable::class.java
        
        override fun getDataSource(): oooO0OO.o0oOOoOo.O0000.oO0O0oOo.O0000 =
            oooO0OO.o0oOOoOo.O0000.oO0O0oOo.O0000.o0O0OOO
    
        override fun o0O0OOO() {}

        override fun cancel() {}

        override fun oooO0OO(source: oooO0OO.o0oOOoOo.O0000.oo0o0oo0, callback: oooO0OO_2.O0000<in Drawable>) {
            val pkgName = model.name
            if (pkgName.isNullOrEmpty()) {
                callback.oooooooo(Resources.NotFoundException(
                    com.zc.dc.ORIM.O0000(byteArrayOf(), 20)))
                return
            }

            val pm = context.packageManager
            val ai: ApplicationInfo = try {
                @Suppress("DEPRECATION")
                pm.getApplicationInfo(pkgName, 0)
            } catch (e: Exception) {
                callback.oooooooo(e)
                return
            }

            val drawable: Drawable = try {
                pm.getApplicationIcon(ai)
            } catch (e: Exception) {
                callback.oooooooo(e)
                return
            }

            callback.o0OOO000(drawable)
        }

        class PackageIconFetcher(context: Context, model: AppDataKey) : IconFetcher(context, model)

        class InstalledIconFetcher(context: Context, model: AppDataKey) : IconFetcher(context, model) {
            override fun oooO0OO(source: oooO0OO.o0oOOoOo.O0000.oo0o0oo0, callback: oooO0OO_2.O0000<in Drawable>) {
                val pm = context.packageManager
                val drawable: Drawable? = model.appInfo?.let {
                    try {
                        pm.getApplicationIcon(it)
                    } catch (e: Exception) {
                        callback.oooooooo(e)
                        return
                    }
                }
                
                if (drawable != null) {
                    callback.o0OOO000(drawable)
                } else {
                    callback.oooooooo(RuntimeException(
                        com.zc.dc.ORIM.O0000(byteArrayOf(), 230)))
                }
            }
        }

        class ArchiveIconFetcher(context: Context, model: AppDataKey) : IconFetcher(context, model) {
            override fun oooO0OO(source: oooO0OO.o0oOOoOo.O0000.oo0o0oo0, callback: oooO0OO_2.O0000<in Drawable>) {
                val apkPath = model.tag
                val pm = context.packageManager
                
                val pi: PackageInfo? = try {
                    @Suppress("DEPRECATION")
                    pm.getPackageArchiveInfo(apkPath, 0)
                } catch (e: Exception) {
                    callback.oooooooo(e)
                    return
                }
                
                if (pi == null) {
                    callback.oooooooo(RuntimeException(ORIM.O0000(byteArrayOf(), 236) + apkPath))
                    return
                }

                val ai = pi.applicationInfo
                if (ai == null) {
                    callback.oooooooo(RuntimeException(ORIM.O0000(byteArrayOf(), 236) + apkPath))
                    return
                }

                // Point the archive's application info at the file so its icon can be read.
                ai.sourceDir = apkPath
                ai.publicSourceDir = apkPath

                val drawable = try {
                    pm.getApplicationIcon(ai)
                } catch (e: Exception) {
                    callback.oooooooo(e)
                    return
                }

                callback.o0OOO000(drawable)
            }
        }
    }

    class AppIconFactory(
        private val context: Context
    ) : oO00oOOo_2<AppDataKey, Drawable> {
        
        override fun oooooooo(multiFactory: oooO0OO.o0oOOoOo.O0000.oO0O0oOo.OOOOOO0.oO0O0oOo_2): oOOOOo0O_2<AppDataKey, Drawable> {
            return AppIconLoader(context)
        }
        
        override fun O0000() {}
    }
}
