/*
 * Holds the settings of one version as a serializable bean of independent values, none derived
 * from another. Both constructors call init first, which sets every String to empty and the two
 * Integer counts to 0. The full constructor then overwrites every field with its argument, so
 * init's defaults survive only when the no-argument constructor is used. Getters and setters each
 * read or write a single field, with no checks and no shared state.
 */
package com.fendenor.services.catalog.data;

import java.io.Serializable;

/**
 * Version properties
 */
public class VerProperties implements Serializable {

	/**
	 * Fixed serialization identifier; a different value stops instances written under this one
	 * from being read back. Deserialization restores fields from the stream without calling a
	 * constructor or init.
	 */
	private static final long serialVersionUID = -1863809114L;
	private String group;

	private String includeVersionControl;

	/**
	 * fieldsPerLine, recordsPerPage and initialCursorPosition are kept as text, not numbers;
	 * nothing here parses or range-checks them, so any string, including an empty one, is
	 * accepted.
	 */
	private String fieldsPerLine;

	private String recordsPerPage;

	private String initialCursorPosition;

	private String browserToolbar;

	private String nextVersion;

	private String nextVersionFunction;

	private String nextTransactionReference;

	/**
	 * One of only two Integer fields, with gtsControl; init gives it 0, but null can still be
	 * stored through the constructor or setter, and unboxing that null throws
	 * NullPointerException.
	 */
	private Integer numberOfAuthorisers;

	private String dealSlipTrigger;

	private String dealSlipStyleSheet;

	private Integer gtsControl;

	private String autoOverride;

	private String nauProcessing;

	private String companyAccess;

	private String businessDay;

	private String companyChange;

	private String challengeResponse;

	private String exposeWebService;

	private String serviceActivity;

	private String serviceFunction;

	private String serviceDescription;

	private String previewVersion;

	private String confirmVersion;

	private String printOnly;

	private String reportLocks;

	private String rerNoInFirstLine;

	private String caption;

	private String enableGrid;

	/**
	 * Takes thirty arguments in field order and assigns each directly, so the argument position
	 * alone decides which field receives a value. Swapping two adjacent String arguments compiles
	 * without error and stores each value in the other's field.
	 */
	public VerProperties(String group, String includeVersionControl, String fieldsPerLine
			, String recordsPerPage, String initialCursorPosition, String browserToolbar
			, String nextVersion, String nextVersionFunction, String nextTransactionReference
			, Integer numberOfAuthorisers, String dealSlipTrigger, String dealSlipStyleSheet
			, Integer gtsControl, String autoOverride, String nauProcessing
			, String companyAccess, String businessDay, String companyChange
			, String challengeResponse, String exposeWebService, String serviceActivity
			, String serviceFunction, String serviceDescription, String previewVersion
			, String confirmVersion, String printOnly, String reportLocks
			, String rerNoInFirstLine, String caption, String enableGrid) {
		super();

		// Runs before the assignments, which then replace every value it set; a null argument
		// therefore stores null instead of the empty or zero default.
		this.init();

		this.group = group;
		this.includeVersionControl = includeVersionControl;
		this.fieldsPerLine = fieldsPerLine;
		this.recordsPerPage = recordsPerPage;
		this.initialCursorPosition = initialCursorPosition;
		this.browserToolbar = browserToolbar;
		this.nextVersion = nextVersion;
		this.nextVersionFunction = nextVersionFunction;
		this.nextTransactionReference = nextTransactionReference;
		this.numberOfAuthorisers = numberOfAuthorisers;
		this.dealSlipTrigger = dealSlipTrigger;
		this.dealSlipStyleSheet = dealSlipStyleSheet;
		this.gtsControl = gtsControl;
		this.autoOverride = autoOverride;
		this.nauProcessing = nauProcessing;
		this.companyAccess = companyAccess;
		this.businessDay = businessDay;
		this.companyChange = companyChange;
		this.challengeResponse = challengeResponse;
		this.exposeWebService = exposeWebService;
		this.serviceActivity = serviceActivity;
		this.serviceFunction = serviceFunction;
		this.serviceDescription = serviceDescription;
		this.previewVersion = previewVersion;
		this.confirmVersion = confirmVersion;
		this.printOnly = printOnly;
		this.reportLocks = reportLocks;
		this.rerNoInFirstLine = rerNoInFirstLine;
		this.caption = caption;
		this.enableGrid = enableGrid;

	}

	/**
	 * This is the only path on which init's defaults remain, so getters return empty strings and 0
	 * until a setter changes a field.
	 */
	public VerProperties() {
		super();

		init();
	}

	/**
	 * Called only from the two constructors; with no collections in this class, it only picks
	 * defaults and allocates nothing.
	 */
	private void init() {
		this.group = "";
		this.includeVersionControl = "";
		this.fieldsPerLine = "";
		this.recordsPerPage = "";
		this.initialCursorPosition = "";
		this.browserToolbar = "";
		this.nextVersion = "";
		this.nextVersionFunction = "";
		this.nextTransactionReference = "";
		this.numberOfAuthorisers = 0;
		this.dealSlipTrigger = "";
		this.dealSlipStyleSheet = "";
		this.gtsControl = 0;
		this.autoOverride = "";
		this.nauProcessing = "";
		this.companyAccess = "";
		this.businessDay = "";
		this.companyChange = "";
		this.challengeResponse = "";
		this.exposeWebService = "";
		this.serviceActivity = "";
		this.serviceFunction = "";
		this.serviceDescription = "";
		this.previewVersion = "";
		this.confirmVersion = "";
		this.printOnly = "";
		this.reportLocks = "";
		this.rerNoInFirstLine = "";
		this.caption = "";
		this.enableGrid = "";
	}


