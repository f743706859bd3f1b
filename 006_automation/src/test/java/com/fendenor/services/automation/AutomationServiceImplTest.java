/*
 * Tests AutomationServiceImpl.t24ServiceStatusEvent, which passes an event, service details,
 * server details, a UTC time and an acknowledgement to the routine registered under STATUS_EVENT.
 * The service then maps what the routine writes back onto ResponseDetails. The routine logs each
 * event into the events list, so the tests can tell whether it ran at all. Input checks run first:
 * a missing record or an empty time fails with EB-MANDATORY.FIELD.MISSING. A
 * DatabaseRuntimeException from the routine becomes FAILURE, and the next call gets a new runtime
 * built from the service's properties.
 */
package com.fendenor.services.automation;

import com.fendenor.services.automation.data.EventDetails;
import com.fendenor.services.automation.data.ServerDetails;
import com.fendenor.services.automation.data.ServiceDetails;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.exception.DatabaseRuntimeException;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class AutomationServiceImplTest {

	private static final String STATUS_EVENT = "T24AutomationServiceImpl.t24ServiceStatusEvent";

	/**
	 * The properties text "tafj.home=/t24" is read back as property tafj.home of a runtime in the
	 * last test.
	 */
	private final AutomationServiceImpl service = new AutomationServiceImpl(new RuntimeProperties("tafj.home=/t24"));

	/** The events the routine received, as it logged them. */
	private final List<String> events = new ArrayList<String>();

	@After
	public void tearDown() {
		// Registration goes through a static call, so the routine name is reset to null after each
		// test and the next test does not find this routine.
		TAFJRuntime.register(STATUS_EVENT, null);
	}

	/**
	 * Logs the event (event name and stop nature at 1 and 2; service name, agents as values of 4 and
	 * correlation id at 5; server name and time at 1 and 2; the UTC time) and acknowledges a stop
	 * with a warning that carries the correlation id.
	 */
	private void registerStatusEvent() {
		TAFJRuntime.register(STATUS_EVENT, (runtime, args) -> {
			jVarClient event = (jVarClient) args[0];
			jVarClient serviceDetails = (jVarClient) args[1];
			jVarClient server = (jVarClient) args[2];
			// args[3], the UTC time, is read whole as a string below; args[4] is the
			// acknowledgement that the service turns into ResponseDetails.
			jVarClient acknowledgment = (jVarClient) args[4];
			String text = serviceDetails.get(1) + " " + event.get(1) + " (" + event.get(2) + ") with "
					+ serviceDetails.getNumberOfValues(4) + " agents on " + server.get(1) + " at "
					+ JVarClientUtils.getInstance().getString((jVarClient) args[3]);
			events.add(text);
			acknowledgment.set(1, 1, 1, "SUCCESS");
			// A non-empty stop nature marks a stop. Attribute 3 then gets one response whose
			// sub-values 1 to 4 become code, info (the correlation id), text and type.
			if (!event.get(2).isEmpty()) {
				acknowledgment.set(3, 1, 1, "EB-SERVICE.STOPPED");
				acknowledgment.set(3, 1, 2, serviceDetails.get(5));
				acknowledgment.set(3, 1, 3, text);
				acknowledgment.set(3, 1, 4, "WARNING");
			}
		});
	}

	private static ServiceDetails cob() {
		// The routine reads attribute 1 as the name "COB", counts the values of attribute 4 as
		// three agents, and reads attribute 5 as the correlation id "corr-42".
		return new ServiceDetails("COB", "TSM", "1,2,3", new String[] {"1", "2", "3"}, "corr-42");
	}

	@Test
	public void aServiceStatusEventIsReportedAndAnEmptyTimeIsRefused() {
		registerStatusEvent();
		ResponseDetails acknowledgment = new ResponseDetails();

		service.t24ServiceStatusEvent(new EventDetails("STOPPED", "ABNORMAL"), cob(),
				new ServerDetails("APP01", "20240301 10:00"), "2024-03-01T09:00:00Z", acknowledgment);

		// A stop warning still leaves the return code that the routine set at attribute 1,
		// SUCCESS.
		assertEquals("SUCCESS", acknowledgment.getReturnCode());
		Response response = acknowledgment.getResponses()[0];
		assertEquals("EB-SERVICE.STOPPED", response.getResponseCode());
		assertEquals("corr-42", response.getResponseInfo());
		assertEquals("COB STOPPED (ABNORMAL) with 3 agents on APP01 at 2024-03-01T09:00:00Z", response.getResponseText());

		// The empty UTC time is refused before the routine runs, which is why events still holds a
		// single entry at the end.
		service.t24ServiceStatusEvent(new EventDetails("STARTED", ""), cob(),
				new ServerDetails("APP01", "20240301 10:00"), "", acknowledgment = new ResponseDetails());

		assertEquals("FAILURE", acknowledgment.getReturnCode());
		assertEquals("EB-MANDATORY.FIELD.MISSING", acknowledgment.getResponses()[0].getResponseCode());
		assertTrue(acknowledgment.getResponses()[0].getResponseText().contains("UTCDateTime"));
		assertEquals(1, events.size());
	}

	@Test
	public void eachMissingDetailsRecordIsNamedAndNothingIsSent() {
		registerStatusEvent();
		ResponseDetails acknowledgment = new ResponseDetails();

		// All three records are null, and three responses come back in argument order, so the
		// checks report every missing record rather than stopping at the first.
		service.t24ServiceStatusEvent(null, null, null, "2024-03-01T09:00:00Z", acknowledgment);

		assertEquals("FAILURE", acknowledgment.getReturnCode());
		Response[] responses = acknowledgment.getResponses();
		assertEquals(3, responses.length);
		assertEquals("'eventDets' is a mandatory field", responses[0].getResponseText());
		assertEquals("'serviceDets' is a mandatory field", responses[1].getResponseText());
		assertEquals("'serverDets' is a mandatory field", responses[2].getResponseText());
		assertTrue(events.isEmpty());
	}

	@Test
	public void aDatabaseErrorIsReportedAndTheNextEventRunsOnAFreshRuntime() {
		List<TAFJRuntime> runtimes = new ArrayList<TAFJRuntime>();
		TAFJRuntime.register(STATUS_EVENT, (runtime, args) -> {
			runtimes.add(runtime);
			// Only the first call throws; the second acknowledges normally.
			if (runtimes.size() == 1) {
				throw new DatabaseRuntimeException("connection lost");
			}
			((jVarClient) args[4]).set(1, 1, 1, "SUCCESS");
		});
		ResponseDetails acknowledgment = new ResponseDetails();

		service.t24ServiceStatusEvent(new EventDetails("STARTED", ""), cob(), new ServerDetails("APP01", ""), "2024-03-01T09:00:00Z", acknowledgment);

		assertEquals("FAILURE", acknowledgment.getReturnCode());
		assertEquals("EB-DATABASE.RUNTIME.ERROR", acknowledgment.getResponses()[0].getResponseCode());

		// The second call succeeds on a runtime that is a different object from the one whose call
		// failed.
		service.t24ServiceStatusEvent(new EventDetails("STARTED", ""), cob(), new ServerDetails("APP01", ""), "2024-03-01T09:00:00Z", acknowledgment = new ResponseDetails());

		assertEquals("SUCCESS", acknowledgment.getReturnCode());
		assertEquals(2, runtimes.size());
		assertNotSame(runtimes.get(0), runtimes.get(1));
		assertEquals("/t24", runtimes.get(1).getProperties().getProperty("tafj.home"));
	}
}
