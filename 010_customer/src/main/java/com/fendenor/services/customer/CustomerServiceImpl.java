/*
 * Carries out the CustomerServiceAPI operations by calling routines in a TAFJ runtime. Each public
 * operation creates converters for its argument types and passes callT24 two lambdas. The first
 * lambda turns the inputs and output holders into jVarClient values. The second reads the values
 * back after T24CustomerServiceImpl.<operation> has written into them. The instance shares one
 * runtime, service handler, optional session and runtime properties across all calls. In
 * single-tenant mode the handler initialises the runtime at construction, and the reInitialise
 * flag makes the next call repeat that after a failure or cleanup; in multi-tenant mode each
 * tenant is initialised on its first use. Failures inside callT24 are caught and recorded in the
 * caller's ResponseDetails under a per-call UUID, and some TAFJ failures lead to cleanup or a
 * single retry.
 */
package com.fendenor.services.customer;

import com.fendenor.services.customer.data.AccountOfficer;
import com.fendenor.services.customer.data.Address;
import com.fendenor.services.customer.data.AddressField;
import com.fendenor.services.customer.data.AddressIDDetails;
import com.fendenor.services.customer.data.AddressKey;
import com.fendenor.services.customer.data.AddressProperty;
import com.fendenor.services.customer.data.AggregateBalancesRecord;
import com.fendenor.services.customer.data.Audit;
import com.fendenor.services.customer.data.CusPrefDetails;
import com.fendenor.services.customer.data.CustomerPrefProperty;
import com.fendenor.services.customer.data.CustomerProperty;
import com.fendenor.services.customer.data.CustomerRecord;
import com.fendenor.services.customer.data.DataField;
import com.fendenor.services.customer.data.EmailDetails;
import com.fendenor.services.customer.data.Errordetails;
import com.fendenor.services.customer.data.Exists;
import com.fendenor.services.customer.data.HoldMailDetails;
import com.fendenor.services.customer.data.IAgency;
import com.fendenor.services.customer.data.ICustomerId;
import com.fendenor.services.customer.data.Key;
import com.fendenor.services.customer.data.Language;
import com.fendenor.services.customer.data.LegalIDDetails;
import com.fendenor.services.customer.data.Mandates;
import com.fendenor.services.customer.data.NameAddress;
import com.fendenor.services.customer.data.OAgencyFull;
import com.fendenor.services.customer.data.OAgencyId;
import com.fendenor.services.customer.data.OContactDetails;
import com.fendenor.services.customer.data.OLegalId;
import com.fendenor.services.customer.data.OPostalDetails;
import com.fendenor.services.customer.data.OPrivateId;
import com.fendenor.services.customer.data.OtherCarrierDetails;
import com.fendenor.services.customer.data.Parent;
import com.fendenor.services.customer.data.PostingRestriction;
import com.fendenor.services.customer.data.PreferencesField;
import com.fendenor.services.customer.data.Profile;
import com.fendenor.services.customer.data.Query;
import com.fendenor.services.customer.data.QueryKey;
import com.fendenor.services.customer.data.Relation;
import com.fendenor.services.customer.data.SECUREMSGDetails;
import com.fendenor.services.customer.data.SMSDetails;
import com.fendenor.services.customer.data.SWIFTDetails;
import com.fendenor.services.customer.data.TELEXDetails;
import com.fendenor.services.customer.data.converter.AccountOfficerConverter;
import com.fendenor.services.customer.data.converter.AddressConverter;
import com.fendenor.services.customer.data.converter.AddressFieldConverter;
import com.fendenor.services.customer.data.converter.AddressIDDetailsConverter;
import com.fendenor.services.customer.data.converter.AddressKeyConverter;
import com.fendenor.services.customer.data.converter.AddressPropertyConverter;
import com.fendenor.services.customer.data.converter.AggregateBalancesRecordConverter;
import com.fendenor.services.customer.data.converter.AuditConverter;
import com.fendenor.services.customer.data.converter.CusPrefDetailsConverter;
import com.fendenor.services.customer.data.converter.CustomerPrefPropertyConverter;
import com.fendenor.services.customer.data.converter.CustomerPropertyConverter;
import com.fendenor.services.customer.data.converter.CustomerRecordConverter;
import com.fendenor.services.customer.data.converter.DataFieldConverter;
import com.fendenor.services.customer.data.converter.EmailDetailsConverter;
import com.fendenor.services.customer.data.converter.ErrordetailsConverter;
import com.fendenor.services.customer.data.converter.ExistsConverter;
import com.fendenor.services.customer.data.converter.HoldMailDetailsConverter;
import com.fendenor.services.customer.data.converter.IAgencyConverter;
import com.fendenor.services.customer.data.converter.ICustomerIdConverter;
import com.fendenor.services.customer.data.converter.KeyConverter;
import com.fendenor.services.customer.data.converter.LanguageConverter;
import com.fendenor.services.customer.data.converter.LegalIDDetailsConverter;
import com.fendenor.services.customer.data.converter.MandatesConverter;
import com.fendenor.services.customer.data.converter.NameAddressConverter;
import com.fendenor.services.customer.data.converter.OAgencyFullConverter;
import com.fendenor.services.customer.data.converter.OAgencyIdConverter;
import com.fendenor.services.customer.data.converter.OContactDetailsConverter;
import com.fendenor.services.customer.data.converter.OLegalIdConverter;
import com.fendenor.services.customer.data.converter.OPostalDetailsConverter;
import com.fendenor.services.customer.data.converter.OPrivateIdConverter;
import com.fendenor.services.customer.data.converter.OtherCarrierDetailsConverter;
import com.fendenor.services.customer.data.converter.ParentConverter;
import com.fendenor.services.customer.data.converter.PostingRestrictionConverter;
import com.fendenor.services.customer.data.converter.PreferencesFieldConverter;
import com.fendenor.services.customer.data.converter.ProfileConverter;
import com.fendenor.services.customer.data.converter.QueryConverter;
import com.fendenor.services.customer.data.converter.QueryKeyConverter;
import com.fendenor.services.customer.data.converter.RelationConverter;
import com.fendenor.services.customer.data.converter.SECUREMSGDetailsConverter;
import com.fendenor.services.customer.data.converter.SMSDetailsConverter;
import com.fendenor.services.customer.data.converter.SWIFTDetailsConverter;
import com.fendenor.services.customer.data.converter.TELEXDetailsConverter;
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
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Customer Service implementation: each operation converts its parameters, calls the T24 routine
 * T24CustomerServiceImpl.&lt;operation&gt; and converts the results back into the caller's objects.
 */
