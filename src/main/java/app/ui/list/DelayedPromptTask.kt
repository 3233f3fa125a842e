package app.ui.list

import android.content.DialogInterface
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.databinding.layouts.CacheMarker
import com.zc.dc.ORIM as StringDecoder
import com.tencent.mmkv.MMKV
import com.zc.dc.ORIM
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.atomic.AtomicLong

class DelayedPromptTask(private val activity: FragmentActivity) :
    Runnable {

    private val loadingKey = ORIM.decode(byteArrayOf(), 201)
    private val expectedCount = 8
    private var dialog: AlertDialog? = null
    private val firstRunTime = AtomicLong(0)
    private var currentCount = 0
    private val settingsState = MMKV.defaultMMKV()
    private var delayDismiss = false


    /**
     * Create input dialog
     *
     * @return
     */
    private fun createInputDialog(): AlertDialog {
        val editText = EditText(activity)
        editText.hint = StringDecoder.decode(byteArrayOf(), 175)
        editText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        val builder = AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)
            .setTitle(StringDecoder.decode(byteArrayOf(), 89))
            .setView(editText)
            .setPositiveButton(ORIM.decode(byteArrayOf(), 32)) { dial: DialogInterface, _: Int ->
                val name = editText.text.toString()
                dial.dismiss()
                editText.setText("")
                if (LoadingState.isValid(name)) {
                    saveEnabledState()
                    showFeedbackPicker()
                }
            }
        return builder.create()
    }

    /**
     * Show feedback picker
     *
     */
    private fun showFeedbackPicker() {
        ListFragment()
            .showForResult<Int>(
                activity.supportFragmentManager,
                StringDecoder.decode(byteArrayOf(), 219)
            ).subscribeBy(onNext = { t ->

            })
    }

    /**
     * Save enabled state
     *
     */
    private fun saveEnabledState() {
        settingsState.encode(loadingKey, true)
    }

    /**
     * Counts runs; once enough of them come within 3 seconds of the first one,
     * shows the input dialog or, if already unlocked, the feedback picker.
     */
    override fun run() {
        firstRunTime.compareAndSet(0, System.currentTimeMillis())
        currentCount++
        if (currentCount < expectedCount) return
        if (activity.isDestroyed) return
        // only within 3 seconds of the first run; a slower burst starts the count again
        if ((System.currentTimeMillis() - firstRunTime.get()) > 3000) {
            firstRunTime.set(0)
            currentCount = 0
            return
        }
        val disablePrompt = !CacheMarker.isActive()
        if (disablePrompt && !settingsState.decodeBool(loadingKey)) {
            showInputDialog()
            return
        }
        showFeedbackPicker()
    }

    /**
     * Show input dialog
     *
     */
    private fun showInputDialog() {
        if (dialog == null) {
            dialog = createInputDialog()
            dialog?.show()
            return
        }
        if (dialog?.isShowing == false) {
            dialog?.show()
        }
    }

}
