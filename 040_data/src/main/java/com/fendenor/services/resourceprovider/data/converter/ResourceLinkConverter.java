/*
 * Holds the three string members of a resource link (type, name and record id) and converts them
 * between ResourceLink data objects and three positional record formats: jVar, jVarClient and
 * JDynArray. For each format, the from-methods read the members from positions 1, 2 and 3, either
 * at the top level or nested under a given field or field and value, and the to-methods write them
 * back at the same positions. List and array variants go through intermediate converter instances
 * built with the dataToConverter and dataFromConverter helpers, so each element is handled by the
 * same three-field copy. The index constants tie reads and writes together, and that is what lets
 * data written by a to-method be read back by the matching from-method.
 */
package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.ResourceLink;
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

// This class supports conversion from source data objects to target objects and vice versa
public class ResourceLinkConverter implements JVarObject, JVarClientObject, JDynObject {
  /**
   * Positions of the three members in every format; each from-method and each to-method uses these
   * same constants, so changing one moves that member everywhere at once and makes data written
   * before the change read back into the wrong member. They are not static, so each instance holds
   * its own copy.
   */
  final int TARGETTYPE_INDEX = 1;
  final int TARGETNAME_INDEX = 2;
  final int TARGETRECORDID_INDEX = 3;

  /**
   * These start as empty strings through init, so a blank converter's to-methods pass empty
   * strings rather than null unless a setter has stored null.
   */
  private String targetType;
  private String targetName;
  private String targetRecordId;

  // Normal Constructor
  public ResourceLinkConverter() {
    // A blank converter is also what the get methods return for a null source, and what the list
    // and array readers pass in as their element template.
    init();
  }

  /**
   * Runs first in every constructor. The from-calls that follow overwrite all three fields with
   * whatever the format returns, so these empty values only last in the no-argument constructor.
   */
  private void init() {
    targetType = "";
    targetName = "";
    targetRecordId = "";
  }

  // jVar Constructor
  public ResourceLinkConverter(jVar jv) throws InvalidNestLevelException {
    init();
    // Any InvalidNestLevelException from reading the jVar propagates out of the constructor, so
    // the caller never receives a partly filled converter.
    fromJVar(jv);
  }

  // jVar Client Constructor
  public ResourceLinkConverter(jVarClient jv) throws InvalidNestLevelException {
    init();
    // Same pattern as the jVar constructor, reading through the jVarClient helpers instead.
    fromJVarClient(jv);
  }

  // JDyn Constructor
  public ResourceLinkConverter(JDynArray jd) throws InvalidNestLevelException {
    init();
    // Same pattern again, reading through the JDynArray helpers.
    fromJDyn(jd);
  }

  // Data Accessors
  public String getTargetType() {
    return targetType;
  }

  public String getTargetName() {
    return targetName;
  }

  public String getTargetRecordId() {
    return targetRecordId;
  }

  public void setTargetType(String newTargetType) {
    this.targetType = newTargetType;
  }

  public void setTargetName(String newTargetName) {
    this.targetName = newTargetName;
  }

  public void setTargetRecordId(String newTargetRecordId) {
    this.targetRecordId = newTargetRecordId;
  }

  // Data conversion utilities
  public void dataToConverter(ResourceLink source, ResourceLinkConverter target) throws InvalidNestLevelException {
    // A plain copy of the three string references with no conversion or checks; a null source or
    // target throws NullPointerException. The method never reads the fields of the instance it is
    // called on.
    target.setTargetType(source.getTargetType());
    target.setTargetName(source.getTargetName());
    target.setTargetRecordId(source.getTargetRecordId());
  }

  public void dataFromConverter(ResourceLinkConverter source, ResourceLink target) throws InvalidNestLevelException {
    // Mirror of dataToConverter, moving the members from a converter back into a ResourceLink.
    target.setTargetType(source.getTargetType());
    target.setTargetName(source.getTargetName());
    target.setTargetRecordId(source.getTargetRecordId());
  }

