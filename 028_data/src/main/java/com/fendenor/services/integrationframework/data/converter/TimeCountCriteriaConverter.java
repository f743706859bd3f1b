/*
 * Converts a criteria record of four strings between the plain TimeCountCriteria data object and
 * three positional record formats: jVar, jVarClient and JDynArray. Each member has a fixed 1-based
 * position, so a single record maps its members to positions 1 to 4, optionally nested under a
 * field number or a field and value number. Collections are read by handing a utility class a
 * temporary list or array of converters together with a fresh converter, then copying each
 * converter into a new data object with dataListFromConverterList or dataArrayFromConverterArray.
 * Collections are written by copying each data object into a new converter with dataToConverter,
 * then storing that converter at position i + 1. Instance state is limited to the four String
 * fields, which init sets to empty strings before any read in the constructors.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.TimeCountCriteria;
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
 * Implements the object interfaces for the jVar, jVarClient and JDynArray formats, with one get
 * factory method for each format near the end of each section. Most conversion methods read or
 * write a TimeCountCriteria passed in rather than this instance, so any instance, including an
 * empty one, can serve as the converter.
 */
public class TimeCountCriteriaConverter implements JVarObject, JVarClientObject, JDynObject {
	
	//Constants for attribute position
	final int FROMCREATIONTIME_INDEX = 1;
	/**
	 * Reads and writes share these positions, so changing one value moves that member in every
	 * format at once and breaks data written under the old layout. They are final instance fields,
	 * so each converter carries its own copy.
	 */
	final int TOCREATIONTIME_INDEX = 2;
	final int SORTFLAG_INDEX = 3;
	final int MAXCOUNT_INDEX = 4;
	
	/**
	 * These are the only mutable state. The setters below are the sole write path, and every from*
	 * method that fills this instance goes through them.
	 */
	private String fromCreationTime;
	private String toCreationTime;
	private String sortFlag;
	private String maxCount;
		
	/**
	 * Produces an all-empty record. The list and array readers pass one of these to the utility
	 * classes with the target collection, and the data-to-converter loops create one per element
	 * before copying into it.
	 */
	public TimeCountCriteriaConverter(){
		init();
	}

	/**
	 * Each constructor calls this first, so every field has a defined empty value before a read
	 * overwrites it or if a read throws part way through.
	 */
	private void init(){
					
		this.fromCreationTime = "";
		this.toCreationTime = "";
		this.sortFlag = "";
		this.maxCount = "";
	}
		
	/**
	 * Fills the new instance from positions 1 to 4 of jv. An InvalidNestLevelException from the
	 * read propagates, so no instance is returned in that case.
	 */
	public TimeCountCriteriaConverter(jVar jv) throws InvalidNestLevelException{
		init();
		fromJVar(jv);
	}
	
	/**
	 * Same sequence as the jVar constructor, but reads through JVarClientUtils.
	 */
	public TimeCountCriteriaConverter(jVarClient jv) throws InvalidNestLevelException{
		init();
		fromJVarClient(jv);
	}
	
	/**
	 * Same sequence as the jVar constructor, but reads through JDynUtils.
	 */
	public TimeCountCriteriaConverter(JDynArray jd) throws InvalidNestLevelException{
		init();
		fromJDyn(jd);
	}
	
	public String getFromCreationTime(){
		return this.fromCreationTime;
	}
	
	public String getToCreationTime(){
		return this.toCreationTime;
	}
	
	public String getSortFlag(){
		return this.sortFlag;
	}
	
	public String getMaxCount(){
		return this.maxCount;
	}
		
	/**
	 * Stores the reference as given. No check is made, so a null passed here is kept and later
	 * written out as-is by toJVar, toJVarClient and the no-argument toJDyn.
	 */
	public void setFromCreationTime(String newFromCreationTime){
		this.fromCreationTime = newFromCreationTime;
	}
	
	public void setToCreationTime(String newToCreationTime){
		this.toCreationTime = newToCreationTime;
	}
	
	public void setSortFlag(String newSortFlag){
		this.sortFlag = newSortFlag;
	}
	
	public void setMaxCount(String newMaxCount){
		this.maxCount = newMaxCount;
	}
	
	
	/**
	 * Copies all four members from source to target and does not touch this instance. Strings are
	 * immutable, so sharing the references is enough. A null source or target fails with a
	 * NullPointerException on the first call.
	 */
	public void dataToConverter(final TimeCountCriteria source, final TimeCountCriteriaConverter target) throws InvalidNestLevelException{
		target.setFromCreationTime( source.getFromCreationTime() );
		target.setToCreationTime( source.getToCreationTime() );
		target.setSortFlag( source.getSortFlag() );
		target.setMaxCount( source.getMaxCount() );
	}
		
