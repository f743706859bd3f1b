/*
 * Moves the six values of an ActivityFieldMetadata record (a property, a field name, two Boolean
 * flags and two group names) between the plain data object and three multivalue containers: jVar,
 * jVarClient and JDynArray. Each container has a parallel set of methods: reading into this
 * converter's own fields, reading into a caller's instance at the top level or one or two levels
 * down, reading lists and arrays, and writing back out. List and array reads hand the container
 * utility a blank converter as a template, receive converters back, and then copy each one into a
 * new ActivityFieldMetadata through the dataFrom helpers; list and array writes run the same copy
 * in the other direction. The fixed positions 1 to 6 in the index constants are shared by every
 * reader and writer, so a record only round-trips if both sides use the same positions and the
 * same nesting depth.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.ActivityFieldMetadata;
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
 * Implements all three container interfaces, so one class can be passed to JVarUtils,
 * JVarClientUtils and JDynUtils as the record type. An instance both holds one record's six values
 * and carries the helper methods, which mostly work on their arguments rather than on this
 * instance.
 */
public class ActivityFieldMetadataConverter implements JVarObject, JVarClientObject, JDynObject{

/**
 * Positions of the six fields inside one record, used by every read and write in all three
 * formats. For example fieldName is always at position 2: at the top level, as the third index
 * under (fieldNum) in the nested forms, or under (fieldNum, valueNum). Changing one of these moves
 * that field for all stored data and breaks reading of data written with the old layout.
 */
final int PROPERTY_INDEX = 1;
final int FIELDNAME_INDEX = 2;
final int MULTILANGUAGE_INDEX = 3;
final int ENRICHMENT_INDEX = 4;
final int MVGROUPNAME_INDEX = 5;
final int SVGROUPNAME_INDEX = 6;
/**
 * Values of the record held by this converter. init gives the strings empty text and the flags
 * false, so a new converter starts with no null fields, though setters and reads can still store
 * null.
 */
private String property;
private String fieldName;
private Boolean multiLanguage;
private Boolean enrichment;
private String mvGroupName;
private String svGroupName;

/**
 * Builds an empty record. The list and array methods use it both as the temporary holder for each
 * element and as the blank template handed to the container utilities.
 */
public ActivityFieldMetadataConverter(){
	super();
	init();
}

/**
 * Resets every field to its empty default. Each constructor calls it before reading, so if a read
 * throws part way, the fields not yet read keep these defaults instead of being null.
 */
private void init(){
	property = "";
	fieldName = "";
	multiLanguage = false;
	enrichment = false;
	mvGroupName = "";
	svGroupName = "";
}

/**
 * Builds a converter filled from top-level positions 1 to 6 of a jVar. Any
 * InvalidNestLevelException from the read passes straight to the caller.
 */
public ActivityFieldMetadataConverter(jVar jv) throws InvalidNestLevelException{
	super();
	init();
	fromJVar(jv);
}

/**
 * Same as the jVar constructor, but reads the six top-level positions of a jVarClient.
 */
public ActivityFieldMetadataConverter(jVarClient jv) throws InvalidNestLevelException{
	super();
	init();
	fromJVarClient(jv);
}

/**
 * Same as the jVar constructor, but reads the six top-level positions of a JDynArray.
 */
public ActivityFieldMetadataConverter(JDynArray jd) throws InvalidNestLevelException{
	super();
	init();
	fromJDyn(jd);
}

public String getProperty(){
	return property;
}
public String getFieldName(){
	return fieldName;
}
public Boolean getMultiLanguage(){
	return multiLanguage;
}
public Boolean getEnrichment(){
	return enrichment;
}
public String getMvGroupName(){
	return mvGroupName;
}
public String getSvGroupName(){
	return svGroupName;
}
/**
 * Setters store the value as given with no checks, so a null String or Boolean copied from a data
 * instance is kept as null.
 */
public void setProperty(String newProperty){
	property = newProperty;
}
public void setFieldName(String newFieldName){
	fieldName = newFieldName;
}
public void setMultiLanguage(Boolean newMultiLanguage){
	multiLanguage  = newMultiLanguage;
}
public void setEnrichment(Boolean newEnrichment){
	enrichment  = newEnrichment;
}
public void setMvGroupName(String newMvGroupName){
	mvGroupName = newMvGroupName;
}
public void setSvGroupName(String newSvGroupName){
	svGroupName = newSvGroupName;
}

/**
 * Copies all six fields from a data instance into the given converter. It touches only its
 * arguments and never this converter's own fields, so any converter can run it. A null instance or
 * null converter raises NullPointerException at the first getter or setter call.
 */
public void dataToConverter(ActivityFieldMetadata instance,ActivityFieldMetadataConverter converter) throws InvalidNestLevelException{
	converter.setProperty(instance.getProperty());
	converter.setFieldName(instance.getFieldName());
	converter.setMultiLanguage(instance.getMultiLanguage());
	converter.setEnrichment(instance.getEnrichment());
	converter.setMvGroupName(instance.getMvGroupName());
	converter.setSvGroupName(instance.getSvGroupName());
}

/**
 * Reverse of dataToConverter: copies the six fields from a converter into a caller's data
 * instance, again ignoring this converter's own fields.
 */
public void dataFromConverter(ActivityFieldMetadataConverter converter,ActivityFieldMetadata instance) throws InvalidNestLevelException{
	instance.setProperty(converter.getProperty());
	instance.setFieldName(converter.getFieldName());
	instance.setMultiLanguage(converter.getMultiLanguage());
	instance.setEnrichment(converter.getEnrichment());
	instance.setMvGroupName(converter.getMvGroupName());
	instance.setSvGroupName(converter.getSvGroupName());
}

/**
 * Appends one new converter per data element to the end of the target list, in source order. The
 * target is not cleared first, so entries already in it stay in front, and an empty source adds
 * nothing.
 */
public void dataListToConverterList(List<ActivityFieldMetadata> activityFieldList, List<ActivityFieldMetadataConverter> activityFieldConverterList) throws InvalidNestLevelException{
	for(int i=0; i < activityFieldList.size();++i){
		ActivityFieldMetadataConverter temp = new ActivityFieldMetadataConverter();
		dataToConverter(activityFieldList.get(i), temp);
		activityFieldConverterList.add(temp);
	}
}

/**
 * Mirror of the list copy above: each converter becomes a new ActivityFieldMetadata appended to
 * the caller's list in the same order.
 */
public void dataListFromConverterList(List<ActivityFieldMetadataConverter> activityFieldConverterList, List<ActivityFieldMetadata> activityFieldList) throws InvalidNestLevelException{
	for(int i=0; i < activityFieldConverterList.size();++i){
		ActivityFieldMetadata temp = new ActivityFieldMetadata();
		dataFromConverter(activityFieldConverterList.get(i), temp);
		activityFieldList.add(temp);
	}
}

/**
 * Fills the target array from index 0 up to the source length. The target must be at least as long
 * as the source, or an ArrayIndexOutOfBoundsException is thrown after the earlier slots have
 * already been written. Slots past the source length are left untouched.
 */
public void dataArrayToConverterArray(ActivityFieldMetadata[] activityFieldArray, ActivityFieldMetadataConverter[] activityFieldConverterArray) throws InvalidNestLevelException{
	for(int i=0; i < activityFieldArray.length; ++i){
		ActivityFieldMetadataConverter temp = new ActivityFieldMetadataConverter();
		dataToConverter(activityFieldArray[i], temp);
		activityFieldConverterArray[i] = temp;
	}
}

/**
 * Same slot-by-slot copy in the other direction. A null entry in the converter array raises
 * NullPointerException inside dataFromConverter, leaving the earlier slots filled.
 */
public void dataArrayFromConverterArray(ActivityFieldMetadataConverter[] activityFieldConverterArray, ActivityFieldMetadata[] activityFieldArray) throws InvalidNestLevelException{
	for(int i=0; i < activityFieldConverterArray.length;++i){
		ActivityFieldMetadata temp = new ActivityFieldMetadata();
		dataFromConverter(activityFieldConverterArray[i], temp);
		activityFieldArray[i] = temp;
	}
}

// jVar methods
public void fromJVar(jVar jv) throws InvalidNestLevelException{
	// Reads top-level positions 1 to 6 of jv into this converter's own fields, strings through
	// getString and flags through getBoolean, in the order set by the index constants.
	JVarUtils utils = new JVarUtils();

	setProperty(utils.getString(jv, PROPERTY_INDEX));
	setFieldName(utils.getString(jv, FIELDNAME_INDEX));
	setMultiLanguage(utils.getBoolean(jv,MULTILANGUAGE_INDEX));
	setEnrichment(utils.getBoolean(jv, ENRICHMENT_INDEX));
	setMvGroupName(utils.getString(jv, MVGROUPNAME_INDEX));
	setSvGroupName(utils.getString(jv, SVGROUPNAME_INDEX));

}
/**
 * Same reads as the method above, but stored into a caller's ActivityFieldMetadata; this
 * converter's fields stay unchanged.
 */
public void fromJVar(ActivityFieldMetadata instance, jVar jv) throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();

