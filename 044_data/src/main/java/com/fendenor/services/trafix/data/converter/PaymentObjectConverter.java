/*
 * Translates a payment record between PaymentObject and three multi-value forms: jVar, jVarClient
 * and JDynArray. Each of the eleven payment parts has a fixed 1-based field position. Each part is
 * handed, with that position, to its own part converter, which does the actual reading and
 * writing. The instance keeps its own copy of the parts in fields. The constructors and the
 * one-argument from methods fill those fields, and the no-argument to methods write them out,
 * while the overloads that take a PaymentObject also use the fields as working storage before
 * copying the parts into that object. List and array overloads wrap each element in a fresh
 * PaymentObjectConverter, let the JVarUtils, JVarClientUtils or JDynUtils helpers walk the record
 * with a blank instance as template, and copy the results across with the data...Converter
 * methods. Overloads asked to place a whole payment at a nest level it cannot occupy raise
 * InvalidNestLevelException through illegalNestLevel.
 */
package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.trafix.data.AdditionalInf;
import com.fendenor.services.trafix.data.CoverInf;
import com.fendenor.services.trafix.data.DebitAuthInfo;
import com.fendenor.services.trafix.data.HeaderInfo;
import com.fendenor.services.trafix.data.HistoryLog;
import com.fendenor.services.trafix.data.Information;
import com.fendenor.services.trafix.data.PORPmtFlowDetailsList;
import com.fendenor.services.trafix.data.PartyCredit;
import com.fendenor.services.trafix.data.PartyDebit;
import com.fendenor.services.trafix.data.PaymentObject;
import com.fendenor.services.trafix.data.PaymentStatusCode;
import com.fendenor.services.trafix.data.Transaction;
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
 * Implements the jVar, jVarClient and JDynArray object interfaces, so one class serves all three
 * record forms. The list and array overloads hand a blank instance of it to the helper classes as
 * the template for the instances they build.
 */
@SuppressWarnings( { "unused", "rawtypes" } )
public class PaymentObjectConverter implements JVarObject, JVarClientObject, JDynObject
{
	// Field positions of the eleven parts, counted from 1 as in a multi-value record: the
	// transaction sits in field 1 and the flow details in field 11. Every from and to method uses
	// the same constant for a given part. Changing one value therefore moves that part in all
	// three formats at once, and records already written with the old layout would then be read
	// from the wrong field.
	final int TRANSACTION_INDEX = 1;
	final int PARTYDEBIT_INDEX = 2;
	final int PARTYCREDIT_INDEX = 3;
	final int INFORMATION_INDEX = 4;
	final int ADDITIONALINF_INDEX = 5;
	final int COVERINF_INDEX = 6;
	final int DEBITAUTHINFO_INDEX = 7;
	final int PAYMENTSTATUSCODE_INDEX = 8;
	final int HISTORYLOG_INDEX = 9;
	final int HEADERINFO_INDEX = 10;
	final int PAYMENTFLOWDETAILS_INDEX = 11;

	// Current parts of the payment. init makes every one non-null, and the list parts are mutated
	// in place rather than replaced. The overloads that take a PaymentObject overwrite all of
	// these fields, so two conversions running at the same time on one instance would overwrite
	// each other's parts.
	private Transaction transaction;
	// The list parts belong to this instance. Setters clear and refill them, and getters hand out
	// new arrays, so a caller never holds one of these lists directly.
	private List<PartyDebit> partyDebit;
	private List<PartyCredit> partyCredit;
	private List<Information> information;
	private List<AdditionalInf> additionalInf;
	private List<CoverInf> coverInf;
	private DebitAuthInfo debitAuthInfo;
	private List<PaymentStatusCode> paymentStatusCode;
	private List<HistoryLog> historyLog;
	private HeaderInfo headerInfo;
	private PORPmtFlowDetailsList paymentFlowDetails;

	// Starts with empty parts. The list and array overloads create one of these per element and
	// pass a blank one to the helpers as their template.
	public PaymentObjectConverter() {
		super();
		init();
	}

	// Gives every part a fresh empty value. The from methods call toArray and clear() on the list
	// fields and pass the single-part fields to their converters to be filled, so each field must
	// exist before the first conversion.
	private void init() {
		transaction = new Transaction();
		partyDebit = new ArrayList<PartyDebit>();
		partyCredit = new ArrayList<PartyCredit>();
		information = new ArrayList<Information>();
		additionalInf = new ArrayList<AdditionalInf>();
		coverInf = new ArrayList<CoverInf>();
		debitAuthInfo = new DebitAuthInfo();
		paymentStatusCode = new ArrayList<PaymentStatusCode>();
		historyLog = new ArrayList<HistoryLog>();
		headerInfo = new HeaderInfo();
		paymentFlowDetails = new PORPmtFlowDetailsList();
	}

	// Builds an instance holding the parts read from jv. init must run first, because fromJVar
	// fills the existing field objects rather than creating them.
	public PaymentObjectConverter(jVar jv) throws InvalidNestLevelException
	{
		super();
		init();
		fromJVar(jv);
	}

	// Same as the jVar constructor, reading through fromJVarClient into the empty parts that init
	// just created.
	public PaymentObjectConverter(jVarClient jv) throws InvalidNestLevelException
	{
		super();
		init();
		fromJVarClient(jv);
	}

	// Same as the jVar constructor, reading through fromJDyn into the empty parts that init just
	// created.
	public PaymentObjectConverter(JDynArray jd) throws InvalidNestLevelException
	{
		super();
		init();
		fromJDyn(jd);
	}

	// Returns the live Transaction, not a copy, so changes the caller makes to it show up in the
	// next toJVar, toJVarClient or toJDyn call.
	public Transaction getTransaction()
	{
		return transaction;
	}

	// Each call builds a new array from the list. The array belongs to the caller, but the
	// PartyDebit elements are shared with this instance. An empty list gives a zero-length array,
	// never null.
	public PartyDebit[] getPartyDebit()
	{
		return partyDebit.toArray( new PartyDebit[0] );
	}

	public PartyCredit[] getPartyCredit()
	{
		return partyCredit.toArray( new PartyCredit[0] );
	}

	public Information[] getInformation()
	{
		return information.toArray( new Information[0] );
	}

	public AdditionalInf[] getAdditionalInf()
	{
		return additionalInf.toArray( new AdditionalInf[0] );
	}

	public CoverInf[] getCoverInf()
	{
		return coverInf.toArray( new CoverInf[0] );
	}

	public DebitAuthInfo getDebitAuthInfo()
	{
		return debitAuthInfo;
	}

	public PaymentStatusCode[] getPaymentStatusCode()
	{
		return paymentStatusCode.toArray( new PaymentStatusCode[0] );
	}

	public HistoryLog[] getHistoryLog()
	{
		return historyLog.toArray( new HistoryLog[0] );
	}

	public HeaderInfo getHeaderInfo()
	{
		return headerInfo;
	}

	public PORPmtFlowDetailsList getPaymentFlowDetails()
	{
		return paymentFlowDetails;
	}

	// Replaces the reference outright. A null is stored as it is and is later passed to
	// TransactionConverter by the no-argument to methods.
	public void setTransaction(Transaction newTransaction)
	{
		this.transaction = newTransaction;
	}

	// Clears the owned list and refills it instead of keeping the caller's array, so later changes
	// to that array do not reach this instance. The argument must not be null, since
	// Collections.addAll throws NullPointerException on a null array; an empty array leaves the
	// list empty. Passing this instance's own getter result works, because toArray copied the
	// elements before the clear.
	public void setPartyDebit(PartyDebit[] newPartyDebit)
	{
		this.partyDebit.clear();
		Collections.addAll( this.partyDebit,newPartyDebit );
	}

	// Follows the setPartyDebit rule, as do the setters for information, additionalInf, coverInf,
	// paymentStatusCode and historyLog: clear the list, then copy in the array's elements.
	public void setPartyCredit(PartyCredit[] newPartyCredit)
	{
		this.partyCredit.clear();
		Collections.addAll( this.partyCredit,newPartyCredit );
	}

	public void setInformation(Information[] newInformation)
	{
		this.information.clear();
		Collections.addAll( this.information,newInformation );
	}

	public void setAdditionalInf(AdditionalInf[] newAdditionalInf)
	{
		this.additionalInf.clear();
		Collections.addAll( this.additionalInf,newAdditionalInf );
	}

	public void setCoverInf(CoverInf[] newCoverInf)
	{
		this.coverInf.clear();
		Collections.addAll( this.coverInf,newCoverInf );
	}

	public void setDebitAuthInfo(DebitAuthInfo newDebitAuthInfo)
	{
		this.debitAuthInfo = newDebitAuthInfo;
	}

	public void setPaymentStatusCode(PaymentStatusCode[] newPaymentStatusCode)
	{
		this.paymentStatusCode.clear();
		Collections.addAll( this.paymentStatusCode,newPaymentStatusCode );
	}

	public void setHistoryLog(HistoryLog[] newHistoryLog)
	{
		this.historyLog.clear();
		Collections.addAll( this.historyLog,newHistoryLog );
	}

	public void setHeaderInfo(HeaderInfo newHeaderInfo)
	{
		this.headerInfo = newHeaderInfo;
	}

	public void setPaymentFlowDetails(PORPmtFlowDetailsList newPaymentFlowDetails)
	{
		this.paymentFlowDetails = newPaymentFlowDetails;
	}

