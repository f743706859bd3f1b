/*
 * Drives InflowServiceImpl against stub routines registered in TAFJRuntime under PREFIX plus an
 * operation name. Each service call is answered by a lambda that reads its jVarClient arguments by
 * position and writes results and a return code back. The maintenance stubs share the processes
 * and sources maps, so the calls in the first test must run in the order written: each step sees
 * what earlier steps stored. The lookup stubs read only the static FIELDS and PROCESSES tables.
 * The last two tests check missing inputs, where no routine is called, and a single retry after a
 * lock error.
 */
package com.fendenor.services.inflow;

import com.fendenor.services.inflow.data.DeleteStatus;
import com.fendenor.services.inflow.data.EditableFieldDetails;
import com.fendenor.services.inflow.data.FieldDetails;
import com.fendenor.services.inflow.data.InflowDesignAsXml;
import com.fendenor.services.inflow.data.InflowDesignAsXslt;
import com.fendenor.services.inflow.data.InflowProjectDetails;
import com.fendenor.services.inflow.data.InflowSchema;
import com.fendenor.services.inflow.data.Payload;
import com.fendenor.services.inflow.data.T24FieldSourceDetails;
import com.fendenor.services.inflow.data.T24ObjectDetails;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.exception.LockManagerException;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

public class InflowServiceImplTest {

	/**
	 * Every stub name is this prefix followed by the service operation, for example
	 * T24InflowServiceImpl.createInflow.
	 */
	private static final String PREFIX = "T24InflowServiceImpl.";

	/** The applications of the T24 the design routines look into, with their fields. */
	private static final Map<String, String[]> FIELDS = new TreeMap<String, String[]>();
	/** The process workflow definitions: process, then activity and the version it inputs. */
	private static final Map<String, Map<String, String>> PROCESSES = new TreeMap<String, Map<String, String>>();

	static {
		// TreeMap keys come out sorted, so getApplications returns ACCOUNT before CUSTOMER even
		// though CUSTOMER is put first.
		FIELDS.put("CUSTOMER", new String[] {"MNEMONIC", "SHORT.NAME", "SECTOR"});
		FIELDS.put("ACCOUNT", new String[] {"CURRENCY", "CATEGORY"});
		// A LinkedHashMap keeps the activities in insertion order, so getPwdDetails lists CAPTURE
		// before APPROVE.
		Map<String, String> onboard = new LinkedHashMap<String, String>();
		onboard.put("CAPTURE", "CUSTOMER,INPUT");
		onboard.put("APPROVE", "CUSTOMER,AUTH");
		PROCESSES.put("CUSTOMER.ONBOARD", onboard);
		// A process with no activities. getVersions walks it first, because ACCOUNT.OPEN sorts
		// before CUSTOMER.ONBOARD, and it adds nothing.
		PROCESSES.put("ACCOUNT.OPEN", new LinkedHashMap<String, String>());
	}

	/** The inflows T24 holds: name, then process, component and field sources (activity, version, enquiry flag, function). */
	private final Map<String, String> processes = new TreeMap<String, String>();
	/**
	 * Kept in the order the save passed them. readInflow and readInflowDetails replay them by
	 * position, so list index i becomes attribute i+1.
	 */
	private final Map<String, List<String[]>> sources = new TreeMap<String, List<String[]>>();
	/**
	 * Every full name this test registered, so tearDown can reset exactly those.
	 */
	private final Set<String> registered = new HashSet<String>();

	/**
	 * JUnit builds a new instance for each test method, so each test gets its own service and
	 * empty maps.
	 */
	private final InflowServiceImpl service = new InflowServiceImpl(new RuntimeProperties("tafj.home=/t24"));

	@After
	public void tearDown() {
		for (String name : registered) {
			// Registers null over each stub, so no lambda, with the maps it captured, stays in
			// place for another test.
			TAFJRuntime.register(name, null);
		}
	}

	private void register(String operation, TAFJRuntime.Routine routine) {
		registered.add(PREFIX + operation);
		TAFJRuntime.register(PREFIX + operation, routine);
	}

	private static jVarClient jv(Object arg) {
		return (jVarClient) arg;
	}

	private static String text(Object arg) {
		// Reads the whole jVarClient as one string. It is used for arguments that carry a single
		// value, such as a name or a flag.
		return JVarClientUtils.getInstance().getString(jv(arg));
	}

