package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.jVar;

/**
 * トランザクション用オブジェクト
 *
 */
public class TransactionConverter implements JVarObject,JVarClientObject,JDynObject {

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
	final int TRANSACTIONAMOUNT_INDEX = 25;
	final int INSTRUCTEDCURRENCYCODE_INDEX = 26;
	final int INSTRUCTEDAMOUNT_INDEX = 27;
	final int DETAILSOFCHARGES_INDEX = 28;
	final int DEBITCHARGEACCOUNT_INDEX = 29;
	final int EXCHANGERATE_INDEX = 30;
	final int BANKOPERATIONCODE_INDEX = 31;
	final int TRANSACTIONTYPECODE_INDEX = 32;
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
	final int CLEARINGTRANSACTIONTYPE_INDEX = 68;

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
	private String numberOfChildren;   // バッチ内トランザクション数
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
		clearingTransactionType ="";
	}

	/**
	 * コンストラクタ
	 */
	public TransactionConverter(){
		init();
	}

	/**
	 * コンストラクタ 変数を使う場合
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public TransactionConverter(jVar jv) throws InvalidNestLevelException{
		init();
		this.fromJVar(jv);
	}

	/**
	 * コンストラクタ クライアント変数を使う場合
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public TransactionConverter(jVarClient jv) throws InvalidNestLevelException{
		init();
		this.fromJVarClient(jv);
	}

	/**
	 * コンストラクタ ダイナミック配列から変換して受け取る場合
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	public TransactionConverter(JDynArray jd) throws InvalidNestLevelException{
		init();
		this.fromJDyn(jd);
	}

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
}
