/*
 * Converts a two-string relation record (related customer and relation code) between the
 * RelationDetails data object and three multi-value record forms: jVar, jVarClient and JDynArray.
 * In every form the related customer sits at position 1 and the relation code at position 2,
 * either at top level or one or two levels below a caller-given fmIndex and mvIndex. Single-object
 * reads and writes go straight through the utility getString and setValue calls. List and array
 * reads first fill temporary RelationDetailsConverter holders and then copy them into fresh
 * RelationDetails objects. List and array writes first turn each RelationDetails into a converter.
 * Nothing is shared between calls except the two fields of the converter instance itself.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.RelationDetails;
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
 * Holds one record's two values so the jVar, jVarClient and JDyn utility classes can work with it
 * through the three interfaces. The get methods at the end build a converter from one element, or
 * an empty converter when the element is null.
 */
public class RelationDetailsConverter implements JVarObject, JVarClientObject, JDynObject{
	/**
	 * One-based positions shared by every read and write path below, so changing either one moves
	 * that value in all three record forms at once.
	 */
	final int RELATEDCUSTOMER_INDEX=1;
	final int RELATIONCODE_INDEX=2;
	/**
	 * Both fields start as empty strings through init and are overwritten only by the setters or
	 * the from* methods.
	 */
	private String relatedCustomer;
	private String relationCode;
	
	public RelationDetailsConverter() {
		init();
	}
	
	/**
	 * Every constructor calls this first, so a converter made with no source, or from a null
	 * element in the get methods, holds "" rather than null.
	 */
	private void init() {
		//Set defaults 
		this.relatedCustomer = "";
		this.relationCode = "";
	}
	
	/**
	 * The fields get their defaults first, and then positions 1 and 2 of the given jVar overwrite
	 * them.
	 */
	public RelationDetailsConverter(jVar jVarObject) throws InvalidNestLevelException {
		init();
		fromJVar(jVarObject);
	}
	
	/**
	 * Same order as the jVar constructor, reading through JVarClientUtils instead.
	 */
	public RelationDetailsConverter(jVarClient jVarClientObject) throws InvalidNestLevelException {
		init();
		fromJVarClient(jVarClientObject);
	}
	
	/**
	 * Same order again, reading positions 1 and 2 of the JDynArray.
	 */
	public RelationDetailsConverter(JDynArray jdynObject) throws InvalidNestLevelException {
		init();
		fromJDyn(jdynObject);
	}
		
	//Getters and Setters
	public String getRelatedCustomer() {
		return relatedCustomer;
	}
	
	public String getRelationCode() {
		return relationCode;
	}
	
	public void setRelatedCustomer(String newRelatedCustomer) {
		this.relatedCustomer = newRelatedCustomer;
	}
	
	public void setRelationCode(String newRelationCode) {
		this.relationCode = newRelationCode;
	}
	
	
	
	//Translators
	public void dataToConverter(RelationDetails dataObject, RelationDetailsConverter converterObject) throws InvalidNestLevelException {
		
		//Populate Related Customer
		converterObject.setRelatedCustomer(dataObject.getRelatedCustomer());
		
		//Populate Relation Code
		converterObject.setRelationCode(dataObject.getRelationCode());
		
	}
	
	/**
	 * Copies the converter's two values into dataObject. Like dataToConverter, it never touches
	 * this instance's fields, so any converter can serve as the caller.
	 */
	public void dataFromConverter(RelationDetailsConverter converterObject, RelationDetails dataObject) throws InvalidNestLevelException {
		
		//Populate Related Customer
		dataObject.setRelatedCustomer(converterObject.getRelatedCustomer());
		
		//Populate Relation Code
		dataObject.setRelationCode(converterObject.getRelationCode());
		
	}	
	
	/**
	 * Appends to converterObjectList without clearing it, so earlier entries stay. An empty input
	 * adds nothing, and a null element fails with a NullPointerException when its getters are
	 * called.
	 */
	public void dataListToConverterList(List<RelationDetails> dataObjectList, List<RelationDetailsConverter> converterObjectList) throws InvalidNestLevelException {
		
		for(int i=0;i<dataObjectList.size();i++) {
			RelationDetailsConverter converterObject = new RelationDetailsConverter();
			dataToConverter(dataObjectList.get(i),converterObject);
			converterObjectList.add(converterObject);
		}
		
	}
	
