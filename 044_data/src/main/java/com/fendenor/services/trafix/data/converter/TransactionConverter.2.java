package com.fendenor.services.trafix.data.converter;

import com.fendenor.services.trafix.data.Transaction;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.common.jVar;
import java.util.List;

public class TransactionConverter implements JVarObject, JVarClientObject, JDynObject {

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
  
}
