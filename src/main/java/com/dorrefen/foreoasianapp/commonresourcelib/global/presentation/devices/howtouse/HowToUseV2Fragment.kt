/*
 * Shows a vertical list of how-to-use entries for a device, built from JSON passed in the
 * navigation arguments. Each tapped entry opens a gallery, picture, nested stage list or video
 * screen. onCreate parses the argument JSON into targetPageSourcesData and loads the product type
 * bean. onViewCreated creates the view model, may request a location, then init either pops back
 * when the device or list is missing or styles the toolbar, list and manual card. Colours
 * throughout depend on CommonLibConfig.isGlobalType(): slate for the global look, white otherwise.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.howtouse

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ImageUrlObject
import com.dorrefen.common.model.ManualNew
import com.dorrefen.common.model.ProductTypeBean
import com.dorrefen.common.model.TargetPageSourcesItemV2
import com.dorrefen.common.model.TargetPageSourcesItemV3
import com.dorrefen.common.model.hasValue
import com.dorrefen.common.model.isH5
import com.dorrefen.common.model.isPdf
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.authentication.terms.GlobalWebViewFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay.VideoType
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.isLocServiceEnable
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setMargin
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.android.synthetic.main.fragment_how_to_use_v2.*
import org.json.JSONArray
import org.json.JSONTokener

/**
 * Screen that lists how-to-use entries for one device and routes each tap by the entry's type
 * string; it can also open a new copy of itself for a stage entry's sub-items.
 */
class HowToUseV2Fragment : BaseFragment() {