	instance.setProperty(utils.getString(jv, PROPERTY_INDEX));
	instance.setFieldName(utils.getString(jv, FIELDNAME_INDEX));
	instance.setMultiLanguage(utils.getBoolean(jv,MULTILANGUAGE_INDEX));
	instance.setEnrichment(utils.getBoolean(jv, ENRICHMENT_INDEX));
	instance.setMvGroupName(utils.getString(jv, MVGROUPNAME_INDEX));
	instance.setSvGroupName(utils.getString(jv, SVGROUPNAME_INDEX));

}

/**
 * Reads the six fields from under attribute fieldNum.
 */
public void fromJVar(ActivityFieldMetadata instance, jVar jv, int fieldNum) throws InvalidNestLevelException{
	// Each field sits one level down, for example fieldName at (fieldNum, 2), so a single
	// attribute of a larger record holds a whole ActivityFieldMetadata.
	JVarUtils utils = new JVarUtils();

	instance.setProperty(utils.getString(jv, fieldNum, PROPERTY_INDEX));
	instance.setFieldName(utils.getString(jv, fieldNum, FIELDNAME_INDEX));
	instance.setMultiLanguage(utils.getBoolean(jv, fieldNum, MULTILANGUAGE_INDEX));
	instance.setEnrichment(utils.getBoolean(jv, fieldNum, ENRICHMENT_INDEX));
	instance.setMvGroupName(utils.getString(jv, fieldNum, MVGROUPNAME_INDEX));
	instance.setSvGroupName(utils.getString(jv, fieldNum, SVGROUPNAME_INDEX));

}

