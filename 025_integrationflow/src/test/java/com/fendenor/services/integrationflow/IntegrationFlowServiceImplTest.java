/*
 * Drives IntegrationFlowServiceImpl against T24 routines registered through TAFJRuntime as lambdas
 * that keep flows in an in-memory TreeMap. Each test registers the routines it needs, calls
 * service methods, and checks what the service builds from the jVarClient arguments those routines
 * fill: schemas, flow names, contract fields, exit points and response details. The helpers fix
 * the record layout both sides have to agree on, such as where respond puts the return code and
 * message and where writeSchema puts a schema's name, namespaces and batch schema. tearDown clears
 * every registered name after each test.
 */
package com.fendenor.services.integrationflow;

import com.fendenor.services.integrationflow.data.ComponentServiceData;
import com.fendenor.services.integrationflow.data.ConditionAndAction;
import com.fendenor.services.integrationflow.data.ContractData;
import com.fendenor.services.integrationflow.data.ExitPoint;
import com.fendenor.services.integrationflow.data.IntegrationFlowBase;
import com.fendenor.services.integrationflow.data.IntegrationFlowBaseAsXml;
import com.fendenor.services.integrationflow.data.IntegrationFlowBaseAsXslt;
import com.fendenor.services.integrationflow.data.IntegrationFlowDataLibrary;
import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.services.integrationflow.data.ProjectDetails;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.exception.SessionKilledException;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

public class IntegrationFlowServiceImplTest {

	/**
	 * register prepends this, so the createFlow routine is registered as
	 * T24IntegrationFlowServiceImpl.createFlow.
	 */
	private static final String PREFIX = "T24IntegrationFlowServiceImpl.";

	/** The flows T24 holds: name, then exit point, source name, override codes and contract field names. */
	private final Map<String, String[]> flows = new TreeMap<String, String[]>();
	/**
	 * Full names passed to register, kept so tearDown can clear each one; JUnit builds a new test
	 * instance per test, so this and flows start empty every time.
	 */
	private final Set<String> registered = new HashSet<String>();

	private final IntegrationFlowServiceImpl service = new IntegrationFlowServiceImpl(new RuntimeProperties("tafj.home=/t24"));

	@After
	public void tearDown() {
		// Registers null under each name this test used, so its lambdas are not left in place for
		// the next test.
		for (String name : registered) {
			TAFJRuntime.register(name, null);
		}
	}

	private void register(String operation, TAFJRuntime.Routine routine) {
		registered.add(PREFIX + operation);
		TAFJRuntime.register(PREFIX + operation, routine);
	}

	/**
	 * Routine arguments arrive as Object; the cast throws ClassCastException if the service passes
	 * anything other than a jVarClient.
	 */
	private static jVarClient jv(Object arg) {
		return (jVarClient) arg;
	}

	private static String text(Object arg) {
		return JVarClientUtils.getInstance().getString(jv(arg));
	}

	private static void respond(Object responseDetails, String returnCode, String code, String text) {
		// The return code always goes to attribute 1. Only a non-null code adds a message at
		// attribute 3, value 1: code in sub-value 1, text in sub-value 3, and severity in
		// sub-value 4, FATAL_ERROR for a fatal return code and INFO otherwise. With no code
		// nothing is added, which is why the reading test can expect zero responses.
		jv(responseDetails).set(1, 1, 1, returnCode);
		if (code != null) {
			jv(responseDetails).set(3, 1, 1, code);
			jv(responseDetails).set(3, 1, 3, text);
			jv(responseDetails).set(3, 1, 4, "FATAL_ERROR".equals(returnCode) ? "FATAL_ERROR" : "INFO");
		}
	}

	/** The values of the attribute joined with commas. */
	private static String joined(jVarClient record, int attribute) {
		StringBuilder joined = new StringBuilder();
		// Value positions run from 1 to getNumberOfValues, so values OVR1 and OVR2 give
		// "OVR1,OVR2".
		for (int v = 1; v <= record.getNumberOfValues(attribute); v++) {
			joined.append(v > 1 ? "," : "").append(record.get(attribute, v));
		}
		return joined.toString();
	}

