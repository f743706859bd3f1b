/*
 * Converts TELEX details (a short name, a code and an answer-back) between the plain TELEXDetails
 * object and three positional record forms: jVar, jVarClient and JDynArray. Each single-record
 * conversion reads or writes the three members at positions 1, 2 and 3, either at the top level or
 * nested under a field number and a value number. List and array conversions go through
 * intermediate TELEXDetailsConverter instances, which are then copied field by field to or from
 * TELEXDetails. The three get overrides build one converter from one record, or an empty converter
 * when the record is null.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.TELEXDetails;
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

public class TELEXDetailsConverter implements JVarObject, JVarClientObject, JDynObject {

/**
 * Positions of the three members within one record. They are 1-based, matching the count+1
 * numbering the list and array writers use for entries.
 */
final int SHORTNAME_INDEX = 1;
final int CODE_INDEX = 2;
final int ANSWERBACK_INDEX = 3;

/**
 * All three members start as empty strings (see init). A converter built with the default
 * constructor therefore writes empty strings, not nulls, from toJVar, toJVarClient or toJDyn.
 */
private String shortName;
private String code;
private String answerBack;

//----------------
// Default Constructor
//----------------

 public TELEXDetailsConverter() {
	super();
	init();
 }

 /**
  * Called first by every constructor, so a converter always has non-null members before any read
  * from a record begins.
  */
 private void init() {
	shortName = "";
	code = "";
	answerBack = "";
 }

 //----------------
 // jVar Constructor
 //----------------

 public TELEXDetailsConverter(jVar jvar) throws InvalidNestLevelException {
	super();
	init();
	// Fills this instance from the top-level positions 1 to 3 of the jVar. The resulting converter
	// is what get(jVar) returns for a non-null record.
	fromJVar(jvar);
 }

 //----------------
 // jVarClient Constructor
 //----------------

 public TELEXDetailsConverter(jVarClient jvar) throws InvalidNestLevelException {
	super();
	init();
	fromJVarClient(jvar);
 }

 //----------------
 // JDyn Constructor
 //----------------

 public TELEXDetailsConverter(JDynArray jDynArray) throws InvalidNestLevelException {
	super();
	init();
	fromJDyn(jDynArray);
 }

 //-----------
 // Getters
 //-----------

 public String getShortName() {
	return shortName;
 }

 public String getCode() {
	return code;
 }

 public String getAnswerBack() {
	return answerBack;
 }


//-----------
// Setters
//-----------

 public void setShortName(String newShortName) {
	this.shortName = newShortName;
 }

 public void setCode(String newCode) {
	this.code = newCode;
 }

 public void setAnswerBack(String newAnswerBack) {
	this.answerBack = newAnswerBack;
 }



//-----------------
// Data - Converter methods.  Used to convert elements from 'Data' to 'Converter' and back again.
//-----------------

 public void dataToConverter(TELEXDetails data, TELEXDetailsConverter converter) throws InvalidNestLevelException	{
	
	 // Works only on its two arguments and never reads this instance's own fields. A null data or
	 // converter raises NullPointerException at this first call.
	 converter.setShortName(data.getShortName());
	
	 converter.setCode(data.getCode());
	
	 converter.setAnswerBack(data.getAnswerBack());
		}


 public void dataFromConverter(TELEXDetailsConverter converter, TELEXDetails data) throws InvalidNestLevelException	{
	
	 // Mirror of dataToConverter: copies the three members from the converter back onto the data
	 // object.
	 data.setShortName(converter.getShortName());
	
	 data.setCode(converter.getCode());
	
	 data.setAnswerBack(converter.getAnswerBack());
	}

 
