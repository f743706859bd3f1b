/*
 * Declares the customer lookup, enrichment and send operations that a customer service offers.
 * Every method returns void and takes a ResponseDetails as its last argument. Anything a method
 * produces can therefore reach the caller only through the objects and lists the caller passes in.
 * Many lookups are keyed by a carrierId string, and the address-level ones take an
 * AddressIDDetails instead. Each of the six enrichment calls pairs its output list with a list of
 * Errordetails.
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
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

/**
 * Public interface to a service.
 */
public interface CustomerService {

    void getProfile(String carrierId, Profile profile, ResponseDetails responseDetails);

    void getLanguage(String carrierId, Language language, ResponseDetails responseDetails);

    /**
     * The property is named by propertyName and narrowed by value and sub-value positions, all
     * passed as strings, with propertyData as the holder.
     */
    void getProperty(String carrierId, String propertyName, String valuePosition, String subValuePosition,
            DataField propertyData, ResponseDetails responseDetails);

    void getAccountOfficer(String carrierId, AccountOfficer accountOfficer, ResponseDetails responseDetails);

    /**
     * A Language is passed here next to the NameAddress holder, whereas getLanguage takes a
     * Language as its only holder.
     */
    void getNameAddress(String carrierId, Language language, NameAddress nameAddress,
            ResponseDetails responseDetails);

    void getRelation(String carrierId, Relation relation, ResponseDetails responseDetails);

    void getMandates(String carrierId, Mandates mandates, ResponseDetails responseDetails);

    void getPostingRestriction(String carrierId, PostingRestriction postingRestriction,
            ResponseDetails responseDetails);

    void getAudit(String carrierId, Audit audit, ResponseDetails responseDetails);

    void getEmailDetails(AddressIDDetails addressIDDetails, EmailDetails emailDetails, ResponseDetails responseDetails);

    void getSMSDetails(AddressIDDetails addressIDDetails, SMSDetails smsDetails, ResponseDetails responseDetails);

    void getParent(String carrierId, Parent parent, ResponseDetails responseDetails);

    void getRecord(String carrierId, CustomerRecord customerRecord, ResponseDetails responseDetails);

    void getPhysicalAddress(AddressIDDetails addressIDDetails, Address address, ResponseDetails responseDetails);

    void getSWIFTAddress(AddressIDDetails addressIDDetails, SWIFTDetails swiftDetails, ResponseDetails responseDetails);

    void getTELEXAddress(AddressIDDetails addressIDDetails, TELEXDetails telexDetails, ResponseDetails responseDetails);

    /**
     * Keyed by a BIC code string rather than a carrierId, with the answer carried in the Exists
     * holder.
     */
    void checkExists(String customerBICCode, Exists customerBICExists, ResponseDetails responseDetails);

    /**
     * Unlike the single-object getters, this takes a customerId and a List of LegalIDDetails, so
     * one customer can map to several entries.
     */
    void getLegalIdentificationDetails(String customerId, List<LegalIDDetails> legalIDDetails,
            ResponseDetails responseDetails);

    /**
     * Resolves a mnemonic string into a Key holder rather than taking a customer id as input.
     */
    void getCustomerForMnemonic(String customerMnemonic, Key customerKey, ResponseDetails responseDetails);

    /**
     * Mirrors getProperty for an address, using an addressId and an AddressField holder in place
     * of a carrierId and a DataField.
     */
    void getAddressProperty(String addressId, String propertyName, String valuePosition, String subValuePosition,
            AddressField propertyData, ResponseDetails responseDetails);

    /**
     * Mirrors getProperty for a preference record keyed by preferenceId, with a PreferencesField
     * holder.
     */
    void getCustomerPreferenceProperty(String preferenceId, String propertyName, String valuePosition,
            String subValuePosition, PreferencesField preferencesField, ResponseDetails responseDetails);

    /**
     * Among the AddressIDDetails getters, only this one also takes an addressType string alongside
     * its holder.
     */
    void getOtherAddress(AddressIDDetails addressIDDetails, String addressType, OtherCarrierDetails otherCarrierDetails,
            ResponseDetails responseDetails);

    void getSECUREMSGAddress(AddressIDDetails addressIDDetails, SECUREMSGDetails secureMSGDetails,
            ResponseDetails responseDetails);

    /**
     * Batch form of getProperty: the DataField list holds the same type that getProperty fills for
     * one property.
     */
    void getProperties(String carrierId, List<CustomerProperty> customerProperties, List<DataField> propertyData,
            ResponseDetails responseDetails);

    /**
     * Batch form of getAddressProperty, keyed by carrierId, with an AddressField list of the same
     * type the single call uses.
     */
    void getAddressProperties(String carrierId, List<AddressProperty> addressProperties,
            List<AddressField> addressFields, ResponseDetails responseDetails);

    /**
     * Batch form of getCustomerPreferenceProperty, keyed by carrierId rather than preferenceId,
     * using a PreferencesField list.
     */
    void getCustomerPreferenceProperties(String carrierId, List<CustomerPrefProperty> customerPrefProperty,
            List<PreferencesField> preferencesFields, ResponseDetails responseDetails);

    /**
     * Takes a Query and a List of QueryKey, the only operation shaped around a query object.
     */
    void doSelect(Query query, List<QueryKey> queryKeys, ResponseDetails responseDetails);

    /**
     * Customer enrichment calls take an ICustomerId and two lists, one for results and one for
     * Errordetails.
     */
    void getCusPostalAddressEnrich(ICustomerId iCustomerId, List<OPostalDetails> oPostalDetails,
            List<Errordetails> errorDetails, ResponseDetails responseDetails);

    void getCusContactDetailsEnrich(ICustomerId iCustomerId, List<OContactDetails> oContactDetails,
            List<Errordetails> errorDetails, ResponseDetails responseDetails);

    void getCusPrivateIdEnrich(ICustomerId iCustomerId, List<OPrivateId> oPrivateIds, List<Errordetails> errorDetails,
            ResponseDetails responseDetails);

    void getCusLegalIdEnrich(ICustomerId iCustomerId, List<OLegalId> oLegalIds, List<Errordetails> errorDetails,
            ResponseDetails responseDetails);

    /**
     * Agency enrichment takes an IAgency in place of an ICustomerId but keeps the same result-list
     * and Errordetails-list pair.
     */
    void getAgencyIdEnrich(IAgency iAgency, List<OAgencyId> oAgencyId, List<Errordetails> errorDetails,
            ResponseDetails responseDetails);

    void getAgencyFullEnrich(IAgency iAgency, List<OAgencyFull> oAgencyFull, List<Errordetails> errorDetails,
            ResponseDetails responseDetails);

    /**
     * The only operation with no holder besides ResponseDetails: it takes a list of
     * AggregateBalancesRecord as its input.
     */
    void sendAggregateBalances(List<AggregateBalancesRecord> aggregateBalancesRecord, ResponseDetails responseDetails);

    void getHoldMailDetails(AddressIDDetails addressIDDetails, HoldMailDetails holdMailDetails,
            ResponseDetails responseDetails);

    /**
     * Takes AddressIDDetails with an AddressKey holder, matching the address getters' argument
     * order.
     */
    void getAddressIdFromBIC(AddressIDDetails addressIDDetails, AddressKey addressKey, ResponseDetails responseDetails);

    void getCusPrefDetails(AddressIDDetails addressIDDetails, CusPrefDetails cusPrefDetails,
            ResponseDetails responseDetails);

}