	/** Writes the schema T24 generates for the flow: at the attribute of a list, or as the record itself. */
	private void writeSchema(jVarClient schema, int element, String flow, String suffix) {
		// The flow has to be in flows already; otherwise stored is null and the lambda fails on
		// stored[0].
		String[] stored = flows.get(flow);
		if (element == 0) {
			// Single-schema layout: content at attribute 1, name at 2, target namespace at 3, one
			// imported namespace per contract field as the values of 4, and the batch schema name
			// and content as values 1 and 2 of attribute 7.
			schema.set(1, 1, 1, "<" + flow + "/>");
			schema.set(2, 1, 1, flow + suffix);
			schema.set(3, 1, 1, "urn:" + stored[0]);
			// An empty field list still splits into one empty string, which yields a single "urn:"
			// namespace.
			String[] fields = stored[3].split(",");
			for (int v = 0; v < fields.length; v++) {
				schema.set(4, v + 1, 1, "urn:" + fields[v]);
			}
			schema.set(7, 1, 1, flow + ".batch");
			schema.set(7, 2, 1, "<batch>" + stored[1] + "</batch>");
		} else {
			// In a list the whole schema sits in attribute element, so the same parts become
			// values 1, 2 and 7, the batch name and content become sub-values, and no namespaces
			// are written.
			schema.set(element, 1, 1, "<" + flow + "/>");
			schema.set(element, 2, 1, flow + suffix);
			schema.set(element, 7, 1, flow + ".batch");
			schema.set(element, 7, 2, "<batch>" + stored[1] + "</batch>");
		}
	}

	/** Stores the flow of args[1] for args[0]; a create of a known flow or an update of an unknown one fails. */
	private void registerSave(String operation, final boolean update, final String suffix) {
		register(operation, (runtime, args) -> {
			// Argument positions: 0 exit point, 1 flow base, 2 contract with one field per
			// attribute, 5 schema, 6 response details.
			jVarClient exitPoint = jv(args[0]);
			jVarClient base = jv(args[1]);
			String flow = base.get(1);
			// A mismatch answers FAILURE, with EB-RECORD.NOT.FOUND for an update and
			// EB-RECORD.EXISTS for a create and the flow name as text; returning here leaves both
			// flows and the schema untouched.
			if (update != flows.containsKey(flow)) {
				respond(args[6], "FAILURE", update ? "EB-RECORD.NOT.FOUND" : "EB-RECORD.EXISTS", flow);
				return;
			}
			StringBuilder fields = new StringBuilder();
			for (int a = 1; a <= jv(args[2]).getNumberOfAttributes(); a++) {
				// Field names are value 1 of each contract attribute, so AMOUNT and CURRENCY store
				// as "AMOUNT,CURRENCY".
				fields.append(a > 1 ? "," : "").append(jv(args[2]).get(a, 1));
			}
			// Exit point name from its attribute 1, source name from attribute 3 of the base,
			// override codes from the values of exit point attribute 2, then the field names; an
			// update replaces the whole entry.
			flows.put(flow, new String[] {exitPoint.get(1), base.get(3), joined(exitPoint, 2), fields.toString()});
			// Written after the put because writeSchema reads the entry back from flows.
			writeSchema(jv(args[5]), 0, flow, suffix);
			respond(args[6], "SUCCESS", null, null);
		});
	}

	private static ExitPoint exitPoint(String name, String... overrideCodes) {
		// Every exit point here uses FUNDS.TRANSFER, so only the name and the override codes vary
		// between calls.
		return new ExitPoint(name, overrideCodes, "FUNDS.TRANSFER", "", "");
	}

	private static IntegrationFlowBase base(String flow, String sourceName) {
		// The other base fields are fixed, leaving the flow name and the source name as the only
		// inputs the routines read.
		return new IntegrationFlowBase(flow, "VERSION", sourceName, new String[] {"ATTR"}, "1", "Q.OUT", new String[] {"GB0010001"}, new String[0], "");
	}

