package app.config.model

import app.databinding.layouts.AppSdk
import app.api.model.SessionViewModel

/**
 * 应用配置
 */
object AppConfig2 {

    @JvmStatic
    var baseUrl: String = AppSdk.getDefaultId()

    /**
     * 获取当前配置源
     */
    val configSource: AppConfig?
        get() = SessionViewModel.AdViewModel.getInstance().getResult()?.data

    /**
     * 获取系统参数映射表 (参数名 -> 参数值)
     */
    @get:Synchronized
    val settingsMap: Map<String, String>?
        get() = configSource?.params

    /**
     * 根据 Key 获取字符串值
     * @param key 配置 Key
     * @return 对应的值，若不存在返回空字符串
     */
    fun getValue(key: String): String {
        return settingsMap?.get(key) ?: ""
    }

    /**
     * 根据 Key 获取字符串列表 (英文逗号分隔)
     * @param key 配置 Key
     * @return 字符串数组，若不存在返回空数组
     */
    fun getList(key: String): Array<String> {
        val raw = getValue(key)
        if (raw.isEmpty()) return emptyArray()
        val parts = raw.split(',')
        if (parts.isEmpty()) return emptyArray()
        return parts.map { it.trim() }.toTypedArray()
    }

    /**
     * 根据 Key 获取整数数组 (英文逗号分隔)
     * @param key 配置 Key
     * @return 整数数组，若不存在返回空数组
     */
    fun getIntArray(key: String): IntArray {
        val list = getList(key)
        if (list.isEmpty()) return intArrayOf()
        return IntArray(list.size) { idx ->
            list[idx].toIntOrNull() ?: 0
        }
    }

    /**
     * 根据 Key 获取整数值
     * @param key 配置 Key
     * @param default 默认值
     * @return 整数值
     */
    fun getInt(key: String, default: Int): Int {
        val value = settingsMap?.get(key) ?: return default
        return if (value.isEmpty()) default else try {
            value.toInt()
        } catch (e: Exception) {
            default
        }
    }

    /**
     * 根据 Key 获取布尔值 (0: false, 非0: true)
     * @param key 配置 Key
     * @param default 默认值
     * @return 布尔值
     */
    fun getBoolean(key: String, default: Boolean): Boolean {
        return getInt(key, if (default) 1 else 0) != 0
    }
}
