/*
 * A bottom sheet that lists patterns with title, description and icon, and highlights the selected
 * one. Constructor arguments go into the fragment's Bundle and are read back through getters.
 * `initRecyclerView` builds an adapter whose own selection starts from `selectedPatternId`.
 * Tapping a row moves the highlight, passes the pattern to `onChoosePatternCallback` and dismisses
 * the sheet.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.ChoosePatternDialogFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.DeviceResourceBaseViewBindingBottomSheetDialogFragment

/**
 * Arguments are written to the fragment's Bundle, so they survive when the system recreates the
 * fragment through the no-arg constructor. The callback cannot be, and is null after one.
 */
class ChoosePatternDialogFragment @JvmOverloads constructor(
    title: String? = null,
    selectedPatternId: Int? = null,
    patternList: List<Pattern>? = null,
    themeStyle: ThemeStyle? = null,
) : DeviceResourceBaseViewBindingBottomSheetDialogFragment<ChoosePatternDialogFragmentBinding>() {
    init {
        // The list is copied into an `ArrayList` so it is stored as one serializable value. The
        // theme style is stored by its index, not as the object.
        arguments = bundleOf(
            "title" to title,
            "selectedPatternId" to selectedPatternId,
            "patternList" to patternList?.let { ArrayList(it) },
            "themeStyle" to themeStyle?.index
        )
    }

    val title: String? get() = arguments?.getString("title")
    /**
     * `as? Int` yields null when the key is missing or holds null, so no row is preselected.
     */
    val selectedPatternId: Int? get() = arguments?.get("selectedPatternId") as? Int
    @Suppress("UNCHECKED_CAST")
    private val patternList: List<Pattern>?
        get() = arguments?.getSerializable("patternList") as? List<Pattern>
    /**
     * `getInt` returns 0 when the key is absent or was stored as null, so a missing theme style
     * becomes `ThemeStyle.fromIndex(0)`.
     */
    val themeStyle: ThemeStyle? get() = ThemeStyle.fromIndex(arguments?.getInt("themeStyle") ?: 0)

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ChoosePatternDialogFragmentBinding {
        return ChoosePatternDialogFragmentBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.text = title
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.patternRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.patternRecyclerView.adapter = object :
            BaseQuickAdapter<Pattern, BaseViewHolder>(R.layout.choose_pattern_adapter,
                patternList?.toMutableList()) {

            // Lives only as long as the adapter and is never written back to the arguments.
            private var curSelectedPatternId: Int? = this@ChoosePatternDialogFragment.selectedPatternId

            override fun convert(holder: BaseViewHolder, item: Pattern) {
                holder.setText(R.id.patternTitleView, getTextByKey(item.pattern_title))
                holder.setText(R.id.patternDescView, getTextByKey(item.pattern_desc))

                Glide.with(holder.itemView).load(item.pattern_icon)
                    .into(holder.getView<ImageView>(R.id.patternIconView))
                // A row is selected only when its `pattern_id` equals the current selection; a
                // null selection highlights none.
                holder.itemView.isSelected = curSelectedPatternId == item.pattern_id
                holder.itemView.setOnClickListener {
                    curSelectedPatternId = item.pattern_id
                    // Rebinds every row so the old highlight is cleared and the new one is set.
                    notifyDataSetChanged()
                    // The callback runs before dismissal. After a system recreation it is null, so
                    // the tap only dismisses.
                    onChoosePatternCallback?.invoke(item)
                    dismissDialog()
                }
            }
        }
    }

    var onChoosePatternCallback: ((Pattern) -> Unit)? = null

    companion object {
        fun newInstance(
            title: String?,
            selectedPatternId: Int?,
            patternList: List<Pattern>?,
            themeStyle: ThemeStyle? = null,
        ): ChoosePatternDialogFragment {
            // Same as calling the constructor, with the theme style defaulting to null.
            return ChoosePatternDialogFragment(title, selectedPatternId, patternList, themeStyle)
        }
    }
}
