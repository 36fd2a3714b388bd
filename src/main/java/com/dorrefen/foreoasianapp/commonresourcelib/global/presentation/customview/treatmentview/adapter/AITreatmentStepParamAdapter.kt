/*
 * Binds a list of TreatmentSteParamBean to rows whose view type is chosen by
 * AITreatmentStepParamMultiTypeDelegate. Title rows show an optional icon and a localized title.
 * Parameter rows show the name, then the value either as an image loaded by URL or as text, in a
 * heavy or medium font by row type. getUIString supplies the localized text for both row kinds.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.adapter

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.R

class AITreatmentStepParamAdapter(datas: MutableList<TreatmentSteParamBean>, val hasTitlePadding: Boolean = true) : BaseDelegateMultiAdapter<TreatmentSteParamBean, BaseViewHolder>(datas) {
    init {
        setMultiTypeDelegate(AITreatmentStepParamMultiTypeDelegate())
    }

    override fun convert(holder: BaseViewHolder, item: TreatmentSteParamBean) {
        when (holder.itemViewType) {
            AITreatmentStepParamMultiTypeDelegate.TYPE_TITLE -> {
                var paddingBottom = 0
                if (hasTitlePadding) {
                    paddingBottom = DensityUtils.dp2px(8)
                }
                // Padding is set on every bind, not just when hasTitlePadding is true, so a reused
                // holder loses padding left over from a previous row.
                holder.itemView.setPadding(0,0,0,paddingBottom)
                val imageView = holder.getView<ImageView>(R.id.ivTitleImg)
                // Without this reset, a recycled title row with no icon would keep showing the
                // previous row's image.
                if (item.titleIcon == null && item.titleIconDrawable == null) {
                    Glide.with(context).clear(imageView)
                    imageView.setImageDrawable(null)
                }
                item.titleIcon?.let {
                    Glide.with(context).load(it).into(imageView)
                }
                // When both a URL and a drawable are set, the drawable load is started last on the
                // same view.
                item.titleIconDrawable?.let {
                    Glide.with(context).load(it).into(imageView)
                }
                // A null title becomes the text "null" before the lookup.
                holder.setText(R.id.tvTitle,getUIString(item.title.toString()))
            }
            AITreatmentStepParamMultiTypeDelegate.PARAM_NORMAL, AITreatmentStepParamMultiTypeDelegate.PARAM_HEAVY -> {
                // The name is shown as stored; only the value goes through getUIString.
                holder.setText(R.id.tvTitle,item.paramName.toString())
                val paramValueStr = getUIString(item.paramValue.toString())
                // A localized value that starts with "http" is treated as an image URL; anything
                // else is shown as text.
                if (paramValueStr?.startsWith("http") == true) {
                    holder.setGone(R.id.tvDesc, true)
                    holder.setVisible(R.id.ivParamValue, true)
                    val imageView = holder.getView<ImageView>(R.id.ivParamValue)
                    Glide.with(context).load(paramValueStr).into(imageView)
                } else {
                    // Both branches set the visibility of both views, so a reused holder never
                    // shows the image and the text at once.
                    holder.setGone(R.id.ivParamValue, true)
                    holder.setVisible(R.id.tvDesc, true)
                    holder.setText(R.id.tvDesc,paramValueStr)
                    val typeface: Typeface? = if (holder.itemViewType == AITreatmentStepParamMultiTypeDelegate.PARAM_HEAVY) {
                        ResourcesCompat.getFont(context, R.font.avenir_heavy)
                    } else {
                        ResourcesCompat.getFont(context, R.font.avenir_medium)
                    }
                    holder.getView<TextView>(R.id.tvDesc).typeface = typeface
                }
            }
        }
    }

    /**
     * Returns the localized text when the repository exists and knows the key; otherwise it
     * returns the key itself, and a null key yields null.
     */
    fun getUIString(stringKey: String?): CharSequence? {
        // 优先取多语言文案，取不到时直接显示 key
        return AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(stringKey?:"") ?: stringKey
    }
}
