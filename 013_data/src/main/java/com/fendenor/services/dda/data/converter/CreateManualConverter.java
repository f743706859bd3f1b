/*
 * Converts CreateManual records, which hold a manual reference and a system or product id, to and
 * from three multi-value containers: jVar, jVarClient and JDynArray. Every container form puts the
 * manual reference at position 1 and the system or product id at position 2, at whichever depth
 * the overload targets: attribute, value under fieldNum, or sub-value under fieldNum/valueNum.
 * List and array overloads go through temporary converters. Data objects are copied into
 * converters before the utility classes write them as nested objects, and converters read back are
 * copied into fresh CreateManual instances. A new converter is passed to the utilities' list and
 * array readers with each target collection, and each get method builds a converter from a
 * container, or an empty one for null.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.CreateManual;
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
 * Implements all three container interfaces, so one instance can be passed to the jVar, jVarClient
 * and JDynArray utilities as the element type of a list or array.
 */
public class CreateManualConverter implements JVarObject, JVarClientObject, JDynObject{
/**
 * Positions are 1-based, and the same two numbers serve at every depth, so position 1 is the
 * manual reference whether it is an attribute, a value under fieldNum or a sub-value under
 * fieldNum/valueNum.
 */
final int MANUALREFERENCE_INDEX = 1;
final int SYSTEMORPRODUCTID_INDEX = 2;
private String manualReference;
private String systemOrProductId;
/**
 * Sets both fields to empty strings, so a converter built without input, or by a get method given
 * null, returns "" rather than null from its getters.
 */
private void init(){
manualReference = "";
systemOrProductId = "";
}
public CreateManualConverter(){
init();
}
/**
 * Each parsing constructor clears the fields first and then overwrites them from positions 1 and 2
 * of the given container.
 */
public CreateManualConverter(jVar jv) throws InvalidNestLevelException {
init();
fromJVar(jv);
}
public CreateManualConverter(jVarClient jv) throws InvalidNestLevelException {
init();
fromJVarClient(jv);
}
public CreateManualConverter(JDynArray jDynArray) throws InvalidNestLevelException{
init();
fromJDyn(jDynArray);
}
/**
* Gets mANUALREFERENCE field.
* 
* @return Returns the mANUALREFERENCE
 */
public String getManualReference(){
return manualReference;
}
/**
* Gets sYSTEMORPRODUCTID field.
* 
* @return Returns the sYSTEMORPRODUCTID
 */
public String getSystemOrProductId(){
return systemOrProductId;
}
/**
* Sets mANUALREFERENCE field.
* 
* @param manualReference
 */
public void setManualReference(String manualReference){
// Stores the value as given, null included; only init supplies the empty default.
this.manualReference = manualReference;
}
/**
* Sets sYSTEMORPRODUCTID field.
* 
* @param systemOrProductId
 */
public void setSystemOrProductId(String systemOrProductId){
this.systemOrProductId = systemOrProductId;
}
/**
 * Copies both fields from data into toConverter; this instance's own fields are neither read nor
 * changed, so any converter can act as the helper.
 */
public void dataToConverter(CreateManual data, CreateManualConverter toConverter)throws InvalidNestLevelException{
toConverter.setManualReference(data.getManualReference());
toConverter.setSystemOrProductId(data.getSystemOrProductId());
}
public void dataFromConverter(CreateManualConverter fromConverter, CreateManual data)throws InvalidNestLevelException{
data.setManualReference(fromConverter.getManualReference());
data.setSystemOrProductId(fromConverter.getSystemOrProductId());
}
/**
 * Appends one new converter per element to converterList, in order; entries already in
 * converterList are kept, and an empty dataList adds nothing.
 */
public void dataListToConverterList(List<CreateManual> dataList, List<CreateManualConverter> converterList)throws InvalidNestLevelException{
for (int i = 0; i < dataList.size();i++){
CreateManualConverter converter = new CreateManualConverter();
dataToConverter(dataList.get(i),converter);
converterList.add(converter);
}
}
public void dataListFromConverterList(List<CreateManualConverter> converterList, List<CreateManual> dataList)throws InvalidNestLevelException{
for (int i = 0; i < converterList.size(); i++){
CreateManual data = new CreateManual();
dataFromConverter(converterList.get(i),data);
dataList.add(data);
}
}
/**
 * Fills converterArray index by index, so it must be at least as long as dataArray or the store
 * throws ArrayIndexOutOfBoundsException; slots past dataArray.length keep their old contents.
 */
public void dataArrayToConverterArray(CreateManual[] dataArray,CreateManualConverter[] converterArray)throws InvalidNestLevelException{
for (int i = 0; i < dataArray.length; i++){
CreateManualConverter converter = new CreateManualConverter();
dataToConverter(dataArray[i],converter);
converterArray[i]=converter;
}
}
/**
 * Same index-by-index rule in the other direction: dataArray must have at least
 * converterArray.length slots, and each slot receives a newly created CreateManual.
 */
public void dataArrayFromConverterArray(CreateManualConverter[] converterArray,CreateManual[] dataArray)throws InvalidNestLevelException{
for (int i = 0; i < converterArray.length; i++){
CreateManual data = new CreateManual();
dataFromConverter(converterArray[i],data);
dataArray[i]=data;
}
}
/**
 * Overwrites this converter's own fields from attributes 1 and 2 of jv; the jVar constructor
 * relies on this.
 */
public void fromJVar(jVar jv)throws InvalidNestLevelException{
JVarUtils jVarUtils = new JVarUtils();
setManualReference(jVarUtils.getString(jv,MANUALREFERENCE_INDEX));
setSystemOrProductId(jVarUtils.getString(jv,SYSTEMORPRODUCTID_INDEX));
}
/**
 * Fills the given CreateManual directly, leaving this converter's fields untouched.
 */
public void fromJVar(CreateManual createManual,jVar jv)throws InvalidNestLevelException{
JVarUtils jVarUtils = new JVarUtils();
createManual.setManualReference(jVarUtils.getString(jv,MANUALREFERENCE_INDEX));
createManual.setSystemOrProductId(jVarUtils.getString(jv,SYSTEMORPRODUCTID_INDEX));
}
/**
 * Reads both fields from under field fieldNum, using the same 1 and 2 positions within that field.
 */
public void fromJVar(CreateManual createManual,jVar jv,int fieldNum)throws InvalidNestLevelException{
JVarUtils jVarUtils = new JVarUtils();
createManual.setManualReference(jVarUtils.getString(jv,fieldNum,MANUALREFERENCE_INDEX));
createManual.setSystemOrProductId(jVarUtils.getString(jv,fieldNum,SYSTEMORPRODUCTID_INDEX));
}
/**
 * One level deeper than the fieldNum form: the fields come from sub-values 1 and 2 under field
 * fieldNum, value valueNum.
 */
public void fromJVar(CreateManual createManual,jVar jv,int fieldNum,int valueNum)throws InvalidNestLevelException{
JVarUtils jVarUtils = new JVarUtils();
createManual.setManualReference(jVarUtils.getString(jv,fieldNum,valueNum,MANUALREFERENCE_INDEX));
createManual.setSystemOrProductId(jVarUtils.getString(jv,fieldNum,valueNum,SYSTEMORPRODUCTID_INDEX));
}
/**
 * Reads the records into temporary converters, with a new converter passed alongside, and then
 * copies each one into a new CreateManual appended to createManualList.
 */
public void fromJVar(List<CreateManual> createManualList,jVar jv)throws InvalidNestLevelException {
JVarUtils jVarUtils = new JVarUtils();
List<CreateManualConverter> createManualConverterList = new ArrayList<CreateManualConverter>();
jVarUtils.getJVarObjectList(jv,createManualConverterList,new CreateManualConverter());
dataListFromConverterList(createManualConverterList,createManualList);
}
public void fromJVar(List<CreateManual> createManualList,jVar jv,int fieldNum)throws InvalidNestLevelException{
JVarUtils jVarUtils = new JVarUtils();
List<CreateManualConverter> createManualConverterList = new ArrayList<CreateManualConverter>();
jVarUtils.getJVarObjectList(jv,fieldNum,createManualConverterList,new CreateManualConverter());
dataListFromConverterList(createManualConverterList,createManualList);
}
/**
 * The converter array is sized from jv's attribute count, so createManualArray needs at least that
 * many slots; dataArrayFromConverterArray fills it from index 0.
 */
public void fromJVar(CreateManual[] createManualArray,jVar jv)throws InvalidNestLevelException {
JVarUtils jVarUtils = new JVarUtils();
CreateManualConverter[] createManualConverterArray = new CreateManualConverter[jVarUtils.getNumberOfAttributes(jv)];
jVarUtils.getJVarObjectArray(jv,createManualConverterArray, new CreateManualConverter());
dataArrayFromConverterArray(createManualConverterArray,createManualArray);
}
public void fromJVar(CreateManual[] createManualArray,jVar jv,int fieldNum)throws InvalidNestLevelException {
JVarUtils jVarUtils = new JVarUtils();
// The array is sized from the value count of attribute fieldNum, so one CreateManual is produced for
// each value.
CreateManualConverter[] createManualConverterArray = new CreateManualConverter[jVarUtils.getNumberOfValues(jv,fieldNum)];
jVarUtils.getJVarObjectArray(jv,fieldNum,createManualConverterArray, new CreateManualConverter());
dataArrayFromConverterArray(createManualConverterArray,createManualArray);
}
/**
 * Builds a new jVar holding this converter's own fields at attributes 1 and 2; for a
 * default-constructed converter both are empty strings.
 */
public jVar toJVar()throws InvalidNestLevelException {
JVarUtils jVarUtils = new JVarUtils();
jVar jv = jVarFactory.get();
jVarUtils.setValue(jv, MANUALREFERENCE_INDEX,manualReference);
jVarUtils.setValue(jv, SYSTEMORPRODUCTID_INDEX,systemOrProductId);
return jv;
}
/**
 * Same layout as toJVar(), but the values come from createManual, and this converter's fields are
 * not read.
 */
public jVar toJVar(CreateManual createManual)throws InvalidNestLevelException {
JVarUtils jVarUtils = new JVarUtils();
jVar jv = jVarFactory.get();
jVarUtils.setValue(jv, MANUALREFERENCE_INDEX,createManual.getManualReference());
jVarUtils.setValue(jv, SYSTEMORPRODUCTID_INDEX,createManual.getSystemOrProductId());
return jv;
}
/**
 * Each element is copied into its own converter and stored as a nested object at position i+1, so
 * a three-element list fills positions 1 to 3; an empty list returns an empty new jVar.
 */
public jVar toJVar(List<CreateManual> createManualList)throws InvalidNestLevelException {
JVarUtils jVarUtils = new JVarUtils();
jVar jv = jVarFactory.get();
for (int i = 0; i < createManualList.size();i++){
CreateManualConverter createManualConverter = new CreateManualConverter();
dataToConverter(createManualList.get(i),createManualConverter);
jVarUtils.setValue(jv,i+1,createManualConverter);
}
return jv;
}
public jVar toJVar(CreateManual[] createManualArray)throws InvalidNestLevelException {
JVarUtils jVarUtils = new JVarUtils();
jVar jv = jVarFactory.get();
for (int i = 0; i < createManualArray.length;i++){
CreateManualConverter createManualConverter = new CreateManualConverter();
dataToConverter(createManualArray[i],createManualConverter);
jVarUtils.setValue(jv,i+1,createManualConverter);
}
return jv;
}
/**
 * Returns a converter parsed from jv, or for null a converter with both fields empty.
 */
public JVarObject get(jVar jv)throws InvalidNestLevelException{
if (jv == null){
return new CreateManualConverter();
}
else{
return new CreateManualConverter(jv);
}
}
/**
 * Unlike the jVar reads, which create a new JVarUtils in each method, the jVarClient reads call
 * JVarClientUtils.getInstance() for every access.
 */
public void fromJVarClient(jVarClient jv)throws InvalidNestLevelException{
setManualReference(JVarClientUtils.getInstance().getString(jv,MANUALREFERENCE_INDEX));
setSystemOrProductId(JVarClientUtils.getInstance().getString(jv,SYSTEMORPRODUCTID_INDEX));
}
public void fromJVarClient(CreateManual createManual,jVarClient jv)throws InvalidNestLevelException{
createManual.setManualReference(JVarClientUtils.getInstance().getString(jv,MANUALREFERENCE_INDEX));
createManual.setSystemOrProductId(JVarClientUtils.getInstance().getString(jv,SYSTEMORPRODUCTID_INDEX));
}
public void fromJVarClient(CreateManual createManual,jVarClient jv,int fieldNum)throws InvalidNestLevelException{
createManual.setManualReference(JVarClientUtils.getInstance().getString(jv,fieldNum,MANUALREFERENCE_INDEX));
createManual.setSystemOrProductId(JVarClientUtils.getInstance().getString(jv,fieldNum,SYSTEMORPRODUCTID_INDEX));
}
/**
 * Reads sub-values 1 and 2 under field fieldNum, value valueNum of the client container.
 */
public void fromJVarClient(CreateManual createManual,jVarClient jv,int fieldNum,int valueNum)throws InvalidNestLevelException{
createManual.setManualReference(JVarClientUtils.getInstance().getString(jv,fieldNum,valueNum,MANUALREFERENCE_INDEX));
createManual.setSystemOrProductId(JVarClientUtils.getInstance().getString(jv,fieldNum,valueNum,SYSTEMORPRODUCTID_INDEX));
}
/**
 * Mirrors the jVar list read: temporary converters are built first, then copied into new
 * CreateManual objects appended to createManualList.
 */
public void fromJVarClient(List<CreateManual> createManualList,jVarClient jv)throws InvalidNestLevelException {
List<CreateManualConverter> createManualConverterList = new ArrayList<CreateManualConverter>();
JVarClientUtils.getInstance().getJVarObjectList(jv,createManualConverterList,new CreateManualConverter());
dataListFromConverterList(createManualConverterList,createManualList);
}
public void fromJVarClient(List<CreateManual> createManualList,jVarClient jv,int fieldNum)throws InvalidNestLevelException{
List<CreateManualConverter> createManualConverterList = new ArrayList<CreateManualConverter>();
JVarClientUtils.getInstance().getJVarObjectList(jv,fieldNum,createManualConverterList,new CreateManualConverter());
dataListFromConverterList(createManualConverterList,createManualList);
}
/**
 * Sized from the client container's attribute count; createManualArray must have at least that
 * many slots.
 */
public void fromJVarClient(CreateManual[] createManualArray,jVarClient jv)throws InvalidNestLevelException {
CreateManualConverter[] createManualConverterArray = new CreateManualConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
JVarClientUtils.getInstance().getJVarObjectArray(jv,createManualConverterArray, new CreateManualConverter());
dataArrayFromConverterArray(createManualConverterArray,createManualArray);
}
/**
 * Sized from the value count at fieldNum, as in the jVar form, so one CreateManual is produced for
 * each value.
 */
public void fromJVarClient(CreateManual[] createManualArray,jVarClient jv,int fieldNum)throws InvalidNestLevelException {
CreateManualConverter[] createManualConverterArray = new CreateManualConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum)];
JVarClientUtils.getInstance().getJVarObjectArray(jv,fieldNum,createManualConverterArray, new CreateManualConverter());
dataArrayFromConverterArray(createManualConverterArray,createManualArray);
}
/**
 * Client-side counterpart of toJVar(): a new jVarClient from jVarClientFactory, with this
 * converter's fields at positions 1 and 2.
 */
