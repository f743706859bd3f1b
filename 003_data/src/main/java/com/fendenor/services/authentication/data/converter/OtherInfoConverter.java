/*
 * Copies a five-member login record between the OtherInfo data object and three multi-valued
 * containers: jVar, jVarClient and JDynArray. Each member is tied to one fixed position from 1 to
 * 5, and every read and write for every container uses those same positions, so a record written
 * by one method lines up with the matching reader. Bulk reads first let a helper fill a list or
 * array of converters, then copy each converter into a new OtherInfo. Bulk writes go the other
 * way, turning each OtherInfo into a converter or writing it one level deeper. The fieldNum and
 * valueNum overloads address the record one or two levels down, and the JDynArray writers refuse
 * to nest a non-empty collection below valueNum.
 */
package com.fendenor.services.authentication.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.authentication.data.OtherInfo;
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
 * Holds its own copy of the five members so that one instance can stand for a record when handed
 * to the container helpers. Its three get overloads build a new instance from a container, or a
 * blank one when given null.
 */
public class OtherInfoConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Positions of the five members inside one record, counted from 1. Every from and to method
     * uses these same numbers, so changing one moves that member in all three formats at once, and
     * data already written with the old position would then read back into a different member.
     */
    final int LASTLOGIN_INDEX = 1;

    final int COMPANYCODE_INDEX = 2;

    final int LASTLOGINDATE_INDEX = 3;

    final int LASTLOGINTIME_INDEX = 4;

    final int NOOFATTEMPTS_INDEX = 5;

    /**
     * All five members are kept as strings, including the attempt count, and start as empty
     * strings through init.
     */
    private String lastLogin;

    private String companyCode;

    private String lastLoginDate;

    private String lastLoginTime;

    private String noOfAttempts;

    /**
     * Leaves all five members empty. The collection readers pass such blank instances to the
     * helpers alongside the list or array they fill.
     */
    public OtherInfoConverter() {
        init();
    }

    /**
     * Uses empty strings rather than null, so the getters of a fresh converter return "" and
     * toJVar, toJVarClient or toJDyn on a blank instance write empty values instead of nulls.
     */
    private void init() {
        this.lastLogin = "";
        this.companyCode = "";
        this.lastLoginDate = "";
        this.lastLoginTime = "";
        this.noOfAttempts = "";
    }

    /**
     * Clears the members, then reads all five from positions 1 to 5 of the given jVar; an
     * InvalidNestLevelException from the read aborts construction.
     */
    public OtherInfoConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }

    /**
     * Same as the jVar constructor, reading through the jVarClient helper instead.
     */
    public OtherInfoConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

    /**
     * Same as the jVar constructor, reading from a JDynArray through JDynUtils.
     */
    public OtherInfoConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getNoOfAttempts() {
        return noOfAttempts;
    }

    public void setLastLogin(String newLastLogin) {
        this.lastLogin = newLastLogin;
    }

    public void setCompanyCode(String newCompanyCode) {
        this.companyCode = newCompanyCode;
    }

    public void setLastLoginDate(String newLastLoginDate) {
        this.lastLoginDate = newLastLoginDate;
    }

    public void setLastLoginTime(String newLastLoginTime) {
        this.lastLoginTime = newLastLoginTime;
    }

    public void setNoOfAttempts(String newNoOfAttempts) {
        this.noOfAttempts = newNoOfAttempts;
    }

    /**
     * Copies the five members from source into target one by one and reads nothing from this
     * instance, so any converter, even a blank one, can make the call. The strings are shared by
     * reference, which is harmless because String is immutable.
     */
    public void dataToConverter(OtherInfo source, OtherInfoConverter target) throws InvalidNestLevelException {
        target.setLastLogin(source.getLastLogin());
        target.setCompanyCode(source.getCompanyCode());
        target.setLastLoginDate(source.getLastLoginDate());
        target.setLastLoginTime(source.getLastLoginTime());
        target.setNoOfAttempts(source.getNoOfAttempts());

    }

    /**
     * Reverse of dataToConverter; like it, it ignores the state of the converter it is called on.
     */
    public void dataFromConverter(OtherInfoConverter source, OtherInfo target) throws InvalidNestLevelException {
        target.setLastLogin(source.getLastLogin());
        target.setCompanyCode(source.getCompanyCode());
        target.setLastLoginDate(source.getLastLoginDate());
        target.setLastLoginTime(source.getLastLoginTime());
        target.setNoOfAttempts(source.getNoOfAttempts());
    }

    /**
     * Appends one new converter per source entry, in source order, and keeps whatever targetList
     * already held; a target with two converters plus three sources ends with five. An empty
     * source adds nothing.
     */
    public void dataListToConverterList(List<OtherInfo> sourceList, List<OtherInfoConverter> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); ++i) {
            OtherInfoConverter otherInfoConverter = new OtherInfoConverter();
            dataToConverter(sourceList.get(i), otherInfoConverter);
            targetList.add(otherInfoConverter);
        }
    }

    /**
     * Appends a new OtherInfo per converter without clearing targetList first. Every source entry
     * must be non-null, since its getters are called.
     */
    public void dataListFromConverterList(List<OtherInfoConverter> sourceList, List<OtherInfo> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); ++i) {
            OtherInfo otherInfo = new OtherInfo();
            dataFromConverter(sourceList.get(i), otherInfo);
            targetList.add(otherInfo);
        }
    }

    /**
     * Writes targetArray[i] for each index of sourceArray, so targetArray must be at least as long
     * or an ArrayIndexOutOfBoundsException is thrown. Slots past sourceArray.length keep what they
     * held.
     */
    public void dataArrayToConverterArray(OtherInfo[] sourceArray, OtherInfoConverter[] targetArray) throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; ++i) {
            OtherInfoConverter otherInfoConverter = new OtherInfoConverter();
            dataToConverter(sourceArray[i], otherInfoConverter);
            targetArray[i] = otherInfoConverter;
        }
    }

    /**
     * Same length rule as dataArrayToConverterArray. Each sourceArray slot must hold a converter,
     * because its getters are read to fill the new OtherInfo.
     */
    public void dataArrayFromConverterArray(OtherInfoConverter[] sourceArray, OtherInfo[] targetArray) throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; ++i) {
            OtherInfo otherInfo = new OtherInfo();
            dataFromConverter(sourceArray[i], otherInfo);
            targetArray[i] = otherInfo;
        }
    }

    /**
     * Loads this converter's own members from positions 1 to 5 of jv. A new JVarUtils is created
     * on every call, so no helper object is shared between calls.
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        this.setLastLogin(utils.getString(jv, LASTLOGIN_INDEX));
        this.setCompanyCode(utils.getString(jv, COMPANYCODE_INDEX));
        this.setLastLoginDate(utils.getString(jv, LASTLOGINDATE_INDEX));
        this.setLastLoginTime(utils.getString(jv, LASTLOGINTIME_INDEX));
        this.setNoOfAttempts(utils.getString(jv, NOOFATTEMPTS_INDEX));
    }

    /**
     * Reads the same five positions but fills the given OtherInfo and leaves this converter
     * unchanged.
     */
    public void fromJVar(OtherInfo otherInfo, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        otherInfo.setLastLogin(utils.getString(jv, LASTLOGIN_INDEX));
        otherInfo.setCompanyCode(utils.getString(jv, COMPANYCODE_INDEX));
        otherInfo.setLastLoginDate(utils.getString(jv, LASTLOGINDATE_INDEX));
        otherInfo.setLastLoginTime(utils.getString(jv, LASTLOGINTIME_INDEX));
        otherInfo.setNoOfAttempts(utils.getString(jv, NOOFATTEMPTS_INDEX));
    }

    /**
     * Reads the record one level down: the helper gets fieldNum plus each member's position, so
     * with fieldNum 3 the members come from positions 1 to 5 under field 3.
     */
    public void fromJVar(OtherInfo otherInfo, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        otherInfo.setLastLogin(utils.getString(jv, fieldNum, LASTLOGIN_INDEX));
        otherInfo.setCompanyCode(utils.getString(jv, fieldNum, COMPANYCODE_INDEX));
        otherInfo.setLastLoginDate(utils.getString(jv, fieldNum, LASTLOGINDATE_INDEX));
        otherInfo.setLastLoginTime(utils.getString(jv, fieldNum, LASTLOGINTIME_INDEX));
        otherInfo.setNoOfAttempts(utils.getString(jv, fieldNum, NOOFATTEMPTS_INDEX));
    }

    /**
     * Reads two levels down: mvNum picks a value inside fieldNum, and the member position is the
     * innermost index.
     */
    public void fromJVar(OtherInfo otherInfo, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        otherInfo.setLastLogin(utils.getString(jv, fieldNum, mvNum, LASTLOGIN_INDEX));
        otherInfo.setCompanyCode(utils.getString(jv, fieldNum, mvNum, COMPANYCODE_INDEX));
        otherInfo.setLastLoginDate(utils.getString(jv, fieldNum, mvNum, LASTLOGINDATE_INDEX));
        otherInfo.setLastLoginTime(utils.getString(jv, fieldNum, mvNum, LASTLOGINTIME_INDEX));
        otherInfo.setNoOfAttempts(utils.getString(jv, fieldNum, mvNum, NOOFATTEMPTS_INDEX));
    }

    /**
     * Lets the helper fill a temporary converter list from jv, passing a blank converter whose
     * get(jVar) builds a converter from a jVar or a blank one for null. Each converter is then
     * copied into a new OtherInfo appended to otherInfoList, which is not cleared first.
     */
    public void fromJVar(List<OtherInfo> otherInfoList, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<OtherInfoConverter> otherInfoConverterList = new ArrayList<OtherInfoConverter>();
        utils.getJVarObjectList(jv, otherInfoConverterList, new OtherInfoConverter());
        dataListFromConverterList(otherInfoConverterList, otherInfoList);
    }

    /**
     * Same as the list reader above, except the helper takes the list from inside field fieldNum
     * of jv.
     */
    public void fromJVar(List<OtherInfo> otherInfoList, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<OtherInfoConverter> otherInfoConverterList = new ArrayList<OtherInfoConverter>();
        utils.getJVarObjectList(jv, fieldNum, otherInfoConverterList, new OtherInfoConverter());
        dataListFromConverterList(otherInfoConverterList, otherInfoList);

    }

    /**
     * Sizes the converter array by the attribute count of jv, then copies each slot into
     * otherInfoArray by index. otherInfoArray must have at least that many slots: a jv with four
     * attributes fills slots 0 to 3, and one with zero writes nothing.
     */
    public void fromJVar(OtherInfo[] otherInfoArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        OtherInfoConverter otherInfoConverterArray[] = new OtherInfoConverter[utils.getNumberOfAttributes(jv)];
        utils.getJVarObjectArray(jv, otherInfoConverterArray, new OtherInfoConverter());
        dataArrayFromConverterArray(otherInfoConverterArray, otherInfoArray);

    }

    /**
     * Sized by the number of values under fieldNum instead, so field 2 holding three values fills
     * slots 0 to 2 of otherInfoArray.
     */
    public void fromJVar(OtherInfo[] otherInfoArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        OtherInfoConverter otherInfoConverterArray[] = new OtherInfoConverter[utils.getNumberOfValues(jv, fieldNum)];
        utils.getJVarObjectArray(jv, fieldNum, otherInfoConverterArray, new OtherInfoConverter());
        dataArrayFromConverterArray(otherInfoConverterArray, otherInfoArray);
    }

    /**
     * Writes this converter's five members into a jVar from jVarFactory at the same positions
     * fromJVar reads from, passing each field as it is.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, LASTLOGIN_INDEX, this.lastLogin);
        utils.setValue(jv, COMPANYCODE_INDEX, this.companyCode);
        utils.setValue(jv, LASTLOGINDATE_INDEX, this.lastLoginDate);
        utils.setValue(jv, LASTLOGINTIME_INDEX, this.lastLoginTime);
        utils.setValue(jv, NOOFATTEMPTS_INDEX, this.noOfAttempts);
        return jv;
    }

    /**
     * Same layout as toJVar(), taking the values from the getters of the given OtherInfo.
     */
    public jVar toJVar(OtherInfo otherInfo) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, LASTLOGIN_INDEX, otherInfo.getLastLogin());
        utils.setValue(jv, COMPANYCODE_INDEX, otherInfo.getCompanyCode());
        utils.setValue(jv, LASTLOGINDATE_INDEX, otherInfo.getLastLoginDate());
        utils.setValue(jv, LASTLOGINTIME_INDEX, otherInfo.getLastLoginTime());
        utils.setValue(jv, NOOFATTEMPTS_INDEX, otherInfo.getNoOfAttempts());
        return jv;
    }

    /**
     * Each list entry is turned into a converter and stored as a whole at position i + 1, so the
     * first record lands at position 1. A list of three fills positions 1, 2 and 3; an empty list
     * returns the jVar with nothing set.
     */
    public jVar toJVar(List<OtherInfo> otherInfoList) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < otherInfoList.size(); ++i) {
            OtherInfoConverter otherInfoConverter = new OtherInfoConverter();
            dataToConverter(otherInfoList.get(i), otherInfoConverter);
            utils.setValue(jv, i + 1, otherInfoConverter);
        }
        return jv;
    }

    /**
     * Array form of the list writer above; every slot must hold an OtherInfo, since
     * dataToConverter reads its getters.
     */
    public jVar toJVar(OtherInfo[] otherInfoArray) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < otherInfoArray.length; ++i) {
            OtherInfoConverter otherInfoConverter = new OtherInfoConverter();
            dataToConverter(otherInfoArray[i], otherInfoConverter);
            utils.setValue(jv, i + 1, otherInfoConverter);
        }
        return jv;
    }

    /**
     * A null jVar yields a converter with all members empty instead of failing; otherwise the jVar
     * constructor reads all five members.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        return jv == null ? new OtherInfoConverter() : new OtherInfoConverter(jv);
    }

    /**
     * jVarClient counterpart of fromJVar. It fetches the shared JVarClientUtils instance for each
     * member instead of creating a helper object.
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        this.setLastLogin(JVarClientUtils.getInstance().getString(jv, LASTLOGIN_INDEX));
        this.setCompanyCode(JVarClientUtils.getInstance().getString(jv, COMPANYCODE_INDEX));
        this.setLastLoginDate(JVarClientUtils.getInstance().getString(jv, LASTLOGINDATE_INDEX));
        this.setLastLoginTime(JVarClientUtils.getInstance().getString(jv, LASTLOGINTIME_INDEX));
        this.setNoOfAttempts(JVarClientUtils.getInstance().getString(jv, NOOFATTEMPTS_INDEX));
    }

    /**
     * Fills the given OtherInfo from positions 1 to 5 and leaves this converter unchanged.
     */
    public void fromJVarClient(OtherInfo otherInfo, jVarClient jv) throws InvalidNestLevelException {
        otherInfo.setLastLogin(JVarClientUtils.getInstance().getString(jv, LASTLOGIN_INDEX));
        otherInfo.setCompanyCode(JVarClientUtils.getInstance().getString(jv, COMPANYCODE_INDEX));
        otherInfo.setLastLoginDate(JVarClientUtils.getInstance().getString(jv, LASTLOGINDATE_INDEX));
        otherInfo.setLastLoginTime(JVarClientUtils.getInstance().getString(jv, LASTLOGINTIME_INDEX));
        otherInfo.setNoOfAttempts(JVarClientUtils.getInstance().getString(jv, NOOFATTEMPTS_INDEX));
    }

    /**
     * One level down, with fieldNum selecting the field that holds the record's five members.
     */
    public void fromJVarClient(OtherInfo otherInfo, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        otherInfo.setLastLogin(JVarClientUtils.getInstance().getString(jv, fieldNum, LASTLOGIN_INDEX));
        otherInfo.setCompanyCode(JVarClientUtils.getInstance().getString(jv, fieldNum, COMPANYCODE_INDEX));
        otherInfo.setLastLoginDate(JVarClientUtils.getInstance().getString(jv, fieldNum, LASTLOGINDATE_INDEX));
        otherInfo.setLastLoginTime(JVarClientUtils.getInstance().getString(jv, fieldNum, LASTLOGINTIME_INDEX));
        otherInfo.setNoOfAttempts(JVarClientUtils.getInstance().getString(jv, fieldNum, NOOFATTEMPTS_INDEX));
    }

    /**
     * Two levels down, with mvNum picking the value inside fieldNum and the member position
     * innermost.
     */
    public void fromJVarClient(OtherInfo otherInfo, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        otherInfo.setLastLogin(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, LASTLOGIN_INDEX));
        otherInfo.setCompanyCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COMPANYCODE_INDEX));
        otherInfo.setLastLoginDate(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, LASTLOGINDATE_INDEX));
        otherInfo.setLastLoginTime(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, LASTLOGINTIME_INDEX));
        otherInfo.setNoOfAttempts(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, NOOFATTEMPTS_INDEX));
    }

    /**
     * Same two-stage path as the jVar list reader: the helper fills converters, then each is
     * copied into a new OtherInfo appended to otherInfoList.
     */
    public void fromJVarClient(List<OtherInfo> otherInfoList, jVarClient jv) throws InvalidNestLevelException {
        List<OtherInfoConverter> otherInfoConverterList = new ArrayList<OtherInfoConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, otherInfoConverterList, new OtherInfoConverter());
        dataListFromConverterList(otherInfoConverterList, otherInfoList);
    }

    /**
     * Takes the list from inside field fieldNum of jv.
     */
    public void fromJVarClient(List<OtherInfo> otherInfoList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        List<OtherInfoConverter> otherInfoConverterList = new ArrayList<OtherInfoConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, otherInfoConverterList, new OtherInfoConverter());
        dataListFromConverterList(otherInfoConverterList, otherInfoList);

    }

    /**
     * Array sized by the attribute count of jv; otherInfoArray must be at least that long.
     */
    public void fromJVarClient(OtherInfo[] otherInfoArray, jVarClient jv) throws InvalidNestLevelException {
        OtherInfoConverter otherInfoConverterArray[] = new OtherInfoConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, otherInfoConverterArray, new OtherInfoConverter());
        dataArrayFromConverterArray(otherInfoConverterArray, otherInfoArray);

    }

    /**
     * Array sized by the number of values under fieldNum; otherInfoArray must be at least that
     * long.
     */
    public void fromJVarClient(OtherInfo[] otherInfoArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        OtherInfoConverter otherInfoConverterArray[] = new OtherInfoConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, otherInfoConverterArray, new OtherInfoConverter());
        dataArrayFromConverterArray(otherInfoConverterArray, otherInfoArray);
    }

    /**
     * Writes this converter's members at positions 1 to 5 of a jVarClient from jVarClientFactory.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, LASTLOGIN_INDEX, this.lastLogin);
        JVarClientUtils.getInstance().setValue(jv, COMPANYCODE_INDEX, this.companyCode);
        JVarClientUtils.getInstance().setValue(jv, LASTLOGINDATE_INDEX, this.lastLoginDate);
        JVarClientUtils.getInstance().setValue(jv, LASTLOGINTIME_INDEX, this.lastLoginTime);
        JVarClientUtils.getInstance().setValue(jv, NOOFATTEMPTS_INDEX, this.noOfAttempts);
        return jv;
    }

    /**
     * Same layout as toJVarClient(), with values from the given OtherInfo.
     */
    public jVarClient toJVarClient(OtherInfo otherInfo) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, LASTLOGIN_INDEX, otherInfo.getLastLogin());
        JVarClientUtils.getInstance().setValue(jv, COMPANYCODE_INDEX, otherInfo.getCompanyCode());
        JVarClientUtils.getInstance().setValue(jv, LASTLOGINDATE_INDEX, otherInfo.getLastLoginDate());
        JVarClientUtils.getInstance().setValue(jv, LASTLOGINTIME_INDEX, otherInfo.getLastLoginTime());
        JVarClientUtils.getInstance().setValue(jv, NOOFATTEMPTS_INDEX, otherInfo.getNoOfAttempts());
        return jv;
    }

    /**
     * Stores record i at position i + 1, so a two-entry list fills positions 1 and 2.
     */
    public jVarClient toJVarClient(List<OtherInfo> otherInfoList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < otherInfoList.size(); ++i) {
            OtherInfoConverter otherInfoConverter = new OtherInfoConverter();
            dataToConverter(otherInfoList.get(i), otherInfoConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, otherInfoConverter);
        }
        return jv;
    }

    /**
     * Array form of the list writer above, with the same i + 1 placement.
     */
    public jVarClient toJVarClient(OtherInfo[] otherInfoArray) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < otherInfoArray.length; ++i) {
            OtherInfoConverter otherInfoConverter = new OtherInfoConverter();
            dataToConverter(otherInfoArray[i], otherInfoConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, otherInfoConverter);
        }
        return jv;
    }

    /**
     * A null jVarClient yields a blank converter; otherwise all five members are read from it.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        return jv == null ? new OtherInfoConverter() : new OtherInfoConverter(jv);
    }

    /**
     * JDynArray counterpart of fromJVar, going through the shared JDynUtils instance.
     */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        this.setLastLogin(JDynUtils.getInstance().getString(jd, LASTLOGIN_INDEX));
        this.setCompanyCode(JDynUtils.getInstance().getString(jd, COMPANYCODE_INDEX));
        this.setLastLoginDate(JDynUtils.getInstance().getString(jd, LASTLOGINDATE_INDEX));
        this.setLastLoginTime(JDynUtils.getInstance().getString(jd, LASTLOGINTIME_INDEX));
        this.setNoOfAttempts(JDynUtils.getInstance().getString(jd, NOOFATTEMPTS_INDEX));
    }

    /**
     * Fills the given OtherInfo from positions 1 to 5 and leaves this converter unchanged.
     */
    public void fromJDyn(OtherInfo otherInfo, JDynArray jd) throws InvalidNestLevelException {
        otherInfo.setLastLogin(JDynUtils.getInstance().getString(jd, LASTLOGIN_INDEX));
        otherInfo.setCompanyCode(JDynUtils.getInstance().getString(jd, COMPANYCODE_INDEX));
        otherInfo.setLastLoginDate(JDynUtils.getInstance().getString(jd, LASTLOGINDATE_INDEX));
        otherInfo.setLastLoginTime(JDynUtils.getInstance().getString(jd, LASTLOGINTIME_INDEX));
        otherInfo.setNoOfAttempts(JDynUtils.getInstance().getString(jd, NOOFATTEMPTS_INDEX));
    }

    /**
     * One level down: positions 1 to 5 under field fieldNum.
     */
    public void fromJDyn(OtherInfo otherInfo, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        otherInfo.setLastLogin(JDynUtils.getInstance().getString(jd, fieldNum, LASTLOGIN_INDEX));
        otherInfo.setCompanyCode(JDynUtils.getInstance().getString(jd, fieldNum, COMPANYCODE_INDEX));
        otherInfo.setLastLoginDate(JDynUtils.getInstance().getString(jd, fieldNum, LASTLOGINDATE_INDEX));
        otherInfo.setLastLoginTime(JDynUtils.getInstance().getString(jd, fieldNum, LASTLOGINTIME_INDEX));
        otherInfo.setNoOfAttempts(JDynUtils.getInstance().getString(jd, fieldNum, NOOFATTEMPTS_INDEX));
    }

    /**
     * Two levels down: positions 1 to 5 under value valueNum of field fieldNum.
     */
    public void fromJDyn(OtherInfo otherInfo, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        otherInfo.setLastLogin(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, LASTLOGIN_INDEX));
        otherInfo.setCompanyCode(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COMPANYCODE_INDEX));
        otherInfo.setLastLoginDate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, LASTLOGINDATE_INDEX));
        otherInfo.setLastLoginTime(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, LASTLOGINTIME_INDEX));
        otherInfo.setNoOfAttempts(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, NOOFATTEMPTS_INDEX));
    }

    /**
     * The helper fills converters from jd, then each is copied into a new OtherInfo appended to
     * otherInfoList.
     */
    public void fromJDyn(List<OtherInfo> otherInfoList, JDynArray jd) throws InvalidNestLevelException {
        List<OtherInfoConverter> otherInfoConverterList = new ArrayList<OtherInfoConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, otherInfoConverterList, new OtherInfoConverter());
        dataListFromConverterList(otherInfoConverterList, otherInfoList);
    }

    /**
     * Takes the list from inside field fieldNum.
     */
    public void fromJDyn(List<OtherInfo> otherInfoList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<OtherInfoConverter> otherInfoConverterList = new ArrayList<OtherInfoConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, otherInfoConverterList, new OtherInfoConverter());
        dataListFromConverterList(otherInfoConverterList, otherInfoList);

    }

    /**
     * Takes the list from under fieldNum and valueNum. The array overload for the same address
     * reads at most one record.
     */
    public void fromJDyn(List<OtherInfo> otherInfoList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        List<OtherInfoConverter> otherInfoConverterList = new ArrayList<OtherInfoConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, otherInfoConverterList, new OtherInfoConverter());
        dataListFromConverterList(otherInfoConverterList, otherInfoList);
    }

    /**
     * Sized by jd.getNumberOfAttributes(); otherInfoArray must have at least that many slots.
     */
    public void fromJDyn(OtherInfo[] otherInfoArray, JDynArray jd) throws InvalidNestLevelException {
        OtherInfoConverter[] otherInfoConverterArray = new OtherInfoConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, otherInfoConverterArray, new OtherInfoConverter());
        dataArrayFromConverterArray(otherInfoConverterArray, otherInfoArray);

    }

    public void fromJDyn(OtherInfo[] otherInfoArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Sized by the value count of field fieldNum, so a field with three values needs three
        // slots.
        OtherInfoConverter[] otherInfoConverterArray = new OtherInfoConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, otherInfoConverterArray, new OtherInfoConverter());
        dataArrayFromConverterArray(otherInfoConverterArray, otherInfoArray);
    }

    /**
     * The sub-values at fieldNum/valueNum hold the members of one record, so at most one entry
     * is read, into otherInfoArray[0]. The caller must size otherInfoArray to at least one.
     */
    public void fromJDyn(OtherInfo[] otherInfoArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // With zero sub-values the loop never runs and otherInfoArray keeps its contents; with
        // five, Math.min gives 1, so only slot 0 is written.
        for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); ++i) {
            OtherInfo otherInfo = new OtherInfo();
            // The record comes from the sub-values of fieldNum/valueNum themselves, so i only
            // chooses the array slot.
            fromJDyn(otherInfo, jd, fieldNum, valueNum);
            otherInfoArray[i - 1] = otherInfo;
        }

    }

    /**
     * Builds a new JDynArray with this converter's fields placed at positions 1 to 5 as they are.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, LASTLOGIN_INDEX, this.lastLogin);
        JDynUtils.getInstance().setValue(jd, COMPANYCODE_INDEX, this.companyCode);
        JDynUtils.getInstance().setValue(jd, LASTLOGINDATE_INDEX, this.lastLoginDate);
        JDynUtils.getInstance().setValue(jd, LASTLOGINTIME_INDEX, this.lastLoginTime);
        JDynUtils.getInstance().setValue(jd, NOOFATTEMPTS_INDEX, this.noOfAttempts);
        return jd;
    }

    /**
     * Passes each getter value through getStringValue before setValue, unlike toJDyn(), which
     * stores its own fields directly.
     */
    public JDynArray toJDyn(OtherInfo otherInfo) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, LASTLOGIN_INDEX, JDynUtils.getInstance().getStringValue(otherInfo.getLastLogin()));
        JDynUtils.getInstance().setValue(jd, COMPANYCODE_INDEX, JDynUtils.getInstance().getStringValue(otherInfo.getCompanyCode()));
        JDynUtils.getInstance().setValue(jd, LASTLOGINDATE_INDEX, JDynUtils.getInstance().getStringValue(otherInfo.getLastLoginDate()));
        JDynUtils.getInstance().setValue(jd, LASTLOGINTIME_INDEX, JDynUtils.getInstance().getStringValue(otherInfo.getLastLoginTime()));
        JDynUtils.getInstance().setValue(jd, NOOFATTEMPTS_INDEX, JDynUtils.getInstance().getStringValue(otherInfo.getNoOfAttempts()));
        return jd;
    }

    /**
     * Writes into the caller's jd under field fieldNum instead of creating a new array, with each
     * member position as the innermost index; nothing is returned.
     */
    public void toJDyn(OtherInfo otherInfo, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNum, LASTLOGIN_INDEX, JDynUtils.getInstance().getStringValue(otherInfo.getLastLogin()));
        JDynUtils.getInstance().setValue(jd, fieldNum, COMPANYCODE_INDEX, JDynUtils.getInstance().getStringValue(otherInfo.getCompanyCode()));
        JDynUtils.getInstance().setValue(jd, fieldNum, LASTLOGINDATE_INDEX, JDynUtils.getInstance().getStringValue(otherInfo.getLastLoginDate()));
        JDynUtils.getInstance().setValue(jd, fieldNum, LASTLOGINTIME_INDEX, JDynUtils.getInstance().getStringValue(otherInfo.getLastLoginTime()));
        JDynUtils.getInstance().setValue(jd, fieldNum, NOOFATTEMPTS_INDEX, JDynUtils.getInstance().getStringValue(otherInfo.getNoOfAttempts()));
    }

    /**
     * Writes two levels down, so the five members become the entries under value valueNum of field
     * fieldNum.
     */
    public void toJDyn(OtherInfo otherInfo, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, LASTLOGIN_INDEX, JDynUtils.getInstance().getStringValue(otherInfo.getLastLogin()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMPANYCODE_INDEX, JDynUtils.getInstance().getStringValue(otherInfo.getCompanyCode()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, LASTLOGINDATE_INDEX, JDynUtils.getInstance().getStringValue(otherInfo.getLastLoginDate()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, LASTLOGINTIME_INDEX, JDynUtils.getInstance().getStringValue(otherInfo.getLastLoginTime()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NOOFATTEMPTS_INDEX, JDynUtils.getInstance().getStringValue(otherInfo.getNoOfAttempts()));
    }

    /**
     * Converts the list to converters and hands the whole list to setJDynObjectList, unlike the
     * array overload, which writes one field per record.
     */
    public JDynArray toJDyn(List<OtherInfo> otherInfoList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();

        List<OtherInfoConverter> otherInfoConverterList = new ArrayList<OtherInfoConverter>();
        dataListToConverterList(otherInfoList, otherInfoConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, otherInfoConverterList);
        return jd;
    }

    /**
     * Same as the list writer above, placing the list inside field fieldNum of the caller's jd.
     */
    public void toJDyn(List<OtherInfo> otherInfoList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<OtherInfoConverter> otherInfoConverterList = new ArrayList<OtherInfoConverter>();
        dataListToConverterList(otherInfoList, otherInfoConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, otherInfoConverterList);
    }

    /**
     * At fieldNum/valueNum a single record's members already take the innermost index, so a
     * non-empty list is rejected with InvalidNestLevelException through illegalNestLevel. An empty
     * list instead inserts an empty string at sub-position 1.
     */
    public void toJDyn(List<OtherInfo> otherInfoList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if (otherInfoList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            // For fieldNum 2 and valueNum 3, this inserts "" at the first sub-position of value 3
            // in field 2. It runs only on the empty branch, so nothing is written when the call
            // throws.
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Record i goes to field i + 1 through the fieldNum overload, so the second record fills
     * positions 1 to 5 under field 2.
     */
    public JDynArray toJDyn(OtherInfo[] otherInfoArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        for (int i = 0; i < otherInfoArray.length; ++i) {
            toJDyn(otherInfoArray[i], jd, i + 1);
        }
        return jd;
    }

    /**
     * Record i goes to value i + 1 of field fieldNum, one level deeper than the top-level array
     * writer.
     */
    public void toJDyn(OtherInfo[] otherInfoArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        for (int i = 0; i < otherInfoArray.length; ++i) {
            toJDyn(otherInfoArray[i], jd, fieldNum, i + 1);
        }
    }

    /**
     * Array twin of the list writer at the same address: non-empty input throws, and empty input
     * inserts an empty string at sub-position 1.
     */
    public void toJDyn(OtherInfo[] otherInfoArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if (otherInfoArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Always throws and never returns normally; the valueNum writers call it for non-empty
     * collections.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * A null JDynArray yields a blank converter; otherwise all five members are read from it.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        return jd == null ? new OtherInfoConverter() : new OtherInfoConverter(jd);
    }

}
