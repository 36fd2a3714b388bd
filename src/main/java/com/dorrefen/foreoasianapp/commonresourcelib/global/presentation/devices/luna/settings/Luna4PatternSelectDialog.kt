/*
 * Shows a bottom sheet of Luna 4 massage patterns and reports the one the user taps. show puts the
 * current pattern into the arguments and shows the sheet on the activity's fragment manager.
 * onCreateView then builds one row per available pattern, with its title, description and icon. A
 * tapped row hands its name to the callback set by setConfirmCallback, and then the sheet closes.
 * The callback is a plain field, not part of the arguments, so it must be set on the instance that
 * show returns.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.ChoosePatternDialogFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the massage patterns available on a Luna 4 (see
 * Luna4SettingsDataParseUtils.availableSettingsPatternList). The current pattern is marked; a tap
 * on a row passes its pattern name to the confirm callback and closes the sheet.
 */
class Luna4PatternSelectDialog : BottomSheetDialogFragment() {

    /**
     * Stays null until setConfirmCallback runs; if a row is tapped while it is still null, the
     * sheet only closes.
     */
    private var confirmCallback: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ChoosePatternDialogFragmentBinding.inflate(inflater, container, false)
        // Null when show was given null or the arguments are missing; in that case no row matches
        // and none is marked.
        val currentPattern = arguments?.getString(CURRENT_PATTERN)
        // One instance serves the list, description and icon lookups for every row.
        val utils = Luna4SettingsDataParseUtils()
        binding.titleView.text = getString(R.string.bear2_select_pattern)
        binding.patternRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The pattern list is taken once, when the view is built, so the rows show the patterns
        // available at that moment.
        binding.patternRecyclerView.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.choose_pattern_adapter, utils.getAvailableSettingsPatternStringList().toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.patternTitleView, getPatternTitleRes(item))
                holder.setText(R.id.patternDescView, utils.getPatternDescResByPatternType(item))
                holder.getView<ImageView>(R.id.patternIconView)
                    .setImageResource(utils.getPatternImageResByPatternType(item))
                // Rows are reused by the RecyclerView, so the mark is set on every bind; this also
                // clears the mark left on a reused row.
                holder.itemView.isSelected = item == currentPattern
                holder.itemView.setOnClickListener {
                    confirmCallback?.invoke(item)
                    // Dismissing with state loss allowed keeps a tap that lands after the activity
                    // saved its state from throwing.
                    dismissAllowingStateLoss()
                }
            }
        }
        return binding.root
    }

    /**
     * Returns this so the call can be chained straight after show(...).
     */
    fun setConfirmCallback(callback: (String) -> Unit): Luna4PatternSelectDialog {
        confirmCallback = callback
        return this
    }

    /**
     * Any name that has no case of its own, including unknown ones, gets the lymphatic drainage
     * title.
     */
    private fun getPatternTitleRes(patternType: String): Int = when (patternType) {
        "SHIATSU" -> R.string.luna4_massage_shiatsu_name
        "TRIGGER_POINT" -> R.string.luna4_massage_trigger_name
        "REFLEXOLOGY" -> R.string.luna4_massage_reflexology_name
        "TAPPING" -> R.string.bear2_tapping_title
        "ADVANCED" -> R.string.bear2_advanced_title
        "DEEP_TISSUE" -> R.string.luna4_massage_deep_name
        "LIFTING" -> R.string.bear2_lifting_title
        "SCULPTING" -> R.string.bear2_sculpting_title
        else -> R.string.luna4_massage_lymphatic_name
    }

    companion object {
        private const val CURRENT_PATTERN = "current_pattern"

        /**
         * context must be the FragmentActivity the sheet is shown in.
         */
        fun show(context: Context, currentPattern: String?): Luna4PatternSelectDialog =
            Luna4PatternSelectDialog().apply {
                // currentPattern may be null; the bundle then holds the key with a null value.
                arguments = bundleOf(CURRENT_PATTERN to currentPattern)
                // The cast throws ClassCastException if context is not a FragmentActivity; the tag
                // names the sheet in the fragment manager.
                show((context as FragmentActivity).supportFragmentManager, "Luna4PatternSelectDialog")
            }
    }
}
