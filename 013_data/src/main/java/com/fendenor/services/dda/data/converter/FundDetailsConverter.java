/*
 * Translates a fund-details record between the FundDetails data object and three positional
 * containers (jVar, jVarClient and JDynArray), keeping seven string values at fixed positions 1
 * through 7. Each converter instance holds its own copy of the seven values, so it can sit between
 * the two sides: incoming containers are read into converters or straight into a FundDetails, and
 * outgoing FundDetails are often copied into converters before being written. Most list and array
 * reads hand a fresh converter to the utility helpers and then copy the results into new
 * FundDetails through dataFromConverter. Extra field and value numbers address a record placed
 * deeper inside a larger container. Nesting a non-empty list or array at the value level is
 * rejected with InvalidNestLevelException.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.FundDetails;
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
 * Implements all three conversion interfaces, so one instance can be filled from or written to any
 * of the containers, and its get overloads return new converters built from a container. Methods
 * that take both a FundDetails and a container read or write only those two objects and leave this
 * instance's seven values untouched.
 */
public class FundDetailsConverter implements JVarObject, com.fendenor.tafj.api.client.impl.JVarClientObject, JDynObject {

    /**
     * Positions of the seven values inside a container, counted from 1. Every read and write
     * overload uses these same numbers, so changing one moves that value for all three container
     * types at once. They are instance constants, not static, so each converter carries its own
     * copy.
     */
    final int PAYMENTAMOUNT_INDEX = 1;
    final int PAYMENTCURRENCY_INDEX = 2;
    final int ACCOUNTCURRENCY_INDEX = 3;
    final int ACCOUNTNUMBER_INDEX = 4;
    final int ACCOUNTCOMPANY_INDEX = 5;
    final int RESERVEVALUEDATE_INDEX = 6;
    final int TRANSACTIONCODE_INDEX = 7;
    /**
     * The seven values this converter holds, all kept as strings. The no-argument and container
     * constructors set them to empty strings first via init.
     */
    private String paymentAmount, paymentCurrency, accountCurrency, accountNumber, accountCompany, reserveValueDate, transactionCode;

    /**
     * Builds a converter with all seven values empty. It is used as the fresh target in the list
     * and array helpers and as the instance handed to the utility list and array readers.
     */
    public FundDetailsConverter() {
        init();
    }

    /**
     * Resets every value to an empty string, so the getters of a fresh converter return a string
     * rather than null.
     */
    private void init () {
        paymentAmount = "";
        paymentCurrency = "";
        accountCurrency = "";
        accountNumber = "";
        accountCompany = "";
        reserveValueDate = "";
        transactionCode = "";
    }

    /**
     * Starts from empty values, then overwrites all seven from positions 1 to 7 of the jVar.
     * get(jVar) relies on this constructor for non-null input.
     */
    public FundDetailsConverter(jVar jv) throws InvalidNestLevelException  {
        init();
        fromJVar(jv);
    }

    /**
     * Same two steps as the jVar constructor, but reading from a jVarClient; get(jVarClient) uses
     * it.
     */
    public FundDetailsConverter(jVarClient jv) throws InvalidNestLevelException  {
        init();
        fromJVarClient(jv);
    }

