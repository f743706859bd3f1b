package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.OPostalDetails;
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
 * Converts one postal-details record between the OPostalDetails data object and three delimited
 * forms: jVar, jVarClient and JDynArray. The same ten positions are used in every direction, so
 * any record written by one of the to... methods is read back field for field by the matching
 * from... method. It also serves as the prototype factory that the list and array helpers call
 * through get(...).
 */
public class OPostalDetailsConverter implements JVarObject,JVarClientObject,JDynObject
{
 /**
  * These are 1-based positions of each field inside a record. Every reader and writer in this
  * class shares them. Renumbering or reordering one changes where that field is stored in all
  * three forms. Data already written with the old layout would then be read into the wrong fields.
  */
 final int CUSTOMERNUMBER_INDEX = 1;
 final int COMPANY_INDEX = 2;
 final int ADDRESSTYPE_INDEX = 3;
 final int DEPARTMENT_INDEX = 4;
 final int TOWN_INDEX = 5;
 final int STREET_INDEX = 6;
 final int BUILDING_INDEX = 7;
 final int ADDITIONALDETAILS_INDEX = 8;
 final int RESIDENCYCOUNTRY_INDEX = 9;
 final int POSTCODE_INDEX = 10;

 /**
  * Each field starts as an empty string through init(). A converter that has not been populated
  * therefore never returns null. The setters do accept null, though, so a field is empty only
  * until it is set.
  */
 private String customerNumber;
 private String company;
 private String addressType;
 private String department;
 private String town;
 private String street;
 private String building;
 private String additionalDetails;
 private String residencyCountry;
 private String postCode;

 public OPostalDetailsConverter()
 {
  init();
 }

 /**
  * Clears all ten fields to "". Every constructor calls this before parsing, so any position the
  * source does not supply keeps the empty default.
  */
 private void init()
 {
  customerNumber = "";
  company = "";
  addressType = "";
  department = "";
  town = "";
  street = "";
  building = "";
  additionalDetails = "";
  residencyCountry = "";
  postCode = "";
 }

 /**
  * Builds a converter filled from the first ten positions of jv. It is the jVar path that
  * get(jVar) uses for each element of a list or array.
  */
 public OPostalDetailsConverter(jVar jv) throws InvalidNestLevelException
 {
  init();
  fromJVar(jv);
 }

 /**
  * Same as the jVar constructor, but reads through JVarClientUtils.
  */
 public OPostalDetailsConverter(jVarClient jv) throws InvalidNestLevelException
 {
  init();
  fromJVarClient(jv);
 }

 /**
  * Same as the jVar constructor, but reads through JDynUtils.
  */
 public OPostalDetailsConverter(JDynArray jd) throws InvalidNestLevelException
 {
  init();
  fromJDyn(jd);
 }

 public String getCustomerNumber()
 {
  return customerNumber;
 }

 public String getCompany()
 {
  return company;
 }

 public String getAddressType()
 {
  return addressType;
 }

 public String getDepartment()
 {
  return department;
 }

 public String getTown()
 {
  return town;
 }

 public String getStreet()
 {
  return street;
 }

 public String getBuilding()
 {
  return building;
 }

 public String getAdditionalDetails()
 {
  return additionalDetails;
 }

 public String getResidencyCountry()
 {
  return residencyCountry;
 }

 public String getPostCode()
 {
  return postCode;
 }

 public void setCustomerNumber(String newCustomerNumber)
 {
  customerNumber = newCustomerNumber; 
 }

 public void setCompany(String newCompany)
 {
  company = newCompany; 
 }

 public void setAddressType(String newAddressType)
 {
  addressType = newAddressType; 
 }

 public void setDepartment(String newDepartment)
 {
  department = newDepartment; 
 }

 public void setTown(String newTown)
 {
  town = newTown; 
 }

 public void setStreet(String newStreet)
 {
  street = newStreet; 
 }

 public void setBuilding(String newBuilding)
 {
  building = newBuilding; 
 }

 public void setAdditionalDetails(String newAdditionalDetails)
 {
  additionalDetails = newAdditionalDetails; 
 }

 public void setResidencyCountry(String newResidencyCountry)
 {
  residencyCountry = newResidencyCountry; 
 }

 public void setPostCode(String newPostCode)
 {
  postCode = newPostCode; 
 }

 /**
  * Copies the ten references from source into target; the receiving converter itself is not
  * touched. Any value that source holds, null included, goes across unchanged.
  */
 public void dataToConverter(OPostalDetails source, OPostalDetailsConverter target) throws InvalidNestLevelException
 {
  target.setCustomerNumber(source.getCustomerNumber());
  target.setCompany(source.getCompany());
  target.setAddressType(source.getAddressType());
  target.setDepartment(source.getDepartment());
  target.setTown(source.getTown());
  target.setStreet(source.getStreet());
  target.setBuilding(source.getBuilding());
  target.setAdditionalDetails(source.getAdditionalDetails());
  target.setResidencyCountry(source.getResidencyCountry());
  target.setPostCode(source.getPostCode());
 }

 /**
  * The inverse of dataToConverter, from converter to data object. It also leaves the receiving
  * converter untouched.
  */
 public void dataFromConverter(OPostalDetailsConverter source, OPostalDetails target) throws InvalidNestLevelException
 {
  target.setCustomerNumber(source.getCustomerNumber());
  target.setCompany(source.getCompany());
  target.setAddressType(source.getAddressType());
  target.setDepartment(source.getDepartment());
  target.setTown(source.getTown());
  target.setStreet(source.getStreet());
  target.setBuilding(source.getBuilding());
  target.setAdditionalDetails(source.getAdditionalDetails());
  target.setResidencyCountry(source.getResidencyCountry());
  target.setPostCode(source.getPostCode());
 }

  /**
   * Appends one new converter per source element, in source order, and never clears targetList
   * first. An empty source leaves targetList exactly as it was.
   */
  public void dataListToConverterList(List<OPostalDetails> sourceList, List<OPostalDetailsConverter> targetList) throws InvalidNestLevelException {
  for (int i = 0; i < sourceList.size(); i++) {
   OPostalDetailsConverter oPostalDetailsConverter = new OPostalDetailsConverter();
   dataToConverter(sourceList.get(i),oPostalDetailsConverter);
   targetList.add(oPostalDetailsConverter);
  }
 }

 /**
  * Appends one new OPostalDetails per converter, in order, without clearing targetList. Callers
  * that pass a non-empty list get the parsed records added after the existing ones.
  */
 public void dataListFromConverterList(List<OPostalDetailsConverter> sourceList, List<OPostalDetails> targetList) throws InvalidNestLevelException {
  for (int i = 0; i < sourceList.size(); i++) {
   OPostalDetails oPostalDetails = new OPostalDetails();
   dataFromConverter(sourceList.get(i),oPostalDetails);
   targetList.add(oPostalDetails);
  }
 }

 /**
  * Writes index i of targetArray for every index of sourceArray. targetArray must be at least as
  * long as sourceArray, or Java throws ArrayIndexOutOfBoundsException. Any extra slots are left
  * untouched.
  */
 public void dataArrayToConverterArray(OPostalDetails[] sourceArray, OPostalDetailsConverter[] targetArray) throws InvalidNestLevelException {
  for (int i = 0; i < sourceArray.length; i++) {
   OPostalDetailsConverter oPostalDetailsConverter = new OPostalDetailsConverter();
   dataToConverter(sourceArray[i],oPostalDetailsConverter);
   targetArray[i] = oPostalDetailsConverter;
  }
 }

