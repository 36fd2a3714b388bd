package com.dorrefen.foreoasianapp.commonresourcelib.rxevent;

/**
 * One message on CommonRxBus. eventType is one of the EventType codes; tag carries a text (a
 * serial number, a server message, an event name) and object any other payload.
 */
public class CommonEvent extends Event {
    private int eventType;
    private String tag;
    private Object object;

    public CommonEvent(int eventType) {
        this.eventType = eventType;
    }

    public CommonEvent(int eventType, String tag) {
        this.eventType = eventType;
        this.tag = tag;
    }

    public CommonEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public CommonEvent(int eventType, String tag, Object object) {
        this.eventType = eventType;
        this.tag = tag;
        this.object = object;
    }

    public int getEventType() {
        return eventType;
    }

    public String getTag() {
        return tag;
    }

    public Object getObject() {
        return object;
    }
}
