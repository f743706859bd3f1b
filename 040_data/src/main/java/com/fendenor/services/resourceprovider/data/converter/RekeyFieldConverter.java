/*
 * Maps a six-member record (name, mv, sv, value, originalField, verified) between RekeyField data
 * objects and three positional containers: jVar, jVarClient and JDynArray. Each member sits at a
 * fixed one-based position from 1 to 6. A converter either holds the six values itself, filling
 * them from a container or writing them out, or acts as a stateless helper whose overloads read
 * into or write from a caller's RekeyField, list or array. List and array overloads go through
 * intermediate RekeyFieldConverter lists or arrays, so the per-record code is shared. A blank
 * converter is the prototype that the utility classes receive when they build collections, and its
 * get methods return either a blank converter for null or one filled from the container.
 */
package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.RekeyField;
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
 * Implements all three container interfaces, so the same instance can be passed as a prototype to
 * JVarUtils, JVarClientUtils and JDynUtils. Most helper overloads read no instance state and only
 * use the index constants.
 */
public class RekeyFieldConverter implements JVarObject, JVarClientObject, JDynObject {
    /**
     * The positions of the six members inside one record, numbered from 1. Every reader and writer
     * in the class uses these, so changing one value moves that member in every container format
     * at once. These are instance fields, not static.
     */
    final int NAME_INDEX = 1;
    final int MV_INDEX = 2;
    final int SV_INDEX = 3;
    final int VALUE_INDEX = 4;
    final int ORIGINALFIELD_INDEX = 5;
    final int VERIFIED_INDEX = 6;
    private String name;
    private Integer mv;
    private Integer sv;
    private String value;
    private String originalField;
    private String verified;

    /**
     * Builds a converter with the defaults from init. It serves both as a helper for the overloads
     * that take a RekeyField and as the prototype handed to the collection utilities.
     */
    public RekeyFieldConverter()
    {
        init();
    }

    /**
     * Sets empty strings and zeros, so getters never return null on a fresh converter. The
     * container constructors call this before reading, so a blank converter and a read-in one
     * start from the same state.
     */
    private void init() {
        this.name = new String("");
        this.mv = new Integer(0);
        this.sv = new Integer(0);
        this.value = new String("");
        this.originalField = new String("");
        this.verified = new String("");
    }

