/*
 * Feeds the loading page a progress value in equal steps, then answers from the session config.
 */
package app.loader

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.api.model.SessionViewModel
import app.ui.base2.BaseViewModel
import kotlinx.coroutines.delay

/** Progress of the splash's loading page, 0 to 100. */
class LoadProgressViewModel : BaseViewModel() {
    val progress = MutableLiveData<Float>()

    /**
     * Runs the loading progress to 100 while the session config arrives; true when the config asks for the
     * permission check.
     */
    suspend fun loadSources(owner: Fragment): Boolean {
        // Twenty steps of 100 ms take about two seconds: step 1 posts 5 and step 20 posts 100;
        // setValue needs the main thread.
        for (step in 1..STEPS) {
            delay(STEP_MILLIS)
            progress.value = step * 100f / STEPS
        }
        // The config is read once, after the loop; a missing config answers false.
        return SessionViewModel.getSessionState().getConfig()?.isPermissionVisibleMarked() ?: false
    }

    private companion object {
        const val STEPS = 20
        const val STEP_MILLIS = 100L
    }
}
