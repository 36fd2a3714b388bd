/*
 * Acts as a dispatch screen: once its view exists, it reads the action type from its navigation
 * arguments and navigates straight to the matching settings or measurement destination. It
 * forwards the device and the function name key to that destination. The arguments are read lazily
 * from navArgs, so nothing is read until a branch first needs it. Any action type without its own
 * branch goes to the settings destination.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils

class GlobalLunaFofoMainFragment : BaseFragment() {


	private val args: GlobalLunaFofoMainFragmentArgs by navArgs()
	/**
	 * Lazy, so the arguments are read on first use in onViewCreated rather than when the fragment
	 * is constructed.
	 */
	val device: Device by lazy { args.device }
	val actionType: String by lazy { args.actionType }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		navigateToScreen()
	}


	override fun initLayoutResId(): Int {
		return R.layout.global_luna_fofo_main_fragment
	}

	private fun navigateToScreen() {
		when (actionType) {
			DeviceNavigateUtils.PAGE_SETTINGS -> {
				navigate(
					GlobalLunaFofoMainFragmentDirections.actionLunaFofoMainFragmentToLunaFamilySettingsFragment(
						device,
						functionNameKey = args.functionNameKey
					)
				)
			}
			DeviceNavigateUtils.PAGE_FOFO_MEASURE_YOUR_SKIN -> {
				navigate(
					GlobalLunaFofoMainFragmentDirections.actionLunaFofoMainFragmentToLunaFofoMeasureFragment(
						device,
						functionNameKey = args.functionNameKey
					)
				)
			}
			// Only this branch also passes the action type on to its destination.
			DeviceNavigateUtils.PAGE_MEASURE_YOUR_SKIN_LUNA4PLAYSMART -> {
				navigate(
					GlobalLunaFofoMainFragmentDirections.actionLunaFofoMainFragmentToLuna4PlaySmartMeasureFragment(
						device, args.actionType, functionNameKey = args.functionNameKey
					)
				)
			}
			DeviceNavigateUtils.PAGE_ADVANCED_MEASUREMENT->{
				navigate(
					GlobalLunaFofoMainFragmentDirections.actionLunaFofoMainFragmentToLunaFofoAdvancedMeasurementFragment(
						device, functionNameKey = args.functionNameKey
					)
				)
			}
			else -> {
				// Any other action type, including an empty string, opens the same settings
				// destination as PAGE_SETTINGS.
				navigate(
					GlobalLunaFofoMainFragmentDirections.actionLunaFofoMainFragmentToLunaFamilySettingsFragment(
						device,
						functionNameKey = args.functionNameKey
					)
				)
			}
		}
	}


}
