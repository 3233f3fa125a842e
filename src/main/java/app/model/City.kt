package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity stored in table city_all, one row per place with its name, province, city, district
 * and code; a cityId left at 0 is generated on insert.
 */
@Entity(tableName = "city_all")
data class City(
    @PrimaryKey(autoGenerate = true)
    var cityId : Long = 0L,
    val name: String,
    val province: String,
    val city: String,
    val district: String,
    val code: String,
) {
    companion object {
        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            com.zc.dc.ORIM.O0000(byteArrayOf(), 132)
        }
    }
}
