/*
 * Converts a seven-field funds record between the FundsAvailable data object and three
 * dynamic-array forms: jVar, jVarClient and JDynArray. Reads pull each field from a fixed position
 * (the *_INDEX constants, 1 to 7) into either this converter's own string fields or straight into
 * a FundsAvailable. List and array reads first fill a temporary collection of converters through
 * the matching utility class, then copy each one into a new FundsAvailable. Writes build a fresh
 * container and place each field at its index, and element i of a collection at position i + 1.
 * JDynArray writes also cover the field and value levels; the value level accepts only empty
 * collections.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.FundsAvailable;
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
 * Holds its own copy of the seven fields so that it can act as an element object for the utility
 * classes through the three interfaces. Its conversion methods never read this instance's state
 * except toJVar(), toJVarClient() and toJDyn(), which write the instance's own fields. The
 * get(...) factories at the end hand out fresh converters, so a single empty instance can serve as
 * the prototype argument for list and array reads.
 */
public class FundsAvailableConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Positions start at 1, not 0, and every read and write in the class uses these same seven
     * constants. Changing one moves that field in all three container forms at once, and two
     * constants with the same value would make the later write overwrite the earlier one.
     */
    final int RESERVEAMOUNT_INDEX = 1;
    final int FUNDSAVAILABLEFLAG_INDEX = 2;
    final int SHORTAGEAMOUNT_INDEX = 3;
    final int CALCULATEDREASON_INDEX = 4;
    final int OVERDRAFTLIMIT_INDEX = 5;
    final int AVAILABLEBALANCE_INDEX = 6;
    final int OVERRIDEDETAILS_INDEX = 7;

    /**
     * All seven values are kept as strings with no parsing, so amounts and flags travel through
     * the converter exactly as the containers return them.
     */
    private String reserveAmount;
    private String fundsAvailableFlag;
    private String shortageAmount;
    private String calculatedReason;
    private String overdraftLimit;
    private String availableBalance;
    private String overrideDetails;

    /**
     * After init(), each field of a bare converter holds "" rather than null, so writing an
     * unfilled converter produces empty positions instead of passing null to the utility setters.
     */
    public FundsAvailableConverter() {
        super();
        init();
    }

    /**
     * Called first by every constructor, so a field that a later read leaves unset still holds "".
     */
    private void init() {
        reserveAmount = "";
        fundsAvailableFlag = "";
        shortageAmount = "";
        calculatedReason = "";
        overdraftLimit = "";
        availableBalance = "";
        overrideDetails = "";
    }

    /**
     * Runs init() before fromJVar(jv), which then sets all seven fields from positions 1 to 7; an
     * InvalidNestLevelException from the read escapes the constructor.
     */
    public FundsAvailableConverter(jVar jv) throws InvalidNestLevelException {
        super();
        init();
        fromJVar(jv);

    }

    /**
     * Same sequence as the jVar constructor, but reads through JVarClientUtils; used by
     * get(jVarClient) for non-null input.
     */
    public FundsAvailableConverter(jVarClient jv) throws InvalidNestLevelException {
        super();
        init();
        fromJVarClient(jv);

    }

    /**
     * Same sequence for a JDynArray; get(JDynArray) calls this for non-null input.
     */
    public FundsAvailableConverter(JDynArray jd) throws InvalidNestLevelException {
        super();
        init();
        fromJDyn(jd);

    }

    public String getReserveAmount() {
        return reserveAmount;
    }

    public String getFundsAvailableFlag() {
        return fundsAvailableFlag;
    }

    public String getShortageAmount() {
        return shortageAmount;
    }

    public String getCalculatedReason() {
        return calculatedReason;
    }

    public String getOverdraftLimit() {
        return overdraftLimit;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getOverrideDetails() {
        return overrideDetails;
    }

    /**
     * The setters store the argument as given with no check, so a null here replaces the "" set by
     * init() and is later passed to the container setters unchanged.
     */
    public void setReserveAmount(String newReserveAmount) {
        reserveAmount = newReserveAmount;
    }

    public void setFundsAvailableFlag(String newFundsAvailableFlag) {
        fundsAvailableFlag = newFundsAvailableFlag;
    }

    public void setShortageAmount(String newShortageAmount) {
        shortageAmount = newShortageAmount;
    }

    public void setCalculatedReason(String newCalculatedReason) {
        calculatedReason = newCalculatedReason;
    }

    public void setOverdraftLimit(String newOverdraftLimit) {
        overdraftLimit = newOverdraftLimit;
    }

    public void setAvailableBalance(String newAvailableBalance) {
        availableBalance = newAvailableBalance;
    }

    public void setOverrideDetails(String newOverrideDetails) {
        overrideDetails = newOverrideDetails;
    }

    /**
     * Copies the seven fields one by one from source to target and ignores this instance; a null
     * source or target throws NullPointerException at the first call. Used by every list and array
     * write to wrap each FundsAvailable in a converter.
     */
    public void dataToConverter(FundsAvailable source, FundsAvailableConverter target) throws InvalidNestLevelException {


        target.setReserveAmount(source.getReserveAmount());

        target.setFundsAvailableFlag(source.getFundsAvailableFlag());

        target.setShortageAmount(source.getShortageAmount());

        target.setCalculatedReason(source.getCalculatedReason());

        target.setOverdraftLimit(source.getOverdraftLimit());

        target.setAvailableBalance(source.getAvailableBalance());

        target.setOverrideDetails(source.getOverrideDetails());
    }

    /**
     * Reverse of dataToConverter: copies the seven fields from a converter into a FundsAvailable,
     * and is the last step of every list and array read.
     */
    public void dataFromConverter(FundsAvailableConverter source, FundsAvailable target) throws InvalidNestLevelException {


        target.setReserveAmount(source.getReserveAmount());

        target.setFundsAvailableFlag(source.getFundsAvailableFlag());

        target.setShortageAmount(source.getShortageAmount());

        target.setCalculatedReason(source.getCalculatedReason());

        target.setOverdraftLimit(source.getOverdraftLimit());

        target.setAvailableBalance(source.getAvailableBalance());

        target.setOverrideDetails(source.getOverrideDetails());
    }

    /**
     * Appends to targetList without clearing it, so existing entries stay in front; a source of 3
     * items added to a target of 2 leaves 5. An empty source adds nothing, and a null element
     * throws NullPointerException inside dataToConverter.
     */
    public void dataListToConverterList(List<FundsAvailable> sourceList, List<FundsAvailableConverter> targetList) throws InvalidNestLevelException {

        for (int i = 0; i < sourceList.size(); i++) {
            FundsAvailableConverter fundsAvailableConverter = new FundsAvailableConverter();
            dataToConverter(sourceList.get(i), fundsAvailableConverter);
            targetList.add(fundsAvailableConverter);
        }
    }

    /**
     * Appends one new FundsAvailable per converter, in source order, to whatever targetList
     * already holds.
     */
    public void dataListFromConverterList(List<FundsAvailableConverter> sourceList, List<FundsAvailable> targetList) throws InvalidNestLevelException {

        for (int i = 0; i < sourceList.size(); i++) {
            FundsAvailable fundsAvailable = new FundsAvailable();
            dataFromConverter(sourceList.get(i), fundsAvailable);
            targetList.add(fundsAvailable);
        }
    }

    /**
     * Writes slot i of targetArray for each i of sourceArray, so targetArray must be at least as
     * long as sourceArray or ArrayIndexOutOfBoundsException is thrown partway through; extra
     * target slots are left untouched.
     */
    public void dataArrayToConverterArray(FundsAvailable[] sourceArray, FundsAvailableConverter[] targetArray) throws InvalidNestLevelException {

        for (int i = 0; i < sourceArray.length; i++) {
            FundsAvailableConverter fundsAvailableConverter = new FundsAvailableConverter();
            dataToConverter(sourceArray[i], fundsAvailableConverter);
            targetArray[i] = fundsAvailableConverter;
        }
    }

    /**
     * Same slot-for-slot rule as dataArrayToConverterArray: a 4-element source needs a target of
     * length 4 or more.
     */
    public void dataArrayFromConverterArray(FundsAvailableConverter[] sourceArray, FundsAvailable[] targetArray) throws InvalidNestLevelException {

        for (int i = 0; i < sourceArray.length; i++) {
            FundsAvailable fundsAvailable = new FundsAvailable();
            dataFromConverter(sourceArray[i], fundsAvailable);
            targetArray[i] = fundsAvailable;
        }
    }

    /**
     * Fills this converter from positions 1 to 7 of jv; a fresh JVarUtils is created per call, so
     * the method keeps no utility state between calls.
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        setReserveAmount(utils.getString(jv, RESERVEAMOUNT_INDEX));

        setFundsAvailableFlag(utils.getString(jv, FUNDSAVAILABLEFLAG_INDEX));

        setShortageAmount(utils.getString(jv, SHORTAGEAMOUNT_INDEX));

        setCalculatedReason(utils.getString(jv, CALCULATEDREASON_INDEX));

        setOverdraftLimit(utils.getString(jv, OVERDRAFTLIMIT_INDEX));

        setAvailableBalance(utils.getString(jv, AVAILABLEBALANCE_INDEX));

        setOverrideDetails(utils.getString(jv, OVERRIDEDETAILS_INDEX));

    }

    /**
     * Reads the same top-level positions as fromJVar(jVar) but writes into the given
     * FundsAvailable and leaves this converter unchanged.
     */
    public void fromJVar(FundsAvailable fundsAvailable, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        fundsAvailable.setReserveAmount(utils.getString(jv, RESERVEAMOUNT_INDEX));

        fundsAvailable.setFundsAvailableFlag(utils.getString(jv, FUNDSAVAILABLEFLAG_INDEX));

        fundsAvailable.setShortageAmount(utils.getString(jv, SHORTAGEAMOUNT_INDEX));

        fundsAvailable.setCalculatedReason(utils.getString(jv, CALCULATEDREASON_INDEX));

        fundsAvailable.setOverdraftLimit(utils.getString(jv, OVERDRAFTLIMIT_INDEX));

        fundsAvailable.setAvailableBalance(utils.getString(jv, AVAILABLEBALANCE_INDEX));

        fundsAvailable.setOverrideDetails(utils.getString(jv, OVERRIDEDETAILS_INDEX));
    }

    /**
     * Each field is read one level down: fieldNum picks the field of jv, and the *_INDEX constant
     * picks the position inside it; for fieldNum 2, the reserve amount comes from (2, 1).
     */
    public void fromJVar(FundsAvailable fundsAvailable, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        fundsAvailable.setReserveAmount(utils.getString(jv, fieldNum, RESERVEAMOUNT_INDEX));

        fundsAvailable.setFundsAvailableFlag(utils.getString(jv, fieldNum, FUNDSAVAILABLEFLAG_INDEX));

        fundsAvailable.setShortageAmount(utils.getString(jv, fieldNum, SHORTAGEAMOUNT_INDEX));

        fundsAvailable.setCalculatedReason(utils.getString(jv, fieldNum, CALCULATEDREASON_INDEX));

        fundsAvailable.setOverdraftLimit(utils.getString(jv, fieldNum, OVERDRAFTLIMIT_INDEX));

        fundsAvailable.setAvailableBalance(utils.getString(jv, fieldNum, AVAILABLEBALANCE_INDEX));

        fundsAvailable.setOverrideDetails(utils.getString(jv, fieldNum, OVERRIDEDETAILS_INDEX));
    }

    /**
     * Two levels down: fieldNum and mvNum select the field and value, and the constant gives the
     * position inside that value, so the overdraft limit with fieldNum 3 and mvNum 2 comes from
     * (3, 2, 5).
     */
    public void fromJVar(FundsAvailable fundsAvailable, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        fundsAvailable.setReserveAmount(utils.getString(jv, fieldNum, mvNum, RESERVEAMOUNT_INDEX));

        fundsAvailable.setFundsAvailableFlag(utils.getString(jv, fieldNum, mvNum, FUNDSAVAILABLEFLAG_INDEX));

        fundsAvailable.setShortageAmount(utils.getString(jv, fieldNum, mvNum, SHORTAGEAMOUNT_INDEX));

        fundsAvailable.setCalculatedReason(utils.getString(jv, fieldNum, mvNum, CALCULATEDREASON_INDEX));

        fundsAvailable.setOverdraftLimit(utils.getString(jv, fieldNum, mvNum, OVERDRAFTLIMIT_INDEX));

        fundsAvailable.setAvailableBalance(utils.getString(jv, fieldNum, mvNum, AVAILABLEBALANCE_INDEX));

        fundsAvailable.setOverrideDetails(utils.getString(jv, fieldNum, mvNum, OVERRIDEDETAILS_INDEX));
    }

    /**
     * Elements are collected as converters first and copied into FundsAvailable objects only after
     * the whole read, so an InvalidNestLevelException during the read leaves fundsAvailableList
     * unchanged.
     */
    public void fromJVar(List<FundsAvailable> fundsAvailableList, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        List<FundsAvailableConverter> fundsAvailableConverterList = new ArrayList<FundsAvailableConverter>();
        // The empty converter passed last is the prototype argument; its get(jVar) returns a fresh
        // converter for a non-null jVar and an empty one for null.
        utils.getJVarObjectList(jv, fundsAvailableConverterList, new FundsAvailableConverter());

        dataListFromConverterList(fundsAvailableConverterList, fundsAvailableList);
    }

    /**
     * Same two-step read as the list overload above, limited to the field numbered fieldNum of jv.
     */
    public void fromJVar(List<FundsAvailable> fundsAvailableList, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        List<FundsAvailableConverter> fundsAvailableConverterList = new ArrayList<FundsAvailableConverter>();
        utils.getJVarObjectList(jv, fieldNum, fundsAvailableConverterList, new FundsAvailableConverter());

        dataListFromConverterList(fundsAvailableConverterList, fundsAvailableList);
    }

    /**
     * The caller's array must have at least as many slots as jv has attributes, because
     * dataArrayFromConverterArray writes one slot per converter.
     */
    public void fromJVar(FundsAvailable[] fundsAvailableArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        // The temporary array is sized from the attribute count of jv, so for 3 attributes it has
        // slots 0 to 2, and the caller's array needs length 3 or more.
        FundsAvailableConverter[] fundsAvailableConverterArray = new FundsAvailableConverter[utils.getNumberOfAttributes(jv)];
        utils.getJVarObjectArray(jv, fundsAvailableConverterArray, new FundsAvailableConverter());

        dataArrayFromConverterArray(fundsAvailableConverterArray, fundsAvailableArray);
    }

    /**
     * Sized from the number of values in field fieldNum rather than from the attribute count; the
     * caller's array must be at least that long.
     */
    public void fromJVar(FundsAvailable[] fundsAvailableArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        FundsAvailableConverter[] fundsAvailableConverterArray = new FundsAvailableConverter[utils.getNumberOfValues(jv, fieldNum)];
        utils.getJVarObjectArray(jv, fieldNum, fundsAvailableConverterArray, new FundsAvailableConverter());

        dataArrayFromConverterArray(fundsAvailableConverterArray, fundsAvailableArray);
    }

    /**
     * Writes this converter's own seven fields into a new jVar from jVarFactory; fields never set
     * are written as "".
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        utils.setValue(jv, RESERVEAMOUNT_INDEX, reserveAmount);

        utils.setValue(jv, FUNDSAVAILABLEFLAG_INDEX, fundsAvailableFlag);

        utils.setValue(jv, SHORTAGEAMOUNT_INDEX, shortageAmount);

        utils.setValue(jv, CALCULATEDREASON_INDEX, calculatedReason);

        utils.setValue(jv, OVERDRAFTLIMIT_INDEX, overdraftLimit);

        utils.setValue(jv, AVAILABLEBALANCE_INDEX, availableBalance);

        utils.setValue(jv, OVERRIDEDETAILS_INDEX, overrideDetails);

        return jv;
    }

    /**
     * Same layout as toJVar(), but takes every value from the given FundsAvailable and never reads
     * this converter's fields.
     */
    public jVar toJVar(FundsAvailable fundsAvailable) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        utils.setValue(jv, RESERVEAMOUNT_INDEX, fundsAvailable.getReserveAmount());

        utils.setValue(jv, FUNDSAVAILABLEFLAG_INDEX, fundsAvailable.getFundsAvailableFlag());

        utils.setValue(jv, SHORTAGEAMOUNT_INDEX, fundsAvailable.getShortageAmount());

        utils.setValue(jv, CALCULATEDREASON_INDEX, fundsAvailable.getCalculatedReason());

        utils.setValue(jv, OVERDRAFTLIMIT_INDEX, fundsAvailable.getOverdraftLimit());

        utils.setValue(jv, AVAILABLEBALANCE_INDEX, fundsAvailable.getAvailableBalance());

        utils.setValue(jv, OVERRIDEDETAILS_INDEX, fundsAvailable.getOverrideDetails());

        return jv;
    }