/**
 * Reads the six fields from under attribute fieldNum and value valueNum.
 */
public void fromJVar(ActivityFieldMetadata instance, jVar jv, int fieldNum, int valueNum) throws InvalidNestLevelException{
	// Here the third index selects the field, so fieldName comes from (fieldNum, valueNum, 2); no
	// deeper jVar read exists in this class.
	JVarUtils utils = new JVarUtils();

	instance.setProperty(utils.getString(jv, fieldNum, valueNum, PROPERTY_INDEX));
	instance.setFieldName(utils.getString(jv, fieldNum, valueNum, FIELDNAME_INDEX));
	instance.setMultiLanguage(utils.getBoolean(jv, fieldNum, valueNum, MULTILANGUAGE_INDEX));
	instance.setEnrichment(utils.getBoolean(jv, fieldNum, valueNum, ENRICHMENT_INDEX));
	instance.setMvGroupName(utils.getString(jv, fieldNum, valueNum, MVGROUPNAME_INDEX));
	instance.setSvGroupName(utils.getString(jv, fieldNum, valueNum, SVGROUPNAME_INDEX));

}

/**
 * The utility fills the temporary list from jv using a blank converter as the template. Each
 * resulting converter is then copied into a new ActivityFieldMetadata and appended after any
 * existing entries in the caller's list.
 */
public void fromJVar(List<ActivityFieldMetadata> activityFieldList, jVar jv) throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();
	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	utils.getJVarObjectList(jv, converters,new ActivityFieldMetadataConverter());
	dataListFromConverterList(converters, activityFieldList);
}
public void fromJVar(List<ActivityFieldMetadata> activityFieldList, jVar jv, int fieldNum) throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();
	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	// Same as above but reads the records found under attribute fieldNum.
	utils.getJVarObjectList(jv, fieldNum, converters,new ActivityFieldMetadataConverter());
	// Results are appended, so entries already present in activityFieldList stay in front of the
	// new ones.
	dataListFromConverterList(converters, activityFieldList);
}
public void fromJVar(ActivityFieldMetadata[] activityFieldArray, jVar jv) throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();
	// The temporary array gets one slot per top-level attribute of jv, one record per attribute.
	// The caller's array must be at least that long, because dataArrayFromConverterArray writes
	// every slot of the temporary array into it from index 0.
	ActivityFieldMetadataConverter[] converters = new ActivityFieldMetadataConverter[utils.getNumberOfAttributes(jv)];
	utils.getJVarObjectArray(jv, converters,new ActivityFieldMetadataConverter());
	dataArrayFromConverterArray(converters, activityFieldArray);
}
public void fromJVar(ActivityFieldMetadata[] activityFieldArray, jVar jv, int fieldNum) throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();
	// Sized from the number of values under attribute fieldNum rather than the attribute count, because
	// here each value of attribute fieldNum holds one record.
	ActivityFieldMetadataConverter[] converters = new ActivityFieldMetadataConverter[utils.getNumberOfValues(jv,fieldNum)];
	// The filled converters are then copied into the caller's array from index 0, so the caller's
	// array must have at least as many slots as attribute fieldNum has values.
	utils.getJVarObjectArray(jv, fieldNum, converters,new ActivityFieldMetadataConverter());
	dataArrayFromConverterArray(converters, activityFieldArray);
}

/**
 * Writes this converter's six fields at top-level positions 1 to 6 of a new jVar taken from
 * jVarFactory. This is the layout fromJVar(jVar) reads, so writing with toJVar and reading the
 * result into a new converter gives back the same field values.
 */
public jVar toJVar() throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();
	jVar jv = jVarFactory.get();

	utils.setValue(jv, PROPERTY_INDEX, property);
	utils.setValue(jv, FIELDNAME_INDEX, fieldName);
	utils.setValue(jv, MULTILANGUAGE_INDEX, multiLanguage);
	utils.setValue(jv, ENRICHMENT_INDEX, enrichment);
	utils.setValue(jv, MVGROUPNAME_INDEX, mvGroupName);
	utils.setValue(jv, SVGROUPNAME_INDEX, svGroupName);

	return jv;
}
/**
 * Same top-level layout, but built from a caller's instance instead of this converter's own
 * fields.
 */
