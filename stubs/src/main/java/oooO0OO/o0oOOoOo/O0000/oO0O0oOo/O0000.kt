// Stand-in for Glide under the obfuscated names the app's image module calls (the app shipped its own renamed Glide):
// Glide's DataSource.
package oooO0OO.o0oOOoOo.O0000.oO0O0oOo

import com.bumptech.glide.load.DataSource

enum class O0000(val source: DataSource) {
    o0O0OOO(DataSource.LOCAL)
}
