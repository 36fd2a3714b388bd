/*
 * Gives Room access to the ui_string table: a batch insert, an update by primary key, and a lookup
 * of one string by id and short language code.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.LanguagesUiStringItem

@Dao
interface LanguagesUIStringDao {

    /**
     * An item whose id is already stored replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg items: LanguagesUiStringItem)

    @Update
    suspend fun updateLanguagesUiStringItem(item: LanguagesUiStringItem)

    /**
     * Both conditions use =, so a null id or languageShortCode matches no row. In that case, as
     * with any miss, the result is null.
     */
    @Query("SELECT * FROM ui_string WHERE id = :id AND languageShortCode = :languageShortCode")
    suspend fun getLanguageUIStringById(id: String?, languageShortCode: String?): LanguagesUiStringItem?
}
