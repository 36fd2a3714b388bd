/*
 * A bottom sheet lists the week entries it was given, with a check mark on each checked one, and
 * lets the user toggle them. Tapping a row flips that entry's flag in place and redraws the row.
 * Confirm closes the sheet and reports the flags, while cancel only closes it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.WakeUpRepeatDialogFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.DeviceResourceBaseViewBindingBottomSheetDialogFragment

/**
 * The adapter shows these same objects, so toggles change the caller's entries directly, and
 * cancelling does not undo them.
 */
class WakeUpRepeatDialogFragment(private val weekList: MutableList<WakeUpWeek>? = null) :
    DeviceResourceBaseViewBindingBottomSheetDialogFragment<WakeUpRepeatDialogFragmentBinding>() {

    companion object {
        fun newInstance(weekList: MutableList<WakeUpWeek>? = null) = WakeUpRepeatDialogFragment(weekList)
    }

    /**
     * Gets one Boolean per week entry, in list order. It is not called when weekList is null.
     */
    var onConfirmListener: ((checkedList: List<Boolean>) -> Unit)? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): WakeUpRepeatDialogFragmentBinding {
        return WakeUpRepeatDialogFragmentBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelView.setSafeOnClickListener {
            dismissDialog()
        }
        binding.confirmView.setSafeOnClickListener { confirm() }

        initRecyclerView()
    }

    private fun confirm() {
        dismissDialog()
        // With a null list nothing is reported, though the sheet is still dismissed.
        weekList?.let { weekList ->
            onConfirmListener?.let { it(weekList.map { it.isChecked }) }
        }
    }

    private fun initRecyclerView() {
        binding.weekRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)


        // The adapter gets the same weekList reference, so a null list shows no rows.
        binding.weekRecyclerView.adapter = object : BaseQuickAdapter<WakeUpWeek, BaseViewHolder>(
            R.layout.wake_up_repeat_adapter,
            weekList
        ) {
            override fun convert(holder: BaseViewHolder, item: WakeUpWeek) {
                holder.setText(R.id.weekView, item.week)
                holder.setVisible(R.id.checkedView, item.isChecked)
                holder.itemView.setSafeOnClickListener {
                    // Tapping a checked row sets it to false, and notifyItemChanged rebinds only
                    // that position so the check mark hides.
                    item.isChecked = !item.isChecked
                    notifyItemChanged(holder.layoutPosition)
                }
            }
        }
    }
}