public jVarClient toJVarClient()throws InvalidNestLevelException {
jVarClient jv = jVarClientFactory.get();
JVarClientUtils.getInstance().setValue(jv, MANUALREFERENCE_INDEX,manualReference);
JVarClientUtils.getInstance().setValue(jv, SYSTEMORPRODUCTID_INDEX,systemOrProductId);
return jv;
}
public jVarClient toJVarClient(CreateManual createManual)throws InvalidNestLevelException {
jVarClient jv = jVarClientFactory.get();
JVarClientUtils.getInstance().setValue(jv, MANUALREFERENCE_INDEX,createManual.getManualReference());
JVarClientUtils.getInstance().setValue(jv, SYSTEMORPRODUCTID_INDEX,createManual.getSystemOrProductId());
return jv;
}
/**
 * Element i becomes a nested converter at position i+1, the same layout as toJVar(List).
 */
public jVarClient toJVarClient(List<CreateManual> createManualList)throws InvalidNestLevelException {
jVarClient jv = jVarClientFactory.get();
for (int i = 0; i < createManualList.size();i++){
CreateManualConverter createManualConverter = new CreateManualConverter();
dataToConverter(createManualList.get(i),createManualConverter);
JVarClientUtils.getInstance().setValue(jv,i+1,createManualConverter);
}
return jv;
}
public jVarClient toJVarClient(CreateManual[] createManualArray)throws InvalidNestLevelException {
jVarClient jv = jVarClientFactory.get();
for (int i = 0; i < createManualArray.length;i++){
CreateManualConverter createManualConverter = new CreateManualConverter();
dataToConverter(createManualArray[i],createManualConverter);
JVarClientUtils.getInstance().setValue(jv,i+1,createManualConverter);
}
return jv;
}
/**
 * Returns a converter parsed from the client container, or an empty converter for null.
 */
