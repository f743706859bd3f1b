/*
 * Converts customer relation data between the Relation data object and three record forms: jVar,
 * jVarClient and JDynArray. Each of the five string lists lives at a fixed position from 1 to 5,
 * and each form has read and write overloads for one object, for a nested fm position, for a List
 * and for an array. The List and array methods build one fresh RelationConverter per element and
 * copy values with dataToConverter and dataFromConverter. The single-object reads that fill a
 * destination use this instance's own five lists as scratch buffers. Overloads that also take vm
 * either throw InvalidNestLevelException or, when the collection is empty, insert an empty string.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.Relation;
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
 * Holds one relation record as five string lists. The destination-filling read methods clear and
 * refill these lists, so an instance used for reading should not serve two conversions at once.
 */
public class RelationConverter implements JVarObject, JVarClientObject, JDynObject{

	//########################
	//CONSTANTS
	//########################
	
	final int RELCUSTOMERLIST_INDEX = 1;
	/**
	 * Positions run from 1 to 5 in declaration order. Every read and every write uses these same
	 * constants, so renumbering one changes the record layout on both sides. They are instance
	 * fields, so each converter carries its own copy.
	 */
	final int REVERSRELCODELIST_INDEX = 2;
	final int RELDELIVOPTLIST_INDEX = 3;
	final int OFCUSTOMERLIST_INDEX = 4;
	final int ISRELATIONLIST_INDEX = 5;
	
	/**
	 * Each list is created empty by init in every constructor and is never reassigned afterwards.
	 * Getters and setters can therefore rely on a non-null list, and setters replace the contents
	 * rather than the reference.
	 */
	private List<String> relCustomerList;
	private List<String> reversRelCodeList;
	private List<String> relDelivOptList;
	private List<String> ofCustomerList;
	private List<String> isRelationList;

	/**
	 * Must run before any fromX call, because getStringList adds into these lists rather than
	 * replacing them. All four constructors call it first.
	 */
	private void init(){
		relCustomerList = new ArrayList<String>();
		reversRelCodeList = new ArrayList<String>();
		relDelivOptList = new ArrayList<String>();
		ofCustomerList = new ArrayList<String>();
		isRelationList = new ArrayList<String>();
	}
	
	/**
	 * An empty converter of this kind is the prototype handed to the list and array utilities. It
	 * is also the per-element target in the List and array copiers.
	 */
	public RelationConverter(){
		super();
		init();
	}
	
	//########################
	//COMMON
	//########################
	
	public RelationConverter(jVar jv) throws InvalidNestLevelException{
		super();
		init();
		// Reading happens after init, so each getStringList starts from an empty list. An
		// InvalidNestLevelException from fromJVar leaves the constructor without returning an
		// object.
		this.fromJVar(jv);
	}
	
	public RelationConverter(jVarClient jv) throws InvalidNestLevelException{
		super();
		init();
		// Same order as the jVar constructor: init first, then fromJVarClient fills the five lists
		// from their positions.
		this.fromJVarClient(jv);
	}
	
	public RelationConverter(JDynArray jd) throws InvalidNestLevelException{
		super();
		init();
		// Same order again: init first, then fromJDyn reads the five lists from input.
		this.fromJDyn(jd);
	}
	
	//########################
	//GETTERS/SETTERS
	//########################

	/**
	  * Getter for relCustomerList
	  *
	  * @return  String[] relCustomerList
	  */	
	public String[] getRelCustomerList(){
		// toArray(new String[0]) returns a new array sized to the list. A caller changing the
		// returned array does not change this converter. An empty list gives a zero-length array,
		// never null.
		return relCustomerList.toArray(new String[0]);
	}

	/**
	  * Getter for reversRelCodeList
	  *
	  * @return  String[] reversRelCodeList
	  */	
	public String[] getReversRelCodeList(){
		// Like every getter here, this returns a fresh copy. Two calls return two distinct arrays
		// with equal contents.
		return reversRelCodeList.toArray(new String[0]);
	}

	/**
	  * Getter for relDelivOptList
	  *
	  * @return  String[] relDelivOptList
	  */	
	public String[] getRelDelivOptList(){
		return relDelivOptList.toArray(new String[0]);
	}

	/**
	  * Getter for ofCustomerList
	  *
	  * @return  String[] ofCustomerList
	  */	
	public String[] getOfCustomerList(){
		return ofCustomerList.toArray(new String[0]);
	}

	/**
	  * Getter for isRelationList
	  *
	  * @return  String[] isRelationList
	  */	
	public String[] getIsRelationList(){
		return isRelationList.toArray(new String[0]);
	}


	/**
	 * Setter for relCustomerList
	 * 
	 * @param newRelCustomerList
	 */
	public void setRelCustomerList(String[] newRelCustomerList){
		// Clears first so that the list ends up equal to the argument instead of growing.
		// Collections.addAll throws NullPointerException on a null array, and by then the clear
		// has already emptied the list. Null elements inside the array are kept as they are.
		this.relCustomerList.clear();
		Collections.addAll(this.relCustomerList, newRelCustomerList);
	}

	/**
	 * Setter for reversRelCodeList
	 * 
	 * @param newReversRelCodeList
	 */
	public void setReversRelCodeList(String[] newReversRelCodeList){
		// Same clear-then-add rule as the other setters. Passing {"X","Y"} leaves exactly two
		// entries, whatever was there before.
		this.reversRelCodeList.clear();
		Collections.addAll(this.reversRelCodeList, newReversRelCodeList);
	}

