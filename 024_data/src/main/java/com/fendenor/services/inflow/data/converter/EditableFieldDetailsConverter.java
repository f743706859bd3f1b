/*
 * Maps one editable-field record (name, XML data type, mandatory flag, property) between the plain
 * EditableFieldDetails data object and three positional multi-value containers: jVar, jVarClient
 * and JDynArray. Every read or write places the four values at fixed 1-based positions 1 to 4,
 * either at the top of the container or nested under a given field and value number. Lists and
 * arrays of data objects pass through temporary converter instances, filled by dataToConverter or
 * by the utility helpers, and are copied back by dataFromConverter. A fresh empty converter is
 * handed to the utilities' list and array readers, each get method builds a new converter from a
 * container (or an empty one on null), and the deepest JDyn writers reject non-empty input with
 * InvalidNestLevelException.
 */
package com.fendenor.services.inflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.inflow.data.EditableFieldDetails;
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
 * Implements the jVar, jVarClient and JDyn object interfaces so one instance can both hold a
 * record's four strings and convert data objects. Methods that take a data object or a collection
 * read and write only their parameters, so any instance, even an empty one, can run them.
 */
public class EditableFieldDetailsConverter implements JVarObject, JVarClientObject, JDynObject {


	// Attribute indexes

	final  int NAME_INDEX = 1;
	/**
	 * Together with NAME_INDEX these fix the 1-based slot of each attribute: name 1, XML data type
	 * 2, mandatory flag 3, property 4. Every reader and writer below uses them, so changing one
	 * value moves that attribute in all three container formats at once.
	 */
	final  int XMLDATATYPE_INDEX = 2;
	final  int ISMANDATORY_INDEX = 3;
	final  int AAPROPERTY_INDEX = 4;

	// Attribute values

	private String name;
	/**
	 * Converter-side copies of the four attributes; init sets each to an empty string, and the
	 * setters store whatever value they are given.
	 */
	private String xmlDataType;
	private String isMandatory;
	private String aaProperty;


	
	/**
	 * Builds an empty converter whose four attributes are "". This is the placeholder passed to
	 * the utility list and array readers and the object the get methods return on null input.
	 */
	public EditableFieldDetailsConverter() {
      init();
    }

    /**
     * Shared by every constructor so each one starts from empty strings before any container is
     * read.
     */
    private void init() {
		this.name = "";
		this.xmlDataType = "";
		this.isMandatory = "";
		this.aaProperty = "";
    }

	// Accept jVar in constructor

	public EditableFieldDetailsConverter(jVar jv) throws InvalidNestLevelException {
      // init runs first so all four fields start non-null before fromJVar assigns them; an
      // InvalidNestLevelException from fromJVar passes out of the constructor.
      init();
   	  fromJVar(jv);
	}

   // Accept jVarClient in constructor

