/*
 * Holds one event record as serializable strings plus an internal list of company file entries.
 * Both constructors call init first, so every string starts empty rather than null and the list
 * exists before anything is copied into it.
 */
package com.fendenor.services.replication.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventRecords implements Serializable{
	private static final long serialVersionUID = -2922304494L;

	private String recId;

	private String applicationId;

	private String tableName;

	private String transactionTime;
	
	private String xsd;

	private List<String> companyFileLists;

	public EventRecords(String recId, String applicationId, String tableName, String transactionTime, String xsd,
			String[] companyFileLists) {
		super();
		// init must run before the assignments and the addAll below, because addAll needs the list
		// it creates; a null companyFileLists array makes Collections.addAll throw a
		// NullPointerException.
		init();
		this.recId = recId;
		this.applicationId = applicationId;
		this.tableName = tableName;
		this.transactionTime = transactionTime;
		this.xsd = xsd;
		Collections.addAll(this.companyFileLists, companyFileLists);
	}

	public EventRecords() {
		super();
		init();
	}

	private void init() {
		recId = "";
		applicationId = "";
		tableName = "";
		transactionTime = "";
		xsd = "";
		companyFileLists = new ArrayList<String>();
	}

	public String getRecId() {
		return recId;
	}

	public String getApplicationId() {
		return applicationId;
	}
	
	public String getTableName() {
		return tableName;
	}

	public String getTransactionTime() {
		return transactionTime;
	}

	public String getXsd() {
		return xsd;
	}

	public String[] getCompanyFileLists() {
		// Returns a fresh array on each call, so changing it leaves the record's list unchanged.
		return companyFileLists.toArray(new String[]{});
	}

	public void setRecId(String newRecId) {
		this.recId = newRecId;
	}

	public void setApplicationId(String newApplicationId) {
		this.applicationId = newApplicationId;
	}
	
	public void setTableName(String newTableName) {
		this.tableName = newTableName;
	}

	public void setTransactionTime(String newTransactionTime) {
		this.transactionTime = newTransactionTime;
	}

	public void setXsd(String newXsd) {
		this.xsd = newXsd;
	}

	public void setCompanyFileLists(String[] newCompanyFileLists) {
		// Clearing first makes this a full replace: setting {"a","b"} after {"x"} leaves exactly a
		// and b.
		companyFileLists.clear();
		Collections.addAll(companyFileLists, newCompanyFileLists);
	}
}