	private static List<ContractData> contract(String... fieldNames) {
		List<ContractData> contract = new ArrayList<ContractData>();
		for (String fieldName : fieldNames) {
			// Every contract field is typed string with T24 as its source; only the field names
			// vary.
			contract.add(new ContractData(fieldName, "string", "", "T24"));
		}
		return contract;
	}

	/**
	 * One lifecycle over shared state: PAY.OUT and PAY.SIGNAL are created, PAY.OUT is validated
	 * and updated, the data library lists both, and the deletes then empty the map.
	 */
	@Test
	public void authoringFlowsCreatesValidatesUpdatesAndDeletesThem() {
		registerSave("createFlow", false, ".xsd");
		registerSave("createSignalFlow", false, ".signal.xsd");
		registerSave("updateFlow", true, ".xsd");
		register("validateFlow", (runtime, args) -> {
			// An empty contract has no attributes and fails with EB-NO.CONTRACT.DATA; a valid flow
			// still carries an EB-FLOW.VALID message along with SUCCESS.
			if (jv(args[2]).getNumberOfAttributes() == 0) {
				respond(args[4], "FAILURE", "EB-NO.CONTRACT.DATA", jv(args[1]).get(1) + " has no contract data");
			} else {
				respond(args[4], "SUCCESS", "EB-FLOW.VALID", jv(args[1]).get(1) + " is valid");
			}
		});
		// remove returns null for an unknown name, so deleting PAY.SIGNAL a second time answers
		// FAILURE.
		register("deleteFlow", (runtime, args) -> respond(args[1], flows.remove(text(args[0])) != null ? "SUCCESS" : "FAILURE", null, null));
		register("deleteAllFlows", (runtime, args) -> {
			int before = flows.size();
			// A plain prefix match with no dot: "PAY" removes PAY.OUT here, since PAY.SIGNAL is
			// already gone, which gives "1 flows deleted".
			flows.keySet().removeIf(flow -> flow.startsWith(text(args[0])));
			respond(args[1], "SUCCESS", "EB-FLOWS.DELETED", (before - flows.size()) + " flows deleted");
		});
		register("updateDataLibrary", (runtime, args) -> {
			int a = 0;
			for (String flow : flows.keySet()) {
				// One attribute per flow in name order, so PAY.OUT is attribute 1 and PAY.SIGNAL
				// is attribute 2.
				jv(args[0]).set(++a, 1, 1, flow + " added to the data library");
			}
			respond(args[1], "SUCCESS", null, null);
		});
		List<ComponentServiceData> components = new ArrayList<ComponentServiceData>();
		List<ConditionAndAction> conditions = Arrays.asList(new ConditionAndAction("FUNDS.TRANSFER", "AMOUNT GT 1000", "NOTIFY"));
		ResponseDetails responseDetails = new ResponseDetails();
		IntegrationFlowSchema schema = new IntegrationFlowSchema();

		service.createFlow(exitPoint("FT.AUTH", "OVR1", "OVR2"), base("PAY.OUT", "FT,PAY"), contract("AMOUNT", "CURRENCY"), components, conditions, schema, responseDetails);
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		// The name is flow plus the ".xsd" suffix, and the namespace is "urn:" plus the exit point
		// name, exactly as writeSchema wrote them.
		assertEquals("PAY.OUT.xsd urn:FT.AUTH", schema.getSchemaName() + " " + schema.getTargetNamespace());
		assertEquals("[urn:AMOUNT, urn:CURRENCY]", Arrays.toString(schema.getImportedNamespaces()));
		assertEquals("PAY.OUT.batch <batch>FT,PAY</batch>", schema.getBatchSchema().getSchemaName() + " " + schema.getBatchSchema().getSchemaContent());

		service.createSignalFlow(exitPoint("FT.SIGNAL"), base("PAY.SIGNAL", "FT,SIG"), contract("AMOUNT"), components, conditions, schema = new IntegrationFlowSchema(), responseDetails);
		assertEquals("PAY.SIGNAL.signal.xsd", schema.getSchemaName());

		service.validateFlow(exitPoint("FT.AUTH"), base("PAY.OUT", "FT,PAY"), contract(), components, responseDetails = new ResponseDetails());
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("PAY.OUT has no contract data", responseDetails.getResponses()[0].getResponseText());

		// PAY.OUT exists, so the update passes, and its new source FT,PAY2 comes back inside the
		// batch schema.
		service.updateFlow(exitPoint("FT.AUTH", "OVR3"), base("PAY.OUT", "FT,PAY2"), contract("AMOUNT"), components, conditions, schema = new IntegrationFlowSchema(), responseDetails = new ResponseDetails());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("<batch>FT,PAY2</batch>", schema.getBatchSchema().getSchemaContent());
		// NEW.FLOW was never created, so the update is refused before anything is stored.
		service.updateFlow(exitPoint("FT.AUTH"), base("NEW.FLOW", ""), contract(), components, conditions, new IntegrationFlowSchema(), responseDetails = new ResponseDetails());
		assertEquals("EB-RECORD.NOT.FOUND", responseDetails.getResponses()[0].getResponseCode());

		List<IntegrationFlowDataLibrary> library = new ArrayList<IntegrationFlowDataLibrary>();
		service.updateDataLibrary(library, responseDetails = new ResponseDetails());
		assertEquals(2, library.size());
		assertEquals("PAY.SIGNAL added to the data library", library.get(1).getResponseMessage());

		service.deleteFlow("PAY.SIGNAL", responseDetails = new ResponseDetails());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		service.deleteFlow("PAY.SIGNAL", responseDetails = new ResponseDetails());
		assertEquals("FAILURE", responseDetails.getReturnCode());
		service.deleteAllFlows("PAY", responseDetails = new ResponseDetails());
		assertEquals("1 flows deleted", responseDetails.getResponses()[0].getResponseText());
		assertEquals(0, flows.size());
	}

