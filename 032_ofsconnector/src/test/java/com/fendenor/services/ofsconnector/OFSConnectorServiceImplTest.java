/*
 * Checks that OFSConnectorServiceImpl passes the OFS request, and for the second entry point also
 * the source id, to routines bound in TAFJRuntime under the full names below, and copies the
 * routine's reply into OFSConnResponse. The routines read their inputs with
 * JVarClientUtils.getString, write the reply into the argument after the inputs and a status into
 * the one after that. tearDown unbinds both names after each test.
 */
package com.fendenor.services.ofsconnector;

import com.fendenor.services.ofsconnector.data.OFSConnResponse;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.exception.SessionKilledException;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class OFSConnectorServiceImplTest {

	private static final String PROCESS_OFS = "T24OFSConnectorServiceImpl.processOFS";
	private static final String PROCESS_OFS_WITH_SOURCE = "T24OFSConnectorServiceImpl.processOFSwithOFSSourceId";

	private final OFSConnectorServiceImpl service = new OFSConnectorServiceImpl(new RuntimeProperties("tafj.home=/t24"));

	@After
	public void tearDown() {
		TAFJRuntime.register(PROCESS_OFS, null);
		TAFJRuntime.register(PROCESS_OFS_WITH_SOURCE, null);
	}

	/** Answers an OFS request with the transaction id it names, a success flag and the source used. */
	private static String answer(String request, String source) {
		String[] parts = request.split(",");
		// Builds a reply from the request split on commas. For example,
		// CUSTOMER,/I/PROCESS,INPUTT/123456,100200 with GCS gives 100200/GCS/1,CUSTOMER, so the
		// expected text proves both request and source reached the routine.
		return parts[parts.length - 1] + "/" + source + "/1," + parts[0];
	}

	@Test
	public void processOFSAndProcessOFSwithOFSSourceIdReturnTheRoutinesResponse() {
		// processOFS has no source argument, so this routine always reports GCS, which tells its
		// reply apart from the source-id variant's.
		TAFJRuntime.register(PROCESS_OFS, (runtime, args) -> {
			String request = JVarClientUtils.getInstance().getString((jVarClient) args[0]);
			((jVarClient) args[1]).set(1, 1, 1, answer(request, "GCS"));
			((jVarClient) args[2]).set(1, 1, 1, "SUCCESS");
		});
		TAFJRuntime.register(PROCESS_OFS_WITH_SOURCE, (runtime, args) -> {
			String request = JVarClientUtils.getInstance().getString((jVarClient) args[0]);
			String source = JVarClientUtils.getInstance().getString((jVarClient) args[1]);
			((jVarClient) args[2]).set(1, 1, 1, answer(request, source));
			((jVarClient) args[3]).set(1, 1, 1, "SUCCESS");
		});
		OFSConnResponse ofsResponse = new OFSConnResponse();
		ResponseDetails responseDetails = new ResponseDetails();

		service.processOFS("CUSTOMER,/I/PROCESS,INPUTT/123456,100200", ofsResponse, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("100200/GCS/1,CUSTOMER", ofsResponse.getOfsResponse());

		// A new ResponseDetails makes the SUCCESS checked next come from this call alone.
		service.processOFSwithOFSSourceId("ACCOUNT,/I/PROCESS,INPUTT/123456,55501", "BROWSERTC", ofsResponse,
				responseDetails = new ResponseDetails());

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("55501/BROWSERTC/1,ACCOUNT", ofsResponse.getOfsResponse());
	}

	@Test
	public void aKilledSessionIsRetriedOnceWithTheSameRequestAndSource() {
		List<String> calls = new ArrayList<String>();
		TAFJRuntime.register(PROCESS_OFS_WITH_SOURCE, (runtime, args) -> {
			String request = JVarClientUtils.getInstance().getString((jVarClient) args[0]);
			String source = JVarClientUtils.getInstance().getString((jVarClient) args[1]);
			// Records each attempt's request and source so the retry can be compared with the
			// first try.
			calls.add(request + "@" + source);
			// Only the first attempt fails. The retry writes the reply but no status argument, yet
			// SUCCESS with no responses is still expected.
			if (calls.size() == 1) {
				throw new SessionKilledException("killed");
			}
			((jVarClient) args[2]).set(1, 1, 1, answer(request, source));
		});
		OFSConnResponse ofsResponse = new OFSConnResponse();
		ResponseDetails responseDetails = new ResponseDetails();

		service.processOFSwithOFSSourceId("ACCOUNT,/I/PROCESS,INPUTT/123456,55501", "BROWSERTC", ofsResponse, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(0, responseDetails.getResponses().length);
		assertEquals(2, calls.size());
		// Equal entries show that the retry reuses the same request and source.
		assertEquals(calls.get(0), calls.get(1));
		assertEquals("55501/BROWSERTC/1,ACCOUNT", ofsResponse.getOfsResponse());
	}
}
