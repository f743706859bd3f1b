package com.fendenor.services.automation.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.automation.data.StringWrapper;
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

public class StringWrapperConverter implements JVarObject, JVarClientObject, JDynObject {
	
		/**
		 * The single field is stored at position 1 of whatever level is being read or written.
		 * Positions here count from 1, as the i + 1 offsets in the list and array writers show.
		 */
		final int RESPONSEVALUE_INDEX = 1;
	
    private String responseValue;
	
	public StringWrapperConverter() {
		// Starting from "" means getResponseValue returns an empty string, not null, on a default
		// instance.
		init();
	}
	
	private void init() {
		responseValue = "";
	}
	
	//
    //  Constructor to get a StringWrapperConverter instance from jVar.
    //
	public StringWrapperConverter(jVar jv) throws InvalidNestLevelException {

		// init runs first so the field has a defined value before fromJVar overwrites it from
		// position 1.
		init();
		fromJVar(jv);
    }
	
	//
    //  Constructor to get a StringWrapperConverter instance from JVarClient.
    //
	public StringWrapperConverter(jVarClient jv) throws InvalidNestLevelException {

		// The field is set to "" before it is read from the jVarClient.
		init();
		fromJVarClient(jv);
    }
	
	//
    //  Constructor to get a StringWrapperConverter instance from JDynArray.
    //
	public StringWrapperConverter(JDynArray jDyn) throws InvalidNestLevelException {

		// The field is set to "" before it is read from the JDynArray.
		init();
		fromJDyn(jDyn);
    }
	
	public String getResponseValue() {
		return responseValue;
	}

	public void setResponseValue(String newResponseValue) {
		// No null check is made; the value is stored exactly as passed.
		responseValue = newResponseValue;
	}
	
	//
    //  Copy method, to copy StringWrapper-fields to StringWrapperConverter-fields.
    //
	public void dataToConverter(StringWrapper sourceObject, StringWrapperConverter targetObject) throws InvalidNestLevelException	{

        // Only the one field is copied. The target's other state is untouched.
        targetObject.setResponseValue(sourceObject.getResponseValue());
        
	}
	
	//
    //  Copy method, to copy StringWrapperConverter-fields to StringWrapper-fields.
    //
	public void dataFromConverter(StringWrapperConverter sourceObject, StringWrapper targetObject) throws InvalidNestLevelException	{

        targetObject.setResponseValue(sourceObject.getResponseValue());
        
	}
	
	//
    //  Copy method, to copy a list of StringWrapper-fields to a list of StringWrapperConverter-fields.
    //
	public void dataListToConverterList(List<StringWrapper> sourceObjectList, List<StringWrapperConverter> targetObjectList) throws InvalidNestLevelException	{

		for (int i = 0; i < sourceObjectList.size(); i++) {
			// A new converter is created for every element. The target list is appended to and
			// never cleared, and an empty source leaves it unchanged.
			StringWrapperConverter stringWrapperConverter = new StringWrapperConverter();
			dataToConverter(sourceObjectList.get(i), stringWrapperConverter);
			targetObjectList.add(stringWrapperConverter);
		}
        
	}
	
	//
    //  Copy method, to copy a list of StringWrapperConverter-fields to a list of StringWrapper-fields.
    //
	public void dataListFromConverterList(List<StringWrapperConverter> sourceObjectList, List<StringWrapper> targetObjectList) throws InvalidNestLevelException	{

		for (int i = 0; i < sourceObjectList.size(); i++) {
			// A new wrapper is made per element, and the results are appended after whatever the
			// target list already holds.
			StringWrapper stringWrapper = new StringWrapper();
			dataFromConverter(sourceObjectList.get(i), stringWrapper);
			targetObjectList.add(stringWrapper);
		}
        
	}

