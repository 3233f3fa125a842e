package app.ui.list

import app.settings.remote.AdConfig2.AdScene

/**
 * Formats a scene as its owner and show count joined by a colon.
 */
object PairLabelFormatterB : (AdScene) -> CharSequence {
    override operator fun invoke(scene: AdScene): CharSequence = "${scene.owner}:${scene.showCount}"
}