  public void dataListToConverterList(List<ResourceLink> sourceList, List<ResourceLinkConverter> targetList)
    throws InvalidNestLevelException {
    ResourceLinkConverter resourceLinkConverter;

    // Appends one new converter per source element, in source order. The target list is not
    // cleared, so entries already in it stay in front, and an empty source leaves it unchanged.
    for (int i = 0; i < sourceList.size(); i++) {
      resourceLinkConverter = new ResourceLinkConverter();
      dataToConverter(sourceList.get(i), resourceLinkConverter);
      targetList.add(resourceLinkConverter);
    }
  }

  public void dataListFromConverterList(List<ResourceLinkConverter> sourceList, List<ResourceLink> targetList)
    throws InvalidNestLevelException {
    ResourceLink resourceLink;

    // Appends one new ResourceLink per converter in source order, keeping any entries already in
    // targetList ahead of them.
    for (int i = 0; i < sourceList.size(); i++) {
      resourceLink = new ResourceLink();
      dataFromConverter(sourceList.get(i), resourceLink);
      targetList.add(resourceLink);
    }
  }

  public void dataArrayToConverterArray(ResourceLink[] sourceArray, ResourceLinkConverter[] targetArray)
    throws InvalidNestLevelException {
    ResourceLinkConverter resourceLinkConverter;

    // Stores by index, so targetArray must be at least as long as sourceArray or
    // ArrayIndexOutOfBoundsException is thrown; any extra slots are left untouched.
    for (int i = 0; i < sourceArray.length; i++) {
      resourceLinkConverter = new ResourceLinkConverter();
      dataToConverter(sourceArray[i], resourceLinkConverter);
      targetArray[i] = resourceLinkConverter;
    }
  }

  public void dataArrayFromConverterArray(ResourceLinkConverter[] sourceArray, ResourceLink[] targetArray)
    throws InvalidNestLevelException {
    ResourceLink resourceLink;

    // Same sizing rule: targetArray needs at least sourceArray.length slots.
    for (int i = 0; i < sourceArray.length; i++) {
      resourceLink = new ResourceLink();
      dataFromConverter(sourceArray[i], resourceLink);
      targetArray[i] = resourceLink;
    }
  }

  // jVar Marshaller/ Demarshallers and Helpers
  public void fromJVar(jVar jv) throws InvalidNestLevelException {
    JVarUtils jvarutils = new JVarUtils();

    // Fills this instance from top-level positions 1, 2 and 3; the jVar constructor relies on
    // this.
    setTargetType(jvarutils.getString(jv, TARGETTYPE_INDEX));
    setTargetName(jvarutils.getString(jv, TARGETNAME_INDEX));
    setTargetRecordId(jvarutils.getString(jv, TARGETRECORDID_INDEX));
  }

  public void fromJVar(ResourceLink resourceLink, jVar jv) throws InvalidNestLevelException {
    JVarUtils jvarutils = new JVarUtils();

    // Fills the given link instead of this instance, leaving this converter's own fields
    // unchanged.
    resourceLink.setTargetType(jvarutils.getString(jv, TARGETTYPE_INDEX));
    resourceLink.setTargetName(jvarutils.getString(jv, TARGETNAME_INDEX));
    resourceLink.setTargetRecordId(jvarutils.getString(jv, TARGETRECORDID_INDEX));
  }

  public void fromJVar(ResourceLink resourceLink, jVar jv, int fieldNum) throws InvalidNestLevelException {
    JVarUtils jvarutils = new JVarUtils();

    // Reads one level deeper, from the positions under field fieldNum; for example, fieldNum 4
    // reads (4,1) as type, (4,2) as name and (4,3) as record id.
    resourceLink.setTargetType(jvarutils.getString(jv, fieldNum, TARGETTYPE_INDEX));
    resourceLink.setTargetName(jvarutils.getString(jv, fieldNum, TARGETNAME_INDEX));
    resourceLink.setTargetRecordId(jvarutils.getString(jv, fieldNum, TARGETRECORDID_INDEX));
  }

