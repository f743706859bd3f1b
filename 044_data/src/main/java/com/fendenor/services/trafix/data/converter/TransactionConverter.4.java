package com.fendenor.services.trafix.data.converter;

import com.fendenor.services.trafix.data.Transaction;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.jVarClient;

import java.util.ArrayList;
import java.util.List;

public class TransactionConverter implements JVarObject, JVarClientObject, JDynObject {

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

}
