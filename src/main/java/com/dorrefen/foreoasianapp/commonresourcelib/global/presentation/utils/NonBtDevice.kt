/*
 * Maps a nullable device label string onto a closed set of singleton device objects, each holding
 * the exact labels that identify it. Callers pass a label to fromName and get back one of these
 * objects, with Unknown standing in for a null or unrecognised label. The objects have no state
 * beyond their fixed label lists, so a lookup has no required call order and no side effects.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

/**
 * names is compared by whole-string equality in fromName; every object here passes a one-element
 * list, but any extra entry added to a list would also be matched.
 */
sealed class NonBtDevice(val names: List<String>) {
    object Espada : NonBtDevice(listOf("ESPADA"))
    object Iris : NonBtDevice(listOf("IRIS"))
    object Peach : NonBtDevice(listOf("PEACH"))
    object Luna : NonBtDevice(listOf("LUNA"))
    object LunaGo : NonBtDevice(listOf("LUNA go"))
    object LunaGoMen : NonBtDevice(listOf("LUNA go for MEN"))
    object LunaPlayPlus : NonBtDevice(listOf("LUNA play plus"))
    object LunaPlay : NonBtDevice(listOf("LUNA play"))
    object LunaMini : NonBtDevice(listOf("LUNA mini"))
    object LunaMen : NonBtDevice(listOf("LUNA for MEN"))
    object LunaMini2 : NonBtDevice(listOf("LUNA mini 2"))
    object LunaMini2Star : NonBtDevice(listOf("LUNA mini 2*"))
    object Luna2 : NonBtDevice(listOf("LUNA 2"))
    object Luna2Men : NonBtDevice(listOf("LUNA 2 for MEN"))
    object Luna2Professional : NonBtDevice(listOf("LUNA 2 Professional"))
    object IssaBaby : NonBtDevice(listOf("ISSA baby"))
    object IssaKids : NonBtDevice(listOf("ISSA kids"))
    object IssaHybrid : NonBtDevice(listOf("ISSA Hybrid"))
    object IssaMikro : NonBtDevice(listOf("ISSA mikro"))
    object IssaPlay : NonBtDevice(listOf("ISSA play"))
    object Issa : NonBtDevice(listOf("ISSA"))
    object IssaMini : NonBtDevice(listOf("ISSA mini"))
    object Issa2 : NonBtDevice(listOf("ISSA 2"))
    object IssaMini2Sensitive : NonBtDevice(listOf("ISSA mini 2 sensitive"))
    object Issa2SensitiveSet : NonBtDevice(listOf("ISSA 2 sensitive set"))
    object IssaMini2 : NonBtDevice(listOf("ISSA mini 2"))
    /**
     * Unknown is the fallback result; fromName never checks its own label, so that exact string
     * reaches the else branch and still yields Unknown.
     */
    object Unknown : NonBtDevice(listOf("UNKNOWN"))

    companion object {
        /**
         * Branches are tried top to bottom and the first object whose list contains the exact,
         * case-sensitive string wins; there is no trimming or case folding. Since no label appears
         * in two lists, branch order only matters if a duplicate label is added later.
         */
        fun fromName(name: String?): NonBtDevice {
            return when {
                name == null -> Unknown
                Espada.names.contains(name) -> Espada
                Iris.names.contains(name) -> Iris
                Peach.names.contains(name) -> Peach
                Luna.names.contains(name) -> Luna
                LunaGo.names.contains(name) -> LunaGo
                LunaGoMen.names.contains(name) -> LunaGoMen
                LunaPlayPlus.names.contains(name) -> LunaPlayPlus
                LunaPlay.names.contains(name) -> LunaPlay
                LunaMini.names.contains(name) -> LunaMini
                LunaMen.names.contains(name) -> LunaMen
                LunaMini2.names.contains(name) -> LunaMini2
                // Exact equality keeps a label ending in an asterisk apart from the same label
                // without it, so neither input can select the other object.
                LunaMini2Star.names.contains(name) -> LunaMini2Star
                Luna2.names.contains(name) -> Luna2
                Luna2Men.names.contains(name) -> Luna2Men
                Luna2Professional.names.contains(name) -> Luna2Professional
                IssaBaby.names.contains(name) -> IssaBaby
                IssaKids.names.contains(name) -> IssaKids
                IssaHybrid.names.contains(name) -> IssaHybrid
                IssaMikro.names.contains(name) -> IssaMikro
                IssaPlay.names.contains(name) -> IssaPlay
                Issa.names.contains(name) -> Issa
                IssaMini.names.contains(name) -> IssaMini
                Issa2.names.contains(name) -> Issa2
                IssaMini2Sensitive.names.contains(name) -> IssaMini2Sensitive
                Issa2SensitiveSet.names.contains(name) -> Issa2SensitiveSet
                IssaMini2.names.contains(name) -> IssaMini2
                else -> Unknown
            }
        }
    }
}
