/*
 * Serializable bean carrying a single next Task and a ResponseDetails. getNextTask returns null
 * until setNextTask has been called.
 */
package com.fendenor.services.humantask.data.response;

import com.fendenor.services.humantask.data.Task;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetNextTaskResponse implements Serializable {

  private static final long serialVersionUID = 472696599L;

  public GetNextTaskResponse() {
  }

  /**
   * Package-private, so it can be reached directly from other classes in this package as well as
   * through the accessors.
   */
  Task nextTask;
  ResponseDetails responseDetails;

  public Task getNextTask() {
    return nextTask;
  }

  public void setNextTask(Task nextTask) {
    this.nextTask = nextTask;
  }

  public ResponseDetails getResponseDetails() {
    return responseDetails;
  }

  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
