/*
 * Stand-in for the TAFJ runtime, the host that runs the T24 routines. It runs the Java routines
 * registered with it by name; a routine reads and writes the passed jVarClients in place and can
 * see the user and tenant the call runs for. The runtime keeps its own connection, sign-on and
 * tenant state, which healthCheck reports. A tenant counts as initialised only while the runtime
 * is connected, so a tenant initialised on a runtime that was never connected is initialised again.
 */
package com.fendenor.tafj.api.client;

import com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException;
import com.fendenor.tafj.common.healthcheck.HealthCheck;
import com.fendenor.tafj.common.healthcheck.HealthCheckDetails;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;
import com.fendenor.tafj.common.healthcheck.HealthCheckStatus;
import com.fendenor.tafj.common.jSession;

import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TAFJRuntime {

	/** A T24 routine as the runtime runs it. */
	public interface Routine {
		void call(TAFJRuntime runtime, Object[] args);
	}

	private static final Map<String, Routine> ROUTINES = new ConcurrentHashMap<String, Routine>();

	private final jSession session;
	private final Set<String> initialisedTenants = new HashSet<String>();
	private Properties properties;
	private boolean connected;
	private String user;
	private String tenantId;

	public TAFJRuntime(jSession session) {
		this.session = session;
	}

	/** Registers the routine that callJBC runs under the name; a null routine removes it. */
	public static void register(String name, Routine routine) {
		if (routine == null) {
			ROUTINES.remove(name);
		} else {
			ROUTINES.put(name, routine);
		}
	}

	public void callJBC(String name, Object... args) {
		Routine routine = ROUTINES.get(name);
		if (routine == null) {
			throw new MissingSubroutineRuntimeException("Subroutine " + name + " is not registered");
		}
		routine.call(this, args);
	}

	/** Opens the runtime's connection with the given properties, which routines can read. */
	public void connect(Properties properties) {
		this.properties = properties;
		connected = true;
	}

	public Properties getProperties() {
		return properties;
	}

	public void signOn(String user, String password) {
		if (user == null || user.isEmpty()) {
			throw new IllegalArgumentException("No user to sign on");
		}
		this.user = user;
	}

	public void signOff() {
		user = null;
	}

	/** The user signed on, or null. */
	public String getUser() {
		return user;
	}

	public void init(String tenantId) {
		initialisedTenants.add(tenantId);
	}

	/** A tenant is ready for calls once init has run for it, and only while the runtime is connected. */
	public boolean isTenantInitialized(String tenantId) {
		return connected && initialisedTenants.contains(tenantId);
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getTenantId() {
		return tenantId;
	}

	/** The stand-in holds no record locks, so there are none to release. */
	public void releaseLocking() {
	}

	public void closeConnection() {
		connected = false;
	}

	public HealthCheckResponse healthCheck() {
		HealthCheck healthCheck = new HealthCheck.Builder().setHealthcheckResource("TAFJ Runtime").build();
		healthCheck.addHealthCheckDetails(new HealthCheckDetails.Builder()
				.status(connected ? HealthCheckStatus.SUCCESS : HealthCheckStatus.FAILURE)
				.testName(connected ? "Runtime connected" : "Runtime not connected").build());
		HealthCheckResponse response = new HealthCheckResponse();
		response.addHealthCheck(healthCheck);
		return response;
	}

	@Override
	public String toString() {
		return "TAFJRuntime[session=" + session + ", user=" + user + ", tenant=" + tenantId + "]";
	}
}
