package app.ads.popup

/** What became of a launched ad, as [LaunchResultCallback] hands it on. */
enum class AdSource { SHOWN, CLICKED, CLOSED, REWARDED, COMPLETED, FAILED, NOT_READY }
