/*
 * Checks that the TraFix service maps a semicolon-separated payment file into PaymentObject,
 * BACSObject and HKCLGObject by stubbing the three mapping routines in TAFJRuntime. All three
 * stubs share mapPayment, which fills the payment object and the response by dynamic-array
 * position. The BACS and HKCLG stubs then add scheme fields to args[4], so their response moves to
 * args[5]. One ResponseDetails spans all three calls.
 */
package com.fendenor.services.trafix;

import com.fendenor.services.trafix.data.BACSObject;
import com.fendenor.services.trafix.data.HKCLGObject;
import com.fendenor.services.trafix.data.PaymentObject;
import com.fendenor.services.trafix.data.PaymentResponse;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.jVarClient;
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TraFixServiceImplTest {

	/**
	 * Routine names the service calls; tearDown registers null for each one after the test.
	 */
	private static final String MAP = "T24TraFixServiceImpl.mapToPaymentObject";
	private static final String MAP_BACS = "T24TraFixServiceImpl.mapToPaymentObjectBACS";
	private static final String MAP_HKCLG = "T24TraFixServiceImpl.mapToPaymentObjectHKCLG";

	private final TraFixServiceImpl service = new TraFixServiceImpl(new RuntimeProperties("tafj.home=/t24"));

	@After
	public void tearDown() {
		TAFJRuntime.register(MAP, null);
		TAFJRuntime.register(MAP_BACS, null);
		TAFJRuntime.register(MAP_HKCLG, null);
	}

	/**
	 * Maps a file "reference;currency;amount;debit account;credit account" into the payment object
	 * (args 3) and answers in the payment response; returns the file's fields.
	 */
	private static String[] mapPayment(Object[] args, jVarClient paymentResponse) {
		JVarClientUtils utils = JVarClientUtils.getInstance();
		// A file with fewer than five ";"-separated fields makes a later file[n] throw
		// ArrayIndexOutOfBoundsException.
		String[] file = utils.getString((jVarClient) args[2]).split(";");
		jVarClient payment = (jVarClient) args[3];
		// Field 1 is the transaction: value 2 is the FT number, 4 the channel from args[0], 6 the
		// message format from args[1], 24 the currency and 25 the amount.
		payment.set(1, 2, 1, file[0]);
		payment.set(1, 4, 1, utils.getString((jVarClient) args[0]));
		payment.set(1, 6, 1, utils.getString((jVarClient) args[1]));
		payment.set(1, 24, 1, file[1]);
		payment.set(1, 25, 1, file[2]);
		payment.set(2, 1, 1, "ORDPTY");
		payment.set(2, 1, 6, file[3]);
		// Two values in field 3 give two credit parties; substring(0, 2) takes the country prefix,
		// "GB" for the first test file, and needs an account of at least two characters.
		payment.set(3, 1, 1, "BENFCY");
		payment.set(3, 1, 6, file[4]);
		payment.set(3, 2, 1, "ACWINS");
		payment.set(3, 2, 10, "BANK OF " + file[4].substring(0, 2));
		payment.set(6, 1, 1, "COV");
		payment.set(6, 1, 8, "COVER FOR " + file[0]);
		payment.set(7, 1, 1, "SENDER");
		payment.set(7, 2, 1, file[3]);
		payment.set(7, 3, 1, "DEBIT " + file[2]);
		// Field 2 becomes the service name and field 3 the response messages, with the message
		// text in subvalue 3.
		paymentResponse.set(1, 1, 1, "SUCCESS");
		paymentResponse.set(2, 1, 1, "TRAFIX");
		paymentResponse.set(3, 1, 1, "PAYMENT.MAPPED");
		paymentResponse.set(3, 1, 3, file[0] + " mapped");
		return file;
	}

	@Test
	public void aPaymentFileIsMappedToAPaymentObject() {
		TAFJRuntime.register(MAP, (runtime, args) -> mapPayment(args, (jVarClient) args[4]));
		TAFJRuntime.register(MAP_BACS, (runtime, args) -> {
			String[] file = mapPayment(args, (jVarClient) args[5]);
			((jVarClient) args[4]).set(2, 1, 1, file[0]);
			((jVarClient) args[4]).set(8, 1, 1, file[4].substring(4, 10));
		});
		TAFJRuntime.register(MAP_HKCLG, (runtime, args) -> {
			String[] file = mapPayment(args, (jVarClient) args[5]);
			((jVarClient) args[4]).set(6, 1, 1, file[1]);
			((jVarClient) args[4]).set(12, 1, 1, file[2]);
		});
		PaymentObject payment = new PaymentObject();
		PaymentResponse paymentResponse = new PaymentResponse();
		ResponseDetails responseDetails = new ResponseDetails();

		service.mapToPaymentObject("SWIFT", "MT103", "FT001;EUR;1500.00;DE89370400440532013000;GB29NWBK60161331926819", payment, paymentResponse, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("FT001", payment.getTransaction().getFtNumber());
		assertEquals("SWIFT", payment.getTransaction().getOriginatingChannel());
		assertEquals("MT103", payment.getTransaction().getMessageFormat());
		assertEquals("EUR", payment.getTransaction().getTransactionCurrencyCode());
		assertEquals("1500.00", payment.getTransaction().getTransactionAmount());
		// Only value 1 of field 2 is set, so there is one debit party; field 3 has two values, so
		// there are two credit parties.
		assertEquals(1, payment.getPartyDebit().length);
		assertEquals("DE89370400440532013000", payment.getPartyDebit()[0].getDebitPartyAccountLine());
		assertEquals(2, payment.getPartyCredit().length);
		assertEquals("GB29NWBK60161331926819", payment.getPartyCredit()[0].getCreditPartyAccountLine());
		assertEquals("ACWINS", payment.getPartyCredit()[1].getCreditPartyRole());
		assertEquals("BANK OF GB", payment.getPartyCredit()[1].getCreditPartyFreeLine4());
		assertEquals(1, payment.getCoverInf().length);
		assertEquals("COVER FOR FT001", payment.getCoverInf()[0].getCoverInfFreeLine6());
		assertEquals("DE89370400440532013000", payment.getDebitAuthInfo().getDebitAccountLine());
		assertEquals("DEBIT 1500.00", payment.getDebitAuthInfo().getDebitPartyLine1());
		assertEquals("TRAFIX", paymentResponse.getServiceName());
		assertEquals("FT001 mapped", paymentResponse.getResponseMessages()[0].getMessageText());

		BACSObject bacs = new BACSObject();
		// A new PaymentObject for each call keeps the BACS and HKCLG checks from seeing the first
		// payment, while responseDetails is reused.
		service.mapToPaymentObjectBACS("BACS", "STD18", "FT002;GBP;20.00;GB33BUKB20201555555555;GB29NWBK60161331926819", payment = new PaymentObject(), bacs, new PaymentResponse(), responseDetails);

		assertEquals("FT002", bacs.getFtNumber());
		assertEquals("NWBK60", bacs.getCtBeneficiarySortCode());
		assertEquals("GBP", payment.getTransaction().getTransactionCurrencyCode());
		assertEquals(2, payment.getPartyCredit().length);

		HKCLGObject hkclg = new HKCLGObject();
		service.mapToPaymentObjectHKCLG("HKCLG", "CHQ", "FT003;HKD;800.00;HK0001;HK0002", payment = new PaymentObject(), hkclg, new PaymentResponse(), responseDetails);

		assertEquals("HKD", hkclg.getCurrencyCode());
		assertEquals("800.00", hkclg.getCdTransactionAmount());
		// The second account "HK0002" gives the "HK" prefix.
		assertEquals("BANK OF HK", payment.getPartyCredit()[1].getCreditPartyFreeLine4());
		// Checks the return code left after the last of the three calls.
		assertEquals("SUCCESS", responseDetails.getReturnCode());
	}
}
