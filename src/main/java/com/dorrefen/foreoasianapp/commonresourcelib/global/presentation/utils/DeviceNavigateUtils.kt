/*
 * Sends the user from one of four host screens to the page named by an actionType key, packing the
 * device and the caller's data into navigation arguments. actionOnConnectSuccess checks the
 * runtime class of the given fragment and passes the request to one of four private overloads: two
 * for index screens and two for connection screens. Each overload reads the NavController's
 * current destination and acts only when that destination is the screen its action ids start from.
 * The actionType key then picks the action id, sometimes narrowed by device.deviceType, the
 * firmware text, the region flag or the BLE connection state. untreatedBlock or popBackStack
 * handles the fallback cases.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

import com.clj.fastble.BleManager
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.BearNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.CommonNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.GlobalConnectionDeviceFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragmentDirections
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment.LunaNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna3TreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments.UfoNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.ConnectionFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.indexpage.IndexPageFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.game.GameFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play.PlayFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.settings.F1SSettingsFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.commonplay.LeloCommonDevicePlayFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.commonsettings.LeloCommonDeviceSettingsFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.play.OtherDevicePlayFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings.OtherDeviceSettingsFragment
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.DeviceListDorrefenFragment

/**
 * Holds the actionType keys and the routing methods as one process-wide object that keeps no
 * per-call state. Every key is compared with == against the caller's actionType, so a match must
 * be exact and is case-sensitive. For example, "page_F1S_play" and "page_F1s_play" are two
 * separate keys, and a caller's "Page_settings" matches nothing.
 */
object DeviceNavigateUtils {

    /**
     * Keys declared with var can be reassigned at run time by any code that can see this object.
     * The if chains below compare against whatever value a key holds when the call runs, so a
     * reassignment changes which actionType a branch accepts. Unlike the const val keys further
     * down, these keys cannot be used where a compile-time constant is required.
     */
    var PAGE_DEVICE_INFO = "page_device_info"
    var PAGE_HOW_TO_USE_PIC = "page_how_to_use_pic"
    var PAGE_HOW_TO_USE_PIC_V2 = "page_how_to_use_pic_V2"

    /**
     * The V2 and V3 suffixes on these keys use an uppercase V, so a caller that sends
     * "page_how_to_use_pic_v3" in lowercase matches none of them.
     */
    var PAGE_HOW_TO_USE_PIC_V3 = "page_how_to_use_pic_V3"
    var PAGE_HOW_TO_USE_VIDEO = "page_how_to_use_video"
    var PAGE_HOW_TO_USE_VIDEO_V2 = "page_how_to_use_video_V2"

    var PAGE_HOW_TO_USE_VIDEO_V3 = "page_how_to_use_video_V3"
    var page_how_to_use_faq = "page_how_to_use_faq"
    var PAGE_HOW_TO_USE_PDF = "page_how_to_use_pdf"

    var PAGE_DEVICE_CARE = "page_device_care"
    var PAGE_DEVICE_CARE_V2 = "page_device_care_V2"
    var PAGE_FIND_MY_DEVICE = "page_find_my_device"
    /**
     * PAGE_FIND_MY_DEVICE_NEW and PAGE_FAQ_FIND_MY_DEVICE_NEW take different routes from the
     * all-devices screen. The FAQ key shares a branch with PAGE_FIND_MY_DEVICE, which checks the
     * region flag first. This key has a branch of its own that checks only whether the device is
     * connected over BLE.
     */
    var PAGE_FIND_MY_DEVICE_NEW = "page_find_my_device_new"
    var PAGE_FAQ_FIND_MY_DEVICE_NEW = "page_faq_find_my_device_new"
    /**
     * The route for PAGE_TREATMENTS depends on the device type. From the all-devices screen,
     * Luna3Men opens the Luna family settings fragment and the eight Ufo types open the UFO
     * treatment graph. From the global connection screen, only Ufo and UfoMini navigate, and every
     * other type runs untreatedBlock.
     */
    var PAGE_TREATMENTS = "page_treatments"
    /**
     * On the all-devices screen, the four Luna treatment keys and PAGE_TREATMENTS_FAQ200 share one
     * branch. The destination there is chosen from the device and its firmware, not from which of
     * the five keys was sent. In the non-Telink bundles the key itself travels under "actionType".
     */
    var PAGE_LUNA_TREATMENTS = "page_luna_treatments"
    var PAGE_LUNA_TREATMENTS_V2 = "page_luna_treatments_V2"
    /**
     * PAGE_BEAR_TREATMENTS opens the bear graph with a BearNavArgs. The three
     * PAGE_BEAR2_TREATMENTS keys instead join the common advanced graph with a CommonNavArgs,
     * whose targetIndex carries the exact key that was sent.
     */
    var PAGE_BEAR_TREATMENTS = "page_bear_treatments"
    var PAGE_BEAR2_TREATMENTS = "page_bear2_treatments"
    var PAGE_BEAR2_TREATMENTS_V2 = "page_bear2_treatments_V2"

    var PAGE_BEAR2_TREATMENTS_AI = "page_bear2_treatments_AI"

    /**
     * Both AI keys lead to the common advanced graph. The destination can tell them apart only
     * through targetIndex, which is set to the key itself.
     */
    var PAGE_FAQ_TREATMENTS_AI = "page_faq_treatments_AI"
    var PAGE_FAQ500_TREATMENTS_AI = "page_faq500_treatments_AI"

    /**
     * The three mask keys share the UFO treatment branch on both global host screens. On the
     * all-devices screen the bundle also carries a UfoNavArgs under "ufoArgs"; on the connection
     * screen it does not.
     */
    var PAGE_UFO_MASK_TREATMENT = "page_ufo_mask_treatment"
    var PAGE_CN_UFO_MASK_TREATMENT = "cn_page_ufo_mask_treatment"

    /**
     * The value here is "page_sheetmask_treatments", which does not follow the name's word split.
     * Callers must send exactly this text to reach the UFO treatment graph.
     */
    var PAGE_SHEET_TREATMENTS = "page_sheetmask_treatments"
    /**
     * PAGE_SETTINGS is resolved by device type on both global screens. Example: a DeviceType.Bear
     * device sent from the all-devices screen reaches the Bear family offline settings. The same
     * device sent from the connection screen runs untreatedBlock, because that screen handles only
     * the Ufo types, LunaFofo and LunaSmart2 for this key.
     */
    var PAGE_SETTINGS = "page_settings"
    /**
     * This key goes to ufo_mask_set without any device-type check. Unlike the PAGE_SETTINGS route
     * for a Ufo device, it also passes actionData.toString() to
     * DeviceListDorrefenFragment.createBundle as a fourth argument.
     */
    var PAGE_UFO3_SETTINGS = "ufo3_page_settings"
    var PAGE_SETTINGS_LUNA_4 = "page_settings_luna_4"
    var page_settings_luna_4_men = "page_settings_luna_4_men"
    var PAGE_SETTINGS_LUNA_4_MINI = "page_settings_luna_4_mini"
    var PAGE_SETTINGS_LUNA_4_PLUS = "page_settings_luna_4_plus"
    /**
     * The value lacks the page_ prefix that most keys use. On both global screens it is grouped
     * with PAGE_SETTINGS, so the device type decides where it leads.
     */
    var PAGE_CN_UFO_SETTINGS = "cn_ufo_setting"
    /**
     * Only the all-devices screen accepts this key, in the PAGE_SETTINGS group. The connection
     * screen has no branch for it, so sending it there does nothing.
     */
    var PAGE_SETTINGS_TELINK_FAQ100 = "page_settings_telink_faq100"
    /**
     * On the all-devices screen, Faq101, Faq102 and Faq103 open the FAQ remote control fragment
     * with pager 3, and every other device type opens the UFO remote graph.
     * PAGE_SMART_CONTROL_TELINK_FAQ100 shares that branch. On the connection screen only
     * PAGE_SMART_CONTROL is accepted.
     */
    var PAGE_SMART_CONTROL = "page_smart_control"
    var PAGE_SMART_CONTROL_TELINK_FAQ100 = "page_smart_control_telink_faq100"
    /**
     * This key opens the ufo2 remote graph, not the ufo remote graph used by PAGE_SMART_CONTROL.
     * It is the first key tested on both global screens.
     */
    var PAGE_CN_UFO_SMART_CONTROL = "cn_page_ufo_smart_control"
    /**
     * The skin-measure key and PAGE_ADVANCED_MEASUREMENT navigate only for LunaFofo and
     * LunaSmart2; any other device type runs untreatedBlock. PAGE_MEASURE_YOUR_SKIN_LUNA4PLAYSMART
     * has no device-type check at all.
     */
    var PAGE_FOFO_MEASURE_YOUR_SKIN = "page_fofo_measure_your_skin"
    var PAGE_MEASURE_YOUR_SKIN_LUNA4PLAYSMART = "page_measure_your_skin_luna4playsmart"
    var PAGE_SUPPORT = "page_support"
    /**
     * PAGE_START_CLEANSING opens luna3StartCleaningFragment from both global screens. The bundle
     * holds device, functionName, function_name_key and the unconverted actionData.
     */
    var PAGE_START_CLEANSING = "page_start_cleansing"
    /**
     * Shares one branch with PAGE_BEAR_MESSAGE and PAGE_ADVANCE_MASSAGE. All three open
     * globalMassagesFragment with the same keys, and the key that was sent is not put into the
     * bundle.
     */
    var  PAGE_LUNA3MEN_MESSAGE  = "page_luna3_massage"
    var PAGE_ADVANCED_MEASUREMENT = "page_advanced_measurement"
    var PAGE_ADVANCE_MASSAGE  = "page_advanced_massage"
    var PAGE_BEAR_MESSAGE  = "page_bear_massage"
    /**
     * Bear2 settings and smart control go through generated Directions methods, whose arguments
     * are positional. The settings call takes actionType, the actionData text, device and
     * functionNameKey, in that order.
     */
    var PAGE_SETTINGS_BEAR2  = "page_settings_bear2"
    var PAGE_SMART_CONTROL_BEAR2 = "page_smart_control_bear2"
    var PAGE_HOW_TO_USE = "page_how_to_use"

