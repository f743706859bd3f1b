package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * Serializable response describing flows through five parallel string arrays plus the
 * ResponseDetails of the call. Each array is set on its own, so nothing here ensures they have
 * equal lengths or aligned entries; a reader indexing across them must check the lengths.
 */
public class GetFlowDetailsResponse implements Serializable {
    /**
     * Keep constant so instances serialized earlier stay readable.
     */
    private static final long serialVersionUID = -2866782708L;

	String[] stage;

	String[] exitPointId;

	String[] flowNames;

	String[] flowPropertiesAndApplications;

	/**
	 * The field and accessor names spell it "condtion"; renaming changes the bean property name,
	 * which serialization and callers rely on.
	 */
	String[] condtionAndAction;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the stage property.
     */
    public String[] getStage() {
        return stage;
    }

    /**
     * Sets the value of the stage property.
     */
    public void setStage(final String [] stage) {
        // Stores the caller's array directly; the same holds for every setter in this class.
        this.stage = stage;
    }

    /**
     * Gets the value of the exitPointId property.
     */
    public String[] getExitPointId() {
        return exitPointId;
    }

    /**
     * Sets the value of the exitPointId property.
     */
    public void setExitPointId(final String [] exitPointId) {
        // No copy is taken, so edits to the caller's array later appear here.
        this.exitPointId = exitPointId;
    }

    /**
     * Gets the value of the flowNames property.
     */
    public String[] getFlowNames() {
        return flowNames;
    }

    /**
     * Sets the value of the flowNames property.
     */
    public void setFlowNames(final String [] flowNames) {
        // Null is stored as given, leaving the flow names absent.
        this.flowNames = flowNames;
    }

    /**
     * Gets the value of the flowPropertiesAndApplications property.
     */
    public String[] getFlowPropertiesAndApplications() {
        return flowPropertiesAndApplications;
    }

    /**
     * Sets the value of the flowPropertiesAndApplications property.
     */
    public void setFlowPropertiesAndApplications(final String [] flowPropertiesAndApplications) {
        // Kept by reference like the other arrays; nothing checks its length against the others.
        this.flowPropertiesAndApplications = flowPropertiesAndApplications;
    }

    /**
     * Gets the value of the condtionAndAction property.
     */
    public String[] getCondtionAndAction() {
        return condtionAndAction;
    }

    /**
     * Sets the value of the condtionAndAction property.
     */
    public void setCondtionAndAction(final String [] condtionAndAction) {
        // Property name stays condtionAndAction because it is taken from this setter and its
        // getter.
        this.condtionAndAction = condtionAndAction;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
