/*
 * Holds twelve single strings and twenty-five lists of strings, set together through the long
 * constructor or one at a time through setters. Both constructors call init first, which gives
 * every string the value "" and every list a new empty ArrayList. The long constructor then
 * overwrites all of them from its arguments. Single strings are stored and returned by reference,
 * while lists are copied in from arrays and copied out to new arrays, so callers never hold the
 * internal lists. No method reassigns a list field after init.
 */
package com.fendenor.services.catalog.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class represents the EnqProperties data
 */

public class EnqProperties implements Serializable {

	/**
	 * Serialization checks this UID when it reads a stream back. A negative value is as valid as a
	 * positive one, and changing it stops streams written earlier from loading.
	 */
	private static final long serialVersionUID = -2185052831L;

	/**
	 * Single-string fields start as "" from init, but the constructor and setters store whatever
	 * they are given, null included, so a getter may return null.
	 */
	private String name;
	private String fileName;
	private String pageSize;
	/**
	 * List fields are created only in init and never replaced, so their getters always return an
	 * array, of length zero when nothing was set.
	 */
	private List<String> openBracket;
	private List<String> selectionFields;
	private List<String> selLabel;
	private List<String> selOperand;
	private List<String> requiredSel;
	private List<String> closeBracket;
	private List<String> relField;
	private String compForEnq;
	private String companySelect;
	private String accountNoFld;
	private String customerNoFld;
	private List<String> toolBar;
	private String exposeWebService;
	private List<String> serviceActivity;
	private List<String> serviceDescription;
	private List<String> attributes;
	private List<String> toolId;
	private List<String> toolItem;
	private List<String> targetApplication;
	private List<String> enqName;
	private List<String> selCriteria;
	private List<String> labelField;
	private List<String> nextDesc;
	private String smsApplication;
	private String smsId;
	private String smsAbort;
	private List<String> serviceNames;
	private List<String> spoolBrkFld;
	private List<String> popupDropDown;
	private List<String> fileVersion;
	private String noMandatorySelection;
	private List<String> realTimeFiles;
	private List<String> enquiryGraphIds;
	private List<String> useFieldNumbers;

	/**
	 * Parameters follow the field declaration order. Single strings are assigned as passed, and
	 * arrays are copied element by element with Collections.addAll. A null array throws
	 * NullPointerException there and the constructor fails, while a null single string is
	 * accepted.
	 */
	public EnqProperties(String name, String fileName, String pageSize, String[] openBracket, String[] selectionFields, String[] selLabel,
			String[] selOperand, String[] requiredSel, String[] closeBracket, String[] relField, String compForEnq, String companySelect,
			String accountNoFld, String customerNoFld, String[] toolBar, String exposeWebService, String[] serviceActivity,
			String[] serviceDescription, String[] attributes, String[] toolId, String[] toolItem, String[] targetApplication, String[] enqName,
			String[] selCriteria, String[] labelField, String[] nextDesc, String smsApplication, String smsId, String smsAbort,
			String[] serviceNames, String[] spoolBrkFld, String[] popupDropDown, String[] fileVersion, String noMandatorySelection,
			String[] realTimeFiles, String[] enquiryGraphIds, String[] useFieldNumbers) {
		super();

		// Must come before the copies, because Collections.addAll needs the lists to exist. The ""
		// defaults it sets for single strings are all overwritten right after.
		init();

		// Stored by reference; String is immutable, so sharing the caller's value needs no copy.
		this.name = name;
		this.fileName = fileName;
		this.pageSize = pageSize;

		// Each addAll appends the array's elements in order, keeping duplicates and null elements;
		// an empty array leaves the list empty.
		Collections.addAll(this.openBracket, openBracket);
		Collections.addAll(this.selectionFields, selectionFields);
		Collections.addAll(this.selLabel, selLabel);
		Collections.addAll(this.selOperand, selOperand);
		Collections.addAll(this.requiredSel, requiredSel);
		Collections.addAll(this.closeBracket, closeBracket);
		Collections.addAll(this.relField, relField);

		this.compForEnq = compForEnq;
		this.companySelect = companySelect;
		this.accountNoFld = accountNoFld;
		this.customerNoFld = customerNoFld;

		// Each field is filled independently, so reordering these statements does not change the
		// result as long as all of them stay after init.
		Collections.addAll(this.toolBar, toolBar);

		this.exposeWebService = exposeWebService;

		Collections.addAll(this.serviceActivity, serviceActivity);
		Collections.addAll(this.serviceDescription, serviceDescription);
		Collections.addAll(this.attributes, attributes);
		Collections.addAll(this.toolId, toolId);
		Collections.addAll(this.toolItem, toolItem);
		Collections.addAll(this.targetApplication, targetApplication);
		Collections.addAll(this.enqName, enqName);
		Collections.addAll(this.selCriteria, selCriteria);
		Collections.addAll(this.labelField, labelField);
		Collections.addAll(this.nextDesc, nextDesc);

		this.smsApplication = smsApplication;
		this.smsId = smsId;
		this.smsAbort = smsAbort;

		Collections.addAll(this.serviceNames, serviceNames);
		Collections.addAll(this.spoolBrkFld, spoolBrkFld);
		Collections.addAll(this.popupDropDown, popupDropDown);
		Collections.addAll(this.fileVersion, fileVersion);

		this.noMandatorySelection = noMandatorySelection;

		Collections.addAll(this.realTimeFiles, realTimeFiles);
		Collections.addAll(this.enquiryGraphIds, enquiryGraphIds);
		Collections.addAll(this.useFieldNumbers, useFieldNumbers);
	}

