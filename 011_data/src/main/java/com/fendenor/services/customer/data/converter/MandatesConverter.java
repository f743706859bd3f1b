/*
 * Moves the three string lists of a Mandates record between the plain Mandates object and three
 * multi-value formats: jVar, jVarClient and JDynArray. Each conversion uses a converter instance
 * whose three ArrayList fields hold the lists. The from-methods fill those fields, or a target
 * Mandates, from positions 1, 2 and 3 of the source, and the to-methods write the lists back to
 * the same positions. Collections of records are handled by building one converter per element
 * through the data* helpers and letting the format's utility class place each converter, with the
 * get methods acting as the prototype factory for reads. Nesting deeper than supported is rejected
 * through illegalNestLevel.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.Mandates;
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
 * Implements all three format interfaces, so one instance can stand in as the element prototype
 * for jVar, jVarClient and JDynArray list and array readers.
 */
public class MandatesConverter implements JVarObject, JVarClientObject, JDynObject {

  /**
   * Positions of the three lists inside one record; the read and write methods of every format use
   * these same three numbers, so changing one changes the layout on both sides.
   */
  final int MANDATERECORDLIST_INDEX = 0x01;
  final int MANDATEAPPLICATIONLIST_INDEX = 0x02;
  final int MANDATEREGLIST_INDEX = 0x03;

  /**
   * The three lists are created once in init and never replaced, only cleared and refilled, so any
   * code holding a reference to them sees later conversions.
   */
  private List<String> mandateRecordList;

  private List<String> mandateApplicationList;

  private List<String> mandateRegList;

  public MandatesConverter() {
    init();
  }

  /**
   * Every constructor runs this before reading, because the from-methods and setters call clear
   * and addAll on the lists and would fail on null fields.
   */
  private void init() {
    mandateRecordList = new ArrayList<String>();

    mandateApplicationList = new ArrayList<String>();

    mandateRegList = new ArrayList<String>();

  }

  /**
   * Builds a converter already filled from a jVar; the get(jVar) factory uses this to create each
   * element when a list or array is read.
   */
  public MandatesConverter(jVar jv) throws InvalidNestLevelException {
    init();
    fromJVar(jv);
  }

  public MandatesConverter(jVarClient jv) throws InvalidNestLevelException {
    init();
    fromJVarClient(jv);
  }

  public MandatesConverter(JDynArray jd) throws InvalidNestLevelException {
    init();
    fromJDyn(jd);
  }

  /**
   * Returns a new array built from the list, so changing the returned array does not change the
   * converter; an empty list gives a zero-length array.
   */
  public String[] getMandateRecordList() {
    return mandateRecordList.toArray(new String[] {});
  }

  public String[] getMandateApplicationList() {
    return mandateApplicationList.toArray(new String[] {});
  }

  public String[] getMandateRegList() {
    return mandateRegList.toArray(new String[] {});
  }

  /**
   * Replaces the whole list instead of merging: clear first, then copy each element in order. A
   * null array makes Collections.addAll throw a NullPointerException after the list has already
   * been cleared.
   */
  public void setMandateRecordList(String[] newMandateRecordList) {
    mandateRecordList.clear();
    Collections.addAll(mandateRecordList, newMandateRecordList);
  }

  public void setMandateApplicationList(String[] newMandateApplicationList) {
    mandateApplicationList.clear();
    Collections.addAll(mandateApplicationList, newMandateApplicationList);
  }

  public void setMandateRegList(String[] newMandateRegList) {
    mandateRegList.clear();
    Collections.addAll(mandateRegList, newMandateRegList);
  }

  /**
   * Works only on its arguments and ignores this instance's lists. All three lists are copied by
   * value through the array-based getters and setters.
   */
  public void dataToConverter(Mandates mandates, MandatesConverter mandatesConverter) throws InvalidNestLevelException {
    mandatesConverter.setMandateRecordList(mandates.getMandateRecordList());
    mandatesConverter.setMandateApplicationList(mandates.getMandateApplicationList());
    mandatesConverter.setMandateRegList(mandates.getMandateRegList());
  }