	//
    //  Copy method, to copy array of StringWrapper-fields to array of StringWrapperConverter-fields.
    //
	public void dataArrayToConverterArray(StringWrapper[] sourceObjectArray, StringWrapperConverter[] targetObjectArray) throws InvalidNestLevelException	{

		for (int i = 0; i < sourceObjectArray.length; i++) {
			StringWrapperConverter stringWrapperConverter = new StringWrapperConverter();
			dataToConverter(sourceObjectArray[i], stringWrapperConverter);
			// The target array must be at least as long as the source, or this assignment throws.
			// Any extra slots are left as they were.
			targetObjectArray[i] = stringWrapperConverter;
		}
        
	}
	
	//
    //  Copy method, to copy array of StringWrapperConverter-fields to array of StringWrapper-fields.
    //
	public void dataArrayFromConverterArray(StringWrapperConverter[] sourceObjectArray, StringWrapper[] targetObjectArray) throws InvalidNestLevelException	{

		for (int i = 0; i < sourceObjectArray.length; i++) {
			StringWrapper stringWrapper = new StringWrapper();
			dataFromConverter(sourceObjectArray[i], stringWrapper);
			// The same length rule applies: the target must have room for every source element.
			targetObjectArray[i] = stringWrapper;
		}
        
	}
	
	//
    //  Method to update this StringWrapperConverter instance from the jVar specified.
    //
	@Override
	public void fromJVar(jVar jv) throws InvalidNestLevelException {

		JVarUtils jVarUtils = new JVarUtils();

        // This replaces the current value with the string found at position 1 of jVar.
        setResponseValue(jVarUtils.getString(jv, RESPONSEVALUE_INDEX));

    }
	
	//
    //  Method to update the StringWrapper object specified from the jVar specified.
    //
	public void fromJVar(StringWrapper object, jVar jv) throws InvalidNestLevelException {

		JVarUtils jVarUtils = new JVarUtils();

        object.setResponseValue(jVarUtils.getString(jv, RESPONSEVALUE_INDEX));

    }
	
	//
    //  Method to update the StringWrapper object, this service specific,
	//  from the jVar specified.
    //
	public void fromJVar(StringWrapper object, jVar jv, int attrNum) throws InvalidNestLevelException {

		JVarUtils jVarUtils = new JVarUtils();

        // The value is read one level down, at [attrNum, 1].
        object.setResponseValue(jVarUtils.getString(jv, attrNum, RESPONSEVALUE_INDEX));

    }
	
	//
    //  Method to update the StringWrapper object, this service specific,
	//  from the jVar specified.
    //
	public void fromJVar(StringWrapper object, jVar jv, int attrNum, int valueNum) throws InvalidNestLevelException {

		JVarUtils jVarUtils = new JVarUtils();

        // The value is read two levels down, at [attrNum, valueNum, 1].
        object.setResponseValue(jVarUtils.getString(jv, attrNum, valueNum, RESPONSEVALUE_INDEX));

    }
	
	//
    //  Method to update the StringWrapper list, this service specific,
	//  from the jVar specified.
    //
	public void fromJVar(List<StringWrapper> objectList, jVar jv) throws InvalidNestLevelException {

		JVarUtils jVarUtils = new JVarUtils();
		List<StringWrapperConverter> objectConverterList = new ArrayList<StringWrapperConverter>();
		
		// A fresh converter is passed along with the empty list. The get methods on this class
		// build a new converter per element and turn null into an empty one.
		jVarUtils.getJVarObjectList(jv, objectConverterList, new StringWrapperConverter());
		
		dataListFromConverterList(objectConverterList, objectList);

    }
	
	//
    //  Method to update the StringWrapper list, this service specific,
	//  from the jVar specified.
    //
	public void fromJVar(List<StringWrapper> objectList, jVar jv, int attrNum) throws InvalidNestLevelException {

		JVarUtils jVarUtils = new JVarUtils();
		List<StringWrapperConverter> objectConverterList = new ArrayList<StringWrapperConverter>();
		
		jVarUtils.getJVarObjectList(jv, attrNum, objectConverterList, new StringWrapperConverter());

		dataListFromConverterList(objectConverterList, objectList);

    }

