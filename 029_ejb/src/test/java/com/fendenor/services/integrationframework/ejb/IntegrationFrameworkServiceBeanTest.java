/*
 * Runs the integration framework beans inside one embedded EJB container that all tests of the
 * class share. Each test registers a routine that records the runtime it ran on and writes the
 * request, user and transaction mode into the OFS reply, so assertions can read from the reply
 * text who a call ran for. Beans are reached by global JNDI names built in lookup, and the routine
 * is unregistered after every test.
 */
package com.fendenor.services.integrationframework.ejb;

import com.fendenor.services.integrationframework.data.response.ProcessOFSWrapperResponse;
import com.fendenor.soa.services.T24UserContextCallBackImpl;
import com.fendenor.soa.services.data.T24UserDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.healthcheck.HealthCheckStatus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import javax.ejb.EJBException;
import javax.ejb.NoSuchEJBException;
import javax.ejb.embeddable.EJBContainer;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Deploys the beans of META-INF/ejb-jar.xml in embedded OpenEJB, with the stateless bean once more
 * under a fixed T24 user (the test's META-INF/ejb-jar.xml), and calls them through their local view.
 */
public class IntegrationFrameworkServiceBeanTest {

	/**
	 * Routine name the test routine is registered under, which every processOFSWrapper call in
	 * these tests runs.
	 */
	private static final String PROCESS_OFS = "T24IntegrationFrameworkServiceImpl.processOFSWrapper";
	private static final String GLOBAL = "java:global/";
	/**
	 * Suffix that selects the local business interface, giving names such as
	 * java:global/integrationframework-ejb/IntegrationFrameworkServiceBeanTAFJ!com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal.
	 */
	private static final String LOCAL = "!" + IntegrationFrameworkServiceBeanLocal.class.getName();

	private static EJBContainer container;
	/**
	 * Runtimes the routine ran on, in call order. JUnit builds a new instance for each test
	 * method, so the list starts empty in every test and index 2 is that test's third call.
	 */
	private final List<TAFJRuntime> runtimes = new ArrayList<TAFJRuntime>();

	@BeforeClass
	public static void startContainer() {
		Properties properties = new Properties();
		// an unauthenticated caller is named "anonymous", as on the hosts the beans were written for
		properties.put("Default Security Service.DefaultUser", "anonymous");
		container = EJBContainer.createEJBContainer(properties);
	}

	@AfterClass
	public static void stopContainer() {
		container.close();
	}

	@After
	public void tearDown() {
		// Puts null back under the routine name after every test, undoing registerProcessOFS.
		TAFJRuntime.register(PROCESS_OFS, null);
	}

	/** Answers with the OFS request, the user the routine runs for and the transaction mode. */
	private void registerProcessOFS() {
		TAFJRuntime.register(PROCESS_OFS, (runtime, args) -> {
			// Writes the reply into the third argument. For example, request
			// CUSTOMER,/I/PROCESS,,100 run for t24user in CONTAINER mode gives
			// CUSTOMER,/I/PROCESS,,100//1,t24user,CONTAINER, the text the first test asserts.
			runtimes.add(runtime);
			((jVarClient) args[2]).set(1, 1, 1, args[1] + "//1," + runtime.getUser() + ","
					+ runtime.getProperties().getProperty("transactionMode"));
		});
	}

	private static IntegrationFrameworkServiceBeanLocal lookup(String module, String bean) throws NamingException {
		return (IntegrationFrameworkServiceBeanLocal) container.getContext().lookup(GLOBAL + module + "/" + bean + LOCAL);
	}

	private static InitialContext login(String user, String password) throws NamingException {
		Properties properties = new Properties();
		// The OpenEJB local context factory signs in with the given principal and credentials.
		// Calls made while the context is open run as that user, and closing the context ends the
		// session.
		properties.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		properties.put(Context.SECURITY_PRINCIPAL, user);
		properties.put(Context.SECURITY_CREDENTIALS, password);
		return new InitialContext(properties);
	}

	@Test
	public void theStatelessBeanRunsTheRoutineForTheCallerOrTheGivenUser() throws Exception {
		registerProcessOFS();
		IntegrationFrameworkServiceBeanLocal bean = lookup("integrationframework-ejb", "IntegrationFrameworkServiceBeanTAFJ");
		// While signed in as t24user, the call without a user argument runs the routine for that
		// caller.
		InitialContext session = login("t24user", "secret");
		try {
			ProcessOFSWrapperResponse response = bean.processOFSWrapper("BROWSERTC", "CUSTOMER,/I/PROCESS,,100");
			assertEquals("CUSTOMER,/I/PROCESS,,100//1,t24user,CONTAINER", response.getOfsResponse().getOfsResponse());
			assertEquals("SUCCESS", response.getResponseDetails().getReturnCode());
		} finally {
			session.close();
		}

		// After the session closes, the user is passed explicitly through a callback, and the
		// routine sees INPUTTER.
		T24UserContextCallBackImpl inputter = new T24UserContextCallBackImpl(new T24UserDetails("INPUTTER", "123456", ""));
		ProcessOFSWrapperResponse response = bean.processOFSWrapper(inputter, "BROWSERTC", "CUSTOMER,/I/PROCESS,,200");
		assertEquals("CUSTOMER,/I/PROCESS,,200//1,INPUTTER,CONTAINER", response.getOfsResponse().getOfsResponse());

		// The bean deployed under a fixed T24 user runs as SERVICEUSER whoever calls it. Its
		// runtime, the third one recorded, carries tafj.home /t24.
		response = lookup("integrationframework-ejb-fixed-user", "IntegrationFrameworkServiceBeanFixedUser")
				.processOFSWrapper("BROWSERTC", "CUSTOMER,/I/PROCESS,,300");
		assertEquals("CUSTOMER,/I/PROCESS,,300//1,SERVICEUSER,CONTAINER", response.getOfsResponse().getOfsResponse());
		assertEquals("/t24", runtimes.get(2).getProperties().getProperty("tafj.home"));
	}

	@Test
	public void anAnonymousCallerIsRefusedBeforeTheRoutineRuns() throws Exception {
		registerProcessOFS();
		try {
			// There is no login here, so the caller is the anonymous default user set in
			// startContainer.
			lookup("integrationframework-ejb", "IntegrationFrameworkServiceBeanTAFJ").processOFSWrapper("BROWSERTC", "CUSTOMER,/I/PROCESS,,100");
			fail("an anonymous caller was served");
		} catch (EJBException e) {
			assertTrue(e.getCause().getMessage().startsWith("Security violation, User Context is missing"));
		}
		// An empty list shows that the refusal came before the routine ran.
		assertEquals(0, runtimes.size());
	}

	@Test
	public void removingTheStatefulBeanClosesItsRuntime() throws Exception {
		registerProcessOFS();
		IntegrationFrameworkServiceBeanLocal bean = lookup("integrationframework-ejb", "IntegrationFrameworkServiceStatefulBeanTAFJ");
		T24UserContextCallBackImpl inputter = new T24UserContextCallBackImpl(new T24UserDetails("INPUTTER", "123456", ""));
		bean.processOFSWrapper(inputter, "BROWSERTC", "CUSTOMER,/I/PROCESS,,100");
		bean.processOFSWrapper(inputter, "BROWSERTC", "CUSTOMER,/I/PROCESS,,200");
		// Both calls on the stateful bean ran on one runtime, whose first health check detail
		// still reports SUCCESS.
		assertEquals(runtimes.get(0), runtimes.get(1));
		assertEquals(HealthCheckStatus.SUCCESS, runtimes.get(0).healthCheck().getHealthChecks().get(0).getHealthCheckDetails().get(0).getStatus());

		// Removing the bean closes that runtime, so the same health check detail then reports
		// FAILURE.
		bean.remove();

		assertEquals(HealthCheckStatus.FAILURE, runtimes.get(0).healthCheck().getHealthChecks().get(0).getHealthCheckDetails().get(0).getStatus());
		try {
			bean.processOFSWrapper(inputter, "BROWSERTC", "CUSTOMER,/I/PROCESS,,300");
			fail("a removed bean was served");
		} catch (NoSuchEJBException e) {
			// The removed bean is rejected before the routine runs, leaving two recorded runtimes.
			assertEquals(2, runtimes.size());
		}
	}
}
