/*
 * Reads an FAQ 300 device's settings and turns them into level lookups, display labels and command
 * strings with placeholders filled in. Nearly every function is an extension on a nullable
 * receiver, so a missing settings object or list gives a fallback value instead of a crash. Level
 * tables are lists of entries that each carry a numeric level, a value that goes into commands and
 * a show_level label, and most functions move between these three views. Write commands come from
 * templates whose placeholders such as "_redLedLevel_" and "_durationLevel_" are replaced by the
 * value of the chosen level.
 */
package com.dorrefen.common.model.faq300

/**
 * Each of the three fields falls back from regular to premium on its own, so the triple can mix
 * sources: if regular has a uuid but no write_method, the uuid comes from regular and the method
 * from premium. The list holds the read commands, not the write ones.
 */
fun Faq300SettingsResource?.getUuidReadChangeModeCmd(): Triple<String?, String?, List<String>?> {
    val writeMethod = this?.regular?.change_mode_cmd?.write_method ?: this?.premium?.change_mode_cmd?.write_method
    val uuidCmd = this?.regular?.change_mode_cmd?.uuid ?: this?.premium?.change_mode_cmd?.uuid
    val read = this?.regular?.change_mode_cmd?.cmd?.read ?: this?.premium?.change_mode_cmd?.cmd?.read
    return Triple(writeMethod, uuidCmd, read)
}

/**
 * Unlike the read variant there is no fallback: isRegular picks one source, and a missing field in
 * that source stays null.
 */
fun Faq300SettingsResource?.getUuidWriteChangeModeCmd(isRegular: Boolean): Triple<String?, String?, List<String>?> {
    val settings = if (isRegular) this?.regular?.change_mode_cmd else this?.premium?.change_mode_cmd
    val method = settings?.write_method
    val uuid = settings?.uuid
    val write = settings?.cmd?.write
    return Triple(method, uuid, write)
}

/**
 * A premium_setting_available of 2 shows the icon only when a subscription is active or supported;
 * 1 never shows it, even though showPremium is then true.
 */
fun SettingsPremium?.showPremiumIcon(isSubscriptionActive: Boolean, isSupportSubscription: Boolean): Boolean {
    return this?.premium_setting_available == 2 && (isSubscriptionActive || isSupportSubscription)
}

/**
 * With 1 premium is always shown; with 2 it depends on the subscription flags; any other value or
 * a null receiver gives false.
 */
fun SettingsPremium?.showPremium(isSubscriptionActive: Boolean, isSupportSubscription: Boolean): Boolean {
    return this?.premium_setting_available == 1 ||
            (this?.premium_setting_available == 2 && (isSubscriptionActive || isSupportSubscription))
}

/**
 * Levels are turned into command values through treatments_mode, and "_laserLevel_" gets the same
 * value as "_redLedLevel_". A level with no matching entry puts an empty string in place of the
 * placeholder rather than dropping the command.
 */
fun SettingsPremium?.getStartTryCmds(
    redLedLevel: Int?,
    tSonicLevel: Int?
): List<String>? {
    // A null receiver, try_cmd or start list gives null rather than an empty list.
    return this?.try_cmd?.start?.map {
        it.replace("_redLedLevel_", treatments_mode.findRedledLevelValue(redLedLevel) ?: "")
            .replace("_laserLevel_", treatments_mode.findRedledLevelValue(redLedLevel) ?: "")
            .replace("_TSonicLevel_", treatments_mode.findTSonicLevelValue(tSonicLevel) ?: "")
    }
}

fun SettingsPremium?.getStopTryCmds(): List<String>? {
    return this?.try_cmd?.stop
}

/**
 * The minimum and maximum helpers take the first and last entries, so their results are true
 * bounds only if each level list is sorted by level. An empty or missing list gives the fixed
 * fallbacks: red LED and TSonic 0 to 6, duration 1 to 10.
 */
fun SettingsTreatmentsMode?.getMinRedLedLevel(): Int {
    return this?.levelSettingsLevelEntity?.firstOrNull()?.level ?: 0
}

fun SettingsTreatmentsMode?.getMinTSonicLevel(): Int {
    return this?.tSonicLevel?.firstOrNull()?.level ?: 0
}

fun SettingsTreatmentsMode?.getMinDurationLevel(): Int {
    return this?.durationLevel?.firstOrNull()?.level ?: 1
}

fun SettingsTreatmentsMode?.getMaxRedLedLevel(): Int {
    return this?.levelSettingsLevelEntity?.lastOrNull()?.level ?: 6
}

fun SettingsTreatmentsMode?.getMaxTSonicLevel(): Int {
    return this?.tSonicLevel?.lastOrNull()?.level ?: 6
}

