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
 * Converts one ActivityFieldMetadata record to and from three dynamic-array formats (jVar,
 * jVarClient and JDynArray), keeping the six fields at fixed positions 1 to 6. Instances also act
 * as factories through the get methods.
 */
public class ActivityFieldMetadataConverter implements JVarObject, JVarClientObject, JDynObject{

/**
 * Field positions inside one record, counted from 1 as dynamic-array positions are; every reader
 * and writer below uses these same six numbers, so changing one shifts that field for all three
 * formats and for data already stored.
 */
final int PROPERTY_INDEX = 1;
final int FIELDNAME_INDEX = 2;
final int MULTILANGUAGE_INDEX = 3;
final int ENRICHMENT_INDEX = 4;
final int MVGROUPNAME_INDEX = 5;
final int SVGROUPNAME_INDEX = 6;
private String property;
private String fieldName;
private Boolean multiLanguage;
private Boolean enrichment;
private String mvGroupName;
private String svGroupName;

public ActivityFieldMetadataConverter(){
	super();
	init();
}

/**
 * Empty strings and false are the starting values, so a converter built from null input or left
 * unfilled still writes six defined fields rather than nulls.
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
 * Fields start at their defaults before reading, so any field the reader leaves unset keeps its
 * default value.
 */
public ActivityFieldMetadataConverter(jVar jv) throws InvalidNestLevelException{
	super();
	init();
	fromJVar(jv);
}

public ActivityFieldMetadataConverter(jVarClient jv) throws InvalidNestLevelException{
	super();
	init();
	fromJVarClient(jv);
}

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
 * Copies all six fields from the data object onto the converter passed in; the converter this
 * method is called on is not changed.
 */
public void dataToConverter(ActivityFieldMetadata soa,ActivityFieldMetadataConverter converter) throws InvalidNestLevelException{
	converter.setProperty(soa.getProperty());
	converter.setFieldName(soa.getFieldName());
	converter.setMultiLanguage(soa.getMultiLanguage());
	converter.setEnrichment(soa.getEnrichment());
	converter.setMvGroupName(soa.getMvGroupName());
	converter.setSvGroupName(soa.getSvGroupName());
}

/**
 * Copies all six fields from the converter onto the data object passed in.
 */
public void dataFromConverter(ActivityFieldMetadataConverter tempConverter,ActivityFieldMetadata tempReferenceData) throws InvalidNestLevelException{
	tempReferenceData.setProperty(tempConverter.getProperty());
	tempReferenceData.setFieldName(tempConverter.getFieldName());
	tempReferenceData.setMultiLanguage(tempConverter.getMultiLanguage());
	tempReferenceData.setEnrichment(tempConverter.getEnrichment());
	tempReferenceData.setMvGroupName(tempConverter.getMvGroupName());
	tempReferenceData.setSvGroupName(tempConverter.getSvGroupName());
}

/**
 * Builds a new converter for each element and appends it, so the output list keeps input order and
 * any earlier entries.
 */
public void dataListToConverterList(List<ActivityFieldMetadata> userLocationList, List<ActivityFieldMetadataConverter> activityFieldConverterList) throws InvalidNestLevelException{
	for(int i=0; i < userLocationList.size();++i){
		ActivityFieldMetadataConverter temp = new ActivityFieldMetadataConverter();
		dataToConverter(userLocationList.get(i), temp);
		activityFieldConverterList.add(temp);
	}
}

public void dataListFromConverterList(List<ActivityFieldMetadataConverter> userLocationConverterList, List<ActivityFieldMetadata> activityFieldList) throws InvalidNestLevelException{
	for(int i=0; i < userLocationConverterList.size();++i){
		ActivityFieldMetadata temp = new ActivityFieldMetadata();
		dataFromConverter(userLocationConverterList.get(i), temp);
		activityFieldList.add(temp);
	}
}

/**
 * Converted elements go to the same index in the output array, which must be at least as long as
 * the input.
 */
public void dataArrayToConverterArray(ActivityFieldMetadata[] userLocationArray, ActivityFieldMetadataConverter[] userLocationConverterArray) throws InvalidNestLevelException{
	for(int i=0; i < userLocationArray.length; ++i){
		ActivityFieldMetadataConverter temp = new ActivityFieldMetadataConverter();
		dataToConverter(userLocationArray[i], temp);
		userLocationConverterArray[i] = temp;
	}
}

/**
 * Output array must be at least as long as the converter array; each slot gets a new data object.
 */
public void dataArrayFromConverterArray(ActivityFieldMetadataConverter[] userLocationConverterArray, ActivityFieldMetadata[] userLocationArray) throws InvalidNestLevelException{
	for(int i=0; i < userLocationConverterArray.length;++i){
		ActivityFieldMetadata temp = new ActivityFieldMetadata();
		dataFromConverter(userLocationConverterArray[i], temp);
		userLocationArray[i] = temp;
	}
}

// jVar methods
public void fromJVar(jVar jv) throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();

