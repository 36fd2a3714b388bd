package com.dorrefen.bluetooth.utils

import java.util.LinkedList

/**
 * One app-wide queue of BLE operations: each function runs only after the one before it has called
 * finishFunc, so a single GATT operation is in flight at a time.
 */
object OrderFuncUtils {

    private val funcs = LinkedList<() -> Unit>()

    /**
     * True from the start of a function until its finishFunc.
     */
    private var running = false

    /**
     * Queues the function; it runs at once when nothing is running.
     */
    fun addFunc(func: () -> Unit) {
        synchronized(this) {
            funcs.add(func)
            if (running) return
            running = true
        }
        runNext()
    }

    /**
     * Ends the running function and starts the next one, if any.
     */
    fun finishFunc() {
        synchronized(this) {
            running = false
            if (funcs.isEmpty()) return
            running = true
        }
        runNext()
    }

    /**
     * The number of functions waiting to run.
     */
    fun getSize(): Int = synchronized(this) { funcs.size }

    /**
     * Drops every waiting function and frees the queue; dropped functions never run.
     */
    fun clear() {
        synchronized(this) {
            funcs.clear()
            running = false
        }
    }

    private fun runNext() {
        val next = synchronized(this) { funcs.poll() }
        if (next == null) {
            synchronized(this) { running = false }
            return
        }
        next()
    }
}
