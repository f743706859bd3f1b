/*
 * Serializable holder for one Audit object plus ResponseDetails. The getters return exactly what
 * the setters last stored, or null by default.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.Audit;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAuditResponse
implements Serializable
{
  /**
   * Changing this identifier makes earlier serialized instances incompatible.
   */
  private static final long serialVersionUID = -1392930765L;
  Audit customerAudit;
  ResponseDetails responseDetails;

  public Audit getCustomerAudit()
  {
    return this.customerAudit;
  }
  public void setCustomerAudit(Audit customerAudit) { this.customerAudit = customerAudit; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
