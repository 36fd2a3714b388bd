package com.dorrefen.foreoasianapp.commonresourcelib.utils

/**
 * The else branch runs, with the condition it was made from.
 */
class DoElse(private val value: Boolean) : Else {
    override fun elseLet(elseBlock: (Boolean) -> Unit) {
        elseBlock(value)
    }
}

/**
 * The else branch is skipped; the first branch already ran.
 */
class NotDoElse(private val value: Boolean) : Else {
    override fun elseLet(elseBlock: (Boolean) -> Unit) {
    }
}

/**
 * Runs block when true; the returned Else runs its branch only when false.
 */
fun Boolean.doElse(block: () -> Unit): Else = if (this) {
    block()
    NotDoElse(this)
} else {
    DoElse(this)
}

fun Boolean.doIf(block: () -> Unit): Else = doElse(block)

/**
 * Runs block when false; the returned Else runs its branch only when true.
 */
fun Boolean.otherwise(block: () -> Unit): Else = if (!this) {
    block()
    NotDoElse(this)
} else {
    DoElse(this)
}