	/**
	 * Appends one new RelationDetails per converter, in order. This is the final step of every
	 * list-reading fromJVar, fromJVarClient and fromJDyn method.
	 */
	public void dataListFromConverterList(List<RelationDetailsConverter> converterObjectList, List<RelationDetails> dataObjectList) throws InvalidNestLevelException {
		for(int i=0;i<converterObjectList.size();i++) {
			RelationDetails dataObject = new RelationDetails();
			dataFromConverter(converterObjectList.get(i),dataObject);
			dataObjectList.add(dataObject);
		}
	}
	
	/**
	 * Fills converterObjectArray slot by slot, so it must be at least as long as dataObjectArray
	 * or an ArrayIndexOutOfBoundsException is thrown. Any extra slots are left unchanged.
	 */
	public void dataArrayToConverterArray(RelationDetails[] dataObjectArray, RelationDetailsConverter[] converterObjectArray) throws InvalidNestLevelException {
		
		for(int i=0;i<dataObjectArray.length;i++) {
			RelationDetailsConverter converterObject = new RelationDetailsConverter();
			dataToConverter(dataObjectArray[i],converterObject);
			converterObjectArray[i] = converterObject;
		}
		
	}
	
	/**
	 * dataObjectArray must be at least as long as converterObjectArray. A null converter slot
	 * fails with a NullPointerException in dataFromConverter.
	 */
	public void dataArrayFromConverterArray(RelationDetailsConverter[] converterObjectArray, RelationDetails[] dataObjectArray) throws InvalidNestLevelException {
		for(int i=0;i<converterObjectArray.length;i++) {
			RelationDetails dataObject = new RelationDetails();
			dataFromConverter(converterObjectArray[i],dataObject);
			dataObjectArray[i] = dataObject;
		}
	}
	
	//JVar Methods
	public void fromJVar(jVar jVarObject) throws InvalidNestLevelException  { 
		
		// A new JVarUtils is made on each call, and no utility object is kept in this class.
		JVarUtils jVarUtils = new JVarUtils();
		
		//Populate Related Customer
		this.setRelatedCustomer(jVarUtils.getString(jVarObject,RELATEDCUSTOMER_INDEX));
		
		//Populate Relation Code
		this.setRelationCode(jVarUtils.getString(jVarObject,RELATIONCODE_INDEX));
		
	}
	
	/**
	 * Fills the given dataObject rather than this converter, reading top-level positions 1 and 2.
	 */
	public void fromJVar(RelationDetails dataObject, jVar jVarObject) throws InvalidNestLevelException  { 
		
		JVarUtils jVarUtils = new JVarUtils();
		
		//Populate Related Customer
		dataObject.setRelatedCustomer(jVarUtils.getString(jVarObject,RELATEDCUSTOMER_INDEX));
		
		//Populate Relation Code
		dataObject.setRelationCode(jVarUtils.getString(jVarObject,RELATIONCODE_INDEX));
		
	}
	
	/**
	 * Reads one level deeper. With fmIndex 3 the values come from (3,1) and (3,2).
	 */
	public void fromJVar(RelationDetails dataObject, jVar jVarObject, int fmIndex) throws InvalidNestLevelException  { 
		
		JVarUtils jVarUtils = new JVarUtils();
		
		//Populate Related Customer
		dataObject.setRelatedCustomer(jVarUtils.getString(jVarObject,fmIndex,RELATEDCUSTOMER_INDEX));
		
		//Populate Relation Code
		dataObject.setRelationCode(jVarUtils.getString(jVarObject,fmIndex,RELATIONCODE_INDEX));
		
	}
	
