/*
 * Wraps an ImageBean so that a multi-type list adapter can choose a layout for each step item
 * based on the bean's image type.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 描述：步骤内图片、Gif、视频切换用
 */
class StepTipMultiItemEntity(
    val imageBean: ImageBean
):MultiItemEntity{
    companion object {
        const val TYPE_IMG:Int=0
        const val TYPE_GIF:Int=1
        const val TYPE_VIDEO=2
        const val UNKNOWN=-1
    }

    /**
     * "pic" gives 0, "gif" gives 1 and "video" gives 2. Any other string, with case counted, gives
     * -1, the same value as UNKNOWN.
     */
    override val itemType: Int get() {
        return when(imageBean.imageType){
            "pic"->TYPE_IMG
            "gif"->TYPE_GIF
            "video"->TYPE_VIDEO
            else ->-1
        }
    }
}