public JVarClientObject get(jVarClient jv)throws InvalidNestLevelException{
if (jv == null){
return new CreateManualConverter();
}
else{
return new CreateManualConverter(jv);
}
}
/**
 * Overwrites this converter's fields from attributes 1 and 2; the JDynArray constructor relies on
 * this.
 */
public void fromJDyn(JDynArray jDynArray)throws InvalidNestLevelException{
setManualReference(JDynUtils.getInstance().getString(jDynArray,MANUALREFERENCE_INDEX));
setSystemOrProductId(JDynUtils.getInstance().getString(jDynArray,SYSTEMORPRODUCTID_INDEX));
}
public void fromJDyn(CreateManual createManual,JDynArray jDynArray)throws InvalidNestLevelException{
createManual.setManualReference(JDynUtils.getInstance().getString(jDynArray,MANUALREFERENCE_INDEX));
createManual.setSystemOrProductId(JDynUtils.getInstance().getString(jDynArray,SYSTEMORPRODUCTID_INDEX));
}
public void fromJDyn(CreateManual createManual,JDynArray jDynArray,int fieldNum)throws InvalidNestLevelException{
createManual.setManualReference(JDynUtils.getInstance().getString(jDynArray,fieldNum,MANUALREFERENCE_INDEX));
createManual.setSystemOrProductId(JDynUtils.getInstance().getString(jDynArray,fieldNum,SYSTEMORPRODUCTID_INDEX));
}
/**
 * Reads the fields as sub-values 1 and 2 under fieldNum/valueNum, the layout that
 * toJDyn(createManual, jDynArray, fieldNum, valueNum) writes.
 */
