package com.dorrefen.bluetooth.device

import java.util.Locale

object DeviceUUIDAndCommandFactory {

    /**
     * The protocol generation of the given command type ("command_type_bear_series", ...) whose
     * version list holds the software revision, with its characteristics and commands set for that
     * revision. Revisions are compared with spaces removed and case ignored. Null when no
     * generation knows the revision.
     */
    fun createBeanFromVersion(commandType: String, softwareVersion: String): DeviceUUIDAndCommand? {
        val version = normalize(softwareVersion)
        val bean = AllVersionDeviceUUIDAndCommand.values().firstOrNull { bean ->
            bean.type == commandType && bean.versionList.any { normalize(it) == version }
        } ?: return null
        bean.setUuidAndCommandFromVersion(softwareVersion)
        return bean
    }

    private fun normalize(version: String) = version.replace(" ", "").lowercase(Locale.ENGLISH)
}
