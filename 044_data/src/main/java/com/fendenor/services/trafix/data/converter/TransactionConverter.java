/*
 * Converts a transaction's 68 string attributes between the Transaction data object and three
 * positional record forms: jVar, jVarClient and JDynArray. TransactionConverter holds the same
 * attributes and can stand between the two sides. Each attribute has a fixed 1-based position
 * given by the *_INDEX constants. Readers copy those positions into this converter or straight
 * into a Transaction, and writers emit the values at the same positions. Collection overloads
 * first fill converter lists or arrays through JVarUtils, JVarClientUtils or JDynUtils, then copy
 * them into Transactions with dataListFromConverterList or dataArrayFromConverterArray.
 * Value-level writers refuse any non-empty input with InvalidNestLevelException.
 */
package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.jVar;
import com.fendenor.services.trafix.data.Transaction;
import com.fendenor.soa.utils.JVarUtils;
import java.util.List;
import com.fendenor.tafj.common.jVarFactory;
import java.util.ArrayList;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.soa.utils.JDynUtils;

/**
 * トランザクション用オブジェクト
 *
 */
public class TransactionConverter implements JVarObject,JVarClientObject,JDynObject {

	/**
	 * Positions 1 to 68 are 1-based and consecutive, one per String field, in the same order as
	 * the field declarations below. The readers and most writers address every record through
	 * these names. They are instance constants, not static, so every converter carries its own
	 * copy. The two counted toJDyn writers do not use these names; they count from 1 in
	 * declaration order. If a constant is renumbered or reordered without changing those writers,
	 * they will put values where fromJDyn does not look for them.
	 */
	final int COMPANYID_INDEX = 1;
	final int FTNUMBER_INDEX = 2;
	final int FILEREFERENCEINCOMING_INDEX = 3;
	final int ORIGINATINGCHANNEL_INDEX = 4;
	final int SINGLEMULTIPLEINDICATOR_INDEX = 5;
	final int MESSAGEFORMAT_INDEX = 6;
	final int STATUSCODE_INDEX = 7;
	final int SENDERADDRESS_INDEX = 8;
	final int RECEIVERADDRESS_INDEX = 9;
	final int INCOMINGMESSAGETYPE_INDEX = 10;
	final int PRIORITYCODE_INDEX = 11;
	final int MESSAGEPRIORITY_INDEX = 12;
	final int SERVICEIDENTIFIER_INDEX = 13;
	final int RECEIVEDSOURCE_INDEX = 14;
	final int MESSAGEUSERREFERENCE_INDEX = 15;
	final int BANKINGPRIORITY_INDEX = 16;
	final int VALIDATIONFLAG_INDEX = 17;
	final int SENDERSREFERENCEINCOMING_INDEX = 18;
	final int CUSTOMERSPECIFIEDREFERENCE_INDEX = 19;
	final int REQUESTEDEXECUTIONDATE_INDEX = 20;
	final int AUTHORISATION_INDEX = 21;
	final int TRANSACTIONREFERENCEINCOMING_INDEX = 22;
	final int FXDEALREFERENCE_INDEX = 23;
	final int TRANSACTIONCURRENCYCODE_INDEX = 24;
	/**
	 * Transaction amount is position 25, the value worked through in the examples below. Together
	 * with the instructed amount at 27 and the exchange rate at 30, it is exchanged as text like
	 * every other attribute, because this class converts no numbers.
	 */
	final int TRANSACTIONAMOUNT_INDEX = 25;
	final int INSTRUCTEDCURRENCYCODE_INDEX = 26;
	final int INSTRUCTEDAMOUNT_INDEX = 27;
	final int DETAILSOFCHARGES_INDEX = 28;
	final int DEBITCHARGEACCOUNT_INDEX = 29;
	final int EXCHANGERATE_INDEX = 30;
	final int BANKOPERATIONCODE_INDEX = 31;
	final int TRANSACTIONTYPECODE_INDEX = 32;
	/**
	 * The five sender charge currency codes take positions 33 to 37 and their five amounts follow
	 * at 38 to 42. Code n and amount n are therefore always five positions apart, for example code
	 * 2 at 34 and amount 2 at 39. They are ten separate positions, not a repeated group, so this
	 * layout has no place for a sixth charge.
	 */
	final int SENDERCHARGECURRENCYCODE1_INDEX = 33;
	final int SENDERCHARGECURRENCYCODE2_INDEX = 34;
	final int SENDERCHARGECURRENCYCODE3_INDEX = 35;
	final int SENDERCHARGECURRENCYCODE4_INDEX = 36;
	final int SENDERCHARGECURRENCYCODE5_INDEX = 37;
	final int SENDERCHARGEAMOUNT1_INDEX = 38;
	final int SENDERCHARGEAMOUNT2_INDEX = 39;
	final int SENDERCHARGEAMOUNT3_INDEX = 40;
	final int SENDERCHARGEAMOUNT4_INDEX = 41;
	final int SENDERCHARGEAMOUNT5_INDEX = 42;
	final int RECEIVERCHARGECURRENCYCODE_INDEX = 43;
	final int RECEIVERCHARGEAMOUNT_INDEX = 44;
	final int INTRACOMPANYPAYMENT_INDEX = 45;
	final int CLEARINGNATURECODE_INDEX = 46;
	final int PARENTACCOUNT_INDEX = 47;
	final int PARENTACCOUNTCCY_INDEX = 48;
	final int PARENTACCOUNTCOMPANYID_INDEX = 49;
	final int PARENTBUSINESSLINE_INDEX = 50;
	final int PARENTCLIENTID_INDEX = 51;
	final int PARENTRESIDENCY_INDEX = 52;
	final int DEBITBUSINESSLINE_INDEX = 53;
	final int PARENTFTNUMBER_INDEX = 54;
	final int BATCHINDICATOR_INDEX = 55;
	final int BATCHREFERENCE_INDEX = 56;
	/**
	 * The batch count at 57 is a plain position like the others. Nothing in this class checks it
	 * against how many transactions a record or list actually contains.
	 */
	final int NUMBEROFCHILDREN_INDEX = 57;
	final int DEBITVALUEDATE_INDEX = 58;
	final int PROCESSINGDATE_INDEX = 59;
	final int REQUESTEDCREDITVALUEDATE_INDEX = 60;
	final int DEBITVALUEDATEIMPOSEDFLAG_INDEX = 61;
	final int CREDITVALUEDATEIMPOSEDFLAG_INDEX = 62;
	final int ORIGINATINGSOURCE_INDEX = 63;
	final int CLAIMMETHOD_INDEX = 64;
	final int BUNDLEDCLAIM_INDEX = 65;
	final int SETTLEMENTID_INDEX = 66;
	final int CHILDPAYMENTNUMBER_INDEX = 67;
	/**
	 * At 68 this is the highest position. A new attribute would need position 69. It would also
	 * have to be added to init, to every from and to method, and to both counted toJDyn writers.
	 * Otherwise that attribute would keep "" or null in one direction of a conversion.
	 */
	final int CLEARINGTRANSACTIONTYPE_INDEX = 68;

	/**
	 * Every attribute, including amounts, rates, dates, flags and counts, is held as a String. The
	 * class does no parsing or formatting of its own, so the text read from a record is what the
	 * setters store and the writers emit.
	 */
	private String companyID;      // 企業ID
	private String ftNumber;      // ＦＴ番号
	private String fileReferenceIncoming;
	private String originatingChannel;
	private String singleMultipleIndicator;
	private String messageFormat;
	private String statusCode;
	private String senderAddress;
	private String receiverAddress;
	private String incomingMessageType;
	private String priorityCode;
	private String messagePriority;
	private String serviceIdentifier;
	private String receivedSource;
	private String messageUserReference;
	private String bankingPriority;
	private String validationFlag;
	private String sendersReferenceIncoming;
	private String customerSpecifiedReference;
	private String requestedExecutionDate;
	private String authorisation;
	private String transactionReferenceIncoming;
	private String fXDealReference;
	private String transactionCurrencyCode;
	/**
	 * Kept as text rather than a numeric type, so the amount's scale, separators and sign are
	 * exactly what the source record held. Any arithmetic has to happen in the code that calls
	 * getTransactionAmount.
	 */
	private String transactionAmount;
	private String instructedCurrencyCode;
	private String instructedAmount;
	private String detailsOfCharges;
	private String debitChargeAccount;
	private String exchangeRate;
	private String bankOperationCode;
	private String transactionTypeCode;
	private String senderChargeCurrencyCode1;
	private String senderChargeCurrencyCode2;
	private String senderChargeCurrencyCode3;
	private String senderChargeCurrencyCode4;
	private String senderChargeCurrencyCode5;
	private String senderChargeAmount1;
	private String senderChargeAmount2;
	private String senderChargeAmount3;
	private String senderChargeAmount4;
	private String senderChargeAmount5;
	private String receiverChargeCurrencyCode;
	private String receiverChargeAmount;
	private String intraCompanyPayment;
	private String clearingNatureCode;
	private String parentAccount;
	private String parentAccountCcy;
	private String parentAccountCompanyID;
	private String parentBusinessLine;
	private String parentClientID;
	private String parentResidency;
	private String debitBusinessLine;
	private String parentFTNumber;   // 親FT番号
	private String batchIndicator;   // バッチインジケータ
	private String batchReference;   // バッチリファレンス
	/**
	 * Held as a string like every other attribute. A non-numeric or empty value passes through
	 * unchanged, because no count is computed from it here.
	 */
	private String numberOfChildren;   // バッチ内トランザクション数
	/**
	 * The date fields from here down are strings with no format enforced. Whatever format the
	 * record uses is carried across unchanged, and an empty value stays "".
	 */
	private String debitValueDate;   // 借方適用日付
	private String processingDate;   // 処理日付
	private String requestedCreditValueDate;	// 要求適用日付(貸方)
	private String debitValueDateImposedFlag;	// 要求適用日付(借方)固定フラグ
	private String creditValueDateImposedFlag;	// 要求適用日付(貸方)固定フラグ
	private String originatingSource;	// 元受信ソース
	private String claimMethod;	// 請求書方式
	private String bundledClaim;	// 一括請求
	private String settlementID;	// 決済ID
	private String childPaymentNumber;	// バッチ内トランザクション番号
	private String clearingTransactionType;	// 決済取引種類







	/**
	 * 初期化
	 */
	private void init(){
		// Every field starts as the empty string. A converter made by the no-argument constructor,
		// or returned by a get method for null input, therefore answers "" from each getter rather
		// than null. That holds until a setter or a from method replaces the value.
		companyID ="";
		ftNumber ="";
		fileReferenceIncoming ="";
		originatingChannel ="";
		singleMultipleIndicator ="";
		messageFormat ="";
		statusCode ="";
		senderAddress ="";
		receiverAddress ="";
		incomingMessageType ="";
		priorityCode ="";
		messagePriority ="";
		serviceIdentifier ="";
		receivedSource ="";
		messageUserReference ="";
		bankingPriority ="";
		validationFlag ="";
		sendersReferenceIncoming ="";
		customerSpecifiedReference ="";
		requestedExecutionDate ="";
		authorisation ="";
		transactionReferenceIncoming ="";
		fXDealReference ="";
		transactionCurrencyCode ="";
		transactionAmount ="";
		instructedCurrencyCode ="";
		instructedAmount ="";
		detailsOfCharges ="";
		debitChargeAccount ="";
		exchangeRate ="";
		bankOperationCode ="";
		transactionTypeCode ="";
		senderChargeCurrencyCode1 ="";
		senderChargeCurrencyCode2 ="";
		senderChargeCurrencyCode3 ="";
		senderChargeCurrencyCode4 ="";
		senderChargeCurrencyCode5 ="";
		senderChargeAmount1 ="";
		senderChargeAmount2 ="";
		senderChargeAmount3 ="";
		senderChargeAmount4 ="";
		senderChargeAmount5 ="";
		receiverChargeCurrencyCode ="";
		receiverChargeAmount ="";
		intraCompanyPayment ="";
		clearingNatureCode ="";
		parentAccount ="";
		parentAccountCcy ="";
		parentAccountCompanyID ="";
		parentBusinessLine ="";
		parentClientID ="";
		parentResidency ="";
		debitBusinessLine ="";
		parentFTNumber ="";
		batchIndicator ="";
		batchReference ="";
		numberOfChildren ="";
		debitValueDate ="";
		processingDate ="";
		requestedCreditValueDate ="";
		debitValueDateImposedFlag ="";
		creditValueDateImposedFlag ="";
		originatingSource ="";
		claimMethod ="";
		bundledClaim ="";
		settlementID ="";
		childPaymentNumber ="";
		// A field added later must also be reset here. A field left out would keep Java's null
		// default, and the writers would then pass null where the other attributes carry "".
		clearingTransactionType ="";
	}

	/**
	 * コンストラクタ
	 */
	public TransactionConverter(){
		// Only init runs here, so all 68 values are "". The collection readers create instances
		// like this and hand them to the utility helpers together with the list or array to fill.
		init();
	}

	/**
	 * コンストラクタ 変数を使う場合
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public TransactionConverter(jVar jv) throws InvalidNestLevelException{
		// fromJVar assigns each of the 68 fields, so everything init set is overwritten on
		// success. If fromJVar throws InvalidNestLevelException partway, the exception leaves the
		// constructor and no converter is returned, so a half-filled instance never escapes.
		init();
		this.fromJVar(jv);
	}

	/**
	 * コンストラクタ クライアント変数を使う場合
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public TransactionConverter(jVarClient jv) throws InvalidNestLevelException{
		// Same pattern for a jVarClient: init first, then fromJVarClient sets all 68 fields. A
		// failure in any lookup propagates out of the constructor, and the caller gets no object.
		init();
		this.fromJVarClient(jv);
	}

	/**
	 * コンストラクタ ダイナミック配列から変換して受け取る場合
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	public TransactionConverter(JDynArray jd) throws InvalidNestLevelException{
		// Same pattern for a JDynArray: init, then fromJDyn reads all 68 positions. get(JDynArray)
		// relies on this constructor for non-null input.
		init();
		this.fromJDyn(jd);
	}

	/**
	 * The getters and setters are plain field access with no copying or validation. A setter given
	 * null stores null, replacing the "" from init. toJVar(), toJVarClient() and toJDyn() then
	 * pass that null on as the field value.
	 */
	public String getCompanyID() {
		return companyID;
	}

	public String getFtNumber() {
		return ftNumber;
	}

	public String getFileReferenceIncoming() {
		return fileReferenceIncoming;
	}

	public String getOriginatingChannel() {
		return originatingChannel;
	}

	public String getSingleMultipleIndicator() {
		return singleMultipleIndicator;
	}

