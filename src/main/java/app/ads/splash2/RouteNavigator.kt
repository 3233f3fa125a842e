/*
 * Opens router destinations at fixed paths and attaches the caller's string as a named extra. The
 * direct variants go through navigateWithParam and navigate at once. The callback variants go
 * through navigateCore, which lets the caller adjust the postcard before navigation starts.
 */
package app.ads.splash2

import android.content.Context
import app.router.Router as RouterHome
import com.zc.dc.ORIM as TextCipher
import com.alibaba.android.arouter.facade.Postcard
import com.zc.dc.ORIM

fun navigate(context: Context, param: String) {
    navigateWithParam(context, ORIM.decode(byteArrayOf(), 187), param)
}

fun navigateWithParam(context: Context, path: String, param: String) {
    // Builds and navigates in one chain, so callers get no chance to add extras or flags.
    RouterHome.getInstance().build(path)
        .withString(TextCipher.decode(byteArrayOf(), 69), param)
        .navigation(context)
}

fun navigateWithCallback(context: Context, param: String, callback: (Postcard) -> Unit) {
    navigateCore(context, ORIM.decode(byteArrayOf(), 252), param, callback)
}

fun navigateDefault(context: Context, param: String) {
    navigateWithParam(context, TextCipher.decode(byteArrayOf(), 216), param)
}

fun navigateAlternate(context: Context, param: String) {
    navigateWithParam(context, ORIM.decode(byteArrayOf(), 130), param)
}

fun navigateWithCallbackSecondary(context: Context, param: String, callback: (Postcard) -> Unit) {
    navigateCore(context, TextCipher.decode(byteArrayOf(), 3), param, callback)
}

fun navigateWithCallbackTertiary(context: Context, param: String, callback: (Postcard) -> Unit) {
    navigateCore(context, ORIM.decode(byteArrayOf(), 140), param, callback)
}

/**
 * Shared by the three callback variants, which differ only in the destination path.
 */
fun navigateCore(context: Context, path: String, param: String, callback: (Postcard) -> Unit) {
    val postcard = RouterHome.getInstance().build(path)
        .withString(TextCipher.decode(byteArrayOf(), 200), param)
    // The callback must run before navigation so that anything it adds to the postcard is part of
    // this navigation.
    callback(postcard)
    postcard.navigation(context)
}
