/*
 * Converts a ModifiedValue, which carries a single string, to and from three multi-level record
 * forms: jVar, jVarClient and JDynArray. Each form has its own block of methods. The from methods
 * read the string at VALUE_INDEX, or one level below a given attribute or value. The to methods
 * build a new container or write into one the caller passes in. List and array overloads copy each
 * data object into a ModifiedValueConverter (or back) and hand those converters to the matching
 * utility class. Each instance holds only its own value field.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.ModifiedValue;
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
 * Holds one string and implements the jVar, jVarClient and JDyn object interfaces, so an instance
 * can itself be written into, or read out of, a container as one element.
 */
public class ModifiedValueConverter implements JVarObject, JVarClientObject, JDynObject {
    /**
     * Position of the string inside a container. Positions here count from 1, as the loops that
     * write element i at i + 1 show.
     */
    final int VALUE_INDEX=1;
    /**
     * Starts as "" through init, so a converter built with no source holds an empty string rather
     * than null.
     */
    private String value;

    public ModifiedValueConverter() {
	init();
    }

    /**
     * Every constructor calls this before reading a source, so value is set before any from method
     * runs.
     */
    private void init() {
	this.value = "";
    }

    /**
     * Builds a converter whose value is read from position 1 of the given jVar; any
     * InvalidNestLevelException from the read propagates out of the constructor.
     */
    public ModifiedValueConverter(jVar jvar) throws InvalidNestLevelException {
	init();
	fromJVar(jvar);
    }
    
    public ModifiedValueConverter(jVarClient jvar) throws InvalidNestLevelException {
	init();
	fromJVarClient(jvar);
    }
    
    public ModifiedValueConverter(JDynArray jdyn) throws InvalidNestLevelException {
	init();
	fromJDyn(jdyn);
    }

    public String getValue() {
	return this.value;
    }

    public void setValue(String value) {
	this.value = value;
    }

    //Shared

    public void dataToConverter (ModifiedValue from, ModifiedValueConverter to) throws InvalidNestLevelException {
	   // Copies only the string reference; String is immutable, so the two objects cannot affect
	   // each other through it.
	   to.setValue(from.getValue());
	}

	/**
	 * Reverse of dataToConverter: the converter's string is put into the data object.
	 */
	public void dataFromConverter (ModifiedValueConverter from, ModifiedValue to) throws InvalidNestLevelException {
	   to.setValue(from.getValue());
	}

	/**
	 * Appends to the target list and never clears it, so earlier entries stay ahead of the new
	 * ones; order follows the source, and an empty source leaves the target unchanged.
	 */
	public void dataListToConverterList (List<ModifiedValue> from, List<ModifiedValueConverter> to) throws InvalidNestLevelException {
	   for (int i = 0; i < from.size(); i++) {
		   ModifiedValueConverter converterObject = new ModifiedValueConverter();
	       dataToConverter(from.get(i), converterObject);
	       to.add(converterObject);
	    }
	}

	/**
	 * Appends one new ModifiedValue per converter, in source order; entries already in the target
	 * are kept.
	 */
	public void dataListFromConverterList (List<ModifiedValueConverter> from, List<ModifiedValue> to) throws InvalidNestLevelException {
	    for (int i = 0; i < from.size(); i++) {
	       ModifiedValue dataObject = new ModifiedValue();
	       dataFromConverter(from.get(i), dataObject);
	       to.add(dataObject);
	    }
	}

	/**
	 * Fills to[0..from.length-1] with new converters, so the target must be at least as long as
	 * the source or an ArrayIndexOutOfBoundsException is thrown; any further slots are left as
	 * they were.
	 */
	public void dataArrayToConverterArray (ModifiedValue[] from, ModifiedValueConverter[] to) throws InvalidNestLevelException {
	   for (int i = 0; i < from.length; i++) {
	       ModifiedValueConverter converterObject = new ModifiedValueConverter();
	       dataToConverter(from[i], converterObject);
	       to[i] = converterObject;
	    }
	}

