/*
 * Checks that each lookup of IntegrationLandscapeServiceImpl returns what a TAFJ routine writes,
 * by registering lambda routines in TAFJRuntime under PREFIX plus the operation name and then
 * reading the Java objects the service fills. The routines write into jVarClient arguments at
 * three indices. The assertions show that the first index picks the list entry and, for record
 * types, the second index picks the property. Names are collected in registered so tearDown can
 * unbind them after each test. One ResponseDetails is shared by all calls in a test, and its
 * return code is checked once after the last call.
 */
package com.fendenor.services.integrationlandscape;

import com.fendenor.services.integrationlandscape.data.ApplicationField;
import com.fendenor.services.integrationlandscape.data.Available;
import com.fendenor.services.integrationlandscape.data.CommonVar;
import com.fendenor.services.integrationlandscape.data.DeliveryMetadata;
import com.fendenor.services.integrationlandscape.data.Schema;
import com.fendenor.services.integrationlandscape.data.VersionExitPoint;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.exception.LockManagerException;
import com.fendenor.tafj.common.exception.SessionKilledException;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

public class IntegrationLandscapeServiceImplTest {

	/**
	 * Every routine name the service looks up starts with this prefix; register prepends it to the
	 * bare operation name.
	 */
	private static final String PREFIX = "T24IntegrationLandscapeServiceImpl.";

	/**
	 * No user is set through these properties, and the composer test expects runtime.getUser() to
	 * give null.
	 */
	private final IntegrationLandscapeServiceImpl service = new IntegrationLandscapeServiceImpl(new RuntimeProperties("tafj.home=/t24"));
	/**
	 * Every prefixed name bound in the current test, repeats included, so tearDown can unbind each
	 * one.
	 */
	private final List<String> registered = new ArrayList<String>();
	/**
	 * Not final because the retry test swaps in a new instance to check only the second phase's
	 * outcome.
	 */
	private ResponseDetails responseDetails = new ResponseDetails();

	@After
	public void tearDown() {
		for (String name : registered) {
			// Re-registers each name with null so no lambda from this test stays bound for the
			// next one.
			TAFJRuntime.register(name, null);
		}
	}

	private void register(String operation, TAFJRuntime.Routine routine) {
		// The name is recorded on every call, so an operation registered twice, as in the retry
		// test, is listed twice and unbound twice.
		registered.add(PREFIX + operation);
		TAFJRuntime.register(PREFIX + operation, routine);
	}

	/**
	 * Registers routines that read their request strings (the first `requests` arguments) and
	 * fill every list argument after them with the operation name and the requests joined by '+'.
	 */
	private void answerLists(int requests, String... operations) {
		for (String operation : operations) {
			register(operation, (runtime, args) -> {
				StringBuilder joined = new StringBuilder();
				// Joins the request arguments in order. For example, three requests LENDING,
				// MORTGAGE and GROUP.1 give LENDING+MORTGAGE+GROUP.1. With zero requests the text
				// is empty, which is the empty second element in lists such as [getApplications1,
				// ].
				for (int i = 0; i < requests; i++) {
					joined.append(i > 0 ? "+" : "").append(args[i]);
				}
				// Fills each argument from index requests up to, but not including, the last one,
				// numbering them from 1. For getFlowDetails, with three requests and six output
				// lists, the lists get getFlowDetails1 to getFlowDetails6 and the final argument
				// is left untouched.
				for (int i = requests; i < args.length - 1; i++) {
					((jVarClient) args[i]).set(1, 1, 1, operation + (i - requests + 1));
					((jVarClient) args[i]).set(2, 1, 1, joined.toString());
				}
			});
		}
	}

	/** Registers routines that write a schema named after their request into the output. */
	private void answerSchemas(String... operations) {
		for (String operation : operations) {
			register(operation, (runtime, args) -> {
				// args[0] is the requested name and args[1] the output. Index 1 gets the plain
				// schema and index 2 a variant tagged with the operation, so assertions can tell
				// which routine answered and which index was used.
				jVarClient schemas = (jVarClient) args[1];
				schemas.set(1, 1, 1, "<xsd name='" + args[0] + "'/>");
				schemas.set(2, 1, 1, "<xsd name='" + args[0] + "' typed='" + operation + "'/>");
			});
		}
	}

	private List<String> list(String... values) {
		// Copies into an ArrayList so the service can add to it; a bare Arrays.asList list is
		// fixed-size and rejects adds.
		return new ArrayList<String>(Arrays.asList(values));
	}

