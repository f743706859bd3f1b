package com.fendenor.services.integrationlandscape.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationlandscape.data.CommonVar;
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
 * The CommonVarConverter class converts CommonVar objects to and from jVar, jVarClient and JDynArray
 * representations.
 */
public class CommonVarConverter  implements JVarObject, JVarClientObject, JDynObject {
		
		/**
		 * These are the shared 1-based positions for all three formats: name at 1, display name at
		 * 2, data type at 3. The readers and writers use the same constants, so changing one value
		 * changes where data is both read and written, and data stored under the old layout would
		 * no longer be read back correctly.
		 */
		final int NAME_INDEX = 1;
		final int DISPLAYNAME_INDEX = 2;
		final int DATATYPE_INDEX = 3;
		
		
	
	/**
	 * The name of a common data element.
	 */
	private String name;
	
	/**
	 * The display name of a common data element is used to present a user-friendly name for a
	 * common data element.
	 */ 
	private String displayName;
	
	/**
	 * The data type of a common data element.
	 */
	private String dataType;
	
	/**
	 * The default constructor for the CommonVarConverter class.
	 */
	public CommonVarConverter() {
		// Every member starts as an empty string, so getters return "" rather than null until a
		// value is set.
		init();
	}
	
	
	/**
	 * The jVar, jVarClient and JDynArray constructors call this before reading, so any member the
	 * read does not set still stays "".
	 */
	private void init() {
		this.name = "";
		this.displayName = "";
		this.dataType = "";
	}
	
	/**
	 * Constructor that takes a JVar parameter.
	 * @param jv jbase var object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public CommonVarConverter(jVar jv) throws InvalidNestLevelException {
		// Members are reset to empty strings before reading, so the object starts from a known
		// state.
		init();
		fromJVar(jv);
	}
	
	/**
	 * The getName method returns the value of the Name tag as a String.
	 * @return String containing value of the Name tag.
	 */
	public String getName() {
		return this.name;
	}
	
	/**
	 * The getDisplayName method returns the value of the DisplayName tag as a String.
	 * @return String containing value of the DisplayName tag.
	 */
	public String getDisplayName() {
		return this.displayName;
	}
	
	/**
	 * The getDataType method returns the value of the DataType tag as a String.
	 * @return String containing value of the DataType tag.
	 */
	public String getDataType() {
		return this.dataType;
	}
	
	/**
	 * The setName method is used to assign a value to the name element of a CommonVarConverter object.
	 * @param newName	New value of the Name tag.
	 */
	public void setName(String newName) {
		this.name = newName;
	}
	
	/**
	 * The setDisplayName method is used to assign a value to the displayName element of a CommonVarConverter object.
	 * @param newDisplayName	New value of the DisplayName tag.
	 */
	public void setDisplayName(String newDisplayName) {
		this.displayName = newDisplayName;
	}
	
	/**
	 * The setDataType method is used to assign a value to the dataType element of a CommonVarConverter object.
	 * @param newDataType	New value of the DataType tag.
	 */
	public void setDataType(String newDataType) {
		this.dataType = newDataType;
	}
	
	/* Conversion methods between Data objects
	 */
	
