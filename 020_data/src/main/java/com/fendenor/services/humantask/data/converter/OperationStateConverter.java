/*
 * Converts OperationState objects, which carry a single completedSuccessfully string, to and from
 * three positional record formats: jVar, jVarClient and JDynArray. Each format has a matching
 * family of methods: an overridden from/to pair that reads or writes this instance's own field,
 * overloads that read or write a given OperationState directly, overloads with pos or pos and
 * sub_pos that reach a nested slot, and list and array overloads. Collection reads go through
 * temporary converters: the format's utility fills a list or array of converters, given a fresh
 * converter as the last argument, then dataListFromConverterList or dataArrayFromConverterArray
 * copies each into a new OperationState. Collection writes go the other way through
 * dataToConverter. The get overrides build a new converter from one record.
 */
package com.fendenor.services.humantask.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.humantask.data.OperationState;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JDynUtils;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.common.jVarFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the from/to overrides without an OperationState argument and the getter and setter touch
 * this instance's field; every other method works only on its arguments, so any instance, even a
 * freshly constructed empty one, can serve as a helper for those calls.
 */
public class OperationStateConverter implements com.fendenor.soa.utils.JVarObject, com.fendenor.tafj.api.client.impl.JVarClientObject, com.fendenor.soa.utils.JDynObject{
	/**
	 * Position of completedSuccessfully inside a record; every read and write in all three formats
	 * uses this one value, so changing it moves the field for every format at once.
	 */
	final int COMPLETEDSUCCESSFULLY_INDEX = 1;

	/**
	 * Set to an empty string by init before anything else runs, so it holds a value even when a
	 * reader is never called.
	 */
	private String completedSuccessfully;

	/**
	 * Leaves the field empty; the collection methods create converters this way and then fill them
	 * through dataToConverter.
	 */
	public OperationStateConverter() {
		init();
	}
	
	/**
	 * Every constructor calls this first, so the field has its empty default before any reader
	 * overwrites it.
	 */
	private void init(){
		this.completedSuccessfully = "";
	}

