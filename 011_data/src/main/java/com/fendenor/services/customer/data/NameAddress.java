package com.fendenor.services.customer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * NAME.ADDRESS
 */
public class NameAddress implements Serializable{
	
	/**
	 * A large Serializable bean; addressList is the only multi-valued field and is exposed only as
	 * arrays.
	 */
	private static final long serialVersionUID = 5795747157L;
    private String name1;
    private String name2;
    private String shortName;
    private String street;
    private List<String> addressList;
    private String townCountry;
    private String postCode;
    private String country;
    private String nameAlias;
    private String addressCountry;
    private String addressItem1;
    private String addressItem2;
    private String salutation;
    private String addressType;
    private String address;
    private String buildingNo;
    private String buildingName;
    private String flatNo;
    private String poboxNo;
    private String countrySubdivision;

    
    /**
     * There are twenty positional parameters, all of type String except addressList, so the
     * compiler cannot catch swapped arguments; for example, passing country where addressCountry
     * belongs still compiles.
     */
    public NameAddress(String name1, String name2, String shortName, String street, String[] addressList,
            String townCountry, String postCode, String country, String nameAlias, String addressCountry,
            String addressItem1, String addressItem2, String salutation, String addressType, String address,
            String buildingNo, String buildingName, String flatNo, String poboxNo, String countrySubdivision) {
        super();
        // init must run before Collections.addAll at the addressList line, because it creates the
        // list; every other field is simply overwritten afterwards.
        init();
        this.name1 = name1;
        this.name2 = name2;
        this.shortName = shortName;
        this.street = street;
        // A null addressList array throws NullPointerException here; an empty array leaves the
        // list empty.
        Collections.addAll(this.addressList,addressList);
        this.townCountry = townCountry;
        this.postCode = postCode;
        this.country = country;
        this.nameAlias = nameAlias;
        this.addressCountry = addressCountry;
        this.addressItem1 = addressItem1;
        this.addressItem2 = addressItem2;
        this.salutation = salutation;
        this.addressType = addressType;
        // The address string here is a separate field from addressList, even though both carry the
        // same ADDRESS tag in the javadoc.
        this.address = address;
        this.buildingNo = buildingNo;
        this.buildingName = buildingName;
        this.flatNo = flatNo;
        this.poboxNo = poboxNo;
        this.countrySubdivision = countrySubdivision;
    }

    public NameAddress() {
        super();
        init();
    }

    /**
     * Gives every scalar field an empty string and creates an empty address list, so the
     * no-argument constructor never yields nulls.
     */
    private void init(){
        this.name1 = "";
        this.name2 = "";
        this.shortName = "";
        this.street = "";
        this.addressList = new ArrayList<String>();
        this.townCountry = "";
        this.postCode = "";
        this.country = "";
        this.nameAlias = "";
        this.addressCountry = "";
        this.addressItem1 = "";
        this.addressItem2 = "";
        this.salutation = "";
        this.addressType = "";
        this.address = "";
        this.buildingNo = "";
        this.buildingName = "";
        this.flatNo = "";
        this.poboxNo = "";
        this.countrySubdivision = "";
    }

    /**
     * NAME.1
     * 
     * @return the name1
     */
    public String getName1() {
        return this.name1;
    }

    /**
     * NAME.2
     * 
     * @return the name2
     */
    public String getName2() {
        return this.name2;
    }

    /**
     * SHORT.NAME
     * 
     * @return the shortName
     */
    public String getShortName() {
        return this.shortName;
    }

    /**
     * STREET
     * 
     * @return the street
     */
    public String getStreet() {
        return this.street;
    }

    /**
     * ADDRESS
     * 
     * @return the addressList
     */
    public String[] getAddressList() {
        // Returns a copy, so changing the returned array does not alter this object's address
        // lines.
        return this.addressList.toArray(new String[0]);
    }

    /**
     * TOWN.COUNTRY
     * 
     * @return the townCountry
     */
    public String getTownCountry() {
        return this.townCountry;
    }

    /**
     * POST.CODE
     * 
     * @return the postCode
     */
    public String getPostCode() {
        return this.postCode;
    }

    /**
     * COUNTRY
     * 
     * @return the country
     */
    public String getCountry() {
        return this.country;
    }

    /**
     * NAME.ALIAS
     * 
     * @return the nameAlias
     */
    public String getNameAlias() {
        return this.nameAlias;
    }

    /**
     * ADDRESS.COUNTRY
     * 
     * @return the addressCountry
     */
    public String getAddressCountry() {
        return this.addressCountry;
    }

    /**
     * ADDRESS.ITEM.1
     * 
     * @return the addressItem1
     */
    public String getAddressItem1() {
        return this.addressItem1;
    }

    /**
     * ADDRESS.ITEM.2
     * 
     * @return the addressItem2
     */
    public String getAddressItem2() {
        return this.addressItem2;
    }

    /**
     * SALUTATION
     * 
     * @return the salutation
     */
    public String getSalutation() {
        return this.salutation;
    }

