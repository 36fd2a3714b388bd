/*
 * Shows a bottom-sheet dialog with a title, a close button and a scrolling list of paragraphs
 * taken from a Technical object. The theme, content and title arrive through the constructor or
 * newInstance and are kept as properties. onViewCreated fills the title, wires the close button,
 * then builds the list. The list height is capped to the screen, items get vertical spacing, and
 * each paragraph gets an entity type that alternates 1, 2, 1, 2 by its index.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.dialog

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.common.Technical
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingBottomDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.EfficacyIntroductionDialogFragmentBinding

class TechnicalDialogFragment @JvmOverloads constructor(
    private val themeStyle: ThemeStyle? = null,
    private val technical: Technical? = null,
    private val title: String? = null
) :
    AppResourceBaseViewBindingBottomDialogFragment<EfficacyIntroductionDialogFragmentBinding>() {

    /**
     * Hands the base class the theme given at construction, or null when none was passed.
     */
    override fun getThemeStyle(): ThemeStyle? = themeStyle

    companion object {
        fun newInstance(
            themeStyle: ThemeStyle? = null,
            technical: Technical? = null,
            title: String? = null
        ): TechnicalDialogFragment {
            return TechnicalDialogFragment(themeStyle, technical, title)
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): EfficacyIntroductionDialogFragmentBinding {
        return EfficacyIntroductionDialogFragmentBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An explicit title takes precedence over the text looked up by the technical's title key.
        binding.title.text = (title ?: getTextByKey(textKey = technical?.technical_title_key))
        binding.close.setSafeOnClickListener {
            dismissDialog()
        }
        initIntroductionRecyclerView()
    }

    private fun initIntroductionRecyclerView() {
        binding.introductionRecyclerView.apply {
            // Leave 108dp of the screen height free above the list
            val maxScale = 1 - this@TechnicalDialogFragment.dip2px(108f) * 1.0f / Resources.getSystem().displayMetrics.heightPixels
            setHeightPercent(maxScale)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Views without RecyclerView layout params count as position 0 and get
                    // first-item spacing.
                    val itemPosition = (view.layoutParams as? RecyclerView.LayoutParams)?.viewLayoutPosition ?: 0
                    val itemCount = parent.layoutManager?.itemCount ?: 0
                    // First item gets 20dp on top and others 30dp; only the last gets 38dp below.
                    // A single item gets 20dp on top and 38dp below.
                    outRect.top = this@TechnicalDialogFragment.dip2px(if (itemPosition == 0) 20 else 30)
                    outRect.bottom = this@TechnicalDialogFragment.dip2px(if (itemPosition == itemCount - 1) 38 else 0)
                }
            })
            // Even indices get type 1 and odd ones type 2, so indices 0, 1, 2 map to 1, 2, 1. A
            // null technical or content passes a null list to the adapter.
            val list = technical?.content?.mapIndexed { index, content ->
                TechnicalEntity(if (0 == (index % 2)) 1 else 2, content)
            }
            adapter = TechnicalAdapter(list)
        }
    }
}
