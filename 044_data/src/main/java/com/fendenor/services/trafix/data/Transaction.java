/*
 * Holds one payment transaction as a flat, mutable set of 68 text fields so it can be passed
 * around and serialized as a single object. A caller fills it in one of two ways: with the
 * all-arguments constructor, or with the no-argument constructor followed by setters. Both
 * constructors first run init(), which sets every field to the empty string. Getters and setters
 * only read and write the matching field. No parsing, validation or cross-field checks happen
 * here, so amounts, dates, rates and flags keep exactly the text the caller supplied.
 */
package com.fendenor.services.trafix.data;

import java.io.Serializable;

/**
 * Implements Serializable so instances can be written with Java default serialization, which
 * includes all 68 String fields. On deserialization the JVM runs no constructor of this class, so
 * init() does not run. Each field gets exactly the value in the stream, including null.
 */
public class Transaction implements Serializable {

	/**
	 * The explicit UID keeps streams written earlier readable as long as it stays unchanged.
	 * Changing it makes those streams fail with InvalidClassException. Adding a field with the UID
	 * kept leaves that field null, not "", when an older stream is read, because init() is
	 * skipped.
	 */
	private static final long serialVersionUID = 24258835998L;
	
	/**
	 * Every field is a String, even where the name suggests a number, date or flag. After either
	 * constructor's defaults, an empty string is the only marker of "not supplied", and nothing
	 * checks length, case or content.
	 */
	private String companyID;
	private String ftNumber;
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
	/**
	 * Kept as raw text in whatever date layout the caller uses. Any comparison or date arithmetic
	 * must parse it elsewhere.
	 */
	private String requestedExecutionDate; 
	private String authorisation;
	private String transactionReferenceIncoming; 
	private String fXDealReference; 
	private String transactionCurrencyCode; 
	/**
	 * Stored as text, so the digits and decimal places are kept exactly as received. Code that
	 * sums or compares amounts has to parse this value first; comparing it as a String orders
	 * "100" before "99".
	 */
	private String transactionAmount;
	private String instructedCurrencyCode;
	private String instructedAmount; 
	private String detailsOfCharges; 
	private String debitChargeAccount; 
	/**
	 * Also plain text. Whether it holds a decimal value and how many places it carries is up to
	 * the caller.
	 */
	private String exchangeRate; 
	private String bankOperationCode;
	private String transactionTypeCode; 
	/**
	 * Sender charges are held in five numbered slots rather than a collection. Currency code slot
	 * n is meant to go with amount slot n only by the shared number. Nothing here checks that both
	 * members of a pair are set or that the slots are filled in order.
	 */
	private String senderChargeCurrencyCode1; 
	private String senderChargeCurrencyCode2;
	private String senderChargeCurrencyCode3;
	private String senderChargeCurrencyCode4; 
	private String senderChargeCurrencyCode5; 
	/**
	 * Amount slots 1 to 5 line up with currency code slots 1 to 5 above. Writing amount 2 without
	 * currency code 2 leaves that code at whatever it already held, for example "" after init().
	 */
	private String senderChargeAmount1; 
	private String senderChargeAmount2; 
	private String senderChargeAmount3; 
	private String senderChargeAmount4; 
	private String senderChargeAmount5; 
	private String receiverChargeCurrencyCode; 
	private String receiverChargeAmount; 
	private String intraCompanyPayment;
	private String clearingNatureCode;
	/**
	 * The parent* group stores attributes of a related parent record on this object itself. The
	 * class keeps no link to another Transaction, so these values stay as supplied even if the
	 * parent changes.
	 */
	private String parentAccount; 
	private String parentAccountCcy; 
	private String parentAccountCompanyID;
	private String parentBusinessLine;
	private String parentClientID;
	private String parentResidency;
	private String debitBusinessLine;
	private String parentFTNumber; 
	private String batchIndicator;
	private String batchReference; 
	/**
	 * Despite the name this is text, not an int. Nothing ties it to how many other objects carry
	 * this one's identifiers in their parent fields.
	 */
	private String numberOfChildren; 
	/**
	 * The three date fields are independent strings. No ordering between debit value date,
	 * processing date and requested credit value date is enforced.
	 */
	private String debitValueDate;
	private String processingDate; 
	private String requestedCreditValueDate;
	/**
	 * The imposed flags are separate strings from the dates they qualify. Setting a date does not
	 * change its flag, and the reverse is also true.
	 */
	private String debitValueDateImposedFlag; 
	private String creditValueDateImposedFlag; 
	private String originatingSource;
	private String claimMethod;
	private String bundledClaim;
	private String settlementID;
	private String childPaymentNumber;
	private String clearingTransactionType;
	
