/*
 * Maps product type and Bluetooth names to one singleton per product model, with Unknown when
 * nothing matches. Each model turns its names into match keys when it is built, and
 * fromProductTypeName builds a key from the input the same way and scans the fixed list of models
 * in order. Because the models are singletons, code compares them with ==, as isLelo does, and
 * readResolve keeps that true after Java deserialization. productMap is a separate catalogue that
 * setProductMap fills.
 */
package com.dorrefen.common.model

import java.io.Serializable
import java.util.Locale

/**
 * Product model of a device, found from its product type name (or Bluetooth name). Names are
 * compared without case, spaces, dashes or underscores, so "LUNA 4 PLUS", "LUNA4PLUS" and
 * "luna_4_plus" are the same model.
 */
sealed class DeviceType(vararg names: String) : Serializable {

    /**
     * The product type (and Bluetooth) names of the model.
     */
    val names: List<String> = names.toList()

    /**
     * Keys are compared exactly, not by prefix, so two models must never share a key; if they did,
     * the model earlier in all would always win.
     */
    private val keys: List<String> = names.map { key(it) }

    object Ufo : DeviceType("UFO")
    object UfoMini : DeviceType("UFO MINI")
    object Ufo2 : DeviceType("UFO 2")
    object UfoMini2 : DeviceType("UFO MINI 2", "UFO 2 MINI")
    object Ufo3 : DeviceType("UFO 3")
    object Ufo3mini : DeviceType("UFO 3 MINI")
    object Ufo3go : DeviceType("UFO 3 GO")
    object Ufo3led : DeviceType("UFO 3 LED")
    object UfoLedPanel : DeviceType("UFO LED PANEL")
    object UfoAdvancedLedPanel : DeviceType("UFO ADVANCED LED PANEL")
    object UfoPanelPalm : DeviceType("UFO PANEL PALM")

    object Luna3 : DeviceType("LUNA 3")
    object Luna3Men : DeviceType("LUNA 3 MEN", "LUNA 3 FOR MEN")
    object Luna3Plus : DeviceType("LUNA 3 PLUS")
    object LunaMini2 : DeviceType("LUNA MINI 2", "LUNA 2 MINI")
    object LunaMini3 : DeviceType("LUNA MINI 3", "LUNA 3 MINI")
    /**
     * "LUNA PLAY SMART" gives the key LUNAPLAYSMART, which differs from LunaPlaySmart4's
     * LUNA4PLAYSMART and LUNAPLAYSMART4 keys, so both models can still be found.
     */
    object LunaFofo : DeviceType("LUNA FOFO", "FOFO", "LUNA PLAY SMART")
    object LunaSmart2 : DeviceType("LUNA PLAY SMART 2", "LUNA SMART 2")
    object Luna4 : DeviceType("LUNA 4")
    object Luna4Men : DeviceType("LUNA 4 MEN", "LUNA 4 FOR MEN")
    object Luna4Plus : DeviceType("LUNA 4 PLUS")
    object LunaMini4 : DeviceType("LUNA MINI 4", "LUNA 4 MINI")
    object LunaPlaySmart4 : DeviceType("LUNA 4 PLAY SMART", "LUNA PLAY SMART 4")
    object LUNA4play : DeviceType("LUNA 4 PLAY", "LUNA PLAY 4")
    object LUNA4hair : DeviceType("LUNA 4 HAIR")

    object Bear : DeviceType("BEAR")
    object BearMini : DeviceType("BEAR MINI")
    object Bear2 : DeviceType("BEAR 2")
    object Bear2Go : DeviceType("BEAR 2 GO")
    object Bear2Eyes : DeviceType("BEAR 2 EYES")
    object Bear2Body : DeviceType("BEAR 2 BODY")

    object Faq101 : DeviceType("FAQ 101")
    object Faq102 : DeviceType("FAQ 102")
    object Faq103 : DeviceType("FAQ 103")
    object Faq201G2 : DeviceType("FAQ 201 G2", "FAQ 201")
    object Faq202 : DeviceType("FAQ 202")
    object Faq202G2 : DeviceType("FAQ 202 G2")
    object Faq202Plus : DeviceType("FAQ 202 PLUS")
    object Faq211 : DeviceType("FAQ 211")
    object Faq221 : DeviceType("FAQ 221")
    object Faq301 : DeviceType("FAQ 301")
    object Faq302 : DeviceType("FAQ 302")
    object Faq401 : DeviceType("FAQ 401")
    object Faq402 : DeviceType("FAQ 402")
    object Faq411 : DeviceType("FAQ 411")
    object FaqLedPanel : DeviceType("FAQ LED PANEL")
    object FaqDualLedPanel : DeviceType("FAQ DUAL LED PANEL")