//-----------------
// Data - Converter helper methods.  Used to create List data from a List Converter or vice/versa
//-----------------
 public void dataListToConverterList(List<TELEXDetails> dataList, List<TELEXDetailsConverter> converterList) throws InvalidNestLevelException {
	 // Appends one new converter per data entry and keeps the order. It does not clear
	 // converterList first, so any entries already there stay in front.
	 for (int count=0; count < dataList.size(); count++) {
		 TELEXDetailsConverter converter = new TELEXDetailsConverter();
		 dataToConverter(dataList.get(count),converter);
		 converterList.add(converter);
	 }
 }
 
 /**
  * Appends to dataList without clearing it. This is how every list-form fromJVar, fromJVarClient
  * and fromJDyn hands its results to the caller.
  */
 public void dataListFromConverterList(List<TELEXDetailsConverter> converterList, List<TELEXDetails> dataList) throws InvalidNestLevelException {
	 for (int count=0; count < converterList.size(); count++) {
		 TELEXDetails data = new TELEXDetails();
		 dataFromConverter(converterList.get(count),data);
		 dataList.add(data);
	 }
 }
 
 
//-----------------
// Data - Converter helper methods.  Used to create Array data from an Array Converter or vice/versa
//-----------------
 
	 public void dataArrayToConverterArray(TELEXDetails data[], TELEXDetailsConverter converter[]) throws InvalidNestLevelException {
		 // Writes slot by slot with no length check. The converter array must have at least
		 // data.length slots, or the store throws ArrayIndexOutOfBoundsException.
		 for (int count=0; count < data.length; count++) {
			 TELEXDetailsConverter converterEntry = new TELEXDetailsConverter();
			 dataToConverter(data[count],converterEntry);
			 converter[count]= converterEntry;
		 }
	 }
	 
	 public void dataArrayFromConverterArray(TELEXDetailsConverter converter[], TELEXDetails data[]) throws InvalidNestLevelException {
		 // Driven by the converter array's length, so data must be at least as long. Any extra
		 // trailing slots in data are left untouched.
		 for (int count=0; count < converter.length; count++) {
			 TELEXDetails dataEntry = new TELEXDetails();
			 dataFromConverter(converter[count],dataEntry);
			 data[count] = dataEntry;
		 }
	 }

	 //==============
