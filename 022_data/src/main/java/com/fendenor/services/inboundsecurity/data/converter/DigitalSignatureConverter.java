/*
 * Converts DigitalSignature values to and from three record types (jVar, jVarClient and
 * JDynArray), with the signature always at position 1 of its record. A converter instance keeps
 * its own copy of the signature, so it can itself be an element that the utils classes read or
 * write. The dataTo and dataFrom methods copy between that copy and a plain DigitalSignature. List
 * and array overloads first build temporary converters and then copy them into the caller's
 * DigitalSignature containers, or they write element by element at 1-based positions. Each added
 * field or value argument moves one nesting level deeper.
 */
package com.fendenor.services.inboundsecurity.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.inboundsecurity.data.DigitalSignature;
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
 * Because it implements JVarObject, JVarClientObject and JDynObject, instances can be passed to
 * the utils methods that take such objects, as the list and array overloads below do.
 */
public class DigitalSignatureConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Every format stores the signature at this single position, and the nested overloads use it
     * as the innermost index. For example, with field 3 the signature sits at 3.1.
     */
    final int SIGNATURE_INDEX = 1;

    /**
     * Per-instance state that the single-argument fromJVar, fromJVarClient and fromJDyn fill. The
     * no-argument toJVar, toJVarClient and toJDyn read it. It stays "" until one of those readers
     * or the setter runs.
     */
    private String signature = "";

    private void init() {
    }

    public DigitalSignatureConverter() {
        init();
    }

    /**
     * Fills the signature right away from the given record. Any InvalidNestLevelException from the
     * read propagates out of the constructor.
     */
    public DigitalSignatureConverter(jVar jVar) throws InvalidNestLevelException {
        init();
        this.fromJVar(jVar);
    }

    public DigitalSignatureConverter(jVarClient jVarClient) throws InvalidNestLevelException {
        init();
        this.fromJVarClient(jVarClient);
    }

    public DigitalSignatureConverter(JDynArray dynRec) throws InvalidNestLevelException {
        init();
        this.fromJDyn(dynRec);
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Works on the converter passed in, not on this instance, so any converter can fill another.
     * Both arguments must be non-null.
     */
    public void dataToConverter(DigitalSignature signature, DigitalSignatureConverter converter) throws InvalidNestLevelException {

        converter.setSignature(signature.getSignature());
    }

    public void dataFromConverter(DigitalSignatureConverter converter, DigitalSignature signature) throws InvalidNestLevelException {

        signature.setSignature(converter.getSignature());
    }

    /**
     * Appends to converterList and keeps what is already there. An empty input list leaves it
     * unchanged.
     */
    public void dataListToConverterList(List<DigitalSignature> signatureList, List<DigitalSignatureConverter> converterList) throws InvalidNestLevelException {
        for (int i = 0; i < signatureList.size(); i++) {
            DigitalSignatureConverter converterObject = new DigitalSignatureConverter();
            dataToConverter(signatureList.get(i), converterObject);
            converterList.add(converterObject);
        }
    }

    public void dataListFromConverterList(List<DigitalSignatureConverter> converterList, List<DigitalSignature> signatureList) throws InvalidNestLevelException {
        for (int i = 0; i < converterList.size(); i++) {
            DigitalSignature signatureObject = new DigitalSignature();
            dataFromConverter(converterList.get(i), signatureObject);
            signatureList.add(signatureObject);
        }
    }

    /**
     * converterArray must be at least as long as signatureArray. Otherwise an
     * ArrayIndexOutOfBoundsException is thrown after the earlier slots have already been written.
     */
    public void dataArrayToConverterArray(DigitalSignature[] signatureArray, DigitalSignatureConverter[] converterArray) throws InvalidNestLevelException {
        for (int i = 0; i < signatureArray.length; i++) {
            DigitalSignatureConverter converterObject = new DigitalSignatureConverter();
            dataToConverter(signatureArray[i], converterObject);
            converterArray[i] = converterObject;
        }
    }

    /**
     * Each element of converterArray must be non-null, and signatureArray needs at least as many
     * slots as converterArray.
     */
    public void dataArrayFromConverterArray(DigitalSignatureConverter[] converterArray, DigitalSignature[] signatureArray) throws InvalidNestLevelException {
        for (int i = 0; i < converterArray.length; i++) {
            DigitalSignature signatureObject = new DigitalSignature();
            dataFromConverter(converterArray[i], signatureObject);
            signatureArray[i] = signatureObject;
        }
    }

    /**
     * Reads position 1 into this converter's own field, while the overloads below write into a
     * DigitalSignature the caller supplies.
     */
    public void fromJVar(jVar rec) throws InvalidNestLevelException {
        JVarUtils jvarUtils = new JVarUtils();
        setSignature(jvarUtils.getString(rec, SIGNATURE_INDEX));
    }

    public void fromJVar(DigitalSignature digitalSignature, jVar rec) throws InvalidNestLevelException {
        JVarUtils jvarUtils = new JVarUtils();
        digitalSignature.setSignature(jvarUtils.getString(rec, SIGNATURE_INDEX));
    }

    public void fromJVar(DigitalSignature digitalSignature, jVar rec, int field) throws InvalidNestLevelException {
        JVarUtils jvarUtils = new JVarUtils();
        digitalSignature.setSignature(jvarUtils.getString(rec, field, SIGNATURE_INDEX));
    }

    /**
     * Reads sub-position 1 inside field.value. For example, field 2 and value 4 read 2.4.1.
     */
    public void fromJVar(DigitalSignature digitalSignature, jVar rec, int field, int value) throws InvalidNestLevelException {
        JVarUtils jvarUtils = new JVarUtils();
        digitalSignature.setSignature(jvarUtils.getString(rec, field, value, SIGNATURE_INDEX));
    }

    /**
     * Lets getJVarObjectList fill a temporary converter list, passing it a fresh empty converter.
     * One new DigitalSignature per converter is then appended to the caller's list, and existing
     * entries are kept.
     */
    public void fromJVar(List<DigitalSignature> digitalSignatureList, jVar rec) throws InvalidNestLevelException {
        JVarUtils jvarUtils = new JVarUtils();
        List<DigitalSignatureConverter> updatedSignatureList = new ArrayList<DigitalSignatureConverter>();
        jvarUtils.getJVarObjectList(rec, updatedSignatureList, new DigitalSignatureConverter());
        dataListFromConverterList(updatedSignatureList, digitalSignatureList);
    }

    public void fromJVar(List<DigitalSignature> digitalSignatureList, jVar rec, int field) throws InvalidNestLevelException {
        JVarUtils jvarUtils = new JVarUtils();
        List<DigitalSignatureConverter> updatedSignatureList = new ArrayList<DigitalSignatureConverter>();
        jvarUtils.getJVarObjectList(rec, field, updatedSignatureList, new DigitalSignatureConverter());
        dataListFromConverterList(updatedSignatureList, digitalSignatureList);
    }

    /**
     * The temporary array is sized by the record's attribute count. For example, 4 attributes give
     * 4 converters that are copied into indexes 0 to 3, so the caller's array needs at least 4
     * slots.
     */
    public void fromJVar(DigitalSignature[] digitalSignatureArray, jVar rec) throws InvalidNestLevelException {
        JVarUtils jvarUtils = new JVarUtils();
        DigitalSignatureConverter updatedSignatureArray[] = new DigitalSignatureConverter[jvarUtils.getNumberOfAttributes(rec)];
        jvarUtils.getJVarObjectArray(rec, updatedSignatureArray, new DigitalSignatureConverter());
        dataArrayFromConverterArray(updatedSignatureArray, digitalSignatureArray);
    }

    /**
     * Same as the array overload above, but sized by the number of values in the given field. A
     * field holding 2 values fills indexes 0 and 1.
     */
    public void fromJVar(DigitalSignature[] digitalSignatureArray, jVar rec, int field) throws InvalidNestLevelException {
        JVarUtils jvarUtils = new JVarUtils();
        DigitalSignatureConverter updatedSignatureArray[] = new DigitalSignatureConverter[jvarUtils.getNumberOfValues(rec, field)];
        jvarUtils.getJVarObjectArray(rec, field, updatedSignatureArray, new DigitalSignatureConverter());
        dataArrayFromConverterArray(updatedSignatureArray, digitalSignatureArray);
    }

    /**
     * Writes this instance's own signature, not a DigitalSignature's, at position 1 of a fresh
     * jVar taken from jVarFactory.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jvarUtils = new JVarUtils();
        jVar jvar = jVarFactory.get();
        jvarUtils.setValue(jvar, SIGNATURE_INDEX, signature);
        return jvar;
    }

    public jVar toJVar(DigitalSignature digitalSignature) throws InvalidNestLevelException {
        JVarUtils jvarUtils = new JVarUtils();
        jVar jvar = jVarFactory.get();
        jvarUtils.setValue(jvar, SIGNATURE_INDEX, digitalSignature.getSignature());
        return jvar;
    }

    /**
     * Element i is written as a whole converter at position i + 1. A list of 3 therefore fills
     * positions 1, 2 and 3, and an empty list returns a jVar with nothing set.
     */
    public jVar toJVar(List<DigitalSignature> digitalSignatureList) throws InvalidNestLevelException {
        JVarUtils jvarUtils = new JVarUtils();
        jVar jvar = jVarFactory.get();
        for (int i = 0; i < digitalSignatureList.size(); i++) {
            DigitalSignatureConverter digitalSignatureConverterObject = new DigitalSignatureConverter();
            dataToConverter(digitalSignatureList.get(i), digitalSignatureConverterObject);
            jvarUtils.setValue(jvar, i + 1, digitalSignatureConverterObject);
        }
        return jvar;
    }

    public jVar toJVar(DigitalSignature[] digitalSignatureArray) throws InvalidNestLevelException {
        JVarUtils jvarUtils = new JVarUtils();
        jVar jvar = jVarFactory.get();
        for (int i = 0; i < digitalSignatureArray.length; i++) {
            DigitalSignatureConverter digitalSignatureObject = new DigitalSignatureConverter();
            dataToConverter(digitalSignatureArray[i], digitalSignatureObject);
            jvarUtils.setValue(jvar, i + 1, digitalSignatureObject);
        }
        return jvar;
    }

    /**
     * A null record gives an empty converter with signature "". Otherwise the constructor fills
     * the new converter from the record.
     */
    public JVarObject get(jVar jvar) throws InvalidNestLevelException {
        if (jvar == null) {
            return new DigitalSignatureConverter();
        } else {
            return new DigitalSignatureConverter(jvar);
        }
    }

    /**
     * Mirrors fromJVar, but reads through the shared JVarClientUtils instance instead of a new
     * utils object per call.
     */
    public void fromJVarClient(jVarClient jVarClient) throws InvalidNestLevelException {
        setSignature(JVarClientUtils.getInstance().getString(jVarClient, SIGNATURE_INDEX));
    }

    public void fromJVarClient(DigitalSignature digitalSignature, jVarClient jVarClient) throws InvalidNestLevelException {
        digitalSignature.setSignature(JVarClientUtils.getInstance().getString(jVarClient, SIGNATURE_INDEX));
    }

    public void fromJVarClient(DigitalSignature digitalSignature, jVarClient jVarClient, int field) throws InvalidNestLevelException {
        digitalSignature.setSignature(JVarClientUtils.getInstance().getString(jVarClient, field, SIGNATURE_INDEX));
    }

    public void fromJVarClient(DigitalSignature digitalSignature, jVarClient jVarClient, int field, int value) throws InvalidNestLevelException {
        digitalSignature.setSignature(JVarClientUtils.getInstance().getString(jVarClient, field, value, SIGNATURE_INDEX));
    }

    public void fromJVarClient(List<DigitalSignature> digitalSignatureList, jVarClient jVarClient) throws InvalidNestLevelException {
        List<DigitalSignatureConverter> updatedSignatureList = new ArrayList<DigitalSignatureConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jVarClient, updatedSignatureList, new DigitalSignatureConverter());
        dataListFromConverterList(updatedSignatureList, digitalSignatureList);
    }

    public void fromJVarClient(List<DigitalSignature> digitalSignatureList, jVarClient jVarClient, int field) throws InvalidNestLevelException {
        List<DigitalSignatureConverter> updatedSignatureList = new ArrayList<DigitalSignatureConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jVarClient, field, updatedSignatureList, new DigitalSignatureConverter());
        dataListFromConverterList(updatedSignatureList, digitalSignatureList);
    }

    /**
     * The temporary array is sized by the jVarClient's attribute count. The caller's array must
     * hold at least that many entries.
     */
    public void fromJVarClient(DigitalSignature[] digitalSignatureArray, jVarClient jVarClient) throws InvalidNestLevelException {
        DigitalSignatureConverter updatedSignatureArray[] = new DigitalSignatureConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jVarClient)];
        JVarClientUtils.getInstance().getJVarObjectArray(jVarClient, updatedSignatureArray, new DigitalSignatureConverter());
        dataArrayFromConverterArray(updatedSignatureArray, digitalSignatureArray);
    }

    /**
     * Sized by the number of values in the field. For example, 3 values fill indexes 0 to 2 of the
     * caller's array.
     */
    public void fromJVarClient(DigitalSignature[] digitalSignatureArray, jVarClient jVarClient, int field) throws InvalidNestLevelException {
        DigitalSignatureConverter updatedSignatureArray[] = new DigitalSignatureConverter[JVarClientUtils.getInstance().getNumberOfValues(jVarClient, field)];
        JVarClientUtils.getInstance().getJVarObjectArray(jVarClient, field, updatedSignatureArray, new DigitalSignatureConverter());
        dataArrayFromConverterArray(updatedSignatureArray, digitalSignatureArray);
    }

    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jvar = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jvar, SIGNATURE_INDEX, signature);
        return jvar;
    }

    public jVarClient toJVarClient(DigitalSignature digitalSignature) throws InvalidNestLevelException {
        jVarClient jvar = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jvar, SIGNATURE_INDEX, digitalSignature.getSignature());
        return jvar;
    }

    /**
     * As with toJVar for lists, list index i lands at position i + 1 in the new jVarClient.
     */
    public jVarClient toJVarClient(List<DigitalSignature> digitalSignatureList) throws InvalidNestLevelException {
        jVarClient jvar = jVarClientFactory.get();
        for (int i = 0; i < digitalSignatureList.size(); i++) {
            DigitalSignatureConverter digitalSignatureConverterObject = new DigitalSignatureConverter();
            dataToConverter(digitalSignatureList.get(i), digitalSignatureConverterObject);
            JVarClientUtils.getInstance().setValue(jvar, i + 1, digitalSignatureConverterObject);
        }
        return jvar;
    }

    public jVarClient toJVarClient(DigitalSignature[] digitalSignatureArray) throws InvalidNestLevelException {
        jVarClient jvar = jVarClientFactory.get();
        for (int i = 0; i < digitalSignatureArray.length; i++) {
            DigitalSignatureConverter digitalSignatureObject = new DigitalSignatureConverter();
            dataToConverter(digitalSignatureArray[i], digitalSignatureObject);
            JVarClientUtils.getInstance().setValue(jvar, i + 1, digitalSignatureObject);
        }
        return jvar;
    }

    /**
     * Null yields an empty converter. Otherwise the jVarClient constructor reads the signature.
     */
    public JVarClientObject get(jVarClient jvar) throws InvalidNestLevelException {
        if (jvar == null) {
            return new DigitalSignatureConverter();
        } else {
            return new DigitalSignatureConverter(jvar);
        }
    }

    /**
     * Uses the shared JDynUtils instance to read attribute 1 of the dynamic array into this
     * converter.
     */
    public void fromJDyn(JDynArray dynRec) throws InvalidNestLevelException {
        JDynUtils jdynUtils = JDynUtils.getInstance();
        setSignature(jdynUtils.getString(dynRec, SIGNATURE_INDEX));
    }

    public void fromJDyn(DigitalSignature digitalSignature, JDynArray dynRec) throws InvalidNestLevelException {
        JDynUtils jdynUtils = JDynUtils.getInstance();
        digitalSignature.setSignature(jdynUtils.getString(dynRec, SIGNATURE_INDEX));
    }

    public void fromJDyn(DigitalSignature digitalSignature, JDynArray dynRec, int field) throws InvalidNestLevelException {
        JDynUtils jdynUtils = JDynUtils.getInstance();
        digitalSignature.setSignature(jdynUtils.getString(dynRec, field, SIGNATURE_INDEX));
    }

    public void fromJDyn(DigitalSignature digitalSignature, JDynArray dynRec, int field, int value) throws InvalidNestLevelException {
        JDynUtils jdynUtils = JDynUtils.getInstance();
        digitalSignature.setSignature(jdynUtils.getString(dynRec, field, value, SIGNATURE_INDEX));
    }

    public void fromJDyn(List<DigitalSignature> digitalSignatureList, JDynArray dynRec) throws InvalidNestLevelException {
        JDynUtils jdynUtils = JDynUtils.getInstance();
        List<DigitalSignatureConverter> updatedSignatureList = new ArrayList<DigitalSignatureConverter>();
        jdynUtils.getJDynObjectList(dynRec, updatedSignatureList, new DigitalSignatureConverter());
        dataListFromConverterList(updatedSignatureList, digitalSignatureList);
    }

    public void fromJDyn(List<DigitalSignature> digitalSignatureList, JDynArray dynRec, int field) throws InvalidNestLevelException {
        JDynUtils jdynUtils = JDynUtils.getInstance();
        List<DigitalSignatureConverter> updatedSignatureList = new ArrayList<DigitalSignatureConverter>();
        jdynUtils.getJDynObjectList(dynRec, field, updatedSignatureList, new DigitalSignatureConverter());
        dataListFromConverterList(updatedSignatureList, digitalSignatureList);
    }

    /**
     * Goes one level deeper than the field overload. getJDynObjectList gathers converters below
     * field.value, and one DigitalSignature per converter is appended to the caller's list.
     */
    public void fromJDyn(List<DigitalSignature> digitalSignatureList, JDynArray dynRec, int field, int value) throws InvalidNestLevelException {
        JDynUtils jdynUtils = JDynUtils.getInstance();
        List<DigitalSignatureConverter> updatedSignatureList = new ArrayList<DigitalSignatureConverter>();
        jdynUtils.getJDynObjectList(dynRec, field, value, updatedSignatureList, new DigitalSignatureConverter());
        dataListFromConverterList(updatedSignatureList, digitalSignatureList);
    }

    /**
     * The temporary array is sized from the JDynArray's own attribute count, so the caller's array
     * must be at least that long.
     */
    public void fromJDyn(DigitalSignature[] digitalSignatureArray, JDynArray dynRec) throws InvalidNestLevelException {
        JDynUtils jdynUtils = JDynUtils.getInstance();
        DigitalSignatureConverter updatedSignatureArray[] = new DigitalSignatureConverter[dynRec.getNumberOfAttributes()];
        jdynUtils.getJDynObjectArray(dynRec, updatedSignatureArray, new DigitalSignatureConverter());
        dataArrayFromConverterArray(updatedSignatureArray, digitalSignatureArray);
    }

    public void fromJDyn(DigitalSignature[] digitalSignatureArray, JDynArray dynRec, int field) throws InvalidNestLevelException {
        JDynUtils jdynUtils = JDynUtils.getInstance();
        DigitalSignatureConverter updatedSignatureArray[] = new DigitalSignatureConverter[dynRec.getNumberOfValues(field)];
        jdynUtils.getJDynObjectArray(dynRec, field, updatedSignatureArray, new DigitalSignatureConverter());
        dataArrayFromConverterArray(updatedSignatureArray, digitalSignatureArray);
    }

    /**
     * One DigitalSignature is created per sub-value, and each pass reads sub-value i of the field
     * and value position. The caller's array must be at least as long as the sub-value count.
     */
    public void fromJDyn(DigitalSignature[] digitalSignatureArray, JDynArray dynRec, int field, int value) throws InvalidNestLevelException {
        for (int i = 1; i <= dynRec.getNumberOfSubValues(field, value); i++) {
            DigitalSignature digitalSignature = new DigitalSignature();
            digitalSignature.setSignature(JDynUtils.getInstance().getString(dynRec, field, value, i));
            // i - 1 maps the 1-based sub-value to a 0-based slot, so sub-value 1 goes to index 0.
            digitalSignatureArray[i - 1] = digitalSignature;
        }
    }

    /**
     * Writes this.signature as it is, whereas the overloads that take a DigitalSignature first
     * pass the value through jdynUtils.getStringValue.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynUtils jdynUtils = JDynUtils.getInstance();
        JDynArray jdynResult = new JDynArray();
        jdynUtils.setValue(jdynResult, SIGNATURE_INDEX, signature);
        return jdynResult;
    }

    public JDynArray toJDyn(DigitalSignature digitalSignature) throws InvalidNestLevelException {
        JDynUtils jdynUtils = JDynUtils.getInstance();
        JDynArray jdynResult = new JDynArray();
        jdynUtils.setValue(jdynResult, SIGNATURE_INDEX, jdynUtils.getStringValue(digitalSignature.getSignature()));
        return jdynResult;
    }

    /**
     * Places the signature at field.1. For example, field 2 writes 2.1.
     */
    public void toJDyn(DigitalSignature digitalSignature, JDynArray jdynResult, int field) throws InvalidNestLevelException {
        JDynUtils jdynUtils = JDynUtils.getInstance();
        jdynUtils.setValue(jdynResult, field, SIGNATURE_INDEX, jdynUtils.getStringValue(digitalSignature.getSignature()));
    }

    /**
     * Places the signature at sub-value 1 of field.value. For example, field 2 and value 3 write
     * 2.3.1.
     */
    public void toJDyn(DigitalSignature digitalSignature, JDynArray jdynResult, int field, int value) throws InvalidNestLevelException {
        JDynUtils jdynUtils = JDynUtils.getInstance();
        jdynUtils.setValue(jdynResult, field, value, SIGNATURE_INDEX, jdynUtils.getStringValue(digitalSignature.getSignature()));
    }

    /**
     * Converts every element to a converter first, so that setJDynObjectList can write the whole
     * list into a new array.
     */
    public JDynArray toJDyn(List<DigitalSignature> digitalSignatureList) throws InvalidNestLevelException {
        JDynUtils jdynUtils = JDynUtils.getInstance();
        JDynArray jdynResult = new JDynArray();
        List<DigitalSignatureConverter> digitalSignatureConverterList = new ArrayList<DigitalSignatureConverter>();
        dataListToConverterList(digitalSignatureList, digitalSignatureConverterList);
        jdynUtils.setJDynObjectList(jdynResult, digitalSignatureConverterList);
        return jdynResult;
    }

    public void toJDyn(List<DigitalSignature> digitalSignatureList, JDynArray jdynResult, int field) throws InvalidNestLevelException {
        JDynUtils jdynUtils = JDynUtils.getInstance();
        List<DigitalSignatureConverter> digitalSignatureConverterList = new ArrayList<DigitalSignatureConverter>();
        dataListToConverterList(digitalSignatureList, digitalSignatureConverterList);
        jdynUtils.setJDynObjectList(jdynResult, field, digitalSignatureConverterList);
    }

    /**
     * This depth allows no further objects. A non-empty list ends in InvalidNestLevelException
     * through illegalNestLevel. An empty list only inserts an empty string at sub-value 1 of
     * field.value.
     */
    public void toJDyn(List<DigitalSignature> digitalSignatureList, JDynArray jdynResult, int field, int value) throws InvalidNestLevelException {
        if (digitalSignatureList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
            return;
        }
        jdynResult.insert("", field, value, 1);
    }


    /**
     * Element i goes to attribute i + 1 at value 1. An array of 2 writes signatures at 1.1 and
     * 2.1.
     */
    public JDynArray toJDyn(DigitalSignature[] digitalSignatureArray) throws InvalidNestLevelException {
        JDynArray jdynResult = new JDynArray();
        for (int i = 0; i < digitalSignatureArray.length; i++) {
            toJDyn(digitalSignatureArray[i], jdynResult, i + 1);
        }
        return jdynResult;
    }

    /**
     * Element i goes to value i + 1 of the given field at sub-value 1. With field 5 and 2
     * elements, the writes land at 5.1.1 and 5.2.1.
     */
    public void toJDyn(DigitalSignature[] digitalSignatureArray, JDynArray jdynResult, int field) throws InvalidNestLevelException {
        for (int i = 0; i < digitalSignatureArray.length; i++) {
            toJDyn(digitalSignatureArray[i], jdynResult, field, i + 1);
        }
    }

    /**
     * Same depth rule as the list version: a non-empty array raises InvalidNestLevelException, and
     * an empty one inserts "" at field.value.1.
     */
    public void toJDyn(DigitalSignature[] digitalSignatureArray, JDynArray jdynResult, int field, int value) throws InvalidNestLevelException {
        if (digitalSignatureArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
            return;
        }
        jdynResult.insert("", field, value, 1);
    }


    /**
     * Always throws, carrying the given message. The toJDyn overloads that reach the deepest level
     * use it to reject nested input.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }
    /**
     * A null JDynArray gives an empty converter. Otherwise fromJDyn fills a new one through the
     * JDynArray constructor.
     */
    public JDynObject get(JDynArray jdyn) throws InvalidNestLevelException {
        if (jdyn == null) {
            return new DigitalSignatureConverter();
        } else {
            return new DigitalSignatureConverter(jdyn);
        }
    }

}
