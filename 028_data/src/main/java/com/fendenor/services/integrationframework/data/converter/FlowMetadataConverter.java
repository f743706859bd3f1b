/*
 * Converts flow metadata between FlowMetadata beans and three multi-value containers: jVar,
 * jVarClient and JDynArray. For each format, from* methods fill either this converter or a given
 * bean, and to* methods build or fill a container. A single record keeps its six parts at
 * positions 1 to 6 given by the index constants, while list and array forms put one record per
 * attribute or per value. The nested flow fields at position 5 are handed to FlowFieldConverter,
 * and list and array paths pass through temporary converters copied with dataToConverter and
 * dataFromConverter. Nesting deeper than a form supports ends in InvalidNestLevelException through
 * illegalNestLevel.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.FlowField;
import com.fendenor.services.integrationframework.data.FlowMetadata;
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
 * This class should be used as the converter bean for transferring data for
 * a Flowmetadata data bean instance into a jVar (and vice-versa)
 * 
 */
public class FlowMetadataConverter implements JVarObject, JVarClientObject, JDynObject {
	
		  /**
		   * Positions of the six parts of one record, counted from 1; the same numbers are reused
		   * as value or sub-value positions when a record sits deeper, e.g. with fieldNum 3 the
		   * name is read from value 1 of attribute 3. They are instance fields rather than static,
		   * so each converter carries its own copy.
		   */
		  final int FLOWNAME_INDEX = 1;
	  final int FLOWSOURCETYPE_INDEX = 2;
	  final int FLOWSOURCENAME_INDEX = 3;
	  final int FLOWATTRIBUTES_INDEX = 4;
	  final int FLOWFIELDS_INDEX = 5;
	  final int FLOWXSLT_INDEX = 6;
	
	/**
	 * Converter state, filled by the from* methods that take no bean and read by the no-argument
	 * to* methods; init gives each field a non-null start.
	 */
	private String flowName;
	private String flowSourceType;
	private String flowSourceName;
	private String flowAttributes;
	/**
	 * Owned list; setFlowFields clears and refills it in place, and only init ever assigns it, so
	 * the list object is never replaced after construction.
	 */
	private List<FlowField> flowFields;
	private String flowXSLT;

	/**
	 * Sets every string to empty and the field list to a new empty list, so getters return "" or
	 * an empty array rather than null until a setter is given null. Every constructor calls it
	 * before any from* call fills the state.
	 */
	private void init() {
		this.flowName = "";
		this.flowSourceType = "";
		this.flowSourceName = "";
		this.flowAttributes = "";
		this.flowFields = new ArrayList<FlowField>();
		this.flowXSLT = "";
	}

	/**
	 * Blank converter, used as the per-entry target in the list and array copies and as the
	 * prototype object handed to the list and array utilities.
	 */
	public FlowMetadataConverter() {
		init();
	}

	/**
	 * Constructor for creating our FlowMetadata object from a {@link jVar}
	 */
	public FlowMetadataConverter(jVar jv) throws InvalidNestLevelException {
		// init must run first: fromJVar reads the flow fields into the flowFields list, which
		// would otherwise be null, and the toArray call on it would throw.
		init();
		fromJVar(jv);
	}

	/**
	 * Constructor for creating our FlowMetadata object from a {@link jVarClient}
	 */
	public FlowMetadataConverter(jVarClient jv) throws InvalidNestLevelException {
		// Same order as the jVar constructor; the list made by init is the one fromJVarClient
		// fills.
		init();
		fromJVarClient(jv);
	}

	/**
	 * Constructor for creating FlowMetadata object from a {@link JDynArray}
	 */
	public FlowMetadataConverter(JDynArray jd) throws InvalidNestLevelException {
		// Same order for JDynArray; fromJDyn writes its fields into the list made by init.
		init();
		fromJDyn(jd);
	}

	public String getFlowName() {
		return flowName;
	}

	public String getFlowSourceType() {
		return flowSourceType;
	}

	public String getFlowSourceName() {
		return flowSourceName;
	}

	public String getFlowAttributes() {
		return flowAttributes;
	}

	/**
	 * Builds a new array from the list on each call, so changing the array does not change this
	 * converter, though the FlowField elements themselves are shared.
	 */
	public FlowField[] getFlowFields() {
		return this.flowFields.toArray(new FlowField[0]);
	}

	public String getFlowXSLT() {
		return flowXSLT;
	}

	public void setFlowName(String newFlowName) {
		this.flowName = newFlowName;
	}

	public void setFlowSourceType(String newFlowSourceType) {
		this.flowSourceType = newFlowSourceType;
	}

	public void setFlowSourceName(String newFlowSourceName) {
		this.flowSourceName = newFlowSourceName;
	}

	public void setFlowAttributes(String newFlowAttributes) {
		this.flowAttributes = newFlowAttributes;
	}

	/**
	 * Clears, then copies each element in, keeping the same list object; a null array throws
	 * NullPointerException after the list has already been cleared.
	 */
	public void setFlowFields(FlowField[] newFlowFields) {
		this.flowFields.clear();
		Collections.addAll(this.flowFields,newFlowFields);
	}

	public void setFlowXSLT(String newFlowXSLT) {
		this.flowXSLT = newFlowXSLT;
	}

	/**
	 * Copies all six parts from a bean into a converter; it uses none of this instance's state, so
	 * any converter can call it for any pair. The bean's field array is copied element by element
	 * into the target's list.
	 */
	public void dataToConverter(FlowMetadata source, FlowMetadataConverter target) throws InvalidNestLevelException {
		target.setFlowName(source.getFlowName());
		target.setFlowSourceType(source.getFlowSourceType());
		target.setFlowSourceName(source.getFlowSourceName());
		target.setFlowAttributes(source.getFlowAttributes());
		target.setFlowFields(source.getFlowFields());
		target.setFlowXSLT(source.getFlowXSLT());
	}