	private static void succeed(Object responseDetails) {
		// Writes SUCCESS into attribute 1 of the response details record, which the assertions
		// read back through getReturnCode.
		jv(responseDetails).set(1, 1, 1, "SUCCESS");
	}

	/** Stores the inflow named in args[0]; a create of a known name or an update of an unknown one fails. */
	private void registerSave(final String operation, final boolean update) {
		register(operation, (runtime, args) -> {
			String name = text(args[0]);
			// True exactly when a create meets a known name or an update meets an unknown one. The
			// first create of CUST.IN passes and the second fails; the update that follows passes
			// because the name is now stored.
			if (update != processes.containsKey(name)) {
				jv(args[9]).set(1, 1, 1, "FAILURE");
				// Attribute 1 marks the failure, and attribute 3 carries the error code, which the
				// test reads back as the first response's code.
				jv(args[9]).set(3, 1, 1, update ? "EB-RECORD.NOT.FOUND" : "EB-RECORD.EXISTS");
				return;
			}
			processes.put(name, text(args[1]));
			List<String[]> given = new ArrayList<String[]>();
			// Each attribute of args[3] is one field source, with its values 1 to 4 copied in
			// order.
			for (int a = 1; a <= jv(args[3]).getNumberOfAttributes(); a++) {
				given.add(new String[] {jv(args[3]).get(a, 1), jv(args[3]).get(a, 2), jv(args[3]).get(a, 3), jv(args[3]).get(a, 4)});
			}
			sources.put(name, given);
			// Builds the request schema from args[6]. With save passing CUSTOMER there, attribute
			// 1 becomes <CUSTOMER/> and attribute 2 the name CUST.IN.Request.
			jv(args[8]).set(1, 1, 1, "<" + text(args[6]) + "/>");
			jv(args[8]).set(2, 1, 1, name + ".Request");
			succeed(args[9]);
		});
	}

	private void registerMaintenance() {
		registerSave("createInflow", false);
		registerSave("updateInflow", true);
		register("readInflow", (runtime, args) -> {
			String name = text(args[0]);
			// Expects the name to have been saved before, since its process and sources are looked
			// up directly.
			jv(args[1]).set(1, 1, 1, processes.get(name));
			List<String[]> given = sources.get(name);
			for (int i = 0; i < given.size(); i++) {
				String[] source = given.get(i);
				jv(args[4]).set(i + 1, 1, 1, source[0]);
				jv(args[4]).set(i + 1, 2, 1, source[0] + ".xml");
				jv(args[4]).set(i + 1, 3, 1, source[1]);
				jv(args[4]).set(i + 1, 4, 1, source[3]);
				// Only a version name holds a comma, as in CUSTOMER,INPUT. So %CUSTOMER is typed
				// ENQUIRY, while CUSTOMER,INPUT is typed VERSION.
				jv(args[4]).set(i + 1, 5, 1, source[1].contains(",") ? "VERSION" : "ENQUIRY");
				// Value 6 is the stored enquiry flag, the third string, so the LOOKUP source reads
				// back with 1.
				jv(args[4]).set(i + 1, 6, 1, source[2]);
			}
			succeed(args[10]);
		});
		register("readInflowDetails", (runtime, args) -> {
			List<String[]> given = sources.get(text(args[0]));
			for (int i = 0; i < given.size(); i++) {
				// Copies all four strings of each source into values 1 to 4, the same layout
				// registerSave read them from.
				for (int f = 0; f < 4; f++) {
					jv(args[3]).set(i + 1, f + 1, 1, given.get(i)[f]);
				}
				// Activities, versions and functions also go out as separate lists in args[9],
				// args[10] and args[11], one attribute per source.
				jv(args[9]).set(i + 1, 1, 1, given.get(i)[0]);
				jv(args[10]).set(i + 1, 1, 1, given.get(i)[1]);
				jv(args[11]).set(i + 1, 1, 1, given.get(i)[3]);
			}
			succeed(args[12]);
		});
		register("createInflowFromXML", (runtime, args) -> {
			String project = jv(args[0]).get(1);
			for (int a = 1; a <= jv(args[1]).getNumberOfAttributes(); a++) {
				// Names each new inflow after the project and the design's attribute number, so
				// project PAY with one design yields PAY.1.
				String name = project + "." + a;
				processes.put(name, jv(args[1]).get(a, 1));
				sources.put(name, new ArrayList<String[]>());
				// Value 1 of schema attribute a is the matching XSLT and value 2 the generated
				// name; they are read back as request schema and request schema name.
				jv(args[3]).set(a, 1, 1, jv(args[2]).get(a, 1));
				jv(args[3]).set(a, 2, 1, name);
			}
			succeed(args[4]);
		});
		register("getAllInflowNames", (runtime, args) -> {
			int a = 0;
			// TreeMap key order, so CUST.IN comes before PAY.1.
			for (String name : processes.keySet()) {
				jv(args[0]).set(++a, 1, 1, name);
			}
			succeed(args[1]);
		});
		register("getInflowSchema", (runtime, args) -> {
			String name = text(args[0]);
			jv(args[1]).set(2, 1, 1, name + ".Request");
			jv(args[1]).set(7, 1, 1, "urn:t24");
			// Attribute 7 holds the imported namespaces as two values: a fixed one and one built
			// from the stored process. For PAY.1 the second is urn:PAYMENT.ORDER.
			jv(args[1]).set(7, 2, 1, "urn:" + processes.get(name));
			succeed(args[2]);
		});
		register("getOfsSchema", (runtime, args) -> {
			// Reads attribute 2 of the schema passed in, so getInflowSchema must fill it first.
			// PAY.1.Request becomes OFS.PAY.1.Request in attribute 11.
			jv(args[0]).set(11, 1, 1, "OFS." + jv(args[0]).get(2));
			succeed(args[1]);
		});
		register("deleteInflow", (runtime, args) -> {
			String name = text(args[0]);
			// The indicator is 1 when the name was present and 0 otherwise, with a matching
			// message.
			boolean removed = processes.remove(name) != null;
			jv(args[1]).set(1, 1, 1, removed ? "1" : "0");
			jv(args[1]).set(2, 1, 1, name + (removed ? " deleted" : " not found"));
			succeed(args[2]);
		});
		register("deleteAllInflows", (runtime, args) -> {
			int before = processes.size();
			// Removes every name starting with the given prefix. With PAY.1 the only name left,
			// prefix PAY removes one.
			processes.keySet().removeIf(name -> name.startsWith(text(args[0])));
			jv(args[1]).set(1, 1, 1, "1");
			// The count is the difference between the map size before and after removal.
			jv(args[1]).set(2, 1, 1, (before - processes.size()) + " inflows deleted");
			succeed(args[2]);
		});
	}