    /**
     * Same two steps, reading from a JDynArray; get(JDynArray) uses it.
     */
    public FundDetailsConverter(JDynArray jd) throws InvalidNestLevelException  {
        init();
        fromJDyn(jd);
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    public String getAccountCurrency() {
        return accountCurrency;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountCompany() {
        return accountCompany;
    }

    public String getReserveValueDate() {
        return reserveValueDate;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public void setPaymentAmount(String newPaymentAmount) {
        this.paymentAmount = newPaymentAmount;
    }

    public void setPaymentCurrency(String newPaymentCurrency) {
        this.paymentCurrency = newPaymentCurrency;
    }

    public void setAccountCurrency(String newAccountCurrency) {
        this.accountCurrency = newAccountCurrency;
    }

    public void setAccountNumber(String newAccountNumber) {
        this.accountNumber = newAccountNumber;
    }

    public void setAccountCompany(String newAccountCompany) {
        this.accountCompany = newAccountCompany;
    }

    public void setReserveValueDate(String newReserveValueDate) {
        this.reserveValueDate = newReserveValueDate;
    }

    public void setTransactionCode(String newTransactionCode) {
        this.transactionCode = newTransactionCode;
    }

    /**
     * Copies the seven values field by field from a FundDetails into the given converter. This
     * instance is not read, so the method works as a plain helper. A null source or target throws
     * NullPointerException at the first call.
     */
    public void dataToConverter(FundDetails source, FundDetailsConverter target) throws InvalidNestLevelException  {
        target.setPaymentAmount(source.getPaymentAmount());
        target.setPaymentCurrency(source.getPaymentCurrency());
        target.setAccountCurrency(source.getAccountCurrency());
        target.setAccountNumber(source.getAccountNumber());
        target.setAccountCompany(source.getAccountCompany());
        target.setReserveValueDate(source.getReserveValueDate());
        target.setTransactionCode(source.getTransactionCode());
    }

    /**
     * Reverse of dataToConverter: each value read from the converter is set on the FundDetails in
     * the same order. The caller owns both objects, and this instance plays no part.
     */
    public void dataFromConverter(FundDetailsConverter source, FundDetails target) throws InvalidNestLevelException  {
        target.setPaymentAmount(source.getPaymentAmount());
        target.setPaymentCurrency(source.getPaymentCurrency());
        target.setAccountCurrency(source.getAccountCurrency());
        target.setAccountNumber(source.getAccountNumber());
        target.setAccountCompany(source.getAccountCompany());
        target.setReserveValueDate(source.getReserveValueDate());
        target.setTransactionCode(source.getTransactionCode());
    }

    /**
     * Appends one new converter per source element and keeps the source order. targetList is never
     * cleared, so its existing entries stay in front. Example: a target already holding one
     * converter and a source of two ends with three entries. An empty source leaves the target
     * unchanged.
     */
    public void dataListToConverterList(List<FundDetails> sourceList, List<FundDetailsConverter> targetList) throws InvalidNestLevelException  {
        for (int i = 0; i < sourceList.size(); i++) {
            FundDetailsConverter fundDetailsConverter = new FundDetailsConverter();
            dataToConverter(sourceList.get(i), fundDetailsConverter);
            targetList.add(fundDetailsConverter);
        }
    }

    /**
     * Mirror of dataListToConverterList. A new FundDetails is built for each converter and
     * appended, so the prior contents of targetList remain.
     */
    public void dataListFromConverterList(List<FundDetailsConverter> sourceList, List<FundDetails> targetList) throws InvalidNestLevelException  {
        for (int i = 0; i < sourceList.size(); i++) {
            FundDetails fundDetails = new FundDetails();
            dataFromConverter(sourceList.get(i), fundDetails);
            targetList.add(fundDetails);
        }
    }

    /**
     * Writes converted element i into slot i of targetArray. targetArray must have at least
     * sourceArray.length slots, or an ArrayIndexOutOfBoundsException is thrown. Extra slots keep
     * their old contents. Example: a 2-element source into a 3-slot target fills slots 0 and 1 and
     * keeps slot 2.
     */
    public void dataArrayToConverterArray(FundDetails[] sourceArray, FundDetailsConverter[] targetArray) throws InvalidNestLevelException  {
        for (int i = 0; i < sourceArray.length; i++) {
            FundDetailsConverter fundDetailsConverter = new FundDetailsConverter();
            dataToConverter(sourceArray[i], fundDetailsConverter);
            targetArray[i] = fundDetailsConverter;
        }
    }

    /**
     * Same slot-for-slot rule in the other direction. A null slot in sourceArray reaches
     * dataFromConverter and fails there with NullPointerException.
     */
    public void dataArrayFromConverterArray(FundDetailsConverter[] sourceArray, FundDetails[] targetArray) throws InvalidNestLevelException  {
        for (int i = 0; i < sourceArray.length; i++) {
            FundDetails fundDetails = new FundDetails();
            dataFromConverter(sourceArray[i], fundDetails);
            targetArray[i] = fundDetails;
        }
    }

    /**
     * Overwrites this converter's seven values with what JVarUtils reads at positions 1 to 7 of
     * the jVar. A new JVarUtils is created for each call rather than shared.
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException  {
        JVarUtils utils = new JVarUtils();
        setPaymentAmount(utils.getString(jv, PAYMENTAMOUNT_INDEX));
        setPaymentCurrency(utils.getString(jv, PAYMENTCURRENCY_INDEX));
        setAccountCurrency(utils.getString(jv, ACCOUNTCURRENCY_INDEX));
        setAccountNumber(utils.getString(jv, ACCOUNTNUMBER_INDEX));
        setAccountCompany(utils.getString(jv, ACCOUNTCOMPANY_INDEX));
        setReserveValueDate(utils.getString(jv, RESERVEVALUEDATE_INDEX));
        setTransactionCode(utils.getString(jv, TRANSACTIONCODE_INDEX));
    }

    /**
     * Fills the given FundDetails instead of this converter, reading the same seven positions at
     * the top level of the jVar.
     */
    public void fromJVar(FundDetails fundDetails, jVar jv) throws InvalidNestLevelException  {
        JVarUtils utils = new JVarUtils();
        fundDetails.setPaymentAmount(utils.getString(jv, PAYMENTAMOUNT_INDEX));
        fundDetails.setPaymentCurrency(utils.getString(jv, PAYMENTCURRENCY_INDEX));
        fundDetails.setAccountCurrency(utils.getString(jv, ACCOUNTCURRENCY_INDEX));
        fundDetails.setAccountNumber(utils.getString(jv, ACCOUNTNUMBER_INDEX));
        fundDetails.setAccountCompany(utils.getString(jv, ACCOUNTCOMPANY_INDEX));
        fundDetails.setReserveValueDate(utils.getString(jv, RESERVEVALUEDATE_INDEX));
        fundDetails.setTransactionCode(utils.getString(jv, TRANSACTIONCODE_INDEX));
    }

    /**
     * Reads a record held within field fieldNum: each value is requested by fieldNum followed by
     * its position. Example: with fieldNum 3, the account number is requested as (3, 4).
     */
    public void fromJVar(FundDetails fundDetails, jVar jv, int fieldNum) throws InvalidNestLevelException  {
        JVarUtils utils = new JVarUtils();
        fundDetails.setPaymentAmount(utils.getString(jv, fieldNum, PAYMENTAMOUNT_INDEX));
        fundDetails.setPaymentCurrency(utils.getString(jv, fieldNum, PAYMENTCURRENCY_INDEX));
        fundDetails.setAccountCurrency(utils.getString(jv, fieldNum, ACCOUNTCURRENCY_INDEX));
        fundDetails.setAccountNumber(utils.getString(jv, fieldNum, ACCOUNTNUMBER_INDEX));
        fundDetails.setAccountCompany(utils.getString(jv, fieldNum, ACCOUNTCOMPANY_INDEX));
        fundDetails.setReserveValueDate(utils.getString(jv, fieldNum, RESERVEVALUEDATE_INDEX));
        fundDetails.setTransactionCode(utils.getString(jv, fieldNum, TRANSACTIONCODE_INDEX));
    }

    /**
     * One level deeper again: each value is addressed by fieldNum, mvNum and its position.
     * Example: with fieldNum 2 and mvNum 5, the transaction code is requested as (2, 5, 7).
     */
    public void fromJVar(FundDetails fundDetails, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException  {
        JVarUtils utils = new JVarUtils();
        fundDetails.setPaymentAmount(utils.getString(jv, fieldNum, mvNum, PAYMENTAMOUNT_INDEX));
        fundDetails.setPaymentCurrency(utils.getString(jv, fieldNum, mvNum, PAYMENTCURRENCY_INDEX));
        fundDetails.setAccountCurrency(utils.getString(jv, fieldNum, mvNum, ACCOUNTCURRENCY_INDEX));
        fundDetails.setAccountNumber(utils.getString(jv, fieldNum, mvNum, ACCOUNTNUMBER_INDEX));
        fundDetails.setAccountCompany(utils.getString(jv, fieldNum, mvNum, ACCOUNTCOMPANY_INDEX));
        fundDetails.setReserveValueDate(utils.getString(jv, fieldNum, mvNum, RESERVEVALUEDATE_INDEX));
        fundDetails.setTransactionCode(utils.getString(jv, fieldNum, mvNum, TRANSACTIONCODE_INDEX));
    }

    /**
     * Reads a whole list held at the top level of the jVar. JVarUtils fills a temporary converter
     * list and is given a fresh converter as the JVarObject to build entries from. The results are
     * then appended to fundDetailsList as new FundDetails objects.
     */
    public void fromJVar(List<FundDetails> fundDetailsList, jVar jv) throws InvalidNestLevelException  {
        JVarUtils utils = new JVarUtils();
        List<FundDetailsConverter> fundDetailsConverterList = new ArrayList<>();
        utils.getJVarObjectList(jv, fundDetailsConverterList, new FundDetailsConverter());
        dataListFromConverterList(fundDetailsConverterList, fundDetailsList);
    }

    /**
     * Same as the top-level list read, but for a list stored within field fieldNum.
     */
    public void fromJVar(List<FundDetails> fundDetailsList, jVar jv, int fieldNum) throws InvalidNestLevelException  {
        JVarUtils utils = new JVarUtils();
        List<FundDetailsConverter> fundDetailsConverterList = new ArrayList<>();
        utils.getJVarObjectList(jv, fieldNum, fundDetailsConverterList, new FundDetailsConverter());
        dataListFromConverterList(fundDetailsConverterList, fundDetailsList);
    }

    /**
     * Sizes the temporary converter array by the jVar's attribute count, lets JVarUtils fill it,
     * then copies it slot by slot into fundDetailsArray. Example: a jVar reporting 4 attributes
     * needs a fundDetailsArray of 4 or more slots.
     */
    public void fromJVar(FundDetails[] fundDetailsArray, jVar jv) throws InvalidNestLevelException  {
        JVarUtils utils = new JVarUtils();
        FundDetailsConverter[] fundDetailsConverterArray = new FundDetailsConverter[utils.getNumberOfAttributes(jv)];
        utils.getJVarObjectArray(jv, fundDetailsConverterArray, new FundDetailsConverter());
        dataArrayFromConverterArray(fundDetailsConverterArray, fundDetailsArray);
    }

    /**
     * Like the top-level array read, but the array is sized by the number of values in field
     * fieldNum and filled from that field.
     */
    public void fromJVar(FundDetails[] fundDetailsArray, jVar jv, int fieldNum) throws InvalidNestLevelException  {
        JVarUtils utils = new JVarUtils();
        FundDetailsConverter[] fundDetailsConverterArray = new FundDetailsConverter[utils.getNumberOfValues(jv, fieldNum)];
        utils.getJVarObjectArray(jv, fieldNum, fundDetailsConverterArray, new FundDetailsConverter());
        dataArrayFromConverterArray(fundDetailsConverterArray, fundDetailsArray);
    }

    /**
     * Builds a new jVar from the factory and writes this converter's own seven values at positions
     * 1 to 7. The converter's state is not changed.
     */
    public jVar toJVar() throws InvalidNestLevelException  {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, PAYMENTAMOUNT_INDEX, paymentAmount);
        utils.setValue(jv, PAYMENTCURRENCY_INDEX, paymentCurrency);
        utils.setValue(jv, ACCOUNTCURRENCY_INDEX, accountCurrency);
        utils.setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
        utils.setValue(jv, ACCOUNTCOMPANY_INDEX, accountCompany);
        utils.setValue(jv, RESERVEVALUEDATE_INDEX, reserveValueDate);
        utils.setValue(jv, TRANSACTIONCODE_INDEX, transactionCode);
        return jv;
    }

    /**
     * Same layout as toJVar(), but the values come from the given FundDetails, so the result does
     * not depend on this instance's fields.
     */
    public jVar toJVar(FundDetails fundDetails) throws InvalidNestLevelException  {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, PAYMENTAMOUNT_INDEX, fundDetails.getPaymentAmount());
        utils.setValue(jv, PAYMENTCURRENCY_INDEX, fundDetails.getPaymentCurrency());
        utils.setValue(jv, ACCOUNTCURRENCY_INDEX, fundDetails.getAccountCurrency());
        utils.setValue(jv, ACCOUNTNUMBER_INDEX, fundDetails.getAccountNumber());
        utils.setValue(jv, ACCOUNTCOMPANY_INDEX, fundDetails.getAccountCompany());
        utils.setValue(jv, RESERVEVALUEDATE_INDEX, fundDetails.getReserveValueDate());
        utils.setValue(jv, TRANSACTIONCODE_INDEX, fundDetails.getTransactionCode());
        return jv;
    }

    /**
     * Writes each list element as a nested record, wrapping it in a new converter first because
     * setValue is given the converter object rather than seven strings. Example: a three-element
     * list fills positions 1, 2 and 3. An empty list returns the factory's jVar with nothing set.
     */
    public jVar toJVar(List<FundDetails> fundDetailsList) throws InvalidNestLevelException  {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < fundDetailsList.size(); i++) {
            FundDetailsConverter fundDetailsConverter = new FundDetailsConverter();
            dataToConverter(fundDetailsList.get(i), fundDetailsConverter);
            // The position is i + 1 because container positions count from 1 while the loop index
            // starts at 0.
            utils.setValue(jv, i + 1, fundDetailsConverter);
        }
        return jv;
    }

    /**
     * Array form of the list writer: element i goes to position i + 1. A null element throws
     * NullPointerException inside dataToConverter.
     */
    public jVar toJVar(FundDetails[] fundDetailsArray) throws InvalidNestLevelException  {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < fundDetailsArray.length; i++) {
            FundDetailsConverter fundDetailsConverter = new FundDetailsConverter();
            dataToConverter(fundDetailsArray[i], fundDetailsConverter);
            utils.setValue(jv, i + 1, fundDetailsConverter);
        }
        return jv;
    }