	/**
	 * The dataToConverter method converts a CommonVar object into a CommonVarConverter object.
	 * @param from	CommonVar object to be converted.
	 * @param to	CommonVarConverter object that results.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void dataToConverter(CommonVar from, CommonVarConverter to) throws InvalidNestLevelException {
		// Members are copied one by one. Later changes made through to's setters do not reach
		// from, although the String values themselves are shared.
		to.setName(from.getName());
		to.setDisplayName(from.getDisplayName());
		to.setDataType(from.getDataType());
	}
	
	/**
	 * The dataFromConverter method converts a CommonVarConverter object into a
	 * CommonVar object.
	 * @param from	CommonVarConverter object to be converted.
	 * @param to	CommonVar object that results.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void dataFromConverter(CommonVarConverter from, CommonVar to) throws InvalidNestLevelException {
		to.setName(from.getName());
		to.setDisplayName(from.getDisplayName());
		to.setDataType(from.getDataType());
	}
	
	/**
	 * The dataListToConverterList method converts a list of CommonVar objects into a
	 * list of CommonVarConverter objects.
	 * @param from	List of CommonVar objects to be converted.
	 * @param to	List of CommonVarConverter objects that results.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void dataListToConverterList(List<CommonVar> from, List<CommonVarConverter> to) throws InvalidNestLevelException {
		// Converters are appended to the end of to, so existing entries are kept. An empty from
		// adds nothing.
		for (int i=0; i < from.size(); i++) {
			CommonVarConverter commonVarConverter = new CommonVarConverter() ;
			dataToConverter(from.get(i), commonVarConverter);
			to.add(commonVarConverter);
		}
	}
	
	/**
	 * The dataListFromConverterList method converts a list of CommonVarConverter
	 * objects into a list of CommonVar objects.
	 * @param from	List of CommonVarConverter objects to be converted.
	 * @param to	List of CommonVar objects that results.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void dataListFromConverterList(List<CommonVarConverter> from, List<CommonVar> to) throws InvalidNestLevelException {
		// Results are appended to the end of to, and any earlier contents stay in place.
		for (int i=0; i < from.size(); i++) {
			CommonVar commonVar = new CommonVar();
			dataFromConverter(from.get(i), commonVar);
			to.add(commonVar);
		}
	}
	
	/**
	 * The dataArrayToConverterArray method converts an array of CommonVar objects
	 * into an array of CommonVarConverter objects.
	 * @param from	Array of CommonVar objects to be converted.
	 * @param to	Array of CommonVarConverter objects that results.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void dataArrayToConverterArray(CommonVar[] from, CommonVarConverter[] to) throws InvalidNestLevelException {
		// The to array must be at least from.length long. Extra slots are left untouched.
		for (int i=0; i < from.length; i++) {
			CommonVarConverter commonVarConverter = new CommonVarConverter() ;
			dataToConverter(from[i], commonVarConverter);
			to[i] = commonVarConverter;
		}
	}
	
	/**
	 * The dataArrayFromConverterArray method converts an array of CommonVarConverter
	 * objects into an array of CommonVar objects.
	 * @param from	Array of CommonVarConverter objects to be converted.
	 * @param to	Array of CommonVar objects that results.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void dataArrayFromConverterArray(CommonVarConverter[] from, CommonVar[] to) throws InvalidNestLevelException {
		// Slots of to past from.length are left as they were.
		for (int i=0; i < from.length; i++) {
			CommonVar commonVar = new CommonVar();
			dataFromConverter(from[i], commonVar);
			to[i] = commonVar;
		}
	}
	
	/*  JVar to CommonVarConverter object conversions methods
	 */
	
