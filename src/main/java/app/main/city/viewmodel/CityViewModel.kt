/*
 * Holds three LiveData fields for the choose-city screen. Each load or search launches a coroutine
 * in viewModelScope, which is cancelled when the model is cleared; it asks PageSearchIndex and
 * posts the answer. loading changes only through setLoading.
 */
package app.main.city.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.city.PageSearchIndex
import app.model.City
import app.ui.base2.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The choose-city screen's state: the city list ([cities], from the city database), whether the search panel is
 * shown ([loading]) and the cities matching the search text ([locations]).
 */
class CityViewModel : BaseViewModel() {
    val cities = MutableLiveData<List<City>>()
    val loading = MutableLiveData<Boolean>()
    val locations = MutableLiveData<List<City>>()

    fun setLoading(show: Boolean) {
        loading.value = show
    }

    /** Loads the city list (the search index's list of cities) once the index has read the database. */
    fun loadCities() {
        // refreshPages finishes before the list is read, and toList posts a new list rather than
        // extraPages itself.
        viewModelScope.launch {
            PageSearchIndex.refreshPages()
            cities.value = PageSearchIndex.extraPages.toList()
        }
    }

    fun search(text: String) {
        // Each call launches its own coroutine, and earlier searches are not cancelled.
        viewModelScope.launch {
            locations.value = PageSearchIndex.searchPages(text)
        }
    }
}
