package app.ui.list

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DebugUnlockTest {

    /** Eight taps within three seconds ask for the debug password; a wrong one is refused and unlocks nothing. */
    @Test
    fun eightTapsAskForThePasswordAndAWrongOneIsRefused() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val task = DelayedPromptTask(activity)
        repeat(7) { task.run() }
        assertTrue(ShadowDialog.getLatestDialog() == null)
        task.run()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)

        editTexts(dialog.window!!.decorView).single().setText("20240101")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(dialog.isShowing)
        assertFalse(MMKV.defaultMMKV().decodeBool("", false))
        assertTrue(activity.supportFragmentManager.fragments.none { it is ListFragment })
    }

    /** A first burst slower than three seconds does not use the task up: a later quick burst of eight still asks. */
    @Test
    fun aSlowFirstBurstLetsALaterQuickOneAsk() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val task = DelayedPromptTask(activity)
        task.run()
        Thread.sleep(3100)
        repeat(7) { task.run() }
        assertTrue(ShadowDialog.getLatestDialog() == null)
        repeat(8) { task.run() }
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
    }

    private fun editTexts(view: android.view.View): List<EditText> =
        if (view is EditText) listOf(view)
        else if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else emptyList()
}
