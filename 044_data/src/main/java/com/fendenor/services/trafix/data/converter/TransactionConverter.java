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
	
	
	public void dataListToConverterList (List<Transaction> dataList, List<TransactionConverter> converterList) throws InvalidNestLevelException {
    	for (int i = 0; i < dataList.size(); i++) {
    		TransactionConverter newConv = new TransactionConverter();
    		this.dataToConverter(dataList.get(i), newConv);
    		converterList.add(newConv);
    	}
    	
	}
    
	public void dataListFromConverterList (List<TransactionConverter> converterList, List<Transaction> dataList) throws InvalidNestLevelException {
    	for (int i = 0; i < converterList.size(); i++) {
    		Transaction newData = new Transaction();
    		this.dataFromConverter(converterList.get(i), newData);
    		dataList.add(newData);
    	}
	}
    
	public void dataArrayToConverterArray (Transaction[] dataArray, TransactionConverter[] converterArray) throws InvalidNestLevelException {
    	for (int i = 0; i < dataArray.length; i++) {
    		TransactionConverter newConv = new TransactionConverter();
    		this.dataToConverter(dataArray[i], newConv);
    		converterArray[i] = newConv;
    	}
    	
	}
    
	public void dataArrayFromConverterArray (TransactionConverter[] converterArray, Transaction[] dataArray) throws InvalidNestLevelException {
    	for (int i = 0; i < converterArray.length; i++) {
    		Transaction newData = new Transaction();
    		this.dataFromConverter(converterArray[i], newData);
    		dataArray[i] = newData;
    	}
	}

    // Fills this converter from the fields of a jVar record
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
    	this.setCompanyID(jvu.getString(jv, 1));
    	this.setFtNumber(jvu.getString(jv, 2));
    	this.setFileReferenceIncoming(jvu.getString(jv, 3));
    	this.setOriginatingChannel(jvu.getString(jv, 4));
    	this.setSingleMultipleIndicator(jvu.getString(jv, 5));
    	this.setMessageFormat(jvu.getString(jv, 6));
    	this.setStatusCode(jvu.getString(jv, 7));
    	this.setSenderAddress(jvu.getString(jv, 8));
    	this.setReceiverAddress(jvu.getString(jv, 9));
    	this.setIncomingMessageType(jvu.getString(jv, 10));
    	this.setPriorityCode(jvu.getString(jv, 11));
    	this.setMessagePriority(jvu.getString(jv, 12));
    	this.setServiceIdentifier(jvu.getString(jv, 13));
    	this.setReceivedSource(jvu.getString(jv, 14));
    	this.setMessageUserReference(jvu.getString(jv, 15));
    	this.setBankingPriority(jvu.getString(jv, 16));
    	this.setValidationFlag(jvu.getString(jv, 17));
    	this.setSendersReferenceIncoming(jvu.getString(jv, 18));
    	this.setCustomerSpecifiedReference(jvu.getString(jv, 19));
    	this.setRequestedExecutionDate(jvu.getString(jv, 20));
    	this.setAuthorisation(jvu.getString(jv, 21));
    	this.setTransactionReferenceIncoming(jvu.getString(jv, 22));
    	this.setFXDealReference(jvu.getString(jv, 23));
    	this.setTransactionCurrencyCode(jvu.getString(jv, 24));
    	this.setTransactionAmount(jvu.getString(jv, 25));
    	this.setInstructedCurrencyCode(jvu.getString(jv, 26));
    	this.setInstructedAmount(jvu.getString(jv, 27));
    	this.setDetailsOfCharges(jvu.getString(jv, 28));
    	this.setDebitChargeAccount(jvu.getString(jv, 29));
    	this.setExchangeRate(jvu.getString(jv, 30));
    	this.setBankOperationCode(jvu.getString(jv, 31));
    	this.setTransactionTypeCode(jvu.getString(jv, 32));
    	this.setSenderChargeCurrencyCode1(jvu.getString(jv, 33));
    	this.setSenderChargeCurrencyCode2(jvu.getString(jv, 34));
    	this.setSenderChargeCurrencyCode3(jvu.getString(jv, 35));
    	this.setSenderChargeCurrencyCode4(jvu.getString(jv, 36));
    	this.setSenderChargeCurrencyCode5(jvu.getString(jv, 37));
    	this.setSenderChargeAmount1(jvu.getString(jv, 38));
    	this.setSenderChargeAmount2(jvu.getString(jv, 39));
    	this.setSenderChargeAmount3(jvu.getString(jv, 40));
    	this.setSenderChargeAmount4(jvu.getString(jv, 41));
    	this.setSenderChargeAmount5(jvu.getString(jv, 42));
    	this.setReceiverChargeCurrencyCode(jvu.getString(jv, 43));
    	this.setReceiverChargeAmount(jvu.getString(jv, 44));
    	this.setIntraCompanyPayment(jvu.getString(jv, 45));
    	this.setClearingNatureCode(jvu.getString(jv, 46));
    	this.setParentAccount(jvu.getString(jv, 47));
    	this.setParentAccountCcy(jvu.getString(jv, 48));
    	this.setParentAccountCompanyID(jvu.getString(jv, 49));
    	this.setParentBusinessLine(jvu.getString(jv, 50));
    	this.setParentClientID(jvu.getString(jv, 51));
    	this.setParentResidency(jvu.getString(jv, 52));
    	this.setDebitBusinessLine(jvu.getString(jv, 53));
    	this.setParentFTNumber(jvu.getString(jv, 54));
    	this.setBatchIndicator(jvu.getString(jv, 55));
    	this.setBatchReference(jvu.getString(jv, 56));
    	this.setNumberOfChildren(jvu.getString(jv, 57));
        this.setDebitValueDate(jvu.getString(jv, 58));
        this.setProcessingDate(jvu.getString(jv, 59));
        this.setRequestedCreditValueDate(jvu.getString(jv, 60));
        this.setDebitValueDateImposedFlag(jvu.getString(jv, 61));
        this.setCreditValueDateImposedFlag(jvu.getString(jv, 62));
        this.setOriginatingSource(jvu.getString(jv, 63));
        this.setClaimMethod(jvu.getString(jv, 64));
        this.setBundledClaim(jvu.getString(jv, 65));
        this.setSettlementID(jvu.getString(jv, 66));
        this.setChildPaymentNumber(jvu.getString(jv, 67));
        this.setClearingTransactionType(jvu.getString(jv, 68));

	}
    
    // Fills the given Transaction from the fields of a jVar record
    public void fromJVar(Transaction data, jVar jv)throws InvalidNestLevelException {
    	JVarUtils jvu = new JVarUtils();
    	data.setCompanyID(jvu.getString(jv, 1));
    	data.setFtNumber(jvu.getString(jv, 2));
    	data.setFileReferenceIncoming(jvu.getString(jv, 3));
    	data.setOriginatingChannel(jvu.getString(jv, 4));
    	data.setSingleMultipleIndicator(jvu.getString(jv, 5));
    	data.setMessageFormat(jvu.getString(jv, 6));
    	data.setStatusCode(jvu.getString(jv, 7));
    	data.setSenderAddress(jvu.getString(jv, 8));
    	data.setReceiverAddress(jvu.getString(jv, 9));
    	data.setIncomingMessageType(jvu.getString(jv, 10));
    	data.setPriorityCode(jvu.getString(jv, 11));
    	data.setMessagePriority(jvu.getString(jv, 12));
    	data.setServiceIdentifier(jvu.getString(jv, 13));
    	data.setReceivedSource(jvu.getString(jv, 14));
    	data.setMessageUserReference(jvu.getString(jv, 15));
    	data.setBankingPriority(jvu.getString(jv, 16));
    	data.setValidationFlag(jvu.getString(jv, 17));
    	data.setSendersReferenceIncoming(jvu.getString(jv, 18));
    	data.setCustomerSpecifiedReference(jvu.getString(jv, 19));
    	data.setRequestedExecutionDate(jvu.getString(jv, 20));
    	data.setAuthorisation(jvu.getString(jv, 21));
    	data.setTransactionReferenceIncoming(jvu.getString(jv, 22));
    	data.setFXDealReference(jvu.getString(jv, 23));
    	data.setTransactionCurrencyCode(jvu.getString(jv, 24));
    	data.setTransactionAmount(jvu.getString(jv, 25));
    	data.setInstructedCurrencyCode(jvu.getString(jv, 26));
    	data.setInstructedAmount(jvu.getString(jv, 27));
    	data.setDetailsOfCharges(jvu.getString(jv, 28));
    	data.setDebitChargeAccount(jvu.getString(jv, 29));
    	data.setExchangeRate(jvu.getString(jv, 30));
    	data.setBankOperationCode(jvu.getString(jv, 31));
    	data.setTransactionTypeCode(jvu.getString(jv, 32));
    	data.setSenderChargeCurrencyCode1(jvu.getString(jv, 33));
    	data.setSenderChargeCurrencyCode2(jvu.getString(jv, 34));
    	data.setSenderChargeCurrencyCode3(jvu.getString(jv, 35));
    	data.setSenderChargeCurrencyCode4(jvu.getString(jv, 36));
    	data.setSenderChargeCurrencyCode5(jvu.getString(jv, 37));
    	data.setSenderChargeAmount1(jvu.getString(jv, 38));
    	data.setSenderChargeAmount2(jvu.getString(jv, 39));
    	data.setSenderChargeAmount3(jvu.getString(jv, 40));
    	data.setSenderChargeAmount4(jvu.getString(jv, 41));
    	data.setSenderChargeAmount5(jvu.getString(jv, 42));
    	data.setReceiverChargeCurrencyCode(jvu.getString(jv, 43));
    	data.setReceiverChargeAmount(jvu.getString(jv, 44));
    	data.setIntraCompanyPayment(jvu.getString(jv, 45));
    	data.setClearingNatureCode(jvu.getString(jv, 46));
    	data.setParentAccount(jvu.getString(jv, 47));
    	data.setParentAccountCcy(jvu.getString(jv, 48));
    	data.setParentAccountCompanyID(jvu.getString(jv, 49));
    	data.setParentBusinessLine(jvu.getString(jv, 50));
    	data.setParentClientID(jvu.getString(jv, 51));
    	data.setParentResidency(jvu.getString(jv, 52));
    	data.setDebitBusinessLine(jvu.getString(jv, 53));
    	data.setParentFTNumber(jvu.getString(jv, 54));
    	data.setBatchIndicator(jvu.getString(jv, 55));
    	data.setBatchReference(jvu.getString(jv, 56));
    	data.setNumberOfChildren(jvu.getString(jv, 57));
        data.setDebitValueDate(jvu.getString(jv, 58));
        data.setProcessingDate(jvu.getString(jv, 59));
        data.setRequestedCreditValueDate(jvu.getString(jv, 60));
        data.setDebitValueDateImposedFlag(jvu.getString(jv, 61));
        data.setCreditValueDateImposedFlag(jvu.getString(jv, 62));
        data.setOriginatingSource(jvu.getString(jv, 63));
        data.setClaimMethod(jvu.getString(jv, 64));
        data.setBundledClaim(jvu.getString(jv, 65));
        data.setSettlementID(jvu.getString(jv, 66));
        data.setChildPaymentNumber(jvu.getString(jv, 67));
        data.setClearingTransactionType(jvu.getString(jv, 68));
    }
  



		public void fromJVar( final Transaction data , final jVar jv , int groupNum ) throws InvalidNestLevelException {
			final JVarUtils utils = new JVarUtils( );
							data.setCompanyID( utils.getString( jv , groupNum , 1 )) ;
			data.setFtNumber( utils.getString( jv , groupNum , 2 )) ;
			data.setFileReferenceIncoming( utils.getString( jv , groupNum , 3 )) ;
			data.setOriginatingChannel( utils.getString( jv , groupNum , 4 )) ;
			data.setSingleMultipleIndicator( utils.getString( jv , groupNum , 5 )) ;
			data.setMessageFormat( utils.getString( jv , groupNum , 6 )) ;
			data.setStatusCode( utils.getString( jv , groupNum , 7 )) ;
			data.setSenderAddress( utils.getString( jv , groupNum , 8 )) ;
			data.setReceiverAddress( utils.getString( jv , groupNum , 9 )) ;
			data.setIncomingMessageType( utils.getString( jv , groupNum , 10 )) ;
			data.setPriorityCode( utils.getString( jv , groupNum , 11 )) ;
			data.setMessagePriority( utils.getString( jv , groupNum , 12 )) ;
			data.setServiceIdentifier( utils.getString( jv , groupNum , 13 )) ;
			data.setReceivedSource( utils.getString( jv , groupNum , 14 )) ;
			data.setMessageUserReference( utils.getString( jv , groupNum , 15 )) ;
			data.setBankingPriority( utils.getString( jv , groupNum , 16 )) ;
			data.setValidationFlag( utils.getString( jv , groupNum , 17 )) ;
			data.setSendersReferenceIncoming( utils.getString( jv , groupNum , 18 )) ;
			data.setCustomerSpecifiedReference( utils.getString( jv , groupNum , 19 )) ;
			data.setRequestedExecutionDate( utils.getString( jv , groupNum , 20 )) ;
			data.setAuthorisation( utils.getString( jv , groupNum , 21 )) ;
			data.setTransactionReferenceIncoming( utils.getString( jv , groupNum , 22 )) ;
			data.setFXDealReference( utils.getString( jv , groupNum , 23 )) ;
			data.setTransactionCurrencyCode( utils.getString( jv , groupNum , 24 )) ;
			data.setTransactionAmount( utils.getString( jv , groupNum , 25 )) ;
			data.setInstructedCurrencyCode( utils.getString( jv , groupNum , 26 )) ;
			data.setInstructedAmount( utils.getString( jv , groupNum , 27 )) ;
			data.setDetailsOfCharges( utils.getString( jv , groupNum , 28 )) ;
			data.setDebitChargeAccount( utils.getString( jv , groupNum , 29 )) ;
			data.setExchangeRate( utils.getString( jv , groupNum , 30 )) ;
			data.setBankOperationCode( utils.getString( jv , groupNum , 31 )) ;
			data.setTransactionTypeCode( utils.getString( jv , groupNum , 32 )) ;
			data.setSenderChargeCurrencyCode1( utils.getString( jv , groupNum , 33 )) ;
			data.setSenderChargeCurrencyCode2( utils.getString( jv , groupNum , 34 )) ;
			data.setSenderChargeCurrencyCode3( utils.getString( jv , groupNum , 35 )) ;
			data.setSenderChargeCurrencyCode4( utils.getString( jv , groupNum , 36 )) ;
			data.setSenderChargeCurrencyCode5( utils.getString( jv , groupNum , 37 )) ;
			data.setSenderChargeAmount1( utils.getString( jv , groupNum , 38 )) ;
			data.setSenderChargeAmount2( utils.getString( jv , groupNum , 39 )) ;
			data.setSenderChargeAmount3( utils.getString( jv , groupNum , 40 )) ;
			data.setSenderChargeAmount4( utils.getString( jv , groupNum , 41 )) ;
			data.setSenderChargeAmount5( utils.getString( jv , groupNum , 42 )) ;
			data.setReceiverChargeCurrencyCode( utils.getString( jv , groupNum , 43 )) ;
			data.setReceiverChargeAmount( utils.getString( jv , groupNum , 44 )) ;
			data.setIntraCompanyPayment( utils.getString( jv , groupNum , 45 )) ;
			data.setClearingNatureCode( utils.getString( jv , groupNum , 46 )) ;
			data.setParentAccount( utils.getString( jv , groupNum , 47 )) ;
			data.setParentAccountCcy( utils.getString( jv , groupNum , 48 )) ;
			data.setParentAccountCompanyID( utils.getString( jv , groupNum , 49 )) ;
			data.setParentBusinessLine( utils.getString( jv , groupNum , 50 )) ;
			data.setParentClientID( utils.getString( jv , groupNum , 51 )) ;
			data.setParentResidency( utils.getString( jv , groupNum , 52 )) ;
			data.setDebitBusinessLine( utils.getString( jv , groupNum , 53 )) ;
			data.setParentFTNumber( utils.getString( jv , groupNum , 54 )) ;
			data.setBatchIndicator( utils.getString( jv , groupNum , 55 )) ;
			data.setBatchReference( utils.getString( jv , groupNum , 56 )) ;
			data.setNumberOfChildren( utils.getString( jv , groupNum , 57 )) ;
			data.setDebitValueDate( utils.getString( jv , groupNum , 58 )) ;
			data.setProcessingDate( utils.getString( jv , groupNum , 59 )) ;
			data.setRequestedCreditValueDate( utils.getString( jv , groupNum , 60 )) ;
			data.setDebitValueDateImposedFlag( utils.getString( jv , groupNum , 61 )) ;
			data.setCreditValueDateImposedFlag( utils.getString( jv , groupNum , 62 )) ;
			data.setOriginatingSource( utils.getString( jv , groupNum , 63 )) ;
			data.setClaimMethod( utils.getString( jv , groupNum , 64 )) ;
			data.setBundledClaim( utils.getString( jv , groupNum , 65 )) ;
			data.setSettlementID( utils.getString( jv , groupNum , 66 )) ;
			data.setChildPaymentNumber( utils.getString( jv , groupNum , 67 )) ;
			data.setClearingTransactionType( utils.getString( jv , groupNum , 68 )) ;
	}
		public void fromJVar( final Transaction data , final jVar jv , int groupNum , int vmNum ) throws InvalidNestLevelException {
			final JVarUtils utils = new JVarUtils( );
							data.setCompanyID( utils.getString( jv , groupNum , vmNum , 1 )) ;
			data.setFtNumber( utils.getString( jv , groupNum , vmNum , 2 )) ;
			data.setFileReferenceIncoming( utils.getString( jv , groupNum , vmNum , 3 )) ;
			data.setOriginatingChannel( utils.getString( jv , groupNum , vmNum , 4 )) ;
			data.setSingleMultipleIndicator( utils.getString( jv , groupNum , vmNum , 5 )) ;
			data.setMessageFormat( utils.getString( jv , groupNum , vmNum , 6 )) ;
			data.setStatusCode( utils.getString( jv , groupNum , vmNum , 7 )) ;
			data.setSenderAddress( utils.getString( jv , groupNum , vmNum , 8 )) ;
			data.setReceiverAddress( utils.getString( jv , groupNum , vmNum , 9 )) ;
			data.setIncomingMessageType( utils.getString( jv , groupNum , vmNum , 10 )) ;
			data.setPriorityCode( utils.getString( jv , groupNum , vmNum , 11 )) ;
			data.setMessagePriority( utils.getString( jv , groupNum , vmNum , 12 )) ;
			data.setServiceIdentifier( utils.getString( jv , groupNum , vmNum , 13 )) ;
			data.setReceivedSource( utils.getString( jv , groupNum , vmNum , 14 )) ;
			data.setMessageUserReference( utils.getString( jv , groupNum , vmNum , 15 )) ;
			data.setBankingPriority( utils.getString( jv , groupNum , vmNum , 16 )) ;
			data.setValidationFlag( utils.getString( jv , groupNum , vmNum , 17 )) ;
			data.setSendersReferenceIncoming( utils.getString( jv , groupNum , vmNum , 18 )) ;
			data.setCustomerSpecifiedReference( utils.getString( jv , groupNum , vmNum , 19 )) ;
			data.setRequestedExecutionDate( utils.getString( jv , groupNum , vmNum , 20 )) ;
			data.setAuthorisation( utils.getString( jv , groupNum , vmNum , 21 )) ;
			data.setTransactionReferenceIncoming( utils.getString( jv , groupNum , vmNum , 22 )) ;
			data.setFXDealReference( utils.getString( jv , groupNum , vmNum , 23 )) ;
			data.setTransactionCurrencyCode( utils.getString( jv , groupNum , vmNum , 24 )) ;
			data.setTransactionAmount( utils.getString( jv , groupNum , vmNum , 25 )) ;
			data.setInstructedCurrencyCode( utils.getString( jv , groupNum , vmNum , 26 )) ;
			data.setInstructedAmount( utils.getString( jv , groupNum , vmNum , 27 )) ;
			data.setDetailsOfCharges( utils.getString( jv , groupNum , vmNum , 28 )) ;
			data.setDebitChargeAccount( utils.getString( jv , groupNum , vmNum , 29 )) ;
			data.setExchangeRate( utils.getString( jv , groupNum , vmNum , 30 )) ;
			data.setBankOperationCode( utils.getString( jv , groupNum , vmNum , 31 )) ;
			data.setTransactionTypeCode( utils.getString( jv , groupNum , vmNum , 32 )) ;
			data.setSenderChargeCurrencyCode1( utils.getString( jv , groupNum , vmNum , 33 )) ;
			data.setSenderChargeCurrencyCode2( utils.getString( jv , groupNum , vmNum , 34 )) ;
			data.setSenderChargeCurrencyCode3( utils.getString( jv , groupNum , vmNum , 35 )) ;
			data.setSenderChargeCurrencyCode4( utils.getString( jv , groupNum , vmNum , 36 )) ;
			data.setSenderChargeCurrencyCode5( utils.getString( jv , groupNum , vmNum , 37 )) ;
			data.setSenderChargeAmount1( utils.getString( jv , groupNum , vmNum , 38 )) ;
			data.setSenderChargeAmount2( utils.getString( jv , groupNum , vmNum , 39 )) ;
			data.setSenderChargeAmount3( utils.getString( jv , groupNum , vmNum , 40 )) ;
			data.setSenderChargeAmount4( utils.getString( jv , groupNum , vmNum , 41 )) ;
			data.setSenderChargeAmount5( utils.getString( jv , groupNum , vmNum , 42 )) ;
			data.setReceiverChargeCurrencyCode( utils.getString( jv , groupNum , vmNum , 43 )) ;
			data.setReceiverChargeAmount( utils.getString( jv , groupNum , vmNum , 44 )) ;
			data.setIntraCompanyPayment( utils.getString( jv , groupNum , vmNum , 45 )) ;
			data.setClearingNatureCode( utils.getString( jv , groupNum , vmNum , 46 )) ;
			data.setParentAccount( utils.getString( jv , groupNum , vmNum , 47 )) ;
			data.setParentAccountCcy( utils.getString( jv , groupNum , vmNum , 48 )) ;
			data.setParentAccountCompanyID( utils.getString( jv , groupNum , vmNum , 49 )) ;
			data.setParentBusinessLine( utils.getString( jv , groupNum , vmNum , 50 )) ;
			data.setParentClientID( utils.getString( jv , groupNum , vmNum , 51 )) ;
			data.setParentResidency( utils.getString( jv , groupNum , vmNum , 52 )) ;
			data.setDebitBusinessLine( utils.getString( jv , groupNum , vmNum , 53 )) ;
			data.setParentFTNumber( utils.getString( jv , groupNum , vmNum , 54 )) ;
			data.setBatchIndicator( utils.getString( jv , groupNum , vmNum , 55 )) ;
			data.setBatchReference( utils.getString( jv , groupNum , vmNum , 56 )) ;
			data.setNumberOfChildren( utils.getString( jv , groupNum , vmNum , 57 )) ;
			data.setDebitValueDate( utils.getString( jv , groupNum , vmNum , 58 )) ;
			data.setProcessingDate( utils.getString( jv , groupNum , vmNum , 59 )) ;
			data.setRequestedCreditValueDate( utils.getString( jv , groupNum , vmNum , 60 )) ;
			data.setDebitValueDateImposedFlag( utils.getString( jv , groupNum , vmNum , 61 )) ;
			data.setCreditValueDateImposedFlag( utils.getString( jv , groupNum , vmNum , 62 )) ;
			data.setOriginatingSource( utils.getString( jv , groupNum , vmNum , 63 )) ;
			data.setClaimMethod( utils.getString( jv , groupNum , vmNum , 64 )) ;
			data.setBundledClaim( utils.getString( jv , groupNum , vmNum , 65 )) ;
			data.setSettlementID( utils.getString( jv , groupNum , vmNum , 66 )) ;
			data.setChildPaymentNumber( utils.getString( jv , groupNum , vmNum , 67 )) ;
			data.setClearingTransactionType( utils.getString( jv , groupNum , vmNum , 68 )) ;
	}
		public void fromJVar( final List< Transaction > list , final jVar jv ) throws InvalidNestLevelException {
			final JVarUtils utils = new JVarUtils( );
			final List< TransactionConverter > converterList = new ArrayList<>( );
			utils.getJVarObjectList( jv , converterList , new TransactionConverter( ) );
			dataListFromConverterList( converterList , list );
	}
		public void fromJVar( final List< Transaction > list , final jVar jv , final int fieldNum ) throws InvalidNestLevelException {
			final JVarUtils utils = new JVarUtils( );
			final List< TransactionConverter > converterList = new ArrayList<>( );
			utils.getJVarObjectList( jv , fieldNum , converterList , new TransactionConverter( ) );
			dataListFromConverterList( converterList , list );
	}
		public void fromJVar( Transaction[] array , jVar jv ) throws InvalidNestLevelException {
			final JVarUtils utils = new JVarUtils( );
			final TransactionConverter[] converterArray = new TransactionConverter[ utils.getNumberOfAttributes( jv ) ];
			utils.getJVarObjectArray( jv , converterArray , new TransactionConverter( ) );
			dataArrayFromConverterArray( converterArray , array );
	}
		public void fromJVar( Transaction[] array , jVar jv , final int avNum ) throws InvalidNestLevelException  {
			final JVarUtils utils = new JVarUtils( );
			final TransactionConverter[] converterArray = new TransactionConverter[ utils.getNumberOfValues( jv, avNum ) ];
			utils.getJVarObjectArray( jv , avNum , converterArray , new TransactionConverter( ) );
			dataArrayFromConverterArray( converterArray , array );
	}
		public jVar toJVar( ) throws InvalidNestLevelException {
			final JVarUtils utils = new JVarUtils( );
			final jVar jv = jVarFactory.get( );
						utils.setValue( jv , 1 , companyID );
			utils.setValue( jv , 2 , ftNumber );
			utils.setValue( jv , 3 , fileReferenceIncoming );
			utils.setValue( jv , 4 , originatingChannel );
			utils.setValue( jv , 5 , singleMultipleIndicator );
			utils.setValue( jv , 6 , messageFormat );
			utils.setValue( jv , 7 , statusCode );
			utils.setValue( jv , 8 , senderAddress );
			utils.setValue( jv , 9 , receiverAddress );
			utils.setValue( jv , 10 , incomingMessageType );
			utils.setValue( jv , 11 , priorityCode );
			utils.setValue( jv , 12 , messagePriority );
			utils.setValue( jv , 13 , serviceIdentifier );
			utils.setValue( jv , 14 , receivedSource );
			utils.setValue( jv , 15 , messageUserReference );
			utils.setValue( jv , 16 , bankingPriority );
			utils.setValue( jv , 17 , validationFlag );
			utils.setValue( jv , 18 , sendersReferenceIncoming );
			utils.setValue( jv , 19 , customerSpecifiedReference );
			utils.setValue( jv , 20 , requestedExecutionDate );
			utils.setValue( jv , 21 , authorisation );
			utils.setValue( jv , 22 , transactionReferenceIncoming );
			utils.setValue( jv , 23 , fXDealReference );
			utils.setValue( jv , 24 , transactionCurrencyCode );
			utils.setValue( jv , 25 , transactionAmount );
			utils.setValue( jv , 26 , instructedCurrencyCode );
			utils.setValue( jv , 27 , instructedAmount );
			utils.setValue( jv , 28 , detailsOfCharges );
			utils.setValue( jv , 29 , debitChargeAccount );
			utils.setValue( jv , 30 , exchangeRate );
			utils.setValue( jv , 31 , bankOperationCode );
			utils.setValue( jv , 32 , transactionTypeCode );
			utils.setValue( jv , 33 , senderChargeCurrencyCode1 );
			utils.setValue( jv , 34 , senderChargeCurrencyCode2 );
			utils.setValue( jv , 35 , senderChargeCurrencyCode3 );
			utils.setValue( jv , 36 , senderChargeCurrencyCode4 );
			utils.setValue( jv , 37 , senderChargeCurrencyCode5 );
			utils.setValue( jv , 38 , senderChargeAmount1 );
			utils.setValue( jv , 39 , senderChargeAmount2 );
			utils.setValue( jv , 40 , senderChargeAmount3 );
			utils.setValue( jv , 41 , senderChargeAmount4 );
			utils.setValue( jv , 42 , senderChargeAmount5 );
			utils.setValue( jv , 43 , receiverChargeCurrencyCode );
			utils.setValue( jv , 44 , receiverChargeAmount );
			utils.setValue( jv , 45 , intraCompanyPayment );
			utils.setValue( jv , 46 , clearingNatureCode );
			utils.setValue( jv , 47 , parentAccount );
			utils.setValue( jv , 48 , parentAccountCcy );
			utils.setValue( jv , 49 , parentAccountCompanyID );
			utils.setValue( jv , 50 , parentBusinessLine );
			utils.setValue( jv , 51 , parentClientID );
			utils.setValue( jv , 52 , parentResidency );
			utils.setValue( jv , 53 , debitBusinessLine );
			utils.setValue( jv , 54 , parentFTNumber );
			utils.setValue( jv , 55 , batchIndicator );
			utils.setValue( jv , 56 , batchReference );
			utils.setValue( jv , 57 , numberOfChildren );
			utils.setValue( jv , 58 , debitValueDate );
			utils.setValue( jv , 59 , processingDate );
			utils.setValue( jv , 60 , requestedCreditValueDate );
			utils.setValue( jv , 61 , debitValueDateImposedFlag );
			utils.setValue( jv , 62 , creditValueDateImposedFlag );
			utils.setValue( jv , 63 , originatingSource );
			utils.setValue( jv , 64 , claimMethod );
			utils.setValue( jv , 65 , bundledClaim );
			utils.setValue( jv , 66 , settlementID );
			utils.setValue( jv , 67 , childPaymentNumber );
			utils.setValue( jv , 68 , clearingTransactionType );
		return jv;
	}

	/**
	 * Builds a jVar directly from the given transaction, using the same positions as toJVar().
	 */
	public jVar toJVar(Transaction transaction) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils( );
		final jVar jv = jVarFactory.get( );
		utils.setValue( jv , 1 , transaction.getCompanyID() );
		utils.setValue( jv , 2 , transaction.getFtNumber() );
		utils.setValue( jv , 3 , transaction.getFileReferenceIncoming() );
		utils.setValue( jv , 4 , transaction.getOriginatingChannel() );
		utils.setValue( jv , 5 , transaction.getSingleMultipleIndicator() );
		utils.setValue( jv , 6 , transaction.getMessageFormat() );
		utils.setValue( jv , 7 , transaction.getStatusCode() );
		utils.setValue( jv , 8 , transaction.getSenderAddress() );
		utils.setValue( jv , 9 , transaction.getReceiverAddress() );
		utils.setValue( jv , 10 , transaction.getIncomingMessageType() );
		utils.setValue( jv , 11 , transaction.getPriorityCode() );
		utils.setValue( jv , 12 , transaction.getMessagePriority() );
		utils.setValue( jv , 13 , transaction.getServiceIdentifier() );
		utils.setValue( jv , 14 , transaction.getReceivedSource() );
		utils.setValue( jv , 15 , transaction.getMessageUserReference() );
		utils.setValue( jv , 16 , transaction.getBankingPriority() );
		utils.setValue( jv , 17 , transaction.getValidationFlag() );
		utils.setValue( jv , 18 , transaction.getSendersReferenceIncoming() );
		utils.setValue( jv , 19 , transaction.getCustomerSpecifiedReference() );
		utils.setValue( jv , 20 , transaction.getRequestedExecutionDate() );
		utils.setValue( jv , 21 , transaction.getAuthorisation() );
		utils.setValue( jv , 22 , transaction.getTransactionReferenceIncoming() );
		utils.setValue( jv , 23 , transaction.getFXDealReference() );
		utils.setValue( jv , 24 , transaction.getTransactionCurrencyCode() );
		utils.setValue( jv , 25 , transaction.getTransactionAmount() );
		utils.setValue( jv , 26 , transaction.getInstructedCurrencyCode() );
		utils.setValue( jv , 27 , transaction.getInstructedAmount() );
		utils.setValue( jv , 28 , transaction.getDetailsOfCharges() );
		utils.setValue( jv , 29 , transaction.getDebitChargeAccount() );
		utils.setValue( jv , 30 , transaction.getExchangeRate() );
		utils.setValue( jv , 31 , transaction.getBankOperationCode() );
		utils.setValue( jv , 32 , transaction.getTransactionTypeCode() );
		utils.setValue( jv , 33 , transaction.getSenderChargeCurrencyCode1() );
		utils.setValue( jv , 34 , transaction.getSenderChargeCurrencyCode2() );
		utils.setValue( jv , 35 , transaction.getSenderChargeCurrencyCode3() );
		utils.setValue( jv , 36 , transaction.getSenderChargeCurrencyCode4() );
		utils.setValue( jv , 37 , transaction.getSenderChargeCurrencyCode5() );
		utils.setValue( jv , 38 , transaction.getSenderChargeAmount1() );
		utils.setValue( jv , 39 , transaction.getSenderChargeAmount2() );
		utils.setValue( jv , 40 , transaction.getSenderChargeAmount3() );
		utils.setValue( jv , 41 , transaction.getSenderChargeAmount4() );
		utils.setValue( jv , 42 , transaction.getSenderChargeAmount5() );
		utils.setValue( jv , 43 , transaction.getReceiverChargeCurrencyCode() );
		utils.setValue( jv , 44 , transaction.getReceiverChargeAmount() );
		utils.setValue( jv , 45 , transaction.getIntraCompanyPayment() );
		utils.setValue( jv , 46 , transaction.getClearingNatureCode() );
		utils.setValue( jv , 47 , transaction.getParentAccount() );
		utils.setValue( jv , 48 , transaction.getParentAccountCcy() );
		utils.setValue( jv , 49 , transaction.getParentAccountCompanyID() );
		utils.setValue( jv , 50 , transaction.getParentBusinessLine() );
		utils.setValue( jv , 51 , transaction.getParentClientID() );
		utils.setValue( jv , 52 , transaction.getParentResidency() );
		utils.setValue( jv , 53 , transaction.getDebitBusinessLine() );
		utils.setValue( jv , 54 , transaction.getParentFTNumber() );
		utils.setValue( jv , 55 , transaction.getBatchIndicator() );
		utils.setValue( jv , 56 , transaction.getBatchReference() );
		utils.setValue( jv , 57 , transaction.getNumberOfChildren() );
		utils.setValue( jv , 58 , transaction.getDebitValueDate() );
		utils.setValue( jv , 59 , transaction.getProcessingDate() );
		utils.setValue( jv , 60 , transaction.getRequestedCreditValueDate() );
		utils.setValue( jv , 61 , transaction.getDebitValueDateImposedFlag() );
		utils.setValue( jv , 62 , transaction.getCreditValueDateImposedFlag() );
		utils.setValue( jv , 63 , transaction.getOriginatingSource() );
		utils.setValue( jv , 64 , transaction.getClaimMethod() );
		utils.setValue( jv , 65 , transaction.getBundledClaim() );
		utils.setValue( jv , 66 , transaction.getSettlementID() );
		utils.setValue( jv , 67 , transaction.getChildPaymentNumber() );
		utils.setValue( jv , 68 , transaction.getClearingTransactionType() );
		return jv;
	}

	/**
	 * Returns an empty converter for null input, otherwise one filled from the given jVar.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		return (jv==null)?new TransactionConverter():new TransactionConverter(jv);
	}


	/**
	 * Fills this converter from the fields of a jVarClient record, one field per position (1-based).
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		this.setCompanyID(JVarClientUtils.getInstance().getString(jv, 1));
		this.setFtNumber(JVarClientUtils.getInstance().getString(jv, 2));
		this.setFileReferenceIncoming(JVarClientUtils.getInstance().getString(jv, 3));
		this.setOriginatingChannel(JVarClientUtils.getInstance().getString(jv, 4));
		this.setSingleMultipleIndicator(JVarClientUtils.getInstance().getString(jv, 5));
		this.setMessageFormat(JVarClientUtils.getInstance().getString(jv, 6));
		this.setStatusCode(JVarClientUtils.getInstance().getString(jv, 7));
		this.setSenderAddress(JVarClientUtils.getInstance().getString(jv, 8));
		this.setReceiverAddress(JVarClientUtils.getInstance().getString(jv, 9));
		this.setIncomingMessageType(JVarClientUtils.getInstance().getString(jv, 10));
		this.setPriorityCode(JVarClientUtils.getInstance().getString(jv, 11));
		this.setMessagePriority(JVarClientUtils.getInstance().getString(jv, 12));
		this.setServiceIdentifier(JVarClientUtils.getInstance().getString(jv, 13));
		this.setReceivedSource(JVarClientUtils.getInstance().getString(jv, 14));
		this.setMessageUserReference(JVarClientUtils.getInstance().getString(jv, 15));
		this.setBankingPriority(JVarClientUtils.getInstance().getString(jv, 16));
		this.setValidationFlag(JVarClientUtils.getInstance().getString(jv, 17));
		this.setSendersReferenceIncoming(JVarClientUtils.getInstance().getString(jv, 18));
		this.setCustomerSpecifiedReference(JVarClientUtils.getInstance().getString(jv, 19));
		this.setRequestedExecutionDate(JVarClientUtils.getInstance().getString(jv, 20));
		this.setAuthorisation(JVarClientUtils.getInstance().getString(jv, 21));
		this.setTransactionReferenceIncoming(JVarClientUtils.getInstance().getString(jv, 22));
		this.setFXDealReference(JVarClientUtils.getInstance().getString(jv, 23));
		this.setTransactionCurrencyCode(JVarClientUtils.getInstance().getString(jv, 24));
		this.setTransactionAmount(JVarClientUtils.getInstance().getString(jv, 25));
		this.setInstructedCurrencyCode(JVarClientUtils.getInstance().getString(jv, 26));
		this.setInstructedAmount(JVarClientUtils.getInstance().getString(jv, 27));
		this.setDetailsOfCharges(JVarClientUtils.getInstance().getString(jv, 28));
		this.setDebitChargeAccount(JVarClientUtils.getInstance().getString(jv, 29));
		this.setExchangeRate(JVarClientUtils.getInstance().getString(jv, 30));
		this.setBankOperationCode(JVarClientUtils.getInstance().getString(jv, 31));
		this.setTransactionTypeCode(JVarClientUtils.getInstance().getString(jv, 32));
		this.setSenderChargeCurrencyCode1(JVarClientUtils.getInstance().getString(jv, 33));
		this.setSenderChargeCurrencyCode2(JVarClientUtils.getInstance().getString(jv, 34));
		this.setSenderChargeCurrencyCode3(JVarClientUtils.getInstance().getString(jv, 35));
		this.setSenderChargeCurrencyCode4(JVarClientUtils.getInstance().getString(jv, 36));
		this.setSenderChargeCurrencyCode5(JVarClientUtils.getInstance().getString(jv, 37));
		this.setSenderChargeAmount1(JVarClientUtils.getInstance().getString(jv, 38));
		this.setSenderChargeAmount2(JVarClientUtils.getInstance().getString(jv, 39));
		this.setSenderChargeAmount3(JVarClientUtils.getInstance().getString(jv, 40));
		this.setSenderChargeAmount4(JVarClientUtils.getInstance().getString(jv, 41));
		this.setSenderChargeAmount5(JVarClientUtils.getInstance().getString(jv, 42));
		this.setReceiverChargeCurrencyCode(JVarClientUtils.getInstance().getString(jv, 43));
		this.setReceiverChargeAmount(JVarClientUtils.getInstance().getString(jv, 44));
		this.setIntraCompanyPayment(JVarClientUtils.getInstance().getString(jv, 45));
		this.setClearingNatureCode(JVarClientUtils.getInstance().getString(jv, 46));
		this.setParentAccount(JVarClientUtils.getInstance().getString(jv, 47));
		this.setParentAccountCcy(JVarClientUtils.getInstance().getString(jv, 48));
		this.setParentAccountCompanyID(JVarClientUtils.getInstance().getString(jv, 49));
		this.setParentBusinessLine(JVarClientUtils.getInstance().getString(jv, 50));
		this.setParentClientID(JVarClientUtils.getInstance().getString(jv, 51));
		this.setParentResidency(JVarClientUtils.getInstance().getString(jv, 52));
		this.setDebitBusinessLine(JVarClientUtils.getInstance().getString(jv, 53));
		this.setParentFTNumber(JVarClientUtils.getInstance().getString(jv, 54));
		this.setBatchIndicator(JVarClientUtils.getInstance().getString(jv, 55));
		this.setBatchReference(JVarClientUtils.getInstance().getString(jv, 56));
		this.setNumberOfChildren(JVarClientUtils.getInstance().getString(jv, 57));
		this.setDebitValueDate(JVarClientUtils.getInstance().getString(jv, 58));
		this.setProcessingDate(JVarClientUtils.getInstance().getString(jv, 59));
		this.setRequestedCreditValueDate(JVarClientUtils.getInstance().getString(jv, 60));
		this.setDebitValueDateImposedFlag(JVarClientUtils.getInstance().getString(jv, 61));
		this.setCreditValueDateImposedFlag(JVarClientUtils.getInstance().getString(jv, 62));
		this.setOriginatingSource(JVarClientUtils.getInstance().getString(jv, 63));
		this.setClaimMethod(JVarClientUtils.getInstance().getString(jv, 64));
		this.setBundledClaim(JVarClientUtils.getInstance().getString(jv, 65));
		this.setSettlementID(JVarClientUtils.getInstance().getString(jv, 66));
		this.setChildPaymentNumber(JVarClientUtils.getInstance().getString(jv, 67));
		this.setClearingTransactionType(JVarClientUtils.getInstance().getString(jv, 68));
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
		transaction.setCompanyID(JVarClientUtils.getInstance().getString(jv, startFieldNum, 1));
		transaction.setFtNumber(JVarClientUtils.getInstance().getString(jv, startFieldNum, 2));
		transaction.setFileReferenceIncoming(JVarClientUtils.getInstance().getString(jv, startFieldNum, 3));
		transaction.setOriginatingChannel(JVarClientUtils.getInstance().getString(jv, startFieldNum, 4));
		transaction.setSingleMultipleIndicator(JVarClientUtils.getInstance().getString(jv, startFieldNum, 5));
		transaction.setMessageFormat(JVarClientUtils.getInstance().getString(jv, startFieldNum, 6));
		transaction.setStatusCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, 7));
		transaction.setSenderAddress(JVarClientUtils.getInstance().getString(jv, startFieldNum, 8));
		transaction.setReceiverAddress(JVarClientUtils.getInstance().getString(jv, startFieldNum, 9));
		transaction.setIncomingMessageType(JVarClientUtils.getInstance().getString(jv, startFieldNum, 10));
		transaction.setPriorityCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, 11));
		transaction.setMessagePriority(JVarClientUtils.getInstance().getString(jv, startFieldNum, 12));
		transaction.setServiceIdentifier(JVarClientUtils.getInstance().getString(jv, startFieldNum, 13));
		transaction.setReceivedSource(JVarClientUtils.getInstance().getString(jv, startFieldNum, 14));
		transaction.setMessageUserReference(JVarClientUtils.getInstance().getString(jv, startFieldNum, 15));
		transaction.setBankingPriority(JVarClientUtils.getInstance().getString(jv, startFieldNum, 16));
		transaction.setValidationFlag(JVarClientUtils.getInstance().getString(jv, startFieldNum, 17));
		transaction.setSendersReferenceIncoming(JVarClientUtils.getInstance().getString(jv, startFieldNum, 18));
		transaction.setCustomerSpecifiedReference(JVarClientUtils.getInstance().getString(jv, startFieldNum, 19));
		transaction.setRequestedExecutionDate(JVarClientUtils.getInstance().getString(jv, startFieldNum, 20));
		transaction.setAuthorisation(JVarClientUtils.getInstance().getString(jv, startFieldNum, 21));
		transaction.setTransactionReferenceIncoming(JVarClientUtils.getInstance().getString(jv, startFieldNum, 22));
		transaction.setFXDealReference(JVarClientUtils.getInstance().getString(jv, startFieldNum, 23));
		transaction.setTransactionCurrencyCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, 24));
		transaction.setTransactionAmount(JVarClientUtils.getInstance().getString(jv, startFieldNum, 25));
		transaction.setInstructedCurrencyCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, 26));
		transaction.setInstructedAmount(JVarClientUtils.getInstance().getString(jv, startFieldNum, 27));
		transaction.setDetailsOfCharges(JVarClientUtils.getInstance().getString(jv, startFieldNum, 28));
		transaction.setDebitChargeAccount(JVarClientUtils.getInstance().getString(jv, startFieldNum, 29));
		transaction.setExchangeRate(JVarClientUtils.getInstance().getString(jv, startFieldNum, 30));
		transaction.setBankOperationCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, 31));
		transaction.setTransactionTypeCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, 32));
		transaction.setSenderChargeCurrencyCode1(JVarClientUtils.getInstance().getString(jv, startFieldNum, 33));
		transaction.setSenderChargeCurrencyCode2(JVarClientUtils.getInstance().getString(jv, startFieldNum, 34));
		transaction.setSenderChargeCurrencyCode3(JVarClientUtils.getInstance().getString(jv, startFieldNum, 35));
		transaction.setSenderChargeCurrencyCode4(JVarClientUtils.getInstance().getString(jv, startFieldNum, 36));
		transaction.setSenderChargeCurrencyCode5(JVarClientUtils.getInstance().getString(jv, startFieldNum, 37));
		transaction.setSenderChargeAmount1(JVarClientUtils.getInstance().getString(jv, startFieldNum, 38));
		transaction.setSenderChargeAmount2(JVarClientUtils.getInstance().getString(jv, startFieldNum, 39));
		transaction.setSenderChargeAmount3(JVarClientUtils.getInstance().getString(jv, startFieldNum, 40));
		transaction.setSenderChargeAmount4(JVarClientUtils.getInstance().getString(jv, startFieldNum, 41));
		transaction.setSenderChargeAmount5(JVarClientUtils.getInstance().getString(jv, startFieldNum, 42));
		transaction.setReceiverChargeCurrencyCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, 43));
		transaction.setReceiverChargeAmount(JVarClientUtils.getInstance().getString(jv, startFieldNum, 44));
		transaction.setIntraCompanyPayment(JVarClientUtils.getInstance().getString(jv, startFieldNum, 45));
		transaction.setClearingNatureCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, 46));
		transaction.setParentAccount(JVarClientUtils.getInstance().getString(jv, startFieldNum, 47));
		transaction.setParentAccountCcy(JVarClientUtils.getInstance().getString(jv, startFieldNum, 48));
		transaction.setParentAccountCompanyID(JVarClientUtils.getInstance().getString(jv, startFieldNum, 49));
		transaction.setParentBusinessLine(JVarClientUtils.getInstance().getString(jv, startFieldNum, 50));
		transaction.setParentClientID(JVarClientUtils.getInstance().getString(jv, startFieldNum, 51));
		transaction.setParentResidency(JVarClientUtils.getInstance().getString(jv, startFieldNum, 52));
		transaction.setDebitBusinessLine(JVarClientUtils.getInstance().getString(jv, startFieldNum, 53));
		transaction.setParentFTNumber(JVarClientUtils.getInstance().getString(jv, startFieldNum, 54));
		transaction.setBatchIndicator(JVarClientUtils.getInstance().getString(jv, startFieldNum, 55));
		transaction.setBatchReference(JVarClientUtils.getInstance().getString(jv, startFieldNum, 56));
		transaction.setNumberOfChildren(JVarClientUtils.getInstance().getString(jv, startFieldNum, 57));
		transaction.setDebitValueDate(JVarClientUtils.getInstance().getString(jv, startFieldNum, 58));
		transaction.setProcessingDate(JVarClientUtils.getInstance().getString(jv, startFieldNum, 59));
		transaction.setRequestedCreditValueDate(JVarClientUtils.getInstance().getString(jv, startFieldNum, 60));
		transaction.setDebitValueDateImposedFlag(JVarClientUtils.getInstance().getString(jv, startFieldNum, 61));
		transaction.setCreditValueDateImposedFlag(JVarClientUtils.getInstance().getString(jv, startFieldNum, 62));
		transaction.setOriginatingSource(JVarClientUtils.getInstance().getString(jv, startFieldNum, 63));
		transaction.setClaimMethod(JVarClientUtils.getInstance().getString(jv, startFieldNum, 64));
		transaction.setBundledClaim(JVarClientUtils.getInstance().getString(jv, startFieldNum, 65));
		transaction.setSettlementID(JVarClientUtils.getInstance().getString(jv, startFieldNum, 66));
		transaction.setChildPaymentNumber(JVarClientUtils.getInstance().getString(jv, startFieldNum, 67));
		transaction.setClearingTransactionType(JVarClientUtils.getInstance().getString(jv, startFieldNum, 68));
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
		transaction.setCompanyID(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 1));
		transaction.setFtNumber(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 2));
		transaction.setFileReferenceIncoming(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 3));
		transaction.setOriginatingChannel(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 4));
		transaction.setSingleMultipleIndicator(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 5));
		transaction.setMessageFormat(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 6));
		transaction.setStatusCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 7));
		transaction.setSenderAddress(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 8));
		transaction.setReceiverAddress(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 9));
		transaction.setIncomingMessageType(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 10));
		transaction.setPriorityCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 11));
		transaction.setMessagePriority(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 12));
		transaction.setServiceIdentifier(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 13));
		transaction.setReceivedSource(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 14));
		transaction.setMessageUserReference(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 15));
		transaction.setBankingPriority(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 16));
		transaction.setValidationFlag(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 17));
		transaction.setSendersReferenceIncoming(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 18));
		transaction.setCustomerSpecifiedReference(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 19));
		transaction.setRequestedExecutionDate(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 20));
		transaction.setAuthorisation(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 21));
		transaction.setTransactionReferenceIncoming(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 22));
		transaction.setFXDealReference(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 23));
		transaction.setTransactionCurrencyCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 24));
		transaction.setTransactionAmount(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 25));
		transaction.setInstructedCurrencyCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 26));
		transaction.setInstructedAmount(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 27));
		transaction.setDetailsOfCharges(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 28));
		transaction.setDebitChargeAccount(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 29));
		transaction.setExchangeRate(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 30));
		transaction.setBankOperationCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 31));
		transaction.setTransactionTypeCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 32));
		transaction.setSenderChargeCurrencyCode1(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 33));
		transaction.setSenderChargeCurrencyCode2(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 34));
		transaction.setSenderChargeCurrencyCode3(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 35));
		transaction.setSenderChargeCurrencyCode4(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 36));
		transaction.setSenderChargeCurrencyCode5(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 37));
		transaction.setSenderChargeAmount1(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 38));
		transaction.setSenderChargeAmount2(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 39));
		transaction.setSenderChargeAmount3(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 40));
		transaction.setSenderChargeAmount4(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 41));
		transaction.setSenderChargeAmount5(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 42));
		transaction.setReceiverChargeCurrencyCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 43));
		transaction.setReceiverChargeAmount(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 44));
		transaction.setIntraCompanyPayment(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 45));
		transaction.setClearingNatureCode(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 46));
		transaction.setParentAccount(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 47));
		transaction.setParentAccountCcy(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 48));
		transaction.setParentAccountCompanyID(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 49));
		transaction.setParentBusinessLine(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 50));
		transaction.setParentClientID(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 51));
		transaction.setParentResidency(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 52));
		transaction.setDebitBusinessLine(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 53));
		transaction.setParentFTNumber(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 54));
		transaction.setBatchIndicator(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 55));
		transaction.setBatchReference(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 56));
		transaction.setNumberOfChildren(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 57));
		transaction.setDebitValueDate(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 58));
		transaction.setProcessingDate(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 59));
		transaction.setRequestedCreditValueDate(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 60));
		transaction.setDebitValueDateImposedFlag(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 61));
		transaction.setCreditValueDateImposedFlag(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 62));
		transaction.setOriginatingSource(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 63));
		transaction.setClaimMethod(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 64));
		transaction.setBundledClaim(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 65));
		transaction.setSettlementID(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 66));
		transaction.setChildPaymentNumber(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 67));
		transaction.setClearingTransactionType(JVarClientUtils.getInstance().getString(jv, startFieldNum, startValueNum, 68));
	}

	/**
	 * Copies the data from the parameter {@link jVarClient jv} to the
	 * parameter {@link List&lt;Transaction&gt;}.
	 * @param transactionList The list of {@link Transaction}'s that receives the data.   
	 * @param jv  the {@link jVarClient} object containing the data to be processed.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(List<Transaction> transactionList, jVarClient jv) throws InvalidNestLevelException {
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
		TransactionConverter[] transactionConverterArray = new TransactionConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, transactionConverterArray, new TransactionConverter());
		dataArrayFromConverterArray(transactionConverterArray, transactionArray);
	}




	/**
	 * Builds a jVarClient from this converter's fields, one field per position (1-based).
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get(); 
		JVarClientUtils.getInstance().setValue(jv, 1 , companyID);
		JVarClientUtils.getInstance().setValue(jv, 2 , ftNumber);
		JVarClientUtils.getInstance().setValue(jv, 3 , fileReferenceIncoming);
		JVarClientUtils.getInstance().setValue(jv, 4 , originatingChannel);
		JVarClientUtils.getInstance().setValue(jv, 5 , singleMultipleIndicator);
		JVarClientUtils.getInstance().setValue(jv, 6 , messageFormat);
		JVarClientUtils.getInstance().setValue(jv, 7 , statusCode);
		JVarClientUtils.getInstance().setValue(jv, 8 , senderAddress);
		JVarClientUtils.getInstance().setValue(jv, 9 , receiverAddress);
		JVarClientUtils.getInstance().setValue(jv, 10 , incomingMessageType);
		JVarClientUtils.getInstance().setValue(jv, 11 , priorityCode);
		JVarClientUtils.getInstance().setValue(jv, 12 , messagePriority);
		JVarClientUtils.getInstance().setValue(jv, 13 , serviceIdentifier);
		JVarClientUtils.getInstance().setValue(jv, 14 , receivedSource);
		JVarClientUtils.getInstance().setValue(jv, 15 , messageUserReference);
		JVarClientUtils.getInstance().setValue(jv, 16 , bankingPriority);
		JVarClientUtils.getInstance().setValue(jv, 17 , validationFlag);
		JVarClientUtils.getInstance().setValue(jv, 18 , sendersReferenceIncoming);
		JVarClientUtils.getInstance().setValue(jv, 19 , customerSpecifiedReference);
		JVarClientUtils.getInstance().setValue(jv, 20 , requestedExecutionDate);
		JVarClientUtils.getInstance().setValue(jv, 21 , authorisation);
		JVarClientUtils.getInstance().setValue(jv, 22 , transactionReferenceIncoming);
		JVarClientUtils.getInstance().setValue(jv, 23 , fXDealReference);
		JVarClientUtils.getInstance().setValue(jv, 24 , transactionCurrencyCode);
		JVarClientUtils.getInstance().setValue(jv, 25 , transactionAmount);
		JVarClientUtils.getInstance().setValue(jv, 26 , instructedCurrencyCode);
		JVarClientUtils.getInstance().setValue(jv, 27 , instructedAmount);
		JVarClientUtils.getInstance().setValue(jv, 28 , detailsOfCharges);
		JVarClientUtils.getInstance().setValue(jv, 29 , debitChargeAccount);
		JVarClientUtils.getInstance().setValue(jv, 30 , exchangeRate);
		JVarClientUtils.getInstance().setValue(jv, 31 , bankOperationCode);
		JVarClientUtils.getInstance().setValue(jv, 32 , transactionTypeCode);
		JVarClientUtils.getInstance().setValue(jv, 33 , senderChargeCurrencyCode1);
		JVarClientUtils.getInstance().setValue(jv, 34 , senderChargeCurrencyCode2);
		JVarClientUtils.getInstance().setValue(jv, 35 , senderChargeCurrencyCode3);
		JVarClientUtils.getInstance().setValue(jv, 36 , senderChargeCurrencyCode4);
		JVarClientUtils.getInstance().setValue(jv, 37 , senderChargeCurrencyCode5);
		JVarClientUtils.getInstance().setValue(jv, 38 , senderChargeAmount1);
		JVarClientUtils.getInstance().setValue(jv, 39 , senderChargeAmount2);
		JVarClientUtils.getInstance().setValue(jv, 40 , senderChargeAmount3);
		JVarClientUtils.getInstance().setValue(jv, 41 , senderChargeAmount4);
		JVarClientUtils.getInstance().setValue(jv, 42 , senderChargeAmount5);
		JVarClientUtils.getInstance().setValue(jv, 43 , receiverChargeCurrencyCode);
		JVarClientUtils.getInstance().setValue(jv, 44 , receiverChargeAmount);
		JVarClientUtils.getInstance().setValue(jv, 45 , intraCompanyPayment);
		JVarClientUtils.getInstance().setValue(jv, 46 , clearingNatureCode);
		JVarClientUtils.getInstance().setValue(jv, 47 , parentAccount);
		JVarClientUtils.getInstance().setValue(jv, 48 , parentAccountCcy);
		JVarClientUtils.getInstance().setValue(jv, 49 , parentAccountCompanyID);
		JVarClientUtils.getInstance().setValue(jv, 50 , parentBusinessLine);
		JVarClientUtils.getInstance().setValue(jv, 51 , parentClientID);
		JVarClientUtils.getInstance().setValue(jv, 52 , parentResidency);
		JVarClientUtils.getInstance().setValue(jv, 53 , debitBusinessLine);
		JVarClientUtils.getInstance().setValue(jv, 54 , parentFTNumber);
		JVarClientUtils.getInstance().setValue(jv, 55 , batchIndicator);
		JVarClientUtils.getInstance().setValue(jv, 56 , batchReference);
		JVarClientUtils.getInstance().setValue(jv, 57 , numberOfChildren);
		JVarClientUtils.getInstance().setValue(jv, 58 , debitValueDate);
		JVarClientUtils.getInstance().setValue(jv, 59 , processingDate);
		JVarClientUtils.getInstance().setValue(jv, 60 , requestedCreditValueDate);
		JVarClientUtils.getInstance().setValue(jv, 61 , debitValueDateImposedFlag);
		JVarClientUtils.getInstance().setValue(jv, 62 , creditValueDateImposedFlag);
		JVarClientUtils.getInstance().setValue(jv, 63 , originatingSource);
		JVarClientUtils.getInstance().setValue(jv, 64 , claimMethod);
		JVarClientUtils.getInstance().setValue(jv, 65 , bundledClaim);
		JVarClientUtils.getInstance().setValue(jv, 66 , settlementID);
		JVarClientUtils.getInstance().setValue(jv, 67 , childPaymentNumber);
		JVarClientUtils.getInstance().setValue(jv, 68 , clearingTransactionType);
		return jv;
	}

	/**
	 * Builds a jVarClient directly from the given transaction, using the same positions as toJVarClient().
	 */
	public jVarClient toJVarClient(Transaction transaction) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get(); 
		JVarClientUtils.getInstance().setValue(jv, 1 , transaction.getCompanyID());
		JVarClientUtils.getInstance().setValue(jv, 2 , transaction.getFtNumber());
		JVarClientUtils.getInstance().setValue(jv, 3 , transaction.getFileReferenceIncoming());
		JVarClientUtils.getInstance().setValue(jv, 4 , transaction.getOriginatingChannel());
		JVarClientUtils.getInstance().setValue(jv, 5 , transaction.getSingleMultipleIndicator());
		JVarClientUtils.getInstance().setValue(jv, 6 , transaction.getMessageFormat());
		JVarClientUtils.getInstance().setValue(jv, 7 , transaction.getStatusCode());
		JVarClientUtils.getInstance().setValue(jv, 8 , transaction.getSenderAddress());
		JVarClientUtils.getInstance().setValue(jv, 9 , transaction.getReceiverAddress());
		JVarClientUtils.getInstance().setValue(jv, 10 , transaction.getIncomingMessageType());
		JVarClientUtils.getInstance().setValue(jv, 11 , transaction.getPriorityCode());
		JVarClientUtils.getInstance().setValue(jv, 12 , transaction.getMessagePriority());
		JVarClientUtils.getInstance().setValue(jv, 13 , transaction.getServiceIdentifier());
		JVarClientUtils.getInstance().setValue(jv, 14 , transaction.getReceivedSource());
		JVarClientUtils.getInstance().setValue(jv, 15 , transaction.getMessageUserReference());
		JVarClientUtils.getInstance().setValue(jv, 16 , transaction.getBankingPriority());
		JVarClientUtils.getInstance().setValue(jv, 17 , transaction.getValidationFlag());
		JVarClientUtils.getInstance().setValue(jv, 18 , transaction.getSendersReferenceIncoming());
		JVarClientUtils.getInstance().setValue(jv, 19 , transaction.getCustomerSpecifiedReference());
		JVarClientUtils.getInstance().setValue(jv, 20 , transaction.getRequestedExecutionDate());
		JVarClientUtils.getInstance().setValue(jv, 21 , transaction.getAuthorisation());
		JVarClientUtils.getInstance().setValue(jv, 22 , transaction.getTransactionReferenceIncoming());
		JVarClientUtils.getInstance().setValue(jv, 23 , transaction.getFXDealReference());
		JVarClientUtils.getInstance().setValue(jv, 24 , transaction.getTransactionCurrencyCode());
		JVarClientUtils.getInstance().setValue(jv, 25 , transaction.getTransactionAmount());
		JVarClientUtils.getInstance().setValue(jv, 26 , transaction.getInstructedCurrencyCode());
		JVarClientUtils.getInstance().setValue(jv, 27 , transaction.getInstructedAmount());
		JVarClientUtils.getInstance().setValue(jv, 28 , transaction.getDetailsOfCharges());
		JVarClientUtils.getInstance().setValue(jv, 29 , transaction.getDebitChargeAccount());
		JVarClientUtils.getInstance().setValue(jv, 30 , transaction.getExchangeRate());
		JVarClientUtils.getInstance().setValue(jv, 31 , transaction.getBankOperationCode());
		JVarClientUtils.getInstance().setValue(jv, 32 , transaction.getTransactionTypeCode());
		JVarClientUtils.getInstance().setValue(jv, 33 , transaction.getSenderChargeCurrencyCode1());
		JVarClientUtils.getInstance().setValue(jv, 34 , transaction.getSenderChargeCurrencyCode2());
		JVarClientUtils.getInstance().setValue(jv, 35 , transaction.getSenderChargeCurrencyCode3());
		JVarClientUtils.getInstance().setValue(jv, 36 , transaction.getSenderChargeCurrencyCode4());
		JVarClientUtils.getInstance().setValue(jv, 37 , transaction.getSenderChargeCurrencyCode5());
		JVarClientUtils.getInstance().setValue(jv, 38 , transaction.getSenderChargeAmount1());
		JVarClientUtils.getInstance().setValue(jv, 39 , transaction.getSenderChargeAmount2());
		JVarClientUtils.getInstance().setValue(jv, 40 , transaction.getSenderChargeAmount3());
		JVarClientUtils.getInstance().setValue(jv, 41 , transaction.getSenderChargeAmount4());
		JVarClientUtils.getInstance().setValue(jv, 42 , transaction.getSenderChargeAmount5());
		JVarClientUtils.getInstance().setValue(jv, 43 , transaction.getReceiverChargeCurrencyCode());
		JVarClientUtils.getInstance().setValue(jv, 44 , transaction.getReceiverChargeAmount());
		JVarClientUtils.getInstance().setValue(jv, 45 , transaction.getIntraCompanyPayment());
		JVarClientUtils.getInstance().setValue(jv, 46 , transaction.getClearingNatureCode());
		JVarClientUtils.getInstance().setValue(jv, 47 , transaction.getParentAccount());
		JVarClientUtils.getInstance().setValue(jv, 48 , transaction.getParentAccountCcy());
		JVarClientUtils.getInstance().setValue(jv, 49 , transaction.getParentAccountCompanyID());
		JVarClientUtils.getInstance().setValue(jv, 50 , transaction.getParentBusinessLine());
		JVarClientUtils.getInstance().setValue(jv, 51 , transaction.getParentClientID());
		JVarClientUtils.getInstance().setValue(jv, 52 , transaction.getParentResidency());
		JVarClientUtils.getInstance().setValue(jv, 53 , transaction.getDebitBusinessLine());
		JVarClientUtils.getInstance().setValue(jv, 54 , transaction.getParentFTNumber());
		JVarClientUtils.getInstance().setValue(jv, 55 , transaction.getBatchIndicator());
		JVarClientUtils.getInstance().setValue(jv, 56 , transaction.getBatchReference());
		JVarClientUtils.getInstance().setValue(jv, 57 , transaction.getNumberOfChildren());
		JVarClientUtils.getInstance().setValue(jv, 58 , transaction.getDebitValueDate());
		JVarClientUtils.getInstance().setValue(jv, 59 , transaction.getProcessingDate());
		JVarClientUtils.getInstance().setValue(jv, 60 , transaction.getRequestedCreditValueDate());
		JVarClientUtils.getInstance().setValue(jv, 61 , transaction.getDebitValueDateImposedFlag());
		JVarClientUtils.getInstance().setValue(jv, 62 , transaction.getCreditValueDateImposedFlag());
		JVarClientUtils.getInstance().setValue(jv, 63 , transaction.getOriginatingSource());
		JVarClientUtils.getInstance().setValue(jv, 64 , transaction.getClaimMethod());
		JVarClientUtils.getInstance().setValue(jv, 65 , transaction.getBundledClaim());
		JVarClientUtils.getInstance().setValue(jv, 66 , transaction.getSettlementID());
		JVarClientUtils.getInstance().setValue(jv, 67 , transaction.getChildPaymentNumber());
		JVarClientUtils.getInstance().setValue(jv, 68 , transaction.getClearingTransactionType());
		return jv;
	}

	/**
	 * Builds a jVarClient holding one converted transaction per position (1-based).
	 */
	public jVarClient toJVarClient(List<Transaction> transactionList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i=0; i < transactionList.size(); i++){
			TransactionConverter transactionConverter = new TransactionConverter();
			dataToConverter (transactionList.get(i), transactionConverter);
			JVarClientUtils.getInstance().setValue (jv, i+1, transactionConverter);
		}
		return jv;
	}

	/**
	 * Builds a jVarClient holding one converted transaction per position (1-based).
	 */
	public jVarClient toJVarClient(Transaction[] transactionArray) throws InvalidNestLevelException {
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
		return (client==null)?new TransactionConverter():new TransactionConverter(client);
	}




	// Fills this converter from the fields of a JDynArray record, one field per position (1-based).
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		this.setCompanyID(JDynUtils.getInstance().getString(jd, 1));
		this.setFtNumber(JDynUtils.getInstance().getString(jd, 2));
		this.setFileReferenceIncoming(JDynUtils.getInstance().getString(jd, 3));
		this.setOriginatingChannel(JDynUtils.getInstance().getString(jd, 4));
		this.setSingleMultipleIndicator(JDynUtils.getInstance().getString(jd, 5));
		this.setMessageFormat(JDynUtils.getInstance().getString(jd, 6));
		this.setStatusCode(JDynUtils.getInstance().getString(jd, 7));
		this.setSenderAddress(JDynUtils.getInstance().getString(jd, 8));
		this.setReceiverAddress(JDynUtils.getInstance().getString(jd, 9));
		this.setIncomingMessageType(JDynUtils.getInstance().getString(jd, 10));
		this.setPriorityCode(JDynUtils.getInstance().getString(jd, 11));
		this.setMessagePriority(JDynUtils.getInstance().getString(jd, 12));
		this.setServiceIdentifier(JDynUtils.getInstance().getString(jd, 13));
		this.setReceivedSource(JDynUtils.getInstance().getString(jd, 14));
		this.setMessageUserReference(JDynUtils.getInstance().getString(jd, 15));
		this.setBankingPriority(JDynUtils.getInstance().getString(jd, 16));
		this.setValidationFlag(JDynUtils.getInstance().getString(jd, 17));
		this.setSendersReferenceIncoming(JDynUtils.getInstance().getString(jd, 18));
		this.setCustomerSpecifiedReference(JDynUtils.getInstance().getString(jd, 19));
		this.setRequestedExecutionDate(JDynUtils.getInstance().getString(jd, 20));
		this.setAuthorisation(JDynUtils.getInstance().getString(jd, 21));
		this.setTransactionReferenceIncoming(JDynUtils.getInstance().getString(jd, 22));
		this.setFXDealReference(JDynUtils.getInstance().getString(jd, 23));
		this.setTransactionCurrencyCode(JDynUtils.getInstance().getString(jd, 24));
		this.setTransactionAmount(JDynUtils.getInstance().getString(jd, 25));
		this.setInstructedCurrencyCode(JDynUtils.getInstance().getString(jd, 26));
		this.setInstructedAmount(JDynUtils.getInstance().getString(jd, 27));
		this.setDetailsOfCharges(JDynUtils.getInstance().getString(jd, 28));
		this.setDebitChargeAccount(JDynUtils.getInstance().getString(jd, 29));
		this.setExchangeRate(JDynUtils.getInstance().getString(jd, 30));
		this.setBankOperationCode(JDynUtils.getInstance().getString(jd, 31));
		this.setTransactionTypeCode(JDynUtils.getInstance().getString(jd, 32));
		this.setSenderChargeCurrencyCode1(JDynUtils.getInstance().getString(jd, 33));
		this.setSenderChargeCurrencyCode2(JDynUtils.getInstance().getString(jd, 34));
		this.setSenderChargeCurrencyCode3(JDynUtils.getInstance().getString(jd, 35));
		this.setSenderChargeCurrencyCode4(JDynUtils.getInstance().getString(jd, 36));
		this.setSenderChargeCurrencyCode5(JDynUtils.getInstance().getString(jd, 37));
		this.setSenderChargeAmount1(JDynUtils.getInstance().getString(jd, 38));
		this.setSenderChargeAmount2(JDynUtils.getInstance().getString(jd, 39));
		this.setSenderChargeAmount3(JDynUtils.getInstance().getString(jd, 40));
		this.setSenderChargeAmount4(JDynUtils.getInstance().getString(jd, 41));
		this.setSenderChargeAmount5(JDynUtils.getInstance().getString(jd, 42));
		this.setReceiverChargeCurrencyCode(JDynUtils.getInstance().getString(jd, 43));
		this.setReceiverChargeAmount(JDynUtils.getInstance().getString(jd, 44));
		this.setIntraCompanyPayment(JDynUtils.getInstance().getString(jd, 45));
		this.setClearingNatureCode(JDynUtils.getInstance().getString(jd, 46));
		this.setParentAccount(JDynUtils.getInstance().getString(jd, 47));
		this.setParentAccountCcy(JDynUtils.getInstance().getString(jd, 48));
		this.setParentAccountCompanyID(JDynUtils.getInstance().getString(jd, 49));
		this.setParentBusinessLine(JDynUtils.getInstance().getString(jd, 50));
		this.setParentClientID(JDynUtils.getInstance().getString(jd, 51));
		this.setParentResidency(JDynUtils.getInstance().getString(jd, 52));
		this.setDebitBusinessLine(JDynUtils.getInstance().getString(jd, 53));
		this.setParentFTNumber(JDynUtils.getInstance().getString(jd, 54));
		this.setBatchIndicator(JDynUtils.getInstance().getString(jd, 55));
		this.setBatchReference(JDynUtils.getInstance().getString(jd, 56));
		this.setNumberOfChildren(JDynUtils.getInstance().getString(jd, 57));
		this.setDebitValueDate(JDynUtils.getInstance().getString(jd, 58));
		this.setProcessingDate(JDynUtils.getInstance().getString(jd, 59));
		this.setRequestedCreditValueDate(JDynUtils.getInstance().getString(jd, 60));
		this.setDebitValueDateImposedFlag(JDynUtils.getInstance().getString(jd, 61));
		this.setCreditValueDateImposedFlag(JDynUtils.getInstance().getString(jd, 62));
		this.setOriginatingSource(JDynUtils.getInstance().getString(jd, 63));
		this.setClaimMethod(JDynUtils.getInstance().getString(jd, 64));
		this.setBundledClaim(JDynUtils.getInstance().getString(jd, 65));
		this.setSettlementID(JDynUtils.getInstance().getString(jd, 66));
		this.setChildPaymentNumber(JDynUtils.getInstance().getString(jd, 67));
		this.setClearingTransactionType(JDynUtils.getInstance().getString(jd, 68));
	}

	// Reads the transaction's fields from the values of field fieldNum.
	public void fromJDyn(com.fendenor.services.trafix.data.Transaction transaction, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {
		transaction.setCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, 1));
		transaction.setFtNumber(JDynUtils.getInstance().getString(jd, fieldNum, 2));
		transaction.setFileReferenceIncoming(JDynUtils.getInstance().getString(jd, fieldNum, 3));
		transaction.setOriginatingChannel(JDynUtils.getInstance().getString(jd, fieldNum, 4));
		transaction.setSingleMultipleIndicator(JDynUtils.getInstance().getString(jd, fieldNum, 5));
		transaction.setMessageFormat(JDynUtils.getInstance().getString(jd, fieldNum, 6));
		transaction.setStatusCode(JDynUtils.getInstance().getString(jd, fieldNum, 7));
		transaction.setSenderAddress(JDynUtils.getInstance().getString(jd, fieldNum, 8));
		transaction.setReceiverAddress(JDynUtils.getInstance().getString(jd, fieldNum, 9));
		transaction.setIncomingMessageType(JDynUtils.getInstance().getString(jd, fieldNum, 10));
		transaction.setPriorityCode(JDynUtils.getInstance().getString(jd, fieldNum, 11));
		transaction.setMessagePriority(JDynUtils.getInstance().getString(jd, fieldNum, 12));
		transaction.setServiceIdentifier(JDynUtils.getInstance().getString(jd, fieldNum, 13));
		transaction.setReceivedSource(JDynUtils.getInstance().getString(jd, fieldNum, 14));
		transaction.setMessageUserReference(JDynUtils.getInstance().getString(jd, fieldNum, 15));
		transaction.setBankingPriority(JDynUtils.getInstance().getString(jd, fieldNum, 16));
		transaction.setValidationFlag(JDynUtils.getInstance().getString(jd, fieldNum, 17));
		transaction.setSendersReferenceIncoming(JDynUtils.getInstance().getString(jd, fieldNum, 18));
		transaction.setCustomerSpecifiedReference(JDynUtils.getInstance().getString(jd, fieldNum, 19));
		transaction.setRequestedExecutionDate(JDynUtils.getInstance().getString(jd, fieldNum, 20));
		transaction.setAuthorisation(JDynUtils.getInstance().getString(jd, fieldNum, 21));
		transaction.setTransactionReferenceIncoming(JDynUtils.getInstance().getString(jd, fieldNum, 22));
		transaction.setFXDealReference(JDynUtils.getInstance().getString(jd, fieldNum, 23));
		transaction.setTransactionCurrencyCode(JDynUtils.getInstance().getString(jd, fieldNum, 24));
		transaction.setTransactionAmount(JDynUtils.getInstance().getString(jd, fieldNum, 25));
		transaction.setInstructedCurrencyCode(JDynUtils.getInstance().getString(jd, fieldNum, 26));
		transaction.setInstructedAmount(JDynUtils.getInstance().getString(jd, fieldNum, 27));
		transaction.setDetailsOfCharges(JDynUtils.getInstance().getString(jd, fieldNum, 28));
		transaction.setDebitChargeAccount(JDynUtils.getInstance().getString(jd, fieldNum, 29));
		transaction.setExchangeRate(JDynUtils.getInstance().getString(jd, fieldNum, 30));
		transaction.setBankOperationCode(JDynUtils.getInstance().getString(jd, fieldNum, 31));
		transaction.setTransactionTypeCode(JDynUtils.getInstance().getString(jd, fieldNum, 32));
		transaction.setSenderChargeCurrencyCode1(JDynUtils.getInstance().getString(jd, fieldNum, 33));
		transaction.setSenderChargeCurrencyCode2(JDynUtils.getInstance().getString(jd, fieldNum, 34));
		transaction.setSenderChargeCurrencyCode3(JDynUtils.getInstance().getString(jd, fieldNum, 35));
		transaction.setSenderChargeCurrencyCode4(JDynUtils.getInstance().getString(jd, fieldNum, 36));
		transaction.setSenderChargeCurrencyCode5(JDynUtils.getInstance().getString(jd, fieldNum, 37));
		transaction.setSenderChargeAmount1(JDynUtils.getInstance().getString(jd, fieldNum, 38));
		transaction.setSenderChargeAmount2(JDynUtils.getInstance().getString(jd, fieldNum, 39));
		transaction.setSenderChargeAmount3(JDynUtils.getInstance().getString(jd, fieldNum, 40));
		transaction.setSenderChargeAmount4(JDynUtils.getInstance().getString(jd, fieldNum, 41));
		transaction.setSenderChargeAmount5(JDynUtils.getInstance().getString(jd, fieldNum, 42));
		transaction.setReceiverChargeCurrencyCode(JDynUtils.getInstance().getString(jd, fieldNum, 43));
		transaction.setReceiverChargeAmount(JDynUtils.getInstance().getString(jd, fieldNum, 44));
		transaction.setIntraCompanyPayment(JDynUtils.getInstance().getString(jd, fieldNum, 45));
		transaction.setClearingNatureCode(JDynUtils.getInstance().getString(jd, fieldNum, 46));
		transaction.setParentAccount(JDynUtils.getInstance().getString(jd, fieldNum, 47));
		transaction.setParentAccountCcy(JDynUtils.getInstance().getString(jd, fieldNum, 48));
		transaction.setParentAccountCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, 49));
		transaction.setParentBusinessLine(JDynUtils.getInstance().getString(jd, fieldNum, 50));
		transaction.setParentClientID(JDynUtils.getInstance().getString(jd, fieldNum, 51));
		transaction.setParentResidency(JDynUtils.getInstance().getString(jd, fieldNum, 52));
		transaction.setDebitBusinessLine(JDynUtils.getInstance().getString(jd, fieldNum, 53));
		transaction.setParentFTNumber(JDynUtils.getInstance().getString(jd, fieldNum, 54));
		transaction.setBatchIndicator(JDynUtils.getInstance().getString(jd, fieldNum, 55));
		transaction.setBatchReference(JDynUtils.getInstance().getString(jd, fieldNum, 56));
		transaction.setNumberOfChildren(JDynUtils.getInstance().getString(jd, fieldNum, 57));
		transaction.setDebitValueDate(JDynUtils.getInstance().getString(jd, fieldNum, 58));
		transaction.setProcessingDate(JDynUtils.getInstance().getString(jd, fieldNum, 59));
		transaction.setRequestedCreditValueDate(JDynUtils.getInstance().getString(jd, fieldNum, 60));
		transaction.setDebitValueDateImposedFlag(JDynUtils.getInstance().getString(jd, fieldNum, 61));
		transaction.setCreditValueDateImposedFlag(JDynUtils.getInstance().getString(jd, fieldNum, 62));
		transaction.setOriginatingSource(JDynUtils.getInstance().getString(jd, fieldNum, 63));
		transaction.setClaimMethod(JDynUtils.getInstance().getString(jd, fieldNum, 64));
		transaction.setBundledClaim(JDynUtils.getInstance().getString(jd, fieldNum, 65));
		transaction.setSettlementID(JDynUtils.getInstance().getString(jd, fieldNum, 66));
		transaction.setChildPaymentNumber(JDynUtils.getInstance().getString(jd, fieldNum, 67));
		transaction.setClearingTransactionType(JDynUtils.getInstance().getString(jd, fieldNum, 68));
	}

	public void fromJDyn(com.fendenor.services.trafix.data.Transaction transaction, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
		transaction.setCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 1));
		transaction.setFtNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 2));
		transaction.setFileReferenceIncoming(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 3));
		transaction.setOriginatingChannel(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				4));
		transaction.setSingleMultipleIndicator(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 5));
		transaction.setMessageFormat(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 6));
		transaction.setStatusCode(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 7));
		transaction.setSenderAddress(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 8));
		transaction.setReceiverAddress(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 9));
		transaction.setIncomingMessageType(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 10));
		transaction.setPriorityCode(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 11));
		transaction
				.setMessagePriority(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 12));
		transaction.setServiceIdentifier(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				13));
		transaction.setReceivedSource(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 14));
		transaction.setMessageUserReference(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 15));
		transaction
				.setBankingPriority(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 16));
		transaction.setValidationFlag(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 17));
		transaction.setSendersReferenceIncoming(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 18));
		transaction.setCustomerSpecifiedReference(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 19));
		transaction.setRequestedExecutionDate(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 20));
		transaction.setAuthorisation(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 21));
		transaction.setTransactionReferenceIncoming(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 22));
		transaction
				.setFXDealReference(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 23));
		transaction.setTransactionCurrencyCode(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 24));
		transaction.setTransactionAmount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				25));
		transaction.setInstructedCurrencyCode(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 26));
		transaction.setInstructedAmount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				27));
		transaction
				.setDetailsOfCharges(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 28));
		transaction
				.setDebitChargeAccount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 29));
		transaction.setExchangeRate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 30));
		transaction.setBankOperationCode(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				31));
		transaction.setTransactionTypeCode(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 32));
		transaction.setSenderChargeCurrencyCode1(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 33));
		transaction.setSenderChargeCurrencyCode2(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 34));
		transaction.setSenderChargeCurrencyCode3(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 35));
		transaction.setSenderChargeCurrencyCode4(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 36));
		transaction.setSenderChargeCurrencyCode5(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 37));
		transaction.setSenderChargeAmount1(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				38));
		transaction.setSenderChargeAmount2(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				39));
		transaction.setSenderChargeAmount3(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				40));
		transaction.setSenderChargeAmount4(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				41));
		transaction.setSenderChargeAmount5(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				42));
		transaction.setReceiverChargeCurrencyCode(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 43));
		transaction.setReceiverChargeAmount(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 44));
		transaction
				.setIntraCompanyPayment(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 45));
		transaction
				.setClearingNatureCode(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 46));
		transaction.setParentAccount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 47));
		transaction.setParentAccountCcy(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				48));
		transaction.setParentAccountCompanyID(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 49));
		transaction.setParentBusinessLine(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				50));
		transaction.setParentClientID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 51));
		transaction.setParentResidency(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 52));
		transaction.setDebitBusinessLine(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
				53));
		transaction.setParentFTNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 54));
		transaction.setBatchIndicator(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 55));
		transaction.setBatchReference(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 56));
		transaction
				.setNumberOfChildren(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 57));
		transaction.setDebitValueDate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 58));
		transaction.setProcessingDate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 59));
		transaction.setRequestedCreditValueDate(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 60));
		transaction.setDebitValueDateImposedFlag(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 61));
		transaction.setCreditValueDateImposedFlag(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 62));
		transaction
				.setOriginatingSource(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 63));
		transaction.setClaimMethod(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 64));
		transaction.setBundledClaim(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 65));
		transaction.setSettlementID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 66));
		transaction
				.setChildPaymentNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, 67));
		transaction.setClearingTransactionType(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, 68));
	}

	public void fromJDyn(List<com.fendenor.services.trafix.data.Transaction> transactionList,
			JDynArray jd) throws InvalidNestLevelException {
		List<com.fendenor.services.trafix.data.converter.TransactionConverter> transactionConverterList =
				new ArrayList<com.fendenor.services.trafix.data.converter.TransactionConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, transactionConverterList,
				new com.fendenor.services.trafix.data.converter.TransactionConverter());
		dataListFromConverterList(transactionConverterList, transactionList);
	}

	public void fromJDyn(List<com.fendenor.services.trafix.data.Transaction> transactionList,
			JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<com.fendenor.services.trafix.data.converter.TransactionConverter> transactionConverterList =
				new ArrayList<com.fendenor.services.trafix.data.converter.TransactionConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, transactionConverterList,
				new com.fendenor.services.trafix.data.converter.TransactionConverter());
		dataListFromConverterList(transactionConverterList, transactionList);
	}

	public void fromJDyn(List<com.fendenor.services.trafix.data.Transaction> transactionList,
			JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<com.fendenor.services.trafix.data.converter.TransactionConverter> transactionConverterList =
				new ArrayList<com.fendenor.services.trafix.data.converter.TransactionConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum,
				transactionConverterList,
				new com.fendenor.services.trafix.data.converter.TransactionConverter());
		dataListFromConverterList(transactionConverterList, transactionList);
	}

	public void fromJDyn(com.fendenor.services.trafix.data.Transaction[] transactionArray, JDynArray jd)
			throws InvalidNestLevelException {
		com.fendenor.services.trafix.data.converter.TransactionConverter[] transactionConverterArray =
				new com.fendenor.services.trafix.data.converter.TransactionConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, transactionConverterArray,
				new com.fendenor.services.trafix.data.converter.TransactionConverter());
		dataArrayFromConverterArray(transactionConverterArray, transactionArray);
	}

	public void fromJDyn(com.fendenor.services.trafix.data.Transaction[] transactionArray, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		com.fendenor.services.trafix.data.converter.TransactionConverter[] transactionConverterArray =
				new com.fendenor.services.trafix.data.converter.TransactionConverter[jd
						.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, transactionConverterArray,
				new com.fendenor.services.trafix.data.converter.TransactionConverter());
		dataArrayFromConverterArray(transactionConverterArray, transactionArray);
	}

	public void fromJDyn(com.fendenor.services.trafix.data.Transaction[] transactionArray, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); ++i) {
			com.fendenor.services.trafix.data.Transaction transaction = new com.fendenor.services.trafix.data.Transaction();
			fromJDyn(transaction, jd, fieldNum, valueNum);
			transactionArray[i - 1] = transaction;
		}
	}

	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, 1, this.companyID);
		JDynUtils.getInstance().setValue(jd, 2, this.ftNumber);
		JDynUtils.getInstance().setValue(jd, 3, this.fileReferenceIncoming);
		JDynUtils.getInstance().setValue(jd, 4, this.originatingChannel);
		JDynUtils.getInstance().setValue(jd, 5, this.singleMultipleIndicator);
		JDynUtils.getInstance().setValue(jd, 6, this.messageFormat);
		JDynUtils.getInstance().setValue(jd, 7, this.statusCode);
		JDynUtils.getInstance().setValue(jd, 8, this.senderAddress);
		JDynUtils.getInstance().setValue(jd, 9, this.receiverAddress);
		JDynUtils.getInstance().setValue(jd, 10, this.incomingMessageType);
		JDynUtils.getInstance().setValue(jd, 11, this.priorityCode);
		JDynUtils.getInstance().setValue(jd, 12, this.messagePriority);
		JDynUtils.getInstance().setValue(jd, 13, this.serviceIdentifier);
		JDynUtils.getInstance().setValue(jd, 14, this.receivedSource);
		JDynUtils.getInstance().setValue(jd, 15, this.messageUserReference);
		JDynUtils.getInstance().setValue(jd, 16, this.bankingPriority);
		JDynUtils.getInstance().setValue(jd, 17, this.validationFlag);
		JDynUtils.getInstance().setValue(jd, 18, this.sendersReferenceIncoming);
		JDynUtils.getInstance().setValue(jd, 19, this.customerSpecifiedReference);
		JDynUtils.getInstance().setValue(jd, 20, this.requestedExecutionDate);
		JDynUtils.getInstance().setValue(jd, 21, this.authorisation);
		JDynUtils.getInstance().setValue(jd, 22, this.transactionReferenceIncoming);
		JDynUtils.getInstance().setValue(jd, 23, this.fXDealReference);
		JDynUtils.getInstance().setValue(jd, 24, this.transactionCurrencyCode);
		JDynUtils.getInstance().setValue(jd, 25, this.transactionAmount);
		JDynUtils.getInstance().setValue(jd, 26, this.instructedCurrencyCode);
		JDynUtils.getInstance().setValue(jd, 27, this.instructedAmount);
		JDynUtils.getInstance().setValue(jd, 28, this.detailsOfCharges);
		JDynUtils.getInstance().setValue(jd, 29, this.debitChargeAccount);
		JDynUtils.getInstance().setValue(jd, 30, this.exchangeRate);
		JDynUtils.getInstance().setValue(jd, 31, this.bankOperationCode);
		JDynUtils.getInstance().setValue(jd, 32, this.transactionTypeCode);
		JDynUtils.getInstance().setValue(jd, 33, this.senderChargeCurrencyCode1);
		JDynUtils.getInstance().setValue(jd, 34, this.senderChargeCurrencyCode2);
		JDynUtils.getInstance().setValue(jd, 35, this.senderChargeCurrencyCode3);
		JDynUtils.getInstance().setValue(jd, 36, this.senderChargeCurrencyCode4);
		JDynUtils.getInstance().setValue(jd, 37, this.senderChargeCurrencyCode5);
		JDynUtils.getInstance().setValue(jd, 38, this.senderChargeAmount1);
		JDynUtils.getInstance().setValue(jd, 39, this.senderChargeAmount2);
		JDynUtils.getInstance().setValue(jd, 40, this.senderChargeAmount3);
		JDynUtils.getInstance().setValue(jd, 41, this.senderChargeAmount4);
		JDynUtils.getInstance().setValue(jd, 42, this.senderChargeAmount5);
		JDynUtils.getInstance().setValue(jd, 43, this.receiverChargeCurrencyCode);
		JDynUtils.getInstance().setValue(jd, 44, this.receiverChargeAmount);
		JDynUtils.getInstance().setValue(jd, 45, this.intraCompanyPayment);
		JDynUtils.getInstance().setValue(jd, 46, this.clearingNatureCode);
		JDynUtils.getInstance().setValue(jd, 47, this.parentAccount);
		JDynUtils.getInstance().setValue(jd, 48, this.parentAccountCcy);
		JDynUtils.getInstance().setValue(jd, 49, this.parentAccountCompanyID);
		JDynUtils.getInstance().setValue(jd, 50, this.parentBusinessLine);
		JDynUtils.getInstance().setValue(jd, 51, this.parentClientID);
		JDynUtils.getInstance().setValue(jd, 52, this.parentResidency);
		JDynUtils.getInstance().setValue(jd, 53, this.debitBusinessLine);
		JDynUtils.getInstance().setValue(jd, 54, this.parentFTNumber);
		JDynUtils.getInstance().setValue(jd, 55, this.batchIndicator);
		JDynUtils.getInstance().setValue(jd, 56, this.batchReference);
		JDynUtils.getInstance().setValue(jd, 57, this.numberOfChildren);
		JDynUtils.getInstance().setValue(jd, 58, this.debitValueDate);
		JDynUtils.getInstance().setValue(jd, 59, this.processingDate);
		JDynUtils.getInstance().setValue(jd, 60, this.requestedCreditValueDate);
		JDynUtils.getInstance().setValue(jd, 61, this.debitValueDateImposedFlag);
		JDynUtils.getInstance().setValue(jd, 62, this.creditValueDateImposedFlag);
		JDynUtils.getInstance().setValue(jd, 63, this.originatingSource);
		JDynUtils.getInstance().setValue(jd, 64, this.claimMethod);
		JDynUtils.getInstance().setValue(jd, 65, this.bundledClaim);
		JDynUtils.getInstance().setValue(jd, 66, this.settlementID);
		JDynUtils.getInstance().setValue(jd, 67, this.childPaymentNumber);
		JDynUtils.getInstance().setValue(jd, 68, this.clearingTransactionType);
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
 		int fieldNum = 0;	
 		JDynArray jd = new JDynArray();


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
 		JDynUtils.getInstance().setValue(jd, fieldNum = fieldNum + 1,	 				JDynUtils.getInstance().getStringValue(transaction.getClearingTransactionType()));
 		
 		
 			
 		return jd; 	 	 
 		}	
	
 	
 	// Writes the transaction's fields as the values of field fieldNum of the given array.
 	public void toJDyn(Transaction transaction, JDynArray jd, int fieldNum) throws InvalidNestLevelException{		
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
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 1, JDynUtils.getInstance().getStringValue(transaction.getCompanyID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 2, JDynUtils.getInstance().getStringValue(transaction.getFtNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 3, JDynUtils.getInstance().getStringValue(transaction.getFileReferenceIncoming()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 4, JDynUtils.getInstance().getStringValue(transaction.getOriginatingChannel()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 5, JDynUtils.getInstance().getStringValue(transaction.getSingleMultipleIndicator()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 6, JDynUtils.getInstance().getStringValue(transaction.getMessageFormat()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 7, JDynUtils.getInstance().getStringValue(transaction.getStatusCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 8, JDynUtils.getInstance().getStringValue(transaction.getSenderAddress()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 9, JDynUtils.getInstance().getStringValue(transaction.getReceiverAddress()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 10, JDynUtils.getInstance().getStringValue(transaction.getIncomingMessageType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 11, JDynUtils.getInstance().getStringValue(transaction.getPriorityCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 12, JDynUtils.getInstance().getStringValue(transaction.getMessagePriority()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 13, JDynUtils.getInstance().getStringValue(transaction.getServiceIdentifier()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 14, JDynUtils.getInstance().getStringValue(transaction.getReceivedSource()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 15, JDynUtils.getInstance().getStringValue(transaction.getMessageUserReference()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 16, JDynUtils.getInstance().getStringValue(transaction.getBankingPriority()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 17, JDynUtils.getInstance().getStringValue(transaction.getValidationFlag()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 18, JDynUtils.getInstance().getStringValue(transaction.getSendersReferenceIncoming()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 19, JDynUtils.getInstance().getStringValue(transaction.getCustomerSpecifiedReference()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 20, JDynUtils.getInstance().getStringValue(transaction.getRequestedExecutionDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 21, JDynUtils.getInstance().getStringValue(transaction.getAuthorisation()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 22, JDynUtils.getInstance().getStringValue(transaction.getTransactionReferenceIncoming()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 23, JDynUtils.getInstance().getStringValue(transaction.getFXDealReference()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 24, JDynUtils.getInstance().getStringValue(transaction.getTransactionCurrencyCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 25, JDynUtils.getInstance().getStringValue(transaction.getTransactionAmount()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 26, JDynUtils.getInstance().getStringValue(transaction.getInstructedCurrencyCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 27, JDynUtils.getInstance().getStringValue(transaction.getInstructedAmount()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 28, JDynUtils.getInstance().getStringValue(transaction.getDetailsOfCharges()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 29, JDynUtils.getInstance().getStringValue(transaction.getDebitChargeAccount()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 30, JDynUtils.getInstance().getStringValue(transaction.getExchangeRate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 31, JDynUtils.getInstance().getStringValue(transaction.getBankOperationCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 32, JDynUtils.getInstance().getStringValue(transaction.getTransactionTypeCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 33, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode1()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 34, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode2()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 35, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode3()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 36, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode4()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 37, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeCurrencyCode5()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 38, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount1()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 39, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount2()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 40, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount3()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 41, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount4()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 42, JDynUtils.getInstance().getStringValue(transaction.getSenderChargeAmount5()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 43, JDynUtils.getInstance().getStringValue(transaction.getReceiverChargeCurrencyCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 44, JDynUtils.getInstance().getStringValue(transaction.getReceiverChargeAmount()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 45, JDynUtils.getInstance().getStringValue(transaction.getIntraCompanyPayment()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 46, JDynUtils.getInstance().getStringValue(transaction.getClearingNatureCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 47, JDynUtils.getInstance().getStringValue(transaction.getParentAccount()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 48, JDynUtils.getInstance().getStringValue(transaction.getParentAccountCcy()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 49, JDynUtils.getInstance().getStringValue(transaction.getParentAccountCompanyID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 50, JDynUtils.getInstance().getStringValue(transaction.getParentBusinessLine()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 51, JDynUtils.getInstance().getStringValue(transaction.getParentClientID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 52, JDynUtils.getInstance().getStringValue(transaction.getParentResidency()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 53, JDynUtils.getInstance().getStringValue(transaction.getDebitBusinessLine()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 54, JDynUtils.getInstance().getStringValue(transaction.getParentFTNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 55, JDynUtils.getInstance().getStringValue(transaction.getBatchIndicator()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 56, JDynUtils.getInstance().getStringValue(transaction.getBatchReference()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 57, JDynUtils.getInstance().getStringValue(transaction.getNumberOfChildren()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 58, JDynUtils.getInstance().getStringValue(transaction.getDebitValueDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 59, JDynUtils.getInstance().getStringValue(transaction.getProcessingDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 60, JDynUtils.getInstance().getStringValue(transaction.getRequestedCreditValueDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 61, JDynUtils.getInstance().getStringValue(transaction.getDebitValueDateImposedFlag()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 62, JDynUtils.getInstance().getStringValue(transaction.getCreditValueDateImposedFlag()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 63, JDynUtils.getInstance().getStringValue(transaction.getOriginatingSource()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 64, JDynUtils.getInstance().getStringValue(transaction.getClaimMethod()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 65, JDynUtils.getInstance().getStringValue(transaction.getBundledClaim()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 66, JDynUtils.getInstance().getStringValue(transaction.getSettlementID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 67, JDynUtils.getInstance().getStringValue(transaction.getChildPaymentNumber()));		
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, 68, JDynUtils.getInstance().getStringValue(transaction.getClearingTransactionType()));
	}

	/**
	 * @param transactionList 
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(List<Transaction> transactionList) throws InvalidNestLevelException 
	{
		JDynArray jd = new JDynArray();
		List<TransactionConverter> transactionConverterList = new ArrayList<TransactionConverter>();
		dataListToConverterList(transactionList, transactionConverterList);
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
		if (transactionList.size() > 0) illegalNestLevel("Attempt to nest to Objects beyond allowable range"); else jd.insert("", fieldNum, valueNum, 1);
	}
	
	/**
	 * @param transactionArray 
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(Transaction[] transactionArray) throws InvalidNestLevelException 
	{
		JDynArray jd = new JDynArray();
		
		for(int i = 0; i < transactionArray.length; i++)
		{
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
		if (transactionArray.length > 0) illegalNestLevel("Attempt to nest to Objects beyond allowable range"); else jd.insert("", fieldNum, valueNum, 1);
	}

	/**
	 * @param errorMessage
	 * @throws InvalidNestLevelException
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException 
	{
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) return new TransactionConverter();
		return new TransactionConverter(jd);
	}
}
