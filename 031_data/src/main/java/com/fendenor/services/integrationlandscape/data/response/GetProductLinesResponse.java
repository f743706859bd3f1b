/*
 * Holds a list of product line names and the response details for one reply, as a serializable
 * bean whose setters store references and whose getters return them.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetProductLinesResponse implements Serializable {

    /**
     * Changing this value makes earlier serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = -472917768L;

    String[] productLineList;
    ResponseDetails responseDetails;

    public String[] getProductLineList() {
        return this.productLineList;
    }

    public void setProductLineList(String[] productLineList) {
        this.productLineList = productLineList;
    }

    public ResponseDetails getResponseDetails() {
        return this.responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }

}
