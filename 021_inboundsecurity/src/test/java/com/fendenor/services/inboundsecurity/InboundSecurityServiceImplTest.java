/*
 * Tests that InboundSecurityServiceImpl passes its event messages to the routine registered under
 * CREATE and turns what that routine writes back into DigitalSignature objects. The stub writes
 * one signature per message attribute. The assertions check the return code and the number and
 * order of the signatures.
 */
package com.fendenor.services.inboundsecurity;

import com.fendenor.services.inboundsecurity.data.DigitalSignature;
import com.fendenor.services.inboundsecurity.data.EventMessage;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.jVarClient;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class InboundSecurityServiceImplTest {

	/**
	 * Full routine name the stub is registered under. tearDown uses the same string, so the two
	 * must change together.
	 */
	private static final String CREATE = "T24InboundSecurityServiceImpl.createDigitalSignature";

	@After
	public void tearDown() {
		// Registers null under the same name after each test, so the stub set below does not stay
		// in place for later tests.
		TAFJRuntime.register(CREATE, null);
	}

	@Test
	public void createsOneSignaturePerEventMessage() {
		// Signs each message (one per attribute, its xml and id as values) with its id and length.
		TAFJRuntime.register(CREATE, (runtime, args) -> {
			jVarClient messages = (jVarClient) args[0];
			jVarClient signatures = (jVarClient) args[1];
			for (int m = 1; m <= messages.getNumberOfAttributes(); m++) {
				// Writes value 1 of attribute m. For the first message, the id EV1 and the
				// 16-character xml "<event>1</event>" give "EV1:16".
				signatures.set(m, 1, 1, messages.get(m, 2) + ":" + messages.get(m, 1).length());
			}
		});
		List<EventMessage> messages = Arrays.asList(new EventMessage("<event>1</event>", "EV1"), new EventMessage("<e/>", "EV2"));
		List<DigitalSignature> signatures = new ArrayList<DigitalSignature>();
		// A stale entry placed before the call. The size check below expects the list to hold only
		// the two new signatures afterwards.
		signatures.add(new DigitalSignature("old"));
		ResponseDetails responseDetails = new ResponseDetails();

		new InboundSecurityServiceImpl(new RuntimeProperties("tafj.home=/t24")).createDigitalSignature(messages, signatures, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(2, signatures.size());
		assertEquals("EV1:16", signatures.get(0).getSignature());
		assertEquals("EV2:4", signatures.get(1).getSignature());
	}
}
