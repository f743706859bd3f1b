/*
 * Tests ReplicationServiceImpl.pollXsdEvents against a routine registered under the poll's name in
 * TAFJRuntime. The routine receives the last poll time, the events record and the response details
 * record as its three arguments. The first test checks how each event attribute maps onto an
 * EventRecords object, and that a second poll leaves only the events it found. The second test
 * checks that a killed session is retried once and that a lock error, after two attempts, ends in
 * a FAILURE response carrying the lock manager code.
 */
package com.fendenor.services.replication;

import com.fendenor.services.replication.data.EventRecords;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.data.ResponseDetails;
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
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

public class ReplicationServiceImplTest {

	private static final String POLL = "T24ReplicationServiceImpl.pollXsdEvents";

	private final ReplicationServiceImpl service = new ReplicationServiceImpl(new RuntimeProperties("tafj.home=/t24"));

	@After
	public void tearDown() {
		// Registering null takes the routine off the name, so a lambda from one test cannot answer
		// calls made in another.
		TAFJRuntime.register(POLL, null);
	}

	@Test
	public void pollXsdEventsReturnsTheEventsWrittenSinceTheLastPoll() {
		// Event n was written at 10:0n and touches the files of n companies. The routine assigns
		// the whole list, so a poll that finds fewer events leaves none of the earlier ones.
		TAFJRuntime.register(POLL, (runtime, args) -> {
			// Argument 0 carries the lastPoll string the test passes, for example 20260101 10:00.
			String lastPoll = JVarClientUtils.getInstance().getString((jVarClient) args[0]);
			jVarClient events = (jVarClient) args[1];
			events.set("");
			int found = 0;
			for (int n = 1; n <= 2; n++) {
				String written = "20260101 10:0" + n;
				// For this fixed format, string order matches time order. From 10:00, both 10:01
				// and 10:02 are later, so found becomes 1 and then 2. From 10:01, only EV2 passes,
				// and it is written at attribute 1.
				if (written.compareTo(lastPoll) > 0) {
					found++;
					// Each event is one attribute: value 1 is the record id, 2 the application, 3
					// the table, 4 the time, 5 the XSD text, and value 6 holds one sub-value per
					// company, which the asserts read back through getCompanyFileLists.
					events.set(found, 1, 1, "EV" + n);
					events.set(found, 2, 1, "FUNDS.TRANSFER");
					events.set(found, 3, 1, "F.FUNDS.TRANSFER");
					events.set(found, 4, 1, written);
					events.set(found, 5, 1, "<FUNDS.TRANSFER id=\"EV" + n + "\"/>");
					for (int company = 1; company <= n; company++) {
						events.set(found, 6, company, "BNK" + company);
					}
				}
			}
			((jVarClient) args[2]).set(1, 1, 1, "SUCCESS");
		});
		// The list starts with one blank record, so getting exactly two records afterwards shows
		// that the service rebuilds the list rather than adding to it.
		List<EventRecords> events = new ArrayList<EventRecords>();
		events.add(new EventRecords());
		ResponseDetails responseDetails = new ResponseDetails();

		service.pollXsdEvents("20260101 10:00", events, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(2, events.size());
		assertEquals("EV1", events.get(0).getRecId());
		assertEquals("F.FUNDS.TRANSFER", events.get(0).getTableName());
		assertEquals("20260101 10:01", events.get(0).getTransactionTime());
		assertEquals(Arrays.asList("BNK1"), Arrays.asList(events.get(0).getCompanyFileLists()));
		assertEquals("FUNDS.TRANSFER", events.get(1).getApplicationId());
		assertEquals("<FUNDS.TRANSFER id=\"EV2\"/>", events.get(1).getXsd());
		assertEquals(Arrays.asList("BNK1", "BNK2"), Arrays.asList(events.get(1).getCompanyFileLists()));

		service.pollXsdEvents("20260101 10:01", events, responseDetails = new ResponseDetails());

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(1, events.size());
		assertEquals("EV2", events.get(0).getRecId());
		assertEquals(Arrays.asList("BNK1", "BNK2"), Arrays.asList(events.get(0).getCompanyFileLists()));
	}

	@Test
	public void aKilledSessionIsPolledAgainOnceAndALockErrorTwiceFails() {
		// One counter spans both routines. It reads 2 after the first poll (the killed session,
		// then the retry) and 4 after the second, so the lock error was met twice.
		AtomicInteger calls = new AtomicInteger();
		TAFJRuntime.register(POLL, (runtime, args) -> {
			if (calls.incrementAndGet() == 1) {
				throw new SessionKilledException("killed");
			}
			((jVarClient) args[1]).set(1, 1, 1, "EV" + calls.get());
		});
		List<EventRecords> events = new ArrayList<EventRecords>();
		ResponseDetails responseDetails = new ResponseDetails();

		service.pollXsdEvents("20260101 10:00", events, responseDetails);

		// Only the retry writes to the events record, and its count of 2 gives EV2.
		assertEquals(2, calls.get());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(1, events.size());
		assertEquals("EV2", events.get(0).getRecId());

		TAFJRuntime.register(POLL, (runtime, args) -> {
			calls.incrementAndGet();
			throw new LockManagerException("locked");
		});
		service.pollXsdEvents("20260101 10:00", events, responseDetails = new ResponseDetails());

		assertEquals(4, calls.get());
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-LOCK.MANAGER.ERROR", responseDetails.getResponses()[0].getResponseCode());
	}
}