	/**
	 * Same sizing rule as the forward array copy: the target needs at least from.length slots. The
	 * array-reading from methods size their converter array from the container, so the caller's
	 * array must be at least that large.
	 */
	public void dataArrayFromConverterArray (ModifiedValueConverter[] from, ModifiedValue[] to) throws InvalidNestLevelException {
	   for (int i = 0; i < from.length; i++) {
	       ModifiedValue dataObject = new ModifiedValue();
	       dataFromConverter(from[i], dataObject);
	       to[i] = dataObject;
	    }
	}

    // JVar

    @Override
	public void fromJVar(jVar from) throws InvalidNestLevelException {
    	// Fills this instance's own value, while the overloads below write into a ModifiedValue
    	// the caller passes in. A new JVarUtils is made on each call.
    	JVarUtils jVarUtils = new JVarUtils();
    	setValue(jVarUtils.getString(from, VALUE_INDEX));
    }

    /**
     * Reads position 1 straight into the data object, with no converter in between.
     */
    public void fromJVar(ModifiedValue to, jVar from) throws InvalidNestLevelException {
    	JVarUtils jVarUtils = new JVarUtils();
    	to.setValue(jVarUtils.getString(from, VALUE_INDEX));
    }

    /**
     * Reads one level below the given attribute; for example, attributeNumber 3 reads position (3,
     * 1).
     */
    public void fromJVar(ModifiedValue to, jVar from, int attributeNumber) throws InvalidNestLevelException {
    	JVarUtils jVarUtils = new JVarUtils();
    	to.setValue(jVarUtils.getString(from, attributeNumber, VALUE_INDEX));
    }

    /**
     * Reads at (attributeNumber, valueNumber, 1), the deepest of the jVar single-object reads
     * here.
     */
    public void fromJVar(ModifiedValue to, jVar from, int attributeNumber, int valueNumber) throws InvalidNestLevelException {
    	JVarUtils jVarUtils = new JVarUtils();
    	to.setValue(jVarUtils.getString(from, attributeNumber, valueNumber, VALUE_INDEX));
    }

    /**
     * The utility fills cList with converters built from the jVar, and these are then appended to
     * the caller's list as new ModifiedValue objects.
     */
    public void fromJVar(List<ModifiedValue> to, jVar from) throws InvalidNestLevelException {
    	JVarUtils jVarUtils = new JVarUtils();
    	List<ModifiedValueConverter> cList = new ArrayList<ModifiedValueConverter>();
    	jVarUtils.getJVarObjectList(from, cList, new ModifiedValueConverter());
    	dataListFromConverterList(cList, to);
    }

    /**
     * Like the whole-jVar list read, but taken from the values of one attribute.
     */
    public void fromJVar(List<ModifiedValue> to, jVar from, int attributeNumber) throws InvalidNestLevelException {
    	JVarUtils jVarUtils = new JVarUtils();
    	List<ModifiedValueConverter> cList = new ArrayList<ModifiedValueConverter>();
    	jVarUtils.getJVarObjectList(from, attributeNumber, cList, new ModifiedValueConverter());
    	dataListFromConverterList(cList, to);
    }

    /**
     * The converter array gets one slot per attribute of the jVar, and the utility fills it. The
     * copy then runs over that many entries, so the caller's array must be at least that long.
     */
    public void fromJVar(ModifiedValue [] to, jVar from) throws InvalidNestLevelException {
    	JVarUtils jVarUtils = new JVarUtils();
    	ModifiedValueConverter [] cArray = new ModifiedValueConverter[jVarUtils.getNumberOfAttributes(from)];
    	jVarUtils.getJVarObjectArray(from, cArray, new ModifiedValueConverter());
    	dataArrayFromConverterArray(cArray, to);
    }

    /**
     * Sized by the number of values in the given attribute, so the caller's array must hold at
     * least that many.
     */
    public void fromJVar(ModifiedValue [] to, jVar from, int attributeNumber) throws InvalidNestLevelException {
    	JVarUtils jVarUtils = new JVarUtils();
    	ModifiedValueConverter [] cArray = new ModifiedValueConverter[jVarUtils.getNumberOfValues(from, attributeNumber)];
    	jVarUtils.getJVarObjectArray(from, attributeNumber, cArray, new ModifiedValueConverter());
    	dataArrayFromConverterArray(cArray, to);
    }



