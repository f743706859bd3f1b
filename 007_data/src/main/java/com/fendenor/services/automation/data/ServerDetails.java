package com.fendenor.services.automation.data;

import java.io.Serializable;

/**
 * The Class ServerDetails holds the details of server containers with a debugging agent able 
 * to respond to requests from the Client-Side Script Service. This subscription based service 
 * is able to manage multiple server containers. Automation Services framework will refer to this
 * class for transferring Debugging server data to client-side.
 *
 */
public class ServerDetails implements Serializable {
    
    /**
     * Fixed serialization id; keep it stable across field edits, or previously serialized
     * instances will be rejected on deserialization.
     */
    private static final long serialVersionUID = 815672530L;

    /** Server Container Name returned by automation service */
    private String serverName;
    /**
     * Kept as a plain string; no date parsing or format check is done here, so the sender's format
     * passes through unchanged.
     */
    private String serverDateTime;

    /**
     * Instantiates a new server details.
     *
     * @param serverName Server Container Name returned by automation service
     * @param serverDateTime Server data & time at which environment was started
     */
    public ServerDetails(String serverName, String serverDateTime) {
        // Empty-string defaults are set first and then overwritten, so null arguments end up
        // stored as null.
        init();
        this.serverName = serverName;
        this.serverDateTime = serverDateTime;
    }

    /**
     * Instantiates a new server details object.
     */
    public ServerDetails() {
        // Both fields stay empty strings until set, so a default instance never returns null from
        // its getters.
        init();
    }

    /** Initialize private members. */
    private void init() {
        serverName = "";
        serverDateTime = "";
    }

    /**
     * Gets the Server Container Name returned by automation service.
     *
     * @return Server Container Name returned by automation service
     */
    public String getServerName() {
        return serverName;
    }

    /**
     * Gets the Server data & time at which environment was started.
     *
     * @return Server data & time at which environment was started
     */
    public String getServerDateTime() {
        return serverDateTime;
    }

    /**
     * Sets the server Container Name returned by automation service.
     *
     * @param newServerName server Container Name returned by automation service
     */
    public void setServerName(String newServerName) {
        // Any value, including null, is stored as given with no validation.
        this.serverName = newServerName;;
    }

    /**
     * Sets the server Data & time at which environment was started.
     *
     * @param newServerDateTime Server Data & time at which environment was started
     */
    public void setServerDateTime(String newServerDateTime) {
        this.serverDateTime = newServerDateTime;;
    }
}
