/*
 * Converts EnqProperties objects to and from three positional record forms, jVar, jVarClient and
 * JDynArray, by giving each of 37 properties a fixed 1-based position. A converter holds its own
 * copy of every property, a String for single values and a List<String> for multi-values, and
 * dataToConverter and dataFromConverter move these between it and an EnqProperties. List and array
 * overloads loop over those single-object steps, and some of them place element i at position i+1.
 * The overloads that fill an EnqProperties straight from a record reuse this instance's list
 * fields as scratch buffers, so they change the converter's own state. Several overloads that take
 * both fieldNo and valueNo throw InvalidNestLevelException.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.EnqProperties;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements the jVar, jVarClient and JDynArray object contracts at once, so one instance serves
 * as a JVarObject, a JVarClientObject and a JDynObject. An empty instance is what the list and
 * array readers pass to the utility classes, and each get overload returns a new converter filled
 * from the given record, or an empty one when the record is null.
 */
public class EnqPropertiesConverter implements JVarObject, JVarClientObject, JDynObject
{

	/**
	 * Fixed 1-based positions of the 37 properties, shared by every reader and writer in all three
	 * formats: selOperand, for example, is read from and written to position 7, under fieldNo in
	 * the nested overloads. They are instance fields, not static, so each converter carries its
	 * own copy. Changing one number moves that property for every format at once, and any record
	 * built with the old numbering would then be read from the wrong position.
	 */
	final int NAME_INDEX = 1;
	final int FILENAME_INDEX = 2;
	final int PAGESIZE_INDEX = 3;
	final int OPENBRACKET_INDEX = 4;
	final int SELECTIONFIELDS_INDEX = 5;
	final int SELLABEL_INDEX = 6;
	final int SELOPERAND_INDEX = 7;
	final int REQUIREDSEL_INDEX = 8;
	final int CLOSEBRACKET_INDEX = 9;
	final int RELFIELD_INDEX = 10;
	final int COMPFORENQ_INDEX = 11;
	final int COMPANYSELECT_INDEX = 12;
	final int ACCOUNTNOFLD_INDEX = 13;
	final int CUSTOMERNOFLD_INDEX = 14;
	final int TOOLBAR_INDEX = 15;
	final int EXPOSEWEBSERVICE_INDEX = 16;
	final int SERVICEACTIVITY_INDEX = 17;
	final int SERVICEDESCRIPTION_INDEX = 18;
	final int ATTRIBUTES_INDEX = 19;
	final int TOOLID_INDEX = 20;
	final int TOOLITEM_INDEX = 21;
	final int TARGETAPPLICATION_INDEX = 22;
	final int ENQNAME_INDEX = 23;
	final int SELCRITERIA_INDEX = 24;
	final int LABELFIELD_INDEX = 25;
	final int NEXTDESC_INDEX = 26;
	final int SMSAPPLICATION_INDEX = 27;
	final int SMSID_INDEX = 28;
	final int SMSABORT_INDEX = 29;
	final int SERVICENAMES_INDEX = 30;
	final int SPOOLBRKFLD_INDEX = 31;
	final int POPUPDROPDOWN_INDEX = 32;
	final int FILEVERSION_INDEX = 33;
	final int NOMANDATORYSELECTION_INDEX = 34;
	final int REALTIMEFILES_INDEX = 35;
	final int ENQUIRYGRAPHIDS_INDEX = 36;
	/**
	 * Highest position in use. A record written by toJVar, toJVarClient or toJDyn gets one
	 * setValue call for every position from 1 to 37, with none skipped.
	 */
	final int USEFIELDNUMBERS_INDEX = 37;


	/**
	 * Single-valued properties, each one String. init sets them to the empty string, and the
	 * setters store whatever reference they are given, null included.
	 */
	private String name;
	private String fileName;
	private String pageSize;
	/**
	 * Multi-valued properties. Each list is created once in init and the field is never reassigned
	 * afterwards: setters clear and refill the same list, and the from overloads pass it to
	 * getStringList to be filled in place.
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
	  * Builds an empty converter in which every scalar is the empty string and every list is
	  * empty. The list and array readers pass such an instance to the utility classes, and each
	  * get overload returns one when handed a null record.
	  */
	 public EnqPropertiesConverter()
	{
		init();
	}

	/**
	 * Puts every property in its empty state. Every constructor calls it first. The readers pass
	 * the list fields to getStringList and call toArray on them, and both would throw
	 * NullPointerException on a list that was still null.
	 */
	private void init()
	{
		// Empty strings rather than null, so a converter that is written out before any setter
		// runs still supplies a non-null value at every scalar position.
		name = "";
		fileName = "";
		pageSize = "";
		// A distinct ArrayList for each property. No two fields share a list, so clearing one
		// during a read never empties another.
		openBracket = new ArrayList<String>();
		selectionFields = new ArrayList<String>();
		selLabel = new ArrayList<String>();
		selOperand = new ArrayList<String>();
		requiredSel = new ArrayList<String>();
		closeBracket = new ArrayList<String>();
		relField = new ArrayList<String>();
		compForEnq = "";
		companySelect = "";
		accountNoFld = "";
		customerNoFld = "";
		toolBar = new ArrayList<String>();
		exposeWebService = "";
		serviceActivity = new ArrayList<String>();
		serviceDescription = new ArrayList<String>();
		attributes = new ArrayList<String>();
		toolId = new ArrayList<String>();
		toolItem = new ArrayList<String>();
		targetApplication = new ArrayList<String>();
		enqName = new ArrayList<String>();
		selCriteria = new ArrayList<String>();
		labelField = new ArrayList<String>();
		nextDesc = new ArrayList<String>();
		smsApplication = "";
		smsId = "";
		smsAbort = "";
		serviceNames = new ArrayList<String>();
		spoolBrkFld = new ArrayList<String>();
		popupDropDown = new ArrayList<String>();
		fileVersion = new ArrayList<String>();
		noMandatorySelection = "";
		realTimeFiles = new ArrayList<String>();
		enquiryGraphIds = new ArrayList<String>();
		useFieldNumbers = new ArrayList<String>();
	}

	/**
	 * Builds a converter filled from a jVar record; init has to run before fromJVar so the list
	 * fields exist to be filled. A null jv goes straight to fromJVar, whereas get(jVar) checks for
	 * null and returns an empty converter instead.
	 */
	public EnqPropertiesConverter(jVar jv) throws InvalidNestLevelException
	{
		init();
		fromJVar(jv);
	}

	/**
	 * Same as the jVar constructor for a jVarClient record: the empty state comes first, then
	 * fromJVarClient reads every position.
	 */
	public EnqPropertiesConverter(jVarClient jv) throws InvalidNestLevelException
	{
		init();
		fromJVarClient(jv);
	}

	/**
	 * JDynArray counterpart: init, then fromJDyn reads all 37 positions. get(JDynArray) uses this
	 * constructor for any non-null record.
	 */
	public EnqPropertiesConverter(JDynArray jd) throws InvalidNestLevelException
	{
		init();
		fromJDyn(jd); 
	}

	/**
	 * Scalar getters return the stored reference itself, which is null if null was stored through
	 * a setter.
	 */
	public String getName()
	{
		return name;
	}

	public String getFileName()
	{
		return fileName;
	}

	public String getPageSize()
	{
		return pageSize;
	}

	/**
	 * List getters return a new array on each call through toArray, so a caller can change the
	 * array without touching the converter's list. An empty list gives a zero-length array, never
	 * null.
	 */
	public String[] getOpenBracket()
	{
		return openBracket.toArray(new String[0]);
	}

	public String[] getSelectionFields()
	{
		return selectionFields.toArray(new String[0]);
	}

	public String[] getSelLabel()
	{
		return selLabel.toArray(new String[0]);
	}

	public String[] getSelOperand()
	{
		return selOperand.toArray(new String[0]);
	}

	public String[] getRequiredSel()
	{
		return requiredSel.toArray(new String[0]);
	}

	public String[] getCloseBracket()
	{
		return closeBracket.toArray(new String[0]);
	}

	public String[] getRelField()
	{
		return relField.toArray(new String[0]);
	}

	public String getCompForEnq()
	{
		return compForEnq;
	}

	public String getCompanySelect()
	{
		return companySelect;
	}

	public String getAccountNoFld()
	{
		return accountNoFld;
	}

	public String getCustomerNoFld()
	{
		return customerNoFld;
	}

	public String[] getToolBar()
	{
		return toolBar.toArray(new String[0]);
	}

	public String getExposeWebService()
	{
		return exposeWebService;
	}

	public String[] getServiceActivity()
	{
		return serviceActivity.toArray(new String[0]);
	}

	public String[] getServiceDescription()
	{
		return serviceDescription.toArray(new String[0]);
	}

	public String[] getAttributes()
	{
		return attributes.toArray(new String[0]);
	}

	public String[] getToolId()
	{
		return toolId.toArray(new String[0]);
	}

	public String[] getToolItem()
	{
		return toolItem.toArray(new String[0]);
	}

	public String[] getTargetApplication()
	{
		return targetApplication.toArray(new String[0]);
	}

	public String[] getEnqName()
	{
		return enqName.toArray(new String[0]);
	}

	public String[] getSelCriteria()
	{
		return selCriteria.toArray(new String[0]);
	}

	public String[] getLabelField()
	{
		return labelField.toArray(new String[0]);
	}

	public String[] getNextDesc()
	{
		return nextDesc.toArray(new String[0]);
	}

	public String getSmsApplication()
	{
		return smsApplication;
	}

	public String getSmsId()
	{
		return smsId;
	}

	public String getSmsAbort()
	{
		return smsAbort;
	}

	public String[] getServiceNames()
	{
		return serviceNames.toArray(new String[0]);
	}

	public String[] getSpoolBrkFld()
	{
		return spoolBrkFld.toArray(new String[0]);
	}

	public String[] getPopupDropDown()
	{
		return popupDropDown.toArray(new String[0]);
	}

	public String[] getFileVersion()
	{
		return fileVersion.toArray(new String[0]);
	}

	public String getNoMandatorySelection()
	{
		return noMandatorySelection;
	}

	public String[] getRealTimeFiles()
	{
		return realTimeFiles.toArray(new String[0]);
	}

	public String[] getEnquiryGraphIds()
	{
		return enquiryGraphIds.toArray(new String[0]);
	}

	public String[] getUseFieldNumbers()
	{
		return useFieldNumbers.toArray(new String[0]);
	}

	/**
	 * Scalar setters keep the given reference without checking it, so null or any string is
	 * accepted as it is.
	 */
	public void setName(String newName)
	{
		name = newName;
	}

	public void setFileName(String newFileName)
	{
		fileName = newFileName;
	}

	public void setPageSize(String newPageSize)
	{
		pageSize = newPageSize;
	}

	/**
	 * List setters clear the existing list and copy the array's elements into it, so later changes
	 * to the caller's array do not reach the converter. A null array makes Collections.addAll
	 * throw NullPointerException after the clear, which leaves the list empty. Null elements
	 * inside the array are kept. Passing this converter's own getter result works, because toArray
	 * made a separate array before the clear runs.
	 */
	public void setOpenBracket(String[] newOpenBracket)
	{
		openBracket.clear();
		Collections.addAll(openBracket, newOpenBracket);
	}

	public void setSelectionFields(String[] newSelectionFields)
	{
		selectionFields.clear();
		Collections.addAll(selectionFields, newSelectionFields);
	}

	public void setSelLabel(String[] newSelLabel)
	{
		selLabel.clear();
		Collections.addAll(selLabel, newSelLabel);
	}

	public void setSelOperand(String[] newSelOperand)
	{
		selOperand.clear();
		Collections.addAll(selOperand, newSelOperand);
	}

	public void setRequiredSel(String[] newRequiredSel)
	{
		requiredSel.clear();
		Collections.addAll(requiredSel, newRequiredSel);
	}

	public void setCloseBracket(String[] newCloseBracket)
	{
		closeBracket.clear();
		Collections.addAll(closeBracket, newCloseBracket);
	}

	public void setRelField(String[] newRelField)
	{
		relField.clear();
		Collections.addAll(relField, newRelField);
	}

	public void setCompForEnq(String newCompForEnq)
	{
		compForEnq = newCompForEnq;
	}

	public void setCompanySelect(String newCompanySelect)
	{
		companySelect = newCompanySelect;
	}

	public void setAccountNoFld(String newAccountNoFld)
	{
		accountNoFld = newAccountNoFld;
	}

	public void setCustomerNoFld(String newCustomerNoFld)
	{
		customerNoFld = newCustomerNoFld;
	}

	public void setToolBar(String[] newToolBar)
	{
		toolBar.clear();
		Collections.addAll(toolBar, newToolBar);
	}

	public void setExposeWebService(String newExposeWebService)
	{
		exposeWebService = newExposeWebService;
	}

	public void setServiceActivity(String[] newServiceActivity)
	{
		serviceActivity.clear();
		Collections.addAll(serviceActivity, newServiceActivity);
	}

	public void setServiceDescription(String[] newServiceDescription)
	{
		serviceDescription.clear();
		Collections.addAll(serviceDescription, newServiceDescription);
	}

	public void setAttributes(String[] newAttributes)
	{
		attributes.clear();
		Collections.addAll(attributes, newAttributes);
	}

	public void setToolId(String[] newToolId)
	{
		toolId.clear();
		Collections.addAll(toolId, newToolId);
	}

	public void setToolItem(String[] newToolItem)
	{
		toolItem.clear();
		Collections.addAll(toolItem, newToolItem);
	}

	public void setTargetApplication(String[] newTargetApplication)
	{
		targetApplication.clear();
		Collections.addAll(targetApplication, newTargetApplication);
	}

	public void setEnqName(String[] newEnqName)
	{
		enqName.clear();
		Collections.addAll(enqName, newEnqName);
	}

	public void setSelCriteria(String[] newSelCriteria)
	{
		selCriteria.clear();
		Collections.addAll(selCriteria, newSelCriteria);
	}

	public void setLabelField(String[] newLabelField)
	{
		labelField.clear();
		Collections.addAll(labelField, newLabelField);
	}

	public void setNextDesc(String[] newNextDesc)
	{
		nextDesc.clear();
		Collections.addAll(nextDesc, newNextDesc);
	}

	public void setSmsApplication(String newSmsApplication)
	{
		smsApplication = newSmsApplication;
	}

	public void setSmsId(String newSmsId)
	{
		smsId = newSmsId;
	}

	public void setSmsAbort(String newSmsAbort)
	{
		smsAbort = newSmsAbort;
	}

	public void setServiceNames(String[] newServiceNames)
	{
		serviceNames.clear();
		Collections.addAll(serviceNames, newServiceNames);
	}

	public void setSpoolBrkFld(String[] newSpoolBrkFld)
	{
		spoolBrkFld.clear();
		Collections.addAll(spoolBrkFld, newSpoolBrkFld);
	}

	public void setPopupDropDown(String[] newPopupDropDown)
	{
		popupDropDown.clear();
		Collections.addAll(popupDropDown, newPopupDropDown);
	}

	public void setFileVersion(String[] newFileVersion)
	{
		fileVersion.clear();
		Collections.addAll(fileVersion, newFileVersion);
	}

	public void setNoMandatorySelection(String newNoMandatorySelection)
	{
		noMandatorySelection = newNoMandatorySelection;
	}

	public void setRealTimeFiles(String[] newRealTimeFiles)
	{
		realTimeFiles.clear();
		Collections.addAll(realTimeFiles, newRealTimeFiles);
	}

	public void setEnquiryGraphIds(String[] newEnquiryGraphIds)
	{
		enquiryGraphIds.clear();
		Collections.addAll(enquiryGraphIds, newEnquiryGraphIds);
	}

	public void setUseFieldNumbers(String[] newUseFieldNumbers)
	{
		useFieldNumbers.clear();
		Collections.addAll(useFieldNumbers, newUseFieldNumbers);
	}

