/*
 * Room data-access interface returning every poetry table row.
 */
package app.poetry.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PoetryDao {
    @Query("SELECT * FROM poetry_table")
    List<PoetryEntity> getAll();
}