	/**
	 * Builds a converter from a jVar record; any InvalidNestLevelException from fromJVar
	 * propagates out of the constructor.
	 */
	public OperationStateConverter(com.fendenor.tafj.common.jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	/**
	 * Same as the jVar constructor, but the field is read through fromJVarClient.
	 */
	public OperationStateConverter(com.fendenor.tafj.api.client.jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	/**
	 * Same pattern for a JDynArray, read through fromJDyn.
	 */
	public OperationStateConverter(com.jbase.jremote.JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	public String getCompletedSuccessfully() {
		return this.completedSuccessfully;
	}

	public void setCompletedSuccessfully(String newCompletedSuccessfully) {
			this.completedSuccessfully = newCompletedSuccessfully ;
	}


	/**
	 * Copies the one field from source to target and ignores this instance's own state; both
	 * arguments must be non-null, or the getter or setter call throws NullPointerException.
	 */
	public void dataToConverter(OperationState source, OperationStateConverter target) throws InvalidNestLevelException{
		target.setCompletedSuccessfully(source.getCompletedSuccessfully()); 

	}

	/**
	 * The reverse of dataToConverter, with the same non-null requirement on both arguments.
	 */
	public void dataFromConverter(OperationStateConverter source, OperationState target) throws InvalidNestLevelException{
			target.setCompletedSuccessfully(source.getCompletedSuccessfully()); 
	}

	/**
	 * Appends one new converter per source element, in source order, and keeps any entries already
	 * in targetList; pass an empty list to get a one-to-one result. An empty source adds nothing.
	 */
	public void dataListToConverterList(List<OperationState> sourceList, List<OperationStateConverter> targetList) throws InvalidNestLevelException{
		for (int i = 0; i < sourceList.size(); i++) {
			OperationStateConverter operationStateConverter = new OperationStateConverter();
			dataToConverter(sourceList.get(i), operationStateConverter);
			targetList.add(operationStateConverter);
		}
	}

	/**
	 * Same append behaviour as dataListToConverterList, producing new OperationState objects
	 * instead of converters.
	 */
	public void dataListFromConverterList(List<OperationStateConverter> sourceList, List<OperationState> targetList) throws InvalidNestLevelException{
		for (int i = 0; i < sourceList.size(); i++) {
			OperationState operationState = new OperationState();
			dataFromConverter(sourceList.get(i), operationState);
			targetList.add(operationState);
		}
	}

	/**
	 * Writes by index, so targetArray must be at least as long as sourceArray, or an
	 * ArrayIndexOutOfBoundsException is thrown partway through. For example, a source of length 3
	 * fills target[0] to target[2] and leaves any later slots untouched.
	 */
	public void dataArrayToConverterArray(OperationState[] sourceArray, OperationStateConverter[] targetArray) throws InvalidNestLevelException{
		for (int i = 0; i < sourceArray.length; i++) {
			OperationStateConverter operationStateConverter = new OperationStateConverter();
			dataToConverter(sourceArray[i], operationStateConverter);
			targetArray[i] = operationStateConverter;
		}
	}

	/**
	 * Same length rule as dataArrayToConverterArray; a null entry in sourceArray fails inside
	 * dataFromConverter.
	 */
	public void dataArrayFromConverterArray(OperationStateConverter[] sourceArray, OperationState[] targetArray) throws InvalidNestLevelException{
		for (int i = 0; i < sourceArray.length; i++) {
			OperationState operationState = new OperationState();
			dataFromConverter(sourceArray[i], operationState);
			targetArray[i] = operationState;
		}
	}
	
	/**
	 * Overwrites this instance's field with the string read at COMPLETEDSUCCESSFULLY_INDEX of jv.
	 */
	@Override
	public void fromJVar(com.fendenor.tafj.common.jVar jv) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		setCompletedSuccessfully(utils.getString(jv,COMPLETEDSUCCESSFULLY_INDEX));
		
	}
	
	/**
	 * Reads the same position as fromJVar(jv), but stores the string into the given OperationState
	 * and leaves this converter unchanged.
	 */
	public void fromJVar(OperationState operationState, com.fendenor.tafj.common.jVar jv) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		operationState.setCompletedSuccessfully(utils.getString(jv, COMPLETEDSUCCESSFULLY_INDEX));
		
	}
	
	/**
	 * pos is passed before the field index, so the read reaches the field inside the outer slot
	 * pos rather than the top level of jv.
	 */
	public void fromJVar(OperationState operationState, com.fendenor.tafj.common.jVar jv, int pos) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		operationState.setCompletedSuccessfully(utils.getString(jv, pos, COMPLETEDSUCCESSFULLY_INDEX));
	}
	