	public String getMessageFormat() {
		return messageFormat;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public String getSenderAddress() {
		return senderAddress;
	}

	public String getReceiverAddress() {
		return receiverAddress;
	}

	public String getIncomingMessageType() {
		return incomingMessageType;
	}

	public String getPriorityCode() {
		return priorityCode;
	}

	public String getMessagePriority() {
		return messagePriority;
	}

	public String getServiceIdentifier() {
		return serviceIdentifier;
	}

	public String getReceivedSource() {
		return receivedSource;
	}

	public String getMessageUserReference() {
		return messageUserReference;
	}

	public String getBankingPriority() {
		return bankingPriority;
	}

	public String getValidationFlag() {
		return validationFlag;
	}

	public String getSendersReferenceIncoming() {
		return sendersReferenceIncoming;
	}

	public String getCustomerSpecifiedReference() {
		return customerSpecifiedReference;
	}

	public String getRequestedExecutionDate() {
		return requestedExecutionDate;
	}

	public String getAuthorisation() {
		return authorisation;
	}

	public String getTransactionReferenceIncoming() {
		return transactionReferenceIncoming;
	}

	public String getFXDealReference() {
		return fXDealReference;
	}

	public String getTransactionCurrencyCode() {
		return transactionCurrencyCode;
	}

	public String getTransactionAmount() {
		return transactionAmount;
	}

	public String getInstructedCurrencyCode() {
		return instructedCurrencyCode;
	}

	public String getInstructedAmount() {
		return instructedAmount;
	}

	public String getDetailsOfCharges() {
		return detailsOfCharges;
	}

	public String getDebitChargeAccount() {
		return debitChargeAccount;
	}

	public String getExchangeRate() {
		return exchangeRate;
	}

	public String getBankOperationCode() {
		return bankOperationCode;
	}

	public String getTransactionTypeCode() {
		return transactionTypeCode;
	}

	public String getSenderChargeCurrencyCode1() {
		return senderChargeCurrencyCode1;
	}

	public String getSenderChargeCurrencyCode2() {
		return senderChargeCurrencyCode2;
	}

	public String getSenderChargeCurrencyCode3() {
		return senderChargeCurrencyCode3;
	}

	public String getSenderChargeCurrencyCode4() {
		return senderChargeCurrencyCode4;
	}

	public String getSenderChargeCurrencyCode5() {
		return senderChargeCurrencyCode5;
	}

	public String getSenderChargeAmount1() {
		return senderChargeAmount1;
	}

	public String getSenderChargeAmount2() {
		return senderChargeAmount2;
	}

	public String getSenderChargeAmount3() {
		return senderChargeAmount3;
	}

	public String getSenderChargeAmount4() {
		return senderChargeAmount4;
	}

	public String getSenderChargeAmount5() {
		return senderChargeAmount5;
	}

	public String getReceiverChargeCurrencyCode() {
		return receiverChargeCurrencyCode;
	}

	public String getReceiverChargeAmount() {
		return receiverChargeAmount;
	}

	public String getIntraCompanyPayment() {
		return intraCompanyPayment;
	}

	public String getClearingNatureCode() {
		return clearingNatureCode;
	}

	public String getParentAccount() {
		return parentAccount;
	}

	public String getParentAccountCcy() {
		return parentAccountCcy;
	}

	public String getParentAccountCompanyID() {
		return parentAccountCompanyID;
	}

	public String getParentBusinessLine() {
		return parentBusinessLine;
	}

	public String getParentClientID() {
		return parentClientID;
	}

	public String getParentResidency() {
		return parentResidency;
	}

	public String getDebitBusinessLine() {
		return debitBusinessLine;
	}

	public String getParentFTNumber() {
		return parentFTNumber;
	}

	public String getBatchIndicator() {
		return batchIndicator;
	}

	public String getBatchReference() {
		return batchReference;
	}

	public String getNumberOfChildren() {
		return numberOfChildren;
	}

	public String getDebitValueDate() {
		return debitValueDate;
	}

	public String getProcessingDate() {
		return processingDate;
	}

	public String getRequestedCreditValueDate() {
		return requestedCreditValueDate;
	}

	public String getDebitValueDateImposedFlag() {
		return debitValueDateImposedFlag;
	}

	public String getCreditValueDateImposedFlag() {
		return creditValueDateImposedFlag;
	}

	public String getOriginatingSource() {
		return originatingSource;
	}

	public String getClaimMethod() {
		return claimMethod;
	}

	public String getBundledClaim() {
		return bundledClaim;
	}

	public String getSettlementID() {
		return settlementID;
	}

	public String getChildPaymentNumber() {
		return childPaymentNumber;
	}

	public String getClearingTransactionType() {
		return clearingTransactionType;
	}

	/**
	 * The setters are the only way the from methods change state, so a rule added to a setter
	 * would apply to every reader that targets this converter. It would not apply to readers that
	 * fill a Transaction directly.
	 */
	public void setCompanyID(String newCompanyID) {
		companyID = newCompanyID;
	}

	public void setFtNumber(String newFtNumber) {
		ftNumber = newFtNumber;
	}

	public void setFileReferenceIncoming(String newFileReferenceIncoming) {
		fileReferenceIncoming = newFileReferenceIncoming;
	}

	public void setOriginatingChannel(String newOriginatingChannel) {
		originatingChannel = newOriginatingChannel;
	}

	public void setSingleMultipleIndicator(String newSingleMultipleIndicator) {
		singleMultipleIndicator = newSingleMultipleIndicator;
	}

	public void setMessageFormat(String newMessageFormat) {
		messageFormat = newMessageFormat;
	}

	public void setStatusCode(String newStatusCode) {
		statusCode = newStatusCode;
	}

	public void setSenderAddress(String newSenderAddress) {
		senderAddress = newSenderAddress;
	}

	public void setReceiverAddress(String newReceiverAddress) {
		receiverAddress = newReceiverAddress;
	}

	public void setIncomingMessageType(String newIncomingMessageType) {
		incomingMessageType = newIncomingMessageType;
	}

	public void setPriorityCode(String newPriorityCode) {
		priorityCode = newPriorityCode;
	}

	public void setMessagePriority(String newMessagePriority) {
		messagePriority = newMessagePriority;
	}

	public void setServiceIdentifier(String newServiceIdentifier) {
		serviceIdentifier = newServiceIdentifier;
	}

	public void setReceivedSource(String newReceivedSource) {
		receivedSource = newReceivedSource;
	}

	public void setMessageUserReference(String newMessageUserReference) {
		messageUserReference = newMessageUserReference;
	}

	public void setBankingPriority(String newBankingPriority) {
		bankingPriority = newBankingPriority;
	}

	public void setValidationFlag(String newValidationFlag) {
		validationFlag = newValidationFlag;
	}

	public void setSendersReferenceIncoming(String newSendersReferenceIncoming) {
		sendersReferenceIncoming = newSendersReferenceIncoming;
	}

	public void setCustomerSpecifiedReference(String newCustomerSpecifiedReference) {
		customerSpecifiedReference = newCustomerSpecifiedReference;
	}

	public void setRequestedExecutionDate(String newRequestedExecutionDate) {
		requestedExecutionDate = newRequestedExecutionDate;
	}

	public void setAuthorisation(String newAuthorisation) {
		authorisation = newAuthorisation;
	}

	public void setTransactionReferenceIncoming(String newTransactionReferenceIncoming) {
		transactionReferenceIncoming = newTransactionReferenceIncoming;
	}

	public void setFXDealReference(String newFXDealReference) {
		fXDealReference = newFXDealReference;
	}

	public void setTransactionCurrencyCode(String newTransactionCurrencyCode) {
		transactionCurrencyCode = newTransactionCurrencyCode;
	}

	public void setTransactionAmount(String newTransactionAmount) {
		transactionAmount = newTransactionAmount;
	}

	public void setInstructedCurrencyCode(String newInstructedCurrencyCode) {
		instructedCurrencyCode = newInstructedCurrencyCode;
	}

	public void setInstructedAmount(String newInstructedAmount) {
		instructedAmount = newInstructedAmount;
	}

	public void setDetailsOfCharges(String newDetailsOfCharges) {
		detailsOfCharges = newDetailsOfCharges;
	}

	public void setDebitChargeAccount(String newDebitChargeAccount) {
		debitChargeAccount = newDebitChargeAccount;
	}

	public void setExchangeRate(String newExchangeRate) {
		exchangeRate = newExchangeRate;
	}

	public void setBankOperationCode(String newBankOperationCode) {
		bankOperationCode = newBankOperationCode;
	}

	public void setTransactionTypeCode(String newTransactionTypeCode) {
		transactionTypeCode = newTransactionTypeCode;
	}

	public void setSenderChargeCurrencyCode1(String newSenderChargeCurrencyCode1) {
		senderChargeCurrencyCode1 = newSenderChargeCurrencyCode1;
	}

	public void setSenderChargeCurrencyCode2(String newSenderChargeCurrencyCode2) {
		senderChargeCurrencyCode2 = newSenderChargeCurrencyCode2;
	}

	public void setSenderChargeCurrencyCode3(String newSenderChargeCurrencyCode3) {
		senderChargeCurrencyCode3 = newSenderChargeCurrencyCode3;
	}

	public void setSenderChargeCurrencyCode4(String newSenderChargeCurrencyCode4) {
		senderChargeCurrencyCode4 = newSenderChargeCurrencyCode4;
	}

	public void setSenderChargeCurrencyCode5(String newSenderChargeCurrencyCode5) {
		senderChargeCurrencyCode5 = newSenderChargeCurrencyCode5;
	}

	public void setSenderChargeAmount1(String newSenderChargeAmount1) {
		senderChargeAmount1 = newSenderChargeAmount1;
	}

	public void setSenderChargeAmount2(String newSenderChargeAmount2) {
		senderChargeAmount2 = newSenderChargeAmount2;
	}

	public void setSenderChargeAmount3(String newSenderChargeAmount3) {
		senderChargeAmount3 = newSenderChargeAmount3;
	}

	public void setSenderChargeAmount4(String newSenderChargeAmount4) {
		senderChargeAmount4 = newSenderChargeAmount4;
	}

	public void setSenderChargeAmount5(String newSenderChargeAmount5) {
		senderChargeAmount5 = newSenderChargeAmount5;
	}

	public void setReceiverChargeCurrencyCode(String newReceiverChargeCurrencyCode) {
		receiverChargeCurrencyCode = newReceiverChargeCurrencyCode;
	}

	public void setReceiverChargeAmount(String newReceiverChargeAmount) {
		receiverChargeAmount = newReceiverChargeAmount;
	}

	public void setIntraCompanyPayment(String newIntraCompanyPayment) {
		intraCompanyPayment = newIntraCompanyPayment;
	}

	public void setClearingNatureCode(String newClearingNatureCode) {
		clearingNatureCode = newClearingNatureCode;
	}

	public void setParentAccount(String newParentAccount) {
		parentAccount = newParentAccount;
	}

	public void setParentAccountCcy(String newParentAccountCcy) {
		parentAccountCcy = newParentAccountCcy;
	}

	public void setParentAccountCompanyID(String newParentAccountCompanyID) {
		parentAccountCompanyID = newParentAccountCompanyID;
	}

	public void setParentBusinessLine(String newParentBusinessLine) {
		parentBusinessLine = newParentBusinessLine;
	}

	public void setParentClientID(String newParentClientID) {
		parentClientID = newParentClientID;
	}

	public void setParentResidency(String newParentResidency) {
		parentResidency = newParentResidency;
	}

	public void setDebitBusinessLine(String newDebitBusinessLine) {
		debitBusinessLine = newDebitBusinessLine;
	}

	public void setParentFTNumber(String newParentFTNumber) {
		parentFTNumber = newParentFTNumber;
	}

	public void setBatchIndicator(String newBatchIndicator) {
		batchIndicator = newBatchIndicator;
	}

	public void setBatchReference(String newBatchReference) {
		batchReference = newBatchReference;
	}

	public void setNumberOfChildren(String newNumberOfChildren) {
		numberOfChildren = newNumberOfChildren;
	}



	
	

    /**
     * The setters from here down assign through this explicitly but behave exactly like the ones
     * above.
     */
    public void setDebitValueDate(String newDebitValueDate) {
        this.debitValueDate = newDebitValueDate;
    }
    
    public void setProcessingDate(String newProcessingDate) {
        this.processingDate = newProcessingDate;
    }
    
    public void setRequestedCreditValueDate(String newRequestedCreditValueDate) {
        this.requestedCreditValueDate = newRequestedCreditValueDate;
    }
    
    public void setDebitValueDateImposedFlag(String newDebitValueDateImposedFlag) {
        this.debitValueDateImposedFlag = newDebitValueDateImposedFlag;
    }
    
    public void setCreditValueDateImposedFlag(String newCreditValueDateImposedFlag) {
        this.creditValueDateImposedFlag = newCreditValueDateImposedFlag;
    }
    
    
 
    public void setOriginatingSource(String newOriginatingSource) {
        this.originatingSource = newOriginatingSource;
    }
    
    public void setClaimMethod(String newClaimMethod) {
        this.claimMethod = newClaimMethod;
    }
    
    public void setBundledClaim(String newBundledClaim) {
        this.bundledClaim = newBundledClaim;
    }
    
    public void setSettlementID(String newSettlementID) {
        this.settlementID = newSettlementID;
    }
    
    public void setChildPaymentNumber(String newChildPaymentNumber) {
        this.childPaymentNumber = newChildPaymentNumber;
    }
    
    public void setClearingTransactionType(String newClearingTransactionType) {
        this.clearingTransactionType = newClearingTransactionType;
    }
	
  
	/**
	 * Copies all 68 attributes from data into converter through their getters and setters. The
	 * receiver's own fields are neither read nor changed, so any instance, even a fresh empty one,
	 * can call this for any pair. Both arguments must be non-null, because the first line
	 * dereferences each of them.
	 */
	public void dataToConverter(Transaction data, TransactionConverter converter) throws InvalidNestLevelException {
	        converter.setCompanyID(data.getCompanyID());
	        converter.setFtNumber(data.getFtNumber());
	        converter.setFileReferenceIncoming(data.getFileReferenceIncoming());
	        converter.setOriginatingChannel(data.getOriginatingChannel());
	        converter.setSingleMultipleIndicator(data.getSingleMultipleIndicator());
	        converter.setMessageFormat(data.getMessageFormat());
	        converter.setStatusCode(data.getStatusCode());
	        converter.setSenderAddress(data.getSenderAddress());
	        converter.setReceiverAddress(data.getReceiverAddress());
	        converter.setIncomingMessageType(data.getIncomingMessageType());
	        converter.setPriorityCode(data.getPriorityCode());
	        converter.setMessagePriority(data.getMessagePriority());
	        converter.setServiceIdentifier(data.getServiceIdentifier());
	        converter.setReceivedSource(data.getReceivedSource());
	        converter.setMessageUserReference(data.getMessageUserReference());
	        converter.setBankingPriority(data.getBankingPriority());
	        converter.setValidationFlag(data.getValidationFlag());
	        converter.setSendersReferenceIncoming(data.getSendersReferenceIncoming());
	        converter.setCustomerSpecifiedReference(data.getCustomerSpecifiedReference());
	        converter.setRequestedExecutionDate(data.getRequestedExecutionDate());
	        converter.setAuthorisation(data.getAuthorisation());
	        converter.setTransactionReferenceIncoming(data.getTransactionReferenceIncoming());
	        converter.setFXDealReference(data.getFXDealReference());
	        converter.setTransactionCurrencyCode(data.getTransactionCurrencyCode());
	        converter.setTransactionAmount(data.getTransactionAmount());
	        converter.setInstructedCurrencyCode(data.getInstructedCurrencyCode());
	        converter.setInstructedAmount(data.getInstructedAmount());
	        converter.setDetailsOfCharges(data.getDetailsOfCharges());
	        converter.setDebitChargeAccount(data.getDebitChargeAccount());
	        converter.setExchangeRate(data.getExchangeRate());
	        converter.setBankOperationCode(data.getBankOperationCode());
	        converter.setTransactionTypeCode(data.getTransactionTypeCode());
	        converter.setSenderChargeCurrencyCode1(data.getSenderChargeCurrencyCode1());
	        converter.setSenderChargeCurrencyCode2(data.getSenderChargeCurrencyCode2());
	        converter.setSenderChargeCurrencyCode3(data.getSenderChargeCurrencyCode3());
	        converter.setSenderChargeCurrencyCode4(data.getSenderChargeCurrencyCode4());
	        converter.setSenderChargeCurrencyCode5(data.getSenderChargeCurrencyCode5());
	        converter.setSenderChargeAmount1(data.getSenderChargeAmount1());
	        converter.setSenderChargeAmount2(data.getSenderChargeAmount2());
	        converter.setSenderChargeAmount3(data.getSenderChargeAmount3());
	        converter.setSenderChargeAmount4(data.getSenderChargeAmount4());
	        converter.setSenderChargeAmount5(data.getSenderChargeAmount5());
	        converter.setReceiverChargeCurrencyCode(data.getReceiverChargeCurrencyCode());
	        converter.setReceiverChargeAmount(data.getReceiverChargeAmount());
	        converter.setIntraCompanyPayment(data.getIntraCompanyPayment());
	        converter.setClearingNatureCode(data.getClearingNatureCode());
	        converter.setParentAccount(data.getParentAccount());
	        converter.setParentAccountCcy(data.getParentAccountCcy());
	        converter.setParentAccountCompanyID(data.getParentAccountCompanyID());
	        converter.setParentBusinessLine(data.getParentBusinessLine());
	        converter.setParentClientID(data.getParentClientID());
	        converter.setParentResidency(data.getParentResidency());
	        converter.setDebitBusinessLine(data.getDebitBusinessLine());
	        converter.setParentFTNumber(data.getParentFTNumber());
	        converter.setBatchIndicator(data.getBatchIndicator());
	        converter.setBatchReference(data.getBatchReference());
	        converter.setNumberOfChildren(data.getNumberOfChildren());
            // The final eleven copies cover positions 58 to 68, the value date, flag, source,
            // claim, settlement and child payment attributes. Each setter must stay matched with
            // the Transaction getter of the same name, or that attribute will carry the wrong
            // value after conversion.
            converter.setDebitValueDate(data.getDebitValueDate());
            converter.setProcessingDate(data.getProcessingDate());
            converter.setRequestedCreditValueDate(data.getRequestedCreditValueDate());
            converter.setDebitValueDateImposedFlag(data.getDebitValueDateImposedFlag());
            converter.setCreditValueDateImposedFlag(data.getCreditValueDateImposedFlag());
            converter.setOriginatingSource(data.getOriginatingSource());
            converter.setClaimMethod(data.getClaimMethod());
            converter.setBundledClaim(data.getBundledClaim());
            converter.setSettlementID(data.getSettlementID());
            converter.setChildPaymentNumber(data.getChildPaymentNumber());
            converter.setClearingTransactionType(data.getClearingTransactionType());
	    
	   }

			

	
	/**
	 * This is the reverse of dataToConverter: every converter getter feeds the Transaction setter
	 * of the same name. Again the receiver is not involved, so callers can use any instance. The
	 * collection readers use it on each converter filled by the utility helpers.
	 */
	public void dataFromConverter(TransactionConverter converter, Transaction data) throws InvalidNestLevelException {
	        data.setCompanyID(converter.getCompanyID());
	        data.setFtNumber(converter.getFtNumber());
	        data.setFileReferenceIncoming(converter.getFileReferenceIncoming());
	        data.setOriginatingChannel(converter.getOriginatingChannel());
	        data.setSingleMultipleIndicator(converter.getSingleMultipleIndicator());
	        data.setMessageFormat(converter.getMessageFormat());
	        data.setStatusCode(converter.getStatusCode());
	        data.setSenderAddress(converter.getSenderAddress());
	        data.setReceiverAddress(converter.getReceiverAddress());
	        data.setIncomingMessageType(converter.getIncomingMessageType());
	        data.setPriorityCode(converter.getPriorityCode());
	        data.setMessagePriority(converter.getMessagePriority());
	        data.setServiceIdentifier(converter.getServiceIdentifier());
	        data.setReceivedSource(converter.getReceivedSource());
	        data.setMessageUserReference(converter.getMessageUserReference());
	        data.setBankingPriority(converter.getBankingPriority());
	        data.setValidationFlag(converter.getValidationFlag());
	        data.setSendersReferenceIncoming(converter.getSendersReferenceIncoming());
	        data.setCustomerSpecifiedReference(converter.getCustomerSpecifiedReference());
	        data.setRequestedExecutionDate(converter.getRequestedExecutionDate());
	        data.setAuthorisation(converter.getAuthorisation());
	        data.setTransactionReferenceIncoming(converter.getTransactionReferenceIncoming());
	        data.setFXDealReference(converter.getFXDealReference());
	        data.setTransactionCurrencyCode(converter.getTransactionCurrencyCode());
	        data.setTransactionAmount(converter.getTransactionAmount());
	        data.setInstructedCurrencyCode(converter.getInstructedCurrencyCode());
	        data.setInstructedAmount(converter.getInstructedAmount());
	        data.setDetailsOfCharges(converter.getDetailsOfCharges());
	        data.setDebitChargeAccount(converter.getDebitChargeAccount());
	        data.setExchangeRate(converter.getExchangeRate());
	        data.setBankOperationCode(converter.getBankOperationCode());
	        data.setTransactionTypeCode(converter.getTransactionTypeCode());
	        data.setSenderChargeCurrencyCode1(converter.getSenderChargeCurrencyCode1());
	        data.setSenderChargeCurrencyCode2(converter.getSenderChargeCurrencyCode2());
	        data.setSenderChargeCurrencyCode3(converter.getSenderChargeCurrencyCode3());
	        data.setSenderChargeCurrencyCode4(converter.getSenderChargeCurrencyCode4());
	        data.setSenderChargeCurrencyCode5(converter.getSenderChargeCurrencyCode5());
	        data.setSenderChargeAmount1(converter.getSenderChargeAmount1());
	        data.setSenderChargeAmount2(converter.getSenderChargeAmount2());
	        data.setSenderChargeAmount3(converter.getSenderChargeAmount3());
	        data.setSenderChargeAmount4(converter.getSenderChargeAmount4());
	        data.setSenderChargeAmount5(converter.getSenderChargeAmount5());
	        data.setReceiverChargeCurrencyCode(converter.getReceiverChargeCurrencyCode());
	        data.setReceiverChargeAmount(converter.getReceiverChargeAmount());
	        data.setIntraCompanyPayment(converter.getIntraCompanyPayment());
	        data.setClearingNatureCode(converter.getClearingNatureCode());
	        data.setParentAccount(converter.getParentAccount());
	        data.setParentAccountCcy(converter.getParentAccountCcy());
	        data.setParentAccountCompanyID(converter.getParentAccountCompanyID());
	        data.setParentBusinessLine(converter.getParentBusinessLine());
	        data.setParentClientID(converter.getParentClientID());
	        data.setParentResidency(converter.getParentResidency());
	        data.setDebitBusinessLine(converter.getDebitBusinessLine());
	        data.setParentFTNumber(converter.getParentFTNumber());
	        data.setBatchIndicator(converter.getBatchIndicator());
	        data.setBatchReference(converter.getBatchReference());
	        data.setNumberOfChildren(converter.getNumberOfChildren());
            // These last eleven copies mirror those in dataToConverter. Dropping one here would
            // leave that Transaction attribute at whatever value it held before the call.
            data.setDebitValueDate(converter.getDebitValueDate());
            data.setProcessingDate(converter.getProcessingDate());
            data.setRequestedCreditValueDate(converter.getRequestedCreditValueDate());
            data.setDebitValueDateImposedFlag(converter.getDebitValueDateImposedFlag());
            data.setCreditValueDateImposedFlag(converter.getCreditValueDateImposedFlag());
            data.setOriginatingSource(converter.getOriginatingSource());
            data.setClaimMethod(converter.getClaimMethod());
            data.setBundledClaim(converter.getBundledClaim());
            data.setSettlementID(converter.getSettlementID());
            data.setChildPaymentNumber(converter.getChildPaymentNumber());
            data.setClearingTransactionType(converter.getClearingTransactionType());

	   
	}
	
	
	/**
	 * Appends rather than replaces. converterList keeps any entries it already has and gains one
	 * new converter per element of dataList, in the same order. An empty dataList adds nothing.
	 * Example: two transactions added to a list that already holds one converter give three
	 * entries, with the new ones at indexes 1 and 2.
	 */
	public void dataListToConverterList (List<Transaction> dataList, List<TransactionConverter> converterList) throws InvalidNestLevelException {
    	for (int i = 0; i < dataList.size(); i++) {
    		// Each element needs its own new converter. If one instance were reused, every
    		// appended slot would refer to the same object, and that object would end up holding
    		// only the last transaction's values.
    		TransactionConverter newConv = new TransactionConverter();
    		this.dataToConverter(dataList.get(i), newConv);
    		converterList.add(newConv);
    	}
    	
	}
    
	/**
	 * Mirror of dataListToConverterList. A new Transaction is created for each converter and
	 * appended to dataList, so entries already in dataList remain in front. An empty converterList
	 * leaves dataList unchanged.
	 */
	public void dataListFromConverterList (List<TransactionConverter> converterList, List<Transaction> dataList) throws InvalidNestLevelException {
    	for (int i = 0; i < converterList.size(); i++) {
    		// A fresh Transaction per converter keeps the list elements independent; sharing one
    		// object would make all of them show the final converter's values.
    		Transaction newData = new Transaction();
    		this.dataFromConverter(converterList.get(i), newData);
    		dataList.add(newData);
    	}
	}
    
	/**
	 * This array form writes by index instead of appending. converterArray must have at least
	 * dataArray.length slots, or an ArrayIndexOutOfBoundsException is thrown after the earlier
	 * slots have been filled. Slots beyond dataArray.length keep their previous contents.
	 */
	public void dataArrayToConverterArray (Transaction[] dataArray, TransactionConverter[] converterArray) throws InvalidNestLevelException {
    	for (int i = 0; i < dataArray.length; i++) {
    		TransactionConverter newConv = new TransactionConverter();
    		this.dataToConverter(dataArray[i], newConv);
    		converterArray[i] = newConv;
    	}
    	
	}
    
	/**
	 * dataArray must have at least converterArray.length slots. Each slot i receives a new
	 * Transaction built from converterArray[i]. A null element in converterArray throws
	 * NullPointerException at its first getter call, and slots after it stay as they were.
	 */
	public void dataArrayFromConverterArray (TransactionConverter[] converterArray, Transaction[] dataArray) throws InvalidNestLevelException {
    	for (int i = 0; i < converterArray.length; i++) {
    		Transaction newData = new Transaction();
    		this.dataFromConverter(converterArray[i], newData);
    		dataArray[i] = newData;
    	}
	}

    // Fills this converter from the fields of a jVar record
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// A new JVarUtils is created for each call. Each getString(jv, index) reads one top-level
		// position, and the setter stores the result over the current field value. Example: the
		// value at position 25 becomes transactionAmount, and the one at 68 becomes
		// clearingTransactionType.
		JVarUtils jvu = new JVarUtils();
    	this.setCompanyID(jvu.getString(jv, COMPANYID_INDEX));
    	this.setFtNumber(jvu.getString(jv, FTNUMBER_INDEX));
    	this.setFileReferenceIncoming(jvu.getString(jv, FILEREFERENCEINCOMING_INDEX));
    	this.setOriginatingChannel(jvu.getString(jv, ORIGINATINGCHANNEL_INDEX));
    	this.setSingleMultipleIndicator(jvu.getString(jv, SINGLEMULTIPLEINDICATOR_INDEX));
    	this.setMessageFormat(jvu.getString(jv, MESSAGEFORMAT_INDEX));
    	this.setStatusCode(jvu.getString(jv, STATUSCODE_INDEX));
    	this.setSenderAddress(jvu.getString(jv, SENDERADDRESS_INDEX));
    	this.setReceiverAddress(jvu.getString(jv, RECEIVERADDRESS_INDEX));
    	this.setIncomingMessageType(jvu.getString(jv, INCOMINGMESSAGETYPE_INDEX));
    	this.setPriorityCode(jvu.getString(jv, PRIORITYCODE_INDEX));
    	this.setMessagePriority(jvu.getString(jv, MESSAGEPRIORITY_INDEX));
    	this.setServiceIdentifier(jvu.getString(jv, SERVICEIDENTIFIER_INDEX));
    	this.setReceivedSource(jvu.getString(jv, RECEIVEDSOURCE_INDEX));
    	this.setMessageUserReference(jvu.getString(jv, MESSAGEUSERREFERENCE_INDEX));
    	this.setBankingPriority(jvu.getString(jv, BANKINGPRIORITY_INDEX));
    	this.setValidationFlag(jvu.getString(jv, VALIDATIONFLAG_INDEX));
    	this.setSendersReferenceIncoming(jvu.getString(jv, SENDERSREFERENCEINCOMING_INDEX));
    	this.setCustomerSpecifiedReference(jvu.getString(jv, CUSTOMERSPECIFIEDREFERENCE_INDEX));
    	this.setRequestedExecutionDate(jvu.getString(jv, REQUESTEDEXECUTIONDATE_INDEX));
    	this.setAuthorisation(jvu.getString(jv, AUTHORISATION_INDEX));
    	this.setTransactionReferenceIncoming(jvu.getString(jv, TRANSACTIONREFERENCEINCOMING_INDEX));
    	this.setFXDealReference(jvu.getString(jv, FXDEALREFERENCE_INDEX));
    	this.setTransactionCurrencyCode(jvu.getString(jv, TRANSACTIONCURRENCYCODE_INDEX));
    	this.setTransactionAmount(jvu.getString(jv, TRANSACTIONAMOUNT_INDEX));
    	this.setInstructedCurrencyCode(jvu.getString(jv, INSTRUCTEDCURRENCYCODE_INDEX));
    	this.setInstructedAmount(jvu.getString(jv, INSTRUCTEDAMOUNT_INDEX));
    	this.setDetailsOfCharges(jvu.getString(jv, DETAILSOFCHARGES_INDEX));
    	this.setDebitChargeAccount(jvu.getString(jv, DEBITCHARGEACCOUNT_INDEX));
    	this.setExchangeRate(jvu.getString(jv, EXCHANGERATE_INDEX));
    	this.setBankOperationCode(jvu.getString(jv, BANKOPERATIONCODE_INDEX));
    	this.setTransactionTypeCode(jvu.getString(jv, TRANSACTIONTYPECODE_INDEX));
    	// Positions 33 to 42 are read one by one into the five code and five amount fields. The
    	// pairing of code n with amount n comes only from the field names.
    	this.setSenderChargeCurrencyCode1(jvu.getString(jv, SENDERCHARGECURRENCYCODE1_INDEX));
    	this.setSenderChargeCurrencyCode2(jvu.getString(jv, SENDERCHARGECURRENCYCODE2_INDEX));
    	this.setSenderChargeCurrencyCode3(jvu.getString(jv, SENDERCHARGECURRENCYCODE3_INDEX));
    	this.setSenderChargeCurrencyCode4(jvu.getString(jv, SENDERCHARGECURRENCYCODE4_INDEX));
    	this.setSenderChargeCurrencyCode5(jvu.getString(jv, SENDERCHARGECURRENCYCODE5_INDEX));
    	this.setSenderChargeAmount1(jvu.getString(jv, SENDERCHARGEAMOUNT1_INDEX));
    	this.setSenderChargeAmount2(jvu.getString(jv, SENDERCHARGEAMOUNT2_INDEX));
    	this.setSenderChargeAmount3(jvu.getString(jv, SENDERCHARGEAMOUNT3_INDEX));
    	this.setSenderChargeAmount4(jvu.getString(jv, SENDERCHARGEAMOUNT4_INDEX));
    	this.setSenderChargeAmount5(jvu.getString(jv, SENDERCHARGEAMOUNT5_INDEX));
    	this.setReceiverChargeCurrencyCode(jvu.getString(jv, RECEIVERCHARGECURRENCYCODE_INDEX));
    	this.setReceiverChargeAmount(jvu.getString(jv, RECEIVERCHARGEAMOUNT_INDEX));
    	this.setIntraCompanyPayment(jvu.getString(jv, INTRACOMPANYPAYMENT_INDEX));
    	this.setClearingNatureCode(jvu.getString(jv, CLEARINGNATURECODE_INDEX));
    	this.setParentAccount(jvu.getString(jv, PARENTACCOUNT_INDEX));
    	this.setParentAccountCcy(jvu.getString(jv, PARENTACCOUNTCCY_INDEX));
    	this.setParentAccountCompanyID(jvu.getString(jv, PARENTACCOUNTCOMPANYID_INDEX));
    	this.setParentBusinessLine(jvu.getString(jv, PARENTBUSINESSLINE_INDEX));
    	this.setParentClientID(jvu.getString(jv, PARENTCLIENTID_INDEX));
    	this.setParentResidency(jvu.getString(jv, PARENTRESIDENCY_INDEX));
    	this.setDebitBusinessLine(jvu.getString(jv, DEBITBUSINESSLINE_INDEX));
    	this.setParentFTNumber(jvu.getString(jv, PARENTFTNUMBER_INDEX));
    	this.setBatchIndicator(jvu.getString(jv, BATCHINDICATOR_INDEX));
    	this.setBatchReference(jvu.getString(jv, BATCHREFERENCE_INDEX));
    	this.setNumberOfChildren(jvu.getString(jv, NUMBEROFCHILDREN_INDEX));
        this.setDebitValueDate(jvu.getString(jv, DEBITVALUEDATE_INDEX));
        this.setProcessingDate(jvu.getString(jv, PROCESSINGDATE_INDEX));
        this.setRequestedCreditValueDate(jvu.getString(jv, REQUESTEDCREDITVALUEDATE_INDEX));
        this.setDebitValueDateImposedFlag(jvu.getString(jv, DEBITVALUEDATEIMPOSEDFLAG_INDEX));
        this.setCreditValueDateImposedFlag(jvu.getString(jv, CREDITVALUEDATEIMPOSEDFLAG_INDEX));
        this.setOriginatingSource(jvu.getString(jv, ORIGINATINGSOURCE_INDEX));
        this.setClaimMethod(jvu.getString(jv, CLAIMMETHOD_INDEX));
        this.setBundledClaim(jvu.getString(jv, BUNDLEDCLAIM_INDEX));
        this.setSettlementID(jvu.getString(jv, SETTLEMENTID_INDEX));
        this.setChildPaymentNumber(jvu.getString(jv, CHILDPAYMENTNUMBER_INDEX));
        // This is the last of the 68 reads. A record with more than 68 positions has its extra
        // positions ignored, because nothing here looks past position 68.
        this.setClearingTransactionType(jvu.getString(jv, CLEARINGTRANSACTIONTYPE_INDEX));

	}
    