	/**
	* To copy the Data to the Converter
	*/
	public void dataToConverter(EnqProperties source,EnqPropertiesConverter target)throws InvalidNestLevelException
	{
		// Reads only from source and writes only to target. The instance it is called on plays no
		// part, so any converter, including target itself, can run it. Properties are copied in
		// position order from 1 to 37.
		target.setName(source.getName());
		target.setFileName(source.getFileName());
		target.setPageSize(source.getPageSize());
		// For list properties, the setter copies the source getter's array element by element into
		// target's existing list, so target keeps no reference to that array.
		target.setOpenBracket(source.getOpenBracket());
		target.setSelectionFields(source.getSelectionFields());
		target.setSelLabel(source.getSelLabel());
		target.setSelOperand(source.getSelOperand());
		target.setRequiredSel(source.getRequiredSel());
		target.setCloseBracket(source.getCloseBracket());
		target.setRelField(source.getRelField());
		target.setCompForEnq(source.getCompForEnq());
		target.setCompanySelect(source.getCompanySelect());
		target.setAccountNoFld(source.getAccountNoFld());
		target.setCustomerNoFld(source.getCustomerNoFld());
		target.setToolBar(source.getToolBar());
		target.setExposeWebService(source.getExposeWebService());
		target.setServiceActivity(source.getServiceActivity());
		target.setServiceDescription(source.getServiceDescription());
		target.setAttributes(source.getAttributes());
		target.setToolId(source.getToolId());
		target.setToolItem(source.getToolItem());
		target.setTargetApplication(source.getTargetApplication());
		target.setEnqName(source.getEnqName());
		target.setSelCriteria(source.getSelCriteria());
		target.setLabelField(source.getLabelField());
		target.setNextDesc(source.getNextDesc());
		target.setSmsApplication(source.getSmsApplication());
		target.setSmsId(source.getSmsId());
		target.setSmsAbort(source.getSmsAbort());
		target.setServiceNames(source.getServiceNames());
		target.setSpoolBrkFld(source.getSpoolBrkFld());
		target.setPopupDropDown(source.getPopupDropDown());
		target.setFileVersion(source.getFileVersion());
		target.setNoMandatorySelection(source.getNoMandatorySelection());
		target.setRealTimeFiles(source.getRealTimeFiles());
		target.setEnquiryGraphIds(source.getEnquiryGraphIds());
		target.setUseFieldNumbers(source.getUseFieldNumbers());
	}

	/**
	* To copy the Converter to the Data
	*/
	public void dataFromConverter(EnqPropertiesConverter source,EnqProperties target) throws InvalidNestLevelException
	{
		// Mirror of dataToConverter. Each converter getter yields a String reference or a newly
		// made array, so the EnqProperties never receives one of the converter's internal lists.
		target.setName(source.getName());
		target.setFileName(source.getFileName());
		target.setPageSize(source.getPageSize());
		target.setOpenBracket(source.getOpenBracket());
		target.setSelectionFields(source.getSelectionFields());
		target.setSelLabel(source.getSelLabel());
		target.setSelOperand(source.getSelOperand());
		target.setRequiredSel(source.getRequiredSel());
		target.setCloseBracket(source.getCloseBracket());
		target.setRelField(source.getRelField());
		target.setCompForEnq(source.getCompForEnq());
		target.setCompanySelect(source.getCompanySelect());
		target.setAccountNoFld(source.getAccountNoFld());
		target.setCustomerNoFld(source.getCustomerNoFld());
		target.setToolBar(source.getToolBar());
		target.setExposeWebService(source.getExposeWebService());
		target.setServiceActivity(source.getServiceActivity());
		target.setServiceDescription(source.getServiceDescription());
		target.setAttributes(source.getAttributes());
		target.setToolId(source.getToolId());
		target.setToolItem(source.getToolItem());
		target.setTargetApplication(source.getTargetApplication());
		target.setEnqName(source.getEnqName());
		target.setSelCriteria(source.getSelCriteria());
		target.setLabelField(source.getLabelField());
		target.setNextDesc(source.getNextDesc());
		target.setSmsApplication(source.getSmsApplication());
		target.setSmsId(source.getSmsId());
		target.setSmsAbort(source.getSmsAbort());
		target.setServiceNames(source.getServiceNames());
		target.setSpoolBrkFld(source.getSpoolBrkFld());
		target.setPopupDropDown(source.getPopupDropDown());
		target.setFileVersion(source.getFileVersion());
		target.setNoMandatorySelection(source.getNoMandatorySelection());
		target.setRealTimeFiles(source.getRealTimeFiles());
		target.setEnquiryGraphIds(source.getEnquiryGraphIds());
		target.setUseFieldNumbers(source.getUseFieldNumbers());	
	}


	/**
	* To copy the List<Data> to the List<EnqPropertiesConverter>
	*/
	public void dataListToConverterList(List<EnqProperties> sourceList,List<EnqPropertiesConverter> targetList)throws InvalidNestLevelException
	{
		// Appends one converter per source element to targetList without clearing it first, so
		// anything already in targetList stays ahead of the new entries. targetList must accept
		// add, and an empty source list leaves it unchanged.
		for (int i = 0; i < sourceList.size(); i++) 
		{	
			// A new converter for every element, so the converters placed in targetList never
			// share list fields with one another or with this instance.
			EnqPropertiesConverter enqPropertiesConverter = new EnqPropertiesConverter();	
			this.dataToConverter(sourceList.get(i), enqPropertiesConverter);	
			targetList.add(enqPropertiesConverter);
		}
	}

	/**
	* To copy the List<EnqPropertiesConverter> to List<Data>
	*/
	public void dataListFromConverterList(List<EnqPropertiesConverter> sourceList,List<EnqProperties> targetList) throws InvalidNestLevelException
	{
		// Same append-only copy in the other direction, with one new EnqProperties per converter.
		// Source element i lands at targetList index (original size + i), so with two existing
		// entries the first new one is at index 2.
		for (int i = 0; i < sourceList.size(); i++) 
		{	
			EnqProperties enqProperties = new EnqProperties();	
			this.dataFromConverter(sourceList.get(i), enqProperties);	
			targetList.add(enqProperties);
		}
	}

	/**
	* To copy the Data[] to the EnqPropertiesConverter[]
	*/
	public void dataArrayToConverterArray(EnqProperties[] sourceArray,EnqPropertiesConverter[] targetArray)throws InvalidNestLevelException
	{  
		// Writes slot i of targetArray for each i below sourceArray.length, replacing what was
		// there. targetArray must be at least as long as sourceArray: a 3-element source and a
		// 2-slot target throw ArrayIndexOutOfBoundsException at i = 2, after slots 0 and 1 have
		// already been written.
		for (int i = 0; i < sourceArray.length; i++) 
		{
			EnqPropertiesConverter enqPropertiesConverter = new EnqPropertiesConverter();
			this.dataToConverter(sourceArray[i], enqPropertiesConverter);
			targetArray[i] = enqPropertiesConverter;
		}
	}

	/**
	* To copy the EnqPropertiesConverter[] to the Data[] 
	*/
	public void dataArrayFromConverterArray(EnqPropertiesConverter[] sourceArray,EnqProperties[] targetArray)throws InvalidNestLevelException
	{ 
		// Array form of dataListFromConverterList with the same length rule. Slots of targetArray
		// beyond sourceArray.length keep their old contents.
		for (int i = 0; i < sourceArray.length; i++) 
		{    
			EnqProperties enqProperties = new EnqProperties();
			this.dataFromConverter(sourceArray[i], enqProperties);
			targetArray[i] = enqProperties;		 
		}
	}
	/**
	 * Fills this converter from a jVar, one property per position. Scalars pass through getString
	 * and the scalar setter. Each list field is handed to getStringList to be filled in place and
	 * then passed through its own setter, which takes a toArray snapshot, clears and re-adds, so
	 * the list ends with the contents getStringList left in it.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException
	{
		// A new JVarUtils for each call; nothing from it is kept in the converter.
		JVarUtils jVarUtils = new JVarUtils();
		this.setName(jVarUtils.getString(jv,NAME_INDEX));
		this.setFileName(jVarUtils.getString(jv,FILENAME_INDEX));
		this.setPageSize(jVarUtils.getString(jv,PAGESIZE_INDEX));
		// The field list itself is the destination of getStringList. On the constructor path this
		// runs right after init, so there the list starts empty.
		jVarUtils.getStringList(jv,OPENBRACKET_INDEX,this.openBracket);
		// The snapshot is taken before the setter's clear, so re-setting the list from its own
		// contents keeps every element.
		this.setOpenBracket(openBracket.toArray(new String[0])); 
		jVarUtils.getStringList(jv,SELECTIONFIELDS_INDEX,this.selectionFields);
		this.setSelectionFields(selectionFields.toArray(new String[0])); 
		jVarUtils.getStringList(jv,SELLABEL_INDEX,this.selLabel);
		this.setSelLabel(selLabel.toArray(new String[0])); 
		jVarUtils.getStringList(jv,SELOPERAND_INDEX,this.selOperand);
		this.setSelOperand(selOperand.toArray(new String[0])); 
		jVarUtils.getStringList(jv,REQUIREDSEL_INDEX,this.requiredSel);
		this.setRequiredSel(requiredSel.toArray(new String[0])); 
		jVarUtils.getStringList(jv,CLOSEBRACKET_INDEX,this.closeBracket);
		this.setCloseBracket(closeBracket.toArray(new String[0])); 
		jVarUtils.getStringList(jv,RELFIELD_INDEX,this.relField);
		this.setRelField(relField.toArray(new String[0])); 
		this.setCompForEnq(jVarUtils.getString(jv,COMPFORENQ_INDEX));
		this.setCompanySelect(jVarUtils.getString(jv,COMPANYSELECT_INDEX));
		this.setAccountNoFld(jVarUtils.getString(jv,ACCOUNTNOFLD_INDEX));
		this.setCustomerNoFld(jVarUtils.getString(jv,CUSTOMERNOFLD_INDEX));
		jVarUtils.getStringList(jv,TOOLBAR_INDEX,this.toolBar);
		this.setToolBar(toolBar.toArray(new String[0])); 
		this.setExposeWebService(jVarUtils.getString(jv,EXPOSEWEBSERVICE_INDEX));
		jVarUtils.getStringList(jv,SERVICEACTIVITY_INDEX,this.serviceActivity);
		this.setServiceActivity(serviceActivity.toArray(new String[0])); 
		jVarUtils.getStringList(jv,SERVICEDESCRIPTION_INDEX,this.serviceDescription);
		this.setServiceDescription(serviceDescription.toArray(new String[0])); 
		jVarUtils.getStringList(jv,ATTRIBUTES_INDEX,this.attributes);
		this.setAttributes(attributes.toArray(new String[0])); 
		jVarUtils.getStringList(jv,TOOLID_INDEX,this.toolId);
		this.setToolId(toolId.toArray(new String[0])); 
		jVarUtils.getStringList(jv,TOOLITEM_INDEX,this.toolItem);
		this.setToolItem(toolItem.toArray(new String[0])); 
		jVarUtils.getStringList(jv,TARGETAPPLICATION_INDEX,this.targetApplication);
		this.setTargetApplication(targetApplication.toArray(new String[0])); 
		jVarUtils.getStringList(jv,ENQNAME_INDEX,this.enqName);
		this.setEnqName(enqName.toArray(new String[0])); 
		jVarUtils.getStringList(jv,SELCRITERIA_INDEX,this.selCriteria);
		this.setSelCriteria(selCriteria.toArray(new String[0])); 
		jVarUtils.getStringList(jv,LABELFIELD_INDEX,this.labelField);
		this.setLabelField(labelField.toArray(new String[0])); 
		jVarUtils.getStringList(jv,NEXTDESC_INDEX,this.nextDesc);
		this.setNextDesc(nextDesc.toArray(new String[0])); 
		this.setSmsApplication(jVarUtils.getString(jv,SMSAPPLICATION_INDEX));
		this.setSmsId(jVarUtils.getString(jv,SMSID_INDEX));
		this.setSmsAbort(jVarUtils.getString(jv,SMSABORT_INDEX));
		jVarUtils.getStringList(jv,SERVICENAMES_INDEX,this.serviceNames);
		this.setServiceNames(serviceNames.toArray(new String[0])); 
		jVarUtils.getStringList(jv,SPOOLBRKFLD_INDEX,this.spoolBrkFld);
		this.setSpoolBrkFld(spoolBrkFld.toArray(new String[0])); 
		jVarUtils.getStringList(jv,POPUPDROPDOWN_INDEX,this.popupDropDown);
		this.setPopupDropDown(popupDropDown.toArray(new String[0])); 
		jVarUtils.getStringList(jv,FILEVERSION_INDEX,this.fileVersion);
		this.setFileVersion(fileVersion.toArray(new String[0])); 
		this.setNoMandatorySelection(jVarUtils.getString(jv,NOMANDATORYSELECTION_INDEX));
		jVarUtils.getStringList(jv,REALTIMEFILES_INDEX,this.realTimeFiles);
		this.setRealTimeFiles(realTimeFiles.toArray(new String[0])); 
		jVarUtils.getStringList(jv,ENQUIRYGRAPHIDS_INDEX,this.enquiryGraphIds);
		this.setEnquiryGraphIds(enquiryGraphIds.toArray(new String[0])); 
		jVarUtils.getStringList(jv,USEFIELDNUMBERS_INDEX,this.useFieldNumbers);
		this.setUseFieldNumbers(useFieldNumbers.toArray(new String[0])); 	}

	/**
	 * Reads a jVar straight into the given EnqProperties and leaves this converter's scalar fields
	 * unchanged. Its list fields serve as scratch space: each is cleared, filled by getStringList,
	 * copied to an array for the EnqProperties setter, and left holding that property's values.
	 * Two threads calling this on one instance would write the same lists.
	 */
	public void fromJVar(EnqProperties enqProperties, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		enqProperties.setName(jVarUtils.getString(jv,NAME_INDEX));
		enqProperties.setFileName(jVarUtils.getString(jv,FILENAME_INDEX));
		enqProperties.setPageSize(jVarUtils.getString(jv,PAGESIZE_INDEX));
		// Clearing first keeps values from an earlier read of this converter out of the array
		// handed to enqProperties.
		this.openBracket.clear();
		jVarUtils.getStringList(jv,OPENBRACKET_INDEX,this.openBracket);
		// toArray copies the buffer, so the next read into this list cannot change what
		// enqProperties was given.
		enqProperties.setOpenBracket(openBracket.toArray(new String[0])); 
		this.selectionFields.clear();
		jVarUtils.getStringList(jv,SELECTIONFIELDS_INDEX,this.selectionFields);
		enqProperties.setSelectionFields(selectionFields.toArray(new String[0])); 
		this.selLabel.clear();
		jVarUtils.getStringList(jv,SELLABEL_INDEX,this.selLabel);
		enqProperties.setSelLabel(selLabel.toArray(new String[0])); 
		this.selOperand.clear();
		jVarUtils.getStringList(jv,SELOPERAND_INDEX,this.selOperand);
		enqProperties.setSelOperand(selOperand.toArray(new String[0])); 
		this.requiredSel.clear();
		jVarUtils.getStringList(jv,REQUIREDSEL_INDEX,this.requiredSel);
		enqProperties.setRequiredSel(requiredSel.toArray(new String[0])); 
		this.closeBracket.clear();
		jVarUtils.getStringList(jv,CLOSEBRACKET_INDEX,this.closeBracket);
		enqProperties.setCloseBracket(closeBracket.toArray(new String[0])); 
		this.relField.clear();
		jVarUtils.getStringList(jv,RELFIELD_INDEX,this.relField);
		enqProperties.setRelField(relField.toArray(new String[0])); 
		// Scalars go straight from getString to the enqProperties setter; only the list properties
		// pass through this converter's fields.
		enqProperties.setCompForEnq(jVarUtils.getString(jv,COMPFORENQ_INDEX));
		enqProperties.setCompanySelect(jVarUtils.getString(jv,COMPANYSELECT_INDEX));
		enqProperties.setAccountNoFld(jVarUtils.getString(jv,ACCOUNTNOFLD_INDEX));
		enqProperties.setCustomerNoFld(jVarUtils.getString(jv,CUSTOMERNOFLD_INDEX));
		this.toolBar.clear();
		jVarUtils.getStringList(jv,TOOLBAR_INDEX,this.toolBar);
		enqProperties.setToolBar(toolBar.toArray(new String[0])); 
		enqProperties.setExposeWebService(jVarUtils.getString(jv,EXPOSEWEBSERVICE_INDEX));
		this.serviceActivity.clear();
		jVarUtils.getStringList(jv,SERVICEACTIVITY_INDEX,this.serviceActivity);
		enqProperties.setServiceActivity(serviceActivity.toArray(new String[0])); 
		this.serviceDescription.clear();
		jVarUtils.getStringList(jv,SERVICEDESCRIPTION_INDEX,this.serviceDescription);
		enqProperties.setServiceDescription(serviceDescription.toArray(new String[0])); 
		this.attributes.clear();
		jVarUtils.getStringList(jv,ATTRIBUTES_INDEX,this.attributes);
		enqProperties.setAttributes(attributes.toArray(new String[0])); 
		this.toolId.clear();
		jVarUtils.getStringList(jv,TOOLID_INDEX,this.toolId);
		enqProperties.setToolId(toolId.toArray(new String[0])); 
		this.toolItem.clear();
		jVarUtils.getStringList(jv,TOOLITEM_INDEX,this.toolItem);
		enqProperties.setToolItem(toolItem.toArray(new String[0])); 
		this.targetApplication.clear();
		jVarUtils.getStringList(jv,TARGETAPPLICATION_INDEX,this.targetApplication);
		enqProperties.setTargetApplication(targetApplication.toArray(new String[0])); 
		this.enqName.clear();
		jVarUtils.getStringList(jv,ENQNAME_INDEX,this.enqName);
		enqProperties.setEnqName(enqName.toArray(new String[0])); 
		this.selCriteria.clear();
		jVarUtils.getStringList(jv,SELCRITERIA_INDEX,this.selCriteria);
		enqProperties.setSelCriteria(selCriteria.toArray(new String[0])); 
		this.labelField.clear();
		jVarUtils.getStringList(jv,LABELFIELD_INDEX,this.labelField);
		enqProperties.setLabelField(labelField.toArray(new String[0])); 
		this.nextDesc.clear();
		jVarUtils.getStringList(jv,NEXTDESC_INDEX,this.nextDesc);
		enqProperties.setNextDesc(nextDesc.toArray(new String[0])); 
		enqProperties.setSmsApplication(jVarUtils.getString(jv,SMSAPPLICATION_INDEX));
		enqProperties.setSmsId(jVarUtils.getString(jv,SMSID_INDEX));
		enqProperties.setSmsAbort(jVarUtils.getString(jv,SMSABORT_INDEX));
		this.serviceNames.clear();
		jVarUtils.getStringList(jv,SERVICENAMES_INDEX,this.serviceNames);
		enqProperties.setServiceNames(serviceNames.toArray(new String[0])); 
		this.spoolBrkFld.clear();
		jVarUtils.getStringList(jv,SPOOLBRKFLD_INDEX,this.spoolBrkFld);
		enqProperties.setSpoolBrkFld(spoolBrkFld.toArray(new String[0])); 
		this.popupDropDown.clear();
		jVarUtils.getStringList(jv,POPUPDROPDOWN_INDEX,this.popupDropDown);
		enqProperties.setPopupDropDown(popupDropDown.toArray(new String[0])); 
		this.fileVersion.clear();
		jVarUtils.getStringList(jv,FILEVERSION_INDEX,this.fileVersion);
		enqProperties.setFileVersion(fileVersion.toArray(new String[0])); 
		enqProperties.setNoMandatorySelection(jVarUtils.getString(jv,NOMANDATORYSELECTION_INDEX));
		this.realTimeFiles.clear();
		jVarUtils.getStringList(jv,REALTIMEFILES_INDEX,this.realTimeFiles);
		enqProperties.setRealTimeFiles(realTimeFiles.toArray(new String[0])); 
		this.enquiryGraphIds.clear();
		jVarUtils.getStringList(jv,ENQUIRYGRAPHIDS_INDEX,this.enquiryGraphIds);
		enqProperties.setEnquiryGraphIds(enquiryGraphIds.toArray(new String[0])); 
		this.useFieldNumbers.clear();
		jVarUtils.getStringList(jv,USEFIELDNUMBERS_INDEX,this.useFieldNumbers);
		enqProperties.setUseFieldNumbers(useFieldNumbers.toArray(new String[0])); 	}