  public void dataFromConverter(MandatesConverter mandatesConverter, Mandates mandates) throws InvalidNestLevelException {
    mandates.setMandateRecordList(mandatesConverter.getMandateRecordList());
    mandates.setMandateApplicationList(mandatesConverter.getMandateApplicationList());
    mandates.setMandateRegList(mandatesConverter.getMandateRegList());
  }

  /**
   * Appends to the caller's list instead of replacing it, one fresh converter per Mandates in the
   * same order; an empty input adds nothing.
   */
  public void dataListToConverterList(List<Mandates> mandatesList, List<MandatesConverter> mandatesConverterList) throws InvalidNestLevelException {
    MandatesConverter mandatesConverter;
    for(int i = 0; i  < mandatesList.size(); i++) {
      mandatesConverter = new MandatesConverter();
      dataToConverter(mandatesList.get(i), mandatesConverter);
      mandatesConverterList.add(mandatesConverter);
    }
  }

  public void dataListFromConverterList(List<MandatesConverter> mandatesConverterList, List<Mandates> mandatesList) throws InvalidNestLevelException {
    Mandates mandates;
    for(int i = 0; i  < mandatesConverterList.size(); i++) {
      mandates = new Mandates();
      dataFromConverter(mandatesConverterList.get(i), mandates);
      mandatesList.add(mandates);
    }
  }

  /**
   * The target array must be at least as long as the source, because element i is written to index
   * i; each slot receives a new converter.
   */
  public void dataArrayToConverterArray(Mandates[] mandates, MandatesConverter[] mandatesConverter) throws InvalidNestLevelException {
    MandatesConverter mandatesConvertercur;
    for(int i = 0; i < mandates.length; i++) {
      mandatesConvertercur = new MandatesConverter();
      dataToConverter(mandates[i], mandatesConvertercur);
      mandatesConverter[i] = mandatesConvertercur;
    }
   }

  public void dataArrayFromConverterArray(MandatesConverter[] mandatesConverter, Mandates[] mandates) throws InvalidNestLevelException {
    Mandates mandatescur;
    for(int i = 0; i < mandatesConverter.length; i++) {
      mandatescur = new Mandates();
      dataFromConverter(mandatesConverter[i], mandatescur);
      mandates[i] = mandatescur;
    }
   }

  /**
   * Reads the three positions straight into this converter's lists. The toArray snapshot is taken
   * before the setter clears the list, so the setter puts back the same contents rather than
   * emptying it.
   */
  public void fromJVar(jVar jv) throws InvalidNestLevelException {
    JVarUtils VcU = new JVarUtils();
    VcU.getStringList(jv, MANDATERECORDLIST_INDEX, mandateRecordList);
    setMandateRecordList(mandateRecordList.toArray(new String[] {}));
    VcU.getStringList(jv, MANDATEAPPLICATIONLIST_INDEX, mandateApplicationList);
    setMandateApplicationList(mandateApplicationList.toArray(new String[] {}));
    VcU.getStringList(jv, MANDATEREGLIST_INDEX, mandateRegList);
    setMandateRegList(mandateRegList.toArray(new String[] {}));
  }

  /**
   * Uses this converter's lists as scratch space: each one is cleared, filled from the jVar, and
   * then copied into the Mandates. The converter is left holding the values it last read.
   */
  public void fromJVar(Mandates mandates, jVar jv) throws InvalidNestLevelException {
    JVarUtils VcU = new JVarUtils();
    mandateRecordList.clear();
    VcU.getStringList(jv, MANDATERECORDLIST_INDEX, mandateRecordList);
    mandates.setMandateRecordList(mandateRecordList.toArray(new String[] {}));
    mandateApplicationList.clear();
    VcU.getStringList(jv, MANDATEAPPLICATIONLIST_INDEX, mandateApplicationList);
    mandates.setMandateApplicationList(mandateApplicationList.toArray(new String[] {}));
    mandateRegList.clear();
    VcU.getStringList(jv, MANDATEREGLIST_INDEX, mandateRegList);
    mandates.setMandateRegList(mandateRegList.toArray(new String[] {}));
  }