//jVar methods
//==============

	public void fromJVar(jVar jvar) throws InvalidNestLevelException {
		// A new JVarUtils is created on each call. Each member is read from its fixed top-level
		// position in the jVar and set on this instance.
		JVarUtils utils = new JVarUtils();
		
	   setShortName(utils.getString(jvar, SHORTNAME_INDEX));
	   
	   setCode(utils.getString(jvar, CODE_INDEX));
	   
	   setAnswerBack(utils.getString(jvar, ANSWERBACK_INDEX));
	   
	}


 /**
  * Same top-level read as fromJVar(jVar), but the members are written onto the supplied data
  * object instead of this converter.
  */
 public void fromJVar(TELEXDetails data, jVar jvar) throws InvalidNestLevelException{
  JVarUtils utils = new JVarUtils();
  
	    data.setShortName(utils.getString(jvar, SHORTNAME_INDEX));
	   
	    data.setCode(utils.getString(jvar, CODE_INDEX));
	   
	    data.setAnswerBack(utils.getString(jvar, ANSWERBACK_INDEX));
	   
 }

 /**
  * Reads one record nested inside field fieldNo, taking its members from sub-positions 1 to 3 of
  * that field.
  */
 public void fromJVar(TELEXDetails data, jVar jvar, int fieldNo) throws InvalidNestLevelException{
  JVarUtils utils = new JVarUtils();
  
	    data.setShortName(utils.getString(jvar, fieldNo, SHORTNAME_INDEX));
	   
	    data.setCode(utils.getString(jvar, fieldNo, CODE_INDEX));
	   
	    data.setAnswerBack(utils.getString(jvar, fieldNo, ANSWERBACK_INDEX));
	   
 }

 /**
  * One level deeper: the members come from sub-positions 1 to 3 under value valueNumber of field
  * fieldNo.
  */
 public void fromJVar(TELEXDetails data, jVar jvar, int fieldNo, int valueNumber) throws InvalidNestLevelException{
  JVarUtils utils = new JVarUtils();
  
	    data.setShortName(utils.getString(jvar, fieldNo, valueNumber, SHORTNAME_INDEX));
	   
	    data.setCode(utils.getString(jvar, fieldNo, valueNumber, CODE_INDEX));
	   
	    data.setAnswerBack(utils.getString(jvar, fieldNo, valueNumber, ANSWERBACK_INDEX));
	   
 }

 public void fromJVar(List<TELEXDetails> data, jVar jvar) throws InvalidNestLevelException{
  JVarUtils utils = new JVarUtils();
	 // A fresh converter list is filled by JVarUtils.getJVarObjectList, which is passed a new
	 // converter alongside it. The filled list is then appended to data as TELEXDetails objects.
	 List<TELEXDetailsConverter> converter = new ArrayList<TELEXDetailsConverter>();
	 utils.getJVarObjectList(jvar, converter, new TELEXDetailsConverter());
	 dataListFromConverterList(converter,data);
 }

 public void fromJVar(List<TELEXDetails> data, jVar jvar, int fieldNo) throws InvalidNestLevelException{
  JVarUtils utils = new JVarUtils();
	 List<TELEXDetailsConverter> converter = new ArrayList<TELEXDetailsConverter>();
	 // As the list read above, but the entries are taken from within field fieldNo.
	 utils.getJVarObjectList(jvar, fieldNo, converter, new TELEXDetailsConverter());
	 dataListFromConverterList(converter,data);
 }

 public void fromJVar(TELEXDetails[] data, jVar jvar) throws InvalidNestLevelException{
  JVarUtils utils = new JVarUtils();
	 // The temporary array is sized to the jVar's attribute count, so data must hold at least that
	 // many slots for the copy that follows.
	 TELEXDetailsConverter converter[] = new TELEXDetailsConverter[utils.getNumberOfAttributes(jvar)];
	 utils.getJVarObjectArray(jvar, converter, new TELEXDetailsConverter());
	 dataArrayFromConverterArray(converter,data);
 }

 public void fromJVar(TELEXDetails[] data, jVar jvar, int fieldNo) throws InvalidNestLevelException{
  JVarUtils utils = new JVarUtils();
	 // Sized to the number of values in field fieldNo. For example, 3 values give a three-slot
	 // array, which data must be able to hold.
	 TELEXDetailsConverter converter[] = new TELEXDetailsConverter[utils.getNumberOfValues(jvar, fieldNo)];
	 utils.getJVarObjectArray(jvar, fieldNo, converter, new TELEXDetailsConverter());
	 dataArrayFromConverterArray(converter,data);
 }

 /**
  * Builds a new jVar from jVarFactory and writes this instance's three members at positions 1, 2
  * and 3.
  */
 public jVar toJVar() throws InvalidNestLevelException {
  JVarUtils utils = new JVarUtils();
		jVar jvar = jVarFactory.get();
		utils.setValue(jvar, SHORTNAME_INDEX, shortName);
		utils.setValue(jvar, CODE_INDEX, code);
		utils.setValue(jvar, ANSWERBACK_INDEX, answerBack);
		return jvar;
	}
 
 /**
  * Same layout as toJVar(), but the values are taken from the supplied data object.
  */
 public jVar toJVar(TELEXDetails data) throws InvalidNestLevelException {
  JVarUtils utils = new JVarUtils();
		jVar jvar = jVarFactory.get();
		utils.setValue(jvar, SHORTNAME_INDEX, data.getShortName());
		utils.setValue(jvar, CODE_INDEX, data.getCode());
		utils.setValue(jvar, ANSWERBACK_INDEX, data.getAnswerBack());
		return jvar;
 }

 public jVar toJVar(List<TELEXDetails> data) throws InvalidNestLevelException {
  JVarUtils utils = new JVarUtils();
	 jVar jvar = jVarFactory.get();
	 // Entry i is wrapped in a converter and stored at position i+1, so two entries land at 1 and
	 // 2. An empty list returns the factory's jVar with nothing set.
	 for (int count=0; count<data.size(); count++){
	   TELEXDetailsConverter converter = new TELEXDetailsConverter();
	   dataToConverter(data.get(count),converter);
	   utils.setValue(jvar, count+1, converter);
	 }
	 return jvar;
 }

 public jVar toJVar(TELEXDetails[] data) throws InvalidNestLevelException {
  JVarUtils utils = new JVarUtils();
	 jVar jvar = jVarFactory.get();
	 // Same numbering as the list form: array element i goes to position i+1 of the new jVar.
	 for (int count=0; count<data.length; count++){
	 	TELEXDetailsConverter converter = new TELEXDetailsConverter();
	 	dataToConverter(data[count],converter);
	 	utils.setValue(jvar, count+1, converter);
	 }
	 return jvar;
 }

 
