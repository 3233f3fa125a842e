/*
 * Wraps FragmentManager transactions that show, add or remove a fragment in a container view, and
 * logs each call through SharedValue.debug first. addFragment is switchFragment with no tag
 * override beyond its own and no animations. Every transaction ends in commitAllowingStateLoss, so
 * committing after the host has saved its state does not throw, but that change may be lost if the
 * state is restored.
 */
package app.netinfo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

object FragmentHelper {
    @JvmField
    val tag: String = ORIM.decrypt(byteArrayOf(), 216)

    fun addFragment(manager: FragmentManager, addTo: Fragment, parentViewId: Int, tag: String = "") {
        SharedValue.debug(ORIM.decrypt(byteArrayOf(), 29), StringDecoder.decrypt(byteArrayOf(), 70) + addTo + StringDecoder.decrypt(byteArrayOf(), 101) + parentViewId)
        switchFragment(manager, addTo, parentViewId, tag, 0, 0)
    }

    fun removeFragment(manager: FragmentManager, removeFrom: Fragment) {
        SharedValue.debug(StringDecoder.decrypt(byteArrayOf(), 232), ORIM.decrypt(byteArrayOf(), 224) + removeFrom)
        val ft = manager.beginTransaction()
        // A fragment that was never added is left alone, and the transaction is dropped without
        // being committed.
        if (removeFrom.isAdded) {
            ft.remove(removeFrom)
            ft.commitAllowingStateLoss()
        }
    }

    fun switchFragment(manager: FragmentManager, showTo: Fragment, parentViewId: Int, tag: String = "", enter: Int = 0, exit: Int = 0) {
        SharedValue.debug(StringDecoder.decrypt(byteArrayOf(), 191), StringDecoder.decrypt(byteArrayOf(), 140) + showTo + StringDecoder.decrypt(byteArrayOf(), 215) + parentViewId)
        val ft = manager.beginTransaction()
        // Animations apply only when both ids are non-zero; passing just one of them is ignored.
        if (enter != 0 && exit != 0)
            ft.setCustomAnimations(enter, exit)
        // Showing keeps the existing instance and its view, but other fragments in the container
        // are not hidden.
        if (showTo.isAdded) {            // 如果已经被加入，则直接显示出来
            ft.show(showTo)
        } else{
            // An empty tag means the fragment is added untagged and cannot later be found by tag.
            if (tag.isEmpty()) {
                ft.replace(parentViewId, showTo)
            } else{
                ft.replace(parentViewId, showTo, tag)
            }
        }
        ft.commitAllowingStateLoss()
    }
}
