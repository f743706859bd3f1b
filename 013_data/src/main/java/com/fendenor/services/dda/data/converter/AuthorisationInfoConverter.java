/*
 * Translates one authorisation record, or a list or array of them, between the AuthorisationInfo
 * data object and three positional formats: jVar, jVarClient and the JDynArray dynamic array. Each
 * of the 25 members sits at a fixed 1-based position given by the index constants, and every
 * reader and writer uses those constants, so all three formats share one layout. Collections pass
 * through temporary converters: the data* copy methods turn AuthorisationInfo objects into
 * converters before writing, and turn converters back into them after reading. The overloads that
 * decode into a caller's AuthorisationInfo borrow this converter's two list fields as scratch
 * buffers. The deepest nesting overloads end by throwing InvalidNestLevelException.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.AuthorisationInfo;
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
import java.util.Collections;
import java.util.List;

/**
* Object Class for Table or List AuthorisationInfo
*/
public class AuthorisationInfoConverter implements JVarObject, JVarClientObject, JDynObject
{

	/**
	 * Member positions, 1-based, shared by every reader and writer in all three sections. Example:
	 * paymentCurrency is at 3, so toJVar() writes it to attribute 3, and toJDyn(info, jd, 5)
	 * writes it to value 3 of attribute 5. Renumbering one constant moves that member in every
	 * format at once, so any change must still match whatever produces or consumes the other side.
	 */
	final int TRANSACTIONREFERENCE_INDEX = 1;
	final int PAYMENTAMOUNT_INDEX = 2;
	final int PAYMENTCURRENCY_INDEX = 3;
	final int RESERVEVALUEDATE_INDEX = 4;
	final int MANUALREQUESTREQ_INDEX = 5;
	final int SENDERSYSTEMDATE_INDEX = 6;
	final int SENDERSYSTEMTIME_INDEX = 7;
	final int TRANSACTIONCOMPANY_INDEX = 8;
	final int SYSTEMORPRODUCTID_INDEX = 9;
	final int SIGN_INDEX = 10;
	final int SETTYPEORGIDEC_INDEX = 11;
	/**
	 * Positions 12 and 13 are the only multi-valued members. They are read with getStringList and
	 * written from List<String>, and the single sub-value overloads stop before reaching them.
	 */
	final int RELINSTRID_INDEX = 12;
	final int RELDECISION_INDEX = 13;
	final int ODAMT_INDEX = 14;
	final int DECISIONREASON_INDEX = 15;
	final int CHGWAIVED_INDEX = 16;
	final int CHGDECISION_INDEX = 17;
	final int DEFCHGAMT_INDEX = 18;
	final int CHGRESVREF_INDEX = 19;
	final int CHGRESVAMT_INDEX = 20;
	final int ORGAAAID_INDEX = 21;
	final int FUNDSDECISION_INDEX = 22;
	final int CUTOFFDATE_INDEX = 23;
	final int CUTOFFTIME_INDEX = 24;
	final int TRANSACTIONCODE_INDEX = 25;
	
    /**
     * Scalar members are held as strings exactly as they were read or set; this class never parses
     * or formats amounts, dates or times.
     */
    private String transactionReference;
    private String paymentAmount;
    private String paymentCurrency;
    private String reserveValueDate;
    private String manualRequestReq;
    private String senderSystemDate;
    private String senderSystemTime;
    private String transactionCompany;
    private String systemOrProductId;
    private String sign;
    private String setTypeOrgiDec;
    /**
     * Besides holding this converter's own values, relInstrId and relDecision serve as scratch
     * buffers in the overloads that decode into a caller's AuthorisationInfo. Those calls
     * therefore overwrite them, and afterwards the fields hold the lists of the last record
     * decoded.
     */
    private List<String> relInstrId;
    private List<String> relDecision;
    private String odAmt;
    private String decisionReason;
    private String chgWaived;
    private String chgDecision;
    private String defChgAmt;
    private String chgResvRef;
    private String chgResvAmt;
    private String orgAaaId;
    private String fundsDecision;
    private String cutOffDate;
    private String cutOffTime;
    private String transactionCode;
    
    /**
     * Builds a blank converter: every scalar is the empty string and both lists are empty. The get
     * factories return one of these when their input is null.
     */
    public AuthorisationInfoConverter()
    {
    	init();
    }
    
    /**
     * Sets the defaults that every constructor starts from, so getters return empty values rather
     * than null until a setter or decoder stores something else.
     */
    private void init()
    {
       
        this.transactionReference = "";
        this.paymentAmount = "";
        this.paymentCurrency = "";
        this.reserveValueDate = "";
        this.manualRequestReq = "";
        this.senderSystemDate = "";
        this.senderSystemTime = "";
        this.transactionCompany = "";
        this.systemOrProductId = "";
        this.sign = "";
        this.setTypeOrgiDec = "";
        // These must be fresh mutable lists, because the list setters clear and refill them in
        // place and the decoders fill them directly. An immutable list here would make those calls
        // throw.
        this.relInstrId = new ArrayList<String>();
        this.relDecision = new ArrayList<String>();
        this.odAmt = "";
        this.decisionReason = "";
        this.chgWaived = "";
        this.chgDecision = "";
        this.defChgAmt = "";
        this.chgResvRef = "";
        this.chgResvAmt = "";
        this.orgAaaId = "";
        this.fundsDecision = "";
        this.cutOffDate = "";
        this.cutOffTime = "";
        this.transactionCode = "";
        
    }
    
    /**
     * Decodes a jVar into this converter. init runs first so the list fields start empty, which
     * matters because fromJVar fills them without clearing them first.
     */
    public AuthorisationInfoConverter(jVar jv) throws InvalidNestLevelException
    {
    	init();
    	fromJVar(jv);
    }
        
    /**
     * Same as the jVar constructor, but for a jVarClient. The empty lists from init matter here
     * too, because fromJVarClient also fills them without a prior clear.
     */
    public AuthorisationInfoConverter(jVarClient jv) throws InvalidNestLevelException
    {
    	init();
    	fromJVarClient(jv);
    }
    
    /**
     * Same pattern for a JDynArray, decoding through fromJDyn after init has reset every member.
     */
    public AuthorisationInfoConverter(JDynArray jd) throws InvalidNestLevelException
    {
    	init();
    	fromJDyn(jd);
    }
    
    /**
     * The scalar getters return the stored references unchanged; a converter that has never been
     * set returns the empty string for each scalar.
     */
    public String getTransactionReference() { return this.transactionReference; }
    public String getPaymentAmount() { return this.paymentAmount; }
    public String getPaymentCurrency() { return this.paymentCurrency; }
    public String getReserveValueDate() { return this.reserveValueDate; }
    public String getManualRequestReq() { return this.manualRequestReq; }
    public String getSenderSystemDate() { return this.senderSystemDate; }
    public String getSenderSystemTime() { return this.senderSystemTime; }
    public String getTransactionCompany() { return this.transactionCompany; }
    public String getSystemOrProductId() { return this.systemOrProductId; }
    public String getSign() { return this.sign; }
    public String getSetTypeOrgiDec() { return this.setTypeOrgiDec; }
    /**
     * The list getters return a new array on each call, so changing the returned array leaves the
     * converter's own list unchanged.
     */
    public String[] getRelInstrId() { return this.relInstrId.toArray(new String[0]); }
    public String[] getRelDecision() { return this.relDecision.toArray(new String[0]); }
    public String getOdAmt() { return this.odAmt; }
    public String getDecisionReason() { return this.decisionReason; }
    public String getChgWaived() { return this.chgWaived; }
    public String getChgDecision() { return this.chgDecision; }
    public String getDefChgAmt() { return this.defChgAmt; }
    public String getChgResvRef() { return this.chgResvRef; }
    public String getChgResvAmt() { return this.chgResvAmt; }
    public String getOrgAaaId() { return this.orgAaaId; }
    public String getFundsDecision() { return this.fundsDecision; }
    public String getCutOffDate() { return this.cutOffDate; }
    public String getCutOffTime() { return this.cutOffTime; }
    public String getTransactionCode() { return this.transactionCode; }
    
    
    /**
     * Scalar setters store the value as given, null included; nothing is trimmed or validated.
     */
    public void setTransactionReference(String newTransactionReference) { this.transactionReference = newTransactionReference; }
    public void setPaymentAmount(String newPaymentAmount) { this.paymentAmount = newPaymentAmount; }
    public void setPaymentCurrency(String newPaymentCurrency) { this.paymentCurrency = newPaymentCurrency; }
    public void setReserveValueDate(String newReserveValueDate) { this.reserveValueDate = newReserveValueDate; }
    public void setManualRequestReq(String newManualRequestReq) { this.manualRequestReq = newManualRequestReq; }
    public void setSenderSystemDate(String newSenderSystemDate) { this.senderSystemDate = newSenderSystemDate; }
    public void setSenderSystemTime(String newSenderSystemTime) { this.senderSystemTime = newSenderSystemTime; }
    public void setTransactionCompany(String newTransactionCompany) { this.transactionCompany = newTransactionCompany; }
    public void setSystemOrProductId(String newSystemOrProductId) { this.systemOrProductId = newSystemOrProductId; }
    public void setSign(String newSign) { this.sign = newSign; }
    public void setSetTypeOrgiDec(String newSetTypeOrgiDec) { this.setTypeOrgiDec = newSetTypeOrgiDec; }
    /**
     * Copies the array's elements into the existing list rather than keeping the array, so later
     * changes to the caller's array are not seen. A null array makes Collections.addAll throw
     * NullPointerException after the list has already been cleared.
     */
    public void setRelInstrId(String[] newRelInstrId) { 
    	// Clearing first makes this a replace rather than an append: setting [A, B] and then [C]
    	// leaves [C].
    	this.relInstrId.clear();
    	Collections.addAll( this.relInstrId, newRelInstrId );
    }
    /**
     * Same replace semantics as setRelInstrId, applied to relDecision.
     */
    public void setRelDecision(String[] newRelDecision) { 
    	this.relDecision.clear();
    	Collections.addAll( this.relDecision, newRelDecision );
    }
    public void setOdAmt(String newOdAmt) { this.odAmt = newOdAmt; }
    public void setDecisionReason(String newDecisionReason) { this.decisionReason = newDecisionReason; }
    public void setChgWaived(String newChgWaived) { this.chgWaived = newChgWaived; }
    public void setChgDecision(String newChgDecision) { this.chgDecision = newChgDecision; }
    public void setDefChgAmt(String newDefChgAmt) { this.defChgAmt = newDefChgAmt; }
    public void setChgResvRef(String newChgResvRef) { this.chgResvRef = newChgResvRef; }
    public void setChgResvAmt(String newChgResvAmt) { this.chgResvAmt = newChgResvAmt; }
    public void setOrgAaaId(String newOrgAaaId) { this.orgAaaId = newOrgAaaId; }
    public void setFundsDecision(String newFundsDecision) { this.fundsDecision = newFundsDecision; }
    public void setCutOffDate(String newCutOffDate) { this.cutOffDate = newCutOffDate; }
    public void setCutOffTime(String newCutOffTime) { this.cutOffTime = newCutOffTime; }
    public void setTransactionCode(String newTransactionCode) { this.transactionCode = newTransactionCode; }
    
    
    /**
     * Copies all 25 members from the data object into target through target's setters. The list
     * members arrive as arrays and are copied element by element into target's own lists. The
     * converter this method is called on is neither read nor changed, so any instance can do the
     * copy.
     */
    public void dataToConverter(AuthorisationInfo source, AuthorisationInfoConverter target) throws InvalidNestLevelException
    {
    	target.setTransactionReference(source.getTransactionReference());
    	target.setPaymentAmount(source.getPaymentAmount());
    	target.setPaymentCurrency(source.getPaymentCurrency());
    	target.setReserveValueDate(source.getReserveValueDate());
    	target.setManualRequestReq(source.getManualRequestReq());
    	target.setSenderSystemDate(source.getSenderSystemDate());
    	target.setSenderSystemTime(source.getSenderSystemTime());
    	target.setTransactionCompany(source.getTransactionCompany());
    	target.setSystemOrProductId(source.getSystemOrProductId());
    	target.setSign(source.getSign());
    	target.setSetTypeOrgiDec(source.getSetTypeOrgiDec());
    	// The source supplies an array, and target's setter clears its list and refills it from
    	// that array, so target never keeps a reference to the source's array.
    	target.setRelInstrId(source.getRelInstrId());
    	target.setRelDecision(source.getRelDecision());
    	target.setOdAmt(source.getOdAmt());
    	target.setDecisionReason(source.getDecisionReason());
    	target.setChgWaived(source.getChgWaived());
    	target.setChgDecision(source.getChgDecision());
    	target.setDefChgAmt(source.getDefChgAmt());
    	target.setChgResvRef(source.getChgResvRef());
    	target.setChgResvAmt(source.getChgResvAmt());
    	target.setOrgAaaId(source.getOrgAaaId());
    	target.setFundsDecision(source.getFundsDecision());
    	target.setCutOffDate(source.getCutOffDate());
    	target.setCutOffTime(source.getCutOffTime());
    	target.setTransactionCode(source.getTransactionCode());
    

    }
    