    // Fills the given Transaction from the fields of a jVar record
    public void fromJVar(Transaction data, jVar jv)throws InvalidNestLevelException {
    	// Uses the same position map as the one-argument fromJVar, but the target is the caller's
    	// Transaction. This converter's own fields are left untouched, and no intermediate
    	// converter is built for a single record.
    	JVarUtils jvu = new JVarUtils();
    	data.setCompanyID(jvu.getString(jv, COMPANYID_INDEX));
    	data.setFtNumber(jvu.getString(jv, FTNUMBER_INDEX));
    	data.setFileReferenceIncoming(jvu.getString(jv, FILEREFERENCEINCOMING_INDEX));
    	data.setOriginatingChannel(jvu.getString(jv, ORIGINATINGCHANNEL_INDEX));
    	data.setSingleMultipleIndicator(jvu.getString(jv, SINGLEMULTIPLEINDICATOR_INDEX));
    	data.setMessageFormat(jvu.getString(jv, MESSAGEFORMAT_INDEX));
    	data.setStatusCode(jvu.getString(jv, STATUSCODE_INDEX));
    	data.setSenderAddress(jvu.getString(jv, SENDERADDRESS_INDEX));
    	data.setReceiverAddress(jvu.getString(jv, RECEIVERADDRESS_INDEX));
    	data.setIncomingMessageType(jvu.getString(jv, INCOMINGMESSAGETYPE_INDEX));
    	data.setPriorityCode(jvu.getString(jv, PRIORITYCODE_INDEX));
    	data.setMessagePriority(jvu.getString(jv, MESSAGEPRIORITY_INDEX));
    	data.setServiceIdentifier(jvu.getString(jv, SERVICEIDENTIFIER_INDEX));
    	data.setReceivedSource(jvu.getString(jv, RECEIVEDSOURCE_INDEX));
    	data.setMessageUserReference(jvu.getString(jv, MESSAGEUSERREFERENCE_INDEX));
    	data.setBankingPriority(jvu.getString(jv, BANKINGPRIORITY_INDEX));
    	data.setValidationFlag(jvu.getString(jv, VALIDATIONFLAG_INDEX));
    	data.setSendersReferenceIncoming(jvu.getString(jv, SENDERSREFERENCEINCOMING_INDEX));
    	data.setCustomerSpecifiedReference(jvu.getString(jv, CUSTOMERSPECIFIEDREFERENCE_INDEX));
    	data.setRequestedExecutionDate(jvu.getString(jv, REQUESTEDEXECUTIONDATE_INDEX));
    	data.setAuthorisation(jvu.getString(jv, AUTHORISATION_INDEX));
    	data.setTransactionReferenceIncoming(jvu.getString(jv, TRANSACTIONREFERENCEINCOMING_INDEX));
    	data.setFXDealReference(jvu.getString(jv, FXDEALREFERENCE_INDEX));
    	data.setTransactionCurrencyCode(jvu.getString(jv, TRANSACTIONCURRENCYCODE_INDEX));
    	data.setTransactionAmount(jvu.getString(jv, TRANSACTIONAMOUNT_INDEX));
    	data.setInstructedCurrencyCode(jvu.getString(jv, INSTRUCTEDCURRENCYCODE_INDEX));
    	data.setInstructedAmount(jvu.getString(jv, INSTRUCTEDAMOUNT_INDEX));
    	data.setDetailsOfCharges(jvu.getString(jv, DETAILSOFCHARGES_INDEX));
    	data.setDebitChargeAccount(jvu.getString(jv, DEBITCHARGEACCOUNT_INDEX));
    	data.setExchangeRate(jvu.getString(jv, EXCHANGERATE_INDEX));
    	data.setBankOperationCode(jvu.getString(jv, BANKOPERATIONCODE_INDEX));
    	data.setTransactionTypeCode(jvu.getString(jv, TRANSACTIONTYPECODE_INDEX));
    	data.setSenderChargeCurrencyCode1(jvu.getString(jv, SENDERCHARGECURRENCYCODE1_INDEX));
    	data.setSenderChargeCurrencyCode2(jvu.getString(jv, SENDERCHARGECURRENCYCODE2_INDEX));
    	data.setSenderChargeCurrencyCode3(jvu.getString(jv, SENDERCHARGECURRENCYCODE3_INDEX));
    	data.setSenderChargeCurrencyCode4(jvu.getString(jv, SENDERCHARGECURRENCYCODE4_INDEX));
    	data.setSenderChargeCurrencyCode5(jvu.getString(jv, SENDERCHARGECURRENCYCODE5_INDEX));
    	data.setSenderChargeAmount1(jvu.getString(jv, SENDERCHARGEAMOUNT1_INDEX));
    	data.setSenderChargeAmount2(jvu.getString(jv, SENDERCHARGEAMOUNT2_INDEX));
    	data.setSenderChargeAmount3(jvu.getString(jv, SENDERCHARGEAMOUNT3_INDEX));
    	data.setSenderChargeAmount4(jvu.getString(jv, SENDERCHARGEAMOUNT4_INDEX));
    	data.setSenderChargeAmount5(jvu.getString(jv, SENDERCHARGEAMOUNT5_INDEX));
    	data.setReceiverChargeCurrencyCode(jvu.getString(jv, RECEIVERCHARGECURRENCYCODE_INDEX));
    	data.setReceiverChargeAmount(jvu.getString(jv, RECEIVERCHARGEAMOUNT_INDEX));
    	data.setIntraCompanyPayment(jvu.getString(jv, INTRACOMPANYPAYMENT_INDEX));
    	data.setClearingNatureCode(jvu.getString(jv, CLEARINGNATURECODE_INDEX));
    	data.setParentAccount(jvu.getString(jv, PARENTACCOUNT_INDEX));
    	data.setParentAccountCcy(jvu.getString(jv, PARENTACCOUNTCCY_INDEX));
    	data.setParentAccountCompanyID(jvu.getString(jv, PARENTACCOUNTCOMPANYID_INDEX));
    	data.setParentBusinessLine(jvu.getString(jv, PARENTBUSINESSLINE_INDEX));
    	data.setParentClientID(jvu.getString(jv, PARENTCLIENTID_INDEX));
    	data.setParentResidency(jvu.getString(jv, PARENTRESIDENCY_INDEX));
    	data.setDebitBusinessLine(jvu.getString(jv, DEBITBUSINESSLINE_INDEX));
    	data.setParentFTNumber(jvu.getString(jv, PARENTFTNUMBER_INDEX));
    	data.setBatchIndicator(jvu.getString(jv, BATCHINDICATOR_INDEX));
    	data.setBatchReference(jvu.getString(jv, BATCHREFERENCE_INDEX));
    	// Position 57 goes to the batch count as text. The position numbers match those used by
    	// toJVar(Transaction), so a Transaction written there and read back here keeps each value
    	// in the same attribute.
    	data.setNumberOfChildren(jvu.getString(jv, NUMBEROFCHILDREN_INDEX));
        data.setDebitValueDate(jvu.getString(jv, DEBITVALUEDATE_INDEX));
        data.setProcessingDate(jvu.getString(jv, PROCESSINGDATE_INDEX));
        data.setRequestedCreditValueDate(jvu.getString(jv, REQUESTEDCREDITVALUEDATE_INDEX));
        data.setDebitValueDateImposedFlag(jvu.getString(jv, DEBITVALUEDATEIMPOSEDFLAG_INDEX));
        data.setCreditValueDateImposedFlag(jvu.getString(jv, CREDITVALUEDATEIMPOSEDFLAG_INDEX));
        data.setOriginatingSource(jvu.getString(jv, ORIGINATINGSOURCE_INDEX));
        data.setClaimMethod(jvu.getString(jv, CLAIMMETHOD_INDEX));
        data.setBundledClaim(jvu.getString(jv, BUNDLEDCLAIM_INDEX));
        data.setSettlementID(jvu.getString(jv, SETTLEMENTID_INDEX));
        data.setChildPaymentNumber(jvu.getString(jv, CHILDPAYMENTNUMBER_INDEX));
        data.setClearingTransactionType(jvu.getString(jv, CLEARINGTRANSACTIONTYPE_INDEX));
    }
  



		/**
		 * Reads the attributes one level down. Every lookup passes groupNum before the attribute
		 * index, so the 68 values come from inside position groupNum instead of from the top
		 * level. Example: with groupNum 3, transactionAmount is read from index 25 within position
		 * 3. The Transaction is filled in place, and this converter is not touched.
		 */
		public void fromJVar( final Transaction data , final jVar jv , int groupNum ) throws InvalidNestLevelException {
			final JVarUtils utils = new JVarUtils( );
							data.setCompanyID( utils.getString( jv , groupNum , COMPANYID_INDEX )) ;
			data.setFtNumber( utils.getString( jv , groupNum , FTNUMBER_INDEX )) ;
			data.setFileReferenceIncoming( utils.getString( jv , groupNum , FILEREFERENCEINCOMING_INDEX )) ;
			data.setOriginatingChannel( utils.getString( jv , groupNum , ORIGINATINGCHANNEL_INDEX )) ;
			data.setSingleMultipleIndicator( utils.getString( jv , groupNum , SINGLEMULTIPLEINDICATOR_INDEX )) ;
			data.setMessageFormat( utils.getString( jv , groupNum , MESSAGEFORMAT_INDEX )) ;
			data.setStatusCode( utils.getString( jv , groupNum , STATUSCODE_INDEX )) ;
			data.setSenderAddress( utils.getString( jv , groupNum , SENDERADDRESS_INDEX )) ;
			data.setReceiverAddress( utils.getString( jv , groupNum , RECEIVERADDRESS_INDEX )) ;
			data.setIncomingMessageType( utils.getString( jv , groupNum , INCOMINGMESSAGETYPE_INDEX )) ;
			data.setPriorityCode( utils.getString( jv , groupNum , PRIORITYCODE_INDEX )) ;
			data.setMessagePriority( utils.getString( jv , groupNum , MESSAGEPRIORITY_INDEX )) ;
			data.setServiceIdentifier( utils.getString( jv , groupNum , SERVICEIDENTIFIER_INDEX )) ;
			data.setReceivedSource( utils.getString( jv , groupNum , RECEIVEDSOURCE_INDEX )) ;
			data.setMessageUserReference( utils.getString( jv , groupNum , MESSAGEUSERREFERENCE_INDEX )) ;
			data.setBankingPriority( utils.getString( jv , groupNum , BANKINGPRIORITY_INDEX )) ;
			data.setValidationFlag( utils.getString( jv , groupNum , VALIDATIONFLAG_INDEX )) ;
			data.setSendersReferenceIncoming( utils.getString( jv , groupNum , SENDERSREFERENCEINCOMING_INDEX )) ;
			data.setCustomerSpecifiedReference( utils.getString( jv , groupNum , CUSTOMERSPECIFIEDREFERENCE_INDEX )) ;
			data.setRequestedExecutionDate( utils.getString( jv , groupNum , REQUESTEDEXECUTIONDATE_INDEX )) ;
			data.setAuthorisation( utils.getString( jv , groupNum , AUTHORISATION_INDEX )) ;
			data.setTransactionReferenceIncoming( utils.getString( jv , groupNum , TRANSACTIONREFERENCEINCOMING_INDEX )) ;
			data.setFXDealReference( utils.getString( jv , groupNum , FXDEALREFERENCE_INDEX )) ;
			data.setTransactionCurrencyCode( utils.getString( jv , groupNum , TRANSACTIONCURRENCYCODE_INDEX )) ;
			data.setTransactionAmount( utils.getString( jv , groupNum , TRANSACTIONAMOUNT_INDEX )) ;
			data.setInstructedCurrencyCode( utils.getString( jv , groupNum , INSTRUCTEDCURRENCYCODE_INDEX )) ;
			data.setInstructedAmount( utils.getString( jv , groupNum , INSTRUCTEDAMOUNT_INDEX )) ;
			data.setDetailsOfCharges( utils.getString( jv , groupNum , DETAILSOFCHARGES_INDEX )) ;
			data.setDebitChargeAccount( utils.getString( jv , groupNum , DEBITCHARGEACCOUNT_INDEX )) ;
			data.setExchangeRate( utils.getString( jv , groupNum , EXCHANGERATE_INDEX )) ;
			data.setBankOperationCode( utils.getString( jv , groupNum , BANKOPERATIONCODE_INDEX )) ;
			data.setTransactionTypeCode( utils.getString( jv , groupNum , TRANSACTIONTYPECODE_INDEX )) ;
			data.setSenderChargeCurrencyCode1( utils.getString( jv , groupNum , SENDERCHARGECURRENCYCODE1_INDEX )) ;
			data.setSenderChargeCurrencyCode2( utils.getString( jv , groupNum , SENDERCHARGECURRENCYCODE2_INDEX )) ;
			data.setSenderChargeCurrencyCode3( utils.getString( jv , groupNum , SENDERCHARGECURRENCYCODE3_INDEX )) ;
			data.setSenderChargeCurrencyCode4( utils.getString( jv , groupNum , SENDERCHARGECURRENCYCODE4_INDEX )) ;
			data.setSenderChargeCurrencyCode5( utils.getString( jv , groupNum , SENDERCHARGECURRENCYCODE5_INDEX )) ;
			data.setSenderChargeAmount1( utils.getString( jv , groupNum , SENDERCHARGEAMOUNT1_INDEX )) ;
			data.setSenderChargeAmount2( utils.getString( jv , groupNum , SENDERCHARGEAMOUNT2_INDEX )) ;
			data.setSenderChargeAmount3( utils.getString( jv , groupNum , SENDERCHARGEAMOUNT3_INDEX )) ;
			data.setSenderChargeAmount4( utils.getString( jv , groupNum , SENDERCHARGEAMOUNT4_INDEX )) ;
			data.setSenderChargeAmount5( utils.getString( jv , groupNum , SENDERCHARGEAMOUNT5_INDEX )) ;
			data.setReceiverChargeCurrencyCode( utils.getString( jv , groupNum , RECEIVERCHARGECURRENCYCODE_INDEX )) ;
			data.setReceiverChargeAmount( utils.getString( jv , groupNum , RECEIVERCHARGEAMOUNT_INDEX )) ;
			data.setIntraCompanyPayment( utils.getString( jv , groupNum , INTRACOMPANYPAYMENT_INDEX )) ;
			data.setClearingNatureCode( utils.getString( jv , groupNum , CLEARINGNATURECODE_INDEX )) ;
			data.setParentAccount( utils.getString( jv , groupNum , PARENTACCOUNT_INDEX )) ;
			data.setParentAccountCcy( utils.getString( jv , groupNum , PARENTACCOUNTCCY_INDEX )) ;
			data.setParentAccountCompanyID( utils.getString( jv , groupNum , PARENTACCOUNTCOMPANYID_INDEX )) ;
			data.setParentBusinessLine( utils.getString( jv , groupNum , PARENTBUSINESSLINE_INDEX )) ;
			data.setParentClientID( utils.getString( jv , groupNum , PARENTCLIENTID_INDEX )) ;
			data.setParentResidency( utils.getString( jv , groupNum , PARENTRESIDENCY_INDEX )) ;
			data.setDebitBusinessLine( utils.getString( jv , groupNum , DEBITBUSINESSLINE_INDEX )) ;
			data.setParentFTNumber( utils.getString( jv , groupNum , PARENTFTNUMBER_INDEX )) ;
			data.setBatchIndicator( utils.getString( jv , groupNum , BATCHINDICATOR_INDEX )) ;
			data.setBatchReference( utils.getString( jv , groupNum , BATCHREFERENCE_INDEX )) ;
			data.setNumberOfChildren( utils.getString( jv , groupNum , NUMBEROFCHILDREN_INDEX )) ;
			data.setDebitValueDate( utils.getString( jv , groupNum , DEBITVALUEDATE_INDEX )) ;
			data.setProcessingDate( utils.getString( jv , groupNum , PROCESSINGDATE_INDEX )) ;
			data.setRequestedCreditValueDate( utils.getString( jv , groupNum , REQUESTEDCREDITVALUEDATE_INDEX )) ;
			data.setDebitValueDateImposedFlag( utils.getString( jv , groupNum , DEBITVALUEDATEIMPOSEDFLAG_INDEX )) ;
			data.setCreditValueDateImposedFlag( utils.getString( jv , groupNum , CREDITVALUEDATEIMPOSEDFLAG_INDEX )) ;
			data.setOriginatingSource( utils.getString( jv , groupNum , ORIGINATINGSOURCE_INDEX )) ;
			data.setClaimMethod( utils.getString( jv , groupNum , CLAIMMETHOD_INDEX )) ;
			data.setBundledClaim( utils.getString( jv , groupNum , BUNDLEDCLAIM_INDEX )) ;
			data.setSettlementID( utils.getString( jv , groupNum , SETTLEMENTID_INDEX )) ;
			data.setChildPaymentNumber( utils.getString( jv , groupNum , CHILDPAYMENTNUMBER_INDEX )) ;
			data.setClearingTransactionType( utils.getString( jv , groupNum , CLEARINGTRANSACTIONTYPE_INDEX )) ;
	}
		/**
		 * Reads two levels down. Each lookup is addressed by groupNum, then vmNum, then the
		 * attribute index. Example: groupNum 2 and vmNum 4 take the transaction's exchange rate
		 * from index 30 under value 4 of position 2. Only the given Transaction changes.
		 */
		public void fromJVar( final Transaction data , final jVar jv , int groupNum , int vmNum ) throws InvalidNestLevelException {
			final JVarUtils utils = new JVarUtils( );
							data.setCompanyID( utils.getString( jv , groupNum , vmNum , COMPANYID_INDEX )) ;
			data.setFtNumber( utils.getString( jv , groupNum , vmNum , FTNUMBER_INDEX )) ;
			data.setFileReferenceIncoming( utils.getString( jv , groupNum , vmNum , FILEREFERENCEINCOMING_INDEX )) ;
			data.setOriginatingChannel( utils.getString( jv , groupNum , vmNum , ORIGINATINGCHANNEL_INDEX )) ;
			data.setSingleMultipleIndicator( utils.getString( jv , groupNum , vmNum , SINGLEMULTIPLEINDICATOR_INDEX )) ;
			data.setMessageFormat( utils.getString( jv , groupNum , vmNum , MESSAGEFORMAT_INDEX )) ;
			data.setStatusCode( utils.getString( jv , groupNum , vmNum , STATUSCODE_INDEX )) ;
			data.setSenderAddress( utils.getString( jv , groupNum , vmNum , SENDERADDRESS_INDEX )) ;
			data.setReceiverAddress( utils.getString( jv , groupNum , vmNum , RECEIVERADDRESS_INDEX )) ;
			data.setIncomingMessageType( utils.getString( jv , groupNum , vmNum , INCOMINGMESSAGETYPE_INDEX )) ;
			data.setPriorityCode( utils.getString( jv , groupNum , vmNum , PRIORITYCODE_INDEX )) ;
			data.setMessagePriority( utils.getString( jv , groupNum , vmNum , MESSAGEPRIORITY_INDEX )) ;
			data.setServiceIdentifier( utils.getString( jv , groupNum , vmNum , SERVICEIDENTIFIER_INDEX )) ;
			data.setReceivedSource( utils.getString( jv , groupNum , vmNum , RECEIVEDSOURCE_INDEX )) ;
			data.setMessageUserReference( utils.getString( jv , groupNum , vmNum , MESSAGEUSERREFERENCE_INDEX )) ;
			data.setBankingPriority( utils.getString( jv , groupNum , vmNum , BANKINGPRIORITY_INDEX )) ;
			data.setValidationFlag( utils.getString( jv , groupNum , vmNum , VALIDATIONFLAG_INDEX )) ;
			data.setSendersReferenceIncoming( utils.getString( jv , groupNum , vmNum , SENDERSREFERENCEINCOMING_INDEX )) ;
			data.setCustomerSpecifiedReference( utils.getString( jv , groupNum , vmNum , CUSTOMERSPECIFIEDREFERENCE_INDEX )) ;
			data.setRequestedExecutionDate( utils.getString( jv , groupNum , vmNum , REQUESTEDEXECUTIONDATE_INDEX )) ;
			data.setAuthorisation( utils.getString( jv , groupNum , vmNum , AUTHORISATION_INDEX )) ;
			data.setTransactionReferenceIncoming( utils.getString( jv , groupNum , vmNum , TRANSACTIONREFERENCEINCOMING_INDEX )) ;
			data.setFXDealReference( utils.getString( jv , groupNum , vmNum , FXDEALREFERENCE_INDEX )) ;
			data.setTransactionCurrencyCode( utils.getString( jv , groupNum , vmNum , TRANSACTIONCURRENCYCODE_INDEX )) ;
			data.setTransactionAmount( utils.getString( jv , groupNum , vmNum , TRANSACTIONAMOUNT_INDEX )) ;
			data.setInstructedCurrencyCode( utils.getString( jv , groupNum , vmNum , INSTRUCTEDCURRENCYCODE_INDEX )) ;
			data.setInstructedAmount( utils.getString( jv , groupNum , vmNum , INSTRUCTEDAMOUNT_INDEX )) ;
			data.setDetailsOfCharges( utils.getString( jv , groupNum , vmNum , DETAILSOFCHARGES_INDEX )) ;
			data.setDebitChargeAccount( utils.getString( jv , groupNum , vmNum , DEBITCHARGEACCOUNT_INDEX )) ;
			data.setExchangeRate( utils.getString( jv , groupNum , vmNum , EXCHANGERATE_INDEX )) ;
			data.setBankOperationCode( utils.getString( jv , groupNum , vmNum , BANKOPERATIONCODE_INDEX )) ;
			data.setTransactionTypeCode( utils.getString( jv , groupNum , vmNum , TRANSACTIONTYPECODE_INDEX )) ;
			data.setSenderChargeCurrencyCode1( utils.getString( jv , groupNum , vmNum , SENDERCHARGECURRENCYCODE1_INDEX )) ;
			data.setSenderChargeCurrencyCode2( utils.getString( jv , groupNum , vmNum , SENDERCHARGECURRENCYCODE2_INDEX )) ;
			data.setSenderChargeCurrencyCode3( utils.getString( jv , groupNum , vmNum , SENDERCHARGECURRENCYCODE3_INDEX )) ;
			data.setSenderChargeCurrencyCode4( utils.getString( jv , groupNum , vmNum , SENDERCHARGECURRENCYCODE4_INDEX )) ;
			data.setSenderChargeCurrencyCode5( utils.getString( jv , groupNum , vmNum , SENDERCHARGECURRENCYCODE5_INDEX )) ;
			data.setSenderChargeAmount1( utils.getString( jv , groupNum , vmNum , SENDERCHARGEAMOUNT1_INDEX )) ;
			data.setSenderChargeAmount2( utils.getString( jv , groupNum , vmNum , SENDERCHARGEAMOUNT2_INDEX )) ;
			data.setSenderChargeAmount3( utils.getString( jv , groupNum , vmNum , SENDERCHARGEAMOUNT3_INDEX )) ;
			data.setSenderChargeAmount4( utils.getString( jv , groupNum , vmNum , SENDERCHARGEAMOUNT4_INDEX )) ;
			data.setSenderChargeAmount5( utils.getString( jv , groupNum , vmNum , SENDERCHARGEAMOUNT5_INDEX )) ;
			data.setReceiverChargeCurrencyCode( utils.getString( jv , groupNum , vmNum , RECEIVERCHARGECURRENCYCODE_INDEX )) ;
			data.setReceiverChargeAmount( utils.getString( jv , groupNum , vmNum , RECEIVERCHARGEAMOUNT_INDEX )) ;
			data.setIntraCompanyPayment( utils.getString( jv , groupNum , vmNum , INTRACOMPANYPAYMENT_INDEX )) ;
			data.setClearingNatureCode( utils.getString( jv , groupNum , vmNum , CLEARINGNATURECODE_INDEX )) ;
			data.setParentAccount( utils.getString( jv , groupNum , vmNum , PARENTACCOUNT_INDEX )) ;
			data.setParentAccountCcy( utils.getString( jv , groupNum , vmNum , PARENTACCOUNTCCY_INDEX )) ;
			data.setParentAccountCompanyID( utils.getString( jv , groupNum , vmNum , PARENTACCOUNTCOMPANYID_INDEX )) ;
			data.setParentBusinessLine( utils.getString( jv , groupNum , vmNum , PARENTBUSINESSLINE_INDEX )) ;
			data.setParentClientID( utils.getString( jv , groupNum , vmNum , PARENTCLIENTID_INDEX )) ;
			data.setParentResidency( utils.getString( jv , groupNum , vmNum , PARENTRESIDENCY_INDEX )) ;
			data.setDebitBusinessLine( utils.getString( jv , groupNum , vmNum , DEBITBUSINESSLINE_INDEX )) ;
			data.setParentFTNumber( utils.getString( jv , groupNum , vmNum , PARENTFTNUMBER_INDEX )) ;
			data.setBatchIndicator( utils.getString( jv , groupNum , vmNum , BATCHINDICATOR_INDEX )) ;
			data.setBatchReference( utils.getString( jv , groupNum , vmNum , BATCHREFERENCE_INDEX )) ;
			data.setNumberOfChildren( utils.getString( jv , groupNum , vmNum , NUMBEROFCHILDREN_INDEX )) ;
			data.setDebitValueDate( utils.getString( jv , groupNum , vmNum , DEBITVALUEDATE_INDEX )) ;
			data.setProcessingDate( utils.getString( jv , groupNum , vmNum , PROCESSINGDATE_INDEX )) ;
			data.setRequestedCreditValueDate( utils.getString( jv , groupNum , vmNum , REQUESTEDCREDITVALUEDATE_INDEX )) ;
			data.setDebitValueDateImposedFlag( utils.getString( jv , groupNum , vmNum , DEBITVALUEDATEIMPOSEDFLAG_INDEX )) ;
			data.setCreditValueDateImposedFlag( utils.getString( jv , groupNum , vmNum , CREDITVALUEDATEIMPOSEDFLAG_INDEX )) ;
			data.setOriginatingSource( utils.getString( jv , groupNum , vmNum , ORIGINATINGSOURCE_INDEX )) ;
			data.setClaimMethod( utils.getString( jv , groupNum , vmNum , CLAIMMETHOD_INDEX )) ;
			data.setBundledClaim( utils.getString( jv , groupNum , vmNum , BUNDLEDCLAIM_INDEX )) ;
			data.setSettlementID( utils.getString( jv , groupNum , vmNum , SETTLEMENTID_INDEX )) ;
			data.setChildPaymentNumber( utils.getString( jv , groupNum , vmNum , CHILDPAYMENTNUMBER_INDEX )) ;
			data.setClearingTransactionType( utils.getString( jv , groupNum , vmNum , CLEARINGTRANSACTIONTYPE_INDEX )) ;
	}
		/**
		 * Works in two passes. JVarUtils.getJVarObjectList fills a new local converter list from
		 * jv and is also handed a new empty TransactionConverter. dataListFromConverterList then
		 * appends one new Transaction per converter to list. The list is not cleared, so its
		 * existing entries stay in front.
		 */
		public void fromJVar( final List< Transaction > list , final jVar jv ) throws InvalidNestLevelException {
			final JVarUtils utils = new JVarUtils( );
			final List< TransactionConverter > converterList = new ArrayList<>( );
			utils.getJVarObjectList( jv , converterList , new TransactionConverter( ) );
			dataListFromConverterList( converterList , list );
	}
		/**
		 * The same two passes as the overload above, except that fieldNum is passed to the helper
		 * as well. The converters are therefore drawn from that position of jv instead of its top
		 * level.
		 */
		public void fromJVar( final List< Transaction > list , final jVar jv , final int fieldNum ) throws InvalidNestLevelException {
			final JVarUtils utils = new JVarUtils( );
			final List< TransactionConverter > converterList = new ArrayList<>( );
			utils.getJVarObjectList( jv , fieldNum , converterList , new TransactionConverter( ) );
			dataListFromConverterList( converterList , list );
	}
		/**
		 * Results are copied into array by index. array therefore needs at least as many slots as
		 * the converter array created below, or dataArrayFromConverterArray throws
		 * ArrayIndexOutOfBoundsException partway through.
		 */
		public void fromJVar( Transaction[] array , jVar jv ) throws InvalidNestLevelException {
			final JVarUtils utils = new JVarUtils( );
			// The converter array is sized from getNumberOfAttributes(jv) before
			// getJVarObjectArray fills it. Example: if jv reports 4 attributes, a four-slot
			// converter array is built, and array[0] to array[3] later receive new Transactions.
			final TransactionConverter[] converterArray = new TransactionConverter[ utils.getNumberOfAttributes( jv ) ];
			utils.getJVarObjectArray( jv , converterArray , new TransactionConverter( ) );
			dataArrayFromConverterArray( converterArray , array );
	}
		/**
		 * The same shape as the array reader above, but the size comes from getNumberOfValues(jv,
		 * avNum). The helper is also given avNum, so the values of that one position are what get
		 * converted.
		 */
		public void fromJVar( Transaction[] array , jVar jv , final int avNum ) throws InvalidNestLevelException  {
			final JVarUtils utils = new JVarUtils( );
			final TransactionConverter[] converterArray = new TransactionConverter[ utils.getNumberOfValues( jv, avNum ) ];
			utils.getJVarObjectArray( jv , avNum , converterArray , new TransactionConverter( ) );
			dataArrayFromConverterArray( converterArray , array );
	}
		/**
		 * Creates a new jVar from jVarFactory.get() and writes this converter's 68 fields in
		 * ascending position order, each at its index constant. These are the same positions
		 * fromJVar(jVar) reads, so writing with this method and reading back with fromJVar puts
		 * each value in its original field.
		 */
		public jVar toJVar( ) throws InvalidNestLevelException {
			final JVarUtils utils = new JVarUtils( );
			final jVar jv = jVarFactory.get( );
						utils.setValue( jv , COMPANYID_INDEX , companyID );
			utils.setValue( jv , FTNUMBER_INDEX , ftNumber );
			utils.setValue( jv , FILEREFERENCEINCOMING_INDEX , fileReferenceIncoming );
			utils.setValue( jv , ORIGINATINGCHANNEL_INDEX , originatingChannel );
			utils.setValue( jv , SINGLEMULTIPLEINDICATOR_INDEX , singleMultipleIndicator );
			utils.setValue( jv , MESSAGEFORMAT_INDEX , messageFormat );
			utils.setValue( jv , STATUSCODE_INDEX , statusCode );
			utils.setValue( jv , SENDERADDRESS_INDEX , senderAddress );
			utils.setValue( jv , RECEIVERADDRESS_INDEX , receiverAddress );
			utils.setValue( jv , INCOMINGMESSAGETYPE_INDEX , incomingMessageType );
			utils.setValue( jv , PRIORITYCODE_INDEX , priorityCode );
			utils.setValue( jv , MESSAGEPRIORITY_INDEX , messagePriority );
			utils.setValue( jv , SERVICEIDENTIFIER_INDEX , serviceIdentifier );
			utils.setValue( jv , RECEIVEDSOURCE_INDEX , receivedSource );
			utils.setValue( jv , MESSAGEUSERREFERENCE_INDEX , messageUserReference );
			utils.setValue( jv , BANKINGPRIORITY_INDEX , bankingPriority );
			utils.setValue( jv , VALIDATIONFLAG_INDEX , validationFlag );
			utils.setValue( jv , SENDERSREFERENCEINCOMING_INDEX , sendersReferenceIncoming );
			utils.setValue( jv , CUSTOMERSPECIFIEDREFERENCE_INDEX , customerSpecifiedReference );
			utils.setValue( jv , REQUESTEDEXECUTIONDATE_INDEX , requestedExecutionDate );
			utils.setValue( jv , AUTHORISATION_INDEX , authorisation );
			utils.setValue( jv , TRANSACTIONREFERENCEINCOMING_INDEX , transactionReferenceIncoming );
			utils.setValue( jv , FXDEALREFERENCE_INDEX , fXDealReference );
			utils.setValue( jv , TRANSACTIONCURRENCYCODE_INDEX , transactionCurrencyCode );
			utils.setValue( jv , TRANSACTIONAMOUNT_INDEX , transactionAmount );
			utils.setValue( jv , INSTRUCTEDCURRENCYCODE_INDEX , instructedCurrencyCode );
			utils.setValue( jv , INSTRUCTEDAMOUNT_INDEX , instructedAmount );
			utils.setValue( jv , DETAILSOFCHARGES_INDEX , detailsOfCharges );
			utils.setValue( jv , DEBITCHARGEACCOUNT_INDEX , debitChargeAccount );
			utils.setValue( jv , EXCHANGERATE_INDEX , exchangeRate );
			utils.setValue( jv , BANKOPERATIONCODE_INDEX , bankOperationCode );
			utils.setValue( jv , TRANSACTIONTYPECODE_INDEX , transactionTypeCode );
			utils.setValue( jv , SENDERCHARGECURRENCYCODE1_INDEX , senderChargeCurrencyCode1 );
			utils.setValue( jv , SENDERCHARGECURRENCYCODE2_INDEX , senderChargeCurrencyCode2 );
			utils.setValue( jv , SENDERCHARGECURRENCYCODE3_INDEX , senderChargeCurrencyCode3 );
			utils.setValue( jv , SENDERCHARGECURRENCYCODE4_INDEX , senderChargeCurrencyCode4 );
			utils.setValue( jv , SENDERCHARGECURRENCYCODE5_INDEX , senderChargeCurrencyCode5 );
			utils.setValue( jv , SENDERCHARGEAMOUNT1_INDEX , senderChargeAmount1 );
			utils.setValue( jv , SENDERCHARGEAMOUNT2_INDEX , senderChargeAmount2 );
			utils.setValue( jv , SENDERCHARGEAMOUNT3_INDEX , senderChargeAmount3 );
			utils.setValue( jv , SENDERCHARGEAMOUNT4_INDEX , senderChargeAmount4 );
			utils.setValue( jv , SENDERCHARGEAMOUNT5_INDEX , senderChargeAmount5 );
			utils.setValue( jv , RECEIVERCHARGECURRENCYCODE_INDEX , receiverChargeCurrencyCode );
			utils.setValue( jv , RECEIVERCHARGEAMOUNT_INDEX , receiverChargeAmount );
			utils.setValue( jv , INTRACOMPANYPAYMENT_INDEX , intraCompanyPayment );
			utils.setValue( jv , CLEARINGNATURECODE_INDEX , clearingNatureCode );
			utils.setValue( jv , PARENTACCOUNT_INDEX , parentAccount );
			utils.setValue( jv , PARENTACCOUNTCCY_INDEX , parentAccountCcy );
			utils.setValue( jv , PARENTACCOUNTCOMPANYID_INDEX , parentAccountCompanyID );
			utils.setValue( jv , PARENTBUSINESSLINE_INDEX , parentBusinessLine );
			utils.setValue( jv , PARENTCLIENTID_INDEX , parentClientID );
			utils.setValue( jv , PARENTRESIDENCY_INDEX , parentResidency );
			utils.setValue( jv , DEBITBUSINESSLINE_INDEX , debitBusinessLine );
			utils.setValue( jv , PARENTFTNUMBER_INDEX , parentFTNumber );
			utils.setValue( jv , BATCHINDICATOR_INDEX , batchIndicator );
			utils.setValue( jv , BATCHREFERENCE_INDEX , batchReference );
			// The batch count is written at 57 as whatever string the field holds, including ""
			// for a converter that was never filled.
			utils.setValue( jv , NUMBEROFCHILDREN_INDEX , numberOfChildren );
			utils.setValue( jv , DEBITVALUEDATE_INDEX , debitValueDate );
			utils.setValue( jv , PROCESSINGDATE_INDEX , processingDate );
			utils.setValue( jv , REQUESTEDCREDITVALUEDATE_INDEX , requestedCreditValueDate );
			utils.setValue( jv , DEBITVALUEDATEIMPOSEDFLAG_INDEX , debitValueDateImposedFlag );
			utils.setValue( jv , CREDITVALUEDATEIMPOSEDFLAG_INDEX , creditValueDateImposedFlag );
			utils.setValue( jv , ORIGINATINGSOURCE_INDEX , originatingSource );
			utils.setValue( jv , CLAIMMETHOD_INDEX , claimMethod );
			utils.setValue( jv , BUNDLEDCLAIM_INDEX , bundledClaim );
			utils.setValue( jv , SETTLEMENTID_INDEX , settlementID );
			utils.setValue( jv , CHILDPAYMENTNUMBER_INDEX , childPaymentNumber );
			utils.setValue( jv , CLEARINGTRANSACTIONTYPE_INDEX , clearingTransactionType );
		// The jVar returned is the one created at the start of this call, so repeated calls return
		// separate objects. The converter's fields are not changed by writing.
		return jv;
	}