    /**
     * ADDRESS.TYPE
     * 
     * @return the addressType
     */
    public String getAddressType() {
        return this.addressType;
    }

    /**
     * ADDRESS
     * 
     * @return the address
     */
    public String getAddress() {
        return this.address;
    }

    /**
     * BUILDING.NUMBER
     * 
     * @return the buildingNo
     */
    public String getBuildingNo() {
        return this.buildingNo;
    }

    /**
     * BUILDING.NAME
     * 
     * @return the buildingName
     */
    public String getBuildingName() {
        return this.buildingName;
    }

    /**
     * FLAT.NO
     * 
     * @return the flatNo
     */
    public String getFlatNo() {
        return this.flatNo;
    }

    /**
     * POBOX.NO
     * 
     * @return the poboxNo
     */
    public String getPoboxNo() {
        return this.poboxNo;
    }

    /**
     * COUNTRY.SUBDIVISION
     * 
     * @return the countrySubdivision
     */
    public String getCountrySubdivision() {
        return this.countrySubdivision;
    }

    /**
     * NAME.1
     * 
     * @param newName1 the name1 to set
     */
    public void setName1(String newName1) {
        this.name1 = newName1;
    }

    /**
     * NAME.2
     * 
     * @param newName2 the name2 to set
     */
    public void setName2(String newName2) {
        this.name2 = newName2;
    }

    /**
     * SHORT.NAME
     * 
     * @param newShortName the shortName to set
     */
    public void setShortName(String newShortName) {
        this.shortName = newShortName;
    }

    /**
     * STREET
     * 
     * @param newStreet the street to set
     */
    public void setStreet(String newStreet) {
        this.street = newStreet;
    }

    /**
     * ADDRESS
     * 
     * @param newAddressList the addressList to set
     */
    public void setAddressList(String[] newAddressList) {
        // Clearing first replaces the address lines instead of appending; a null array throws
        // after the old lines are already gone.
        this.addressList.clear();
        Collections.addAll(this.addressList, newAddressList);
    }

    /**
     * TOWN.COUNTRY
     * 
     * @param newTownCountry the townCountry to set
     */
    public void setTownCountry(String newTownCountry) {
        this.townCountry = newTownCountry;
    }

    /**
     * POST.CODE
     * 
     * @param newPostCode the postCode to set
     */
    public void setPostCode(String newPostCode) {
        this.postCode = newPostCode;
    }

    /**
     * COUNTRY
     * 
     * @param newCountry the country to set
     */
    public void setCountry(String newCountry) {
        this.country = newCountry;
    }

    /**
     * NAME.ALIAS
     * 
     * @param newNameAlias the nameAlias to set
     */
    public void setNameAlias(String newNameAlias) {
        this.nameAlias = newNameAlias;
    }

    /**
     * ADDRESS.COUNTRY
     * 
     * @param newAddressCountry the addressCountry to set
     */
    public void setAddressCountry(String newAddressCountry) {
        this.addressCountry = newAddressCountry;
    }

    /**
     * ADDRESS.ITEM.1
     * 
     * @param newAddressItem1 the addressItem1 to set
     */
    public void setAddressItem1(String newAddressItem1) {
        this.addressItem1 = newAddressItem1;
    }

    /**
     * ADDRESS.ITEM.2
     * 
     * @param newAddressItem2 the addressItem2 to set
     */
    public void setAddressItem2(String newAddressItem2) {
        this.addressItem2 = newAddressItem2;
    }

    /**
     * SALUTATION
     * 
     * @param newSalutation the salutation to set
     */
    public void setSalutation(String newSalutation) {
        this.salutation = newSalutation;
    }

    /**
     * ADDRESS.TYPE
     * 
     * @param newAddressType the addressType to set
     */
    public void setAddressType(String newAddressType) {
        this.addressType = newAddressType;
    }

    /**
     * ADDRESS
     * 
     * @param newAddress the address to set
     */
    public void setAddress(String newAddress) {
        this.address = newAddress;
    }

    /**
     * BUILDING.NUMBER
     * 
     * @param newBuildingNo the buildingNo to set
     */
    public void setBuildingNo(String newBuildingNo) {
        this.buildingNo = newBuildingNo;
    }

    /**
     * BUILDING.NAME
     * 
     * @param newBuildingName the buildingName to set
     */
    public void setBuildingName(String newBuildingName) {
        this.buildingName = newBuildingName;
    }

    /**
     * FLAT.NO
     * 
     * @param newFlatNo the flatNo to set
     */
    public void setFlatNo(String newFlatNo) {
        this.flatNo = newFlatNo;
    }

    /**
     * POBOX.NO
     * 
     * @param newPoboxNo the poboxNo to set
     */
    public void setPoboxNo(String newPoboxNo) {
        this.poboxNo = newPoboxNo;
    }

    /**
     * COUNTRY.SUBDIVISION
     * 
     * @param newCountrySubdivision the countrySubdivision to set
     */
    public void setCountrySubdivision(String newCountrySubdivision) {
        this.countrySubdivision = newCountrySubdivision;
    }

} // End of fragment NAME.ADDRESS