	//
    //  Method to update the StringWrapper array, this service specific,
	//  from the jVar specified.
    //
	public void fromJVar(StringWrapper[] objectArray, jVar jv) throws InvalidNestLevelException {

		JVarUtils jVarUtils = new JVarUtils();
		// The temporary array is sized from the number of attributes before it is filled in place.
		// objectArray must then be at least that long, or the copy fails with
		// ArrayIndexOutOfBoundsException.
		StringWrapperConverter[] objectConverterArray = new StringWrapperConverter[jVarUtils.getNumberOfAttributes(jv)];
		
		jVarUtils.getJVarObjectArray(jv, objectConverterArray, new StringWrapperConverter());

		dataArrayFromConverterArray(objectConverterArray, objectArray);

    }

	//
    //  Method to update the StringWrapper array, this service specific,
	//  from the jVar specified.
    //
	public void fromJVar(StringWrapper[] objectArray, jVar jv, int attrNum) throws InvalidNestLevelException {

		JVarUtils jVarUtils = new JVarUtils();
		// The size here comes from the number of values in attrNum, not from the number of
		// attributes, because the elements are read from inside that one attribute.
		StringWrapperConverter[] objectConverterArray = new StringWrapperConverter[jVarUtils.getNumberOfValues(jv, attrNum)];
		
		jVarUtils.getJVarObjectArray(jv, attrNum, objectConverterArray, new StringWrapperConverter());

		dataArrayFromConverterArray(objectConverterArray, objectArray);

    }

	//
    //  Method to return a jVar instance for this StringWrapperConverter instance.
    //
	@Override
	public jVar toJVar() throws InvalidNestLevelException {

		JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();

        // Only position 1 is set, so the new jVar holds just this one value.
        jVarUtils.setValue(jv, RESPONSEVALUE_INDEX, responseValue);

        return jv;

    }
	
	//
    //  Method to return a jVar instance for the StringWrapper instance specified.
    //
	public jVar toJVar(StringWrapper object) throws InvalidNestLevelException {

		JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();

        jVarUtils.setValue(jv, RESPONSEVALUE_INDEX, object.getResponseValue());

        return jv;

    }
	
	//
    //  Method to return a jVar instance
    //
	public jVar toJVar(List<StringWrapper> objectList) throws InvalidNestLevelException {

		JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();

        for (int i = 0; i < objectList.size(); i++) {
			StringWrapperConverter stringWrapperConverter = new StringWrapperConverter();
			dataToConverter(objectList.get(i), stringWrapperConverter);
			// Element i is written at position i + 1, so with three wrappers the positions used
			// are 1, 2 and 3. An empty list returns a jVar with nothing set.
			jVarUtils.setValue(jv, i + 1, stringWrapperConverter);
        }

        return jv;

    }

	//
    //  Method to return a jVar instance
    //
	public jVar toJVar(StringWrapper[] objectArray) throws InvalidNestLevelException {

		JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();

        for (int i = 0; i < objectArray.length; i++) {
			StringWrapperConverter stringWrapperConverter = new StringWrapperConverter();
			dataToConverter(objectArray[i], stringWrapperConverter);
			// The same 1-based mapping applies: array index 0 goes to position 1.
			jVarUtils.setValue(jv, i + 1, stringWrapperConverter);
        }

        return jv;

    }

	@Override
	public JVarObject get(jVar jv)  throws InvalidNestLevelException {
        if (jv == null) {
            // A null jVar gives an instance with responseValue "", not an exception.
            return new StringWrapperConverter();
        } else {
            return new StringWrapperConverter(jv);
        }
	}
	
	//
    //  Method to update this StringWrapperConverter instance from the jVarClient specified.
    //
	@Override
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {

        setResponseValue(JVarClientUtils.getInstance().getString(jv, RESPONSEVALUE_INDEX));

    }
	
	//
    //  Method to update the StringWrapper object, this service specific,
	//  from the jVarClient specified.
    //
	public void fromJVarClient(StringWrapper object, jVarClient jv) throws InvalidNestLevelException {

        object.setResponseValue(JVarClientUtils.getInstance().getString(jv, RESPONSEVALUE_INDEX));

    }
	
