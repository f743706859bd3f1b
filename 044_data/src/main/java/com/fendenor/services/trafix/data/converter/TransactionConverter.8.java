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
