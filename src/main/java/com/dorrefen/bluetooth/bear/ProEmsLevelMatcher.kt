/*
 * Callback that checks whether four received levels equal the pattern at index in proEmsLevel and
 * writes the answer into the shared result flag. status is ignored. A pattern without exactly four
 * entries always gives false, and an index out of range throws.
 */
package com.dorrefen.bluetooth.bear

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Ref

internal class ProEmsLevelMatcher(
    private val proEmsLevel: List<List<Int>>,
    private val index: Int,
    private val result: Ref.BooleanRef
) : Function5<Boolean, Int, Int, Int, Int, Unit> {

    override fun invoke(
        status: Boolean,
        left: Int,
        middleLeft: Int,
        middleRight: Int,
        right: Int
    ) {
        val pattern = proEmsLevel[index]
        val matches =
            pattern.size == 4 &&
                left == pattern[0] &&
                middleLeft == pattern[1] &&
                middleRight == pattern[2] &&
                right == pattern[3]
        result.element = matches
    }
}