public void fromJDyn(CreateManual createManual,JDynArray jDynArray,int fieldNum,int valueNum)throws InvalidNestLevelException{
createManual.setManualReference(JDynUtils.getInstance().getString(jDynArray,fieldNum,valueNum,MANUALREFERENCE_INDEX));
createManual.setSystemOrProductId(JDynUtils.getInstance().getString(jDynArray,fieldNum,valueNum,SYSTEMORPRODUCTID_INDEX));
}
/**
 * Builds converters through JDynUtils.getJDynObjectList, then appends a copied CreateManual for
 * each one to createManualList.
 */
public void fromJDyn(List<CreateManual> createManualList,JDynArray jDynArray)throws InvalidNestLevelException {
List<CreateManualConverter> createManualConverterList = new ArrayList<CreateManualConverter>();
JDynUtils.getInstance().getJDynObjectList(jDynArray,createManualConverterList,new CreateManualConverter());
dataListFromConverterList(createManualConverterList,createManualList);
}
public void fromJDyn(List<CreateManual> createManualList,JDynArray jDynArray,int fieldNum)throws InvalidNestLevelException{
List<CreateManualConverter> createManualConverterList = new ArrayList<CreateManualConverter>();
JDynUtils.getInstance().getJDynObjectList(jDynArray,fieldNum,createManualConverterList,new CreateManualConverter());
dataListFromConverterList(createManualConverterList,createManualList);
}
public void fromJDyn(List<CreateManual> createManualList,JDynArray jDynArray,int fieldNum,int valueNum)throws InvalidNestLevelException{
List<CreateManualConverter> createManualConverterList = new ArrayList<CreateManualConverter>();
JDynUtils.getInstance().getJDynObjectList(jDynArray,fieldNum,valueNum,createManualConverterList,new CreateManualConverter());
dataListFromConverterList(createManualConverterList,createManualList);
}
/**
 * Sized from jDynArray.getNumberOfAttributes(), which is read from the array itself rather than
 * through JDynUtils.
 */