	/**
	 * Setter for relDelivOptList
	 * 
	 * @param newRelDelivOptList
	 */
	public void setRelDelivOptList(String[] newRelDelivOptList){
		this.relDelivOptList.clear();
		Collections.addAll(this.relDelivOptList, newRelDelivOptList);
	}

	/**
	 * Setter for ofCustomerList
	 * 
	 * @param newOfCustomerList
	 */
	public void setOfCustomerList(String[] newOfCustomerList){
		this.ofCustomerList.clear();
		Collections.addAll(this.ofCustomerList, newOfCustomerList);
	}

	/**
	 * Setter for isRelationList
	 * 
	 * @param newIsRelationList
	 */
	public void setIsRelationList(String[] newIsRelationList){
		this.isRelationList.clear();
		Collections.addAll(this.isRelationList, newIsRelationList);
	}


	//########################
	//CONVERSION METHODS
	//########################
	
	/**
	* Sets the Converter object data from the data object
	* @param data
	* @param converter
	* @throws InvalidNestLevelException
	*/
	public void dataToConverter(Relation data, RelationConverter converter) throws InvalidNestLevelException{
		// Works on any converter, not only this one, which lets the collection methods fill many
		// fresh converters from one instance. Because the setters copy, the converter never shares
		// list storage with data. If a getter of data returns null, the matching setter throws,
		// and the lists set before it stay changed.
		converter.setRelCustomerList(data.getRelCustomerList());
		converter.setReversRelCodeList(data.getReversRelCodeList());
		converter.setRelDelivOptList(data.getRelDelivOptList());
		converter.setOfCustomerList(data.getOfCustomerList());
		converter.setIsRelationList(data.getIsRelationList());
	}
	
	/**
	* Sets the data object from the Converter data
	* @param converter
	* @param data
	* @throws InvalidNestLevelException
	*/
	public void dataFromConverter(RelationConverter converter, Relation data) throws InvalidNestLevelException{
		// The converter getters hand over new arrays, so data receives its own copies. Lists are
		// copied in position order 1 to 5.
		data.setRelCustomerList((converter.getRelCustomerList()));
		data.setReversRelCodeList((converter.getReversRelCodeList()));
		data.setRelDelivOptList((converter.getRelDelivOptList()));
		data.setOfCustomerList((converter.getOfCustomerList()));
		data.setIsRelationList((converter.getIsRelationList()));
	}
	
	/**
	* Populate Converter List from data List
	*/
	public void dataListToConverterList(List<Relation> dataList, List<RelationConverter> converterList) throws InvalidNestLevelException{
		// Adds to converterList without clearing it, so existing entries stay in front. A dataList
		// of three relations adds three new converters in the same order.
		for (int i=0; i<dataList.size(); i++){
			RelationConverter converter = new RelationConverter();
			this.dataToConverter(dataList.get(i), converter);
			converterList.add(converter);
		}
	}
	
	/**
	* Populate data List from Converter List
	*/
	public void dataListFromConverterList(List<RelationConverter> converterList, List<Relation> dataList) throws InvalidNestLevelException{
		// Also adds without clearing. Each element becomes a new Relation filled through
		// dataFromConverter, and order is kept.
		for (int i=0; i<converterList.size(); i++){
			Relation data = new Relation();
			this.dataFromConverter(converterList.get(i), data);
			dataList.add(data);
		}
	}
	
	/**
	* Populate Converter array from data array
	*/
	public void dataArrayToConverterArray(Relation[] data, RelationConverter[] converter) throws InvalidNestLevelException{
		// converter must have at least data.length slots. Otherwise ArrayIndexOutOfBoundsException
		// is thrown after the earlier slots have been filled. Slots past data.length keep their
		// previous contents.
		for (int i=0; i<data.length; i++){
			RelationConverter rc = new RelationConverter();
			this.dataToConverter(data[i], rc);
			converter[i] = rc;
		}
	}
	
	/**
	* Populate data array from Converter array
	*/
	public void dataArrayFromConverterArray(RelationConverter[] converter, Relation[] data) throws InvalidNestLevelException{
		// Writes data[0] to data[converter.length - 1]. data must be at least that long, and any
		// longer tail is left untouched.
		for (int i=0; i<converter.length; i++){
			Relation relation = new Relation();
			this.dataFromConverter(converter[i], relation);
			data[i] = relation;
		}
	}
		