	/**
	 * Same read as fromJVar(EnqProperties, jVar), but every lookup passes fieldNo ahead of the
	 * property position, so the object is read from inside field fieldNo: name from (fieldNo, 1),
	 * selOperand from (fieldNo, 7), and so on. The scratch use of this converter's lists is the
	 * same as in that overload.
	 */
	public void fromJVar(EnqProperties enqProperties, jVar jv, int fieldNo) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		enqProperties.setName(jVarUtils.getString(jv,fieldNo,NAME_INDEX));
		enqProperties.setFileName(jVarUtils.getString(jv,fieldNo,FILENAME_INDEX));
		enqProperties.setPageSize(jVarUtils.getString(jv,fieldNo,PAGESIZE_INDEX));
		this.openBracket.clear();
		jVarUtils.getStringList(jv,fieldNo,OPENBRACKET_INDEX,this.openBracket);
		enqProperties.setOpenBracket(openBracket.toArray(new String[0])); 
		this.selectionFields.clear();
		jVarUtils.getStringList(jv,fieldNo,SELECTIONFIELDS_INDEX,this.selectionFields);
		enqProperties.setSelectionFields(selectionFields.toArray(new String[0])); 
		this.selLabel.clear();
		jVarUtils.getStringList(jv,fieldNo,SELLABEL_INDEX,this.selLabel);
		enqProperties.setSelLabel(selLabel.toArray(new String[0])); 
		this.selOperand.clear();
		jVarUtils.getStringList(jv,fieldNo,SELOPERAND_INDEX,this.selOperand);
		enqProperties.setSelOperand(selOperand.toArray(new String[0])); 
		this.requiredSel.clear();
		jVarUtils.getStringList(jv,fieldNo,REQUIREDSEL_INDEX,this.requiredSel);
		enqProperties.setRequiredSel(requiredSel.toArray(new String[0])); 
		this.closeBracket.clear();
		jVarUtils.getStringList(jv,fieldNo,CLOSEBRACKET_INDEX,this.closeBracket);
		enqProperties.setCloseBracket(closeBracket.toArray(new String[0])); 
		this.relField.clear();
		jVarUtils.getStringList(jv,fieldNo,RELFIELD_INDEX,this.relField);
		enqProperties.setRelField(relField.toArray(new String[0])); 
		enqProperties.setCompForEnq(jVarUtils.getString(jv,fieldNo,COMPFORENQ_INDEX));
		enqProperties.setCompanySelect(jVarUtils.getString(jv,fieldNo,COMPANYSELECT_INDEX));
		enqProperties.setAccountNoFld(jVarUtils.getString(jv,fieldNo,ACCOUNTNOFLD_INDEX));
		enqProperties.setCustomerNoFld(jVarUtils.getString(jv,fieldNo,CUSTOMERNOFLD_INDEX));
		this.toolBar.clear();
		jVarUtils.getStringList(jv,fieldNo,TOOLBAR_INDEX,this.toolBar);
		enqProperties.setToolBar(toolBar.toArray(new String[0])); 
		enqProperties.setExposeWebService(jVarUtils.getString(jv,fieldNo,EXPOSEWEBSERVICE_INDEX));
		this.serviceActivity.clear();
		jVarUtils.getStringList(jv,fieldNo,SERVICEACTIVITY_INDEX,this.serviceActivity);
		enqProperties.setServiceActivity(serviceActivity.toArray(new String[0])); 
		this.serviceDescription.clear();
		jVarUtils.getStringList(jv,fieldNo,SERVICEDESCRIPTION_INDEX,this.serviceDescription);
		enqProperties.setServiceDescription(serviceDescription.toArray(new String[0])); 
		this.attributes.clear();
		jVarUtils.getStringList(jv,fieldNo,ATTRIBUTES_INDEX,this.attributes);
		enqProperties.setAttributes(attributes.toArray(new String[0])); 
		this.toolId.clear();
		jVarUtils.getStringList(jv,fieldNo,TOOLID_INDEX,this.toolId);
		enqProperties.setToolId(toolId.toArray(new String[0])); 
		this.toolItem.clear();
		jVarUtils.getStringList(jv,fieldNo,TOOLITEM_INDEX,this.toolItem);
		enqProperties.setToolItem(toolItem.toArray(new String[0])); 
		this.targetApplication.clear();
		jVarUtils.getStringList(jv,fieldNo,TARGETAPPLICATION_INDEX,this.targetApplication);
		enqProperties.setTargetApplication(targetApplication.toArray(new String[0])); 
		this.enqName.clear();
		jVarUtils.getStringList(jv,fieldNo,ENQNAME_INDEX,this.enqName);
		enqProperties.setEnqName(enqName.toArray(new String[0])); 
		this.selCriteria.clear();
		jVarUtils.getStringList(jv,fieldNo,SELCRITERIA_INDEX,this.selCriteria);
		enqProperties.setSelCriteria(selCriteria.toArray(new String[0])); 
		this.labelField.clear();
		jVarUtils.getStringList(jv,fieldNo,LABELFIELD_INDEX,this.labelField);
		enqProperties.setLabelField(labelField.toArray(new String[0])); 
		this.nextDesc.clear();
		jVarUtils.getStringList(jv,fieldNo,NEXTDESC_INDEX,this.nextDesc);
		enqProperties.setNextDesc(nextDesc.toArray(new String[0])); 
		enqProperties.setSmsApplication(jVarUtils.getString(jv,fieldNo,SMSAPPLICATION_INDEX));
		enqProperties.setSmsId(jVarUtils.getString(jv,fieldNo,SMSID_INDEX));
		enqProperties.setSmsAbort(jVarUtils.getString(jv,fieldNo,SMSABORT_INDEX));
		this.serviceNames.clear();
		jVarUtils.getStringList(jv,fieldNo,SERVICENAMES_INDEX,this.serviceNames);
		enqProperties.setServiceNames(serviceNames.toArray(new String[0])); 
		this.spoolBrkFld.clear();
		jVarUtils.getStringList(jv,fieldNo,SPOOLBRKFLD_INDEX,this.spoolBrkFld);
		enqProperties.setSpoolBrkFld(spoolBrkFld.toArray(new String[0])); 
		this.popupDropDown.clear();
		jVarUtils.getStringList(jv,fieldNo,POPUPDROPDOWN_INDEX,this.popupDropDown);
		enqProperties.setPopupDropDown(popupDropDown.toArray(new String[0])); 
		this.fileVersion.clear();
		jVarUtils.getStringList(jv,fieldNo,FILEVERSION_INDEX,this.fileVersion);
		enqProperties.setFileVersion(fileVersion.toArray(new String[0])); 
		enqProperties.setNoMandatorySelection(jVarUtils.getString(jv,fieldNo,NOMANDATORYSELECTION_INDEX));
		this.realTimeFiles.clear();
		jVarUtils.getStringList(jv,fieldNo,REALTIMEFILES_INDEX,this.realTimeFiles);
		enqProperties.setRealTimeFiles(realTimeFiles.toArray(new String[0])); 
		this.enquiryGraphIds.clear();
		jVarUtils.getStringList(jv,fieldNo,ENQUIRYGRAPHIDS_INDEX,this.enquiryGraphIds);
		enqProperties.setEnquiryGraphIds(enquiryGraphIds.toArray(new String[0])); 
		this.useFieldNumbers.clear();
		jVarUtils.getStringList(jv,fieldNo,USEFIELDNUMBERS_INDEX,this.useFieldNumbers);
		enqProperties.setUseFieldNumbers(useFieldNumbers.toArray(new String[0])); 	}

	/**
	 * Fills name, fileName and pageSize from (fieldNo, valueNo, position) and then always throws
	 * InvalidNestLevelException, because openBracket, the next property, is a list and cannot come
	 * from a single sub-value. The three scalars are already set on enqProperties when the
	 * exception leaves, and its other properties are left as they were.
	 */
	public void fromJVar(EnqProperties enqProperties, jVar jv, int fieldNo, int valueNo) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		enqProperties.setName(jVarUtils.getString(jv,fieldNo,valueNo,NAME_INDEX));
		enqProperties.setFileName(jVarUtils.getString(jv,fieldNo,valueNo,FILENAME_INDEX));
		enqProperties.setPageSize(jVarUtils.getString(jv,fieldNo,valueNo,PAGESIZE_INDEX));
		// The message names openBracket because it is the first list property in position order,
		// at position 4, right after the three scalars just read.
		illegalNestLevel("openBracket of type List<String> can not be converted from single sub-value");
	}	

	/**
	 * Reads a whole jVar as a list of EnqProperties. getJVarObjectList is given an empty converter
	 * and fills a local converter list, and dataListFromConverterList then appends one new
	 * EnqProperties per converter to the caller's list.
	 */
	public void fromJVar(List<EnqProperties> enqPropertiesList, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		List<EnqPropertiesConverter> enqPropertiesConverterList = new ArrayList<EnqPropertiesConverter>();
		// The empty converter passed here is a separate instance, so this converter's own fields
		// take no part in the read.
		jVarUtils.getJVarObjectList(jv, enqPropertiesConverterList, new EnqPropertiesConverter());
		// The copy appends, so calling this twice with the same enqPropertiesList leaves both
		// batches in it.
		this.dataListFromConverterList(enqPropertiesConverterList, enqPropertiesList);
	}

	 /**
	  * Same as the list reader above, but the converters come from inside field fieldNo.
	  */
	 public void fromJVar(List<EnqProperties> enqPropertiesList, jVar jv, int fieldNo) throws InvalidNestLevelException
  {
		JVarUtils jVarUtils = new JVarUtils();
		List<EnqPropertiesConverter> enqPropertiesConverterList = new ArrayList<EnqPropertiesConverter>();
		jVarUtils.getJVarObjectList(jv, fieldNo, enqPropertiesConverterList, new EnqPropertiesConverter());
		this.dataListFromConverterList(enqPropertiesConverterList, enqPropertiesList);
	} 

	/**
	 * Sizes the converter array from getNumberOfAttributes(jv), fills it with getJVarObjectArray,
	 * then copies it slot by slot into enqPropertiesArray. The caller's array must have at least
	 * that many slots: for a jVar with 4 attributes, slots 0 to 3 are overwritten, and a 3-slot
	 * array throws ArrayIndexOutOfBoundsException at index 3.
	 */
	public void fromJVar(EnqProperties[] enqPropertiesArray, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		EnqPropertiesConverter[] enqPropertiesConverterArray = new EnqPropertiesConverter[jVarUtils.getNumberOfAttributes(jv)];
		jVarUtils.getJVarObjectArray(jv, enqPropertiesConverterArray, new EnqPropertiesConverter());
		// The copy runs over the converter array's full length, not over the length of
		// enqPropertiesArray.
		this.dataArrayFromConverterArray(enqPropertiesConverterArray, enqPropertiesArray);
	}

	 /**
	  * Field-level version: the element count is getNumberOfValues(jv, fieldNo), so the caller's
	  * array needs one slot per value in that field.
	  */
	 public void fromJVar(EnqProperties[] enqPropertiesArray, jVar jv, int fieldNo) throws InvalidNestLevelException
  {
		JVarUtils jVarUtils = new JVarUtils();
		EnqPropertiesConverter[] enqPropertiesConverterArray = new EnqPropertiesConverter[jVarUtils.getNumberOfValues(jv, fieldNo)];
		jVarUtils.getJVarObjectArray(jv, fieldNo, enqPropertiesConverterArray, new EnqPropertiesConverter());
		this.dataArrayFromConverterArray(enqPropertiesConverterArray, enqPropertiesArray);
	}
	/**
	 * Builds a new jVar that holds this converter's 37 properties at their positions. Scalars go
	 * in as the stored strings and lists as the converter's own List fields.
	 */
	public jVar toJVar() throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// jVarFactory.get() supplies the record to fill. Empty values are written too, so every
		// position from 1 to 37 gets a setValue call whatever the converter holds.
		jVar jv = jVarFactory.get();
		jVarUtils.setValue(jv, NAME_INDEX, this.name);
		jVarUtils.setValue(jv, FILENAME_INDEX, this.fileName);
		jVarUtils.setValue(jv, PAGESIZE_INDEX, this.pageSize);
		jVarUtils.setValue(jv, OPENBRACKET_INDEX, this.openBracket);
		jVarUtils.setValue(jv, SELECTIONFIELDS_INDEX, this.selectionFields);
		jVarUtils.setValue(jv, SELLABEL_INDEX, this.selLabel);
		jVarUtils.setValue(jv, SELOPERAND_INDEX, this.selOperand);
		jVarUtils.setValue(jv, REQUIREDSEL_INDEX, this.requiredSel);
		jVarUtils.setValue(jv, CLOSEBRACKET_INDEX, this.closeBracket);
		jVarUtils.setValue(jv, RELFIELD_INDEX, this.relField);
		jVarUtils.setValue(jv, COMPFORENQ_INDEX, this.compForEnq);
		jVarUtils.setValue(jv, COMPANYSELECT_INDEX, this.companySelect);
		jVarUtils.setValue(jv, ACCOUNTNOFLD_INDEX, this.accountNoFld);
		jVarUtils.setValue(jv, CUSTOMERNOFLD_INDEX, this.customerNoFld);
		jVarUtils.setValue(jv, TOOLBAR_INDEX, this.toolBar);
		jVarUtils.setValue(jv, EXPOSEWEBSERVICE_INDEX, this.exposeWebService);
		jVarUtils.setValue(jv, SERVICEACTIVITY_INDEX, this.serviceActivity);
		jVarUtils.setValue(jv, SERVICEDESCRIPTION_INDEX, this.serviceDescription);
		jVarUtils.setValue(jv, ATTRIBUTES_INDEX, this.attributes);
		jVarUtils.setValue(jv, TOOLID_INDEX, this.toolId);
		jVarUtils.setValue(jv, TOOLITEM_INDEX, this.toolItem);
		jVarUtils.setValue(jv, TARGETAPPLICATION_INDEX, this.targetApplication);
		jVarUtils.setValue(jv, ENQNAME_INDEX, this.enqName);
		jVarUtils.setValue(jv, SELCRITERIA_INDEX, this.selCriteria);
		jVarUtils.setValue(jv, LABELFIELD_INDEX, this.labelField);
		jVarUtils.setValue(jv, NEXTDESC_INDEX, this.nextDesc);
		jVarUtils.setValue(jv, SMSAPPLICATION_INDEX, this.smsApplication);
		jVarUtils.setValue(jv, SMSID_INDEX, this.smsId);
		jVarUtils.setValue(jv, SMSABORT_INDEX, this.smsAbort);
		jVarUtils.setValue(jv, SERVICENAMES_INDEX, this.serviceNames);
		jVarUtils.setValue(jv, SPOOLBRKFLD_INDEX, this.spoolBrkFld);
		jVarUtils.setValue(jv, POPUPDROPDOWN_INDEX, this.popupDropDown);
		jVarUtils.setValue(jv, FILEVERSION_INDEX, this.fileVersion);
		jVarUtils.setValue(jv, NOMANDATORYSELECTION_INDEX, this.noMandatorySelection);
		jVarUtils.setValue(jv, REALTIMEFILES_INDEX, this.realTimeFiles);
		jVarUtils.setValue(jv, ENQUIRYGRAPHIDS_INDEX, this.enquiryGraphIds);
		jVarUtils.setValue(jv, USEFIELDNUMBERS_INDEX, this.useFieldNumbers);
		return jv;
	}

	/**
	 * Writes an EnqProperties straight to a new jVar without going through a converter and without
	 * touching this instance's fields. Unlike toJDyn(EnqProperties), it hands scalars to setValue
	 * as they are, without getStringValue.
	 */
	public jVar toJVar(EnqProperties enqProperties) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jVarUtils.setValue(jv, NAME_INDEX, enqProperties.getName());
		jVarUtils.setValue(jv, FILENAME_INDEX, enqProperties.getFileName());
		jVarUtils.setValue(jv, PAGESIZE_INDEX, enqProperties.getPageSize());
		// Arrays.asList wraps the getter's array as a fixed-size list view for setValue instead of
		// copying it into a new ArrayList.
		jVarUtils.setValue(jv, OPENBRACKET_INDEX, Arrays.asList(enqProperties.getOpenBracket()));
		jVarUtils.setValue(jv, SELECTIONFIELDS_INDEX, Arrays.asList(enqProperties.getSelectionFields()));
		jVarUtils.setValue(jv, SELLABEL_INDEX, Arrays.asList(enqProperties.getSelLabel()));
		jVarUtils.setValue(jv, SELOPERAND_INDEX, Arrays.asList(enqProperties.getSelOperand()));
		jVarUtils.setValue(jv, REQUIREDSEL_INDEX, Arrays.asList(enqProperties.getRequiredSel()));
		jVarUtils.setValue(jv, CLOSEBRACKET_INDEX, Arrays.asList(enqProperties.getCloseBracket()));
		jVarUtils.setValue(jv, RELFIELD_INDEX, Arrays.asList(enqProperties.getRelField()));
		jVarUtils.setValue(jv, COMPFORENQ_INDEX, enqProperties.getCompForEnq());
		jVarUtils.setValue(jv, COMPANYSELECT_INDEX, enqProperties.getCompanySelect());
		jVarUtils.setValue(jv, ACCOUNTNOFLD_INDEX, enqProperties.getAccountNoFld());
		jVarUtils.setValue(jv, CUSTOMERNOFLD_INDEX, enqProperties.getCustomerNoFld());
		jVarUtils.setValue(jv, TOOLBAR_INDEX, Arrays.asList(enqProperties.getToolBar()));
		jVarUtils.setValue(jv, EXPOSEWEBSERVICE_INDEX, enqProperties.getExposeWebService());
		jVarUtils.setValue(jv, SERVICEACTIVITY_INDEX, Arrays.asList(enqProperties.getServiceActivity()));
		jVarUtils.setValue(jv, SERVICEDESCRIPTION_INDEX, Arrays.asList(enqProperties.getServiceDescription()));
		jVarUtils.setValue(jv, ATTRIBUTES_INDEX, Arrays.asList(enqProperties.getAttributes()));
		jVarUtils.setValue(jv, TOOLID_INDEX, Arrays.asList(enqProperties.getToolId()));
		jVarUtils.setValue(jv, TOOLITEM_INDEX, Arrays.asList(enqProperties.getToolItem()));
		jVarUtils.setValue(jv, TARGETAPPLICATION_INDEX, Arrays.asList(enqProperties.getTargetApplication()));
		jVarUtils.setValue(jv, ENQNAME_INDEX, Arrays.asList(enqProperties.getEnqName()));
		jVarUtils.setValue(jv, SELCRITERIA_INDEX, Arrays.asList(enqProperties.getSelCriteria()));
		jVarUtils.setValue(jv, LABELFIELD_INDEX, Arrays.asList(enqProperties.getLabelField()));
		jVarUtils.setValue(jv, NEXTDESC_INDEX, Arrays.asList(enqProperties.getNextDesc()));
		jVarUtils.setValue(jv, SMSAPPLICATION_INDEX, enqProperties.getSmsApplication());
		jVarUtils.setValue(jv, SMSID_INDEX, enqProperties.getSmsId());
		jVarUtils.setValue(jv, SMSABORT_INDEX, enqProperties.getSmsAbort());
		jVarUtils.setValue(jv, SERVICENAMES_INDEX, Arrays.asList(enqProperties.getServiceNames()));
		jVarUtils.setValue(jv, SPOOLBRKFLD_INDEX, Arrays.asList(enqProperties.getSpoolBrkFld()));
		jVarUtils.setValue(jv, POPUPDROPDOWN_INDEX, Arrays.asList(enqProperties.getPopupDropDown()));
		jVarUtils.setValue(jv, FILEVERSION_INDEX, Arrays.asList(enqProperties.getFileVersion()));
		jVarUtils.setValue(jv, NOMANDATORYSELECTION_INDEX, enqProperties.getNoMandatorySelection());
		jVarUtils.setValue(jv, REALTIMEFILES_INDEX, Arrays.asList(enqProperties.getRealTimeFiles()));
		jVarUtils.setValue(jv, ENQUIRYGRAPHIDS_INDEX, Arrays.asList(enqProperties.getEnquiryGraphIds()));
		jVarUtils.setValue(jv, USEFIELDNUMBERS_INDEX, Arrays.asList(enqProperties.getUseFieldNumbers()));
		return jv;
	}

	/**
	 * Converts each list element to a temporary converter and places it at position i+1, so a
	 * three-element list fills positions 1, 2 and 3, and an empty list returns the factory's jVar
	 * with nothing set by this method.
	 */
	public jVar toJVar(List<EnqProperties> enqPropertiesList) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < enqPropertiesList.size(); i++) 
		{	
			EnqPropertiesConverter enqPropertiesConverter = new EnqPropertiesConverter();	
			this.dataToConverter(enqPropertiesList.get(i), enqPropertiesConverter);	
			// The converter itself, not a string, is handed to setValue for the element's
			// position; the +1 maps the 0-based list index onto the 1-based positions used
			// throughout.
			jVarUtils.setValue(jv, i+1, enqPropertiesConverter);
		}
		return jv;
	}

	/**
	 * Array form of the list writer: element i goes to position i+1 with the same per-element
	 * conversion, and an empty array gives a jVar with nothing set by this method.
	 */
	public jVar toJVar(EnqProperties[] enqPropertiesArray) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < enqPropertiesArray.length; i++) 
		{
			EnqPropertiesConverter enqPropertiesConverter = new EnqPropertiesConverter();
			this.dataToConverter(enqPropertiesArray[i], enqPropertiesConverter);
			jVarUtils.setValue(jv, i+1, enqPropertiesConverter);	
			
		}
		return jv;
	}

	/**
	 * Returns a new converter for jv, or an empty one when jv is null, so the result is never
	 * null. Nothing from this instance is copied into the result.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException
	{
		if (jv == null)
		{
			return new EnqPropertiesConverter();
		}
		else
		{
			// A non-null jv goes through the jVar constructor, which runs init and then fromJVar.
			return new EnqPropertiesConverter(jv);
		}
	}

	/**
	 * jVarClient counterpart of fromJVar(jVar): the same per-property read into this converter,
	 * with list fields filled in place and then passed through their setters. JVarClientUtils is
	 * obtained through getInstance() on every line rather than kept in a local.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
	{
		this.setName(JVarClientUtils.getInstance().getString(jv,NAME_INDEX));
		this.setFileName(JVarClientUtils.getInstance().getString(jv,FILENAME_INDEX));
		this.setPageSize(JVarClientUtils.getInstance().getString(jv,PAGESIZE_INDEX));
		// getStringList receives the field list itself, and the setter call after it only
		// re-copies the same elements into the same list.
		JVarClientUtils.getInstance().getStringList(jv,OPENBRACKET_INDEX,this.openBracket);
		this.setOpenBracket(openBracket.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,SELECTIONFIELDS_INDEX,this.selectionFields);
		this.setSelectionFields(selectionFields.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,SELLABEL_INDEX,this.selLabel);
		this.setSelLabel(selLabel.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,SELOPERAND_INDEX,this.selOperand);
		this.setSelOperand(selOperand.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,REQUIREDSEL_INDEX,this.requiredSel);
		this.setRequiredSel(requiredSel.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,CLOSEBRACKET_INDEX,this.closeBracket);
		this.setCloseBracket(closeBracket.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,RELFIELD_INDEX,this.relField);
		this.setRelField(relField.toArray(new String[0])); 
		this.setCompForEnq(JVarClientUtils.getInstance().getString(jv,COMPFORENQ_INDEX));
		this.setCompanySelect(JVarClientUtils.getInstance().getString(jv,COMPANYSELECT_INDEX));
		this.setAccountNoFld(JVarClientUtils.getInstance().getString(jv,ACCOUNTNOFLD_INDEX));
		this.setCustomerNoFld(JVarClientUtils.getInstance().getString(jv,CUSTOMERNOFLD_INDEX));
		JVarClientUtils.getInstance().getStringList(jv,TOOLBAR_INDEX,this.toolBar);
		this.setToolBar(toolBar.toArray(new String[0])); 
		this.setExposeWebService(JVarClientUtils.getInstance().getString(jv,EXPOSEWEBSERVICE_INDEX));
		JVarClientUtils.getInstance().getStringList(jv,SERVICEACTIVITY_INDEX,this.serviceActivity);
		this.setServiceActivity(serviceActivity.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,SERVICEDESCRIPTION_INDEX,this.serviceDescription);
		this.setServiceDescription(serviceDescription.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,ATTRIBUTES_INDEX,this.attributes);
		this.setAttributes(attributes.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,TOOLID_INDEX,this.toolId);
		this.setToolId(toolId.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,TOOLITEM_INDEX,this.toolItem);
		this.setToolItem(toolItem.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,TARGETAPPLICATION_INDEX,this.targetApplication);
		this.setTargetApplication(targetApplication.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,ENQNAME_INDEX,this.enqName);
		this.setEnqName(enqName.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,SELCRITERIA_INDEX,this.selCriteria);
		this.setSelCriteria(selCriteria.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,LABELFIELD_INDEX,this.labelField);
		this.setLabelField(labelField.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,NEXTDESC_INDEX,this.nextDesc);
		this.setNextDesc(nextDesc.toArray(new String[0])); 
		this.setSmsApplication(JVarClientUtils.getInstance().getString(jv,SMSAPPLICATION_INDEX));
		this.setSmsId(JVarClientUtils.getInstance().getString(jv,SMSID_INDEX));
		this.setSmsAbort(JVarClientUtils.getInstance().getString(jv,SMSABORT_INDEX));
		JVarClientUtils.getInstance().getStringList(jv,SERVICENAMES_INDEX,this.serviceNames);
		this.setServiceNames(serviceNames.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,SPOOLBRKFLD_INDEX,this.spoolBrkFld);
		this.setSpoolBrkFld(spoolBrkFld.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,POPUPDROPDOWN_INDEX,this.popupDropDown);
		this.setPopupDropDown(popupDropDown.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,FILEVERSION_INDEX,this.fileVersion);
		this.setFileVersion(fileVersion.toArray(new String[0])); 
		this.setNoMandatorySelection(JVarClientUtils.getInstance().getString(jv,NOMANDATORYSELECTION_INDEX));
		JVarClientUtils.getInstance().getStringList(jv,REALTIMEFILES_INDEX,this.realTimeFiles);
		this.setRealTimeFiles(realTimeFiles.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,ENQUIRYGRAPHIDS_INDEX,this.enquiryGraphIds);
		this.setEnquiryGraphIds(enquiryGraphIds.toArray(new String[0])); 
		JVarClientUtils.getInstance().getStringList(jv,USEFIELDNUMBERS_INDEX,this.useFieldNumbers);
		this.setUseFieldNumbers(useFieldNumbers.toArray(new String[0])); 	}

	/**
	 * jVarClient version of the read into an EnqProperties. This converter's list fields again
	 * serve as buffers that are cleared and refilled and end holding the values just read, while
	 * its scalar fields are untouched.
	 */
	public void fromJVarClient(EnqProperties enqProperties, jVarClient jv) throws InvalidNestLevelException
	{
		enqProperties.setName(JVarClientUtils.getInstance().getString(jv,NAME_INDEX));
		enqProperties.setFileName(JVarClientUtils.getInstance().getString(jv,FILENAME_INDEX));
		enqProperties.setPageSize(JVarClientUtils.getInstance().getString(jv,PAGESIZE_INDEX));
		// Without this clear the list could still hold values from an earlier call when
		// getStringList receives it.
		this.openBracket.clear();
		JVarClientUtils.getInstance().getStringList(jv,OPENBRACKET_INDEX,this.openBracket);
		enqProperties.setOpenBracket(openBracket.toArray(new String[0])); 
		this.selectionFields.clear();
		JVarClientUtils.getInstance().getStringList(jv,SELECTIONFIELDS_INDEX,this.selectionFields);
		enqProperties.setSelectionFields(selectionFields.toArray(new String[0])); 
		this.selLabel.clear();
		JVarClientUtils.getInstance().getStringList(jv,SELLABEL_INDEX,this.selLabel);
		enqProperties.setSelLabel(selLabel.toArray(new String[0])); 
		this.selOperand.clear();
		JVarClientUtils.getInstance().getStringList(jv,SELOPERAND_INDEX,this.selOperand);
		enqProperties.setSelOperand(selOperand.toArray(new String[0])); 
		this.requiredSel.clear();
		JVarClientUtils.getInstance().getStringList(jv,REQUIREDSEL_INDEX,this.requiredSel);
		enqProperties.setRequiredSel(requiredSel.toArray(new String[0])); 
		this.closeBracket.clear();
		JVarClientUtils.getInstance().getStringList(jv,CLOSEBRACKET_INDEX,this.closeBracket);
		enqProperties.setCloseBracket(closeBracket.toArray(new String[0])); 
		this.relField.clear();
		JVarClientUtils.getInstance().getStringList(jv,RELFIELD_INDEX,this.relField);
		enqProperties.setRelField(relField.toArray(new String[0])); 
		enqProperties.setCompForEnq(JVarClientUtils.getInstance().getString(jv,COMPFORENQ_INDEX));
		enqProperties.setCompanySelect(JVarClientUtils.getInstance().getString(jv,COMPANYSELECT_INDEX));
		enqProperties.setAccountNoFld(JVarClientUtils.getInstance().getString(jv,ACCOUNTNOFLD_INDEX));
		enqProperties.setCustomerNoFld(JVarClientUtils.getInstance().getString(jv,CUSTOMERNOFLD_INDEX));
		this.toolBar.clear();
		JVarClientUtils.getInstance().getStringList(jv,TOOLBAR_INDEX,this.toolBar);
		enqProperties.setToolBar(toolBar.toArray(new String[0])); 
		enqProperties.setExposeWebService(JVarClientUtils.getInstance().getString(jv,EXPOSEWEBSERVICE_INDEX));
		this.serviceActivity.clear();
		JVarClientUtils.getInstance().getStringList(jv,SERVICEACTIVITY_INDEX,this.serviceActivity);
		enqProperties.setServiceActivity(serviceActivity.toArray(new String[0])); 
		this.serviceDescription.clear();
		JVarClientUtils.getInstance().getStringList(jv,SERVICEDESCRIPTION_INDEX,this.serviceDescription);
		enqProperties.setServiceDescription(serviceDescription.toArray(new String[0])); 
		this.attributes.clear();
		JVarClientUtils.getInstance().getStringList(jv,ATTRIBUTES_INDEX,this.attributes);
		enqProperties.setAttributes(attributes.toArray(new String[0])); 
		this.toolId.clear();
		JVarClientUtils.getInstance().getStringList(jv,TOOLID_INDEX,this.toolId);
		enqProperties.setToolId(toolId.toArray(new String[0])); 
		this.toolItem.clear();
		JVarClientUtils.getInstance().getStringList(jv,TOOLITEM_INDEX,this.toolItem);
		enqProperties.setToolItem(toolItem.toArray(new String[0])); 
		this.targetApplication.clear();
		JVarClientUtils.getInstance().getStringList(jv,TARGETAPPLICATION_INDEX,this.targetApplication);
		enqProperties.setTargetApplication(targetApplication.toArray(new String[0])); 
		this.enqName.clear();
		JVarClientUtils.getInstance().getStringList(jv,ENQNAME_INDEX,this.enqName);
		enqProperties.setEnqName(enqName.toArray(new String[0])); 
		this.selCriteria.clear();
		JVarClientUtils.getInstance().getStringList(jv,SELCRITERIA_INDEX,this.selCriteria);
		enqProperties.setSelCriteria(selCriteria.toArray(new String[0])); 
		this.labelField.clear();
		JVarClientUtils.getInstance().getStringList(jv,LABELFIELD_INDEX,this.labelField);
		enqProperties.setLabelField(labelField.toArray(new String[0])); 
		this.nextDesc.clear();
		JVarClientUtils.getInstance().getStringList(jv,NEXTDESC_INDEX,this.nextDesc);
		enqProperties.setNextDesc(nextDesc.toArray(new String[0])); 
		enqProperties.setSmsApplication(JVarClientUtils.getInstance().getString(jv,SMSAPPLICATION_INDEX));
		enqProperties.setSmsId(JVarClientUtils.getInstance().getString(jv,SMSID_INDEX));
		enqProperties.setSmsAbort(JVarClientUtils.getInstance().getString(jv,SMSABORT_INDEX));
		this.serviceNames.clear();
		JVarClientUtils.getInstance().getStringList(jv,SERVICENAMES_INDEX,this.serviceNames);
		enqProperties.setServiceNames(serviceNames.toArray(new String[0])); 
		this.spoolBrkFld.clear();
		JVarClientUtils.getInstance().getStringList(jv,SPOOLBRKFLD_INDEX,this.spoolBrkFld);
		enqProperties.setSpoolBrkFld(spoolBrkFld.toArray(new String[0])); 
		this.popupDropDown.clear();
		JVarClientUtils.getInstance().getStringList(jv,POPUPDROPDOWN_INDEX,this.popupDropDown);
		enqProperties.setPopupDropDown(popupDropDown.toArray(new String[0])); 
		this.fileVersion.clear();
		JVarClientUtils.getInstance().getStringList(jv,FILEVERSION_INDEX,this.fileVersion);
		enqProperties.setFileVersion(fileVersion.toArray(new String[0])); 
		enqProperties.setNoMandatorySelection(JVarClientUtils.getInstance().getString(jv,NOMANDATORYSELECTION_INDEX));
		this.realTimeFiles.clear();
		JVarClientUtils.getInstance().getStringList(jv,REALTIMEFILES_INDEX,this.realTimeFiles);
		enqProperties.setRealTimeFiles(realTimeFiles.toArray(new String[0])); 
		this.enquiryGraphIds.clear();
		JVarClientUtils.getInstance().getStringList(jv,ENQUIRYGRAPHIDS_INDEX,this.enquiryGraphIds);
		enqProperties.setEnquiryGraphIds(enquiryGraphIds.toArray(new String[0])); 
		this.useFieldNumbers.clear();
		JVarClientUtils.getInstance().getStringList(jv,USEFIELDNUMBERS_INDEX,this.useFieldNumbers);
		enqProperties.setUseFieldNumbers(useFieldNumbers.toArray(new String[0])); 	}

	/**
	 * Field-level jVarClient read: each property position is looked up under fieldNo, as in the
	 * jVar overload with the same parameters, and this converter's lists are used as buffers in
	 * the same way.
	 */
	public void fromJVarClient(EnqProperties enqProperties, jVarClient jv, int fieldNo) throws InvalidNestLevelException
	{
		enqProperties.setName(JVarClientUtils.getInstance().getString(jv,fieldNo,NAME_INDEX));
		enqProperties.setFileName(JVarClientUtils.getInstance().getString(jv,fieldNo,FILENAME_INDEX));
		enqProperties.setPageSize(JVarClientUtils.getInstance().getString(jv,fieldNo,PAGESIZE_INDEX));
		this.openBracket.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,OPENBRACKET_INDEX,this.openBracket);
		enqProperties.setOpenBracket(openBracket.toArray(new String[0])); 
		this.selectionFields.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,SELECTIONFIELDS_INDEX,this.selectionFields);
		enqProperties.setSelectionFields(selectionFields.toArray(new String[0])); 
		this.selLabel.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,SELLABEL_INDEX,this.selLabel);
		enqProperties.setSelLabel(selLabel.toArray(new String[0])); 
		this.selOperand.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,SELOPERAND_INDEX,this.selOperand);
		enqProperties.setSelOperand(selOperand.toArray(new String[0])); 
		this.requiredSel.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,REQUIREDSEL_INDEX,this.requiredSel);
		enqProperties.setRequiredSel(requiredSel.toArray(new String[0])); 
		this.closeBracket.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,CLOSEBRACKET_INDEX,this.closeBracket);
		enqProperties.setCloseBracket(closeBracket.toArray(new String[0])); 
		this.relField.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,RELFIELD_INDEX,this.relField);
		enqProperties.setRelField(relField.toArray(new String[0])); 
		enqProperties.setCompForEnq(JVarClientUtils.getInstance().getString(jv,fieldNo,COMPFORENQ_INDEX));
		enqProperties.setCompanySelect(JVarClientUtils.getInstance().getString(jv,fieldNo,COMPANYSELECT_INDEX));
		enqProperties.setAccountNoFld(JVarClientUtils.getInstance().getString(jv,fieldNo,ACCOUNTNOFLD_INDEX));
		enqProperties.setCustomerNoFld(JVarClientUtils.getInstance().getString(jv,fieldNo,CUSTOMERNOFLD_INDEX));
		this.toolBar.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,TOOLBAR_INDEX,this.toolBar);
		enqProperties.setToolBar(toolBar.toArray(new String[0])); 
		enqProperties.setExposeWebService(JVarClientUtils.getInstance().getString(jv,fieldNo,EXPOSEWEBSERVICE_INDEX));
		this.serviceActivity.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,SERVICEACTIVITY_INDEX,this.serviceActivity);
		enqProperties.setServiceActivity(serviceActivity.toArray(new String[0])); 
		this.serviceDescription.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,SERVICEDESCRIPTION_INDEX,this.serviceDescription);
		enqProperties.setServiceDescription(serviceDescription.toArray(new String[0])); 
		this.attributes.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,ATTRIBUTES_INDEX,this.attributes);
		enqProperties.setAttributes(attributes.toArray(new String[0])); 
		this.toolId.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,TOOLID_INDEX,this.toolId);
		enqProperties.setToolId(toolId.toArray(new String[0])); 
		this.toolItem.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,TOOLITEM_INDEX,this.toolItem);
		enqProperties.setToolItem(toolItem.toArray(new String[0])); 
		this.targetApplication.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,TARGETAPPLICATION_INDEX,this.targetApplication);
		enqProperties.setTargetApplication(targetApplication.toArray(new String[0])); 
		this.enqName.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,ENQNAME_INDEX,this.enqName);
		enqProperties.setEnqName(enqName.toArray(new String[0])); 
		this.selCriteria.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,SELCRITERIA_INDEX,this.selCriteria);
		enqProperties.setSelCriteria(selCriteria.toArray(new String[0])); 
		this.labelField.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,LABELFIELD_INDEX,this.labelField);
		enqProperties.setLabelField(labelField.toArray(new String[0])); 
		this.nextDesc.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,NEXTDESC_INDEX,this.nextDesc);
		enqProperties.setNextDesc(nextDesc.toArray(new String[0])); 
		enqProperties.setSmsApplication(JVarClientUtils.getInstance().getString(jv,fieldNo,SMSAPPLICATION_INDEX));
		enqProperties.setSmsId(JVarClientUtils.getInstance().getString(jv,fieldNo,SMSID_INDEX));
		enqProperties.setSmsAbort(JVarClientUtils.getInstance().getString(jv,fieldNo,SMSABORT_INDEX));
		this.serviceNames.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,SERVICENAMES_INDEX,this.serviceNames);
		enqProperties.setServiceNames(serviceNames.toArray(new String[0])); 
		this.spoolBrkFld.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,SPOOLBRKFLD_INDEX,this.spoolBrkFld);
		enqProperties.setSpoolBrkFld(spoolBrkFld.toArray(new String[0])); 
		this.popupDropDown.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,POPUPDROPDOWN_INDEX,this.popupDropDown);
		enqProperties.setPopupDropDown(popupDropDown.toArray(new String[0])); 
		this.fileVersion.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,FILEVERSION_INDEX,this.fileVersion);
		enqProperties.setFileVersion(fileVersion.toArray(new String[0])); 
		enqProperties.setNoMandatorySelection(JVarClientUtils.getInstance().getString(jv,fieldNo,NOMANDATORYSELECTION_INDEX));
		this.realTimeFiles.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,REALTIMEFILES_INDEX,this.realTimeFiles);
		enqProperties.setRealTimeFiles(realTimeFiles.toArray(new String[0])); 
		this.enquiryGraphIds.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,ENQUIRYGRAPHIDS_INDEX,this.enquiryGraphIds);
		enqProperties.setEnquiryGraphIds(enquiryGraphIds.toArray(new String[0])); 
		this.useFieldNumbers.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNo,USEFIELDNUMBERS_INDEX,this.useFieldNumbers);
		enqProperties.setUseFieldNumbers(useFieldNumbers.toArray(new String[0])); 	}

	/**
	 * Sets the first three scalar properties from sub-value positions under (fieldNo, valueNo) and
	 * then always throws, so enqProperties keeps those three values even though the call fails.
	 */
	public void fromJVarClient(EnqProperties enqProperties, jVarClient jv, int fieldNo, int valueNo) throws InvalidNestLevelException
	{
		enqProperties.setName(JVarClientUtils.getInstance().getString(jv,fieldNo,valueNo,NAME_INDEX));
		enqProperties.setFileName(JVarClientUtils.getInstance().getString(jv,fieldNo,valueNo,FILENAME_INDEX));
		enqProperties.setPageSize(JVarClientUtils.getInstance().getString(jv,fieldNo,valueNo,PAGESIZE_INDEX));
		illegalNestLevel("openBracket of type List<String> can not be converted from single sub-value");
	}	

	/**
	 * Reads the whole jVarClient as a list: getJVarObjectList fills a local converter list with
	 * the help of an empty converter, and each entry is then appended to enqPropertiesList as a
	 * new EnqProperties.
	 */
	public void fromJVarClient(List<EnqProperties> enqPropertiesList, jVarClient jv) throws InvalidNestLevelException
	{
		List<EnqPropertiesConverter> enqPropertiesConverterList = new ArrayList<EnqPropertiesConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, enqPropertiesConverterList, new EnqPropertiesConverter());
		this.dataListFromConverterList(enqPropertiesConverterList, enqPropertiesList);
	}

	 /**
	  * Same as the whole-record list reader, for the values inside field fieldNo.
	  */
	 public void fromJVarClient(List<EnqProperties> enqPropertiesList, jVarClient jv, int fieldNo) throws InvalidNestLevelException
  {
		List<EnqPropertiesConverter> enqPropertiesConverterList = new ArrayList<EnqPropertiesConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNo, enqPropertiesConverterList, new EnqPropertiesConverter());
		this.dataListFromConverterList(enqPropertiesConverterList, enqPropertiesList);
	} 

	/**
	 * The converter array length comes from getNumberOfAttributes on the client record.
	 * enqPropertiesArray must be at least that long, or the copy throws
	 * ArrayIndexOutOfBoundsException at the first missing index.
	 */
	public void fromJVarClient(EnqProperties[] enqPropertiesArray, jVarClient jv) throws InvalidNestLevelException
	{
		EnqPropertiesConverter[] enqPropertiesConverterArray = new EnqPropertiesConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, enqPropertiesConverterArray, new EnqPropertiesConverter());
		this.dataArrayFromConverterArray(enqPropertiesConverterArray, enqPropertiesArray);
	}

	 /**
	  * Sized by getNumberOfValues(jv, fieldNo), one converter per value inside that field.
	  */
	 public void fromJVarClient(EnqProperties[] enqPropertiesArray, jVarClient jv, int fieldNo) throws InvalidNestLevelException
  {
		EnqPropertiesConverter[] enqPropertiesConverterArray = new EnqPropertiesConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNo)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNo, enqPropertiesConverterArray, new EnqPropertiesConverter());
		this.dataArrayFromConverterArray(enqPropertiesConverterArray, enqPropertiesArray);
	}
	/**
	 * Writes this converter to a new jVarClient from jVarClientFactory, in the same position order
	 * from 1 to 37 as toJVar.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, this.name);
		JVarClientUtils.getInstance().setValue(jv, FILENAME_INDEX, this.fileName);
		JVarClientUtils.getInstance().setValue(jv, PAGESIZE_INDEX, this.pageSize);
		JVarClientUtils.getInstance().setValue(jv, OPENBRACKET_INDEX, this.openBracket);
		JVarClientUtils.getInstance().setValue(jv, SELECTIONFIELDS_INDEX, this.selectionFields);
		JVarClientUtils.getInstance().setValue(jv, SELLABEL_INDEX, this.selLabel);
		JVarClientUtils.getInstance().setValue(jv, SELOPERAND_INDEX, this.selOperand);
		JVarClientUtils.getInstance().setValue(jv, REQUIREDSEL_INDEX, this.requiredSel);
		JVarClientUtils.getInstance().setValue(jv, CLOSEBRACKET_INDEX, this.closeBracket);
		JVarClientUtils.getInstance().setValue(jv, RELFIELD_INDEX, this.relField);
		JVarClientUtils.getInstance().setValue(jv, COMPFORENQ_INDEX, this.compForEnq);
		JVarClientUtils.getInstance().setValue(jv, COMPANYSELECT_INDEX, this.companySelect);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTNOFLD_INDEX, this.accountNoFld);
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERNOFLD_INDEX, this.customerNoFld);
		JVarClientUtils.getInstance().setValue(jv, TOOLBAR_INDEX, this.toolBar);
		JVarClientUtils.getInstance().setValue(jv, EXPOSEWEBSERVICE_INDEX, this.exposeWebService);
		JVarClientUtils.getInstance().setValue(jv, SERVICEACTIVITY_INDEX, this.serviceActivity);
		JVarClientUtils.getInstance().setValue(jv, SERVICEDESCRIPTION_INDEX, this.serviceDescription);
		JVarClientUtils.getInstance().setValue(jv, ATTRIBUTES_INDEX, this.attributes);
		JVarClientUtils.getInstance().setValue(jv, TOOLID_INDEX, this.toolId);
		JVarClientUtils.getInstance().setValue(jv, TOOLITEM_INDEX, this.toolItem);
		JVarClientUtils.getInstance().setValue(jv, TARGETAPPLICATION_INDEX, this.targetApplication);
		JVarClientUtils.getInstance().setValue(jv, ENQNAME_INDEX, this.enqName);
		JVarClientUtils.getInstance().setValue(jv, SELCRITERIA_INDEX, this.selCriteria);
		JVarClientUtils.getInstance().setValue(jv, LABELFIELD_INDEX, this.labelField);
		JVarClientUtils.getInstance().setValue(jv, NEXTDESC_INDEX, this.nextDesc);
		JVarClientUtils.getInstance().setValue(jv, SMSAPPLICATION_INDEX, this.smsApplication);
		JVarClientUtils.getInstance().setValue(jv, SMSID_INDEX, this.smsId);
		JVarClientUtils.getInstance().setValue(jv, SMSABORT_INDEX, this.smsAbort);
		JVarClientUtils.getInstance().setValue(jv, SERVICENAMES_INDEX, this.serviceNames);
		JVarClientUtils.getInstance().setValue(jv, SPOOLBRKFLD_INDEX, this.spoolBrkFld);
		JVarClientUtils.getInstance().setValue(jv, POPUPDROPDOWN_INDEX, this.popupDropDown);
		JVarClientUtils.getInstance().setValue(jv, FILEVERSION_INDEX, this.fileVersion);
		JVarClientUtils.getInstance().setValue(jv, NOMANDATORYSELECTION_INDEX, this.noMandatorySelection);
		JVarClientUtils.getInstance().setValue(jv, REALTIMEFILES_INDEX, this.realTimeFiles);
		JVarClientUtils.getInstance().setValue(jv, ENQUIRYGRAPHIDS_INDEX, this.enquiryGraphIds);
		JVarClientUtils.getInstance().setValue(jv, USEFIELDNUMBERS_INDEX, this.useFieldNumbers);
		return jv;
	}

	/**
	 * Writes an EnqProperties to a new jVarClient directly, with list properties wrapped by
	 * Arrays.asList and scalars passed unchanged; this converter's fields are not read.
	 */
	public jVarClient toJVarClient(EnqProperties enqProperties) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, enqProperties.getName());
		JVarClientUtils.getInstance().setValue(jv, FILENAME_INDEX, enqProperties.getFileName());
		JVarClientUtils.getInstance().setValue(jv, PAGESIZE_INDEX, enqProperties.getPageSize());
		JVarClientUtils.getInstance().setValue(jv, OPENBRACKET_INDEX, Arrays.asList(enqProperties.getOpenBracket()));
		JVarClientUtils.getInstance().setValue(jv, SELECTIONFIELDS_INDEX, Arrays.asList(enqProperties.getSelectionFields()));
		JVarClientUtils.getInstance().setValue(jv, SELLABEL_INDEX, Arrays.asList(enqProperties.getSelLabel()));
		JVarClientUtils.getInstance().setValue(jv, SELOPERAND_INDEX, Arrays.asList(enqProperties.getSelOperand()));
		JVarClientUtils.getInstance().setValue(jv, REQUIREDSEL_INDEX, Arrays.asList(enqProperties.getRequiredSel()));
		JVarClientUtils.getInstance().setValue(jv, CLOSEBRACKET_INDEX, Arrays.asList(enqProperties.getCloseBracket()));
		JVarClientUtils.getInstance().setValue(jv, RELFIELD_INDEX, Arrays.asList(enqProperties.getRelField()));
		JVarClientUtils.getInstance().setValue(jv, COMPFORENQ_INDEX, enqProperties.getCompForEnq());
		JVarClientUtils.getInstance().setValue(jv, COMPANYSELECT_INDEX, enqProperties.getCompanySelect());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTNOFLD_INDEX, enqProperties.getAccountNoFld());
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERNOFLD_INDEX, enqProperties.getCustomerNoFld());
		JVarClientUtils.getInstance().setValue(jv, TOOLBAR_INDEX, Arrays.asList(enqProperties.getToolBar()));
		JVarClientUtils.getInstance().setValue(jv, EXPOSEWEBSERVICE_INDEX, enqProperties.getExposeWebService());
		JVarClientUtils.getInstance().setValue(jv, SERVICEACTIVITY_INDEX, Arrays.asList(enqProperties.getServiceActivity()));
		JVarClientUtils.getInstance().setValue(jv, SERVICEDESCRIPTION_INDEX, Arrays.asList(enqProperties.getServiceDescription()));
		JVarClientUtils.getInstance().setValue(jv, ATTRIBUTES_INDEX, Arrays.asList(enqProperties.getAttributes()));
		JVarClientUtils.getInstance().setValue(jv, TOOLID_INDEX, Arrays.asList(enqProperties.getToolId()));
		JVarClientUtils.getInstance().setValue(jv, TOOLITEM_INDEX, Arrays.asList(enqProperties.getToolItem()));
		JVarClientUtils.getInstance().setValue(jv, TARGETAPPLICATION_INDEX, Arrays.asList(enqProperties.getTargetApplication()));
		JVarClientUtils.getInstance().setValue(jv, ENQNAME_INDEX, Arrays.asList(enqProperties.getEnqName()));
		JVarClientUtils.getInstance().setValue(jv, SELCRITERIA_INDEX, Arrays.asList(enqProperties.getSelCriteria()));
		JVarClientUtils.getInstance().setValue(jv, LABELFIELD_INDEX, Arrays.asList(enqProperties.getLabelField()));
		JVarClientUtils.getInstance().setValue(jv, NEXTDESC_INDEX, Arrays.asList(enqProperties.getNextDesc()));
		JVarClientUtils.getInstance().setValue(jv, SMSAPPLICATION_INDEX, enqProperties.getSmsApplication());
		JVarClientUtils.getInstance().setValue(jv, SMSID_INDEX, enqProperties.getSmsId());
		JVarClientUtils.getInstance().setValue(jv, SMSABORT_INDEX, enqProperties.getSmsAbort());
		JVarClientUtils.getInstance().setValue(jv, SERVICENAMES_INDEX, Arrays.asList(enqProperties.getServiceNames()));
		JVarClientUtils.getInstance().setValue(jv, SPOOLBRKFLD_INDEX, Arrays.asList(enqProperties.getSpoolBrkFld()));
		JVarClientUtils.getInstance().setValue(jv, POPUPDROPDOWN_INDEX, Arrays.asList(enqProperties.getPopupDropDown()));
		JVarClientUtils.getInstance().setValue(jv, FILEVERSION_INDEX, Arrays.asList(enqProperties.getFileVersion()));
		JVarClientUtils.getInstance().setValue(jv, NOMANDATORYSELECTION_INDEX, enqProperties.getNoMandatorySelection());
		JVarClientUtils.getInstance().setValue(jv, REALTIMEFILES_INDEX, Arrays.asList(enqProperties.getRealTimeFiles()));
		JVarClientUtils.getInstance().setValue(jv, ENQUIRYGRAPHIDS_INDEX, Arrays.asList(enqProperties.getEnquiryGraphIds()));
		JVarClientUtils.getInstance().setValue(jv, USEFIELDNUMBERS_INDEX, Arrays.asList(enqProperties.getUseFieldNumbers()));
		return jv;
	}

	/**
	 * Each element becomes a temporary converter placed at position i+1, so a list of two fills
	 * positions 1 and 2.
	 */
	public jVarClient toJVarClient(List<EnqProperties> enqPropertiesList) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < enqPropertiesList.size(); i++) 
		{	
			EnqPropertiesConverter enqPropertiesConverter = new EnqPropertiesConverter();	
			this.dataToConverter(enqPropertiesList.get(i), enqPropertiesConverter);	
			// The element's converter, rather than a string, is stored at its position through
			// JVarClientUtils.setValue.
			JVarClientUtils.getInstance().setValue(jv, i+1, enqPropertiesConverter);
		}
		return jv;
	}

	/**
	 * Array version with the same numbering: element 0 at position 1, element n-1 at position n.
	 */
	public jVarClient toJVarClient(EnqProperties[] enqPropertiesArray) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < enqPropertiesArray.length; i++) 
		{
			EnqPropertiesConverter enqPropertiesConverter = new EnqPropertiesConverter();
			this.dataToConverter(enqPropertiesArray[i], enqPropertiesConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, enqPropertiesConverter);	
			
		}
		return jv;
	}

	/**
	 * Factory for the jVarClient contract: null gives an empty converter, and any other record a
	 * converter built by the jVarClient constructor.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
	{
		if (jv == null)
		{
			return new EnqPropertiesConverter();
		}
		else
		{
			return new EnqPropertiesConverter(jv);
		}
	}

	/**
	 * JDynArray counterpart of fromJVar(jVar), reading through JDynUtils.getInstance(). List
	 * fields are filled in place and passed back through their setters.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException
	{
		this.setName(JDynUtils.getInstance().getString(jd,NAME_INDEX));
		this.setFileName(JDynUtils.getInstance().getString(jd,FILENAME_INDEX));
		this.setPageSize(JDynUtils.getInstance().getString(jd,PAGESIZE_INDEX));
		// As in the other readers, the setter after getStringList only re-copies what
		// getStringList left in the field list.
		JDynUtils.getInstance().getStringList(jd,OPENBRACKET_INDEX,this.openBracket);
		this.setOpenBracket(openBracket.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,SELECTIONFIELDS_INDEX,this.selectionFields);
		this.setSelectionFields(selectionFields.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,SELLABEL_INDEX,this.selLabel);
		this.setSelLabel(selLabel.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,SELOPERAND_INDEX,this.selOperand);
		this.setSelOperand(selOperand.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,REQUIREDSEL_INDEX,this.requiredSel);
		this.setRequiredSel(requiredSel.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,CLOSEBRACKET_INDEX,this.closeBracket);
		this.setCloseBracket(closeBracket.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,RELFIELD_INDEX,this.relField);
		this.setRelField(relField.toArray(new String[0])); 
		this.setCompForEnq(JDynUtils.getInstance().getString(jd,COMPFORENQ_INDEX));
		this.setCompanySelect(JDynUtils.getInstance().getString(jd,COMPANYSELECT_INDEX));
		this.setAccountNoFld(JDynUtils.getInstance().getString(jd,ACCOUNTNOFLD_INDEX));
		this.setCustomerNoFld(JDynUtils.getInstance().getString(jd,CUSTOMERNOFLD_INDEX));
		JDynUtils.getInstance().getStringList(jd,TOOLBAR_INDEX,this.toolBar);
		this.setToolBar(toolBar.toArray(new String[0])); 
		this.setExposeWebService(JDynUtils.getInstance().getString(jd,EXPOSEWEBSERVICE_INDEX));
		JDynUtils.getInstance().getStringList(jd,SERVICEACTIVITY_INDEX,this.serviceActivity);
		this.setServiceActivity(serviceActivity.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,SERVICEDESCRIPTION_INDEX,this.serviceDescription);
		this.setServiceDescription(serviceDescription.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,ATTRIBUTES_INDEX,this.attributes);
		this.setAttributes(attributes.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,TOOLID_INDEX,this.toolId);
		this.setToolId(toolId.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,TOOLITEM_INDEX,this.toolItem);
		this.setToolItem(toolItem.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,TARGETAPPLICATION_INDEX,this.targetApplication);
		this.setTargetApplication(targetApplication.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,ENQNAME_INDEX,this.enqName);
		this.setEnqName(enqName.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,SELCRITERIA_INDEX,this.selCriteria);
		this.setSelCriteria(selCriteria.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,LABELFIELD_INDEX,this.labelField);
		this.setLabelField(labelField.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,NEXTDESC_INDEX,this.nextDesc);
		this.setNextDesc(nextDesc.toArray(new String[0])); 
		this.setSmsApplication(JDynUtils.getInstance().getString(jd,SMSAPPLICATION_INDEX));
		this.setSmsId(JDynUtils.getInstance().getString(jd,SMSID_INDEX));
		this.setSmsAbort(JDynUtils.getInstance().getString(jd,SMSABORT_INDEX));
		JDynUtils.getInstance().getStringList(jd,SERVICENAMES_INDEX,this.serviceNames);
		this.setServiceNames(serviceNames.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,SPOOLBRKFLD_INDEX,this.spoolBrkFld);
		this.setSpoolBrkFld(spoolBrkFld.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,POPUPDROPDOWN_INDEX,this.popupDropDown);
		this.setPopupDropDown(popupDropDown.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,FILEVERSION_INDEX,this.fileVersion);
		this.setFileVersion(fileVersion.toArray(new String[0])); 
		this.setNoMandatorySelection(JDynUtils.getInstance().getString(jd,NOMANDATORYSELECTION_INDEX));
		JDynUtils.getInstance().getStringList(jd,REALTIMEFILES_INDEX,this.realTimeFiles);
		this.setRealTimeFiles(realTimeFiles.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,ENQUIRYGRAPHIDS_INDEX,this.enquiryGraphIds);
		this.setEnquiryGraphIds(enquiryGraphIds.toArray(new String[0])); 
		JDynUtils.getInstance().getStringList(jd,USEFIELDNUMBERS_INDEX,this.useFieldNumbers);
		this.setUseFieldNumbers(useFieldNumbers.toArray(new String[0])); 	}

	/**
	 * Reads a JDynArray into the given EnqProperties, using this converter's list fields as
	 * cleared scratch buffers that end holding the values read. The converter's scalar fields stay
	 * as they were.
	 */
	public void fromJDyn(EnqProperties enqProperties, JDynArray jd) throws InvalidNestLevelException
	{
		enqProperties.setName(JDynUtils.getInstance().getString(jd,NAME_INDEX));
		enqProperties.setFileName(JDynUtils.getInstance().getString(jd,FILENAME_INDEX));
		enqProperties.setPageSize(JDynUtils.getInstance().getString(jd,PAGESIZE_INDEX));
		this.openBracket.clear();
		JDynUtils.getInstance().getStringList(jd,OPENBRACKET_INDEX,this.openBracket);
		enqProperties.setOpenBracket(openBracket.toArray(new String[0])); 
		this.selectionFields.clear();
		JDynUtils.getInstance().getStringList(jd,SELECTIONFIELDS_INDEX,this.selectionFields);
		enqProperties.setSelectionFields(selectionFields.toArray(new String[0])); 
		this.selLabel.clear();
		JDynUtils.getInstance().getStringList(jd,SELLABEL_INDEX,this.selLabel);
		enqProperties.setSelLabel(selLabel.toArray(new String[0])); 
		this.selOperand.clear();
		JDynUtils.getInstance().getStringList(jd,SELOPERAND_INDEX,this.selOperand);
		enqProperties.setSelOperand(selOperand.toArray(new String[0])); 
		this.requiredSel.clear();
		JDynUtils.getInstance().getStringList(jd,REQUIREDSEL_INDEX,this.requiredSel);
		enqProperties.setRequiredSel(requiredSel.toArray(new String[0])); 
		this.closeBracket.clear();
		JDynUtils.getInstance().getStringList(jd,CLOSEBRACKET_INDEX,this.closeBracket);
		enqProperties.setCloseBracket(closeBracket.toArray(new String[0])); 
		this.relField.clear();
		JDynUtils.getInstance().getStringList(jd,RELFIELD_INDEX,this.relField);
		enqProperties.setRelField(relField.toArray(new String[0])); 
		enqProperties.setCompForEnq(JDynUtils.getInstance().getString(jd,COMPFORENQ_INDEX));
		enqProperties.setCompanySelect(JDynUtils.getInstance().getString(jd,COMPANYSELECT_INDEX));
		enqProperties.setAccountNoFld(JDynUtils.getInstance().getString(jd,ACCOUNTNOFLD_INDEX));
		enqProperties.setCustomerNoFld(JDynUtils.getInstance().getString(jd,CUSTOMERNOFLD_INDEX));
		this.toolBar.clear();
		JDynUtils.getInstance().getStringList(jd,TOOLBAR_INDEX,this.toolBar);
		enqProperties.setToolBar(toolBar.toArray(new String[0])); 
		enqProperties.setExposeWebService(JDynUtils.getInstance().getString(jd,EXPOSEWEBSERVICE_INDEX));
		this.serviceActivity.clear();
		JDynUtils.getInstance().getStringList(jd,SERVICEACTIVITY_INDEX,this.serviceActivity);
		enqProperties.setServiceActivity(serviceActivity.toArray(new String[0])); 
		this.serviceDescription.clear();
		JDynUtils.getInstance().getStringList(jd,SERVICEDESCRIPTION_INDEX,this.serviceDescription);
		enqProperties.setServiceDescription(serviceDescription.toArray(new String[0])); 
		this.attributes.clear();
		JDynUtils.getInstance().getStringList(jd,ATTRIBUTES_INDEX,this.attributes);
		enqProperties.setAttributes(attributes.toArray(new String[0])); 
		this.toolId.clear();
		JDynUtils.getInstance().getStringList(jd,TOOLID_INDEX,this.toolId);
		enqProperties.setToolId(toolId.toArray(new String[0])); 
		this.toolItem.clear();
		JDynUtils.getInstance().getStringList(jd,TOOLITEM_INDEX,this.toolItem);
		enqProperties.setToolItem(toolItem.toArray(new String[0])); 
		this.targetApplication.clear();
		JDynUtils.getInstance().getStringList(jd,TARGETAPPLICATION_INDEX,this.targetApplication);
		enqProperties.setTargetApplication(targetApplication.toArray(new String[0])); 
		this.enqName.clear();
		JDynUtils.getInstance().getStringList(jd,ENQNAME_INDEX,this.enqName);
		enqProperties.setEnqName(enqName.toArray(new String[0])); 
		this.selCriteria.clear();
		JDynUtils.getInstance().getStringList(jd,SELCRITERIA_INDEX,this.selCriteria);
		enqProperties.setSelCriteria(selCriteria.toArray(new String[0])); 
		this.labelField.clear();
		JDynUtils.getInstance().getStringList(jd,LABELFIELD_INDEX,this.labelField);
		enqProperties.setLabelField(labelField.toArray(new String[0])); 
		this.nextDesc.clear();
		JDynUtils.getInstance().getStringList(jd,NEXTDESC_INDEX,this.nextDesc);
		enqProperties.setNextDesc(nextDesc.toArray(new String[0])); 
		enqProperties.setSmsApplication(JDynUtils.getInstance().getString(jd,SMSAPPLICATION_INDEX));
		enqProperties.setSmsId(JDynUtils.getInstance().getString(jd,SMSID_INDEX));
		enqProperties.setSmsAbort(JDynUtils.getInstance().getString(jd,SMSABORT_INDEX));
		this.serviceNames.clear();
		JDynUtils.getInstance().getStringList(jd,SERVICENAMES_INDEX,this.serviceNames);
		enqProperties.setServiceNames(serviceNames.toArray(new String[0])); 
		this.spoolBrkFld.clear();
		JDynUtils.getInstance().getStringList(jd,SPOOLBRKFLD_INDEX,this.spoolBrkFld);
		enqProperties.setSpoolBrkFld(spoolBrkFld.toArray(new String[0])); 
		this.popupDropDown.clear();
		JDynUtils.getInstance().getStringList(jd,POPUPDROPDOWN_INDEX,this.popupDropDown);
		enqProperties.setPopupDropDown(popupDropDown.toArray(new String[0])); 
		this.fileVersion.clear();
		JDynUtils.getInstance().getStringList(jd,FILEVERSION_INDEX,this.fileVersion);
		enqProperties.setFileVersion(fileVersion.toArray(new String[0])); 
		enqProperties.setNoMandatorySelection(JDynUtils.getInstance().getString(jd,NOMANDATORYSELECTION_INDEX));
		this.realTimeFiles.clear();
		JDynUtils.getInstance().getStringList(jd,REALTIMEFILES_INDEX,this.realTimeFiles);
		enqProperties.setRealTimeFiles(realTimeFiles.toArray(new String[0])); 
		this.enquiryGraphIds.clear();
		JDynUtils.getInstance().getStringList(jd,ENQUIRYGRAPHIDS_INDEX,this.enquiryGraphIds);
		enqProperties.setEnquiryGraphIds(enquiryGraphIds.toArray(new String[0])); 
		this.useFieldNumbers.clear();
		JDynUtils.getInstance().getStringList(jd,USEFIELDNUMBERS_INDEX,this.useFieldNumbers);
		enqProperties.setUseFieldNumbers(useFieldNumbers.toArray(new String[0])); 	}

	/**
	 * Field-level JDynArray read: every property position is taken under fieldNo, for example
	 * pageSize from (fieldNo, 3) and useFieldNumbers from (fieldNo, 37).
	 */
	public void fromJDyn(EnqProperties enqProperties, JDynArray jd, int fieldNo) throws InvalidNestLevelException
	{
		enqProperties.setName(JDynUtils.getInstance().getString(jd,fieldNo,NAME_INDEX));
		enqProperties.setFileName(JDynUtils.getInstance().getString(jd,fieldNo,FILENAME_INDEX));
		enqProperties.setPageSize(JDynUtils.getInstance().getString(jd,fieldNo,PAGESIZE_INDEX));
		this.openBracket.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,OPENBRACKET_INDEX,this.openBracket);
		enqProperties.setOpenBracket(openBracket.toArray(new String[0])); 
		this.selectionFields.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,SELECTIONFIELDS_INDEX,this.selectionFields);
		enqProperties.setSelectionFields(selectionFields.toArray(new String[0])); 
		this.selLabel.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,SELLABEL_INDEX,this.selLabel);
		enqProperties.setSelLabel(selLabel.toArray(new String[0])); 
		this.selOperand.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,SELOPERAND_INDEX,this.selOperand);
		enqProperties.setSelOperand(selOperand.toArray(new String[0])); 
		this.requiredSel.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,REQUIREDSEL_INDEX,this.requiredSel);
		enqProperties.setRequiredSel(requiredSel.toArray(new String[0])); 
		this.closeBracket.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,CLOSEBRACKET_INDEX,this.closeBracket);
		enqProperties.setCloseBracket(closeBracket.toArray(new String[0])); 
		this.relField.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,RELFIELD_INDEX,this.relField);
		enqProperties.setRelField(relField.toArray(new String[0])); 
		enqProperties.setCompForEnq(JDynUtils.getInstance().getString(jd,fieldNo,COMPFORENQ_INDEX));
		enqProperties.setCompanySelect(JDynUtils.getInstance().getString(jd,fieldNo,COMPANYSELECT_INDEX));
		enqProperties.setAccountNoFld(JDynUtils.getInstance().getString(jd,fieldNo,ACCOUNTNOFLD_INDEX));
		enqProperties.setCustomerNoFld(JDynUtils.getInstance().getString(jd,fieldNo,CUSTOMERNOFLD_INDEX));
		this.toolBar.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,TOOLBAR_INDEX,this.toolBar);
		enqProperties.setToolBar(toolBar.toArray(new String[0])); 
		enqProperties.setExposeWebService(JDynUtils.getInstance().getString(jd,fieldNo,EXPOSEWEBSERVICE_INDEX));
		this.serviceActivity.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,SERVICEACTIVITY_INDEX,this.serviceActivity);
		enqProperties.setServiceActivity(serviceActivity.toArray(new String[0])); 
		this.serviceDescription.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,SERVICEDESCRIPTION_INDEX,this.serviceDescription);
		enqProperties.setServiceDescription(serviceDescription.toArray(new String[0])); 
		this.attributes.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,ATTRIBUTES_INDEX,this.attributes);
		enqProperties.setAttributes(attributes.toArray(new String[0])); 
		this.toolId.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,TOOLID_INDEX,this.toolId);
		enqProperties.setToolId(toolId.toArray(new String[0])); 
		this.toolItem.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,TOOLITEM_INDEX,this.toolItem);
		enqProperties.setToolItem(toolItem.toArray(new String[0])); 
		this.targetApplication.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,TARGETAPPLICATION_INDEX,this.targetApplication);
		enqProperties.setTargetApplication(targetApplication.toArray(new String[0])); 
		this.enqName.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,ENQNAME_INDEX,this.enqName);
		enqProperties.setEnqName(enqName.toArray(new String[0])); 
		this.selCriteria.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,SELCRITERIA_INDEX,this.selCriteria);
		enqProperties.setSelCriteria(selCriteria.toArray(new String[0])); 
		this.labelField.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,LABELFIELD_INDEX,this.labelField);
		enqProperties.setLabelField(labelField.toArray(new String[0])); 
		this.nextDesc.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,NEXTDESC_INDEX,this.nextDesc);
		enqProperties.setNextDesc(nextDesc.toArray(new String[0])); 
		enqProperties.setSmsApplication(JDynUtils.getInstance().getString(jd,fieldNo,SMSAPPLICATION_INDEX));
		enqProperties.setSmsId(JDynUtils.getInstance().getString(jd,fieldNo,SMSID_INDEX));
		enqProperties.setSmsAbort(JDynUtils.getInstance().getString(jd,fieldNo,SMSABORT_INDEX));
		this.serviceNames.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,SERVICENAMES_INDEX,this.serviceNames);
		enqProperties.setServiceNames(serviceNames.toArray(new String[0])); 
		this.spoolBrkFld.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,SPOOLBRKFLD_INDEX,this.spoolBrkFld);
		enqProperties.setSpoolBrkFld(spoolBrkFld.toArray(new String[0])); 
		this.popupDropDown.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,POPUPDROPDOWN_INDEX,this.popupDropDown);
		enqProperties.setPopupDropDown(popupDropDown.toArray(new String[0])); 
		this.fileVersion.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,FILEVERSION_INDEX,this.fileVersion);
		enqProperties.setFileVersion(fileVersion.toArray(new String[0])); 
		enqProperties.setNoMandatorySelection(JDynUtils.getInstance().getString(jd,fieldNo,NOMANDATORYSELECTION_INDEX));
		this.realTimeFiles.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,REALTIMEFILES_INDEX,this.realTimeFiles);
		enqProperties.setRealTimeFiles(realTimeFiles.toArray(new String[0])); 
		this.enquiryGraphIds.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,ENQUIRYGRAPHIDS_INDEX,this.enquiryGraphIds);
		enqProperties.setEnquiryGraphIds(enquiryGraphIds.toArray(new String[0])); 
		this.useFieldNumbers.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNo,USEFIELDNUMBERS_INDEX,this.useFieldNumbers);
		enqProperties.setUseFieldNumbers(useFieldNumbers.toArray(new String[0])); 	}

	/**
	 * Writes name, fileName and pageSize from (fieldNo, valueNo, position) into enqProperties and
	 * then always throws with the nesting message. fromJDyn(EnqProperties[], JDynArray, int, int)
	 * calls this once per sub-value, so it gets the same exception.
	 */
	public void fromJDyn(EnqProperties enqProperties, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException
	{
		enqProperties.setName(JDynUtils.getInstance().getString(jd,fieldNo,valueNo,NAME_INDEX));
		enqProperties.setFileName(JDynUtils.getInstance().getString(jd,fieldNo,valueNo,FILENAME_INDEX));
		enqProperties.setPageSize(JDynUtils.getInstance().getString(jd,fieldNo,valueNo,PAGESIZE_INDEX));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}	

	/**
	 * Whole-record list read: getJDynObjectList fills a local converter list, and each converter
	 * is appended to enqPropertiesList as a new EnqProperties.
	 */
	public void fromJDyn(List<EnqProperties> enqPropertiesList, JDynArray jd) throws InvalidNestLevelException
	{
		List<EnqPropertiesConverter> enqPropertiesConverterList = new ArrayList<EnqPropertiesConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, enqPropertiesConverterList, new EnqPropertiesConverter());
		this.dataListFromConverterList(enqPropertiesConverterList, enqPropertiesList);
	}

	 /**
	  * Same, for the values inside field fieldNo of the JDynArray.
	  */
	 public void fromJDyn(List<EnqProperties> enqPropertiesList, JDynArray jd, int fieldNo) throws InvalidNestLevelException
  {
		List<EnqPropertiesConverter> enqPropertiesConverterList = new ArrayList<EnqPropertiesConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNo, enqPropertiesConverterList, new EnqPropertiesConverter());
		this.dataListFromConverterList(enqPropertiesConverterList, enqPropertiesList);
	} 

	/**
	 * Unlike the jVar and jVarClient readers, a list can also be read from value valueNo of field
	 * fieldNo. The position pair goes to getJDynObjectList, and the result is appended to
	 * enqPropertiesList like in the other list readers.
	 */
	public void fromJDyn(List<EnqProperties> enqPropertiesList, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException
	{
		List<EnqPropertiesConverter> enqPropertiesConverterList = new ArrayList<EnqPropertiesConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNo, valueNo,enqPropertiesConverterList, new EnqPropertiesConverter());
		this.dataListFromConverterList(enqPropertiesConverterList, enqPropertiesList);
	}	

	/**
	 * The JDynArray reports its own attribute count through getNumberOfAttributes(), which sets
	 * the converter array length; enqPropertiesArray needs at least that many slots.
	 */
	public void fromJDyn(EnqProperties[] enqPropertiesArray, JDynArray jd) throws InvalidNestLevelException
	{
		EnqPropertiesConverter[] enqPropertiesConverterArray = new EnqPropertiesConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, enqPropertiesConverterArray, new EnqPropertiesConverter());
		this.dataArrayFromConverterArray(enqPropertiesConverterArray, enqPropertiesArray);
	}

	 /**
	  * One converter per value in field fieldNo, counted by jd.getNumberOfValues(fieldNo).
	  */
	 public void fromJDyn(EnqProperties[] enqPropertiesArray, JDynArray jd, int fieldNo) throws InvalidNestLevelException
  {
		EnqPropertiesConverter[] enqPropertiesConverterArray = new EnqPropertiesConverter[jd.getNumberOfValues(fieldNo)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNo, enqPropertiesConverterArray, new EnqPropertiesConverter());
		this.dataArrayFromConverterArray(enqPropertiesConverterArray, enqPropertiesArray);
	}

	/**
	 * Walks the sub-values of (fieldNo, valueNo); the loop would store element subValueNo at index
	 * subValueNo-1. When the count is zero the body never runs and the array is left as it was.
	 * When it is one or more, the first pass calls the four-argument fromJDyn, which throws
	 * InvalidNestLevelException before slot 0 is assigned.
	 */
	public void fromJDyn(EnqProperties[] enqPropertiesArray, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException
	{
		// getNumberOfSubValues is evaluated again on every pass of the loop condition.
		for (int subValueNo = 1; subValueNo <= jd.getNumberOfSubValues(fieldNo, valueNo); subValueNo++) 
		{
			EnqProperties enqProperties = new EnqProperties();
			fromJDyn(enqProperties, jd, fieldNo, valueNo);
			enqPropertiesArray[subValueNo-1] = enqProperties;		

		}
	}

	/**
	 * Builds a new JDynArray from this converter's current values, with one setValue per position
	 * from 1 to 37. Scalars go in as stored and lists as the converter's own List fields.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, NAME_INDEX, this.name);
		JDynUtils.getInstance().setValue(jd, FILENAME_INDEX, this.fileName);
		JDynUtils.getInstance().setValue(jd, PAGESIZE_INDEX, this.pageSize);
		JDynUtils.getInstance().setValue(jd, OPENBRACKET_INDEX, this.openBracket);
		JDynUtils.getInstance().setValue(jd, SELECTIONFIELDS_INDEX, this.selectionFields);
		JDynUtils.getInstance().setValue(jd, SELLABEL_INDEX, this.selLabel);
		JDynUtils.getInstance().setValue(jd, SELOPERAND_INDEX, this.selOperand);
		JDynUtils.getInstance().setValue(jd, REQUIREDSEL_INDEX, this.requiredSel);
		JDynUtils.getInstance().setValue(jd, CLOSEBRACKET_INDEX, this.closeBracket);
		JDynUtils.getInstance().setValue(jd, RELFIELD_INDEX, this.relField);
		JDynUtils.getInstance().setValue(jd, COMPFORENQ_INDEX, this.compForEnq);
		JDynUtils.getInstance().setValue(jd, COMPANYSELECT_INDEX, this.companySelect);
		JDynUtils.getInstance().setValue(jd, ACCOUNTNOFLD_INDEX, this.accountNoFld);
		JDynUtils.getInstance().setValue(jd, CUSTOMERNOFLD_INDEX, this.customerNoFld);
		JDynUtils.getInstance().setValue(jd, TOOLBAR_INDEX, this.toolBar);
		JDynUtils.getInstance().setValue(jd, EXPOSEWEBSERVICE_INDEX, this.exposeWebService);
		JDynUtils.getInstance().setValue(jd, SERVICEACTIVITY_INDEX, this.serviceActivity);
		JDynUtils.getInstance().setValue(jd, SERVICEDESCRIPTION_INDEX, this.serviceDescription);
		JDynUtils.getInstance().setValue(jd, ATTRIBUTES_INDEX, this.attributes);
		JDynUtils.getInstance().setValue(jd, TOOLID_INDEX, this.toolId);
		JDynUtils.getInstance().setValue(jd, TOOLITEM_INDEX, this.toolItem);
		JDynUtils.getInstance().setValue(jd, TARGETAPPLICATION_INDEX, this.targetApplication);
		JDynUtils.getInstance().setValue(jd, ENQNAME_INDEX, this.enqName);
		JDynUtils.getInstance().setValue(jd, SELCRITERIA_INDEX, this.selCriteria);
		JDynUtils.getInstance().setValue(jd, LABELFIELD_INDEX, this.labelField);
		JDynUtils.getInstance().setValue(jd, NEXTDESC_INDEX, this.nextDesc);
		JDynUtils.getInstance().setValue(jd, SMSAPPLICATION_INDEX, this.smsApplication);
		JDynUtils.getInstance().setValue(jd, SMSID_INDEX, this.smsId);
		JDynUtils.getInstance().setValue(jd, SMSABORT_INDEX, this.smsAbort);
		JDynUtils.getInstance().setValue(jd, SERVICENAMES_INDEX, this.serviceNames);
		JDynUtils.getInstance().setValue(jd, SPOOLBRKFLD_INDEX, this.spoolBrkFld);
		JDynUtils.getInstance().setValue(jd, POPUPDROPDOWN_INDEX, this.popupDropDown);
		JDynUtils.getInstance().setValue(jd, FILEVERSION_INDEX, this.fileVersion);
		JDynUtils.getInstance().setValue(jd, NOMANDATORYSELECTION_INDEX, this.noMandatorySelection);
		JDynUtils.getInstance().setValue(jd, REALTIMEFILES_INDEX, this.realTimeFiles);
		JDynUtils.getInstance().setValue(jd, ENQUIRYGRAPHIDS_INDEX, this.enquiryGraphIds);
		JDynUtils.getInstance().setValue(jd, USEFIELDNUMBERS_INDEX, this.useFieldNumbers);
		return jd;
	}

	/**
	 * Writes an EnqProperties to a new JDynArray without reading this converter's fields. Unlike
	 * the jVar and jVarClient writers, it first passes each scalar through
	 * JDynUtils.getStringValue, while it wraps lists with Arrays.asList.
	 */
	public JDynArray toJDyn(EnqProperties enqProperties) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		// getStringValue is applied only to the single-valued properties, here and at the other
		// scalar positions 2, 3, 11 to 14, 16, 27 to 29 and 34.
		JDynUtils.getInstance().setValue(jd, NAME_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getName()));
		JDynUtils.getInstance().setValue(jd, FILENAME_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getFileName()));
		JDynUtils.getInstance().setValue(jd, PAGESIZE_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getPageSize()));
		JDynUtils.getInstance().setValue(jd, OPENBRACKET_INDEX, Arrays.asList(enqProperties.getOpenBracket()));
		JDynUtils.getInstance().setValue(jd, SELECTIONFIELDS_INDEX, Arrays.asList(enqProperties.getSelectionFields()));
		JDynUtils.getInstance().setValue(jd, SELLABEL_INDEX, Arrays.asList(enqProperties.getSelLabel()));
		JDynUtils.getInstance().setValue(jd, SELOPERAND_INDEX, Arrays.asList(enqProperties.getSelOperand()));
		JDynUtils.getInstance().setValue(jd, REQUIREDSEL_INDEX, Arrays.asList(enqProperties.getRequiredSel()));
		JDynUtils.getInstance().setValue(jd, CLOSEBRACKET_INDEX, Arrays.asList(enqProperties.getCloseBracket()));
		JDynUtils.getInstance().setValue(jd, RELFIELD_INDEX, Arrays.asList(enqProperties.getRelField()));
		JDynUtils.getInstance().setValue(jd, COMPFORENQ_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getCompForEnq()));
		JDynUtils.getInstance().setValue(jd, COMPANYSELECT_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getCompanySelect()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTNOFLD_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getAccountNoFld()));
		JDynUtils.getInstance().setValue(jd, CUSTOMERNOFLD_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getCustomerNoFld()));
		JDynUtils.getInstance().setValue(jd, TOOLBAR_INDEX, Arrays.asList(enqProperties.getToolBar()));
		JDynUtils.getInstance().setValue(jd, EXPOSEWEBSERVICE_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getExposeWebService()));
		JDynUtils.getInstance().setValue(jd, SERVICEACTIVITY_INDEX, Arrays.asList(enqProperties.getServiceActivity()));
		JDynUtils.getInstance().setValue(jd, SERVICEDESCRIPTION_INDEX, Arrays.asList(enqProperties.getServiceDescription()));
		JDynUtils.getInstance().setValue(jd, ATTRIBUTES_INDEX, Arrays.asList(enqProperties.getAttributes()));
		JDynUtils.getInstance().setValue(jd, TOOLID_INDEX, Arrays.asList(enqProperties.getToolId()));
		JDynUtils.getInstance().setValue(jd, TOOLITEM_INDEX, Arrays.asList(enqProperties.getToolItem()));
		JDynUtils.getInstance().setValue(jd, TARGETAPPLICATION_INDEX, Arrays.asList(enqProperties.getTargetApplication()));
		JDynUtils.getInstance().setValue(jd, ENQNAME_INDEX, Arrays.asList(enqProperties.getEnqName()));
		JDynUtils.getInstance().setValue(jd, SELCRITERIA_INDEX, Arrays.asList(enqProperties.getSelCriteria()));
		JDynUtils.getInstance().setValue(jd, LABELFIELD_INDEX, Arrays.asList(enqProperties.getLabelField()));
		JDynUtils.getInstance().setValue(jd, NEXTDESC_INDEX, Arrays.asList(enqProperties.getNextDesc()));
		JDynUtils.getInstance().setValue(jd, SMSAPPLICATION_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getSmsApplication()));
		JDynUtils.getInstance().setValue(jd, SMSID_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getSmsId()));
		JDynUtils.getInstance().setValue(jd, SMSABORT_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getSmsAbort()));
		JDynUtils.getInstance().setValue(jd, SERVICENAMES_INDEX, Arrays.asList(enqProperties.getServiceNames()));
		JDynUtils.getInstance().setValue(jd, SPOOLBRKFLD_INDEX, Arrays.asList(enqProperties.getSpoolBrkFld()));
		JDynUtils.getInstance().setValue(jd, POPUPDROPDOWN_INDEX, Arrays.asList(enqProperties.getPopupDropDown()));
		JDynUtils.getInstance().setValue(jd, FILEVERSION_INDEX, Arrays.asList(enqProperties.getFileVersion()));
		JDynUtils.getInstance().setValue(jd, NOMANDATORYSELECTION_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getNoMandatorySelection()));
		JDynUtils.getInstance().setValue(jd, REALTIMEFILES_INDEX, Arrays.asList(enqProperties.getRealTimeFiles()));
		JDynUtils.getInstance().setValue(jd, ENQUIRYGRAPHIDS_INDEX, Arrays.asList(enqProperties.getEnquiryGraphIds()));
		JDynUtils.getInstance().setValue(jd, USEFIELDNUMBERS_INDEX, Arrays.asList(enqProperties.getUseFieldNumbers()));
		return jd;
	}

	/**
	 * Writes all 37 properties of enqProperties into an existing JDynArray, each under field
	 * fieldNo at its position, for example name at (fieldNo, 1) and useFieldNumbers at (fieldNo,
	 * 37). toJDyn(EnqProperties[]) relies on it to put one object into each field.
	 */
	public void  toJDyn(EnqProperties enqProperties, JDynArray jd, int fieldNo) throws InvalidNestLevelException
	{
		JDynUtils.getInstance().setValue(jd, fieldNo, NAME_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getName()));
		JDynUtils.getInstance().setValue(jd, fieldNo, FILENAME_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getFileName()));
		JDynUtils.getInstance().setValue(jd, fieldNo, PAGESIZE_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getPageSize()));
		JDynUtils.getInstance().setValue(jd, fieldNo, OPENBRACKET_INDEX, Arrays.asList(enqProperties.getOpenBracket()));
		JDynUtils.getInstance().setValue(jd, fieldNo, SELECTIONFIELDS_INDEX, Arrays.asList(enqProperties.getSelectionFields()));
		JDynUtils.getInstance().setValue(jd, fieldNo, SELLABEL_INDEX, Arrays.asList(enqProperties.getSelLabel()));
		JDynUtils.getInstance().setValue(jd, fieldNo, SELOPERAND_INDEX, Arrays.asList(enqProperties.getSelOperand()));
		JDynUtils.getInstance().setValue(jd, fieldNo, REQUIREDSEL_INDEX, Arrays.asList(enqProperties.getRequiredSel()));
		JDynUtils.getInstance().setValue(jd, fieldNo, CLOSEBRACKET_INDEX, Arrays.asList(enqProperties.getCloseBracket()));
		JDynUtils.getInstance().setValue(jd, fieldNo, RELFIELD_INDEX, Arrays.asList(enqProperties.getRelField()));
		JDynUtils.getInstance().setValue(jd, fieldNo, COMPFORENQ_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getCompForEnq()));
		JDynUtils.getInstance().setValue(jd, fieldNo, COMPANYSELECT_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getCompanySelect()));
		JDynUtils.getInstance().setValue(jd, fieldNo, ACCOUNTNOFLD_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getAccountNoFld()));
		JDynUtils.getInstance().setValue(jd, fieldNo, CUSTOMERNOFLD_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getCustomerNoFld()));
		JDynUtils.getInstance().setValue(jd, fieldNo, TOOLBAR_INDEX, Arrays.asList(enqProperties.getToolBar()));
		JDynUtils.getInstance().setValue(jd, fieldNo, EXPOSEWEBSERVICE_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getExposeWebService()));
		JDynUtils.getInstance().setValue(jd, fieldNo, SERVICEACTIVITY_INDEX, Arrays.asList(enqProperties.getServiceActivity()));
		JDynUtils.getInstance().setValue(jd, fieldNo, SERVICEDESCRIPTION_INDEX, Arrays.asList(enqProperties.getServiceDescription()));
		JDynUtils.getInstance().setValue(jd, fieldNo, ATTRIBUTES_INDEX, Arrays.asList(enqProperties.getAttributes()));
		JDynUtils.getInstance().setValue(jd, fieldNo, TOOLID_INDEX, Arrays.asList(enqProperties.getToolId()));
		JDynUtils.getInstance().setValue(jd, fieldNo, TOOLITEM_INDEX, Arrays.asList(enqProperties.getToolItem()));
		JDynUtils.getInstance().setValue(jd, fieldNo, TARGETAPPLICATION_INDEX, Arrays.asList(enqProperties.getTargetApplication()));
		JDynUtils.getInstance().setValue(jd, fieldNo, ENQNAME_INDEX, Arrays.asList(enqProperties.getEnqName()));
		JDynUtils.getInstance().setValue(jd, fieldNo, SELCRITERIA_INDEX, Arrays.asList(enqProperties.getSelCriteria()));
		JDynUtils.getInstance().setValue(jd, fieldNo, LABELFIELD_INDEX, Arrays.asList(enqProperties.getLabelField()));
		JDynUtils.getInstance().setValue(jd, fieldNo, NEXTDESC_INDEX, Arrays.asList(enqProperties.getNextDesc()));
		JDynUtils.getInstance().setValue(jd, fieldNo, SMSAPPLICATION_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getSmsApplication()));
		JDynUtils.getInstance().setValue(jd, fieldNo, SMSID_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getSmsId()));
		JDynUtils.getInstance().setValue(jd, fieldNo, SMSABORT_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getSmsAbort()));
		JDynUtils.getInstance().setValue(jd, fieldNo, SERVICENAMES_INDEX, Arrays.asList(enqProperties.getServiceNames()));
		JDynUtils.getInstance().setValue(jd, fieldNo, SPOOLBRKFLD_INDEX, Arrays.asList(enqProperties.getSpoolBrkFld()));
		JDynUtils.getInstance().setValue(jd, fieldNo, POPUPDROPDOWN_INDEX, Arrays.asList(enqProperties.getPopupDropDown()));
		JDynUtils.getInstance().setValue(jd, fieldNo, FILEVERSION_INDEX, Arrays.asList(enqProperties.getFileVersion()));
		JDynUtils.getInstance().setValue(jd, fieldNo, NOMANDATORYSELECTION_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getNoMandatorySelection()));
		JDynUtils.getInstance().setValue(jd, fieldNo, REALTIMEFILES_INDEX, Arrays.asList(enqProperties.getRealTimeFiles()));
		JDynUtils.getInstance().setValue(jd, fieldNo, ENQUIRYGRAPHIDS_INDEX, Arrays.asList(enqProperties.getEnquiryGraphIds()));
		JDynUtils.getInstance().setValue(jd, fieldNo, USEFIELDNUMBERS_INDEX, Arrays.asList(enqProperties.getUseFieldNumbers()));
	}

	/**
	 * Writes the first three scalar properties at (fieldNo, valueNo, position) and then always
	 * throws InvalidNestLevelException, so jd already holds those three sub-values when the
	 * exception leaves.
	 */
	public void toJDyn(EnqProperties enqProperties, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException
	{
		JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, NAME_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getName()));
		JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, FILENAME_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getFileName()));
		JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, PAGESIZE_INDEX, JDynUtils.getInstance().getStringValue(enqProperties.getPageSize()));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}	
	/**
	 * Converts every element to a fresh converter first, then hands the whole converter list to
	 * setJDynObjectList to fill a new JDynArray. An empty input list gives setJDynObjectList an
	 * empty converter list.
	 */
	public JDynArray toJDyn(List<EnqProperties> enqPropertiesList) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		List<EnqPropertiesConverter> enqPropertiesConverterList = new ArrayList<EnqPropertiesConverter>();
		// dataListToConverterList builds each converter fresh, so no converter in the list shares
		// lists with this instance.
		dataListToConverterList(enqPropertiesList, enqPropertiesConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, enqPropertiesConverterList);
		return jd;
	}

	/**
	 * Same conversion as the one-argument list writer, but the converters are written into the
	 * caller's jd inside field fieldNo rather than into a new array.
	 */
	public void toJDyn(List<EnqProperties> enqPropertiesList, JDynArray jd, int fieldNo) throws InvalidNestLevelException
	{
		List<EnqPropertiesConverter> enqPropertiesConverterList = new ArrayList<EnqPropertiesConverter>();
		dataListToConverterList(enqPropertiesList, enqPropertiesConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNo, enqPropertiesConverterList);
	}

	/**
	 * A list cannot be nested below value valueNo. A non-empty list throws
	 * InvalidNestLevelException and writes nothing. An empty list instead inserts an empty string
	 * at sub-value 1 of (fieldNo, valueNo), so an empty list with fieldNo 5 and valueNo 2 inserts
	 * at (5, 2, 1).
	 */
	public void toJDyn(List<EnqProperties> enqPropertiesList, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException
	{
		if (enqPropertiesList.size() > 0)
		{ 
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");		
		}
		else
		{
			// insert takes the value first, then the field, value and sub-value numbers; nothing
			// else is written to jd on this path.
			jd.insert("", fieldNo, valueNo, 1);
		}
	}

	/**
	 * Writes element i into field i+1 of a new JDynArray through the three-argument toJDyn, so two
	 * elements fill fields 1 and 2, each holding all 37 properties under that field. This differs
	 * from toJDyn(List), which goes through setJDynObjectList instead.
	 */
	public JDynArray toJDyn(EnqProperties[] enqPropertiesArray) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		for (int i = 0; i < enqPropertiesArray.length; i++) 
		{
			// i+1 turns the 0-based array index into the 1-based field number.
			toJDyn(enqPropertiesArray[i], jd, i+1);
		}
		return jd;
	}

	/**
	 * Element i is written through the list form as value i+1, inside field fieldNo.
	 */
	public void toJDyn(EnqProperties[] enqPropertiesArray, JDynArray jd, int fieldNo) throws InvalidNestLevelException
	{
		// Arrays.asList wraps the array without copying it, and the list overload then builds one
		// converter per element before writing them.
		toJDyn(Arrays.asList(enqPropertiesArray), jd, fieldNo);
	}

	/**
	 * Same rule as the list form: a non-empty array throws without writing, and an empty one
	 * inserts an empty string at (fieldNo, valueNo, 1). A zero-length array with fieldNo 3 and
	 * valueNo 1, for example, inserts at (3, 1, 1).
	 */
	public void toJDyn(EnqProperties[] enqPropertiesArray, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException
	{
		if (enqPropertiesArray.length > 0)
		{ 
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");		
		}
		else
		{
			jd.insert("", fieldNo, valueNo, 1);
		}
	}
	/**
	 * Always throws InvalidNestLevelException with the given message and never returns normally,
	 * which is why callers can end a method with it. It is public, so other code can raise the
	 * same exception through it.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Factory for the JDynObject contract: null yields an empty converter, and any other record a
	 * new converter filled by fromJDyn through the JDynArray constructor.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException
	{
		if (jd == null)
		{
			return new EnqPropertiesConverter();
		}
		else
		{
			return new EnqPropertiesConverter(jd);
		}
	}

}
