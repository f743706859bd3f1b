/*
 * Checks ProcessEngineServiceImpl by registering lambda routines with TAFJRuntime under the names
 * the service calls, then invoking the service and asserting on the Java objects it fills. Each
 * routine reads the jVarClient arguments, keeps process state in the processes map and writes its
 * answer back into the output arguments. The asserts therefore show which attribute and value
 * positions end up in which getter. The last test throws LockManagerException from a routine to
 * check the retry count and the reported error.
 */
package com.fendenor.services.processengine;

import com.fendenor.services.processengine.data.BPMEngineDetails;
import com.fendenor.services.processengine.data.BulkPayloadRequest;
import com.fendenor.services.processengine.data.BulkPayloadRequests;
import com.fendenor.services.processengine.data.FullSeqResponse;
import com.fendenor.services.processengine.data.GenericParameter;
import com.fendenor.services.processengine.data.PayloadRequests;
import com.fendenor.services.processengine.data.T24Process;
import com.fendenor.services.processengine.data.Task;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

public class ProcessEngineServiceImplTest {

	private static final JVarClientUtils U = JVarClientUtils.getInstance();

	/**
	 * Built from newline-separated key=value text; the getEngineDetails routine in
	 * processesAndTheEngineAreQueried reads bpm.engine from the runtime, and the asserts expect
	 * this value split at its space.
	 */
	private final ProcessEngineServiceImpl service = new ProcessEngineServiceImpl(
			new RuntimeProperties("tafj.home=/t24\nbpm.engine=Camunda 7.20"));

	/** The processes T24 runs, by instance id, with their variables. */
	private final Map<String, Map<String, String>> processes = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * Holds every name passed to register, once per call, so a name registered twice in one test
	 * is listed twice.
	 */
	private final List<String> registered = new ArrayList<String>();

	@After
	public void tearDown() {
		// Passes null to TAFJRuntime.register for each name this test registered; JUnit runs this
		// after every test, whether it passed or failed.
		for (String name : registered) {
			TAFJRuntime.register(name, null);
		}
	}

	private void register(String operation, TAFJRuntime.Routine routine) {
		registered.add("T24ProcessEngineServiceImpl." + operation);
		TAFJRuntime.register("T24ProcessEngineServiceImpl." + operation, routine);
	}

	private static jVarClient jv(Object arg) {
		return (jVarClient) arg;
	}

	private static String text(Object arg) {
		return U.getString(jv(arg));
	}

	/** Reads a list of parameters: element i at attribute i + 1, name and value as its values. */
	private static Map<String, String> parameters(Object arg) {
		Map<String, String> parameters = new LinkedHashMap<String, String>();
		// Attributes are read from 1 up to the count U reports, so an empty list gives an empty
		// map; a repeated name keeps its first position and takes the last value.
		for (int a = 1; a <= U.getNumberOfAttributes(jv(arg)); a++) {
			parameters.put(U.getString(jv(arg), a, 1), U.getString(jv(arg), a, 2));
		}
		return parameters;
	}

	/** Starts a process of the definition with the variables and gives its instance id. */
	private String start(String definition, Map<String, String> variables) {
		// The number counts every process in the map, whatever its definition, so the inflow
		// started after LOAN-1 gets ONBOARD-2, not ONBOARD-1.
		String id = definition + "-" + (processes.size() + 1);
		// The caller's map is changed in place and status goes in last, which is why the started
		// LOAN map prints with status after initiator.
		variables.put("status", "ACTIVE");
		processes.put(id, variables);
		return id;
	}

	/** Writes the process as a record, or as the values of an attribute when one is given. */
	private void write(jVarClient jv, String id, int... attribute) {
		// Field order is instance id, start date, empty end date, status, definition, image URL;
		// the definition is the id before its last hyphen, so PAYMENT-3 gives PAYMENT.
		String[] fields = {id, "20240301", "", processes.get(id).get("status"), id.substring(0, id.lastIndexOf('-')),
				"/images/" + id + ".png"};
		for (int f = 0; f < fields.length; f++) {
			// With no attribute given, field f+1 goes to attribute f+1 as one process; with one,
			// the fields become the values of that attribute, as one element of a list of
			// processes.
			if (attribute.length == 0) {
				jv.set(f + 1, 1, 1, fields[f]);
			} else {
				jv.set(attribute[0], f + 1, 1, fields[f]);
			}
		}
	}