	/**
	 * Getters return the stored reference; Strings and Integers are immutable, so a caller cannot
	 * change this object through a returned value.
	 */
	public String getGroup() {
		return group;
	}

	public String getIncludeVersionControl() {
		return includeVersionControl;
	}

	public String getFieldsPerLine() {
		return fieldsPerLine;
	}

	public String getRecordsPerPage() {
		return recordsPerPage;
	}

	public String getInitialCursorPosition() {
		return initialCursorPosition;
	}

	public String getBrowserToolbar() {
		return browserToolbar;
	}

	public String getNextVersion() {
		return nextVersion;
	}

	public String getNextVersionFunction() {
		return nextVersionFunction;
	}

	public String getNextTransactionReference() {
		return nextTransactionReference;
	}

	public Integer getNumberOfAuthorisers() {
		return numberOfAuthorisers;
	}

	public String getDealSlipTrigger() {
		return dealSlipTrigger;
	}

	public String getDealSlipStyleSheet() {
		return dealSlipStyleSheet;
	}

	public Integer getGtsControl() {
		return gtsControl;
	}

	public String getAutoOverride() {
		return autoOverride;
	}

	public String getNauProcessing() {
		return nauProcessing;
	}

	public String getCompanyAccess() {
		return companyAccess;
	}

	public String getBusinessDay() {
		return businessDay;
	}

	public String getCompanyChange() {
		return companyChange;
	}

	public String getChallengeResponse() {
		return challengeResponse;
	}

	public String getExposeWebService() {
		return exposeWebService;
	}

	public String getServiceActivity() {
		return serviceActivity;
	}

	public String getServiceFunction() {
		return serviceFunction;
	}

	public String getServiceDescription() {
		return serviceDescription;
	}

	public String getPreviewVersion() {
		return previewVersion;
	}

	public String getConfirmVersion() {
		return confirmVersion;
	}

	public String getPrintOnly() {
		return printOnly;
	}

	public String getReportLocks() {
		return reportLocks;
	}

	public String getRerNoInFirstLine() {
		return rerNoInFirstLine;
	}

	public String getCaption() {
		return caption;
	}

	public String getEnableGrid() {
		return enableGrid;
	}


	/**
	 * Setters assign without validation or side effects, and none touches another field, so they
	 * can be called in any order.
	 */
	public void setGroup(String newGroup) {
		group = newGroup;
	}

	public void setIncludeVersionControl(String newIncludeVersionControl) {
		includeVersionControl = newIncludeVersionControl;
	}

	public void setFieldsPerLine(String newFieldsPerLine) {
		fieldsPerLine = newFieldsPerLine;
	}

	public void setRecordsPerPage(String newRecordsPerPage) {
		recordsPerPage = newRecordsPerPage;
	}

	public void setInitialCursorPosition(String newInitialCursorPosition) {
		initialCursorPosition = newInitialCursorPosition;
	}

	public void setBrowserToolbar(String newBrowserToolbar) {
		browserToolbar = newBrowserToolbar;
	}

	public void setNextVersion(String newNextVersion) {
		nextVersion = newNextVersion;
	}

	public void setNextVersionFunction(String newNextVersionFunction) {
		nextVersionFunction = newNextVersionFunction;
	}

	public void setNextTransactionReference(String newNextTransactionReference) {
		nextTransactionReference = newNextTransactionReference;
	}

	/**
	 * Accepts any Integer, including negatives and null, because no range is enforced.
	 */
	public void setNumberOfAuthorisers(Integer newNumberOfAuthorisers) {
		numberOfAuthorisers = newNumberOfAuthorisers;
	}

	public void setDealSlipTrigger(String newDealSlipTrigger) {
		dealSlipTrigger = newDealSlipTrigger;
	}

	public void setDealSlipStyleSheet(String newDealSlipStyleSheet) {
		dealSlipStyleSheet = newDealSlipStyleSheet;
	}

	public void setGtsControl(Integer newGtsControl) {
		gtsControl = newGtsControl;
	}

	public void setAutoOverride(String newAutoOverride) {
		autoOverride = newAutoOverride;
	}

	public void setNauProcessing(String newNauProcessing) {
		nauProcessing = newNauProcessing;
	}

	public void setCompanyAccess(String newCompanyAccess) {
		companyAccess = newCompanyAccess;
	}

	public void setBusinessDay(String newBusinessDay) {
		businessDay = newBusinessDay;
	}

	public void setCompanyChange(String newCompanyChange) {
		companyChange = newCompanyChange;
	}

	public void setChallengeResponse(String newChallengeResponse) {
		challengeResponse = newChallengeResponse;
	}

	public void setExposeWebService(String newExposeWebService) {
		exposeWebService = newExposeWebService;
	}

	public void setServiceActivity(String newServiceActivity) {
		serviceActivity = newServiceActivity;
	}

	public void setServiceFunction(String newServiceFunction) {
		serviceFunction = newServiceFunction;
	}

	public void setServiceDescription(String newServiceDescription) {
		serviceDescription = newServiceDescription;
	}

	public void setPreviewVersion(String newPreviewVersion) {
		previewVersion = newPreviewVersion;
	}

	public void setConfirmVersion(String newConfirmVersion) {
		confirmVersion = newConfirmVersion;
	}

	public void setPrintOnly(String newPrintOnly) {
		printOnly = newPrintOnly;
	}

	public void setReportLocks(String newReportLocks) {
		reportLocks = newReportLocks;
	}

	public void setRerNoInFirstLine(String newRerNoInFirstLine) {
		rerNoInFirstLine = newRerNoInFirstLine;
	}

	public void setCaption(String newCaption) {
		caption = newCaption;
	}

	public void setEnableGrid(String newEnableGrid) {
		enableGrid = newEnableGrid;
	}

}
