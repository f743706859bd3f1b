/*
 * Holds an existence-check result: an Exists value beside ResponseDetails, both null until their
 * setters run and serialized together with the object.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.Exists;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class CheckExistsResponse
implements Serializable
{
  /**
   * Fixed stream identifier; altering it makes previously serialized instances unreadable by this
   * class.
   */
  private static final long serialVersionUID = 1514885811L;
  Exists exists;
  ResponseDetails responseDetails;

  public Exists getExists()
  {
    return this.exists;
  }
  public void setExists(Exists exists) { this.exists = exists; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