  /**
   * Same as the two-argument form, but the three lists are read from positions 1 to 3 under field
   * fieldNum instead of from the top level of the jVar.
   */
  public void fromJVar(Mandates mandates, jVar jv, int fieldNum) throws InvalidNestLevelException {
    JVarUtils VcU = new JVarUtils();
    mandateRecordList.clear();
    VcU.getStringList(jv, fieldNum, MANDATERECORDLIST_INDEX, mandateRecordList);
    mandates.setMandateRecordList(mandateRecordList.toArray(new String[] {}));
    mandateApplicationList.clear();
    VcU.getStringList(jv, fieldNum, MANDATEAPPLICATIONLIST_INDEX, mandateApplicationList);
    mandates.setMandateApplicationList(mandateApplicationList.toArray(new String[] {}));
    mandateRegList.clear();
    VcU.getStringList(jv, fieldNum, MANDATEREGLIST_INDEX, mandateRegList);
    mandates.setMandateRegList(mandateRegList.toArray(new String[] {}));
  }

  /**
   * A list of strings cannot come from a single sub-value, so this overload always throws
   * InvalidNestLevelException and leaves the Mandates unchanged.
   */
  public void fromJVar(Mandates mandates, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
    JVarUtils VcU = new JVarUtils();
    illegalNestLevel("mandateRecordList of type List<String> can not be converted from single sub-value");
  }

  /**
   * The utility reads each element of the jVar into a new converter, using a blank converter as
   * the prototype, and the results are then appended to the caller's list as new Mandates objects.
   */
  public void fromJVar(List<Mandates> mandates, jVar jv) throws InvalidNestLevelException {
    JVarUtils VcU = new JVarUtils();
    List<MandatesConverter> mandatesConverter = new ArrayList<MandatesConverter>();
    VcU.getJVarObjectList(jv, mandatesConverter, new MandatesConverter());
    dataListFromConverterList(mandatesConverter, mandates);
  }

  public void fromJVar(List<Mandates> mandates, jVar jv, int fieldNum) throws InvalidNestLevelException {
    JVarUtils VcU = new JVarUtils();
    List<MandatesConverter> mandatesConverter = new ArrayList<MandatesConverter>();
    VcU.getJVarObjectList(jv, fieldNum, mandatesConverter, new MandatesConverter());
    dataListFromConverterList(mandatesConverter, mandates);
  }

  public void fromJVar(Mandates[] mandates, jVar jv) throws InvalidNestLevelException {
    JVarUtils VcU = new JVarUtils();
    // The temporary array is sized to the attribute count of the jVar, so the caller's Mandates
    // array must be at least that long or dataArrayFromConverterArray fails with an index error.
    MandatesConverter[] mandatesConverter = new MandatesConverter[VcU.getNumberOfAttributes(jv)];
    VcU.getJVarObjectArray(jv, mandatesConverter, new MandatesConverter());
    dataArrayFromConverterArray(mandatesConverter, mandates);
  }

  /**
   * Like the array form above, but the size comes from the number of values in field fieldNum, and
   * elements are read from that field.
   */
  public void fromJVar(Mandates[] mandates, jVar jv, int fieldNum) throws InvalidNestLevelException {
    JVarUtils VcU = new JVarUtils();
    MandatesConverter[] mandatesConverter = new MandatesConverter[VcU.getNumberOfValues(jv, fieldNum)];
    VcU.getJVarObjectArray(jv, fieldNum, mandatesConverter, new MandatesConverter());
    dataArrayFromConverterArray(mandatesConverter, mandates);
  }

  /**
   * Serialises this converter's own lists into a new jVar from the factory, with each list placed
   * at its fixed position 1, 2 or 3.
   */
  public jVar toJVar() throws InvalidNestLevelException {
    JVarUtils VcU = new JVarUtils();
    jVar jv = jVarFactory.get();
    VcU.setValue(jv, MANDATERECORDLIST_INDEX, mandateRecordList);
    VcU.setValue(jv, MANDATEAPPLICATIONLIST_INDEX, mandateApplicationList);
    VcU.setValue(jv, MANDATEREGLIST_INDEX, mandateRegList);
    return jv;
  }

