/*
 * Converts an application-details record, made of a table name and a list of field names, between
 * the ApplicationDetails data object and three multi-value forms: jVar, jVarClient and JDynArray.
 * Every form keeps the table name at position 1 and the field names at position 2, and reads and
 * writes them through the matching JVarUtils, JVarClientUtils or JDynUtils helper. Single records,
 * lists and arrays are handled, and the collection forms pass each element through dataToConverter
 * or dataFromConverter. Overloads taking fieldNum or valNum place the record one or two levels
 * deeper. The single-record valNum forms handle only the table name and then call
 * illegalNestLevel, which throws InvalidNestLevelException.
 */
package com.fendenor.services.dfmapping.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dfmapping.data.ApplicationDetails;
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
import java.util.List;

/**
 * Holds one record in t24TableName and fieldNames. That state is what the no-argument toJVar,
 * toJVarClient and toJDyn write, and what fromJVar, fromJVarClient and fromJDyn fill when given
 * only the source. The from-overloads that fill an ApplicationDetails at record or value level
 * clear fieldNames and reuse it as a working list, so they also change this instance's field
 * names.
 */
public class ApplicationDetailsConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * These are positions within a record. Reading and writing both use them, so changing one
	 * moves the data in all three forms at once.
	 */
	final int T24TABLENAME_INDEX = 1;
	final int FIELDNAMES_INDEX = 2;

	private String t24TableName;
	/**
	 * Never null once init has run. setFieldNames clears and refills this same list rather than
	 * replacing it, so code holding a reference sees the new names.
	 */
	private List<String> fieldNames;	

	/**
	 * Gives a blank converter with an empty table name and no field names. The get factories
	 * return this form when their input is null.
	 */
	public ApplicationDetailsConverter() {
		init();
	}

	/**
	 * Every constructor calls this before any read, because the from-methods add to the existing
	 * fieldNames list and need it to exist.
	 */
	private void init() {
		t24TableName = "";

		fieldNames = new ArrayList<String>();	
	}

	/**
	 * Reads a whole jVar record into this converter. The order matters: init creates the list that
	 * fromJVar then fills.
	 */
	public ApplicationDetailsConverter(jVar jVarInput) throws InvalidNestLevelException {
		init();
		fromJVar(jVarInput);
	}

	/**
	 * Same pattern as the jVar constructor, reading from a jVarClient.
	 */
	public ApplicationDetailsConverter(jVarClient jVarInput) throws InvalidNestLevelException {
		init();
		fromJVarClient(jVarInput);
	}

	/**
	 * Same pattern again, reading from a JDynArray.
	 */
	public ApplicationDetailsConverter(JDynArray jdynInput) throws InvalidNestLevelException {
		init();
		fromJDyn(jdynInput);
	}


	public String getT24TableName() {
		return t24TableName;
	}

	/**
	 * Returns a new array built from the list, so changing the result leaves this converter
	 * unchanged. An empty list gives a zero-length array.
	 */
	public String[] getFieldNames() {
		return fieldNames.toArray(new String[0]);
	}

	public void setT24TableName(String newT24TableName) {
		this.t24TableName = newT24TableName;
	}

	/**
	 * Clears the list first and then adds each element in order. A null array throws
	 * NullPointerException at the for-each, after the list has already been emptied.
	 */
	public void setFieldNames(String[] newFieldNames) {
		this.fieldNames.clear();
		for (String item : newFieldNames) {
			this.fieldNames.add(item);
		}
	}


	/**
	 * Uses no state of this converter, only its two arguments. The output converter's list ends up
	 * holding its own copies of the name references, so later changes to the input's array do not
	 * reach it.
	 */
	public void dataToConverter(ApplicationDetails applicationDetailsInput, ApplicationDetailsConverter applicationDetailsOutput) throws InvalidNestLevelException {
		applicationDetailsOutput.setT24TableName ( applicationDetailsInput.getT24TableName () );
		applicationDetailsOutput.setFieldNames ( applicationDetailsInput.getFieldNames () );
	}

	/**
	 * The reverse of dataToConverter. Because getFieldNames builds a fresh array, the data object
	 * never receives the converter's internal list.
	 */
	public void dataFromConverter(ApplicationDetailsConverter applicationDetailsConverterInput, ApplicationDetails applicationDetailsOutput) throws InvalidNestLevelException {
		applicationDetailsOutput.setT24TableName ( applicationDetailsConverterInput.getT24TableName () );
		applicationDetailsOutput.setFieldNames ( applicationDetailsConverterInput.getFieldNames () );
	}

	/**
	 * Appends one new converter per input element, in order, to the output list. The output list
	 * is not cleared, so entries already in it stay in front.
	 */
	public void dataListToConverterList(List<ApplicationDetails> applicationDetailsListInput, List<ApplicationDetailsConverter> applicationDetailsConverterListOutput) throws InvalidNestLevelException {
		for (int i = 0; i < applicationDetailsListInput.size(); i++) {
			ApplicationDetailsConverter applicationDetailsConverter = new ApplicationDetailsConverter();
			dataToConverter(applicationDetailsListInput.get(i), applicationDetailsConverter);
			applicationDetailsConverterListOutput.add(applicationDetailsConverter);
		}
	}

	/**
	 * Appends one new ApplicationDetails per converter, in input order, without clearing the
	 * output list.
	 */
	public void dataListFromConverterList(List<ApplicationDetailsConverter> applicationDetailsConverterListInput, List<ApplicationDetails> applicationDetailsListOutput) throws InvalidNestLevelException {
		for (int i = 0; i < applicationDetailsConverterListInput.size(); i++) {
			ApplicationDetails applicationDetails = new ApplicationDetails();
			dataFromConverter(applicationDetailsConverterListInput.get(i), applicationDetails);
			applicationDetailsListOutput.add(applicationDetails);
		}
	}

	/**
	 * Writes output[i] for each input index i. The output array must be at least as long as the
	 * input; otherwise ArrayIndexOutOfBoundsException is thrown after the earlier slots are
	 * filled.
	 */
	public void dataArrayToConverterArray(ApplicationDetails[] applicationDetailsArrayInput, ApplicationDetailsConverter[] applicationDetailsConverterArrayOutput) throws InvalidNestLevelException {
		for (int i = 0; i < applicationDetailsArrayInput.length; i++) {
			ApplicationDetailsConverter applicationDetailsConverter = new ApplicationDetailsConverter();
			dataToConverter(applicationDetailsArrayInput[i], applicationDetailsConverter);
			applicationDetailsConverterArrayOutput[i] = applicationDetailsConverter;
		}
	}

	/**
	 * Follows the same index rule as dataArrayToConverterArray, and each slot receives a new
	 * ApplicationDetails.
	 */
	public void dataArrayFromConverterArray(ApplicationDetailsConverter[] applicationDetailsConverterArrayInput, ApplicationDetails[] applicationDetailsArrayOutput) throws InvalidNestLevelException {
		for (int i = 0; i < applicationDetailsConverterArrayInput.length; i++) {
			ApplicationDetails applicationDetails = new ApplicationDetails();
			dataFromConverter(applicationDetailsConverterArrayInput[i], applicationDetails);
			applicationDetailsArrayOutput[i] = applicationDetails;
		}

	}

	// JVar Initialisation
	@Override
	public void fromJVar(jVar jVarInput) throws InvalidNestLevelException {
		// fieldNames is not cleared here, so the names read below are added after whatever the
		// list already holds. When called from the constructor the list is empty because init has
		// just run.
		JVarUtils jVarUtils = new JVarUtils();

		//String
		this.setT24TableName( jVarUtils.getString(jVarInput, T24TABLENAME_INDEX ) );

		//List<String>
		jVarUtils.getStringList(jVarInput, FIELDNAMES_INDEX, fieldNames);
		// toArray copies the list before setFieldNames clears it. The names therefore survive the
		// clear, and the list ends up holding the same names it held before the call.
		this.setFieldNames(fieldNames.toArray(new String[0]));
	}

	/**
	 * Fills the given data object, not this converter. The field names still pass through this
	 * converter's fieldNames, which is cleared first and still holds the names afterwards.
	 */
	public void fromJVar(ApplicationDetails applicationDetailsDataInput, jVar jVarInput) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		//String
		applicationDetailsDataInput.setT24TableName( jVarUtils.getString(jVarInput, T24TABLENAME_INDEX ) );

		//List<String>
		fieldNames.clear();
		jVarUtils.getStringList(jVarInput, FIELDNAMES_INDEX, fieldNames);
		applicationDetailsDataInput.setFieldNames(fieldNames.toArray(new String[0]));
	}

	/**
	 * Same as the two-argument form, but the record is read from inside attribute fieldNum, with
	 * the table name and field names at positions 1 and 2 under it.
	 */
	public void fromJVar(ApplicationDetails applicationDetailsDataInput, jVar jVarInput, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		//String
		applicationDetailsDataInput.setT24TableName( jVarUtils.getString(jVarInput, fieldNum, T24TABLENAME_INDEX ) );

		//List<String>
		fieldNames.clear();
		jVarUtils.getStringList(jVarInput, fieldNum, FIELDNAMES_INDEX, fieldNames);
		applicationDetailsDataInput.setFieldNames(fieldNames.toArray(new String[0]));
	}

	/**
	 * Goes one level deeper, to value valNum of attribute fieldNum. The table name is set on the
	 * data object first and then illegalNestLevel throws, so the caller gets an exception with the
	 * table name already written.
	 */
	public void fromJVar(ApplicationDetails applicationDetailsDataInput, jVar jVarInput, int fieldNum, int valNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		//String
		applicationDetailsDataInput.setT24TableName( jVarUtils.getString(jVarInput, fieldNum, valNum, T24TABLENAME_INDEX ) );

		//List<String>
		illegalNestLevel("fieldNames of type List<String> can not be converted from single sub-value");
	}

	/**
	 * Reads the records of the jVar into fresh converters through JVarUtils, then converts them
	 * and appends them to the caller's list, which is not cleared.
	 */
	public void fromJVar(List<ApplicationDetails> applicationDetailsListInput, jVar jVarInput) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		List<ApplicationDetailsConverter> applicationDetailsConverterList = new ArrayList<ApplicationDetailsConverter>();
		jvu.getJVarObjectList(jVarInput, applicationDetailsConverterList, new ApplicationDetailsConverter());
		dataListFromConverterList(applicationDetailsConverterList, applicationDetailsListInput);
	}

	/**
	 * Same as the list form above, but the records are read from under attribute fieldNum.
	 */
	public void fromJVar(List<ApplicationDetails> applicationDetailsListInput, jVar jVarInput, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		List<ApplicationDetailsConverter> applicationDetailsConverterList = new ArrayList<ApplicationDetailsConverter>();
		jvu.getJVarObjectList(jVarInput, fieldNum, applicationDetailsConverterList, new ApplicationDetailsConverter());
		dataListFromConverterList(applicationDetailsConverterList, applicationDetailsListInput);
	}

	public void fromJVar(ApplicationDetails[] applicationDetailsArrayInput, jVar jVarInput) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		// The working array is sized from the jVar's attribute count. The caller's array needs at
		// least that many slots; for example, three attributes fill slots 0 to 2.
		ApplicationDetailsConverter[] applicationDetailsConverterArray = new ApplicationDetailsConverter[jvu.getNumberOfAttributes(jVarInput)];
		jvu.getJVarObjectArray(jVarInput, applicationDetailsConverterArray, new ApplicationDetailsConverter());
		dataArrayFromConverterArray(applicationDetailsConverterArray, applicationDetailsArrayInput);
	}

	public void fromJVar(ApplicationDetails[] applicationDetailsArrayInput, jVar jVarInput, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		// Here the size comes from the number of values in attribute fieldNum, so the caller's
		// array must be at least that long.
		ApplicationDetailsConverter[] applicationDetailsConverterArray = new ApplicationDetailsConverter[jvu.getNumberOfValues(jVarInput, fieldNum)];
		jvu.getJVarObjectArray(jVarInput, fieldNum, applicationDetailsConverterArray, new ApplicationDetailsConverter());
		dataArrayFromConverterArray(applicationDetailsConverterArray, applicationDetailsArrayInput);
	}

	// JVar Extraction
	@Override
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		// Writes this converter's own state into a new jVar, with the table name at 1 and the
		// field names at 2.
		jVar jVarOutput = jVarFactory.get();
		//String
		jVarUtils.setValue(jVarOutput, T24TABLENAME_INDEX, t24TableName);

		//List<String>
		jVarUtils.setValue(jVarOutput, FIELDNAMES_INDEX, fieldNames);

		return jVarOutput;
	}

	public jVar toJVar(ApplicationDetails applicationDetailsDataInput) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		// Uses the same layout as toJVar() but takes the values from the data object.
		// Arrays.asList wraps the returned array so it can be passed as a list.
		jVar jVarOutput = jVarFactory.get();
		//String
		jVarUtils.setValue(jVarOutput, T24TABLENAME_INDEX, applicationDetailsDataInput.getT24TableName());

		//List<String>
		jVarUtils.setValue(jVarOutput, FIELDNAMES_INDEX, Arrays.asList(applicationDetailsDataInput.getFieldNames()));

		return jVarOutput;
	}

	public jVar toJVar(List<ApplicationDetails> applicationDetailsListInput) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarOutput = jVarFactory.get();
		// Positions count from 1, so element i is written at i+1. A list of three records lands at
		// positions 1, 2 and 3.
		for (int i = 0; i < applicationDetailsListInput.size(); i++) {
			ApplicationDetailsConverter applicationDetailsConverter = new ApplicationDetailsConverter();
			dataToConverter(applicationDetailsListInput.get(i), applicationDetailsConverter);
			jVarUtils.setValue(jVarOutput, i+1, applicationDetailsConverter);
		}

		return jVarOutput;
	}

	public jVar toJVar(ApplicationDetails[] applicationDetailsArrayInput) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarOutput = jVarFactory.get();
		// Uses the same 1-based placement as the list form, one converter per array element.
		for (int i = 0; i < applicationDetailsArrayInput.length; i++) {
			ApplicationDetailsConverter applicationDetailsConverter = new ApplicationDetailsConverter();
			dataToConverter(applicationDetailsArrayInput[i], applicationDetailsConverter);
			jVarUtils.setValue(jVarOutput, i+1, applicationDetailsConverter);
		}

		return jVarOutput;
	}

	public JVarObject get(jVar jVarInput) throws InvalidNestLevelException {
		JVarObject converter = null;
		// A null jVar yields a blank converter instead of reaching fromJVar. Any other input
		// builds a converter from its contents.
		if (jVarInput == null) converter = new ApplicationDetailsConverter();
		else converter = new ApplicationDetailsConverter(jVarInput);
		return converter;
	}

	// JVarClient Initialisation
	@Override
	public void fromJVarClient(jVarClient jVarInput) throws InvalidNestLevelException {

		//String
		this.setT24TableName( JVarClientUtils.getInstance().getString(jVarInput, T24TABLENAME_INDEX ) );

		//List<String>
		JVarClientUtils.getInstance().getStringList(jVarInput, FIELDNAMES_INDEX, fieldNames);
		// As in fromJVar, the names were added to an uncleared list. The toArray copy survives
		// setFieldNames clearing it.
		this.setFieldNames(fieldNames.toArray(new String[0]));
	}

	/**
	 * Mirrors the jVar form using the shared JVarClientUtils instance. This converter's fieldNames
	 * is again cleared and used as the working list.
	 */
	public void fromJVarClient(ApplicationDetails applicationDetailsDataInput, jVarClient jVarInput) throws InvalidNestLevelException {

		//String
		applicationDetailsDataInput.setT24TableName( JVarClientUtils.getInstance().getString(jVarInput, T24TABLENAME_INDEX ) );

		//List<String>
		fieldNames.clear();
		JVarClientUtils.getInstance().getStringList(jVarInput, FIELDNAMES_INDEX, fieldNames);
		applicationDetailsDataInput.setFieldNames(fieldNames.toArray(new String[0]));
	}

	/**
	 * Reads the record from inside attribute fieldNum; the table name and field names sit at 1 and
	 * 2 under it.
	 */
	public void fromJVarClient(ApplicationDetails applicationDetailsDataInput, jVarClient jVarInput, int fieldNum) throws InvalidNestLevelException {

		//String
		applicationDetailsDataInput.setT24TableName( JVarClientUtils.getInstance().getString(jVarInput, fieldNum, T24TABLENAME_INDEX ) );

		//List<String>
		fieldNames.clear();
		JVarClientUtils.getInstance().getStringList(jVarInput, fieldNum, FIELDNAMES_INDEX, fieldNames);
		applicationDetailsDataInput.setFieldNames(fieldNames.toArray(new String[0]));
	}

	/**
	 * Sets the table name on the data object and then always throws, as the matching jVar form
	 * does.
	 */
	public void fromJVarClient(ApplicationDetails applicationDetailsDataInput, jVarClient jVarInput, int fieldNum, int valNum) throws InvalidNestLevelException {

		//String
		applicationDetailsDataInput.setT24TableName( JVarClientUtils.getInstance().getString(jVarInput, fieldNum, valNum, T24TABLENAME_INDEX ) );

		//List<String>
		illegalNestLevel("fieldNames of type List<String> can not be converted from single sub-value");
	}

	/**
	 * Appends the converted records to the caller's list without clearing it.
	 */
	public void fromJVarClient(List<ApplicationDetails> applicationDetailsListInput, jVarClient jVarInput) throws InvalidNestLevelException {
		List<ApplicationDetailsConverter> applicationDetailsConverterList = new ArrayList<ApplicationDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarInput, applicationDetailsConverterList, new ApplicationDetailsConverter());
		dataListFromConverterList(applicationDetailsConverterList, applicationDetailsListInput);
	}

	public void fromJVarClient(List<ApplicationDetails> applicationDetailsListInput, jVarClient jVarInput, int fieldNum) throws InvalidNestLevelException {
		List<ApplicationDetailsConverter> applicationDetailsConverterList = new ArrayList<ApplicationDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarInput, fieldNum, applicationDetailsConverterList, new ApplicationDetailsConverter());
		dataListFromConverterList(applicationDetailsConverterList, applicationDetailsListInput);
	}

	public void fromJVarClient(ApplicationDetails[] applicationDetailsArrayInput, jVarClient jVarInput) throws InvalidNestLevelException {
		// The working array is sized from the jVarClient's attribute count, so the caller's array
		// must be at least that long.
		ApplicationDetailsConverter[] applicationDetailsConverterArray = new ApplicationDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jVarInput)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarInput, applicationDetailsConverterArray, new ApplicationDetailsConverter());
		dataArrayFromConverterArray(applicationDetailsConverterArray, applicationDetailsArrayInput);
	}

	public void fromJVarClient(ApplicationDetails[] applicationDetailsArrayInput, jVarClient jVarInput, int fieldNum) throws InvalidNestLevelException {
		// The size comes from the value count of attribute fieldNum.
		ApplicationDetailsConverter[] applicationDetailsConverterArray = new ApplicationDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jVarInput, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarInput, fieldNum, applicationDetailsConverterArray, new ApplicationDetailsConverter());
		dataArrayFromConverterArray(applicationDetailsConverterArray, applicationDetailsArrayInput);
	}

	// JVarClient Extraction
	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {

		// Uses the same layout as toJVar(), built on a jVarClient obtained from jVarClientFactory.
		jVarClient jVarOutput = jVarClientFactory.get();
		//String
		JVarClientUtils.getInstance().setValue(jVarOutput, T24TABLENAME_INDEX, t24TableName);

		//List<String>
		JVarClientUtils.getInstance().setValue(jVarOutput, FIELDNAMES_INDEX, fieldNames);

		return jVarOutput;
	}

	public jVarClient toJVarClient(ApplicationDetails applicationDetailsDataInput) throws InvalidNestLevelException {

		// Takes its values from the data object; the field-name array is wrapped with
		// Arrays.asList before it is written.
		jVarClient jVarOutput = jVarClientFactory.get();
		//String
		JVarClientUtils.getInstance().setValue(jVarOutput, T24TABLENAME_INDEX, applicationDetailsDataInput.getT24TableName());

		//List<String>
		JVarClientUtils.getInstance().setValue(jVarOutput, FIELDNAMES_INDEX, Arrays.asList(applicationDetailsDataInput.getFieldNames()));

		return jVarOutput;
	}

	public jVarClient toJVarClient(List<ApplicationDetails> applicationDetailsListInput) throws InvalidNestLevelException {
		jVarClient jVarOutput = jVarClientFactory.get();
		// Each element is written at 1-based position i+1, so index 0 goes to 1.
		for (int i = 0; i < applicationDetailsListInput.size(); i++) {
			ApplicationDetailsConverter applicationDetailsConverter = new ApplicationDetailsConverter();
			dataToConverter(applicationDetailsListInput.get(i), applicationDetailsConverter);
			JVarClientUtils.getInstance().setValue(jVarOutput, i+1, applicationDetailsConverter);
		}

		return jVarOutput;
	}

	public jVarClient toJVarClient(ApplicationDetails[] applicationDetailsArrayInput) throws InvalidNestLevelException {
		// Array counterpart of the list form, with the same i+1 placement.
		jVarClient jVarOutput = jVarClientFactory.get();
		for (int i = 0; i < applicationDetailsArrayInput.length; i++) {
			ApplicationDetailsConverter applicationDetailsConverter = new ApplicationDetailsConverter();
			dataToConverter(applicationDetailsArrayInput[i], applicationDetailsConverter);
			JVarClientUtils.getInstance().setValue(jVarOutput, i+1, applicationDetailsConverter);
		}

		return jVarOutput;
	}

	public JVarClientObject get(jVarClient jVarInput) throws InvalidNestLevelException {
		JVarClientObject converter = null;
		// A null jVarClient gives a blank converter; any other input is read through the
		// jVarClient constructor.
		if (jVarInput == null) converter = new ApplicationDetailsConverter();
		else converter = new ApplicationDetailsConverter(jVarInput);
		return converter;
	}

	// JDyn Initialisation
	@Override
	public void fromJDyn(JDynArray jdyn) throws InvalidNestLevelException {

		//String
		this.setT24TableName( JDynUtils.getInstance().getString(jdyn, T24TABLENAME_INDEX ) );

		//List<String>
		JDynUtils.getInstance().getStringList(jdyn, FIELDNAMES_INDEX, fieldNames);
		// Names read into the uncleared list are copied out by toArray before setFieldNames clears
		// and refills it.
		this.setFieldNames(fieldNames.toArray(new String[0]));
	}

	/**
	 * Uses the same working-list pattern on this converter's fieldNames, clearing it before each
	 * read.
	 */
	public void fromJDyn(ApplicationDetails applicationDetailsDataInput, JDynArray jdyn) throws InvalidNestLevelException {

		//String
		applicationDetailsDataInput.setT24TableName( JDynUtils.getInstance().getString(jdyn, T24TABLENAME_INDEX ) );

		//List<String>
		fieldNames.clear();
		JDynUtils.getInstance().getStringList(jdyn, FIELDNAMES_INDEX, fieldNames);
		applicationDetailsDataInput.setFieldNames(fieldNames.toArray(new String[0]));
	}

	/**
	 * Reads the record from inside attribute fieldNum of the JDynArray.
	 */
	public void fromJDyn(ApplicationDetails applicationDetailsDataInput, JDynArray jdyn, int fieldNum) throws InvalidNestLevelException {

		//String
		applicationDetailsDataInput.setT24TableName( JDynUtils.getInstance().getString(jdyn, fieldNum, T24TABLENAME_INDEX ) );

		//List<String>
		fieldNames.clear();
		JDynUtils.getInstance().getStringList(jdyn, fieldNum, FIELDNAMES_INDEX, fieldNames);
		applicationDetailsDataInput.setFieldNames(fieldNames.toArray(new String[0]));
	}

	/**
	 * Sets the table name and then always throws. Its message differs from the jVar forms' message
	 * but the exception type is the same.
	 */
	public void fromJDyn(ApplicationDetails applicationDetailsDataInput, JDynArray jdyn, int fieldNum, int valNum) throws InvalidNestLevelException {

		//String
		applicationDetailsDataInput.setT24TableName( JDynUtils.getInstance().getString(jdyn, fieldNum, valNum, T24TABLENAME_INDEX ) );

		//List<String>
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Appends the converted records to the caller's list; existing entries are kept.
	 */
	public void fromJDyn(List<ApplicationDetails> applicationDetailsListInput, JDynArray jdyn) throws InvalidNestLevelException {
		List<ApplicationDetailsConverter> applicationDetailsConverterList = new ArrayList<ApplicationDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jdyn, applicationDetailsConverterList, new ApplicationDetailsConverter());
		dataListFromConverterList(applicationDetailsConverterList, applicationDetailsListInput);
	}

	/**
	 * Same as the list form above, but the records are read from under attribute fieldNum.
	 */
	public void fromJDyn(List<ApplicationDetails> applicationDetailsListInput, JDynArray jdyn, int fieldNum) throws InvalidNestLevelException {
		List<ApplicationDetailsConverter> applicationDetailsConverterList = new ArrayList<ApplicationDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jdyn, fieldNum, applicationDetailsConverterList, new ApplicationDetailsConverter());
		dataListFromConverterList(applicationDetailsConverterList, applicationDetailsListInput);
	}

	/**
	 * Unlike the single-record valNum form, this method does not throw itself. It passes fieldNum
	 * and valNum on to JDynUtils and converts whatever list comes back.
	 */
	public void fromJDyn(List<ApplicationDetails> applicationDetailsListInput, JDynArray jdyn, int fieldNum, int valNum) throws InvalidNestLevelException {
		List<ApplicationDetailsConverter> applicationDetailsConverterList = new ArrayList<ApplicationDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jdyn, fieldNum, valNum, applicationDetailsConverterList, new ApplicationDetailsConverter());
		dataListFromConverterList(applicationDetailsConverterList, applicationDetailsListInput);
	}

	public void fromJDyn(ApplicationDetails[] applicationDetailsArrayInput, JDynArray jdyn) throws InvalidNestLevelException {
		// The working array is sized from the JDynArray's attribute count, and the caller's array
		// must have at least that many slots.
		ApplicationDetailsConverter[] applicationDetailsConverterArray = new ApplicationDetailsConverter[jdyn.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jdyn, applicationDetailsConverterArray, new ApplicationDetailsConverter());
		dataArrayFromConverterArray(applicationDetailsConverterArray, applicationDetailsArrayInput);
	}

	public void fromJDyn(ApplicationDetails[] applicationDetailsArrayInput, JDynArray jdyn, int fieldNum) throws InvalidNestLevelException {
		// The size comes from the value count of attribute fieldNum.
		ApplicationDetailsConverter[] applicationDetailsConverterArray = new ApplicationDetailsConverter[jdyn.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jdyn, fieldNum, applicationDetailsConverterArray, new ApplicationDetailsConverter());
		dataArrayFromConverterArray(applicationDetailsConverterArray, applicationDetailsArrayInput);
	}

	public void fromJDyn(ApplicationDetails[] applicationDetailsArrayInput, JDynArray jdyn, 
			int fieldNum, int valNum) throws InvalidNestLevelException {
		// num is the sub-value count at value valNum of attribute fieldNum. When it is 0 the loop
		// does not run and the array is left untouched.
		final int num = jdyn.getNumberOfSubValues(fieldNum, valNum);

		for(int i = 1; i <= num; i++) {
			ApplicationDetails applicationDetailsData = new ApplicationDetails();
			fromJDyn(applicationDetailsData, jdyn, fieldNum, valNum);
			applicationDetailsArrayInput[i - 1] = applicationDetailsData;
		}

	}

	// JDyn Extraction
	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {

		// Builds a new JDynArray from this converter's own state, with the table name at 1 and the
		// field names at 2.
		JDynArray jdyn = new JDynArray();

		//String
		JDynUtils.getInstance().setValue(jdyn, T24TABLENAME_INDEX, t24TableName);

		//List<String>
		JDynUtils.getInstance().setValue(jdyn, FIELDNAMES_INDEX, fieldNames);

		return jdyn;
	}

	public JDynArray toJDyn(ApplicationDetails applicationDetailsDataInput) throws InvalidNestLevelException {

		JDynArray jdyn = new JDynArray();

		//String
		JDynUtils.getInstance().setValue(jdyn, T24TABLENAME_INDEX, JDynUtils.getInstance().getStringValue(applicationDetailsDataInput.getT24TableName()));

		//List<String>
		JDynUtils.getInstance().setValue(jdyn, FIELDNAMES_INDEX, Arrays.asList(applicationDetailsDataInput.getFieldNames()));

		return jdyn;
	}

	public void toJDyn(ApplicationDetails applicationDetailsDataInput, JDynArray jdyn, int fieldNum) throws InvalidNestLevelException {

		// Writes the record inside attribute fieldNum, storing the table name under index 1 and
		// the field names under index 2 of that attribute.
		JDynUtils.getInstance().setValue(jdyn, fieldNum, T24TABLENAME_INDEX, JDynUtils.getInstance().getStringValue(applicationDetailsDataInput.getT24TableName()));

		//List<String>
		JDynUtils.getInstance().setValue(jdyn, fieldNum, FIELDNAMES_INDEX, Arrays.asList(applicationDetailsDataInput.getFieldNames()));
	}

	public void toJDyn(ApplicationDetails applicationDetailsDataInput, JDynArray jdyn, int fieldNum, int valNum) throws InvalidNestLevelException {

		// Stores the table name one level deeper and then always throws, so the JDynArray is left
		// with the table name written.
		JDynUtils.getInstance().setValue(jdyn, fieldNum, valNum, T24TABLENAME_INDEX, JDynUtils.getInstance().getStringValue(applicationDetailsDataInput.getT24TableName()));

		//List<String>
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public JDynArray toJDyn(List<ApplicationDetails> applicationDetailsListInput) throws InvalidNestLevelException {
		JDynArray jdyn = new JDynArray();
		List<ApplicationDetailsConverter> applicationDetailsConverterList = new ArrayList<ApplicationDetailsConverter>();
		// Every element becomes a converter first, and the whole list is then written with
		// setJDynObjectList into a new JDynArray.
		dataListToConverterList(applicationDetailsListInput, applicationDetailsConverterList);

		JDynUtils.getInstance().setJDynObjectList(jdyn, applicationDetailsConverterList);

		return jdyn;
	}

	public void toJDyn(List<ApplicationDetails> applicationDetailsListInput, JDynArray jdyn, int fieldNum) throws InvalidNestLevelException {
		List<ApplicationDetailsConverter> applicationDetailsConverterList = new ArrayList<ApplicationDetailsConverter>();
		// Same as the list form above, but the records are written into the caller's JDynArray
		// under attribute fieldNum.
		dataListToConverterList(applicationDetailsListInput, applicationDetailsConverterList);

		JDynUtils.getInstance().setJDynObjectList(jdyn, fieldNum, applicationDetailsConverterList);
	}

	public void toJDyn(List<ApplicationDetails> applicationDetailsListInput, JDynArray jdyn, int fieldNum, int valNum) throws InvalidNestLevelException {
		// An empty list is written as an empty string at sub-value 1 of value valNum in attribute
		// fieldNum; a list with any element throws instead. For example, an empty list with
		// fieldNum 4 and valNum 2 inserts at 4, 2, 1.
		if (applicationDetailsListInput.size() > 0) 
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else jdyn.insert("", fieldNum, valNum, 1);
	}

	public JDynArray toJDyn(ApplicationDetails[] applicationDetailsArrayInput) throws InvalidNestLevelException {
		JDynArray jdyn = new JDynArray();
		for (int i = 0; i < applicationDetailsArrayInput.length; i++) {
			// Element i goes into attribute i+1 through the fieldNum overload. An array of two
			// records fills attributes 1 and 2, each holding its table name and field names.
			toJDyn(applicationDetailsArrayInput[i], jdyn, i+1);
		}

		return jdyn;
	}

	/**
	 * Element i is written at value i+1 under fieldNum, through the list form.
	 */
	public void toJDyn(ApplicationDetails[] applicationDetailsArrayInput, JDynArray jdyn, int fieldNum) throws InvalidNestLevelException {
		// Arrays.asList wraps the array without copying, so the list path sees the elements in
		// array order. A null array throws NullPointerException here.
		toJDyn(Arrays.asList(applicationDetailsArrayInput), jdyn, fieldNum);
	}

	public void toJDyn(ApplicationDetails[] applicationDetailsArrayInput, JDynArray jdyn, int fieldNum, int valNum) throws InvalidNestLevelException {
		// Follows the same rule as the list form: an empty array inserts an empty string at
		// sub-value 1 of value valNum, and any element makes it throw.
		if (applicationDetailsArrayInput.length > 0) 
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else jdyn.insert("", fieldNum, valNum, 1);
	}

	/**
	 * Always throws InvalidNestLevelException with the given message. Every exception this class
	 * raises itself goes through this method.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	public JDynObject get(JDynArray jdynInput) throws InvalidNestLevelException {
		JDynObject converter = null;
		// A null JDynArray gives a blank converter; any other input is read through the JDynArray
		// constructor.
		if (jdynInput == null) converter = new ApplicationDetailsConverter();
		else converter = new ApplicationDetailsConverter(jdynInput);
		return converter;
	}
}
