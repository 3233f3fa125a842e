package app.ui.reactive

import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/** Values emitted one after another from one thread leave the last one in the state flow. */
class CoroutineUtilsTest {
    @Test
    fun successiveEmitsKeepTheLastValue() {
        val state = MutableStateFlow(0)
        for (i in 1..1000 step 2) {
            state.emitValue(i)
            state.emitValue(i + 1)
            assertEquals(i + 1, state.value)
        }
    }
}