// FROM (list) ->-----------------------------------------------------------------
// FROM (list) ->-----------------------------------------------------------------
// FROM (list) ->-----------------------------------------------------------------

    public jVar toJVar(List<FundsAvailable> fundsAvailableList) throws InvalidNestLevelException {
        // Element i of the list goes to position i + 1 of a new jVar, so a 3-item list fills
        // positions 1, 2 and 3; an empty list returns the jVar just as jVarFactory gave it.
        JVarUtils utils = new JVarUtils();

        jVar jv = jVarFactory.get();
        for (int i = 0; i < fundsAvailableList.size(); i++) {
            FundsAvailableConverter fundsAvailableConverter = new FundsAvailableConverter();
            dataToConverter(fundsAvailableList.get(i), fundsAvailableConverter);
            // Each element is first wrapped in a fresh converter by dataToConverter, and that
            // converter, a JVarObject, is what setValue receives for the position.
            utils.setValue(jv, (i + 1), fundsAvailableConverter);
        }

        return jv;
    }

// FROM (array) ->-----------------------------------------------------------------
// FROM (array) ->-----------------------------------------------------------------
// FROM (array) ->-----------------------------------------------------------------

    public jVar toJVar(FundsAvailable[] fundsAvailableArray) throws InvalidNestLevelException {
        // Same per-position layout as the list overload: array slot 0 goes to position 1; a null
        // slot throws NullPointerException in dataToConverter.
        JVarUtils utils = new JVarUtils();

        jVar jv = jVarFactory.get();
        for (int i = 0; i < fundsAvailableArray.length; i++) {
            FundsAvailableConverter fundsAvailableConverter = new FundsAvailableConverter();
            dataToConverter(fundsAvailableArray[i], fundsAvailableConverter);
            utils.setValue(jv, (i + 1), fundsAvailableConverter);
        }

        return jv;
    }

    /**
     * A null jVar yields a converter whose seven fields are all ""; otherwise the jVar constructor
     * fills it, and any InvalidNestLevelException passes to the caller.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new FundsAvailableConverter();
        } else {
            return new FundsAvailableConverter(jv);
        }
    }

// jVarClient variants.

    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {

        // JVarClientUtils is obtained through getInstance() on each call rather than created per
        // method as JVarUtils is in the jVar variants above.
        setReserveAmount(JVarClientUtils.getInstance().getString(jv, RESERVEAMOUNT_INDEX));

        setFundsAvailableFlag(JVarClientUtils.getInstance().getString(jv, FUNDSAVAILABLEFLAG_INDEX));

        setShortageAmount(JVarClientUtils.getInstance().getString(jv, SHORTAGEAMOUNT_INDEX));

        setCalculatedReason(JVarClientUtils.getInstance().getString(jv, CALCULATEDREASON_INDEX));

        setOverdraftLimit(JVarClientUtils.getInstance().getString(jv, OVERDRAFTLIMIT_INDEX));

        setAvailableBalance(JVarClientUtils.getInstance().getString(jv, AVAILABLEBALANCE_INDEX));

        setOverrideDetails(JVarClientUtils.getInstance().getString(jv, OVERRIDEDETAILS_INDEX));

    }

    /**
     * Reads the seven top-level positions of jv into the given FundsAvailable and leaves this
     * converter's fields unchanged.
     */
    public void fromJVarClient(FundsAvailable fundsAvailable, jVarClient jv) throws InvalidNestLevelException {

        fundsAvailable.setReserveAmount(JVarClientUtils.getInstance().getString(jv, RESERVEAMOUNT_INDEX));

        fundsAvailable.setFundsAvailableFlag(JVarClientUtils.getInstance().getString(jv, FUNDSAVAILABLEFLAG_INDEX));

        fundsAvailable.setShortageAmount(JVarClientUtils.getInstance().getString(jv, SHORTAGEAMOUNT_INDEX));

        fundsAvailable.setCalculatedReason(JVarClientUtils.getInstance().getString(jv, CALCULATEDREASON_INDEX));

        fundsAvailable.setOverdraftLimit(JVarClientUtils.getInstance().getString(jv, OVERDRAFTLIMIT_INDEX));

        fundsAvailable.setAvailableBalance(JVarClientUtils.getInstance().getString(jv, AVAILABLEBALANCE_INDEX));

        fundsAvailable.setOverrideDetails(JVarClientUtils.getInstance().getString(jv, OVERRIDEDETAILS_INDEX));

    }

    /**
     * fieldNum selects the field of jv and each constant the position inside it, matching the
     * one-level jVar reader above.
     */
    public void fromJVarClient(FundsAvailable fundsAvailable, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

        fundsAvailable.setReserveAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVEAMOUNT_INDEX));

        fundsAvailable.setFundsAvailableFlag(JVarClientUtils.getInstance().getString(jv, fieldNum, FUNDSAVAILABLEFLAG_INDEX));

        fundsAvailable.setShortageAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, SHORTAGEAMOUNT_INDEX));

        fundsAvailable.setCalculatedReason(JVarClientUtils.getInstance().getString(jv, fieldNum, CALCULATEDREASON_INDEX));

        fundsAvailable.setOverdraftLimit(JVarClientUtils.getInstance().getString(jv, fieldNum, OVERDRAFTLIMIT_INDEX));

        fundsAvailable.setAvailableBalance(JVarClientUtils.getInstance().getString(jv, fieldNum, AVAILABLEBALANCE_INDEX));

        fundsAvailable.setOverrideDetails(JVarClientUtils.getInstance().getString(jv, fieldNum, OVERRIDEDETAILS_INDEX));

    }

    /**
     * fieldNum and mvNum select the field and value; the constants address the positions inside
     * that value.
     */
    public void fromJVarClient(FundsAvailable fundsAvailable, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

        fundsAvailable.setReserveAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RESERVEAMOUNT_INDEX));

        fundsAvailable.setFundsAvailableFlag(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FUNDSAVAILABLEFLAG_INDEX));

        fundsAvailable.setShortageAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SHORTAGEAMOUNT_INDEX));

        fundsAvailable.setCalculatedReason(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CALCULATEDREASON_INDEX));

        fundsAvailable.setOverdraftLimit(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, OVERDRAFTLIMIT_INDEX));

        fundsAvailable.setAvailableBalance(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, AVAILABLEBALANCE_INDEX));

        fundsAvailable.setOverrideDetails(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, OVERRIDEDETAILS_INDEX));

    }

    /**
     * Builds the full converter list before copying, so a failed read adds nothing to
     * fundsAvailableList; new entries are appended after any already present.
     */
    public void fromJVarClient(List<FundsAvailable> fundsAvailableList, jVarClient jv) throws InvalidNestLevelException {
        List<FundsAvailableConverter> fundsAvailableConverterList = new ArrayList<FundsAvailableConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fundsAvailableConverterList, new FundsAvailableConverter());

        dataListFromConverterList(fundsAvailableConverterList, fundsAvailableList);
    }

    /**
     * Same two-step read, limited to field fieldNum; get(jVarClient) on the prototype is the
     * factory for each element.
     */
    public void fromJVarClient(List<FundsAvailable> fundsAvailableList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

        List<FundsAvailableConverter> fundsAvailableConverterList = new ArrayList<FundsAvailableConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, fundsAvailableConverterList, new FundsAvailableConverter());

        dataListFromConverterList(fundsAvailableConverterList, fundsAvailableList);
    }


    /**
     * The caller's array must hold at least as many slots as jv has attributes.
     */
    public void fromJVarClient(FundsAvailable[] fundsAvailableArray, jVarClient jv) throws InvalidNestLevelException {

        // For a jVarClient with 2 attributes the temporary array has 2 slots, and
        // dataArrayFromConverterArray then writes caller slots 0 and 1.
        FundsAvailableConverter[] fundsAvailableConverterArray = new FundsAvailableConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fundsAvailableConverterArray, new FundsAvailableConverter());

        dataArrayFromConverterArray(fundsAvailableConverterArray, fundsAvailableArray);
    }

    /**
     * Sized from the value count of field fieldNum, so the caller's array must be at least that
     * long.
     */
    public void fromJVarClient(FundsAvailable[] fundsAvailableArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

        FundsAvailableConverter[] fundsAvailableConverterArray = new FundsAvailableConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, fundsAvailableConverterArray, new FundsAvailableConverter());

        dataArrayFromConverterArray(fundsAvailableConverterArray, fundsAvailableArray);
    }


    /**
     * Writes this converter's fields into a new jVarClient at positions 1 to 7.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(jv, RESERVEAMOUNT_INDEX, reserveAmount);
        JVarClientUtils.getInstance().setValue(jv, FUNDSAVAILABLEFLAG_INDEX, fundsAvailableFlag);
        JVarClientUtils.getInstance().setValue(jv, SHORTAGEAMOUNT_INDEX, shortageAmount);
        JVarClientUtils.getInstance().setValue(jv, CALCULATEDREASON_INDEX, calculatedReason);
        JVarClientUtils.getInstance().setValue(jv, OVERDRAFTLIMIT_INDEX, overdraftLimit);
        JVarClientUtils.getInstance().setValue(jv, AVAILABLEBALANCE_INDEX, availableBalance);
        JVarClientUtils.getInstance().setValue(jv, OVERRIDEDETAILS_INDEX, overrideDetails);

        return jv;
    }

    /**
     * Same layout as toJVarClient(), with the values read from the given FundsAvailable instead of
     * this converter.
     */
    public jVarClient toJVarClient(FundsAvailable fundsAvailable) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(jv, RESERVEAMOUNT_INDEX, fundsAvailable.getReserveAmount());

        JVarClientUtils.getInstance().setValue(jv, FUNDSAVAILABLEFLAG_INDEX, fundsAvailable.getFundsAvailableFlag());

        JVarClientUtils.getInstance().setValue(jv, SHORTAGEAMOUNT_INDEX, fundsAvailable.getShortageAmount());

        JVarClientUtils.getInstance().setValue(jv, CALCULATEDREASON_INDEX, fundsAvailable.getCalculatedReason());

        JVarClientUtils.getInstance().setValue(jv, OVERDRAFTLIMIT_INDEX, fundsAvailable.getOverdraftLimit());

        JVarClientUtils.getInstance().setValue(jv, AVAILABLEBALANCE_INDEX, fundsAvailable.getAvailableBalance());

        JVarClientUtils.getInstance().setValue(jv, OVERRIDEDETAILS_INDEX, fundsAvailable.getOverrideDetails());

        return jv;
    }


    /**
     * Element i is placed at position i + 1; an empty list returns the jVarClient unchanged from
     * the factory.
     */
    public jVarClient toJVarClient(List<FundsAvailable> fundsAvailableList) throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();

        for (int i = 0; i < fundsAvailableList.size(); i++) {
            FundsAvailableConverter fundsAvailableConverter = new FundsAvailableConverter();
            dataToConverter(fundsAvailableList.get(i), fundsAvailableConverter);
            // setValue receives the wrapping converter, a JVarClientObject, rather than the
            // FundsAvailable itself.
            JVarClientUtils.getInstance().setValue(jv, (i + 1), fundsAvailableConverter);
        }

        return jv;
    }