	//
    //  Method to update the StringWrapper object, this service specific,
	//  from the jVarClient specified.
    //
	public void fromJVarClient(StringWrapper object, jVarClient jv, int attrNum) throws InvalidNestLevelException {

        object.setResponseValue(JVarClientUtils.getInstance().getString(jv, attrNum, RESPONSEVALUE_INDEX));

    }
	
	//
    //  Method to update the StringWrapper object, this service specific,
	//  from the jVarClient specified.
    //
	public void fromJVarClient(StringWrapper object, jVarClient jv, int attrNum, int valueNum) throws InvalidNestLevelException {

        object.setResponseValue(JVarClientUtils.getInstance().getString(jv, attrNum, valueNum, RESPONSEVALUE_INDEX));

    }
	
	//
    //  Method to update the StringWrapper list, this service specific,
	//  from the jVarClient specified.
    //
	public void fromJVarClient(List<StringWrapper> objectList, jVarClient jv) throws InvalidNestLevelException {

		List<StringWrapperConverter> objectConverterList = new ArrayList<StringWrapperConverter>();
		
		JVarClientUtils.getInstance().getJVarObjectList(jv, objectConverterList, new StringWrapperConverter());
		
		dataListFromConverterList(objectConverterList, objectList);

    }
	
	//
    //  Method to update the StringWrapper list, this service specific,
	//  from the jVarClient specified.
    //
	public void fromJVarClient(List<StringWrapper> objectList, jVarClient jv, int attrNum) throws InvalidNestLevelException {

		List<StringWrapperConverter> objectConverterList = new ArrayList<StringWrapperConverter>();
		
		JVarClientUtils.getInstance().getJVarObjectList(jv, attrNum, objectConverterList, new StringWrapperConverter());

		dataListFromConverterList(objectConverterList, objectList);

    }
	
	//
    //  Method to update the StringWrapper array, this service specific,
	//  from the jVarClient specified.
    //
	public void fromJVarClient(StringWrapper[] objectArray, jVarClient jv) throws InvalidNestLevelException {

		// The temporary array is sized from the attribute count, and objectArray must be at least
		// that long for the copy that follows.
		StringWrapperConverter[] objectConverterArray = new StringWrapperConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		
		JVarClientUtils.getInstance().getJVarObjectArray(jv, objectConverterArray, new StringWrapperConverter());

		dataArrayFromConverterArray(objectConverterArray, objectArray);

    }
	
