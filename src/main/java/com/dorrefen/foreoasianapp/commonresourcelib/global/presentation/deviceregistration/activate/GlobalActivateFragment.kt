/*
 * Shows the result screen after a device registration and decides where the user goes next.
 * onViewCreated starts the register plan request through the view model, sets the status texts by
 * device series, restyles the toolbar and animation views for the non-global build, then plays a
 * Lottie activation animation. playJsonAnim picks the animation JSON: for global builds, the
 * device's activeVideo, with the stored success image scaled and embedded into it; for other
 * builds, a bundled file chosen by product id. When the animation ends, or when no animation can
 * be loaded, complete() opens a plan page, a how-to gallery or the device list.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.activate

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.Ppc
import com.dorrefen.common.model.RqGetRegisterPlanListBean
import com.dorrefen.common.model.TargetPageResource
import com.dorrefen.common.model.isFaqType
import com.dorrefen.common.model.showPlan
import com.dorrefen.common.model.showPurchaseEntrance
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna3TreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.setWidthAndHeight
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.shareanim.ShareElementAnimationUtils
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getGroupSubTitle
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.network.PreferencesUtil

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Activation success screen for a registered device. It plays an activation animation, fades in
 * the success text, then completes by opening a plan page, a how-to gallery or the device list,
 * and posts CommonEvent(EventType.CLOSE_REGISTER_DEVICE_PAGE).
 */
class GlobalActivateFragment : BaseFragment() {


    /**
     * Navigation arguments; device reads them lazily on first use, so it is only touched once the
     * fragment has its arguments.
     */
    private val args by navArgs<GlobalActivateFragmentArgs>()
    val device: Device by lazy { args.device }