    /**
     * Reverse of dataToConverter: copies the 25 members from a converter into an
     * AuthorisationInfo. The lists leave as fresh arrays from the converter's getters, so the data
     * object receives no reference to the converter's lists.
     */
    public void dataFromConverter(AuthorisationInfoConverter source, AuthorisationInfo target) throws InvalidNestLevelException
    {
    	target.setTransactionReference(source.getTransactionReference());
    	target.setPaymentAmount(source.getPaymentAmount());
    	target.setPaymentCurrency(source.getPaymentCurrency());
    	target.setReserveValueDate(source.getReserveValueDate());
    	target.setManualRequestReq(source.getManualRequestReq());
    	target.setSenderSystemDate(source.getSenderSystemDate());
    	target.setSenderSystemTime(source.getSenderSystemTime());
    	target.setTransactionCompany(source.getTransactionCompany());
    	target.setSystemOrProductId(source.getSystemOrProductId());
    	target.setSign(source.getSign());
    	target.setSetTypeOrgiDec(source.getSetTypeOrgiDec());
    	target.setRelInstrId(source.getRelInstrId());
    	target.setRelDecision(source.getRelDecision());
    	target.setOdAmt(source.getOdAmt());
    	target.setDecisionReason(source.getDecisionReason());
    	target.setChgWaived(source.getChgWaived());
    	target.setChgDecision(source.getChgDecision());
    	target.setDefChgAmt(source.getDefChgAmt());
    	target.setChgResvRef(source.getChgResvRef());
    	target.setChgResvAmt(source.getChgResvAmt());
    	target.setOrgAaaId(source.getOrgAaaId());
    	target.setFundsDecision(source.getFundsDecision());
    	target.setCutOffDate(source.getCutOffDate());
    	target.setCutOffTime(source.getCutOffTime());
    	target.setTransactionCode(source.getTransactionCode());
    
    }

    /**
     * Builds one new converter for each source element and appends it to targetList in source
     * order. targetList is not cleared, so any existing entries stay ahead of the new ones; an
     * empty source adds nothing.
     */
    public void dataListToConverterList(List<AuthorisationInfo> sourceList, List<AuthorisationInfoConverter> targetList) throws InvalidNestLevelException
    {
        for(int i = 0; i < sourceList.size(); i++)
        {
            // A new converter for each element keeps each record's lists separate. If one
            // converter were reused, every entry in targetList would be the same object.
            AuthorisationInfoConverter authorisationInfoConverter = new AuthorisationInfoConverter();
            this.dataToConverter(sourceList.get(i), authorisationInfoConverter);
            targetList.add(authorisationInfoConverter);
        }
    }
    
    /**
     * Mirror of dataListToConverterList, appending a new AuthorisationInfo for each converter.
     * Every list decoder below calls it after the format utilities have filled the temporary
     * converter list.
     */
    public void dataListFromConverterList(List<AuthorisationInfoConverter> sourceList, List<AuthorisationInfo> targetList) throws InvalidNestLevelException
    {
        for(int i = 0; i < sourceList.size(); i++)
        {
            AuthorisationInfo authorisationInfo = new AuthorisationInfo();
            this.dataFromConverter(sourceList.get(i), authorisationInfo);
            targetList.add(authorisationInfo);            
        }

    }

    /**
     * Fills targetArray slot by slot for each index of sourceArray. targetArray must be at least
     * as long as sourceArray, or Java throws ArrayIndexOutOfBoundsException; slots past the source
     * length are left as they were.
     */
    public void dataArrayToConverterArray(AuthorisationInfo[] sourceArray, AuthorisationInfoConverter[] targetArray) throws InvalidNestLevelException
    {
        for(int i= 0; i < sourceArray.length; i++)
        {
            AuthorisationInfoConverter authorisationInfoConverter = new AuthorisationInfoConverter();
            this.dataToConverter(sourceArray[i], authorisationInfoConverter);
            targetArray[i] = authorisationInfoConverter;
        }
    }
    
    /**
     * Array mirror used by the array decoders: slot i of targetArray receives a new
     * AuthorisationInfo built from slot i of sourceArray, under the same length rule.
     */
    public void dataArrayFromConverterArray(AuthorisationInfoConverter[] sourceArray, AuthorisationInfo[] targetArray) throws InvalidNestLevelException
    {
        for(int i= 0; i < sourceArray.length; i++)
        {
            AuthorisationInfo authorisationInfo = new AuthorisationInfo();
            this.dataFromConverter(sourceArray[i], authorisationInfo);
            targetArray[i] = authorisationInfo;
        }
    }
    
    
    
    
    
	// *****************************************************************************************************************
	//                                                       jVar
	// *****************************************************************************************************************
    
	public void fromJVar(jVar jv) throws InvalidNestLevelException
    {
    	// Reads all 25 members of a whole jVar into this converter, one member per top-level
    	// position. A new JVarUtils is created on each call, whereas the jVarClient and JDynArray
    	// sections fetch their utility through getInstance().
    	JVarUtils jvarUtils = new JVarUtils();
    	
    	// Scalars are stored through the setters exactly as getString returns them for each
    	// member's position.
    	this.setTransactionReference(jvarUtils.getString(jv, TRANSACTIONREFERENCE_INDEX));
    	this.setPaymentAmount(jvarUtils.getString(jv, PAYMENTAMOUNT_INDEX));
    	this.setPaymentCurrency(jvarUtils.getString(jv, PAYMENTCURRENCY_INDEX));
    	this.setReserveValueDate(jvarUtils.getString(jv, RESERVEVALUEDATE_INDEX));
    	this.setManualRequestReq(jvarUtils.getString(jv, MANUALREQUESTREQ_INDEX));
    	this.setSenderSystemDate(jvarUtils.getString(jv, SENDERSYSTEMDATE_INDEX));
    	this.setSenderSystemTime(jvarUtils.getString(jv, SENDERSYSTEMTIME_INDEX));
    	this.setTransactionCompany(jvarUtils.getString(jv, TRANSACTIONCOMPANY_INDEX));
    	this.setSystemOrProductId(jvarUtils.getString(jv, SYSTEMORPRODUCTID_INDEX));
    	this.setSign(jvarUtils.getString(jv, SIGN_INDEX));
    	this.setSetTypeOrgiDec(jvarUtils.getString(jv, SETTYPEORGIDEC_INDEX));
    	// The field list is handed to getStringList to be filled in place, with no clear
    	// beforehand; on the constructor path it is still the empty list that init created.
    	jvarUtils.getStringList(jv, RELINSTRID_INDEX, this.relInstrId);
    	// The toArray snapshot is taken before setRelInstrId clears the list, so this call puts
    	// the same elements back and the list contents stay as getStringList left them.
    	this.setRelInstrId(this.relInstrId.toArray(new String[0]));
    	jvarUtils.getStringList(jv, RELDECISION_INDEX, this.relDecision);
    	this.setRelDecision(this.relDecision.toArray(new String[0]));
    	this.setOdAmt(jvarUtils.getString(jv, ODAMT_INDEX));
    	this.setDecisionReason(jvarUtils.getString(jv, DECISIONREASON_INDEX));
    	this.setChgWaived(jvarUtils.getString(jv, CHGWAIVED_INDEX));
    	this.setChgDecision(jvarUtils.getString(jv, CHGDECISION_INDEX));
    	this.setDefChgAmt(jvarUtils.getString(jv, DEFCHGAMT_INDEX));
    	this.setChgResvRef(jvarUtils.getString(jv, CHGRESVREF_INDEX));
    	this.setChgResvAmt(jvarUtils.getString(jv, CHGRESVAMT_INDEX));
    	this.setOrgAaaId(jvarUtils.getString(jv, ORGAAAID_INDEX));
    	this.setFundsDecision(jvarUtils.getString(jv, FUNDSDECISION_INDEX));
    	this.setCutOffDate(jvarUtils.getString(jv, CUTOFFDATE_INDEX));
    	this.setCutOffTime(jvarUtils.getString(jv, CUTOFFTIME_INDEX));
    	this.setTransactionCode(jvarUtils.getString(jv, TRANSACTIONCODE_INDEX));
    }
    
    /**
     * Decodes a whole jVar into a caller's AuthorisationInfo instead of into this converter.
     * Scalars go straight to the target, while the two lists pass through this converter's own
     * list fields, which afterwards hold this record's lists.
     */
    public void fromJVar(AuthorisationInfo authorisationInfo, jVar jv) throws InvalidNestLevelException
    {
    	JVarUtils jvarUtils = new JVarUtils();
    	
    	authorisationInfo.setTransactionReference(jvarUtils.getString(jv, TRANSACTIONREFERENCE_INDEX));
    	authorisationInfo.setPaymentAmount(jvarUtils.getString(jv, PAYMENTAMOUNT_INDEX));
    	authorisationInfo.setPaymentCurrency(jvarUtils.getString(jv, PAYMENTCURRENCY_INDEX));
    	authorisationInfo.setReserveValueDate(jvarUtils.getString(jv, RESERVEVALUEDATE_INDEX));
    	authorisationInfo.setManualRequestReq(jvarUtils.getString(jv, MANUALREQUESTREQ_INDEX));
    	authorisationInfo.setSenderSystemDate(jvarUtils.getString(jv, SENDERSYSTEMDATE_INDEX));
    	authorisationInfo.setSenderSystemTime(jvarUtils.getString(jv, SENDERSYSTEMTIME_INDEX));
    	authorisationInfo.setTransactionCompany(jvarUtils.getString(jv, TRANSACTIONCOMPANY_INDEX));
    	authorisationInfo.setSystemOrProductId(jvarUtils.getString(jv, SYSTEMORPRODUCTID_INDEX));
    	authorisationInfo.setSign(jvarUtils.getString(jv, SIGN_INDEX));
    	authorisationInfo.setSetTypeOrgiDec(jvarUtils.getString(jv, SETTYPEORGIDEC_INDEX));
    	// Clearing first stops elements from an earlier call, or from this converter's own data,
    	// from ending up in the target's relInstrId.
    	this.relInstrId.clear();
    	jvarUtils.getStringList(jv, RELINSTRID_INDEX, this.relInstrId);
    	// The target receives a new array, so it shares nothing with the scratch list that the
    	// next call will clear.
    	authorisationInfo.setRelInstrId(this.relInstrId.toArray(new String[0]));
    	this.relDecision.clear();
    	jvarUtils.getStringList(jv, RELDECISION_INDEX, this.relDecision);
    	authorisationInfo.setRelDecision(this.relDecision.toArray(new String[0]));
    	authorisationInfo.setOdAmt(jvarUtils.getString(jv, ODAMT_INDEX));
    	authorisationInfo.setDecisionReason(jvarUtils.getString(jv, DECISIONREASON_INDEX));
    	authorisationInfo.setChgWaived(jvarUtils.getString(jv, CHGWAIVED_INDEX));
    	authorisationInfo.setChgDecision(jvarUtils.getString(jv, CHGDECISION_INDEX));
    	authorisationInfo.setDefChgAmt(jvarUtils.getString(jv, DEFCHGAMT_INDEX));
    	authorisationInfo.setChgResvRef(jvarUtils.getString(jv, CHGRESVREF_INDEX));
    	authorisationInfo.setChgResvAmt(jvarUtils.getString(jv, CHGRESVAMT_INDEX));
    	authorisationInfo.setOrgAaaId(jvarUtils.getString(jv, ORGAAAID_INDEX));
    	authorisationInfo.setFundsDecision(jvarUtils.getString(jv, FUNDSDECISION_INDEX));
    	authorisationInfo.setCutOffDate(jvarUtils.getString(jv, CUTOFFDATE_INDEX));
    	authorisationInfo.setCutOffTime(jvarUtils.getString(jv, CUTOFFTIME_INDEX));
    	authorisationInfo.setTransactionCode(jvarUtils.getString(jv, TRANSACTIONCODE_INDEX));
    }
    