  public void fromJVar(ResourceLink resourceLink, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
    JVarUtils jvarutils = new JVarUtils();

    // Two levels deep: the members sit at (fieldNum, mvNum, 1), (fieldNum, mvNum, 2) and
    // (fieldNum, mvNum, 3).
    resourceLink.setTargetType(jvarutils.getString(jv, fieldNum, mvNum, TARGETTYPE_INDEX));
    resourceLink.setTargetName(jvarutils.getString(jv, fieldNum, mvNum, TARGETNAME_INDEX));
    resourceLink.setTargetRecordId(jvarutils.getString(jv, fieldNum, mvNum, TARGETRECORDID_INDEX));
  }

  public void fromJVar(List<ResourceLink> resourceLinkList, jVar jv) throws InvalidNestLevelException {
    JVarUtils jvarutils = new JVarUtils();
    List<ResourceLinkConverter> resourceLinkConverterList = new ArrayList<ResourceLinkConverter>();

    // The helper fills the temporary list, using a blank converter as the element template; each
    // entry is then copied into a new ResourceLink and appended to the caller's list.
    jvarutils.getJVarObjectList(jv, resourceLinkConverterList, new ResourceLinkConverter());

    dataListFromConverterList(resourceLinkConverterList, resourceLinkList);
  }

  public void fromJVar(List<ResourceLink> resourceLinkList, jVar jv, int fieldNum) throws InvalidNestLevelException {
    JVarUtils jvarutils = new JVarUtils();
    List<ResourceLinkConverter> resourceLinkConverterList = new ArrayList<ResourceLinkConverter>();

    // Same as the list reader above, but starting from field fieldNum.
    jvarutils.getJVarObjectList(jv, fieldNum, resourceLinkConverterList, new ResourceLinkConverter());

    dataListFromConverterList(resourceLinkConverterList, resourceLinkList);
  }

  public void fromJVar(ResourceLink[] resourceLinkArray, jVar jv) throws InvalidNestLevelException {
    JVarUtils jvarutils = new JVarUtils();
    // The temporary array has one slot per top-level attribute of jv, and every slot is then
    // copied out, so the caller's array must be at least that long.
    ResourceLinkConverter[] resourceLinkConverterArray =
      new ResourceLinkConverter[jvarutils.getNumberOfAttributes(jv)];

    jvarutils.getJVarObjectArray(jv, resourceLinkConverterArray, new ResourceLinkConverter());

    dataArrayFromConverterArray(resourceLinkConverterArray, resourceLinkArray);
  }

  public void fromJVar(ResourceLink[] resourceLinkArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
    JVarUtils jvarutils = new JVarUtils();
    // Sized by the number of values in field fieldNum; the caller's array needs at least that many
    // slots.
    ResourceLinkConverter[] resourceLinkConverterArray =
      new ResourceLinkConverter[jvarutils.getNumberOfValues(jv, fieldNum)];

    jvarutils.getJVarObjectArray(jv, fieldNum, resourceLinkConverterArray, new ResourceLinkConverter());

    dataArrayFromConverterArray(resourceLinkConverterArray, resourceLinkArray);
  }

  public jVar toJVar() throws InvalidNestLevelException {
    JVarUtils jvarutils = new JVarUtils();
    // Every call builds a fresh jVar from the factory and writes this instance's fields into it.
    jVar jv = jVarFactory.get();

    jvarutils.setValue(jv, TARGETTYPE_INDEX, targetType);
    jvarutils.setValue(jv, TARGETNAME_INDEX, targetName);
    jvarutils.setValue(jv, TARGETRECORDID_INDEX, targetRecordId);

    return jv;
  }

  public jVar toJVar(ResourceLink resourceLink) throws InvalidNestLevelException {
    JVarUtils jvarutils = new JVarUtils();
    // Writes the given link's members and ignores this converter's own fields.
    jVar jv = jVarFactory.get();

    jvarutils.setValue(jv, TARGETTYPE_INDEX, resourceLink.getTargetType());
    jvarutils.setValue(jv, TARGETNAME_INDEX, resourceLink.getTargetName());
    jvarutils.setValue(jv, TARGETRECORDID_INDEX, resourceLink.getTargetRecordId());

    return jv;
  }

