/*
 * Shows a device's how-to-use entries as a vertical list, plus an optional manual card that opens
 * a PDF screen. onCreate takes the device and page sources from the navigation arguments and, when
 * a device is present, loads the locally stored product type bean for its osProductId.
 * onViewCreated creates the view model, asks it for a single location when location service is
 * enabled, then calls init. init leaves the screen if the device or page data is missing;
 * otherwise initView sets up the toolbar, the list and the manual card. Tapping a list item opens
 * the video player for that item and logs the item's event through the view model.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ProductTypeBean
import com.dorrefen.common.model.TargetPageSourcesData
import com.dorrefen.common.model.TargetPageSourcesItem
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.howtouse.HowToUseV2ViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay.VideoType
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.isLocServiceEnable
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

class ZhHowToUseFragment : BaseFragment() {

    private val args: ZhHowToUseFragmentArgs by navArgs()
    private lateinit var viewModel: HowToUseV2ViewModel

    private var device: Device? = null
    private var targetPageSourcesData: TargetPageSourcesData? = null
    /**
     * Stays null when no device arrived, and is then passed as null to logEvent.
     */
    private var productTypeBean: ProductTypeBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        device = args.argDevice
        targetPageSourcesData = args.argPageSources
        device?.let {
            productTypeBean = context?.readProductTypeBeanFromLocal(it.osProductId)
        }
    }

    override fun initLayoutResId(): Int = R.layout.faq_fragment_zh_how_to_use

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is created here rather than in onCreate, so the click listeners set up
        // later in initView can rely on it being initialized.
        viewModel = ViewModelProvider(this, viewModelFactory)[HowToUseV2ViewModel::class.java]
        // The location request runs before init, so it is made even when init immediately pops
        // back.
        if (isLocServiceEnable(this)) {
            viewModel.requestSingleLocation()
        }
        init()
    }

    private fun init() {
        // Both arguments are required; if either is missing, the screen pops itself off the back
        // stack and the list and manual card are never set up.
        if (device == null || targetPageSourcesData == null) {
            findNavController().popBackStack()
            return
        }
        initView()
    }

    private fun initView() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text =
            getUiStringText(args.functionNameKey)
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            findNavController().popBackStack()
        }
        requireView().findViewById<RecyclerView>(R.id.rv_item).apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }

            // The adapter gets its own mutable copy of the page-source items, built from
            // targetPageSourcesData.data.
            adapter = HowToUseRvAdapter(
                R.layout.faq_layout_zh_how_to_use_item,
                targetPageSourcesData?.data?.toMutableList()
            ).apply {
                setOnItemClickListener { adapter, _, position ->
                    (adapter.data[position] as? TargetPageSourcesItem)?.let {
                        // The video type is derived from the item's title key
                        val videoType = when {
                            // The branches are checked in order and the match is case-sensitive.
                            // For example, a title containing "aboutdevice" gives ABOUT_DEVICE
                            // even if it also contains "preperation", and a null title becomes ""
                            // and falls through to HOW_TO_USE.
                            it.title.orEmpty().contains("aboutdevice") -> VideoType.ABOUT_DEVICE.value
                            it.title.orEmpty().contains("preperation") -> VideoType.DEVICE_PREPARATION.value
                            else -> VideoType.HOW_TO_USE.value
                        }
                        // The title is read from the original page-source list by position instead
                        // of from the tapped item; the two match because the adapter's list was
                        // copied from it in the same order.
                        val title = targetPageSourcesData?.data?.get(position)?.title
                        // The video screen gets the device, the fixed source tag
                        // "come_from_how_to_use", the derived video type, the title and the full
                        // item.
                        ZhHowToUseFragmentDirections.actionZhHowToUseFragmentToFaqVideoPlayFragment(
                            device,
                            "come_from_how_to_use",
                            videoType,
                            title,
                            it
                        ).let { dir ->
                            navigate(
                                dir
                            )
                        }
                        // The event is logged after navigation is requested, using the item's
                        // eventName; productTypeBean may be null here.
                        viewModel.logEvent(
                            productTypeBean,
                            it.eventName,
                            device
                        )
                    }
                }
            }
        }

        // A null, empty or whitespace-only manual key, such as "  ", hides the whole manual card.
        if (args.manualKey.isNullOrBlank()) {
            requireView().findViewById<View>(R.id.clManualLayout).setVisible(false)
        } else {
            requireView().findViewById<View>(R.id.clManualLayout).setVisible(true)
            // Global builds use color_f4f5f7 for the card background and slate for the icon tints
            // and title text; other builds use bg_color_222222 with white.
            if (CommonLibConfig.isGlobalType()) {
                requireView().findViewById<View>(R.id.clManualLayout)
                    .findViewById<CardView>(R.id.cvManualView).setCardBackgroundColor(
                        resources.getColor(
                            R.color.color_f4f5f7
                        )
                    )
                requireView().findViewById<View>(R.id.clManualLayout)
                    .findViewById<ImageView>(R.id.ivManualIcon)
                    .setColorFilter(resources.getColor(R.color.slate))
                requireView().findViewById<View>(R.id.clManualLayout)
                    .findViewById<ImageView>(R.id.ivManualArrowIcon)
                    .setColorFilter(resources.getColor(R.color.slate))
                requireView().findViewById<View>(R.id.clManualLayout)
                    .findViewById<TextView>(R.id.tvManualtitle)
                    .setTextColor(resources.getColor(R.color.slate))
            } else {
                requireView().findViewById<View>(R.id.clManualLayout)
                    .findViewById<CardView>(R.id.cvManualView).setCardBackgroundColor(
                        resources.getColor(
                            R.color.bg_color_222222
                        )
                    )
                requireView().findViewById<View>(R.id.clManualLayout)
                    .findViewById<ImageView>(R.id.ivManualIcon)
                    .setColorFilter(resources.getColor(R.color.white))
                requireView().findViewById<View>(R.id.clManualLayout)
                    .findViewById<ImageView>(R.id.ivManualArrowIcon)
                    .setColorFilter(resources.getColor(R.color.white))
                requireView().findViewById<View>(R.id.clManualLayout)
                    .findViewById<TextView>(R.id.tvManualtitle)
                    .setTextColor(resources.getColor(R.color.white))
            }
            // The click listener is set only when a manual key exists, so the hidden card never
            // gets a handler.
            requireView().findViewById<View>(R.id.clManualLayout).setOnClickListener {
                openPdfFragment()
            }
        }


    }


    /**
     * Sends the manual key to the PDF destination under "data" and puts an explicit null under
     * "function_name_key".
     */
    private fun openPdfFragment() {
        navigate(
            R.id.action_zhHowToUseFragment_to_howtouse_pdffragment,
            bundleOf(
                "data" to args.manualKey,
                "function_name_key" to null
            )
        )
    }

    /**
     * For each item, the adapter loads imageUrl into iv_img with Glide and sets tv_title to the
     * text that languageInterface returns for the item's title key; if languageInterface is null,
     * the title is set to null.
     */
    private class HowToUseRvAdapter(
        @LayoutRes layoutResId: Int,
        data: MutableList<TargetPageSourcesItem>?
    ) : BaseQuickAdapter<TargetPageSourcesItem, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: TargetPageSourcesItem) {

            Glide.with(holder.itemView.context)
                .load(item.imageUrl)
                .into(holder.getView<ImageView>(R.id.iv_img))
            holder.setText(
                R.id.tv_title,
                CommonEventDisposeUtils.languageInterface?.getText(item.title)
            )
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(device: Device) = ZhHowToUseFragment().apply {
            arguments = Bundle().apply {
                putSerializable("arg_device", device)
            }
        }
    }
}