public void fromJDyn(CreateManual[] createManualArray,JDynArray jDynArray)throws InvalidNestLevelException {
CreateManualConverter[] createManualConverterArray = new CreateManualConverter[jDynArray.getNumberOfAttributes()];
JDynUtils.getInstance().getJDynObjectArray(jDynArray,createManualConverterArray, new CreateManualConverter());
dataArrayFromConverterArray(createManualConverterArray,createManualArray);
}
public void fromJDyn(CreateManual[] createManualArray,JDynArray jDynArray,int fieldNum)throws InvalidNestLevelException {
// The slot count is the number of values at fieldNum; createManualArray needs at least that many
// entries.
CreateManualConverter[] createManualConverterArray = new CreateManualConverter[jDynArray.getNumberOfValues(fieldNum)];
JDynUtils.getInstance().getJDynObjectArray(jDynArray,fieldNum,createManualConverterArray, new CreateManualConverter());
dataArrayFromConverterArray(createManualConverterArray,createManualArray);
}
public void fromJDyn(CreateManual[] createManualArray,JDynArray jDynArray,int fieldNum,int valueNum) throws InvalidNestLevelException {
// The sub-values at fieldNum/valueNum hold one record, so at most one is read; createManualArray
// must then hold at least one slot or the store at i-1 throws ArrayIndexOutOfBoundsException.
for (int i = 1;i <= Math.min(1, jDynArray.getNumberOfSubValues(fieldNum, valueNum));i++){
// Example: with three sub-values at fieldNum/valueNum the bound is min(1, 3) = 1, so one record is
// read from sub-values 1 and 2 and stored at index 0; with none the bound is 0 and the array is
// untouched.
CreateManual createManual = new CreateManual();
fromJDyn(createManual,jDynArray,fieldNum,valueNum);
createManualArray[i-1]=createManual;
}
}
/**
 * Writes this converter's fields as they are stored, without the getStringValue step that the
 * CreateManual overloads apply.
 */
