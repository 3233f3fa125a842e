package app.binding.mapper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zc.dc.ORIM as StringDecoder

/**
 * Fragment切换工具类
 */
object FragmentSwitcher {
    init {
        StringDecoder.decode(byteArrayOf(), 51)
    }

    /**
     * 展示Fragment
     * @param fragmentManager 管理器
     * @param fragment 要展示的Fragment
     * @param containerId 容器ID
     * @param tag 标签
     */
    fun showFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        showFragmentWithAnimation(fragmentManager, fragment, containerId, tag, 0, 0)
    }

    /**
     * 展示Fragment(带动画)
     * @param fragmentManager 管理器
     * @param fragment 要展示的Fragment
     * @param containerId 容器ID
     * @param tag 标签
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     */
    fun showFragmentWithAnimation(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String,
        enterAnim: Int,
        exitAnim: Int
    ) {
        val ft = fragmentManager.beginTransaction()
        // 添加动画设置（需在添加操作之前设置才会生效）
        if (enterAnim != 0 && exitAnim != 0) {
            ft.setCustomAnimations(enterAnim, exitAnim)
        }
        if (fragment.isAdded) {
            ft.show(fragment)
        } else {
            if (tag.isEmpty()) {
                ft.replace(containerId, fragment)
            } else {
                ft.replace(containerId, fragment, tag)
            }
        }
        // 提交时允许状态丢失
        ft.commitAllowingStateLoss()
    }
}
