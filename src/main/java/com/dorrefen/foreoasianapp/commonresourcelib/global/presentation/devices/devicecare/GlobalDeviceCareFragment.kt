/*
 * Shows a device care page built from navigation arguments. The arguments' data goes to a view
 * model, and the fragment observes that view model's UI data to fill a header image, a title, body
 * text and a grid of step items. Text is looked up by key through the language interface, and
 * images load with Glide. initView picks one of two colour schemes from
 * CommonLibConfig.isGlobalType(). Any failure while filling the page opens a pop-up whose OK
 * button closes it and goes back; the pop-up is dismissed when the view is destroyed.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.devicecare

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

class GlobalDeviceCareFragment : BaseFragment() {
    override fun initLayoutResId(): Int = R.layout.global_device_care_fragment

    /**
     * Set in onViewCreated; reading it before then throws, since it is lateinit.
     */
    private lateinit var mViewModelGlobal: GlobalDeviceCareViewModel
    /**
     * Supplies data, which is handed to parseData, and functionNameKey, which becomes the toolbar
     * title.
     */
    private val args: GlobalDeviceCareFragmentArgs by navArgs()

    /**
     * Binds each StepBean to one grid cell, with the cell's text found by key and its image loaded
     * from the bean.
     */
    class StepAdapter :
        BaseQuickAdapter<StepBean, BaseViewHolder>(R.layout.layout_device_care_step_item) {
        override fun convert(holder: BaseViewHolder, item: StepBean) {
            // Black text under the global scheme and white otherwise, which matches the page
            // colours set in initView.
            holder.setTextColor(
                R.id.item_text,
                if (CommonLibConfig.isGlobalType()) context.resources.getColor(R.color.black) else context.resources.getColor(
                    R.color.white
                )
            )
            // Exceptions while binding are ignored, so the cell keeps whatever was set before the
            // failure.
            try {
                // When languageInterface is null, the safe call gives null for the text.
                holder.setText(
                    R.id.item_text,
                    CommonEventDisposeUtils.languageInterface?.getText(item.contentStepValueKey)
                )
                Glide.with(context).load(item.image)
                    .into(holder.getView<ImageView>(R.id.item_image))
            } catch (e: Exception) {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the view model exists and passed to parseData below.
        val bean = args.data
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory).get(GlobalDeviceCareViewModel::class.java)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Each emission
        // rebuilds the layout manager and adapter from scratch.
        mViewModelGlobal.inflateUiDataLiveData.observe(viewLifecycleOwner) {
            try {
                Glide.with(this).load(it.image1)
                    .into(requireView().findViewById<ImageView>(R.id.device_care_image))
                requireView().findViewById<TextView>(R.id.device_care_title_text).text =
                    CommonEventDisposeUtils.languageInterface?.getText(it.titleValueKey)
                requireView().findViewById<TextView>(R.id.device_care_text).text =
                    CommonEventDisposeUtils.languageInterface?.getText(it.contentValueKey)
                // One column per step, at most three; one column when there are no steps
                val staggeredGridLayoutManager =
                    GridLayoutManager(
                        context,
                        if ((it.step?.size ?: 0) > 2) 3 else if (it.step.isNullOrEmpty()) 1 else it.step?.size ?: 1
                    )
                // For example, 5 steps give 3 columns over two rows, 2 steps give 2 columns, and
                // null or empty gives 1.
                staggeredGridLayoutManager.orientation = GridLayoutManager.VERTICAL
                requireView().findViewById<RecyclerView>(R.id.rv_step).layoutManager =
                    staggeredGridLayoutManager
                val adapter = StepAdapter()
                requireView().findViewById<RecyclerView>(R.id.rv_step).adapter = adapter
                // Replaces the adapter's whole list with a copy of the steps.
                adapter.setNewInstance(it.step?.toMutableList())
            } catch (e: Exception) {
                // One error pop-up covers any failure in this block, including missing views and
                // image loading.
                showMessage(
                    getString(R.string.popup_error),
                    getString(R.string.popup_error_something_went_wrong)
                )
            }
        }
        // The observer above gets the result only once the view lifecycle reaches STARTED, which
        // is after initView and setUpListeners have run.
        mViewModelGlobal.parseData(bean)
        initView()
        setUpListeners()
    }

    private fun initView() {

        // The global scheme uses a white toolbar and dark text, and shows the bottom line and
        // footer name. The other scheme uses a black toolbar, white text and a different back
        // icon, and hides both.
        if (CommonLibConfig.isGlobalType()) {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)
                .setBackgroundColor(resources.getColor(R.color.white))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText
                .setTextColor(resources.getColor(R.color.slate))
            requireView().findViewById<View>(R.id.top_line)
                .setBackgroundColor(resources.getColor(R.color.textColor_f0f2f3))
            requireView().findViewById<TextView>(R.id.device_care_title_text)
                .setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<TextView>(R.id.device_care_text)
                .setTextColor(resources.getColor(R.color.slate))
            requireView().findViewById<View>(R.id.bottom_line)
                .setBackgroundColor(resources.getColor(R.color.textColor_f0f2f3))
            requireView().findViewById<View>(R.id.bottom_line).setVisible(true)
            requireView().findViewById<TextView>(R.id.tv_bottom_foroe_name).setVisible(true)
        } else {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)
                .setBackgroundColor(resources.getColor(R.color.black))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText
                .setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)
                .leftBtn.background = resources.getDrawable(R.drawable.ic_back_shop)
            requireView().findViewById<View>(R.id.top_line)
                .setBackgroundColor(resources.getColor(R.color.line_color_363636))
            requireView().findViewById<TextView>(R.id.device_care_title_text)
                .setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.device_care_text)
                .setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<View>(R.id.bottom_line)
                .setBackgroundColor(resources.getColor(R.color.line_color_363636))
            requireView().findViewById<View>(R.id.bottom_line).setVisible(false)
            requireView().findViewById<TextView>(R.id.tv_bottom_foroe_name).setVisible(false)
        }
    }

    private fun setUpListeners() {
        // The title comes from functionNameKey through getUiStringText and is shown in capitals.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText
            .setText(getUiStringText(args.functionNameKey))
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
        // The toolbar back button leaves the page by popping the navigation stack.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            findNavController().popBackStack()
        }
    }

    /**
     * Holds the most recent pop-up so onDestroyView can close it; each showMessage call replaces
     * it.
     */
    private var popUpFragment: PopUpFragment? = null

    override fun onDestroyView() {
        // dismissAllowingStateLoss avoids a state-loss exception if the state has already been
        // saved.
        popUpFragment?.dismissAllowingStateLoss()
        super.onDestroyView()
    }

    private fun showMessage(errorTitle: String, message: String) {
        // Registers showErrorDialogButtonOKClick as the callback for the pop-up's buttons.
        popUpFragment = PopUpFragment.newInstance(this::showErrorDialogButtonOKClick)
        popUpFragment?.dialogBasic(errorTitle, message)
        popUpFragment?.show(childFragmentManager, PopUpFragment::class.java.simpleName)
    }


    /**
     * Only the "ok" tag closes the dialog and leaves the page; any other tag leaves the dialog
     * open.
     */
    fun showErrorDialogButtonOKClick(dialogFragment: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialogFragment.dismissAllowingStateLoss()
                this.findNavController().popBackStack()

            }
        }
    }
}