 /**
  * Same length rule as dataArrayToConverterArray. targetArray must have room for every source
  * element.
  */
 public void dataArrayFromConverterArray(OPostalDetailsConverter[] sourceArray, OPostalDetails[] targetArray) throws InvalidNestLevelException {
  for (int i = 0; i < sourceArray.length; i++) {
   OPostalDetails oPostalDetails = new OPostalDetails();
   dataFromConverter(sourceArray[i],oPostalDetails);
   targetArray[i] = oPostalDetails;
  }
 }


 /* jVar specific methods */
 /**
  * Method to parse the jVar, retrieving JVar fields into the current Converter Object.
  *
  * @param jv
  * The JVar to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  void fromJVar(jVar jv) throws InvalidNestLevelException
 {
  // Reads positions 1 to 10 of jv into this converter's own fields, overwriting whatever was
  // there.
  JVarUtils utils = new JVarUtils();
  setCustomerNumber(utils.getString(jv, CUSTOMERNUMBER_INDEX));
  setCompany(utils.getString(jv, COMPANY_INDEX));
  setAddressType(utils.getString(jv, ADDRESSTYPE_INDEX));
  setDepartment(utils.getString(jv, DEPARTMENT_INDEX));
  setTown(utils.getString(jv, TOWN_INDEX));
  setStreet(utils.getString(jv, STREET_INDEX));
  setBuilding(utils.getString(jv, BUILDING_INDEX));
  setAdditionalDetails(utils.getString(jv, ADDITIONALDETAILS_INDEX));
  setResidencyCountry(utils.getString(jv, RESIDENCYCOUNTRY_INDEX));
  setPostCode(utils.getString(jv, POSTCODE_INDEX));
  
 }


 /**
  * Method to parse the jVar, retrieving JVar fields into the passed Object.
  *
  * @param oPostalDetails
  * The Object retrieved from the JVar.
  * @param jv
  * The jVar to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
  public  void fromJVar(OPostalDetails oPostalDetails, jVar jv) throws InvalidNestLevelException
{
  // Same reads as fromJVar(jv), but the values go into the caller's object instead of this
  // converter.
  JVarUtils utils = new JVarUtils();
  oPostalDetails.setCustomerNumber(utils.getString(jv, CUSTOMERNUMBER_INDEX));
  oPostalDetails.setCompany(utils.getString(jv, COMPANY_INDEX));
  oPostalDetails.setAddressType(utils.getString(jv, ADDRESSTYPE_INDEX));
  oPostalDetails.setDepartment(utils.getString(jv, DEPARTMENT_INDEX));
  oPostalDetails.setTown(utils.getString(jv, TOWN_INDEX));
  oPostalDetails.setStreet(utils.getString(jv, STREET_INDEX));
  oPostalDetails.setBuilding(utils.getString(jv, BUILDING_INDEX));
  oPostalDetails.setAdditionalDetails(utils.getString(jv, ADDITIONALDETAILS_INDEX));
  oPostalDetails.setResidencyCountry(utils.getString(jv, RESIDENCYCOUNTRY_INDEX));
  oPostalDetails.setPostCode(utils.getString(jv, POSTCODE_INDEX));
}

 /**
  * Method to parse a value of a multivalued jVar, retrieving JVar fields into the passed Object.
  *
  * @param oPostalDetails
  * The Object retrieved from the JVar.
  * @param jv
  * The jVar to be parsed.
  * @param fieldNum
  * The field number to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
  public  void fromJVar(OPostalDetails oPostalDetails, jVar jv, int fieldNum) throws InvalidNestLevelException
{
  // Reads the ten fields one level deeper, from the sub-positions 1 to 10 inside field fieldNum of
  // jv.
  JVarUtils utils = new JVarUtils();
  oPostalDetails.setCustomerNumber(utils.getString(jv, fieldNum, CUSTOMERNUMBER_INDEX));
  oPostalDetails.setCompany(utils.getString(jv, fieldNum, COMPANY_INDEX));
  oPostalDetails.setAddressType(utils.getString(jv, fieldNum, ADDRESSTYPE_INDEX));
  oPostalDetails.setDepartment(utils.getString(jv, fieldNum, DEPARTMENT_INDEX));
  oPostalDetails.setTown(utils.getString(jv, fieldNum, TOWN_INDEX));
  oPostalDetails.setStreet(utils.getString(jv, fieldNum, STREET_INDEX));
  oPostalDetails.setBuilding(utils.getString(jv, fieldNum, BUILDING_INDEX));
  oPostalDetails.setAdditionalDetails(utils.getString(jv, fieldNum, ADDITIONALDETAILS_INDEX));
  oPostalDetails.setResidencyCountry(utils.getString(jv, fieldNum, RESIDENCYCOUNTRY_INDEX));
  oPostalDetails.setPostCode(utils.getString(jv, fieldNum, POSTCODE_INDEX));
}

 /**
  * Method to parse a value of a multivalued jVar, retrieving JVar fields into the passed Object.
  *
  * @param oPostalDetails
  * The Object retrieved from the JVar.
  * @param jv
  * The jVar to be parsed.
  * @param fieldNum
  * The field number to be parsed.
  * @param mvNum
  * The multivalue number to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
  public  void fromJVar(OPostalDetails oPostalDetails, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException
{
  // Reads the ten fields two levels deeper, from the sub-positions inside value mvNum of field
  // fieldNum.
  JVarUtils utils = new JVarUtils();
  oPostalDetails.setCustomerNumber(utils.getString(jv, fieldNum, mvNum, CUSTOMERNUMBER_INDEX));
  oPostalDetails.setCompany(utils.getString(jv, fieldNum, mvNum, COMPANY_INDEX));
  oPostalDetails.setAddressType(utils.getString(jv, fieldNum, mvNum, ADDRESSTYPE_INDEX));
  oPostalDetails.setDepartment(utils.getString(jv, fieldNum, mvNum, DEPARTMENT_INDEX));
  oPostalDetails.setTown(utils.getString(jv, fieldNum, mvNum, TOWN_INDEX));
  oPostalDetails.setStreet(utils.getString(jv, fieldNum, mvNum, STREET_INDEX));
  oPostalDetails.setBuilding(utils.getString(jv, fieldNum, mvNum, BUILDING_INDEX));
  oPostalDetails.setAdditionalDetails(utils.getString(jv, fieldNum, mvNum, ADDITIONALDETAILS_INDEX));
  oPostalDetails.setResidencyCountry(utils.getString(jv, fieldNum, mvNum, RESIDENCYCOUNTRY_INDEX));
  oPostalDetails.setPostCode(utils.getString(jv, fieldNum, mvNum, POSTCODE_INDEX));
}

 /**
  * Method to parse the passed jVar, retrieving JVar fields into the passed List
  * The list is also a recursive Object.
  *
  * @param oPostalDetailsList
  * The List of OPostalDetails objects to be constructed
  *
  * @param jv
  * The jVar to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  void fromJVar(List<OPostalDetails> oPostalDetailsList, jVar jv) throws InvalidNestLevelException  {
  JVarUtils utils = new JVarUtils();
  List<OPostalDetailsConverter> oPostalDetailsConverterList = new ArrayList<OPostalDetailsConverter>();
  // The fresh converter acts only as a prototype. The utility calls its get(jVar) to create one
  // converter per element it finds. The results are then copied into OPostalDetails objects and
  // appended to the caller's list.
  utils.getJVarObjectList(jv,oPostalDetailsConverterList,new OPostalDetailsConverter());
  dataListFromConverterList(oPostalDetailsConverterList,oPostalDetailsList);
 }

 /**
  * Method to parse the passed jVar, retrieving JVar fields into the passed List
  * The list is also a recursive Object.
  *
  * @param oPostalDetailsList
  * The List of OPostalDetails objects to be constructed
  *
  * @param jv
  * The jVar to be parsed.
  * @param fieldNum
  * The field number to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  void fromJVar(List<OPostalDetails> oPostalDetailsList, jVar jv, int fieldNum) throws InvalidNestLevelException  {
  JVarUtils utils = new JVarUtils();
  List<OPostalDetailsConverter> oPostalDetailsConverterList = new ArrayList<OPostalDetailsConverter>();
  // Same as the list reader above, but it takes the elements from the values of field fieldNum.
  utils.getJVarObjectList(jv,fieldNum, oPostalDetailsConverterList,new OPostalDetailsConverter());
  dataListFromConverterList(oPostalDetailsConverterList,oPostalDetailsList);
 }

 /**
  * Method to parse the passed jVar, retrieving JVar fields into the passed array
  * The array is also a recursive Object.
  *
  * @param oPostalDetailsArray
  * The List of OPostalDetails objects to be constructed
  *
  * @param jv
  * The jVar to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  void fromJVar(OPostalDetails[] oPostalDetailsArray, jVar jv) throws InvalidNestLevelException  {
  JVarUtils utils = new JVarUtils();
  // The array length is the attribute count of jv, so each attribute becomes one record. For
  // example, 3 attributes give 3 converters. The caller's array must then hold at least 3 entries
  // for the copy that follows.
  OPostalDetailsConverter[] oPostalDetailsConverterArray = new OPostalDetailsConverter[utils.getNumberOfAttributes(jv)];
  utils.getJVarObjectArray(jv,oPostalDetailsConverterArray,new OPostalDetailsConverter());
  dataArrayFromConverterArray(oPostalDetailsConverterArray,oPostalDetailsArray);
 }

 /**
  * Method to parse the passed jVar, retrieving JVar fields into the passed array
  * The array is also a recursive Object.
  *
  * @param oPostalDetailsArray
  * The List of OPostalDetails objects to be constructed
  *
  * @param jv
  * The jVar to be parsed.
  * @param fieldNum
  * The field number to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  void fromJVar(OPostalDetails[] oPostalDetailsArray, jVar jv, int fieldNum) throws InvalidNestLevelException  {
  JVarUtils utils = new JVarUtils();
  // The array length here is the number of values in field fieldNum, not the attribute count. Each
  // value becomes one record.
  OPostalDetailsConverter[] oPostalDetailsConverterArray = new OPostalDetailsConverter[utils.getNumberOfValues(jv,fieldNum)];
  utils.getJVarObjectArray(jv,fieldNum,oPostalDetailsConverterArray,new OPostalDetailsConverter());
  dataArrayFromConverterArray(oPostalDetailsConverterArray,oPostalDetailsArray);
 }



 /**
  * Method to build a jVar from the data in the Converter object.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  jVar toJVar() throws InvalidNestLevelException
{
  JVarUtils utils = new JVarUtils();
  // Starts from a new jVar from the factory and fills positions 1 to 10 in the shared index order.
  jVar jv = jVarFactory.get();

  utils.setValue(jv, CUSTOMERNUMBER_INDEX, this.customerNumber);
  utils.setValue(jv, COMPANY_INDEX, this.company);
  utils.setValue(jv, ADDRESSTYPE_INDEX, this.addressType);
  utils.setValue(jv, DEPARTMENT_INDEX, this.department);
  utils.setValue(jv, TOWN_INDEX, this.town);
  utils.setValue(jv, STREET_INDEX, this.street);
  utils.setValue(jv, BUILDING_INDEX, this.building);
  utils.setValue(jv, ADDITIONALDETAILS_INDEX, this.additionalDetails);
  utils.setValue(jv, RESIDENCYCOUNTRY_INDEX, this.residencyCountry);
  utils.setValue(jv, POSTCODE_INDEX, this.postCode);
  
  return jv;
 }


 /**
  * Method to build a jVar from the passed Object.
  *
  * @param oPostalDetails
  * The Object to be converted.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
  public  jVar toJVar(OPostalDetails oPostalDetails) throws InvalidNestLevelException
{
  // Writes the object's getters straight into positions 1 to 10, without going through a
  // converter.
  JVarUtils utils = new JVarUtils();
  jVar jv = jVarFactory.get();

  utils.setValue(jv, CUSTOMERNUMBER_INDEX, oPostalDetails.getCustomerNumber());
  utils.setValue(jv, COMPANY_INDEX, oPostalDetails.getCompany());
  utils.setValue(jv, ADDRESSTYPE_INDEX, oPostalDetails.getAddressType());
  utils.setValue(jv, DEPARTMENT_INDEX, oPostalDetails.getDepartment());
  utils.setValue(jv, TOWN_INDEX, oPostalDetails.getTown());
  utils.setValue(jv, STREET_INDEX, oPostalDetails.getStreet());
  utils.setValue(jv, BUILDING_INDEX, oPostalDetails.getBuilding());
  utils.setValue(jv, ADDITIONALDETAILS_INDEX, oPostalDetails.getAdditionalDetails());
  utils.setValue(jv, RESIDENCYCOUNTRY_INDEX, oPostalDetails.getResidencyCountry());
  utils.setValue(jv, POSTCODE_INDEX, oPostalDetails.getPostCode());
  
  return jv;
}

 /**
  * Method to build a jVar from the passed List of Objects.
  *
  * @param oPostalDetailsList
  * The List of Objects to be converted.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  jVar toJVar(List<OPostalDetails> oPostalDetailsList) throws InvalidNestLevelException  {
  // Each list element becomes one whole attribute of the result.
  JVarUtils utils = new JVarUtils();
  jVar jv = jVarFactory.get();
  for (int i = 0; i < oPostalDetailsList.size(); i++) {
   OPostalDetailsConverter oPostalDetailsConverter = new OPostalDetailsConverter();
   dataToConverter(oPostalDetailsList.get(i),oPostalDetailsConverter);
   // Positions are 1-based, so element 0 is stored at attribute 1. For a list of 2, the records
   // land in attributes 1 and 2. An empty list returns an empty jVar.
   utils.setValue(jv,i+1,oPostalDetailsConverter);
  }
  return jv;
 }

 /**
  * Method to build a jVar from the passed array of Objects.
  *
  * @param oPostalDetailsArray
  * The array of Objects to be converted.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  jVar toJVar(OPostalDetails[] oPostalDetailsArray) throws InvalidNestLevelException  {
  JVarUtils utils = new JVarUtils();
  jVar jv = jVarFactory.get();
  // Array form of the list writer above, with the same 1-based placement.
  for (int i = 0; i < oPostalDetailsArray.length; i++) {
   OPostalDetailsConverter oPostalDetailsConverter = new OPostalDetailsConverter();
   dataToConverter(oPostalDetailsArray[i],oPostalDetailsConverter);
   utils.setValue(jv,i+1,oPostalDetailsConverter);
  }
  return jv;
 }


 /**
  * Method to pass an object of this type
  * Including an initial jVar which may be null.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public JVarObject get(jVar jv) throws InvalidNestLevelException
 {
  // A null source yields a converter whose ten fields are all "" instead of failing. This is the
  // prototype hook that the list and array readers call for each element.
  if (jv == null) {
   return new OPostalDetailsConverter();
  }
  return new OPostalDetailsConverter(jv);
 }

 /* jVarClient specific methods */
 /**
  * Method to parse the jVar, retrieving JVar fields into the current Converter Object.
  *
  * @param jv
  * The JVar to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
 {
  // Client-side counterpart of fromJVar(jv). It fills this converter from positions 1 to 10.
  setCustomerNumber(JVarClientUtils.getInstance().getString(jv, CUSTOMERNUMBER_INDEX));
  setCompany(JVarClientUtils.getInstance().getString(jv, COMPANY_INDEX));
  setAddressType(JVarClientUtils.getInstance().getString(jv, ADDRESSTYPE_INDEX));
  setDepartment(JVarClientUtils.getInstance().getString(jv, DEPARTMENT_INDEX));
  setTown(JVarClientUtils.getInstance().getString(jv, TOWN_INDEX));
  setStreet(JVarClientUtils.getInstance().getString(jv, STREET_INDEX));
  setBuilding(JVarClientUtils.getInstance().getString(jv, BUILDING_INDEX));
  setAdditionalDetails(JVarClientUtils.getInstance().getString(jv, ADDITIONALDETAILS_INDEX));
  setResidencyCountry(JVarClientUtils.getInstance().getString(jv, RESIDENCYCOUNTRY_INDEX));
  setPostCode(JVarClientUtils.getInstance().getString(jv, POSTCODE_INDEX));
  
 }


 /**
  * Method to parse the jVar, retrieving JVar fields into the passed Object.
  *
  * @param oPostalDetails
  * The Object retrieved from the JVar.
  * @param jv
  * The jVar to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
  public  void fromJVarClient(OPostalDetails oPostalDetails, jVarClient jv) throws InvalidNestLevelException
{
  oPostalDetails.setCustomerNumber(JVarClientUtils.getInstance().getString(jv, CUSTOMERNUMBER_INDEX));
  oPostalDetails.setCompany(JVarClientUtils.getInstance().getString(jv, COMPANY_INDEX));
  oPostalDetails.setAddressType(JVarClientUtils.getInstance().getString(jv, ADDRESSTYPE_INDEX));
  oPostalDetails.setDepartment(JVarClientUtils.getInstance().getString(jv, DEPARTMENT_INDEX));
  oPostalDetails.setTown(JVarClientUtils.getInstance().getString(jv, TOWN_INDEX));
  oPostalDetails.setStreet(JVarClientUtils.getInstance().getString(jv, STREET_INDEX));
  oPostalDetails.setBuilding(JVarClientUtils.getInstance().getString(jv, BUILDING_INDEX));
  oPostalDetails.setAdditionalDetails(JVarClientUtils.getInstance().getString(jv, ADDITIONALDETAILS_INDEX));
  oPostalDetails.setResidencyCountry(JVarClientUtils.getInstance().getString(jv, RESIDENCYCOUNTRY_INDEX));
  oPostalDetails.setPostCode(JVarClientUtils.getInstance().getString(jv, POSTCODE_INDEX));
}

 /**
  * Method to parse a value of a multivalued jVar, retrieving JVar fields into the passed Object.
  *
  * @param oPostalDetails
  * The Object retrieved from the JVar.
  * @param jv
  * The jVar to be parsed.
  * @param fieldNum
  * The field number to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
  public  void fromJVarClient(OPostalDetails oPostalDetails, jVarClient jv, int fieldNum) throws InvalidNestLevelException
{
  // Reads the ten fields from the sub-positions inside field fieldNum of the client variable.
  oPostalDetails.setCustomerNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, CUSTOMERNUMBER_INDEX));
  oPostalDetails.setCompany(JVarClientUtils.getInstance().getString(jv, fieldNum, COMPANY_INDEX));
  oPostalDetails.setAddressType(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESSTYPE_INDEX));
  oPostalDetails.setDepartment(JVarClientUtils.getInstance().getString(jv, fieldNum, DEPARTMENT_INDEX));
  oPostalDetails.setTown(JVarClientUtils.getInstance().getString(jv, fieldNum, TOWN_INDEX));
  oPostalDetails.setStreet(JVarClientUtils.getInstance().getString(jv, fieldNum, STREET_INDEX));
  oPostalDetails.setBuilding(JVarClientUtils.getInstance().getString(jv, fieldNum, BUILDING_INDEX));
  oPostalDetails.setAdditionalDetails(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDITIONALDETAILS_INDEX));
  oPostalDetails.setResidencyCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, RESIDENCYCOUNTRY_INDEX));
  oPostalDetails.setPostCode(JVarClientUtils.getInstance().getString(jv, fieldNum, POSTCODE_INDEX));
}

 /**
  * Method to parse a value of a multivalued jVar, retrieving JVar fields into the passed Object.
  *
  * @param oPostalDetails
  * The Object retrieved from the JVar.
  * @param jv
  * The jVar to be parsed.
  * @param fieldNum
  * The field number to be parsed.
  * @param mvNum
  * The multivalue number to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
  public  void fromJVarClient(OPostalDetails oPostalDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException
{
  // Reads the ten fields from inside value mvNum of field fieldNum.
  oPostalDetails.setCustomerNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CUSTOMERNUMBER_INDEX));
  oPostalDetails.setCompany(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COMPANY_INDEX));
  oPostalDetails.setAddressType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ADDRESSTYPE_INDEX));
  oPostalDetails.setDepartment(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DEPARTMENT_INDEX));
  oPostalDetails.setTown(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, TOWN_INDEX));
  oPostalDetails.setStreet(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, STREET_INDEX));
  oPostalDetails.setBuilding(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, BUILDING_INDEX));
  oPostalDetails.setAdditionalDetails(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ADDITIONALDETAILS_INDEX));
  oPostalDetails.setResidencyCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RESIDENCYCOUNTRY_INDEX));
  oPostalDetails.setPostCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, POSTCODE_INDEX));
}

 /**
  * Method to parse the passed jVar, retrieving JVar fields into the passed List
  * The list is also a recursive Object.
  *
  * @param oPostalDetailsList
  * The List of OPostalDetails objects to be constructed
  *
  * @param jv
  * The jVar to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  void fromJVarClient(List<OPostalDetails> oPostalDetailsList, jVarClient jv) throws InvalidNestLevelException  {
  List<OPostalDetailsConverter> oPostalDetailsConverterList = new ArrayList<OPostalDetailsConverter>();
  // The prototype converter's get(jVarClient) is used to create one element per entry. The entries
  // are then copied out and appended to the caller's list.
  JVarClientUtils.getInstance().getJVarObjectList(jv, oPostalDetailsConverterList,new OPostalDetailsConverter());
  dataListFromConverterList(oPostalDetailsConverterList,oPostalDetailsList);
 }

 /**
  * Method to parse the passed jVar, retrieving JVar fields into the passed List
  * The list is also a recursive Object.
  *
  * @param oPostalDetailsList
  * The List of OPostalDetails objects to be constructed
  *
  * @param jv
  * The jVar to be parsed.
  * @param fieldNum
  * The field number to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  void fromJVarClient(List<OPostalDetails> oPostalDetailsList, jVarClient jv, int fieldNum) throws InvalidNestLevelException  {
  List<OPostalDetailsConverter> oPostalDetailsConverterList = new ArrayList<OPostalDetailsConverter>();
  JVarClientUtils.getInstance().getJVarObjectList(jv,fieldNum, oPostalDetailsConverterList,new OPostalDetailsConverter());
  dataListFromConverterList(oPostalDetailsConverterList,oPostalDetailsList);
 }

 /**
  * Method to parse the passed jVar, retrieving JVar fields into the passed array
  * The array is also a recursive Object.
  *
  * @param oPostalDetailsArray
  * The List of OPostalDetails objects to be constructed
  *
  * @param jv
  * The jVar to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  void fromJVarClient(OPostalDetails[] oPostalDetailsArray, jVarClient jv) throws InvalidNestLevelException  {
  // Sized by the attribute count of jv, so the caller's array must be at least that long.
  OPostalDetailsConverter[] oPostalDetailsConverterArray = new OPostalDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
  JVarClientUtils.getInstance().getJVarObjectArray(jv,oPostalDetailsConverterArray,new OPostalDetailsConverter());
  dataArrayFromConverterArray(oPostalDetailsConverterArray,oPostalDetailsArray);
 }

 /**
  * Method to parse the passed jVar, retrieving JVar fields into the passed array
  * The array is also a recursive Object.
  *
  * @param oPostalDetailsArray
  * The List of OPostalDetails objects to be constructed
  *
  * @param jv
  * The jVar to be parsed.
  * @param fieldNum
  * The field number to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  void fromJVarClient(OPostalDetails[] oPostalDetailsArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException  {
  // Sized by the number of values in field fieldNum.
  OPostalDetailsConverter[] oPostalDetailsConverterArray = new OPostalDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum)];
  JVarClientUtils.getInstance().getJVarObjectArray(jv,fieldNum,oPostalDetailsConverterArray,new OPostalDetailsConverter());
  dataArrayFromConverterArray(oPostalDetailsConverterArray,oPostalDetailsArray);
 }



 /**
  * Method to build a jVar from the data in the Converter object.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  jVarClient toJVarClient() throws InvalidNestLevelException
{
  // Creates a fresh client variable and fills positions 1 to 10 from this converter.
  jVarClient jv = jVarClientFactory.get();

  JVarClientUtils.getInstance().setValue(jv, CUSTOMERNUMBER_INDEX, this.customerNumber);
  JVarClientUtils.getInstance().setValue(jv, COMPANY_INDEX, this.company);
  JVarClientUtils.getInstance().setValue(jv, ADDRESSTYPE_INDEX, this.addressType);
  JVarClientUtils.getInstance().setValue(jv, DEPARTMENT_INDEX, this.department);
  JVarClientUtils.getInstance().setValue(jv, TOWN_INDEX, this.town);
  JVarClientUtils.getInstance().setValue(jv, STREET_INDEX, this.street);
  JVarClientUtils.getInstance().setValue(jv, BUILDING_INDEX, this.building);
  JVarClientUtils.getInstance().setValue(jv, ADDITIONALDETAILS_INDEX, this.additionalDetails);
  JVarClientUtils.getInstance().setValue(jv, RESIDENCYCOUNTRY_INDEX, this.residencyCountry);
  JVarClientUtils.getInstance().setValue(jv, POSTCODE_INDEX, this.postCode);
  
  return jv;
 }


 /**
  * Method to build a jVar from the passed Object.
  *
  * @param oPostalDetails
  * The Object to be converted.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
  public  jVarClient toJVarClient(OPostalDetails oPostalDetails) throws InvalidNestLevelException
{
  jVarClient jv = jVarClientFactory.get();

  JVarClientUtils.getInstance().setValue(jv, CUSTOMERNUMBER_INDEX, oPostalDetails.getCustomerNumber());
  JVarClientUtils.getInstance().setValue(jv, COMPANY_INDEX, oPostalDetails.getCompany());
  JVarClientUtils.getInstance().setValue(jv, ADDRESSTYPE_INDEX, oPostalDetails.getAddressType());
  JVarClientUtils.getInstance().setValue(jv, DEPARTMENT_INDEX, oPostalDetails.getDepartment());
  JVarClientUtils.getInstance().setValue(jv, TOWN_INDEX, oPostalDetails.getTown());
  JVarClientUtils.getInstance().setValue(jv, STREET_INDEX, oPostalDetails.getStreet());
  JVarClientUtils.getInstance().setValue(jv, BUILDING_INDEX, oPostalDetails.getBuilding());
  JVarClientUtils.getInstance().setValue(jv, ADDITIONALDETAILS_INDEX, oPostalDetails.getAdditionalDetails());
  JVarClientUtils.getInstance().setValue(jv, RESIDENCYCOUNTRY_INDEX, oPostalDetails.getResidencyCountry());
  JVarClientUtils.getInstance().setValue(jv, POSTCODE_INDEX, oPostalDetails.getPostCode());
  
  return jv;
}

 /**
  * Method to build a jVar from the passed List of Objects.
  *
  * @param oPostalDetailsList
  * The List of Objects to be converted.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  jVarClient toJVarClient(List<OPostalDetails> oPostalDetailsList) throws InvalidNestLevelException  {
  jVarClient jv = jVarClientFactory.get();
  for (int i = 0; i < oPostalDetailsList.size(); i++) {
   OPostalDetailsConverter oPostalDetailsConverter = new OPostalDetailsConverter();
   dataToConverter(oPostalDetailsList.get(i),oPostalDetailsConverter);
   // Element i is stored at attribute i+1 because positions start at 1.
   JVarClientUtils.getInstance().setValue(jv,i+1,oPostalDetailsConverter);
  }
  return jv;
 }

 /**
  * Method to build a jVar from the passed array of Objects.
  *
  * @param oPostalDetailsArray
  * The array of Objects to be converted.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  jVarClient toJVarClient(OPostalDetails[] oPostalDetailsArray) throws InvalidNestLevelException  {
  jVarClient jv = jVarClientFactory.get();
  for (int i = 0; i < oPostalDetailsArray.length; i++) {
   OPostalDetailsConverter oPostalDetailsConverter = new OPostalDetailsConverter();
   dataToConverter(oPostalDetailsArray[i],oPostalDetailsConverter);
   JVarClientUtils.getInstance().setValue(jv,i+1,oPostalDetailsConverter);
  }
  return jv;
 }


 /**
  * Method to pass an object of this type
  * Including an initial jVar which may be null.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
 {
  // A null source gives an all-empty converter, just as the jVar version does.
  if (jv == null) {
   return new OPostalDetailsConverter();
  }
  return new OPostalDetailsConverter(jv);
 }

 /* JDyn specific methods */
 /**
  * Method to parse the jVar, retrieving JDyn fields into the current Converter Object.
  *
  * @param jd
  * The JDyn to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JDyn
  * Use of a recursive converter may fix this.
  */
 public  void fromJDyn(JDynArray jd) throws InvalidNestLevelException
 {
  // JDyn counterpart of fromJVar(jv). It overwrites this converter's fields from positions 1 to
  // 10.
  setCustomerNumber(JDynUtils.getInstance().getString(jd, CUSTOMERNUMBER_INDEX));
  setCompany(JDynUtils.getInstance().getString(jd, COMPANY_INDEX));
  setAddressType(JDynUtils.getInstance().getString(jd, ADDRESSTYPE_INDEX));
  setDepartment(JDynUtils.getInstance().getString(jd, DEPARTMENT_INDEX));
  setTown(JDynUtils.getInstance().getString(jd, TOWN_INDEX));
  setStreet(JDynUtils.getInstance().getString(jd, STREET_INDEX));
  setBuilding(JDynUtils.getInstance().getString(jd, BUILDING_INDEX));
  setAdditionalDetails(JDynUtils.getInstance().getString(jd, ADDITIONALDETAILS_INDEX));
  setResidencyCountry(JDynUtils.getInstance().getString(jd, RESIDENCYCOUNTRY_INDEX));
  setPostCode(JDynUtils.getInstance().getString(jd, POSTCODE_INDEX));
  
 }