	setProperty(utils.getString(jv, PROPERTY_INDEX));
	setFieldName(utils.getString(jv, FIELDNAME_INDEX));
	setMultiLanguage(utils.getBoolean(jv,MULTILANGUAGE_INDEX));
	setEnrichment(utils.getBoolean(jv, ENRICHMENT_INDEX));
	setMvGroupName(utils.getString(jv, MVGROUPNAME_INDEX));
	setSvGroupName(utils.getString(jv, SVGROUPNAME_INDEX));

}
/**
 * Fills the given data object rather than this converter's own fields.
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
 * Reads the six fields from under attribute i.
 */
public void fromJVar(ActivityFieldMetadata instance, jVar jv, int i) throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();

	instance.setProperty(utils.getString(jv, i, PROPERTY_INDEX));
	instance.setFieldName(utils.getString(jv, i, FIELDNAME_INDEX));
	instance.setMultiLanguage(utils.getBoolean(jv, i, MULTILANGUAGE_INDEX));
	instance.setEnrichment(utils.getBoolean(jv, i, ENRICHMENT_INDEX));
	instance.setMvGroupName(utils.getString(jv, i, MVGROUPNAME_INDEX));
	instance.setSvGroupName(utils.getString(jv, i, SVGROUPNAME_INDEX));

}

/**
 * Reads the six fields from under attribute i and value j.
 */
public void fromJVar(ActivityFieldMetadata instance, jVar jv, int i, int j) throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();

	instance.setProperty(utils.getString(jv, i, j, PROPERTY_INDEX));
	instance.setFieldName(utils.getString(jv, i, j, FIELDNAME_INDEX));
	instance.setMultiLanguage(utils.getBoolean(jv, i, j, MULTILANGUAGE_INDEX));
	instance.setEnrichment(utils.getBoolean(jv, i, j, ENRICHMENT_INDEX));
	instance.setMvGroupName(utils.getString(jv, i, j, MVGROUPNAME_INDEX));
	instance.setSvGroupName(utils.getString(jv, i, j, SVGROUPNAME_INDEX));

}

public void fromJVar(List<ActivityFieldMetadata> activityFieldList, jVar jv) throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();
	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	// The empty converter passed in serves as a factory, and each record it reads becomes a
	// converter that is then copied into the caller's list; entries are appended, so existing list
	// contents are kept.
	utils.getJVarObjectList(jv, converters,new ActivityFieldMetadataConverter());
	dataListFromConverterList(converters, activityFieldList);
}
public void fromJVar(List<ActivityFieldMetadata> activityFieldList, jVar jv, int i) throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();
	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	// Same as above but reads the records found under attribute i.
	utils.getJVarObjectList(jv, i, converters,new ActivityFieldMetadataConverter());
	dataListFromConverterList(converters, activityFieldList);
}
public void fromJVar(ActivityFieldMetadata[] activityFieldArray, jVar jv) throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();
	// The converter array is sized from the attribute count before filling, so with three
	// attributes three converters are built and then copied; the target array passed in must be at
	// least that long.
	ActivityFieldMetadataConverter[] converters = new ActivityFieldMetadataConverter[utils.getNumberOfAttributes(jv)];
	utils.getJVarObjectArray(jv, converters,new ActivityFieldMetadataConverter());
	dataArrayFromConverterArray(converters, activityFieldArray);
}
public void fromJVar(ActivityFieldMetadata[] activityFieldArray, jVar jv, int i) throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();
	// Sized from the number of values under attribute i rather than the attribute count, because
	// here each value of attribute i holds one record.
	ActivityFieldMetadataConverter[] converters = new ActivityFieldMetadataConverter[utils.getNumberOfValues(jv,i)];
	utils.getJVarObjectArray(jv, i, converters,new ActivityFieldMetadataConverter());
	dataArrayFromConverterArray(converters, activityFieldArray);
}

