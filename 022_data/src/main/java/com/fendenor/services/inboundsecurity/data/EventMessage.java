/*
 * Serializable holder that pairs an event's XML text with its identifier. Both fields start as
 * empty strings and the no-argument constructor keeps them. Each setter replaces one value on its
 * own, and null is accepted.
 */
package com.fendenor.services.inboundsecurity.data;

import java.io.Serializable;

public class EventMessage implements Serializable {

    private static final long serialVersionUID = (long) -419660584;

    private String eventXml = "";

    private String eventId = "";

    public EventMessage(String eventXml, String eventId) {
        init();
        this.eventXml = eventXml;
        this.eventId = eventId;
    }

    private void init() {
    }

    public EventMessage() {
        init();
    }

    public String getEventXml() {
        return eventXml;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventXml(String eventXml) {
        this.eventXml = eventXml;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
