package com.fendenor.services.automation.data;

import java.io.Serializable;

/**
 * The Class EventDetails holds the details of an Event for consumption at client-side. 
 *
 */
public class EventDetails implements Serializable{

    /**
     * Serialized form is tied to this fixed id; changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = -799734796L;

    /** Name of the event. */
    private String eventName;

    /** Nature of the stop executed by programmer via BREAK command. */
    private String stopNature;

    /**
     * Instantiates a new event details.
     *
     * @param eventName Name of the event. 
     * @param stopNature Nature of the stop executed by programmer via BREAK command.
     */
    public EventDetails(String eventName, String stopNature) {
        // Defaults are set first so the assignments below overwrite them; a null argument is
        // stored as null, not replaced by an empty string.
        init();
        this.eventName = eventName;
        this.stopNature = stopNature;
    }

    /**
     * Instantiates a new event details object.
     */
    public EventDetails() {
        // Fields start as empty strings, so getters return "" rather than null until a setter is
        // called.
        init();
    }

    /** Initialize private members. */
    private void init() {
        eventName = "";
        stopNature = "";
    }

    /**
     * Gets the name of the event.
     *
     * @return Name of the event.
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * Gets the nature of the stop executed by programmer via BREAK command.
     *
     * @return Nature of the stop.
     */
    public String getStopNature() {
        return stopNature;
    }

    /**
     * Sets the name of the event.
     *
     * @param newEventName Name of the event.
     */
    public void setEventName(String newEventName) {
        eventName = newEventName;
    }

    /**
     * Sets the nature of the stop executed by programmer via BREAK command.
     *
     * @param newStopNature Nature of the Stop.
     */
    public void setStopNature(String newStopNature) {
        stopNature = newStopNature;
    }
}
