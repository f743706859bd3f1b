/*
 * Tests AuthorizationServiceImpl against fake host routines that are registered by name in
 * TAFJRuntime and share one in-memory attribute map. The happy-path test must call
 * initialiseContext, then updateContext, then authorize, because authorize reads the "role" and
 * "subject" entries the first two leave behind. Each routine writes its outcome into its
 * jVarClient arguments. The tests check how the service maps those back onto ResponseDetails,
 * UpdateResult and Decision, and that a failed sign-on stops authorize before its routine runs.
 */
package com.fendenor.services.authorization;

import com.fendenor.services.authorization.data.Attribute;
import com.fendenor.services.authorization.data.AuthzHeader;
import com.fendenor.services.authorization.data.Decision;
import com.fendenor.services.authorization.data.UpdateResult;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.T24UserContextCallBackImpl;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.T24UserDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.jVarClient;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class AuthorizationServiceImplTest {

	/**
	 * Each routine is registered as this prefix plus the service operation name, e.g.
	 * "T24AuthorizationServiceImpl.authorize".
	 */
	private static final String ROUTINE = "T24AuthorizationServiceImpl.";

	private final AuthorizationServiceImpl service = new AuthorizationServiceImpl(new RuntimeProperties("tafj.home=/t24"));

	/** The policy data store the routines share: attribute name to its values. */
	private final Map<String, List<String>> context = new HashMap<String, List<String>>();

	@After
	public void tearDown() {
		// Registration goes through a static call rather than this instance, so each name is set
		// back to null after every test and one test's routine is not left for the next.
		for (String operation : new String[] {"initialiseContext", "updateContext", "authorize"}) {
			TAFJRuntime.register(ROUTINE + operation, null);
		}
	}

	/**
	 * initialiseContext starts a context for the signed-on user; updateContext stores each attribute
	 * (element i at attribute i+1: value 1 name, value 2 the values as sub-values, value 3 multi) and
	 * reports how many it stored; authorize permits an action when the context holds a role of that
	 * name, with an obligation to log the subject and the resource.
	 */
	private void registerPolicy() {
		TAFJRuntime.register(ROUTINE + "initialiseContext", (runtime, args) -> {
			context.clear();
			// runtime.getUser() is the signed-on user, "INPUTTER" in the first test, and authorize
			// later writes it into the first obligation.
			context.put("subject", Arrays.asList(runtime.getUser()));
			((jVarClient) args[0]).set(1, 1, 1, "SUCCESS");
		});
		TAFJRuntime.register(ROUTINE + "updateContext", (runtime, args) -> {
			jVarClient attributes = (jVarClient) args[0];
			int stored = 0;
			for (int a = 1; a <= attributes.getNumberOfAttributes(); a++) {
				List<String> values = new ArrayList<String>();
				for (int s = 1; s <= attributes.getNumberOfSubValues(a, 2); s++) {
					values.add(attributes.get(a, 2, s));
				}
				// An attribute is stored only when it is flagged multi ("1" at value 3) or has
				// exactly one value. "role" passes on the flag, but "branch" has two values and no
				// flag, so it is skipped.
				if ("1".equals(attributes.get(a, 3)) || values.size() == 1) {
					context.put(attributes.get(a, 1), values);
					stored++;
				}
			}
			((jVarClient) args[1]).set(1, 1, 1, "STORED " + stored + " OF " + attributes.getNumberOfAttributes());
			((jVarClient) args[2]).set(1, 1, 1, "SUCCESS");
		});
		TAFJRuntime.register(ROUTINE + "authorize", (runtime, args) -> {
			jVarClient header = (jVarClient) args[0];
			jVarClient decision = (jVarClient) args[1];
			String action = header.get(1, 1);
			String resource = header.get(1, 2);
			List<String> roles = context.get("role");
			// The header holds the action at value 1 and the resource at value 2 of attribute 1.
			// The context has no "role" entry until updateContext stores one, and the null check
			// turns that case into Deny.
			if (roles != null && roles.contains(action)) {
				decision.set(1, 1, 1, "Permit");
				// Obligations go to attribute 2, one value each; Deny writes nothing there, so the
				// Decision then has an empty obligation array.
				decision.set(2, 1, 1, "LOG " + context.get("subject").get(0));
				decision.set(2, 2, 1, "LOG " + resource);
			} else {
				decision.set(1, 1, 1, "Deny");
			}
			((jVarClient) args[2]).set(1, 1, 1, "SUCCESS");
		});
	}

	@Test
	public void theContextIsSetUpUpdatedAndDecidesAccess() {
		registerPolicy();
		// The callback supplies the user that the routines see as runtime.getUser().
		service.setUserContextCallBack(new T24UserContextCallBackImpl(new T24UserDetails("INPUTTER", "654321", "")));
		ResponseDetails responseDetails = new ResponseDetails();

		service.initialiseContext(responseDetails);
		assertEquals("SUCCESS", responseDetails.getReturnCode());

		List<Attribute> attributes = new ArrayList<Attribute>();
		attributes.add(new Attribute("role", new String[] {"INPUT", "AUTHORISE"}, true, "subject", "string"));
		attributes.add(new Attribute("branch", new String[] {"GB001", "GB002"}, false, "subject", "string"));
		UpdateResult updateResult = new UpdateResult();
		service.updateContext(attributes, updateResult, responseDetails = new ResponseDetails());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		// Two attributes are sent and one is stored, by the multi rule in the updateContext
		// routine.
		assertEquals("STORED 1 OF 2", updateResult.getStatus());

		Decision decision = new Decision();
		// AUTHORISE is among the stored role values, so the decision is Permit, with the subject
		// and the resource as obligations.
		service.authorize(new AuthzHeader(new String[] {"AUTHORISE", "FUNDS.TRANSFER"}), decision, responseDetails = new ResponseDetails());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("Permit", decision.getType());
		assertArrayEquals(new String[] {"LOG INPUTTER", "LOG FUNDS.TRANSFER"}, decision.getObligation());

		decision = new Decision();
		service.authorize(new AuthzHeader(new String[] {"REVERSE", "FUNDS.TRANSFER"}), decision, new ResponseDetails());
		assertEquals("Deny", decision.getType());
		assertEquals(0, decision.getObligation().length);
	}

	@Test
	public void aUserThatCannotSignOnStopsTheCallWithTheCallIdOnTheError() {
		registerPolicy();
		// The empty user name makes the sign-on fail, so the call reports FAILURE without reaching
		// the authorize routine.
		service.setUserContextCallBack(new T24UserContextCallBackImpl(new T24UserDetails("", "654321", "")));
		Decision decision = new Decision();
		ResponseDetails responseDetails = new ResponseDetails();

		service.authorize(new AuthzHeader(new String[] {"AUTHORISE", "FUNDS.TRANSFER"}), decision, responseDetails);

		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-TAFJ.RUNTIME.EXCEPTION", responseDetails.getResponses()[0].getResponseCode());
		// UUID.fromString throws on text that is not a UUID, and the 36-character round trip
		// checks that the response info is a call id in canonical form.
		assertEquals(36, UUID.fromString(responseDetails.getResponses()[0].getResponseInfo()).toString().length());
		// The routine never ran: it would have answered Deny.
		assertEquals("", decision.getType());
	}
}
