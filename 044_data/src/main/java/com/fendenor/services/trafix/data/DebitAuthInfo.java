/*
 * Holds three text values, a sending bank, a debit account line and a debit party line, as a
 * mutable, serializable bean. The no-argument constructor yields "" for each, while the
 * three-argument constructor and the setters store their arguments unchecked, null included.
 */
package com.fendenor.services.trafix.data;

import java.io.Serializable;

public class DebitAuthInfo implements Serializable {
	
    private static final long serialVersionUID = -2640866809L;
    
	private String sendingBank;
	private String debitAccountLine;
	private String debitPartyLine1;
	
	/**
	 * Arguments are positional and all Strings, so callers must keep the order sendingBank,
	 * debitAccountLine, debitPartyLine1.
	 */
	public DebitAuthInfo (
		String newSendingBank,
		String newDebitAccountLine,
		String newDebitPartyLine1) {
	
		init();
		this.sendingBank = newSendingBank;
		debitAccountLine = newDebitAccountLine;
		debitPartyLine1 = newDebitPartyLine1;
	}
	
	public DebitAuthInfo() {
		init();
	}
	
	private void init() {
		sendingBank = "";
		debitAccountLine = "";
		debitPartyLine1 = "";
	}
	

	public String getSendingBank() {
		return sendingBank;
	}
	
	public String getDebitAccountLine() {
		return debitAccountLine;
	}
	
	public String getDebitPartyLine1() {
		return debitPartyLine1;
	}
	
	public void setSendingBank(String newSendingBank) {
		sendingBank = newSendingBank;
	}
	
	public void setDebitAccountLine(String newDebitAccountLine) {
		debitAccountLine = newDebitAccountLine;
	}
	
	public void setDebitPartyLine1(String newDebitPartyLine1) {
		debitPartyLine1 = newDebitPartyLine1;
	}
}
