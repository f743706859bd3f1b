/*
 * Checks that IntegrationFrameworkServiceImpl turns each Java call into a call of a TAFJ routine
 * named with the ROUTINE prefix plus the operation name, converting data objects into multivalue
 * arguments and mapping the replies back. Each test registers lambda routines with TAFJRuntime.
 * Each routine reads its inputs by attribute, value and sub-value position, answers from the fixed
 * EVENTS table and writes the output positions. Each assertion therefore pins down both the
 * argument layout the service sends and how it maps replies into result lists, ResponseDetails and
 * the signed-on user. The delivered set is state shared between the fake routines of one test, and
 * tearDown unregisters every name a test registered. Other tests cover validation of mandatory
 * inputs, sign-on failure, the killed-session retry and a missing routine.
 */
package com.fendenor.services.integrationframework;

import com.fendenor.services.integrationframework.data.BulkEventMessage;
import com.fendenor.services.integrationframework.data.BulkEventsCriteria;
import com.fendenor.services.integrationframework.data.BulkEventsFieldCriteria;
import com.fendenor.services.integrationframework.data.EventCompanyAndId;
import com.fendenor.services.integrationframework.data.EventCriteria;
import com.fendenor.services.integrationframework.data.EventDetails;
import com.fendenor.services.integrationframework.data.EventMessage;
import com.fendenor.services.integrationframework.data.EventMessageData;
import com.fendenor.services.integrationframework.data.EventRecord;
import com.fendenor.services.integrationframework.data.FlowBase;
import com.fendenor.services.integrationframework.data.FlowField;
import com.fendenor.services.integrationframework.data.FlowMetadata;
import com.fendenor.services.integrationframework.data.JoinProperty;
import com.fendenor.services.integrationframework.data.ModifiedValue;
import com.fendenor.services.integrationframework.data.OFSConnResponse;
import com.fendenor.services.integrationframework.data.RecordStatus;
import com.fendenor.services.integrationframework.data.SelectionCriteria;
import com.fendenor.services.integrationframework.data.ServiceContext;
import com.fendenor.services.integrationframework.data.SignalRequest;
import com.fendenor.services.integrationframework.data.SignalResult;
import com.fendenor.services.integrationframework.data.TimeCountCriteria;
import com.fendenor.services.integrationframework.data.TimeDetails;
import com.fendenor.services.integrationframework.data.TransactionCommon;
import com.fendenor.services.integrationframework.data.TransactionContext;
import com.fendenor.services.integrationframework.data.TransactionData;
import com.fendenor.services.integrationframework.data.TransactionId;
import com.fendenor.services.integrationframework.data.TransformResult;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.T24UserContextCallBackImpl;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.T24UserDetails;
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
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class IntegrationFrameworkServiceImplTest {

	/**
	 * Prefix joined with the operation name to form the routine name the service looks up;
	 * register and tearDown both build names from it, so every registration can be undone.
	 */
	private static final String ROUTINE = "T24IntegrationFrameworkServiceImpl.";

	/** The event store the routines answer from: id, event name, company, creation time. */
	private static final String[][] EVENTS = { { "E1", "CUSTOMER", "GB0010001", "20240101" },
			{ "E2", "CUSTOMER", "GB0010002", "20240102" }, { "E3", "ACCOUNT", "GB0010001", "20240103" } };

	/**
	 * JUnit builds a new test instance for each test method, so a user context callback set in one
	 * test does not carry into another; tests that set no callback, such as the time-range and
	 * retry tests, still reach their routines.
	 */
	private final IntegrationFrameworkServiceImpl service = new IntegrationFrameworkServiceImpl(new RuntimeProperties("tafj.home=/t24"));
	/**
	 * Every full routine name registered in the current test, kept so tearDown can clear them even
	 * when a test fails part-way.
	 */
	private final Set<String> registered = new HashSet<String>();
	/**
	 * Ids marked by the setEventsDelivered routine and read by the pollEventsByFlow,
	 * getEventMessageData and getDeliveryEventIds routines, so what those return depends on the
	 * order of calls within a test.
	 */
	private final Set<String> delivered = new HashSet<String>();

	/**
	 * Registers null under each name this test used, so no fake routine survives into the next
	 * test; two tests also call it mid-test to reach the path where no routine is registered.
	 */
	@After
	public void tearDown() {
		for (String name : registered) {
			TAFJRuntime.register(name, null);
		}
	}

	/**
	 * Records the full name before registering it so that tearDown can undo it.
	 */
	private void register(String operation, TAFJRuntime.Routine routine) {
		registered.add(ROUTINE + operation);
		TAFJRuntime.register(ROUTINE + operation, routine);
	}

	/**
	 * Each routine argument is a jVarClient, and i is its zero-based position, following the order
	 * of the service method's parameters in the calls below.
	 */
	private static jVarClient arg(Object[] args, int i) {
		return (jVarClient) args[i];
	}

	/**
	 * Builds the XML body of an event, e.g. {"E2","CUSTOMER",...} gives <CUSTOMER id="E2"/>, the
	 * exact text the assertions compare against.
	 */
	private static String xml(String[] event) {
		return "<" + event[1] + " id=\"" + event[0] + "\"/>";
	}

	/**
	 * Linear lookup in EVENTS that returns null for an unknown id; only the
	 * clearTransformErrorStatus routine checks for that null.
	 */
	private static String[] event(String id) {
		for (String[] event : EVENTS) {
			if (event[0].equals(id)) {
				return event;
			}
		}
		return null;
	}

	/**
	 * Writes the message of the event as list element at the attribute, its fields as values, or
	 * with a value given, as that field of the element, its fields as sub-values.
	 */
	private static void putMessage(jVarClient out, int attribute, int value, String[] event) {
		// The service maps field 1 to the XML message, field 2 to the id and field 3 to the
		// digital signature, as the assertions on getXmlMessage, getId and getDigitalSignature
		// show.
		String[] fields = { xml(event), event[0], "SIG-" + event[0] };
		for (int f = 0; f < 3; f++) {
			// Value 0 is used for plain message lists (pollEventsByFlow, pollEventsByCriteria); a
			// positive value nests the message inside a larger record whose other values hold a
			// creation time or a status.
			if (value == 0) {
				out.set(attribute, f + 1, 1, fields[f]);
			} else {
				out.set(attribute, value, f + 1, fields[f]);
			}
		}
	}

	/**
	 * Collects the values of one attribute; used for criteria fields that carry lists, such as
	 * event names or company ids.
	 */
	private static List<String> values(jVarClient jv, int attribute) {
		List<String> values = new ArrayList<String>();
		JVarClientUtils.getInstance().getStringList(jv, attribute, values);
		return values;
	}

	/**
	 * Collects every attribute as a string, one per list element passed to the routine.
	 */
	private static List<String> attributes(jVarClient jv) {
		List<String> attributes = new ArrayList<String>();
		JVarClientUtils.getInstance().getStringList(jv, attributes);
		return attributes;
	}

	@Test
	public void eventsArePolledByFlowCriteriaAndBulkAndDelivered() {
		// The flow name arrives as a single string argument; events already delivered are skipped,
		// which is why the second pollEventsByFlow call returns nothing.
		register("pollEventsByFlow", (runtime, args) -> {
			int n = 0;
			for (String[] event : EVENTS) {
				if (event[1].equals(arg(args, 0).toString()) && !delivered.contains(event[0])) {
					putMessage(arg(args, 1), ++n, 0, event);
				}
			}
		});
		// Criteria layout is attribute 1 for the event name, 2 for the maximum count and 3 for the
		// company list; for CUSTOMER in GB0010002 only E2 passes.
		register("pollEventsByCriteria", (runtime, args) -> {
			jVarClient criteria = arg(args, 0);
			int n = 0;
			for (String[] event : EVENTS) {
				// n is compared before it is incremented, so at most the count in criteria
				// attribute 2 (here 5) messages are written.
				if (event[1].equals(criteria.get(1)) && values(criteria, 3).contains(event[2]) && n < Integer.parseInt(criteria.get(2))) {
					putMessage(arg(args, 1), ++n, 0, event);
				}
			}
		});
		// Only events created strictly after the timestamp in argument 1 are returned, so
		// "20240101" drops E1 and keeps E2; each record holds the message in value 1 and the
		// creation time in value 2.
		register("pollLatestEventsByCriteria", (runtime, args) -> {
			int n = 0;
			for (String[] event : EVENTS) {
				if (event[1].equals(arg(args, 0).get(1)) && event[3].compareTo(arg(args, 1).toString()) > 0) {
					putMessage(arg(args, 2), ++n, 1, event);
					arg(args, 2).set(n, 2, 1, event[3]);
				}
			}
		});
		// One routine serves both bulk operations, so both must send event names in attribute 1,
		// companies in attribute 5 and field criteria in attribute 6. It always answers with one
		// bulk in attribute 1: the id in value 1, the event ids as sub-values of value 2 and the
		// concatenated XML in value 3.
		TAFJRuntime.Routine bulk = (runtime, args) -> {
			jVarClient criteria = arg(args, 0);
			StringBuilder data = new StringBuilder();
			int n = 0;
			for (String[] event : EVENTS) {
				boolean selected = values(criteria, 1).contains(event[1]) && values(criteria, 5).contains(event[2]);
				// the field criteria filter on the company: filter field at sub-value 2, value at 4
				if (criteria.getNumberOfAttributes() > 7 && "COMPANY".equals(criteria.get(6, 1, 2))) {
					// The field filter overrides the company list: in the field criteria call that
					// list holds both companies, but only GB0010002 matches, leaving E2.
					selected = event[2].equals(criteria.get(6, 1, 4)) && values(criteria, 1).contains(event[1]);
				}
				if (selected) {
					arg(args, 1).set(1, 2, ++n, event[0]);
					data.append(xml(event));
				}
			}
			// The bulk id is the criteria's attribute 2 plus the selected count; for the plain
			// criteria, "COMPANY" with E1 and E3 gives "COMPANY-2".
			arg(args, 1).set(1, 1, 1, criteria.get(2) + "-" + n);
			arg(args, 1).set(1, 3, 1, data.toString());
		};
		register("pollBulkEventsByCriteria", bulk);
		register("pollBulkEventsByFieldCriteria", bulk);
		// Answers one attribute per company in criteria attribute 5, with the company in value 1
		// and ids as sub-values of value 2; for GB0010001 only E1 qualifies, because E3 is an
		// ACCOUNT event.
		register("getEventIds", (runtime, args) -> {
			List<String> companies = values(arg(args, 0), 5);
			for (int c = 0; c < companies.size(); c++) {
				arg(args, 1).set(c + 1, 1, 1, companies.get(c));
				int n = 0;
				for (String[] event : EVENTS) {
					if (event[2].equals(companies.get(c)) && values(arg(args, 0), 1).contains(event[1])) {
						arg(args, 1).set(c + 1, 2, ++n, event[0]);
					}
				}
			}
		});
		// Each requested id is one attribute of argument 0 and gets its record at the same
		// attribute, so results follow the request order (E3 then E1), not the order of EVENTS.
		register("getEventRecordsByID", (runtime, args) -> {
			for (int a = 1; a <= arg(args, 0).getNumberOfAttributes(); a++) {
				putMessage(arg(args, 1), a, 1, event(arg(args, 0).get(a)));
				arg(args, 1).set(a, 2, 1, event(arg(args, 0).get(a))[3]);
			}
		});
		// Marks the ids delivered for the later calls and writes SUCCESS as the routine's status
		// in attribute 1.
		register("setEventsDelivered", (runtime, args) -> {
			for (int a = 1; a <= arg(args, 0).getNumberOfAttributes(); a++) {
				delivered.add(arg(args, 0).get(a));
			}
			arg(args, 1).set(1, 1, 1, "SUCCESS");
		});
		// The status reflects the delivered set at call time, and the status message embeds
		// runtime.getUser(), which shows the runtime runs as the callback's user, INTEGRATOR.
		register("getEventMessageData", (runtime, args) -> {
			for (int a = 1; a <= arg(args, 0).getNumberOfAttributes(); a++) {
				String id = arg(args, 0).get(a);
				putMessage(arg(args, 1), a, 1, event(id));
				arg(args, 1).set(a, 2, 1, delivered.contains(id) ? "DELIVERED" : "NEW");
				arg(args, 1).set(a, 3, 1, "read by " + runtime.getUser());
			}
		});
		// Returns delivered events created strictly after the timestamp; E1 and E2 are delivered,
		// but only E2 is later than "20240101".
		register("getDeliveryEventIds", (runtime, args) -> {
			int n = 0;
			for (String[] event : EVENTS) {
				if (delivered.contains(event[0]) && event[3].compareTo(arg(args, 0).toString()) > 0) {
					arg(args, 1).set(++n, 1, 1, event[0]);
				}
			}
		});
		// Input and output share a layout: the company in value 1 and the ids as sub-values of
		// value 2. Output value 3 holds one status per id, CLEARED only when the event exists in
		// that company; E3 is in GB0010001 and E2 is not, giving CLEARED then NOT.FOUND.
		register("clearTransformErrorStatus", (runtime, args) -> {
			jVarClient in = arg(args, 0);
			for (int a = 1; a <= in.getNumberOfAttributes(); a++) {
				arg(args, 1).set(a, 1, 1, in.get(a, 1));
				for (int s = 1; s <= in.getNumberOfSubValues(a, 2); s++) {
					String[] event = event(in.get(a, 2, s));
					arg(args, 1).set(a, 2, s, in.get(a, 2, s));
					arg(args, 1).set(a, 3, s, event != null && event[2].equals(in.get(a, 1)) ? "CLEARED" : "NOT.FOUND");
				}
			}
		});
		// These user details become the runtime's user, which the getEventMessageData routine
		// reads back through getUser.
		service.setUserContextCallBack(new T24UserContextCallBackImpl(new T24UserDetails("INTEGRATOR", "123456", "")));
		// One ResponseDetails is shared by every call in this test, so the final checks confirm
		// that none of the calls recorded a failure.
		ResponseDetails responseDetails = new ResponseDetails();

		List<EventMessage> messages = new ArrayList<EventMessage>();
		service.pollEventsByFlow("CUSTOMER", messages, responseDetails);
		assertEquals(2, messages.size());
		assertEquals("<CUSTOMER id=\"E2\"/>", messages.get(1).getXmlMessage());
		assertEquals("SIG-E1", messages.get(0).getDigitalSignature());

		service.pollEventsByCriteria(new EventCriteria("CUSTOMER", "5", new String[] { "GB0010002" }, "IF", "Y"), messages = new ArrayList<EventMessage>(),
				responseDetails);
		assertEquals(1, messages.size());
		assertEquals("E2", messages.get(0).getId());

		List<EventRecord> records = new ArrayList<EventRecord>();
		// The empty company list and flags are sent, but this routine ignores them, so only the
		// event name and timestamp decide the result.
		service.pollLatestEventsByCriteria(new EventCriteria("CUSTOMER", "5", new String[0], "", ""), "20240101", records, responseDetails);
		assertEquals(1, records.size());
		assertEquals("E2", records.get(0).getEventMessage().getId());
		assertEquals("20240102", records.get(0).getCreationTime());

		List<BulkEventMessage> bulks = new ArrayList<BulkEventMessage>();
		service.pollBulkEventsByCriteria(new BulkEventsCriteria(new String[] { "CUSTOMER", "ACCOUNT" }, "COMPANY", "10", "100",
				new String[] { "GB0010001" }, "IF", "Y"), bulks, responseDetails);
		assertEquals("COMPANY-2", bulks.get(0).getBulkMessageId());
		assertArrayEquals(new String[] { "E1", "E3" }, bulks.get(0).getEventIds());
		assertEquals("<CUSTOMER id=\"E1\"/><ACCOUNT id=\"E3\"/>", bulks.get(0).getEventData());

		SelectionCriteria onCompany = new SelectionCriteria("CUSTOMER", "COMPANY", "EQ", "GB0010002", "AND");
		BulkEventsFieldCriteria fieldCriteria = new BulkEventsFieldCriteria(new String[] { "CUSTOMER" }, "FIELD", "10", "100",
				new String[] { "GB0010001", "GB0010002" }, new SelectionCriteria[] { onCompany }, "IF", "Y", new String[0]);
		service.pollBulkEventsByFieldCriteria(fieldCriteria, bulks = new ArrayList<BulkEventMessage>(), responseDetails);
		assertEquals(1, bulks.size());
		assertArrayEquals(new String[] { "E2" }, bulks.get(0).getEventIds());

		List<EventCompanyAndId> companyIds = new ArrayList<EventCompanyAndId>();
		service.getEventIds(fieldCriteria, companyIds, responseDetails);
		// The company entries keep the order of the companies in the criteria, so index 1 is
		// GB0010002.
		assertEquals("GB0010002", companyIds.get(1).getCompanyId());
		assertArrayEquals(new String[] { "E1" }, companyIds.get(0).getEventIds());

		service.getEventRecordsByID(Arrays.asList("E3", "E1"), records = new ArrayList<EventRecord>(), responseDetails);
		assertEquals("<ACCOUNT id=\"E3\"/>", records.get(0).getEventMessage().getXmlMessage());
		assertEquals("20240101", records.get(1).getCreationTime());

		// After E1 and E2 are marked delivered, CUSTOMER has no undelivered events left, so the
		// repeated poll is empty.
		service.setEventsDelivered(Arrays.asList("E1", "E2"), responseDetails);
		service.pollEventsByFlow("CUSTOMER", messages = new ArrayList<EventMessage>(), responseDetails);
		assertEquals(0, messages.size());

		List<EventMessageData> messageData = new ArrayList<EventMessageData>();
		service.getEventMessageData(Arrays.asList("E2", "E3"), messageData, responseDetails);
		assertEquals("DELIVERED", messageData.get(0).getStatus());
		assertEquals("NEW", messageData.get(1).getStatus());
		assertEquals("E3", messageData.get(1).getEventMessage().getId());
		assertEquals("read by INTEGRATOR", messageData.get(1).getStatusMessage());

		List<String> deliveredIds = new ArrayList<String>();
		service.getDeliveryEventIds("20240101", deliveredIds, responseDetails);
		assertEquals(Arrays.asList("E2"), deliveredIds);

		List<RecordStatus> statuses = new ArrayList<RecordStatus>();
		service.clearTransformErrorStatus(Arrays.asList(new EventCompanyAndId("GB0010001", new String[] { "E3", "E2" })), statuses, responseDetails);
		assertEquals("GB0010001", statuses.get(0).getCompanyId());
		assertArrayEquals(new String[] { "E3", "E2" }, statuses.get(0).getEventIds());
		assertArrayEquals(new String[] { "CLEARED", "NOT.FOUND" }, statuses.get(0).getRecordStatus());

		// The shared details stay SUCCESS with no responses only if no call in the sequence added
		// one.
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(0, responseDetails.getResponses().length);
	}

	@Test
	public void eventVolumeIsCountedOverATimeRangeWhichIsMandatory() {
		// Names arrive as attributes of argument 0 and the time range as argument 1 (start, end,
		// order and maximum count in attributes 1 to 4); the detail level string is argument 2.
		// Both bounds are inclusive, so 20240101 to 20240102 covers E1 and E2.
		register("pollEventsByTimeRange", (runtime, args) -> {
			jVarClient names = arg(args, 0);
			jVarClient range = arg(args, 1);
			int n = 0;
			for (String[] event : EVENTS) {
				if (event[1].equals(names.get(1)) && event[3].compareTo(range.get(1)) >= 0 && event[3].compareTo(range.get(2)) <= 0
						&& n < Integer.parseInt(range.get(4))) {
					n++;
					putMessage(arg(args, 3), n, 1, event);
					// The event name in each result is the name plus the detail level, e.g.
					// "CUSTOMER.FULL".
					arg(args, 3).set(n, 2, 1, event[1] + "." + arg(args, 2));
					arg(args, 3).set(n, 3, 1, event[3]);
				}
			}
		});
		// Writes one count string per requested name, in request order; ACCOUNT gives 0 because E3
		// was created on 20240103, after the range.
		register("getEventsCountByTimeRange", (runtime, args) -> {
			for (int a = 1; a <= arg(args, 0).getNumberOfAttributes(); a++) {
				int count = 0;
				for (String[] event : EVENTS) {
					if (event[1].equals(arg(args, 0).get(a)) && event[3].compareTo(arg(args, 1).get(1)) >= 0
							&& event[3].compareTo(arg(args, 1).get(2)) <= 0) {
						count++;
					}
				}
				arg(args, 2).set(a, 1, 1, arg(args, 0).get(a) + "=" + count);
			}
		});
		// Starts from the floor in argument 1 and keeps the largest creation time among the named
		// events; fixed-width digit strings compare lexically in numeric order, so "20240103" wins
		// over "20231231".
		register("getLastEventCreationTime", (runtime, args) -> {
			String latest = arg(args, 1).toString();
			for (String[] event : EVENTS) {
				if (attributes(arg(args, 0)).contains(event[1])) {
					latest = event[3].compareTo(latest) > 0 ? event[3] : latest;
				}
			}
			arg(args, 2).set(1, 1, 1, latest);
		});
		ResponseDetails responseDetails = new ResponseDetails();
		// Range start, end, order and maximum count, which the routines read as attributes 1 to 4.
		TimeCountCriteria januaryFirstTwoDays = new TimeCountCriteria("20240101", "20240102", "ASC", "5");

		List<EventDetails> details = new ArrayList<EventDetails>();
		service.pollEventsByTimeRange(Arrays.asList("CUSTOMER"), januaryFirstTwoDays, "FULL", details, responseDetails);
		assertEquals(2, details.size());
		assertEquals("E2", details.get(1).getEventMessage().getId());
		assertEquals("CUSTOMER.FULL", details.get(1).getEventName());
		assertEquals("20240101", details.get(0).getCreationTime());

		List<String> counts = new ArrayList<String>();
		service.getEventsCountByTimeRange(Arrays.asList("CUSTOMER", "ACCOUNT"), januaryFirstTwoDays, counts, responseDetails);
		assertEquals(Arrays.asList("CUSTOMER=2", "ACCOUNT=0"), counts);

		TimeDetails timeDetails = new TimeDetails();
		service.getLastEventCreationTime(Arrays.asList("CUSTOMER", "ACCOUNT"), "20231231", timeDetails, responseDetails);
		assertEquals("20240103", timeDetails.getLatestCreationTime());
		assertEquals("SUCCESS", responseDetails.getReturnCode());

		// Unregisters the routines so these calls cannot reach a fake one; exactly one
		// mandatory-field response per call shows that a null timeCountCriteria is rejected
		// without the invocation error a missing routine produces.
		tearDown();
		ResponseDetails byRange = new ResponseDetails();
		ResponseDetails byCount = new ResponseDetails();
		// The lists from the earlier calls are reused here; nothing asserts on them.
		service.pollEventsByTimeRange(Arrays.asList("CUSTOMER"), null, "FULL", details, byRange);
		service.getEventsCountByTimeRange(Arrays.asList("CUSTOMER"), null, counts, byCount);
		for (ResponseDetails missing : Arrays.asList(byRange, byCount)) {
			assertEquals("FAILURE", missing.getReturnCode());
			assertEquals(1, missing.getResponses().length);
			assertEquals("EB-MANDATORY.FIELD.MISSING", missing.getResponses()[0].getResponseCode());
			assertEquals("'timeCountCriteria' is a mandatory field", missing.getResponses()[0].getResponseText());
		}
	}

	@Test
	public void eventsAreBatchedIntoXml() {
		// args: event name, namespace, project, records, batched xml out, response details
		register("batchEventsWithMultiSchema", (runtime, args) -> {
			// Each record attribute becomes one wrapped element, and the namespace is joined to
			// the project with "/".
			for (int a = 1; a <= arg(args, 3).getNumberOfAttributes(); a++) {
				arg(args, 4).set(a, 1, 1, "<" + arg(args, 0) + " xmlns=\"" + arg(args, 1) + "/" + arg(args, 2) + "\">"
						+ arg(args, 3).get(a) + "</" + arg(args, 0) + ">");
			}
		});
		register("batchEventsWithBatchMultiSchema", (runtime, args) -> {
			// Here the project becomes an attribute of a single batch element, and each record's
			// namespace stands alone.
			StringBuilder batch = new StringBuilder("<batch project=\"" + arg(args, 2) + "\">");
			for (String record : attributes(arg(args, 3))) {
				batch.append("<").append(arg(args, 0)).append(" xmlns=\"").append(arg(args, 1)).append("\">").append(record)
						.append("</").append(arg(args, 0)).append(">");
			}
			arg(args, 4).set(1, 1, 1, batch.append("</batch>").toString());
		});
		// Produces a single element named after the event plus "Batch", with the records
		// concatenated inside without being wrapped.
		register("batchEventsWithBatchSchema", (runtime, args) -> arg(args, 4).set(1, 1, 1, "<" + arg(args, 0) + "Batch xmlns=\""
				+ arg(args, 1) + "/" + arg(args, 2) + "\">" + String.join("", attributes(arg(args, 3))) + "</" + arg(args, 0) + "Batch>"));
		register("batchEventByCreationTime", (runtime, args) -> {
			// Each entry is "creationTime|xml"; sorting the whole strings orders them by the
			// fixed-width time prefix, and only the part after '|' is returned, so
			// "20240103|<E3/>" comes last as "<E3/>".
			List<String> byTime = attributes(arg(args, 0));
			byTime.sort(null);
			for (int i = 0; i < byTime.size(); i++) {
				arg(args, 1).set(i + 1, 1, 1, byTime.get(i).substring(byTime.get(i).indexOf('|') + 1));
			}
		});
		ResponseDetails responseDetails = new ResponseDetails();
		List<String> records = Arrays.asList("<id>E1</id>", "<id>E2</id>");

		List<String> xml = new ArrayList<String>();
		service.batchEventsWithMultiSchema("Customer", "urn:t24", "IF", records, xml, responseDetails);
		assertEquals(Arrays.asList("<Customer xmlns=\"urn:t24/IF\"><id>E1</id></Customer>", "<Customer xmlns=\"urn:t24/IF\"><id>E2</id></Customer>"), xml);

		service.batchEventsWithBatchMultiSchema("Customer", "urn:t24", "IF", records, xml = new ArrayList<String>(), responseDetails);
		assertEquals(Arrays.asList("<batch project=\"IF\"><Customer xmlns=\"urn:t24\"><id>E1</id></Customer>"
				+ "<Customer xmlns=\"urn:t24\"><id>E2</id></Customer></batch>"), xml);

		service.batchEventsWithBatchSchema("Customer", "urn:t24", "IF", records, xml = new ArrayList<String>(), responseDetails);
		assertEquals(Arrays.asList("<CustomerBatch xmlns=\"urn:t24/IF\"><id>E1</id><id>E2</id></CustomerBatch>"), xml);

		service.batchEventByCreationTime(Arrays.asList("20240103|<E3/>", "20240101|<E1/>", "20240102|<E2/>"), xml = new ArrayList<String>(), responseDetails);
		assertEquals(Arrays.asList("<E1/>", "<E2/>", "<E3/>"), xml);
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(0, responseDetails.getResponses().length);
	}

	@Test
	public void transactionsAreTransformedAndEnriched() {
		register("transform", (runtime, args) -> {
			// Flow attribute 1 is the flow name and attribute 3 the source string, and attribute 5
			// lists the fields with the element name at sub-value 1 and the source field at
			// sub-value 4. The context holds common entries in attribute 1 and transaction data in
			// attribute 2, with the field name at sub-value 1 and the new value at 2.
			jVarClient flow = arg(args, 0);
			jVarClient context = arg(args, 1);
			StringBuilder event = new StringBuilder("<" + flow.get(1) + ">");
			// Fields are visited in flow order, so the elements come out as name then sector even
			// though the data lists SECTOR first.
			for (int f = 1; f <= flow.getNumberOfValues(5); f++) {
				for (int d = 1; d <= context.getNumberOfValues(2); d++) {
					if (flow.get(5, f, 4).equals(context.get(2, d, 1))) {
						event.append("<").append(flow.get(5, f, 1)).append(">").append(context.get(2, d, 2)).append("</").append(flow.get(5, f, 1)).append(">");
					}
				}
			}
			// Appends a common entry to an input argument; the assertions on the context show that
			// the service copies this change back into the TransactionContext.
			int common = context.getNumberOfValues(1) + 1;
			context.set(1, common, 1, "flowSource");
			context.set(1, common, 2, flow.get(3));
			arg(args, 2).set(1, 1, 1, "TRANSFORMED");
			arg(args, 2).set(2, 1, 1, event.append("</").append(flow.get(1)).append(">").toString());
		});
		// Joins flow base attribute 2 with service context attributes 4 and 2, e.g.
		// CUSTOMER*GB0010001*P42.
		register("getTransactionId", (runtime, args) -> arg(args, 2).set(1, 1, 1,
				arg(args, 0).get(2) + "*" + arg(args, 1).get(4) + "*" + arg(args, 1).get(2)));
		// Joins join property attribute 3 with the third and then the second string argument:
		// DEPT.ACCT.OFFICER:17;FT24001.
		register("modifyJoinId", (runtime, args) -> arg(args, 3).set(1, 1, 1,
				arg(args, 0).get(3) + ":" + arg(args, 2) + ";" + arg(args, 1)));
		ResponseDetails responseDetails = new ResponseDetails();

		FlowMetadata flow = new FlowMetadata("CustomerFlow", "VERSION", "CUSTOMER,INPUT", "", new FlowField[] {
				new FlowField("name", "string", "SHORT.NAME", "SHORT.NAME"), new FlowField("sector", "string", "SECTOR", "SECTOR") }, "");
		TransactionContext context = new TransactionContext(new TransactionCommon[] { new TransactionCommon("company", "GB0010001") },
				new TransactionData[] { new TransactionData("SECTOR", "1001", "1000"), new TransactionData("SHORT.NAME", "Smith", "") });
		TransformResult result = new TransformResult();
		service.transform(flow, context, result, responseDetails);
		assertEquals("TRANSFORMED", result.getTransformStatus());
		assertEquals("<CustomerFlow><name>Smith</name><sector>1001</sector></CustomerFlow>", result.getTransformedEvent());
		// The added flowSource entry comes back in the context, and the existing old value 1000 is
		// kept.
		assertEquals(2, context.getTransactionCommon().length);
		assertEquals("CUSTOMER,INPUT", context.getTransactionCommon()[1].getCommonXmlValue());
		assertEquals("1000", context.getTransactionData()[0].getOldValue());

		TransactionId transactionId = new TransactionId();
		service.getTransactionId(new FlowBase("CustomerFlow", "CUSTOMER"), new ServiceContext("COB", "P42", "20240101", "GB0010001"),
				transactionId, responseDetails);
		assertEquals("CUSTOMER*GB0010001*P42", transactionId.getTransactionId());

		ModifiedValue modified = new ModifiedValue();
		service.modifyJoinId(new JoinProperty("CUSTOMER", "ACCOUNT.OFFICER", "DEPT.ACCT.OFFICER"), "FT24001", "17", modified, responseDetails);
		assertEquals("DEPT.ACCT.OFFICER:17;FT24001", modified.getValue());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
	}

	@Test
	public void eventsAndOfsMessagesAreTriggered() {
		register("signal", (runtime, args) -> {
			for (int a = 1; a <= arg(args, 1).getNumberOfAttributes(); a++) {
				// Each request is one attribute of argument 1, so its own fields sit one delimiter
				// level lower. Turning value marks into attribute marks first and then sub-value
				// marks into value marks lifts them one level, so the request parses on its own;
				// in the reverse order both kinds would end up as attribute marks.
				jVarClient request = new jVarClient(arg(args, 1).get(a).replace('\u00FD', '\u00FE').replace('\u00FC', '\u00FD'));
				arg(args, 2).set(a, 1, 1, request.get(1));
				// Reports the request status and the number of details in attribute 3;
				// "LIMIT:OK/0" shows that an empty detail array reaches the routine with no
				// values.
				arg(args, 2).set(a, 2, 1, arg(args, 0) + ":" + request.get(2) + "/" + request.getNumberOfValues(3));
			}
		});
		// Arguments are the event name, ids, old values, new values, extra data and the output; an
		// event is raised only where the old and new values at the same position differ. Id 100 (A
		// to A) is skipped and id 200 (B to C) gives CUSTOMER.200.k=2.
		register("generateOnDemandEvent", (runtime, args) -> {
			int n = 0;
			for (int a = 1; a <= arg(args, 1).getNumberOfAttributes(); a++) {
				if (!arg(args, 2).get(a).equals(arg(args, 3).get(a))) {
					arg(args, 5).set(++n, 1, 1, arg(args, 0) + "." + arg(args, 1).get(a) + "." + arg(args, 4).get(a));
				}
			}
		});
		// Echoes the message, the first argument and the signed-on user, so the response shows the
		// argument order and that OFSUSER reached the runtime.
		register("processOFSWrapper", (runtime, args) -> arg(args, 2).set(1, 1, 1,
				arg(args, 1) + "//1," + arg(args, 0) + "," + runtime.getUser()));
		service.setUserContextCallBack(new T24UserContextCallBackImpl(new T24UserDetails("OFSUSER", "123456", "")));
		ResponseDetails responseDetails = new ResponseDetails();

		List<SignalResult> results = new ArrayList<SignalResult>();
		service.signal("LIMIT", Arrays.asList(new SignalRequest("EXPOSURE", "HIGH", new String[] { "over 90%", "customer 100" }),
				new SignalRequest("CHECK", "OK", new String[0])), results, responseDetails);
		assertEquals(2, results.size());
		assertEquals("EXPOSURE", results.get(0).getSignalName());
		assertEquals("LIMIT:HIGH/2", results.get(0).getSignalStatus());
		assertEquals("LIMIT:OK/0", results.get(1).getSignalStatus());

		List<String> eventIds = new ArrayList<String>();
		service.generateOnDemandEvent("CUSTOMER", Arrays.asList("100", "200"), Arrays.asList("A", "B"), Arrays.asList("A", "C"),
				Arrays.asList("k=1", "k=2"), eventIds, responseDetails);
		assertEquals(Arrays.asList("CUSTOMER.200.k=2"), eventIds);

		OFSConnResponse ofsResponse = new OFSConnResponse();
		service.processOFSWrapper("BROWSERTC", "CUSTOMER,/I/PROCESS,,100", ofsResponse, responseDetails);
		assertEquals("CUSTOMER,/I/PROCESS,,100//1,BROWSERTC,OFSUSER", ofsResponse.getOfsResponse());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
	}

	@Test
	public void missingMandatoryInputsAreReportedTogetherAndNoRoutineIsCalled() {
		List<ResponseDetails> calls = new ArrayList<ResponseDetails>();
		List<String> none = new ArrayList<String>();
		// Empty strings, nulls and empty lists all count as missing, giving 4 missing inputs for
		// this call.
		service.batchEventsWithMultiSchema("", null, "", none, new ArrayList<String>(), add(calls));
		service.batchEventsWithBatchMultiSchema(null, "", null, null, new ArrayList<String>(), add(calls));
		service.batchEventsWithBatchSchema("", "", "", none, new ArrayList<String>(), add(calls));
		service.batchEventByCreationTime(none, new ArrayList<String>(), add(calls));
		service.modifyJoinId(null, "", null, new ModifiedValue(), add(calls));
		service.getDeliveryEventIds("", new ArrayList<String>(), add(calls));
		service.getEventRecordsByID(none, new ArrayList<EventRecord>(), add(calls));
		// A default EventCriteria is not reported as missing; only the null timestamp is, giving
		// one response.
		service.pollLatestEventsByCriteria(new EventCriteria(), null, new ArrayList<EventRecord>(), add(calls));

		// Expected missing-input counts per call, in call order; no routine is registered in this
		// test, so the exact counts also show that no call went on to add an invocation error.
		int[] missing = { 4, 4, 4, 1, 3, 1, 1, 1 };
		for (int i = 0; i < missing.length; i++) {
			ResponseDetails responseDetails = calls.get(i);
			assertEquals("FAILURE", responseDetails.getReturnCode());
			assertEquals(missing[i], responseDetails.getResponses().length);
			for (int r = 0; r < missing[i]; r++) {
				assertEquals("EB-MANDATORY.FIELD.MISSING", responseDetails.getResponses()[r].getResponseCode());
			}
		}
		assertEquals("'latestKnownTimeStamp' is a mandatory field", calls.get(5).getResponses()[0].getResponseText());
		// Each response text names the missing parameter; the third response of the modifyJoinId
		// call is for sourceValue.
		assertEquals("'sourceValue' is a mandatory field", calls.get(4).getResponses()[2].getResponseText());
	}

	/**
	 * Appends a fresh ResponseDetails and returns it, so each call writes to its own object and
	 * calls keeps them in call order.
	 */
	private static ResponseDetails add(List<ResponseDetails> calls) {
		calls.add(new ResponseDetails());
		return calls.get(calls.size() - 1);
	}

	@Test
	public void aUserThatCannotSignOnStopsTheCallBeforeTheRoutine() {
		// Counts entries into the routine, which must stay 0.
		AtomicInteger calls = new AtomicInteger();
		register("getDeliveryEventIds", (runtime, args) -> calls.incrementAndGet());
		// Empty user name and password make sign-on fail, so the call stops before the routine
		// runs.
		service.setUserContextCallBack(new T24UserContextCallBackImpl(new T24UserDetails("", "", "")));
		ResponseDetails responseDetails = new ResponseDetails();

		service.getDeliveryEventIds("20240101", new ArrayList<String>(), responseDetails);

		assertEquals(0, calls.get());
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-TAFJ.RUNTIME.EXCEPTION", responseDetails.getResponses()[0].getResponseCode());
		assertEquals(36, responseDetails.getResponses()[0].getResponseInfo().length());
	}

	@Test
	public void aKilledSessionIsRetriedOnceOnANewRuntimeAndAMissingRoutineFails() {
		// Collects the runtime passed to each attempt, so their identities can be compared across
		// the retry.
		List<TAFJRuntime> runtimes = new ArrayList<TAFJRuntime>();
		register("processOFSWrapper", (runtime, args) -> {
			runtimes.add(runtime);
			// The first attempt throws SessionKilledException, and the next attempt completes
			// normally.
			if (runtimes.size() == 1) {
				throw new SessionKilledException("killed");
			}
			arg(args, 2).set(1, 1, 1, arg(args, 1) + "//1");
		});
		OFSConnResponse ofsResponse = new OFSConnResponse();
		ResponseDetails responseDetails = new ResponseDetails();

		service.processOFSWrapper("BROWSERTC", "CUSTOMER,/I/PROCESS,,100", ofsResponse, responseDetails);

		assertEquals(2, runtimes.size());
		// The retry runs on a different TAFJRuntime instance, not the killed one.
		assertEquals(false, runtimes.get(0) == runtimes.get(1));
		assertEquals("CUSTOMER,/I/PROCESS,,100//1", ofsResponse.getOfsResponse());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		// The killed attempt leaves no response behind, so the caller sees a plain success.
		assertEquals(0, responseDetails.getResponses().length);

		// With the routine unregistered, the same call fails with EB-OPERATION.INVOCATION.ERROR.
		tearDown();
		service.processOFSWrapper("BROWSERTC", "CUSTOMER,/I/PROCESS,,100", ofsResponse, responseDetails = new ResponseDetails());
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-OPERATION.INVOCATION.ERROR", responseDetails.getResponses()[0].getResponseCode());
	}
}