  /**
   * Writes the given Mandates rather than this converter's lists; the three arrays are wrapped as
   * fixed-size lists and placed at positions 1 to 3.
   */
  public jVar toJVar(Mandates mandates) throws InvalidNestLevelException {
    JVarUtils VcU = new JVarUtils();
    jVar jv = jVarFactory.get();
    VcU.setValue(jv, MANDATERECORDLIST_INDEX, Arrays.asList(mandates.getMandateRecordList()));
    VcU.setValue(jv, MANDATEAPPLICATIONLIST_INDEX, Arrays.asList(mandates.getMandateApplicationList()));
    VcU.setValue(jv, MANDATEREGLIST_INDEX, Arrays.asList(mandates.getMandateRegList()));
    return jv;
  }

  /**
   * Each Mandates is first copied into its own converter, and that converter is stored as one
   * element of the result.
   */
  public jVar toJVar(List<Mandates> mandatesList) throws InvalidNestLevelException {
    JVarUtils VcU = new JVarUtils();
    jVar jv = jVarFactory.get();
    MandatesConverter mandatesConverter;
    for(int i = 0; i < mandatesList.size(); i++) {
      mandatesConverter = new MandatesConverter();
      dataToConverter(mandatesList.get(i), mandatesConverter);
      // Positions in the record start at 1, so list index i goes to position i+1; for a two-item
      // list the items end up at positions 1 and 2.
      VcU.setValue(jv, i+1, mandatesConverter);
    }
    return jv;
  }

  public jVar toJVar(Mandates[] mandatesArray) throws InvalidNestLevelException {
    JVarUtils VcU = new JVarUtils();
    jVar jv = jVarFactory.get();
    MandatesConverter mandatesConverter;
    for(int i = 0; i < mandatesArray.length; i++) {
      mandatesConverter = new MandatesConverter();
      dataToConverter(mandatesArray[i], mandatesConverter);
      VcU.setValue(jv, i+1, mandatesConverter);
  }
    return jv;
  }

  /**
   * Factory that the list and array readers call for each element. A null jVar gives an empty
   * converter, so a missing element becomes a record with three empty lists.
   */
  public JVarObject get(jVar jv) throws InvalidNestLevelException {
    if (jv == null) {
      return new MandatesConverter();
    } else {
      return new MandatesConverter(jv);
    }
  }

