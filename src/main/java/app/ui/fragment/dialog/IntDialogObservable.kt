/*
 * Result source for Int-valued dialogs; it yields RESULT_CANCELED when a fragment with the same
 * tag is already present.
 */
package app.ui.fragment.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

class IntDialogObservable : DialogObservable<Int> {
    override val defaultResult: Int
        get() = AppCompatActivity.RESULT_CANCELED

    constructor() : super()
    constructor(lifecycleOwner: LifecycleOwner) : super(lifecycleOwner)
}
