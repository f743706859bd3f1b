package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.soa.services.data.ResponseDetails;

/**
 * Unlike the other responses here, it has no interaction context. resourceName, additionalInfo and
 * responseDetails all start null.
 */
public class PrintEnquiryReportResponse implements java.io.Serializable {

	/**
	 * Changing this value rejects older serialized instances.
	 */
	private static final long serialVersionUID = 1503016497L;
	Identifier	resourceName;
    /**
     * Null until set, and no length or format is enforced here.
     */
    String	additionalInfo;
    ResponseDetails	responseDetails;

    /**
     * Returns the property of the resourceName
     *
     * @return Identifier
     */
    public Identifier getResourceName() {
        return resourceName;
    }

    /**
     * Sets property of the resourceName
     */
    public void setResourceName(Identifier resourceName) {
        this.resourceName = resourceName;
    }

    /**
     * Returns the property of the additionalInfo
     *
     * @return String
     */
    public String getAdditionalInfo() {
        return additionalInfo;
    }

    /**
     * Sets property of the additionalInfo
     */
    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    /**
     * Returns the property of the responseDetails
     *
     * @return ResponseDetails
     */
    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    /**
     * Sets property of the responseDetails
     */
    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
