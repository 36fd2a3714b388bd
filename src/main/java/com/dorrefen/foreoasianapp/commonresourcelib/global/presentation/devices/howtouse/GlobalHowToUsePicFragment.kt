/*
 * Builds a vertical list from two string arguments. onViewCreated sets the toolbar title and the
 * back action, parses the JSON picture list and hands it to PicRvAdapter. The adapter binds a
 * title and an image to each row. The fragment keeps no state of its own beyond the list the
 * adapter holds.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.howtouse

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.How2UsePicModel
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar

/**
 * The pictures of a "pic" guide of the how-to-use list, each under its title; "data" is the guide's
 * picture list as JSON and "function_name_key" the guide's title.
 */
class GlobalHowToUsePicFragment : BaseFragment() {

    /**
     * The layout must contain the toolbar and rv_pic views that onViewCreated looks up.
     */
    override fun initLayoutResId(): Int = R.layout.global_how_to_use_pic_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView works here because onViewCreated runs only after the view has been created.
        val toolbar = requireView().findViewById<GlobalToolbar>(R.id.toolbar)
        toolbar.titleText.text = getUiStringText(arguments?.getString("function_name_key"))
        toolbar.setClickListenersLeft { popBackStack() }
        // The parsed list goes to the adapter as a mutable copy; when jsonToList gives null, null
        // is passed on.
        val pictures = GsonUtil.jsonToList(arguments?.getString("data"), How2UsePicModel::class.java)
        requireView().findViewById<RecyclerView>(R.id.rv_pic).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PicRvAdapter(pictures?.toMutableList())
        }
    }

    /**
     * Each row uses the pic item layout, which must contain tv_title and iv_img.
     */
    private class PicRvAdapter(data: MutableList<How2UsePicModel>?) :
        BaseQuickAdapter<How2UsePicModel, BaseViewHolder>(R.layout.global_layout_how_to_use_pic_item, data) {
        /**
         * Example: when the lookup for "step_1" returns a blank or null text, the row shows
         * "step_1" itself.
         */
        override fun convert(holder: BaseViewHolder, item: How2UsePicModel) {
            // The translated title, else the raw key, as in the how-to-use list.
            holder.setText(
                R.id.tv_title,
                CommonEventDisposeUtils.languageInterface?.getText(item.title).takeIf { !it.isNullOrBlank() } ?: item.title
            )
            // When imageUrl or its value is missing, Glide is given null as the model to load.
            Glide.with(holder.itemView.context).load(item.imageUrl?.value).into(holder.getView<ImageView>(R.id.iv_img))
        }
    }
}