@Override
public JVarObject get (jVar javar) throws InvalidNestLevelException {
  // A null record yields an empty converter whose members are all "". It does not return null.
  if (javar == null){
   return new TELEXDetailsConverter(); 
  }
  return new TELEXDetailsConverter(javar);
 }

 
 

 //==============
//jVarClient methods
//==============

	public void fromJVarClient(jVarClient jvar) throws InvalidNestLevelException {
		
	   // Same shape as the jVar reads, but it goes through the shared
	   // JVarClientUtils.getInstance() rather than a new utility object per call.
	   setShortName(JVarClientUtils.getInstance().getString(jvar, SHORTNAME_INDEX));
	   
	   setCode(JVarClientUtils.getInstance().getString(jvar, CODE_INDEX));
	   
	   setAnswerBack(JVarClientUtils.getInstance().getString(jvar, ANSWERBACK_INDEX));
	   
	}


 /**
  * Copies the three top-level members of the jVarClient onto the supplied data object.
  */
 public void fromJVarClient(TELEXDetails data, jVarClient jvar) throws InvalidNestLevelException{
  
	    data.setShortName(JVarClientUtils.getInstance().getString(jvar, SHORTNAME_INDEX));
	   
	    data.setCode(JVarClientUtils.getInstance().getString(jvar, CODE_INDEX));
	   
	    data.setAnswerBack(JVarClientUtils.getInstance().getString(jvar, ANSWERBACK_INDEX));
	   
 }

 /**
  * Reads one record nested in field fieldNo, with its members at sub-positions 1 to 3.
  */
 public void fromJVarClient(TELEXDetails data, jVarClient jvar, int fieldNo) throws InvalidNestLevelException{
  
	    data.setShortName(JVarClientUtils.getInstance().getString(jvar, fieldNo, SHORTNAME_INDEX));
	   
	    data.setCode(JVarClientUtils.getInstance().getString(jvar, fieldNo, CODE_INDEX));
	   
	    data.setAnswerBack(JVarClientUtils.getInstance().getString(jvar, fieldNo, ANSWERBACK_INDEX));
	   
 }

 /**
  * Reads one record nested under value valueNumber of field fieldNo, with its members at
  * sub-positions 1 to 3.
  */
 public void fromJVarClient(TELEXDetails data, jVarClient jvar, int fieldNo, int valueNumber) throws InvalidNestLevelException{
  
	    data.setShortName(JVarClientUtils.getInstance().getString(jvar, fieldNo, valueNumber, SHORTNAME_INDEX));
	   
	    data.setCode(JVarClientUtils.getInstance().getString(jvar, fieldNo, valueNumber, CODE_INDEX));
	   
	    data.setAnswerBack(JVarClientUtils.getInstance().getString(jvar, fieldNo, valueNumber, ANSWERBACK_INDEX));
	   
 }

 public void fromJVarClient(List<TELEXDetails> data, jVarClient jvar) throws InvalidNestLevelException{
	 List<TELEXDetailsConverter> converter = new ArrayList<TELEXDetailsConverter>();
	 // Collects converters through JVarClientUtils, then appends them to data as TELEXDetails.
	 JVarClientUtils.getInstance().getJVarObjectList(jvar, converter, new TELEXDetailsConverter());
	 dataListFromConverterList(converter,data);
 }

 public void fromJVarClient(List<TELEXDetails> data, jVarClient jvar, int fieldNo) throws InvalidNestLevelException{
	 List<TELEXDetailsConverter> converter = new ArrayList<TELEXDetailsConverter>();
	 // As above, but the converters are collected from within field fieldNo.
	 JVarClientUtils.getInstance().getJVarObjectList(jvar, fieldNo, converter, new TELEXDetailsConverter());
	 dataListFromConverterList(converter,data);
 }

 public void fromJVarClient(TELEXDetails[] data, jVarClient jvar) throws InvalidNestLevelException{
	 // Sized to the attribute count of the jVarClient, so data must have at least that many slots.
	 TELEXDetailsConverter converter[] = new TELEXDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jvar)];
	 JVarClientUtils.getInstance().getJVarObjectArray(jvar, converter, new TELEXDetailsConverter());
	 dataArrayFromConverterArray(converter,data);
 }

 public void fromJVarClient(TELEXDetails[] data, jVarClient jvar, int fieldNo) throws InvalidNestLevelException{
	 // Sized to the value count of field fieldNo, so data must have at least that many slots.
	 TELEXDetailsConverter converter[] = new TELEXDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jvar, fieldNo)];
	 JVarClientUtils.getInstance().getJVarObjectArray(jvar, fieldNo, converter, new TELEXDetailsConverter());
	 dataArrayFromConverterArray(converter,data);
 }

 public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Writes this instance's members into a new jVarClient at positions 1 to 3.
		jVarClient jvar = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jvar, SHORTNAME_INDEX, shortName);
		JVarClientUtils.getInstance().setValue(jvar, CODE_INDEX, code);
		JVarClientUtils.getInstance().setValue(jvar, ANSWERBACK_INDEX, answerBack);
		return jvar;
	}
 
 public jVarClient toJVarClient(TELEXDetails data) throws InvalidNestLevelException {
		// Writes the supplied data object's members into a new jVarClient at positions 1 to 3.
		jVarClient jvar = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jvar, SHORTNAME_INDEX, data.getShortName());
		JVarClientUtils.getInstance().setValue(jvar, CODE_INDEX, data.getCode());
		JVarClientUtils.getInstance().setValue(jvar, ANSWERBACK_INDEX, data.getAnswerBack());
		return jvar;
 }

 public jVarClient toJVarClient(List<TELEXDetails> data) throws InvalidNestLevelException {
	 jVarClient jvar = jVarClientFactory.get();
	 // List entry i goes to position i+1 of the new jVarClient, by way of a temporary converter.
	 for (int count=0; count<data.size(); count++){
	   TELEXDetailsConverter converter = new TELEXDetailsConverter();
	   dataToConverter(data.get(count),converter);
	   JVarClientUtils.getInstance().setValue(jvar, count+1, converter);
	 }
	 return jvar;
 }

 public jVarClient toJVarClient(TELEXDetails[] data) throws InvalidNestLevelException {
	 jVarClient jvar = jVarClientFactory.get();
	 // Array element i goes to position i+1 of the new jVarClient.
	 for (int count=0; count<data.length; count++){
	 	TELEXDetailsConverter converter = new TELEXDetailsConverter();
	 	dataToConverter(data[count],converter);
	 	JVarClientUtils.getInstance().setValue(jvar, count+1, converter);
	 }
	 return jvar;
 }

 