	/**
	 * Takes all 68 values in the same order as the field declarations. Because every parameter is
	 * a String, the compiler cannot detect two arguments passed in swapped positions. When a field
	 * is added, the parameter list, the assignments, init() and every caller must all change in
	 * step.
	 */
	public Transaction(String companyID, String ftNumber, String fileReferenceIncoming, String originatingChannel,
						String singleMultipleIndicator, String messageFormat, String statusCode, String senderAddress,
						String receiverAddress, String incomingMessageType, String priorityCode, String messagePriority, 
						String serviceIdentifier, String receivedSource, String messageUserReference, String bankingPriority,
						String validationFlag, String sendersReferenceIncoming, String customerSpecifiedReference, String requestedExecutionDate, 
						String authorisation, String transactionReferenceIncoming, String fXDealReference, String transactionCurrencyCode, String transactionAmount,
						String instructedCurrencyCode, String instructedAmount, String detailsOfCharges, String debitChargeAccount, 
						String exchangeRate, String bankOperationCode, String transactionTypeCode, String senderChargeCurrencyCode1, String senderChargeCurrencyCode2,
						String senderChargeCurrencyCode3, String senderChargeCurrencyCode4, String senderChargeCurrencyCode5, String senderChargeAmount1, String senderChargeAmount2,
						String senderChargeAmount3, String senderChargeAmount4, String senderChargeAmount5, String receiverChargeCurrencyCode, String receiverChargeAmount,
						String intraCompanyPayment, String clearingNatureCode, String parentAccount, String parentAccountCcy,
						String parentAccountCompanyID, String parentBusinessLine, String parentClientID, String parentResidency,
						String debitBusinessLine, String parentFTNumber, String batchIndicator, String batchReference,
						String numberOfChildren, String debitValueDate, String processingDate, String requestedCreditValueDate,
						String debitValueDateImposedFlag, String creditValueDateImposedFlag, String originatingSource, String claimMethod,
						String bundledClaim, String settlementID, String childPaymentNumber, String clearingTransactionType) {
		
		// An explicit call to Object's constructor. It has the same effect as the implicit call
		// the compiler would insert.
		super();
		
		// init() sets every field to "", but each of the 68 fields is then assigned from its
		// argument below. In this constructor the defaults therefore never survive: passing null
		// for, say, batchReference leaves that field null, not "".
		init();

		// The assignments copy each argument reference directly. There is no trimming,
		// null-to-empty conversion or validation.
		this.companyID = companyID;
		this.ftNumber = ftNumber;
		this.fileReferenceIncoming = fileReferenceIncoming;
		this.originatingChannel = originatingChannel;
		this.singleMultipleIndicator = singleMultipleIndicator;
		this.messageFormat = messageFormat;
		this.statusCode = statusCode;
		this.senderAddress = senderAddress;
		this.receiverAddress = receiverAddress;
		this.incomingMessageType = incomingMessageType;
		this.priorityCode = priorityCode;
		this.messagePriority = messagePriority; 
		this.serviceIdentifier = serviceIdentifier;
		this.receivedSource = receivedSource; 
		this.messageUserReference = messageUserReference;
		this.bankingPriority = bankingPriority;
		this.validationFlag = validationFlag;
		this.sendersReferenceIncoming = sendersReferenceIncoming; 
		this.customerSpecifiedReference = customerSpecifiedReference;
		this.requestedExecutionDate = requestedExecutionDate; 
		this.authorisation = authorisation;
		this.transactionReferenceIncoming = transactionReferenceIncoming;
		this.fXDealReference = fXDealReference;
		this.transactionCurrencyCode = transactionCurrencyCode;
		this.transactionAmount = transactionAmount;
		this.instructedCurrencyCode = instructedCurrencyCode;
		this.instructedAmount = instructedAmount;
		this.detailsOfCharges = detailsOfCharges;
		this.debitChargeAccount = debitChargeAccount;
		this.exchangeRate = exchangeRate;
		this.bankOperationCode = bankOperationCode;
		this.transactionTypeCode = transactionTypeCode;
		// Each charge slot is copied from the argument in the same position, so slot 3 of the call
		// becomes slot 3 of the object. Shifting an argument moves a charge into the wrong slot
		// silently.
		this.senderChargeCurrencyCode1 = senderChargeCurrencyCode1;
		this.senderChargeCurrencyCode2 = senderChargeCurrencyCode2;
		this.senderChargeCurrencyCode3 = senderChargeCurrencyCode3;
		this.senderChargeCurrencyCode4 = senderChargeCurrencyCode4;
		this.senderChargeCurrencyCode5 = senderChargeCurrencyCode5;
		this.senderChargeAmount1 = senderChargeAmount1;
		this.senderChargeAmount2 = senderChargeAmount2;
		this.senderChargeAmount3 = senderChargeAmount3;
		this.senderChargeAmount4 = senderChargeAmount4;
		this.senderChargeAmount5 = senderChargeAmount5;
		this.receiverChargeCurrencyCode = receiverChargeCurrencyCode;
		this.receiverChargeAmount = receiverChargeAmount;
		this.intraCompanyPayment = intraCompanyPayment;
		this.clearingNatureCode = clearingNatureCode;
		this.parentAccount = parentAccount;
		this.parentAccountCcy = parentAccountCcy;
		this.parentAccountCompanyID = parentAccountCompanyID;
		this.parentBusinessLine = parentBusinessLine;
		this.parentClientID = parentClientID;
		this.parentResidency = parentResidency;
		this.debitBusinessLine = debitBusinessLine;
		this.parentFTNumber = parentFTNumber;
		this.batchIndicator = batchIndicator;
		this.batchReference = batchReference;
		this.numberOfChildren = numberOfChildren;
		this.debitValueDate = debitValueDate;
		this.processingDate = processingDate;
		this.requestedCreditValueDate = requestedCreditValueDate;
		this.debitValueDateImposedFlag = debitValueDateImposedFlag;
		this.creditValueDateImposedFlag = creditValueDateImposedFlag;
		this.originatingSource = originatingSource;
		this.claimMethod = claimMethod;
		this.bundledClaim = bundledClaim;
		this.settlementID = settlementID;
		this.childPaymentNumber = childPaymentNumber;
		this.clearingTransactionType = clearingTransactionType;
	}
	