	public EditableFieldDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
      // Same order as the jVar constructor: reset to empty strings, then read positions 1 to 4 of
      // the jVarClient.
      init();
   	  fromJVarClient(jv);
	}

    // Accept JDynArray in constructor
    
    public EditableFieldDetailsConverter( JDynArray jd) throws InvalidNestLevelException {
     	// Resets the fields, then reads the four attributes from positions 1 to 4 of the JDynArray
     	// through fromJDyn.
     	init();
  		fromJDyn(jd);
    }

    // Getter methods
    
    	public String getName() {
 		return this.name;
 	}

    	public String getXmlDataType() {
 		return this.xmlDataType;
 	}

    	public String getIsMandatory() {
 		return this.isMandatory;
 	}

    	public String getAaProperty() {
 		return this.aaProperty;
 	}

    
    // Setter methods
    
    public void setName(String newName) {
    	name = newName;
    }

    public void setXmlDataType(String newXmlDataType) {
    	xmlDataType = newXmlDataType;
    }

    public void setIsMandatory(String newIsMandatory) {
    	isMandatory = newIsMandatory;
    }

    public void setAaProperty(String newAaProperty) {
    	aaProperty = newAaProperty;
    }

    
    // conversion to converter object
    
	public void dataToConverter( EditableFieldDetails source, EditableFieldDetailsConverter target) throws InvalidNestLevelException {
		// Copies field by field into the given target and leaves this instance's own fields
		// untouched. A null source or target raises NullPointerException on the first call.
		target.setName(source.getName());
		target.setXmlDataType(source.getXmlDataType());
		target.setIsMandatory(source.getIsMandatory());
		target.setAaProperty(source.getAaProperty());
	}

	// conversion from converter object
	
	public void dataFromConverter( EditableFieldDetailsConverter source, EditableFieldDetails target) throws InvalidNestLevelException {
		// Mirror of dataToConverter. No conversion happens here: each getter's result goes
		// straight to the matching setter on the data object.
		target.setName(source.getName());
		target.setXmlDataType(source.getXmlDataType());
		target.setIsMandatory(source.getIsMandatory());
		target.setAaProperty(source.getAaProperty());
	}

	// conversion of List of data objects to List of converter objects

	public void dataListToConverterList(List<EditableFieldDetails> sourceList, List<EditableFieldDetailsConverter> targetList) throws InvalidNestLevelException {
		// Appends one new converter per source element, in source order. targetList keeps any
		// entries it already had and grows by sourceList.size(); an empty source leaves it
		// unchanged.
		for (int i = 0; i < sourceList.size(); i++) {
			EditableFieldDetailsConverter editableFieldDetailsConverter = new EditableFieldDetailsConverter();
			dataToConverter(sourceList.get(i), editableFieldDetailsConverter);
			targetList.add(editableFieldDetailsConverter);
		}
	}

	// conversion of List of converter objects to List of data objects
	
	public void dataListFromConverterList(List<EditableFieldDetailsConverter> sourceList, List<EditableFieldDetails> targetList) throws InvalidNestLevelException {
		// Same appending pattern in the other direction. Each converter yields a new
		// EditableFieldDetails added after the existing entries, so two converters added to a list
		// of one give a list of three.
		for(int i = 0; i < sourceList.size(); i++){
			EditableFieldDetails editableFieldDetails = new EditableFieldDetails();
			dataFromConverter(sourceList.get(i), editableFieldDetails);
			targetList.add(editableFieldDetails);
		}
	}

	// conversion of array of data objects to array of converter objects

	public void dataArrayToConverterArray( EditableFieldDetails[] sourceArray, EditableFieldDetailsConverter[] targetArray) throws InvalidNestLevelException {
		// Writes index i of targetArray for each source index, so targetArray must be at least as
		// long as sourceArray or an ArrayIndexOutOfBoundsException is thrown. Extra target slots
		// are not written.
		for (int i = 0; i < sourceArray.length; i++) {
			EditableFieldDetailsConverter editableFieldDetailsConverter = new EditableFieldDetailsConverter();
			dataToConverter(sourceArray[i], editableFieldDetailsConverter);
			targetArray[i] = editableFieldDetailsConverter;
		}
	}

	// conversion of array of converter objects to array of data objects

	public void dataArrayFromConverterArray( EditableFieldDetailsConverter[] sourceArray, EditableFieldDetails[] targetArray) throws InvalidNestLevelException {
		// Same index-for-index copy back into data objects. The fromJVar, fromJVarClient and
		// fromJDyn array readers use this, so the caller's array must have room for every element
		// the container yields.
		for(int i = 0; i < sourceArray.length; i++) {
			EditableFieldDetails editableFieldDetails = new EditableFieldDetails();
			dataFromConverter(sourceArray[i], editableFieldDetails);
			targetArray[i] = editableFieldDetails;
		}
	}


	// *****  JVar methods
	
	public void fromJVar( jVar jv)  throws InvalidNestLevelException {
		// Fills this converter's own fields from positions 1 to 4 at the top level of the jVar,
		// using a new JVarUtils created for this call.
		JVarUtils utils = new JVarUtils();
		setName(utils.getString(jv, NAME_INDEX));
		setXmlDataType(utils.getString(jv, XMLDATATYPE_INDEX));
		setIsMandatory(utils.getString(jv, ISMANDATORY_INDEX));
		setAaProperty(utils.getString(jv, AAPROPERTY_INDEX));
	}
		
	// Sets data object attributes from jVar object
	
	public void fromJVar(EditableFieldDetails editableFieldDetails, jVar jv)  throws InvalidNestLevelException {
		// Same top-level read as fromJVar(jVar), but the values go straight into the given data
		// object without using this converter's fields.
		JVarUtils utils = new JVarUtils();
		editableFieldDetails.setName(utils.getString(jv, NAME_INDEX));
		editableFieldDetails.setXmlDataType(utils.getString(jv, XMLDATATYPE_INDEX));
		editableFieldDetails.setIsMandatory(utils.getString(jv, ISMANDATORY_INDEX));
		editableFieldDetails.setAaProperty(utils.getString(jv, AAPROPERTY_INDEX));
	}

	// Sets data object attributes from jVar object
	
	public void fromJVar( EditableFieldDetails editableFieldDetails, jVar jv, int fieldNum)  throws InvalidNestLevelException {
		// Reads the four attributes one level down, at positions 1 to 4 inside field fieldNum. For
		// example, fieldNum 3 takes the name from position 1 of field 3.
		JVarUtils utils = new JVarUtils();
		editableFieldDetails.setName(utils.getString(jv, fieldNum, NAME_INDEX));
		editableFieldDetails.setXmlDataType(utils.getString(jv, fieldNum, XMLDATATYPE_INDEX));
		editableFieldDetails.setIsMandatory(utils.getString(jv, fieldNum, ISMANDATORY_INDEX));
		editableFieldDetails.setAaProperty(utils.getString(jv, fieldNum, AAPROPERTY_INDEX));
	}

		
	// Sets data object attributes from jVar object

	public void fromJVar( EditableFieldDetails editableFieldDetails, jVar jv, int fieldNum, int mvNum)  throws InvalidNestLevelException {
		// Reads two levels down, inside value mvNum of field fieldNum. With fieldNum 2 and mvNum
		// 5, the mandatory flag comes from position 3 of value 5 of field 2.
		JVarUtils utils = new JVarUtils();
		editableFieldDetails.setName(utils.getString(jv, fieldNum, mvNum, NAME_INDEX));
		editableFieldDetails.setXmlDataType(utils.getString(jv, fieldNum, mvNum, XMLDATATYPE_INDEX));
		editableFieldDetails.setIsMandatory(utils.getString(jv, fieldNum, mvNum, ISMANDATORY_INDEX));
		editableFieldDetails.setAaProperty(utils.getString(jv, fieldNum, mvNum, AAPROPERTY_INDEX));
	}

		
	// Sets list of data objects from jVar object

	public void fromJVar( List<EditableFieldDetails> editableFieldDetailsList, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Converters are collected first and only then copied into the caller's list.
		// dataListFromConverterList appends one data object per converter the utility placed in
		// the list, after any existing entries.
		List< EditableFieldDetailsConverter > editableFieldDetailsConverterList = new ArrayList< EditableFieldDetailsConverter >(); 
		utils.getJVarObjectList(jv, editableFieldDetailsConverterList, new EditableFieldDetailsConverter() );
		dataListFromConverterList(editableFieldDetailsConverterList, editableFieldDetailsList);
	}

	// Sets list of data objects from jVar object
	
	public void fromJVar( List<EditableFieldDetails> editableFieldDetailsList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<EditableFieldDetailsConverter> editableFieldDetailsConverterList = new ArrayList<EditableFieldDetailsConverter>(); 
		// Same as the whole-jVar list read, but limited to the entries under field fieldNum.
		utils.getJVarObjectList(jv, fieldNum, editableFieldDetailsConverterList, new EditableFieldDetailsConverter() );
		dataListFromConverterList(editableFieldDetailsConverterList, editableFieldDetailsList);
	}

	// Sets array of data objects from jVar object
	
	public void fromJVar( EditableFieldDetails[] editableFieldDetailsArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The converter array is sized from the jVar's attribute count, so
		// editableFieldDetailsArray must be at least that long when dataArrayFromConverterArray
		// copies into it. For example, four attributes need a caller array of length four or more.
		EditableFieldDetailsConverter[] editableFieldDetailsConverterArray = new EditableFieldDetailsConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, editableFieldDetailsConverterArray, new EditableFieldDetailsConverter() );
		dataArrayFromConverterArray(editableFieldDetailsConverterArray, editableFieldDetailsArray);
	}

	// Sets array of data objects from jVar object
	
	public void fromJVar( EditableFieldDetails[] editableFieldDetailsArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Sized from the number of values in field fieldNum rather than the attribute count; the
		// caller's array must be at least that long.
		EditableFieldDetailsConverter[] editableFieldDetailsConverterArray = new EditableFieldDetailsConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, editableFieldDetailsConverterArray, new EditableFieldDetailsConverter() );
		dataArrayFromConverterArray(editableFieldDetailsConverterArray, editableFieldDetailsArray);
	}

	// jVar output

	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// A new jVar from the factory receives this converter's four fields at positions 1 to 4,
		// the layout fromJVar(jVar) reads back.
		jVar jv = jVarFactory.get();
		utils.setValue(jv, NAME_INDEX, name);
		utils.setValue(jv, XMLDATATYPE_INDEX, xmlDataType);
		utils.setValue(jv, ISMANDATORY_INDEX, isMandatory);
		utils.setValue(jv, AAPROPERTY_INDEX, aaProperty);

		return jv;
	}
	
	// jVar output of data object
	
	public jVar toJVar(EditableFieldDetails editableFieldDetails) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Writes the data object's getter values into a new jVar at the same four positions,
		// without touching this converter's fields.
		jVar jv = jVarFactory.get();
		utils.setValue(jv, NAME_INDEX, editableFieldDetails.getName());
		utils.setValue(jv, XMLDATATYPE_INDEX, editableFieldDetails.getXmlDataType());
		utils.setValue(jv, ISMANDATORY_INDEX, editableFieldDetails.getIsMandatory());
		utils.setValue(jv, AAPROPERTY_INDEX, editableFieldDetails.getAaProperty());

		return jv;
	}


	// jVar output of List of data objects
	
	public jVar toJVar( List<EditableFieldDetails> editableFieldDetailsList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Each element becomes its own converter stored at position i+1, so list index 0 lands at
		// position 1 and a list of three fills positions 1, 2 and 3. An empty list returns a new
		// jVar on which no setValue call was made.
		jVar jv = jVarFactory.get();
		for( int i = 0; i < editableFieldDetailsList.size(); i++ ) {
			EditableFieldDetailsConverter editableFieldDetailsConverter = new EditableFieldDetailsConverter();
			dataToConverter(editableFieldDetailsList.get(i), editableFieldDetailsConverter);
			utils.setValue(jv, i+1, editableFieldDetailsConverter);
		}
		return jv;
	}

	// jVar output of Array of data objects
	
	public jVar toJVar( EditableFieldDetails[] editableFieldDetailsArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Same 1-based placement as the list version: array element i is converted and written to
		// position i+1 of a fresh jVar.
		jVar jv = jVarFactory.get();
		for( int i = 0; i < editableFieldDetailsArray.length; i++ ) {
			EditableFieldDetailsConverter editableFieldDetailsConverter = new EditableFieldDetailsConverter();
			dataToConverter(editableFieldDetailsArray[i], editableFieldDetailsConverter);
			utils.setValue(jv, i+1, editableFieldDetailsConverter);
		}
		return jv;
	}
	

	// get method - supplies a new converter object

	public JVarObject get( jVar jv) throws InvalidNestLevelException {
		// Null input yields an empty converter with four empty strings; otherwise the jVar
		// constructor fills the converter from positions 1 to 4 of jv.
		if( jv == null ) {
			return  new EditableFieldDetailsConverter();
		} else {
			  return new EditableFieldDetailsConverter(jv);
		}
	}



	// *****  JVarClient methods


	// Sets converter object attribute values from jVarClient object
	
	public void fromJVarClient( jVarClient jv ) throws InvalidNestLevelException {
		// Client-side counterpart of fromJVar(jVar). JVarClientUtils is reached through
		// getInstance on every call instead of a per-call new object.
		setName(JVarClientUtils.getInstance().getString( jv, NAME_INDEX));
		setXmlDataType(JVarClientUtils.getInstance().getString( jv, XMLDATATYPE_INDEX));
		setIsMandatory(JVarClientUtils.getInstance().getString( jv, ISMANDATORY_INDEX));
		setAaProperty(JVarClientUtils.getInstance().getString( jv, AAPROPERTY_INDEX));
	}

	// Sets data object attribute values from jVarClient object

	public void fromJVarClient(EditableFieldDetails editableFieldDetails, jVarClient jv ) throws InvalidNestLevelException {
		// Writes the four top-level values of the jVarClient into the given data object, leaving
		// this converter's fields unchanged.
		editableFieldDetails.setName(JVarClientUtils.getInstance().getString( jv, NAME_INDEX));
		editableFieldDetails.setXmlDataType(JVarClientUtils.getInstance().getString( jv, XMLDATATYPE_INDEX));
		editableFieldDetails.setIsMandatory(JVarClientUtils.getInstance().getString( jv, ISMANDATORY_INDEX));
		editableFieldDetails.setAaProperty(JVarClientUtils.getInstance().getString( jv, AAPROPERTY_INDEX));
	}
		
	// Sets data object attribute values from jVarClient object

	public void fromJVarClient( EditableFieldDetails editableFieldDetails, jVarClient jv, int fieldNum ) throws InvalidNestLevelException {
		// Reads positions 1 to 4 inside field fieldNum of the jVarClient into the data object.
		editableFieldDetails.setName(JVarClientUtils.getInstance().getString( jv, fieldNum, NAME_INDEX));
		editableFieldDetails.setXmlDataType(JVarClientUtils.getInstance().getString( jv, fieldNum, XMLDATATYPE_INDEX));
		editableFieldDetails.setIsMandatory(JVarClientUtils.getInstance().getString( jv, fieldNum, ISMANDATORY_INDEX));
		editableFieldDetails.setAaProperty(JVarClientUtils.getInstance().getString( jv, fieldNum, AAPROPERTY_INDEX));
	}

	// Sets data object attribute values from jVarClient object
	
	public void fromJVarClient( EditableFieldDetails editableFieldDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		// Reads positions 1 to 4 inside value mvNum of field fieldNum, the deepest level this
		// class reads from a jVarClient.
		editableFieldDetails.setName(JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, NAME_INDEX));
		editableFieldDetails.setXmlDataType(JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, XMLDATATYPE_INDEX));
		editableFieldDetails.setIsMandatory(JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, ISMANDATORY_INDEX));
		editableFieldDetails.setAaProperty(JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, AAPROPERTY_INDEX));
	}

	// Sets list of data objects from jVarClient object

	public void fromJVarClient( List<EditableFieldDetails> editableFieldDetailsList, jVarClient jv) throws InvalidNestLevelException {
		// Gathers converters through the client utility, then appends one data object per
		// converter to the caller's list.
		List< EditableFieldDetailsConverter > editableFieldDetailsConverterList = new ArrayList< EditableFieldDetailsConverter >(); 
		JVarClientUtils.getInstance().getJVarObjectList(jv, editableFieldDetailsConverterList, new EditableFieldDetailsConverter() );
		dataListFromConverterList(editableFieldDetailsConverterList, editableFieldDetailsList);
	}

	// Sets list of data objects from jVarClient object

	public void fromJVarClient( List<EditableFieldDetails> editableFieldDetailsList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<EditableFieldDetailsConverter> editableFieldDetailsConverterList = new ArrayList<EditableFieldDetailsConverter>(); 
		// Same as the whole-jVarClient list read, but restricted to field fieldNum.
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, editableFieldDetailsConverterList, new EditableFieldDetailsConverter() );
		dataListFromConverterList(editableFieldDetailsConverterList, editableFieldDetailsList);
	}

    // Sets array of data objects from jVarClient object
	
	public void fromJVarClient( EditableFieldDetails[] editableFieldDetailsArray, jVarClient jv) throws InvalidNestLevelException {
		// Sized from the jVarClient's attribute count, which the caller's array must be long
		// enough to hold.
		EditableFieldDetailsConverter[] editableFieldDetailsConverterArray = new EditableFieldDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, editableFieldDetailsConverterArray, new EditableFieldDetailsConverter() );
		dataArrayFromConverterArray(editableFieldDetailsConverterArray, editableFieldDetailsArray);
	}
	
    // Sets array of data objects from jVarClient object

	public void fromJVarClient( EditableFieldDetails[] editableFieldDetailsArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		// Sized from the value count of field fieldNum. A caller array shorter than that count
		// causes an ArrayIndexOutOfBoundsException during the copy.
		EditableFieldDetailsConverter[] editableFieldDetailsConverterArray = new EditableFieldDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, editableFieldDetailsConverterArray, new EditableFieldDetailsConverter() );
		dataArrayFromConverterArray(editableFieldDetailsConverterArray, editableFieldDetailsArray);
	}

	
	// jVarClient output
    
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Writes this converter's fields to positions 1 to 4 of a new jVarClient, the layout
		// fromJVarClient(jVarClient) reads.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, name);
		JVarClientUtils.getInstance().setValue(jv, XMLDATATYPE_INDEX, xmlDataType);
		JVarClientUtils.getInstance().setValue(jv, ISMANDATORY_INDEX, isMandatory);
		JVarClientUtils.getInstance().setValue(jv, AAPROPERTY_INDEX, aaProperty);

		return jv;
	}

	// jVarClient output of data object

	public jVarClient toJVarClient(EditableFieldDetails editableFieldDetails) throws InvalidNestLevelException {
		// Writes the data object's four values into a new jVarClient at positions 1 to 4.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, editableFieldDetails.getName());
		JVarClientUtils.getInstance().setValue(jv, XMLDATATYPE_INDEX, editableFieldDetails.getXmlDataType());
		JVarClientUtils.getInstance().setValue(jv, ISMANDATORY_INDEX, editableFieldDetails.getIsMandatory());
		JVarClientUtils.getInstance().setValue(jv, AAPROPERTY_INDEX, editableFieldDetails.getAaProperty());

		return jv;
	}
    
   	// jVarClient output of list of data objects

	public jVarClient toJVarClient( List<EditableFieldDetails> editableFieldDetailsList) throws InvalidNestLevelException {
		// Element i of the list is converted and stored at position i+1; for example, the second
		// element goes to position 2.
		jVarClient jv = jVarClientFactory.get();
		for( int i = 0; i < editableFieldDetailsList.size(); i++ ) {
			EditableFieldDetailsConverter editableFieldDetailsConverter = new EditableFieldDetailsConverter();
			dataToConverter(editableFieldDetailsList.get(i), editableFieldDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, editableFieldDetailsConverter);
		}
		return jv;
	}

	// jVarClient output of array of data objects
	
	public jVarClient toJVarClient( EditableFieldDetails[] editableFieldDetailsArray) throws InvalidNestLevelException {
		// Array counterpart of the list writer, with the same i+1 placement.
		jVarClient jv = jVarClientFactory.get();
		for( int i = 0; i < editableFieldDetailsArray.length; i++ ) {
			EditableFieldDetailsConverter editableFieldDetailsConverter = new EditableFieldDetailsConverter();
			dataToConverter(editableFieldDetailsArray[i], editableFieldDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, editableFieldDetailsConverter);
		}
		return jv;
	}


	// get method - supplies a new converter object

	public JVarClientObject get( jVarClient jv) throws InvalidNestLevelException {
		// Null gives an empty converter; otherwise the jVarClient constructor fills it from
		// positions 1 to 4.
		if( jv == null ) {
			return new EditableFieldDetailsConverter();
		} else {
			return new EditableFieldDetailsConverter(jv);
		}
	}

	// Sets converter object attribute values from JDyn
	
	public void fromJDyn( JDynArray jd) throws InvalidNestLevelException {

		// Fills this converter from attributes 1 to 4 of the JDynArray. The JDynArray constructor
		// uses it, and so does get(JDynArray) through that constructor.
		setName(JDynUtils.getInstance().getString( jd, NAME_INDEX));
		setXmlDataType(JDynUtils.getInstance().getString( jd, XMLDATATYPE_INDEX));
		setIsMandatory(JDynUtils.getInstance().getString( jd, ISMANDATORY_INDEX));
		setAaProperty(JDynUtils.getInstance().getString( jd, AAPROPERTY_INDEX));
	}

	// Sets data object attribute values from JDyn
	
	public void fromJDyn( EditableFieldDetails editableFieldDetails, JDynArray jd) throws InvalidNestLevelException {

		// Reads attributes 1 to 4 of the JDynArray directly into the given data object.
		editableFieldDetails.setName(JDynUtils.getInstance().getString( jd, NAME_INDEX));
		editableFieldDetails.setXmlDataType(JDynUtils.getInstance().getString( jd, XMLDATATYPE_INDEX));
		editableFieldDetails.setIsMandatory(JDynUtils.getInstance().getString( jd, ISMANDATORY_INDEX));
		editableFieldDetails.setAaProperty(JDynUtils.getInstance().getString( jd, AAPROPERTY_INDEX));
	}

	// Sets data Object by JDyn field

	public void fromJDyn(EditableFieldDetails editableFieldDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Reads the four values stored at positions 1 to 4 under field fieldNum, the layout
		// toJDyn(data, jd, fieldNum) writes.
		editableFieldDetails.setName(JDynUtils.getInstance().getString( jd, fieldNum, NAME_INDEX));
		editableFieldDetails.setXmlDataType(JDynUtils.getInstance().getString( jd, fieldNum, XMLDATATYPE_INDEX));
		editableFieldDetails.setIsMandatory(JDynUtils.getInstance().getString( jd, fieldNum, ISMANDATORY_INDEX));
		editableFieldDetails.setAaProperty(JDynUtils.getInstance().getString( jd, fieldNum, AAPROPERTY_INDEX));
	}

	// Sets data Object by JDyn field and value
	
	public void fromJDyn(EditableFieldDetails editableFieldDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Reads positions 1 to 4 under value valueNum of field fieldNum, the layout toJDyn(data,
		// jd, fieldNum, valueNum) writes.
		editableFieldDetails.setName(JDynUtils.getInstance().getString( jd, fieldNum, valueNum, NAME_INDEX));
		editableFieldDetails.setXmlDataType(JDynUtils.getInstance().getString( jd, fieldNum, valueNum, XMLDATATYPE_INDEX));
		editableFieldDetails.setIsMandatory(JDynUtils.getInstance().getString( jd, fieldNum, valueNum, ISMANDATORY_INDEX));
		editableFieldDetails.setAaProperty(JDynUtils.getInstance().getString( jd, fieldNum, valueNum, AAPROPERTY_INDEX));
	}

	// Sets a list of data objects from JDyn 

	public void fromJDyn( List<EditableFieldDetails> editableFieldDetailsList, JDynArray jd) throws InvalidNestLevelException {
		List<EditableFieldDetailsConverter> editableFieldDetailsConverterList = new ArrayList<EditableFieldDetailsConverter>(); 
		// Converters built by the JDyn utility are copied back and appended to the caller's list
		// in the order the utility produced them.
		JDynUtils.getInstance().getJDynObjectList(jd, editableFieldDetailsConverterList, new EditableFieldDetailsConverter() );
		dataListFromConverterList(editableFieldDetailsConverterList, editableFieldDetailsList);
	}

	// Sets a list of data objects from JDyn

	public void fromJDyn( List<EditableFieldDetails> editableFieldDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<EditableFieldDetailsConverter> editableFieldDetailsConverterList = new ArrayList<EditableFieldDetailsConverter>(); 
		// Same as the whole-JDynArray list read, but limited to the entries under field fieldNum.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, editableFieldDetailsConverterList, new EditableFieldDetailsConverter() );
		dataListFromConverterList(editableFieldDetailsConverterList, editableFieldDetailsList);
	}

	// Sets a list of data objects from JDyn

	public void fromJDyn( List<EditableFieldDetails> editableFieldDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<EditableFieldDetailsConverter> editableFieldDetailsConverterList = new ArrayList<EditableFieldDetailsConverter>(); 
		// Same again, limited to the entries under value valueNum of field fieldNum.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, editableFieldDetailsConverterList, new EditableFieldDetailsConverter() );
		dataListFromConverterList(editableFieldDetailsConverterList, editableFieldDetailsList);
	}


	// Sets an array of data objects from JDyn

	public void fromJDyn( EditableFieldDetails[] editableFieldDetailsArray, JDynArray jd) throws InvalidNestLevelException {
		// The converter array length is the JDynArray's attribute count, which matches
		// toJDyn(array) placing one element per field. The caller's array needs at least that many
		// slots.
		EditableFieldDetailsConverter[] editableFieldDetailsConverterArray = new EditableFieldDetailsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, editableFieldDetailsConverterArray, new EditableFieldDetailsConverter() );
		dataArrayFromConverterArray(editableFieldDetailsConverterArray, editableFieldDetailsArray);
	}

	// Sets an array of data objects from JDyn

	public void fromJDyn( EditableFieldDetails[] editableFieldDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Sized from the value count of field fieldNum, which matches toJDyn(array, jd, fieldNum)
		// placing one element per value.
		EditableFieldDetailsConverter[] editableFieldDetailsConverterArray = new EditableFieldDetailsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, editableFieldDetailsConverterArray, new EditableFieldDetailsConverter() );
		dataArrayFromConverterArray(editableFieldDetailsConverterArray, editableFieldDetailsArray);
	}

	// Sets an array of data object from JDyn

	public void fromJDyn( EditableFieldDetails[] editableFieldDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Math.min caps the loop at one pass. If the subvalue count at (fieldNum, valueNum) is
		// zero or less, nothing is written; otherwise only index 0 is filled. For example, with
		// three subvalues the loop still runs once and slot 0 receives one object.
		for( int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++ ) {
			EditableFieldDetails editableFieldDetails = new EditableFieldDetails() ;
			// The read uses only fieldNum and valueNum, not i, so the single object comes from
			// positions 1 to 4 under that value.
			fromJDyn( editableFieldDetails, jd, fieldNum, valueNum);
			editableFieldDetailsArray[ i - 1 ] = editableFieldDetails;
		}
	}

	// JDyn output

	public JDynArray toJDyn() throws InvalidNestLevelException {
		// Writes this converter's fields at attributes 1 to 4 of a new JDynArray, the layout
		// fromJDyn(JDynArray) reads.
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(jd, NAME_INDEX, name);
		JDynUtils.getInstance().setValue(jd, XMLDATATYPE_INDEX, xmlDataType);
		JDynUtils.getInstance().setValue(jd, ISMANDATORY_INDEX, isMandatory);
		JDynUtils.getInstance().setValue(jd, AAPROPERTY_INDEX, aaProperty);

		return jd;
	}

	// JDyn output of data object

	public JDynArray toJDyn( EditableFieldDetails editableFieldDetails) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Unlike toJDyn(), each getter's value passes through getStringValue before it is stored
		// at its attribute.
		JDynUtils.getInstance().setValue(jd, NAME_INDEX, JDynUtils.getInstance().getStringValue(editableFieldDetails.getName()));
		JDynUtils.getInstance().setValue(jd, XMLDATATYPE_INDEX, JDynUtils.getInstance().getStringValue(editableFieldDetails.getXmlDataType()));
		JDynUtils.getInstance().setValue(jd, ISMANDATORY_INDEX, JDynUtils.getInstance().getStringValue(editableFieldDetails.getIsMandatory()));
		JDynUtils.getInstance().setValue(jd, AAPROPERTY_INDEX, JDynUtils.getInstance().getStringValue(editableFieldDetails.getAaProperty()));

		return jd;
	}


	// JDyn output of data object at a field

	public void toJDyn( EditableFieldDetails editableFieldDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Writes the four values as positions 1 to 4 inside field fieldNum of the caller's
		// JDynArray rather than a new one, so several objects can be placed in one record.
		JDynUtils.getInstance().setValue(jd, fieldNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(editableFieldDetails.getName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, XMLDATATYPE_INDEX, JDynUtils.getInstance().getStringValue(editableFieldDetails.getXmlDataType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ISMANDATORY_INDEX, JDynUtils.getInstance().getStringValue(editableFieldDetails.getIsMandatory()));
		JDynUtils.getInstance().setValue(jd, fieldNum, AAPROPERTY_INDEX, JDynUtils.getInstance().getStringValue(editableFieldDetails.getAaProperty()));
	}

	// JDyn output of data object at a field and value

	public void toJDyn( EditableFieldDetails editableFieldDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Writes the four values under value valueNum of field fieldNum, the deepest level at
		// which this class stores a single object.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(editableFieldDetails.getName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, XMLDATATYPE_INDEX, JDynUtils.getInstance().getStringValue(editableFieldDetails.getXmlDataType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ISMANDATORY_INDEX, JDynUtils.getInstance().getStringValue(editableFieldDetails.getIsMandatory()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, AAPROPERTY_INDEX, JDynUtils.getInstance().getStringValue(editableFieldDetails.getAaProperty()));
	}

	// JDyn output of data objects

	public JDynArray toJDyn( List<EditableFieldDetails> editableFieldDetailsList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Each data object is converted to a converter first, because setJDynObjectList takes
		// converters rather than data objects.
		List<EditableFieldDetailsConverter> editableFieldDetailsConverterList = new ArrayList<EditableFieldDetailsConverter>();
		dataListToConverterList(editableFieldDetailsList, editableFieldDetailsConverterList );
		JDynUtils.getInstance().setJDynObjectList(jd, editableFieldDetailsConverterList);
		return jd;
	}


	// JDyn output of List of data objects

	public void toJDyn( List<EditableFieldDetails> editableFieldDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Same conversion, after which the utility writes the converters under field fieldNum of
		// the caller's JDynArray.
		List<EditableFieldDetailsConverter> editableFieldDetailsConverterList = new ArrayList<EditableFieldDetailsConverter>();
		dataListToConverterList(editableFieldDetailsList, editableFieldDetailsConverterList );
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, editableFieldDetailsConverterList);
	}

	// JDyn output of List of data objects

	public void toJDyn( List<EditableFieldDetails> editableFieldDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Each element here would need its four attributes one level below (fieldNum, valueNum,
		// position), deeper than any other writer in this class goes. So any element causes
		// InvalidNestLevelException, and an empty list only inserts an empty string at (fieldNum,
		// valueNum, 1).
		if( editableFieldDetailsList.size() > 0 ) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	// JDyn output of Array of data objects

	public JDynArray toJDyn( EditableFieldDetails[] editableFieldDetailsArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Element i is written as positions 1 to 4 inside field i+1, so a two-element array fills
		// fields 1 and 2. fromJDyn(array, jd) reads this back with its array sized by the
		// attribute count.
		for( int i = 0; i < editableFieldDetailsArray.length; i++ ) {
			toJDyn(editableFieldDetailsArray[i], jd, i+1);
		}
		return jd;
	}


	// JDyn output of Array of data objects

	public void toJDyn( EditableFieldDetails[] editableFieldDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Element i goes under value i+1 of field fieldNum, so the array spreads across the values
		// of one field.
		for(int i = 0; i < editableFieldDetailsArray.length; i++ ) {
			toJDyn(editableFieldDetailsArray[i], jd, fieldNum, i+1);
		}
	}

	// JDyn output of Array of data objects

	public void toJDyn( EditableFieldDetails[] editableFieldDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// As with the list version, any element would need a level deeper than this class writes,
		// so a non-empty array throws. An empty one only inserts an empty string at (fieldNum,
		// valueNum, 1).
		if( editableFieldDetailsArray.length > 0 ) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	// Illegal Nest Level

	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		// Always throws, so the calling toJDyn branches never continue past it; the exception
		// carries the given message.
		throw new InvalidNestLevelException(errorMessage);
	}

	// get method - supplies a new converter object

	public JDynObject get( JDynArray jd) throws InvalidNestLevelException {
		// Null gives an empty converter; otherwise the JDynArray constructor fills it through
		// fromJDyn.
		if( jd == null ) {
			return  new EditableFieldDetailsConverter();
		} else {
			return new EditableFieldDetailsConverter(jd);
		}
	}

}
