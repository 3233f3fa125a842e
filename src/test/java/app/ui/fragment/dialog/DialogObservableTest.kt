package app.ui.fragment.dialog

import android.app.Activity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Showing a dialog whose tag is already present answers the default result to the later subscriber. */
@RunWith(RobolectricTestRunner::class)
class DialogObservableTest {
    @Test
    fun presentTagAnswersTheDefaultResult() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        manager.beginTransaction().add(AppCompatDialogFragment(), "shown").commitNow()

        IntDialogObservable().showDialog(manager, "shown", AppCompatDialogFragment())
            .test()
            .assertValue(Activity.RESULT_CANCELED)
            .assertComplete()
    }
}
