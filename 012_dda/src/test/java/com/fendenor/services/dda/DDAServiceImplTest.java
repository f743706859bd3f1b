/*
 * Drives DDAServiceImpl through its public operations and asserts what the service copied back
 * into its data objects and ResponseDetails. Each test first registers routines in TAFJRuntime
 * under "T24DDAServiceImpl." plus the operation name. Every routine reads and writes its
 * jVarClient arguments by field, value and sub-value position, so each test pins down which record
 * positions the service maps to which bean properties. In several tests the routines share a map
 * captured from the test body, so the calls must run in the order written; for example, a
 * reservation is created before it is read, updated or reversed.
 */
package com.fendenor.services.dda;

import com.fendenor.services.dda.data.AccountDetails;
import com.fendenor.services.dda.data.AccountInfo;
import com.fendenor.services.dda.data.AccountStatusType;
import com.fendenor.services.dda.data.AccountingEntries;
import com.fendenor.services.dda.data.AuthorisationInfo;
import com.fendenor.services.dda.data.AuthoriseAccount;
import com.fendenor.services.dda.data.BankAccount;
import com.fendenor.services.dda.data.CreateManual;
import com.fendenor.services.dda.data.ErrorResponse;
import com.fendenor.services.dda.data.EventEntry;
import com.fendenor.services.dda.data.FundDetails;
import com.fendenor.services.dda.data.FundsAvailable;
import com.fendenor.services.dda.data.IAccount;
import com.fendenor.services.dda.data.InAccountDetails;
import com.fendenor.services.dda.data.LockDetails;
import com.fendenor.services.dda.data.LockEventResponse;
import com.fendenor.services.dda.data.LockInfo;
import com.fendenor.services.dda.data.ManualRequest;
import com.fendenor.services.dda.data.OAccountDet;
import com.fendenor.services.dda.data.OutAccountInfo;
import com.fendenor.services.dda.data.PostingInfo;
import com.fendenor.services.dda.data.RestrictionDetails;
import com.fendenor.services.dda.data.StmtLineDDA;
import com.fendenor.services.dda.data.TransactionDetails;
import com.fendenor.services.dda.data.UpdateManual;
import com.fendenor.services.dda.data.UpdateReserve;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.exception.LockManagerException;
import com.fendenor.tafj.common.exception.SessionKilledException;
import org.junit.After;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DDAServiceImplTest {

	/**
	 * Shared reader for jVarClient arguments. The three-index form reads one value of a field, as
	 * the company ID and code pair in the first test shows.
	 */
	private static final JVarClientUtils U = JVarClientUtils.getInstance();

	/**
	 * JUnit builds a new test instance for each test method, so each test gets its own service and
	 * its own list of registered names.
	 */
	private final DDAServiceImpl service = new DDAServiceImpl(new RuntimeProperties("tafj.home=/t24"));

	/**
	 * Fully prefixed names registered during the current test, kept so tearDown can clear them.
	 */
	private final List<String> registered = new ArrayList<String>();

	@After
	public void tearDown() {
		for (String name : registered) {
			// Registering null clears the routine, so the next test starts without it. The last
			// test depends on this: it never registers validateBankAccount and expects an
			// invocation error. A name registered twice in one test appears twice here and is
			// simply cleared twice.
			TAFJRuntime.register(name, null);
		}
	}

	private void register(String operation, TAFJRuntime.Routine routine) {
		// The prefixed form is the name under which these tests expect the service to look up each
		// operation.
		registered.add("T24DDAServiceImpl." + operation);
		TAFJRuntime.register("T24DDAServiceImpl." + operation, routine);
	}

	/**
	 * Routine arguments arrive as Object, and every argument the routines touch is cast to
	 * jVarClient here, so any other type would throw ClassCastException inside the routine.
	 */
	private static jVarClient jv(Object arg) {
		return (jVarClient) arg;
	}

	/**
	 * Writes a failure in the layout the service is expected to read back. Field 1 holds the
	 * return code, and value 1 of field 3 holds the response code in sub-value 1, the text in 3
	 * and the severity in 4. The missing-record case of getManualRequest relies on this to end in
	 * FAILURE with EB-RECORD.NOT.FOUND as the first response code.
	 */
	private static void fail(Object responseDetails, String code, String text) {
		jVarClient rd = jv(responseDetails);
		rd.set(1, 1, 1, "FAILURE");
		rd.set(3, 1, 1, code);
		rd.set(3, 1, 3, text);
		rd.set(3, 1, 4, "FATAL_ERROR");
	}

	@Test
	public void accountLookUpsGiveWhatT24FindsForTheAccount() {
		// Field 1 carries the company as two values, ID "GB0010001" and code "BNK". Field 2
		// carries the account number and field 7 the amount, and output field 21 becomes the
		// overall decision.
		register("getFullAccountInfo", (runtime, args) -> {
			jVarClient in = jv(args[0]);
			jVarClient out = jv(args[1]);
			out.set(1, 1, 1, U.getString(in, 1, 1));
			out.set(1, 2, 1, U.getString(in, 1, 2));
			out.set(2, 1, 1, U.getString(in, 2));
			out.set(3, 1, 1, "EUR");
			// parseInt needs a whole-number amount. "2500" is above 1000, so the decision is
			// REFER.
			out.set(21, 1, 1, Integer.parseInt(U.getString(in, 7)) > 1000 ? "REFER" : "ACCEPT");
		});
		// Input field 1 is the company, field 2 the account number and field 4 the closure-check
		// flag. "Y" gives CLOSING, and output field 4 becomes customer number "CUS-12345".
		register("getAccountDetails", (runtime, args) -> {
			jVarClient in = jv(args[0]);
			jVarClient out = jv(args[1]);
			out.set(1, 1, 1, U.getString(in, 1));
			out.set(2, 1, 1, U.getString(in, 2));
			out.set(4, 1, 1, "CUS-" + U.getString(in, 2));
			out.set(11, 1, 1, "Y".equals(U.getString(in, 4)) ? "CLOSING" : "OPEN");
		});
		// The arguments are account number, company and output record, in that order. An empty
		// company gives UNKNOWN, and an account number starting with "1", as "12345" does, gives
		// CURRENT.
		register("getAccountTypeStatus", (runtime, args) -> {
			jVarClient out = jv(args[2]);
			out.set(1, 1, 1, U.getString(jv(args[1])).isEmpty() ? "UNKNOWN" : "ACTIVE");
			out.set(2, 1, 1, U.getString(jv(args[0])).startsWith("1") ? "CURRENT" : "SAVINGS");
		});
		// Transaction field 2 is the debit transaction code and field 5 the amount.
		// BigDecimal.compareTo ignores scale, so "750.50" is compared with 500 numerically and
		// counts as large. The output positions 1, 6, 10 and 11 match the debit restrict type,
		// debit error list, overall decision and overall description type positions in
		// RestrictionDetailsConverter, and the company goes to 11.
		register("getAccountRestrict", (runtime, args) -> {
			jVarClient transaction = jv(args[0]);
			jVarClient restrict = jv(args[2]);
			boolean large = new BigDecimal(U.getString(transaction, 5)).compareTo(new BigDecimal("500")) > 0;
			restrict.set(1, 1, 1, large ? "POSTING.RESTRICT" : "");
			restrict.set(6, 1, 1, large ? U.getString(transaction, 2) : "");
			restrict.set(10, 1, 1, large ? "REJECT" : "ACCEPT");
			restrict.set(11, 1, 1, U.getString(jv(args[1])));
		});
		// Field 2 of the output record is read before anything is written to it, so the service
		// must pass in the bank account type it was given ("NOSTRO") at that position. The title
		// becomes "NOSTRO ACCOUNT" and the profit and loss account "PL12345".
		register("validateBankAccount", (runtime, args) -> {
			jVarClient bankAccount = jv(args[1]);
			bankAccount.set(1, 1, 1, "PL" + U.getString(jv(args[0])));
			bankAccount.set(3, 1, 1, U.getString(bankAccount, 2) + " ACCOUNT");
		});
		// Each field of the details record is one account, with value 1 as the account number and
		// value 3 as the currency. Two fields therefore become two OAccountDet entries, and the
		// one error field becomes one ErrorResponse.
		register("getAccountEnrichDetails", (runtime, args) -> {
			String account = U.getString(jv(args[0]), 1);
			jVarClient details = jv(args[1]);
			details.set(1, 1, 1, account);
			details.set(1, 3, 1, "EUR");
			details.set(2, 1, 1, account + "-SAV");
			details.set(2, 3, 1, "USD");
			jv(args[2]).set(1, 1, 1, "ACCOUNT.DORMANT." + account);
		});

		AccountInfo accountInfo = new AccountInfo();
		accountInfo.setAccountCompany(new String[] {"GB0010001", "BNK"});
		accountInfo.setAccountNumber("12345");
		accountInfo.setAmount("2500");
		OutAccountInfo outAccountInfo = new OutAccountInfo();
		// One ResponseDetails is shared by all six calls, so the final SUCCESS with zero responses
		// shows that none of them reported a failure.
		ResponseDetails responseDetails = new ResponseDetails();
		service.getFullAccountInfo(accountInfo, outAccountInfo, responseDetails);

		InAccountDetails inAccountDetails = new InAccountDetails();
		inAccountDetails.setAccountCompany("GB0010001");
		inAccountDetails.setAccountNumber("12345");
		inAccountDetails.setChekAcClosure("Y");
		AccountDetails accountDetails = new AccountDetails();
		service.getAccountDetails(inAccountDetails, accountDetails, responseDetails);

		AccountStatusType statusType = new AccountStatusType();
		service.getAccountTypeStatus("12345", "GB0010001", statusType, responseDetails);

		TransactionDetails transaction = new TransactionDetails();
		transaction.setAccountNumber("12345");
		transaction.setDebitTxnCode("DR213");
		transaction.setAmount("750.50");
		RestrictionDetails restriction = new RestrictionDetails();
		service.getAccountRestrict(transaction, "GB0010001", restriction, responseDetails);

		BankAccount bankAccount = new BankAccount();
		bankAccount.setBankAccountType("NOSTRO");
		service.validateBankAccount("12345", bankAccount, responseDetails);

		IAccount account = new IAccount();
		account.setAccountId("12345");
		// The list starts with one empty entry, yet the test expects exactly two entries
		// afterwards. The service therefore must not just append the two records, which would give
		// three.
		List<OAccountDet> enriched = new ArrayList<OAccountDet>(Arrays.asList(new OAccountDet()));
		List<ErrorResponse> errors = new ArrayList<ErrorResponse>();
		service.getAccountEnrichDetails(account, enriched, errors, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(0, responseDetails.getResponses().length);
		assertEquals("GB0010001", outAccountInfo.getAccountCompany().getCompanyID());
		assertEquals("BNK", outAccountInfo.getAccountCompany().getCompanyCode());
		assertEquals("12345", outAccountInfo.getAccountNumber());
		assertEquals("EUR", outAccountInfo.getAccountCurrency());
		assertEquals("REFER", outAccountInfo.getOverAllDecision());
		assertEquals("GB0010001", accountDetails.getAccountCompany().getCompanyID());
		assertEquals("CUS-12345", accountDetails.getCustomerNumber());
		assertEquals("CLOSING", accountDetails.getAccountStatus());
		assertEquals("ACTIVE", statusType.getAccountStatus());
		assertEquals("CURRENT", statusType.getAccountType());
		assertEquals("POSTING.RESTRICT", restriction.getDebitRestrictType());
		assertEquals("DR213", restriction.getDebitRestrictErrorList());
		assertEquals("REJECT", restriction.getOverAllDecision());
		assertEquals("GB0010001", restriction.getOverAllDescType());
		assertEquals("PL12345", bankAccount.getProfitLossAccount());
		assertEquals("NOSTRO ACCOUNT", bankAccount.getAccountTitle());
		assertEquals(2, enriched.size());
		assertEquals("12345", enriched.get(0).getAccountNumber());
		assertEquals("EUR", enriched.get(0).getCurrency());
		assertEquals("12345-SAV", enriched.get(1).getAccountNumber());
		assertEquals("USD", enriched.get(1).getCurrency());
		assertEquals(1, errors.size());
		assertEquals("ACCOUNT.DORMANT.12345", errors.get(0).getError());
	}

	@Test
	public void reservationsLockFundsUntilTheyAreReversed() {
		// reservation reference -> account, amount, transaction reference
		Map<String, String[]> reservations = new HashMap<String, String[]>();
		// References count up from the map size, so the first reservation is RES1. Lock field 1 is
		// the transaction reference, field 2 the account and field 3 the amount; they are stored
		// as account, amount and reference.
		register("createReservation", (runtime, args) -> {
			jVarClient lock = jv(args[0]);
			String reference = "RES" + (reservations.size() + 1);
			reservations.put(reference, new String[] {U.getString(lock, 2), U.getString(lock, 3), U.getString(lock, 1)});
			jv(args[1]).set(1, 1, 1, reference);
		});
		// The arguments are reference, company and output. The company is echoed into field 1,
		// then account, amount and transaction reference go to fields 2, 3 and 5.
		register("getReserveRecord", (runtime, args) -> {
			String[] reservation = reservations.get(U.getString(jv(args[0])));
			jVarClient lockInfo = jv(args[2]);
			lockInfo.set(1, 1, 1, U.getString(jv(args[1])));
			lockInfo.set(2, 1, 1, reservation[0]);
			lockInfo.set(3, 1, 1, reservation[1]);
			lockInfo.set(5, 1, 1, reservation[2]);
		});
		// Field 1 names the reservation and field 3 the new transaction reference. The stored
		// array is changed in place, which is why the later read returns FT002. An unknown ID
		// writes EB-RESERVE.NOT.FOUND to the error record instead.
		register("updateReservation", (runtime, args) -> {
			jVarClient update = jv(args[0]);
			String[] reservation = reservations.get(U.getString(update, 1));
			if (reservation == null) {
				jv(args[1]).set(1, 1, 1, "EB-RESERVE.NOT.FOUND");
			} else {
				reservation[2] = U.getString(update, 3);
			}
		});
		// Removing the entry frees its amount for checkFunds. A second reversal of the same
		// reference finds nothing and reports EB-RESERVE.NOT.FOUND in the third argument.
		register("reverseReservation", (runtime, args) -> {
			if (reservations.remove(U.getString(jv(args[0]))) == null) {
				jv(args[2]).set(1, 1, 1, "EB-RESERVE.NOT.FOUND");
			}
		});
		// Starts from a balance of 1000 and subtracts every reservation held on the account in
		// field 4; field 1 is the payment amount. With RES1 holding 600, a 700 payment sees 400
		// available and a shortage of 300, so the flag is N. After the reversal 1000 is available
		// and the shortage is -300, so the flag is Y with shortage "0".
		register("checkFunds", (runtime, args) -> {
			jVarClient funds = jv(args[0]);
			BigDecimal available = new BigDecimal("1000");
			for (String[] reservation : reservations.values()) {
				if (reservation[0].equals(U.getString(funds, 4))) {
					available = available.subtract(new BigDecimal(reservation[1]));
				}
			}
			BigDecimal shortage = new BigDecimal(U.getString(funds, 1)).subtract(available);
			jVarClient out = jv(args[1]);
			out.set(2, 1, 1, shortage.signum() > 0 ? "N" : "Y");
			// toPlainString keeps the amounts in plain notation, matching the "300", "400" and
			// "1000" the test expects.
			out.set(3, 1, 1, shortage.signum() > 0 ? shortage.toPlainString() : "0");
			out.set(6, 1, 1, available.toPlainString());
		});

		LockDetails lock = new LockDetails();
		lock.setTransactionReference("FT001");
		lock.setAccountNumber("12345");
		lock.setLockAmount("600");
		LockEventResponse lockResponse = new LockEventResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		service.createReservation(lock, lockResponse, responseDetails);
		// The update, read and reversal all address the reservation by this reference.
		String reference = lockResponse.getReservationReference();

		UpdateReserve update = new UpdateReserve();
		update.setReserveID(reference);
		update.setTransactionReference("FT002");
		ErrorResponse updateError = new ErrorResponse();
		service.updateReservation(update, updateError, responseDetails);

		LockInfo lockInfo = new LockInfo();
		service.getReserveRecord(reference, "GB0010001", lockInfo, responseDetails);

		FundDetails payment = new FundDetails();
		payment.setAccountNumber("12345");
		payment.setPaymentAmount("700");
		FundsAvailable lockedFunds = new FundsAvailable();
		// Runs while RES1 still holds 600, so this checks the locked state.
		service.checkFunds(payment, lockedFunds, responseDetails);

		ErrorResponse reverseError = new ErrorResponse();
		service.reverseReservation(reference, "GB0010001", reverseError, responseDetails);
		FundsAvailable freedFunds = new FundsAvailable();
		// Same payment as before but after the reversal, so only the reversal changes the result.
		service.checkFunds(payment, freedFunds, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("RES1", reference);
		// An update of a known reservation leaves the error field empty.
		assertEquals("", updateError.getError());
		assertEquals("GB0010001", lockInfo.getCompanyCode());
		assertEquals("12345", lockInfo.getAccountNumber());
		assertEquals("600", lockInfo.getLockAmount());
		assertEquals("FT002", lockInfo.getTransactionReference());
		assertEquals("N", lockedFunds.getFundsAvailableFlag());
		assertEquals("300", lockedFunds.getShortageAmount());
		assertEquals("400", lockedFunds.getAvailableBalance());
		assertEquals("", reverseError.getError());
		assertEquals("Y", freedFunds.getFundsAvailableFlag());
		assertEquals("1000", freedFunds.getAvailableBalance());

		// reverseError is reused, so the assertion below reads what this second reversal wrote.
		service.reverseReservation(reference, "GB0010001", reverseError, responseDetails);
		assertEquals("EB-RESERVE.NOT.FOUND", reverseError.getError());
	}

	@Test
	public void manualRequestsAreCreatedReadUpdatedAndDeleted() {
		Map<String, String[]> requests = new HashMap<String, String[]>();
		// The reference is "MR-" plus the transaction reference in authorisation field 1, giving
		// "MR-FT001". Authorisation fields 2, 3 and 9 carry amount, currency and system or product
		// ID, and account fields 1 and 2 carry company and number. Every new request starts as
		// PENDING.
		register("createManualRequest", (runtime, args) -> {
			jVarClient account = jv(args[0]);
			jVarClient authorisation = jv(args[1]);
			String reference = "MR-" + U.getString(authorisation, 1);
			requests.put(reference, new String[] {"PENDING", U.getString(account, 1), U.getString(account, 2),
					U.getString(authorisation, 2), U.getString(authorisation, 3), U.getString(authorisation, 1)});
			jv(args[2]).set(1, 1, 1, reference);
			jv(args[2]).set(2, 1, 1, U.getString(authorisation, 9));
		});
		// The arguments are reference, company, output and response details. An unknown reference
		// writes a failure into the fourth argument and returns without filling the output.
		register("getManualRequest", (runtime, args) -> {
			String[] request = requests.get(U.getString(jv(args[0])));
			if (request == null) {
				fail(args[3], "EB-RECORD.NOT.FOUND", "No manual request " + U.getString(jv(args[0])));
				return;
			}
			jVarClient out = jv(args[2]);
			out.set(1, 1, 1, request[0]);
			out.set(2, 1, 1, request[1]);
			out.set(3, 1, 1, request[2]);
			// Output field 5 is the requested reference itself, read back as the reservation
			// reference.
			out.set(5, 1, 1, U.getString(jv(args[0])));
			out.set(6, 1, 1, request[3]);
			out.set(7, 1, 1, request[4]);
			out.set(8, 1, 1, request[5]);
		});
		register("updateManualRequest", (runtime, args) -> {
			jVarClient update = jv(args[0]);
			// Field 3 "A" approves and any other flag declines. The update's field 7, the request
			// description, comes back in field 2 of the result, which the test reads as the error
			// description.
			requests.get(U.getString(update, 1))[0] = "A".equals(U.getString(update, 3)) ? "APPROVED" : "DECLINED";
			jv(args[1]).set(2, 1, 1, U.getString(update, 7));
		});
		register("deleteManualRequest", (runtime, args) -> requests.remove(U.getString(jv(args[0]))));

		AuthoriseAccount account = new AuthoriseAccount();
		account.setAccountCompany("GB0010001");
		account.setAccountNumber("12345");
		AuthorisationInfo authorisation = new AuthorisationInfo();
		authorisation.setTransactionReference("FT001");
		authorisation.setPaymentAmount("250");
		authorisation.setPaymentCurrency("EUR");
		authorisation.setSystemOrProductId("PAYMENTS");
		CreateManual created = new CreateManual();
		ResponseDetails responseDetails = new ResponseDetails();
		service.createManualRequest(account, authorisation, created, responseDetails);

		UpdateManual update = new UpdateManual();
		update.setReserveID(created.getManualReference());
		update.setUpdateFlag("A");
		update.setRequestDesc("Approved by the desk");
		ErrorResponse updateResult = new ErrorResponse();
		// The update runs before the read, so the read shows APPROVED rather than PENDING.
		service.updateManualRequest(update, updateResult, responseDetails);

		ManualRequest request = new ManualRequest();
		service.getManualRequest(created.getManualReference(), "GB0010001", request, responseDetails);

		// The delete comes after the read, so the read still finds the record and only the lookup
		// below fails.
		service.deleteManualRequest(created.getManualReference(), "GB0010001", new ErrorResponse(), responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("MR-FT001", created.getManualReference());
		assertEquals("PAYMENTS", created.getSystemOrProductId());
		assertEquals("Approved by the desk", updateResult.getErrorDescription());
		assertEquals("APPROVED", request.getStatus());
		assertEquals("GB0010001", request.getAccountCompany());
		assertEquals("12345", request.getAccountNumber());
		assertEquals("MR-FT001", request.getReservationReference());
		assertEquals("250", request.getPaymentAmount());
		assertEquals("EUR", request.getPaymentCurrency());
		assertEquals("FT001", request.getTransactionReference());

		// Uses the same ResponseDetails as the earlier successful calls; the failure written by
		// fail turns it to FAILURE with EB-RECORD.NOT.FOUND first.
		service.getManualRequest("MR-FT001", "GB0010001", new ManualRequest(), responseDetails);
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-RECORD.NOT.FOUND", responseDetails.getResponses()[0].getResponseCode());
	}

	/**
	 * Builds one entry from account number, D or C indicator and amount, the three values the
	 * processAccounting routine reads.
	 */
	private static EventEntry entry(String account, String sign, String amount) {
		EventEntry entry = new EventEntry();
		entry.setAccNumber(account);
		entry.setDbtCdtIndicator(sign);
		entry.setAmount(amount);
		return entry;
	}

	@Test
	public void processAccountingPostsBalancedEventEntries() {
		// Each field of the entries record is one EventEntry, with value 3 as the account, value 5
		// as the D/C indicator and value 6 as the amount; debits subtract and credits add. Here
		// -100 + 100 = 0, so the error flag stays empty, and any non-zero balance gives
		// EB-UNBALANCED.
		register("processAccounting", (runtime, args) -> {
			jVarClient entries = jv(args[1]);
			BigDecimal balance = BigDecimal.ZERO;
			// Posting field 2 is the transaction reference that starts the summary string.
			StringBuilder posted = new StringBuilder(U.getString(jv(args[0]), 2));
			// Fields are numbered from 1, so the loop runs from 1 up to the attribute count
			// inclusive.
			for (int e = 1; e <= U.getNumberOfAttributes(entries); e++) {
				BigDecimal amount = new BigDecimal(U.getString(entries, e, 6));
				balance = "D".equals(U.getString(entries, e, 5)) ? balance.subtract(amount) : balance.add(amount);
				posted.append(' ').append(U.getString(entries, e, 3)).append(':').append(U.getString(entries, e, 5)).append(amount);
			}
			// Counts the statement-line fields. The second, blank StmtLineDDA still counts, giving
			// lines:2.
			posted.append(" lines:").append(U.getNumberOfAttributes(jv(args[2])));
			jv(args[3]).set(1, 1, 1, balance.signum() == 0 ? "" : "EB-UNBALANCED");
			jv(args[4]).set(1, 1, 1, posted.toString());
		});
		PostingInfo posting = new PostingInfo();
		posting.setTransactionReference("FT001");
		List<EventEntry> entries = Arrays.asList(entry("12345", "D", "100"), entry("67890", "C", "100"));
		StmtLineDDA line = new StmtLineDDA();
		line.setStmtLine("Payment FT001");
		ErrorResponse errorFlag = new ErrorResponse();
		AccountingEntries accountingEntries = new AccountingEntries();
		ResponseDetails responseDetails = new ResponseDetails();

		service.processAccounting(posting, entries, Arrays.asList(line, new StmtLineDDA()), errorFlag, accountingEntries,
				responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("", errorFlag.getError());
		assertEquals("FT001 12345:D100 67890:C100 lines:2", accountingEntries.getAccountingEntries());
	}

	@Test
	public void missingMandatoryInputsAreRefusedWithoutCallingT24() {
		// Counts every routine call, so the test can show that neither operation reached its
		// routine.
		AtomicInteger calls = new AtomicInteger();
		register("processAccounting", (runtime, args) -> calls.incrementAndGet());
		register("getAccountEnrichDetails", (runtime, args) -> calls.incrementAndGet());
		ResponseDetails responseDetails = new ResponseDetails();

		// An empty posting with an empty entry list is expected to fail with
		// EB-MANDATORY.FIELD.MISSING, naming iEventEntry in the text.
		service.processAccounting(new PostingInfo(), new ArrayList<EventEntry>(), new ArrayList<StmtLineDDA>(),
				new ErrorResponse(), new AccountingEntries(), responseDetails);

		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-MANDATORY.FIELD.MISSING", responseDetails.getResponses()[0].getResponseCode());
		assertTrue(responseDetails.getResponses()[0].getResponseText().contains("iEventEntry"));

		// A fresh ResponseDetails makes the assertions read only this call's failure; a null
		// account detail is named iAccountDetail.
		service.getAccountEnrichDetails(null, new ArrayList<OAccountDet>(), new ArrayList<ErrorResponse>(),
				responseDetails = new ResponseDetails());

		assertEquals("EB-MANDATORY.FIELD.MISSING", responseDetails.getResponses()[0].getResponseCode());
		assertTrue(responseDetails.getResponses()[0].getResponseText().contains("iAccountDetail"));
		// Zero calls shows that both checks refuse the input before any routine is invoked.
		assertEquals(0, calls.get());
	}

	@Test
	public void aKilledSessionIsRetriedOnceALockErrorTwiceFailsAndAMissingRoutineIsAnInvocationError() {
		AtomicInteger calls = new AtomicInteger();
		// The first call throws SessionKilledException and later calls answer normally. Field 1 of
		// the funds record is the payment amount, and "10" is non-empty, so the flag is Y.
		register("checkFunds", (runtime, args) -> {
			if (calls.incrementAndGet() == 1) {
				throw new SessionKilledException("killed");
			}
			jv(args[1]).set(2, 1, 1, U.getString(jv(args[0]), 1).isEmpty() ? "N" : "Y");
		});
		FundDetails payment = new FundDetails();
		payment.setPaymentAmount("10");
		FundsAvailable funds = new FundsAvailable();
		ResponseDetails responseDetails = new ResponseDetails();

		service.checkFunds(payment, funds, responseDetails);

		// Two calls and a clean SUCCESS show that a killed session is retried once and only the
		// retry's result is reported.
		assertEquals(2, calls.get());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(0, responseDetails.getResponses().length);
		assertEquals("Y", funds.getFundsAvailableFlag());

		// Registering the same name again replaces the routine; this one throws
		// LockManagerException on every call.
		register("checkFunds", (runtime, args) -> {
			calls.incrementAndGet();
			throw new LockManagerException("locked");
		});
		service.checkFunds(payment, funds, responseDetails = new ResponseDetails());

		// The counter goes from 2 to 4, so the lock error is tried twice and then reported as
		// EB-LOCK.MANAGER.ERROR.
		assertEquals(4, calls.get());
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-LOCK.MANAGER.ERROR", responseDetails.getResponses()[0].getResponseCode());

		// validateBankAccount is never registered in this test, and tearDown cleared earlier
		// registrations, so no routine exists and the call ends in EB-OPERATION.INVOCATION.ERROR.
		service.validateBankAccount("12345", new BankAccount(), responseDetails = new ResponseDetails());

		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-OPERATION.INVOCATION.ERROR", responseDetails.getResponses()[0].getResponseCode());
	}
}