	// Loads target with source's parts and ignores this instance's own fields. The single parts
	// pass by reference from source's getters. Each array part is copied element by element into
	// target's own list by its setter, so target and source end up sharing the element objects.
	public void dataToConverter(PaymentObject source, PaymentObjectConverter target)
		throws InvalidNestLevelException
	{
		target.setTransaction( source.getTransaction() );
		target.setPartyDebit( source.getPartyDebit() );
		target.setPartyCredit( source.getPartyCredit() );
		target.setInformation( source.getInformation() );
		target.setAdditionalInf( source.getAdditionalInf() );
		target.setCoverInf( source.getCoverInf() );
		target.setDebitAuthInfo( source.getDebitAuthInfo() );
		target.setPaymentStatusCode( source.getPaymentStatusCode() );
		target.setHistoryLog( source.getHistoryLog() );
		target.setHeaderInfo( source.getHeaderInfo() );
		target.setPaymentFlowDetails( source.getPaymentFlowDetails() );
	}

	// Reverse copy. target's setters receive this class's getter results: new arrays for the list
	// parts and the live objects for the single parts.
	public void dataFromConverter(PaymentObjectConverter source, PaymentObject target)
		throws InvalidNestLevelException
	{
		target.setTransaction( source.getTransaction() );
		target.setPartyDebit( source.getPartyDebit() );
		target.setPartyCredit( source.getPartyCredit() );
		target.setInformation( source.getInformation() );
		target.setAdditionalInf( source.getAdditionalInf() );
		target.setCoverInf( source.getCoverInf() );
		target.setDebitAuthInfo( source.getDebitAuthInfo() );
		target.setPaymentStatusCode( source.getPaymentStatusCode() );
		target.setHistoryLog( source.getHistoryLog() );
		target.setHeaderInfo( source.getHeaderInfo() );
		target.setPaymentFlowDetails( source.getPaymentFlowDetails() );
	}

	// Appends one new converter per source element, in source order, without clearing targetList
	// first. An empty source list adds nothing.
	public void dataListToConverterList(List<PaymentObject> sourceList, List<PaymentObjectConverter> targetList)
		throws InvalidNestLevelException
	{
		for (int i = 0; i < sourceList.size(); i++)
		{
			PaymentObjectConverter paymentObjectConverter = new PaymentObjectConverter();
			dataToConverter( sourceList.get( i ),paymentObjectConverter );
			targetList.add( paymentObjectConverter );
		}
	}

	// Inverse of dataListToConverterList. It creates one new PaymentObject per converter and
	// appends each, in order, to targetList, which keeps any entries it already had.
	public void dataListFromConverterList(List<PaymentObjectConverter> sourceList, List<PaymentObject> targetList)
		throws InvalidNestLevelException
	{
		for (int i = 0; i < sourceList.size(); i++)
		{
			PaymentObject paymentObject = new PaymentObject();
			dataFromConverter( sourceList.get( i ),paymentObject );
			targetList.add( paymentObject );
		}
	}

	// Writes element i of sourceArray to slot i of targetArray. targetArray must be at least as
	// long as sourceArray, or an ArrayIndexOutOfBoundsException stops the loop part-way. Any extra
	// slots are left untouched.
	public void dataArrayToConverterArray(PaymentObject[] sourceArray, PaymentObjectConverter[] targetArray)
		throws InvalidNestLevelException
	{
		for (int i = 0; i < sourceArray.length; i++)
		{
			PaymentObjectConverter paymentObjectConverter = new PaymentObjectConverter();
			dataToConverter( sourceArray[i],paymentObjectConverter );
			targetArray[i] = paymentObjectConverter;
		}
	}

	// Same slot-for-slot rule as dataArrayToConverterArray, building a fresh PaymentObject for
	// each converter.
	public void dataArrayFromConverterArray(PaymentObjectConverter[] sourceArray, PaymentObject[] targetArray)
		throws InvalidNestLevelException
	{
		for (int i = 0; i < sourceArray.length; i++)
		{
			PaymentObject paymentObject = new PaymentObject();
			dataFromConverter( sourceArray[i],paymentObject );
			targetArray[i] = paymentObject;
		}
	}

	// Refreshes this instance's parts from jv. Each part converter receives the existing field and
	// the part's field index and fills that field. The list fields are not cleared beforehand, so
	// their contents afterwards depend on how each converter treats existing entries; when called
	// from a constructor, the lists start empty.
	public void fromJVar(jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		TransactionConverter transactionConverter;
		transactionConverter = new TransactionConverter();
		// The transaction comes from field 1. The setTransaction that follows stores the same
		// reference again and changes nothing.
		transactionConverter.fromJVar( transaction,jv,TRANSACTION_INDEX );
		setTransaction( transaction );
		PartyDebitConverter partyDebitConverter;
		partyDebitConverter = new PartyDebitConverter();
		partyDebitConverter.fromJVar( partyDebit,jv,PARTYDEBIT_INDEX );
		// The array is built before setPartyDebit clears the list, so the decoded entries survive
		// the rebuild. The same ordering protects every list part below.
		setPartyDebit( partyDebit.toArray( new PartyDebit[0] ) );
		PartyCreditConverter partyCreditConverter;
		partyCreditConverter = new PartyCreditConverter();
		partyCreditConverter.fromJVar( partyCredit,jv,PARTYCREDIT_INDEX );
		setPartyCredit( partyCredit.toArray( new PartyCredit[0] ) );
		InformationConverter informationConverter;
		informationConverter = new InformationConverter();
		informationConverter.fromJVar( information,jv,INFORMATION_INDEX );
		setInformation( information.toArray( new Information[0] ) );
		AdditionalInfConverter additionalInfConverter;
		additionalInfConverter = new AdditionalInfConverter();
		additionalInfConverter.fromJVar( additionalInf,jv,ADDITIONALINF_INDEX );
		setAdditionalInf( additionalInf.toArray( new AdditionalInf[0] ) );
		CoverInfConverter coverInfConverter;
		coverInfConverter = new CoverInfConverter();
		coverInfConverter.fromJVar( coverInf,jv,COVERINF_INDEX );
		setCoverInf( coverInf.toArray( new CoverInf[0] ) );
		DebitAuthInfoConverter debitAuthInfoConverter;
		debitAuthInfoConverter = new DebitAuthInfoConverter();
		debitAuthInfoConverter.fromJVar( debitAuthInfo,jv,DEBITAUTHINFO_INDEX );
		// debitAuthInfo was filled in place, so this setter only stores the same reference again.
		setDebitAuthInfo( debitAuthInfo );
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		paymentStatusCodeConverter = new PaymentStatusCodeConverter();
		paymentStatusCodeConverter.fromJVar( paymentStatusCode,jv,PAYMENTSTATUSCODE_INDEX );
		setPaymentStatusCode( paymentStatusCode.toArray( new PaymentStatusCode[0] ) );
		HistoryLogConverter historyLogConverter;
		historyLogConverter = new HistoryLogConverter();
		historyLogConverter.fromJVar( historyLog,jv,HISTORYLOG_INDEX );
		setHistoryLog( historyLog.toArray( new HistoryLog[0] ) );
		HeaderInfoConverter headerInfoConverter;
		headerInfoConverter = new HeaderInfoConverter();
		headerInfoConverter.fromJVar( headerInfo,jv,HEADERINFO_INDEX );
		setHeaderInfo( headerInfo );
		PORPmtFlowDetailsListConverter paymentFlowDetailsConverter;
		paymentFlowDetailsConverter = new PORPmtFlowDetailsListConverter();
		// The flow details list is handled as a single object, filled in place like the
		// transaction.
		paymentFlowDetailsConverter.fromJVar( paymentFlowDetails,jv,PAYMENTFLOWDETAILS_INDEX );
		setPaymentFlowDetails( paymentFlowDetails );
	}

