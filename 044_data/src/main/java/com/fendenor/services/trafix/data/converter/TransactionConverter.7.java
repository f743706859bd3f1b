package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.trafix.data.Transaction;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JDynUtils;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.tafj.api.client.impl.JVarClientObject;

public class TransactionConverter implements JVarObject,JVarClientObject,JDynObject{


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
 	
 	

}
