package app.poetry.dao

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zc.dc.ORIM

@Entity(tableName = "poetry_table")
data class PoetryEntity(
    @PrimaryKey(autoGenerate = true) val key: Int = 0,
    val title: String = "",
    val author: String = "",
    val content: String = "",
    val dynasty: String = ""
)
{
    companion object {

        // Runs the string decoder once when the class is loaded; the result is not kept.
        init {
            ORIM.decode(byteArrayOf(), 205)
        }
    }
}
