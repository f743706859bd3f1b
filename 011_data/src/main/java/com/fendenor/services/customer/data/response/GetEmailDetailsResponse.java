/*
 * Pairs EmailDetails with ResponseDetails in a serializable bean. The fields are package-private
 * and unchecked, and each stays null until set. Serialization succeeds only when the referenced
 * objects are serializable too.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.EmailDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetEmailDetailsResponse
implements Serializable
{
  /**
   * Keep fixed so previously serialized instances still deserialize.
   */
  private static final long serialVersionUID = -3438574742L;
  EmailDetails customerEmailDetails;
  ResponseDetails responseDetails;

  public EmailDetails getCustomerEmailDetails()
  {
    return this.customerEmailDetails;
  }
  public void setCustomerEmailDetails(EmailDetails customerEmailDetails) { this.customerEmailDetails = customerEmailDetails; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