    /**
     * Assigned in onViewCreated before getRegisterPlanList runs; that method reads it, so calling
     * it earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var mViewModelGlobal: GlobalActivateViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            navigateBack()
        }
        // Scoped to this fragment and built with viewModelFactory from BaseFragment.
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory).get(
            GlobalActivateViewModel::class.java
        )
        // The request runs in the background and the callback is empty, so the animation below
        // starts without waiting for the plan list.
        getRegisterPlanList {

        }
        setTip()
        // The flag is nullable, so a null value counts as false and keeps the layout size; true
        // resizes the FAQ animation view to 92 x 230 dp.
        if (device.isFAQ1Series == true) {
            val faq_anim_view =
                requireView().findViewById<LottieAnimationView>(R.id.faq_anim_view)
            faq_anim_view.setWidthAndHeight(DensityUtils.dp2px(92), DensityUtils.dp2px(230))
        }
        // Non-global builds use a dark toolbar with white text and icon, and they show
        // faq_anim_view instead of animation_view. playJsonAnim's non-global branch plays into
        // faq_anim_view to match.
        if (!CommonLibConfig.isGlobalType()) {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)
                .setBackgroundColor(Color.BLACK)
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.setTextColor(
                Color.WHITE
            )
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).leftBtn.setColorFilter(
                Color.WHITE
            )
            val faq_anim_view =
                requireView().findViewById<LottieAnimationView>(R.id.faq_anim_view)
            faq_anim_view.setVisible(true)
            val animation_view =
                requireView().findViewById<LottieAnimationView>(R.id.animation_view)
            animation_view.setVisible(false)
            requireView().findViewById<TextView>(R.id.tv_status).setTextColor(Color.WHITE)
            requireView().findViewById<TextView>(R.id.tv_status2).setTextColor(Color.WHITE)

        }
        // Runs last, so texts and view visibility are already set when the end listener reveals
        // ll_active_success.
        playJsonAnim()
    }


    /**
     * Fills tv_status and tv_status2 from the first matching series check, so branch order decides
     * the text for a device that matches more than one flag. Every branch sets both views. Devices
     * that match nothing get the FAQ welcome text if isFaqType(), otherwise the skin-care
     * subtitle.
     */
    private fun setTip() {
        when {
            args.device.isBearSeries || args.device.isBear2Series || args.device.isLunamini2 || args.device.isLunamini3 || args.device.isLuna3plus -> {
                requireView().findViewById<TextView>(R.id.tv_status)
                    .setText(R.string.your_device_has_been_activated)
                requireView().findViewById<TextView>(R.id.tv_status2)
                    .setText(R.string.device_activated_subTitle_beauty)
            }
            args.device.isLuna3 || args.device.isKIWISeries() -> {
                requireView().findViewById<TextView>(R.id.tv_status)
                    .setText(R.string.your_device_has_been_activated)
                requireView().findViewById<TextView>(R.id.tv_status2)
                    .setText(R.string.device_activated_subTitle_cleansing)
            }
            args.device.isUFO1Series|| args.device.isUFO2Series || args.device.isUFO3Series -> {
                requireView().findViewById<TextView>(R.id.tv_status)
                    .setText(R.string.your_device_has_been_activated)
                requireView().findViewById<TextView>(R.id.tv_status2)
                    .setText(R.string.please_enjoy_the_new_facial_mask_care_experience)
            }
            else -> {
                when {
                    args.device.isFAQSeriesChild -> {
                        requireView().findViewById<TextView>(R.id.tv_status)
                            .setText(R.string.welcome_used)
                        requireView().findViewById<TextView>(R.id.tv_status2)
                            .setText(R.string.your_faq_device_activated)
                    }
                    // Passes the group subtitle looked up for the product id; when the fragment
                    // has no context, the argument is null.
                    args.device.isPeach2Series(context?.getGroupSubTitle(device.osProductId)) -> {
                        requireView().findViewById<TextView>(R.id.tv_status)
                            .setText(R.string.your_device_has_been_activated)
                        requireView().findViewById<TextView>(R.id.tv_status2)
                            .setText(R.string.your_peach_device_activated)
                    }
                    args.device.isLuna4HairSeries -> {
                        requireView().findViewById<TextView>(R.id.tv_status)
                            .setText(R.string.your_device_has_been_activated)
                        requireView().findViewById<TextView>(R.id.tv_status2)
                            .setText(R.string.luna4hair_activated_desc)
                    }
                    args.device.isIssa4Series -> {
                        requireView().findViewById<TextView>(R.id.tv_status)
                            .setText(R.string.your_device_has_been_activated)
                        requireView().findViewById<TextView>(R.id.tv_status2)
                            .setText(R.string.device_activated_subTitle_toothbrush)
                    }
                    args.device.isFLIPSeries -> {
                        requireView().findViewById<TextView>(R.id.tv_status)
                            .setText(R.string.your_device_has_been_activated)
                        requireView().findViewById<TextView>(R.id.tv_status2)
                            .setText(R.string.device_activation_tips_desc_flip)
                    }
                    args.device.isUfoLedPanelSeries || args.device.isUfoPanelPalmSeries-> {
                        requireView().findViewById<TextView>(R.id.tv_status)
                            .setText(R.string.your_device_has_been_activated)
                        requireView().findViewById<TextView>(R.id.tv_status2)
                            .setText(R.string.UFOLedPanel_activated_desc)
                    }
                    else -> {
                        if (args.device.isFaqType()){

                            requireView().findViewById<TextView>(R.id.tv_status)
                                .setText(R.string.welcome_used)
                            requireView().findViewById<TextView>(R.id.tv_status2)
                                .setText(R.string.your_faq_device_activated)
                        }else {
                            requireView().findViewById<TextView>(R.id.tv_status)
                                .setText(R.string.your_device_has_been_activated)
                            requireView().findViewById<TextView>(R.id.tv_status2)
                                .setText(R.string.device_activated_subTitle_skin)
                        }
                    }
                }
            }
        }
    }

    override fun initLayoutResId(): Int = R.layout.global_activite_fragment


