/*
 * Acts as an invisible routing step for treatment reminder pushes: it reads the push arguments,
 * then navigates straight to the treatment screen that matches the target page key. onViewCreated
 * copies the needed fields of the arguments into properties, and actionOnTreatmentPage reads those
 * properties to pick a navigation action. It then builds a bundle with the device and an argument
 * object for that device family. Luna pages, Bear pages, a shared advanced graph and UFO pages
 * each get their own action, while a null or unrecognised page key closes the screen instead.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.push

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.BearNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.CommonNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment.LunaNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments.UfoNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils

class TreatmentReminderPushFragment : BaseFragment() {
    /**
     * Generated Safe Args wrapper, read lazily from the fragment arguments on first access;
     * reminderPush is the ReminderPushNavArgs object sent by the caller.
     */
    private val args: TreatmentReminderPushFragmentArgs by navArgs()

    /**
     * Holds the push's targetResourceValue under a different name; it is forwarded as the
     * "actionData" bundle entry in the default Luna and Bear routes.
     */
    private var actionData: String? = null
    private var targetIndex: String? = null
    private var functionNameKey: String? = null
    private var targetResourceKey: String? = null
    private var treatmentId: String? = null
    private var treatmentTitleKey: String? = null
    private var productTypeName: String? = null
    private var device: Device? = null
    private var deviceList: List<Device>? = null
    private var source:String? = null

    override fun initLayoutResId(): Int {
        return R.layout.fragment_treatment_reminder_push
    }

    /**
     * All fields are copied before actionOnTreatmentPage is called, because that method reads only
     * these properties, never the arguments directly.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val reminderPush = args.reminderPush
        targetIndex = reminderPush.targetIndex
        actionData = reminderPush.targetResourceValue
        targetResourceKey = reminderPush.targetResourceKey
        functionNameKey = reminderPush.functionNameKey
        device = reminderPush.device
        treatmentId = reminderPush.treatmentId
        treatmentTitleKey = reminderPush.treatmentTitleKey
        productTypeName = reminderPush.productTypeName
        deviceList = reminderPush.deviceList
        source = reminderPush.source
        actionOnTreatmentPage()
    }

    private fun actionOnTreatmentPage() {
        // Matches the page key by exact string equality, mixing constants with literal keys; a
        // null key, or one not listed, falls through to else and leaves the screen.
        when (targetIndex) {
            DeviceNavigateUtils.PAGE_LUNA_TREATMENTS,
            DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V2,
            DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V3,
            DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V4,
            "page_faq200_treatments",
            -> {
                // Only a Luna 3 plus whose firmware string equals this exact text takes the Telink
                // route; with a null device the safe call yields null, and null == true is false,
                // so it goes to the else route.
                if (device?.isLuna3plus() == true && device?.firmware == "LUNA3PLUS F.REV.J") {
                    // This route sets pageId to the page key and passes no target resource key or
                    // action data.
                    navigate(
                        R.id.action_treatmentReminderPushFragment_to_globalTelinkLuna3PlusTreatmentFragment,
                        bundleOf(
                            "device" to device,
                            "lunaArgs" to LunaNavArgs(
                                fromPush = true,
                                treatmentId = treatmentId,
                                treatmentTitleKey = treatmentTitleKey,
                                functionNameKey = functionNameKey,
                                devicesList = deviceList?.toMutableList(),
                                productType = productTypeName,
                                pageId = targetIndex,
                                source = source,
                            ),
                        ),
                    )
                } else {
                    // The default Luna route adds flat "actionData" and "actionType" entries next
                    // to lunaArgs; the first two positional LunaNavArgs arguments are the resource
                    // key and true.
                    navigate(
                        R.id.action_treatmentReminderPushFragment_to_luna3TreatmentFragment,
                        bundleOf(
                            "device" to device,
                            "actionData" to actionData,
                            "actionType" to targetIndex,
                            "lunaArgs" to LunaNavArgs(
                                targetResourceKey,
                                true,
                                treatmentId = treatmentId,
                                treatmentTitleKey = treatmentTitleKey,
                                functionNameKey = functionNameKey,
                                devicesList = deviceList?.toMutableList(),
                                productType = productTypeName,
                                source = source,
                            ),
                        ),
                    )
                }
            }

            // Bear pages get positional BearNavArgs values (resource key, true, treatment id,
            // title key), the device list as is rather than copied, and the literal "push" as
            // source instead of the incoming one.
            DeviceNavigateUtils.PAGE_BEAR_TREATMENTS -> {
                navigate(
                    R.id.action_treatmentReminderPushFragment_to_bear_graph,
                    bundleOf(
                        "device" to device,
                        "actionData" to actionData,
                        "actionType" to targetIndex,
                        "bearArgs" to BearNavArgs(
                            targetResourceKey,
                            true,
                            treatmentId,
                            treatmentTitleKey,
                            functionNameKey = functionNameKey,
                            deviceList = deviceList,
                            productTypeName = productTypeName,
                            source = "push",
                        ),
                    ),
                )
            }

            // Bear 2, FAQ and Luna advanced-setting pages share the common advanced graph; the
            // page key travels inside commonArgs as targetIndex, and no treatment id or resource
            // key is passed.
            DeviceNavigateUtils.PAGE_BEAR2_TREATMENTS,
            DeviceNavigateUtils.PAGE_BEAR2_TREATMENTS_V2,
            DeviceNavigateUtils.PAGE_BEAR2_TREATMENTS_AI,
            DeviceNavigateUtils.PAGE_FAQ_TREATMENTS_AI,
            DeviceNavigateUtils.PAGE_FAQ500_TREATMENTS_AI,
            "page_treatments_faq100",
            "page_treatments_faq300",
            "page_treatments_faq301",
            "page_treatments_faq302",
            DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_ADVANCE_SETTING,
            -> {
                navigate(
                    R.id.action_treatmentReminderPushFragment_to_common_advanced_graph,
                    bundleOf(
                        "device" to device,
                        "commonArgs" to CommonNavArgs(
                            fromPush = true,
                            treatmentTitleKey = treatmentTitleKey,
                            functionNameKey = functionNameKey,
                            devicesList = deviceList?.toMutableList(),
                            productType = productTypeName,
                            targetIndex = targetIndex,
                            source = source,
                        ),
                    ),
                )
            }

            "page_treatments_luna4hair",
            "page_treatments_UFOLedPanel",
            "page_treatments_faqLedPanel",
            -> {
                // Uses the same action and builds the same bundle as the previous branch, here for
                // the hair and LED panel page keys.
                navigate(
                    R.id.action_treatmentReminderPushFragment_to_common_advanced_graph,
                    bundleOf(
                        "device" to device,
                        "commonArgs" to CommonNavArgs(
                            fromPush = true,
                            treatmentTitleKey = treatmentTitleKey,
                            functionNameKey = functionNameKey,
                            devicesList = deviceList?.toMutableList(),
                            productType = productTypeName,
                            targetIndex = targetIndex,
                            source = source,
                        ),
                    ),
                )
            }

            DeviceNavigateUtils.PAGE_UFO_MASK_TREATMENT,
            DeviceNavigateUtils.PAGE_SHEET_TREATMENTS,
            DeviceNavigateUtils.PAGE_CN_UFO_MASK_TREATMENT,
            -> {
                // Besides ufoArgs, the bundle repeats the push flag, function key, page key and
                // treatment id as separate flat entries; like the Bear route, ufoArgs uses the
                // literal "push" as source.
                navigate(
                    R.id.action_treatmentReminderPushFragment_to_ufo_treatment_graph,
                    bundleOf(
                        "from_push" to true,
                        "device" to device,
                        "function_name_key" to functionNameKey,
                        "actionType" to targetIndex,
                        "treatment_id" to treatmentId,
                        "ufoArgs" to UfoNavArgs(
                            targetResourceKey = targetResourceKey,
                            fromPush = true,
                            treatmentId = treatmentId,
                            treatmentTitleKey = treatmentTitleKey,
                            functionNameKey = functionNameKey,
                            devicesList = deviceList,
                            productTypeName = productTypeName,
                            source = "push",
                        ),
                    ),
                )
            }

            else -> {
                // Reached for a null or unlisted page key, so the push opens no treatment screen.
                navigateBack()
            }
        }
    }

    /**
     * Finishes the whole host activity when one is attached, which closes every screen in it, and
     * falls back to popBackStack only when there is no activity.
     */
    private fun navigateBack() {
        if (activity != null) {
            activity?.finish()
        } else {
            popBackStack()
        }
    }
}