public JDynArray toJDyn()throws InvalidNestLevelException {
JDynArray jDynArray = new JDynArray();
JDynUtils.getInstance().setValue(jDynArray, MANUALREFERENCE_INDEX,manualReference);
JDynUtils.getInstance().setValue(jDynArray, SYSTEMORPRODUCTID_INDEX,systemOrProductId);
return jDynArray;
}
/**
 * Each field passes through JDynUtils.getStringValue before it is stored at attribute 1 or 2 of a
 * new array.
 */
public JDynArray toJDyn(CreateManual createManual)throws InvalidNestLevelException {
JDynArray jDynArray = new JDynArray();
JDynUtils.getInstance().setValue(jDynArray, MANUALREFERENCE_INDEX,JDynUtils.getInstance().getStringValue(createManual.getManualReference()));
JDynUtils.getInstance().setValue(jDynArray, SYSTEMORPRODUCTID_INDEX,JDynUtils.getInstance().getStringValue(createManual.getSystemOrProductId()));
return jDynArray;
}
public void toJDyn(CreateManual createManual, JDynArray jDynArray,int fieldNum) throws InvalidNestLevelException {
// Writes both fields under field fieldNum, at positions 1 and 2, leaving other fields of
// jDynArray as they are.
JDynUtils.getInstance().setValue(jDynArray,fieldNum,MANUALREFERENCE_INDEX,JDynUtils.getInstance().getStringValue(createManual.getManualReference()));
JDynUtils.getInstance().setValue(jDynArray,fieldNum,SYSTEMORPRODUCTID_INDEX,JDynUtils.getInstance().getStringValue(createManual.getSystemOrProductId()));
}
/**
 * Deepest write: the fields become sub-values 1 and 2 under fieldNum/valueNum; the array overload
 * at fieldNum calls this with valueNum i+1.
 */
