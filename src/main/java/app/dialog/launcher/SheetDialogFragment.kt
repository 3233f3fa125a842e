/*
 * Shows a transparent, undimmed, fullscreen sheet dialog that loads content keyed by its title
 * through AdCacheManager into the binding's container and reports each outcome through a
 * Callback3. A factory must set args and resultCallback before the fragment is shown, because
 * createBinding and onViewCreated read the lateinit args. onViewCreated decides whether to load.
 * loadContent then hands the cache manager two hooks: applyArgsTo configures the Connection, and
 * onResult forwards each result before reacting to its ActionType. Dismissal sends one final
 * CANCEL result if a callback is still held, then clears it.
 */
package app.dialog.launcher

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Dialog
import android.content.DialogInterface
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.ad.holder.ViewGroupAdHolder
import app.ads.lifecycle.StateToggle
import app.ads.loader.AdCacheManager
import app.cache2.Callback3
import com.zc.dc.ORIM as StringDecoder
import app.crash.AppLogger
import app.crash.WindowStyler
import app.databinding4.sheet.SheetBinding
import app.feed.card.Tagged
import app.net.session.ActionType
import app.net.session.Connection
import app.ui.fragment.dialog.BaseDialogFragment2
import app.ui.strings.StringConstants
import com.pineapple.weather.R
import com.zc.dc.ORIM
import ui.banner.BannerHolder

class SheetDialogFragment : BaseDialogFragment2() {

    companion object {
        @JvmField
        val DIALOG_TAG = ORIM.decrypt(byteArrayOf(), 212)

        @JvmStatic
        fun newInstance(
            args: DialogArgs,
            resultCallback: Callback3<Tagged<Connection>>
        ): SheetDialogFragment {
            // Both fields are assigned on the new instance before it is returned, so lifecycle
            // methods that read args must only run on instances built here.
            return SheetDialogFragment().apply {
                this.args = args
                this.resultCallback = resultCallback
            }
        }

        @JvmStatic
        fun newInstanceWithContent(
            content: String,
            cancelable: Boolean = true,
            callback: Callback3<ActionType>
        ): SheetDialogFragment {
            // Each Tagged<Connection> result is reduced to its meta ActionType, so the caller sees
            // only the action.
            val unitAdapter = ResultConsumer(callback)
            // cancelable feeds both cancelable and showIcon, and fullscreen is always false. For
            // example, cancelable=false gives DialogArgs(content, false, false, false): the icon
            // is hidden, and loading happens only if the title is already cached.
            return newInstance(
                DialogArgs(content, cancelable, false, cancelable),
                unitAdapter
            )
        }

        /**
         * A new BannerHolder always becomes the default credential. The header is added only when
         * resultValue and secondaryText are both non-null and non-empty.
         */
        private fun SheetDialogFragment.applyArgsTo(connection: Connection) {
            connection.defaultCredential = BannerHolder()
            val key = args.resultValue
            val value = args.secondaryText
            if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                connection.addHeader(key, value)
            }
        }

        private fun SheetDialogFragment.onResult(result: Tagged<Connection>) {
            AppLogger.logError(ORIM.decrypt(byteArrayOf(), 144), StringConstants.getPrefix() + ORIM.decrypt(byteArrayOf(), 89) + result)

            // A finishing or destroyed host ends the dialog before the callback or binding is
            // touched. A null activity does not stop the rest of this method.
            val activity = activity
            if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                dismissAllowingStateLoss()
                return
            }

            // The callback sees every result before the dialog reacts, so CANCEL and CLOSE reach
            // it before it is cleared below.
            resultCallback?.accept(result)

