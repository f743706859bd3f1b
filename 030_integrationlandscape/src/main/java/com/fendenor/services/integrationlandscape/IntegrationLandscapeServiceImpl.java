/*
 * Serves the Integration Landscape API by running T24 routines on one TAFJ runtime held in a
 * field, and the operations report their outcome through the caller's ResponseDetails instead of
 * throwing. Construction gets or takes the runtime and has the service handler initialise it,
 * except in multi-tenant mode, where each tenant is set up on first use by getRuntime. The list,
 * schema and field operations all go through invoke. invoke re-initialises when flagged, converts
 * the arguments, loads the user context, calls the routine, signs off, converts the output, and in
 * every case lets the handler finalise the operation. The reInitialise flag and the retryAttempt
 * counter are shared across calls: any failure that cleans up the runtime sets the flag so the
 * next call rebuilds it, and the counter allows one retry.
 */
package com.fendenor.services.integrationlandscape;

import com.fendenor.services.integrationlandscape.data.ApplicationField;
import com.fendenor.services.integrationlandscape.data.Available;
import com.fendenor.services.integrationlandscape.data.CommonVar;
import com.fendenor.services.integrationlandscape.data.DeliveryMetadata;
import com.fendenor.services.integrationlandscape.data.Schema;
import com.fendenor.services.integrationlandscape.data.VersionExitPoint;
import com.fendenor.services.integrationlandscape.data.converter.ApplicationFieldConverter;
import com.fendenor.services.integrationlandscape.data.converter.AvailableConverter;
import com.fendenor.services.integrationlandscape.data.converter.CommonVarConverter;
import com.fendenor.services.integrationlandscape.data.converter.DeliveryMetadataConverter;
import com.fendenor.services.integrationlandscape.data.converter.SchemaConverter;
import com.fendenor.services.integrationlandscape.data.converter.VersionExitPointConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.ServiceTenantContext;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.soa.services.tafj.TAFJDefaultServiceHandlerImpl;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.TAFJRuntimeFactory;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.exception.BasicException;
import com.fendenor.tafj.common.exception.DatabaseRuntimeException;
import com.fendenor.tafj.common.exception.LockManagerException;
import com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException;
import com.fendenor.tafj.common.exception.SessionExpirationException;
import com.fendenor.tafj.common.exception.SessionKilledException;
import com.fendenor.tafj.common.exception.SessionLogoffException;
import com.fendenor.tafj.common.exception.StatementRuntimeException;
import com.fendenor.tafj.common.exception.StopRuntimeException;
import com.fendenor.tafj.common.healthcheck.HealthCheck;
import com.fendenor.tafj.common.healthcheck.HealthCheckDetails;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;
import com.fendenor.tafj.common.healthcheck.HealthCheckStatus;
import com.fendenor.tafj.common.jSession;
import com.fendenor.tafj.configuration.TAFJConfigurationFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation of the Integration Landscape Service API. Each operation converts its arguments
 * to jVarClients, calls the T24 routine T24IntegrationLandscapeServiceImpl.&lt;operation&gt; and
 * converts the results back into the caller's objects.
 */
public class IntegrationLandscapeServiceImpl implements IntegrationLandscapeServiceAPI {

	private static final Logger logger = Logger.getLogger(IntegrationLandscapeServiceImpl.class.getName());

	/**
	 * Passed to the handler when the user context is loaded, and read for the tenant context in
	 * multi-tenant mode; a null callback yields no tenant context.
	 */
	private UserContextCallBack userContextCallBack;
	private TAFJServiceHandler serviceHandler;
	private RuntimeProperties runtimeProperties;
	private TAFJRuntime runtime;
	/**
	 * Set after a failed initialisation or a cleanup, so that the next invoke calls initialise
	 * again; it is honoured outside multi-tenant mode only.
	 */
	private boolean reInitialise = false;
	/**
	 * Optional session that initialise takes the runtime from; null means the factory's default
	 * runtime is used.
	 */
	private jSession session = null;
	/**
	 * Retries made by the current invoke: at most one, and set back to 0 once the retry returns.
	 */
	private int retryAttempt = 0;

