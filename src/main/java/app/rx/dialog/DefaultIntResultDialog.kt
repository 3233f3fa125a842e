/*
 * Int result source for dialogs; its fallback result is 0.
 */
package app.rx.dialog

import androidx.lifecycle.LifecycleOwner

class DefaultIntResultDialog : DialogResultSource<Int> {

    constructor() : super()

    constructor(owner: LifecycleOwner) : super(owner)

    override fun defaultValue(): Int = 0
}