	/**
	 * Gives an object where every single string is "" and every list is empty, so getters return
	 * "" or a zero-length array until something is set.
	 */
	public EnqProperties() {
		super();

		init();
	}

	/**
	 * Setting single strings to "" here means a default-constructed object never returns null from
	 * a getter until the constructor or a setter passes null in.
	 */
	private void init() {
		this.name = "";
		this.fileName = "";
		this.pageSize = "";

		this.openBracket = new ArrayList<String>();
		this.selectionFields = new ArrayList<String>();
		this.selLabel = new ArrayList<String>();
		this.selOperand = new ArrayList<String>();
		this.requiredSel = new ArrayList<String>();
		this.closeBracket = new ArrayList<String>();
		this.relField = new ArrayList<String>();

		this.compForEnq = "";
		this.companySelect = "";
		this.accountNoFld = "";
		this.customerNoFld = "";

		this.toolBar = new ArrayList<String>();

		this.exposeWebService = "";

		this.serviceActivity = new ArrayList<String>();
		this.serviceDescription = new ArrayList<String>();
		this.attributes = new ArrayList<String>();
		this.toolId = new ArrayList<String>();
		this.toolItem = new ArrayList<String>();
		this.targetApplication = new ArrayList<String>();
		this.enqName = new ArrayList<String>();
		this.selCriteria = new ArrayList<String>();
		this.labelField = new ArrayList<String>();
		this.nextDesc = new ArrayList<String>();

		this.smsApplication = "";
		this.smsId = "";
		this.smsAbort = "";

		this.serviceNames = new ArrayList<String>();
		this.spoolBrkFld = new ArrayList<String>();
		this.popupDropDown = new ArrayList<String>();
		this.fileVersion = new ArrayList<String>();

		this.noMandatorySelection = "";

		this.realTimeFiles = new ArrayList<String>();
		this.enquiryGraphIds = new ArrayList<String>();
		this.useFieldNumbers = new ArrayList<String>();
	}

	/**
	 * Returns the stored reference directly. Unlike the list getters it makes no copy, and none is
	 * needed because a String cannot change.
	 */
	public String getName() {
		return this.name;
	}

	public String getFileName() {
		return this.fileName;
	}

	public String getPageSize() {
		return this.pageSize;
	}

	/**
	 * Copies the list into a new array sized by ArrayList.toArray, so changing the returned array
	 * does not alter this object. For example, after setOpenBracket(new String[] {"(", "("}) this
	 * returns a new two-element array.
	 */
	public String[] getOpenBracket() {
		return this.openBracket.toArray(new String[0]);
	}

	public String[] getSelectionFields() {
		return this.selectionFields.toArray(new String[0]);
	}

	public String[] getSelLabel() {
		return this.selLabel.toArray(new String[0]);
	}

	public String[] getSelOperand() {
		return this.selOperand.toArray(new String[0]);
	}

