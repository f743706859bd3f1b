/*
 * Holds five text values for one posting as a serializable bean, filled by the five-argument
 * constructor or by setters and read back unchanged by getters. stmtNos is a single string, so the
 * caller decides how the statement numbers it carries are formatted.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class PostingInfo implements Serializable {
	
	
	/**
	 * Fixed serialization identifier; changing it breaks reading of instances serialized earlier.
	 */
	private static final long serialVersionUID = 313722674L;
	
	private String companyID = "";
	private String transactionReference = "";
	private String hookAPIName = "";
	private String actionFlag = "";
	private String stmtNos = "";

		
	/**
	 * Assigns each argument after init has cleared the fields, so a null argument ends up as null
	 * rather than the empty default.
	 */
	public PostingInfo(
		String companyID,
		String transactionReference,
		String hookAPIName,
		String actionFlag,
		String stmtNos
		) {
			       	
		this.init();
		
		this.companyID = companyID;
		this.transactionReference = transactionReference;
		this.hookAPIName = hookAPIName;
		this.actionFlag = actionFlag;
		this.stmtNos = stmtNos;
	}

	public PostingInfo() {
		
		this.init();
	}

	private void init() {
		
		this.companyID = "";
		this.transactionReference = "";
		this.hookAPIName = "";
		this.actionFlag = "";
		this.stmtNos = "";
	}
		
	public String getCompanyID() {
		return this.companyID;
	}
	
	public String getTransactionReference() {
		return this.transactionReference;
	}
	
	public String getHookAPIName() {
		return this.hookAPIName;
	}
	
	public String getActionFlag() {
		return this.actionFlag;
	}
	
	public String getStmtNos() {
		return this.stmtNos;
	}

	public void setCompanyID(String newCompanyID) {
		this.companyID = newCompanyID;
	}
	
	public void setTransactionReference(String newTransactionReference) {
		this.transactionReference = newTransactionReference;
	}

	public void setHookAPIName(String newHookAPIName) {
		this.hookAPIName = newHookAPIName;
	}

	public void setActionFlag(String newActionFlag) {
		this.actionFlag = newActionFlag;
	}

	public void setStmtNos(String newStmtNos) {
		this.stmtNos = newStmtNos;
	}
}
