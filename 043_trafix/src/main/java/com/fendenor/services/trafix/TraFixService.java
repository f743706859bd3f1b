/*
 * Declares the mapping contract that both API interfaces below extend: three void operations
 * sharing string inputs for language, currency code and exchange rate, plus a payment object, a
 * payment response and response details.
 */
package com.fendenor.services.trafix;

import com.fendenor.services.trafix.data.BACSObject;
import com.fendenor.services.trafix.data.HKCLGObject;
import com.fendenor.services.trafix.data.PaymentObject;
import com.fendenor.services.trafix.data.PaymentResponse;
import com.fendenor.soa.services.data.ResponseDetails;

public interface TraFixService {

	void mapToPaymentObject(String language, String currencyCode, String exchangeRate, PaymentObject paymentObject, PaymentResponse paymentResponse, ResponseDetails responseDetails);

	/**
	 * Same inputs as the general mapping, plus a BACS object placed before the response arguments.
	 */
	void mapToPaymentObjectBACS(String language, String currencyCode, String exchangeRate, PaymentObject paymentObject, BACSObject bacsObject, PaymentResponse paymentResponse, ResponseDetails responseDetails);

	void mapToPaymentObjectHKCLG(String language, String currencyCode, String exchangeRate, PaymentObject paymentObject, HKCLGObject hkclgObject, PaymentResponse paymentResponse, ResponseDetails responseDetails);

}