public jVar toJVar(ActivityFieldMetadata instance) throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();
	jVar jv = jVarFactory.get();

	utils.setValue(jv, PROPERTY_INDEX, instance.getProperty());
	utils.setValue(jv, FIELDNAME_INDEX, instance.getFieldName());
	utils.setValue(jv, MULTILANGUAGE_INDEX, instance.getMultiLanguage());
	utils.setValue(jv, ENRICHMENT_INDEX, instance.getEnrichment());
	utils.setValue(jv, MVGROUPNAME_INDEX, instance.getMvGroupName());
	utils.setValue(jv, SVGROUPNAME_INDEX, instance.getSvGroupName());

	return jv;
}

/**
 * Each element becomes a temporary converter stored as attribute i+1. Element 0 lands at attribute
 * 1, so a three-element list fills attributes 1 to 3. An empty list returns the fresh jVar with
 * nothing set.
 */
public jVar toJVar(List<ActivityFieldMetadata> activityFieldList) throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();
	jVar jv = jVarFactory.get();

	for(int i = 0; i < activityFieldList.size();++i){
		ActivityFieldMetadataConverter converter = new ActivityFieldMetadataConverter();
		dataToConverter(activityFieldList.get(i), converter);

		utils.setValue(jv, i+1, converter);
	}

	return jv;
}

/**
 * Array form of the loop above, with the same i+1 placement. A null element raises
 * NullPointerException in dataToConverter, partway through building the jVar.
 */
public jVar toJVar(ActivityFieldMetadata[] activityFieldArray) throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();
	jVar jv = jVarFactory.get();

	for(int i = 0; i < activityFieldArray.length;++i){
		ActivityFieldMetadataConverter converter = new ActivityFieldMetadataConverter();
		dataToConverter(activityFieldArray[i], converter);

		utils.setValue(jv, i+1, converter);
	}

	return jv;
}

// A null jVar yields an empty converter
public JVarObject get(jVar jv) throws InvalidNestLevelException{
	if(jv == null)
		return new ActivityFieldMetadataConverter();
	else
		return new ActivityFieldMetadataConverter(jv);
}

// jVar methods Ends

// jVarClient methods
public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException{
	// Reads the jVarClient with the same top-level layout as fromJVar(jVar). JVarClientUtils is
	// fetched through getInstance for every field rather than being held in a local.
	setProperty(JVarClientUtils.getInstance().getString(jv, PROPERTY_INDEX));
	setFieldName(JVarClientUtils.getInstance().getString(jv, FIELDNAME_INDEX));
	setMultiLanguage(JVarClientUtils.getInstance().getBoolean(jv, MULTILANGUAGE_INDEX));
	setEnrichment(JVarClientUtils.getInstance().getBoolean(jv, ENRICHMENT_INDEX));
	setMvGroupName(JVarClientUtils.getInstance().getString(jv, MVGROUPNAME_INDEX));
	setSvGroupName(JVarClientUtils.getInstance().getString(jv, SVGROUPNAME_INDEX));

}
/**
 * Same reads, but stored into a caller's instance; this converter is left unchanged.
 */
public void fromJVarClient(ActivityFieldMetadata instance, jVarClient jv) throws InvalidNestLevelException{
	instance.setProperty(JVarClientUtils.getInstance().getString(jv, PROPERTY_INDEX));
	instance.setFieldName(JVarClientUtils.getInstance().getString(jv, FIELDNAME_INDEX));
	instance.setMultiLanguage(JVarClientUtils.getInstance().getBoolean(jv, MULTILANGUAGE_INDEX));
	instance.setEnrichment(JVarClientUtils.getInstance().getBoolean(jv, ENRICHMENT_INDEX));
	instance.setMvGroupName(JVarClientUtils.getInstance().getString(jv, MVGROUPNAME_INDEX));
	instance.setSvGroupName(JVarClientUtils.getInstance().getString(jv, SVGROUPNAME_INDEX));

}

/**
 * Reads one level down, for example the multiLanguage flag from (fieldNum, 3).
 */
public void fromJVarClient(ActivityFieldMetadata instance, jVarClient jv, int fieldNum) throws InvalidNestLevelException{
	instance.setProperty(JVarClientUtils.getInstance().getString(jv, fieldNum, PROPERTY_INDEX));
	instance.setFieldName(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDNAME_INDEX));
	instance.setMultiLanguage(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, MULTILANGUAGE_INDEX));
	instance.setEnrichment(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, ENRICHMENT_INDEX));
	instance.setMvGroupName(JVarClientUtils.getInstance().getString(jv, fieldNum, MVGROUPNAME_INDEX));
	instance.setSvGroupName(JVarClientUtils.getInstance().getString(jv, fieldNum, SVGROUPNAME_INDEX));

}

