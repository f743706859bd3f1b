/*
 * Checks that response details written by the T24 routine reach the caller. A registered handler
 * refuses anyone but SECURITY.OFFICER, and the same service is called as INPUTTER, then as
 * SECURITY.OFFICER, by swapping its user context callback.
 */
package com.fendenor.services.entitlement;

import com.fendenor.services.entitlement.data.Entitlement;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.T24UserContextCallBackImpl;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.SSOUserDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.jVarClient;
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class EntitlementServiceImplTest {

	private static final String SET = "T24EntitlementServiceImpl.setEntitlements";

	/**
	 * Unregisters the routine so the handler does not carry into other tests.
	 */
	@After
	public void tearDown() {
		TAFJRuntime.register(SET, null);
	}

	@Test
	public void theRoutinesResponseDetailsComeBack() {
		// Refuses entitlements set by anyone but the security officer.
		TAFJRuntime.register(SET, (runtime, args) -> {
			// args[0] is the empty entitlement record, so the response details come second.
			jVarClient responseDetails = (jVarClient) args[1];
			// The service name is written on both paths; the first assertions expect it back.
			responseDetails.set(2, 1, 1, "EntitlementService");
			if (!"SECURITY.OFFICER".equals(runtime.getUser())) {
				responseDetails.set(1, 1, 1, "FAILURE");
				responseDetails.set(3, 1, 1, "EB-NOT.ENTITLED");
				responseDetails.set(3, 1, 3, runtime.getUser() + " may not set entitlements");
				responseDetails.set(3, 1, 4, "FATAL_ERROR");
			}
		});
		EntitlementServiceImpl service = new EntitlementServiceImpl(new RuntimeProperties("tafj.home=/t24"));
		service.setUserContextCallBack(new T24UserContextCallBackImpl(new SSOUserDetails("INPUTTER")));
		ResponseDetails responseDetails = new ResponseDetails();

		service.setEntitlements(new Entitlement(), responseDetails);

		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EntitlementService", responseDetails.getServiceName());
		assertEquals("INPUTTER may not set entitlements", responseDetails.getResponses()[0].getResponseText());

		service.setUserContextCallBack(new T24UserContextCallBackImpl(new SSOUserDetails("SECURITY.OFFICER")));
		// A fresh ResponseDetails, so the SUCCESS check covers only this call.
		service.setEntitlements(new Entitlement(), responseDetails = new ResponseDetails());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
	}
}