	// Decodes jv into paymentObject, using this instance's fields as scratch. Each single part is
	// replaced by a new empty object and each list is cleared before its converter fills it, so
	// nothing from an earlier call leaks into the result. Afterwards this instance's fields hold
	// the same decoded parts that were handed to paymentObject.
	public void fromJVar(PaymentObject paymentObject, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		TransactionConverter transactionConverter;
		transactionConverter = new TransactionConverter();
		// A new object rather than the existing one, so a Transaction handed out earlier by
		// getTransaction or to another PaymentObject is not overwritten by this decode.
		transaction = new Transaction();
		transactionConverter.fromJVar( transaction,jv,TRANSACTION_INDEX );
		paymentObject.setTransaction( transaction );
		PartyDebitConverter partyDebitConverter;
		partyDebitConverter = new PartyDebitConverter();
		// Cleared first so entries from an earlier decode are not carried into this payment.
		partyDebit.clear();
		partyDebitConverter.fromJVar( partyDebit,jv,PARTYDEBIT_INDEX );
		// The array passed on is independent of the list, so a later clear() of this list does not
		// alter it.
		paymentObject.setPartyDebit( partyDebit.toArray( new PartyDebit[0] ) );
		PartyCreditConverter partyCreditConverter;
		partyCreditConverter = new PartyCreditConverter();
		partyCredit.clear();
		partyCreditConverter.fromJVar( partyCredit,jv,PARTYCREDIT_INDEX );
		paymentObject.setPartyCredit( partyCredit.toArray( new PartyCredit[0] ) );
		InformationConverter informationConverter;
		informationConverter = new InformationConverter();
		information.clear();
		informationConverter.fromJVar( information,jv,INFORMATION_INDEX );
		paymentObject.setInformation( information.toArray( new Information[0] ) );
		AdditionalInfConverter additionalInfConverter;
		additionalInfConverter = new AdditionalInfConverter();
		additionalInf.clear();
		additionalInfConverter.fromJVar( additionalInf,jv,ADDITIONALINF_INDEX );
		paymentObject.setAdditionalInf( additionalInf.toArray( new AdditionalInf[0] ) );
		CoverInfConverter coverInfConverter;
		coverInfConverter = new CoverInfConverter();
		coverInf.clear();
		coverInfConverter.fromJVar( coverInf,jv,COVERINF_INDEX );
		paymentObject.setCoverInf( coverInf.toArray( new CoverInf[0] ) );
		DebitAuthInfoConverter debitAuthInfoConverter;
		debitAuthInfoConverter = new DebitAuthInfoConverter();
		debitAuthInfo = new DebitAuthInfo();
		debitAuthInfoConverter.fromJVar( debitAuthInfo,jv,DEBITAUTHINFO_INDEX );
		paymentObject.setDebitAuthInfo( debitAuthInfo );
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		paymentStatusCodeConverter = new PaymentStatusCodeConverter();
		paymentStatusCode.clear();
		paymentStatusCodeConverter.fromJVar( paymentStatusCode,jv,PAYMENTSTATUSCODE_INDEX );
		paymentObject.setPaymentStatusCode( paymentStatusCode.toArray( new PaymentStatusCode[0] ) );
		HistoryLogConverter historyLogConverter;
		historyLogConverter = new HistoryLogConverter();
		historyLog.clear();
		historyLogConverter.fromJVar( historyLog,jv,HISTORYLOG_INDEX );
		paymentObject.setHistoryLog( historyLog.toArray( new HistoryLog[0] ) );
		HeaderInfoConverter headerInfoConverter;
		headerInfoConverter = new HeaderInfoConverter();
		headerInfo = new HeaderInfo();
		headerInfoConverter.fromJVar( headerInfo,jv,HEADERINFO_INDEX );
		paymentObject.setHeaderInfo( headerInfo );
		PORPmtFlowDetailsListConverter paymentFlowDetailsConverter;
		paymentFlowDetailsConverter = new PORPmtFlowDetailsListConverter();
		// The flow details are also replaced before decoding, for the same reason as the
		// transaction.
		paymentFlowDetails = new PORPmtFlowDetailsList();
		paymentFlowDetailsConverter.fromJVar( paymentFlowDetails,jv,PAYMENTFLOWDETAILS_INDEX );
		paymentObject.setPaymentFlowDetails( paymentFlowDetails );
	}

	// Reads the transaction from field fieldNum, at position TRANSACTION_INDEX, into the current
	// transaction field and gives it to paymentObject. It then throws, because a list part cannot
	// be read from a single multi-value. The caller therefore gets InvalidNestLevelException with
	// paymentObject's transaction already set and every other part untouched.
	public void fromJVar(PaymentObject paymentObject, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		TransactionConverter transactionConverter;
		transactionConverter = new TransactionConverter();
		transactionConverter.fromJVar( transaction,jv,fieldNum,TRANSACTION_INDEX );
		paymentObject.setTransaction( transaction );
		illegalNestLevel( "partyDebit of type List<PartyDebit> can not be converted from single multi-value" );
	}

	// Always throws: a whole payment cannot be read from one sub-value.
	public void fromJVar(PaymentObject paymentObject, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		illegalNestLevel( "transaction of type Transaction can not be converted from a single sub-value." );
	}

	// Reads a list of payments from the whole of jv. The helper fills a list of converters, using
	// a blank instance as template. Each converter is then copied into a new PaymentObject and
	// appended to paymentObjectList, which keeps its existing entries.
	public void fromJVar(List<PaymentObject> paymentObjectList, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		List<PaymentObjectConverter> paymentObjectConverterList = new ArrayList<PaymentObjectConverter>();
		utils.getJVarObjectList( jv, paymentObjectConverterList, new PaymentObjectConverter() );
		dataListFromConverterList( paymentObjectConverterList,paymentObjectList );
	}

	// Same as the whole-record form, but the helper reads only field fieldNum.
	public void fromJVar(List<PaymentObject> paymentObjectList, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		List<PaymentObjectConverter> paymentObjectConverterList = new ArrayList<PaymentObjectConverter>();
		utils.getJVarObjectList( jv, fieldNum, paymentObjectConverterList, new PaymentObjectConverter() );
		dataListFromConverterList( paymentObjectConverterList,paymentObjectList );
	}

	// Sizes the converter array by the number of attributes in jv, one payment per attribute. For
	// a jv with 3 attributes, the converters land in slots 0 to 2, and paymentObjectArray must
	// have at least 3 slots.
	public void fromJVar(PaymentObject[] paymentObjectArray, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		PaymentObjectConverter[] paymentObjectConverterArray = new PaymentObjectConverter[utils.getNumberOfAttributes( jv )];
		utils.getJVarObjectArray( jv, paymentObjectConverterArray, new PaymentObjectConverter() );
		dataArrayFromConverterArray( paymentObjectConverterArray,paymentObjectArray );
	}

	// Sizes the converter array by the number of values in field fieldNum, one payment per value.
	// paymentObjectArray must be at least that long.
	@SuppressWarnings("unchecked")
	public void fromJVar(PaymentObject[] paymentObjectArray, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		PaymentObjectConverter[] paymentObjectConverterArray = new PaymentObjectConverter[utils.getNumberOfValues( jv,fieldNum )];
		utils.getJVarObjectArray( jv, fieldNum, paymentObjectConverterArray,new PaymentObjectConverter() );
		dataArrayFromConverterArray( paymentObjectConverterArray,paymentObjectArray );
	}

