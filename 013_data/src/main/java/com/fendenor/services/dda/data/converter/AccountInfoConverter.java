/*
 * Converts one account record between an AccountInfo bean and three multi-valued record forms:
 * jVar, jVarClient and JDynArray. Each field sits at a fixed position from 1 to 8 inside a record,
 * and the bankSpecific position is read and written by LocalReferenceConverter. An instance also
 * holds its own copy of the eight fields: the no-argument to* methods and the single-argument
 * from* methods work on that copy, and the overloads that take an AccountInfo borrow its
 * accountCompany list as a scratch buffer. List and array overloads build a converter for each
 * element and copy fields with the data* methods. Most overloads that name a sub-value position
 * throw InvalidNestLevelException.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.AccountInfo;
import com.fendenor.services.dda.data.LocalReference;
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
 * One instance carries one record's eight fields. Each get method creates a new instance, so the
 * utilities can receive a fresh converter for each element, while the conversion overloads that
 * take an AccountInfo leave the bean's data outside this object.
 */
public class AccountInfoConverter implements JVarObject, JVarClientObject, JDynObject {

  /**
   * These numbers are each field's position inside one record. Top-level methods use them as
   * attribute numbers, and the fieldNum overloads use them one level down inside field fieldNum,
   * so renumbering one constant moves that field in every format and every direction at once.
   */
  final int ACCOUNTCOMPANY_INDEX = 1;

  final int ACCOUNTNUMBER_INDEX = 2;

  final int BANKSPECIFIC_INDEX = 3;

  final int SOURCESYSTEM_INDEX = 4;

  final int DEBITTXNCODE_INDEX = 5;

  final int CREDITTXNCODE_INDEX = 6;

  final int AMOUNT_INDEX = 7;

  final int CHEKACCLOSURE_INDEX = 8;

  /**
   * This is the only field that holds several values at one position. The AccountInfo overloads
   * clear and refill it as scratch space, so its contents change even when those calls target a
   * different bean.
   */
  private List<String> accountCompany;

  private String accountNumber;

  /**
   * fromJVar, fromJVarClient and fromJDyn fill this object in place and do not replace it, so a
   * reference taken earlier through getBankSpecific sees the newly read values.
   */
  private LocalReference bankSpecific;

  private String sourceSystem;

  private String debitTxnCode;

  private String creditTxnCode;

  private String amount;

  private String chekAcClosure;

  /**
   * A blank converter has an empty list, empty strings and an empty LocalReference, and toJVar,
   * toJVarClient and toJDyn can serialize it as it is.
   */
  public AccountInfoConverter() {
    init();
  }

  /**
   * The parsing constructors must call this before reading, because the from* methods fill
   * accountCompany and bankSpecific in place and would otherwise receive null.
   */
  private void init() {
    accountCompany = new ArrayList<String>();
    accountNumber = "";
    bankSpecific = new LocalReference();
    sourceSystem = "";
    debitTxnCode = "";
    creditTxnCode = "";
    amount = "";
    chekAcClosure = "";
  }

  /**
   * Builds a converter whose fields hold the record read from jv at positions 1 to 8. A malformed
   * nesting surfaces as InvalidNestLevelException.
   */
  public AccountInfoConverter(jVar jv) throws InvalidNestLevelException {
    init();
    fromJVar(jv);
  }

  public AccountInfoConverter(jVarClient jv) throws InvalidNestLevelException {
    init();
    fromJVarClient(jv);
  }

  public AccountInfoConverter(JDynArray jd) throws InvalidNestLevelException {
    init();
    fromJDyn(jd);
  }

  /**
   * Returns a new array each time, so writing into the result does not change this converter's
   * list.
   */
  public String[] getAccountCompany() {
    return accountCompany.toArray(new String[0]);
  }

  public String getAccountNumber() {
    return accountNumber;
  }

  /**
   * Returns the held object itself, not a copy. Changes a caller makes through it show up in the
   * next toJVar, toJVarClient or toJDyn call.
   */
  public LocalReference getBankSpecific() {
    return bankSpecific;
  }

  public String getSourceSystem() {
    return sourceSystem;
  }

  public String getDebitTxnCode() {
    return debitTxnCode;
  }

  public String getCreditTxnCode() {
    return creditTxnCode;
  }

  public String getAmount() {
    return amount;
  }

  public String getChekAcClosure() {
    return chekAcClosure;
  }

  /**
   * Clears the list, then adds the array's elements, so it replaces the list and never appends.
   * Passing in this converter's own toArray snapshot, as the from* methods do, is fine because the
   * snapshot is taken before the clear.
   */
  public void setAccountCompany(String[] newAccountCompany) {
    accountCompany.clear();
    Collections.addAll(accountCompany, newAccountCompany);
  }

  public void setAccountNumber(String newAccountNumber) {
    accountNumber = newAccountNumber;
  }

  /**
   * Stores the reference as given, so the converter and the caller share one LocalReference from
   * then on.
   */
  public void setBankSpecific(LocalReference newBankSpecific) {
    bankSpecific = newBankSpecific;
  }

  public void setSourceSystem(String newSourceSystem) {
    sourceSystem = newSourceSystem;
  }

  public void setDebitTxnCode(String newDebitTxnCode) {
    debitTxnCode = newDebitTxnCode;
  }

  public void setCreditTxnCode(String newCreditTxnCode) {
    creditTxnCode = newCreditTxnCode;
  }

  public void setAmount(String newAmount) {
    amount = newAmount;
  }

  public void setChekAcClosure(String newChekAcClosure) {
    chekAcClosure = newChekAcClosure;
  }

  /**
   * Copies the source into target field by field and ignores this instance's own state. The
   * company strings are copied into target's list, but target shares the source's LocalReference
   * object.
   */
  public void dataToConverter(AccountInfo source, AccountInfoConverter target)
      throws InvalidNestLevelException {
    target.setAccountCompany(source.getAccountCompany());
    target.setAccountNumber(source.getAccountNumber());
    target.setBankSpecific(source.getBankSpecific());
    target.setSourceSystem(source.getSourceSystem());
    target.setDebitTxnCode(source.getDebitTxnCode());
    target.setCreditTxnCode(source.getCreditTxnCode());
    target.setAmount(source.getAmount());
    target.setChekAcClosure(source.getChekAcClosure());
  }

