/*
 * Stores an EventMessageData array next to the ResponseDetails of one reply, and exposes both
 * through getters and setters that neither copy nor validate.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.services.integrationframework.data.EventMessageData;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetEventMessageDataResponse implements Serializable {

    private static final long serialVersionUID = -3271480979L;

    EventMessageData[] eventMessageDatas;

    public EventMessageData[] getEventMessageDatas() {
        return eventMessageDatas;
    }

    public void setEventMessageDatas(EventMessageData[] eventMessageDatas) {
        this.eventMessageDatas = eventMessageDatas;
    }

    /**
     * This field is serialized with the object by default; if ResponseDetails is not Serializable,
     * writing a response that holds one throws NotSerializableException.
     */
    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
