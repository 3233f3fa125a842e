// Stand-in for Glide under the obfuscated names the app's image module calls (the app shipped its own renamed Glide):
// Glide's Registry, with its append (oooO0OO) and replace (ooOoo0O0) of model loaders.
package oooO0OO.o0oOOoOo.O0000

import com.bumptech.glide.Registry
import com.bumptech.glide.load.model.ModelLoaderFactory

class o0oOOoOo_2(val registry: Registry) {
    fun <M : Any, D : Any> oooO0OO(model: Class<M>, data: Class<D>, factory: ModelLoaderFactory<M, D>): o0oOOoOo_2 {
        registry.append(model, data, factory)
        return this
    }

    fun <M : Any, D : Any> ooOoo0O0(model: Class<M>, data: Class<D>, factory: ModelLoaderFactory<out M, out D>): o0oOOoOo_2 {
        registry.replace(model, data, factory)
        return this
    }
}