// FROM (array) ->-----------------------------------------------------------------
// FROM (array) ->-----------------------------------------------------------------
// FROM (array) ->-----------------------------------------------------------------

    public jVarClient toJVarClient(FundsAvailable[] fundsAvailableArray) throws InvalidNestLevelException {

        // A fresh jVarClient from jVarClientFactory is filled in array order, slot i at position i
        // + 1.
        jVarClient jv = jVarClientFactory.get();

        for (int i = 0; i < fundsAvailableArray.length; i++) {
            FundsAvailableConverter fundsAvailableConverter = new FundsAvailableConverter();
            dataToConverter(fundsAvailableArray[i], fundsAvailableConverter);
            JVarClientUtils.getInstance().setValue(jv, (i + 1), fundsAvailableConverter);
        }

        return jv;
    }

    /**
     * A null argument yields an all-"" converter; a non-null one is read through the jVarClient
     * constructor.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new FundsAvailableConverter();
        } else {
            return new FundsAvailableConverter(jv);
        }
    }

// jDyn variants.

    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

        // Sets this converter's seven fields from the top-level positions of jd; used by the
        // JDynArray constructor.
        setReserveAmount(JDynUtils.getInstance().getString(jd, RESERVEAMOUNT_INDEX));

        setFundsAvailableFlag(JDynUtils.getInstance().getString(jd, FUNDSAVAILABLEFLAG_INDEX));

        setShortageAmount(JDynUtils.getInstance().getString(jd, SHORTAGEAMOUNT_INDEX));

        setCalculatedReason(JDynUtils.getInstance().getString(jd, CALCULATEDREASON_INDEX));

        setOverdraftLimit(JDynUtils.getInstance().getString(jd, OVERDRAFTLIMIT_INDEX));

        setAvailableBalance(JDynUtils.getInstance().getString(jd, AVAILABLEBALANCE_INDEX));

        setOverrideDetails(JDynUtils.getInstance().getString(jd, OVERRIDEDETAILS_INDEX));

    }

    /**
     * Reads the seven top-level positions of jd into the given FundsAvailable without touching
     * this converter.
     */
    public void fromJDyn(FundsAvailable fundsAvailable, JDynArray jd) throws InvalidNestLevelException {

        fundsAvailable.setReserveAmount(JDynUtils.getInstance().getString(jd, RESERVEAMOUNT_INDEX));

        fundsAvailable.setFundsAvailableFlag(JDynUtils.getInstance().getString(jd, FUNDSAVAILABLEFLAG_INDEX));

        fundsAvailable.setShortageAmount(JDynUtils.getInstance().getString(jd, SHORTAGEAMOUNT_INDEX));

        fundsAvailable.setCalculatedReason(JDynUtils.getInstance().getString(jd, CALCULATEDREASON_INDEX));

        fundsAvailable.setOverdraftLimit(JDynUtils.getInstance().getString(jd, OVERDRAFTLIMIT_INDEX));

        fundsAvailable.setAvailableBalance(JDynUtils.getInstance().getString(jd, AVAILABLEBALANCE_INDEX));

        fundsAvailable.setOverrideDetails(JDynUtils.getInstance().getString(jd, OVERRIDEDETAILS_INDEX));

    }

    /**
     * One level down: fieldNum picks the field of jd, and the constant picks the position inside
     * it.
     */
    public void fromJDyn(FundsAvailable fundsAvailable, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        fundsAvailable.setReserveAmount(JDynUtils.getInstance().getString(jd, fieldNum, RESERVEAMOUNT_INDEX));

        fundsAvailable.setFundsAvailableFlag(JDynUtils.getInstance().getString(jd, fieldNum, FUNDSAVAILABLEFLAG_INDEX));

        fundsAvailable.setShortageAmount(JDynUtils.getInstance().getString(jd, fieldNum, SHORTAGEAMOUNT_INDEX));

        fundsAvailable.setCalculatedReason(JDynUtils.getInstance().getString(jd, fieldNum, CALCULATEDREASON_INDEX));

        fundsAvailable.setOverdraftLimit(JDynUtils.getInstance().getString(jd, fieldNum, OVERDRAFTLIMIT_INDEX));

        fundsAvailable.setAvailableBalance(JDynUtils.getInstance().getString(jd, fieldNum, AVAILABLEBALANCE_INDEX));

        fundsAvailable.setOverrideDetails(JDynUtils.getInstance().getString(jd, fieldNum, OVERRIDEDETAILS_INDEX));

    }

    /**
     * Two levels down: fieldNum and valueNum select the field and value, and the constant selects
     * the sub-value, so the shortage amount for (2, 1) is read from (2, 1, 3).
     */
    public void fromJDyn(FundsAvailable fundsAvailable, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

        fundsAvailable.setReserveAmount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RESERVEAMOUNT_INDEX));

        fundsAvailable.setFundsAvailableFlag(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FUNDSAVAILABLEFLAG_INDEX));

        fundsAvailable.setShortageAmount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SHORTAGEAMOUNT_INDEX));

        fundsAvailable.setCalculatedReason(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CALCULATEDREASON_INDEX));

        fundsAvailable.setOverdraftLimit(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, OVERDRAFTLIMIT_INDEX));

        fundsAvailable.setAvailableBalance(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, AVAILABLEBALANCE_INDEX));

        fundsAvailable.setOverrideDetails(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, OVERRIDEDETAILS_INDEX));

    }

    /**
     * Reads through JDynUtils with this empty converter as the prototype, whose get(JDynArray)
     * creates each element, then appends the copies to fundsAvailableList.
     */
    public void fromJDyn(List<FundsAvailable> fundsAvailableList, JDynArray jd) throws InvalidNestLevelException {
        List<FundsAvailableConverter> fundsAvailableConverterList = new ArrayList<FundsAvailableConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fundsAvailableConverterList, new FundsAvailableConverter());

        dataListFromConverterList(fundsAvailableConverterList, fundsAvailableList);
    }

    /**
     * Same as the top-level list read, restricted to field fieldNum of jd.
     */
    public void fromJDyn(List<FundsAvailable> fundsAvailableList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        List<FundsAvailableConverter> fundsAvailableConverterList = new ArrayList<FundsAvailableConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, fundsAvailableConverterList, new FundsAvailableConverter());

        dataListFromConverterList(fundsAvailableConverterList, fundsAvailableList);
    }

    /**
     * The only list reader with a value-level overload; it passes fieldNum and valueNum to
     * getJDynObjectList and copies the resulting converters the same way.
     */
    public void fromJDyn(List<FundsAvailable> fundsAvailableList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

        List<FundsAvailableConverter> fundsAvailableConverterList = new ArrayList<FundsAvailableConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, fundsAvailableConverterList, new FundsAvailableConverter());

        dataListFromConverterList(fundsAvailableConverterList, fundsAvailableList);
    }

    /**
     * The caller's array needs at least as many slots as jd has attributes.
     */
    public void fromJDyn(FundsAvailable[] fundsAvailableArray, JDynArray jd) throws InvalidNestLevelException {

        // The count comes directly from JDynArray.getNumberOfAttributes() rather than through a
        // utility class, unlike the jVar and jVarClient versions.
        FundsAvailableConverter[] fundsAvailableConverterArray = new FundsAvailableConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, fundsAvailableConverterArray, new FundsAvailableConverter());

        dataArrayFromConverterArray(fundsAvailableConverterArray, fundsAvailableArray);
    }

    /**
     * Sized from jd.getNumberOfValues(fieldNum); the caller's array must be at least that long.
     */
    public void fromJDyn(FundsAvailable[] fundsAvailableArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        FundsAvailableConverter[] fundsAvailableConverterArray = new FundsAvailableConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, fundsAvailableConverterArray, new FundsAvailableConverter());

        dataArrayFromConverterArray(fundsAvailableConverterArray, fundsAvailableArray);
    }

    /**
     * Unlike the other array readers, this one fills the caller's array directly, without a
     * temporary converter array.
     */
    public void fromJDyn(FundsAvailable[] fundsAvailableArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

        // The sub-values hold one record, so at most one fresh FundsAvailable is written, into
        // slot 0. The caller's array must then have at least one slot, or Java throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
            FundsAvailable fundsAvailable = new FundsAvailable();
            // Every pass reads the same (fieldNum, valueNum) positions, not one that depends on i;
            // the single allowed pass builds the record from sub-values 1 to 7.
            fromJDyn(fundsAvailable, jd, fieldNum, valueNum);
            fundsAvailableArray[i - 1] = fundsAvailable;
        }
    }


    /**
     * Writes this converter's own fields into a new JDynArray at positions 1 to 7, passing each
     * string as stored.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {

        JDynArray jd = new JDynArray();

        JDynUtils.getInstance().setValue(jd, RESERVEAMOUNT_INDEX, reserveAmount);
        JDynUtils.getInstance().setValue(jd, FUNDSAVAILABLEFLAG_INDEX, fundsAvailableFlag);
        JDynUtils.getInstance().setValue(jd, SHORTAGEAMOUNT_INDEX, shortageAmount);
        JDynUtils.getInstance().setValue(jd, CALCULATEDREASON_INDEX, calculatedReason);
        JDynUtils.getInstance().setValue(jd, OVERDRAFTLIMIT_INDEX, overdraftLimit);
        JDynUtils.getInstance().setValue(jd, AVAILABLEBALANCE_INDEX, availableBalance);
        JDynUtils.getInstance().setValue(jd, OVERRIDEDETAILS_INDEX, overrideDetails);

        return jd;
    }

    /**
     * Unlike toJDyn(), each value first goes through JDynUtils.getStringValue before setValue, so
     * the value written is whatever that method returns for the getter's result.
     */
    public JDynArray toJDyn(FundsAvailable fundsAvailable) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();

        JDynUtils.getInstance().setValue(jd, RESERVEAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getReserveAmount()));

        JDynUtils.getInstance().setValue(jd, FUNDSAVAILABLEFLAG_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getFundsAvailableFlag()));

        JDynUtils.getInstance().setValue(jd, SHORTAGEAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getShortageAmount()));

        JDynUtils.getInstance().setValue(jd, CALCULATEDREASON_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getCalculatedReason()));

        JDynUtils.getInstance().setValue(jd, OVERDRAFTLIMIT_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getOverdraftLimit()));

        JDynUtils.getInstance().setValue(jd, AVAILABLEBALANCE_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getAvailableBalance()));

        JDynUtils.getInstance().setValue(jd, OVERRIDEDETAILS_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getOverrideDetails()));

        return jd;
    }

    /**
     * Writes the record inside field fieldNum of an existing jd, the seven members at positions 1
     * to 7 within that field; called by toJDyn(FundsAvailable[]) once per element.
     */
    public void toJDyn(FundsAvailable fundsAvailable, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        JDynUtils.getInstance().setValue(jd, fieldNum, RESERVEAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getReserveAmount()));

        JDynUtils.getInstance().setValue(jd, fieldNum, FUNDSAVAILABLEFLAG_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getFundsAvailableFlag()));

        JDynUtils.getInstance().setValue(jd, fieldNum, SHORTAGEAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getShortageAmount()));

        JDynUtils.getInstance().setValue(jd, fieldNum, CALCULATEDREASON_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getCalculatedReason()));

        JDynUtils.getInstance().setValue(jd, fieldNum, OVERDRAFTLIMIT_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getOverdraftLimit()));

        JDynUtils.getInstance().setValue(jd, fieldNum, AVAILABLEBALANCE_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getAvailableBalance()));

        JDynUtils.getInstance().setValue(jd, fieldNum, OVERRIDEDETAILS_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getOverrideDetails()));

    }

    /**
     * Writes the record at sub-value positions 1 to 7 under (fieldNum, valueNum) of jd; called by
     * the field-level array writer once per element.
     */
    public void toJDyn(FundsAvailable fundsAvailable, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RESERVEAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getReserveAmount()));

        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FUNDSAVAILABLEFLAG_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getFundsAvailableFlag()));

        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SHORTAGEAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getShortageAmount()));

        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CALCULATEDREASON_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getCalculatedReason()));

        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, OVERDRAFTLIMIT_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getOverdraftLimit()));

        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, AVAILABLEBALANCE_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getAvailableBalance()));

        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, OVERRIDEDETAILS_INDEX, JDynUtils.getInstance().getStringValue(fundsAvailable.getOverrideDetails()));

    }

    /**
     * Wraps every element as a converter first, then hands the whole list to setJDynObjectList, so
     * a null element fails before anything is written to jd.
     */
    public JDynArray toJDyn(List<FundsAvailable> fundsAvailableList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();

        List<FundsAvailableConverter> fundsAvailableConverterList = new ArrayList<FundsAvailableConverter>();
        dataListToConverterList(fundsAvailableList, fundsAvailableConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fundsAvailableConverterList);

        return jd;
    }

    /**
     * Same wrapping as the top-level list writer, but the list is written under field fieldNum of
     * the caller's jd.
     */
    public void toJDyn(List<FundsAvailable> fundsAvailableList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        List<FundsAvailableConverter> fundsAvailableConverterList = new ArrayList<FundsAvailableConverter>();
        dataListToConverterList(fundsAvailableList, fundsAvailableConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, fundsAvailableConverterList);
    }

    /**
     * The value level is the deepest this record can nest, so only an empty list is accepted here.
     */
    public void toJDyn(List<FundsAvailable> fundsAvailableList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // A non-empty list always throws InvalidNestLevelException through illegalNestLevel; an
        // empty one inserts "" at (fieldNum, valueNum, 1) to hold the position.
        if (fundsAvailableList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else
            jd.insert("", fieldNum, valueNum, 1);
    }

    /**
     * Element i goes into field i + 1, so a 2-element array gives fields 1 and 2, each holding its
     * seven members at positions 1 to 7.
     */
    public JDynArray toJDyn(FundsAvailable[] fundsAvailableArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();

        for (int i = 0; i < fundsAvailableArray.length; i++) {
            // Uses the field-level toJDyn overload, so elements go straight into jd with no
            // converter, unlike the list path.
            toJDyn(fundsAvailableArray[i], jd, i + 1);
        }

        return jd;
    }

    /**
     * Element i goes to value i + 1 under fieldNum; the array {a, b} with fieldNum 4 writes a at
     * (4, 1) and b at (4, 2).
     */
    public void toJDyn(FundsAvailable[] fundsAvailableArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        for (int i = 0; i < fundsAvailableArray.length; i++) {
            toJDyn(fundsAvailableArray[i], jd, fieldNum, i + 1);
        }
    }

    /**
     * Same rule as the list version: any element at the value level throws, and an empty array
     * only inserts "" at (fieldNum, valueNum, 1).
     */
    public void toJDyn(FundsAvailable[] fundsAvailableArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if (fundsAvailableArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else
            jd.insert("", fieldNum, valueNum, 1);
    }

    /**
     * Never returns normally; it always throws InvalidNestLevelException carrying errorMessage.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * A null JDynArray yields an all-"" converter; a non-null one is read through the JDynArray
     * constructor.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if (jd == null) {
            return new FundsAvailableConverter();
        } else {
            return new FundsAvailableConverter(jd);
        }
    }

}
