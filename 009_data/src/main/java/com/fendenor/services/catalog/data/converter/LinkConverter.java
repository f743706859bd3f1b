package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.Link;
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
 * Adapter for the Link entity.
 */
public class LinkConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Field positions within one Link record are 1-based: 1 resourceName, 2 resourceType, 3
	 * action, 4 recordId, then the three parameter lists at 5, 6 and 7.
	 */
	final int RESOURCENAME_INDEX = 1;
	final int RESOURCETYPE_INDEX = 2;
	final int ACTION_INDEX = 3;
	final int RECORDID_INDEX = 4;
	final int PARAMNAMES_INDEX = 5;
	final int PARAMOPERATORS_INDEX = 6;
	final int PARAMVALUES_INDEX = 7;

	/**
	 * Starts as an empty string from init(), so it is never null unless a setter is given null.
	 */
	private String resourceName;
	private String resourceType;
	private String action;
	private String recordId;
	/**
	 * The three parameter lists are parallel: entry i of each belongs to the same parameter. Keep
	 * their order and lengths in step when changing them.
	 */
	private List<String> paramNames;
	private List<String> paramOperators;
	private List<String> paramValues;

	/**
	 * Default constructor.
	 */
	public LinkConverter() {
		init();
	}

	/**
	 * Every constructor calls this first, so the getters return empty strings and empty arrays
	 * rather than null until a setter or a from* method replaces them.
	 */
	private void init() {
	    resourceName = "";
	    resourceType = "";
	    action = "";
	    recordId = "";
	    paramNames = new ArrayList<String>();
	    paramOperators = new ArrayList<String>();
	    paramValues = new ArrayList<String>();
	}

	/**
	 * Constructor initialized by jVar.
	 * @param jv
	 * @throws InvalidNestLevelException 
	 */
	public LinkConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	/**
	 * Constructor initialized by jVarClient.
	 * @param jv
	 * @throws InvalidNestLevelException 
	 */
	public LinkConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	/**
	 * Constructor initialized by JDynArray.
	 * 
	 * @param jd
	 * @throws InvalidNestLevelException 
	 */
	public LinkConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	/**
	 * Getter for resourceName.
	 * @return String
	 */
	public String getResourceName() {
		return resourceName;
	}

	/**
	 * Getter for resourceType.
	 * @return String
	 */
	public String getResourceType() {
		return resourceType;
	}

	/**
	 * Getter for action.
	 * @return String
	 */
	public String getAction() {
		return action;
	}

	/**
	 * Getter for recordId.
	 * @return String
	 */
	public String getRecordId() {
		return recordId;
	}

	/**
	 * Getter for paramNames.
	 * @return String[]
	 */
	public String[] getParamNames() {
		// Returns a new array each call, so changes to the result do not reach the stored list.
		return paramNames.toArray(new String[0]);
	}

	/**
	 * Getter for paramOperators.
	 * @return String[]
	 */
	public String[] getParamOperators() {
		return paramOperators.toArray(new String[0]);
	}

	/**
	 * Getter for paramValues.
	 * @return String[]
	 */
	public String[] getParamValues() {
		return paramValues.toArray(new String[0]);
	}

	/**
	 * Setter for resourceName.
	 * @param newResourceName
	 */
	public void setResourceName(String newResourceName) {
		this.resourceName = newResourceName;
	}

	/**
	 * Setter for resourceType.
	 * @param newResourceType
	 */
	public void setResourceType(String newResourceType) {
		this.resourceType = newResourceType;
	}

	/**
	 * Setter for action.
	 * @param newAction
	 */
	public void setAction(String newAction) {
		this.action = newAction;
	}

	/**
	 * Setter for recordId.
	 * @param newRecordId
	 */
	public void setRecordId(String newRecordId) {
		this.recordId = newRecordId;
	}

	/**
	 * Setter for paramNames.
	 * @param newParamNames
	 */
	public void setParamNames(String[] newParamNames) {
		// The setter copies the elements into the existing list instead of keeping the caller's
		// array, so later changes to that array have no effect here. A null array makes
		// Collections.addAll throw NullPointerException after the list has already been cleared.
		this.paramNames.clear();
		Collections.addAll(this.paramNames, newParamNames);
	}

	/**
	 * Setter for paramOperators.
	 * @param newParamOperators
	 */
	public void setParamOperators(String[] newParamOperators) {
		this.paramOperators.clear();
		Collections.addAll(this.paramOperators, newParamOperators);
	}

	/**
	 * Setter for paramValues.
	 * @param newParamValues
	 */
	public void setParamValues(String[] newParamValues) {
		this.paramValues.clear();
		Collections.addAll(this.paramValues, newParamValues);
	}

	/**
	 * Populates the Converter setters with data from the Entity getters.
	 * 
	 * @param source
	 * @param target
	 * @throws InvalidNestLevelException 
	 */
	public  void dataToConverter(Link source, LinkConverter target) throws InvalidNestLevelException {
		// The list setters copy the Link's arrays element by element, so the converter and the
		// Link do not share storage afterwards.
		target.setResourceName(source.getResourceName());
		target.setResourceType(source.getResourceType());
		target.setAction(source.getAction());
		target.setRecordId(source.getRecordId());
		target.setParamNames(source.getParamNames());
		target.setParamOperators(source.getParamOperators());
		target.setParamValues(source.getParamValues());
	}
	
	/**
	 * Populates the Entity setters with data from the Converter getters.
	 * 
	 * @param source
	 * @param target
	 * @throws InvalidNestLevelException 
	 */
	public  void dataFromConverter(LinkConverter source, Link target) throws InvalidNestLevelException {
		target.setResourceName(source.getResourceName());
		target.setResourceType(source.getResourceType());
		target.setAction(source.getAction());
		target.setRecordId(source.getRecordId());
		target.setParamNames(source.getParamNames());
		target.setParamOperators(source.getParamOperators());
		target.setParamValues(source.getParamValues());
	}

	/**
	 * Populates a list of Converter class attributes with data from a list
	 * of Entity class attributes.
	 * 
	 * @param sourceList
	 * @param targetList
	 * @throws InvalidNestLevelException 
	 */
	public  void dataListToConverterList(List<Link> sourceList,	List<LinkConverter> targetList) throws InvalidNestLevelException {
		// Entries are appended to targetList, so anything it already holds is kept ahead of the
		// new entries.
		for (int i = 0; i < sourceList.size(); i++) {
			LinkConverter linkConverter = new LinkConverter();
			dataToConverter(sourceList.get(i), linkConverter);
			targetList.add(linkConverter);
		}
	}

	/**
	 * Populates a list of Link class attributes with data from a list
	 * of LinkConverter class attributes.
	 * 
	 * @param sourceList
	 * @param targetList
	 * @throws InvalidNestLevelException 
	 */
	public  void dataListFromConverterList(List<LinkConverter> sourceList, List<Link> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			Link link = new Link();
			dataFromConverter(sourceList.get(i), link);
			targetList.add(link);
		}
	}

	/**
	 * Populates an array of Converter class attributes with data from an array
	 * of Entity class attributes.
	 * 
	 * @param sourceArray
	 * @param targetArray
	 * @throws InvalidNestLevelException 
	 */
	public  void dataArrayToConverterArray(
			Link[] sourceArray,
			LinkConverter[] targetArray) throws InvalidNestLevelException {

		// targetArray must be at least as long as sourceArray, otherwise
		// ArrayIndexOutOfBoundsException is thrown partway through and the earlier slots stay
		// filled.
		for (int i = 0; i < sourceArray.length; i++) {
			LinkConverter linkConverter = new LinkConverter();
			dataToConverter(sourceArray[i], linkConverter);
			targetArray[i] = linkConverter;
		}
	}

	/**
	 * Populates an array of Link class attributes with data from an array of
	 * LinkConverter class attributes.
	 * 
	 * @param sourceArray
	 * @param targetArray
	 * @throws InvalidNestLevelException 
	 */
	public  void dataArrayFromConverterArray(
			LinkConverter[] sourceArray,
			Link[] targetArray) throws InvalidNestLevelException {

		for (int i = 0; i < sourceArray.length; i++) {
			Link link = new Link();
			dataFromConverter(sourceArray[i], link);
			targetArray[i] = link;
		}
	}
	/**
	 * Populates the Converter class attributes with data from a jVar.
	 * 
	 * @param jv
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		// Each call reads one attribute at the 1-based position given by the index constant. For
		// example, recordId comes from attribute 4.
		setResourceName(jVarUtils.getString(jv, RESOURCENAME_INDEX));
		setResourceType(jVarUtils.getString(jv, RESOURCETYPE_INDEX));
		setAction(jVarUtils.getString(jv, ACTION_INDEX));
		setRecordId(jVarUtils.getString(jv, RECORDID_INDEX));
		// The list is read into this converter's own field, and then the setter is called with a
		// copy of that list. The copy is taken before the setter clears the list, so the values
		// read survive the clear.
		jVarUtils.getStringList(jv, PARAMNAMES_INDEX, paramNames);
		setParamNames(paramNames.toArray(new String[0]));
		jVarUtils.getStringList(jv, PARAMOPERATORS_INDEX, paramOperators);
		setParamOperators(paramOperators.toArray(new String[0]));
		jVarUtils.getStringList(jv, PARAMVALUES_INDEX, paramValues);
		setParamValues(paramValues.toArray(new String[0]));
	}

	/**
	 * Populates the Link class attributes with data from a jVar.
	 * 
	 * @param link
	 * @param jv
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(Link link, jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		link.setResourceName(jVarUtils.getString(jv, RESOURCENAME_INDEX));
		link.setResourceType(jVarUtils.getString(jv, RESOURCETYPE_INDEX));
		link.setAction(jVarUtils.getString(jv, ACTION_INDEX));
		link.setRecordId(jVarUtils.getString(jv, RECORDID_INDEX));
		// This overload fills a Link, but it uses this converter's paramNames, paramOperators and
		// paramValues lists as the buffer for the read. This converter's own parameter lists
		// therefore change as a side effect of the call.
		paramNames.clear();
		jVarUtils.getStringList(jv, PARAMNAMES_INDEX, paramNames);
		link.setParamNames(paramNames.toArray(new String[0]));
		paramOperators.clear();
		jVarUtils.getStringList(jv, PARAMOPERATORS_INDEX, paramOperators);
		link.setParamOperators(paramOperators.toArray(new String[0]));
		paramValues.clear();
		jVarUtils.getStringList(jv, PARAMVALUES_INDEX, paramValues);
		link.setParamValues(paramValues.toArray(new String[0]));
	}

	/**
	 * Populates the Link class attributes with data from a jVar.
	 * 
	 * @param link
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(Link link, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		// Same layout as the two-argument form, but here the record sits inside field fieldNum,
		// with each Link property one level deeper.
		link.setResourceName(jVarUtils.getString(jv, fieldNum, RESOURCENAME_INDEX));
		link.setResourceType(jVarUtils.getString(jv, fieldNum, RESOURCETYPE_INDEX));
		link.setAction(jVarUtils.getString(jv, fieldNum, ACTION_INDEX));
		link.setRecordId(jVarUtils.getString(jv, fieldNum, RECORDID_INDEX));
		paramNames.clear();
		jVarUtils.getStringList(jv, fieldNum, PARAMNAMES_INDEX, paramNames);
		link.setParamNames(paramNames.toArray(new String[0]));
		paramOperators.clear();
		jVarUtils.getStringList(jv, fieldNum, PARAMOPERATORS_INDEX, paramOperators);
		link.setParamOperators(paramOperators.toArray(new String[0]));
		paramValues.clear();
		jVarUtils.getStringList(jv, fieldNum, PARAMVALUES_INDEX, paramValues);
		link.setParamValues(paramValues.toArray(new String[0]));
	}
		/**
	 * Populates the Link class attributes with data from a jVar.
	 * 
	 * @param link
	 * @param jv
	 * @param fieldNum
	 * @param mvNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(Link link, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		// The four scalar properties are written to the Link before the exception below is thrown.
		// A caller that catches it is left with a partly filled Link.
		link.setResourceName(jVarUtils.getString(jv, fieldNum, mvNum, RESOURCENAME_INDEX));
		link.setResourceType(jVarUtils.getString(jv, fieldNum, mvNum, RESOURCETYPE_INDEX));
		link.setAction(jVarUtils.getString(jv, fieldNum, mvNum, ACTION_INDEX));
		link.setRecordId(jVarUtils.getString(jv, fieldNum, mvNum, RECORDID_INDEX));
		// A list cannot be stored below a single value, so this overload always ends by throwing
		// InvalidNestLevelException.
		illegalNestLevel("paramNames of type List<String> can not be converted from single sub-value");
	}
	/**
	 * Populates the Link class list with data from a jVar.
	 * 
	 * @param linkList
	 * @param jv
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(List<Link> linkList, jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		List<LinkConverter> linkConverterList = new ArrayList<LinkConverter>();
		// The new LinkConverter passed here acts as a factory through get(jVar). One converter is
		// built per element read from jv.
		jVarUtils.getJVarObjectList(jv, linkConverterList, new LinkConverter());
		dataListFromConverterList(linkConverterList, linkList);
	}

	/**
	 * Populates the Link class list with data from a jVar.
	 * 
	 * @param linkList
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(List<Link> linkList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		List<LinkConverter> linkConverterList = new ArrayList<LinkConverter>();
		jVarUtils.getJVarObjectList(jv, fieldNum, linkConverterList, new LinkConverter());
		dataListFromConverterList(linkConverterList, linkList);
	}

	/**
	 * Populates an array of Link class attributes with data from a jVar.
	 * 
	 * @param linkArray
	 * @param jv
	 * @throws InvalidNestLevelException 
	 */
	public  void fromJVar(Link[] linkArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		// The array is sized to the number of attributes in jv, one Link per attribute. The
		// linkArray passed in must be at least that long.
		LinkConverter[] linkConverterArray = new LinkConverter[jVarUtils.getNumberOfAttributes(jv)];
		jVarUtils.getJVarObjectArray(jv, linkConverterArray, new LinkConverter());
		dataArrayFromConverterArray(linkConverterArray, linkArray);
	}

	/**
	 * Populates an array of Link class attributes with data from a jVar.
	 * 
	 * @param linkArray
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(Link[] linkArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		// Sized to the number of values in field fieldNum, one Link per value.
		LinkConverter[] linkConverterArray = new LinkConverter[jVarUtils.getNumberOfValues(jv, fieldNum)];
		jVarUtils.getJVarObjectArray(jv, fieldNum, linkConverterArray, new LinkConverter());
		dataArrayFromConverterArray(linkConverterArray, linkArray);
	}

	/**
	 * Populates a jVar with data from this.LinkConverter.
	 * 
	 * @return jVar
	 * @throws InvalidNestLevelException 
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// Each call builds a fresh jVar, so the result does not alias any earlier output.
		jVar jv = jVarFactory.get();

		jVarUtils.setValue(jv, RESOURCENAME_INDEX, resourceName);
		jVarUtils.setValue(jv, RESOURCETYPE_INDEX, resourceType);
		jVarUtils.setValue(jv, ACTION_INDEX, action);
		jVarUtils.setValue(jv, RECORDID_INDEX, recordId);
		// The whole list goes into the single attribute 5. Its entries become the values nested
		// under that attribute.
		jVarUtils.setValue(jv, PARAMNAMES_INDEX, paramNames);
		jVarUtils.setValue(jv, PARAMOPERATORS_INDEX, paramOperators);
		jVarUtils.setValue(jv, PARAMVALUES_INDEX, paramValues);

		return jv;
	}

	 /**
	 * Populates a jVar with data from the Link class.
	 * 
	 * @param link
	 * @return
	 * @throws InvalidNestLevelException 
	 */
	public jVar toJVar(Link link) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();

		jVarUtils.setValue(jv, RESOURCENAME_INDEX, link.getResourceName());
		jVarUtils.setValue(jv, RESOURCETYPE_INDEX, link.getResourceType());
		jVarUtils.setValue(jv, ACTION_INDEX, link.getAction());
		jVarUtils.setValue(jv, RECORDID_INDEX, link.getRecordId());
		// Arrays.asList wraps the Link's array without copying it. A null array from the Link is
		// passed on as a list holding one null element, not as an empty list.
		jVarUtils.setValue(jv, PARAMNAMES_INDEX, Arrays.asList(link.getParamNames()));
		jVarUtils.setValue(jv, PARAMOPERATORS_INDEX, Arrays.asList(link.getParamOperators()));
		jVarUtils.setValue(jv, PARAMVALUES_INDEX, Arrays.asList(link.getParamValues()));

		return jv;
	}

	/**
	 * Populates a jVar with data from a list of Link.
	 * 
	 * @param linkList
	 * @return
	 * @throws InvalidNestLevelException 
	 */
	public jVar toJVar(List<Link> linkList) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();

		for (int i = 0; i < linkList.size(); i++) {
			LinkConverter linkConverter = new LinkConverter();
			dataToConverter(linkList.get(i), linkConverter);
			// Positions are 1-based, so Link i goes to attribute i + 1. For example, the first
			// Link goes to attribute 1 and the third to attribute 3.
			jVarUtils.setValue(jv, i + 1, linkConverter);
		}

		return jv;
	}

	/**
	 * Populates a jVar with data from an array of Link.
	 * 
	 * @param linkArray
	 * @return
	 * @throws InvalidNestLevelException 
	 */
	public jVar toJVar(Link[] linkArray) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();

		for (int i = 0; i < linkArray.length; i++) {
			LinkConverter linkConverter = new LinkConverter();
			dataToConverter(linkArray[i], linkConverter);
			jVarUtils.setValue(jv, i + 1, linkConverter);
		}

		return jv;
	}

	/**
	 * Method is used to get jVarObject instance initialized by some jvar.
	 * @param jv
	 * @return
	 * @throws InvalidNestLevelException 
	 */
	@Override
	public JVarObject get(jVar jv) throws InvalidNestLevelException{
		// A null jVar gives an empty converter instead of an exception, so callers always receive
		// an instance.
		if (jv == null) {
			return new LinkConverter();
		} else {
			return new LinkConverter(jv);
		}
	}