    companion object {
        /**
         * Values compared with TargetPageSourcesItemV2.type in both the adapter and the click
         * handler. TYPE_STAGE is also compared with args.actionType to tell a nested stage screen
         * apart.
         */
        val TYPE_GALLERY = "gallery"
        val TYPE_PIC = "pic"
        val TYPE_VIDEO = "video"
        val TYPE_STAGE = "stage"
        private const val ARG_DEVICE = "arg_device"

        /**
         * 创建一个HowToUseFragment V2实例
         *
         * @param device 设备
         * @return HowToUseV2Fragment
         */
        @JvmStatic
        fun newInstance(device: Device): HowToUseV2Fragment {
            val fragment = HowToUseV2Fragment()
            val args = Bundle()
            // The device is stored as a Serializable under ARG_DEVICE; onCreate itself reads the
            // device through navArgs as args.argDevice.
            args.putSerializable(ARG_DEVICE, device)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initLayoutResId(): Int = R.layout.fragment_how_to_use_v2
    /**
     * Resolved lazily from the fragment's arguments by the Navigation Safe Args delegate. It
     * throws if read while the fragment has no arguments, so it is only touched from onCreate
     * onward.
     */
    private val args: HowToUseV2FragmentArgs by navArgs()
    private lateinit var viewModel: HowToUseV2ViewModel
    private var device: Device? = null
    /**
     * Stays null when parsing in onCreate fails or yields nothing; init then leaves the screen
     * instead of showing an empty list.
     */
    private var targetPageSourcesData: MutableList<TargetPageSourcesItemV2>? = null
    /**
     * Read once on first access; openManual and initView both rely on it to choose between a PDF
     * and a web manual.
     */
    private val manualNew: ManualNew? by lazy {
        args.manualNew
    }

    /**
     * Looked up from local storage by the device's osProductId in onCreate and only passed on to
     * viewModel.logEvent when a video entry is tapped.
     */
    private var productTypeBean: ProductTypeBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        device = args.argDevice
        // actionData is parsed in one of three ways. For the video action type it is always read
        // as a list. Otherwise the first JSON token decides: "[...]" is read as a list of items,
        // and "{...}" is read as a TargetPageSourcesItemV3 wrapper whose data becomes the list.
        // Any throwable, such as malformed or null JSON, is swallowed and leaves the list null.
        try {
            targetPageSourcesData =
                if (args.actionType == DeviceNavigateUtils.PAGE_HOW_TO_USE_VIDEO_V2) GsonUtil.jsonToList(
                    args.actionData,
                    TargetPageSourcesItemV2::class.java
                )
                else if (JSONTokener(args.actionData).nextValue() is JSONArray) GsonUtil.jsonToList(
                    args.actionData,
                    TargetPageSourcesItemV2::class.java
                )
                else GsonUtil.jsonToBean(
                    args.actionData,
                    TargetPageSourcesItemV3::class.java
                )?.data?.toMutableList()
        } catch (t: Throwable) {
        }
        // Skipped when there is no device or the fragment has no context, leaving productTypeBean
        // null for event logging.
        device?.let {
            productTypeBean = context?.readProductTypeBeanFromLocal(it.osProductId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before init runs, because the item click handler calls viewModel.logEvent.
        viewModel = ViewModelProvider(this, viewModelFactory).get(HowToUseV2ViewModel::class.java)
        // A single location fix is requested only when location services are enabled; otherwise no
        // request is made.
        if (isLocServiceEnable(this))
            viewModel.requestSingleLocation()
        init()
    }

    private fun init() {
        // Both the device and a parsed list are needed to build the page, so a missing one closes
        // the screen at once rather than leaving a blank view.
        if (device == null || targetPageSourcesData == null) {
            findNavController().popBackStack()
        } else {
            initView()
        }
    }

    private fun initView() {
        // The title is looked up from the functionNameKey argument through getUiStringText instead
        // of being shown as the raw key.
        toolbar.titleText.text = getUiStringText(args.functionNameKey)
        toolbar.setClickListenersLeft { findNavController().popBackStack() }
        // The global look uses slate on a light toolbar. The other look uses white text and icon
        // and also swaps in a separate back-button drawable.
        if (CommonLibConfig.isGlobalType()) {
            toolbar.titleText.setTextColor(resources.getColor(R.color.slate))
            toolbar.leftBtn.setColorFilter(resources.getColor(R.color.slate))
        } else {
            toolbar.titleText.setTextColor(resources.getColor(R.color.white))
            toolbar.leftBtn.setColorFilter(resources.getColor(R.color.white))
            toolbar.leftBtn.background= resources.getDrawable(R.drawable.ic_back_shop)

        }

        // The tip is hidden when this screen was opened as a stage's sub-list, which happens when
        // actionType arrives as TYPE_STAGE from the stage click case below.
        tv_tip.setVisible(args.actionType != TYPE_STAGE)

        tv_tip.setTextColor(
            resources.getColor(
                if (CommonLibConfig.isGlobalType()) {
                    R.color.slate
                } else {
                    R.color.white
                }
            )
        )
        // The adapter is built after the guard in init, so targetPageSourcesData is non-null here.
        setAdapterV2()
        // The manual card shows if either a plain manualKey or a ManualNew with a value was
        // passed; its four views are then tinted to match the current look.
        if (!args.manualKey.isNullOrBlank() || manualNew.hasValue) {
            clManualLayout.setVisible(true)
            if (CommonLibConfig.isGlobalType()) {
                clManualLayout.findViewById<CardView>(R.id.cvManualView)
                    .setCardBackgroundColor(resources.getColor(R.color.color_f4f5f7))
                clManualLayout.findViewById<ImageView>(R.id.ivManualIcon)
                    .setColorFilter(resources.getColor(R.color.slate))
                clManualLayout.findViewById<ImageView>(R.id.ivManualArrowIcon)
                    .setColorFilter(resources.getColor(R.color.slate))
                clManualLayout.findViewById<TextView>(R.id.tvManualtitle)
                    .setTextColor(resources.getColor(R.color.slate))
            } else {
                clManualLayout.findViewById<CardView>(R.id.cvManualView)
                    .setCardBackgroundColor(resources.getColor(R.color.bg_color_222222))
                clManualLayout.findViewById<ImageView>(R.id.ivManualIcon)
                    .setColorFilter(resources.getColor(R.color.white))
                clManualLayout.findViewById<ImageView>(R.id.ivManualArrowIcon)
                    .setColorFilter(resources.getColor(R.color.white))
                clManualLayout.findViewById<TextView>(R.id.tvManualtitle)
                    .setTextColor(resources.getColor(R.color.white))
            }
        } else {
            clManualLayout.setVisible(false)
        }
        // The click listener is attached whether or not the card is visible, so openManual handles
        // the case where neither manual source is set.
        clManualLayout.setOnClickListener {
            openManual()
        }
    }

    private fun  openManual(){

        // ManualNew takes priority. A PDF manual passes its key to the PDF screen, and an H5
        // manual resolves its key through getUiStringText and opens that as a web URL. A ManualNew
        // that is neither opens nothing. Without ManualNew, manualKey goes to the PDF screen even
        // if it is null.
        if (manualNew.hasValue){
            if (manualNew?.isPdf() == true){
                openPdfFragment(manualNew?.key)

            }else if(manualNew?.isH5() == true){
                openWebViewFragment(getUiStringText(manualNew?.key))

            }

        }else {
            openPdfFragment(args.manualKey)
        }


    }
    private fun openWebViewFragment(url: String?) {
        // The web page is titled by functionNameKey, with an empty string when that argument is
        // null.
        navigate(
            R.id.action_howToUseFragmentV2_to_webViewFragment,
            GlobalWebViewFragment.createBundle(args.functionNameKey ?: "", url)
        )
    }
    private fun openPdfFragment(
        key: String? = null
    ) {
        // The PDF screen receives the manual key under "data" and an explicit null title key.
        navigate(
            R.id.action_howToUseFragmentV2_to_howtouse_pdffragment,
            bundleOf("data" to key,"function_name_key" to null)
        )
    }

    /**
     * Adapter V2
     */
    private fun setAdapterV2() {
        // Items appear top to bottom in list order. The click handler indexes
        // targetPageSourcesData by the same adapter position, so both must keep the same order.
        rv_item.run {
            layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
            adapter = HowToUseRvAdapter(R.layout.global_layout_how_to_use_v2_item, targetPageSourcesData, device?.osProductId).apply {
                // Taps are forwarded with the adapter and position so the handler can read the
                // tapped item.
                setOnItemClickListener { adapter, view, position -> setAdapterClickListener(adapter, view, position) }
            }
        }
    }

    private fun setAdapterClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is cast to a nullable type, so a null entry matches no case of the when below
        // and the tap does nothing.
        val data = (adapter.data[position] as TargetPageSourcesItemV2?)
        // Cases are tried in order: gallery, picture, stage, then any other non-null item. That
        // last case covers TYPE_VIDEO and every unrecognised type string, all of which open the
        // video player.
        when {
            data?.type == TYPE_GALLERY -> {
                //gallery
                navigate(
                    R.id.action_howToUseFragmentV2_to_galleryHowToUseStartFragment,
                    bundleOf(
                        "arg_device" to device,
                        "from_register" to false,
                        "arg_target_page_item" to targetPageSourcesData?.get(position)
                    )
                )
            }
            data?.type == TYPE_PIC -> {
                //pic
                navigate(HowToUseV2FragmentDirections.actionHowToUseFragmentV2ToHowtousepicfragment(GsonUtil.toJsonString(data?.picList) ?: "", targetPageSourcesData?.get(position)?.title, null, null))
            }
            data?.type == TYPE_STAGE -> {
                //stage
                navigate(HowToUseV2FragmentDirections.actionHowToUseFragmentV2ToHowToUseFragmentV2(args.argDevice, TYPE_STAGE, GsonUtil.toJsonString(targetPageSourcesData?.get(position)?.data), data?.title, null))
            }
            data != null -> {
                //video
                val videoType = when {
                    data.title?.contains("aboutdevice") == true -> VideoType.ABOUT_DEVICE.value
                    data.title?.contains("preperation") == true -> VideoType.DEVICE_PREPARATION.value
                    else -> VideoType.HOW_TO_USE.value
                }
                navigate(
                    HowToUseV2FragmentDirections.actionHowToUseFragmentV2ToGlobalVideoPlayFragment(
                        device,
                        "come_from_how_to_use",
                        videoType,
                        targetPageSourcesData?.get(position)?.title,
                        data
                    )
                )
                // The view event is logged after navigation is requested, using the item's
                // eventName together with the cached product type bean and device.
                viewModel.logEvent(
                    productTypeBean,
                    data.eventName,
                    device
                )
            }
        }
    }

    /**
     * Binds each item row. osProductId is kept so front and back image keys can be resolved
     * against locally stored product properties.
     */
    private class HowToUseRvAdapter(layoutResId: Int, data: MutableList<TargetPageSourcesItemV2>?, val osProductId: String?) : BaseQuickAdapter<TargetPageSourcesItemV2, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: TargetPageSourcesItemV2) {
            val rightImage = holder.getView<ImageView>(R.id.ivRightImg)
            // The title goes through the language lookup first. If that returns null or blank
            // text, the raw title is shown instead.
            holder.setText(
                R.id.tv_title,
                CommonEventDisposeUtils.languageInterface?.getText(item.title).takeIf { !it.isNullOrBlank() } ?: item.title)
            val name = holder.getView<TextView>(R.id.tv_title)
            val imgViewLayout = holder.getView<ImageView>(R.id.iv_img)
            // Each look sets its own row background and title colour, then picks the row icon, the
            // right-hand indicator and the image spacing by item type.
            if (CommonLibConfig.isGlobalType()) {
                holder.setBackgroundResource(
                    R.id.view_background, R.drawable.shape_rect_corner10_global)
                holder.setTextColor(
                    R.id.tv_title,
                    context.getColor(R.color.slate))
                // The margin is reset first because the global fallback case below adds a 15dp
                // left margin, and rows are recycled between items of different types.
                imgViewLayout.setMargin(0,0,0,0)
                when {
                    item.type == TYPE_GALLERY -> {
                        rightImage.setColorFilter(context.getColor(R.color.slate))
                        rightImage.setImageResource(R.drawable.icon_huw_to_use_arrow_right)
                        // Gallery rows load galleryImageUrl directly, without transformUrl.
                        Glide.with(holder.itemView.context)
                            .load(item.galleryImageUrl)
                            .into(holder.getView<ImageView>(R.id.iv_img))
                        // The picture is padded by 10dp left, 15dp top, 10dp right and 5dp bottom.
                        // DensityUtils converts each dp value to pixels, and the same spacing is
                        // repeated in most cases below.
                        imgViewLayout.setPadding(DensityUtils.dp2px(10), DensityUtils.dp2px(15), DensityUtils.dp2px(10), DensityUtils.dp2px(5))

                    }
                    item.type == TYPE_PIC -> {
                        rightImage.setColorFilter(context.getColor(R.color.slate))
                        rightImage.setImageResource(R.drawable.icon_how2user_pic)
                        // Picture rows show iconImageUrl, with a picture icon on the right instead
                        // of an arrow.
                        Glide.with(holder.itemView.context)
                            .load(item.iconImageUrl)
                            .into(holder.getView<ImageView>(R.id.iv_img))
                        imgViewLayout.setPadding(DensityUtils.dp2px(10), DensityUtils.dp2px(15), DensityUtils.dp2px(10), DensityUtils.dp2px(5))


                    }
                    item.type == TYPE_VIDEO -> {
                        // The image reference is resolved through transformUrl, and a null result
                        // is loaded as an empty string.
                        Glide.with(holder.itemView.context).load(transformUrl(osProductId, item.imageUrl)
                            ?: "").into(holder.getView<ImageView>(R.id.iv_img))
                        Glide.with(holder.itemView.context).load(R.drawable.ic_icon_play_slate).into(holder.getView<ImageView>(R.id.ivRightImg))
                        imgViewLayout.setPadding(DensityUtils.dp2px(10), DensityUtils.dp2px(15), DensityUtils.dp2px(10), DensityUtils.dp2px(5))

                    }
                    item.type == TYPE_STAGE -> {
                        Glide.with(holder.itemView.context).load(transformUrl(osProductId, item.imageUrl)
                            ?: "").into(holder.getView<ImageView>(R.id.iv_img))
                        // Stage rows use a next-page indicator instead of a play icon to show that
                        // they open another list.
                        Glide.with(holder.itemView.context).load(R.drawable.icon_slate_next_page).into(holder.getView<ImageView>(R.id.ivRightImg))
                        imgViewLayout.setPadding(DensityUtils.dp2px(10), DensityUtils.dp2px(15), DensityUtils.dp2px(10), DensityUtils.dp2px(5))
                    }
                    else -> {
                        Glide.with(holder.itemView.context).load(transformUrl(osProductId, item.imageUrl)
                            ?: "").into(holder.getView<ImageView>(R.id.iv_img))
                        Glide.with(holder.itemView.context).load(R.drawable.ic_icon_play_slate).into(holder.getView<ImageView>(R.id.ivRightImg))
                        // Unrecognised types get a 15dp left margin instead of the padding used by
                        // the named types.
                        imgViewLayout.setMargin(DensityUtils.dp2px(15),0,0,0)

                    }
                }
            } else {
                // The non-global look uses its own row background shape and white title text.
                // Arrows and picture icons are tinted with Color.WHITE, and the video and stage
                // rows use the white-styled drawables.
                holder.setBackgroundResource(
                    R.id.view_background, R.drawable.shape_rect_corner10_faq)
                holder.setTextColor(
                    R.id.tv_title,
                    context.getColor(R.color.white))
                when {
                    item.type == TYPE_GALLERY -> {
                        rightImage.setColorFilter(Color.WHITE)
                        rightImage.setImageResource(
                            R.drawable.icon_huw_to_use_arrow_right
                        )
                        Glide.with(holder.itemView.context)
                            .load(item.galleryImageUrl)
                            .into(holder.getView<ImageView>(R.id.iv_img))
                        imgViewLayout.setPadding(DensityUtils.dp2px(10), DensityUtils.dp2px(15), DensityUtils.dp2px(10), DensityUtils.dp2px(5))

                    }
                    item.type == TYPE_PIC -> {
                        rightImage.setColorFilter(Color.WHITE)
                        rightImage.setImageResource(R.drawable.icon_how2user_pic)
                        Glide.with(holder.itemView.context)
                            .load(item.iconImageUrl)
                            .into(holder.getView<ImageView>(R.id.iv_img))
                        imgViewLayout.setPadding(DensityUtils.dp2px(10), DensityUtils.dp2px(15), DensityUtils.dp2px(10), DensityUtils.dp2px(5))


                    }
                    item.type == TYPE_VIDEO -> {
                        Glide.with(holder.itemView.context).load(transformUrl(osProductId, item.imageUrl)
                            ?: "").into(holder.getView<ImageView>(R.id.iv_img))
                        // The video play icon here is a different drawable from the slate one used
                        // in the global branch.
                        Glide.with(holder.itemView.context).load(R.drawable.icon_video_play).into(holder.getView<ImageView>(R.id.ivRightImg))
                        imgViewLayout.setPadding(DensityUtils.dp2px(10), DensityUtils.dp2px(15), DensityUtils.dp2px(10), DensityUtils.dp2px(5))

                    }
                    item.type == TYPE_STAGE -> {
                        Glide.with(holder.itemView.context).load(transformUrl(osProductId, item.imageUrl)
                            ?: "").into(holder.getView<ImageView>(R.id.iv_img))
                        Glide.with(holder.itemView.context).load(R.drawable.icon_white_next_page).into(holder.getView<ImageView>(R.id.ivRightImg))
                        imgViewLayout.setPadding(DensityUtils.dp2px(10), DensityUtils.dp2px(15), DensityUtils.dp2px(10), DensityUtils.dp2px(5))
                    }
                    else -> {
                        // In this look the fallback case changes neither padding nor margin.
                        Glide.with(holder.itemView.context).load(transformUrl(osProductId, item.imageUrl)
                            ?: "").into(holder.getView<ImageView>(R.id.iv_img))
                        Glide.with(holder.itemView.context).load(R.drawable.icon_video_play).into(holder.getView<ImageView>(R.id.ivRightImg))
                    }

                }
            }

        }

        /**
         * The key decides the image. "front" and "back" read productImage and
         * productBackgroundImage from the local product properties for osProductId, and either is
         * null if no properties are stored. "url", any other key or a null key returns
         * imageUrl.value, and a null imageUrl gives null.
         */
        private fun transformUrl(osProductId: String?, imageUrl: ImageUrlObject?): String? {
            return when (imageUrl?.key) {
                "front" -> {
                    context.readProductPropertyFromLocal(
                        osProductId
                    )?.productImage
                }
                "back" -> {
                    context.readProductPropertyFromLocal(
                        osProductId
                    )?.productBackgroundImage
                }
                "url" -> imageUrl?.value
                else -> imageUrl?.value
            }
        }

    }
}
