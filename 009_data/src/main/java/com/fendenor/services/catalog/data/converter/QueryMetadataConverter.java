/*
 * Converts query metadata, meaning one primary key string and a list of field metadata entries,
 * between the QueryMetadata data object and three positional multi-value forms: jVar, jVarClient
 * and JDynArray. In each form the key sits at position 1 and the field list at position 2, and
 * QueryFieldMetadataConverter reads or writes the field entries at that position. An instance also
 * serves as an intermediate record: the from* methods without a target fill the instance's own
 * fields, and the list and array overloads build one converter per element, then copy between
 * converters and QueryMetadata objects with dataToConverter and dataFromConverter. Single-object
 * overloads that would push the field list below what a form supports set the key and then throw
 * InvalidNestLevelException; the JDynArray form accepts one attribute level, while jVar and
 * jVarClient accept none.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.QueryFieldMetadata;
import com.fendenor.services.catalog.data.QueryMetadata;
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
 * Implements all three conversion interfaces, so a fresh instance can be handed to the JVarUtils,
 * JVarClientUtils and JDynUtils list and array helpers as the element object for any of the three
 * forms.
 */
public class QueryMetadataConverter
  implements JVarObject, JVarClientObject, JDynObject
{
  /**
   * Positions of the key and the field list, used by the readers and writers.
   */
  final int PRIMARYKEY_INDEX = 1;
  final int FIELDSMETADATA_INDEX = 2;
  /**
   * Starts as an empty string from init; setPrimaryKey stores whatever it is given, null included.
   */
  private String primaryKey;
  /**
   * Created once in init and never reassigned: setFieldsMetadata clears and refills this same
   * list, and the from* methods without a target have QueryFieldMetadataConverter fill it in
   * place.
   */
  private List<QueryFieldMetadata> fieldsMetadata;
  
  public QueryMetadataConverter()
  {
    // init gives the instance an empty key and an empty list, so the getters and to* methods have
    // state to work on even when nothing was read.
    init();
  }
  
  private void init()
  {
    this.primaryKey = "";
    this.fieldsMetadata = new ArrayList<>();
  }
  
  public QueryMetadataConverter(jVar jv)
    throws InvalidNestLevelException
  {
    // init must run first, because fromJVar passes this.fieldsMetadata to
    // QueryFieldMetadataConverter, which needs the list to exist.
    init();
    fromJVar(jv);
  }
  
  public QueryMetadataConverter(jVarClient jv)
    throws InvalidNestLevelException
  {
    // Same order as the jVar constructor: the list must exist before fromJVarClient fills it.
    init();
    fromJVarClient(jv);
  }
  
  public QueryMetadataConverter(JDynArray jd)
    throws InvalidNestLevelException
  {
    // Same order again: init creates the list that fromJDyn fills.
    init();
    fromJDyn(jd);
  }
  
  public String getPrimaryKey()
  {
    return this.primaryKey;
  }
  
  public QueryFieldMetadata[] getFieldsMetadata()
  {
    // Returns a new array on each call, so callers who change the array do not change this list;
    // the element objects themselves are shared.
    return this.fieldsMetadata.toArray(new QueryFieldMetadata[0]);
  }
  
  public void setPrimaryKey(String newPrimaryKey)
  {
    this.primaryKey = newPrimaryKey;
  }
  
  public void setFieldsMetadata(QueryFieldMetadata[] newFieldsMetadata)
  {
    // Clears first, so the call replaces the entries instead of appending to them. A null array
    // makes Collections.addAll throw NullPointerException after the clear, which leaves the list
    // empty.
    this.fieldsMetadata.clear();
    Collections.addAll(this.fieldsMetadata, newFieldsMetadata);
  }
  
  public void dataToConverter(QueryMetadata source, QueryMetadataConverter target)
    throws InvalidNestLevelException
  {
    // Reads only from source and writes only to target; the instance it is called on is untouched,
    // so any converter, including a freshly created one, can serve.
    target.setPrimaryKey(source.getPrimaryKey());
    target.setFieldsMetadata(source.getFieldsMetadata());
  }
  
  public void dataFromConverter(QueryMetadataConverter source, QueryMetadata target)
    throws InvalidNestLevelException
  {
    target.setPrimaryKey(source.getPrimaryKey());
    target.setFieldsMetadata(source.getFieldsMetadata());
  }
  
  public void dataListToConverterList(List<QueryMetadata> sourceList, List<QueryMetadataConverter> targetList)
    throws InvalidNestLevelException
  {
    // Appends to targetList without clearing it, one new converter per source element, in order;
    // an empty sourceList leaves targetList unchanged.
    for (int i = 0; i < sourceList.size(); i++)
    {
      QueryMetadataConverter queryMetadataConverter = new QueryMetadataConverter();
      dataToConverter(sourceList.get(i), queryMetadataConverter);
      targetList.add(queryMetadataConverter);
    }
  }
  
  public void dataListFromConverterList(List<QueryMetadataConverter> sourceList, List<QueryMetadata> targetList)
    throws InvalidNestLevelException
  {
    // Also appends: entries already in targetList stay ahead of the new ones.
    for (int i = 0; i < sourceList.size(); i++)
    {
      QueryMetadata queryMetadata = new QueryMetadata();
      dataFromConverter(sourceList.get(i), queryMetadata);
      targetList.add(queryMetadata);
    }
  }
  
  public void dataArrayToConverterArray(QueryMetadata[] sourceArray, QueryMetadataConverter[] targetArray)
    throws InvalidNestLevelException
  {
    // targetArray must be at least as long as sourceArray, or the loop throws
    // ArrayIndexOutOfBoundsException; extra target slots keep their old contents. Example: 3
    // sources into a 5-slot target fill slots 0 to 2 and leave 3 and 4.
    for (int i = 0; i < sourceArray.length; i++)
    {
      QueryMetadataConverter queryMetadataConverter = new QueryMetadataConverter();
      dataToConverter(sourceArray[i], queryMetadataConverter);
      targetArray[i] = queryMetadataConverter;
    }
  }
  
  public void dataArrayFromConverterArray(QueryMetadataConverter[] sourceArray, QueryMetadata[] targetArray)
    throws InvalidNestLevelException
  {
    // Same length rule as above: index i of the source goes to index i of the target.
    for (int i = 0; i < sourceArray.length; i++)
    {
      QueryMetadata queryMetadata = new QueryMetadata();
      dataFromConverter(sourceArray[i], queryMetadata);
      targetArray[i] = queryMetadata;
    }
  }
  
  public void fromJVar(jVar jv)
    throws InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    // Attribute 1 holds the key; attribute 2 is handed to QueryFieldMetadataConverter, which reads
    // the entries into this.fieldsMetadata.
    setPrimaryKey(utils.getString(jv, PRIMARYKEY_INDEX));
    QueryFieldMetadataConverter fieldsMetadataConverter = new QueryFieldMetadataConverter();
    fieldsMetadataConverter.fromJVar(this.fieldsMetadata, jv, FIELDSMETADATA_INDEX);
    // The list is copied to an array before setFieldsMetadata clears it, so the clear cannot lose
    // the entries: the array puts them back.
    setFieldsMetadata(this.fieldsMetadata.toArray(new QueryFieldMetadata[0]));
  }
  
  public void fromJVar(QueryMetadata queryMetadata, jVar jv)
    throws InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    queryMetadata.setPrimaryKey(utils.getString(jv, PRIMARYKEY_INDEX));
    QueryFieldMetadataConverter fieldsMetadataConverter = new QueryFieldMetadataConverter();
    // Fills a fresh list, so entries from earlier calls on the same instance do not reach the
    // target object.
    List<QueryFieldMetadata> fieldsMetadataList = new ArrayList<>();
    fieldsMetadataConverter.fromJVar(fieldsMetadataList, jv, FIELDSMETADATA_INDEX);
    queryMetadata.setFieldsMetadata(fieldsMetadataList.toArray(new QueryFieldMetadata[0]));
  }
  
  public void fromJVar(QueryMetadata queryMetadata, jVar jv, int fieldNum)
    throws InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    // The key is read from position PRIMARYKEY_INDEX inside field fieldNum, then the call always
    // throws. The caller's queryMetadata keeps the new key, and its field list stays as it was.
    queryMetadata.setPrimaryKey(utils.getString(jv, fieldNum, PRIMARYKEY_INDEX));
    illegalNestLevel("fieldsMetadata of type List<QueryFieldMetadata> can not be converted from single multi-value");
  }
  
  public void fromJVar(QueryMetadata queryMetadata, jVar jv, int fieldNum, int mvNum)
    throws InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    // Same pattern one level deeper: the key comes from inside (fieldNum, mvNum), and then the
    // call throws.
    queryMetadata.setPrimaryKey(utils.getString(jv, fieldNum, mvNum, PRIMARYKEY_INDEX));
    illegalNestLevel("fieldsMetadata of type List<QueryFieldMetadata> can not be converted from single sub-value");
  }
  
  public void fromJVar(List<QueryMetadata> queryMetadataList, jVar jv)
    throws InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    List<QueryMetadataConverter> queryMetadataConverterList = new ArrayList<>();
    // The empty converter is given to JVarUtils as the element object; get(jVar) below is how this
    // type builds a converter from a jVar, and it returns an empty one for null.
    utils.getJVarObjectList(jv, queryMetadataConverterList, new QueryMetadataConverter());
    // Results are appended to the caller's queryMetadataList; existing entries stay.
    dataListFromConverterList(queryMetadataConverterList, queryMetadataList);
  }
  
  public void fromJVar(List<QueryMetadata> queryMetadataList, jVar jv, int fieldNum)
    throws InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    List<QueryMetadataConverter> queryMetadataConverterList = new ArrayList<>();
    utils.getJVarObjectList(jv, fieldNum, queryMetadataConverterList, new QueryMetadataConverter());
    dataListFromConverterList(queryMetadataConverterList, queryMetadataList);
  }
  
  public void fromJVar(QueryMetadata[] queryMetadataArray, jVar jv)
    throws InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    // The converter array is sized to the number of attributes in jv, so queryMetadataArray needs
    // at least that many slots. With 4 attributes, slots 0 to 3 are written.
    QueryMetadataConverter[] queryMetadataConverterArray = new QueryMetadataConverter[utils.getNumberOfAttributes(jv)];
    utils.getJVarObjectArray(jv, queryMetadataConverterArray, new QueryMetadataConverter());
    dataArrayFromConverterArray(queryMetadataConverterArray, queryMetadataArray);
  }
  
  public void fromJVar(QueryMetadata[] queryMetadataArray, jVar jv, int fieldNum)
    throws InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    // Sized by the number of values in attribute fieldNum, one element per value; the target array
    // needs that many slots.
    QueryMetadataConverter[] queryMetadataConverterArray = new QueryMetadataConverter[utils.getNumberOfValues(jv, fieldNum)];
    utils.getJVarObjectArray(jv, fieldNum, queryMetadataConverterArray, new QueryMetadataConverter());
    dataArrayFromConverterArray(queryMetadataConverterArray, queryMetadataArray);
  }
  
  public jVar toJVar()
    throws InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    jVar jv = jVarFactory.get();
    // Uses the layout the readers expect: the key at attribute 1, and at attribute 2 the whole
    // jVar that QueryFieldMetadataConverter builds from the list.
    utils.setValue(jv, PRIMARYKEY_INDEX, this.primaryKey);
    QueryFieldMetadataConverter fieldsMetadataConverter = new QueryFieldMetadataConverter();
    utils.setValue(jv, FIELDSMETADATA_INDEX, fieldsMetadataConverter.toJVar(this.fieldsMetadata));
    return jv;
  }
  
  public jVar toJVar(QueryMetadata queryMetadata)
    throws InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    jVar jv = jVarFactory.get();
    // Works from the QueryMetadata argument instead of this instance's fields; the layout matches
    // toJVar().
    utils.setValue(jv, PRIMARYKEY_INDEX, queryMetadata.getPrimaryKey());
    QueryFieldMetadataConverter fieldsMetadataConverter = new QueryFieldMetadataConverter();
    utils.setValue(jv, FIELDSMETADATA_INDEX, fieldsMetadataConverter.toJVar(queryMetadata.getFieldsMetadata()));
    return jv;
  }
  
  public jVar toJVar(List<QueryMetadata> queryMetadataList)
    throws InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    jVar jv = jVarFactory.get();
    // Positions in the result are 1-based: element i goes to attribute i + 1, so a list of three
    // fills attributes 1, 2 and 3. Each element passes through a new converter, which
    // utils.setValue receives as the value. An empty list returns the fresh jVar with nothing set
    // by this method.
    for (int i = 0; i < queryMetadataList.size(); i++)
    {
      QueryMetadataConverter queryMetadataConverter = new QueryMetadataConverter();
      dataToConverter(queryMetadataList.get(i), queryMetadataConverter);
      utils.setValue(jv, i + 1, queryMetadataConverter);
    }
    return jv;
  }
  
  public jVar toJVar(QueryMetadata[] queryMetadataArray)
    throws InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    jVar jv = jVarFactory.get();
    // Same mapping as the list form: array index i goes to attribute i + 1.
    for (int i = 0; i < queryMetadataArray.length; i++)
    {
      QueryMetadataConverter queryMetadataConverter = new QueryMetadataConverter();
      dataToConverter(queryMetadataArray[i], queryMetadataConverter);
      utils.setValue(jv, i + 1, queryMetadataConverter);
    }
    return jv;
  }
  
  public JVarObject get(jVar jv)
    throws InvalidNestLevelException
  {
    // A null jVar yields an empty converter, with an empty key and an empty list, and never
    // reaches fromJVar; otherwise the new converter is filled from jv.
    if (jv == null) {
      return new QueryMetadataConverter();
    }
    return new QueryMetadataConverter(jv);
  }
  
  public void fromJVarClient(jVarClient jv)
    throws InvalidNestLevelException
  {
    // Mirrors fromJVar(jVar) through the shared JVarClientUtils instance: the key comes from
    // attribute 1, and the field entries are read from attribute 2 into this.fieldsMetadata.
    setPrimaryKey(JVarClientUtils.getInstance().getString(jv, PRIMARYKEY_INDEX));
    QueryFieldMetadataConverter fieldsMetadataConverter = new QueryFieldMetadataConverter();
    fieldsMetadataConverter.fromJVarClient(this.fieldsMetadata, jv, FIELDSMETADATA_INDEX);
    // As in fromJVar, the array copy is taken before setFieldsMetadata clears the list.
    setFieldsMetadata(this.fieldsMetadata.toArray(new QueryFieldMetadata[0]));
  }
  
  public void fromJVarClient(QueryMetadata queryMetadata, jVarClient jv)
    throws InvalidNestLevelException
  {
    queryMetadata.setPrimaryKey(JVarClientUtils.getInstance().getString(jv, PRIMARYKEY_INDEX));
    QueryFieldMetadataConverter fieldsMetadataConverter = new QueryFieldMetadataConverter();
    // Uses a fresh list, as in fromJVar, so earlier contents do not carry over into the target
    // object.
    List<QueryFieldMetadata> fieldsMetadataList = new ArrayList<>();
    fieldsMetadataConverter.fromJVarClient(fieldsMetadataList, jv, FIELDSMETADATA_INDEX);
    queryMetadata.setFieldsMetadata(fieldsMetadataList.toArray(new QueryFieldMetadata[0]));
  }
  
  public void fromJVarClient(QueryMetadata queryMetadata, jVarClient jv, int fieldNum)
    throws InvalidNestLevelException
  {
    // Sets the key from inside field fieldNum and then throws, as in the jVar form; the target
    // keeps the key.
    queryMetadata.setPrimaryKey(JVarClientUtils.getInstance().getString(jv, fieldNum, PRIMARYKEY_INDEX));
    illegalNestLevel("fieldsMetadata of type List<QueryFieldMetadata> can not be converted from single multi-value");
  }
  
  public void fromJVarClient(QueryMetadata queryMetadata, jVarClient jv, int fieldNum, int mvNum)
    throws InvalidNestLevelException
  {
    // The key is taken one level deeper, inside (fieldNum, mvNum), before the same throw.
    queryMetadata.setPrimaryKey(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PRIMARYKEY_INDEX));
    illegalNestLevel("fieldsMetadata of type List<QueryFieldMetadata> can not be converted from single sub-value");
  }
  
  public void fromJVarClient(List<QueryMetadata> queryMetadataList, jVarClient jv)
    throws InvalidNestLevelException
  {
    List<QueryMetadataConverter> queryMetadataConverterList = new ArrayList<>();
    // The empty converter is the element object for JVarClientUtils; converted entries are
    // appended to queryMetadataList.
    JVarClientUtils.getInstance().getJVarObjectList(jv, queryMetadataConverterList, new QueryMetadataConverter());
    dataListFromConverterList(queryMetadataConverterList, queryMetadataList);
  }
  
  public void fromJVarClient(List<QueryMetadata> queryMetadataList, jVarClient jv, int fieldNum)
    throws InvalidNestLevelException
  {
    List<QueryMetadataConverter> queryMetadataConverterList = new ArrayList<>();
    JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, queryMetadataConverterList, new QueryMetadataConverter());
    dataListFromConverterList(queryMetadataConverterList, queryMetadataList);
  }
  
  public void fromJVarClient(QueryMetadata[] queryMetadataArray, jVarClient jv)
    throws InvalidNestLevelException
  {
    // Sized from the attribute count of jv; the target array must have at least as many slots.
    QueryMetadataConverter[] queryMetadataConverterArray = new QueryMetadataConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
    JVarClientUtils.getInstance().getJVarObjectArray(jv, queryMetadataConverterArray, new QueryMetadataConverter());
    dataArrayFromConverterArray(queryMetadataConverterArray, queryMetadataArray);
  }
  
  public void fromJVarClient(QueryMetadata[] queryMetadataArray, jVarClient jv, int fieldNum)
    throws InvalidNestLevelException
  {
    // One element per value of attribute fieldNum, so the target array needs that many slots.
    QueryMetadataConverter[] queryMetadataConverterArray = new QueryMetadataConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
    JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, queryMetadataConverterArray, new QueryMetadataConverter());
    dataArrayFromConverterArray(queryMetadataConverterArray, queryMetadataArray);
  }
  
  public jVarClient toJVarClient()
    throws InvalidNestLevelException
  {
    jVarClient jv = jVarClientFactory.get();
    // Same layout as toJVar(): the key at attribute 1, and at attribute 2 the jVarClient that
    // QueryFieldMetadataConverter builds.
    JVarClientUtils.getInstance().setValue(jv, PRIMARYKEY_INDEX, this.primaryKey);
    QueryFieldMetadataConverter fieldsMetadataConverter = new QueryFieldMetadataConverter();
    JVarClientUtils.getInstance().setValue(jv, FIELDSMETADATA_INDEX, fieldsMetadataConverter.toJVarClient(this.fieldsMetadata));
    return jv;
  }
  
  public jVarClient toJVarClient(QueryMetadata queryMetadata)
    throws InvalidNestLevelException
  {
    jVarClient jv = jVarClientFactory.get();
    JVarClientUtils.getInstance().setValue(jv, PRIMARYKEY_INDEX, queryMetadata.getPrimaryKey());
    QueryFieldMetadataConverter fieldsMetadataConverter = new QueryFieldMetadataConverter();
    JVarClientUtils.getInstance().setValue(jv, FIELDSMETADATA_INDEX, fieldsMetadataConverter.toJVarClient(queryMetadata.getFieldsMetadata()));
    return jv;
  }
  
  public jVarClient toJVarClient(List<QueryMetadata> queryMetadataList)
    throws InvalidNestLevelException
  {
    jVarClient jv = jVarClientFactory.get();
    // Element i goes to attribute i + 1, as in toJVar(List); an empty list returns the new
    // jVarClient unfilled by this method.
    for (int i = 0; i < queryMetadataList.size(); i++)
    {
      QueryMetadataConverter queryMetadataConverter = new QueryMetadataConverter();
      dataToConverter(queryMetadataList.get(i), queryMetadataConverter);
      JVarClientUtils.getInstance().setValue(jv, i + 1, queryMetadataConverter);
    }
    return jv;
  }
  
  public jVarClient toJVarClient(QueryMetadata[] queryMetadataArray)
    throws InvalidNestLevelException
  {
    jVarClient jv = jVarClientFactory.get();
    for (int i = 0; i < queryMetadataArray.length; i++)
    {
      QueryMetadataConverter queryMetadataConverter = new QueryMetadataConverter();
      dataToConverter(queryMetadataArray[i], queryMetadataConverter);
      JVarClientUtils.getInstance().setValue(jv, i + 1, queryMetadataConverter);
    }
    return jv;
  }
  
  public JVarClientObject get(jVarClient jv)
    throws InvalidNestLevelException
  {
    // A null jVarClient gives an empty converter; otherwise the constructor fills a new one from
    // jv.
    if (jv == null) {
      return new QueryMetadataConverter();
    }
    return new QueryMetadataConverter(jv);
  }
  
  public void fromJDyn(JDynArray jd)
    throws InvalidNestLevelException
  {
    // The key comes from attribute 1, and QueryFieldMetadataConverter reads attribute 2 of jd into
    // this.fieldsMetadata.
    setPrimaryKey(JDynUtils.getInstance().getString(jd, PRIMARYKEY_INDEX));
    QueryFieldMetadataConverter fieldsMetadataConverter = new QueryFieldMetadataConverter();
    fieldsMetadataConverter.fromJDyn(this.fieldsMetadata, jd, FIELDSMETADATA_INDEX);
    // The array copy comes before the clear inside setFieldsMetadata, as in the other readers.
    setFieldsMetadata(this.fieldsMetadata.toArray(new QueryFieldMetadata[0]));
  }
  
  public void fromJDyn(QueryMetadata queryMetadata, JDynArray jd)
    throws InvalidNestLevelException
  {
    queryMetadata.setPrimaryKey(JDynUtils.getInstance().getString(jd, PRIMARYKEY_INDEX));
    QueryFieldMetadataConverter fieldsMetadataConverter = new QueryFieldMetadataConverter();
    // A fresh list is filled here as well, so nothing accumulates across calls.
    List<QueryFieldMetadata> fieldsMetadataList = new ArrayList<>();
    fieldsMetadataConverter.fromJDyn(fieldsMetadataList, jd, FIELDSMETADATA_INDEX);
    queryMetadata.setFieldsMetadata(fieldsMetadataList.toArray(new QueryFieldMetadata[0]));
  }
  
  public void fromJDyn(QueryMetadata queryMetadata, JDynArray jd, int fieldNum)
    throws InvalidNestLevelException
  {
    // The JDynArray form allows one level of nesting: both parts are read from inside attribute
    // fieldNum. Example: with fieldNum 3, the key is read from position 1 inside attribute 3 and
    // the field entries from position 2 inside it.
    queryMetadata.setPrimaryKey(JDynUtils.getInstance().getString(jd, fieldNum, PRIMARYKEY_INDEX));
    QueryFieldMetadataConverter fieldsMetadataConverter = new QueryFieldMetadataConverter();
    List<QueryFieldMetadata> fieldsMetadataList = new ArrayList<>();
    fieldsMetadataConverter.fromJDyn(fieldsMetadataList, jd, fieldNum, FIELDSMETADATA_INDEX);
    queryMetadata.setFieldsMetadata(fieldsMetadataList.toArray(new QueryFieldMetadata[0]));
  }
  
  public void fromJDyn(QueryMetadata queryMetadata, JDynArray jd, int fieldNum, int valueNum)
    throws InvalidNestLevelException
  {
    // Two levels down, the field list has no position left, so the call sets the key from inside
    // (fieldNum, valueNum) and then throws.
    queryMetadata.setPrimaryKey(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PRIMARYKEY_INDEX));
    illegalNestLevel("Attempt to nest to Objects beyond allowable range");
  }
  
  public void fromJDyn(List<QueryMetadata> queryMetadataList, JDynArray jd)
    throws InvalidNestLevelException
  {
    List<QueryMetadataConverter> queryMetadataConverterList = new ArrayList<>();
    // The empty converter is passed as the element object; results are appended to
    // queryMetadataList.
    JDynUtils.getInstance().getJDynObjectList(jd, queryMetadataConverterList, new QueryMetadataConverter());
    dataListFromConverterList(queryMetadataConverterList, queryMetadataList);
  }
  
  public void fromJDyn(List<QueryMetadata> queryMetadataList, JDynArray jd, int fieldNum)
    throws InvalidNestLevelException
  {
    List<QueryMetadataConverter> queryMetadataConverterList = new ArrayList<>();
    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, queryMetadataConverterList, new QueryMetadataConverter());
    dataListFromConverterList(queryMetadataConverterList, queryMetadataList);
  }
  
  public void fromJDyn(List<QueryMetadata> queryMetadataList, JDynArray jd, int fieldNum, int valueNum)
    throws InvalidNestLevelException
  {
    List<QueryMetadataConverter> queryMetadataConverterList = new ArrayList<>();
    // Unlike the jVar forms, the JDynArray form passes both fieldNum and valueNum to the list
    // reader here.
    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, queryMetadataConverterList, new QueryMetadataConverter());
    dataListFromConverterList(queryMetadataConverterList, queryMetadataList);
  }
  
  public void fromJDyn(QueryMetadata[] queryMetadataArray, JDynArray jd)
    throws InvalidNestLevelException
  {
    // Sized by the attribute count of jd; queryMetadataArray needs at least that many slots.
    QueryMetadataConverter[] queryMetadataConverterArray = new QueryMetadataConverter[jd.getNumberOfAttributes()];
    JDynUtils.getInstance().getJDynObjectArray(jd, queryMetadataConverterArray, new QueryMetadataConverter());
    dataArrayFromConverterArray(queryMetadataConverterArray, queryMetadataArray);
  }
  
  public void fromJDyn(QueryMetadata[] queryMetadataArray, JDynArray jd, int fieldNum)
    throws InvalidNestLevelException
  {
    // Sized by the number of values in attribute fieldNum, one element per value.
    QueryMetadataConverter[] queryMetadataConverterArray = new QueryMetadataConverter[jd.getNumberOfValues(fieldNum)];
    JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, queryMetadataConverterArray, new QueryMetadataConverter());
    dataArrayFromConverterArray(queryMetadataConverterArray, queryMetadataArray);
  }
  
  public void fromJDyn(QueryMetadata[] queryMetadataArray, JDynArray jd, int fieldNum, int valueNum)
    throws InvalidNestLevelException
  {
    // The bound is evaluated again on each pass. With zero sub-values the loop does not run and
    // the array is untouched. Otherwise the first call to fromJDyn(queryMetadata, jd, fieldNum,
    // valueNum) sets a key and throws before slot 0 is assigned, so nothing reaches the array.
    for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++)
    {
      QueryMetadata queryMetadata = new QueryMetadata();
      fromJDyn(queryMetadata, jd, fieldNum, valueNum);
      queryMetadataArray[i - 1] = queryMetadata;
    }
  }
  
  public JDynArray toJDyn()
    throws InvalidNestLevelException
  {
    JDynArray jd = new JDynArray();
    // The key goes to attribute 1. The field converter writes its entries straight into jd at
    // attribute 2 instead of returning a value to store, which differs from the jVar and
    // jVarClient writers.
    JDynUtils.getInstance().setValue(jd, PRIMARYKEY_INDEX, this.primaryKey);
    QueryFieldMetadataConverter fieldsMetadataConverter = new QueryFieldMetadataConverter();
    fieldsMetadataConverter.toJDyn(this.fieldsMetadata, jd, FIELDSMETADATA_INDEX);
    return jd;
  }
  
  public JDynArray toJDyn(QueryMetadata queryMetadata)
    throws InvalidNestLevelException
  {
    JDynArray jd = new JDynArray();
    // Here the key passes through JDynUtils.getStringValue before it is stored, whereas toJDyn()
    // stores this.primaryKey as it is.
    JDynUtils.getInstance().setValue(jd, PRIMARYKEY_INDEX, JDynUtils.getInstance().getStringValue(queryMetadata.getPrimaryKey()));
    QueryFieldMetadataConverter fieldsMetadataConverter = new QueryFieldMetadataConverter();
    fieldsMetadataConverter.toJDyn(queryMetadata.getFieldsMetadata(), jd, FIELDSMETADATA_INDEX);
    return jd;
  }
  
  public void toJDyn(QueryMetadata queryMetadata, JDynArray jd, int fieldNum)
    throws InvalidNestLevelException
  {
    // Writes into the caller's jd one level down: the key at position 1 and the field entries at
    // position 2 inside attribute fieldNum. This is the layout that fromJDyn(queryMetadata, jd,
    // fieldNum) reads back.
    JDynUtils.getInstance().setValue(jd, fieldNum, PRIMARYKEY_INDEX, JDynUtils.getInstance().getStringValue(queryMetadata.getPrimaryKey()));
    QueryFieldMetadataConverter fieldsMetadataConverter = new QueryFieldMetadataConverter();
    fieldsMetadataConverter.toJDyn(queryMetadata.getFieldsMetadata(), jd, fieldNum, FIELDSMETADATA_INDEX);
  }
  
  public void toJDyn(QueryMetadata queryMetadata, JDynArray jd, int fieldNum, int valueNum)
    throws InvalidNestLevelException
  {
    // The key is written into jd before the field converter throws, so the caller's jd keeps that
    // change when the exception propagates.
    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PRIMARYKEY_INDEX, JDynUtils.getInstance().getStringValue(queryMetadata.getPrimaryKey()));
    QueryFieldMetadataConverter fieldsMetadataConverter = new QueryFieldMetadataConverter();
    fieldsMetadataConverter.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
  }
  
  public JDynArray toJDyn(List<QueryMetadata> queryMetadataList)
    throws InvalidNestLevelException
  {
    JDynArray jd = new JDynArray();
    List<QueryMetadataConverter> queryMetadataConverterList = new ArrayList<>();
    // Each element is first copied into a new converter; setJDynObjectList is given that converter
    // list and writes it into the new jd.
    dataListToConverterList(queryMetadataList, queryMetadataConverterList);
    JDynUtils.getInstance().setJDynObjectList(jd, queryMetadataConverterList);
    return jd;
  }
  
  public void toJDyn(List<QueryMetadata> queryMetadataList, JDynArray jd, int fieldNum)
    throws InvalidNestLevelException
  {
    List<QueryMetadataConverter> queryMetadataConverterList = new ArrayList<>();
    dataListToConverterList(queryMetadataList, queryMetadataConverterList);
    // Same conversion, but the list is written into attribute fieldNum of the caller's jd.
    JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, queryMetadataConverterList);
  }
  
  public void toJDyn(List<QueryMetadata> queryMetadataList, JDynArray jd, int fieldNum, int valueNum)
    throws InvalidNestLevelException
  {
    // Only an empty list can be written at this depth. An empty list inserts an empty string at
    // position 1 under (fieldNum, valueNum); a list with any element throws before anything is
    // written.
    if (queryMetadataList.size() > 0) {
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    } else {
      jd.insert("", fieldNum, valueNum, 1);
    }
  }
  
  public JDynArray toJDyn(QueryMetadata[] queryMetadataArray)
    throws InvalidNestLevelException
  {
    JDynArray jd = new JDynArray();
    // Element i is written with the single-object form at attribute i + 1, so each element's key
    // lands at position 1 and its fields at position 2 of its own attribute. Two elements fill
    // attributes 1 and 2; an empty array returns an empty JDynArray.
    for (int i = 0; i < queryMetadataArray.length; i++) {
      toJDyn(queryMetadataArray[i], jd, i + 1);
    }
    return jd;
  }
  
  public void toJDyn(QueryMetadata[] queryMetadataArray, JDynArray jd, int fieldNum)
    throws InvalidNestLevelException
  {
    // Elements go one level deeper, to value i + 1, through the list form.
    toJDyn(Arrays.asList(queryMetadataArray), jd, fieldNum);
  }
  
  public void toJDyn(QueryMetadata[] queryMetadataArray, JDynArray jd, int fieldNum, int valueNum)
    throws InvalidNestLevelException
  {
    // Same rule as the list form: an empty array inserts an empty string, and any element throws.
    if (queryMetadataArray.length > 0) {
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    } else {
      jd.insert("", fieldNum, valueNum, 1);
    }
  }
  
  /**
   * Always throws InvalidNestLevelException with the given message; none of its callers here run
   * further statements after it.
   */
  public void illegalNestLevel(String errorMessage)
    throws InvalidNestLevelException
  {
    throw new InvalidNestLevelException(errorMessage);
  }
  
  public JDynObject get(JDynArray jd)
    throws InvalidNestLevelException
  {
    // A null JDynArray yields an empty converter; otherwise the new converter is filled through
    // fromJDyn.
    if (jd == null) {
      return new QueryMetadataConverter();
    }
    return new QueryMetadataConverter(jd);
  }
}