public class CustomerServiceImpl implements CustomerServiceAPI {

	private static final Logger logger = Logger.getLogger(CustomerServiceImpl.class.getName());

	/**
	 * Its user data provides the ServiceTenantContext that selects the tenant in multi-tenant
	 * mode, and it is passed to the handler when the user context is loaded; while it is null, no
	 * tenant context is available.
	 */
	private UserContextCallBack userContextCallBack;
	/**
	 * Handles initialise, the operationInitialise/operationFinalise pair around each call, loading
	 * and clearing the user context, and finalise; setServiceHandler puts a default handler in
	 * place of null.
	 */
	private TAFJServiceHandler serviceHandler;
	/**
	 * Passed to each handler initialise call; setRuntimeProperties replaces null with an empty
	 * RuntimeProperties.
	 */
	private RuntimeProperties runtimeProperties;
	/**
	 * The one runtime every operation calls into; in multi-tenant mode all tenants share it, and
	 * it records per tenant whether initialisation has been done.
	 */
	private TAFJRuntime runtime;
	// Whether initialisation is needed again after a failure
	private boolean reInitialise = false;
	
	/**
	 * When it is set before initialise, the runtime is requested from TAFJRuntimeFactory for this
	 * session rather than as the factory default.
	 */
	private jSession session = null;
	
	// If there is session related error do a retry once
	private int retryAttempt = 0;
	
	/**
	 * Uses the default service handler and initialises at once, so in single-tenant mode a failed
	 * handler initialise throws a RuntimeException out of the constructor.
	 */
	public CustomerServiceImpl(RuntimeProperties runtimeProperties) throws RuntimeException {
		setRuntimeProperties(runtimeProperties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());

		initialise();
	}
	
	/**
	 * The session must be stored before initialise runs, because initialise picks the runtime
	 * according to it.
	 */
	public CustomerServiceImpl(RuntimeProperties runtimeProperties, jSession session) throws RuntimeException {
		setRuntimeProperties(runtimeProperties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		
		setSession(session);
		
		initialise();
	}

	/**
	 * A null handler is swapped for TAFJDefaultServiceHandlerImpl in setServiceHandler before
	 * initialise first uses it.
	 */
	public CustomerServiceImpl(RuntimeProperties runtimeProperties, TAFJServiceHandler tafjServiceHandler) throws RuntimeException {
		setRuntimeProperties(runtimeProperties);
		setServiceHandler(tafjServiceHandler);

		initialise();
	}
	
	/**
	 * Runs at the start of each callT24 and repeats initialise only in single-tenant mode, and
	 * only after a failure or cleanup set the flag. A RuntimeException thrown here lands in
	 * callT24's generic catch, which reports EB-OPERATION.INVOCATION.ERROR and does no cleanup.
	 */
	private void reInitialise() {
		if (!TAFJConfigurationFactory.isMultitenant() && reInitialise) {
			initialise();
		}
	}

	/**
	 * Gets a runtime and, in single-tenant mode, has the handler initialise it with the runtime
	 * properties. On failure it finalises that runtime, sets reInitialise so the next operation
	 * tries again, and throws a RuntimeException. In single-tenant mode the runtime field is
	 * replaced only after a successful initialise.
	 */
	protected void initialise() {
		TAFJRuntime runtime = (getSession() == null) ? 
				TAFJRuntimeFactory.getTAFJRuntime() :
					TAFJRuntimeFactory.getTAFJRuntime(this.session);

		if (!TAFJConfigurationFactory.isMultitenant()) {
			if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse CustomerService");
				// cleanup with an argument finalises both the runtime just obtained and the
				// runtime stored earlier.
				cleanup(runtime);
				reInitialise = true;
				throw new RuntimeException("Failed to initialse CustomerService, see logs for details");
			}
			// The flag is cleared only after a successful handler initialise, so a failed attempt
			// leaves it set for the next callT24.
			reInitialise = false;
			setRuntime(runtime);
		}
		else {
			logMessage(Level.INFO, "Multi-Tenant environment detected, initialisation would be done per TenantId");
			// The runtime is stored without handler initialisation here; getRuntime initialises
			// each tenant the first time an operation arrives for it.
			setRuntime(runtime);
		}
	}
	