fun SettingsTreatmentsMode?.getMaxDurationLevel(): Int {
    return this?.durationLevel?.lastOrNull()?.level ?: 10
}

/**
 * Fallback labels differ from the numeric fallbacks: duration shows "2" to "12", red LED's minimum
 * shows "off" and TSonic's shows "0".
 */
fun SettingsTreatmentsMode?.getMaxDurationShowLevel(): String {
    return this?.durationLevel?.lastOrNull()?.show_level ?: "12"
}

fun SettingsTreatmentsMode?.getMinDurationShowLevel(): String {
    return this?.durationLevel?.firstOrNull()?.show_level ?: "2"
}

fun SettingsTreatmentsMode?.getMinRedLedShowLevel(): String {
    return this?.levelSettingsLevelEntity?.firstOrNull()?.show_level ?: "off"
}

fun SettingsTreatmentsMode?.getMinTSonicShowLevel(): String {
    return this?.tSonicLevel?.firstOrNull()?.show_level ?: "0"
}

/**
 * The label list drops only null labels, while the entity list also drops blank ones, so the two
 * can differ in length and index positions need not line up.
 */
fun SettingsTreatmentsMode?.getRedledShowLevelList(): List<String> {
    return this?.levelSettingsLevelEntity?.mapNotNull { it.show_level }.orEmpty()
}

fun SettingsTreatmentsMode?.getRedledLevelListNotNull(): List<SettingsLevelEntity> {
    return this?.levelSettingsLevelEntity?.filter { !it.show_level.isNullOrBlank() }.orEmpty()
}

fun SettingsTreatmentsMode?.getTSonicShowLevelList(): List<String> {
    return this?.tSonicLevel?.mapNotNull { it.show_level }.orEmpty()
}

fun SettingsTreatmentsMode?.getTSonicLevelListNotNull(): List<SettingsLevelEntity> {
    return this?.tSonicLevel?.filter { !it.show_level.isNullOrBlank() }.orEmpty()
}

/**
 * Values are matched case-insensitively; if none matches, defaultLevel is used, and without it the
 * minimum red LED level. The result is never null.
 */
fun SettingsTreatmentsMode?.findRedledLevel(value: String?, defaultLevel: Int? = null): Int {
    return this?.levelSettingsLevelEntity?.firstOrNull { it.value.equals(value, true) }?.level ?: (defaultLevel ?: this.getMinRedLedLevel())
}

/**
 * Labels are matched exactly, case included, and no fallback applies, so an unknown label gives
 * null.
 */
fun SettingsTreatmentsMode?.findRedledLevelByShowLevel(showLevel: String? = null): Int? {
    return this?.levelSettingsLevelEntity?.firstOrNull { it.show_level == showLevel }?.level
}

/**
 * A missing receiver or list gives 0, but a level that is absent from an existing list gives -1
 * from indexOfFirst.
 */
fun SettingsTreatmentsMode?.findRedLedIndex(level: Int): Int {
    return (this?.levelSettingsLevelEntity?.indexOfFirst { it.level == level } ?: 0)
}

fun SettingsTreatmentsMode?.findRedledLevelValue(level: Int?): String? {
    return this?.levelSettingsLevelEntity?.firstOrNull { it.level == level }?.value
}

fun SettingsTreatmentsMode?.findRedledShowLevel(level: Int?): String? {
    return this?.levelSettingsLevelEntity?.firstOrNull { it.level == level }?.show_level
}

/**
 * Falls back in the same order as the red LED lookup, ending at the minimum duration level, which
 * is 1 when the list is empty.
 */
fun SettingsTreatmentsMode?.findDurationLevel(value: String?, defaultLevel: Int? = null): Int {
    return this?.durationLevel?.firstOrNull { it.value.equals(value, true) }?.level ?: (defaultLevel ?: this.getMinDurationLevel())
}

fun SettingsTreatmentsMode?.findDurationIndex(level: Int): Int {
    return (this?.durationLevel?.indexOfFirst { it.level == level } ?: 0)
}

fun SettingsTreatmentsMode?.findDurationLevelValue(level: Int?): String? {
    return this?.durationLevel?.firstOrNull { it.level == level }?.value
}

/**
 * Maps a command value straight to its label; both lookups and the same null-on-miss rule apply to
 * the show-level functions below.
 */
fun SettingsTreatmentsMode?.findDurationShowLevel(value: String?): String? {
    return this?.durationLevel?.firstOrNull { it.value.equals(value, true) }?.show_level
}

/**
 * Unlike the red LED and TSonic show-level lookups, this one never returns null: an unknown label
 * yields defaultLevel or the minimum duration level.
 */
