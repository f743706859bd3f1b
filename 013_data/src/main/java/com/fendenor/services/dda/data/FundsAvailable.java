/*
 * Holds a funds-availability result as seven text values: a reserve amount, an availability flag,
 * a shortage amount, a reason, an overdraft limit, an available balance and override details. The
 * class computes none of them. Shortage, balance and limit are stored independently, so nothing
 * here keeps them consistent with each other or with the flag. Both constructors start from init,
 * which gives empty strings, and the full constructor then sets every field.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class FundsAvailable implements Serializable {

	private static final long serialVersionUID = 631007668L;
	
	private String	reserveAmount;
	private String	fundsAvailableFlag;
	private String	shortageAmount;
	private String	calculatedReason;
	private String	overdraftLimit;
	private String	availableBalance;
	private String	overrideDetails;
	
	/**
	 * Parameters are positional Strings in field order. Passing null leaves that field null
	 * instead of the empty default.
	 */
	public FundsAvailable(String reserveAmount, String fundsAvailableFlag, String shortageAmount, String calculatedReason, String overdraftLimit, String availableBalance, String overrideDetails)	{
		this.init();
		this.reserveAmount = reserveAmount;
		this.fundsAvailableFlag = fundsAvailableFlag;
		this.shortageAmount = shortageAmount;
		this.calculatedReason = calculatedReason;
		this.overdraftLimit = overdraftLimit;
		this.availableBalance = availableBalance;
		this.overrideDetails = overrideDetails;
	}
	
	/**
	 * For callers that fill fields through setters; getters return empty strings for any field
	 * left unset.
	 */
	public FundsAvailable()	{
		this.init();
	}

	private void init() {
		this.reserveAmount = "";
		this.fundsAvailableFlag = "";
		this.shortageAmount = "";
		this.calculatedReason = "";
		this.overdraftLimit = "";
		this.availableBalance = "";
		this.overrideDetails = "";
		
	}

	public String getReserveAmount() {
		return this.reserveAmount;
	}
	
	public String getFundsAvailableFlag() {
		return this.fundsAvailableFlag;
	}
	
	public String getShortageAmount() {
		return this.shortageAmount;
	}
	
	public String getCalculatedReason() {
		return this.calculatedReason;
	}
	
	public String getOverdraftLimit() {
		return this.overdraftLimit;
	}
	
	public String getAvailableBalance() {
		return this.availableBalance;
	}
	
	public String getOverrideDetails() {
		return this.overrideDetails;
	}
	
	/**
	 * Setters store values as given. They do not parse amounts or check the flag's content.
	 */
	public void setReserveAmount(String newReserveAmount) {
		this.reserveAmount = newReserveAmount;
	}
	
	public void setFundsAvailableFlag(String newFundsAvailableFlag) {
		this.fundsAvailableFlag = newFundsAvailableFlag;
	}
	
	public void setShortageAmount(String newShortageAmount) {
		this.shortageAmount = newShortageAmount;
	}
	
	public void setCalculatedReason(String newCalculatedReason) {
		this.calculatedReason = newCalculatedReason;
	}
	
	public void setOverdraftLimit(String newOverdraftLimit) {
		this.overdraftLimit = newOverdraftLimit;
	}
	
	public void setAvailableBalance(String newAvailableBalance) {
		this.availableBalance = newAvailableBalance;
	}
	
	public void setOverrideDetails(String newOverrideDetails) {
		this.overrideDetails = newOverrideDetails;
	}
}
