/*
 * Maps an account-details record between the AccountDetails bean and three positional record
 * forms, jVar, jVarClient and JDynArray, in both directions. Each form places the twelve members
 * at fixed positions 1 to 12: the nested Company sits at position 1 and is handled by
 * CompanyConverter, and the other eleven are stored as strings. To read a list or array, the code
 * passes a temporary converter list or array, plus an empty converter as template, to the record
 * utilities, then copies each converter into a new bean with dataListFromConverterList or
 * dataArrayFromConverterArray. Writing a list or array goes the other way through dataToConverter.
 * The readers that take a field and a value number for one bean, and the list and array writers
 * given a non-empty input at that depth, end in InvalidNestLevelException.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.AccountDetails;
import com.fendenor.services.dda.data.Company;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JDynUtils;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.jVar;
import com.fendenor.tafj.common.jVarFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves both as a mutable holder of the twelve members and as the converter whose methods read
 * and write records. It implements the three object interfaces, whose get methods return a new
 * instance built from one record, or an empty instance when the record is null.
 */
public class AccountDetailsConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Record positions of the twelve members, counted from 1, with position 1 holding the whole
     * Company. Flat records use them as field numbers, and the fieldNum overloads use the same
     * numbers one level down inside field fieldNum. Changing a number therefore moves that member
     * in every form, and records written with the old number would be read into the wrong member.
     */
    final int ACCOUNTCOMPANY_INDEX = 1;
    final int ACCOUNTNUMBER_INDEX = 2;
    final int ACCOUNTCURRENCY_INDEX = 3;
    final int CUSTOMERNUMBER_INDEX = 4;
    final int RELATEDIBAN_INDEX = 5;
    final int BANKSPECIFIC_INDEX = 6;
    final int ACCOUNTTITLE_INDEX = 7;
    final int ACCOUNTOFFICER_INDEX = 8;
    final int ACCOUNTCATEG_INDEX = 9;
    final int OVERALLDECISION_INDEX = 10;
    final int ACCOUNTSTATUS_INDEX = 11;
    final int RESTRICTIONERROR_INDEX = 12;

    /**
     * Created by init and filled in place by the no-bean fromJVar, fromJVarClient and fromJDyn,
     * which pass this object to CompanyConverter instead of making a new one. If a setter stores
     * null here before those calls, they pass null on.
     */
    private Company accountCompany;
    /**
     * The eleven String members start as "" from init and then hold whatever the from methods or
     * setters store, read from positions 2 to 12.
     */
    private String accountNumber;
    private String accountCurrency;
    private String customerNumber;
    private String relatedIBAN;
    private String bankSpecific;
    private String accountTitle;
    private String accountOfficer;
    private String accountCateg;
    private String overAllDecision;
    private String accountStatus;
    private String restrictionError;

    /**
     * Gives every member a non-null start: a new Company and "" for each string. An instance made
     * by the no-argument constructor, or by get with null input, therefore writes empty strings at
     * positions 2 to 12 when converted out.
     */
    private void init() {
        this.accountCompany = new Company();
        this.accountNumber = "";
        this.accountCurrency = "";
        this.customerNumber = "";
        this.relatedIBAN = "";
        this.bankSpecific = "";
        this.accountTitle = "";
        this.accountOfficer = "";
        this.accountCateg = "";
        this.overAllDecision = "";
        this.accountStatus = "";
        this.restrictionError = "";

    }

    /**
     * Empty instance, used as the element template passed to the record utilities and as the
     * result of get for null input.
     */
    public AccountDetailsConverter() {
        init();
    }

    /**
     * Runs init before fromJVar because fromJVar fills the existing accountCompany in place and
     * would otherwise find it null.
     */
    public AccountDetailsConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }

    /**
     * Same order as the jVar constructor: init must come first so fromJVarClient has a Company to
     * fill.
     */
    public AccountDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

    /**
     * init comes first so fromJDyn can fill this.accountCompany in place.
     */
    public AccountDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    /**
     * Returns the held Company itself. Changes made through the result show up in this converter
     * and in any bean that received the same object through dataFromConverter.
     */
    public Company getAccountCompany() {
        return accountCompany;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountCurrency() {
        return accountCurrency;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getRelatedIBAN() {
        return relatedIBAN;
    }

    public String getBankSpecific() {
        return bankSpecific;
    }

    public String getAccountTitle() {
        return accountTitle;
    }

    public String getAccountOfficer() {
        return accountOfficer;
    }

    public String getAccountCateg() {
        return accountCateg;
    }

    public String getOverAllDecision() {
        return overAllDecision;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public String getRestrictionError() {
        return restrictionError;
    }

    /**
     * Stores the reference as given, null included; a later from method that fills accountCompany
     * in place would then pass null to CompanyConverter.
     */
    public void setAccountCompany(Company newAccountCompany) {
        this.accountCompany = newAccountCompany;
    }

    public void setAccountNumber(String newAccountNumber) {
        this.accountNumber = newAccountNumber;
    }

    public void setAccountCurrency(String newAccountCurrency) {
        this.accountCurrency = newAccountCurrency;
    }

    public void setCustomerNumber(String newCustomerNumber) {
        this.customerNumber = newCustomerNumber;
    }

    public void setRelatedIBAN(String newRelatedIBAN) {
        this.relatedIBAN = newRelatedIBAN;
    }

    public void setBankSpecific(String newBankSpecific) {
        this.bankSpecific = newBankSpecific;
    }

    public void setAccountTitle(String newAccountTitle) {
        this.accountTitle = newAccountTitle;
    }

    public void setAccountOfficer(String newAccountOfficer) {
        this.accountOfficer = newAccountOfficer;
    }

    public void setAccountCateg(String newAccountCateg) {
        this.accountCateg = newAccountCateg;
    }

    public void setOverAllDecision(String newOverAllDecision) {
        this.overAllDecision = newOverAllDecision;
    }

    public void setAccountStatus(String newAccountStatus) {
        this.accountStatus = newAccountStatus;
    }

    public void setRestrictionError(String newRestrictionError) {
        this.restrictionError = newRestrictionError;
    }

    /**
     * Copies all twelve members from the bean onto target by reference, so source and target end
     * up sharing one Company object. It uses only its arguments, so any converter instance can
     * perform the copy for another.
     */
    public void dataToConverter(AccountDetails source, AccountDetailsConverter target) throws InvalidNestLevelException {
        target.setAccountCompany(source.getAccountCompany());
        target.setAccountNumber(source.getAccountNumber());
        target.setAccountCurrency(source.getAccountCurrency());
        target.setCustomerNumber(source.getCustomerNumber());
        target.setRelatedIBAN(source.getRelatedIBAN());
        target.setBankSpecific(source.getBankSpecific());
        target.setAccountTitle(source.getAccountTitle());
        target.setAccountOfficer(source.getAccountOfficer());
        target.setAccountCateg(source.getAccountCateg());
        target.setOverAllDecision(source.getOverAllDecision());
        target.setAccountStatus(source.getAccountStatus());
        target.setRestrictionError(source.getRestrictionError());
    }

    /**
     * Mirror of dataToConverter, copying the twelve members from the converter onto the bean; the
     * strings and the Company are shared, not cloned.
     */
    public void dataFromConverter(AccountDetailsConverter source, AccountDetails target) throws InvalidNestLevelException {
        target.setAccountCompany(source.getAccountCompany());
        target.setAccountNumber(source.getAccountNumber());
        target.setAccountCurrency(source.getAccountCurrency());
        target.setCustomerNumber(source.getCustomerNumber());
        target.setRelatedIBAN(source.getRelatedIBAN());
        target.setBankSpecific(source.getBankSpecific());
        target.setAccountTitle(source.getAccountTitle());
        target.setAccountOfficer(source.getAccountOfficer());
        target.setAccountCateg(source.getAccountCateg());
        target.setOverAllDecision(source.getOverAllDecision());
        target.setAccountStatus(source.getAccountStatus());
        target.setRestrictionError(source.getRestrictionError());
    }

    /**
     * Appends one new converter per source element, in order, without clearing targetList, so
     * existing entries stay in front; an empty sourceList leaves targetList as it was. Example:
     * two beans and an empty target give a target of size 2 holding converters for elements 0 and
     * 1.
     */
    public void dataListToConverterList(List<AccountDetails> sourceList, List<AccountDetailsConverter> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            AccountDetailsConverter accountDetailsConverter = new AccountDetailsConverter();
            dataToConverter(sourceList.get(i), accountDetailsConverter);
            targetList.add(accountDetailsConverter);
        }
    }

    /**
     * Appends a new bean per converter, in order, after whatever targetList already holds; each
     * list reader relies on this to fill the caller's list.
     */
    public void dataListFromConverterList(List<AccountDetailsConverter> sourceList, List<AccountDetails> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            AccountDetails accountDetails = new AccountDetails();
            dataFromConverter(sourceList.get(i), accountDetails);
            targetList.add(accountDetails);
        }
    }

    /**
     * Writes index i of targetArray for each source index i, so targetArray must be at least as
     * long as sourceArray, or an ArrayIndexOutOfBoundsException stops the copy part way. Slots
     * past sourceArray.length keep their old contents.
     */
    public void dataArrayToConverterArray(AccountDetails[] sourceArray, AccountDetailsConverter[] targetArray) throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; i++) {
            AccountDetailsConverter accountDetailsConverter = new AccountDetailsConverter();
            dataToConverter(sourceArray[i], accountDetailsConverter);
            targetArray[i] = accountDetailsConverter;
        }
    }

    /**
     * Same index-for-index rule as the other array copy: for a converter array of length 3,
     * targetArray[0] to targetArray[2] are replaced by new beans and any later slots stay
     * untouched.
     */
    public void dataArrayFromConverterArray(AccountDetailsConverter[] sourceArray, AccountDetails[] targetArray) throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; i++) {
            AccountDetails accountDetails = new AccountDetails();
            dataFromConverter(sourceArray[i], accountDetails);
            targetArray[i] = accountDetails;
        }
    }

    /**
     * Fills this instance, not a bean. The Company at position 1 is read into the existing
     * accountCompany, then positions 2 to 12 are read as strings into the matching members,
     * overwriting anything a setter stored before.
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        CompanyConverter companyConverter = new CompanyConverter();
        companyConverter.fromJVar(this.accountCompany, jv, ACCOUNTCOMPANY_INDEX);
        setAccountCompany(this.accountCompany);

        // From here each string member comes from its own position, and the getString result
        // replaces the "" set by init.
        setAccountNumber(utils.getString(jv, ACCOUNTNUMBER_INDEX));

        setAccountCurrency(utils.getString(jv, ACCOUNTCURRENCY_INDEX));

        setCustomerNumber(utils.getString(jv, CUSTOMERNUMBER_INDEX));

        setRelatedIBAN(utils.getString(jv, RELATEDIBAN_INDEX));

        setBankSpecific(utils.getString(jv, BANKSPECIFIC_INDEX));

        setAccountTitle(utils.getString(jv, ACCOUNTTITLE_INDEX));

        setAccountOfficer(utils.getString(jv, ACCOUNTOFFICER_INDEX));

        setAccountCateg(utils.getString(jv, ACCOUNTCATEG_INDEX));

        setOverAllDecision(utils.getString(jv, OVERALLDECISION_INDEX));

        setAccountStatus(utils.getString(jv, ACCOUNTSTATUS_INDEX));

        setRestrictionError(utils.getString(jv, RESTRICTIONERROR_INDEX));

    }

    /**
     * Fills the given bean and leaves this converter unchanged, reading the same twelve positions
     * as the no-bean fromJVar.
     */
    public void fromJVar(AccountDetails accountDetails, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        CompanyConverter companyConverter = new CompanyConverter();
        Company accountCompany = new Company();
        // The company is read into a new Company instance, which is then handed to accountDetails.
        companyConverter.fromJVar(accountCompany, jv, ACCOUNTCOMPANY_INDEX);
        accountDetails.setAccountCompany(accountCompany);

        accountDetails.setAccountNumber(utils.getString(jv, ACCOUNTNUMBER_INDEX));

        accountDetails.setAccountCurrency(utils.getString(jv, ACCOUNTCURRENCY_INDEX));

        accountDetails.setCustomerNumber(utils.getString(jv, CUSTOMERNUMBER_INDEX));

        accountDetails.setRelatedIBAN(utils.getString(jv, RELATEDIBAN_INDEX));

        accountDetails.setBankSpecific(utils.getString(jv, BANKSPECIFIC_INDEX));

        accountDetails.setAccountTitle(utils.getString(jv, ACCOUNTTITLE_INDEX));

        accountDetails.setAccountOfficer(utils.getString(jv, ACCOUNTOFFICER_INDEX));

        accountDetails.setAccountCateg(utils.getString(jv, ACCOUNTCATEG_INDEX));

        accountDetails.setOverAllDecision(utils.getString(jv, OVERALLDECISION_INDEX));

        accountDetails.setAccountStatus(utils.getString(jv, ACCOUNTSTATUS_INDEX));

        accountDetails.setRestrictionError(utils.getString(jv, RESTRICTIONERROR_INDEX));

    }

    /**
     * Reads one bean held inside field fieldNum of jv, with each member one level deeper at its
     * index. Example: with fieldNum 4, the account number comes from (4, 2) and the status from
     * (4, 11).
     */
    public void fromJVar(AccountDetails accountDetails, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        CompanyConverter companyConverter = new CompanyConverter();
        Company accountCompany = new Company();
        // The Company is read from (fieldNum, 1) into a fresh object, so the bean never shares it
        // with this converter.
        companyConverter.fromJVar(accountCompany, jv, fieldNum, ACCOUNTCOMPANY_INDEX);
        accountDetails.setAccountCompany(accountCompany);

        accountDetails.setAccountNumber(utils.getString(jv, fieldNum, ACCOUNTNUMBER_INDEX));

        accountDetails.setAccountCurrency(utils.getString(jv, fieldNum, ACCOUNTCURRENCY_INDEX));

        accountDetails.setCustomerNumber(utils.getString(jv, fieldNum, CUSTOMERNUMBER_INDEX));

        accountDetails.setRelatedIBAN(utils.getString(jv, fieldNum, RELATEDIBAN_INDEX));

        accountDetails.setBankSpecific(utils.getString(jv, fieldNum, BANKSPECIFIC_INDEX));

        accountDetails.setAccountTitle(utils.getString(jv, fieldNum, ACCOUNTTITLE_INDEX));

        accountDetails.setAccountOfficer(utils.getString(jv, fieldNum, ACCOUNTOFFICER_INDEX));

        accountDetails.setAccountCateg(utils.getString(jv, fieldNum, ACCOUNTCATEG_INDEX));

        accountDetails.setOverAllDecision(utils.getString(jv, fieldNum, OVERALLDECISION_INDEX));

        accountDetails.setAccountStatus(utils.getString(jv, fieldNum, ACCOUNTSTATUS_INDEX));

        accountDetails.setRestrictionError(utils.getString(jv, fieldNum, RESTRICTIONERROR_INDEX));

    }

    /**
     * Always throws InvalidNestLevelException through illegalNestLevel, so a bean cannot be read
     * from a field and value position; accountDetails and jv are left untouched.
     */
    public void fromJVar(AccountDetails accountDetails, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        illegalNestLevel("accountCompany of type Company can not be converted from a single sub-value.");
    }

    /**
     * Reads a whole jVar as a list. The utility is given an empty converter list and a new
     * converter as template, and each converter it leaves in the list is then copied into a new
     * bean appended to accountDetailsList.
     */
    public void fromJVar(List<AccountDetails> accountDetailsList, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<AccountDetailsConverter> accountDetailsConverterList = new ArrayList<AccountDetailsConverter>();
        utils.getJVarObjectList(jv, accountDetailsConverterList, new AccountDetailsConverter());
        dataListFromConverterList(accountDetailsConverterList, accountDetailsList);
    }

    /**
     * Same as the list reader above but confined to field fieldNum of jv, so the elements come
     * from inside that one field.
     */
    public void fromJVar(List<AccountDetails> accountDetailsList, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<AccountDetailsConverter> accountDetailsConverterList = new ArrayList<AccountDetailsConverter>();
        utils.getJVarObjectList(jv, fieldNum, accountDetailsConverterList, new AccountDetailsConverter());
        dataListFromConverterList(accountDetailsConverterList, accountDetailsList);
    }

    /**
     * Sizes the converter array from the number of attributes in jv, one element per attribute, so
     * accountDetailsArray must hold at least that many slots. Example: a jVar with 3 attributes
     * gives converters 0 to 2, and a caller's array of length 2 would overflow in
     * dataArrayFromConverterArray.
     */
    public void fromJVar(AccountDetails[] accountDetailsArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        AccountDetailsConverter[] accountDetailsConverterArray = new AccountDetailsConverter[utils.getNumberOfAttributes(jv)];
        utils.getJVarObjectArray(jv, accountDetailsConverterArray, new AccountDetailsConverter());
        dataArrayFromConverterArray(accountDetailsConverterArray, accountDetailsArray);
    }

    /**
     * Sizes from the number of values in field fieldNum instead, so each value of that field
     * becomes one element.
     */
    public void fromJVar(AccountDetails[] accountDetailsArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        AccountDetailsConverter[] accountDetailsConverterArray = new AccountDetailsConverter[utils.getNumberOfValues(jv, fieldNum)];
        utils.getJVarObjectArray(jv, fieldNum, accountDetailsConverterArray, new AccountDetailsConverter());
        dataArrayFromConverterArray(accountDetailsConverterArray, accountDetailsArray);
    }

    /**
     * Builds a new jVar from this instance. The Company is converted to its own jVar and stored
     * whole at position 1, then the eleven strings fill positions 2 to 12.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv;
        jv = jVarFactory.get();
        CompanyConverter companyConverter = new CompanyConverter();
        utils.setValue(jv, ACCOUNTCOMPANY_INDEX, companyConverter.toJVar(this.accountCompany));
       
        utils.setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
       
        utils.setValue(jv, ACCOUNTCURRENCY_INDEX, accountCurrency);
       
        utils.setValue(jv, CUSTOMERNUMBER_INDEX, customerNumber);
       
        utils.setValue(jv, RELATEDIBAN_INDEX, relatedIBAN);
       
        utils.setValue(jv, BANKSPECIFIC_INDEX, bankSpecific);
       
        utils.setValue(jv, ACCOUNTTITLE_INDEX, accountTitle);
       
        utils.setValue(jv, ACCOUNTOFFICER_INDEX, accountOfficer);
       
        utils.setValue(jv, ACCOUNTCATEG_INDEX, accountCateg);
       
        utils.setValue(jv, OVERALLDECISION_INDEX, overAllDecision);
       
        utils.setValue(jv, ACCOUNTSTATUS_INDEX, accountStatus);
       
        utils.setValue(jv, RESTRICTIONERROR_INDEX, restrictionError);
       

        return jv;
    }

    /**
     * Same layout as toJVar(), but read from the bean's getters, so this converter's own members
     * play no part.
     */
    public jVar toJVar(AccountDetails accountDetails) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv;
        jv = jVarFactory.get();
        CompanyConverter companyConverter = new CompanyConverter();
        utils.setValue(jv, ACCOUNTCOMPANY_INDEX, companyConverter.toJVar(accountDetails.getAccountCompany()));
       
        utils.setValue(jv, ACCOUNTNUMBER_INDEX, accountDetails.getAccountNumber());
       
        utils.setValue(jv, ACCOUNTCURRENCY_INDEX, accountDetails.getAccountCurrency());
       
        utils.setValue(jv, CUSTOMERNUMBER_INDEX, accountDetails.getCustomerNumber());
       
        utils.setValue(jv, RELATEDIBAN_INDEX, accountDetails.getRelatedIBAN());
       
        utils.setValue(jv, BANKSPECIFIC_INDEX, accountDetails.getBankSpecific());
       
        utils.setValue(jv, ACCOUNTTITLE_INDEX, accountDetails.getAccountTitle());
       
        utils.setValue(jv, ACCOUNTOFFICER_INDEX, accountDetails.getAccountOfficer());
       
        utils.setValue(jv, ACCOUNTCATEG_INDEX, accountDetails.getAccountCateg());
       
        utils.setValue(jv, OVERALLDECISION_INDEX, accountDetails.getOverAllDecision());
       
        utils.setValue(jv, ACCOUNTSTATUS_INDEX, accountDetails.getAccountStatus());
       
        utils.setValue(jv, RESTRICTIONERROR_INDEX, accountDetails.getRestrictionError());
       

        return jv;
    }

    /**
     * Puts element i at position i + 1 because record positions start at 1. Each element is first
     * copied into a new converter, and the converter itself is handed to setValue. Example: a list
     * of two beans fills positions 1 and 2, and an empty list returns the empty jVar from the
     * factory.
     */
    public jVar toJVar(List<AccountDetails> accountDetailsList) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv;
        jv = jVarFactory.get();
        for (int i = 0; i < accountDetailsList.size(); i++) {
            AccountDetailsConverter accountDetailsConverter = new AccountDetailsConverter();
            dataToConverter(accountDetailsList.get(i), accountDetailsConverter);
            utils.setValue(jv, i + 1, accountDetailsConverter);
        }
        return jv;
    }

    /**
     * Same as the list writer, with array index i going to position i + 1.
     */
    public jVar toJVar(AccountDetails[] accountDetailsArray) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv;
        jv = jVarFactory.get();
        for (int i = 0; i < accountDetailsArray.length; i++) {
            AccountDetailsConverter accountDetailsConverter = new AccountDetailsConverter();
            dataToConverter(accountDetailsArray[i], accountDetailsConverter);
            utils.setValue(jv, i + 1, accountDetailsConverter);
        }
        return jv;
    }

    /**
     * Factory for the JVarObject interface: null yields an empty converter with the init defaults,
     * and anything else yields a converter filled by fromJVar.
     */
    @Override
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new AccountDetailsConverter();
        }
        return new AccountDetailsConverter(jv);
    }

    /**
     * Fills this instance from a client record. The Company is read into the existing
     * accountCompany in place, and positions 2 to 12 are read through the instance returned by
     * JVarClientUtils.getInstance().
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        CompanyConverter companyConverter = new CompanyConverter();
        companyConverter.fromJVarClient(this.accountCompany, jv, ACCOUNTCOMPANY_INDEX);
        setAccountNumber(JVarClientUtils.getInstance().getString(jv, ACCOUNTNUMBER_INDEX));

        setAccountCurrency(JVarClientUtils.getInstance().getString(jv, ACCOUNTCURRENCY_INDEX));

        setCustomerNumber(JVarClientUtils.getInstance().getString(jv, CUSTOMERNUMBER_INDEX));

        setRelatedIBAN(JVarClientUtils.getInstance().getString(jv, RELATEDIBAN_INDEX));

        setBankSpecific(JVarClientUtils.getInstance().getString(jv, BANKSPECIFIC_INDEX));

        setAccountTitle(JVarClientUtils.getInstance().getString(jv, ACCOUNTTITLE_INDEX));

        setAccountOfficer(JVarClientUtils.getInstance().getString(jv, ACCOUNTOFFICER_INDEX));

        setAccountCateg(JVarClientUtils.getInstance().getString(jv, ACCOUNTCATEG_INDEX));

        setOverAllDecision(JVarClientUtils.getInstance().getString(jv, OVERALLDECISION_INDEX));

        setAccountStatus(JVarClientUtils.getInstance().getString(jv, ACCOUNTSTATUS_INDEX));

        setRestrictionError(JVarClientUtils.getInstance().getString(jv, RESTRICTIONERROR_INDEX));

    }

    /**
     * Fills the given bean from a client record, using the same twelve positions as the no-bean
     * client reader; this converter is not changed.
     */
    public void fromJVarClient(AccountDetails accountDetails, jVarClient jv) throws InvalidNestLevelException {
        CompanyConverter companyConverter = new CompanyConverter();
        Company accountCompany = new Company();
        // The client record is read into a new Company instance, which is then given to
        // accountDetails.
        companyConverter.fromJVarClient(accountCompany, jv, ACCOUNTCOMPANY_INDEX);
        accountDetails.setAccountCompany(accountCompany);

        accountDetails.setAccountNumber(JVarClientUtils.getInstance().getString(jv, ACCOUNTNUMBER_INDEX));

        accountDetails.setAccountCurrency(JVarClientUtils.getInstance().getString(jv, ACCOUNTCURRENCY_INDEX));

        accountDetails.setCustomerNumber(JVarClientUtils.getInstance().getString(jv, CUSTOMERNUMBER_INDEX));

        accountDetails.setRelatedIBAN(JVarClientUtils.getInstance().getString(jv, RELATEDIBAN_INDEX));

        accountDetails.setBankSpecific(JVarClientUtils.getInstance().getString(jv, BANKSPECIFIC_INDEX));

        accountDetails.setAccountTitle(JVarClientUtils.getInstance().getString(jv, ACCOUNTTITLE_INDEX));

        accountDetails.setAccountOfficer(JVarClientUtils.getInstance().getString(jv, ACCOUNTOFFICER_INDEX));

        accountDetails.setAccountCateg(JVarClientUtils.getInstance().getString(jv, ACCOUNTCATEG_INDEX));

        accountDetails.setOverAllDecision(JVarClientUtils.getInstance().getString(jv, OVERALLDECISION_INDEX));

        accountDetails.setAccountStatus(JVarClientUtils.getInstance().getString(jv, ACCOUNTSTATUS_INDEX));

        accountDetails.setRestrictionError(JVarClientUtils.getInstance().getString(jv, RESTRICTIONERROR_INDEX));

    }

    /**
     * Client form of the fieldNum reader: each member sits one level inside field fieldNum, so the
     * IBAN, for example, is read from (fieldNum, 5).
     */
    public void fromJVarClient(AccountDetails accountDetails, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        CompanyConverter companyConverter = new CompanyConverter();
        Company accountCompany = new Company();
        companyConverter.fromJVarClient(accountCompany, jv, fieldNum, ACCOUNTCOMPANY_INDEX);
        accountDetails.setAccountCompany(accountCompany);

        accountDetails.setAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTNUMBER_INDEX));

        accountDetails.setAccountCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTCURRENCY_INDEX));

        accountDetails.setCustomerNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, CUSTOMERNUMBER_INDEX));

        accountDetails.setRelatedIBAN(JVarClientUtils.getInstance().getString(jv, fieldNum, RELATEDIBAN_INDEX));

        accountDetails.setBankSpecific(JVarClientUtils.getInstance().getString(jv, fieldNum, BANKSPECIFIC_INDEX));

        accountDetails.setAccountTitle(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTTITLE_INDEX));

        accountDetails.setAccountOfficer(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTOFFICER_INDEX));

        accountDetails.setAccountCateg(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTCATEG_INDEX));

        accountDetails.setOverAllDecision(JVarClientUtils.getInstance().getString(jv, fieldNum, OVERALLDECISION_INDEX));

        accountDetails.setAccountStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTSTATUS_INDEX));

        accountDetails.setRestrictionError(JVarClientUtils.getInstance().getString(jv, fieldNum, RESTRICTIONERROR_INDEX));

    }

    /**
     * Always throws InvalidNestLevelException; nothing is read from jv and the bean is not
     * touched.
     */
    public void fromJVarClient(AccountDetails accountDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        illegalNestLevel("accountCompany of type Company can not be converted from a single sub-value.");
    }

    /**
     * Gives JVarClientUtils an empty converter list and a template converter for the whole client
     * record, then appends one new bean per resulting converter to accountDetailsList.
     */
    public void fromJVarClient(List<AccountDetails> accountDetailsList, jVarClient jv) throws InvalidNestLevelException {
        List<AccountDetailsConverter> accountDetailsConverterList = new ArrayList<AccountDetailsConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, accountDetailsConverterList, new AccountDetailsConverter());
        dataListFromConverterList(accountDetailsConverterList, accountDetailsList);
    }

    /**
     * Like the client list reader above, but limited to the elements inside field fieldNum.
     */
    public void fromJVarClient(List<AccountDetails> accountDetailsList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        List<AccountDetailsConverter> accountDetailsConverterList = new ArrayList<AccountDetailsConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, accountDetailsConverterList, new AccountDetailsConverter());
        dataListFromConverterList(accountDetailsConverterList, accountDetailsList);
    }

    /**
     * One element per attribute of the client record; the caller's array needs at least that many
     * slots for the copy at the end.
     */
    public void fromJVarClient(AccountDetails[] accountDetailsArray, jVarClient jv) throws InvalidNestLevelException {
        AccountDetailsConverter[] accountDetailsConverterArray = new AccountDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, accountDetailsConverterArray, new AccountDetailsConverter());
        dataArrayFromConverterArray(accountDetailsConverterArray, accountDetailsArray);
    }

    /**
     * One element per value in field fieldNum. For example, four values there need an
     * accountDetailsArray of length 4 or more.
     */
    public void fromJVarClient(AccountDetails[] accountDetailsArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        AccountDetailsConverter[] accountDetailsConverterArray = new AccountDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, accountDetailsConverterArray, new AccountDetailsConverter());
        dataArrayFromConverterArray(accountDetailsConverterArray, accountDetailsArray);
    }

    /**
     * Builds a new client record from this instance: the Company first, as its own client record
     * at position 1, then the eleven strings at positions 2 to 12.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv;
        jv = jVarClientFactory.get();
        CompanyConverter companyConverter = new CompanyConverter();
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTCOMPANY_INDEX, companyConverter.toJVarClient(this.accountCompany));

        JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTCURRENCY_INDEX, accountCurrency);
        JVarClientUtils.getInstance().setValue(jv, CUSTOMERNUMBER_INDEX, customerNumber);
        JVarClientUtils.getInstance().setValue(jv, RELATEDIBAN_INDEX, relatedIBAN);
        JVarClientUtils.getInstance().setValue(jv, BANKSPECIFIC_INDEX, bankSpecific);
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTTITLE_INDEX, accountTitle);
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTOFFICER_INDEX, accountOfficer);
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTCATEG_INDEX, accountCateg);
        JVarClientUtils.getInstance().setValue(jv, OVERALLDECISION_INDEX, overAllDecision);
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTSTATUS_INDEX, accountStatus);
        JVarClientUtils.getInstance().setValue(jv, RESTRICTIONERROR_INDEX, restrictionError);


        return jv;
    }

    /**
     * Same layout taken from the bean, independent of this converter's members.
     */
    public jVarClient toJVarClient(AccountDetails accountDetails) throws InvalidNestLevelException {
        jVarClient jv;
        jv = jVarClientFactory.get();
        CompanyConverter companyConverter = new CompanyConverter();
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTCOMPANY_INDEX, companyConverter.toJVarClient(accountDetails.getAccountCompany()));

        JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, accountDetails.getAccountNumber());
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTCURRENCY_INDEX, accountDetails.getAccountCurrency());
        JVarClientUtils.getInstance().setValue(jv, CUSTOMERNUMBER_INDEX, accountDetails.getCustomerNumber());
        JVarClientUtils.getInstance().setValue(jv, RELATEDIBAN_INDEX, accountDetails.getRelatedIBAN());
        JVarClientUtils.getInstance().setValue(jv, BANKSPECIFIC_INDEX, accountDetails.getBankSpecific());
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTTITLE_INDEX, accountDetails.getAccountTitle());
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTOFFICER_INDEX, accountDetails.getAccountOfficer());
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTCATEG_INDEX, accountDetails.getAccountCateg());
        JVarClientUtils.getInstance().setValue(jv, OVERALLDECISION_INDEX, accountDetails.getOverAllDecision());
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTSTATUS_INDEX, accountDetails.getAccountStatus());
        JVarClientUtils.getInstance().setValue(jv, RESTRICTIONERROR_INDEX, accountDetails.getRestrictionError());


        return jv;
    }

    /**
     * Element i of the list goes to position i + 1, as a converter holding a copy of its members;
     * an empty list yields the factory's empty record.
     */
    public jVarClient toJVarClient(List<AccountDetails> accountDetailsList) throws InvalidNestLevelException {
        jVarClient jv;
        jv = jVarClientFactory.get();
        for (int i = 0; i < accountDetailsList.size(); i++) {
            AccountDetailsConverter accountDetailsConverter = new AccountDetailsConverter();
            dataToConverter(accountDetailsList.get(i), accountDetailsConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, accountDetailsConverter);
        }
        return jv;
    }

    /**
     * Array form of the same layout: index 0 goes to position 1, index 1 to position 2, and so on.
     */
    public jVarClient toJVarClient(AccountDetails[] accountDetailsArray) throws InvalidNestLevelException {
        jVarClient jv;
        jv = jVarClientFactory.get();
        for (int i = 0; i < accountDetailsArray.length; i++) {
            AccountDetailsConverter accountDetailsConverter = new AccountDetailsConverter();
            dataToConverter(accountDetailsArray[i], accountDetailsConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, accountDetailsConverter);
        }
        return jv;
    }

    /**
     * JVarClientObject factory: null gives an empty converter, and anything else gives one filled
     * by fromJVarClient.
     */
    @Override
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new AccountDetailsConverter();
        }
        return new AccountDetailsConverter(jv);
    }

    /**
     * Fills this instance from a dynamic array. CompanyConverter fills the existing accountCompany
     * from attribute 1, then attributes 2 to 12 are read as strings.
     */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        CompanyConverter companyConverter = new CompanyConverter();
        companyConverter.fromJDyn(this.accountCompany, jd, ACCOUNTCOMPANY_INDEX);
        setAccountCompany(this.accountCompany);

        setAccountNumber(JDynUtils.getInstance().getString(jd, ACCOUNTNUMBER_INDEX));

        setAccountCurrency(JDynUtils.getInstance().getString(jd, ACCOUNTCURRENCY_INDEX));

        setCustomerNumber(JDynUtils.getInstance().getString(jd, CUSTOMERNUMBER_INDEX));

        setRelatedIBAN(JDynUtils.getInstance().getString(jd, RELATEDIBAN_INDEX));

        setBankSpecific(JDynUtils.getInstance().getString(jd, BANKSPECIFIC_INDEX));

        setAccountTitle(JDynUtils.getInstance().getString(jd, ACCOUNTTITLE_INDEX));

        setAccountOfficer(JDynUtils.getInstance().getString(jd, ACCOUNTOFFICER_INDEX));

        setAccountCateg(JDynUtils.getInstance().getString(jd, ACCOUNTCATEG_INDEX));

        setOverAllDecision(JDynUtils.getInstance().getString(jd, OVERALLDECISION_INDEX));

        setAccountStatus(JDynUtils.getInstance().getString(jd, ACCOUNTSTATUS_INDEX));

        setRestrictionError(JDynUtils.getInstance().getString(jd, RESTRICTIONERROR_INDEX));

    }

    /**
     * Reads the given bean from attributes 1 to 12 of jd; this converter is not changed.
     */
    public void fromJDyn(AccountDetails accountDetails, JDynArray jd) throws InvalidNestLevelException {
        CompanyConverter companyConverter = new CompanyConverter();
        Company accountCompany = new Company();
        // The company is filled into a new Company instance, which is then given to
        // accountDetails.
        companyConverter.fromJDyn(accountCompany, jd, ACCOUNTCOMPANY_INDEX);
        accountDetails.setAccountCompany(accountCompany);

        accountDetails.setAccountNumber(JDynUtils.getInstance().getString(jd, ACCOUNTNUMBER_INDEX));

        accountDetails.setAccountCurrency(JDynUtils.getInstance().getString(jd, ACCOUNTCURRENCY_INDEX));

        accountDetails.setCustomerNumber(JDynUtils.getInstance().getString(jd, CUSTOMERNUMBER_INDEX));

        accountDetails.setRelatedIBAN(JDynUtils.getInstance().getString(jd, RELATEDIBAN_INDEX));

        accountDetails.setBankSpecific(JDynUtils.getInstance().getString(jd, BANKSPECIFIC_INDEX));

        accountDetails.setAccountTitle(JDynUtils.getInstance().getString(jd, ACCOUNTTITLE_INDEX));

        accountDetails.setAccountOfficer(JDynUtils.getInstance().getString(jd, ACCOUNTOFFICER_INDEX));

        accountDetails.setAccountCateg(JDynUtils.getInstance().getString(jd, ACCOUNTCATEG_INDEX));

        accountDetails.setOverAllDecision(JDynUtils.getInstance().getString(jd, OVERALLDECISION_INDEX));

        accountDetails.setAccountStatus(JDynUtils.getInstance().getString(jd, ACCOUNTSTATUS_INDEX));

        accountDetails.setRestrictionError(JDynUtils.getInstance().getString(jd, RESTRICTIONERROR_INDEX));

    }

    /**
     * Reads one bean nested in attribute fieldNum, with each member at the value position equal to
     * its index; the currency, for example, comes from (fieldNum, 3).
     */
    public void fromJDyn(AccountDetails accountDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        CompanyConverter companyConverter = new CompanyConverter();
        Company accountCompany = new Company();
        // The Company comes from (fieldNum, 1) into a fresh object owned only by the bean.
        companyConverter.fromJDyn(accountCompany, jd, fieldNum, ACCOUNTCOMPANY_INDEX);
        accountDetails.setAccountCompany(accountCompany);

        accountDetails.setAccountNumber(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTNUMBER_INDEX));

        accountDetails.setAccountCurrency(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTCURRENCY_INDEX));

        accountDetails.setCustomerNumber(JDynUtils.getInstance().getString(jd, fieldNum, CUSTOMERNUMBER_INDEX));

        accountDetails.setRelatedIBAN(JDynUtils.getInstance().getString(jd, fieldNum, RELATEDIBAN_INDEX));

        accountDetails.setBankSpecific(JDynUtils.getInstance().getString(jd, fieldNum, BANKSPECIFIC_INDEX));

        accountDetails.setAccountTitle(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTTITLE_INDEX));

        accountDetails.setAccountOfficer(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTOFFICER_INDEX));

        accountDetails.setAccountCateg(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTCATEG_INDEX));

        accountDetails.setOverAllDecision(JDynUtils.getInstance().getString(jd, fieldNum, OVERALLDECISION_INDEX));

        accountDetails.setAccountStatus(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTSTATUS_INDEX));

        accountDetails.setRestrictionError(JDynUtils.getInstance().getString(jd, fieldNum, RESTRICTIONERROR_INDEX));

    }

    /**
     * Always throws InvalidNestLevelException, so a bean is never read from inside a single value;
     * jd is not touched.
     */
    public void fromJDyn(AccountDetails accountDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /**
     * Gives JDynUtils an empty converter list and a template for the whole of jd, then appends a
     * new bean per resulting converter to accountDetailsList.
     */
    public void fromJDyn(List<AccountDetails> accountDetailsList, JDynArray jd) throws InvalidNestLevelException {
        List<AccountDetailsConverter> accountDetailsConverterList = new ArrayList<AccountDetailsConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, accountDetailsConverterList, new AccountDetailsConverter());
        dataListFromConverterList(accountDetailsConverterList, accountDetailsList);
    }

    /**
     * Same as the reader above, but takes the elements from attribute fieldNum only.
     */
    public void fromJDyn(List<AccountDetails> accountDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<AccountDetailsConverter> accountDetailsConverterList = new ArrayList<AccountDetailsConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, accountDetailsConverterList, new AccountDetailsConverter());
        dataListFromConverterList(accountDetailsConverterList, accountDetailsList);
    }

    /**
     * Takes the elements from value valueNum of attribute fieldNum. Unlike the single-bean reader
     * at that depth, this list form passes the work to JDynUtils rather than throwing.
     */
    public void fromJDyn(List<AccountDetails> accountDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

        List<AccountDetailsConverter> accountDetailsConverterList = new ArrayList<AccountDetailsConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, accountDetailsConverterList, new AccountDetailsConverter());
        dataListFromConverterList(accountDetailsConverterList, accountDetailsList);
    }

    /**
     * One element per attribute of jd, so the caller's array must be at least
     * jd.getNumberOfAttributes() long.
     */
    public void fromJDyn(AccountDetails[] accountDetailsArray, JDynArray jd) throws InvalidNestLevelException {

        AccountDetailsConverter[] accountDetailsConverterArray = new AccountDetailsConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, accountDetailsConverterArray, new AccountDetailsConverter());
        dataArrayFromConverterArray(accountDetailsConverterArray, accountDetailsArray);
    }

    /**
     * One element per value in attribute fieldNum. For example, three values need at least three
     * slots in accountDetailsArray.
     */
    public void fromJDyn(AccountDetails[] accountDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        AccountDetailsConverter[] accountDetailsConverterArray = new AccountDetailsConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, accountDetailsConverterArray, new AccountDetailsConverter());
        dataArrayFromConverterArray(accountDetailsConverterArray, accountDetailsArray);
    }

    public void fromJDyn(AccountDetails[] accountDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        AccountDetails accountDetails;
        for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
            accountDetails = new AccountDetails();
            fromJDyn(accountDetails, jd, fieldNum, valueNum);
            accountDetailsArray[i - 1] = accountDetails;
        }
    }

    /**
     * Builds a new dynamic array from this instance. Unlike the jVar forms, CompanyConverter
     * writes the Company straight into jd at attribute 1 instead of returning a value to store.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();

        CompanyConverter companyConverter = new CompanyConverter();
        companyConverter.toJDyn(this.accountCompany, jd, ACCOUNTCOMPANY_INDEX);

        // The members are stored as held, without the getStringValue step that the bean-based
        // writers apply.
        JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX, accountNumber);
        JDynUtils.getInstance().setValue(jd, ACCOUNTCURRENCY_INDEX, accountCurrency);
        JDynUtils.getInstance().setValue(jd, CUSTOMERNUMBER_INDEX, customerNumber);
        JDynUtils.getInstance().setValue(jd, RELATEDIBAN_INDEX, relatedIBAN);
        JDynUtils.getInstance().setValue(jd, BANKSPECIFIC_INDEX, bankSpecific);
        JDynUtils.getInstance().setValue(jd, ACCOUNTTITLE_INDEX, accountTitle);
        JDynUtils.getInstance().setValue(jd, ACCOUNTOFFICER_INDEX, accountOfficer);
        JDynUtils.getInstance().setValue(jd, ACCOUNTCATEG_INDEX, accountCateg);
        JDynUtils.getInstance().setValue(jd, OVERALLDECISION_INDEX, overAllDecision);
        JDynUtils.getInstance().setValue(jd, ACCOUNTSTATUS_INDEX, accountStatus);
        JDynUtils.getInstance().setValue(jd, RESTRICTIONERROR_INDEX, restrictionError);


        return jd;
    }

    /**
     * Same layout built from the bean's getters; each string passes through
     * JDynUtils.getStringValue before setValue stores it.
     */
    public JDynArray toJDyn(AccountDetails accountDetails) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();

        CompanyConverter companyConverter = new CompanyConverter();
        companyConverter.toJDyn(accountDetails.getAccountCompany(), jd, ACCOUNTCOMPANY_INDEX);

        JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountNumber()));
        JDynUtils.getInstance().setValue(jd, ACCOUNTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountCurrency()));
        JDynUtils.getInstance().setValue(jd, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getCustomerNumber()));
        JDynUtils.getInstance().setValue(jd, RELATEDIBAN_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getRelatedIBAN()));
        JDynUtils.getInstance().setValue(jd, BANKSPECIFIC_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getBankSpecific()));
        JDynUtils.getInstance().setValue(jd, ACCOUNTTITLE_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountTitle()));
        JDynUtils.getInstance().setValue(jd, ACCOUNTOFFICER_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountOfficer()));
        JDynUtils.getInstance().setValue(jd, ACCOUNTCATEG_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountCateg()));
        JDynUtils.getInstance().setValue(jd, OVERALLDECISION_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getOverAllDecision()));
        JDynUtils.getInstance().setValue(jd, ACCOUNTSTATUS_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountStatus()));
        JDynUtils.getInstance().setValue(jd, RESTRICTIONERROR_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getRestrictionError()));


        return jd;
    }

    /**
     * Writes into the caller's jd rather than a new array: the Company goes under (fieldNum, 1)
     * and each string to (fieldNum, index). Example: fieldNum 2 puts the account number at (2, 2)
     * and the restriction error at (2, 12). The array writer below calls this once per element.
     */
    public void toJDyn(AccountDetails accountDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        CompanyConverter companyConverter = new CompanyConverter();
        companyConverter.toJDyn(accountDetails.getAccountCompany(), jd, fieldNum, ACCOUNTCOMPANY_INDEX);

        JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountNumber()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountCurrency()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getCustomerNumber()));
        JDynUtils.getInstance().setValue(jd, fieldNum, RELATEDIBAN_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getRelatedIBAN()));
        JDynUtils.getInstance().setValue(jd, fieldNum, BANKSPECIFIC_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getBankSpecific()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTTITLE_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountTitle()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTOFFICER_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountOfficer()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTCATEG_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountCateg()));
        JDynUtils.getInstance().setValue(jd, fieldNum, OVERALLDECISION_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getOverAllDecision()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTSTATUS_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountStatus()));
        JDynUtils.getInstance().setValue(jd, fieldNum, RESTRICTIONERROR_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getRestrictionError()));

    }

    public void toJDyn(AccountDetails accountDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

        CompanyConverter companyConverter = new CompanyConverter();
        companyConverter.illegalNestLevel("Attempt to nest to Objects beyond allowable range");

        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountNumber()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountCurrency()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getCustomerNumber()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RELATEDIBAN_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getRelatedIBAN()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, BANKSPECIFIC_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getBankSpecific()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTTITLE_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountTitle()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTOFFICER_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountOfficer()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTCATEG_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountCateg()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, OVERALLDECISION_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getOverAllDecision()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTSTATUS_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getAccountStatus()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RESTRICTIONERROR_INDEX, JDynUtils.getInstance().getStringValue(accountDetails.getRestrictionError()));

    }

    /**
     * Copies the list into new converters, then hands the whole converter list to
     * JDynUtils.setJDynObjectList, which lays it out in a new array.
     */
    public JDynArray toJDyn(List<AccountDetails> accountDetailsList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        List<AccountDetailsConverter> accountDetailsConverterList = new ArrayList<AccountDetailsConverter>();
        dataListToConverterList(accountDetailsList, accountDetailsConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, accountDetailsConverterList);
        return jd;
    }

    /**
     * Same conversion, with JDynUtils laying the converters out inside attribute fieldNum of the
     * caller's jd.
     */
    public void toJDyn(List<AccountDetails> accountDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<AccountDetailsConverter> accountDetailsConverterList = new ArrayList<AccountDetailsConverter>();
        dataListToConverterList(accountDetailsList, accountDetailsConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, accountDetailsConverterList);
    }

    /**
     * Elements cannot be held at this depth, so a non-empty list throws InvalidNestLevelException
     * before jd is changed. An empty list instead inserts one empty string at (fieldNum, valueNum,
     * 1), for example at (3, 2, 1) when fieldNum is 3 and valueNum is 2.
     */
    public void toJDyn(List<AccountDetails> accountDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

        if (accountDetailsList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Writes element i into attribute i + 1 through the fieldNum writer above, so each element
     * takes one attribute with its members as values. Example: with two beans, the second account
     * number lands at (2, 2). An empty array returns an empty jd.
     */
    public JDynArray toJDyn(AccountDetails[] accountDetailsArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        for (int i = 0; i < accountDetailsArray.length; i++) {
            this.toJDyn(accountDetailsArray[i], jd, i + 1);
        }
        return jd;
    }

    /**
     * Arrays.asList wraps the array without copying it and throws NullPointerException for a null
     * array, so null never reaches the list writer.
     */
    public void toJDyn(AccountDetails[] accountDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Element i is written as value i + 1 under fieldNum through the list form, so the array
        // occupies one field and each element's members go one level deeper.
        toJDyn(Arrays.asList(accountDetailsArray), jd, fieldNum);
    }

    /**
     * Array counterpart of the list writer at this depth: any element at all throws
     * InvalidNestLevelException, and a zero-length array inserts one empty string at (fieldNum,
     * valueNum, 1).
     */
    public void toJDyn(AccountDetails[] accountDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

        if (accountDetailsArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Throws every time it is called and never returns normally; the overloads that cannot reach
     * the requested depth end here.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * JDynObject factory: null returns an empty converter with the init defaults, and anything
     * else returns a converter filled by fromJDyn.
     */
    @Override
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if (jd == null) {
            return new AccountDetailsConverter();
        }
        return new AccountDetailsConverter(jd);
    }
}