    /**
     * Kiwi smart control and Kiwi settings also use generated Directions methods, but with
     * different argument orders. Smart control takes device first; settings takes actionType
     * first.
     */
    var PAGE_SETTINGS_KIWI  = "page_settings_kiwi"
    var PAGE_SMART_CONTROL_KIWI = "page_smart_control_kiwi"
    /**
     * This key joins the common advanced graph branch through its constant. Several other keys in
     * that branch are written there as string literals instead.
     */
    var PAGE_LUNA_TREATMENTS_ADVANCE_SETTING = "page_luna_treatments_advance_setting"

    /**
     * FAQ202 and FAQ201 settings both open the faq202 settings control fragment. FAQ202 and FAQ201
     * smart control both open the faq202 remote control fragment. In each case
     * Luna3TreatmentDataParseUtils parses the treatment data from the actionData text and
     * softwareVersion.
     */
    var PAGE_SETTINGS_FAQ202 = "page_settings_faq202"
    var PAGE_SETTINGS_FAQ201 = "page_settings_faq201"
    var PAGE_SMART_CONTROL_FAQ202 = "page_smart_control_faq202"
    var PAGE_SMART_CONTROL_FAQ201 = "page_smart_control_faq201"
    var PAGE_LUNA_TREATMENTS_V3 = "page_luna_treatments_V3"
    var PAGE_LUNA_TREATMENTS_V4 = "page_luna_treatments_V4"
    /**
     * Both light-laboratory keys open the gallery how-to-use start fragment. The target page item
     * is parsed from the actionData text by getTargetPageSourcesItemV2.
     */
    var PAGE_LIGHT_LABORATORY = "page_light_laboratory"
    var PAGE_LIGHT_LABORATORY_NEW = "page_light_laboratory_new"
    /**
     * The two Peach settings keys lead to the same fragment with the same three bundle keys.
     * actionType is not in that bundle.
     */
    var PAGE_SETTINGS_PEACH_2  = "page_settings_peach_2"
    var PAGE_SETTINGS_PEACH_2_DUO  = "page_settings_peach_2_duo"
    var PAGE_CALIBRATION_SENSOR  = "page_calibration_sensor"
    /**
     * The value is "page_rejuvenation". From the all-devices screen this key leads to the ufo LED
     * photorejuvenation destination.
     */
    var PAGE_UFO_LED_PHOTOREJUVENATION  = "page_rejuvenation"

    const val KEY_TYPE_KEY = "key"

    /**
     * The FAQ300, FAQ301 and FAQ302 smart control keys share one branch that opens
     * faq300SmartControlFragment. targetIndex keeps the exact key that was sent.
     */
    const val PAGE_SMART_CONTROL_FAQ300 = "page_smart_control_faq300"

    const val PAGE_SMART_CONTROL_FAQ301 = "page_smart_control_faq301"

    const val PAGE_SMART_CONTROL_FAQ302 = "page_smart_control_faq302"

    /**
     * PAGE_SETTINGS_FAQ300 is routed on its own to faq300SettingsFragment, with a bundle of
     * device, targetIndex and function_name_key.
     */
    const val PAGE_SETTINGS_FAQ300 = "page_settings_faq300"
    const val page_luna4Plus_start_cleansing = "page_luna4Plus_start_cleansing"
    const val page_luna4_start_cleansing = "page_luna4_start_cleansing"
    const val page_luna4Mini_start_cleansing = "page_luna4Mini_start_cleansing"
    const val page_luna4Men_start_cleansing = "page_luna4Men_start_cleansing"

    /**
     * PAGE_TREATMENTS_LUNA4HAIR reaches the common advanced graph because the branch there
     * compares against its literal value. PAGE_SMART_CONTROL_LUNA4HAIR opens
     * luna4HairSmartControlFragment.
     */
    const val PAGE_TREATMENTS_LUNA4HAIR = "page_treatments_luna4hair"
    const val PAGE_SMART_CONTROL_LUNA4HAIR = "page_smart_control_luna4hair"

    //Issa 4
    const val PAGE_SETTINGS_ISSA4 = "page_settings_Issa4"
    const val PAGE_SETTINGS_ISSA4BABY = "page_settings_Issa4baby"

    //Luna 4 Hair
    const val PAGE_SETTINGS_LUNA4HAIR = "page_settings_Luna4Hair"

    //Luna 4 Play and Play Smart
    const val PAGE_SETTINGS_LUNA4PLAY = "page_settings_luna4play"
    /**
     * Because this constant is private, code outside this object cannot name it. A caller that
     * wants the Luna4PlaySmart settings page must send the string value itself. The same applies
     * to PAGE_START_CLEANSING_LUNA4PLAYSMART further down.
     */
    private const val PAGE_SETTINGS_LUNA4PLAYSMART = "page_settings_Luna4PlaySmart"

    // treatment
    const val PAGE_TREATMENTS_FAQLEDPANEL = "page_treatments_faqLedPanel"
    /**
     * The common advanced graph branch compares against the string literals of the UFOLedPanel,
     * faqLedPanel, faq100, faq300, faq301, faq302 and luna4hair treatment keys, not against these
     * constants. Editing a value here without editing the matching literal there would stop that
     * branch from matching.
     */
    const val PAGE_TREATMENTS_UFOLEDPANEL = "page_treatments_UFOLedPanel"
    const val PAGE_TREATMENTS_FAQ100 = "page_treatments_faq100"
    /**
     * The word order differs from its neighbours ("page_faq200_treatments"). This key is handled
     * together with the Luna treatment keys, not with the other FAQ treatment keys.
     */
    const val PAGE_TREATMENTS_FAQ200 = "page_faq200_treatments"
    const val PAGE_TREATMENTS_FAQ300 = "page_treatments_faq300"
    const val PAGE_TREATMENTS_FAQ301 = "page_treatments_faq301"
    const val PAGE_TREATMENTS_FAQ302 = "page_treatments_faq302"

    // setting
    const val PAGE_SETTINGS_UFOLEDPANEL = "page_settings_UFOLedPanel"
    /**
     * Both LED panel settings keys open faqLedPanelSettingsFragment, which receives the key that
     * was sent as targetIndex.
     */
    const val PAGE_SETTINGS_FAQLEDPANEL = "page_settings_faqLedPanel"

    /**
     * FAQ411, FAQ400 advanced and FAQ500 settings each open their own fragment. The bundle holds
     * device, function_name_key and targetIndex.
     */
    const val PAGE_SETTINGS_FAQ411 = "page_settings_faq411"

    const val PAGE_SETTINGS_FAQ400_ADD_ADVANCE = "page_settings_faq400_add_advance"

    const val PAGE_SETTINGS_FAQ500 = "page_settings_faq500"

    /**
     * The two flip keys lead to different destinations: flipPlayDeviceSettingsFragment and
     * flipLedDeviceSettingsFragment.
     */
    const val PAGE_SETTINGS_FLIP = "page_settings_flip"
    const val PAGE_SETTINGS_FLIPDETANGLING = "page_settings_flipDetangling"

    // smart control
    const val PAGE_SMART_CONTROL_FAQLEDPANEL = "page_smart_control_faqLedPanel"
    /**
     * Both LED panel smart control keys open faqLedPanelSmartControlFragment. The _v2 key below
     * opens a separate V2 fragment with the same bundle shape.
     */
    const val PAGE_SMART_CONTROL_UFOLEDPANEL = "page_smart_control_UFOLedPanel"

    // wake up
    const val PAGE_WAKEUP_LIGHT_UFOLEDPANEL = "page_wakeUp_light_UFOLedPanel"

    // sleep
    const val PAGE_SLEEP_LIGHT_UFOLEDPANEL = "page_sleep_light_UFOLedPanel"

    // pre set v2
    const val PAGE_SMART_CONTROL_FAQLEDPANEL_V2 = "page_smart_control_faqLedPanel_v2"

    // start cleansing
    private const val PAGE_START_CLEANSING_LUNA4PLAYSMART = "page_start_cleansing_luna4playsmart"

    /**
     * This key is public, unlike its Luna4PlaySmart counterpart above. It opens
     * luna4PlayStartCleaningFragment with device, targetIndex and function_name_key.
     */
    const val PAGE_START_CLEANSING_LUNA4PLAY = "page_start_cleansing_luna4play"

    /**
     * FAQ411 and FAQ500 smart control each open their own fragment with device, function_name_key
     * and targetIndex.
     */
    const val PAGE_SMART_CONTROL_FAQ411 = "page_smart_control_faq411"
    const val PAGE_SMART_CONTROL_FAQ500 = "page_smart_control_faq500"

    const val PAGE_PDF = "page_pdf"

    const val PAGE_ONLINE_VIDEO = "page_online_video"

    const val PAGE_OFFLINE_VIDEO = "page_offline_video"

    const val PAGE_URL = "page_url"

