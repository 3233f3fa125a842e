// Stand-in for Glide under the obfuscated names the app's image module calls (the app shipped its own renamed Glide):
// Glide's OkHttp URL loader (okhttp3-integration) and its factory (nested O0000).
package oooO0OO.o0oOOoOo.O0000.OOOOOO0.O0000

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoaderFactory
import java.io.InputStream
import okhttp3.OkHttpClient

class oooooooo_2 {
    class O0000(client: OkHttpClient) : ModelLoaderFactory<GlideUrl, InputStream> by OkHttpUrlLoader.Factory(client)
}