	/**
	 * Produces an object where every field is "" rather than null. Getters can then be called and
	 * their results dereferenced before any setter runs.
	 */
	public Transaction() {
		init();
	}
	
	/**
	 * The single place that defines the default for every field, shared by both constructors. A
	 * field left out here would default to null in the no-argument constructor and differ from its
	 * neighbours.
	 */
	private void init() {
		// The empty string is the only default value used, for all 68 fields alike.
		companyID = "";
		ftNumber = "";
		fileReferenceIncoming = "";
		originatingChannel = "";
		singleMultipleIndicator = "";
		messageFormat = "";
		statusCode = "";
		senderAddress = "";
		receiverAddress = "";
		incomingMessageType = "";
		priorityCode = "";
		messagePriority= ""; 
		serviceIdentifier= "";
		receivedSource= ""; 
		messageUserReference= "";
		bankingPriority= "";
		validationFlag= "";
		sendersReferenceIncoming= ""; 
		customerSpecifiedReference= "";
		requestedExecutionDate= ""; 
		authorisation= "";
		transactionReferenceIncoming= ""; 
		fXDealReference= ""; 
		transactionCurrencyCode= ""; 
		transactionAmount= "";
		instructedCurrencyCode= "";
		instructedAmount= ""; 
		detailsOfCharges= ""; 
		debitChargeAccount= ""; 
		exchangeRate= ""; 
		bankOperationCode= "";
		transactionTypeCode= ""; 
		senderChargeCurrencyCode1= ""; 
		senderChargeCurrencyCode2= "";
		senderChargeCurrencyCode3= "";
		senderChargeCurrencyCode4= ""; 
		senderChargeCurrencyCode5= ""; 
		senderChargeAmount1= ""; 
		senderChargeAmount2= ""; 
		senderChargeAmount3= ""; 
		senderChargeAmount4= ""; 
		senderChargeAmount5= ""; 
		receiverChargeCurrencyCode= ""; 
		receiverChargeAmount= ""; 
		intraCompanyPayment= "";
		clearingNatureCode= "";
		parentAccount= ""; 
		parentAccountCcy= ""; 
		parentAccountCompanyID= "";
		parentBusinessLine= "";
		parentClientID= "";
		parentResidency= "";
		debitBusinessLine= "";
		parentFTNumber= ""; 
		batchIndicator= "";
		batchReference= ""; 
		numberOfChildren= ""; 
		debitValueDate= "";
		processingDate= ""; 
		requestedCreditValueDate= "";
		debitValueDateImposedFlag= ""; 
		creditValueDateImposedFlag= ""; 
		originatingSource= "";
		claimMethod= "";
		bundledClaim= "";
		settlementID= "";
		childPaymentNumber= "";
		clearingTransactionType= "";
	}
	