	private void registerImport() {
		register("createFlowFromXML", (runtime, args) -> {
			// Flow name is the project's attribute 1, a dot, then attribute 2 of the XML base:
			// ACME and ONBOARD give ACME.ONBOARD.
			String flow = jv(args[0]).get(1) + "." + jv(args[1]).get(2);
			// Exit point from the XML base, source from attribute 2 of the XSLT, and the field
			// list from attribute 1 of the component data, so CRM turns into urn:CRM.
			flows.put(flow, new String[] {jv(args[1]).get(1), jv(args[2]).get(2), "", jv(args[3]).get(1)});
			writeSchema(jv(args[4]), 0, flow, ".xsd");
			respond(args[5], "SUCCESS", null, null);
		});
		register("createFlowsFromXML", (runtime, args) -> {
			jVarClient xmls = jv(args[1]);
			// One XML base per attribute. The XSLT at the same index supplies its source, and
			// schema a is written in list form at attribute a, so schemas keeps input order while
			// flows stays sorted.
			for (int a = 1; a <= xmls.getNumberOfAttributes(); a++) {
				String flow = jv(args[0]).get(1) + "." + xmls.get(a, 2);
				flows.put(flow, new String[] {xmls.get(a, 1), jv(args[2]).get(a, 2), "", ""});
				writeSchema(jv(args[4]), a, flow, ".xsd");
			}
			respond(args[5], "SUCCESS", null, null);
		});
	}

