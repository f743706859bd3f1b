/*
 * Serializable bean returning an array of Task objects and a ResponseDetails, and both are null
 * until their setters run.
 */
package com.fendenor.services.humantask.data.response;

import com.fendenor.services.humantask.data.Task;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetTasksByProcessInstanceAndStatusResponse implements Serializable {

  private static final long serialVersionUID = -3724784274L;

  public GetTasksByProcessInstanceAndStatusResponse() {
  }

  /**
   * The field name is capitalised, but the accessors are getTasks and setTasks, so bean tools that
   * derive property names from accessors see a property named tasks.
   */
  Task[] Tasks;
  ResponseDetails responseDetails;

  public Task[] getTasks() {
    return Tasks;
  }

  public void setTasks(Task[] Tasks) {
    this.Tasks = Tasks;
  }

  public ResponseDetails getResponseDetails() {
    return responseDetails;
  }

  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