public void toJDyn(CreateManual createManual, JDynArray jDynArray,int fieldNum,int valueNum) throws InvalidNestLevelException {
JDynUtils.getInstance().setValue(jDynArray,fieldNum,valueNum,MANUALREFERENCE_INDEX,JDynUtils.getInstance().getStringValue(createManual.getManualReference()));
JDynUtils.getInstance().setValue(jDynArray,fieldNum,valueNum,SYSTEMORPRODUCTID_INDEX,JDynUtils.getInstance().getStringValue(createManual.getSystemOrProductId()));
}
/**
 * Converts every element to a converter first, then hands the whole list to setJDynObjectList,
 * which writes it into a new array.
 */
public JDynArray toJDyn(List<CreateManual> createManualList)throws InvalidNestLevelException {
JDynArray jDynArray = new JDynArray();
List<CreateManualConverter> createManualConverterList = new ArrayList<CreateManualConverter>();
dataListToConverterList(createManualList,createManualConverterList);
JDynUtils.getInstance().setJDynObjectList(jDynArray,createManualConverterList);
return jDynArray;
}
/**
 * Same as the list form above, but writes into the caller's jDynArray under field fieldNum instead
 * of a new array.
 */
public void toJDyn(List<CreateManual> createManualList, JDynArray jDynArray, int fieldNum) throws InvalidNestLevelException {
List<CreateManualConverter> createManualConverterList = new ArrayList<CreateManualConverter>();
dataListToConverterList(createManualList,createManualConverterList);
JDynUtils.getInstance().setJDynObjectList(jDynArray,fieldNum,createManualConverterList);
}
/**
 * At this depth only an empty list is accepted. A list with even one element makes
 * illegalNestLevel throw InvalidNestLevelException before jDynArray is changed.
 */
public void toJDyn(List<CreateManual> createManualList, JDynArray jDynArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
if (createManualList.size() > 0){ // objects cannot be nested below sub-value level
illegalNestLevel("Attempt to nest to Objects beyond allowable range");
}
else{
jDynArray.insert("", fieldNum, valueNum, 1); // keep an empty placeholder at this position
}
}
/**
 * Element i is written under attribute i+1, with its fields as values 1 and 2, so a two-element
 * array fills attributes 1 and 2. Unlike the list form, the elements are written one at a time
 * rather than through setJDynObjectList.
 */
public JDynArray toJDyn(CreateManual[] createManualArray)throws InvalidNestLevelException {
JDynArray jDynArray = new JDynArray();
for (int i = 0; i < createManualArray.length;i++){
toJDyn(createManualArray[i],jDynArray,i+1);
}
return jDynArray;
}
public void toJDyn(CreateManual[] createManualArray,JDynArray jDynArray,int fieldNum)throws InvalidNestLevelException {
for (int i = 0; i < createManualArray.length;i++){
// Elements fill value numbers 1, 2, … under the given fieldNum. Element i goes to value
// i+1.
toJDyn(createManualArray[i],jDynArray,fieldNum,i+1);
}
}
/**
 * Same rule as the list form: a non-empty array throws before anything is written, while an empty
 * one inserts the placeholder.
 */
public void toJDyn(CreateManual[] createManualArray, JDynArray jDynArray,int fieldNum,int valueNum) throws InvalidNestLevelException {
if (createManualArray.length > 0){ // objects cannot be nested below sub-value level
illegalNestLevel("Attempt to nest to Objects beyond allowable range");
}
else{
jDynArray.insert("", fieldNum, valueNum, 1); // keep an empty placeholder at this position
}
}
/**
 * Always throws and never returns normally; both nest-level guards raise their
 * InvalidNestLevelException through it.
 */
public void illegalNestLevel(String errorMsg)throws InvalidNestLevelException{
throw new InvalidNestLevelException(errorMsg);
}
/**
 * Returns a converter parsed from jDynArray, or an empty converter for null, in the same way as
 * the jVar and jVarClient get methods.
 */
public JDynObject get(JDynArray jDynArray)throws InvalidNestLevelException{
if (jDynArray == null){
return new CreateManualConverter();
}
else{
return new CreateManualConverter(jDynArray);
}
}
}
