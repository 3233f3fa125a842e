/*
 * Builds the menu's two icon-and-label entries, with each label resolved through the application
 * context from ApplicationHolder.
 */
package app.privacy.agreement

import app.global.ApplicationHolder
import com.pineapple.weather.R

object MenuItemProvider {
    /**
     * 获取菜单项列表
     */
    fun getItems(): List<MenuItem> {
        // 从 ApplicationHolder 获取 Application Context，无需传参
        val context = ApplicationHolder.getApplication()
        // Each call builds a new list and reads the strings again.
        return mutableListOf(
            MenuItem(R.drawable.pix, context.getString(R.string.xln)),
            MenuItem(R.drawable.vvq, context.getString(R.string.ejc)),

        )
    }
}