	private void assertSucceeded() {
		// Uses the full ResponseDetails text as the failure message, so a failing run shows the
		// returned responses, not just the code.
		assertEquals(responseDetails.toString(), "SUCCESS", responseDetails.getReturnCode());
	}

	@Test
	public void applicationsAndVersions() {
		// These operations take no request argument, so each list gets two entries: the operation
		// name numbered 1 and an empty string.
		answerLists(0, "getApplications", "getVersions", "getApplicationsVersions");
		answerSchemas("getApplicationSchema", "getApplicationSchemaTyped", "getVersionSchemas", "getVersionSchemasTyped", "getVersionSchemasTWS",
				"getVersionSchemasTypedTWS");
		register("getApplicationFields", (runtime, args) -> {
			jVarClient fields = (jVarClient) args[1];
			// Entry 1 sets property 2, read back as the data type. Entry 2 sets property 4, read
			// back as the field type.
			fields.set(1, 1, 1, args[0] + ".NAME");
			fields.set(1, 2, 1, "STRING");
			fields.set(2, 1, 1, args[0] + ".SECTOR");
			fields.set(2, 4, 1, "LOCAL");
		});
		// applications starts with a stale entry. The expected [getApplications1, ] shows the
		// service is expected to replace the list contents rather than append to them.
		List<String> applications = list("stale"), versions = list(), applicationsVersions = list();
		List<ApplicationField> fields = new ArrayList<ApplicationField>();
		Schema schema = new Schema(), typed = new Schema();
		List<Schema> versionSchemas = new ArrayList<Schema>(), typedSchemas = new ArrayList<Schema>(), tws = new ArrayList<Schema>(),
				typedTws = new ArrayList<Schema>();

		service.getApplications(applications, responseDetails);
		service.getVersions(versions, responseDetails);
		service.getApplicationsVersions(applicationsVersions, responseDetails);
		service.getApplicationFields("CUSTOMER", fields, responseDetails);
		service.getApplicationSchema("CUSTOMER", schema, responseDetails);
		service.getApplicationSchemaTyped("ACCOUNT", typed, responseDetails);
		service.getVersionSchemas("CUSTOMER,INPUT", versionSchemas, responseDetails);
		service.getVersionSchemasTyped("CUSTOMER,AUTH", typedSchemas, responseDetails);
		service.getVersionSchemasTWS("CUSTOMER,TWS", tws, responseDetails);
		service.getVersionSchemasTypedTWS("ACCOUNT,TWS", typedTws, responseDetails);

		assertSucceeded();
		assertEquals("[getApplications1, ]", applications.toString());
		assertEquals("[getVersions1, ]", versions.toString());
		assertEquals("[getApplicationsVersions1, ]", applicationsVersions.toString());
		assertEquals("CUSTOMER.NAME STRING CUSTOMER.SECTOR LOCAL", fields.get(0).getName() + " " + fields.get(0).getDataType() + " "
				+ fields.get(1).getName() + " " + fields.get(1).getFieldType());
		// Single-schema lookups are expected to take index 1, the untyped text, even for the Typed
		// variant.
		assertEquals("<xsd name='CUSTOMER'/>", schema.getSchema());
		assertEquals("<xsd name='ACCOUNT'/>", typed.getSchema());
		// List lookups keep both indices, so entry 1 is the one tagged with the operation name.
		assertEquals(2, versionSchemas.size());
		assertEquals("<xsd name='CUSTOMER,INPUT' typed='getVersionSchemas'/>", versionSchemas.get(1).getSchema());
		assertEquals("<xsd name='CUSTOMER,AUTH' typed='getVersionSchemasTyped'/>", typedSchemas.get(1).getSchema());
		assertEquals("<xsd name='CUSTOMER,TWS' typed='getVersionSchemasTWS'/>", tws.get(1).getSchema());
		assertEquals("<xsd name='ACCOUNT,TWS' typed='getVersionSchemasTypedTWS'/>", typedTws.get(1).getSchema());
	}

