/*
 * Tests how a ResponseDetails reaches its return code: errors make it FAILURE, warnings leave it,
 * and reset restores SUCCESS. It also tests that ResponseDetailsConverter merges a routine's
 * record after the caller's responses without undoing an earlier failure.
 */
package com.fendenor.soa.services.data;

import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.tafj.api.client.jVarClient;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ResponseDetailsTest {

	@Test
	public void anErrorMakesTheCallFailAWarningDoesNotAndResetStartsAgain() {
		ResponseDetails responseDetails = new ResponseDetails();
		assertEquals("SUCCESS", responseDetails.getReturnCode());

		responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", "finaliser", null));
		assertEquals("SUCCESS", responseDetails.getReturnCode());

		responseDetails.addError(new Response("NULL_CONTEXT", "", "", null));
		assertEquals("FAILURE", responseDetails.getReturnCode());
		// getResponses copies the list into a new array but not the responses, so changing the
		// info through the array is seen on the next read.
		responseDetails.getResponses()[0].setResponseInfo("id-1");
		assertEquals("id-1", responseDetails.getResponses()[0].getResponseInfo());

		responseDetails.reset();
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(0, responseDetails.getResponses().length);
	}

	@Test
	public void theRoutineResponsesAreMergedIntoTheCallersOnes() {
		ResponseDetails responseDetails = new ResponseDetails();
		responseDetails.addWarning(new Response("EB-EARLIER.WARNING", "WARNING", "earlier", null));
		jVarClient fromT24 = new jVarClient();
		// Attribute 1 holds the return code, 2 the service name and 3 the responses, one per
		// value, with sub-values code, info, text and type; value 2 sets only its code.
		fromT24.set(1, 1, 1, "FAILURE");
		fromT24.set(2, 1, 1, "AuthenticationService");
		fromT24.set(3, 1, 1, "EB-PASSWORD.EXPIRED");
		fromT24.set(3, 1, 2, "USER-1");
		fromT24.set(3, 1, 3, "Password expired");
		fromT24.set(3, 1, 4, "FATAL_ERROR");
		fromT24.set(3, 2, 1, "EB-LAST.ATTEMPT");

		new ResponseDetailsConverter().fromJVarClient(responseDetails, fromT24);

		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("AuthenticationService", responseDetails.getServiceName());
		Response[] responses = responseDetails.getResponses();
		assertEquals(3, responses.length);
		assertEquals("EB-EARLIER.WARNING", responses[0].getResponseCode());
		// The routine's FATAL_ERROR response is added as a warning, so FAILURE comes from
		// attribute 1 and not from its type.
		assertEquals("EB-PASSWORD.EXPIRED FATAL_ERROR : Password expired (USER-1)", responses[1].toString());
		assertEquals("EB-LAST.ATTEMPT", responses[2].getResponseCode());

		jVarClient success = new jVarClient();
		success.set(1, 1, 1, "SUCCESS");
		new ResponseDetailsConverter().fromJVarClient(responseDetails, success);
		assertEquals("an earlier failure stays", "FAILURE", responseDetails.getReturnCode());
	}
}
