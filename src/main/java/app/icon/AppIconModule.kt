package app.icon

import android.content.Context
import android.graphics.drawable.Drawable
import java.io.InputStream
import app.icon.loader.AppDataKey
import app.icon.loader.AppIconLoader
import app.icon.loader.StringPair
import app.icon.loader.ZipEntryLoader
import app.net.coroutines.HttpClientProvider
import oooO0OO.o0oOOoOo.O0000.o0oOOoOo_2
import oooO0OO.o0oOOoOo.O0000.o0OOO000_2
import oooO0OO.o0oOOoOo.O0000.oooO0OO_2
import oooO0OO.o0oOOoOo.O0000.oOooO00O.O0000
import oooO0OO.o0oOOoOo.O0000.oO0O0oOo.OOOOOO0.oOoOoOo0_2
import oooO0OO.o0oOOoOo.O0000.OOOOOO0.O0000.oooooooo_2

class AppIconModule : O0000() {

    override fun O0000(context: Context, builder: o0OOO000_2) {
        delegate?.O0000(context, builder)
    }

    override fun o0O0OOO(
        context: Context,
        glide: oooO0OO_2,
        registry: o0oOOoOo_2
    ) {
        val appContext = context.applicationContext

        registry.oooO0OO(
            StringPair::class.java,
            InputStream::class.java,
            ZipEntryLoader.ZipEntryLoaderFactory()
        )

        registry.oooO0OO(
            AppDataKey::class.java,
            Drawable::class.java,
            AppIconLoader.AppIconFactory(appContext)
        )

        // On API 23 and below, remote URL models are loaded through the OkHttp-based loader.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
            registry.ooOoo0O0(
                oOoOoOo0_2::class.java,
                java.io.InputStream::class.java,
                oooooooo_2.O0000(HttpClientProvider.getClient())
            )
        }

        delegate?.o0O0OOO(context, glide, registry)
    }

    companion object {
        // Optional module that also receives the option and registration callbacks.
        @JvmStatic
        var delegate: O0000? = null
    }

}
