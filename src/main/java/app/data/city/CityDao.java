/*
 * Room data-access interface with one query that loads every row of the city_all table as City
 * objects.
 */
package app.data.city;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import app.model.City;

@Dao
public interface CityDao
{

// PUBLIC ======================================

    /**
        Получить все
    */
    @Query( "SELECT * FROM city_all" )
    public List< City > getAllCities();

}