    /**
     * Same as the two-argument overload, but the record is nested inside attribute fieldNum, and
     * each member is read from value position index within it. Example: with fieldNum 4,
     * paymentAmount comes from attribute 4, value 2.
     */
    public void fromJVar(AuthorisationInfo authorisationInfo, jVar jv, int fieldNum) throws InvalidNestLevelException
    {
    	JVarUtils jvarUtils = new JVarUtils();
    	
    	authorisationInfo.setTransactionReference(jvarUtils.getString(jv, fieldNum, TRANSACTIONREFERENCE_INDEX));
    	authorisationInfo.setPaymentAmount(jvarUtils.getString(jv, fieldNum, PAYMENTAMOUNT_INDEX));
    	authorisationInfo.setPaymentCurrency(jvarUtils.getString(jv, fieldNum, PAYMENTCURRENCY_INDEX));
    	authorisationInfo.setReserveValueDate(jvarUtils.getString(jv, fieldNum, RESERVEVALUEDATE_INDEX));
    	authorisationInfo.setManualRequestReq(jvarUtils.getString(jv, fieldNum, MANUALREQUESTREQ_INDEX));
    	authorisationInfo.setSenderSystemDate(jvarUtils.getString(jv, fieldNum, SENDERSYSTEMDATE_INDEX));
    	authorisationInfo.setSenderSystemTime(jvarUtils.getString(jv, fieldNum, SENDERSYSTEMTIME_INDEX));
    	authorisationInfo.setTransactionCompany(jvarUtils.getString(jv, fieldNum, TRANSACTIONCOMPANY_INDEX));
    	authorisationInfo.setSystemOrProductId(jvarUtils.getString(jv, fieldNum, SYSTEMORPRODUCTID_INDEX));
    	authorisationInfo.setSign(jvarUtils.getString(jv, fieldNum, SIGN_INDEX));
    	authorisationInfo.setSetTypeOrgiDec(jvarUtils.getString(jv, fieldNum, SETTYPEORGIDEC_INDEX));
    	this.relInstrId.clear();
    	// Each list member is read from its value position inside fieldNum, again through the
    	// cleared scratch list.
    	jvarUtils.getStringList(jv, fieldNum, RELINSTRID_INDEX,this.relInstrId);
    	authorisationInfo.setRelInstrId(this.relInstrId.toArray(new String[0]));
    	this.relDecision.clear();
    	jvarUtils.getStringList(jv, fieldNum, RELDECISION_INDEX,this.relDecision);
    	authorisationInfo.setRelDecision(this.relDecision.toArray(new String[0]));
    	authorisationInfo.setOdAmt(jvarUtils.getString(jv, fieldNum, ODAMT_INDEX));
    	authorisationInfo.setDecisionReason(jvarUtils.getString(jv, fieldNum, DECISIONREASON_INDEX));
    	authorisationInfo.setChgWaived(jvarUtils.getString(jv, fieldNum, CHGWAIVED_INDEX));
    	authorisationInfo.setChgDecision(jvarUtils.getString(jv, fieldNum, CHGDECISION_INDEX));
    	authorisationInfo.setDefChgAmt(jvarUtils.getString(jv, fieldNum, DEFCHGAMT_INDEX));
    	authorisationInfo.setChgResvRef(jvarUtils.getString(jv, fieldNum, CHGRESVREF_INDEX));
    	authorisationInfo.setChgResvAmt(jvarUtils.getString(jv, fieldNum, CHGRESVAMT_INDEX));
    	authorisationInfo.setOrgAaaId(jvarUtils.getString(jv, fieldNum, ORGAAAID_INDEX));
    	authorisationInfo.setFundsDecision(jvarUtils.getString(jv, fieldNum, FUNDSDECISION_INDEX));
    	authorisationInfo.setCutOffDate(jvarUtils.getString(jv, fieldNum, CUTOFFDATE_INDEX));
    	authorisationInfo.setCutOffTime(jvarUtils.getString(jv, fieldNum, CUTOFFTIME_INDEX));
    	authorisationInfo.setTransactionCode(jvarUtils.getString(jv, fieldNum, TRANSACTIONCODE_INDEX));
    }
    