	@Test
	public void enquiries() {
		answerLists(0, "getEnquiries");
		answerSchemas("getEnquirySchema", "getEnquirySchemaTyped", "getEnquirySchemaTWS", "getEnquirySchemaTypedTWS");
		List<String> enquiries = list();
		Schema schema = new Schema(), typed = new Schema(), tws = new Schema(), typedTws = new Schema();

		service.getEnquiries(enquiries, responseDetails);
		// Names beginning with % reach the routine unchanged, as the combined assertion below
		// shows.
		service.getEnquirySchema("%CUSTOMER", schema, responseDetails);
		service.getEnquirySchemaTyped("%ACCOUNT", typed, responseDetails);
		service.getEnquirySchemaTWS("STMT.ENT", tws, responseDetails);
		service.getEnquirySchemaTypedTWS("CUST.POS", typedTws, responseDetails);

		assertSucceeded();
		assertEquals("[getEnquiries1, ]", enquiries.toString());
		assertEquals("<xsd name='%CUSTOMER'/> <xsd name='%ACCOUNT'/> <xsd name='STMT.ENT'/> <xsd name='CUST.POS'/>",
				schema.getSchema() + " " + typed.getSchema() + " " + tws.getSchema() + " " + typedTws.getSchema());
	}

	@Test
	public void exitsFlowsAndEvents() {
		answerLists(0, "getEventApplications", "getAAExitPoints", "getAllInflowNames");
		// getOnDemandExits and getInflowDetails take one request argument and getFlowDetails
		// three, so their lists carry the request text as the second entry.
		answerLists(1, "getOnDemandExits", "getInflowDetails");
		answerLists(3, "getFlowDetails");
		// This routine has no request argument, so the exit list is args[0]. Property 3 holds a
		// flag that the assertion expects as true for "1" and false for "0".
		register("getVersionExitPoints", (runtime, args) -> {
			jVarClient exits = (jVarClient) args[0];
			exits.set(1, 1, 1, "INPUT.ROUTINE");
			exits.set(1, 3, 1, "1");
			exits.set(2, 1, 1, "AUTH.ROUTINE");
			exits.set(2, 3, 1, "0");
		});
		register("getFlowFields", (runtime, args) -> ((jVarClient) args[1]).set(1, 1, 1, args[0] + ".AMOUNT"));
		List<VersionExitPoint> exits = new ArrayList<VersionExitPoint>();
		List<ApplicationField> flowFields = new ArrayList<ApplicationField>();
		List<String> eventApplications = list(), onDemandExits = list(), aaExitPoints = list(), inflowNames = list();
		// Arrays.asList is enough for the outer lists because only their resizable inner lists are
		// handed to the service.
		List<List<String>> flowDetails = Arrays.asList(list(), list(), list(), list(), list(), list());
		List<List<String>> inflowDetails = Arrays.asList(list(), list(), list(), list());

		service.getVersionExitPoints(exits, responseDetails);
		service.getFlowFields("PAYMENT", flowFields, responseDetails);
		service.getFlowDetails("LENDING", "MORTGAGE", "GROUP.1", flowDetails.get(0), flowDetails.get(1), flowDetails.get(2), flowDetails.get(3),
				flowDetails.get(4), flowDetails.get(5), responseDetails);
		service.getEventApplications(eventApplications, responseDetails);
		service.getOnDemandExits("FUNDS.TRANSFER", onDemandExits, responseDetails);
		service.getAAExitPoints(aaExitPoints, responseDetails);
		service.getInflowDetails("INFLOW.1", inflowDetails.get(0), inflowDetails.get(1), inflowDetails.get(2), inflowDetails.get(3), responseDetails);
		service.getAllInflowNames(inflowNames, responseDetails);

		assertSucceeded();
		assertEquals("INPUT.ROUTINE true AUTH.ROUTINE false", exits.get(0).getName() + " " + exits.get(0).getOverridePermitted() + " "
				+ exits.get(1).getName() + " " + exits.get(1).getOverridePermitted());
		assertEquals("PAYMENT.AMOUNT", flowFields.get(0).getName());
		assertEquals("[[getFlowDetails1, LENDING+MORTGAGE+GROUP.1], [getFlowDetails2, LENDING+MORTGAGE+GROUP.1], [getFlowDetails3, LENDING+MORTGAGE+GROUP.1], "
				+ "[getFlowDetails4, LENDING+MORTGAGE+GROUP.1], [getFlowDetails5, LENDING+MORTGAGE+GROUP.1], [getFlowDetails6, LENDING+MORTGAGE+GROUP.1]]",
				flowDetails.toString());
		assertEquals("[getEventApplications1, ]", eventApplications.toString());
		assertEquals("[getOnDemandExits1, FUNDS.TRANSFER]", onDemandExits.toString());
		assertEquals("[getAAExitPoints1, ]", aaExitPoints.toString());
		assertEquals("[[getInflowDetails1, INFLOW.1], [getInflowDetails2, INFLOW.1], [getInflowDetails3, INFLOW.1], [getInflowDetails4, INFLOW.1]]",
				inflowDetails.toString());
		assertEquals("[getAllInflowNames1, ]", inflowNames.toString());
	}

