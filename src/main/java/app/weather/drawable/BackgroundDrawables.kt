package app.weather.drawable

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.pineapple.weather.R

import app.weather.DrawableProvider

/**
 * 背景图 Drawable 提供者
 */
class BackgroundDrawables : DrawableProvider {

    private lateinit var appContext: Context

    override fun init(context: Context?) {
        appContext = context!!
    }

    // 获取 wbg 背景图
    override fun getWaitingDrawable(): Drawable {
        return ContextCompat.getDrawable(appContext, R.drawable.wbg)!!
    }

    // 获取 vql 背景图
    override fun getVqlDrawable(): Drawable {
        return ContextCompat.getDrawable(appContext, R.drawable.vql)!!
    }
}
