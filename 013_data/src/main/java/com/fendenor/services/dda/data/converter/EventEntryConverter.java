/*
 * Converts one entry of 27 string fields between the EventEntry data object and three positional
 * record types: jVar, jVarClient and JDynArray. The converter holds the 27 fields itself and
 * implements JVarObject, JVarClientObject and JDynObject, so the utility classes can treat it as
 * one element of a larger record. Single-entry readers fill either this converter or a caller's
 * EventEntry, while list and array readers fill temporary converters and then copy them out. The
 * single-entry readers and writers all use the same 1-to-27 position constants, so a record
 * written by one method can be read back by another.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.EventEntry;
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
import java.util.List;

/**
 * Service specific converter class for EventEntry data.
 *
 */

public class EventEntryConverter
	implements	
		com.fendenor.soa.utils.JVarObject,
		com.fendenor.tafj.api.client.impl.JVarClientObject,
		com.fendenor.soa.utils.JDynObject
{

	// ------------------------ field number constants ------------------------

	final int POSTINGLINENUMBER_INDEX = 1;
	/**
	 * Positions run from 1 to 27 with no gaps, one per field. Each reader and writer looks a field
	 * up through its constant, so changing a value here moves that field in all three record
	 * formats at once. Two fields sharing a number would make them overwrite each other.
	 */
	final int ACCCOMPANYID_INDEX = 2;
	final int ACCNUMBER_INDEX = 3;
	final int ACCCURRENCY_INDEX = 4;
	final int DBTCDTINDICATOR_INDEX = 5;
	final int AMOUNT_INDEX = 6;
	final int AMOUNTCCY_INDEX = 7;
	final int AMOUNTLOCAL_INDEX = 8;
	final int LOCALCCYCODE_INDEX = 9;
	final int BOOKINGDATE_INDEX = 10;
	final int VALUEDATE_INDEX = 11;
	final int EXPOSUREDATE_INDEX = 12;
	final int BOOKINGCODE_INDEX = 13;
	final int POSTINGTYPEFLAG_INDEX = 14;
	final int OURREFERENCE_INDEX = 15;
	final int ACCOWNERREFERENCE_INDEX = 16;
	final int DEPARTMENTCODE_INDEX = 17;
	final int CURRENCYMARKET_INDEX = 18;
	final int DEALERDESK_INDEX = 19;
	final int CLIENTID_INDEX = 20;
	final int EXCHRATE_INDEX = 21;
	final int SYSTEMID_INDEX = 22;
	final int ENTRYTYPE_INDEX = 23;
	final int LOCALREFVALUE1_INDEX = 24;
	final int LOCALREFVALUE2_INDEX = 25;
	final int RULEID_INDEX = 26;
	final int EVENTTYPE_INDEX = 27;

	// ------------------ fields --------------------------------------------------

	private String postingLineNumber;
	/**
	 * All 27 values are kept as Strings, amounts, dates and the rate included. Nothing in this
	 * class parses, trims or checks them, so they move between formats exactly as they were read
	 * or set.
	 */
	private String accCompanyId;
	private String accNumber;
	private String accCurrency;
	private String dbtCdtIndicator;
	private String amount;
	private String amountCcy;
	private String amountLocal;
	private String localCcyCode;
	private String bookingDate;
	private String valueDate;
	private String exposureDate;
	private String bookingCode;
	private String postingTypeFlag;
	private String ourReference;
	private String accOwnerReference;
	private String departmentCode;
	private String currencyMarket;
	private String dealerDesk;
	private String clientId;
	private String exchRate;
	private String systemID;
	private String entryType;
	private String localRefValue1;
	private String localRefValue2;
	private String RuleId;
	private String EventType;
	
	/**
	 *	Default constructor. Initialises all data values.
	 */
	public EventEntryConverter()
	{
		// Leaves all 27 fields as empty strings. The three get methods return this blank converter
		// when they are passed a null record.
		init();
	}

	/**
	 *	Constructor from passed in jVar.
	 */
	public EventEntryConverter(jVar jv) throws InvalidNestLevelException
	{
		// init runs before fromJVar, so the fields start as empty strings. fromJVar then
		// overwrites all 27 of them. If a read throws InvalidNestLevelException, the exception
		// leaves the constructor and no converter is returned.
		init();
		fromJVar(jv);
	}

	/**
	 *	Constructor from passed in jVarClient.
	 */
	public EventEntryConverter(jVarClient jv) throws InvalidNestLevelException
	{
		// Same order as the jVar constructor: init first, then all 27 fields are replaced from the
		// jVarClient through JVarClientUtils.
		init();
		fromJVarClient(jv);
	}
	
	/**
	 *	Constructor from passed in jDynArray.
	 */
	public EventEntryConverter(JDynArray jd) throws InvalidNestLevelException
	{
		// Same order again: init first, then fromJDyn replaces every field with the value read at
		// its position in the JDynArray.
		init();
		fromJDyn(jd);
	}

	
	// ------------------ get methods ------------------------------------------
	
	public String getPostingLineNumber() { return postingLineNumber; }	
/**
 * Getters return the stored reference as it is. After the default constructor each one returns an
 * empty string rather than null.
 */
public String getAccCompanyId() { return accCompanyId; }	
public String getAccNumber() { return accNumber; }	
public String getAccCurrency() { return accCurrency; }	
public String getDbtCdtIndicator() { return dbtCdtIndicator; }	
public String getAmount() { return amount; }	
public String getAmountCcy() { return amountCcy; }	
public String getAmountLocal() { return amountLocal; }	
public String getLocalCcyCode() { return localCcyCode; }	
public String getBookingDate() { return bookingDate; }	
public String getValueDate() { return valueDate; }	
public String getExposureDate() { return exposureDate; }	
public String getBookingCode() { return bookingCode; }	
public String getPostingTypeFlag() { return postingTypeFlag; }	
public String getOurReference() { return ourReference; }	
public String getAccOwnerReference() { return accOwnerReference; }	
public String getDepartmentCode() { return departmentCode; }	
public String getCurrencyMarket() { return currencyMarket; }	
public String getDealerDesk() { return dealerDesk; }	
public String getClientId() { return clientId; }	
public String getExchRate() { return exchRate; }	
public String getSystemID() { return systemID; }	
public String getEntryType() { return entryType; }	
public String getLocalRefValue1() { return localRefValue1; }	
public String getLocalRefValue2() { return localRefValue2; }	
public String getRuleId() { return RuleId; }	
public String getEventType() { return EventType; }	

	// ------------------ set methods ------------------------------------------
	
	public void setPostingLineNumber(String newPostingLineNumber) { postingLineNumber = newPostingLineNumber; }	
/**
 * Setters store the argument unchanged, with no null or format check. A null stored here is handed
 * as it is to toJVar, toJVarClient or toJDyn when the converter is written out.
 */
public void setAccCompanyId(String newAccCompanyId) { accCompanyId = newAccCompanyId; }	
public void setAccNumber(String newAccNumber) { accNumber = newAccNumber; }	
public void setAccCurrency(String newAccCurrency) { accCurrency = newAccCurrency; }	
public void setDbtCdtIndicator(String newDbtCdtIndicator) { dbtCdtIndicator = newDbtCdtIndicator; }	
public void setAmount(String newAmount) { amount = newAmount; }	
public void setAmountCcy(String newAmountCcy) { amountCcy = newAmountCcy; }	
public void setAmountLocal(String newAmountLocal) { amountLocal = newAmountLocal; }	
public void setLocalCcyCode(String newLocalCcyCode) { localCcyCode = newLocalCcyCode; }	
public void setBookingDate(String newBookingDate) { bookingDate = newBookingDate; }	
public void setValueDate(String newValueDate) { valueDate = newValueDate; }	
public void setExposureDate(String newExposureDate) { exposureDate = newExposureDate; }	
public void setBookingCode(String newBookingCode) { bookingCode = newBookingCode; }	
public void setPostingTypeFlag(String newPostingTypeFlag) { postingTypeFlag = newPostingTypeFlag; }	
public void setOurReference(String newOurReference) { ourReference = newOurReference; }	
public void setAccOwnerReference(String newAccOwnerReference) { accOwnerReference = newAccOwnerReference; }	
public void setDepartmentCode(String newDepartmentCode) { departmentCode = newDepartmentCode; }	
public void setCurrencyMarket(String newCurrencyMarket) { currencyMarket = newCurrencyMarket; }	
public void setDealerDesk(String newDealerDesk) { dealerDesk = newDealerDesk; }	
public void setClientId(String newClientId) { clientId = newClientId; }	
public void setExchRate(String newExchRate) { exchRate = newExchRate; }	
public void setSystemID(String newSystemID) { systemID = newSystemID; }	
public void setEntryType(String newEntryType) { entryType = newEntryType; }	
public void setLocalRefValue1(String newLocalRefValue1) { localRefValue1 = newLocalRefValue1; }	
public void setLocalRefValue2(String newLocalRefValue2) { localRefValue2 = newLocalRefValue2; }	
public void setRuleId(String newRuleId) { RuleId = newRuleId; }	
public void setEventType(String newEventType) { EventType = newEventType; }	

	
	// Sets every field to an empty string.
	private void init()
	{
		// Every constructor calls this first, so a new converter starts with no null fields until
		// a setter or reader replaces a value.
		postingLineNumber = "";
		accCompanyId = "";
		accNumber = "";
		accCurrency = "";
		dbtCdtIndicator = "";
		amount = "";
		amountCcy = "";
		amountLocal = "";
		localCcyCode = "";
		bookingDate = "";
		valueDate = "";
		exposureDate = "";
		bookingCode = "";
		postingTypeFlag = "";
		ourReference = "";
		accOwnerReference = "";
		departmentCode = "";
		currencyMarket = "";
		dealerDesk = "";
		clientId = "";
		exchRate = "";
		systemID = "";
		entryType = "";
		localRefValue1 = "";
		localRefValue2 = "";
		RuleId = "";
		EventType = "";
	}
	
	/**
	 * Transform data object to converter object.
	 * @param source
	 * @param target
	 * @throws InvalidNestLevelException 
	 */
	public void dataToConverter(EventEntry source, EventEntryConverter target)
	throws InvalidNestLevelException
	{
	
		// Reads only its two parameters and never this converter's own fields, so any instance,
		// even a blank one, can do the copy. String references are shared rather than duplicated.
		// Because String is immutable, setting a field later on either object replaces its
		// reference and does not change the other object.
		target.setPostingLineNumber(source.getPostingLineNumber());
		target.setAccCompanyId(source.getAccCompanyId());
		target.setAccNumber(source.getAccNumber());
		target.setAccCurrency(source.getAccCurrency());
		target.setDbtCdtIndicator(source.getDbtCdtIndicator());
		target.setAmount(source.getAmount());
		target.setAmountCcy(source.getAmountCcy());
		target.setAmountLocal(source.getAmountLocal());
		target.setLocalCcyCode(source.getLocalCcyCode());
		target.setBookingDate(source.getBookingDate());
		target.setValueDate(source.getValueDate());
		target.setExposureDate(source.getExposureDate());
		target.setBookingCode(source.getBookingCode());
		target.setPostingTypeFlag(source.getPostingTypeFlag());
		target.setOurReference(source.getOurReference());
		target.setAccOwnerReference(source.getAccOwnerReference());
		target.setDepartmentCode(source.getDepartmentCode());
		target.setCurrencyMarket(source.getCurrencyMarket());
		target.setDealerDesk(source.getDealerDesk());
		target.setClientId(source.getClientId());
		target.setExchRate(source.getExchRate());
		target.setSystemID(source.getSystemID());
		target.setEntryType(source.getEntryType());
		target.setLocalRefValue1(source.getLocalRefValue1());
		target.setLocalRefValue2(source.getLocalRefValue2());
		target.setRuleId(source.getRuleId());
		target.setEventType(source.getEventType());
	        
	}
	
	/**
	 * Transform converter object to data object.
	 * @param source
	 * @param target
	 * @throws InvalidNestLevelException 
	 */
	public void dataFromConverter(EventEntryConverter source, EventEntry target)
	throws InvalidNestLevelException
	{
		// Mirror of dataToConverter, field for field. Running both in turn gives an EventEntry
		// with the same 27 values it started with. Each assignment is independent, so the order of
		// the lines does not matter.
		target.setPostingLineNumber(source.getPostingLineNumber());
		target.setAccCompanyId(source.getAccCompanyId());
		target.setAccNumber(source.getAccNumber());
		target.setAccCurrency(source.getAccCurrency());
		target.setDbtCdtIndicator(source.getDbtCdtIndicator());
		target.setAmount(source.getAmount());
		target.setAmountCcy(source.getAmountCcy());
		target.setAmountLocal(source.getAmountLocal());
		target.setLocalCcyCode(source.getLocalCcyCode());
		target.setBookingDate(source.getBookingDate());
		target.setValueDate(source.getValueDate());
		target.setExposureDate(source.getExposureDate());
		target.setBookingCode(source.getBookingCode());
		target.setPostingTypeFlag(source.getPostingTypeFlag());
		target.setOurReference(source.getOurReference());
		target.setAccOwnerReference(source.getAccOwnerReference());
		target.setDepartmentCode(source.getDepartmentCode());
		target.setCurrencyMarket(source.getCurrencyMarket());
		target.setDealerDesk(source.getDealerDesk());
		target.setClientId(source.getClientId());
		target.setExchRate(source.getExchRate());
		target.setSystemID(source.getSystemID());
		target.setEntryType(source.getEntryType());
		target.setLocalRefValue1(source.getLocalRefValue1());
		target.setLocalRefValue2(source.getLocalRefValue2());
		target.setRuleId(source.getRuleId());
		target.setEventType(source.getEventType());
		
	}
	
	/**
	 * Transform a list of data object to converter object.
	 * @param sourceList
	 * @param targetList
	 * @throws InvalidNestLevelException 
	 */
	public void dataListToConverterList(List<EventEntry> sourceList, List<EventEntryConverter> targetList)
	throws InvalidNestLevelException
	{
		// Appends to targetList without clearing it first, so entries already in the list are kept
		// ahead of the new ones. For example, a target holding 2 items and a source of 3 ends with
		// 5. An empty source leaves the target unchanged.
		for (int index = 0; index < sourceList.size(); index++) {
			// A new converter is made on each pass. Reusing one instance would put the same object
			// in every slot of targetList, all holding the last entry's values.
			EventEntryConverter eventEntryConverter = new EventEntryConverter();
			dataToConverter(sourceList.get(index), eventEntryConverter);
			targetList.add(eventEntryConverter);
		}	
	}

	/**
	 * Transform a list of converter object to data object.
	 * @param sourceList
	 * @param targetList
	 * @throws InvalidNestLevelException 
	 */
	public void dataListFromConverterList(List<EventEntryConverter> sourceList, List<EventEntry> targetList)
	throws InvalidNestLevelException
	{
		// Same append-only rule as dataListToConverterList. Each converter becomes a new
		// EventEntry made with its no-argument constructor, so the result shares no objects with
		// the converters, only their String references.
		for (int index = 0; index < sourceList.size(); index++) {
			EventEntry eventEntry = new EventEntry();
			dataFromConverter(sourceList.get(index), eventEntry);
			targetList.add(eventEntry);
		}	
	}
	
	/**
	 * Transform an array of data objects to converter objects.
	 * @param sourceArray
	 * @param targetArray
	 * @throws InvalidNestLevelException 
	 */
	public void dataArrayToConverterArray(EventEntry[] sourceArray, EventEntryConverter[] targetArray)
	throws InvalidNestLevelException
	{
		// Slot i of the target gets the converter for slot i of the source. A target longer than
		// the source keeps its extra slots as they were. For a source of 3 and a target of 2,
		// slots 0 and 1 are filled and then ArrayIndexOutOfBoundsException is thrown at index 2.
		for (int index = 0; index < sourceArray.length; index++) {
			EventEntryConverter eventEntryConverter = new EventEntryConverter();
			dataToConverter(sourceArray[index], eventEntryConverter);
			targetArray[index] = eventEntryConverter;
		}
	}

	/**
	 * Transform an array of converter objects to data objects.
	 * @param sourceArray
	 * @param targetArray
	 * @throws InvalidNestLevelException 
	 */
	public void dataArrayFromConverterArray(EventEntryConverter[] sourceArray, EventEntry[] targetArray)
	throws InvalidNestLevelException
	{
		// Same slot rule as dataArrayToConverterArray: targetArray must be at least as long as
		// sourceArray, and any slots past that length are left untouched.
		for (int index = 0; index < sourceArray.length; index++) {
			EventEntry eventEntry = new EventEntry();
			dataFromConverter(sourceArray[index], eventEntry);
			targetArray[index] = eventEntry;
		}
	}

	// ---------------------------------- methods for T24 to converter ------------------

	//JVarObject methods

	public void fromJVar(jVar jv)
	throws InvalidNestLevelException
	{
	
		// The jVar readers and writers make a new JVarUtils on each call. The jVarClient and
		// JDynArray code instead uses each utility's getInstance().
		JVarUtils jVarUtils = new JVarUtils();
		
		// Reads positions 1 to 27 at the top level of jv into this converter's own fields. Each
		// call reads one position and stores it, so a position that is missing from jv only
		// affects its own field.
		setPostingLineNumber(jVarUtils.getString(jv, POSTINGLINENUMBER_INDEX));
		setAccCompanyId(jVarUtils.getString(jv, ACCCOMPANYID_INDEX));
		setAccNumber(jVarUtils.getString(jv, ACCNUMBER_INDEX));
		setAccCurrency(jVarUtils.getString(jv, ACCCURRENCY_INDEX));
		setDbtCdtIndicator(jVarUtils.getString(jv, DBTCDTINDICATOR_INDEX));
		setAmount(jVarUtils.getString(jv, AMOUNT_INDEX));
		setAmountCcy(jVarUtils.getString(jv, AMOUNTCCY_INDEX));
		setAmountLocal(jVarUtils.getString(jv, AMOUNTLOCAL_INDEX));
		setLocalCcyCode(jVarUtils.getString(jv, LOCALCCYCODE_INDEX));
		setBookingDate(jVarUtils.getString(jv, BOOKINGDATE_INDEX));
		setValueDate(jVarUtils.getString(jv, VALUEDATE_INDEX));
		setExposureDate(jVarUtils.getString(jv, EXPOSUREDATE_INDEX));
		setBookingCode(jVarUtils.getString(jv, BOOKINGCODE_INDEX));
		setPostingTypeFlag(jVarUtils.getString(jv, POSTINGTYPEFLAG_INDEX));
		setOurReference(jVarUtils.getString(jv, OURREFERENCE_INDEX));
		setAccOwnerReference(jVarUtils.getString(jv, ACCOWNERREFERENCE_INDEX));
		setDepartmentCode(jVarUtils.getString(jv, DEPARTMENTCODE_INDEX));
		setCurrencyMarket(jVarUtils.getString(jv, CURRENCYMARKET_INDEX));
		setDealerDesk(jVarUtils.getString(jv, DEALERDESK_INDEX));
		setClientId(jVarUtils.getString(jv, CLIENTID_INDEX));
		setExchRate(jVarUtils.getString(jv, EXCHRATE_INDEX));
		setSystemID(jVarUtils.getString(jv, SYSTEMID_INDEX));
		setEntryType(jVarUtils.getString(jv, ENTRYTYPE_INDEX));
		setLocalRefValue1(jVarUtils.getString(jv, LOCALREFVALUE1_INDEX));
		setLocalRefValue2(jVarUtils.getString(jv, LOCALREFVALUE2_INDEX));
		setRuleId(jVarUtils.getString(jv, RULEID_INDEX));
		setEventType(jVarUtils.getString(jv, EVENTTYPE_INDEX));
		
	}

	/*
	 * from JVar to EventEntry
	 */
	 public void fromJVar(EventEntry eventEntry, jVar jv)
	 throws InvalidNestLevelException
		{
		
		JVarUtils jVarUtils = new JVarUtils();
		
		// Same 27 reads as fromJVar(jVar), but the values go straight into the caller's
		// EventEntry. This converter's fields stay as they were, so no temporary converter is
		// needed.
		eventEntry.setPostingLineNumber(jVarUtils.getString(jv, POSTINGLINENUMBER_INDEX));
		eventEntry.setAccCompanyId(jVarUtils.getString(jv, ACCCOMPANYID_INDEX));
		eventEntry.setAccNumber(jVarUtils.getString(jv, ACCNUMBER_INDEX));
		eventEntry.setAccCurrency(jVarUtils.getString(jv, ACCCURRENCY_INDEX));
		eventEntry.setDbtCdtIndicator(jVarUtils.getString(jv, DBTCDTINDICATOR_INDEX));
		eventEntry.setAmount(jVarUtils.getString(jv, AMOUNT_INDEX));
		eventEntry.setAmountCcy(jVarUtils.getString(jv, AMOUNTCCY_INDEX));
		eventEntry.setAmountLocal(jVarUtils.getString(jv, AMOUNTLOCAL_INDEX));
		eventEntry.setLocalCcyCode(jVarUtils.getString(jv, LOCALCCYCODE_INDEX));
		eventEntry.setBookingDate(jVarUtils.getString(jv, BOOKINGDATE_INDEX));
		eventEntry.setValueDate(jVarUtils.getString(jv, VALUEDATE_INDEX));
		eventEntry.setExposureDate(jVarUtils.getString(jv, EXPOSUREDATE_INDEX));
		eventEntry.setBookingCode(jVarUtils.getString(jv, BOOKINGCODE_INDEX));
		eventEntry.setPostingTypeFlag(jVarUtils.getString(jv, POSTINGTYPEFLAG_INDEX));
		eventEntry.setOurReference(jVarUtils.getString(jv, OURREFERENCE_INDEX));
		eventEntry.setAccOwnerReference(jVarUtils.getString(jv, ACCOWNERREFERENCE_INDEX));
		eventEntry.setDepartmentCode(jVarUtils.getString(jv, DEPARTMENTCODE_INDEX));
		eventEntry.setCurrencyMarket(jVarUtils.getString(jv, CURRENCYMARKET_INDEX));
		eventEntry.setDealerDesk(jVarUtils.getString(jv, DEALERDESK_INDEX));
		eventEntry.setClientId(jVarUtils.getString(jv, CLIENTID_INDEX));
		eventEntry.setExchRate(jVarUtils.getString(jv, EXCHRATE_INDEX));
		eventEntry.setSystemID(jVarUtils.getString(jv, SYSTEMID_INDEX));
		eventEntry.setEntryType(jVarUtils.getString(jv, ENTRYTYPE_INDEX));
		eventEntry.setLocalRefValue1(jVarUtils.getString(jv, LOCALREFVALUE1_INDEX));
		eventEntry.setLocalRefValue2(jVarUtils.getString(jv, LOCALREFVALUE2_INDEX));
		eventEntry.setRuleId(jVarUtils.getString(jv, RULEID_INDEX));
		eventEntry.setEventType(jVarUtils.getString(jv, EVENTTYPE_INDEX));
		
	}

	/**
	 * Passes fm ahead of each position, so the 27 fields are looked up under level fm instead of
	 * at the top of jv.
	 */
	public void fromJVar(EventEntry eventEntry, jVar jv, int fm)
	throws InvalidNestLevelException
	{
	
		JVarUtils jVarUtils = new JVarUtils();
		
		// For example, with fm 3 the posting line number is read at (3, 1) and the event type at
		// (3, 27).
		eventEntry.setPostingLineNumber(jVarUtils.getString(jv, fm, POSTINGLINENUMBER_INDEX));
		eventEntry.setAccCompanyId(jVarUtils.getString(jv, fm, ACCCOMPANYID_INDEX));
		eventEntry.setAccNumber(jVarUtils.getString(jv, fm, ACCNUMBER_INDEX));
		eventEntry.setAccCurrency(jVarUtils.getString(jv, fm, ACCCURRENCY_INDEX));
		eventEntry.setDbtCdtIndicator(jVarUtils.getString(jv, fm, DBTCDTINDICATOR_INDEX));
		eventEntry.setAmount(jVarUtils.getString(jv, fm, AMOUNT_INDEX));
		eventEntry.setAmountCcy(jVarUtils.getString(jv, fm, AMOUNTCCY_INDEX));
		eventEntry.setAmountLocal(jVarUtils.getString(jv, fm, AMOUNTLOCAL_INDEX));
		eventEntry.setLocalCcyCode(jVarUtils.getString(jv, fm, LOCALCCYCODE_INDEX));
		eventEntry.setBookingDate(jVarUtils.getString(jv, fm, BOOKINGDATE_INDEX));
		eventEntry.setValueDate(jVarUtils.getString(jv, fm, VALUEDATE_INDEX));
		eventEntry.setExposureDate(jVarUtils.getString(jv, fm, EXPOSUREDATE_INDEX));
		eventEntry.setBookingCode(jVarUtils.getString(jv, fm, BOOKINGCODE_INDEX));
		eventEntry.setPostingTypeFlag(jVarUtils.getString(jv, fm, POSTINGTYPEFLAG_INDEX));
		eventEntry.setOurReference(jVarUtils.getString(jv, fm, OURREFERENCE_INDEX));
		eventEntry.setAccOwnerReference(jVarUtils.getString(jv, fm, ACCOWNERREFERENCE_INDEX));
		eventEntry.setDepartmentCode(jVarUtils.getString(jv, fm, DEPARTMENTCODE_INDEX));
		eventEntry.setCurrencyMarket(jVarUtils.getString(jv, fm, CURRENCYMARKET_INDEX));
		eventEntry.setDealerDesk(jVarUtils.getString(jv, fm, DEALERDESK_INDEX));
		eventEntry.setClientId(jVarUtils.getString(jv, fm, CLIENTID_INDEX));
		eventEntry.setExchRate(jVarUtils.getString(jv, fm, EXCHRATE_INDEX));
		eventEntry.setSystemID(jVarUtils.getString(jv, fm, SYSTEMID_INDEX));
		eventEntry.setEntryType(jVarUtils.getString(jv, fm, ENTRYTYPE_INDEX));
		eventEntry.setLocalRefValue1(jVarUtils.getString(jv, fm, LOCALREFVALUE1_INDEX));
		eventEntry.setLocalRefValue2(jVarUtils.getString(jv, fm, LOCALREFVALUE2_INDEX));
		eventEntry.setRuleId(jVarUtils.getString(jv, fm, RULEID_INDEX));
		eventEntry.setEventType(jVarUtils.getString(jv, fm, EVENTTYPE_INDEX));
		
	} 
		 
	/**
	 * Goes one level deeper than the fm overload. Each field is read at fm, vm and its own
	 * position.
	 */
	public void fromJVar(EventEntry eventEntry, jVar jv, int fm, int vm)
	throws InvalidNestLevelException
	{
	
		JVarUtils jVarUtils = new JVarUtils();
		
		// For example, with fm 2 and vm 4 the reads run from (2, 4, 1) for the posting line number
		// to (2, 4, 27) for the event type.
		eventEntry.setPostingLineNumber(jVarUtils.getString(jv, fm, vm, POSTINGLINENUMBER_INDEX));
		eventEntry.setAccCompanyId(jVarUtils.getString(jv, fm, vm, ACCCOMPANYID_INDEX));
		eventEntry.setAccNumber(jVarUtils.getString(jv, fm, vm, ACCNUMBER_INDEX));
		eventEntry.setAccCurrency(jVarUtils.getString(jv, fm, vm, ACCCURRENCY_INDEX));
		eventEntry.setDbtCdtIndicator(jVarUtils.getString(jv, fm, vm, DBTCDTINDICATOR_INDEX));
		eventEntry.setAmount(jVarUtils.getString(jv, fm, vm, AMOUNT_INDEX));
		eventEntry.setAmountCcy(jVarUtils.getString(jv, fm, vm, AMOUNTCCY_INDEX));
		eventEntry.setAmountLocal(jVarUtils.getString(jv, fm, vm, AMOUNTLOCAL_INDEX));
		eventEntry.setLocalCcyCode(jVarUtils.getString(jv, fm, vm, LOCALCCYCODE_INDEX));
		eventEntry.setBookingDate(jVarUtils.getString(jv, fm, vm, BOOKINGDATE_INDEX));
		eventEntry.setValueDate(jVarUtils.getString(jv, fm, vm, VALUEDATE_INDEX));
		eventEntry.setExposureDate(jVarUtils.getString(jv, fm, vm, EXPOSUREDATE_INDEX));
		eventEntry.setBookingCode(jVarUtils.getString(jv, fm, vm, BOOKINGCODE_INDEX));
		eventEntry.setPostingTypeFlag(jVarUtils.getString(jv, fm, vm, POSTINGTYPEFLAG_INDEX));
		eventEntry.setOurReference(jVarUtils.getString(jv, fm, vm, OURREFERENCE_INDEX));
		eventEntry.setAccOwnerReference(jVarUtils.getString(jv, fm, vm, ACCOWNERREFERENCE_INDEX));
		eventEntry.setDepartmentCode(jVarUtils.getString(jv, fm, vm, DEPARTMENTCODE_INDEX));
		eventEntry.setCurrencyMarket(jVarUtils.getString(jv, fm, vm, CURRENCYMARKET_INDEX));
		eventEntry.setDealerDesk(jVarUtils.getString(jv, fm, vm, DEALERDESK_INDEX));
		eventEntry.setClientId(jVarUtils.getString(jv, fm, vm, CLIENTID_INDEX));
		eventEntry.setExchRate(jVarUtils.getString(jv, fm, vm, EXCHRATE_INDEX));
		eventEntry.setSystemID(jVarUtils.getString(jv, fm, vm, SYSTEMID_INDEX));
		eventEntry.setEntryType(jVarUtils.getString(jv, fm, vm, ENTRYTYPE_INDEX));
		eventEntry.setLocalRefValue1(jVarUtils.getString(jv, fm, vm, LOCALREFVALUE1_INDEX));
		eventEntry.setLocalRefValue2(jVarUtils.getString(jv, fm, vm, LOCALREFVALUE2_INDEX));
		eventEntry.setRuleId(jVarUtils.getString(jv, fm, vm, RULEID_INDEX));
		eventEntry.setEventType(jVarUtils.getString(jv, fm, vm, EVENTTYPE_INDEX));
		
	} 
	
	/**
	 *	Method to get a list of EventEntrys from jVar.
	 */
	public void fromJVar(List<EventEntry> eventEntries, jVar jv)
	throws InvalidNestLevelException
	{

		JVarUtils jVarUtils = new JVarUtils();
		// Collects intermediate converters first and only then builds EventEntry objects from
		// them. The caller's list therefore receives data objects and never converters.
		List<EventEntryConverter> converters = new ArrayList<EventEntryConverter>();
		
		// The new blank converter is handed to the utility as a JVarObject. This class's get(jVar)
		// returns a new converter from a jVar, or a blank one for null, so the blank converter can
		// stand for the element type.
		jVarUtils.getJVarObjectList(jv, converters, new EventEntryConverter());
		// Appends to eventEntries without clearing it, so anything already in the caller's list
		// stays ahead of the new entries.
		dataListFromConverterList(converters, eventEntries);
	}

	/**
	 *	Method to get a list of EventEntrys from jVar.
	 */
	public void fromJVar(List<EventEntry> eventEntries, jVar jv, int fm)
	throws InvalidNestLevelException
	{

		JVarUtils jVarUtils = new JVarUtils();
		// Same route as the top-level list reader, but the utility is given fm so that the
		// elements are taken from under that level.
		List<EventEntryConverter> converters = new ArrayList<EventEntryConverter>();
		
		jVarUtils.getJVarObjectList(jv, fm, converters, new EventEntryConverter());
		dataListFromConverterList(converters, eventEntries);
	}
	
	/**
	 * Method to get an array of EventEntrys from jVar.
	 */
	public void fromJVar(EventEntry[] eventEntryArray, jVar jv) throws InvalidNestLevelException
	{

		JVarUtils jVarUtils = new JVarUtils();
		// The converter array is sized by the attribute count of jv, one slot per attribute. A jv
		// with 4 attributes gives 4 converters.
		EventEntryConverter[] converterArray = new EventEntryConverter[jVarUtils.getNumberOfAttributes(jv)];
		jVarUtils.getJVarObjectArray(jv,converterArray,new EventEntryConverter());
		// eventEntryArray must have at least as many slots as jv has attributes. Otherwise
		// dataArrayFromConverterArray throws ArrayIndexOutOfBoundsException after filling the
		// slots that fit.
		dataArrayFromConverterArray(converterArray, eventEntryArray);
	}

	/**
	 * Method to get an array of EventEntrys from jVar.
	 */
	public void fromJVar(EventEntry[] eventEntryArray, jVar jv, int fm) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// Here the size comes from the number of values under fm, not from the attribute count.
		// The caller's array must be at least that long.
		EventEntryConverter[] converterArray = new EventEntryConverter[jVarUtils.getNumberOfValues(jv, fm)];
		jVarUtils.getJVarObjectArray(jv,fm,converterArray,new EventEntryConverter());
		dataArrayFromConverterArray(converterArray, eventEntryArray);
	}

	/**
	 *	Method to get a jVar from the converter. 
	 */
	public jVar toJVar() throws InvalidNestLevelException
	{
	
		JVarUtils jVarUtils = new JVarUtils();
		// The record returned comes from jVarFactory.get(). Only positions 1 to 27 are set on it
		// below.
		jVar jv = jVarFactory.get();	
		
		// Writes this converter's fields to the same positions fromJVar reads from. A converter
		// built from a jVar and written back therefore puts each field at its original position.
		jVarUtils.setValue(jv, POSTINGLINENUMBER_INDEX, this.postingLineNumber);
		jVarUtils.setValue(jv, ACCCOMPANYID_INDEX, this.accCompanyId);
		jVarUtils.setValue(jv, ACCNUMBER_INDEX, this.accNumber);
		jVarUtils.setValue(jv, ACCCURRENCY_INDEX, this.accCurrency);
		jVarUtils.setValue(jv, DBTCDTINDICATOR_INDEX, this.dbtCdtIndicator);
		jVarUtils.setValue(jv, AMOUNT_INDEX, this.amount);
		jVarUtils.setValue(jv, AMOUNTCCY_INDEX, this.amountCcy);
		jVarUtils.setValue(jv, AMOUNTLOCAL_INDEX, this.amountLocal);
		jVarUtils.setValue(jv, LOCALCCYCODE_INDEX, this.localCcyCode);
		jVarUtils.setValue(jv, BOOKINGDATE_INDEX, this.bookingDate);
		jVarUtils.setValue(jv, VALUEDATE_INDEX, this.valueDate);
		jVarUtils.setValue(jv, EXPOSUREDATE_INDEX, this.exposureDate);
		jVarUtils.setValue(jv, BOOKINGCODE_INDEX, this.bookingCode);
		jVarUtils.setValue(jv, POSTINGTYPEFLAG_INDEX, this.postingTypeFlag);
		jVarUtils.setValue(jv, OURREFERENCE_INDEX, this.ourReference);
		jVarUtils.setValue(jv, ACCOWNERREFERENCE_INDEX, this.accOwnerReference);
		jVarUtils.setValue(jv, DEPARTMENTCODE_INDEX, this.departmentCode);
		jVarUtils.setValue(jv, CURRENCYMARKET_INDEX, this.currencyMarket);
		jVarUtils.setValue(jv, DEALERDESK_INDEX, this.dealerDesk);
		jVarUtils.setValue(jv, CLIENTID_INDEX, this.clientId);
		jVarUtils.setValue(jv, EXCHRATE_INDEX, this.exchRate);
		jVarUtils.setValue(jv, SYSTEMID_INDEX, this.systemID);
		jVarUtils.setValue(jv, ENTRYTYPE_INDEX, this.entryType);
		jVarUtils.setValue(jv, LOCALREFVALUE1_INDEX, this.localRefValue1);
		jVarUtils.setValue(jv, LOCALREFVALUE2_INDEX, this.localRefValue2);
		jVarUtils.setValue(jv, RULEID_INDEX, this.RuleId);
		jVarUtils.setValue(jv, EVENTTYPE_INDEX, this.EventType);
		
		return jv;
	}

	/*
	 * from eventEntry to JVar 
	 */
	public jVar toJVar(EventEntry eventEntry)
	throws InvalidNestLevelException
	{
	
		// Ignores this converter's fields and takes every value from the EventEntry argument, so
		// one converter can serialise any number of entries.
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();	
		
		jVarUtils.setValue(jv, POSTINGLINENUMBER_INDEX, eventEntry.getPostingLineNumber());
		jVarUtils.setValue(jv, ACCCOMPANYID_INDEX, eventEntry.getAccCompanyId());
		jVarUtils.setValue(jv, ACCNUMBER_INDEX, eventEntry.getAccNumber());
		jVarUtils.setValue(jv, ACCCURRENCY_INDEX, eventEntry.getAccCurrency());
		jVarUtils.setValue(jv, DBTCDTINDICATOR_INDEX, eventEntry.getDbtCdtIndicator());
		jVarUtils.setValue(jv, AMOUNT_INDEX, eventEntry.getAmount());
		jVarUtils.setValue(jv, AMOUNTCCY_INDEX, eventEntry.getAmountCcy());
		jVarUtils.setValue(jv, AMOUNTLOCAL_INDEX, eventEntry.getAmountLocal());
		jVarUtils.setValue(jv, LOCALCCYCODE_INDEX, eventEntry.getLocalCcyCode());
		jVarUtils.setValue(jv, BOOKINGDATE_INDEX, eventEntry.getBookingDate());
		jVarUtils.setValue(jv, VALUEDATE_INDEX, eventEntry.getValueDate());
		jVarUtils.setValue(jv, EXPOSUREDATE_INDEX, eventEntry.getExposureDate());
		jVarUtils.setValue(jv, BOOKINGCODE_INDEX, eventEntry.getBookingCode());
		jVarUtils.setValue(jv, POSTINGTYPEFLAG_INDEX, eventEntry.getPostingTypeFlag());
		jVarUtils.setValue(jv, OURREFERENCE_INDEX, eventEntry.getOurReference());
		jVarUtils.setValue(jv, ACCOWNERREFERENCE_INDEX, eventEntry.getAccOwnerReference());
		jVarUtils.setValue(jv, DEPARTMENTCODE_INDEX, eventEntry.getDepartmentCode());
		jVarUtils.setValue(jv, CURRENCYMARKET_INDEX, eventEntry.getCurrencyMarket());
		jVarUtils.setValue(jv, DEALERDESK_INDEX, eventEntry.getDealerDesk());
		jVarUtils.setValue(jv, CLIENTID_INDEX, eventEntry.getClientId());
		jVarUtils.setValue(jv, EXCHRATE_INDEX, eventEntry.getExchRate());
		jVarUtils.setValue(jv, SYSTEMID_INDEX, eventEntry.getSystemID());
		jVarUtils.setValue(jv, ENTRYTYPE_INDEX, eventEntry.getEntryType());
		jVarUtils.setValue(jv, LOCALREFVALUE1_INDEX, eventEntry.getLocalRefValue1());
		jVarUtils.setValue(jv, LOCALREFVALUE2_INDEX, eventEntry.getLocalRefValue2());
		jVarUtils.setValue(jv, RULEID_INDEX, eventEntry.getRuleId());
		jVarUtils.setValue(jv, EVENTTYPE_INDEX, eventEntry.getEventType());
		
		return jv;
	}

	/*
	 * from a list of EventsEntry to a jVar
	 */
	public jVar toJVar(List<EventEntry> eventEntries)
	throws InvalidNestLevelException
	{

		JVarUtils jVarUtils = new JVarUtils();
		// Each entry becomes its own element of the returned jVar and is not flattened into
		// positions 1 to 27.
		jVar jv = jVarFactory.get();	

		// An empty list skips the loop and returns the jVar as the factory supplied it, with no
		// position set.
		for (int index = 0; index < eventEntries.size(); index++) {
			EventEntryConverter converter = new EventEntryConverter();
			dataToConverter(eventEntries.get(index), converter);
			// Entry i goes to position index+1 because record positions start at 1. A list of 3
			// fills positions 1, 2 and 3. The converter object itself is passed as the value.
			jVarUtils.setValue(jv, index+1, converter);
	    }	
    
		return jv;
	}
	

	/*
	 * From an array of EventsEntry to a jVar
	 */
	public jVar toJVar(EventEntry[] eventEntryArray)
	throws InvalidNestLevelException
	{
	
		JVarUtils jVarUtils = new JVarUtils();
		// Array counterpart of toJVar(List), with the same rule of one position per element,
		// starting at 1.
		jVar jv = jVarFactory.get();
		
		for (int index = 0; index < eventEntryArray.length; index++) {
			EventEntryConverter converter = new EventEntryConverter();
			dataToConverter(eventEntryArray[index], converter);
			// Element 0 lands at position 1 and element n-1 at position n. A null element makes
			// dataToConverter throw NullPointerException before anything is set for that position.
			jVarUtils.setValue(jv, index+1, converter);
	    }	
    
		return jv;
	}

	// ------------------ utility methods --------------------------------
	
	public JVarObject get(jVar jv) throws InvalidNestLevelException { 

		// Returns a new converter in both branches and never changes this one. A null jVar gives a
		// blank converter with 27 empty strings, not null.
		if (jv == null)
			return new EventEntryConverter();
		else
			return new EventEntryConverter(jv);
	}

	
	// ----------------------------------- JVarClient methods -----------------------

	// Main jVarClient methods

	public void fromJVarClient(jVarClient jv)
	throws InvalidNestLevelException
	{
		
		// Reads the same 27 top-level positions as fromJVar(jVar), through JVarClientUtils.
		// getInstance() is called again for each field.
		setPostingLineNumber(JVarClientUtils.getInstance().getString(jv, POSTINGLINENUMBER_INDEX));
		setAccCompanyId(JVarClientUtils.getInstance().getString(jv, ACCCOMPANYID_INDEX));
		setAccNumber(JVarClientUtils.getInstance().getString(jv, ACCNUMBER_INDEX));
		setAccCurrency(JVarClientUtils.getInstance().getString(jv, ACCCURRENCY_INDEX));
		setDbtCdtIndicator(JVarClientUtils.getInstance().getString(jv, DBTCDTINDICATOR_INDEX));
		setAmount(JVarClientUtils.getInstance().getString(jv, AMOUNT_INDEX));
		setAmountCcy(JVarClientUtils.getInstance().getString(jv, AMOUNTCCY_INDEX));
		setAmountLocal(JVarClientUtils.getInstance().getString(jv, AMOUNTLOCAL_INDEX));
		setLocalCcyCode(JVarClientUtils.getInstance().getString(jv, LOCALCCYCODE_INDEX));
		setBookingDate(JVarClientUtils.getInstance().getString(jv, BOOKINGDATE_INDEX));
		setValueDate(JVarClientUtils.getInstance().getString(jv, VALUEDATE_INDEX));
		setExposureDate(JVarClientUtils.getInstance().getString(jv, EXPOSUREDATE_INDEX));
		setBookingCode(JVarClientUtils.getInstance().getString(jv, BOOKINGCODE_INDEX));
		setPostingTypeFlag(JVarClientUtils.getInstance().getString(jv, POSTINGTYPEFLAG_INDEX));
		setOurReference(JVarClientUtils.getInstance().getString(jv, OURREFERENCE_INDEX));
		setAccOwnerReference(JVarClientUtils.getInstance().getString(jv, ACCOWNERREFERENCE_INDEX));
		setDepartmentCode(JVarClientUtils.getInstance().getString(jv, DEPARTMENTCODE_INDEX));
		setCurrencyMarket(JVarClientUtils.getInstance().getString(jv, CURRENCYMARKET_INDEX));
		setDealerDesk(JVarClientUtils.getInstance().getString(jv, DEALERDESK_INDEX));
		setClientId(JVarClientUtils.getInstance().getString(jv, CLIENTID_INDEX));
		setExchRate(JVarClientUtils.getInstance().getString(jv, EXCHRATE_INDEX));
		setSystemID(JVarClientUtils.getInstance().getString(jv, SYSTEMID_INDEX));
		setEntryType(JVarClientUtils.getInstance().getString(jv, ENTRYTYPE_INDEX));
		setLocalRefValue1(JVarClientUtils.getInstance().getString(jv, LOCALREFVALUE1_INDEX));
		setLocalRefValue2(JVarClientUtils.getInstance().getString(jv, LOCALREFVALUE2_INDEX));
		setRuleId(JVarClientUtils.getInstance().getString(jv, RULEID_INDEX));
		setEventType(JVarClientUtils.getInstance().getString(jv, EVENTTYPE_INDEX));
	}

	public void fromJVarClient(EventEntry eventEntry, jVarClient jv)
	throws InvalidNestLevelException
	{
		
		// Fills the caller's EventEntry instead of this converter. This converter's fields are
		// left as they were.
		eventEntry.setPostingLineNumber(JVarClientUtils.getInstance().getString(jv, POSTINGLINENUMBER_INDEX));
		eventEntry.setAccCompanyId(JVarClientUtils.getInstance().getString(jv, ACCCOMPANYID_INDEX));
		eventEntry.setAccNumber(JVarClientUtils.getInstance().getString(jv, ACCNUMBER_INDEX));
		eventEntry.setAccCurrency(JVarClientUtils.getInstance().getString(jv, ACCCURRENCY_INDEX));
		eventEntry.setDbtCdtIndicator(JVarClientUtils.getInstance().getString(jv, DBTCDTINDICATOR_INDEX));
		eventEntry.setAmount(JVarClientUtils.getInstance().getString(jv, AMOUNT_INDEX));
		eventEntry.setAmountCcy(JVarClientUtils.getInstance().getString(jv, AMOUNTCCY_INDEX));
		eventEntry.setAmountLocal(JVarClientUtils.getInstance().getString(jv, AMOUNTLOCAL_INDEX));
		eventEntry.setLocalCcyCode(JVarClientUtils.getInstance().getString(jv, LOCALCCYCODE_INDEX));
		eventEntry.setBookingDate(JVarClientUtils.getInstance().getString(jv, BOOKINGDATE_INDEX));
		eventEntry.setValueDate(JVarClientUtils.getInstance().getString(jv, VALUEDATE_INDEX));
		eventEntry.setExposureDate(JVarClientUtils.getInstance().getString(jv, EXPOSUREDATE_INDEX));
		eventEntry.setBookingCode(JVarClientUtils.getInstance().getString(jv, BOOKINGCODE_INDEX));
		eventEntry.setPostingTypeFlag(JVarClientUtils.getInstance().getString(jv, POSTINGTYPEFLAG_INDEX));
		eventEntry.setOurReference(JVarClientUtils.getInstance().getString(jv, OURREFERENCE_INDEX));
		eventEntry.setAccOwnerReference(JVarClientUtils.getInstance().getString(jv, ACCOWNERREFERENCE_INDEX));
		eventEntry.setDepartmentCode(JVarClientUtils.getInstance().getString(jv, DEPARTMENTCODE_INDEX));
		eventEntry.setCurrencyMarket(JVarClientUtils.getInstance().getString(jv, CURRENCYMARKET_INDEX));
		eventEntry.setDealerDesk(JVarClientUtils.getInstance().getString(jv, DEALERDESK_INDEX));
		eventEntry.setClientId(JVarClientUtils.getInstance().getString(jv, CLIENTID_INDEX));
		eventEntry.setExchRate(JVarClientUtils.getInstance().getString(jv, EXCHRATE_INDEX));
		eventEntry.setSystemID(JVarClientUtils.getInstance().getString(jv, SYSTEMID_INDEX));
		eventEntry.setEntryType(JVarClientUtils.getInstance().getString(jv, ENTRYTYPE_INDEX));
		eventEntry.setLocalRefValue1(JVarClientUtils.getInstance().getString(jv, LOCALREFVALUE1_INDEX));
		eventEntry.setLocalRefValue2(JVarClientUtils.getInstance().getString(jv, LOCALREFVALUE2_INDEX));
		eventEntry.setRuleId(JVarClientUtils.getInstance().getString(jv, RULEID_INDEX));
		eventEntry.setEventType(JVarClientUtils.getInstance().getString(jv, EVENTTYPE_INDEX));
		
	}

	public void fromJVarClient(EventEntry eventEntry, jVarClient jv, int fm)
	throws InvalidNestLevelException
	{
		
		// Looks up the 27 positions under fm. For example, with fm 5 the account number is read at
		// (5, 3).
		eventEntry.setPostingLineNumber(JVarClientUtils.getInstance().getString(jv, fm, POSTINGLINENUMBER_INDEX));
		eventEntry.setAccCompanyId(JVarClientUtils.getInstance().getString(jv, fm, ACCCOMPANYID_INDEX));
		eventEntry.setAccNumber(JVarClientUtils.getInstance().getString(jv, fm, ACCNUMBER_INDEX));
		eventEntry.setAccCurrency(JVarClientUtils.getInstance().getString(jv, fm, ACCCURRENCY_INDEX));
		eventEntry.setDbtCdtIndicator(JVarClientUtils.getInstance().getString(jv, fm, DBTCDTINDICATOR_INDEX));
		eventEntry.setAmount(JVarClientUtils.getInstance().getString(jv, fm, AMOUNT_INDEX));
		eventEntry.setAmountCcy(JVarClientUtils.getInstance().getString(jv, fm, AMOUNTCCY_INDEX));
		eventEntry.setAmountLocal(JVarClientUtils.getInstance().getString(jv, fm, AMOUNTLOCAL_INDEX));
		eventEntry.setLocalCcyCode(JVarClientUtils.getInstance().getString(jv, fm, LOCALCCYCODE_INDEX));
		eventEntry.setBookingDate(JVarClientUtils.getInstance().getString(jv, fm, BOOKINGDATE_INDEX));
		eventEntry.setValueDate(JVarClientUtils.getInstance().getString(jv, fm, VALUEDATE_INDEX));
		eventEntry.setExposureDate(JVarClientUtils.getInstance().getString(jv, fm, EXPOSUREDATE_INDEX));
		eventEntry.setBookingCode(JVarClientUtils.getInstance().getString(jv, fm, BOOKINGCODE_INDEX));
		eventEntry.setPostingTypeFlag(JVarClientUtils.getInstance().getString(jv, fm, POSTINGTYPEFLAG_INDEX));
		eventEntry.setOurReference(JVarClientUtils.getInstance().getString(jv, fm, OURREFERENCE_INDEX));
		eventEntry.setAccOwnerReference(JVarClientUtils.getInstance().getString(jv, fm, ACCOWNERREFERENCE_INDEX));
		eventEntry.setDepartmentCode(JVarClientUtils.getInstance().getString(jv, fm, DEPARTMENTCODE_INDEX));
		eventEntry.setCurrencyMarket(JVarClientUtils.getInstance().getString(jv, fm, CURRENCYMARKET_INDEX));
		eventEntry.setDealerDesk(JVarClientUtils.getInstance().getString(jv, fm, DEALERDESK_INDEX));
		eventEntry.setClientId(JVarClientUtils.getInstance().getString(jv, fm, CLIENTID_INDEX));
		eventEntry.setExchRate(JVarClientUtils.getInstance().getString(jv, fm, EXCHRATE_INDEX));
		eventEntry.setSystemID(JVarClientUtils.getInstance().getString(jv, fm, SYSTEMID_INDEX));
		eventEntry.setEntryType(JVarClientUtils.getInstance().getString(jv, fm, ENTRYTYPE_INDEX));
		eventEntry.setLocalRefValue1(JVarClientUtils.getInstance().getString(jv, fm, LOCALREFVALUE1_INDEX));
		eventEntry.setLocalRefValue2(JVarClientUtils.getInstance().getString(jv, fm, LOCALREFVALUE2_INDEX));
		eventEntry.setRuleId(JVarClientUtils.getInstance().getString(jv, fm, RULEID_INDEX));
		eventEntry.setEventType(JVarClientUtils.getInstance().getString(jv, fm, EVENTTYPE_INDEX));
		
	}

	public void fromJVarClient(EventEntry eventEntry, jVarClient jv, int fm, int vm)
	throws InvalidNestLevelException
	{
		
		// Looks up the 27 positions under fm and vm, one level below the fm overload.
		eventEntry.setPostingLineNumber(JVarClientUtils.getInstance().getString(jv, fm, vm, POSTINGLINENUMBER_INDEX));
		eventEntry.setAccCompanyId(JVarClientUtils.getInstance().getString(jv, fm, vm, ACCCOMPANYID_INDEX));
		eventEntry.setAccNumber(JVarClientUtils.getInstance().getString(jv, fm, vm, ACCNUMBER_INDEX));
		eventEntry.setAccCurrency(JVarClientUtils.getInstance().getString(jv, fm, vm, ACCCURRENCY_INDEX));
		eventEntry.setDbtCdtIndicator(JVarClientUtils.getInstance().getString(jv, fm, vm, DBTCDTINDICATOR_INDEX));
		eventEntry.setAmount(JVarClientUtils.getInstance().getString(jv, fm, vm, AMOUNT_INDEX));
		eventEntry.setAmountCcy(JVarClientUtils.getInstance().getString(jv, fm, vm, AMOUNTCCY_INDEX));
		eventEntry.setAmountLocal(JVarClientUtils.getInstance().getString(jv, fm, vm, AMOUNTLOCAL_INDEX));
		eventEntry.setLocalCcyCode(JVarClientUtils.getInstance().getString(jv, fm, vm, LOCALCCYCODE_INDEX));
		eventEntry.setBookingDate(JVarClientUtils.getInstance().getString(jv, fm, vm, BOOKINGDATE_INDEX));
		eventEntry.setValueDate(JVarClientUtils.getInstance().getString(jv, fm, vm, VALUEDATE_INDEX));
		eventEntry.setExposureDate(JVarClientUtils.getInstance().getString(jv, fm, vm, EXPOSUREDATE_INDEX));
		eventEntry.setBookingCode(JVarClientUtils.getInstance().getString(jv, fm, vm, BOOKINGCODE_INDEX));
		eventEntry.setPostingTypeFlag(JVarClientUtils.getInstance().getString(jv, fm, vm, POSTINGTYPEFLAG_INDEX));
		eventEntry.setOurReference(JVarClientUtils.getInstance().getString(jv, fm, vm, OURREFERENCE_INDEX));
		eventEntry.setAccOwnerReference(JVarClientUtils.getInstance().getString(jv, fm, vm, ACCOWNERREFERENCE_INDEX));
		eventEntry.setDepartmentCode(JVarClientUtils.getInstance().getString(jv, fm, vm, DEPARTMENTCODE_INDEX));
		eventEntry.setCurrencyMarket(JVarClientUtils.getInstance().getString(jv, fm, vm, CURRENCYMARKET_INDEX));
		eventEntry.setDealerDesk(JVarClientUtils.getInstance().getString(jv, fm, vm, DEALERDESK_INDEX));
		eventEntry.setClientId(JVarClientUtils.getInstance().getString(jv, fm, vm, CLIENTID_INDEX));
		eventEntry.setExchRate(JVarClientUtils.getInstance().getString(jv, fm, vm, EXCHRATE_INDEX));
		eventEntry.setSystemID(JVarClientUtils.getInstance().getString(jv, fm, vm, SYSTEMID_INDEX));
		eventEntry.setEntryType(JVarClientUtils.getInstance().getString(jv, fm, vm, ENTRYTYPE_INDEX));
		eventEntry.setLocalRefValue1(JVarClientUtils.getInstance().getString(jv, fm, vm, LOCALREFVALUE1_INDEX));
		eventEntry.setLocalRefValue2(JVarClientUtils.getInstance().getString(jv, fm, vm, LOCALREFVALUE2_INDEX));
		eventEntry.setRuleId(JVarClientUtils.getInstance().getString(jv, fm, vm, RULEID_INDEX));
		eventEntry.setEventType(JVarClientUtils.getInstance().getString(jv, fm, vm, EVENTTYPE_INDEX));
		
	}


	// List and array methods

	public void fromJVarClient(List<EventEntry> eventEntryList, jVarClient jv) throws InvalidNestLevelException
	{
		// Temporary converters are collected first and then copied into EventEntry objects, which
		// are appended to the caller's list without clearing it.
		List<EventEntryConverter> converterList = new ArrayList<EventEntryConverter>();
		JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
		// The blank converter passed here is the JVarClientObject the utility works with. This
		// class's get(jVarClient) returns a new converter from a jVarClient, or a blank one for
		// null.
		jVarUtils.getJVarObjectList(jv , converterList, new EventEntryConverter());
		dataListFromConverterList(converterList, eventEntryList);
	}

	public void fromJVarClient(List<EventEntry> eventEntryList, jVarClient jv, int fm) throws InvalidNestLevelException
	{
		// Same as the top-level list reader, but elements are taken from under fm.
		List<EventEntryConverter> converterList = new ArrayList<EventEntryConverter>();
		JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
		jVarUtils.getJVarObjectList(jv, fm, converterList, new EventEntryConverter());
		dataListFromConverterList(converterList, eventEntryList);
	}

	public void fromJVarClient(EventEntry[] eventEntryArray, jVarClient jv) throws InvalidNestLevelException
	{
		JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
		// One converter slot per attribute of jv. eventEntryArray must be at least that long, or
		// the copy into it throws ArrayIndexOutOfBoundsException.
		EventEntryConverter[] converterArray = new EventEntryConverter[jVarUtils.getNumberOfAttributes(jv)];
		jVarUtils.getJVarObjectArray(jv, converterArray, new EventEntryConverter());
		dataArrayFromConverterArray(converterArray, eventEntryArray);
	}

	public void fromJVarClient(EventEntry[] eventEntryArray, jVarClient jv, int fm) throws InvalidNestLevelException
	{
		JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
		// Sized by the number of values under fm. For example, 3 values give 3 converters and need
		// at least 3 slots in eventEntryArray.
		EventEntryConverter[] converterArray = new EventEntryConverter[jVarUtils.getNumberOfValues(jv, fm)];
		jVarUtils.getJVarObjectArray(jv, fm, converterArray, new EventEntryConverter());
		dataArrayFromConverterArray(converterArray, eventEntryArray);
	}

	public jVarClient toJVarClient()
	throws InvalidNestLevelException
	{
		// The returned jVarClient comes from jVarClientFactory.get(), and positions 1 to 27 are
		// set on it from this converter's fields.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils jVarUtils = JVarClientUtils.getInstance();

		// Uses the same positions that fromJVarClient reads, so reading a record back gives the
		// same values in the same fields.
		jVarUtils.setValue(jv, POSTINGLINENUMBER_INDEX, this.postingLineNumber);
		jVarUtils.setValue(jv, ACCCOMPANYID_INDEX, this.accCompanyId);
		jVarUtils.setValue(jv, ACCNUMBER_INDEX, this.accNumber);
		jVarUtils.setValue(jv, ACCCURRENCY_INDEX, this.accCurrency);
		jVarUtils.setValue(jv, DBTCDTINDICATOR_INDEX, this.dbtCdtIndicator);
		jVarUtils.setValue(jv, AMOUNT_INDEX, this.amount);
		jVarUtils.setValue(jv, AMOUNTCCY_INDEX, this.amountCcy);
		jVarUtils.setValue(jv, AMOUNTLOCAL_INDEX, this.amountLocal);
		jVarUtils.setValue(jv, LOCALCCYCODE_INDEX, this.localCcyCode);
		jVarUtils.setValue(jv, BOOKINGDATE_INDEX, this.bookingDate);
		jVarUtils.setValue(jv, VALUEDATE_INDEX, this.valueDate);
		jVarUtils.setValue(jv, EXPOSUREDATE_INDEX, this.exposureDate);
		jVarUtils.setValue(jv, BOOKINGCODE_INDEX, this.bookingCode);
		jVarUtils.setValue(jv, POSTINGTYPEFLAG_INDEX, this.postingTypeFlag);
		jVarUtils.setValue(jv, OURREFERENCE_INDEX, this.ourReference);
		jVarUtils.setValue(jv, ACCOWNERREFERENCE_INDEX, this.accOwnerReference);
		jVarUtils.setValue(jv, DEPARTMENTCODE_INDEX, this.departmentCode);
		jVarUtils.setValue(jv, CURRENCYMARKET_INDEX, this.currencyMarket);
		jVarUtils.setValue(jv, DEALERDESK_INDEX, this.dealerDesk);
		jVarUtils.setValue(jv, CLIENTID_INDEX, this.clientId);
		jVarUtils.setValue(jv, EXCHRATE_INDEX, this.exchRate);
		jVarUtils.setValue(jv, SYSTEMID_INDEX, this.systemID);
		jVarUtils.setValue(jv, ENTRYTYPE_INDEX, this.entryType);
		jVarUtils.setValue(jv, LOCALREFVALUE1_INDEX, this.localRefValue1);
		jVarUtils.setValue(jv, LOCALREFVALUE2_INDEX, this.localRefValue2);
		jVarUtils.setValue(jv, RULEID_INDEX, this.RuleId);
		jVarUtils.setValue(jv, EVENTTYPE_INDEX, this.EventType);
	
		return jv;
	}

	public jVarClient toJVarClient(EventEntry eventEntry)
	throws InvalidNestLevelException
	{
		
		// Takes every value from the EventEntry argument and never from this converter, so one
		// converter can write many entries.
		jVarClient jv = jVarClientFactory.get();
		
		JVarClientUtils jVarUtils = JVarClientUtils.getInstance();

		// Position constants match fromJVarClient(EventEntry, jVarClient), so this record can be
		// read straight back into an EventEntry.
		jVarUtils.setValue(jv, POSTINGLINENUMBER_INDEX, eventEntry.getPostingLineNumber());
		jVarUtils.setValue(jv, ACCCOMPANYID_INDEX, eventEntry.getAccCompanyId());
		jVarUtils.setValue(jv, ACCNUMBER_INDEX, eventEntry.getAccNumber());
		jVarUtils.setValue(jv, ACCCURRENCY_INDEX, eventEntry.getAccCurrency());
		jVarUtils.setValue(jv, DBTCDTINDICATOR_INDEX, eventEntry.getDbtCdtIndicator());
		jVarUtils.setValue(jv, AMOUNT_INDEX, eventEntry.getAmount());
		jVarUtils.setValue(jv, AMOUNTCCY_INDEX, eventEntry.getAmountCcy());
		jVarUtils.setValue(jv, AMOUNTLOCAL_INDEX, eventEntry.getAmountLocal());
		jVarUtils.setValue(jv, LOCALCCYCODE_INDEX, eventEntry.getLocalCcyCode());
		jVarUtils.setValue(jv, BOOKINGDATE_INDEX, eventEntry.getBookingDate());
		jVarUtils.setValue(jv, VALUEDATE_INDEX, eventEntry.getValueDate());
		jVarUtils.setValue(jv, EXPOSUREDATE_INDEX, eventEntry.getExposureDate());
		jVarUtils.setValue(jv, BOOKINGCODE_INDEX, eventEntry.getBookingCode());
		jVarUtils.setValue(jv, POSTINGTYPEFLAG_INDEX, eventEntry.getPostingTypeFlag());
		jVarUtils.setValue(jv, OURREFERENCE_INDEX, eventEntry.getOurReference());
		jVarUtils.setValue(jv, ACCOWNERREFERENCE_INDEX, eventEntry.getAccOwnerReference());
		jVarUtils.setValue(jv, DEPARTMENTCODE_INDEX, eventEntry.getDepartmentCode());
		jVarUtils.setValue(jv, CURRENCYMARKET_INDEX, eventEntry.getCurrencyMarket());
		jVarUtils.setValue(jv, DEALERDESK_INDEX, eventEntry.getDealerDesk());
		jVarUtils.setValue(jv, CLIENTID_INDEX, eventEntry.getClientId());
		jVarUtils.setValue(jv, EXCHRATE_INDEX, eventEntry.getExchRate());
		jVarUtils.setValue(jv, SYSTEMID_INDEX, eventEntry.getSystemID());
		jVarUtils.setValue(jv, ENTRYTYPE_INDEX, eventEntry.getEntryType());
		jVarUtils.setValue(jv, LOCALREFVALUE1_INDEX, eventEntry.getLocalRefValue1());
		jVarUtils.setValue(jv, LOCALREFVALUE2_INDEX, eventEntry.getLocalRefValue2());
		jVarUtils.setValue(jv, RULEID_INDEX, eventEntry.getRuleId());
		jVarUtils.setValue(jv, EVENTTYPE_INDEX, eventEntry.getEventType());
		
		return jv;
	}

	public jVarClient toJVarClient(List<EventEntry> eventEntryList)
	throws InvalidNestLevelException
	{

		// An empty list returns the record as jVarClientFactory supplied it, with no position set.
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils jVarUtils = JVarClientUtils.getInstance();

		for (int index = 0; index < eventEntryList.size(); index++) {
			EventEntryConverter converter = new EventEntryConverter();
			dataToConverter(eventEntryList.get(index), converter);
			// Entry i goes to position index+1 because positions start at 1. The temporary
			// converter is passed as the value, so each entry forms one nested element.
			jVarUtils.setValue(jv, index+1, converter);
	    }	
    
		return jv;
	}

	public jVarClient toJVarClient(EventEntry[] eventEntryArray)
	throws InvalidNestLevelException
	{

		// Array counterpart of toJVarClient(List), with the same one-based,
		// one-position-per-element layout.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
		
		for (int index = 0; index < eventEntryArray.length; index++) {
			EventEntryConverter converter = new EventEntryConverter();
			dataToConverter(eventEntryArray[index], converter);
			// For an array of 2, element 0 goes to position 1 and element 1 to position 2.
			jVarUtils.setValue(jv, index+1, converter);
	    }	
    
		return jv;
	}

	// ------------------ utility methods --------------------------------
	
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {	
		// A null record gives a blank converter rather than null. A non-null one builds a new
		// converter from it, so this instance is never changed.
		if (jv == null) {
			return new EventEntryConverter();
		}
		else {
			return new EventEntryConverter(jv);
		}	
	}


	// ---------------------------------- JDynArray functionality for converter objects ------------------
	
	// Retrieve from JDynArray methods
	
	public void fromJDyn(JDynArray jd)
	throws InvalidNestLevelException
	{
	
		// Reads the 27 top-level positions of jd into this converter through JDynUtils, getting
		// the utility again for each field.
		setPostingLineNumber(JDynUtils.getInstance().getString(jd, POSTINGLINENUMBER_INDEX));
		setAccCompanyId(JDynUtils.getInstance().getString(jd, ACCCOMPANYID_INDEX));
		setAccNumber(JDynUtils.getInstance().getString(jd, ACCNUMBER_INDEX));
		setAccCurrency(JDynUtils.getInstance().getString(jd, ACCCURRENCY_INDEX));
		setDbtCdtIndicator(JDynUtils.getInstance().getString(jd, DBTCDTINDICATOR_INDEX));
		setAmount(JDynUtils.getInstance().getString(jd, AMOUNT_INDEX));
		setAmountCcy(JDynUtils.getInstance().getString(jd, AMOUNTCCY_INDEX));
		setAmountLocal(JDynUtils.getInstance().getString(jd, AMOUNTLOCAL_INDEX));
		setLocalCcyCode(JDynUtils.getInstance().getString(jd, LOCALCCYCODE_INDEX));
		setBookingDate(JDynUtils.getInstance().getString(jd, BOOKINGDATE_INDEX));
		setValueDate(JDynUtils.getInstance().getString(jd, VALUEDATE_INDEX));
		setExposureDate(JDynUtils.getInstance().getString(jd, EXPOSUREDATE_INDEX));
		setBookingCode(JDynUtils.getInstance().getString(jd, BOOKINGCODE_INDEX));
		setPostingTypeFlag(JDynUtils.getInstance().getString(jd, POSTINGTYPEFLAG_INDEX));
		setOurReference(JDynUtils.getInstance().getString(jd, OURREFERENCE_INDEX));
		setAccOwnerReference(JDynUtils.getInstance().getString(jd, ACCOWNERREFERENCE_INDEX));
		setDepartmentCode(JDynUtils.getInstance().getString(jd, DEPARTMENTCODE_INDEX));
		setCurrencyMarket(JDynUtils.getInstance().getString(jd, CURRENCYMARKET_INDEX));
		setDealerDesk(JDynUtils.getInstance().getString(jd, DEALERDESK_INDEX));
		setClientId(JDynUtils.getInstance().getString(jd, CLIENTID_INDEX));
		setExchRate(JDynUtils.getInstance().getString(jd, EXCHRATE_INDEX));
		setSystemID(JDynUtils.getInstance().getString(jd, SYSTEMID_INDEX));
		setEntryType(JDynUtils.getInstance().getString(jd, ENTRYTYPE_INDEX));
		setLocalRefValue1(JDynUtils.getInstance().getString(jd, LOCALREFVALUE1_INDEX));
		setLocalRefValue2(JDynUtils.getInstance().getString(jd, LOCALREFVALUE2_INDEX));
		setRuleId(JDynUtils.getInstance().getString(jd, RULEID_INDEX));
		setEventType(JDynUtils.getInstance().getString(jd, EVENTTYPE_INDEX));
		
	}

	public void fromJDyn(EventEntry eventEntry, JDynArray jd)
	throws InvalidNestLevelException
	{
	
		// Same positions as fromJDyn(JDynArray), but the values go into the caller's EventEntry
		// and this converter stays as it was.
		eventEntry.setPostingLineNumber(JDynUtils.getInstance().getString(jd, POSTINGLINENUMBER_INDEX));
		eventEntry.setAccCompanyId(JDynUtils.getInstance().getString(jd, ACCCOMPANYID_INDEX));
		eventEntry.setAccNumber(JDynUtils.getInstance().getString(jd, ACCNUMBER_INDEX));
		eventEntry.setAccCurrency(JDynUtils.getInstance().getString(jd, ACCCURRENCY_INDEX));
		eventEntry.setDbtCdtIndicator(JDynUtils.getInstance().getString(jd, DBTCDTINDICATOR_INDEX));
		eventEntry.setAmount(JDynUtils.getInstance().getString(jd, AMOUNT_INDEX));
		eventEntry.setAmountCcy(JDynUtils.getInstance().getString(jd, AMOUNTCCY_INDEX));
		eventEntry.setAmountLocal(JDynUtils.getInstance().getString(jd, AMOUNTLOCAL_INDEX));
		eventEntry.setLocalCcyCode(JDynUtils.getInstance().getString(jd, LOCALCCYCODE_INDEX));
		eventEntry.setBookingDate(JDynUtils.getInstance().getString(jd, BOOKINGDATE_INDEX));
		eventEntry.setValueDate(JDynUtils.getInstance().getString(jd, VALUEDATE_INDEX));
		eventEntry.setExposureDate(JDynUtils.getInstance().getString(jd, EXPOSUREDATE_INDEX));
		eventEntry.setBookingCode(JDynUtils.getInstance().getString(jd, BOOKINGCODE_INDEX));
		eventEntry.setPostingTypeFlag(JDynUtils.getInstance().getString(jd, POSTINGTYPEFLAG_INDEX));
		eventEntry.setOurReference(JDynUtils.getInstance().getString(jd, OURREFERENCE_INDEX));
		eventEntry.setAccOwnerReference(JDynUtils.getInstance().getString(jd, ACCOWNERREFERENCE_INDEX));
		eventEntry.setDepartmentCode(JDynUtils.getInstance().getString(jd, DEPARTMENTCODE_INDEX));
		eventEntry.setCurrencyMarket(JDynUtils.getInstance().getString(jd, CURRENCYMARKET_INDEX));
		eventEntry.setDealerDesk(JDynUtils.getInstance().getString(jd, DEALERDESK_INDEX));
		eventEntry.setClientId(JDynUtils.getInstance().getString(jd, CLIENTID_INDEX));
		eventEntry.setExchRate(JDynUtils.getInstance().getString(jd, EXCHRATE_INDEX));
		eventEntry.setSystemID(JDynUtils.getInstance().getString(jd, SYSTEMID_INDEX));
		eventEntry.setEntryType(JDynUtils.getInstance().getString(jd, ENTRYTYPE_INDEX));
		eventEntry.setLocalRefValue1(JDynUtils.getInstance().getString(jd, LOCALREFVALUE1_INDEX));
		eventEntry.setLocalRefValue2(JDynUtils.getInstance().getString(jd, LOCALREFVALUE2_INDEX));
		eventEntry.setRuleId(JDynUtils.getInstance().getString(jd, RULEID_INDEX));
		eventEntry.setEventType(JDynUtils.getInstance().getString(jd, EVENTTYPE_INDEX));
		
	}

	public void fromJDyn(EventEntry eventEntry, JDynArray jd, int fm)
	throws InvalidNestLevelException
	{
	
		// Reads the 27 positions under fm. toJDyn(EventEntry, JDynArray, int) writes to the same
		// places. For example, with fm 1 the amount is read at (1, 6).
		eventEntry.setPostingLineNumber(JDynUtils.getInstance().getString(jd, fm, POSTINGLINENUMBER_INDEX));
		eventEntry.setAccCompanyId(JDynUtils.getInstance().getString(jd, fm, ACCCOMPANYID_INDEX));
		eventEntry.setAccNumber(JDynUtils.getInstance().getString(jd, fm, ACCNUMBER_INDEX));
		eventEntry.setAccCurrency(JDynUtils.getInstance().getString(jd, fm, ACCCURRENCY_INDEX));
		eventEntry.setDbtCdtIndicator(JDynUtils.getInstance().getString(jd, fm, DBTCDTINDICATOR_INDEX));
		eventEntry.setAmount(JDynUtils.getInstance().getString(jd, fm, AMOUNT_INDEX));
		eventEntry.setAmountCcy(JDynUtils.getInstance().getString(jd, fm, AMOUNTCCY_INDEX));
		eventEntry.setAmountLocal(JDynUtils.getInstance().getString(jd, fm, AMOUNTLOCAL_INDEX));
		eventEntry.setLocalCcyCode(JDynUtils.getInstance().getString(jd, fm, LOCALCCYCODE_INDEX));
		eventEntry.setBookingDate(JDynUtils.getInstance().getString(jd, fm, BOOKINGDATE_INDEX));
		eventEntry.setValueDate(JDynUtils.getInstance().getString(jd, fm, VALUEDATE_INDEX));
		eventEntry.setExposureDate(JDynUtils.getInstance().getString(jd, fm, EXPOSUREDATE_INDEX));
		eventEntry.setBookingCode(JDynUtils.getInstance().getString(jd, fm, BOOKINGCODE_INDEX));
		eventEntry.setPostingTypeFlag(JDynUtils.getInstance().getString(jd, fm, POSTINGTYPEFLAG_INDEX));
		eventEntry.setOurReference(JDynUtils.getInstance().getString(jd, fm, OURREFERENCE_INDEX));
		eventEntry.setAccOwnerReference(JDynUtils.getInstance().getString(jd, fm, ACCOWNERREFERENCE_INDEX));
		eventEntry.setDepartmentCode(JDynUtils.getInstance().getString(jd, fm, DEPARTMENTCODE_INDEX));
		eventEntry.setCurrencyMarket(JDynUtils.getInstance().getString(jd, fm, CURRENCYMARKET_INDEX));
		eventEntry.setDealerDesk(JDynUtils.getInstance().getString(jd, fm, DEALERDESK_INDEX));
		eventEntry.setClientId(JDynUtils.getInstance().getString(jd, fm, CLIENTID_INDEX));
		eventEntry.setExchRate(JDynUtils.getInstance().getString(jd, fm, EXCHRATE_INDEX));
		eventEntry.setSystemID(JDynUtils.getInstance().getString(jd, fm, SYSTEMID_INDEX));
		eventEntry.setEntryType(JDynUtils.getInstance().getString(jd, fm, ENTRYTYPE_INDEX));
		eventEntry.setLocalRefValue1(JDynUtils.getInstance().getString(jd, fm, LOCALREFVALUE1_INDEX));
		eventEntry.setLocalRefValue2(JDynUtils.getInstance().getString(jd, fm, LOCALREFVALUE2_INDEX));
		eventEntry.setRuleId(JDynUtils.getInstance().getString(jd, fm, RULEID_INDEX));
		eventEntry.setEventType(JDynUtils.getInstance().getString(jd, fm, EVENTTYPE_INDEX));
		
	}

	
	public void fromJDyn(EventEntry eventEntry, JDynArray jd, int fm, int vm)
	throws InvalidNestLevelException
	{
	
		// Reads the 27 positions under fm and vm, the places toJDyn(EventEntry, JDynArray, int,
		// int) writes. For example, with fm 1 and vm 2 the rule id comes from (1, 2, 26).
		eventEntry.setPostingLineNumber(JDynUtils.getInstance().getString(jd, fm, vm, POSTINGLINENUMBER_INDEX));
		eventEntry.setAccCompanyId(JDynUtils.getInstance().getString(jd, fm, vm, ACCCOMPANYID_INDEX));
		eventEntry.setAccNumber(JDynUtils.getInstance().getString(jd, fm, vm, ACCNUMBER_INDEX));
		eventEntry.setAccCurrency(JDynUtils.getInstance().getString(jd, fm, vm, ACCCURRENCY_INDEX));
		eventEntry.setDbtCdtIndicator(JDynUtils.getInstance().getString(jd, fm, vm, DBTCDTINDICATOR_INDEX));
		eventEntry.setAmount(JDynUtils.getInstance().getString(jd, fm, vm, AMOUNT_INDEX));
		eventEntry.setAmountCcy(JDynUtils.getInstance().getString(jd, fm, vm, AMOUNTCCY_INDEX));
		eventEntry.setAmountLocal(JDynUtils.getInstance().getString(jd, fm, vm, AMOUNTLOCAL_INDEX));
		eventEntry.setLocalCcyCode(JDynUtils.getInstance().getString(jd, fm, vm, LOCALCCYCODE_INDEX));
		eventEntry.setBookingDate(JDynUtils.getInstance().getString(jd, fm, vm, BOOKINGDATE_INDEX));
		eventEntry.setValueDate(JDynUtils.getInstance().getString(jd, fm, vm, VALUEDATE_INDEX));
		eventEntry.setExposureDate(JDynUtils.getInstance().getString(jd, fm, vm, EXPOSUREDATE_INDEX));
		eventEntry.setBookingCode(JDynUtils.getInstance().getString(jd, fm, vm, BOOKINGCODE_INDEX));
		eventEntry.setPostingTypeFlag(JDynUtils.getInstance().getString(jd, fm, vm, POSTINGTYPEFLAG_INDEX));
		eventEntry.setOurReference(JDynUtils.getInstance().getString(jd, fm, vm, OURREFERENCE_INDEX));
		eventEntry.setAccOwnerReference(JDynUtils.getInstance().getString(jd, fm, vm, ACCOWNERREFERENCE_INDEX));
		eventEntry.setDepartmentCode(JDynUtils.getInstance().getString(jd, fm, vm, DEPARTMENTCODE_INDEX));
		eventEntry.setCurrencyMarket(JDynUtils.getInstance().getString(jd, fm, vm, CURRENCYMARKET_INDEX));
		eventEntry.setDealerDesk(JDynUtils.getInstance().getString(jd, fm, vm, DEALERDESK_INDEX));
		eventEntry.setClientId(JDynUtils.getInstance().getString(jd, fm, vm, CLIENTID_INDEX));
		eventEntry.setExchRate(JDynUtils.getInstance().getString(jd, fm, vm, EXCHRATE_INDEX));
		eventEntry.setSystemID(JDynUtils.getInstance().getString(jd, fm, vm, SYSTEMID_INDEX));
		eventEntry.setEntryType(JDynUtils.getInstance().getString(jd, fm, vm, ENTRYTYPE_INDEX));
		eventEntry.setLocalRefValue1(JDynUtils.getInstance().getString(jd, fm, vm, LOCALREFVALUE1_INDEX));
		eventEntry.setLocalRefValue2(JDynUtils.getInstance().getString(jd, fm, vm, LOCALREFVALUE2_INDEX));
		eventEntry.setRuleId(JDynUtils.getInstance().getString(jd, fm, vm, RULEID_INDEX));
		eventEntry.setEventType(JDynUtils.getInstance().getString(jd, fm, vm, EVENTTYPE_INDEX));
		
	}

	
	/**
	 *	Method to get a list of EventEntrys from jDynArray.
	 */
	public void fromJDyn(List<EventEntry> eventEntries, JDynArray jd) throws InvalidNestLevelException
	{
		// Temporary converters are filled by JDynUtils and then copied into new EventEntry
		// objects. These are appended to eventEntries without clearing it.
		List<EventEntryConverter> converters = new ArrayList<EventEntryConverter>();
		// The blank converter is the JDynObject passed to the utility. This class's get(JDynArray)
		// returns a new converter from a JDynArray, or a blank one for null.
		JDynUtils.getInstance().getJDynObjectList(jd, converters, new EventEntryConverter());
		dataListFromConverterList(converters, eventEntries);
	}

	/**
	 *	Method to get a list of EventEntrys from jDynArray.
	 */
	public void fromJDyn(List<EventEntry> eventEntries, JDynArray jd, int fm)
	throws InvalidNestLevelException
	{
		List<EventEntryConverter> converters = new ArrayList<EventEntryConverter>();
		// Same route, with the elements taken from under fm.
		JDynUtils.getInstance().getJDynObjectList(jd, fm, converters, new EventEntryConverter());
		dataListFromConverterList(converters, eventEntries);
	}

	/**
	 *	Method to get a list of EventEntrys from jDynArray.
	 */
	public void fromJDyn(List<EventEntry> eventEntries, JDynArray jd, int fm, int vm)
	throws InvalidNestLevelException
	{
		List<EventEntryConverter> converters = new ArrayList<EventEntryConverter>();
		// Same route, with the elements taken from under fm and vm.
		JDynUtils.getInstance().getJDynObjectList(jd, fm, vm, converters, new EventEntryConverter());
		dataListFromConverterList(converters, eventEntries);
	}

	/**
	 * Method to get an array of EventEntrys from JDynArray.
	 */
	public void fromJDyn(EventEntry[] eventEntryArray, JDynArray jd) throws InvalidNestLevelException
	{
		// The size is read straight from jd.getNumberOfAttributes(), not through JDynUtils.
		// toJDyn(EventEntry[]) puts one entry per attribute, so an array written that way gives
		// one converter per element.
		EventEntryConverter[] converterArray = new EventEntryConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd,converterArray,new EventEntryConverter());
		// eventEntryArray must have at least as many slots as jd has attributes, or the copy
		// throws ArrayIndexOutOfBoundsException once the slots run out.
		dataArrayFromConverterArray(converterArray, eventEntryArray);
	}

	/**
	 * Method to get an array of EventEntrys from JDynArray.
	 */
	public void fromJDyn(EventEntry[] eventEntryArray, JDynArray jd, int fm) throws InvalidNestLevelException
	{
		// Sized by the number of values under fm, which matches toJDyn(EventEntry[], JDynArray,
		// int) writing one entry per value. The caller's array must be at least that long.
		EventEntryConverter[] converterArray = new EventEntryConverter[jd.getNumberOfValues(fm)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fm, converterArray, new EventEntryConverter());
		dataArrayFromConverterArray(converterArray, eventEntryArray);
	}

	/**
	 * Method to get an array of EventEntrys from JDynArray.
	 */
	public void fromJDyn(EventEntry[] eventEntryArray, JDynArray jd, int fm, int vm) throws InvalidNestLevelException
	{
	
		// The subvalues hold the 27 positions of one EventEntry, so at most one is read, into
		// slot 0; eventEntryArray must then have at least one slot, or it throws
		// ArrayIndexOutOfBoundsException. A count of zero leaves the array untouched.
		int valueCount = jd.getNumberOfSubValues(fm,vm);
		
		// Math.min(1, valueCount) caps the loop at one pass. A count of 27 runs only index 1, and
		// a count of 0 or less skips the body.
		for (int index = 1; index <= Math.min(1, valueCount); index++) {
			EventEntry eventEntry = new EventEntry();
			
			// The EventEntry is built from the subvalues at fm and vm.
			fromJDyn(eventEntry, jd, fm, vm);
			// index-1 turns the one-based loop counter into the array's zero-based slot, so the
			// single entry always lands in slot 0.
			eventEntryArray[index-1] = eventEntry;
	    }	
	}

	
	// Methods to insert into JDynArray
	
	/**
	 *	Method to get a jDynArray from the converter. 
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException
	{
	
		// Builds a fresh JDynArray, fills positions 1 to 27 from this converter and returns it.
		// Nothing is written to any record passed in elsewhere.
		JDynArray jd = new JDynArray();	
				
		// This converter's fields are passed to setValue as they are, whereas the EventEntry
		// writers below first pass each value through JDynUtils.getStringValue.
		JDynUtils.getInstance().setValue(jd, POSTINGLINENUMBER_INDEX, postingLineNumber);
		JDynUtils.getInstance().setValue(jd, ACCCOMPANYID_INDEX, accCompanyId);
		JDynUtils.getInstance().setValue(jd, ACCNUMBER_INDEX, accNumber);
		JDynUtils.getInstance().setValue(jd, ACCCURRENCY_INDEX, accCurrency);
		JDynUtils.getInstance().setValue(jd, DBTCDTINDICATOR_INDEX, dbtCdtIndicator);
		JDynUtils.getInstance().setValue(jd, AMOUNT_INDEX, amount);
		JDynUtils.getInstance().setValue(jd, AMOUNTCCY_INDEX, amountCcy);
		JDynUtils.getInstance().setValue(jd, AMOUNTLOCAL_INDEX, amountLocal);
		JDynUtils.getInstance().setValue(jd, LOCALCCYCODE_INDEX, localCcyCode);
		JDynUtils.getInstance().setValue(jd, BOOKINGDATE_INDEX, bookingDate);
		JDynUtils.getInstance().setValue(jd, VALUEDATE_INDEX, valueDate);
		JDynUtils.getInstance().setValue(jd, EXPOSUREDATE_INDEX, exposureDate);
		JDynUtils.getInstance().setValue(jd, BOOKINGCODE_INDEX, bookingCode);
		JDynUtils.getInstance().setValue(jd, POSTINGTYPEFLAG_INDEX, postingTypeFlag);
		JDynUtils.getInstance().setValue(jd, OURREFERENCE_INDEX, ourReference);
		JDynUtils.getInstance().setValue(jd, ACCOWNERREFERENCE_INDEX, accOwnerReference);
		JDynUtils.getInstance().setValue(jd, DEPARTMENTCODE_INDEX, departmentCode);
		JDynUtils.getInstance().setValue(jd, CURRENCYMARKET_INDEX, currencyMarket);
		JDynUtils.getInstance().setValue(jd, DEALERDESK_INDEX, dealerDesk);
		JDynUtils.getInstance().setValue(jd, CLIENTID_INDEX, clientId);
		JDynUtils.getInstance().setValue(jd, EXCHRATE_INDEX, exchRate);
		JDynUtils.getInstance().setValue(jd, SYSTEMID_INDEX, systemID);
		JDynUtils.getInstance().setValue(jd, ENTRYTYPE_INDEX, entryType);
		JDynUtils.getInstance().setValue(jd, LOCALREFVALUE1_INDEX, localRefValue1);
		JDynUtils.getInstance().setValue(jd, LOCALREFVALUE2_INDEX, localRefValue2);
		JDynUtils.getInstance().setValue(jd, RULEID_INDEX, RuleId);
		JDynUtils.getInstance().setValue(jd, EVENTTYPE_INDEX, EventType);
		
		return jd;
	}

	public JDynArray toJDyn(EventEntry eventEntry)
	throws InvalidNestLevelException
	{
	
		JDynArray jd = new JDynArray();
		
		// Every getter's result goes through JDynUtils.getStringValue before it is stored at its
		// position in the new JDynArray.
		JDynUtils.getInstance().setValue(jd, POSTINGLINENUMBER_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getPostingLineNumber()));
		JDynUtils.getInstance().setValue(jd, ACCCOMPANYID_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAccCompanyId()));
		JDynUtils.getInstance().setValue(jd, ACCNUMBER_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAccNumber()));
		JDynUtils.getInstance().setValue(jd, ACCCURRENCY_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAccCurrency()));
		JDynUtils.getInstance().setValue(jd, DBTCDTINDICATOR_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getDbtCdtIndicator()));
		JDynUtils.getInstance().setValue(jd, AMOUNT_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAmount()));
		JDynUtils.getInstance().setValue(jd, AMOUNTCCY_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAmountCcy()));
		JDynUtils.getInstance().setValue(jd, AMOUNTLOCAL_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAmountLocal()));
		JDynUtils.getInstance().setValue(jd, LOCALCCYCODE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getLocalCcyCode()));
		JDynUtils.getInstance().setValue(jd, BOOKINGDATE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getBookingDate()));
		JDynUtils.getInstance().setValue(jd, VALUEDATE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getValueDate()));
		JDynUtils.getInstance().setValue(jd, EXPOSUREDATE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getExposureDate()));
		JDynUtils.getInstance().setValue(jd, BOOKINGCODE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getBookingCode()));
		JDynUtils.getInstance().setValue(jd, POSTINGTYPEFLAG_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getPostingTypeFlag()));
		JDynUtils.getInstance().setValue(jd, OURREFERENCE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getOurReference()));
		JDynUtils.getInstance().setValue(jd, ACCOWNERREFERENCE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAccOwnerReference()));
		JDynUtils.getInstance().setValue(jd, DEPARTMENTCODE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getDepartmentCode()));
		JDynUtils.getInstance().setValue(jd, CURRENCYMARKET_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getCurrencyMarket()));
		JDynUtils.getInstance().setValue(jd, DEALERDESK_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getDealerDesk()));
		JDynUtils.getInstance().setValue(jd, CLIENTID_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getClientId()));
		JDynUtils.getInstance().setValue(jd, EXCHRATE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getExchRate()));
		JDynUtils.getInstance().setValue(jd, SYSTEMID_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getSystemID()));
		JDynUtils.getInstance().setValue(jd, ENTRYTYPE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getEntryType()));
		JDynUtils.getInstance().setValue(jd, LOCALREFVALUE1_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getLocalRefValue1()));
		JDynUtils.getInstance().setValue(jd, LOCALREFVALUE2_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getLocalRefValue2()));
		JDynUtils.getInstance().setValue(jd, RULEID_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getRuleId()));
		JDynUtils.getInstance().setValue(jd, EVENTTYPE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getEventType()));
		
		return jd;
	}

	public void toJDyn(EventEntry eventEntry, JDynArray jd, int fm)
	throws InvalidNestLevelException
	{
	
		
		// Writes the 27 fields under fm of the caller's jd, which is changed in place. For
		// example, with fm 2 the posting line number goes to (2, 1) and the event type to (2, 27).
		JDynUtils.getInstance().setValue(jd, fm, POSTINGLINENUMBER_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getPostingLineNumber()));
		JDynUtils.getInstance().setValue(jd, fm, ACCCOMPANYID_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAccCompanyId()));
		JDynUtils.getInstance().setValue(jd, fm, ACCNUMBER_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAccNumber()));
		JDynUtils.getInstance().setValue(jd, fm, ACCCURRENCY_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAccCurrency()));
		JDynUtils.getInstance().setValue(jd, fm, DBTCDTINDICATOR_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getDbtCdtIndicator()));
		JDynUtils.getInstance().setValue(jd, fm, AMOUNT_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAmount()));
		JDynUtils.getInstance().setValue(jd, fm, AMOUNTCCY_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAmountCcy()));
		JDynUtils.getInstance().setValue(jd, fm, AMOUNTLOCAL_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAmountLocal()));
		JDynUtils.getInstance().setValue(jd, fm, LOCALCCYCODE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getLocalCcyCode()));
		JDynUtils.getInstance().setValue(jd, fm, BOOKINGDATE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getBookingDate()));
		JDynUtils.getInstance().setValue(jd, fm, VALUEDATE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getValueDate()));
		JDynUtils.getInstance().setValue(jd, fm, EXPOSUREDATE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getExposureDate()));
		JDynUtils.getInstance().setValue(jd, fm, BOOKINGCODE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getBookingCode()));
		JDynUtils.getInstance().setValue(jd, fm, POSTINGTYPEFLAG_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getPostingTypeFlag()));
		JDynUtils.getInstance().setValue(jd, fm, OURREFERENCE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getOurReference()));
		JDynUtils.getInstance().setValue(jd, fm, ACCOWNERREFERENCE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAccOwnerReference()));
		JDynUtils.getInstance().setValue(jd, fm, DEPARTMENTCODE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getDepartmentCode()));
		JDynUtils.getInstance().setValue(jd, fm, CURRENCYMARKET_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getCurrencyMarket()));
		JDynUtils.getInstance().setValue(jd, fm, DEALERDESK_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getDealerDesk()));
		JDynUtils.getInstance().setValue(jd, fm, CLIENTID_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getClientId()));
		JDynUtils.getInstance().setValue(jd, fm, EXCHRATE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getExchRate()));
		JDynUtils.getInstance().setValue(jd, fm, SYSTEMID_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getSystemID()));
		JDynUtils.getInstance().setValue(jd, fm, ENTRYTYPE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getEntryType()));
		JDynUtils.getInstance().setValue(jd, fm, LOCALREFVALUE1_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getLocalRefValue1()));
		JDynUtils.getInstance().setValue(jd, fm, LOCALREFVALUE2_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getLocalRefValue2()));
		JDynUtils.getInstance().setValue(jd, fm, RULEID_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getRuleId()));
		JDynUtils.getInstance().setValue(jd, fm, EVENTTYPE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getEventType()));
		
	}

	public void toJDyn(EventEntry eventEntry, JDynArray jd, int fm, int vm)
	throws InvalidNestLevelException
	{
	
		
		// Writes the 27 fields as subvalues under fm and vm of the caller's jd. For example, with
		// fm 1 and vm 3 the exchange rate goes to (1, 3, 21).
		JDynUtils.getInstance().setValue(jd, fm, vm, POSTINGLINENUMBER_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getPostingLineNumber()));
		JDynUtils.getInstance().setValue(jd, fm, vm, ACCCOMPANYID_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAccCompanyId()));
		JDynUtils.getInstance().setValue(jd, fm, vm, ACCNUMBER_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAccNumber()));
		JDynUtils.getInstance().setValue(jd, fm, vm, ACCCURRENCY_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAccCurrency()));
		JDynUtils.getInstance().setValue(jd, fm, vm, DBTCDTINDICATOR_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getDbtCdtIndicator()));
		JDynUtils.getInstance().setValue(jd, fm, vm, AMOUNT_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAmount()));
		JDynUtils.getInstance().setValue(jd, fm, vm, AMOUNTCCY_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAmountCcy()));
		JDynUtils.getInstance().setValue(jd, fm, vm, AMOUNTLOCAL_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAmountLocal()));
		JDynUtils.getInstance().setValue(jd, fm, vm, LOCALCCYCODE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getLocalCcyCode()));
		JDynUtils.getInstance().setValue(jd, fm, vm, BOOKINGDATE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getBookingDate()));
		JDynUtils.getInstance().setValue(jd, fm, vm, VALUEDATE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getValueDate()));
		JDynUtils.getInstance().setValue(jd, fm, vm, EXPOSUREDATE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getExposureDate()));
		JDynUtils.getInstance().setValue(jd, fm, vm, BOOKINGCODE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getBookingCode()));
		JDynUtils.getInstance().setValue(jd, fm, vm, POSTINGTYPEFLAG_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getPostingTypeFlag()));
		JDynUtils.getInstance().setValue(jd, fm, vm, OURREFERENCE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getOurReference()));
		JDynUtils.getInstance().setValue(jd, fm, vm, ACCOWNERREFERENCE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getAccOwnerReference()));
		JDynUtils.getInstance().setValue(jd, fm, vm, DEPARTMENTCODE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getDepartmentCode()));
		JDynUtils.getInstance().setValue(jd, fm, vm, CURRENCYMARKET_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getCurrencyMarket()));
		JDynUtils.getInstance().setValue(jd, fm, vm, DEALERDESK_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getDealerDesk()));
		JDynUtils.getInstance().setValue(jd, fm, vm, CLIENTID_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getClientId()));
		JDynUtils.getInstance().setValue(jd, fm, vm, EXCHRATE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getExchRate()));
		JDynUtils.getInstance().setValue(jd, fm, vm, SYSTEMID_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getSystemID()));
		JDynUtils.getInstance().setValue(jd, fm, vm, ENTRYTYPE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getEntryType()));
		JDynUtils.getInstance().setValue(jd, fm, vm, LOCALREFVALUE1_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getLocalRefValue1()));
		JDynUtils.getInstance().setValue(jd, fm, vm, LOCALREFVALUE2_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getLocalRefValue2()));
		JDynUtils.getInstance().setValue(jd, fm, vm, RULEID_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getRuleId()));
		JDynUtils.getInstance().setValue(jd, fm, vm, EVENTTYPE_INDEX, 
				JDynUtils.getInstance().getStringValue(eventEntry.getEventType()));
		
	}
	
	/*
	 * from a list of EventsEntry to a jDynArray
	 */
	public JDynArray toJDyn(List<EventEntry> eventEntries)
	throws InvalidNestLevelException
	{

		JDynArray jd = new JDynArray();

		List<EventEntryConverter> converterList = new ArrayList<EventEntryConverter>();
		// The entries are first turned into converters, and the JDynObject list is then handed to
		// JDynUtils to write into the new array.
		dataListToConverterList(eventEntries, converterList);
		// An empty list gives an empty converter list, so what reaches jd depends only on
		// setJDynObjectList.
		JDynUtils.getInstance().setJDynObjectList(jd, converterList);
	    
		return jd;
	}

	/*
	 * from a list of EventsEntry to a jDynArray
	 */
	public void toJDyn(List<EventEntry> eventEntries, JDynArray jd, int fm)
	throws InvalidNestLevelException
	{
		
		List<EventEntryConverter> converterList = new ArrayList<EventEntryConverter>();
		// Same conversion as toJDyn(List), but the list is written under fm of the caller's jd,
		// which is changed in place.
		dataListToConverterList(eventEntries, converterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fm, converterList);
	}

	/*
	 * Nesting a list below value level is not allowed; an empty list inserts an empty subvalue.
	 */
	public void toJDyn(List<EventEntry> eventEntries, JDynArray jd, int fm, int vm)
	throws InvalidNestLevelException
	{
		// Any entry at this depth throws InvalidNestLevelException through illegalNestLevel before
		// jd is touched, so a failed call leaves the caller's array unchanged.
		if (eventEntries.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// Inserts an empty string at subvalue 1 of fm and vm, so an empty list still writes
			// something at that place.
			jd.insert("", fm, vm, 1);
		}
	}

	
	/*
	 * From an array of EventsEntry to a jDynArray
	 */
	public JDynArray toJDyn(EventEntry[] eventEntryArray)
	throws InvalidNestLevelException
	{
	
		JDynArray jd = new JDynArray();

		// Element i is written at attribute index+1, with its 27 fields as the values of that
		// attribute. Two entries fill attributes 1 and 2, and an empty array returns an empty
		// JDynArray.
		for (int index=0; index<eventEntryArray.length; index++) {
			toJDyn(eventEntryArray[index], jd, index+1);
	    }	
    
		return jd;
	}

	/*
	 * From an array of EventsEntry to a  jDynArray
	 */
	public void toJDyn(EventEntry[] eventEntryArray, JDynArray jd, int fm)
	throws InvalidNestLevelException
	{
		// Element i becomes value index+1 of attribute fm, and its 27 fields become subvalues of
		// that value. This matches the layout read by fromJDyn(EventEntry[], JDynArray, int).
		for (int index=0; index<eventEntryArray.length; index++) {
			// Writes into the caller's jd in place. For example, with fm 4, element 0 goes to (4,
			// 1, 1) through (4, 1, 27).
			toJDyn(eventEntryArray[index], jd, fm, index+1);
		}	
	}

	/*
	 * Nesting an array below value level is not allowed; an empty array inserts an empty subvalue.
	 */
	public void toJDyn(EventEntry[] eventEntryArray, JDynArray jd, int fm, int vm)
	throws InvalidNestLevelException
	{
		// A non-empty array throws before anything is written, and an empty one gets the same
		// single empty subvalue as the List overload.
		if (eventEntryArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fm, vm, 1);
		}	
	}

	
	/**
	* Method to throw an exception for any illegal nesting attempt.
	*/
	public void illegalNestLevel(String msg) throws InvalidNestLevelException {

		// Always throws. Callers rely on this to stop before writing when a list or array would be
		// nested below value level.
		throw new InvalidNestLevelException(msg); 
	}
	
	// ---------------------------------- JDynArray utility methods --------------------------------
	
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException { 

		// A null JDynArray gives a blank converter rather than null. Otherwise a new converter is
		// built from jd, and this instance is left unchanged either way.
		if (jd == null)
			return new EventEntryConverter();
		else
			return new EventEntryConverter(jd);
	}
	
}