	/**
	 * Mirror of dataToConverter, copying the members back into the plain data object in the same
	 * order.
	 */
	public void dataFromConverter(final TimeCountCriteriaConverter source, final TimeCountCriteria target) throws InvalidNestLevelException{
		target.setFromCreationTime( source.getFromCreationTime());
		target.setToCreationTime( source.getToCreationTime());
		target.setSortFlag( source.getSortFlag());
		target.setMaxCount( source.getMaxCount());
	}
	
	/**
	 * Appends to targetList and never clears it. Example: a target already holding 2 converters
	 * and a source of 3 records ends with 5 entries, the new ones at indexes 2 to 4 in source
	 * order.
	 */
	public void dataListToConverterList(final List<TimeCountCriteria> sourceList,  List<TimeCountCriteriaConverter> targetList) throws InvalidNestLevelException{
		for (int i=0; i<sourceList.size(); i++){
			final TimeCountCriteriaConverter timeCountCriteriaConverter = new TimeCountCriteriaConverter();
			dataToConverter(sourceList.get(i), timeCountCriteriaConverter);
			targetList.add(timeCountCriteriaConverter);
		}
	}
	
	/**
	 * Appends one new TimeCountCriteria per converter, keeping source order. Existing entries in
	 * targetList are kept.
	 */
	public void dataListFromConverterList(final List<TimeCountCriteriaConverter> sourceList, List<TimeCountCriteria> targetList) throws InvalidNestLevelException{
		for (int i=0; i<sourceList.size(); i++){
			final TimeCountCriteria timeCountCriteria = new TimeCountCriteria();
			dataFromConverter(sourceList.get(i), timeCountCriteria);
			targetList.add(timeCountCriteria);
		}
	}
	
	/**
	 * Writes targetArray[i] for each source index, so targetArray must be at least as long as
	 * sourceArray or an ArrayIndexOutOfBoundsException is thrown part way through. Slots beyond
	 * sourceArray.length are left untouched.
	 */
	public void dataArrayToConverterArray(final TimeCountCriteria[] sourceArray, final TimeCountCriteriaConverter[] targetArray) throws InvalidNestLevelException{
		for (int i = 0 ; i < sourceArray.length; i++){
			final TimeCountCriteriaConverter timeCountCriteriaConverter = new TimeCountCriteriaConverter();
			dataToConverter(sourceArray[i], timeCountCriteriaConverter);
			targetArray[i] = timeCountCriteriaConverter;
		}
	}
	
	/**
	 * Same contract as dataArrayToConverterArray in the other direction: the target must be at
	 * least sourceArray.length long, and a null converter slot fails when dataFromConverter reads
	 * its getters.
	 */
	public void dataArrayFromConverterArray(final TimeCountCriteriaConverter[] sourceArray, TimeCountCriteria[] targetArray) throws InvalidNestLevelException{
		for (int i = 0; i < sourceArray.length; i++){
			final TimeCountCriteria timeCountCriteria = new TimeCountCriteria();
			dataFromConverter(sourceArray[i], timeCountCriteria);
			targetArray[i] = timeCountCriteria;
		}
	}
	
	/**
	 * Reads the four members from the top level of jv, at positions 1 to 4, into this instance.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException{
		final JVarUtils utils = new JVarUtils();
		setFromCreationTime( utils.getString(jv, FROMCREATIONTIME_INDEX ));
		setToCreationTime( utils.getString(jv, TOCREATIONTIME_INDEX ));
		setSortFlag( utils.getString(jv, SORTFLAG_INDEX ));
		setMaxCount( utils.getString(jv, MAXCOUNT_INDEX ));
	}
	
	/**
	 * Same positions as the single-argument form, but fills the given data object and leaves this
	 * instance unchanged.
	 */
	public void fromJVar(TimeCountCriteria timeCountCriteria, jVar jv) throws InvalidNestLevelException{
		final JVarUtils utils = new JVarUtils();
		timeCountCriteria.setFromCreationTime( utils.getString(jv, FROMCREATIONTIME_INDEX ));
		timeCountCriteria.setToCreationTime( utils.getString(jv, TOCREATIONTIME_INDEX ));
		timeCountCriteria.setSortFlag( utils.getString(jv, SORTFLAG_INDEX ));
		timeCountCriteria.setMaxCount( utils.getString(jv, MAXCOUNT_INDEX ));
	}
	