	/**
	 * Returns the stored reference. Since String is immutable, a caller cannot change this
	 * object's state through the returned value. The result is null only if null was passed to the
	 * full constructor or a setter, or was read from a stream.
	 */
	public String getCompanyID() {
		return this.companyID;
	}
	
	public String getFtNumber() {
		return this.ftNumber;
	}
		
	public String getFileReferenceIncoming() {
		return this.fileReferenceIncoming;
	}
	
	public String getOriginatingChannel() {
		return this.originatingChannel;
	}
	
	public String getSingleMultipleIndicator() {
		return this.singleMultipleIndicator;
	}
	
	public String getMessageFormat() {
		return this.messageFormat;
	}
	
	public String getStatusCode() {
		return this.statusCode;
	}
	
	public String getSenderAddress() {
		return this.senderAddress;
	}
	
	public String getReceiverAddress() {
		return this.receiverAddress;
	}
	
	public String getIncomingMessageType() {
		return this.incomingMessageType;
	}
	
	public String getPriorityCode() {
		return this.priorityCode;
	}
	
	public String getMessagePriority() {
		return this.messagePriority;
	}
	
	public String getServiceIdentifier(){
		return this.serviceIdentifier;
	}
	
	public String getReceivedSource() {
		return this.receivedSource;
	}
	
	public String getMessageUserReference() {
		return this.messageUserReference;
	}
	
	public String getBankingPriority() {
		return this.bankingPriority; 
	}
	
	public String getValidationFlag() {
		return this.validationFlag;
	}
	
	public String getSendersReferenceIncoming() {
		return this.sendersReferenceIncoming;
	}
	
	public String getCustomerSpecifiedReference() {
		return this.customerSpecifiedReference; 
	}
	
	public String getRequestedExecutionDate() {
		return this.requestedExecutionDate; 
	}
	
	public String getAuthorisation() {
		return this.authorisation;
	}
	
	public String getTransactionReferenceIncoming() {
		return this.transactionReferenceIncoming;
	}
	
	/**
	 * The getter and setter use the capitalised prefix FX while the field is fXDealReference.
	 * Under the JavaBeans naming rules this pair exposes a property named FXDealReference, because
	 * a name whose first two letters are upper case is not decapitalised.
	 */
	public String getFXDealReference() {
		return this.fXDealReference;
	}
	
	public String getTransactionCurrencyCode() {
		return this.transactionCurrencyCode;
	}

	/**
	 * Returns the amount text unchanged, for example "1500.00" comes back as "1500.00", not as a
	 * number.
	 */
	public String getTransactionAmount() {
		return this.transactionAmount;
	}
	
	public String getInstructedCurrencyCode() {
		return this.instructedCurrencyCode;
	}
	
	public String getInstructedAmount() {
		return this.instructedAmount;
	}
	
	public String getDetailsOfCharges() {
		return this.detailsOfCharges;
	}
	
	public String getDebitChargeAccount() {
		return this.debitChargeAccount;
	}
	
	public String getExchangeRate() {
		return this.exchangeRate;
	}
	
	public String getBankOperationCode() {
		return this.bankOperationCode;
	}
	
	public String getTransactionTypeCode() {
		return this.transactionTypeCode;
	}
	
	/**
	 * The five sender charge currency getters mirror the numbered slots one to one. Callers that
	 * want all charges must read each slot and skip the empty ones themselves.
	 */
	public String getSenderChargeCurrencyCode1() {
		return this.senderChargeCurrencyCode1;
	}
	
	public String getSenderChargeCurrencyCode2() {
		return this.senderChargeCurrencyCode2;
	}
	
	public String getSenderChargeCurrencyCode3() {
		return this.senderChargeCurrencyCode3;
	}
	
