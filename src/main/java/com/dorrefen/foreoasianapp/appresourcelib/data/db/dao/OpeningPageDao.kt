/*
 * Declares Room reads and writes for the opening_page_dto_entity table. Most calls suspend, but
 * deleteAllOpeningPageDtoEntity and getOpeningPageDtoEntityById are blocking functions, so they
 * must be called off the main thread.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorrefen.foreoasianapp.appresourcelib.data.db.entities.OpeningPageDtoEntity

/**
 * The splash pages kept on the phone.
 */
@Dao
interface OpeningPageDao {

    /**
     * A page whose id is already stored replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(openingPageDtoEntityList: List<OpeningPageDtoEntity>)

    /**
     * Same REPLACE rule as insertAll, for a single page.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(openingPageDtoEntity: OpeningPageDtoEntity)

    /**
     * Deletes the row matched by the entity's primary key; the other fields are not compared.
     */
    @Delete
    suspend fun deleteOpeningPageDtoEntity(openingPageDtoEntity: OpeningPageDtoEntity)

    @Update
    suspend fun updateOpeningPageDtoEntity(openingPageDtoEntity: OpeningPageDtoEntity)

    @Query("DELETE FROM opening_page_dto_entity")
    fun deleteAllOpeningPageDtoEntity()

    /**
     * Returns null when no page has this id.
     */
    @Query("SELECT * FROM opening_page_dto_entity WHERE `id` = :id")
    fun getOpeningPageDtoEntityById(id: String): OpeningPageDtoEntity?

    @Query("SELECT * FROM opening_page_dto_entity")
    suspend fun getAllOpeningPageDtoEntity(): List<OpeningPageDtoEntity>
}
