/*
 * Pairs an AccountOfficer with ResponseDetails in a serializable bean. The fields are
 * package-private, so classes in this package can bypass the setters, which do no checks of their
 * own.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.AccountOfficer;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAccountOfficerResponse
implements Serializable
{
  /**
   * A negative value is valid here; only a change to the number matters, because it makes earlier
   * serialized forms incompatible.
   */
  private static final long serialVersionUID = -327414261L;
  AccountOfficer customerAccountOfficer;
  ResponseDetails responseDetails;

  public AccountOfficer getCustomerAccountOfficer()
  {
    return this.customerAccountOfficer;
  }
  public void setCustomerAccountOfficer(AccountOfficer customerAccountOfficer) { this.customerAccountOfficer = customerAccountOfficer; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