    /**
     * Runs init first and then overwrites the six members with what JVarUtils reads from jv. A
     * failed read propagates as InvalidNestLevelException out of the constructor.
     */
    public RekeyFieldConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }

    /**
     * Same two-step construction as the jVar constructor, but the values come from
     * JVarClientUtils.
     */
    public RekeyFieldConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

    /**
     * Same two-step construction, reading through JDynUtils from a JDynArray.
     */
    public RekeyFieldConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    public String getName() {
        return name;
    }

    public Integer getMv() {
        return mv;
    }

    public Integer getSv() {
        return sv;
    }

    public String getValue() {
        return value;
    }

    public String getOriginalField() {
        return originalField;
    }

    public String getVerified() {
        return verified;
    }

    public void setName(String newName) {
        this.name = newName;
    }

    public void setMv(Integer newMv) {
        this.mv = newMv;
    }

    public void setSv(Integer newSv) {
        this.sv = newSv;
    }

    public void setValue(String newValue) {
        this.value = newValue;
    }

    public void setOriginalField(String newOriginalField) {
        this.originalField = newOriginalField;
    }

    public void setVerified(String newVerified) {
        this.verified = newVerified;
    }

    /**
     * Copies the six members from source into target and reads nothing from this. Only references
     * are copied, but String and Integer are immutable, so the two objects can't affect each other
     * through these members. A null source fails on source.getName() with NullPointerException.
     */
    public void dataToConverter(RekeyField source, RekeyFieldConverter target) throws InvalidNestLevelException {
        target.setName(source.getName());
        target.setMv(source.getMv());
        target.setSv(source.getSv());
        target.setValue(source.getValue());
        target.setOriginalField(source.getOriginalField());
        target.setVerified(source.getVerified());
    }

    /**
     * The reverse of dataToConverter: copies the converter's six values into the RekeyField
     * target, and likewise ignores this.
     */
    public void dataFromConverter(RekeyFieldConverter source, RekeyField target) throws InvalidNestLevelException {
        target.setName(source.getName());
        target.setMv(source.getMv());
        target.setSv(source.getSv());
        target.setValue(source.getValue());
        target.setOriginalField(source.getOriginalField());
        target.setVerified(source.getVerified());
    }

    /**
     * Appends one new converter per source element to targetList and never clears it first.
     * Existing entries stay in front, and an empty source leaves targetList unchanged. A null
     * element fails inside dataToConverter with NullPointerException.
     */
    public void dataListToConverterList(List<RekeyField> sourceList, List<RekeyFieldConverter> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            RekeyFieldConverter rekeyFieldConverter = new RekeyFieldConverter();
            this.dataToConverter(sourceList.get(i), rekeyFieldConverter);
            targetList.add(rekeyFieldConverter);

        }

    }

    /**
     * Appends a new RekeyField per converter, in source order, to targetList without clearing it.
     * The list readers use this as their last step.
     */
    public void dataListFromConverterList(List<RekeyFieldConverter> sourceList, List<RekeyField> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            RekeyField rekeyField = new RekeyField();
            this.dataFromConverter(sourceList.get(i), rekeyField);
            targetList.add(rekeyField);
        }

    }

    /**
     * Writes slot i of targetArray for each slot i of sourceArray, so targetArray must be at least
     * as long as sourceArray, or the assignment throws ArrayIndexOutOfBoundsException. Slots past
     * sourceArray.length are left as they were.
     */
    public void dataArrayToConverterArray(RekeyField[] sourceArray, RekeyFieldConverter[] targetArray) throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; i++) {
            RekeyFieldConverter rekeyFieldConverter = new RekeyFieldConverter();
            this.dataToConverter(sourceArray[i], rekeyFieldConverter);
            targetArray[i] = rekeyFieldConverter;
        }

    }

    /**
     * Same slot-for-slot copy in the other direction. If sourceArray has 3 entries, only
     * targetArray[0..2] are replaced, and a shorter target throws ArrayIndexOutOfBoundsException.
     */
    public void dataArrayFromConverterArray(RekeyFieldConverter[] sourceArray, RekeyField[] targetArray) throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; i++) {
            RekeyField rekeyField = new RekeyField();
            this.dataFromConverter(sourceArray[i], rekeyField);
            targetArray[i] = rekeyField;
        }

    }

    /**
     * Fills this converter from top-level positions 1 to 6 of jv. mv and sv are read as integers
     * and the other four as strings.
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        this.setName(utils.getString(jv, NAME_INDEX));
        this.setMv(utils.getInteger(jv, MV_INDEX));
        this.setSv(utils.getInteger(jv, SV_INDEX));
        this.setValue(utils.getString(jv, VALUE_INDEX));
        this.setOriginalField(utils.getString(jv, ORIGINALFIELD_INDEX));
        this.setVerified(utils.getString(jv, VERIFIED_INDEX));
    }

    /**
     * Reads the same six positions as fromJVar(jv), but stores them in the caller's rekeyField and
     * leaves this converter unchanged.
     */
    public void fromJVar(RekeyField rekeyField, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        rekeyField.setName(utils.getString(jv, NAME_INDEX));
        rekeyField.setMv(utils.getInteger(jv, MV_INDEX));
        rekeyField.setSv(utils.getInteger(jv, SV_INDEX));
        rekeyField.setValue(utils.getString(jv, VALUE_INDEX));
        rekeyField.setOriginalField(utils.getString(jv, ORIGINALFIELD_INDEX));
        rekeyField.setVerified(utils.getString(jv, VERIFIED_INDEX));
    }

    /**
     * Reads the six members one level down, inside fieldNum, so a record stored at field 4 is read
     * from positions 4.1 to 4.6.
     */
    public void fromJVar(RekeyField rekeyField, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        rekeyField.setName(utils.getString(jv, fieldNum, NAME_INDEX));
        rekeyField.setMv(utils.getInteger(jv, fieldNum, MV_INDEX));
        rekeyField.setSv(utils.getInteger(jv, fieldNum, SV_INDEX));
        rekeyField.setValue(utils.getString(jv, fieldNum, VALUE_INDEX));
        rekeyField.setOriginalField(utils.getString(jv, fieldNum, ORIGINALFIELD_INDEX));
        rekeyField.setVerified(utils.getString(jv, fieldNum, VERIFIED_INDEX));
    }

    /**
     * Goes one level deeper than the fieldNum overload, reading the members at fieldNum, mvNum, 1
     * to 6.
     */
    public void fromJVar(RekeyField rekeyField, jVar jv, int fieldNum, int mvNum)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        rekeyField.setName(utils.getString(jv, fieldNum, mvNum, NAME_INDEX));
        rekeyField.setMv(utils.getInteger(jv, fieldNum, mvNum, MV_INDEX));
        rekeyField.setSv(utils.getInteger(jv, fieldNum, mvNum, SV_INDEX));
        rekeyField.setValue(utils.getString(jv, fieldNum, mvNum, VALUE_INDEX));
        rekeyField.setOriginalField(utils.getString(jv, fieldNum, mvNum, ORIGINALFIELD_INDEX));
        rekeyField.setVerified(utils.getString(jv, fieldNum, mvNum, VERIFIED_INDEX));
    }

    /**
     * Builds an intermediate converter list through JVarUtils, with a blank converter as the
     * JVarObject prototype, and then appends one RekeyField per entry to rekeyFieldList. Earlier
     * contents of rekeyFieldList are kept.
     */
    public void fromJVar(List<RekeyField> rekeyFieldList, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<RekeyFieldConverter> rekeyFieldConverterList = new ArrayList<>();
        utils.getJVarObjectList(jv, rekeyFieldConverterList, new RekeyFieldConverter());
        this.dataListFromConverterList(rekeyFieldConverterList, rekeyFieldList);
    }

    /**
     * Same as the list overload above, but the records are taken from inside fieldNum.
     */
    public void fromJVar(List<RekeyField> rekeyFieldList, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<RekeyFieldConverter> rekeyFieldConverterList = new ArrayList<>();
        utils.getJVarObjectList(jv, fieldNum, rekeyFieldConverterList, new RekeyFieldConverter());
        this.dataListFromConverterList(rekeyFieldConverterList, rekeyFieldList);
    }

    /**
     * The intermediate array is sized by the attribute count of jv. For example, 3 attributes give
     * 3 converters, which are then copied into rekeyFieldArray[0..2], so the caller's array must
     * have at least that many slots.
     */
    public void fromJVar(RekeyField[] rekeyFieldArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        RekeyFieldConverter rekeyFieldConverterArray[] = new RekeyFieldConverter[utils.getNumberOfAttributes(jv)];
        utils.getJVarObjectArray(jv, rekeyFieldConverterArray, new RekeyFieldConverter());
        this.dataArrayFromConverterArray(rekeyFieldConverterArray, rekeyFieldArray);
    }

    /**
     * Sizes the intermediate array by the value count of fieldNum instead of the attribute count.
     * The same length rule for rekeyFieldArray applies.
     */
    public void fromJVar(RekeyField[] rekeyFieldArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        RekeyFieldConverter rekeyFieldConverterArray[] = new RekeyFieldConverter[utils.getNumberOfValues(jv, fieldNum)];
        utils.getJVarObjectArray(jv, fieldNum, rekeyFieldConverterArray, new RekeyFieldConverter());
        this.dataArrayFromConverterArray(rekeyFieldConverterArray, rekeyFieldArray);
    }

    /**
     * Writes this converter's six members into a fresh jVar from jVarFactory at positions 1 to 6.
     * mv and sv are passed as Integer objects.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, NAME_INDEX, name);
        utils.setValue(jv, MV_INDEX, mv);
        utils.setValue(jv, SV_INDEX, sv);
        utils.setValue(jv, VALUE_INDEX, value);
        utils.setValue(jv, ORIGINALFIELD_INDEX, originalField);
        utils.setValue(jv, VERIFIED_INDEX, verified);
        return jv;
    }

    /**
     * Writes the six members of the given rekeyField rather than of this, into a fresh jVar laid
     * out like toJVar().
     */
    public jVar toJVar(RekeyField rekeyField) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        utils.setValue(jv, NAME_INDEX, rekeyField.getName());
        utils.setValue(jv, MV_INDEX, rekeyField.getMv());
        utils.setValue(jv, SV_INDEX, rekeyField.getSv());
        utils.setValue(jv, VALUE_INDEX, rekeyField.getValue());
        utils.setValue(jv, ORIGINALFIELD_INDEX, rekeyField.getOriginalField());
        utils.setValue(jv, VERIFIED_INDEX, rekeyField.getVerified());

        return jv;
    }

    /**
     * Each element becomes a temporary converter that is written whole at position i+1. A
     * two-element list fills positions 1 and 2, and an empty list returns a jVar with nothing set.
     */
    public jVar toJVar(List<RekeyField> rekeyFieldList) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        for (int i = 0; i < rekeyFieldList.size(); i++) {
            RekeyFieldConverter rekeyFieldConverter = new RekeyFieldConverter();
            this.dataToConverter(rekeyFieldList.get(i), rekeyFieldConverter);
            utils.setValue(jv, i+1, rekeyFieldConverter);
        }

        return jv;
    }

    /**
     * The array form of the list writer. Element i goes to position i+1, and a null element fails
     * in dataToConverter with NullPointerException.
     */
    public jVar toJVar(RekeyField[] rekeyFieldArray) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        for (int i = 0; i < rekeyFieldArray.length; i++) {
            RekeyFieldConverter rekeyFieldConverter = new RekeyFieldConverter();
            this.dataToConverter(rekeyFieldArray[i], rekeyFieldConverter);
            utils.setValue(jv, i+1, rekeyFieldConverter);
        }

        return jv;
    }

    @Override
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new RekeyFieldConverter();
        } else {
            return new RekeyFieldConverter(jv);
        }
    }


    @Override
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        this.setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
        this.setMv(JVarClientUtils.getInstance().getInteger(jv, MV_INDEX));
        this.setSv(JVarClientUtils.getInstance().getInteger(jv, SV_INDEX));
        this.setValue(JVarClientUtils.getInstance().getString(jv, VALUE_INDEX));
        this.setOriginalField(JVarClientUtils.getInstance().getString(jv, ORIGINALFIELD_INDEX));
        this.setVerified(JVarClientUtils.getInstance().getString(jv, VERIFIED_INDEX));
    }

    /**
     * Reads positions 1 to 6 of jv into the caller's rekeyField, leaving this converter unchanged.
     */
    public void fromJVarClient(RekeyField rekeyField, jVarClient jv) throws InvalidNestLevelException {
        rekeyField.setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
        rekeyField.setMv(JVarClientUtils.getInstance().getInteger(jv, MV_INDEX));
        rekeyField.setSv(JVarClientUtils.getInstance().getInteger(jv, SV_INDEX));
        rekeyField.setValue(JVarClientUtils.getInstance().getString(jv, VALUE_INDEX));
        rekeyField.setOriginalField(JVarClientUtils.getInstance().getString(jv, ORIGINALFIELD_INDEX));
        rekeyField.setVerified(JVarClientUtils.getInstance().getString(jv, VERIFIED_INDEX));
    }

    /**
     * Reads the six members inside field fieldNum of jv.
     */
    public void fromJVarClient(RekeyField rekeyField, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        rekeyField.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, NAME_INDEX));
        rekeyField.setMv(JVarClientUtils.getInstance().getInteger(jv, fieldNum, MV_INDEX));
        rekeyField.setSv(JVarClientUtils.getInstance().getInteger(jv, fieldNum, SV_INDEX));
        rekeyField.setValue(JVarClientUtils.getInstance().getString(jv, fieldNum, VALUE_INDEX));
        rekeyField.setOriginalField(JVarClientUtils.getInstance().getString(jv, fieldNum, ORIGINALFIELD_INDEX));
        rekeyField.setVerified(JVarClientUtils.getInstance().getString(jv, fieldNum, VERIFIED_INDEX));
    }

    /**
     * Reads the six members at fieldNum, mvNum, 1 to 6.
     */
    public void fromJVarClient(RekeyField rekeyField, jVarClient jv, int fieldNum, int mvNum)
            throws InvalidNestLevelException {
        rekeyField.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, NAME_INDEX));
        rekeyField.setMv(JVarClientUtils.getInstance().getInteger(jv, fieldNum, mvNum, MV_INDEX));
        rekeyField.setSv(JVarClientUtils.getInstance().getInteger(jv, fieldNum, mvNum, SV_INDEX));
        rekeyField.setValue(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, VALUE_INDEX));
        rekeyField.setOriginalField(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ORIGINALFIELD_INDEX));
        rekeyField.setVerified(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, VERIFIED_INDEX));
    }

    /**
     * Builds converters through JVarClientUtils with a blank prototype, then appends the matching
     * RekeyFields to rekeyFieldList without clearing it.
     */
    public void fromJVarClient(List<RekeyField> rekeyFieldList, jVarClient jv) throws InvalidNestLevelException {
        List<RekeyFieldConverter> rekeyFieldConverterList = new ArrayList<>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, rekeyFieldConverterList, new RekeyFieldConverter());
        this.dataListFromConverterList(rekeyFieldConverterList, rekeyFieldList);
    }

    /**
     * Same as the list overload above, restricted to the records inside fieldNum.
     */
    public void fromJVarClient(List<RekeyField> rekeyFieldList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        List<RekeyFieldConverter> rekeyFieldConverterList = new ArrayList<>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, rekeyFieldConverterList, new RekeyFieldConverter());
        this.dataListFromConverterList(rekeyFieldConverterList, rekeyFieldList);
    }

    /**
     * The intermediate array length is the attribute count that JVarClientUtils reports.
     * rekeyFieldArray must be at least that long, or the final copy throws
     * ArrayIndexOutOfBoundsException.
     */
    public void fromJVarClient(RekeyField[] rekeyFieldArray, jVarClient jv) throws InvalidNestLevelException {
        RekeyFieldConverter rekeyFieldConverterArray[] = new RekeyFieldConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, rekeyFieldConverterArray, new RekeyFieldConverter());
        this.dataArrayFromConverterArray(rekeyFieldConverterArray, rekeyFieldArray);
    }

    /**
     * Sized by the value count of fieldNum. Otherwise it matches the array overload above.
     */
    public void fromJVarClient(RekeyField[] rekeyFieldArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        RekeyFieldConverter rekeyFieldConverterArray[] = new RekeyFieldConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, rekeyFieldConverterArray, new RekeyFieldConverter());
        this.dataArrayFromConverterArray(rekeyFieldConverterArray, rekeyFieldArray);
    }


    /**
     * Builds a fresh jVarClient from jVarClientFactory holding this converter's six members at
     * positions 1 to 6.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, name);
        JVarClientUtils.getInstance().setValue(jv, MV_INDEX, mv);
        JVarClientUtils.getInstance().setValue(jv, SV_INDEX, sv);
        JVarClientUtils.getInstance().setValue(jv, VALUE_INDEX, value);
        JVarClientUtils.getInstance().setValue(jv, ORIGINALFIELD_INDEX, originalField);
        JVarClientUtils.getInstance().setValue(jv, VERIFIED_INDEX, verified);
        return jv;
    }

    /**
     * Same layout as toJVarClient(), with the values taken from rekeyField.
     */
    public jVarClient toJVarClient(RekeyField rekeyField) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, rekeyField.getName());
        JVarClientUtils.getInstance().setValue(jv, MV_INDEX, rekeyField.getMv());
        JVarClientUtils.getInstance().setValue(jv, SV_INDEX, rekeyField.getSv());
        JVarClientUtils.getInstance().setValue(jv, VALUE_INDEX, rekeyField.getValue());
        JVarClientUtils.getInstance().setValue(jv, ORIGINALFIELD_INDEX, rekeyField.getOriginalField());
        JVarClientUtils.getInstance().setValue(jv, VERIFIED_INDEX, rekeyField.getVerified());

        return jv;
    }

    /**
     * Element i goes at position i+1 as a whole converter. An empty list returns an empty
     * jVarClient.
     */
    public jVarClient toJVarClient(List<RekeyField> rekeyFieldList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();

        for (int i = 0; i < rekeyFieldList.size(); i++) {
            RekeyFieldConverter rekeyFieldConverter = new RekeyFieldConverter();
            this.dataToConverter(rekeyFieldList.get(i), rekeyFieldConverter);
            JVarClientUtils.getInstance().setValue(jv, i+1, rekeyFieldConverter);
        }

        return jv;
    }

    /**
     * The array counterpart of the list writer. It needs no pre-sized target, because positions
     * are created by index.
     */
    public jVarClient toJVarClient(RekeyField[] rekeyFieldArray) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();

        for (int i = 0; i < rekeyFieldArray.length; i++) {
            RekeyFieldConverter rekeyFieldConverter = new RekeyFieldConverter();
            this.dataToConverter(rekeyFieldArray[i], rekeyFieldConverter);
            JVarClientUtils.getInstance().setValue(jv, i+1, rekeyFieldConverter);
        }

        return jv;
    }

    @Override
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new RekeyFieldConverter();
        } else {
            return new RekeyFieldConverter(jv);
        }
    }

    @Override
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        this.setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
        this.setMv(JDynUtils.getInstance().getInteger(jd, MV_INDEX));
        this.setSv(JDynUtils.getInstance().getInteger(jd, SV_INDEX));
        this.setValue(JDynUtils.getInstance().getString(jd, VALUE_INDEX));
        this.setOriginalField(JDynUtils.getInstance().getString(jd, ORIGINALFIELD_INDEX));
        this.setVerified(JDynUtils.getInstance().getString(jd, VERIFIED_INDEX));
    }

    /**
     * Reads the same six positions into the caller's rekeyField, leaving this converter unchanged.
     */
    public void fromJDyn(RekeyField rekeyField, JDynArray jd) throws InvalidNestLevelException {
        rekeyField.setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
        rekeyField.setMv(JDynUtils.getInstance().getInteger(jd, MV_INDEX));
        rekeyField.setSv(JDynUtils.getInstance().getInteger(jd, SV_INDEX));
        rekeyField.setValue(JDynUtils.getInstance().getString(jd, VALUE_INDEX));
        rekeyField.setOriginalField(JDynUtils.getInstance().getString(jd, ORIGINALFIELD_INDEX));
        rekeyField.setVerified(JDynUtils.getInstance().getString(jd, VERIFIED_INDEX));
    }

    /**
     * Reads the members inside field fieldNum of jd. This is the mirror of toJDyn(rekeyField, jd,
     * fieldNum).
     */
    public void fromJDyn(RekeyField rekeyField, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        rekeyField.setName(JDynUtils.getInstance().getString(jd, fieldNum, NAME_INDEX));
        rekeyField.setMv(JDynUtils.getInstance().getInteger(jd, fieldNum, MV_INDEX));
        rekeyField.setSv(JDynUtils.getInstance().getInteger(jd, fieldNum, SV_INDEX));
        rekeyField.setValue(JDynUtils.getInstance().getString(jd, fieldNum, VALUE_INDEX));
        rekeyField.setOriginalField(JDynUtils.getInstance().getString(jd, fieldNum, ORIGINALFIELD_INDEX));
        rekeyField.setVerified(JDynUtils.getInstance().getString(jd, fieldNum, VERIFIED_INDEX));
    }

    /**
     * Reads the members at fieldNum, valueNum, 1 to 6. This is the mirror of toJDyn(rekeyField,
     * jd, fieldNum, valueNum) and the per-record step of the array overload below.
     */
    public void fromJDyn(RekeyField rekeyField, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        rekeyField.setName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, NAME_INDEX));
        rekeyField.setMv(JDynUtils.getInstance().getInteger(jd, fieldNum, valueNum, MV_INDEX));
        rekeyField.setSv(JDynUtils.getInstance().getInteger(jd, fieldNum, valueNum, SV_INDEX));
        rekeyField.setValue(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, VALUE_INDEX));
        rekeyField.setOriginalField(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ORIGINALFIELD_INDEX));
        rekeyField.setVerified(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, VERIFIED_INDEX));
    }

    /**
     * Builds converters through JDynUtils with a blank prototype, then appends one RekeyField per
     * converter to rekeyFieldList.
     */
    public void fromJDyn(List<RekeyField> rekeyFieldList, JDynArray jd) throws InvalidNestLevelException {
        List<RekeyFieldConverter> rekeyFieldConverterList = new ArrayList<>();
        JDynUtils.getInstance().getJDynObjectList(jd, rekeyFieldConverterList, new RekeyFieldConverter());
        this.dataListFromConverterList(rekeyFieldConverterList, rekeyFieldList);
    }

    /**
     * Same as the list overload above, taking records from inside fieldNum.
     */
    public void fromJDyn(List<RekeyField> rekeyFieldList, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        List<RekeyFieldConverter> rekeyFieldConverterList = new ArrayList<>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, rekeyFieldConverterList, new RekeyFieldConverter());
        this.dataListFromConverterList(rekeyFieldConverterList, rekeyFieldList);
    }

    /**
     * Takes the records from fieldNum, valueNum. The matching list writer for this depth only
     * accepts an empty list, so a list written by this class at that depth holds no records.
     */
    public void fromJDyn(List<RekeyField> rekeyFieldList, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        List<RekeyFieldConverter> rekeyFieldConverterList = new ArrayList<>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, rekeyFieldConverterList, new RekeyFieldConverter());
        this.dataListFromConverterList(rekeyFieldConverterList, rekeyFieldList);
    }

    /**
     * Sizes the intermediate array from the JDynArray's own attribute count. For example, jd with
     * 2 attributes yields 2 records in rekeyFieldArray[0..1].
     */
    public void fromJDyn(RekeyField[] rekeyFieldArray, JDynArray jd) throws InvalidNestLevelException {
        RekeyFieldConverter rekeyFieldConverterArray[] = new RekeyFieldConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, rekeyFieldConverterArray, new RekeyFieldConverter());
        this.dataArrayFromConverterArray(rekeyFieldConverterArray, rekeyFieldArray);
    }

    /**
     * Sized by the number of values in fieldNum, the same layout that toJDyn(array, jd, fieldNum)
     * writes.
     */
    public void fromJDyn(RekeyField[] rekeyFieldArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        RekeyFieldConverter rekeyFieldConverterArray[] = new RekeyFieldConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, rekeyFieldConverterArray, new RekeyFieldConverter());
        this.dataArrayFromConverterArray(rekeyFieldConverterArray, rekeyFieldArray);
    }

    /**
     * The sub-values under fieldNum and valueNum hold the members of one field, so the loop runs
     * at most once and fills slot 0. The caller must pass an array that holds it, or the
     * assignment fails with ArrayIndexOutOfBoundsException.
     */
    public void fromJDyn(RekeyField[] rekeyFieldArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Math.min(1, count) caps the bound at 1. A count of 0 skips the loop and leaves the array
        // untouched, while 5 still runs once.
        for (int i=1;i<=Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum));i++){
            RekeyField rekeyField = new RekeyField();
            this.fromJDyn(rekeyField,jd,fieldNum,valueNum);
            rekeyFieldArray[i-1]=rekeyField;
        }
    }


    /**
     * Writes this converter's six members into a new JDynArray at positions 1 to 6, passing mv and
     * sv as Integer objects without the getStringValue step that the RekeyField overloads use.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, NAME_INDEX, name);
        JDynUtils.getInstance().setValue(jd, MV_INDEX, mv);
        JDynUtils.getInstance().setValue(jd, SV_INDEX, sv);
        JDynUtils.getInstance().setValue(jd, VALUE_INDEX, value);
        JDynUtils.getInstance().setValue(jd, ORIGINALFIELD_INDEX, originalField);
        JDynUtils.getInstance().setValue(jd, VERIFIED_INDEX, verified);
        return jd;
    }

    /**
     * Each member of rekeyField goes through getStringValue before it is stored, so all six
     * positions are set from string values.
     */
    public JDynArray toJDyn(RekeyField rekeyField) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();

        JDynUtils.getInstance().setValue(jd, NAME_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getName()));
        JDynUtils.getInstance().setValue(jd, MV_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getMv()));
        JDynUtils.getInstance().setValue(jd, SV_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getSv()));
        JDynUtils.getInstance().setValue(jd, VALUE_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getValue()));
        JDynUtils.getInstance().setValue(jd, ORIGINALFIELD_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getOriginalField()));
        JDynUtils.getInstance().setValue(jd, VERIFIED_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getVerified()));

        return jd;
    }

    /**
     * Writes into the caller's jd inside field fieldNum, at sub-positions 1 to 6, and changes
     * nothing else in jd. toJDyn(array) calls it once per element.
     */
    public void toJDyn(RekeyField rekeyField, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, MV_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getMv()));
        JDynUtils.getInstance().setValue(jd, fieldNum, SV_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getSv()));
        JDynUtils.getInstance().setValue(jd, fieldNum, VALUE_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getValue()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ORIGINALFIELD_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getOriginalField()));
        JDynUtils.getInstance().setValue(jd, fieldNum, VERIFIED_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getVerified()));
    }

    /**
     * Writes one level deeper, at fieldNum, valueNum, 1 to 6. toJDyn(array, jd, fieldNum) uses it
     * for each element.
     */
    public void toJDyn(RekeyField rekeyField, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MV_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getMv()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SV_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getSv()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, VALUE_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getValue()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ORIGINALFIELD_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getOriginalField()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, VERIFIED_INDEX, JDynUtils.getInstance().getStringValue(rekeyField.getVerified()));
    }

    /**
     * Converts the list to converters first, so JDynUtils works with JDynObject instances, then
     * stores them in a new JDynArray.
     */
    public JDynArray toJDyn(List<RekeyField> rekeyFieldList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        List<RekeyFieldConverter> rekeyFieldConverterList = new ArrayList<>();
        this.dataListToConverterList(rekeyFieldList, rekeyFieldConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, rekeyFieldConverterList);
        return jd;
    }

    /**
     * Same conversion as the list writer above, but the converters are stored inside field
     * fieldNum of the caller's jd.
     */
    public void toJDyn(List<RekeyField> rekeyFieldList, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        List<RekeyFieldConverter> rekeyFieldConverterList = new ArrayList<>();
        this.dataListToConverterList(rekeyFieldList, rekeyFieldConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, rekeyFieldConverterList);
    }

    public void toJDyn(List<RekeyField> rekeyFieldList, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        // At this depth only an empty list is accepted. Any element makes illegalNestLevel throw
        // InvalidNestLevelException before jd is touched.
        if (rekeyFieldList.size()>0) {
            this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            // With an empty list, an empty string is inserted at fieldNum, valueNum, 1 so that the
            // position exists in jd.
            jd.insert("",fieldNum,valueNum,1);
        }
    }

    /**
     * Element i goes to field i+1 through the three-argument writer. Two records fill fields 1 and
     * 2, each holding six sub-positions, and a null element throws NullPointerException on
     * getName().
     */
    public JDynArray toJDyn(RekeyField[] rekeyFieldArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        for (int i=0;i<rekeyFieldArray.length;i++){
            this.toJDyn(rekeyFieldArray[i], jd, i+1);
        }
        return jd;
    }

    /**
     * Element i goes to value i+1 of fieldNum. For example, three records at fieldNum 7 fill 7.1
     * to 7.3, each with members 1 to 6 below them.
     */
    public void toJDyn(RekeyField[] rekeyFieldArray, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        for (int i=0;i<rekeyFieldArray.length;i++){
            this.toJDyn(rekeyFieldArray[i], jd, fieldNum, i+1);
        }
    }

    public void toJDyn(RekeyField[] rekeyFieldArray, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        // Same depth limit as the list overload: any element throws, and only an empty array
        // inserts the empty string at fieldNum, valueNum, 1.
        if (rekeyFieldArray.length>0) {
            this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("",fieldNum,valueNum,1);
        }
    }

    /**
     * Always throws InvalidNestLevelException with the given message and never returns normally.
     * The depth-limited writers rely on this so they never write a record too deep.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    @Override
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if (jd == null) {
            return new RekeyFieldConverter();
        } else {
            return new RekeyFieldConverter(jd);
        }
    }
}
