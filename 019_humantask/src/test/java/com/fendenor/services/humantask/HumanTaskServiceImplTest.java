/*
 * Tests HumanTaskServiceImpl by registering Java lambdas as the T24 routines it calls and keeping
 * T24's tasks in an in-memory map that those lambdas read and change. Each routine receives the
 * service's converted arguments as jVarClient values, reads them with the shared utility, and
 * writes results back into the output argument, which the service then turns into Task,
 * OperationState or ResponseDetails objects. Every test registers only the routines it needs, and
 * tearDown registers null under each name used. Each test method gets a fresh service and task map
 * because JUnit 4 creates a new instance per test.
 */
package com.fendenor.services.humantask;

import com.fendenor.services.humantask.data.OperationState;
import com.fendenor.services.humantask.data.Task;
import com.fendenor.services.humantask.data.TaskEnquiryDetails;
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
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

public class HumanTaskServiceImplTest {

	/**
	 * Shared utility used by every routine to read strings and attribute counts out of jVarClient
	 * arguments.
	 */
	private static final JVarClientUtils U = JVarClientUtils.getInstance();

	// positions of a task's fields, as T24 holds them
	private static final int ID = 1, NAME = 2, COMMENT = 6, CREATOR = 7, USER = 8, PROCESS = 10, STATUS = 12,
			PROCESS_NAME = 13, VARIABLES = 14, GROUP = 16;

	/**
	 * The service under test is built from properties alone, so it creates its own runtime through
	 * the default path, whose routine calls reach the lambdas registered below.
	 */
	private final HumanTaskServiceImpl service = new HumanTaskServiceImpl(new RuntimeProperties("tafj.home=/t24"));

	/** The tasks T24 holds, by id: field n of a task at index n. */
	private final Map<String, String[]> tasks = new TreeMap<String, String[]>();

	/**
	 * Full routine names registered by the current test, kept so tearDown can register null under
	 * each of them afterwards.
	 */
	private final List<String> registered = new ArrayList<String>();

	@After
	public void tearDown() {
		for (String name : registered) {
			TAFJRuntime.register(name, null);
		}
	}

	/**
	 * Routines are looked up as "T24HumanTaskServiceImpl." plus the operation, so the name is
	 * recorded and registered with that prefix.
	 */
	private void register(String operation, TAFJRuntime.Routine routine) {
		registered.add("T24HumanTaskServiceImpl." + operation);
		TAFJRuntime.register("T24HumanTaskServiceImpl." + operation, routine);
	}

	/**
	 * Routine arguments arrive as plain Objects, so each is cast before the utility can read it.
	 */
	private static jVarClient jv(Object arg) {
		return (jVarClient) arg;
	}

	private static String text(Object arg) {
		return U.getString(jv(arg));
	}

	/**
	 * Reads attributes 1 through the attribute count, one string per attribute, which is how list
	 * arguments such as the roles or statuses are compared against a task.
	 */
	private static List<String> list(Object arg) {
		List<String> values = new ArrayList<String>();
		for (int a = 1; a <= U.getNumberOfAttributes(jv(arg)); a++) {
			values.add(U.getString(jv(arg), a));
		}
		return values;
	}

	/**
	 * Builds a 17-slot task with slot 0 unused and every slot preset to "", so fields left unset
	 * compare as empty instead of null; the process name is the text before the first '-', e.g.
	 * "LOAN-1" gives "LOAN", so the process must contain a '-'. The task is stored under its id,
	 * replacing any task with the same id.
	 */
	private String[] task(String id, String process, String group, String user, String status, String variables) {
		String[] task = new String[17];
		Arrays.fill(task, "");
		task[ID] = id;
		task[NAME] = "Approve " + id;
		task[PROCESS] = process;
		task[PROCESS_NAME] = process.substring(0, process.indexOf('-'));
		task[GROUP] = group;
		task[USER] = user;
		task[STATUS] = status;
		task[VARIABLES] = variables;
		tasks.put(id, task);
		return task;
	}

	/** Writes the task as a record, or as the values of an attribute when one is given. */
	private static void write(jVarClient jv, String[] task, int... attribute) {
		for (int f = 1; f < task.length; f++) {
			if (attribute.length == 0) {
				jv.set(f, 1, 1, task[f]);
			} else {
				jv.set(attribute[0], f, 1, task[f]);
			}
		}
	}

	/**
	 * The i-th found task goes to attribute i+1, so the returned list keeps the order of found,
	 * which is id order because tasks is a TreeMap.
	 */
	private static void writeAll(jVarClient jv, List<String[]> found) {
		for (int i = 0; i < found.size(); i++) {
			write(jv, found.get(i), i + 1);
		}
	}