  /**
   * target gets a fresh array from source.getAccountCompany() but the same LocalReference instance
   * as source, so an edit to bankSpecific on either side affects both.
   */
  public void dataFromConverter(AccountInfoConverter source, AccountInfo target)
      throws InvalidNestLevelException {
    target.setAccountCompany(source.getAccountCompany());
    target.setAccountNumber(source.getAccountNumber());
    target.setBankSpecific(source.getBankSpecific());
    target.setSourceSystem(source.getSourceSystem());
    target.setDebitTxnCode(source.getDebitTxnCode());
    target.setCreditTxnCode(source.getCreditTxnCode());
    target.setAmount(source.getAmount());
    target.setChekAcClosure(source.getChekAcClosure());
  }

  /**
   * Appends to targetList without clearing it. An empty source adds nothing, and a list holding 2
   * beans adds 2 new converters after any existing entries.
   */
  public void dataListToConverterList(List<AccountInfo> sourceList,
      List<AccountInfoConverter> targetList) throws InvalidNestLevelException {
    for (int i = 0; i < sourceList.size(); i++) {
      AccountInfoConverter accountInfoConverter = new AccountInfoConverter();
      dataToConverter(sourceList.get(i), accountInfoConverter);
      targetList.add(accountInfoConverter);
    }
  }

  /**
   * Adds one new bean for each converter to the end of targetList. The list overloads of fromJVar,
   * fromJVarClient and fromJDyn rely on this, so the caller's list grows rather than being
   * replaced.
   */
  public void dataListFromConverterList(List<AccountInfoConverter> sourceList,
      List<AccountInfo> targetList) throws InvalidNestLevelException {
    for (int i = 0; i < sourceList.size(); i++) {
      AccountInfo accountInfo = new AccountInfo();
      dataFromConverter(sourceList.get(i), accountInfo);
      targetList.add(accountInfo);
    }
  }

  /**
   * targetArray must be at least as long as sourceArray, or the loop fails with
   * ArrayIndexOutOfBoundsException. Extra slots beyond sourceArray.length are left untouched.
   */
  public void dataArrayToConverterArray(AccountInfo[] sourceArray,
      AccountInfoConverter[] targetArray) throws InvalidNestLevelException {
    for (int i = 0; i < sourceArray.length; i++) {
      AccountInfoConverter accountInfoConverter = new AccountInfoConverter();
      dataToConverter(sourceArray[i], accountInfoConverter);
      targetArray[i] = accountInfoConverter;
    }
  }

  /**
   * Slot i of targetArray receives a new bean built from sourceArray[i]. A null converter element
   * fails in dataFromConverter when its getters are called.
   */
  public void dataArrayFromConverterArray(AccountInfoConverter[] sourceArray,
      AccountInfo[] targetArray) throws InvalidNestLevelException {
    for (int i = 0; i < sourceArray.length; i++) {
      AccountInfo accountInfo = new AccountInfo();
      dataFromConverter(sourceArray[i], accountInfo);
      targetArray[i] = accountInfo;
    }
  }