	//
    //  Method to update the StringWrapper array, this service specific,
	//  from the jVarClient specified.
    //
	public void fromJVarClient(StringWrapper[] objectArray, jVarClient jv, int attrNum) throws InvalidNestLevelException {

		// The size comes from the number of values in attrNum. objectArray must hold at least that
		// many elements.
		StringWrapperConverter[] objectConverterArray = new StringWrapperConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, attrNum)];
		
		JVarClientUtils.getInstance().getJVarObjectArray(jv, attrNum, objectConverterArray, new StringWrapperConverter());

		dataArrayFromConverterArray(objectConverterArray, objectArray);

    }
	
	//
    //  Method to return a jVarClient instance for this StringWrapperConverter instance.
    //
	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(jv, RESPONSEVALUE_INDEX, responseValue);

        return jv;

    }

	//
    //  Method to return a jVarClient instance for the StringWrapper instance specified.
    //
	public jVarClient toJVarClient(StringWrapper object) throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(jv, RESPONSEVALUE_INDEX, object.getResponseValue());

        return jv;

    }

	//
    //  Method to return a jVarClient instance
    //
	public jVarClient toJVarClient(List<StringWrapper> objectList) throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();

        for (int i = 0; i < objectList.size(); i++) {
			StringWrapperConverter stringWrapperConverter = new StringWrapperConverter();
			dataToConverter(objectList.get(i), stringWrapperConverter);
			// The list index is shifted by one for the 1-based positions of the jVarClient.
			JVarClientUtils.getInstance().setValue(jv, i + 1, stringWrapperConverter);
        }

        return jv;

    }

	//
    //  Method to return a jVarClient instance
    //
	public jVarClient toJVarClient(StringWrapper[] objectArray) throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();

        for (int i = 0; i < objectArray.length; i++) {
			StringWrapperConverter stringWrapperConverter = new StringWrapperConverter();
			dataToConverter(objectArray[i], stringWrapperConverter);
			// The array index is shifted by one, so index 0 lands at position 1.
			JVarClientUtils.getInstance().setValue(jv, i + 1, stringWrapperConverter);
        }

        return jv;

    }

	@Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null) {
            // A null jVarClient also gives a default instance holding "".
            return new StringWrapperConverter();
        } else {
            return new StringWrapperConverter(jv);
        }
	}
	
	//
    //  Method to update this StringWrapperConverter instance from the JDyn specified.
    //
	@Override
	public void fromJDyn(JDynArray jDyn) throws InvalidNestLevelException {

		setResponseValue(JDynUtils.getInstance().getString(jDyn, RESPONSEVALUE_INDEX));

    }
	
	//
    //  Method to update the StringWrapper object, this service specific,
	//  from the JDyn specified.
    //
	public void fromJDyn(StringWrapper object, JDynArray jDyn) throws InvalidNestLevelException {

        object.setResponseValue(JDynUtils.getInstance().getString(jDyn, RESPONSEVALUE_INDEX));

    }
	
	//
    //  Method to update the StringWrapper object, this service specific,
	//  from the JDyn specified.
    //
	public void fromJDyn(StringWrapper object, JDynArray jDyn, int fieldNum) throws InvalidNestLevelException {

        object.setResponseValue(JDynUtils.getInstance().getString(jDyn, fieldNum, RESPONSEVALUE_INDEX));

    }
	
	//
    //  Method to update the StringWrapper object, this service specific,
	//  from the JDyn specified.
    //
	public void fromJDyn(StringWrapper object, JDynArray jDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {

        object.setResponseValue(JDynUtils.getInstance().getString(jDyn, fieldNum, valueNum, RESPONSEVALUE_INDEX));

    }
	
	//
    //  Method to update the StringWrapper list, this service specific,
	//  from the JDyn specified.
    //
	public void fromJDyn(List<StringWrapper> objectList, JDynArray jDyn) throws InvalidNestLevelException {

		List<StringWrapperConverter> objectConverterList = new ArrayList<StringWrapperConverter>();
		
		JDynUtils.getInstance().getJDynObjectList(jDyn, objectConverterList, new StringWrapperConverter());
		
		dataListFromConverterList(objectConverterList, objectList);

    }
	
	//
    //  Method to update the StringWrapper list, this service specific,
	//  from the JDyn specified.
    //
	public void fromJDyn(List<StringWrapper> objectList, JDynArray jDyn, int fieldNum) throws InvalidNestLevelException {

		List<StringWrapperConverter> objectConverterList = new ArrayList<StringWrapperConverter>();
		
		JDynUtils.getInstance().getJDynObjectList(jDyn, fieldNum, objectConverterList, new StringWrapperConverter());

		dataListFromConverterList(objectConverterList, objectList);

    }

	//
    //  Method to update the StringWrapper list, this service specific,
	//  from the JDyn specified.
    //
	public void fromJDyn(List<StringWrapper> objectList, JDynArray jDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {

		List<StringWrapperConverter> objectConverterList = new ArrayList<StringWrapperConverter>();
		
		JDynUtils.getInstance().getJDynObjectList(jDyn, fieldNum, valueNum, objectConverterList, new StringWrapperConverter());
		
		dataListFromConverterList(objectConverterList, objectList);

    }

	//
    //  Method to update the StringWrapper array, this service specific,
	//  from the JDyn specified.
    //
	public void fromJDyn(StringWrapper[] objectArray, JDynArray jDyn) throws InvalidNestLevelException {

		// The size comes from the JDynArray's attribute count. objectArray must be at least that
		// long.
		StringWrapperConverter[] objectConverterArray = new StringWrapperConverter[jDyn.getNumberOfAttributes()];
		
		JDynUtils.getInstance().getJDynObjectArray(jDyn, objectConverterArray, new StringWrapperConverter());

		dataArrayFromConverterArray(objectConverterArray, objectArray);

    }

	//
    //  Method to update the StringWrapper array, this service specific,
	//  from the JDyn specified.
    //
	public void fromJDyn(StringWrapper[] objectArray, JDynArray jDyn, int fieldNum) throws InvalidNestLevelException {

		// The size comes from the number of values in fieldNum. objectArray must hold at least
		// that many elements.
		StringWrapperConverter[] objectConverterArray = new StringWrapperConverter[jDyn.getNumberOfValues(fieldNum)];
		
		JDynUtils.getInstance().getJDynObjectArray(jDyn, fieldNum, objectConverterArray, new StringWrapperConverter());

		dataArrayFromConverterArray(objectConverterArray, objectArray);

    }

	//
    //  Method to update the StringWrapper array, this service specific,
	//  from the JDyn specified.
    //
	public void fromJDyn(StringWrapper[] objectArray, JDynArray jDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {

		//
        // This is a simple array of objects, no further nesting. So the array has to be based on one-dimension.
        //
		for (int i = 1; i <= jDyn.getNumberOfSubValues(fieldNum, valueNum); i++) {
            StringWrapper object = new StringWrapper();
            object.setResponseValue(JDynUtils.getInstance().getString(jDyn, fieldNum, valueNum, i));
            // The loop counts subvalues from 1, so element i - 1 of the Java array receives
            // subvalue i.
            objectArray[i-1] = object;
		}

	}

	//
    //  Method to return a JDyn instance for this StringWrapperConverter instance.
    //
	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {

        JDynArray jDyn = new JDynArray();

        // Position 1 of a new JDynArray receives the current responseValue.
        JDynUtils.getInstance().setValue(jDyn, RESPONSEVALUE_INDEX, responseValue);

        return jDyn;

    }
	
	//
    //  Method to return a JDyn instance for the StringWrapper instance specified.
    //
	public JDynArray toJDyn(StringWrapper object) throws InvalidNestLevelException {

        JDynArray jDyn = new JDynArray();

        // The wrapper's value passes through getStringValue before it is stored. toJDyn() on this
        // instance writes responseValue as it stands.
        JDynUtils.getInstance().setValue(jDyn, RESPONSEVALUE_INDEX, JDynUtils.getInstance().getStringValue(object.getResponseValue()));

        return jDyn;

    }
	
	//
    //  Method to put the StringWrapper instance specified to the field defined within array-variable
    // 	specified.
    //
	public void toJDyn(StringWrapper object, JDynArray jDyn, int fieldNum) throws InvalidNestLevelException {

        // The value is written at [fieldNum, 1], so the field must be one level above the
        // wrapper's single position.
        JDynUtils.getInstance().setValue(jDyn, fieldNum, RESPONSEVALUE_INDEX, JDynUtils.getInstance().getStringValue(object.getResponseValue()));

    }
	
	//
    //  Method to put the StringWrapper instance specified to position defined within array-variable
    // 	specified.
    //
	public void toJDyn(StringWrapper object, JDynArray jDyn, int attrNum, int valueNum) throws InvalidNestLevelException {

        // The value is written at [attrNum, valueNum, 1], which is the deepest level used in this
        // class.
        JDynUtils.getInstance().setValue(jDyn, attrNum, valueNum, RESPONSEVALUE_INDEX, JDynUtils.getInstance().getStringValue(object.getResponseValue()));

    }

	//
    //  Method to return a JDyn instance for the StringWrapper list specified.
    //
	public JDynArray toJDyn(List<StringWrapper> objectList) throws InvalidNestLevelException {

        JDynArray jDyn = new JDynArray();
        
        List<StringWrapperConverter> objectConverterList = new ArrayList<StringWrapperConverter>();
        
        dataListToConverterList(objectList, objectConverterList);

        // The whole list is converted first and then handed over in one call, so the wrappers are
        // not touched after conversion.
        JDynUtils.getInstance().setJDynObjectList(jDyn, objectConverterList);

        return jDyn;

    }
	
	//
    //  Method to put the JDyn instance for StringWrapper specified to position defined within
    // 	array-variable specified.
    //
	public void toJDyn(List<StringWrapper> objectList, JDynArray jDyn, int fieldNum) throws InvalidNestLevelException {

        List<StringWrapperConverter> objectConverterList = new ArrayList<StringWrapperConverter>();
        
        dataListToConverterList(objectList, objectConverterList);

        // The converted list is placed under fieldNum, not at the top level.
        JDynUtils.getInstance().setJDynObjectList(jDyn, fieldNum, objectConverterList);

    }
	
	//
    //  Method to put the JDyn instance for StringWrapper specified to position defined within
    // 	array-variable specified.
    //
	public void toJDyn(List<StringWrapper> objectList, JDynArray jDyn, int attrNum, int valueNum) throws InvalidNestLevelException {

        //
        //  This is a simple array of objects, no further nesting. So only an empty list is
        //  allowed here; the position [attrNum,valueNum,1] is then initialized to ''.
        //
        if (objectList.size() > 0) {
        	// This always throws, so nothing is written to jDyn when the list is non-empty.
        	illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
        	// An empty list is the only one accepted at this depth. It writes "" at
        	// [attrNum,valueNum,1] so that the position exists in the array, even with no objects
        	// in it.
        	jDyn.insert("", attrNum, valueNum, 1);
        }

	}

	//
    //  Method to return a JDyn instance for the StringWrapper array specified.
    //
	public JDynArray toJDyn(StringWrapper[] objectArray) throws InvalidNestLevelException {

        JDynArray jDyn = new JDynArray();

        for (int i = 0; i < objectArray.length; i++) {
        	// Each array element gets its own attribute, i + 1. A two-element array fills
        	// attributes 1 and 2, each with the value at position 1.
        	toJDyn(objectArray[i], jDyn, (i + 1));
        }

        return jDyn;

    }
	
	//
    //  Method to put the JDyn instance for StringWrapper specified to position defined within
    // 	array-variable specified.
    //
	public void toJDyn(StringWrapper[] objectArray, JDynArray jDyn, int attrNum) throws InvalidNestLevelException {

        for (int i = 0; i < objectArray.length; i++) {
        	// Here every element stays inside attrNum and takes value i + 1 there, so the elements
        	// fill values 1, 2 and so on of that attribute.
        	toJDyn(objectArray[i], jDyn, attrNum, (i + 1));
        }

    }

	//
    //  Method to put the JDyn instance for StringWrapper specified to position defined within
    // 	array-variable specified.
    //
	public void toJDyn(StringWrapper[] objectArray, JDynArray jDyn, int attrNum, int valueNum) throws InvalidNestLevelException {

        //
        //  This is a simple array of objects, no further nesting. So only an empty array is
        //  allowed here; the position [attrNum,valueNum,1] is then initialized to ''.
        //
        if (objectArray.length > 0) {
        	// Any element at all is rejected before anything is written to jDyn.
        	illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
        	// Only an empty array reaches this line. It writes "" at [attrNum,valueNum,1] so that
        	// the position is still created.
        	jDyn.insert("", attrNum, valueNum, 1);
        }

	}
	
	//
	//  Method to handle illegal nest level functionality.
	//
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		
		// This always throws. The method exists so that the nesting checks above share one place
		// that raises InvalidNestLevelException.
		throw new InvalidNestLevelException(errorMessage);
		
	}

	@Override
	public JDynObject get(JDynArray jDyn)  throws InvalidNestLevelException {
        if (jDyn == null) {
            // A null JDynArray gives a default instance whose field is "".
            return new StringWrapperConverter();
        } else {
            return new StringWrapperConverter(jDyn);
        }
	}
}