	private static List<T24FieldSourceDetails> sources(T24FieldSourceDetails... details) {
		// Wrapping in an ArrayList gives a list that can grow or be cleared, unlike the fixed-size
		// Arrays.asList view.
		return new ArrayList<T24FieldSourceDetails>(Arrays.asList(details));
	}

	private static String describe(T24FieldSourceDetails source) {
		// Joins the four parts in the same order as the constructor arguments used in the tests.
		return source.getPwActivityName() + "|" + source.getT24AppOrVersion() + "|" + source.getIsEnq() + "|" + source.getT24Function();
	}

	private void save(boolean update, String process, List<T24FieldSourceDetails> given, InflowSchema schema, ResponseDetails responseDetails) {
		List<String> attributes = new ArrayList<String>(Arrays.asList("DIRECT"));
		if (update) {
			// Both branches use the name CUST.IN, so a second create clashes and an update finds
			// the stored inflow.
			service.updateInflow("CUST.IN", process, attributes, given, new ArrayList<FieldDetails>(), new ArrayList<FieldDetails>(), "CUSTOMER", "<xsl/>", schema, responseDetails);
		} else {
			service.createInflow("CUST.IN", process, attributes, given, new ArrayList<FieldDetails>(), new ArrayList<FieldDetails>(), "CUSTOMER", "<xsl/>", schema, responseDetails);
		}
	}