	/**
	 * Takes an existing runtime rather than obtaining one from TAFJRuntimeFactory. Unlike
	 * initialise, it does not finalise the runtime before throwing when the handler initialise
	 * fails.
	 */
	public CustomerServiceImpl(TAFJRuntime runtime, TAFJServiceHandler tafjServiceHandler) {
		setServiceHandler(tafjServiceHandler);
		
		if (!TAFJConfigurationFactory.isMultitenant()) {
			if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse CustomerService");
				reInitialise = true;
				throw new RuntimeException("Failed to initialse CustomerService, see logs for details");
			}
			
			reInitialise = false;
			setRuntime(runtime);
		}
		else {
			setRuntime(runtime);
		}
	}
	
	/**
	 * Calls CustomerService.getMetaData directly rather than through callT24, so it does not load
	 * a user, initialise the operation or retry. The ResponseDetails here is local and serves only
	 * to detect a failed runtime lookup.
	 */
	@Override
	public String getMetaData() {
		jVarClient jVarServiceMetaData = jVarClientFactory.get();
		
		ResponseDetails responseDetails = new ResponseDetails();
		TAFJRuntime runtime = getRuntime(responseDetails);
		
		
		// When the runtime lookup failed, the metadata call is skipped and the failure text is
		// the first value of the result.
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
		} else {
			// The routine fills the single jVarClient, and the method returns its text form.
			runtime.callJBC("CustomerService.getMetaData", jVarServiceMetaData);
		}
		
		return jVarServiceMetaData.toString();
	}
	
	/**
	 * Uses getRuntimeForHealthCheck, which initialises a tenant on the runtime directly rather
	 * than through the handler. When the lookup fails, it builds a response with one FAILURE entry
	 * instead of asking the runtime.
	 */
	@Override
	public com.fendenor.tafj.common.healthcheck.HealthCheckResponse healthCheck() {
		ResponseDetails responseDetails = new ResponseDetails();
		
		TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);		
        if ("FAILURE".equals(responseDetails.getReturnCode())) {
    		HealthCheckDetails details = new HealthCheckDetails.Builder()
					.status(HealthCheckStatus.FAILURE)
					.testName("Retrieved runtime for health check, error=" + responseDetails.toString())
					.build();
			
			HealthCheck healthCheck = new HealthCheck.Builder()
					.setHealthcheckResource("TODO:// {Update Component Name} Java API")
					.build();
			healthCheck.addHealthCheckDetails(details);
			
			HealthCheckResponse response = new HealthCheckResponse();
			response.addHealthCheck(healthCheck);
			return response;
        }
		
		// On success the runtime answers the health check itself, and no user context is loaded
		// for it.
		return localRuntime.healthCheck();
	}

	/**
	 * Shows the shape every operation follows. The Request lambda converts carrierId and the
	 * profile holder in the order the routine takes them. The Reply reads the holder back from
	 * params[1], which is its index in that array. Both lambdas run inside callT24, so a
	 * conversion error is recorded in responseDetails instead of being thrown.
	 */
	@Override
	public void getProfile(String carrierId, Profile profile, ResponseDetails responseDetails) {
		ProfileConverter profileConverter = new ProfileConverter();
		callT24("getProfile", () -> new jVarClient[] { toJVar(carrierId), profileConverter.toJVarClient(profile) },
				params -> profileConverter.fromJVarClient(profile, params[1]), responseDetails);
	}

	@Override
	public void getLanguage(String carrierId, Language language, ResponseDetails responseDetails) {
		LanguageConverter languageConverter = new LanguageConverter();
		callT24("getLanguage", () -> new jVarClient[] { toJVar(carrierId), languageConverter.toJVarClient(language) },
				params -> languageConverter.fromJVarClient(language, params[1]), responseDetails);
	}

	/**
	 * The output holder is the fifth parameter, so it is read from params[4]. The jVarClients for
	 * carrierId, propertyName and the two positions are inputs only and are not read after the
	 * call.
	 */
	@Override
	public void getProperty(String carrierId, String propertyName, String valuePosition, String subValuePosition, DataField propertyData, ResponseDetails responseDetails) {
		DataFieldConverter dataFieldConverter = new DataFieldConverter();
		callT24("getProperty", () -> new jVarClient[] { toJVar(carrierId), toJVar(propertyName), toJVar(valuePosition), toJVar(subValuePosition), dataFieldConverter.toJVarClient(propertyData) },
				params -> dataFieldConverter.fromJVarClient(propertyData, params[4]), responseDetails);
	}

	@Override
	public void getAccountOfficer(String carrierId, AccountOfficer accountOfficer, ResponseDetails responseDetails) {
		AccountOfficerConverter accountOfficerConverter = new AccountOfficerConverter();
		callT24("getAccountOfficer", () -> new jVarClient[] { toJVar(carrierId), accountOfficerConverter.toJVarClient(accountOfficer) },
				params -> accountOfficerConverter.fromJVarClient(accountOfficer, params[1]), responseDetails);
	}

	/**
	 * Language is an input only, converted by a separate converter; the name and address holder
	 * comes third, so it is refilled from params[2].
	 */
	@Override
	public void getNameAddress(String carrierId, Language language, NameAddress nameAddress, ResponseDetails responseDetails) {
		NameAddressConverter nameAddressConverter = new NameAddressConverter();
		callT24("getNameAddress", () -> new jVarClient[] { toJVar(carrierId), new LanguageConverter().toJVarClient(language), nameAddressConverter.toJVarClient(nameAddress) },
				params -> nameAddressConverter.fromJVarClient(nameAddress, params[2]), responseDetails);
	}

	@Override
	public void getRelation(String carrierId, Relation relation, ResponseDetails responseDetails) {
		RelationConverter relationConverter = new RelationConverter();
		callT24("getRelation", () -> new jVarClient[] { toJVar(carrierId), relationConverter.toJVarClient(relation) },
				params -> relationConverter.fromJVarClient(relation, params[1]), responseDetails);
	}

	@Override
	public void getMandates(String carrierId, Mandates mandates, ResponseDetails responseDetails) {
		MandatesConverter mandatesConverter = new MandatesConverter();
		callT24("getMandates", () -> new jVarClient[] { toJVar(carrierId), mandatesConverter.toJVarClient(mandates) },
				params -> mandatesConverter.fromJVarClient(mandates, params[1]), responseDetails);
	}

	@Override
	public void getPostingRestriction(String carrierId, PostingRestriction postingRestriction, ResponseDetails responseDetails) {
		PostingRestrictionConverter postingRestrictionConverter = new PostingRestrictionConverter();
		callT24("getPostingRestriction", () -> new jVarClient[] { toJVar(carrierId), postingRestrictionConverter.toJVarClient(postingRestriction) },
				params -> postingRestrictionConverter.fromJVarClient(postingRestriction, params[1]), responseDetails);
	}

	@Override
	public void getAudit(String carrierId, Audit audit, ResponseDetails responseDetails) {
		AuditConverter auditConverter = new AuditConverter();
		callT24("getAudit", () -> new jVarClient[] { toJVar(carrierId), auditConverter.toJVarClient(audit) },
				params -> auditConverter.fromJVarClient(audit, params[1]), responseDetails);
	}

	/**
	 * AddressIDDetails is an input-only first parameter converted by a separate converter, and the
	 * email holder is refilled from params[1].
	 */
	@Override
	public void getEmailDetails(AddressIDDetails addressIDDetails, EmailDetails emailDetails, ResponseDetails responseDetails) {
		EmailDetailsConverter emailDetailsConverter = new EmailDetailsConverter();
		callT24("getEmailDetails", () -> new jVarClient[] { new AddressIDDetailsConverter().toJVarClient(addressIDDetails), emailDetailsConverter.toJVarClient(emailDetails) },
				params -> emailDetailsConverter.fromJVarClient(emailDetails, params[1]), responseDetails);
	}

	@Override
	public void getSMSDetails(AddressIDDetails addressIDDetails, SMSDetails smsDetails, ResponseDetails responseDetails) {
		SMSDetailsConverter sMSDetailsConverter = new SMSDetailsConverter();
		callT24("getSMSDetails", () -> new jVarClient[] { new AddressIDDetailsConverter().toJVarClient(addressIDDetails), sMSDetailsConverter.toJVarClient(smsDetails) },
				params -> sMSDetailsConverter.fromJVarClient(smsDetails, params[1]), responseDetails);
	}

	@Override
	public void getParent(String carrierId, Parent parent, ResponseDetails responseDetails) {
		ParentConverter parentConverter = new ParentConverter();
		callT24("getParent", () -> new jVarClient[] { toJVar(carrierId), parentConverter.toJVarClient(parent) },
				params -> parentConverter.fromJVarClient(parent, params[1]), responseDetails);
	}

	/**
	 * The CustomerRecord holder is converted in its current state, sent with carrierId, and
	 * refilled in place from params[1].
	 */
	@Override
	public void getRecord(String carrierId, CustomerRecord customerRecord, ResponseDetails responseDetails) {
		CustomerRecordConverter customerRecordConverter = new CustomerRecordConverter();
		callT24("getRecord", () -> new jVarClient[] { toJVar(carrierId), customerRecordConverter.toJVarClient(customerRecord) },
				params -> customerRecordConverter.fromJVarClient(customerRecord, params[1]), responseDetails);
	}

	@Override
	public void getPhysicalAddress(AddressIDDetails addressIDDetails, Address address, ResponseDetails responseDetails) {
		AddressConverter addressConverter = new AddressConverter();
		callT24("getPhysicalAddress", () -> new jVarClient[] { new AddressIDDetailsConverter().toJVarClient(addressIDDetails), addressConverter.toJVarClient(address) },
				params -> addressConverter.fromJVarClient(address, params[1]), responseDetails);
	}

	@Override
	public void getSWIFTAddress(AddressIDDetails addressIDDetails, SWIFTDetails swiftDetails, ResponseDetails responseDetails) {
		SWIFTDetailsConverter sWIFTDetailsConverter = new SWIFTDetailsConverter();
		callT24("getSWIFTAddress", () -> new jVarClient[] { new AddressIDDetailsConverter().toJVarClient(addressIDDetails), sWIFTDetailsConverter.toJVarClient(swiftDetails) },
				params -> sWIFTDetailsConverter.fromJVarClient(swiftDetails, params[1]), responseDetails);
	}

	@Override
	public void getTELEXAddress(AddressIDDetails addressIDDetails, TELEXDetails telexDetails, ResponseDetails responseDetails) {
		TELEXDetailsConverter tELEXDetailsConverter = new TELEXDetailsConverter();
		callT24("getTELEXAddress", () -> new jVarClient[] { new AddressIDDetailsConverter().toJVarClient(addressIDDetails), tELEXDetailsConverter.toJVarClient(telexDetails) },
				params -> tELEXDetailsConverter.fromJVarClient(telexDetails, params[1]), responseDetails);
	}

	/**
	 * The BIC code is the only input, and customerBICExists is refilled from params[1] after the
	 * routine returns.
	 */
	@Override
	public void checkExists(String customerBICCode, Exists customerBICExists, ResponseDetails responseDetails) {
		ExistsConverter existsConverter = new ExistsConverter();
		callT24("checkExists", () -> new jVarClient[] { toJVar(customerBICCode), existsConverter.toJVarClient(customerBICExists) },
				params -> existsConverter.fromJVarClient(customerBICExists, params[1]), responseDetails);
	}

	/**
	 * The Request converts the caller's list before the routine runs, and the Reply then empties
	 * the list and refills it from params[1]. The entries passed in are therefore sent to the
	 * routine and then replaced by its output. If output conversion throws, the list has already
	 * been emptied.
	 */
	@Override
	public void getLegalIdentificationDetails(String customerId, List<LegalIDDetails> legalIDDetails, ResponseDetails responseDetails) {
		LegalIDDetailsConverter legalIDDetailsConverter = new LegalIDDetailsConverter();
		callT24("getLegalIdentificationDetails", () -> new jVarClient[] { toJVar(customerId), legalIDDetailsConverter.toJVarClient(legalIDDetails) },
				params -> legalIDDetailsConverter.fromJVarClient(cleared(legalIDDetails), params[1]), responseDetails);
	}

	@Override
	public void getCustomerForMnemonic(String customerMnemonic, Key customerKey, ResponseDetails responseDetails) {
		KeyConverter keyConverter = new KeyConverter();
		callT24("getCustomerForMnemonic", () -> new jVarClient[] { toJVar(customerMnemonic), keyConverter.toJVarClient(customerKey) },
				params -> keyConverter.fromJVarClient(customerKey, params[1]), responseDetails);
	}

	/**
	 * Works like getProperty, keyed by an address id, and reads the AddressField holder from
	 * params[4].
	 */
	@Override
	public void getAddressProperty(String addressId, String propertyName, String valuePosition, String subValuePosition, AddressField propertyData, ResponseDetails responseDetails) {
		AddressFieldConverter addressFieldConverter = new AddressFieldConverter();
		callT24("getAddressProperty", () -> new jVarClient[] { toJVar(addressId), toJVar(propertyName), toJVar(valuePosition), toJVar(subValuePosition), addressFieldConverter.toJVarClient(propertyData) },
				params -> addressFieldConverter.fromJVarClient(propertyData, params[4]), responseDetails);
	}

	@Override
	public void getCustomerPreferenceProperty(String preferenceId, String propertyName, String valuePosition, String subValuePosition, PreferencesField preferencesField, ResponseDetails responseDetails) {
		PreferencesFieldConverter preferencesFieldConverter = new PreferencesFieldConverter();
		callT24("getCustomerPreferenceProperty", () -> new jVarClient[] { toJVar(preferenceId), toJVar(propertyName), toJVar(valuePosition), toJVar(subValuePosition), preferencesFieldConverter.toJVarClient(preferencesField) },
				params -> preferencesFieldConverter.fromJVarClient(preferencesField, params[4]), responseDetails);
	}

	/**
	 * addressType sits between the id details and the holder, so the output is read from
	 * params[2].
	 */
	@Override
	public void getOtherAddress(AddressIDDetails addressIDDetails, String addressType, OtherCarrierDetails otherCarrierDetails, ResponseDetails responseDetails) {
		OtherCarrierDetailsConverter otherCarrierDetailsConverter = new OtherCarrierDetailsConverter();
		callT24("getOtherAddress", () -> new jVarClient[] { new AddressIDDetailsConverter().toJVarClient(addressIDDetails), toJVar(addressType), otherCarrierDetailsConverter.toJVarClient(otherCarrierDetails) },
				params -> otherCarrierDetailsConverter.fromJVarClient(otherCarrierDetails, params[2]), responseDetails);
	}

	@Override
	public void getSECUREMSGAddress(AddressIDDetails addressIDDetails, SECUREMSGDetails secureMSGDetails, ResponseDetails responseDetails) {
		SECUREMSGDetailsConverter sECUREMSGDetailsConverter = new SECUREMSGDetailsConverter();
		callT24("getSECUREMSGAddress", () -> new jVarClient[] { new AddressIDDetailsConverter().toJVarClient(addressIDDetails), sECUREMSGDetailsConverter.toJVarClient(secureMSGDetails) },
				params -> sECUREMSGDetailsConverter.fromJVarClient(secureMSGDetails, params[1]), responseDetails);
	}

	/**
	 * customerProperties is an input only and keeps its entries. Only propertyData is emptied and
	 * refilled from params[2]. For example, when two property names are requested, the caller's
	 * propertyData list is cleared and then holds what the routine returned.
	 */
	@Override
	public void getProperties(String carrierId, List<CustomerProperty> customerProperties, List<DataField> propertyData, ResponseDetails responseDetails) {
		DataFieldConverter dataFieldConverter = new DataFieldConverter();
		callT24("getProperties", () -> new jVarClient[] { toJVar(carrierId), new CustomerPropertyConverter().toJVarClient(customerProperties), dataFieldConverter.toJVarClient(propertyData) },
				params -> dataFieldConverter.fromJVarClient(cleared(propertyData), params[2]), responseDetails);
	}

	@Override
	public void getAddressProperties(String carrierId, List<AddressProperty> addressProperties, List<AddressField> addressFields, ResponseDetails responseDetails) {
		AddressFieldConverter addressFieldConverter = new AddressFieldConverter();
		callT24("getAddressProperties", () -> new jVarClient[] { toJVar(carrierId), new AddressPropertyConverter().toJVarClient(addressProperties), addressFieldConverter.toJVarClient(addressFields) },
				params -> addressFieldConverter.fromJVarClient(cleared(addressFields), params[2]), responseDetails);
	}

	@Override
	public void getCustomerPreferenceProperties(String carrierId, List<CustomerPrefProperty> customerPrefProperty, List<PreferencesField> preferencesFields, ResponseDetails responseDetails) {
		PreferencesFieldConverter preferencesFieldConverter = new PreferencesFieldConverter();
		callT24("getCustomerPreferenceProperties", () -> new jVarClient[] { toJVar(carrierId), new CustomerPrefPropertyConverter().toJVarClient(customerPrefProperty), preferencesFieldConverter.toJVarClient(preferencesFields) },
				params -> preferencesFieldConverter.fromJVarClient(cleared(preferencesFields), params[2]), responseDetails);
	}

	/**
	 * The query is an input only, and queryKeys is replaced by the keys the routine returns in
	 * params[1].
	 */
	@Override
	public void doSelect(Query query, List<QueryKey> queryKeys, ResponseDetails responseDetails) {
		QueryKeyConverter queryKeyConverter = new QueryKeyConverter();
		callT24("doSelect", () -> new jVarClient[] { new QueryConverter().toJVarClient(query), queryKeyConverter.toJVarClient(queryKeys) },
				params -> queryKeyConverter.fromJVarClient(cleared(queryKeys), params[1]), responseDetails);
	}

	/**
	 * Has two list outputs, converted in order: the postal details from params[1], then
	 * errorDetails from params[2]. Each list is cleared just before it is refilled. If the first
	 * conversion throws, errorDetails still holds the caller's entries.
	 */
	@Override
	public void getCusPostalAddressEnrich(ICustomerId iCustomerId, List<OPostalDetails> oPostalDetails, List<Errordetails> errorDetails, ResponseDetails responseDetails) {
		OPostalDetailsConverter oPostalDetailsConverter = new OPostalDetailsConverter();
		ErrordetailsConverter errordetailsConverter = new ErrordetailsConverter();
		callT24("getCusPostalAddressEnrich", () -> new jVarClient[] { new ICustomerIdConverter().toJVarClient(iCustomerId), oPostalDetailsConverter.toJVarClient(oPostalDetails), errordetailsConverter.toJVarClient(errorDetails) },
				params -> {
					oPostalDetailsConverter.fromJVarClient(cleared(oPostalDetails), params[1]);
					errordetailsConverter.fromJVarClient(cleared(errorDetails), params[2]);
				}, responseDetails);
	}

	@Override
	public void getCusContactDetailsEnrich(ICustomerId iCustomerId, List<OContactDetails> oContactDetails, List<Errordetails> errorDetails, ResponseDetails responseDetails) {
		OContactDetailsConverter oContactDetailsConverter = new OContactDetailsConverter();
		ErrordetailsConverter errordetailsConverter = new ErrordetailsConverter();
		callT24("getCusContactDetailsEnrich", () -> new jVarClient[] { new ICustomerIdConverter().toJVarClient(iCustomerId), oContactDetailsConverter.toJVarClient(oContactDetails), errordetailsConverter.toJVarClient(errorDetails) },
				params -> {
					// errorDetails is filled from the routine's third parameter and kept apart
					// from responseDetails, which receives the routine's response details and any
					// failures on the Java side.
					oContactDetailsConverter.fromJVarClient(cleared(oContactDetails), params[1]);
					errordetailsConverter.fromJVarClient(cleared(errorDetails), params[2]);
				}, responseDetails);
	}

	@Override
	public void getCusPrivateIdEnrich(ICustomerId iCustomerId, List<OPrivateId> oPrivateIds, List<Errordetails> errorDetails, ResponseDetails responseDetails) {
		OPrivateIdConverter oPrivateIdConverter = new OPrivateIdConverter();
		ErrordetailsConverter errordetailsConverter = new ErrordetailsConverter();
		callT24("getCusPrivateIdEnrich", () -> new jVarClient[] { new ICustomerIdConverter().toJVarClient(iCustomerId), oPrivateIdConverter.toJVarClient(oPrivateIds), errordetailsConverter.toJVarClient(errorDetails) },
				params -> {
					oPrivateIdConverter.fromJVarClient(cleared(oPrivateIds), params[1]);
					errordetailsConverter.fromJVarClient(cleared(errorDetails), params[2]);
				}, responseDetails);
	}

	@Override
	public void getCusLegalIdEnrich(ICustomerId iCustomerId, List<OLegalId> oLegalIds, List<Errordetails> errorDetails, ResponseDetails responseDetails) {
		OLegalIdConverter oLegalIdConverter = new OLegalIdConverter();
		ErrordetailsConverter errordetailsConverter = new ErrordetailsConverter();
		callT24("getCusLegalIdEnrich", () -> new jVarClient[] { new ICustomerIdConverter().toJVarClient(iCustomerId), oLegalIdConverter.toJVarClient(oLegalIds), errordetailsConverter.toJVarClient(errorDetails) },
				params -> {
					oLegalIdConverter.fromJVarClient(cleared(oLegalIds), params[1]);
					errordetailsConverter.fromJVarClient(cleared(errorDetails), params[2]);
				}, responseDetails);
	}

	/**
	 * The input is an IAgency rather than a customer id; otherwise the output has the same
	 * two-list shape as the customer enrich operations.
	 */
	@Override
	public void getAgencyIdEnrich(IAgency iAgency, List<OAgencyId> oAgencyId, List<Errordetails> errorDetails, ResponseDetails responseDetails) {
		OAgencyIdConverter oAgencyIdConverter = new OAgencyIdConverter();
		ErrordetailsConverter errordetailsConverter = new ErrordetailsConverter();
		callT24("getAgencyIdEnrich", () -> new jVarClient[] { new IAgencyConverter().toJVarClient(iAgency), oAgencyIdConverter.toJVarClient(oAgencyId), errordetailsConverter.toJVarClient(errorDetails) },
				params -> {
					oAgencyIdConverter.fromJVarClient(cleared(oAgencyId), params[1]);
					errordetailsConverter.fromJVarClient(cleared(errorDetails), params[2]);
				}, responseDetails);
	}

	@Override
	public void getAgencyFullEnrich(IAgency iAgency, List<OAgencyFull> oAgencyFull, List<Errordetails> errorDetails, ResponseDetails responseDetails) {
		OAgencyFullConverter oAgencyFullConverter = new OAgencyFullConverter();
		ErrordetailsConverter errordetailsConverter = new ErrordetailsConverter();
		callT24("getAgencyFullEnrich", () -> new jVarClient[] { new IAgencyConverter().toJVarClient(iAgency), oAgencyFullConverter.toJVarClient(oAgencyFull), errordetailsConverter.toJVarClient(errorDetails) },
				params -> {
					oAgencyFullConverter.fromJVarClient(cleared(oAgencyFull), params[1]);
					errordetailsConverter.fromJVarClient(cleared(errorDetails), params[2]);
				}, responseDetails);
	}

	/**
	 * Sends data only: the records form the single input and the Reply does nothing, so the result
	 * reaches the caller only through responseDetails.
	 */
	@Override
	public void sendAggregateBalances(List<AggregateBalancesRecord> aggregateBalancesRecord, ResponseDetails responseDetails) {
		callT24("sendAggregateBalances", () -> new jVarClient[] { new AggregateBalancesRecordConverter().toJVarClient(aggregateBalancesRecord) },
				params -> { }, responseDetails);
	}

	@Override
	public void getHoldMailDetails(AddressIDDetails addressIDDetails, HoldMailDetails holdMailDetails, ResponseDetails responseDetails) {
		HoldMailDetailsConverter holdMailDetailsConverter = new HoldMailDetailsConverter();
		callT24("getHoldMailDetails", () -> new jVarClient[] { new AddressIDDetailsConverter().toJVarClient(addressIDDetails), holdMailDetailsConverter.toJVarClient(holdMailDetails) },
				params -> holdMailDetailsConverter.fromJVarClient(holdMailDetails, params[1]), responseDetails);
	}

	@Override
	public void getAddressIdFromBIC(AddressIDDetails addressIDDetails, AddressKey addressKey, ResponseDetails responseDetails) {
		AddressKeyConverter addressKeyConverter = new AddressKeyConverter();
		callT24("getAddressIdFromBIC", () -> new jVarClient[] { new AddressIDDetailsConverter().toJVarClient(addressIDDetails), addressKeyConverter.toJVarClient(addressKey) },
				params -> addressKeyConverter.fromJVarClient(addressKey, params[1]), responseDetails);
	}

	@Override
	public void getCusPrefDetails(AddressIDDetails addressIDDetails, CusPrefDetails cusPrefDetails, ResponseDetails responseDetails) {
		CusPrefDetailsConverter cusPrefDetailsConverter = new CusPrefDetailsConverter();
		callT24("getCusPrefDetails", () -> new jVarClient[] { new AddressIDDetailsConverter().toJVarClient(addressIDDetails), cusPrefDetailsConverter.toJVarClient(cusPrefDetails) },
				params -> cusPrefDetailsConverter.fromJVarClient(cusPrefDetails, params[1]), responseDetails);
	}

	/**
	 * Converts the parameters of an operation for T24, in the order the routine takes them.
	 */
	private interface Request {
		/**
		 * Runs inside callT24's try block, so an InvalidNestLevelException here is reported as an
		 * EB-INVALID.REQUEST input failure.
		 */
		jVarClient[] toT24() throws InvalidNestLevelException;
	}

	/**
	 * Converts the output parameters of an operation back from what the routine wrote into them.
	 */
	private interface Reply {
		/**
		 * Gets the same array the Request built, after the routine has written into it; the
		 * response details argument is not part of that array. An exception thrown here is
		 * reported as EB-INVALID.RESPONSE.
		 */
		void fromT24(jVarClient[] params) throws InvalidNestLevelException;
	}

	/**
	 * The per-call envelope of every operation: converts the parameters, loads the user, calls
	 * T24CustomerServiceImpl.&lt;operation&gt; with them and a response details record, signs the
	 * user off and converts the results back. A killed session or a lock manager error is retried
	 * once with the same parameters; the other TAFJ failures clean up the session for reuse.
	 */
	private void callT24(String operation, Request request, Reply reply, ResponseDetails responseDetails) {
		// A new id for each call, attached to each Response this call adds so that log lines and
		// returned errors can be matched; a retried call gets its own id.
		String uUId = UUID.randomUUID().toString();
		// Set when a TAFJ failure means the runtime should be finalised in the finally block; the
		// generic-exception branch and a successful retry set it back to false.
		boolean shouldCleanup = false;
		// Becomes true only once request.toT24 has returned, which lets the
		// InvalidNestLevelException handler tell an input conversion error from an output one.
		boolean requestCheck = false;
		try {
			// In single-tenant mode this may throw from initialise, and the generic catch reports
			// that without cleanup.
			reInitialise();

			// Convert the application level parameters to JVarClient Objects, the response details last
			jVarClient[] params = request.toT24();
			// A fresh holder for the routine to fill with its response details; it is copied into
			// the caller's ResponseDetails only after the reply conversion succeeds.
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Copies the params into an Object[] that is one slot longer, so the routine receives
			// the operation's parameters followed by the response details. For example, getProfile
			// passes three arguments: carrierId, profile and the response details.
			Object[] args = Arrays.copyOf(params, params.length + 1, Object[].class);
			args[params.length] = jVarResponseDetails;

			//Request parameters converted
			requestCheck = true;

			//SMS loading
			loadUserSMS(responseDetails);
			// A failed runtime lookup or user-context load ends the call here, before operation
			// initialise and the routine call; the finally block still runs operationFinalise.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Log the error and tag the response with the request id
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			//Call service operation initialiser
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				// Returns before the routine is called and without clearing the user context; the
				// finally block still runs operationFinalise.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Logged at FINE only; each argument appears through its toString, so the full
			// parameter contents are written when FINE is enabled.
			logMessage(Level.FINE, "Calling T24 subroutine T24CustomerServiceImpl." + operation + " with params : " + paramsText(args));

			//Call service implementation subroutine
			getRuntime(responseDetails).callJBC("T24CustomerServiceImpl." + operation, args);

			// The same args now show the values the routine wrote back, including the response
			// details.
			logMessage(Level.FINE, "Returned from T24CustomerServiceImpl." + operation + " with params : " + paramsText(args));

			//User signoff
			signOffUser(responseDetails);

			// Convert the JVarClient response parameters back to application level
			reply.fromT24(params);
			// Runs last, so it is skipped if reply.fromT24 throws; responseDetails then carries
			// the EB-INVALID.RESPONSE error but not the routine's own response details.
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}
		catch (InvalidNestLevelException e) {
			// Picks the code by phase: before requestCheck is set the input conversion failed
			// (EB-INVALID.REQUEST), and after it the output conversion failed
			// (EB-INVALID.RESPONSE). shouldCleanup stays false, so the runtime is kept.
			String parameterFailed;
			String code;
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		catch (Exception ex) {
			// Starts by assuming cleanup. Each TAFJ branch below keeps that, while a retry that
			// was carried out and the branch for unknown exceptions turn it off.
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			
			// The branches are tested in this order, so an exception class that extends one listed
			// earlier is handled by that earlier branch.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Cleans up, sets reInitialise so the nested call initialises again first, resets
				// responseDetails and reruns the whole operation, including request conversion.
				// retryAttempt is 1 during the nested call, so a second failure there is reported
				// rather than retried. The nested call does its own cleanup and operationFinalise,
				// and this call's finally runs operationFinalise again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					
					responseDetails.reset();
					callT24(operation, request, reply, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// Uses the same single retry as a killed session and shares the retryAttempt
				// counter with it, so a lock error during a killed-session retry is reported
				// rather than retried again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					
					responseDetails.reset();
					callT24(operation, request, reply, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();					
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				// Puts the exception, its class, cause, messages and full stack trace into the
				// returned response text. The runtime is kept, and the log entry has no stack
				// trace attached.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause()
					+ " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else { //No cleanup support don't print stack trace
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs after every attempt: on success, on an early return, or after any caught
			// exception. A false result only adds a warning. In multi-tenant mode the getRuntime
			// call here can itself add errors to responseDetails.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			// reInitialise is set before cleanup, so the next operation initialises again even if
			// cleanup throws; errors from cleanup are only logged.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				}
				catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

	private static jVarClient toJVar(String value) {
		return JVarClientUtils.getInstance().toJVar(value);
	}

	/**
	 * Empties the caller's list before it is refilled from the routine's output, so entries passed
	 * in are replaced, not merged; a null list is passed on unchanged.
	 */
	private static <T> List<T> cleared(List<T> list) {
		if (list != null) {
			list.clear();
		}
		return list;
	}

	/**
	 * Joins the arguments with commas and no spaces, so arguments a, b and c give "a,b,c"; a null
	 * element prints as "null".
	 */
	private static String paramsText(Object[] args) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < args.length; i++) {
			text.append(i > 0 ? "," : "").append(args[i]);
		}
		return text.toString();
	}

	@Override
	public void setUserContextCallBack(UserContextCallBack userContextCallBack) {
		this.userContextCallBack = userContextCallBack;
	}

	@Override
	public UserContextCallBack getUserContextCallBack() {
		return userContextCallBack;
	}

	@Override
	public void setServiceHandler(TAFJServiceHandler tafjServicesHandler) {
		// A null handler is replaced rather than rejected; each constructor calls this setter
		// before it uses the handler.
		if (tafjServicesHandler == null) {
			logMessage(Level.WARNING, "serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
			this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
		}
		else {
			this.serviceHandler = tafjServicesHandler;
		}
	}

	@Override
	public TAFJServiceHandler getServiceHandler() {
		return serviceHandler;
	}

	/**
	 * @param runtimeProperties the runtimeProperties to set
	 */
	private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
		// A null or empty argument only logs a warning; null is replaced by an empty
		// RuntimeProperties, so the handler receives an empty set instead of null.
		if (runtimeProperties == null || runtimeProperties.size() == 0) {
			logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");
		}
		this.runtimeProperties = runtimeProperties == null ?
				new RuntimeProperties() :
				runtimeProperties;
	}

	/**
	 * @return the runtimeProperties
	 */
	private RuntimeProperties getRuntimeProperties() {
		return runtimeProperties;
	}

	/**
	 * User loading
	 */
	private void loadUserSMS(ResponseDetails responseDetails) {
		// If the runtime lookup left a FAILURE return code, the user context is not loaded, and
		// callT24 stops when it sees that code.
		TAFJRuntime runtime = getRuntime(responseDetails);

		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().loadUserContext(runtime, getUserContextCallBack(), responseDetails);
		}
	}
	
	/**
	 * User sign off
	 */
	private void signOffUser(ResponseDetails responseDetails) {
		// The routine's result has not yet been copied into responseDetails at this point, so any
		// FAILURE seen here was set on the Java side, for example by a runtime lookup.
		TAFJRuntime runtime = getRuntime(responseDetails);
		
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().clearUserContext(runtime, responseDetails);
		}
	}
	
	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}
	
	/**
	 * In single-tenant mode it returns the stored runtime untouched. In multi-tenant mode it first
	 * makes sure the caller's tenant is initialised. It records NULL_CONTEXT when there is no
	 * tenant context, and EB-TAFJ.RUNTIME.EXCEPTION when the check or the initialisation throws.
	 * It returns the stored runtime in every case, so callers must check responseDetails.
	 */
	private TAFJRuntime getRuntime(ResponseDetails responseDetails) {
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if(!this.runtime.isTenantInitialized(srvTenantContext.getTenantId()))
						initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
				}
				else { // Case where container didn't provide application callback or tenant has not been provided by application !!
	                responseDetails
	                    .addError(new Response("NULL_CONTEXT", "", "", null));
				}
			}
			catch (Exception e) {
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		
		return this.runtime;
	}
	
	/**
	 * Has the handler initialise the runtime for the tenant's context. On failure it finalises the
	 * runtime and records EB-TAFJ.RUNTIME.EXCEPTION without throwing, and it stores the same
	 * runtime again in both outcomes.
	 */
	private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext, ResponseDetails responseDetails) {
		// Initialise for runtime
		logMessage(Level.INFO, "Initialising T24 for tenant [" + srvTenantContext.getTenantId() + "], under TAF Runtime [" + runtime.toString() +  "]");
		
		if (!getServiceHandler().initialise(runtime, getRuntimeProperties(), srvTenantContext)) {
			String errorMessage = "Failed to initialse CustomerService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);
			cleanup(runtime);
			responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", errorMessage, null));
		}
		setRuntime(runtime);
	}
	
	/**
	 * Unlike getRuntime, it initialises a new tenant with runtime.init rather than the handler,
	 * and it sets the runtime's tenant id each time. It sets the context's tenant, or null when
	 * there is no context, and it adds no error in the no-context case.
	 */
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails) {
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if(!this.runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
						this.runtime.init(srvTenantContext.getTenantId());
					}
					
					this.runtime.setTenantId(srvTenantContext.getTenantId());
				}
				else { // No tenant context provided, clear the tenant
					this.runtime.setTenantId(null);
				}
			}
			catch (Exception e) {
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		
		return this.runtime;
	}
	
	private void setSession(jSession session) {
		this.session = session;
	}
	
	private jSession getSession() {
		return session;
	}
	
	/**
	 * Silent clean up, used to clean up when session is broken/killed
	 */
	private void cleanup(TAFJRuntime localRuntime) {
		// Both finalise calls run, and a failure in either only logs a warning; reInitialise is
		// set between them so that the next operation initialises again.
		if(!getServiceHandler().finalise(localRuntime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
		reInitialise = true;
		if(!getServiceHandler().finalise(this.runtime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
	}
	
	@Override
	public void cleanup() {
		logger.log(Level.FINE, "Performing clean up");
		cleanup(this.runtime);
	}
	
    @Override
    public void tidyUp() throws Exception {
        if (this.runtime != null) {
            logMessage(Level.FINE,
                    "Releasing T24 TAFJ managed locks and closing connection...");
	      	this.runtime.releaseLocking();
	      	this.runtime.closeConnection();
            logMessage(Level.FINE,
                    "T24 TAFJ managed locks released and connection closed successfully...");
        }
    }

	private void logMessage(Level level, String msg) {
		logger.log(level, msg);
	}
	
	private void logMessage(Level level, String msg, Exception ex) {
		logger.log(level, msg, ex);
	}
	
	/**
	 * Turns the full stack trace, including the causes printStackTrace adds, into text for the
	 * response message.
	 */
	private String getStakeTraceAsString(Throwable t) {
	    StringWriter sw = new StringWriter();
	    t.printStackTrace(new PrintWriter(sw));
	    return sw.toString();
	}
	
	/**
	 * Returns null, meaning no tenant, when there is no callback or the callback has no user data.
	 * getRuntime turns that into a NULL_CONTEXT error, while the health check clears the tenant id
	 * instead.
	 */
	private ServiceTenantContext getServiceTenantContext() {
		if (getUserContextCallBack() != null && getUserContextCallBack().getUserData() != null) {
			return getUserContextCallBack().getUserData().getServiceTenantContext();
		}
		else {
			return null;
		}
	}
}