	public String getSenderChargeCurrencyCode4() {
		return this.senderChargeCurrencyCode4;
	}
	
	public String getSenderChargeCurrencyCode5() {
		return this.senderChargeCurrencyCode5;
	}
	
	public String getSenderChargeAmount1() {
		return this.senderChargeAmount1;
	}
	
	public String getSenderChargeAmount2() {
		return this.senderChargeAmount2;
	}
	
	public String getSenderChargeAmount3() {
		return this.senderChargeAmount3;
	}
	
	public String getSenderChargeAmount4() {
		return this.senderChargeAmount4;
	}
	
	public String getSenderChargeAmount5() {
		return this.senderChargeAmount5;
	}
	
	public String getReceiverChargeCurrencyCode() {
		return this.receiverChargeCurrencyCode; 
	}
	
	public String getReceiverChargeAmount() {
		return this.receiverChargeAmount;
	}
	
	public String getIntraCompanyPayment() {
		return this.intraCompanyPayment;
	}
	
	public String getClearingNatureCode() {
		return this.clearingNatureCode;
	}
	
	/**
	 * Like every other getter, returns only what was stored on this object. Nothing is looked up
	 * from a parent record.
	 */
	public String getParentAccount() {
		return this.parentAccount;
	}
	
	public String getParentAccountCcy() {
		return this.parentAccountCcy;
	}
	
	public String getParentAccountCompanyID() {
		return this.parentAccountCompanyID; 
	}
	
	public String getParentBusinessLine() {
		return this.parentBusinessLine;
	}
	
	public String getParentClientID() {
		return this.parentClientID;
	}
	
	public String getParentResidency() {
		return this.parentResidency;
	}
	
	public String getDebitBusinessLine() {
		return this.debitBusinessLine;
	}
	
	public String getParentFTNumber() {
		return this.parentFTNumber;
	}
	
	public String getBatchIndicator() {
		return this.batchIndicator;
	}
	
	public String getBatchReference() {
		return this.batchReference;
	}
	
	/**
	 * Returns the stored text. A caller needing a count must parse it, and an empty default ""
	 * throws NumberFormatException with Integer.parseInt.
	 */
	public String getNumberOfChildren() {
		return this.numberOfChildren; 
	}
	
	/**
	 * Returns the debit value date text exactly as stored. Its layout is whatever the writer used.
	 */
	public String getDebitValueDate() {
		return this.debitValueDate;
	}
	
	public String getProcessingDate() {
		return this.processingDate; 
	}
	
	public String getRequestedCreditValueDate() {
		return this.requestedCreditValueDate;
	}
	
	public String getDebitValueDateImposedFlag() {
		return this.debitValueDateImposedFlag; 
	}
	
	public String getCreditValueDateImposedFlag() {
		return this.creditValueDateImposedFlag; 
	}
	
	public String getOriginatingSource() {
		return this.originatingSource;
	}
	
	public String getClaimMethod() {
		return this.claimMethod;
	}
	
	public String getBundledClaim() {
		return this.bundledClaim;
	}
	
	public String getSettlementID() {
		return this.settlementID;
	}
	
	public String getChildPaymentNumber() {
		return this.childPaymentNumber;
	}
	
	/**
	 * The last of the 68 getters, matching the last declared field.
	 */
	public String getClearingTransactionType() {
		return this.clearingTransactionType;
	}
	
	/**
	 * Setters store the argument as given. null is accepted and replaces the "" default, and no
	 * setter changes any other field.
	 */
	public void setCompanyID(String newCompanyID) {
		this.companyID = newCompanyID;
	}
	
	public void setFtNumber(String newFtNumber) {
		this.ftNumber = newFtNumber;
	}
		
	public void setFileReferenceIncoming(String newFileReferenceIncoming) {
		this.fileReferenceIncoming = newFileReferenceIncoming;
	}
	
	public void setOriginatingChannel(String newOriginatingChannel) {
		this.originatingChannel = newOriginatingChannel;
	}
	
	public void setSingleMultipleIndicator(String newSingleMultipleIndicator) {
		this.singleMultipleIndicator = newSingleMultipleIndicator;
	}
	
	public void setMessageFormat(String newMessageFormat) {
		this.messageFormat = newMessageFormat;
	}
	
	public void setStatusCode(String newStatusCode) {
		this.statusCode = newStatusCode;
	}
	
