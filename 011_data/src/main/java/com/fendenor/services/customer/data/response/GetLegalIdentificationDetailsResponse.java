/*
 * Holds a LegalIDDetails array with ResponseDetails. The setter keeps the caller's array, so a
 * null or empty array reaches readers unchanged, and edits made after setting stay visible.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.LegalIDDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetLegalIdentificationDetailsResponse
implements Serializable
{
  /**
   * Serialization identifier; altering it breaks deserialization of earlier instances.
   */
  private static final long serialVersionUID = 10061569L;
  LegalIDDetails[] legalList;
  ResponseDetails responseDetails;

  public LegalIDDetails[] getLegalList()
  {
    return this.legalList;
  }
  public void setLegalList(LegalIDDetails[] legalList) { this.legalList = legalList; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
