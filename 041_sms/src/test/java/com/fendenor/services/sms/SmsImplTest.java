/*
 * Tests the SMS service against stub routines registered with TAFJRuntime under the names the
 * service calls, so each test decides what every routine writes into its jVarClient arguments.
 * Stubs fill dynamic-array positions (field, value, subvalue), and the assertions check how the
 * service turns those positions into roles, profile objects, columns and filter conditions. All
 * stubs are cleared after each test.
 */
package com.fendenor.services.sms;

import com.fendenor.services.sms.data.Column;
import com.fendenor.services.sms.data.FilterCondition;
import com.fendenor.services.sms.data.ProfileDetails;
import com.fendenor.services.sms.data.SmsProfile;
import com.fendenor.services.sms.data.StringWrapper;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.jVarClient;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class SmsImplTest {

	/**
	 * Every routine name a test may stub; tearDown walks this list, so a new stub name must be
	 * added here as well.
	 */
	private static final String[] ROUTINES = { "T24SmsImpl.getRole", "T24SmsImpl.getRoles", "T24SmsImpl.getSmsProfile",
			"T24SmsImpl.getColumnBySmsProfile", "T24SmsImpl.getFilterBySmsProfile" };

	/**
	 * JUnit 4 makes a new test-class instance for each test method, so each test gets its own
	 * service.
	 */
	private final SmsImpl service = new SmsImpl(new RuntimeProperties("tafj.home=/t24"));

	@After
	public void tearDown() {
		// Registering null replaces each stub, so one test's routines do not answer in the next.
		for (String routine : ROUTINES) {
			TAFJRuntime.register(routine, null);
		}
	}

	/**
	 * Routine arguments arrive as Object; this casts one to jVarClient and reads its string value.
	 */
	private static String text(Object jv) {
		return JVarClientUtils.getInstance().getString((jVarClient) jv);
	}

	@Test
	public void aUserHasTheRolesOfItsCompany() {
		// Writes company/user into args[2]; the expected "GB0010001/INPUTTER" shows that args[0]
		// carries the user and args[1] the company.
		TAFJRuntime.register("T24SmsImpl.getRole", (runtime, args) -> ((jVarClient) args[2]).set(1, 1, 1, text(args[1]) + "/" + text(args[0])));
		TAFJRuntime.register("T24SmsImpl.getRoles", (runtime, args) -> {
			jVarClient roles = (jVarClient) args[2];
			roles.set(1, 1, 1, "TELLER." + text(args[1]));
			roles.set(2, 1, 1, "AUTHORISER." + text(args[1]));
			((jVarClient) args[3]).set(1, 1, 1, "SUCCESS");
		});
		StringWrapper role = new StringWrapper();
		// Starts with a stale entry; the final assertion expects only the two stubbed roles, so
		// getRoles must replace the list's contents rather than append to them.
		List<String> roles = new ArrayList<String>(Arrays.asList("OLD"));
		ResponseDetails responseDetails = new ResponseDetails();

		service.getRole("INPUTTER", "GB0010001", role, responseDetails);
		service.getRoles("INPUTTER", "GB0010001", roles, responseDetails);

		// Both calls share one ResponseDetails, so this checks the code left by the last call,
		// getRoles, whose stub writes SUCCESS into args[3].
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("GB0010001/INPUTTER", role.getTempstring());
		assertEquals(Arrays.asList("TELLER.GB0010001", "AUTHORISER.GB0010001"), roles);
	}

	@Test
	public void aProfileRestrictsApplicationsColumnsAndRecords() {
		TAFJRuntime.register("T24SmsImpl.getSmsProfile", (runtime, args) -> {
			String roleId = text(args[0]);
			jVarClient profile = (jVarClient) args[1];
			// Field 1 is the profile name; field 2 holds one value per profile item, with subvalue
			// 1 as application, 2 as version and 3 as function.
			profile.set(1, 1, 1, roleId);
			for (int item = 1; item <= 2; item++) {
				profile.set(2, item, 1, item == 1 ? "CUSTOMER" : "ACCOUNT");
				profile.set(2, item, 2, item == 1 ? "CUSTOMER," + roleId : "");
				profile.set(2, item, 3, "S");
			}
			// Fields 3, 4, 6 and 7 feed the dispo officer, dispo rights, sign-off item and
			// override class, and field 5 stays empty; field 4 has two values, so getDispoRights
			// returns two entries.
			profile.set(3, 1, 1, "DAO." + roleId);
			profile.set(4, 1, 1, "READ");
			profile.set(4, 2, 1, "WRITE");
			profile.set(6, 1, 1, "SIGN.OFF." + roleId);
			profile.set(7, 1, 1, "HIGH");
		});
		TAFJRuntime.register("T24SmsImpl.getColumnBySmsProfile", (runtime, args) -> {
			jVarClient details = (jVarClient) args[0];
			jVarClient columns = (jVarClient) args[1];
			// details.get(3) is the application and get(2) the company, which gives
			// "FUNDS.TRANSFER.ID" and "FUNDS.TRANSFER.NAME.GB0010001".
			columns.set(1, 1, 1, details.get(3) + ".ID");
			columns.set(2, 1, 1, details.get(3) + ".NAME." + details.get(2));
		});
		TAFJRuntime.register("T24SmsImpl.getFilterBySmsProfile", (runtime, args) -> {
			jVarClient details = (jVarClient) args[0];
			jVarClient filters = (jVarClient) args[1];
			// Each field is one condition: value 1 is the field name, 2 the operand, 3 a single
			// value, and 4 and 5 the range bounds.
			filters.set(1, 1, 1, "CO.CODE");
			filters.set(1, 2, 1, "EQ");
			filters.set(1, 3, 1, details.get(2));
			filters.set(2, 1, 1, "AMOUNT");
			filters.set(2, 2, 1, "RG");
			filters.set(2, 4, 1, "0");
			// details.get(1) is the role "TELLER", whose length is 6, so the upper bound is
			// "6000".
			filters.set(2, 5, 1, details.get(1).length() + "000");
		});
		SmsProfile profile = new SmsProfile();
		ProfileDetails details = new ProfileDetails("TELLER", "GB0010001", "FUNDS.TRANSFER");
		List<Column> columns = new ArrayList<Column>();
		List<FilterCondition> filters = new ArrayList<FilterCondition>();
		ResponseDetails responseDetails = new ResponseDetails();

		service.getSmsProfile("TELLER", profile, responseDetails);
		service.getColumnBySmsProfile(details, columns, responseDetails);
		service.getFilterBySmsProfile(details, filters, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("TELLER", profile.getName());
		assertEquals(2, profile.getProfileItem().length);
		assertEquals("CUSTOMER,TELLER", profile.getProfileItem()[0].getVersion());
		assertEquals("ACCOUNT", profile.getProfileItem()[1].getApplication());
		assertEquals("S", profile.getProfileItem()[1].getFunction());
		assertEquals("DAO.TELLER", profile.getDispoOfficer());
		assertEquals(Arrays.asList("READ", "WRITE"), Arrays.asList(profile.getDispoRights()));
		assertEquals("SIGN.OFF.TELLER", profile.getSignOffItem());
		assertEquals(Arrays.asList("HIGH"), Arrays.asList(profile.getOverrideClass()));
		assertEquals(2, columns.size());
		assertEquals("FUNDS.TRANSFER.ID", columns.get(0).getColumnName());
		assertEquals("FUNDS.TRANSFER.NAME.GB0010001", columns.get(1).getColumnName());
		assertEquals(2, filters.size());
		assertEquals("CO.CODE", filters.get(0).getFieldName());
		assertEquals("GB0010001", filters.get(0).getValue());
		assertEquals("RG", filters.get(1).getOperand());
		assertEquals("0", filters.get(1).getValueFrom());
		assertEquals("6000", filters.get(1).getValueTo());
	}

	@Test
	public void profileRestrictionsNeedTheProfileDetailsAndTheRoutineIsNotCalledWithout() {
		List<String> called = new ArrayList<String>();
		TAFJRuntime.register("T24SmsImpl.getColumnBySmsProfile", (runtime, args) -> called.add("columns"));
		TAFJRuntime.register("T24SmsImpl.getFilterBySmsProfile", (runtime, args) -> called.add("filters"));
		ResponseDetails columnsResponse = new ResponseDetails();
		ResponseDetails filtersResponse = new ResponseDetails();

		// Null details must fail before any routine runs; separate ResponseDetails objects let
		// each failure be checked on its own.
		service.getColumnBySmsProfile(null, new ArrayList<Column>(), columnsResponse);
		service.getFilterBySmsProfile(null, new ArrayList<FilterCondition>(), filtersResponse);

		// The stubs append to called, so an empty list shows that neither routine was invoked.
		assertEquals("[]", called.toString());
		assertEquals("FAILURE", columnsResponse.getReturnCode());
		assertEquals("EB-MANDATORY.FIELD.MISSING", columnsResponse.getResponses()[0].getResponseCode());
		assertEquals("FAILURE", filtersResponse.getReturnCode());
		assertEquals("EB-MANDATORY.FIELD.MISSING", filtersResponse.getResponses()[0].getResponseCode());
	}
}
