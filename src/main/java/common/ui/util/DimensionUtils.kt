package common.ui.util

import android.content.Context

/** [dp] density-independent pixels in pixels for [context]'s display. */
fun dpToPx(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density
