package com.dorrefen.foreoasianapp.appresourcelib.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorrefen.foreoasianapp.appresourcelib.data.db.entities.LanguageEntity
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.LanguagesUiStringItem

/**
 * The UI strings of every language stored in this library's database (table ui_string).
 */
@Dao
interface LanguagesUIStringDao {

    /**
     * An item whose id is already stored replaces it.
     */
    @Insert(entity = LanguageEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg items: LanguagesUiStringItem)

    @Insert(entity = LanguageEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<LanguagesUiStringItem>)

    @Update(entity = LanguageEntity::class)
    suspend fun updateLanguagesUiStringItem(item: LanguagesUiStringItem)

    @Query("SELECT * FROM ui_string WHERE id = :id AND languageShortCode = :languageShortCode")
    suspend fun getLanguageUIStringById(id: String?, languageShortCode: String?): LanguagesUiStringItem?

    /**
     * Every stored string of the language, by its short code; null or empty when there is none.
     */
    @Query("SELECT * FROM ui_string WHERE languageShortCode = :languageShortCode")
    suspend fun getLanguageUIString(languageShortCode: String): List<LanguagesUiStringItem>?
}