	@Test
	public void importingFlowsFromXmlCreatesEachFlowOfTheProject() {
		registerImport();
		ResponseDetails responseDetails = new ResponseDetails();
		IntegrationFlowSchema schema = new IntegrationFlowSchema();

		service.createFlowFromXML(new ProjectDetails("ACME"), new IntegrationFlowBaseAsXml("CUSTOMER.NEW", "ONBOARD"), new IntegrationFlowBaseAsXslt("", "<onboard.xsl/>"),
				new ComponentServiceData("CRM", "notify", new String[0], new String[0], new String[0], new String[0], new String[0], new String[0], new String[0], new String[0]),
				schema, responseDetails);
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("ACME.ONBOARD.xsd urn:CUSTOMER.NEW", schema.getSchemaName() + " " + schema.getTargetNamespace());
		assertEquals("[urn:CRM]", Arrays.toString(schema.getImportedNamespaces()));

		List<IntegrationFlowSchema> schemas = new ArrayList<IntegrationFlowSchema>();
		service.createFlowsFromXML(new ProjectDetails("ACME"),
				Arrays.asList(new IntegrationFlowBaseAsXml("FT.NEW", "PAY"), new IntegrationFlowBaseAsXml("AC.NEW", "OPEN")),
				Arrays.asList(new IntegrationFlowBaseAsXslt("", "<pay.xsl/>"), new IntegrationFlowBaseAsXslt("", "<open.xsl/>")),
				new ArrayList<ComponentServiceData>(), schemas, responseDetails = new ResponseDetails());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(2, schemas.size());
		assertEquals("ACME.OPEN.xsd", schemas.get(1).getSchemaName());
		assertEquals("<batch><open.xsl/></batch>", schemas.get(1).getBatchSchema().getSchemaContent());
		// Name order, not call order: ONBOARD from the first call, then OPEN and PAY from the
		// second.
		assertEquals("[ACME.ONBOARD, ACME.OPEN, ACME.PAY]", flows.keySet().toString());

		// A null project is refused with EB-MANDATORY.FIELD.MISSING and no flow is added, so the
		// map still holds 3.
		service.createFlowsFromXML(null, Arrays.asList(new IntegrationFlowBaseAsXml("FT.NEW", "AGAIN")), new ArrayList<IntegrationFlowBaseAsXslt>(),
				new ArrayList<ComponentServiceData>(), schemas, responseDetails = new ResponseDetails());
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-MANDATORY.FIELD.MISSING", responseDetails.getResponses()[0].getResponseCode());
		assertEquals(3, flows.size());
	}