	/**
	 * Reads one level deeper, taking positions 1 to 4 inside field fieldNum. This lets one field
	 * of a larger record carry a whole criteria record.
	 */
	public void fromJVar(TimeCountCriteria timeCountCriteria, jVar jv , int fieldNum) throws InvalidNestLevelException{
		final JVarUtils utils = new JVarUtils();
		timeCountCriteria.setFromCreationTime( utils.getString( jv, fieldNum, FROMCREATIONTIME_INDEX ));
		timeCountCriteria.setToCreationTime( utils.getString( jv, fieldNum, TOCREATIONTIME_INDEX ));
		timeCountCriteria.setSortFlag( utils.getString( jv, fieldNum, SORTFLAG_INDEX ));
		timeCountCriteria.setMaxCount( utils.getString( jv, fieldNum, MAXCOUNT_INDEX ));
	}
	
	/**
	 * Reads two levels deeper, at positions 1 to 4 under field fieldNum and value mvNum.
	 */
	public void fromJVar(TimeCountCriteria timeCountCriteria, jVar jv , int fieldNum, int mvNum) throws InvalidNestLevelException{
		final JVarUtils utils = new JVarUtils();
		timeCountCriteria.setFromCreationTime( utils.getString( jv, fieldNum, mvNum, FROMCREATIONTIME_INDEX ));
		timeCountCriteria.setToCreationTime( utils.getString( jv, fieldNum, mvNum, TOCREATIONTIME_INDEX ));
		timeCountCriteria.setSortFlag( utils.getString( jv, fieldNum, mvNum, SORTFLAG_INDEX ));
		timeCountCriteria.setMaxCount( utils.getString( jv, fieldNum, mvNum, MAXCOUNT_INDEX ));
	}
	
	/**
	 * The utility fills the temporary converter list from jv, and each converter is then copied
	 * into a new data object. The result is appended to the caller's list without clearing it
	 * first.
	 */
	public void fromJVar(List<TimeCountCriteria> timeCountCriteriaList, jVar jv) throws InvalidNestLevelException{
		final JVarUtils utils = new JVarUtils();
		final List<TimeCountCriteriaConverter> timeCountCriteriaConverterList = new ArrayList<TimeCountCriteriaConverter>();
		utils.getJVarObjectList(jv, timeCountCriteriaConverterList, new TimeCountCriteriaConverter());
		dataListFromConverterList(timeCountCriteriaConverterList, timeCountCriteriaList);
	}
	
	/**
	 * Same two-step read as the previous overload, with the records taken from within field
	 * fieldNum.
	 */
	public void fromJVar(List<TimeCountCriteria> timeCountCriteriaList, jVar jv, int fieldNum) throws InvalidNestLevelException{
		final JVarUtils utils = new JVarUtils();
		final List<TimeCountCriteriaConverter> timeCountCriteriaConverterList = new ArrayList<TimeCountCriteriaConverter>();
		utils.getJVarObjectList(jv, fieldNum, timeCountCriteriaConverterList, new TimeCountCriteriaConverter() );
		dataListFromConverterList(timeCountCriteriaConverterList, timeCountCriteriaList);
	}
	
