// Stand-in for Glide under the obfuscated names the app's image module calls (the app shipped its own renamed Glide):
// Glide's ObjectKey.
package oooO0OO.o0oOOoOo.O0000.oO0o0ooo

typealias oO0O0oOo_2 = com.bumptech.glide.signature.ObjectKey
