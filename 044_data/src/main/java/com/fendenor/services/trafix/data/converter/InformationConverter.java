/*
 * Translates a six-member Information record to and from three positional containers: jVar,
 * jVarClient and JDynArray. It also holds those six strings itself. Each member has a fixed
 * 1-based position from 1 to 6, and every reader and writer uses those positions at the top level,
 * under a given field, or under a given field and value. Single-record methods read or write the
 * positions directly. List and array methods build one InformationConverter per record, hand them
 * to the matching utility class, and copy values across with the dataToConverter and
 * dataFromConverter helpers. Writing a list or array below the value level is refused with
 * InvalidNestLevelException unless there is nothing to write.
 */
package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.trafix.data.Information;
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
 * Serves both as a holder of the six member strings and as the converter object that the
 * JVarObject, JVarClientObject and JDynObject interfaces expect. The get factories and the from/to
 * methods without an Information argument read or write this instance's own fields. Methods that
 * take an Information read from or write to that argument and leave this instance's fields alone.
 */
public class InformationConverter implements JVarObject, JVarClientObject, JDynObject {
    // FieldNo Attribute
    final int INFORMATIONCODE_INDEX = 1;
    final int INFORMATIONTYPELINESEQUENCE_INDEX = 2;
    final int INFORMATIONTAG_INDEX = 3;
    final int INSTRUCTIONCODE_INDEX = 4;
    final int COUNTRYCODE_INDEX = 5;
    final int INFORMATIONLINE_INDEX = 6;

    /**
     * Each member starts as an empty string from init. A setter, or a fromJVar, fromJVarClient or
     * fromJDyn call on this instance, replaces it whole; setters accept any value, including null.
     */
    private String informationCode;
    private String informationTypeLineSequence;
    private String informationTag;
    private String instructionCode;
    private String countryCode;
    private String informationLine;

    /**
     * Gives an empty record; the list and array helpers create these as blank targets before
     * filling them.
     */
    public InformationConverter() {
        init();
    }

    /**
     * Sets all six members to empty strings so that the getters on a freshly built converter
     * return empty strings rather than null.
     */
    private void init() {
        informationCode = "";
        informationTypeLineSequence = "";
        informationTag = "";
        instructionCode = "";
        countryCode = "";
        informationLine = "";
    }