	@Test
	public void maintainInflowsCreatesReadsAndDeletesTheDesigns() {
		registerMaintenance();
		ResponseDetails responseDetails = new ResponseDetails();
		InflowSchema schema = new InflowSchema();

		save(false, "CUSTOMER.ONBOARD", sources(new T24FieldSourceDetails("CAPTURE", "CUSTOMER,INPUT", "0", "I")), schema, responseDetails);
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("CUST.IN.Request", schema.getRequestSchemaName());
		assertEquals("<CUSTOMER/>", schema.getRequestSchema());

		// A fresh ResponseDetails for each call keeps an earlier SUCCESS out of this check; the
		// same holds for each reassignment below.
		save(false, "CUSTOMER.ONBOARD", sources(), new InflowSchema(), responseDetails = new ResponseDetails());
		assertEquals("EB-RECORD.EXISTS", responseDetails.getResponses()[0].getResponseCode());

		// Replaces the process with CUSTOMER.AMEND and the single source with two, the second an
		// enquiry source.
		save(true, "CUSTOMER.AMEND", sources(new T24FieldSourceDetails("CAPTURE", "CUSTOMER,INPUT", "0", "I"),
				new T24FieldSourceDetails("LOOKUP", "%CUSTOMER", "1", "S")), schema, responseDetails = new ResponseDetails());
		assertEquals("SUCCESS", responseDetails.getReturnCode());

		List<String> processName = new ArrayList<String>();
		List<T24ObjectDetails> objects = new ArrayList<T24ObjectDetails>();
		service.readInflow("CUST.IN", processName, new ArrayList<String>(), new ArrayList<String>(), objects, new ArrayList<FieldDetails>(),
				new ArrayList<FieldDetails>(), new ArrayList<String>(), new ArrayList<String>(), new InflowSchema(), responseDetails = new ResponseDetails());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("[CUSTOMER.AMEND]", processName.toString());
		assertEquals(2, objects.size());
		T24ObjectDetails lookup = objects.get(1);
		assertEquals("LOOKUP|LOOKUP.xml|%CUSTOMER|S|ENQUIRY|1", lookup.getPwActivityName() + "|" + lookup.getPwActivityXmlName() + "|"
				+ lookup.getT24AppOrVersion() + "|" + lookup.getT24Function() + "|" + lookup.getT24ObjectType() + "|" + lookup.getIsEnq());

		// The list starts with one blank entry. The size check of 2 expects it to end with only
		// the two stored sources.
		List<T24FieldSourceDetails> details = sources(new T24FieldSourceDetails());
		List<String> activities = new ArrayList<String>();
		List<String> functions = new ArrayList<String>();
		service.readInflowDetails("CUST.IN", new ArrayList<String>(), new ArrayList<String>(), details, new ArrayList<FieldDetails>(), new ArrayList<FieldDetails>(),
				new ArrayList<String>(), new ArrayList<String>(), new InflowSchema(), activities, new ArrayList<String>(), functions, responseDetails = new ResponseDetails());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(2, details.size());
		assertEquals("LOOKUP|%CUSTOMER|1|S", describe(details.get(1)));
		assertEquals("[CAPTURE, LOOKUP]", activities.toString());
		assertEquals("[I, S]", functions.toString());

		List<InflowSchema> schemas = new ArrayList<InflowSchema>();
		service.createInflowFromXML(new InflowProjectDetails("PAY"), Arrays.asList(new InflowDesignAsXml("PAYMENT.ORDER")),
				Arrays.asList(new InflowDesignAsXslt("<pay.xsl/>")), schemas, responseDetails = new ResponseDetails());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(1, schemas.size());
		assertEquals("PAY.1 <pay.xsl/>", schemas.get(0).getRequestSchemaName() + " " + schemas.get(0).getRequestSchema());

		// Starts with a stale entry, while the expected result holds only the stored names.
		List<String> names = new ArrayList<String>(Arrays.asList("stale"));
		service.getAllInflowNames(names, responseDetails = new ResponseDetails());
		assertEquals("[CUST.IN, PAY.1]", names.toString());

		InflowSchema paySchema = new InflowSchema();
		service.getInflowSchema("PAY.1", paySchema, responseDetails = new ResponseDetails());
		assertEquals("PAY.1.Request", paySchema.getRequestSchemaName());
		assertEquals("[urn:t24, urn:PAYMENT.ORDER]", Arrays.toString(paySchema.getImportedNamespaces()));
		// Uses paySchema as filled by getInflowSchema, because the stub builds the container name
		// from its request schema name.
		service.getOfsSchema(paySchema, responseDetails = new ResponseDetails());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("OFS.PAY.1.Request", paySchema.getContainerRequestSchemaName());

		DeleteStatus status = new DeleteStatus();
		service.deleteInflow("CUST.IN", status, responseDetails = new ResponseDetails());
		assertEquals("1 CUST.IN deleted", status.getStatusIndicator() + " " + status.getStatusMessage());
		// CUST.IN is already deleted, so only PAY.1 matches the prefix.
		service.deleteAllInflows("PAY", status, responseDetails = new ResponseDetails());
		assertEquals("1 inflows deleted", status.getStatusMessage());
		service.getAllInflowNames(names = new ArrayList<String>(), responseDetails = new ResponseDetails());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		// Both inflows have been deleted, so no names come back.
		assertEquals(0, names.size());
	}

