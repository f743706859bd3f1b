/*
 * Carries one TransactionId and the ResponseDetails of a reply; the class stores the references as
 * given and adds no behaviour.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.services.integrationframework.data.TransactionId;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetTransactionIdResponse implements Serializable {

    /**
     * Changing this number makes instances serialized with the current value fail to deserialize
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 2058142300L;

    TransactionId transactionId;

    public TransactionId getTransactionId() {
        return transactionId;
    }

    /**
     * Replaces any earlier value; passing null clears it.
     */
    public void setTransactionId(TransactionId transactionId) {
        this.transactionId = transactionId;
    }

    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