    /**
     * Does nothing when osProductId is null: no animation plays and complete() is not called, so
     * the screen stays until the user goes back. Every other path either plays an animation, whose
     * end calls complete(), or calls complete() directly.
     */
    private fun playJsonAnim() {
        if (device.osProductId != null) {

            // Locally cached product properties; null when nothing is stored for this product id.
            val ppc2: Ppc? =
                context?.readProductPropertyFromLocal(device.osProductId)
            if (CommonLibConfig.isGlobalType()) {
                // The JSON is only loaded when activeVideo has text and the fragment is attached;
                // otherwise json is null and the else branch calls complete() at once.
                val json =
                    if (args.device.activeVideo?.isNotBlank() == true && context != null) FileUtil.getJson(
                        getContext()!!,
                        args.device.activeVideo
                    ) else null
                if (json?.isNotBlank() == true) {
                    // When no success image is configured, the let block is skipped and the
                    // unmodified JSON is played below.
                    val path = ppc2?.productSucceedRegistrationImage
                    path?.let {
                        // The configured value is used as a preference key whose stored string is
                        // the image file path; decodeFile returns null if that file is missing or
                        // cannot be decoded.
                        val bitmap = BitmapFactory.decodeFile(
                            CommonPreferencesUtil.getString(it)
                        )
                        // Without a usable image, the downloaded animation is played unchanged.
                        if (bitmap == null) {
                            Log.d("bitmap", "bitmap====>:$bitmap")
                            val animation_view = requireView().findViewById<LottieAnimationView>(R.id.animation_view)
                            setComposition(json, animation_view)
                        } else {
                            try {
                                val jsonObject = JSONObject(json)
                                // Any failure here, such as a missing "assets" array or malformed
                                // JSON, goes to the catch block. That block calls complete() and
                                // skips the animation entirely.
                                val bitmap2 = scaleBitmapByJsonFile(bitmap, json)!!
                                val file = getFile(bitmap2)
                                if (file != null && file.exists()) {
                                    // Replaces the "p" field of the first asset with a base64 PNG
                                    // data URI, so the animation draws the success image embedded
                                    // in its own JSON.
                                    val layers = jsonObject.getJSONArray("assets").get(0) as JSONObject
                                    layers.put("p",
                                        "data:image/png;base64," + encodeBase64File(file.absolutePath))
                                } else {
                                    // If the temp file could not be written, the first asset keeps
                                    // its original image reference.
                                    Log.d("aaaa", "！file.exists")
                                }
                                val newJson = jsonObject.toString()
                                val animation_view = requireView().findViewById<LottieAnimationView>(R.id.animation_view)
                                setComposition(newJson, animation_view)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                complete()
                            }
                        }
                        // Returns so the plain-JSON fallback below does not set and play a second
                        // composition.
                        return
                    }
                    val animation_view =
                        requireView().findViewById<LottieAnimationView>(R.id.animation_view)
                    setComposition(json, animation_view)

                } else {
                    complete()
                }

            } else {
                // Bundled animation files for specific product ids; any other id maps to an empty
                // string, which means falling back to the device's activeVideo.
                val localPath: String =
                    when (device.osProductId) {
                        "F0037" -> {
                            "FAQ101ActiveVideo.json"
                        }
                        "F0174" -> {
                            "FAQ202ActiveVideo.json"
                        }
                        "F0044" -> {
                            "FAQ102RedActiveVideo.json"
                        }
                        "F0112" -> {
                            "FAQ102GreenActiveVideo.json"
                        }
                        "F005B" -> {
                            "FAQ103ActiveVideo.json"
                        }
                        else -> {
                            ""
                        }
                    }
                // Both the activeVideo path and the bundled-file path play into faq_anim_view, the
                // view made visible for non-global builds in onViewCreated.
                if (localPath.isBlank()) {
                    if (args.device.activeVideo?.isNotBlank() == true && context != null) {
                        val json =
                            getContext()?.let {
                                FileUtil.getJson(
                                    it,
                                    args.device.activeVideo
                                )
                            }
                        if (json != null && json.isNotEmpty()) {
                            val animation_view =
                                requireView().findViewById<LottieAnimationView>(R.id.faq_anim_view)
                            setComposition(json, animation_view)
                            return
                        } else {
                            complete()
                        }
                    } else {
                        complete()
                    }
                } else {
                    // Loads the bundled file by name; requireContext throws if the fragment is
                    // detached at this point.
                    val json = FileUtil.getJson(requireContext(), localPath)
                    if (json != null && json.isNotEmpty()) {
                        val animation_view =
                            requireView().findViewById<LottieAnimationView>(R.id.faq_anim_view)
                        setComposition(json, animation_view)
                    } else {
                        complete()
                    }
                    return
                }
            }
        }
    }

    @Throws(JSONException::class)
    private fun scaleBitmapByJsonFile(
        bitmap: Bitmap,
        jsonString: String?
    ): Bitmap? {
        val jsonObject = JSONObject(jsonString)
        val layers = jsonObject.getJSONArray("assets").get(0) as JSONObject
        val w = layers.opt("w")
        val h = layers.opt("h")
        return if (w != null && null != h) {
            val width = w.toString().toDouble().toInt()
            val height = h.toString().toDouble().toInt()
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            try {
                return scaleImgMax(bitmap, width, height)
            } catch (e: Exception) {
            }
            return bitmap
        } else {
            bitmap
        }
    }

