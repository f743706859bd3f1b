package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.OContactDetails;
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
 * <p>This is the OContactDetailsConverter class for converting objects of type OContactDetails to jBC jVar/JDynArray and jVar Client equivalents and back again</p>
 * <p>It converts the following data to its jBC jVar/JDynArray or jVarClient equivalent</p>
 *<pre>
 * {@code
 * private String customerNumber;
 * private String company;
 * private String Name;
 * private String phoneNumber;
 * private String emailId;
 * private String smsnumber;
 * private String fax;
 * private String salutation;
 * private String addressContry;
 * private String addressType;
 * private String country;
 * private String address;
 * private String addressItem1;
 * private String addressItem2;
 * private String flatNo;
 * private String buildingNo;
 * private String buildingName;
 * private String poboxNo;
 * private String countrySubdivision;
 * }
 * </pre>
 */
public class OContactDetailsConverter implements
    JVarObject, JVarClientObject, JDynObject {
    /**
     * These are the 1-based positions of each member inside the dynamic array. Every from and to
     * method depends on them, so changing one shifts that member in stored records. Flat number is
     * at 17 and building number is at 15, which is not the order the fields are declared in.
     */
    final int CUSTOMERNUMBER_INDEX = 1;
    final int COMPANY_INDEX = 2;
    final int NAME_INDEX = 3;
    final int PHONENUMBER_INDEX = 4;
	final int EMAILID_INDEX = 5;
	final int SMSNUMBER_INDEX = 6;
	final int FAX_INDEX = 7;
    final int SALUTATION_INDEX = 8;
	final int ADDRESSCOUNTRY_INDEX = 9;
    final int ADDRESSTYPE_INDEX = 10;
    final int COUNTRY_INDEX = 11;
    final int ADDRESS_INDEX = 12;
	final int ADDRESSITEM1_INDEX = 13;
    final int ADDRESSITEM2_INDEX = 14;
	final int BUILDINGNO_INDEX = 15;
    final int BUILDINGNAME_INDEX = 16;
    final int FLATNO_INDEX = 17;
    final int POBOXNO_INDEX = 18;
	final int COUNTRYSUBDIVIDION_INDEX = 19;
    
	private String customerNumber;
	private String company;
	private String Name;
	private String phoneNumber;
	private String emailId;
	private String smsnumber;
	private String fax;
	private String salutation;
	private String addressContry;
	private String addressType;
	private String country;
	private String address;
	private String addressItem1;
	private String addressItem2;
	private String flatNo;
	private String buildingNo;
	private String buildingName;
	private String poboxNo;
	private String countrySubdivision;

    public OContactDetailsConverter() {
        init();
    }

	/**
	 * Every member starts as an empty string rather than null. A default-constructed converter
	 * therefore serialises as nineteen empty positions.
	 */
	private void init() {
		this.customerNumber = new String();
		this.company = new String();
		this.Name = new String();
		this.phoneNumber = new String();
		this.emailId = new String();
		this.smsnumber = new String();
		this.fax = new String();
		this.salutation = new String();
		this.addressContry = new String();
		this.addressType = new String();
		this.country = new String();
		this.address = new String();
		this.addressItem1 = new String();
		this.addressItem2 = new String();
		this.flatNo = new String();
		this.buildingNo = new String();
		this.buildingName = new String();
		this.poboxNo = new String();
		this.countrySubdivision = new String();
	}

    /**
     * The constructor for OContactDetailsConverter that takes as its parameter a jVar object.
     *
     * @param jv jVar object which is in jBC format
     * @throws InvalidNestLevelException if the jVar nesting level is incorrect
     */
    public OContactDetailsConverter(jVar jv) throws InvalidNestLevelException {
		// init runs first so that any member the source does not set keeps an empty string and
		// does not stay null.
		init();
		fromJVar(jv);
    }
    /**
     * The constructor for OContactDetailsConverter that takes as its parameter a jVarClient object.
     *
     * @param jv jVarClient object which is in tafj client format
     * @throws InvalidNestLevelException if the jVarClient object nesting level is incorrect
     */
    public OContactDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
    	// Members are first reset to empty strings, then overwritten from the client object.
    	init();
        fromJVarClient(jv);
    }
    /**
     * The constructor for OContactDetailsConverter that takes as its parameter a JDynArray object.
     *
     * @param jd JDynArray object 
     * @throws InvalidNestLevelException if the JDynArray nesting level is incorrect
     */
    
    public OContactDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
    	// Members are first reset to empty strings, then overwritten from the JDynArray.
    	init();
        fromJDyn(jd);
    }
    
    
    /**
     * Returns the customerNumber of this OContactDetailsConverter object
     *
     * @return customerNumber String representing the customerNumber
     */
    public String getCustomerNumber() {
    return customerNumber;
}

    /**
     * Returns the company of this OContactDetailsConverter object
     *
     * @return company String representing the company
     */
    public String getCompany() {
    return company;
}

    /**
     * Returns the name of this OContactDetailsConverter object
     *
     * @return name String representing the name
     */
    public String getName() {
    return Name;
}

    /**
     * Returns the phoneNumber of this OContactDetailsConverter object
     *
     * @return phoneNumber String representing the phoneNumber
     */
    public String getPhoneNumber() {
    return phoneNumber;
}

    /**
     * Returns the emailId of this OContactDetailsConverter object
     *
     * @return emailId String representing the emailId
     */
    public String getEmailId() {
    return emailId;
}

    /**
     * Returns the smsnumber of this OContactDetailsConverter object
     *
     * @return smsnumber String representing the smsnumber
     */
    public String getSmsNumber() {
    return smsnumber;
}

    /**
     * Returns the fax of this OContactDetailsConverter object
     *
     * @return fax String representing the fax
     */
    public String getFax() {
    return fax;
}

    /**
     * Returns the salutation of this OContactDetailsConverter object
     *
     * @return salutation String representing the salutation
     */
    public String getSalutation() {
    return salutation;
}

    /**
     * Returns the addressContry of this OContactDetailsConverter object
     *
     * @return addressContry String representing the addressContry
     */
    public String getAddressCountry() {
    return addressContry;
}

    /**
     * Returns the addressType of this OContactDetailsConverter object
     *
     * @return addressType String representing the addressType
     */
    public String getAddressType() {
    return addressType;
}

    /**
     * Returns the country of this OContactDetailsConverter object
     *
     * @return country String representing the country
     */
    public String getCountry() {
    return country;
}

    /**
     * Returns the address of this OContactDetailsConverter object
     *
     * @return address String representing the address
     */
    public String getAddress() {
    return address;
}

    /**
     * Returns the addressItem1 of this OContactDetailsConverter object
     *
     * @return addressItem1 String representing the addressItem1
     */
    public String getAddressItem1() {
    return addressItem1;
}

    /**
     * Returns the addressItem2 of this OContactDetailsConverter object
     *
     * @return addressItem2 String representing the addressItem2
     */
    public String getAddressItem2() {
    return addressItem2;
}

    /**
     * Returns the flatNo of this OContactDetailsConverter object
     *
     * @return flatNo String representing the flatNo
     */
    public String getFlatNo() {
    return flatNo;
}

    /**
     * Returns the buildingNo of this OContactDetailsConverter object
     *
     * @return buildingNo String representing the buildingNo
     */
    public String getBuildingNo() {
    return buildingNo;
}

    /**
     * Returns the buildingName of this OContactDetailsConverter object
     *
     * @return buildingName String representing the buildingName
     */
    public String getBuildingName() {
    return buildingName;
}

    /**
     * Returns the poboxNo of this OContactDetailsConverter object
     *
     * @return poboxNo String representing the poboxNo
     */
    public String getPoboxNo() {
    return poboxNo;
}

    /**
     * Returns the countrySubdivision of this OContactDetailsConverter object
     *
     * @return countrySubdivision String representing the countrySubdivision
     */
    public String getCountrySubdividion() {
    return countrySubdivision;
}

    /**
     * Sets the customerNumber of this OContactDetailsConverter object
     *
     * @param newCustomerNumber String representing the customerNumber
     */
    public void setCustomerNumber(String newCustomerNumber) {
        customerNumber = newCustomerNumber;
    }

    /**
     * Sets the company of this OContactDetailsConverter object
     *
     * @param newCompany String representing the company
     */
    public void setCompany(String newCompany) {
        company = newCompany;
    }

    /**
     * Sets the name of this OContactDetailsConverter object
     *
     * @param newName String representing the name
     */
    public void setName(String newName) {
        Name = newName;
    }

    /**
     * Sets the phoneNumber of this OContactDetailsConverter object
     *
     * @param newPhoneNumber String representing the phoneNumber
     */
    public void setPhoneNumber(String newPhoneNumber) {
        phoneNumber = newPhoneNumber;
    }

    /**
     * Sets the emailId of this OContactDetailsConverter object
     *
     * @param newEmailId String representing the emailId
     */
    public void setEmailId(String newEmailId) {
        emailId = newEmailId;
    }

    /**
     * Sets the smsnumber of this OContactDetailsConverter object
     *
     * @param newSmsnumber String representing the smsnumber
     */
    public void setSmsNumber(String newSmsnumber) {
        smsnumber = newSmsnumber;
    }

    /**
     * Sets the fax of this OContactDetailsConverter object
     *
     * @param newFax String representing the fax
     */
    public void setFax(String newFax) {
        fax = newFax;
    }

    /**
     * Sets the salutation of this OContactDetailsConverter object
     *
     * @param newSalutation String representing the salutation
     */
    public void setSalutation(String newSalutation) {
        salutation = newSalutation;
    }

    /**
     * Sets the addressContry of this OContactDetailsConverter object
     *
     * @param newAddressContry String representing the addressContry
     */
    public void setAddressCountry(String newAddressContry) {
        addressContry = newAddressContry;
    }

    /**
     * Sets the addressType of this OContactDetailsConverter object
     *
     * @param newAddressType String representing the addressType
     */
    public void setAddressType(String newAddressType) {
        addressType = newAddressType;
    }

    /**
     * Sets the country of this OContactDetailsConverter object
     *
     * @param newCountry String representing the country
     */
    public void setCountry(String newCountry) {
        country = newCountry;
    }

    /**
     * Sets the address of this OContactDetailsConverter object
     *
     * @param newAddress String representing the address
     */
    public void setAddress(String newAddress) {
        address = newAddress;
    }

    /**
     * Sets the addressItem1 of this OContactDetailsConverter object
     *
     * @param newAddressItem1 String representing the addressItem1
     */
    public void setAddressItem1(String newAddressItem1) {
        addressItem1 = newAddressItem1;
    }

    /**
     * Sets the addressItem2 of this OContactDetailsConverter object
     *
     * @param newAddressItem2 String representing the addressItem2
     */
    public void setAddressItem2(String newAddressItem2) {
        addressItem2 = newAddressItem2;
    }

    /**
     * Sets the flatNo of this OContactDetailsConverter object
     *
     * @param newFlatNo String representing the flatNo
     */
    public void setFlatNo(String newFlatNo) {
        flatNo = newFlatNo;
    }

    /**
     * Sets the buildingNo of this OContactDetailsConverter object
     *
     * @param newBuildingNo String representing the buildingNo
     */
    public void setBuildingNo(String newBuildingNo) {
        buildingNo = newBuildingNo;
    }

    /**
     * Sets the buildingName of this OContactDetailsConverter object
     *
     * @param newBuildingName String representing the buildingName
     */
    public void setBuildingName(String newBuildingName) {
        buildingName = newBuildingName;
    }

    /**
     * Sets the poboxNo of this OContactDetailsConverter object
     *
     * @param newPoboxNo String representing the poboxNo
     */
    public void setPoboxNo(String newPoboxNo) {
        poboxNo = newPoboxNo;
    }

    /**
     * Sets the countrySubdivision of this OContactDetailsConverter object
     *
     * @param newCountrySubdivision String representing the countrySubdivision
     */
    public void setCountrySubdividion(String newCountrySubdivision) {
        countrySubdivision = newCountrySubdivision;
    }

    /**
     * This method is used to convert objects of type OContactDetails into objects of type OContactDetailsConverter.
     *
     * @param source object of data object type OContactDetails
     * @param target object of data object type OContactDetailsConverter
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
    public void dataToConverter(OContactDetails source, OContactDetailsConverter target) throws InvalidNestLevelException {
        // The copy is by reference, member for member. Any null the source returns is passed on
        // into the converter, replacing the empty-string default.
        target.setCustomerNumber(source.getCustomerNumber());
        target.setCompany(source.getCompany());
        target.setName(source.getName());
        target.setPhoneNumber(source.getPhoneNumber());
        target.setEmailId(source.getEmailId());
        target.setSmsNumber(source.getSmsNumber());
        target.setFax(source.getFax());
        target.setSalutation(source.getSalutation());
        target.setAddressCountry(source.getAddressCountry());
        target.setAddressType(source.getAddressType());
        target.setCountry(source.getCountry());
        target.setAddress(source.getAddress());
        target.setAddressItem1(source.getAddressItem1());
        target.setAddressItem2(source.getAddressItem2());
        target.setBuildingNo(source.getBuildingNo());
        target.setBuildingName(source.getBuildingName());
        target.setFlatNo(source.getFlatNo());
        target.setPoboxNo(source.getPoboxNo());
        target.setCountrySubdividion(source.getCountrySubdividion());
    }

    /**
     * This method is used to convert objects of type OContactDetailsConverter into objects of type OContactDetails.
     *
     * @param source object of data object type OContactDetailsConverter
     * @param target object of data object type OContactDetails
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
    public void dataFromConverter(OContactDetailsConverter source, OContactDetails target) throws InvalidNestLevelException {
        // The copy is by reference, member for member, in the same order as the index constants.
        target.setCustomerNumber(source.getCustomerNumber());
        target.setCompany(source.getCompany());
        target.setName(source.getName());
        target.setPhoneNumber(source.getPhoneNumber());
        target.setEmailId(source.getEmailId());
        target.setSmsNumber(source.getSmsNumber());
        target.setFax(source.getFax());
        target.setSalutation(source.getSalutation());
        target.setAddressCountry(source.getAddressCountry());
        target.setAddressType(source.getAddressType());
        target.setCountry(source.getCountry());
        target.setAddress(source.getAddress());
        target.setAddressItem1(source.getAddressItem1());
        target.setAddressItem2(source.getAddressItem2());
        target.setBuildingNo(source.getBuildingNo());
        target.setBuildingName(source.getBuildingName());
        target.setFlatNo(source.getFlatNo());
        target.setPoboxNo(source.getPoboxNo());
        target.setCountrySubdividion(source.getCountrySubdividion());
    }
    /**
     * Returns a list of OContactDetailsConverter objects that was derived from the list of OContactDetails objects using the dataToConverter method.
     *
     * @param sourceList this is the list of OContactDetails objects
     * @param targetList this is a list of OContactDetailsConverter objects
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
    public void dataListToConverterList(List<OContactDetails> sourceList, List<OContactDetailsConverter> targetList) throws InvalidNestLevelException{
        // The converters are appended to targetList. Existing entries stay, and an empty
        // sourceList adds nothing.
        for (int i=0; i<sourceList.size(); i++){
            OContactDetailsConverter oContactDetailsConverter = new OContactDetailsConverter();
            dataToConverter(sourceList.get(i), oContactDetailsConverter);
            targetList.add(oContactDetailsConverter);
        }
    }
    /**
     * Returns a list of OContactDetails objects that was derived from the list of OContactDetailsConverter objects using the dataFromConverter method.
     *
     * @param sourceList this is the list of OContactDetailsConverter objects
     * @param targetList this is a list of OContactDetails objects
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
    public void dataListFromConverterList(List<OContactDetailsConverter> sourceList, List<OContactDetails> targetList) throws InvalidNestLevelException{
        // The results are appended, so any entries already in targetList are kept ahead of the new
        // ones.
        for (int i=0; i<sourceList.size(); i++){
            OContactDetails oContactDetails = new OContactDetails();
            dataFromConverter(sourceList.get(i), oContactDetails);
            targetList.add(oContactDetails);
        }
    }
    /**
     * Returns an array of OContactDetailsConverter objects that was derived from the array of OContactDetails objects using the dataToConverter method.
     *
     * @param sourceArray this is the array of OContactDetails objects
     * @param targetArray this is an array of OContactDetailsConverter objects
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
    public void dataArrayToConverterArray(OContactDetails[] sourceArray, OContactDetailsConverter[] targetArray) throws InvalidNestLevelException{
        // targetArray must be at least as long as sourceArray. Indexes match one to one.
        for (int i=0; i<sourceArray.length; i++){
            OContactDetailsConverter oContactDetailsConverter = new OContactDetailsConverter();
            dataToConverter(sourceArray[i], oContactDetailsConverter);
            targetArray[i] = oContactDetailsConverter;
        }
    }
    /**
     * Returns an array of OContactDetails objects that was derived from the array of OContactDetailsConverter objects using the dataFromConverter method.
     *
     * @param sourceArray this is the array of OContactDetailsConverter objects
     * @param targetArray this is an array of OContactDetails objects
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
    public void dataArrayFromConverterArray(OContactDetailsConverter[] sourceArray, OContactDetails[] targetArray) throws InvalidNestLevelException{
        // targetArray must be at least as long as sourceArray. A null slot in sourceArray throws
        // NullPointerException in dataFromConverter.
        for (int i=0; i<sourceArray.length; i++){
            OContactDetails oContactDetails = new OContactDetails();
            dataFromConverter(sourceArray[i], oContactDetails);
            targetArray[i] = oContactDetails;
        }
    }
    /**
     * Populates this OContactDetailsConverter object from a jVar object using the JVarUtils class.
     *
     * @param jv this is the jVar object
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if the jVar nesting level is incorrect
     */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
	// Each call creates a new JVarUtils, so no utility state is shared between calls.
	JVarUtils utils = new JVarUtils();
		// Each member is read from its own top-level position, for example company from position
		// 2.
		setCustomerNumber(utils.getString(jv, CUSTOMERNUMBER_INDEX));
		setCompany(utils.getString(jv, COMPANY_INDEX));
		setName(utils.getString(jv, NAME_INDEX));
		setPhoneNumber(utils.getString(jv, PHONENUMBER_INDEX));
		setEmailId(utils.getString(jv, EMAILID_INDEX));
		setSmsNumber(utils.getString(jv, SMSNUMBER_INDEX));
		setFax(utils.getString(jv, FAX_INDEX));
		setSalutation(utils.getString(jv, SALUTATION_INDEX));
		setAddressCountry(utils.getString(jv, ADDRESSCOUNTRY_INDEX));
		setAddressType(utils.getString(jv, ADDRESSTYPE_INDEX));
		setCountry(utils.getString(jv, COUNTRY_INDEX));
		setAddress(utils.getString(jv, ADDRESS_INDEX));
		setAddressItem1(utils.getString(jv, ADDRESSITEM1_INDEX));
		setAddressItem2(utils.getString(jv, ADDRESSITEM2_INDEX));
		setBuildingNo(utils.getString(jv,BUILDINGNO_INDEX));
		setBuildingName(utils.getString(jv, BUILDINGNAME_INDEX));
		setFlatNo(utils.getString(jv, FLATNO_INDEX));
		setPoboxNo(utils.getString(jv, POBOXNO_INDEX));
		setCountrySubdividion(utils.getString(jv, COUNTRYSUBDIVIDION_INDEX));
	}

    /**
     * Populates a OContactDetails object from a jVar using the JVarUtils class.
     *
     * @param oContactDetails this is the OContactDetails object
     * @param jv this is the jVar object
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if the jVar nesting level is incorrect
     */
    public void fromJVar(OContactDetails oContactDetails, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
		oContactDetails.setCustomerNumber(utils.getString(jv, CUSTOMERNUMBER_INDEX));
		oContactDetails.setCompany(utils.getString(jv, COMPANY_INDEX));
		oContactDetails.setName(utils.getString(jv, NAME_INDEX));
		oContactDetails.setPhoneNumber(utils.getString(jv, PHONENUMBER_INDEX));
		oContactDetails.setEmailId(utils.getString(jv, EMAILID_INDEX));
		oContactDetails.setSmsNumber(utils.getString(jv, SMSNUMBER_INDEX));
		oContactDetails.setFax(utils.getString(jv, FAX_INDEX));
		oContactDetails.setSalutation(utils.getString(jv, SALUTATION_INDEX));
		oContactDetails.setAddressCountry(utils.getString(jv, ADDRESSCOUNTRY_INDEX));
		oContactDetails.setAddressType(utils.getString(jv, ADDRESSTYPE_INDEX));
		oContactDetails.setCountry(utils.getString(jv, COUNTRY_INDEX));
		oContactDetails.setAddress(utils.getString(jv, ADDRESS_INDEX));
		oContactDetails.setAddressItem1(utils.getString(jv, ADDRESSITEM1_INDEX));
		oContactDetails.setAddressItem2(utils.getString(jv, ADDRESSITEM2_INDEX));
		oContactDetails.setBuildingNo(utils.getString(jv, BUILDINGNO_INDEX));
		oContactDetails.setBuildingName(utils.getString(jv,BUILDINGNAME_INDEX));
		oContactDetails.setFlatNo(utils.getString(jv, FLATNO_INDEX));
		oContactDetails.setPoboxNo(utils.getString(jv, POBOXNO_INDEX));
		oContactDetails.setCountrySubdividion(utils.getString(jv, COUNTRYSUBDIVIDION_INDEX));
    }

    /**
     * Populates a OContactDetails object from a jVar using the JVarUtils class.
     *
     * @param oContactDetails this is the OContactDetails object
     * @param jv this is the jVar object
     * @param fieldNum the field number of the jVar from which the data object needs to be populated
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if the jVar nesting level is incorrect
     */
    public void fromJVar(OContactDetails oContactDetails, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
		// This reads the members from sub-positions under fieldNum, the inverse of toJDyn with
		// fieldNum.
		oContactDetails.setCustomerNumber(utils.getString(jv, fieldNum, CUSTOMERNUMBER_INDEX));
		oContactDetails.setCompany(utils.getString(jv, fieldNum, COMPANY_INDEX));
		oContactDetails.setName(utils.getString(jv, fieldNum, NAME_INDEX));
		oContactDetails.setPhoneNumber(utils.getString(jv, fieldNum,PHONENUMBER_INDEX));
		oContactDetails.setEmailId(utils.getString(jv, fieldNum, EMAILID_INDEX));
		oContactDetails.setSmsNumber(utils.getString(jv, fieldNum, SMSNUMBER_INDEX));
		oContactDetails.setFax(utils.getString(jv, fieldNum, FAX_INDEX));
		oContactDetails.setSalutation(utils.getString(jv, fieldNum, SALUTATION_INDEX));
		oContactDetails.setAddressCountry(utils.getString(jv, fieldNum, ADDRESSCOUNTRY_INDEX));
		oContactDetails.setAddressType(utils.getString(jv, fieldNum,ADDRESSTYPE_INDEX));
		oContactDetails.setCountry(utils.getString(jv,fieldNum, COUNTRY_INDEX));
		oContactDetails.setAddress(utils.getString(jv,fieldNum, ADDRESS_INDEX));
		oContactDetails.setAddressItem1(utils.getString(jv, fieldNum, ADDRESSITEM1_INDEX));
		oContactDetails.setAddressItem2(utils.getString(jv, fieldNum, ADDRESSITEM2_INDEX));
		oContactDetails.setBuildingNo(utils.getString(jv, fieldNum, BUILDINGNO_INDEX));
		oContactDetails.setBuildingName(utils.getString(jv,fieldNum, BUILDINGNAME_INDEX));
		oContactDetails.setFlatNo(utils.getString(jv, fieldNum, FLATNO_INDEX));
		oContactDetails.setPoboxNo(utils.getString(jv, fieldNum,POBOXNO_INDEX));
		oContactDetails.setCountrySubdividion(utils.getString(jv, fieldNum, COUNTRYSUBDIVIDION_INDEX));
    }

    /**
     * Populates a OContactDetails object from a jVar using the JVarUtils class.
     *
     * @param oContactDetails this is the OContactDetails object
     * @param jv this is the jVar object
     * @param fieldNum the field number of the jVar from which the data object needs to be populated
     * @param mvNum the value number of the jVar from which the data object needs to be populated
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if the jVar nesting level is incorrect
     */
    public void fromJVar(OContactDetails oContactDetails, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
    	JVarUtils utils = new JVarUtils();
		// This reads the members from sub-positions under fieldNum and mvNum.
		oContactDetails.setCustomerNumber(utils.getString(jv, fieldNum, mvNum, CUSTOMERNUMBER_INDEX));
		oContactDetails.setCompany(utils.getString(jv,fieldNum, mvNum, COMPANY_INDEX));
		oContactDetails.setName(utils.getString(jv,fieldNum, mvNum, NAME_INDEX));
		oContactDetails.setPhoneNumber(utils.getString(jv,fieldNum,mvNum, PHONENUMBER_INDEX));
		oContactDetails.setEmailId(utils.getString(jv,fieldNum,mvNum, EMAILID_INDEX));
		oContactDetails.setSmsNumber(utils.getString(jv,fieldNum, mvNum, SMSNUMBER_INDEX));
		oContactDetails.setFax(utils.getString(jv,fieldNum, mvNum, FAX_INDEX));
		oContactDetails.setSalutation(utils.getString(jv,fieldNum,mvNum,SALUTATION_INDEX));
		oContactDetails.setAddressCountry(utils.getString(jv, fieldNum,mvNum,ADDRESSCOUNTRY_INDEX));
		oContactDetails.setAddressType(utils.getString(jv,fieldNum,mvNum,ADDRESSTYPE_INDEX));
		oContactDetails.setCountry(utils.getString(jv,fieldNum,mvNum,COUNTRY_INDEX));
		oContactDetails.setAddress(utils.getString(jv,fieldNum,mvNum,ADDRESS_INDEX));
		oContactDetails.setAddressItem1(utils.getString(jv,fieldNum, mvNum, ADDRESSITEM1_INDEX));
		oContactDetails.setAddressItem2(utils.getString(jv,fieldNum,mvNum,ADDRESSITEM2_INDEX));
		oContactDetails.setBuildingNo(utils.getString(jv,fieldNum,mvNum,BUILDINGNO_INDEX));
		oContactDetails.setBuildingName(utils.getString(jv,fieldNum,mvNum,BUILDINGNAME_INDEX));
		oContactDetails.setFlatNo(utils.getString(jv, fieldNum, mvNum ,FLATNO_INDEX));
		oContactDetails.setPoboxNo(utils.getString(jv, fieldNum, mvNum,POBOXNO_INDEX));
		oContactDetails.setCountrySubdividion(utils.getString(jv,fieldNum,mvNum,COUNTRYSUBDIVIDION_INDEX));
    }
    /**
     * Fills a list of OContactDetails objects from a jVar object using the JVarUtils class.
     *
     * @param oContactDetailsList this is the list of OContactDetails objects 
     * @param jv this is the jVar object
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if the jVar nesting level is incorrect
     */
    public void fromJVar(List<OContactDetails> oContactDetailsList, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<OContactDetailsConverter> oContactDetailsConverterList = new ArrayList<OContactDetailsConverter>();
		// The blank converter is passed as a prototype. The utility calls back through this
		// class's get methods to build one converter for each element.
		utils.getJVarObjectList(jv, oContactDetailsConverterList, new OContactDetailsConverter());
		dataListFromConverterList(oContactDetailsConverterList, oContactDetailsList);
    }
    /**
     * Fills a list of OContactDetails objects from a jVar object using the JVarUtils class.
     *
     * @param oContactDetailsList this is the list of OContactDetails objects 
     * @param fieldNum the field number of the jVar from which the data object needs to be populated
     * @param jv this is the jVar object
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if the jVar nesting level is incorrect
     */
	public void fromJVar(List<OContactDetails> oContactDetailsList, jVar jv,
			int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<OContactDetailsConverter> oContactDetailsConverterList = new ArrayList<OContactDetailsConverter>();
		// This reads the list from the values under fieldNum, one level deeper than the form
		// without fieldNum.
		utils.getJVarObjectList(jv, fieldNum,	oContactDetailsConverterList, new OContactDetailsConverter());
		dataListFromConverterList(oContactDetailsConverterList,oContactDetailsList);
	}
	/**
     * Fills an array of OContactDetails objects from a jVar object using the JVarUtils class.
     *
     * @param oContactDetailsArray this is the array of OContactDetails objects 
     * @param jv this is the jVar object
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if the jVar nesting level is incorrect
     */
	public void fromJVar(OContactDetails[] oContactDetailsArray, jVar jv) throws InvalidNestLevelException {
	    JVarUtils utils = new JVarUtils();
	    // The converter buffer has one slot for each attribute of jv. The caller's array must be
	    // no shorter than this count.
	    OContactDetailsConverter oContactDetailsConverterArray[] = new OContactDetailsConverter[utils.getNumberOfAttributes(jv)];
	    utils.getJVarObjectArray(jv, oContactDetailsConverterArray, new OContactDetailsConverter());
	    dataArrayFromConverterArray(oContactDetailsConverterArray, oContactDetailsArray);
	}
	/**
     * Fills an array of OContactDetails objects from a jVar object using the JVarUtils class.
     *
     * @param oContactDetailsArray this is the array of OContactDetails objects 
     * @param fieldNum the field number of the jVar from which the data object needs to be populated
     * @param jv this is the jVar object
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if the jVar nesting level is incorrect
     */
    public void fromJVar(OContactDetails[] oContactDetailsArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // The buffer length is the value count of fieldNum in jv. The caller's array must be no
        // shorter than this count.
        OContactDetailsConverter oContactDetailsConverterArray[] = new OContactDetailsConverter[utils.getNumberOfValues(jv, fieldNum)];
        utils.getJVarObjectArray(jv, fieldNum, oContactDetailsConverterArray, new OContactDetailsConverter());
        dataArrayFromConverterArray(oContactDetailsConverterArray, oContactDetailsArray);
    }
    /**
     * Returns a OContactDetailsConverter jVar object.
     *
     * @return jVar object which is in jBC format
     * @throws InvalidNestLevelException if the jVar nesting level is incorrect
     */
    public jVar toJVar() throws InvalidNestLevelException {
    	JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Member values are written as they are, with no getStringValue step. A member set to null
		// is passed straight to setValue.
		utils.setValue(jv, CUSTOMERNUMBER_INDEX, customerNumber);
		utils.setValue(jv, COMPANY_INDEX, company);
		utils.setValue(jv, NAME_INDEX, Name);
		utils.setValue(jv, PHONENUMBER_INDEX, phoneNumber);
		utils.setValue(jv, EMAILID_INDEX, emailId);
		utils.setValue(jv, SMSNUMBER_INDEX, smsnumber);
		utils.setValue(jv, FAX_INDEX, fax);
		utils.setValue(jv, SALUTATION_INDEX, salutation);
		utils.setValue(jv, ADDRESSCOUNTRY_INDEX, addressContry);
		utils.setValue(jv, ADDRESSTYPE_INDEX, addressType);
		utils.setValue(jv, COUNTRY_INDEX, country);
		utils.setValue(jv, ADDRESS_INDEX, address);
		utils.setValue(jv, ADDRESSITEM1_INDEX, addressItem1);
		utils.setValue(jv, ADDRESSITEM2_INDEX, addressItem2);
		utils.setValue(jv, BUILDINGNO_INDEX, buildingNo);
		utils.setValue(jv, BUILDINGNAME_INDEX, buildingName);
		utils.setValue(jv, FLATNO_INDEX, flatNo);
		utils.setValue(jv, POBOXNO_INDEX, poboxNo);
		utils.setValue(jv, COUNTRYSUBDIVIDION_INDEX, countrySubdivision);

		return jv;
    }

    /**
     * Returns a OContactDetailsConverter jVar object that was derived from a OContactDetails object.
     *
     * @param oContactDetails this is the OContactDetails object
     * @return jVar object which is in jBC format
     * @throws InvalidNestLevelException if the jVar nesting level is incorrect
     */
    public jVar toJVar(OContactDetails oContactDetails) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
   		jVar jv = jVarFactory.get();
		utils.setValue(jv, CUSTOMERNUMBER_INDEX, oContactDetails.getCustomerNumber());
		utils.setValue(jv, COMPANY_INDEX, oContactDetails.getCompany());
		utils.setValue(jv, NAME_INDEX, oContactDetails.getName());
		utils.setValue(jv, PHONENUMBER_INDEX, oContactDetails.getPhoneNumber());
		utils.setValue(jv, EMAILID_INDEX, oContactDetails.getEmailId());
		utils.setValue(jv, SMSNUMBER_INDEX, oContactDetails.getSmsNumber());
		utils.setValue(jv, FAX_INDEX, oContactDetails.getFax());
		utils.setValue(jv, SALUTATION_INDEX, oContactDetails.getSalutation());
		utils.setValue(jv, ADDRESSCOUNTRY_INDEX, oContactDetails.getAddressCountry());
		utils.setValue(jv, ADDRESSTYPE_INDEX, oContactDetails.getAddressType());
		utils.setValue(jv, COUNTRY_INDEX, oContactDetails.getCountry());
		utils.setValue(jv, ADDRESS_INDEX, oContactDetails.getAddress());
		utils.setValue(jv, ADDRESSITEM1_INDEX, oContactDetails.getAddressItem1());
		utils.setValue(jv, ADDRESSITEM2_INDEX, oContactDetails.getAddressItem2());
		utils.setValue(jv, BUILDINGNO_INDEX, oContactDetails.getBuildingNo());
		utils.setValue(jv, BUILDINGNAME_INDEX, oContactDetails.getBuildingName());
		utils.setValue(jv, FLATNO_INDEX, oContactDetails.getFlatNo());
		utils.setValue(jv, POBOXNO_INDEX, oContactDetails.getPoboxNo());
		utils.setValue(jv, COUNTRYSUBDIVIDION_INDEX, oContactDetails.getCountrySubdividion());

		return jv;
    }
    /**
     * Returns a OContactDetailsConverter jVar object that was derived from a list of OContactDetails objects.
     *
     * @param oContactDetailsList this is the list of OContactDetails objects
     * @return jVar object which is in jBC format
     * @throws InvalidNestLevelException if the jVar nesting level is incorrect
     */
    public jVar toJVar(List<OContactDetails> oContactDetailsList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
	   	jVar jv = jVarFactory.get();
		for (int i = 0; i < oContactDetailsList.size(); i++){
		    OContactDetailsConverter oContactDetailsConverter = new OContactDetailsConverter();
		    dataToConverter(oContactDetailsList.get(i), oContactDetailsConverter);
			// Elements are written at 1-based positions i+1 because jBC dynamic arrays count from
			// 1. For example, list entry 0 goes to position 1. An empty list returns a fresh empty
			// jVar.
			utils.setValue(jv, i+1, oContactDetailsConverter);
		}
		return jv;
    } 
    /**
     * Returns a OContactDetailsConverter jVar object that was derived from an array of OContactDetails objects.
     *
     * @param oContactDetailsArray this is the array of OContactDetails objects
     * @return jVar object which is in jBC format
     * @throws InvalidNestLevelException if the jVar nesting level is incorrect
     */
    public jVar toJVar(OContactDetails oContactDetailsArray[]) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
    	jVar jv = jVarFactory.get();
		for (int i = 0; i < oContactDetailsArray.length; i++){
		    OContactDetailsConverter oContactDetailsConverter = new OContactDetailsConverter();
		    dataToConverter(oContactDetailsArray[i], oContactDetailsConverter);
			// Array element i goes to position i+1. An empty array returns a fresh empty jVar.
			utils.setValue(jv, i+1, oContactDetailsConverter);
		}
		return jv;
    } 

    /**
     * Returns an OContactDetailsConverter object
     *
     * @param jv jVar object
     * @return equivalent OContactDetailsConverter object, empty if jv is null
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        // A null jVar produces a converter whose nineteen members are all empty strings, so list
        // and array readers never hold a null element.
        if (jv == null) return new OContactDetailsConverter();
        return new OContactDetailsConverter(jv);
    }

    /**
     * Populates this OContactDetailsConverter object from a jVarClient object using the JVarClientUtils class.
     *
     * @param jv this is the jVar client object
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if the jVarClient nesting level is incorrect
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
			
		// The client utilities are fetched through getInstance on each call. The index mapping is
		// the same as in fromJVar.
		setCustomerNumber(JVarClientUtils.getInstance().getString(jv, CUSTOMERNUMBER_INDEX));
		setCompany(JVarClientUtils.getInstance().getString(jv, COMPANY_INDEX));
		setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
		setPhoneNumber(JVarClientUtils.getInstance().getString(jv, PHONENUMBER_INDEX));
		setEmailId(JVarClientUtils.getInstance().getString(jv, EMAILID_INDEX));
		setSmsNumber(JVarClientUtils.getInstance().getString(jv, SMSNUMBER_INDEX));
		setFax(JVarClientUtils.getInstance().getString(jv, FAX_INDEX));
		setSalutation(JVarClientUtils.getInstance().getString(jv, SALUTATION_INDEX));
		setAddressCountry(JVarClientUtils.getInstance().getString(jv, ADDRESSCOUNTRY_INDEX));
		setAddressType(JVarClientUtils.getInstance().getString(jv, ADDRESSTYPE_INDEX));
		setCountry(JVarClientUtils.getInstance().getString(jv, COUNTRY_INDEX));
		setAddress(JVarClientUtils.getInstance().getString(jv, ADDRESS_INDEX));
		setAddressItem1(JVarClientUtils.getInstance().getString(jv, ADDRESSITEM1_INDEX));
		setAddressItem2(JVarClientUtils.getInstance().getString(jv, ADDRESSITEM2_INDEX));
		setBuildingNo(JVarClientUtils.getInstance().getString(jv,BUILDINGNO_INDEX));
		setBuildingName(JVarClientUtils.getInstance().getString(jv, BUILDINGNAME_INDEX));
		setFlatNo(JVarClientUtils.getInstance().getString(jv, FLATNO_INDEX));
		setPoboxNo(JVarClientUtils.getInstance().getString(jv, POBOXNO_INDEX));
		setCountrySubdividion(JVarClientUtils.getInstance().getString(jv, COUNTRYSUBDIVIDION_INDEX));
    }

    /**
     * Populates a OContactDetails object from a jVar client using the JVarClientUtils class.
     *
     * @param oContactDetails this is the OContactDetails object
     * @param jv this is the jVar client object
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if the jVar nesting level is incorrect
     */
    public void fromJVarClient(OContactDetails oContactDetails, jVarClient jv) throws InvalidNestLevelException {
        
		oContactDetails.setCustomerNumber(JVarClientUtils.getInstance().getString(jv, CUSTOMERNUMBER_INDEX));
		oContactDetails.setCompany(JVarClientUtils.getInstance().getString(jv, COMPANY_INDEX));
		oContactDetails.setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
		oContactDetails.setPhoneNumber(JVarClientUtils.getInstance().getString(jv, PHONENUMBER_INDEX));
		oContactDetails.setEmailId(JVarClientUtils.getInstance().getString(jv, EMAILID_INDEX));
		oContactDetails.setSmsNumber(JVarClientUtils.getInstance().getString(jv, SMSNUMBER_INDEX));
		oContactDetails.setFax(JVarClientUtils.getInstance().getString(jv, FAX_INDEX));
		oContactDetails.setSalutation(JVarClientUtils.getInstance().getString(jv, SALUTATION_INDEX));
		oContactDetails.setAddressCountry(JVarClientUtils.getInstance().getString(jv, ADDRESSCOUNTRY_INDEX));
		oContactDetails.setAddressType(JVarClientUtils.getInstance().getString(jv, ADDRESSTYPE_INDEX));
		oContactDetails.setCountry(JVarClientUtils.getInstance().getString(jv, COUNTRY_INDEX));
		oContactDetails.setAddress(JVarClientUtils.getInstance().getString(jv, ADDRESS_INDEX));
		oContactDetails.setAddressItem1(JVarClientUtils.getInstance().getString(jv, ADDRESSITEM1_INDEX));
		oContactDetails.setAddressItem2(JVarClientUtils.getInstance().getString(jv, ADDRESSITEM2_INDEX));
		oContactDetails.setBuildingNo(JVarClientUtils.getInstance().getString(jv, BUILDINGNO_INDEX));
		oContactDetails.setBuildingName(JVarClientUtils.getInstance().getString(jv,BUILDINGNAME_INDEX));
		oContactDetails.setFlatNo(JVarClientUtils.getInstance().getString(jv, FLATNO_INDEX));
		oContactDetails.setPoboxNo(JVarClientUtils.getInstance().getString(jv, POBOXNO_INDEX));
		oContactDetails.setCountrySubdividion(JVarClientUtils.getInstance().getString(jv, COUNTRYSUBDIVIDION_INDEX));
    }
    
    /**
     * Populates an OContactDetails object from a jVar client object using the JVarClientUtils class
     *
     * @param oContactDetails the OContactDetails object
     * @param jv the jVar client object
     * @param fieldNum this is the number of the field from which to amend the object
     * @throws InvalidNestLevelException Throws an  InvalidNestLevelException if an error occurs while converting.
     */
    public void fromJVarClient(OContactDetails oContactDetails, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		oContactDetails.setCustomerNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, CUSTOMERNUMBER_INDEX));
		oContactDetails.setCompany(JVarClientUtils.getInstance().getString(jv, fieldNum, COMPANY_INDEX));
		oContactDetails.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, NAME_INDEX));
		oContactDetails.setPhoneNumber(JVarClientUtils.getInstance().getString(jv, fieldNum,PHONENUMBER_INDEX));
		oContactDetails.setEmailId(JVarClientUtils.getInstance().getString(jv, fieldNum, EMAILID_INDEX));
		oContactDetails.setSmsNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, SMSNUMBER_INDEX));
		oContactDetails.setFax(JVarClientUtils.getInstance().getString(jv, fieldNum, FAX_INDEX));
		oContactDetails.setSalutation(JVarClientUtils.getInstance().getString(jv, fieldNum, SALUTATION_INDEX));
		oContactDetails.setAddressCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESSCOUNTRY_INDEX));
		oContactDetails.setAddressType(JVarClientUtils.getInstance().getString(jv, fieldNum,ADDRESSTYPE_INDEX));
		oContactDetails.setCountry(JVarClientUtils.getInstance().getString(jv,fieldNum, COUNTRY_INDEX));
		oContactDetails.setAddress(JVarClientUtils.getInstance().getString(jv,fieldNum, ADDRESS_INDEX));
		oContactDetails.setAddressItem1(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESSITEM1_INDEX));
		oContactDetails.setAddressItem2(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESSITEM2_INDEX));
		oContactDetails.setBuildingNo(JVarClientUtils.getInstance().getString(jv, fieldNum,BUILDINGNO_INDEX));
		oContactDetails.setBuildingName(JVarClientUtils.getInstance().getString(jv,fieldNum, BUILDINGNAME_INDEX));
		oContactDetails.setFlatNo(JVarClientUtils.getInstance().getString(jv, fieldNum, FLATNO_INDEX));
		oContactDetails.setPoboxNo(JVarClientUtils.getInstance().getString(jv, fieldNum,POBOXNO_INDEX));
		oContactDetails.setCountrySubdividion(JVarClientUtils.getInstance().getString(jv, fieldNum, COUNTRYSUBDIVIDION_INDEX));
    	}

    /**
     * Populates an OContactDetails object from a jVar client object.
     *
     * @param oContactDetails the OContactDetails object
     * @param jv the jVar client object
     * @param fieldNum the field number of the jVar client from which the data object needs to be populated
     * @param mvNum the value number of the jVar client from which the data object needs to be populated
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
    public void fromJVarClient(OContactDetails oContactDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		oContactDetails.setCustomerNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CUSTOMERNUMBER_INDEX));
		oContactDetails.setCompany(JVarClientUtils.getInstance().getString(jv,fieldNum, mvNum, COMPANY_INDEX));
		oContactDetails.setName(JVarClientUtils.getInstance().getString(jv,fieldNum, mvNum, NAME_INDEX));
		oContactDetails.setPhoneNumber(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum, PHONENUMBER_INDEX));
		oContactDetails.setEmailId(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum, EMAILID_INDEX));
		oContactDetails.setSmsNumber(JVarClientUtils.getInstance().getString(jv,fieldNum, mvNum, SMSNUMBER_INDEX));
		oContactDetails.setFax(JVarClientUtils.getInstance().getString(jv,fieldNum, mvNum, FAX_INDEX));
		oContactDetails.setSalutation(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,SALUTATION_INDEX));
		oContactDetails.setAddressCountry(JVarClientUtils.getInstance().getString(jv, fieldNum,mvNum,ADDRESSCOUNTRY_INDEX));
		oContactDetails.setAddressType(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,ADDRESSTYPE_INDEX));
		oContactDetails.setCountry(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,COUNTRY_INDEX));
		oContactDetails.setAddress(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,ADDRESS_INDEX));
		oContactDetails.setAddressItem1(JVarClientUtils.getInstance().getString(jv,fieldNum, mvNum, ADDRESSITEM1_INDEX));
		oContactDetails.setAddressItem2(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,ADDRESSITEM2_INDEX));
		oContactDetails.setBuildingNo(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,BUILDINGNO_INDEX));
		oContactDetails.setBuildingName(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,BUILDINGNAME_INDEX));
		oContactDetails.setFlatNo(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum ,FLATNO_INDEX));
		oContactDetails.setPoboxNo(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum,POBOXNO_INDEX));
		oContactDetails.setCountrySubdividion(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,COUNTRYSUBDIVIDION_INDEX));
    	}
    
      /**
     * Gets a List of OContactDetails objects from a jVar client object
     *
     * @param  oContactDetailsList the new List of OContactDetails objects
     * @param jv the jVar client object
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
    public void fromJVarClient(List<OContactDetails> oContactDetailsList, jVarClient jv) throws InvalidNestLevelException {
        
		List<OContactDetailsConverter> oContactDetailsConverterList = new ArrayList<OContactDetailsConverter>();
		// The blank converter is a prototype, used to build one converter for each element through
		// get(jVarClient).
		JVarClientUtils.getInstance().getJVarObjectList(jv, oContactDetailsConverterList, new OContactDetailsConverter());
		dataListFromConverterList(oContactDetailsConverterList, oContactDetailsList);
    }

    /**
     * Gets a List of OContactDetails objects from a jVar client object using the JVarClientUtils class
     *
     * @param oContactDetailsList the new List of OContactDetails objects
     * @param jv the jVar client object
     * @param fieldNum this is the number of the field from which to amend the object
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
	public void fromJVarClient(List<OContactDetails> oContactDetailsList, jVarClient jv,
			int fieldNum) throws InvalidNestLevelException {
		List<OContactDetailsConverter> oContactDetailsConverterList = new ArrayList<OContactDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum,	oContactDetailsConverterList, new OContactDetailsConverter());
		dataListFromConverterList(oContactDetailsConverterList,oContactDetailsList);
	}
	
	/**
     * Gets an array of OContactDetails objects from a jVar client object.
     *
     * @param oContactDetailsArray the array of OContactDetails objects
     * @param jv the jVar client object
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
	public void fromJVarClient(OContactDetails[] oContactDetailsArray, jVarClient jv) throws InvalidNestLevelException {
	    // The buffer length is the attribute count of the client object. The caller's array must
	    // be at least that long.
	    OContactDetailsConverter oContactDetailsConverterArray[] = new OContactDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
	    JVarClientUtils.getInstance().getJVarObjectArray(jv, oContactDetailsConverterArray, new OContactDetailsConverter());
	    dataArrayFromConverterArray(oContactDetailsConverterArray, oContactDetailsArray);
	}

	/**
     * Gets an array of OContactDetails objects from a jVar client object.
     *
     * @param oContactDetailsArray the array of OContactDetails objects 
     * @param fieldNum this is the number of the field from which to amend the object
     * @param jv the jVar client object
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
    public void fromJVarClient(OContactDetails[] oContactDetailsArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
    	
        // The buffer length is the value count of fieldNum in the client object. The caller's
        // array must be at least that long.
        OContactDetailsConverter oContactDetailsConverterArray[] = new OContactDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, oContactDetailsConverterArray, new OContactDetailsConverter());
        dataArrayFromConverterArray(oContactDetailsConverterArray, oContactDetailsArray);
    }
	/**
     * Converts a OContactDetailsConverter object to a OContactDetailsConverter jVar client object.
     *
     * @return jVarClient object which is in tafj client object format
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
    	jVarClient jv = jVarClientFactory.get();
		// Member values are written as stored, with the same positions as toJVar.
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERNUMBER_INDEX, customerNumber);
		JVarClientUtils.getInstance().setValue(jv, COMPANY_INDEX, company);
		JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, Name);
		JVarClientUtils.getInstance().setValue(jv, PHONENUMBER_INDEX, phoneNumber);
		JVarClientUtils.getInstance().setValue(jv, EMAILID_INDEX, emailId);
		JVarClientUtils.getInstance().setValue(jv, SMSNUMBER_INDEX, smsnumber);
		JVarClientUtils.getInstance().setValue(jv, FAX_INDEX, fax);
		JVarClientUtils.getInstance().setValue(jv, SALUTATION_INDEX, salutation);
		JVarClientUtils.getInstance().setValue(jv, ADDRESSCOUNTRY_INDEX, addressContry);
		JVarClientUtils.getInstance().setValue(jv, ADDRESSTYPE_INDEX, addressType);
		JVarClientUtils.getInstance().setValue(jv, COUNTRY_INDEX, country);
		JVarClientUtils.getInstance().setValue(jv, ADDRESS_INDEX, address);
		JVarClientUtils.getInstance().setValue(jv, ADDRESSITEM1_INDEX, addressItem1);
		JVarClientUtils.getInstance().setValue(jv, ADDRESSITEM2_INDEX, addressItem2);
		JVarClientUtils.getInstance().setValue(jv, BUILDINGNO_INDEX, buildingNo);
		JVarClientUtils.getInstance().setValue(jv, BUILDINGNAME_INDEX, buildingName);
		JVarClientUtils.getInstance().setValue(jv, FLATNO_INDEX, flatNo);
		JVarClientUtils.getInstance().setValue(jv, POBOXNO_INDEX, poboxNo);
		JVarClientUtils.getInstance().setValue(jv, COUNTRYSUBDIVIDION_INDEX, countrySubdivision);

		return jv;
    }

    /**
     * Converts an OContactDetails object to an OContactDetailsConverter jVar client object.
     *
     * @param oContactDetails this is the OContactDetails object
     * @return jVarClient object which is in tafj client object format
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
    public jVarClient toJVarClient(OContactDetails oContactDetails) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERNUMBER_INDEX, oContactDetails.getCustomerNumber());
		JVarClientUtils.getInstance().setValue(jv, COMPANY_INDEX, oContactDetails.getCompany());
		JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, oContactDetails.getName());
		JVarClientUtils.getInstance().setValue(jv, PHONENUMBER_INDEX, oContactDetails.getPhoneNumber());
		JVarClientUtils.getInstance().setValue(jv, EMAILID_INDEX, oContactDetails.getEmailId());
		JVarClientUtils.getInstance().setValue(jv, SMSNUMBER_INDEX, oContactDetails.getSmsNumber());
		JVarClientUtils.getInstance().setValue(jv, FAX_INDEX, oContactDetails.getFax());
		JVarClientUtils.getInstance().setValue(jv, SALUTATION_INDEX, oContactDetails.getSalutation());
		JVarClientUtils.getInstance().setValue(jv, ADDRESSCOUNTRY_INDEX, oContactDetails.getAddressCountry());
		JVarClientUtils.getInstance().setValue(jv, ADDRESSTYPE_INDEX, oContactDetails.getAddressType());
		JVarClientUtils.getInstance().setValue(jv, COUNTRY_INDEX, oContactDetails.getCountry());
		JVarClientUtils.getInstance().setValue(jv, ADDRESS_INDEX, oContactDetails.getAddress());
		JVarClientUtils.getInstance().setValue(jv, ADDRESSITEM1_INDEX, oContactDetails.getAddressItem1());
		JVarClientUtils.getInstance().setValue(jv, ADDRESSITEM2_INDEX, oContactDetails.getAddressItem2());
		JVarClientUtils.getInstance().setValue(jv, BUILDINGNO_INDEX, oContactDetails.getBuildingNo());
		JVarClientUtils.getInstance().setValue(jv, BUILDINGNAME_INDEX, oContactDetails.getBuildingName());
		JVarClientUtils.getInstance().setValue(jv, FLATNO_INDEX, oContactDetails.getFlatNo());
		JVarClientUtils.getInstance().setValue(jv, POBOXNO_INDEX, oContactDetails.getPoboxNo());
		JVarClientUtils.getInstance().setValue(jv, COUNTRYSUBDIVIDION_INDEX, oContactDetails.getCountrySubdividion());

		return jv;
    }
    /**
     * Converts a List of OContactDetails objects to an OContactDetailsConverter jVar client object.
     *
     * @param oContactDetailsList this is the list of OContactDetails objects
     * @return jVarClient object which is in tafj client object format
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
   public jVarClient toJVarClient(List<OContactDetails> oContactDetailsList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < oContactDetailsList.size(); i++){
		    OContactDetailsConverter oContactDetailsConverter = new OContactDetailsConverter();
		    dataToConverter(oContactDetailsList.get(i), oContactDetailsConverter);
			// Positions are 1-based, so list entry i is stored at i+1. An empty list yields a
			// fresh empty client object.
			JVarClientUtils.getInstance().setValue(jv, i+1, oContactDetailsConverter);
		}
		return jv;
    } 
    /**
     * Converts an array of OContactDetails objects to an OContactDetailsConverter jVar client object.
     *
     * @param oContactDetailsArray this is the array of OContactDetails objects
     * @return jVarClient object which is in tafj client object format
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
    public jVarClient toJVarClient(OContactDetails[] oContactDetailsArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < oContactDetailsArray.length; i++){
				OContactDetailsConverter oContactDetailsConverter = new OContactDetailsConverter();
		    dataToConverter(oContactDetailsArray[i], oContactDetailsConverter);
			// Array element i is stored at position i+1. An empty array yields a fresh empty
			// client object.
			JVarClientUtils.getInstance().setValue(jv, i+1, oContactDetailsConverter);
		}
		return jv;
    } 

    /**
     * Returns an OContactDetailsConverter object
     *
     * @param jv the jVar client object
     * @return equivalent OContactDetailsConverter object, empty if jv is null
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        // A null client object produces a converter with all members set to empty strings.
        if (jv == null) return new OContactDetailsConverter();
        return new OContactDetailsConverter(jv);
    }
    

    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

    	// The mapping is the same as in fromJVar, with each member read from its top-level
    	// position in the JDynArray.
    	setCustomerNumber(JDynUtils.getInstance().getString(jd, CUSTOMERNUMBER_INDEX));
		setCompany(JDynUtils.getInstance().getString(jd, COMPANY_INDEX));
		setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
		setPhoneNumber(JDynUtils.getInstance().getString(jd, PHONENUMBER_INDEX));
		setEmailId(JDynUtils.getInstance().getString(jd, EMAILID_INDEX));
		setSmsNumber(JDynUtils.getInstance().getString(jd, SMSNUMBER_INDEX));
		setFax(JDynUtils.getInstance().getString(jd, FAX_INDEX));
		setSalutation(JDynUtils.getInstance().getString(jd, SALUTATION_INDEX));
		setAddressCountry(JDynUtils.getInstance().getString(jd, ADDRESSCOUNTRY_INDEX));
		setAddressType(JDynUtils.getInstance().getString(jd, ADDRESSTYPE_INDEX));
		setCountry(JDynUtils.getInstance().getString(jd, COUNTRY_INDEX));
		setAddress(JDynUtils.getInstance().getString(jd, ADDRESS_INDEX));
		setAddressItem1(JDynUtils.getInstance().getString(jd, ADDRESSITEM1_INDEX));
		setAddressItem2(JDynUtils.getInstance().getString(jd, ADDRESSITEM2_INDEX));
		setBuildingNo(JDynUtils.getInstance().getString(jd, BUILDINGNO_INDEX));
		setBuildingName(JDynUtils.getInstance().getString(jd, BUILDINGNAME_INDEX));
		setFlatNo(JDynUtils.getInstance().getString(jd, FLATNO_INDEX));
		setPoboxNo(JDynUtils.getInstance().getString(jd, POBOXNO_INDEX));
		setCountrySubdividion(JDynUtils.getInstance().getString(jd,COUNTRYSUBDIVIDION_INDEX));
    }

    
    public void fromJDyn(OContactDetails oContactDetails, JDynArray jd) throws InvalidNestLevelException {
        
    	oContactDetails.setCustomerNumber(JDynUtils.getInstance().getString(jd, CUSTOMERNUMBER_INDEX));
		oContactDetails.setCompany(JDynUtils.getInstance().getString(jd, COMPANY_INDEX));
		oContactDetails.setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
		oContactDetails.setPhoneNumber(JDynUtils.getInstance().getString(jd, PHONENUMBER_INDEX));
		oContactDetails.setEmailId(JDynUtils.getInstance().getString(jd, EMAILID_INDEX));
		oContactDetails.setSmsNumber(JDynUtils.getInstance().getString(jd, SMSNUMBER_INDEX));
		oContactDetails.setFax(JDynUtils.getInstance().getString(jd, FAX_INDEX));
		oContactDetails.setSalutation(JDynUtils.getInstance().getString(jd, SALUTATION_INDEX));
		oContactDetails.setAddressCountry(JDynUtils.getInstance().getString(jd, ADDRESSCOUNTRY_INDEX));
		oContactDetails.setAddressType(JDynUtils.getInstance().getString(jd, ADDRESSTYPE_INDEX));
		oContactDetails.setCountry(JDynUtils.getInstance().getString(jd, COUNTRY_INDEX));
		oContactDetails.setAddress(JDynUtils.getInstance().getString(jd, ADDRESS_INDEX));
		oContactDetails.setAddressItem1(JDynUtils.getInstance().getString(jd, ADDRESSITEM1_INDEX));
		oContactDetails.setAddressItem2(JDynUtils.getInstance().getString(jd, ADDRESSITEM2_INDEX));
		oContactDetails.setBuildingNo(JDynUtils.getInstance().getString(jd, BUILDINGNO_INDEX));
		oContactDetails.setBuildingName(JDynUtils.getInstance().getString(jd, BUILDINGNAME_INDEX));
		oContactDetails.setFlatNo(JDynUtils.getInstance().getString(jd, FLATNO_INDEX));
		oContactDetails.setPoboxNo(JDynUtils.getInstance().getString(jd, POBOXNO_INDEX));
		oContactDetails.setCountrySubdividion(JDynUtils.getInstance().getString(jd,COUNTRYSUBDIVIDION_INDEX));
    }

    public void fromJDyn(OContactDetails oContactDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

    	oContactDetails.setCustomerNumber(JDynUtils.getInstance().getString(jd, fieldNum, CUSTOMERNUMBER_INDEX));
		oContactDetails.setCompany(JDynUtils.getInstance().getString(jd, fieldNum, COMPANY_INDEX));
		oContactDetails.setName(JDynUtils.getInstance().getString(jd, fieldNum, NAME_INDEX));
		oContactDetails.setPhoneNumber(JDynUtils.getInstance().getString(jd, fieldNum, PHONENUMBER_INDEX));
		oContactDetails.setEmailId(JDynUtils.getInstance().getString(jd, fieldNum, EMAILID_INDEX));
		oContactDetails.setSmsNumber(JDynUtils.getInstance().getString(jd, fieldNum, SMSNUMBER_INDEX));
		oContactDetails.setFax(JDynUtils.getInstance().getString(jd, fieldNum, FAX_INDEX));
		oContactDetails.setSalutation(JDynUtils.getInstance().getString(jd, fieldNum, SALUTATION_INDEX));
		oContactDetails.setAddressCountry(JDynUtils.getInstance().getString(jd, fieldNum,ADDRESSCOUNTRY_INDEX));
		oContactDetails.setAddressType(JDynUtils.getInstance().getString(jd, fieldNum, ADDRESSTYPE_INDEX));
		oContactDetails.setCountry(JDynUtils.getInstance().getString(jd,fieldNum, COUNTRY_INDEX));
		oContactDetails.setAddress(JDynUtils.getInstance().getString(jd,fieldNum,ADDRESS_INDEX));
		oContactDetails.setAddressItem1(JDynUtils.getInstance().getString(jd, fieldNum, ADDRESSITEM1_INDEX));
		oContactDetails.setAddressItem2(JDynUtils.getInstance().getString(jd, fieldNum, ADDRESSITEM2_INDEX));
		oContactDetails.setBuildingNo(JDynUtils.getInstance().getString(jd, fieldNum,BUILDINGNO_INDEX));
		oContactDetails.setBuildingName(JDynUtils.getInstance().getString(jd,fieldNum, BUILDINGNAME_INDEX));
		oContactDetails.setFlatNo(JDynUtils.getInstance().getString(jd, fieldNum, FLATNO_INDEX));
		oContactDetails.setPoboxNo(JDynUtils.getInstance().getString(jd, fieldNum,POBOXNO_INDEX));
		oContactDetails.setCountrySubdividion(JDynUtils.getInstance().getString(jd, fieldNum, COUNTRYSUBDIVIDION_INDEX));
    }

    public void fromJDyn(OContactDetails oContactDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

    	oContactDetails.setCustomerNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CUSTOMERNUMBER_INDEX));
		oContactDetails.setCompany(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COMPANY_INDEX));
		oContactDetails.setName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, NAME_INDEX));
		oContactDetails.setPhoneNumber(JDynUtils.getInstance().getString(jd,fieldNum,valueNum, PHONENUMBER_INDEX));
		oContactDetails.setEmailId(JDynUtils.getInstance().getString(jd,fieldNum,valueNum, EMAILID_INDEX));
		oContactDetails.setSmsNumber(JDynUtils.getInstance().getString(jd,fieldNum, valueNum, SMSNUMBER_INDEX));
		oContactDetails.setFax(JDynUtils.getInstance().getString(jd,fieldNum, valueNum, FAX_INDEX));
		oContactDetails.setSalutation(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,SALUTATION_INDEX));
		oContactDetails.setAddressCountry(JDynUtils.getInstance().getString(jd, fieldNum,valueNum,ADDRESSCOUNTRY_INDEX));
		oContactDetails.setAddressType(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,ADDRESSTYPE_INDEX));
		oContactDetails.setCountry(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,COUNTRY_INDEX));
		oContactDetails.setAddress(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,ADDRESS_INDEX));
		oContactDetails.setAddressItem1(JDynUtils.getInstance().getString(jd,fieldNum, valueNum, ADDRESSITEM1_INDEX));
		oContactDetails.setAddressItem2(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,ADDRESSITEM2_INDEX));
		oContactDetails.setBuildingNo(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,BUILDINGNO_INDEX));
		oContactDetails.setBuildingName(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,BUILDINGNAME_INDEX));
		oContactDetails.setFlatNo(JDynUtils.getInstance().getString(jd, fieldNum, valueNum ,FLATNO_INDEX));
		oContactDetails.setPoboxNo(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,POBOXNO_INDEX));
		oContactDetails.setCountrySubdividion(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,COUNTRYSUBDIVIDION_INDEX));
    }
    
    public void fromJDyn(List<OContactDetails> oContactDetailsList, JDynArray jd) throws InvalidNestLevelException {
	
    	List<OContactDetailsConverter> oContactDetailsConverterList = new ArrayList<OContactDetailsConverter>();
    	
		// The blank converter is a prototype, used to build one converter for each element through
		// get(JDynArray).
		JDynUtils.getInstance().getJDynObjectList(jd, oContactDetailsConverterList, new OContactDetailsConverter() );
		dataListFromConverterList(oContactDetailsConverterList, oContactDetailsList);
    }
    
    
	public void fromJDyn(List<OContactDetails> oContactDetailsList, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {
			
		List<OContactDetailsConverter> oContactDetailsConverterList = new ArrayList<OContactDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum,
				oContactDetailsConverterList, new OContactDetailsConverter());
		
		dataListFromConverterList(oContactDetailsConverterList,
				oContactDetailsList);
	}
	
	
	/**
     * Gets the List of OContactDetails from a jDyn object using the JDynUtils class
     *
     * @param oContactDetailsList the List of OContactDetails objects to fill
     * @param jd the jDyn object
     * @param fieldNum the field number of the jDyn object to read from
     * @param valueNum the value number of the jDyn object to read from
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting.
     */
	public void fromJDyn(List<OContactDetails> oContactDetailsList, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {

		List<OContactDetailsConverter> oContactDetailsConverterList = new ArrayList<OContactDetailsConverter>();
		// This reads elements from below fieldNum and valueNum. Any failure there comes from
		// JDynUtils as InvalidNestLevelException.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum,
				oContactDetailsConverterList, new OContactDetailsConverter());
		dataListFromConverterList(oContactDetailsConverterList,
				oContactDetailsList);
	}
	
	
	public void fromJDyn(OContactDetails[] oContactDetailsArray, JDynArray jd) throws InvalidNestLevelException  {
	    
	    // The buffer is sized from the attribute count of jd, one converter for each attribute.
	    // For example, four attributes make a buffer of length 4. oContactDetailsArray must be at
	    // least that long, or dataArrayFromConverterArray throws ArrayIndexOutOfBoundsException.
	    OContactDetailsConverter oContactDetailsConverterArray[] = new OContactDetailsConverter[jd.getNumberOfAttributes()];
	    JDynUtils.getInstance().getJDynObjectArray(jd, oContactDetailsConverterArray, new OContactDetailsConverter());
	    dataArrayFromConverterArray(oContactDetailsConverterArray, oContactDetailsArray);
	
	}
	
	public void fromJDyn(OContactDetails[] oContactDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
			
	    // Here the buffer is sized from the number of values in fieldNum, so this reads values
	    // from that field. Attributes are not read. The caller's array must be at least that long.
	    OContactDetailsConverter oContactDetailsConverterArray[] = new OContactDetailsConverter[jd.getNumberOfValues(fieldNum)];
	    JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, oContactDetailsConverterArray, new OContactDetailsConverter());
	    dataArrayFromConverterArray(oContactDetailsConverterArray, oContactDetailsArray);
	    
	}
	
	public void fromJDyn(OContactDetails[] oContactDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
	
		// The sub-values hold the members of one record, so at most one is read, into slot 0. The
		// target array must then have at least one slot, or the store throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++){
		    
			OContactDetails oContactDetails = new OContactDetails();
		    fromJDyn(oContactDetails, jd, fieldNum, valueNum);
		    oContactDetailsArray[i-1] = oContactDetails;
		}
	
	}
	
    public JDynArray toJDyn() throws InvalidNestLevelException {
    
		JDynArray jd = new JDynArray();
		
		// Members are written without conversion, at positions 1 to 19.
		JDynUtils.getInstance().setValue(jd, CUSTOMERNUMBER_INDEX, customerNumber);
		JDynUtils.getInstance().setValue(jd, COMPANY_INDEX, company);
		JDynUtils.getInstance().setValue(jd, NAME_INDEX, Name);
		JDynUtils.getInstance().setValue(jd, PHONENUMBER_INDEX, phoneNumber);
		JDynUtils.getInstance().setValue(jd, EMAILID_INDEX, emailId);
		JDynUtils.getInstance().setValue(jd, SMSNUMBER_INDEX, smsnumber);
		JDynUtils.getInstance().setValue(jd, FAX_INDEX, fax);
		JDynUtils.getInstance().setValue(jd, SALUTATION_INDEX, salutation);
		JDynUtils.getInstance().setValue(jd, ADDRESSCOUNTRY_INDEX, addressContry);
		JDynUtils.getInstance().setValue(jd, ADDRESSTYPE_INDEX, addressType);
		JDynUtils.getInstance().setValue(jd, COUNTRY_INDEX, country);
		JDynUtils.getInstance().setValue(jd, ADDRESS_INDEX, address);
		JDynUtils.getInstance().setValue(jd, ADDRESSITEM1_INDEX, addressItem1);
		JDynUtils.getInstance().setValue(jd, ADDRESSITEM2_INDEX, addressItem2);
		JDynUtils.getInstance().setValue(jd, BUILDINGNO_INDEX, buildingNo);
		JDynUtils.getInstance().setValue(jd, BUILDINGNAME_INDEX, buildingName);
		JDynUtils.getInstance().setValue(jd, FLATNO_INDEX, flatNo);
		JDynUtils.getInstance().setValue(jd, POBOXNO_INDEX, poboxNo);
		JDynUtils.getInstance().setValue(jd, COUNTRYSUBDIVIDION_INDEX, countrySubdivision);
		
		return jd;
    
    }
    
    public JDynArray toJDyn(OContactDetails oContactDetails) throws InvalidNestLevelException {
    
    	JDynArray jd = new JDynArray();
		
		// Each getter result goes through getStringValue before it is stored, unlike the
		// no-argument toJDyn. This conversion is needed because the data object's values may not
		// be Strings.
		JDynUtils.getInstance().setValue(jd, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getCustomerNumber()));
		JDynUtils.getInstance().setValue(jd, COMPANY_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getCompany()));
		JDynUtils.getInstance().setValue(jd, NAME_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getName()));
		JDynUtils.getInstance().setValue(jd, PHONENUMBER_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getPhoneNumber()));
		JDynUtils.getInstance().setValue(jd, EMAILID_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getEmailId()));
		JDynUtils.getInstance().setValue(jd, SMSNUMBER_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getSmsNumber()));
		JDynUtils.getInstance().setValue(jd, FAX_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getFax()));
		JDynUtils.getInstance().setValue(jd, SALUTATION_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getSalutation()));
		JDynUtils.getInstance().setValue(jd, ADDRESSCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getAddressCountry()));
		JDynUtils.getInstance().setValue(jd, ADDRESSTYPE_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getAddressType()));
		JDynUtils.getInstance().setValue(jd, COUNTRY_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getCountry()));
		JDynUtils.getInstance().setValue(jd, ADDRESS_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getAddress()));
		JDynUtils.getInstance().setValue(jd, ADDRESSITEM1_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getAddressItem1()));
		JDynUtils.getInstance().setValue(jd, ADDRESSITEM2_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getAddressItem2()));
		JDynUtils.getInstance().setValue(jd, BUILDINGNO_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getBuildingNo()));
		JDynUtils.getInstance().setValue(jd, BUILDINGNAME_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getBuildingName()));
		JDynUtils.getInstance().setValue(jd, FLATNO_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getFlatNo()));
		JDynUtils.getInstance().setValue(jd, POBOXNO_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getPoboxNo()));
		JDynUtils.getInstance().setValue(jd, COUNTRYSUBDIVIDION_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getCountrySubdividion()));
		
		return jd;
    
    }
    
    
    
    public void toJDyn(OContactDetails oContactDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    
    	// The members go to sub-positions 1 to 19 under fieldNum. These are the same indexes as
    	// the top-level form, one nesting level deeper.
    	JDynUtils.getInstance().setValue(jd, fieldNum, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getCustomerNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, COMPANY_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getCompany()));
		JDynUtils.getInstance().setValue(jd, fieldNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, PHONENUMBER_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getPhoneNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, EMAILID_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getEmailId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SMSNUMBER_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getSmsNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FAX_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getFax()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SALUTATION_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getSalutation()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ADDRESSCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getAddressCountry()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ADDRESSTYPE_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getAddressType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, COUNTRY_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getCountry()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ADDRESS_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getAddress()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ADDRESSITEM1_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getAddressItem1()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ADDRESSITEM2_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getAddressItem2()));
		JDynUtils.getInstance().setValue(jd, fieldNum, BUILDINGNO_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getBuildingNo()));
		JDynUtils.getInstance().setValue(jd, fieldNum, BUILDINGNAME_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getBuildingName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FLATNO_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getFlatNo()));
		JDynUtils.getInstance().setValue(jd, fieldNum, POBOXNO_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getPoboxNo()));
		JDynUtils.getInstance().setValue(jd, fieldNum, COUNTRYSUBDIVIDION_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getCountrySubdividion()));
		
    }

    
     public void toJDyn(OContactDetails oContactDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

    	// The members go to positions 1 to 19 below fieldNum and valueNum. This is the deepest
    	// level this class writes.
    	JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getCustomerNumber()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMPANY_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getCompany()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getName()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PHONENUMBER_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getPhoneNumber()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, EMAILID_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getEmailId()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SMSNUMBER_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getSmsNumber()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FAX_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getFax()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SALUTATION_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getSalutation()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ADDRESSCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getAddressCountry()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ADDRESSTYPE_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getAddressType()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COUNTRY_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getCountry()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ADDRESS_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getAddress()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ADDRESSITEM1_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getAddressItem1()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ADDRESSITEM2_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getAddressItem2()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, BUILDINGNO_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getBuildingNo()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, BUILDINGNAME_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getBuildingName()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FLATNO_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getFlatNo()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, POBOXNO_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getPoboxNo()));
 		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COUNTRYSUBDIVIDION_INDEX, JDynUtils.getInstance().getStringValue(oContactDetails.getCountrySubdividion()));
     
     }
    
    public JDynArray toJDyn(List<OContactDetails> oContactDetailsList) throws InvalidNestLevelException {
    	
    	
    	// The elements are first copied into converters, because setJDynObjectList takes
    	// converters and not data objects.
    	JDynArray jd = new JDynArray();
		
		List<OContactDetailsConverter> oContactDetailsConverterList = new ArrayList<OContactDetailsConverter>();
		dataListToConverterList(oContactDetailsList, oContactDetailsConverterList);
		
		JDynUtils.getInstance().setJDynObjectList(jd, oContactDetailsConverterList);
		
		return jd;
    
    }
    
    
    public void toJDyn(List<OContactDetails> oContactDetailsList, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {
			
		// The list is stored under fieldNum, one level below the no-argument list form.
		List<OContactDetailsConverter> oContactDetailsConverterList = new ArrayList<OContactDetailsConverter>();
		dataListToConverterList(oContactDetailsList, oContactDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, oContactDetailsConverterList);

	}

	
	public void toJDyn(List<OContactDetails> oContactDetailsList, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
			
			// Any non-empty list is rejected here because one more level of nesting would go below
			// the sub-value level. An empty list still writes an empty entry at position 1 below
			// fieldNum and valueNum, so the slot exists and later positions do not shift.
			if (oContactDetailsList.size() > 0){illegalNestLevel("Attempt to nest to Objects beyond allowable range");}
				
			else{jd.insert("", fieldNum, valueNum, 1);}
			
	    
	}
	
	
    public JDynArray toJDyn(OContactDetails[] oContactDetailsArray) throws InvalidNestLevelException {
   
    	JDynArray jd = new JDynArray();
		
		for (int i=0; i < oContactDetailsArray.length; i++){
			// Each element is written into its own field, field i+1, at one nesting level below
			// that field. An empty array returns an empty JDynArray.
			toJDyn(oContactDetailsArray[i], jd, i+1);
		}
		
		return jd;
    }
    
    
	public void toJDyn(OContactDetails[] oContactDetailsArray, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {
			
		for (int i = 0; i < oContactDetailsArray.length; i++) {
					// Each element goes into value i+1 under the same fieldNum, with its nineteen
					// members as sub-values. For example, element 0 fills value 1 of fieldNum.
					toJDyn(oContactDetailsArray[i], jd, fieldNum, i + 1);
				}
				
		
	}
	/**
     * Converts an array of OContactDetails objects to the sub-value position of an OContactDetailsConverter objects jDyn array.
     *
     * @param oContactDetailsArray this is an array of OContactDetails objects
     * @param jd jDyn object
     * @param fieldNum the field number of the OContactDetailsConverter object into which the data is to be inserted
     * @param valueNum the value number of the OContactDetailsConverter object into which the data is to be inserted
     * @throws InvalidNestLevelException Throws an InvalidNestLevelException if an error occurs while converting
     */
	public void toJDyn(OContactDetails[] oContactDetailsArray, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
			// This is the array form of the same rule: a non-empty array throws
			// InvalidNestLevelException. An empty array inserts one empty entry at position 1
			// under fieldNum and valueNum.
			if (oContactDetailsArray.length > 0){illegalNestLevel("Attempt to nest to Objects beyond allowable range");}
			else{jd.insert("", fieldNum, valueNum, 1);}
				
	}
	/**
	 * 
	 * Throws Illegal Nesting Exceptions
	 * 
	 * @throws InvalidNestLevelException 
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException{
		// This method always throws. It never returns normally.
		throw new InvalidNestLevelException(errorMessage);
	}
	
	
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        // A null JDynArray produces a converter with all members empty. It does not throw.
        if (jd == null) 
        	return new OContactDetailsConverter();
        return new OContactDetailsConverter(jd);
    }
    
}
