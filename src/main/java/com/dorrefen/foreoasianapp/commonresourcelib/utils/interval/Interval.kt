package com.dorrefen.foreoasianapp.commonresourcelib.utils.interval

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * Counter that ticks every period on the main thread, from start towards end: down when start is
 * above end, up otherwise, and up without end when end is -1. The first tick, with count = start,
 * comes after initialDelay. Each tick goes to every subscribe block; when count reaches end the
 * finish blocks run and the interval goes idle.
 */
class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    val start: Long = 0,
    private val initialDelay: Long = 0
) {
    /**
     * Counts up from 0 without end.
     */
    constructor(period: Long, unit: TimeUnit, initialDelay: Long = 0) : this(-1, period, unit, 0, initialDelay)

    private val subscribeList = mutableListOf<Interval.(Long) -> Unit>()
    private val finishList = mutableListOf<Interval.(Long) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private val countDown = end != -1L && start > end
    private var closed = false
    private var generation = 0

    var count: Long = start

    var state: IntervalStatus = IntervalStatus.STATE_IDLE
        private set

    private val tick = object : Runnable {
        override fun run() {
            if (state != IntervalStatus.STATE_ACTIVE) return
            val gen = generation
            subscribeList.toList().forEach { it.invoke(this@Interval, count) }
            if (gen != generation) return
            if (end != -1L && count == end) {
                state = IntervalStatus.STATE_IDLE
                finishList.forEach { it.invoke(this@Interval, count) }
                return
            }
            if (countDown) count-- else count++
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribeList.add(block)
        return this
    }

    fun finish(block: Interval.(Long) -> Unit): Interval {
        finishList.add(block)
        return this
    }

    /**
     * Starts from start again, whatever the current state. A closed interval no longer starts.
     */
    fun start(): Interval {
        if (closed) return this
        handler.removeCallbacks(tick)
        generation++
        count = start
        state = IntervalStatus.STATE_ACTIVE
        handler.postDelayed(tick, unit.toMillis(initialDelay))
        return this
    }

    fun pause() {
        if (state != IntervalStatus.STATE_ACTIVE) return
        handler.removeCallbacks(tick)
        state = IntervalStatus.STATE_PAUSE
    }

    /**
     * The next tick comes one period after resuming.
     */
    fun resume() {
        if (state != IntervalStatus.STATE_PAUSE) return
        state = IntervalStatus.STATE_ACTIVE
        handler.postDelayed(tick, unit.toMillis(period))
    }

    /**
     * Ends a running or paused interval early; the finish blocks run with the current count.
     */
    fun stop() {
        if (state == IntervalStatus.STATE_IDLE) return
        handler.removeCallbacks(tick)
        state = IntervalStatus.STATE_IDLE
        finishList.forEach { it.invoke(this, count) }
    }

    /**
     * Ends without running the finish blocks.
     */
    fun cancel() {
        handler.removeCallbacks(tick)
        state = IntervalStatus.STATE_IDLE
    }

    /**
     * Cancels and drops all blocks; the interval cannot be started again.
     */
    fun close() {
        cancel()
        closed = true
        subscribeList.clear()
        finishList.clear()
    }
}
