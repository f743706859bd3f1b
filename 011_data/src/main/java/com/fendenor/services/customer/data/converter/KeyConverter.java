/*
 * Converts a customer key between the plain Key data object and three multi-value record forms:
 * jVar, jVarClient and JDynArray. For each form there are instance methods that read or write this
 * converter's own customerID, plus overloads that work on a separate Key, a List or an array. The
 * List and array overloads usually build one temporary KeyConverter per element and copy the value
 * with dataToConverter or dataFromConverter. The only field sits at position 1 of a record. Extra
 * int arguments pick a deeper attribute or value position, and the field is read or written at
 * position 1 inside it.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.Key;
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

public class KeyConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Position of customerID inside a record, shared by every read and write. In nested calls such
     * as getString(jv, index, CUSTOMERID_INDEX) it is the innermost position, after the caller's
     * indexes.
     */
    final int CUSTOMERID_INDEX = 1;

    /**
     * init sets this to an empty string, so a new converter holds null only if setCustomerID is
     * later given null.
     */
    private String customerID;

    /**
     * Every constructor calls this before any fromX read, so the field starts from a known value.
     */
    private void init() {
        this.customerID = "";
    }

    //Constructors

    public KeyConverter() {
        init();
    }

    /**
     * Fills customerID from position 1 of the given jVar. get(jVar) uses this to build a converter
     * from a non-null record.
     */
    public KeyConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }

    public KeyConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

    public KeyConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    //Getters and Setters

    public String getCustomerID() {
        return this.customerID;
    }

    public void setCustomerID(String newCustomerID) {
        this.customerID = newCustomerID;
    }

    //Conversions between Data layer and Converter layer

    public void dataToConverter(Key data, KeyConverter c) throws InvalidNestLevelException {
        // Neither copy method uses this instance's own field. Any converter can copy between the
        // two objects given, and a null argument fails with a NullPointerException.
        c.setCustomerID(data.getCustomerID());
    }

    public void dataFromConverter(KeyConverter c, Key data) throws InvalidNestLevelException {
        data.setCustomerID(c.getCustomerID());
    }

    /**
     * Appends to cs without clearing it, keeping the source order. An empty datas list leaves cs
     * unchanged.
     */
    public void dataListToConverterList(List<Key> datas, List<KeyConverter> cs) throws InvalidNestLevelException {
        int listSize = datas.size();
        for (int i=0; i < listSize; i++) {
            KeyConverter c = new KeyConverter();
            dataToConverter(datas.get(i), c);
            cs.add(c);
        }
    }

    /**
     * Appends a new Key per converter to datas, keeping order. Existing entries in datas stay in
     * place.
     */
    public void dataListFromConverterList(List<KeyConverter> cs, List<Key> datas) throws InvalidNestLevelException {
        int listSize = cs.size();
        for (int i=0; i < listSize; i++) {
            Key data = new Key();
            dataFromConverter(cs.get(i), data);
            datas.add(data);
        }
    }

    /**
     * cs must be at least as long as datas, or the loop throws ArrayIndexOutOfBoundsException.
     * Extra slots in cs are left untouched.
     */
    public void dataArrayToConverterArray(Key[] datas, KeyConverter[] cs) throws InvalidNestLevelException {
        int arrayLength = datas.length;
        for (int i=0; i < arrayLength; i++) {
            KeyConverter c = new KeyConverter();
            dataToConverter(datas[i], c);
            cs[i] = c;
        }
    }

    /**
     * datas must be at least as long as cs. The array readers below size cs from the record, so
     * the caller's Key[] must fit that count.
     */
    public void dataArrayFromConverterArray(KeyConverter[] cs, Key[] datas) throws InvalidNestLevelException {
        int arrayLength = cs.length;
        for (int i=0; i < arrayLength; i++) {
            Key data = new Key();
            dataFromConverter(cs[i], data);
            datas[i] = data;
        }
    }

    //JVAR

    @Override
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();

        // Reads from the top level of jv, position 1.
        this.setCustomerID(jVarUtils.getString(jv, CUSTOMERID_INDEX));
    }

    public void fromJVar(Key data, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();

        data.setCustomerID(jVarUtils.getString(jv, CUSTOMERID_INDEX));
    }

    /**
     * Reads one level down: at index first, then at position 1 inside it.
     */
    public void fromJVar(Key data, jVar jv, int index) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();

        data.setCustomerID(jVarUtils.getString(jv, index, CUSTOMERID_INDEX));
    }

    /**
     * Reads two levels down: pindex, then sindex, then position 1.
     */
    public void fromJVar(Key data, jVar jv, int pindex, int sindex) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();

        data.setCustomerID(jVarUtils.getString(jv, pindex, sindex, CUSTOMERID_INDEX));
    }

    /**
     * Fills a temporary converter list through JVarUtils, then appends one Key per converter to
     * objectList.
     */
    public void fromJVar(List<Key> objectList, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<KeyConverter> cs = new ArrayList<KeyConverter>();
        jVarUtils.getJVarObjectList(jv, cs, new KeyConverter());
        dataListFromConverterList(cs, objectList);
    }

    public void fromJVar(List<Key> objectList, jVar jv, int pindex) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<KeyConverter> cs = new ArrayList<KeyConverter>();
        jVarUtils.getJVarObjectList(jv, pindex, cs, new KeyConverter());
        dataListFromConverterList(cs, objectList);
    }

    public void fromJVar(Key[] objectArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // One converter slot per attribute of jv. For example, a jVar with 3 attributes gives cs
        // of length 3, so objectArray must hold at least 3 Keys.
        KeyConverter[] cs = new KeyConverter[jVarUtils.getNumberOfAttributes(jv)];
        jVarUtils.getJVarObjectArray(jv, cs, new KeyConverter());
        dataArrayFromConverterArray(cs, objectArray);
    }

    public void fromJVar(Key[] objectArray, jVar jv, int index) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // Sized by the number of values under attribute index rather than by top-level attributes.
        KeyConverter[] cs = new KeyConverter[jVarUtils.getNumberOfValues(jv, index)];
        jVarUtils.getJVarObjectArray(jv, index, cs, new KeyConverter());
        dataArrayFromConverterArray(cs, objectArray);
    }

    @Override
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // A new jVar from the factory, with only position 1 set.
        jVar jv = jVarFactory.get();

        jVarUtils.setValue(jv, CUSTOMERID_INDEX, this.customerID);

        return jv;
    }

    public jVar toJVar(Key data) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();

        jVarUtils.setValue(jv, CUSTOMERID_INDEX, data.getCustomerID());

        return jv;
    }

    /**
     * Element i is written at 1-based position i + 1 as a whole converter. A list of two Keys
     * fills positions 1 and 2, and an empty list returns an empty jVar.
     */
    public jVar toJVar(List<Key> objectList) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        int listSize = objectList.size();
        for (int i=0; i < listSize; i++) {
            KeyConverter c = new KeyConverter();
            dataToConverter(objectList.get(i), c);
            jVarUtils.setValue(jv, i + 1, c);
        }
        return jv;
    }

    /**
     * Same layout as the List overload: element i goes to position i + 1.
     */
    public jVar toJVar(Key[] objectArray) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        int arrayLength = objectArray.length;
        for (int i=0; i < arrayLength; i++) {
            KeyConverter c = new KeyConverter();
            dataToConverter(objectArray[i], c);
            jVarUtils.setValue(jv, i + 1, c);
        }
        return jv;
    }

    /**
     * A null record gives an empty converter instead of a read attempt.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new KeyConverter();
        }else {
            return new KeyConverter(jv);
        }
    }

	//jVarClient

	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// The jVarClient section mirrors the jVar section. It uses the shared JVarClientUtils
		// instance in place of a new JVarUtils per call.
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		
		this.setCustomerID(jVarClientUtils.getString(jv, CUSTOMERID_INDEX));
	}
	
	public void fromJVarClient(Key data, jVarClient jv) throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		
        data.setCustomerID(jVarClientUtils.getString(jv, CUSTOMERID_INDEX));		
	}
	
	/**
	 * Reads at index, then at position 1 inside it.
	 */
	public void fromJVarClient(Key data, jVarClient jv, int index) throws InvalidNestLevelException {
        JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		
        data.setCustomerID(jVarClientUtils.getString(jv, index, CUSTOMERID_INDEX));		
	}
	
	public void fromJVarClient(Key data, jVarClient jv, int pindex, int sindex) throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		
        data.setCustomerID(jVarClientUtils.getString(jv, pindex, sindex, CUSTOMERID_INDEX)); 	
	}
	
	/**
	 * Fills a temporary converter list, then appends the converted Keys to objectList.
	 */
	public void fromJVarClient(List<Key> objectList, jVarClient jv) throws InvalidNestLevelException {
        JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		
	    List<KeyConverter> cs = new ArrayList<KeyConverter>();
		
	    jVarClientUtils.getJVarObjectList(jv, cs, new KeyConverter());
		dataListFromConverterList(cs, objectList);
	}

	public void fromJVarClient(List<Key> objectList, jVarClient jv, int pindex) throws InvalidNestLevelException {
        JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		
	    List<KeyConverter> cs = new ArrayList<KeyConverter>();
		
	    jVarClientUtils.getJVarObjectList(jv, pindex, cs, new KeyConverter());
		dataListFromConverterList(cs, objectList);
	}

	public void fromJVarClient(Key[] objectArray, jVarClient jv) throws InvalidNestLevelException {
        JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		
	    // Sized by the attribute count of jv, so objectArray must be at least that long.
	    KeyConverter[] cs = new KeyConverter[jVarClientUtils.getNumberOfAttributes(jv)];
		
	    jVarClientUtils.getJVarObjectArray(jv, cs, new KeyConverter());
		dataArrayFromConverterArray(cs, objectArray);
	}

	public void fromJVarClient(Key[] objectArray, jVarClient jv, int pindex) throws InvalidNestLevelException {
        JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		
	    // Sized by the value count under pindex.
	    KeyConverter[] cs = new KeyConverter[jVarClientUtils.getNumberOfValues(jv, pindex)];
		
	    jVarClientUtils.getJVarObjectArray(jv, pindex, cs, new KeyConverter());
		dataArrayFromConverterArray(cs, objectArray);
	}
	
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
        // A new jVarClient from the factory, with only position 1 set.
        jVarClient jv = jVarClientFactory.get();
		
        jVarClientUtils.setValue(jv, CUSTOMERID_INDEX, this.customerID);
		
		return jv;
	}
	
	public jVarClient toJVarClient(Key data) throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
        jVarClient jv = jVarClientFactory.get();
		
		jVarClientUtils.setValue(jv, CUSTOMERID_INDEX, data.getCustomerID());
		
		return jv;
	}
	
	/**
	 * Element i is written at position i + 1, so positions start at 1 and follow list order.
	 */
	public jVarClient toJVarClient(List<Key> objectList) throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
        jVarClient jv = jVarClientFactory.get();
		
        int listSize = objectList.size();
		for (int i=0; i < listSize; i++) {
			KeyConverter c = new KeyConverter();
			dataToConverter(objectList.get(i), c);
			jVarClientUtils.setValue(jv, (i + 1), c);
		}
		return jv;
	}

	public jVarClient toJVarClient(Key[] objectArray) throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
        jVarClient jv = jVarClientFactory.get();
		
        int arrayLength = objectArray.length;
		for (int i=0; i < arrayLength; i++) {
			KeyConverter c = new KeyConverter();
			dataToConverter(objectArray[i], c);
				jVarClientUtils.setValue(jv, (i + 1), c);
		}
		return jv;
	}
	
	/**
	 * Returns an empty converter for null, otherwise one filled from jv.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new KeyConverter();
        }else {
            return new KeyConverter(jv);
        }
    }
	
	//JDyn

    @Override
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        // Reads position 1 of the top level of jd.
        this.setCustomerID(JDynUtils.getInstance().getString(jd, CUSTOMERID_INDEX));
    }

    public void fromJDyn(Key data, JDynArray jd) throws InvalidNestLevelException {
        data.setCustomerID(JDynUtils.getInstance().getString(jd, CUSTOMERID_INDEX));
    }

    /**
     * Reads under attribute attributeNum, at position 1 inside it.
     */
    public void fromJDyn(Key data, JDynArray jd, int attributeNum) throws InvalidNestLevelException {
        data.setCustomerID(JDynUtils.getInstance().getString(jd, attributeNum, CUSTOMERID_INDEX));
    }

    /**
     * Reads under attribute attributeNum and value valueNum, at position 1 inside it.
     */
    public void fromJDyn(Key data, JDynArray jd, int attributeNum, int valueNum) throws InvalidNestLevelException {
        data.setCustomerID(JDynUtils.getInstance().getString(jd, attributeNum, valueNum, CUSTOMERID_INDEX));
    }

    public void fromJDyn(List<Key> objectList, JDynArray jdArray) throws InvalidNestLevelException {
        List<KeyConverter> cs = new ArrayList<KeyConverter>();
        JDynUtils.getInstance().getJDynObjectList(jdArray, cs, new KeyConverter());
        dataListFromConverterList(cs, objectList);
    }

    public void fromJDyn(List<Key> objectList, JDynArray jdArray, int attributeNum) throws InvalidNestLevelException {
        List<KeyConverter> cs = new ArrayList<KeyConverter>();
        JDynUtils.getInstance().getJDynObjectList(jdArray, attributeNum, cs, new KeyConverter());
        dataListFromConverterList(cs, objectList);
    }

    /**
     * The only List reader with two nesting indexes. It passes both to JDynUtils before copying
     * the converters to Keys.
     */
    public void fromJDyn(List<Key> objectList, JDynArray jdArray, int attributeNum, int valueNum) throws InvalidNestLevelException {
        List<KeyConverter> cs = new ArrayList<KeyConverter>();
        JDynUtils.getInstance().getJDynObjectList(jdArray, attributeNum, valueNum, cs, new KeyConverter());
        dataListFromConverterList(cs, objectList);
    }

    public void fromJDyn(Key[] objectArray, JDynArray jdArray) throws InvalidNestLevelException {
        // Uses the JDynArray's own attribute count, so objectArray must hold at least that many
        // Keys.
        KeyConverter[] cs = new KeyConverter[jdArray.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jdArray, cs, new KeyConverter());
        dataArrayFromConverterArray(cs, objectArray);
    }

    public void fromJDyn(Key[] objectArray, JDynArray jdArray, int attributeNum) throws InvalidNestLevelException {
        // One slot per value under attributeNum.
        KeyConverter[] cs = new KeyConverter[jdArray.getNumberOfValues(attributeNum)];
        JDynUtils.getInstance().getJDynObjectArray(jdArray, attributeNum, cs, new KeyConverter());
        dataArrayFromConverterArray(cs, objectArray);
    }

    /**
     * Unlike the other readers, this takes each sub-value at (pindex, sindex) as a whole
     * customerID and does not use CUSTOMERID_INDEX. For example, 3 sub-values fill
     * objectArray[0..2] from sub-values 1..3. The count is fetched again on every pass, and
     * objectArray must be at least that long.
     */
    public void fromJDyn(Key[] objectArray, JDynArray jdArray, int pindex, int sindex) throws InvalidNestLevelException {
        for (int i=1; i<=jdArray.getNumberOfSubValues(pindex, sindex); i++) {
            Key data = new Key();
            data.setCustomerID(JDynUtils.getInstance().getString(jdArray, pindex, sindex, i));
            objectArray[i - 1] = data;
        }
    }

    @Override
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        // Writes the raw field. The toJDyn(Key) overloads pass the value through getStringValue
        // first.
        JDynUtils.getInstance().setValue(jd, CUSTOMERID_INDEX, this.customerID);
        return jd;
    }

    /**
     * Builds a new record holding one Key at position 1.
     */
    public JDynArray toJDyn(Key data) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, CUSTOMERID_INDEX, JDynUtils.getInstance().getStringValue(data.getCustomerID()));
        return jd;
    }

    /**
     * Writes into an existing record under attribute attrNo, at position 1 inside it.
     * toJDyn(Key[]) calls this once per element.
     */
    public void toJDyn(Key data, JDynArray jd, int attrNo) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, attrNo, CUSTOMERID_INDEX, JDynUtils.getInstance().getStringValue(data.getCustomerID()));
    }

    /**
     * Writes under attribute attrNo and value valueNo, at position 1 inside it. toJDyn(Key[],
     * JDynArray, int) calls this per element.
     */
    public void toJDyn(Key data, JDynArray jd, int attrNo, int valueNo) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, attrNo, valueNo, CUSTOMERID_INDEX, JDynUtils.getInstance().getStringValue(data.getCustomerID()));
    }

    /**
     * Converts the Keys to converters first, because setJDynObjectList takes converter objects.
     */
    public JDynArray toJDyn(List<Key> objectList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();

        List<KeyConverter> cs = new ArrayList<KeyConverter>();
        dataListToConverterList(objectList, cs);

        JDynUtils.getInstance().setJDynObjectList(jd, cs);
        return jd;
    }

    /**
     * Same as above, but the converters are written under attribute attrNo of a record the caller
     * supplies.
     */
    public void toJDyn(List<Key> objectList, JDynArray jd, int attrNo) throws InvalidNestLevelException {
        List<KeyConverter> cs = new ArrayList<KeyConverter>();
        dataListToConverterList(objectList, cs);

        JDynUtils.getInstance().setJDynObjectList(jd, attrNo, cs);        
    }

    /**
     * The third nesting level cannot hold Key objects. A non-empty list throws
     * InvalidNestLevelException, and an empty list only inserts an empty string at (attributeNo,
     * valueNo, 1).
     */
    public void toJDyn(List<Key> objectList, JDynArray jd, int attributeNo, int valueNo) throws InvalidNestLevelException {
        if (objectList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }else {
            jd.insert("", attributeNo, valueNo, 1);
        }
    }

    /**
     * Key i goes to attribute i + 1, with its field at position 1 inside it. For example, two Keys
     * fill (1, 1) and (2, 1).
     */
    public JDynArray toJDyn(Key[] objectArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();

        int arrayLength = objectArray.length;
        for (int i=0; i < arrayLength; i++) {
            toJDyn(objectArray[i], jd, i + 1);
        }
        return jd;
    }

    /**
     * Key i goes under attributeNo at value i + 1. Two Keys with attributeNo 4 fill (4, 1, 1) and
     * (4, 2, 1).
     */
    public void toJDyn(Key[] objectArray, JDynArray jd, int attributeNo) throws InvalidNestLevelException {
        int arrayLength = objectArray.length;
        for (int i=0; i < arrayLength; i++) {
            toJDyn(objectArray[i], jd, attributeNo, i + 1);
        }
    }

    /**
     * Same rule as the List overload: only an empty array is accepted, and it writes an empty
     * string at (attributeNo, valueNo, 1).
     */
    public void toJDyn(Key[] objectArray, JDynArray jd, int attributeNo, int valueNo) throws InvalidNestLevelException {
        if (objectArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }else {
            jd.insert("", attributeNo, valueNo, 1);
        }
    }

    /**
     * Always throws, with the given message. Callers branch on the size check before calling it.
     */
    public void illegalNestLevel(String message) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(message);
    }
	
	@Override
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if (jd == null) {
            return new KeyConverter();
        }else {
            return new KeyConverter(jd);
        }
    }
}
