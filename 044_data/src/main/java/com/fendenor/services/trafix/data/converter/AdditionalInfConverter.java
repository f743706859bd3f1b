package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.trafix.data.AdditionalInf;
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
* Class for holding the data for the ADDITIONALINF Child Object parsed object
*/
public class AdditionalInfConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * These are 1-based positions inside one record, and every from and to method reads or writes
     * at them. Changing a number or swapping two of them moves that column for all formats at
     * once. Records written before such a change would then read back into the wrong fields.
     */
    final int ADDITIONALINFORMATIONCODE_INDEX = 1;
    final int ADDITIONALINFTYPELINESEQUENCE_INDEX = 2;
    final int ADDITIONALINFTAG_INDEX = 3;
    final int ADDITIONALINFLINE_INDEX = 4;

    // ADDITIONALINFORMATIONCODE
    private String additionalInformationCode;

    // ADDITIONALINFTYPELINESEQUENCE
    private String additionalInfTypeLineSequence;

    // ADDITIONALINFTAG
    private String additionalInfTag;

    // ADDITIONALINFLINE
    private String additionalInfLine;

    /**
     * zero argument constructor initialising all member variables
    */
    public AdditionalInfConverter() {
        // Starting every field as an empty string means the getters return "" rather than null
        // before any data is loaded.
        init();
    }

    /**
     * This is called first in every constructor, so the from methods always start from a known
     * empty state.
     */
    private void init() {
        this.additionalInformationCode = "";
        this.additionalInfTypeLineSequence = "";
        this.additionalInfTag = "";
        this.additionalInfLine = "";
    }

    /**
     * constructor which calls fromJVar method
     * @param jv The jVar object
    */
    public AdditionalInfConverter(jVar jv) throws InvalidNestLevelException {
        // init runs before fromJVar, so the fields begin as empty strings if reading stops with
        // InvalidNestLevelException partway through.
        init();
        this.fromJVar(jv);
    }

    /**
     * constructor which calls fromJVarClient method
     * @param jv The jVarClient object
    */
    public AdditionalInfConverter(jVarClient jv) throws InvalidNestLevelException {
        // init runs first for the same reason as in the jVar constructor.
        init();
        this.fromJVarClient(jv);
    }

    /**
     * constructor which calls fromJDyn method
     * @param jd The jDynArray object
    */
    public AdditionalInfConverter(JDynArray jd) throws InvalidNestLevelException {
        // init runs first for the same reason as in the jVar constructor.
        init();
        this.fromJDyn(jd);
    }

    /**
     * Gets the additionalInformationCode
     *
     * @return the additionalInformationCode
    */
    public String getAdditionalInformationCode() {
        return this.additionalInformationCode;
    }

    /**
     * Gets the additionalInfTypeLineSequence
     *
     * @return the additionalInfTypeLineSequence
    */
    public String getAdditionalInfTypeLineSequence() {
        return this.additionalInfTypeLineSequence;
    }

    /**
     * Gets the additionalInfTag
     *
     * @return the additionalInfTag
    */
    public String getAdditionalInfTag() {
        return this.additionalInfTag;
    }

    /**
     * Gets the additionalInfLine
     *
     * @return the additionalInfLine
    */
    public String getAdditionalInfLine() {
        return this.additionalInfLine;
    }

    /**
     * Sets the additionalInformationCode
     *
     * @param newAdditionalInformationCode The String object
    */
    public void setAdditionalInformationCode(String newAdditionalInformationCode) {
        this.additionalInformationCode = newAdditionalInformationCode;
    }

    /**
     * Sets the additionalInfTypeLineSequence
     *
     * @param newAdditionalInfTypeLineSequence The String object
    */
    public void setAdditionalInfTypeLineSequence(String newAdditionalInfTypeLineSequence) {
        this.additionalInfTypeLineSequence = newAdditionalInfTypeLineSequence;
    }

    /**
     * Sets the additionalInfTag
     *
     * @param newAdditionalInfTag The String object
    */
    public void setAdditionalInfTag(String newAdditionalInfTag) {
        this.additionalInfTag = newAdditionalInfTag;
    }

    /**
     * Sets the additionalInfLine
     *
     * @param newAdditionalInfLine The String object
    */
    public void setAdditionalInfLine(String newAdditionalInfLine) {
        this.additionalInfLine = newAdditionalInfLine;
    }

    /**
     * Converts from the Data object to the Converter object
     *
     * @param source The Data object
     *
     * @param target The Converter object
    */
    public void dataToConverter(AdditionalInf source, AdditionalInfConverter target)
        throws InvalidNestLevelException {
        // Only the references are assigned. Because Strings are immutable, later changes to source
        // cannot reach target through these values.
        target.setAdditionalInformationCode(source.getAdditionalInformationCode());
        target.setAdditionalInfTypeLineSequence(source.getAdditionalInfTypeLineSequence());
        target.setAdditionalInfTag(source.getAdditionalInfTag());
        target.setAdditionalInfLine(source.getAdditionalInfLine());
    }

    /**
     * Converts from the Converter object to the Data object
     *
     * @param source The Converter object
     *
     * @param target The Data object
    */
    public void dataFromConverter(AdditionalInfConverter source, AdditionalInf target)
        throws InvalidNestLevelException {
        // This copies in the opposite direction from dataToConverter, and the same four members
        // are copied in the same order.
        target.setAdditionalInformationCode(source.getAdditionalInformationCode());
        target.setAdditionalInfTypeLineSequence(source.getAdditionalInfTypeLineSequence());
        target.setAdditionalInfTag(source.getAdditionalInfTag());
        target.setAdditionalInfLine(source.getAdditionalInfLine());
    }

    /**
     * Converts a List of Data objects to a List of Converter objects
     *
     * @param sourceList The List of AdditionalInf objects
     *
     * @param targetList The List of AdditionalInfConverter objects
    */
    public void dataListToConverterList(List<AdditionalInf> sourceList,
                List<AdditionalInfConverter> targetList) throws InvalidNestLevelException {
        // Results are appended, so anything already in targetList is kept. An empty source leaves
        // targetList unchanged.
        for (int i = 0; i < sourceList.size(); i++) {
            AdditionalInfConverter additionalInfConverter = new AdditionalInfConverter();
            dataToConverter(sourceList.get(i), additionalInfConverter);
            targetList.add(additionalInfConverter);
        }
    }

    /**
     * Converts a List of Converter objects to a List of Data objects
     *
     * @param sourceList The List of AdditionalInfConverter objects
     *
     * @param targetList The List of AdditionalInf objects
    */
    public void dataListFromConverterList(List<AdditionalInfConverter> sourceList,
                List<AdditionalInf> targetList) throws InvalidNestLevelException {
        // The target list is appended to and never cleared, so calling this twice duplicates the
        // entries.
        for (int i = 0; i < sourceList.size(); i++) {
            AdditionalInf additionalInf = new AdditionalInf();
            dataFromConverter(sourceList.get(i), additionalInf);
            targetList.add(additionalInf);
        }
    }

    /**
     * Converts an array of Data objects to an array of Converter objects
     *
     * @param sourceArray The array of AdditionalInf objects
     *
     * @param targetArray The array of AdditionalInfConverter objects
    */
    public void dataArrayToConverterArray(AdditionalInf[] sourceArray,
                AdditionalInfConverter[] targetArray) throws InvalidNestLevelException {
        // Elements are written by index, so targetArray must be at least as long as sourceArray.
        // Slots beyond that length are left untouched.
        for (int i = 0; i < sourceArray.length; i++) {
            AdditionalInfConverter additionalInfConverter = new AdditionalInfConverter();
            dataToConverter(sourceArray[i], additionalInfConverter);
            targetArray[i] = additionalInfConverter;
        }
    }

    /**
     * Converts an array of Converter objects to an array of Data objects
     *
     * @param sourceArray The array of AdditionalInfConverter objects
     *
     * @param targetArray The array of AdditionalInf objects
    */
    public void dataArrayFromConverterArray(AdditionalInfConverter[] sourceArray,
                AdditionalInf[] targetArray) throws InvalidNestLevelException {
        // targetArray must be at least sourceArray.length long, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < sourceArray.length; i++) {
            AdditionalInf additionalInf = new AdditionalInf();
            dataFromConverter(sourceArray[i], additionalInf);
            targetArray[i] = additionalInf;
        }
    }

    /**
     * Copies the AdditionalInfConverter object from the jBase variable
     * @param jv The jVar object
    */
    public void fromJVar(jVar jv)
        throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // Each member is read from its fixed top-level position in jv.
        this.setAdditionalInformationCode(jVarUtils.getString(jv, ADDITIONALINFORMATIONCODE_INDEX));
        this.setAdditionalInfTypeLineSequence(jVarUtils.getString(jv, ADDITIONALINFTYPELINESEQUENCE_INDEX));
        this.setAdditionalInfTag(jVarUtils.getString(jv, ADDITIONALINFTAG_INDEX));
        this.setAdditionalInfLine(jVarUtils.getString(jv, ADDITIONALINFLINE_INDEX));
    }

    /**
     * Copies a AdditionalInf object from an jVar object
     * @param additionalInf The AdditionalInf object
     * @param jv The jVar object
    */
    public void fromJVar(AdditionalInf additionalInf, jVar jv)
        throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        additionalInf.setAdditionalInformationCode(jVarUtils.getString(jv, ADDITIONALINFORMATIONCODE_INDEX));
        additionalInf.setAdditionalInfTypeLineSequence(jVarUtils.getString(jv, ADDITIONALINFTYPELINESEQUENCE_INDEX));
        additionalInf.setAdditionalInfTag(jVarUtils.getString(jv, ADDITIONALINFTAG_INDEX));
        additionalInf.setAdditionalInfLine(jVarUtils.getString(jv, ADDITIONALINFLINE_INDEX));
    }

    /**
     * Copies a AdditionalInf object from a field within an jVar object
     * @param additionalInf The AdditionalInf object
     * @param jv The jVar object
     * @param fieldNum The field number of the jVar object
    */
    public void fromJVar(AdditionalInf additionalInf, jVar jv,
                int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // The positions are read one level down, inside fieldNum.
        additionalInf.setAdditionalInformationCode(jVarUtils.getString(jv, fieldNum, ADDITIONALINFORMATIONCODE_INDEX));
        additionalInf.setAdditionalInfTypeLineSequence(jVarUtils.getString(jv, fieldNum, ADDITIONALINFTYPELINESEQUENCE_INDEX));
        additionalInf.setAdditionalInfTag(jVarUtils.getString(jv, fieldNum, ADDITIONALINFTAG_INDEX));
        additionalInf.setAdditionalInfLine(jVarUtils.getString(jv, fieldNum, ADDITIONALINFLINE_INDEX));
    }

    /**
     * Copies a AdditionalInf object from a field and value within an jVar object
     * @param additionalInf The AdditionalInf object
     * @param jv The jVar object
     * @param fieldNum The field number of the jVar object
     * @param mvNum The value number of the jVar object
    */
    public void fromJVar(AdditionalInf additionalInf, jVar jv,
                int fieldNum, int mvNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // The positions are read two levels down, inside fieldNum and mvNum.
        additionalInf.setAdditionalInformationCode(jVarUtils.getString(jv, fieldNum, mvNum, ADDITIONALINFORMATIONCODE_INDEX));
        additionalInf.setAdditionalInfTypeLineSequence(jVarUtils.getString(jv, fieldNum, mvNum, ADDITIONALINFTYPELINESEQUENCE_INDEX));
        additionalInf.setAdditionalInfTag(jVarUtils.getString(jv, fieldNum, mvNum, ADDITIONALINFTAG_INDEX));
        additionalInf.setAdditionalInfLine(jVarUtils.getString(jv, fieldNum, mvNum, ADDITIONALINFLINE_INDEX));
    }

    /**
     * Copies a List of AdditionalInf objects from a external jBASE variable
     * @param additionalInfList The List with the elements of AdditionalInf
     * @param jv The jVar object
    */
    public void fromJVar(List<AdditionalInf> additionalInfList, jVar jv)
        throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<AdditionalInfConverter> additionalInfConverterList = new ArrayList<>();
        // The new instance is passed as a template, and the returned items are collected into the
        // local list. Only after that are they copied into additionalInfList.
        jVarUtils.getJVarObjectList(jv, additionalInfConverterList, new AdditionalInfConverter());
        dataListFromConverterList(additionalInfConverterList, additionalInfList);
    }

    /**
     * Copies a List of AdditionalInf objects from a field within an jVar object
     * @param additionalInfList The List with the elements of AdditionalInf
     * @param jv The jVar object
     * @param fieldNum The field number of the jVar object
    */
    public void fromJVar(List<AdditionalInf> additionalInfList, jVar jv,
                int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<AdditionalInfConverter> additionalInfConverterList = new ArrayList<>();
        // This is the same as the overload above but reads only the entries under fieldNum.
        jVarUtils.getJVarObjectList(jv, fieldNum, additionalInfConverterList, new AdditionalInfConverter());
        dataListFromConverterList(additionalInfConverterList, additionalInfList);
    }

    /**
     * Copies an array of AdditionalInf objects from a external jBASE variable
     * @param additionalInfArray The array with the elements of AdditionalInf
     * @param jv The jVar object
    */
    public void fromJVar(AdditionalInf[] additionalInfArray, jVar jv)
        throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // The converter array is sized from the attribute count of jv, so each attribute becomes
        // one element. The caller's target array must be at least that long, because
        // dataArrayFromConverterArray writes by index.
        AdditionalInfConverter[] additionalInfConverterArray = new AdditionalInfConverter[jVarUtils.getNumberOfAttributes(jv)];
        jVarUtils.getJVarObjectArray(jv, additionalInfConverterArray, new AdditionalInfConverter());
        dataArrayFromConverterArray(additionalInfConverterArray, additionalInfArray);
    }

    /**
     * Copies an array of AdditionalInf objects from a field within an jVar object
     * @param additionalInfArray The array with the elements of AdditionalInf
     * @param jv The jVar object
     * @param fieldNum The field number of the jVar object
    */
    public void fromJVar(AdditionalInf[] additionalInfArray, jVar jv,
                int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // Here the size comes from the number of values in fieldNum rather than from attributes.
        // For example, a field holding 3 values gives 3 elements, and the target array needs at
        // least 3 slots.
        AdditionalInfConverter[] additionalInfConverterArray = new AdditionalInfConverter[jVarUtils.getNumberOfValues(jv, fieldNum)];
        jVarUtils.getJVarObjectArray(jv, fieldNum, additionalInfConverterArray, new AdditionalInfConverter());
        dataArrayFromConverterArray(additionalInfConverterArray, additionalInfArray);
    }

    /**
     * Copies the AdditionalInfConverter object to a new jBase variable
    */
    public jVar toJVar()
        throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // A new variable is created on each call, so the result shares nothing with earlier calls.
        jVar jv = jVarFactory.get();
        jVarUtils.setValue(jv, ADDITIONALINFORMATIONCODE_INDEX, this.additionalInformationCode);
        jVarUtils.setValue(jv, ADDITIONALINFTYPELINESEQUENCE_INDEX, this.additionalInfTypeLineSequence);
        jVarUtils.setValue(jv, ADDITIONALINFTAG_INDEX, this.additionalInfTag);
        jVarUtils.setValue(jv, ADDITIONALINFLINE_INDEX, this.additionalInfLine);
        return jv;
    }

    /**
     * Copies a AdditionalInf object to a new jBASE variable
     * @param additionalInf The AdditionalInf object
    */
    public jVar toJVar(AdditionalInf additionalInf)
        throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // This writes the data object's values at the same positions that fromJVar reads, so the
        // two round-trip.
        jVar jv = jVarFactory.get();
        jVarUtils.setValue(jv, ADDITIONALINFORMATIONCODE_INDEX, additionalInf.getAdditionalInformationCode());
        jVarUtils.setValue(jv, ADDITIONALINFTYPELINESEQUENCE_INDEX, additionalInf.getAdditionalInfTypeLineSequence());
        jVarUtils.setValue(jv, ADDITIONALINFTAG_INDEX, additionalInf.getAdditionalInfTag());
        jVarUtils.setValue(jv, ADDITIONALINFLINE_INDEX, additionalInf.getAdditionalInfLine());
        return jv;
    }

    /**
     * Copies a List of AdditionalInf objects to jBASE variable
     * @param additionalInfList The List with the AdditionalInf elements
    */
    public jVar toJVar(List<AdditionalInf> additionalInfList)
        throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < additionalInfList.size(); i++) {
            AdditionalInfConverter additionalInfConverter = new AdditionalInfConverter();
            this.dataToConverter(additionalInfList.get(i), additionalInfConverter);
            // Record positions start at 1, so list element i is written at position i + 1. For
            // example, a list of 3 goes to positions 1, 2 and 3. An empty list returns a fresh
            // empty jVar.
            jVarUtils.setValue(jv, i + 1, additionalInfConverter);
        }
        return jv;
    }

    /**
     * Copies an array of AdditionalInf objects to a jBASE variable
     * @param additionalInfArray The array with the AdditionalInf elements
    */
    public jVar toJVar(AdditionalInf[] additionalInfArray)
        throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < additionalInfArray.length; i++) {
            AdditionalInfConverter additionalInfConverter = new AdditionalInfConverter();
            this.dataToConverter(additionalInfArray[i], additionalInfConverter);
            // This uses the same 1-based offset as the List overload: array index 0 lands at
            // position 1.
            jVarUtils.setValue(jv, i + 1, additionalInfConverter);
        }
        return jv;
    }

    /**
     * Creates a JVarObject, within an input parameter of a service, from the contents of the corresponding jBASE variable of a service request
     * @param jv The jBASE variable
    */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        // A null request variable gives an instance with all four fields empty, not an exception.
        // Callers building service inputs can rely on getting a non-null object.
        if (jv == null) {
            return new AdditionalInfConverter();
        } else {
            return new AdditionalInfConverter(jv);
        }
    }

    public void fromJVarClient(jVarClient jv)
        throws InvalidNestLevelException {
        // The shared utility instance is fetched on every call. The positions match the jVar and
        // JDyn forms.
        this.setAdditionalInformationCode(JVarClientUtils.getInstance().getString(jv, ADDITIONALINFORMATIONCODE_INDEX));
        this.setAdditionalInfTypeLineSequence(JVarClientUtils.getInstance().getString(jv, ADDITIONALINFTYPELINESEQUENCE_INDEX));
        this.setAdditionalInfTag(JVarClientUtils.getInstance().getString(jv, ADDITIONALINFTAG_INDEX));
        this.setAdditionalInfLine(JVarClientUtils.getInstance().getString(jv, ADDITIONALINFLINE_INDEX));
    }

    public void fromJVarClient(AdditionalInf additionalInf, jVarClient jv)
        throws InvalidNestLevelException {
        additionalInf.setAdditionalInformationCode(JVarClientUtils.getInstance().getString(jv, ADDITIONALINFORMATIONCODE_INDEX));
        additionalInf.setAdditionalInfTypeLineSequence(JVarClientUtils.getInstance().getString(jv, ADDITIONALINFTYPELINESEQUENCE_INDEX));
        additionalInf.setAdditionalInfTag(JVarClientUtils.getInstance().getString(jv, ADDITIONALINFTAG_INDEX));
        additionalInf.setAdditionalInfLine(JVarClientUtils.getInstance().getString(jv, ADDITIONALINFLINE_INDEX));
    }

    public void fromJVarClient(AdditionalInf additionalInf, jVarClient jv,
                int fieldNum) throws InvalidNestLevelException {
        // This reads inside fieldNum at the same member positions.
        additionalInf.setAdditionalInformationCode(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDITIONALINFORMATIONCODE_INDEX));
        additionalInf.setAdditionalInfTypeLineSequence(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDITIONALINFTYPELINESEQUENCE_INDEX));
        additionalInf.setAdditionalInfTag(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDITIONALINFTAG_INDEX));
        additionalInf.setAdditionalInfLine(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDITIONALINFLINE_INDEX));
    }

    public void fromJVarClient(AdditionalInf additionalInf, jVarClient jv,
                int fieldNum, int mvNum) throws InvalidNestLevelException {
        // This reads inside fieldNum and mvNum.
        additionalInf.setAdditionalInformationCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ADDITIONALINFORMATIONCODE_INDEX));
        additionalInf.setAdditionalInfTypeLineSequence(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ADDITIONALINFTYPELINESEQUENCE_INDEX));
        additionalInf.setAdditionalInfTag(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ADDITIONALINFTAG_INDEX));
        additionalInf.setAdditionalInfLine(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ADDITIONALINFLINE_INDEX));
    }

    public void fromJVarClient(List<AdditionalInf> additionalInfList, jVarClient jv)
        throws InvalidNestLevelException {
        List<AdditionalInfConverter> additionalInfConverterList = new ArrayList<>();
        // The template instance is used to build each converter, and the results are then copied
        // into the caller's list.
        JVarClientUtils.getInstance().getJVarObjectList(jv, additionalInfConverterList, new AdditionalInfConverter());
        dataListFromConverterList(additionalInfConverterList, additionalInfList);
    }

    public void fromJVarClient(List<AdditionalInf> additionalInfList, jVarClient jv,
                int fieldNum) throws InvalidNestLevelException {
        List<AdditionalInfConverter> additionalInfConverterList = new ArrayList<>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, additionalInfConverterList, new AdditionalInfConverter());
        dataListFromConverterList(additionalInfConverterList, additionalInfList);
    }

    public void fromJVarClient(AdditionalInf[] additionalInfArray, jVarClient jv)
        throws InvalidNestLevelException {
        // This is the same sizing rule as the jVar overload: one element per attribute, with the
        // target array at least as long.
        AdditionalInfConverter[] additionalInfConverterArray = new AdditionalInfConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, additionalInfConverterArray, new AdditionalInfConverter());
        dataArrayFromConverterArray(additionalInfConverterArray, additionalInfArray);
    }

    public void fromJVarClient(AdditionalInf[] additionalInfArray, jVarClient jv,
                int fieldNum) throws InvalidNestLevelException {
        // There is one element per value in fieldNum, and the target array must hold at least that
        // many.
        AdditionalInfConverter[] additionalInfConverterArray = new AdditionalInfConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, additionalInfConverterArray, new AdditionalInfConverter());
        dataArrayFromConverterArray(additionalInfConverterArray, additionalInfArray);
    }

    public jVarClient toJVarClient()
        throws InvalidNestLevelException {
        // A new client variable is created on each call.
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, ADDITIONALINFORMATIONCODE_INDEX, this.additionalInformationCode);
        JVarClientUtils.getInstance().setValue(jv, ADDITIONALINFTYPELINESEQUENCE_INDEX, this.additionalInfTypeLineSequence);
        JVarClientUtils.getInstance().setValue(jv, ADDITIONALINFTAG_INDEX, this.additionalInfTag);
        JVarClientUtils.getInstance().setValue(jv, ADDITIONALINFLINE_INDEX, this.additionalInfLine);
        return jv;
    }

    public jVarClient toJVarClient(AdditionalInf additionalInf)
        throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, ADDITIONALINFORMATIONCODE_INDEX, additionalInf.getAdditionalInformationCode());
        JVarClientUtils.getInstance().setValue(jv, ADDITIONALINFTYPELINESEQUENCE_INDEX, additionalInf.getAdditionalInfTypeLineSequence());
        JVarClientUtils.getInstance().setValue(jv, ADDITIONALINFTAG_INDEX, additionalInf.getAdditionalInfTag());
        JVarClientUtils.getInstance().setValue(jv, ADDITIONALINFLINE_INDEX, additionalInf.getAdditionalInfLine());
        return jv;
    }

    public jVarClient toJVarClient(List<AdditionalInf> additionalInfList)
        throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < additionalInfList.size(); i++) {
            AdditionalInfConverter additionalInfConverter = new AdditionalInfConverter();
            this.dataToConverter(additionalInfList.get(i), additionalInfConverter);
            // List index i goes to position i + 1, because positions count from 1.
            JVarClientUtils.getInstance().setValue(jv, i + 1, additionalInfConverter);
        }
        return jv;
    }

    public jVarClient toJVarClient(AdditionalInf[] additionalInfArray)
        throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < additionalInfArray.length; i++) {
            AdditionalInfConverter additionalInfConverter = new AdditionalInfConverter();
            this.dataToConverter(additionalInfArray[i], additionalInfConverter);
            // Array index i goes to position i + 1. An empty array yields an empty jVarClient.
            JVarClientUtils.getInstance().setValue(jv, i + 1, additionalInfConverter);
        }
        return jv;
    }

    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        // Null again yields an all-empty instance, the same as the jVar form.
        if (jv == null) {
            return new AdditionalInfConverter();
        } else {
            return new AdditionalInfConverter(jv);
        }
    }

    /**
     * Copies the AdditionalInfConverter object from the jShare variable
     * @param jd The JDynArray object
    */
    public void fromJDyn(JDynArray jd)
        throws InvalidNestLevelException {
        // This reads the same four top-level positions as fromJVar.
        this.setAdditionalInformationCode(JDynUtils.getInstance().getString(jd, ADDITIONALINFORMATIONCODE_INDEX));
        this.setAdditionalInfTypeLineSequence(JDynUtils.getInstance().getString(jd, ADDITIONALINFTYPELINESEQUENCE_INDEX));
        this.setAdditionalInfTag(JDynUtils.getInstance().getString(jd, ADDITIONALINFTAG_INDEX));
        this.setAdditionalInfLine(JDynUtils.getInstance().getString(jd, ADDITIONALINFLINE_INDEX));
    }

    /**
     * Copies a AdditionalInf object from an jShare object
     * @param additionalInf The AdditionalInf object
     * @param jd The JDynArray object
    */
    public void fromJDyn(AdditionalInf additionalInf, JDynArray jd)
        throws InvalidNestLevelException {
        additionalInf.setAdditionalInformationCode(JDynUtils.getInstance().getString(jd, ADDITIONALINFORMATIONCODE_INDEX));
        additionalInf.setAdditionalInfTypeLineSequence(JDynUtils.getInstance().getString(jd, ADDITIONALINFTYPELINESEQUENCE_INDEX));
        additionalInf.setAdditionalInfTag(JDynUtils.getInstance().getString(jd, ADDITIONALINFTAG_INDEX));
        additionalInf.setAdditionalInfLine(JDynUtils.getInstance().getString(jd, ADDITIONALINFLINE_INDEX));
    }

    /**
     * Copies a AdditionalInf object from a field within an jShare object
     * @param additionalInf The AdditionalInf object
     * @param jd The JDynArray object
     * @param fieldNum The field number of the jShare array
    */
    public void fromJDyn(AdditionalInf additionalInf, JDynArray jd,
                int fieldNum) throws InvalidNestLevelException {
        additionalInf.setAdditionalInformationCode(JDynUtils.getInstance().getString(jd, fieldNum, ADDITIONALINFORMATIONCODE_INDEX));
        additionalInf.setAdditionalInfTypeLineSequence(JDynUtils.getInstance().getString(jd, fieldNum, ADDITIONALINFTYPELINESEQUENCE_INDEX));
        additionalInf.setAdditionalInfTag(JDynUtils.getInstance().getString(jd, fieldNum, ADDITIONALINFTAG_INDEX));
        additionalInf.setAdditionalInfLine(JDynUtils.getInstance().getString(jd, fieldNum, ADDITIONALINFLINE_INDEX));
    }

    /**
     * Copies a AdditionalInf object from a field and value within an jShare object
     * @param additionalInf The AdditionalInf object
     * @param jd The JDynArray object
     * @param fieldNum The field number of the JDynArray object
     * @param valueNum The value number of the JDynArray object
    */
    public void fromJDyn(AdditionalInf additionalInf, JDynArray jd,
                int fieldNum, int valueNum) throws InvalidNestLevelException {
        additionalInf.setAdditionalInformationCode(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ADDITIONALINFORMATIONCODE_INDEX));
        additionalInf.setAdditionalInfTypeLineSequence(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ADDITIONALINFTYPELINESEQUENCE_INDEX));
        additionalInf.setAdditionalInfTag(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ADDITIONALINFTAG_INDEX));
        additionalInf.setAdditionalInfLine(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ADDITIONALINFLINE_INDEX));
    }

    /**
     * Copies a List of AdditionalInf objects from a external jShare variable
     * @param additionalInfList The List with the elements of AdditionalInf
     * @param jd The JDynArray object
    */
    public void fromJDyn(List<AdditionalInf> additionalInfList, JDynArray jd)
        throws InvalidNestLevelException {
        List<AdditionalInfConverter> additionalInfConverterList = new ArrayList<>();
        // The converters are gathered locally first and then appended to additionalInfList.
        JDynUtils.getInstance().getJDynObjectList(jd, additionalInfConverterList, new AdditionalInfConverter());
        dataListFromConverterList(additionalInfConverterList, additionalInfList);
    }

    /**
     * Copies a List of AdditionalInf objects from a field within an jShare object
     * @param additionalInfList The List with the elements of AdditionalInf
     * @param jd The JDynArray object
     * @param fieldNum The field number of the JDynArray object
    */
    public void fromJDyn(List<AdditionalInf> additionalInfList, JDynArray jd,
                int fieldNum) throws InvalidNestLevelException {
        List<AdditionalInfConverter> additionalInfConverterList = new ArrayList<>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, additionalInfConverterList, new AdditionalInfConverter());
        dataListFromConverterList(additionalInfConverterList, additionalInfList);
    }

    /**
     * Copies a List of AdditionalInf objects from a field and value within an jShare object
     * @param additionalInfList The List with the elements of AdditionalInf
     * @param jd The JDynArray object
     * @param fieldNum The field number of the JDynArray object
     * @param valueNum The value number of the JDynArray object
    */
    public void fromJDyn(List<AdditionalInf> additionalInfList, JDynArray jd,
                int fieldNum, int valueNum) throws InvalidNestLevelException {
        List<AdditionalInfConverter> additionalInfConverterList = new ArrayList<>();
        // This reads the entries found under fieldNum and valueNum and appends them to the
        // caller's list.
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, additionalInfConverterList, new AdditionalInfConverter());
        dataListFromConverterList(additionalInfConverterList, additionalInfList);
    }

    /**
     * Copies an array of AdditionalInf objects from a external jShare variable
     * @param additionalInfArray The array with the elements of AdditionalInf
     * @param jd The JDynArray object
    */
    public void fromJDyn(AdditionalInf[] additionalInfArray, JDynArray jd)
        throws InvalidNestLevelException {
        // JDynArray reports its own attribute count here, and the target array must be at least
        // this long.
        AdditionalInfConverter[] additionalInfConverterArray = new AdditionalInfConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, additionalInfConverterArray, new AdditionalInfConverter());
        dataArrayFromConverterArray(additionalInfConverterArray, additionalInfArray);
    }

    /**
     * Copies an array of AdditionalInf objects from a field within an jShare object
     * @param additionalInfArray The array of AdditionalInf objects
     * @param jd The JDynArray object
     * @param fieldNum The field number of the JDynArray object
    */
    public void fromJDyn(AdditionalInf[] additionalInfArray, JDynArray jd,
                int fieldNum) throws InvalidNestLevelException {
        // One element is created per value in fieldNum, and the target array must hold at least
        // that many.
        AdditionalInfConverter[] additionalInfConverterArray = new AdditionalInfConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, additionalInfConverterArray, new AdditionalInfConverter());
        dataArrayFromConverterArray(additionalInfConverterArray, additionalInfArray);
    }

    /**
     * Copies an array of AdditionalInf objects from a field and value within an jShare object
     * @param additionalInfArray The array with the elements of AdditionalInf
     * @param jd The JDynArray object
     * @param fieldNum The field number of the JDynArray object
     * @param valueNum The value number of the JDynArray object
    */
    public void fromJDyn(AdditionalInf[] additionalInfArray, JDynArray jd,
                int fieldNum, int valueNum) throws InvalidNestLevelException {
        // The sub-values hold the four members of one record, so at most one result is read and
        // stored at index 0. The caller's array must have that slot when a sub-value is present,
        // or the store throws ArrayIndexOutOfBoundsException.
        for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
            AdditionalInf additionalInf = new AdditionalInf();
            this.fromJDyn(additionalInf, jd, fieldNum, valueNum);
            additionalInfArray[i - 1] = additionalInf;
        }
    }

    /**
     * Copies the AdditionalInfConverter object to a new jShare variable
    */
    public JDynArray toJDyn()
        throws InvalidNestLevelException {
        // A new JDynArray is created on each call, and fromJDyn(JDynArray) reads it back.
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, ADDITIONALINFORMATIONCODE_INDEX, this.additionalInformationCode);
        JDynUtils.getInstance().setValue(jd, ADDITIONALINFTYPELINESEQUENCE_INDEX, this.additionalInfTypeLineSequence);
        JDynUtils.getInstance().setValue(jd, ADDITIONALINFTAG_INDEX, this.additionalInfTag);
        JDynUtils.getInstance().setValue(jd, ADDITIONALINFLINE_INDEX, this.additionalInfLine);
        return jd;
    }

    /**
     * Copies a AdditionalInf object to a new jShare variable
     * @param additionalInf The AdditionalInf object
    */
    public JDynArray toJDyn(AdditionalInf additionalInf)
        throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        // Values taken from the data object pass through getStringValue before being stored.
        // toJDyn() without arguments writes its own fields directly, and init guarantees those are
        // never null unless a setter was given null.
        JDynUtils.getInstance().setValue(jd, ADDITIONALINFORMATIONCODE_INDEX, JDynUtils.getInstance().getStringValue(additionalInf.getAdditionalInformationCode()));
        JDynUtils.getInstance().setValue(jd, ADDITIONALINFTYPELINESEQUENCE_INDEX, JDynUtils.getInstance().getStringValue(additionalInf.getAdditionalInfTypeLineSequence()));
        JDynUtils.getInstance().setValue(jd, ADDITIONALINFTAG_INDEX, JDynUtils.getInstance().getStringValue(additionalInf.getAdditionalInfTag()));
        JDynUtils.getInstance().setValue(jd, ADDITIONALINFLINE_INDEX, JDynUtils.getInstance().getStringValue(additionalInf.getAdditionalInfLine()));
        return jd;
    }

    /**
     * Copies a AdditionalInf object to a field within a jShare variable
     * @param additionalInf The AdditionalInf object
     * @param jd The JDynArray object
     * @param fieldNum The field number of the JDynArray object
    */
    public void toJDyn(AdditionalInf additionalInf, JDynArray jd,
                int fieldNum) throws InvalidNestLevelException {
        // The same four positions are used here, one level deeper under fieldNum.
        JDynUtils.getInstance().setValue(jd, fieldNum, ADDITIONALINFORMATIONCODE_INDEX, JDynUtils.getInstance().getStringValue(additionalInf.getAdditionalInformationCode()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ADDITIONALINFTYPELINESEQUENCE_INDEX, JDynUtils.getInstance().getStringValue(additionalInf.getAdditionalInfTypeLineSequence()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ADDITIONALINFTAG_INDEX, JDynUtils.getInstance().getStringValue(additionalInf.getAdditionalInfTag()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ADDITIONALINFLINE_INDEX, JDynUtils.getInstance().getStringValue(additionalInf.getAdditionalInfLine()));
    }

    /**
     * Copies a AdditionalInf object to a field and value within a jShare variable
     * @param additionalInf The AdditionalInf object
     * @param jd The JDynArray object
     * @param fieldNum The field number of the JDynArray object
     * @param valueNum The value number of the JDynArray object
    */
    public void toJDyn(AdditionalInf additionalInf, JDynArray jd,
                int fieldNum, int valueNum) throws InvalidNestLevelException {
        // The same four positions are used here, two levels deeper, under fieldNum and valueNum.
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ADDITIONALINFORMATIONCODE_INDEX, JDynUtils.getInstance().getStringValue(additionalInf.getAdditionalInformationCode()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ADDITIONALINFTYPELINESEQUENCE_INDEX, JDynUtils.getInstance().getStringValue(additionalInf.getAdditionalInfTypeLineSequence()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ADDITIONALINFTAG_INDEX, JDynUtils.getInstance().getStringValue(additionalInf.getAdditionalInfTag()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ADDITIONALINFLINE_INDEX, JDynUtils.getInstance().getStringValue(additionalInf.getAdditionalInfLine()));
    }

    /**
     * Copies a List of AdditionalInf objects to a new jShare variable
     * @param additionalInfList The List with the AdditionalInf elements
    */
    public JDynArray toJDyn(List<AdditionalInf> additionalInfList)
        throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        List<AdditionalInfConverter> additionalInfConverterList = new ArrayList<>();
        dataListToConverterList(additionalInfList, additionalInfConverterList);
        // The list is first turned into converters, because setJDynObjectList takes converter
        // objects rather than data objects.
        JDynUtils.getInstance().setJDynObjectList(jd, additionalInfConverterList);
        return jd;
    }

    /**
     * Copies a List of AdditionalInf objects to a field within a jShare variable
     * @param additionalInfList The List with the AdditionalInf elements
     * @param jd The JDynArray object
     * @param fieldNum The field number of the JDynArray object
    */
    public void toJDyn(List<AdditionalInf> additionalInfList, JDynArray jd,
                int fieldNum) throws InvalidNestLevelException {
        List<AdditionalInfConverter> additionalInfConverterList = new ArrayList<>();
        dataListToConverterList(additionalInfList, additionalInfConverterList);
        // The list is converted first, as in the overload above, and then written under fieldNum
        // of the caller's array.
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, additionalInfConverterList);
    }

    /**
     * Copies a List of AdditionalInf objects to a field and value within a jShare variable
     * @param additionalInfList The List with the AdditionalInf elements
     * @param jd The JDynArray object
     * @param fieldNum The field number of the JDynArray object
     * @param valueNum The value number of the JDynArray object
    */
    public void toJDyn(List<AdditionalInf> additionalInfList, JDynArray jd,
                int fieldNum, int valueNum) throws InvalidNestLevelException {
        // At value depth this class cannot nest further, so only an empty list is accepted. Any
        // element at all raises InvalidNestLevelException, and nothing is written to jd in that
        // case.
        if (additionalInfList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            // An empty list still reserves the slot. An empty string is inserted at sub-value 1
            // under fieldNum and valueNum, so later positions in the record keep their numbering.
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Copies an array of AdditionalInf objects to a new jShare variable
     * @param additionalInfArray The array with the AdditionalInf elements
    */
    public JDynArray toJDyn(AdditionalInf[] additionalInfArray)
        throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        for (int i = 0; i < additionalInfArray.length; i++) {
            // Each element takes a whole field of its own, field i + 1. Its four members go to
            // positions 1 to 4 inside that field.
            this.toJDyn(additionalInfArray[i], jd, i + 1);
        }
        return jd;
    }

    /**
     * Copies an array of AdditionalInf objects to a field within a jShare variable
     * @param additionalInfArray The array of AdditionalInf objects
     * @param jd The JDynArray object
     * @param fieldNum The field number of the JDynArray object
    */
    public void toJDyn(AdditionalInf[] additionalInfArray, JDynArray jd,
                int fieldNum) throws InvalidNestLevelException {
        for (int i = 0; i < additionalInfArray.length; i++) {
            // Each element becomes value i + 1 of fieldNum, with its members nested one level
            // deeper. Any values already stored at those positions are overwritten.
            this.toJDyn(additionalInfArray[i], jd, fieldNum, i + 1);
        }
    }

    /**
     * Copies an array of AdditionalInf objects to a field and value within a jShare variable
     * @param additionalInfArray The array with the AdditionalInf elements
     * @param jd The JDynArray object
     * @param fieldNum The field number of the JDynArray object
     * @param valueNum The value number of the JDynArray object
    */
    public void toJDyn(AdditionalInf[] additionalInfArray, JDynArray jd,
                int fieldNum, int valueNum) throws InvalidNestLevelException {
        // This mirrors the List overload above. A non-empty array at value depth always throws,
        // and an empty one only inserts an empty sub-value at position 1.
        if (additionalInfArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Throws an InvalidNestLevelException with the specified message
     * @param errorMessage The specified message
    */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        // This always throws. The toJDyn overloads call it when nesting would go deeper than
        // allowed.
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * Creates a jDynObject, within an input parameter of a service, from the contents of the corresponding jShare variable of a service request
     * @param jd The jDynArray object
    */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        // Null yields an all-empty instance, matching the jVar and jVarClient forms.
        if (jd == null) {
            return new AdditionalInfConverter();
        } else {
            return new AdditionalInfConverter(jd);
        }
    }

}
