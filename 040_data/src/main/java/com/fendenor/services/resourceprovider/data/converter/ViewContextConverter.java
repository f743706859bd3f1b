/*
 * Maps a three-string view context (company code, file classification and table name) between the
 * ViewContext business object and three positional record forms: jVar, jVarClient and JDynArray.
 * The converter holds its own copy of the three strings, so the record utilities can treat it as a
 * JVarObject, JVarClientObject or JDynObject and build lists and arrays of it through the get
 * factories. The data*Converter* helpers then copy those converters into ViewContext objects, or
 * the other way round. The three fields sit at positions 1, 2 and 3: at the top level, inside a
 * given field, or inside a given field and value. The JDyn writers refuse non-empty collections
 * placed below a value.
 */
package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.ViewContext;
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
 * Holds one view context as three strings and implements the three conversion interfaces. A fresh
 * instance also serves as the prototype handed to the list and array readers.
 */
public class ViewContextConverter implements JVarObject, JVarClientObject, JDynObject
{

	/**
	 * Company code, kept at record position 1 in every format.
	 */
	private String viewCompanyCode;
	/**
	 * File classification, kept at record position 2.
	 */
	private String fileClassification;
	/**
	 * Table name, kept at record position 3.
	 */
	private String viewTableName;


	/**
	 * Gives all three fields an empty-string start. Only the no-argument constructor keeps these
	 * values, because the other constructors overwrite all three from their source straight
	 * afterwards.
	 */
	private void init()
	{
		viewCompanyCode       	= "";
		fileClassification     	= "";
		viewTableName			= "";
	}

	/**
	 * Empty converter, used as the prototype passed to the list and array readers and as the
	 * target filled by dataToConverter.
	 */
	public ViewContextConverter()
	{
		init();
	}

	/**
	 * Reads top-level positions 1 to 3 of jVarFrom through fromJVar. An InvalidNestLevelException
	 * raised there escapes the constructor, so no object is returned.
	 */
	public ViewContextConverter( jVar jVarFrom ) throws InvalidNestLevelException
	{ 
		init();
		fromJVar(jVarFrom);
	}

	/**
	 * Same as the jVar constructor, but it reads the client form through fromJVarClient.
	 */
	public ViewContextConverter( jVarClient jVarObject ) throws InvalidNestLevelException
	{
		init();
		fromJVarClient(jVarObject);
	}

	/**
	 * Same again for a JDynArray, read through fromJDyn.
	 */
	public ViewContextConverter( JDynArray jDynObject ) throws InvalidNestLevelException
	{
		init();
		fromJDyn(jDynObject);
	}

	public String getViewCompanyCode()
	{
		return viewCompanyCode;
	}
	public String getFileClassification()
	{
		return fileClassification;
	}
	public String getViewTableName()
	{
		return viewTableName;
	}

	public void setViewCompanyCode(String newViewCompanyCode)
	{
		viewCompanyCode = newViewCompanyCode;
	}
	public void setFileClassification(String newFileClassification)
	{
		fileClassification = newFileClassification;
	}
	public void setViewTableName(String newViewTableName)
	{
		viewTableName = newViewTableName;
	}

	

	/**
	 * Copies the three fields from sourceBO into targetConverter. It never reads or writes the
	 * receiver's own fields, so any instance can run it; a null sourceBO or targetConverter fails
	 * with NullPointerException.
	 */
	public void dataToConverter(ViewContext sourceBO , ViewContextConverter targetConverter) throws InvalidNestLevelException {
		targetConverter.setViewCompanyCode(sourceBO.getViewCompanyCode());
		targetConverter.setFileClassification(sourceBO.getFileClassification());
		targetConverter.setViewTableName(sourceBO.getViewTableName());
	}

	/**
	 * Reverse of dataToConverter: it copies the converter's three strings onto targetBO and leaves
	 * the receiver untouched.
	 */
	public void dataFromConverter(ViewContextConverter sourceConverter, ViewContext targetBO ) throws InvalidNestLevelException {
		targetBO.setViewCompanyCode(sourceConverter.getViewCompanyCode());
		targetBO.setFileClassification(sourceConverter.getFileClassification());
		targetBO.setViewTableName(sourceConverter.getViewTableName());
	}
	
