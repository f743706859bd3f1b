package com.fendenor.example;

import com.fendenor.services.authentication.AuthenticationServiceImpl;
import com.fendenor.services.authentication.data.UserRole;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.jVarClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Signs a user on through the authentication service, once with the right password and once with
 * a wrong one. The routine that T24 would run is registered with the stand-in runtime first.
 */
public class AuthenticationExample {

	public static void main(String[] args) {
		// The host's part: T24AuthenticationServiceImpl.authenticateUser answers from the user name
		// and password it receives, writing the roles and its response details in place.
		TAFJRuntime.register("T24AuthenticationServiceImpl.authenticateUser", (runtime, routineArgs) -> {
			String userName = JVarClientUtils.getInstance().getString((jVarClient) routineArgs[0]);
			String password = JVarClientUtils.getInstance().getString((jVarClient) routineArgs[1]);
			jVarClient roles = (jVarClient) routineArgs[2];
			jVarClient responseDetails = (jVarClient) routineArgs[3];
			// Only the user name spelled backwards is accepted, so INPUTTER signs on with RETTUPNI
			// and any other password fails.
			if (password.equals(new StringBuilder(userName).reverse().toString())) {
				roles.set(1, 1, 1, "TELLER");
				// For INPUTTER this second value of field 1 reads BRANCH-INPUTTER.
				roles.set(1, 2, 1, "BRANCH-" + userName);
				responseDetails.set(1, 1, 1, "SUCCESS");
			} else {
				responseDetails.set(1, 1, 1, "FAILURE");
				// The error goes in field 3. Sub-value 2 is left empty, since set creates the
				// positions up to the one it writes.
				responseDetails.set(3, 1, 1, "EB-PASSWORD.INVALID");
				responseDetails.set(3, 1, 3, "Invalid password for " + userName);
				responseDetails.set(3, 1, 4, "FATAL_ERROR");
			}
		});

		AuthenticationServiceImpl service = new AuthenticationServiceImpl(new RuntimeProperties("tafj.home=/t24"));
		signOn(service, "INPUTTER", "RETTUPNI");
		// Same user with a wrong password, so this call takes the FAILURE branch.
		signOn(service, "INPUTTER", "secret");
	}

	private static void signOn(AuthenticationServiceImpl service, String userName, String password) {
		List<UserRole> roles = new ArrayList<UserRole>();
		ResponseDetails responseDetails = new ResponseDetails();
		service.authenticateUser(userName, password, roles, responseDetails);
		System.out.println(userName + ": " + responseDetails.getReturnCode());
		for (UserRole role : roles) {
			System.out.println("  role " + role.getRoleName() + " in " + role.getGroupName());
		}
		for (Response response : responseDetails.getResponses()) {
			System.out.println("  " + response.getResponseCode() + " " + response.getResponseText());
		}
	}
}
