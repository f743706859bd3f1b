/*
 * Serializable bean holding only a ResponseDetails for a task-complete call, and the field stays
 * null until setResponseDetails is called.
 */
package com.fendenor.services.humantask.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class CompleteTaskResponse implements Serializable {

  /**
   * Changing this value makes instances serialized before the change fail to deserialize.
   */
  private static final long serialVersionUID = 3796321513L;

  public CompleteTaskResponse() {
  }

  ResponseDetails responseDetails;

  public ResponseDetails getResponseDetails() {
    return responseDetails;
  }

  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
