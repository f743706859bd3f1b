/*
 * Tests CustomerServiceImpl by putting fake routines into the TAFJRuntime registry under
 * "T24CustomerServiceImpl.<operation>" and checking how the service maps its Java objects to
 * routine arguments and maps the routine output back. Each fake routine reads its inputs from the
 * jVarClient arguments and writes results into the output argument at attribute, value and
 * subvalue positions. The test then checks that those values reach the data objects, lists and
 * ResponseDetails. The routine registry and the "tafj.multitenant" system property are global, so
 * every registration is recorded in the routines list and undone in tearDown, together with the
 * property. The last tests cover retries on a killed session and a lock error, a missing routine,
 * and the user and tenant context a call runs under.
 */
package com.fendenor.services.customer;

import com.fendenor.services.customer.data.AccountOfficer;
import com.fendenor.services.customer.data.Address;
import com.fendenor.services.customer.data.AddressField;
import com.fendenor.services.customer.data.AddressIDDetails;
import com.fendenor.services.customer.data.AddressKey;
import com.fendenor.services.customer.data.AddressProperty;
import com.fendenor.services.customer.data.AggregateBalancesRecord;
import com.fendenor.services.customer.data.Audit;
import com.fendenor.services.customer.data.CusPrefDetails;
import com.fendenor.services.customer.data.CustomerPrefProperty;
import com.fendenor.services.customer.data.CustomerProperty;
import com.fendenor.services.customer.data.CustomerRecord;
import com.fendenor.services.customer.data.DataField;
import com.fendenor.services.customer.data.EmailDetails;
import com.fendenor.services.customer.data.Errordetails;
import com.fendenor.services.customer.data.Exists;
import com.fendenor.services.customer.data.HoldMailDetails;
import com.fendenor.services.customer.data.IAgency;
import com.fendenor.services.customer.data.ICustomerId;
import com.fendenor.services.customer.data.Key;
import com.fendenor.services.customer.data.Language;
import com.fendenor.services.customer.data.LegalIDDetails;
import com.fendenor.services.customer.data.Mandates;
import com.fendenor.services.customer.data.NameAddress;
import com.fendenor.services.customer.data.OAgencyFull;
import com.fendenor.services.customer.data.OAgencyId;
import com.fendenor.services.customer.data.OContactDetails;
import com.fendenor.services.customer.data.OLegalId;
import com.fendenor.services.customer.data.OPostalDetails;
import com.fendenor.services.customer.data.OPrivateId;
import com.fendenor.services.customer.data.OtherCarrierDetails;
import com.fendenor.services.customer.data.Parent;
import com.fendenor.services.customer.data.PostingRestriction;
import com.fendenor.services.customer.data.PreferencesField;
import com.fendenor.services.customer.data.Profile;
import com.fendenor.services.customer.data.Query;
import com.fendenor.services.customer.data.QueryKey;
import com.fendenor.services.customer.data.Relation;
import com.fendenor.services.customer.data.SECUREMSGDetails;
import com.fendenor.services.customer.data.SMSDetails;
import com.fendenor.services.customer.data.SWIFTDetails;
import com.fendenor.services.customer.data.TELEXDetails;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.T24UserContextCallBackImpl;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.T24UserDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.exception.LockManagerException;
import com.fendenor.tafj.common.exception.SessionKilledException;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CustomerServiceImplTest {

	/**
	 * JUnit 4 builds a new test-class instance for each test method, so each test gets its own
	 * service and routines list; only the static registry and the system property carry over
	 * between tests.
	 */
	private final CustomerServiceImpl service = new CustomerServiceImpl(new RuntimeProperties("tafj.home=/t24"));
	/**
	 * Names of every routine registered during the current test. The same name can appear twice
	 * when a test re-registers an operation, as getParent is in the retry test.
	 */
	private final List<String> routines = new ArrayList<String>();

	@After
	public void tearDown() {
		// Without this clean-up a routine would stay registered for later tests;
		// aMissingRoutineIsAnInvocationError depends on getProfile having no routine at all.
		for (String name : routines) {
			TAFJRuntime.register(name, null);
		}
		// Undoes the multi-tenant switch turned on in the context test, so tests that run after it
		// still call routines without a tenant.
		System.clearProperty("tafj.multitenant");
	}

	/** Registers the routine of the operation; it is removed after the test. */
	private void routine(String operation, TAFJRuntime.Routine routine) {
		// The recorded name must match the registered one exactly, or tearDown would leave the
		// routine in place.
		routines.add("T24CustomerServiceImpl." + operation);
		TAFJRuntime.register("T24CustomerServiceImpl." + operation, routine);
	}

	/** Registers a routine that writes what value computes from the arguments at attribute field of argument output. */
	private void writes(String operation, int output, int field, Function<Object[], String> value) {
		// Writes into attribute field, value 1, subvalue 1 of the output argument. For example,
		// writes("getProfile", 1, 9, ...) stores "SECTOR-100100" at attribute 9 of args[1], which
		// the service reads back as Profile.getSector. The value function runs only when the
		// routine is called, so it sees the inputs the service actually passed.
		routine(operation, (runtime, args) -> jv(args[output]).set(field, 1, 1, value.apply(args)));
	}

	private static jVarClient jv(Object arg) {
		return (jVarClient) arg;
	}

	private static String text(Object arg) {
		// Reads the whole jVar as one string; used for scalar inputs such as the customer id.
		return JVarClientUtils.getInstance().getString(jv(arg));
	}

	private static String at(Object arg, int field, int value) {
		// Reads one multi-value of an attribute, for structured inputs such as the converted
		// AddressIDDetails.
		return jv(arg).get(field, value);
	}

	@Test
	public void readsTheProfileAndRecordOfACustomer() {
		writes("getProfile", 1, 9, a -> "SECTOR-" + text(a[0]));
		// Any id starting with "1" gives "EN", so "100100" yields "EN". getNameAddress later
		// receives that Language object, which is why it must be called after getLanguage.
		writes("getLanguage", 1, 1, a -> text(a[0]).startsWith("1") ? "EN" : "FR");
		// The arguments are id, property name and the two position strings, so the call with
		// "SECTOR", "1", "2" gives "SECTOR(1,2) of 100100".
		writes("getProperty", 4, 1, a -> text(a[1]) + "(" + text(a[2]) + "," + text(a[3]) + ") of " + text(a[0]));
		routine("getProperties", (runtime, a) -> {
			// Each CustomerProperty arrives as one attribute with the name at value 1 and the
			// number at value 2; one output attribute is written per input attribute.
			for (int i = 1; i <= jv(a[1]).getNumberOfAttributes(); i++) {
				jv(a[2]).set(i, 1, 1, at(a[1], i, 1) + "#" + at(a[1], i, 2) + " of " + text(a[0]));
			}
		});
		routine("getAccountOfficer", (runtime, a) -> {
			jv(a[1]).set(1, 1, 1, "DAO-" + text(a[0]));
			// Other officers are multi-values 1 and 2 of attribute 2, and the service returns them
			// as a two-element array.
			jv(a[1]).set(2, 1, 1, "OTHER-1");
			jv(a[1]).set(2, 2, 1, "OTHER-2");
		});
		// Reads attribute 1 of the converted Language argument, so this checks that the language
		// code is passed at that position.
		writes("getNameAddress", 2, 1, a -> "NAME OF " + text(a[0]) + " IN " + jv(a[1]).get(1));
		routine("getRelation", (runtime, a) -> {
			jv(a[1]).set(1, 1, 1, text(a[0]) + "1");
			jv(a[1]).set(1, 2, 1, text(a[0]) + "2");
		});
		writes("getMandates", 1, 1, a -> "MANDATE-" + text(a[0]));
		writes("getPostingRestriction", 1, 1, a -> "RESTRICT-" + text(a[0]));
		routine("getAudit", (runtime, a) -> {
			jv(a[1]).set(2, 1, 1, "INAU");
			// "100100" has 6 characters, so attribute 3 holds "6". Audit.getCurrNo then returns it
			// as Integer 6.
			jv(a[1]).set(3, 1, 1, String.valueOf(text(a[0]).length()));
		});
		writes("getParent", 1, 1, a -> "PARENT-" + text(a[0]));
		routine("getRecord", (runtime, a) -> {
			jv(a[1]).set(2, 1, 1, "SHORT-" + text(a[0]));
			// Attributes 2, 45 and 189 come back through getShortName, getLanguage and
			// getAuditDateTime.
			jv(a[1]).set(45, 1, 1, "1");
			jv(a[1]).set(189, 1, 1, "AUDIT-" + text(a[0]));
		});
		// One ResponseDetails is shared by every call in the test, so the final return code
		// reflects the whole sequence.
		ResponseDetails responseDetails = new ResponseDetails();

		Profile profile = new Profile();
		service.getProfile("100100", profile, responseDetails);
		Language language = new Language();
		service.getLanguage("100100", language, responseDetails);
		DataField propertyData = new DataField();
		service.getProperty("100100", "SECTOR", "1", "2", propertyData, responseDetails);
		List<CustomerProperty> customerProperties = Arrays.asList(new CustomerProperty("SECTOR", "23", ""), new CustomerProperty("TARGET", "27", ""));
		// The list starts with one "STALE" entry. The later size check of 2, not 3, shows that the
		// service replaces the list contents rather than appending to them.
		List<DataField> propertiesData = new ArrayList<DataField>(Arrays.asList(new DataField("STALE")));
		service.getProperties("100100", customerProperties, propertiesData, responseDetails);
		AccountOfficer accountOfficer = new AccountOfficer();
		service.getAccountOfficer("100100", accountOfficer, responseDetails);
		NameAddress nameAddress = new NameAddress();
		service.getNameAddress("100100", language, nameAddress, responseDetails);
		Relation relation = new Relation();
		service.getRelation("100100", relation, responseDetails);
		Mandates mandates = new Mandates();
		service.getMandates("100100", mandates, responseDetails);
		PostingRestriction postingRestriction = new PostingRestriction();
		service.getPostingRestriction("100100", postingRestriction, responseDetails);
		Audit audit = new Audit();
		service.getAudit("100100", audit, responseDetails);
		Parent parent = new Parent();
		service.getParent("100100", parent, responseDetails);
		CustomerRecord customerRecord = new CustomerRecord();
		service.getRecord("100100", customerRecord, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("SECTOR-100100", profile.getSector());
		assertEquals("EN", language.getLanguage());
		assertEquals("SECTOR(1,2) of 100100", propertyData.getEnrichment());
		assertEquals(2, propertiesData.size());
		assertEquals("SECTOR#23 of 100100", propertiesData.get(0).getEnrichment());
		assertEquals("TARGET#27 of 100100", propertiesData.get(1).getEnrichment());
		assertEquals("DAO-100100", accountOfficer.getAccountOfficer());
		assertArrayEquals(new String[] { "OTHER-1", "OTHER-2" }, accountOfficer.getOtherOfficerList());
		assertEquals("NAME OF 100100 IN EN", nameAddress.getName1());
		assertArrayEquals(new String[] { "1001001", "1001002" }, relation.getRelCustomerList());
		assertArrayEquals(new String[] { "MANDATE-100100" }, mandates.getMandateRecordList());
		assertEquals("RESTRICT-100100", postingRestriction.getRestriction());
		assertEquals("INAU", audit.getRecordStatus());
		assertEquals(Integer.valueOf(6), audit.getCurrNo());
		assertEquals("PARENT-100100", parent.getCustomerLiability());
		assertEquals("SHORT-100100", customerRecord.getShortName());
		assertEquals("1", customerRecord.getLanguage());
		assertEquals("AUDIT-100100", customerRecord.getAuditDateTime());
	}

	@Test
	public void readsTheAddressesAndCarriersOfACustomer() {
		// Attribute 1 of the converted AddressIDDetails is the customer key, so the street becomes
		// "STREET OF 100100".
		writes("getPhysicalAddress", 1, 4, a -> "STREET OF " + at(a[0], 1, 1));
		writes("getEmailDetails", 1, 2, a -> at(a[0], 1, 1) + "@" + at(a[0], 3, 1));
		writes("getSMSDetails", 1, 2, a -> "SMS-" + at(a[0], 4, 1));
		writes("getSWIFTAddress", 1, 2, a -> at(a[0], 8, 1));
		writes("getTELEXAddress", 1, 3, a -> "TLX " + at(a[0], 5, 1));
		writes("getSECUREMSGAddress", 1, 2, a -> at(a[0], 1, 1));
		writes("getOtherAddress", 2, 2, a -> text(a[1]) + ":" + at(a[0], 1, 1));
		writes("getHoldMailDetails", 1, 1, a -> "HOLD " + at(a[0], 7, 1));
		routine("getAddressIdFromBIC", (runtime, a) -> {
			// Loops over the values of attribute 8, which holds one BIC per value. With the two
			// BICs set here it writes two keys, each prefixed with the company code from attribute
			// 3.
			for (int v = 1; v <= jv(a[0]).getNumberOfValues(8); v++) {
				jv(a[1]).set(1, v, 1, at(a[0], 3, 1) + "." + at(a[0], 8, v));
			}
		});
		writes("getAddressProperty", 4, 1, a -> text(a[1]) + " of " + text(a[0]));
		routine("getAddressProperties", (runtime, a) -> {
			for (int i = 1; i <= jv(a[1]).getNumberOfAttributes(); i++) {
				jv(a[2]).set(i, 1, 1, at(a[1], i, 1) + " of " + text(a[0]));
			}
		});
		writes("getCusPrefDetails", 1, 2, a -> "PREF " + at(a[0], 10, 1));
		writes("getCustomerPreferenceProperty", 4, 1, a -> text(a[1]) + " of " + text(a[0]));
		routine("getCustomerPreferenceProperties", (runtime, a) -> {
			for (int i = 1; i <= jv(a[1]).getNumberOfAttributes(); i++) {
				jv(a[2]).set(i, 1, 1, at(a[1], i, 1) + " of " + text(a[0]));
			}
		});
		// The expected results show how this object is converted: attribute 1 holds the customer
		// key, 3 the company code, 4 the address number ("SMS-2"), 5 the carrier ("TLX EMAIL"), 7
		// the address id, 8 the BICs and 10 the preference id.
		AddressIDDetails addressIDDetails = new AddressIDDetails();
		addressIDDetails.setCustomerKey("100100");
		addressIDDetails.setCompanyCode("GB0010001");
		addressIDDetails.setAddressNumber("2");
		addressIDDetails.setCarrier("EMAIL");
		addressIDDetails.setAddressId("GB0010001.C-100100.PRINT.1");
		addressIDDetails.setBic(new String[] { "FENDGB22", "FENDGB2L" });
		addressIDDetails.setCusPrefId("100100-1");
		ResponseDetails responseDetails = new ResponseDetails();

		Address address = new Address();
		service.getPhysicalAddress(addressIDDetails, address, responseDetails);
		EmailDetails emailDetails = new EmailDetails();
		service.getEmailDetails(addressIDDetails, emailDetails, responseDetails);
		SMSDetails smsDetails = new SMSDetails();
		service.getSMSDetails(addressIDDetails, smsDetails, responseDetails);
		SWIFTDetails swiftDetails = new SWIFTDetails();
		service.getSWIFTAddress(addressIDDetails, swiftDetails, responseDetails);
		TELEXDetails telexDetails = new TELEXDetails();
		service.getTELEXAddress(addressIDDetails, telexDetails, responseDetails);
		SECUREMSGDetails secureMSGDetails = new SECUREMSGDetails();
		service.getSECUREMSGAddress(addressIDDetails, secureMSGDetails, responseDetails);
		OtherCarrierDetails otherCarrierDetails = new OtherCarrierDetails();
		// The carrier name is a separate argument, a[1], which is why the delivery address becomes
		// "FAX:100100".
		service.getOtherAddress(addressIDDetails, "FAX", otherCarrierDetails, responseDetails);
		HoldMailDetails holdMailDetails = new HoldMailDetails();
		service.getHoldMailDetails(addressIDDetails, holdMailDetails, responseDetails);
		AddressKey addressKey = new AddressKey();
		service.getAddressIdFromBIC(addressIDDetails, addressKey, responseDetails);
		AddressField addressField = new AddressField();
		service.getAddressProperty("GB0010001.C-100100.PRINT.1", "STREET", "1", "", addressField, responseDetails);
		List<AddressField> addressFields = new ArrayList<AddressField>();
		// Two AddressProperty entries go into an empty list, so two AddressField results are
		// expected; the second one checks that the order is kept.
		service.getAddressProperties("100100", Arrays.asList(new AddressProperty("STREET", "5", ""), new AddressProperty("COUNTRY", "9", "")), addressFields, responseDetails);
		CusPrefDetails cusPrefDetails = new CusPrefDetails();
		service.getCusPrefDetails(addressIDDetails, cusPrefDetails, responseDetails);
		PreferencesField preferencesField = new PreferencesField();
		service.getCustomerPreferenceProperty("100100-1", "PRINT.ATTR.NAME", "1", "", preferencesField, responseDetails);
		List<PreferencesField> preferencesFields = new ArrayList<PreferencesField>();
		service.getCustomerPreferenceProperties("100100", Arrays.asList(new CustomerPrefProperty("PRINT.ATTR.NAME", "2", "")), preferencesFields, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("STREET OF 100100", address.getStreetAddress());
		assertEquals("100100@GB0010001", emailDetails.getEmail());
		assertEquals("SMS-2", smsDetails.getSms());
		assertEquals("FENDGB22", swiftDetails.getCode());
		assertEquals("TLX EMAIL", telexDetails.getAnswerBack());
		assertEquals("100100", secureMSGDetails.getCustomerNumber());
		assertEquals("FAX:100100", otherCarrierDetails.getDeliveryAddress());
		assertEquals("HOLD GB0010001.C-100100.PRINT.1", holdMailDetails.getAddHoldOutput());
		assertArrayEquals(new String[] { "GB0010001.FENDGB22", "GB0010001.FENDGB2L" }, addressKey.getDeAddressKey());
		assertEquals("STREET of GB0010001.C-100100.PRINT.1", addressField.getAnyAddressField());
		assertEquals(2, addressFields.size());
		assertEquals("COUNTRY of 100100", addressFields.get(1).getAnyAddressField());
		assertEquals("PREF 100100-1", cusPrefDetails.getPrintAttrName());
		assertEquals("PRINT.ATTR.NAME of 100100-1", preferencesField.getAnyPreferenceField());
		assertEquals("PRINT.ATTR.NAME of 100100", preferencesFields.get(0).getAnyPreferenceField());
	}

	@Test
	public void looksUpCustomers() {
		// Returns "1" only for inputs starting with "FEND", so the two calls below check both the
		// TRUE and the FALSE mapping.
		writes("checkExists", 1, 1, a -> text(a[0]).startsWith("FEND") ? "1" : "0");
		writes("getCustomerForMnemonic", 1, 1, a -> "C-" + text(a[0]));
		routine("doSelect", (runtime, a) -> {
			// The Query is converted with the file name at attribute 1 and each data entry as a
			// value of attribute 4. Each value becomes its own output attribute and therefore its
			// own QueryKey: "100200" gives "CUSTOMER>100200" at index 1.
			for (int v = 1; v <= jv(a[0]).getNumberOfValues(4); v++) {
				jv(a[1]).set(v, 1, 1, jv(a[0]).get(1) + ">" + at(a[0], 4, v));
			}
		});
		routine("getLegalIdentificationDetails", (runtime, a) -> {
			// Each document is one attribute, with the identification at value 1 and the document
			// name at value 2, so two attributes produce two LegalIDDetails.
			jv(a[1]).set(1, 1, 1, "P-" + text(a[0]));
			jv(a[1]).set(1, 2, 1, "PASSPORT");
			jv(a[1]).set(2, 1, 1, "D-" + text(a[0]));
			jv(a[1]).set(2, 2, 1, "DRIVING.LICENCE");
		});
		ResponseDetails responseDetails = new ResponseDetails();

		Exists exists = new Exists();
		service.checkExists("FENDGB22", exists, responseDetails);
		Exists unknown = new Exists();
		service.checkExists("ABCDGB22", unknown, responseDetails);
		Key key = new Key();
		service.getCustomerForMnemonic("SMITHJ", key, responseDetails);
		Query query = new Query();
		query.setFileName("CUSTOMER");
		query.setData(new String[] { "100100", "100200" });
		List<QueryKey> queryKeys = new ArrayList<QueryKey>();
		service.doSelect(query, queryKeys, responseDetails);
		List<LegalIDDetails> legalIDDetails = new ArrayList<LegalIDDetails>();
		service.getLegalIdentificationDetails("100100", legalIDDetails, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(Boolean.TRUE, exists.getValid());
		assertEquals(Boolean.FALSE, unknown.getValid());
		assertEquals("C-SMITHJ", key.getCustomerID());
		assertEquals(2, queryKeys.size());
		assertArrayEquals(new String[] { "CUSTOMER>100200" }, queryKeys.get(1).getBusinessID());
		assertEquals(2, legalIDDetails.size());
		assertEquals("D-100100", legalIDDetails.get(1).getIdentification());
		assertEquals("DRIVING.LICENCE", legalIDDetails.get(1).getDocumentName());
	}

	@Test
	public void enrichesCustomersAndAgencies() {
		// All six operations get the same routine body. Each lambda captures its own loop value of
		// operation, so the error text names the routine that produced it.
		for (String operation : new String[] { "getCusPostalAddressEnrich", "getCusContactDetailsEnrich", "getCusPrivateIdEnrich",
				"getCusLegalIdEnrich", "getAgencyIdEnrich", "getAgencyFullEnrich" }) {
			routine(operation, (runtime, a) -> {
				// An empty id writes an error to argument 2 instead of output to argument 1; this
				// is how the routine reports a failure without throwing.
				if (jv(a[0]).get(1).isEmpty()) {
					jv(a[2]).set(1, 1, 1, operation + " needs an id");
				} else {
					jv(a[1]).set(1, 1, 1, jv(a[0]).get(1));
				}
			});
		}
		ResponseDetails responseDetails = new ResponseDetails();
		List<Errordetails> errors = new ArrayList<Errordetails>();

		List<OPostalDetails> postalDetails = new ArrayList<OPostalDetails>();
		service.getCusPostalAddressEnrich(new ICustomerId("100100"), postalDetails, errors, responseDetails);
		List<OContactDetails> contactDetails = new ArrayList<OContactDetails>();
		service.getCusContactDetailsEnrich(new ICustomerId("100100"), contactDetails, errors, responseDetails);
		List<OPrivateId> privateIds = new ArrayList<OPrivateId>();
		service.getCusPrivateIdEnrich(new ICustomerId("100100"), privateIds, errors, responseDetails);
		List<OLegalId> legalIds = new ArrayList<OLegalId>();
		service.getCusLegalIdEnrich(new ICustomerId("100100"), legalIds, errors, responseDetails);
		List<OAgencyId> agencyIds = new ArrayList<OAgencyId>();
		service.getAgencyIdEnrich(new IAgency("FENDGB22"), agencyIds, errors, responseDetails);
		// Checked before the agency-full call, so the one error found later can only come from
		// that call.
		assertEquals(0, errors.size());
		List<OAgencyFull> agencies = new ArrayList<OAgencyFull>();
		service.getAgencyFullEnrich(new IAgency(""), agencies, errors, responseDetails);

		// Errors reported by a routine go into the errors list and leave the return code at
		// SUCCESS.
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("100100", postalDetails.get(0).getCustomerNumber());
		assertEquals("100100", contactDetails.get(0).getCustomerNumber());
		assertEquals("100100", privateIds.get(0).getCustomerNumber());
		assertEquals("100100", legalIds.get(0).getLegalId());
		assertEquals("FENDGB22", agencyIds.get(0).getCustomerNumber());
		assertEquals(0, agencies.size());
		assertEquals("getAgencyFullEnrich needs an id", errors.get(0).getError());
	}

	@Test
	public void sendsAggregateBalances() {
		routine("sendAggregateBalances", (runtime, a) -> {
			StringBuilder customers = new StringBuilder();
			for (int i = 1; i <= jv(a[0]).getNumberOfAttributes(); i++) {
				// Each record arrives as one attribute with the customer number at value 3. The
				// loop joins them with commas: "100100,100200".
				customers.append(i > 1 ? "," : "").append(at(a[0], i, 3));
			}
			// In the output, attribute 1 carries the return code and attribute 3 carries one
			// response whose subvalues 1, 3 and 4 hold the code, the text and the type.
			jv(a[1]).set(1, 1, 1, "SUCCESS");
			jv(a[1]).set(3, 1, 1, "EB-AGGREGATE.BALANCES.RECEIVED");
			jv(a[1]).set(3, 1, 3, customers.toString());
			jv(a[1]).set(3, 1, 4, "INFO");
		});
		AggregateBalancesRecord first = new AggregateBalancesRecord();
		first.setCustomerNumber("100100");
		AggregateBalancesRecord second = new AggregateBalancesRecord();
		second.setCustomerNumber("100200");
		ResponseDetails responseDetails = new ResponseDetails();

		service.sendAggregateBalances(Arrays.asList(first, second), responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("EB-AGGREGATE.BALANCES.RECEIVED", responseDetails.getResponses()[0].getResponseCode());
		assertEquals("100100,100200", responseDetails.getResponses()[0].getResponseText());
	}

	@Test
	public void aKilledSessionIsRetriedOnceWithTheSameParametersAndALockErrorTwiceFails() {
		List<String> calls = new ArrayList<String>();
		routine("getParent", (runtime, a) -> {
			calls.add(text(a[0]));
			// Only the first call throws. The recorded ids "[100100, 100100]" show that the retry
			// is sent with the same parameter.
			if (calls.size() == 1) {
				throw new SessionKilledException("killed");
			}
			jv(a[1]).set(1, 1, 1, "PARENT-" + text(a[0]));
		});
		Parent parent = new Parent();
		ResponseDetails responseDetails = new ResponseDetails();

		service.getParent("100100", parent, responseDetails);

		assertEquals("[100100, 100100]", calls.toString());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		// A retry that succeeds leaves no response entry behind.
		assertEquals(0, responseDetails.getResponses().length);
		assertEquals("PARENT-100100", parent.getCustomerLiability());

		// Registering the same name again replaces the earlier getParent routine; this one fails
		// on every call.
		routine("getParent", (runtime, a) -> {
			calls.add(text(a[0]));
			throw new LockManagerException("locked");
		});
		service.getParent("100100", parent, responseDetails = new ResponseDetails());

		// The list already holds 2 entries, so 4 means exactly two attempts before the service
		// gives up with FAILURE.
		assertEquals(4, calls.size());
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-LOCK.MANAGER.ERROR", responseDetails.getResponses()[0].getResponseCode());
	}

	@Test
	public void aMissingRoutineIsAnInvocationError() {
		ResponseDetails responseDetails = new ResponseDetails();

		// No getProfile routine is registered in this test, so the call cannot be made.
		service.getProfile("100100", new Profile(), responseDetails);

		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-OPERATION.INVOCATION.ERROR", responseDetails.getResponses()[0].getResponseCode());
		assertTrue(responseDetails.getResponses()[0].getResponseText().contains("T24CustomerServiceImpl.getProfile"));
	}

	@Test
	public void theRoutineRunsForTheUserOfTheContextAndMultiTenantCallsNeedATenant() {
		List<String> users = new ArrayList<String>();
		// Records the user the runtime reports for the call, which shows the identity the routine
		// ran under.
		routine("checkExists", (runtime, a) -> users.add(runtime.getUser() + " checks " + text(a[0])));
		service.setUserContextCallBack(new T24UserContextCallBackImpl(new T24UserDetails("INPUTTER", "654321", "")));

		service.checkExists("FENDGB22", new Exists(), new ResponseDetails());

		assertEquals("[INPUTTER checks FENDGB22]", users.toString());

		// With multi-tenant switched on, the same call fails with NULL_CONTEXT. The users list
		// stays at size 1, which shows that the routine never ran.
		System.setProperty("tafj.multitenant", "true");
		ResponseDetails responseDetails = new ResponseDetails();
		service.checkExists("FENDGB22", new Exists(), responseDetails);

		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("NULL_CONTEXT", responseDetails.getResponses()[0].getResponseCode());
		assertEquals(1, users.size());
	}
}
