/*
 * Checks the static Spring context holder of the resource provider service. getContext fails with
 * the initialisation message until loadServiceContext has run with a class loader, after which the
 * resourceProviderService bean answers getVerifyAllowed through a routine registered in
 * TAFJRuntime.
 */
package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.jVarClient;
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class ResourceProviderServiceSpringContextTest {

	private static final String GET_VERIFY_ALLOWED = "T24ResourceProviderServiceImpl.getVerifyAllowed";

	@After
	public void tearDown() {
		// Clears the routine so it does not answer calls from later tests.
		TAFJRuntime.register(GET_VERIFY_ALLOWED, null);
	}

	@Test
	public void theLoadedContextServesTheResourceProviderService() throws Exception {
		try {
			ResourceProviderServiceSpringContext.getContext();
			fail("no context before the first load");
		} catch (Exception e) {
			assertEquals("T24 ResourceProviderService Component initialisation failed.", e.getMessage());
		}

		ResourceProviderServiceSpringContext.loadServiceContext(getClass().getClassLoader());
		ResourceProviderServiceAPI service = ResourceProviderServiceSpringContext.getContext()
				.getBean("resourceProviderService", ResourceProviderServiceAPI.class);

		// The routine writes YES when attribute 1 of the identifier record is TELLER, so the
		// asserted YES shows that the bean passed the identifier in and mapped the answer back.
		TAFJRuntime.register(GET_VERIFY_ALLOWED, (runtime, args) ->
				((jVarClient) args[1]).set(1, 1, 1, "TELLER".equals(((jVarClient) args[0]).get(1)) ? "YES" : "NO"));
		Identifier allowVerify = new Identifier();
		ResponseDetails responseDetails = new ResponseDetails();
		service.getVerifyAllowed(new Identifier("TELLER"), allowVerify, responseDetails);
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("YES", allowVerify.getValue());
	}
}
