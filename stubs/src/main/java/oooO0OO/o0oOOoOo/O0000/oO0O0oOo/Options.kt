// Stand-in for Glide under the obfuscated names the app's image module calls (the app shipped its own renamed Glide):
// Glide's Options.
package oooO0OO.o0oOOoOo.O0000.oO0O0oOo

typealias oo0o0oo0 = com.bumptech.glide.load.Options