/**
 * Reads two levels down, so svGroupName comes from (fieldNum, valueNum, 6).
 */
public void fromJVarClient(ActivityFieldMetadata instance, jVarClient jv, int fieldNum, int valueNum) throws InvalidNestLevelException{
	instance.setProperty(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, PROPERTY_INDEX));
	instance.setFieldName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, FIELDNAME_INDEX));
	instance.setMultiLanguage(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, valueNum, MULTILANGUAGE_INDEX));
	instance.setEnrichment(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, valueNum, ENRICHMENT_INDEX));
	instance.setMvGroupName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, MVGROUPNAME_INDEX));
	instance.setSvGroupName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, SVGROUPNAME_INDEX));

}

/**
 * Same flow as the jVar list read: the utility fills converters from the template, and
 * dataListFromConverterList appends matching data objects to the caller's list.
 */
public void fromJVarClient(List<ActivityFieldMetadata> activityFieldList, jVarClient jv) throws InvalidNestLevelException{
	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	JVarClientUtils.getInstance().getJVarObjectList(jv, converters,new ActivityFieldMetadataConverter());
	dataListFromConverterList(converters, activityFieldList);
}
/**
 * Reads the records found under attribute fieldNum and appends them after any existing entries in
 * the caller's list.
 */
public void fromJVarClient(List<ActivityFieldMetadata> activityFieldList, jVarClient jv, int fieldNum) throws InvalidNestLevelException{
	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, converters,new ActivityFieldMetadataConverter());
	dataListFromConverterList(converters, activityFieldList);
}
public void fromJVarClient(ActivityFieldMetadata[] activityFieldArray, jVarClient jv) throws InvalidNestLevelException{
	// The temporary array gets one slot per top-level attribute, and is then copied into the
	// caller's array from index 0, so the caller's array must be at least that long.
	ActivityFieldMetadataConverter[] converters = new ActivityFieldMetadataConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
	JVarClientUtils.getInstance().getJVarObjectArray(jv, converters,new ActivityFieldMetadataConverter());
	dataArrayFromConverterArray(converters, activityFieldArray);
}
public void fromJVarClient(ActivityFieldMetadata[] activityFieldArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException{
	// Sized from the number of values under attribute fieldNum, one record per value.
	ActivityFieldMetadataConverter[] converters = new ActivityFieldMetadataConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum)];
	// The caller's array must have at least as many slots as attribute fieldNum has values, or the
	// copy below throws ArrayIndexOutOfBoundsException.
	JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, converters,new ActivityFieldMetadataConverter());
	dataArrayFromConverterArray(converters, activityFieldArray);
}

/**
 * Writes this converter's fields at top-level positions 1 to 6 of a new jVarClient from
 * jVarClientFactory, which is the layout fromJVarClient(jVarClient) reads back.
 */
public jVarClient toJVarClient() throws InvalidNestLevelException{
	jVarClient jv = jVarClientFactory.get();
	JVarClientUtils.getInstance().setValue(jv, PROPERTY_INDEX, property);
	JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX, fieldName);
	JVarClientUtils.getInstance().setValue(jv, MULTILANGUAGE_INDEX, multiLanguage);
	JVarClientUtils.getInstance().setValue(jv, ENRICHMENT_INDEX, enrichment);
	JVarClientUtils.getInstance().setValue(jv, MVGROUPNAME_INDEX, mvGroupName);
	JVarClientUtils.getInstance().setValue(jv, SVGROUPNAME_INDEX, svGroupName);

	return jv;
}
/**
 * Same layout as the method above, taken from a caller's instance.
 */
public jVarClient toJVarClient(ActivityFieldMetadata instance) throws InvalidNestLevelException{
	jVarClient jv = jVarClientFactory.get();

	 JVarClientUtils.getInstance().setValue(jv, PROPERTY_INDEX, instance.getProperty());
	 JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX, instance.getFieldName());
	 JVarClientUtils.getInstance().setValue(jv, MULTILANGUAGE_INDEX, instance.getMultiLanguage());
	 JVarClientUtils.getInstance().setValue(jv, ENRICHMENT_INDEX, instance.getEnrichment());
	 JVarClientUtils.getInstance().setValue(jv, MVGROUPNAME_INDEX, instance.getMvGroupName());
	 JVarClientUtils.getInstance().setValue(jv, SVGROUPNAME_INDEX, instance.getSvGroupName());

	return jv;
}

/**
 * Element i is stored as attribute i+1 through a temporary converter. For example a two-element
 * list fills attributes 1 and 2, and an empty list returns an empty jVarClient.
 */