	@Test
	public void readingAndDiscoveringFlowsShowsWhatT24Holds() {
		// Seeded directly, so the reading routines have data without any create call.
		flows.put("ACME.PAY", new String[] {"FT.AUTH", "FT,PAY", "OVR1,OVR2", "AMOUNT,CURRENCY"});
		flows.put("ACME.OPEN", new String[] {"AC.OPEN", "ACCOUNT,OPEN", "", "CATEGORY"});
		flows.put("BANK.FEE", new String[] {"FT.AUTH", "FT,FEE", "", "AMOUNT"});
		register("readFlow", (runtime, args) -> {
			String flow = text(args[0]);
			String[] stored = flows.get(flow);
			jv(args[1]).set(1, 1, 1, flow);
			// The base is the first record of a list: flow name in value 1 and source name in
			// value 3 of attribute 1.
			jv(args[1]).set(1, 3, 1, stored[1]);
			String[] fields = stored[3].split(",");
			for (int a = 0; a < fields.length; a++) {
				jv(args[2]).set(a + 1, 1, 1, fields[a]);
			}
			writeSchema(jv(args[5]), 0, flow, ".xsd");
			// Exit point record: name in value 1 and each override code as a sub-value of value 2,
			// so OVR1,OVR2 reads back as [OVR1, OVR2].
			jv(args[6]).set(1, 1, 1, stored[0]);
			String[] codes = stored[2].split(",");
			for (int s = 0; s < codes.length; s++) {
				jv(args[6]).set(1, 2, s + 1, codes[s]);
			}
			respond(args[7], "SUCCESS", null, null);
		});
		register("getFlowSchema", (runtime, args) -> {
			writeSchema(jv(args[1]), 0, text(args[0]), ".xsd");
			respond(args[2], "SUCCESS", null, null);
		});
		register("getAllFlowSchemas", (runtime, args) -> {
			int a = 0;
			for (String flow : flows.keySet()) {
				// List form in name order, so the third schema, index 2, belongs to BANK.FEE.
				writeSchema(jv(args[0]), ++a, flow, ".xsd");
			}
			respond(args[1], "SUCCESS", null, null);
		});
		register("getAllFlowNames", (runtime, args) -> {
			int a = 0;
			for (String flow : flows.keySet()) {
				jv(args[0]).set(++a, 1, 1, flow);
			}
			respond(args[1], "SUCCESS", null, null);
		});
		register("getFlowsForSpecificProject", (runtime, args) -> {
			int a = 0;
			for (String flow : flows.keySet()) {
				// Matches the project plus a dot, so ACME finds ACME.OPEN and ACME.PAY but not
				// BANK.FEE.
				if (flow.startsWith(text(args[0]) + ".")) {
					jv(args[1]).set(++a, 1, 1, flow);
				}
			}
			respond(args[2], "SUCCESS", null, null);
		});
		register("getRelevantFlows", (runtime, args) -> {
			int a = 0;
			for (Map.Entry<String, String[]> flow : flows.entrySet()) {
				// The exit point has to equal the first input and the source has to contain the
				// second: FT.AUTH with FEE matches BANK.FEE (FT,FEE) but not ACME.PAY (FT,PAY).
				if (flow.getValue()[0].equals(text(args[0])) && flow.getValue()[1].contains(text(args[1]))) {
					jv(args[2]).set(++a, 1, 1, flow.getKey());
				}
			}
			respond(args[3], "SUCCESS", null, null);
		});
		register("getApplicationFieldType", (runtime, args) -> {
			int a = 0;
			for (String[] stored : flows.values()) {
				// The source has to start with the application plus a comma, so FT matches
				// ACME.PAY and BANK.FEE but not ACME.OPEN. The counter a runs across flows, so the
				// three fields fill attributes 1 to 3, and AMOUNT is typed decimal.
				if (stored[1].startsWith(text(args[0]) + ",")) {
					for (String field : stored[3].split(",")) {
						a++;
						jv(args[1]).set(a, 1, 1, field);
						jv(args[2]).set(a, 1, 1, field.equals("AMOUNT") ? "decimal" : "string");
					}
				}
			}
			respond(args[3], "SUCCESS", null, null);
		});
		// One ResponseDetails is reused for every call below; no routine here passes a code to
		// respond, so it has to end with no responses.
		ResponseDetails responseDetails = new ResponseDetails();

		List<IntegrationFlowBase> bases = new ArrayList<IntegrationFlowBase>();
		List<ContractData> contract = new ArrayList<ContractData>();
		List<ExitPoint> exitPoints = new ArrayList<ExitPoint>();
		IntegrationFlowSchema schema = new IntegrationFlowSchema();
		service.readFlow("ACME.PAY", bases, contract, new ArrayList<ComponentServiceData>(), new ArrayList<ConditionAndAction>(), schema, exitPoints, responseDetails);
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("ACME.PAY FT,PAY", bases.get(0).getFlowName() + " " + bases.get(0).getSourceName());
		assertEquals(2, contract.size());
		assertEquals("CURRENCY", contract.get(1).getFieldName());
		assertEquals("FT.AUTH [OVR1, OVR2]", exitPoints.get(0).getName() + " " + Arrays.toString(exitPoints.get(0).getOverrideCodes()));
		assertEquals("ACME.PAY.xsd", schema.getSchemaName());

		service.getFlowSchema("ACME.OPEN", schema = new IntegrationFlowSchema(), responseDetails);
		assertEquals("urn:AC.OPEN [urn:CATEGORY]", schema.getTargetNamespace() + " " + Arrays.toString(schema.getImportedNamespaces()));

		List<IntegrationFlowSchema> schemas = new ArrayList<IntegrationFlowSchema>();
		service.getAllFlowSchemas(schemas, responseDetails);
		assertEquals(3, schemas.size());
		assertEquals("BANK.FEE.xsd <batch>FT,FEE</batch>", schemas.get(2).getSchemaName() + " " + schemas.get(2).getBatchSchema().getSchemaContent());

		List<String> names = new ArrayList<String>();
		service.getAllFlowNames(names, responseDetails);
		assertEquals("[ACME.OPEN, ACME.PAY, BANK.FEE]", names.toString());
		service.getFlowsForSpecificProject("ACME", names = new ArrayList<String>(), responseDetails);
		assertEquals("[ACME.OPEN, ACME.PAY]", names.toString());
		service.getRelevantFlows("FT.AUTH", "FEE", names = new ArrayList<String>(), responseDetails);
		assertEquals("[BANK.FEE]", names.toString());

		List<String> fieldNames = new ArrayList<String>();
		List<String> fieldTypes = new ArrayList<String>();
		service.getApplicationFieldType("FT", fieldNames, fieldTypes, responseDetails);
		assertEquals("[AMOUNT, CURRENCY, AMOUNT]", fieldNames.toString());
		assertEquals("[decimal, string, decimal]", fieldTypes.toString());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(0, responseDetails.getResponses().length);
	}