	/**
	 * Reverse of dataToConverter: the bean gets the array returned by getFlowFields, which is
	 * freshly built, so later changes to the converter's list do not reach it.
	 */
	public void dataFromConverter(FlowMetadataConverter source, FlowMetadata target) throws InvalidNestLevelException {
		target.setFlowName(source.getFlowName());
		target.setFlowSourceType(source.getFlowSourceType());
		target.setFlowSourceName(source.getFlowSourceName());
		target.setFlowAttributes(source.getFlowAttributes());
		target.setFlowFields(source.getFlowFields());
		target.setFlowXSLT(source.getFlowXSLT());
	}

	/**
	 * Appends to targetList without clearing it, one new converter per source bean, in source
	 * order; an empty source adds nothing.
	 */
	public void dataListToConverterList(List<FlowMetadata> sourceList, List<FlowMetadataConverter> targetList) throws InvalidNestLevelException {
		for( int i=0; i<sourceList.size(); i++) {
			FlowMetadataConverter flowMetadataConverter = new FlowMetadataConverter();
			dataToConverter(sourceList.get(i), flowMetadataConverter);
			targetList.add(flowMetadataConverter);
		}
	}

	/**
	 * Used by every list-reading from* method to turn inflated converters into beans; it appends,
	 * so beans already in targetList stay ahead of the new ones.
	 */
	public void dataListFromConverterList(List<FlowMetadataConverter> sourceList, List<FlowMetadata> targetList) throws InvalidNestLevelException {
		for( int i=0; i<sourceList.size(); i++) {
			FlowMetadata flowMetadata = new FlowMetadata();
			dataFromConverter(sourceList.get(i), flowMetadata);
			targetList.add(flowMetadata);
		}
	}

	/**
	 * targetArray must be at least as long as sourceArray, or an ArrayIndexOutOfBoundsException is
	 * thrown part way through; slot i receives the converter for source i.
	 */
	public void dataArrayToConverterArray(FlowMetadata[] sourceArray, FlowMetadataConverter[] targetArray) throws InvalidNestLevelException {

		for( int i=0; i<sourceArray.length; i++) {
			FlowMetadata source = sourceArray[i];
			FlowMetadataConverter flowMetadataConverter = new FlowMetadataConverter();
			dataToConverter(source, flowMetadataConverter);
			targetArray[i] = flowMetadataConverter;
		}

	}

	/**
	 * Same index-for-index copy back into beans; the array-reading from* methods size the
	 * converter array from the container but write into the caller's array, so that array needs at
	 * least as many slots.
	 */
	public void dataArrayFromConverterArray(FlowMetadataConverter[] sourceArray, FlowMetadata[] targetArray) throws InvalidNestLevelException {

		for( int i=0; i<sourceArray.length; i++) {
			FlowMetadataConverter source = sourceArray[i];
			FlowMetadata flowMetadata = new FlowMetadata();
			dataFromConverter(source, flowMetadata);
			targetArray[i] = flowMetadata;
		}

	}

	/**
	 * Fills this converter from one record: the four strings from attributes 1 to 4, the flow
	 * fields from attribute 5 through FlowFieldConverter, and the XSLT from attribute 6.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		this.setFlowName(utils.getString(jv,FLOWNAME_INDEX));
		this.setFlowSourceType(utils.getString(jv,FLOWSOURCETYPE_INDEX));
		this.setFlowSourceName(utils.getString(jv,FLOWSOURCENAME_INDEX));
		this.setFlowAttributes(utils.getString(jv,FLOWATTRIBUTES_INDEX));
		
        FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
        // The field converter writes straight into this converter's own list.
        flowFieldConverter.fromJVar(this.flowFields, jv, FLOWFIELDS_INDEX);
        // toArray runs before setFlowFields clears the list, so the clear-and-refill leaves the
        // same contents; the step only copies the list back into itself.
        this.setFlowFields(this.flowFields.toArray(new FlowField[0]));
		
		this.setFlowXSLT(utils.getString(jv,FLOWXSLT_INDEX));
		
	}

	/**
	 * Fills the given bean instead of this converter. The fields are read into a local list
	 * before being copied out.
	 */
	public void fromJVar(FlowMetadata flowMetadata, jVar jv) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		flowMetadata.setFlowName(utils.getString(jv,FLOWNAME_INDEX));
		flowMetadata.setFlowSourceType(utils.getString(jv,FLOWSOURCETYPE_INDEX));
		flowMetadata.setFlowSourceName(utils.getString(jv,FLOWSOURCENAME_INDEX));
		flowMetadata.setFlowAttributes(utils.getString(jv,FLOWATTRIBUTES_INDEX));
		
        FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
        // A fresh list here keeps this converter's own flowFields out of the bean read.
        List<FlowField> flowFieldList = new ArrayList<FlowField>();
        flowFieldConverter.fromJVar(flowFieldList, jv, FLOWFIELDS_INDEX);
        flowMetadata.setFlowFields(flowFieldList.toArray(new FlowField[0]));
		
