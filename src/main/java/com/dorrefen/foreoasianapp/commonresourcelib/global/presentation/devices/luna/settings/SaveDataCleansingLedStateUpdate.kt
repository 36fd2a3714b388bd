/*
 * Captures three cleansing treatments and one integer pair, and on invoke returns a copy of the
 * view state with the regular, gentle and deep slots and ledNirHeatingSet set from them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.CleansingTreatment

internal class SaveDataCleansingLedStateUpdate(
    private val cleansingTreatment: CleansingTreatment,
    private val gentleCleansingTreatment: CleansingTreatment,
    private val deepCleansingTreatment: CleansingTreatment,
    private val ledNirData: Pair<Int, Int>
) :
    (LunaFamilySettingsTreatmentViewState) -> LunaFamilySettingsTreatmentViewState {
    override fun invoke(state: LunaFamilySettingsTreatmentViewState): LunaFamilySettingsTreatmentViewState {
        // Fields not named here, such as glowTreatment, keep their incoming values, and the pair
        // is stored as given with no range check on either number.
        return state.copy(
            cleansingTreatment = cleansingTreatment,
            gentleCleansingTreatment = gentleCleansingTreatment,
            deepCleansingTreatment = deepCleansingTreatment,
            ledNirHeatingSet = ledNirData
        )
    }
}