  public jVar toJVar(List<ResourceLink> resourceLinkList) throws InvalidNestLevelException {
    JVarUtils jvarutils = new JVarUtils();
    jVar jv = jVarFactory.get();
    ResourceLinkConverter resourceLinkConverter;

    for (int i = 0; i < resourceLinkList.size(); i++) {
      resourceLinkConverter = new ResourceLinkConverter();
      dataToConverter(resourceLinkList.get(i), resourceLinkConverter);
      // Positions are 1-based, so element i goes to position i + 1 as a nested converter; a list
      // of three links fills positions 1, 2 and 3. An empty list returns the fresh jVar with
      // nothing set.
      jvarutils.setValue(jv, i + 1, resourceLinkConverter);
    }

    return jv;
  }

  public jVar toJVar(ResourceLink[] resourceLinkArray) throws InvalidNestLevelException {
    JVarUtils jvarutils = new JVarUtils();
    jVar jv = jVarFactory.get();
    ResourceLinkConverter resourceLinkConverter;

    for (int i = 0; i < resourceLinkArray.length; i++) {
      resourceLinkConverter = new ResourceLinkConverter();
      dataToConverter(resourceLinkArray[i], resourceLinkConverter);
      // Same 1-based layout as the list writer: array element 0 goes to position 1.
      jvarutils.setValue(jv, i + 1, resourceLinkConverter);
    }

    return jv;
  }

  /**
   * Factory used through the JVarObject interface: a null jVar yields a blank converter with empty
   * members, and any other jVar yields one filled from it.
   */
  public JVarObject get(jVar jv) throws InvalidNestLevelException {
    if (jv == null) {
      return new ResourceLinkConverter();
    } else {
      return new ResourceLinkConverter(jv);
    }
  }

