/*
 * Shows one mask treatment for the device passed in navigation arguments, and lets the user start
 * it, save it to the device's list, or open its product page. onViewCreated builds the view model
 * and asks it to load the device and treatment. Its callback then fills the screen, attaches
 * observers, requests a price and builds the lists. Saving goes createSaveMaskDialog, then
 * goBackDialogButtonClick (saved-count check, cap 8), then insertOrUpdateUserTreatment, which
 * checks connection readiness before writing and popping back. Whenever the connection is reported
 * lost or not ready, a non-cancelable dialog offers a return to the all-devices screen.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskinfoscreen

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorrefen.common.constants.GlobalEventValue
import com.dorrefen.common.model.ufo.UfoSheetMaskBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.JumpToProductDetailEntity
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.SquareImageView
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GlobalMaskInfoScreenFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated; every other method reads it, so none of them may run before the
     * view is created.
     */
    private lateinit var mViewModelGlobal : GlobalMaskInfoScreenViewModel

    /**
     * Kept as a field only so onDestroyView can dismiss it; each showSaveHintDialog call replaces
     * it.
     */
    private var saveHintDialog: PopUpFragment? = null

    /**
     * Starts as a dialog that only dismisses itself; showMessage replaces it with one routed
     * through onDialogButtonClick.
     */
    private var popUpFragment: PopUpFragment =
        PopUpFragment.newInstance { fragment: DialogFragment, _: String ->
            fragment.dismissAllowingStateLoss()
        }

    private val args: GlobalMaskInfoScreenFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<GlobalToolbar>(R.id.toolbar)
            .setClickListenersLeft {
                popBackStack()
            }

        mViewModelGlobal = ViewModelProvider(this, viewModelFactory)[GlobalMaskInfoScreenViewModel::class.java]
        // All set-up that reads treatment waits for this callback, because treatment is only
        // usable once the view model has loaded the device and treatment key.
        mViewModelGlobal.initDevice(args.device,args.treatmentKey){
             // Coming from the treatment page hides the start/save button, though setListener
             // still assigns its text and click handler.
             if (args.fromTeatmentPage) {
                 hideBottomView()
             }
             // Every Disconnected event shows a new disconnect dialog; other connection states are
             // ignored here.
             mViewModelGlobal.connectionStateEvent.observe(viewLifecycleOwner){
                 if (it.connectionState is ConnectionState.Disconnected) {
                     disconnectDeviceDialog()
                 }
             }
             setListener()
             // The price is requested only when the treatment has a product id; the result comes
             // back through state and renderState.
             mViewModelGlobal.treatment?.product_id?.apply {
                 mViewModelGlobal.getProductPrice(this)
             }
             context?.run {
                 initRecycleView(this)
             }
        }

    }

    override fun initLayoutResId(): Int {
        return R.layout.global_mask_info_screen_fragment
    }

    companion object {

        /**
         * Argument names for the device, the treatment key and the from-treatment-page flag; the
         * fragment reads them through the generated navArgs class.
         */
        const val KEY_FROM_TEATMENT_PAGE = "from_teatment_page"
        const val KEY_TREATMENTS_KEY = "treatmentKey"
        const val KEY_DEVICE_DETAIL = "device"
    }

    override fun onDestroyView() {
        // Dismissed before super so the hint dialog does not stay attached to a fragment whose
        // view is gone; allowing state loss avoids a failure when state is already saved.
        saveHintDialog?.dismissAllowingStateLoss()
        super.onDestroyView()
    }

    // ###############################################
    // region Recycle View
    // ###############################################

    private fun initRecycleView(context: Context) {

        // Each of the three lists is built only when its source is non-null and non-empty;
        // otherwise its RecyclerView keeps no adapter.
        if (mViewModelGlobal.treatment?.treatment_phases != null
            && mViewModelGlobal.treatment?.treatment_phases?.isEmpty() == false) {
            val iconRecycleView = requireView().findViewById<RecyclerView>(R.id.item_view_icon)
            iconRecycleView.layoutManager = LinearLayoutManager(context)
            // The second manager replaces the first and turns off vertical scrolling, so the
            // RecyclerView does not scroll its rows on its own.
            iconRecycleView.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }

            // Stays -1 (opaque white, the same int as Color.WHITE) when the color is missing or
            // unparsable: a null color makes parseColor throw and the empty catch keeps the
            // default; a string such as "#FF0000" parses normally.
            var lineColor = -1
            try {
                lineColor = Color.parseColor(mViewModelGlobal.treatment?.color?.trim())
            } catch (e: Exception) {
            }

            iconRecycleView.adapter =
                MaskInfoListIconAdapter(lineColor, mViewModelGlobal.treatment?.treatment_phases ?: listOf(), context, mViewModelGlobal.contentRepository)
        }

        if (mViewModelGlobal.treatment?.compatible_devices != null
            && mViewModelGlobal.treatment?.compatible_devices?.isEmpty() == false) {

            // Joins display names with "&" and no trailing separator, so two devices give
            // "<name1>&<name2>". A key with no mapping or no local entry falls back to the key
            // itself.
            var stringBuilder = StringBuilder()

            mViewModelGlobal.treatment?.compatible_devices?.forEachIndexed { index, s ->
                val deviceName = getDeviceNameByCompatibleDeviceName(context,s) ?: s
                // Re-reads the list only to get its size, so the last index is the one written
                // without "&".
                mViewModelGlobal.treatment?.compatible_devices?.let { devices ->
                    if(index == devices.size - 1){
                        stringBuilder.append("$deviceName")
                    }
                    else{
                        stringBuilder.append("$deviceName&")
                    }
                }


            }

            val tvWithDevices = requireView().findViewById<TextView>(R.id.tvWithDevices)
            // Shown only when compatible_devices has entries; otherwise tvWithDevices keeps its
            // layout text.
            tvWithDevices.text = "$stringBuilder"
        }

        if (mViewModelGlobal.treatment?.key_ingredients != null
            && mViewModelGlobal.treatment?.key_ingredients?.isEmpty() == false) {

            // Key ingredients go to MaskInfoContentAdapter, which, unlike the other two adapters,
            // is not given the content repository.
            val contentRecycleView = requireView().findViewById<RecyclerView>(R.id.recyclerView_content)
            contentRecycleView.layoutManager = LinearLayoutManager(context)
            contentRecycleView.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }

            contentRecycleView.adapter =
                context?.let {
                    MaskInfoContentAdapter(
                        mViewModelGlobal.treatment?.key_ingredients ?: listOf(),
                        it
                    )
                }
        }

        if (mViewModelGlobal.treatment?.mask_features != null
            && mViewModelGlobal.treatment?.mask_features?.isEmpty() == false) {
            // Mask features use the same non-scrolling layout; MaskInfoDoLineAdapter gets the
            // repository, passed as a named argument.
            val contentRecycleView =
                requireView().findViewById<RecyclerView>(R.id.recyclerView_mask_do_line)
            contentRecycleView.layoutManager = LinearLayoutManager(context)
            contentRecycleView.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }

            contentRecycleView.adapter = context?.let {
                MaskInfoDoLineAdapter(
                    mViewModelGlobal.treatment?.mask_features
                        ?: listOf(), it, contentRepository = mViewModelGlobal.contentRepository
                )
            }
        }
    }

    // ###############################################
    // region Collect data
    // ###############################################

    private fun setListener() {
        // render fills static fields and starts the existence check before the isExist observer
        // below is attached.
        render(args)
        // true means the treatment is already stored for this device. The button is then hidden
        // but still given the start text and handler. false turns it into a save button.
        mViewModelGlobal.isExist().observe(viewLifecycleOwner) { flag ->
            if (flag) {
                requireView().findViewById<TextView>(R.id.start_treatment).setVisible(flag.not())
                requireView().findViewById<TextView>(R.id.start_treatment).text =
                    getString(R.string.start_treatment1)
                requireView().findViewById<TextView>(R.id.start_treatment).setOnClickListener {
                    // When ready, actionDevicesFragmentToSecureTheMaskFragment runs, giving
                    // NotDoElse. When not ready, the result is DoElse, and elseLet is handed the
                    // disconnect dialog.
                    val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady()
                    val result: Else = if (readyOrGettingReady) {
                        actionDevicesFragmentToSecureTheMaskFragment()
                        NotDoElse(readyOrGettingReady)
                    } else {
                        DoElse(readyOrGettingReady)
                    }
                    result.elseLet {
                        disconnectDeviceDialog()
                    }
                }
            } else {
                requireView().findViewById<TextView>(R.id.start_treatment).text =
                    getString(R.string.save_mask)
                // Saving is offered only if the device type's compatible-device key is in the
                // treatment's list. For example, a list holding that key gets the save dialog; a
                // list without it gets the not-supported popup. A null list counts as not
                // contained.
                val deviceCompatibilityName =
                    UfoSheetMaskBean.convertCompatibleDeviceNameByDeviceType(args.device.deviceType)
                if (mViewModelGlobal.treatment?.compatible_devices?.contains(deviceCompatibilityName) == true) {
                    requireView().findViewById<TextView>(R.id.start_treatment).setOnClickListener {
                        createSaveMaskDialog()
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.start_treatment).setOnClickListener {
                        showMessage(getString(R.string.popup_error), getString(R.string.barcode_ufo_mini_mask_not_supported_message))
                    }
                }
            }
        }

        // Price arrives asynchronously via state; renderState updates the buy button.
        mViewModelGlobal.state.observe(viewLifecycleOwner){
            renderState(it)
        }

        requireView().findViewById<TextView>(R.id.buy_button).setOnClickListener {
            // Nothing happens without a product id. Otherwise a global entry label is set and a
            // product-detail jump event carrying the id is posted on the shared bus for whichever
            // subscriber handles it.
            mViewModelGlobal.treatment?.product_id?.let {
                GlobalEventValue.secondentry = "ufo mask"

                CommonRxBus.send(CommonEvent(EventType.JUMP_TO_PRODUCT_DETAIL,
                    JumpToProductDetailEntity(
                        id = it,
                        source = "ufo mask"
                    )
                ))
            }
        }

        requireView().findViewById<ImageView>(R.id.fold_icon).setOnClickListener {
            // Toggles the list container. GONE becomes VISIBLE with the down icon; anything else,
            // including INVISIBLE, becomes GONE with the up icon.
            if (requireView().findViewById<LinearLayout>(R.id.recycler_view_ll).visibility == View.GONE){
                requireView().findViewById<LinearLayout>(R.id.recycler_view_ll).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.fold_icon).setImageResource(R.drawable.down_icon)
            }else{
                requireView().findViewById<LinearLayout>(R.id.recycler_view_ll).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.fold_icon).setImageResource(R.drawable.up_icon)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, not only when leaving, so the monitor is released whenever the
        // screen is no longer visible.
        mViewModelGlobal.unregisterMonitor()
    }

    // ###############################################
    // region 蓝牙断开回调
    // ###############################################

    internal fun disconnectButtonClick(fragment: DialogFragment, tag: String) {
        // The dialog is always dismissed first. Only the "ok" tag navigates, popping back to the
        // all-devices destination and keeping it on the stack (inclusive = false).
        fragment.dismissAllowingStateLoss()
        when (tag) {
            "ok" -> {
                findNavController().popBackStack(
                    R.id.globalAllDevicesFragment,
                    inclusive = false
                )
            }
        }
    }

    /**
     * Non-cancelable, so the only way out is its single "ok" button, which leads to
     * disconnectButtonClick.
     */
    internal fun disconnectDeviceDialog() {
        val fragment = PopUpFragment.newInstance { dialog: DialogFragment, tag: String ->
            disconnectButtonClick(dialog, tag)
        }
        fragment.title = resources.getString(R.string.warning_no_internet)
        fragment.line = true
        fragment.message = resources.getString(R.string.connection_lost)
        fragment.addButton1(
            "ok",
            resources.getString(R.string.device_registration_bluetooth_permission_button)
        )
        fragment.isCancelable = false
        fragment.show(childFragmentManager, "PopUpFragment")
    }

    // ###############################################
    // region event
    // ###############################################
    private fun showMessage(title: String, message: String) {
        // Replaces the field each time, so only the latest message dialog is referenced; each show
        // uses the same fragment tag.
        popUpFragment = PopUpFragment.newInstance { fragment: DialogFragment, tag: String ->
            onDialogButtonClick(fragment, tag)
        }
        popUpFragment.dialogBasic(
            title,
            message
        )
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    internal fun onDialogButtonClick(fragment: DialogFragment, tag: String) {
        // Only "ok" dismisses; any other tag leaves the dialog open.
        when (tag) {
            "ok" -> {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    // UI render
    private fun render(args: GlobalMaskInfoScreenFragmentArgs) {
        // Toolbar title and mask title both show treatment.title; null fields set empty text.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text =
            mViewModelGlobal.treatment?.title
        requireView().findViewById<TextView>(R.id.mask_title).text =
            mViewModelGlobal.treatment?.title
        requireView().findViewById<TextView>(R.id.Mask_subtitle).text =
            mViewModelGlobal.treatment?.subtitle
        requireView().findViewById<TextView>(R.id.Mask_description).text =
            mViewModelGlobal.treatment?.short_description
        requireView().findViewById<TextView>(R.id.mask_do_label).text =
            mViewModelGlobal.treatment?.header

        // On an unparsable or null color the start button keeps its layout background, and the
        // exception is only logged.
        try {
            val lineColor = Color.parseColor(mViewModelGlobal.treatment?.color?.trim())
            requireView().findViewById<TextView>(R.id.start_treatment).setBackgroundColor(lineColor)
        } catch (e: Exception) {
            Log.d("MaskInfoScreen",e.toString())
        }

        mViewModelGlobal.treatment?.mask_image_3_file_name?.let {
            // Each image loads in a coroutine tied to the view lifecycle, so it is cancelled if
            // the view is destroyed before the URL resolves. The file name is re-read from
            // treatment inside the coroutine rather than taken from the let parameter.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                val url = mViewModelGlobal.contentRepository.getDestinationFileUrl(mViewModelGlobal.treatment?.mask_image_3_file_name ?: "",true)
                val maskBgImg = requireView().findViewById<ImageView>(R.id.mask_bg_img)
                Glide.with(maskBgImg.context).load(url).into(maskBgImg)
            }
        }
        mViewModelGlobal.treatment?.icon_mask_family_file_name?.let {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main)  {
                val url = mViewModelGlobal.contentRepository.getDestinationFileUrl(mViewModelGlobal.treatment?.icon_mask_family_file_name ?: "",true)
                val maskImg = requireView().findViewById<SquareImageView>(R.id.mask_img)
                Glide.with(maskImg.context).load(url).into(maskImg)
            }
        }

        // Asks the view model whether this treatment is already stored for the device; the answer
        // reaches the isExist observer set up in setListener.
        mViewModelGlobal.treatment?.let {
            mViewModelGlobal.isTreatmentsExistUserTable(args.device, it)
        }

    }

    private fun renderState(it: MaskInfoScreenViewState){
        // Only Content with a non-null product bean changes anything. Loading and Error leave the
        // buy button as it was, so it stays in its layout visibility until a price arrives.
        when (it) {
            is MaskInfoScreenViewState.Content -> {
                if (it.skuProductInfoBean != null) {
                    Log.d("renderState","MaskInfoScreenViewState" + it.skuProductInfoBean)
                    val price = it.skuProductInfoBean?.price
                    // Built as price, two spaces, then the buy title, e.g. "<price>  <title>".
                    requireView().findViewById<TextView>(R.id.buy_button).text = price + "  " + context?.getString(
                        R.string.buy_now_button_title
                    )
                    requireView().findViewById<TextView>(R.id.buy_button).setVisible(true)
                }
            }
            is MaskInfoScreenViewState.Loading -> {
            }
            is MaskInfoScreenViewState.Error -> {
            }
        }
    }

    private fun hideBottomView() {
        requireView().findViewById<TextView>(R.id.start_treatment).setVisible(false)
    }

    /**
     * Offers "positive" and "cancel". Only "positive" is handled in goBackDialogButtonClick, and
     * both end with the dialog dismissed.
     */
    private fun createSaveMaskDialog() {

        val fragment = PopUpFragment.newInstance { dialog: DialogFragment, tag: String ->
            goBackDialogButtonClick(dialog, tag)
        }
        fragment.title = getString(R.string.save_mask_dialog_title)
        fragment.line = true
        fragment.message = ""
        fragment.addButton1(
            "positive",
            getString(R.string.not_supportdialog_dialog_left_botton)
        )
        fragment.addButton3(
            "cancel", getString(R.string.not_supportdialog_dialog_right_botton)
        )
        fragment.isCancelable = true
        fragment.show(childFragmentManager, "PopUpFragment")
    }

    internal fun goBackDialogButtonClick(fragment: DialogFragment, tag: String) {
        when (tag) {
            "positive" -> {

                // Mask icons are requested before the saved-treatment count is read.
                mViewModelGlobal.getListMaskIcons()
                // 查询表中treatment数量
                viewLifecycleOwner.lifecycleScope.launch {
                    mViewModelGlobal.getUserAllTreatmentByDevice(args.device)?.let {
                        // A device with 7 saved treatments saves directly; one with 8 or more
                        // shows the full hint instead. A null result skips the count and saves
                        // straight away through the elvis branch.
                        val isFull = it.size >= 8
                        val result: Else = if (isFull) {
                            // 数量大于等于8时，提示已满。
                            showSaveHintDialog(isFull)
                            NotDoElse(isFull)
                        } else {
                            DoElse(isFull)
                        }
                        result.elseLet {
                            insertOrUpdateUserTreatment()
                        }
                    } ?: insertOrUpdateUserTreatment()
                }
            }

        }
        fragment.dismissAllowingStateLoss()
    }

    /**
     * In this class it is only called with true, so the full-list message is the one shown.
     */
    private fun showSaveHintDialog(isFull: Boolean) {


        saveHintDialog = PopUpFragment.newInstance { fragment: DialogFragment, tag: String ->
            saveHintDialogButtonClick(fragment, tag)
        }
        saveHintDialog?.title = getString(R.string.ufo_treatment_detail_alert_title)
        saveHintDialog?.line = true
        saveHintDialog?.message = if (isFull) getString(R.string.ufo_treatment_detail_full_alert_message) else getString(R.string.ufo_treatment_detail_add_alert_message)
        saveHintDialog?.addButton1("positive", getString(R.string.confirm))
        saveHintDialog?.addButton3(
            "cancel",
            getString(R.string.video_tutorial_permission_negative_button)
        )
        saveHintDialog?.isCancelable = true
        saveHintDialog?.show(childFragmentManager, "PopUpFragment")
    }

    internal fun saveHintDialogButtonClick(fragment: DialogFragment, tag: String) {
        when (tag) {
            "positive" -> {
                // Readiness is checked here and again inside insertOrUpdateUserTreatment, so a
                // connection lost between the two checks still ends in the disconnect dialog.
                val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady()
                val result: Else = if (readyOrGettingReady) {
                    insertOrUpdateUserTreatment()
                    NotDoElse(readyOrGettingReady)
                } else {
                    DoElse(readyOrGettingReady)
                }
                result.elseLet {
                    disconnectDeviceDialog()
                }
            }
        }
        // Dismissed for every tag, after any save has been started.
        fragment.dismissAllowingStateLoss()
    }

    // region insert or update
    // ###############################################

    // Saves the current treatment and returns to the mask settings screen; shows the disconnect dialog otherwise
    internal fun insertOrUpdateUserTreatment() {
        // A null treatment saves nothing, but still counts as the ready branch and shows no
        // dialog.
        val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady()
        val result: Else = if (readyOrGettingReady) {
            mViewModelGlobal.treatment?.let {
                // The third argument is passed as null. On completion the stack pops back to the
                // mask settings screen, which stays on the stack.
                mViewModelGlobal.insertOrUpdateUserTreatment(args.device.deviceType, it, null){
                    findNavController().popBackStack(R.id.maskSettingScreenFragment,inclusive = false)
                }
            }
            NotDoElse(readyOrGettingReady)
        } else {
            DoElse(readyOrGettingReady)
        }
        result.elseLet {
            disconnectDeviceDialog()
        }
    }


    /**
     * Returns eight values, two per corner (x and y radius), clockwise from top-left: top-left,
     * top-right, bottom-right, bottom-left, the layout GradientDrawable.setCornerRadii uses. Each
     * value goes through dp2px.
     */
    private fun getCornerRadii(
        leftTop: Float,
        rightTop: Float,
        leftBottom: Float,
        rightBottom: Float
    ): FloatArray {
        return floatArrayOf(
            dp2px(leftTop),
            dp2px(leftTop),
            dp2px(rightTop),
            dp2px(rightTop),
            dp2px(rightBottom),
            dp2px(rightBottom),
            dp2px(leftBottom),
            dp2px(leftBottom)
        )
    }

    /**
     * Converts dp to pixels with the current display density. For example, 8dp at density 2.0
     * gives 16px.
     */
    private fun dp2px(dpVal: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpVal, context?.resources?.displayMetrics
        )
    }

    /**
     * Each recognised compatible-device key maps to a product-type code. Any other key, or null,
     * gives a null code. The code is looked up in locally stored product types, and the result is
     * that entry's display name or null; the caller then falls back to the raw key.
     */
    fun getDeviceNameByCompatibleDeviceName(
        context: Context,
        compatibleDeviceName: String?
    ): String? {

        val productType = when (compatibleDeviceName) {
            "ufo" -> "F3869"
            "ufo_2" -> "F9656"
            "ufo_3" -> "F1542"
            "ufo_mini" -> "F4347"
            "ufo_mini_2" -> "F9687"
            "ufo_3_led" -> "F1504"
            "ufo_3_go" -> "F1603"
            "ufo_3_mini" -> "F1573"
            else -> null
        }

        return context.readProductTypeBeanFromLocal(productType)?.productTypeShowName
    }

    private fun actionDevicesFragmentToSecureTheMaskFragment() {
    }

}
