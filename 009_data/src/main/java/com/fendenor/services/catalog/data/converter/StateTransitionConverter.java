/*
 * Converts a state transition record (initial state, function, target state) between the
 * StateTransition data object and three multi-value record formats: jVar, jVarClient and
 * JDynArray. Each field sits at the fixed position 1, 2 or 3. Depending on the overload, that
 * position is at top level, inside a given field, or inside a given value of a field. Collections
 * are read by collecting converters through the format's utility class and then copying each one
 * into a new StateTransition. They are written either through intermediate converters or by
 * placing each record at consecutive positions. The get overrides return an empty converter for
 * null input and a parsed converter otherwise.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.StateTransition;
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

public class StateTransitionConverter implements JVarObject, JVarClientObject, JDynObject{
	/**
	 * Positions of the three fields in every record layout. Reading and writing use the same
	 * numbers, so changing one constant moves that field in both directions and no longer matches
	 * records written with the old position.
	 */
	final int INITIALSTATE_INDEX=1;
	final int FUNCTION_INDEX=2;
	final int TARGETSTATE_INDEX=3;
	/**
	 * Hold the converter's own copy of the three fields. The no-object fromX methods fill them,
	 * and the no-argument toX methods write them out.
	 */
	private String initialState;
	private String function;
	private String targetState;
	/**
	 * Constructor for StateTransitionConverter
	 */
	public StateTransitionConverter(){
		init();
	}
	/**
	 * Sets all three fields to the empty string, so a converter built without input never holds
	 * null. The parsing constructors call this first and then overwrite all three fields from
	 * their input.
	 */
	private void init(){
		this.initialState = ""; 
		this.function = ""; 
		this.targetState = ""; 
	}
	/**
	 * Constructor reading the fields from a jVar
	 */
	public StateTransitionConverter(jVar VD) throws InvalidNestLevelException{
		init();
		fromJVar(VD);
	}
	/**
	 * Reads positions 1 to 3 from the top level of a jVarClient through JVarClientUtils.
	 */
	public StateTransitionConverter(jVarClient VD) throws InvalidNestLevelException{
		init();
		fromJVarClient(VD);
	}
	/**
	 * Reads positions 1 to 3 from the top level of a JDynArray through JDynUtils.
	 */
	public StateTransitionConverter(JDynArray DA) throws InvalidNestLevelException{
		init();
		fromJDyn(DA);
	}
	/**
	 * @return The value of InitialState
	 */
	public String getInitialState(){
		return this.initialState;
	}
	/**
	 * @return The value of Function
	 */
	public String getFunction(){
		return this.function;
	}
	/**
	 * @return The value of TargetState
	 */
	public String getTargetState(){
		return this.targetState;
	}
	/**
	 * @param newInitialState
	 */
	public void setInitialState(String newInitialState){
		this.initialState = newInitialState;
	}
	/**
	 * @param newFunction
	 */
	public void setFunction(String newFunction){
		this.function = newFunction;
	}
	/**
	 * @param newTargetState
	 */
	public void setTargetState(String newTargetState){
		this.targetState = newTargetState;
	}
	/**
	 * Copies the three fields from inData to outData. The converter this is called on is neither
	 * read nor changed, so any instance can do the copy.
	 */
	public void dataToConverter(StateTransition  inData, StateTransitionConverter outData)throws InvalidNestLevelException{
		outData.setInitialState(inData.getInitialState());
		outData.setFunction(inData.getFunction());
		outData.setTargetState(inData.getTargetState());
	}
	/**
	 * Copies in the opposite direction, into a caller-supplied StateTransition. As with
	 * dataToConverter, the receiving converter's own fields play no part.
	 */
	public void dataFromConverter(StateTransitionConverter  inData, StateTransition outData)throws InvalidNestLevelException{
		outData.setInitialState(inData.getInitialState());
		outData.setFunction(inData.getFunction());
		outData.setTargetState(inData.getTargetState());
	}
	/**
	 * Appends one new converter per input entry to outData, in input order. Entries already in
	 * outData are kept, and an empty inData leaves outData unchanged.
	 */
	public void dataListToConverterList(List<StateTransition> inData, List<StateTransitionConverter> outData)throws InvalidNestLevelException{
		for(int i=0;i< inData.size() ; i++)
		{
			StateTransitionConverter converterObject = new StateTransitionConverter();
			dataToConverter(inData.get(i),converterObject);
			outData.add(converterObject);
		}
	}
	/**
	 * Appends a new StateTransition per converter to outData, keeping any existing entries. This
	 * is the last step of every list reader below.
	 */
	public void dataListFromConverterList(List<StateTransitionConverter> inData,List<StateTransition> outData)throws InvalidNestLevelException{
		for(int i=0;i< inData.size() ; i++)
		{
			StateTransition dataObject = new StateTransition();
			dataFromConverter(inData.get(i),dataObject);
			outData.add(dataObject);
		}
	}
	/**
	 * Writes converter i into outData[i]. outData must be at least as long as inData, or an
	 * ArrayIndexOutOfBoundsException is thrown; any slots beyond inData.length keep their previous
	 * contents.
	 */
	public void dataArrayToConverterArray(StateTransition[]  inData, StateTransitionConverter[] outData)throws InvalidNestLevelException{
		for(int i = 0; i < inData.length; i++)
		{
			StateTransitionConverter converterObject = new StateTransitionConverter();
			dataToConverter(inData[i],converterObject);
			outData[i]=converterObject;
		}
	}
	/**
	 * Same index-for-index copy into StateTransition objects. outData must be at least as long as
	 * inData.
	 */
	public void dataArrayFromConverterArray(StateTransitionConverter[]  inData, StateTransition[] outData)throws InvalidNestLevelException{
		for(int i = 0; i < inData.length; i++)
		{
			StateTransition dataObject = new StateTransition();
			dataFromConverter(inData[i],dataObject);
			outData[i]=dataObject;
		}
	}
	/**
	 * Fills this converter from positions 1 to 3 at the top level of VD. The jVar methods create a
	 * new JVarUtils on each call, while the jVarClient and JDyn methods obtain their helper
	 * through getInstance().
	 */
	public void fromJVar(jVar VD) throws InvalidNestLevelException{
		JVarUtils UT = new JVarUtils();
		setInitialState(UT.getString(VD, INITIALSTATE_INDEX));
		setFunction(UT.getString(VD, FUNCTION_INDEX));
		setTargetState(UT.getString(VD, TARGETSTATE_INDEX));
	}
	public void fromJVar(StateTransition object, jVar VD) throws InvalidNestLevelException{
		JVarUtils UT = new JVarUtils();
		object.setInitialState(UT.getString(VD, INITIALSTATE_INDEX));
		object.setFunction(UT.getString(VD, FUNCTION_INDEX));
		object.setTargetState(UT.getString(VD, TARGETSTATE_INDEX));
	}
	/**
	 * Reads the record from inside field fieldNum: each field index is passed as the coordinate
	 * after fieldNum. For example, with fieldNum 4 the function comes from coordinate 2 under
	 * field 4.
	 */
	public void fromJVar(StateTransition object, jVar VD, int fieldNum) throws InvalidNestLevelException{
		JVarUtils UT = new JVarUtils();
		object.setInitialState(UT.getString(VD, fieldNum,INITIALSTATE_INDEX));
		object.setFunction(UT.getString(VD, fieldNum,FUNCTION_INDEX));
		object.setTargetState(UT.getString(VD, fieldNum,TARGETSTATE_INDEX));
	}
	/**
	 * Goes one level deeper. The three fields are read at positions 1 to 3 under value mvNum of
	 * field fieldNum.
	 */
	public void fromJVar(StateTransition object, jVar VD, int fieldNum, int mvNum) throws InvalidNestLevelException{
		JVarUtils UT = new JVarUtils();
		object.setInitialState(UT.getString(VD, fieldNum,mvNum,INITIALSTATE_INDEX));
		object.setFunction(UT.getString(VD, fieldNum,mvNum,FUNCTION_INDEX));
		object.setTargetState(UT.getString(VD, fieldNum,mvNum,TARGETSTATE_INDEX));
	}
	/**
	 * JVarUtils fills a temporary converter list from VD; a new empty converter is passed along
	 * with that list. Each converter is then copied into a new StateTransition appended to object,
	 * so existing entries of object stay.
	 */
	public void fromJVar(List<StateTransition> object, jVar VD) throws InvalidNestLevelException{
		JVarUtils UT = new JVarUtils();
		List<StateTransitionConverter> myObject=new ArrayList<StateTransitionConverter>();
		UT.getJVarObjectList(VD,myObject,new StateTransitionConverter());
		dataListFromConverterList(myObject,object);
	}
	public void fromJVar(List<StateTransition> object, jVar VD, int fieldNum) throws InvalidNestLevelException{
		JVarUtils UT = new JVarUtils();
		List<StateTransitionConverter> myObject=new ArrayList<StateTransitionConverter>();
		UT.getJVarObjectList(VD,fieldNum,myObject,new StateTransitionConverter());
		dataListFromConverterList(myObject,object);
	}
	/**
	 * The temporary array is sized by the attribute count of VD and filled by JVarUtils. The copy
	 * then writes into object by index, so object must be at least that long; for example, a VD
	 * with three attributes needs object.length of at least 3.
	 */
	public void fromJVar(StateTransition[] object, jVar VD) throws InvalidNestLevelException{
		JVarUtils UT = new JVarUtils();
		StateTransitionConverter[] myObject=new StateTransitionConverter[UT.getNumberOfAttributes(VD)];
		UT.getJVarObjectArray(VD,myObject,new StateTransitionConverter());
		dataArrayFromConverterArray(myObject,object);
	}
	/**
	 * Sized by the number of values in field fieldNum instead, so object must have at least that
	 * many slots.
	 */
	public void fromJVar(StateTransition[] object, jVar VD, int fieldNum) throws InvalidNestLevelException{
		JVarUtils UT = new JVarUtils();
		StateTransitionConverter[] myObject=new StateTransitionConverter[UT.getNumberOfValues(VD, fieldNum)];
		UT.getJVarObjectArray(VD,fieldNum,myObject,new StateTransitionConverter());
		dataArrayFromConverterArray(myObject,object);
	}
	/**
	 * Builds a new jVar from jVarFactory with this converter's fields at positions 1 to 3.
	 */
	public jVar toJVar()throws InvalidNestLevelException{
		JVarUtils UT = new JVarUtils();
		jVar VD=jVarFactory.get();
		UT.setValue(VD,INITIALSTATE_INDEX,this.initialState);
		UT.setValue(VD,FUNCTION_INDEX,this.function);
		UT.setValue(VD,TARGETSTATE_INDEX,this.targetState);
		return VD ;
	}
	/**
	 * Writes a given StateTransition at the same three positions without changing this converter.
	 */
	public jVar toJVar(StateTransition myObject)throws InvalidNestLevelException{
		JVarUtils UT = new JVarUtils();
		jVar VD=jVarFactory.get();
		UT.setValue(VD,INITIALSTATE_INDEX,myObject.getInitialState());
		UT.setValue(VD,FUNCTION_INDEX,myObject.getFunction());
		UT.setValue(VD,TARGETSTATE_INDEX,myObject.getTargetState());
		return VD ;
	}
	/**
	 * Element i of the list is written as a whole converter at position i+1, so the first element
	 * lands at position 1. An empty list returns the factory jVar with nothing set.
	 */
	public jVar toJVar(List<StateTransition> myObject)throws InvalidNestLevelException{
		JVarUtils UT = new JVarUtils();
		jVar VD=jVarFactory.get();
		for(int i=0;i< myObject.size() ; i++)
		{
			StateTransitionConverter recordObject = new StateTransitionConverter();
			dataToConverter(myObject.get(i),recordObject);
			UT.setValue(VD,i+1,recordObject);
		}
		return VD ;
	}
	/**
	 * Array form of the list writer: element i again goes to position i+1.
	 */
	public jVar toJVar(StateTransition[] myObject)throws InvalidNestLevelException{
		JVarUtils UT = new JVarUtils();
		jVar VD=jVarFactory.get();
		for(int i=0;i< myObject.length ; i++)
		{
			StateTransitionConverter recordObject = new StateTransitionConverter();
			dataToConverter(myObject[i],recordObject);
			UT.setValue(VD,i+1,recordObject);
		}
		return VD ;
	}
	/**
	 * Returns an empty converter for null instead of failing. Otherwise it returns a converter
	 * parsed from the top level of jvar.
	 */
	@Override
	public JVarObject get(jVar jvar) throws InvalidNestLevelException {
		if(jvar == null){
			return new StateTransitionConverter();
		}
		return new StateTransitionConverter(jvar);
	}
	/* jVarClient variants. */
	public void fromJVarClient(jVarClient VD) throws InvalidNestLevelException{
		setInitialState(JVarClientUtils.getInstance().getString(VD, INITIALSTATE_INDEX));
		setFunction(JVarClientUtils.getInstance().getString(VD, FUNCTION_INDEX));
		setTargetState(JVarClientUtils.getInstance().getString(VD, TARGETSTATE_INDEX));
	}
	public void fromJVarClient(StateTransition object, jVarClient VD) throws InvalidNestLevelException{
		object.setInitialState(JVarClientUtils.getInstance().getString(VD, INITIALSTATE_INDEX));
		object.setFunction(JVarClientUtils.getInstance().getString(VD, FUNCTION_INDEX));
		object.setTargetState(JVarClientUtils.getInstance().getString(VD, TARGETSTATE_INDEX));
	}
	/**
	 * Reads positions 1 to 3 inside field fieldNum, matching the jVar overload.
	 */
	public void fromJVarClient(StateTransition object, jVarClient VD, int fieldNum) throws InvalidNestLevelException{
		object.setInitialState(JVarClientUtils.getInstance().getString(VD, fieldNum,INITIALSTATE_INDEX));
		object.setFunction(JVarClientUtils.getInstance().getString(VD, fieldNum,FUNCTION_INDEX));
		object.setTargetState(JVarClientUtils.getInstance().getString(VD, fieldNum,TARGETSTATE_INDEX));
	}
	public void fromJVarClient(StateTransition object, jVarClient VD, int fieldNum, int mvNum) throws InvalidNestLevelException{
		object.setInitialState(JVarClientUtils.getInstance().getString(VD, fieldNum,mvNum,INITIALSTATE_INDEX));
		object.setFunction(JVarClientUtils.getInstance().getString(VD, fieldNum,mvNum,FUNCTION_INDEX));
		object.setTargetState(JVarClientUtils.getInstance().getString(VD, fieldNum,mvNum,TARGETSTATE_INDEX));
	}
	/**
	 * Collects converters from VD into a temporary list, then appends one StateTransition per
	 * converter to object.
	 */
	public void fromJVarClient(List<StateTransition> object, jVarClient VD) throws InvalidNestLevelException{
		List<StateTransitionConverter> myObject=new ArrayList<StateTransitionConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(VD,myObject,new StateTransitionConverter());
		dataListFromConverterList(myObject,object);
	}
	public void fromJVarClient(List<StateTransition> object, jVarClient VD, int fieldNum) throws InvalidNestLevelException{
		List<StateTransitionConverter> myObject=new ArrayList<StateTransitionConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(VD,fieldNum,myObject,new StateTransitionConverter());
		dataListFromConverterList(myObject,object);
	}
	/**
	 * As in the jVar version, object must have at least as many slots as VD has attributes.
	 */
	public void fromJVarClient(StateTransition[] object, jVarClient VD) throws InvalidNestLevelException{
		StateTransitionConverter[] myObject=new StateTransitionConverter[JVarClientUtils.getInstance().getNumberOfAttributes(VD)];
		JVarClientUtils.getInstance().getJVarObjectArray(VD,myObject,new StateTransitionConverter());
		dataArrayFromConverterArray(myObject,object);
	}
	/**
	 * Sized by the value count of field fieldNum, so object needs at least that many slots.
	 */
	public void fromJVarClient(StateTransition[] object, jVarClient VD, int fieldNum) throws InvalidNestLevelException{
		StateTransitionConverter[] myObject=new StateTransitionConverter[JVarClientUtils.getInstance().getNumberOfValues(VD, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(VD,fieldNum,myObject,new StateTransitionConverter());
		dataArrayFromConverterArray(myObject,object);
	}
	/**
	 * Builds a new jVarClient from jVarClientFactory with this converter's fields at positions 1
	 * to 3.
	 */
	public jVarClient toJVarClient()throws InvalidNestLevelException{
		jVarClient VD=jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(VD,INITIALSTATE_INDEX,this.initialState);
		JVarClientUtils.getInstance().setValue(VD,FUNCTION_INDEX,this.function);
		JVarClientUtils.getInstance().setValue(VD,TARGETSTATE_INDEX,this.targetState);
		return VD ;
	}
	public jVarClient toJVarClient(StateTransition myObject)throws InvalidNestLevelException{
		jVarClient VD=jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(VD,INITIALSTATE_INDEX,myObject.getInitialState());
		JVarClientUtils.getInstance().setValue(VD,FUNCTION_INDEX,myObject.getFunction());
		JVarClientUtils.getInstance().setValue(VD,TARGETSTATE_INDEX,myObject.getTargetState());
		return VD ;
	}
	/**
	 * Element i goes to position i+1, the same layout as toJVar(List). An empty list yields an
	 * unfilled factory object.
	 */
	public jVarClient toJVarClient(List<StateTransition> myObject)throws InvalidNestLevelException{
		jVarClient VD=jVarClientFactory.get();
		for(int i=0;i< myObject.size() ; i++)
		{
			StateTransitionConverter recordObject = new StateTransitionConverter();
			dataToConverter(myObject.get(i),recordObject);
			JVarClientUtils.getInstance().setValue(VD,i+1,recordObject);
		}
		return VD ;
	}
	public jVarClient toJVarClient(StateTransition[] myObject)throws InvalidNestLevelException{
		jVarClient VD=jVarClientFactory.get();
		for(int i=0;i< myObject.length ; i++)
		{
			StateTransitionConverter recordObject = new StateTransitionConverter();
			dataToConverter(myObject[i],recordObject);
			JVarClientUtils.getInstance().setValue(VD,i+1,recordObject);
		}
		return VD ;
	}
	/**
	 * Returns an empty converter for null. Otherwise it returns a converter parsed through
	 * fromJVarClient.
	 */
	@Override
	public JVarClientObject get(jVarClient jvarclient) throws InvalidNestLevelException {
		if(jvarclient == null){
			return new StateTransitionConverter();
		}
		return new StateTransitionConverter(jvarclient);
	}
	
	/*************** JDyn Variants **********************/
	
	public void fromJDyn(JDynArray DA) throws InvalidNestLevelException{
		setInitialState(JDynUtils.getInstance().getString(DA,INITIALSTATE_INDEX));
		setFunction(JDynUtils.getInstance().getString(DA,FUNCTION_INDEX));
		setTargetState(JDynUtils.getInstance().getString(DA,TARGETSTATE_INDEX));
	}
	public void fromJDyn(StateTransition object, JDynArray DA) throws InvalidNestLevelException{
		object.setInitialState(JDynUtils.getInstance().getString(DA,INITIALSTATE_INDEX));
		object.setFunction(JDynUtils.getInstance().getString(DA,FUNCTION_INDEX));
		object.setTargetState(JDynUtils.getInstance().getString(DA,TARGETSTATE_INDEX));
	}
	/**
	 * Reads the record from values 1 to 3 of field fieldNum.
	 */
	public void fromJDyn(StateTransition object, JDynArray DA, int fieldNum) throws InvalidNestLevelException{
		object.setInitialState(JDynUtils.getInstance().getString(DA,fieldNum,INITIALSTATE_INDEX));
		object.setFunction(JDynUtils.getInstance().getString(DA,fieldNum,FUNCTION_INDEX));
		object.setTargetState(JDynUtils.getInstance().getString(DA,fieldNum,TARGETSTATE_INDEX));
	}
	/**
	 * Reads the record from sub-values 1 to 3 of value valueNum in field fieldNum.
	 */
	public void fromJDyn(StateTransition object, JDynArray DA, int fieldNum, int valueNum) throws InvalidNestLevelException{
		object.setInitialState(JDynUtils.getInstance().getString(DA,fieldNum,valueNum,INITIALSTATE_INDEX));
		object.setFunction(JDynUtils.getInstance().getString(DA,fieldNum,valueNum,FUNCTION_INDEX));
		object.setTargetState(JDynUtils.getInstance().getString(DA,fieldNum,valueNum,TARGETSTATE_INDEX));
	}
	/**
	 * JDynUtils collects converters from the top level of DA. These are then copied and appended
	 * to object, keeping its existing entries.
	 */
	public void fromJDyn(List<StateTransition> object, JDynArray DA) throws InvalidNestLevelException{
		List<StateTransitionConverter> myObject=new ArrayList<StateTransitionConverter>();
		JDynUtils.getInstance().getJDynObjectList(DA,myObject,new StateTransitionConverter());
		dataListFromConverterList(myObject,object);
	}
	public void fromJDyn(List<StateTransition> object, JDynArray DA, int fieldNum) throws InvalidNestLevelException{
		List<StateTransitionConverter> myObject=new ArrayList<StateTransitionConverter>();
		JDynUtils.getInstance().getJDynObjectList(DA,fieldNum,myObject,new StateTransitionConverter());
		dataListFromConverterList(myObject,object);
	}
	/**
	 * Reads the list from inside value valueNum of field fieldNum and appends the results to
	 * object.
	 */
	public void fromJDyn(List<StateTransition> object, JDynArray DA, int fieldNum, int valueNum) throws InvalidNestLevelException{
		List<StateTransitionConverter> myObject=new ArrayList<StateTransitionConverter>();
		JDynUtils.getInstance().getJDynObjectList(DA,fieldNum,valueNum,myObject,new StateTransitionConverter());
		dataListFromConverterList(myObject,object);
	}
	/**
	 * The temporary array is sized by DA.getNumberOfAttributes(), so object must have at least
	 * that many slots.
	 */
	public void fromJDyn(StateTransition[] object, JDynArray DA) throws InvalidNestLevelException{
		StateTransitionConverter[] myObject=new StateTransitionConverter[DA.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(DA,myObject,new StateTransitionConverter());
		dataArrayFromConverterArray(myObject,object);
	}
	/**
	 * Sized by the number of values in fieldNum, so object must have at least that many slots.
	 */
	public void fromJDyn(StateTransition[] object, JDynArray DA, int fieldNum) throws InvalidNestLevelException{
		StateTransitionConverter[] myObject=new StateTransitionConverter[DA.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(DA,fieldNum,myObject,new StateTransitionConverter());
		dataArrayFromConverterArray(myObject,object);
	}
	public void fromJDyn(StateTransition[] object, JDynArray DA, int fieldNum, int valueNum) throws InvalidNestLevelException{
		// The sub-values of value valueNum hold one record, so this runs at most once; object
		// must hold at least one entry.
		for(int i=1;i<=Math.min(1, DA.getNumberOfSubValues(fieldNum, valueNum));i++)
		{
			StateTransition dataObject = new StateTransition();
			// Reads sub-values 1 to 3 of the given value and stores the record in the first slot
			// of object.
			fromJDyn(dataObject,DA,fieldNum,valueNum);
			object[i - 1] = dataObject;
		}
	}
	/**
	 * Writes this converter's strings directly. By contrast, toJDyn(StateTransition) passes each
	 * value through getStringValue first.
	 */
	public JDynArray toJDyn()throws InvalidNestLevelException{
		JDynArray DA = new JDynArray();
		JDynUtils.getInstance().setValue(DA,INITIALSTATE_INDEX,this.initialState);
		JDynUtils.getInstance().setValue(DA,FUNCTION_INDEX,this.function);
		JDynUtils.getInstance().setValue(DA,TARGETSTATE_INDEX,this.targetState);
		return DA ;
	}
	public JDynArray toJDyn(StateTransition object)throws InvalidNestLevelException{
		JDynArray DA = new JDynArray();
		JDynUtils.getInstance().setValue(DA,INITIALSTATE_INDEX,JDynUtils.getInstance().getStringValue(object.getInitialState()));
		JDynUtils.getInstance().setValue(DA,FUNCTION_INDEX,JDynUtils.getInstance().getStringValue(object.getFunction()));
		JDynUtils.getInstance().setValue(DA,TARGETSTATE_INDEX,JDynUtils.getInstance().getStringValue(object.getTargetState()));
		return DA ;
	}
	/**
	 * Writes the three fields as values 1 to 3 of field fieldNum in the caller's DA. Nothing is
	 * returned, because the caller's array is modified.
	 */
	public void toJDyn(StateTransition object, JDynArray DA, int fieldNum)throws InvalidNestLevelException{
		JDynUtils.getInstance().setValue(DA, fieldNum, INITIALSTATE_INDEX, JDynUtils.getInstance().getStringValue(object.getInitialState()));
		JDynUtils.getInstance().setValue(DA, fieldNum, FUNCTION_INDEX, JDynUtils.getInstance().getStringValue(object.getFunction()));
		JDynUtils.getInstance().setValue(DA, fieldNum, TARGETSTATE_INDEX, JDynUtils.getInstance().getStringValue(object.getTargetState()));
	}
	/**
	 * Writes the three fields as sub-values 1 to 3 of value valueNum in field fieldNum of the
	 * caller's DA.
	 */
	public void toJDyn(StateTransition object, JDynArray DA, int fieldNum, int valueNum)throws InvalidNestLevelException{
		JDynUtils.getInstance().setValue(DA, fieldNum, valueNum, INITIALSTATE_INDEX, JDynUtils.getInstance().getStringValue(object.getInitialState()));
		JDynUtils.getInstance().setValue(DA, fieldNum, valueNum, FUNCTION_INDEX, JDynUtils.getInstance().getStringValue(object.getFunction()));
		JDynUtils.getInstance().setValue(DA, fieldNum, valueNum, TARGETSTATE_INDEX, JDynUtils.getInstance().getStringValue(object.getTargetState()));
	}
	/**
	 * Converts each element to a converter, then lets setJDynObjectList lay out the whole list in
	 * a new DA.
	 */
	public JDynArray toJDyn(List<StateTransition> object)throws InvalidNestLevelException{
		JDynArray DA = new JDynArray();
		List<StateTransitionConverter> Converter = new ArrayList<StateTransitionConverter>();
		dataListToConverterList(object,Converter);
		JDynUtils.getInstance().setJDynObjectList(DA, Converter);
		return DA ;
	}
	/**
	 * Same as the list writer above, but lays the list out inside field fieldNum of the caller's
	 * DA.
	 */
	public void toJDyn(List<StateTransition> object, JDynArray DA, int fieldNum)throws InvalidNestLevelException{
		List<StateTransitionConverter> Converter = new ArrayList<StateTransitionConverter>();
		dataListToConverterList(object,Converter);
		JDynUtils.getInstance().setJDynObjectList(DA, fieldNum,Converter);
	}
	public void toJDyn(List<StateTransition> object, JDynArray DA, int fieldNum, int valueNum)throws InvalidNestLevelException{
		/* Nesting below sub-value level is not possible, so only an empty list is accepted. */
		if(object.size() > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}else{
			// With an empty input, no exception is thrown; an empty string is inserted at
			// sub-value 1 of the given value.
			DA.insert("", fieldNum, valueNum, 1);
		}
	}
	/**
	 * Element i is written into field i+1 as values 1 to 3. For a two-element array, element 0
	 * fills field 1 and element 1 fills field 2.
	 */
	public JDynArray toJDyn(StateTransition[] object)throws InvalidNestLevelException{
		JDynArray DA = new JDynArray();
		for(int i=0;i< object.length ; i++)
		{
			toJDyn(object[i],DA,i + 1);
		}
		return DA ;
	}
	/**
	 * Element i goes into value i+1 of fieldNum, with its fields as sub-values 1 to 3. For
	 * example, element 2 fills sub-values 1 to 3 of value 3.
	 */
	public void toJDyn(StateTransition[] object, JDynArray DA, int fieldNum)throws InvalidNestLevelException{
		for(int i=0;i< object.length ; i++)
		{
			toJDyn(object[i],DA,fieldNum, i + 1);
		}
	}
	public void toJDyn(StateTransition[] object, JDynArray DA, int fieldNum, int valueNum)throws InvalidNestLevelException{
		/* Nesting below sub-value level is not possible, so only an empty array is accepted. */
		if(object.length > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}else{
			// With an empty input, an empty string is inserted at sub-value 1 of the given value
			// instead of throwing.
			DA.insert("", fieldNum, valueNum, 1);
		}
	}
	/**
	 * Always throws InvalidNestLevelException carrying msg. The nesting checks above call it as
	 * their rejecting branch.
	 */
	public void illegalNestLevel(String msg) throws InvalidNestLevelException {
	    throw new InvalidNestLevelException(msg);
	}
	/**
	 * Returns an empty converter for null. Otherwise it returns a converter parsed from the top
	 * level of DA through fromJDyn.
	 */
	public JDynObject get(JDynArray DA) throws InvalidNestLevelException {
		if(DA == null){
			return new StateTransitionConverter();
		}
		return new StateTransitionConverter(DA);
	}
	
/************** JDyn Variants End *******************/
}
