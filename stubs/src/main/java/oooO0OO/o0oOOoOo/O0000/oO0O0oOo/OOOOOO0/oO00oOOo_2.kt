// Stand-in for Glide under the obfuscated names the app's image module calls (the app shipped its own renamed Glide):
// Glide's ModelLoaderFactory (build oooooooo, teardown O0000), MultiModelLoaderFactory (oO0O0oOo_2) and GlideUrl.
package oooO0OO.o0oOOoOo.O0000.oO0O0oOo.OOOOOO0

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

typealias oO0O0oOo_2 = MultiModelLoaderFactory

typealias oOoOoOo0_2 = com.bumptech.glide.load.model.GlideUrl

interface oO00oOOo_2<M : Any, D : Any> : ModelLoaderFactory<M, D> {
    fun oooooooo(multiFactory: MultiModelLoaderFactory): oOOOOo0O_2<M, D>
    fun O0000()

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<M, D> = oooooooo(multiFactory)

    override fun teardown() = O0000()
}