  // jVar Client Marshaller/ Demarshallers and Helpers
  public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
    // Unlike the jVar methods, which create a new JVarUtils on each call, the jVarClient methods
    // go through the instance returned by JVarClientUtils.getInstance().
    setTargetType(JVarClientUtils.getInstance().getString(jv, TARGETTYPE_INDEX));
    setTargetName(JVarClientUtils.getInstance().getString(jv, TARGETNAME_INDEX));
    setTargetRecordId(JVarClientUtils.getInstance().getString(jv, TARGETRECORDID_INDEX));
  }

  public void fromJVarClient(ResourceLink resourceLink, jVarClient jv) throws InvalidNestLevelException {
    // Fills the given link from top-level positions 1 to 3 and leaves this instance unchanged.
    resourceLink.setTargetType(JVarClientUtils.getInstance().getString(jv, TARGETTYPE_INDEX));
    resourceLink.setTargetName(JVarClientUtils.getInstance().getString(jv, TARGETNAME_INDEX));
    resourceLink.setTargetRecordId(JVarClientUtils.getInstance().getString(jv, TARGETRECORDID_INDEX));
  }

  public void fromJVarClient(ResourceLink resourceLink, jVarClient jv, int fieldNum)
    throws InvalidNestLevelException {
    // Reads the members from the positions under field fieldNum, for example (fieldNum, 1) for the
    // type.
    resourceLink.setTargetType(JVarClientUtils.getInstance().getString(jv, fieldNum, TARGETTYPE_INDEX));
    resourceLink.setTargetName(JVarClientUtils.getInstance().getString(jv, fieldNum, TARGETNAME_INDEX));
    resourceLink.setTargetRecordId(JVarClientUtils.getInstance().getString(jv, fieldNum, TARGETRECORDID_INDEX));
  }

  public void fromJVarClient(ResourceLink resourceLink, jVarClient jv, int fieldNum, int mvNum)
    throws InvalidNestLevelException {
    // Reads two levels deep, at (fieldNum, mvNum, 1 to 3).
    resourceLink.setTargetType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, TARGETTYPE_INDEX));
    resourceLink.setTargetName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, TARGETNAME_INDEX));
    resourceLink.setTargetRecordId(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, TARGETRECORDID_INDEX));
  }

  public void fromJVarClient(List<ResourceLink> resourceLinkList, jVarClient jv) throws InvalidNestLevelException {
    List<ResourceLinkConverter> resourceLinkConverterList = new ArrayList<ResourceLinkConverter>();

    // A blank converter serves as the element template; the resulting converters are copied into
    // new links and appended to the caller's list.
    JVarClientUtils.getInstance().getJVarObjectList(jv, resourceLinkConverterList, new ResourceLinkConverter());

    dataListFromConverterList(resourceLinkConverterList, resourceLinkList);
  }

  public void fromJVarClient(List<ResourceLink> resourceLinkList, jVarClient jv, int fieldNum)
    throws InvalidNestLevelException {
    List<ResourceLinkConverter> resourceLinkConverterList = new ArrayList<ResourceLinkConverter>();

    // Same as the list reader above, but starting from field fieldNum.
    JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, resourceLinkConverterList, new ResourceLinkConverter());

    dataListFromConverterList(resourceLinkConverterList, resourceLinkList);
  }

  public void fromJVarClient(ResourceLink[] resourceLinkArray, jVarClient jv) throws InvalidNestLevelException {
    ResourceLinkConverter[] resourceLinkConverterArray =
      new ResourceLinkConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];

    JVarClientUtils.getInstance().getJVarObjectArray(jv, resourceLinkConverterArray, new ResourceLinkConverter());

    dataArrayFromConverterArray(resourceLinkConverterArray, resourceLinkArray);
  }

  public void fromJVarClient(ResourceLink[] resourceLinkArray, jVarClient jv, int fieldNum)
    throws InvalidNestLevelException {
    ResourceLinkConverter[] resourceLinkConverterArray =
      new ResourceLinkConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];

    JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, resourceLinkConverterArray, new ResourceLinkConverter());

    dataArrayFromConverterArray(resourceLinkConverterArray, resourceLinkArray);
  }

  public jVarClient toJVarClient() throws InvalidNestLevelException {
    // Builds a fresh jVarClient from its factory on every call.
    jVarClient jv = jVarClientFactory.get();

    JVarClientUtils.getInstance().setValue(jv, TARGETTYPE_INDEX, targetType);
    JVarClientUtils.getInstance().setValue(jv, TARGETNAME_INDEX, targetName);
    JVarClientUtils.getInstance().setValue(jv, TARGETRECORDID_INDEX, targetRecordId);

    return jv;
  }

  public jVarClient toJVarClient(ResourceLink resourceLink) throws InvalidNestLevelException {
    jVarClient jv = jVarClientFactory.get();

    // Writes the given link's members, not this converter's fields.
    JVarClientUtils.getInstance().setValue(jv, TARGETTYPE_INDEX, resourceLink.getTargetType());
    JVarClientUtils.getInstance().setValue(jv, TARGETNAME_INDEX, resourceLink.getTargetName());
    JVarClientUtils.getInstance().setValue(jv, TARGETRECORDID_INDEX, resourceLink.getTargetRecordId());

    return jv;
  }

  public jVarClient toJVarClient(List<ResourceLink> resourceLinkList) throws InvalidNestLevelException {
    jVarClient jv = jVarClientFactory.get();
    ResourceLinkConverter resourceLinkConverter;

    for (int i = 0; i < resourceLinkList.size(); i++) {
      resourceLinkConverter = new ResourceLinkConverter();
      dataToConverter(resourceLinkList.get(i), resourceLinkConverter);
      // 1-based positions: list element i is stored at position i + 1 as a nested converter.
      JVarClientUtils.getInstance().setValue(jv, i + 1, resourceLinkConverter);
    }

    return jv;
  }

  public jVarClient toJVarClient(ResourceLink[] resourceLinkArray) throws InvalidNestLevelException {
    jVarClient jv = jVarClientFactory.get();
    ResourceLinkConverter resourceLinkConverter;

    for (int i = 0; i < resourceLinkArray.length; i++) {
      resourceLinkConverter = new ResourceLinkConverter();
      dataToConverter(resourceLinkArray[i], resourceLinkConverter);
      // Same layout for arrays: element 0 at position 1, element 1 at position 2, and so on.
      JVarClientUtils.getInstance().setValue(jv, i + 1, resourceLinkConverter);
    }

    return jv;
  }

  /**
   * Factory used through the JVarClientObject interface: null gives a blank converter, anything
   * else a converter filled from jv.
   */
  public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
    if (jv == null) {
      return new ResourceLinkConverter();
    } else {
      return new ResourceLinkConverter(jv);
    }
  }

  // JDyn Marshaller/ Demarshallers and Helpers
  public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
    // Fills this instance from top-level positions 1 to 3 of the dynamic array; the JDyn
    // constructor relies on this.
    setTargetType(JDynUtils.getInstance().getString(jd, TARGETTYPE_INDEX));
    setTargetName(JDynUtils.getInstance().getString(jd, TARGETNAME_INDEX));
    setTargetRecordId(JDynUtils.getInstance().getString(jd, TARGETRECORDID_INDEX));
  }

  public void fromJDyn(ResourceLink resourceLink, JDynArray jd) throws InvalidNestLevelException {
    // Fills the given link and leaves this converter unchanged.
    resourceLink.setTargetType(JDynUtils.getInstance().getString(jd, TARGETTYPE_INDEX));
    resourceLink.setTargetName(JDynUtils.getInstance().getString(jd, TARGETNAME_INDEX));
    resourceLink.setTargetRecordId(JDynUtils.getInstance().getString(jd, TARGETRECORDID_INDEX));
  }

  public void fromJDyn(ResourceLink resourceLink, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    // Reads the members under field fieldNum, for example (2,1), (2,2) and (2,3) when fieldNum is
    // 2; this matches what toJDyn writes for one element of an array.
    resourceLink.setTargetType(JDynUtils.getInstance().getString(jd, fieldNum, TARGETTYPE_INDEX));
    resourceLink.setTargetName(JDynUtils.getInstance().getString(jd, fieldNum, TARGETNAME_INDEX));
    resourceLink.setTargetRecordId(JDynUtils.getInstance().getString(jd, fieldNum, TARGETRECORDID_INDEX));
  }

  public void fromJDyn(ResourceLink resourceLink, JDynArray jd, int fieldNum, int valueNum)
    throws InvalidNestLevelException {
    // Reads at (fieldNum, valueNum, 1 to 3), the layout written by the array writer that takes a
    // fieldNum.
    resourceLink.setTargetType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, TARGETTYPE_INDEX));
    resourceLink.setTargetName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, TARGETNAME_INDEX));
    resourceLink.setTargetRecordId(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, TARGETRECORDID_INDEX));
  }

  public void fromJDyn(List<ResourceLink> resourceLinkList, JDynArray jd) throws InvalidNestLevelException {
    List<ResourceLinkConverter> resourceLinkConverterList = new ArrayList<ResourceLinkConverter>();

    // A blank converter serves as the element template; each entry is copied into a new
    // ResourceLink and appended to the caller's list.
    JDynUtils.getInstance().getJDynObjectList(jd, resourceLinkConverterList, new ResourceLinkConverter());

    dataListFromConverterList(resourceLinkConverterList, resourceLinkList);
  }

  public void fromJDyn(List<ResourceLink> resourceLinkList, JDynArray jd, int fieldNum)
    throws InvalidNestLevelException {
    List<ResourceLinkConverter> resourceLinkConverterList = new ArrayList<ResourceLinkConverter>();

    // Same as the list reader above, but starting from field fieldNum.
    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, resourceLinkConverterList, new ResourceLinkConverter());

    dataListFromConverterList(resourceLinkConverterList, resourceLinkList);
  }

  public void fromJDyn(List<ResourceLink> resourceLinkList, JDynArray jd, int fieldNum, int valueNum)
    throws InvalidNestLevelException {
    List<ResourceLinkConverter> resourceLinkConverterList = new ArrayList<ResourceLinkConverter>();

    // Same again, starting from value valueNum of field fieldNum.
    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, resourceLinkConverterList, new ResourceLinkConverter());

    dataListFromConverterList(resourceLinkConverterList, resourceLinkList);
  }

  public void fromJDyn(ResourceLink[] resourceLinkArray, JDynArray jd) throws InvalidNestLevelException {
    ResourceLinkConverter[] resourceLinkConverterArray =
      new ResourceLinkConverter[jd.getNumberOfAttributes()];

    JDynUtils.getInstance().getJDynObjectArray(jd, resourceLinkConverterArray, new ResourceLinkConverter());

    dataArrayFromConverterArray(resourceLinkConverterArray, resourceLinkArray);
  }

  public void fromJDyn(ResourceLink[] resourceLinkArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    ResourceLinkConverter[] resourceLinkConverterArray =
      new ResourceLinkConverter[jd.getNumberOfValues(fieldNum)];

    JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, resourceLinkConverterArray, new ResourceLinkConverter());

    dataArrayFromConverterArray(resourceLinkConverterArray, resourceLinkArray);
  }

  public void fromJDyn(ResourceLink[] resourceLinkArray, JDynArray jd, int fieldNum, int valueNum)
    throws InvalidNestLevelException {
    // When there are no sub-values under fieldNum/valueNum, the loop body never runs and the
    // caller's array keeps whatever it held.
    ResourceLink resourceLink;

    // The sub-values under fieldNum/valueNum hold the members of one link, so the loop runs at
    // most once and fills index 0. The caller must size the array to hold it, or the store throws
    // ArrayIndexOutOfBoundsException.
    for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
      resourceLink = new ResourceLink();
      fromJDyn(resourceLink, jd, fieldNum, valueNum);

      resourceLinkArray[i-1] = resourceLink;
    }
  }

  public JDynArray toJDyn() throws InvalidNestLevelException {
    // Writes this instance's fields directly, without the getStringValue step that the
    // ResourceLink-based writers apply.
    JDynArray jd = new JDynArray();

    JDynUtils.getInstance().setValue(jd, TARGETTYPE_INDEX, targetType);
    JDynUtils.getInstance().setValue(jd, TARGETNAME_INDEX, targetName);
    JDynUtils.getInstance().setValue(jd, TARGETRECORDID_INDEX, targetRecordId);

    return jd;
  }

  public JDynArray toJDyn(ResourceLink resourceLink) throws InvalidNestLevelException {
    JDynArray jd = new JDynArray();

    // Each member is passed through getStringValue before it is stored at positions 1 to 3 of a
    // new array.
    JDynUtils.getInstance().setValue(jd, TARGETTYPE_INDEX, JDynUtils.getInstance().getStringValue(resourceLink.getTargetType()));
    JDynUtils.getInstance().setValue(jd, TARGETNAME_INDEX, JDynUtils.getInstance().getStringValue(resourceLink.getTargetName()));
    JDynUtils.getInstance().setValue(jd, TARGETRECORDID_INDEX, JDynUtils.getInstance().getStringValue(resourceLink.getTargetRecordId()));

    return jd;
  }

  public void toJDyn(ResourceLink resourceLink, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    // Writes into the caller's array under field fieldNum; for example, fieldNum 3 fills (3,1),
    // (3,2) and (3,3). The top-level array writer calls this once per element.
    JDynUtils.getInstance().setValue(jd, fieldNum, TARGETTYPE_INDEX, JDynUtils.getInstance().getStringValue(resourceLink.getTargetType()));
    JDynUtils.getInstance().setValue(jd, fieldNum, TARGETNAME_INDEX, JDynUtils.getInstance().getStringValue(resourceLink.getTargetName()));
    JDynUtils.getInstance().setValue(jd, fieldNum, TARGETRECORDID_INDEX, JDynUtils.getInstance().getStringValue(resourceLink.getTargetRecordId()));
  }

  public void toJDyn(ResourceLink resourceLink, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    // Writes at (fieldNum, valueNum, 1 to 3), filling the sub-value level completely.
    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TARGETTYPE_INDEX, JDynUtils.getInstance().getStringValue(resourceLink.getTargetType()));
    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TARGETNAME_INDEX, JDynUtils.getInstance().getStringValue(resourceLink.getTargetName()));
    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TARGETRECORDID_INDEX, JDynUtils.getInstance().getStringValue(resourceLink.getTargetRecordId()));
  }

  public JDynArray toJDyn(List<com.fendenor.services.resourceprovider.data.ResourceLink> resourceLinkList)
    throws InvalidNestLevelException {
    JDynArray jd = new JDynArray();
    List<ResourceLinkConverter> resourceLinkConverterList = new ArrayList<ResourceLinkConverter>();

    // The links are first turned into converters so the helper can store them as JDyn objects.
    dataListToConverterList(resourceLinkList, resourceLinkConverterList);

    JDynUtils.getInstance().setJDynObjectList(jd, resourceLinkConverterList);

    return jd;
  }

  public void toJDyn(List<com.fendenor.services.resourceprovider.data.ResourceLink> resourceLinkList, JDynArray jd,
                     int fieldNum) throws InvalidNestLevelException {
    List<ResourceLinkConverter> resourceLinkConverterList = new ArrayList<ResourceLinkConverter>();

    // Same as the list writer above, but the converters are stored in the caller's array starting
    // at field fieldNum.
    dataListToConverterList(resourceLinkList, resourceLinkConverterList);

    JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, resourceLinkConverterList);
  }

  public void toJDyn(List<ResourceLink> objectList, JDynArray jd, int fieldNum, int valueNum)
          throws InvalidNestLevelException {
    // A link placed at fieldNum/valueNum already uses the sub-value level, so a non-empty list has
    // nowhere to go and throws. An empty list instead inserts an empty string at (fieldNum,
    // valueNum, 1).
    if (objectList.size() > 0) {
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    } else {
      jd.insert("", fieldNum, valueNum, 1);
    }
  }

  public JDynArray toJDyn(com.fendenor.services.resourceprovider.data.ResourceLink[] resourceLinkArray)
    throws InvalidNestLevelException {
    JDynArray jd = new JDynArray();

    // Element i is written under field i + 1, so two links fill fields 1 and 2, each with
    // sub-positions 1 to 3. An empty array returns a new empty JDynArray.
    for (int i = 0; i < resourceLinkArray.length; i++) {
      toJDyn(resourceLinkArray[i], jd, i+1);
    }

    return jd;
  }

  public void toJDyn(com.fendenor.services.resourceprovider.data.ResourceLink[] resourceLinkArray, JDynArray jd,
                     int fieldNum) throws InvalidNestLevelException {
    // Element i is written under value i + 1 of field fieldNum; with fieldNum 5 and two links,
    // this fills (5,1,1 to 3) and (5,2,1 to 3).
    for (int i = 0; i < resourceLinkArray.length; i++) {
      toJDyn(resourceLinkArray[i], jd, fieldNum, i + 1);
    }
  }

  public void toJDyn(com.fendenor.services.resourceprovider.data.ResourceLink[] objectArray, JDynArray jd,
                     int fieldNum, int valueNum) throws InvalidNestLevelException {
    // Same rule as the list variant: any element would need a level below sub-values, so a
    // non-empty array throws, and an empty one inserts an empty string at (fieldNum, valueNum, 1).
    if (objectArray.length > 0) {
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    } else {
      jd.insert("", fieldNum, valueNum, 1);
    }
  }

  /**
   * Always throws. It is declared void so that callers can use it as a plain statement in an if
   * branch.
   */
  public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
    throw new InvalidNestLevelException(errorMessage);
  }

  /**
   * Factory used through the JDynObject interface: a null array gives a blank converter, anything
   * else a converter filled from jd.
   */
  public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
    if (jd == null) {
      return new ResourceLinkConverter();
    } else {
      return new ResourceLinkConverter(jd);
    }
  }
}