	public void setSenderAddress(String newSenderAddress) {
		this.senderAddress = newSenderAddress;
	}
	
	public void setReceiverAddress(String newReceiverAddress) {
		this.receiverAddress = newReceiverAddress;
	}
	
	public void setIncomingMessageType(String newIncomingMessageType) {
		this.incomingMessageType = newIncomingMessageType;
	}
	
	public void setPriorityCode(String newPriorityCode) {
		this.priorityCode = newPriorityCode;
	}
	
	public void setMessagePriority(String newMessagePriority) {
		this.messagePriority = newMessagePriority;
	}
	
	public void setServiceIdentifier(String newServiceIdentifier){
		this.serviceIdentifier = newServiceIdentifier;
	}
	
	public void setReceivedSource(String newReceivedSource) {
		this.receivedSource = newReceivedSource;
	}
	
	public void setMessageUserReference(String newMessageUserReference) {
		this.messageUserReference = newMessageUserReference;
	}
	
	public void setBankingPriority(String newBankingPriority) {
		this.bankingPriority = newBankingPriority;
	}
	
	public void setValidationFlag(String newValidationFlag) {
		this.validationFlag = newValidationFlag;
	}
	
	public void setSendersReferenceIncoming(String newSendersReferenceIncoming) {
		this.sendersReferenceIncoming = newSendersReferenceIncoming;
	}
	
	public void setCustomerSpecifiedReference(String newCustomerSpecifiedReference) {
		this.customerSpecifiedReference = newCustomerSpecifiedReference;
	}
	
	public void setRequestedExecutionDate(String newRequestedExecutionDate) {
		this.requestedExecutionDate = newRequestedExecutionDate;
	}
	
	public void setAuthorisation(String newAuthorisation) {
		this.authorisation = newAuthorisation;
	}
	
	public void setTransactionReferenceIncoming(String newTransactionReferenceIncoming) {
		this.transactionReferenceIncoming = newTransactionReferenceIncoming;
	}
	
	/**
	 * Writes fXDealReference through the FX spelling that the getter also uses. Reflection-based
	 * tools therefore see the getter and setter as one property.
	 */
	public void setFXDealReference(String newFXDealReference) {
		this.fXDealReference = newFXDealReference;
	}
	
	public void setTransactionCurrencyCode(String newTransactionCurrencyCode) {
		this.transactionCurrencyCode = newTransactionCurrencyCode;
	}

	/**
	 * No format check is done here, so a value like "1,500.00" and a value like "1500.00" are both
	 * accepted.
	 */
	public void setTransactionAmount(String newTransactionAmount) {
		this.transactionAmount = newTransactionAmount;
	}
	
	public void setInstructedCurrencyCode(String newInstructedCurrencyCode) {
		this.instructedCurrencyCode  = newInstructedCurrencyCode;
	}
	
	public void setInstructedAmount(String newInstructedAmount) {
		this.instructedAmount = newInstructedAmount;
	}
	
	public void setDetailsOfCharges(String newDetailsOfCharges) {
		this.detailsOfCharges = newDetailsOfCharges;
	}
	
	public void setDebitChargeAccount(String newDebitChargeAccount) {
		this.debitChargeAccount = newDebitChargeAccount;
	}
	
	public void setExchangeRate(String newExchangeRate) {
		this.exchangeRate = newExchangeRate;
	}
	
	public void setBankOperationCode(String newBankOperationCode) {
		this.bankOperationCode = newBankOperationCode;
	}
	
	public void setTransactionTypeCode(String newTransactionTypeCode) {
		this.transactionTypeCode = newTransactionTypeCode;
	}
	
	/**
	 * Sets only slot 1. Slots 2 to 5 and every amount slot keep their current values.
	 */
	public void setSenderChargeCurrencyCode1(String newSenderChargeCurrencyCode1) {
		this.senderChargeCurrencyCode1 = newSenderChargeCurrencyCode1;
	}
	
	public void setSenderChargeCurrencyCode2(String newSenderChargeCurrencyCode2) {
		this.senderChargeCurrencyCode2 = newSenderChargeCurrencyCode2;
	}
	
	public void setSenderChargeCurrencyCode3(String newSenderChargeCurrencyCode3) {
		this.senderChargeCurrencyCode3 = newSenderChargeCurrencyCode3;
	}
	
