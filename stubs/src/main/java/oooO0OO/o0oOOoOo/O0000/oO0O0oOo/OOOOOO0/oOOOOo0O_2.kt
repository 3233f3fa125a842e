// Stand-in for Glide under the obfuscated names the app's image module calls (the app shipped its own renamed Glide):
// Glide's ModelLoader (buildLoadData o0O0OOO, handles O0000) and its LoadData (nested O0000).
package oooO0OO.o0oOOoOo.O0000.oO0O0oOo.OOOOOO0

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import oooO0OO.o0oOOoOo.O0000.oO0O0oOo.oO00oOOo.oooO0OO_2

interface oOOOOo0O_2<M : Any, D : Any> : ModelLoader<M, D> {
    fun o0O0OOO(model: M, width: Int, height: Int, options: Options): O0000<D>?
    fun O0000(model: M): Boolean

    override fun buildLoadData(model: M, width: Int, height: Int, options: Options): ModelLoader.LoadData<D>? =
        o0O0OOO(model, width, height, options)?.let { ModelLoader.LoadData(it.key, it.fetcher.glide()) }

    override fun handles(model: M): Boolean = O0000(model)

    class O0000<D>(val key: Key, val fetcher: oooO0OO_2<D>)
}