  /**
   * Same steps as fromJVar(jVar), using the shared JVarClientUtils instance. The snapshot is again
   * taken before the setter clears each list.
   */
  public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
    JVarClientUtils VcU = JVarClientUtils.getInstance();
    VcU.getStringList(jv, MANDATERECORDLIST_INDEX, mandateRecordList);
    setMandateRecordList(mandateRecordList.toArray(new String[] {}));
    VcU.getStringList(jv, MANDATEAPPLICATIONLIST_INDEX, mandateApplicationList);
    setMandateApplicationList(mandateApplicationList.toArray(new String[] {}));
    VcU.getStringList(jv, MANDATEREGLIST_INDEX, mandateRegList);
    setMandateRegList(mandateRegList.toArray(new String[] {}));
  }

  /**
   * Client-side copy of fromJVar(Mandates, jVar): each instance list is cleared, filled and copied
   * into the Mandates, and it keeps the last values read.
   */
  public void fromJVarClient(Mandates mandates, jVarClient jv) throws InvalidNestLevelException {
    JVarClientUtils VcU = JVarClientUtils.getInstance();
    mandateRecordList.clear();
    VcU.getStringList(jv, MANDATERECORDLIST_INDEX, mandateRecordList);
    mandates.setMandateRecordList(mandateRecordList.toArray(new String[] {}));
    mandateApplicationList.clear();
    VcU.getStringList(jv, MANDATEAPPLICATIONLIST_INDEX, mandateApplicationList);
    mandates.setMandateApplicationList(mandateApplicationList.toArray(new String[] {}));
    mandateRegList.clear();
    VcU.getStringList(jv, MANDATEREGLIST_INDEX, mandateRegList);
    mandates.setMandateRegList(mandateRegList.toArray(new String[] {}));
  }

  /**
   * Reads the three lists from positions 1 to 3 under field fieldNum of the client value and
   * copies them into the Mandates.
   */
  public void fromJVarClient(Mandates mandates, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
    JVarClientUtils VcU = JVarClientUtils.getInstance();
    mandateRecordList.clear();
    VcU.getStringList(jv, fieldNum, MANDATERECORDLIST_INDEX, mandateRecordList);
    mandates.setMandateRecordList(mandateRecordList.toArray(new String[] {}));
    mandateApplicationList.clear();
    VcU.getStringList(jv, fieldNum, MANDATEAPPLICATIONLIST_INDEX, mandateApplicationList);
    mandates.setMandateApplicationList(mandateApplicationList.toArray(new String[] {}));
    mandateRegList.clear();
    VcU.getStringList(jv, fieldNum, MANDATEREGLIST_INDEX, mandateRegList);
    mandates.setMandateRegList(mandateRegList.toArray(new String[] {}));
  }

  /**
   * Always throws, because a string list cannot be taken from one sub-value; nothing is read or
   * changed.
   */
  public void fromJVarClient(Mandates mandates, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
    illegalNestLevel("mandateRecordList of type List<String> can not be converted from single sub-value");
  }

  public void fromJVarClient(List<Mandates> mandates, jVarClient jv) throws InvalidNestLevelException {
    JVarClientUtils VcU = JVarClientUtils.getInstance();
    List<MandatesConverter> mandatesConverter = new ArrayList<MandatesConverter>();
    VcU.getJVarObjectList(jv, mandatesConverter, new MandatesConverter());
    dataListFromConverterList(mandatesConverter, mandates);
  }

  public void fromJVarClient(List<Mandates> mandates, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
    JVarClientUtils VcU = JVarClientUtils.getInstance();
    List<MandatesConverter> mandatesConverter = new ArrayList<MandatesConverter>();
    VcU.getJVarObjectList(jv, fieldNum, mandatesConverter, new MandatesConverter());
    dataListFromConverterList(mandatesConverter, mandates);
  }

  /**
   * The caller's array must be at least as long as the attribute count of the client value, since
   * each element i is copied to index i.
   */
  public void fromJVarClient(Mandates[] mandates, jVarClient jv) throws InvalidNestLevelException {
    JVarClientUtils VcU = JVarClientUtils.getInstance();
    MandatesConverter[] mandatesConverter = new MandatesConverter[VcU.getNumberOfAttributes(jv)];
    VcU.getJVarObjectArray(jv, mandatesConverter, new MandatesConverter());
    dataArrayFromConverterArray(mandatesConverter, mandates);
  }

  public void fromJVarClient(Mandates[] mandates, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
    JVarClientUtils VcU = JVarClientUtils.getInstance();
    MandatesConverter[] mandatesConverter = new MandatesConverter[VcU.getNumberOfValues(jv, fieldNum)];
    VcU.getJVarObjectArray(jv, fieldNum, mandatesConverter, new MandatesConverter());
    dataArrayFromConverterArray(mandatesConverter, mandates);
  }

  /**
   * Builds a new client value from this converter's three lists at positions 1, 2 and 3; empty
   * lists are passed on as empty lists.
   */
  public jVarClient toJVarClient() throws InvalidNestLevelException {
    JVarClientUtils VcU = JVarClientUtils.getInstance();
    jVarClient jv = jVarClientFactory.get();
    VcU.setValue(jv, MANDATERECORDLIST_INDEX, mandateRecordList);
    VcU.setValue(jv, MANDATEAPPLICATIONLIST_INDEX, mandateApplicationList);
    VcU.setValue(jv, MANDATEREGLIST_INDEX, mandateRegList);
    return jv;
  }

  public jVarClient toJVarClient(Mandates mandates) throws InvalidNestLevelException {
    JVarClientUtils VcU = JVarClientUtils.getInstance();
    jVarClient jv = jVarClientFactory.get();
    VcU.setValue(jv, MANDATERECORDLIST_INDEX, Arrays.asList(mandates.getMandateRecordList()));
    VcU.setValue(jv, MANDATEAPPLICATIONLIST_INDEX, Arrays.asList(mandates.getMandateApplicationList()));
    VcU.setValue(jv, MANDATEREGLIST_INDEX, Arrays.asList(mandates.getMandateRegList()));
    return jv;
  }

  /**
   * One converter per element, each written to position i+1 in list order, matching the layout
   * that the list readers expect.
   */
  public jVarClient toJVarClient(List<Mandates> mandatesList) throws InvalidNestLevelException {
    JVarClientUtils VcU = JVarClientUtils.getInstance();
    jVarClient jv = jVarClientFactory.get();
    MandatesConverter mandatesConverter;
    for(int i = 0; i < mandatesList.size(); i++) {
      mandatesConverter = new MandatesConverter();
      dataToConverter(mandatesList.get(i), mandatesConverter);
      VcU.setValue(jv, i+1, mandatesConverter);
    }
    return jv;
  }

  public jVarClient toJVarClient(Mandates[] mandatesArray) throws InvalidNestLevelException {
    JVarClientUtils VcU = JVarClientUtils.getInstance();
    jVarClient jv = jVarClientFactory.get();
    MandatesConverter mandatesConverter;
    for(int i = 0; i < mandatesArray.length; i++) {
      mandatesConverter = new MandatesConverter();
      dataToConverter(mandatesArray[i], mandatesConverter);
      VcU.setValue(jv, i+1, mandatesConverter);
    }
    return jv;
  }

  /**
   * Client-side element factory: null gives an empty converter, otherwise a converter filled from
   * the client value.
   */
  public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
    if (jv == null) {
      return new MandatesConverter();
    } else {
      return new MandatesConverter(jv);
    }
  }

  /**
   * Fills this converter from positions 1 to 3 of the dynamic array. The constructor taking a
   * JDynArray and get(JDynArray) both go through here.
   */
  public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
    JDynUtils VcU = JDynUtils.getInstance();
    VcU.getStringList(jd, MANDATERECORDLIST_INDEX, mandateRecordList);
    setMandateRecordList(mandateRecordList.toArray(new String[] {}));
    VcU.getStringList(jd, MANDATEAPPLICATIONLIST_INDEX, mandateApplicationList);
    setMandateApplicationList(mandateApplicationList.toArray(new String[] {}));
    VcU.getStringList(jd, MANDATEREGLIST_INDEX, mandateRegList);
    setMandateRegList(mandateRegList.toArray(new String[] {}));
  }

  /**
   * Uses this instance's lists as scratch: each is cleared, filled from the array and then copied
   * into the Mandates.
   */
  public void fromJDyn(Mandates mandates, JDynArray jd) throws InvalidNestLevelException {
    JDynUtils VcU = JDynUtils.getInstance();
    mandateRecordList.clear();
    VcU.getStringList(jd, MANDATERECORDLIST_INDEX, mandateRecordList);
    mandates.setMandateRecordList(mandateRecordList.toArray(new String[] {}));
    mandateApplicationList.clear();
    VcU.getStringList(jd, MANDATEAPPLICATIONLIST_INDEX, mandateApplicationList);
    mandates.setMandateApplicationList(mandateApplicationList.toArray(new String[] {}));
    mandateRegList.clear();
    VcU.getStringList(jd, MANDATEREGLIST_INDEX, mandateRegList);
    mandates.setMandateRegList(mandateRegList.toArray(new String[] {}));
  }

  /**
   * Reads the three lists from positions 1 to 3 of field fieldNum, the layout that
   * toJDyn(Mandates, JDynArray, int) writes.
   */
  public void fromJDyn(Mandates mandates, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    JDynUtils VcU = JDynUtils.getInstance();
    mandateRecordList.clear();
    VcU.getStringList(jd, fieldNum, MANDATERECORDLIST_INDEX, mandateRecordList);
    mandates.setMandateRecordList(mandateRecordList.toArray(new String[] {}));
    mandateApplicationList.clear();
    VcU.getStringList(jd, fieldNum, MANDATEAPPLICATIONLIST_INDEX, mandateApplicationList);
    mandates.setMandateApplicationList(mandateApplicationList.toArray(new String[] {}));
    mandateRegList.clear();
    VcU.getStringList(jd, fieldNum, MANDATEREGLIST_INDEX, mandateRegList);
    mandates.setMandateRegList(mandateRegList.toArray(new String[] {}));
  }

  /**
   * A record holding three lists does not fit inside one value of a field, so this overload always
   * throws.
   */
  public void fromJDyn(Mandates mandates, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    illegalNestLevel("Attempt to nest to Objects beyond allowable range");
  }

  /**
   * Reads each element of the dynamic array into a new converter, using a blank converter as the
   * prototype, and appends the resulting Mandates to the caller's list.
   */
  public void fromJDyn(List<Mandates> mandates, JDynArray jd) throws InvalidNestLevelException {
    JDynUtils VcU = JDynUtils.getInstance();
    List<MandatesConverter> mandatesConverter = new ArrayList<MandatesConverter>();
    VcU.getJDynObjectList(jd, mandatesConverter, new MandatesConverter());
    dataListFromConverterList(mandatesConverter, mandates);
  }

  public void fromJDyn(List<Mandates> mandates, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    JDynUtils VcU = JDynUtils.getInstance();
    List<MandatesConverter> mandatesConverter = new ArrayList<MandatesConverter>();
    VcU.getJDynObjectList(jd, fieldNum, mandatesConverter, new MandatesConverter());
    dataListFromConverterList(mandatesConverter, mandates);
  }

  /**
   * Passes both field and value position to the utility; whether any elements exist at that depth
   * is decided by JDynUtils.
   */
  public void fromJDyn(List<Mandates> mandates, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    JDynUtils VcU = JDynUtils.getInstance();
    List<MandatesConverter> mandatesConverter = new ArrayList<MandatesConverter>();
    VcU.getJDynObjectList(jd, fieldNum, valueNum, mandatesConverter, new MandatesConverter());
    dataListFromConverterList(mandatesConverter, mandates);
  }

  /**
   * The temporary array is sized from the attribute count of the dynamic array, so the caller's
   * Mandates array must be at least that long.
   */
  public void fromJDyn(Mandates[] mandates, JDynArray jd) throws InvalidNestLevelException {
    JDynUtils VcU = JDynUtils.getInstance();
    MandatesConverter[] mandatesConverter = new MandatesConverter[jd.getNumberOfAttributes()];
    VcU.getJDynObjectArray(jd, mandatesConverter, new MandatesConverter());
    dataArrayFromConverterArray(mandatesConverter, mandates);
  }

  /**
   * Sized from the number of values in field fieldNum; the caller's array must be at least that
   * long.
   */
  public void fromJDyn(Mandates[] mandates, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    JDynUtils VcU = JDynUtils.getInstance();
    MandatesConverter[] mandatesConverter = new MandatesConverter[jd.getNumberOfValues(fieldNum)];
    VcU.getJDynObjectArray(jd, fieldNum, mandatesConverter, new MandatesConverter());
    dataArrayFromConverterArray(mandatesConverter, mandates);
  }

  /**
   * Loops once per sub-value, but every pass calls the four-argument single-record overload, which
   * always throws. So this returns quietly only when there are zero sub-values, and throws on the
   * first pass otherwise.
   */
  public void fromJDyn(Mandates[] mandates, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    Mandates mandatescur;
    // Sub-value positions start at 1, so the loop runs from 1 to the count inclusive and stores
    // each result at index i-1.
    for(int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
      mandatescur = new Mandates();
      fromJDyn(mandatescur, jd, fieldNum, valueNum);
      mandates[i-1] = mandatescur;
    }
  }

  /**
   * Writes this converter's lists into a new empty dynamic array at positions 1, 2 and 3.
   */
  public JDynArray toJDyn() throws InvalidNestLevelException {
    JDynUtils VcU = JDynUtils.getInstance();
    JDynArray jd =new JDynArray();
    VcU.setValue(jd, MANDATERECORDLIST_INDEX, mandateRecordList);
    VcU.setValue(jd, MANDATEAPPLICATIONLIST_INDEX, mandateApplicationList);
    VcU.setValue(jd, MANDATEREGLIST_INDEX, mandateRegList);
    return jd;
  }

  /**
   * Same layout as toJDyn(), but the values come from the given Mandates through its array
   * getters.
   */
  public JDynArray toJDyn(Mandates mandates) throws InvalidNestLevelException {
    JDynUtils VcU = JDynUtils.getInstance();
    JDynArray jd =new JDynArray();
    VcU.setValue(jd, MANDATERECORDLIST_INDEX, Arrays.asList(mandates.getMandateRecordList()));
    VcU.setValue(jd, MANDATEAPPLICATIONLIST_INDEX, Arrays.asList(mandates.getMandateApplicationList()));
    VcU.setValue(jd, MANDATEREGLIST_INDEX, Arrays.asList(mandates.getMandateRegList()));
    return jd;
  }

  /**
   * Writes into the caller's array instead of a new one, putting the three lists at positions 1 to
   * 3 under field fieldNum. fromJDyn(Mandates, JDynArray, int) reads this layout back.
   */
  public void toJDyn(Mandates mandates, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    JDynUtils VcU = JDynUtils.getInstance();
    VcU.setValue(jd, fieldNum, MANDATERECORDLIST_INDEX, Arrays.asList(mandates.getMandateRecordList()));
    VcU.setValue(jd, fieldNum, MANDATEAPPLICATIONLIST_INDEX, Arrays.asList(mandates.getMandateApplicationList()));
    VcU.setValue(jd, fieldNum, MANDATEREGLIST_INDEX, Arrays.asList(mandates.getMandateRegList()));
  }

  /**
   * Always throws, because the three lists cannot be placed inside a single value.
   */
  public void toJDyn(Mandates mandates, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    illegalNestLevel("Attempt to nest to Objects beyond allowable range");
  }

  /**
   * Converts the Mandates to converters first, then lets JDynUtils write the whole list into a new
   * array.
   */
  public JDynArray toJDyn(List<Mandates> mandates) throws InvalidNestLevelException {
    JDynUtils VcU = JDynUtils.getInstance();
    JDynArray jd =new JDynArray();
    List<MandatesConverter> mandatesConverter = new ArrayList<MandatesConverter>();
    dataListToConverterList(mandates, mandatesConverter);
    VcU.setJDynObjectList(jd, mandatesConverter);
    return jd;
  }

  public void toJDyn(List<Mandates> mandates, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    JDynUtils VcU = JDynUtils.getInstance();
    List<MandatesConverter> mandatesConverter = new ArrayList<MandatesConverter>();
    dataListToConverterList(mandates, mandatesConverter);
    VcU.setJDynObjectList(jd, fieldNum, mandatesConverter);
  }

  /**
   * Only an empty list can be written at this depth. For an empty list, an empty string is
   * inserted at field fieldNum, value valueNum, sub-value 1, so that position exists; a non-empty
   * list throws.
   */
  public void toJDyn(List<Mandates> mandates, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    if (mandates.size() > 0) {
    illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    } else {
      // The inserted empty string marks the slot, for example field 4, value 2, sub-value 1, even
      // though there is no data for it.
      jd.insert("", fieldNum, valueNum, 1);
    }
  }

  /**
   * Unlike toJDyn(List), this places element i in field i+1 through the single-record writer. With
   * two items, field 1 holds the first record's three lists and field 2 the second's.
   */
  public JDynArray toJDyn(Mandates[] mandates) throws InvalidNestLevelException {
    JDynArray jd =new JDynArray();
    for(int i = 0; i < mandates.length; i++) {
      // The 1-based field number keeps the record layout the same as fromJDyn(Mandates, JDynArray,
      // int) expects when reading field by field.
      toJDyn(mandates[i], jd, i+1);
  }
    return jd;
  }

  /**
   * Wraps the array as a fixed-size list and reuses the list writer, so arrays and lists produce
   * the same output in that field.
   */
  public void toJDyn(Mandates[] mandates, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    toJDyn(Arrays.asList(mandates), jd, fieldNum);
  }

  /**
   * Same rule as the list form: an empty array inserts an empty string at sub-value 1 of the given
   * value, and a non-empty array throws.
   */
  public void toJDyn(Mandates[] mandates, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    if (mandates.length > 0) {
    illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    } else {
      jd.insert("", fieldNum, valueNum, 1);
    }
  }

  /**
   * Central place where every unsupported nesting depth ends up; it always throws the given
   * message as an InvalidNestLevelException.
   */
  public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
    throw new InvalidNestLevelException(errorMessage);
  }

  /**
   * Dynamic-array element factory: null gives an empty converter, otherwise a converter filled
   * through fromJDyn.
   */
  public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
    if (jd == null) {
      return new MandatesConverter();
    } else {
      return new MandatesConverter(jd);
    }
  }

}