	/**
	 * Builds a jVar directly from the given transaction, using the same positions as toJVar().
	 */
	public jVar toJVar(Transaction transaction) throws InvalidNestLevelException {
		// Reads straight from the Transaction's getters, so this instance's own fields play no
		// part in the result. Unlike toJDyn(Transaction), the values go to setValue directly,
		// without a getStringValue call.
		final JVarUtils utils = new JVarUtils( );
		final jVar jv = jVarFactory.get( );
		utils.setValue( jv , COMPANYID_INDEX , transaction.getCompanyID() );
		utils.setValue( jv , FTNUMBER_INDEX , transaction.getFtNumber() );
		utils.setValue( jv , FILEREFERENCEINCOMING_INDEX , transaction.getFileReferenceIncoming() );
		utils.setValue( jv , ORIGINATINGCHANNEL_INDEX , transaction.getOriginatingChannel() );
		utils.setValue( jv , SINGLEMULTIPLEINDICATOR_INDEX , transaction.getSingleMultipleIndicator() );
		utils.setValue( jv , MESSAGEFORMAT_INDEX , transaction.getMessageFormat() );
		utils.setValue( jv , STATUSCODE_INDEX , transaction.getStatusCode() );
		utils.setValue( jv , SENDERADDRESS_INDEX , transaction.getSenderAddress() );
		utils.setValue( jv , RECEIVERADDRESS_INDEX , transaction.getReceiverAddress() );
		utils.setValue( jv , INCOMINGMESSAGETYPE_INDEX , transaction.getIncomingMessageType() );
		utils.setValue( jv , PRIORITYCODE_INDEX , transaction.getPriorityCode() );
		utils.setValue( jv , MESSAGEPRIORITY_INDEX , transaction.getMessagePriority() );
		utils.setValue( jv , SERVICEIDENTIFIER_INDEX , transaction.getServiceIdentifier() );
		utils.setValue( jv , RECEIVEDSOURCE_INDEX , transaction.getReceivedSource() );
		utils.setValue( jv , MESSAGEUSERREFERENCE_INDEX , transaction.getMessageUserReference() );
		utils.setValue( jv , BANKINGPRIORITY_INDEX , transaction.getBankingPriority() );
		utils.setValue( jv , VALIDATIONFLAG_INDEX , transaction.getValidationFlag() );
		utils.setValue( jv , SENDERSREFERENCEINCOMING_INDEX , transaction.getSendersReferenceIncoming() );
		utils.setValue( jv , CUSTOMERSPECIFIEDREFERENCE_INDEX , transaction.getCustomerSpecifiedReference() );
		utils.setValue( jv , REQUESTEDEXECUTIONDATE_INDEX , transaction.getRequestedExecutionDate() );
		utils.setValue( jv , AUTHORISATION_INDEX , transaction.getAuthorisation() );
		utils.setValue( jv , TRANSACTIONREFERENCEINCOMING_INDEX , transaction.getTransactionReferenceIncoming() );
		utils.setValue( jv , FXDEALREFERENCE_INDEX , transaction.getFXDealReference() );
		utils.setValue( jv , TRANSACTIONCURRENCYCODE_INDEX , transaction.getTransactionCurrencyCode() );
		utils.setValue( jv , TRANSACTIONAMOUNT_INDEX , transaction.getTransactionAmount() );
		utils.setValue( jv , INSTRUCTEDCURRENCYCODE_INDEX , transaction.getInstructedCurrencyCode() );
		utils.setValue( jv , INSTRUCTEDAMOUNT_INDEX , transaction.getInstructedAmount() );
		utils.setValue( jv , DETAILSOFCHARGES_INDEX , transaction.getDetailsOfCharges() );
		utils.setValue( jv , DEBITCHARGEACCOUNT_INDEX , transaction.getDebitChargeAccount() );
		utils.setValue( jv , EXCHANGERATE_INDEX , transaction.getExchangeRate() );
		utils.setValue( jv , BANKOPERATIONCODE_INDEX , transaction.getBankOperationCode() );
		utils.setValue( jv , TRANSACTIONTYPECODE_INDEX , transaction.getTransactionTypeCode() );
		utils.setValue( jv , SENDERCHARGECURRENCYCODE1_INDEX , transaction.getSenderChargeCurrencyCode1() );
		utils.setValue( jv , SENDERCHARGECURRENCYCODE2_INDEX , transaction.getSenderChargeCurrencyCode2() );
		utils.setValue( jv , SENDERCHARGECURRENCYCODE3_INDEX , transaction.getSenderChargeCurrencyCode3() );
		utils.setValue( jv , SENDERCHARGECURRENCYCODE4_INDEX , transaction.getSenderChargeCurrencyCode4() );
		utils.setValue( jv , SENDERCHARGECURRENCYCODE5_INDEX , transaction.getSenderChargeCurrencyCode5() );
		utils.setValue( jv , SENDERCHARGEAMOUNT1_INDEX , transaction.getSenderChargeAmount1() );
		utils.setValue( jv , SENDERCHARGEAMOUNT2_INDEX , transaction.getSenderChargeAmount2() );
		utils.setValue( jv , SENDERCHARGEAMOUNT3_INDEX , transaction.getSenderChargeAmount3() );
		utils.setValue( jv , SENDERCHARGEAMOUNT4_INDEX , transaction.getSenderChargeAmount4() );
		utils.setValue( jv , SENDERCHARGEAMOUNT5_INDEX , transaction.getSenderChargeAmount5() );
		utils.setValue( jv , RECEIVERCHARGECURRENCYCODE_INDEX , transaction.getReceiverChargeCurrencyCode() );
		utils.setValue( jv , RECEIVERCHARGEAMOUNT_INDEX , transaction.getReceiverChargeAmount() );
		utils.setValue( jv , INTRACOMPANYPAYMENT_INDEX , transaction.getIntraCompanyPayment() );
		utils.setValue( jv , CLEARINGNATURECODE_INDEX , transaction.getClearingNatureCode() );
		utils.setValue( jv , PARENTACCOUNT_INDEX , transaction.getParentAccount() );
		utils.setValue( jv , PARENTACCOUNTCCY_INDEX , transaction.getParentAccountCcy() );
		utils.setValue( jv , PARENTACCOUNTCOMPANYID_INDEX , transaction.getParentAccountCompanyID() );
		utils.setValue( jv , PARENTBUSINESSLINE_INDEX , transaction.getParentBusinessLine() );
		utils.setValue( jv , PARENTCLIENTID_INDEX , transaction.getParentClientID() );
		utils.setValue( jv , PARENTRESIDENCY_INDEX , transaction.getParentResidency() );
		utils.setValue( jv , DEBITBUSINESSLINE_INDEX , transaction.getDebitBusinessLine() );
		utils.setValue( jv , PARENTFTNUMBER_INDEX , transaction.getParentFTNumber() );
		utils.setValue( jv , BATCHINDICATOR_INDEX , transaction.getBatchIndicator() );
		utils.setValue( jv , BATCHREFERENCE_INDEX , transaction.getBatchReference() );
		utils.setValue( jv , NUMBEROFCHILDREN_INDEX , transaction.getNumberOfChildren() );
		utils.setValue( jv , DEBITVALUEDATE_INDEX , transaction.getDebitValueDate() );
		utils.setValue( jv , PROCESSINGDATE_INDEX , transaction.getProcessingDate() );
		utils.setValue( jv , REQUESTEDCREDITVALUEDATE_INDEX , transaction.getRequestedCreditValueDate() );
		utils.setValue( jv , DEBITVALUEDATEIMPOSEDFLAG_INDEX , transaction.getDebitValueDateImposedFlag() );
		utils.setValue( jv , CREDITVALUEDATEIMPOSEDFLAG_INDEX , transaction.getCreditValueDateImposedFlag() );
		utils.setValue( jv , ORIGINATINGSOURCE_INDEX , transaction.getOriginatingSource() );
		utils.setValue( jv , CLAIMMETHOD_INDEX , transaction.getClaimMethod() );
		utils.setValue( jv , BUNDLEDCLAIM_INDEX , transaction.getBundledClaim() );
		utils.setValue( jv , SETTLEMENTID_INDEX , transaction.getSettlementID() );
		utils.setValue( jv , CHILDPAYMENTNUMBER_INDEX , transaction.getChildPaymentNumber() );
		utils.setValue( jv , CLEARINGTRANSACTIONTYPE_INDEX , transaction.getClearingTransactionType() );
		// The positions used here come from the same constants as toJVar(). A Transaction written
		// here can therefore be read back into a converter with fromJVar(jVar), or into a
		// Transaction with fromJVar(Transaction, jVar).
		return jv;
	}