	/**
	 * The fromJVar method assigns values from a jVar object to a CommonVarConverter object.
	 * @param jv	jVar containing values to be moved into the current object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// The member fields of this object are overwritten from positions 1 to 3 of jv.
		JVarUtils util = new JVarUtils();
		setName(util.getString(jv, NAME_INDEX));
		setDisplayName(util.getString(jv, DISPLAYNAME_INDEX));
		setDataType(util.getString(jv, DATATYPE_INDEX));
	}
	
	/**
	 * The fromJVar method assigns values from a jVar object to a CommonVar object.
	 * @param data	CommonVar object to be populated.
	 * @param jv	jVar containing values to be moved into the data object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJVar(CommonVar data, jVar jv) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		data.setName(util.getString(jv, NAME_INDEX));
		data.setDisplayName(util.getString(jv, DISPLAYNAME_INDEX));
		data.setDataType(util.getString(jv, DATATYPE_INDEX));
	}
	
	/**
	 * The fromJVar method assigns values from a jVar object to a CommonVar object.
	 * @param data	CommonVar object to be populated.
	 * @param jv	jVar object containing values to be moved into the data object.
	 * @param fieldNum	Field number within the jVar.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJVar(CommonVar data, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		// Reads the three members from sub-positions 1 to 3 inside field fieldNum, instead of from
		// top-level fields.
		data.setName(util.getString(jv, fieldNum, NAME_INDEX));
		data.setDisplayName(util.getString(jv, fieldNum, DISPLAYNAME_INDEX));
		data.setDataType(util.getString(jv, fieldNum, DATATYPE_INDEX));
	}
	
	/**
	 * The fromJVar method assigns values from a jVar object to a CommonVar object.
	 * @param data	CommonVar object to be populated.
	 * @param jv	jVar containing values to be moved into the data object.
	 * @param fieldNum	Field number within the jVar.
	 * @param mvNum	Multivalue index within the jVar.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJVar(CommonVar data, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		// Reads the three members from sub-value positions 1 to 3 under value mvNum of field
		// fieldNum.
		data.setName(util.getString(jv, fieldNum, mvNum, NAME_INDEX));
		data.setDisplayName(util.getString(jv, fieldNum, mvNum, DISPLAYNAME_INDEX));
		data.setDataType(util.getString(jv, fieldNum, mvNum, DATATYPE_INDEX));
	}
	
	/**
	 * The fromJVar method assigns values from a jVar object to a list of CommonVar objects.
	 * @param dataList	List of CommonVar objects to be populated.
	 * @param jv	jVar object containing values to be moved into the list.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJVar(List<CommonVar> dataList, jVar jv) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		List<CommonVarConverter> commonVarConverterList = new ArrayList<CommonVarConverter>();
		// The empty converter serves as a template whose get method builds one converter per entry
		// read from jv.
		util.getJVarObjectList(jv, commonVarConverterList, new CommonVarConverter());
		dataListFromConverterList(commonVarConverterList, dataList);
	}
	
	/**
	 * The fromJVar method assigns values from a jVar object to a list of CommonVar objects.
	 * @param dataList	List of CommonVar objects to be populated.
	 * @param jv	jVar object containing values to be moved into the list.
	 * @param fieldNum	Field number within the jVar.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJVar(List<CommonVar> dataList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		List<CommonVarConverter> commonVarConverterList = new ArrayList<CommonVarConverter>();
		util.getJVarObjectList(jv, fieldNum, commonVarConverterList, new CommonVarConverter());
		dataListFromConverterList(commonVarConverterList, dataList);
	}
	
	/**
	 * The fromJVar method assigns values from a jVar object to an array of CommonVar objects.
	 * @param dataArray	Array of CommonVar objects to be populated.
	 * @param jv	jVar object containing values to be moved into the array.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJVar(CommonVar[] dataArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		// The array is sized from the number of attributes in jv, with one converter per
		// attribute. dataArrayFromConverterArray then writes that many entries into dataArray, so it
		// must be at least that long.
		CommonVarConverter[] commonVarConverterArray = new CommonVarConverter[util.getNumberOfAttributes(jv)];
		util.getJVarObjectArray(jv, commonVarConverterArray, new CommonVarConverter());
		dataArrayFromConverterArray(commonVarConverterArray, dataArray);
	}

	/**
	 * The fromJVar method assigns values from a jVar object to an array of CommonVar objects.
	 * @param dataArray	Array of CommonVar objects to be populated.
	 * @param jv	jVar object containing values to be moved into the array.
	 * @param fieldNum	Field number within the jVar.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJVar(CommonVar[] dataArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		// Sized from the number of values in field fieldNum, with one converter per value. The
		// target array must have at least that many slots.
		CommonVarConverter[] commonVarConverterArray = new CommonVarConverter[util.getNumberOfValues(jv, fieldNum)];
		util.getJVarObjectArray(jv, fieldNum, commonVarConverterArray, new CommonVarConverter());
		dataArrayFromConverterArray(commonVarConverterArray, dataArray);
	}
	
	/**
	 * The toJVar method assigns values from this CommonVarConverter object to a jVar object.
	 * @return The method returns a jVar object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		// A fresh jVar is obtained for each call, so the returned value does not share state with
		// earlier results.
		jVar jv = jVarFactory.get();
		util.setValue(jv, NAME_INDEX, name);
		util.setValue(jv, DISPLAYNAME_INDEX, displayName);
		util.setValue(jv, DATATYPE_INDEX, dataType);
		return jv;
	}
	
	/**
	 * The toJVar method assigns values from the CommonVar input parameter to a jVar object.
	 * @param data	CommonVar object to be converted.
	 * @return The method returns a jVar object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public jVar toJVar(CommonVar data) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		jVar jv = jVarFactory.get();
		util.setValue(jv, NAME_INDEX, data.getName());
		util.setValue(jv, DISPLAYNAME_INDEX, data.getDisplayName());
		util.setValue(jv, DATATYPE_INDEX, data.getDataType());
		return jv;
	}
	
	/**
	 * The toJVar method assigns values from a list of CommonVar objects input parameter to a jVar object.
	 * Each element in the list will reside in a different field in the jVar.
	 * @param dataList	List of CommonVar objects to be converted.
	 * @return The method returns a jVar object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public jVar toJVar(List<CommonVar> dataList) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i=0; i < dataList.size(); i++) {
			CommonVarConverter commonVarConverter = new CommonVarConverter();
			dataToConverter(dataList.get(i), commonVarConverter);
			// Field numbers start at 1, so list element 0 is stored in field 1. Each element is
			// written as a whole converter object, not as separate strings.
			util.setValue(jv, (i+1), commonVarConverter);
		}
		return jv;
	}
	
	/**
	 * The toJVar method assigns values from an array of CommonVar objects input parameter to a jVar object.
	 * Each element in the array will reside in a different field in the jVar.
	 * @param dataArray	Array of CommonVar objects to be converted.
	 * @return The method returns a jVar object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public jVar toJVar(CommonVar[] dataArray) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i=0; i < dataArray.length; i++) {
			CommonVarConverter commonVarConverter = new CommonVarConverter();
			dataToConverter(dataArray[i], commonVarConverter);
			// Array element i goes to field i+1, so element 0 lands in field 1.
			util.setValue(jv, (i+1), commonVarConverter);
		}
		return jv;
	}
	
	/**
	 * The get method returns a new CommonVarConverter object if input jVar is null; otherwise method returns a CommonVarConverter
	 * object created from the input jVar object.
	 * @param jv	jVar object from which a new CommonVarConverter object is created.
	 * @return The method returns a CommonVarConverter object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	@Override
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		// A null jv yields a converter with all members set to empty strings instead of failing.
		if (jv == null) {
			return new CommonVarConverter();
		} else {
			return new CommonVarConverter(jv);
		}
	}

	/*	JVarClient to CommonVarConverter object conversion methods
	 */
	
