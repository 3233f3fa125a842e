// Stand-in for Glide under the obfuscated names the app's image module calls (the app shipped its own renamed Glide):
// the names hand on to the served Glide 4.16.
package oooO0OO.o0oOOoOo.O0000

/** Glide's GlideBuilder. */
typealias o0OOO000_2 = com.bumptech.glide.GlideBuilder

/** Glide. */
typealias oooO0OO_2 = com.bumptech.glide.Glide

/** Glide's load priority. */
typealias oo0o0oo0 = com.bumptech.glide.Priority