public jVarClient toJVarClient(List<ActivityFieldMetadata> activityFieldList) throws InvalidNestLevelException{
	jVarClient jv = jVarClientFactory.get();

	for(int i = 0; i < activityFieldList.size();++i){
		ActivityFieldMetadataConverter converter = new ActivityFieldMetadataConverter();
		dataToConverter(activityFieldList.get(i), converter);

		JVarClientUtils.getInstance().setValue(jv, i+1, converter);
	}

	return jv;
}

/**
 * Array form with the same placement. A null element raises NullPointerException after the earlier
 * elements have been written.
 */
public jVarClient toJVarClient(ActivityFieldMetadata[] activityFieldArray) throws InvalidNestLevelException{
	jVarClient jv = jVarClientFactory.get();

	for(int i = 0; i < activityFieldArray.length;++i){
		ActivityFieldMetadataConverter converter = new ActivityFieldMetadataConverter();
		dataToConverter(activityFieldArray[i], converter);

		JVarClientUtils.getInstance().setValue(jv, i+1, converter);
	}

	return jv;
}

// A null jVarClient yields an empty converter
public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException{
	if(jv == null)
		return new ActivityFieldMetadataConverter();
	else
		return new ActivityFieldMetadataConverter(jv);
}

// jVarClient methods ends


// JDyn methods
public void fromJDyn(JDynArray jd) throws InvalidNestLevelException{
	// Reads the six top-level positions of jd into this converter's own fields. This is the path
	// the JDynArray constructor and the JDyn get factory use.
	setProperty(JDynUtils.getInstance().getString(jd, PROPERTY_INDEX));
	setFieldName(JDynUtils.getInstance().getString(jd, FIELDNAME_INDEX));
	setMultiLanguage(JDynUtils.getInstance().getBoolean(jd, MULTILANGUAGE_INDEX));
	setEnrichment(JDynUtils.getInstance().getBoolean(jd, ENRICHMENT_INDEX));
	setMvGroupName(JDynUtils.getInstance().getString(jd, MVGROUPNAME_INDEX));
	setSvGroupName(JDynUtils.getInstance().getString(jd, SVGROUPNAME_INDEX));

}
/**
 * Same top-level reads, but into a caller's instance.
 */
public void fromJDyn(ActivityFieldMetadata instance, JDynArray jd) throws InvalidNestLevelException{
	instance.setProperty(JDynUtils.getInstance().getString(jd, PROPERTY_INDEX));
	instance.setFieldName(JDynUtils.getInstance().getString(jd, FIELDNAME_INDEX));
	instance.setMultiLanguage(JDynUtils.getInstance().getBoolean(jd, MULTILANGUAGE_INDEX));
	instance.setEnrichment(JDynUtils.getInstance().getBoolean(jd, ENRICHMENT_INDEX));
	instance.setMvGroupName(JDynUtils.getInstance().getString(jd, MVGROUPNAME_INDEX));
	instance.setSvGroupName(JDynUtils.getInstance().getString(jd, SVGROUPNAME_INDEX));

}

/**
 * One level down: each field comes from (fieldNum, index), for example enrichment from (fieldNum,
 * 4).
 */
public void fromJDyn(ActivityFieldMetadata instance, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
	instance.setProperty(JDynUtils.getInstance().getString(jd, fieldNum, PROPERTY_INDEX));
	instance.setFieldName(JDynUtils.getInstance().getString(jd, fieldNum, FIELDNAME_INDEX));
	instance.setMultiLanguage(JDynUtils.getInstance().getBoolean(jd, fieldNum, MULTILANGUAGE_INDEX));
	instance.setEnrichment(JDynUtils.getInstance().getBoolean(jd, fieldNum, ENRICHMENT_INDEX));
	instance.setMvGroupName(JDynUtils.getInstance().getString(jd, fieldNum, MVGROUPNAME_INDEX));
	instance.setSvGroupName(JDynUtils.getInstance().getString(jd, fieldNum, SVGROUPNAME_INDEX));

}

/**
 * Two levels down: each field comes from (fieldNum, valueNum, index). fromJDyn with an array,
 * fieldNum and valueNum relies on this method to read its single record.
 */
public void fromJDyn(ActivityFieldMetadata instance, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
	instance.setProperty(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PROPERTY_INDEX));
	instance.setFieldName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FIELDNAME_INDEX));
	instance.setMultiLanguage(JDynUtils.getInstance().getBoolean(jd, fieldNum, valueNum, MULTILANGUAGE_INDEX));
	instance.setEnrichment(JDynUtils.getInstance().getBoolean(jd, fieldNum, valueNum, ENRICHMENT_INDEX));
	instance.setMvGroupName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, MVGROUPNAME_INDEX));
	instance.setSvGroupName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SVGROUPNAME_INDEX));

}

/**
 * JDynUtils fills converters from the whole array, and each one is copied into a new data object
 * appended to the caller's list.
 */