		flowMetadata.setFlowXSLT(utils.getString(jv,FLOWXSLT_INDEX));
		
	}

	/**
	 * Reads a record nested in the values of attribute fieldNum: name from value 1, source type
	 * from value 2, and so on. After the four strings are set on the bean the call always throws,
	 * so the bean is left partly filled and its XSLT is never read.
	 */
	public void fromJVar(FlowMetadata flowMetadata, jVar jv, int fieldNum) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		flowMetadata.setFlowName(utils.getString(jv,fieldNum,FLOWNAME_INDEX));
		flowMetadata.setFlowSourceType(utils.getString(jv,fieldNum,FLOWSOURCETYPE_INDEX));
		flowMetadata.setFlowSourceName(utils.getString(jv,fieldNum,FLOWSOURCENAME_INDEX));
		flowMetadata.setFlowAttributes(utils.getString(jv,fieldNum,FLOWATTRIBUTES_INDEX));
		
		illegalNestLevel("flowFields of type List<FlowField> can not be converted from single multi-value");
		
	}

	/**
	 * Same as the fieldNum form one level deeper, with the parts at sub-values 1 to 4 of value
	 * mvNum; it too always throws once those four strings are set.
	 */
	public void fromJVar(FlowMetadata flowMetadata, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		flowMetadata.setFlowName(utils.getString(jv,fieldNum,mvNum,FLOWNAME_INDEX));
		flowMetadata.setFlowSourceType(utils.getString(jv,fieldNum,mvNum,FLOWSOURCETYPE_INDEX));
		flowMetadata.setFlowSourceName(utils.getString(jv,fieldNum,mvNum,FLOWSOURCENAME_INDEX));
		flowMetadata.setFlowAttributes(utils.getString(jv,fieldNum,mvNum,FLOWATTRIBUTES_INDEX));
		
		illegalNestLevel("flowFields of type List<FlowField> can not be converted from single sub-value");
		
	}

	/**
	 * Reads a list where each attribute of jv is one record. The blank converter passed to the
	 * utility offers get(jVar), which turns an entry into a converter or a blank one for null; the
	 * resulting converters are then copied into beans appended to flowMetadataList.
	 */
	public void fromJVar(List<FlowMetadata> flowMetadataList, jVar jv) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		List<FlowMetadataConverter> flowMetadataConverterList = new ArrayList<FlowMetadataConverter>();
		utils.getJVarObjectList(jv,flowMetadataConverterList,new FlowMetadataConverter());
		dataListFromConverterList(flowMetadataConverterList,flowMetadataList);
		
	}

	/**
	 * Same path, but the records are taken from within attribute fieldNum rather than from the top
	 * level of jv.
	 */
	public void fromJVar(List<FlowMetadata> flowMetadataList, jVar jv, int fieldNum) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		List<FlowMetadataConverter> flowMetadataConverterList = new ArrayList<FlowMetadataConverter>();
		utils.getJVarObjectList(jv,fieldNum,flowMetadataConverterList,new FlowMetadataConverter());
		dataListFromConverterList(flowMetadataConverterList,flowMetadataList);
		
	}

	/**
	 * The converter array is sized to the attribute count, e.g. 3 attributes give 3 converters and
	 * fill flowMetadataArray[0] to [2]; the caller's array must be at least that long.
	 */
	public void fromJVar(FlowMetadata[] flowMetadataArray, jVar jv) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		FlowMetadataConverter[] flowMetadataConverterArray = new FlowMetadataConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv,flowMetadataConverterArray,new FlowMetadataConverter());
		dataArrayFromConverterArray(flowMetadataConverterArray,flowMetadataArray);
		
	}

	/**
	 * Sized by the number of values in attribute fieldNum instead, one record per value.
	 */
	public void fromJVar(FlowMetadata[] flowMetadataArray, jVar jv, int fieldNum) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		FlowMetadataConverter[] flowMetadataConverterArray = new FlowMetadataConverter[utils.getNumberOfValues(jv,fieldNum)];
		utils.getJVarObjectArray(jv,fieldNum,flowMetadataConverterArray,new FlowMetadataConverter());
		dataArrayFromConverterArray(flowMetadataConverterArray,flowMetadataArray);
		
	}

	/**
	 * Builds a new jVar holding this converter's record: strings at attributes 1 to 4 and 6, and
	 * at attribute 5 the jVar that FlowFieldConverter builds from the field list.
	 */
	public jVar toJVar() throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv,FLOWNAME_INDEX, this.flowName);
		utils.setValue(jv,FLOWSOURCETYPE_INDEX, this.flowSourceType);
		utils.setValue(jv,FLOWSOURCENAME_INDEX, this.flowSourceName);
		utils.setValue(jv,FLOWATTRIBUTES_INDEX, this.flowAttributes);
		
    FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
    utils.setValue(jv, FLOWFIELDS_INDEX, flowFieldConverter.toJVar(this.flowFields));
		
		utils.setValue(jv,FLOWXSLT_INDEX, this.flowXSLT);
		
		return jv;
		
	}

	/**
	 * Same layout built from the bean's getters; this converter's own fields are not used.
	 */
	public jVar toJVar(FlowMetadata flowMetadata) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv,FLOWNAME_INDEX,flowMetadata.getFlowName());
		utils.setValue(jv,FLOWSOURCETYPE_INDEX,flowMetadata.getFlowSourceType());
		utils.setValue(jv,FLOWSOURCENAME_INDEX,flowMetadata.getFlowSourceName());
		utils.setValue(jv,FLOWATTRIBUTES_INDEX,flowMetadata.getFlowAttributes());
		
     FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
     utils.setValue(jv,FLOWFIELDS_INDEX,flowFieldConverter.toJVar(flowMetadata.getFlowFields()));
		
		utils.setValue(jv,FLOWXSLT_INDEX,flowMetadata.getFlowXSLT());
		
		return jv;
		
	}

	/**
	 * Each bean goes through a fresh converter and is stored whole at attribute i+1, since
	 * positions count from 1: a list of two beans fills attributes 1 and 2, each holding a
	 * six-part record. An empty list returns the jVar from the factory unchanged.
	 */
	public jVar toJVar(List<FlowMetadata> flowMetadataList) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for( int i=0; i<flowMetadataList.size(); i++) {
			FlowMetadataConverter flowMetadataConverter = new FlowMetadataConverter();
			dataToConverter(flowMetadataList.get(i),flowMetadataConverter);
			utils.setValue(jv,i+1,flowMetadataConverter);
		}
		return jv;
		
	}

	/**
	 * Array form of the same loop, with the same placement from attribute 1.
	 */
	public jVar toJVar(FlowMetadata[] flowMetadataArray) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for( int i=0; i<flowMetadataArray.length; i++) {
			FlowMetadataConverter flowMetadataConverter = new FlowMetadataConverter();
			dataToConverter(flowMetadataArray[i],flowMetadataConverter);
			utils.setValue(jv,i+1,flowMetadataConverter);
		}
		return jv;
		
	}

	/**
	 * Inflator for the jVar utilities: a null jVar yields a blank converter with empty strings and
	 * no fields instead of an exception; any other jVar goes through the jVar constructor.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if( jv == null ) {
			return new FlowMetadataConverter();
		}
		else {
			return new FlowMetadataConverter(jv);
		}
	}

	/**
	 * jVarClient counterpart of fromJVar(jVar): same six positions, with the field list filled by
	 * FlowFieldConverter and then set again. getInstance is called for each part rather than kept
	 * in a local.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		this.setFlowName(JVarClientUtils.getInstance().getString(jv, FLOWNAME_INDEX));
		this.setFlowSourceType(JVarClientUtils.getInstance().getString(jv,FLOWSOURCETYPE_INDEX));
		this.setFlowSourceName(JVarClientUtils.getInstance().getString(jv,FLOWSOURCENAME_INDEX));
		this.setFlowAttributes(JVarClientUtils.getInstance().getString(jv,FLOWATTRIBUTES_INDEX));
		
		FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
        flowFieldConverter.fromJVarClient(this.flowFields, jv, FLOWFIELDS_INDEX);
		// As in fromJVar, the array is taken before the clear, so the list keeps what was just
		// read.
		this.setFlowFields(this.flowFields.toArray(new FlowField[0]));
		
		this.setFlowXSLT(JVarClientUtils.getInstance().getString(jv,FLOWXSLT_INDEX));
	}

	/**
	 * Fills the bean instead of this converter; the local field list keeps this converter's
	 * flowFields out of the read.
	 */
	public void fromJVarClient(FlowMetadata flowMetadata, jVarClient jv) throws InvalidNestLevelException {
		flowMetadata.setFlowName(JVarClientUtils.getInstance().getString(jv, FLOWNAME_INDEX));
		flowMetadata.setFlowSourceType(JVarClientUtils.getInstance().getString(jv,FLOWSOURCETYPE_INDEX));
		flowMetadata.setFlowSourceName(JVarClientUtils.getInstance().getString(jv,FLOWSOURCENAME_INDEX));
		flowMetadata.setFlowAttributes(JVarClientUtils.getInstance().getString(jv,FLOWATTRIBUTES_INDEX));
		
		FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
        List<FlowField> flowFieldList = new ArrayList<FlowField>();
        flowFieldConverter.fromJVarClient(flowFieldList, jv, FLOWFIELDS_INDEX);
		flowMetadata.setFlowFields(flowFieldList.toArray(new FlowField[0]));
		
		flowMetadata.setFlowXSLT(JVarClientUtils.getInstance().getString(jv,FLOWXSLT_INDEX));
	}

	/**
	 * Like the jVar form: four strings from values 1 to 4 of attribute fieldNum, then an
	 * unconditional throw that leaves the bean partly filled.
	 */
	public void fromJVarClient(FlowMetadata flowMetadata, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		flowMetadata.setFlowName(JVarClientUtils.getInstance().getString(jv, fieldNum, FLOWNAME_INDEX));
		flowMetadata.setFlowSourceType(JVarClientUtils.getInstance().getString(jv,fieldNum,FLOWSOURCETYPE_INDEX));
		flowMetadata.setFlowSourceName(JVarClientUtils.getInstance().getString(jv,fieldNum,FLOWSOURCENAME_INDEX));
		flowMetadata.setFlowAttributes(JVarClientUtils.getInstance().getString(jv,fieldNum,FLOWATTRIBUTES_INDEX));
		
		illegalNestLevel("flowFields of type List<FlowField> can not be converted from single multi-value");
	}

	/**
	 * Sub-value form; it also always throws once the four strings are set.
	 */
	public void fromJVarClient(FlowMetadata flowMetadata, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		flowMetadata.setFlowName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FLOWNAME_INDEX));
		flowMetadata.setFlowSourceType(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,FLOWSOURCETYPE_INDEX));
		flowMetadata.setFlowSourceName(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,FLOWSOURCENAME_INDEX));
		flowMetadata.setFlowAttributes(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,FLOWATTRIBUTES_INDEX));
		
		illegalNestLevel("flowFields of type List<FlowField> can not be converted from single sub-value");
	}
	
	/**
	 * Top-level attributes of jv become converters through the client utility, then beans appended
	 * to the caller's list.
	 */
	public void fromJVarClient(List<FlowMetadata> flowMetadataList, jVarClient jv) throws InvalidNestLevelException {
		List<FlowMetadataConverter> flowMetadataConverterList = new ArrayList<FlowMetadataConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, flowMetadataConverterList, new FlowMetadataConverter());
		dataListFromConverterList(flowMetadataConverterList,flowMetadataList);
	}

	public void fromJVarClient(List<FlowMetadata> flowMetadataList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<FlowMetadataConverter> flowMetadataConverterList = new ArrayList<FlowMetadataConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, flowMetadataConverterList,new FlowMetadataConverter());
		dataListFromConverterList(flowMetadataConverterList,flowMetadataList);
	}

	/**
	 * The array is sized from the attribute count of jv; flowMetadataArray must hold at least that
	 * many entries.
	 */
	public void fromJVarClient(FlowMetadata[] flowMetadataArray, jVarClient jv) throws InvalidNestLevelException {
		FlowMetadataConverter[] flowMetadataConverterArray = new FlowMetadataConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, flowMetadataConverterArray, new FlowMetadataConverter());
		dataArrayFromConverterArray(flowMetadataConverterArray,flowMetadataArray);
	}

	/**
	 * One record per value of attribute fieldNum; the array length follows getNumberOfValues.
	 */
	public void fromJVarClient(FlowMetadata[] flowMetadataArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		FlowMetadataConverter[] flowMetadataConverterArray = new FlowMetadataConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, flowMetadataConverterArray, new FlowMetadataConverter());
		dataArrayFromConverterArray(flowMetadataConverterArray,flowMetadataArray);
		
	}

	/**
	 * Writes this converter's record into a new jVarClient, nesting the field list at attribute 5
	 * as the jVarClient that FlowFieldConverter returns.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, FLOWNAME_INDEX, this.flowName);
		JVarClientUtils.getInstance().setValue(jv, FLOWSOURCETYPE_INDEX, this.flowSourceType);
		JVarClientUtils.getInstance().setValue(jv, FLOWSOURCENAME_INDEX, this.flowSourceName);
		JVarClientUtils.getInstance().setValue(jv, FLOWATTRIBUTES_INDEX, this.flowAttributes);
		
		FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
		JVarClientUtils.getInstance().setValue(jv, FLOWFIELDS_INDEX, flowFieldConverter.toJVarClient(this.flowFields));
		
		JVarClientUtils.getInstance().setValue(jv, FLOWXSLT_INDEX, this.flowXSLT);
		
		return jv;
	}

	/**
	 * Bean-based form of toJVarClient; it reads only from the bean.
	 */
	public jVarClient toJVarClient(FlowMetadata flowMetadata) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, FLOWNAME_INDEX,flowMetadata.getFlowName());
		JVarClientUtils.getInstance().setValue(jv, FLOWSOURCETYPE_INDEX,flowMetadata.getFlowSourceType());
		JVarClientUtils.getInstance().setValue(jv, FLOWSOURCENAME_INDEX,flowMetadata.getFlowSourceName());
		JVarClientUtils.getInstance().setValue(jv, FLOWATTRIBUTES_INDEX,flowMetadata.getFlowAttributes());
		
		FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
	    JVarClientUtils.getInstance().setValue(jv,FLOWFIELDS_INDEX,flowFieldConverter.toJVarClient(flowMetadata.getFlowFields()));
		
		JVarClientUtils.getInstance().setValue(jv,FLOWXSLT_INDEX,flowMetadata.getFlowXSLT());
		return jv;
	}

	/**
	 * Record i is placed at attribute i+1; e.g. three beans fill attributes 1, 2 and 3.
	 */
	public jVarClient toJVarClient(List<FlowMetadata> flowMetadataList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for(int i=0; i<flowMetadataList.size(); i++) {
			FlowMetadataConverter flowMetadataConverter = new FlowMetadataConverter();
			dataToConverter(flowMetadataList.get(i),flowMetadataConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, flowMetadataConverter);
		}
		return jv;
	}

	/**
	 * Same placement from attribute 1 for an array.
	 */
	public jVarClient toJVarClient(FlowMetadata[] flowMetadataArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for( int i=0; i<flowMetadataArray.length; i++) {
			FlowMetadataConverter flowMetadataConverter = new FlowMetadataConverter();
			dataToConverter(flowMetadataArray[i], flowMetadataConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, flowMetadataConverter);
		}
		return jv;
	}

	/**
	 * A null client yields a blank converter; otherwise the jVarClient constructor reads the
	 * record.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if( jv == null ) {
			return new FlowMetadataConverter();
		}
		else {
			return new FlowMetadataConverter(jv);
		}
	}

  /**
   * Converter method
   * 
   * @param jd
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

    // Reads one JDynArray record into this converter at the same attribute positions 1 to 6 as the
    // jVar forms.
    this.setFlowName(JDynUtils.getInstance().getString(jd,
        FLOWNAME_INDEX));
    this.setFlowSourceType(JDynUtils.getInstance().getString(jd,
        FLOWSOURCETYPE_INDEX));
    this.setFlowSourceName(JDynUtils.getInstance().getString(jd,
        FLOWSOURCENAME_INDEX));
    this.setFlowAttributes(JDynUtils.getInstance().getString(jd,
        FLOWATTRIBUTES_INDEX));

    FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
    // The fields are read into this converter's own list.
    flowFieldConverter.fromJDyn(this.flowFields, jd,
        FLOWFIELDS_INDEX);
    // The array is built before setFlowFields clears the list, so the contents read above survive.
    this.setFlowFields(this.flowFields.toArray(new FlowField[0]));

    this.setFlowXSLT(JDynUtils.getInstance().getString(jd,
        FLOWXSLT_INDEX));

  }

  /**
   * Converter method
   * 
   * @param flowMetadata
   * @param jd
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(FlowMetadata flowMetadata, JDynArray jd)
      throws InvalidNestLevelException {

    // Reads into the given bean. The field list passes through a local list on the way.
    flowMetadata.setFlowName(JDynUtils.getInstance().getString(jd,
        FLOWNAME_INDEX));
    flowMetadata.setFlowSourceType(JDynUtils.getInstance().getString(
        jd, FLOWSOURCETYPE_INDEX));
    flowMetadata.setFlowSourceName(JDynUtils.getInstance().getString(
        jd, FLOWSOURCENAME_INDEX));
    flowMetadata.setFlowAttributes(JDynUtils.getInstance().getString(
        jd, FLOWATTRIBUTES_INDEX));

    FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
    // The local list is what the bean receives as an array; this converter's flowFields stays
    // unchanged.
    List<FlowField> flowFieldList = new ArrayList<FlowField>();
    flowFieldConverter.fromJDyn(flowFieldList, jd,
        FLOWFIELDS_INDEX);
    flowMetadata.setFlowFields(flowFieldList
        .toArray(new FlowField[0]));

    flowMetadata.setFlowXSLT(JDynUtils.getInstance().getString(jd,
        FLOWXSLT_INDEX));

  }

  /**
   * Converter method
   * 
   * @param flowMetadata
   * @param jd
   * @param fieldNum
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(FlowMetadata flowMetadata, JDynArray jd, int fieldNum)
      throws InvalidNestLevelException {

    // Unlike the jVar and jVarClient forms, this reads a whole record from the values of attribute
    // fieldNum, flow fields included, and does not throw: the name comes from value 1 of attribute
    // fieldNum and the XSLT from value 6.
    flowMetadata.setFlowName(JDynUtils.getInstance().getString(jd,
        fieldNum, FLOWNAME_INDEX));
    flowMetadata.setFlowSourceType(JDynUtils.getInstance().getString(
        jd, fieldNum, FLOWSOURCETYPE_INDEX));
    flowMetadata.setFlowSourceName(JDynUtils.getInstance().getString(
        jd, fieldNum, FLOWSOURCENAME_INDEX));
    flowMetadata.setFlowAttributes(JDynUtils.getInstance().getString(
        jd, fieldNum, FLOWATTRIBUTES_INDEX));

    FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
    List<FlowField> flowFieldList = new ArrayList<FlowField>();
    // FlowFieldConverter gets both fieldNum and FLOWFIELDS_INDEX, so the fields come from value 5
    // of attribute fieldNum rather than from attribute 5.
    flowFieldConverter.fromJDyn(flowFieldList, jd, fieldNum,
        FLOWFIELDS_INDEX);
    flowMetadata.setFlowFields(flowFieldList
        .toArray(new FlowField[0]));

    flowMetadata.setFlowXSLT(JDynUtils.getInstance().getString(jd,
        fieldNum, FLOWXSLT_INDEX));

  }

  /**
   * Converter method
   * 
   * @param flowMetadata
   * @param jd
   * @param fieldNum
   * @param valueNum
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(FlowMetadata flowMetadata, JDynArray jd, int fieldNum,
      int valueNum) throws InvalidNestLevelException {

    // Reads the four strings from sub-values 1 to 4 of value valueNum, then always throws; the
    // bean keeps those four strings and gets no fields or XSLT.
    flowMetadata.setFlowName(JDynUtils.getInstance().getString(jd,
        fieldNum, valueNum, FLOWNAME_INDEX));
    flowMetadata.setFlowSourceType(JDynUtils.getInstance().getString(
        jd, fieldNum, valueNum, FLOWSOURCETYPE_INDEX));
    flowMetadata.setFlowSourceName(JDynUtils.getInstance().getString(
        jd, fieldNum, valueNum, FLOWSOURCENAME_INDEX));
    flowMetadata.setFlowAttributes(JDynUtils.getInstance().getString(
        jd, fieldNum, valueNum, FLOWATTRIBUTES_INDEX));

    illegalNestLevel("Attempt to nest to Objects beyond allowable range");

  }

  /**
   * Utility list converter
   * 
   * @param flowMetadataList
   * @param jd
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(List<FlowMetadata> flowMetadataList, JDynArray jd)
      throws InvalidNestLevelException {

    // Each top-level attribute of jd becomes a converter through the utility, then a bean appended
    // to the caller's list.
    List<FlowMetadataConverter> flowMetadataConverterList = new ArrayList<FlowMetadataConverter>();
    JDynUtils.getInstance().getJDynObjectList(jd,
        flowMetadataConverterList, new FlowMetadataConverter());
    dataListFromConverterList(flowMetadataConverterList, flowMetadataList);

  }

  /**
   * Utility list converter
   * 
   * @param flowMetadataList
   * @param jd
   * @param fieldNum
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(List<FlowMetadata> flowMetadataList, JDynArray jd,
      int fieldNum) throws InvalidNestLevelException {

    // Same path, with the records taken from inside attribute fieldNum.
    List<FlowMetadataConverter> flowMetadataConverterList = new ArrayList<FlowMetadataConverter>();
    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum,
        flowMetadataConverterList, new FlowMetadataConverter());
    dataListFromConverterList(flowMetadataConverterList, flowMetadataList);

  }

  /**
   * Utility list converter
   * 
   * @param flowMetadataList
   * @param jd
   * @param fieldNum
   * @param valueNum
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(List<FlowMetadata> flowMetadataList, JDynArray jd,
      int fieldNum, int valueNum) throws InvalidNestLevelException {

    // Same path one level deeper, at value valueNum of attribute fieldNum.
    List<FlowMetadataConverter> flowMetadataConverterList = new ArrayList<FlowMetadataConverter>();
    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum,
        flowMetadataConverterList, new FlowMetadataConverter());
    dataListFromConverterList(flowMetadataConverterList, flowMetadataList);

  }

  /**
   * Utility array converter
   * 
   * @param flowMetadataArray
   * @param jd
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(FlowMetadata[] flowMetadataArray, JDynArray jd)
      throws InvalidNestLevelException {

    // Sized by jd's own attribute count; e.g. 4 attributes fill flowMetadataArray[0] to [3].
    FlowMetadataConverter[] flowMetadataConverterArray = new FlowMetadataConverter[jd
        .getNumberOfAttributes()];
    JDynUtils.getInstance().getJDynObjectArray(jd,
        flowMetadataConverterArray, new FlowMetadataConverter());
    dataArrayFromConverterArray(flowMetadataConverterArray,
        flowMetadataArray);

  }

  /**
   * Utility array converter
   * 
   * @param flowMetadataArray
   * @param jd
   * @param fieldNum
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(FlowMetadata[] flowMetadataArray, JDynArray jd,
      int fieldNum) throws InvalidNestLevelException {

    // Sized by the values in attribute fieldNum, one record per value.
    FlowMetadataConverter[] flowMetadataConverterArray = new FlowMetadataConverter[jd
        .getNumberOfValues(fieldNum)];
    JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum,
        flowMetadataConverterArray, new FlowMetadataConverter());
    dataArrayFromConverterArray(flowMetadataConverterArray,
        flowMetadataArray);

  }

  /**
   * Utility array converter
   * 
   * @param flowMetadataArray
   * @param jd
   * @param fieldNum
   * @param valueNum
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(FlowMetadata[] flowMetadataArray, JDynArray jd,
      int fieldNum, int valueNum) throws InvalidNestLevelException {

    for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
      FlowMetadata flowMetadata = new FlowMetadata();
      fromJDyn(flowMetadata, jd, fieldNum, valueNum);
      flowMetadataArray[i - 1] = flowMetadata;
    }

  }

  /**
   * Converter method
   * 
   * @throws InvalidNestLevelException
   */
  public JDynArray toJDyn() throws InvalidNestLevelException {

    // Builds a new JDynArray from this converter's state; unlike the jVar forms,
    // FlowFieldConverter writes the field list into jd itself at attribute 5 rather than returning
    // a value to be set.
    JDynArray jd = new JDynArray();
    JDynUtils.getInstance().setValue(jd, FLOWNAME_INDEX, this.flowName);
    JDynUtils.getInstance()
        .setValue(jd, FLOWSOURCETYPE_INDEX, this.flowSourceType);
    JDynUtils.getInstance()
        .setValue(jd, FLOWSOURCENAME_INDEX, this.flowSourceName);
    JDynUtils.getInstance()
        .setValue(jd, FLOWATTRIBUTES_INDEX, this.flowAttributes);

    FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
    flowFieldConverter.toJDyn(this.flowFields, jd, FLOWFIELDS_INDEX);

    JDynUtils.getInstance().setValue(jd, FLOWXSLT_INDEX,
        this.flowXSLT);

    return jd;

  }

  /**
   * Converter method
   * 
   * @param flowMetadata
   * @return
   * @throws InvalidNestLevelException
   */
  public JDynArray toJDyn(FlowMetadata flowMetadata)
      throws InvalidNestLevelException {

    // Bean-based form; each string passes through getStringValue before it is stored, whereas the
    // no-argument toJDyn stores this converter's strings as they are.
    JDynArray jd = new JDynArray();
    JDynUtils.getInstance().setValue(jd, FLOWNAME_INDEX,
        JDynUtils.getInstance().getStringValue(flowMetadata.getFlowName()));
    JDynUtils.getInstance().setValue(
        jd,
        FLOWSOURCETYPE_INDEX,
        JDynUtils.getInstance().getStringValue(
            flowMetadata.getFlowSourceType()));
    JDynUtils.getInstance().setValue(
        jd,
        FLOWSOURCENAME_INDEX,
        JDynUtils.getInstance().getStringValue(
            flowMetadata.getFlowSourceName()));
    JDynUtils.getInstance().setValue(
        jd,
        FLOWATTRIBUTES_INDEX,
        JDynUtils.getInstance().getStringValue(
            flowMetadata.getFlowAttributes()));

    FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
    flowFieldConverter.toJDyn(flowMetadata.getFlowFields(), jd,
        FLOWFIELDS_INDEX);

    JDynUtils.getInstance().setValue(jd, FLOWXSLT_INDEX,
        JDynUtils.getInstance().getStringValue(flowMetadata.getFlowXSLT()));

    return jd;

  }

  /**
   * Converter method
   * 
   * @param flowMetadata
   * @param jd
   * @param fieldNum
   * @throws InvalidNestLevelException
   */
  public void toJDyn(FlowMetadata flowMetadata, JDynArray jd, int fieldNum)
      throws InvalidNestLevelException {

    // Writes one record into the values of attribute fieldNum of an existing jd: name at value 1
    // through XSLT at value 6, with FlowFieldConverter writing the fields under value 5. The array
    // form repeats this for each bean.
    JDynUtils.getInstance().setValue(jd, fieldNum, FLOWNAME_INDEX,
        JDynUtils.getInstance().getStringValue(flowMetadata.getFlowName()));
    JDynUtils.getInstance().setValue(
        jd,
        fieldNum,
        FLOWSOURCETYPE_INDEX,
        JDynUtils.getInstance().getStringValue(
            flowMetadata.getFlowSourceType()));
    JDynUtils.getInstance().setValue(
        jd,
        fieldNum,
        FLOWSOURCENAME_INDEX,
        JDynUtils.getInstance().getStringValue(
            flowMetadata.getFlowSourceName()));
    JDynUtils.getInstance().setValue(
        jd,
        fieldNum,
        FLOWATTRIBUTES_INDEX,
        JDynUtils.getInstance().getStringValue(
            flowMetadata.getFlowAttributes()));

    FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
    flowFieldConverter.toJDyn(flowMetadata.getFlowFields(), jd, fieldNum,
        FLOWFIELDS_INDEX);

    JDynUtils.getInstance().setValue(jd, fieldNum, FLOWXSLT_INDEX,
        JDynUtils.getInstance().getStringValue(flowMetadata.getFlowXSLT()));

  }

  /**
   * Converter method
   * 
   * @param flowMetadata
   * @param jd
   * @param fieldNum
   * @param valueNum
   * @throws InvalidNestLevelException
   */
  public void toJDyn(FlowMetadata flowMetadata, JDynArray jd, int fieldNum,
      int valueNum) throws InvalidNestLevelException {

    // Writes the four strings into sub-values 1 to 4 of value valueNum of attribute fieldNum.
    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,
        FLOWNAME_INDEX,
        JDynUtils.getInstance().getStringValue(flowMetadata.getFlowName()));
    JDynUtils.getInstance().setValue(
        jd,
        fieldNum,
        valueNum,
        FLOWSOURCETYPE_INDEX,
        JDynUtils.getInstance().getStringValue(
            flowMetadata.getFlowSourceType()));
    JDynUtils.getInstance().setValue(
        jd,
        fieldNum,
        valueNum,
        FLOWSOURCENAME_INDEX,
        JDynUtils.getInstance().getStringValue(
            flowMetadata.getFlowSourceName()));
    JDynUtils.getInstance().setValue(
        jd,
        fieldNum,
        valueNum,
        FLOWATTRIBUTES_INDEX,
        JDynUtils.getInstance().getStringValue(
            flowMetadata.getFlowAttributes()));

    FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
    flowFieldConverter
        .illegalNestLevel("Attempt to nest to Objects beyond allowable range");

    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,
        FLOWXSLT_INDEX,
        JDynUtils.getInstance().getStringValue(flowMetadata.getFlowXSLT()));

  }

  /**
   * Utility list converter
   * 
   * @param flowMetadataList
   * @return
   * @throws InvalidNestLevelException
   */
  public JDynArray toJDyn(List<FlowMetadata> flowMetadataList)
      throws InvalidNestLevelException {

    // Converts each bean to a converter first, then the utility writes the converter list into the
    // new JDynArray.
    JDynArray jd = new JDynArray();
    List<FlowMetadataConverter> flowMetadataConverterList = new ArrayList<FlowMetadataConverter>();
    dataListToConverterList(flowMetadataList, flowMetadataConverterList);
    JDynUtils.getInstance().setJDynObjectList(jd,
        flowMetadataConverterList);

    return jd;

  }

  /**
   * Utility list converter
   * 
   * @param flowMetadataList
   * @param jd
   * @param fieldNum
   * @throws InvalidNestLevelException
   */
  public void toJDyn(List<FlowMetadata> flowMetadataList, JDynArray jd,
      int fieldNum) throws InvalidNestLevelException {

    // Same conversion, written into an existing jd within attribute fieldNum.
    List<FlowMetadataConverter> flowMetadataConverterList = new ArrayList<FlowMetadataConverter>();
    dataListToConverterList(flowMetadataList, flowMetadataConverterList);
    JDynUtils.getInstance().setJDynObjectList(jd, fieldNum,
        flowMetadataConverterList);

  }

  /**
   * Utility list converter
   * 
   * @param flowMetadataList
   * @param jd
   * @param fieldNum
   * @param valueNum
   * @throws InvalidNestLevelException
   */
  public void toJDyn(List<FlowMetadata> flowMetadataList, JDynArray jd,
      int fieldNum, int valueNum) throws InvalidNestLevelException {

    // A record cannot sit below a sub-value, so any non-empty list throws before anything is
    // written.
    if (flowMetadataList.size() > 0) {
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    } else {
      // For an empty list an empty string is inserted at sub-value 1 of value valueNum, so that
      // position still exists in jd.
      jd.insert("", fieldNum, valueNum, 1);
    }

  }

  /**
   * Utility array converter
   * 
   * @param flowMetadataArray
   * @return
   * @throws InvalidNestLevelException
   */
  public JDynArray toJDyn(FlowMetadata[] flowMetadataArray)
      throws InvalidNestLevelException {

    // Bean i is written to attribute i+1 through toJDyn(bean, jd, fieldNum), so its six parts
    // become values 1 to 6 there: with two beans, bean 0's name lands at attribute 1 value 1 and
    // bean 1's XSLT at attribute 2 value 6.
    JDynArray jd = new JDynArray();
    for (int i = 0; i < flowMetadataArray.length; i++) {
      toJDyn(flowMetadataArray[i], jd, i + 1);
    }

    return jd;

  }

  /**
   * Utility array converter
   * 
   * @param flowMetadataArray
   * @param jd
   * @param fieldNum
   * @throws InvalidNestLevelException
   */
  public void toJDyn(FlowMetadata[] flowMetadataArray, JDynArray jd,
      int fieldNum) throws InvalidNestLevelException {

    // Bean i goes to value i+1 of fieldNum, through the list form.
    toJDyn(Arrays.asList(flowMetadataArray), jd, fieldNum);

  }

  /**
   * Utility array converter
   * 
   * @param flowMetadataArray
   * @param jd
   * @param fieldNum
   * @param valueNum
   * @throws InvalidNestLevelException
   */
  public void toJDyn(FlowMetadata[] flowMetadataArray, JDynArray jd,
      int fieldNum, int valueNum) throws InvalidNestLevelException {

    // Same rule as the list form: a non-empty array throws, and an empty one inserts a blank
    // sub-value 1 at value valueNum of attribute fieldNum.
    if (flowMetadataArray.length > 0) {
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    } else {
      jd.insert("", fieldNum, valueNum, 1);
    }

  }

  /**
   * Signals over-nesting by throwing with the given message
   * 
   * @param errorMessage
   * @throws InvalidNestLevelException
   */
  public void illegalNestLevel(String errorMessage)
      throws InvalidNestLevelException {

    // Always throws, so callers such as the nested fromJVar, fromJVarClient and fromJDyn forms
    // never return normally once they reach it.
    throw new InvalidNestLevelException(errorMessage);
  }

  /**
   * JDyn Object Inflator
   */
  public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
    // Inflator for the JDyn utilities; null yields a blank converter, and any other array goes
    // through the JDynArray constructor.
    if (jd == null) {
      return new FlowMetadataConverter();
    } else {
      return new FlowMetadataConverter(jd);
    }
  }

}
