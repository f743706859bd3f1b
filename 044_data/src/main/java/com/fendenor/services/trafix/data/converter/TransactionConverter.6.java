package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.trafix.data.Transaction;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JDynUtils;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.tafj.api.client.impl.JVarClientObject;

import java.util.ArrayList;
import java.util.List;

public class TransactionConverter implements JVarObject, JVarClientObject, JDynObject {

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
	private String parentFTNumber;
	private String batchIndicator;
	private String batchReference;
	private String numberOfChildren;
	private String debitValueDate;
	private String processingDate;
	private String requestedCreditValueDate;
	private String debitValueDateImposedFlag;
	private String creditValueDateImposedFlag;
	private String originatingSource;
	private String claimMethod;
	private String bundledClaim;
	private String settlementID;
	private String childPaymentNumber;
	private String clearingTransactionType;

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
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); ++i) {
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
}