/**
	 * Populates the Converter class attributes with data from a jVarClient.
	 * 
	 * @param jv
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		setResourceName(JVarClientUtils.getInstance().getString(jv, RESOURCENAME_INDEX));
		setResourceType(JVarClientUtils.getInstance().getString(jv, RESOURCETYPE_INDEX));
		setAction(JVarClientUtils.getInstance().getString(jv, ACTION_INDEX));
		setRecordId(JVarClientUtils.getInstance().getString(jv, RECORDID_INDEX));
		JVarClientUtils.getInstance().getStringList(jv, PARAMNAMES_INDEX, paramNames);
		setParamNames(paramNames.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jv, PARAMOPERATORS_INDEX, paramOperators);
		setParamOperators(paramOperators.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jv, PARAMVALUES_INDEX, paramValues);
		setParamValues(paramValues.toArray(new String[0]));
	}

	/**
	 * Populates the Link class attributes with data from a jVarClient.
	 * 
	 * @param link
	 * @param jv
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(Link link, jVarClient jv) throws InvalidNestLevelException {
		link.setResourceName(JVarClientUtils.getInstance().getString(jv, RESOURCENAME_INDEX));
		link.setResourceType(JVarClientUtils.getInstance().getString(jv, RESOURCETYPE_INDEX));
		link.setAction(JVarClientUtils.getInstance().getString(jv, ACTION_INDEX));
		link.setRecordId(JVarClientUtils.getInstance().getString(jv, RECORDID_INDEX));
		// As in fromJVar(Link, jVar), this converter's own parameter lists are the read buffer and
		// are overwritten here.
		paramNames.clear();
		JVarClientUtils.getInstance().getStringList(jv, PARAMNAMES_INDEX, paramNames);
		link.setParamNames(paramNames.toArray(new String[0]));
		paramOperators.clear();
		JVarClientUtils.getInstance().getStringList(jv, PARAMOPERATORS_INDEX, paramOperators);
		link.setParamOperators(paramOperators.toArray(new String[0]));
		paramValues.clear();
		JVarClientUtils.getInstance().getStringList(jv, PARAMVALUES_INDEX, paramValues);
		link.setParamValues(paramValues.toArray(new String[0]));
	}

	/**
	 * Populates the Link class attributes with data from a jVarClient.
	 * 
	 * @param link
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(Link link, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		link.setResourceName(JVarClientUtils.getInstance().getString(jv, fieldNum, RESOURCENAME_INDEX));
		link.setResourceType(JVarClientUtils.getInstance().getString(jv, fieldNum, RESOURCETYPE_INDEX));
		link.setAction(JVarClientUtils.getInstance().getString(jv, fieldNum, ACTION_INDEX));
		link.setRecordId(JVarClientUtils.getInstance().getString(jv, fieldNum, RECORDID_INDEX));
		paramNames.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, PARAMNAMES_INDEX, paramNames);
		link.setParamNames(paramNames.toArray(new String[0]));
		paramOperators.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, PARAMOPERATORS_INDEX, paramOperators);
		link.setParamOperators(paramOperators.toArray(new String[0]));
		paramValues.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, PARAMVALUES_INDEX, paramValues);
		link.setParamValues(paramValues.toArray(new String[0]));
	}
		/**
	 * Populates the Link class attributes with data from a jVarClient.
	 * 
	 * @param link
	 * @param jv
	 * @param fieldNum
	 * @param mvNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(Link link, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		link.setResourceName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RESOURCENAME_INDEX));
		link.setResourceType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RESOURCETYPE_INDEX));
		link.setAction(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACTION_INDEX));
		link.setRecordId(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RECORDID_INDEX));
		// Always throws after the four scalar properties are set, because the parameter lists
		// cannot be nested below a sub-value.
		illegalNestLevel("paramNames of type List<String> can not be converted from single sub-value");
	}

	/**
	 * Populates the Link class list with data from a jVarClient.
	 * 
	 * @param linkList
	 * @param jv
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(List<Link> linkList, jVarClient jv) throws InvalidNestLevelException {
		List<LinkConverter> linkConverterList = new ArrayList<LinkConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, linkConverterList, new LinkConverter());
		dataListFromConverterList(linkConverterList, linkList);
	}

	/**
	 * Populates the Link class list with data from a jVarClient.
	 * 
	 * @param linkList
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(List<Link> linkList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<LinkConverter> linkConverterList = new ArrayList<LinkConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, linkConverterList, new LinkConverter());
		dataListFromConverterList(linkConverterList, linkList);
	}

	/**
	 * Populates an array of Link class attributes with data from a jVarClient.
	 * 
	 * @param linkArray
	 * @param jv
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(Link[] linkArray, jVarClient jv) throws InvalidNestLevelException {
	
		// linkArray must hold at least as many entries as jv has attributes.
		LinkConverter[] linkConverterArray = new LinkConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, linkConverterArray, new LinkConverter());
		dataArrayFromConverterArray(linkConverterArray, linkArray);
	}

	/**
	 * Populates an array of Link class attributes with data from a jVarClient.
	 * 
	 * @param linkArray
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public  void fromJVarClient(Link[] linkArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		LinkConverter[] linkConverterArray = new LinkConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, linkConverterArray, new LinkConverter());
		dataArrayFromConverterArray(linkConverterArray, linkArray);
	}

	/**
	 * Populates a jVarClient with data from this.LinkConverter.
	 * 
	 * @return jVarClient
	 * @throws InvalidNestLevelException 
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Writes this converter's current state. It does not read from a Link.
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, RESOURCENAME_INDEX, resourceName);
		JVarClientUtils.getInstance().setValue(jv, RESOURCETYPE_INDEX, resourceType);
		JVarClientUtils.getInstance().setValue(jv, ACTION_INDEX, action);
		JVarClientUtils.getInstance().setValue(jv, RECORDID_INDEX, recordId);
		JVarClientUtils.getInstance().setValue(jv, PARAMNAMES_INDEX, paramNames);
		JVarClientUtils.getInstance().setValue(jv, PARAMOPERATORS_INDEX, paramOperators);
		JVarClientUtils.getInstance().setValue(jv, PARAMVALUES_INDEX, paramValues);

		return jv;
	}


	 /**
	 * Populates a jVarClient with data from the Link class.
	 * 
	 * @param link
	 * @return
	 * @throws InvalidNestLevelException 
	 */
	public jVarClient toJVarClient(Link link) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, RESOURCENAME_INDEX, link.getResourceName());
		JVarClientUtils.getInstance().setValue(jv, RESOURCETYPE_INDEX, link.getResourceType());
		JVarClientUtils.getInstance().setValue(jv, ACTION_INDEX, link.getAction());
		JVarClientUtils.getInstance().setValue(jv, RECORDID_INDEX, link.getRecordId());
		JVarClientUtils.getInstance().setValue(jv, PARAMNAMES_INDEX, Arrays.asList(link.getParamNames()));
		JVarClientUtils.getInstance().setValue(jv, PARAMOPERATORS_INDEX, Arrays.asList(link.getParamOperators()));
		JVarClientUtils.getInstance().setValue(jv, PARAMVALUES_INDEX, Arrays.asList(link.getParamValues()));

		return jv;
	}

	/**
	 * Populates a jVarClient with data from a list of Link.
	 * 
	 * @param linkList
	 * @return
	 * @throws InvalidNestLevelException 
	 */
	public jVarClient toJVarClient(List<Link> linkList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		for (int i = 0; i < linkList.size(); i++) {
			LinkConverter linkConverter = new LinkConverter();
			dataToConverter(linkList.get(i), linkConverter);
			// The first Link goes to attribute 1, matching the 1-based positions used when
			// reading.
			JVarClientUtils.getInstance().setValue(jv, i + 1,linkConverter);
		}

		return jv;
	}

	/**
	 * Populates a jVarClient with data from an array of Link. 
	 * 
	 * @param linkArray
	 * @return
	 * @throws InvalidNestLevelException 
	 */
	public jVarClient toJVarClient(Link[] linkArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		for (int i = 0; i < linkArray.length; i++) {
			LinkConverter linkConverter = new LinkConverter();
			dataToConverter(linkArray[i], linkConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1,linkConverter);
		}

		return jv;
	}

	/**
	 * Method is used to get JVarClientObject instance initialized by some jVarClient.
	 * @param jv
	 * @return
	 * @throws InvalidNestLevelException 
	 */
	@Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException{
		if (jv == null) {
			return new LinkConverter();
		} else {
			return new LinkConverter(jv);
		}
	}
	/**
	 * Populates the Converter class attributes with data from a JDynArray.
	 * 
	 * @param jd
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		setResourceName(JDynUtils.getInstance().getString(jd, RESOURCENAME_INDEX));
		setResourceType(JDynUtils.getInstance().getString(jd, RESOURCETYPE_INDEX));
		setAction(JDynUtils.getInstance().getString(jd, ACTION_INDEX));
		setRecordId(JDynUtils.getInstance().getString(jd, RECORDID_INDEX));
		JDynUtils.getInstance().getStringList(jd, PARAMNAMES_INDEX, paramNames);
		setParamNames(paramNames.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jd, PARAMOPERATORS_INDEX, paramOperators);
		setParamOperators(paramOperators.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jd, PARAMVALUES_INDEX, paramValues);
		setParamValues(paramValues.toArray(new String[0]));
	}

	/**
	 * Populates the Link class attributes with data from a JDynArray.
	 * 
	 * @param link
	 * @param jd
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(Link link, JDynArray jd) throws InvalidNestLevelException {
		link.setResourceName(JDynUtils.getInstance().getString(jd, RESOURCENAME_INDEX));
		link.setResourceType(JDynUtils.getInstance().getString(jd, RESOURCETYPE_INDEX));
		link.setAction(JDynUtils.getInstance().getString(jd, ACTION_INDEX));
		link.setRecordId(JDynUtils.getInstance().getString(jd, RECORDID_INDEX));
		// This converter's own parameter lists are used as the read buffer and change as a side
		// effect.
		paramNames.clear();
		JDynUtils.getInstance().getStringList(jd, PARAMNAMES_INDEX, paramNames);
		link.setParamNames(paramNames.toArray(new String[0]));
		paramOperators.clear();
		JDynUtils.getInstance().getStringList(jd, PARAMOPERATORS_INDEX, paramOperators);
		link.setParamOperators(paramOperators.toArray(new String[0]));
		paramValues.clear();
		JDynUtils.getInstance().getStringList(jd, PARAMVALUES_INDEX, paramValues);
		link.setParamValues(paramValues.toArray(new String[0]));
	}

	/**
	 * Populates the Link class attributes with data from a JDynArray.
	 * 
	 * @param link
	 * @param jd
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(Link link, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		link.setResourceName(JDynUtils.getInstance().getString(jd, fieldNum, RESOURCENAME_INDEX));
		link.setResourceType(JDynUtils.getInstance().getString(jd, fieldNum, RESOURCETYPE_INDEX));
		link.setAction(JDynUtils.getInstance().getString(jd, fieldNum, ACTION_INDEX));
		link.setRecordId(JDynUtils.getInstance().getString(jd, fieldNum, RECORDID_INDEX));
		paramNames.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, PARAMNAMES_INDEX, paramNames);
		link.setParamNames(paramNames.toArray(new String[0]));
		paramOperators.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, PARAMOPERATORS_INDEX, paramOperators);
		link.setParamOperators(paramOperators.toArray(new String[0]));
		paramValues.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, PARAMVALUES_INDEX, paramValues);
		link.setParamValues(paramValues.toArray(new String[0]));
	}
	/**
	 * Populates the Link class attributes with data from a JDynArray.
	 * 
	 * @param link
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(Link link, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		link.setResourceName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RESOURCENAME_INDEX));
		link.setResourceType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RESOURCETYPE_INDEX));
		link.setAction(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACTION_INDEX));
		link.setRecordId(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RECORDID_INDEX));
		// Always throws once the scalar properties have been set.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Populates the Link class list with data from a JDynArray.
	 * 
	 * @param linkList
	 * @param jd
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(List<Link> linkList, JDynArray jd) throws InvalidNestLevelException {
		List<LinkConverter> linkConverterList = new ArrayList<LinkConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, linkConverterList, new LinkConverter());
		dataListFromConverterList(linkConverterList, linkList);
	}

	/**
	 * Populates the Link class list with data from a JDynArray.
	 * 
	 * @param linkList
	 * @param jd
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(List<Link> linkList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<LinkConverter> linkConverterList = new ArrayList<LinkConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, linkConverterList, new LinkConverter());
		dataListFromConverterList(linkConverterList, linkList);
	}

	/**
	 * Populates the Link class list with data from a JDynArray.
	 * 
	 * @param linkList
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(List<Link> linkList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<LinkConverter> linkConverterList = new ArrayList<LinkConverter>();
		// Reads the Links that sit under a single value, one nesting level below the field-level
		// overload.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, linkConverterList, new LinkConverter());
		dataListFromConverterList(linkConverterList, linkList);
	}

	/**
	 * Populates an array of Link class attributes with data from a JDynArray.
	 * 
	 * @param linkArray
	 * @param jd
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(Link[] linkArray, JDynArray jd) throws InvalidNestLevelException {
		// Sized from the JDynArray's attribute count, one Link per attribute. linkArray must be at
		// least that long.
		LinkConverter[] linkConverterArray = new LinkConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, linkConverterArray, new LinkConverter());
		dataArrayFromConverterArray(linkConverterArray, linkArray);
	}

	/**
	 * Populates an array of Link class attributes with data from a JDynArray.
	 * 
	 * @param linkArray
	 * @param jd
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(Link[] linkArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		LinkConverter[] linkConverterArray = new LinkConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, linkConverterArray, new LinkConverter());
		dataArrayFromConverterArray(linkConverterArray, linkArray);
	}

	/**
	 * Populates an array of Link class attributes with data from a JDynArray.
	 * 
	 * @param linkArray
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(Link[] linkArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Sub-value positions run from 1 up to the count inclusive, and slot i-1 receives position
		// i. Each iteration calls the four-index fromJDyn, which always throws, so this method
		// returns normally only when there are no sub-values.
		for(int i = 1; i<=jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
			Link link = new Link();
			fromJDyn(link, jd, fieldNum, valueNum);
			linkArray[i-1] = link;
		}
	}

	/**
	 * Populates a JDynArray with data from this.LinkConverter.
	 * 
	 * @return JDynArray
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(jd, RESOURCENAME_INDEX, resourceName);
		JDynUtils.getInstance().setValue(jd, RESOURCETYPE_INDEX, resourceType);
		JDynUtils.getInstance().setValue(jd, ACTION_INDEX, action);
		JDynUtils.getInstance().setValue(jd, RECORDID_INDEX, recordId);
		JDynUtils.getInstance().setValue(jd, PARAMNAMES_INDEX, paramNames);
		JDynUtils.getInstance().setValue(jd, PARAMOPERATORS_INDEX, paramOperators);
		JDynUtils.getInstance().setValue(jd, PARAMVALUES_INDEX, paramValues);

		return jd;
	}


	/**
	 * Populates a JDynArray with data from the Link class.
	 * 
	 * @param link
	 * @return
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn(Link link) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		// getStringValue is applied to each scalar before it is stored. The Link-based jVar and
		// jVarClient writers do not do this.
		JDynUtils.getInstance().setValue(jd, RESOURCENAME_INDEX, JDynUtils.getInstance().getStringValue(link.getResourceName()));
		JDynUtils.getInstance().setValue(jd, RESOURCETYPE_INDEX, JDynUtils.getInstance().getStringValue(link.getResourceType()));
		JDynUtils.getInstance().setValue(jd, ACTION_INDEX, JDynUtils.getInstance().getStringValue(link.getAction()));
		JDynUtils.getInstance().setValue(jd, RECORDID_INDEX, JDynUtils.getInstance().getStringValue(link.getRecordId()));
		JDynUtils.getInstance().setValue(jd, PARAMNAMES_INDEX, Arrays.asList(link.getParamNames()));
		JDynUtils.getInstance().setValue(jd, PARAMOPERATORS_INDEX, Arrays.asList(link.getParamOperators()));
		JDynUtils.getInstance().setValue(jd, PARAMVALUES_INDEX, Arrays.asList(link.getParamValues()));

		return jd;
	}

	/**
	 * Populates a JDynArray with data from the Link class.
	 * 
	 * @param link
	 * @param jd
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(Link link, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		// The Link is written inside field fieldNum, each property at its own position one level
		// below.
		JDynUtils.getInstance().setValue(jd, fieldNum, RESOURCENAME_INDEX, JDynUtils.getInstance().getStringValue(link.getResourceName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESOURCETYPE_INDEX, JDynUtils.getInstance().getStringValue(link.getResourceType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACTION_INDEX, JDynUtils.getInstance().getStringValue(link.getAction()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RECORDID_INDEX, JDynUtils.getInstance().getStringValue(link.getRecordId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, PARAMNAMES_INDEX, Arrays.asList(link.getParamNames()));
		JDynUtils.getInstance().setValue(jd, fieldNum, PARAMOPERATORS_INDEX, Arrays.asList(link.getParamOperators()));
		JDynUtils.getInstance().setValue(jd, fieldNum, PARAMVALUES_INDEX, Arrays.asList(link.getParamValues()));
}


	/**
	 * Populates a JDynArray with data from the Link class.
	 * 
	 * @param link
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(Link link, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RESOURCENAME_INDEX, JDynUtils.getInstance().getStringValue(link.getResourceName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RESOURCETYPE_INDEX, JDynUtils.getInstance().getStringValue(link.getResourceType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACTION_INDEX, JDynUtils.getInstance().getStringValue(link.getAction()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RECORDID_INDEX, JDynUtils.getInstance().getStringValue(link.getRecordId()));
		// Always throws after the four scalar properties are written into jd, so jd is left partly
		// filled.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");	
}

	/**
	 * Populates a JDynArray with data from a list of Link.
	 * 
	 * @param linkList
	 * @return
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn(List<Link> linkList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<LinkConverter> linkConverterList = new ArrayList<LinkConverter>();
		// The Links are converted first, and the list of converters is then written in one step by
		// setJDynObjectList.
		dataListToConverterList(linkList, linkConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, linkConverterList);
		return jd;
	}

	/**
	 *Populates a JDynArray with data from a list of Link.
	 * 
	 * @param linkList
	 * @param jd
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(List<Link> linkList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<LinkConverter> linkConverterList = new ArrayList<LinkConverter>();
		dataListToConverterList(linkList, linkConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, linkConverterList);
	}
	
	/**
	 *Populates a JDynArray with data from a list of Link.
	 * 
	 * @param linkList
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(List<Link> linkList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// A non-empty list cannot be nested at this depth and causes an exception. An empty list
		// still inserts an empty string at sub-value 1, so the position exists in jd.
		if(linkList.size() > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");		
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		} 	
	}
	
	/**
	 * Populates a JDynArray with data from an array of Link.
	 * 
	 * @param linkArray
	 * @return
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn(Link[] linkArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		for (int i = 0; i < linkArray.length; i++) {
			// Link i is written into field i + 1. For example, the first Link goes to field 1.
			toJDyn(linkArray[i],jd, i + 1);
		}
		return jd;
	}

	/**
	 * Populates a JDynArray with data from an array of Link.
	 * 
	 * @param linkArray
	 * @param jd
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(Link[] linkArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		// Each Link occupies one value of fieldNum, starting at value 1, through the list form.
		toJDyn(Arrays.asList(linkArray), jd, fieldNum);
	}

	/**
	 * Populates a JDynArray with data from an array of Link.
	 * 
	 * @param linkArray
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(Link[] linkArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Same rule as the list form: an empty array only inserts an empty string at sub-value 1,
		// and any element causes an exception.
		if(linkArray.length > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");		
		} else {
			jd.insert("", fieldNum, valueNum, 1);
			
		} 
	}
	
	/**
	 * Erroring when nest level is too deep
	 * @param errorMessage
	 * @throws InvalidNestLevelException 
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException{
		// All nesting errors in this class pass through here, so it never returns normally.
		throw new InvalidNestLevelException(errorMessage);
	}
	
	/**
	 * Method is used to get JDynObject instance initialized by some JDynArray.
	 * @param jd 
	 * @return
	 * @throws InvalidNestLevelException 
	 */
	@Override
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException{
		// A null JDynArray gives an empty converter instead of an exception.
		if (jd == null) {
			return new LinkConverter();
		} else {
			return new LinkConverter(jd);
		}
	}
}
