/*
 * Carries a poll reply made of an array of event records plus response details; each setter stores
 * the given reference, and each getter returns that same reference.
 */
package com.fendenor.services.replication.data.response;

import com.fendenor.services.replication.data.EventRecords;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class PollXsdEventsResponse implements Serializable{
	private static final long serialVersionUID = 1166675149L;
  /**
   * Package-private, so classes in this package can reach it without the getter.
   */
  EventRecords[] eventRecords;

  public EventRecords[] getEventRecords() {  
    return eventRecords;  
  } 

  public void setEventRecords(EventRecords[] val) {  
    this.eventRecords = val;  
  }

  public ResponseDetails getResponseDetails() {  
    return responseDetails;  
  } 

  public void setResponseDetails(ResponseDetails val) {  
    this.responseDetails = val;  
  }

  ResponseDetails responseDetails;

}