	/**
	 * Reads two levels deeper. With fmIndex 3 and mvIndex 2 the values come from (3,2,1) and
	 * (3,2,2).
	 */
	public void fromJVar(RelationDetails dataObject, jVar jVarObject, int fmIndex, int mvIndex) throws InvalidNestLevelException  { 
		
		JVarUtils jVarUtils = new JVarUtils();
		
		//Populate Related Customer
		dataObject.setRelatedCustomer(jVarUtils.getString(jVarObject,fmIndex,mvIndex,RELATEDCUSTOMER_INDEX));
		
		//Populate Relation Code
		dataObject.setRelationCode(jVarUtils.getString(jVarObject,fmIndex,mvIndex,RELATIONCODE_INDEX));
		
	}
	
	/**
	 * The utility fills a temporary converter list from the jVar, and each converter is then
	 * copied into a new RelationDetails that is appended to dataObjectList.
	 */
	public void fromJVar(List<RelationDetails> dataObjectList, jVar jVarObject) throws InvalidNestLevelException  {
		JVarUtils jVarUtils = new JVarUtils();
		List<RelationDetailsConverter> converterObjectList = new ArrayList<RelationDetailsConverter>();
		jVarUtils.getJVarObjectList(jVarObject, converterObjectList, new RelationDetailsConverter());
		dataListFromConverterList(converterObjectList,dataObjectList);
	}
	
	/**
	 * Same two steps, with the utility reading below fmIndex.
	 */
	public void fromJVar(List<RelationDetails> dataObjectList, jVar jVarObject, int fmIndex) throws InvalidNestLevelException  {
		JVarUtils jVarUtils = new JVarUtils();
		List<RelationDetailsConverter> converterObjectList = new ArrayList<RelationDetailsConverter>();
		jVarUtils.getJVarObjectList(jVarObject, fmIndex, converterObjectList, new RelationDetailsConverter());
		dataListFromConverterList(converterObjectList,dataObjectList);
	}
	
	public void fromJVar(RelationDetails[] dataObjectArray, jVar jVarObject) throws InvalidNestLevelException  {
		JVarUtils jVarUtils = new JVarUtils();
		// One converter slot per top-level attribute, so dataObjectArray must have at least that
		// many slots for the copy step.
		RelationDetailsConverter[] converterObjectArray = new RelationDetailsConverter[jVarUtils.getNumberOfAttributes(jVarObject)];
		jVarUtils.getJVarObjectArray(jVarObject, converterObjectArray, new RelationDetailsConverter());
		dataArrayFromConverterArray(converterObjectArray,dataObjectArray);
	}
	
	public void fromJVar(RelationDetails[] dataObjectArray, jVar jVarObject, int fmIndex) throws InvalidNestLevelException  {
		JVarUtils jVarUtils = new JVarUtils();
		// Sized by the number of values under fmIndex, for example 4 values give 4 converter
		// slots, so dataObjectArray needs at least as many.
		RelationDetailsConverter[] converterObjectArray = new RelationDetailsConverter[jVarUtils.getNumberOfValues(jVarObject,fmIndex)];
		jVarUtils.getJVarObjectArray(jVarObject, fmIndex, converterObjectArray, new RelationDetailsConverter());
		dataArrayFromConverterArray(converterObjectArray,dataObjectArray);
	}
	
	
	
	/**
	 * Writes this converter's own fields into a new jVar from jVarFactory. Use this form after
	 * fromJVar or the setters have filled the fields.
	 */
	public jVar toJVar() throws InvalidNestLevelException  { 
		
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();
		
		jVarUtils.setValue(jVarObject, RELATEDCUSTOMER_INDEX, relatedCustomer);
		jVarUtils.setValue(jVarObject, RELATIONCODE_INDEX, relationCode);
		
		return jVarObject;
	}
	
	
	/**
	 * Writes the given dataObject's values and ignores this converter's fields.
	 */
	public jVar toJVar(RelationDetails dataObject) throws InvalidNestLevelException  { 
		
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();
		
		jVarUtils.setValue(jVarObject, RELATEDCUSTOMER_INDEX, dataObject.getRelatedCustomer());
		jVarUtils.setValue(jVarObject, RELATIONCODE_INDEX, dataObject.getRelationCode());
		
		return jVarObject;
	}	
	
