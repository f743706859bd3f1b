/*
 * Serializable bean holding one Task with its details and a ResponseDetails. Each is set through
 * its own setter and is null until then.
 */
package com.fendenor.services.humantask.data.response;

import com.fendenor.services.humantask.data.Task;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetTaskDetailsResponse implements Serializable {

  /**
   * Changing this value makes instances serialized before the change fail to deserialize with an
   * InvalidClassException.
   */
  private static final long serialVersionUID = 1250513327L;

  public GetTaskDetailsResponse() {
  }

  Task taskDetails;
  ResponseDetails responseDetails;

  public Task getTaskDetails() {
    return taskDetails;
  }

  public void setTaskDetails(Task taskDetails) {
    this.taskDetails = taskDetails;
  }

  public ResponseDetails getResponseDetails() {
    return responseDetails;
  }

  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
