/*
 * Tests CatalogServiceImpl against fake host routines that answer from static, sorted in-memory
 * maps of services, customised types, applications, design modules and the AA product model. Each
 * routine is registered through register, which records its name for tearDown and logs every call
 * in called. The routines read inputs from attribute 1 of jVarClient arguments and write results
 * as dynamic arrays or XML text. The tests check how the service turns those arrays into its data
 * types, how a routine's failure reaches ResponseDetails, and that a missing mandatory input fails
 * before any routine is called.
 */
package com.fendenor.services.catalog;

import com.fendenor.services.catalog.data.ActivityFieldMetadata;
import com.fendenor.services.catalog.data.BooleanWrapper;
import com.fendenor.services.catalog.data.CompDetails;
import com.fendenor.services.catalog.data.Exists;
import com.fendenor.services.catalog.data.IntegerWrapper;
import com.fendenor.services.catalog.data.Link;
import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.services.catalog.data.ModuleDetails;
import com.fendenor.services.catalog.data.QueryMetadata;
import com.fendenor.services.catalog.data.ResourceField;
import com.fendenor.services.catalog.data.ReturnList;
import com.fendenor.services.catalog.data.StateTransition;
import com.fendenor.services.catalog.data.StringWrapper;
import com.fendenor.services.catalog.data.VersionMetadata;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.jVarClient;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class CatalogServiceImplTest {

	/**
	 * Routine names are this prefix plus the service operation name, as register and tearDown
	 * build them.
	 */
	private static final String PREFIX = "T24CatalogServiceImpl.";

	/** The host's contract catalogue: service -> operation -> parameters. */
	private static final Map<String, Map<String, List<String>>> SERVICES = new TreeMap<String, Map<String, List<String>>>();
	/** The customised types of each service: service -> type -> fields. */
	private static final Map<String, Map<String, List<String>>> TYPES = new TreeMap<String, Map<String, List<String>>>();
	/** The host's applications: name -> fields as name:multi-value group, a trailing * for a language field. */
	private static final Map<String, List<String>> APPLICATIONS = new TreeMap<String, List<String>>();
	/** The host's design objects: module -> component -> objects. */
	private static final Map<String, Map<String, List<String>>> MODULES = new TreeMap<String, Map<String, List<String>>>();
	/** The AA product model: product line -> product groups, and property class -> fields. */
	private static final Map<String, List<String>> PRODUCT_LINES = new TreeMap<String, List<String>>();
	private static final Map<String, List<String>> PROPERTY_CLASSES = new TreeMap<String, List<String>>();
	static {
		// The maps are TreeMaps (single-entry maps aside), so keys come out sorted: AccountService
		// before CustomerService, createCustomer before getCustomer, DEPOSITS before LENDING, and
		// ST_Config before ST_Customer. That sort order is the order the tests expect.
		Map<String, List<String>> customer = new TreeMap<String, List<String>>();
		customer.put("getCustomer", Arrays.asList("customerId", "customer"));
		customer.put("createCustomer", Collections.singletonList("customer"));
		SERVICES.put("CustomerService", customer);
		SERVICES.put("AccountService", Collections.singletonMap("getAccount", Collections.singletonList("accountId")));
		Map<String, List<String>> customerTypes = new TreeMap<String, List<String>>();
		customerTypes.put("Customer", Arrays.asList("id", "name", "address"));
		customerTypes.put("Address", Arrays.asList("street", "town"));
		TYPES.put("CustomerService", customerTypes);
		// Each entry is a name, an optional * for a language field, then ':' and the multi-value
		// group. For example, "NAME.1:NAME" is field NAME.1 in group NAME, and "SECTOR:" has no
		// group.
		APPLICATIONS.put("CUSTOMER", Arrays.asList("SHORT.NAME*:", "NAME.1:NAME", "SECTOR:"));
		APPLICATIONS.put("SECTOR", Collections.singletonList("DESCRIPTION*:"));
		Map<String, List<String>> st = new TreeMap<String, List<String>>();
		// Objects without a comma are applications, and those with one are versions of the
		// application before the comma; the discovery routines split on that.
		st.put("ST_Customer", Arrays.asList("CUSTOMER", "CUSTOMER,INPUT", "CUSTOMER,AUTH"));
		st.put("ST_Config", Arrays.asList("SECTOR", "SECTOR,INPUT"));
		MODULES.put("ST", st);
		MODULES.put("AC", Collections.singletonMap("AC_AccountOpening", Arrays.asList("ACCOUNT", "ACCOUNT,OPEN")));
		PRODUCT_LINES.put("LENDING", Arrays.asList("PERSONAL.LOAN", "MORTGAGE"));
		PRODUCT_LINES.put("DEPOSITS", Collections.singletonList("FIXED.DEPOSIT"));
		PROPERTY_CLASSES.put("TERM.AMOUNT", Arrays.asList("AMOUNT", "TERM", "MATURITY.DATE"));
	}

	private final CatalogServiceImpl service = new CatalogServiceImpl(new RuntimeProperties("tafj.home=/t24"));
	/**
	 * The names registered in this test, so tearDown resets only those.
	 */
	private final List<String> registered = new ArrayList<String>();
	/**
	 * Each routine run appends its operation name here, which lets a test prove whether a routine
	 * was reached.
	 */
	private final List<String> called = new ArrayList<String>();

	@After
	public void tearDown() {
		for (String operation : registered) {
			TAFJRuntime.register(PREFIX + operation, null);
		}
	}

	/**
	 * Wraps routine so that each call is logged in called before it runs; every routine in these
	 * tests is registered this way.
	 */
	private void register(String operation, TAFJRuntime.Routine routine) {
		registered.add(operation);
		TAFJRuntime.register(PREFIX + operation, (runtime, args) -> {
			called.add(operation);
			routine.call(runtime, args);
		});
	}

	private static jVarClient jv(Object arg) {
		return (jVarClient) arg;
	}

	private static String in(Object arg) {
		// Inputs arrive as jVarClients whose attribute 1 holds the whole value.
		return jv(arg).get(1);
	}

	/**
	 * Writes a failure in the shape the service reads: the return code at attribute 1, and in
	 * value 1 of attribute 3 the response code, text and severity at sub-values 1, 3 and 4.
	 */
	private static void fail(Object responseDetails, String code, String text) {
		jv(responseDetails).set(1, 1, 1, "FAILURE");
		jv(responseDetails).set(3, 1, 1, code);
		jv(responseDetails).set(3, 1, 3, text);
		jv(responseDetails).set(3, 1, 4, "FATAL_ERROR");
	}

	private static String xml(String tag, String name, Collection<String> children, String childTag) {
		// For example, xml("services", null, ["A", "B"], "service") gives "<services><service
		// name='A'/><service name='B'/></services>"; a null name leaves the outer tag without a
		// name attribute.
		StringBuilder xml = new StringBuilder("<" + tag + (name == null ? "" : " name='" + name + "'") + ">");
		for (String child : children) {
			xml.append("<").append(childTag).append(" name='").append(child).append("'/>");
		}
		return xml.append("</").append(tag).append(">").toString();
	}

	private static <T> T find(Map<String, T> map, String name, Object responseDetails) {
		// A null map counts as a miss, so find can take another find's result. On a miss it
		// records EB-RECORD.NOT.FOUND with "<name> not found" and returns null.
		T found = map == null ? null : map.get(name);
		if (found == null) {
			fail(responseDetails, "EB-RECORD.NOT.FOUND", name + " not found");
		}
		return found;
	}

	private static void writeList(Collection<String> values, Object list) {
		// Each value goes into its own attribute, starting at 1, and the service reads each
		// attribute back as one list element.
		int a = 1;
		for (String value : values) {
			jv(list).set(a++, 1, 1, value);
		}
	}

	/** The call, made with a fresh ResponseDetails, reports the one missing field and calls no routine. */
	private void assertMandatoryFieldMissing(Consumer<ResponseDetails> call, String field) {
		// Counting calls before and after, rather than expecting zero, lets this check run after
		// other calls in the same test.
		int calls = called.size();
		ResponseDetails responseDetails = new ResponseDetails();
		call.accept(responseDetails);
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals(1, responseDetails.getResponses().length);
		assertEquals("EB-MANDATORY.FIELD.MISSING", responseDetails.getResponses()[0].getResponseCode());
		assertEquals("'" + field + "' is a mandatory field", responseDetails.getResponses()[0].getResponseText());
		assertEquals(calls, called.size());
	}

	@Test
	public void browseTheContractCatalogue() {
		// getServices writes one XML text, and the sorted keys put AccountService first.
		register("getServices", (runtime, args) -> jv(args[0]).set(1, 1, 1, xml("services", null, SERVICES.keySet(), "service")));
		register("getOperations", (runtime, args) -> {
			Map<String, List<String>> operations = find(SERVICES, in(args[0]), args[2]);
			if (operations != null) {
				jv(args[1]).set(1, 1, 1, xml("service", in(args[0]), operations.keySet(), "operation"));
			}
		});
		register("getOperationByName", (runtime, args) -> {
			// Looks up the service and then the operation inside it, reporting either miss into
			// args[3], and writes the parameter count, which is 2 for getCustomer.
			List<String> parameters = find(find(SERVICES, in(args[0]), args[3]), in(args[1]), args[3]);
			jv(args[2]).set(1, 1, 1, "<operation name='" + in(args[1]) + "' service='" + in(args[0]) + "' parameters='" + parameters.size() + "'/>");
		});
		register("getParameters", (runtime, args) ->
				jv(args[2]).set(1, 1, 1, xml("operation", in(args[1]), find(SERVICES, in(args[0]), args[3]).get(in(args[1])), "parameter")));
		register("getCustomizedTypeByName", (runtime, args) ->
				jv(args[2]).set(1, 1, 1, xml("type", in(args[1]), find(TYPES, in(args[0]), args[3]).get(in(args[1])), "field")));
		register("getCustomizedTypeSchemas", (runtime, args) -> {
			List<String> schemas = new ArrayList<String>();
			// Each type of the service becomes one schema text, written one per attribute; Address
			// sorts before Customer.
			for (Map.Entry<String, List<String>> type : TYPES.get(in(args[0])).entrySet()) {
				schemas.add(xml("xsd:complexType", type.getKey(), type.getValue(), "xsd:element"));
			}
			writeList(schemas, args[1]);
		});
		register("getCustomizedTypeSchemaByName", (runtime, args) ->
				jv(args[2]).set(1, 1, 1, xml("xsd:complexType", in(args[1]), TYPES.get(in(args[0])).get(in(args[1])), "xsd:element")));
		register("getCustomizedTypeStructureByName", (runtime, args) ->
				jv(args[2]).set(1, 1, 1, in(args[1]) + TYPES.get(in(args[0])).get(in(args[1]))));
		// One MetaDataXML and one ResponseDetails are reused throughout. Each call overwrites the
		// XML value, and the return code is still SUCCESS after every successful call up to the
		// LoanService one.
		MetaDataXML xml = new MetaDataXML();
		ResponseDetails responseDetails = new ResponseDetails();

		service.getServices(xml, responseDetails);
		assertEquals("<services><service name='AccountService'/><service name='CustomerService'/></services>", xml.getValue());

		service.getOperations("CustomerService", xml, responseDetails);
		assertEquals("<service name='CustomerService'><operation name='createCustomer'/><operation name='getCustomer'/></service>", xml.getValue());

		service.getOperationByName("CustomerService", "getCustomer", xml, responseDetails);
		assertEquals("<operation name='getCustomer' service='CustomerService' parameters='2'/>", xml.getValue());

		service.getParameters("AccountService", "getAccount", xml, responseDetails);
		assertEquals("<operation name='getAccount'><parameter name='accountId'/></operation>", xml.getValue());

		service.getCustomizedTypeByName("CustomerService", "Address", xml, responseDetails);
		assertEquals("<type name='Address'><field name='street'/><field name='town'/></type>", xml.getValue());

		// The list starts with "stale", and the assertion shows that the service leaves only the
		// two schemas in it.
		List<String> schemas = new ArrayList<String>(Collections.singletonList("stale"));
		service.getCustomizedTypeSchemas("CustomerService", schemas, responseDetails);
		assertEquals(Arrays.asList("<xsd:complexType name='Address'><xsd:element name='street'/><xsd:element name='town'/></xsd:complexType>",
				"<xsd:complexType name='Customer'><xsd:element name='id'/><xsd:element name='name'/><xsd:element name='address'/></xsd:complexType>"), schemas);

		service.getCustomizedTypeSchemaByName("CustomerService", "Address", xml, responseDetails);
		assertEquals(schemas.get(0), xml.getValue());

		service.getCustomizedTypeStructureByName("CustomerService", "Customer", xml, responseDetails);
		assertEquals("Customer[id, name, address]", xml.getValue());
		assertEquals("SUCCESS", responseDetails.getReturnCode());

		// LoanService is not in SERVICES, so find writes the failure and the routine writes no
		// XML.
		service.getOperations("LoanService", xml, responseDetails);
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-RECORD.NOT.FOUND", responseDetails.getResponses()[0].getResponseCode());
		assertEquals("LoanService not found", responseDetails.getResponses()[0].getResponseText());
	}

	@Test
	public void checkThatAServiceOperationParameterOrTypeExists() {
		// The existence routines answer "1" or "0", which the service turns into Boolean.TRUE or
		// Boolean.FALSE in Exists.
		register("checkServiceExists", (runtime, args) -> jv(args[1]).set(1, 1, 1, SERVICES.containsKey(in(args[0])) ? "1" : "0"));
		register("checkOperationExists", (runtime, args) ->
				jv(args[2]).set(1, 1, 1, SERVICES.get(in(args[0])).containsKey(in(args[1])) ? "1" : "0"));
		register("checkParameterExists", (runtime, args) ->
				jv(args[3]).set(1, 1, 1, SERVICES.get(in(args[0])).get(in(args[1])).contains(in(args[2])) ? "1" : "0"));
		register("checkCustomizedTypeExists", (runtime, args) ->
				jv(args[2]).set(1, 1, 1, TYPES.containsKey(in(args[0])) && TYPES.get(in(args[0])).containsKey(in(args[1])) ? "1" : "0"));
		Exists exists = new Exists();
		ResponseDetails responseDetails = new ResponseDetails();

		service.checkServiceExists("CustomerService", exists, responseDetails);
		assertEquals(Boolean.TRUE, exists.getStatus());
		service.checkServiceExists("LoanService", exists, responseDetails);
		assertEquals(Boolean.FALSE, exists.getStatus());
		service.checkOperationExists("CustomerService", "createCustomer", exists, responseDetails);
		assertEquals(Boolean.TRUE, exists.getStatus());
		service.checkOperationExists("CustomerService", "getAccount", exists, responseDetails);
		assertEquals(Boolean.FALSE, exists.getStatus());
		service.checkParameterExists("CustomerService", "getCustomer", "customerId", exists, responseDetails);
		assertEquals(Boolean.TRUE, exists.getStatus());
		service.checkParameterExists("AccountService", "getAccount", "customerId", exists, responseDetails);
		assertEquals(Boolean.FALSE, exists.getStatus());
		service.checkCustomizedTypeExists("CustomerService", "Address", exists, responseDetails);
		assertEquals(Boolean.TRUE, exists.getStatus());
		service.checkCustomizedTypeExists("AccountService", "Address", exists, responseDetails);
		assertEquals(Boolean.FALSE, exists.getStatus());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		// There is one routine call per check above, eight in all.
		assertEquals(8, called.size());

		// Empty or null names are refused with the field named, and the call count stays at eight.
		assertMandatoryFieldMissing(rd -> service.checkServiceExists("", exists, rd), "serviceName");
		assertMandatoryFieldMissing(rd -> service.checkOperationExists("CustomerService", null, exists, rd), "operationName");
		assertMandatoryFieldMissing(rd -> service.checkParameterExists("CustomerService", "getCustomer", "", exists, rd), "parameterName");
		assertMandatoryFieldMissing(rd -> service.checkCustomizedTypeExists("CustomerService", "", exists, rd), "customisedTypeName");
		assertEquals(8, called.size());
	}

	@Test
	public void exportObjectDefinitions() {
		register("getApplicationAsXml", (runtime, args) -> {
			List<String> names = new ArrayList<String>();
			// Field names lose the * and everything from ':' on, so "SHORT.NAME*:" becomes
			// SHORT.NAME.
			List<String> fields = find(APPLICATIONS, in(args[0]), args[2]);
			for (int i = 0; fields != null && i < fields.size(); i++) {
				String field = fields.get(i);
				names.add(field.substring(0, field.indexOf(':')).replace("*", ""));
			}
			jv(args[1]).set(1, 1, 1, xml("application", in(args[0]), names, "field"));
		});
		register("getQueryMetadata", (runtime, args) -> {
			// substring(1) drops the first character, so "%CUSTOMER" looks up CUSTOMER, while
			// field names keep the full input, as in "%CUSTOMER.NAME.1".
			String application = in(args[0]).substring(1);
			jv(args[1]).set(1, 1, 1, application + ".ID");
			List<String> fields = APPLICATIONS.get(application);
			// Attribute 2 holds one value per field, with sub-values 1 field name, 2 application
			// field name, 3 language flag and 4 multi-value group; the assertions below read these
			// back.
			for (int v = 1; v <= fields.size(); v++) {
				String field = fields.get(v - 1);
				String name = field.substring(0, field.indexOf(':')).replace("*", "");
				jv(args[1]).set(2, v, 1, in(args[0]) + "." + name);
				jv(args[1]).set(2, v, 2, name);
				jv(args[1]).set(2, v, 3, field.contains("*") ? "1" : "0");
				jv(args[1]).set(2, v, 4, field.substring(field.indexOf(':') + 1));
			}
		});
		register("getVersionMetadata", (runtime, args) -> {
			// Only the part before the first comma names the application, so "SECTOR,INPUT" reads
			// SECTOR.
			String application = in(args[0]).split(",")[0];
			jv(args[1]).set(1, 1, 1, application + ".ID");
			List<String> fields = APPLICATIONS.get(application);
			for (int v = 1; v <= fields.size(); v++) {
				String field = fields.get(v - 1);
				jv(args[1]).set(2, v, 1, field.substring(0, field.indexOf(':')).replace("*", ""));
				// Sub-value 2 is the language flag, which getMultiLanguage reads back; sub-value 3
				// is left empty.
				jv(args[1]).set(2, v, 2, field.contains("*") ? "1" : "0");
				jv(args[1]).set(2, v, 4, field.substring(field.indexOf(':') + 1));
			}
		});
		register("isResourceVersion", (runtime, args) ->
				jv(args[1]).set(1, 1, 1, in(args[0]).contains(",") && APPLICATIONS.containsKey(in(args[0]).split(",")[0]) ? "1" : "0"));
		MetaDataXML xml = new MetaDataXML();
		ResponseDetails responseDetails = new ResponseDetails();

		service.getApplicationAsXml("CUSTOMER", xml, responseDetails);
		assertEquals("<application name='CUSTOMER'><field name='SHORT.NAME'/><field name='NAME.1'/><field name='SECTOR'/></application>", xml.getValue());

		QueryMetadata query = new QueryMetadata();
		service.getQueryMetadata("%CUSTOMER", query, responseDetails);
		assertEquals("CUSTOMER.ID", query.getPrimaryKey());
		assertEquals(3, query.getFieldsMetadata().length);
		assertEquals("%CUSTOMER.NAME.1", query.getFieldsMetadata()[1].getFieldName());
		assertEquals("NAME.1", query.getFieldsMetadata()[1].getApplicationFieldName());
		assertEquals("NAME", query.getFieldsMetadata()[1].getMvGroupName());
		// "SHORT.NAME*:" carries the *, so field 0 is a language field, while SECTOR, field 2, is
		// not.
		assertEquals(Boolean.TRUE, query.getFieldsMetadata()[0].getLanguage());
		assertEquals(Boolean.FALSE, query.getFieldsMetadata()[2].getLanguage());

		VersionMetadata version = new VersionMetadata();
		service.getVersionMetadata("SECTOR,INPUT", version, responseDetails);
		assertEquals("SECTOR.ID", version.getPrimaryKey());
		assertEquals(1, version.getFieldsMetadata().length);
		assertEquals("DESCRIPTION", version.getFieldsMetadata()[0].getFieldName());
		assertEquals(Boolean.TRUE, version.getFieldsMetadata()[0].getMultiLanguage());

		BooleanWrapper isVersion = new BooleanWrapper();
		service.isResourceVersion("CUSTOMER,INPUT", isVersion, responseDetails);
		assertEquals(Boolean.TRUE, isVersion.getValue());
		service.isResourceVersion("CUSTOMER", isVersion, responseDetails);
		assertEquals(Boolean.FALSE, isVersion.getValue());
		assertEquals("SUCCESS", responseDetails.getReturnCode());

		service.getApplicationAsXml("TELLER", xml, responseDetails);
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("TELLER not found", responseDetails.getResponses()[0].getResponseText());
	}

	/** Writes the components of the modules asked for in args[0] to args[1] and returns their objects. */
	private static List<String> components(Object modules, Object components) {
		// For each attribute of modules, the module's components are listed in key order and their
		// objects pooled. ST gives ST_Config and ST_Customer, with objects SECTOR, SECTOR,INPUT,
		// CUSTOMER, CUSTOMER,INPUT and CUSTOMER,AUTH.
		List<String> names = new ArrayList<String>();
		List<String> objects = new ArrayList<String>();
		for (int a = 1; a <= jv(modules).getNumberOfAttributes(); a++) {
			for (Map.Entry<String, List<String>> component : MODULES.get(jv(modules).get(a, 1)).entrySet()) {
				names.add(component.getKey());
				objects.addAll(component.getValue());
			}
		}
		writeList(names, components);
		return objects;
	}

	@Test
	public void discoverDesignObjects() {
		register("getDomainObjects", (runtime, args) -> {
			List<String> objects = new ArrayList<String>();
			for (String object : components(args[0], args[1])) {
				// Only comma-free objects are domain objects, which leaves SECTOR and CUSTOMER.
				if (!object.contains(",")) {
					objects.add(object);
				}
			}
			writeList(objects, args[2]);
		});
		register("getVersionObjects", (runtime, args) -> {
			List<String> versions = new ArrayList<String>();
			for (String object : components(args[0], args[1])) {
				// Versions of the application in args[2] start with its name and a comma, so
				// CUSTOMER matches CUSTOMER,INPUT and CUSTOMER,AUTH but not CUSTOMER itself.
				if (object.startsWith(in(args[2]) + ",")) {
					versions.add(object);
				}
			}
			writeList(versions, args[3]);
		});
		register("getResource", (runtime, args) -> {
			List<String> fields = find(APPLICATIONS, in(args[0]), args[4]);
			if (fields == null) {
				return;
			}
			// There is one attribute per field, with values 1 name, 2 field type, 4 primary-key
			// flag (first field only), 7 operands as sub-values, 9 multi-value group, 15 field
			// number and 17 language flag. Language fields get LK as the second operand, and other
			// fields get GT.
			for (int a = 1; a <= fields.size(); a++) {
				String field = fields.get(a - 1);
				jv(args[1]).set(a, 1, 1, field.substring(0, field.indexOf(':')).replace("*", ""));
				jv(args[1]).set(a, 2, 1, "CORE");
				jv(args[1]).set(a, 4, 1, a == 1 ? "1" : "0");
				jv(args[1]).set(a, 7, 1, "EQ");
				jv(args[1]).set(a, 7, 2, field.contains("*") ? "LK" : "GT");
				jv(args[1]).set(a, 9, 1, field.substring(field.indexOf(':') + 1));
				jv(args[1]).set(a, 15, 1, String.valueOf(a));
				jv(args[1]).set(a, 17, 1, field.contains("*") ? "1" : "0");
			}
			// Each row is the initial state, function and target state, written as values 1 to 3
			// of one attribute.
			String[][] transitions = {{"", "I", "INAU"}, {"INAU", "A", "LIVE"}, {"LIVE", "R", "RNAU"}};
			for (int a = 1; a <= transitions.length; a++) {
				for (int v = 1; v <= 3; v++) {
					jv(args[2]).set(a, v, 1, transitions[a - 1][v - 1]);
				}
			}
			// A single link goes in attribute 1. Value 1 is read back as the resource name, 3 as
			// the action, 5 as the parameter name and 7 as the parameter value.
			jv(args[3]).set(1, 1, 1, "ACCOUNT");
			jv(args[3]).set(1, 2, 1, "APPLICATION");
			jv(args[3]).set(1, 3, 1, "SEE");
			jv(args[3]).set(1, 5, 1, in(args[0]));
			jv(args[3]).set(1, 6, 1, "EQ");
			jv(args[3]).set(1, 7, 1, "@ID");
		});
		// The modules list holds ST alone, and the test checks that it still does after the call.
		List<ModuleDetails> modules = new ArrayList<ModuleDetails>(Collections.singletonList(new ModuleDetails("ST")));
		List<CompDetails> components = new ArrayList<CompDetails>();
		List<ReturnList> objects = new ArrayList<ReturnList>();
		ResponseDetails responseDetails = new ResponseDetails();

		service.getDomainObjects(modules, components, objects, responseDetails);
		assertEquals(1, modules.size());
		assertEquals("ST", modules.get(0).getValue());
		assertEquals(2, components.size());
		assertEquals("ST_Config", components.get(0).getValue());
		assertEquals("ST_Customer", components.get(1).getValue());
		assertEquals(2, objects.size());
		assertEquals("SECTOR", objects.get(0).getValue());
		assertEquals("CUSTOMER", objects.get(1).getValue());

		List<ReturnList> versions = new ArrayList<ReturnList>();
		service.getVersionObjects(modules, components, "CUSTOMER", versions, responseDetails);
		assertEquals(2, versions.size());
		assertEquals("CUSTOMER,INPUT", versions.get(0).getValue());
		assertEquals("CUSTOMER,AUTH", versions.get(1).getValue());

		List<ResourceField> fields = new ArrayList<ResourceField>();
		List<StateTransition> transitions = new ArrayList<StateTransition>();
		List<Link> links = new ArrayList<Link>();
		// fields.get(2) is SECTOR, the third field, so its number is "3" and its operands are EQ
		// and GT.
		service.getResource("CUSTOMER", fields, transitions, links, responseDetails);
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(3, fields.size());
		assertEquals("SHORT.NAME", fields.get(0).getName());
		assertEquals(Boolean.TRUE, fields.get(0).getIsPrimaryKey());
		assertEquals(Boolean.TRUE, fields.get(0).getIsLanguageField());
		assertArrayEquals(new String[] {"EQ", "LK"}, fields.get(0).getOperands());
		assertEquals("NAME", fields.get(1).getMvGroupName());
		assertArrayEquals(new String[] {"EQ", "GT"}, fields.get(2).getOperands());
		assertArrayEquals(new String[] {"3"}, fields.get(2).getFieldNumber());
		assertEquals(Boolean.FALSE, fields.get(2).getIsPrimaryKey());
		assertEquals(3, transitions.size());
		assertEquals("INAU", transitions.get(1).getInitialState());
		assertEquals("A", transitions.get(1).getFunction());
		assertEquals("LIVE", transitions.get(1).getTargetState());
		assertEquals(1, links.size());
		assertEquals("ACCOUNT", links.get(0).getResourceName());
		assertEquals("SEE", links.get(0).getAction());
		assertArrayEquals(new String[] {"CUSTOMER"}, links.get(0).getParamNames());
		assertArrayEquals(new String[] {"@ID"}, links.get(0).getParamValues());
	}

	@Test
	public void theAAProductModel() {
		// Product lines come out sorted: DEPOSITS, then LENDING.
		register("getAAProductLine", (runtime, args) -> writeList(PRODUCT_LINES.keySet(), args[0]));
		register("getAAActivities", (runtime, args) -> {
			List<String> activities = new ArrayList<String>();
			for (Map.Entry<String, List<String>> line : PRODUCT_LINES.entrySet()) {
				// Each product line containing the requested group yields two activities; MORTGAGE
				// is only in LENDING.
				if (line.getValue().contains(in(args[0]))) {
					activities.add(line.getKey() + "-NEW-ARRANGEMENT");
					activities.add(line.getKey() + "-CHANGE.TERM-" + in(args[0]));
				}
			}
			writeList(activities, args[1]);
		});
		register("getAAActivityMetadata", (runtime, args) -> {
			List<String> fields = find(PROPERTY_CLASSES, in(args[0]), args[3]);
			for (int a = 1; fields != null && a <= fields.size(); a++) {
				jv(args[2]).set(a, 1, 1, in(args[0]));
				jv(args[2]).set(a, 2, 1, fields.get(a - 1));
				jv(args[2]).set(a, 3, 1, "0");
				// Value 4 is the enrichment flag, "1" only for a CHANGE activity and for fields
				// after the first. With "LENDING-CHANGE.TERM-MORTGAGE", MATURITY.DATE (a = 3) gets
				// "1" and AMOUNT (a = 1) gets "0".
				jv(args[2]).set(a, 4, 1, in(args[1]).contains("CHANGE") && a > 1 ? "1" : "0");
			}
		});
		List<ReturnList> lines = new ArrayList<ReturnList>();
		ResponseDetails responseDetails = new ResponseDetails();

		service.getAAProductLine(lines, responseDetails);
		assertEquals(2, lines.size());
		assertEquals("DEPOSITS", lines.get(0).getValue());
		assertEquals("LENDING", lines.get(1).getValue());

		List<ReturnList> activities = new ArrayList<ReturnList>();
		service.getAAActivities("MORTGAGE", activities, responseDetails);
		assertEquals(2, activities.size());
		assertEquals("LENDING-NEW-ARRANGEMENT", activities.get(0).getValue());
		assertEquals("LENDING-CHANGE.TERM-MORTGAGE", activities.get(1).getValue());

		List<ActivityFieldMetadata> fields = new ArrayList<ActivityFieldMetadata>();
		service.getAAActivityMetadata("TERM.AMOUNT", activities.get(1).getValue(), fields, responseDetails);
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(3, fields.size());
		assertEquals("TERM.AMOUNT", fields.get(2).getProperty());
		assertEquals("MATURITY.DATE", fields.get(2).getFieldName());
		assertEquals(Boolean.FALSE, fields.get(0).getEnrichment());
		assertEquals(Boolean.TRUE, fields.get(2).getEnrichment());
		assertEquals(Boolean.FALSE, fields.get(2).getMultiLanguage());

		// INTEREST is not a property class, so find records the failure and no field is written.
		service.getAAActivityMetadata("INTEREST", "LENDING-NEW-ARRANGEMENT", new ArrayList<ActivityFieldMetadata>(), responseDetails);
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("INTEREST not found", responseDetails.getResponses()[0].getResponseText());
	}

	@Test
	public void defineResources() {
		List<String> sysDefs = new ArrayList<String>();
		register("createSysDef", (runtime, args) -> {
			for (int a = 1; a <= jv(args[0]).getNumberOfAttributes(); a++) {
				// The regex keeps only the text of the id attribute, so "<sysdef
				// id='ACCOUNT.RESOURCE'/>" becomes ACCOUNT.RESOURCE.
				String id = jv(args[0]).get(a).replaceAll(".*id='([^']*)'.*", "$1");
				// The attribute is overwritten with the id and its status. sysDefs lives for the
				// whole test, so ACCOUNT.RESOURCE is CREATED on the first call and EXISTS on the
				// second.
				jv(args[0]).set(a, 1, 1, id + (sysDefs.contains(id) ? " EXISTS" : " CREATED"));
				sysDefs.add(id);
			}
		});
		register("createResourceField", (runtime, args) -> {
			// The arguments are 0 primary-key flag, 1 name, 2 size, 3 data type, 4 the field to
			// fill and 5 local flag. The data type is written as type(size), e.g. "A(10)", and a
			// true local flag arrives as "1", giving LOCAL.
			jVarClient field = jv(args[4]);
			field.set(1, 1, 1, in(args[1]));
			field.set(2, 1, 1, "1".equals(in(args[5])) ? "LOCAL" : "CORE");
			field.set(4, 1, 1, in(args[0]));
			field.set(6, 1, 1, in(args[3]) + "(" + in(args[2]) + ")");
		});
		register("createResourceField2", (runtime, args) -> {
			// An empty multi-value group takes the field name and is written back into args[2],
			// the StringWrapper. Depth is 2 when a sub-value group is given and 1 otherwise. For
			// example, "" and "ADDRESS.LINE" give STREET and 2.
			String mvGroup = in(args[2]).isEmpty() ? in(args[1]) : in(args[2]);
			String svGroup = in(args[3]);
			jv(args[2]).set(1, 1, 1, mvGroup);
			jv(args[4]).set(1, 1, 1, String.valueOf(svGroup.isEmpty() ? 1 : 2));
			jVarClient field = jv(args[7]);
			field.set(1, 1, 1, in(args[1]));
			field.set(2, 1, 1, "1".equals(in(args[8])) ? "LOCAL" : "CORE");
			field.set(4, 1, 1, in(args[0]));
			field.set(6, 1, 1, in(args[6]) + "(" + in(args[5]) + ")");
			field.set(9, 1, 1, mvGroup);
			field.set(10, 1, 1, svGroup);
		});
		List<String> definitions = new ArrayList<String>(Arrays.asList("<sysdef id='CUSTOMER.RESOURCE'/>", "<sysdef id='ACCOUNT.RESOURCE'/>"));
		ResponseDetails responseDetails = new ResponseDetails();

		service.createSysDef(definitions, responseDetails);
		assertEquals(Arrays.asList("CUSTOMER.RESOURCE CREATED", "ACCOUNT.RESOURCE CREATED"), definitions);
		// Only ACCOUNT.RESOURCE is sent again, and the routine's list still holds it from the
		// previous call.
		definitions = new ArrayList<String>(Collections.singletonList("<sysdef id='ACCOUNT.RESOURCE'/>"));
		service.createSysDef(definitions, responseDetails);
		assertEquals(Collections.singletonList("ACCOUNT.RESOURCE EXISTS"), definitions);

		ResourceField field = new ResourceField();
		service.createResourceField(Boolean.TRUE, "L.RISK.CLASS", "10", "A", field, Boolean.TRUE, responseDetails);
		assertEquals("L.RISK.CLASS", field.getName());
		assertEquals("LOCAL", field.getFieldType());
		assertEquals(Boolean.TRUE, field.getIsPrimaryKey());
		assertEquals("A(10)", field.getDataType());

		// mvGroup starts empty so the routine fills it; svGroup is set, which makes the depth 2.
		StringWrapper mvGroup = new StringWrapper("");
		StringWrapper svGroup = new StringWrapper("ADDRESS.LINE");
		IntegerWrapper depth = new IntegerWrapper();
		field = new ResourceField();
		service.createResourceField2(Boolean.FALSE, "STREET", mvGroup, svGroup, depth, "35", "A", field, Boolean.FALSE, responseDetails);
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("STREET", mvGroup.getValue());
		assertEquals(Integer.valueOf(2), depth.getValue());
		assertEquals("CORE", field.getFieldType());
		assertEquals(Boolean.FALSE, field.getIsPrimaryKey());
		assertEquals("A(35)", field.getDataType());
		assertEquals("STREET", field.getMvGroupName());
		assertEquals("ADDRESS.LINE", field.getSvGroupName());
	}

	@Test
	public void missingMandatoryInputsAreReportedAndNoRoutineIsCalled() {
		// Every operation checked below gets a no-op routine, so any call that got through would
		// show in called.
		for (String operation : new String[] {"getOperations", "getOperationByName", "getParameters", "getCustomizedTypeByName",
				"getCustomizedTypeSchemaByName", "getCustomizedTypeStructureByName", "isResourceVersion", "createResourceField",
				"createResourceField2"}) {
			register(operation, (runtime, args) -> { });
		}
		MetaDataXML xml = new MetaDataXML();

		assertMandatoryFieldMissing(rd -> service.getOperations("", xml, rd), "serviceName");
		assertMandatoryFieldMissing(rd -> service.getOperationByName("CustomerService", "", xml, rd), "operationName");
		assertMandatoryFieldMissing(rd -> service.getParameters(null, "getCustomer", xml, rd), "serviceName");
		assertMandatoryFieldMissing(rd -> service.getCustomizedTypeByName("CustomerService", "", xml, rd), "customizedTypeName");
		assertMandatoryFieldMissing(rd -> service.getCustomizedTypeSchemaByName("", "Customer", xml, rd), "serviceName");
		assertMandatoryFieldMissing(rd -> service.getCustomizedTypeStructureByName("CustomerService", null, xml, rd), "customizedTypeName");
		assertMandatoryFieldMissing(rd -> service.isResourceVersion("", new BooleanWrapper(), rd), "resourceName");
		// An empty size is refused and reported as "sizeData".
		assertMandatoryFieldMissing(rd -> service.createResourceField(Boolean.FALSE, "STREET", "", "A", new ResourceField(), Boolean.FALSE, rd), "sizeData");
		assertMandatoryFieldMissing(rd -> service.createResourceField2(Boolean.FALSE, "", new StringWrapper(), new StringWrapper(),
				new IntegerWrapper(), "35", "A", new ResourceField(), Boolean.FALSE, rd), "nameData");
		// The empty call log shows that every refusal happened before any routine ran.
		assertEquals("[]", called.toString());
	}
}