public void fromJDyn(List<ActivityFieldMetadata> activityFieldList, JDynArray jd) throws InvalidNestLevelException{
	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	JDynUtils.getInstance().getJDynObjectList(jd, converters,new ActivityFieldMetadataConverter());
	dataListFromConverterList(converters, activityFieldList);
}
/**
 * Reads the records stored under attribute fieldNum and appends them after any existing entries in
 * the caller's list.
 */
public void fromJDyn(List<ActivityFieldMetadata> activityFieldList, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, converters,new ActivityFieldMetadataConverter());
	dataListFromConverterList(converters, activityFieldList);
}

public void fromJDyn(List<ActivityFieldMetadata> activityFieldList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	// Reads records from the position under attribute fieldNum and value valueNum.
	JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, converters,new ActivityFieldMetadataConverter());
	// Copies those converters into new data objects appended to the caller's list.
	dataListFromConverterList(converters, activityFieldList);
}
public void fromJDyn(ActivityFieldMetadata[] activityFieldArray, JDynArray jd) throws InvalidNestLevelException{
	// Sized by calling getNumberOfAttributes on the JDynArray itself, one record per attribute.
	// The caller's array must be at least that long.
	ActivityFieldMetadataConverter[] converters = new ActivityFieldMetadataConverter[jd.getNumberOfAttributes()];
	JDynUtils.getInstance().getJDynObjectArray(jd, converters,new ActivityFieldMetadataConverter());
	dataArrayFromConverterArray(converters, activityFieldArray);
}
public void fromJDyn(ActivityFieldMetadata[] activityFieldArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
	// Sized from the number of values under attribute fieldNum, one record per value.
	ActivityFieldMetadataConverter[] converters = new ActivityFieldMetadataConverter[jd.getNumberOfValues(fieldNum)];
	// The converters are copied into the caller's array from index 0, so it needs one slot per
	// value of attribute fieldNum.
	JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, converters,new ActivityFieldMetadataConverter());
	dataArrayFromConverterArray(converters, activityFieldArray);
}

public void fromJDyn(ActivityFieldMetadata[] activityFieldArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
	// The subvalues hold the members of one record, so at most one result is read, into slot 0
	// of the caller's array; the array must hold at least one slot or an
	// ArrayIndexOutOfBoundsException follows.
	for(int index = 1; index <= Math.min(1, jd.getNumberOfSubValues(fieldNum,valueNum)); ++index){
		// Worked case: with 6 subvalues present, Math.min(1, 6) is 1 and the loop runs once,
		// reading the record at (fieldNum, valueNum) into slot 0. With 0 subvalues the loop never
		// runs and the caller's array is left untouched.
		ActivityFieldMetadata instance = new ActivityFieldMetadata();
		fromJDyn(instance,jd,fieldNum,valueNum);
		activityFieldArray[index-1]=instance;
	}
}
/**
 * Writes this converter's raw field values at positions 1 to 6 of a new JDynArray. The instance
 * forms below first turn each value into text with getStringValue before storing it.
 */
public JDynArray toJDyn() throws InvalidNestLevelException{
	JDynArray jd = new JDynArray();

	JDynUtils.getInstance().setValue(jd, PROPERTY_INDEX, property);
	JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX, fieldName);
	JDynUtils.getInstance().setValue(jd, MULTILANGUAGE_INDEX, multiLanguage);
	JDynUtils.getInstance().setValue(jd, ENRICHMENT_INDEX, enrichment);
	JDynUtils.getInstance().setValue(jd, MVGROUPNAME_INDEX, mvGroupName);
	JDynUtils.getInstance().setValue(jd, SVGROUPNAME_INDEX, svGroupName);

	return jd;
}
/**
 * Every value, flags included, goes through getStringValue before setValue, so all six positions
 * of the new array hold the text that helper produces.
 */
public JDynArray toJDyn(ActivityFieldMetadata instance) throws InvalidNestLevelException{
	JDynArray jd = new JDynArray();

	 JDynUtils.getInstance().setValue(jd, PROPERTY_INDEX, JDynUtils.getInstance().getStringValue(instance.getProperty()));
	 JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getFieldName()));
	 JDynUtils.getInstance().setValue(jd, MULTILANGUAGE_INDEX, JDynUtils.getInstance().getStringValue(instance.getMultiLanguage()));
	 JDynUtils.getInstance().setValue(jd, ENRICHMENT_INDEX, JDynUtils.getInstance().getStringValue(instance.getEnrichment()));
	 JDynUtils.getInstance().setValue(jd, MVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getMvGroupName()));
	 JDynUtils.getInstance().setValue(jd, SVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getSvGroupName()));

	return jd;
}
public void toJDyn(ActivityFieldMetadata instance, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
	// Writes the six fields one level down, under attribute fieldNum, instead of at the top level.
	JDynUtils.getInstance().setValue(jd, fieldNum, PROPERTY_INDEX, JDynUtils.getInstance().getStringValue(instance.getProperty()));
	// The remaining fields follow at (fieldNum, 2) to (fieldNum, 6). Existing content in jd
	// outside these positions is left as it is.
	JDynUtils.getInstance().setValue(jd, fieldNum, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getFieldName()));
	JDynUtils.getInstance().setValue(jd, fieldNum, MULTILANGUAGE_INDEX, JDynUtils.getInstance().getStringValue(instance.getMultiLanguage()));
	JDynUtils.getInstance().setValue(jd, fieldNum, ENRICHMENT_INDEX, JDynUtils.getInstance().getStringValue(instance.getEnrichment()));
	JDynUtils.getInstance().setValue(jd, fieldNum, MVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getMvGroupName()));
	JDynUtils.getInstance().setValue(jd, fieldNum, SVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getSvGroupName()));
}

