/*
 * Room access to treatment rows, each tied to a langcode, so every read filters by language as
 * well as by key or sheet-mask flag. getTreatmentFlowByKey gives an observable form of the key
 * lookup.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.Treatment
import kotlinx.coroutines.flow.Flow

@Dao
interface TreatmentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(treatment: Treatment)

    @Delete
    suspend fun deleteTreatment(treatment: Treatment)

    @Update
    suspend fun updateTreatment(treatment: Treatment)

    @Query("DELETE FROM Treatment")
    fun deleteAllTreatment()

    /**
     * Emits the current row or null, then emits again whenever Room sees the treatment table
     * change.
     */
    @Query("SELECT * FROM treatment WHERE `key` = :key and  langcode=:langcode")
    fun getTreatmentFlowByKey(key: String, langcode: String): Flow<Treatment?>

    @Query("SELECT * FROM treatment WHERE `key` = :key and langcode=:langcode")
    suspend fun getTreatmentByKey(key: String, langcode: String): Treatment?

    @Query("SELECT * FROM treatment WHERE langcode=:langcode")
    suspend fun getAllTreatments(langcode: String): List<Treatment>

    /**
     * isSheetMask=1 matches rows whose Boolean flag Room stored as true.
     */
    @Query("SELECT * FROM treatment WHERE langcode=:langcode and isSheetMask=1")
    suspend fun getAllSheetMaskTreatments(langcode: String): List<Treatment>
}