    /**
     * Single sub-value form: only the first 11 scalars, transactionReference through
     * setTypeOrgiDec, are read from sub-values of attribute fieldNum, value mvNum, and the method
     * then always throws InvalidNestLevelException. The target is left partly filled, and members
     * from position 12 on are never read.
     */
    public void fromJVar(AuthorisationInfo authorisationInfo, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException
    {
    	JVarUtils jvarUtils = new JVarUtils();
    	
    	authorisationInfo.setTransactionReference(jvarUtils.getString(jv, fieldNum, mvNum, TRANSACTIONREFERENCE_INDEX));
    	authorisationInfo.setPaymentAmount(jvarUtils.getString(jv, fieldNum, mvNum, PAYMENTAMOUNT_INDEX));
    	authorisationInfo.setPaymentCurrency(jvarUtils.getString(jv, fieldNum, mvNum, PAYMENTCURRENCY_INDEX));
    	authorisationInfo.setReserveValueDate(jvarUtils.getString(jv, fieldNum, mvNum, RESERVEVALUEDATE_INDEX));
    	authorisationInfo.setManualRequestReq(jvarUtils.getString(jv, fieldNum, mvNum, MANUALREQUESTREQ_INDEX));
    	authorisationInfo.setSenderSystemDate(jvarUtils.getString(jv, fieldNum, mvNum, SENDERSYSTEMDATE_INDEX));
    	authorisationInfo.setSenderSystemTime(jvarUtils.getString(jv, fieldNum, mvNum, SENDERSYSTEMTIME_INDEX));
    	authorisationInfo.setTransactionCompany(jvarUtils.getString(jv, fieldNum, mvNum, TRANSACTIONCOMPANY_INDEX));
    	authorisationInfo.setSystemOrProductId(jvarUtils.getString(jv, fieldNum, mvNum, SYSTEMORPRODUCTID_INDEX));
    	authorisationInfo.setSign(jvarUtils.getString(jv, fieldNum, mvNum, SIGN_INDEX));
    	authorisationInfo.setSetTypeOrgiDec(jvarUtils.getString(jv, fieldNum, mvNum, SETTYPEORGIDEC_INDEX));
    	// Ends the method by throwing. The message names relInstrId as the member that cannot be
    	// taken from a single sub-value, and the scalars after it are not reached.
    	illegalNestLevel("relInstrId of type List<String> can not be converted from single sub-value");
    }
        
    
    /**
     * Decodes a jVar holding several records into new AuthorisationInfo objects appended to the
     * caller's list. JVarUtils first fills a temporary converter list, receiving a blank converter
     * instance alongside it, and dataListFromConverterList then copies each converter out.
     */
    public void fromJVar(List<AuthorisationInfo> authorisationInfoList, jVar jv) throws InvalidNestLevelException
    {
    	JVarUtils jvarUtils = new JVarUtils();
    	
    	List<AuthorisationInfoConverter> authorisationInfoConverterList = new ArrayList<>();
    	jvarUtils.getJVarObjectList(jv, authorisationInfoConverterList, new AuthorisationInfoConverter());
    	
    	// Appends rather than replaces, so a caller that wants only the decoded records must pass
    	// an empty list.
    	this.dataListFromConverterList(authorisationInfoConverterList, authorisationInfoList);
    }
    
    /**
     * Same as the list overload above, but the records are read from within attribute fieldNum.
     */
    public void fromJVar(List<AuthorisationInfo> authorisationInfoList, jVar jv, int fieldNum) throws InvalidNestLevelException
    {
    	JVarUtils jvarUtils = new JVarUtils();
    	
    	List<AuthorisationInfoConverter> authorisationInfoConverterList = new ArrayList<>();
    	jvarUtils.getJVarObjectList(jv, fieldNum, authorisationInfoConverterList, new AuthorisationInfoConverter());
    	
    	this.dataListFromConverterList(authorisationInfoConverterList, authorisationInfoList);
    }
    
    /**
     * Array form: the temporary converter array is sized to the jVar's attribute count. The
     * caller's array must be at least that long because it is filled slot by slot; for example, a
     * jVar with 3 attributes needs an authorisationInfoArray of length 3 or more.
     */
    public void fromJVar(AuthorisationInfo[] authorisationInfoArray, jVar jv) throws InvalidNestLevelException
    {
    	JVarUtils jvarUtils = new JVarUtils();
    	
    	AuthorisationInfoConverter[] authorisationInfoConverterArray = new AuthorisationInfoConverter[jvarUtils.getNumberOfAttributes(jv)];
    	jvarUtils.getJVarObjectArray(jv, authorisationInfoConverterArray, new AuthorisationInfoConverter());
    	
    	this.dataArrayFromConverterArray(authorisationInfoConverterArray , authorisationInfoArray );
    }
    
    public void fromJVar(AuthorisationInfo[] authorisationInfoArray, jVar jv, int fieldNum) throws InvalidNestLevelException
    {
    	JVarUtils jvarUtils = new JVarUtils();
    	
    	// Here the size is the number of values inside attribute fieldNum rather than the
    	// top-level attribute count.
    	AuthorisationInfoConverter[] authorisationInfoConverterArray = new AuthorisationInfoConverter[jvarUtils.getNumberOfValues(jv, fieldNum)];
    	jvarUtils.getJVarObjectArray(jv, fieldNum, authorisationInfoConverterArray, new AuthorisationInfoConverter());
    	
    	this.dataArrayFromConverterArray(authorisationInfoConverterArray , authorisationInfoArray );
    }
    
    /**
     * Encodes this converter into a new jVar obtained from jVarFactory, placing each member at its
     * index position. The list fields are passed as List<String>, the same shape the readers fill
     * through getStringList.
     */
    public jVar toJVar() throws InvalidNestLevelException
	{
    	JVarUtils jvarUtils = new JVarUtils();
    	
        jVar jv = jVarFactory.get();

        jvarUtils.setValue(jv, TRANSACTIONREFERENCE_INDEX, this.transactionReference);
        jvarUtils.setValue(jv, PAYMENTAMOUNT_INDEX, this.paymentAmount);
        jvarUtils.setValue(jv, PAYMENTCURRENCY_INDEX, this.paymentCurrency);
        jvarUtils.setValue(jv, RESERVEVALUEDATE_INDEX, this.reserveValueDate);
        jvarUtils.setValue(jv, MANUALREQUESTREQ_INDEX, this.manualRequestReq);
        jvarUtils.setValue(jv, SENDERSYSTEMDATE_INDEX, this.senderSystemDate);
        jvarUtils.setValue(jv, SENDERSYSTEMTIME_INDEX, this.senderSystemTime);
        jvarUtils.setValue(jv, TRANSACTIONCOMPANY_INDEX, this.transactionCompany);
        jvarUtils.setValue(jv, SYSTEMORPRODUCTID_INDEX, this.systemOrProductId);
        jvarUtils.setValue(jv, SIGN_INDEX, this.sign);
        jvarUtils.setValue(jv, SETTYPEORGIDEC_INDEX, this.setTypeOrgiDec);
        jvarUtils.setValue(jv, RELINSTRID_INDEX, this.relInstrId);
        jvarUtils.setValue(jv, RELDECISION_INDEX, this.relDecision);
        jvarUtils.setValue(jv, ODAMT_INDEX, this.odAmt);
        jvarUtils.setValue(jv, DECISIONREASON_INDEX, this.decisionReason);
        jvarUtils.setValue(jv, CHGWAIVED_INDEX, this.chgWaived);
        jvarUtils.setValue(jv, CHGDECISION_INDEX, this.chgDecision);
        jvarUtils.setValue(jv, DEFCHGAMT_INDEX, this.defChgAmt);
        jvarUtils.setValue(jv, CHGRESVREF_INDEX, this.chgResvRef);
        jvarUtils.setValue(jv, CHGRESVAMT_INDEX, this.chgResvAmt);
        jvarUtils.setValue(jv, ORGAAAID_INDEX, this.orgAaaId);
        jvarUtils.setValue(jv, FUNDSDECISION_INDEX, this.fundsDecision);
        jvarUtils.setValue(jv, CUTOFFDATE_INDEX, this.cutOffDate);
        jvarUtils.setValue(jv, CUTOFFTIME_INDEX, this.cutOffTime);
        jvarUtils.setValue(jv, TRANSACTIONCODE_INDEX, this.transactionCode);

        return jv;
    }


    /**
     * Encodes a caller's AuthorisationInfo directly, with the same positions as toJVar(). It
     * builds no intermediate converter and leaves this converter's fields untouched.
     */
    public jVar toJVar(AuthorisationInfo authorisationInfo) throws InvalidNestLevelException
	{
    	JVarUtils jvarUtils = new JVarUtils();
    	
        jVar jv = jVarFactory.get();

        jvarUtils.setValue(jv, TRANSACTIONREFERENCE_INDEX, authorisationInfo.getTransactionReference());
        jvarUtils.setValue(jv, PAYMENTAMOUNT_INDEX, authorisationInfo.getPaymentAmount());
        jvarUtils.setValue(jv, PAYMENTCURRENCY_INDEX, authorisationInfo.getPaymentCurrency());
        jvarUtils.setValue(jv, RESERVEVALUEDATE_INDEX, authorisationInfo.getReserveValueDate());
        jvarUtils.setValue(jv, MANUALREQUESTREQ_INDEX, authorisationInfo.getManualRequestReq());
        jvarUtils.setValue(jv, SENDERSYSTEMDATE_INDEX, authorisationInfo.getSenderSystemDate());
        jvarUtils.setValue(jv, SENDERSYSTEMTIME_INDEX, authorisationInfo.getSenderSystemTime());
        jvarUtils.setValue(jv, TRANSACTIONCOMPANY_INDEX, authorisationInfo.getTransactionCompany());
        jvarUtils.setValue(jv, SYSTEMORPRODUCTID_INDEX, authorisationInfo.getSystemOrProductId());
        jvarUtils.setValue(jv, SIGN_INDEX, authorisationInfo.getSign());
        jvarUtils.setValue(jv, SETTYPEORGIDEC_INDEX, authorisationInfo.getSetTypeOrgiDec());
        // The data object's arrays are wrapped with Arrays.asList so that the List-taking setValue
        // used in toJVar() serves both list members here too.
        jvarUtils.setValue(jv, RELINSTRID_INDEX, Arrays.asList(authorisationInfo.getRelInstrId()));
        jvarUtils.setValue(jv, RELDECISION_INDEX, Arrays.asList(authorisationInfo.getRelDecision()));
        jvarUtils.setValue(jv, ODAMT_INDEX, authorisationInfo.getOdAmt());
        jvarUtils.setValue(jv, DECISIONREASON_INDEX, authorisationInfo.getDecisionReason());
        jvarUtils.setValue(jv, CHGWAIVED_INDEX, authorisationInfo.getChgWaived());
        jvarUtils.setValue(jv, CHGDECISION_INDEX, authorisationInfo.getChgDecision());
        jvarUtils.setValue(jv, DEFCHGAMT_INDEX, authorisationInfo.getDefChgAmt());
        jvarUtils.setValue(jv, CHGRESVREF_INDEX, authorisationInfo.getChgResvRef());
        jvarUtils.setValue(jv, CHGRESVAMT_INDEX, authorisationInfo.getChgResvAmt());
        jvarUtils.setValue(jv, ORGAAAID_INDEX, authorisationInfo.getOrgAaaId());
        jvarUtils.setValue(jv, FUNDSDECISION_INDEX, authorisationInfo.getFundsDecision());
        jvarUtils.setValue(jv, CUTOFFDATE_INDEX, authorisationInfo.getCutOffDate());
        jvarUtils.setValue(jv, CUTOFFTIME_INDEX, authorisationInfo.getCutOffTime());
        jvarUtils.setValue(jv, TRANSACTIONCODE_INDEX, authorisationInfo.getTransactionCode());

        return jv;
    }
    
    /**
     * Encodes each record as its own converter and stores it at top-level position 1+i, so element
     * 0 goes to attribute 1. An empty list returns the fresh jVar with nothing set.
     */
    public jVar toJVar( List<AuthorisationInfo> authorisationInfoList ) throws InvalidNestLevelException
	{
    	JVarUtils jvarUtils = new JVarUtils();
    	
        jVar jv = jVarFactory.get();

        for (int i=0; i<authorisationInfoList.size(); i++)
        {
        	AuthorisationInfoConverter authorisationInfoConverter = new AuthorisationInfoConverter();
			this.dataToConverter(authorisationInfoList.get(i), authorisationInfoConverter);
			
        	// The 1+i offset keeps positions 1-based and consistent with the attribute count the
        	// array reader sizes by: 3 records fill attributes 1, 2 and 3.
        	jvarUtils.setValue(jv, 1+i, authorisationInfoConverter);
        }
        
        return jv;
    }
    
    /**
     * Array counterpart of the list encoder, with the same 1+i placement; element 2 lands at
     * attribute 3.
     */
    public jVar toJVar( AuthorisationInfo [] authorisationInfoArray ) throws InvalidNestLevelException
	{
    	JVarUtils jvarUtils = new JVarUtils();
    	
        jVar jv = jVarFactory.get();
        
        for (int i=0; i<authorisationInfoArray.length; i++)
        {
        	AuthorisationInfoConverter authorisationInfoConverter = new AuthorisationInfoConverter();
			this.dataToConverter(authorisationInfoArray[i], authorisationInfoConverter);

			jvarUtils.setValue(jv, 1+i, authorisationInfoConverter);
        }
        
        return jv;
    }
    
   /**
    * Factory method for the JVarObject interface: a null jVar gives a blank converter, and any
    * other jVar gives a converter decoded through the jVar constructor.
    */
   public JVarObject get(jVar jv) throws InvalidNestLevelException 
   {
	   // The null check keeps a missing jVar away from fromJVar and yields empty members instead.
	   if (jv == null)
	   {
		   return new AuthorisationInfoConverter();
	   }
	   else
	   {
		   return new AuthorisationInfoConverter(jv);
	   }
   }
   
   
   
   
   
   
   
   
   
   
	// *****************************************************************************************************************
	//                                                   jVarClient
	// *****************************************************************************************************************
    
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
    {
    	// jVarClient counterpart of fromJVar(jVar): the same positions and the same fill-in-place
    	// handling of the two list fields, with JVarClientUtils fetched through getInstance() for
    	// every call.
    	this.setTransactionReference(JVarClientUtils.getInstance().getString(jv, TRANSACTIONREFERENCE_INDEX));
    	this.setPaymentAmount(JVarClientUtils.getInstance().getString(jv, PAYMENTAMOUNT_INDEX));
    	this.setPaymentCurrency(JVarClientUtils.getInstance().getString(jv, PAYMENTCURRENCY_INDEX));
    	this.setReserveValueDate(JVarClientUtils.getInstance().getString(jv, RESERVEVALUEDATE_INDEX));
    	this.setManualRequestReq(JVarClientUtils.getInstance().getString(jv, MANUALREQUESTREQ_INDEX));
    	this.setSenderSystemDate(JVarClientUtils.getInstance().getString(jv, SENDERSYSTEMDATE_INDEX));
    	this.setSenderSystemTime(JVarClientUtils.getInstance().getString(jv, SENDERSYSTEMTIME_INDEX));
    	this.setTransactionCompany(JVarClientUtils.getInstance().getString(jv, TRANSACTIONCOMPANY_INDEX));
    	this.setSystemOrProductId(JVarClientUtils.getInstance().getString(jv, SYSTEMORPRODUCTID_INDEX));
    	this.setSign(JVarClientUtils.getInstance().getString(jv, SIGN_INDEX));
    	this.setSetTypeOrgiDec(JVarClientUtils.getInstance().getString(jv, SETTYPEORGIDEC_INDEX));
    	// As in the jVar reader, the list is filled without a clear and then reset to the same
    	// elements through the setter, because the toArray snapshot is taken first.
    	JVarClientUtils.getInstance().getStringList(jv, RELINSTRID_INDEX, this.relInstrId);
    	this.setRelInstrId(this.relInstrId.toArray(new String[0]));
    	JVarClientUtils.getInstance().getStringList(jv, RELDECISION_INDEX, this.relDecision);
    	this.setRelDecision(this.relDecision.toArray(new String[0]));
    	this.setOdAmt(JVarClientUtils.getInstance().getString(jv, ODAMT_INDEX));
    	this.setDecisionReason(JVarClientUtils.getInstance().getString(jv, DECISIONREASON_INDEX));
    	this.setChgWaived(JVarClientUtils.getInstance().getString(jv, CHGWAIVED_INDEX));
    	this.setChgDecision(JVarClientUtils.getInstance().getString(jv, CHGDECISION_INDEX));
    	this.setDefChgAmt(JVarClientUtils.getInstance().getString(jv, DEFCHGAMT_INDEX));
    	this.setChgResvRef(JVarClientUtils.getInstance().getString(jv, CHGRESVREF_INDEX));
    	this.setChgResvAmt(JVarClientUtils.getInstance().getString(jv, CHGRESVAMT_INDEX));
    	this.setOrgAaaId(JVarClientUtils.getInstance().getString(jv, ORGAAAID_INDEX));
    	this.setFundsDecision(JVarClientUtils.getInstance().getString(jv, FUNDSDECISION_INDEX));
    	this.setCutOffDate(JVarClientUtils.getInstance().getString(jv, CUTOFFDATE_INDEX));
    	this.setCutOffTime(JVarClientUtils.getInstance().getString(jv, CUTOFFTIME_INDEX));
    	this.setTransactionCode(JVarClientUtils.getInstance().getString(jv, TRANSACTIONCODE_INDEX));
    }
    
    /**
     * Decodes into a caller's AuthorisationInfo, using this converter's list fields as scratch
     * just as the jVar overload does, so afterwards they hold this record's lists.
     */
    public void fromJVarClient(AuthorisationInfo authorisationInfo, jVarClient jv) throws InvalidNestLevelException
    {
    	authorisationInfo.setTransactionReference(JVarClientUtils.getInstance().getString(jv, TRANSACTIONREFERENCE_INDEX));
    	authorisationInfo.setPaymentAmount(JVarClientUtils.getInstance().getString(jv, PAYMENTAMOUNT_INDEX));
    	authorisationInfo.setPaymentCurrency(JVarClientUtils.getInstance().getString(jv, PAYMENTCURRENCY_INDEX));
    	authorisationInfo.setReserveValueDate(JVarClientUtils.getInstance().getString(jv, RESERVEVALUEDATE_INDEX));
    	authorisationInfo.setManualRequestReq(JVarClientUtils.getInstance().getString(jv, MANUALREQUESTREQ_INDEX));
    	authorisationInfo.setSenderSystemDate(JVarClientUtils.getInstance().getString(jv, SENDERSYSTEMDATE_INDEX));
    	authorisationInfo.setSenderSystemTime(JVarClientUtils.getInstance().getString(jv, SENDERSYSTEMTIME_INDEX));
    	authorisationInfo.setTransactionCompany(JVarClientUtils.getInstance().getString(jv, TRANSACTIONCOMPANY_INDEX));
    	authorisationInfo.setSystemOrProductId(JVarClientUtils.getInstance().getString(jv, SYSTEMORPRODUCTID_INDEX));
    	authorisationInfo.setSign(JVarClientUtils.getInstance().getString(jv, SIGN_INDEX));
    	authorisationInfo.setSetTypeOrgiDec(JVarClientUtils.getInstance().getString(jv, SETTYPEORGIDEC_INDEX));
    	// The clear keeps earlier contents of the scratch list out of the target's relInstrId.
    	this.relInstrId.clear();
    	JVarClientUtils.getInstance().getStringList(jv, RELINSTRID_INDEX, this.relInstrId);
    	authorisationInfo.setRelInstrId(this.relInstrId.toArray(new String[0]));
    	this.relDecision.clear();
    	JVarClientUtils.getInstance().getStringList(jv, RELDECISION_INDEX, this.relDecision);
    	authorisationInfo.setRelDecision(this.relDecision.toArray(new String[0]));
    	authorisationInfo.setOdAmt(JVarClientUtils.getInstance().getString(jv, ODAMT_INDEX));
    	authorisationInfo.setDecisionReason(JVarClientUtils.getInstance().getString(jv, DECISIONREASON_INDEX));
    	authorisationInfo.setChgWaived(JVarClientUtils.getInstance().getString(jv, CHGWAIVED_INDEX));
    	authorisationInfo.setChgDecision(JVarClientUtils.getInstance().getString(jv, CHGDECISION_INDEX));
    	authorisationInfo.setDefChgAmt(JVarClientUtils.getInstance().getString(jv, DEFCHGAMT_INDEX));
    	authorisationInfo.setChgResvRef(JVarClientUtils.getInstance().getString(jv, CHGRESVREF_INDEX));
    	authorisationInfo.setChgResvAmt(JVarClientUtils.getInstance().getString(jv, CHGRESVAMT_INDEX));
    	authorisationInfo.setOrgAaaId(JVarClientUtils.getInstance().getString(jv, ORGAAAID_INDEX));
    	authorisationInfo.setFundsDecision(JVarClientUtils.getInstance().getString(jv, FUNDSDECISION_INDEX));
    	authorisationInfo.setCutOffDate(JVarClientUtils.getInstance().getString(jv, CUTOFFDATE_INDEX));
    	authorisationInfo.setCutOffTime(JVarClientUtils.getInstance().getString(jv, CUTOFFTIME_INDEX));
    	authorisationInfo.setTransactionCode(JVarClientUtils.getInstance().getString(jv, TRANSACTIONCODE_INDEX));
    }
    
    /**
     * The record is nested within attribute fieldNum, and each member is taken from value position
     * index. With fieldNum 2, sign comes from attribute 2, value 10.
     */
    public void fromJVarClient(AuthorisationInfo authorisationInfo, jVarClient jv, int fieldNum) throws InvalidNestLevelException
    {
    	authorisationInfo.setTransactionReference(JVarClientUtils.getInstance().getString(jv, fieldNum, TRANSACTIONREFERENCE_INDEX));
    	authorisationInfo.setPaymentAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, PAYMENTAMOUNT_INDEX));
    	authorisationInfo.setPaymentCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, PAYMENTCURRENCY_INDEX));
    	authorisationInfo.setReserveValueDate(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVEVALUEDATE_INDEX));
    	authorisationInfo.setManualRequestReq(JVarClientUtils.getInstance().getString(jv, fieldNum, MANUALREQUESTREQ_INDEX));
    	authorisationInfo.setSenderSystemDate(JVarClientUtils.getInstance().getString(jv, fieldNum, SENDERSYSTEMDATE_INDEX));
    	authorisationInfo.setSenderSystemTime(JVarClientUtils.getInstance().getString(jv, fieldNum, SENDERSYSTEMTIME_INDEX));
    	authorisationInfo.setTransactionCompany(JVarClientUtils.getInstance().getString(jv, fieldNum, TRANSACTIONCOMPANY_INDEX));
    	authorisationInfo.setSystemOrProductId(JVarClientUtils.getInstance().getString(jv, fieldNum, SYSTEMORPRODUCTID_INDEX));
    	authorisationInfo.setSign(JVarClientUtils.getInstance().getString(jv, fieldNum, SIGN_INDEX));
    	authorisationInfo.setSetTypeOrgiDec(JVarClientUtils.getInstance().getString(jv, fieldNum, SETTYPEORGIDEC_INDEX));
    	this.relInstrId.clear();
    	JVarClientUtils.getInstance().getStringList(jv, fieldNum, RELINSTRID_INDEX,this.relInstrId);
    	authorisationInfo.setRelInstrId(this.relInstrId.toArray(new String[0]));
    	this.relDecision.clear();
    	JVarClientUtils.getInstance().getStringList(jv, fieldNum, RELDECISION_INDEX,this.relDecision);
    	authorisationInfo.setRelDecision(this.relDecision.toArray(new String[0]));
    	authorisationInfo.setOdAmt(JVarClientUtils.getInstance().getString(jv, fieldNum, ODAMT_INDEX));
    	authorisationInfo.setDecisionReason(JVarClientUtils.getInstance().getString(jv, fieldNum, DECISIONREASON_INDEX));
    	authorisationInfo.setChgWaived(JVarClientUtils.getInstance().getString(jv, fieldNum, CHGWAIVED_INDEX));
    	authorisationInfo.setChgDecision(JVarClientUtils.getInstance().getString(jv, fieldNum, CHGDECISION_INDEX));
    	authorisationInfo.setDefChgAmt(JVarClientUtils.getInstance().getString(jv, fieldNum, DEFCHGAMT_INDEX));
    	authorisationInfo.setChgResvRef(JVarClientUtils.getInstance().getString(jv, fieldNum, CHGRESVREF_INDEX));
    	authorisationInfo.setChgResvAmt(JVarClientUtils.getInstance().getString(jv, fieldNum, CHGRESVAMT_INDEX));
    	authorisationInfo.setOrgAaaId(JVarClientUtils.getInstance().getString(jv, fieldNum, ORGAAAID_INDEX));
    	authorisationInfo.setFundsDecision(JVarClientUtils.getInstance().getString(jv, fieldNum, FUNDSDECISION_INDEX));
    	authorisationInfo.setCutOffDate(JVarClientUtils.getInstance().getString(jv, fieldNum, CUTOFFDATE_INDEX));
    	authorisationInfo.setCutOffTime(JVarClientUtils.getInstance().getString(jv, fieldNum, CUTOFFTIME_INDEX));
    	authorisationInfo.setTransactionCode(JVarClientUtils.getInstance().getString(jv, fieldNum, TRANSACTIONCODE_INDEX));
    }
    
    /**
     * Reads the first 11 scalars from sub-values of attribute fieldNum, value mvNum, writes them
     * into the target, and then always throws InvalidNestLevelException, so the remaining 14
     * members are never read.
     */
    public void fromJVarClient(AuthorisationInfo authorisationInfo, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException
    {
    	authorisationInfo.setTransactionReference(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, TRANSACTIONREFERENCE_INDEX));
    	authorisationInfo.setPaymentAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PAYMENTAMOUNT_INDEX));
    	authorisationInfo.setPaymentCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PAYMENTCURRENCY_INDEX));
    	authorisationInfo.setReserveValueDate(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RESERVEVALUEDATE_INDEX));
    	authorisationInfo.setManualRequestReq(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, MANUALREQUESTREQ_INDEX));
    	authorisationInfo.setSenderSystemDate(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SENDERSYSTEMDATE_INDEX));
    	authorisationInfo.setSenderSystemTime(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SENDERSYSTEMTIME_INDEX));
    	authorisationInfo.setTransactionCompany(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, TRANSACTIONCOMPANY_INDEX));
    	authorisationInfo.setSystemOrProductId(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SYSTEMORPRODUCTID_INDEX));
    	authorisationInfo.setSign(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SIGN_INDEX));
    	authorisationInfo.setSetTypeOrgiDec(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SETTYPEORGIDEC_INDEX));
    	// The thrown message names relInstrId, the first member past the scalars that this
    	// overload reads.
    	illegalNestLevel("relInstrId of type List<String> can not be converted from single sub-value");
    }
        
    
    /**
     * Decodes a multi-record jVarClient into new AuthorisationInfo objects appended to the
     * caller's list, going through a temporary converter list.
     */
    public void fromJVarClient(List<AuthorisationInfo> authorisationInfoList, jVarClient jv) throws InvalidNestLevelException
    {
    	List<AuthorisationInfoConverter> authorisationInfoConverterList = new ArrayList<>();
    	JVarClientUtils.getInstance().getJVarObjectList(jv, authorisationInfoConverterList, new AuthorisationInfoConverter());
    	
    	this.dataListFromConverterList(authorisationInfoConverterList, authorisationInfoList);
    }
    
    /**
     * Same as the list overload above, but the records are taken from within attribute fieldNum.
     */
    public void fromJVarClient(List<AuthorisationInfo> authorisationInfoList, jVarClient jv, int fieldNum) throws InvalidNestLevelException
    {
    	List<AuthorisationInfoConverter> authorisationInfoConverterList = new ArrayList<>();
    	JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, authorisationInfoConverterList, new AuthorisationInfoConverter());
    	
    	this.dataListFromConverterList(authorisationInfoConverterList, authorisationInfoList);
    }
    
    /**
     * Sizes the temporary array by the attribute count of jv; the caller's array must be at least
     * that long or the slot-by-slot copy fails.
     */
    public void fromJVarClient(AuthorisationInfo[] authorisationInfoArray, jVarClient jv) throws InvalidNestLevelException
    {
    	AuthorisationInfoConverter[] authorisationInfoConverterArray = new AuthorisationInfoConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
    	JVarClientUtils.getInstance().getJVarObjectArray(jv, authorisationInfoConverterArray, new AuthorisationInfoConverter());
    	
    	this.dataArrayFromConverterArray(authorisationInfoConverterArray , authorisationInfoArray );
    }
    
    /**
     * The size comes from the number of values inside attribute fieldNum.
     */
    public void fromJVarClient(AuthorisationInfo[] authorisationInfoArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException
    {
    	AuthorisationInfoConverter[] authorisationInfoConverterArray = new AuthorisationInfoConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
    	JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, authorisationInfoConverterArray, new AuthorisationInfoConverter());
    	
    	this.dataArrayFromConverterArray(authorisationInfoConverterArray , authorisationInfoArray );
    }
    
    /**
     * Encodes this converter into a new jVarClient from jVarClientFactory, with the same layout as
     * toJVar().
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException
	{
        jVarClient jv = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(jv, TRANSACTIONREFERENCE_INDEX, this.transactionReference);
        JVarClientUtils.getInstance().setValue(jv, PAYMENTAMOUNT_INDEX, this.paymentAmount);
        JVarClientUtils.getInstance().setValue(jv, PAYMENTCURRENCY_INDEX, this.paymentCurrency);
        JVarClientUtils.getInstance().setValue(jv, RESERVEVALUEDATE_INDEX, this.reserveValueDate);
        JVarClientUtils.getInstance().setValue(jv, MANUALREQUESTREQ_INDEX, this.manualRequestReq);
        JVarClientUtils.getInstance().setValue(jv, SENDERSYSTEMDATE_INDEX, this.senderSystemDate);
        JVarClientUtils.getInstance().setValue(jv, SENDERSYSTEMTIME_INDEX, this.senderSystemTime);
        JVarClientUtils.getInstance().setValue(jv, TRANSACTIONCOMPANY_INDEX, this.transactionCompany);
        JVarClientUtils.getInstance().setValue(jv, SYSTEMORPRODUCTID_INDEX, this.systemOrProductId);
        JVarClientUtils.getInstance().setValue(jv, SIGN_INDEX, this.sign);
        JVarClientUtils.getInstance().setValue(jv, SETTYPEORGIDEC_INDEX, this.setTypeOrgiDec);
        JVarClientUtils.getInstance().setValue(jv, RELINSTRID_INDEX, this.relInstrId);
        JVarClientUtils.getInstance().setValue(jv, RELDECISION_INDEX, this.relDecision);
        JVarClientUtils.getInstance().setValue(jv, ODAMT_INDEX, this.odAmt);
        JVarClientUtils.getInstance().setValue(jv, DECISIONREASON_INDEX, this.decisionReason);
        JVarClientUtils.getInstance().setValue(jv, CHGWAIVED_INDEX, this.chgWaived);
        JVarClientUtils.getInstance().setValue(jv, CHGDECISION_INDEX, this.chgDecision);
        JVarClientUtils.getInstance().setValue(jv, DEFCHGAMT_INDEX, this.defChgAmt);
        JVarClientUtils.getInstance().setValue(jv, CHGRESVREF_INDEX, this.chgResvRef);
        JVarClientUtils.getInstance().setValue(jv, CHGRESVAMT_INDEX, this.chgResvAmt);
        JVarClientUtils.getInstance().setValue(jv, ORGAAAID_INDEX, this.orgAaaId);
        JVarClientUtils.getInstance().setValue(jv, FUNDSDECISION_INDEX, this.fundsDecision);
        JVarClientUtils.getInstance().setValue(jv, CUTOFFDATE_INDEX, this.cutOffDate);
        JVarClientUtils.getInstance().setValue(jv, CUTOFFTIME_INDEX, this.cutOffTime);
        JVarClientUtils.getInstance().setValue(jv, TRANSACTIONCODE_INDEX, this.transactionCode);

        return jv;
    }

    /**
     * Encodes a caller's AuthorisationInfo directly into a new jVarClient, leaving this
     * converter's fields untouched.
     */
    public jVarClient toJVarClient(AuthorisationInfo authorisationInfo) throws InvalidNestLevelException
	{
        jVarClient jv = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(jv, TRANSACTIONREFERENCE_INDEX, authorisationInfo.getTransactionReference());
        JVarClientUtils.getInstance().setValue(jv, PAYMENTAMOUNT_INDEX, authorisationInfo.getPaymentAmount());
        JVarClientUtils.getInstance().setValue(jv, PAYMENTCURRENCY_INDEX, authorisationInfo.getPaymentCurrency());
        JVarClientUtils.getInstance().setValue(jv, RESERVEVALUEDATE_INDEX, authorisationInfo.getReserveValueDate());
        JVarClientUtils.getInstance().setValue(jv, MANUALREQUESTREQ_INDEX, authorisationInfo.getManualRequestReq());
        JVarClientUtils.getInstance().setValue(jv, SENDERSYSTEMDATE_INDEX, authorisationInfo.getSenderSystemDate());
        JVarClientUtils.getInstance().setValue(jv, SENDERSYSTEMTIME_INDEX, authorisationInfo.getSenderSystemTime());
        JVarClientUtils.getInstance().setValue(jv, TRANSACTIONCOMPANY_INDEX, authorisationInfo.getTransactionCompany());
        JVarClientUtils.getInstance().setValue(jv, SYSTEMORPRODUCTID_INDEX, authorisationInfo.getSystemOrProductId());
        JVarClientUtils.getInstance().setValue(jv, SIGN_INDEX, authorisationInfo.getSign());
        JVarClientUtils.getInstance().setValue(jv, SETTYPEORGIDEC_INDEX, authorisationInfo.getSetTypeOrgiDec());
        // Arrays.asList views let the List-based setValue take the data object's arrays without
        // copying them.
        JVarClientUtils.getInstance().setValue(jv, RELINSTRID_INDEX, Arrays.asList( authorisationInfo.getRelInstrId() ) );
        JVarClientUtils.getInstance().setValue(jv, RELDECISION_INDEX, Arrays.asList( authorisationInfo.getRelDecision() ) );
        JVarClientUtils.getInstance().setValue(jv, ODAMT_INDEX, authorisationInfo.getOdAmt());
        JVarClientUtils.getInstance().setValue(jv, DECISIONREASON_INDEX, authorisationInfo.getDecisionReason());
        JVarClientUtils.getInstance().setValue(jv, CHGWAIVED_INDEX, authorisationInfo.getChgWaived());
        JVarClientUtils.getInstance().setValue(jv, CHGDECISION_INDEX, authorisationInfo.getChgDecision());
        JVarClientUtils.getInstance().setValue(jv, DEFCHGAMT_INDEX, authorisationInfo.getDefChgAmt());
        JVarClientUtils.getInstance().setValue(jv, CHGRESVREF_INDEX, authorisationInfo.getChgResvRef());
        JVarClientUtils.getInstance().setValue(jv, CHGRESVAMT_INDEX, authorisationInfo.getChgResvAmt());
        JVarClientUtils.getInstance().setValue(jv, ORGAAAID_INDEX, authorisationInfo.getOrgAaaId());
        JVarClientUtils.getInstance().setValue(jv, FUNDSDECISION_INDEX, authorisationInfo.getFundsDecision());
        JVarClientUtils.getInstance().setValue(jv, CUTOFFDATE_INDEX, authorisationInfo.getCutOffDate());
        JVarClientUtils.getInstance().setValue(jv, CUTOFFTIME_INDEX, authorisationInfo.getCutOffTime());
        JVarClientUtils.getInstance().setValue(jv, TRANSACTIONCODE_INDEX, authorisationInfo.getTransactionCode());

        return jv;
    }
    
    /**
     * Each record becomes a converter stored at position 1+i of the new jVarClient; an empty list
     * returns the jVarClient with nothing set.
     */
    public jVarClient toJVarClient( List<AuthorisationInfo> authorisationInfoList ) throws InvalidNestLevelException
	{
        jVarClient jv = jVarClientFactory.get();

        for (int i=0; i<authorisationInfoList.size(); i++)
        {
        	AuthorisationInfoConverter authorisationInfoConverter = new AuthorisationInfoConverter();
			this.dataToConverter(authorisationInfoList.get(i), authorisationInfoConverter);
			
			// A new converter for each element, so each position receives its own record rather
			// than a shared object.
			JVarClientUtils.getInstance().setValue(jv, 1+i, authorisationInfoConverter);
        }
        
        return jv;
    }
    
    /**
     * Array form with the same 1+i placement; element 2 lands at position 3.
     */
    public jVarClient toJVarClient( AuthorisationInfo [] authorisationInfoArray ) throws InvalidNestLevelException
	{
        jVarClient jv = jVarClientFactory.get();
        
        for (int i=0; i<authorisationInfoArray.length; i++)
        {
        	AuthorisationInfoConverter authorisationInfoConverter = new AuthorisationInfoConverter();
			this.dataToConverter(authorisationInfoArray[i], authorisationInfoConverter);

			JVarClientUtils.getInstance().setValue(jv, 1+i, authorisationInfoConverter);
        }
        
        return jv;
    }
    
   /**
    * JVarClientObject factory: a null input gives a blank converter, otherwise the result is a
    * converter decoded by the jVarClient constructor.
    */
   public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException 
   {
	   if (jv == null)
	   {
		   return new AuthorisationInfoConverter();
	   }
	   else
	   {
		   return new AuthorisationInfoConverter(jv);
	   }
   }
   
   
   
   
   
   
   
   
   
   
   
   
   
   
 	// *****************************************************************************************************************
 	//                                                 JDynArray
 	// *****************************************************************************************************************
     
 	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException
     {
     	// JDynArray counterpart of fromJVar(jVar): each of the 25 members is read from its
     	// top-level position through JDynUtils and stored in this converter.
     	this.setTransactionReference(JDynUtils.getInstance().getString(jd, TRANSACTIONREFERENCE_INDEX));
     	this.setPaymentAmount(JDynUtils.getInstance().getString(jd, PAYMENTAMOUNT_INDEX));
     	this.setPaymentCurrency(JDynUtils.getInstance().getString(jd, PAYMENTCURRENCY_INDEX));
     	this.setReserveValueDate(JDynUtils.getInstance().getString(jd, RESERVEVALUEDATE_INDEX));
     	this.setManualRequestReq(JDynUtils.getInstance().getString(jd, MANUALREQUESTREQ_INDEX));
     	this.setSenderSystemDate(JDynUtils.getInstance().getString(jd, SENDERSYSTEMDATE_INDEX));
     	this.setSenderSystemTime(JDynUtils.getInstance().getString(jd, SENDERSYSTEMTIME_INDEX));
     	this.setTransactionCompany(JDynUtils.getInstance().getString(jd, TRANSACTIONCOMPANY_INDEX));
     	this.setSystemOrProductId(JDynUtils.getInstance().getString(jd, SYSTEMORPRODUCTID_INDEX));
     	this.setSign(JDynUtils.getInstance().getString(jd, SIGN_INDEX));
     	this.setSetTypeOrgiDec(JDynUtils.getInstance().getString(jd, SETTYPEORGIDEC_INDEX));
     	// Filled in place without a clear; on the constructor path the list is still the empty one
     	// that init created.
     	JDynUtils.getInstance().getStringList(jd, RELINSTRID_INDEX, this.relInstrId);
     	this.setRelInstrId(this.relInstrId.toArray(new String[0]));
     	JDynUtils.getInstance().getStringList(jd, RELDECISION_INDEX, this.relDecision);
     	this.setRelDecision(this.relDecision.toArray(new String[0]));
     	this.setOdAmt(JDynUtils.getInstance().getString(jd, ODAMT_INDEX));
     	this.setDecisionReason(JDynUtils.getInstance().getString(jd, DECISIONREASON_INDEX));
     	this.setChgWaived(JDynUtils.getInstance().getString(jd, CHGWAIVED_INDEX));
     	this.setChgDecision(JDynUtils.getInstance().getString(jd, CHGDECISION_INDEX));
     	this.setDefChgAmt(JDynUtils.getInstance().getString(jd, DEFCHGAMT_INDEX));
     	this.setChgResvRef(JDynUtils.getInstance().getString(jd, CHGRESVREF_INDEX));
     	this.setChgResvAmt(JDynUtils.getInstance().getString(jd, CHGRESVAMT_INDEX));
     	this.setOrgAaaId(JDynUtils.getInstance().getString(jd, ORGAAAID_INDEX));
     	this.setFundsDecision(JDynUtils.getInstance().getString(jd, FUNDSDECISION_INDEX));
     	this.setCutOffDate(JDynUtils.getInstance().getString(jd, CUTOFFDATE_INDEX));
     	this.setCutOffTime(JDynUtils.getInstance().getString(jd, CUTOFFTIME_INDEX));
     	this.setTransactionCode(JDynUtils.getInstance().getString(jd, TRANSACTIONCODE_INDEX));
     }
     
     /**
      * Decodes into a caller's AuthorisationInfo, borrowing this converter's list fields as
      * scratch in the same way as the other two formats.
      */
     public void fromJDyn(AuthorisationInfo authorisationInfo, JDynArray jd) throws InvalidNestLevelException
     {
     	authorisationInfo.setTransactionReference(JDynUtils.getInstance().getString(jd, TRANSACTIONREFERENCE_INDEX));
     	authorisationInfo.setPaymentAmount(JDynUtils.getInstance().getString(jd, PAYMENTAMOUNT_INDEX));
     	authorisationInfo.setPaymentCurrency(JDynUtils.getInstance().getString(jd, PAYMENTCURRENCY_INDEX));
     	authorisationInfo.setReserveValueDate(JDynUtils.getInstance().getString(jd, RESERVEVALUEDATE_INDEX));
     	authorisationInfo.setManualRequestReq(JDynUtils.getInstance().getString(jd, MANUALREQUESTREQ_INDEX));
     	authorisationInfo.setSenderSystemDate(JDynUtils.getInstance().getString(jd, SENDERSYSTEMDATE_INDEX));
     	authorisationInfo.setSenderSystemTime(JDynUtils.getInstance().getString(jd, SENDERSYSTEMTIME_INDEX));
     	authorisationInfo.setTransactionCompany(JDynUtils.getInstance().getString(jd, TRANSACTIONCOMPANY_INDEX));
     	authorisationInfo.setSystemOrProductId(JDynUtils.getInstance().getString(jd, SYSTEMORPRODUCTID_INDEX));
     	authorisationInfo.setSign(JDynUtils.getInstance().getString(jd, SIGN_INDEX));
     	authorisationInfo.setSetTypeOrgiDec(JDynUtils.getInstance().getString(jd, SETTYPEORGIDEC_INDEX));
     	// Clearing keeps earlier contents out of the target's list.
     	this.relInstrId.clear();
     	JDynUtils.getInstance().getStringList(jd, RELINSTRID_INDEX, this.relInstrId);
     	authorisationInfo.setRelInstrId(this.relInstrId.toArray(new String[0]));
     	this.relDecision.clear();
     	JDynUtils.getInstance().getStringList(jd, RELDECISION_INDEX, this.relDecision);
     	authorisationInfo.setRelDecision(this.relDecision.toArray(new String[0]));
     	authorisationInfo.setOdAmt(JDynUtils.getInstance().getString(jd, ODAMT_INDEX));
     	authorisationInfo.setDecisionReason(JDynUtils.getInstance().getString(jd, DECISIONREASON_INDEX));
     	authorisationInfo.setChgWaived(JDynUtils.getInstance().getString(jd, CHGWAIVED_INDEX));
     	authorisationInfo.setChgDecision(JDynUtils.getInstance().getString(jd, CHGDECISION_INDEX));
     	authorisationInfo.setDefChgAmt(JDynUtils.getInstance().getString(jd, DEFCHGAMT_INDEX));
     	authorisationInfo.setChgResvRef(JDynUtils.getInstance().getString(jd, CHGRESVREF_INDEX));
     	authorisationInfo.setChgResvAmt(JDynUtils.getInstance().getString(jd, CHGRESVAMT_INDEX));
     	authorisationInfo.setOrgAaaId(JDynUtils.getInstance().getString(jd, ORGAAAID_INDEX));
     	authorisationInfo.setFundsDecision(JDynUtils.getInstance().getString(jd, FUNDSDECISION_INDEX));
     	authorisationInfo.setCutOffDate(JDynUtils.getInstance().getString(jd, CUTOFFDATE_INDEX));
     	authorisationInfo.setCutOffTime(JDynUtils.getInstance().getString(jd, CUTOFFTIME_INDEX));
     	authorisationInfo.setTransactionCode(JDynUtils.getInstance().getString(jd, TRANSACTIONCODE_INDEX));
     }
     
     /**
      * The record is nested inside attribute fieldNum, and each member comes from value position
      * index. With fieldNum 7, cutOffTime at position 24 is value 24 of attribute 7.
      */
     public void fromJDyn(AuthorisationInfo authorisationInfo, JDynArray jd, int fieldNum) throws InvalidNestLevelException
     {
     	authorisationInfo.setTransactionReference(JDynUtils.getInstance().getString(jd, fieldNum, TRANSACTIONREFERENCE_INDEX));
     	authorisationInfo.setPaymentAmount(JDynUtils.getInstance().getString(jd, fieldNum, PAYMENTAMOUNT_INDEX));
     	authorisationInfo.setPaymentCurrency(JDynUtils.getInstance().getString(jd, fieldNum, PAYMENTCURRENCY_INDEX));
     	authorisationInfo.setReserveValueDate(JDynUtils.getInstance().getString(jd, fieldNum, RESERVEVALUEDATE_INDEX));
     	authorisationInfo.setManualRequestReq(JDynUtils.getInstance().getString(jd, fieldNum, MANUALREQUESTREQ_INDEX));
     	authorisationInfo.setSenderSystemDate(JDynUtils.getInstance().getString(jd, fieldNum, SENDERSYSTEMDATE_INDEX));
     	authorisationInfo.setSenderSystemTime(JDynUtils.getInstance().getString(jd, fieldNum, SENDERSYSTEMTIME_INDEX));
     	authorisationInfo.setTransactionCompany(JDynUtils.getInstance().getString(jd, fieldNum, TRANSACTIONCOMPANY_INDEX));
     	authorisationInfo.setSystemOrProductId(JDynUtils.getInstance().getString(jd, fieldNum, SYSTEMORPRODUCTID_INDEX));
     	authorisationInfo.setSign(JDynUtils.getInstance().getString(jd, fieldNum, SIGN_INDEX));
     	authorisationInfo.setSetTypeOrgiDec(JDynUtils.getInstance().getString(jd, fieldNum, SETTYPEORGIDEC_INDEX));
     	this.relInstrId.clear();
     	JDynUtils.getInstance().getStringList(jd, fieldNum, RELINSTRID_INDEX,this.relInstrId);
     	authorisationInfo.setRelInstrId(this.relInstrId.toArray(new String[0]));
     	this.relDecision.clear();
     	JDynUtils.getInstance().getStringList(jd, fieldNum, RELDECISION_INDEX,this.relDecision);
     	authorisationInfo.setRelDecision(this.relDecision.toArray(new String[0]));
     	authorisationInfo.setOdAmt(JDynUtils.getInstance().getString(jd, fieldNum, ODAMT_INDEX));
     	authorisationInfo.setDecisionReason(JDynUtils.getInstance().getString(jd, fieldNum, DECISIONREASON_INDEX));
     	authorisationInfo.setChgWaived(JDynUtils.getInstance().getString(jd, fieldNum, CHGWAIVED_INDEX));
     	authorisationInfo.setChgDecision(JDynUtils.getInstance().getString(jd, fieldNum, CHGDECISION_INDEX));
     	authorisationInfo.setDefChgAmt(JDynUtils.getInstance().getString(jd, fieldNum, DEFCHGAMT_INDEX));
     	authorisationInfo.setChgResvRef(JDynUtils.getInstance().getString(jd, fieldNum, CHGRESVREF_INDEX));
     	authorisationInfo.setChgResvAmt(JDynUtils.getInstance().getString(jd, fieldNum, CHGRESVAMT_INDEX));
     	authorisationInfo.setOrgAaaId(JDynUtils.getInstance().getString(jd, fieldNum, ORGAAAID_INDEX));
     	authorisationInfo.setFundsDecision(JDynUtils.getInstance().getString(jd, fieldNum, FUNDSDECISION_INDEX));
     	authorisationInfo.setCutOffDate(JDynUtils.getInstance().getString(jd, fieldNum, CUTOFFDATE_INDEX));
     	authorisationInfo.setCutOffTime(JDynUtils.getInstance().getString(jd, fieldNum, CUTOFFTIME_INDEX));
     	authorisationInfo.setTransactionCode(JDynUtils.getInstance().getString(jd, fieldNum, TRANSACTIONCODE_INDEX));
     }
     
     /**
      * Single sub-value form: 11 scalars are read from sub-values of attribute fieldNum, value
      * valueNum, and then an InvalidNestLevelException is always thrown, leaving the target partly
      * filled.
      */
     public void fromJDyn(AuthorisationInfo authorisationInfo, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
     {
     	authorisationInfo.setTransactionReference(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, TRANSACTIONREFERENCE_INDEX));
     	authorisationInfo.setPaymentAmount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PAYMENTAMOUNT_INDEX));
     	authorisationInfo.setPaymentCurrency(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PAYMENTCURRENCY_INDEX));
     	authorisationInfo.setReserveValueDate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RESERVEVALUEDATE_INDEX));
     	authorisationInfo.setManualRequestReq(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, MANUALREQUESTREQ_INDEX));
     	authorisationInfo.setSenderSystemDate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SENDERSYSTEMDATE_INDEX));
     	authorisationInfo.setSenderSystemTime(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SENDERSYSTEMTIME_INDEX));
     	authorisationInfo.setTransactionCompany(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, TRANSACTIONCOMPANY_INDEX));
     	authorisationInfo.setSystemOrProductId(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SYSTEMORPRODUCTID_INDEX));
     	authorisationInfo.setSign(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SIGN_INDEX));
     	authorisationInfo.setSetTypeOrgiDec(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SETTYPEORGIDEC_INDEX));
     	// Unlike the jVar and jVarClient versions, this message speaks of nesting beyond the
     	// allowed range rather than naming relInstrId.
     	illegalNestLevel("Attempt to nest to Objects beyond allowable range");
     }
         
     
     /**
      * Reads every record of jd into temporary converters and appends the resulting
      * AuthorisationInfo objects to the caller's list.
      */
     public void fromJDyn(List<AuthorisationInfo> authorisationInfoList, JDynArray jd) throws InvalidNestLevelException
     {
     	List<AuthorisationInfoConverter> authorisationInfoConverterList = new ArrayList<>();
     	JDynUtils.getInstance().getJDynObjectList(jd, authorisationInfoConverterList, new AuthorisationInfoConverter());
     	
     	this.dataListFromConverterList(authorisationInfoConverterList, authorisationInfoList);
     }
     
     /**
      * Same as the list reader above, but the records are taken from within attribute fieldNum.
      */
     public void fromJDyn(List<AuthorisationInfo> authorisationInfoList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
     {
     	List<AuthorisationInfoConverter> authorisationInfoConverterList = new ArrayList<>();
     	JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, authorisationInfoConverterList, new AuthorisationInfoConverter());
     	
     	this.dataListFromConverterList(authorisationInfoConverterList, authorisationInfoList);
     }
     
     /**
      * Only the JDynArray section has a list reader at field-and-value depth. It passes fieldNum
      * and valueNum to getJDynObjectList and appends whatever converters come back.
      */
     public void fromJDyn(List<AuthorisationInfo> authorisationInfoList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
     {
     	List<AuthorisationInfoConverter> authorisationInfoConverterList = new ArrayList<>();
     	JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, authorisationInfoConverterList, new AuthorisationInfoConverter());
     	
     	this.dataListFromConverterList(authorisationInfoConverterList, authorisationInfoList);
     }
          
     /**
      * The temporary array is sized by jd.getNumberOfAttributes(), so the caller's array needs at
      * least that many slots; a JDynArray with 4 attributes fills slots 0 to 3.
      */
     public void fromJDyn(AuthorisationInfo[] authorisationInfoArray, JDynArray jd) throws InvalidNestLevelException
     {
     	AuthorisationInfoConverter[] authorisationInfoConverterArray = new AuthorisationInfoConverter[jd.getNumberOfAttributes()];
     	JDynUtils.getInstance().getJDynObjectArray(jd, authorisationInfoConverterArray, new AuthorisationInfoConverter());
     	
     	this.dataArrayFromConverterArray(authorisationInfoConverterArray , authorisationInfoArray );
     }
     
     /**
      * The size comes from the value count of attribute fieldNum.
      */
     public void fromJDyn(AuthorisationInfo[] authorisationInfoArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
     {
     	AuthorisationInfoConverter[] authorisationInfoConverterArray = new AuthorisationInfoConverter[jd.getNumberOfValues(fieldNum)];
     	JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, authorisationInfoConverterArray, new AuthorisationInfoConverter());
     	
     	this.dataArrayFromConverterArray(authorisationInfoConverterArray , authorisationInfoArray );
     }
     
     /**
      * Loops once for each sub-value of attribute fieldNum, value valueNum, but each iteration
      * calls the single sub-value reader, which always throws. When the count is zero the loop
      * never runs and the array is left untouched; otherwise the first call throws before any slot
      * is assigned.
      */
     public void fromJDyn(AuthorisationInfo [] authorisationInfoArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
     {
     	// ii is 1-based to match sub-value numbering, and slot ii-1 is the matching array index.
     	for (int ii=1; ii<=jd.getNumberOfSubValues(fieldNum, valueNum); ii++)
     	{
     		AuthorisationInfo authorisationInfo = new AuthorisationInfo();
    		// The same fieldNum and valueNum are passed on every iteration; ii is used only to
    		// pick the array slot.
    		this.fromJDyn(authorisationInfo, jd, fieldNum, valueNum);
     		
    		authorisationInfoArray[ii-1] = authorisationInfo;
     	}
     }
     
     /**
      * Encodes this converter into a new JDynArray, placing each member at its top-level position.
      */
     public JDynArray toJDyn() throws InvalidNestLevelException
 	{
         JDynArray jd = new JDynArray();

         JDynUtils.getInstance().setValue(jd, TRANSACTIONREFERENCE_INDEX, this.transactionReference);
         JDynUtils.getInstance().setValue(jd, PAYMENTAMOUNT_INDEX, this.paymentAmount);
         JDynUtils.getInstance().setValue(jd, PAYMENTCURRENCY_INDEX, this.paymentCurrency);
         JDynUtils.getInstance().setValue(jd, RESERVEVALUEDATE_INDEX, this.reserveValueDate);
         JDynUtils.getInstance().setValue(jd, MANUALREQUESTREQ_INDEX, this.manualRequestReq);
         JDynUtils.getInstance().setValue(jd, SENDERSYSTEMDATE_INDEX, this.senderSystemDate);
         JDynUtils.getInstance().setValue(jd, SENDERSYSTEMTIME_INDEX, this.senderSystemTime);
         JDynUtils.getInstance().setValue(jd, TRANSACTIONCOMPANY_INDEX, this.transactionCompany);
         JDynUtils.getInstance().setValue(jd, SYSTEMORPRODUCTID_INDEX, this.systemOrProductId);
         JDynUtils.getInstance().setValue(jd, SIGN_INDEX, this.sign);
         JDynUtils.getInstance().setValue(jd, SETTYPEORGIDEC_INDEX, this.setTypeOrgiDec);
         // List members are written straight from the field lists, in the same shape that
         // getStringList fills on the read side.
         JDynUtils.getInstance().setValue(jd, RELINSTRID_INDEX, this.relInstrId);
         JDynUtils.getInstance().setValue(jd, RELDECISION_INDEX, this.relDecision);
         JDynUtils.getInstance().setValue(jd, ODAMT_INDEX, this.odAmt);
         JDynUtils.getInstance().setValue(jd, DECISIONREASON_INDEX, this.decisionReason);
         JDynUtils.getInstance().setValue(jd, CHGWAIVED_INDEX, this.chgWaived);
         JDynUtils.getInstance().setValue(jd, CHGDECISION_INDEX, this.chgDecision);
         JDynUtils.getInstance().setValue(jd, DEFCHGAMT_INDEX, this.defChgAmt);
         JDynUtils.getInstance().setValue(jd, CHGRESVREF_INDEX, this.chgResvRef);
         JDynUtils.getInstance().setValue(jd, CHGRESVAMT_INDEX, this.chgResvAmt);
         JDynUtils.getInstance().setValue(jd, ORGAAAID_INDEX, this.orgAaaId);
         JDynUtils.getInstance().setValue(jd, FUNDSDECISION_INDEX, this.fundsDecision);
         JDynUtils.getInstance().setValue(jd, CUTOFFDATE_INDEX, this.cutOffDate);
         JDynUtils.getInstance().setValue(jd, CUTOFFTIME_INDEX, this.cutOffTime);
         JDynUtils.getInstance().setValue(jd, TRANSACTIONCODE_INDEX, this.transactionCode);

         return jd;
     }

     
     /**
      * Encodes a caller's AuthorisationInfo into a new JDynArray. Unlike the jVar and jVarClient
      * encoders, each scalar first passes through JDynUtils.getStringValue before setValue; the
      * two lists are written as Arrays.asList views.
      */
     public JDynArray toJDyn(AuthorisationInfo authorisationInfo) throws InvalidNestLevelException
 	 {
         JDynArray jd = new JDynArray();

         JDynUtils.getInstance().setValue(jd, TRANSACTIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getTransactionReference()));
         JDynUtils.getInstance().setValue(jd, PAYMENTAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getPaymentAmount()));
         JDynUtils.getInstance().setValue(jd, PAYMENTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getPaymentCurrency()));
         JDynUtils.getInstance().setValue(jd, RESERVEVALUEDATE_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getReserveValueDate()));
         JDynUtils.getInstance().setValue(jd, MANUALREQUESTREQ_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getManualRequestReq()));
         JDynUtils.getInstance().setValue(jd, SENDERSYSTEMDATE_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getSenderSystemDate()));
         JDynUtils.getInstance().setValue(jd, SENDERSYSTEMTIME_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getSenderSystemTime()));
         JDynUtils.getInstance().setValue(jd, TRANSACTIONCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getTransactionCompany()));
         JDynUtils.getInstance().setValue(jd, SYSTEMORPRODUCTID_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getSystemOrProductId()));
         JDynUtils.getInstance().setValue(jd, SIGN_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getSign()));
         JDynUtils.getInstance().setValue(jd, SETTYPEORGIDEC_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getSetTypeOrgiDec()));
         JDynUtils.getInstance().setValue(jd, RELINSTRID_INDEX, Arrays.asList( authorisationInfo.getRelInstrId() ) );
         JDynUtils.getInstance().setValue(jd, RELDECISION_INDEX, Arrays.asList( authorisationInfo.getRelDecision() ) );
         JDynUtils.getInstance().setValue(jd, ODAMT_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getOdAmt()));
         JDynUtils.getInstance().setValue(jd, DECISIONREASON_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getDecisionReason()));
         JDynUtils.getInstance().setValue(jd, CHGWAIVED_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getChgWaived()));
         JDynUtils.getInstance().setValue(jd, CHGDECISION_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getChgDecision()));
         JDynUtils.getInstance().setValue(jd, DEFCHGAMT_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getDefChgAmt()));
         JDynUtils.getInstance().setValue(jd, CHGRESVREF_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getChgResvRef()));
         JDynUtils.getInstance().setValue(jd, CHGRESVAMT_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getChgResvAmt()));
         JDynUtils.getInstance().setValue(jd, ORGAAAID_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getOrgAaaId()));
         JDynUtils.getInstance().setValue(jd, FUNDSDECISION_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getFundsDecision()));
         JDynUtils.getInstance().setValue(jd, CUTOFFDATE_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getCutOffDate()));
         JDynUtils.getInstance().setValue(jd, CUTOFFTIME_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getCutOffTime()));
         JDynUtils.getInstance().setValue(jd, TRANSACTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getTransactionCode()));

         return jd;
     }

     
     /**
      * Writes one record into an existing JDynArray inside attribute fieldNum, placing each member
      * at value position index. toJDyn(array) calls this with fieldNum i+1 for element i, so
      * element 0 fills values 1 to 25 of attribute 1.
      */
     public void toJDyn(AuthorisationInfo authorisationInfo, JDynArray jd, int fieldNum) throws InvalidNestLevelException
 	 {
         JDynUtils.getInstance().setValue(jd, fieldNum, TRANSACTIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getTransactionReference()));
         JDynUtils.getInstance().setValue(jd, fieldNum, PAYMENTAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getPaymentAmount()));
         JDynUtils.getInstance().setValue(jd, fieldNum, PAYMENTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getPaymentCurrency()));
         JDynUtils.getInstance().setValue(jd, fieldNum, RESERVEVALUEDATE_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getReserveValueDate()));
         JDynUtils.getInstance().setValue(jd, fieldNum, MANUALREQUESTREQ_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getManualRequestReq()));
         JDynUtils.getInstance().setValue(jd, fieldNum, SENDERSYSTEMDATE_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getSenderSystemDate()));
         JDynUtils.getInstance().setValue(jd, fieldNum, SENDERSYSTEMTIME_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getSenderSystemTime()));
         JDynUtils.getInstance().setValue(jd, fieldNum, TRANSACTIONCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getTransactionCompany()));
         JDynUtils.getInstance().setValue(jd, fieldNum, SYSTEMORPRODUCTID_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getSystemOrProductId()));
         JDynUtils.getInstance().setValue(jd, fieldNum, SIGN_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getSign()));
         JDynUtils.getInstance().setValue(jd, fieldNum, SETTYPEORGIDEC_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getSetTypeOrgiDec()));
         // Lists are written at value positions 12 and 13 of fieldNum, in the same List shape the
         // readers' getStringList uses.
         JDynUtils.getInstance().setValue(jd, fieldNum, RELINSTRID_INDEX, Arrays.asList( authorisationInfo.getRelInstrId() ) );
         JDynUtils.getInstance().setValue(jd, fieldNum, RELDECISION_INDEX, Arrays.asList( authorisationInfo.getRelDecision() ) );
         JDynUtils.getInstance().setValue(jd, fieldNum, ODAMT_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getOdAmt()));
         JDynUtils.getInstance().setValue(jd, fieldNum, DECISIONREASON_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getDecisionReason()));
         JDynUtils.getInstance().setValue(jd, fieldNum, CHGWAIVED_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getChgWaived()));
         JDynUtils.getInstance().setValue(jd, fieldNum, CHGDECISION_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getChgDecision()));
         JDynUtils.getInstance().setValue(jd, fieldNum, DEFCHGAMT_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getDefChgAmt()));
         JDynUtils.getInstance().setValue(jd, fieldNum, CHGRESVREF_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getChgResvRef()));
         JDynUtils.getInstance().setValue(jd, fieldNum, CHGRESVAMT_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getChgResvAmt()));
         JDynUtils.getInstance().setValue(jd, fieldNum, ORGAAAID_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getOrgAaaId()));
         JDynUtils.getInstance().setValue(jd, fieldNum, FUNDSDECISION_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getFundsDecision()));
         JDynUtils.getInstance().setValue(jd, fieldNum, CUTOFFDATE_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getCutOffDate()));
         JDynUtils.getInstance().setValue(jd, fieldNum, CUTOFFTIME_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getCutOffTime()));
         JDynUtils.getInstance().setValue(jd, fieldNum, TRANSACTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getTransactionCode()));
     }
     
     /**
      * Writes the 11 leading scalars into sub-values of attribute fieldNum, value valueNum, and
      * then always throws InvalidNestLevelException. jd keeps those writes, so a caller that
      * catches the exception is left with a partial record in jd.
      */
     public void toJDyn(AuthorisationInfo authorisationInfo, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
 	 {
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TRANSACTIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getTransactionReference()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PAYMENTAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getPaymentAmount()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PAYMENTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getPaymentCurrency()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RESERVEVALUEDATE_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getReserveValueDate()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MANUALREQUESTREQ_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getManualRequestReq()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SENDERSYSTEMDATE_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getSenderSystemDate()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SENDERSYSTEMTIME_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getSenderSystemTime()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TRANSACTIONCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getTransactionCompany()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SYSTEMORPRODUCTID_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getSystemOrProductId()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SIGN_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getSign()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SETTYPEORGIDEC_INDEX, JDynUtils.getInstance().getStringValue(authorisationInfo.getSetTypeOrgiDec()));
        // The throw also means the list members and the remaining scalars are never written.
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
     }
     
     
     /**
      * Converts the records to converters with dataListToConverterList, then lets JDynUtils write
      * the whole converter list into a new JDynArray.
      */
     public JDynArray toJDyn( List<AuthorisationInfo> authorisationInfoList ) throws InvalidNestLevelException
 	 {
         JDynArray jd = new JDynArray();

     	List<AuthorisationInfoConverter> authorisationInfoConverterList = new ArrayList<>();
     	this.dataListToConverterList(authorisationInfoList, authorisationInfoConverterList);
     	// Where each converter is placed is decided inside setJDynObjectList, unlike
     	// toJDyn(array), which places each element itself.
     	JDynUtils.getInstance().setJDynObjectList(jd, authorisationInfoConverterList);
     	
        return jd;
     }
     
     /**
      * Same conversion as the list encoder above, written into attribute fieldNum of a caller's
      * JDynArray.
      */
     public void toJDyn( List<AuthorisationInfo> authorisationInfoList, JDynArray jd, int fieldNum ) throws InvalidNestLevelException
 	 {
     	List<AuthorisationInfoConverter> authorisationInfoConverterList = new ArrayList<>();
     	this.dataListToConverterList(authorisationInfoList, authorisationInfoConverterList);
     	JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, authorisationInfoConverterList);
     }
     
     /**
      * At field-and-value depth only an empty list is accepted: any record causes a throw, and an
      * empty list inserts an empty string.
      */
     public void toJDyn( List<AuthorisationInfo> authorisationInfoList, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException
 	 {
         // A single record is enough to throw; only size 0 reaches the else branch.
         if (authorisationInfoList.size() > 0)
         {
         	illegalNestLevel("Attempt to nest to Objects beyond allowable range");
         }
         else
         {
             // Inserts an empty string at sub-value 1 of attribute fieldNum, value valueNum, so
             // that position is still written when there are no records.
             jd.insert("", fieldNum, valueNum, 1);
         }
     }
     
     /**
      * Places element i itself at attribute i+1 through the fieldNum writer, instead of going
      * through setJDynObjectList as the list form does; a 2-element array fills attributes 1 and
      * 2.
      */
     public JDynArray toJDyn( AuthorisationInfo [] authorisationInfoArray ) throws InvalidNestLevelException
 	 {
         JDynArray jd = new JDynArray();
         
         for (int i=0; i<authorisationInfoArray.length; i++)
         {
        	 toJDyn(authorisationInfoArray[i], jd, i+1);
         }
         
         return jd;
     }
     
     /**
      * Delegates to the list form through Arrays.asList. A fixed-size view is enough because the
      * list form only reads it.
      */
     public void toJDyn( AuthorisationInfo [] authorisationInfoArray, JDynArray jd, int fieldNum ) throws InvalidNestLevelException
     {
         toJDyn(Arrays.asList(authorisationInfoArray), jd, fieldNum);
     }
     
     /**
      * Same rule as the list form: a non-empty array throws, and an empty one inserts an empty
      * string at sub-value 1.
      */
     public void toJDyn( AuthorisationInfo [] authorisationInfoArray, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException
     {
         if (authorisationInfoArray.length > 0)
         {
         	illegalNestLevel("Attempt to nest to Objects beyond allowable range");
         }
         else
         {
             jd.insert("", fieldNum, valueNum, 1);
         }
     }
     
     /**
      * Always throws InvalidNestLevelException with the given message, so nothing after a call to
      * it runs. The nest-level overloads rely on this to stop after the scalars they could handle.
      */
     public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
	 {
         throw new InvalidNestLevelException(errorMessage);
	 }
     
    /**
     * JDynObject factory: a null input gives a blank converter, otherwise the result is a
     * converter decoded through the JDynArray constructor.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException 
    {
 	   if (jd == null)
 	   {
 		   return new AuthorisationInfoConverter();
 	   }
 	   else
 	   {
 		   return new AuthorisationInfoConverter(jd);
 	   }
    }
       
}
