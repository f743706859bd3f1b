/*
 * Serializable bean returning an array of pending Task objects together with a ResponseDetails.
 * The array stays null, not empty, until setPendingTasks is called.
 */
package com.fendenor.services.humantask.data.response;

import com.fendenor.services.humantask.data.Task;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetTaskListByBusinessDataResponse implements Serializable {

  private static final long serialVersionUID = -106241775L;

  public GetTaskListByBusinessDataResponse() {
  }

  Task[] pendingTasks;
  ResponseDetails responseDetails;

  public Task[] getPendingTasks() {
    return pendingTasks;
  }

  /**
   * Keeps the caller's array itself rather than a copy, so later changes to its elements show
   * through getPendingTasks.
   */
  public void setPendingTasks(Task[] pendingTasks) {
    this.pendingTasks = pendingTasks;
  }

  public ResponseDetails getResponseDetails() {
    return responseDetails;
  }

  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
