package com.obrerex.hair.share.model;

/**
 * General EventBus event: eventType tells subscribers what happened ("1" picture saved, "100001"
 * clear colour selection, "100002" select colour value, "100003" style selection cleared) and
 * value carries an optional argument.
 */
public class YBusEvent {

    public String eventType;
    public String value;

    public YBusEvent(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
