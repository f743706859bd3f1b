/*
 * Same shape as the full-agency reply but with OAgencyId entries: a result array, an Errordetails
 * array and ResponseDetails. Each is set independently with no cross-checks, and the arrays are
 * passed through by reference.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.Errordetails;
import com.fendenor.services.customer.data.OAgencyId;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAgencyIdEnrichResponse
implements Serializable
{
  /**
   * Keep fixed so instances serialized earlier still deserialize; a mismatch raises
   * InvalidClassException on read.
   */
  private static final long serialVersionUID = -2042552197L;
  OAgencyId[] oAgencyIddet;
  Errordetails[] errorresponse;
  ResponseDetails responseDetails;

  public OAgencyId[] getOAgencyIddet()
  {
    return this.oAgencyIddet;
  }
  public void setOAgencyIddet(OAgencyId[] oAgencyIddet) { this.oAgencyIddet = oAgencyIddet; }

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