 /**
  * Method to parse the jVar, retrieving JDyn fields into the passed Object.
  *
  * @param oPostalDetails
  * The Object retrieved from the JDyn.
  * @param jd
  * The jVar to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
  public  void fromJDyn(OPostalDetails oPostalDetails, JDynArray jd) throws InvalidNestLevelException
{
  oPostalDetails.setCustomerNumber(JDynUtils.getInstance().getString(jd, CUSTOMERNUMBER_INDEX));
  oPostalDetails.setCompany(JDynUtils.getInstance().getString(jd, COMPANY_INDEX));
  oPostalDetails.setAddressType(JDynUtils.getInstance().getString(jd, ADDRESSTYPE_INDEX));
  oPostalDetails.setDepartment(JDynUtils.getInstance().getString(jd, DEPARTMENT_INDEX));
  oPostalDetails.setTown(JDynUtils.getInstance().getString(jd, TOWN_INDEX));
  oPostalDetails.setStreet(JDynUtils.getInstance().getString(jd, STREET_INDEX));
  oPostalDetails.setBuilding(JDynUtils.getInstance().getString(jd, BUILDING_INDEX));
  oPostalDetails.setAdditionalDetails(JDynUtils.getInstance().getString(jd, ADDITIONALDETAILS_INDEX));
  oPostalDetails.setResidencyCountry(JDynUtils.getInstance().getString(jd, RESIDENCYCOUNTRY_INDEX));
  oPostalDetails.setPostCode(JDynUtils.getInstance().getString(jd, POSTCODE_INDEX));
}

 /**
  * Method to parse a value of a multivalued jVar, retrieving JDyn fields into the passed Object.
  *
  * @param oPostalDetails
  * The Object retrieved from the JDyn.
  * @param jd
  * The jVar to be parsed.
  * @param fieldNum
  * The field number to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
  public  void fromJDyn(OPostalDetails oPostalDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException
{
  // Reads from the sub-positions inside field fieldNum.
  oPostalDetails.setCustomerNumber(JDynUtils.getInstance().getString(jd, fieldNum, CUSTOMERNUMBER_INDEX));
  oPostalDetails.setCompany(JDynUtils.getInstance().getString(jd, fieldNum, COMPANY_INDEX));
  oPostalDetails.setAddressType(JDynUtils.getInstance().getString(jd, fieldNum, ADDRESSTYPE_INDEX));
  oPostalDetails.setDepartment(JDynUtils.getInstance().getString(jd, fieldNum, DEPARTMENT_INDEX));
  oPostalDetails.setTown(JDynUtils.getInstance().getString(jd, fieldNum, TOWN_INDEX));
  oPostalDetails.setStreet(JDynUtils.getInstance().getString(jd, fieldNum, STREET_INDEX));
  oPostalDetails.setBuilding(JDynUtils.getInstance().getString(jd, fieldNum, BUILDING_INDEX));
  oPostalDetails.setAdditionalDetails(JDynUtils.getInstance().getString(jd, fieldNum, ADDITIONALDETAILS_INDEX));
  oPostalDetails.setResidencyCountry(JDynUtils.getInstance().getString(jd, fieldNum, RESIDENCYCOUNTRY_INDEX));
  oPostalDetails.setPostCode(JDynUtils.getInstance().getString(jd, fieldNum, POSTCODE_INDEX));
}

 /**
  * Method to parse a value of a multivalued jVar, retrieving JDyn fields into the passed Object.
  *
  * @param oPostalDetails
  * The Object retrieved from the JDyn.
  * @param jd
  * The jVar to be parsed.
  * @param fieldNum
  * The field number to be parsed.
  * @param valueNum
  * The multivalue number to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
  public  void fromJDyn(OPostalDetails oPostalDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
{
  // Reads from inside value valueNum of field fieldNum.
  oPostalDetails.setCustomerNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CUSTOMERNUMBER_INDEX));
  oPostalDetails.setCompany(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COMPANY_INDEX));
  oPostalDetails.setAddressType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ADDRESSTYPE_INDEX));
  oPostalDetails.setDepartment(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DEPARTMENT_INDEX));
  oPostalDetails.setTown(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, TOWN_INDEX));
  oPostalDetails.setStreet(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, STREET_INDEX));
  oPostalDetails.setBuilding(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, BUILDING_INDEX));
  oPostalDetails.setAdditionalDetails(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ADDITIONALDETAILS_INDEX));
  oPostalDetails.setResidencyCountry(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RESIDENCYCOUNTRY_INDEX));
  oPostalDetails.setPostCode(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, POSTCODE_INDEX));
}

 /**
  * Method to parse the passed jVar, retrieving JDyn fields into the passed List
  * The list is also a recursive Object.
  *
  * @param oPostalDetailsList
  * The List of OPostalDetails objects to be constructed
  *
  * @param jd
  * The jVar to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  void fromJDyn(List<OPostalDetails> oPostalDetailsList, JDynArray jd) throws InvalidNestLevelException  {
  List<OPostalDetailsConverter> oPostalDetailsConverterList = new ArrayList<OPostalDetailsConverter>();
  // The prototype converter's get(JDynArray) creates each element, which is then copied into the
  // caller's list.
  JDynUtils.getInstance().getJDynObjectList(jd, oPostalDetailsConverterList,new OPostalDetailsConverter());
  dataListFromConverterList(oPostalDetailsConverterList,oPostalDetailsList);
 }

 /**
  * Method to parse the passed jVar, retrieving JDyn fields into the passed List
  * The list is also a recursive Object.
  *
  * @param oPostalDetailsList
  * The List of OPostalDetails objects to be constructed
  *
  * @param jd
  * The jVar to be parsed.
  * @param fieldNum
  * The field number to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  void fromJDyn(List<OPostalDetails> oPostalDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
  List<OPostalDetailsConverter> oPostalDetailsConverterList = new ArrayList<OPostalDetailsConverter>();
  JDynUtils.getInstance().getJDynObjectList(jd,fieldNum, oPostalDetailsConverterList,new OPostalDetailsConverter());
  dataListFromConverterList(oPostalDetailsConverterList,oPostalDetailsList);
 }

 /**
  * Method to parse the passed jVar, retrieving JDyn fields into the passed List
  * The list is also a recursive Object.
  *
  * @param oPostalDetailsList
  * The List of OPostalDetails objects to be constructed
  *
  * @param jd
  * The jVar to be parsed.
  * @param fieldNum
  * The field number to be parsed.
  * @param valueNum
  * The multivalue number to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  void fromJDyn(List<OPostalDetails> oPostalDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
  List<OPostalDetailsConverter> oPostalDetailsConverterList = new ArrayList<OPostalDetailsConverter>();
  // Reads a list found inside value valueNum of field fieldNum. As with the other list readers, it
  // appends to the caller's list.
  JDynUtils.getInstance().getJDynObjectList(jd,fieldNum,valueNum, oPostalDetailsConverterList,new OPostalDetailsConverter());
  dataListFromConverterList(oPostalDetailsConverterList,oPostalDetailsList);
 }

  /**
  * Method to parse the passed jVar, retrieving JDyn fields into the passed array
  * The array is also a recursive Object.
  *
  * @param oPostalDetailsArray
  * The List of OPostalDetails objects to be constructed
  *
  * @param jd
  * The jVar to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  void fromJDyn(OPostalDetails[] oPostalDetailsArray, JDynArray jd) throws InvalidNestLevelException  {
  // Sized from the array's own attribute count, so each attribute becomes one record.
  OPostalDetailsConverter[] oPostalDetailsConverterArray = new OPostalDetailsConverter[jd.getNumberOfAttributes()];
  JDynUtils.getInstance().getJDynObjectArray(jd,oPostalDetailsConverterArray,new OPostalDetailsConverter());
  dataArrayFromConverterArray(oPostalDetailsConverterArray,oPostalDetailsArray);
 }

  /**
  * Method to parse the passed jVar, retrieving JDyn fields into the passed array
  * The array is also a recursive Object.
  *
  * @param oPostalDetailsArray
  * The List of OPostalDetails objects to be constructed
  *
  * @param jd
  * The jVar to be parsed.
  * @param fieldNum
  * The field number to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  void fromJDyn(OPostalDetails[] oPostalDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
  // Sized from the number of values in fieldNum.
  OPostalDetailsConverter[] oPostalDetailsConverterArray = new OPostalDetailsConverter[jd.getNumberOfValues(fieldNum)];
  JDynUtils.getInstance().getJDynObjectArray(jd,fieldNum,oPostalDetailsConverterArray,new OPostalDetailsConverter());
  dataArrayFromConverterArray(oPostalDetailsConverterArray,oPostalDetailsArray);
 }

  /**
  * Method to parse the passed jVar, retrieving JDyn fields into the passed array
  * The array is also a recursive Object.
  *
  * @param oPostalDetailsArray
  * The List of OPostalDetails objects to be constructed
  *
  * @param jd
  * The jVar to be parsed.
  * @param fieldNum
  * The field number to be parsed.
  * @param valueNum
  * The value number to be parsed.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  void fromJDyn(OPostalDetails[] oPostalDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
  OPostalDetails oPostalDetails;
  // The subvalues of fieldNum/valueNum hold the fields of a single record, which is stored at
  // index 0. The caller's array must therefore have at least one slot when that value has any
  // subvalues.
  for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum,valueNum)); i++) {
   oPostalDetails = new OPostalDetails();
   fromJDyn(oPostalDetails,jd,fieldNum,valueNum);
   oPostalDetailsArray[i-1] = oPostalDetails;
  }
 }



 /**
  * Method to build a jVar from the data in the Converter object.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JVar
  * Use of a recursive converter may fix this.
  */
 public  JDynArray toJDyn() throws InvalidNestLevelException
{
  // Builds a new JDynArray holding this converter's ten fields at positions 1 to 10.
  JDynArray jd = new JDynArray();

  JDynUtils.getInstance().setValue(jd, CUSTOMERNUMBER_INDEX, this.customerNumber);
  JDynUtils.getInstance().setValue(jd, COMPANY_INDEX, this.company);
  JDynUtils.getInstance().setValue(jd, ADDRESSTYPE_INDEX, this.addressType);
  JDynUtils.getInstance().setValue(jd, DEPARTMENT_INDEX, this.department);
  JDynUtils.getInstance().setValue(jd, TOWN_INDEX, this.town);
  JDynUtils.getInstance().setValue(jd, STREET_INDEX, this.street);
  JDynUtils.getInstance().setValue(jd, BUILDING_INDEX, this.building);
  JDynUtils.getInstance().setValue(jd, ADDITIONALDETAILS_INDEX, this.additionalDetails);
  JDynUtils.getInstance().setValue(jd, RESIDENCYCOUNTRY_INDEX, this.residencyCountry);
  JDynUtils.getInstance().setValue(jd, POSTCODE_INDEX, this.postCode);
  
  return jd;
 }


