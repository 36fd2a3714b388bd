package com.dorrefen.foreoasianapp.commonresourcelib.rxevent;

/**
 * Base type of everything sent on the library's buses; subscribers filter by its subclasses.
 */
public class Event {
}