	@Test
	public void theArrangementModel() {
		answerLists(0, "getProductLines");
		answerLists(1, "getProductGroups", "getProducts", "getActivities", "getActivityClass");
		// Two requests are joined with '+', giving for example INTEREST+LENDING-NEW in the
		// expected output.
		answerLists(2, "getPropertiesForActivityClass", "getPropertiesForActivity");
		// Property 3 of entry 1 is expected back through getAaProperty.
		register("getAAFields", (runtime, args) -> ((jVarClient) args[1]).set(1, 3, 1, args[0] + "-INTEREST"));
		List<String> lines = list(), groups = list(), products = list(), activities = list(), classes = list(), classProperties = list(),
				activityProperties = list();
		List<ApplicationField> aaFields = new ArrayList<ApplicationField>();

		service.getProductLines(lines, responseDetails);
		service.getProductGroups("LENDING", groups, responseDetails);
		service.getProducts("MORTGAGES", products, responseDetails);
		service.getActivities("HOME.LOAN", activities, responseDetails);
		service.getActivityClass("LENDING-NEW-ARRANGEMENT", classes, responseDetails);
		service.getPropertiesForActivityClass("INTEREST", "LENDING-NEW", classProperties, responseDetails);
		service.getPropertiesForActivity("CHARGE", "LENDING-NEW-ARRANGEMENT", activityProperties, responseDetails);
		service.getAAFields("AA.ARRANGEMENT", aaFields, responseDetails);

		assertSucceeded();
		assertEquals("[getProductLines1, ] [getProductGroups1, LENDING] [getProducts1, MORTGAGES] [getActivities1, HOME.LOAN] "
				+ "[getActivityClass1, LENDING-NEW-ARRANGEMENT] [getPropertiesForActivityClass1, INTEREST+LENDING-NEW] "
				+ "[getPropertiesForActivity1, CHARGE+LENDING-NEW-ARRANGEMENT]",
				lines + " " + groups + " " + products + " " + activities + " " + classes + " " + classProperties + " " + activityProperties);
		assertEquals("AA.ARRANGEMENT-INTEREST", aaFields.get(0).getAaProperty());
	}

	@Test
	public void delivery() {
		answerLists(0, "getDeliveryMessageTypes");
		// Property 3 of entry 1 carries the mandatory flag, expected back unchanged as the string
		// Y.
		register("getDeliveryMetadata", (runtime, args) -> {
			((jVarClient) args[1]).set(1, 1, 1, args[0] + ".AMOUNT");
			((jVarClient) args[1]).set(1, 3, 1, "Y");
		});
		// Answers YES only for MT103, so the two calls with different inputs show the request text
		// reaches the routine.
		register("getDeliveryExitAvailability", (runtime, args) -> ((jVarClient) args[1]).set(1, 1, 1, "MT103".equals(args[0].toString()) ? "YES" : "NO"));
		List<DeliveryMetadata> metadata = new ArrayList<DeliveryMetadata>();
		List<String> messageTypes = list();
		Available swift = new Available(), telex = new Available();

		service.getDeliveryMetadata("PAYMENT.SCHEMA", metadata, responseDetails);
		service.getDeliveryMessageTypes(messageTypes, responseDetails);
		service.getDeliveryExitAvailability("MT103", swift, responseDetails);
		service.getDeliveryExitAvailability("TELEX", telex, responseDetails);

		assertSucceeded();
		assertEquals("PAYMENT.SCHEMA.AMOUNT Y", metadata.get(0).getFieldName() + " " + metadata.get(0).getFieldMandatory());
		assertEquals("[getDeliveryMessageTypes1, ]", messageTypes.toString());
		assertEquals("YES NO", swift.getAvailableYesNo() + " " + telex.getAvailableYesNo());
	}