	/**
	 * The temporary array is sized by the number of attributes in jv, so the caller's array must
	 * be at least that long. Example: with 3 attributes, a temporary array of length 3 is filled
	 * and target indexes 0 to 2 are written.
	 */
	public void fromJVar(TimeCountCriteria[] timeCountCriteriaArray, jVar jv) throws InvalidNestLevelException{
		final JVarUtils utils = new JVarUtils();
		final TimeCountCriteriaConverter[] timeCountCriteriaConverterArray = new TimeCountCriteriaConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, timeCountCriteriaConverterArray, new TimeCountCriteriaConverter());
		dataArrayFromConverterArray(timeCountCriteriaConverterArray, timeCountCriteriaArray);
	}
	
	/**
	 * Sized by the number of values in field fieldNum rather than by the attribute count. The same
	 * length rule applies to the caller's array.
	 */
	public void fromJVar(TimeCountCriteria[] timeCountCriteriaArray, jVar jv, int fieldNum) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		TimeCountCriteriaConverter[] timeCountCriteriaConverterArray = new TimeCountCriteriaConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray( jv, fieldNum, timeCountCriteriaConverterArray, new TimeCountCriteriaConverter());
		dataArrayFromConverterArray(timeCountCriteriaConverterArray, timeCountCriteriaArray);
	}
	
	/**
	 * Builds a new jVar from the factory and sets this instance's four fields at positions 1 to 4.
	 * This is the inverse of fromJVar(jVar).
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		final jVar jv = jVarFactory.get();
		
		utils.setValue(jv, FROMCREATIONTIME_INDEX, this.fromCreationTime);
		utils.setValue(jv, TOCREATIONTIME_INDEX, this.toCreationTime);
		utils.setValue(jv, SORTFLAG_INDEX, this.sortFlag);
		utils.setValue(jv, MAXCOUNT_INDEX, this.maxCount);
		
		return jv;
	}
	
	/**
	 * Same layout as toJVar(), but taken from the given data object. This instance's fields are
	 * not used.
	 */
	public jVar toJVar(TimeCountCriteria timeCountCriteria) throws InvalidNestLevelException{
		final JVarUtils utils = new JVarUtils();
		final jVar jv = jVarFactory.get();
		
		utils.setValue(jv, FROMCREATIONTIME_INDEX , timeCountCriteria.getFromCreationTime());
		utils.setValue(jv, TOCREATIONTIME_INDEX, timeCountCriteria.getToCreationTime());
		utils.setValue(jv, SORTFLAG_INDEX, timeCountCriteria.getSortFlag());
		utils.setValue(jv, MAXCOUNT_INDEX, timeCountCriteria.getMaxCount());
		return jv;
	}
	
	/**
	 * Each record is wrapped in a new converter and stored whole at position i + 1, so list index
	 * 0 lands at position 1. An empty list returns a jVar with nothing set.
	 */
	public jVar toJVar(List<TimeCountCriteria> timeCountCriteriaList) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i=0; i<timeCountCriteriaList.size(); i++) {
			TimeCountCriteriaConverter timeCountCriteriaConverter = new TimeCountCriteriaConverter();
			dataToConverter(timeCountCriteriaList.get(i), timeCountCriteriaConverter);
			utils.setValue(jv, (i + 1), timeCountCriteriaConverter);
		}
		return jv;
	}
	
	/**
	 * Same as the list overload, with array index i stored at position i + 1. A null element fails
	 * inside dataToConverter.
	 */
	public jVar toJVar(TimeCountCriteria[] timeCountCriteriaArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for ( int i = 0; i < timeCountCriteriaArray.length; i++) {
			final TimeCountCriteriaConverter timeCountCriteriaConverter = new TimeCountCriteriaConverter();
			dataToConverter(timeCountCriteriaArray[i], timeCountCriteriaConverter);
			utils.setValue(jv, (i + 1), timeCountCriteriaConverter);
		}
		return jv;
	}

	/**
	 * Always returns a new instance and never returns this. A null jv yields an empty record;
	 * otherwise the record is read from jv through the jVar constructor.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new TimeCountCriteriaConverter();
		} else {
			return new TimeCountCriteriaConverter(jv);
		}
	}
		
	/**
	 * Mirrors fromJVar(jVar) using the JVarClientUtils singleton. It is fetched with getInstance
	 * on every call, so no utility instance is kept here.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException{
		setFromCreationTime( JVarClientUtils.getInstance().getString(jv, FROMCREATIONTIME_INDEX ));
		setToCreationTime( JVarClientUtils.getInstance().getString(jv, TOCREATIONTIME_INDEX ));
		setSortFlag( JVarClientUtils.getInstance().getString(jv, SORTFLAG_INDEX ));
		setMaxCount( JVarClientUtils.getInstance().getString(jv, MAXCOUNT_INDEX ));
	}
	
	/**
	 * Fills the given data object from positions 1 to 4 of jv and leaves this instance unchanged.
	 */
	public void fromJVarClient(TimeCountCriteria timeCountCriteria, jVarClient jv) throws InvalidNestLevelException{
		timeCountCriteria.setFromCreationTime( JVarClientUtils.getInstance().getString(jv, FROMCREATIONTIME_INDEX ));
		timeCountCriteria.setToCreationTime( JVarClientUtils.getInstance().getString(jv, TOCREATIONTIME_INDEX ));
		timeCountCriteria.setSortFlag( JVarClientUtils.getInstance().getString(jv, SORTFLAG_INDEX ));
		timeCountCriteria.setMaxCount( JVarClientUtils.getInstance().getString(jv, MAXCOUNT_INDEX ));
	}
	
	/**
	 * Reads positions 1 to 4 inside field fieldNum of the client value.
	 */
	public void fromJVarClient(TimeCountCriteria timeCountCriteria, jVarClient jv , int fieldNum) throws InvalidNestLevelException{
		timeCountCriteria.setFromCreationTime( JVarClientUtils.getInstance().getString( jv, fieldNum, FROMCREATIONTIME_INDEX ));
		timeCountCriteria.setToCreationTime( JVarClientUtils.getInstance().getString( jv, fieldNum, TOCREATIONTIME_INDEX ));
		timeCountCriteria.setSortFlag( JVarClientUtils.getInstance().getString( jv, fieldNum, SORTFLAG_INDEX ));
		timeCountCriteria.setMaxCount( JVarClientUtils.getInstance().getString( jv, fieldNum, MAXCOUNT_INDEX ));
	}
	
	/**
	 * Reads positions 1 to 4 under field fieldNum and value mvNum.
	 */
	public void fromJVarClient(TimeCountCriteria timeCountCriteria, jVarClient jv , int fieldNum, int mvNum) throws InvalidNestLevelException{
		timeCountCriteria.setFromCreationTime( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, FROMCREATIONTIME_INDEX ));
		timeCountCriteria.setToCreationTime( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, TOCREATIONTIME_INDEX ));
		timeCountCriteria.setSortFlag( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, SORTFLAG_INDEX ));
		timeCountCriteria.setMaxCount( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, MAXCOUNT_INDEX ));
	}
	
	/**
	 * Two-step read as in the jVar list overload. Results are appended to the caller's list.
	 */
	public void fromJVarClient(List<TimeCountCriteria> timeCountCriteriaList, jVarClient jv) throws InvalidNestLevelException{
		final List<TimeCountCriteriaConverter> timeCountCriteriaConverterList = new ArrayList<TimeCountCriteriaConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, timeCountCriteriaConverterList, new TimeCountCriteriaConverter());
		dataListFromConverterList(timeCountCriteriaConverterList, timeCountCriteriaList);
	}
	
	/**
	 * Same as the previous overload, restricted to field fieldNum.
	 */
	public void fromJVarClient(List<TimeCountCriteria> timeCountCriteriaList, jVarClient jv, int fieldNum) throws InvalidNestLevelException{
		final List<TimeCountCriteriaConverter> timeCountCriteriaConverterList = new ArrayList<TimeCountCriteriaConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, timeCountCriteriaConverterList, new TimeCountCriteriaConverter() );
		dataListFromConverterList(timeCountCriteriaConverterList, timeCountCriteriaList);
	}
	
	/**
	 * Sized by the attribute count reported for jv. The caller's array must be at least that long
	 * for dataArrayFromConverterArray to succeed.
	 */
	public void fromJVarClient(TimeCountCriteria[] timeCountCriteriaArray, jVarClient jv) throws InvalidNestLevelException{
		final TimeCountCriteriaConverter[] timeCountCriteriaConverterArray = new TimeCountCriteriaConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, timeCountCriteriaConverterArray, new TimeCountCriteriaConverter());
		dataArrayFromConverterArray(timeCountCriteriaConverterArray, timeCountCriteriaArray);
	}
	
	/**
	 * Sized by the number of values in field fieldNum. The same length requirement on the caller's
	 * array applies.
	 */
	public void fromJVarClient(TimeCountCriteria[] timeCountCriteriaArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException{
		TimeCountCriteriaConverter[] timeCountCriteriaConverterArray = new TimeCountCriteriaConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray( jv, fieldNum, timeCountCriteriaConverterArray, new TimeCountCriteriaConverter());
		dataArrayFromConverterArray(timeCountCriteriaConverterArray, timeCountCriteriaArray);
	}

	/**
	 * Client-side counterpart of toJVar(): a new value from jVarClientFactory with this instance's
	 * fields at positions 1 to 4.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		final jVarClient jv = jVarClientFactory.get();
		
		JVarClientUtils.getInstance().setValue(jv, FROMCREATIONTIME_INDEX, this.fromCreationTime);
		JVarClientUtils.getInstance().setValue(jv, TOCREATIONTIME_INDEX, this.toCreationTime);
		JVarClientUtils.getInstance().setValue(jv, SORTFLAG_INDEX, this.sortFlag);
		JVarClientUtils.getInstance().setValue(jv, MAXCOUNT_INDEX, this.maxCount);
		
		return jv;
	}
	
	/**
	 * Same layout, with each member taken from the given data object's getters.
	 */
	public jVarClient toJVarClient(TimeCountCriteria timeCountCriteria) throws InvalidNestLevelException{
		final jVarClient jv = jVarClientFactory.get();
		
		JVarClientUtils.getInstance().setValue(jv, FROMCREATIONTIME_INDEX , timeCountCriteria.getFromCreationTime());
		JVarClientUtils.getInstance().setValue(jv, TOCREATIONTIME_INDEX, timeCountCriteria.getToCreationTime());
		JVarClientUtils.getInstance().setValue(jv, SORTFLAG_INDEX, timeCountCriteria.getSortFlag());
		JVarClientUtils.getInstance().setValue(jv, MAXCOUNT_INDEX, timeCountCriteria.getMaxCount());
		return jv;
	}
	
	/**
	 * Element i goes whole into position i + 1 as a converter. Example: two records produce
	 * positions 1 and 2, and an empty list returns an unset value.
	 */
	public jVarClient toJVarClient(List<TimeCountCriteria> timeCountCriteriaList) throws InvalidNestLevelException{
		jVarClient jv = jVarClientFactory.get();
		for (int i=0; i<timeCountCriteriaList.size(); i++) {
			TimeCountCriteriaConverter timeCountCriteriaConverter = new TimeCountCriteriaConverter();
			dataToConverter(timeCountCriteriaList.get(i), timeCountCriteriaConverter);
			JVarClientUtils.getInstance().setValue(jv, (i + 1), timeCountCriteriaConverter);
		}
		return jv;
	}
	
	/**
	 * Array form of the list overload, with the same i + 1 position rule.
	 */
	public jVarClient toJVarClient(TimeCountCriteria[] timeCountCriteriaArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for ( int i = 0; i < timeCountCriteriaArray.length; i++) {
			final TimeCountCriteriaConverter timeCountCriteriaConverter = new TimeCountCriteriaConverter();
			dataToConverter(timeCountCriteriaArray[i], timeCountCriteriaConverter);
			JVarClientUtils.getInstance().setValue(jv, (i + 1), timeCountCriteriaConverter);
		}
		return jv;

	}
	
	/**
	 * Same rule as the jVar get: null gives an empty converter, otherwise a new one read from jv.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new TimeCountCriteriaConverter();
		} else {
			return new TimeCountCriteriaConverter(jv);
		}
	}
	
	/**
	 * Fills this instance from positions 1 to 4 of jd through the JDynUtils singleton.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException{
		setFromCreationTime( JDynUtils.getInstance().getString( jd, FROMCREATIONTIME_INDEX ));
		setToCreationTime( JDynUtils.getInstance().getString( jd, TOCREATIONTIME_INDEX ));
		setSortFlag( JDynUtils.getInstance().getString( jd, SORTFLAG_INDEX ));
		setMaxCount( JDynUtils.getInstance().getString( jd, MAXCOUNT_INDEX ));
	}
	
	/**
	 * Fills the given data object from positions 1 to 4 of jd and leaves this instance unchanged.
	 */
	public void fromJDyn(TimeCountCriteria timeCountCriteria, JDynArray jd) throws InvalidNestLevelException{
		timeCountCriteria.setFromCreationTime( JDynUtils.getInstance().getString(jd, FROMCREATIONTIME_INDEX ));
		timeCountCriteria.setToCreationTime( JDynUtils.getInstance().getString(jd, TOCREATIONTIME_INDEX ));
		timeCountCriteria.setSortFlag( JDynUtils.getInstance().getString(jd, SORTFLAG_INDEX ));
		timeCountCriteria.setMaxCount( JDynUtils.getInstance().getString(jd, MAXCOUNT_INDEX ));
	}
	
	/**
	 * Reads positions 1 to 4 within field fieldNum. This is the read counterpart of toJDyn(data,
	 * jd, fieldNum).
	 */
	public void fromJDyn(TimeCountCriteria timeCountCriteria, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		timeCountCriteria.setFromCreationTime( JDynUtils.getInstance().getString( jd, fieldNum, FROMCREATIONTIME_INDEX ));
		timeCountCriteria.setToCreationTime( JDynUtils.getInstance().getString( jd, fieldNum, TOCREATIONTIME_INDEX ));
		timeCountCriteria.setSortFlag( JDynUtils.getInstance().getString( jd, fieldNum, SORTFLAG_INDEX ));
		timeCountCriteria.setMaxCount( JDynUtils.getInstance().getString( jd, fieldNum, MAXCOUNT_INDEX ));
	}
	
	/**
	 * Reads positions 1 to 4 under field fieldNum and value valueNum. This is the read counterpart
	 * of toJDyn(data, jd, fieldNum, valueNum).
	 */
	public void fromJDyn(TimeCountCriteria timeCountCriteria, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
		timeCountCriteria.setFromCreationTime( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, FROMCREATIONTIME_INDEX ));
		timeCountCriteria.setToCreationTime( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, TOCREATIONTIME_INDEX ));
		timeCountCriteria.setSortFlag( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, SORTFLAG_INDEX ));
		timeCountCriteria.setMaxCount( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, MAXCOUNT_INDEX ));
	}
	
	/**
	 * The utility fills temporary converters from jd, and they are then appended to the caller's
	 * list as new data objects.
	 */
	public void fromJDyn(List<TimeCountCriteria> timeCountCriteriaList, JDynArray jd) throws InvalidNestLevelException{
		final List<TimeCountCriteriaConverter> timeCountCriteriaConverterList = new ArrayList<TimeCountCriteriaConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, timeCountCriteriaConverterList, new TimeCountCriteriaConverter());
		dataListFromConverterList(timeCountCriteriaConverterList, timeCountCriteriaList);
	}
	
	/**
	 * Same two-step read as the previous overload, restricted to field fieldNum.
	 */
	public void fromJDyn(List<TimeCountCriteria> timeCountCriteriaList, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		final List<TimeCountCriteriaConverter> timeCountCriteriaConverterList = new ArrayList<TimeCountCriteriaConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, timeCountCriteriaConverterList, new TimeCountCriteriaConverter());
		dataListFromConverterList(timeCountCriteriaConverterList, timeCountCriteriaList);
	}
	
	/**
	 * Passes both fieldNum and valueNum to the list reader. The conversion into data objects is
	 * unchanged.
	 */
	public void fromJDyn(List<TimeCountCriteria> timeCountCriteriaList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
		final List<TimeCountCriteriaConverter> timeCountCriteriaConverterList = new ArrayList<TimeCountCriteriaConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, timeCountCriteriaConverterList, new TimeCountCriteriaConverter());
		dataListFromConverterList(timeCountCriteriaConverterList, timeCountCriteriaList);
	}
	
	/**
	 * Uses the JDynArray's own attribute count for sizing, so the caller's array must be at least
	 * jd.getNumberOfAttributes() long.
	 */
	public void fromJDyn(TimeCountCriteria[] timeCountCriteriaArray, JDynArray jd) throws InvalidNestLevelException{
		final TimeCountCriteriaConverter[] timeCountCriteriaConverterArray = new TimeCountCriteriaConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, timeCountCriteriaConverterArray, new TimeCountCriteriaConverter());
		dataArrayFromConverterArray(timeCountCriteriaConverterArray, timeCountCriteriaArray);
	}
	
	/**
	 * Sized by jd.getNumberOfValues(fieldNum). The caller's array must be at least that long.
	 */
	public void fromJDyn(TimeCountCriteria[] timeCountCriteriaArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		final TimeCountCriteriaConverter[] timeCountCriteriaConverterArray = new TimeCountCriteriaConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray( jd, fieldNum, timeCountCriteriaConverterArray, new TimeCountCriteriaConverter());
		dataArrayFromConverterArray(timeCountCriteriaConverterArray, timeCountCriteriaArray);
	}
	
	/**
	 * Example: with 4 subvalues, Math.min gives 1, so the loop runs once with i = 1 and writes
	 * index 0 from positions 1 to 4 under fieldNum and valueNum. With 0 subvalues the loop does
	 * not run and the array is left exactly as passed.
	 */
	public void fromJDyn(TimeCountCriteria[] timeCountCriteriaArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
		// The subvalues hold the members of one criteria record, so at most one is read and
		// stored into index 0. The target array must hold at least one slot.
		for (int i=1; i<=Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++){
			TimeCountCriteria timeCountCriteria = new TimeCountCriteria();
			fromJDyn(timeCountCriteria, jd, fieldNum, valueNum);
			timeCountCriteriaArray[i-1] = timeCountCriteria;
		}
	}
	
	/**
	 * Builds a new JDynArray with this instance's fields at positions 1 to 4. The raw field values
	 * are stored directly, whereas the overloads that take a data object pass each one through
	 * getStringValue first.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException{
		final JDynArray jd = new JDynArray();
		
		JDynUtils.getInstance().setValue(jd, FROMCREATIONTIME_INDEX, this.fromCreationTime);
		JDynUtils.getInstance().setValue(jd, TOCREATIONTIME_INDEX, this.toCreationTime);
		JDynUtils.getInstance().setValue(jd, SORTFLAG_INDEX, this.sortFlag);
		JDynUtils.getInstance().setValue(jd, MAXCOUNT_INDEX, this.maxCount);
		
		return jd;
	}
	
	/**
	 * Same positions as toJDyn(), but each getter's result goes through JDynUtils.getStringValue
	 * before it is stored.
	 */
	public JDynArray toJDyn( TimeCountCriteria timeCountCriteria) throws InvalidNestLevelException{
		final JDynArray jd = new JDynArray();
		
		JDynUtils.getInstance().setValue(jd, FROMCREATIONTIME_INDEX, JDynUtils.getInstance().getStringValue(timeCountCriteria.getFromCreationTime()));
		JDynUtils.getInstance().setValue(jd, TOCREATIONTIME_INDEX,   JDynUtils.getInstance().getStringValue(timeCountCriteria.getToCreationTime()));
		JDynUtils.getInstance().setValue(jd, SORTFLAG_INDEX,         JDynUtils.getInstance().getStringValue(timeCountCriteria.getSortFlag()));
		JDynUtils.getInstance().setValue(jd, MAXCOUNT_INDEX,      JDynUtils.getInstance().getStringValue(timeCountCriteria.getMaxCount()));
		
		return jd;
	}
	
	/**
	 * Writes into the caller's jd rather than a new array, placing the four members at positions 1
	 * to 4 inside field fieldNum. The array overload calls this with fieldNum = i + 1.
	 */
	public void toJDyn(final TimeCountCriteria timeCountCriteria, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		JDynUtils.getInstance().setValue(jd, fieldNum, FROMCREATIONTIME_INDEX, JDynUtils.getInstance().getStringValue(timeCountCriteria.getFromCreationTime()));
		JDynUtils.getInstance().setValue(jd, fieldNum, TOCREATIONTIME_INDEX,   JDynUtils.getInstance().getStringValue(timeCountCriteria.getToCreationTime()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SORTFLAG_INDEX,         JDynUtils.getInstance().getStringValue(timeCountCriteria.getSortFlag()));
		JDynUtils.getInstance().setValue(jd, fieldNum, MAXCOUNT_INDEX,      JDynUtils.getInstance().getStringValue(timeCountCriteria.getMaxCount()));
	}
	
	/**
	 * Writes the four members inside field fieldNum and value valueNum of the caller's jd. The
	 * array overload calls this with valueNum = i + 1.
	 */
	public void toJDyn(final TimeCountCriteria timeCountCriteria, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FROMCREATIONTIME_INDEX, JDynUtils.getInstance().getStringValue(timeCountCriteria.getFromCreationTime()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TOCREATIONTIME_INDEX,   JDynUtils.getInstance().getStringValue(timeCountCriteria.getToCreationTime()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SORTFLAG_INDEX,         JDynUtils.getInstance().getStringValue(timeCountCriteria.getSortFlag()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MAXCOUNT_INDEX,      JDynUtils.getInstance().getStringValue(timeCountCriteria.getMaxCount()));
	}
	
	/**
	 * Converts each record to a converter first, because setJDynObjectList takes converters, then
	 * stores the list in a new JDynArray.
	 */
	public JDynArray toJDyn( List<TimeCountCriteria> timeCountCriteriaList) throws InvalidNestLevelException{
		final JDynArray jd = new JDynArray();
		final List<TimeCountCriteriaConverter> timeCountCriteriaConverterList = new ArrayList<TimeCountCriteriaConverter>();
		dataListToConverterList(timeCountCriteriaList, timeCountCriteriaConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, timeCountCriteriaConverterList);
		return jd;
	}
	
	/**
	 * Same conversion as the previous overload, with the list written within field fieldNum of the
	 * caller's jd.
	 */
	public void toJDyn( List<TimeCountCriteria> timeCountCriteriaList, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		final List<TimeCountCriteriaConverter> timeCountCriteriaConverterList = new ArrayList<TimeCountCriteriaConverter>();
		dataListToConverterList(timeCountCriteriaList, timeCountCriteriaConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, timeCountCriteriaConverterList);
	}
	
	/**
	 * No record can be nested below field and value level. A non-empty list throws through
	 * illegalNestLevel and leaves jd unchanged. An empty list inserts an empty string at fieldNum,
	 * valueNum, position 1.
	 */
	public void toJDyn( List<TimeCountCriteria> timeCountCriteriaList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (timeCountCriteriaList.size() > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}else{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}
	
	/**
	 * Element i is written under field i + 1, each holding its members at positions 1 to 4.
	 * Example: two records fill fields 1 and 2, and an empty array returns an empty JDynArray.
	 */
	public JDynArray toJDyn( TimeCountCriteria[] timeCountCriteriaArray) throws InvalidNestLevelException{
		final JDynArray jd = new JDynArray();
		for ( int i = 0; i < timeCountCriteriaArray.length; i++) {
			toJDyn(timeCountCriteriaArray[i] , jd, (i+1));
		}
		return jd;
	}
	
	/**
	 * Element i is written under value i + 1 of field fieldNum. Example: two records go to
	 * fieldNum.1 and fieldNum.2.
	 */
	public void toJDyn( TimeCountCriteria[] timeCountCriteriaArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		for (int i=0; i<timeCountCriteriaArray.length; i++) {
			toJDyn( timeCountCriteriaArray[i] ,jd, fieldNum, (i+1) );
		}
	}
	
	/**
	 * Array form of the third-level list overload: a non-empty array throws, and an empty one
	 * inserts an empty string at fieldNum, valueNum, position 1.
	 */
	public void toJDyn( TimeCountCriteria[] timeCountCriteriaArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (timeCountCriteriaArray.length > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}else{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}
	
	/**
	 * Always throws and never returns normally. Callers still write their normal path in an else
	 * branch, because the compiler does not treat this call as leaving the method.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * JDynArray form of get: null gives an empty converter, otherwise a new one read through the
	 * JDynArray constructor.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd==null) {
			return new TimeCountCriteriaConverter();
		} else {
			return new TimeCountCriteriaConverter(jd);
		}
	}
	
}
