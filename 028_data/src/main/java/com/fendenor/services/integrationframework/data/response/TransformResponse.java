/*
 * Bundles three independent parts of one reply: a TransactionContext, a TransformResult and a
 * ResponseDetails. Each is set and read through its own getter and setter, in any order, and stays
 * null until set.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.services.integrationframework.data.TransactionContext;
import com.fendenor.services.integrationframework.data.TransformResult;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class TransformResponse implements Serializable {

    private static final long serialVersionUID = 1417311325L;

    /**
     * Default serialization writes all three fields, so each object they reference must be
     * Serializable, or writing a populated response throws NotSerializableException.
     */
    TransactionContext transactionContext;

    public TransactionContext getTransactionContext() {
        return transactionContext;
    }

    public void setTransactionContext(TransactionContext transactionContext) {
        this.transactionContext = transactionContext;
    }

    TransformResult transformResult;

    public TransformResult getTransformResult() {
        return transformResult;
    }

    public void setTransformResult(TransformResult transformResult) {
        this.transformResult = transformResult;
    }

    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
