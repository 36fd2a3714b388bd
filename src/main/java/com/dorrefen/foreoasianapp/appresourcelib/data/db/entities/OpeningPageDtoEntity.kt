/*
 * A Room entity that stores an OpeningPageDto field for field, keyed by its non-null id string.
 * Two converters map between the DTO and the entity: one fills in a countdown when the DTO has
 * none, and the other copies every field back. Both pass arguments by position, so they rely on
 * the constructor parameter order staying in line with the DTO.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.db.entities

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorrefen.common.model.OpeningPageDto

@Entity
data class OpeningPageDtoEntity(
    @NonNull
    val assetsUrl: String,
    val createTime: Long,
    val displayType: String?,
    val endTime: Long,
    val fontColor: String?,
    val groupVersionId: String?,
    val groupVersionName: String?,
    @NonNull
    @PrimaryKey
    val id: String,
    val metaData: String?,
    val redirectParameter: String?,
    val redirectType: String?,
    val startTime: Long,
    val countDown: Int,
    val showName: String?,
) {
    companion object {
        /**
         * Arguments are positional and must follow the constructor order. A null countDown becomes
         * 5, so a DTO with countDown null is stored as 5, while a DTO with countDown 3 is stored
         * as 3.
         */
        fun convertOpeningPageDtoToMe(openingPageDto: OpeningPageDto): OpeningPageDtoEntity {
            return OpeningPageDtoEntity(
                openingPageDto.assetsUrl,
                openingPageDto.createTime,
                openingPageDto.displayType,
                openingPageDto.endTime,
                openingPageDto.fontColor,
                openingPageDto.groupVersionId,
                openingPageDto.groupVersionName,
                openingPageDto.id,
                openingPageDto.metaData,
                openingPageDto.redirectParameter,
                openingPageDto.redirectType,
                openingPageDto.startTime,
                openingPageDto.countDown ?: 5, // default countdown when none is given
                openingPageDto.showName,
            )
        }
    }

    /**
     * Despite its name, it returns an OpeningPageDto. countDown here is never null, so a DTO that
     * entered with a null countdown comes back with 5.
     */
    fun convertToOpeningPageDtoEntity(): OpeningPageDto{
        return OpeningPageDto(
            assetsUrl,
            createTime,
            displayType,
            endTime,
            fontColor,
            groupVersionId,
            groupVersionName,
            id,
            metaData,
            redirectParameter,
            redirectType,
            startTime,
            countDown,
            showName
        )
    }
}
