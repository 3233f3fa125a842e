/*
 * Reads every entity through FallbackDatabase's dao on the IO dispatcher and emits the list
 * through listFlow once per loadItems call.
 */
package app.ui.weather.mapper

import androidx.lifecycle.viewModelScope
import app.poetry.dao.PoetryEntity
import app.ui.base2.BaseViewModel
import com.zenlavia.db.FallbackDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ForecastViewModel : BaseViewModel() {

    /**
     * Created with no replay, so an emission made before anyone collects is not kept.
     */
    val listFlow = MutableSharedFlow<List<PoetryEntity>>()

    fun loadItems() {
        viewModelScope.launch(Dispatchers.IO) {
            val db = FallbackDatabase.getInstance()
            val entities = db.dao.all
            listFlow.emit(entities)
        }
    }
}