	/**
	 * Each routine here adds to flows if it runs, so flows staying empty shows the service refused
	 * each input without calling T24.
	 */
	@Test
	public void flowsFromXmlAndASchemaNeedTheirMandatoryInputs() {
		registerImport();
		register("getFlowSchema", (runtime, args) -> flows.put(text(args[0]), new String[0]));
		ResponseDetails responseDetails = new ResponseDetails();

		// A null project and a null XML base produce two responses; the second carries
		// EB-MANDATORY.FIELD.MISSING.
		service.createFlowFromXML(null, null, new IntegrationFlowBaseAsXslt(), new ComponentServiceData(), new IntegrationFlowSchema(), responseDetails);
		assertEquals(2, responseDetails.getResponses().length);
		assertEquals("EB-MANDATORY.FIELD.MISSING", responseDetails.getResponses()[1].getResponseCode());

		// An empty XML list counts as a missing mandatory input.
		service.createFlowsFromXML(new ProjectDetails("ACME"), new ArrayList<IntegrationFlowBaseAsXml>(), new ArrayList<IntegrationFlowBaseAsXslt>(),
				new ArrayList<ComponentServiceData>(), new ArrayList<IntegrationFlowSchema>(), responseDetails = new ResponseDetails());
		assertEquals("EB-MANDATORY.FIELD.MISSING", responseDetails.getResponses()[0].getResponseCode());

		// An empty flow name is refused the same way, with FAILURE as the return code.
		service.getFlowSchema("", new IntegrationFlowSchema(), responseDetails = new ResponseDetails());
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-MANDATORY.FIELD.MISSING", responseDetails.getResponses()[0].getResponseCode());
		assertEquals(0, flows.size());
	}

	@Test
	public void aKilledSessionIsRetriedOnceThenReported() {
		AtomicInteger calls = new AtomicInteger();
		register("getFlowsForSpecificProject", (runtime, args) -> {
			// Every call except the second throws SessionKilledException.
			if (calls.incrementAndGet() != 2) {
				throw new SessionKilledException("killed");
			}
			jv(args[1]).set(1, 1, 1, text(args[0]) + ".PAY");
		});
		List<String> names = new ArrayList<String>();
		ResponseDetails responseDetails = new ResponseDetails();

		// Call 1 is killed and the retry, call 2, succeeds, so calls is 2 and the name list holds
		// ACME.PAY.
		service.getFlowsForSpecificProject("ACME", names, responseDetails);

		assertEquals(2, calls.get());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("[ACME.PAY]", names.toString());

		// Calls 3 and 4 are both killed; the service reports EB-SESSION.KILLED.ERROR after one
		// retry, and calls stopping at 4 shows there is no third attempt.
		service.getFlowsForSpecificProject("ACME", names, responseDetails = new ResponseDetails());

		assertEquals(4, calls.get());
		assertEquals("EB-SESSION.KILLED.ERROR", responseDetails.getResponses()[0].getResponseCode());
	}
}
