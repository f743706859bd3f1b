/*
 * Converts a restriction record of seven members between RestrictionDetail objects and three
 * containers: jVar, jVarClient and JDynArray. The record has account status, debit and credit
 * restriction type and description, and two string lists of other restriction types and
 * descriptions. A converter instance holds the seven values itself, so each container's
 * no-argument from/to pair works on the instance. Overloads taking a RestrictionDetail, a list or
 * an array either copy through dataToConverter/dataFromConverter or read straight into the detail,
 * using this instance's two lists as scratch buffers. Several overloads that address a single
 * value inside a field end in InvalidNestLevelException.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.RestrictionDetail;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements the three container interfaces. Each interface has a get factory that returns a
 * converter built from a container, or a blank converter for null.
 */
public class RestrictionDetailConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * One-based member positions 1 to 7. At top level each is an attribute number. In the nested
     * overloads the same number is the position under the given field, or under the given field
     * and value. Changing one moves where that member is read and written in all three containers
     * at once.
     */
    final int ACCOUNTSTATUS_INDEX               = 1;
    final int DEBITRESTRICTTYPE_INDEX           = 2;
    final int DEBITRESTRICTDESC_INDEX           = 3;
    final int CREDITRESTRICTTYPE_INDEX          = 4;
    final int CREDITRESTRICTDESC_INDEX          = 5;
    /**
     * Members 6 and 7 are read and written as whole lists at one position. The field-and-value
     * overloads stop short of them, and their exception messages say a list cannot come from a
     * single sub-value.
     */
    final int OTHERRESTRICTIONTYPE_INDEX        = 6;
    final int OTHERRESTRICTIONDESC_INDEX        = 7;

    /**
     * Scalar members start as empty strings in init, so a fresh converter returns "" rather than
     * null until a setter stores something else, null included.
     */
    private String accountStatus;
    private String debitRestrictType;
    private String debitRestrictDesc;
    private String creditRestrictType;
    private String creditRestrictDesc;
    /**
     * Besides holding this converter's own lists, these two serve as scratch buffers in the
     * overloads that fill a RestrictionDetail. Those overloads clear and refill them, so after
     * such a call they hold the values last read from the container.
     */
    private List<String> otherRestrictionType;
    private List<String> otherRestrictionDesc;

    /**
     * Blank converter with empty members. The list and array overloads create one of these per
     * record, and also pass a blank one to the container utilities.
     */
    public RestrictionDetailConverter() {
        init();
    }

    /**
     * Must run before any fromJVar, fromJVarClient or fromJDyn call on the instance, because the
     * list readers and the list setters write into these two lists and would hit null fields
     * otherwise. Every constructor calls it first.
     */
    private void init() {
        //class attributes initialization
        this.accountStatus = "";
        this.debitRestrictType = "";
        this.debitRestrictDesc = "";
        this.creditRestrictType = "";
        this.creditRestrictDesc = "";
        this.otherRestrictionType = new ArrayList<>();
        this.otherRestrictionDesc = new ArrayList<>();
    }

    /**
     * Populates the new converter from the top-level attributes of a jVar. Any
     * InvalidNestLevelException from the read reaches the caller, and no converter is returned.
     */
    public RestrictionDetailConverter(jVar jv) throws InvalidNestLevelException {
        init();
        this.fromJVar(jv);
    }

    /**
     * Same as the jVar constructor, reading from a jVarClient through fromJVarClient.
     */
    public RestrictionDetailConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        this.fromJVarClient(jv);
    }

    /**
     * Same as the jVar constructor, reading from a JDynArray through fromJDyn.
     */
    public RestrictionDetailConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        this.fromJDyn(jd);
    }

    public String getAccountStatus() {
        return accountStatus;
    }
    
    public String getDebitRestrictType() {
        return debitRestrictType;
    }
    
    public String getDebitRestrictDesc() {
        return debitRestrictDesc;
    }
    
    public String getCreditRestrictType() {
        return creditRestrictType;
    }
    
    public String getCreditRestrictDesc() {
        return creditRestrictDesc;
    }
    
    /**
     * Each call returns a new array, so changes to it never reach the list. An empty list gives a
     * zero-length array, not null.
     */
    public String[] getOtherRestrictionType() {
        return otherRestrictionType.toArray(new String[0]);
    }
    
    /**
     * Same copy rule as getOtherRestrictionType.
     */
    public String[] getOtherRestrictionDesc() {
        return otherRestrictionDesc.toArray(new String[0]);
    }
    
    public void setAccountStatus(String newAccountStatus) {
        this.accountStatus = newAccountStatus;
    }
    
    public void setDebitRestrictType(String newDebitRestrictType) {
        this.debitRestrictType = newDebitRestrictType;
    }
    
    public void setDebitRestrictDesc(String newDebitRestrictDesc) {
        this.debitRestrictDesc = newDebitRestrictDesc;
    }
    
    public void setCreditRestrictType(String newCreditRestrictType) {
        this.creditRestrictType = newCreditRestrictType;
    }
    
    public void setCreditRestrictDesc(String newCreditRestrictDesc) {
        this.creditRestrictDesc = newCreditRestrictDesc;
    }
    
    /**
     * Replaces the list rather than appending. It is cleared, then filled from the array in order,
     * keeping duplicates and null elements. A null array clears the list and then makes
     * Collections.addAll throw NullPointerException, leaving the list empty.
     */
    public void setOtherRestrictionType(String[] newOtherRestrictionType) {
        this.otherRestrictionType.clear();
        Collections.addAll(this.otherRestrictionType,newOtherRestrictionType);
    }
    
    /**
     * Same replace-then-fill behaviour as setOtherRestrictionType, including the
     * NullPointerException on a null array after the clear.
     */
    public void setOtherRestrictionDesc(String[] newOtherRestrictionDesc) {
        this.otherRestrictionDesc.clear();
        Collections.addAll(this.otherRestrictionDesc,newOtherRestrictionDesc);
    }

    /**
     * Copies all seven members of source into target and uses no state of this instance, so any
     * converter can run it for any pair. The list members pass through the detail's arrays into
     * target's own lists, so target does not share storage with source's arrays. A null source
     * throws NullPointerException at the first getter.
     */
    public void dataToConverter(RestrictionDetail source, RestrictionDetailConverter target) throws InvalidNestLevelException{
        // Convert each field
        target.setAccountStatus(source.getAccountStatus());
        target.setDebitRestrictType(source.getDebitRestrictType());
        target.setDebitRestrictDesc(source.getDebitRestrictDesc());
        target.setCreditRestrictType(source.getCreditRestrictType());
        target.setCreditRestrictDesc(source.getCreditRestrictDesc());
        target.setOtherRestrictionType(source.getOtherRestrictionType());
        target.setOtherRestrictionDesc(source.getOtherRestrictionDesc());
    }

    /**
     * Reverse of dataToConverter. The detail receives fresh arrays from the converter's getters,
     * so later changes to the converter's lists do not reach the detail.
     */
    public void dataFromConverter(RestrictionDetailConverter source, RestrictionDetail target) throws InvalidNestLevelException{
        // Convert each field
        target.setAccountStatus(source.getAccountStatus());
        target.setDebitRestrictType(source.getDebitRestrictType());
        target.setDebitRestrictDesc(source.getDebitRestrictDesc());
        target.setCreditRestrictType(source.getCreditRestrictType());
        target.setCreditRestrictDesc(source.getCreditRestrictDesc());
        target.setOtherRestrictionType(source.getOtherRestrictionType());
        target.setOtherRestrictionDesc(source.getOtherRestrictionDesc());
    }

    /**
     * Appends one new converter per source element, in source order, after whatever targetList
     * already holds. targetList is never cleared here. An empty source leaves it unchanged.
     */
    public void dataListToConverterList(List<RestrictionDetail> sourceList, List<RestrictionDetailConverter> targetList) throws InvalidNestLevelException{
        for (int i=0; i<sourceList.size(); i++) {
            RestrictionDetailConverter obj = new RestrictionDetailConverter();
            dataToConverter(sourceList.get(i), obj);
            targetList.add(obj);
        }
    }

    /**
     * Appends one new RestrictionDetail per converter after the existing entries of targetList, in
     * the same order as sourceList.
     */
    public void dataListFromConverterList(List<RestrictionDetailConverter> sourceList, List<RestrictionDetail> targetList) throws InvalidNestLevelException{
        for (int i=0; i<sourceList.size(); i++) {
            RestrictionDetail obj = new RestrictionDetail();
            dataFromConverter(sourceList.get(i), obj);
            targetList.add(obj);
        }
    }

    /**
     * targetArray needs at least sourceArray.length slots, or the loop throws
     * ArrayIndexOutOfBoundsException part way through. Slots past that length keep their old
     * values. Example: two details into a three-slot array fill slots 0 and 1 and leave slot 2 as
     * it was.
     */
    public void dataArrayToConverterArray(RestrictionDetail[] sourceArray, RestrictionDetailConverter[] targetArray) throws InvalidNestLevelException{
        for (int i=0; i<sourceArray.length; i++) {
            RestrictionDetailConverter obj = new RestrictionDetailConverter();
            dataToConverter(sourceArray[i], obj);
            targetArray[i] = obj;
        }
    }

    /**
     * Same sizing rule as the to-converter array form: slot i of targetArray gets a new detail
     * copied from sourceArray[i], and a null source element throws NullPointerException.
     */
    public void dataArrayFromConverterArray(RestrictionDetailConverter[] sourceArray, RestrictionDetail[] targetArray) throws InvalidNestLevelException{
        for (int i=0; i<sourceArray.length; i++) {
            RestrictionDetail obj = new RestrictionDetail();
            dataFromConverter(sourceArray[i], obj);
            targetArray[i] = obj;
        }
    }

    /**
     * Fills this converter from a top-level jVar: members 1 to 5 come as strings from attributes 1
     * to 5, and the two lists from attributes 6 and 7. A new JVarUtils is created on each call,
     * while the jVarClient and JDynArray paths go through getInstance().
     */
    @Override       //from jVar
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // process the class object attributes
        setAccountStatus(jVarUtils.getString(jv, ACCOUNTSTATUS_INDEX));
        setDebitRestrictType(jVarUtils.getString(jv, DEBITRESTRICTTYPE_INDEX));
        setDebitRestrictDesc(jVarUtils.getString(jv, DEBITRESTRICTDESC_INDEX));
        setCreditRestrictType(jVarUtils.getString(jv, CREDITRESTRICTTYPE_INDEX));
        setCreditRestrictDesc(jVarUtils.getString(jv, CREDITRESTRICTDESC_INDEX));
        // Unlike the overloads that fill a RestrictionDetail, this one does not clear the instance
        // list before reading into it. On a converter just built by a constructor, init has left
        // the list empty.
        jVarUtils.getStringList(jv, OTHERRESTRICTIONTYPE_INDEX, this.otherRestrictionType);
        // toArray takes its snapshot before the setter clears the list, and the setter then puts
        // the same elements back. The list ends with the contents it had after the read.
        this.setOtherRestrictionType(otherRestrictionType.toArray(new String[0]));
        jVarUtils.getStringList(jv, OTHERRESTRICTIONDESC_INDEX, this.otherRestrictionDesc);
        this.setOtherRestrictionDesc(otherRestrictionDesc.toArray(new String[0]));
    }

    /**
     * Fills a RestrictionDetail rather than this converter, from the same seven top-level
     * positions. Each list buffer of this instance is cleared, filled from jv and copied out as a
     * new array. The detail therefore gets its own arrays, while this converter's lists are left
     * holding jv's values.
     */
    public void fromJVar(RestrictionDetail restrictionDetail, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // process the class object attributes
        restrictionDetail.setAccountStatus(jVarUtils.getString(jv, ACCOUNTSTATUS_INDEX));
        restrictionDetail.setDebitRestrictType(jVarUtils.getString(jv, DEBITRESTRICTTYPE_INDEX));
        restrictionDetail.setDebitRestrictDesc(jVarUtils.getString(jv, DEBITRESTRICTDESC_INDEX));
        restrictionDetail.setCreditRestrictType(jVarUtils.getString(jv, CREDITRESTRICTTYPE_INDEX));
        restrictionDetail.setCreditRestrictDesc(jVarUtils.getString(jv, CREDITRESTRICTDESC_INDEX));
        // Clearing first keeps values from an earlier call or from this converter's own data out
        // of the detail's array.
        this.otherRestrictionType.clear();
        jVarUtils.getStringList(jv, OTHERRESTRICTIONTYPE_INDEX, this.otherRestrictionType);
        restrictionDetail.setOtherRestrictionType(otherRestrictionType.toArray(new String[0]));
        this.otherRestrictionDesc.clear();
        jVarUtils.getStringList(jv, OTHERRESTRICTIONDESC_INDEX, this.otherRestrictionDesc);
        restrictionDetail.setOtherRestrictionDesc(otherRestrictionDesc.toArray(new String[0]));
    }

    /**
     * Same as the two-argument form, one level down: member k is read at position k under field
     * fieldNum. Example: with fieldNum 4, account status comes from (4, 1) and the
     * other-restriction types from (4, 6). The instance list buffers are replaced in the same way.
     */
    public void fromJVar(RestrictionDetail restrictionDetail, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // process the class object attributes
        restrictionDetail.setAccountStatus(jVarUtils.getString(jv, fieldNum, ACCOUNTSTATUS_INDEX));
        restrictionDetail.setDebitRestrictType(jVarUtils.getString(jv, fieldNum, DEBITRESTRICTTYPE_INDEX));
        restrictionDetail.setDebitRestrictDesc(jVarUtils.getString(jv, fieldNum, DEBITRESTRICTDESC_INDEX));
        restrictionDetail.setCreditRestrictType(jVarUtils.getString(jv, fieldNum, CREDITRESTRICTTYPE_INDEX));
        restrictionDetail.setCreditRestrictDesc(jVarUtils.getString(jv, fieldNum, CREDITRESTRICTDESC_INDEX));
        this.otherRestrictionType.clear();
        jVarUtils.getStringList(jv, fieldNum, OTHERRESTRICTIONTYPE_INDEX, this.otherRestrictionType);
        restrictionDetail.setOtherRestrictionType(otherRestrictionType.toArray(new String[0]));
        this.otherRestrictionDesc.clear();
        jVarUtils.getStringList(jv, fieldNum, OTHERRESTRICTIONDESC_INDEX, this.otherRestrictionDesc);
        restrictionDetail.setOtherRestrictionDesc(otherRestrictionDesc.toArray(new String[0]));
    }

    /**
     * Sets the five scalar members from positions 1 to 5 under (fieldNum, mvNum), then always
     * throws InvalidNestLevelException. The caller is left with a partly filled detail and an
     * exception. The list members are never read, and this instance's buffers are not touched.
     */
    public void fromJVar(RestrictionDetail restrictionDetail, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // process the class object attributes
        restrictionDetail.setAccountStatus(jVarUtils.getString(jv, fieldNum, mvNum, ACCOUNTSTATUS_INDEX));
        restrictionDetail.setDebitRestrictType(jVarUtils.getString(jv, fieldNum, mvNum, DEBITRESTRICTTYPE_INDEX));
        restrictionDetail.setDebitRestrictDesc(jVarUtils.getString(jv, fieldNum, mvNum, DEBITRESTRICTDESC_INDEX));
        restrictionDetail.setCreditRestrictType(jVarUtils.getString(jv, fieldNum, mvNum, CREDITRESTRICTTYPE_INDEX));
        restrictionDetail.setCreditRestrictDesc(jVarUtils.getString(jv, fieldNum, mvNum, CREDITRESTRICTDESC_INDEX));
        illegalNestLevel("otherRestrictionType of type List<String> can not be converted from single sub-value");
    }

    /**
     * Reads the records of jv into a temporary list of converters, then appends one new
     * RestrictionDetail per converter to restrictionDetailList, after its existing entries. The
     * blank instance passed in provides get(jVar), which builds a converter from a jVar, or a
     * blank one for null.
     */
    public void fromJVar(List<RestrictionDetail> restrictionDetailList, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils(); 
        List<RestrictionDetailConverter> restrictionDetailConverterList = new ArrayList<>();
        jVarUtils.getJVarObjectList(jv, restrictionDetailConverterList, new RestrictionDetailConverter());
        this.dataListFromConverterList(restrictionDetailConverterList, restrictionDetailList);
    }

    /**
     * Same as the list form above, for the records held under field fieldNum of jv.
     */
    public void fromJVar(List<RestrictionDetail> restrictionDetailList, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils(); 
        List<RestrictionDetailConverter> restrictionDetailConverterList = new ArrayList<>();
        jVarUtils.getJVarObjectList(jv, fieldNum, restrictionDetailConverterList, new RestrictionDetailConverter());
        this.dataListFromConverterList(restrictionDetailConverterList, restrictionDetailList);
    }

    /**
     * The temporary array is sized by the attribute count of jv, and dataArrayFromConverterArray
     * then writes that many slots of restrictionDetailArray. The caller's array must therefore be
     * at least that long. Example: a jv with three attributes fills slots 0, 1 and 2.
     */
    public void fromJVar(RestrictionDetail[] restrictionDetailArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils(); 
        RestrictionDetailConverter[] restrictionDetailConverterArray = new RestrictionDetailConverter[jVarUtils.getNumberOfAttributes(jv)];
        jVarUtils.getJVarObjectArray(jv, restrictionDetailConverterArray, new RestrictionDetailConverter());
        this.dataArrayFromConverterArray(restrictionDetailConverterArray, restrictionDetailArray);
    }

    /**
     * Same as the array form above, but sized by the number of values in field fieldNum. The
     * caller's array needs at least that many slots.
     */
    public void fromJVar(RestrictionDetail[] restrictionDetailArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils(); 
        RestrictionDetailConverter[] restrictionDetailConverterArray = new RestrictionDetailConverter[jVarUtils.getNumberOfValues(jv, fieldNum)];
        jVarUtils.getJVarObjectArray(jv, fieldNum, restrictionDetailConverterArray, new RestrictionDetailConverter());
        this.dataArrayFromConverterArray(restrictionDetailConverterArray, restrictionDetailArray);
    }

    /**
     * Builds a new jVar from this converter's own values, member k at attribute k. The two list
     * members are passed to setValue as the instance lists themselves.
     */
    @Override   // to jVar
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        jVarUtils.setValue(jv, ACCOUNTSTATUS_INDEX, this.accountStatus);
        jVarUtils.setValue(jv, DEBITRESTRICTTYPE_INDEX, this.debitRestrictType);
        jVarUtils.setValue(jv, DEBITRESTRICTDESC_INDEX, this.debitRestrictDesc);
        jVarUtils.setValue(jv, CREDITRESTRICTTYPE_INDEX, this.creditRestrictType);
        jVarUtils.setValue(jv, CREDITRESTRICTDESC_INDEX, this.creditRestrictDesc);
        jVarUtils.setValue(jv, OTHERRESTRICTIONTYPE_INDEX, this.otherRestrictionType);
        jVarUtils.setValue(jv, OTHERRESTRICTIONDESC_INDEX, this.otherRestrictionDesc);
        return jv;
    }

    /**
     * Builds the same layout from a RestrictionDetail without reading or changing this instance.
     * Arrays.asList wraps the detail's arrays as fixed-size views, and a null array from either
     * list getter makes it throw NullPointerException.
     */
    public jVar toJVar(RestrictionDetail restrictionDetail) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        jVarUtils.setValue(jv, ACCOUNTSTATUS_INDEX, restrictionDetail.getAccountStatus());
        jVarUtils.setValue(jv, DEBITRESTRICTTYPE_INDEX, restrictionDetail.getDebitRestrictType());
        jVarUtils.setValue(jv, DEBITRESTRICTDESC_INDEX, restrictionDetail.getDebitRestrictDesc());
        jVarUtils.setValue(jv, CREDITRESTRICTTYPE_INDEX, restrictionDetail.getCreditRestrictType());
        jVarUtils.setValue(jv, CREDITRESTRICTDESC_INDEX, restrictionDetail.getCreditRestrictDesc());
        jVarUtils.setValue(jv, OTHERRESTRICTIONTYPE_INDEX, Arrays.asList(restrictionDetail.getOtherRestrictionType()));
        jVarUtils.setValue(jv, OTHERRESTRICTIONDESC_INDEX, Arrays.asList(restrictionDetail.getOtherRestrictionDesc()));
        return jv;
    }

    /**
     * Record i is written as a whole converter at attribute i+1, so a list of three fills
     * attributes 1, 2 and 3. An empty list returns the factory's jVar with nothing set. Each
     * detail is first copied into a fresh converter, and that converter is what setValue receives.
     */
    public jVar toJVar(List<RestrictionDetail> restrictionDetailList) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i=0; i<restrictionDetailList.size(); i++) {
            RestrictionDetailConverter restrictionDetailConverter = new RestrictionDetailConverter();
            dataToConverter(restrictionDetailList.get(i), restrictionDetailConverter);
            jVarUtils.setValue(jv, i+1, restrictionDetailConverter);
        }
        return jv;
    }

    /**
     * Array form of the list writer with the same layout: element i goes to attribute i+1, and a
     * null element throws NullPointerException inside dataToConverter.
     */
    public jVar toJVar(RestrictionDetail[] restrictionDetailArray) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i=0; i<restrictionDetailArray.length; i++) {
            RestrictionDetailConverter restrictionDetailConverter = new RestrictionDetailConverter();
            dataToConverter(restrictionDetailArray[i], restrictionDetailConverter);
            jVarUtils.setValue(jv, i+1, restrictionDetailConverter);
        }
        return jv;
    }

    /**
     * Factory form of the jVar constructor. A null jVar gives a blank converter with empty members
     * instead of an exception.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new RestrictionDetailConverter();
        } else {
            return new RestrictionDetailConverter(jv);
        }
    }

    /**
     * Same as the no-argument fromJVar, for a jVarClient read through
     * JVarClientUtils.getInstance(). As there, the lists are read into the instance and then reset
     * from a snapshot of themselves, without a clear beforehand.
     */
    @Override       //from jVarClient
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        setAccountStatus(JVarClientUtils.getInstance().getString(jv, ACCOUNTSTATUS_INDEX));
        setDebitRestrictType(JVarClientUtils.getInstance().getString(jv, DEBITRESTRICTTYPE_INDEX));
        setDebitRestrictDesc(JVarClientUtils.getInstance().getString(jv, DEBITRESTRICTDESC_INDEX));
        setCreditRestrictType(JVarClientUtils.getInstance().getString(jv, CREDITRESTRICTTYPE_INDEX));
        setCreditRestrictDesc(JVarClientUtils.getInstance().getString(jv, CREDITRESTRICTDESC_INDEX));
        JVarClientUtils.getInstance().getStringList(jv, OTHERRESTRICTIONTYPE_INDEX, this.otherRestrictionType);
        this.setOtherRestrictionType(otherRestrictionType.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jv, OTHERRESTRICTIONDESC_INDEX, this.otherRestrictionDesc);
        this.setOtherRestrictionDesc(otherRestrictionDesc.toArray(new String[0]));
    }

    /**
     * Same as fromJVar(RestrictionDetail, jVar): fills the detail from top-level positions 1 to 7,
     * and replaces this instance's list contents with the values read from jv.
     */
    public void fromJVarClient(RestrictionDetail restrictionDetail, jVarClient jv) throws InvalidNestLevelException {
        restrictionDetail.setAccountStatus(JVarClientUtils.getInstance().getString(jv, ACCOUNTSTATUS_INDEX));
        restrictionDetail.setDebitRestrictType(JVarClientUtils.getInstance().getString(jv, DEBITRESTRICTTYPE_INDEX));
        restrictionDetail.setDebitRestrictDesc(JVarClientUtils.getInstance().getString(jv, DEBITRESTRICTDESC_INDEX));
        restrictionDetail.setCreditRestrictType(JVarClientUtils.getInstance().getString(jv, CREDITRESTRICTTYPE_INDEX));
        restrictionDetail.setCreditRestrictDesc(JVarClientUtils.getInstance().getString(jv, CREDITRESTRICTDESC_INDEX));
        this.otherRestrictionType.clear();
        JVarClientUtils.getInstance().getStringList(jv, OTHERRESTRICTIONTYPE_INDEX, this.otherRestrictionType);
        restrictionDetail.setOtherRestrictionType(otherRestrictionType.toArray(new String[0]));
        this.otherRestrictionDesc.clear();
        JVarClientUtils.getInstance().getStringList(jv, OTHERRESTRICTIONDESC_INDEX, this.otherRestrictionDesc);
        restrictionDetail.setOtherRestrictionDesc(otherRestrictionDesc.toArray(new String[0]));
    }

    /**
     * Nested form under field fieldNum, member k at position k of that field. The instance list
     * buffers are cleared and refilled as in the top-level form.
     */
    public void fromJVarClient(RestrictionDetail restrictionDetail, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        restrictionDetail.setAccountStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTSTATUS_INDEX));
        restrictionDetail.setDebitRestrictType(JVarClientUtils.getInstance().getString(jv, fieldNum, DEBITRESTRICTTYPE_INDEX));
        restrictionDetail.setDebitRestrictDesc(JVarClientUtils.getInstance().getString(jv, fieldNum, DEBITRESTRICTDESC_INDEX));
        restrictionDetail.setCreditRestrictType(JVarClientUtils.getInstance().getString(jv, fieldNum, CREDITRESTRICTTYPE_INDEX));
        restrictionDetail.setCreditRestrictDesc(JVarClientUtils.getInstance().getString(jv, fieldNum, CREDITRESTRICTDESC_INDEX));
        this.otherRestrictionType.clear();
        JVarClientUtils.getInstance().getStringList(jv, fieldNum, OTHERRESTRICTIONTYPE_INDEX, this.otherRestrictionType);
        restrictionDetail.setOtherRestrictionType(otherRestrictionType.toArray(new String[0]));
        this.otherRestrictionDesc.clear();
        JVarClientUtils.getInstance().getStringList(jv, fieldNum, OTHERRESTRICTIONDESC_INDEX, this.otherRestrictionDesc);
        restrictionDetail.setOtherRestrictionDesc(otherRestrictionDesc.toArray(new String[0]));
    }

    /**
     * Like the jVar form, sets the five scalar members from (fieldNum, mvNum) and then always
     * throws. The detail is left partly filled, and neither list is read.
     */
    public void fromJVarClient(RestrictionDetail restrictionDetail, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        restrictionDetail.setAccountStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTSTATUS_INDEX));
        restrictionDetail.setDebitRestrictType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DEBITRESTRICTTYPE_INDEX));
        restrictionDetail.setDebitRestrictDesc(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DEBITRESTRICTDESC_INDEX));
        restrictionDetail.setCreditRestrictType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CREDITRESTRICTTYPE_INDEX));
        restrictionDetail.setCreditRestrictDesc(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CREDITRESTRICTDESC_INDEX));
        illegalNestLevel("otherRestrictionType of type List<String> can not be converted from single sub-value");
    }

    /**
     * Reads the records of jv into temporary converters and appends the matching details to
     * restrictionDetailList after its existing entries.
     */
    public void fromJVarClient(List<RestrictionDetail> restrictionDetailList, jVarClient jv) throws InvalidNestLevelException {
        List<RestrictionDetailConverter> restrictionDetailConverterList = new ArrayList<>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, restrictionDetailConverterList, new RestrictionDetailConverter());
        this.dataListFromConverterList(restrictionDetailConverterList, restrictionDetailList);
    }

    /**
     * Same as the list form above, for the records under field fieldNum.
     */
    public void fromJVarClient(List<RestrictionDetail> restrictionDetailList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        List<RestrictionDetailConverter> restrictionDetailConverterList = new ArrayList<>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, restrictionDetailConverterList, new RestrictionDetailConverter());
        this.dataListFromConverterList(restrictionDetailConverterList, restrictionDetailList);
    }

    /**
     * The temporary array is sized by the attribute count of jv. restrictionDetailArray needs at
     * least that many slots, or copying throws ArrayIndexOutOfBoundsException.
     */
    public void fromJVarClient(RestrictionDetail[] restrictionDetailArray, jVarClient jv) throws InvalidNestLevelException {
        RestrictionDetailConverter[] restrictionDetailConverterArray = new RestrictionDetailConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, restrictionDetailConverterArray, new RestrictionDetailConverter());
        this.dataArrayFromConverterArray(restrictionDetailConverterArray, restrictionDetailArray);
    }

    /**
     * Sized by the number of values in field fieldNum, with the same slot requirement on the
     * caller's array.
     */
    public void fromJVarClient(RestrictionDetail[] restrictionDetailArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        RestrictionDetailConverter[] restrictionDetailConverterArray = new RestrictionDetailConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, restrictionDetailConverterArray, new RestrictionDetailConverter());
        this.dataArrayFromConverterArray(restrictionDetailConverterArray, restrictionDetailArray);
    }

    /**
     * New jVarClient from jVarClientFactory, with this converter's values at positions 1 to 7 and
     * the lists passed as the instance lists.
     */
    @Override   // to jVarClient
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTSTATUS_INDEX, this.accountStatus);
        JVarClientUtils.getInstance().setValue(jv, DEBITRESTRICTTYPE_INDEX, this.debitRestrictType);
        JVarClientUtils.getInstance().setValue(jv, DEBITRESTRICTDESC_INDEX, this.debitRestrictDesc);
        JVarClientUtils.getInstance().setValue(jv, CREDITRESTRICTTYPE_INDEX, this.creditRestrictType);
        JVarClientUtils.getInstance().setValue(jv, CREDITRESTRICTDESC_INDEX, this.creditRestrictDesc);
        JVarClientUtils.getInstance().setValue(jv, OTHERRESTRICTIONTYPE_INDEX, this.otherRestrictionType);
        JVarClientUtils.getInstance().setValue(jv, OTHERRESTRICTIONDESC_INDEX, this.otherRestrictionDesc);
        return jv;
    }

    /**
     * Builds from a RestrictionDetail without touching this instance. Arrays.asList throws
     * NullPointerException if either list getter returns null.
     */
    public jVarClient toJVarClient(RestrictionDetail restrictionDetail) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTSTATUS_INDEX, restrictionDetail.getAccountStatus());
        JVarClientUtils.getInstance().setValue(jv, DEBITRESTRICTTYPE_INDEX, restrictionDetail.getDebitRestrictType());
        JVarClientUtils.getInstance().setValue(jv, DEBITRESTRICTDESC_INDEX, restrictionDetail.getDebitRestrictDesc());
        JVarClientUtils.getInstance().setValue(jv, CREDITRESTRICTTYPE_INDEX, restrictionDetail.getCreditRestrictType());
        JVarClientUtils.getInstance().setValue(jv, CREDITRESTRICTDESC_INDEX, restrictionDetail.getCreditRestrictDesc());
        JVarClientUtils.getInstance().setValue(jv, OTHERRESTRICTIONTYPE_INDEX, Arrays.asList(restrictionDetail.getOtherRestrictionType()));
        JVarClientUtils.getInstance().setValue(jv, OTHERRESTRICTIONDESC_INDEX, Arrays.asList(restrictionDetail.getOtherRestrictionDesc()));
        return jv;
    }

    /**
     * Record i goes to position i+1 as a converter, so three details fill positions 1 to 3, and an
     * empty list returns an empty jVarClient.
     */
    public jVarClient toJVarClient(List<RestrictionDetail> restrictionDetailList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i=0; i<restrictionDetailList.size(); i++) {
            RestrictionDetailConverter restrictionDetailConverter = new RestrictionDetailConverter();
            dataToConverter(restrictionDetailList.get(i), restrictionDetailConverter);
            JVarClientUtils.getInstance().setValue(jv, i+1, restrictionDetailConverter);
        }
        return jv;
    }

    /**
     * Array form with the same i+1 layout as the list writer above.
     */
    public jVarClient toJVarClient(RestrictionDetail[] restrictionDetailArray) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i=0; i<restrictionDetailArray.length; i++) {
            RestrictionDetailConverter restrictionDetailConverter = new RestrictionDetailConverter();
            dataToConverter(restrictionDetailArray[i], restrictionDetailConverter);
            JVarClientUtils.getInstance().setValue(jv, i+1, restrictionDetailConverter);
        }
        return jv;
    }

    /**
     * A null jVarClient gives a blank converter. Otherwise it delegates to the jVarClient
     * constructor.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new RestrictionDetailConverter();
        } else {
            return new RestrictionDetailConverter(jv);
        }
    }

    /**
     * Same as the no-argument fromJVar, for a JDynArray read through JDynUtils.getInstance(). The
     * lists are read into the instance without a clear first and then reset from their own
     * snapshot.
     */
    @Override       //from JDynArray
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        // process the class object attributes
        setAccountStatus(JDynUtils.getInstance().getString(jd, ACCOUNTSTATUS_INDEX));
        setDebitRestrictType(JDynUtils.getInstance().getString(jd, DEBITRESTRICTTYPE_INDEX));
        setDebitRestrictDesc(JDynUtils.getInstance().getString(jd, DEBITRESTRICTDESC_INDEX));
        setCreditRestrictType(JDynUtils.getInstance().getString(jd, CREDITRESTRICTTYPE_INDEX));
        setCreditRestrictDesc(JDynUtils.getInstance().getString(jd, CREDITRESTRICTDESC_INDEX));
        JDynUtils.getInstance().getStringList(jd, OTHERRESTRICTIONTYPE_INDEX, this.otherRestrictionType);
        this.setOtherRestrictionType(otherRestrictionType.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jd, OTHERRESTRICTIONDESC_INDEX, this.otherRestrictionDesc);
        this.setOtherRestrictionDesc(otherRestrictionDesc.toArray(new String[0]));
    }
    
    /**
     * Fills the detail from top-level attributes 1 to 7, using this instance's lists as
     * cleared-then-filled buffers, so they end up holding jd's list values.
     */
    public void fromJDyn(RestrictionDetail restrictionDetail, JDynArray jd) throws InvalidNestLevelException {
        // process the class object attributes
        restrictionDetail.setAccountStatus(JDynUtils.getInstance().getString(jd, ACCOUNTSTATUS_INDEX));
        restrictionDetail.setDebitRestrictType(JDynUtils.getInstance().getString(jd, DEBITRESTRICTTYPE_INDEX));
        restrictionDetail.setDebitRestrictDesc(JDynUtils.getInstance().getString(jd, DEBITRESTRICTDESC_INDEX));
        restrictionDetail.setCreditRestrictType(JDynUtils.getInstance().getString(jd, CREDITRESTRICTTYPE_INDEX));
        restrictionDetail.setCreditRestrictDesc(JDynUtils.getInstance().getString(jd, CREDITRESTRICTDESC_INDEX));
        this.otherRestrictionType.clear();
        JDynUtils.getInstance().getStringList(jd, OTHERRESTRICTIONTYPE_INDEX, this.otherRestrictionType);
        restrictionDetail.setOtherRestrictionType(otherRestrictionType.toArray(new String[0]));
        this.otherRestrictionDesc.clear();
        JDynUtils.getInstance().getStringList(jd, OTHERRESTRICTIONDESC_INDEX, this.otherRestrictionDesc);
        restrictionDetail.setOtherRestrictionDesc(otherRestrictionDesc.toArray(new String[0]));
    }

    /**
     * Nested read under field fieldNum. Example: with fieldNum 2, credit restriction type is read
     * from (2, 4) and the other-restriction descriptions from (2, 7).
     */
    public void fromJDyn(RestrictionDetail restrictionDetail, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        restrictionDetail.setAccountStatus(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTSTATUS_INDEX));
        restrictionDetail.setDebitRestrictType(JDynUtils.getInstance().getString(jd, fieldNum, DEBITRESTRICTTYPE_INDEX));
        restrictionDetail.setDebitRestrictDesc(JDynUtils.getInstance().getString(jd, fieldNum, DEBITRESTRICTDESC_INDEX));
        restrictionDetail.setCreditRestrictType(JDynUtils.getInstance().getString(jd, fieldNum, CREDITRESTRICTTYPE_INDEX));
        restrictionDetail.setCreditRestrictDesc(JDynUtils.getInstance().getString(jd, fieldNum, CREDITRESTRICTDESC_INDEX));
        this.otherRestrictionType.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, OTHERRESTRICTIONTYPE_INDEX, this.otherRestrictionType);
        restrictionDetail.setOtherRestrictionType(otherRestrictionType.toArray(new String[0]));
        this.otherRestrictionDesc.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, OTHERRESTRICTIONDESC_INDEX, this.otherRestrictionDesc);
        restrictionDetail.setOtherRestrictionDesc(otherRestrictionDesc.toArray(new String[0]));
    }

    /**
     * Sets the five scalar members from positions 1 to 5 under (fieldNum, valueNum) and then
     * always throws with the nesting-range message. The detail is partly filled, and the lists are
     * never read.
     */
    public void fromJDyn(RestrictionDetail restrictionDetail, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        restrictionDetail.setAccountStatus(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTSTATUS_INDEX));
        restrictionDetail.setDebitRestrictType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DEBITRESTRICTTYPE_INDEX));
        restrictionDetail.setDebitRestrictDesc(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DEBITRESTRICTDESC_INDEX));
        restrictionDetail.setCreditRestrictType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CREDITRESTRICTTYPE_INDEX));
        restrictionDetail.setCreditRestrictDesc(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CREDITRESTRICTDESC_INDEX));
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /**
     * Reads the records of jd into temporary converters and appends one detail per converter to
     * restrictionDetailList, after its existing entries.
     */
    public void fromJDyn(List<RestrictionDetail> restrictionDetailList, JDynArray jd) throws InvalidNestLevelException {
        List<RestrictionDetailConverter> restrictionDetailConverterList = new ArrayList<>();
        JDynUtils.getInstance().getJDynObjectList(jd, restrictionDetailConverterList, new RestrictionDetailConverter());
        this.dataListFromConverterList(restrictionDetailConverterList, restrictionDetailList);
    }

    /**
     * Same as the list form above, for the records under field fieldNum.
     */
    public void fromJDyn(List<RestrictionDetail> restrictionDetailList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<RestrictionDetailConverter> restrictionDetailConverterList = new ArrayList<>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, restrictionDetailConverterList, new RestrictionDetailConverter());
        this.dataListFromConverterList(restrictionDetailConverterList, restrictionDetailList);
    }

    /**
     * Unlike the single-record four-argument fromJDyn, this list form throws nothing of its own.
     * It reads the records under (fieldNum, valueNum) through getJDynObjectList and appends the
     * matching details.
     */
    public void fromJDyn(List<RestrictionDetail> restrictionDetailList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        List<RestrictionDetailConverter> restrictionDetailConverterList = new ArrayList<>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, restrictionDetailConverterList, new RestrictionDetailConverter());
        this.dataListFromConverterList(restrictionDetailConverterList, restrictionDetailList);
    }

    /**
     * Sized by jd.getNumberOfAttributes(), so the caller's array must hold at least that many
     * slots. Example: four attributes fill slots 0 to 3.
     */
    public void fromJDyn(RestrictionDetail[] restrictionDetailArray, JDynArray jd) throws InvalidNestLevelException {
        RestrictionDetailConverter[] restrictionDetailConverterArray = new RestrictionDetailConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, restrictionDetailConverterArray, new RestrictionDetailConverter());
        this.dataArrayFromConverterArray(restrictionDetailConverterArray, restrictionDetailArray);
    }

    /**
     * Sized by jd.getNumberOfValues(fieldNum), with the same slot requirement on the caller's
     * array.
     */
    public void fromJDyn(RestrictionDetail[] restrictionDetailArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        RestrictionDetailConverter[] restrictionDetailConverterArray = new RestrictionDetailConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, restrictionDetailConverterArray, new RestrictionDetailConverter());
        this.dataArrayFromConverterArray(restrictionDetailConverterArray, restrictionDetailArray);
    }
    
    /**
     * Loops i from 1 to the sub-value count of (fieldNum, valueNum), and each pass reads the same
     * (fieldNum, valueNum); i only picks the slot. Each pass calls the four-argument
     * fromJDyn(RestrictionDetail, ...), which always throws after setting five members. With a
     * count of one or more, the first pass throws before slot 0 is assigned. With a count of zero,
     * the array is left as it was.
     */
    public void fromJDyn(RestrictionDetail[] restrictionDetailArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum) ; i++) {
            RestrictionDetail obj = new RestrictionDetail();
            fromJDyn(obj, jd, fieldNum, valueNum);
            restrictionDetailArray[i-1] =  obj;
        }
    }

    /**
     * Builds a new JDynArray from this converter, member k at attribute k, with the two lists
     * passed as the instance lists.
     */
    @Override
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, ACCOUNTSTATUS_INDEX, this.accountStatus);
        JDynUtils.getInstance().setValue(jd, DEBITRESTRICTTYPE_INDEX, this.debitRestrictType);
        JDynUtils.getInstance().setValue(jd, DEBITRESTRICTDESC_INDEX, this.debitRestrictDesc);
        JDynUtils.getInstance().setValue(jd, CREDITRESTRICTTYPE_INDEX, this.creditRestrictType);
        JDynUtils.getInstance().setValue(jd, CREDITRESTRICTDESC_INDEX, this.creditRestrictDesc);
        JDynUtils.getInstance().setValue(jd, OTHERRESTRICTIONTYPE_INDEX, this.otherRestrictionType);
        JDynUtils.getInstance().setValue(jd, OTHERRESTRICTIONDESC_INDEX, this.otherRestrictionDesc);
        return jd;
    }

    /**
     * Builds from a RestrictionDetail. Scalar members go through JDynUtils.getStringValue before
     * being stored, and the lists through Arrays.asList, which throws NullPointerException on a
     * null array.
     */
    public JDynArray toJDyn(RestrictionDetail restrictionDetail) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, ACCOUNTSTATUS_INDEX, JDynUtils.getInstance().getStringValue(restrictionDetail.getAccountStatus()));
        JDynUtils.getInstance().setValue(jd, DEBITRESTRICTTYPE_INDEX, JDynUtils.getInstance().getStringValue(restrictionDetail.getDebitRestrictType()));
        JDynUtils.getInstance().setValue(jd, DEBITRESTRICTDESC_INDEX, JDynUtils.getInstance().getStringValue(restrictionDetail.getDebitRestrictDesc()));
        JDynUtils.getInstance().setValue(jd, CREDITRESTRICTTYPE_INDEX, JDynUtils.getInstance().getStringValue(restrictionDetail.getCreditRestrictType()));
        JDynUtils.getInstance().setValue(jd, CREDITRESTRICTDESC_INDEX, JDynUtils.getInstance().getStringValue(restrictionDetail.getCreditRestrictDesc()));
        JDynUtils.getInstance().setValue(jd, OTHERRESTRICTIONTYPE_INDEX, Arrays.asList(restrictionDetail.getOtherRestrictionType()));
        JDynUtils.getInstance().setValue(jd, OTHERRESTRICTIONDESC_INDEX, Arrays.asList(restrictionDetail.getOtherRestrictionDesc()));
        return jd;
    }

    /**
     * Writes the seven members into the caller's jd under field fieldNum, member k at position k
     * of that field, and returns nothing because jd is changed in place. The array form
     * toJDyn(RestrictionDetail[]) calls this once per record, with fieldNum i+1.
     */
    public void toJDyn(RestrictionDetail restrictionDetail, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTSTATUS_INDEX, JDynUtils.getInstance().getStringValue(restrictionDetail.getAccountStatus()));
        JDynUtils.getInstance().setValue(jd, fieldNum, DEBITRESTRICTTYPE_INDEX, JDynUtils.getInstance().getStringValue(restrictionDetail.getDebitRestrictType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, DEBITRESTRICTDESC_INDEX, JDynUtils.getInstance().getStringValue(restrictionDetail.getDebitRestrictDesc()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CREDITRESTRICTTYPE_INDEX, JDynUtils.getInstance().getStringValue(restrictionDetail.getCreditRestrictType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CREDITRESTRICTDESC_INDEX, JDynUtils.getInstance().getStringValue(restrictionDetail.getCreditRestrictDesc()));
        JDynUtils.getInstance().setValue(jd, fieldNum, OTHERRESTRICTIONTYPE_INDEX, Arrays.asList(restrictionDetail.getOtherRestrictionType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, OTHERRESTRICTIONDESC_INDEX, Arrays.asList(restrictionDetail.getOtherRestrictionDesc()));
    }

    /**
     * Writes the five scalar members under (fieldNum, valueNum) and then always throws. Those five
     * writes remain in jd when the exception leaves.
     */
    public void toJDyn(RestrictionDetail restrictionDetail, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTSTATUS_INDEX, JDynUtils.getInstance().getStringValue(restrictionDetail.getAccountStatus()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DEBITRESTRICTTYPE_INDEX, JDynUtils.getInstance().getStringValue(restrictionDetail.getDebitRestrictType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DEBITRESTRICTDESC_INDEX, JDynUtils.getInstance().getStringValue(restrictionDetail.getDebitRestrictDesc()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CREDITRESTRICTTYPE_INDEX, JDynUtils.getInstance().getStringValue(restrictionDetail.getCreditRestrictType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CREDITRESTRICTDESC_INDEX, JDynUtils.getInstance().getStringValue(restrictionDetail.getCreditRestrictDesc()));
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /**
     * Copies each detail into a converter first, then hands the whole converter list to
     * setJDynObjectList to fill the new JDynArray.
     */
    public JDynArray toJDyn(List<RestrictionDetail> restrictionDetailList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        List<RestrictionDetailConverter> restrictionDetailConverterList = new ArrayList<>();
        this.dataListToConverterList(restrictionDetailList, restrictionDetailConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, restrictionDetailConverterList);
        return jd;
    }

    /**
     * Same as the list form above, but writes into the caller's jd under field fieldNum instead of
     * a new array.
     */
    public void toJDyn(List<RestrictionDetail> restrictionDetailList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<RestrictionDetailConverter> restrictionDetailConverterList = new ArrayList<>();
        this.dataListToConverterList(restrictionDetailList, restrictionDetailConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, restrictionDetailConverterList);
    }

    /**
     * Accepts only an empty list, which inserts an empty string at position (fieldNum, valueNum,
     * 1). A non-empty list throws before anything is written to jd.
     */
    public void toJDyn(List<RestrictionDetail> restrictionDetailList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if (restrictionDetailList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Record i goes to attribute i+1, with its members at positions 1 to 7 within that attribute.
     * Example: two records fill attributes 1 and 2. An empty array returns an empty JDynArray.
     */
    public JDynArray toJDyn(RestrictionDetail[] restrictionDetailArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        for (int i = 0; i < restrictionDetailArray.length; i++) {
            this.toJDyn(restrictionDetailArray[i],jd, i+1);
        }
        return jd;
    }

    /**
     * Record i is written at value i+1 of field fieldNum through the list form. An empty array
     * writes nothing.
     */
    public void toJDyn(RestrictionDetail[] restrictionDetailArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        this.toJDyn(Arrays.asList(restrictionDetailArray), jd, fieldNum);
    }

    /**
     * Array counterpart of the field-and-value list form above. An empty array inserts an empty
     * string at (fieldNum, valueNum, 1), and a non-empty one throws without writing.
     */
    public void toJDyn(RestrictionDetail[] restrictionDetailArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if (restrictionDetailArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Always throws InvalidNestLevelException with the given message and never returns normally,
     * so no statement after a call to it runs.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * A null JDynArray gives a blank converter. Otherwise it delegates to the JDynArray
     * constructor, which propagates any nesting exception.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if (jd == null) {
            return new RestrictionDetailConverter();
        } else {
            return new RestrictionDetailConverter(jd);
        }
    }
}