	@Test
	public void designLookUpsListWhatT24Defines() {
		register("getApplications", (runtime, args) -> {
			int a = 0;
			for (String application : FIELDS.keySet()) {
				jv(args[0]).set(++a, 1, 1, application);
			}
			succeed(args[1]);
		});
		register("getVersions", (runtime, args) -> {
			int a = 0;
			for (Map<String, String> activities : PROCESSES.values()) {
				for (String version : activities.values()) {
					jv(args[0]).set(++a, 1, 1, version);
				}
			}
			succeed(args[1]);
		});
		register("getT24EditableFieldDetails", (runtime, args) -> {
			// Takes the application before the comma, so CUSTOMER,INPUT looks up CUSTOMER.
			String[] fields = FIELDS.get(text(args[0]).split(",")[0]);
			for (int i = 0; i < fields.length; i++) {
				jv(args[2]).set(i + 1, 1, 1, fields[i]);
				// Flag 1 gives the type selection and any other value gives xs:string. Only the
				// first field is marked mandatory.
				jv(args[2]).set(i + 1, 2, 1, "1".equals(text(args[1])) ? "selection" : "xs:string");
				jv(args[2]).set(i + 1, 3, 1, i == 0 ? "1" : "0");
			}
			succeed(args[3]);
		});
		register("getPwdNames", (runtime, args) -> {
			int a = 0;
			for (String process : PROCESSES.keySet()) {
				jv(args[0]).set(++a, 1, 1, process);
			}
			succeed(args[1]);
		});
		register("getPwdDetails", (runtime, args) -> {
			String process = text(args[0]);
			int a = 0;
			for (Map.Entry<String, String> activity : PROCESSES.get(process).entrySet()) {
				a++;
				jv(args[1]).set(a, 1, 1, activity.getKey());
				jv(args[2]).set(a, 1, 1, activity.getValue());
				jv(args[3]).set(a, 1, 1, process + "." + activity.getKey());
				// Versions ending in AUTH map to function A, all others to I.
				jv(args[4]).set(a, 1, 1, activity.getValue().endsWith("AUTH") ? "A" : "I");
			}
			succeed(args[5]);
		});
		register("getEnrichments", (runtime, args) -> {
			int a = 0;
			for (String field : FIELDS.get(text(args[2]).split(",")[0])) {
				// Skips the field named in args[3], so asking with MNEMONIC yields the other two
				// CUSTOMER fields, each prefixed by the activity.
				if (!field.equals(text(args[3]))) {
					jv(args[4]).set(++a, 1, 1, text(args[1]) + ">" + field);
				}
			}
			succeed(args[5]);
		});
		// One ResponseDetails serves all the calls below. The final checks need it to hold SUCCESS
		// and no response entries after all of them.
		ResponseDetails responseDetails = new ResponseDetails();

		List<String> applications = new ArrayList<String>();
		service.getApplications(applications, responseDetails);
		assertEquals("[ACCOUNT, CUSTOMER]", applications.toString());
		List<String> versions = new ArrayList<String>();
		service.getVersions(versions, responseDetails);
		assertEquals("[CUSTOMER,INPUT, CUSTOMER,AUTH]", versions.toString());

		List<EditableFieldDetails> fields = new ArrayList<EditableFieldDetails>();
		service.getT24EditableFieldDetails("CUSTOMER,INPUT", "0", fields, responseDetails);
		assertEquals(3, fields.size());
		assertEquals("MNEMONIC xs:string 1", fields.get(0).getName() + " " + fields.get(0).getXmlDataType() + " " + fields.get(0).getIsMandatory());
		assertEquals("SECTOR", fields.get(2).getName());

		List<String> processes = new ArrayList<String>();
		service.getPwdNames(processes, responseDetails);
		assertEquals("[ACCOUNT.OPEN, CUSTOMER.ONBOARD]", processes.toString());
		List<String> activities = new ArrayList<String>();
		List<String> appOrVersions = new ArrayList<String>();
		List<String> uniqueNames = new ArrayList<String>();
		List<String> functions = new ArrayList<String>();
		service.getPwdDetails("CUSTOMER.ONBOARD", activities, appOrVersions, uniqueNames, functions, responseDetails);
		assertEquals("[CAPTURE, APPROVE]", activities.toString());
		assertEquals("[CUSTOMER,INPUT, CUSTOMER,AUTH]", appOrVersions.toString());
		assertEquals("[CUSTOMER.ONBOARD.CAPTURE, CUSTOMER.ONBOARD.APPROVE]", uniqueNames.toString());
		assertEquals("[I, A]", functions.toString());

		List<String> enrichments = new ArrayList<String>();
		service.getEnrichments("CUSTOMER.ONBOARD", "CAPTURE", "CUSTOMER,INPUT", "MNEMONIC", enrichments, responseDetails);
		assertEquals("[CAPTURE>SHORT.NAME, CAPTURE>SECTOR]", enrichments.toString());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(0, responseDetails.getResponses().length);
	}

