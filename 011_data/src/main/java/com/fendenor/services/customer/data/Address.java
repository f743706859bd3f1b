/*
 * Carries nineteen free-text address and naming strings as a serializable value object with no
 * list fields. The full constructor calls init() before assigning, so every argument overrides the
 * blank default; the no-argument constructor leaves all nineteen as empty strings. Getters and
 * setters read and write the fields directly, with no trimming, length check or validation, and
 * any constructor or setter argument may be null.
 */
package com.fendenor.services.customer.data;

public class Address implements java.io.Serializable {
	/**
	 * Fixed stream identifier; changing it makes Address objects serialized earlier fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -1403907487L;
	
	   /**
	    * All fields are independent strings; for example country and addressCountry are set
	    * separately, and nothing here keeps them in step.
	    */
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
	 * Public constructor. 
	 */
	public Address(String shortName, String name1, String name2, String streetAddress, String townCounty, String country, String postCode, String branchNameTitle, String nameAlias, String addressCountry, String addressItem1, String addressItem2, String salutation, String addressType, String address, String buildingNo, String flatNo, String poboxNo, String countrySubdivision) {
		super();
		// init() runs first only to supply defaults; every field is then reassigned below, so with
		// this constructor no empty-string default survives, and a null argument leaves a null
		// field.
		init();
		/*
		 * Initialise all lists and members
		 */
		this.shortName = shortName;
 this.name1 = name1;
 this.name2 = name2;
 this.streetAddress = streetAddress;
 this.townCounty = townCounty;
 this.country = country;
 this.postCode = postCode;
 this.branchNameTitle = branchNameTitle;
 this.nameAlias = nameAlias;
 this.addressCountry = addressCountry;
 this.addressItem1 = addressItem1;
 this.addressItem2 = addressItem2;
 this.salutation = salutation;
 this.addressType = addressType;
 this.address = address;
 this.buildingNo = buildingNo;
 this.flatNo = flatNo;
 this.poboxNo = poboxNo;
 this.countrySubdivision = countrySubdivision;
	}

	/**
	 * Default Constructor
	 */
	public Address() {
		super();
		// Leaves every field as an empty string rather than null, so getters on a fresh instance
		// return "".
		init();
	}

	/**
	 * This method initialises the Object
	 */
	private void init() {
		// This is the only place defaults are set; a field added to the class but left out here
		// would start as null.
		shortName = "";
 		name1 = "";
 		name2 = "";
 		streetAddress = "";
 		townCounty = "";
 		country = "";
 		postCode = "";
 		branchNameTitle = "";
 		nameAlias = "";
 		addressCountry = "";
 		addressItem1 = "";
 		addressItem2 = "";
 		salutation = "";
 		addressType = "";
 		address = "";
 		buildingNo = "";
 		flatNo = "";
 		poboxNo = "";
 		countrySubdivision = "";

	}

	/**
	 * @return <code>String</code>
	 */
	public String getShortName() {
		// Like each getter in this class, returns the field exactly as stored; it is null only if
		// null was passed in.
		return shortName;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getName1() {
		return name1;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getName2() {
		return name2;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getStreetAddress() {
		return streetAddress;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getTownCounty() {
		return townCounty;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getCountry() {
		return country;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getPostCode() {
		return postCode;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getBranchNameTitle() {
		return branchNameTitle;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getNameAlias() {
		return nameAlias;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getAddressCountry() {
		return addressCountry;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getAddressItem1() {
		return addressItem1;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getAddressItem2() {
		return addressItem2;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getSalutation() {
		return salutation;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getAddressType() {
		return addressType;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getAddress() {
		// address is a single string kept apart from streetAddress and the item fields; nothing
		// here builds it from them.
		return address;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getBuildingNo() {
		return buildingNo;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getFlatNo() {
		return flatNo;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getPoboxNo() {
		return poboxNo;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getCountrySubdivision() {
		return countrySubdivision;
	}

	/**
	 * @param newShortName
	 */
	public void setShortName(String newShortName) {
		// Like each setter below, stores the value with no check, so null or an unformatted string
		// is kept as given.
		this.shortName = newShortName;
	}

	/**
	 * @param newName1
	 */
	public void setName1(String newName1) {
		this.name1 = newName1;
	}

	/**
	 * @param newName2
	 */
	public void setName2(String newName2) {
		this.name2 = newName2;
	}

	/**
	 * @param newStreetAddress
	 */
	public void setStreetAddress(String newStreetAddress) {
		this.streetAddress = newStreetAddress;
	}

	/**
	 * @param newTownCounty
	 */
	public void setTownCounty(String newTownCounty) {
		this.townCounty = newTownCounty;
	}

	/**
	 * @param newCountry
	 */
	public void setCountry(String newCountry) {
		this.country = newCountry;
	}

	/**
	 * @param newPostCode
	 */
	public void setPostCode(String newPostCode) {
		this.postCode = newPostCode;
	}

	/**
	 * @param newBranchNameTitle
	 */
	public void setBranchNameTitle(String newBranchNameTitle) {
		this.branchNameTitle = newBranchNameTitle;
	}

	/**
	 * @param newNameAlias
	 */
	public void setNameAlias(String newNameAlias) {
		this.nameAlias = newNameAlias;
	}

	/**
	 * @param newAddressCountry
	 */
	public void setAddressCountry(String newAddressCountry) {
		this.addressCountry = newAddressCountry;
	}

	/**
	 * @param newAddressItem1
	 */
	public void setAddressItem1(String newAddressItem1) {
		this.addressItem1 = newAddressItem1;
	}

	/**
	 * @param newAddressItem2
	 */
	public void setAddressItem2(String newAddressItem2) {
		this.addressItem2 = newAddressItem2;
	}

	/**
	 * @param newSalutation
	 */
	public void setSalutation(String newSalutation) {
		this.salutation = newSalutation;
	}

	/**
	 * @param newAddressType
	 */
	public void setAddressType(String newAddressType) {
		this.addressType = newAddressType;
	}

	/**
	 * @param newAddress
	 */
	public void setAddress(String newAddress) {
		this.address = newAddress;
	}

	/**
	 * @param newBuildingNo
	 */
	public void setBuildingNo(String newBuildingNo) {
		this.buildingNo = newBuildingNo;
	}

	/**
	 * @param newFlatNo
	 */
	public void setFlatNo(String newFlatNo) {
		this.flatNo = newFlatNo;
	}

	/**
	 * @param newPoboxNo
	 */
	public void setPoboxNo(String newPoboxNo) {
		this.poboxNo = newPoboxNo;
	}

	/**
	 * @param newCountrySubdivision
	 */
	public void setCountrySubdivision(String newCountrySubdivision) {
		// After any setter the object holds exactly the values set; there are no derived fields
		// that need refreshing.
		this.countrySubdivision = newCountrySubdivision;
	}

}
