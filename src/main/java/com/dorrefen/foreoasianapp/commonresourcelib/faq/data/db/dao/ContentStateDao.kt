/*
 * Room DAO for the content table, keyed by name. It inserts whole rows or updates a single column,
 * and looks rows up by name or by download reference, either once or as an observed Flow. Its
 * suspend methods run through Room's coroutine support rather than on the caller's thread.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorrefen.common.model.ContentState
import com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.entities.Content
import kotlinx.coroutines.flow.Flow

@Dao
interface ContentStateDao {

    /**
     * An existing row with the same name is replaced in full, so any column left unset on content
     * is overwritten as well.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(content: Content)

    @Query("SELECT * FROM content WHERE name = :name")
    suspend fun getContentByName(name: String): Content?

    @Query("SELECT * FROM content WHERE downloadReference = :downloadReference")
    suspend fun getContentByDownloadReference(downloadReference: Long): Content?

    /**
     * Emits the row again whenever it changes; null while there is no row of that name.
     */
    @Query("SELECT * FROM content WHERE name = :name")
    fun observeContentByName(name: String): Flow<Content?>

    /**
     * A name with no row changes nothing and raises no error; the state is stored as text through
     * ContentStateConverters.
     */
    @Query("UPDATE content SET state = :state WHERE name = :name")
    suspend fun updateContentState(name: String, state: ContentState)

    @Query("UPDATE content SET filepath = :filepath WHERE name = :name")
    suspend fun updateContentFilepath(name: String, filepath: String)

    @Query("UPDATE content SET downloadReference = :downloadReference WHERE name = :name")
    suspend fun updateContentDownloadReference(name: String, downloadReference: Int)
}
