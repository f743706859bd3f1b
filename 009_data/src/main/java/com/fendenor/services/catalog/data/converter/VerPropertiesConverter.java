/*
 * Converts a record of thirty version properties between VerProperties objects and three
 * positional multi-level formats: jVar, jVarClient and JDynArray. Each property keeps one 1-based
 * position, set by its index constant, in every format and at every nesting depth. A converter
 * holds its own copy of the thirty values: constructors reset them with init and then fill them
 * from one format, and the no-argument toJVar, toJVarClient and toJDyn write them out. Lists and
 * arrays go element by element through fresh converters or through single-record overloads that
 * place a record at top level, inside a field, or inside a value.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.VerProperties;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JDynUtils;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.jVar;
import com.fendenor.tafj.common.jVarFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the three object interfaces so that JVarUtils, JVarClientUtils and JDynUtils can be
 * handed a VerPropertiesConverter. The collection readers here do this by passing a blank instance
 * to their list and array helpers. The state of an instance is the thirty property fields; the
 * index constants are final and the same in every instance.
 */
public class VerPropertiesConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Position 1 holds the group, and the constants run without gaps from 1 to 30, one per
	 * property. The same number serves as an attribute, value or subvalue position, depending on
	 * which overload reads or writes it. Every reader and writer uses these constants, so
	 * renumbering one moves that property in all formats at once. Data written under the old
	 * numbering would then be read into the wrong property.
	 */
	final int GROUP_INDEX = 1;

	final int INCLUDEVERSIONCONTROL_INDEX = 2;

	final int FIELDSPERLINE_INDEX = 3;

	final int RECORDSPERPAGE_INDEX = 4;

	final int INITIALCURSORPOSITION_INDEX = 5;

	final int BROWSERTOOLBAR_INDEX = 6;

	final int NEXTVERSION_INDEX = 7;

	final int NEXTVERSIONFUNCTION_INDEX = 8;

	final int NEXTTRANSACTIONREFERENCE_INDEX = 9;

	/**
	 * Position 10 is one of only two properties read with getInteger instead of getString; the
	 * other is position 13.
	 */
	final int NUMBEROFAUTHORISERS_INDEX = 10;

	final int DEALSLIPTRIGGER_INDEX = 11;

	final int DEALSLIPSTYLESHEET_INDEX = 12;

	/**
	 * Position 13 is, like position 10, read with getInteger and held as an Integer.
	 */
	final int GTSCONTROL_INDEX = 13;

	final int AUTOOVERRIDE_INDEX = 14;

	final int NAUPROCESSING_INDEX = 15;

	final int COMPANYACCESS_INDEX = 16;

	final int BUSINESSDAY_INDEX = 17;

	final int COMPANYCHANGE_INDEX = 18;

	final int CHALLENGERESPONSE_INDEX = 19;

	final int EXPOSEWEBSERVICE_INDEX = 20;

	final int SERVICEACTIVITY_INDEX = 21;

	final int SERVICEFUNCTION_INDEX = 22;

	final int SERVICEDESCRIPTION_INDEX = 23;

	final int PREVIEWVERSION_INDEX = 24;

	final int CONFIRMVERSION_INDEX = 25;

	final int PRINTONLY_INDEX = 26;

	final int REPORTLOCKS_INDEX = 27;

	final int RERNOINFIRSTLINE_INDEX = 28;

	final int CAPTION_INDEX = 29;

	/**
	 * Position 30 is the last one in use. A new property would need the next free number and a
	 * matching line in every from and to method, in dataToConverter and in dataFromConverter.
	 * Otherwise the layouts of the readers and writers would drift apart.
	 */
	final int ENABLEGRID_INDEX = 30;

	/**
	 * The thirty property fields mirror the index constants one for one. init gives each a
	 * non-null starting value, so a converter that was never filled still writes empty text or
	 * zero instead of null.
	 */
	private String group;

	private String includeVersionControl;

	private String fieldsPerLine;

	private String recordsPerPage;

	private String initialCursorPosition;

	private String browserToolbar;

	private String nextVersion;

	private String nextVersionFunction;

	private String nextTransactionReference;

	/**
	 * Integer rather than String: every reader fills it with getInteger, and init starts it at 0.
	 * An unfilled converter therefore writes 0 at position 10, not an empty string.
	 */
	private Integer numberOfAuthorisers;

	private String dealSlipTrigger;

	private String dealSlipStyleSheet;

	/**
	 * Integer like numberOfAuthorisers. It starts at 0 and is filled by getInteger from position
	 * 13.
	 */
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
	 * Creates a blank converter: each of the 28 String properties is empty and both Integer
	 * properties are 0. The collection methods create these both as templates for the utility
	 * helpers and as targets for dataToConverter.
	 */
	public VerPropertiesConverter() {
		init();
	}

	/**
	 * Resets all thirty fields to their starting values. Every constructor calls it first, so the
	 * object has a defined value for each property before any reading starts. The readers that
	 * follow it set all thirty again; the reset alone shapes only the no-argument constructor.
	 */
	private void init() {

		group = "";

		includeVersionControl = "";

		fieldsPerLine = "";

		recordsPerPage = "";

		initialCursorPosition = "";

		browserToolbar = "";

		nextVersion = "";

		nextVersionFunction = "";

		nextTransactionReference = "";

		// The Integer properties start at 0, not null, so the writers have a number to store even
		// for a blank converter.
		numberOfAuthorisers = 0;

		dealSlipTrigger = "";

		dealSlipStyleSheet = "";

		gtsControl = 0;

		autoOverride = "";

		nauProcessing = "";

		companyAccess = "";

		businessDay = "";

		companyChange = "";

		challengeResponse = "";

		exposeWebService = "";

		serviceActivity = "";

		serviceFunction = "";

		serviceDescription = "";

		previewVersion = "";

		confirmVersion = "";

		printOnly = "";

		reportLocks = "";

		rerNoInFirstLine = "";

		caption = "";

		enableGrid = "";

	}

	/*
	 * This is the constructor where we receive the JVar object and populate the
	 * individual fields
	 */
	public VerPropertiesConverter(jVar jv) throws InvalidNestLevelException {
		// fromJVar then replaces each value set by init with whatever JVarUtils returns for that
		// property's attribute in jv. An InvalidNestLevelException from the reads leaves the
		// constructor, and no object is returned.
		init();
		fromJVar(jv);
	}

	/*
	 * jVarClient: this is the constructor where we receive the jVarClient object
	 * and populate the individual fields
	 */
	public VerPropertiesConverter(jVarClient jv) throws InvalidNestLevelException {
		// Same order as the jVar constructor: reset, then read all thirty properties from the
		// whole attributes of the jVarClient through fromJVarClient.
		init();
		fromJVarClient(jv);
	}

	/*
	 * JDynArray: this is the constructor where we receive the JDynArray and
	 * populate the individual fields
	 */
	public VerPropertiesConverter(JDynArray jd) throws InvalidNestLevelException {
		// Same order again: reset, then fill every property from the top-level attributes of the
		// JDynArray through fromJDyn.
		init();
		fromJDyn(jd);
	}

	/*
	 * These are accessor methods that will be used to extract (read) the fields
	 * from the converter
	 */
	public String getGroup() {
		// The getters return the stored reference unchanged. After a setter has been passed null,
		// its getter returns null, and the writers pass that null on to the utility classes as it
		// is.
		return this.group;
	}

	public String getIncludeVersionControl() {
		return this.includeVersionControl;
	}

	public String getFieldsPerLine() {
		return this.fieldsPerLine;
	}

	public String getRecordsPerPage() {
		return this.recordsPerPage;
	}

	public String getInitialCursorPosition() {
		return this.initialCursorPosition;
	}

	public String getBrowserToolbar() {
		return this.browserToolbar;
	}

	public String getNextVersion() {
		return this.nextVersion;
	}

	public String getNextVersionFunction() {
		return this.nextVersionFunction;
	}

	public String getNextTransactionReference() {
		return this.nextTransactionReference;
	}

	/**
	 * Returns the Integer held for position 10: 0 after init, or whatever getInteger produced when
	 * the converter was filled.
	 */
	public Integer getNumberOfAuthorisers() {
		return this.numberOfAuthorisers;
	}

	public String getDealSlipTrigger() {
		return this.dealSlipTrigger;
	}

	public String getDealSlipStyleSheet() {
		return this.dealSlipStyleSheet;
	}

	/**
	 * Returns the Integer held for position 13, under the same rules as getNumberOfAuthorisers.
	 */
	public Integer getGtsControl() {
		return this.gtsControl;
	}

	public String getAutoOverride() {
		return this.autoOverride;
	}

	public String getNauProcessing() {
		return this.nauProcessing;
	}

	public String getCompanyAccess() {
		return this.companyAccess;
	}

	public String getBusinessDay() {
		return this.businessDay;
	}

	public String getCompanyChange() {
		return this.companyChange;
	}

	public String getChallengeResponse() {
		return this.challengeResponse;
	}

	public String getExposeWebService() {
		return this.exposeWebService;
	}

	public String getServiceActivity() {
		return this.serviceActivity;
	}

	public String getServiceFunction() {
		return this.serviceFunction;
	}

	public String getServiceDescription() {
		return this.serviceDescription;
	}

	public String getPreviewVersion() {
		return this.previewVersion;
	}

	public String getConfirmVersion() {
		return this.confirmVersion;
	}

	public String getPrintOnly() {
		return this.printOnly;
	}

	public String getReportLocks() {
		return this.reportLocks;
	}

	public String getRerNoInFirstLine() {
		return this.rerNoInFirstLine;
	}

	public String getCaption() {
		return this.caption;
	}

	public String getEnableGrid() {
		return this.enableGrid;
	}

	/*
	 * These are mutator methods used to set the fields of the converter
	 */
	public void setGroup(String newGroup) {
		// The setters store their argument with no check or conversion. The from methods and
		// dataToConverter fill a converter only through these setters, never by writing the fields
		// directly.
		this.group = newGroup;
	}

	public void setIncludeVersionControl(String newIncludeVersionControl) {
		this.includeVersionControl = newIncludeVersionControl;
	}

	public void setFieldsPerLine(String newFieldsPerLine) {
		this.fieldsPerLine = newFieldsPerLine;
	}

	public void setRecordsPerPage(String newRecordsPerPage) {
		this.recordsPerPage = newRecordsPerPage;
	}

	public void setInitialCursorPosition(String newInitialCursorPosition) {
		this.initialCursorPosition = newInitialCursorPosition;
	}

	public void setBrowserToolbar(String newBrowserToolbar) {
		this.browserToolbar = newBrowserToolbar;
	}

	public void setNextVersion(String newNextVersion) {
		this.nextVersion = newNextVersion;
	}

	public void setNextVersionFunction(String newNextVersionFunction) {
		this.nextVersionFunction = newNextVersionFunction;
	}

	public void setNextTransactionReference(String newNextTransactionReference) {
		this.nextTransactionReference = newNextTransactionReference;
	}

	/**
	 * Accepts any Integer, null included; no range is enforced for this count.
	 */
	public void setNumberOfAuthorisers(Integer newNumberOfAuthorisers) {
		this.numberOfAuthorisers = newNumberOfAuthorisers;
	}

	public void setDealSlipTrigger(String newDealSlipTrigger) {
		this.dealSlipTrigger = newDealSlipTrigger;
	}

	public void setDealSlipStyleSheet(String newDealSlipStyleSheet) {
		this.dealSlipStyleSheet = newDealSlipStyleSheet;
	}

	/**
	 * Accepts any Integer, null included, the same as setNumberOfAuthorisers.
	 */
	public void setGtsControl(Integer newGtsControl) {
		this.gtsControl = newGtsControl;
	}

	public void setAutoOverride(String newAutoOverride) {
		this.autoOverride = newAutoOverride;
	}

	public void setNauProcessing(String newNauProcessing) {
		this.nauProcessing = newNauProcessing;
	}

	public void setCompanyAccess(String newCompanyAccess) {
		this.companyAccess = newCompanyAccess;
	}

	public void setBusinessDay(String newBusinessDay) {
		this.businessDay = newBusinessDay;
	}

	public void setCompanyChange(String newCompanyChange) {
		this.companyChange = newCompanyChange;
	}

	public void setChallengeResponse(String newChallengeResponse) {
		this.challengeResponse = newChallengeResponse;
	}

	public void setExposeWebService(String newExposeWebService) {
		this.exposeWebService = newExposeWebService;
	}

	public void setServiceActivity(String newServiceActivity) {
		this.serviceActivity = newServiceActivity;
	}

	public void setServiceFunction(String newServiceFunction) {
		this.serviceFunction = newServiceFunction;
	}

	public void setServiceDescription(String newServiceDescription) {
		this.serviceDescription = newServiceDescription;
	}

	public void setPreviewVersion(String newPreviewVersion) {
		this.previewVersion = newPreviewVersion;
	}

	public void setConfirmVersion(String newConfirmVersion) {
		this.confirmVersion = newConfirmVersion;
	}

	public void setPrintOnly(String newPrintOnly) {
		this.printOnly = newPrintOnly;
	}

	public void setReportLocks(String newReportLocks) {
		this.reportLocks = newReportLocks;
	}

	public void setRerNoInFirstLine(String newRerNoInFirstLine) {
		this.rerNoInFirstLine = newRerNoInFirstLine;
	}

	public void setCaption(String newCaption) {
		this.caption = newCaption;
	}

	public void setEnableGrid(String newEnableGrid) {
		this.enableGrid = newEnableGrid;
	}

	/*
	 * This is a method used to copy the data fields from Object A to Object B
	 */
	public void dataToConverter(VerProperties source, VerPropertiesConverter target)
			throws InvalidNestLevelException {
		// Copies all thirty properties from the VerProperties into the given converter, matching
		// getter to setter. It reads and writes only its two parameters, never this instance's
		// fields, so any converter, even a blank one, can run it for another. The list and array
		// writers call it once per element with a freshly built target.
		target.setGroup(source.getGroup());
		target.setIncludeVersionControl(source.getIncludeVersionControl());
		target.setFieldsPerLine(source.getFieldsPerLine());
		target.setRecordsPerPage(source.getRecordsPerPage());
		target.setInitialCursorPosition(source.getInitialCursorPosition());
		target.setBrowserToolbar(source.getBrowserToolbar());
		target.setNextVersion(source.getNextVersion());
		target.setNextVersionFunction(source.getNextVersionFunction());
		target.setNextTransactionReference(source.getNextTransactionReference());
		target.setNumberOfAuthorisers(source.getNumberOfAuthorisers());
		target.setDealSlipTrigger(source.getDealSlipTrigger());
		target.setDealSlipStyleSheet(source.getDealSlipStyleSheet());
		target.setGtsControl(source.getGtsControl());
		target.setAutoOverride(source.getAutoOverride());
		target.setNauProcessing(source.getNauProcessing());
		target.setCompanyAccess(source.getCompanyAccess());
		target.setBusinessDay(source.getBusinessDay());
		target.setCompanyChange(source.getCompanyChange());
		target.setChallengeResponse(source.getChallengeResponse());
		target.setExposeWebService(source.getExposeWebService());
		target.setServiceActivity(source.getServiceActivity());
		target.setServiceFunction(source.getServiceFunction());
		target.setServiceDescription(source.getServiceDescription());
		target.setPreviewVersion(source.getPreviewVersion());
		target.setConfirmVersion(source.getConfirmVersion());
		target.setPrintOnly(source.getPrintOnly());
		target.setReportLocks(source.getReportLocks());
		target.setRerNoInFirstLine(source.getRerNoInFirstLine());
		target.setCaption(source.getCaption());
		target.setEnableGrid(source.getEnableGrid());
	}

	/*
	 * This is a method that will be used to copy the fields back from Object A to
	 * the original Object B
	 */
	public void dataFromConverter(VerPropertiesConverter source, VerProperties target)
			throws InvalidNestLevelException {
		// Does the reverse of dataToConverter: each of the thirty converter getters feeds the
		// matching VerProperties setter. Values pass as references with no conversion, so a null
		// property stays null and an Integer stays the same Integer object.
		target.setGroup(source.getGroup());
		target.setIncludeVersionControl(source.getIncludeVersionControl());
		target.setFieldsPerLine(source.getFieldsPerLine());
		target.setRecordsPerPage(source.getRecordsPerPage());
		target.setInitialCursorPosition(source.getInitialCursorPosition());
		target.setBrowserToolbar(source.getBrowserToolbar());
		target.setNextVersion(source.getNextVersion());
		target.setNextVersionFunction(source.getNextVersionFunction());
		target.setNextTransactionReference(source.getNextTransactionReference());
		target.setNumberOfAuthorisers(source.getNumberOfAuthorisers());
		target.setDealSlipTrigger(source.getDealSlipTrigger());
		target.setDealSlipStyleSheet(source.getDealSlipStyleSheet());
		target.setGtsControl(source.getGtsControl());
		target.setAutoOverride(source.getAutoOverride());
		target.setNauProcessing(source.getNauProcessing());
		target.setCompanyAccess(source.getCompanyAccess());
		target.setBusinessDay(source.getBusinessDay());
		target.setCompanyChange(source.getCompanyChange());
		target.setChallengeResponse(source.getChallengeResponse());
		target.setExposeWebService(source.getExposeWebService());
		target.setServiceActivity(source.getServiceActivity());
		target.setServiceFunction(source.getServiceFunction());
		target.setServiceDescription(source.getServiceDescription());
		target.setPreviewVersion(source.getPreviewVersion());
		target.setConfirmVersion(source.getConfirmVersion());
		target.setPrintOnly(source.getPrintOnly());
		target.setReportLocks(source.getReportLocks());
		target.setRerNoInFirstLine(source.getRerNoInFirstLine());
		target.setCaption(source.getCaption());
		target.setEnableGrid(source.getEnableGrid());
	}

	/*
	 * This is a method used to copy the data fields from an List of Object A to
	 * a List of Object B
	 */
	public void dataListToConverterList(List<VerProperties> sourceList, List<VerPropertiesConverter> targetList)
			throws InvalidNestLevelException {
		// Appends one new converter per source element, in source order, to the end of targetList.
		// Entries already in targetList are kept, and an empty sourceList leaves it unchanged.
		// Example: a target that already holds one converter, given a source of two, ends with
		// three entries, and the new ones sit at indexes 1 and 2.
		for (int i = 0; i < sourceList.size(); i++) {
			VerPropertiesConverter object = new VerPropertiesConverter();
			dataToConverter(sourceList.get(i), object);
			targetList.add(object);
		}
	}

	/*
	 * This is a method that will be used to copy the fields back from a List of
	 * Object A to the List of original Object B
	 */
	public void dataListFromConverterList(List<VerPropertiesConverter> sourceList,
			List<VerProperties> targetList) throws InvalidNestLevelException {
		// Builds a new VerProperties for each converter and appends it, so the caller's list only
		// grows. Every list reader below relies on this step to turn the utility's converter list
		// into the caller's VerProperties objects.
		for (int i = 0; i < sourceList.size(); i++) {
			VerProperties object = new VerProperties();
			dataFromConverter(sourceList.get(i), object);
			targetList.add(object);
		}
	}

	/*
	 * This is a method used to copy the data fields from an array of Object A to
	 * an array of Object B
	 */
	public void dataArrayToConverterArray(VerProperties[] sourceArray, VerPropertiesConverter[] targetArray)
			throws InvalidNestLevelException {
		// Writes slot i of targetArray for each source index i, so targetArray must be at least as
		// long as sourceArray. If it is shorter, the loop stops with
		// ArrayIndexOutOfBoundsException after filling the earlier slots. Slots past
		// sourceArray.length keep their old contents. Example: a source of 2 and a target of 5
		// replace target[0] and target[1] only.
		for (int i = 0; i < sourceArray.length; i++) {
			VerPropertiesConverter object = new VerPropertiesConverter();
			dataToConverter(sourceArray[i], object);
			targetArray[i] = object;
		}
	}

	/*
	 * This is a method that will be used to copy the fields back from a array of
	 * Object A to the array of original Object B
	 */
	public void dataArrayFromConverterArray(VerPropertiesConverter[] sourceArray, VerProperties[] targetArray)
			throws InvalidNestLevelException {
		// Same slot rules as dataArrayToConverterArray, in the other direction. The array readers
		// size a converter array from the record and then pass the caller's array here, so the
		// caller's array must be at least that long.
		for (int i = 0; i < sourceArray.length; i++) {
			VerProperties object = new VerProperties();
			dataFromConverter(sourceArray[i], object);
			targetArray[i] = object;
		}
	}

	/*
	 * JVar (java): this method is used to extract the jVar into it's attribute
	 * fields
	 */
	public void fromJVar(jVar jjVar) throws InvalidNestLevelException {
		// A new JVarUtils is made for this call only; nothing is kept on the converter or shared
		// between calls. Each property is read from its whole-attribute position, the Strings
		// through getString and the two Integer properties through getInteger.
		JVarUtils utils = new JVarUtils();
		setGroup(utils.getString(jjVar, GROUP_INDEX));
		setIncludeVersionControl(utils.getString(jjVar, INCLUDEVERSIONCONTROL_INDEX));
		setFieldsPerLine(utils.getString(jjVar, FIELDSPERLINE_INDEX));
		setRecordsPerPage(utils.getString(jjVar, RECORDSPERPAGE_INDEX));
		setInitialCursorPosition(utils.getString(jjVar, INITIALCURSORPOSITION_INDEX));
		setBrowserToolbar(utils.getString(jjVar, BROWSERTOOLBAR_INDEX));
		setNextVersion(utils.getString(jjVar, NEXTVERSION_INDEX));
		setNextVersionFunction(utils.getString(jjVar, NEXTVERSIONFUNCTION_INDEX));
		setNextTransactionReference(utils.getString(jjVar, NEXTTRANSACTIONREFERENCE_INDEX));
		// Position 10 goes through getInteger. What an empty or non-numeric attribute produces is
		// decided by JVarUtils, not here.
		setNumberOfAuthorisers(utils.getInteger(jjVar, NUMBEROFAUTHORISERS_INDEX));
		setDealSlipTrigger(utils.getString(jjVar, DEALSLIPTRIGGER_INDEX));
		setDealSlipStyleSheet(utils.getString(jjVar, DEALSLIPSTYLESHEET_INDEX));
		setGtsControl(utils.getInteger(jjVar, GTSCONTROL_INDEX));
		setAutoOverride(utils.getString(jjVar, AUTOOVERRIDE_INDEX));
		setNauProcessing(utils.getString(jjVar, NAUPROCESSING_INDEX));
		setCompanyAccess(utils.getString(jjVar, COMPANYACCESS_INDEX));
		setBusinessDay(utils.getString(jjVar, BUSINESSDAY_INDEX));
		setCompanyChange(utils.getString(jjVar, COMPANYCHANGE_INDEX));
		setChallengeResponse(utils.getString(jjVar, CHALLENGERESPONSE_INDEX));
		setExposeWebService(utils.getString(jjVar, EXPOSEWEBSERVICE_INDEX));
		setServiceActivity(utils.getString(jjVar, SERVICEACTIVITY_INDEX));
		setServiceFunction(utils.getString(jjVar, SERVICEFUNCTION_INDEX));
		setServiceDescription(utils.getString(jjVar, SERVICEDESCRIPTION_INDEX));
		setPreviewVersion(utils.getString(jjVar, PREVIEWVERSION_INDEX));
		setConfirmVersion(utils.getString(jjVar, CONFIRMVERSION_INDEX));
		setPrintOnly(utils.getString(jjVar, PRINTONLY_INDEX));
		setReportLocks(utils.getString(jjVar, REPORTLOCKS_INDEX));
		setRerNoInFirstLine(utils.getString(jjVar, RERNOINFIRSTLINE_INDEX));
		setCaption(utils.getString(jjVar, CAPTION_INDEX));
		setEnableGrid(utils.getString(jjVar, ENABLEGRID_INDEX));
	}


	/*
	 * 
	 * This is a method used to fill the VerProperties object from the jVar
	 * attributes
	 * 
	 */
	public void fromJVar(VerProperties object, jVar jjVar)
			throws InvalidNestLevelException {
		// Does the same reads as fromJVar(jVar), but the results go straight into the given
		// VerProperties and this converter's fields stay untouched. Attribute 1 supplies the
		// group, and so on up to attribute 30 for enableGrid.
		JVarUtils utils = new JVarUtils();
		object.setGroup(utils.getString(jjVar, GROUP_INDEX));
		object.setIncludeVersionControl(utils.getString(jjVar, INCLUDEVERSIONCONTROL_INDEX));
		object.setFieldsPerLine(utils.getString(jjVar, FIELDSPERLINE_INDEX));
		object.setRecordsPerPage(utils.getString(jjVar, RECORDSPERPAGE_INDEX));
		object.setInitialCursorPosition(utils.getString(jjVar, INITIALCURSORPOSITION_INDEX));
		object.setBrowserToolbar(utils.getString(jjVar, BROWSERTOOLBAR_INDEX));
		object.setNextVersion(utils.getString(jjVar, NEXTVERSION_INDEX));
		object.setNextVersionFunction(utils.getString(jjVar, NEXTVERSIONFUNCTION_INDEX));
		object.setNextTransactionReference(utils.getString(jjVar, NEXTTRANSACTIONREFERENCE_INDEX));
		object.setNumberOfAuthorisers(utils.getInteger(jjVar, NUMBEROFAUTHORISERS_INDEX));
		object.setDealSlipTrigger(utils.getString(jjVar, DEALSLIPTRIGGER_INDEX));
		object.setDealSlipStyleSheet(utils.getString(jjVar, DEALSLIPSTYLESHEET_INDEX));
		object.setGtsControl(utils.getInteger(jjVar, GTSCONTROL_INDEX));
		object.setAutoOverride(utils.getString(jjVar, AUTOOVERRIDE_INDEX));
		object.setNauProcessing(utils.getString(jjVar, NAUPROCESSING_INDEX));
		object.setCompanyAccess(utils.getString(jjVar, COMPANYACCESS_INDEX));
		object.setBusinessDay(utils.getString(jjVar, BUSINESSDAY_INDEX));
		object.setCompanyChange(utils.getString(jjVar, COMPANYCHANGE_INDEX));
		object.setChallengeResponse(utils.getString(jjVar, CHALLENGERESPONSE_INDEX));
		object.setExposeWebService(utils.getString(jjVar, EXPOSEWEBSERVICE_INDEX));
		object.setServiceActivity(utils.getString(jjVar, SERVICEACTIVITY_INDEX));
		object.setServiceFunction(utils.getString(jjVar, SERVICEFUNCTION_INDEX));
		object.setServiceDescription(utils.getString(jjVar, SERVICEDESCRIPTION_INDEX));
		object.setPreviewVersion(utils.getString(jjVar, PREVIEWVERSION_INDEX));
		object.setConfirmVersion(utils.getString(jjVar, CONFIRMVERSION_INDEX));
		object.setPrintOnly(utils.getString(jjVar, PRINTONLY_INDEX));
		object.setReportLocks(utils.getString(jjVar, REPORTLOCKS_INDEX));
		object.setRerNoInFirstLine(utils.getString(jjVar, RERNOINFIRSTLINE_INDEX));
		object.setCaption(utils.getString(jjVar, CAPTION_INDEX));
		object.setEnableGrid(utils.getString(jjVar, ENABLEGRID_INDEX));

	}

	/*
	 * 
	 * This is a method used to fill the VerProperties object from the values of
	 * the given jVar field
	 *
	 */
	public void fromJVar(VerProperties object, jVar jjVar, int lowerIndex)
			throws InvalidNestLevelException {
		// Reads one record stored as the values of attribute lowerIndex: the group is value 1 of
		// that attribute and enableGrid is value 30. Example: with lowerIndex 4, the caption is
		// read from position (4, 29) and the number of authorisers from (4, 10).
		JVarUtils utils = new JVarUtils();
		object.setGroup(utils.getString(jjVar, lowerIndex, GROUP_INDEX));
		object.setIncludeVersionControl(utils.getString(jjVar, lowerIndex, INCLUDEVERSIONCONTROL_INDEX));
		object.setFieldsPerLine(utils.getString(jjVar, lowerIndex, FIELDSPERLINE_INDEX));
		object.setRecordsPerPage(utils.getString(jjVar, lowerIndex, RECORDSPERPAGE_INDEX));
		object.setInitialCursorPosition(utils.getString(jjVar, lowerIndex, INITIALCURSORPOSITION_INDEX));
		object.setBrowserToolbar(utils.getString(jjVar, lowerIndex, BROWSERTOOLBAR_INDEX));
		object.setNextVersion(utils.getString(jjVar, lowerIndex, NEXTVERSION_INDEX));
		object.setNextVersionFunction(utils.getString(jjVar, lowerIndex, NEXTVERSIONFUNCTION_INDEX));
		object.setNextTransactionReference(utils.getString(jjVar, lowerIndex, NEXTTRANSACTIONREFERENCE_INDEX));
		object.setNumberOfAuthorisers(utils.getInteger(jjVar, lowerIndex, NUMBEROFAUTHORISERS_INDEX));
		object.setDealSlipTrigger(utils.getString(jjVar, lowerIndex, DEALSLIPTRIGGER_INDEX));
		object.setDealSlipStyleSheet(utils.getString(jjVar, lowerIndex, DEALSLIPSTYLESHEET_INDEX));
		object.setGtsControl(utils.getInteger(jjVar, lowerIndex, GTSCONTROL_INDEX));
		object.setAutoOverride(utils.getString(jjVar, lowerIndex, AUTOOVERRIDE_INDEX));
		object.setNauProcessing(utils.getString(jjVar, lowerIndex, NAUPROCESSING_INDEX));
		object.setCompanyAccess(utils.getString(jjVar, lowerIndex, COMPANYACCESS_INDEX));
		object.setBusinessDay(utils.getString(jjVar, lowerIndex, BUSINESSDAY_INDEX));
		object.setCompanyChange(utils.getString(jjVar, lowerIndex, COMPANYCHANGE_INDEX));
		object.setChallengeResponse(utils.getString(jjVar, lowerIndex, CHALLENGERESPONSE_INDEX));
		object.setExposeWebService(utils.getString(jjVar, lowerIndex, EXPOSEWEBSERVICE_INDEX));
		object.setServiceActivity(utils.getString(jjVar, lowerIndex, SERVICEACTIVITY_INDEX));
		object.setServiceFunction(utils.getString(jjVar, lowerIndex, SERVICEFUNCTION_INDEX));
		object.setServiceDescription(utils.getString(jjVar, lowerIndex, SERVICEDESCRIPTION_INDEX));
		object.setPreviewVersion(utils.getString(jjVar, lowerIndex, PREVIEWVERSION_INDEX));
		object.setConfirmVersion(utils.getString(jjVar, lowerIndex, CONFIRMVERSION_INDEX));
		object.setPrintOnly(utils.getString(jjVar, lowerIndex, PRINTONLY_INDEX));
		object.setReportLocks(utils.getString(jjVar, lowerIndex, REPORTLOCKS_INDEX));
		object.setRerNoInFirstLine(utils.getString(jjVar, lowerIndex, RERNOINFIRSTLINE_INDEX));
		object.setCaption(utils.getString(jjVar, lowerIndex, CAPTION_INDEX));
		object.setEnableGrid(utils.getString(jjVar, lowerIndex, ENABLEGRID_INDEX));

	}

	/*
	 * 
	 * This is a method used to fill the VerProperties object from the subvalues
	 * of the given jVar field and value
	 * 
	 */
	public void fromJVar(VerProperties object, jVar jjVar, int lowerIndex, int higherIndex)
			throws InvalidNestLevelException {
		// Reads one record stored as the subvalues of value higherIndex inside attribute
		// lowerIndex, so each property constant is the innermost position. Example: lowerIndex 2
		// and higherIndex 3 take the group from (2, 3, 1) and the number of authorisers from (2,
		// 3, 10).
		JVarUtils utils = new JVarUtils();
		object.setGroup(utils.getString(jjVar, lowerIndex, higherIndex, GROUP_INDEX));
		object.setIncludeVersionControl(utils.getString(jjVar, lowerIndex, higherIndex, INCLUDEVERSIONCONTROL_INDEX));
		object.setFieldsPerLine(utils.getString(jjVar, lowerIndex, higherIndex, FIELDSPERLINE_INDEX));
		object.setRecordsPerPage(utils.getString(jjVar, lowerIndex, higherIndex, RECORDSPERPAGE_INDEX));
		object.setInitialCursorPosition(utils.getString(jjVar, lowerIndex, higherIndex, INITIALCURSORPOSITION_INDEX));
		object.setBrowserToolbar(utils.getString(jjVar, lowerIndex, higherIndex, BROWSERTOOLBAR_INDEX));
		object.setNextVersion(utils.getString(jjVar, lowerIndex, higherIndex, NEXTVERSION_INDEX));
		object.setNextVersionFunction(utils.getString(jjVar, lowerIndex, higherIndex, NEXTVERSIONFUNCTION_INDEX));
		object.setNextTransactionReference(utils.getString(jjVar, lowerIndex, higherIndex, NEXTTRANSACTIONREFERENCE_INDEX));
		object.setNumberOfAuthorisers(utils.getInteger(jjVar, lowerIndex, higherIndex, NUMBEROFAUTHORISERS_INDEX));
		object.setDealSlipTrigger(utils.getString(jjVar, lowerIndex, higherIndex, DEALSLIPTRIGGER_INDEX));
		object.setDealSlipStyleSheet(utils.getString(jjVar, lowerIndex, higherIndex, DEALSLIPSTYLESHEET_INDEX));
		object.setGtsControl(utils.getInteger(jjVar, lowerIndex, higherIndex, GTSCONTROL_INDEX));
		object.setAutoOverride(utils.getString(jjVar, lowerIndex, higherIndex, AUTOOVERRIDE_INDEX));
		object.setNauProcessing(utils.getString(jjVar, lowerIndex, higherIndex, NAUPROCESSING_INDEX));
		object.setCompanyAccess(utils.getString(jjVar, lowerIndex, higherIndex, COMPANYACCESS_INDEX));
		object.setBusinessDay(utils.getString(jjVar, lowerIndex, higherIndex, BUSINESSDAY_INDEX));
		object.setCompanyChange(utils.getString(jjVar, lowerIndex, higherIndex, COMPANYCHANGE_INDEX));
		object.setChallengeResponse(utils.getString(jjVar, lowerIndex, higherIndex, CHALLENGERESPONSE_INDEX));
		object.setExposeWebService(utils.getString(jjVar, lowerIndex, higherIndex, EXPOSEWEBSERVICE_INDEX));
		object.setServiceActivity(utils.getString(jjVar, lowerIndex, higherIndex, SERVICEACTIVITY_INDEX));
		object.setServiceFunction(utils.getString(jjVar, lowerIndex, higherIndex, SERVICEFUNCTION_INDEX));
		object.setServiceDescription(utils.getString(jjVar, lowerIndex, higherIndex, SERVICEDESCRIPTION_INDEX));
		object.setPreviewVersion(utils.getString(jjVar, lowerIndex, higherIndex, PREVIEWVERSION_INDEX));
		object.setConfirmVersion(utils.getString(jjVar, lowerIndex, higherIndex, CONFIRMVERSION_INDEX));
		object.setPrintOnly(utils.getString(jjVar, lowerIndex, higherIndex, PRINTONLY_INDEX));
		object.setReportLocks(utils.getString(jjVar, lowerIndex, higherIndex, REPORTLOCKS_INDEX));
		object.setRerNoInFirstLine(utils.getString(jjVar, lowerIndex, higherIndex, RERNOINFIRSTLINE_INDEX));
		object.setCaption(utils.getString(jjVar, lowerIndex, higherIndex, CAPTION_INDEX));
		object.setEnableGrid(utils.getString(jjVar, lowerIndex, higherIndex, ENABLEGRID_INDEX));

	}

	/*
	 * This is a method used to extract the jVar into it's attribute fields
	 * jjVar: should contain a List of VerProperties objects in a single jVar.
	 */
	public void fromJVar(List<VerProperties> object, jVar jjVar) throws InvalidNestLevelException {
		// Reads a whole list from the jVar in two steps. First the utility fills converterList,
		// with a blank converter passed alongside it. Then dataListFromConverterList appends one
		// new VerProperties per converter to the caller's list, so entries already there are kept.
		JVarUtils utils = new JVarUtils();
		List<VerPropertiesConverter> converterList = new ArrayList<VerPropertiesConverter>();
		utils.getJVarObjectList(jjVar, converterList, new VerPropertiesConverter());
		dataListFromConverterList(converterList, object);

	}

	/*
	 * This is a method used to extract the jVar into it's attribute fields
	 * jjVar: should contain a List of VerProperties objects in the given field.
	 */
	public void fromJVar(List<VerProperties> object, jVar jjVar, int lowerIndex) throws InvalidNestLevelException {
		// Works like the list reader above, but the utility reads only attribute lowerIndex of the
		// jVar.
		JVarUtils utils = new JVarUtils();
		List<VerPropertiesConverter> converterList = new ArrayList<VerPropertiesConverter>();
		utils.getJVarObjectList(jjVar, lowerIndex, converterList, new VerPropertiesConverter());
		dataListFromConverterList(converterList, object);

	}

	/*
	 * This is a method used to extract the jVar into it's attribute fields
	 * jjVar: should contain a Array of VerProperties objects in a single jVar.
	 */
	public void fromJVar(VerProperties[] object, jVar jjVar) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The converter array is sized by the jVar's attribute count, so the array form reads one
		// record per attribute. Example: a jVar with 3 attributes gives 3 slots, and the caller's
		// object[0] to object[2] are then replaced, so that array must hold at least 3.
		VerPropertiesConverter[] converterList = new VerPropertiesConverter[utils.getNumberOfAttributes(jjVar)];
		utils.getJVarObjectArray(jjVar, converterList, new VerPropertiesConverter());
		dataArrayFromConverterArray(converterList, object);

	}

	/*
	 * This is a method used to extract the jVar into it's attribute fields
	 * jjVar: should contain a Array of VerProperties objects in the given field.
	 */
	public void fromJVar(VerProperties[] object, jVar jjVar, int lowerIndex) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Here the number of values in attribute lowerIndex sizes the converter array, one record
		// per value. The caller's array must be at least that long for the copy that follows.
		VerPropertiesConverter[] converterList = new VerPropertiesConverter[utils.getNumberOfValues(jjVar, lowerIndex)];
		utils.getJVarObjectArray(jjVar, lowerIndex, converterList, new VerPropertiesConverter());
		dataArrayFromConverterArray(converterList, object);

	}

	/*
	 * This is the method that will build the jVar from the converter fields
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		// Builds a new jVar from this converter's own thirty fields, each at its attribute
		// position, and returns it without changing this object. A converter straight from the
		// no-argument constructor writes empty text at 28 positions and 0 at positions 10 and 13.
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, GROUP_INDEX, group);
		utils.setValue(jv, INCLUDEVERSIONCONTROL_INDEX, includeVersionControl);
		utils.setValue(jv, FIELDSPERLINE_INDEX, fieldsPerLine);
		utils.setValue(jv, RECORDSPERPAGE_INDEX, recordsPerPage);
		utils.setValue(jv, INITIALCURSORPOSITION_INDEX, initialCursorPosition);
		utils.setValue(jv, BROWSERTOOLBAR_INDEX, browserToolbar);
		utils.setValue(jv, NEXTVERSION_INDEX, nextVersion);
		utils.setValue(jv, NEXTVERSIONFUNCTION_INDEX, nextVersionFunction);
		utils.setValue(jv, NEXTTRANSACTIONREFERENCE_INDEX, nextTransactionReference);
		// Unlike toJDyn(VerProperties), this writer runs no value through a string conversion
		// first; the Integer goes to setValue unchanged.
		utils.setValue(jv, NUMBEROFAUTHORISERS_INDEX, numberOfAuthorisers);
		utils.setValue(jv, DEALSLIPTRIGGER_INDEX, dealSlipTrigger);
		utils.setValue(jv, DEALSLIPSTYLESHEET_INDEX, dealSlipStyleSheet);
		utils.setValue(jv, GTSCONTROL_INDEX, gtsControl);
		utils.setValue(jv, AUTOOVERRIDE_INDEX, autoOverride);
		utils.setValue(jv, NAUPROCESSING_INDEX, nauProcessing);
		utils.setValue(jv, COMPANYACCESS_INDEX, companyAccess);
		utils.setValue(jv, BUSINESSDAY_INDEX, businessDay);
		utils.setValue(jv, COMPANYCHANGE_INDEX, companyChange);
		utils.setValue(jv, CHALLENGERESPONSE_INDEX, challengeResponse);
		utils.setValue(jv, EXPOSEWEBSERVICE_INDEX, exposeWebService);
		utils.setValue(jv, SERVICEACTIVITY_INDEX, serviceActivity);
		utils.setValue(jv, SERVICEFUNCTION_INDEX, serviceFunction);
		utils.setValue(jv, SERVICEDESCRIPTION_INDEX, serviceDescription);
		utils.setValue(jv, PREVIEWVERSION_INDEX, previewVersion);
		utils.setValue(jv, CONFIRMVERSION_INDEX, confirmVersion);
		utils.setValue(jv, PRINTONLY_INDEX, printOnly);
		utils.setValue(jv, REPORTLOCKS_INDEX, reportLocks);
		utils.setValue(jv, RERNOINFIRSTLINE_INDEX, rerNoInFirstLine);
		utils.setValue(jv, CAPTION_INDEX, caption);
		utils.setValue(jv, ENABLEGRID_INDEX, enableGrid);
		return jv;
	}

	/*
	 * This is the method that will build (send) the VerProperties attribute fields
	 * as the jVar which will be passed outbound
	 */
	public jVar toJVar(VerProperties object) throws InvalidNestLevelException {
		// Writes the given VerProperties into a new jVar directly, with no converter in between.
		// The attribute layout matches toJVar(), so fromJVar(VerProperties, jVar) reads the result
		// back property for property.
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, GROUP_INDEX, object.getGroup());
		utils.setValue(jv, INCLUDEVERSIONCONTROL_INDEX, object.getIncludeVersionControl());
		utils.setValue(jv, FIELDSPERLINE_INDEX, object.getFieldsPerLine());
		utils.setValue(jv, RECORDSPERPAGE_INDEX, object.getRecordsPerPage());
		utils.setValue(jv, INITIALCURSORPOSITION_INDEX, object.getInitialCursorPosition());
		utils.setValue(jv, BROWSERTOOLBAR_INDEX, object.getBrowserToolbar());
		utils.setValue(jv, NEXTVERSION_INDEX, object.getNextVersion());
		utils.setValue(jv, NEXTVERSIONFUNCTION_INDEX, object.getNextVersionFunction());
		utils.setValue(jv, NEXTTRANSACTIONREFERENCE_INDEX, object.getNextTransactionReference());
		utils.setValue(jv, NUMBEROFAUTHORISERS_INDEX, object.getNumberOfAuthorisers());
		utils.setValue(jv, DEALSLIPTRIGGER_INDEX, object.getDealSlipTrigger());
		utils.setValue(jv, DEALSLIPSTYLESHEET_INDEX, object.getDealSlipStyleSheet());
		utils.setValue(jv, GTSCONTROL_INDEX, object.getGtsControl());
		utils.setValue(jv, AUTOOVERRIDE_INDEX, object.getAutoOverride());
		utils.setValue(jv, NAUPROCESSING_INDEX, object.getNauProcessing());
		utils.setValue(jv, COMPANYACCESS_INDEX, object.getCompanyAccess());
		utils.setValue(jv, BUSINESSDAY_INDEX, object.getBusinessDay());
		utils.setValue(jv, COMPANYCHANGE_INDEX, object.getCompanyChange());
		utils.setValue(jv, CHALLENGERESPONSE_INDEX, object.getChallengeResponse());
		utils.setValue(jv, EXPOSEWEBSERVICE_INDEX, object.getExposeWebService());
		utils.setValue(jv, SERVICEACTIVITY_INDEX, object.getServiceActivity());
		utils.setValue(jv, SERVICEFUNCTION_INDEX, object.getServiceFunction());
		utils.setValue(jv, SERVICEDESCRIPTION_INDEX, object.getServiceDescription());
		utils.setValue(jv, PREVIEWVERSION_INDEX, object.getPreviewVersion());
		utils.setValue(jv, CONFIRMVERSION_INDEX, object.getConfirmVersion());
		utils.setValue(jv, PRINTONLY_INDEX, object.getPrintOnly());
		utils.setValue(jv, REPORTLOCKS_INDEX, object.getReportLocks());
		utils.setValue(jv, RERNOINFIRSTLINE_INDEX, object.getRerNoInFirstLine());
		utils.setValue(jv, CAPTION_INDEX, object.getCaption());
		utils.setValue(jv, ENABLEGRID_INDEX, object.getEnableGrid());
		return jv;
	}

	/*
	 * This is the method that will build (send) the List of VerProperties
	 * object fields as the jVar which will be passed outbound
	 */
	public jVar toJVar(List<VerProperties> object) throws InvalidNestLevelException {
		// Each element is stored as a whole nested record. Element i is copied into a fresh
		// converter by dataToConverter and placed at attribute i + 1, because attribute numbering
		// starts at 1. Example: a list of three elements fills attributes 1, 2 and 3. An empty
		// list returns the jVar from jVarFactory with nothing set.
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < object.size(); i++) {
			VerPropertiesConverter converter = new VerPropertiesConverter();
			dataToConverter(object.get(i), converter);
			utils.setValue(jv, i + 1, converter);
		}
		return jv;
	}

	/*
	 * This is the method that will build (send) the array of VerProperties object
	 * fields as the jVar which will be passed outbound
	 */
	public jVar toJVar(VerProperties[] object) throws InvalidNestLevelException {
		// Array counterpart of the list writer: object[0] goes to attribute 1 and object[1] to
		// attribute 2. The elements must be non-null, because dataToConverter calls their getters.
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < object.length; i++) {
			VerPropertiesConverter converter = new VerPropertiesConverter();
			dataToConverter(object[i], converter);
			utils.setValue(jv, i + 1, converter);
		}
		return jv;
	}

	/*
	 * JVar: This is the method used to build a converter from a jVar; a null
	 * jVar gives a converter with initial values
	 */
	public JVarObject get(jVar jjVar) throws InvalidNestLevelException {
		// A null jVar gives a blank converter rather than an exception; any other jVar is read by
		// the jVar constructor. The result is returned as the JVarObject interface.
		if (jjVar == null) {
			return new VerPropertiesConverter();
		} else {
			return new VerPropertiesConverter(jjVar);
		}
	}

	/*
	 * JVarClient (java-to-java): this method is used to extract the jVarClient into
	 * it's attribute fields
	 */
	public void fromJVarClient(jVarClient jjVarClient) throws InvalidNestLevelException {
		// Reads the thirty properties from the whole attributes of the jVarClient into this
		// converter. JVarClientUtils.getInstance() is called again for each property, so no
		// utility object is held by the converter.
		setGroup(JVarClientUtils.getInstance().getString(jjVarClient, GROUP_INDEX));
		setIncludeVersionControl(JVarClientUtils.getInstance().getString(jjVarClient, INCLUDEVERSIONCONTROL_INDEX));
		setFieldsPerLine(JVarClientUtils.getInstance().getString(jjVarClient, FIELDSPERLINE_INDEX));
		setRecordsPerPage(JVarClientUtils.getInstance().getString(jjVarClient, RECORDSPERPAGE_INDEX));
		setInitialCursorPosition(JVarClientUtils.getInstance().getString(jjVarClient, INITIALCURSORPOSITION_INDEX));
		setBrowserToolbar(JVarClientUtils.getInstance().getString(jjVarClient, BROWSERTOOLBAR_INDEX));
		setNextVersion(JVarClientUtils.getInstance().getString(jjVarClient, NEXTVERSION_INDEX));
		setNextVersionFunction(JVarClientUtils.getInstance().getString(jjVarClient, NEXTVERSIONFUNCTION_INDEX));
		setNextTransactionReference(JVarClientUtils.getInstance().getString(jjVarClient, NEXTTRANSACTIONREFERENCE_INDEX));
		setNumberOfAuthorisers(JVarClientUtils.getInstance().getInteger(jjVarClient, NUMBEROFAUTHORISERS_INDEX));
		setDealSlipTrigger(JVarClientUtils.getInstance().getString(jjVarClient, DEALSLIPTRIGGER_INDEX));
		setDealSlipStyleSheet(JVarClientUtils.getInstance().getString(jjVarClient, DEALSLIPSTYLESHEET_INDEX));
		setGtsControl(JVarClientUtils.getInstance().getInteger(jjVarClient, GTSCONTROL_INDEX));
		setAutoOverride(JVarClientUtils.getInstance().getString(jjVarClient, AUTOOVERRIDE_INDEX));
		setNauProcessing(JVarClientUtils.getInstance().getString(jjVarClient, NAUPROCESSING_INDEX));
		setCompanyAccess(JVarClientUtils.getInstance().getString(jjVarClient, COMPANYACCESS_INDEX));
		setBusinessDay(JVarClientUtils.getInstance().getString(jjVarClient, BUSINESSDAY_INDEX));
		setCompanyChange(JVarClientUtils.getInstance().getString(jjVarClient, COMPANYCHANGE_INDEX));
		setChallengeResponse(JVarClientUtils.getInstance().getString(jjVarClient, CHALLENGERESPONSE_INDEX));
		setExposeWebService(JVarClientUtils.getInstance().getString(jjVarClient, EXPOSEWEBSERVICE_INDEX));
		setServiceActivity(JVarClientUtils.getInstance().getString(jjVarClient, SERVICEACTIVITY_INDEX));
		setServiceFunction(JVarClientUtils.getInstance().getString(jjVarClient, SERVICEFUNCTION_INDEX));
		setServiceDescription(JVarClientUtils.getInstance().getString(jjVarClient, SERVICEDESCRIPTION_INDEX));
		setPreviewVersion(JVarClientUtils.getInstance().getString(jjVarClient, PREVIEWVERSION_INDEX));
		setConfirmVersion(JVarClientUtils.getInstance().getString(jjVarClient, CONFIRMVERSION_INDEX));
		setPrintOnly(JVarClientUtils.getInstance().getString(jjVarClient, PRINTONLY_INDEX));
		setReportLocks(JVarClientUtils.getInstance().getString(jjVarClient, REPORTLOCKS_INDEX));
		setRerNoInFirstLine(JVarClientUtils.getInstance().getString(jjVarClient, RERNOINFIRSTLINE_INDEX));
		setCaption(JVarClientUtils.getInstance().getString(jjVarClient, CAPTION_INDEX));
		setEnableGrid(JVarClientUtils.getInstance().getString(jjVarClient, ENABLEGRID_INDEX));
	}

	/*
	 * 
	 * This is a method used to fill the VerProperties object from the jVarClient
	 * attributes
	 * 
	 */
	public void fromJVarClient(VerProperties object, jVarClient jjVarClient)
			throws InvalidNestLevelException {
		// Fills the given VerProperties from the top-level attributes of the jVarClient, one
		// attribute per property. This converter's own fields are left as they were.
		object.setGroup(JVarClientUtils.getInstance().getString(jjVarClient, GROUP_INDEX));
		object.setIncludeVersionControl(JVarClientUtils.getInstance().getString(jjVarClient, INCLUDEVERSIONCONTROL_INDEX));
		object.setFieldsPerLine(JVarClientUtils.getInstance().getString(jjVarClient, FIELDSPERLINE_INDEX));
		object.setRecordsPerPage(JVarClientUtils.getInstance().getString(jjVarClient, RECORDSPERPAGE_INDEX));
		object.setInitialCursorPosition(JVarClientUtils.getInstance().getString(jjVarClient, INITIALCURSORPOSITION_INDEX));
		object.setBrowserToolbar(JVarClientUtils.getInstance().getString(jjVarClient, BROWSERTOOLBAR_INDEX));
		object.setNextVersion(JVarClientUtils.getInstance().getString(jjVarClient, NEXTVERSION_INDEX));
		object.setNextVersionFunction(JVarClientUtils.getInstance().getString(jjVarClient, NEXTVERSIONFUNCTION_INDEX));
		object.setNextTransactionReference(JVarClientUtils.getInstance().getString(jjVarClient, NEXTTRANSACTIONREFERENCE_INDEX));
		object.setNumberOfAuthorisers(JVarClientUtils.getInstance().getInteger(jjVarClient, NUMBEROFAUTHORISERS_INDEX));
		object.setDealSlipTrigger(JVarClientUtils.getInstance().getString(jjVarClient, DEALSLIPTRIGGER_INDEX));
		object.setDealSlipStyleSheet(JVarClientUtils.getInstance().getString(jjVarClient, DEALSLIPSTYLESHEET_INDEX));
		object.setGtsControl(JVarClientUtils.getInstance().getInteger(jjVarClient, GTSCONTROL_INDEX));
		object.setAutoOverride(JVarClientUtils.getInstance().getString(jjVarClient, AUTOOVERRIDE_INDEX));
		object.setNauProcessing(JVarClientUtils.getInstance().getString(jjVarClient, NAUPROCESSING_INDEX));
		object.setCompanyAccess(JVarClientUtils.getInstance().getString(jjVarClient, COMPANYACCESS_INDEX));
		object.setBusinessDay(JVarClientUtils.getInstance().getString(jjVarClient, BUSINESSDAY_INDEX));
		object.setCompanyChange(JVarClientUtils.getInstance().getString(jjVarClient, COMPANYCHANGE_INDEX));
		object.setChallengeResponse(JVarClientUtils.getInstance().getString(jjVarClient, CHALLENGERESPONSE_INDEX));
		object.setExposeWebService(JVarClientUtils.getInstance().getString(jjVarClient, EXPOSEWEBSERVICE_INDEX));
		object.setServiceActivity(JVarClientUtils.getInstance().getString(jjVarClient, SERVICEACTIVITY_INDEX));
		object.setServiceFunction(JVarClientUtils.getInstance().getString(jjVarClient, SERVICEFUNCTION_INDEX));
		object.setServiceDescription(JVarClientUtils.getInstance().getString(jjVarClient, SERVICEDESCRIPTION_INDEX));
		object.setPreviewVersion(JVarClientUtils.getInstance().getString(jjVarClient, PREVIEWVERSION_INDEX));
		object.setConfirmVersion(JVarClientUtils.getInstance().getString(jjVarClient, CONFIRMVERSION_INDEX));
		object.setPrintOnly(JVarClientUtils.getInstance().getString(jjVarClient, PRINTONLY_INDEX));
		object.setReportLocks(JVarClientUtils.getInstance().getString(jjVarClient, REPORTLOCKS_INDEX));
		object.setRerNoInFirstLine(JVarClientUtils.getInstance().getString(jjVarClient, RERNOINFIRSTLINE_INDEX));
		object.setCaption(JVarClientUtils.getInstance().getString(jjVarClient, CAPTION_INDEX));
		object.setEnableGrid(JVarClientUtils.getInstance().getString(jjVarClient, ENABLEGRID_INDEX));
	}

	/*
	 * 
	 * This is a method used to fill the VerProperties object from the values of
	 * the given jVarClient field
	 */
	public void fromJVarClient(VerProperties object, jVarClient jjVarClient,
			int lowerIndex) throws InvalidNestLevelException {
		// Reads one record stored as the values of attribute lowerIndex of the jVarClient.
		// Example: with lowerIndex 1, the group comes from (1, 1) and the caption from (1, 29).
		object.setGroup(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, GROUP_INDEX));
		object.setIncludeVersionControl(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, INCLUDEVERSIONCONTROL_INDEX));
		object.setFieldsPerLine(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, FIELDSPERLINE_INDEX));
		object.setRecordsPerPage(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, RECORDSPERPAGE_INDEX));
		object.setInitialCursorPosition(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, INITIALCURSORPOSITION_INDEX));
		object.setBrowserToolbar(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, BROWSERTOOLBAR_INDEX));
		object.setNextVersion(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, NEXTVERSION_INDEX));
		object.setNextVersionFunction(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, NEXTVERSIONFUNCTION_INDEX));
		object.setNextTransactionReference(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, NEXTTRANSACTIONREFERENCE_INDEX));
		object.setNumberOfAuthorisers(JVarClientUtils.getInstance().getInteger(jjVarClient, lowerIndex, NUMBEROFAUTHORISERS_INDEX));
		object.setDealSlipTrigger(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, DEALSLIPTRIGGER_INDEX));
		object.setDealSlipStyleSheet(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, DEALSLIPSTYLESHEET_INDEX));
		object.setGtsControl(JVarClientUtils.getInstance().getInteger(jjVarClient, lowerIndex, GTSCONTROL_INDEX));
		object.setAutoOverride(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, AUTOOVERRIDE_INDEX));
		object.setNauProcessing(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, NAUPROCESSING_INDEX));
		object.setCompanyAccess(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, COMPANYACCESS_INDEX));
		object.setBusinessDay(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, BUSINESSDAY_INDEX));
		object.setCompanyChange(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, COMPANYCHANGE_INDEX));
		object.setChallengeResponse(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, CHALLENGERESPONSE_INDEX));
		object.setExposeWebService(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, EXPOSEWEBSERVICE_INDEX));
		object.setServiceActivity(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, SERVICEACTIVITY_INDEX));
		object.setServiceFunction(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, SERVICEFUNCTION_INDEX));
		object.setServiceDescription(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, SERVICEDESCRIPTION_INDEX));
		object.setPreviewVersion(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, PREVIEWVERSION_INDEX));
		object.setConfirmVersion(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, CONFIRMVERSION_INDEX));
		object.setPrintOnly(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, PRINTONLY_INDEX));
		object.setReportLocks(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, REPORTLOCKS_INDEX));
		object.setRerNoInFirstLine(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, RERNOINFIRSTLINE_INDEX));
		object.setCaption(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, CAPTION_INDEX));
		object.setEnableGrid(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, ENABLEGRID_INDEX));

	}

	/*
	 * 
	 * This is a method used to fill the VerProperties object from the subvalues
	 * of the given jVarClient field and value
	 */
	public void fromJVarClient(VerProperties object, jVarClient jjVarClient,
			int lowerIndex, int higherIndex) throws InvalidNestLevelException {
		// Reads one record from the subvalues of value higherIndex in attribute lowerIndex.
		// Example: lowerIndex 3 and higherIndex 2 take the last property, enableGrid, from (3, 2,
		// 30).
		object.setGroup(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, GROUP_INDEX));
		object.setIncludeVersionControl(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, INCLUDEVERSIONCONTROL_INDEX));
		object.setFieldsPerLine(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, FIELDSPERLINE_INDEX));
		object.setRecordsPerPage(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, RECORDSPERPAGE_INDEX));
		object.setInitialCursorPosition(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, INITIALCURSORPOSITION_INDEX));
		object.setBrowserToolbar(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, BROWSERTOOLBAR_INDEX));
		object.setNextVersion(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, NEXTVERSION_INDEX));
		object.setNextVersionFunction(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, NEXTVERSIONFUNCTION_INDEX));
		object.setNextTransactionReference(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, NEXTTRANSACTIONREFERENCE_INDEX));
		object.setNumberOfAuthorisers(JVarClientUtils.getInstance().getInteger(jjVarClient, lowerIndex, higherIndex, NUMBEROFAUTHORISERS_INDEX));
		object.setDealSlipTrigger(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, DEALSLIPTRIGGER_INDEX));
		object.setDealSlipStyleSheet(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, DEALSLIPSTYLESHEET_INDEX));
		object.setGtsControl(JVarClientUtils.getInstance().getInteger(jjVarClient, lowerIndex, higherIndex, GTSCONTROL_INDEX));
		object.setAutoOverride(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, AUTOOVERRIDE_INDEX));
		object.setNauProcessing(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, NAUPROCESSING_INDEX));
		object.setCompanyAccess(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, COMPANYACCESS_INDEX));
		object.setBusinessDay(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, BUSINESSDAY_INDEX));
		object.setCompanyChange(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, COMPANYCHANGE_INDEX));
		object.setChallengeResponse(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, CHALLENGERESPONSE_INDEX));
		object.setExposeWebService(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, EXPOSEWEBSERVICE_INDEX));
		object.setServiceActivity(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, SERVICEACTIVITY_INDEX));
		object.setServiceFunction(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, SERVICEFUNCTION_INDEX));
		object.setServiceDescription(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, SERVICEDESCRIPTION_INDEX));
		object.setPreviewVersion(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, PREVIEWVERSION_INDEX));
		object.setConfirmVersion(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, CONFIRMVERSION_INDEX));
		object.setPrintOnly(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, PRINTONLY_INDEX));
		object.setReportLocks(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, REPORTLOCKS_INDEX));
		object.setRerNoInFirstLine(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, RERNOINFIRSTLINE_INDEX));
		object.setCaption(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, CAPTION_INDEX));
		object.setEnableGrid(JVarClientUtils.getInstance().getString(jjVarClient, lowerIndex, higherIndex, ENABLEGRID_INDEX));

	}

	/*
	 * This is a method used to extract the jVarClient into it's attribute fields
	 * jjVarClient: should contain a List of VerProperties objects in a single
	 * jVarClient.
	 */
	public void fromJVarClient(List<VerProperties> object, jVarClient jjVarClient) throws InvalidNestLevelException {
		// The utility fills converterList from the whole jVarClient, given a blank converter
		// alongside it. The converters are then turned into new VerProperties objects and appended
		// to the caller's list.
		List<VerPropertiesConverter> converterList = new ArrayList<VerPropertiesConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jjVarClient, converterList, new VerPropertiesConverter());
		dataListFromConverterList(converterList, object);

	}

	/*
	 * This is a method used to extract the jVarClient into it's attribute fields
	 * jjVarClient: should contain a List of VerProperties objects in the given
	 * field.
	 */
	public void fromJVarClient(List<VerProperties> object, jVarClient jjVarClient, int lowerIndex) throws InvalidNestLevelException {
		// Same two steps as the list reader above, limited to attribute lowerIndex of the
		// jVarClient.
		List<VerPropertiesConverter> converterList = new ArrayList<VerPropertiesConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jjVarClient, lowerIndex, converterList, new VerPropertiesConverter());
		dataListFromConverterList(converterList, object);

	}

	/*
	 * This is a method used to extract the jVarClient into it's attribute fields
	 * jjVarClient: should contain a Array of VerProperties objects in a single
	 * jVarClient.
	 */
	public void fromJVarClient(VerProperties[] object, jVarClient jjVarClient) throws InvalidNestLevelException {
		// The array is sized by the jVarClient's attribute count, one record per attribute. The
		// caller's array must be at least that long, because dataArrayFromConverterArray writes
		// one slot per converter.
		VerPropertiesConverter[] converterList = new VerPropertiesConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jjVarClient)];
		JVarClientUtils.getInstance().getJVarObjectArray(jjVarClient, converterList, new VerPropertiesConverter());
		dataArrayFromConverterArray(converterList, object);

	}

	/*
	 * This is a method used to extract the jVarClient into it's attribute fields
	 * jjVarClient: should contain a Array of VerProperties objects in the given
	 * field.
	 */
	public void fromJVarClient(VerProperties[] object, jVarClient jjVarClient, int lowerIndex) throws InvalidNestLevelException {
		// Sized by the number of values in attribute lowerIndex, one record per value. The same
		// length rule applies to the caller's array.
		VerPropertiesConverter[] converterList = new VerPropertiesConverter[JVarClientUtils.getInstance().getNumberOfValues(jjVarClient, lowerIndex)];
		JVarClientUtils.getInstance().getJVarObjectArray(jjVarClient, lowerIndex, converterList, new VerPropertiesConverter());
		dataArrayFromConverterArray(converterList, object);

	}

	/*
	 * This is the method that will build the jVarClient from the converter fields
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Builds a new jVarClient from this converter's thirty fields at their attribute
		// positions, in the same layout toJVar uses for jVar. The converter itself is not changed.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, GROUP_INDEX, this.group);
		JVarClientUtils.getInstance().setValue(jv, INCLUDEVERSIONCONTROL_INDEX, this.includeVersionControl);
		JVarClientUtils.getInstance().setValue(jv, FIELDSPERLINE_INDEX, this.fieldsPerLine);
		JVarClientUtils.getInstance().setValue(jv, RECORDSPERPAGE_INDEX, this.recordsPerPage);
		JVarClientUtils.getInstance().setValue(jv, INITIALCURSORPOSITION_INDEX, this.initialCursorPosition);
		JVarClientUtils.getInstance().setValue(jv, BROWSERTOOLBAR_INDEX, this.browserToolbar);
		JVarClientUtils.getInstance().setValue(jv, NEXTVERSION_INDEX, this.nextVersion);
		JVarClientUtils.getInstance().setValue(jv, NEXTVERSIONFUNCTION_INDEX, this.nextVersionFunction);
		JVarClientUtils.getInstance().setValue(jv, NEXTTRANSACTIONREFERENCE_INDEX, this.nextTransactionReference);
		JVarClientUtils.getInstance().setValue(jv, NUMBEROFAUTHORISERS_INDEX, this.numberOfAuthorisers);
		JVarClientUtils.getInstance().setValue(jv, DEALSLIPTRIGGER_INDEX, this.dealSlipTrigger);
		JVarClientUtils.getInstance().setValue(jv, DEALSLIPSTYLESHEET_INDEX, this.dealSlipStyleSheet);
		JVarClientUtils.getInstance().setValue(jv, GTSCONTROL_INDEX, this.gtsControl);
		JVarClientUtils.getInstance().setValue(jv, AUTOOVERRIDE_INDEX, this.autoOverride);
		JVarClientUtils.getInstance().setValue(jv, NAUPROCESSING_INDEX, this.nauProcessing);
		JVarClientUtils.getInstance().setValue(jv, COMPANYACCESS_INDEX, this.companyAccess);
		JVarClientUtils.getInstance().setValue(jv, BUSINESSDAY_INDEX, this.businessDay);
		JVarClientUtils.getInstance().setValue(jv, COMPANYCHANGE_INDEX, this.companyChange);
		JVarClientUtils.getInstance().setValue(jv, CHALLENGERESPONSE_INDEX, this.challengeResponse);
		JVarClientUtils.getInstance().setValue(jv, EXPOSEWEBSERVICE_INDEX, this.exposeWebService);
		JVarClientUtils.getInstance().setValue(jv, SERVICEACTIVITY_INDEX, this.serviceActivity);
		JVarClientUtils.getInstance().setValue(jv, SERVICEFUNCTION_INDEX, this.serviceFunction);
		JVarClientUtils.getInstance().setValue(jv, SERVICEDESCRIPTION_INDEX, this.serviceDescription);
		JVarClientUtils.getInstance().setValue(jv, PREVIEWVERSION_INDEX, this.previewVersion);
		JVarClientUtils.getInstance().setValue(jv, CONFIRMVERSION_INDEX, this.confirmVersion);
		JVarClientUtils.getInstance().setValue(jv, PRINTONLY_INDEX, this.printOnly);
		JVarClientUtils.getInstance().setValue(jv, REPORTLOCKS_INDEX, this.reportLocks);
		JVarClientUtils.getInstance().setValue(jv, RERNOINFIRSTLINE_INDEX, this.rerNoInFirstLine);
		JVarClientUtils.getInstance().setValue(jv, CAPTION_INDEX, this.caption);
		JVarClientUtils.getInstance().setValue(jv, ENABLEGRID_INDEX, this.enableGrid);
			return jv;
	}

	/*
	 * This is the method that will build (send) the VerProperties attribute fields
	 * as the jVarClient which will be passed outbound
	 */
	public jVarClient toJVarClient(VerProperties object)
			throws InvalidNestLevelException {
		// Writes the given VerProperties straight into a new jVarClient, one attribute per
		// property, in the layout that fromJVarClient(VerProperties, jVarClient) reads.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, GROUP_INDEX, object.getGroup());
		JVarClientUtils.getInstance().setValue(jv, INCLUDEVERSIONCONTROL_INDEX, object.getIncludeVersionControl());
		JVarClientUtils.getInstance().setValue(jv, FIELDSPERLINE_INDEX, object.getFieldsPerLine());
		JVarClientUtils.getInstance().setValue(jv, RECORDSPERPAGE_INDEX, object.getRecordsPerPage());
		JVarClientUtils.getInstance().setValue(jv, INITIALCURSORPOSITION_INDEX, object.getInitialCursorPosition());
		JVarClientUtils.getInstance().setValue(jv, BROWSERTOOLBAR_INDEX, object.getBrowserToolbar());
		JVarClientUtils.getInstance().setValue(jv, NEXTVERSION_INDEX, object.getNextVersion());
		JVarClientUtils.getInstance().setValue(jv, NEXTVERSIONFUNCTION_INDEX, object.getNextVersionFunction());
		JVarClientUtils.getInstance().setValue(jv, NEXTTRANSACTIONREFERENCE_INDEX, object.getNextTransactionReference());
		JVarClientUtils.getInstance().setValue(jv, NUMBEROFAUTHORISERS_INDEX, object.getNumberOfAuthorisers());
		JVarClientUtils.getInstance().setValue(jv, DEALSLIPTRIGGER_INDEX, object.getDealSlipTrigger());
		JVarClientUtils.getInstance().setValue(jv, DEALSLIPSTYLESHEET_INDEX, object.getDealSlipStyleSheet());
		JVarClientUtils.getInstance().setValue(jv, GTSCONTROL_INDEX, object.getGtsControl());
		JVarClientUtils.getInstance().setValue(jv, AUTOOVERRIDE_INDEX, object.getAutoOverride());
		JVarClientUtils.getInstance().setValue(jv, NAUPROCESSING_INDEX, object.getNauProcessing());
		JVarClientUtils.getInstance().setValue(jv, COMPANYACCESS_INDEX, object.getCompanyAccess());
		JVarClientUtils.getInstance().setValue(jv, BUSINESSDAY_INDEX, object.getBusinessDay());
		JVarClientUtils.getInstance().setValue(jv, COMPANYCHANGE_INDEX, object.getCompanyChange());
		JVarClientUtils.getInstance().setValue(jv, CHALLENGERESPONSE_INDEX, object.getChallengeResponse());
		JVarClientUtils.getInstance().setValue(jv, EXPOSEWEBSERVICE_INDEX, object.getExposeWebService());
		JVarClientUtils.getInstance().setValue(jv, SERVICEACTIVITY_INDEX, object.getServiceActivity());
		JVarClientUtils.getInstance().setValue(jv, SERVICEFUNCTION_INDEX, object.getServiceFunction());
		JVarClientUtils.getInstance().setValue(jv, SERVICEDESCRIPTION_INDEX, object.getServiceDescription());
		JVarClientUtils.getInstance().setValue(jv, PREVIEWVERSION_INDEX, object.getPreviewVersion());
		JVarClientUtils.getInstance().setValue(jv, CONFIRMVERSION_INDEX, object.getConfirmVersion());
		JVarClientUtils.getInstance().setValue(jv, PRINTONLY_INDEX, object.getPrintOnly());
		JVarClientUtils.getInstance().setValue(jv, REPORTLOCKS_INDEX, object.getReportLocks());
		JVarClientUtils.getInstance().setValue(jv, RERNOINFIRSTLINE_INDEX, object.getRerNoInFirstLine());
		JVarClientUtils.getInstance().setValue(jv, CAPTION_INDEX, object.getCaption());
		JVarClientUtils.getInstance().setValue(jv, ENABLEGRID_INDEX, object.getEnableGrid());
			return jv;
	}

	/*
	 * This is the method that will build (send) the List of VerProperties object
	 * fields as the jVarClient which will be passed outbound
	 */
	public jVarClient toJVarClient(List<VerProperties> object)
			throws InvalidNestLevelException {
		// Element i goes through a fresh converter to attribute i + 1 of the new jVarClient.
		// Example: a list of two elements fills attributes 1 and 2. An empty list returns the
		// jVarClient from jVarClientFactory with nothing set.
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < object.size(); i++) {
			VerPropertiesConverter converter = new VerPropertiesConverter();
			dataToConverter(object.get(i), converter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, converter);
		}
		return jv;
	}

	/*
	 * This is the method that will build (send) the array of VerProperties object
	 * fields as the jVarClient which will be passed outbound
	 */
	public jVarClient toJVarClient(VerProperties[] object)
			throws InvalidNestLevelException {
		// Array form of the list writer, with the same numbering: object[i] goes to attribute i +
		// 1, and each element must be non-null.
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < object.length; i++) {
			VerPropertiesConverter converter = new VerPropertiesConverter();
			dataToConverter(object[i], converter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, converter);
		}
		return jv;
	}

	/*
	 * jVarClient: This is the method used to build a converter from a jVarClient;
	 * a null jVarClient gives a converter with initial values
	 */
	public JVarClientObject get(jVarClient jjVarClient)
			throws InvalidNestLevelException {
		// A null jVarClient gives a blank converter; otherwise the jVarClient constructor reads
		// the record. The result is returned as the JVarClientObject interface.
		if (jjVarClient == null) {
			return new VerPropertiesConverter();
		} else {
			return new VerPropertiesConverter(jjVarClient);
		}
	}

	/*
	 * JDynArray: this method is used to extract the JDynArray into it's attribute
	 * fields, one attribute per field
	 */
	public void fromJDyn(JDynArray jDyn) throws InvalidNestLevelException {
		// Reads the thirty properties from the top-level attributes of the JDynArray into this
		// converter, the Strings through getString and positions 10 and 13 through getInteger.
		// JDynUtils.getInstance() is fetched again for each property.
		setGroup(JDynUtils.getInstance().getString(jDyn, GROUP_INDEX));
		setIncludeVersionControl(JDynUtils.getInstance().getString(jDyn, INCLUDEVERSIONCONTROL_INDEX));
		setFieldsPerLine(JDynUtils.getInstance().getString(jDyn, FIELDSPERLINE_INDEX));
		setRecordsPerPage(JDynUtils.getInstance().getString(jDyn, RECORDSPERPAGE_INDEX));
		setInitialCursorPosition(JDynUtils.getInstance().getString(jDyn, INITIALCURSORPOSITION_INDEX));
		setBrowserToolbar(JDynUtils.getInstance().getString(jDyn, BROWSERTOOLBAR_INDEX));
		setNextVersion(JDynUtils.getInstance().getString(jDyn, NEXTVERSION_INDEX));
		setNextVersionFunction(JDynUtils.getInstance().getString(jDyn, NEXTVERSIONFUNCTION_INDEX));
		setNextTransactionReference(JDynUtils.getInstance().getString(jDyn, NEXTTRANSACTIONREFERENCE_INDEX));
		setNumberOfAuthorisers(JDynUtils.getInstance().getInteger(jDyn, NUMBEROFAUTHORISERS_INDEX));
		setDealSlipTrigger(JDynUtils.getInstance().getString(jDyn, DEALSLIPTRIGGER_INDEX));
		setDealSlipStyleSheet(JDynUtils.getInstance().getString(jDyn, DEALSLIPSTYLESHEET_INDEX));
		setGtsControl(JDynUtils.getInstance().getInteger(jDyn, GTSCONTROL_INDEX));
		setAutoOverride(JDynUtils.getInstance().getString(jDyn, AUTOOVERRIDE_INDEX));
		setNauProcessing(JDynUtils.getInstance().getString(jDyn, NAUPROCESSING_INDEX));
		setCompanyAccess(JDynUtils.getInstance().getString(jDyn, COMPANYACCESS_INDEX));
		setBusinessDay(JDynUtils.getInstance().getString(jDyn, BUSINESSDAY_INDEX));
		setCompanyChange(JDynUtils.getInstance().getString(jDyn, COMPANYCHANGE_INDEX));
		setChallengeResponse(JDynUtils.getInstance().getString(jDyn, CHALLENGERESPONSE_INDEX));
		setExposeWebService(JDynUtils.getInstance().getString(jDyn, EXPOSEWEBSERVICE_INDEX));
		setServiceActivity(JDynUtils.getInstance().getString(jDyn, SERVICEACTIVITY_INDEX));
		setServiceFunction(JDynUtils.getInstance().getString(jDyn, SERVICEFUNCTION_INDEX));
		setServiceDescription(JDynUtils.getInstance().getString(jDyn, SERVICEDESCRIPTION_INDEX));
		setPreviewVersion(JDynUtils.getInstance().getString(jDyn, PREVIEWVERSION_INDEX));
		setConfirmVersion(JDynUtils.getInstance().getString(jDyn, CONFIRMVERSION_INDEX));
		setPrintOnly(JDynUtils.getInstance().getString(jDyn, PRINTONLY_INDEX));
		setReportLocks(JDynUtils.getInstance().getString(jDyn, REPORTLOCKS_INDEX));
		setRerNoInFirstLine(JDynUtils.getInstance().getString(jDyn, RERNOINFIRSTLINE_INDEX));
		setCaption(JDynUtils.getInstance().getString(jDyn, CAPTION_INDEX));
		setEnableGrid(JDynUtils.getInstance().getString(jDyn, ENABLEGRID_INDEX));
	}


	/*
	 * 
	 * This is a method used to fill the VerProperties object from the JDynArray
	 * attributes
	 * 
	 */
	public void fromJDyn(VerProperties object, JDynArray jDyn)
			throws InvalidNestLevelException {
		// Fills the given VerProperties from the top-level attributes of the JDynArray, one
		// attribute per property. This converter's fields are not touched.
		object.setGroup(JDynUtils.getInstance().getString(jDyn, GROUP_INDEX));
		object.setIncludeVersionControl(JDynUtils.getInstance().getString(jDyn, INCLUDEVERSIONCONTROL_INDEX));
		object.setFieldsPerLine(JDynUtils.getInstance().getString(jDyn, FIELDSPERLINE_INDEX));
		object.setRecordsPerPage(JDynUtils.getInstance().getString(jDyn, RECORDSPERPAGE_INDEX));
		object.setInitialCursorPosition(JDynUtils.getInstance().getString(jDyn, INITIALCURSORPOSITION_INDEX));
		object.setBrowserToolbar(JDynUtils.getInstance().getString(jDyn, BROWSERTOOLBAR_INDEX));
		object.setNextVersion(JDynUtils.getInstance().getString(jDyn, NEXTVERSION_INDEX));
		object.setNextVersionFunction(JDynUtils.getInstance().getString(jDyn, NEXTVERSIONFUNCTION_INDEX));
		object.setNextTransactionReference(JDynUtils.getInstance().getString(jDyn, NEXTTRANSACTIONREFERENCE_INDEX));
		object.setNumberOfAuthorisers(JDynUtils.getInstance().getInteger(jDyn, NUMBEROFAUTHORISERS_INDEX));
		object.setDealSlipTrigger(JDynUtils.getInstance().getString(jDyn, DEALSLIPTRIGGER_INDEX));
		object.setDealSlipStyleSheet(JDynUtils.getInstance().getString(jDyn, DEALSLIPSTYLESHEET_INDEX));
		object.setGtsControl(JDynUtils.getInstance().getInteger(jDyn, GTSCONTROL_INDEX));
		object.setAutoOverride(JDynUtils.getInstance().getString(jDyn, AUTOOVERRIDE_INDEX));
		object.setNauProcessing(JDynUtils.getInstance().getString(jDyn, NAUPROCESSING_INDEX));
		object.setCompanyAccess(JDynUtils.getInstance().getString(jDyn, COMPANYACCESS_INDEX));
		object.setBusinessDay(JDynUtils.getInstance().getString(jDyn, BUSINESSDAY_INDEX));
		object.setCompanyChange(JDynUtils.getInstance().getString(jDyn, COMPANYCHANGE_INDEX));
		object.setChallengeResponse(JDynUtils.getInstance().getString(jDyn, CHALLENGERESPONSE_INDEX));
		object.setExposeWebService(JDynUtils.getInstance().getString(jDyn, EXPOSEWEBSERVICE_INDEX));
		object.setServiceActivity(JDynUtils.getInstance().getString(jDyn, SERVICEACTIVITY_INDEX));
		object.setServiceFunction(JDynUtils.getInstance().getString(jDyn, SERVICEFUNCTION_INDEX));
		object.setServiceDescription(JDynUtils.getInstance().getString(jDyn, SERVICEDESCRIPTION_INDEX));
		object.setPreviewVersion(JDynUtils.getInstance().getString(jDyn, PREVIEWVERSION_INDEX));
		object.setConfirmVersion(JDynUtils.getInstance().getString(jDyn, CONFIRMVERSION_INDEX));
		object.setPrintOnly(JDynUtils.getInstance().getString(jDyn, PRINTONLY_INDEX));
		object.setReportLocks(JDynUtils.getInstance().getString(jDyn, REPORTLOCKS_INDEX));
		object.setRerNoInFirstLine(JDynUtils.getInstance().getString(jDyn, RERNOINFIRSTLINE_INDEX));
		object.setCaption(JDynUtils.getInstance().getString(jDyn, CAPTION_INDEX));
		object.setEnableGrid(JDynUtils.getInstance().getString(jDyn, ENABLEGRID_INDEX));

	}

	/*
	 * 
	 * This is a method used to fill the VerProperties object from the values of
	 * the given JDynArray field
	 * 
	 */
	public void fromJDyn(VerProperties object, JDynArray jDyn, int fieldNum)
			throws InvalidNestLevelException {
		// Reads one record stored as the values of field fieldNum; this is the layout that
		// toJDyn(VerProperties, JDynArray, int) writes. Example: fieldNum 2 takes the caption from
		// (2, 29).
		object.setGroup(JDynUtils.getInstance().getString(jDyn, fieldNum, GROUP_INDEX));
		object.setIncludeVersionControl(JDynUtils.getInstance().getString(jDyn, fieldNum, INCLUDEVERSIONCONTROL_INDEX));
		object.setFieldsPerLine(JDynUtils.getInstance().getString(jDyn, fieldNum, FIELDSPERLINE_INDEX));
		object.setRecordsPerPage(JDynUtils.getInstance().getString(jDyn, fieldNum, RECORDSPERPAGE_INDEX));
		object.setInitialCursorPosition(JDynUtils.getInstance().getString(jDyn, fieldNum, INITIALCURSORPOSITION_INDEX));
		object.setBrowserToolbar(JDynUtils.getInstance().getString(jDyn, fieldNum, BROWSERTOOLBAR_INDEX));
		object.setNextVersion(JDynUtils.getInstance().getString(jDyn, fieldNum, NEXTVERSION_INDEX));
		object.setNextVersionFunction(JDynUtils.getInstance().getString(jDyn, fieldNum, NEXTVERSIONFUNCTION_INDEX));
		object.setNextTransactionReference(JDynUtils.getInstance().getString(jDyn, fieldNum, NEXTTRANSACTIONREFERENCE_INDEX));
		object.setNumberOfAuthorisers(JDynUtils.getInstance().getInteger(jDyn, fieldNum, NUMBEROFAUTHORISERS_INDEX));
		object.setDealSlipTrigger(JDynUtils.getInstance().getString(jDyn, fieldNum, DEALSLIPTRIGGER_INDEX));
		object.setDealSlipStyleSheet(JDynUtils.getInstance().getString(jDyn, fieldNum, DEALSLIPSTYLESHEET_INDEX));
		object.setGtsControl(JDynUtils.getInstance().getInteger(jDyn, fieldNum, GTSCONTROL_INDEX));
		object.setAutoOverride(JDynUtils.getInstance().getString(jDyn, fieldNum, AUTOOVERRIDE_INDEX));
		object.setNauProcessing(JDynUtils.getInstance().getString(jDyn, fieldNum, NAUPROCESSING_INDEX));
		object.setCompanyAccess(JDynUtils.getInstance().getString(jDyn, fieldNum, COMPANYACCESS_INDEX));
		object.setBusinessDay(JDynUtils.getInstance().getString(jDyn, fieldNum, BUSINESSDAY_INDEX));
		object.setCompanyChange(JDynUtils.getInstance().getString(jDyn, fieldNum, COMPANYCHANGE_INDEX));
		object.setChallengeResponse(JDynUtils.getInstance().getString(jDyn, fieldNum, CHALLENGERESPONSE_INDEX));
		object.setExposeWebService(JDynUtils.getInstance().getString(jDyn, fieldNum, EXPOSEWEBSERVICE_INDEX));
		object.setServiceActivity(JDynUtils.getInstance().getString(jDyn, fieldNum, SERVICEACTIVITY_INDEX));
		object.setServiceFunction(JDynUtils.getInstance().getString(jDyn, fieldNum, SERVICEFUNCTION_INDEX));
		object.setServiceDescription(JDynUtils.getInstance().getString(jDyn, fieldNum, SERVICEDESCRIPTION_INDEX));
		object.setPreviewVersion(JDynUtils.getInstance().getString(jDyn, fieldNum, PREVIEWVERSION_INDEX));
		object.setConfirmVersion(JDynUtils.getInstance().getString(jDyn, fieldNum, CONFIRMVERSION_INDEX));
		object.setPrintOnly(JDynUtils.getInstance().getString(jDyn, fieldNum, PRINTONLY_INDEX));
		object.setReportLocks(JDynUtils.getInstance().getString(jDyn, fieldNum, REPORTLOCKS_INDEX));
		object.setRerNoInFirstLine(JDynUtils.getInstance().getString(jDyn, fieldNum, RERNOINFIRSTLINE_INDEX));
		object.setCaption(JDynUtils.getInstance().getString(jDyn, fieldNum, CAPTION_INDEX));
		object.setEnableGrid(JDynUtils.getInstance().getString(jDyn, fieldNum, ENABLEGRID_INDEX));

	}

	/*
	 * 
	 * This is a method used to fill the VerProperties object from the subvalues
	 * of the given JDynArray field and value
	 * 
	 */
	public void fromJDyn(VerProperties object, JDynArray jDyn, int fieldNum,
			int valNum) throws InvalidNestLevelException {
		// Reads one record from the subvalues of value valNum in field fieldNum; this matches the
		// layout of toJDyn(VerProperties, JDynArray, int, int). Example: fieldNum 1 and valNum 4
		// take the group from (1, 4, 1) and enableGrid from (1, 4, 30).
		object.setGroup(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, GROUP_INDEX));
		object.setIncludeVersionControl(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, INCLUDEVERSIONCONTROL_INDEX));
		object.setFieldsPerLine(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, FIELDSPERLINE_INDEX));
		object.setRecordsPerPage(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, RECORDSPERPAGE_INDEX));
		object.setInitialCursorPosition(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, INITIALCURSORPOSITION_INDEX));
		object.setBrowserToolbar(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, BROWSERTOOLBAR_INDEX));
		object.setNextVersion(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, NEXTVERSION_INDEX));
		object.setNextVersionFunction(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, NEXTVERSIONFUNCTION_INDEX));
		object.setNextTransactionReference(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, NEXTTRANSACTIONREFERENCE_INDEX));
		object.setNumberOfAuthorisers(JDynUtils.getInstance().getInteger(jDyn, fieldNum, valNum, NUMBEROFAUTHORISERS_INDEX));
		object.setDealSlipTrigger(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, DEALSLIPTRIGGER_INDEX));
		object.setDealSlipStyleSheet(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, DEALSLIPSTYLESHEET_INDEX));
		object.setGtsControl(JDynUtils.getInstance().getInteger(jDyn, fieldNum, valNum, GTSCONTROL_INDEX));
		object.setAutoOverride(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, AUTOOVERRIDE_INDEX));
		object.setNauProcessing(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, NAUPROCESSING_INDEX));
		object.setCompanyAccess(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, COMPANYACCESS_INDEX));
		object.setBusinessDay(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, BUSINESSDAY_INDEX));
		object.setCompanyChange(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, COMPANYCHANGE_INDEX));
		object.setChallengeResponse(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, CHALLENGERESPONSE_INDEX));
		object.setExposeWebService(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, EXPOSEWEBSERVICE_INDEX));
		object.setServiceActivity(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, SERVICEACTIVITY_INDEX));
		object.setServiceFunction(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, SERVICEFUNCTION_INDEX));
		object.setServiceDescription(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, SERVICEDESCRIPTION_INDEX));
		object.setPreviewVersion(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, PREVIEWVERSION_INDEX));
		object.setConfirmVersion(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, CONFIRMVERSION_INDEX));
		object.setPrintOnly(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, PRINTONLY_INDEX));
		object.setReportLocks(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, REPORTLOCKS_INDEX));
		object.setRerNoInFirstLine(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, RERNOINFIRSTLINE_INDEX));
		object.setCaption(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, CAPTION_INDEX));
		object.setEnableGrid(JDynUtils.getInstance().getString(jDyn, fieldNum, valNum, ENABLEGRID_INDEX));

	}


	/*
	 * This is a method used to extract the jDyn into a List of VerProperties
	 * objects
	 */
	public void fromJDyn(List<VerProperties> object, JDynArray jDyn)
			throws InvalidNestLevelException {

		// getJDynObjectList fills converterList from the whole JDynArray, given a blank converter
		// alongside it. The converters then become new VerProperties objects appended to the
		// caller's list.
		List<VerPropertiesConverter> converterList = new ArrayList<VerPropertiesConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDyn, converterList, new VerPropertiesConverter());
		dataListFromConverterList(converterList, object);
	}

	/*
	 * This is a method used to extract the given field of the jDyn into a List of
	 * VerProperties objects
	 */
	public void fromJDyn(List<VerProperties> object, JDynArray jDyn, int fieldNum)
			throws InvalidNestLevelException {
		// Same two steps as the list reader above, limited to field fieldNum of the JDynArray.
		List<VerPropertiesConverter> converterList = new ArrayList<VerPropertiesConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDyn, fieldNum, converterList, new VerPropertiesConverter());
		dataListFromConverterList(converterList, object);
	}

	/*
	 * This is a method used to extract the given field and value of the jDyn into
	 * a List of VerProperties objects
	 */
	public void fromJDyn(List<VerProperties> object, JDynArray jDyn,
			int lowerIndex, int higherIndex) throws InvalidNestLevelException {
		// Unlike the other list readers, this one holds the blank converter in a local before the
		// call. Both it and the new list go to getJDynObjectList together with the field and value
		// positions; the results are then appended to the caller's list.
		VerPropertiesConverter conv = new VerPropertiesConverter();
		List<VerPropertiesConverter> list = new ArrayList<VerPropertiesConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDyn, lowerIndex, higherIndex, list, conv);
		this.dataListFromConverterList(list, object);
	}

	/*
	 * This is a method used to extract the jDyn into an Array of VerProperties
	 * objects, one per field
	 */
	public void fromJDyn(VerProperties[] object, JDynArray jDyn)
			throws InvalidNestLevelException {

		// The array is sized by the JDynArray's own getNumberOfAttributes rather than by a utility
		// class, one record per attribute. The caller's array must be at least that long.
		VerPropertiesConverter[] converterList = new VerPropertiesConverter[jDyn.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jDyn, converterList, new VerPropertiesConverter());
		dataArrayFromConverterArray(converterList, object);
	}

	/*
	 * This is a method used to extract the given field of the jDyn into an Array
	 * of VerProperties objects, one per value
	 */
	public void fromJDyn(VerProperties[] object, JDynArray jDyn, int fieldNum)
			throws InvalidNestLevelException {
		// Sized by the number of values in field fieldNum, one record per value. The same rule
		// applies to the length of the caller's array.
		VerPropertiesConverter[] converterList = new VerPropertiesConverter[jDyn.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jDyn, fieldNum, converterList, new VerPropertiesConverter());
		dataArrayFromConverterArray(converterList, object);
	}

	/*
	 * This is a method used to extract the given field and value of the jDyn into
	 * an Array of VerProperties objects; the subvalues hold one entry's properties
	 */
	public void fromJDyn(VerProperties[] object, JDynArray jDyn,
			int lowerIndex, int higherIndex) throws InvalidNestLevelException {

		// At most one entry is read, into object[0]. The caller's array must hold at least one
		// entry. A count of 0 leaves the array unchanged.
		for (int i = 1; i <= Math.min(1, jDyn.getNumberOfSubValues(lowerIndex,
				higherIndex)); i++) {
			// Each pass builds a fresh VerProperties and fills it from the subvalues of
			// (lowerIndex, higherIndex), so property k comes from subvalue k.
			VerProperties conv = new VerProperties();
			fromJDyn(conv, jDyn, lowerIndex, higherIndex);
			// i - 1 turns the 1-based loop counter into the 0-based array slot, so the entry lands
			// in object[0].
			object[i - 1] = conv;
		}
	}

	/*
	 * This is the method that will build the JDynArray from the converter fields
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		// Builds a new JDynArray from this converter's thirty fields at their attribute positions
		// and returns it. The fields are passed to setValue as they are.
		JDynArray dyn = new JDynArray();
		JDynUtils.getInstance().setValue(dyn, GROUP_INDEX, group);
		JDynUtils.getInstance().setValue(dyn, INCLUDEVERSIONCONTROL_INDEX, includeVersionControl);
		JDynUtils.getInstance().setValue(dyn, FIELDSPERLINE_INDEX, fieldsPerLine);
		JDynUtils.getInstance().setValue(dyn, RECORDSPERPAGE_INDEX, recordsPerPage);
		JDynUtils.getInstance().setValue(dyn, INITIALCURSORPOSITION_INDEX, initialCursorPosition);
		JDynUtils.getInstance().setValue(dyn, BROWSERTOOLBAR_INDEX, browserToolbar);
		JDynUtils.getInstance().setValue(dyn, NEXTVERSION_INDEX, nextVersion);
		JDynUtils.getInstance().setValue(dyn, NEXTVERSIONFUNCTION_INDEX, nextVersionFunction);
		JDynUtils.getInstance().setValue(dyn, NEXTTRANSACTIONREFERENCE_INDEX, nextTransactionReference);
		// Here the Integer is passed without getStringValue, while toJDyn(VerProperties) converts
		// every property first.
		JDynUtils.getInstance().setValue(dyn, NUMBEROFAUTHORISERS_INDEX, numberOfAuthorisers);
		JDynUtils.getInstance().setValue(dyn, DEALSLIPTRIGGER_INDEX, dealSlipTrigger);
		JDynUtils.getInstance().setValue(dyn, DEALSLIPSTYLESHEET_INDEX, dealSlipStyleSheet);
		JDynUtils.getInstance().setValue(dyn, GTSCONTROL_INDEX, gtsControl);
		JDynUtils.getInstance().setValue(dyn, AUTOOVERRIDE_INDEX, autoOverride);
		JDynUtils.getInstance().setValue(dyn, NAUPROCESSING_INDEX, nauProcessing);
		JDynUtils.getInstance().setValue(dyn, COMPANYACCESS_INDEX, companyAccess);
		JDynUtils.getInstance().setValue(dyn, BUSINESSDAY_INDEX, businessDay);
		JDynUtils.getInstance().setValue(dyn, COMPANYCHANGE_INDEX, companyChange);
		JDynUtils.getInstance().setValue(dyn, CHALLENGERESPONSE_INDEX, challengeResponse);
		JDynUtils.getInstance().setValue(dyn, EXPOSEWEBSERVICE_INDEX, exposeWebService);
		JDynUtils.getInstance().setValue(dyn, SERVICEACTIVITY_INDEX, serviceActivity);
		JDynUtils.getInstance().setValue(dyn, SERVICEFUNCTION_INDEX, serviceFunction);
		JDynUtils.getInstance().setValue(dyn, SERVICEDESCRIPTION_INDEX, serviceDescription);
		JDynUtils.getInstance().setValue(dyn, PREVIEWVERSION_INDEX, previewVersion);
		JDynUtils.getInstance().setValue(dyn, CONFIRMVERSION_INDEX, confirmVersion);
		JDynUtils.getInstance().setValue(dyn, PRINTONLY_INDEX, printOnly);
		JDynUtils.getInstance().setValue(dyn, REPORTLOCKS_INDEX, reportLocks);
		JDynUtils.getInstance().setValue(dyn, RERNOINFIRSTLINE_INDEX, rerNoInFirstLine);
		JDynUtils.getInstance().setValue(dyn, CAPTION_INDEX, caption);
		JDynUtils.getInstance().setValue(dyn, ENABLEGRID_INDEX, enableGrid);
		return dyn;
	}

	/*
	 * This is the method that will build (send) the VerProperties attribute fields
	 * as the JDynArray which will be passed back to the caller
	 */
	public JDynArray toJDyn(VerProperties object)
			throws InvalidNestLevelException {
		JDynArray dyn = new JDynArray();
		// Each getter's value passes through getStringValue before it is stored, including the two
		// Integer properties at positions 10 and 13. The result is a new JDynArray with one
		// attribute per property.
		JDynUtils.getInstance().setValue(dyn, GROUP_INDEX, JDynUtils.getInstance().getStringValue(object.getGroup()));
		JDynUtils.getInstance().setValue(dyn, INCLUDEVERSIONCONTROL_INDEX, JDynUtils.getInstance().getStringValue(object.getIncludeVersionControl()));
		JDynUtils.getInstance().setValue(dyn, FIELDSPERLINE_INDEX, JDynUtils.getInstance().getStringValue(object.getFieldsPerLine()));
		JDynUtils.getInstance().setValue(dyn, RECORDSPERPAGE_INDEX, JDynUtils.getInstance().getStringValue(object.getRecordsPerPage()));
		JDynUtils.getInstance().setValue(dyn, INITIALCURSORPOSITION_INDEX, JDynUtils.getInstance().getStringValue(object.getInitialCursorPosition()));
		JDynUtils.getInstance().setValue(dyn, BROWSERTOOLBAR_INDEX, JDynUtils.getInstance().getStringValue(object.getBrowserToolbar()));
		JDynUtils.getInstance().setValue(dyn, NEXTVERSION_INDEX, JDynUtils.getInstance().getStringValue(object.getNextVersion()));
		JDynUtils.getInstance().setValue(dyn, NEXTVERSIONFUNCTION_INDEX, JDynUtils.getInstance().getStringValue(object.getNextVersionFunction()));
		JDynUtils.getInstance().setValue(dyn, NEXTTRANSACTIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(object.getNextTransactionReference()));
		JDynUtils.getInstance().setValue(dyn, NUMBEROFAUTHORISERS_INDEX, JDynUtils.getInstance().getStringValue(object.getNumberOfAuthorisers()));
		JDynUtils.getInstance().setValue(dyn, DEALSLIPTRIGGER_INDEX, JDynUtils.getInstance().getStringValue(object.getDealSlipTrigger()));
		JDynUtils.getInstance().setValue(dyn, DEALSLIPSTYLESHEET_INDEX, JDynUtils.getInstance().getStringValue(object.getDealSlipStyleSheet()));
		JDynUtils.getInstance().setValue(dyn, GTSCONTROL_INDEX, JDynUtils.getInstance().getStringValue(object.getGtsControl()));
		JDynUtils.getInstance().setValue(dyn, AUTOOVERRIDE_INDEX, JDynUtils.getInstance().getStringValue(object.getAutoOverride()));
		JDynUtils.getInstance().setValue(dyn, NAUPROCESSING_INDEX, JDynUtils.getInstance().getStringValue(object.getNauProcessing()));
		JDynUtils.getInstance().setValue(dyn, COMPANYACCESS_INDEX, JDynUtils.getInstance().getStringValue(object.getCompanyAccess()));
		JDynUtils.getInstance().setValue(dyn, BUSINESSDAY_INDEX, JDynUtils.getInstance().getStringValue(object.getBusinessDay()));
		JDynUtils.getInstance().setValue(dyn, COMPANYCHANGE_INDEX, JDynUtils.getInstance().getStringValue(object.getCompanyChange()));
		JDynUtils.getInstance().setValue(dyn, CHALLENGERESPONSE_INDEX, JDynUtils.getInstance().getStringValue(object.getChallengeResponse()));
		JDynUtils.getInstance().setValue(dyn, EXPOSEWEBSERVICE_INDEX, JDynUtils.getInstance().getStringValue(object.getExposeWebService()));
		JDynUtils.getInstance().setValue(dyn, SERVICEACTIVITY_INDEX, JDynUtils.getInstance().getStringValue(object.getServiceActivity()));
		JDynUtils.getInstance().setValue(dyn, SERVICEFUNCTION_INDEX, JDynUtils.getInstance().getStringValue(object.getServiceFunction()));
		JDynUtils.getInstance().setValue(dyn, SERVICEDESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(object.getServiceDescription()));
		JDynUtils.getInstance().setValue(dyn, PREVIEWVERSION_INDEX, JDynUtils.getInstance().getStringValue(object.getPreviewVersion()));
		JDynUtils.getInstance().setValue(dyn, CONFIRMVERSION_INDEX, JDynUtils.getInstance().getStringValue(object.getConfirmVersion()));
		JDynUtils.getInstance().setValue(dyn, PRINTONLY_INDEX, JDynUtils.getInstance().getStringValue(object.getPrintOnly()));
		JDynUtils.getInstance().setValue(dyn, REPORTLOCKS_INDEX, JDynUtils.getInstance().getStringValue(object.getReportLocks()));
		JDynUtils.getInstance().setValue(dyn, RERNOINFIRSTLINE_INDEX, JDynUtils.getInstance().getStringValue(object.getRerNoInFirstLine()));
		JDynUtils.getInstance().setValue(dyn, CAPTION_INDEX, JDynUtils.getInstance().getStringValue(object.getCaption()));
		JDynUtils.getInstance().setValue(dyn, ENABLEGRID_INDEX, JDynUtils.getInstance().getStringValue(object.getEnableGrid()));
		return dyn;
	}

	/*
	 * This is the method that will write the VerProperties attribute fields as
	 * the values of the given field of the JDynArray
	 */
	public void toJDyn(VerProperties object, JDynArray jDyn, int fieldNum)
			throws InvalidNestLevelException {
		// Writes the record as the values of field fieldNum of the caller's JDynArray: property k
		// goes to value k. Example: fieldNum 2 puts the caption at (2, 29). Other fields of jDyn
		// are not addressed by these calls.
		JDynUtils.getInstance().setValue(jDyn, fieldNum, GROUP_INDEX, JDynUtils.getInstance().getStringValue(object.getGroup()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, INCLUDEVERSIONCONTROL_INDEX, JDynUtils.getInstance().getStringValue(object.getIncludeVersionControl()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, FIELDSPERLINE_INDEX, JDynUtils.getInstance().getStringValue(object.getFieldsPerLine()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, RECORDSPERPAGE_INDEX, JDynUtils.getInstance().getStringValue(object.getRecordsPerPage()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, INITIALCURSORPOSITION_INDEX, JDynUtils.getInstance().getStringValue(object.getInitialCursorPosition()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, BROWSERTOOLBAR_INDEX, JDynUtils.getInstance().getStringValue(object.getBrowserToolbar()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, NEXTVERSION_INDEX, JDynUtils.getInstance().getStringValue(object.getNextVersion()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, NEXTVERSIONFUNCTION_INDEX, JDynUtils.getInstance().getStringValue(object.getNextVersionFunction()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, NEXTTRANSACTIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(object.getNextTransactionReference()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, NUMBEROFAUTHORISERS_INDEX, JDynUtils.getInstance().getStringValue(object.getNumberOfAuthorisers()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, DEALSLIPTRIGGER_INDEX, JDynUtils.getInstance().getStringValue(object.getDealSlipTrigger()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, DEALSLIPSTYLESHEET_INDEX, JDynUtils.getInstance().getStringValue(object.getDealSlipStyleSheet()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, GTSCONTROL_INDEX, JDynUtils.getInstance().getStringValue(object.getGtsControl()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, AUTOOVERRIDE_INDEX, JDynUtils.getInstance().getStringValue(object.getAutoOverride()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, NAUPROCESSING_INDEX, JDynUtils.getInstance().getStringValue(object.getNauProcessing()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, COMPANYACCESS_INDEX, JDynUtils.getInstance().getStringValue(object.getCompanyAccess()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, BUSINESSDAY_INDEX, JDynUtils.getInstance().getStringValue(object.getBusinessDay()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, COMPANYCHANGE_INDEX, JDynUtils.getInstance().getStringValue(object.getCompanyChange()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, CHALLENGERESPONSE_INDEX, JDynUtils.getInstance().getStringValue(object.getChallengeResponse()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, EXPOSEWEBSERVICE_INDEX, JDynUtils.getInstance().getStringValue(object.getExposeWebService()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, SERVICEACTIVITY_INDEX, JDynUtils.getInstance().getStringValue(object.getServiceActivity()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, SERVICEFUNCTION_INDEX, JDynUtils.getInstance().getStringValue(object.getServiceFunction()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, SERVICEDESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(object.getServiceDescription()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, PREVIEWVERSION_INDEX, JDynUtils.getInstance().getStringValue(object.getPreviewVersion()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, CONFIRMVERSION_INDEX, JDynUtils.getInstance().getStringValue(object.getConfirmVersion()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, PRINTONLY_INDEX, JDynUtils.getInstance().getStringValue(object.getPrintOnly()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, REPORTLOCKS_INDEX, JDynUtils.getInstance().getStringValue(object.getReportLocks()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, RERNOINFIRSTLINE_INDEX, JDynUtils.getInstance().getStringValue(object.getRerNoInFirstLine()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, CAPTION_INDEX, JDynUtils.getInstance().getStringValue(object.getCaption()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, ENABLEGRID_INDEX, JDynUtils.getInstance().getStringValue(object.getEnableGrid()));
	}

	/*
	 * This is the method that will write the VerProperties attribute fields as
	 * the subvalues of the given field and value of the JDynArray
	 */
	public void toJDyn(VerProperties object, JDynArray jDyn, int fieldNum,
			int valNum) throws InvalidNestLevelException {
		// Writes the record as the subvalues of value valNum in field fieldNum. Example: fieldNum
		// 1 and valNum 4 put the group at (1, 4, 1) and enableGrid at (1, 4, 30).
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, GROUP_INDEX, JDynUtils.getInstance().getStringValue(object.getGroup()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, INCLUDEVERSIONCONTROL_INDEX, JDynUtils.getInstance().getStringValue(object.getIncludeVersionControl()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, FIELDSPERLINE_INDEX, JDynUtils.getInstance().getStringValue(object.getFieldsPerLine()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, RECORDSPERPAGE_INDEX, JDynUtils.getInstance().getStringValue(object.getRecordsPerPage()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, INITIALCURSORPOSITION_INDEX, JDynUtils.getInstance().getStringValue(object.getInitialCursorPosition()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, BROWSERTOOLBAR_INDEX, JDynUtils.getInstance().getStringValue(object.getBrowserToolbar()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, NEXTVERSION_INDEX, JDynUtils.getInstance().getStringValue(object.getNextVersion()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, NEXTVERSIONFUNCTION_INDEX, JDynUtils.getInstance().getStringValue(object.getNextVersionFunction()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, NEXTTRANSACTIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(object.getNextTransactionReference()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, NUMBEROFAUTHORISERS_INDEX, JDynUtils.getInstance().getStringValue(object.getNumberOfAuthorisers()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, DEALSLIPTRIGGER_INDEX, JDynUtils.getInstance().getStringValue(object.getDealSlipTrigger()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, DEALSLIPSTYLESHEET_INDEX, JDynUtils.getInstance().getStringValue(object.getDealSlipStyleSheet()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, GTSCONTROL_INDEX, JDynUtils.getInstance().getStringValue(object.getGtsControl()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, AUTOOVERRIDE_INDEX, JDynUtils.getInstance().getStringValue(object.getAutoOverride()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, NAUPROCESSING_INDEX, JDynUtils.getInstance().getStringValue(object.getNauProcessing()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, COMPANYACCESS_INDEX, JDynUtils.getInstance().getStringValue(object.getCompanyAccess()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, BUSINESSDAY_INDEX, JDynUtils.getInstance().getStringValue(object.getBusinessDay()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, COMPANYCHANGE_INDEX, JDynUtils.getInstance().getStringValue(object.getCompanyChange()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, CHALLENGERESPONSE_INDEX, JDynUtils.getInstance().getStringValue(object.getChallengeResponse()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, EXPOSEWEBSERVICE_INDEX, JDynUtils.getInstance().getStringValue(object.getExposeWebService()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, SERVICEACTIVITY_INDEX, JDynUtils.getInstance().getStringValue(object.getServiceActivity()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, SERVICEFUNCTION_INDEX, JDynUtils.getInstance().getStringValue(object.getServiceFunction()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, SERVICEDESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(object.getServiceDescription()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, PREVIEWVERSION_INDEX, JDynUtils.getInstance().getStringValue(object.getPreviewVersion()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, CONFIRMVERSION_INDEX, JDynUtils.getInstance().getStringValue(object.getConfirmVersion()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, PRINTONLY_INDEX, JDynUtils.getInstance().getStringValue(object.getPrintOnly()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, REPORTLOCKS_INDEX, JDynUtils.getInstance().getStringValue(object.getReportLocks()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, RERNOINFIRSTLINE_INDEX, JDynUtils.getInstance().getStringValue(object.getRerNoInFirstLine()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, CAPTION_INDEX, JDynUtils.getInstance().getStringValue(object.getCaption()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valNum, ENABLEGRID_INDEX, JDynUtils.getInstance().getStringValue(object.getEnableGrid()));
	}

	/*
	 * This is the method that will build the JDynArray from a List of
	 * VerProperties objects
	 */
	public JDynArray toJDyn(List<VerProperties> object)
			throws InvalidNestLevelException {
		// The list is first copied into fresh converters by dataListToConverterList and then
		// handed to setJDynObjectList, which sets the layout. The new JDynArray is returned even
		// when the list is empty.
		JDynArray jDyn = new JDynArray();
		List<VerPropertiesConverter> converterList = new ArrayList<VerPropertiesConverter>();
		dataListToConverterList(object, converterList);
		JDynUtils.getInstance().setJDynObjectList(jDyn, converterList);
		return jDyn;
	}

	/*
	 * This is the method that will write a List of VerProperties objects into the
	 * given field of the JDynArray
	 */
	public void toJDyn(List<VerProperties> object, JDynArray jDyn, int lowerIndex)
			throws InvalidNestLevelException {
		// Same two steps, but the converters are written into the caller's JDynArray under field
		// lowerIndex rather than into a new one.
		List<VerPropertiesConverter> converterList = new ArrayList<VerPropertiesConverter>();
		dataListToConverterList(object, converterList);
		JDynUtils.getInstance().setJDynObjectList(jDyn, lowerIndex, converterList);
	}

	/*
	 * A List cannot be nested at subvalue level: a non-empty List throws, an
	 * empty one inserts an empty subvalue
	 */
	public void toJDyn(List<VerProperties> object, JDynArray jDyn,
			int lowerIndex, int higherIndex) throws InvalidNestLevelException {
		// The size is checked before anything is written. A non-empty list leaves jDyn untouched,
		// and illegalNestLevel raises the exception.
		if (object.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// For an empty list, an empty string is inserted at field lowerIndex, value
			// higherIndex, position 1, rather than leaving the position unwritten.
			jDyn.insert("", lowerIndex, higherIndex, 1);
		}

	}

	/*
	 * This is the method that will build the JDynArray from an array of
	 * VerProperties objects. Each Object is represented by a FieldNum.
	 */
	public JDynArray toJDyn(VerProperties[] object)
			throws InvalidNestLevelException {
		// Array records go one per field: object[0] fills field 1 through toJDyn(VerProperties,
		// JDynArray, int), and object[1] fills field 2. Example: two elements put the group at (1,
		// 1) and at (2, 1). The list writer instead leaves the layout to setJDynObjectList.
		JDynArray jDyn = new JDynArray();
		for (int i = 0; i < object.length; i++) {
			toJDyn(object[i], jDyn, i + 1);
		}
		return jDyn;
	}

	/*
	 * This is the method that will write an array of VerProperties objects into
	 * the given field. Each Object is represented by a Value.
	 */
	public void toJDyn(VerProperties[] object, JDynArray jDyn, int lowerIndex)
			throws InvalidNestLevelException {
		// Places one record per value inside field lowerIndex: element i goes to value i + 1, with
		// its properties in subvalues 1 to 30. Example: lowerIndex 5 and two elements put the
		// second element's caption at (5, 2, 29).
		for (int i = 0; i < object.length; i++) {
			toJDyn(object[i], jDyn, lowerIndex, i + 1);
		}
	}

	/*
	 * An array cannot be nested at subvalue level: a non-empty array throws, an
	 * empty one inserts an empty subvalue
	 */
	public void toJDyn(VerProperties[] object, JDynArray jDyn, int lowerIndex,
			int higherIndex) throws InvalidNestLevelException {
		// Same rule as the list version: only a zero-length array is accepted at subvalue depth,
		// and a longer one throws before anything is written.
		if (object.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// Inserts an empty string for the empty array at field lowerIndex, value higherIndex,
			// position 1.
			jDyn.insert("", lowerIndex, higherIndex, 1);
		}
	}

	/**
	 * Always throws InvalidNestLevelException with the given message and never returns normally.
	 * The two subvalue-level collection writers call it when asked to nest a non-empty list or
	 * array.
	 */
	public void illegalNestLevel(String message)
			throws InvalidNestLevelException {
		throw new InvalidNestLevelException(message);
	}

	/*
	 * JDynArray: This is the method used to build a converter from a JDynArray; a
	 * null JDynArray gives a converter with initial values
	 */
	public JDynObject get(JDynArray jdyn) throws InvalidNestLevelException {
		// A null JDynArray gives a blank converter. Otherwise the JDynArray constructor reads the
		// record from the top-level attributes through fromJDyn, and the result is returned as the
		// JDynObject interface.
		if (jdyn == null) {
			return new VerPropertiesConverter();
		} else {
			return new VerPropertiesConverter(jdyn);
		}
	}
}