	/**
	 * Constructor that takes a JVarClient object as a parameter.
	 * @param jv	jVarClient object containing values to be moved into the new object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public CommonVarConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}
	
	/**
	 * The fromJVarClient method assigns values from a jVarClient object to a CommonVarConverter object.
	 * @param jv	jVarClient object containing values to be moved into the current object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	@Override
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// The same 1-based positions as the jVar reader are used, so both formats keep the same
		// layout.
		setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
		setDisplayName(JVarClientUtils.getInstance().getString(jv, DISPLAYNAME_INDEX));
		setDataType(JVarClientUtils.getInstance().getString(jv, DATATYPE_INDEX));
	}

	/**
	 * The fromJVarClient method assigns values from a jVarClient object to a CommonVar object.
	 * @param data	CommonVar object to be populated.
	 * @param jv	jVarClient object containing values to be moved into the data object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJVarClient(CommonVar data, jVarClient jv) throws InvalidNestLevelException {
		data.setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
		data.setDisplayName(JVarClientUtils.getInstance().getString(jv, DISPLAYNAME_INDEX));
		data.setDataType(JVarClientUtils.getInstance().getString(jv, DATATYPE_INDEX));
	}
	
	/**
	 * The fromJVarClient method assigns values from a jVarClient object to a CommonVar object.
	 * @param data	CommonVar object to be populated.
	 * @param jv	jVarClient object containing values to be moved into the data object.
	 * @param fieldNum	Field number within the jVarClient.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJVarClient(CommonVar data, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		data.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, NAME_INDEX));
		data.setDisplayName(JVarClientUtils.getInstance().getString(jv, fieldNum, DISPLAYNAME_INDEX));
		data.setDataType(JVarClientUtils.getInstance().getString(jv, fieldNum, DATATYPE_INDEX));
	}
	
	/**
	 * The fromJVarClient method assigns values from a jVarClient object to a CommonVar object.
	 * @param data	CommonVar object to be populated.
	 * @param jv	jVarClient object containing values to be moved into the data object.
	 * @param fieldNum	Field number within the jVarClient.
	 * @param mvNum	Multivalue index within the jVarClient.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJVarClient(CommonVar data, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		data.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, NAME_INDEX));
		data.setDisplayName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DISPLAYNAME_INDEX));
		data.setDataType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DATATYPE_INDEX));
	}
	
	/**
	 * The fromJVarClient method assigns values from a jVarClient object to a list of CommonVar objects.
	 * @param dataList	List of CommonVar objects to be populated.
	 * @param jv	jVarClient object containing values to be moved into the list.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJVarClient(List<CommonVar> dataList, jVarClient jv) throws InvalidNestLevelException {
		List<CommonVarConverter> commonVarConverterList = new ArrayList<CommonVarConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, commonVarConverterList, new CommonVarConverter());
		dataListFromConverterList(commonVarConverterList, dataList);
	}
	
	/**
	 * The fromJVarClient method assigns values from a jVarClient object to a list of CommonVar objects.
	 * @param dataList	List of CommonVar objects to be populated.
	 * @param jv	jVarClient object containing values to be moved into the list.
	 * @param fieldNum	Field number within the jVarClient.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJVarClient(List<CommonVar> dataList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<CommonVarConverter> commonVarConverterList = new ArrayList<CommonVarConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, commonVarConverterList, new CommonVarConverter());
		dataListFromConverterList(commonVarConverterList, dataList);
	}
	
	/**
	 * The fromJVarClient method assigns values from a jVarClient object to an array of CommonVar objects.
	 * @param dataArray	Array of CommonVar objects to be populated.
	 * @param jv	jVarClient object containing values to be moved into the array.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJVarClient(CommonVar[] dataArray, jVarClient jv) throws InvalidNestLevelException {
		// Sized from the number of attributes in jv, as in the jVar overload. dataArray must hold
		// at least that many elements.
		CommonVarConverter[] commonVarConverterArray = new CommonVarConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, commonVarConverterArray, new CommonVarConverter());
		dataArrayFromConverterArray(commonVarConverterArray, dataArray);
	}

	/**
	 * The fromJVarClient method assigns values from a jVarClient object to an array of CommonVar objects.
	 * @param dataArray	Array of CommonVar objects to be populated.
	 * @param jv	jVarClient object containing values to be moved into the array.
	 * @param fieldNum	Field number within the jVarClient.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJVarClient(CommonVar[] dataArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		// Sized from the number of values in field fieldNum. dataArray must hold at least that
		// many elements.
		CommonVarConverter[] commonVarConverterArray = new CommonVarConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, commonVarConverterArray, new CommonVarConverter());
		dataArrayFromConverterArray(commonVarConverterArray, dataArray);
	}
	
	/**
	 * The toJVarClient method assigns values from this CommonVarConverter object to a jVarClient object.
	 * @return The method returns a jVarClient object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, name);
		JVarClientUtils.getInstance().setValue(jv, DISPLAYNAME_INDEX, displayName);
		JVarClientUtils.getInstance().setValue(jv, DATATYPE_INDEX, dataType);
		return jv;
	}

	/**
	 * The toJVarClient method assigns values from the input parameter to a jVarClient object.
	 * @param data	CommonVar object to be converted.
	 * @return The method returns a jVarClient object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public jVarClient toJVarClient(CommonVar data) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, data.getName());
		JVarClientUtils.getInstance().setValue(jv, DISPLAYNAME_INDEX, data.getDisplayName());
		JVarClientUtils.getInstance().setValue(jv, DATATYPE_INDEX, data.getDataType());
		return jv;
	}

	/**
	 * The toJVarClient method assigns values from a list of CommonVar objects input parameter to a jVarClient object.
	 * Each element in the list will reside in a different field in the jVarClient.
	 * @return The method returns a jVarClient object.
	 * @param dataList	List of CommonVar objects to be converted.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public jVarClient toJVarClient(List<CommonVar> dataList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i=0; i < dataList.size(); i++) {
			CommonVarConverter commonVarConverter = new CommonVarConverter();
			dataToConverter(dataList.get(i), commonVarConverter);
			// Field positions are 1-based, so list element 0 is written to field 1 of the
			// jVarClient.
			JVarClientUtils.getInstance().setValue(jv, (i+1), commonVarConverter);
		}
		return jv;
	}
	
	/**
	 * The toJVarClient method assigns values from an array of CommonVar objects input parameter to a jVarClient object.
	 * Each element in the array will reside in a different field in the jVarClient.
	 * @return The method returns a jVarClient object.
	 * @param dataArray	Array of CommonVar objects to be converted.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public jVarClient toJVarClient(CommonVar[] dataArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i=0; i < dataArray.length; i++) {
			CommonVarConverter commonVarConverter = new CommonVarConverter();
			dataToConverter(dataArray[i], commonVarConverter);
			// Array element i is written to field i+1.
			JVarClientUtils.getInstance().setValue(jv, (i+1), commonVarConverter);
		}
		return jv;
	}
	
	/**
	 * The get method returns a new CommonVarConverter object if input jVarClient is null; otherwise method returns a CommonVarConverter
	 * object created from the input jVarClient object.
	 * @param jv	jVarClient object from which a new CommonVarConverter object is created.
	 * @return The method returns a CommonVarConverter object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	@Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		// A null input yields an empty converter with members set to "".
		if (jv == null) {
			return new CommonVarConverter();
		} else {
			return new CommonVarConverter(jv);
		}
	}
	
	/* JDyn to CommonVarConverter object conversion methods
	 */
	