	public void setSenderChargeCurrencyCode4(String newSenderChargeCurrencyCode4) {
		this.senderChargeCurrencyCode4 = newSenderChargeCurrencyCode4;
	}
	
	public void setSenderChargeCurrencyCode5(String newSenderChargeCurrencyCode5) {
		this.senderChargeCurrencyCode5 = newSenderChargeCurrencyCode5;
	}
	
	/**
	 * Pairs with setSenderChargeCurrencyCode1 only by number. Each half of a charge has to be set
	 * by its own call.
	 */
	public void setSenderChargeAmount1(String newSenderChargeAmount1) {
		this.senderChargeAmount1  = newSenderChargeAmount1;
	}
	
	public void setSenderChargeAmount2(String newSenderChargeAmount2) {
		this.senderChargeAmount2 = newSenderChargeAmount2;
	}
	
	public void setSenderChargeAmount3(String newSenderChargeAmount3) {
		this.senderChargeAmount3 = newSenderChargeAmount3;
	}
	
	public void setSenderChargeAmount4(String newSenderChargeAmount4) {
		this.senderChargeAmount4 = newSenderChargeAmount4;
	}
	
	public void setSenderChargeAmount5(String newSenderChargeAmount5) {
		this.senderChargeAmount5 = newSenderChargeAmount5;
	}
	
	public void setReceiverChargeCurrencyCode(String newReceiverChargeCurrencyCode) {
		this.receiverChargeCurrencyCode = newReceiverChargeCurrencyCode; 
	}
	
	public void setReceiverChargeAmount(String newReceiverChargeAmount) {
		this.receiverChargeAmount = newReceiverChargeAmount;
	}
	
	public void setIntraCompanyPayment(String newIntraCompanyPayment) {
		this.intraCompanyPayment = newIntraCompanyPayment;
	}
	
	public void setClearingNatureCode(String newClearingNatureCode) {
		this.clearingNatureCode = newClearingNatureCode;
	}
	
	public void setParentAccount(String newParentAccount) {
		this.parentAccount = newParentAccount;
	}
	
	public void setParentAccountCcy(String newParentAccountCcy) {
		this.parentAccountCcy = newParentAccountCcy;
	}
	
	public void setParentAccountCompanyID(String newParentAccountCompanyID) {
		this.parentAccountCompanyID = newParentAccountCompanyID; 
	}
	
	public void setParentBusinessLine(String newParentBusinessLine) {
		this.parentBusinessLine = newParentBusinessLine;
	}
	
	public void setParentClientID(String newParentClientID) {
		this.parentClientID = newParentClientID;
	}
	
	public void setParentResidency(String newParentResidency) {
		this.parentResidency = newParentResidency;
	}
	
	public void setDebitBusinessLine(String newDebitBusinessLine) {
		this.debitBusinessLine = newDebitBusinessLine;
	}
	
	public void setParentFTNumber(String newParentFTNumber) {
		this.parentFTNumber = newParentFTNumber;
	}
	
	public void setBatchIndicator(String newBatchIndicator) {
		this.batchIndicator = newBatchIndicator;
	}
	
	public void setBatchReference(String newBatchReference) {
		this.batchReference = newBatchReference;
	}
	
	/**
	 * Accepts any text, including non-numeric text or null. The value is not checked against other
	 * objects.
	 */
	public void setNumberOfChildren(String newNumberOfChildren) {
		this.numberOfChildren = newNumberOfChildren; 
	}
	
	/**
	 * Changes only the debit value date. The debit value date imposed flag must be set separately
	 * if it should reflect this change.
	 */
	public void setDebitValueDate(String newDebitValueDate) {
		this.debitValueDate = newDebitValueDate;
	}
	
	public void setProcessingDate(String newProcessingDate) {
		this.processingDate  = newProcessingDate; 
	}
	
	public void setRequestedCreditValueDate(String newRequestedCreditValueDate) {
		this.requestedCreditValueDate = newRequestedCreditValueDate;
	}
	
	/**
	 * Writes the flag text as given. The class does not interpret it as a boolean, so "Y", "true"
	 * and "" are all just strings here.
	 */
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
	
	/**
	 * The last of the 68 setters. Like the rest, it is a single field assignment with no side
	 * effects.
	 */
	public void setClearingTransactionType(String newClearingTransactionType) {
		this.clearingTransactionType = newClearingTransactionType;
	}
}