	/**
	 * List entry i becomes a whole converter at position i+1. For a list of two records, they go
	 * to positions 1 and 2, and an empty list returns the fresh jVar with nothing set.
	 */
	public jVar toJVar(List<RelationDetails> dataObjectList) throws InvalidNestLevelException  {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();
		
		for(int i=0;i<dataObjectList.size();i++){
			RelationDetailsConverter converterObject = new RelationDetailsConverter();
			dataToConverter(dataObjectList.get(i),converterObject);
			jVarUtils.setValue(jVarObject, (i+1), converterObject);
		}
		
		return jVarObject;			 
	}		
	
	/**
	 * Same layout as the list form: array slot i goes to position i+1.
	 */
	public jVar toJVar(RelationDetails[] dataObjectArray) throws InvalidNestLevelException  {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();
		
		for(int i=0;i<dataObjectArray.length;i++){
			RelationDetailsConverter converterObject = new RelationDetailsConverter();
			dataToConverter(dataObjectArray[i],converterObject);
			jVarUtils.setValue(jVarObject, (i+1), converterObject);
		}
		
		return jVarObject;			 
	}		
	
	/**
	 * A null jVar yields a converter holding "" in both fields instead of an exception.
	 */
	public JVarObject get(jVar jVarObject) throws InvalidNestLevelException  {
		if(jVarObject == null){
			return new RelationDetailsConverter();
		}
		else{
			return new RelationDetailsConverter(jVarObject);
		}
		
	}
	
	
	//JVarClient Methods
	public void fromJVarClient(jVarClient jVarClientObject) throws InvalidNestLevelException  { 
		
		//Populate Related Customer
		this.setRelatedCustomer(JVarClientUtils.getInstance().getString(jVarClientObject,RELATEDCUSTOMER_INDEX));
		
		//Populate Relation Code
		this.setRelationCode(JVarClientUtils.getInstance().getString(jVarClientObject,RELATIONCODE_INDEX));
		
	}
	
	/**
	 * Mirrors the jVar reader. Each lookup goes through the instance returned by
	 * JVarClientUtils.getInstance(), with no local utility object.
	 */
	public void fromJVarClient(RelationDetails dataObject, jVarClient jVarClientObject) throws InvalidNestLevelException  { 
		
		//Populate Related Customer
		dataObject.setRelatedCustomer(JVarClientUtils.getInstance().getString(jVarClientObject,RELATEDCUSTOMER_INDEX));
		
		//Populate Relation Code
		dataObject.setRelationCode(JVarClientUtils.getInstance().getString(jVarClientObject,RELATIONCODE_INDEX));
		
	}
	
	/**
	 * Reads (fmIndex,1) and (fmIndex,2) of the client object.
	 */
	public void fromJVarClient(RelationDetails dataObject, jVarClient jVarClientObject, int fmIndex) throws InvalidNestLevelException  { 
		
		//Populate Related Customer
		dataObject.setRelatedCustomer(JVarClientUtils.getInstance().getString(jVarClientObject,fmIndex,RELATEDCUSTOMER_INDEX));
		
		//Populate Relation Code
		dataObject.setRelationCode(JVarClientUtils.getInstance().getString(jVarClientObject,fmIndex,RELATIONCODE_INDEX));
		
	}
	
	/**
	 * Reads (fmIndex,mvIndex,1) and (fmIndex,mvIndex,2).
	 */
	public void fromJVarClient(RelationDetails dataObject, jVarClient jVarClientObject, int fmIndex, int mvIndex) throws InvalidNestLevelException  { 
		
		//Populate Related Customer
		dataObject.setRelatedCustomer(JVarClientUtils.getInstance().getString(jVarClientObject,fmIndex,mvIndex,RELATEDCUSTOMER_INDEX));
		
		//Populate Relation Code
		dataObject.setRelationCode(JVarClientUtils.getInstance().getString(jVarClientObject,fmIndex,mvIndex,RELATIONCODE_INDEX));
		
	}
	