@Override
public JVarClientObject get (jVarClient javar) throws InvalidNestLevelException {
  // A null record yields an empty converter rather than null.
  if (javar == null){
   return new TELEXDetailsConverter(); 
  }
  return new TELEXDetailsConverter(javar);
 }

 
//==============
//JDyn methods
//==============

	public void fromJDyn(JDynArray jdyn) throws InvalidNestLevelException {
		
	   // Fills this instance from attributes 1 to 3 of the JDynArray. The JDyn constructor and
	   // get(JDynArray) rely on this.
	   setShortName(JDynUtils.getInstance().getString(jdyn, SHORTNAME_INDEX));
	   
	   setCode(JDynUtils.getInstance().getString(jdyn, CODE_INDEX));
	   
	   setAnswerBack(JDynUtils.getInstance().getString(jdyn, ANSWERBACK_INDEX));
	   
	}


 /**
  * Copies attributes 1 to 3 of the JDynArray onto the supplied data object.
  */
 public void fromJDyn(TELEXDetails data, JDynArray jdyn) throws InvalidNestLevelException{
  
	    data.setShortName(JDynUtils.getInstance().getString(jdyn, SHORTNAME_INDEX));
	   
	    data.setCode(JDynUtils.getInstance().getString(jdyn, CODE_INDEX));
	   
	    data.setAnswerBack(JDynUtils.getInstance().getString(jdyn, ANSWERBACK_INDEX));
	   
 }

 /**
  * Reads one record from the values 1 to 3 of field fieldNo.
  */
 public void fromJDyn(TELEXDetails data, JDynArray jdyn, int fieldNo) throws InvalidNestLevelException{
  
	    data.setShortName(JDynUtils.getInstance().getString(jdyn, fieldNo, SHORTNAME_INDEX));
	   
	    data.setCode(JDynUtils.getInstance().getString(jdyn, fieldNo, CODE_INDEX));
	   
	    data.setAnswerBack(JDynUtils.getInstance().getString(jdyn, fieldNo, ANSWERBACK_INDEX));
	   
 }

 /**
  * Reads one record from the sub-values 1 to 3 under value valueNumber of field fieldNo.
  */
 public void fromJDyn(TELEXDetails data, JDynArray jdyn, int fieldNo, int valueNumber) throws InvalidNestLevelException{
  
	    data.setShortName(JDynUtils.getInstance().getString(jdyn, fieldNo, valueNumber, SHORTNAME_INDEX));
	   
	    data.setCode(JDynUtils.getInstance().getString(jdyn, fieldNo, valueNumber, CODE_INDEX));
	   
	    data.setAnswerBack(JDynUtils.getInstance().getString(jdyn, fieldNo, valueNumber, ANSWERBACK_INDEX));
	   
 }

 public void fromJDyn(List<TELEXDetails> data, JDynArray jdyn) throws InvalidNestLevelException{
	 List<TELEXDetailsConverter> converter = new ArrayList<TELEXDetailsConverter>();
	 // Converters come from JDynUtils.getJDynObjectList and are then appended to data.
	 JDynUtils.getInstance().getJDynObjectList(jdyn, converter, new TELEXDetailsConverter());
	 dataListFromConverterList(converter,data);
 }

 public void fromJDyn(List<TELEXDetails> data, JDynArray jdyn, int fieldNo) throws InvalidNestLevelException{
	 List<TELEXDetailsConverter> converter = new ArrayList<TELEXDetailsConverter>();
	 JDynUtils.getInstance().getJDynObjectList(jdyn, fieldNo, converter, new TELEXDetailsConverter());
	 dataListFromConverterList(converter,data);
 }

 public void fromJDyn(List<TELEXDetails> data, JDynArray jdyn, int fieldNo, int valueNumber) throws InvalidNestLevelException{
	 List<TELEXDetailsConverter> converter = new ArrayList<TELEXDetailsConverter>();
	 // The deepest list read. Its entries come from the position at fieldNo and valueNumber.
	 JDynUtils.getInstance().getJDynObjectList(jdyn, fieldNo, valueNumber, converter, new TELEXDetailsConverter());
	 dataListFromConverterList(converter,data);
 }

 public void fromJDyn(TELEXDetails[] data, JDynArray jdyn) throws InvalidNestLevelException{
	 // Sizing uses the JDynArray's own attribute count rather than a utility call; data needs that
	 // many slots.
	 TELEXDetailsConverter converter[] = new TELEXDetailsConverter[jdyn.getNumberOfAttributes()];
	 JDynUtils.getInstance().getJDynObjectArray(jdyn, converter, new TELEXDetailsConverter());
	 dataArrayFromConverterArray(converter,data);
 }

 public void fromJDyn(TELEXDetails[] data, JDynArray jdyn, int fieldNo) throws InvalidNestLevelException{
	 // Sized by the value count of fieldNo. For example, 2 values give two converters copied into
	 // data[0] and data[1].
	 TELEXDetailsConverter converter[] = new TELEXDetailsConverter[jdyn.getNumberOfValues(fieldNo)];
	 JDynUtils.getInstance().getJDynObjectArray(jdyn, fieldNo, converter, new TELEXDetailsConverter());
	 dataArrayFromConverterArray(converter,data);
 }

 public void fromJDyn(TELEXDetails[] data, JDynArray jdyn, int fieldNo, int valueNumber) throws InvalidNestLevelException{
	  // The sub-values at fieldNo, valueNumber hold the members of one record, so at most one is
	  // read, into index 0; data must then hold at least one slot or the store throws
	  // ArrayIndexOutOfBoundsException.
	  for (int count = 1; count<=Math.min(1, jdyn.getNumberOfSubValues(fieldNo,valueNumber)); count++){
		   TELEXDetails dataEntry = new TELEXDetails();
		   // Uses the value-level single read, so the one entry takes its members from sub-values
		   // 1 to 3. With 0 sub-values the loop does not run and data is left as it was.
		   fromJDyn(dataEntry, jdyn, fieldNo, valueNumber);
		   data[count-1] = dataEntry;
		 }
 }

 /**
  * Writes the raw member strings, unlike toJDyn(TELEXDetails), which passes each value through
  * getStringValue first.
  */
 public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jdyn =  new JDynArray();
	JDynUtils.getInstance().setValue(jdyn, SHORTNAME_INDEX, shortName);
	JDynUtils.getInstance().setValue(jdyn, CODE_INDEX, code);
	JDynUtils.getInstance().setValue(jdyn, ANSWERBACK_INDEX, answerBack);
	   	return jdyn;
	}
 
 public JDynArray toJDyn(TELEXDetails data) throws InvalidNestLevelException {
	JDynArray jdyn =  new JDynArray();
	// Each member is passed through JDynUtils.getStringValue before it is stored in attributes 1
	// to 3 of a new JDynArray.
	JDynUtils.getInstance().setValue(jdyn, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getShortName()));
	JDynUtils.getInstance().setValue(jdyn, CODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCode()));
	JDynUtils.getInstance().setValue(jdyn, ANSWERBACK_INDEX, JDynUtils.getInstance().getStringValue(data.getAnswerBack()));
	return jdyn;
 }

 /**
  * Writes into the caller's JDynArray: the members go to values 1 to 3 of field fieldNo. Other
  * fields are not cleared.
  */
 public void toJDyn(TELEXDetails data, JDynArray jdyn, int fieldNo) throws InvalidNestLevelException {
	JDynUtils.getInstance().setValue(jdyn, fieldNo, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getShortName()));
	JDynUtils.getInstance().setValue(jdyn, fieldNo, CODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCode()));
	JDynUtils.getInstance().setValue(jdyn, fieldNo, ANSWERBACK_INDEX, JDynUtils.getInstance().getStringValue(data.getAnswerBack()));
 }

 /**
  * Writes the members to sub-values 1 to 3 under value valueNumber of field fieldNo.
  */
 public void toJDyn(TELEXDetails data, JDynArray jdyn, int fieldNo, int valueNumber) throws InvalidNestLevelException {
	JDynUtils.getInstance().setValue(jdyn, fieldNo, valueNumber, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getShortName()));
	JDynUtils.getInstance().setValue(jdyn, fieldNo, valueNumber, CODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCode()));
	JDynUtils.getInstance().setValue(jdyn, fieldNo, valueNumber, ANSWERBACK_INDEX, JDynUtils.getInstance().getStringValue(data.getAnswerBack()));
 }

 public JDynArray toJDyn(List<TELEXDetails> data) throws InvalidNestLevelException {
	 JDynArray jdyn =  new JDynArray();
	List<TELEXDetailsConverter> converterList = new ArrayList<TELEXDetailsConverter>();
	// Records are converted first, then stored through JDynUtils.setJDynObjectList into a new
	// JDynArray.
	dataListToConverterList(data, converterList);	
	JDynUtils.getInstance().setJDynObjectList(jdyn, converterList);
	return jdyn;
 }

 public void toJDyn(List<TELEXDetails> data, JDynArray jdyn, int fieldNo) throws InvalidNestLevelException {
	List<TELEXDetailsConverter> converterList = new ArrayList<TELEXDetailsConverter>();
	dataListToConverterList(data, converterList);	
	// Same as the list write above, but the records are placed within field fieldNo of the
	// caller's JDynArray.
	JDynUtils.getInstance().setJDynObjectList(jdyn, fieldNo, converterList);
 }

 public void toJDyn(List<TELEXDetails> data, JDynArray jdyn, int fieldNo, int valueNumber) throws InvalidNestLevelException {
	 // A list of records cannot be placed below the value level, so any non-empty list throws
	 // InvalidNestLevelException. An empty list inserts an empty string at fieldNo, valueNumber,
	 // sub-value 1.
	 if (data.size() > 0 ){ 
		   illegalNestLevel("Attempt to nest to Objects beyond allowable range"); 
		 } else {
			   jdyn.insert("", fieldNo, valueNumber, 1); 
		 }
 }

 public JDynArray toJDyn(TELEXDetails[] data) throws InvalidNestLevelException {
	 JDynArray jdyn =  new JDynArray();
	 // Element i goes to field i+1 with its members in values 1 to 3. For example, two elements
	 // fill fields 1 and 2.
	 for (int count=0;count <data.length; count++) {
		 toJDyn(data[count], jdyn, count+1);
	 }
	 return jdyn;
 }

 public void toJDyn(TELEXDetails[] data, JDynArray jdyn, int fieldNo) throws InvalidNestLevelException {
	 // Element i goes to value i+1 of field fieldNo with its members in sub-values 1 to 3, one
	 // level deeper than the array form above.
	 for (int count=0;count <data.length; count++) {
		 toJDyn(data[count], jdyn, fieldNo, count+1);
	 }
 }

 public void toJDyn(TELEXDetails[] data, JDynArray jdyn, int fieldNo, int valueNumber) throws InvalidNestLevelException {
	 // Same rule as the value-level list write: a non-empty array throws, and an empty one inserts
	 // an empty string at fieldNo, valueNumber, sub-value 1.
	 if (data.length > 0 ){ 
		   illegalNestLevel("Attempt to nest to Objects beyond allowable range"); 
		 } else {
			   jdyn.insert("", fieldNo, valueNumber, 1); 
		 }
 }


 /**
  * Always throws; it never returns normally. Both value-level collection writes call it.
  */
 public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException{
  throw new InvalidNestLevelException(errorMessage);
 }

 @Override
public JDynObject get(JDynArray jdyn) throws InvalidNestLevelException {
 // A null JDynArray yields an empty converter; otherwise the JDyn constructor reads attributes 1
 // to 3.
 if (jdyn == null){
   return new TELEXDetailsConverter(); 
  }
  return new TELEXDetailsConverter(jdyn);
 }


}
