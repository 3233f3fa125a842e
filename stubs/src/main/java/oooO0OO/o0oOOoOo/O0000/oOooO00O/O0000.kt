// Stand-in for Glide under the obfuscated names the app's image module calls (the app shipped its own renamed Glide):
// Glide's app module: applyOptions is O0000, registerComponents is o0O0OOO. It is a (manifest) GlideModule, so Glide
// finds it from the application's meta-data.
package oooO0OO.o0oOOoOo.O0000.oOooO00O

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import oooO0OO.o0oOOoOo.O0000.o0oOOoOo_2

@Suppress("DEPRECATION")
abstract class O0000 : GlideModule {
    open fun O0000(context: Context, builder: GlideBuilder) {}

    open fun o0O0OOO(context: Context, glide: Glide, registry: o0oOOoOo_2) {}

    override fun applyOptions(context: Context, builder: GlideBuilder) = O0000(context, builder)

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) =
        o0O0OOO(context, glide, o0oOOoOo_2(registry))
}