	public String[] getRequiredSel() {
		return this.requiredSel.toArray(new String[0]);
	}

	public String[] getCloseBracket() {
		return this.closeBracket.toArray(new String[0]);
	}

	public String[] getRelField() {
		return this.relField.toArray(new String[0]);
	}

	public String getCompForEnq() {
		return this.compForEnq;
	}

	public String getCompanySelect() {
		return this.companySelect;
	}

	public String getAccountNoFld() {
		return this.accountNoFld;
	}

	public String getCustomerNoFld() {
		return this.customerNoFld;
	}

	public String[] getToolBar() {
		return this.toolBar.toArray(new String[0]);
	}

	public String getExposeWebService() {
		return this.exposeWebService;
	}

	public String[] getServiceActivity() {
		return this.serviceActivity.toArray(new String[0]);
	}

	public String[] getServiceDescription() {
		return this.serviceDescription.toArray(new String[0]);
	}

	public String[] getAttributes() {
		return this.attributes.toArray(new String[0]);
	}

	public String[] getToolId() {
		return this.toolId.toArray(new String[0]);
	}

	public String[] getToolItem() {
		return this.toolItem.toArray(new String[0]);
	}

	public String[] getTargetApplication() {
		return this.targetApplication.toArray(new String[0]);
	}

	/**
	 * Returns an array of strings, unlike getName, which returns the single stored name; the two
	 * are separate fields.
	 */
	public String[] getEnqName() {
		return this.enqName.toArray(new String[0]);
	}

	public String[] getSelCriteria() {
		return this.selCriteria.toArray(new String[0]);
	}

	public String[] getLabelField() {
		return this.labelField.toArray(new String[0]);
	}

	public String[] getNextDesc() {
		return this.nextDesc.toArray(new String[0]);
	}

	public String getSmsApplication() {
		return this.smsApplication;
	}

	public String getSmsId() {
		return this.smsId;
	}

	public String getSmsAbort() {
		return this.smsAbort;
	}

	public String[] getServiceNames() {
		return this.serviceNames.toArray(new String[0]);
	}

	public String[] getSpoolBrkFld() {
		return this.spoolBrkFld.toArray(new String[0]);
	}

	public String[] getPopupDropDown() {
		return this.popupDropDown.toArray(new String[0]);
	}

	public String[] getFileVersion() {
		return this.fileVersion.toArray(new String[0]);
	}

	/**
	 * Returns "" on a default-constructed object, or otherwise the string last passed in, which
	 * may be null.
	 */
	public String getNoMandatorySelection() {
		return this.noMandatorySelection;
	}

	public String[] getRealTimeFiles() {
		return this.realTimeFiles.toArray(new String[0]);
	}

	public String[] getEnquiryGraphIds() {
		return this.enquiryGraphIds.toArray(new String[0]);
	}

	public String[] getUseFieldNumbers() {
		return this.useFieldNumbers.toArray(new String[0]);
	}
	
	/**
	 * Assigns without checks; null and "" are both kept exactly as given.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Clears and then refills the same list object, so the call replaces earlier contents instead
	 * of appending: {"A"} followed by {"B", "C"} leaves {"B", "C"}. A null array throws
	 * NullPointerException after the clear, which leaves the list empty.
	 */
	public void setOpenBracket(String[] openBracket) {
		this.openBracket.clear();
		Collections.addAll(this.openBracket, openBracket);
	}

	public void setSelectionFields(String[] selectionFields) {
		this.selectionFields.clear();
		Collections.addAll(this.selectionFields, selectionFields);
	}

	public void setSelLabel(String[] selLabel) {
		this.selLabel.clear();
		Collections.addAll(this.selLabel, selLabel);
	}

	public void setSelOperand(String[] selOperand) {
		this.selOperand.clear();
		Collections.addAll(this.selOperand, selOperand);
	}

	public void setRequiredSel(String[] requiredSel) {
		this.requiredSel.clear();
		Collections.addAll(this.requiredSel, requiredSel);
	}

	public void setCloseBracket(String[] closeBracket) {
		this.closeBracket.clear();
		Collections.addAll(this.closeBracket, closeBracket);
	}

	public void setRelField(String[] relField) {
		this.relField.clear();
		Collections.addAll(this.relField, relField);
	}

