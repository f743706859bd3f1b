/*
 * Serializable holder returning one OfsMessage alongside a ResponseDetails, each held in a plain
 * field with a direct getter and setter.
 */
package com.fendenor.services.designstudioinstaller.data.response;

import com.fendenor.services.designstudioinstaller.data.OfsMessage;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetOfsMessagesResponse implements Serializable {
    /**
     * A fixed version stamp for Java serialization; keep it unchanged unless the field layout
     * changes incompatibly.
     */
    private static final long serialVersionUID = 241949213L;

    OfsMessage OFSMessages;

    ResponseDetails responseDetails;

    public OfsMessage getOFSMessages() {
        return OFSMessages;
    }

    public void setOFSMessages(OfsMessage oFSMessages) {
        OFSMessages = oFSMessages;
    }

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }

}