    /**
     * Writes this instance's value at position 1 of a new jVar obtained from jVarFactory.
     */
    @Override
	public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar to = jVarFactory.get();
        jVarUtils.setValue(to, VALUE_INDEX, value);
        return to;
    }

    /**
     * Same as the no-argument form, but the string comes from the given data object, not from this
     * instance.
     */
    public jVar toJVar(ModifiedValue from) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar to = jVarFactory.get();
        jVarUtils.setValue(to, VALUE_INDEX, from.getValue());
        return to;
    }

    /**
     * Each element is wrapped in a converter and written at position i + 1, so a list of three
     * values fills positions 1, 2 and 3. An empty list gives a jVar with nothing set.
     */
    public jVar toJVar(List<ModifiedValue> from) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar to = jVarFactory.get();
        for (int i = 0; i < from.size(); i++) {
		   ModifiedValueConverter converterObject = new ModifiedValueConverter();
	       dataToConverter(from.get(i), converterObject);
	       jVarUtils.setValue(to, i + 1, converterObject);
		}
        return to;
    }

    /**
     * Array version of the list write, using the same i + 1 positioning.
     */
    public jVar toJVar(ModifiedValue[] from) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar to = jVarFactory.get();
        for (int i = 0; i < from.length; i++) {
		   ModifiedValueConverter converterObject = new ModifiedValueConverter();
	       dataToConverter(from[i], converterObject);
	       jVarUtils.setValue(to, i + 1, converterObject);
		}
        return to;
    }

    /**
     * A null source gives an empty converter holding ""; otherwise a converter is built by reading
     * the jVar.
     */
    public JVarObject get(jVar value) throws InvalidNestLevelException {
	if (value == null) {
	    return new ModifiedValueConverter();
	} else {
	    return new ModifiedValueConverter(value);
	}
    }

    // JVarClient

    @Override
	public void fromJVarClient(jVarClient from) throws InvalidNestLevelException {
    	// The jVarClient block mirrors the jVar block, but it takes the shared JVarClientUtils
    	// instance from getInstance instead of creating a utility object per call.
    	JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
    	setValue(jVarUtils.getString(from, VALUE_INDEX));
    }

    public void fromJVarClient(ModifiedValue to, jVarClient from) throws InvalidNestLevelException {
    	JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
    	to.setValue(jVarUtils.getString(from, VALUE_INDEX));
    }

    /**
     * Reads at (attributeNumber, 1) of the client value into the data object.
     */
    public void fromJVarClient(ModifiedValue to, jVarClient from, int attributeNumber) throws InvalidNestLevelException {
    	JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
    	to.setValue(jVarUtils.getString(from, attributeNumber, VALUE_INDEX));
    }

    /**
     * Reads at (attributeNumber, valueNumber, 1) of the client value into the data object.
     */
    public void fromJVarClient(ModifiedValue to, jVarClient from, int attributeNumber, int valueNumber) throws InvalidNestLevelException {
    	JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
    	to.setValue(jVarUtils.getString(from, attributeNumber, valueNumber, VALUE_INDEX));
    }

    public void fromJVarClient(List<ModifiedValue> to, jVarClient from) throws InvalidNestLevelException {
    	JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
    	List<ModifiedValueConverter> cList = new ArrayList<ModifiedValueConverter>();
    	// Collects one converter per element, then appends matching ModifiedValue objects to the
    	// caller's list.
    	jVarUtils.getJVarObjectList(from, cList, new ModifiedValueConverter());
    	dataListFromConverterList(cList, to);
    }

    public void fromJVarClient(List<ModifiedValue> to, jVarClient from, int attributeNumber) throws InvalidNestLevelException {
    	JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
    	List<ModifiedValueConverter> cList = new ArrayList<ModifiedValueConverter>();
    	jVarUtils.getJVarObjectList(from, attributeNumber, cList, new ModifiedValueConverter());
    	dataListFromConverterList(cList, to);
    }

    public void fromJVarClient(ModifiedValue [] to, jVarClient from) throws InvalidNestLevelException {
    	JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
    	// One slot per attribute of the client value; the caller's array must be at least that
    	// long.
    	ModifiedValueConverter [] cArray = new ModifiedValueConverter[jVarUtils.getNumberOfAttributes(from)];
    	jVarUtils.getJVarObjectArray(from, cArray, new ModifiedValueConverter());
    	dataArrayFromConverterArray(cArray, to);
    }

    public void fromJVarClient(ModifiedValue [] to, jVarClient from, int attributeNumber) throws InvalidNestLevelException {
    	JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
    	// Sized by the values in one attribute; the caller's array must be at least that long.
    	ModifiedValueConverter [] cArray = new ModifiedValueConverter[jVarUtils.getNumberOfValues(from, attributeNumber)];
    	jVarUtils.getJVarObjectArray(from, attributeNumber, cArray, new ModifiedValueConverter());
    	dataArrayFromConverterArray(cArray, to);
    }



    /**
     * Writes this instance's value at position 1 of a new jVarClient from jVarClientFactory.
     */
    @Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {
        JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
        jVarClient to = jVarClientFactory.get();
        jVarUtils.setValue(to, VALUE_INDEX, value);
        return to;
    }

    public jVarClient toJVarClient(ModifiedValue from) throws InvalidNestLevelException {
        JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
        jVarClient to = jVarClientFactory.get();
        jVarUtils.setValue(to, VALUE_INDEX, from.getValue());
        return to;
    }

    /**
     * Writes element i at position i + 1 as a converter object; an empty list returns a jVarClient
     * with nothing set.
     */
    public jVarClient toJVarClient(List<ModifiedValue> from) throws InvalidNestLevelException {
        JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
        jVarClient to = jVarClientFactory.get();
        for (int i = 0; i < from.size(); i++) {
		   ModifiedValueConverter converterObject = new ModifiedValueConverter();
	       dataToConverter(from.get(i), converterObject);
	       jVarUtils.setValue(to, i + 1, converterObject);
		}
        return to;
    }

    public jVarClient toJVarClient(ModifiedValue[] from) throws InvalidNestLevelException {
        JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
        jVarClient to = jVarClientFactory.get();
        for (int i = 0; i < from.length; i++) {
		   ModifiedValueConverter converterObject = new ModifiedValueConverter();
	       dataToConverter(from[i], converterObject);
	       jVarUtils.setValue(to, i + 1, converterObject);
		}
        return to;
    }

    /**
     * A null source gives an empty converter; otherwise one is read from the client value.
     */
    public JVarClientObject get(jVarClient value) throws InvalidNestLevelException {
	if (value == null) {
	    return new ModifiedValueConverter();
	} else {
	    return new ModifiedValueConverter(value);
	}
    }

    
    // JDyn

    @Override
	public void fromJDyn(JDynArray from) throws InvalidNestLevelException {
    	JDynUtils jDynUtils = JDynUtils.getInstance();
    	// The JDyn block takes the JDynUtils instance from getInstance and fills this instance's
    	// value from position 1.
    	setValue(jDynUtils.getString(from, VALUE_INDEX));
    }

    public void fromJDyn(ModifiedValue to, JDynArray from) throws InvalidNestLevelException {
    	JDynUtils jDynUtils = JDynUtils.getInstance();
    	to.setValue(jDynUtils.getString(from, VALUE_INDEX));
    }

    public void fromJDyn(ModifiedValue to, JDynArray from, int attributeNumber) throws InvalidNestLevelException {
    	JDynUtils jDynUtils = JDynUtils.getInstance();
    	to.setValue(jDynUtils.getString(from, attributeNumber, VALUE_INDEX));
    }

    public void fromJDyn(ModifiedValue to, JDynArray from, int attributeNumber, int valueNumber) throws InvalidNestLevelException {
    	JDynUtils jDynUtils = JDynUtils.getInstance();
    	to.setValue(jDynUtils.getString(from, attributeNumber, valueNumber, VALUE_INDEX));
    }

    public void fromJDyn(List<ModifiedValue> to, JDynArray from) throws InvalidNestLevelException {
    	JDynUtils jDynUtils = JDynUtils.getInstance();
    	List<ModifiedValueConverter> cList = new ArrayList<ModifiedValueConverter>();
    	// Converters built from the array's elements are appended to the caller's list as new
    	// ModifiedValue objects.
    	jDynUtils.getJDynObjectList(from, cList, new ModifiedValueConverter());
    	dataListFromConverterList(cList, to);
    }

    public void fromJDyn(List<ModifiedValue> to, JDynArray from, int attributeNumber) throws InvalidNestLevelException {
    	JDynUtils jDynUtils = JDynUtils.getInstance();
    	List<ModifiedValueConverter> cList = new ArrayList<ModifiedValueConverter>();
    	jDynUtils.getJDynObjectList(from, attributeNumber, cList, new ModifiedValueConverter());
    	dataListFromConverterList(cList, to);
    }

    public void fromJDyn(List<ModifiedValue> to, JDynArray from, int attributeNumber, int valueNumber) throws InvalidNestLevelException {
    	JDynUtils jDynUtils = JDynUtils.getInstance();
    	List<ModifiedValueConverter> cList = new ArrayList<ModifiedValueConverter>();
    	// Reads the elements found under (attributeNumber, valueNumber); only the JDyn form has
    	// this list overload at value depth.
    	jDynUtils.getJDynObjectList(from, attributeNumber, valueNumber, cList, new ModifiedValueConverter());
    	dataListFromConverterList(cList, to);
    }

    public void fromJDyn(ModifiedValue [] to, JDynArray from) throws InvalidNestLevelException {
    	JDynUtils jDynUtils = JDynUtils.getInstance();
    	// The slot count comes from the JDynArray's own attribute count, not from a utility call.
    	ModifiedValueConverter [] cArray = new ModifiedValueConverter[from.getNumberOfAttributes()];
    	jDynUtils.getJDynObjectArray(from, cArray, new ModifiedValueConverter());
    	dataArrayFromConverterArray(cArray, to);
    }

    public void fromJDyn(ModifiedValue [] to, JDynArray from, int attributeNumber) throws InvalidNestLevelException {
    	JDynUtils jDynUtils = JDynUtils.getInstance();
    	// Sized by the values under the given attribute.
    	ModifiedValueConverter [] cArray = new ModifiedValueConverter[from.getNumberOfValues(attributeNumber)];
    	jDynUtils.getJDynObjectArray(from, attributeNumber, cArray, new ModifiedValueConverter());
    	dataArrayFromConverterArray(cArray, to);
    }
    
    public void fromJDyn(ModifiedValue [] to, JDynArray from, int attributeNumber, int valueNumber) throws InvalidNestLevelException {
    	// Reads each sub-value of (attributeNumber, valueNumber) straight into a new
    	// ModifiedValue, with no converter. Sub-value i goes to to[i-1], so two sub-values fill
    	// to[0] and to[1], and the caller's array needs at least that many slots.
    	for (int i=1; i<=from.getNumberOfSubValues(attributeNumber, valueNumber); i++) {
	    	ModifiedValue byIndex = new ModifiedValue();
	    	byIndex.setValue(JDynUtils.getInstance().getString(from, attributeNumber, valueNumber, i));
	    	to[i-1] = byIndex;
    	}
    }



    @Override
	public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynUtils jDynUtils = JDynUtils.getInstance();
        // Writes this instance's value at position 1 of a new, empty JDynArray.
        JDynArray to = new JDynArray();
        jDynUtils.setValue(to, VALUE_INDEX, value);
        return to;
    }

    /**
     * The string is passed through getStringValue before it is stored; the jVar and jVarClient
     * writes store the raw value.
     */
    public JDynArray toJDyn(ModifiedValue from) throws InvalidNestLevelException {
        JDynUtils jDynUtils = JDynUtils.getInstance();
        JDynArray to = new JDynArray();
        jDynUtils.setValue(to, VALUE_INDEX, jDynUtils.getStringValue(from.getValue()));
        return to;
    }
    
    /**
     * Writes into an existing array at (attributeNumber, 1).
     */
    public void toJDyn(ModifiedValue from, JDynArray to, int attributeNumber) throws InvalidNestLevelException {
        JDynUtils jDynUtils = JDynUtils.getInstance();
        jDynUtils.setValue(to, attributeNumber, 1, jDynUtils.getStringValue(from.getValue()));
    }

    /**
     * Writes into an existing array at (attributeNumber, valueNumber, 1).
     */
    public void toJDyn(ModifiedValue from, JDynArray to, int attributeNumber, int valueNumber) throws InvalidNestLevelException {
    	JDynUtils jDynUtils = JDynUtils.getInstance();
    	jDynUtils.setValue(to, attributeNumber, valueNumber, 1, jDynUtils.getStringValue(from.getValue()));
    }

    /**
     * Converts the list to converters first, because setJDynObjectList takes converter objects
     * rather than data objects.
     */
    public JDynArray toJDyn(List<ModifiedValue> from) throws InvalidNestLevelException {
        JDynUtils jDynUtils = JDynUtils.getInstance();
        JDynArray to = new JDynArray();
        List<ModifiedValueConverter> cList = new ArrayList<ModifiedValueConverter>();
        dataListToConverterList(from, cList);
        jDynUtils.setJDynObjectList(to, cList);
        return to;
    }

    public void toJDyn(List<ModifiedValue> from, JDynArray to, int attributeNumber) throws InvalidNestLevelException {
        JDynUtils jDynUtils = JDynUtils.getInstance();
        List<ModifiedValueConverter> cList = new ArrayList<ModifiedValueConverter>();
        dataListToConverterList(from, cList);
        // Writes the converters under the given attribute of an existing array.
        jDynUtils.setJDynObjectList(to, attributeNumber, cList);
    }

    public void toJDyn(List<ModifiedValue> from, JDynArray to, int attributeNumber, int valueNumber) throws InvalidNestLevelException {
    	// A non-empty list cannot be stored at this depth, so illegalNestLevel throws. An empty
    	// list instead inserts "" at (attributeNumber, valueNumber, 1).
    	if(from.size()>0){
    		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    	}
    	else{
    		to.insert("", attributeNumber, valueNumber, 1);
    	}
    }

    /**
     * Element i goes through the attribute-level write to (i + 1, 1); for example, two elements
     * fill (1, 1) and (2, 1). This array version writes each element itself, while the list
     * version calls setJDynObjectList.
     */
    public JDynArray toJDyn(ModifiedValue[] from) throws InvalidNestLevelException {
        JDynArray to = new JDynArray();
        for (int i = 0; i < from.length; i++) {
		   toJDyn(from[i], to, i + 1);
		}
        return to;
    }

    /**
     * Element j is written at (attributeNumber, j + 1, 1), one value per element.
     */
    public void toJDyn(ModifiedValue[] from, JDynArray to, int attributeNumber) throws InvalidNestLevelException {
        for (int j = 0; j < from.length; j++) {
		   toJDyn(from[j], to, attributeNumber, j + 1);
		}
    }

    public void toJDyn(ModifiedValue[] from, JDynArray to, int attributeNumber, int valueNumber) throws InvalidNestLevelException {
    	// Same rule as the list form at this depth: a non-empty array throws, and an empty one
    	// inserts "" at (attributeNumber, valueNumber, 1).
    	if(from.length>0){
    		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    	}
    	else{
    		to.insert("", attributeNumber, valueNumber, 1);
    	}
    }

    
    
	/**
	 * Always throws InvalidNestLevelException with the given message and never returns normally.
	 */
	public void illegalNestLevel(
			String message) throws InvalidNestLevelException{					
    	throw new InvalidNestLevelException(message);
    }
    
    /**
     * A null array gives an empty converter; otherwise one is built by reading position 1 of the
     * array.
     */
    public JDynObject get(JDynArray value) throws InvalidNestLevelException {
		if (value == null) {
		    return new ModifiedValueConverter();
		} else {
		    return new ModifiedValueConverter(value);
		}
	}

}