    const val PAGE_BLE_URL = "page_ble_url"

    /**
     * PAGE_PLAY and PAGE_SET end in "_v2" with a lowercase v. Each opens the shared
     * LeloCommonDevice play or settings fragment, which also receives actionType and actionData.
     */
    const val PAGE_PLAY = "page_play_v2"

    const val PAGE_SET = "page_set_v2"

    /**
     * The F1S game, play and settings keys each map to their own fragment, both from the index
     * screen and from the connection screen.
     */
    const val PAGE_F1S_GAME = "page_F1S_game"

    const val PAGE_F1S_PLAY = "page_F1S_play"

    const val PAGE_F1S_HOW_TO_USE = "page_F1S_how_to_use"

    /**
     * These two keys differ from the F1S keys above only by a lowercase s, and == keeps them
     * apart. PAGE_SMALL_F1S_PLAY still reaches the same playFragment with the same bundle as
     * PAGE_F1S_PLAY.
     */
    const val PAGE_SMALL_F1S_HOW_TO_USE = "page_F1s_how_to_use"

    const val PAGE_SMALL_F1S_PLAY = "page_F1s_play"

    const val PAGE_F1S_SET = "page_F1S_set"

    /**
     * The PAGE_TIANIHARMONY and PAGE_IDAWAVE keys share the OtherDevice play and settings
     * fragments. Only the actionType inside the bundle tells the two key families apart.
     */
    const val PAGE_TIANIHARMONY_PLAY = "page_TianiHarmony_play"

    const val PAGE_TIANIHARMONY_WAVE_SET = "page_TianiHarmony_set"

    const val PAGE_IDAWAVE_PLAY = "page_idaWave_play"

    const val PAGE_IDA_WAVE_SET = "page_idaWave_set"

    const val PAGE_UFO_DETAIL_JUMP_TO_CONNECT = "page_ufo_detail_jump_to_connect"

    /**

     * 需要连接设备 后回传数据来跳转页面
     */
    fun actionOnConnectSuccess(
        fragment: Fragment,
        actionType: String,
        actionData: Any? = null,
        specialMark: Any? = null,
        functionName: String?,
        device: Device,
        softwareVersion: String?,
        functionNameKey: String? = "",
        targetResourceKey :String? = null,
        untreatedBlock: () -> Unit,
    ) {

        // The fragment's runtime class is tested in this order, and Kotlin's smart cast then
        // selects the matching private overload. Each overload receives a different subset of the
        // inputs. Only the GlobalAllDevicesFragment route gets targetResourceKey. The two global
        // routes get softwareVersion and functionNameKey. The IndexPageFragment and
        // ConnectionFragment routes get neither. The overloads are private, so this method is the
        // only way in.
        if (fragment is GlobalAllDevicesFragment) {
            actionOnIndexPage(
                fragment,
                actionType,
                functionName,
                actionData,
                specialMark,
                device,
                softwareVersion,
                functionNameKey,
                targetResourceKey,
                untreatedBlock
            )
        } else if (fragment is GlobalConnectionDeviceFragment) {
            // This connection-screen route handles fewer keys than the all-devices route. For a
            // key it has no branch for, it neither navigates nor calls untreatedBlock.
            actionOnConnectPage(fragment, actionType, functionName, actionData, specialMark, device,softwareVersion,functionNameKey,untreatedBlock)
        }else if (fragment is IndexPageFragment) {
            // The parameter type selects the overload without softwareVersion. It handles only the
            // play, settings and F1S game keys.
            actionOnIndexPage(fragment, actionType, functionName, actionData, specialMark, device, untreatedBlock)
        } else if (fragment is ConnectionFragment) {
            actionOnConnectPage(fragment, actionType, functionName,actionData,specialMark,device, untreatedBlock)
        }else {
            // Any other host fragment gets no navigation, only the caller's fallback block.
            untreatedBlock()
        }
    }


    /**
     * 不需要连接设备，用 actionType 来跳转页面
     */
    private fun actionOnIndexPage(
        fragment: IndexPageFragment,
        actionType: String,
        functionName: String?,
        actionData: Any?,
        specialMark: Any? = null,
        device: Device,
        untreatedBlock: () -> Unit
    ) {
         // NavHostFragment.findNavController searches up from the fragment for its navigation
         // host. It throws IllegalStateException if the fragment is not inside one.
         val navController = NavHostFragment.findNavController(fragment)
         // If there is no current destination, the method returns without navigating and without
         // calling untreatedBlock.
         val navDestination = navController.currentDestination ?: return
         // Every action id in this overload starts from indexPageFragment, so nothing happens
         // unless that screen is current. Once a navigation has moved the destination elsewhere, a
         // repeated call finds a different id, falls into the empty else branch and does nothing.
         when (navDestination.id) {
             R.id.indexPageFragment -> {
                 when (actionType) {
                     PAGE_F1S_GAME -> {
                         // The false flag passed to createBundle is the difference from the
                         // connection screen, which passes true for the same destination.
                         fragment.navigate(
                             R.id.action_indexPageFragment_to_gameFragment,
                             GameFragment.createBundle(device, false)
                         )
                     }

                     PAGE_F1S_PLAY -> {
                         fragment.navigate(
                             R.id.action_indexPageFragment_to_playFragment,
                             PlayFragment.createBundle(device, false)
                         )
                     }

                     PAGE_F1S_SET -> {
                         fragment.navigate(
                             R.id.action_indexPageFragment_to_f1SSettingsFragment,
                             F1SSettingsFragment.createBundle(device, false)
                         )
                     }

                     // The common play fragment receives the key and actionData as well as the
                     // device, so one destination can serve several keys.
                     PAGE_PLAY -> {
                         fragment.navigate(
                             R.id.action_indexPageFragment_to_leloCommonDevicePlayFragment,
                             LeloCommonDevicePlayFragment.createBundle(
                                 device,
                                 actionType,
                                 actionData
                             )
                         )
                     }

                     // The settings counterpart of PAGE_PLAY, with the same three values passed to
                     // createBundle.
                     PAGE_SET -> {
                         fragment.navigate(
                             R.id.action_indexPageFragment_to_leloCommonDeviceSettingsFragment,
                             LeloCommonDeviceSettingsFragment.createBundle(
                                 device,
                                 actionType,
                                 actionData
                             )
                         )
                     }

                     // Same action and bundle as PAGE_F1S_PLAY. The two keys differ only in the
                     // case of one letter.
                     PAGE_SMALL_F1S_PLAY -> {
                         fragment.navigate(
                             R.id.action_indexPageFragment_to_playFragment,
                             PlayFragment.createBundle(device, false)
                         )
                     }

                     // The Ida Wave play key and the Tiani Harmony play key below share this
                     // action and bundle shape. actionType inside the bundle is the only
                     // difference between them.
                     PAGE_IDAWAVE_PLAY -> {
                         fragment.navigate(
                             R.id.action_indexPageFragment_to_otherDevicePlayFragment,
                             OtherDevicePlayFragment.createBundle(
                                 device,
                                 actionType,
                                 actionData
                             )
                         )
                     }

                     // Ida Wave settings and Tiani Harmony settings share the OtherDevice settings
                     // fragment in the same way.
                     PAGE_IDA_WAVE_SET -> {
                         fragment.navigate(
                             R.id.action_indexPageFragment_to_otherDeviceSettingsFragment,
                             OtherDeviceSettingsFragment.createBundle(
                                 device,
                                 actionType,
                                 actionData
                             )
                         )
                     }

                     PAGE_TIANIHARMONY_PLAY -> {
                         fragment.navigate(
                             R.id.action_indexPageFragment_to_otherDevicePlayFragment,
                             OtherDevicePlayFragment.createBundle(
                                 device,
                                 actionType,
                                 actionData
                             )
                         )
                     }

                     PAGE_TIANIHARMONY_WAVE_SET -> {
                         fragment.navigate(
                             R.id.action_indexPageFragment_to_otherDeviceSettingsFragment,
                             OtherDeviceSettingsFragment.createBundle(
                                 device,
                                 actionType,
                                 actionData
                             )
                         )
                     }
                    else -> {
                        // A key not listed above calls the fragment's popBackStack instead of
                        // navigating. untreatedBlock is never called from this overload.
                        fragment.popBackStack()
                    }
                }
            }
            else -> {
            }
        }
    }