    /**
     * Factory hook for JVarObject. It returns a new converter rather than filling this one: empty
     * when jv is null, otherwise read from the jVar's positions 1 to 7.
     */
    @Override
    public JVarObject get(jVar jv) throws InvalidNestLevelException  {
        if (jv == null)
            return new FundDetailsConverter();
        return new FundDetailsConverter(jv);
    }


    /**
     * Overwrites this converter's values from a jVarClient. Unlike the jVar path, it uses the
     * instance returned by JVarClientUtils.getInstance(), fetched again for each value.
     */
    @Override
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException  {
        setPaymentAmount(JVarClientUtils.getInstance().getString(jv, PAYMENTAMOUNT_INDEX));
        setPaymentCurrency(JVarClientUtils.getInstance().getString(jv, PAYMENTCURRENCY_INDEX));
        setAccountCurrency(JVarClientUtils.getInstance().getString(jv, ACCOUNTCURRENCY_INDEX));
        setAccountNumber(JVarClientUtils.getInstance().getString(jv, ACCOUNTNUMBER_INDEX));
        setAccountCompany(JVarClientUtils.getInstance().getString(jv, ACCOUNTCOMPANY_INDEX));
        setReserveValueDate(JVarClientUtils.getInstance().getString(jv, RESERVEVALUEDATE_INDEX));
        setTransactionCode(JVarClientUtils.getInstance().getString(jv, TRANSACTIONCODE_INDEX));
    }