	/**
	 * Constructor that takes a JDynArray object as a parameter.
	 * @param jd	JDynArray object containing values to be moved into the new object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public CommonVarConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		// Members are already empty strings at this point, so any position that fromJDyn does not
		// set remains "".
		fromJDyn(jd);
	}
	
	/**
	 * The fromJDyn method assigns values from a JDynArray object to a CommonVarConverter object.
	 * @param jd	JDynArray object containing values to be moved into the current object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	@Override
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
		setDisplayName(JDynUtils.getInstance().getString(jd, DISPLAYNAME_INDEX));
		setDataType(JDynUtils.getInstance().getString(jd, DATATYPE_INDEX));
	}

	/**
	 * The fromJDyn method assigns values from a JDynArray object to a CommonVar object.
	 * @param data	CommonVar object to be populated.
	 * @param jd	JDynArray object containing values to be moved into the data object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJDyn(CommonVar data, JDynArray jd) throws InvalidNestLevelException {
		data.setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
		data.setDisplayName(JDynUtils.getInstance().getString(jd, DISPLAYNAME_INDEX));
		data.setDataType(JDynUtils.getInstance().getString(jd, DATATYPE_INDEX));
	}
	
	/**
	 * The fromJDyn method assigns values from a JDynArray object to a CommonVar object.
	 * @param data	CommonVar object to be populated.
	 * @param jd	JDynArray object containing values to be moved into the data object.
	 * @param fieldNum	Field number within the JDynArray.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJDyn(CommonVar data, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		data.setName(JDynUtils.getInstance().getString(jd, fieldNum, NAME_INDEX));
		data.setDisplayName(JDynUtils.getInstance().getString(jd, fieldNum, DISPLAYNAME_INDEX));
		data.setDataType(JDynUtils.getInstance().getString(jd, fieldNum, DATATYPE_INDEX));
	}
	
	/**
	 * The fromJDyn method assigns values from a JDynArray object to a CommonVar object.
	 * @param data	CommonVar object to be populated.
	 * @param jd	JDynArray object containing values to be moved into the data object.
	 * @param fieldNum	Field number within the JDynArray.
	 * @param valueNum	Value number within the field in the JDynArray.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJDyn(CommonVar data, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		data.setName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, NAME_INDEX));
		data.setDisplayName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DISPLAYNAME_INDEX));
		data.setDataType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DATATYPE_INDEX));
	}
	
	/**
	 * The fromJDyn method assigns values from a JDynArray object to a list of CommonVar objects.
	 * @param dataList	List of CommonVar objects to be populated.
	 * @param jd	JDynArray object containing values to be moved into the list.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJDyn(List<CommonVar> dataList, JDynArray jd) throws InvalidNestLevelException {
		List<CommonVarConverter> commonVarConverterList = new ArrayList<CommonVarConverter>();
		// The empty converter acts as a factory template. Results are appended to dataList, not
		// used to replace it.
		JDynUtils.getInstance().getJDynObjectList(jd, commonVarConverterList, new CommonVarConverter());
		dataListFromConverterList(commonVarConverterList, dataList);
	}
	
	/**
	 * The fromJDyn method assigns values from a JDynArray object to a list of CommonVar objects.
	 * @param dataList	List of CommonVar objects to be populated.
	 * @param jd	JDynArray object containing values to be moved into the list.
	 * @param fieldNum	Field number within the JDynArray.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJDyn(List<CommonVar> dataList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<CommonVarConverter> commonVarConverterList = new ArrayList<CommonVarConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, commonVarConverterList, new CommonVarConverter());
		dataListFromConverterList(commonVarConverterList, dataList);
	}
	
	/**
	 * The fromJDyn method assigns values from a JDynArray object to a list of CommonVar objects.
	 * @param dataList	List of CommonVar objects to be populated.
	 * @param jd	JDynArray object containing values to be moved into the list.
	 * @param fieldNum	Field number within the JDynArray.
	 * @param valueNum	Value number within the field in the JDynArray.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJDyn(List<CommonVar> dataList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<CommonVarConverter> commonVarConverterList = new ArrayList<CommonVarConverter>();
		// Reads one converter per entry under value valueNum of field fieldNum, then appends the
		// results to dataList.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, commonVarConverterList, new CommonVarConverter());
		dataListFromConverterList(commonVarConverterList, dataList);
	}
	
	/**
	 * The fromJDyn method assigns values from a JDynArray object to an array of CommonVar objects.
	 * @param dataArray	Array of CommonVar objects to be populated.
	 * @param jd	JDynArray object containing values to be moved into the array.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJDyn(CommonVar[] dataArray, JDynArray jd) throws InvalidNestLevelException {
		// One converter per attribute of jd. dataArray must be at least jd.getNumberOfAttributes()
		// long.
		CommonVarConverter[] commonVarConverterArray = new CommonVarConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, commonVarConverterArray, new CommonVarConverter());
		dataArrayFromConverterArray(commonVarConverterArray, dataArray);
	}
	
	/**
	 * The fromJDyn method assigns values from a JDynArray object to an array of CommonVar objects.
	 * @param dataArray	Array of CommonVar objects to be populated.
	 * @param jd	JDynArray object containing values to be moved into the array.
	 * @param fieldNum	Field number within the JDynArray.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJDyn(CommonVar[] dataArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// One converter per value in field fieldNum. dataArray must be at least that long.
		CommonVarConverter[] commonVarConverterArray = new CommonVarConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, commonVarConverterArray, new CommonVarConverter());
		dataArrayFromConverterArray(commonVarConverterArray, dataArray);
	}

	/**
	 * The fromJDyn method assigns values from a JDynArray object to an array of CommonVar objects,
	 * holding the single element stored in the sub-values of the given field and value.
	 * @param dataArray	Array of CommonVar objects to be populated.
	 * @param jd	JDynArray object containing values to be moved into the array.
	 * @param fieldNum	Field number within the JDynArray.
	 * @param valueNum	Value number within the field in the JDynArray.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void fromJDyn(CommonVar[] dataArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// The sub-values of the given field and value together hold one element, so at most one
		// element is read. dataArray must hold at least one slot when any sub-value is present,
		// or an ArrayIndexOutOfBoundsException is thrown.
		for (int i=1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			CommonVar data = new CommonVar();
			fromJDyn(data, jd, fieldNum, valueNum);
			// Loop position 1 maps to array slot 0, so the element lands in dataArray[0].
			dataArray[i-1] = data;
		}
	}
	
	/**
	 * The toJDyn method assigns values from this CommonVarConverter object to a JDynArray object.
	 * @return The method returns a JDynArray object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {
		// A new JDynArray is created for each call, with members written to fields 1 to 3.
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, NAME_INDEX, name);
		JDynUtils.getInstance().setValue(jd, DISPLAYNAME_INDEX, displayName);
		JDynUtils.getInstance().setValue(jd, DATATYPE_INDEX, dataType);
		return jd;
	}

	/**
	 * The toJDyn method assigns values from the input parameter to a JDynArray object.
	 * @param data	CommonVar object to be converted.
	 * @return The method returns a JDynArray object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public JDynArray toJDyn(CommonVar data) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Unlike toJDyn() with no arguments, the members are first passed through getStringValue
		// before being stored.
		JDynUtils.getInstance().setValue(jd, NAME_INDEX, JDynUtils.getInstance().getStringValue(data.getName()));
		JDynUtils.getInstance().setValue(jd, DISPLAYNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getDisplayName()));
		JDynUtils.getInstance().setValue(jd, DATATYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getDataType()));
		return jd;
	}

	/**
	 * The toJDyn method assigns values from the input parameter to a JDynArray object.
	 * @param data	CommonVar object to be converted.
	 * @param jd	JDynArray object in which data will be populated.
	 * @param fieldNum	Field number within the JDynArray.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void toJDyn(CommonVar data, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// The three members become value positions 1 to 3 inside field fieldNum, which is the
		// layout that fromJDyn(data, jd, fieldNum) reads back.
		JDynUtils.getInstance().setValue(jd, fieldNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(data.getName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DISPLAYNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getDisplayName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DATATYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getDataType()));
	}
	
	/**
	 * The toJDyn method assigns values from the input parameter to a JDynArray object.
	 * @param data	CommonVar object to be converted.
	 * @param jd	JDynArray object in which data will be populated.
	 * @param fieldNum	Field number within the JDynArray.
	 * @param valueNum	Value number within the field in the JDynArray.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void toJDyn(CommonVar data, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// The three members become sub-value positions 1 to 3 under value valueNum, matching the
		// four-argument fromJDyn reader.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(data.getName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DISPLAYNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getDisplayName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DATATYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getDataType()));
	}

	/**
	 * The toJDyn method assigns values from a list of CommonVar objects input parameter to a JDynArray object.
	 * @param dataList	List of CommonVar objects to be converted.
	 * @return The method returns a JDynArray object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public JDynArray toJDyn(List<CommonVar> dataList) throws InvalidNestLevelException  {
		JDynArray jd = new JDynArray();
		List<CommonVarConverter> commonVarConverterList = new ArrayList<CommonVarConverter>();
		dataListToConverterList(dataList, commonVarConverterList);
		// The list is first turned into converters because setJDynObjectList takes JDynObject
		// instances, and CommonVar is not used in that form here.
		JDynUtils.getInstance().setJDynObjectList(jd, commonVarConverterList);
		return jd;
	}
	
	/**
	 * The toJDyn method assigns values from a list of CommonVar objects input parameter to a JDynArray object.
	 * @param dataList	List of CommonVar objects to be converted.
	 * @param jd	JDynArray object in which data will be populated.
	 * @param fieldNum	Field number within the JDynArray.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void toJDyn(List<CommonVar> dataList, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
		List<CommonVarConverter> commonVarConverterList = new ArrayList<CommonVarConverter>();
		dataListToConverterList(dataList, commonVarConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, commonVarConverterList);
	}
	
	/**
	 * The toJDyn method rejects a non-empty list of CommonVar objects at value level, as that would nest
	 * beyond the allowable range; an empty list inserts an empty sub-value.
	 * @param dataList	List of CommonVar objects to be converted.
	 * @param jd	JDynArray object in which data will be populated.
	 * @param fieldNum	Field number within the JDynArray.
	 * @param valueNum	Value number within the field in the JDynArray.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void toJDyn(List<CommonVar> dataList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
		// At value level a CommonVar already needs three sub-value positions, so a list of them
		// would need a deeper level than a JDynArray offers. Any non-empty list throws
		// InvalidNestLevelException before jd is changed.
		if (dataList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// An empty list still writes an empty string as sub-value 1 of the given field and
			// value, which keeps the position present in jd.
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	
	/**
	 * The toJDyn method assigns values from an array of CommonVar objects input parameter to a JDynArray object.
	 * @param dataArray	Array of CommonVar objects to be converted.
	 * @return The method returns a JDynArray object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public JDynArray toJDyn(CommonVar[] dataArray) throws InvalidNestLevelException  {
		JDynArray jd = new JDynArray();
		for (int i=0; i < dataArray.length; i++) {
			// Each array element takes its own field, starting at field 1, and fills value
			// positions 1 to 3 of that field with name, display name and data type.
			toJDyn(dataArray[i], jd, i+1);
		}
		return jd;
	}
	
	/**
	 * The toJDyn method assigns values from an array of CommonVar objects input parameter to a JDynArray object.
	 * @param dataArray	Array of CommonVar objects to be converted.
	 * @param jd	JDynArray object in which data will be populated.
	 * @param fieldNum	Field number within the JDynArray.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void toJDyn(CommonVar[] dataArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
		for (int i=0; i < dataArray.length; i++) {
			// Each element takes value position i+1 within fieldNum, and its three members fill
			// sub-value positions 1 to 3.
			toJDyn(dataArray[i], jd, fieldNum, i+1);
		}
	}

	/**
	 * The toJDyn method rejects a non-empty array of CommonVar objects at value level, as that would nest
	 * beyond the allowable range; an empty array inserts an empty sub-value.
	 * @param dataArray	Array of CommonVar objects to be converted.
	 * @param jd	JDynArray object in which data will be populated.
	 * @param fieldNum	Field number within the JDynArray.
	 * @param valueNum	Value number within the field in the JDynArray.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	public void toJDyn(CommonVar[] dataArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
		// Same rule as the list overload: any non-empty array throws InvalidNestLevelException and
		// leaves jd unchanged, while an empty array writes one empty sub-value.
		if (dataArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * The illegalNestLevel method throws an InvalidNestLevelException.
	 * @param errorMessage	Error message to be assigned to exception.
	 * @throws InvalidNestLevelException always
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		// This always throws. The toJDyn overloads for lists and arrays at value level use it to
		// reject nesting that goes too deep.
		throw new InvalidNestLevelException(errorMessage);
	}
	
	/**
	 * The get method returns a new CommonVarConverter object if input JDynArray is null; otherwise method returns a CommonVarConverter
	 * object created from the input JDynArray object.
	 * @param jd	JDynArray object from which a new CommonVarConverter object is created.
	 * @return The method returns a CommonVarConverter object.
	 * @throws InvalidNestLevelException when nesting is done beyond allowable limits
	 */
	@Override
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException  {
		// A null JDynArray yields an empty converter whose members are all "".
		if (jd == null) {
			return new CommonVarConverter();
		} else {
			return new CommonVarConverter(jd);
		}
	}
	
}