	public void setCompForEnq(String compForEnq) {
		this.compForEnq = compForEnq;
	}

	public void setCompanySelect(String companySelect) {
		this.companySelect = companySelect;
	}

	public void setAccountNoFld(String accountNoFld) {
		this.accountNoFld = accountNoFld;
	}

	public void setCustomerNoFld(String customerNoFld) {
		this.customerNoFld = customerNoFld;
	}

	public void setToolBar(String[] toolBar) {
		this.toolBar.clear();
		Collections.addAll(this.toolBar, toolBar);
	}

	/**
	 * Held as a plain string rather than a boolean; nothing here checks or interprets its value.
	 */
	public void setExposeWebService(String exposeWebService) {
		this.exposeWebService = exposeWebService;
	}

	public void setServiceActivity(String[] serviceActivity) {
		this.serviceActivity.clear();
		Collections.addAll(this.serviceActivity, serviceActivity);
	}

	public void setServiceDescription(String[] serviceDescription) {
		this.serviceDescription.clear();
		Collections.addAll(this.serviceDescription, serviceDescription);
	}

	public void setAttributes(String[] attributes) {
		this.attributes.clear();
		Collections.addAll(this.attributes, attributes);
	}

	public void setToolId(String[] toolId) {
		this.toolId.clear();
		Collections.addAll(this.toolId, toolId);
	}

	public void setToolItem(String[] toolItem) {
		this.toolItem.clear();
		Collections.addAll(this.toolItem, toolItem);
	}

	public void setTargetApplication(String[] targetApplication) {
		this.targetApplication.clear();
		Collections.addAll(this.targetApplication, targetApplication);
	}

	public void setEnqName(String[] enqName) {
		this.enqName.clear();
		Collections.addAll(this.enqName, enqName);
	}

	public void setSelCriteria(String[] selCriteria) {
		this.selCriteria.clear();
		Collections.addAll(this.selCriteria, selCriteria);
	}

	public void setLabelField(String[] labelField) {
		this.labelField.clear();
		Collections.addAll(this.labelField, labelField);
	}

	public void setNextDesc(String[] nextDesc) {
		this.nextDesc.clear();
		Collections.addAll(this.nextDesc, nextDesc);
	}

	public void setSmsApplication(String smsApplication) {
		this.smsApplication = smsApplication;
	}

	public void setSmsId(String smsId) {
		this.smsId = smsId;
	}

	public void setSmsAbort(String smsAbort) {
		this.smsAbort = smsAbort;
	}

	public void setServiceNames(String[] serviceNames) {
		this.serviceNames.clear();
		Collections.addAll(this.serviceNames, serviceNames);
	}

	public void setSpoolBrkFld(String[] spoolBrkFld) {
		this.spoolBrkFld.clear();
		Collections.addAll(this.spoolBrkFld, spoolBrkFld);
	}

	public void setPopupDropDown(String[] popupDropDown) {
		this.popupDropDown.clear();
		Collections.addAll(this.popupDropDown, popupDropDown);
	}

	public void setFileVersion(String[] fileVersion) {
		this.fileVersion.clear();
		Collections.addAll(this.fileVersion, fileVersion);
	}

	/**
	 * Likewise a free-form string, with "" as its default from init.
	 */
	public void setNoMandatorySelection(String noMandatorySelection) {
		this.noMandatorySelection = noMandatorySelection;
	}

	/**
	 * Follows the same replace-by-clear rule as the other list setters. Arrays returned earlier by
	 * getRealTimeFiles keep their old contents because they are separate copies.
	 */
	public void setRealTimeFiles(String[] realTimeFiles) {
		this.realTimeFiles.clear();
		Collections.addAll(this.realTimeFiles, realTimeFiles);
	}

	public void setEnquiryGraphIds(String[] enquiryGraphIds) {
		this.enquiryGraphIds.clear();
		Collections.addAll(this.enquiryGraphIds, enquiryGraphIds);
	}

	/**
	 * Its array is copied like the others, so the caller may reuse or change it after the call
	 * without affecting this object.
	 */
	public void setUseFieldNumbers(String[] useFieldNumbers) {
		this.useFieldNumbers.clear();
		Collections.addAll(this.useFieldNumbers, useFieldNumbers);
	}
}