	public void dataListToConverterList(List<ViewContext> sourceBOList,  List<ViewContextConverter> targetConverterList) throws InvalidNestLevelException {
		// Appends one new converter per business object, in source order, after anything already
		// in targetConverterList. An empty source adds nothing.
		for (int x = 0; x < sourceBOList.size(); x++)
		{
			ViewContextConverter viewContextConverter = new ViewContextConverter();
			dataToConverter(sourceBOList.get(x), viewContextConverter);
			targetConverterList.add(viewContextConverter);
		}
	}

	public void dataListFromConverterList( List<ViewContextConverter> sourceConverterList, List<ViewContext> targetBOList) throws InvalidNestLevelException {
		// Appends one new ViewContext per converter, in order, after any items already in
		// targetBOList.
		for (int x = 0; x < sourceConverterList.size(); x++)
		{
			ViewContext viewContext = new ViewContext();
			dataFromConverter(sourceConverterList.get(x), viewContext);
			targetBOList.add(viewContext);
		}
	}

	public void dataArrayToConverterArray( ViewContext[] sourceBOArray, ViewContextConverter[] targetConverterArray) throws InvalidNestLevelException {
		// The target array must be at least as long as the source. Otherwise the loop throws
		// ArrayIndexOutOfBoundsException partway, leaving the earlier slots already filled; extra
		// target slots keep their old contents.
		for (int x = 0; x < sourceBOArray.length; x++)
		{
			ViewContextConverter viewContextConverter = new ViewContextConverter();
			dataToConverter(sourceBOArray[x], viewContextConverter);
			targetConverterArray[x] = viewContextConverter;
		}
	}

	public void dataArrayFromConverterArray( ViewContextConverter[] sourceConverterArray, ViewContext[] targetBOArray) throws InvalidNestLevelException {
		// Same length rule as above: source length 3 fills target slots 0 to 2 with new
		// ViewContext objects.
		for (int x = 0; x < sourceConverterArray.length; x++)
		{
			ViewContext viewContext = new ViewContext();
			dataFromConverter(sourceConverterArray[x], viewContext);
			targetBOArray[x] = viewContext;
		}
	}

	//-----------------------------------------------------------------------------------------------------------
	//
	// jVar interface
	//
	//-----------------------------------------------------------------------------------------------------------

	final int VIEWCOMPANYCODE_INDEX     = 1;
	/**
	 * Positions of the three fields inside a record. Every reader and writer below uses these
	 * constants, so changing one moves that field in all three formats at once.
	 */
	final int FILECLASSIFICATION_INDEX = 2;
	final int VIEWTABLENAME_INDEX	= 3;

	// fromJVar 
	public void fromJVar(jVar jVarObj) throws InvalidNestLevelException
	{
		// Fills this converter's own fields from top-level positions 1 to 3. The jVar constructor
		// takes this path, and so does get(jVar).
		JVarUtils jVarUtils = new JVarUtils();
		setViewCompanyCode( jVarUtils.getString( jVarObj, VIEWCOMPANYCODE_INDEX) );
		setFileClassification( jVarUtils.getString( jVarObj, FILECLASSIFICATION_INDEX) );
		setViewTableName(jVarUtils.getString( jVarObj, VIEWTABLENAME_INDEX ));
	}

	public void fromJVar(ViewContext targetBO, jVar sourceJVar) throws InvalidNestLevelException
	{
		// Reads the same positions as fromJVar(jVar) but writes them straight onto targetBO,
		// leaving this converter's fields unchanged.
		JVarUtils jVarUtils = new JVarUtils();
		targetBO.setViewCompanyCode(jVarUtils.getString(sourceJVar, VIEWCOMPANYCODE_INDEX));
		targetBO.setFileClassification(jVarUtils.getString(sourceJVar, FILECLASSIFICATION_INDEX));
		targetBO.setViewTableName(jVarUtils.getString(sourceJVar, VIEWTABLENAME_INDEX));
	}

	/**
	 * Reads the three fields from inside the given field, not from top-level attributes.
	 */
	public void fromJVar(ViewContext targetBO, jVar sourceJVar, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// Worked case: for fieldNum 4, the table name is read from position 3 inside field 4.
		targetBO.setViewCompanyCode(jVarUtils.getString(sourceJVar, fieldNum, VIEWCOMPANYCODE_INDEX));
		targetBO.setFileClassification(jVarUtils.getString(sourceJVar, fieldNum, FILECLASSIFICATION_INDEX));
		targetBO.setViewTableName(jVarUtils.getString(sourceJVar, fieldNum, VIEWTABLENAME_INDEX));
	}

