/*
 * Runs fragment transactions on a FragmentManager the caller supplies: removing a fragment, adding
 * one directly or by route, and switching the fragment shown in a container. Adding by route gets
 * a Fragment from Router and, if one comes back, calls addFragment, which in turn calls
 * switchFragment with no animations. Every transaction is committed with commitAllowingStateLoss,
 * so a call can still commit after the host has saved its state, though that change may be lost
 * when the state is restored.
 */
package app.crash

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.common.core.support.log.Logger2
import app.router.Router
import com.zc.dc.ORIM as StringDecoder

/**
 * Fragment导航工具类
 */
object FragmentNavigator {
    
    @JvmField
    val TAG = com.zc.dc.ORIM.decrypt(byteArrayOf(), 18)
    
    /**
     * 从父Fragment中移除指定的Fragment
     * @param parentFragmentManager 父Fragment的FragmentManager
     * @param fragmentToRemove 要移除的Fragment实例
     */
    fun removeFragment(parentFragmentManager: FragmentManager, fragmentToRemove: Fragment) {
        Logger2.logError(StringDecoder.decrypt(byteArrayOf(), 26), com.zc.dc.ORIM.decrypt(byteArrayOf(), 4) + fragmentToRemove)
        
        val transaction = parentFragmentManager.beginTransaction()
        // A transaction is begun even when the fragment is not added; in that case it is never
        // committed, so nothing changes.
        if (fragmentToRemove.isAdded) {
            transaction.remove(fragmentToRemove)
            transaction.commitAllowingStateLoss()
        }
    }
    
    /**
     * 添加Fragment到指定容器
     * @param fragmentManager Fragment管理器
     * @param fragment 要添加的Fragment实例
     * @param containerId 容器ID
     * @param tag Fragment标签
     */
    fun addFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String = "") {
        Logger2.logError(com.zc.dc.ORIM.decrypt(byteArrayOf(), 187), StringDecoder.decrypt(byteArrayOf(), 129) + fragment + StringDecoder.decrypt(byteArrayOf(), 179) + containerId)
        // Passing 0 for both animation ids makes switchFragment skip setCustomAnimations.
        switchFragment(fragmentManager, fragment, containerId, tag, 0, 0)
    }
    
    /**
     * 通过路由添加Fragment
     * @param fragmentManager Fragment管理器
     * @param route Fragment路由路径
     * @param containerId 容器ID
     */
    fun addFragmentByRoute(fragmentManager: FragmentManager, route: String, containerId: Int) {
        // If navigation returns null or anything that is not a Fragment, the safe cast yields null
        // and nothing is added.
        val fragment = Router.getInstance().build(route).navigation() as? Fragment
        fragment?.let {
            addFragment(fragmentManager, it, containerId)
        }
    }
    
    /**
     * 切换Fragment（已添加则显示，否则替换容器中的Fragment）
     * @param fragmentManager Fragment管理器
     * @param fragment 要显示的Fragment实例
     * @param containerId 容器ID
     * @param tag Fragment标签
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     */
    fun switchFragment(
        fragmentManager: FragmentManager, 
        fragment: Fragment,
        containerId: Int,
        tag: String = "",
        enterAnim: Int = 0,
        exitAnim: Int = 0
    ) {
        Logger2.logError(StringDecoder.decrypt(byteArrayOf(), 18), StringDecoder.decrypt(byteArrayOf(), 24) + fragment + com.zc.dc.ORIM.decrypt(byteArrayOf(), 214) + containerId)
        
        val transaction = fragmentManager.beginTransaction()
        // 动画需在 show/replace 之前设置才会生效
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }
        
        // A fragment that is already added is only shown again, not added twice; any other
        // fragment replaces everything in the container, and an empty tag means no tag is
        // recorded.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            if (tag.isEmpty()) {
                transaction.replace(containerId, fragment)
            } else {
                transaction.replace(containerId, fragment, tag)
            }
        }
        
        transaction.commitAllowingStateLoss()
    }
}
