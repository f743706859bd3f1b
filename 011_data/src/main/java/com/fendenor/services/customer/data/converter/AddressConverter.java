package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.Address;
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
 * This class carries the 19 address properties between Address objects and three positional record
 * forms: jVar, jVarClient and JDynArray. Each form can be read or written as a whole record, one
 * field, or one multi value, and as a List or an array.
 */
public class AddressConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * These 1-based positions fix where each property sits in the jVar, client jVar and JDynArray
	 * records. Every read and write method uses them, so renumbering one changes the record layout
	 * on both sides.
	 */
	final int SHORTNAME_INDEX = 1;
	final int NAME1_INDEX = 2;
	final int NAME2_INDEX = 3;
	final int STREETADDRESS_INDEX = 4;
	final int TOWNCOUNTY_INDEX = 5;
	final int COUNTRY_INDEX = 6;
	final int POSTCODE_INDEX = 7;
	final int BRANCHNAMETITLE_INDEX = 8;
	final int NAMEALIAS_INDEX = 9;
	final int ADDRESSCOUNTRY_INDEX = 10;
	final int ADDRESSITEM1_INDEX = 11;
	final int ADDRESSITEM2_INDEX = 12;
	final int SALUTATION_INDEX = 13;
	final int ADDRESSTYPE_INDEX = 14;
	final int ADDRESS_INDEX = 15;
	final int BUILDINGNO_INDEX = 16;
	final int FLATNO_INDEX = 17;
	final int POBOXNO_INDEX = 18;
	final int COUNTRYSUBDIVISION_INDEX = 19;

	private String shortName;
	private String name1;
	private String name2;
	private String streetAddress;
	private String townCounty;
	private String country;
	private String postCode;
	private String branchNameTitle;
	private String nameAlias;
	private String addressCountry;
	private String addressItem1;
	private String addressItem2;
	private String salutation;
	private String addressType;
	private String address;
	private String buildingNo;
	private String flatNo;
	private String poboxNo;
	private String countrySubdivision;

	/**
	 * Starts with every property set to an empty string rather than null.
	 */
	public AddressConverter() {
		init();
	}

	/**
	 * Sets all 19 properties to empty strings. The jVar, client and JDynArray constructors call it
	 * before parsing, so they too begin from empty strings.
	 */
	private void init(){
		this.shortName = "";
		this.name1 = "";
		this.name2 = "";
		this.streetAddress = "";
		this.townCounty = "";
		this.country = "";
		this.postCode = "";
		this.branchNameTitle = "";
		this.nameAlias = "";
		this.addressCountry = "";
		this.addressItem1 = "";
		this.addressItem2 = "";
		this.salutation = "";
		this.addressType = "";
		this.address = "";
		this.buildingNo = "";
		this.flatNo = "";
		this.poboxNo = "";
		this.countrySubdivision = "";
	}
	
	/**
	 * Builds the converter straight from a jVar record.
	 */
	public AddressConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	/**
	 * Builds the converter straight from a client API jVar.
	 */
	public AddressConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	/**
	 * Builds the converter straight from a JDynArray record.
	 */
	public AddressConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	/**
	* getShortName field
	*/
	public String getShortName() { 
	    return this.shortName;
	}
	
	/**
	* getName1 field
	*/
	public String getName1() { 
	    return this.name1;
	}
	
	/**
	* getName2 field
	*/
	public String getName2() { 
	    return this.name2;
	}
	
	/**
	* getStreetAddress field
	*/
	public String getStreetAddress() { 
	    return this.streetAddress;
	}
	
	/**
	* getTownCounty field
	*/
	public String getTownCounty() { 
	    return this.townCounty;
	}
	
	/**
	* getCountry field
	*/
	public String getCountry() { 
	    return this.country;
	}
	
	/**
	* getPostCode field
	*/
	public String getPostCode() { 
	    return this.postCode;
	}
	
	/**
	* getBranchNameTitle field
	*/
	public String getBranchNameTitle() { 
	    return this.branchNameTitle;
	}
	
	/**
	* getNameAlias field
	*/
	public String getNameAlias() { 
	    return this.nameAlias;
	}
	
	/**
	* getAddressCountry field
	*/
	public String getAddressCountry() { 
	    return this.addressCountry;
	}
	
	/**
	* getAddressItem1 field
	*/
	public String getAddressItem1() { 
	    return this.addressItem1;
	}
	
	/**
	* getAddressItem2 field
	*/
	public String getAddressItem2() { 
	    return this.addressItem2;
	}
	
	/**
	* getSalutation field
	*/
	public String getSalutation() { 
	    return this.salutation;
	}
	
	/**
	* getAddressType field
	*/
	public String getAddressType() { 
	    return this.addressType;
	}
	
	/**
	* getAddress field
	*/
	public String getAddress() { 
	    return this.address;
	}
	
	/**
	* getBuildingNo field
	*/
	public String getBuildingNo() { 
	    return this.buildingNo;
	}
	
	/**
	* getFlatNo field
	*/
	public String getFlatNo() { 
	    return this.flatNo;
	}
	
	/**
	* getPoboxNo field
	*/
	public String getPoboxNo() { 
	    return this.poboxNo;
	}
	
	/**
	* getCountrySubdivision field
	*/
	public String getCountrySubdivision() { 
	    return this.countrySubdivision;
	}
	
	/**
	* setShortName field
	*/
	public void setShortName(String newShortName) { 
	    this.shortName = newShortName;
	}
	
	/**
	* setName1 field
	*/
	public void setName1(String newName1) { 
	    this.name1 = newName1;
	}
	
	/**
	* setName2 field
	*/
	public void setName2(String newName2) { 
	    this.name2 = newName2;
	}
	
	/**
	* setStreetAddress field
	*/
	public void setStreetAddress(String newStreetAddress) { 
	    this.streetAddress = newStreetAddress;
	}
	
	/**
	* setTownCounty field
	*/
	public void setTownCounty(String newTownCounty) { 
	    this.townCounty = newTownCounty;
	}
	
	/**
	* setCountry field
	*/
	public void setCountry(String newCountry) { 
	    this.country = newCountry;
	}
	
	/**
	* setPostCode field
	*/
	public void setPostCode(String newPostCode) { 
	    this.postCode = newPostCode;
	}
	
	/**
	* setBranchNameTitle field
	*/
	public void setBranchNameTitle(String newBranchNameTitle) { 
	    this.branchNameTitle = newBranchNameTitle;
	}
	
	/**
	* setNameAlias field
	*/
	public void setNameAlias(String newNameAlias) { 
	    this.nameAlias = newNameAlias;
	}
	
	/**
	* setAddressCountry field
	*/
	public void setAddressCountry(String newAddressCountry) { 
	    this.addressCountry = newAddressCountry;
	}
	
	/**
	* setAddressItem1 field
	*/
	public void setAddressItem1(String newAddressItem1) { 
	    this.addressItem1 = newAddressItem1;
	}
	
	/**
	* setAddressItem2 field
	*/
	public void setAddressItem2(String newAddressItem2) { 
	    this.addressItem2 = newAddressItem2;
	}
	
	/**
	* setSalutation field
	*/
	public void setSalutation(String newSalutation) { 
	    this.salutation = newSalutation;
	}
	
	/**
	* setAddressType field
	*/
	public void setAddressType(String newAddressType) { 
	    this.addressType = newAddressType;
	}
	
	/**
	* setAddress field
	*/
	public void setAddress(String newAddress) { 
	    this.address = newAddress;
	}
	
	/**
	* setBuildingNo field
	*/
	public void setBuildingNo(String newBuildingNo) { 
	    this.buildingNo = newBuildingNo;
	}
	
	/**
	* setFlatNo field
	*/
	public void setFlatNo(String newFlatNo) { 
	    this.flatNo = newFlatNo;
	}
	
	/**
	* setPoboxNo field
	*/
	public void setPoboxNo(String newPoboxNo) { 
	    this.poboxNo = newPoboxNo;
	}
	
	/**
	* setCountrySubdivision field
	*/
	public void setCountrySubdivision(String newCountrySubdivision) { 
	    this.countrySubdivision = newCountrySubdivision;
	}
	
	/**
	Copies the specified Address object to the Converter object
	@param source the Address object to copy
	@param target the AddressConverter object to copy into
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void dataToConverter(Address source, AddressConverter target) throws InvalidNestLevelException
	{
		// Copies all 19 properties one by one in index order. target keeps whatever each Address
		// getter returns, including null.
		target.setShortName(source.getShortName());
		target.setName1(source.getName1());
		target.setName2(source.getName2());
		target.setStreetAddress(source.getStreetAddress());
		target.setTownCounty(source.getTownCounty());
		target.setCountry(source.getCountry());
		target.setPostCode(source.getPostCode());
		target.setBranchNameTitle(source.getBranchNameTitle());
		target.setNameAlias(source.getNameAlias());
		target.setAddressCountry(source.getAddressCountry());
		target.setAddressItem1(source.getAddressItem1());
		target.setAddressItem2(source.getAddressItem2());
		target.setSalutation(source.getSalutation());
		target.setAddressType(source.getAddressType());
		target.setAddress(source.getAddress());
		target.setBuildingNo(source.getBuildingNo());
		target.setFlatNo(source.getFlatNo());
		target.setPoboxNo(source.getPoboxNo());
		target.setCountrySubdivision(source.getCountrySubdivision());
	}

	/**
	Copies the specified AddressConverter object to the Address object
	@param source the AddressConverter object to copy
	@param target the Address object to copy into
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void dataFromConverter(AddressConverter source, Address target) throws InvalidNestLevelException
	{
		// Copies the converter's 19 properties onto the Address. Nothing is converted or checked
		// along the way.
		target.setShortName(source.getShortName());
		target.setName1(source.getName1());
		target.setName2(source.getName2());
		target.setStreetAddress(source.getStreetAddress());
		target.setTownCounty(source.getTownCounty());
		target.setCountry(source.getCountry());
		target.setPostCode(source.getPostCode());
		target.setBranchNameTitle(source.getBranchNameTitle());
		target.setNameAlias(source.getNameAlias());
		target.setAddressCountry(source.getAddressCountry());
		target.setAddressItem1(source.getAddressItem1());
		target.setAddressItem2(source.getAddressItem2());
		target.setSalutation(source.getSalutation());
		target.setAddressType(source.getAddressType());
		target.setAddress(source.getAddress());
		target.setBuildingNo(source.getBuildingNo());
		target.setFlatNo(source.getFlatNo());
		target.setPoboxNo(source.getPoboxNo());
		target.setCountrySubdivision(source.getCountrySubdivision());
	}

	/**
	Copies the specified List of Address objects to the List of AddressConverter objects
	@param sourceList the List of Address objects to copy
	@param targetList the List of AddressConverter objects to copy into
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void dataListToConverterList(List<Address> sourceList, List<AddressConverter> targetList) throws InvalidNestLevelException
	{
		// A new converter is made for every source element and appended, so existing entries in
		// targetList are kept.
		for (int index = 0;index < sourceList.size();index++){
			AddressConverter converter = new AddressConverter();
			dataToConverter(sourceList.get(index), converter);
			targetList.add(converter);
		}
	}

	/**
	Copies the specified List of AddressConverter objects to the List of Address objects
	@param sourceList the List of AddressConverter objects to copy
	@param targetList the List of Address objects to copy into
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void dataListFromConverterList(List<AddressConverter> sourceList, List<Address> targetList) throws InvalidNestLevelException
	{
		// A new Address is made for every converter and appended to targetList.
		for (int index = 0;index < sourceList.size();index++){
			Address data = new Address();
			dataFromConverter(sourceList.get(index), data);
			targetList.add(data);
		}
	}

	/**
	Copies the specified array of Address objects to the array of AddressConverter objects
	@param sourceArray the array of Address objects to copy
	@param targetArray the array of AddressConverter objects to copy into
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void dataArrayToConverterArray(Address[] sourceArray, AddressConverter[] targetArray) throws InvalidNestLevelException
	{
		// targetArray must be at least sourceArray.length long. Slots beyond that are left
		// untouched.
		for (int i = 0;i < sourceArray.length; i++){
			AddressConverter converter = new AddressConverter();
			dataToConverter(sourceArray[i], converter);
			targetArray[i] = converter;
		}
	}

	/**
	Copies the specified array of AddressConverter objects to the array of Address objects
	@param sourceArray the array of AddressConverter objects to copy
	@param targetArray the array of Address objects to copy into
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void dataArrayFromConverterArray(AddressConverter[] sourceArray, Address[] targetArray) throws InvalidNestLevelException
	{
		// targetArray must be at least sourceArray.length long. Each slot receives a new Address.
		for (int i = 0;i < sourceArray.length; i++){
			Address data = new Address();
			dataFromConverter(sourceArray[i], data);
			targetArray[i] = data;
		}
	}

	/**
	Populates the AddressConverter object from the jVar
	@param jv jVar containing the data
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// Fills this converter from attribute positions 1 to 19 of jv.
		JVarUtils jvarUtils = new JVarUtils();

		this.setShortName(jvarUtils.getString(jv,SHORTNAME_INDEX));
		this.setName1(jvarUtils.getString(jv,NAME1_INDEX));
		this.setName2(jvarUtils.getString(jv,NAME2_INDEX));
		this.setStreetAddress(jvarUtils.getString(jv,STREETADDRESS_INDEX));
		this.setTownCounty(jvarUtils.getString(jv,TOWNCOUNTY_INDEX));
		this.setCountry(jvarUtils.getString(jv,COUNTRY_INDEX));
		this.setPostCode(jvarUtils.getString(jv,POSTCODE_INDEX));
		this.setBranchNameTitle(jvarUtils.getString(jv,BRANCHNAMETITLE_INDEX));
		this.setNameAlias(jvarUtils.getString(jv,NAMEALIAS_INDEX));
		this.setAddressCountry(jvarUtils.getString(jv,ADDRESSCOUNTRY_INDEX));
		this.setAddressItem1(jvarUtils.getString(jv,ADDRESSITEM1_INDEX));
		this.setAddressItem2(jvarUtils.getString(jv,ADDRESSITEM2_INDEX));
		this.setSalutation(jvarUtils.getString(jv,SALUTATION_INDEX));
		this.setAddressType(jvarUtils.getString(jv,ADDRESSTYPE_INDEX));
		this.setAddress(jvarUtils.getString(jv,ADDRESS_INDEX));
		this.setBuildingNo(jvarUtils.getString(jv,BUILDINGNO_INDEX));
		this.setFlatNo(jvarUtils.getString(jv,FLATNO_INDEX));
		this.setPoboxNo(jvarUtils.getString(jv,POBOXNO_INDEX));
		this.setCountrySubdivision(jvarUtils.getString(jv,COUNTRYSUBDIVISION_INDEX));
	}

	/**
	Populates the Address object from the jVar
	@param target the Address to populate
	@param jv jVar containing the data
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJVar(Address target, jVar jv) throws InvalidNestLevelException {
		// Writes directly onto target without going through a converter.
		JVarUtils jvarUtils = new JVarUtils();

		target.setShortName(jvarUtils.getString(jv,SHORTNAME_INDEX));
		target.setName1(jvarUtils.getString(jv,NAME1_INDEX));
		target.setName2(jvarUtils.getString(jv,NAME2_INDEX));
		target.setStreetAddress(jvarUtils.getString(jv,STREETADDRESS_INDEX));
		target.setTownCounty(jvarUtils.getString(jv,TOWNCOUNTY_INDEX));
		target.setCountry(jvarUtils.getString(jv,COUNTRY_INDEX));
		target.setPostCode(jvarUtils.getString(jv,POSTCODE_INDEX));
		target.setBranchNameTitle(jvarUtils.getString(jv,BRANCHNAMETITLE_INDEX));
		target.setNameAlias(jvarUtils.getString(jv,NAMEALIAS_INDEX));
		target.setAddressCountry(jvarUtils.getString(jv,ADDRESSCOUNTRY_INDEX));
		target.setAddressItem1(jvarUtils.getString(jv,ADDRESSITEM1_INDEX));
		target.setAddressItem2(jvarUtils.getString(jv,ADDRESSITEM2_INDEX));
		target.setSalutation(jvarUtils.getString(jv,SALUTATION_INDEX));
		target.setAddressType(jvarUtils.getString(jv,ADDRESSTYPE_INDEX));
		target.setAddress(jvarUtils.getString(jv,ADDRESS_INDEX));
		target.setBuildingNo(jvarUtils.getString(jv,BUILDINGNO_INDEX));
		target.setFlatNo(jvarUtils.getString(jv,FLATNO_INDEX));
		target.setPoboxNo(jvarUtils.getString(jv,POBOXNO_INDEX));
		target.setCountrySubdivision(jvarUtils.getString(jv,COUNTRYSUBDIVISION_INDEX));
	}

	/**
	Populates the Address object from the jVar at the particular field
	@param target the Address to populate
	@param jv jVar containing the data
	@param fieldIndex the field position
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJVar(Address target, jVar jv, int fieldIndex) throws InvalidNestLevelException {
		// Reads positions 1 to 19 nested within fieldIndex.
		JVarUtils jvarUtils = new JVarUtils();

		target.setShortName(jvarUtils.getString(jv,fieldIndex,SHORTNAME_INDEX));
		target.setName1(jvarUtils.getString(jv,fieldIndex,NAME1_INDEX));
		target.setName2(jvarUtils.getString(jv,fieldIndex,NAME2_INDEX));
		target.setStreetAddress(jvarUtils.getString(jv,fieldIndex,STREETADDRESS_INDEX));
		target.setTownCounty(jvarUtils.getString(jv,fieldIndex,TOWNCOUNTY_INDEX));
		target.setCountry(jvarUtils.getString(jv,fieldIndex,COUNTRY_INDEX));
		target.setPostCode(jvarUtils.getString(jv,fieldIndex,POSTCODE_INDEX));
		target.setBranchNameTitle(jvarUtils.getString(jv,fieldIndex,BRANCHNAMETITLE_INDEX));
		target.setNameAlias(jvarUtils.getString(jv,fieldIndex,NAMEALIAS_INDEX));
		target.setAddressCountry(jvarUtils.getString(jv,fieldIndex,ADDRESSCOUNTRY_INDEX));
		target.setAddressItem1(jvarUtils.getString(jv,fieldIndex,ADDRESSITEM1_INDEX));
		target.setAddressItem2(jvarUtils.getString(jv,fieldIndex,ADDRESSITEM2_INDEX));
		target.setSalutation(jvarUtils.getString(jv,fieldIndex,SALUTATION_INDEX));
		target.setAddressType(jvarUtils.getString(jv,fieldIndex,ADDRESSTYPE_INDEX));
		target.setAddress(jvarUtils.getString(jv,fieldIndex,ADDRESS_INDEX));
		target.setBuildingNo(jvarUtils.getString(jv,fieldIndex,BUILDINGNO_INDEX));
		target.setFlatNo(jvarUtils.getString(jv,fieldIndex,FLATNO_INDEX));
		target.setPoboxNo(jvarUtils.getString(jv,fieldIndex,POBOXNO_INDEX));
		target.setCountrySubdivision(jvarUtils.getString(jv,fieldIndex,COUNTRYSUBDIVISION_INDEX));
	}

	/**
	Populates the Address object from the jVar at the particular multi value
	@param target the Address to populate
	@param jv jVar containing the data
	@param fieldIndex the field position
	@param multiValueIndex the multi value position
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJVar(Address target, jVar jv, int fieldIndex, int multiValueIndex) throws InvalidNestLevelException {
		// Reads positions 1 to 19 nested within (fieldIndex, multiValueIndex).
		JVarUtils jvarUtils = new JVarUtils();

		target.setShortName(jvarUtils.getString(jv,fieldIndex,multiValueIndex,SHORTNAME_INDEX));
		target.setName1(jvarUtils.getString(jv,fieldIndex,multiValueIndex,NAME1_INDEX));
		target.setName2(jvarUtils.getString(jv,fieldIndex,multiValueIndex,NAME2_INDEX));
		target.setStreetAddress(jvarUtils.getString(jv,fieldIndex,multiValueIndex,STREETADDRESS_INDEX));
		target.setTownCounty(jvarUtils.getString(jv,fieldIndex,multiValueIndex,TOWNCOUNTY_INDEX));
		target.setCountry(jvarUtils.getString(jv,fieldIndex,multiValueIndex,COUNTRY_INDEX));
		target.setPostCode(jvarUtils.getString(jv,fieldIndex,multiValueIndex,POSTCODE_INDEX));
		target.setBranchNameTitle(jvarUtils.getString(jv,fieldIndex,multiValueIndex,BRANCHNAMETITLE_INDEX));
		target.setNameAlias(jvarUtils.getString(jv,fieldIndex,multiValueIndex,NAMEALIAS_INDEX));
		target.setAddressCountry(jvarUtils.getString(jv,fieldIndex,multiValueIndex,ADDRESSCOUNTRY_INDEX));
		target.setAddressItem1(jvarUtils.getString(jv,fieldIndex,multiValueIndex,ADDRESSITEM1_INDEX));
		target.setAddressItem2(jvarUtils.getString(jv,fieldIndex,multiValueIndex,ADDRESSITEM2_INDEX));
		target.setSalutation(jvarUtils.getString(jv,fieldIndex,multiValueIndex,SALUTATION_INDEX));
		target.setAddressType(jvarUtils.getString(jv,fieldIndex,multiValueIndex,ADDRESSTYPE_INDEX));
		target.setAddress(jvarUtils.getString(jv,fieldIndex,multiValueIndex,ADDRESS_INDEX));
		target.setBuildingNo(jvarUtils.getString(jv,fieldIndex,multiValueIndex,BUILDINGNO_INDEX));
		target.setFlatNo(jvarUtils.getString(jv,fieldIndex,multiValueIndex,FLATNO_INDEX));
		target.setPoboxNo(jvarUtils.getString(jv,fieldIndex,multiValueIndex,POBOXNO_INDEX));
		target.setCountrySubdivision(jvarUtils.getString(jv,fieldIndex,multiValueIndex,COUNTRYSUBDIVISION_INDEX));
	}

	/**
	Populates the List of Address objects from the jVar
	@param addressList the List the Address objects are added to
	@param jv jVar containing the data
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJVar(List<Address> addressList, jVar jv) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		List<AddressConverter> addressConverterList = new ArrayList<AddressConverter>();
		// The fresh AddressConverter is passed as the element template for the list being filled.
		// The converters are then copied into addressList, which is appended to rather than
		// cleared.
		jvarUtils.getJVarObjectList(jv, addressConverterList, new AddressConverter());
		dataListFromConverterList(addressConverterList, addressList);
	}

	/**
	Populates the List of Address objects from the jVar at the particular field
	@param addressList the List the Address objects are added to
	@param jv jVar containing the data
	@param fieldIndex the field position
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJVar(List<Address> addressList, jVar jv, int fieldIndex) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		List<AddressConverter> addressConverterList = new ArrayList<AddressConverter>();
		// Same pattern as the whole-record overload, but it reads only within fieldIndex.
		// Addresses are appended to whatever addressList already holds.
		jvarUtils.getJVarObjectList(jv, fieldIndex, addressConverterList, new AddressConverter());
		dataListFromConverterList(addressConverterList, addressList);
	}

	/**
	Populates the array of Address objects from the jVar
	@param addressArray the array the Address objects are stored in
	@param jv jVar containing the data
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJVar(Address[] addressArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		// The converter array is sized from the attribute count of jv, and getJVarObjectArray
		// fills it. addressArray must be at least as long, since dataArrayFromConverterArray
		// writes by the same index.
		AddressConverter[] addressConverterArray = new AddressConverter[jvarUtils.getNumberOfAttributes(jv)];
		jvarUtils.getJVarObjectArray(jv, addressConverterArray, new AddressConverter());
		dataArrayFromConverterArray(addressConverterArray, addressArray);
	}

	/**
	* Populates the array of Address objects from the jVar at the particular field
	* @param addressArray the array the Address objects are stored in
	* @param jv jVar containing the data
	* @param fieldIndex the field position
	* @throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJVar(Address[] addressArray, jVar jv, int fieldIndex) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		// Sized to the number of values in fieldIndex. addressArray needs at least that many
		// slots.
		AddressConverter[] addressConverterArray = new AddressConverter[jvarUtils.getNumberOfValues(jv, fieldIndex)];
		jvarUtils.getJVarObjectArray(jv, fieldIndex, addressConverterArray, new AddressConverter());
		dataArrayFromConverterArray(addressConverterArray, addressArray);
	}

	/**
	Sets data from the AddressConverter object into a new jVar
	@return a jVar built up with data from the converter object
	*/
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		// Starts from a new jVar from the factory, so only the 19 positions set below are filled.
		jVar jv = jVarFactory.get();

		jvarUtils.setValue(jv, SHORTNAME_INDEX, this.shortName);
		jvarUtils.setValue(jv, NAME1_INDEX, this.name1);
		jvarUtils.setValue(jv, NAME2_INDEX, this.name2);
		jvarUtils.setValue(jv, STREETADDRESS_INDEX, this.streetAddress);
		jvarUtils.setValue(jv, TOWNCOUNTY_INDEX, this.townCounty);
		jvarUtils.setValue(jv, COUNTRY_INDEX, this.country);
		jvarUtils.setValue(jv, POSTCODE_INDEX, this.postCode);
		jvarUtils.setValue(jv, BRANCHNAMETITLE_INDEX, this.branchNameTitle);
		jvarUtils.setValue(jv, NAMEALIAS_INDEX, this.nameAlias);
		jvarUtils.setValue(jv, ADDRESSCOUNTRY_INDEX, this.addressCountry);
		jvarUtils.setValue(jv, ADDRESSITEM1_INDEX, this.addressItem1);
		jvarUtils.setValue(jv, ADDRESSITEM2_INDEX, this.addressItem2);
		jvarUtils.setValue(jv, SALUTATION_INDEX, this.salutation);
		jvarUtils.setValue(jv, ADDRESSTYPE_INDEX, this.addressType);
		jvarUtils.setValue(jv, ADDRESS_INDEX, this.address);
		jvarUtils.setValue(jv, BUILDINGNO_INDEX, this.buildingNo);
		jvarUtils.setValue(jv, FLATNO_INDEX, this.flatNo);
		jvarUtils.setValue(jv, POBOXNO_INDEX, this.poboxNo);
		jvarUtils.setValue(jv, COUNTRYSUBDIVISION_INDEX, this.countrySubdivision);
		return jv;
	}

	/**
	Sets data from the Address object into a new jVar
	@param source the Address object to use when creating the jVar
	@return a jVar built up with data from the Address object
	*/
	public jVar toJVar(Address source) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		// The Address getters are written as returned, with no getStringValue step as in
		// toJDyn(Address).
		jVar jv = jVarFactory.get();

		jvarUtils.setValue(jv, SHORTNAME_INDEX, source.getShortName());
		jvarUtils.setValue(jv, NAME1_INDEX, source.getName1());
		jvarUtils.setValue(jv, NAME2_INDEX, source.getName2());
		jvarUtils.setValue(jv, STREETADDRESS_INDEX, source.getStreetAddress());
		jvarUtils.setValue(jv, TOWNCOUNTY_INDEX, source.getTownCounty());
		jvarUtils.setValue(jv, COUNTRY_INDEX, source.getCountry());
		jvarUtils.setValue(jv, POSTCODE_INDEX, source.getPostCode());
		jvarUtils.setValue(jv, BRANCHNAMETITLE_INDEX, source.getBranchNameTitle());
		jvarUtils.setValue(jv, NAMEALIAS_INDEX, source.getNameAlias());
		jvarUtils.setValue(jv, ADDRESSCOUNTRY_INDEX, source.getAddressCountry());
		jvarUtils.setValue(jv, ADDRESSITEM1_INDEX, source.getAddressItem1());
		jvarUtils.setValue(jv, ADDRESSITEM2_INDEX, source.getAddressItem2());
		jvarUtils.setValue(jv, SALUTATION_INDEX, source.getSalutation());
		jvarUtils.setValue(jv, ADDRESSTYPE_INDEX, source.getAddressType());
		jvarUtils.setValue(jv, ADDRESS_INDEX, source.getAddress());
		jvarUtils.setValue(jv, BUILDINGNO_INDEX, source.getBuildingNo());
		jvarUtils.setValue(jv, FLATNO_INDEX, source.getFlatNo());
		jvarUtils.setValue(jv, POBOXNO_INDEX, source.getPoboxNo());
		jvarUtils.setValue(jv, COUNTRYSUBDIVISION_INDEX, source.getCountrySubdivision());
		return jv;
	}

	/**
	Sets data from the List<Address> object list into a new jVar
	@param sourceList the Address objects to use when creating the jVar
	@return a jVar built up with data from the List<Address> object list
	*/
	public jVar toJVar(List<Address> sourceList) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();

		// Positions are 1-based, so list element 0 goes to attribute 1. For example, a 3-element
		// list fills attributes 1, 2 and 3.
		for (int index = 0;index < sourceList.size();index++){
			AddressConverter converter = new AddressConverter();
			dataToConverter(sourceList.get(index), converter);
			jvarUtils.setValue(jv, index+1, converter);
		}

		return jv;
	}

	/**
	Sets data from the array of Address objects into a new jVar
	@param sourceArray the Address objects to use when creating the jVar
	@return a jVar built up with data from the array of Address objects
	*/
	public jVar toJVar(Address[] sourceArray) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();

		// Array element i is stored at attribute i+1, keeping the 1-based numbering of the jVar.
		for (int i = 0;i < sourceArray.length; i++){
			AddressConverter converter = new AddressConverter();
			dataToConverter(sourceArray[i], converter);
			jvarUtils.setValue(jv, i+1, converter);
		} 
		return jv;
	}

	/** 
	Creates an AddressConverter from the jVar, or an empty one when the jVar is null.
	*/
	public JVarObject get(jVar _jv) throws InvalidNestLevelException
	{
		// A null jVar gives a converter whose properties are all empty strings.
		if (_jv == null)
			return new AddressConverter();
		else
			return new AddressConverter(_jv);
	}

	/**
	Populates the AddressConverter object from the JVarClient
	@param jv JVarClient API jVar
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {

		// Fills this converter from attribute positions 1 to 19 of the client jVar.
		this.setShortName(JVarClientUtils.getInstance().getString(jv,SHORTNAME_INDEX));
		this.setName1(JVarClientUtils.getInstance().getString(jv,NAME1_INDEX));
		this.setName2(JVarClientUtils.getInstance().getString(jv,NAME2_INDEX));
		this.setStreetAddress(JVarClientUtils.getInstance().getString(jv,STREETADDRESS_INDEX));
		this.setTownCounty(JVarClientUtils.getInstance().getString(jv,TOWNCOUNTY_INDEX));
		this.setCountry(JVarClientUtils.getInstance().getString(jv,COUNTRY_INDEX));
		this.setPostCode(JVarClientUtils.getInstance().getString(jv,POSTCODE_INDEX));
		this.setBranchNameTitle(JVarClientUtils.getInstance().getString(jv,BRANCHNAMETITLE_INDEX));
		this.setNameAlias(JVarClientUtils.getInstance().getString(jv,NAMEALIAS_INDEX));
		this.setAddressCountry(JVarClientUtils.getInstance().getString(jv,ADDRESSCOUNTRY_INDEX));
		this.setAddressItem1(JVarClientUtils.getInstance().getString(jv,ADDRESSITEM1_INDEX));
		this.setAddressItem2(JVarClientUtils.getInstance().getString(jv,ADDRESSITEM2_INDEX));
		this.setSalutation(JVarClientUtils.getInstance().getString(jv,SALUTATION_INDEX));
		this.setAddressType(JVarClientUtils.getInstance().getString(jv,ADDRESSTYPE_INDEX));
		this.setAddress(JVarClientUtils.getInstance().getString(jv,ADDRESS_INDEX));
		this.setBuildingNo(JVarClientUtils.getInstance().getString(jv,BUILDINGNO_INDEX));
		this.setFlatNo(JVarClientUtils.getInstance().getString(jv,FLATNO_INDEX));
		this.setPoboxNo(JVarClientUtils.getInstance().getString(jv,POBOXNO_INDEX));
		this.setCountrySubdivision(JVarClientUtils.getInstance().getString(jv,COUNTRYSUBDIVISION_INDEX));
	}

	/**
	Populates the Address object from the JVarClient
	@param target the Address to populate
	@param jv JVarClient API jVar
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJVarClient(Address target, jVarClient jv) throws InvalidNestLevelException {

		target.setShortName(JVarClientUtils.getInstance().getString(jv,SHORTNAME_INDEX));
		target.setName1(JVarClientUtils.getInstance().getString(jv,NAME1_INDEX));
		target.setName2(JVarClientUtils.getInstance().getString(jv,NAME2_INDEX));
		target.setStreetAddress(JVarClientUtils.getInstance().getString(jv,STREETADDRESS_INDEX));
		target.setTownCounty(JVarClientUtils.getInstance().getString(jv,TOWNCOUNTY_INDEX));
		target.setCountry(JVarClientUtils.getInstance().getString(jv,COUNTRY_INDEX));
		target.setPostCode(JVarClientUtils.getInstance().getString(jv,POSTCODE_INDEX));
		target.setBranchNameTitle(JVarClientUtils.getInstance().getString(jv,BRANCHNAMETITLE_INDEX));
		target.setNameAlias(JVarClientUtils.getInstance().getString(jv,NAMEALIAS_INDEX));
		target.setAddressCountry(JVarClientUtils.getInstance().getString(jv,ADDRESSCOUNTRY_INDEX));
		target.setAddressItem1(JVarClientUtils.getInstance().getString(jv,ADDRESSITEM1_INDEX));
		target.setAddressItem2(JVarClientUtils.getInstance().getString(jv,ADDRESSITEM2_INDEX));
		target.setSalutation(JVarClientUtils.getInstance().getString(jv,SALUTATION_INDEX));
		target.setAddressType(JVarClientUtils.getInstance().getString(jv,ADDRESSTYPE_INDEX));
		target.setAddress(JVarClientUtils.getInstance().getString(jv,ADDRESS_INDEX));
		target.setBuildingNo(JVarClientUtils.getInstance().getString(jv,BUILDINGNO_INDEX));
		target.setFlatNo(JVarClientUtils.getInstance().getString(jv,FLATNO_INDEX));
		target.setPoboxNo(JVarClientUtils.getInstance().getString(jv,POBOXNO_INDEX));
		target.setCountrySubdivision(JVarClientUtils.getInstance().getString(jv,COUNTRYSUBDIVISION_INDEX));
	}

	/**
	Populates the Address object from the JVarClient at the particular field
	@param target the Address to populate
	@param jv JVarClient API jVar
	@param fieldIndex the field position
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJVarClient(Address target, jVarClient jv, int fieldIndex) throws InvalidNestLevelException {

		// Reads positions 1 to 19 nested within fieldIndex of the client jVar.
		target.setShortName(JVarClientUtils.getInstance().getString(jv,fieldIndex,SHORTNAME_INDEX));
		target.setName1(JVarClientUtils.getInstance().getString(jv,fieldIndex,NAME1_INDEX));
		target.setName2(JVarClientUtils.getInstance().getString(jv,fieldIndex,NAME2_INDEX));
		target.setStreetAddress(JVarClientUtils.getInstance().getString(jv,fieldIndex,STREETADDRESS_INDEX));
		target.setTownCounty(JVarClientUtils.getInstance().getString(jv,fieldIndex,TOWNCOUNTY_INDEX));
		target.setCountry(JVarClientUtils.getInstance().getString(jv,fieldIndex,COUNTRY_INDEX));
		target.setPostCode(JVarClientUtils.getInstance().getString(jv,fieldIndex,POSTCODE_INDEX));
		target.setBranchNameTitle(JVarClientUtils.getInstance().getString(jv,fieldIndex,BRANCHNAMETITLE_INDEX));
		target.setNameAlias(JVarClientUtils.getInstance().getString(jv,fieldIndex,NAMEALIAS_INDEX));
		target.setAddressCountry(JVarClientUtils.getInstance().getString(jv,fieldIndex,ADDRESSCOUNTRY_INDEX));
		target.setAddressItem1(JVarClientUtils.getInstance().getString(jv,fieldIndex,ADDRESSITEM1_INDEX));
		target.setAddressItem2(JVarClientUtils.getInstance().getString(jv,fieldIndex,ADDRESSITEM2_INDEX));
		target.setSalutation(JVarClientUtils.getInstance().getString(jv,fieldIndex,SALUTATION_INDEX));
		target.setAddressType(JVarClientUtils.getInstance().getString(jv,fieldIndex,ADDRESSTYPE_INDEX));
		target.setAddress(JVarClientUtils.getInstance().getString(jv,fieldIndex,ADDRESS_INDEX));
		target.setBuildingNo(JVarClientUtils.getInstance().getString(jv,fieldIndex,BUILDINGNO_INDEX));
		target.setFlatNo(JVarClientUtils.getInstance().getString(jv,fieldIndex,FLATNO_INDEX));
		target.setPoboxNo(JVarClientUtils.getInstance().getString(jv,fieldIndex,POBOXNO_INDEX));
		target.setCountrySubdivision(JVarClientUtils.getInstance().getString(jv,fieldIndex,COUNTRYSUBDIVISION_INDEX));
	}

	/**
	Populates the Address object from the JVarClient at the particular multi value
	@param target the Address to populate
	@param jv JVarClient API jVar
	@param fieldIndex the field position
	@param multiValueIndex the multi value position
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJVarClient(Address target, jVarClient jv, int fieldIndex, int multiValueIndex) throws InvalidNestLevelException {

		// Reads positions 1 to 19 nested within (fieldIndex, multiValueIndex).
		target.setShortName(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,SHORTNAME_INDEX));
		target.setName1(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,NAME1_INDEX));
		target.setName2(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,NAME2_INDEX));
		target.setStreetAddress(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,STREETADDRESS_INDEX));
		target.setTownCounty(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,TOWNCOUNTY_INDEX));
		target.setCountry(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,COUNTRY_INDEX));
		target.setPostCode(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,POSTCODE_INDEX));
		target.setBranchNameTitle(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,BRANCHNAMETITLE_INDEX));
		target.setNameAlias(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,NAMEALIAS_INDEX));
		target.setAddressCountry(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,ADDRESSCOUNTRY_INDEX));
		target.setAddressItem1(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,ADDRESSITEM1_INDEX));
		target.setAddressItem2(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,ADDRESSITEM2_INDEX));
		target.setSalutation(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,SALUTATION_INDEX));
		target.setAddressType(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,ADDRESSTYPE_INDEX));
		target.setAddress(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,ADDRESS_INDEX));
		target.setBuildingNo(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,BUILDINGNO_INDEX));
		target.setFlatNo(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,FLATNO_INDEX));
		target.setPoboxNo(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,POBOXNO_INDEX));
		target.setCountrySubdivision(JVarClientUtils.getInstance().getString(jv,fieldIndex,multiValueIndex,COUNTRYSUBDIVISION_INDEX));
	}

	/**
	Populates the List of Address objects from the JVarClient
	@param addressList the List the Address objects are added to
	@param jv JVarClient API jVar
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJVarClient(List<Address> addressList, jVarClient jv) throws InvalidNestLevelException {
		List<AddressConverter> addressConverterList = new ArrayList<AddressConverter>();
		// The new AddressConverter acts as the element template. The results are appended to
		// addressList without clearing it.
		JVarClientUtils.getInstance().getJVarObjectList(jv, addressConverterList, new AddressConverter());
		dataListFromConverterList(addressConverterList, addressList);
	}

	/**
	Populates the List of Address objects from the JVarClient at the particular field
	@param addressList the List the Address objects are added to
	@param jv JVarClient API jVar
	@param fieldIndex the field position
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJVarClient(List<Address> addressList, jVarClient jv, int fieldIndex) throws InvalidNestLevelException {
		List<AddressConverter> addressConverterList = new ArrayList<AddressConverter>();
		// Reads the objects held under fieldIndex and appends them to addressList.
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldIndex, addressConverterList, new AddressConverter());
		dataListFromConverterList(addressConverterList, addressList);
	}

	/**
	Populates the array of Address objects from the JVarClient
	@param addressArray the array the Address objects are stored in
	@param jv JVarClient API jVar
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJVarClient(Address[] addressArray, jVarClient jv) throws InvalidNestLevelException {
		// Sized from the attribute count of the client jVar. addressArray must be no shorter.
		AddressConverter[] addressConverterArray = new AddressConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, addressConverterArray, new AddressConverter());
		dataArrayFromConverterArray(addressConverterArray, addressArray);
	}

	/**
	* Populates the array of Address objects from the JVarClient at the particular field
	* @param addressArray the array the Address objects are stored in
	* @param jv JVarClient API jVar
	* @param fieldIndex the field position
	* @throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJVarClient(Address[] addressArray, jVarClient jv, int fieldIndex) throws InvalidNestLevelException {
		// Sized from the value count at fieldIndex. addressArray must be no shorter.
		AddressConverter[] addressConverterArray = new AddressConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldIndex)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldIndex, addressConverterArray, new AddressConverter());
		dataArrayFromConverterArray(addressConverterArray, addressArray);
	}

	/**
	Sets data from the AddressConverter object into a new JVarClient API jVar
	@return a JVarClient API jVar built up with data from the converter object
	*/
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Starts from a new client jVar from its factory.
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, SHORTNAME_INDEX, this.shortName);
		JVarClientUtils.getInstance().setValue(jv, NAME1_INDEX, this.name1);
		JVarClientUtils.getInstance().setValue(jv, NAME2_INDEX, this.name2);
		JVarClientUtils.getInstance().setValue(jv, STREETADDRESS_INDEX, this.streetAddress);
		JVarClientUtils.getInstance().setValue(jv, TOWNCOUNTY_INDEX, this.townCounty);
		JVarClientUtils.getInstance().setValue(jv, COUNTRY_INDEX, this.country);
		JVarClientUtils.getInstance().setValue(jv, POSTCODE_INDEX, this.postCode);
		JVarClientUtils.getInstance().setValue(jv, BRANCHNAMETITLE_INDEX, this.branchNameTitle);
		JVarClientUtils.getInstance().setValue(jv, NAMEALIAS_INDEX, this.nameAlias);
		JVarClientUtils.getInstance().setValue(jv, ADDRESSCOUNTRY_INDEX, this.addressCountry);
		JVarClientUtils.getInstance().setValue(jv, ADDRESSITEM1_INDEX, this.addressItem1);
		JVarClientUtils.getInstance().setValue(jv, ADDRESSITEM2_INDEX, this.addressItem2);
		JVarClientUtils.getInstance().setValue(jv, SALUTATION_INDEX, this.salutation);
		JVarClientUtils.getInstance().setValue(jv, ADDRESSTYPE_INDEX, this.addressType);
		JVarClientUtils.getInstance().setValue(jv, ADDRESS_INDEX, this.address);
		JVarClientUtils.getInstance().setValue(jv, BUILDINGNO_INDEX, this.buildingNo);
		JVarClientUtils.getInstance().setValue(jv, FLATNO_INDEX, this.flatNo);
		JVarClientUtils.getInstance().setValue(jv, POBOXNO_INDEX, this.poboxNo);
		JVarClientUtils.getInstance().setValue(jv, COUNTRYSUBDIVISION_INDEX, this.countrySubdivision);
		return jv;
	}

	/**
	Sets data from the Address object into a new JVarClient API jVar
	@param source the Address object to use when creating the JVarClient API jVar
	@return a JVarClient API jVar built up with data from the Address object
	*/
	public jVarClient toJVarClient(Address source) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, SHORTNAME_INDEX, source.getShortName());
		JVarClientUtils.getInstance().setValue(jv, NAME1_INDEX, source.getName1());
		JVarClientUtils.getInstance().setValue(jv, NAME2_INDEX, source.getName2());
		JVarClientUtils.getInstance().setValue(jv, STREETADDRESS_INDEX, source.getStreetAddress());
		JVarClientUtils.getInstance().setValue(jv, TOWNCOUNTY_INDEX, source.getTownCounty());
		JVarClientUtils.getInstance().setValue(jv, COUNTRY_INDEX, source.getCountry());
		JVarClientUtils.getInstance().setValue(jv, POSTCODE_INDEX, source.getPostCode());
		JVarClientUtils.getInstance().setValue(jv, BRANCHNAMETITLE_INDEX, source.getBranchNameTitle());
		JVarClientUtils.getInstance().setValue(jv, NAMEALIAS_INDEX, source.getNameAlias());
		JVarClientUtils.getInstance().setValue(jv, ADDRESSCOUNTRY_INDEX, source.getAddressCountry());
		JVarClientUtils.getInstance().setValue(jv, ADDRESSITEM1_INDEX, source.getAddressItem1());
		JVarClientUtils.getInstance().setValue(jv, ADDRESSITEM2_INDEX, source.getAddressItem2());
		JVarClientUtils.getInstance().setValue(jv, SALUTATION_INDEX, source.getSalutation());
		JVarClientUtils.getInstance().setValue(jv, ADDRESSTYPE_INDEX, source.getAddressType());
		JVarClientUtils.getInstance().setValue(jv, ADDRESS_INDEX, source.getAddress());
		JVarClientUtils.getInstance().setValue(jv, BUILDINGNO_INDEX, source.getBuildingNo());
		JVarClientUtils.getInstance().setValue(jv, FLATNO_INDEX, source.getFlatNo());
		JVarClientUtils.getInstance().setValue(jv, POBOXNO_INDEX, source.getPoboxNo());
		JVarClientUtils.getInstance().setValue(jv, COUNTRYSUBDIVISION_INDEX, source.getCountrySubdivision());
		return jv;
	}

	/**
	Sets data from the List<Address> object list into a new JVarClient API jVar
	@param sourceList the Address objects to use when creating the JVarClient API jVar
	@return a JVarClient API jVar built up with data from the List<Address> object list
	*/
	public jVarClient toJVarClient(List<Address> sourceList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		// Positions are 1-based: element 0 of the list becomes attribute 1 of the client jVar.
		for (int index = 0;index < sourceList.size();index++){
			AddressConverter converter = new AddressConverter();
			dataToConverter(sourceList.get(index), converter);
			JVarClientUtils.getInstance().setValue(jv, index+1, converter);
		}

		return jv;
	}

	/**
	Sets data from the array of Address objects into a new JVarClient API jVar
	@param sourceArray the Address objects to use when creating the JVarClient API jVar
	@return a JVarClient API jVar built up with data from the array of Address objects
	*/
	public jVarClient toJVarClient(Address[] sourceArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		// Element i becomes attribute i+1. For example, a 2-element array fills attributes 1 and
		// 2.
		for (int i = 0;i < sourceArray.length; i++){
			AddressConverter converter = new AddressConverter();
			dataToConverter(sourceArray[i], converter);
			JVarClientUtils.getInstance().setValue(jv, i+1, converter);
		} 
		return jv;
	}

	/** 
	Creates an AddressConverter from the JVarClient API jVar, or an empty one when it is null.
	*/
	public JVarClientObject get(jVarClient _jv) throws InvalidNestLevelException
	{
		// A null client jVar gives a converter whose properties are all empty strings.
		if (_jv == null)
			return new AddressConverter();
		else
			return new AddressConverter(_jv);
	}

	/**
	Populates the AddressConverter object from the JDynArray
	@param jd JDynArray containing the data
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

		// Fills this converter from attribute positions 1 to 19 of jd.
		this.setShortName(JDynUtils.getInstance().getString(jd,SHORTNAME_INDEX));
		this.setName1(JDynUtils.getInstance().getString(jd,NAME1_INDEX));
		this.setName2(JDynUtils.getInstance().getString(jd,NAME2_INDEX));
		this.setStreetAddress(JDynUtils.getInstance().getString(jd,STREETADDRESS_INDEX));
		this.setTownCounty(JDynUtils.getInstance().getString(jd,TOWNCOUNTY_INDEX));
		this.setCountry(JDynUtils.getInstance().getString(jd,COUNTRY_INDEX));
		this.setPostCode(JDynUtils.getInstance().getString(jd,POSTCODE_INDEX));
		this.setBranchNameTitle(JDynUtils.getInstance().getString(jd,BRANCHNAMETITLE_INDEX));
		this.setNameAlias(JDynUtils.getInstance().getString(jd,NAMEALIAS_INDEX));
		this.setAddressCountry(JDynUtils.getInstance().getString(jd,ADDRESSCOUNTRY_INDEX));
		this.setAddressItem1(JDynUtils.getInstance().getString(jd,ADDRESSITEM1_INDEX));
		this.setAddressItem2(JDynUtils.getInstance().getString(jd,ADDRESSITEM2_INDEX));
		this.setSalutation(JDynUtils.getInstance().getString(jd,SALUTATION_INDEX));
		this.setAddressType(JDynUtils.getInstance().getString(jd,ADDRESSTYPE_INDEX));
		this.setAddress(JDynUtils.getInstance().getString(jd,ADDRESS_INDEX));
		this.setBuildingNo(JDynUtils.getInstance().getString(jd,BUILDINGNO_INDEX));
		this.setFlatNo(JDynUtils.getInstance().getString(jd,FLATNO_INDEX));
		this.setPoboxNo(JDynUtils.getInstance().getString(jd,POBOXNO_INDEX));
		this.setCountrySubdivision(JDynUtils.getInstance().getString(jd,COUNTRYSUBDIVISION_INDEX));
	}

	/**
	Populates the Address object from the JDynArray
	@param target the Address to populate
	@param jd JDynArray containing the data
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJDyn(Address target, JDynArray jd) throws InvalidNestLevelException {

		target.setShortName(JDynUtils.getInstance().getString(jd,SHORTNAME_INDEX));
		target.setName1(JDynUtils.getInstance().getString(jd,NAME1_INDEX));
		target.setName2(JDynUtils.getInstance().getString(jd,NAME2_INDEX));
		target.setStreetAddress(JDynUtils.getInstance().getString(jd,STREETADDRESS_INDEX));
		target.setTownCounty(JDynUtils.getInstance().getString(jd,TOWNCOUNTY_INDEX));
		target.setCountry(JDynUtils.getInstance().getString(jd,COUNTRY_INDEX));
		target.setPostCode(JDynUtils.getInstance().getString(jd,POSTCODE_INDEX));
		target.setBranchNameTitle(JDynUtils.getInstance().getString(jd,BRANCHNAMETITLE_INDEX));
		target.setNameAlias(JDynUtils.getInstance().getString(jd,NAMEALIAS_INDEX));
		target.setAddressCountry(JDynUtils.getInstance().getString(jd,ADDRESSCOUNTRY_INDEX));
		target.setAddressItem1(JDynUtils.getInstance().getString(jd,ADDRESSITEM1_INDEX));
		target.setAddressItem2(JDynUtils.getInstance().getString(jd,ADDRESSITEM2_INDEX));
		target.setSalutation(JDynUtils.getInstance().getString(jd,SALUTATION_INDEX));
		target.setAddressType(JDynUtils.getInstance().getString(jd,ADDRESSTYPE_INDEX));
		target.setAddress(JDynUtils.getInstance().getString(jd,ADDRESS_INDEX));
		target.setBuildingNo(JDynUtils.getInstance().getString(jd,BUILDINGNO_INDEX));
		target.setFlatNo(JDynUtils.getInstance().getString(jd,FLATNO_INDEX));
		target.setPoboxNo(JDynUtils.getInstance().getString(jd,POBOXNO_INDEX));
		target.setCountrySubdivision(JDynUtils.getInstance().getString(jd,COUNTRYSUBDIVISION_INDEX));
	}

	/**
	Populates the Address object from the JDynArray at the particular field index
	@param target the Address to populate
	@param jd JDynArray containing the data
	@param fieldIndex the field position
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJDyn(Address target, JDynArray jd, int fieldIndex) throws InvalidNestLevelException {

		// Reads positions 1 to 19 nested within fieldIndex of jd.
		target.setShortName(JDynUtils.getInstance().getString(jd,fieldIndex,SHORTNAME_INDEX));
		target.setName1(JDynUtils.getInstance().getString(jd,fieldIndex,NAME1_INDEX));
		target.setName2(JDynUtils.getInstance().getString(jd,fieldIndex,NAME2_INDEX));
		target.setStreetAddress(JDynUtils.getInstance().getString(jd,fieldIndex,STREETADDRESS_INDEX));
		target.setTownCounty(JDynUtils.getInstance().getString(jd,fieldIndex,TOWNCOUNTY_INDEX));
		target.setCountry(JDynUtils.getInstance().getString(jd,fieldIndex,COUNTRY_INDEX));
		target.setPostCode(JDynUtils.getInstance().getString(jd,fieldIndex,POSTCODE_INDEX));
		target.setBranchNameTitle(JDynUtils.getInstance().getString(jd,fieldIndex,BRANCHNAMETITLE_INDEX));
		target.setNameAlias(JDynUtils.getInstance().getString(jd,fieldIndex,NAMEALIAS_INDEX));
		target.setAddressCountry(JDynUtils.getInstance().getString(jd,fieldIndex,ADDRESSCOUNTRY_INDEX));
		target.setAddressItem1(JDynUtils.getInstance().getString(jd,fieldIndex,ADDRESSITEM1_INDEX));
		target.setAddressItem2(JDynUtils.getInstance().getString(jd,fieldIndex,ADDRESSITEM2_INDEX));
		target.setSalutation(JDynUtils.getInstance().getString(jd,fieldIndex,SALUTATION_INDEX));
		target.setAddressType(JDynUtils.getInstance().getString(jd,fieldIndex,ADDRESSTYPE_INDEX));
		target.setAddress(JDynUtils.getInstance().getString(jd,fieldIndex,ADDRESS_INDEX));
		target.setBuildingNo(JDynUtils.getInstance().getString(jd,fieldIndex,BUILDINGNO_INDEX));
		target.setFlatNo(JDynUtils.getInstance().getString(jd,fieldIndex,FLATNO_INDEX));
		target.setPoboxNo(JDynUtils.getInstance().getString(jd,fieldIndex,POBOXNO_INDEX));
		target.setCountrySubdivision(JDynUtils.getInstance().getString(jd,fieldIndex,COUNTRYSUBDIVISION_INDEX));
	}

	/**
	Populates the Address object from the JDynArray at the particular multi value
	@param target the Address to populate
	@param jd JDynArray containing the data
	@param fieldIndex the field position
	@param valueIndex the multi value position
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJDyn(Address target, JDynArray jd, int fieldIndex, int valueIndex) throws InvalidNestLevelException {

		// Reads positions 1 to 19 nested within (fieldIndex, valueIndex).
		target.setShortName(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,SHORTNAME_INDEX));
		target.setName1(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,NAME1_INDEX));
		target.setName2(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,NAME2_INDEX));
		target.setStreetAddress(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,STREETADDRESS_INDEX));
		target.setTownCounty(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,TOWNCOUNTY_INDEX));
		target.setCountry(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,COUNTRY_INDEX));
		target.setPostCode(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,POSTCODE_INDEX));
		target.setBranchNameTitle(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,BRANCHNAMETITLE_INDEX));
		target.setNameAlias(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,NAMEALIAS_INDEX));
		target.setAddressCountry(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,ADDRESSCOUNTRY_INDEX));
		target.setAddressItem1(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,ADDRESSITEM1_INDEX));
		target.setAddressItem2(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,ADDRESSITEM2_INDEX));
		target.setSalutation(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,SALUTATION_INDEX));
		target.setAddressType(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,ADDRESSTYPE_INDEX));
		target.setAddress(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,ADDRESS_INDEX));
		target.setBuildingNo(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,BUILDINGNO_INDEX));
		target.setFlatNo(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,FLATNO_INDEX));
		target.setPoboxNo(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,POBOXNO_INDEX));
		target.setCountrySubdivision(JDynUtils.getInstance().getString(jd,fieldIndex,valueIndex,COUNTRYSUBDIVISION_INDEX));
	}

	/**
	Populates the List of Address objects from the JDynArray
	@param addressList the List the Address objects are added to
	@param jd JDynArray containing the data
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJDyn(List<Address> addressList, JDynArray jd) throws InvalidNestLevelException {
		List<AddressConverter> addressConverterList = new ArrayList<AddressConverter>();
		// The blank AddressConverter is the template for each element read from jd. Results are
		// appended to addressList.
		JDynUtils.getInstance().getJDynObjectList(jd, addressConverterList, new AddressConverter());
		dataListFromConverterList(addressConverterList, addressList);
	}

	/**
	Populates the List of Address objects from the JDynArray at the particular field index
	@param addressList the List the Address objects are added to
	@param jd JDynArray containing the data
	@param fieldIndex the field position
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJDyn(List<Address> addressList, JDynArray jd, int fieldIndex) throws InvalidNestLevelException {
		List<AddressConverter> addressConverterList = new ArrayList<AddressConverter>();
		// Reads elements within fieldIndex only, and appends to addressList.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldIndex, addressConverterList, new AddressConverter());
		dataListFromConverterList(addressConverterList, addressList);
	}

	/**
	Populates the List of Address objects from the JDynArray at the particular multi value index
	@param addressList the List the Address objects are added to
	@param jd JDynArray containing the data
	@param fieldIndex the field position
	@param subFieldIndex the multi value position
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJDyn(List<Address> addressList, JDynArray jd, int fieldIndex, int subFieldIndex) throws InvalidNestLevelException {
		List<AddressConverter> addressConverterList = new ArrayList<AddressConverter>();
		// Reads elements at (fieldIndex, subFieldIndex) and appends to addressList.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldIndex, subFieldIndex, addressConverterList, new AddressConverter());
		dataListFromConverterList(addressConverterList, addressList);
	}

	/**
	Populates the array of Address objects from the JDynArray
	@param addressArray the array the Address objects are stored in
	@param jd JDynArray containing the data
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJDyn(Address[] addressArray, JDynArray jd) throws InvalidNestLevelException {
		// The converter array is sized to the attribute count of jd. The caller's addressArray
		// must be at least that long, or the copy step throws ArrayIndexOutOfBoundsException.
		AddressConverter[] addressConverterArray = new AddressConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, addressConverterArray, new AddressConverter());
		dataArrayFromConverterArray(addressConverterArray, addressArray);
	}

	/**
	* Populates the array of Address objects from the JDynArray at the particular field
	* @param addressArray the array the Address objects are stored in
	* @param jd JDynArray containing the data
	* @param fieldIndex the field position
	* @throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJDyn(Address[] addressArray, JDynArray jd, int fieldIndex) throws InvalidNestLevelException {
		// The converter array is sized to the value count of fieldIndex. addressArray must be at
		// least that long for the copy that follows.
		AddressConverter[] addressConverterArray = new AddressConverter[jd.getNumberOfValues(fieldIndex)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldIndex, addressConverterArray, new AddressConverter());
		dataArrayFromConverterArray(addressConverterArray, addressArray);
	}

	/**
	* Populates the array with the one Address object read from the JDynArray at the particular multi value
	* @param addressArray the array the Address objects are stored in
	* @param jd JDynArray containing the data
	* @param fieldIndex the field position
	* @param subFieldIndex the multi value position
	* @throws InvalidNestLevelException invalid nesting level
	*/
	public void fromJDyn(Address[] addressArray, JDynArray jd, int fieldIndex, int subFieldIndex) throws InvalidNestLevelException {
		// The sub values hold the fields of one Address, so at most one is read, into
		// addressArray[0], which must then exist.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldIndex, subFieldIndex));i++){
			Address address = new Address();
			fromJDyn(address, jd, fieldIndex, subFieldIndex);
			addressArray[i-1] = address;
		}
	}

	/**
	Sets data from the AddressConverter object into a new JDynArray
	@return a JDynArray built up with data from the converter object
	*/
	public JDynArray toJDyn() throws InvalidNestLevelException {
		// The converter's own properties are written as they are, with no getStringValue step.
		JDynArray jDynArray = new JDynArray();

		JDynUtils.getInstance().setValue(jDynArray, SHORTNAME_INDEX, this.shortName);
		JDynUtils.getInstance().setValue(jDynArray, NAME1_INDEX, this.name1);
		JDynUtils.getInstance().setValue(jDynArray, NAME2_INDEX, this.name2);
		JDynUtils.getInstance().setValue(jDynArray, STREETADDRESS_INDEX, this.streetAddress);
		JDynUtils.getInstance().setValue(jDynArray, TOWNCOUNTY_INDEX, this.townCounty);
		JDynUtils.getInstance().setValue(jDynArray, COUNTRY_INDEX, this.country);
		JDynUtils.getInstance().setValue(jDynArray, POSTCODE_INDEX, this.postCode);
		JDynUtils.getInstance().setValue(jDynArray, BRANCHNAMETITLE_INDEX, this.branchNameTitle);
		JDynUtils.getInstance().setValue(jDynArray, NAMEALIAS_INDEX, this.nameAlias);
		JDynUtils.getInstance().setValue(jDynArray, ADDRESSCOUNTRY_INDEX, this.addressCountry);
		JDynUtils.getInstance().setValue(jDynArray, ADDRESSITEM1_INDEX, this.addressItem1);
		JDynUtils.getInstance().setValue(jDynArray, ADDRESSITEM2_INDEX, this.addressItem2);
		JDynUtils.getInstance().setValue(jDynArray, SALUTATION_INDEX, this.salutation);
		JDynUtils.getInstance().setValue(jDynArray, ADDRESSTYPE_INDEX, this.addressType);
		JDynUtils.getInstance().setValue(jDynArray, ADDRESS_INDEX, this.address);
		JDynUtils.getInstance().setValue(jDynArray, BUILDINGNO_INDEX, this.buildingNo);
		JDynUtils.getInstance().setValue(jDynArray, FLATNO_INDEX, this.flatNo);
		JDynUtils.getInstance().setValue(jDynArray, POBOXNO_INDEX, this.poboxNo);
		JDynUtils.getInstance().setValue(jDynArray, COUNTRYSUBDIVISION_INDEX, this.countrySubdivision);
		return jDynArray;
	}

	/**
	Sets data from the Address object into a new JDynArray
	@param source the Address object to copy into the JDynArray
	@return a JDynArray built up with data from the Address object
	*/
	public JDynArray toJDyn(Address source) throws InvalidNestLevelException {
		JDynArray jDynArray = new JDynArray();

		// Unlike toJDyn(), every Address getter result is passed through getStringValue before it
		// is stored.
		JDynUtils.getInstance().setValue(jDynArray, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(source.getShortName()));
		JDynUtils.getInstance().setValue(jDynArray, NAME1_INDEX, JDynUtils.getInstance().getStringValue(source.getName1()));
		JDynUtils.getInstance().setValue(jDynArray, NAME2_INDEX, JDynUtils.getInstance().getStringValue(source.getName2()));
		JDynUtils.getInstance().setValue(jDynArray, STREETADDRESS_INDEX, JDynUtils.getInstance().getStringValue(source.getStreetAddress()));
		JDynUtils.getInstance().setValue(jDynArray, TOWNCOUNTY_INDEX, JDynUtils.getInstance().getStringValue(source.getTownCounty()));
		JDynUtils.getInstance().setValue(jDynArray, COUNTRY_INDEX, JDynUtils.getInstance().getStringValue(source.getCountry()));
		JDynUtils.getInstance().setValue(jDynArray, POSTCODE_INDEX, JDynUtils.getInstance().getStringValue(source.getPostCode()));
		JDynUtils.getInstance().setValue(jDynArray, BRANCHNAMETITLE_INDEX, JDynUtils.getInstance().getStringValue(source.getBranchNameTitle()));
		JDynUtils.getInstance().setValue(jDynArray, NAMEALIAS_INDEX, JDynUtils.getInstance().getStringValue(source.getNameAlias()));
		JDynUtils.getInstance().setValue(jDynArray, ADDRESSCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(source.getAddressCountry()));
		JDynUtils.getInstance().setValue(jDynArray, ADDRESSITEM1_INDEX, JDynUtils.getInstance().getStringValue(source.getAddressItem1()));
		JDynUtils.getInstance().setValue(jDynArray, ADDRESSITEM2_INDEX, JDynUtils.getInstance().getStringValue(source.getAddressItem2()));
		JDynUtils.getInstance().setValue(jDynArray, SALUTATION_INDEX, JDynUtils.getInstance().getStringValue(source.getSalutation()));
		JDynUtils.getInstance().setValue(jDynArray, ADDRESSTYPE_INDEX, JDynUtils.getInstance().getStringValue(source.getAddressType()));
		JDynUtils.getInstance().setValue(jDynArray, ADDRESS_INDEX, JDynUtils.getInstance().getStringValue(source.getAddress()));
		JDynUtils.getInstance().setValue(jDynArray, BUILDINGNO_INDEX, JDynUtils.getInstance().getStringValue(source.getBuildingNo()));
		JDynUtils.getInstance().setValue(jDynArray, FLATNO_INDEX, JDynUtils.getInstance().getStringValue(source.getFlatNo()));
		JDynUtils.getInstance().setValue(jDynArray, POBOXNO_INDEX, JDynUtils.getInstance().getStringValue(source.getPoboxNo()));
		JDynUtils.getInstance().setValue(jDynArray, COUNTRYSUBDIVISION_INDEX, JDynUtils.getInstance().getStringValue(source.getCountrySubdivision()));
		return jDynArray;
	}

	/**
	Sets data from the Address object into the particular field
	@param source the Address object to copy into the JDynArray
	@param target the JDynArray that is being built up with data from the Address object
	@param fieldIndex the field position
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void toJDyn(Address source, JDynArray target, int fieldIndex) throws InvalidNestLevelException {

		// The field values of the Address become positions 1 to 19 nested one level below
		// fieldIndex, using the same index constants as a whole record.
		JDynUtils.getInstance().setValue(target, fieldIndex, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(source.getShortName()));
		JDynUtils.getInstance().setValue(target, fieldIndex, NAME1_INDEX, JDynUtils.getInstance().getStringValue(source.getName1()));
		JDynUtils.getInstance().setValue(target, fieldIndex, NAME2_INDEX, JDynUtils.getInstance().getStringValue(source.getName2()));
		JDynUtils.getInstance().setValue(target, fieldIndex, STREETADDRESS_INDEX, JDynUtils.getInstance().getStringValue(source.getStreetAddress()));
		JDynUtils.getInstance().setValue(target, fieldIndex, TOWNCOUNTY_INDEX, JDynUtils.getInstance().getStringValue(source.getTownCounty()));
		JDynUtils.getInstance().setValue(target, fieldIndex, COUNTRY_INDEX, JDynUtils.getInstance().getStringValue(source.getCountry()));
		JDynUtils.getInstance().setValue(target, fieldIndex, POSTCODE_INDEX, JDynUtils.getInstance().getStringValue(source.getPostCode()));
		JDynUtils.getInstance().setValue(target, fieldIndex, BRANCHNAMETITLE_INDEX, JDynUtils.getInstance().getStringValue(source.getBranchNameTitle()));
		JDynUtils.getInstance().setValue(target, fieldIndex, NAMEALIAS_INDEX, JDynUtils.getInstance().getStringValue(source.getNameAlias()));
		JDynUtils.getInstance().setValue(target, fieldIndex, ADDRESSCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(source.getAddressCountry()));
		JDynUtils.getInstance().setValue(target, fieldIndex, ADDRESSITEM1_INDEX, JDynUtils.getInstance().getStringValue(source.getAddressItem1()));
		JDynUtils.getInstance().setValue(target, fieldIndex, ADDRESSITEM2_INDEX, JDynUtils.getInstance().getStringValue(source.getAddressItem2()));
		JDynUtils.getInstance().setValue(target, fieldIndex, SALUTATION_INDEX, JDynUtils.getInstance().getStringValue(source.getSalutation()));
		JDynUtils.getInstance().setValue(target, fieldIndex, ADDRESSTYPE_INDEX, JDynUtils.getInstance().getStringValue(source.getAddressType()));
		JDynUtils.getInstance().setValue(target, fieldIndex, ADDRESS_INDEX, JDynUtils.getInstance().getStringValue(source.getAddress()));
		JDynUtils.getInstance().setValue(target, fieldIndex, BUILDINGNO_INDEX, JDynUtils.getInstance().getStringValue(source.getBuildingNo()));
		JDynUtils.getInstance().setValue(target, fieldIndex, FLATNO_INDEX, JDynUtils.getInstance().getStringValue(source.getFlatNo()));
		JDynUtils.getInstance().setValue(target, fieldIndex, POBOXNO_INDEX, JDynUtils.getInstance().getStringValue(source.getPoboxNo()));
		JDynUtils.getInstance().setValue(target, fieldIndex, COUNTRYSUBDIVISION_INDEX, JDynUtils.getInstance().getStringValue(source.getCountrySubdivision()));
	}

	/**
	Sets data from the Address object into the particular multi value
	@param source the Address object to copy into the JDynArray
	@param target the JDynArray that is being built up with data from the Address object
	@param fieldIndex the field position
	@param subFieldIndex the multi value position
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void toJDyn(Address source, JDynArray target, int fieldIndex, int subFieldIndex) throws InvalidNestLevelException {
		// The field values become positions 1 to 19 nested below (fieldIndex, subFieldIndex),
		// which is the deepest level this class writes to.
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(source.getShortName()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, NAME1_INDEX, JDynUtils.getInstance().getStringValue(source.getName1()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, NAME2_INDEX, JDynUtils.getInstance().getStringValue(source.getName2()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, STREETADDRESS_INDEX, JDynUtils.getInstance().getStringValue(source.getStreetAddress()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, TOWNCOUNTY_INDEX, JDynUtils.getInstance().getStringValue(source.getTownCounty()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, COUNTRY_INDEX, JDynUtils.getInstance().getStringValue(source.getCountry()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, POSTCODE_INDEX, JDynUtils.getInstance().getStringValue(source.getPostCode()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, BRANCHNAMETITLE_INDEX, JDynUtils.getInstance().getStringValue(source.getBranchNameTitle()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, NAMEALIAS_INDEX, JDynUtils.getInstance().getStringValue(source.getNameAlias()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, ADDRESSCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(source.getAddressCountry()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, ADDRESSITEM1_INDEX, JDynUtils.getInstance().getStringValue(source.getAddressItem1()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, ADDRESSITEM2_INDEX, JDynUtils.getInstance().getStringValue(source.getAddressItem2()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, SALUTATION_INDEX, JDynUtils.getInstance().getStringValue(source.getSalutation()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, ADDRESSTYPE_INDEX, JDynUtils.getInstance().getStringValue(source.getAddressType()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, ADDRESS_INDEX, JDynUtils.getInstance().getStringValue(source.getAddress()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, BUILDINGNO_INDEX, JDynUtils.getInstance().getStringValue(source.getBuildingNo()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, FLATNO_INDEX, JDynUtils.getInstance().getStringValue(source.getFlatNo()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, POBOXNO_INDEX, JDynUtils.getInstance().getStringValue(source.getPoboxNo()));
		JDynUtils.getInstance().setValue(target, fieldIndex, subFieldIndex, COUNTRYSUBDIVISION_INDEX, JDynUtils.getInstance().getStringValue(source.getCountrySubdivision()));
	}

	/**
	Sets data from the List of Address objects into a new JDynArray
	@param addressList a List of Address objects
	@return a JDynArray built up with data from the List of Address objects
	*/
	public JDynArray toJDyn(List<Address>  addressList) throws InvalidNestLevelException {
		JDynArray target = new JDynArray();
		List<AddressConverter> addressConverterList = new ArrayList<AddressConverter>();
		// Each Address is first wrapped in a converter, because setJDynObjectList writes converter
		// objects rather than Address objects.
		dataListToConverterList(addressList, addressConverterList);
		JDynUtils.getInstance().setJDynObjectList(target, addressConverterList);
		return target;
	}

	/**
	Sets data from the List of Address objects into the particular field of the supplied JDynArray
	@param addressList a List of Address objects
	@param target a JDynArray that is being built up with data from the List of Address objects
	@param fieldIndex the field position
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void toJDyn(List<Address> addressList, JDynArray target, int fieldIndex) throws InvalidNestLevelException {
		List<AddressConverter> addressConverterList = new ArrayList<AddressConverter>();
		// Wraps each Address so setJDynObjectList can place them under fieldIndex of the caller's
		// target.
		dataListToConverterList(addressList, addressConverterList);
		JDynUtils.getInstance().setJDynObjectList(target, fieldIndex, addressConverterList);
	}

	/**
	Objects cannot be nested below a multi value: a non-empty List is rejected, an empty one inserts an empty sub value
	@param addressList a List of Address objects
	@param target the JDynArray to insert into
	@param fieldIndex the field position
	@param subFieldIndex the multi value position
	@throws InvalidNestLevelException if the List is not empty
	*/
	public void toJDyn(List<Address> addressList, JDynArray target, int fieldIndex, int subFieldIndex) throws InvalidNestLevelException {
		// A non-empty List throws InvalidNestLevelException before anything is written, so target
		// is left unchanged. An empty List writes one empty string at position (fieldIndex,
		// subFieldIndex, 1), which leaves that position present but blank.
		if (addressList.size() > 0)		 
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			target.insert("", fieldIndex, subFieldIndex, 1);
	}

	/**
	Sets data from the array of Address objects into a new JDynArray, one field per Address
	@param addressArray an array of Address objects
	@return a JDynArray built up with data from the array of Address objects
	*/
	public JDynArray toJDyn(Address[] addressArray) throws InvalidNestLevelException {
		JDynArray target = new JDynArray();

		// Each Address takes a whole field, numbered from 1. Element 0 goes to field 1, element 1
		// to field 2, and so on.
		for (int i = 0; i < addressArray.length;i++){
			toJDyn(addressArray[i], target, i+1);
		}
		return target;
	}

	/**
	Sets data from the array of Address objects into the particular field, one multi value per Address
	@param addressArray an array of Address objects
	@param target a JDynArray that is being built up with data from the array of Address objects
	@param fieldIndex the field position
	@throws InvalidNestLevelException invalid nesting level
	*/
	public void toJDyn(Address[] addressArray, JDynArray target, int fieldIndex) throws InvalidNestLevelException {
		// Each Address takes one multi value under fieldIndex, numbered from 1. Element i is
		// written at multi value i+1.
		for (int i = 0; i < addressArray.length;i++){
			toJDyn(addressArray[i], target, fieldIndex, i+1);
		}
	}

	/**
	Objects cannot be nested below a multi value: a non-empty array is rejected, an empty one inserts an empty sub value
	@param addressArray an array of Address objects
	@param target the JDynArray to insert into
	@param fieldIndex the field position
	@param subFieldIndex the multi value position
	@throws InvalidNestLevelException if the array is not empty
	*/
	public void toJDyn(Address[] addressArray, JDynArray target, int fieldIndex, int subFieldIndex)throws InvalidNestLevelException {
		// Same rule as the List overload. Any element throws before target is touched, and a
		// zero-length array inserts a single empty string at (fieldIndex, subFieldIndex, 1).
		if (addressArray.length > 0)		 
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			target.insert("", fieldIndex, subFieldIndex, 1);
	}

	/**
	 * Always throws, so code after a call to it never runs.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	public JDynObject get(JDynArray _jd) throws InvalidNestLevelException
	{
		// A null JDynArray gives a converter whose properties are all empty strings.
		if (_jd == null)
			return new AddressConverter();
		else
			return new AddressConverter(_jd);
	}

}
