/*
 * Exercises the authentication service on the runtime. Each test registers, through a static
 * method, a handler under a routine name; the runtime calls it with itself and the routine's
 * arguments as jVarClient records. The test then calls the service and checks the roles, context,
 * response details, signed-on user, tenant or log output that result. tearDown clears the main
 * routine's registration and the multi-tenant property after each test.
 */
package com.fendenor.services.authentication;

import com.fendenor.services.authentication.data.UserCntxt;
import com.fendenor.services.authentication.data.UserRole;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.T24UserContextCallBackImpl;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.ServiceTenantContext;
import com.fendenor.soa.services.data.T24UserDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.exception.LockManagerException;
import com.fendenor.tafj.common.exception.SessionKilledException;
import com.fendenor.tafj.common.healthcheck.HealthCheckStatus;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AuthenticationServiceImplTest {

	private static final String AUTHENTICATE = "T24AuthenticationServiceImpl.authenticateUser";

	/**
	 * JUnit makes a new test object, and so a new service, for each test; the properties text
	 * parses to the single key tafj.home, which the metadata test reads back.
	 */
	private final AuthenticationServiceImpl service = new AuthenticationServiceImpl(new RuntimeProperties("tafj.home=/t24"));

	@After
	public void tearDown() {
		TAFJRuntime.register(AUTHENTICATE, null);
		// A test that turns on tafj.multitenant would otherwise leave later tests in multi-tenant
		// mode.
		System.clearProperty("tafj.multitenant");
	}

	/** Gives the roles of INPUTTER, whose password is 654321, and refuses any other password. */
	private static void registerAuthenticate() {
		// The arguments are the user name, password, roles and response details. On the right
		// password it writes one attribute per role, with the role name in value 1 and the group
		// in value 2. Otherwise it returns FAILURE with one response whose code, text and type are
		// sub-values 1, 3 and 4.
		TAFJRuntime.register(AUTHENTICATE, (runtime, args) -> {
			JVarClientUtils utils = JVarClientUtils.getInstance();
			jVarClient roles = (jVarClient) args[2];
			jVarClient responseDetails = (jVarClient) args[3];
			if ("654321".equals(utils.getString((jVarClient) args[1]))) {
				roles.set(1, 1, 1, "TELLER");
				roles.set(1, 2, 1, utils.getString((jVarClient) args[0]) + "-BRANCH");
				roles.set(2, 1, 1, "AUTHORISER");
				responseDetails.set(1, 1, 1, "SUCCESS");
			} else {
				responseDetails.set(1, 1, 1, "FAILURE");
				responseDetails.set(3, 1, 1, "EB-PASSWORD.INVALID");
				responseDetails.set(3, 1, 3, "Invalid password");
				responseDetails.set(3, 1, 4, "FATAL_ERROR");
			}
		});
	}

	@Test
	public void authenticateUserReturnsTheRolesOfTheUser() {
		registerAuthenticate();
		List<UserRole> roles = new ArrayList<UserRole>();
		// The list starts with one element yet holds 2 afterwards, so authenticateUser replaces
		// the list's contents rather than adding to them.
		roles.add(new UserRole());
		ResponseDetails responseDetails = new ResponseDetails();

		service.authenticateUser("INPUTTER", "654321", roles, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(2, roles.size());
		assertEquals("TELLER", roles.get(0).getRoleName());
		assertEquals("INPUTTER-BRANCH", roles.get(0).getGroupName());
		assertEquals("AUTHORISER", roles.get(1).getRoleName());

		service.authenticateUser("INPUTTER", "wrong", roles, responseDetails = new ResponseDetails());
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-PASSWORD.INVALID", responseDetails.getResponses()[0].getResponseCode());
	}

	@Test
	public void changePasswordReturnsTheUpdatedUserContext() {
		// The routine reads the new password from attribute 7 and the repeat from 8, then writes
		// the new one to attribute 2 and the action to 6; the assertions tie those attributes to
		// the context's setters and getters.
		TAFJRuntime.register("T24AuthenticationServiceImpl.changePassword", (runtime, args) -> {
			jVarClient userContext = (jVarClient) args[0];
			String newPassword = userContext.get(7);
			userContext.set(2, 1, 1, newPassword);
			userContext.set(6, 1, 1, newPassword.equals(userContext.get(8)) ? "CHANGED" : "MISMATCH");
		});
		UserCntxt userContext = new UserCntxt();
		userContext.setSignOnNameIndex("INPUTTER");
		userContext.setPasswordIndex("654321");
		userContext.setNewPassword("777777");
		userContext.setRepeatPassword("777777");
		ResponseDetails responseDetails = new ResponseDetails();

		service.changePassword(userContext, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("CHANGED", userContext.getAction());
		assertEquals("777777", userContext.getPasswordIndex());
		assertEquals("INPUTTER", userContext.getSignOnNameIndex());
	}

	@Test
	public void changePasswordLogsNoPassword() {
		TAFJRuntime.register("T24AuthenticationServiceImpl.changePassword", (runtime, args) -> ((jVarClient) args[0]).set(6, 1, 1, "CHANGED"));
		List<String> messages = new ArrayList<String>();
		Logger logger = Logger.getLogger(AuthenticationServiceImpl.class.getName());
		Handler handler = new Handler() {
			@Override
			public void publish(LogRecord record) {
				messages.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		// FINE lets the service's fine-level messages reach the handler, whose own level defaults
		// to ALL; the finally block removes the handler and sets the level back to null,
		// inheriting from the parent, so other tests are not affected.
		logger.setLevel(Level.FINE);
		logger.addHandler(handler);
		UserCntxt userContext = new UserCntxt();
		userContext.setSignOnNameIndex("INPUTTER");
		userContext.setPasswordIndex("654321");
		userContext.setNewPassword("777777");
		userContext.setRepeatPassword("777777");
		try {
			service.changePassword(userContext, new ResponseDetails());
		} finally {
			logger.removeHandler(handler);
			logger.setLevel(null);
		}

		assertEquals("CHANGED", userContext.getAction());
		assertTrue(messages.toString(), messages.toString().contains("T24AuthenticationServiceImpl.changePassword"));
		// The joined messages double as the assertion message, so a failure shows what was logged;
		// the routine name must appear and neither password may.
		assertFalse(messages.toString(), messages.toString().contains("654321") || messages.toString().contains("777777"));
	}

	@Test
	public void aMissingRoutineIsAnInvocationError() {
		// Nothing is registered under the authentication routine here, since tearDown removed it,
		// so the call itself fails.
		ResponseDetails responseDetails = new ResponseDetails();

		service.authenticateUser("INPUTTER", "654321", new ArrayList<UserRole>(), responseDetails);

		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-OPERATION.INVOCATION.ERROR", responseDetails.getResponses()[0].getResponseCode());
		assertTrue(responseDetails.getResponses()[0].getResponseText().contains("Missing Subroutine"));
	}

	@Test
	public void aKilledSessionIsRetriedOnceAndALockErrorTwiceFails() {
		AtomicInteger calls = new AtomicInteger();
		TAFJRuntime.register(AUTHENTICATE, (runtime, args) -> {
			// Only the first call throws SessionKilledException, and the service's one retry
			// succeeds, giving 2 calls, SUCCESS and no responses. The return code stays SUCCESS
			// because the routine leaves the response record empty and an empty return code is
			// ignored when merging.
			if (calls.incrementAndGet() == 1) {
				throw new SessionKilledException("killed");
			}
			((jVarClient) args[2]).set(1, 1, 1, "TELLER");
		});
		List<UserRole> roles = new ArrayList<UserRole>();
		ResponseDetails responseDetails = new ResponseDetails();

		service.authenticateUser("INPUTTER", "654321", roles, responseDetails);

		assertEquals(2, calls.get());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(0, responseDetails.getResponses().length);
		assertEquals("TELLER", roles.get(0).getRoleName());

		TAFJRuntime.register(AUTHENTICATE, (runtime, args) -> {
			calls.incrementAndGet();
			throw new LockManagerException("locked");
		});
		service.authenticateUser("INPUTTER", "654321", roles, responseDetails = new ResponseDetails());

		// The counter carries over: 2 from the first part plus 2 lock-error attempts gives 4,
		// after which the service gives up with EB-LOCK.MANAGER.ERROR.
		assertEquals(4, calls.get());
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-LOCK.MANAGER.ERROR", responseDetails.getResponses()[0].getResponseCode());
	}

	@Test
	public void theRoutineRunsForTheUserOfTheContextAndMultiTenantCallsNeedATenant() {
		List<String> users = new ArrayList<String>();
		// The routine records the runtime's signed-on user and tenant, so the first call, not
		// multi-tenant, shows a null tenant.
		TAFJRuntime.register(AUTHENTICATE, (runtime, args) -> users.add(runtime.getUser() + "@" + runtime.getTenantId()));
		T24UserDetails user = new T24UserDetails("INPUTTER", "654321", "");
		service.setUserContextCallBack(new T24UserContextCallBackImpl(user));

		service.authenticateUser("INPUTTER", "654321", new ArrayList<UserRole>(), new ResponseDetails());

		assertEquals("[INPUTTER@null]", users.toString());

		System.setProperty("tafj.multitenant", "true");
		ResponseDetails responseDetails = new ResponseDetails();
		service.authenticateUser("INPUTTER", "654321", new ArrayList<UserRole>(), responseDetails);

		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("NULL_CONTEXT", responseDetails.getResponses()[0].getResponseCode());
		// Still 1 entry: with multi-tenancy on and no tenant on the user, the service fails with
		// NULL_CONTEXT before calling the routine.
		assertEquals(1, users.size());

		user.setServiceTenantContext(new ServiceTenantContext("BNK"));
		service.authenticateUser("INPUTTER", "654321", new ArrayList<UserRole>(), responseDetails = new ResponseDetails());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("[INPUTTER@null, INPUTTER@BNK]", users.toString());
	}

	@Test
	public void eachMultiTenantCallRunsForTheTenantOfItsOwnUser() {
		System.setProperty("tafj.multitenant", "true");
		List<String> tenants = new ArrayList<String>();
		TAFJRuntime.register(AUTHENTICATE, (runtime, args) -> tenants.add(runtime.getTenantId()));
		T24UserDetails user = new T24UserDetails("INPUTTER", "654321", "");
		service.setUserContextCallBack(new T24UserContextCallBackImpl(user));

		// BNK is used again after EU1, so each call must set its own user's tenant rather than
		// keep the one from first use.
		for (String tenant : new String[] {"BNK", "EU1", "BNK"}) {
			user.setServiceTenantContext(new ServiceTenantContext(tenant));
			service.authenticateUser("INPUTTER", "654321", new ArrayList<UserRole>(), new ResponseDetails());
		}

		assertEquals("[BNK, EU1, BNK]", tenants.toString());
	}

	@Test
	public void aCallWithNoUserRunsWithNoUserAfterAFailedCall() {
		List<String> users = new ArrayList<String>();
		TAFJRuntime.register(AUTHENTICATE, (runtime, args) -> {
			users.add(runtime.getUser());
			throw new IllegalStateException("routine failed");
		});
		service.setUserContextCallBack(new T24UserContextCallBackImpl(new T24UserDetails("LEAVER", "654321", "")));
		service.authenticateUser("LEAVER", "654321", new ArrayList<UserRole>(), new ResponseDetails());
		service.setUserContextCallBack(null);

		// The first call signs LEAVER on and fails inside the routine; with no callback the
		// handler signs off, so this call sees a null user and not LEAVER.
		service.authenticateUser("INPUTTER", "654321", new ArrayList<UserRole>(), new ResponseDetails());

		assertEquals("[LEAVER, null]", users.toString());
	}

	@Test
	public void aHealthCheckBeforeATenantsFirstCallLeavesItsRuntimeToBeConnected() {
		System.setProperty("tafj.multitenant", "true");
		AuthenticationServiceImpl multiTenant = new AuthenticationServiceImpl(new RuntimeProperties("tafj.home=/eu1"));
		T24UserDetails user = new T24UserDetails("INPUTTER", "654321", "");
		user.setServiceTenantContext(new ServiceTenantContext("EU1"));
		multiTenant.setUserContextCallBack(new T24UserContextCallBackImpl(user));
		List<String> calls = new ArrayList<String>();
		// The routine records the tenant and the properties the runtime was connected with;
		// running a health check first must not stop the first call from connecting with this
		// service's own properties.
		TAFJRuntime.register(AUTHENTICATE, (runtime, args) -> calls.add(runtime.getTenantId() + " " + runtime.getProperties()));
		multiTenant.healthCheck();
		ResponseDetails responseDetails = new ResponseDetails();

		multiTenant.authenticateUser("INPUTTER", "654321", new ArrayList<UserRole>(), responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("[EU1 {tafj.home=/eu1}]", calls.toString());
		assertEquals(HealthCheckStatus.SUCCESS, multiTenant.healthCheck().getHealthChecks().get(0).getHealthCheckDetails().get(0).getStatus());
	}

	@Test
	public void metaDataAndHealthCheckComeFromTheRuntime() {
		TAFJRuntime.register("AuthenticationService.getMetaData", (runtime, args) -> ((jVarClient) args[0]).set(1, 2, 1, runtime.getProperties().getProperty("tafj.home")));
		try {
			// The routine sets value 2 of attribute 1, so the result is an empty value 1, the
			// separator, then /t24 from the service's properties.
			assertEquals("\u00FD/t24", service.getMetaData());
		} finally {
			// tearDown clears only the authentication routine, so this registration is removed
			// here.
			TAFJRuntime.register("AuthenticationService.getMetaData", null);
		}
		assertEquals(HealthCheckStatus.SUCCESS, service.healthCheck().getHealthChecks().get(0).getHealthCheckDetails().get(0).getStatus());
	}
}