	/**
	 * Returns an empty converter for null input, otherwise one filled from the given jVar.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		// Returns a new converter each time, never this one, so callers may fill or keep the
		// result independently. On the non-null path, any InvalidNestLevelException from fromJVar
		// reaches the caller.
		return (jv==null)?new TransactionConverter():new TransactionConverter(jv);
	}


	/**
	 * Fills this converter from the fields of a jVarClient record, one field per position (1-based).
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// Here the reader comes from JVarClientUtils.getInstance(), requested again on every line.
		// The jVar readers instead create their own JVarUtils per call. Each value still lands in
		// the field whose constant was used, for example position 2 in ftNumber.
		this.setCompanyID(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
		this.setFtNumber(JVarClientUtils.getInstance().getString(jv, FTNUMBER_INDEX));
		this.setFileReferenceIncoming(JVarClientUtils.getInstance().getString(jv, FILEREFERENCEINCOMING_INDEX));
		this.setOriginatingChannel(JVarClientUtils.getInstance().getString(jv, ORIGINATINGCHANNEL_INDEX));
		this.setSingleMultipleIndicator(JVarClientUtils.getInstance().getString(jv, SINGLEMULTIPLEINDICATOR_INDEX));
		this.setMessageFormat(JVarClientUtils.getInstance().getString(jv, MESSAGEFORMAT_INDEX));
		this.setStatusCode(JVarClientUtils.getInstance().getString(jv, STATUSCODE_INDEX));
		this.setSenderAddress(JVarClientUtils.getInstance().getString(jv, SENDERADDRESS_INDEX));
		this.setReceiverAddress(JVarClientUtils.getInstance().getString(jv, RECEIVERADDRESS_INDEX));
		this.setIncomingMessageType(JVarClientUtils.getInstance().getString(jv, INCOMINGMESSAGETYPE_INDEX));
		this.setPriorityCode(JVarClientUtils.getInstance().getString(jv, PRIORITYCODE_INDEX));
		this.setMessagePriority(JVarClientUtils.getInstance().getString(jv, MESSAGEPRIORITY_INDEX));
		this.setServiceIdentifier(JVarClientUtils.getInstance().getString(jv, SERVICEIDENTIFIER_INDEX));
		this.setReceivedSource(JVarClientUtils.getInstance().getString(jv, RECEIVEDSOURCE_INDEX));
		this.setMessageUserReference(JVarClientUtils.getInstance().getString(jv, MESSAGEUSERREFERENCE_INDEX));
		this.setBankingPriority(JVarClientUtils.getInstance().getString(jv, BANKINGPRIORITY_INDEX));
		this.setValidationFlag(JVarClientUtils.getInstance().getString(jv, VALIDATIONFLAG_INDEX));
		this.setSendersReferenceIncoming(JVarClientUtils.getInstance().getString(jv, SENDERSREFERENCEINCOMING_INDEX));
		this.setCustomerSpecifiedReference(JVarClientUtils.getInstance().getString(jv, CUSTOMERSPECIFIEDREFERENCE_INDEX));
		this.setRequestedExecutionDate(JVarClientUtils.getInstance().getString(jv, REQUESTEDEXECUTIONDATE_INDEX));
		this.setAuthorisation(JVarClientUtils.getInstance().getString(jv, AUTHORISATION_INDEX));
		this.setTransactionReferenceIncoming(JVarClientUtils.getInstance().getString(jv, TRANSACTIONREFERENCEINCOMING_INDEX));
		this.setFXDealReference(JVarClientUtils.getInstance().getString(jv, FXDEALREFERENCE_INDEX));
		this.setTransactionCurrencyCode(JVarClientUtils.getInstance().getString(jv, TRANSACTIONCURRENCYCODE_INDEX));
		this.setTransactionAmount(JVarClientUtils.getInstance().getString(jv, TRANSACTIONAMOUNT_INDEX));
		this.setInstructedCurrencyCode(JVarClientUtils.getInstance().getString(jv, INSTRUCTEDCURRENCYCODE_INDEX));
		this.setInstructedAmount(JVarClientUtils.getInstance().getString(jv, INSTRUCTEDAMOUNT_INDEX));
		this.setDetailsOfCharges(JVarClientUtils.getInstance().getString(jv, DETAILSOFCHARGES_INDEX));
		this.setDebitChargeAccount(JVarClientUtils.getInstance().getString(jv, DEBITCHARGEACCOUNT_INDEX));
		this.setExchangeRate(JVarClientUtils.getInstance().getString(jv, EXCHANGERATE_INDEX));
		this.setBankOperationCode(JVarClientUtils.getInstance().getString(jv, BANKOPERATIONCODE_INDEX));
		this.setTransactionTypeCode(JVarClientUtils.getInstance().getString(jv, TRANSACTIONTYPECODE_INDEX));
		this.setSenderChargeCurrencyCode1(JVarClientUtils.getInstance().getString(jv, SENDERCHARGECURRENCYCODE1_INDEX));
		this.setSenderChargeCurrencyCode2(JVarClientUtils.getInstance().getString(jv, SENDERCHARGECURRENCYCODE2_INDEX));
		this.setSenderChargeCurrencyCode3(JVarClientUtils.getInstance().getString(jv, SENDERCHARGECURRENCYCODE3_INDEX));
		this.setSenderChargeCurrencyCode4(JVarClientUtils.getInstance().getString(jv, SENDERCHARGECURRENCYCODE4_INDEX));
		this.setSenderChargeCurrencyCode5(JVarClientUtils.getInstance().getString(jv, SENDERCHARGECURRENCYCODE5_INDEX));
		this.setSenderChargeAmount1(JVarClientUtils.getInstance().getString(jv, SENDERCHARGEAMOUNT1_INDEX));
		this.setSenderChargeAmount2(JVarClientUtils.getInstance().getString(jv, SENDERCHARGEAMOUNT2_INDEX));
		this.setSenderChargeAmount3(JVarClientUtils.getInstance().getString(jv, SENDERCHARGEAMOUNT3_INDEX));
		this.setSenderChargeAmount4(JVarClientUtils.getInstance().getString(jv, SENDERCHARGEAMOUNT4_INDEX));
		this.setSenderChargeAmount5(JVarClientUtils.getInstance().getString(jv, SENDERCHARGEAMOUNT5_INDEX));
		this.setReceiverChargeCurrencyCode(JVarClientUtils.getInstance().getString(jv, RECEIVERCHARGECURRENCYCODE_INDEX));
		this.setReceiverChargeAmount(JVarClientUtils.getInstance().getString(jv, RECEIVERCHARGEAMOUNT_INDEX));
		this.setIntraCompanyPayment(JVarClientUtils.getInstance().getString(jv, INTRACOMPANYPAYMENT_INDEX));
		this.setClearingNatureCode(JVarClientUtils.getInstance().getString(jv, CLEARINGNATURECODE_INDEX));
		this.setParentAccount(JVarClientUtils.getInstance().getString(jv, PARENTACCOUNT_INDEX));
		this.setParentAccountCcy(JVarClientUtils.getInstance().getString(jv, PARENTACCOUNTCCY_INDEX));
		this.setParentAccountCompanyID(JVarClientUtils.getInstance().getString(jv, PARENTACCOUNTCOMPANYID_INDEX));
		this.setParentBusinessLine(JVarClientUtils.getInstance().getString(jv, PARENTBUSINESSLINE_INDEX));
		this.setParentClientID(JVarClientUtils.getInstance().getString(jv, PARENTCLIENTID_INDEX));
		this.setParentResidency(JVarClientUtils.getInstance().getString(jv, PARENTRESIDENCY_INDEX));
		this.setDebitBusinessLine(JVarClientUtils.getInstance().getString(jv, DEBITBUSINESSLINE_INDEX));
		this.setParentFTNumber(JVarClientUtils.getInstance().getString(jv, PARENTFTNUMBER_INDEX));
		this.setBatchIndicator(JVarClientUtils.getInstance().getString(jv, BATCHINDICATOR_INDEX));
		this.setBatchReference(JVarClientUtils.getInstance().getString(jv, BATCHREFERENCE_INDEX));
		this.setNumberOfChildren(JVarClientUtils.getInstance().getString(jv, NUMBEROFCHILDREN_INDEX));
		this.setDebitValueDate(JVarClientUtils.getInstance().getString(jv, DEBITVALUEDATE_INDEX));
		this.setProcessingDate(JVarClientUtils.getInstance().getString(jv, PROCESSINGDATE_INDEX));
		this.setRequestedCreditValueDate(JVarClientUtils.getInstance().getString(jv, REQUESTEDCREDITVALUEDATE_INDEX));
		this.setDebitValueDateImposedFlag(JVarClientUtils.getInstance().getString(jv, DEBITVALUEDATEIMPOSEDFLAG_INDEX));
		this.setCreditValueDateImposedFlag(JVarClientUtils.getInstance().getString(jv, CREDITVALUEDATEIMPOSEDFLAG_INDEX));
		this.setOriginatingSource(JVarClientUtils.getInstance().getString(jv, ORIGINATINGSOURCE_INDEX));
		this.setClaimMethod(JVarClientUtils.getInstance().getString(jv, CLAIMMETHOD_INDEX));
		this.setBundledClaim(JVarClientUtils.getInstance().getString(jv, BUNDLEDCLAIM_INDEX));
		this.setSettlementID(JVarClientUtils.getInstance().getString(jv, SETTLEMENTID_INDEX));
		this.setChildPaymentNumber(JVarClientUtils.getInstance().getString(jv, CHILDPAYMENTNUMBER_INDEX));
		// This is the last of the 68 client reads. toJVarClient() writes the same positions, so a
		// converter sent out there and read back here keeps each value in the same field.
		this.setClearingTransactionType(JVarClientUtils.getInstance().getString(jv, CLEARINGTRANSACTIONTYPE_INDEX));
	}

	/**
	 * Copies the data from the parameter {@link jVarClient jv} to the
	 * parameter {@link Transaction transaction}.
	 * 
	 * @param transaction the {@link Transaction} object which receives the data.
	 * @param jv the {@link jVarClient} object containing the data to be processed.
	 * @param startFieldNum the field number in {@link jVarClient jv} that holds
	 * 			the data to be processed
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(Transaction transaction, jVarClient jv, int startFieldNum) throws InvalidNestLevelException {
		// Every lookup carries startFieldNum before the attribute index, so all 68 values come
		// from within that one field. The Transaction is written in place, and this converter is
		// not touched. Example: startFieldNum 5 takes companyID from index 1 inside field 5.
		transaction.setCompanyID(JVarClientUtils.getInstance().getString(jv, startFieldNum, COMPANYID_INDEX));
		transaction.setFtNumber(JVarClientUtils.getInstance().getString(jv, startFieldNum, FTNUMBER_INDEX));
		transaction.setFileReferenceIncoming(JVarClientUtils.getInstance().getString(jv, startFieldNum, FILEREFERENCEINCOMING_INDEX));
		transaction.setOriginatingChannel(JVarClientUtils.getInstance().getString(jv, startFieldNum, ORIGINATINGCHANNEL_INDEX));
		transaction.setSingleMultipleIndicator(JVarClientUtils.getInstance().getString(jv, startFieldNum, SINGLEMULTIPLEINDICATOR_INDEX));
		transaction.setMessageFormat(JVarClientUtils.getInstance().getString(jv, startFieldNum, MESSAGEFORMAT_INDEX));
		transaction.setStatusCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, STATUSCODE_INDEX));
		transaction.setSenderAddress(JVarClientUtils.getInstance().getString(jv, startFieldNum, SENDERADDRESS_INDEX));
		transaction.setReceiverAddress(JVarClientUtils.getInstance().getString(jv, startFieldNum, RECEIVERADDRESS_INDEX));
		transaction.setIncomingMessageType(JVarClientUtils.getInstance().getString(jv, startFieldNum, INCOMINGMESSAGETYPE_INDEX));
		transaction.setPriorityCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, PRIORITYCODE_INDEX));
		transaction.setMessagePriority(JVarClientUtils.getInstance().getString(jv, startFieldNum, MESSAGEPRIORITY_INDEX));
		transaction.setServiceIdentifier(JVarClientUtils.getInstance().getString(jv, startFieldNum, SERVICEIDENTIFIER_INDEX));
		transaction.setReceivedSource(JVarClientUtils.getInstance().getString(jv, startFieldNum, RECEIVEDSOURCE_INDEX));
		transaction.setMessageUserReference(JVarClientUtils.getInstance().getString(jv, startFieldNum, MESSAGEUSERREFERENCE_INDEX));
		transaction.setBankingPriority(JVarClientUtils.getInstance().getString(jv, startFieldNum, BANKINGPRIORITY_INDEX));
		transaction.setValidationFlag(JVarClientUtils.getInstance().getString(jv, startFieldNum, VALIDATIONFLAG_INDEX));
		transaction.setSendersReferenceIncoming(JVarClientUtils.getInstance().getString(jv, startFieldNum, SENDERSREFERENCEINCOMING_INDEX));
		transaction.setCustomerSpecifiedReference(JVarClientUtils.getInstance().getString(jv, startFieldNum, CUSTOMERSPECIFIEDREFERENCE_INDEX));
		transaction.setRequestedExecutionDate(JVarClientUtils.getInstance().getString(jv, startFieldNum, REQUESTEDEXECUTIONDATE_INDEX));
		transaction.setAuthorisation(JVarClientUtils.getInstance().getString(jv, startFieldNum, AUTHORISATION_INDEX));
		transaction.setTransactionReferenceIncoming(JVarClientUtils.getInstance().getString(jv, startFieldNum, TRANSACTIONREFERENCEINCOMING_INDEX));
		transaction.setFXDealReference(JVarClientUtils.getInstance().getString(jv, startFieldNum, FXDEALREFERENCE_INDEX));
		transaction.setTransactionCurrencyCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, TRANSACTIONCURRENCYCODE_INDEX));
		transaction.setTransactionAmount(JVarClientUtils.getInstance().getString(jv, startFieldNum, TRANSACTIONAMOUNT_INDEX));
		transaction.setInstructedCurrencyCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, INSTRUCTEDCURRENCYCODE_INDEX));
		transaction.setInstructedAmount(JVarClientUtils.getInstance().getString(jv, startFieldNum, INSTRUCTEDAMOUNT_INDEX));
		transaction.setDetailsOfCharges(JVarClientUtils.getInstance().getString(jv, startFieldNum, DETAILSOFCHARGES_INDEX));
		transaction.setDebitChargeAccount(JVarClientUtils.getInstance().getString(jv, startFieldNum, DEBITCHARGEACCOUNT_INDEX));
		transaction.setExchangeRate(JVarClientUtils.getInstance().getString(jv, startFieldNum, EXCHANGERATE_INDEX));
		transaction.setBankOperationCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, BANKOPERATIONCODE_INDEX));
		transaction.setTransactionTypeCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, TRANSACTIONTYPECODE_INDEX));
		transaction.setSenderChargeCurrencyCode1(JVarClientUtils.getInstance().getString(jv, startFieldNum, SENDERCHARGECURRENCYCODE1_INDEX));
		transaction.setSenderChargeCurrencyCode2(JVarClientUtils.getInstance().getString(jv, startFieldNum, SENDERCHARGECURRENCYCODE2_INDEX));
		transaction.setSenderChargeCurrencyCode3(JVarClientUtils.getInstance().getString(jv, startFieldNum, SENDERCHARGECURRENCYCODE3_INDEX));
		transaction.setSenderChargeCurrencyCode4(JVarClientUtils.getInstance().getString(jv, startFieldNum, SENDERCHARGECURRENCYCODE4_INDEX));
		transaction.setSenderChargeCurrencyCode5(JVarClientUtils.getInstance().getString(jv, startFieldNum, SENDERCHARGECURRENCYCODE5_INDEX));
		transaction.setSenderChargeAmount1(JVarClientUtils.getInstance().getString(jv, startFieldNum, SENDERCHARGEAMOUNT1_INDEX));
		transaction.setSenderChargeAmount2(JVarClientUtils.getInstance().getString(jv, startFieldNum, SENDERCHARGEAMOUNT2_INDEX));
		transaction.setSenderChargeAmount3(JVarClientUtils.getInstance().getString(jv, startFieldNum, SENDERCHARGEAMOUNT3_INDEX));
		transaction.setSenderChargeAmount4(JVarClientUtils.getInstance().getString(jv, startFieldNum, SENDERCHARGEAMOUNT4_INDEX));
		transaction.setSenderChargeAmount5(JVarClientUtils.getInstance().getString(jv, startFieldNum, SENDERCHARGEAMOUNT5_INDEX));
		transaction.setReceiverChargeCurrencyCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, RECEIVERCHARGECURRENCYCODE_INDEX));
		transaction.setReceiverChargeAmount(JVarClientUtils.getInstance().getString(jv, startFieldNum, RECEIVERCHARGEAMOUNT_INDEX));
		transaction.setIntraCompanyPayment(JVarClientUtils.getInstance().getString(jv, startFieldNum, INTRACOMPANYPAYMENT_INDEX));
		transaction.setClearingNatureCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, CLEARINGNATURECODE_INDEX));
		transaction.setParentAccount(JVarClientUtils.getInstance().getString(jv, startFieldNum, PARENTACCOUNT_INDEX));
		transaction.setParentAccountCcy(JVarClientUtils.getInstance().getString(jv, startFieldNum, PARENTACCOUNTCCY_INDEX));
		transaction.setParentAccountCompanyID(JVarClientUtils.getInstance().getString(jv, startFieldNum, PARENTACCOUNTCOMPANYID_INDEX));
		transaction.setParentBusinessLine(JVarClientUtils.getInstance().getString(jv, startFieldNum, PARENTBUSINESSLINE_INDEX));
		transaction.setParentClientID(JVarClientUtils.getInstance().getString(jv, startFieldNum, PARENTCLIENTID_INDEX));
		transaction.setParentResidency(JVarClientUtils.getInstance().getString(jv, startFieldNum, PARENTRESIDENCY_INDEX));
		transaction.setDebitBusinessLine(JVarClientUtils.getInstance().getString(jv, startFieldNum, DEBITBUSINESSLINE_INDEX));
		transaction.setParentFTNumber(JVarClientUtils.getInstance().getString(jv, startFieldNum, PARENTFTNUMBER_INDEX));
		transaction.setBatchIndicator(JVarClientUtils.getInstance().getString(jv, startFieldNum, BATCHINDICATOR_INDEX));
		transaction.setBatchReference(JVarClientUtils.getInstance().getString(jv, startFieldNum, BATCHREFERENCE_INDEX));
		transaction.setNumberOfChildren(JVarClientUtils.getInstance().getString(jv, startFieldNum, NUMBEROFCHILDREN_INDEX));
		transaction.setDebitValueDate(JVarClientUtils.getInstance().getString(jv, startFieldNum, DEBITVALUEDATE_INDEX));
		transaction.setProcessingDate(JVarClientUtils.getInstance().getString(jv, startFieldNum, PROCESSINGDATE_INDEX));
		transaction.setRequestedCreditValueDate(JVarClientUtils.getInstance().getString(jv, startFieldNum, REQUESTEDCREDITVALUEDATE_INDEX));
		transaction.setDebitValueDateImposedFlag(JVarClientUtils.getInstance().getString(jv, startFieldNum, DEBITVALUEDATEIMPOSEDFLAG_INDEX));
		transaction.setCreditValueDateImposedFlag(JVarClientUtils.getInstance().getString(jv, startFieldNum, CREDITVALUEDATEIMPOSEDFLAG_INDEX));
		transaction.setOriginatingSource(JVarClientUtils.getInstance().getString(jv, startFieldNum, ORIGINATINGSOURCE_INDEX));
		transaction.setClaimMethod(JVarClientUtils.getInstance().getString(jv, startFieldNum, CLAIMMETHOD_INDEX));
		transaction.setBundledClaim(JVarClientUtils.getInstance().getString(jv, startFieldNum, BUNDLEDCLAIM_INDEX));
		transaction.setSettlementID(JVarClientUtils.getInstance().getString(jv, startFieldNum, SETTLEMENTID_INDEX));
		transaction.setChildPaymentNumber(JVarClientUtils.getInstance().getString(jv, startFieldNum, CHILDPAYMENTNUMBER_INDEX));
		transaction.setClearingTransactionType(JVarClientUtils.getInstance().getString(jv, startFieldNum, CLEARINGTRANSACTIONTYPE_INDEX));
	}

	/**
	 * Copies the data from the parameter {@link jVarClient jv} to the
	 * parameter {@link Transaction transaction}.
	 * 
	 * @param transaction the {@link Transaction} object which receives the data.
	 * @param jv the {@link jVarClient} object containing the data to be processed.
	 * @param startFieldNum the field number in {@link jVarClient jv} that holds
	 * 			the data to be processed
	 * @param startValueNum the value number in {@link jVarClient jv} that holds
	 * 			the data to be processed
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(Transaction transaction, jVarClient jv, int startFieldNum, int startValueNum) throws InvalidNestLevelException {
		// Every lookup is addressed by startFieldNum, then startValueNum, then the attribute
		// index. A whole transaction is therefore read from beneath a single value. Example:
		// startFieldNum 1 and startValueNum 2 take statusCode from index 7 under value 2 of field
		// 1.
		transaction.setCompanyID(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, COMPANYID_INDEX));
		transaction.setFtNumber(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, FTNUMBER_INDEX));
		transaction.setFileReferenceIncoming(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, FILEREFERENCEINCOMING_INDEX));
		transaction.setOriginatingChannel(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, ORIGINATINGCHANNEL_INDEX));
		transaction.setSingleMultipleIndicator(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, SINGLEMULTIPLEINDICATOR_INDEX));
		transaction.setMessageFormat(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, MESSAGEFORMAT_INDEX));
		transaction.setStatusCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, STATUSCODE_INDEX));
		transaction.setSenderAddress(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, SENDERADDRESS_INDEX));
		transaction.setReceiverAddress(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, RECEIVERADDRESS_INDEX));
		transaction.setIncomingMessageType(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, INCOMINGMESSAGETYPE_INDEX));
		transaction.setPriorityCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, PRIORITYCODE_INDEX));
		transaction.setMessagePriority(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, MESSAGEPRIORITY_INDEX));
		transaction.setServiceIdentifier(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, SERVICEIDENTIFIER_INDEX));
		transaction.setReceivedSource(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, RECEIVEDSOURCE_INDEX));
		transaction.setMessageUserReference(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, MESSAGEUSERREFERENCE_INDEX));
		transaction.setBankingPriority(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, BANKINGPRIORITY_INDEX));
		transaction.setValidationFlag(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, VALIDATIONFLAG_INDEX));
		transaction.setSendersReferenceIncoming(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, SENDERSREFERENCEINCOMING_INDEX));
		transaction.setCustomerSpecifiedReference(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, CUSTOMERSPECIFIEDREFERENCE_INDEX));
		transaction.setRequestedExecutionDate(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, REQUESTEDEXECUTIONDATE_INDEX));
		transaction.setAuthorisation(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, AUTHORISATION_INDEX));
		transaction.setTransactionReferenceIncoming(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, TRANSACTIONREFERENCEINCOMING_INDEX));
		transaction.setFXDealReference(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, FXDEALREFERENCE_INDEX));
		transaction.setTransactionCurrencyCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, TRANSACTIONCURRENCYCODE_INDEX));
		transaction.setTransactionAmount(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, TRANSACTIONAMOUNT_INDEX));
		transaction.setInstructedCurrencyCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, INSTRUCTEDCURRENCYCODE_INDEX));
		transaction.setInstructedAmount(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, INSTRUCTEDAMOUNT_INDEX));
		transaction.setDetailsOfCharges(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, DETAILSOFCHARGES_INDEX));
		transaction.setDebitChargeAccount(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, DEBITCHARGEACCOUNT_INDEX));
		transaction.setExchangeRate(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, EXCHANGERATE_INDEX));
		transaction.setBankOperationCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, BANKOPERATIONCODE_INDEX));
		transaction.setTransactionTypeCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, TRANSACTIONTYPECODE_INDEX));
		transaction.setSenderChargeCurrencyCode1(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, SENDERCHARGECURRENCYCODE1_INDEX));
		transaction.setSenderChargeCurrencyCode2(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, SENDERCHARGECURRENCYCODE2_INDEX));
		transaction.setSenderChargeCurrencyCode3(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, SENDERCHARGECURRENCYCODE3_INDEX));
		transaction.setSenderChargeCurrencyCode4(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, SENDERCHARGECURRENCYCODE4_INDEX));
		transaction.setSenderChargeCurrencyCode5(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, SENDERCHARGECURRENCYCODE5_INDEX));
		transaction.setSenderChargeAmount1(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, SENDERCHARGEAMOUNT1_INDEX));
		transaction.setSenderChargeAmount2(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, SENDERCHARGEAMOUNT2_INDEX));
		transaction.setSenderChargeAmount3(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, SENDERCHARGEAMOUNT3_INDEX));
		transaction.setSenderChargeAmount4(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, SENDERCHARGEAMOUNT4_INDEX));
		transaction.setSenderChargeAmount5(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, SENDERCHARGEAMOUNT5_INDEX));
		transaction.setReceiverChargeCurrencyCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, RECEIVERCHARGECURRENCYCODE_INDEX));
		transaction.setReceiverChargeAmount(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, RECEIVERCHARGEAMOUNT_INDEX));
		transaction.setIntraCompanyPayment(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, INTRACOMPANYPAYMENT_INDEX));
		transaction.setClearingNatureCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, CLEARINGNATURECODE_INDEX));
		transaction.setParentAccount(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, PARENTACCOUNT_INDEX));
		transaction.setParentAccountCcy(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, PARENTACCOUNTCCY_INDEX));
		transaction.setParentAccountCompanyID(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, PARENTACCOUNTCOMPANYID_INDEX));
		transaction.setParentBusinessLine(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, PARENTBUSINESSLINE_INDEX));
		transaction.setParentClientID(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, PARENTCLIENTID_INDEX));
		transaction.setParentResidency(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, PARENTRESIDENCY_INDEX));
		transaction.setDebitBusinessLine(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, DEBITBUSINESSLINE_INDEX));
		transaction.setParentFTNumber(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, PARENTFTNUMBER_INDEX));
		transaction.setBatchIndicator(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, BATCHINDICATOR_INDEX));
		transaction.setBatchReference(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, BATCHREFERENCE_INDEX));
		transaction.setNumberOfChildren(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, NUMBEROFCHILDREN_INDEX));
		transaction.setDebitValueDate(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, DEBITVALUEDATE_INDEX));
		transaction.setProcessingDate(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, PROCESSINGDATE_INDEX));
		transaction.setRequestedCreditValueDate(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, REQUESTEDCREDITVALUEDATE_INDEX));
		transaction.setDebitValueDateImposedFlag(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, DEBITVALUEDATEIMPOSEDFLAG_INDEX));
		transaction.setCreditValueDateImposedFlag(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, CREDITVALUEDATEIMPOSEDFLAG_INDEX));
		transaction.setOriginatingSource(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, ORIGINATINGSOURCE_INDEX));
		transaction.setClaimMethod(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, CLAIMMETHOD_INDEX));
		transaction.setBundledClaim(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, BUNDLEDCLAIM_INDEX));
		transaction.setSettlementID(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, SETTLEMENTID_INDEX));
		transaction.setChildPaymentNumber(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, CHILDPAYMENTNUMBER_INDEX));
		transaction.setClearingTransactionType(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, CLEARINGTRANSACTIONTYPE_INDEX));
	}

	/**
	 * Copies the data from the parameter {@link jVarClient jv} to the
	 * parameter {@link List&lt;Transaction&gt;}.
	 * @param transactionList The list of {@link Transaction}'s that receives the data.   
	 * @param jv  the {@link jVarClient} object containing the data to be processed.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(List<Transaction> transactionList, jVarClient jv) throws InvalidNestLevelException {
		// This is a two-stage read like the jVar list reader. getJVarObjectList fills a local
		// converter list from jv, given a new empty converter. dataListFromConverterList then
		// appends one new Transaction per converter to transactionList, after any entries it
		// already had.
		List<TransactionConverter> transactionConverterList = new ArrayList<TransactionConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, transactionConverterList, new TransactionConverter());
		dataListFromConverterList(transactionConverterList, transactionList);
	}

	/**
	 * Copies the data from the parameter {@link jVarClient jv} to the
	 * parameter {@link List&lt;Transaction&gt;}.
	 * @param transactionList The list of {@link Transaction}'s that receives the data.   
	 * @param jv  the {@link jVarClient} object containing the data to be processed.
	 * @param fieldNum the field number in {@link jVarClient jv} that contains the data to be processed.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(List<Transaction> transactionList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<TransactionConverter> transactionConverterList = new ArrayList<TransactionConverter>();
		// The only difference from the overload above is that fieldNum is passed to
		// getJVarObjectList. The converters are therefore drawn from that field of jv.
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, transactionConverterList, new TransactionConverter());
		dataListFromConverterList(transactionConverterList, transactionList);
	}

	/**
	 * Copies the data from the parameter {@link jVarClient jv} to the
	 * parameter {@link Transaction}'s array.
	 * @param transactionArray The {@link Transaction}'s array to be copied into.   
	 * @param jv  the {@link jVarClient} object containing the data to be parsed.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(Transaction[] transactionArray, jVarClient jv) throws InvalidNestLevelException {
		// The converter array takes its length from getNumberOfAttributes(jv). transactionArray
		// must be at least that long, or the copy in dataArrayFromConverterArray fails with
		// ArrayIndexOutOfBoundsException after filling the earlier slots.
		TransactionConverter[] transactionConverterArray = new TransactionConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, transactionConverterArray, new TransactionConverter());
		dataArrayFromConverterArray(transactionConverterArray, transactionArray);
	}

	/**
	 * Copies the data from the parameter {@link jVarClient jv} to the
	 * parameter {@link Transaction}'s array.
	 * @param transactionArray The {@link Transaction}'s array to be copied into.   
	 * @param jv  the {@link jVarClient} object containing the data to be processed.
	 * @param fieldNum the field number in {@link jVarClient jv} that contains the data to be processed.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(Transaction[] transactionArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		// Here the length comes from getNumberOfValues(jv, fieldNum), so a field with 3 values
		// produces a three-slot converter array and fills transactionArray[0] to
		// transactionArray[2].
		TransactionConverter[] transactionConverterArray = new TransactionConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, transactionConverterArray, new TransactionConverter());
		dataArrayFromConverterArray(transactionConverterArray, transactionArray);
	}




	/**
	 * Builds a jVarClient from this converter's fields, one field per position (1-based).
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Writes this converter's fields into a new jVarClient from jVarClientFactory. The layout
		// is the one fromJVarClient(jVarClient) reads, so a converter written here and read back
		// there keeps each value in the same field.
		jVarClient jv = jVarClientFactory.get(); 
		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX , companyID);
		JVarClientUtils.getInstance().setValue(jv, FTNUMBER_INDEX , ftNumber);
		JVarClientUtils.getInstance().setValue(jv, FILEREFERENCEINCOMING_INDEX , fileReferenceIncoming);
		JVarClientUtils.getInstance().setValue(jv, ORIGINATINGCHANNEL_INDEX , originatingChannel);
		JVarClientUtils.getInstance().setValue(jv, SINGLEMULTIPLEINDICATOR_INDEX , singleMultipleIndicator);
		JVarClientUtils.getInstance().setValue(jv, MESSAGEFORMAT_INDEX , messageFormat);
		JVarClientUtils.getInstance().setValue(jv, STATUSCODE_INDEX , statusCode);
		JVarClientUtils.getInstance().setValue(jv, SENDERADDRESS_INDEX , senderAddress);
		JVarClientUtils.getInstance().setValue(jv, RECEIVERADDRESS_INDEX , receiverAddress);
		JVarClientUtils.getInstance().setValue(jv, INCOMINGMESSAGETYPE_INDEX , incomingMessageType);
		JVarClientUtils.getInstance().setValue(jv, PRIORITYCODE_INDEX , priorityCode);
		JVarClientUtils.getInstance().setValue(jv, MESSAGEPRIORITY_INDEX , messagePriority);
		JVarClientUtils.getInstance().setValue(jv, SERVICEIDENTIFIER_INDEX , serviceIdentifier);
		JVarClientUtils.getInstance().setValue(jv, RECEIVEDSOURCE_INDEX , receivedSource);
		JVarClientUtils.getInstance().setValue(jv, MESSAGEUSERREFERENCE_INDEX , messageUserReference);
		JVarClientUtils.getInstance().setValue(jv, BANKINGPRIORITY_INDEX , bankingPriority);
		JVarClientUtils.getInstance().setValue(jv, VALIDATIONFLAG_INDEX , validationFlag);
		JVarClientUtils.getInstance().setValue(jv, SENDERSREFERENCEINCOMING_INDEX , sendersReferenceIncoming);
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERSPECIFIEDREFERENCE_INDEX , customerSpecifiedReference);
		JVarClientUtils.getInstance().setValue(jv, REQUESTEDEXECUTIONDATE_INDEX , requestedExecutionDate);
		JVarClientUtils.getInstance().setValue(jv, AUTHORISATION_INDEX , authorisation);
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONREFERENCEINCOMING_INDEX , transactionReferenceIncoming);
		JVarClientUtils.getInstance().setValue(jv, FXDEALREFERENCE_INDEX , fXDealReference);
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONCURRENCYCODE_INDEX , transactionCurrencyCode);
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONAMOUNT_INDEX , transactionAmount);
		JVarClientUtils.getInstance().setValue(jv, INSTRUCTEDCURRENCYCODE_INDEX , instructedCurrencyCode);
		JVarClientUtils.getInstance().setValue(jv, INSTRUCTEDAMOUNT_INDEX , instructedAmount);
		JVarClientUtils.getInstance().setValue(jv, DETAILSOFCHARGES_INDEX , detailsOfCharges);
		JVarClientUtils.getInstance().setValue(jv, DEBITCHARGEACCOUNT_INDEX , debitChargeAccount);
		JVarClientUtils.getInstance().setValue(jv, EXCHANGERATE_INDEX , exchangeRate);
		JVarClientUtils.getInstance().setValue(jv, BANKOPERATIONCODE_INDEX , bankOperationCode);
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONTYPECODE_INDEX , transactionTypeCode);
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGECURRENCYCODE1_INDEX , senderChargeCurrencyCode1);
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGECURRENCYCODE2_INDEX , senderChargeCurrencyCode2);
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGECURRENCYCODE3_INDEX , senderChargeCurrencyCode3);
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGECURRENCYCODE4_INDEX , senderChargeCurrencyCode4);
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGECURRENCYCODE5_INDEX , senderChargeCurrencyCode5);
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGEAMOUNT1_INDEX , senderChargeAmount1);
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGEAMOUNT2_INDEX , senderChargeAmount2);
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGEAMOUNT3_INDEX , senderChargeAmount3);
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGEAMOUNT4_INDEX , senderChargeAmount4);
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGEAMOUNT5_INDEX , senderChargeAmount5);
		JVarClientUtils.getInstance().setValue(jv, RECEIVERCHARGECURRENCYCODE_INDEX , receiverChargeCurrencyCode);
		JVarClientUtils.getInstance().setValue(jv, RECEIVERCHARGEAMOUNT_INDEX , receiverChargeAmount);
		JVarClientUtils.getInstance().setValue(jv, INTRACOMPANYPAYMENT_INDEX , intraCompanyPayment);
		JVarClientUtils.getInstance().setValue(jv, CLEARINGNATURECODE_INDEX , clearingNatureCode);
		JVarClientUtils.getInstance().setValue(jv, PARENTACCOUNT_INDEX , parentAccount);
		JVarClientUtils.getInstance().setValue(jv, PARENTACCOUNTCCY_INDEX , parentAccountCcy);
		JVarClientUtils.getInstance().setValue(jv, PARENTACCOUNTCOMPANYID_INDEX , parentAccountCompanyID);
		JVarClientUtils.getInstance().setValue(jv, PARENTBUSINESSLINE_INDEX , parentBusinessLine);
		JVarClientUtils.getInstance().setValue(jv, PARENTCLIENTID_INDEX , parentClientID);
		JVarClientUtils.getInstance().setValue(jv, PARENTRESIDENCY_INDEX , parentResidency);
		JVarClientUtils.getInstance().setValue(jv, DEBITBUSINESSLINE_INDEX , debitBusinessLine);
		JVarClientUtils.getInstance().setValue(jv, PARENTFTNUMBER_INDEX , parentFTNumber);
		JVarClientUtils.getInstance().setValue(jv, BATCHINDICATOR_INDEX , batchIndicator);
		JVarClientUtils.getInstance().setValue(jv, BATCHREFERENCE_INDEX , batchReference);
		JVarClientUtils.getInstance().setValue(jv, NUMBEROFCHILDREN_INDEX , numberOfChildren);
		JVarClientUtils.getInstance().setValue(jv, DEBITVALUEDATE_INDEX , debitValueDate);
		JVarClientUtils.getInstance().setValue(jv, PROCESSINGDATE_INDEX , processingDate);
		JVarClientUtils.getInstance().setValue(jv, REQUESTEDCREDITVALUEDATE_INDEX , requestedCreditValueDate);
		JVarClientUtils.getInstance().setValue(jv, DEBITVALUEDATEIMPOSEDFLAG_INDEX , debitValueDateImposedFlag);
		JVarClientUtils.getInstance().setValue(jv, CREDITVALUEDATEIMPOSEDFLAG_INDEX , creditValueDateImposedFlag);
		JVarClientUtils.getInstance().setValue(jv, ORIGINATINGSOURCE_INDEX , originatingSource);
		JVarClientUtils.getInstance().setValue(jv, CLAIMMETHOD_INDEX , claimMethod);
		JVarClientUtils.getInstance().setValue(jv, BUNDLEDCLAIM_INDEX , bundledClaim);
		JVarClientUtils.getInstance().setValue(jv, SETTLEMENTID_INDEX , settlementID);
		JVarClientUtils.getInstance().setValue(jv, CHILDPAYMENTNUMBER_INDEX , childPaymentNumber);
		// The final write puts clearingTransactionType at 68. Any value set on this converter
		// after the call does not affect the returned object's contents through this method.
		JVarClientUtils.getInstance().setValue(jv, CLEARINGTRANSACTIONTYPE_INDEX , clearingTransactionType);
		return jv;
	}

	/**
	 * Builds a jVarClient directly from the given transaction, using the same positions as toJVarClient().
	 */
	public jVarClient toJVarClient(Transaction transaction) throws InvalidNestLevelException {
		// Bypasses the converter's own fields and reads the Transaction's getters directly. The
		// values are passed straight to setValue, without a getStringValue call.
		jVarClient jv = jVarClientFactory.get(); 
		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX , transaction.getCompanyID());
		JVarClientUtils.getInstance().setValue(jv, FTNUMBER_INDEX , transaction.getFtNumber());
		JVarClientUtils.getInstance().setValue(jv, FILEREFERENCEINCOMING_INDEX , transaction.getFileReferenceIncoming());
		JVarClientUtils.getInstance().setValue(jv, ORIGINATINGCHANNEL_INDEX , transaction.getOriginatingChannel());
		JVarClientUtils.getInstance().setValue(jv, SINGLEMULTIPLEINDICATOR_INDEX , transaction.getSingleMultipleIndicator());
		JVarClientUtils.getInstance().setValue(jv, MESSAGEFORMAT_INDEX , transaction.getMessageFormat());
		JVarClientUtils.getInstance().setValue(jv, STATUSCODE_INDEX , transaction.getStatusCode());
		JVarClientUtils.getInstance().setValue(jv, SENDERADDRESS_INDEX , transaction.getSenderAddress());
		JVarClientUtils.getInstance().setValue(jv, RECEIVERADDRESS_INDEX , transaction.getReceiverAddress());
		JVarClientUtils.getInstance().setValue(jv, INCOMINGMESSAGETYPE_INDEX , transaction.getIncomingMessageType());
		JVarClientUtils.getInstance().setValue(jv, PRIORITYCODE_INDEX , transaction.getPriorityCode());
		JVarClientUtils.getInstance().setValue(jv, MESSAGEPRIORITY_INDEX , transaction.getMessagePriority());
		JVarClientUtils.getInstance().setValue(jv, SERVICEIDENTIFIER_INDEX , transaction.getServiceIdentifier());
		JVarClientUtils.getInstance().setValue(jv, RECEIVEDSOURCE_INDEX , transaction.getReceivedSource());
		JVarClientUtils.getInstance().setValue(jv, MESSAGEUSERREFERENCE_INDEX , transaction.getMessageUserReference());
		JVarClientUtils.getInstance().setValue(jv, BANKINGPRIORITY_INDEX , transaction.getBankingPriority());
		JVarClientUtils.getInstance().setValue(jv, VALIDATIONFLAG_INDEX , transaction.getValidationFlag());
		JVarClientUtils.getInstance().setValue(jv, SENDERSREFERENCEINCOMING_INDEX , transaction.getSendersReferenceIncoming());
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERSPECIFIEDREFERENCE_INDEX , transaction.getCustomerSpecifiedReference());
		JVarClientUtils.getInstance().setValue(jv, REQUESTEDEXECUTIONDATE_INDEX , transaction.getRequestedExecutionDate());
		JVarClientUtils.getInstance().setValue(jv, AUTHORISATION_INDEX , transaction.getAuthorisation());
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONREFERENCEINCOMING_INDEX , transaction.getTransactionReferenceIncoming());
		JVarClientUtils.getInstance().setValue(jv, FXDEALREFERENCE_INDEX , transaction.getFXDealReference());
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONCURRENCYCODE_INDEX , transaction.getTransactionCurrencyCode());
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONAMOUNT_INDEX , transaction.getTransactionAmount());
		JVarClientUtils.getInstance().setValue(jv, INSTRUCTEDCURRENCYCODE_INDEX , transaction.getInstructedCurrencyCode());
		JVarClientUtils.getInstance().setValue(jv, INSTRUCTEDAMOUNT_INDEX , transaction.getInstructedAmount());
		JVarClientUtils.getInstance().setValue(jv, DETAILSOFCHARGES_INDEX , transaction.getDetailsOfCharges());
		JVarClientUtils.getInstance().setValue(jv, DEBITCHARGEACCOUNT_INDEX , transaction.getDebitChargeAccount());
		JVarClientUtils.getInstance().setValue(jv, EXCHANGERATE_INDEX , transaction.getExchangeRate());
		JVarClientUtils.getInstance().setValue(jv, BANKOPERATIONCODE_INDEX , transaction.getBankOperationCode());
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONTYPECODE_INDEX , transaction.getTransactionTypeCode());
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGECURRENCYCODE1_INDEX , transaction.getSenderChargeCurrencyCode1());
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGECURRENCYCODE2_INDEX , transaction.getSenderChargeCurrencyCode2());
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGECURRENCYCODE3_INDEX , transaction.getSenderChargeCurrencyCode3());
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGECURRENCYCODE4_INDEX , transaction.getSenderChargeCurrencyCode4());
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGECURRENCYCODE5_INDEX , transaction.getSenderChargeCurrencyCode5());
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGEAMOUNT1_INDEX , transaction.getSenderChargeAmount1());
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGEAMOUNT2_INDEX , transaction.getSenderChargeAmount2());
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGEAMOUNT3_INDEX , transaction.getSenderChargeAmount3());
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGEAMOUNT4_INDEX , transaction.getSenderChargeAmount4());
		JVarClientUtils.getInstance().setValue(jv, SENDERCHARGEAMOUNT5_INDEX , transaction.getSenderChargeAmount5());
		JVarClientUtils.getInstance().setValue(jv, RECEIVERCHARGECURRENCYCODE_INDEX , transaction.getReceiverChargeCurrencyCode());
		JVarClientUtils.getInstance().setValue(jv, RECEIVERCHARGEAMOUNT_INDEX , transaction.getReceiverChargeAmount());
		JVarClientUtils.getInstance().setValue(jv, INTRACOMPANYPAYMENT_INDEX , transaction.getIntraCompanyPayment());
		JVarClientUtils.getInstance().setValue(jv, CLEARINGNATURECODE_INDEX , transaction.getClearingNatureCode());
		JVarClientUtils.getInstance().setValue(jv, PARENTACCOUNT_INDEX , transaction.getParentAccount());
		JVarClientUtils.getInstance().setValue(jv, PARENTACCOUNTCCY_INDEX , transaction.getParentAccountCcy());
		JVarClientUtils.getInstance().setValue(jv, PARENTACCOUNTCOMPANYID_INDEX , transaction.getParentAccountCompanyID());
		JVarClientUtils.getInstance().setValue(jv, PARENTBUSINESSLINE_INDEX , transaction.getParentBusinessLine());
		JVarClientUtils.getInstance().setValue(jv, PARENTCLIENTID_INDEX , transaction.getParentClientID());
		JVarClientUtils.getInstance().setValue(jv, PARENTRESIDENCY_INDEX , transaction.getParentResidency());
		JVarClientUtils.getInstance().setValue(jv, DEBITBUSINESSLINE_INDEX , transaction.getDebitBusinessLine());
		JVarClientUtils.getInstance().setValue(jv, PARENTFTNUMBER_INDEX , transaction.getParentFTNumber());
		JVarClientUtils.getInstance().setValue(jv, BATCHINDICATOR_INDEX , transaction.getBatchIndicator());
		JVarClientUtils.getInstance().setValue(jv, BATCHREFERENCE_INDEX , transaction.getBatchReference());
		JVarClientUtils.getInstance().setValue(jv, NUMBEROFCHILDREN_INDEX , transaction.getNumberOfChildren());
		JVarClientUtils.getInstance().setValue(jv, DEBITVALUEDATE_INDEX , transaction.getDebitValueDate());
		JVarClientUtils.getInstance().setValue(jv, PROCESSINGDATE_INDEX , transaction.getProcessingDate());
		JVarClientUtils.getInstance().setValue(jv, REQUESTEDCREDITVALUEDATE_INDEX , transaction.getRequestedCreditValueDate());
		JVarClientUtils.getInstance().setValue(jv, DEBITVALUEDATEIMPOSEDFLAG_INDEX , transaction.getDebitValueDateImposedFlag());
		JVarClientUtils.getInstance().setValue(jv, CREDITVALUEDATEIMPOSEDFLAG_INDEX , transaction.getCreditValueDateImposedFlag());
		JVarClientUtils.getInstance().setValue(jv, ORIGINATINGSOURCE_INDEX , transaction.getOriginatingSource());
		JVarClientUtils.getInstance().setValue(jv, CLAIMMETHOD_INDEX , transaction.getClaimMethod());
		JVarClientUtils.getInstance().setValue(jv, BUNDLEDCLAIM_INDEX , transaction.getBundledClaim());
		JVarClientUtils.getInstance().setValue(jv, SETTLEMENTID_INDEX , transaction.getSettlementID());
		JVarClientUtils.getInstance().setValue(jv, CHILDPAYMENTNUMBER_INDEX , transaction.getChildPaymentNumber());
		JVarClientUtils.getInstance().setValue(jv, CLEARINGTRANSACTIONTYPE_INDEX , transaction.getClearingTransactionType());
		return jv;
	}

	/**
	 * Builds a jVarClient holding one converted transaction per position (1-based).
	 */
	public jVarClient toJVarClient(List<Transaction> transactionList) throws InvalidNestLevelException {
		// Each transaction is first copied into its own new converter. The converter object
		// itself, not its fields, is then stored at position i+1, so the result holds one record
		// per top-level position. Example: three transactions fill positions 1, 2 and 3. An empty
		// list makes no setValue call, and the factory's jVarClient is returned as it came.
		jVarClient jv = jVarClientFactory.get();
		for (int i=0; i < transactionList.size(); i++){
			TransactionConverter transactionConverter = new TransactionConverter();
			dataToConverter (transactionList.get(i), transactionConverter);
			// i+1 turns the 0-based list index into the 1-based positions used throughout. A fresh
			// converter per element keeps the stored objects distinct.
			JVarClientUtils.getInstance().setValue (jv, i+1, transactionConverter);
		}
		return jv;
	}

	/**
	 * Builds a jVarClient holding one converted transaction per position (1-based).
	 */
	public jVarClient toJVarClient(Transaction[] transactionArray) throws InvalidNestLevelException {
		// Same layout as the list version: element i becomes a new converter stored at position
		// i+1. A null element makes dataToConverter throw NullPointerException at its first
		// getter, and the positions stored before it remain set in the local jVarClient, which is
		// not returned.
		jVarClient jv = jVarClientFactory.get();
		for (int i=0; i < transactionArray.length; i++){
			TransactionConverter transactionConverter = new TransactionConverter();
			dataToConverter (transactionArray[i], transactionConverter);
			JVarClientUtils.getInstance().setValue (jv, i+1, transactionConverter);
		}
		return jv;
	}

	/**
	 * Returns an empty converter for null input, otherwise one filled from the given jVarClient.
	 */
	public JVarClientObject get(jVarClient client) throws InvalidNestLevelException {
		// Like the other get overloads, this returns a new instance. null gives one with all
		// fields "", and any other input is read through fromJVarClient inside the constructor.
		return (client==null)?new TransactionConverter():new TransactionConverter(client);
	}




	// Fills this converter from the fields of a JDynArray record, one field per position (1-based).
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		// JDynUtils.getInstance() supplies the reader, and each getString(jd, index) result is
		// stored through the setter of the matching field. The positions follow the same 1 to 68
		// order that toJDyn() and toJDyn(Transaction) write.
		this.setCompanyID(JDynUtils.getInstance().getString(jd, COMPANYID_INDEX));
		this.setFtNumber(JDynUtils.getInstance().getString(jd, FTNUMBER_INDEX));
		this.setFileReferenceIncoming(JDynUtils.getInstance().getString(jd, FILEREFERENCEINCOMING_INDEX));
		this.setOriginatingChannel(JDynUtils.getInstance().getString(jd, ORIGINATINGCHANNEL_INDEX));
		this.setSingleMultipleIndicator(JDynUtils.getInstance().getString(jd, SINGLEMULTIPLEINDICATOR_INDEX));
		this.setMessageFormat(JDynUtils.getInstance().getString(jd, MESSAGEFORMAT_INDEX));
		this.setStatusCode(JDynUtils.getInstance().getString(jd, STATUSCODE_INDEX));
		this.setSenderAddress(JDynUtils.getInstance().getString(jd, SENDERADDRESS_INDEX));
		this.setReceiverAddress(JDynUtils.getInstance().getString(jd, RECEIVERADDRESS_INDEX));
		this.setIncomingMessageType(JDynUtils.getInstance().getString(jd, INCOMINGMESSAGETYPE_INDEX));
		this.setPriorityCode(JDynUtils.getInstance().getString(jd, PRIORITYCODE_INDEX));
		this.setMessagePriority(JDynUtils.getInstance().getString(jd, MESSAGEPRIORITY_INDEX));
		this.setServiceIdentifier(JDynUtils.getInstance().getString(jd, SERVICEIDENTIFIER_INDEX));
		this.setReceivedSource(JDynUtils.getInstance().getString(jd, RECEIVEDSOURCE_INDEX));
		this.setMessageUserReference(JDynUtils.getInstance().getString(jd, MESSAGEUSERREFERENCE_INDEX));
		this.setBankingPriority(JDynUtils.getInstance().getString(jd, BANKINGPRIORITY_INDEX));
		this.setValidationFlag(JDynUtils.getInstance().getString(jd, VALIDATIONFLAG_INDEX));
		this.setSendersReferenceIncoming(JDynUtils.getInstance().getString(jd, SENDERSREFERENCEINCOMING_INDEX));
		this.setCustomerSpecifiedReference(JDynUtils.getInstance().getString(jd, CUSTOMERSPECIFIEDREFERENCE_INDEX));
		this.setRequestedExecutionDate(JDynUtils.getInstance().getString(jd, REQUESTEDEXECUTIONDATE_INDEX));
		this.setAuthorisation(JDynUtils.getInstance().getString(jd, AUTHORISATION_INDEX));
		this.setTransactionReferenceIncoming(JDynUtils.getInstance().getString(jd, TRANSACTIONREFERENCEINCOMING_INDEX));
		this.setFXDealReference(JDynUtils.getInstance().getString(jd, FXDEALREFERENCE_INDEX));
		this.setTransactionCurrencyCode(JDynUtils.getInstance().getString(jd, TRANSACTIONCURRENCYCODE_INDEX));
		this.setTransactionAmount(JDynUtils.getInstance().getString(jd, TRANSACTIONAMOUNT_INDEX));
		this.setInstructedCurrencyCode(JDynUtils.getInstance().getString(jd, INSTRUCTEDCURRENCYCODE_INDEX));
		this.setInstructedAmount(JDynUtils.getInstance().getString(jd, INSTRUCTEDAMOUNT_INDEX));
		this.setDetailsOfCharges(JDynUtils.getInstance().getString(jd, DETAILSOFCHARGES_INDEX));
		this.setDebitChargeAccount(JDynUtils.getInstance().getString(jd, DEBITCHARGEACCOUNT_INDEX));
		this.setExchangeRate(JDynUtils.getInstance().getString(jd, EXCHANGERATE_INDEX));
		this.setBankOperationCode(JDynUtils.getInstance().getString(jd, BANKOPERATIONCODE_INDEX));
		this.setTransactionTypeCode(JDynUtils.getInstance().getString(jd, TRANSACTIONTYPECODE_INDEX));
		this.setSenderChargeCurrencyCode1(JDynUtils.getInstance().getString(jd, SENDERCHARGECURRENCYCODE1_INDEX));
		this.setSenderChargeCurrencyCode2(JDynUtils.getInstance().getString(jd, SENDERCHARGECURRENCYCODE2_INDEX));
		this.setSenderChargeCurrencyCode3(JDynUtils.getInstance().getString(jd, SENDERCHARGECURRENCYCODE3_INDEX));
		this.setSenderChargeCurrencyCode4(JDynUtils.getInstance().getString(jd, SENDERCHARGECURRENCYCODE4_INDEX));
		this.setSenderChargeCurrencyCode5(JDynUtils.getInstance().getString(jd, SENDERCHARGECURRENCYCODE5_INDEX));
		this.setSenderChargeAmount1(JDynUtils.getInstance().getString(jd, SENDERCHARGEAMOUNT1_INDEX));
		this.setSenderChargeAmount2(JDynUtils.getInstance().getString(jd, SENDERCHARGEAMOUNT2_INDEX));
		this.setSenderChargeAmount3(JDynUtils.getInstance().getString(jd, SENDERCHARGEAMOUNT3_INDEX));
		this.setSenderChargeAmount4(JDynUtils.getInstance().getString(jd, SENDERCHARGEAMOUNT4_INDEX));
		this.setSenderChargeAmount5(JDynUtils.getInstance().getString(jd, SENDERCHARGEAMOUNT5_INDEX));
		this.setReceiverChargeCurrencyCode(JDynUtils.getInstance().getString(jd, RECEIVERCHARGECURRENCYCODE_INDEX));
		this.setReceiverChargeAmount(JDynUtils.getInstance().getString(jd, RECEIVERCHARGEAMOUNT_INDEX));
		this.setIntraCompanyPayment(JDynUtils.getInstance().getString(jd, INTRACOMPANYPAYMENT_INDEX));
		this.setClearingNatureCode(JDynUtils.getInstance().getString(jd, CLEARINGNATURECODE_INDEX));
		this.setParentAccount(JDynUtils.getInstance().getString(jd, PARENTACCOUNT_INDEX));
		this.setParentAccountCcy(JDynUtils.getInstance().getString(jd, PARENTACCOUNTCCY_INDEX));
		this.setParentAccountCompanyID(JDynUtils.getInstance().getString(jd, PARENTACCOUNTCOMPANYID_INDEX));
		this.setParentBusinessLine(JDynUtils.getInstance().getString(jd, PARENTBUSINESSLINE_INDEX));
		this.setParentClientID(JDynUtils.getInstance().getString(jd, PARENTCLIENTID_INDEX));
		this.setParentResidency(JDynUtils.getInstance().getString(jd, PARENTRESIDENCY_INDEX));
		this.setDebitBusinessLine(JDynUtils.getInstance().getString(jd, DEBITBUSINESSLINE_INDEX));
		this.setParentFTNumber(JDynUtils.getInstance().getString(jd, PARENTFTNUMBER_INDEX));
		this.setBatchIndicator(JDynUtils.getInstance().getString(jd, BATCHINDICATOR_INDEX));
		this.setBatchReference(JDynUtils.getInstance().getString(jd, BATCHREFERENCE_INDEX));
		this.setNumberOfChildren(JDynUtils.getInstance().getString(jd, NUMBEROFCHILDREN_INDEX));
		this.setDebitValueDate(JDynUtils.getInstance().getString(jd, DEBITVALUEDATE_INDEX));
		this.setProcessingDate(JDynUtils.getInstance().getString(jd, PROCESSINGDATE_INDEX));
		this.setRequestedCreditValueDate(JDynUtils.getInstance().getString(jd, REQUESTEDCREDITVALUEDATE_INDEX));
		this.setDebitValueDateImposedFlag(JDynUtils.getInstance().getString(jd, DEBITVALUEDATEIMPOSEDFLAG_INDEX));
		this.setCreditValueDateImposedFlag(JDynUtils.getInstance().getString(jd, CREDITVALUEDATEIMPOSEDFLAG_INDEX));
		this.setOriginatingSource(JDynUtils.getInstance().getString(jd, ORIGINATINGSOURCE_INDEX));
		this.setClaimMethod(JDynUtils.getInstance().getString(jd, CLAIMMETHOD_INDEX));
		this.setBundledClaim(JDynUtils.getInstance().getString(jd, BUNDLEDCLAIM_INDEX));
		this.setSettlementID(JDynUtils.getInstance().getString(jd, SETTLEMENTID_INDEX));
		this.setChildPaymentNumber(JDynUtils.getInstance().getString(jd, CHILDPAYMENTNUMBER_INDEX));
		// This is the last position read. get(JDynArray) and the JDynArray constructor both end up
		// here, so any change to the read order also changes how those callers interpret an array.
		this.setClearingTransactionType(JDynUtils.getInstance().getString(jd, CLEARINGTRANSACTIONTYPE_INDEX));
	}

	// Reads the transaction's fields from the values of field fieldNum.
	public void fromJDyn(com.fendenor.services.trafix.data.Transaction transaction, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {
		// This reader pairs with toJDyn(Transaction, JDynArray, int). That writer stores the same
		// transaction as values 1 to 68 of fieldNum by counting upward, so value n here matches
		// the constant equal to n. Example: value 2 of the field becomes ftNumber.
		transaction.setCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, COMPANYID_INDEX));
		transaction.setFtNumber(JDynUtils.getInstance().getString(jd, fieldNum, FTNUMBER_INDEX));
		transaction.setFileReferenceIncoming(JDynUtils.getInstance().getString(jd, fieldNum, FILEREFERENCEINCOMING_INDEX));
		transaction.setOriginatingChannel(JDynUtils.getInstance().getString(jd, fieldNum, ORIGINATINGCHANNEL_INDEX));
		transaction.setSingleMultipleIndicator(JDynUtils.getInstance().getString(jd, fieldNum, SINGLEMULTIPLEINDICATOR_INDEX));
		transaction.setMessageFormat(JDynUtils.getInstance().getString(jd, fieldNum, MESSAGEFORMAT_INDEX));
		transaction.setStatusCode(JDynUtils.getInstance().getString(jd, fieldNum, STATUSCODE_INDEX));
		transaction.setSenderAddress(JDynUtils.getInstance().getString(jd, fieldNum, SENDERADDRESS_INDEX));
		transaction.setReceiverAddress(JDynUtils.getInstance().getString(jd, fieldNum, RECEIVERADDRESS_INDEX));
		transaction.setIncomingMessageType(JDynUtils.getInstance().getString(jd, fieldNum, INCOMINGMESSAGETYPE_INDEX));
		transaction.setPriorityCode(JDynUtils.getInstance().getString(jd, fieldNum, PRIORITYCODE_INDEX));
		transaction.setMessagePriority(JDynUtils.getInstance().getString(jd, fieldNum, MESSAGEPRIORITY_INDEX));
		transaction.setServiceIdentifier(JDynUtils.getInstance().getString(jd, fieldNum, SERVICEIDENTIFIER_INDEX));
		transaction.setReceivedSource(JDynUtils.getInstance().getString(jd, fieldNum, RECEIVEDSOURCE_INDEX));
		transaction.setMessageUserReference(JDynUtils.getInstance().getString(jd, fieldNum, MESSAGEUSERREFERENCE_INDEX));
		transaction.setBankingPriority(JDynUtils.getInstance().getString(jd, fieldNum, BANKINGPRIORITY_INDEX));
		transaction.setValidationFlag(JDynUtils.getInstance().getString(jd, fieldNum, VALIDATIONFLAG_INDEX));
		transaction.setSendersReferenceIncoming(JDynUtils.getInstance().getString(jd, fieldNum, SENDERSREFERENCEINCOMING_INDEX));
		transaction.setCustomerSpecifiedReference(JDynUtils.getInstance().getString(jd, fieldNum, CUSTOMERSPECIFIEDREFERENCE_INDEX));
		transaction.setRequestedExecutionDate(JDynUtils.getInstance().getString(jd, fieldNum, REQUESTEDEXECUTIONDATE_INDEX));
		transaction.setAuthorisation(JDynUtils.getInstance().getString(jd, fieldNum, AUTHORISATION_INDEX));
		transaction.setTransactionReferenceIncoming(JDynUtils.getInstance().getString(jd, fieldNum, TRANSACTIONREFERENCEINCOMING_INDEX));
		transaction.setFXDealReference(JDynUtils.getInstance().getString(jd, fieldNum, FXDEALREFERENCE_INDEX));
		transaction.setTransactionCurrencyCode(JDynUtils.getInstance().getString(jd, fieldNum, TRANSACTIONCURRENCYCODE_INDEX));
		transaction.setTransactionAmount(JDynUtils.getInstance().getString(jd, fieldNum, TRANSACTIONAMOUNT_INDEX));
		transaction.setInstructedCurrencyCode(JDynUtils.getInstance().getString(jd, fieldNum, INSTRUCTEDCURRENCYCODE_INDEX));
		transaction.setInstructedAmount(JDynUtils.getInstance().getString(jd, fieldNum, INSTRUCTEDAMOUNT_INDEX));
		transaction.setDetailsOfCharges(JDynUtils.getInstance().getString(jd, fieldNum, DETAILSOFCHARGES_INDEX));
		transaction.setDebitChargeAccount(JDynUtils.getInstance().getString(jd, fieldNum, DEBITCHARGEACCOUNT_INDEX));
		transaction.setExchangeRate(JDynUtils.getInstance().getString(jd, fieldNum, EXCHANGERATE_INDEX));
		transaction.setBankOperationCode(JDynUtils.getInstance().getString(jd, fieldNum, BANKOPERATIONCODE_INDEX));
		transaction.setTransactionTypeCode(JDynUtils.getInstance().getString(jd, fieldNum, TRANSACTIONTYPECODE_INDEX));
		transaction.setSenderChargeCurrencyCode1(JDynUtils.getInstance().getString(jd, fieldNum, SENDERCHARGECURRENCYCODE1_INDEX));
		transaction.setSenderChargeCurrencyCode2(JDynUtils.getInstance().getString(jd, fieldNum, SENDERCHARGECURRENCYCODE2_INDEX));
		transaction.setSenderChargeCurrencyCode3(JDynUtils.getInstance().getString(jd, fieldNum, SENDERCHARGECURRENCYCODE3_INDEX));
		transaction.setSenderChargeCurrencyCode4(JDynUtils.getInstance().getString(jd, fieldNum, SENDERCHARGECURRENCYCODE4_INDEX));
		transaction.setSenderChargeCurrencyCode5(JDynUtils.getInstance().getString(jd, fieldNum, SENDERCHARGECURRENCYCODE5_INDEX));
		transaction.setSenderChargeAmount1(JDynUtils.getInstance().getString(jd, fieldNum, SENDERCHARGEAMOUNT1_INDEX));
		transaction.setSenderChargeAmount2(JDynUtils.getInstance().getString(jd, fieldNum, SENDERCHARGEAMOUNT2_INDEX));
		transaction.setSenderChargeAmount3(JDynUtils.getInstance().getString(jd, fieldNum, SENDERCHARGEAMOUNT3_INDEX));
		transaction.setSenderChargeAmount4(JDynUtils.getInstance().getString(jd, fieldNum, SENDERCHARGEAMOUNT4_INDEX));
		transaction.setSenderChargeAmount5(JDynUtils.getInstance().getString(jd, fieldNum, SENDERCHARGEAMOUNT5_INDEX));
		transaction.setReceiverChargeCurrencyCode(JDynUtils.getInstance().getString(jd, fieldNum, RECEIVERCHARGECURRENCYCODE_INDEX));
		transaction.setReceiverChargeAmount(JDynUtils.getInstance().getString(jd, fieldNum, RECEIVERCHARGEAMOUNT_INDEX));
		transaction.setIntraCompanyPayment(JDynUtils.getInstance().getString(jd, fieldNum, INTRACOMPANYPAYMENT_INDEX));
		transaction.setClearingNatureCode(JDynUtils.getInstance().getString(jd, fieldNum, CLEARINGNATURECODE_INDEX));
		transaction.setParentAccount(JDynUtils.getInstance().getString(jd, fieldNum, PARENTACCOUNT_INDEX));
		transaction.setParentAccountCcy(JDynUtils.getInstance().getString(jd, fieldNum, PARENTACCOUNTCCY_INDEX));
		transaction.setParentAccountCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, PARENTACCOUNTCOMPANYID_INDEX));
		transaction.setParentBusinessLine(JDynUtils.getInstance().getString(jd, fieldNum, PARENTBUSINESSLINE_INDEX));
		transaction.setParentClientID(JDynUtils.getInstance().getString(jd, fieldNum, PARENTCLIENTID_INDEX));
		transaction.setParentResidency(JDynUtils.getInstance().getString(jd, fieldNum, PARENTRESIDENCY_INDEX));
		transaction.setDebitBusinessLine(JDynUtils.getInstance().getString(jd, fieldNum, DEBITBUSINESSLINE_INDEX));
		transaction.setParentFTNumber(JDynUtils.getInstance().getString(jd, fieldNum, PARENTFTNUMBER_INDEX));
		transaction.setBatchIndicator(JDynUtils.getInstance().getString(jd, fieldNum, BATCHINDICATOR_INDEX));
		transaction.setBatchReference(JDynUtils.getInstance().getString(jd, fieldNum, BATCHREFERENCE_INDEX));
		transaction.setNumberOfChildren(JDynUtils.getInstance().getString(jd, fieldNum, NUMBEROFCHILDREN_INDEX));
		transaction.setDebitValueDate(JDynUtils.getInstance().getString(jd, fieldNum, DEBITVALUEDATE_INDEX));
		transaction.setProcessingDate(JDynUtils.getInstance().getString(jd, fieldNum, PROCESSINGDATE_INDEX));
		transaction.setRequestedCreditValueDate(JDynUtils.getInstance().getString(jd, fieldNum, REQUESTEDCREDITVALUEDATE_INDEX));
		transaction.setDebitValueDateImposedFlag(JDynUtils.getInstance().getString(jd, fieldNum, DEBITVALUEDATEIMPOSEDFLAG_INDEX));
		transaction.setCreditValueDateImposedFlag(JDynUtils.getInstance().getString(jd, fieldNum, CREDITVALUEDATEIMPOSEDFLAG_INDEX));
		transaction.setOriginatingSource(JDynUtils.getInstance().getString(jd, fieldNum, ORIGINATINGSOURCE_INDEX));
		transaction.setClaimMethod(JDynUtils.getInstance().getString(jd, fieldNum, CLAIMMETHOD_INDEX));
		transaction.setBundledClaim(JDynUtils.getInstance().getString(jd, fieldNum, BUNDLEDCLAIM_INDEX));
		transaction.setSettlementID(JDynUtils.getInstance().getString(jd, fieldNum, SETTLEMENTID_INDEX));
		transaction.setChildPaymentNumber(JDynUtils.getInstance().getString(jd, fieldNum, CHILDPAYMENTNUMBER_INDEX));
		transaction.setClearingTransactionType(JDynUtils.getInstance().getString(jd, fieldNum, CLEARINGTRANSACTIONTYPE_INDEX));
	}

	/**
	 * Reads one level deeper than the overload above. Every lookup is addressed by fieldNum, then
	 * valueNum, then the attribute index, so the 68 attributes sit as sub-values under a single
	 * value. toJDyn(Transaction, JDynArray, int, int) writes the same three-level addresses.
	 * Example: fieldNum 2 and valueNum 3 take exchangeRate from sub-value 30 of value 3 of field
	 * 2.
	 */
	public void fromJDyn(com.fendenor.services.trafix.data.Transaction transaction, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
		transaction.setCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COMPANYID_INDEX));
		transaction.setFtNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FTNUMBER_INDEX));
		transaction.setFileReferenceIncoming(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, FILEREFERENCEINCOMING_INDEX));
		transaction.setOriginatingChannel(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				ORIGINATINGCHANNEL_INDEX));
		transaction.setSingleMultipleIndicator(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, SINGLEMULTIPLEINDICATOR_INDEX));
		transaction.setMessageFormat(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, MESSAGEFORMAT_INDEX));
		transaction.setStatusCode(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, STATUSCODE_INDEX));
		transaction.setSenderAddress(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SENDERADDRESS_INDEX));
		transaction.setReceiverAddress(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RECEIVERADDRESS_INDEX));
		transaction.setIncomingMessageType(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, INCOMINGMESSAGETYPE_INDEX));
		transaction.setPriorityCode(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PRIORITYCODE_INDEX));
		// Only the line wrapping differs here. Each call still passes fieldNum, valueNum and one
		// index constant, in the same order as the unwrapped lines around it.
		transaction
				.setMessagePriority(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, MESSAGEPRIORITY_INDEX));
		transaction.setServiceIdentifier(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				SERVICEIDENTIFIER_INDEX));
		transaction.setReceivedSource(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RECEIVEDSOURCE_INDEX));
		transaction.setMessageUserReference(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, MESSAGEUSERREFERENCE_INDEX));
		transaction
				.setBankingPriority(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, BANKINGPRIORITY_INDEX));
		transaction.setValidationFlag(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, VALIDATIONFLAG_INDEX));
		transaction.setSendersReferenceIncoming(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, SENDERSREFERENCEINCOMING_INDEX));
		transaction.setCustomerSpecifiedReference(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, CUSTOMERSPECIFIEDREFERENCE_INDEX));
		transaction.setRequestedExecutionDate(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, REQUESTEDEXECUTIONDATE_INDEX));
		transaction.setAuthorisation(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, AUTHORISATION_INDEX));
		transaction.setTransactionReferenceIncoming(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, TRANSACTIONREFERENCEINCOMING_INDEX));
		transaction
				.setFXDealReference(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FXDEALREFERENCE_INDEX));
		transaction.setTransactionCurrencyCode(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, TRANSACTIONCURRENCYCODE_INDEX));
		transaction.setTransactionAmount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				TRANSACTIONAMOUNT_INDEX));
		transaction.setInstructedCurrencyCode(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, INSTRUCTEDCURRENCYCODE_INDEX));
		transaction.setInstructedAmount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				INSTRUCTEDAMOUNT_INDEX));
		transaction
				.setDetailsOfCharges(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DETAILSOFCHARGES_INDEX));
		transaction
				.setDebitChargeAccount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DEBITCHARGEACCOUNT_INDEX));
		transaction.setExchangeRate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, EXCHANGERATE_INDEX));
		transaction.setBankOperationCode(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				BANKOPERATIONCODE_INDEX));
		transaction.setTransactionTypeCode(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, TRANSACTIONTYPECODE_INDEX));
		transaction.setSenderChargeCurrencyCode1(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, SENDERCHARGECURRENCYCODE1_INDEX));
		transaction.setSenderChargeCurrencyCode2(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, SENDERCHARGECURRENCYCODE2_INDEX));
		transaction.setSenderChargeCurrencyCode3(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, SENDERCHARGECURRENCYCODE3_INDEX));
		transaction.setSenderChargeCurrencyCode4(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, SENDERCHARGECURRENCYCODE4_INDEX));
		transaction.setSenderChargeCurrencyCode5(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, SENDERCHARGECURRENCYCODE5_INDEX));
		transaction.setSenderChargeAmount1(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				SENDERCHARGEAMOUNT1_INDEX));
		transaction.setSenderChargeAmount2(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				SENDERCHARGEAMOUNT2_INDEX));
		transaction.setSenderChargeAmount3(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				SENDERCHARGEAMOUNT3_INDEX));
		transaction.setSenderChargeAmount4(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				SENDERCHARGEAMOUNT4_INDEX));
		transaction.setSenderChargeAmount5(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				SENDERCHARGEAMOUNT5_INDEX));
		transaction.setReceiverChargeCurrencyCode(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, RECEIVERCHARGECURRENCYCODE_INDEX));
		transaction.setReceiverChargeAmount(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, RECEIVERCHARGEAMOUNT_INDEX));
		transaction
				.setIntraCompanyPayment(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, INTRACOMPANYPAYMENT_INDEX));
		transaction
				.setClearingNatureCode(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CLEARINGNATURECODE_INDEX));
		transaction.setParentAccount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PARENTACCOUNT_INDEX));
		transaction.setParentAccountCcy(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				PARENTACCOUNTCCY_INDEX));
		transaction.setParentAccountCompanyID(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, PARENTACCOUNTCOMPANYID_INDEX));
		transaction.setParentBusinessLine(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				PARENTBUSINESSLINE_INDEX));
		transaction.setParentClientID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PARENTCLIENTID_INDEX));
		transaction.setParentResidency(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PARENTRESIDENCY_INDEX));
		transaction.setDebitBusinessLine(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				DEBITBUSINESSLINE_INDEX));
		transaction.setParentFTNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PARENTFTNUMBER_INDEX));
		transaction.setBatchIndicator(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, BATCHINDICATOR_INDEX));
		transaction.setBatchReference(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, BATCHREFERENCE_INDEX));
		transaction
				.setNumberOfChildren(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, NUMBEROFCHILDREN_INDEX));
		transaction.setDebitValueDate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DEBITVALUEDATE_INDEX));
		transaction.setProcessingDate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PROCESSINGDATE_INDEX));
		transaction.setRequestedCreditValueDate(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, REQUESTEDCREDITVALUEDATE_INDEX));
		transaction.setDebitValueDateImposedFlag(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, DEBITVALUEDATEIMPOSEDFLAG_INDEX));
		transaction.setCreditValueDateImposedFlag(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, CREDITVALUEDATEIMPOSEDFLAG_INDEX));
		transaction
				.setOriginatingSource(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ORIGINATINGSOURCE_INDEX));
		transaction.setClaimMethod(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CLAIMMETHOD_INDEX));
		transaction.setBundledClaim(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, BUNDLEDCLAIM_INDEX));
		transaction.setSettlementID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SETTLEMENTID_INDEX));
		transaction
				.setChildPaymentNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CHILDPAYMENTNUMBER_INDEX));
		transaction.setClearingTransactionType(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, CLEARINGTRANSACTIONTYPE_INDEX));
	}

	/**
	 * Works in two stages. JDynUtils.getJDynObjectList fills a new converter list from jd and is
	 * given a fresh TransactionConverter. dataListFromConverterList then appends one Transaction
	 * per converter to transactionList, leaving its earlier entries in place. The fully qualified
	 * names refer to the same Transaction and TransactionConverter types used elsewhere in the
	 * class.
	 */
	public void fromJDyn(List<com.fendenor.services.trafix.data.Transaction> transactionList,
			JDynArray jd) throws InvalidNestLevelException {
		List<com.fendenor.services.trafix.data.converter.TransactionConverter> transactionConverterList =
				new ArrayList<com.fendenor.services.trafix.data.converter.TransactionConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, transactionConverterList,
				new com.fendenor.services.trafix.data.converter.TransactionConverter());
		dataListFromConverterList(transactionConverterList, transactionList);
	}

	/**
	 * Same as above, with fieldNum passed to getJDynObjectList so the converters are drawn from
	 * that field of jd.
	 */
	public void fromJDyn(List<com.fendenor.services.trafix.data.Transaction> transactionList,
			JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<com.fendenor.services.trafix.data.converter.TransactionConverter> transactionConverterList =
				new ArrayList<com.fendenor.services.trafix.data.converter.TransactionConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, transactionConverterList,
				new com.fendenor.services.trafix.data.converter.TransactionConverter());
		dataListFromConverterList(transactionConverterList, transactionList);
	}

	/**
	 * This is the three-argument addressing form. fieldNum and valueNum both go to
	 * getJDynObjectList, and the results are appended to transactionList in the order the helper
	 * produced them.
	 */
	public void fromJDyn(List<com.fendenor.services.trafix.data.Transaction> transactionList,
			JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<com.fendenor.services.trafix.data.converter.TransactionConverter> transactionConverterList =
				new ArrayList<com.fendenor.services.trafix.data.converter.TransactionConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum,
				transactionConverterList,
				new com.fendenor.services.trafix.data.converter.TransactionConverter());
		dataListFromConverterList(transactionConverterList, transactionList);
	}

	/**
	 * The converter array is sized with jd.getNumberOfAttributes(), and the results are copied
	 * into transactionArray by index. The caller's array therefore needs at least that many slots.
	 */
	public void fromJDyn(com.fendenor.services.trafix.data.Transaction[] transactionArray, JDynArray jd)
			throws InvalidNestLevelException {
		// This sizing call is made on jd directly instead of through JDynUtils. A count of 0 gives
		// an empty converter array, and then no slot of transactionArray is written.
		com.fendenor.services.trafix.data.converter.TransactionConverter[] transactionConverterArray =
				new com.fendenor.services.trafix.data.converter.TransactionConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, transactionConverterArray,
				new com.fendenor.services.trafix.data.converter.TransactionConverter());
		dataArrayFromConverterArray(transactionConverterArray, transactionArray);
	}

	/**
	 * The size comes from jd.getNumberOfValues(fieldNum). Example: a field with 2 values creates a
	 * two-slot converter array and later sets transactionArray[0] and transactionArray[1].
	 */
	public void fromJDyn(com.fendenor.services.trafix.data.Transaction[] transactionArray, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		com.fendenor.services.trafix.data.converter.TransactionConverter[] transactionConverterArray =
				new com.fendenor.services.trafix.data.converter.TransactionConverter[jd
						.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, transactionConverterArray,
				new com.fendenor.services.trafix.data.converter.TransactionConverter());
		dataArrayFromConverterArray(transactionConverterArray, transactionArray);
	}

	/**
	 * No converter array is built here. Transactions are filled directly by the three-level
	 * fromJDyn overload and stored by index.
	 */
	public void fromJDyn(com.fendenor.services.trafix.data.Transaction[] transactionArray, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {
		// The bound Math.min(1, count) limits the loop to at most one pass. A sub-value count of 0
		// reads nothing and leaves transactionArray untouched. Any count of 1 or more reads one
		// transaction from fieldNum and valueNum into index 0. Example: a count of 5 gives min(1,
		// 5) = 1, so only transactionArray[0] is set.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); ++i) {
			com.fendenor.services.trafix.data.Transaction transaction = new com.fendenor.services.trafix.data.Transaction();
			fromJDyn(transaction, jd, fieldNum, valueNum);
			// i - 1 converts the 1-based loop counter back to the array's 0-based index.
			// transactionArray must have at least one slot whenever the sub-value count is
			// positive.
			transactionArray[i - 1] = transaction;
		}
	}

	/**
	 * Writes this converter's 68 fields into a new JDynArray at their index constants, passing the
	 * raw field values to setValue. fromJDyn(JDynArray) reads the same positions, and
	 * get(JDynArray) uses that reader to rebuild a converter from such an array.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, COMPANYID_INDEX, this.companyID);
		JDynUtils.getInstance().setValue(jd, FTNUMBER_INDEX, this.ftNumber);
		JDynUtils.getInstance().setValue(jd, FILEREFERENCEINCOMING_INDEX, this.fileReferenceIncoming);
		JDynUtils.getInstance().setValue(jd, ORIGINATINGCHANNEL_INDEX, this.originatingChannel);
		JDynUtils.getInstance().setValue(jd, SINGLEMULTIPLEINDICATOR_INDEX, this.singleMultipleIndicator);
		JDynUtils.getInstance().setValue(jd, MESSAGEFORMAT_INDEX, this.messageFormat);
		JDynUtils.getInstance().setValue(jd, STATUSCODE_INDEX, this.statusCode);
		JDynUtils.getInstance().setValue(jd, SENDERADDRESS_INDEX, this.senderAddress);
		JDynUtils.getInstance().setValue(jd, RECEIVERADDRESS_INDEX, this.receiverAddress);
		JDynUtils.getInstance().setValue(jd, INCOMINGMESSAGETYPE_INDEX, this.incomingMessageType);
		JDynUtils.getInstance().setValue(jd, PRIORITYCODE_INDEX, this.priorityCode);
		JDynUtils.getInstance().setValue(jd, MESSAGEPRIORITY_INDEX, this.messagePriority);
		JDynUtils.getInstance().setValue(jd, SERVICEIDENTIFIER_INDEX, this.serviceIdentifier);
		JDynUtils.getInstance().setValue(jd, RECEIVEDSOURCE_INDEX, this.receivedSource);
		JDynUtils.getInstance().setValue(jd, MESSAGEUSERREFERENCE_INDEX, this.messageUserReference);
		JDynUtils.getInstance().setValue(jd, BANKINGPRIORITY_INDEX, this.bankingPriority);
		JDynUtils.getInstance().setValue(jd, VALIDATIONFLAG_INDEX, this.validationFlag);
		JDynUtils.getInstance().setValue(jd, SENDERSREFERENCEINCOMING_INDEX, this.sendersReferenceIncoming);
		JDynUtils.getInstance().setValue(jd, CUSTOMERSPECIFIEDREFERENCE_INDEX, this.customerSpecifiedReference);
		JDynUtils.getInstance().setValue(jd, REQUESTEDEXECUTIONDATE_INDEX, this.requestedExecutionDate);
		JDynUtils.getInstance().setValue(jd, AUTHORISATION_INDEX, this.authorisation);
		JDynUtils.getInstance().setValue(jd, TRANSACTIONREFERENCEINCOMING_INDEX, this.transactionReferenceIncoming);
		JDynUtils.getInstance().setValue(jd, FXDEALREFERENCE_INDEX, this.fXDealReference);
		JDynUtils.getInstance().setValue(jd, TRANSACTIONCURRENCYCODE_INDEX, this.transactionCurrencyCode);
		JDynUtils.getInstance().setValue(jd, TRANSACTIONAMOUNT_INDEX, this.transactionAmount);
		JDynUtils.getInstance().setValue(jd, INSTRUCTEDCURRENCYCODE_INDEX, this.instructedCurrencyCode);
		JDynUtils.getInstance().setValue(jd, INSTRUCTEDAMOUNT_INDEX, this.instructedAmount);
		JDynUtils.getInstance().setValue(jd, DETAILSOFCHARGES_INDEX, this.detailsOfCharges);
		JDynUtils.getInstance().setValue(jd, DEBITCHARGEACCOUNT_INDEX, this.debitChargeAccount);
		JDynUtils.getInstance().setValue(jd, EXCHANGERATE_INDEX, this.exchangeRate);
		JDynUtils.getInstance().setValue(jd, BANKOPERATIONCODE_INDEX, this.bankOperationCode);
		JDynUtils.getInstance().setValue(jd, TRANSACTIONTYPECODE_INDEX, this.transactionTypeCode);
		JDynUtils.getInstance().setValue(jd, SENDERCHARGECURRENCYCODE1_INDEX, this.senderChargeCurrencyCode1);
		JDynUtils.getInstance().setValue(jd, SENDERCHARGECURRENCYCODE2_INDEX, this.senderChargeCurrencyCode2);
		JDynUtils.getInstance().setValue(jd, SENDERCHARGECURRENCYCODE3_INDEX, this.senderChargeCurrencyCode3);
		JDynUtils.getInstance().setValue(jd, SENDERCHARGECURRENCYCODE4_INDEX, this.senderChargeCurrencyCode4);
		JDynUtils.getInstance().setValue(jd, SENDERCHARGECURRENCYCODE5_INDEX, this.senderChargeCurrencyCode5);
		JDynUtils.getInstance().setValue(jd, SENDERCHARGEAMOUNT1_INDEX, this.senderChargeAmount1);
		JDynUtils.getInstance().setValue(jd, SENDERCHARGEAMOUNT2_INDEX, this.senderChargeAmount2);
		JDynUtils.getInstance().setValue(jd, SENDERCHARGEAMOUNT3_INDEX, this.senderChargeAmount3);
		JDynUtils.getInstance().setValue(jd, SENDERCHARGEAMOUNT4_INDEX, this.senderChargeAmount4);
		JDynUtils.getInstance().setValue(jd, SENDERCHARGEAMOUNT5_INDEX, this.senderChargeAmount5);
		JDynUtils.getInstance().setValue(jd, RECEIVERCHARGECURRENCYCODE_INDEX, this.receiverChargeCurrencyCode);
		JDynUtils.getInstance().setValue(jd, RECEIVERCHARGEAMOUNT_INDEX, this.receiverChargeAmount);
		JDynUtils.getInstance().setValue(jd, INTRACOMPANYPAYMENT_INDEX, this.intraCompanyPayment);
		JDynUtils.getInstance().setValue(jd, CLEARINGNATURECODE_INDEX, this.clearingNatureCode);
		JDynUtils.getInstance().setValue(jd, PARENTACCOUNT_INDEX, this.parentAccount);
		JDynUtils.getInstance().setValue(jd, PARENTACCOUNTCCY_INDEX, this.parentAccountCcy);
		JDynUtils.getInstance().setValue(jd, PARENTACCOUNTCOMPANYID_INDEX, this.parentAccountCompanyID);
		JDynUtils.getInstance().setValue(jd, PARENTBUSINESSLINE_INDEX, this.parentBusinessLine);
		JDynUtils.getInstance().setValue(jd, PARENTCLIENTID_INDEX, this.parentClientID);
		JDynUtils.getInstance().setValue(jd, PARENTRESIDENCY_INDEX, this.parentResidency);
		JDynUtils.getInstance().setValue(jd, DEBITBUSINESSLINE_INDEX, this.debitBusinessLine);
		JDynUtils.getInstance().setValue(jd, PARENTFTNUMBER_INDEX, this.parentFTNumber);
		JDynUtils.getInstance().setValue(jd, BATCHINDICATOR_INDEX, this.batchIndicator);
		JDynUtils.getInstance().setValue(jd, BATCHREFERENCE_INDEX, this.batchReference);
		JDynUtils.getInstance().setValue(jd, NUMBEROFCHILDREN_INDEX, this.numberOfChildren);
		JDynUtils.getInstance().setValue(jd, DEBITVALUEDATE_INDEX, this.debitValueDate);
		JDynUtils.getInstance().setValue(jd, PROCESSINGDATE_INDEX, this.processingDate);
		JDynUtils.getInstance().setValue(jd, REQUESTEDCREDITVALUEDATE_INDEX, this.requestedCreditValueDate);
		JDynUtils.getInstance().setValue(jd, DEBITVALUEDATEIMPOSEDFLAG_INDEX, this.debitValueDateImposedFlag);
		JDynUtils.getInstance().setValue(jd, CREDITVALUEDATEIMPOSEDFLAG_INDEX, this.creditValueDateImposedFlag);
		JDynUtils.getInstance().setValue(jd, ORIGINATINGSOURCE_INDEX, this.originatingSource);
		JDynUtils.getInstance().setValue(jd, CLAIMMETHOD_INDEX, this.claimMethod);
		JDynUtils.getInstance().setValue(jd, BUNDLEDCLAIM_INDEX, this.bundledClaim);
		JDynUtils.getInstance().setValue(jd, SETTLEMENTID_INDEX, this.settlementID);
		JDynUtils.getInstance().setValue(jd, CHILDPAYMENTNUMBER_INDEX, this.childPaymentNumber);
		JDynUtils.getInstance().setValue(jd, CLEARINGTRANSACTIONTYPE_INDEX, this.clearingTransactionType);
		// The array returned was created in this call, so repeated calls return separate objects.
		// A converter that was never filled writes "" at all 68 positions.
		return jd;
	}



	/**
	 * Converts a Transaction into a JDynArray, one field per position.
	 * 
	 * @param transaction 
	 * @return 
	 * @throws InvalidNestLevelException 
	 */
 	public JDynArray toJDyn(Transaction transaction) throws InvalidNestLevelException{		
 		// fieldNum starts at 0, and each call uses the embedded assignment fieldNum = fieldNum +
 		// 1, whose value is the incremented number. The first write therefore lands at 1, the 25th
 		// (transaction amount) at 25, and the last at 68. These positions match the index
 		// constants only while the lines stay in constant order.
 		int fieldNum = 0;	
 		JDynArray jd = new JDynArray();


 		// Each getter result goes through JDynUtils.getStringValue before it is stored, a step
 		// that toJDyn() on a converter does not take. Converting a Transaction directly and
 		// converting it through a converter may therefore store values that were processed
 		// differently.
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getCompanyID()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getFtNumber()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getFileReferenceIncoming()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getOriginatingChannel()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSingleMultipleIndicator()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getMessageFormat()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getStatusCode()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderAddress()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getReceiverAddress()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getIncomingMessageType()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getPriorityCode()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getMessagePriority()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getServiceIdentifier()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getReceivedSource()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getMessageUserReference()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getBankingPriority()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getValidationFlag()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSendersReferenceIncoming()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getCustomerSpecifiedReference()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getRequestedExecutionDate()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getAuthorisation()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getTransactionReferenceIncoming()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getFXDealReference()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getTransactionCurrencyCode()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getTransactionAmount()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getInstructedCurrencyCode()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getInstructedAmount()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getDetailsOfCharges()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getDebitChargeAccount()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getExchangeRate()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getBankOperationCode()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getTransactionTypeCode()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode1()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode2()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode3()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode4()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode5()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount1()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount2()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount3()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount4()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount5()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getReceiverChargeCurrencyCode()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getReceiverChargeAmount()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getIntraCompanyPayment()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getClearingNatureCode()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getParentAccount()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getParentAccountCcy()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getParentAccountCompanyID()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getParentBusinessLine()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getParentClientID()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getParentResidency()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getDebitBusinessLine()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getParentFTNumber()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getBatchIndicator()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getBatchReference()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getNumberOfChildren()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getDebitValueDate()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getProcessingDate()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getRequestedCreditValueDate()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getDebitValueDateImposedFlag()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getCreditValueDateImposedFlag()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getOriginatingSource()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getClaimMethod()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getBundledClaim()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSettlementID()));
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getChildPaymentNumber()));
 		// The 68th and final write. Adding a line after it would give the new value position 69
 		// through the counter, whether or not a matching constant exists.
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getClearingTransactionType()));
 		
 		
 			
 		return jd; 	 	 
 		}	
	
 	
 	// Writes the transaction's fields as the values of field fieldNum of the given array.
 	public void toJDyn(Transaction transaction, JDynArray jd, int fieldNum) throws InvalidNestLevelException{		
 		// fieldNum2 counts the value positions inside the field from 1 to 68 with the same
 		// embedded increment, while fieldNum stays fixed. jd is changed in place and nothing is
 		// returned. Example: with fieldNum 4, settlementID goes to value 66 of field 4, and
 		// fromJDyn(Transaction, JDynArray, int) reads it back from there.
 		int fieldNum2 = 0;	

 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getCompanyID()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getFtNumber()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getFileReferenceIncoming()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getOriginatingChannel()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSingleMultipleIndicator()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getMessageFormat()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getStatusCode()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderAddress()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getReceiverAddress()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getIncomingMessageType()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getPriorityCode()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getMessagePriority()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getServiceIdentifier()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getReceivedSource()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getMessageUserReference()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getBankingPriority()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getValidationFlag()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSendersReferenceIncoming()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getCustomerSpecifiedReference()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getRequestedExecutionDate()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getAuthorisation()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getTransactionReferenceIncoming()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getFXDealReference()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getTransactionCurrencyCode()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getTransactionAmount()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getInstructedCurrencyCode()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getInstructedAmount()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getDetailsOfCharges()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getDebitChargeAccount()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getExchangeRate()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getBankOperationCode()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getTransactionTypeCode()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode1()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode2()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode3()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode4()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode5()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount1()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount2()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount3()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount4()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount5()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getReceiverChargeCurrencyCode()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getReceiverChargeAmount()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getIntraCompanyPayment()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getClearingNatureCode()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getParentAccount()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getParentAccountCcy()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getParentAccountCompanyID()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getParentBusinessLine()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getParentClientID()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getParentResidency()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getDebitBusinessLine()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getParentFTNumber()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getBatchIndicator()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getBatchReference()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getNumberOfChildren()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getDebitValueDate()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getProcessingDate()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getRequestedCreditValueDate()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getDebitValueDateImposedFlag()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getCreditValueDateImposedFlag()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getOriginatingSource()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getClaimMethod()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getBundledClaim()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getSettlementID()));
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getChildPaymentNumber()));
 		// After this line fieldNum2 equals 68. Values of fieldNum above 68 that existed before the
 		// call are not touched by this method.
 		JDynUtils.getInstance().setValue(jd,  fieldNum, fieldNum2 = fieldNum2 + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getClearingTransactionType()));
 		
 		
 			
 	}
 	
 	



	/**
	 * @param transaction
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(Transaction transaction, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException 
	{
		// Unlike the two counted writers above, this one uses the index constants as the sub-value
		// positions under fieldNum and valueNum. fromJDyn(Transaction, JDynArray, int, int) reads
		// the same addresses. Each value is passed through getStringValue, as in the other
		// Transaction-based JDyn writers.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(transaction.getCompanyID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(transaction.getFtNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FILEREFERENCEINCOMING_INDEX, JDynUtils.getInstance().getStringValue(transaction.getFileReferenceIncoming()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ORIGINATINGCHANNEL_INDEX, JDynUtils.getInstance().getStringValue(transaction.getOriginatingChannel()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SINGLEMULTIPLEINDICATOR_INDEX, JDynUtils.getInstance().getStringValue(transaction.getSingleMultipleIndicator()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MESSAGEFORMAT_INDEX, JDynUtils.getInstance().getStringValue(transaction.getMessageFormat()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, STATUSCODE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getStatusCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SENDERADDRESS_INDEX, JDynUtils.getInstance().getStringValue(transaction.getSenderAddress()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RECEIVERADDRESS_INDEX, JDynUtils.getInstance().getStringValue(transaction.getReceiverAddress()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, INCOMINGMESSAGETYPE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getIncomingMessageType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PRIORITYCODE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getPriorityCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MESSAGEPRIORITY_INDEX, JDynUtils.getInstance().getStringValue(transaction.getMessagePriority()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SERVICEIDENTIFIER_INDEX, JDynUtils.getInstance().getStringValue(transaction.getServiceIdentifier()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RECEIVEDSOURCE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getReceivedSource()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MESSAGEUSERREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getMessageUserReference()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, BANKINGPRIORITY_INDEX, JDynUtils.getInstance().getStringValue(transaction.getBankingPriority()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, VALIDATIONFLAG_INDEX, JDynUtils.getInstance().getStringValue(transaction.getValidationFlag()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SENDERSREFERENCEINCOMING_INDEX, JDynUtils.getInstance().getStringValue(transaction.getSendersReferenceIncoming()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CUSTOMERSPECIFIEDREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getCustomerSpecifiedReference()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, REQUESTEDEXECUTIONDATE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getRequestedExecutionDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, AUTHORISATION_INDEX, JDynUtils.getInstance().getStringValue(transaction.getAuthorisation()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TRANSACTIONREFERENCEINCOMING_INDEX, JDynUtils.getInstance().getStringValue(transaction.getTransactionReferenceIncoming()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FXDEALREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getFXDealReference()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TRANSACTIONCURRENCYCODE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getTransactionCurrencyCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TRANSACTIONAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(transaction.getTransactionAmount()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, INSTRUCTEDCURRENCYCODE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getInstructedCurrencyCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, INSTRUCTEDAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(transaction.getInstructedAmount()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DETAILSOFCHARGES_INDEX, JDynUtils.getInstance().getStringValue(transaction.getDetailsOfCharges()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DEBITCHARGEACCOUNT_INDEX, JDynUtils.getInstance().getStringValue(transaction.getDebitChargeAccount()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, EXCHANGERATE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getExchangeRate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, BANKOPERATIONCODE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getBankOperationCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TRANSACTIONTYPECODE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getTransactionTypeCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SENDERCHARGECURRENCYCODE1_INDEX, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode1()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SENDERCHARGECURRENCYCODE2_INDEX, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode2()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SENDERCHARGECURRENCYCODE3_INDEX, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode3()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SENDERCHARGECURRENCYCODE4_INDEX, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode4()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SENDERCHARGECURRENCYCODE5_INDEX, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode5()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SENDERCHARGEAMOUNT1_INDEX, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount1()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SENDERCHARGEAMOUNT2_INDEX, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount2()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SENDERCHARGEAMOUNT3_INDEX, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount3()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SENDERCHARGEAMOUNT4_INDEX, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount4()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SENDERCHARGEAMOUNT5_INDEX, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount5()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RECEIVERCHARGECURRENCYCODE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getReceiverChargeCurrencyCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RECEIVERCHARGEAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(transaction.getReceiverChargeAmount()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, INTRACOMPANYPAYMENT_INDEX, JDynUtils.getInstance().getStringValue(transaction.getIntraCompanyPayment()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CLEARINGNATURECODE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getClearingNatureCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PARENTACCOUNT_INDEX, JDynUtils.getInstance().getStringValue(transaction.getParentAccount()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PARENTACCOUNTCCY_INDEX, JDynUtils.getInstance().getStringValue(transaction.getParentAccountCcy()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PARENTACCOUNTCOMPANYID_INDEX, JDynUtils.getInstance().getStringValue(transaction.getParentAccountCompanyID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PARENTBUSINESSLINE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getParentBusinessLine()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PARENTCLIENTID_INDEX, JDynUtils.getInstance().getStringValue(transaction.getParentClientID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PARENTRESIDENCY_INDEX, JDynUtils.getInstance().getStringValue(transaction.getParentResidency()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DEBITBUSINESSLINE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getDebitBusinessLine()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PARENTFTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(transaction.getParentFTNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, BATCHINDICATOR_INDEX, JDynUtils.getInstance().getStringValue(transaction.getBatchIndicator()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, BATCHREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getBatchReference()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NUMBEROFCHILDREN_INDEX, JDynUtils.getInstance().getStringValue(transaction.getNumberOfChildren()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DEBITVALUEDATE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getDebitValueDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PROCESSINGDATE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getProcessingDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, REQUESTEDCREDITVALUEDATE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getRequestedCreditValueDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DEBITVALUEDATEIMPOSEDFLAG_INDEX, JDynUtils.getInstance().getStringValue(transaction.getDebitValueDateImposedFlag()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CREDITVALUEDATEIMPOSEDFLAG_INDEX, JDynUtils.getInstance().getStringValue(transaction.getCreditValueDateImposedFlag()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ORIGINATINGSOURCE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getOriginatingSource()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CLAIMMETHOD_INDEX, JDynUtils.getInstance().getStringValue(transaction.getClaimMethod()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, BUNDLEDCLAIM_INDEX, JDynUtils.getInstance().getStringValue(transaction.getBundledClaim()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SETTLEMENTID_INDEX, JDynUtils.getInstance().getStringValue(transaction.getSettlementID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CHILDPAYMENTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(transaction.getChildPaymentNumber()));		
		// The final write of the 68 attributes. jd is modified in place, so the caller's array now
		// holds this transaction beneath value valueNum of field fieldNum.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CLEARINGTRANSACTIONTYPE_INDEX, JDynUtils.getInstance().getStringValue(transaction.getClearingTransactionType()));
	}

	/**
	 * @param transactionList 
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(List<Transaction> transactionList) throws InvalidNestLevelException 
	{
		// The list is turned into converters first, because setJDynObjectList is handed
		// TransactionConverter objects. That call writes them into the new array created here. An
		// empty transactionList reaches it with an empty converter list.
		JDynArray jd = new JDynArray();
		List<TransactionConverter> transactionConverterList = new ArrayList<TransactionConverter>();
		dataListToConverterList(transactionList, transactionConverterList);
		// Unlike toJDyn(Transaction[]), which writes each transaction's fields itself through the
		// counted writer, this path leaves the layout to setJDynObjectList.
		JDynUtils.getInstance().setJDynObjectList(jd, transactionConverterList);
		return jd;
	}
	
	/**
	 * @param transactionList
	 * @param jd
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<Transaction> transactionList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		// Converts to converters the same way, then writes into the caller's jd at fieldNum
		// instead of a new array. Nothing is returned, and jd holds the result.
		List<TransactionConverter> transactionConverterList = new ArrayList<TransactionConverter>();
		dataListToConverterList(transactionList, transactionConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, transactionConverterList);
	}
	
	
	/**
	 * @param transactionList
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<Transaction> transactionList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException 
	{
		// At this third level a non-empty list is refused: illegalNestLevel throws
		// InvalidNestLevelException with a fixed message before anything is written. An empty list
		// instead inserts an empty string at sub-value 1 of value valueNum in field fieldNum,
		// which marks the position without storing any transaction.
		if (transactionList.size() > 0) illegalNestLevel("Attempt to nest to Objects beyond allowable range"); else jd.insert("", fieldNum, valueNum, 1);
	}
	
	/**
	 * @param transactionArray 
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(Transaction[] transactionArray) throws InvalidNestLevelException 
	{
		// Each transaction is written through toJDyn(Transaction, JDynArray, int) into field i+1,
		// so its 68 attributes become values 1 to 68 of that field. No converters are created
		// here. Example: an array of two fills fields 1 and 2. An empty array returns the new
		// JDynArray with nothing written.
		JDynArray jd = new JDynArray();
		
		for(int i = 0; i < transactionArray.length; i++)
		{
			// i+1 maps the 0-based array index to a 1-based field. A null element throws
			// NullPointerException at its first getter, leaving the earlier fields already written
			// in the local jd.
			toJDyn(transactionArray[i], jd, i+1);
		}
		
		return jd;
	}
	
	/**
	 * @param transactionArray
	 * @param jd
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(Transaction[] transactionArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
			// Each element goes to value i+1 of fieldNum through the four-argument writer, so its
			// attributes become sub-values 1 to 68 there. Example: element 0 lands under value 1
			// and element 2 under value 3. jd is modified in place.
			for(int i = 0; i < transactionArray.length; i++)
			{
				toJDyn(transactionArray[i], jd, fieldNum, i+1);
			}
	}

	/**
	 * @param transactionArray
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(Transaction[] transactionArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException 
	{
		// This is the array counterpart of the list check above. Any element at all makes
		// illegalNestLevel throw InvalidNestLevelException. An empty array inserts "" at sub-value
		// 1 of value valueNum in field fieldNum.
		if (transactionArray.length > 0) illegalNestLevel("Attempt to nest to Objects beyond allowable range"); else jd.insert("", fieldNum, valueNum, 1);
	}

	/**
	 * @param errorMessage
	 * @throws InvalidNestLevelException
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException 
	{
		// Always throws a new InvalidNestLevelException carrying errorMessage and changes no
		// state. The two value-level toJDyn writers call it on non-empty input, and their else
		// branch performs the insert only for empty input.
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// A null array yields a converter whose fields are all "" from init. Any other array is
		// read in full through the JDynArray constructor and fromJDyn. Each call returns a new
		// instance, leaving this converter unchanged.
		if (jd == null) return new TransactionConverter();
		return new TransactionConverter(jd);
	}
}
