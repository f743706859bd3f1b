/*
 * Pairs a PostingRestriction with ResponseDetails in a serializable reply. Both fields are
 * package-private and null until set, and serialization needs the referenced objects to be
 * serializable as well.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.PostingRestriction;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetPostingRestrictionResponse
implements Serializable
{
  /**
   * Fixed identifier; changing it makes previously serialized instances incompatible on read.
   */
  private static final long serialVersionUID = 760479949L;
  PostingRestriction customerPostingRestriction;
  ResponseDetails responseDetails;

  public PostingRestriction getCustomerPostingRestriction()
  {
    return this.customerPostingRestriction;
  }
  public void setCustomerPostingRestriction(PostingRestriction customerPostingRestriction) { this.customerPostingRestriction = customerPostingRestriction; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
