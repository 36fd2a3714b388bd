/*
 * After a successful reset, reloads the easy-mode list through the view model and, in its
 * callback, restores the screen to default values before rebuilding the easy-mode JSON string. The
 * incoming Boolean is not read.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.HMLGearsView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.temperature.GradientCoolTempView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.temperature.GradientHotTempView
import com.kanyun.kace.AndroidExtensionsBase

class ResetSuccessListener(
    private val fragment: GlobalUfoMaskSetFragment,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        with(fragment) {
            // The refresh below runs only when getEasyModeList invokes this callback; the
            // easyModeList argument is not used.
            mViewModelGlobal.getEasyModeList(true) { easyModeList ->
                refreshViewByMaskType(mViewModelGlobal.isMaskTypeEvent().value == true)
                // Temperature controls are reset only when the screen shows them; template type 1
                // resets the hot and cool gradient views to 41 and 15, type 2 sets both gear
                // controllers to 1, and any other type resets nothing.
                if (isDisplayTemperature()) {
                    val base = fragment as AndroidExtensionsBase
                    if (getTemplateShowType() == 1) {
                        base.findViewByIdCached(base, R.id.view_temp_hot, GradientHotTempView::class.java)
                            .setDefault(41)
                        base.findViewByIdCached(base, R.id.view_temp_cool, GradientCoolTempView::class.java)
                            .setDefault(15)
                    } else if (getTemplateShowType() == 2) {
                        base.findViewByIdCached(base, R.id.view_heating_limit_controller, HMLGearsView::class.java)
                            .setDefaultValue(1)
                        base.findViewByIdCached(base, R.id.view_cooling_limit_controller, HMLGearsView::class.java)
                            .setDefaultValue(1)
                    }
                }
                // Called after the resets, whether or not any temperature control was touched.
                mViewModelGlobal.updateUfo3EasyModeJsonString()
            }
        }
    }
}
