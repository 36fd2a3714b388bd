/*
 * Keeps arbitrary objects in one process-wide concurrent map under random UUID strings, so screens
 * can pass a small key instead of the object itself. put stores a value and wraps its key in a
 * BridgeKey. get reads a value and leaves it stored, while consume reads it and removes it. remove
 * and bind take the raw key string. bind ties removal to a lifecycle owner and uses shouldCleanup
 * to tell a final destroy from a recreation.
 */
package com.dorrefen.foreoasianapp.appresourcelib.utils.databridge

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object DataBridge {

    private val container = ConcurrentHashMap<String, Any?>()


    /**
     * Every call makes a fresh key, so storing the same object twice gives two separate entries,
     * and each stays until consumed or removed.
     */
    fun <T> put(data: T): BridgeKey {
        val key = UUID.randomUUID().toString()
        container[key] = data
        return BridgeKey(key)
    }

    /**
     * The cast to T is unchecked, so asking for the wrong type does not fail here; it fails where
     * the caller first uses the value as T.
     */
    fun <T> get(key: BridgeKey?): T? {
        if (key == null) return null
        @Suppress("UNCHECKED_CAST")
        return container[key.value] as T?
    }

    /**
     * A value can be consumed once; a second consume with the same key finds nothing and returns
     * null.
     */
    fun <T> consume(key: BridgeKey?): T? {
        if (key == null) return null
        @Suppress("UNCHECKED_CAST")
        return container.remove(key.value) as T?
    }

    fun remove(key: String?) {
        if (key != null) {
            container.remove(key)
        }
    }

    // Drops the stored entry once the owner is destroyed for good.
    fun bind(owner: LifecycleOwner, key: String?) {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (shouldCleanup(source)) {
                        remove(key)
                    }
                    // The observer unregisters on every ON_DESTROY, even when it kept the entry,
                    // so an owner recreated after a configuration change must call bind again to
                    // keep the entry covered.
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    // False while the owner is only being recreated (e.g. configuration change).
    internal fun shouldCleanup(owner: LifecycleOwner): Boolean {
        // Owners other than activities and fragments always count as finally destroyed.
        return when (owner) {
            is ComponentActivity ->
                owner.isFinishing

            is Fragment ->
                owner.isRemoving || (owner.activity?.isFinishing == true)

            else -> true
        }
    }
}