    object Kiwi : DeviceType("KIWI")
    object KiwiDerma : DeviceType("KIWI DERMA")
    object Peach2 : DeviceType("PEACH 2")
    object Peach2Duo : DeviceType("PEACH 2 DUO")
    object Peach2Go : DeviceType("PEACH 2 GO")
    object Peach2ProMax : DeviceType("PEACH 2 PRO MAX")
    object Issa4 : DeviceType("ISSA 4")
    object Issa4Plus : DeviceType("ISSA 4 PLUS")

    object F1S : DeviceType("F1S")
    object F1Sv2 : DeviceType("F1S V2", "F1SV2A")
    object IdaWave : DeviceType("IDA WAVE")
    object TianiHarmony : DeviceType("TIANI HARMONY")
    object TOR3 : DeviceType("TOR 3")

    /**
     * Unknown has no names and is not in all, so a lookup can never match it; it is only returned
     * as the fallback.
     */
    object Unknown : DeviceType()

    /**
     * Only these five models count as LELO toys; isLeloDevice depends on this list.
     */
    val isLelo: Boolean
        get() = this == F1S || this == F1Sv2 || this == IdaWave || this == TianiHarmony || this == TOR3

    /**
     * Gives the object's class name, e.g. "Luna4Plus", not a product name such as "LUNA 4 PLUS".
     */
    override fun toString(): String = javaClass.simpleName

    /**
     * Deserialization creates a new instance, which would fail == checks. This swaps it for the
     * singleton of the same class. Unknown is added here because all leaves it out.
     */
    protected fun readResolve(): Any = (all + Unknown).firstOrNull { it.javaClass == javaClass } ?: this

    companion object {

        /**
         * Product types of the catalogue by product id (osProductId), set when the catalogue is
         * read from the local product files.
         */
        var productMap: Map<String?, ProductTypeBean> = emptyMap()
            private set

        /**
         * A null map is stored as an empty map, so productMap is never null.
         */
        fun setProductMap(map: Map<String?, ProductTypeBean>?) {
            productMap = map ?: emptyMap()
        }

        /**
         * The order of this list decides which model wins a lookup.
         */
        private val all: List<DeviceType> by lazy {
            listOf(
                Ufo, UfoMini, Ufo2, UfoMini2, Ufo3, Ufo3mini, Ufo3go, Ufo3led, UfoLedPanel,
                UfoAdvancedLedPanel, UfoPanelPalm,
                Luna3, Luna3Men, Luna3Plus, LunaMini2, LunaMini3, LunaFofo, LunaSmart2, Luna4, Luna4Men,
                Luna4Plus, LunaMini4, LunaPlaySmart4, LUNA4play, LUNA4hair,
                Bear, BearMini, Bear2, Bear2Go, Bear2Eyes, Bear2Body,
                Faq101, Faq102, Faq103, Faq201G2, Faq202, Faq202G2, Faq202Plus, Faq211, Faq221,
                Faq301, Faq302, Faq401, Faq402, Faq411, FaqLedPanel, FaqDualLedPanel,
                Kiwi, KiwiDerma, Peach2, Peach2Duo, Peach2Go, Peach2ProMax, Issa4, Issa4Plus,
                F1S, F1Sv2, IdaWave, TianiHarmony, TOR3
            )
        }

        /**
         * Locale.ENGLISH keeps uppercasing the same on every device locale. For example,
         * "luna_4_plus" becomes "LUNA_4_PLUS" and then "LUNA4PLUS".
         */
        private fun key(name: String): String =
            name.uppercase(Locale.ENGLISH).filter { it.isLetterOrDigit() }

        /**
         * The model named by productTypeName, else the one named by bluetoothName, else Unknown.
         */
        fun fromProductTypeName(productTypeName: String?, bluetoothName: String?): DeviceType {
            // The product type name is tried first, and the Bluetooth name only when it finds no
            // model. For example, a null product type with Bluetooth name "ufo-3" gives Ufo3.
            for (name in listOf(productTypeName, bluetoothName)) {
                if (name.isNullOrBlank()) continue
                val k = key(name)
                all.firstOrNull { k in it.keys }?.let { return it }
            }
            return Unknown
        }

        /**
         * True when one of the Bluetooth names is the name of a LELO toy.
         */
        fun isLeloDevice(nameList: List<String>?): Boolean =
            nameList?.any { fromProductTypeName(it, null).isLelo } == true
    }
}