  /**
   * Reads positions 1 to 8 of jv into this converter's own fields. The company list and
   * bankSpecific are filled in place, and the other six strings are replaced.
   */
  public void fromJVar(jVar jv) throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();
    utils.getStringList(jv, ACCOUNTCOMPANY_INDEX, accountCompany);
    // Round-trips the list through an array so the list is rebuilt through the public setter. The
    // array is taken before setAccountCompany clears the list.
    setAccountCompany(accountCompany.toArray(new String[0]));
    setAccountNumber(utils.getString(jv, ACCOUNTNUMBER_INDEX));
    LocalReferenceConverter objbankSpecificLocalReferenceConverter =
        new LocalReferenceConverter();
    // The nested reader writes directly into the existing bankSpecific object, so the following
    // setBankSpecific call reassigns the same reference.
    objbankSpecificLocalReferenceConverter.fromJVar(bankSpecific, jv, BANKSPECIFIC_INDEX);
    setBankSpecific(bankSpecific);
    setSourceSystem(utils.getString(jv, SOURCESYSTEM_INDEX));
    setDebitTxnCode(utils.getString(jv, DEBITTXNCODE_INDEX));
    setCreditTxnCode(utils.getString(jv, CREDITTXNCODE_INDEX));
    setAmount(utils.getString(jv, AMOUNT_INDEX));
    setChekAcClosure(utils.getString(jv, CHEKACCLOSURE_INDEX));
  }

  /**
   * Reads a record into the given AccountInfo. It uses this converter's own accountCompany list
   * as scratch space. As a result, this converter's state changes as well, and accountInfo
   * receives a new bankSpecific instance.
   */
  public void fromJVar(AccountInfo accountInfo, jVar jv) throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();
    // Empties the borrowed list first so that companies left from an earlier record or call cannot
    // carry over into this bean.
    accountCompany.clear();
    utils.getStringList(jv, ACCOUNTCOMPANY_INDEX, accountCompany);
    accountInfo.setAccountCompany(accountCompany.toArray(new String[0]));
    accountInfo.setAccountNumber(utils.getString(jv, ACCOUNTNUMBER_INDEX));
    // This local variable hides the field of the same name, so the converter's own bankSpecific
    // stays untouched and the bean receives a separate object.
    LocalReference bankSpecific = new LocalReference();
    LocalReferenceConverter objbankSpecificLocalReferenceConverter =
        new LocalReferenceConverter();
    objbankSpecificLocalReferenceConverter.fromJVar(bankSpecific, jv, BANKSPECIFIC_INDEX);
    accountInfo.setBankSpecific(bankSpecific);
    accountInfo.setSourceSystem(utils.getString(jv, SOURCESYSTEM_INDEX));
    accountInfo.setDebitTxnCode(utils.getString(jv, DEBITTXNCODE_INDEX));
    accountInfo.setCreditTxnCode(utils.getString(jv, CREDITTXNCODE_INDEX));
    accountInfo.setAmount(utils.getString(jv, AMOUNT_INDEX));
    accountInfo.setChekAcClosure(utils.getString(jv, CHEKACCLOSURE_INDEX));
  }

  /**
   * Reads a record stored inside field fieldNum of jv, with each of the eight positions read one
   * level down, for example (fieldNum, 2) for the account number. Like the two-argument form, it
   * uses this converter's list as scratch space.
   */
  public void fromJVar(AccountInfo accountInfo, jVar jv, int fieldNum)
      throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();
    accountCompany.clear();
    utils.getStringList(jv, fieldNum, ACCOUNTCOMPANY_INDEX, accountCompany);
    accountInfo.setAccountCompany(accountCompany.toArray(new String[0]));
    accountInfo.setAccountNumber(utils.getString(jv, fieldNum, ACCOUNTNUMBER_INDEX));
    LocalReference bankSpecific = new LocalReference();
    LocalReferenceConverter objbankSpecificLocalReferenceConverter =
        new LocalReferenceConverter();
    objbankSpecificLocalReferenceConverter.fromJVar(bankSpecific, jv, fieldNum, BANKSPECIFIC_INDEX);
    accountInfo.setBankSpecific(bankSpecific);
    accountInfo.setSourceSystem(utils.getString(jv, fieldNum, SOURCESYSTEM_INDEX));
    accountInfo.setDebitTxnCode(utils.getString(jv, fieldNum, DEBITTXNCODE_INDEX));
    accountInfo.setCreditTxnCode(utils.getString(jv, fieldNum, CREDITTXNCODE_INDEX));
    accountInfo.setAmount(utils.getString(jv, fieldNum, AMOUNT_INDEX));
    accountInfo.setChekAcClosure(utils.getString(jv, fieldNum, CHEKACCLOSURE_INDEX));
  }

  /**
   * Always throws. One level deeper, accountCompany would need a level below sub-value to hold its
   * several strings, so the record cannot be placed there. Nothing is read from jv.
   */
  public void fromJVar(AccountInfo accountInfo, jVar jv, int fieldNum, int mvNum)
      throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();
    illegalNestLevel("accountCompany of type List<String> can not be converted from single sub-value");
  }

  /**
   * Reads every record in jv into converters, then adds the converted beans to the end of
   * accountInfoList. Entries already in the list stay. A blank converter goes to the utility next
   * to the list.
   */
  public void fromJVar(List<AccountInfo> accountInfoList, jVar jv) throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();
    List<AccountInfoConverter> accountInfoConverterList = new ArrayList<AccountInfoConverter>();
    utils.getJVarObjectList(jv, accountInfoConverterList, new AccountInfoConverter());
    dataListFromConverterList(accountInfoConverterList, accountInfoList);
  }

  public void fromJVar(List<AccountInfo> accountInfoList, jVar jv, int fieldNum)
      throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();
    List<AccountInfoConverter> accountInfoConverterList = new ArrayList<AccountInfoConverter>();
    utils.getJVarObjectList(jv, fieldNum, accountInfoConverterList, new AccountInfoConverter());
    dataListFromConverterList(accountInfoConverterList, accountInfoList);
  }

  /**
   * The converter array has one slot for each attribute of jv, so each top-level attribute counts
   * as one record. accountInfoArray must have at least that many slots; for 3 attributes, slots 0
   * to 2 are written.
   */
  public void fromJVar(AccountInfo[] accountInfoArray, jVar jv)
      throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();
    AccountInfoConverter[] accountInfoConverterArray =
        new AccountInfoConverter[utils.getNumberOfAttributes(jv)];
    utils.getJVarObjectArray(jv, accountInfoConverterArray, new AccountInfoConverter());
    dataArrayFromConverterArray(accountInfoConverterArray, accountInfoArray);
  }

  /**
   * Same as the array form above, except that each value of field fieldNum is one record and the
   * count comes from getNumberOfValues(jv, fieldNum).
   */
  public void fromJVar(AccountInfo[] accountInfoArray, jVar jv, int fieldNum)
      throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();
    AccountInfoConverter[] accountInfoConverterArray =
        new AccountInfoConverter[utils.getNumberOfValues(jv, fieldNum)];
    utils.getJVarObjectArray(jv, fieldNum, accountInfoConverterArray, new AccountInfoConverter());
    dataArrayFromConverterArray(accountInfoConverterArray, accountInfoArray);
  }

  /**
   * Serializes this converter's own fields into a new jVar. bankSpecific is first turned into its
   * own jVar and then stored at position 3.
   */
  public jVar toJVar() throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();
    jVar jv = jVarFactory.get();
    utils.setValue(jv, ACCOUNTCOMPANY_INDEX, accountCompany);
    utils.setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
    LocalReferenceConverter bankSpecificConverterObj = new LocalReferenceConverter();
    utils.setValue(jv, BANKSPECIFIC_INDEX, bankSpecificConverterObj.toJVar(bankSpecific));
    utils.setValue(jv, SOURCESYSTEM_INDEX, sourceSystem);
    utils.setValue(jv, DEBITTXNCODE_INDEX, debitTxnCode);
    utils.setValue(jv, CREDITTXNCODE_INDEX, creditTxnCode);
    utils.setValue(jv, AMOUNT_INDEX, amount);
    utils.setValue(jv, CHEKACCLOSURE_INDEX, chekAcClosure);
    return jv;
  }

  /**
   * Serializes the bean without touching this converter's state. Arrays.asList gives a fixed-size
   * view over the bean's company array rather than a copy.
   */
  public jVar toJVar(AccountInfo accountInfo) throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();
    jVar jv = jVarFactory.get();
    utils.setValue(jv, ACCOUNTCOMPANY_INDEX, Arrays.asList(accountInfo.getAccountCompany()));
    utils.setValue(jv, ACCOUNTNUMBER_INDEX, accountInfo.getAccountNumber());
    LocalReferenceConverter objbankSpecificLocalReferenceConverter =
        new LocalReferenceConverter();
    utils.setValue(jv, BANKSPECIFIC_INDEX, objbankSpecificLocalReferenceConverter
        .toJVar(accountInfo.getBankSpecific()));
    utils.setValue(jv, SOURCESYSTEM_INDEX, accountInfo.getSourceSystem());
    utils.setValue(jv, DEBITTXNCODE_INDEX, accountInfo.getDebitTxnCode());
    utils.setValue(jv, CREDITTXNCODE_INDEX, accountInfo.getCreditTxnCode());
    utils.setValue(jv, AMOUNT_INDEX, accountInfo.getAmount());
    utils.setValue(jv, CHEKACCLOSURE_INDEX, accountInfo.getChekAcClosure());
    return jv;
  }

  /**
   * Element i of the list becomes attribute i + 1, so a two-element list fills attributes 1 and 2.
   * Each element is first copied into a new converter, and that converter is what setValue
   * receives. An empty list returns an empty jVar.
   */
  public jVar toJVar(List<AccountInfo> accountInfoList) throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();
    jVar jv = jVarFactory.get();
    for (int i = 0; i < accountInfoList.size(); i++) {
      AccountInfoConverter accountInfoConverter = new AccountInfoConverter();
      dataToConverter(accountInfoList.get(i), accountInfoConverter);
      utils.setValue(jv, i + 1, accountInfoConverter);
    }
    return jv;
  }

  /**
   * Array form of the list overload above, with the same numbering: index 0 goes to attribute 1.
   */
  public jVar toJVar(AccountInfo[] accountInfoArray) throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();
    jVar jv = jVarFactory.get();
    for (int i = 0; i < accountInfoArray.length; i++) {
      AccountInfoConverter accountInfoConverter = new AccountInfoConverter();
      dataToConverter(accountInfoArray[i], accountInfoConverter);
      utils.setValue(jv, i + 1, accountInfoConverter);
    }
    return jv;
  }

  /**
   * A null jv gives a blank converter, so the caller always gets an instance back. Anything else
   * is parsed through the jVar constructor.
   */
  public JVarObject get(jVar jv) throws InvalidNestLevelException {
    if (jv == null) {
      return new AccountInfoConverter();
    } else {
      return new AccountInfoConverter(jv);
    }
  }

  /**
   * Reads into this converter's fields like fromJVar(jVar). It calls no setBankSpecific because
   * the nested reader fills the existing object in place.
   */
  public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
    JVarClientUtils.getInstance().getStringList(jv, ACCOUNTCOMPANY_INDEX, accountCompany);
    setAccountCompany(accountCompany.toArray(new String[0]));
    setAccountNumber(JVarClientUtils.getInstance().getString(jv, ACCOUNTNUMBER_INDEX));
    LocalReferenceConverter objbankSpecificLocalReferenceConverter =
        new LocalReferenceConverter();
    objbankSpecificLocalReferenceConverter.fromJVarClient(bankSpecific, jv, BANKSPECIFIC_INDEX);
    setSourceSystem(JVarClientUtils.getInstance().getString(jv, SOURCESYSTEM_INDEX));
    setDebitTxnCode(JVarClientUtils.getInstance().getString(jv, DEBITTXNCODE_INDEX));
    setCreditTxnCode(JVarClientUtils.getInstance().getString(jv, CREDITTXNCODE_INDEX));
    setAmount(JVarClientUtils.getInstance().getString(jv, AMOUNT_INDEX));
    setChekAcClosure(JVarClientUtils.getInstance().getString(jv, CHEKACCLOSURE_INDEX));
  }

  /**
   * As with the jVar version, this converter's list is reused as scratch space, and accountInfo
   * receives a new bankSpecific instance.
   */
  public void fromJVarClient(AccountInfo accountInfo, jVarClient jv)
      throws InvalidNestLevelException {
    accountCompany.clear();
    JVarClientUtils.getInstance().getStringList(jv, ACCOUNTCOMPANY_INDEX, accountCompany);
    accountInfo.setAccountCompany(accountCompany.toArray(new String[0]));
    accountInfo.setAccountNumber(JVarClientUtils.getInstance().getString(jv, ACCOUNTNUMBER_INDEX));
    // The local variable hides the field, so this converter's bankSpecific is not changed and the
    // bean gets its own object.
    LocalReference bankSpecific = new LocalReference();
    LocalReferenceConverter objbankSpecificLocalReferenceConverter =
        new LocalReferenceConverter();
    objbankSpecificLocalReferenceConverter.fromJVarClient(bankSpecific, jv, BANKSPECIFIC_INDEX);
    accountInfo.setBankSpecific(bankSpecific);
    accountInfo.setSourceSystem(JVarClientUtils.getInstance().getString(jv, SOURCESYSTEM_INDEX));
    accountInfo.setDebitTxnCode(JVarClientUtils.getInstance().getString(jv, DEBITTXNCODE_INDEX));
    accountInfo.setCreditTxnCode(JVarClientUtils.getInstance().getString(jv, CREDITTXNCODE_INDEX));
    accountInfo.setAmount(JVarClientUtils.getInstance().getString(jv, AMOUNT_INDEX));
    accountInfo.setChekAcClosure(JVarClientUtils.getInstance().getString(jv, CHEKACCLOSURE_INDEX));
  }

  /**
   * Reads a record stored one level down inside field fieldNum. It clears this converter's list
   * before using it as scratch space.
   */
  public void fromJVarClient(AccountInfo accountInfo, jVarClient jv, int fieldNum)
      throws InvalidNestLevelException {
    accountCompany.clear();
    JVarClientUtils.getInstance()
        .getStringList(jv, fieldNum, ACCOUNTCOMPANY_INDEX, accountCompany);
    accountInfo.setAccountCompany(accountCompany.toArray(new String[0]));
    accountInfo.setAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum,
        ACCOUNTNUMBER_INDEX));
    LocalReference bankSpecific = new LocalReference();
    LocalReferenceConverter objbankSpecificLocalReferenceConverter =
        new LocalReferenceConverter();
    objbankSpecificLocalReferenceConverter.fromJVarClient(bankSpecific, jv, fieldNum,
        BANKSPECIFIC_INDEX);
    accountInfo.setBankSpecific(bankSpecific);
    accountInfo.setSourceSystem(JVarClientUtils.getInstance().getString(jv, fieldNum,
        SOURCESYSTEM_INDEX));
    accountInfo.setDebitTxnCode(JVarClientUtils.getInstance().getString(jv, fieldNum,
        DEBITTXNCODE_INDEX));
    accountInfo.setCreditTxnCode(JVarClientUtils.getInstance().getString(jv, fieldNum,
        CREDITTXNCODE_INDEX));
    accountInfo.setAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, AMOUNT_INDEX));
    accountInfo.setChekAcClosure(JVarClientUtils.getInstance().getString(jv, fieldNum,
        CHEKACCLOSURE_INDEX));
  }

  /**
   * Always throws, for the same reason as the four-argument fromJVar: accountCompany cannot sit
   * one level below a sub-value. jv is not read.
   */
  public void fromJVarClient(AccountInfo accountInfo, jVarClient jv, int fieldNum, int mvNum)
      throws InvalidNestLevelException {
    illegalNestLevel("accountCompany of type List<String> can not be converted from single sub-value");
  }

  /**
   * Adds the converted records to the end of accountInfoList and leaves existing entries in place.
   * A blank converter goes to the utility next to the list.
   */
  public void fromJVarClient(List<AccountInfo> accountInfoList, jVarClient jv)
      throws InvalidNestLevelException {
    List<AccountInfoConverter> accountInfoConverterList =
        new ArrayList<AccountInfoConverter>();
    JVarClientUtils.getInstance().getJVarObjectList(jv, accountInfoConverterList,
        new AccountInfoConverter());
    dataListFromConverterList(accountInfoConverterList, accountInfoList);
  }

  public void fromJVarClient(List<AccountInfo> accountInfoList, jVarClient jv, int fieldNum)
      throws InvalidNestLevelException {
    List<AccountInfoConverter> accountInfoConverterList =
        new ArrayList<AccountInfoConverter>();
    JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, accountInfoConverterList,
        new AccountInfoConverter());
    dataListFromConverterList(accountInfoConverterList, accountInfoList);
  }

  /**
   * One converter slot for each attribute of jv. accountInfoArray must be at least that long,
   * because dataArrayFromConverterArray writes one slot for each converter.
   */
  public void fromJVarClient(AccountInfo[] accountInfoArray, jVarClient jv)
      throws InvalidNestLevelException {
    AccountInfoConverter[] accountInfoConverterArray =
        new AccountInfoConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
    JVarClientUtils.getInstance().getJVarObjectArray(jv, accountInfoConverterArray,
        new AccountInfoConverter());
    dataArrayFromConverterArray(accountInfoConverterArray, accountInfoArray);
  }

  /**
   * Sized from the value count of field fieldNum, so each value of that field is one record.
   */
  public void fromJVarClient(AccountInfo[] accountInfoArray, jVarClient jv, int fieldNum)
      throws InvalidNestLevelException {
    AccountInfoConverter[] accountInfoConverterArray =
        new AccountInfoConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
    JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, accountInfoConverterArray,
        new AccountInfoConverter());
    dataArrayFromConverterArray(accountInfoConverterArray, accountInfoArray);
  }

  /**
   * Serializes this converter's own state. bankSpecific is converted separately and placed at
   * position 3.
   */
  public jVarClient toJVarClient() throws InvalidNestLevelException {
    jVarClient jv = jVarClientFactory.get();
    JVarClientUtils.getInstance().setValue(jv, ACCOUNTCOMPANY_INDEX, accountCompany);
    JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
    LocalReferenceConverter bankSpecificConverterObj = new LocalReferenceConverter();
    JVarClientUtils.getInstance().setValue(jv, BANKSPECIFIC_INDEX,
        bankSpecificConverterObj.toJVarClient(bankSpecific));
    JVarClientUtils.getInstance().setValue(jv, SOURCESYSTEM_INDEX, sourceSystem);
    JVarClientUtils.getInstance().setValue(jv, DEBITTXNCODE_INDEX, debitTxnCode);
    JVarClientUtils.getInstance().setValue(jv, CREDITTXNCODE_INDEX, creditTxnCode);
    JVarClientUtils.getInstance().setValue(jv, AMOUNT_INDEX, amount);
    JVarClientUtils.getInstance().setValue(jv, CHEKACCLOSURE_INDEX, chekAcClosure);
    return jv;
  }

  /**
   * Serializes the bean directly and leaves this converter's fields unchanged.
   */
  public jVarClient toJVarClient(AccountInfo accountInfo) throws InvalidNestLevelException {
    jVarClient jv = jVarClientFactory.get();
    JVarClientUtils.getInstance().setValue(jv, ACCOUNTCOMPANY_INDEX,
        Arrays.asList(accountInfo.getAccountCompany()));
    JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, accountInfo.getAccountNumber());
    LocalReferenceConverter objbankSpecificLocalReferenceConverter =
        new LocalReferenceConverter();
    JVarClientUtils.getInstance().setValue(jv, BANKSPECIFIC_INDEX,
        objbankSpecificLocalReferenceConverter.toJVarClient(accountInfo.getBankSpecific()));
    JVarClientUtils.getInstance().setValue(jv, SOURCESYSTEM_INDEX, accountInfo.getSourceSystem());
    JVarClientUtils.getInstance().setValue(jv, DEBITTXNCODE_INDEX, accountInfo.getDebitTxnCode());
    JVarClientUtils.getInstance().setValue(jv, CREDITTXNCODE_INDEX, accountInfo.getCreditTxnCode());
    JVarClientUtils.getInstance().setValue(jv, AMOUNT_INDEX, accountInfo.getAmount());
    JVarClientUtils.getInstance().setValue(jv, CHEKACCLOSURE_INDEX, accountInfo.getChekAcClosure());
    return jv;
  }

  /**
   * List index i goes to attribute i + 1, carried by a new converter for each element. An empty
   * list returns an empty jVarClient.
   */
  public jVarClient toJVarClient(List<AccountInfo> accountInfoList) throws InvalidNestLevelException {
    jVarClient jv = jVarClientFactory.get();
    for (int i = 0; i < accountInfoList.size(); i++) {
      AccountInfoConverter accountInfoConverter = new AccountInfoConverter();
      dataToConverter(accountInfoList.get(i), accountInfoConverter);
      JVarClientUtils.getInstance().setValue(jv, i + 1, accountInfoConverter);
    }
    return jv;
  }

  /**
   * Array counterpart of the list overload, with the same 1-based attribute numbering.
   */
  public jVarClient toJVarClient(AccountInfo[] accountInfoArray) throws InvalidNestLevelException {
    jVarClient jv = jVarClientFactory.get();
    for (int i = 0; i < accountInfoArray.length; i++) {
      AccountInfoConverter accountInfoConverter = new AccountInfoConverter();
      dataToConverter(accountInfoArray[i], accountInfoConverter);
      JVarClientUtils.getInstance().setValue(jv, i + 1, accountInfoConverter);
    }
    return jv;
  }

  /**
   * A null jv gives a blank converter, and anything else is parsed through the jVarClient
   * constructor.
   */
  public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
    if (jv == null) {
      return new AccountInfoConverter();
    } else {
      return new AccountInfoConverter(jv);
    }
  }

  /**
   * Reads positions 1 to 8 of jd into this converter's own fields. The company list and
   * bankSpecific are filled in place, as in fromJVar(jVar).
   */
  public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
    JDynUtils.getInstance().getStringList(jd, ACCOUNTCOMPANY_INDEX, accountCompany);
    setAccountCompany(accountCompany.toArray(new String[0]));
    setAccountNumber(JDynUtils.getInstance().getString(jd, ACCOUNTNUMBER_INDEX));
    LocalReferenceConverter objbankSpecificLocalReferenceConverter =
        new LocalReferenceConverter();
    objbankSpecificLocalReferenceConverter.fromJDyn(bankSpecific, jd, BANKSPECIFIC_INDEX);
    setBankSpecific(bankSpecific);
    setSourceSystem(JDynUtils.getInstance().getString(jd, SOURCESYSTEM_INDEX));
    setDebitTxnCode(JDynUtils.getInstance().getString(jd, DEBITTXNCODE_INDEX));
    setCreditTxnCode(JDynUtils.getInstance().getString(jd, CREDITTXNCODE_INDEX));
    setAmount(JDynUtils.getInstance().getString(jd, AMOUNT_INDEX));
    setChekAcClosure(JDynUtils.getInstance().getString(jd, CHEKACCLOSURE_INDEX));
  }

  /**
   * Uses this converter's list as scratch space, so this converter's state also changes.
   */
  public void fromJDyn(AccountInfo accountInfo, JDynArray jd)
      throws InvalidNestLevelException {
    accountCompany.clear();
    JDynUtils.getInstance().getStringList(jd, ACCOUNTCOMPANY_INDEX, accountCompany);
    accountInfo.setAccountCompany(accountCompany.toArray(new String[0]));
    accountInfo.setAccountNumber(JDynUtils.getInstance().getString(jd, ACCOUNTNUMBER_INDEX));
    // The local variable hides the field, so the bean gets a fresh LocalReference and this
    // converter's own one is left as it was.
    LocalReference bankSpecific = new LocalReference();
    LocalReferenceConverter objbankSpecificLocalReferenceConverter =
        new LocalReferenceConverter();
    objbankSpecificLocalReferenceConverter.fromJDyn(bankSpecific, jd, BANKSPECIFIC_INDEX);
    accountInfo.setBankSpecific(bankSpecific);
    accountInfo.setSourceSystem(JDynUtils.getInstance().getString(jd, SOURCESYSTEM_INDEX));
    accountInfo.setDebitTxnCode(JDynUtils.getInstance().getString(jd, DEBITTXNCODE_INDEX));
    accountInfo.setCreditTxnCode(JDynUtils.getInstance().getString(jd, CREDITTXNCODE_INDEX));
    accountInfo.setAmount(JDynUtils.getInstance().getString(jd, AMOUNT_INDEX));
    accountInfo.setChekAcClosure(JDynUtils.getInstance().getString(jd, CHEKACCLOSURE_INDEX));
  }

  /**
   * Reads a record that lies inside field fieldNum of jd, with each position one level down. This
   * converter's list is cleared and reused as scratch space.
   */
  public void fromJDyn(AccountInfo accountInfo, JDynArray jd, int fieldNum)
      throws InvalidNestLevelException {
    accountCompany.clear();
    JDynUtils.getInstance().getStringList(jd, fieldNum, ACCOUNTCOMPANY_INDEX, accountCompany);
    accountInfo.setAccountCompany(accountCompany.toArray(new String[0]));
    accountInfo.setAccountNumber(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTNUMBER_INDEX));
    LocalReference bankSpecific = new LocalReference();
    LocalReferenceConverter objbankSpecificLocalReferenceConverter =
        new LocalReferenceConverter();
    objbankSpecificLocalReferenceConverter.fromJDyn(bankSpecific, jd, fieldNum, BANKSPECIFIC_INDEX);
    accountInfo.setBankSpecific(bankSpecific);
    accountInfo.setSourceSystem(JDynUtils.getInstance().getString(jd, fieldNum, SOURCESYSTEM_INDEX));
    accountInfo.setDebitTxnCode(JDynUtils.getInstance().getString(jd, fieldNum, DEBITTXNCODE_INDEX));
    accountInfo.setCreditTxnCode(JDynUtils.getInstance().getString(jd, fieldNum, CREDITTXNCODE_INDEX));
    accountInfo.setAmount(JDynUtils.getInstance().getString(jd, fieldNum, AMOUNT_INDEX));
    accountInfo.setChekAcClosure(JDynUtils.getInstance().getString(jd, fieldNum, CHEKACCLOSURE_INDEX));
  }

  /**
   * Always throws, and nothing is read. The array overload with the same four positions reaches
   * this method for every sub-value.
   */
  public void fromJDyn(AccountInfo accountInfo, JDynArray jd, int fieldNum, int valueNum)
      throws InvalidNestLevelException {
    illegalNestLevel("Attempt to nest to Objects beyond allowable range");
  }

  /**
   * Adds the records read from jd to the end of accountInfoList. Each record becomes a converter
   * first and then a new bean.
   */
  public void fromJDyn(List<AccountInfo> accountInfoList, JDynArray jd)
      throws InvalidNestLevelException {
    List<AccountInfoConverter> accountInfoConverterList =
        new ArrayList<AccountInfoConverter>();
    JDynUtils.getInstance().getJDynObjectList(jd, accountInfoConverterList,
        new AccountInfoConverter());
    dataListFromConverterList(accountInfoConverterList, accountInfoList);
  }

  public void fromJDyn(List<AccountInfo> accountInfoList, JDynArray jd, int fieldNum)
      throws InvalidNestLevelException {
    List<AccountInfoConverter> accountInfoConverterList =
        new ArrayList<AccountInfoConverter>();
    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, accountInfoConverterList,
        new AccountInfoConverter());
    dataListFromConverterList(accountInfoConverterList, accountInfoList);
  }

  /**
   * Unlike the single-bean form, the list form at a sub-value position does not throw here. It
   * hands fieldNum and valueNum to the utility and adds whatever converters it returns.
   */
  public void fromJDyn(List<AccountInfo> accountInfoList, JDynArray jd, int fieldNum, int valueNum)
      throws InvalidNestLevelException {
    List<AccountInfoConverter> accountInfoConverterList =
        new ArrayList<AccountInfoConverter>();
    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, accountInfoConverterList,
        new AccountInfoConverter());
    dataListFromConverterList(accountInfoConverterList, accountInfoList);
  }

  /**
   * Sized by jd.getNumberOfAttributes(), so each top-level attribute is one record.
   * accountInfoArray needs at least that many slots.
   */
  public void fromJDyn(AccountInfo[] accountInfoArray, JDynArray jd)
      throws InvalidNestLevelException {
    AccountInfoConverter[] accountInfoConverterArray =
        new AccountInfoConverter[jd.getNumberOfAttributes()];
    JDynUtils.getInstance().getJDynObjectArray(jd, accountInfoConverterArray,
        new AccountInfoConverter());
    dataArrayFromConverterArray(accountInfoConverterArray, accountInfoArray);
  }

  /**
   * Sized by the value count of field fieldNum. accountInfoArray needs at least that many slots.
   */
  public void fromJDyn(AccountInfo[] accountInfoArray, JDynArray jd, int fieldNum)
      throws InvalidNestLevelException {
    AccountInfoConverter[] accountInfoConverterArray =
        new AccountInfoConverter[jd.getNumberOfValues(fieldNum)];
    JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, accountInfoConverterArray,
        new AccountInfoConverter());
    dataArrayFromConverterArray(accountInfoConverterArray, accountInfoArray);
  }

  public void fromJDyn(AccountInfo[] accountInfoArray, JDynArray jd, int fieldNum, int valueNum)
      throws InvalidNestLevelException {
    // With zero sub-values at (fieldNum, valueNum) the body never runs and the array is left as it
    // is. Otherwise the first pass calls the four-argument fromJDyn, which throws before anything
    // is stored.
    for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
      AccountInfo accountInfo = new AccountInfo();
      fromJDyn(accountInfo, jd, fieldNum, valueNum);
      accountInfoArray[i - 1] = accountInfo;
    }
  }

  /**
   * Writes this converter's fields into a new JDynArray. Unlike the jVar path, the nested
   * converter writes bankSpecific straight into jd at position 3 instead of returning a value to
   * store.
   */
  public JDynArray toJDyn() throws InvalidNestLevelException {
    JDynArray jd = new JDynArray();
    JDynUtils.getInstance().setValue(jd, ACCOUNTCOMPANY_INDEX, accountCompany);
    JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX, accountNumber);
    LocalReferenceConverter objbankSpecificLocalReferenceConverter =
        new LocalReferenceConverter();
    objbankSpecificLocalReferenceConverter.toJDyn(bankSpecific, jd, BANKSPECIFIC_INDEX);
    JDynUtils.getInstance().setValue(jd, SOURCESYSTEM_INDEX, sourceSystem);
    JDynUtils.getInstance().setValue(jd, DEBITTXNCODE_INDEX, debitTxnCode);
    JDynUtils.getInstance().setValue(jd, CREDITTXNCODE_INDEX, creditTxnCode);
    JDynUtils.getInstance().setValue(jd, AMOUNT_INDEX, amount);
    JDynUtils.getInstance().setValue(jd, CHEKACCLOSURE_INDEX, chekAcClosure);
    return jd;
  }

  /**
   * Each string field passes through JDynUtils.getStringValue before it is stored, which the jVar
   * and jVarClient paths do not do. bankSpecific is written into jd at position 3 by the nested
   * converter.
   */
  public JDynArray toJDyn(AccountInfo accountInfo) throws InvalidNestLevelException {
    JDynArray jd = new JDynArray();
    JDynUtils.getInstance().setValue(jd, ACCOUNTCOMPANY_INDEX,
        Arrays.asList(accountInfo.getAccountCompany()));
    JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX,
        JDynUtils.getInstance().getStringValue(accountInfo.getAccountNumber()));
    LocalReferenceConverter objbankSpecificLocalReferenceConverter =
        new LocalReferenceConverter();
    objbankSpecificLocalReferenceConverter.toJDyn(accountInfo.getBankSpecific(), jd,
        BANKSPECIFIC_INDEX);
    JDynUtils.getInstance().setValue(jd, SOURCESYSTEM_INDEX,
        JDynUtils.getInstance().getStringValue(accountInfo.getSourceSystem()));
    JDynUtils.getInstance().setValue(jd, DEBITTXNCODE_INDEX,
        JDynUtils.getInstance().getStringValue(accountInfo.getDebitTxnCode()));
    JDynUtils.getInstance().setValue(jd, CREDITTXNCODE_INDEX,
        JDynUtils.getInstance().getStringValue(accountInfo.getCreditTxnCode()));
    JDynUtils.getInstance().setValue(jd, AMOUNT_INDEX,
        JDynUtils.getInstance().getStringValue(accountInfo.getAmount()));
    JDynUtils.getInstance().setValue(jd, CHEKACCLOSURE_INDEX,
        JDynUtils.getInstance().getStringValue(accountInfo.getChekAcClosure()));
    return jd;
  }

  /**
   * Writes the bean into an existing jd, inside field fieldNum, each position one level down. For
   * fieldNum 2, the account number goes to (2, 2) and the amount to (2, 7). Other fields of jd are
   * not touched here.
   */
  public void toJDyn(AccountInfo accountInfo, JDynArray jd, int fieldNum)
      throws InvalidNestLevelException {
    JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTCOMPANY_INDEX,
        Arrays.asList(accountInfo.getAccountCompany()));
    JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTNUMBER_INDEX,
        JDynUtils.getInstance().getStringValue(accountInfo.getAccountNumber()));
    LocalReferenceConverter objbankSpecificLocalReferenceConverter =
        new LocalReferenceConverter();
    objbankSpecificLocalReferenceConverter
        .toJDyn(accountInfo.getBankSpecific(), jd, fieldNum, BANKSPECIFIC_INDEX);
    JDynUtils.getInstance().setValue(jd, fieldNum, SOURCESYSTEM_INDEX,
        JDynUtils.getInstance().getStringValue(accountInfo.getSourceSystem()));
    JDynUtils.getInstance().setValue(jd, fieldNum, DEBITTXNCODE_INDEX,
        JDynUtils.getInstance().getStringValue(accountInfo.getDebitTxnCode()));
    JDynUtils.getInstance().setValue(jd, fieldNum, CREDITTXNCODE_INDEX,
        JDynUtils.getInstance().getStringValue(accountInfo.getCreditTxnCode()));
    JDynUtils.getInstance().setValue(jd, fieldNum, AMOUNT_INDEX,
        JDynUtils.getInstance().getStringValue(accountInfo.getAmount()));
    JDynUtils.getInstance().setValue(jd, fieldNum, CHEKACCLOSURE_INDEX,
        JDynUtils.getInstance().getStringValue(accountInfo.getChekAcClosure()));
  }

  /**
   * Always throws, and jd is not changed: a whole record cannot be placed below a value position.
   */
  public void toJDyn(AccountInfo accountInfo, JDynArray jd, int fieldNum, int valueNum)
      throws InvalidNestLevelException {
    illegalNestLevel("Attempt to nest to Objects beyond allowable range");
  }

  /**
   * Copies the list into converters first, then lets the utility write them all into a new
   * JDynArray. An empty list produces an empty array.
   */
  public JDynArray toJDyn(List<AccountInfo> accountInfoList) throws InvalidNestLevelException {
    JDynArray jd = new JDynArray();
    List<AccountInfoConverter> accountInfoConverterList =
        new ArrayList<AccountInfoConverter>();
    dataListToConverterList(accountInfoList, accountInfoConverterList);
    JDynUtils.getInstance().setJDynObjectList(jd, accountInfoConverterList);
    return jd;
  }

  /**
   * Same as above, but the records are written into field fieldNum of the caller's jd instead of a
   * new one.
   */
  public void toJDyn(List<AccountInfo> accountInfoList, JDynArray jd, int fieldNum)
      throws InvalidNestLevelException {
    List<AccountInfoConverter> accountInfoConverterList =
        new ArrayList<AccountInfoConverter>();
    dataListToConverterList(accountInfoList, accountInfoConverterList);
    JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, accountInfoConverterList);
  }

  /**
   * A non-empty list throws. An empty list does not throw; instead it inserts one empty string at
   * sub-value 1 of (fieldNum, valueNum).
   */
  public void toJDyn(List<AccountInfo> accountInfoList, JDynArray jd, int fieldNum, int valueNum)
      throws InvalidNestLevelException {
    if (accountInfoList.size() > 0) {
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    } else {
      jd.insert("", fieldNum, valueNum, 1);
    }
  }

  /**
   * Element i is written into field i + 1 through the three-argument toJDyn, so an array of 2
   * beans fills fields 1 and 2. A null element fails when its getters are called.
   */
  public JDynArray toJDyn(AccountInfo[] accountInfoArray) throws InvalidNestLevelException {
    JDynArray jd = new JDynArray();
    for (int i = 0; i < accountInfoArray.length; i++) {
      toJDyn(accountInfoArray[i], jd, i + 1);
    }
    return jd;
  }

  /**
   * Element i targets value i + 1 of fieldNum, using the list form.
   */
  public void toJDyn(AccountInfo[] accountInfoArray, JDynArray jd, int fieldNum)
      throws InvalidNestLevelException {
    // Arrays.asList is a fixed-size view over the array, which is enough because
    // dataListToConverterList only reads its source.
    toJDyn(Arrays.asList(accountInfoArray), jd, fieldNum);
  }

  /**
   * Mirrors the list overload: a non-empty array throws, and an empty one inserts a single empty
   * string at sub-value 1 of (fieldNum, valueNum).
   */
  public void toJDyn(AccountInfo[] accountInfoArray, JDynArray jd, int fieldNum, int valueNum)
      throws InvalidNestLevelException {
    if (accountInfoArray.length > 0) {
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    } else {
      jd.insert("", fieldNum, valueNum, 1);
    }
  }

  /**
   * Never returns normally. The void overloads that reject a nesting depth end by calling this.
   */
  public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
    throw new InvalidNestLevelException(errorMessage);
  }

  /**
   * A null jd gives a blank converter, and anything else is parsed through the JDynArray
   * constructor.
   */
  public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
    if (jd == null) {
      return new AccountInfoConverter();
    } else {
      return new AccountInfoConverter(jd);
    }
  }
}
