/*
 * Empty abstract Room DAO type that LocationDaoImpl extends; it declares no queries.
 */
package app.data.db;

import androidx.room.Dao;

@Dao
public abstract class LocationDao {

}