	/**
	 * Adds sub_pos between pos and the field index for a read one level deeper than the pos
	 * overload.
	 */
	public void fromJVar(OperationState operationState, com.fendenor.tafj.common.jVar jv, int pos, int sub_pos) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		operationState.setCompletedSuccessfully(utils.getString(jv, pos, sub_pos, COMPLETEDSUCCESSFULLY_INDEX));
		
	}
	
	/**
	 * A new empty converter is passed to getJVarObjectList together with the list to fill; the
	 * filled converters are then copied into new OperationState objects, which are appended to
	 * operationStateList.
	 */
	public void fromJVar(List<OperationState> operationStateList, com.fendenor.tafj.common.jVar jv) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		List<OperationStateConverter> operationStateConverterList = new ArrayList<OperationStateConverter>();
		utils.getJVarObjectList(jv, operationStateConverterList, new OperationStateConverter());
		dataListFromConverterList(operationStateConverterList, operationStateList);
	}
	
	public void fromJVar(List<OperationState> operationStateList, com.fendenor.tafj.common.jVar jv, int pos) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		List<OperationStateConverter> operationStateConverterList = new ArrayList<OperationStateConverter>();
		utils.getJVarObjectList(jv, pos, operationStateConverterList, new OperationStateConverter());
		dataListFromConverterList(operationStateConverterList, operationStateList);
	}
	
	/**
	 * The temporary array is sized by getNumberOfAttributes(jv), and the copy writes by index, so
	 * operationStateArray must be at least that long. For example, a jv with 4 attributes needs an
	 * array of length 4 or more.
	 */
	public void fromJVar(com.fendenor.services.humantask.data.OperationState[] operationStateArray, com.fendenor.tafj.common.jVar jv) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		OperationStateConverter operationStateConverterArray[] = new OperationStateConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, operationStateConverterArray, new OperationStateConverter());
		dataArrayFromConverterArray(operationStateConverterArray, operationStateArray);
	}
	
	/**
	 * Here the size comes from getNumberOfValues(jv, pos), so the caller's array must hold at
	 * least that many entries.
	 */
	public void fromJVar(com.fendenor.services.humantask.data.OperationState[] operationStateArray, com.fendenor.tafj.common.jVar jv, int pos) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		OperationStateConverter operationStateConverterArray[] = new OperationStateConverter[utils.getNumberOfValues(jv, pos)];		
		utils.getJVarObjectArray(jv, pos, operationStateConverterArray, new OperationStateConverter());
		dataArrayFromConverterArray(operationStateConverterArray, operationStateArray);
	}
	
	/**
	 * Returns a new jVar from jVarFactory holding only this instance's field at
	 * COMPLETEDSUCCESSFULLY_INDEX.
	 */
	@Override
	public com.fendenor.tafj.common.jVar toJVar() throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		com.fendenor.tafj.common.jVar jv = jVarFactory.get();
		utils.setValue(jv, COMPLETEDSUCCESSFULLY_INDEX, completedSuccessfully);
		return jv;
	}
	
	/**
	 * Same shape as toJVar(), but takes the value from the given OperationState instead of this
	 * converter.
	 */
	public com.fendenor.tafj.common.jVar toJVar(OperationState operationState) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		com.fendenor.tafj.common.jVar jv = jVarFactory.get();
		utils.setValue(jv, COMPLETEDSUCCESSFULLY_INDEX,
				operationState.getCompletedSuccessfully());
		return jv;
	}
	
	/**
	 * Element i is stored at position i+1, so the first element goes to 1; the converter itself,
	 * not its string, is passed to setValue. An empty list returns the factory's jVar with nothing
	 * set.
	 */
	public com.fendenor.tafj.common.jVar toJVar(List<OperationState> operationStateList) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		com.fendenor.tafj.common.jVar jv = jVarFactory.get();
		for (int i = 0; i < operationStateList.size(); i++) {
			OperationStateConverter operationStateConverter = new OperationStateConverter();
			dataToConverter(operationStateList.get(i), operationStateConverter);
			utils.setValue(jv, i+1, operationStateConverter);
		}
		return jv;
	}
	
	/**
	 * Same positions as the list overload: with 2 elements, positions 1 and 2 are written.
	 */
	public com.fendenor.tafj.common.jVar toJVar(com.fendenor.services.humantask.data.OperationState[] operationStateArray) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		com.fendenor.tafj.common.jVar jv = jVarFactory.get();
		for (int i = 0; i < operationStateArray.length; i++) {
			OperationStateConverter operationStateConverter = new OperationStateConverter();
			dataToConverter(operationStateArray[i], operationStateConverter);
			utils.setValue(jv, i+1, operationStateConverter);
		}
		return jv;
	}

	/**
	 * A null jv gives an empty converter whose field is the empty string, instead of reaching
	 * fromJVar with null.
	 */
	@Override
	public JVarObject get(com.fendenor.tafj.common.jVar jv) throws InvalidNestLevelException {
		if(jv==null) return new OperationStateConverter();
		return new OperationStateConverter(jv); 
	}

	/**
	 * The jVarClient family mirrors the jVar one, but all calls go through the JVarClientUtils
	 * instance returned by getInstance rather than a new utils object per call.
	 */
	@Override
	public void fromJVarClient(com.fendenor.tafj.api.client.jVarClient jv) throws InvalidNestLevelException{
		setCompletedSuccessfully(JVarClientUtils.getInstance().getString(jv,COMPLETEDSUCCESSFULLY_INDEX));
		
	}
	
	public void fromJVarClient(OperationState operationState, com.fendenor.tafj.api.client.jVarClient jv) throws InvalidNestLevelException{
		operationState.setCompletedSuccessfully(JVarClientUtils.getInstance().getString(jv, COMPLETEDSUCCESSFULLY_INDEX));
		
	}
	
	/**
	 * As in the jVar pos overload, pos comes before the field index.
	 */
	public void fromJVarClient(OperationState operationState, com.fendenor.tafj.api.client.jVarClient jv, int pos) throws InvalidNestLevelException{
		operationState.setCompletedSuccessfully(JVarClientUtils.getInstance().getString(jv, pos, COMPLETEDSUCCESSFULLY_INDEX));
	}
	
	public void fromJVarClient(OperationState operationState, com.fendenor.tafj.api.client.jVarClient jv, int pos, int sub_pos) throws InvalidNestLevelException{
		operationState.setCompletedSuccessfully(JVarClientUtils.getInstance().getString(jv, pos, sub_pos, COMPLETEDSUCCESSFULLY_INDEX));
		
	}
	
	/**
	 * Converters are filled by getJVarObjectList and then copied and appended to
	 * operationStateList, so earlier entries in the caller's list stay.
	 */
	public void fromJVarClient(List<OperationState> operationStateList, com.fendenor.tafj.api.client.jVarClient jv) throws InvalidNestLevelException{
		List<OperationStateConverter> operationStateConverterList = new ArrayList<OperationStateConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, operationStateConverterList, new OperationStateConverter());
		dataListFromConverterList(operationStateConverterList, operationStateList);
	}
	
	public void fromJVarClient(List<OperationState> operationStateList, com.fendenor.tafj.api.client.jVarClient jv, int pos) throws InvalidNestLevelException{
		List<OperationStateConverter> operationStateConverterList = new ArrayList<OperationStateConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, pos, operationStateConverterList, new OperationStateConverter());
		dataListFromConverterList(operationStateConverterList, operationStateList);
	}
	
	/**
	 * The array is sized by getNumberOfAttributes(jv), so operationStateArray must have at least
	 * that many slots.
	 */
	public void fromJVarClient(com.fendenor.services.humantask.data.OperationState[] operationStateArray, com.fendenor.tafj.api.client.jVarClient jv) throws InvalidNestLevelException{
		OperationStateConverter operationStateConverterArray[] = new OperationStateConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, operationStateConverterArray, new OperationStateConverter());
		dataArrayFromConverterArray(operationStateConverterArray, operationStateArray);
	}
	
	/**
	 * Sized by getNumberOfValues(jv, pos), with the same length requirement on
	 * operationStateArray.
	 */
	public void fromJVarClient(com.fendenor.services.humantask.data.OperationState[] operationStateArray, com.fendenor.tafj.api.client.jVarClient jv, int pos) throws InvalidNestLevelException{
		OperationStateConverter operationStateConverterArray[] = new OperationStateConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, pos)];		
		JVarClientUtils.getInstance().getJVarObjectArray(jv, pos, operationStateConverterArray, new OperationStateConverter());
		dataArrayFromConverterArray(operationStateConverterArray, operationStateArray);
	}
	
	/**
	 * Returns a new jVarClient from jVarClientFactory holding this instance's field at
	 * COMPLETEDSUCCESSFULLY_INDEX.
	 */
	@Override
	public com.fendenor.tafj.api.client.jVarClient toJVarClient() throws InvalidNestLevelException{
		com.fendenor.tafj.api.client.jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, COMPLETEDSUCCESSFULLY_INDEX, completedSuccessfully);
		return jv;
	}
	
	public com.fendenor.tafj.api.client.jVarClient toJVarClient(OperationState operationState) throws InvalidNestLevelException{
		com.fendenor.tafj.api.client.jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, COMPLETEDSUCCESSFULLY_INDEX,
				operationState.getCompletedSuccessfully());
		return jv;
	}
	
	/**
	 * Element i goes to position i+1, and the converter object is the value handed to setValue.
	 */
	public com.fendenor.tafj.api.client.jVarClient toJVarClient(List<OperationState> operationStateList) throws InvalidNestLevelException{
		com.fendenor.tafj.api.client.jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < operationStateList.size(); i++) {
			OperationStateConverter operationStateConverter = new OperationStateConverter();
			dataToConverter(operationStateList.get(i), operationStateConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, operationStateConverter);
		}
		return jv;
	}
	
	public com.fendenor.tafj.api.client.jVarClient toJVarClient(com.fendenor.services.humantask.data.OperationState[] operationStateArray) throws InvalidNestLevelException{
		com.fendenor.tafj.api.client.jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < operationStateArray.length; i++) {
			OperationStateConverter operationStateConverter = new OperationStateConverter();
			dataToConverter(operationStateArray[i], operationStateConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, operationStateConverter);
		}
		return jv;
	}

	/**
	 * As with the jVar get, a null argument yields an empty converter.
	 */
	@Override
	public JVarClientObject get(com.fendenor.tafj.api.client.jVarClient jv) throws InvalidNestLevelException {
		if(jv==null) return new OperationStateConverter();
		return new OperationStateConverter(jv); 
	}
	
	
	/**
	 * The JDynArray family goes through the JDynUtils instance returned by getInstance; this
	 * override overwrites this instance's field.
	 */
	@Override
	public void fromJDyn(com.jbase.jremote.JDynArray jd) throws InvalidNestLevelException{
		setCompletedSuccessfully(JDynUtils.getInstance().getString(jd,COMPLETEDSUCCESSFULLY_INDEX));
		
	}

	public void fromJDyn(OperationState operationState, com.jbase.jremote.JDynArray jd) throws InvalidNestLevelException{
		operationState.setCompletedSuccessfully(JDynUtils.getInstance().getString(jd, COMPLETEDSUCCESSFULLY_INDEX));
		
	}
	
	/**
	 * pos comes before the field index, so the read reaches the field inside slot pos.
	 */
	public void fromJDyn(OperationState operationState, com.jbase.jremote.JDynArray jd, int pos) throws InvalidNestLevelException{
		operationState.setCompletedSuccessfully(JDynUtils.getInstance().getString(jd, pos,COMPLETEDSUCCESSFULLY_INDEX));
	}
	
	public void fromJDyn(OperationState operationState, com.jbase.jremote.JDynArray jd, int pos, int sub_pos) throws InvalidNestLevelException{
		operationState.setCompletedSuccessfully(JDynUtils.getInstance().getString(jd, pos, sub_pos,COMPLETEDSUCCESSFULLY_INDEX));
		
	}
	
	public void fromJDyn(List<OperationState> operationStateList, com.jbase.jremote.JDynArray jd) throws InvalidNestLevelException{
		List<OperationStateConverter> operationStateConverterList = new ArrayList<OperationStateConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, operationStateConverterList, new OperationStateConverter());
		dataListFromConverterList(operationStateConverterList, operationStateList);
	}
	
	public void fromJDyn(List<OperationState> operationStateList, com.jbase.jremote.JDynArray jd, int pos) throws InvalidNestLevelException{
		List<OperationStateConverter> operationStateConverterList = new ArrayList<OperationStateConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, pos,operationStateConverterList, new OperationStateConverter());
		dataListFromConverterList(operationStateConverterList, operationStateList);
	}
	
	/**
	 * Unlike the jVar and jVarClient families, the JDynArray list read also has a sub_pos
	 * overload, passing both positions to getJDynObjectList.
	 */
	public void fromJDyn(List<OperationState> operationStateList, com.jbase.jremote.JDynArray jd, int pos, int sub_pos) throws InvalidNestLevelException{
		List<OperationStateConverter> operationStateConverterList = new ArrayList<OperationStateConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, pos, sub_pos, operationStateConverterList, new OperationStateConverter());
		dataListFromConverterList(operationStateConverterList, operationStateList);
	}
	
	/**
	 * The array is sized by jd.getNumberOfAttributes(), so operationStateArray must be at least
	 * that long.
	 */
	public void fromJDyn(com.fendenor.services.humantask.data.OperationState[] operationStateArray, com.jbase.jremote.JDynArray jd) throws InvalidNestLevelException{
		OperationStateConverter operationStateConverterArray[] = new OperationStateConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, operationStateConverterArray, new OperationStateConverter());
		dataArrayFromConverterArray(operationStateConverterArray, operationStateArray);
	}
	
	/**
	 * Sized by jd.getNumberOfValues(pos), with the same requirement on the caller's array.
	 */
	public void fromJDyn(com.fendenor.services.humantask.data.OperationState[] operationStateArray, com.jbase.jremote.JDynArray jd, int pos) throws InvalidNestLevelException{
		OperationStateConverter operationStateConverterArray[] = new OperationStateConverter[jd.getNumberOfValues(pos)];		
		JDynUtils.getInstance().getJDynObjectArray(jd, pos, operationStateConverterArray, new OperationStateConverter());
		dataArrayFromConverterArray(operationStateConverterArray, operationStateArray);
	}
	
	public void fromJDyn(com.fendenor.services.humantask.data.OperationState[] operationStateArray, com.jbase.jremote.JDynArray jd, int pos, int sub_pos) throws InvalidNestLevelException{
		// Each pass reads sub-value i of the (pos, sub_pos) slot into element i-1, one per
		// sub-value at that slot, starting at index 0.
		for(int i=1; i<=jd.getNumberOfSubValues(pos, sub_pos); i++){
			// The array must hold at least as many slots as getNumberOfSubValues(pos, sub_pos)
			// returns, and that count is taken again on each pass. For example, 3 sub-values fill
			// indexes 0 to 2.
			OperationState temp = new OperationState();
			temp.setCompletedSuccessfully(JDynUtils.getInstance().getString(jd, pos, sub_pos, i));
			operationStateArray[i-1]=temp;
		}
	}

	
	/**
	 * Returns a new JDynArray holding this instance's field at COMPLETEDSUCCESSFULLY_INDEX, stored
	 * as it is.
	 */
	@Override
	public com.jbase.jremote.JDynArray toJDyn() throws InvalidNestLevelException{
		com.jbase.jremote.JDynArray jd = new com.jbase.jremote.JDynArray();
		JDynUtils.getInstance().setValue(jd, COMPLETEDSUCCESSFULLY_INDEX, completedSuccessfully);
		return jd;
	}
	
	/**
	 * Unlike toJDyn(), the value goes through getStringValue before setValue.
	 */
	public com.jbase.jremote.JDynArray toJDyn(OperationState operationState) throws InvalidNestLevelException{
		com.jbase.jremote.JDynArray jd = new com.jbase.jremote.JDynArray();
		JDynUtils.getInstance().setValue(jd, COMPLETEDSUCCESSFULLY_INDEX,JDynUtils.getInstance().getStringValue(operationState.getCompletedSuccessfully()));
		return jd;
	}
	
	/**
	 * Writes into the caller's jd at slot pos instead of creating a new array. The array overload
	 * calls this with pos set to i+1.
	 */
	public void toJDyn(OperationState operationState, com.jbase.jremote.JDynArray jd, int pos) throws InvalidNestLevelException{
		JDynUtils.getInstance().setValue(jd, pos,COMPLETEDSUCCESSFULLY_INDEX, JDynUtils.getInstance().getStringValue(operationState.getCompletedSuccessfully()));
	}
	
	/**
	 * One level deeper than the pos overload; the array overload at pos calls this with sub_pos
	 * set to i+1.
	 */
	public void toJDyn(OperationState operationState, com.jbase.jremote.JDynArray jd, int pos, int sub_pos) throws InvalidNestLevelException{
		JDynUtils.getInstance().setValue(jd, pos, sub_pos, COMPLETEDSUCCESSFULLY_INDEX, JDynUtils.getInstance().getStringValue(operationState.getCompletedSuccessfully()));
		
	}
	
	/**
	 * The list is turned into converters first, and the whole converter list is handed to
	 * setJDynObjectList. The array overload writes each element directly instead.
	 */
	public com.jbase.jremote.JDynArray toJDyn(List<OperationState> operationStateList) throws InvalidNestLevelException{
		com.jbase.jremote.JDynArray jd = new com.jbase.jremote.JDynArray();
		List<OperationStateConverter> operationStateConverterList = new ArrayList<OperationStateConverter>();
		dataListToConverterList(operationStateList, operationStateConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, operationStateConverterList);
		return jd;
	}
	
	/**
	 * Same conversion as the no-position list overload, but the converters are written under slot
	 * pos of the caller's jd.
	 */
	public void toJDyn(List<OperationState> operationStateList, com.jbase.jremote.JDynArray jd, int pos) throws InvalidNestLevelException{
		List<OperationStateConverter> operationStateConverterList = new ArrayList<OperationStateConverter>();
		dataListToConverterList(operationStateList, operationStateConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, pos, operationStateConverterList);
	}
	
	/**
	 * At this depth only an empty list is accepted: an empty list calls jd.insert with an empty
	 * string and the positions pos, sub_pos and 1. A non-empty list throws
	 * InvalidNestLevelException through illegalNestLevel and changes nothing.
	 */
	public void toJDyn(List<OperationState> operationStateList, com.jbase.jremote.JDynArray jd, int pos, int sub_pos) throws InvalidNestLevelException{
		if(operationStateList.size()>0) illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else jd.insert("", pos, sub_pos, 1);
	}
	
	/**
	 * Element i is written to slot i+1, each with its field inside that slot. For example, 2
	 * elements fill slots 1 and 2 of the new array.
	 */
	public com.jbase.jremote.JDynArray toJDyn(com.fendenor.services.humantask.data.OperationState[] operationStateArray) throws InvalidNestLevelException{
		com.jbase.jremote.JDynArray jd = new com.jbase.jremote.JDynArray();
		for (int i = 0; i < operationStateArray.length; i++) {
			toJDyn(operationStateArray[i], jd, i+1);
		}
		return jd;
	}
	
	/**
	 * Element i goes to slot (pos, i+1), so the elements line up one level below pos.
	 */
	public void toJDyn(com.fendenor.services.humantask.data.OperationState[] operationStateArray, com.jbase.jremote.JDynArray jd, int pos) throws InvalidNestLevelException{
		for (int i = 0; i < operationStateArray.length; i++) {
			toJDyn(operationStateArray[i], jd, pos, i+1);
		}
	}
	
	/**
	 * Same rule as the list overload: an empty array inserts an empty string at (pos, sub_pos, 1),
	 * and a non-empty one throws.
	 */
	public void toJDyn(com.fendenor.services.humantask.data.OperationState[] operationStateArray, com.jbase.jremote.JDynArray jd, int pos, int sub_pos) throws InvalidNestLevelException{
		if(operationStateArray.length>0) illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else jd.insert("", pos, sub_pos, 1);
	}
	
	/**
	 * Always throws; it never returns normally, so the else branches in the deepest toJDyn
	 * overloads run only for empty input.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException{
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * A null jd gives an empty converter instead of reaching fromJDyn.
	 */
	@Override
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if(jd==null) return new OperationStateConverter();
		return new OperationStateConverter(jd); 
	}
}