    /*
    在indexPage上不需要连接设备的跳转
     */
    private fun actionOnIndexPage(
        fragmentAllDevicesFragment: GlobalAllDevicesFragment,
        actionType: String,
        functionName: String?,
        actionData: Any?,
        specialMark: Any? = null,
        device: Device,
        softwareVersion: String?,
        functionNameKey:String?,
        targetResourceKey :String? = null,
        untreatedBlock: () -> Unit
    ) {
        // Uses the same navigation-host lookup and the same silent return on a null destination as
        // the index-page overload.
        val navController = NavHostFragment.findNavController(fragmentAllDevicesFragment)
        val navDestination = navController.currentDestination ?: return
        when (navDestination.id) {
            // Every action id in this overload starts from globalAllDevicesFragment; on any other
            // destination nothing happens. Within this branch the if chain is tested top to bottom
            // and the first equal key wins. A key that matches nothing leads to no navigation and
            // no untreatedBlock call.
            R.id.globalAllDevicesFragment -> {

                // This key is tested first. The remote graph receives only device, functionName
                // and function_name_key, so actionData and specialMark are not passed on.
                if(actionType == PAGE_CN_UFO_SMART_CONTROL){
                    fragmentAllDevicesFragment.navigate(
                        resId = R.id.action_allDevicesFragment_to_ufo2_remote_graph,
                        args = bundleOf(Pair("device", device), Pair("functionName", functionName),Pair("function_name_key",functionNameKey))
                    )
                }else if (actionType == PAGE_SETTINGS_FAQ202) {
                     // pager is 2 here and 3 in the faq202 remote control branch further down.
                     // actionData.toString() turns a null actionData into the text "null" before
                     // parsing, while specialMark?.toString() leaves a null as null. bundleOf
                     // throws IllegalArgumentException if the device or the parsed bean has a type
                     // that a Bundle cannot hold.
                     fragmentAllDevicesFragment.navigate(
                         R.id.action_allDevicesFragment_to_device_faq202settingscontrolfragment,
                         bundleOf(
                             Pair("pager", 2),
                             Pair("device", device),
                             Pair("specialMark", specialMark?.toString()),
                             Pair("treatmentData",Luna3TreatmentDataParseUtils.getFaq202TreatmentDataBean(actionData.toString(),softwareVersion)),
                             Pair("function_name_key",functionNameKey),
                             Pair("targetIndex", actionType)
                         )
                     )
                 }else if (actionType == PAGE_SETTINGS_FAQ201) {
                     // Same destination and bundle as the FAQ202 key. targetIndex carries
                     // actionType, which is the only place the two keys differ.
                     fragmentAllDevicesFragment.navigate(
                         R.id.action_allDevicesFragment_to_device_faq202settingscontrolfragment,
                         bundleOf(
                             Pair("pager", 2),
                             Pair("device", device),
                             Pair("specialMark", specialMark?.toString()),
                             Pair("treatmentData",Luna3TreatmentDataParseUtils.getFaq202TreatmentDataBean(actionData.toString(),softwareVersion)),
                             Pair("function_name_key",functionNameKey),
                             Pair("targetIndex", actionType)
                         )
                     )
                 } else if (actionType == PAGE_UFO3_SETTINGS) {
                        // actionData.toString() becomes the fourth createBundle argument; for a
                        // null actionData this is the text "null".
                        fragmentAllDevicesFragment.navigate(
                            resId = R.id.action_allDevicesFragment_to_ufo_mask_set,
                            args = DeviceListDorrefenFragment.createBundle(device, functionNameKey, actionType,actionData.toString())
                        )
                    } else if (actionType == PAGE_SETTINGS || actionType == PAGE_CN_UFO_SETTINGS || actionType == PAGE_SETTINGS_LUNA_4 || actionType == PAGE_SETTINGS_LUNA_4_MINI || actionType == PAGE_SETTINGS_LUNA_4_PLUS || actionType == PAGE_SETTINGS_TELINK_FAQ100) {
                        // The six keys above share one device-type switch, and any device type
                        // outside the listed groups runs untreatedBlock. Example:
                        // PAGE_SETTINGS_LUNA_4 with DeviceType.Ufo3 opens ufo_mask_set, because
                        // the key does not restrict which device group is chosen.
                        when (device.deviceType) {
                            // Luna3Plus has its own arm, which uses the same action and the same
                            // createBundle call as the Luna family arm below.
                            DeviceType.Luna3Plus -> {
                                fragmentAllDevicesFragment.navigate(
                                    resId = R.id.action_allDevicesFragment_to_lunaFamilySettingsFragment,
                                    args = GlobalConnectionDeviceFragment.createBundle(device, actionType, actionData, functionNameKey)
                                )
                            }
                            // Here createBundle takes device, actionType, actionData and
                            // functionNameKey. No source text is passed, unlike the UFO treatment
                            // calls, which add "device index".
                            DeviceType.Luna4Plus, DeviceType.Luna4, DeviceType.Luna4Men, DeviceType.LunaMini4, DeviceType.Luna3, DeviceType.Luna3Men, DeviceType.LunaMini3, DeviceType.LunaSmart2, DeviceType.LunaFofo -> {
                                fragmentAllDevicesFragment.navigate(
                                    resId = R.id.action_allDevicesFragment_to_lunaFamilySettingsFragment,
                                    args = GlobalConnectionDeviceFragment.createBundle(device, actionType, actionData, functionNameKey)
                                )
                            }
                            // For the Ufo types, createBundle gets only device, functionNameKey
                            // and actionType. actionData is left out here, while the
                            // PAGE_UFO3_SETTINGS branch passes it.
                            DeviceType.Ufo, DeviceType.UfoMini, DeviceType.Ufo2, DeviceType.UfoMini2, DeviceType.Ufo3, DeviceType.Ufo3mini, DeviceType.Ufo3go, DeviceType.Ufo3led -> {
                                // ufo
                                fragmentAllDevicesFragment.navigate(
                                    resId = R.id.action_allDevicesFragment_to_ufo_mask_set,
                                    args = DeviceListDorrefenFragment.createBundle(device, functionNameKey, actionType)
                                )
                            }
                            // The generated Directions method takes device, functionNameKey and
                            // actionData?.toString(), so a null actionData stays null rather than
                            // becoming the text "null".
                            DeviceType.Bear, DeviceType.BearMini -> {
                                fragmentAllDevicesFragment.navigate(
                                    GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToBearFamilyOfflineSettingsFragment(device,functionNameKey,actionData?.toString())
                                )
                            }
                            // Faq101, Faq102 and Faq103 open the FAQ settings control fragment
                            // with pager 2 and the unconverted actionData. If actionData has a
                            // type that bundleOf cannot store, bundleOf throws
                            // IllegalArgumentException.
                            DeviceType.Faq101,DeviceType.Faq102,DeviceType.Faq103 -> {
                                fragmentAllDevicesFragment.navigate(
                                    R.id.action_allDevicesFragment_to_device_faqsettingscontrolfragment,
                                    bundleOf(
                                        Pair("pager", 2),
                                        Pair("device", device),
                                        Pair("function_name_key",functionNameKey),
                                        Pair("actionData", actionData)
                                    )
                                )
                            }
                            else -> {
                                untreatedBlock()
                            }
                        }
                    }else if (actionType == PAGE_LUNA_TREATMENTS || actionType == PAGE_LUNA_TREATMENTS_V2 || actionType == PAGE_LUNA_TREATMENTS_V3 || actionType == PAGE_LUNA_TREATMENTS_V4 || actionType == PAGE_TREATMENTS_FAQ200) {
                        // For Luna3Plus the firmware text decides between the Telink treatment
                        // fragment and the general Luna3 treatment fragment. Every other device
                        // goes straight to the general one.
                        if(device.isLuna3plus()) {
                            // The comparison is exact and case-sensitive, so any other firmware
                            // value takes the else branch.
                            if(device.firmware == "LUNA3PLUS F.REV.J"){
                                // This bundle carries only device and a LunaNavArgs with
                                // functionNameKey and source. actionType, actionData and
                                // targetResourceKey are not forwarded.
                                fragmentAllDevicesFragment.navigate(
                                    R.id.action_allDevicesFragment_to_globalTelinkLuna3PlusTreatmentFragment,
                                    bundleOf(
                                        Pair("device",device),
                                        Pair("lunaArgs", LunaNavArgs(functionNameKey=functionNameKey,source = "device index"))
                                    )
                                )
                            }else{
                                // For other Luna3Plus firmware, LunaNavArgs gets targetResourceKey
                                // but not softwareVersion or specialMark. The non-Luna3Plus branch
                                // below adds those two.
                                fragmentAllDevicesFragment.navigate(
                                    R.id.action_allDevicesFragment_to_luna3TreatmentFragment,
                                    bundleOf(
                                        Pair("device",device),
                                        Pair("actionType", actionType),
                                        Pair("actionData", actionData?.toString()),
                                        Pair("lunaArgs", LunaNavArgs(targetResourceKey = targetResourceKey,functionNameKey=functionNameKey,source = "device index"))
                                    )
                                )
                            }
                        }else{
                            // For all other devices, LunaNavArgs also carries softwareVersion and
                            // specialMark as text. actionData?.toString() keeps a null as null.
                            fragmentAllDevicesFragment.navigate(
                                R.id.action_allDevicesFragment_to_luna3TreatmentFragment,
                                bundleOf(
                                    Pair("device",device),
                                    Pair("actionType", actionType),
                                    Pair("actionData", actionData?.toString()),
                                    Pair("lunaArgs", LunaNavArgs(targetResourceKey = targetResourceKey,softwareVersion = softwareVersion,functionNameKey=functionNameKey,specialMark =specialMark?.toString(), source = "device index"))
                                )
                            )
                        }
                    }else if (actionType == PAGE_LIGHT_LABORATORY || actionType == PAGE_LIGHT_LABORATORY_NEW) {
                        // The actionData text is parsed into the target page item; with a null
                        // actionData the parser receives the text "null". from_register is fixed
                        // at false on this route.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_galleryHowToUseStartFragment,
                            bundleOf(
                                Pair("arg_device", device),
                                Pair(
                                    "from_register",
                                    false
                                ),
                                Pair(
                                    "arg_target_page_item",
                                    Luna3TreatmentDataParseUtils.getTargetPageSourcesItemV2(
                                        actionData.toString()
                                    )
                                )
                            )
                        )

                    } else if (actionType == PAGE_BEAR2_TREATMENTS || actionType == PAGE_BEAR2_TREATMENTS_V2 || actionType == PAGE_BEAR2_TREATMENTS_AI || actionType == "page_treatments_faq100" || actionType == "page_treatments_faq300" || actionType == "page_treatments_faq301" || actionType == "page_treatments_faq302" || actionType == PAGE_LUNA_TREATMENTS_ADVANCE_SETTING
                    || actionType == "page_treatments_luna4hair"
                    || actionType == "page_treatments_faqLedPanel"
                    || actionType == PAGE_FAQ_TREATMENTS_AI  || actionType == PAGE_FAQ500_TREATMENTS_AI
                    ||actionType == "page_treatments_UFOLedPanel"
                ) {
                        // CommonNavArgs.specialMark is filled from specialMark, not from
                        // actionData, so the caller's actionData never reaches the common advanced
                        // graph. PAGE_TREATMENTS_FAQ200 is absent from this list because the Luna
                        // treatment branch above already consumes it.
                        fragmentAllDevicesFragment.navigate(
                            resId =  R.id.action_allDevicesFragment_to_common_advanced_graph,
                            args = bundleOf(
                                    Pair("device",device),
                                    Pair("commonArgs",
                                        CommonNavArgs(
                                            functionNameKey = functionNameKey,
                                            targetIndex = actionType,
                                            specialMark = specialMark?.toString(),
                                            source = "device index"
                                        ))
                                )

                            )
                    } else if (actionType == PAGE_BEAR_TREATMENTS) {
                        // Unlike most branches, actionData goes into the bundle unconverted.
                        // BearNavArgs records the page origin as pageFrom, not as source.
                        fragmentAllDevicesFragment.navigate(
                            resId =R.id.action_allDevicesFragment_to_bear_graph,
                            args = bundleOf(
                                Pair("device", device),
                                Pair("actionType", actionType),
                                Pair("actionData", actionData),
                                Pair("bearArgs", BearNavArgs(targetResourceKey = targetResourceKey,functionNameKey=functionNameKey,pageFrom = "device index"))
                            )
                        )
                    } else if (actionType == PAGE_UFO_MASK_TREATMENT || actionType == PAGE_SHEET_TREATMENTS || actionType ==PAGE_CN_UFO_MASK_TREATMENT) {
                        // The base bundle is built first and ufoArgs is added to it afterwards.
                        // Building it in one bundleOf would lose the createBundle keys.
                        // targetResourceKey travels as UfoNavArgs.targetResourceKey.
                        val bundle = GlobalConnectionDeviceFragment.createBundle(device, actionType, actionData, functionNameKey, "device index")
                        // putSerializable requires UfoNavArgs to be Serializable, and the compiler
                        // checks this. The graph must read the value back under the same "ufoArgs"
                        // key.
                        bundle.putSerializable("ufoArgs",
                            UfoNavArgs(targetResourceKey = targetResourceKey,
                                functionNameKey=functionNameKey,
                                source = "device index"
                            )
                        )
                        fragmentAllDevicesFragment.navigate(
                            resId =R.id.action_allDevicesFragment_to_ufo_treatment_graph,
                            args = bundle
                            )
                    } else if (actionType == PAGE_TREATMENTS) {
                        // Only Luna3Men and the eight Ufo types navigate. Luna3Men gets the same
                        // Luna family settings action and createBundle call that PAGE_SETTINGS
                        // uses.
                        when (device.deviceType) {
                            DeviceType.Luna3Men -> {
                                fragmentAllDevicesFragment.navigate(
                                    R.id.action_allDevicesFragment_to_lunaFamilySettingsFragment,
                                    GlobalConnectionDeviceFragment.createBundle(device, actionType, actionData,functionNameKey)
                                )
                            }
                           // The Ufo types reach the UFO treatment graph with "device index" as
                           // the source text but without the UfoNavArgs that the mask keys add.
                           DeviceType.Ufo, DeviceType.UfoMini, DeviceType.Ufo2, DeviceType.UfoMini2, DeviceType.Ufo3, DeviceType.Ufo3mini, DeviceType.Ufo3go, DeviceType.Ufo3led -> {
                            // ufo
                                fragmentAllDevicesFragment.navigate(
                                    resId = R.id.action_allDevicesFragment_to_ufo_treatment_graph,
                                    args = GlobalConnectionDeviceFragment.createBundle(device, actionType, actionData,functionNameKey,"device index")
                                )
                            }

                            else -> {
                                untreatedBlock()
                            }
                        }


                    }  else if (actionType == PAGE_FOFO_MEASURE_YOUR_SKIN ) { //page_fofo_measure_your_skin
                        // The skin-measure fragment opens only for LunaFofo and LunaSmart2, with
                        // the four-argument createBundle call.
                        when (device.deviceType) {
                            DeviceType.LunaFofo,DeviceType.LunaSmart2 -> {
                                fragmentAllDevicesFragment.navigate(
                                    R.id.action_allDevicesFragment_to_lunaFofoMeasureFragment,
                                    GlobalConnectionDeviceFragment.createBundle(device,
                                        actionType,
                                        actionData,functionNameKey)
                                )
                            }


                            else -> {
                                untreatedBlock()
                            }
                        }
                    } else if (actionType == PAGE_MEASURE_YOUR_SKIN_LUNA4PLAYSMART) { //page_measure_your_skin_luna4playsmart
                        // There is no device-type check here: any device sent with this key opens
                        // the Luna4PlaySmart measure fragment.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_luna4PlaySmartMeasureFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("targetIndex", actionType),
                                Pair("function_name_key",functionNameKey)
                            )
                        )
                    }else if (actionType == PAGE_ADVANCED_MEASUREMENT ) { //page_advanced_measurement
                        // Same device rule as skin measuring, but the action leads to the advanced
                        // measurement fragment.
                        when (device.deviceType) {
                            DeviceType.LunaFofo,DeviceType.LunaSmart2 -> {
                                fragmentAllDevicesFragment.navigate(
                                    R.id.action_allDevicesFragment_to_lunaFofoAdvancedMeasurementFragment,
                                    GlobalConnectionDeviceFragment.createBundle(
                                        device,
                                        actionType,
                                        actionData,
                                        functionNameKey
                                    )
                                )
                            }


                            else -> {
                                untreatedBlock()
                            }
                        }
                    } else if (actionType == PAGE_START_CLEANSING) {
                        // isLuna3plus() is evaluated, and both of its outcomes open
                        // luna3StartCleaningFragment with the same four keys. actionData goes in
                        // unconverted, so its type must be one that bundleOf accepts.
                        if(device.isLuna3plus()){
                            fragmentAllDevicesFragment.navigate(
                                R.id.action_allDevicesFragment_to_luna3StartCleaningFragment,
                                bundleOf(
                                    Pair("device", device),
                                    Pair("functionName", functionName),
                                    Pair("function_name_key", functionNameKey),
                                    Pair("actionData", actionData),
                                )
                            )
                        }else{
                            fragmentAllDevicesFragment.navigate(
                                R.id.action_allDevicesFragment_to_luna3StartCleaningFragment,
                                bundleOf(
                                    Pair("device", device),
                                    Pair("functionName", functionName),
                                    Pair("function_name_key", functionNameKey),
                                    Pair("actionData", actionData),
                                )
                            )
                        }

                        } else if (actionType == PAGE_SETTINGS_FAQ300) {
                        // This bundle shape (device, targetIndex set to the key,
                        // function_name_key) recurs in the FAQ300, Issa4, Luna4Hair, Luna4Play,
                        // LED panel and flip branches. actionData is not part of it.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_faq300SettingsFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("targetIndex", actionType),
                                Pair("function_name_key",functionNameKey)
                            )
                        )
                    } else if (actionType == PAGE_SETTINGS_ISSA4) {
                        // Issa4 settings get a destination of their own with the same three-key
                        // bundle.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_issa4SettingsFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("targetIndex", actionType),
                                Pair("function_name_key",functionNameKey)
                            )
                        )
                    } else if (actionType == PAGE_SETTINGS_ISSA4BABY) {
                        // The baby variant has a separate destination and the same bundle shape.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_issa4BabySettingsFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("targetIndex", actionType),
                                Pair("function_name_key",functionNameKey)
                            )
                        )
                    } else if (actionType == PAGE_SETTINGS_LUNA4HAIR) {
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_luna4HairSettingsFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("targetIndex", actionType),
                                Pair("function_name_key",functionNameKey)
                            )
                        )
                    }
                    else if (actionType == PAGE_SETTINGS_LUNA4PLAY) {
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_luna4PlaySettingsFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("targetIndex", actionType),
                                Pair("function_name_key",functionNameKey)
                            )
                        )
                    }

                    else if (actionType == PAGE_SETTINGS_LUNA4PLAYSMART) {
                        // This branch can be reached only by sending the private key's string
                        // value, because code outside this object cannot name the constant.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_luna4playSmartSettingFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("targetIndex", actionType),
                                Pair("function_name_key",functionNameKey)
                            )
                        )
                    }
                    else if (actionType == PAGE_SETTINGS_FAQLEDPANEL || actionType == PAGE_SETTINGS_UFOLEDPANEL) {
                        // One fragment serves both LED panel settings keys; targetIndex tells it
                        // which key was sent.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_faqLedPanelSettingsFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("targetIndex", actionType),
                                Pair("function_name_key",functionNameKey)
                            )
                        )
                    } else if (actionType ==  PAGE_SMART_CONTROL_FAQLEDPANEL|| actionType==PAGE_SMART_CONTROL_UFOLEDPANEL) {
                        // The smart control counterpart of the LED panel settings branch, with the
                        // same three bundle keys.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_faqLedPanelSmartControlFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("function_name_key",functionNameKey),
                                Pair("targetIndex", actionType)
                            )
                        )
                    } else if (actionType == PAGE_WAKEUP_LIGHT_UFOLEDPANEL) {
                        // The wake-up and sleep light keys each open their own UFO panel fragment
                        // with the same three-key bundle.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_ufoPanelWakeUpFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("function_name_key",functionNameKey),
                                Pair("targetIndex", actionType)
                            )
                        )
                    } else if (actionType == PAGE_SLEEP_LIGHT_UFOLEDPANEL) {
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_ufoPanelSleepFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("function_name_key",functionNameKey),
                                Pair("targetIndex", actionType)
                            )
                        )
                    }else if (actionType ==  PAGE_SMART_CONTROL_FAQLEDPANEL_V2) {
                        // The V2 smart control key gets a separate fragment rather than sharing
                        // the V1 branch.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_faqLedPanelSmartControlV2Fragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("function_name_key",functionNameKey),
                                Pair("targetIndex", actionType)
                            )
                        )
                    }else if (actionType == PAGE_START_CLEANSING_LUNA4PLAYSMART) {
                        // This is the private Luna4PlaySmart start-cleansing key, so callers must
                        // send its literal value.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_Luna4playSmartStartCleaningFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("targetIndex", actionType),
                                Pair("function_name_key",functionNameKey)
                            )
                        )
                    }  else if (actionType == PAGE_START_CLEANSING_LUNA4PLAY) {
                        // The Luna4Play start-cleansing fragment gets targetIndex and
                        // function_name_key, not functionName or actionData.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_luna4PlayStartCleaningFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("targetIndex", actionType),
                                Pair("function_name_key",functionNameKey)
                            )
                        )
                    }
                    else if (actionType == PAGE_SMART_CONTROL_FAQ411) {
                        // The FAQ411 and FAQ500 smart control branches use the same three keys;
                        // only the action id differs.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_faq411SmartControlFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("function_name_key",functionNameKey),
                                Pair("targetIndex", actionType)
                            )
                        )
                    }
                    else if (actionType == PAGE_SMART_CONTROL_FAQ500) {
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_faq500SmartControlFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("function_name_key",functionNameKey),
                                Pair("targetIndex", actionType)
                            )
                        )
                    }else if (actionType == PAGE_SETTINGS_FAQ411) {
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_faq411SettingsFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("function_name_key",functionNameKey),
                                Pair("targetIndex", actionType)
                            )
                        )
                    }else if (actionType == PAGE_SETTINGS_FAQ400_ADD_ADVANCE) {
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_faq400DeviceSettingsFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("function_name_key",functionNameKey),
                                Pair("targetIndex", actionType)
                            )
                        )
                    }else if (actionType == PAGE_SETTINGS_FAQ500) {
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_faq500SettingsFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("function_name_key",functionNameKey),
                                Pair("targetIndex", actionType)
                            )
                        )
                    }
                    else if (actionType == PAGE_SMART_CONTROL_FAQ300 || actionType == PAGE_SMART_CONTROL_FAQ301 || actionType == PAGE_SMART_CONTROL_FAQ302) {
                        // All three FAQ30x keys share this fragment, and targetIndex keeps the
                        // exact key for the destination to read.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_faq300SmartControlFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("targetIndex", actionType),
                                Pair("function_name_key",functionNameKey)
                            )
                        )
                    } else if (actionType == PAGE_SMART_CONTROL_BEAR2) {
                        // This generated Directions call takes its arguments in the order device,
                        // functionNameKey, functionName, then the actionData text.
                        // actionData.toString() gives "null" for a null actionData.
                        fragmentAllDevicesFragment.navigate(
                            GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToGlobalBear2FamilySmartControlFragment(device,functionNameKey,functionName,actionData.toString())
                        )
                    }else if (actionType == PAGE_SMART_CONTROL_KIWI) {
                        // Kiwi smart control takes device, functionNameKey and the actionData
                        // text, with no functionName.
                        fragmentAllDevicesFragment.navigate(
                            GlobalAllDevicesFragmentDirections.actionGlobalAllDevicesFragmentToGlobalKiwiFamilySmartControlFragment(device,functionNameKey,actionData.toString())
                        )
                    }else if (actionType == PAGE_SETTINGS_KIWI) {
                        // Kiwi settings take actionType first, then the actionData text, device
                        // and functionNameKey. The order follows the generated method's
                        // parameters, not the order used in the smart control call above.
                        fragmentAllDevicesFragment.navigate(
                            GlobalAllDevicesFragmentDirections.actionGlobalAllDevicesFragmentToGlobalKiwiFamilyOfflineSettingsFragment(actionType,actionData.toString(),device,functionNameKey)
                        )
                    }else if (actionType == PAGE_SETTINGS_PEACH_2) {
                        // The Peach settings bundle carries the unconverted actionData, so any
                        // value stored here must be a type that bundleOf accepts.
                        fragmentAllDevicesFragment.navigate(R.id.action_allDevicesFragment_to_device_globalPeachOfflineSettingsFragment, bundleOf(
                            Pair("device", device),
                            Pair("function_name_key",functionNameKey),
                            Pair("actionData", actionData)
                        ))
                    }else if (actionType == PAGE_SETTINGS_BEAR2) {
                        // Bear2 settings use the same argument order as Kiwi settings: actionType,
                        // actionData text, device, functionNameKey.
                        fragmentAllDevicesFragment.navigate(
                            GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToBear2FamilyOfflineSettingsFragment(actionType,actionData.toString(),device,functionNameKey)
                        )
                    }else if (actionType == PAGE_SETTINGS_PEACH_2_DUO) {
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_device_globalPeachOfflineSettingsFragment, bundleOf(
                                Pair("device", device),
                                Pair("function_name_key",functionNameKey),
                                Pair("actionData", actionData)
                            )
                        )
                    } else if (actionType == PAGE_CALIBRATION_SENSOR) {
                        // Sensor calibration opens peachSensorFragment with the same three keys as
                        // Peach settings.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_device_peachSensorFragment, bundleOf(
                                Pair("device", device),
                                Pair("function_name_key",functionNameKey),
                                Pair("actionData", actionData)
                            )
                        )
                    } else if (actionType == PAGE_UFO_LED_PHOTOREJUVENATION) {
                        // Within this overload, this is the only branch that passes functionName,
                        // function_name_key, actionType and the unconverted actionData together.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_ufo_led_photorejuvenation,
                            bundleOf(
                                Pair("device", device),
                                Pair("functionName", functionName),
                                Pair("function_name_key",functionNameKey),
                                Pair("actionType",actionType),
                                Pair("actionData", actionData)

                            )
                        )
                    }else if (actionType == PAGE_SMART_CONTROL_FAQ202 || actionType == PAGE_SMART_CONTROL_FAQ201) {
                        // The remote-control counterpart of the FAQ202/201 settings branch. It
                        // uses the same keys and the same parsing, but pager is 3 and the action
                        // leads to the faq202 remote control fragment.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_device_faq202remotecontrolfragment,
                            bundleOf(
                                Pair("pager", 3),
                                Pair("device", device),
                                Pair("specialMark", specialMark?.toString()),
                                Pair("treatmentData",Luna3TreatmentDataParseUtils.getFaq202TreatmentDataBean(actionData.toString(),softwareVersion)),
                                Pair("function_name_key",functionNameKey),
                                Pair("targetIndex", actionType)
                            )
                        )
                    }else if (actionType == PAGE_SMART_CONTROL || actionType == PAGE_SMART_CONTROL_TELINK_FAQ100) {
                        // Faq101, Faq102 and Faq103 open the FAQ remote control fragment. Every
                        // other device type opens the UFO remote graph, so this key never reaches
                        // untreatedBlock on this screen.
                        when (device.deviceType) {
                            DeviceType.Faq101,DeviceType.Faq102,DeviceType.Faq103 -> {//远程控制
                                fragmentAllDevicesFragment.navigate(
                                    R.id.action_allDevicesFragment_to_device_faqremotecontrolfragment,
                                    bundleOf(
                                        Pair("pager", 3),
                                        Pair("device", device),
                                        Pair("function_name_key",functionNameKey),
                                        Pair("actionData", actionData)
                                    )
                                )
                            }

                            else -> {
                                fragmentAllDevicesFragment.navigate(
                                    resId = R.id.action_allDevicesFragment_to_ufo_remote_graph,
                                    args = bundleOf(Pair("device", device),
                                        Pair("functionName", functionName),
                                        Pair("function_name_key",functionNameKey)
                                    ))
                            }
                        }
                    } else if (actionType == PAGE_SMART_CONTROL_LUNA4HAIR) {
                        // Luna4Hair smart control has no device-type check and uses the three-key
                        // bundle.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_luna4HairSmartControlFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("targetIndex", actionType),
                                Pair("function_name_key",functionNameKey)
                            )
                        )
                    }else if (actionType == PAGE_LUNA3MEN_MESSAGE || actionType == PAGE_BEAR_MESSAGE || actionType == PAGE_ADVANCE_MASSAGE) {
                        // isLuna3plus() is evaluated, and both of its outcomes open
                        // globalMassagesFragment with the same four keys.
                        if(device.isLuna3plus()){
                            fragmentAllDevicesFragment.navigate(
                                R.id.action_allDevicesFragment_to_globalMassagesFragment,
                                bundleOf(
                                    Pair("device",device),
                                    Pair("actionData", actionData),
                                    Pair("functionName", functionName),
                                    Pair("function_name_key",functionNameKey)
                                )
                            )
                        }else{
                            fragmentAllDevicesFragment.navigate(
                                R.id.action_allDevicesFragment_to_globalMassagesFragment,
                                bundleOf(
                                    Pair("device",device),
                                    Pair("actionData", actionData),
                                    Pair("functionName", functionName),
                                    Pair("function_name_key",functionNameKey)
                                )
                            )
                        }
                    } else if (actionType == PAGE_FIND_MY_DEVICE || actionType == PAGE_FAQ_FIND_MY_DEVICE_NEW) {
                        // The region flag from CommonLibConfig is checked first. When
                        // isGlobalType() is true, the global find-my-device fragment opens through
                        // a Directions call with only device and functionNameKey, and no BLE check
                        // is made.
                        if(CommonLibConfig.isGlobalType()) {
                            fragmentAllDevicesFragment.navigate(
                                GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToGlobalFindMyDeviceFragment(
                                    device, functionNameKey
                                )
                            )
                        }else{
                            // Otherwise BleManager's isConnected for the device's MAC decides the
                            // route. If connected, findMyDeviceFragment opens; if not, the guide
                            // opens with pager 1. The connection state is read once, when the call
                            // runs.
                            if (BleManager.getInstance().isConnected(device.mac)) {
                                fragmentAllDevicesFragment.navigate(
                                    R.id.action_allDevicesFragment_to_findMyDeviceFragment, bundleOf(
                                        Pair("device", device),
                                        Pair("actionType", actionType),
                                        Pair("function_name_key", functionNameKey),
                                        Pair("actionData", actionData)
                                    )
                                )
                            } else {
                                fragmentAllDevicesFragment.navigate(
                                    R.id.action_allDevicesFragment_to_findMyDeviceGuideFragment, bundleOf(
                                        Pair("pager", 1),
                                        Pair("device", device),
                                        Pair("actionType", actionType),
                                        Pair("function_name_key", functionNameKey),
                                        Pair("actionData", actionData)
                                    )
                                )
                            }
                        }
                    } else if (actionType == PAGE_FIND_MY_DEVICE_NEW) {
                        // PAGE_FIND_MY_DEVICE_NEW always goes through the BLE check, whatever the
                        // region flag says. The result chooses between the new find-my-device
                        // fragment and its new guide.
                        if (BleManager.getInstance().isConnected(device.mac)) {
                            fragmentAllDevicesFragment.navigate(
                                R.id.action_allDevicesFragment_to_findMyDeviceNewFragment,
                                bundleOf(
                                    Pair("device", device),
                                    Pair("actionType", actionType),
                                    Pair("function_name_key", functionNameKey),
                                    Pair("actionData", actionData)
                                )
                            )
                        } else {
                            fragmentAllDevicesFragment.navigate(
                                R.id.action_allDevicesFragment_to_findMyDeviceGuideNewFragment,
                                bundleOf(
                                    Pair("pager", 1),
                                    Pair("device", device),
                                    Pair("actionType", actionType),
                                    Pair("function_name_key", functionNameKey),
                                    Pair("actionData", actionData)
                                )
                            )
                        }
                    } else if (actionType == PAGE_SETTINGS_FLIP) {
                        // Flip play settings get the three-key bundle.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_flipPlayDeviceSettingsFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("function_name_key",functionNameKey),
                                Pair("targetIndex", actionType)
                            )
                        )
                    } else if (actionType == PAGE_SETTINGS_FLIPDETANGLING) {
                        // The flipDetangling key opens the LED flip settings fragment with the
                        // same three keys.
                        fragmentAllDevicesFragment.navigate(
                            R.id.action_allDevicesFragment_to_flipLedDeviceSettingsFragment,
                            bundleOf(
                                Pair("device", device),
                                Pair("function_name_key",functionNameKey),
                                Pair("targetIndex", actionType)
                            )
                        )
                    }


            }
            else -> {
            }
        }
    }

    //在ConnectionPage 需要连接设备的跳转
    private fun actionOnConnectPage(
        fragmentConnectionDeviceFragment: GlobalConnectionDeviceFragment, actionType: String, functionName: String?, actionData: Any? = null, specialMark: Any? = null,device: Device,softwareVersion: String?,functionNameKey:String?,untreatedBlock: () -> Unit
    ) {

        // Uses the same lookup and null-destination return as the other overloads. All action ids
        // here start from globalConnectionDevicesFragment.
        val navController = NavHostFragment.findNavController(fragmentConnectionDeviceFragment)
        val navDestination = navController.currentDestination ?: return
        when (navDestination.id) {
            R.id.globalConnectionDevicesFragment -> {

                // This if chain is shorter than the one for the all-devices screen. A key it
                // lacks, such as PAGE_SETTINGS_FAQ202, leads to no navigation and no
                // untreatedBlock call.
                if(actionType == PAGE_CN_UFO_SMART_CONTROL){
                    fragmentConnectionDeviceFragment.navigate(
                        resId = R.id.action_connectionDevicesFragment_to_ufo2_remote_graph,
                        args = bundleOf(Pair("device", device), Pair("functionName", functionName),Pair("function_name_key", functionNameKey))
                    )
                }else if (actionType == PAGE_UFO3_SETTINGS) {
                    // Same bundle as the all-devices route for this key, including the actionData
                    // text as the fourth argument.
                    fragmentConnectionDeviceFragment.navigate(
                        resId = R.id.action_connectionDevicesFragment_to_ufo_mask_set,
                        args = DeviceListDorrefenFragment.createBundle(device, functionNameKey, actionType,actionData.toString())
                    )
                } else if (actionType == PAGE_SETTINGS || actionType == PAGE_CN_UFO_SETTINGS) {
                    // Only the eight Ufo types, LunaFofo and LunaSmart2 are handled here. Example:
                    // a Luna4 device sent with PAGE_SETTINGS, which would open Luna family
                    // settings from the all-devices screen, runs untreatedBlock on this screen.
                    when (device.deviceType) {
                        DeviceType.Ufo, DeviceType.UfoMini, DeviceType.Ufo2, DeviceType.UfoMini2, DeviceType.Ufo3, DeviceType.Ufo3mini, DeviceType.Ufo3go, DeviceType.Ufo3led -> {
                        // ufo
                            fragmentConnectionDeviceFragment.navigate(
                                resId = R.id.action_connectionDevicesFragment_to_ufo_mask_set,
                                args = DeviceListDorrefenFragment.createBundle(device, functionNameKey, actionType)
                            )
                        }
                        // LunaFofo and LunaSmart2 open the Luna family settings fragment through
                        // the connection screen's own action id.
                        DeviceType.LunaFofo,DeviceType.LunaSmart2 -> {
                            fragmentConnectionDeviceFragment.navigate(
                                R.id.action_connectionDevicesFragment_to_lunaFamilySettingsFragment,
                                GlobalConnectionDeviceFragment.createBundle(device, actionType, actionData, functionNameKey)
                            )
                        }
                        else -> {
                            untreatedBlock()
                        }
                    }
                } else if (actionType == PAGE_UFO_MASK_TREATMENT || actionType == PAGE_SHEET_TREATMENTS || actionType ==PAGE_CN_UFO_MASK_TREATMENT) {
                    // Same createBundle call with "device index" as on the all-devices screen, but
                    // no UfoNavArgs is added.
                    fragmentConnectionDeviceFragment.navigate(
                        resId = R.id.action_connectionDevicesFragment_to_ufo_treatment_graph,
                        args = GlobalConnectionDeviceFragment.createBundle(device, actionType, actionData,functionNameKey,"device index")
                    )
                } else if (actionType == PAGE_TREATMENTS) {
                    // Only Ufo and UfoMini navigate here, compared with eight Ufo types plus
                    // Luna3Men on the all-devices screen. Example: a Ufo2 device with
                    // PAGE_TREATMENTS runs untreatedBlock on this screen.
                    when (device.deviceType) {
                        DeviceType.Ufo, DeviceType.UfoMini -> {
                            // ufo
                            fragmentConnectionDeviceFragment.navigate(
                                R.id.action_connectionDevicesFragment_to_ufo_treatment_graph,
                                GlobalConnectionDeviceFragment.createBundle(device, actionType, actionData, functionNameKey, "device index")
                            )
                        }
                        else -> {
                            untreatedBlock()
                        }
                    }

                }
                else if (actionType == PAGE_FOFO_MEASURE_YOUR_SKIN ) {
                    // Same device rule and createBundle call as the all-devices skin-measure
                    // branch, through the connection screen's action id.
                    when (device.deviceType) {
                        DeviceType.LunaFofo,DeviceType.LunaSmart2 -> {
                            fragmentConnectionDeviceFragment.navigate(
                                R.id.action_connectionDevicesFragment_to_lunaFofoMeasureFragment,
                                GlobalConnectionDeviceFragment.createBundle(device,
                                    actionType,
                                    actionData,functionNameKey)
                            )
                        }


                        else -> {
                            untreatedBlock()
                        }
                    }
                }else if (actionType == PAGE_ADVANCED_MEASUREMENT ) {
                    // Advanced measurement follows the same LunaFofo and LunaSmart2 rule.
                    when (device.deviceType) {
                        DeviceType.LunaFofo,DeviceType.LunaSmart2 -> {
                            fragmentConnectionDeviceFragment.navigate(
                                R.id.action_connectionDevicesFragment_to_lunaFofoAdvancedMeasurementFragment,
                                GlobalConnectionDeviceFragment.createBundle(device,
                                    actionType,
                                    actionData,functionNameKey)
                            )
                        }


                        else -> {
                            untreatedBlock()
                        }
                    }
                }else if (actionType == PAGE_MEASURE_YOUR_SKIN_LUNA4PLAYSMART) { //page_measure_your_skin_luna4playsmart
                    // As on the all-devices screen, there is no device-type check for this key.
                    fragmentConnectionDeviceFragment.navigate(
                        R.id.action_connectionDevicesFragment_to_luna4PlaySmartMeasureFragment,
                        bundleOf(
                            Pair("device", device),
                            Pair("targetIndex", actionType),
                            Pair("function_name_key",functionNameKey)
                        )
                    )
                }
                else if (actionType == PAGE_SMART_CONTROL ) {
                    // Only Ufo and UfoMini navigate. Any other device type runs untreatedBlock.
                    when (device.deviceType) {
                        DeviceType.Ufo, DeviceType.UfoMini -> {
                            // ufo
                            fragmentConnectionDeviceFragment.navigate(
                                resId = R.id.action_connectionDevicesFragment_to_ufo_remote_graph,
                                args = bundleOf(Pair("device", device),
                                    Pair("functionName", functionName),
                                    Pair("function_name_key", functionNameKey)
                                ))
                        }
                        else -> {
                            untreatedBlock()
                        }
                    }
                } else if (actionType == PAGE_START_CLEANSING) {
                    // Unlike the all-devices screen, no isLuna3plus() call is made here; the
                    // bundle keys are the same.
                    fragmentConnectionDeviceFragment.navigate(
                        R.id.action_connectionDevicesFragment_to_luna3StartCleaningFragment,
                        bundleOf(
                            Pair("device", device),
                            Pair("functionName", functionName),
                            Pair("function_name_key", functionNameKey),
                            Pair("actionData", actionData),
                        )
                    )
                }
            }
        }
    }

    /**
     * Overload for ConnectionFragment. Every key it handles navigates with NavOptions that pop
     * connectionFragment off the back stack and slide the new screen in. A key it does not handle
     * leads to popBackStack, never to untreatedBlock.
     */
    private fun actionOnConnectPage(
        fragment: ConnectionFragment,
        actionType: String,
        functionName: String?,
        actionData: Any?,
        specialMark: Any? = null,
        device: Device,
        untreatedBlock: () -> Unit
    ) {

        val navController = NavHostFragment.findNavController(fragment)
        // A null current destination ends the call silently, as in the other overloads.
        val navDestination = navController.currentDestination ?: return

        when (navDestination.id) {
            // Action ids below start from connectionFragment, so nothing happens on any other
            // destination.
            R.id.connectionFragment -> {
                when (actionType) {
                    PAGE_F1S_GAME -> {
                        // setPopUpTo(connectionFragment, true) removes the connection screen,
                        // inclusive, as the game screen is pushed, so Back from the game does not
                        // return to it. The new screen slides in from the right on enter and
                        // slides out to the right on pop.
                        fragment.navigate(
                            R.id.action_connectionFragment_to_gameFragment,
                            GameFragment.createBundle(device, true),
                            NavOptions.Builder().setPopUpTo(R.id.connectionFragment, true)
                                .setEnterAnim(R.anim.slide_in_right)
                                .setExitAnim(R.anim.slide_out_left)
                                .setPopEnterAnim(R.anim.slide_in_left)
                                .setPopExitAnim(R.anim.slide_out_right).build()
                        )
                    }
                    // createBundle gets true here, while the index page passes false for the same
                    // destination.
                    PAGE_F1S_PLAY -> {
                        fragment.navigate(
                            R.id.action_connectionFragment_to_playFragment,
                            PlayFragment.createBundle(device, true),
                            NavOptions.Builder().setPopUpTo(R.id.connectionFragment, true)
                                .setEnterAnim(R.anim.slide_in_right)
                                .setExitAnim(R.anim.slide_out_left)
                                .setPopEnterAnim(R.anim.slide_in_left)
                                .setPopExitAnim(R.anim.slide_out_right).build()
                        )
                    }
                    PAGE_F1S_SET -> {
                        fragment.navigate(
                            R.id.action_connectionFragment_to_f1SSettingsFragment,
                            F1SSettingsFragment.createBundle(device, true),
                            NavOptions.Builder().setPopUpTo(R.id.connectionFragment, true)
                                .setEnterAnim(R.anim.slide_in_right)
                                .setExitAnim(R.anim.slide_out_left)
                                .setPopEnterAnim(R.anim.slide_in_left)
                                .setPopExitAnim(R.anim.slide_out_right).build()
                        )
                    }

                    // The common play fragment gets device, actionType and actionData, with the
                    // same pop-up and animation options.
                    PAGE_PLAY -> {
                        fragment.navigate(
                            R.id.action_connectionFragment_to_leloCommonDevicePlayFragment,
                            LeloCommonDevicePlayFragment.createBundle(
                                device,
                                actionType,
                                actionData
                            ),
                            NavOptions.Builder().setPopUpTo(R.id.connectionFragment, true)
                                .setEnterAnim(R.anim.slide_in_right)
                                .setExitAnim(R.anim.slide_out_left)
                                .setPopEnterAnim(R.anim.slide_in_left)
                                .setPopExitAnim(R.anim.slide_out_right).build()
                        )
                    }
                    // Settings counterpart of PAGE_PLAY, with the same options.
                    PAGE_SET -> {
                        fragment.navigate(
                            R.id.action_connectionFragment_to_leloCommonDeviceSettingsFragment,
                            LeloCommonDeviceSettingsFragment.createBundle(
                                device,
                                actionType,
                                actionData
                            ),
                            NavOptions.Builder().setPopUpTo(R.id.connectionFragment, true)
                                .setEnterAnim(R.anim.slide_in_right)
                                .setExitAnim(R.anim.slide_out_left)
                                .setPopEnterAnim(R.anim.slide_in_left)
                                .setPopExitAnim(R.anim.slide_out_right).build()
                        )
                    }
                    // Same action and bundle as PAGE_F1S_PLAY; only the letter case of the key
                    // differs.
                    PAGE_SMALL_F1S_PLAY -> {
                        fragment.navigate(
                            R.id.action_connectionFragment_to_playFragment,
                            PlayFragment.createBundle(device, true),
                            NavOptions.Builder().setPopUpTo(R.id.connectionFragment, true)
                                .setEnterAnim(R.anim.slide_in_right)
                                .setExitAnim(R.anim.slide_out_left)
                                .setPopEnterAnim(R.anim.slide_in_left)
                                .setPopExitAnim(R.anim.slide_out_right).build()
                        )
                    }
                    // The Ida Wave play key and the Tiani Harmony play key below share the
                    // OtherDevice play action; actionType tells them apart.
                    PAGE_IDAWAVE_PLAY -> {
                        fragment.navigate(
                            R.id.action_connectionFragment_to_otherDevicePlayFragment,
                            OtherDevicePlayFragment.createBundle(
                                device,
                                actionType,
                                actionData
                            ),
                            NavOptions.Builder().setPopUpTo(R.id.connectionFragment, true)
                                .setEnterAnim(R.anim.slide_in_right)
                                .setExitAnim(R.anim.slide_out_left)
                                .setPopEnterAnim(R.anim.slide_in_left)
                                .setPopExitAnim(R.anim.slide_out_right).build()
                        )
                    }
                    // The two settings keys share the OtherDevice settings action in the same way.
                    PAGE_IDA_WAVE_SET -> {
                        fragment.navigate(
                            R.id.action_connectionFragment_to_otherDeviceSettingsFragment,
                            OtherDeviceSettingsFragment.createBundle(
                                device,
                                actionType,
                                actionData
                            ),
                            NavOptions.Builder().setPopUpTo(R.id.connectionFragment, true)
                                .setEnterAnim(R.anim.slide_in_right)
                                .setExitAnim(R.anim.slide_out_left)
                                .setPopEnterAnim(R.anim.slide_in_left)
                                .setPopExitAnim(R.anim.slide_out_right).build()
                        )
                    }
                    PAGE_TIANIHARMONY_PLAY -> {
                        fragment.navigate(
                            R.id.action_connectionFragment_to_otherDevicePlayFragment,
                            OtherDevicePlayFragment.createBundle(
                                device,
                                actionType,
                                actionData
                            ),
                            NavOptions.Builder().setPopUpTo(R.id.connectionFragment, true)
                                .setEnterAnim(R.anim.slide_in_right)
                                .setExitAnim(R.anim.slide_out_left)
                                .setPopEnterAnim(R.anim.slide_in_left)
                                .setPopExitAnim(R.anim.slide_out_right).build()
                        )
                    }
                    PAGE_TIANIHARMONY_WAVE_SET -> {
                        fragment.navigate(
                            R.id.action_connectionFragment_to_otherDeviceSettingsFragment,
                            OtherDeviceSettingsFragment.createBundle(
                                device,
                                actionType,
                                actionData
                            ),
                            NavOptions.Builder().setPopUpTo(R.id.connectionFragment, true)
                                .setEnterAnim(R.anim.slide_in_right)
                                .setExitAnim(R.anim.slide_out_left)
                                .setPopEnterAnim(R.anim.slide_in_left)
                                .setPopExitAnim(R.anim.slide_out_right).build()
                        )
                    }
                    else -> {
                        // A key not listed above calls the fragment's popBackStack instead of
                        // navigating, and untreatedBlock is not called.
                        fragment.popBackStack()
                    }
                }
            }
        }
    }
}
