/*
 * Registers Glide loaders as a legacy GlideModule. StringPair models get a stream loader, and
 * AppDataKey models get a Drawable loader. On older Android versions, remote URLs are fetched with
 * OkHttp instead. An optional delegate module receives the same callbacks after this module's own
 * work, so anything it registers is added on top of, or replaces, what is set here.
 */
package app.icon

import android.content.Context
import android.graphics.drawable.Drawable
import java.io.InputStream
import app.icon.loader.AppDataKey
import app.icon.loader.AppIconLoader
import app.icon.loader.StringPair
import app.icon.loader.ZipEntryLoader
import app.net.coroutines.HttpClientProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.GlideModule

@Suppress("DEPRECATION")
class AppIconModule : GlideModule {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        delegate?.applyOptions(context, builder)
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        // The application context is handed to the icon factory so the loaders it builds do not
        // keep an Activity alive.
        val appContext = context.applicationContext

        // append puts these loaders after any already registered for the same model and data
        // types.
        registry.append(
            StringPair::class.java,
            InputStream::class.java,
            ZipEntryLoader.ZipEntryLoaderFactory()
        )

        registry.append(
            AppDataKey::class.java,
            Drawable::class.java,
            AppIconLoader.AppIconFactory(appContext)
        )

        // On API 23 and below, remote URL models are loaded through the OkHttp-based loader.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
            // replace drops every previously registered GlideUrl-to-stream loader, so only the
            // OkHttp one handles these URLs, using the client from the shared provider.
            registry.replace(
                GlideUrl::class.java,
                java.io.InputStream::class.java,
                OkHttpUrlLoader.Factory(HttpClientProvider.getClient())
            )
        }

        // This runs last, so the delegate's appended loaders sit behind the ones above and its
        // replacements take precedence.
        delegate?.registerComponents(context, glide, registry)
    }

    companion object {
        // Optional module that also receives the option and registration callbacks.
        @JvmStatic
        var delegate: GlideModule? = null
    }

}