fun SettingsTreatmentsMode?.findDurationLevelByShowLevel(showLevel: String?, defaultLevel: Int? = null): Int {
    return this?.durationLevel?.firstOrNull { it.show_level == showLevel }?.level ?: (defaultLevel ?: this.getMinDurationLevel())
}

fun SettingsTreatmentsMode?.findDurationValueByShowLevel(showLevel: String?): String? {
    return this?.durationLevel?.firstOrNull { it.show_level == showLevel }?.value
}

fun SettingsTreatmentsMode?.findTSonicLevel(value: String?, defaultLevel: Int? = null): Int {
    return this?.tSonicLevel?.firstOrNull { it.value.equals(value, true) }?.level ?: (defaultLevel ?: this.getMinTSonicLevel())
}

fun SettingsTreatmentsMode?.findTSonicLevelIndex(level: Int): Int {
    return (this?.tSonicLevel?.indexOfFirst { it.level == level } ?: 0)
}

fun SettingsTreatmentsMode?.findTSonicLevelValue(level: Int?): String? {
    return this?.tSonicLevel?.firstOrNull { it.level == level }?.value
}

fun SettingsTreatmentsMode?.findTSonicShowLevel(level: Int?): String? {
    return this?.tSonicLevel?.firstOrNull { it.level == level }?.show_level
}

fun SettingsTreatmentsMode?.findTSonicLevelByShowLevel(showLevel: String?): Int? {
    return this?.tSonicLevel?.firstOrNull { it.show_level == showLevel }?.level
}

/**
 * The four area functions differ only in which template list they read; each turns the three
 * levels into command values and hands them to replaceWriteCmd. Example: red LED level 3 whose
 * entry has value "A3" replaces "_redLedLevel_" and "_laserLevel_" with "A3".
 */
fun SettingsTreatmentsMode?.getTopWriteCmd(redLedLevel: Int?, tSonicLevel: Int?, durationLevel: Int?): List<String>? {
    return this?.top_cmd?.write?.replaceWriteCmd(findRedledLevelValue(redLedLevel),
        findTSonicLevelValue(tSonicLevel),
        findDurationLevelValue(durationLevel))
}

fun SettingsTreatmentsMode?.getBackWriteCmd(redLedLevel: Int?, tSonicLevel: Int?, durationLevel: Int?): List<String>? {
    return this?.back_cmd?.write?.replaceWriteCmd(findRedledLevelValue(redLedLevel),
        findTSonicLevelValue(tSonicLevel),
        findDurationLevelValue(durationLevel))
}

fun SettingsTreatmentsMode?.getRightWriteCmd(redLedLevel: Int?, tSonicLevel: Int?, durationLevel: Int?): List<String>? {
    return this?.right_cmd?.write?.replaceWriteCmd(findRedledLevelValue(redLedLevel),
        findTSonicLevelValue(tSonicLevel),
        findDurationLevelValue(durationLevel))
}

fun SettingsTreatmentsMode?.getLeftWriteCmd(redLedLevel: Int?, tSonicLevel: Int?, durationLevel: Int?): List<String>? {
    return this?.left_cmd?.write?.replaceWriteCmd(findRedledLevelValue(redLedLevel),
        findTSonicLevelValue(tSonicLevel),
        findDurationLevelValue(durationLevel))
}

/**
 * A null template list also gives null, even when values are present.
 */
fun List<String>?.replaceWriteCmd(redLedValue: String?, tSonicValue: String?, durationValue: String?): List<String>? {
    // Without any value to substitute no command is produced.
    if (redLedValue.isNullOrEmpty() && tSonicValue.isNullOrEmpty() && durationValue.isNullOrEmpty()) return null
    // A value that is null fills its placeholders with an empty string, so a partly known set of
    // levels still produces commands.
    return this?.map {
        it.replace("_redLedLevel_", redLedValue ?: "")
            .replace("_laserLevel_", redLedValue ?: "")
            .replace("_TSonicLevel_", tSonicValue ?: "")
            .replace("_durationLevel_", durationValue ?: "")
    }
}

/**
 * Both bounds fall back to 0 on an empty list, and the label bounds to null, unlike the
 * treatment-mode helpers' fixed defaults.
 */
fun SettingsModeCmd?.getMinLevel(): Int {
    return this?.level?.firstOrNull()?.level ?: 0
}

fun SettingsModeCmd?.getMinShowLevel(): String? {
    return this?.level?.firstOrNull()?.show_level
}


/**
 * Taken from the last entry, so this is the maximum only when the list is sorted by level.
 */
fun SettingsModeCmd?.getMaxLevel(): Int {
    return this?.level?.lastOrNull()?.level ?: 0
}

fun SettingsModeCmd?.getMaxShowLevel(): String? {
    return this?.level?.lastOrNull()?.show_level
}