	@Test
	public void runningAnInflowAnswersWithTheProcessedPayload() {
		register("startSimpleRequest", (runtime, args) -> {
			jVarClient requests = jv(args[2]);
			jVarClient response = jv(args[5]);
			// Attribute 1 of the response, read as the process variable, joins name and reference,
			// giving CUST.IN:REF-7.
			response.set(1, 1, 1, text(args[0]) + ":" + text(args[1]));
			for (int a = 1; a <= requests.getNumberOfAttributes(); a++) {
				// Each request attribute holds the payload name in value 1 and its contents as
				// subvalues of value 2; here they are joined with plus signs.
				StringBuilder values = new StringBuilder(requests.get(a, 1)).append('=');
				for (int s = 1; s <= requests.getNumberOfSubValues(a, 2); s++) {
					values.append(s > 1 ? "+" : "").append(requests.get(a, 2, s));
				}
				// Attribute 2 of the response gets one value per request, read back as the request
				// payload array.
				response.set(2, a, 1, values.toString());
			}
			succeed(args[6]);
		});
		List<Payload> requests = Arrays.asList(new Payload("customer", new String[] {"<name>ANNA</name>", "<sector>1001</sector>"}),
				new Payload("account", new String[] {"<ccy>EUR</ccy>"}));
		Payload response = new Payload();
		ResponseDetails responseDetails = new ResponseDetails();

		service.startSimpleRequest("CUST.IN", "REF-7", requests, "", "", response, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("CUST.IN:REF-7", response.getProcessVariable());
		assertEquals("[customer=<name>ANNA</name>+<sector>1001</sector>, account=<ccy>EUR</ccy>]", Arrays.toString(response.getRequestPayLoad()));
	}

	@Test
	public void createInflowFromXMLNeedsTheProjectAndItsDesigns() {
		AtomicInteger calls = new AtomicInteger();
		// Only counts calls, so the final assertion shows whether the service reached the routine.
		register("createInflowFromXML", (runtime, args) -> calls.incrementAndGet());
		ResponseDetails responseDetails = new ResponseDetails();

		// The project and the XSLT list are null and the XML list is empty. The test expects three
		// missing inputs, each reported as its own EB-MANDATORY.FIELD.MISSING response, and no
		// routine call.
		service.createInflowFromXML(null, new ArrayList<InflowDesignAsXml>(), null, new ArrayList<InflowSchema>(), responseDetails);

		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals(3, responseDetails.getResponses().length);
		for (int i = 0; i < 3; i++) {
			assertEquals("EB-MANDATORY.FIELD.MISSING", responseDetails.getResponses()[i].getResponseCode());
		}
		assertEquals(0, calls.get());
	}

	@Test
	public void aLockErrorIsRetriedOnceThenReported() {
		AtomicInteger calls = new AtomicInteger();
		register("deleteInflow", (runtime, args) -> {
			// Throws on every call except the second.
			if (calls.incrementAndGet() != 2) {
				throw new LockManagerException("locked " + text(args[0]));
			}
			jv(args[1]).set(1, 1, 1, "1");
		});
		DeleteStatus status = new DeleteStatus();
		ResponseDetails responseDetails = new ResponseDetails();

		// Call 1 throws and call 2 succeeds, so one retry is enough and the result is SUCCESS.
		service.deleteInflow("CUST.IN", status, responseDetails);

		assertEquals(2, calls.get());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("1", status.getStatusIndicator());

		service.deleteInflow("CUST.IN", status, responseDetails = new ResponseDetails());

		// Calls 3 and 4 both throw. The count stopping at 4 shows a single retry before the lock
		// error is reported.
		assertEquals(4, calls.get());
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-LOCK.MANAGER.ERROR", responseDetails.getResponses()[0].getResponseCode());
	}
}
