/*
 * Sets the view state's cleansing treatment from a shared reference holder, leaving other fields
 * unchanged.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import com.dorrefen.common.model.CleansingTreatment
import kotlin.jvm.internal.Ref

internal class LunaSmart2CleansingDataUpdate(val result: Ref.ObjectRef<CleansingTreatment>) :
    (LunaFamilyStartCleaningViewState) -> LunaFamilyStartCleaningViewState {

    /**
     * The holder's element is read at call time, so a later assignment to it is what gets stored.
     */
    override fun invoke(lunaFamilyStartCleaningViewState: LunaFamilyStartCleaningViewState): LunaFamilyStartCleaningViewState =
        lunaFamilyStartCleaningViewState.copy(
            cleansingTreatment = result.element
        )
}
