/*
 * Builds a one-line label for an ad scene from its name, key and detail. When the scene has items,
 * it also appends them joined with a separator.
 */
package app.ui.list

import app.settings.remote.AdConfig2
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

/**
 * Maps each [AdConfig2.AdScene] to a label string, appending its items when it has any.
 */
object EntryLabelFormatter : (AdConfig2.AdScene) -> CharSequence {
    override fun invoke(scene: AdConfig2.AdScene): CharSequence {
        val nodes = scene.items()
        // Null and empty item lists take the same short form; the second items() call below
        // depends on this check passing.
        if (nodes.isNullOrEmpty()) {
            return "${scene.name()}:${scene.key()}${StringDecoder.decode(byteArrayOf(), 221)}${scene.detail()}]"
        }
        val subtree = scene.items()!!.joinToString(separator = ORIM.decrypt(byteArrayOf(-1), 138)) { it }
        return "${scene.name()}:${scene.key()}${StringDecoder.decode(byteArrayOf(), 148)}${scene.detail()}${StringDecoder.decode(byteArrayOf(), 164)}$subtree)"
    }
}