    /**
     * Encodes the bitmap as PNG in memory and then copies it in 100 KB chunks to temp.png in the
     * external cache directory. Each call overwrites that same file. The File is returned even if
     * writing failed, so callers check exists().
     */
    private fun getFile(bitmap: Bitmap): File? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val file = File("${context?.externalCacheDir}/temp.png")
        try {
            file.createNewFile()
            FileOutputStream(file).use { outputStream ->
                val inputStream: InputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
                val buffer = ByteArray(100 * 1024)
                var count: Int
                while (inputStream.read(buffer).also { count = it } != -1) {
                    outputStream.write(buffer, 0, count)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * 图片尺寸变换
     *
     * @param bitmap 要转换得图片
     * @param widthSize  要缩放到的宽度
     * @param heightSize 要缩放到的高度
     * @return 缩放得图片
     */
    fun scaleImgMax(bitmap: Bitmap, widthSize: Int, heightSize: Int): Bitmap {
        // Scales each axis independently, so aspect ratio is not kept. For example, a 300 x 600
        // bitmap scaled to 150 x 150 uses factors 0.5 and 0.25.
        val originWidth = bitmap.width
        val originHeight = bitmap.height
        val scaleWidth = widthSize / originWidth.toFloat()
        val scaleHeight = heightSize / originHeight.toFloat()
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bitmap, 0, 0, originWidth, originHeight, matrix, true)
    }

    /**
     * 将文件转成base64 字符串
     *
     * @param path 文件路径
     * @return base64 字符串，失败时为空字符串
     */
    fun encodeBase64File(path: String): String {
        // Reads the whole file into one buffer sized from file.length() with a single read call.
        // Base64.DEFAULT inserts line breaks into the output.
        val file = File(path)
        try {
            val inputFile = FileInputStream(file)
            val buffer = ByteArray(file.length().toInt())
            inputFile.read(buffer)
            inputFile.close()
            return Base64.encodeToString(buffer, Base64.DEFAULT)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Loads the JSON without a cache key and adds an end listener each time it is called. The end
     * of the animation is the only place this screen triggers complete() after a successful load.
     */
    private fun setComposition(json: String?, animationView: LottieAnimationView) {
        animationView.setAnimationFromJson(json, null)
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                Log.d("aaaa", "onAnimationStart")
            }

            override fun onAnimationEnd(animator: Animator) {
                Log.d("aaaa", "onAnimationEnd")
                // Reveals the success text at zero alpha and fades it in over 1000 ms.
                requireView().findViewById<LinearLayout>(R.id.ll_active_success).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_active_success).alpha = 0f
                requireView().findViewById<LinearLayout>(R.id.ll_active_success).animate().alpha(1f)
                    .setDuration(1000).start()
                // Defers complete() until the fragment is resumed, so navigation does not run
                // while the app is in the background; it runs on return.
                lifecycleScope.launchWhenResumed {
                    complete()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
                Log.d("aaaa", "onAnimationCancel")
            }

            override fun onAnimationRepeat(animator: Animator) {
                Log.d("aaaa", "onAnimationRepeat")
            }
        })
        animationView.playAnimation()
    }


    /**
     * Bluetooth devices get a follow-up screen; all others, including a null result from
     * isBluetoothDevice(), just post the close event and finish the activity. The navigation
     * helpers return "order" when a plan page was opened in another activity, and "index"
     * otherwise.
     */
    fun complete() {
        if (device.isBluetoothDevice() == true) {
            // FAQ2 devices that have a light-laboratory function go to the how-to gallery and
            // always report "index". Any other device goes through navigateAllDeviceFragment,
            // which returns its own marker.
            val where = if (device.isFAQ2Series) {
                val functionList =
                    context?.readProductFunctionsListFromLocal(device.osProductId)
                        ?.let { GlobalAllDevicesFragment.filterFunctions(it) }
                // Takes the first filtered function whose Android target page is either
                // light-laboratory page constant.
                val function =
                    functionList?.find { it.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_LIGHT_LABORATORY || it.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_LIGHT_LABORATORY_NEW }
                if (function != null) {
                    navigateByIncludeFaq202HowToUseGalleryData(function)
                    "index"
                } else {
                    navigateAllDeviceFragment()
                }

            } else {
                navigateAllDeviceFragment()
            }

            // A plan page lives in a separate activity, so this one can close at once. Otherwise,
            // the close event is posted 1000 ms later so the in-app navigation starts first.
            if (where.equals("order", ignoreCase = true)) {
                CommonRxBus.send(CommonEvent(EventType.CLOSE_REGISTER_DEVICE_PAGE))
                activity?.finish()
            } else {
                view?.postDelayed({
                    CommonRxBus.send(CommonEvent(EventType.CLOSE_REGISTER_DEVICE_PAGE))
                }, 1000)
            }

        } else {
            CommonRxBus.send(CommonEvent(EventType.CLOSE_REGISTER_DEVICE_PAGE))
            activity?.finish()
        }
    }

    /**
     * When groupVersion equals the literal shown, no request is made and the callback runs at
     * once. Otherwise, the request is launched in the view model's scope, so the callback runs
     * after it.
     */
    private fun getRegisterPlanList(finishCallBack: () -> Unit) {
        if (CommonLibConfig.groupVersion.value != "dorrefen_app_china") {
            mViewModelGlobal.apply {
                viewModelScope.launch {
                    // Country code from preferences, defaulting to "US" when none is stored.
                    val lfi = PreferencesUtil.getString(
                        "Lfi_Geo_Country",
                        "US"
                    )
                    // Nullable fields go through toString(), so a missing purchase date, serial
                    // number or user id is sent as the text "null".
                    mViewModelGlobal.getRegisterPlanList(
                        device,
                        RqGetRegisterPlanListBean(
                            lfi,
                            device.osProductId.toString(),
                            device.purchaseDate.toString(),
                            device.serialNumber.toString(),
                            mViewModelGlobal.commonEventDisposeUtils.commonUserInterface?.userid.toString()
                        ),
                        finishCallBack
                    )
                }
            }
        } else {
            finishCallBack()
        }
    }

    /**
     * If getPlan finds a plan, opens the choose-plan page in FaqCareNavHostActivity and returns
     * "order". That value is returned even when no activity is attached and nothing opens.
     * Otherwise, navigates to the all-devices list with a shared-element transition and returns
     * "index".
     */
    private fun navigateAllDeviceFragment(): String {
        getPlan()?.let {
            activity?.let { activity ->
                FaqCareNavHostActivity.start(
                    activity,
                    com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
                    bundleOf(
                        "device" to device,
                        "finishFlag" to true,
                        "source" to "register",
                        "isFromRegister" to true,
                        "entranceSource" to "register",
                    )
                )
            }
            return "order"
        }
        // The transition source is picked by CommonLibConfig.isFaqType(), not by the build check
        // that chose which view played the animation.
        val imageView = if (CommonLibConfig.isFaqType()) {
            R.id.faq_anim_view
        } else {
            R.id.animation_view
        }
        // Builds the shared-element attributes from the animation view to my_device_image on the
        // destination, using the timing and size arguments shown.
        val viewAttrs = ShareElementAnimationUtils.getViewAttrs(
            view, imageView, R.id.my_device_image, 1250L, 800L, 8, 7, 1, 1
        )
        navigate(
            R.id.action_globalActivateFragment_to_globalAllDeviceFragment,
            bundleOf(
                "device" to device,
                "from_register" to true,
                "heroImage" to viewAttrs,
            )
        )
        return "index"
    }

    /**
     * Returns the first plan that shows a purchase entrance for "register" and either belongs to a
     * device whose isPlanPeriod is 0 or passes showPlan("register"). isPlanPeriod is read from the
     * device, so when it is 0 the first plan with an entrance wins. Null plans, or no match, give
     * null.
     */
    private fun getPlan(): PlanItem? {
        var item: PlanItem? = null
        device.plans?.let { list ->
            for (p in list) {
                val showPurchaseEntrance = p.showPurchaseEntrance("register")
                if (!showPurchaseEntrance) continue
                val isPlanPeriod = device.isPlanPeriod
                if (isPlanPeriod == 0) {
                    item = p
                    break
                }
                val showPlanDialog = p.showPlan("register")
                if (showPlanDialog) {
                    item = p
                    break
                }
            }
        }
        return item
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Bound to the toolbar's left button; pops this fragment off the navigation back stack.
     */
    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Looks at every resource keyed "data". Each one that parses navigates to the how-to gallery,
     * and each one that does not falls back to navigateAllDeviceFragment, whose return value is
     * dropped. With an empty list or no "data" key, nothing navigates, yet complete() still posts
     * the delayed close event.
     */
    private fun navigateByIncludeFaq202HowToUseGalleryData(
        productFunctions: NewProductFunctions
    ) {
        val targetPageResourcesList: List<TargetPageResource>? =
            productFunctions.targetPageResources
        if (!targetPageResourcesList.isNullOrEmpty()) {
            targetPageResourcesList.forEach {
                if (it.key == "data") {
                    val targetPageSourcesItemV2 =
                        Luna3TreatmentDataParseUtils.getTargetPageSourcesItemV2(it.value)
                    if (targetPageSourcesItemV2 != null) {
                        navigate(
                            R.id.action_globalActivateFragment_to_galleryHowToUseStartFragment,
                            bundleOf(
                                "arg_device" to device,
                                "from_register" to true,
                                "arg_target_page_item" to targetPageSourcesItemV2
                            )
                        )
                    } else {
                        navigateAllDeviceFragment()
                    }
                }
            }
        }
    }
}