	/**
	 * Fills temporary converters through JVarClientUtils, then appends the copied RelationDetails
	 * to dataObjectList.
	 */
	public void fromJVarClient(List<RelationDetails> dataObjectList, jVarClient jVarClientObject) throws InvalidNestLevelException  {
		List<RelationDetailsConverter> converterObjectList = new ArrayList<RelationDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarClientObject, converterObjectList, new RelationDetailsConverter());
		dataListFromConverterList(converterObjectList,dataObjectList);
	}
	
	/**
	 * Same as the previous method, with the converters read below fmIndex.
	 */
	public void fromJVarClient(List<RelationDetails> dataObjectList, jVarClient jVarClientObject, int fmIndex) throws InvalidNestLevelException  {
		List<RelationDetailsConverter> converterObjectList = new ArrayList<RelationDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarClientObject, fmIndex, converterObjectList, new RelationDetailsConverter());
		dataListFromConverterList(converterObjectList,dataObjectList);
	}
	
	/**
	 * Array length comes from the top-level attribute count of the client object, and
	 * dataObjectArray must be at least that long.
	 */
	public void fromJVarClient(RelationDetails[] dataObjectArray, jVarClient jVarClientObject) throws InvalidNestLevelException  {
		RelationDetailsConverter[] converterObjectArray = new RelationDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jVarClientObject)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClientObject, converterObjectArray, new RelationDetailsConverter());
		dataArrayFromConverterArray(converterObjectArray,dataObjectArray);
	}
	
	/**
	 * Array length comes from the value count under fmIndex.
	 */
	public void fromJVarClient(RelationDetails[] dataObjectArray, jVarClient jVarClientObject, int fmIndex) throws InvalidNestLevelException  {
		RelationDetailsConverter[] converterObjectArray = new RelationDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jVarClientObject,fmIndex)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClientObject, fmIndex, converterObjectArray, new RelationDetailsConverter());
		dataArrayFromConverterArray(converterObjectArray,dataObjectArray);
	}
	

	/**
	 * Writes this converter's fields into a new client object from jVarClientFactory.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException  { 
		
		jVarClient jVarClientObject = jVarClientFactory.get();
		
		JVarClientUtils.getInstance().setValue(jVarClientObject, RELATEDCUSTOMER_INDEX, relatedCustomer);
		JVarClientUtils.getInstance().setValue(jVarClientObject, RELATIONCODE_INDEX, relationCode);
		
		return jVarClientObject;
	}
	
	
	/**
	 * Writes the given dataObject's values at positions 1 and 2 and ignores this converter's
	 * fields.
	 */
	public jVarClient toJVarClient(RelationDetails dataObject) throws InvalidNestLevelException  { 
		
		jVarClient jVarClientObject = jVarClientFactory.get();
		
		JVarClientUtils.getInstance().setValue(jVarClientObject, RELATEDCUSTOMER_INDEX, dataObject.getRelatedCustomer());
		JVarClientUtils.getInstance().setValue(jVarClientObject, RELATIONCODE_INDEX, dataObject.getRelationCode());
		
		return jVarClientObject;
	}	
	
	/**
	 * List entry i becomes a converter set at position i+1, so three records fill positions 1 to
	 * 3.
	 */
	public jVarClient toJVarClient(List<RelationDetails> dataObjectList) throws InvalidNestLevelException  {
				
		jVarClient jVarClientObject = jVarClientFactory.get();
		
		for(int i=0;i<dataObjectList.size();i++){
			RelationDetailsConverter converterObject = new RelationDetailsConverter();
			dataToConverter(dataObjectList.get(i),converterObject);
			JVarClientUtils.getInstance().setValue(jVarClientObject, (i+1), converterObject);
		}
		
		return jVarClientObject;			 
	}		
	
	/**
	 * Array form of the previous method, with the same i+1 positions.
	 */
	public jVarClient toJVarClient(RelationDetails[] dataObjectArray) throws InvalidNestLevelException  {
		
		jVarClient jVarClientObject = jVarClientFactory.get();
		
		for(int i=0;i<dataObjectArray.length;i++){
			RelationDetailsConverter converterObject = new RelationDetailsConverter();
			dataToConverter(dataObjectArray[i],converterObject);
			JVarClientUtils.getInstance().setValue(jVarClientObject, (i+1), converterObject);
		}
		
		return jVarClientObject;			 
	}		
	
	/**
	 * A null client object gives an empty converter, and anything else is read through the
	 * jVarClient constructor.
	 */
	public JVarClientObject get(jVarClient jVarClientObject) throws InvalidNestLevelException   {
		if(jVarClientObject == null){
			return new RelationDetailsConverter();
		}
		else{
			return new RelationDetailsConverter(jVarClientObject);
		}
		
	}	
	
	

	//JDyn Methods
	public void fromJDyn(JDynArray jdynArray) throws InvalidNestLevelException { 
		
		//Populate Related Customer
		this.setRelatedCustomer(JDynUtils.getInstance().getString(jdynArray,RELATEDCUSTOMER_INDEX));
		
		//Populate Relation Code
		this.setRelationCode(JDynUtils.getInstance().getString(jdynArray,RELATIONCODE_INDEX));
		
	}
	
	/**
	 * Reads top-level positions 1 and 2 of the JDynArray into the given dataObject.
	 */
	public void fromJDyn(RelationDetails dataObject, JDynArray jdynArray) throws InvalidNestLevelException { 
		
		//Populate Related Customer
		dataObject.setRelatedCustomer(JDynUtils.getInstance().getString(jdynArray,RELATEDCUSTOMER_INDEX));
		
		//Populate Relation Code
		dataObject.setRelationCode(JDynUtils.getInstance().getString(jdynArray,RELATIONCODE_INDEX));
		
	}
	
	/**
	 * Reads (fmIndex,1) and (fmIndex,2). With fmIndex 2 that is (2,1) and (2,2).
	 */
	public void fromJDyn(RelationDetails dataObject, JDynArray jdynArray, int fmIndex) throws InvalidNestLevelException { 
		
		//Populate Related Customer
		dataObject.setRelatedCustomer(JDynUtils.getInstance().getString(jdynArray,fmIndex,RELATEDCUSTOMER_INDEX));
		
		//Populate Relation Code
		dataObject.setRelationCode(JDynUtils.getInstance().getString(jdynArray,fmIndex,RELATIONCODE_INDEX));
		
	}
	
	/**
	 * Reads (fmIndex,mvIndex,1) and (fmIndex,mvIndex,2).
	 */
	public void fromJDyn(RelationDetails dataObject, JDynArray jdynArray, int fmIndex, int mvIndex) throws InvalidNestLevelException { 
		
		//Populate Related Customer
		dataObject.setRelatedCustomer(JDynUtils.getInstance().getString(jdynArray,fmIndex,mvIndex,RELATEDCUSTOMER_INDEX));
		
		//Populate Relation Code
		dataObject.setRelationCode(JDynUtils.getInstance().getString(jdynArray,fmIndex,mvIndex,RELATIONCODE_INDEX));
		
	}
	
	/**
	 * JDynUtils fills temporary converters from the whole array, and copies are appended to
	 * dataObjectList.
	 */
	public void fromJDyn(List<RelationDetails> dataObjectList, JDynArray jdynArray) throws InvalidNestLevelException {
		List<RelationDetailsConverter> converterObjectList = new ArrayList<RelationDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jdynArray, converterObjectList, new RelationDetailsConverter());
		dataListFromConverterList(converterObjectList,dataObjectList);
	}
	
	/**
	 * Same as the previous method, with the converters read below fmIndex.
	 */
	public void fromJDyn(List<RelationDetails> dataObjectList, JDynArray jdynArray, int fmIndex) throws InvalidNestLevelException {
		List<RelationDetailsConverter> converterObjectList = new ArrayList<RelationDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jdynArray, fmIndex, converterObjectList, new RelationDetailsConverter());
		dataListFromConverterList(converterObjectList,dataObjectList);
	}
	
	/**
	 * Same again, with the converters read below both fmIndex and mvIndex.
	 */
	public void fromJDyn(List<RelationDetails> dataObjectList, JDynArray jdynArray, int fmIndex, int mvIndex) throws InvalidNestLevelException {
		List<RelationDetailsConverter> converterObjectList = new ArrayList<RelationDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jdynArray, fmIndex, mvIndex, converterObjectList, new RelationDetailsConverter());
		dataListFromConverterList(converterObjectList,dataObjectList);
	}
	
	/**
	 * Sized from the JDynArray's own top-level attribute count, and dataObjectArray must be at
	 * least that long.
	 */
	public void fromJDyn(RelationDetails[] dataObjectArray, JDynArray jdynArray) throws InvalidNestLevelException {
		RelationDetailsConverter[] converterObjectArray = new RelationDetailsConverter[jdynArray.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jdynArray, converterObjectArray, new RelationDetailsConverter());
		dataArrayFromConverterArray(converterObjectArray,dataObjectArray);
	}
	
	/**
	 * Sized from the value count under fmIndex.
	 */
	public void fromJDyn(RelationDetails[] dataObjectArray, JDynArray jdynArray, int fmIndex) throws InvalidNestLevelException {
		RelationDetailsConverter[] converterObjectArray = new RelationDetailsConverter[jdynArray.getNumberOfValues(fmIndex)];
		JDynUtils.getInstance().getJDynObjectArray(jdynArray, fmIndex, converterObjectArray, new RelationDetailsConverter());
		dataArrayFromConverterArray(converterObjectArray,dataObjectArray);
	}
	
	/**
	 * The sub-values at (fmIndex, mvIndex) hold the members of one record, so at most one is read,
	 * into slot 0. The array must then hold at least one entry, or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public void fromJDyn(RelationDetails[] dataObjectArray, JDynArray jdynArray, int fmIndex, int mvIndex) throws InvalidNestLevelException {
		// The bound Math.min(1, count) is 0 when the position holds no sub-values, which leaves
		// the array untouched, and 1 otherwise. With a count of 5 there is still one pass (i=1),
		// which reads sub-positions 1 and 2 and stores the result in slot i-1 = 0.
		for(int i=1;i<=Math.min(1,jdynArray.getNumberOfSubValues(fmIndex,mvIndex)) ;i++){
			RelationDetails dataObject = new RelationDetails();
			fromJDyn(dataObject,jdynArray,fmIndex,mvIndex);
			dataObjectArray[i-1] = dataObject;
		}		
	}
	
	/**
	 * Writes this converter's fields directly, without the getStringValue step that the dataObject
	 * forms below apply.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException  { 
		
		JDynArray jdynArray = new JDynArray();
		
		JDynUtils.getInstance().setValue(jdynArray, RELATEDCUSTOMER_INDEX, relatedCustomer);
		JDynUtils.getInstance().setValue(jdynArray, RELATIONCODE_INDEX, relationCode);
		
		return jdynArray;
	}
	
	
	/**
	 * Each value passes through JDynUtils.getStringValue before setValue. This method ignores this
	 * converter's fields.
	 */
	public JDynArray toJDyn(RelationDetails dataObject) throws InvalidNestLevelException  { 
		
		JDynArray jdynArray = new JDynArray();
		
		JDynUtils.getInstance().setValue(jdynArray, RELATEDCUSTOMER_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getRelatedCustomer()));
		JDynUtils.getInstance().setValue(jdynArray, RELATIONCODE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getRelationCode()));
		
		return jdynArray;
	}	
	
	/**
	 * Writes into the caller's array under fmIndex. With fmIndex 2 the values go to (2,1) and
	 * (2,2).
	 */
	public void toJDyn(RelationDetails dataObject, JDynArray jdynArray,int fmIndex) throws InvalidNestLevelException  { 
		
		JDynUtils.getInstance().setValue(jdynArray, fmIndex, RELATEDCUSTOMER_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getRelatedCustomer()));
		JDynUtils.getInstance().setValue(jdynArray, fmIndex, RELATIONCODE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getRelationCode()));
		
	}	
	
	/**
	 * Writes to (fmIndex,mvIndex,1) and (fmIndex,mvIndex,2) of the caller's array.
	 */
	public void toJDyn(RelationDetails dataObject, JDynArray jdynArray,int fmIndex,int mvIndex) throws InvalidNestLevelException  { 
		
		JDynUtils.getInstance().setValue(jdynArray, fmIndex, mvIndex, RELATEDCUSTOMER_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getRelatedCustomer()));
		JDynUtils.getInstance().setValue(jdynArray, fmIndex, mvIndex, RELATIONCODE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getRelationCode()));
		
	}	
	
	/**
	 * Turns each record into a converter first, then lets setJDynObjectList lay the converter list
	 * out in a new array.
	 */
	public JDynArray toJDyn(List<RelationDetails> dataObjectList) throws InvalidNestLevelException  {
		JDynArray jdynArray = new JDynArray();
		List<RelationDetailsConverter> converterObjectList = new ArrayList<RelationDetailsConverter>();
		dataListToConverterList(dataObjectList,converterObjectList);
		JDynUtils.getInstance().setJDynObjectList(jdynArray,converterObjectList);
		return jdynArray;
	}			
	
	/**
	 * Same as the previous method, placing the converter list under fmIndex in the caller's array.
	 */
	public void toJDyn(List<RelationDetails> dataObjectList, JDynArray jdynArray,int fmIndex) throws InvalidNestLevelException  {
		List<RelationDetailsConverter> converterObjectList = new ArrayList<RelationDetailsConverter>();
		dataListToConverterList(dataObjectList,converterObjectList);
		JDynUtils.getInstance().setJDynObjectList(jdynArray,fmIndex,converterObjectList);
	}	
	
	
	/**
	 * A non-empty list cannot be placed below (fmIndex,mvIndex), so illegalNestLevel throws. An
	 * empty list only inserts an empty string with indices fmIndex, mvIndex and 1.
	 */
	public void toJDyn(List<RelationDetails> dataObjectList, JDynArray jdynArray,int fmIndex,int mvIndex) throws InvalidNestLevelException  {
		if(dataObjectList.size()>0){ 
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else{
				jdynArray.insert("", fmIndex, mvIndex, 1);
		}
	}		
	
	/**
	 * Slot i is written as field i+1 through the three-argument toJDyn. Two records give (1,1),
	 * (1,2), (2,1) and (2,2), and a null slot fails with a NullPointerException.
	 */
	public JDynArray toJDyn(RelationDetails[] dataObjectArray) throws InvalidNestLevelException  { 
		
		JDynArray jdynArray = new JDynArray();
		
		for(int i=0;i<dataObjectArray.length;i++){
			toJDyn(dataObjectArray[i],jdynArray,(i+1));
		}	
		
		return jdynArray;
		
	}
	
	/**
	 * Slot i goes under (fmIndex, i+1). With fmIndex 4 the first record fills (4,1,1) and (4,1,2),
	 * and the second fills (4,2,1) and (4,2,2).
	 */
	public void toJDyn(RelationDetails[] dataObjectArray, JDynArray jdynArray, int fmIndex) throws InvalidNestLevelException   { 
		
		for(int i=0;i<dataObjectArray.length;i++){
			toJDyn(dataObjectArray[i],jdynArray,fmIndex,(i+1));
		}	
		
	}
	
	/**
	 * Same rule as the list form: a non-empty array throws, and an empty one only inserts an empty
	 * string at fmIndex, mvIndex and 1.
	 */
	public void toJDyn(RelationDetails[] dataObjectArray, JDynArray jdynArray, int fmIndex, int mvIndex) throws InvalidNestLevelException   { 
		if(dataObjectArray.length>0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else{
			jdynArray.insert("", fmIndex, mvIndex, 1);
		}	
		
	}	
	
	
	/**
	 * Throws on every call. The if/else in its callers keeps the insert from running when the
	 * input is non-empty.
	 */
	public void illegalNestLevel(String message)  throws InvalidNestLevelException{
		throw new InvalidNestLevelException(message);
	}
	
	/**
	 * A null JDynArray gives a converter with "" in both fields. Otherwise the JDynArray
	 * constructor reads positions 1 and 2.
	 */
	public JDynObject get(JDynArray jdynObject) throws InvalidNestLevelException {
		if(jdynObject == null){
			return new RelationDetailsConverter();
		}
		else{
			return new RelationDetailsConverter(jdynObject);
		}
	}	
		
	
}