fun SettingsModeCmd?.getLevelShowList(): List<String> {
    return this?.level?.mapNotNull { it.show_level }.orEmpty()
}

fun SettingsModeCmd?.getLevelListNotNull(): List<SettingsLevelEntity> {
    return this?.level?.filter { !it.show_level.isNullOrBlank() }.orEmpty()
}

fun SettingsModeCmd?.levelValue(level: Int?): String? {
    return this?.level?.firstOrNull { it.level == level }?.value
}

/**
 * A call without an argument looks for an entry whose label is null.
 */
fun SettingsModeCmd?.level(showLevel: String? = null): Int? {
    return this?.level?.firstOrNull { it.show_level == showLevel }?.level
}

/**
 * Only "_level_" is replaced, and a null value leaves an empty string in its place; unlike
 * replaceWriteCmd this never returns null for lack of a value.
 */
fun SettingsModeCmd?.getWriteCmd(value: String? = null): List<String>? {
    return this?.cmd?.write?.map {
        it.replace("_level_", value ?: "")
    }
}

/**
 * The default level -1 matches an entry only if one has level -1; otherwise levelValue gives null
 * and the commands are built with "_level_" emptied.
 */
fun SettingsModeCmd?.getUuidWriteCmd(level: Int = -1): Pair<String?, List<String>?> {
    return Pair(this?.uuid, getWriteCmd(this.levelValue(level)))
}

/**
 * Values come from this command's own level list, and "_laserLevel_" receives the same value as
 * "_redLedLevel_".
 */
fun SettingsModeCmd?.getStartTryCmds(
    redLedLevel: Int?
): List<String>? {
    return this?.try_cmd?.start?.map {
        it.replace("_redLedLevel_", levelValue(redLedLevel) ?: "")
            .replace("_laserLevel_", levelValue(redLedLevel) ?: "")
    }
}

fun SettingsModeCmd?.getStopTryCmds(): List<String>? {
    return this?.try_cmd?.stop
}

/**
 * A value that matches nothing, case ignored, yields the first level, or 0 for an empty list.
 */
fun SettingsModeCmd?.findLevel(value: String?): Int {
    return this?.level?.firstOrNull { it.value.equals(value, true) }?.level ?: this.getMinLevel()
}

fun SettingsModeCmd?.findShowLevel(level: Int?): String? {
    return this?.level?.firstOrNull { it.level == level }?.show_level
}

fun SettingsModeCmd?.findLevelByShowLevel(showLevel: String? = null): Int? {
    return this?.level?.firstOrNull { it.show_level == showLevel }?.level
}

/**
 * The red LED and TSonic try commands of regular mode are filled from the treatments_mode tables,
 * so an unknown level leaves an empty placeholder.
 */
fun SettingsRegular?.getStartTryRedledCmds(
    level: Int?
): List<String>? {
    return this?.redLed_try_cmd?.start?.map {
        it.replace("_redLedLevel_", treatments_mode.findRedledLevelValue(level) ?: "")
            .replace("_laserLevel_", treatments_mode.findRedledLevelValue(level) ?: "")
    }
}

fun SettingsRegular?.getStopTryRedledCmds(): List<String>? {
    return this?.redLed_try_cmd?.stop
}

/**
 * Only "_TSonicLevel_" is replaced here; any other placeholder in the templates stays as written.
 */
fun SettingsRegular?.getStartTryTsonicCmds(
    level: Int?
): List<String>? {
    return this?.tSonic_try_cmd?.start?.map {
        it.replace("_TSonicLevel_", treatments_mode.findTSonicLevelValue(level) ?: "")
    }
}

fun SettingsRegular?.getStopTryTsonicCmds(): List<String>? {
    return this?.tSonic_try_cmd?.stop
}

/**
 * The result always has four entries in the order top, right, back, left, with "" for each missing
 * image, so callers can index by position.
 */
fun AreaTextImages?.getAreaTextImages(): List<String> {
    return listOf(
        this?.area_text_image_top ?: "",
        this?.area_text_image_right ?: "",
        this?.area_text_image_back ?: "",
        this?.area_text_image_left ?: ""
    )
}

/**
 * Settings of an FAQ 300 device: the regular (free) and premium modes.
 */
data class Faq300SettingsResource(
    @get:JvmName("regularValue")
    val regular: SettingsRegular? = null,
    @get:JvmName("premiumValue")
    val premium: SettingsPremium? = null,
    val image: String? = null,
    val description: String? = null
) : java.io.Serializable {

    /**
     * The properties' getters are renamed with JvmName so that these explicit functions do not
     * clash with them in the JVM signatures.
     */
    fun getRegular(): SettingsRegular? = regular

    fun getPremium(): SettingsPremium? = premium
}
