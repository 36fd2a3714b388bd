package com.dorrefen.foreoasianapp.base.rxevent;

/**
 * Base type of everything sent on RxBus, RxBehaviorBus and EventBus; subscribers filter by its
 * subclasses.
 */
public class Event {
}