	@Test
	public void companiesAndCommonData() {
		answerLists(0, "getCompanies", "getAllCompanies", "getOverrideCodes", "getTsaServiceJobs");
		// Properties 1 to 3 of entry 1 are expected back as name, display name and data type.
		register("getCommonVars", (runtime, args) -> {
			((jVarClient) args[0]).set(1, 1, 1, "TODAY");
			((jVarClient) args[0]).set(1, 2, 1, "Today's date");
			((jVarClient) args[0]).set(1, 3, 1, "DATE");
		});
		// Writes the runtime's user into the output. The expected text user='null' shows no user
		// is set on the runtime the service passes.
		register("getComposerLandscape", (runtime, args) -> ((jVarClient) args[0]).set(1, 1, 1, "<services user='" + runtime.getUser() + "'/>"));
		List<String> companies = list(), allCompanies = list(), overrideCodes = list(), jobs = list();
		List<CommonVar> commonVars = new ArrayList<CommonVar>();
		Schema landscape = new Schema();

		service.getCompanies(companies, responseDetails);
		service.getAllCompanies(allCompanies, responseDetails);
		service.getCommonVars(commonVars, responseDetails);
		service.getOverrideCodes(overrideCodes, responseDetails);
		service.getComposerLandscape(landscape, responseDetails);
		service.getTsaServiceJobs(jobs, responseDetails);

		assertSucceeded();
		assertEquals("[getCompanies1, ] [getAllCompanies1, ] [getOverrideCodes1, ] [getTsaServiceJobs1, ]",
				companies + " " + allCompanies + " " + overrideCodes + " " + jobs);
		assertEquals("TODAY/Today's date/DATE", commonVars.get(0).getName() + "/" + commonVars.get(0).getDisplayName() + "/" + commonVars.get(0).getDataType());
		assertEquals("<services user='null'/>", landscape.getSchema());
	}

	@Test
	public void apisAndAccountingExits() {
		answerLists(0, "getInternalApiTableRecIds", "getAccountingExits");
		answerLists(1, "getApiParams", "getAccountingExitTypes");
		// Two requests are joined, giving TYPE.1+TO.LIST in the expected list.
		answerLists(2, "getAccountingExitTypeApplications");
		List<String> recIds = list(), params = list(), exits = list(), types = list(), applications = list();

		service.getInternalApiTableRecIds(recIds, responseDetails);
		service.getApiParams("API.1", params, responseDetails);
		service.getAccountingExits(exits, responseDetails);
		service.getAccountingExitTypes("EXIT.1", types, responseDetails);
		service.getAccountingExitTypeApplications("TYPE.1", "TO.LIST", applications, responseDetails);

		assertSucceeded();
		assertEquals("[getInternalApiTableRecIds1, ] [getApiParams1, API.1] [getAccountingExits1, ] [getAccountingExitTypes1, EXIT.1] "
				+ "[getAccountingExitTypeApplications1, TYPE.1+TO.LIST]", recIds + " " + params + " " + exits + " " + types + " " + applications);
	}

	@Test
	public void aKilledSessionOrLockErrorIsRetriedOnceThenReported() {
		// Counts routine calls across both phases, so the final total of 4 is two from the lock
		// phase plus two from the killed-session phase.
		AtomicInteger calls = new AtomicInteger();
		register("getCompanies", (runtime, args) -> {
			// Only the first call fails, with a lock error. The service is expected to call again
			// and use the second answer.
			if (calls.incrementAndGet() == 1) {
				throw new LockManagerException("locked");
			}
			((jVarClient) args[0]).set(1, 1, 1, "GB0010001");
		});
		List<String> companies = list();
		service.getCompanies(companies, responseDetails);
		assertSucceeded();
		// Only index 1 is written, so the list has one entry, unlike lists filled by answerLists.
		assertEquals("[GB0010001]", companies.toString());

		// Rebinds the same name to a routine that fails on every call.
		register("getCompanies", (runtime, args) -> {
			calls.incrementAndGet();
			throw new SessionKilledException("killed");
		});
		// A fresh ResponseDetails keeps the SUCCESS from the first phase out of the checks below.
		service.getCompanies(companies, responseDetails = new ResponseDetails());
		// Two more calls mean one attempt and one retry, after which the failure is reported
		// instead of retried again.
		assertEquals(4, calls.get());
		// Exactly one response with the session-killed code is expected, so the failed first
		// attempt adds no response of its own.
		assertEquals("EB-SESSION.KILLED.ERROR", responseDetails.getResponses()[0].getResponseCode());
		assertEquals(1, responseDetails.getResponses().length);
	}
}
