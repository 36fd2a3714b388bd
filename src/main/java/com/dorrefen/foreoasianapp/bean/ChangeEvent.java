package com.dorrefen.foreoasianapp.bean;

import com.dorrefen.foreoasianapp.base.rxevent.Event;

/**
 * Event posted on RxBus. eventType says what happened; action carries an int argument (a bottom
 * tab id for 10000817, an order list type for 200002), tag a text argument (a percentage for 613,
 * a hex temperature for 8000001) and object any other payload (the apk url for 10000822).
 */
public class ChangeEvent extends Event {

    private int eventType;
    private int action;
    private String tag;
    private Object object;

    public ChangeEvent(int eventType) {
        this.eventType = eventType;
    }

    public ChangeEvent(int eventType, String tag) {
        this.eventType = eventType;
        this.tag = tag;
    }

    public ChangeEvent(int eventType, int action) {
        this.eventType = eventType;
        this.action = action;
    }

    public int getEventType() {
        return eventType;
    }

    public int getAction() {
        return action;
    }

    public String getTag() {
        return tag;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
