/*
 * Tests drive DesignStudioInstallerServiceImpl through lambdas registered in TAFJRuntime under the
 * routine names the service calls, so each service method reaches Java code that reads and fills
 * its jVarClient arguments. The lambdas turn XML records into OFS messages with ofs, store them in
 * the deployed map with apply, and pass replies back with write; the service then maps those
 * replies into its data classes and ResponseDetails. Within one test the deployed map collects
 * what every call stored, so a later assertion can check them all. tearDown runs after each test
 * and clears the routines and the multitenant property, so neither reaches the next test.
 */
package com.fendenor.services.designstudioinstaller;

import com.fendenor.services.designstudioinstaller.data.IntegrationFlowSchema;
import com.fendenor.services.designstudioinstaller.data.OfsMessage;
import com.fendenor.services.designstudioinstaller.data.T24ResponseMsg;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.jVarClient;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DesignStudioInstallerServiceImplTest {

	/**
	 * A routine name is PREFIX plus an operation name; OPERATIONS lists the four so tearDown and
	 * the missing-inputs test cover every one.
	 */
	private static final String PREFIX = "T24DesignStudioInstallerServiceImpl.";
	private static final String[] OPERATIONS = {"getOfsMessages", "deployDsXml", "deployDsEventFlowXml", "esonDeployDsWrapper"};
	/**
	 * Captures the app, the id and the text of a record; the text may not contain '<', so a record
	 * with nested elements does not match.
	 */
	private static final Pattern RECORD = Pattern.compile("<record app=\"([^\"]+)\" id=\"([^\"]+)\">([^<]*)</record>");
	private static final String XML = "<records><record app=\"EB.API\" id=\"DS.CUSTOMER\">CUSTOMER</record>"
			+ "<record app=\"VERSION\" id=\"CUSTOMER.DS\">DS input</record></records>";

	private final DesignStudioInstallerServiceImpl service = new DesignStudioInstallerServiceImpl(new RuntimeProperties("tafj.home=/t24"));
	/** The records the host holds, by application and id. */
	private final Map<String, String> deployed = new TreeMap<String, String>();

	@After
	public void tearDown() {
		for (String operation : OPERATIONS) {
			// Registering null under each name replaces the test's lambda, so it cannot answer a
			// call made by another test.
			TAFJRuntime.register(PREFIX + operation, null);
		}
		TAFJRuntime.register("DesignStudioInstallerService.getMetaData", null);
		System.clearProperty("tafj.multitenant");
	}

	/** The OFS message of each record of the XML. */
	private static List<String> ofs(String xml) {
		List<String> messages = new ArrayList<String>();
		Matcher m = RECORD.matcher(xml);
		while (m.find()) {
			// For example, the second record of XML gives
			// "VERSION,/I/PROCESS,CUSTOMER.DS,DATA:1:1=DS input".
			messages.add(m.group(1) + ",/I/PROCESS," + m.group(2) + ",DATA:1:1=" + m.group(3));
		}
		return messages;
	}

	/** Applies each OFS message to the host's records and answers with the T24 response of each. */
	private List<String> apply(List<String> messages) {
		List<String> responses = new ArrayList<String>();
		for (String message : messages) {
			// The limit of 4 keeps any comma in the data inside parts[3]. The stored value is the
			// text after the first '=', so "DATA:1:1=DS input" gives "DS input". The reply is the
			// id plus "//1", as in "CUSTOMER.DS//1".
			String[] parts = message.split(",", 4);
			deployed.put(parts[0] + ">" + parts[2], parts[3].substring(parts[3].indexOf('=') + 1));
			responses.add(parts[2] + "//1");
		}
		return responses;
	}

	private static void write(List<String> values, jVarClient jv) {
		for (int v = 0; v < values.size(); v++) {
			// Each value goes into attribute 1 as multivalue v+1, subvalue 1; the assertions on
			// the response arrays read them back in this order.
			jv.set(1, v + 1, 1, values.get(v));
		}
	}

	@Test
	public void xmlToOfsMessages() {
		// args[0] carries the XML in attribute 1, and args[1] takes one OFS message per record.
		TAFJRuntime.register(PREFIX + "getOfsMessages", (runtime, args) -> write(ofs(((jVarClient) args[0]).get(1)), (jVarClient) args[1]));
		OfsMessage messages = new OfsMessage();
		ResponseDetails responseDetails = new ResponseDetails();

		service.getOfsMessages(XML, messages, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertArrayEquals(new String[] {"EB.API,/I/PROCESS,DS.CUSTOMER,DATA:1:1=CUSTOMER",
				"VERSION,/I/PROCESS,CUSTOMER.DS,DATA:1:1=DS input"}, messages.getOFSMessage());
	}

	@Test
	public void deployTheDesignStudioObjects() {
		TAFJRuntime.register(PREFIX + "deployDsXml", (runtime, args) -> write(apply(ofs(((jVarClient) args[0]).get(1))), (jVarClient) args[1]));
		TAFJRuntime.register(PREFIX + "deployDsEventFlowXml", (runtime, args) -> {
			jVarClient flows = (jVarClient) args[1];
			jVarClient xslts = (jVarClient) args[2];
			jVarClient schemas = (jVarClient) args[4];
			for (int a = 1; a <= flows.getNumberOfAttributes(); a++) {
				String flow = flows.get(a);
				// With project PRJ1, flow CUSTOMER.FLOW and xslt map.xslt this gives
				// "PRJ1/CUSTOMER.FLOW+map.xslt". An empty xslt adds nothing, and the reply at
				// attribute a has ".xsd" appended.
				String schema = ((jVarClient) args[0]).get(1) + "/" + flow + (xslts.get(a).isEmpty() ? "" : "+" + xslts.get(a));
				deployed.put("FLOW>" + flow, schema);
				schemas.set(a, 1, 1, schema + ".xsd");
			}
		});
		TAFJRuntime.register(PREFIX + "esonDeployDsWrapper", (runtime, args) -> {
			String id = ((jVarClient) args[0]).get(1);
			// An empty id puts FAILURE in attribute 1 of args[4] and the error code and its
			// severity in attribute 3, then returns before anything is stored.
			if (id.isEmpty()) {
				((jVarClient) args[4]).set(1, 1, 1, "FAILURE");
				((jVarClient) args[4]).set(3, 1, 1, "EB-ESON.ID.MISSING");
				((jVarClient) args[4]).set(3, 1, 4, "FATAL_ERROR");
				return;
			}
			String record = ((jVarClient) args[1]).get(1);
			write(apply(Collections.singletonList("ESON,/I/PROCESS," + id + ",DATA:1:1=" + record + ";" + ((jVarClient) args[2]).get(1))),
					(jVarClient) args[3]);
		});
		T24ResponseMsg response = new T24ResponseMsg();
		ResponseDetails responseDetails = new ResponseDetails();

		service.deployDsXml(XML, response, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertArrayEquals(new String[] {"DS.CUSTOMER//1", "CUSTOMER.DS//1"}, response.getT24Response());

		List<IntegrationFlowSchema> schemas = new ArrayList<IntegrationFlowSchema>();
		schemas.add(new IntegrationFlowSchema("old"));
		service.deployDsEventFlowXml("PRJ1", Arrays.asList("CUSTOMER.FLOW", "ACCOUNT.FLOW"), Arrays.asList("map.xslt", ""),
				new ArrayList<String>(), schemas, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		// schemas began with one "old" entry, so a size of 2 shows the reply replaced the list's
		// contents instead of adding to them.
		assertEquals(2, schemas.size());
		assertEquals("PRJ1/CUSTOMER.FLOW+map.xslt.xsd", schemas.get(0).getFlowSchema());
		assertEquals("PRJ1/ACCOUNT.FLOW.xsd", schemas.get(1).getFlowSchema());

		response = new T24ResponseMsg();
		service.esonDeployDsWrapper("E1", "{\"app\":\"CUSTOMER\"}", "v2", response, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertArrayEquals(new String[] {"E1//1"}, response.getT24Response());
		// deployed is a TreeMap, so its string lists entries in key order, whatever order the
		// calls stored them in.
		assertEquals("{EB.API>DS.CUSTOMER=CUSTOMER, ESON>E1={\"app\":\"CUSTOMER\"};v2, FLOW>ACCOUNT.FLOW=PRJ1/ACCOUNT.FLOW, "
				+ "FLOW>CUSTOMER.FLOW=PRJ1/CUSTOMER.FLOW+map.xslt, VERSION>CUSTOMER.DS=DS input}", deployed.toString());

		service.esonDeployDsWrapper("", "{}", "", response, responseDetails);

		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-ESON.ID.MISSING", responseDetails.getResponses()[0].getResponseCode());
	}

	@Test
	public void missingMandatoryInputsAreReportedAndNoRoutineIsCalled() {
		List<String> called = new ArrayList<String>();
		// Each lambda only records its operation name, so the final "[]" shows no invalid input
		// reached a routine.
		for (String operation : OPERATIONS) {
			TAFJRuntime.register(PREFIX + operation, (runtime, args) -> called.add(operation));
		}
		ResponseDetails responseDetails = new ResponseDetails();

		service.getOfsMessages("", new OfsMessage(), responseDetails);
		assertEquals("EB-MANDATORY.FIELD.MISSING", responseDetails.getResponses()[0].getResponseCode());

		// Assigning a new ResponseDetails inside the call means responses[0] holds this call's
		// error alone.
		service.deployDsXml(null, new T24ResponseMsg(), responseDetails = new ResponseDetails());
		assertEquals("EB-MANDATORY.FIELD.MISSING", responseDetails.getResponses()[0].getResponseCode());

		service.deployDsEventFlowXml("", new ArrayList<String>(), null, null, null, responseDetails = new ResponseDetails());
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals(2, responseDetails.getResponses().length);
		assertTrue(responseDetails.getResponses()[1].getResponseText().contains("'dSEventFlowsXmls'"));
		assertEquals("[]", called.toString());
	}

	@Test
	public void metaDataWithNoTenantContextIsTheErrorAloneAndRunsNoRoutine() {
		List<String> tenants = new ArrayList<String>();
		TAFJRuntime.register("DesignStudioInstallerService.getMetaData", (runtime, args) -> {
			tenants.add(runtime.getTenantId());
			((jVarClient) args[0]).set(1, 2, 1, "DS.METADATA");
		});
		// With multitenant on and no tenant set, the service is expected to fail with
		// NULL_CONTEXT. The empty tenants list and the absent DS.METADATA show that the routine
		// never ran and that nothing of its output reached the result.
		System.setProperty("tafj.multitenant", "true");

		String metaData = service.getMetaData();

		assertEquals("[]", tenants.toString());
		assertTrue(metaData, metaData.startsWith("ResponseDetails[returnCode=FAILURE"));
		assertTrue(metaData, metaData.contains("NULL_CONTEXT"));
		assertEquals(-1, metaData.indexOf("DS.METADATA"));
	}
}
