package com.fendenor.services.trafix.data.converter;

import com.fendenor.services.trafix.data.Transaction;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import java.util.List;

public class TransactionConverter implements JVarObject, JVarClientObject, JDynObject{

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

}