	//########################
	//jVar IMPLEMENTATION
	//########################
	
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// Called from the constructor right after init, so the lists start empty. Each
		// getStringList fills one list from its fixed position.
		JVarUtils utils = new JVarUtils();
		utils.getStringList(jv, RELCUSTOMERLIST_INDEX, relCustomerList);
		this.setRelCustomerList(this.relCustomerList.toArray(new String[0]));
		utils.getStringList(jv, REVERSRELCODELIST_INDEX, reversRelCodeList);
		this.setReversRelCodeList(this.reversRelCodeList.toArray(new String[0]));
		utils.getStringList(jv, RELDELIVOPTLIST_INDEX, relDelivOptList);
		this.setRelDelivOptList(this.relDelivOptList.toArray(new String[0]));
		utils.getStringList(jv, OFCUSTOMERLIST_INDEX, ofCustomerList);
		this.setOfCustomerList(this.ofCustomerList.toArray(new String[0]));
		utils.getStringList(jv, ISRELATIONLIST_INDEX, isRelationList);
		this.setIsRelationList(this.isRelationList.toArray(new String[0]));
	}
	
	/**
	* Populate a destination object from jVar
	*/
	public void fromJVar(Relation destination, jVar jv) throws InvalidNestLevelException {
		// Uses this converter's lists as scratch space. Each list is cleared, filled from its
		// position, then copied into destination as a new array. After the call, this converter
		// also holds the values just read.
		JVarUtils utils = new JVarUtils();
		relCustomerList.clear();
		// If a read part way through throws, destination keeps the lists already copied into it,
		// and the remaining lists are left as they were.
		utils.getStringList(jv, RELCUSTOMERLIST_INDEX, relCustomerList);
		destination.setRelCustomerList(this.relCustomerList.toArray(new String[0]));
		reversRelCodeList.clear();
		utils.getStringList(jv, REVERSRELCODELIST_INDEX, reversRelCodeList);
		destination.setReversRelCodeList(this.reversRelCodeList.toArray(new String[0]));
		relDelivOptList.clear();
		utils.getStringList(jv, RELDELIVOPTLIST_INDEX, relDelivOptList);
		destination.setRelDelivOptList(this.relDelivOptList.toArray(new String[0]));
		ofCustomerList.clear();
		utils.getStringList(jv, OFCUSTOMERLIST_INDEX, ofCustomerList);
		destination.setOfCustomerList(this.ofCustomerList.toArray(new String[0]));
		isRelationList.clear();
		utils.getStringList(jv, ISRELATIONLIST_INDEX, isRelationList);
		destination.setIsRelationList(this.isRelationList.toArray(new String[0]));
	}

	/**
	* Populate a destination object from a field of source jVar
	*/
	public void fromJVar(Relation destination, jVar jv, int fm) throws InvalidNestLevelException {
		// Same clear, read and copy steps as the two-argument form. Here every getStringList also
		// receives fm, so all five lists are read at fm together with their own index.
		JVarUtils utils = new JVarUtils();
		relCustomerList.clear();
		utils.getStringList(jv, fm, RELCUSTOMERLIST_INDEX, relCustomerList);
		destination.setRelCustomerList(this.relCustomerList.toArray(new String[0]));
		reversRelCodeList.clear();
		utils.getStringList(jv, fm, REVERSRELCODELIST_INDEX, reversRelCodeList);
		destination.setReversRelCodeList(this.reversRelCodeList.toArray(new String[0]));
		relDelivOptList.clear();
		utils.getStringList(jv, fm, RELDELIVOPTLIST_INDEX, relDelivOptList);
		destination.setRelDelivOptList(this.relDelivOptList.toArray(new String[0]));
		ofCustomerList.clear();
		utils.getStringList(jv, fm, OFCUSTOMERLIST_INDEX, ofCustomerList);
		destination.setOfCustomerList(this.ofCustomerList.toArray(new String[0]));
		isRelationList.clear();
		utils.getStringList(jv, fm, ISRELATIONLIST_INDEX, isRelationList);
		destination.setIsRelationList(this.isRelationList.toArray(new String[0]));
	}
	
	/**
	* @throws InvalidNestLevelException
	*/
	public void fromJVar(Relation destination, jVar jv, int fm, int vm) throws InvalidNestLevelException {
		@SuppressWarnings("unused")
		JVarUtils utils = new JVarUtils();
		// Throws for any fm and vm through illegalNestLevel, so a Relation cannot be read at this
		// depth. destination and this converter's lists are not touched.
		this.illegalNestLevel("relCustomerList of type List<String> can not be converted from single sub-value");
	}
	
	/**
	* Populate a destination List of objects from jVar
	*/
	@SuppressWarnings("unchecked")
	public void fromJVar(List<Relation> destination, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<RelationConverter> converterBP = new ArrayList<RelationConverter>();
		// A fresh empty converter goes to getJVarObjectList as the prototype, and the results
		// collect in the new converterBP list.
		utils.getJVarObjectList(jv, converterBP, new RelationConverter());
		// Converted relations are added to destination without clearing it first. A destination
		// that already holds two entries keeps them in front.
		this.dataListFromConverterList(converterBP, destination);
	}

	/**
	* Populate a destination List of objects from jVar
	*/
	public void fromJVar(List<Relation> destination, jVar jv, int fm) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<RelationConverter> converterBP = new ArrayList<RelationConverter>();
		// Same as the two-argument List form, but the objects are taken from jv at fm.
		utils.getJVarObjectList(jv, fm, converterBP, new RelationConverter());
		this.dataListFromConverterList(converterBP, destination);
	}
	
	/**
	* Populate a destination array of objects from jVar
	*/
	public void fromJVar(Relation[] destination, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The intermediate array is sized by the number of attributes in jv.
		// dataArrayFromConverterArray then writes that many elements, so destination must be at
		// least that long.
		RelationConverter[] converterBP = new RelationConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, converterBP, new RelationConverter());
		this.dataArrayFromConverterArray(converterBP, destination);
	}
	
	/**
	* Populate a destination array of objects from jVar
	*/
	public void fromJVar(Relation[] destination, jVar jv, int fm) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Here the size comes from the number of values at fm. With three values, destination[0]
		// to destination[2] are replaced.
		RelationConverter[] converterBP = new RelationConverter[utils.getNumberOfValues(jv, fm)];
		utils.getJVarObjectArray(jv, fm, converterBP, new RelationConverter());
		this.dataArrayFromConverterArray(converterBP, destination);
	}
	
	/**
	* Populate a jVar from this Converter object
	*/
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Starts from a new jVar from jVarFactory and writes this converter's five lists at
		// positions 1 to 5. It does not read any Relation.
		jVar jv = jVarFactory.get();
		utils.setValue(jv, RELCUSTOMERLIST_INDEX, relCustomerList);
		utils.setValue(jv, REVERSRELCODELIST_INDEX, reversRelCodeList);
		utils.setValue(jv, RELDELIVOPTLIST_INDEX, relDelivOptList);
		utils.setValue(jv, OFCUSTOMERLIST_INDEX, ofCustomerList);
		utils.setValue(jv, ISRELATIONLIST_INDEX, isRelationList);
		return jv;
	}
	
	/**
	* Populates jVar from a destination object
	*/
	public jVar toJVar(Relation destination) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Reads straight from destination without touching this converter's lists. Arrays.asList
		// wraps each array as a fixed-size view, and a null array makes asList throw
		// NullPointerException.
		utils.setValue(jv, RELCUSTOMERLIST_INDEX, Arrays.asList((destination.getRelCustomerList())));
		utils.setValue(jv, REVERSRELCODELIST_INDEX, Arrays.asList((destination.getReversRelCodeList())));
		utils.setValue(jv, RELDELIVOPTLIST_INDEX, Arrays.asList((destination.getRelDelivOptList())));
		utils.setValue(jv, OFCUSTOMERLIST_INDEX, Arrays.asList((destination.getOfCustomerList())));
		utils.setValue(jv, ISRELATIONLIST_INDEX, Arrays.asList((destination.getIsRelationList())));
		return jv;
	}

	/**
	 * Populate jVar from a destination List of objects
	 */
	public jVar toJVar(List<Relation> destinationList) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
			// Each element i is written at position i + 1 through a new converter, so three
			// relations fill positions 1, 2 and 3. An empty list returns the empty jVar.
			for (int i=0; i<destinationList.size(); i++){
				RelationConverter rc = new RelationConverter();
				this.dataToConverter(destinationList.get(i), rc);
				utils.setValue(jv, i + 1, rc);
			}
		return jv;
	}
	
	/**
	 * Populate jVar from a destination array of objects
	 */
	public jVar toJVar(Relation[] destinationArray) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
			// Same layout as the List form: destinationArray[0] goes to position 1. A null element
			// makes dataToConverter throw when it calls a getter.
			for (int i=0; i<destinationArray.length; i++){
				RelationConverter rc = new RelationConverter();
				this.dataToConverter(destinationArray[i], rc);
				utils.setValue(jv, i + 1, rc);
			}
		return jv;
	}
	
	/**
	* Creates a Converter object from jVar
	*/
	public JVarObject get(jVar input) throws InvalidNestLevelException {
		// A null input gives an empty converter instead of an exception. Any other input is read
		// through the jVar constructor.
		if (input == null) {
			return new RelationConverter();
		}else {
			return new RelationConverter(input);
		}
	}

	//########################
	//jVarClient IMPLEMENTATION
	//########################
	
	
	/**
	 * Populate this Converter object from jVarClient
	 */
	public void fromJVarClient(jVarClient jvarClient) throws InvalidNestLevelException {
		// Same steps as fromJVar(jVar), but through the JVarClientUtils singleton. The constructor
		// calls it right after init, so the lists start empty.
		JVarClientUtils.getInstance().getStringList(jvarClient, RELCUSTOMERLIST_INDEX, relCustomerList);
		this.setRelCustomerList(this.relCustomerList.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jvarClient, REVERSRELCODELIST_INDEX, reversRelCodeList);
		this.setReversRelCodeList(this.reversRelCodeList.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jvarClient, RELDELIVOPTLIST_INDEX, relDelivOptList);
		this.setRelDelivOptList(this.relDelivOptList.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jvarClient, OFCUSTOMERLIST_INDEX, ofCustomerList);
		this.setOfCustomerList(this.ofCustomerList.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jvarClient, ISRELATIONLIST_INDEX, isRelationList);
		this.setIsRelationList(this.isRelationList.toArray(new String[0]));
	}
	
	/**
	 * Populate a destination object from jVarClient
	 */
	public void fromJVarClient(Relation destination, jVarClient jvarClient) throws InvalidNestLevelException {
		relCustomerList.clear();
		// Each list is cleared before its read, so values from an earlier call cannot leak into
		// destination. The same scratch-list pattern as the jVar form follows.
		JVarClientUtils.getInstance().getStringList(jvarClient, RELCUSTOMERLIST_INDEX, relCustomerList);
		destination.setRelCustomerList(this.relCustomerList.toArray(new String[0]));
		reversRelCodeList.clear();
		JVarClientUtils.getInstance().getStringList(jvarClient, REVERSRELCODELIST_INDEX, reversRelCodeList);
		destination.setReversRelCodeList(this.reversRelCodeList.toArray(new String[0]));
		relDelivOptList.clear();
		JVarClientUtils.getInstance().getStringList(jvarClient, RELDELIVOPTLIST_INDEX, relDelivOptList);
		destination.setRelDelivOptList(this.relDelivOptList.toArray(new String[0]));
		ofCustomerList.clear();
		JVarClientUtils.getInstance().getStringList(jvarClient, OFCUSTOMERLIST_INDEX, ofCustomerList);
		destination.setOfCustomerList(this.ofCustomerList.toArray(new String[0]));
		isRelationList.clear();
		JVarClientUtils.getInstance().getStringList(jvarClient, ISRELATIONLIST_INDEX, isRelationList);
		destination.setIsRelationList(this.isRelationList.toArray(new String[0]));
	}
	
	/**
	 * Populate a destination object from a field of jVarClient
	 */
	public void fromJVarClient(Relation destination, jVarClient jvarClient, int fm) throws InvalidNestLevelException {
		relCustomerList.clear();
		// Every read also passes fm, so the five lists are taken at fm with their own index. The
		// lists are cleared one by one, just before each is read.
		JVarClientUtils.getInstance().getStringList(jvarClient, fm, RELCUSTOMERLIST_INDEX, relCustomerList);
		destination.setRelCustomerList(this.relCustomerList.toArray(new String[0]));
		reversRelCodeList.clear();
		JVarClientUtils.getInstance().getStringList(jvarClient, fm, REVERSRELCODELIST_INDEX, reversRelCodeList);
		destination.setReversRelCodeList(this.reversRelCodeList.toArray(new String[0]));
		relDelivOptList.clear();
		JVarClientUtils.getInstance().getStringList(jvarClient, fm, RELDELIVOPTLIST_INDEX, relDelivOptList);
		destination.setRelDelivOptList(this.relDelivOptList.toArray(new String[0]));
		ofCustomerList.clear();
		JVarClientUtils.getInstance().getStringList(jvarClient, fm, OFCUSTOMERLIST_INDEX, ofCustomerList);
		destination.setOfCustomerList(this.ofCustomerList.toArray(new String[0]));
		isRelationList.clear();
		JVarClientUtils.getInstance().getStringList(jvarClient, fm, ISRELATIONLIST_INDEX, isRelationList);
		destination.setIsRelationList(this.isRelationList.toArray(new String[0]));
	}
		
	/**
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(Relation destination, jVarClient jvarClient, int fm, int vm) throws InvalidNestLevelException {
		// Throws for any arguments, so a Relation cannot be read from a jVarClient at this depth.
		// Nothing is written to destination.
		this.illegalNestLevel("relCustomerList of type List<String> can not be converted from single sub-value");
	}
	
	/**
	 * Populate a destination List of objects from jVarClient
	 */
	public void fromJVarClient(List<Relation> destinationList, jVarClient jvarClient) throws InvalidNestLevelException {
		List<RelationConverter> rcList = new ArrayList<RelationConverter>();
		// The empty prototype converter is passed to getJVarObjectList. The converted results are
		// then added to destinationList without clearing it.
		JVarClientUtils.getInstance().getJVarObjectList(jvarClient, rcList, new RelationConverter());
		this.dataListFromConverterList(rcList, destinationList);
	}

	/**
	 * Populate a destination List of objects from jVarClient
	 */
	public void fromJVarClient(List<Relation> destinationList, jVarClient jvarClient, int fm) throws InvalidNestLevelException {
		List<RelationConverter> rcList = new ArrayList<RelationConverter>();
		// Same as the two-argument List form, but the objects are read at fm.
		JVarClientUtils.getInstance().getJVarObjectList(jvarClient, fm, rcList, new RelationConverter());
		this.dataListFromConverterList(rcList, destinationList);
	}
	
	/**
	 * Populate a destination array of objects from jVarClient
	 */
	public void fromJVarClient(Relation[] destinationArray, jVarClient jvarClient) throws InvalidNestLevelException {
		// The converter array is sized by getNumberOfAttributes of jvarClient. destinationArray
		// must be at least that long, or the copy throws part way.
		RelationConverter[] rcArray = new RelationConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jvarClient)];
		JVarClientUtils.getInstance().getJVarObjectArray(jvarClient, rcArray, new RelationConverter());
		this.dataArrayFromConverterArray(rcArray, destinationArray);
	}
	
	/**
	 * Populate a destination array of objects from jVarClient
	 */
	public void fromJVarClient(Relation[] destinationArray, jVarClient jvarClient, int fm) throws InvalidNestLevelException {
		// Sized by the number of values at fm. destinationArray is filled from index 0 upward.
		RelationConverter[] rcArray = new RelationConverter[JVarClientUtils.getInstance().getNumberOfValues(jvarClient, fm)];
		JVarClientUtils.getInstance().getJVarObjectArray(jvarClient, fm, rcArray, new RelationConverter());
		this.dataArrayFromConverterArray(rcArray, destinationArray);
	}
	
	/**
	 * Populate jVarClient from this Converter object
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Writes this converter's five lists at positions 1 to 5 of a new jVarClient from
		// jVarClientFactory.
		jVarClient jvarClient = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jvarClient, RELCUSTOMERLIST_INDEX, relCustomerList);
		JVarClientUtils.getInstance().setValue(jvarClient, REVERSRELCODELIST_INDEX, reversRelCodeList);
		JVarClientUtils.getInstance().setValue(jvarClient, RELDELIVOPTLIST_INDEX, relDelivOptList);
		JVarClientUtils.getInstance().setValue(jvarClient, OFCUSTOMERLIST_INDEX, ofCustomerList);
		JVarClientUtils.getInstance().setValue(jvarClient, ISRELATIONLIST_INDEX, isRelationList);
		return jvarClient;
	}
	
	/**
	 * Populates jVarClient from a destination object
	 */
	public jVarClient toJVarClient(Relation destination) throws InvalidNestLevelException {
		jVarClient jvarClient = jVarClientFactory.get();
		// Wraps each array from destination with Arrays.asList; a null array throws
		// NullPointerException. This converter's lists are not used.
		JVarClientUtils.getInstance().setValue(jvarClient, RELCUSTOMERLIST_INDEX, Arrays.asList((destination.getRelCustomerList())));
		JVarClientUtils.getInstance().setValue(jvarClient, REVERSRELCODELIST_INDEX, Arrays.asList((destination.getReversRelCodeList())));
		JVarClientUtils.getInstance().setValue(jvarClient, RELDELIVOPTLIST_INDEX, Arrays.asList((destination.getRelDelivOptList())));
		JVarClientUtils.getInstance().setValue(jvarClient, OFCUSTOMERLIST_INDEX, Arrays.asList((destination.getOfCustomerList())));
		JVarClientUtils.getInstance().setValue(jvarClient, ISRELATIONLIST_INDEX, Arrays.asList((destination.getIsRelationList())));
		return jvarClient;
	}

	/**
	 * Populate jVarClient from a list of destination objects
	 */
	public jVarClient toJVarClient(List<Relation> destinationList) throws InvalidNestLevelException{
		jVarClient jvarClient = jVarClientFactory.get();
			// Element i goes to position i + 1 through a fresh converter per element. An empty
			// list returns the empty jVarClient.
			for (int i=0; i<destinationList.size(); i++){
				RelationConverter rc = new RelationConverter();
				this.dataToConverter(destinationList.get(i), rc);
				JVarClientUtils.getInstance().setValue(jvarClient, i + 1, rc);
			}
		return jvarClient;
	}
	
	/**
	 * Populate jVarClient from a destination array of objects
	 */
	public jVarClient toJVarClient(Relation[] destinationArray) throws InvalidNestLevelException{
		jVarClient jvarClient = jVarClientFactory.get();
			// Same position rule as the List form. An array of length 0 returns the empty
			// jVarClient.
			for (int i=0; i<destinationArray.length; i++){
				RelationConverter rc = new RelationConverter();
				this.dataToConverter(destinationArray[i], rc);
				JVarClientUtils.getInstance().setValue(jvarClient, i + 1, rc);
			}
		return jvarClient;
	}

	/**
	 * Creates a Converter object from jVarClient
	 */
	public JVarClientObject get(jVarClient input) throws InvalidNestLevelException {
		// A null input yields an empty converter. Otherwise the jVarClient constructor reads all
		// five lists.
		if (input == null) {
			return new RelationConverter();
		}else {
			return new RelationConverter(input);
		}
	}

	//########################
	//JDyn IMPLEMENTATION
	//########################
	
	/**
	 * Populate this Converter object from JDynArray
	 */
	public void fromJDyn(JDynArray input) throws InvalidNestLevelException {
		// The JDynArray counterpart of fromJVar(jVar). It is reached from the constructor after
		// init, so the five lists start empty.
		JDynUtils.getInstance().getStringList(input, RELCUSTOMERLIST_INDEX, relCustomerList);
		this.setRelCustomerList(this.relCustomerList.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(input, REVERSRELCODELIST_INDEX, reversRelCodeList);
		this.setReversRelCodeList(this.reversRelCodeList.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(input, RELDELIVOPTLIST_INDEX, relDelivOptList);
		this.setRelDelivOptList(this.relDelivOptList.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(input, OFCUSTOMERLIST_INDEX, ofCustomerList);
		this.setOfCustomerList(this.ofCustomerList.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(input, ISRELATIONLIST_INDEX, isRelationList);
		this.setIsRelationList(this.isRelationList.toArray(new String[0]));
	}
	
	/**
	 * Populate a destination object from JDynArray
	 */
	public void fromJDyn(Relation destination, JDynArray input) throws InvalidNestLevelException {
		relCustomerList.clear();
		// Clear, read, copy: destination gets a new array for each list, and this converter keeps
		// the same values.
		JDynUtils.getInstance().getStringList(input, RELCUSTOMERLIST_INDEX, relCustomerList);
		destination.setRelCustomerList(this.relCustomerList.toArray(new String[0]));
		reversRelCodeList.clear();
		JDynUtils.getInstance().getStringList(input, REVERSRELCODELIST_INDEX, reversRelCodeList);
		destination.setReversRelCodeList(this.reversRelCodeList.toArray(new String[0]));
		relDelivOptList.clear();
		JDynUtils.getInstance().getStringList(input, RELDELIVOPTLIST_INDEX, relDelivOptList);
		destination.setRelDelivOptList(this.relDelivOptList.toArray(new String[0]));
		ofCustomerList.clear();
		JDynUtils.getInstance().getStringList(input, OFCUSTOMERLIST_INDEX, ofCustomerList);
		destination.setOfCustomerList(this.ofCustomerList.toArray(new String[0]));
		isRelationList.clear();
		JDynUtils.getInstance().getStringList(input, ISRELATIONLIST_INDEX, isRelationList);
		destination.setIsRelationList(this.isRelationList.toArray(new String[0]));
	}
	
	/**
	 * Populate a destination object from a field of JDynArray
	 */
	public void fromJDyn(Relation destination, JDynArray input, int fm) throws InvalidNestLevelException {
		relCustomerList.clear();
		// Every JDynUtils read also passes fm, so the lists are taken at fm with their own index.
		JDynUtils.getInstance().getStringList(input, fm, RELCUSTOMERLIST_INDEX, relCustomerList);
		destination.setRelCustomerList(this.relCustomerList.toArray(new String[0]));
		reversRelCodeList.clear();
		JDynUtils.getInstance().getStringList(input, fm, REVERSRELCODELIST_INDEX, reversRelCodeList);
		destination.setReversRelCodeList(this.reversRelCodeList.toArray(new String[0]));
		relDelivOptList.clear();
		JDynUtils.getInstance().getStringList(input, fm, RELDELIVOPTLIST_INDEX, relDelivOptList);
		destination.setRelDelivOptList(this.relDelivOptList.toArray(new String[0]));
		ofCustomerList.clear();
		JDynUtils.getInstance().getStringList(input, fm, OFCUSTOMERLIST_INDEX, ofCustomerList);
		destination.setOfCustomerList(this.ofCustomerList.toArray(new String[0]));
		isRelationList.clear();
		JDynUtils.getInstance().getStringList(input, fm, ISRELATIONLIST_INDEX, isRelationList);
		destination.setIsRelationList(this.isRelationList.toArray(new String[0]));
	}
		
	/**
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(Relation destination, JDynArray input, int fm, int vm) throws InvalidNestLevelException {
		// Always throws InvalidNestLevelException with the shown message, whatever fm and vm are.
		this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}
	
	/**
	 * Populate a destination List of objects from JDynArray
	 */
	public void fromJDyn(List<Relation> inputList, JDynArray input) throws InvalidNestLevelException {
		List<RelationConverter> rcList = new ArrayList<RelationConverter>();
		// The empty prototype converter is passed to getJDynObjectList. Results are added to
		// inputList, which is the destination despite its name, without clearing it.
		JDynUtils.getInstance().getJDynObjectList(input, rcList, new RelationConverter());
		this.dataListFromConverterList(rcList, inputList);
	}

	/**
	 * Populate a destination List of objects from JDynArray
	 */
	public void fromJDyn(List<Relation> inputList, JDynArray input, int fm) throws InvalidNestLevelException {
		List<RelationConverter> rcList = new ArrayList<RelationConverter>();
		// Same as the two-argument List form, but the objects are taken at fm.
		JDynUtils.getInstance().getJDynObjectList(input, fm, rcList, new RelationConverter());
		this.dataListFromConverterList(rcList, inputList);
	}
	
	/**
	 * Populate a destination List of objects from JDynArray
	 */
	public void fromJDyn(List<Relation> inputList, JDynArray input, int fm, int vm) throws InvalidNestLevelException {
		List<RelationConverter> rcList = new ArrayList<RelationConverter>();
		// Unlike the single-object vm overload, reading a List at fm and vm is passed on to
		// getJDynObjectList rather than rejected.
		JDynUtils.getInstance().getJDynObjectList(input, fm, vm, rcList, new RelationConverter());
		this.dataListFromConverterList(rcList, inputList);
	}
	
	/**
	 * Populate a destination array of objects from JDynArray
	 */
	public void fromJDyn(Relation[] inputArray, JDynArray input) throws InvalidNestLevelException {
		// The array is sized from the attribute count of input. inputArray must hold at least that
		// many elements.
		RelationConverter[] rcArray = new RelationConverter[input.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(input, rcArray, new RelationConverter());
		this.dataArrayFromConverterArray(rcArray, inputArray);
	}
	
	/**
	 * Populate a destination array of objects from JDynArray
	 */
	public void fromJDyn(Relation[] inputArray, JDynArray input, int fm) throws InvalidNestLevelException {
		// Sized by the number of values at fm. inputArray is filled from index 0.
		RelationConverter[] rcArray = new RelationConverter[input.getNumberOfValues(fm)];
		JDynUtils.getInstance().getJDynObjectArray(input, fm, rcArray, new RelationConverter());
		this.dataArrayFromConverterArray(rcArray, inputArray);
	}
			
	/**
	 * Populate an array of objects from JDynArray
	 */
	public void fromJDyn(Relation[] inputArray, JDynArray input, int fm, int vm) throws InvalidNestLevelException {
		for (int i=1; i<=input.getNumberOfSubValues(fm, vm); i++) {
			Relation destination = new Relation();
			this.fromJDyn(destination, input, fm, vm);
			inputArray[i-1] = destination;
		}
	}
	
	/**
	 * Populate a JDynArray object from this Converter object
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		// Writes this converter's five lists into a new JDynArray at positions 1 to 5.
		JDynArray output = new JDynArray();
		JDynUtils.getInstance().setValue(output, RELCUSTOMERLIST_INDEX, relCustomerList);
		JDynUtils.getInstance().setValue(output, REVERSRELCODELIST_INDEX, reversRelCodeList);
		JDynUtils.getInstance().setValue(output, RELDELIVOPTLIST_INDEX, relDelivOptList);
		JDynUtils.getInstance().setValue(output, OFCUSTOMERLIST_INDEX, ofCustomerList);
		JDynUtils.getInstance().setValue(output, ISRELATIONLIST_INDEX, isRelationList);
		return output;
	}
	
	/**
	 * Populates JDynArray object from destination object
	 */
	public JDynArray toJDyn(Relation destination) throws InvalidNestLevelException {
		JDynArray output = new JDynArray();
		// Reads from destination directly and leaves this converter's lists unchanged. A null
		// array from destination makes Arrays.asList throw.
		JDynUtils.getInstance().setValue(output, RELCUSTOMERLIST_INDEX, Arrays.asList(destination.getRelCustomerList()));
		JDynUtils.getInstance().setValue(output, REVERSRELCODELIST_INDEX, Arrays.asList(destination.getReversRelCodeList()));
		JDynUtils.getInstance().setValue(output, RELDELIVOPTLIST_INDEX, Arrays.asList(destination.getRelDelivOptList()));
		JDynUtils.getInstance().setValue(output, OFCUSTOMERLIST_INDEX, Arrays.asList(destination.getOfCustomerList()));
		JDynUtils.getInstance().setValue(output, ISRELATIONLIST_INDEX, Arrays.asList(destination.getIsRelationList()));
		return output;
	}

	/**
	 * Populate JDynArray output from destination object
	 */
	public void toJDyn(Relation destination, JDynArray output, int fm) throws InvalidNestLevelException {
		// Writes into the caller's output instead of a new one, at fm with each list's index. The
		// array overload calls this with fm = i + 1.
		JDynUtils.getInstance().setValue(output, fm, RELCUSTOMERLIST_INDEX, Arrays.asList(destination.getRelCustomerList()));
		JDynUtils.getInstance().setValue(output, fm, REVERSRELCODELIST_INDEX, Arrays.asList(destination.getReversRelCodeList()));
		JDynUtils.getInstance().setValue(output, fm, RELDELIVOPTLIST_INDEX, Arrays.asList(destination.getRelDelivOptList()));
		JDynUtils.getInstance().setValue(output, fm, OFCUSTOMERLIST_INDEX, Arrays.asList(destination.getOfCustomerList()));
		JDynUtils.getInstance().setValue(output, fm, ISRELATIONLIST_INDEX, Arrays.asList(destination.getIsRelationList()));
	}
	
	/**
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(Relation destination, JDynArray output, int fm, int vm) throws InvalidNestLevelException {
		// Always throws, so a Relation cannot be written at the vm depth. output is left
		// unchanged.
		this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}
	
	/**
	 * Populate JDynArray from a destination List of objects
	 */
	public JDynArray toJDyn(List<Relation> outputList) throws InvalidNestLevelException{
		JDynArray output = new JDynArray();
		List<RelationConverter> rcList = new ArrayList<RelationConverter>();
		// Each relation becomes a fresh converter first. setJDynObjectList then writes them all
		// into the new JDynArray.
		this.dataListToConverterList(outputList, rcList);
		JDynUtils.getInstance().setJDynObjectList(output, rcList);
		return output;
	}

	/**
	 * Populate JDynArray from a destination List of objects
	 */
	public void toJDyn(List<Relation> outputList, JDynArray output, int fm) throws InvalidNestLevelException{
		List<RelationConverter> rcList = new ArrayList<RelationConverter>();
		this.dataListToConverterList(outputList, rcList);
		// Same conversion as above, but the converters are written into output at fm.
		JDynUtils.getInstance().setJDynObjectList(output, fm, rcList);
	}
	
	/**
	 * Populate JDynArray from a destination List of objects
	 */
	public void toJDyn(List<Relation> outputList, JDynArray output, int fm, int vm) throws InvalidNestLevelException{
		// Only an empty list is accepted at this depth. For an empty list, an empty string is
		// inserted at fm, vm and position 1; a list of one or more relations throws.
		if(outputList.size() > 0){
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}else {
			output.insert("", fm, vm, 1);
		}
	}
	
	/**
	 * Populate JDynArray from a destination array of objects
	 */
	public JDynArray toJDyn(Relation[] outputArray) throws InvalidNestLevelException{
		JDynArray output = new JDynArray();
			// Element i is written through the three-argument single-object overload at fm = i +
			// 1, so [r1, r2] puts r1's lists under 1 and r2's under 2. No intermediate converters
			// are built.
			for (int i=0; i<outputArray.length; i++){
				this.toJDyn(outputArray[i], output, i + 1);
			}
		return output;
	}
	
	/**
	 * Populate JDynArray from a destination array of objects
	 */
	public void toJDyn(Relation[] outputArray, JDynArray output, int fm) throws InvalidNestLevelException{
			// Inside one field, the elements are written in order through the list overload, the
			// first value being 1.
			this.toJDyn(Arrays.asList(outputArray), output, fm);
	}
	
	/**
	 * Populate JDynArray from a destination array of objects
	 */
	public void toJDyn(Relation[] outputArray, JDynArray output, int fm, int vm) throws InvalidNestLevelException{
		// Same rule as the List form: a zero-length array inserts an empty string at fm and vm,
		// and any longer array throws.
		if(outputArray.length > 0){
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}else {
			output.insert("", fm, vm, 1);
		}
	}
	
	/**
	* Used to throw an exception on illegal conversion
	* @throws InvalidNestLevelException
	*/
	public void illegalNestLevel(String str) throws InvalidNestLevelException{
		// The shared throw point for every unsupported depth. It never returns normally, so a
		// caller's later statements do not run.
		throw new InvalidNestLevelException(str);
	}
	
	/**
	 * Creates a JDynObject from JDynArray
	 */
	public JDynObject get(JDynArray input) throws InvalidNestLevelException {
		// A null input gives an empty converter. Otherwise the JDynArray constructor reads the
		// five lists.
		if (input == null) {
			return new RelationConverter();
		}else {
			return new RelationConverter(input);
		}
	}
}
