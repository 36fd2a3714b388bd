/*
 * Maps the software version strings of a family of Bluetooth devices to the characteristic
 * identifiers and command set used to talk to each model. Each enum constant lists the version
 * strings it covers in versionList and holds a uuid and a command that start from constructor
 * defaults. Calling setUuidAndCommandFromVersion with a software version string sets that
 * constant's uuid and, when the text matches a model, its command, based on substrings of the
 * version. Enum constants are single instances, so these fields are shared by every caller and
 * keep the values from the most recent call.
 */
package com.dorrefen.bluetooth.device

import com.dorrefen.bluetooth.device.bear.BearSeriesFirstCommand
import com.dorrefen.bluetooth.device.bear.BearSeriesSecondCommand
import com.dorrefen.bluetooth.device.bear.BearSeriesThirdCommand
import com.dorrefen.bluetooth.device.luna.LunaSeriesFirstCommand
import com.dorrefen.bluetooth.device.luna.LunaSeriesSecondCommand
import java.util.Locale

/**
 * Implements DeviceUUIDAndCommand by overriding uuid and command as mutable properties; every
 * constant gets the constructor defaults for both, since none passes them.
 */
enum class  AllVersionDeviceUUIDAndCommand(
    val type: String,//设备类型，去掉版本号,因为同属于一个类型的版本，具备着相同的方法以及实现手段
    val isNewVersion: Boolean = true, //是否是新版
    val versionList: List<String>,
    override var uuid: DeviceUUID = DeviceUUID(),
    override var command: DeviceCommand = object : DeviceCommand {
        override var softVersion: String = ""

        /**
         * Until setUuidAndCommandFromVersion replaces it, this default command answers
         * isOldSoftVersion with true.
         */
        override fun isOldSoftVersion(): Boolean = true
    }
) : DeviceUUIDAndCommand {
    // The three Bear constants share one type string and differ in version lists and assigned
    // identifiers; BEAR_SERIES_THIRD is the only Bear entry marked as a new version.
    BEAR_SERIES_FIRST(
        "command_type_bear_series",
        false,
        listOf(
            "BEAR REV A",
            "BEAR REV B",
            "BEAR REV C",
            "BEAR REV D",
            "BEAR_MINI REV A",
            "BEAR_MINI REV B",
            "BEAR_MINI REV C",
            "BEAR_MINI REV D",
            "BEAR_MINI REV E",
        )
    ) {
        // Picks the mini or full command by a case-insensitive "mini" match on the raw string, so
        // "BEAR_MINI REV C" gets BEAR_MINI and "BEAR REV C" gets BEAR.
        override fun setUuidAndCommandFromVersion(softwareVersion: String) {
            // 根据实际需求设置不同的uuid及command
            this.command = if (softwareVersion.contains("mini", true)) {
                // The chosen command object keeps the full, unmodified version string in
                // softVersion.
                BearSeriesFirstCommand.BEAR_MINI.apply { this.softVersion = softwareVersion }
            } else {
                BearSeriesFirstCommand.BEAR.apply { this.softVersion = softwareVersion }
            }
            // Unlike the other Bear entries, this set also fills motorControl, emsTouch,
            // emsParameter and batteryVoltage; the first element of each pair repeats the field
            // name.
            uuid = DeviceUUID(
                motorControl = Pair("motorControl", "fff1"),
                customMode = Pair("customMode", "fff2"),
                emsTouch = Pair("emsTouch", "fff3"),
                mode = Pair("mode", "0a0a"),
                emsParameter = Pair("emsParameter", "0a0b"),
                batteryVoltage = Pair("batteryVoltage", "0a0c"),
                wakeUp = Pair("wakeUp", "0a0d"),
                activate = Pair("activate", "0a0f"),
                serialNumber = Pair("serialNumber", "0a05"),
            )
        }
    },

    BEAR_SERIES_SECOND("command_type_bear_series",
        false,
        listOf(
            "BEAR F.REV.F",
            "BEAR_MINI F.REV.G",
            "BEAR F.REV.G",
            "BEAR_MINI F.REV.H",
            "BEAR F.REV.I",
            "BEAR_MINI F.REV.J",
        )) {
        override fun setUuidAndCommandFromVersion(softwareVersion: String) {
            // Same mini test as the first series: "BEAR_MINI F.REV.G" maps to BEAR_MINI, "BEAR
            // F.REV.F" to BEAR.
            this.command = if (softwareVersion.contains("mini", true)) {
                BearSeriesSecondCommand.BEAR_MINI.apply { this.softVersion = softwareVersion }
            } else {
                BearSeriesSecondCommand.BEAR.apply { this.softVersion = softwareVersion }
            }
            // Fields not passed here take the DeviceUUID defaults, so this generation sets no
            // motorControl or batteryVoltage identifier.
            uuid = DeviceUUID(
                customMode = Pair("customMode", "fff1"),
                mode = Pair("mode", "fff2"),
                wakeUp = Pair("wakeUp", "0a30"),
                activate = Pair("activate", "0a20"),
                serialNumber = Pair("serialNumber", "0a02"),
            )
        }
    },

    BEAR_SERIES_THIRD("command_type_bear_series",
        true,
        listOf(
            "Bear F.REV.H",
            "BearMini F.REV.I",
        )) {
        override fun setUuidAndCommandFromVersion(softwareVersion: String) {
            // "BearMini F.REV.I" has no underscore but still matches "mini", since the check
            // ignores case.
            this.command = if (softwareVersion.contains("mini", true)) {
                BearSeriesThirdCommand.BEAR_MINI.apply { this.softVersion = softwareVersion }
            } else {
                BearSeriesThirdCommand.BEAR.apply { this.softVersion = softwareVersion }
            }

            // Same five identifiers as BEAR_SERIES_SECOND; only the command object differs.
            uuid = DeviceUUID(
                customMode = Pair("customMode", "fff1"),
                mode = Pair("mode", "fff2"),
                wakeUp = Pair("wakeUp", "0a30"),
                activate = Pair("activate", "0a20"),
                serialNumber = Pair("serialNumber", "0a02"),
            )
        }
    },

    LUNA_SERIES_FIRST("command_type_luna3_series",
        false,
        listOf(
            "Luna3Rev.A",
            "Luna3Rev.B",
            "Luna3Rev.C",
            "Luna3Rev.D",
            "Luna3Rev.E",
            "Luna3Rev.F",
            "Luna3Rev.F",
            "Luna3Rev.H",
            "LunaMini3Rev.A",
            "LunaMini3Rev.B",
            "LunaMini3Rev.C",
            "LunaMini3Rev.D",
            "Luna3PlusRevA",
            "Luna3PlusRevB",
            "Luna3PlusRevC",
            "Luna3PlusRevD",
            "Luna3PlusRevE",
            "Luna3PlusRevF",
            "Luna3PlusRevH",
            "Luna3PlusF.Rev.I",
        )) {
        // Builds the identifiers common to all models first, then writes activate and deactivate
        // onto that new object per model. If no branch matches, command keeps its previous value
        // while uuid has already been replaced without those two.
        override fun setUuidAndCommandFromVersion(softwareVersion: String) {
            uuid = DeviceUUID(
                customMode = Pair("customMode", "fff2"),
                mode = Pair("mode", "0a0a"),
                wakeUp = Pair("wakeUp", "0a0d"),
                motorControl = Pair("motorControl", "fff1"),
                temperatureValue = Pair("temperatureValue", "0a09")
            )
            // Removing spaces and lowercasing makes the substring tests ignore layout and case:
            // "Luna3PlusRevA" becomes "luna3plusreva" and "LunaMini3Rev.A" becomes
            // "lunamini3rev.a".
            val version = softwareVersion.replace(" ", "").lowercase(Locale.ENGLISH)
            // "plus" is checked first, since Luna 3 Plus versions also contain "luna3"
            if (version.contains("plus")) {
                this.command = LunaSeriesFirstCommand.LUNA3_PLUS.apply { this.softVersion = softwareVersion }
                // Luna 3 Plus uses the same identifier for activate and deactivate.
                uuid.activate = Pair("activate", "0a0f")
                uuid.deactivate = Pair("deactivate", "0a0f")
            } else if (version.contains("mini")) {
                // "lunamini3rev.a" lacks "luna3", so mini models are caught only by this branch.
                this.command = LunaSeriesFirstCommand.LUNA_MINI3.apply { this.softVersion = softwareVersion }
                uuid.activate = Pair("activate", "0a0e")
                uuid.deactivate = Pair("deactivate", "0a0e")
            } else if (version.contains("luna3")) {
                // "luna3rev.a" reaches here; this model gets different activate and deactivate
                // identifiers and is the only one given antiAgingControl.
                this.command = LunaSeriesFirstCommand.LUNA3.apply { this.softVersion = softwareVersion }
                uuid.activate = Pair("activate", "0a0e")
                uuid.deactivate = Pair("deactivate", "0a0f")
                uuid.antiAgingControl = Pair("antiAgingControl", "0a00") //Activate Anti-Aging mode
            }
        }
    },

    LUNA_SERIES_SECOND("command_type_luna3_series",
        true,
        listOf(
            "LunaMini3F.Rev.E",
            "Luna3F.Rev.I",
            "LUNA MINI 3 F.REV.F",
            "LUNA 3 F.REV.J"
        )) {
        // Unlike LUNA_SERIES_FIRST, the command is chosen before the uuid, and the uuid is the
        // same for every model.
        override fun setUuidAndCommandFromVersion(softwareVersion: String) {
            // "LUNA MINI 3 F.REV.F" normalises to "lunamini3f.rev.f" and takes the mini3 branch;
            // "LUNA 3 F.REV.J" becomes "luna3f.rev.j" and takes the luna3 branch.
            val version = softwareVersion.replace(" ", "").lowercase(Locale.ENGLISH)
            if (version.contains("plus")) {
                this.command = LunaSeriesSecondCommand.LUNA3_PLUS.apply { this.softVersion = softwareVersion }
            } else if (version.contains("mini3")) {
                this.command = LunaSeriesSecondCommand.LUNA_MINI3.apply { this.softVersion = softwareVersion }
            } else if (version.contains("luna3")) {
                // A version matching none of the three leaves command unchanged but still gets the
                // uuid below.
                this.command = LunaSeriesSecondCommand.LUNA3.apply { this.softVersion = softwareVersion }
            }

            uuid = DeviceUUID(
                activate = Pair("activate", "0a20"),
                deactivate = Pair("deactivate", "0a20"),
                wakeUp = Pair("wakeUp", "0a30"),
                mode = Pair("mode", "fff2"),
                customMode = Pair("customMode", "fff1"),
            )
        }

    },

    LUNA4_SERIES_FIRST("command_type_luna4_series",
        true,
        listOf(
            "LUNA3PLUS F.REV.J",
            "LUNA 4 F.REV.B",
            "LUNA 4 F.REV.C",
            "LUNA MINI 4 F.REV.A",
            "LUNA MINI 4 F.REV.B",
            "LUNA4PLUS F.REV.A",
        )) {
        // "LUNA3PLUS F.REV.J" is listed here and, through the 3Plus test, gets the LUNA4_PLUS
        // command from LunaSeriesFirstCommand.
        override fun setUuidAndCommandFromVersion(softwareVersion: String) {
            // This uuid survives only when none of the three branches below matches; each branch
            // replaces it with its own DeviceUUID.
            uuid = DeviceUUID(
                customMode = Pair("customMode", "fff2"),
                mode = Pair("mode", "0a0a"),
                wakeUp = Pair("wakeUp", "0a0d"),
                motorControl = Pair("motorControl", "fff1"),
                temperatureValue = Pair("temperatureValue", "0a09")
            )
            val version = softwareVersion.replace(" ", "").lowercase(Locale.ENGLISH)
            // The plus test must come first because "luna4plusf.rev.a" also contains "luna4";
            // ignoreCase is what lets the mixed-case literals match the lowercased text.
            if (version.contains("3Plus", true) || version.contains("4Plus", true)) {
                this.command = LunaSeriesFirstCommand.LUNA4_PLUS.apply { this.softVersion = softwareVersion }
                uuid = DeviceUUID(
                    activate = Pair("activate", "0a20"),
                    deactivate = Pair("deactivate", "0a20"),
                    wakeUp = Pair("wakeUp", "0a30"),
                    mode = Pair("mode", "fff2"),
                    customMode = Pair("customMode", "fff1"),
                )
            } else if (version.contains("luna4", true)) {
                this.command = LunaSeriesFirstCommand.LUNA4.apply { this.softVersion = softwareVersion }
                // All three branches build identical DeviceUUID values; only the command differs.
                uuid = DeviceUUID(
                    activate = Pair("activate", "0a20"),
                    deactivate = Pair("deactivate", "0a20"),
                    wakeUp = Pair("wakeUp", "0a30"),
                    mode = Pair("mode", "fff2"),
                    customMode = Pair("customMode", "fff1"),
                )
            } else if (version.contains("mini4", true)) {
                // "LUNA MINI 4 F.REV.A" becomes "lunamini4f.rev.a", which lacks "luna4", so it
                // falls through to this branch.
                this.command = LunaSeriesFirstCommand.LUNA_MINI4.apply { this.softVersion = softwareVersion }
                uuid = DeviceUUID(
                    activate = Pair("activate", "0a20"),
                    deactivate = Pair("deactivate", "0a20"),
                    wakeUp = Pair("wakeUp", "0a30"),
                    mode = Pair("mode", "fff2"),
                    customMode = Pair("customMode", "fff1"),
                )
            }
        }
    }

    ;

    // Each constant supplies its own mapping; callers must invoke it before reading uuid or
    // command for model-specific values, otherwise they see the constructor defaults or values
    // from an earlier call.
    abstract fun setUuidAndCommandFromVersion(softwareVersion: String)

}