/**
 * Writes this converter's own fields into a new variable at positions 1 to 6.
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

public jVar toJVar(List<ActivityFieldMetadata> activityFieldList) throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();
	jVar jv = jVarFactory.get();

	for(int i = 0; i < activityFieldList.size();++i){
		ActivityFieldMetadataConverter converter = new ActivityFieldMetadataConverter();
		dataToConverter(activityFieldList.get(i), converter);

		// Records are written at positions 1, 2, 3 and so on, because positions in the variable
		// start at 1 while the list starts at 0.
		utils.setValue(jv, i+1, converter);
	}

	return jv;
}

public jVar toJVar(ActivityFieldMetadata[] activityFieldArray) throws InvalidNestLevelException{
	JVarUtils utils = new JVarUtils();
	jVar jv = jVarFactory.get();

	for(int i = 0; i < activityFieldArray.length;++i){
		ActivityFieldMetadataConverter converter = new ActivityFieldMetadataConverter();
		dataToConverter(activityFieldArray[i], converter);

		// Array element 0 goes to position 1, element 1 to position 2, and so on.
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
	setProperty(JVarClientUtils.getInstance().getString(jv, PROPERTY_INDEX));
	setFieldName(JVarClientUtils.getInstance().getString(jv, FIELDNAME_INDEX));
	setMultiLanguage(JVarClientUtils.getInstance().getBoolean(jv, MULTILANGUAGE_INDEX));
	setEnrichment(JVarClientUtils.getInstance().getBoolean(jv, ENRICHMENT_INDEX));
	setMvGroupName(JVarClientUtils.getInstance().getString(jv, MVGROUPNAME_INDEX));
	setSvGroupName(JVarClientUtils.getInstance().getString(jv, SVGROUPNAME_INDEX));

}
public void fromJVarClient(ActivityFieldMetadata instance, jVarClient jv) throws InvalidNestLevelException{
	instance.setProperty(JVarClientUtils.getInstance().getString(jv, PROPERTY_INDEX));
	instance.setFieldName(JVarClientUtils.getInstance().getString(jv, FIELDNAME_INDEX));
	instance.setMultiLanguage(JVarClientUtils.getInstance().getBoolean(jv, MULTILANGUAGE_INDEX));
	instance.setEnrichment(JVarClientUtils.getInstance().getBoolean(jv, ENRICHMENT_INDEX));
	instance.setMvGroupName(JVarClientUtils.getInstance().getString(jv, MVGROUPNAME_INDEX));
	instance.setSvGroupName(JVarClientUtils.getInstance().getString(jv, SVGROUPNAME_INDEX));

}

public void fromJVarClient(ActivityFieldMetadata instance, jVarClient jv, int i) throws InvalidNestLevelException{
	instance.setProperty(JVarClientUtils.getInstance().getString(jv, i, PROPERTY_INDEX));
	instance.setFieldName(JVarClientUtils.getInstance().getString(jv, i, FIELDNAME_INDEX));
	instance.setMultiLanguage(JVarClientUtils.getInstance().getBoolean(jv, i, MULTILANGUAGE_INDEX));
	instance.setEnrichment(JVarClientUtils.getInstance().getBoolean(jv, i, ENRICHMENT_INDEX));
	instance.setMvGroupName(JVarClientUtils.getInstance().getString(jv, i, MVGROUPNAME_INDEX));
	instance.setSvGroupName(JVarClientUtils.getInstance().getString(jv, i, SVGROUPNAME_INDEX));

}

public void fromJVarClient(ActivityFieldMetadata instance, jVarClient jv, int i, int j) throws InvalidNestLevelException{
	instance.setProperty(JVarClientUtils.getInstance().getString(jv, i, j, PROPERTY_INDEX));
	instance.setFieldName(JVarClientUtils.getInstance().getString(jv, i, j, FIELDNAME_INDEX));
	instance.setMultiLanguage(JVarClientUtils.getInstance().getBoolean(jv, i, j, MULTILANGUAGE_INDEX));
	instance.setEnrichment(JVarClientUtils.getInstance().getBoolean(jv, i, j, ENRICHMENT_INDEX));
	instance.setMvGroupName(JVarClientUtils.getInstance().getString(jv, i, j, MVGROUPNAME_INDEX));
	instance.setSvGroupName(JVarClientUtils.getInstance().getString(jv, i, j, SVGROUPNAME_INDEX));

}

public void fromJVarClient(List<ActivityFieldMetadata> userLocationList, jVarClient jv) throws InvalidNestLevelException{
	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	// The empty converter serves as a factory for each record read; results are appended to the
	// caller's list.
	JVarClientUtils.getInstance().getJVarObjectList(jv, converters,new ActivityFieldMetadataConverter());
	dataListFromConverterList(converters, userLocationList);
}
public void fromJVarClient(List<ActivityFieldMetadata> userLocationList, jVarClient jv, int i) throws InvalidNestLevelException{
	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	JVarClientUtils.getInstance().getJVarObjectList(jv, i, converters,new ActivityFieldMetadataConverter());
	dataListFromConverterList(converters, userLocationList);
}
public void fromJVarClient(ActivityFieldMetadata[] userLocationArray, jVarClient jv) throws InvalidNestLevelException{
	// Sized from the attribute count of the client variable; the target array must be at least
	// that long.
	ActivityFieldMetadataConverter[] converters = new ActivityFieldMetadataConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
	JVarClientUtils.getInstance().getJVarObjectArray(jv, converters,new ActivityFieldMetadataConverter());
	dataArrayFromConverterArray(converters, userLocationArray);
}
public void fromJVarClient(ActivityFieldMetadata[] userLocationArray, jVarClient jv, int i) throws InvalidNestLevelException{
	// Sized from the number of values under attribute i, one record per value.
	ActivityFieldMetadataConverter[] converters = new ActivityFieldMetadataConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,i)];
	JVarClientUtils.getInstance().getJVarObjectArray(jv, i, converters,new ActivityFieldMetadataConverter());
	dataArrayFromConverterArray(converters, userLocationArray);
}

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

public jVarClient toJVarClient(List<ActivityFieldMetadata> userLocationList) throws InvalidNestLevelException{
	jVarClient jv = jVarClientFactory.get();

	for(int i = 0; i < userLocationList.size();++i){
		ActivityFieldMetadataConverter converter = new ActivityFieldMetadataConverter();
		dataToConverter(userLocationList.get(i), converter);

		// List element 0 is written at position 1, since client variable positions start at 1.
		JVarClientUtils.getInstance().setValue(jv, i+1, converter);
	}

	return jv;
}

public jVarClient toJVarClient(ActivityFieldMetadata[] userLocationArray) throws InvalidNestLevelException{
	jVarClient jv = jVarClientFactory.get();

	for(int i = 0; i < userLocationArray.length;++i){
		ActivityFieldMetadataConverter converter = new ActivityFieldMetadataConverter();
		dataToConverter(userLocationArray[i], converter);

		// Array element 0 is written at position 1, and so on.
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
	setProperty(JDynUtils.getInstance().getString(jd, PROPERTY_INDEX));
	setFieldName(JDynUtils.getInstance().getString(jd, FIELDNAME_INDEX));
	setMultiLanguage(JDynUtils.getInstance().getBoolean(jd, MULTILANGUAGE_INDEX));
	setEnrichment(JDynUtils.getInstance().getBoolean(jd, ENRICHMENT_INDEX));
	setMvGroupName(JDynUtils.getInstance().getString(jd, MVGROUPNAME_INDEX));
	setSvGroupName(JDynUtils.getInstance().getString(jd, SVGROUPNAME_INDEX));

}
public void fromJDyn(ActivityFieldMetadata instance, JDynArray jd) throws InvalidNestLevelException{
	instance.setProperty(JDynUtils.getInstance().getString(jd, PROPERTY_INDEX));
	instance.setFieldName(JDynUtils.getInstance().getString(jd, FIELDNAME_INDEX));
	instance.setMultiLanguage(JDynUtils.getInstance().getBoolean(jd, MULTILANGUAGE_INDEX));
	instance.setEnrichment(JDynUtils.getInstance().getBoolean(jd, ENRICHMENT_INDEX));
	instance.setMvGroupName(JDynUtils.getInstance().getString(jd, MVGROUPNAME_INDEX));
	instance.setSvGroupName(JDynUtils.getInstance().getString(jd, SVGROUPNAME_INDEX));

}

public void fromJDyn(ActivityFieldMetadata instance, JDynArray jd, int i) throws InvalidNestLevelException{
	instance.setProperty(JDynUtils.getInstance().getString(jd, i, PROPERTY_INDEX));
	instance.setFieldName(JDynUtils.getInstance().getString(jd, i, FIELDNAME_INDEX));
	instance.setMultiLanguage(JDynUtils.getInstance().getBoolean(jd, i, MULTILANGUAGE_INDEX));
	instance.setEnrichment(JDynUtils.getInstance().getBoolean(jd, i, ENRICHMENT_INDEX));
	instance.setMvGroupName(JDynUtils.getInstance().getString(jd, i, MVGROUPNAME_INDEX));
	instance.setSvGroupName(JDynUtils.getInstance().getString(jd, i, SVGROUPNAME_INDEX));

}

public void fromJDyn(ActivityFieldMetadata instance, JDynArray jd, int i, int j) throws InvalidNestLevelException{
	instance.setProperty(JDynUtils.getInstance().getString(jd, i, j, PROPERTY_INDEX));
	instance.setFieldName(JDynUtils.getInstance().getString(jd, i, j, FIELDNAME_INDEX));
	instance.setMultiLanguage(JDynUtils.getInstance().getBoolean(jd, i, j, MULTILANGUAGE_INDEX));
	instance.setEnrichment(JDynUtils.getInstance().getBoolean(jd, i, j, ENRICHMENT_INDEX));
	instance.setMvGroupName(JDynUtils.getInstance().getString(jd, i, j, MVGROUPNAME_INDEX));
	instance.setSvGroupName(JDynUtils.getInstance().getString(jd, i, j, SVGROUPNAME_INDEX));

}

public void fromJDyn(List<ActivityFieldMetadata> activityFieldList, JDynArray jd) throws InvalidNestLevelException{
	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	// The empty converter serves as a factory for each record read; the converted records are
	// appended to the list passed in.
	JDynUtils.getInstance().getJDynObjectList(jd, converters,new ActivityFieldMetadataConverter());
	dataListFromConverterList(converters, activityFieldList);
}
public void fromJDyn(List<ActivityFieldMetadata> activityFieldList, JDynArray jd, int i) throws InvalidNestLevelException{
	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	JDynUtils.getInstance().getJDynObjectList(jd, i, converters,new ActivityFieldMetadataConverter());
	dataListFromConverterList(converters, activityFieldList);
}

public void fromJDyn(List<ActivityFieldMetadata> activityFieldList, JDynArray jd, int i, int j) throws InvalidNestLevelException{
	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	// Reads records from the position under attribute i and value j.
	JDynUtils.getInstance().getJDynObjectList(jd, i, j, converters,new ActivityFieldMetadataConverter());
	dataListFromConverterList(converters, activityFieldList);
}
public void fromJDyn(ActivityFieldMetadata[] activityFieldArray, JDynArray jd) throws InvalidNestLevelException{
	// Sized from the attribute count of the dynamic array; for four attributes the caller's array
	// needs at least four slots.
	ActivityFieldMetadataConverter[] converters = new ActivityFieldMetadataConverter[jd.getNumberOfAttributes()];
	JDynUtils.getInstance().getJDynObjectArray(jd, converters,new ActivityFieldMetadataConverter());
	dataArrayFromConverterArray(converters, activityFieldArray);
}
public void fromJDyn(ActivityFieldMetadata[] activityFieldArray, JDynArray jd, int i) throws InvalidNestLevelException{
	// Sized from the number of values under attribute i, one record per value.
	ActivityFieldMetadataConverter[] converters = new ActivityFieldMetadataConverter[jd.getNumberOfValues(i)];
	JDynUtils.getInstance().getJDynObjectArray(jd, i, converters,new ActivityFieldMetadataConverter());
	dataArrayFromConverterArray(converters, activityFieldArray);
}

public void fromJDyn(ActivityFieldMetadata[] activityFieldArray, JDynArray jd, int i, int j) throws InvalidNestLevelException{
	// The subvalues hold the members of one record, so at most one result is read, into slot 0
	// of the caller's array; the array must hold at least one slot or an
	// ArrayIndexOutOfBoundsException follows.
	for(int index = 1; index <= Math.min(1, jd.getNumberOfSubValues(i,j)); ++index){
		ActivityFieldMetadata instance = new ActivityFieldMetadata();
		fromJDyn(instance,jd,i,j);
		activityFieldArray[index-1]=instance;
	}
}
/**
 * Stores this converter's own fields at the top level of a new dynamic array, at positions 1 to 6.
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
public JDynArray toJDyn(ActivityFieldMetadata instance) throws InvalidNestLevelException{
	JDynArray jd = new JDynArray();

	 // Unlike the no-argument toJDyn, each field is turned into its string form before it is
	 // stored, so the Boolean flags go in as text.
	 JDynUtils.getInstance().setValue(jd, PROPERTY_INDEX, JDynUtils.getInstance().getStringValue(instance.getProperty()));
	 JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getFieldName()));
	 JDynUtils.getInstance().setValue(jd, MULTILANGUAGE_INDEX, JDynUtils.getInstance().getStringValue(instance.getMultiLanguage()));
	 JDynUtils.getInstance().setValue(jd, ENRICHMENT_INDEX, JDynUtils.getInstance().getStringValue(instance.getEnrichment()));
	 JDynUtils.getInstance().setValue(jd, MVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getMvGroupName()));
	 JDynUtils.getInstance().setValue(jd, SVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getSvGroupName()));

	return jd;
}
public void toJDyn(ActivityFieldMetadata instance, JDynArray jd, int i) throws InvalidNestLevelException{
	// Writes the six fields one level down, under attribute i, instead of at the top level.
	JDynUtils.getInstance().setValue(jd, i, PROPERTY_INDEX, JDynUtils.getInstance().getStringValue(instance.getProperty()));
	JDynUtils.getInstance().setValue(jd, i, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getFieldName()));
	JDynUtils.getInstance().setValue(jd, i, MULTILANGUAGE_INDEX, JDynUtils.getInstance().getStringValue(instance.getMultiLanguage()));
	JDynUtils.getInstance().setValue(jd, i, ENRICHMENT_INDEX, JDynUtils.getInstance().getStringValue(instance.getEnrichment()));
	JDynUtils.getInstance().setValue(jd, i, MVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getMvGroupName()));
	JDynUtils.getInstance().setValue(jd, i, SVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getSvGroupName()));
}

public void toJDyn(ActivityFieldMetadata instance, JDynArray jd, int i, int j) throws InvalidNestLevelException{
	// Writes the six fields two levels down, under attribute i and value j; this is the deepest
	// level these records use.
	JDynUtils.getInstance().setValue(jd, i, j, PROPERTY_INDEX, JDynUtils.getInstance().getStringValue(instance.getProperty()));
	JDynUtils.getInstance().setValue(jd, i, j, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getFieldName()));
	JDynUtils.getInstance().setValue(jd, i, j, MULTILANGUAGE_INDEX, JDynUtils.getInstance().getStringValue(instance.getMultiLanguage()));
	JDynUtils.getInstance().setValue(jd, i, j, ENRICHMENT_INDEX, JDynUtils.getInstance().getStringValue(instance.getEnrichment()));
	JDynUtils.getInstance().setValue(jd, i, j, MVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getMvGroupName()));
	JDynUtils.getInstance().setValue(jd, i, j, SVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(instance.getSvGroupName()));
}

/**
 * The list is copied into converters first, since the list writer takes converter objects rather
 * than data objects.
 */