	// Writes this instance's parts to a new jVar, one field per part. Each converter turns its
	// part into a jVar, and setValue places that jVar at the part's index; for example, headerInfo
	// ends up in field 10. The fields are only read, never changed.
	public jVar toJVar() throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		TransactionConverter transactionConverter;
		transactionConverter = new TransactionConverter();
		// transactionConverter.toJVar returns the part as its own jVar, which becomes the content
		// of field 1.
		utils.setValue( jv, TRANSACTION_INDEX, transactionConverter.toJVar(transaction));
		PartyDebitConverter partyDebitConverter;
		partyDebitConverter = new PartyDebitConverter();
		utils.setValue( jv, PARTYDEBIT_INDEX, partyDebitConverter.toJVar(partyDebit));
		PartyCreditConverter partyCreditConverter;
		partyCreditConverter = new PartyCreditConverter();
		utils.setValue( jv, PARTYCREDIT_INDEX, partyCreditConverter.toJVar(partyCredit));
		InformationConverter informationConverter;
		informationConverter = new InformationConverter();
		utils.setValue( jv, INFORMATION_INDEX, informationConverter.toJVar(information));
		AdditionalInfConverter additionalInfConverter;
		additionalInfConverter = new AdditionalInfConverter();
		utils.setValue( jv, ADDITIONALINF_INDEX, additionalInfConverter.toJVar(additionalInf));
		CoverInfConverter coverInfConverter;
		coverInfConverter = new CoverInfConverter();
		utils.setValue( jv, COVERINF_INDEX, coverInfConverter.toJVar(coverInf));
		DebitAuthInfoConverter debitAuthInfoConverter;
		debitAuthInfoConverter = new DebitAuthInfoConverter();
		utils.setValue( jv, DEBITAUTHINFO_INDEX, debitAuthInfoConverter.toJVar(debitAuthInfo));
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		paymentStatusCodeConverter = new PaymentStatusCodeConverter();
		utils.setValue( jv, PAYMENTSTATUSCODE_INDEX, paymentStatusCodeConverter.toJVar(paymentStatusCode));
		HistoryLogConverter historyLogConverter;
		historyLogConverter = new HistoryLogConverter();
		utils.setValue( jv, HISTORYLOG_INDEX, historyLogConverter.toJVar(historyLog));
		HeaderInfoConverter headerInfoConverter;
		headerInfoConverter = new HeaderInfoConverter();
		utils.setValue( jv, HEADERINFO_INDEX, headerInfoConverter.toJVar(headerInfo));
		PORPmtFlowDetailsListConverter paymentFlowDetailsConverter;
		paymentFlowDetailsConverter = new PORPmtFlowDetailsListConverter();
		utils.setValue( jv, PAYMENTFLOWDETAILS_INDEX, paymentFlowDetailsConverter.toJVar(paymentFlowDetails));
		return jv;
	}

	// Same layout as toJVar(), but every part is read through paymentObject's getters, so this
	// instance's fields play no part.
	public jVar toJVar(PaymentObject paymentObject) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		TransactionConverter transactionConverter;
		transactionConverter = new TransactionConverter();
		utils.setValue( jv, TRANSACTION_INDEX, transactionConverter.toJVar(paymentObject.getTransaction()));
		PartyDebitConverter partyDebitConverter;
		partyDebitConverter = new PartyDebitConverter();
		utils.setValue( jv, PARTYDEBIT_INDEX, partyDebitConverter.toJVar(paymentObject.getPartyDebit()));
		PartyCreditConverter partyCreditConverter;
		partyCreditConverter = new PartyCreditConverter();
		utils.setValue( jv, PARTYCREDIT_INDEX, partyCreditConverter.toJVar(paymentObject.getPartyCredit()));
		InformationConverter informationConverter;
		informationConverter = new InformationConverter();
		utils.setValue( jv, INFORMATION_INDEX, informationConverter.toJVar(paymentObject.getInformation()));
		AdditionalInfConverter additionalInfConverter;
		additionalInfConverter = new AdditionalInfConverter();
		utils.setValue( jv, ADDITIONALINF_INDEX, additionalInfConverter.toJVar(paymentObject.getAdditionalInf()));
		CoverInfConverter coverInfConverter;
		coverInfConverter = new CoverInfConverter();
		utils.setValue( jv, COVERINF_INDEX, coverInfConverter.toJVar(paymentObject.getCoverInf()));
		DebitAuthInfoConverter debitAuthInfoConverter;
		debitAuthInfoConverter = new DebitAuthInfoConverter();
		utils.setValue( jv, DEBITAUTHINFO_INDEX, debitAuthInfoConverter.toJVar(paymentObject.getDebitAuthInfo()));
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		paymentStatusCodeConverter = new PaymentStatusCodeConverter();
		utils.setValue( jv, PAYMENTSTATUSCODE_INDEX, paymentStatusCodeConverter.toJVar(paymentObject.getPaymentStatusCode()));
		HistoryLogConverter historyLogConverter;
		historyLogConverter = new HistoryLogConverter();
		utils.setValue( jv, HISTORYLOG_INDEX, historyLogConverter.toJVar(paymentObject.getHistoryLog()));
		HeaderInfoConverter headerInfoConverter;
		headerInfoConverter = new HeaderInfoConverter();
		utils.setValue( jv, HEADERINFO_INDEX, headerInfoConverter.toJVar(paymentObject.getHeaderInfo()));
		PORPmtFlowDetailsListConverter paymentFlowDetailsConverter;
		paymentFlowDetailsConverter = new PORPmtFlowDetailsListConverter();
		utils.setValue( jv, PAYMENTFLOWDETAILS_INDEX, paymentFlowDetailsConverter.toJVar(paymentObject.getPaymentFlowDetails()));
		return jv;
	}

	// Puts one payment per attribute. Element i is wrapped in a new converter and stored at
	// attribute i + 1, so the first payment lands in attribute 1. setValue receives the converter
	// itself, which is a JVarObject. An empty list returns the jVar just as jVarFactory.get
	// supplied it.
	public jVar toJVar(List<PaymentObject> paymentObjectList) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < paymentObjectList.size(); i++)
		{
			PaymentObjectConverter paymentObjectConverter = new PaymentObjectConverter();
			dataToConverter( paymentObjectList.get( i ),paymentObjectConverter );
			// i + 1 because record positions start at 1: i = 0 writes attribute 1, and i = 4
			// writes attribute 5.
			utils.setValue( jv, i + 1, paymentObjectConverter );
		}
		return jv;
	}

	// Array counterpart of the list form, with the same 1-based placement.
	public jVar toJVar(PaymentObject[] paymentObjectArray) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < paymentObjectArray.length; i++)
		{
			PaymentObjectConverter paymentObjectConverter = new PaymentObjectConverter();
			dataToConverter( paymentObjectArray[i],paymentObjectConverter );
			utils.setValue( jv, i + 1, paymentObjectConverter );
		}
		return jv;
	}

	// Factory behind the JVarObject interface. A null jv gives an empty instance, and any other jv
	// gives a new instance decoded from it. This instance is left untouched.
	public JVarObject get(jVar jv) throws InvalidNestLevelException
	{
		if (jv == null)
		{
			return new PaymentObjectConverter();
		}
		else
		{
			return new PaymentObjectConverter( jv );
		}
	}

	// jVarClient counterpart of fromJVar(jVar): each part is filled in place from its field index.
	// For transaction, debitAuthInfo, headerInfo and paymentFlowDetails no setter follows. That
	// matches fromJVar, where those setters only store the same reference again. The list parts
	// are rebuilt from their own toArray, as there.
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
	{
		TransactionConverter transactionConverter;
		transactionConverter = new TransactionConverter();
		transactionConverter.fromJVarClient( transaction,jv,TRANSACTION_INDEX );
		PartyDebitConverter partyDebitConverter;
		partyDebitConverter = new PartyDebitConverter();
		partyDebitConverter.fromJVarClient( partyDebit,jv,PARTYDEBIT_INDEX );
		setPartyDebit( partyDebit.toArray(new PartyDebit[0]) );
		PartyCreditConverter partyCreditConverter;
		partyCreditConverter = new PartyCreditConverter();
		partyCreditConverter.fromJVarClient( partyCredit,jv,PARTYCREDIT_INDEX );
		setPartyCredit( partyCredit.toArray(new PartyCredit[0]) );
		InformationConverter informationConverter;
		informationConverter = new InformationConverter();
		informationConverter.fromJVarClient( information,jv,INFORMATION_INDEX );
		setInformation( information.toArray(new Information[0]) );
		AdditionalInfConverter additionalInfConverter;
		additionalInfConverter = new AdditionalInfConverter();
		additionalInfConverter.fromJVarClient( additionalInf,jv,ADDITIONALINF_INDEX );
		setAdditionalInf( additionalInf.toArray(new AdditionalInf[0]) );
		CoverInfConverter coverInfConverter;
		coverInfConverter = new CoverInfConverter();
		coverInfConverter.fromJVarClient( coverInf,jv,COVERINF_INDEX );
		setCoverInf( coverInf.toArray(new CoverInf[0]) );
		DebitAuthInfoConverter debitAuthInfoConverter;
		debitAuthInfoConverter = new DebitAuthInfoConverter();
		debitAuthInfoConverter.fromJVarClient( debitAuthInfo,jv,DEBITAUTHINFO_INDEX );
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		paymentStatusCodeConverter = new PaymentStatusCodeConverter();
		paymentStatusCodeConverter.fromJVarClient( paymentStatusCode,jv,PAYMENTSTATUSCODE_INDEX );
		setPaymentStatusCode( paymentStatusCode.toArray(new PaymentStatusCode[0]) );
		HistoryLogConverter historyLogConverter;
		historyLogConverter = new HistoryLogConverter();
		historyLogConverter.fromJVarClient( historyLog,jv,HISTORYLOG_INDEX );
		setHistoryLog( historyLog.toArray(new HistoryLog[0]) );
		HeaderInfoConverter headerInfoConverter;
		headerInfoConverter = new HeaderInfoConverter();
		headerInfoConverter.fromJVarClient( headerInfo,jv,HEADERINFO_INDEX );
		PORPmtFlowDetailsListConverter paymentFlowDetailsConverter;
		paymentFlowDetailsConverter = new PORPmtFlowDetailsListConverter();
		paymentFlowDetailsConverter.fromJVarClient( paymentFlowDetails,jv,PAYMENTFLOWDETAILS_INDEX );
	}

	// jVarClient counterpart of fromJVar(PaymentObject, jVar). It creates fresh single parts and
	// clears the lists, decodes them, then gives them to paymentObject, leaving this instance
	// holding the same parts.
	public void fromJVarClient(PaymentObject paymentObject, jVarClient jv) throws InvalidNestLevelException
	{
		TransactionConverter transactionConverter;
		transactionConverter = new TransactionConverter();
		transaction = new Transaction();
		transactionConverter.fromJVarClient( transaction,jv,TRANSACTION_INDEX );
		paymentObject.setTransaction(transaction);
		PartyDebitConverter partyDebitConverter;
		partyDebitConverter = new PartyDebitConverter();
		partyDebit.clear();
		partyDebitConverter.fromJVarClient( partyDebit,jv,PARTYDEBIT_INDEX );
		paymentObject.setPartyDebit( partyDebit.toArray(new PartyDebit[0]) );
		PartyCreditConverter partyCreditConverter;
		partyCreditConverter = new PartyCreditConverter();
		partyCredit.clear();
		partyCreditConverter.fromJVarClient( partyCredit,jv,PARTYCREDIT_INDEX );
		paymentObject.setPartyCredit( partyCredit.toArray(new PartyCredit[0]) );
		InformationConverter informationConverter;
		informationConverter = new InformationConverter();
		information.clear();
		informationConverter.fromJVarClient( information,jv,INFORMATION_INDEX );
		paymentObject.setInformation( information.toArray(new Information[0]) );
		AdditionalInfConverter additionalInfConverter;
		additionalInfConverter = new AdditionalInfConverter();
		additionalInf.clear();
		additionalInfConverter.fromJVarClient( additionalInf,jv,ADDITIONALINF_INDEX );
		paymentObject.setAdditionalInf( additionalInf.toArray(new AdditionalInf[0]) );
		CoverInfConverter coverInfConverter;
		coverInfConverter = new CoverInfConverter();
		coverInf.clear();
		coverInfConverter.fromJVarClient( coverInf,jv,COVERINF_INDEX );
		paymentObject.setCoverInf( coverInf.toArray(new CoverInf[0]) );
		DebitAuthInfoConverter debitAuthInfoConverter;
		debitAuthInfoConverter = new DebitAuthInfoConverter();
		debitAuthInfo = new DebitAuthInfo();
		debitAuthInfoConverter.fromJVarClient( debitAuthInfo,jv,DEBITAUTHINFO_INDEX );
		paymentObject.setDebitAuthInfo(debitAuthInfo);
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		paymentStatusCodeConverter = new PaymentStatusCodeConverter();
		paymentStatusCode.clear();
		paymentStatusCodeConverter.fromJVarClient( paymentStatusCode,jv,PAYMENTSTATUSCODE_INDEX );
		paymentObject.setPaymentStatusCode( paymentStatusCode.toArray(new PaymentStatusCode[0]) );
		HistoryLogConverter historyLogConverter;
		historyLogConverter = new HistoryLogConverter();
		historyLog.clear();
		historyLogConverter.fromJVarClient( historyLog,jv,HISTORYLOG_INDEX );
		paymentObject.setHistoryLog( historyLog.toArray(new HistoryLog[0]) );
		HeaderInfoConverter headerInfoConverter;
		headerInfoConverter = new HeaderInfoConverter();
		headerInfo = new HeaderInfo();
		headerInfoConverter.fromJVarClient( headerInfo,jv,HEADERINFO_INDEX );
		paymentObject.setHeaderInfo(headerInfo);
		PORPmtFlowDetailsListConverter paymentFlowDetailsConverter;
		paymentFlowDetailsConverter = new PORPmtFlowDetailsListConverter();
		paymentFlowDetails = new PORPmtFlowDetailsList();
		paymentFlowDetailsConverter.fromJVarClient( paymentFlowDetails,jv,PAYMENTFLOWDETAILS_INDEX );
		paymentObject.setPaymentFlowDetails(paymentFlowDetails);
	}

	// Like its jVar twin: reads the transaction from field fieldNum into the current field and
	// sets it on paymentObject. It then throws, because a list part cannot come from a single
	// multi-value.
	public void fromJVarClient(PaymentObject paymentObject, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		TransactionConverter transactionConverter;
		transactionConverter = new TransactionConverter();
		transactionConverter.fromJVarClient( transaction,jv,fieldNum,TRANSACTION_INDEX );
		paymentObject.setTransaction(transaction);
		illegalNestLevel( "partyDebit of type List<PartyDebit> can not be converted from single multi-value" );
	}

	// Always throws; no payment is read from a single sub-value.
	public void fromJVarClient(PaymentObject paymentObject, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException
	{
		illegalNestLevel( "transaction of type Transaction can not be converted from a single sub-value." );
	}

	// Reads a list of payments from the whole of jv through the JVarClientUtils singleton. The
	// results are appended to paymentObjectList after its existing entries.
	public void fromJVarClient(List<PaymentObject> paymentObjectList, jVarClient jv) throws InvalidNestLevelException
	{
		List<PaymentObjectConverter> paymentObjectConverterList = new ArrayList<PaymentObjectConverter>();
		JVarClientUtils.getInstance().getJVarObjectList( jv, paymentObjectConverterList, new PaymentObjectConverter() );
		dataListFromConverterList( paymentObjectConverterList,paymentObjectList );
	}

	// Field-limited variant: only field fieldNum of jv is walked.
	public void fromJVarClient(List<PaymentObject> paymentObjectList, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		List<PaymentObjectConverter> paymentObjectConverterList = new ArrayList<PaymentObjectConverter>();
		JVarClientUtils.getInstance().getJVarObjectList( jv, fieldNum, paymentObjectConverterList, new PaymentObjectConverter() );
		dataListFromConverterList( paymentObjectConverterList,paymentObjectList );
	}

	// One payment per attribute of jv; paymentObjectArray needs at least that many slots.
	public void fromJVarClient(PaymentObject[] paymentObjectArray, jVarClient jv) throws InvalidNestLevelException
	{
		PaymentObjectConverter[] paymentObjectConverterArray = new PaymentObjectConverter[JVarClientUtils.getInstance().getNumberOfAttributes( jv )];
		JVarClientUtils.getInstance().getJVarObjectArray( jv, paymentObjectConverterArray, new PaymentObjectConverter() );
		dataArrayFromConverterArray( paymentObjectConverterArray,paymentObjectArray );
	}

	// One payment per value of field fieldNum, with the same length rule for paymentObjectArray.
	public void fromJVarClient(PaymentObject[] paymentObjectArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		PaymentObjectConverter[] paymentObjectConverterArray = new PaymentObjectConverter[JVarClientUtils.getInstance().getNumberOfValues( jv,fieldNum )];
		JVarClientUtils.getInstance().getJVarObjectArray( jv, fieldNum, paymentObjectConverterArray,new PaymentObjectConverter() );
		dataArrayFromConverterArray( paymentObjectConverterArray,paymentObjectArray );
	}

	// Writes this instance's parts into a new jVarClient at their field indexes, mirroring
	// toJVar().
	public jVarClient toJVarClient() throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		TransactionConverter transactionConverter;
		transactionConverter = new TransactionConverter();
		JVarClientUtils.getInstance().setValue( jv, TRANSACTION_INDEX, transactionConverter.toJVarClient(transaction));
		PartyDebitConverter partyDebitConverter;
		partyDebitConverter = new PartyDebitConverter();
		JVarClientUtils.getInstance().setValue( jv, PARTYDEBIT_INDEX, partyDebitConverter.toJVarClient(partyDebit));
		PartyCreditConverter partyCreditConverter;
		partyCreditConverter = new PartyCreditConverter();
		JVarClientUtils.getInstance().setValue( jv, PARTYCREDIT_INDEX, partyCreditConverter.toJVarClient(partyCredit));
		InformationConverter informationConverter;
		informationConverter = new InformationConverter();
		JVarClientUtils.getInstance().setValue( jv, INFORMATION_INDEX, informationConverter.toJVarClient(information));
		AdditionalInfConverter additionalInfConverter;
		additionalInfConverter = new AdditionalInfConverter();
		JVarClientUtils.getInstance().setValue( jv, ADDITIONALINF_INDEX, additionalInfConverter.toJVarClient(additionalInf));
		CoverInfConverter coverInfConverter;
		coverInfConverter = new CoverInfConverter();
		JVarClientUtils.getInstance().setValue( jv, COVERINF_INDEX, coverInfConverter.toJVarClient(coverInf));
		DebitAuthInfoConverter debitAuthInfoConverter;
		debitAuthInfoConverter = new DebitAuthInfoConverter();
		JVarClientUtils.getInstance().setValue( jv, DEBITAUTHINFO_INDEX, debitAuthInfoConverter.toJVarClient(debitAuthInfo));
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		paymentStatusCodeConverter = new PaymentStatusCodeConverter();
		JVarClientUtils.getInstance().setValue( jv, PAYMENTSTATUSCODE_INDEX, paymentStatusCodeConverter.toJVarClient(paymentStatusCode));
		HistoryLogConverter historyLogConverter;
		historyLogConverter = new HistoryLogConverter();
		JVarClientUtils.getInstance().setValue( jv, HISTORYLOG_INDEX, historyLogConverter.toJVarClient(historyLog));
		HeaderInfoConverter headerInfoConverter;
		headerInfoConverter = new HeaderInfoConverter();
		JVarClientUtils.getInstance().setValue( jv, HEADERINFO_INDEX, headerInfoConverter.toJVarClient(headerInfo));
		PORPmtFlowDetailsListConverter paymentFlowDetailsConverter;
		paymentFlowDetailsConverter = new PORPmtFlowDetailsListConverter();
		JVarClientUtils.getInstance().setValue( jv, PAYMENTFLOWDETAILS_INDEX, paymentFlowDetailsConverter.toJVarClient(paymentFlowDetails));
		return jv;
	}

	// Mirrors toJVar(PaymentObject) for jVarClient: the parts come from paymentObject, not from
	// this instance.
	public jVarClient toJVarClient(PaymentObject paymentObject) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		TransactionConverter transactionConverter;
		transactionConverter = new TransactionConverter();
		JVarClientUtils.getInstance().setValue( jv, TRANSACTION_INDEX, transactionConverter.toJVarClient(paymentObject.getTransaction()));
		PartyDebitConverter partyDebitConverter;
		partyDebitConverter = new PartyDebitConverter();
		JVarClientUtils.getInstance().setValue( jv, PARTYDEBIT_INDEX, partyDebitConverter.toJVarClient(paymentObject.getPartyDebit()));
		PartyCreditConverter partyCreditConverter;
		partyCreditConverter = new PartyCreditConverter();
		JVarClientUtils.getInstance().setValue( jv, PARTYCREDIT_INDEX, partyCreditConverter.toJVarClient(paymentObject.getPartyCredit()));
		InformationConverter informationConverter;
		informationConverter = new InformationConverter();
		JVarClientUtils.getInstance().setValue( jv, INFORMATION_INDEX, informationConverter.toJVarClient(paymentObject.getInformation()));
		AdditionalInfConverter additionalInfConverter;
		additionalInfConverter = new AdditionalInfConverter();
		JVarClientUtils.getInstance().setValue( jv, ADDITIONALINF_INDEX, additionalInfConverter.toJVarClient(paymentObject.getAdditionalInf()));
		CoverInfConverter coverInfConverter;
		coverInfConverter = new CoverInfConverter();
		JVarClientUtils.getInstance().setValue( jv, COVERINF_INDEX, coverInfConverter.toJVarClient(paymentObject.getCoverInf()));
		DebitAuthInfoConverter debitAuthInfoConverter;
		debitAuthInfoConverter = new DebitAuthInfoConverter();
		JVarClientUtils.getInstance().setValue( jv, DEBITAUTHINFO_INDEX, debitAuthInfoConverter.toJVarClient(paymentObject.getDebitAuthInfo()));
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		paymentStatusCodeConverter = new PaymentStatusCodeConverter();
		JVarClientUtils.getInstance().setValue( jv, PAYMENTSTATUSCODE_INDEX, paymentStatusCodeConverter.toJVarClient(paymentObject.getPaymentStatusCode()));
		HistoryLogConverter historyLogConverter;
		historyLogConverter = new HistoryLogConverter();
		JVarClientUtils.getInstance().setValue( jv, HISTORYLOG_INDEX, historyLogConverter.toJVarClient(paymentObject.getHistoryLog()));
		HeaderInfoConverter headerInfoConverter;
		headerInfoConverter = new HeaderInfoConverter();
		JVarClientUtils.getInstance().setValue( jv, HEADERINFO_INDEX, headerInfoConverter.toJVarClient(paymentObject.getHeaderInfo()));
		PORPmtFlowDetailsListConverter paymentFlowDetailsConverter;
		paymentFlowDetailsConverter = new PORPmtFlowDetailsListConverter();
		JVarClientUtils.getInstance().setValue( jv, PAYMENTFLOWDETAILS_INDEX, paymentFlowDetailsConverter.toJVarClient(paymentObject.getPaymentFlowDetails()));
		return jv;
	}

	// Element i goes to attribute i + 1, wrapped in its own converter, as in the jVar list form.
	public jVarClient toJVarClient(List<PaymentObject> paymentObjectList) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < paymentObjectList.size(); i++)
		{
			PaymentObjectConverter paymentObjectConverter = new PaymentObjectConverter();
			dataToConverter( paymentObjectList.get( i ),paymentObjectConverter );
			JVarClientUtils.getInstance().setValue( jv, i + 1, paymentObjectConverter );
		}
		return jv;
	}

	// Array counterpart, with element 0 in attribute 1.
	public jVarClient toJVarClient(PaymentObject[] paymentObjectArray) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < paymentObjectArray.length; i++)
		{
			PaymentObjectConverter paymentObjectConverter = new PaymentObjectConverter();
			dataToConverter( paymentObjectArray[i],paymentObjectConverter );
			JVarClientUtils.getInstance().setValue( jv, i + 1, paymentObjectConverter );
		}
		return jv;
	}

	// jVarClient factory. A null jv yields an empty instance, and any other jv yields one decoded
	// from it.
	public JVarClientObject get(jVarClient jv)
		throws InvalidNestLevelException
	{
		if (jv == null)
		{
			return new PaymentObjectConverter();
		}
		else
		{
			return new PaymentObjectConverter( jv );
		}
	}

	// JDynArray counterpart of fromJVar(jVar), with the same in-place filling and the same
	// rebuilding of each list part from its own contents.
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException
	{

		TransactionConverter transactionConverter;

		transactionConverter = new TransactionConverter();
		transactionConverter.fromJDyn( transaction,jd,TRANSACTION_INDEX );
		setTransaction( transaction );

		PartyDebitConverter partyDebitConverter;

		partyDebitConverter = new PartyDebitConverter();
		partyDebitConverter.fromJDyn( partyDebit,jd,PARTYDEBIT_INDEX );
		setPartyDebit( partyDebit.toArray(new PartyDebit[0]) );

		PartyCreditConverter partyCreditConverter;

		partyCreditConverter = new PartyCreditConverter();
		partyCreditConverter.fromJDyn( partyCredit,jd,PARTYCREDIT_INDEX );
		setPartyCredit( partyCredit.toArray(new PartyCredit[0]) );

		InformationConverter informationConverter;

		informationConverter = new InformationConverter();
		informationConverter.fromJDyn( information,jd,INFORMATION_INDEX );
		setInformation( information.toArray(new Information[0]) );

		AdditionalInfConverter additionalInfConverter;

		additionalInfConverter = new AdditionalInfConverter();
		additionalInfConverter.fromJDyn( additionalInf,jd,ADDITIONALINF_INDEX );
		setAdditionalInf( additionalInf.toArray(new AdditionalInf[0]) );

		CoverInfConverter coverInfConverter;

		coverInfConverter = new CoverInfConverter();
		coverInfConverter.fromJDyn( coverInf,jd,COVERINF_INDEX );
		setCoverInf( coverInf.toArray(new CoverInf[0]) );

		DebitAuthInfoConverter debitAuthInfoConverter;

		debitAuthInfoConverter = new DebitAuthInfoConverter();
		debitAuthInfoConverter.fromJDyn( debitAuthInfo,jd,DEBITAUTHINFO_INDEX );
		setDebitAuthInfo( debitAuthInfo );

		PaymentStatusCodeConverter paymentStatusCodeConverter;

		paymentStatusCodeConverter = new PaymentStatusCodeConverter();
		paymentStatusCodeConverter.fromJDyn( paymentStatusCode,jd,PAYMENTSTATUSCODE_INDEX );
		setPaymentStatusCode( paymentStatusCode.toArray(new PaymentStatusCode[0]) );

		HistoryLogConverter historyLogConverter;

		historyLogConverter = new HistoryLogConverter();
		historyLogConverter.fromJDyn( historyLog,jd,HISTORYLOG_INDEX );
		setHistoryLog( historyLog.toArray(new HistoryLog[0]) );

		HeaderInfoConverter headerInfoConverter;

		headerInfoConverter = new HeaderInfoConverter();
		headerInfoConverter.fromJDyn( headerInfo,jd,HEADERINFO_INDEX );
		setHeaderInfo( headerInfo );

		PORPmtFlowDetailsListConverter paymentFlowDetailsConverter;

		paymentFlowDetailsConverter = new PORPmtFlowDetailsListConverter();
		paymentFlowDetailsConverter.fromJDyn( paymentFlowDetails,jd,PAYMENTFLOWDETAILS_INDEX );
		setPaymentFlowDetails( paymentFlowDetails );

	}

	// Decodes jd into paymentObject with fresh single parts and cleared lists, as
	// fromJVar(PaymentObject, jVar) does, leaving this instance holding the same parts.
	public void fromJDyn(PaymentObject paymentObject, JDynArray jd) throws InvalidNestLevelException
	{
		TransactionConverter transactionConverter;

		transactionConverter = new TransactionConverter();
		transaction = new Transaction();
		transactionConverter.fromJDyn( transaction,jd,TRANSACTION_INDEX );
		paymentObject.setTransaction( transaction );

		PartyDebitConverter partyDebitConverter;

		partyDebitConverter = new PartyDebitConverter();
		partyDebit.clear();
		partyDebitConverter.fromJDyn( partyDebit,jd,PARTYDEBIT_INDEX );
		paymentObject.setPartyDebit( partyDebit.toArray(new PartyDebit[0]) );

		PartyCreditConverter partyCreditConverter;

		partyCreditConverter = new PartyCreditConverter();
		partyCredit.clear();
		partyCreditConverter.fromJDyn( partyCredit,jd,PARTYCREDIT_INDEX );
		paymentObject.setPartyCredit( partyCredit.toArray(new PartyCredit[0]) );

		InformationConverter informationConverter;

		informationConverter = new InformationConverter();
		information.clear();
		informationConverter.fromJDyn( information,jd,INFORMATION_INDEX );
		paymentObject.setInformation( information.toArray(new Information[0]) );

		AdditionalInfConverter additionalInfConverter;

		additionalInfConverter = new AdditionalInfConverter();
		additionalInf.clear();
		additionalInfConverter.fromJDyn( additionalInf,jd,ADDITIONALINF_INDEX );
		paymentObject.setAdditionalInf( additionalInf.toArray(new AdditionalInf[0]) );

		CoverInfConverter coverInfConverter;

		coverInfConverter = new CoverInfConverter();
		coverInf.clear();
		coverInfConverter.fromJDyn( coverInf,jd,COVERINF_INDEX );
		paymentObject.setCoverInf( coverInf.toArray(new CoverInf[0]) );

		DebitAuthInfoConverter debitAuthInfoConverter;

		debitAuthInfoConverter = new DebitAuthInfoConverter();
		debitAuthInfo = new DebitAuthInfo();
		debitAuthInfoConverter.fromJDyn( debitAuthInfo,jd,DEBITAUTHINFO_INDEX );
		paymentObject.setDebitAuthInfo( debitAuthInfo );

		PaymentStatusCodeConverter paymentStatusCodeConverter;

		paymentStatusCodeConverter = new PaymentStatusCodeConverter();
		paymentStatusCode.clear();
		paymentStatusCodeConverter.fromJDyn( paymentStatusCode,jd,PAYMENTSTATUSCODE_INDEX );
		paymentObject.setPaymentStatusCode( paymentStatusCode.toArray(new PaymentStatusCode[0]) );

		HistoryLogConverter historyLogConverter;

		historyLogConverter = new HistoryLogConverter();
		historyLog.clear();
		historyLogConverter.fromJDyn( historyLog,jd,HISTORYLOG_INDEX );
		paymentObject.setHistoryLog( historyLog.toArray(new HistoryLog[0]) );

		HeaderInfoConverter headerInfoConverter;

		headerInfoConverter = new HeaderInfoConverter();
		headerInfo = new HeaderInfo();
		headerInfoConverter.fromJDyn( headerInfo,jd,HEADERINFO_INDEX );
		paymentObject.setHeaderInfo( headerInfo );

		PORPmtFlowDetailsListConverter paymentFlowDetailsConverter;

		paymentFlowDetailsConverter = new PORPmtFlowDetailsListConverter();
		paymentFlowDetails = new PORPmtFlowDetailsList();
		paymentFlowDetailsConverter.fromJDyn( paymentFlowDetails,jd,PAYMENTFLOWDETAILS_INDEX );
		paymentObject.setPaymentFlowDetails( paymentFlowDetails );

	}

	// Reads a whole payment nested in field fieldNum of jd. Each part converter gets fieldNum
	// together with the part's index, and each field is reset first, as in the whole-record form.
	// Unlike the jVar and jVarClient overloads with a field number, which throw after the
	// transaction, this overload decodes all eleven parts.
	public void fromJDyn(PaymentObject paymentObject, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		TransactionConverter transactionConverter;

		transactionConverter = new TransactionConverter();
		transaction = new Transaction();
		transactionConverter.fromJDyn( transaction,jd,fieldNum,TRANSACTION_INDEX );
		paymentObject.setTransaction( transaction );

		PartyDebitConverter partyDebitConverter;

		partyDebitConverter = new PartyDebitConverter();
		partyDebit.clear();
		partyDebitConverter.fromJDyn( partyDebit,jd,fieldNum,PARTYDEBIT_INDEX );
		paymentObject.setPartyDebit( partyDebit.toArray(new PartyDebit[0]) );

		PartyCreditConverter partyCreditConverter;

		partyCreditConverter = new PartyCreditConverter();
		partyCredit.clear();
		partyCreditConverter.fromJDyn( partyCredit,jd,fieldNum,PARTYCREDIT_INDEX );
		paymentObject.setPartyCredit( partyCredit.toArray(new PartyCredit[0]) );

		InformationConverter informationConverter;

		informationConverter = new InformationConverter();
		information.clear();
		informationConverter.fromJDyn( information,jd,fieldNum,INFORMATION_INDEX );
		paymentObject.setInformation( information.toArray(new Information[0]) );

		AdditionalInfConverter additionalInfConverter;

		additionalInfConverter = new AdditionalInfConverter();
		additionalInf.clear();
		additionalInfConverter.fromJDyn( additionalInf,jd,fieldNum,ADDITIONALINF_INDEX );
		paymentObject.setAdditionalInf( additionalInf.toArray(new AdditionalInf[0]) );

		CoverInfConverter coverInfConverter;

		coverInfConverter = new CoverInfConverter();
		coverInf.clear();
		coverInfConverter.fromJDyn( coverInf,jd,fieldNum,COVERINF_INDEX );
		paymentObject.setCoverInf( coverInf.toArray(new CoverInf[0]) );

		DebitAuthInfoConverter debitAuthInfoConverter;

		debitAuthInfoConverter = new DebitAuthInfoConverter();
		debitAuthInfo = new DebitAuthInfo();
		debitAuthInfoConverter.fromJDyn( debitAuthInfo,jd,fieldNum,DEBITAUTHINFO_INDEX );
		paymentObject.setDebitAuthInfo( debitAuthInfo );

		PaymentStatusCodeConverter paymentStatusCodeConverter;

		paymentStatusCodeConverter = new PaymentStatusCodeConverter();
		paymentStatusCode.clear();
		paymentStatusCodeConverter.fromJDyn( paymentStatusCode,jd,fieldNum,PAYMENTSTATUSCODE_INDEX );
		paymentObject.setPaymentStatusCode( paymentStatusCode.toArray(new PaymentStatusCode[0]) );

		HistoryLogConverter historyLogConverter;

		historyLogConverter = new HistoryLogConverter();
		historyLog.clear();
		historyLogConverter.fromJDyn( historyLog,jd,fieldNum,HISTORYLOG_INDEX );
		paymentObject.setHistoryLog( historyLog.toArray(new HistoryLog[0]) );

		HeaderInfoConverter headerInfoConverter;

		headerInfoConverter = new HeaderInfoConverter();
		headerInfo = new HeaderInfo();
		headerInfoConverter.fromJDyn( headerInfo,jd,fieldNum,HEADERINFO_INDEX );
		paymentObject.setHeaderInfo( headerInfo );

		PORPmtFlowDetailsListConverter paymentFlowDetailsConverter;

		paymentFlowDetailsConverter = new PORPmtFlowDetailsListConverter();
		paymentFlowDetails = new PORPmtFlowDetailsList();
		paymentFlowDetailsConverter.fromJDyn( paymentFlowDetails,jd,fieldNum,PAYMENTFLOWDETAILS_INDEX );
		paymentObject.setPaymentFlowDetails( paymentFlowDetails );

	}

	// Always throws: a payment nested below value level is not supported for JDynArray.
	public void fromJDyn(PaymentObject paymentObject, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
	}

	// Reads a list of payments from the whole of jd through JDynUtils. It then appends one new
	// PaymentObject per decoded converter to paymentObjectList.
	public void fromJDyn(List<PaymentObject> paymentObjectList, JDynArray jd) throws InvalidNestLevelException
	{
		List<PaymentObjectConverter> paymentObjectConverterList = new ArrayList<PaymentObjectConverter>();
		JDynUtils.getInstance().getJDynObjectList( jd, paymentObjectConverterList, new PaymentObjectConverter() );
		dataListFromConverterList( paymentObjectConverterList,paymentObjectList );
	}

	// Only field fieldNum of jd is walked; the same append rule applies.
	public void fromJDyn(List<PaymentObject> paymentObjectList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		List<PaymentObjectConverter> paymentObjectConverterList = new ArrayList<PaymentObjectConverter>();
		JDynUtils.getInstance().getJDynObjectList( jd, fieldNum, paymentObjectConverterList, new PaymentObjectConverter() );
		dataListFromConverterList( paymentObjectConverterList,paymentObjectList );
	}

	// Walks value valueNum of field fieldNum through the helper, with the same append rule.
	public void fromJDyn(List<PaymentObject> paymentObjectList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		List<PaymentObjectConverter> paymentObjectConverterList = new ArrayList<PaymentObjectConverter>();
		JDynUtils.getInstance().getJDynObjectList( jd, fieldNum, valueNum, paymentObjectConverterList, new PaymentObjectConverter() );
		dataListFromConverterList( paymentObjectConverterList,paymentObjectList );
	}

	public void fromJDyn(PaymentObject[] paymentObjectArray, JDynArray jd) throws InvalidNestLevelException
	{
		// getNumberOfAttributes fixes the array length before the helper fills it, one decoded
		// converter per attribute. paymentObjectArray must have at least that many slots.
		PaymentObjectConverter[] paymentObjectConverterArray = new PaymentObjectConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray( jd, paymentObjectConverterArray, new PaymentObjectConverter() );
		dataArrayFromConverterArray( paymentObjectConverterArray,paymentObjectArray );
	}

	public void fromJDyn(PaymentObject[] paymentObjectArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		// One payment per value of field fieldNum, with the same length rule.
		PaymentObjectConverter[] paymentObjectConverterArray = new PaymentObjectConverter[jd.getNumberOfValues( fieldNum )];
		JDynUtils.getInstance().getJDynObjectArray( jd, fieldNum, paymentObjectConverterArray, new PaymentObjectConverter() );
		dataArrayFromConverterArray( paymentObjectConverterArray,paymentObjectArray );
	}

	// Loops over the sub-values of value valueNum, counting from 1 and storing into slot i - 1.
	// Each iteration calls the four-argument fromJDyn, which always throws. With no sub-values the
	// array is left as it was; otherwise the first iteration raises InvalidNestLevelException
	// before anything is stored.
	public void fromJDyn(PaymentObject[] paymentObjectArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		for (int i = 1; i <= jd.getNumberOfSubValues( fieldNum,valueNum );i++)
		{
			PaymentObject paymentObject = new PaymentObject();
			fromJDyn(paymentObject,jd,fieldNum,valueNum);
			paymentObjectArray[i - 1] = paymentObject;
		}
	}

	// Writes this instance's parts into a new JDynArray. Each part converter writes directly into
	// jd at its field index instead of returning a value. The fields are only read.
	public JDynArray toJDyn() throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		TransactionConverter transactionConverter;
		transactionConverter = new TransactionConverter();
		transactionConverter.toJDyn(transaction,jd,TRANSACTION_INDEX);
		PartyDebitConverter partyDebitConverter;
		partyDebitConverter = new PartyDebitConverter();
		partyDebitConverter.toJDyn(partyDebit,jd,PARTYDEBIT_INDEX);
		PartyCreditConverter partyCreditConverter;
		partyCreditConverter = new PartyCreditConverter();
		partyCreditConverter.toJDyn(partyCredit,jd,PARTYCREDIT_INDEX);
		InformationConverter informationConverter;
		informationConverter = new InformationConverter();
		informationConverter.toJDyn(information,jd,INFORMATION_INDEX);
		AdditionalInfConverter additionalInfConverter;
		additionalInfConverter = new AdditionalInfConverter();
		additionalInfConverter.toJDyn(additionalInf,jd,ADDITIONALINF_INDEX);
		CoverInfConverter coverInfConverter;
		coverInfConverter = new CoverInfConverter();
		coverInfConverter.toJDyn(coverInf,jd,COVERINF_INDEX);
		DebitAuthInfoConverter debitAuthInfoConverter;
		debitAuthInfoConverter = new DebitAuthInfoConverter();
		debitAuthInfoConverter.toJDyn(debitAuthInfo,jd,DEBITAUTHINFO_INDEX);
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		paymentStatusCodeConverter = new PaymentStatusCodeConverter();
		paymentStatusCodeConverter.toJDyn(paymentStatusCode,jd,PAYMENTSTATUSCODE_INDEX);
		HistoryLogConverter historyLogConverter;
		historyLogConverter = new HistoryLogConverter();
		historyLogConverter.toJDyn(historyLog,jd,HISTORYLOG_INDEX);
		HeaderInfoConverter headerInfoConverter;
		headerInfoConverter = new HeaderInfoConverter();
		headerInfoConverter.toJDyn(headerInfo,jd,HEADERINFO_INDEX);
		PORPmtFlowDetailsListConverter paymentFlowDetailsConverter;
		paymentFlowDetailsConverter = new PORPmtFlowDetailsListConverter();
		paymentFlowDetailsConverter.toJDyn(paymentFlowDetails,jd,PAYMENTFLOWDETAILS_INDEX);
		return jd;
	}

	// Same layout as toJDyn(), taking every part from paymentObject's getters.
	public JDynArray toJDyn(PaymentObject paymentObject) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		TransactionConverter transactionConverter;
		transactionConverter = new TransactionConverter();
		transactionConverter.toJDyn(paymentObject.getTransaction(),jd,TRANSACTION_INDEX);
		PartyDebitConverter partyDebitConverter;
		partyDebitConverter = new PartyDebitConverter();
		partyDebitConverter.toJDyn(paymentObject.getPartyDebit(),jd,PARTYDEBIT_INDEX);
		PartyCreditConverter partyCreditConverter;
		partyCreditConverter = new PartyCreditConverter();
		partyCreditConverter.toJDyn(paymentObject.getPartyCredit(),jd,PARTYCREDIT_INDEX);
		InformationConverter informationConverter;
		informationConverter = new InformationConverter();
		informationConverter.toJDyn(paymentObject.getInformation(),jd,INFORMATION_INDEX);
		AdditionalInfConverter additionalInfConverter;
		additionalInfConverter = new AdditionalInfConverter();
		additionalInfConverter.toJDyn(paymentObject.getAdditionalInf(),jd,ADDITIONALINF_INDEX);
		CoverInfConverter coverInfConverter;
		coverInfConverter = new CoverInfConverter();
		coverInfConverter.toJDyn(paymentObject.getCoverInf(),jd,COVERINF_INDEX);
		DebitAuthInfoConverter debitAuthInfoConverter;
		debitAuthInfoConverter = new DebitAuthInfoConverter();
		debitAuthInfoConverter.toJDyn(paymentObject.getDebitAuthInfo(),jd,DEBITAUTHINFO_INDEX);
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		paymentStatusCodeConverter = new PaymentStatusCodeConverter();
		paymentStatusCodeConverter.toJDyn(paymentObject.getPaymentStatusCode(),jd,PAYMENTSTATUSCODE_INDEX);
		HistoryLogConverter historyLogConverter;
		historyLogConverter = new HistoryLogConverter();
		historyLogConverter.toJDyn(paymentObject.getHistoryLog(),jd,HISTORYLOG_INDEX);
		HeaderInfoConverter headerInfoConverter;
		headerInfoConverter = new HeaderInfoConverter();
		headerInfoConverter.toJDyn(paymentObject.getHeaderInfo(),jd,HEADERINFO_INDEX);
		PORPmtFlowDetailsListConverter paymentFlowDetailsConverter;
		paymentFlowDetailsConverter = new PORPmtFlowDetailsListConverter();
		paymentFlowDetailsConverter.toJDyn(paymentObject.getPaymentFlowDetails(),jd,PAYMENTFLOWDETAILS_INDEX);
		return jd;
	}

	// Writes one payment nested inside field fieldNum of the caller's jd, each part at its own
	// index within that field. fromJDyn(PaymentObject, JDynArray, int) reads the same layout back.
	public void toJDyn(PaymentObject paymentObject, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		TransactionConverter transactionConverter;
		transactionConverter = new TransactionConverter();
		transactionConverter.toJDyn(paymentObject.getTransaction(),jd,fieldNum,TRANSACTION_INDEX);
		PartyDebitConverter partyDebitConverter;
		partyDebitConverter = new PartyDebitConverter();
		partyDebitConverter.toJDyn(paymentObject.getPartyDebit(),jd,fieldNum,PARTYDEBIT_INDEX);
		PartyCreditConverter partyCreditConverter;
		partyCreditConverter = new PartyCreditConverter();
		partyCreditConverter.toJDyn(paymentObject.getPartyCredit(),jd,fieldNum,PARTYCREDIT_INDEX);
		InformationConverter informationConverter;
		informationConverter = new InformationConverter();
		informationConverter.toJDyn(paymentObject.getInformation(),jd,fieldNum,INFORMATION_INDEX);
		AdditionalInfConverter additionalInfConverter;
		additionalInfConverter = new AdditionalInfConverter();
		additionalInfConverter.toJDyn(paymentObject.getAdditionalInf(),jd,fieldNum,ADDITIONALINF_INDEX);
		CoverInfConverter coverInfConverter;
		coverInfConverter = new CoverInfConverter();
		coverInfConverter.toJDyn(paymentObject.getCoverInf(),jd,fieldNum,COVERINF_INDEX);
		DebitAuthInfoConverter debitAuthInfoConverter;
		debitAuthInfoConverter = new DebitAuthInfoConverter();
		debitAuthInfoConverter.toJDyn(paymentObject.getDebitAuthInfo(),jd,fieldNum,DEBITAUTHINFO_INDEX);
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		paymentStatusCodeConverter = new PaymentStatusCodeConverter();
		paymentStatusCodeConverter.toJDyn(paymentObject.getPaymentStatusCode(),jd,fieldNum,PAYMENTSTATUSCODE_INDEX);
		HistoryLogConverter historyLogConverter;
		historyLogConverter = new HistoryLogConverter();
		historyLogConverter.toJDyn(paymentObject.getHistoryLog(),jd,fieldNum,HISTORYLOG_INDEX);
		HeaderInfoConverter headerInfoConverter;
		headerInfoConverter = new HeaderInfoConverter();
		headerInfoConverter.toJDyn(paymentObject.getHeaderInfo(),jd,fieldNum,HEADERINFO_INDEX);
		PORPmtFlowDetailsListConverter paymentFlowDetailsConverter;
		paymentFlowDetailsConverter = new PORPmtFlowDetailsListConverter();
		paymentFlowDetailsConverter.toJDyn(paymentObject.getPaymentFlowDetails(),jd,fieldNum,PAYMENTFLOWDETAILS_INDEX);
	}

	// Writes nothing to jd. It only calls each part converter's illegalNestLevel with the same
	// message, in field-index order, so the first of those calls that throws
	// InvalidNestLevelException ends the method.
	public void toJDyn(PaymentObject paymentObject, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		TransactionConverter transactionConverter;
		transactionConverter = new TransactionConverter();
		transactionConverter.illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		PartyDebitConverter partyDebitConverter;
		partyDebitConverter = new PartyDebitConverter();
		partyDebitConverter.illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		PartyCreditConverter partyCreditConverter;
		partyCreditConverter = new PartyCreditConverter();
		partyCreditConverter.illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		InformationConverter informationConverter;
		informationConverter = new InformationConverter();
		informationConverter.illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		AdditionalInfConverter additionalInfConverter;
		additionalInfConverter = new AdditionalInfConverter();
		additionalInfConverter.illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		CoverInfConverter coverInfConverter;
		coverInfConverter = new CoverInfConverter();
		coverInfConverter.illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		DebitAuthInfoConverter debitAuthInfoConverter;
		debitAuthInfoConverter = new DebitAuthInfoConverter();
		debitAuthInfoConverter.illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		paymentStatusCodeConverter = new PaymentStatusCodeConverter();
		paymentStatusCodeConverter.illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		HistoryLogConverter historyLogConverter;
		historyLogConverter = new HistoryLogConverter();
		historyLogConverter.illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		HeaderInfoConverter headerInfoConverter;
		headerInfoConverter = new HeaderInfoConverter();
		headerInfoConverter.illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		PORPmtFlowDetailsListConverter paymentFlowDetailsConverter;
		paymentFlowDetailsConverter = new PORPmtFlowDetailsListConverter();
		paymentFlowDetailsConverter.illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
	}

	// Converts each payment to a converter first, in order, then lets JDynUtils write the whole
	// list into a new JDynArray.
	public JDynArray toJDyn(List<PaymentObject> paymentObjectList) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		List<PaymentObjectConverter> paymentObjectConverterList = new ArrayList<PaymentObjectConverter>();
		dataListToConverterList( paymentObjectList,paymentObjectConverterList );
		JDynUtils.getInstance().setJDynObjectList( jd, paymentObjectConverterList );
		return jd;
	}

	// Same, but the helper writes the list into field fieldNum of the caller's jd.
	public void toJDyn(List<PaymentObject> paymentObjectList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		List<PaymentObjectConverter> paymentObjectConverterList = new ArrayList<PaymentObjectConverter>();
		dataListToConverterList( paymentObjectList,paymentObjectConverterList );
		JDynUtils.getInstance().setJDynObjectList( jd, fieldNum, paymentObjectConverterList );
	}

	public void toJDyn(List<PaymentObject> paymentObjectList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// objects cannot be nested at sub-value level; an empty list leaves an empty sub-value
		if (paymentObjectList.size() > 0)
		{
			// A single element is enough to throw; jd is left unchanged.
			illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		}
		else
		{
			jd.insert( "",fieldNum,valueNum,1 );
		}
	}

	// Writes element i as a nested payment in field i + 1 of a new JDynArray, using the
	// three-argument toJDyn. The list form, by contrast, goes through JDynUtils.
	public JDynArray toJDyn(PaymentObject[] paymentObjectArray) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		for (int i = 0; i < paymentObjectArray.length; i++)
		{
			// i + 1 turns the 0-based index into a 1-based field: element 2 goes to field 3.
			toJDyn( paymentObjectArray[i],jd,i + 1 );
		}
		return jd;
	}

	// Element i is written as value i + 1 of field fieldNum, as in the list form.
	public void toJDyn(PaymentObject[] paymentObjectArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		// Arrays.asList wraps the array without copying, so the list form sees the caller's
		// elements in array order.
		toJDyn( Arrays.asList( paymentObjectArray ),jd,fieldNum );
	}

	public void toJDyn(PaymentObject[] paymentObjectArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// objects cannot be nested at sub-value level; an empty array leaves an empty sub-value
		if (paymentObjectArray.length > 0)
		{
			// A single element is enough to throw; jd is left unchanged.
			illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		}
		else
		{
			jd.insert( "",fieldNum,valueNum,1 );
		}
	}

	// Always throws. The overloads that cannot handle a nest level end here, and the exception
	// carries their message.
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException( errorMessage );
	}

	// JDynArray factory. A null jd yields an empty instance, and any other jd yields one built by
	// fromJDyn.
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException
	{
		if (jd == null)
		{
			return new PaymentObjectConverter();
		}
		else
		{
			return new PaymentObjectConverter( jd );
		}
	}

}