	/**
	 * Takes its runtime from TAFJRuntimeFactory through initialise, which throws a
	 * RuntimeException when the handler cannot initialise it outside multi-tenant mode.
	 */
	public IntegrationLandscapeServiceImpl(RuntimeProperties properties) throws RuntimeException {
		setRuntimeProperties(properties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		initialise();
	}

	public IntegrationLandscapeServiceImpl(RuntimeProperties properties, jSession session) throws RuntimeException {
		setRuntimeProperties(properties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		// The session must be set before initialise, because initialise reads it to pick the
		// runtime.
		setSession(session);
		initialise();
	}

	/**
	 * Same as the first constructor but with a caller-chosen handler; a null handler falls back to
	 * TAFJDefaultServiceHandlerImpl.
	 */
	public IntegrationLandscapeServiceImpl(RuntimeProperties properties, TAFJServiceHandler serviceHandler) throws RuntimeException {
		setRuntimeProperties(properties);
		setServiceHandler(serviceHandler);
		initialise();
	}

	/**
	 * Adopts the given runtime instead of asking the factory. Outside multi-tenant mode the
	 * handler must initialise it first; otherwise a RuntimeException is thrown and the runtime is
	 * never stored.
	 */
	public IntegrationLandscapeServiceImpl(TAFJRuntime runtime, TAFJServiceHandler serviceHandler) {
		setServiceHandler(serviceHandler);
		if (!TAFJConfigurationFactory.isMultitenant()) {
			if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse IntegrationLandscapeService");
				reInitialise = true;
				throw new RuntimeException("Failed to initialse IntegrationLandscapeService, see logs for details");
			}
			reInitialise = false;
		}
		setRuntime(runtime);
	}

	/**
	 * Called at the start of every invoke. In multi-tenant mode the flag is ignored, because
	 * tenants are initialised in getRuntime instead.
	 */
	private void reInitialise() {
		if (!TAFJConfigurationFactory.isMultitenant() && reInitialise) {
			initialise();
		}
	}

	protected void initialise() {
		// A set session selects the runtime bound to it; otherwise the factory's default runtime
		// is used.
		TAFJRuntime runtime = getSession() == null ? TAFJRuntimeFactory.getTAFJRuntime()
				: TAFJRuntimeFactory.getTAFJRuntime(session);
		if (!TAFJConfigurationFactory.isMultitenant()) {
			if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse IntegrationLandscapeService");
				// Because setRuntime has not run yet, cleanup finalises the new runtime and then
				// whatever the field still holds. The flag then makes the next invoke try
				// initialise again.
				cleanup(runtime);
				reInitialise = true;
				throw new RuntimeException("Failed to initialse IntegrationLandscapeService, see logs for details");
			}
			reInitialise = false;
		} else {
			logMessage(Level.INFO, "Multi-Tenant environment detected, initialisation would be done per TenantId");
		}
		setRuntime(runtime);
	}

