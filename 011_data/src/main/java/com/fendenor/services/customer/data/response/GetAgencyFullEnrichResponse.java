/*
 * Bundles three independent parts of one reply: an OAgencyFull array, an Errordetails array and
 * ResponseDetails. Nothing links the two arrays, so their lengths need not match, and the
 * accessors share array references with callers instead of copying.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.Errordetails;
import com.fendenor.services.customer.data.OAgencyFull;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAgencyFullEnrichResponse
implements Serializable
{
  /**
   * Serialization identifier; serializing also requires the referenced OAgencyFull, Errordetails
   * and ResponseDetails objects to be serializable.
   */
  private static final long serialVersionUID = -1690803205L;
  OAgencyFull[] oAgencyFulldet;
  Errordetails[] errorresponse;
  ResponseDetails responseDetails;

  public OAgencyFull[] getOAgencyFulldet()
  {
    return this.oAgencyFulldet;
  }
  public void setOAgencyFulldet(OAgencyFull[] oAgencyFulldet) { this.oAgencyFulldet = oAgencyFulldet; }

  public Errordetails[] getErrorresponse()
  {
    return this.errorresponse;
  }
  public void setErrorresponse(Errordetails[] errorresponse) { this.errorresponse = errorresponse; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
