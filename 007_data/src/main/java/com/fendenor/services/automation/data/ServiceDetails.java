package com.fendenor.services.automation.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Class ServiceDetails holds the details of Debugging Service sent via Debugging server 
 * to HD endpoint that contacted it and is transfered via Automation Service to client-side.
 */
public class ServiceDetails implements Serializable{

    /**
     * Fixed serialization id; the List field is part of the serialized form, so changing its type
     * also breaks compatibility with previously serialized data.
     */
    private static final long serialVersionUID = 2093927509L;

    /** Name of the service. */
    private String serviceName;
    
    /** Agent that processed the service successfully. */
    private String eventTriggerAgent;
    
    /** List of agent ids involved in the service. */
    private String serviceAgents;
    
    /** Counts of breakpoint hits. */
    private List<String> numberOfAgents;
    
    /** Correlation id of the service. */
    private String correlationId;
    
    /**
     * Instantiates a new Service details.
     *
     * @param serviceName Name of the service.
     * @param eventTriggerAgent Agent that processed the service successfully.
     * @param serviceAgents List of agent ids involved in the service.
     * @param numberOfAgents Counts of breakpoint hits.
     * @param correlationId Correlation id of the service.
     */
    public ServiceDetails(String serviceName, String eventTriggerAgent,
            String serviceAgents, String[] numberOfAgents, 
            String correlationId) {
        // init must run before the list copy below, because it creates the ArrayList that receives
        // the array elements; reordering would throw NullPointerException.
        init();
        this.serviceName = serviceName;
        this.eventTriggerAgent = eventTriggerAgent;
        this.serviceAgents = serviceAgents;
        // Elements are copied into the internal list, so later changes to the caller's array do
        // not affect this object. A null array throws NullPointerException here; an empty array
        // leaves the list empty.
        Collections.addAll(this.numberOfAgents, numberOfAgents);
        this.correlationId = correlationId;
    }

    /**
     * Instantiates a new service details object.
     */
    public ServiceDetails() {
        init();
    }

    /** Initialize private members. */
    private void init() {
        serviceName = "";
        eventTriggerAgent = "";
        serviceAgents = "";
        // A new ArrayList per instance, so no list is shared between objects and the copy-in
        // setters can clear it safely.
        numberOfAgents = new ArrayList<>();
        correlationId = "";
    }

    /**
     * Gets the name of the service.
     *
     * @return Name of the Service
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * Gets the agent that processed the service successfully.
     *
     * @return Agent that processed the service successfully.
     */
    public String getEventTriggerAgent() {
        return eventTriggerAgent;
    }

    /**
     * Gets the list of agent ids involved in the service.
     *
     * @return List of agent ids involved in the service
     */
    public String getServiceAgents() {
        return serviceAgents;
    }

    /**
     * Gets the counts of breakpoint hits.
     *
     * @return Counts of breakpoint hits
     */
    public String[] getNumberOfAgents() {
        // Returns a fresh array each call, so callers can modify the result without touching
        // internal state; an empty list yields a zero-length array.
        return numberOfAgents.toArray(new String[0]);
    }

    /**
     * Gets the correlation id of the service.
     *
     * @return Correlation id of the service
     */
    public String getCorrelationId() {
        return correlationId;
    }

    /**
     * Sets the name of the service.
     *
     * @param newServiceName Name of the service.
     */
    public void setServiceName(String newServiceName) {
        serviceName = newServiceName;
    }

    /**
     * Sets the agent that processed the service successfully.
     *
     * @param newEventTriggerAgent Agent that processed the service successfully.
     */
    public void setEventTriggerAgent(String newEventTriggerAgent) {
        eventTriggerAgent = newEventTriggerAgent;
    }

    /**
     * Sets the list of agent ids involved in the service.
     *
     * @param newServiceAgents List of agent ids involved in the service.
     */
    public void setServiceAgents(String newServiceAgents) {
        serviceAgents = newServiceAgents;
    }

    /**
     * Sets the counts of breakpoint hits.
     *
     * @param newNumberOfAgents Counts of breakpoint hits.
     */
    public void setNumberOfAgents(String[] newNumberOfAgents) {
        // Clearing first makes this a replace, not an append: setting {"a","b"} after {"c"} leaves
        // exactly {"a","b"}. If the array is null, the clear has already happened before addAll
        // throws, leaving the list empty.
        numberOfAgents.clear();
        Collections.addAll(numberOfAgents, newNumberOfAgents);
    }

    /**
     * Sets the correlation id of the service.
     *
     * @param newCorrelationId Correlation id of the service.
     */
    public void setCorrelationId(String newCorrelationId) {
        correlationId = newCorrelationId;
    }

}