    /**
     * Client-side counterpart of fromJVar(FundDetails, jVar): fills the given FundDetails from
     * top-level positions 1 to 7.
     */
    public void fromJVarClient(FundDetails fundDetails, jVarClient jv) throws InvalidNestLevelException  {
        fundDetails.setPaymentAmount(JVarClientUtils.getInstance().getString(jv, PAYMENTAMOUNT_INDEX));
        fundDetails.setPaymentCurrency(JVarClientUtils.getInstance().getString(jv, PAYMENTCURRENCY_INDEX));
        fundDetails.setAccountCurrency(JVarClientUtils.getInstance().getString(jv, ACCOUNTCURRENCY_INDEX));
        fundDetails.setAccountNumber(JVarClientUtils.getInstance().getString(jv, ACCOUNTNUMBER_INDEX));
        fundDetails.setAccountCompany(JVarClientUtils.getInstance().getString(jv, ACCOUNTCOMPANY_INDEX));
        fundDetails.setReserveValueDate(JVarClientUtils.getInstance().getString(jv, RESERVEVALUEDATE_INDEX));
        fundDetails.setTransactionCode(JVarClientUtils.getInstance().getString(jv, TRANSACTIONCODE_INDEX));
    }

    /**
     * Reads the seven values of a record held within field fieldNum, each addressed by fieldNum
     * and its position.
     */
    public void fromJVarClient(FundDetails fundDetails, jVarClient jv, int fieldNum) throws InvalidNestLevelException  {
        fundDetails.setPaymentAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, PAYMENTAMOUNT_INDEX));
        fundDetails.setPaymentCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, PAYMENTCURRENCY_INDEX));
        fundDetails.setAccountCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTCURRENCY_INDEX));
        fundDetails.setAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTNUMBER_INDEX));
        fundDetails.setAccountCompany(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTCOMPANY_INDEX));
        fundDetails.setReserveValueDate(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVEVALUEDATE_INDEX));
        fundDetails.setTransactionCode(JVarClientUtils.getInstance().getString(jv, fieldNum, TRANSACTIONCODE_INDEX));
    }

    /**
     * Reads a record nested under fieldNum and mvNum, passing both numbers ahead of each position.
     */
    public void fromJVarClient(FundDetails fundDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException  {
        fundDetails.setPaymentAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PAYMENTAMOUNT_INDEX));
        fundDetails.setPaymentCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PAYMENTCURRENCY_INDEX));
        fundDetails.setAccountCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTCURRENCY_INDEX));
        fundDetails.setAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTNUMBER_INDEX));
        fundDetails.setAccountCompany(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTCOMPANY_INDEX));
        fundDetails.setReserveValueDate(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RESERVEVALUEDATE_INDEX));
        fundDetails.setTransactionCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, TRANSACTIONCODE_INDEX));
    }

    /**
     * Top-level list read. JVarClientUtils fills a temporary converter list, given a fresh
     * converter to build entries from, and each entry is appended to fundDetailsList as a new
     * FundDetails.
     */
    public void fromJVarClient(List<FundDetails> fundDetailsList, jVarClient jv) throws InvalidNestLevelException  {
        List<FundDetailsConverter> fundDetailsConverterList = new ArrayList<>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fundDetailsConverterList, new FundDetailsConverter());
        dataListFromConverterList(fundDetailsConverterList, fundDetailsList);
    }

    /**
     * List read restricted to field fieldNum of the jVarClient. The prior contents of
     * fundDetailsList are kept.
     */
    public void fromJVarClient(List<FundDetails> fundDetailsList, jVarClient jv, int fieldNum) throws InvalidNestLevelException  {
        List<FundDetailsConverter> fundDetailsConverterList = new ArrayList<>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, fundDetailsConverterList, new FundDetailsConverter());
        dataListFromConverterList(fundDetailsConverterList, fundDetailsList);
    }

    /**
     * The temporary array is sized by the client's attribute count. fundDetailsArray must hold at
     * least that many slots for the copy that follows.
     */
    public void fromJVarClient(FundDetails[] fundDetailsArray, jVarClient jv) throws InvalidNestLevelException  {
        FundDetailsConverter[] fundDetailsConverterArray = new FundDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fundDetailsConverterArray, new FundDetailsConverter());
        dataArrayFromConverterArray(fundDetailsConverterArray, fundDetailsArray);
    }

    /**
     * Array read sized by the number of values in field fieldNum. The same minimum-length rule
     * applies to fundDetailsArray.
     */
    public void fromJVarClient(FundDetails[] fundDetailsArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException  {
        FundDetailsConverter[] fundDetailsConverterArray = new FundDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, fundDetailsConverterArray, new FundDetailsConverter());
        dataArrayFromConverterArray(fundDetailsConverterArray, fundDetailsArray);
    }

    /**
     * Writes this converter's seven values at positions 1 to 7 of a new jVarClient from
     * jVarClientFactory.
     */
    @Override
    public jVarClient toJVarClient() throws InvalidNestLevelException  {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, PAYMENTAMOUNT_INDEX, paymentAmount);
        JVarClientUtils.getInstance().setValue(jv, PAYMENTCURRENCY_INDEX, paymentCurrency);
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTCURRENCY_INDEX, accountCurrency);
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTCOMPANY_INDEX, accountCompany);
        JVarClientUtils.getInstance().setValue(jv, RESERVEVALUEDATE_INDEX, reserveValueDate);
        JVarClientUtils.getInstance().setValue(jv, TRANSACTIONCODE_INDEX, transactionCode);
        return jv;
    }

    /**
     * Writes the given FundDetails rather than this instance, using the same seven positions.
     */
    public jVarClient toJVarClient(FundDetails fundDetails) throws InvalidNestLevelException  {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, PAYMENTAMOUNT_INDEX, fundDetails.getPaymentAmount());
        JVarClientUtils.getInstance().setValue(jv, PAYMENTCURRENCY_INDEX, fundDetails.getPaymentCurrency());
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTCURRENCY_INDEX, fundDetails.getAccountCurrency());
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, fundDetails.getAccountNumber());
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTCOMPANY_INDEX, fundDetails.getAccountCompany());
        JVarClientUtils.getInstance().setValue(jv, RESERVEVALUEDATE_INDEX, fundDetails.getReserveValueDate());
        JVarClientUtils.getInstance().setValue(jv, TRANSACTIONCODE_INDEX, fundDetails.getTransactionCode());
        return jv;
    }

    /**
     * Each element becomes a converter stored at position i + 1 of a new jVarClient. For example,
     * the second list element lands at position 2.
     */
    public jVarClient toJVarClient(List<FundDetails> fundDetailsList) throws InvalidNestLevelException  {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < fundDetailsList.size(); i++) {
            FundDetailsConverter fundDetailsConverter = new FundDetailsConverter();
            dataToConverter(fundDetailsList.get(i), fundDetailsConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, fundDetailsConverter);
        }
        return jv;
    }

    /**
     * Array form of the client list writer, using the same i + 1 numbering.
     */
    public jVarClient toJVarClient(FundDetails[] fundDetailsArray) throws InvalidNestLevelException  {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < fundDetailsArray.length; i++) {
            FundDetailsConverter fundDetailsConverter = new FundDetailsConverter();
            dataToConverter(fundDetailsArray[i], fundDetailsConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, fundDetailsConverter);
        }
        return jv;
    }

    /**
     * Factory hook for JVarClientObject. A null argument yields an empty converter; anything else
     * yields a new converter filled through fromJVarClient.
     */
    @Override
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException  {
        if (jv == null)
            return new FundDetailsConverter();
        return new FundDetailsConverter(jv);
    }

    /**
     * Overwrites this converter's values from positions 1 to 7 of the JDynArray, using the
     * JDynUtils instance from getInstance().
     */
    @Override
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException  {
        setPaymentAmount(JDynUtils.getInstance().getString(jd, PAYMENTAMOUNT_INDEX));
        setPaymentCurrency(JDynUtils.getInstance().getString(jd, PAYMENTCURRENCY_INDEX));
        setAccountCurrency(JDynUtils.getInstance().getString(jd, ACCOUNTCURRENCY_INDEX));
        setAccountNumber(JDynUtils.getInstance().getString(jd, ACCOUNTNUMBER_INDEX));
        setAccountCompany(JDynUtils.getInstance().getString(jd, ACCOUNTCOMPANY_INDEX));
        setReserveValueDate(JDynUtils.getInstance().getString(jd, RESERVEVALUEDATE_INDEX));
        setTransactionCode(JDynUtils.getInstance().getString(jd, TRANSACTIONCODE_INDEX));
    }

    /**
     * Fills the given FundDetails from the top-level positions of the JDynArray. This converter is
     * left unchanged.
     */
    public void fromJDyn(FundDetails fundDetails, JDynArray jd) throws InvalidNestLevelException  {
        fundDetails.setPaymentAmount(JDynUtils.getInstance().getString(jd, PAYMENTAMOUNT_INDEX));
        fundDetails.setPaymentCurrency(JDynUtils.getInstance().getString(jd, PAYMENTCURRENCY_INDEX));
        fundDetails.setAccountCurrency(JDynUtils.getInstance().getString(jd, ACCOUNTCURRENCY_INDEX));
        fundDetails.setAccountNumber(JDynUtils.getInstance().getString(jd, ACCOUNTNUMBER_INDEX));
        fundDetails.setAccountCompany(JDynUtils.getInstance().getString(jd, ACCOUNTCOMPANY_INDEX));
        fundDetails.setReserveValueDate(JDynUtils.getInstance().getString(jd, RESERVEVALUEDATE_INDEX));
        fundDetails.setTransactionCode(JDynUtils.getInstance().getString(jd, TRANSACTIONCODE_INDEX));
    }

    /**
     * Reads the record stored within field fieldNum, each value addressed by fieldNum and its
     * position.
     */
    public void fromJDyn(FundDetails fundDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
        fundDetails.setPaymentAmount(JDynUtils.getInstance().getString(jd, fieldNum, PAYMENTAMOUNT_INDEX));
        fundDetails.setPaymentCurrency(JDynUtils.getInstance().getString(jd, fieldNum, PAYMENTCURRENCY_INDEX));
        fundDetails.setAccountCurrency(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTCURRENCY_INDEX));
        fundDetails.setAccountNumber(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTNUMBER_INDEX));
        fundDetails.setAccountCompany(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTCOMPANY_INDEX));
        fundDetails.setReserveValueDate(JDynUtils.getInstance().getString(jd, fieldNum, RESERVEVALUEDATE_INDEX));
        fundDetails.setTransactionCode(JDynUtils.getInstance().getString(jd, fieldNum, TRANSACTIONCODE_INDEX));
    }

    /**
     * Reads the record at field fieldNum, value valueNum, passing both ahead of each position. The
     * array overload at the same depth calls this for its single entry.
     */
    public void fromJDyn(FundDetails fundDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
        fundDetails.setPaymentAmount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PAYMENTAMOUNT_INDEX));
        fundDetails.setPaymentCurrency(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PAYMENTCURRENCY_INDEX));
        fundDetails.setAccountCurrency(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTCURRENCY_INDEX));
        fundDetails.setAccountNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTNUMBER_INDEX));
        fundDetails.setAccountCompany(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTCOMPANY_INDEX));
        fundDetails.setReserveValueDate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RESERVEVALUEDATE_INDEX));
        fundDetails.setTransactionCode(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, TRANSACTIONCODE_INDEX));
    }

    /**
     * Top-level list read through JDynUtils, with a fresh converter handed over to build entries.
     * The results are appended to fundDetailsList.
     */
    public void fromJDyn(List<FundDetails> fundDetailsList, JDynArray jd) throws InvalidNestLevelException  {
        List<FundDetailsConverter> fundDetailsConverterList = new ArrayList<>();
        JDynUtils.getInstance().getJDynObjectList(jd, fundDetailsConverterList, new FundDetailsConverter());
        dataListFromConverterList(fundDetailsConverterList, fundDetailsList);
    }

    /**
     * List read from within field fieldNum; earlier entries of fundDetailsList stay in place.
     */
    public void fromJDyn(List<FundDetails> fundDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
        List<FundDetailsConverter> fundDetailsConverterList = new ArrayList<>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, fundDetailsConverterList, new FundDetailsConverter());
        dataListFromConverterList(fundDetailsConverterList, fundDetailsList);
    }

    /**
     * List read from within field fieldNum, value valueNum. It is still delegated to JDynUtils,
     * unlike the array form at the same depth, which reads at most one entry itself.
     */
    public void fromJDyn(List<FundDetails> fundDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
        List<FundDetailsConverter> fundDetailsConverterList = new ArrayList<>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, fundDetailsConverterList, new FundDetailsConverter());
        dataListFromConverterList(fundDetailsConverterList, fundDetailsList);
    }

    /**
     * Sizes the temporary array from the JDynArray's own getNumberOfAttributes, then copies into
     * fundDetailsArray, which needs at least that many slots.
     */
    public void fromJDyn(FundDetails[] fundDetailsArray, JDynArray jd) throws InvalidNestLevelException  {
        FundDetailsConverter[] fundDetailsConverterArray = new FundDetailsConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, fundDetailsConverterArray, new FundDetailsConverter());
        dataArrayFromConverterArray(fundDetailsConverterArray, fundDetailsArray);
    }

    /**
     * Sized by getNumberOfValues(fieldNum). The copy then fills fundDetailsArray from slot 0
     * upward.
     */
    public void fromJDyn(FundDetails[] fundDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
        FundDetailsConverter[] fundDetailsConverterArray = new FundDetailsConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, fundDetailsConverterArray, new FundDetailsConverter());
        dataArrayFromConverterArray(fundDetailsConverterArray, fundDetailsArray);
    }

    /**
     * Example: three sub-values counted gives Math.min(1, 3) = 1, so one record is read. Zero
     * counted gives no iteration and leaves the array untouched.
     */
    public void fromJDyn(FundDetails[] fundDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
        // Reads the entry at the given field and value once when any sub-value is counted there,
        // writing it into slot 0. The caller must then supply an array of at least one slot.
        for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
            FundDetails fundDetails = new FundDetails();
            fromJDyn(fundDetails, jd, fieldNum, valueNum);
            // The slot is i - 1 because the loop counts from 1 while array slots count from 0.
            // Since i is at most 1, only slot 0 is ever written.
            fundDetailsArray[i - 1] = fundDetails;
        }
    }

    /**
     * Writes this converter's values into a new JDynArray at positions 1 to 7, passing the strings
     * as they are.
     */
    @Override
    public JDynArray toJDyn() throws InvalidNestLevelException  {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, PAYMENTAMOUNT_INDEX, paymentAmount);
        JDynUtils.getInstance().setValue(jd, PAYMENTCURRENCY_INDEX, paymentCurrency);
        JDynUtils.getInstance().setValue(jd, ACCOUNTCURRENCY_INDEX, accountCurrency);
        JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX, accountNumber);
        JDynUtils.getInstance().setValue(jd, ACCOUNTCOMPANY_INDEX, accountCompany);
        JDynUtils.getInstance().setValue(jd, RESERVEVALUEDATE_INDEX, reserveValueDate);
        JDynUtils.getInstance().setValue(jd, TRANSACTIONCODE_INDEX, transactionCode);
        return jd;
    }

    /**
     * Same layout for a given FundDetails, but each getter result first goes through
     * JDynUtils.getStringValue before being set. The instance-based toJDyn() skips that step.
     */
    public JDynArray toJDyn(FundDetails fundDetails) throws InvalidNestLevelException  {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, PAYMENTAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getPaymentAmount()));
        JDynUtils.getInstance().setValue(jd, PAYMENTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getPaymentCurrency()));
        JDynUtils.getInstance().setValue(jd, ACCOUNTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getAccountCurrency()));
        JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getAccountNumber()));
        JDynUtils.getInstance().setValue(jd, ACCOUNTCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getAccountCompany()));
        JDynUtils.getInstance().setValue(jd, RESERVEVALUEDATE_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getReserveValueDate()));
        JDynUtils.getInstance().setValue(jd, TRANSACTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getTransactionCode()));
        return jd;
    }

    /**
     * Writes into the caller's JDynArray instead of creating one. Each value is set under field
     * fieldNum at its position, so one record can occupy a single field of a larger array.
     * Example: with fieldNum 2, the account currency goes to (2, 3). A null fundDetails throws
     * NullPointerException on the first getter.
     */
    public void toJDyn(FundDetails fundDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
        JDynUtils.getInstance().setValue(jd, fieldNum, PAYMENTAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getPaymentAmount()));
        JDynUtils.getInstance().setValue(jd, fieldNum, PAYMENTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getPaymentCurrency()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getAccountCurrency()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getAccountNumber()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getAccountCompany()));
        JDynUtils.getInstance().setValue(jd, fieldNum, RESERVEVALUEDATE_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getReserveValueDate()));
        JDynUtils.getInstance().setValue(jd, fieldNum, TRANSACTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getTransactionCode()));
    }

    /**
     * Writes one level deeper, under field fieldNum and value valueNum. toJDyn(array, jd,
     * fieldNum) uses this with valueNum set to i + 1.
     */
    public void toJDyn(FundDetails fundDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PAYMENTAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getPaymentAmount()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PAYMENTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getPaymentCurrency()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getAccountCurrency()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getAccountNumber()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getAccountCompany()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RESERVEVALUEDATE_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getReserveValueDate()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TRANSACTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(fundDetails.getTransactionCode()));
    }

    /**
     * Copies the list into new converters and hands them to JDynUtils.setJDynObjectList to build a
     * new top-level JDynArray.
     */
    public JDynArray toJDyn(List<FundDetails> fundDetailsList) throws InvalidNestLevelException  {
        JDynArray jd = new JDynArray();
        List<FundDetailsConverter> fundDetailsConverterList = new ArrayList<>();
        dataListToConverterList(fundDetailsList, fundDetailsConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fundDetailsConverterList);
        return jd;
    }

    /**
     * Same conversion, but the converters are written under field fieldNum of the caller's
     * JDynArray.
     */
    public void toJDyn(List<FundDetails> fundDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
        List<FundDetailsConverter> fundDetailsConverterList = new ArrayList<>();
        dataListToConverterList(fundDetailsList, fundDetailsConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, fundDetailsConverterList);
    }

    /**
     * A list cannot be nested this deep. Any non-empty list is rejected with
     * InvalidNestLevelException via illegalNestLevel, and nothing is written. An empty list
     * instead inserts an empty string at (fieldNum, valueNum, 1) of the caller's array.
     */
    public void toJDyn(List<FundDetails> fundDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
        if (fundDetailsList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Element i is written as a whole record under field i + 1, with its seven values at positions
     * 1 to 7 of that field. Example: a two-element array puts the first record in field 1 and the
     * second in field 2. A null element throws NullPointerException on its first getter.
     */
    public JDynArray toJDyn(FundDetails[] fundDetailsArray) throws InvalidNestLevelException  {
        JDynArray jd = new JDynArray();
        for (int i = 0; i < fundDetailsArray.length; i++) {
            toJDyn(fundDetailsArray[i], jd, i + 1);
        }
        return jd;
    }

    /**
     * Places element i at value i + 1 of field fieldNum, so the array's records sit side by side
     * within one field of the caller's JDynArray. Example: element 0 goes to (fieldNum, 1), and
     * element 1 to (fieldNum, 2).
     */
    public void toJDyn(FundDetails[] fundDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
        for (int i = 0; i < fundDetailsArray.length; i++) {
         toJDyn(fundDetailsArray[i], jd, fieldNum, i + 1);
        }
    }

    /**
     * Same depth rule as the list overload: a non-empty array throws InvalidNestLevelException,
     * while an empty one inserts an empty string at (fieldNum, valueNum, 1).
     */
    public void toJDyn(FundDetails[] fundDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
        if (fundDetailsArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Always throws InvalidNestLevelException with the given message and never returns normally.
     * The callers' else branches are therefore the only path that writes.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException  {
        throw new InvalidNestLevelException(errorMessage);
    }
    /**
     * Factory hook for JDynObject. It returns a new converter: empty for a null JDynArray,
     * otherwise filled through fromJDyn.
     */
    @Override
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException  {
        if (jd == null)
            return new FundDetailsConverter();
        return new FundDetailsConverter(jd);
    }

}
