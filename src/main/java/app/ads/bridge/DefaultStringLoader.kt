/*
 * A StringLoader whose lookup name is fixed by ORIM.decrypt, so callers choose only the context
 * and default value.
 */
package app.ads.bridge

import android.content.Context
import com.zc.dc.ORIM

class DefaultStringLoader(context: Context, defaultValue: String = "") :
    StringLoader(context, ORIM.decrypt(byteArrayOf(), 72), defaultValue)
