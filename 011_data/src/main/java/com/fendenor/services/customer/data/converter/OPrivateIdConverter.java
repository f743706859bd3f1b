/*
 * Converts a four-field customer record, OPrivateId, to and from three positional multi-value
 * structures: jVar, jVarClient and JDynArray. Each field has a fixed 1-based position (1 to 4),
 * and every read and write in every format uses those same positions. Single-record methods either
 * fill this instance's own fields or work on an OPrivateId passed in. List and array reads first
 * let the format's utility class fill converters, then copy each converter into a new OPrivateId.
 * List and array writes place element i at position i+1. Nesting beyond what a format allows ends
 * in InvalidNestLevelException.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.OPrivateId;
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
 * Each instance holds one record's four strings, which the no-argument toJVar, toJVarClient and
 * toJDyn methods write out. Every method that takes an OPrivateId, list or array reads and writes
 * only its arguments and never this instance's fields, so any instance, even an empty one, can
 * serve as the helper for those conversions.
 */
public class OPrivateIdConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * These 1-based positions are shared by all three formats, so changing one constant moves that
     * field in every read and write at once. They are instance fields rather than static ones, but
     * they never change.
     */
    final int CUSTOMERNUMBER_INDEX = 1;
    final int DATEOFBIRTH_INDEX = 2;
    final int NATIONALITY_INDEX = 3;
    final int RESIDENCE_INDEX = 4;

    //members
    private String customerNumber;
    /**
     * Values are stored and passed on exactly as read, so a date or a code keeps whatever text
     * form the source structure held; nothing here parses or checks it.
     */
    private String dateOfBirth;
    private String nationality;
    private String residence;

    /**
    * Constructor for OPrivateIdConverter
    */
    public OPrivateIdConverter() {
        // Starting every field at an empty string means a default converter writes four empty
        // strings rather than nulls when converted.
        init();
    }

    /** Sets fields to default values */
    private void init() {
        // Reset to empty strings; used by every constructor before any reading takes place.
        customerNumber = "";
        dateOfBirth = "";
        nationality = "";
        residence = "";
    }

    /**
    * Constructor for OPrivateIdConverter
    *
    * @param jv
    * @throws InvalidNestLevelException
    */
    public OPrivateIdConverter(jVar jv) throws InvalidNestLevelException {
        init();
        // fromJVar then overwrites all four fields with the values at positions 1 to 4 of jv.
        fromJVar(jv);
    }

    /**
    * Constructor for OPrivateIdConverter
    *
    * @param jv
    * @throws InvalidNestLevelException
    */
    public OPrivateIdConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        // Same order as the jVar constructor: defaults first, then all four fields read from
        // positions 1 to 4 of the client variable.
        fromJVarClient(jv);
    }

    /**
    * Constructor for OPrivateIdConverter
    *
    * @param jd
    * @throws InvalidNestLevelException
    */
    public OPrivateIdConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        // Defaults first, then all four fields read from positions 1 to 4 of the dynamic array.
        fromJDyn(jd);
    }

    public String getCustomerNumber ( ) {
        return customerNumber;
    }

    public String getDateOfBirth ( ) {
        return dateOfBirth;
    }

    public String getNationality ( ) {
        return nationality;
    }

    public String getResidence ( ) {
        return residence;
    }

    /**
     * No null check is made; a null stored here is handed as-is to setValue by the no-argument
     * toJVar, toJVarClient and toJDyn.
     */
    public void setCustomerNumber ( String newCustomerNumber ) {
        customerNumber = newCustomerNumber;
    }

    public void setDateOfBirth ( String newDateOfBirth ) {
        dateOfBirth = newDateOfBirth;
    }

    public void setNationality ( String newNationality ) {
        nationality = newNationality;
    }

    public void setResidence ( String newResidence ) {
        residence = newResidence;
    }

    /**
     * Copies the four String references from source to target and ignores this instance's fields;
     * both arguments must be non-null or a NullPointerException follows.
     */
    public void dataToConverter( OPrivateId source, OPrivateIdConverter target) throws InvalidNestLevelException {

    target.setCustomerNumber(source.getCustomerNumber());
    target.setDateOfBirth(source.getDateOfBirth());
    target.setNationality(source.getNationality());
    target.setResidence(source.getResidence());
    }

    /**
     * Reverse of dataToConverter: copies the four String references from the converter into the
     * OPrivateId target.
     */
    public void dataFromConverter( OPrivateIdConverter source, OPrivateId target) throws InvalidNestLevelException {

    target.setCustomerNumber(source.getCustomerNumber());
    target.setDateOfBirth(source.getDateOfBirth());
    target.setNationality(source.getNationality());
    target.setResidence(source.getResidence());
    }

    /**
     * Appends to targetList without clearing it, so entries already in it stay in front. A fresh
     * converter is built for each element, so no two targets share an object.
     */
    public void dataListToConverterList(List<OPrivateId> sourceList, List<OPrivateIdConverter> targetList) throws InvalidNestLevelException {

    for (int i = 0; i < sourceList.size(); i++) {
        OPrivateIdConverter oPrivateIdConverter = new OPrivateIdConverter();
        dataToConverter(sourceList.get(i), oPrivateIdConverter);
        targetList.add(oPrivateIdConverter);
    }
    }
    /**
     * Appends one new OPrivateId per converter, in source order; an empty source list leaves
     * targetList unchanged.
     */
    public void dataListFromConverterList(List<OPrivateIdConverter> sourceList, List<OPrivateId> targetList) throws InvalidNestLevelException {

    for (int i = 0; i < sourceList.size(); i++) {
        OPrivateId oPrivateId = new OPrivateId();
        dataFromConverter(sourceList.get(i), oPrivateId);
        targetList.add(oPrivateId);
    }
    }

    /**
     * targetArray must be at least as long as sourceArray. With 3 sources and 2 target slots,
     * slots 0 and 1 are filled and then i=2 throws ArrayIndexOutOfBoundsException. Extra target
     * slots stay untouched.
     */
    public void dataArrayToConverterArray(OPrivateId[] sourceArray, OPrivateIdConverter[] targetArray) throws InvalidNestLevelException {

        for (int i = 0; i < sourceArray.length; i++) {
            OPrivateIdConverter oPrivateIdConverter = new OPrivateIdConverter();
            dataToConverter(sourceArray[i], oPrivateIdConverter);
            targetArray[i] = oPrivateIdConverter;
        }
    }
    /**
     * Same length rule as the forward array copy: writes slots 0 to sourceArray.length-1 of
     * targetArray, each with a new OPrivateId.
     */
    public void dataArrayFromConverterArray(OPrivateIdConverter[] sourceArray, OPrivateId[] targetArray) throws InvalidNestLevelException {

        for (int i = 0; i < sourceArray.length; i++) {
            OPrivateId oPrivateId = new OPrivateId();
            dataFromConverter(sourceArray[i], oPrivateId);
            targetArray[i] = oPrivateId;
        }
    }

    /**
     * Fills this instance from positions 1 to 4 of jv. A new JVarUtils is created for each call
     * rather than shared.
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        setCustomerNumber(utils.getString(jv, CUSTOMERNUMBER_INDEX));
        setDateOfBirth(utils.getString(jv, DATEOFBIRTH_INDEX));
        setNationality(utils.getString(jv, NATIONALITY_INDEX));
        setResidence(utils.getString(jv, RESIDENCE_INDEX));
    }

    /**
     * Fills the given record instead of this instance; the positions read are the same 1 to 4.
     */
    public void fromJVar(OPrivateId oPrivateId, jVar jv) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        oPrivateId.setCustomerNumber(utils.getString(jv, CUSTOMERNUMBER_INDEX));
        oPrivateId.setDateOfBirth(utils.getString(jv, DATEOFBIRTH_INDEX));
        oPrivateId.setNationality(utils.getString(jv, NATIONALITY_INDEX));
        oPrivateId.setResidence(utils.getString(jv, RESIDENCE_INDEX));
    }

    /**
     * Each constant is passed after fieldNum, so the record is read one level deeper, inside field
     * fieldNum. For fieldNum 5, customerNumber comes from (5, 1) and residence from (5, 4).
     */
    public void fromJVar(OPrivateId oPrivateId, jVar jv, int fieldNum) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        oPrivateId.setCustomerNumber(utils.getString(jv, fieldNum, CUSTOMERNUMBER_INDEX));
        oPrivateId.setDateOfBirth(utils.getString(jv, fieldNum, DATEOFBIRTH_INDEX));
        oPrivateId.setNationality(utils.getString(jv, fieldNum, NATIONALITY_INDEX));
        oPrivateId.setResidence(utils.getString(jv, fieldNum, RESIDENCE_INDEX));
    }

    /**
     * Two levels deeper: the four members sit at positions 1 to 4 under value mvNum of field
     * fieldNum.
     */
    public void fromJVar(OPrivateId oPrivateId, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        oPrivateId.setCustomerNumber(utils.getString(jv, fieldNum, mvNum, CUSTOMERNUMBER_INDEX));
        oPrivateId.setDateOfBirth(utils.getString(jv, fieldNum, mvNum, DATEOFBIRTH_INDEX));
        oPrivateId.setNationality(utils.getString(jv, fieldNum, mvNum, NATIONALITY_INDEX));
        oPrivateId.setResidence(utils.getString(jv, fieldNum, mvNum, RESIDENCE_INDEX));
    }

    /**
     * The utility fills a temporary converter list from jv, given an empty converter as the
     * JVarObject instance to work with. Each converter is then copied into a new OPrivateId
     * appended to the caller's list.
     */
    public void fromJVar(List<OPrivateId> oPrivateIdList, jVar jv) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        List<OPrivateIdConverter> oPrivateIdConverterList = new ArrayList<OPrivateIdConverter>();
        utils.getJVarObjectList(jv, oPrivateIdConverterList, new OPrivateIdConverter());

        dataListFromConverterList(oPrivateIdConverterList, oPrivateIdList);
    }

    /**
     * Like the whole-variable list read, but only the content of field fieldNum is turned into
     * records.
     */
    public void fromJVar(List<OPrivateId> oPrivateIdList, jVar jv, int fieldNum) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        List<OPrivateIdConverter> oPrivateIdConverterList = new ArrayList<OPrivateIdConverter>();
        utils.getJVarObjectList(jv, fieldNum, oPrivateIdConverterList, new OPrivateIdConverter());

        dataListFromConverterList(oPrivateIdConverterList, oPrivateIdList);
    }

    /**
     * The temporary array gets one slot per attribute of jv. The caller's array must be at least
     * that long, since a new record is written to each matching slot; with 3 attributes and a
     * 2-slot array the copy throws at the third.
     */
    public void fromJVar(OPrivateId[] oPrivateIdArray, jVar jv) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        OPrivateIdConverter oPrivateIdConverterArray[] = new OPrivateIdConverter [ utils.getNumberOfAttributes(jv) ];
        utils.getJVarObjectArray(jv, oPrivateIdConverterArray, new OPrivateIdConverter());

        dataArrayFromConverterArray(oPrivateIdConverterArray, oPrivateIdArray);
    }

    /**
     * Sized by the number of values in field fieldNum, so the caller's array must hold at least
     * that many slots.
     */
    public void fromJVar(OPrivateId[] oPrivateIdArray, jVar jv, int fieldNum) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        OPrivateIdConverter oPrivateIdConverterArray[] = new OPrivateIdConverter [ utils.getNumberOfValues(jv, fieldNum) ];
        utils.getJVarObjectArray(jv, fieldNum, oPrivateIdConverterArray, new OPrivateIdConverter());

        dataArrayFromConverterArray(oPrivateIdConverterArray, oPrivateIdArray);
    }

    /**
     * Builds a fresh jVar from the factory and writes this instance's four fields at positions 1
     * to 4; nothing else is written.
     */
    public jVar toJVar() throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, CUSTOMERNUMBER_INDEX, customerNumber);
        utils.setValue(jv, DATEOFBIRTH_INDEX, dateOfBirth);
        utils.setValue(jv, NATIONALITY_INDEX, nationality);
        utils.setValue(jv, RESIDENCE_INDEX, residence);
        return jv;
    }

    /**
     * Same layout as the no-argument form, but the values come from the given record; this
     * instance's fields are not read.
     */
    public jVar toJVar(OPrivateId oPrivateId) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, CUSTOMERNUMBER_INDEX, oPrivateId.getCustomerNumber());
        utils.setValue(jv, DATEOFBIRTH_INDEX, oPrivateId.getDateOfBirth());
        utils.setValue(jv, NATIONALITY_INDEX, oPrivateId.getNationality());
        utils.setValue(jv, RESIDENCE_INDEX, oPrivateId.getResidence());
        return jv;
    }

    /**
     * Each element is wrapped in a new converter and written whole at position i+1, so list index
     * 0 lands at position 1. An empty list returns the factory's jVar with nothing written to it.
     */
    public jVar toJVar(List<OPrivateId> oPrivateIdList) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        for (int i = 0; i < oPrivateIdList.size(); i++) {
            OPrivateIdConverter oPrivateIdConverter = new OPrivateIdConverter();
            dataToConverter(oPrivateIdList.get(i), oPrivateIdConverter);
            utils.setValue(jv, i+1, oPrivateIdConverter);
        }
        return jv;
    }
    /**
     * Same layout as the list form: array element i goes to position i+1, each as a converter
     * built from that element.
     */
    public jVar toJVar(OPrivateId[] oPrivateIdArray) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        for (int i = 0; i < oPrivateIdArray.length; i++) {
            OPrivateIdConverter oPrivateIdConverter = new OPrivateIdConverter();
            dataToConverter(oPrivateIdArray[i], oPrivateIdConverter);
            utils.setValue(jv, i+1, oPrivateIdConverter);
        }
        return jv;
    }

    /**
     * A null jv yields a converter with four empty strings; otherwise the new converter is filled
     * from positions 1 to 4 of jv.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {

        if (jv == null) {
            return new OPrivateIdConverter();
        } else {
            return new OPrivateIdConverter(jv);
        }
    }

    /**
     * The jVarClient counterpart of fromJVar. JVarClientUtils is reached through getInstance() on
     * each call instead of being constructed per method as JVarUtils is.
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {

        setCustomerNumber(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, CUSTOMERNUMBER_INDEX));
        setDateOfBirth(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, DATEOFBIRTH_INDEX));
        setNationality(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, NATIONALITY_INDEX));
        setResidence(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, RESIDENCE_INDEX));
    }

    public void fromJVarClient(OPrivateId oPrivateId, jVarClient jv) throws InvalidNestLevelException {

        oPrivateId.setCustomerNumber(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, CUSTOMERNUMBER_INDEX));
        oPrivateId.setDateOfBirth(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, DATEOFBIRTH_INDEX));
        oPrivateId.setNationality(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, NATIONALITY_INDEX));
        oPrivateId.setResidence(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, RESIDENCE_INDEX));
    }

    /**
     * Reads the record one level inside field fieldNum, at positions 1 to 4 below it.
     */
    public void fromJVarClient(OPrivateId oPrivateId, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

        oPrivateId.setCustomerNumber(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, CUSTOMERNUMBER_INDEX));
        oPrivateId.setDateOfBirth(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, DATEOFBIRTH_INDEX));
        oPrivateId.setNationality(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, NATIONALITY_INDEX));
        oPrivateId.setResidence(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, RESIDENCE_INDEX));
    }

    /**
     * Reads the record two levels deep, at positions 1 to 4 under value mvNum of field fieldNum.
     */
    public void fromJVarClient(OPrivateId oPrivateId, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

        oPrivateId.setCustomerNumber(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CUSTOMERNUMBER_INDEX));
        oPrivateId.setDateOfBirth(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DATEOFBIRTH_INDEX));
        oPrivateId.setNationality(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, NATIONALITY_INDEX));
        oPrivateId.setResidence(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RESIDENCE_INDEX));
    }

    /**
     * Same two-step path as the jVar list read: the utility fills converters, and each is then
     * copied into a new OPrivateId appended to the list.
     */
    public void fromJVarClient(List<OPrivateId> oPrivateIdList, jVarClient jv) throws InvalidNestLevelException {

        List<OPrivateIdConverter> oPrivateIdConverterList = new ArrayList<OPrivateIdConverter>();
        com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getJVarObjectList(jv, oPrivateIdConverterList, new OPrivateIdConverter());
        dataListFromConverterList(oPrivateIdConverterList, oPrivateIdList);
    }

    public void fromJVarClient(List<OPrivateId> oPrivateIdList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

        List<OPrivateIdConverter> oPrivateIdConverterList = new ArrayList<OPrivateIdConverter>();
        com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, oPrivateIdConverterList, new OPrivateIdConverter());
        dataListFromConverterList(oPrivateIdConverterList, oPrivateIdList);
    }

    /**
     * The temporary array is sized by the attribute count of jv; the caller's array needs at least
     * that many slots.
     */
    public void fromJVarClient(OPrivateId[] oPrivateIdArray, jVarClient jv) throws InvalidNestLevelException {

        OPrivateIdConverter oPrivateIdConverterArray[] = new OPrivateIdConverter [ com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getNumberOfAttributes(jv) ];
        com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getJVarObjectArray(jv, oPrivateIdConverterArray, new OPrivateIdConverter());
        dataArrayFromConverterArray(oPrivateIdConverterArray, oPrivateIdArray);
    }

    /**
     * Sized by the number of values in field fieldNum; the same length rule applies to the
     * caller's array.
     */
    public void fromJVarClient(OPrivateId[] oPrivateIdArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

        OPrivateIdConverter oPrivateIdConverterArray[] = new OPrivateIdConverter [ com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum) ];
        com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, oPrivateIdConverterArray, new OPrivateIdConverter());
        dataArrayFromConverterArray(oPrivateIdConverterArray, oPrivateIdArray);
    }

    /**
     * Creates a new client variable and writes this instance's four fields at positions 1 to 4.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();

        com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, CUSTOMERNUMBER_INDEX, customerNumber);
        com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, DATEOFBIRTH_INDEX, dateOfBirth);
        com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, NATIONALITY_INDEX, nationality);
        com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, RESIDENCE_INDEX, residence);
        return jv;
    }

    public jVarClient toJVarClient(OPrivateId oPrivateId) throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();

        com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, CUSTOMERNUMBER_INDEX, oPrivateId.getCustomerNumber());
        com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, DATEOFBIRTH_INDEX, oPrivateId.getDateOfBirth());
        com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, NATIONALITY_INDEX, oPrivateId.getNationality());
        com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, RESIDENCE_INDEX, oPrivateId.getResidence());
        return jv;
    }

    /**
     * List index i is written at position i+1, each element as a whole converter; an empty list
     * returns an unwritten variable.
     */
    public jVarClient toJVarClient(List<OPrivateId> oPrivateIdList) throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();

        for (int i = 0; i < oPrivateIdList.size(); i++) {
            OPrivateIdConverter oPrivateIdConverter = new OPrivateIdConverter();
            dataToConverter(oPrivateIdList.get(i), oPrivateIdConverter);
            com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, i+1, oPrivateIdConverter);
        }
        return jv;
    }
    public jVarClient toJVarClient(OPrivateId[] oPrivateIdArray) throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();

        for (int i = 0; i < oPrivateIdArray.length; i++) {
            OPrivateIdConverter oPrivateIdConverter = new OPrivateIdConverter();
            dataToConverter(oPrivateIdArray[i], oPrivateIdConverter);
            com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, i+1, oPrivateIdConverter);
        }
        return jv;
    }

    /**
     * Null gives an empty-string converter; otherwise the converter is read from positions 1 to 4
     * of the client variable.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {

        if (jv == null) {
            return new OPrivateIdConverter();
        } else {
            return new OPrivateIdConverter(jv);
        }
    }

    /**
     * The JDynArray counterpart of fromJVar: positions 1 to 4 fill this instance's fields.
     */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

        setCustomerNumber(JDynUtils.getInstance().getString(jd, CUSTOMERNUMBER_INDEX));
        setDateOfBirth(JDynUtils.getInstance().getString(jd, DATEOFBIRTH_INDEX));
        setNationality(JDynUtils.getInstance().getString(jd, NATIONALITY_INDEX));
        setResidence(JDynUtils.getInstance().getString(jd, RESIDENCE_INDEX));
    }

    public void fromJDyn(OPrivateId oPrivateId, JDynArray jd) throws InvalidNestLevelException {

        oPrivateId.setCustomerNumber(JDynUtils.getInstance().getString(jd, CUSTOMERNUMBER_INDEX));
        oPrivateId.setDateOfBirth(JDynUtils.getInstance().getString(jd, DATEOFBIRTH_INDEX));
        oPrivateId.setNationality(JDynUtils.getInstance().getString(jd, NATIONALITY_INDEX));
        oPrivateId.setResidence(JDynUtils.getInstance().getString(jd, RESIDENCE_INDEX));
    }

    public void fromJDyn(OPrivateId oPrivateId, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        oPrivateId.setCustomerNumber(JDynUtils.getInstance().getString(jd, fieldNum, CUSTOMERNUMBER_INDEX));
        oPrivateId.setDateOfBirth(JDynUtils.getInstance().getString(jd, fieldNum, DATEOFBIRTH_INDEX));
        oPrivateId.setNationality(JDynUtils.getInstance().getString(jd, fieldNum, NATIONALITY_INDEX));
        oPrivateId.setResidence(JDynUtils.getInstance().getString(jd, fieldNum, RESIDENCE_INDEX));
    }

    public void fromJDyn(OPrivateId oPrivateId, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

        oPrivateId.setCustomerNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CUSTOMERNUMBER_INDEX));
        oPrivateId.setDateOfBirth(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DATEOFBIRTH_INDEX));
        oPrivateId.setNationality(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, NATIONALITY_INDEX));
        oPrivateId.setResidence(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RESIDENCE_INDEX));
    }

    public void fromJDyn(List<OPrivateId> oPrivateIdList, JDynArray jd) throws InvalidNestLevelException {

        List<OPrivateIdConverter> oPrivateIdConverterList = new ArrayList<OPrivateIdConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, oPrivateIdConverterList, new OPrivateIdConverter());
        dataListFromConverterList(oPrivateIdConverterList, oPrivateIdList);
    }

    /**
     * Only field fieldNum of jd is turned into records, which are appended to the caller's list.
     */
    public void fromJDyn(List<OPrivateId> oPrivateIdList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        List<OPrivateIdConverter> oPrivateIdConverterList = new ArrayList<OPrivateIdConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, oPrivateIdConverterList, new OPrivateIdConverter());
        dataListFromConverterList(oPrivateIdConverterList, oPrivateIdList);
    }

    /**
     * Reads records from under value valueNum of field fieldNum and appends each as a new
     * OPrivateId.
     */
    public void fromJDyn(List<OPrivateId> oPrivateIdList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

        List<OPrivateIdConverter> oPrivateIdConverterList = new ArrayList<OPrivateIdConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, oPrivateIdConverterList, new OPrivateIdConverter());
        dataListFromConverterList(oPrivateIdConverterList, oPrivateIdList);
    }

    /**
     * The temporary array size comes from the array's own attribute count; the caller's array must
     * have at least that many slots.
     */
    public void fromJDyn(OPrivateId[] oPrivateIdArray, JDynArray jd) throws InvalidNestLevelException {

        OPrivateIdConverter oPrivateIdConverterArray[] = new OPrivateIdConverter [ jd.getNumberOfAttributes() ];
        JDynUtils.getInstance().getJDynObjectArray(jd, oPrivateIdConverterArray, new OPrivateIdConverter());
        dataArrayFromConverterArray(oPrivateIdConverterArray, oPrivateIdArray);
    }

    public void fromJDyn(OPrivateId[] oPrivateIdArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        OPrivateIdConverter oPrivateIdConverterArray[] = new OPrivateIdConverter [ jd.getNumberOfValues(fieldNum) ];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, oPrivateIdConverterArray, new OPrivateIdConverter());
        dataArrayFromConverterArray(oPrivateIdConverterArray, oPrivateIdArray);
    }

    /**
     * With zero sub-values Math.min(1, 0) is 0, so the loop never runs and the caller's array is
     * left untouched; with 5 sub-values the minimum is 1, so exactly one record is built.
     */
    public void fromJDyn(OPrivateId[] oPrivateIdArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

        // The sub-values at fieldNum/valueNum hold the members of one record, so at most one is
        // read.
        for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
            OPrivateId oPrivateId = new OPrivateId();
            fromJDyn(oPrivateId, jd, fieldNum, valueNum);
            // Slots are 1-based in the structure but 0-based here, so the record goes to index 0;
            // the array must hold at least one slot or this throws
            // ArrayIndexOutOfBoundsException.
            oPrivateIdArray[i - 1] = oPrivateId;
        }
    }

    /**
     * Writes this instance's fields directly, without the getStringValue step that the
     * OPrivateId-based overloads apply.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {

        JDynArray jd = new JDynArray();

        JDynUtils.getInstance().setValue(jd, CUSTOMERNUMBER_INDEX, customerNumber);
        JDynUtils.getInstance().setValue(jd, DATEOFBIRTH_INDEX, dateOfBirth);
        JDynUtils.getInstance().setValue(jd, NATIONALITY_INDEX, nationality);
        JDynUtils.getInstance().setValue(jd, RESIDENCE_INDEX, residence);
        return jd;
    }

    /**
     * Each getter's value goes through getStringValue before being stored. The fieldNum and
     * valueNum overloads apply the same step, so a record is written alike at every level.
     */
    public JDynArray toJDyn(OPrivateId oPrivateId) throws InvalidNestLevelException {

        JDynArray jd = new JDynArray();

        JDynUtils.getInstance().setValue(jd, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(oPrivateId.getCustomerNumber()));
        JDynUtils.getInstance().setValue(jd, DATEOFBIRTH_INDEX, JDynUtils.getInstance().getStringValue(oPrivateId.getDateOfBirth()));
        JDynUtils.getInstance().setValue(jd, NATIONALITY_INDEX, JDynUtils.getInstance().getStringValue(oPrivateId.getNationality()));
        JDynUtils.getInstance().setValue(jd, RESIDENCE_INDEX, JDynUtils.getInstance().getStringValue(oPrivateId.getResidence()));
        return jd;
    }

    /**
     * Writes into the caller's array rather than a new one: the four members go to positions 1 to
     * 4 under field fieldNum.
     */
    public void toJDyn(OPrivateId oPrivateId, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        JDynUtils.getInstance().setValue(jd, fieldNum, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(oPrivateId.getCustomerNumber()));
        JDynUtils.getInstance().setValue(jd, fieldNum, DATEOFBIRTH_INDEX, JDynUtils.getInstance().getStringValue(oPrivateId.getDateOfBirth()));
        JDynUtils.getInstance().setValue(jd, fieldNum, NATIONALITY_INDEX, JDynUtils.getInstance().getStringValue(oPrivateId.getNationality()));
        JDynUtils.getInstance().setValue(jd, fieldNum, RESIDENCE_INDEX, JDynUtils.getInstance().getStringValue(oPrivateId.getResidence()));
    }

    /**
     * Writes the four members at positions 1 to 4 under value valueNum of field fieldNum in the
     * caller's array.
     */
    public void toJDyn(OPrivateId oPrivateId, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(oPrivateId.getCustomerNumber()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DATEOFBIRTH_INDEX, JDynUtils.getInstance().getStringValue(oPrivateId.getDateOfBirth()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NATIONALITY_INDEX, JDynUtils.getInstance().getStringValue(oPrivateId.getNationality()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RESIDENCE_INDEX, JDynUtils.getInstance().getStringValue(oPrivateId.getResidence()));
    }

    /**
     * Each element is first turned into a converter; the utility then stores the whole converter
     * list into a new array.
     */
    public JDynArray toJDyn(List<OPrivateId> oPrivateIdList) throws InvalidNestLevelException {

        JDynArray jd = new JDynArray();

        List<OPrivateIdConverter> oPrivateIdConverterList = new ArrayList<OPrivateIdConverter>();
        dataListToConverterList(oPrivateIdList, oPrivateIdConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, oPrivateIdConverterList);
        return jd;
    }

    /**
     * Same as the whole-array list write, but the converters are stored inside field fieldNum of
     * the caller's array.
     */
    public void toJDyn(List<OPrivateId> oPrivateIdList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        List<OPrivateIdConverter> oPrivateIdConverterList = new ArrayList<OPrivateIdConverter>();
        dataListToConverterList(oPrivateIdList, oPrivateIdConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, oPrivateIdConverterList);
    }

    /**
     * Below a value there is no level left for a list of four-member records, so any non-empty
     * list throws. An empty list inserts an empty string at (fieldNum, valueNum, 1).
     */
    public void toJDyn(List<OPrivateId> oPrivateIdList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if (oPrivateIdList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Element i is written through the fieldNum overload with fieldNum i+1, so each record fills
     * one field with its four members beneath it. For a 2-element array, records land in fields 1
     * and 2.
     */
    public JDynArray toJDyn(OPrivateId[] oPrivateIdArray) throws InvalidNestLevelException {

        JDynArray jd = new JDynArray();

        for (int i = 0; i < oPrivateIdArray.length; i++) {
            toJDyn(oPrivateIdArray[i] , jd, i + 1);
        }
        return jd;
    }

    /**
     * Element i goes to value i+1 of field fieldNum, with its four members one level below that
     * value.
     */
    public void toJDyn(OPrivateId[] oPrivateIdArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        for (int i = 0; i < oPrivateIdArray.length; i++) {
            toJDyn(oPrivateIdArray[i] , jd, fieldNum, i+1);
        }
    }

    /**
     * Same rule as the list form: a non-empty array throws, and an empty one inserts an empty
     * string at (fieldNum, valueNum, 1).
     */
    public void toJDyn(OPrivateId[] oPrivateIdArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if (oPrivateIdArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Always throws, so a call to it ends the calling method; the message reaches the exception
     * unchanged.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new com.fendenor.soa.exceptions.InvalidNestLevelException(errorMessage);
    }

    /**
     * Null gives an empty-string converter; otherwise the converter is read from positions 1 to 4
     * of jd.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if (jd == null) {
            return new OPrivateIdConverter();
        } else {
                return new OPrivateIdConverter(jd);
        }
    }
 }