	@Override
	public String getMetaData() {
		// Calls IntegrationLandscapeService.getMetaData directly rather than through invoke, so no
		// user context is loaded and exceptions from the routine reach the caller. A failure to
		// get the runtime comes back inside the returned string, as the text of responseDetails.
		jVarClient jVarServiceMetaData = jVarClientFactory.get();
		ResponseDetails responseDetails = new ResponseDetails();
		TAFJRuntime runtime = getRuntime(responseDetails);
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
		} else {
			runtime.callJBC("IntegrationLandscapeService.getMetaData", jVarServiceMetaData);
		}
		return jVarServiceMetaData.toString();
	}

	@Override
	public HealthCheckResponse healthCheck() {
		// Returns a response with a single FAILURE detail when the runtime could not be prepared;
		// otherwise it returns the runtime's own health check unchanged.
		ResponseDetails responseDetails = new ResponseDetails();
		TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			HealthCheckDetails details = new HealthCheckDetails.Builder().status(HealthCheckStatus.FAILURE)
					.testName("Retrieved runtime for health check, error=" + responseDetails.toString()).build();
			HealthCheck healthCheck = new HealthCheck.Builder().setHealthcheckResource("TODO:// {Update Component Name} Java API").build();
			healthCheck.addHealthCheckDetails(details);
			HealthCheckResponse response = new HealthCheckResponse();
			response.addHealthCheck(healthCheck);
			return response;
		}
		return localRuntime.healthCheck();
	}

	@Override
	public void getOverrideCodes(List<String> responseOverrideCodes, ResponseDetails responseDetails) {
		// The routine T24IntegrationLandscapeServiceImpl.getOverrideCodes receives two arguments:
		// the list as a jVar, then the response details.
		invokeForList("getOverrideCodes", responseOverrideCodes, responseDetails);
	}

	@Override
	public void getCommonVars(List<CommonVar> responseCommonVars, ResponseDetails responseDetails) {
		CommonVarConverter converter = new CommonVarConverter();
		// The list's current contents go in as jv[0]; after the call the list is emptied and
		// refilled from that same jVar.
		invoke("getCommonVars", responseDetails, () -> new jVarClient[] { converter.toJVarClient(responseCommonVars) }, jv -> {
			clear(responseCommonVars);
			converter.fromJVarClient(responseCommonVars, jv[0]);
		});
	}

	@Override
	public void getVersionExitPoints(List<VersionExitPoint> responseVersionExitPoints, ResponseDetails responseDetails) {
		VersionExitPointConverter converter = new VersionExitPointConverter();
		invoke("getVersionExitPoints", responseDetails, () -> new jVarClient[] { converter.toJVarClient(responseVersionExitPoints) }, jv -> {
			clear(responseVersionExitPoints);
			converter.fromJVarClient(responseVersionExitPoints, jv[0]);
		});
	}

	@Override
	public void getApplicationFields(String requestApplication, List<ApplicationField> responseApplicationField, ResponseDetails responseDetails) {
		// The routine receives the application name, the field list and the details, in that
		// order; see invokeForFields.
		invokeForFields("getApplicationFields", requestApplication, responseApplicationField, responseDetails);
	}

	@Override
	public void getFlowFields(String requestFlow, List<ApplicationField> responseFlowField, ResponseDetails responseDetails) {
		invokeForFields("getFlowFields", requestFlow, responseFlowField, responseDetails);
	}

	@Override
	public void getApplications(List<String> responseApplication, ResponseDetails responseDetails) {
		invokeForList("getApplications", responseApplication, responseDetails);
	}

	@Override
	public void getVersions(List<String> responseVersion, ResponseDetails responseDetails) {
		invokeForList("getVersions", responseVersion, responseDetails);
	}

	@Override
	public void getEnquirySchema(String requestEnquiryName, Schema responseSchema, ResponseDetails responseDetails) {
		invokeForSchema("getEnquirySchema", requestEnquiryName, responseSchema, responseDetails);
	}

	@Override
	public void getApplicationSchema(String requestApplicationName, Schema responseSchema, ResponseDetails responseDetails) {
		invokeForSchema("getApplicationSchema", requestApplicationName, responseSchema, responseDetails);
	}

	@Override
	public void getVersionSchemas(String requestVersionName, List<Schema> responseSchemaDetails, ResponseDetails responseDetails) {
		invokeForSchemas("getVersionSchemas", requestVersionName, responseSchemaDetails, responseDetails);
	}

	@Override
	public void getEnquirySchemaTyped(String requestEnquiryName, Schema responseSchema, ResponseDetails responseDetails) {
		invokeForSchema("getEnquirySchemaTyped", requestEnquiryName, responseSchema, responseDetails);
	}

	@Override
	public void getApplicationSchemaTyped(String requestApplicationName, Schema responseSchema, ResponseDetails responseDetails) {
		invokeForSchema("getApplicationSchemaTyped", requestApplicationName, responseSchema, responseDetails);
	}

	@Override
	public void getVersionSchemasTyped(String requestVersionName, List<Schema> responseSchemaDetails, ResponseDetails responseDetails) {
		invokeForSchemas("getVersionSchemasTyped", requestVersionName, responseSchemaDetails, responseDetails);
	}

	@Override
	public void getComposerLandscape(Schema responseTsaServiceList, ResponseDetails responseDetails) {
		SchemaConverter converter = new SchemaConverter();
		// The Schema is filled in place and, unlike the list results, is not cleared first.
		invoke("getComposerLandscape", responseDetails, () -> new jVarClient[] { converter.toJVarClient(responseTsaServiceList) },
				jv -> converter.fromJVarClient(responseTsaServiceList, jv[0]));
	}

	@Override
	public void getApplicationsVersions(List<String> responseApplicationVersion, ResponseDetails responseDetails) {
		invokeForList("getApplicationsVersions", responseApplicationVersion, responseDetails);
	}

	@Override
	public void getEnquiries(List<String> responseEnquiryName, ResponseDetails responseDetails) {
		invokeForList("getEnquiries", responseEnquiryName, responseDetails);
	}

	@Override
	public void getTsaServiceJobs(List<String> responseJobName, ResponseDetails responseDetails) {
		invokeForList("getTsaServiceJobs", responseJobName, responseDetails);
	}

	@Override
	public void getEnquirySchemaTWS(String requestEnquiryName, Schema responseSchema, ResponseDetails responseDetails) {
		invokeForSchema("getEnquirySchemaTWS", requestEnquiryName, responseSchema, responseDetails);
	}

	@Override
	public void getVersionSchemasTWS(String requestVersionName, List<Schema> responseSchemaDetails, ResponseDetails responseDetails) {
		invokeForSchemas("getVersionSchemasTWS", requestVersionName, responseSchemaDetails, responseDetails);
	}

	@Override
	public void getEnquirySchemaTypedTWS(String requestEnquiryName, Schema responseSchema, ResponseDetails responseDetails) {
		invokeForSchema("getEnquirySchemaTypedTWS", requestEnquiryName, responseSchema, responseDetails);
	}

	@Override
	public void getVersionSchemasTypedTWS(String requestVersionName, List<Schema> responseSchemaDetails, ResponseDetails responseDetails) {
		invokeForSchemas("getVersionSchemasTypedTWS", requestVersionName, responseSchemaDetails, responseDetails);
	}

	@Override
	public void getEventApplications(List<String> responseEventApplications, ResponseDetails responseDetails) {
		invokeForList("getEventApplications", responseEventApplications, responseDetails);
	}

	@Override
	public void getCompanies(List<String> responseCompany, ResponseDetails responseDetails) {
		invokeForList("getCompanies", responseCompany, responseDetails);
	}

	@Override
	public void getDeliveryMetadata(String requestSchemaName, List<DeliveryMetadata> responseDeliveryMetadata, ResponseDetails responseDetails) {
		DeliveryMetadataConverter converter = new DeliveryMetadataConverter();
		// The request sits at index 0 and the metadata list at index 1, so the output is read back
		// from jv[1].
		invoke("getDeliveryMetadata", responseDetails,
				() -> new jVarClient[] { JVarClientUtils.getInstance().toJVar(requestSchemaName), converter.toJVarClient(responseDeliveryMetadata) }, jv -> {
					clear(responseDeliveryMetadata);
					converter.fromJVarClient(responseDeliveryMetadata, jv[1]);
				});
	}

	@Override
	public void getDeliveryMessageTypes(List<String> responseMessageType, ResponseDetails responseDetails) {
		invokeForList("getDeliveryMessageTypes", responseMessageType, responseDetails);
	}

	@Override
	public void getDeliveryExitAvailability(String requestMessageType, Available responseAvailability, ResponseDetails responseDetails) {
		AvailableConverter converter = new AvailableConverter();
		// The Available object is converted back from jv[1] into the caller's instance without
		// being reset.
		invoke("getDeliveryExitAvailability", responseDetails,
				() -> new jVarClient[] { JVarClientUtils.getInstance().toJVar(requestMessageType), converter.toJVarClient(responseAvailability) },
				jv -> converter.fromJVarClient(responseAvailability, jv[1]));
	}

	@Override
	public void getProductLines(List<String> responseProductLine, ResponseDetails responseDetails) {
		invokeForList("getProductLines", responseProductLine, responseDetails);
	}

	@Override
	public void getProductGroups(String requestProductLine, List<String> responseProductGroup, ResponseDetails responseDetails) {
		// The request string follows the list in the Java signature but comes first in the routine
		// call, which here receives product line, group list, details.
		invokeForList("getProductGroups", responseProductGroup, responseDetails, requestProductLine);
	}

	@Override
	public void getProducts(String requestProductGroup, List<String> responseProduct, ResponseDetails responseDetails) {
		invokeForList("getProducts", responseProduct, responseDetails, requestProductGroup);
	}

	@Override
	public void getActivities(String requestProduct, List<String> responseActivity, ResponseDetails responseDetails) {
		invokeForList("getActivities", responseActivity, responseDetails, requestProduct);
	}

	@Override
	public void getActivityClass(String requestActivity, List<String> responseActivityClass, ResponseDetails responseDetails) {
		invokeForList("getActivityClass", responseActivityClass, responseDetails, requestActivity);
	}

	@Override
	public void getPropertiesForActivityClass(String requestPropertyName, String requestActivityClassName, List<String> responsePropertyName, ResponseDetails responseDetails) {
		// With two requests, the routine receives property name, activity class name, list,
		// details, in that order.
		invokeForList("getPropertiesForActivityClass", responsePropertyName, responseDetails, requestPropertyName, requestActivityClassName);
	}

	@Override
	public void getPropertiesForActivity(String requestProperty, String requestActivity, List<String> responseExitProperty, ResponseDetails responseDetails) {
		invokeForList("getPropertiesForActivity", responseExitProperty, responseDetails, requestProperty, requestActivity);
	}

	@Override
	public void getAAFields(String requestApplication, List<ApplicationField> responseApplicationField, ResponseDetails responseDetails) {
		invokeForFields("getAAFields", requestApplication, responseApplicationField, responseDetails);
	}

	@Override
	public void getFlowDetails(String requestFlowName, String requestProduct, String requestExpansionOptionsGroup, List<String> responseActivityName,
			List<String> responseActivityClassName, List<String> responsePropertyName, List<String> responseAAExitPoint,
			List<String> responseApplicationField, List<String> responseSchemaName, ResponseDetails responseDetails) {
		// Three requests and six lists make nine jVars, plus the details for ten routine
		// arguments. The lists come back from jv[3] to jv[8], in the order they are passed here.
		invokeForLists("getFlowDetails", new String[] { requestFlowName, requestProduct, requestExpansionOptionsGroup }, responseDetails,
				responseActivityName, responseActivityClassName, responsePropertyName, responseAAExitPoint, responseApplicationField, responseSchemaName);
	}

	@Override
	public void getAAExitPoints(List<String> responseAAExitPoint, ResponseDetails responseDetails) {
		invokeForList("getAAExitPoints", responseAAExitPoint, responseDetails);
	}

	@Override
	public void getInflowDetails(String requestInflow, List<String> responseAppVersion, List<String> responseCompany, List<String> responseCommonVar,
			List<String> responseCommonVarLnv, ResponseDetails responseDetails) {
		// One request and four lists, so the lists are read back from jv[1] to jv[4].
		invokeForLists("getInflowDetails", new String[] { requestInflow }, responseDetails, responseAppVersion, responseCompany, responseCommonVar,
				responseCommonVarLnv);
	}

	@Override
	public void getAllInflowNames(List<String> responseInflowName, ResponseDetails responseDetails) {
		invokeForList("getAllInflowNames", responseInflowName, responseDetails);
	}

	@Override
	public void getAllCompanies(List<String> responseCompany, ResponseDetails responseDetails) {
		invokeForList("getAllCompanies", responseCompany, responseDetails);
	}

	@Override
	public void getInternalApiTableRecIds(List<String> responseTableRecId, ResponseDetails responseDetails) {
		invokeForList("getInternalApiTableRecIds", responseTableRecId, responseDetails);
	}

	@Override
	public void getApiParams(String requestApiId, List<String> responseParam, ResponseDetails responseDetails) {
		invokeForList("getApiParams", responseParam, responseDetails, requestApiId);
	}

	@Override
	public void getOnDemandExits(String requestApplication, List<String> responseOnDemandExit, ResponseDetails responseDetails) {
		invokeForList("getOnDemandExits", responseOnDemandExit, responseDetails, requestApplication);
	}

	@Override
	public void getAccountingExits(List<String> responseAccountingExit, ResponseDetails responseDetails) {
		invokeForList("getAccountingExits", responseAccountingExit, responseDetails);
	}

	@Override
	public void getAccountingExitTypes(String requestAccountingExit, List<String> responseAccountingExitType, ResponseDetails responseDetails) {
		invokeForList("getAccountingExitTypes", responseAccountingExitType, responseDetails, requestAccountingExit);
	}

	@Override
	public void getAccountingExitTypeApplications(String requestAccountingExitType, String requestToList, List<String> responseToApplication,
			ResponseDetails responseDetails) {
		invokeForList("getAccountingExitTypeApplications", responseToApplication, responseDetails, requestAccountingExitType, requestToList);
	}

	/**
	 * Calls an operation whose arguments are the request strings followed by one list of strings
	 * that the routine fills.
	 */
	private void invokeForList(String operation, List<String> response, ResponseDetails responseDetails, String... requests) {
		// The varargs requests become the array, so an operation with no request strings passes
		// only the list and the details.
		invokeForLists(operation, requests, responseDetails, response);
	}

	/**
	 * Calls an operation whose arguments are the request strings followed by lists of strings that
	 * the routine fills. Each list is emptied and refilled from the routine's output.
	 */
	@SafeVarargs
	private final void invokeForLists(String operation, String[] requests, ResponseDetails responseDetails, List<String>... responses) {
		// Both lambdas run inside invoke, so a conversion failure in either one is caught and
		// reported there instead of being thrown from here. The method is final so that
		// @SafeVarargs is allowed on this instance method with its generic List varargs.
		JVarClientUtils utils = JVarClientUtils.getInstance();
		invoke(operation, responseDetails, () -> {
			// Requests come first, then one jVar per list. For example, two requests and one list
			// give jv[0] and jv[1] for the requests and jv[2] for the list.
			jVarClient[] jv = new jVarClient[requests.length + responses.length];
			for (int i = 0; i < requests.length; i++) {
				jv[i] = utils.toJVar(requests[i]);
			}
			for (int i = 0; i < responses.length; i++) {
				jv[requests.length + i] = utils.toJVar(responses[i]);
			}
			return jv;
		}, jv -> {
			for (int i = 0; i < responses.length; i++) {
				// Each list's earlier contents were sent in as input, so the list is cleared
				// before getStringList refills it from the routine's output.
				clear(responses[i]);
				utils.getStringList(jv[requests.length + i], responses[i]);
			}
		});
	}

	/**
	 * The application name goes in at jv[0] and the field list at jv[1]; the list is cleared and
	 * rebuilt by ApplicationFieldConverter.
	 */
	private void invokeForFields(String operation, String request, List<ApplicationField> response, ResponseDetails responseDetails) {
		ApplicationFieldConverter converter = new ApplicationFieldConverter();
		invoke(operation, responseDetails, () -> new jVarClient[] { JVarClientUtils.getInstance().toJVar(request), converter.toJVarClient(response) }, jv -> {
			clear(response);
			converter.fromJVarClient(response, jv[1]);
		});
	}

	/**
	 * Converts the Schema back into the caller's object without clearing it first.
	 */
	private void invokeForSchema(String operation, String request, Schema response, ResponseDetails responseDetails) {
		SchemaConverter converter = new SchemaConverter();
		invoke(operation, responseDetails, () -> new jVarClient[] { JVarClientUtils.getInstance().toJVar(request), converter.toJVarClient(response) },
				jv -> converter.fromJVarClient(response, jv[1]));
	}

	private void invokeForSchemas(String operation, String request, List<Schema> response, ResponseDetails responseDetails) {
		SchemaConverter converter = new SchemaConverter();
		invoke(operation, responseDetails, () -> new jVarClient[] { JVarClientUtils.getInstance().toJVar(request), converter.toJVarClient(response) }, jv -> {
			clear(response);
			converter.fromJVarClient(response, jv[1]);
		});
	}

	/**
	 * A null list is skipped, so the output callbacks do not fail here.
	 */
	private static void clear(List<?> list) {
		if (list != null) {
			list.clear();
		}
	}

	/**
	 * Runs one operation: converts the request, signs the user on, calls the routine
	 * T24IntegrationLandscapeServiceImpl.&lt;operation&gt; with the converted arguments and the response
	 * details, signs off and converts the routine's output back. Failures are reported through
	 * responseDetails; a killed session or a lock manager error is retried once.
	 *
	 * @param request converts the arguments, in the routine's order (the response details follow them)
	 * @param response converts the arguments back after the call
	 */
	private void invoke(String operation, ResponseDetails responseDetails, Supplier<jVarClient[]> request, Consumer<jVarClient[]> response) {
		// Each operation maps to a routine of the same name; for example, getCompanies calls
		// T24IntegrationLandscapeServiceImpl.getCompanies.
		String subroutine = "T24IntegrationLandscapeServiceImpl." + operation;
		// A fresh id per call, attached to the errors and warnings this call records, so a
		// response can be matched with its log lines.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			// Runs before the conversions so that a runtime rebuilt after an earlier failure is in
			// place. A RuntimeException thrown from it falls into the generic handler as an
			// internal error, with no cleanup.
			reInitialise();
			jVarClient[] jVarArguments = request.get();
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on, an InvalidNestLevelException is attributed to the output parameters
			// instead of the input ones.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// A failed tenant set-up or user load stops the call here; the finally block still
			// finalises the operation.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// The details jVar is always the last argument; for example, getDeliveryMetadata
			// passes schema name, metadata list, details.
			Object[] arguments = new Object[jVarArguments.length + 1];
			System.arraycopy(jVarArguments, 0, arguments, 0, jVarArguments.length);
			arguments[jVarArguments.length] = jVarResponseDetails;
			logMessage(Level.FINE, "Calling T24 subroutine " + subroutine + " with params : " + paramsText(arguments));
			getRuntime(responseDetails).callJBC(subroutine, arguments);
			logMessage(Level.FINE, "Returned from " + subroutine + " with params : " + paramsText(arguments));
			// The user context is cleared right after the routine returns, before any output is
			// converted.
			signOffUser(responseDetails);
			// Only the argument jVars go to the output converter; the details jVar is turned into
			// responseDetails on the next line.
			response.accept(jVarArguments);
			new ResponseDetailsConverter().fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// Must come before the generic handler. A conversion failure is reported as
			// EB-INVALID.REQUEST before requestCheck is set and as EB-INVALID.RESPONSE after it,
			// and it triggers no cleanup.
			String parameterFailed = requestCheck ? "Output" : "Input";
			String code = requestCheck ? "EB-INVALID.RESPONSE" : "EB-INVALID.REQUEST";
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					"Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage(), uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText;
			// Every recognised TAFJ exception leads to cleanup of the runtime; only the final else
			// branch and a completed retry switch this off.
			shouldCleanup = true;
			// The type checks run top to bottom, so the first matching type decides the error
			// code.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException || ex instanceof LockManagerException) {
				// Allows one retry. The first killed-session or lock-manager error cleans up,
				// raises the counter to 1 and calls invoke again with the same converters, which
				// re-read the caller's objects. If the retry fails the same way, the inner call
				// sees 1, records EB-SESSION.KILLED.ERROR or EB-LOCK.MANAGER.ERROR and cleans up
				// itself, so this call clears shouldCleanup and resets the counter to 0.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					invoke(operation, responseDetails, request, response);
					shouldCleanup = false;
					retryAttempt = 0;
				} else if (ex instanceof SessionKilledException) {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				// An unrecognised exception carries its full stack trace inside the response text,
				// and the runtime is left in place.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			// Cleanup cases log the exception with its stack; the other cases log only the details
			// text.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every path, early returns included; a failed finaliser adds a warning, not
			// an error.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						"Error occured while executing operation finaliser, see log for more details", uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Marks the runtime for rebuilding on the next invoke. A failure during cleanup is
				// only logged, so the response keeps the error already recorded.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

	/**
	 * Joins each argument's text with commas for the FINE logs; three arguments give a,b,c and
	 * none gives an empty string.
	 */
	private static String paramsText(Object[] arguments) {
		StringBuilder text = new StringBuilder();
		for (Object argument : arguments) {
			text.append(text.length() > 0 ? "," : "").append(argument);
		}
		return text.toString();
	}

	@Override
	public void setUserContextCallBack(UserContextCallBack userContextCallBack) {
		this.userContextCallBack = userContextCallBack;
	}

	@Override
	public UserContextCallBack getUserContextCallBack() {
		return this.userContextCallBack;
	}

	/**
	 * Sets the #{@link TAFJServiceHandler}; a TAFJDefaultServiceHandlerImpl is used when null
	 */
	@Override
	public void setServiceHandler(TAFJServiceHandler serviceHandler) {
		if (serviceHandler == null) {
			logMessage(Level.WARNING, "serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
			this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
		} else {
			this.serviceHandler = serviceHandler;
		}
	}

	@Override
	public TAFJServiceHandler getServiceHandler() {
		return serviceHandler;
	}

	private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
		// Null or empty properties only raise a warning, and null is stored as an empty
		// RuntimeProperties.
		if (runtimeProperties == null || runtimeProperties.size() == 0) {
			logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");
		}
		this.runtimeProperties = runtimeProperties != null ? runtimeProperties : new RuntimeProperties();
	}

	private RuntimeProperties getRuntimeProperties() {
		return runtimeProperties;
	}

	private void loadUserSMS(ResponseDetails responseDetails) {
		// Resolving the runtime first means a failed tenant set-up, recorded as FAILURE, skips the
		// user load; invoke then stops on that return code.
		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().loadUserContext(runtime, getUserContextCallBack(), responseDetails);
		}
	}

	private void signOffUser(ResponseDetails responseDetails) {
		// Skipped once the details read FAILURE, for example after a failed tenant lookup.
		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().clearUserContext(runtime, responseDetails);
		}
	}

	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}

	private TAFJRuntime getRuntime(ResponseDetails responseDetails) {
		// Outside multi-tenant mode the stored runtime is returned as it is. Otherwise the tenant
		// from the user callback is initialised on first use, and a missing context or any
		// exception is recorded in responseDetails. The stored runtime is returned even then, so
		// callers check the return code instead.
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if (!runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
						initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
					}
				} else {
					responseDetails.addError(new Response("NULL_CONTEXT", "", "", null));
				}
			} catch (Exception e) {
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",
						"Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		return runtime;
	}

	/**
	 * Receives the stored runtime, so setRuntime stores the same object again. A failed tenant
	 * set-up finalises the runtime and records an error instead of throwing.
	 */
	private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext, ResponseDetails responseDetails) {
		logMessage(Level.INFO, "Initialising T24 for tenant [" + srvTenantContext.getTenantId() + "], under TAF Runtime [" + runtime.toString() + "]");
		if (!getServiceHandler().initialise(runtime, getRuntimeProperties(), srvTenantContext)) {
			String errorMessage = "Failed to initialse IntegrationLandscapeService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);
			cleanup(runtime);
			responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", errorMessage, null));
		}
		setRuntime(runtime);
	}

	/**
	 * Unlike getRuntime, it initialises the tenant directly on the runtime rather than through the
	 * handler. It also switches the runtime's tenant id, setting it to null when there is no
	 * tenant context.
	 */
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails) {
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if (!runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
						runtime.init(srvTenantContext.getTenantId());
					}
					runtime.setTenantId(srvTenantContext.getTenantId());
				} else {
					runtime.setTenantId(null);
				}
			} catch (Exception e) {
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",
						"Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		return runtime;
	}

	private void setSession(jSession session) {
		this.session = session;
	}

	private jSession getSession() {
		return session;
	}

	/**
	 * Finalises the given runtime and then the stored one. cleanup() passes the stored runtime, so
	 * that runtime is finalised twice, while initialise passes a new runtime, so both runtimes are
	 * finalised. A failure is only logged as a warning.
	 */
	private void cleanup(TAFJRuntime localRuntime) {
		if (!getServiceHandler().finalise(localRuntime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
		reInitialise = true;
		if (!getServiceHandler().finalise(runtime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
	}

	@Override
	public void cleanup() {
		logger.log(Level.FINE, "Performing clean up");
		cleanup(runtime);
	}

	@Override
	public void tidyUp() throws Exception {
		// Releases locks and closes the connection of the stored runtime, and does nothing while
		// no runtime is stored. Exceptions from either step reach the caller.
		if (runtime != null) {
			logMessage(Level.FINE, "Releasing T24 TAFJ managed locks and closing connection...");
			runtime.releaseLocking();
			runtime.closeConnection();
			logMessage(Level.FINE, "T24 TAFJ managed locks released and connection closed successfully...");
		}
	}

	private void logMessage(Level level, String message) {
		logger.log(level, message);
	}

	private void logMessage(Level level, String message, Exception ex) {
		logger.log(level, message, ex);
	}

	/**
	 * Full stack trace as text, which invoke embeds in the response for unrecognised exceptions.
	 */
	private String getStakeTraceAsString(Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	/**
	 * Null when there is no callback or it has no user data; getRuntime then records NULL_CONTEXT,
	 * and the health check clears the tenant id.
	 */
	private ServiceTenantContext getServiceTenantContext() {
		ServiceTenantContext context = null;
		if (getUserContextCallBack() != null && getUserContextCallBack().getUserData() != null) {
			context = getUserContextCallBack().getUserData().getServiceTenantContext();
		}
		return context;
	}
}