 /**
  * Method to build a jVar from the passed Object.
  *
  * @param oPostalDetails
  * The Object to be converted.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JDyn
  * Use of a recursive converter may fix this.
  */
  public  JDynArray toJDyn(OPostalDetails oPostalDetails) throws InvalidNestLevelException
{
  JDynArray jd = new JDynArray();

  // Unlike toJDyn(), each getter's value is passed through getStringValue before it is stored.
  JDynUtils.getInstance().setValue(jd, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getCustomerNumber()));
  JDynUtils.getInstance().setValue(jd, COMPANY_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getCompany()));
  JDynUtils.getInstance().setValue(jd, ADDRESSTYPE_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getAddressType()));
  JDynUtils.getInstance().setValue(jd, DEPARTMENT_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getDepartment()));
  JDynUtils.getInstance().setValue(jd, TOWN_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getTown()));
  JDynUtils.getInstance().setValue(jd, STREET_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getStreet()));
  JDynUtils.getInstance().setValue(jd, BUILDING_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getBuilding()));
  JDynUtils.getInstance().setValue(jd, ADDITIONALDETAILS_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getAdditionalDetails()));
  JDynUtils.getInstance().setValue(jd, RESIDENCYCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getResidencyCountry()));
  JDynUtils.getInstance().setValue(jd, POSTCODE_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getPostCode()));
  
  return jd;
}

 /**
  * Method to build a jVar from the passed jVar and Object.
  *
  * @param oPostalDetails
  * The Object to be converted.
  *
  * @param jd
  * The JDyn to build into.
  * @param fieldNum
  * The multivalued field to build into.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JDyn
  * Use of a recursive converter may fix this.
  */
  public  void toJDyn(OPostalDetails oPostalDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException
{

  // Writes the record one level down, as sub-positions 1 to 10 under field fieldNum. Other fields
  // of jd are left as they are.
  JDynUtils.getInstance().setValue(jd, fieldNum, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getCustomerNumber()));
  JDynUtils.getInstance().setValue(jd, fieldNum, COMPANY_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getCompany()));
  JDynUtils.getInstance().setValue(jd, fieldNum, ADDRESSTYPE_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getAddressType()));
  JDynUtils.getInstance().setValue(jd, fieldNum, DEPARTMENT_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getDepartment()));
  JDynUtils.getInstance().setValue(jd, fieldNum, TOWN_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getTown()));
  JDynUtils.getInstance().setValue(jd, fieldNum, STREET_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getStreet()));
  JDynUtils.getInstance().setValue(jd, fieldNum, BUILDING_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getBuilding()));
  JDynUtils.getInstance().setValue(jd, fieldNum, ADDITIONALDETAILS_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getAdditionalDetails()));
  JDynUtils.getInstance().setValue(jd, fieldNum, RESIDENCYCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getResidencyCountry()));
  JDynUtils.getInstance().setValue(jd, fieldNum, POSTCODE_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getPostCode()));
  
}

 /**
  * Method to build a jVar from the passed jVar and Object.
  *
  * @param oPostalDetails
  * The Object to be converted.
  *
  * @param jd
  * The JDyn to build into.
  * @param fieldNum
  * The multivalued field to build into.
  * @param valueNum
  * The multivalued value to build into.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JDyn
  * Use of a recursive converter may fix this.
  */
  public  void toJDyn(OPostalDetails oPostalDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
{

  // Writes the record two levels down, under value valueNum of field fieldNum.
  JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getCustomerNumber()));
  JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMPANY_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getCompany()));
  JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ADDRESSTYPE_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getAddressType()));
  JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DEPARTMENT_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getDepartment()));
  JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TOWN_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getTown()));
  JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, STREET_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getStreet()));
  JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, BUILDING_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getBuilding()));
  JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ADDITIONALDETAILS_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getAdditionalDetails()));
  JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RESIDENCYCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getResidencyCountry()));
  JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, POSTCODE_INDEX, JDynUtils.getInstance().getStringValue(oPostalDetails.getPostCode()));
  
}

 /**
  * Method to build a jVar from the passed List of Objects.
  *
  * @param oPostalDetailsList
  * The List of Objects to be converted.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JDyn
  * Use of a recursive converter may fix this.
  */
 public  JDynArray toJDyn(List<OPostalDetails> oPostalDetailsList) throws InvalidNestLevelException  {
  JDynArray jd = new JDynArray();
  List<OPostalDetailsConverter> oPostalDetailsConverterList = new ArrayList<OPostalDetailsConverter>();
  dataListToConverterList(oPostalDetailsList,oPostalDetailsConverterList);
  // The conversion goes through a converter list so that the utility can serialise each element as
  // a JDynObject.
  JDynUtils.getInstance().setJDynObjectList(jd,oPostalDetailsConverterList);
  return jd;
 }


 /**
  * Method to build a jVar from the passed List of Objects.
  *
  * @param oPostalDetailsList
  * The List of Objects to be converted.
  *
  * @param jd
  * The jVar to build into.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JDyn
  * Use of a recursive converter may fix this.
  */
 public  void toJDyn(List<OPostalDetails> oPostalDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
  List<OPostalDetailsConverter> oPostalDetailsConverterList = new ArrayList<OPostalDetailsConverter>();
  dataListToConverterList(oPostalDetailsList,oPostalDetailsConverterList);
  JDynUtils.getInstance().setJDynObjectList(jd,fieldNum,oPostalDetailsConverterList);
 }

 /**
  * Method to build a jVar from the passed List of Objects.
  *
  * @param oPostalDetailsList
  * The List of Objects to be converted.
  * @param jd
  * The jVar to build into.
  * @param fieldNum
  * The multivalued field to build into.
  * @param valueNum
  * The multivalued value to build into.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JDyn
  * Use of a recursive converter may fix this.
  */
 public  void toJDyn(List<OPostalDetails> oPostalDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
  // Inside a value there is no further level left to hold a list of records, so a non-empty list
  // is rejected with InvalidNestLevelException. An empty list inserts "" at subposition 1 instead.
  // That keeps the addressed slot present, so later positions do not shift.
  if (oPostalDetailsList.size() > 0) {
   illegalNestLevel("Attempt to nest to Objects beyond allowable range");
  } else {
   jd.insert("", fieldNum, valueNum, 1);
  }
 }

 /**
  * Method to build a jVar from the passed array of Objects.
  *
  * @param oPostalDetailsArray
  * The array of Objects to be converted.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JDyn
  * Use of a recursive converter may fix this.
  */
 public  JDynArray toJDyn(OPostalDetails[] oPostalDetailsArray) throws InvalidNestLevelException  {
  JDynArray jd = new JDynArray();
  for (int i = 0; i < oPostalDetailsArray.length; i++) {
   // Each array element takes its own attribute i+1, with its ten fields as that attribute's
   // values. Element 0, for example, goes to attribute 1.
   toJDyn(oPostalDetailsArray[i],jd,i+1);
  }
  return jd;
 }


 /**
  * Method to build a jVar from the passed array of Objects.
  *
  * @param oPostalDetailsArray
  * The array of Objects to be converted.
  *
  * @param jd
  * The JDyn to build into.
  * @param fieldNum
  * The multivalued field to build into.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JDyn
  * Use of a recursive converter may fix this.
  */
 public  void toJDyn(OPostalDetails[] oPostalDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
  for (int i = 0; i < oPostalDetailsArray.length; i++) {
   // Each element takes value i+1 of field fieldNum, with its fields one level further down.
   toJDyn(oPostalDetailsArray[i],jd,fieldNum,i+1);
  }
 }

 /**
  * Method to build a jVar from the passed array of Objects.
  *
  * @param oPostalDetailsArray
  * The array of Objects to be converted.
  *
  * @param jd
  * The JDyn to build into.
  * @param fieldNum
  * The multivalued field to build into.
  * @param valueNum
  * The multivalued value to build into.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JDyn
  * Use of a recursive converter may fix this.
  */
 public  void toJDyn(OPostalDetails[] oPostalDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
  // Same nesting rule as the list version. Any element throws, and an empty array inserts a single
  // "" at the addressed slot.
  if (oPostalDetailsArray.length > 0) {
   illegalNestLevel("Attempt to nest to Objects beyond allowable range");
  } else {
   jd.insert("", fieldNum, valueNum, 1);
  }
 }

 /**
  * Always throws, carrying the given message. The to-JDyn methods use it when a record would need
  * a level deeper than the JDynArray offers.
  */
 public  void illegalNestLevel(String errorMessage) throws  InvalidNestLevelException {
  throw new InvalidNestLevelException(errorMessage); 
 }


 /**
  * Method to pass an object of this type
  * Including an initial JDyn which may be null.
  *
  * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
  * Thrown if this converter only is called on a multivalued JDyn
  * Use of a recursive converter may fix this.
  */
 public JDynObject get(JDynArray jd) throws InvalidNestLevelException
 {
  // A null source yields an all-empty converter. This is the factory hook used by
  // getJDynObjectList and getJDynObjectArray.
  if (jd == null) {
   return new OPostalDetailsConverter();
  }
  return new OPostalDetailsConverter(jd);
 }

}
