/*
 * Holds one event entry as twenty-seven text fields and does nothing beyond storing and returning
 * them. Every field is a String, so amounts, the exchange rate, dates and identifiers are kept
 * exactly as supplied and are never parsed, formatted or checked here. A caller that needs numbers
 * or dates must convert them itself. Both constructors run init first, so an instance starts with
 * every field set to an empty string. The full constructor then overwrites all of them in
 * declaration order, and the getters and setters read and write the fields directly.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class EventEntry implements Serializable {

	/**
	 * Fixed serialization version. Changing it makes previously serialized instances fail to
	 * deserialize. Keeping it while adding a field lets older serialized data load, but the new
	 * field is left null, because init does not run then.
	 */
	private static final long serialVersionUID = 1234946747L;
	
	private String	postingLineNumber;
	private String	accCompanyId;
	private String	accNumber;
	private String	accCurrency;
	private String	dbtCdtIndicator;
	/**
	 * amount, amountLocal and exchRate are text, so this class does no arithmetic or rounding on
	 * them. Any conversion happens outside it.
	 */
	private String	amount;
	private String	amountCcy;
	private String	amountLocal;
	private String	localCcyCode;
	private String	bookingDate;
	private String	valueDate;
	private String	exposureDate;
	private String	bookingCode;
	private String	postingTypeFlag;
	private String	ourReference;
	private String	accOwnerReference;
	private String	departmentCode;
	private String	currencyMarket;
	private String	dealerDesk;
	private String	clientId;
	private String	exchRate;
	private String	systemID;
	private String	entryType;
	private String	localRefValue1;
	private String	localRefValue2;
	private String	RuleId;
	private String	EventType;
	
	/**
	 * Takes all 27 values by position, in field declaration order. Because every parameter is a
	 * String, swapping two arguments still compiles; for example, valueDate can be passed where
	 * bookingDate is expected. A null argument is stored as null, replacing the empty default that
	 * init set.
	 */
	public EventEntry(String postingLineNumber, String accCompanyId, String accNumber, String accCurrency, String dbtCdtIndicator, String amount, String amountCcy, String amountLocal, String localCcyCode, String bookingDate, String valueDate, String exposureDate, String bookingCode, String postingTypeFlag, String ourReference, String accOwnerReference, String departmentCode, String currencyMarket, String dealerDesk, String clientId, String exchRate, String systemID, String entryType, String localRefValue1, String localRefValue2, String RuleId, String EventType)	{
		// Every field is assigned right after this call, so none of init's defaults survive here.
		// The call only keeps both constructors starting from the same state.
		this.init();
		this.postingLineNumber = postingLineNumber;
		this.accCompanyId = accCompanyId;
		this.accNumber = accNumber;
		this.accCurrency = accCurrency;
		this.dbtCdtIndicator = dbtCdtIndicator;
		this.amount = amount;
		this.amountCcy = amountCcy;
		this.amountLocal = amountLocal;
		this.localCcyCode = localCcyCode;
		this.bookingDate = bookingDate;
		this.valueDate = valueDate;
		this.exposureDate = exposureDate;
		this.bookingCode = bookingCode;
		this.postingTypeFlag = postingTypeFlag;
		this.ourReference = ourReference;
		this.accOwnerReference = accOwnerReference;
		this.departmentCode = departmentCode;
		this.currencyMarket = currencyMarket;
		this.dealerDesk = dealerDesk;
		this.clientId = clientId;
		this.exchRate = exchRate;
		this.systemID = systemID;
		this.entryType = entryType;
		this.localRefValue1 = localRefValue1;
		this.localRefValue2 = localRefValue2;
		this.RuleId = RuleId;
		this.EventType = EventType;
	}
	
	/**
	 * Leaves every field as an empty string, for callers that fill the entry through the setters.
	 * Getters on a fresh instance return an empty string rather than null.
	 */
	public EventEntry()	{
		this.init();
	}

	/**
	 * Shared by both constructors. It is not run on deserialization, because Java does not call a
	 * Serializable class's own constructors then, so deserialized instances take their field
	 * values from the stream only.
	 */
	private void init() {
		this.postingLineNumber = "";
		this.accCompanyId = "";
		this.accNumber = "";
		this.accCurrency = "";
		this.dbtCdtIndicator = "";
		this.amount = "";
		this.amountCcy = "";
		this.amountLocal = "";
		this.localCcyCode = "";
		this.bookingDate = "";
		this.valueDate = "";
		this.exposureDate = "";
		this.bookingCode = "";
		this.postingTypeFlag = "";
		this.ourReference = "";
		this.accOwnerReference = "";
		this.departmentCode = "";
		this.currencyMarket = "";
		this.dealerDesk = "";
		this.clientId = "";
		this.exchRate = "";
		this.systemID = "";
		this.entryType = "";
		this.localRefValue1 = "";
		this.localRefValue2 = "";
		this.RuleId = "";
		this.EventType = "";
		
	}

	/**
	 * Getters return the stored reference directly. Strings are immutable, so a caller cannot
	 * change the entry through a returned value.
	 */
	public String getPostingLineNumber() {
		return this.postingLineNumber;
	}
	
	public String getAccCompanyId() {
		return this.accCompanyId;
	}
	
	public String getAccNumber() {
		return this.accNumber;
	}
	
	public String getAccCurrency() {
		return this.accCurrency;
	}
	
	public String getDbtCdtIndicator() {
		return this.dbtCdtIndicator;
	}
	
	public String getAmount() {
		return this.amount;
	}
	
	public String getAmountCcy() {
		return this.amountCcy;
	}
	
	public String getAmountLocal() {
		return this.amountLocal;
	}
	
	public String getLocalCcyCode() {
		return this.localCcyCode;
	}
	
	public String getBookingDate() {
		return this.bookingDate;
	}
	
	public String getValueDate() {
		return this.valueDate;
	}
	
	public String getExposureDate() {
		return this.exposureDate;
	}
	
	public String getBookingCode() {
		return this.bookingCode;
	}
	
	public String getPostingTypeFlag() {
		return this.postingTypeFlag;
	}
	
	public String getOurReference() {
		return this.ourReference;
	}
	
	public String getAccOwnerReference() {
		return this.accOwnerReference;
	}
	
	public String getDepartmentCode() {
		return this.departmentCode;
	}
	
	public String getCurrencyMarket() {
		return this.currencyMarket;
	}
	
	public String getDealerDesk() {
		return this.dealerDesk;
	}
	
	public String getClientId() {
		return this.clientId;
	}
	
	public String getExchRate() {
		return this.exchRate;
	}
	
	public String getSystemID() {
		return this.systemID;
	}
	
	public String getEntryType() {
		return this.entryType;
	}
	
	public String getLocalRefValue1() {
		return this.localRefValue1;
	}
	
	public String getLocalRefValue2() {
		return this.localRefValue2;
	}
	
	/**
	 * Reads the field RuleId. Bean introspection derives the property name "ruleId" from this
	 * accessor, not from the field's spelling.
	 */
	public String getRuleId() {
		return this.RuleId;
	}
	
	public String getEventType() {
		return this.EventType;
	}
	
	/**
	 * Setters store the argument as given, with no null or format check. A getter can therefore
	 * return null after its setter received null, even though both constructors default to empty
	 * strings.
	 */
	public void setPostingLineNumber(String newPostingLineNumber) {
		this.postingLineNumber = newPostingLineNumber;
	}
	
	public void setAccCompanyId(String newAccCompanyId) {
		this.accCompanyId = newAccCompanyId;
	}
	
	public void setAccNumber(String newAccNumber) {
		this.accNumber = newAccNumber;
	}
	
	public void setAccCurrency(String newAccCurrency) {
		this.accCurrency = newAccCurrency;
	}
	
	public void setDbtCdtIndicator(String newDbtCdtIndicator) {
		this.dbtCdtIndicator = newDbtCdtIndicator;
	}
	
	public void setAmount(String newAmount) {
		this.amount = newAmount;
	}
	
	public void setAmountCcy(String newAmountCcy) {
		this.amountCcy = newAmountCcy;
	}
	
	public void setAmountLocal(String newAmountLocal) {
		this.amountLocal = newAmountLocal;
	}
	
	public void setLocalCcyCode(String newLocalCcyCode) {
		this.localCcyCode = newLocalCcyCode;
	}
	
	public void setBookingDate(String newBookingDate) {
		this.bookingDate = newBookingDate;
	}
	
	public void setValueDate(String newValueDate) {
		this.valueDate = newValueDate;
	}
	
	public void setExposureDate(String newExposureDate) {
		this.exposureDate = newExposureDate;
	}
	
	public void setBookingCode(String newBookingCode) {
		this.bookingCode = newBookingCode;
	}
	
	public void setPostingTypeFlag(String newPostingTypeFlag) {
		this.postingTypeFlag = newPostingTypeFlag;
	}
	
	public void setOurReference(String newOurReference) {
		this.ourReference = newOurReference;
	}
	
	public void setAccOwnerReference(String newAccOwnerReference) {
		this.accOwnerReference = newAccOwnerReference;
	}
	
	public void setDepartmentCode(String newDepartmentCode) {
		this.departmentCode = newDepartmentCode;
	}
	
	public void setCurrencyMarket(String newCurrencyMarket) {
		this.currencyMarket = newCurrencyMarket;
	}
	
	public void setDealerDesk(String newDealerDesk) {
		this.dealerDesk = newDealerDesk;
	}
	
	public void setClientId(String newClientId) {
		this.clientId = newClientId;
	}
	
	public void setExchRate(String newExchRate) {
		this.exchRate = newExchRate;
	}
	
	public void setSystemID(String newSystemID) {
		this.systemID = newSystemID;
	}
	
	public void setEntryType(String newEntryType) {
		this.entryType = newEntryType;
	}
	
	public void setLocalRefValue1(String newLocalRefValue1) {
		this.localRefValue1 = newLocalRefValue1;
	}
	
	public void setLocalRefValue2(String newLocalRefValue2) {
		this.localRefValue2 = newLocalRefValue2;
	}
	
	public void setRuleId(String newRuleId) {
		this.RuleId = newRuleId;
	}
	
	public void setEventType(String newEventType) {
		this.EventType = newEventType;
	}
}