            when (result.meta) {
                ActionType.SELECT -> {
                    binding.iconView.visibility = View.GONE
                    // Marking the args as selected changes the status tag that onDismiss reports.
                    // The cancel button gets its listener only after a SELECT.
                    args.selected = true
                    bindListeners()
                }
                ActionType.DISABLE -> {
                    if (activity is StateToggle) {
                        activity.setEnabled(false)
                    }
                }
                ActionType.CANCEL, ActionType.CLOSE -> {
                    // Clearing the callback first keeps onDismiss from sending a second CANCEL
                    // result.
                    resultCallback = null
                    dismissAllowingStateLoss()
                }
                else -> {}
            }
        }

        private fun SheetDialogFragment.onCancelClick(v: View) {
            AppLogger.logError(StringDecoder.decode(byteArrayOf(), 215), StringDecoder.decode(byteArrayOf(), 33))
            // The click only logs unless fullscreen is set, and newInstanceWithContent always
            // passes false.
            if (args.fullscreen) {
                setResultCode(-2)
                dismissAllowingStateLoss()
            }
        }
    }

    data class DialogArgs(
        val title: String,
        val cancelable: Boolean,
        val fullscreen: Boolean,
        val showIcon: Boolean
    ) {
        /**
         * These fields sit outside the constructor, so the data class's equals, hashCode and copy
         * ignore them.
         */
        var selected: Boolean = false
        var resultValue: String? = null
        var secondaryText: String? = null
    }

    private lateinit var args: DialogArgs
    private var resultCallback: Callback3<Tagged<Connection>>? = null
    private lateinit var binding: SheetBinding

    class ResultConsumer(private val delegate: Callback3<ActionType>) : Callback3<Tagged<Connection>> {
        override fun accept(result: Tagged<Connection>) {
            delegate.accept(result.meta)
        }
    }

    override fun getPeekHeight(): Int = 49
    override fun getSoftInputMode(): Int = -1
    override fun getAnimationStyle(): Int = -1
    override fun getTheme(): Int = R.style.p3o

    override fun getBackgroundDrawable(): Drawable {
        // The !! throws if the transparent color resource resolves to null.
        return ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)!!
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // onResult, bindListeners and loadContent all read binding, so they must run after this
        // assignment.
        binding = SheetBinding.inflate(inflater, container, false)
        if (args.showIcon) {
            binding.iconView.visibility = View.VISIBLE
        } else {
            binding.iconView.visibility = View.GONE
        }
        return binding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            window.setDimAmount(0.0f)
        }
        return dialog
    }

    private fun bindListeners() {
        binding.cancelButton.setOnClickListener { v: View -> onCancelClick(v) }
    }

    private fun loadContent(content: String) {
        AdCacheManager.get().loadEntryWithCallback(
            content,
            ViewGroupAdHolder(binding.container),
            this,
            { bi: Connection -> applyArgsTo(bi) },
            { result: Tagged<Connection> -> onResult(result) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            WindowStyler.setImmersiveFullscreen(window)
        }

        val title = args.title
        val cancelable = args.cancelable

        AppLogger.logError(
            ORIM.decrypt(byteArrayOf(), 13),
            ORIM.decrypt(byteArrayOf(), 242) + title + StringDecoder.decode(byteArrayOf(), 251) + cancelable
        )

        var shouldLoad = true

        // Only an empty title, or a non-cancelable title that is not cached, prevents loading. A
        // cancelable dialog loads any non-empty title. For example, title "x" with
        // cancelable=false and no cache entry skips loading, calls hasEntry, sets result code -2
        // and dismisses.
        if (title.isEmpty()) {
            shouldLoad = false
            AppLogger.logError(ORIM.decrypt(byteArrayOf(), 25), StringDecoder.decode(byteArrayOf(), 182))
        } else if (!cancelable && !AdCacheManager.get().isCached(title)) {
            shouldLoad = false
            AppLogger.logError(ORIM.decrypt(byteArrayOf(), 162), StringDecoder.decode(byteArrayOf(), 209))
            AdCacheManager.get().hasEntry(title)
        }

        if (shouldLoad) {
            loadContent(title)
        } else {
            setResultCode(-2)
            // Dismissing from here also runs onDismiss, which delivers a CANCEL result if a
            // callback is set.
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A local copy is taken, and the field is cleared afterwards, so the callback gets at most
        // one dismissal result. Its tag depends on args.selected, and it carries a new Connection
        // built from the title.
        val callback = resultCallback
        if (callback != null) {
            val resultStatus = if (args.selected) ORIM.decrypt(byteArrayOf(), 125) else ORIM.decrypt(byteArrayOf(), 119)
            val title = args.title
            val connection = Connection(title)
            val actionType = ActionType.CANCEL
            val uniqueTag = resultStatus
            callback.accept(Tagged(connection, actionType, uniqueTag))
        }
        resultCallback = null
    }
}