public void toJDyn(ActivityFieldMetadata instance, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
	// Writes the six fields two levels down, under attribute fieldNum and value valueNum; this is the deepest
	// level these records use.
	JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PROPERTY_INDEX, JDynUtils.getInstance().getStringValue(instance.getProperty()));
	// The remaining fields go to subvalues 2 to 6 of (fieldNum, valueNum), which is where fromJDyn
	// with fieldNum and valueNum reads them.
	JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getFieldName()));
	JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MULTILANGUAGE_INDEX, JDynUtils.getInstance().getStringValue(instance.getMultiLanguage()));
	JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ENRICHMENT_INDEX, JDynUtils.getInstance().getStringValue(instance.getEnrichment()));
	JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getMvGroupName()));
	JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getSvGroupName()));
}

/**
 * The list is turned into temporary converters, and setJDynObjectList then writes them all into a
 * fresh array. The layout each record gets is decided by that utility, not by this class.
 */
public JDynArray toJDyn(List<ActivityFieldMetadata> activityFieldList) throws InvalidNestLevelException{
	JDynArray jd = new JDynArray();

	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	dataListToConverterList(activityFieldList, converters);
	JDynUtils.getInstance().setJDynObjectList(jd, converters);

	return jd;
}

/**
 * Writes the records under attribute fieldNum of the given array instead of creating a new one.
 */
public void toJDyn(List<ActivityFieldMetadata> activityFieldList, JDynArray jd, int fieldNum) throws InvalidNestLevelException{

	// The converters go into a new local list, so the caller's data list is only read, and jd is
	// changed in place under attribute fieldNum.
	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	dataListToConverterList(activityFieldList, converters);
	JDynUtils.getInstance().setJDynObjectList(jd,fieldNum,converters);
}

public void toJDyn(List<ActivityFieldMetadata> dataList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
	// At the deepest nesting level a list of these records cannot be stored, so any non-empty list
	// throws InvalidNestLevelException; an empty list only inserts an empty string at position (fieldNum,
	// valueNum, 1) so the slot still exists in the dynamic array.
	if (dataList.size() > 0) illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	else jd.insert("",fieldNum, valueNum, 1);
}
/**
 * Unlike the list form, this class places each element itself: element i goes to attribute i+1
 * with its fields at (i+1, 1) to (i+1, 6), so element 0's fieldName sits at (1, 2). An empty array
 * returns an empty JDynArray.
 */
public JDynArray toJDyn(ActivityFieldMetadata[] activityFieldArray) throws InvalidNestLevelException{
	JDynArray jd = new JDynArray();

	for(int i = 0; i < activityFieldArray.length; ++i){
		toJDyn(activityFieldArray[i],jd,i+1);
	}

	return jd;
}
public void toJDyn(ActivityFieldMetadata[] activityFieldArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException{

	// Worked case: three elements fill values 1 to 3 of attribute fieldNum, and element 2's
	// svGroupName lands at (fieldNum, 3, 6).
	for(int j = 0; j < activityFieldArray.length;++j){
		// Inside attribute fieldNum each record takes its own value position, element 0 at value 1, with
		// its fields as subvalues.
		toJDyn(activityFieldArray[j], jd, fieldNum, j+1);
	}
}

public void toJDyn(ActivityFieldMetadata[] activityFieldArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
	// Same rule as the list form: a non-empty array at this depth throws
	// InvalidNestLevelException, and an empty array only inserts an empty string at (fieldNum, valueNum, 1) to
	// keep the position occupied.
	if (activityFieldArray.length > 0) illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	else jd.insert("",fieldNum, valueNum, 1);
}
/**
 * Shared by both deepest-level writers. It always throws, so for a non-empty list or array the
 * insert branch in those methods never runs.
 */
public void illegalNestLevel(String message) throws InvalidNestLevelException{
	throw new InvalidNestLevelException(message);
}

/**
 * A null JDynArray gives an empty converter with default fields. Otherwise a new converter is read
 * from the six top-level positions of jd through the JDynArray constructor.
 */
public JDynObject get(JDynArray jd) throws InvalidNestLevelException{
	if (jd == null)
		return new ActivityFieldMetadataConverter();
	else
		return new ActivityFieldMetadataConverter(jd);
}
// JDyn methods ends
}
