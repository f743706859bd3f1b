/*
 * Serializable bean returned for task creation, pairing the created Task with a ResponseDetails.
 * The no-argument constructor leaves both fields null, so callers fill them through the setters.
 */
package com.fendenor.services.humantask.data.response;

import com.fendenor.services.humantask.data.Task;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class CreateTaskResponse implements Serializable {

  private static final long serialVersionUID = -1978135911L;

  public CreateTaskResponse() {
  }

  Task createdTaskDetails;
  ResponseDetails responseDetails;

  public Task getCreatedTaskDetails() {
    return createdTaskDetails;
  }

  /**
   * Stores the given Task reference as it is, without copying it.
   */
  public void setCreatedTaskDetails(Task createdTaskDetails) {
    this.createdTaskDetails = createdTaskDetails;
  }

  public ResponseDetails getResponseDetails() {
    return responseDetails;
  }

  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