public JDynArray toJDyn(List<ActivityFieldMetadata> activityFieldList) throws InvalidNestLevelException{
	JDynArray jd = new JDynArray();

	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	dataListToConverterList(activityFieldList, converters);
	JDynUtils.getInstance().setJDynObjectList(jd, converters);

	return jd;
}

/**
 * Writes the records under attribute i of the given array instead of creating a new one.
 */
public void toJDyn(List<ActivityFieldMetadata> activityFieldList, JDynArray jd, int i) throws InvalidNestLevelException{

	List<ActivityFieldMetadataConverter> converters = new ArrayList<ActivityFieldMetadataConverter>();
	dataListToConverterList(activityFieldList, converters);
	JDynUtils.getInstance().setJDynObjectList(jd,i,converters);
}

public void toJDyn(List<ActivityFieldMetadata> dataList, JDynArray jd, int i, int j) throws InvalidNestLevelException{
	// At the deepest nesting level a list of these records cannot be stored, so any non-empty list
	// throws InvalidNestLevelException; an empty list only inserts an empty string at position (i,
	// j, 1) so the slot still exists in the dynamic array.
	if (dataList.size() > 0) illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	else jd.insert("",i, j, 1);
}
public JDynArray toJDyn(ActivityFieldMetadata[] activityFieldArray) throws InvalidNestLevelException{
	JDynArray jd = new JDynArray();

	for(int i = 0; i < activityFieldArray.length; ++i){
		// Each record is written under its own attribute, element 0 at attribute 1, with its
		// fields as values inside that attribute.
		toJDyn(activityFieldArray[i],jd,i+1);
	}

	return jd;
}
public void toJDyn(ActivityFieldMetadata[] activityFieldArray, JDynArray jd, int i) throws InvalidNestLevelException{

	for(int j = 0; j < activityFieldArray.length;++j){
		// Inside attribute i each record takes its own value position, element 0 at value 1, with
		// its fields as subvalues.
		toJDyn(activityFieldArray[j], jd, i, j+1);
	}
}

public void toJDyn(ActivityFieldMetadata[] activityFieldArray, JDynArray jd, int i, int j) throws InvalidNestLevelException{
	// Same rule as the list form: a non-empty array at this depth throws
	// InvalidNestLevelException, and an empty array only inserts an empty string at (i, j, 1) to
	// keep the position occupied.
	if (activityFieldArray.length > 0) illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	else jd.insert("",i, j, 1);
}
/**
 * Always throws; used by the deepest-level writers to reject data they cannot nest.
 */
public void illegalNestLevel(String message) throws InvalidNestLevelException{
	throw new InvalidNestLevelException(message);
}

/**
 * A null array yields an empty converter with default fields, as the other get methods do.
 */
public JDynObject get(JDynArray jd) throws InvalidNestLevelException{
	if (jd == null)
		return new ActivityFieldMetadataConverter();
	else
		return new ActivityFieldMetadataConverter(jd);
}
// JDyn methods ends
}