    /**
     * Resets to empty first, then overwrites all six members from positions 1 to 6 of the jVar; an
     * InvalidNestLevelException from the read reaches the caller.
     */
    public InformationConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }

    /**
     * Same two-step build as the jVar constructor, reading the same six positions from a
     * jVarClient.
     */
    public InformationConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

    /**
     * Same two-step build from top-level positions 1 to 6 of a JDynArray; get(JDynArray) relies on
     * this constructor.
     */
    public InformationConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    public String getInformationCode() {
        return informationCode;
    }

    public String getInformationTypeLineSequence() {
        return informationTypeLineSequence;
    }

    public String getInformationTag() {
        return informationTag;
    }

    public String getInstructionCode() {
        return instructionCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getInformationLine() {
        return informationLine;
    }

    public void setInformationCode(String newInformationCode) {
        this.informationCode = newInformationCode;
    }

    public void setInformationTypeLineSequence(String newInformationTypeLineSequence) {
        this.informationTypeLineSequence = newInformationTypeLineSequence;
    }

    public void setInformationTag(String newInformationTag) {
        this.informationTag = newInformationTag;
    }

    public void setInstructionCode(String newInstructionCode) {
        this.instructionCode = newInstructionCode;
    }

    public void setCountryCode(String newCountryCode) {
        this.countryCode = newCountryCode;
    }

    public void setInformationLine(String newInformationLine) {
        this.informationLine = newInformationLine;
    }

    /**
     * Copies the six members one by one with no conversion and no null check on the values. It
     * never touches this instance, so any converter, including a blank one, can perform the copy.
     * A null source or target raises NullPointerException at the first member.
     */
    public void dataToConverter(Information source , InformationConverter target) throws InvalidNestLevelException {
        target.setInformationCode(source.getInformationCode());
        target.setInformationTypeLineSequence(source.getInformationTypeLineSequence());
        target.setInformationTag(source.getInformationTag());
        target.setInstructionCode(source.getInstructionCode());
        target.setCountryCode(source.getCountryCode());
        target.setInformationLine(source.getInformationLine());
    }

    /**
     * Mirror of dataToConverter: the same six members in the same order, copied into an
     * Information.
     */
    public void dataFromConverter(InformationConverter source , Information target) throws InvalidNestLevelException {
        target.setInformationCode(source.getInformationCode());
        target.setInformationTypeLineSequence(source.getInformationTypeLineSequence());
        target.setInformationTag(source.getInformationTag());
        target.setInstructionCode(source.getInstructionCode());
        target.setCountryCode(source.getCountryCode());
        target.setInformationLine(source.getInformationLine());
    }

    /**
     * Appends one new converter per source element, in order, without clearing targetList. For
     * example, a target already holding 2 items and a source of 3 ends with 5, the last three
     * matching the source. An empty source leaves the target unchanged.
     */
    public void dataListToConverterList(List<Information> sourceList, List<InformationConverter> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            InformationConverter informationConverter = new InformationConverter();
            dataToConverter(sourceList.get(i), informationConverter);
            targetList.add(informationConverter);
        }
    }

    /**
     * Same append-only behaviour in the other direction. Each entry added is a new Information, so
     * later setter calls on the converters do not reach it.
     */
    public void dataListFromConverterList(List<InformationConverter> sourceList, List<Information> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            Information information = new Information();
            dataFromConverter(sourceList.get(i),information);
            targetList.add(information);
        }
    }

    /**
     * Writes targetArray[i] for each source index, so targetArray must be at least as long as
     * sourceArray; extra target slots keep whatever they held. A null source element makes
     * dataToConverter throw.
     */
    public void dataArrayToConverterArray(Information[] sourceArray, InformationConverter[] targetArray) throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; i++) {
            InformationConverter informationConverter = new InformationConverter();
            dataToConverter(sourceArray[i],informationConverter);
            targetArray[i] = informationConverter;
        }
    }

    /**
     * Used by the array readers below. There the converter array's length comes from a count taken
     * from the container, so that count sets how long the caller's array must be.
     */
    public void dataArrayFromConverterArray(InformationConverter[] sourceArray, Information[] targetArray) throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; i++) {
            Information information = new Information();
            dataFromConverter(sourceArray[i],information);
            targetArray[i] = information;
        }
    }

    /**
     * Fills this instance from positions 1 to 6 at the top level of jv, replacing all six members;
     * it is the inverse of toJVar().
     */
    public void fromJVar (jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        setInformationCode(jVarUtils.getString(jv,INFORMATIONCODE_INDEX));
        setInformationTypeLineSequence(jVarUtils.getString(jv,INFORMATIONTYPELINESEQUENCE_INDEX));
        setInformationTag(jVarUtils.getString(jv,INFORMATIONTAG_INDEX));
        setInstructionCode(jVarUtils.getString(jv,INSTRUCTIONCODE_INDEX));
        setCountryCode(jVarUtils.getString(jv,COUNTRYCODE_INDEX));
        setInformationLine(jVarUtils.getString(jv,INFORMATIONLINE_INDEX));
    }

    /**
     * Same positions as fromJVar(jVar), but the values go into the given Information and this
     * converter keeps its own values.
     */
    public void fromJVar(Information information, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        information.setInformationCode(jVarUtils.getString(jv,INFORMATIONCODE_INDEX));
        information.setInformationTypeLineSequence(jVarUtils.getString(jv,INFORMATIONTYPELINESEQUENCE_INDEX));
        information.setInformationTag(jVarUtils.getString(jv,INFORMATIONTAG_INDEX));
        information.setInstructionCode(jVarUtils.getString(jv,INSTRUCTIONCODE_INDEX));
        information.setCountryCode(jVarUtils.getString(jv,COUNTRYCODE_INDEX));
        information.setInformationLine(jVarUtils.getString(jv,INFORMATIONLINE_INDEX));
    }

    /**
     * Reads a record nested one level down, taking the six members from sub-positions 1 to 6 under
     * field fieldNo. For example, fieldNo 4 reads its members from positions (4,1) through (4,6).
     */
    public void fromJVar (Information information, jVar jv, int fieldNo) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        information.setInformationCode(jVarUtils.getString(jv, fieldNo, INFORMATIONCODE_INDEX));
        information.setInformationTypeLineSequence(jVarUtils.getString(jv, fieldNo, INFORMATIONTYPELINESEQUENCE_INDEX));
        information.setInformationTag(jVarUtils.getString(jv, fieldNo, INFORMATIONTAG_INDEX));
        information.setInstructionCode(jVarUtils.getString(jv, fieldNo, INSTRUCTIONCODE_INDEX));
        information.setCountryCode(jVarUtils.getString(jv, fieldNo, COUNTRYCODE_INDEX));
        information.setInformationLine(jVarUtils.getString(jv, fieldNo, INFORMATIONLINE_INDEX));
    }

    /**
     * Reads two levels down, taking members from (fieldNo, valueNo, 1) through (fieldNo, valueNo,
     * 6). For example, field 2 and value 3 read (2,3,1) through (2,3,6).
     */
    public void fromJVar (Information information, jVar jv, int fieldNo, int valueNo) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        information.setInformationCode(jVarUtils.getString(jv, fieldNo, valueNo, INFORMATIONCODE_INDEX));
        information.setInformationTypeLineSequence(jVarUtils.getString(jv, fieldNo, valueNo, INFORMATIONTYPELINESEQUENCE_INDEX));
        information.setInformationTag(jVarUtils.getString(jv, fieldNo, valueNo, INFORMATIONTAG_INDEX));
        information.setInstructionCode(jVarUtils.getString(jv, fieldNo, valueNo, INSTRUCTIONCODE_INDEX));
        information.setCountryCode(jVarUtils.getString(jv, fieldNo, valueNo, COUNTRYCODE_INDEX));
        information.setInformationLine(jVarUtils.getString(jv, fieldNo, valueNo, INFORMATIONLINE_INDEX));
    }

    /**
     * Collects records from the top level of jv into a temporary converter list through
     * getJVarObjectList. It passes a blank InformationConverter, whose get(jVar) can build a
     * filled converter from a jVar. The results are then copied into new Information objects
     * appended to informationList without clearing it.
     */
    public void fromJVar(List<Information> informationList, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<InformationConverter> informationConverterList = new ArrayList<InformationConverter>();       
        jVarUtils.getJVarObjectList (jv, informationConverterList, new InformationConverter());
        dataListFromConverterList(informationConverterList,informationList);
    }

    /**
     * Same as the list reader above, but the records are gathered from under field fieldNo instead
     * of from the top level.
     */
    public void fromJVar(List<Information> informationList, jVar jv, int fieldNo) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<InformationConverter> informationConverterList = new ArrayList<InformationConverter>();       
        jVarUtils.getJVarObjectList (jv, fieldNo, informationConverterList, new InformationConverter());
        dataListFromConverterList(informationConverterList,informationList);
    }

    /**
     * The temporary array is sized by the attribute count of jv, so informationArray must have at
     * least that many slots. With 4 attributes, slots 0 to 3 are written.
     */
    public void fromJVar(Information[] informationArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        InformationConverter[] informationConverterArray = new InformationConverter[jVarUtils.getNumberOfAttributes(jv)];
        jVarUtils.getJVarObjectArray(jv, informationConverterArray, new InformationConverter());
        dataArrayFromConverterArray(informationConverterArray,informationArray);
    }

    /**
     * Here the temporary array has one slot per value in field fieldNo. For example, field 5
     * holding 2 values needs a caller array of at least 2.
     */
    public void fromJVar(Information[] informationArray, jVar jv, int fieldNo) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        InformationConverter[] informationConverterArray = new InformationConverter[jVarUtils.getNumberOfValues(jv, fieldNo)];
        jVarUtils.getJVarObjectArray(jv, fieldNo, informationConverterArray, new InformationConverter());
        dataArrayFromConverterArray(informationConverterArray,informationArray);
    }

    /**
     * Writes this instance's six members, as held, into a new jVar from jVarFactory at top-level
     * positions 1 to 6. This is the layout fromJVar(jVar) reads back.
     */
    public jVar toJVar () throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        jVarUtils.setValue(jv, INFORMATIONCODE_INDEX, informationCode);
        jVarUtils.setValue(jv, INFORMATIONTYPELINESEQUENCE_INDEX, informationTypeLineSequence);
        jVarUtils.setValue(jv, INFORMATIONTAG_INDEX, informationTag);
        jVarUtils.setValue(jv, INSTRUCTIONCODE_INDEX, instructionCode);
        jVarUtils.setValue(jv, COUNTRYCODE_INDEX, countryCode);
        jVarUtils.setValue(jv, INFORMATIONLINE_INDEX, informationLine);
        return jv;
    }

    /**
     * Same layout, but the values come from the given Information; this instance's fields are not
     * read.
     */
    public jVar toJVar (Information information) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        jVarUtils.setValue(jv, INFORMATIONCODE_INDEX, information.getInformationCode());
        jVarUtils.setValue(jv, INFORMATIONTYPELINESEQUENCE_INDEX, information.getInformationTypeLineSequence());
        jVarUtils.setValue(jv, INFORMATIONTAG_INDEX, information.getInformationTag());
        jVarUtils.setValue(jv, INSTRUCTIONCODE_INDEX, information.getInstructionCode());
        jVarUtils.setValue(jv, COUNTRYCODE_INDEX, information.getCountryCode());
        jVarUtils.setValue(jv, INFORMATIONLINE_INDEX, information.getInformationLine());
        return jv;
    }

    /**
     * Places record i at top-level position i+1 as a nested converter, so a 3-element list fills
     * positions 1, 2 and 3. An empty list returns the jVar straight from the factory. Each element
     * passes through dataToConverter, so a null element raises NullPointerException.
     */
    public jVar toJVar(List<Information> informationList)  throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < informationList.size(); i++) {
            InformationConverter informationConverter = new InformationConverter();
            dataToConverter(informationList.get(i),informationConverter);
            // setValue receives the converter object itself rather than a string, so the whole
            // record is written at position i+1.
            jVarUtils.setValue(jv, i+1, informationConverter);
        }
        return jv;
    }

    /**
     * Array form of the list writer: element 0 goes to position 1 and element n-1 to position n.
     */
    public jVar toJVar(Information[] informationArray)  throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < informationArray.length; i++) {
            InformationConverter informationConverter = new InformationConverter();
            dataToConverter(informationArray[i],informationConverter);
            jVarUtils.setValue(jv, i+1, informationConverter);
        }
        return jv;
    }

    /**
     * Factory required by JVarObject. A null jVar yields an empty converter instead of failing;
     * otherwise it returns a new converter filled from the jVar. The receiving instance is never
     * changed.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new InformationConverter();
        }
        return new InformationConverter(jv);
    }

    /**
     * Client-side counterpart of fromJVar(jVar), fetching the JVarClientUtils instance through
     * getInstance for each member. The six positions are the same, so toJVar and toJVarClient
     * produce the same layout.
     */
    public void fromJVarClient (jVarClient jv) throws InvalidNestLevelException {
        setInformationCode(JVarClientUtils.getInstance().getString(jv,INFORMATIONCODE_INDEX));
        setInformationTypeLineSequence(JVarClientUtils.getInstance().getString(jv,INFORMATIONTYPELINESEQUENCE_INDEX));
        setInformationTag(JVarClientUtils.getInstance().getString(jv,INFORMATIONTAG_INDEX));
        setInstructionCode(JVarClientUtils.getInstance().getString(jv,INSTRUCTIONCODE_INDEX));
        setCountryCode(JVarClientUtils.getInstance().getString(jv,COUNTRYCODE_INDEX));
        setInformationLine(JVarClientUtils.getInstance().getString(jv,INFORMATIONLINE_INDEX));
    }

    /**
     * Fills the given Information from top-level positions 1 to 6 of the client variable; this
     * converter's fields stay as they were.
     */
    public void fromJVarClient(Information information, jVarClient jv) throws InvalidNestLevelException {
        information.setInformationCode(JVarClientUtils.getInstance().getString(jv,INFORMATIONCODE_INDEX));
        information.setInformationTypeLineSequence(JVarClientUtils.getInstance().getString(jv,INFORMATIONTYPELINESEQUENCE_INDEX));
        information.setInformationTag(JVarClientUtils.getInstance().getString(jv,INFORMATIONTAG_INDEX));
        information.setInstructionCode(JVarClientUtils.getInstance().getString(jv,INSTRUCTIONCODE_INDEX));
        information.setCountryCode(JVarClientUtils.getInstance().getString(jv,COUNTRYCODE_INDEX));
        information.setInformationLine(JVarClientUtils.getInstance().getString(jv,INFORMATIONLINE_INDEX));
    }

    /**
     * Members come from sub-positions 1 to 6 under fieldNo, as in the jVar version.
     */
    public void fromJVarClient (Information information, jVarClient jv, int fieldNo) throws InvalidNestLevelException {
        information.setInformationCode(JVarClientUtils.getInstance().getString(jv, fieldNo, INFORMATIONCODE_INDEX));
        information.setInformationTypeLineSequence(JVarClientUtils.getInstance().getString(jv, fieldNo, INFORMATIONTYPELINESEQUENCE_INDEX));
        information.setInformationTag(JVarClientUtils.getInstance().getString(jv, fieldNo, INFORMATIONTAG_INDEX));
        information.setInstructionCode(JVarClientUtils.getInstance().getString(jv, fieldNo, INSTRUCTIONCODE_INDEX));
        information.setCountryCode(JVarClientUtils.getInstance().getString(jv, fieldNo, COUNTRYCODE_INDEX));
        information.setInformationLine(JVarClientUtils.getInstance().getString(jv, fieldNo, INFORMATIONLINE_INDEX));
    }

    /**
     * Members come from (fieldNo, valueNo, 1) through (fieldNo, valueNo, 6) of the client
     * variable.
     */
    public void fromJVarClient (Information information, jVarClient jv, int fieldNo, int valueNo) throws InvalidNestLevelException {
        information.setInformationCode(JVarClientUtils.getInstance().getString(jv, fieldNo, valueNo, INFORMATIONCODE_INDEX));
        information.setInformationTypeLineSequence(JVarClientUtils.getInstance().getString(jv, fieldNo, valueNo, INFORMATIONTYPELINESEQUENCE_INDEX));
        information.setInformationTag(JVarClientUtils.getInstance().getString(jv, fieldNo, valueNo, INFORMATIONTAG_INDEX));
        information.setInstructionCode(JVarClientUtils.getInstance().getString(jv, fieldNo, valueNo, INSTRUCTIONCODE_INDEX));
        information.setCountryCode(JVarClientUtils.getInstance().getString(jv, fieldNo, valueNo, COUNTRYCODE_INDEX));
        information.setInformationLine(JVarClientUtils.getInstance().getString(jv, fieldNo, valueNo, INFORMATIONLINE_INDEX));
    }

    /**
     * Gathers records from the top level of the client variable into converters, then appends
     * Information copies to informationList, keeping any entries it already had.
     */
    public void fromJVarClient(List<Information> informationList, jVarClient jv) throws InvalidNestLevelException {
        List<InformationConverter> informationConverterList = new ArrayList<InformationConverter>();       
        JVarClientUtils.getInstance().getJVarObjectList (jv, informationConverterList, new InformationConverter());
        dataListFromConverterList(informationConverterList,informationList);
    }

    public void fromJVarClient(List<Information> informationList, jVarClient jv, int fieldNo) throws InvalidNestLevelException {
        List<InformationConverter> informationConverterList = new ArrayList<InformationConverter>();       
        JVarClientUtils.getInstance().getJVarObjectList (jv, fieldNo, informationConverterList, new InformationConverter());
        dataListFromConverterList(informationConverterList,informationList);
    }

    /**
     * The array size comes from the client variable's attribute count, so informationArray must be
     * at least that long.
     */
    public void fromJVarClient(Information[] informationArray, jVarClient jv) throws InvalidNestLevelException {
        InformationConverter[] informationConverterArray = new InformationConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, informationConverterArray, new InformationConverter());
        dataArrayFromConverterArray(informationConverterArray,informationArray);
    }

    /**
     * Sized by the number of values in field fieldNo; the caller's array needs at least that many
     * slots.
     */
    public void fromJVarClient(Information[] informationArray, jVarClient jv, int fieldNo) throws InvalidNestLevelException {
        InformationConverter[] informationConverterArray = new InformationConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNo)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNo, informationConverterArray, new InformationConverter());
        dataArrayFromConverterArray(informationConverterArray,informationArray);
    }

    /**
     * Writes this instance's members into a new jVarClient from jVarClientFactory at positions 1
     * to 6, where fromJVarClient(jVarClient) reads them back.
     */
    public jVarClient toJVarClient () throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, INFORMATIONCODE_INDEX, informationCode);
        JVarClientUtils.getInstance().setValue(jv, INFORMATIONTYPELINESEQUENCE_INDEX, informationTypeLineSequence);
        JVarClientUtils.getInstance().setValue(jv, INFORMATIONTAG_INDEX, informationTag);
        JVarClientUtils.getInstance().setValue(jv, INSTRUCTIONCODE_INDEX, instructionCode);
        JVarClientUtils.getInstance().setValue(jv, COUNTRYCODE_INDEX, countryCode);
        JVarClientUtils.getInstance().setValue(jv, INFORMATIONLINE_INDEX, informationLine);
        return jv;
    }

    /**
     * Same layout filled from the given Information instead of this instance.
     */
    public jVarClient toJVarClient (Information information) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, INFORMATIONCODE_INDEX, information.getInformationCode());
        JVarClientUtils.getInstance().setValue(jv, INFORMATIONTYPELINESEQUENCE_INDEX, information.getInformationTypeLineSequence());
        JVarClientUtils.getInstance().setValue(jv, INFORMATIONTAG_INDEX, information.getInformationTag());
        JVarClientUtils.getInstance().setValue(jv, INSTRUCTIONCODE_INDEX, information.getInstructionCode());
        JVarClientUtils.getInstance().setValue(jv, COUNTRYCODE_INDEX, information.getCountryCode());
        JVarClientUtils.getInstance().setValue(jv, INFORMATIONLINE_INDEX, information.getInformationLine());
        return jv;
    }

    /**
     * Record i goes to top-level position i+1 of the client variable as a nested converter; an
     * empty list returns the variable as the factory made it.
     */
    public jVarClient toJVarClient(List<Information> informationList)  throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < informationList.size(); i++) {
            InformationConverter informationConverter = new InformationConverter();
            dataToConverter(informationList.get(i),informationConverter);
            JVarClientUtils.getInstance().setValue(jv, i+1, informationConverter);
        }
        return jv;
    }

    /**
     * Array form: element 0 at position 1, element n-1 at position n.
     */
    public jVarClient toJVarClient(Information[] informationArray)  throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < informationArray.length; i++) {
            InformationConverter informationConverter = new InformationConverter();
            dataToConverter(informationArray[i],informationConverter);
            JVarClientUtils.getInstance().setValue(jv, i+1, informationConverter);
        }
        return jv;
    }

    /**
     * JVarClientObject factory with the same null rule as get(jVar): null gives an empty record.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new InformationConverter();
        }
        return new InformationConverter(jv);
    }

    /**
     * Reads top-level positions 1 to 6 of the JDynArray into this instance. The JDynArray
     * constructor, and so get(JDynArray), runs through here.
     */
    public void fromJDyn (JDynArray jd) throws InvalidNestLevelException {
        setInformationCode(JDynUtils.getInstance().getString(jd,INFORMATIONCODE_INDEX));
        setInformationTypeLineSequence(JDynUtils.getInstance().getString(jd,INFORMATIONTYPELINESEQUENCE_INDEX));
        setInformationTag(JDynUtils.getInstance().getString(jd,INFORMATIONTAG_INDEX));
        setInstructionCode(JDynUtils.getInstance().getString(jd,INSTRUCTIONCODE_INDEX));
        setCountryCode(JDynUtils.getInstance().getString(jd,COUNTRYCODE_INDEX));
        setInformationLine(JDynUtils.getInstance().getString(jd,INFORMATIONLINE_INDEX));
    }

    /**
     * Fills the given Information from attributes 1 to 6; the layout is the one
     * toJDyn(Information) writes.
     */
    public void fromJDyn(Information information, JDynArray jd) throws InvalidNestLevelException {
        information.setInformationCode(JDynUtils.getInstance().getString(jd,INFORMATIONCODE_INDEX));
        information.setInformationTypeLineSequence(JDynUtils.getInstance().getString(jd,INFORMATIONTYPELINESEQUENCE_INDEX));
        information.setInformationTag(JDynUtils.getInstance().getString(jd,INFORMATIONTAG_INDEX));
        information.setInstructionCode(JDynUtils.getInstance().getString(jd,INSTRUCTIONCODE_INDEX));
        information.setCountryCode(JDynUtils.getInstance().getString(jd,COUNTRYCODE_INDEX));
        information.setInformationLine(JDynUtils.getInstance().getString(jd,INFORMATIONLINE_INDEX));
    }

    /**
     * Reads values 1 to 6 of attribute fieldNo, the layout toJDyn(Information, JDynArray, int)
     * writes.
     */
    public void fromJDyn(Information information, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        information.setInformationCode(JDynUtils.getInstance().getString(jd, fieldNo, INFORMATIONCODE_INDEX));
        information.setInformationTypeLineSequence(JDynUtils.getInstance().getString(jd, fieldNo, INFORMATIONTYPELINESEQUENCE_INDEX));
        information.setInformationTag(JDynUtils.getInstance().getString(jd, fieldNo, INFORMATIONTAG_INDEX));
        information.setInstructionCode(JDynUtils.getInstance().getString(jd, fieldNo, INSTRUCTIONCODE_INDEX));
        information.setCountryCode(JDynUtils.getInstance().getString(jd, fieldNo, COUNTRYCODE_INDEX));
        information.setInformationLine(JDynUtils.getInstance().getString(jd, fieldNo, INFORMATIONLINE_INDEX));
    }

    /**
     * Reads sub-values 1 to 6 of value valueNo in attribute fieldNo, matching the four-argument
     * single-record toJDyn writer.
     */
    public void fromJDyn(Information information, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        information.setInformationCode(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, INFORMATIONCODE_INDEX));
        information.setInformationTypeLineSequence(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, INFORMATIONTYPELINESEQUENCE_INDEX));
        information.setInformationTag(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, INFORMATIONTAG_INDEX));
        information.setInstructionCode(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, INSTRUCTIONCODE_INDEX));
        information.setCountryCode(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, COUNTRYCODE_INDEX));
        information.setInformationLine(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, INFORMATIONLINE_INDEX));
    }

    /**
     * Collects records from the top level of jd through getJDynObjectList with a blank converter,
     * then appends Information copies to informationList.
     */
    public void fromJDyn(List<Information> informationList, JDynArray jd) throws InvalidNestLevelException {
        List<InformationConverter> informationConverterList = new ArrayList<InformationConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, informationConverterList, new InformationConverter());
        dataListFromConverterList(informationConverterList,informationList);
    }

    /**
     * Same as the top-level reader, with the records gathered from under attribute fieldNo.
     */
    public void fromJDyn(List<Information> informationList, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        List<InformationConverter> informationConverterList = new ArrayList<InformationConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNo, informationConverterList, new InformationConverter());
        dataListFromConverterList(informationConverterList,informationList);
    }

    /**
     * Gathers records from the sub-value level of (fieldNo, valueNo). The list writer with the
     * same arguments stores no records there, only an empty string when the list is empty.
     */
    public void fromJDyn(List<Information> informationList, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        List<InformationConverter> informationConverterList = new ArrayList<InformationConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNo, valueNo, informationConverterList, new InformationConverter());
        dataListFromConverterList(informationConverterList,informationList);
    }

    /**
     * The array length comes from jd.getNumberOfAttributes(), so the caller's array needs at least
     * that many slots. For example, 3 attributes means indexes 0 to 2 are written.
     */
    public void fromJDyn(Information[] informationArray, JDynArray jd) throws InvalidNestLevelException {
        InformationConverter[] informationConverterArray = new InformationConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, informationConverterArray, new InformationConverter());
        dataArrayFromConverterArray(informationConverterArray, informationArray);
    }

    /**
     * Sized by jd.getNumberOfValues(fieldNo); the caller's array must be at least that long.
     */
    public void fromJDyn(Information[] informationArray, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        InformationConverter[] informationConverterArray = new InformationConverter[jd.getNumberOfValues(fieldNo)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNo, informationConverterArray, new InformationConverter());
        dataArrayFromConverterArray(informationConverterArray, informationArray);
    }

    /**
     * Unlike the list overload above, this reads the record directly rather than through
     * getJDynObjectList. All six members come from sub-values 1 to 6 of (fieldNo, valueNo)
     * whatever the actual sub-value count is. With zero sub-values the array is left untouched.
     */
    public void fromJDyn(Information[] informationArray, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        // The sub-values hold the members of one record, which goes into slot 0. The array must
        // have that slot when a sub-value is present, or an ArrayIndexOutOfBoundsException is
        // thrown.
        for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNo, valueNo)); i++) {
            Information information  = new Information();
            fromJDyn(information,jd,fieldNo,valueNo);
            informationArray[i-1] = information;
        }
    }
    /**
     * Writes this instance's members, as held, into a new JDynArray at attributes 1 to 6, the
     * layout fromJDyn(JDynArray) reads.
     */
    public JDynArray toJDyn () throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, INFORMATIONCODE_INDEX, informationCode);
        JDynUtils.getInstance().setValue(jd, INFORMATIONTYPELINESEQUENCE_INDEX, informationTypeLineSequence);
        JDynUtils.getInstance().setValue(jd, INFORMATIONTAG_INDEX, informationTag);
        JDynUtils.getInstance().setValue(jd, INSTRUCTIONCODE_INDEX, instructionCode);
        JDynUtils.getInstance().setValue(jd, COUNTRYCODE_INDEX, countryCode);
        JDynUtils.getInstance().setValue(jd, INFORMATIONLINE_INDEX, informationLine);
        return jd;
    }

    /**
     * Same top-level layout for an Information. Each value first passes through
     * JDynUtils.getStringValue before it is stored, and this instance is not used.
     */
    public JDynArray toJDyn (Information information) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, INFORMATIONCODE_INDEX, JDynUtils.getInstance().getStringValue(information.getInformationCode()));
        JDynUtils.getInstance().setValue(jd, INFORMATIONTYPELINESEQUENCE_INDEX, JDynUtils.getInstance().getStringValue(information.getInformationTypeLineSequence()));
        JDynUtils.getInstance().setValue(jd, INFORMATIONTAG_INDEX, JDynUtils.getInstance().getStringValue(information.getInformationTag()));
        JDynUtils.getInstance().setValue(jd, INSTRUCTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(information.getInstructionCode()));
        JDynUtils.getInstance().setValue(jd, COUNTRYCODE_INDEX, JDynUtils.getInstance().getStringValue(information.getCountryCode()));
        JDynUtils.getInstance().setValue(jd, INFORMATIONLINE_INDEX, JDynUtils.getInstance().getStringValue(information.getInformationLine()));
        return jd;
    }

    /**
     * Writes into the caller's array rather than a new one, at values 1 to 6 of attribute fieldNo.
     * Several records can therefore share one array, as toJDyn(Information[]) does with one
     * attribute per record.
     */
    public void toJDyn (Information information, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNo, INFORMATIONCODE_INDEX, JDynUtils.getInstance().getStringValue(information.getInformationCode()));
        JDynUtils.getInstance().setValue(jd, fieldNo, INFORMATIONTYPELINESEQUENCE_INDEX, JDynUtils.getInstance().getStringValue(information.getInformationTypeLineSequence()));
        JDynUtils.getInstance().setValue(jd, fieldNo, INFORMATIONTAG_INDEX, JDynUtils.getInstance().getStringValue(information.getInformationTag()));
        JDynUtils.getInstance().setValue(jd, fieldNo, INSTRUCTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(information.getInstructionCode()));
        JDynUtils.getInstance().setValue(jd, fieldNo, COUNTRYCODE_INDEX, JDynUtils.getInstance().getStringValue(information.getCountryCode()));
        JDynUtils.getInstance().setValue(jd, fieldNo, INFORMATIONLINE_INDEX, JDynUtils.getInstance().getStringValue(information.getInformationLine()));
    }

    /**
     * One level deeper: sub-values 1 to 6 of value valueNo in attribute fieldNo.
     * toJDyn(Information[], JDynArray, int) calls this with valueNo set to each element's 1-based
     * index.
     */
    public void toJDyn(Information information, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, INFORMATIONCODE_INDEX, JDynUtils.getInstance().getStringValue(information.getInformationCode()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, INFORMATIONTYPELINESEQUENCE_INDEX, JDynUtils.getInstance().getStringValue(information.getInformationTypeLineSequence()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, INFORMATIONTAG_INDEX, JDynUtils.getInstance().getStringValue(information.getInformationTag()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, INSTRUCTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(information.getInstructionCode()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, COUNTRYCODE_INDEX, JDynUtils.getInstance().getStringValue(information.getCountryCode()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, INFORMATIONLINE_INDEX, JDynUtils.getInstance().getStringValue(information.getInformationLine()));
    }

    /**
     * Converts every Information to a converter first, then lets setJDynObjectList lay the
     * converters out in a new JDynArray that is returned even for an empty list.
     */
    public JDynArray toJDyn(List<Information> informationList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        List<InformationConverter> informationConverterList = new ArrayList<InformationConverter>();
        dataListToConverterList(informationList,informationConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, informationConverterList);
        return jd;
    }

    /**
     * Same conversion, but the converters are laid out under attribute fieldNo of the caller's
     * array.
     */
    public void toJDyn(List<Information> informationList, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        List<InformationConverter> informationConverterList = new ArrayList<InformationConverter>();
        dataListToConverterList(informationList,informationConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNo, informationConverterList);
    }

    /**
     * A list here would put each record at a sub-value and its members below the sub-value level.
     * So any non-empty list is refused with InvalidNestLevelException and nothing is written. An
     * empty list instead inserts an empty string at (fieldNo, valueNo, 1).
     */
    public void toJDyn(List<Information> informationList, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        if (informationList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("",fieldNo,valueNo,1);
        }
    }

    /**
     * Element i goes under attribute i+1, with its members at values 1 to 6. For example, two
     * elements fill attributes 1 and 2.
     */
    public JDynArray toJDyn(Information[] informationArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        for (int i = 0; i < informationArray.length; i++) {
            toJDyn(informationArray[i], jd, i+1);
        }
        return jd;
    }

    /**
     * Element i is written to value i+1 of attribute fieldNo, with its members in sub-values 1 to
     * 6. For example, 3 elements with fieldNo 7 fill (7,1,1 to 6), (7,2,1 to 6) and (7,3,1 to 6).
     */
    public void toJDyn(Information[] informationArray, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        for (int i = 0; i < informationArray.length; i++) {
            toJDyn(informationArray[i], jd, fieldNo, i+1);
        }
    }

    /**
     * Same depth rule as the list overload. Any element, even a null one, makes the length
     * non-zero and triggers InvalidNestLevelException. A zero-length array inserts an empty string
     * at (fieldNo, valueNo, 1).
     */
    public void toJDyn(Information[] informationArray, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        if (informationArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("",fieldNo,valueNo,1);
        }
    }

    /**
     * Always throws and never returns; both nesting writers route their refusal through here with
     * the message they pass.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw (new InvalidNestLevelException (errorMessage));
    }

    /**
     * JDynObject factory: a null array gives an empty record, and otherwise a new converter is
     * filled from top-level attributes 1 to 6.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if (jd == null) {
            return new InformationConverter();
        }
        return new InformationConverter(jd);
    }
}