	/**
	 * A task is for a user when it is assigned to that user, or when it is unassigned and its
	 * group is among the user's roles; && binds tighter than ||.
	 */
	private static boolean isFor(String[] task, String user, List<String> roles) {
		return task[USER].equals(user) || task[USER].isEmpty() && roles.contains(task[GROUP]);
	}

	private static List<String> ids(List<Task> found) {
		List<String> ids = new ArrayList<String>();
		for (Task task : found) {
			ids.add(task.getTaskId());
		}
		return ids;
	}

	@Test
	public void aTaskIsCreatedAcquiredReleasedReassignedAndCompleted() {
		// Copies fields 1 to 16 from the request, then assigns id "T" plus the map size plus one
		// (T1 for the first task) and sets the creator from args[1] and the status to READY before
		// writing the task to the output argument.
		register("createTask", (runtime, args) -> {
			String[] task = new String[17];
			for (int f = 1; f < task.length; f++) {
				task[f] = U.getString(jv(args[0]), f);
			}
			task[ID] = "T" + (tasks.size() + 1);
			task[CREATOR] = text(args[1]);
			task[STATUS] = "READY";
			tasks.put(task[ID], task);
			write(jv(args[2]), task);
		});
		// Only a READY task can be acquired; the outcome is written as the string "true" or
		// "false" in attribute 1.
		register("acquireTask", (runtime, args) -> {
			String[] task = tasks.get(text(args[0]));
			boolean free = task[STATUS].equals("READY");
			if (free) {
				task[USER] = text(args[1]);
				task[STATUS] = "RESERVED";
			}
			jv(args[2]).set(1, 1, 1, String.valueOf(free));
		});
		// Only the current user can release the task, which returns it to READY with no user.
		register("releaseTask", (runtime, args) -> {
			String[] task = tasks.get(text(args[0]));
			boolean owner = task[USER].equals(text(args[1]));
			if (owner) {
				task[USER] = "";
				task[STATUS] = "READY";
			}
			jv(args[2]).set(1, 1, 1, String.valueOf(owner));
		});
		// args[1] is the new user and args[2] the one asking; the task moves only when the one
		// asking holds it.
		register("reassignTask", (runtime, args) -> {
			String[] task = tasks.get(text(args[0]));
			boolean owner = task[USER].equals(text(args[2]));
			if (owner) {
				task[USER] = text(args[1]);
			}
			jv(args[3]).set(1, 1, 1, String.valueOf(owner));
		});
		// Response details carry the return code in attribute 1 and a response in attribute 3,
		// with the code in value 1, the text in value 3 and the type in value 4.
		register("completeTask", (runtime, args) -> {
			String[] task = tasks.get(text(args[0]));
			jVarClient responseDetails = jv(args[3]);
			if (!task[USER].equals(text(args[1]))) {
				responseDetails.set(1, 1, 1, "FAILURE");
				responseDetails.set(3, 1, 1, "EB-TASK.NOT.ASSIGNED");
				responseDetails.set(3, 1, 3, task[ID] + " is assigned to " + task[USER]);
				responseDetails.set(3, 1, 4, "FATAL_ERROR");
				return;
			}
			task[STATUS] = "COMPLETED";
			task[COMMENT] = text(args[2]);
			responseDetails.set(3, 1, 1, "EB-TASK.COMPLETED");
			responseDetails.set(3, 1, 3, task[ID] + ": " + task[COMMENT]);
			responseDetails.set(3, 1, 4, "INFO");
		});

		Task request = new Task();
		request.setTaskName("Approve payment");
		request.setAssignedGroupId("APPROVERS");
		Task created = new Task();
		ResponseDetails responseDetails = new ResponseDetails();
		service.createTask(request, "CREATOR", created, responseDetails);
		String id = created.getTaskId();

		// Trace: ALICE takes the READY task (true), BOB finds it RESERVED (false), ALICE releases
		// it (true), BOB takes it (true), and BOB hands it to ALICE (true), so ALICE holds it at
		// the end.
		OperationState aliceAcquires = new OperationState();
		service.acquireTask(id, "ALICE", aliceAcquires, responseDetails);
		OperationState bobAcquires = new OperationState();
		service.acquireTask(id, "BOB", bobAcquires, responseDetails);
		OperationState aliceReleases = new OperationState();
		service.releaseTask(id, "ALICE", aliceReleases, responseDetails);
		OperationState bobAcquiresReleased = new OperationState();
		service.acquireTask(id, "BOB", bobAcquiresReleased, responseDetails);
		OperationState bobReassigns = new OperationState();
		service.reassignTask(id, "ALICE", "BOB", bobReassigns, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("T1", id);
		assertEquals("Approve payment", created.getTaskName());
		assertEquals("APPROVERS", created.getAssignedGroupId());
		assertEquals("CREATOR", created.getCreatorId());
		assertEquals("READY", created.getStatus());
		assertEquals("true", aliceAcquires.getCompletedSuccessfully());
		assertEquals("false", bobAcquires.getCompletedSuccessfully());
		assertEquals("true", aliceReleases.getCompletedSuccessfully());
		assertEquals("true", bobAcquiresReleased.getCompletedSuccessfully());
		assertEquals("true", bobReassigns.getCompletedSuccessfully());

		// BOB no longer holds the task, so the routine reports FAILURE with a text built from the
		// task's current user, ALICE.
		service.completeTask(id, "BOB", "approved", responseDetails);
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-TASK.NOT.ASSIGNED", responseDetails.getResponses()[0].getResponseCode());
		assertEquals("T1 is assigned to ALICE", responseDetails.getResponses()[0].getResponseText());

		// A fresh ResponseDetails is passed so the assertions read only the outcome of this call.
		service.completeTask(id, "ALICE", "approved", responseDetails = new ResponseDetails());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("EB-TASK.COMPLETED", responseDetails.getResponses()[0].getResponseCode());
		assertEquals("T1: approved", responseDetails.getResponses()[0].getResponseText());
	}

	@Test
	public void tasksAreFoundForTheUserTheirStatusTheProcessAndTheBusinessData() {
		// Four tasks: two open LOAN-1 tasks for different groups, one reserved PAYMENT-7 task and
		// one completed LOAN-2 task, chosen so each query below picks a different subset.
		task("T1", "LOAN-1", "APPROVERS", "", "READY", "customer=C1,branch=B1");
		task("T2", "LOAN-1", "CHECKERS", "", "READY", "customer=C1,branch=B2");
		task("T3", "PAYMENT-7", "APPROVERS", "ALICE", "RESERVED", "customer=C2,branch=B1");
		task("T4", "LOAN-2", "APPROVERS", "", "COMPLETED", "customer=C1,branch=B1");
		register("getTaskList", (runtime, args) -> {
			List<String[]> found = new ArrayList<String[]>();
			for (String[] task : tasks.values()) {
				if (isFor(task, text(args[0]), list(args[1])) && !task[STATUS].equals("COMPLETED")) {
					found.add(task);
				}
			}
			writeAll(jv(args[2]), found);
		});
		register("getTaskListUsingStatus", (runtime, args) -> {
			List<String[]> found = new ArrayList<String[]>();
			for (String[] task : tasks.values()) {
				if (isFor(task, text(args[0]), list(args[1])) && list(args[2]).contains(task[STATUS])) {
					found.add(task);
				}
			}
			writeAll(jv(args[3]), found);
		});
		register("getNextTask", (runtime, args) -> {
			for (String[] task : tasks.values()) {
				if (task[PROCESS].equals(text(args[0])) && task[STATUS].equals("READY")
						&& isFor(task, text(args[1]), list(args[2]))) {
					write(jv(args[3]), task);
					return;
				}
			}
		});
		register("getTaskListByBusinessData", (runtime, args) -> {
			List<String[]> found = new ArrayList<String[]>();
			for (String[] task : tasks.values()) {
				for (String field : list(args[0])) {
					if (Arrays.asList(task[VARIABLES].split(",")).contains(field + "=" + text(args[1]))) {
						found.add(task);
						break;
					}
				}
			}
			writeAll(jv(args[2]), found);
		});
		register("getTaskListByBusinessDataWithQueryName", (runtime, args) -> {
			List<String[]> found = new ArrayList<String[]>();
			for (String[] task : tasks.values()) {
				for (String field : list(args[1])) {
					if (task[PROCESS_NAME].equals(text(args[0]))
							&& Arrays.asList(task[VARIABLES].split(",")).contains(field + "=" + text(args[2]))) {
						found.add(task);
						break;
					}
				}
			}
			writeAll(jv(args[3]), found);
		});
		List<String> roles = Arrays.asList("APPROVERS", "AUDITORS");
		ResponseDetails responseDetails = new ResponseDetails();

		List<Task> aliceTasks = new ArrayList<Task>(Arrays.asList(new Task()));
		// The list starts with one blank Task, yet the result is exactly [T1, T3], so the service
		// replaces the list's contents rather than appending. T1 is unassigned in APPROVERS, T3 is
		// ALICE's, T2's group is not in her roles and T4 is completed.
		service.getTaskList("ALICE", roles, aliceTasks, responseDetails);
		List<Task> completed = new ArrayList<Task>();
		// Only T4 is COMPLETED, and it is unassigned in APPROVERS, one of BOB's roles.
		service.getTaskListUsingStatus("BOB", roles, Arrays.asList("COMPLETED"), completed, responseDetails);
		Task next = new Task();
		// T1 is skipped because its group APPROVERS is not in CHECKERS, so the first READY match
		// in id order is T2.
		service.getNextTask("LOAN-1", "BOB", Arrays.asList("CHECKERS"), next, responseDetails);
		List<Task> customerTasks = new ArrayList<Task>();
		service.getTaskListByBusinessData(Arrays.asList("customer"), "C1", customerTasks, responseDetails);
		List<Task> branchLoans = new ArrayList<Task>();
		// T1 and T4 are LOAN tasks with branch=B1; T2 has branch B2 and T3 is a PAYMENT task, and
		// no task has a region value.
		service.getTaskListByBusinessDataWithQueryName("LOAN", Arrays.asList("branch", "region"), "B1", branchLoans,
				responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("[T1, T3]", ids(aliceTasks).toString());
		assertEquals("ALICE", aliceTasks.get(1).getAssignedUserID());
		assertEquals("PAYMENT-7", aliceTasks.get(1).getProcessInstanceId());
		assertEquals("[T4]", ids(completed).toString());
		assertEquals("T2", next.getTaskId());
		assertEquals("Approve T2", next.getTaskName());
		assertEquals("customer=C1,branch=B2", next.getProcessVariables());
		assertEquals("[T1, T2, T4]", ids(customerTasks).toString());
		assertEquals("[T1, T4]", ids(branchLoans).toString());
	}

	@Test
	public void taskDetailsComeFromTheTaskAndTheEnquiry() {
		task("T1", "LOAN-1", "APPROVERS", "ALICE", "RESERVED", "customer=C1");
		register("getTaskDetails", (runtime, args) -> {
			String[] task = tasks.get(text(args[0]));
			if (task[USER].equals(text(args[1])) || task[USER].isEmpty()) {
				write(jv(args[2]), task);
			}
		});
		// Reads the process name from attribute 1 and writes 30 per open task of that process into
		// attribute 2; LOAN has one open task, T1, so the sleep time is "30".
		register("getTaskEnquiryDetails", (runtime, args) -> {
			jVarClient enquiry = jv(args[0]);
			String process = U.getString(enquiry, 1);
			int open = 0;
			for (String[] task : tasks.values()) {
				open += task[PROCESS_NAME].equals(process) && !task[STATUS].equals("COMPLETED") ? 1 : 0;
			}
			enquiry.set(2, 1, 1, String.valueOf(open * 30));
		});
		Task details = new Task();
		TaskEnquiryDetails enquiry = new TaskEnquiryDetails();
		enquiry.setName("LOAN");
		ResponseDetails responseDetails = new ResponseDetails();

		service.getTaskDetails("T1", "ALICE", details, responseDetails);
		service.getTaskEnquiryDetails(enquiry, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("T1", details.getTaskId());
		assertEquals("Approve T1", details.getTaskName());
		assertEquals("ALICE", details.getAssignedUserID());
		assertEquals("LOAN-1", details.getProcessInstanceId());
		assertEquals("RESERVED", details.getStatus());
		assertEquals("LOAN", details.getProcessName());
		assertEquals("APPROVERS", details.getAssignedGroupId());
		assertEquals("LOAN", enquiry.getName());
		assertEquals("30", enquiry.getSleepTime());
	}

	@Test
	public void aKilledSessionIsRetriedOnceAndAMissingRoutineIsAnInvocationError() {
		AtomicInteger calls = new AtomicInteger();
		task("T1", "LOAN-1", "APPROVERS", "", "READY", "");
		// The first call throws SessionKilledException and the second succeeds, so the service's
		// single retry is what yields calls equal to 2 and no responses.
		register("getTaskList", (runtime, args) -> {
			if (calls.incrementAndGet() == 1) {
				throw new SessionKilledException("killed");
			}
			writeAll(jv(args[2]), new ArrayList<String[]>(tasks.values()));
		});
		List<Task> found = new ArrayList<Task>();
		ResponseDetails responseDetails = new ResponseDetails();

		service.getTaskList("ALICE", Arrays.asList("APPROVERS"), found, responseDetails);

		assertEquals(2, calls.get());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(0, responseDetails.getResponses().length);
		assertEquals("[T1]", ids(found).toString());

		// No getTaskDetails routine is registered in this test, and the service reports that as
		// EB-OPERATION.INVOCATION.ERROR.
		service.getTaskDetails("T1", "ALICE", new Task(), responseDetails = new ResponseDetails());

		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-OPERATION.INVOCATION.ERROR", responseDetails.getResponses()[0].getResponseCode());
	}
}