	private static Map<String, String> variables(String... namesAndValues) {
		Map<String, String> variables = new LinkedHashMap<String, String>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			variables.put(namesAndValues[i], namesAndValues[i + 1]);
		}
		return variables;
	}

	private static GenericParameter parameter(String name, String value) {
		return new GenericParameter(name, value);
	}

	@Test
	public void aProcessIsStartedWithItsVariablesOrFromAnInflow() {
		// The asserts expect the service to pass definition, parameter list, initiator and output
		// process as args 0 to 3; initiator is added after the parameters, so it prints after
		// amount.
		register("startNewProcess", (runtime, args) -> {
			Map<String, String> variables = parameters(args[1]);
			variables.put("initiator", text(args[2]));
			write(jv(args[3]), start(text(args[0]), variables));
		});
		register("startInflowProcess", (runtime, args) -> {
			Map<String, String> variables = new LinkedHashMap<String, String>();
			jVarClient payloads = jv(args[3]);
			for (int a = 1; a <= U.getNumberOfAttributes(payloads); a++) {
				variables.put(U.getString(payloads, a, 1), String.join("+", U.getString(payloads, a, 2).split("\u00FC")));
			}
			String id = start(text(args[1]), variables);
			// Attributes 1, 2, 10 and 14 of the task are read back as task id, name, process
			// instance id and process variables, as the task asserts show.
			jVarClient task = jv(args[7]);
			task.set(1, 1, 1, "T-" + id);
			task.set(2, 1, 1, text(args[0]));
			task.set(10, 1, 1, id);
			task.set(14, 1, 1, variables.toString());
			jVarClient bulk = jv(args[4]);
			jVarClient responses = jv(args[8]);
			// Bulk requests are the values of attribute 1, with name and value as sub-values;
			// response v goes to attribute v, so two requests give UNI7-SEQ1 and UNI7-SEQ2.
			for (int v = 1; v <= U.getNumberOfValues(bulk, 1); v++) {
				responses.set(v, 1, 1, text(args[2]) + "-" + text(args[5]) + v);
				responses.set(v, 2, 1, U.getString(bulk, 1, v, 1) + " accepted: " + U.getString(bulk, 1, v, 2));
			}
		});
		T24Process started = new T24Process();
		ResponseDetails responseDetails = new ResponseDetails();
		service.startNewProcess("LOAN", Arrays.asList(parameter("customer", "C1"), parameter("amount", "5000")), "ALICE",
				started, responseDetails);

		Task task = new Task();
		// The list starts with one placeholder and is expected to hold exactly two responses
		// afterwards, one per attribute the routine wrote.
		List<FullSeqResponse> responses = new ArrayList<FullSeqResponse>(Arrays.asList(new FullSeqResponse()));
		service.startInflowProcess("Onboarding", "ONBOARD", "UNI7",
				Arrays.asList(new PayloadRequests("customer", new String[] {"<c>C2</c>", "<k>KYC</k>"})),
				new BulkPayloadRequests(new BulkPayloadRequest[] {new BulkPayloadRequest("doc", "passport"),
						new BulkPayloadRequest("doc", "utility bill")}),
				"SEQ", "", task, responses, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("LOAN-1", started.getProcessInstanceId());
		assertEquals("ACTIVE", started.getStatus());
		assertEquals("LOAN", started.getProcesDefinitionId());
		assertEquals("/images/LOAN-1.png", started.getProcessImageUrl());
		assertEquals("{customer=C1, amount=5000, initiator=ALICE, status=ACTIVE}", processes.get("LOAN-1").toString());
		assertEquals("T-ONBOARD-2", task.getTaskId());
		assertEquals("Onboarding", task.getTaskName());
		assertEquals("ONBOARD-2", task.getProcessInstanceId());
		assertEquals("{customer=<c>C2</c>+<k>KYC</k>, status=ACTIVE}", task.getProcessVariables());
		assertEquals(2, responses.size());
		assertEquals("UNI7-SEQ1", responses.get(0).getUniReference());
		assertEquals("doc accepted: passport", responses.get(0).getResponse());
		assertEquals("UNI7-SEQ2", responses.get(1).getUniReference());
		assertEquals("doc accepted: utility bill", responses.get(1).getResponse());
	}

	@Test
	public void signallingAProcessGivesItsPendingTasks() {
		String id = start("LOAN", variables());
		register("signalProcessInstance", (runtime, args) -> {
			Map<String, String> variables = processes.get(text(args[0]));
			variables.putAll(parameters(args[1]));
			variables.put("status", text(args[2]));
			jVarClient tasks = jv(args[4]);
			int t = 0;
			// Entries are visited in insertion order, so approver1 becomes task T1 with BOB and
			// approver2 task T2 with CAROL; amount starts no task.
			for (Map.Entry<String, String> variable : variables.entrySet()) {
				if (variable.getKey().startsWith("approver")) {
					t++;
					tasks.set(t, 1, 1, text(args[0]) + "-T" + t);
					tasks.set(t, 2, 1, text(args[2]) + " by " + text(args[3]));
					tasks.set(t, 8, 1, variable.getValue());
					tasks.set(t, 10, 1, text(args[0]));
				}
			}
		});
		List<Task> pending = new ArrayList<Task>(Arrays.asList(new Task()));
		ResponseDetails responseDetails = new ResponseDetails();

		service.signalProcessInstance(id, Arrays.asList(parameter("approver1", "BOB"), parameter("approver2", "CAROL"),
				parameter("amount", "9000")), "REVIEW", "ALICE", pending, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("REVIEW", processes.get(id).get("status"));
		assertEquals("9000", processes.get(id).get("amount"));
		assertEquals(2, pending.size());
		assertEquals("LOAN-1-T1", pending.get(0).getTaskId());
		assertEquals("REVIEW by ALICE", pending.get(0).getTaskName());
		assertEquals("BOB", pending.get(0).getAssignedUserID());
		assertEquals("LOAN-1", pending.get(0).getProcessInstanceId());
		assertEquals("LOAN-1-T2", pending.get(1).getTaskId());
		assertEquals("CAROL", pending.get(1).getAssignedUserID());
	}

	@Test
	public void processesAndTheEngineAreQueried() {
		start("LOAN", variables("customer", "C1", "branch", "B1"));
		start("LOAN", variables("customer", "C2", "branch", "B1"));
		start("PAYMENT", variables("customer", "C1", "branch", "B2"));
		register("getProcessDetails", (runtime, args) -> write(jv(args[1]), text(args[0])));
		register("getProcessInstancesByBusinessData", (runtime, args) -> {
			Map<String, String> wanted = parameters(args[0]);
			int a = 0;
			for (Map.Entry<String, Map<String, String>> process : processes.entrySet()) {
				// A process matches when its variables contain every wanted name and value; each
				// match goes to the next attribute, so LOAN-1 lands at 1 and PAYMENT-3 at 2, while
				// LOAN-2 with customer C2 is skipped.
				if (process.getValue().entrySet().containsAll(wanted.entrySet())) {
					write(jv(args[1]), process.getKey(), ++a);
				}
			}
		});
		register("getEngineDetails", (runtime, args) -> {
			// Splitting at the space gives name then version; only the first two parts are used.
			String[] engine = runtime.getProperties().getProperty("bpm.engine").split(" ");
			jv(args[0]).set(1, 1, 1, engine[0]);
			jv(args[0]).set(2, 1, 1, engine[1]);
			// Attribute 3 is kept when the service sends it non-empty; the asserts expect the
			// vendor name set on engine before the call to come back unchanged.
			jv(args[0]).set(3, 1, 1, U.getString(jv(args[0]), 3).isEmpty() ? "unknown" : U.getString(jv(args[0]), 3));
		});
		T24Process details = new T24Process();
		List<T24Process> found = new ArrayList<T24Process>(Arrays.asList(new T24Process()));
		BPMEngineDetails engine = new BPMEngineDetails();
		engine.setVendorName("Camunda Services");
		ResponseDetails responseDetails = new ResponseDetails();

		service.getProcessDetails("LOAN-2", details, responseDetails);
		service.getProcessInstancesByBusinessData(Arrays.asList(parameter("customer", "C1")), found, responseDetails);
		service.getEngineDetails(engine, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("LOAN-2", details.getProcessInstanceId());
		assertEquals("20240301", details.getStartDate());
		assertEquals("ACTIVE", details.getStatus());
		assertEquals("LOAN", details.getProcesDefinitionId());
		assertEquals(2, found.size());
		assertEquals("LOAN-1", found.get(0).getProcessInstanceId());
		assertEquals("PAYMENT-3", found.get(1).getProcessInstanceId());
		assertEquals("PAYMENT", found.get(1).getProcesDefinitionId());
		assertEquals("Camunda", engine.getName());
		assertEquals("7.20", engine.getVersion());
		assertEquals("Camunda Services", engine.getVendorName());
	}

	@Test
	public void aLockErrorIsRetriedOnceAndThenReported() {
		AtomicInteger calls = new AtomicInteger();
		register("getEngineDetails", (runtime, args) -> {
			// The first call throws and the second writes engine2, so a single lock error is
			// retried and leaves no response entries.
			if (calls.incrementAndGet() == 1) {
				throw new LockManagerException("locked");
			}
			jv(args[0]).set(1, 1, 1, "engine" + calls.get());
		});
		BPMEngineDetails engine = new BPMEngineDetails();
		ResponseDetails responseDetails = new ResponseDetails();

		service.getEngineDetails(engine, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(0, responseDetails.getResponses().length);
		assertEquals("engine2", engine.getName());

		// This routine throws every time; calls goes from 2 to 4, one try plus one retry, before
		// the service reports FAILURE with the lock error code.
		register("getEngineDetails", (runtime, args) -> {
			calls.incrementAndGet();
			throw new LockManagerException("locked");
		});
		// A fresh ResponseDetails keeps the earlier SUCCESS from hiding the failure.
		service.getEngineDetails(engine, responseDetails = new ResponseDetails());

		assertEquals(4, calls.get());
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-LOCK.MANAGER.ERROR", responseDetails.getResponses()[0].getResponseCode());
	}
}