	/**
	 * Reads the three fields from inside the given field and value.
	 */
	public void fromJVar(ViewContext targetBO, jVar sourceJVar, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// Worked case: with fieldNum 2 and valueNum 5, the company code comes from position 1
		// inside value 5 of field 2.
		targetBO.setViewCompanyCode(jVarUtils.getString(sourceJVar, fieldNum, valueNum, VIEWCOMPANYCODE_INDEX));
		targetBO.setFileClassification(jVarUtils.getString(sourceJVar, fieldNum, valueNum, FILECLASSIFICATION_INDEX));
		targetBO.setViewTableName(jVarUtils.getString(sourceJVar, fieldNum, valueNum, VIEWTABLENAME_INDEX));
	}
	
	public void fromJVar(List<ViewContext> targetBOList, jVar sourceJVar) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		List<ViewContextConverter> viewContextConverterList = new ArrayList<ViewContextConverter>();
		// getJVarObjectList receives a fresh converter as its prototype and fills the local list.
		// dataListFromConverterList then turns those converters into ViewContext objects appended
		// to targetBOList.
		jVarUtils.getJVarObjectList(sourceJVar, viewContextConverterList, new ViewContextConverter() );
		dataListFromConverterList(viewContextConverterList, targetBOList);
	}

	public void fromJVar(List<ViewContext> targetBOList, jVar sourceJVar, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		List<ViewContextConverter> viewContextConverterList = new ArrayList<ViewContextConverter>();
		// Same two-step path as the list reader above, but the elements are taken from under
		// fieldNum.
		jVarUtils.getJVarObjectList(sourceJVar, fieldNum, viewContextConverterList, new ViewContextConverter() );
		dataListFromConverterList(viewContextConverterList, targetBOList);
	}	
	
	public void fromJVar(ViewContext[] targetBOArray, jVar sourceJVar) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// The buffer has one slot per top-level attribute of sourceJVar, and all of them are
		// copied on. With three attributes, target slots 0 to 2 are filled, so targetBOArray needs
		// at least that length.
		ViewContextConverter[] viewContextConverterArray = new ViewContextConverter[jVarUtils.getNumberOfAttributes(sourceJVar)];
		jVarUtils.getJVarObjectArray(sourceJVar, viewContextConverterArray, new ViewContextConverter() );
		dataArrayFromConverterArray(viewContextConverterArray, targetBOArray);
	}

	public void fromJVar(ViewContext[] targetBOArray, jVar sourceJVar, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// Sized from the number of values under the given field; the target array must have
		// room for that many entries.
		ViewContextConverter[] viewContextConverterArray = new ViewContextConverter[jVarUtils.getNumberOfValues(sourceJVar, fieldNum)];
		jVarUtils.getJVarObjectArray(sourceJVar, fieldNum, viewContextConverterArray, new ViewContextConverter() );
		dataArrayFromConverterArray(viewContextConverterArray, targetBOArray);
	}	
	
	// toJVar
	public jVar toJVar() throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// Builds a new jVar from this converter's own fields at positions 1 to 3; the receiver is
		// only read.
		jVar jVarObj = jVarFactory.get();

		jVarUtils.setValue( jVarObj, VIEWCOMPANYCODE_INDEX, viewCompanyCode );
		jVarUtils.setValue( jVarObj, FILECLASSIFICATION_INDEX, fileClassification );
		jVarUtils.setValue( jVarObj, VIEWTABLENAME_INDEX, viewTableName );
		
		return jVarObj;
	}


	public jVar toJVar(ViewContext sourceBO) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// Same layout as toJVar(), but the three values come from sourceBO.
		jVar targetJVar = jVarFactory.get();
		jVarUtils.setValue(targetJVar, VIEWCOMPANYCODE_INDEX,  sourceBO.getViewCompanyCode());
		jVarUtils.setValue(targetJVar, FILECLASSIFICATION_INDEX,  sourceBO.getFileClassification());
		jVarUtils.setValue(targetJVar, VIEWTABLENAME_INDEX,  sourceBO.getViewTableName());
		return targetJVar;
	}

	public jVar toJVar(List<ViewContext> sourceBOList) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar targetJVar = jVarFactory.get();
		
		// Element x is stored as a whole converter at top-level position x + 1, so a two-item list
		// fills positions 1 and 2. An empty list returns the fresh jVar with nothing set.
		for (int x = 0; x < sourceBOList.size(); x++)
		{
			ViewContextConverter viewContextConverter = new ViewContextConverter();
			dataToConverter(sourceBOList.get(x), viewContextConverter);
			jVarUtils.setValue(targetJVar, x + 1, viewContextConverter);
		}		
		
		return targetJVar;
	}
	
	public jVar toJVar(ViewContext[] sourceBOArray) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar targetJVar = jVarFactory.get();
		
		// Same layout as the list writer: array index 0 lands at position 1.
		for (int x = 0; x < sourceBOArray.length; x++)
		{
			ViewContextConverter viewContextConverter = new ViewContextConverter();
			dataToConverter(sourceBOArray[x], viewContextConverter);
			jVarUtils.setValue(targetJVar, x + 1, viewContextConverter);
				
		}
		
		return targetJVar;
	}	

	// get
	public JVarObject get(jVar jVarObj) throws InvalidNestLevelException
	{
		// Return a new instance of this wrapper, initialised with jVarObj
		if ( jVarObj == null )
		{
			// A null source gives a converter whose three fields are the empty strings set by
			// init.
			return new ViewContextConverter();
		}
		else
		{
			// A non-null source is read through the jVar constructor, and so through fromJVar.
			return new ViewContextConverter( jVarObj );
		}
	}

	//-----------------------------------------------------------------------------------------------------------
	//
	// JVarClient interface
	//
	//-----------------------------------------------------------------------------------------------------------
	// fromJVarClient
	public void fromJVarClient(jVarClient jVarObj) throws InvalidNestLevelException
	{
		// JVarClientUtils is fetched through getInstance on each call, whereas the jVar section
		// creates a new JVarUtils. The positions read are the same.
		setViewCompanyCode( JVarClientUtils.getInstance().getString( jVarObj, VIEWCOMPANYCODE_INDEX) );
		setFileClassification( JVarClientUtils.getInstance().getString( jVarObj, FILECLASSIFICATION_INDEX) );
		setViewTableName(JVarClientUtils.getInstance().getString( jVarObj, VIEWTABLENAME_INDEX));		
	}

	public void fromJVarClient(ViewContext targetBO, jVarClient sourceJVar) throws InvalidNestLevelException
	{
		// Writes onto targetBO rather than onto this converter's fields.
		targetBO.setViewCompanyCode(JVarClientUtils.getInstance().getString(sourceJVar, VIEWCOMPANYCODE_INDEX));
		targetBO.setFileClassification(JVarClientUtils.getInstance().getString(sourceJVar, FILECLASSIFICATION_INDEX));
		targetBO.setViewTableName(JVarClientUtils.getInstance().getString(sourceJVar, VIEWTABLENAME_INDEX));

	}

	public void fromJVarClient(ViewContext targetBO, jVarClient sourceJVar, int fieldNum) throws InvalidNestLevelException
	{
		// Worked case: for fieldNum 4, the file classification is read from position 2 inside
		// field 4.
		targetBO.setViewCompanyCode(JVarClientUtils.getInstance().getString(sourceJVar, fieldNum, VIEWCOMPANYCODE_INDEX));
		targetBO.setFileClassification(JVarClientUtils.getInstance().getString(sourceJVar, fieldNum, FILECLASSIFICATION_INDEX));
		targetBO.setViewTableName(JVarClientUtils.getInstance().getString(sourceJVar, fieldNum, VIEWTABLENAME_INDEX));

	}

	public void fromJVarClient(ViewContext targetBO, jVarClient sourceJVar, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// Reads the three members from inside the given field and value, one level deeper than the
		// fieldNum form.
		targetBO.setViewCompanyCode(JVarClientUtils.getInstance().getString(sourceJVar, fieldNum, valueNum, VIEWCOMPANYCODE_INDEX));
		targetBO.setFileClassification(JVarClientUtils.getInstance().getString(sourceJVar, fieldNum, valueNum, FILECLASSIFICATION_INDEX));
		targetBO.setViewTableName(JVarClientUtils.getInstance().getString(sourceJVar, fieldNum, valueNum, VIEWTABLENAME_INDEX));

	}
	
	public void fromJVarClient(List<ViewContext> targetBOList, jVarClient sourceJVar) throws InvalidNestLevelException
	{
		List<ViewContextConverter> viewContextConverterList = new ArrayList<ViewContextConverter>();
		// Same converter-list path as the jVar list reader, using the client utilities and a fresh
		// converter as the prototype.
		JVarClientUtils.getInstance().getJVarObjectList(sourceJVar, viewContextConverterList, new ViewContextConverter() );
		dataListFromConverterList(viewContextConverterList, targetBOList);
		
	}

	
	public void fromJVarClient(List<ViewContext> targetBOList, jVarClient sourceJVar, int fieldNum) throws InvalidNestLevelException
	{
		List<ViewContextConverter> viewContextConverterList = new ArrayList<ViewContextConverter>();
		// The fieldNum variant reads the list elements from under that field.
		JVarClientUtils.getInstance().getJVarObjectList(sourceJVar, fieldNum, viewContextConverterList, new ViewContextConverter() );
		dataListFromConverterList(viewContextConverterList, targetBOList);
	}

	public void fromJVarClient(ViewContext[] targetBOArray, jVarClient sourceJVar) throws InvalidNestLevelException
	{
		// Sized from the top-level attribute count, so targetBOArray needs at least that many
		// slots.
		ViewContextConverter[] viewContextConverterArray = new ViewContextConverter[JVarClientUtils.getInstance().getNumberOfAttributes(sourceJVar)];
		JVarClientUtils.getInstance().getJVarObjectArray(sourceJVar, viewContextConverterArray, new ViewContextConverter() );
		dataArrayFromConverterArray(viewContextConverterArray, targetBOArray);
	}	
	
	public void fromJVarClient(ViewContext[] targetBOArray, jVarClient sourceJVar, int fieldNum) throws InvalidNestLevelException
	{
		// One converter per value under the field; targetBOArray must be at least this long.
		ViewContextConverter[] viewContextConverterArray = new ViewContextConverter[JVarClientUtils.getInstance().getNumberOfValues(sourceJVar, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(sourceJVar, fieldNum, viewContextConverterArray, new ViewContextConverter() );
		dataArrayFromConverterArray(viewContextConverterArray, targetBOArray);
	}	
	
	
	// toJVarClient
	public jVarClient toJVarClient() throws InvalidNestLevelException
	{
		// Builds a new client object from this converter's own fields at positions 1 to 3.
		jVarClient jVarObj = jVarClientFactory.get();
		
		JVarClientUtils.getInstance().setValue( jVarObj, VIEWCOMPANYCODE_INDEX, viewCompanyCode );
		JVarClientUtils.getInstance().setValue( jVarObj, FILECLASSIFICATION_INDEX, fileClassification );
		JVarClientUtils.getInstance().setValue( jVarObj, VIEWTABLENAME_INDEX, viewTableName );
		
		return jVarObj;
	}

	public jVarClient toJVarClient(ViewContext sourceBO) throws InvalidNestLevelException
	{
		jVarClient targetJVar = jVarClientFactory.get();

		// Same layout as toJVarClient(), with the values taken from sourceBO.
		JVarClientUtils.getInstance().setValue(targetJVar, VIEWCOMPANYCODE_INDEX,  sourceBO.getViewCompanyCode());
		JVarClientUtils.getInstance().setValue(targetJVar, FILECLASSIFICATION_INDEX,  sourceBO.getFileClassification());
		JVarClientUtils.getInstance().setValue(targetJVar, VIEWTABLENAME_INDEX,  sourceBO.getViewTableName());

		return targetJVar;
	}

	public jVarClient toJVarClient(List<ViewContext> sourceBOList) throws InvalidNestLevelException
	{
		jVarClient targetJVar = jVarClientFactory.get();
		
		// Element x is stored as a whole converter at position x + 1. An empty list returns the
		// fresh client object unchanged.
		for (int x = 0; x < sourceBOList.size(); x++)
		{
			ViewContextConverter viewContextConverter = new ViewContextConverter();
			dataToConverter(sourceBOList.get(x), viewContextConverter);
			JVarClientUtils.getInstance().setValue(targetJVar, x + 1, viewContextConverter);
		}		
		
		return targetJVar;
	}
	
	public jVarClient toJVarClient(ViewContext[] sourceBOArray) throws InvalidNestLevelException
	{
		jVarClient targetJVar = jVarClientFactory.get();
		
		// Array index 0 lands at position 1, as in the list writer.
		for (int x = 0; x < sourceBOArray.length; x++)
		{
			ViewContextConverter viewContextConverter = new ViewContextConverter();
			dataToConverter(sourceBOArray[x], viewContextConverter);
			JVarClientUtils.getInstance().setValue(targetJVar, x + 1, viewContextConverter);
		}
		
		return targetJVar;
	}	

	// get
	public JVarClientObject get(jVarClient jVarObj) throws InvalidNestLevelException
	{
		// Return a new instance of this wrapper, initialised with jVarObj
		if ( jVarObj == null )
		{
			// A null source gives a converter with empty-string fields.
			return new ViewContextConverter();
		}
		else
		{
			// A non-null source is read through the client constructor.
			return new ViewContextConverter( jVarObj );
		}
	}


	//-----------------------------------------------------------------------------------------------------------
	//
	// JDyn interface
	//
	//-----------------------------------------------------------------------------------------------------------
	// fromJDyn
	public void fromJDyn(JDynArray jDynObj) throws InvalidNestLevelException
	{
		// Fills this converter's own fields from positions 1 to 3 of the dynamic array.
		setViewCompanyCode( JDynUtils.getInstance().getString( jDynObj, VIEWCOMPANYCODE_INDEX) );
		setFileClassification( JDynUtils.getInstance().getString( jDynObj, FILECLASSIFICATION_INDEX) );
		setViewTableName(JDynUtils.getInstance().getString( jDynObj, VIEWTABLENAME_INDEX));		
	}

	public void fromJDyn(ViewContext targetBO, JDynArray sourceJDyn) throws InvalidNestLevelException
	{
		// Writes onto targetBO, leaving this converter untouched.
		targetBO.setViewCompanyCode(JDynUtils.getInstance().getString(sourceJDyn, VIEWCOMPANYCODE_INDEX));
		targetBO.setFileClassification(JDynUtils.getInstance().getString(sourceJDyn, FILECLASSIFICATION_INDEX));
		targetBO.setViewTableName(JDynUtils.getInstance().getString(sourceJDyn, VIEWTABLENAME_INDEX));
	}

	public void fromJDyn(ViewContext targetBO, JDynArray sourceJDyn, int fieldNum) throws InvalidNestLevelException
	{
		// Worked case: for fieldNum 5, the company code comes from position 1 inside field 5.
		targetBO.setViewCompanyCode(JDynUtils.getInstance().getString(sourceJDyn, fieldNum, VIEWCOMPANYCODE_INDEX));
		targetBO.setFileClassification(JDynUtils.getInstance().getString(sourceJDyn, fieldNum, FILECLASSIFICATION_INDEX));
		targetBO.setViewTableName(JDynUtils.getInstance().getString(sourceJDyn, fieldNum, VIEWTABLENAME_INDEX));
	}

	public void fromJDyn(ViewContext targetBO, JDynArray sourceJDyn, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// Reads the three members from inside the given field and value.
		targetBO.setViewCompanyCode(JDynUtils.getInstance().getString(sourceJDyn, fieldNum, valueNum, VIEWCOMPANYCODE_INDEX));
		targetBO.setFileClassification(JDynUtils.getInstance().getString(sourceJDyn, fieldNum, valueNum, FILECLASSIFICATION_INDEX));
		targetBO.setViewTableName(JDynUtils.getInstance().getString(sourceJDyn, fieldNum, valueNum, VIEWTABLENAME_INDEX));
	}
	
	public void fromJDyn(List<ViewContext> targetBOList, JDynArray sourceJDyn) throws InvalidNestLevelException
	{
		List<ViewContextConverter> viewContextConverterList = new ArrayList<ViewContextConverter>();
		// Builds converters through getJDynObjectList with a fresh prototype, then appends
		// ViewContext copies to targetBOList.
		JDynUtils.getInstance().getJDynObjectList(sourceJDyn, viewContextConverterList, new ViewContextConverter() );
		dataListFromConverterList(viewContextConverterList, targetBOList);		
	}

	public void fromJDyn(List<ViewContext> targetBOList, JDynArray sourceJDyn, int fieldNum) throws InvalidNestLevelException
	{
		List<ViewContextConverter> viewContextConverterList = new ArrayList<ViewContextConverter>();
		// The fieldNum variant reads the list elements from under that field.
		JDynUtils.getInstance().getJDynObjectList(sourceJDyn, fieldNum, viewContextConverterList, new ViewContextConverter() );
		dataListFromConverterList(viewContextConverterList, targetBOList);		
	}

	public void fromJDyn(List<ViewContext> targetBOList, JDynArray sourceJDyn, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		List<ViewContextConverter> viewContextConverterList = new ArrayList<ViewContextConverter>();
		// This variant reads the list from below a value, one level deeper than the fieldNum
		// variant.
		JDynUtils.getInstance().getJDynObjectList(sourceJDyn, fieldNum, valueNum, viewContextConverterList, new ViewContextConverter() );
		dataListFromConverterList(viewContextConverterList, targetBOList);		
	}
	
	public void fromJDyn(ViewContext[] targetBOArray, JDynArray sourceJDyn) throws InvalidNestLevelException
	{
		// Unlike the jVar and client forms, the count comes from the JDynArray's own
		// getNumberOfAttributes, so targetBOArray must be at least that long.
		ViewContextConverter[] viewContextConverterArray = new ViewContextConverter[sourceJDyn.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(sourceJDyn, viewContextConverterArray, new ViewContextConverter() );
		dataArrayFromConverterArray(viewContextConverterArray, targetBOArray);
	}

	public void fromJDyn(ViewContext[] targetBOArray, JDynArray sourceJDyn, int fieldNum) throws InvalidNestLevelException
	{
		// One converter per value under the field; targetBOArray must be at least this long.
		ViewContextConverter[] viewContextConverterArray = new ViewContextConverter[sourceJDyn.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(sourceJDyn, fieldNum, viewContextConverterArray, new ViewContextConverter() );
		dataArrayFromConverterArray(viewContextConverterArray, targetBOArray);
	}
	
	public void fromJDyn(ViewContext[] targetBOArray, JDynArray sourceJDyn, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// The subvalues at this position hold the three members of one view context, so at most
		// one pass runs and fills slot 0; the target array must hold it.
		for ( int x = 1; x <= Math.min(1, sourceJDyn.getNumberOfSubValues(fieldNum, valueNum)); x++ )
		{
			// The single pass reads positions 1 to 3 under fieldNum and valueNum through the
			// single-object reader. With zero subvalues there, Math.min(1, 0) is 0, so the loop
			// does not run and targetBOArray is left as it was.
			ViewContext viewContext = new ViewContext();
			fromJDyn( viewContext, sourceJDyn, fieldNum, valueNum);
			targetBOArray[x-1] = viewContext;
		}
	}
	
	// toJDyn
	public JDynArray toJDyn() throws InvalidNestLevelException
	{
		// Stores the receiver's raw field strings, without the getStringValue step the
		// ViewContext-based writers use.
		JDynArray jDynObj = new JDynArray();
		
		JDynUtils.getInstance().setValue( jDynObj, VIEWCOMPANYCODE_INDEX, viewCompanyCode );
		JDynUtils.getInstance().setValue( jDynObj, FILECLASSIFICATION_INDEX, fileClassification );
		JDynUtils.getInstance().setValue( jDynObj, VIEWTABLENAME_INDEX, viewTableName );
		
		return jDynObj;
	}

	public JDynArray toJDyn(ViewContext sourceBO) throws InvalidNestLevelException
	{
		JDynArray targetJDyn = new JDynArray();

		// Each value passes through getStringValue before it is stored at its position.
		JDynUtils.getInstance().setValue(targetJDyn, VIEWCOMPANYCODE_INDEX,  JDynUtils.getInstance().getStringValue(sourceBO.getViewCompanyCode()));
		JDynUtils.getInstance().setValue(targetJDyn, FILECLASSIFICATION_INDEX,  JDynUtils.getInstance().getStringValue(sourceBO.getFileClassification()));
		JDynUtils.getInstance().setValue(targetJDyn, VIEWTABLENAME_INDEX,  JDynUtils.getInstance().getStringValue(sourceBO.getViewTableName())); 

		return targetJDyn;
	}

	/**
	 * Writes into the caller's dynamic array under the given field; other positions are left
	 * as they are.
	 */
	public void toJDyn(ViewContext sourceBO, JDynArray targetJDyn, int fieldNum ) throws InvalidNestLevelException
	{
		// Worked case: with fieldNum 2, the company code lands at position 1 inside field 2 and
		// the table name at position 3 inside field 2.
		JDynUtils.getInstance().setValue(targetJDyn, fieldNum, VIEWCOMPANYCODE_INDEX,  JDynUtils.getInstance().getStringValue(sourceBO.getViewCompanyCode()));
		JDynUtils.getInstance().setValue(targetJDyn, fieldNum, FILECLASSIFICATION_INDEX,  JDynUtils.getInstance().getStringValue(sourceBO.getFileClassification()));
		JDynUtils.getInstance().setValue(targetJDyn, fieldNum, VIEWTABLENAME_INDEX,  JDynUtils.getInstance().getStringValue(sourceBO.getViewTableName()));
	}

	public void toJDyn(ViewContext sourceBO, JDynArray targetJDyn, int fieldNum, int valueNum ) throws InvalidNestLevelException
	{
		// Worked case: with fieldNum 3 and valueNum 2, the table name goes to position 3 inside
		// value 2 of field 3.
		JDynUtils.getInstance().setValue(targetJDyn, fieldNum, valueNum, VIEWCOMPANYCODE_INDEX,  JDynUtils.getInstance().getStringValue(sourceBO.getViewCompanyCode()));
		JDynUtils.getInstance().setValue(targetJDyn, fieldNum, valueNum, FILECLASSIFICATION_INDEX,  JDynUtils.getInstance().getStringValue(sourceBO.getFileClassification()));
		JDynUtils.getInstance().setValue(targetJDyn, fieldNum, valueNum, VIEWTABLENAME_INDEX,  JDynUtils.getInstance().getStringValue(sourceBO.getViewTableName()));
	}
	
	public JDynArray toJDyn(List<ViewContext> sourceBOList) throws InvalidNestLevelException
	{
		JDynArray targetJDyn = new JDynArray();

		List<ViewContextConverter> viewContextConverterList = new ArrayList<ViewContextConverter>();
		// Converts the business objects to converters first, then lets setJDynObjectList lay them
		// out in the new array.
		dataListToConverterList(sourceBOList, viewContextConverterList);
		JDynUtils.getInstance().setJDynObjectList(targetJDyn, viewContextConverterList);
		
		return targetJDyn;
	}
	
	public void toJDyn(List<ViewContext> sourceBOList, JDynArray targetJDyn, int fieldNum) throws InvalidNestLevelException
	{
		List<ViewContextConverter> viewContextConverterList = new ArrayList<ViewContextConverter>();
		dataListToConverterList(sourceBOList, viewContextConverterList);
		// Same two steps, but setJDynObjectList places the list under fieldNum of the caller's
		// array.
		JDynUtils.getInstance().setJDynObjectList(targetJDyn, fieldNum, viewContextConverterList);
	}

	public void toJDyn(List<ViewContext> sourceBOList, JDynArray targetJDyn, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// A list cannot be nested below a subvalue, so any non-empty list is refused with
		// InvalidNestLevelException. An empty list still writes an empty string at the given
		// field and value, which keeps that position present in the record.
		if (sourceBOList.size() > 0)
		{
			// illegalNestLevel always throws, so nothing is written to targetJDyn when the list
			// has items.
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			targetJDyn.insert("", fieldNum, valueNum, 1);
		}
	}
	
	public JDynArray toJDyn(ViewContext[] sourceBOArray) throws InvalidNestLevelException
	{
		JDynArray targetJDyn = new JDynArray();

		for (int x = 0; x < sourceBOArray.length; x++)
		{
			// Each element becomes attribute x + 1, and its three fields are written at positions
			// 1 to 3 inside that attribute.
			toJDyn(sourceBOArray[x], targetJDyn, x+1);
		}

		return targetJDyn;
	}

	public void toJDyn(ViewContext[] sourceBOArray, JDynArray targetJDyn, int fieldNum) throws InvalidNestLevelException
	{
		for (int x = 0; x < sourceBOArray.length; x++)
		{
			// Each element becomes value x + 1 under the fixed field.
			toJDyn(sourceBOArray[x], targetJDyn, fieldNum, x+1);
		}
	}
	
	public void toJDyn(ViewContext[] sourceBOArray, JDynArray targetJDyn, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// Same rule as the list variant: a non-empty array one level below a value is refused
		// before anything is written.
		if ( sourceBOArray.length > 0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			// For an empty array, an empty string is inserted at subvalue 1 of the given field and
			// value.
			targetJDyn.insert("", fieldNum, valueNum, 1);
		}
	}
	
	/**
	 * Throws an InvalidNestLevelException carrying errorMessage every time it is called, so it
	 * never returns normally.
	 */
	public void illegalNestLevel( String errorMessage ) throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException(errorMessage);
	}

	// get
	public JDynObject get(JDynArray jDynObj) throws InvalidNestLevelException
	{
		// Return a new instance of this wrapper, initialised with jDynObj
		if ( jDynObj == null )
		{
			// A null source gives a converter with empty-string fields.
			return new ViewContextConverter();
		}
		else
		{
			// A non-null source is read through the JDynArray constructor, and so through
			// fromJDyn.
			return new ViewContextConverter( jDynObj );
		}
	}
}
