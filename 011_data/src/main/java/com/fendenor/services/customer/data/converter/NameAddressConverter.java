/*
 * Converts a name-and-address record between the NameAddress data object and three positional
 * record forms: jVar, jVarClient and JDynArray. The twenty parts sit at the fixed positions 1 to
 * 20 given by the index constants, and each reader and writer in every format uses those same
 * positions. Single-record reads either fill this converter's own fields or write straight into a
 * caller's NameAddress. List and array forms build one temporary converter per element and copy it
 * with dataFromConverter or dataToConverter. The instance's addressList is reused as a buffer by
 * the overloads that fill a NameAddress, so those calls change this converter's list. Each
 * single-object overload that takes a value number stores four parts and then throws
 * InvalidNestLevelException.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.NameAddress;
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
 * Implements the three element interfaces so an instance can be handed to the object-list and
 * object-array helpers of JVarUtils, JVarClientUtils and JDynUtils, as the collection overloads
 * below do with a blank converter. Apart from the per-instance addressList buffer, the methods
 * that take a NameAddress, List or array read and write only their arguments, so any converter can
 * run them.
 */
public class NameAddressConverter implements JVarObject, JVarClientObject, JDynObject {

/**
 * Positions of each part inside one record, counted from 1, and shared by the readers and writers
 * of all three formats. Changing a number moves that part in every format at once, and records
 * written with the old layout would then be read into the wrong part. These are per-instance
 * finals, not statics, but they never vary between instances.
 */
final int NAME1_INDEX                   =   1;
final int NAME2_INDEX                   =   2;
final int SHORTNAME_INDEX                   =   3;
final int STREET_INDEX                   =   4;
/**
 * The only position that holds a list rather than one string: every read of it goes through
 * getStringList and every write passes a List<String>, either addressList itself or an
 * Arrays.asList view of a NameAddress array.
 */
final int ADDRESSLIST_INDEX                   =   5;
final int TOWNCOUNTRY_INDEX                   =   6;
final int POSTCODE_INDEX                   =   7;
final int COUNTRY_INDEX                   =   8;
final int NAMEALIAS_INDEX                   =   9;
final int ADDRESSCOUNTRY_INDEX                   =   10;
final int ADDRESSITEM1_INDEX                   =   11;
final int ADDRESSITEM2_INDEX                   =   12;
final int SALUTATION_INDEX                   =   13;
final int ADDRESSTYPE_INDEX                   =   14;
final int ADDRESS_INDEX                   =   15;
final int BUILDINGNO_INDEX                   =   16;
final int BUILDINGNAME_INDEX                   =   17;
final int FLATNO_INDEX                   =   18;
final int POBOXNO_INDEX                   =   19;
final int COUNTRYSUBDIVISION_INDEX                   =   20;

       /**
        * The string parts start as empty strings from init. They stay non-null unless a setter is
        * given null, and the toJVar, toJVarClient and toJDyn writers pass whatever is stored here
        * on unchanged.
        */
       private String name1;
       private String name2;
       private String shortName;
       private String street;
       /**
        * Created once in init and never reassigned. setAddressList and the loaders change its
        * contents in place. The fromJVar, fromJVarClient and fromJDyn overloads that take a
        * NameAddress also clear it and use it as a buffer.
        */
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
       * Empty Constructor
       */
       public NameAddressConverter(){
    	   // Leaves every string part empty and addressList an empty list. This is the same state
    	   // that get(jVar), get(jVarClient) and get(JDynArray) return when they are given null.
    	   init();
       }
       
       /**
       * Private Method called by constructors and used to initialize default values.
        */
       private void init() {
    	   // Gives each part a non-null starting value, so getters on a fresh converter return
    	   // empty strings and a zero-length address array rather than null. It is also the only
    	   // place addressList is created, so it has to run before any load that fills that list,
    	   // which is why every constructor calls it first.
    	   name1 ="";
    	   name2 ="";
    	   shortName ="";
    	   street ="";
           addressList = new ArrayList<String>();
    	   townCountry ="";
    	   postCode ="";
    	   country ="";
    	   nameAlias ="";
    	   addressCountry ="";
    	   addressItem1 ="";
    	   addressItem2 ="";
    	   salutation ="";
    	   addressType ="";
    	   address ="";
    	   buildingNo ="";
    	   buildingName ="";
    	   flatNo ="";
    	   poboxNo ="";
    	   countrySubdivision ="";
       }


       /**
       * Constructor that takes jVar parameter and calls fromJVar method. 
        *
        * @param jv
        * jVar passed to fromJVar method to be unloaded.
        * @throws InvalidNestLevelException
        */
       public NameAddressConverter(jVar jv) throws InvalidNestLevelException {
    	   // init must come first because fromJVar passes addressList straight to getStringList,
    	   // so the list has to exist before the load starts. The jVar is then read at positions 1
    	   // to 20 into this new converter.
    	   init();
    	   fromJVar(jv);
       }
  
       /**
       * Constructor that takes jVarClient parameter and calls fromJVarClient method.
        * 
       * @param jv
       * jVarClient passed to fromJVarClient method to be unloaded.
       * @throws InvalidNestLevelException
       */
       public NameAddressConverter(jVarClient jv) throws InvalidNestLevelException {
    	   // Same order as the jVar constructor: fromJVarClient also fills addressList in place
    	   // and needs the list that init creates.
    	   init();
    	   fromJVarClient(jv);
       }
  
       /**
       * Constructor that takes JDynArray parameter and calls fromJDyn method.
       *
       * @param jd
       * JDynArray to be passed to fromJDyn method to be unloaded.
       * @throws InvalidNestLevelException
       */
       public NameAddressConverter(JDynArray jd) throws InvalidNestLevelException {
    	   // init runs before fromJDyn for the same reason, since the JDynArray reader writes the
    	   // address list into addressList directly. get(JDynArray) uses this constructor for
    	   // every non-null array.
    	   init();
           fromJDyn(jd);
       }
  
       /*
       * Methods to unload the data.
       */
       public String getName1() {
	   		// Getters return the stored references as they are; only getAddressList makes a copy.
	   		return name1;
       }
       public String getName2() {
	   		return name2;
       }
       public String getShortName() {
	   		return shortName;
       }
       public String getStreet() {
	   		return street;
       }
       public String[] getAddressList() {
	   		// Returns a new array built from the list, so changing the returned array does not
	   		// change the converter. A fresh or empty converter gives a zero-length array, not
	   		// null, because toArray returns the supplied empty array when the list has no entries.
	   		return addressList.toArray( new String[0] );
       }
       public String getTownCountry() {
	   		return townCountry;
       }
       public String getPostCode() {
	   		return postCode;
       }
       public String getCountry() {
	   		return country;
       }
       public String getNameAlias() {
	   		return nameAlias;
       }
       public String getAddressCountry() {
	   		return addressCountry;
       }
       public String getAddressItem1() {
	   		return addressItem1;
       }
       public String getAddressItem2() {
	   		return addressItem2;
       }
       public String getSalutation() {
	   		return salutation;
       }
       public String getAddressType() {
	   		return addressType;
       }
       public String getAddress() {
	   		return address;
       }
       public String getBuildingNo() {
	   		return buildingNo;
       }
       public String getBuildingName() {
	   		return buildingName;
       }
       public String getFlatNo() {
	   		return flatNo;
       }
       public String getPoboxNo() {
	   		return poboxNo;
       }
       public String getCountrySubdivision() {
	   		return countrySubdivision;
       }
       
       //Methods to load the data.
       
       public void setName1( String newName1 ) {
	   		// Setters store the value as given, null included. No check is made, and the writers
	   		// later pass that value on as it is.
	   		name1 =  newName1;
       }
       public void setName2( String newName2 ) {
	   		name2 =  newName2;
       }
       public void setShortName( String newShortName ) {
	   		shortName =  newShortName;
       }
       public void setStreet( String newStreet ) {
	   		street =  newStreet;
       }
       public void setAddressList( String[] newAddressList ) {
	   		// Clearing first makes the call a replacement rather than an append. With two entries
	   		// held, setAddressList(new String[]{"a"}) leaves exactly one entry. The array must not
	   		// be null, since Collections.addAll iterates over it. The loaders depend on the clear
	   		// coming before the add, which is why they pass an array copy of the list and not the
	   		// list itself.
	   		addressList.clear();
	   		Collections.addAll( addressList, newAddressList );
       }
       public void setTownCountry( String newTownCountry ) {
	   		townCountry =  newTownCountry;
       }
       public void setPostCode( String newPostCode ) {
	   		postCode =  newPostCode;
       }
       public void setCountry( String newCountry ) {
	   		country =  newCountry;
       }
       public void setNameAlias( String newNameAlias ) {
	   		nameAlias =  newNameAlias;
       }
       public void setAddressCountry( String newAddressCountry ) {
	   		addressCountry =  newAddressCountry;
       }
       public void setAddressItem1( String newAddressItem1 ) {
	   		addressItem1 =  newAddressItem1;
       }
       public void setAddressItem2( String newAddressItem2 ) {
	   		addressItem2 =  newAddressItem2;
       }
       public void setSalutation( String newSalutation ) {
	   		salutation =  newSalutation;
       }
       public void setAddressType( String newAddressType ) {
	   		addressType =  newAddressType;
       }
       public void setAddress( String newAddress ) {
	   		address =  newAddress;
       }
       public void setBuildingNo( String newBuildingNo ) {
	   		buildingNo =  newBuildingNo;
       }
       public void setBuildingName( String newBuildingName ) {
	   		buildingName =  newBuildingName;
       }
       public void setFlatNo( String newFlatNo ) {
	   		flatNo =  newFlatNo;
       }
       public void setPoboxNo( String newPoboxNo ) {
	   		poboxNo =  newPoboxNo;
       }
       public void setCountrySubdivision( String newCountrySubdivision ) {
	   		countrySubdivision =  newCountrySubdivision;
       }
       
       //Helper methods to copy data between NameAddress and the converter.
       public void dataToConverter( NameAddress nameAddress, NameAddressConverter nameAddressConverter ) throws InvalidNestLevelException {
    	   // Copies each part from the NameAddress into the given converter through its setters.
    	   // The address list goes element by element into the target converter's own list, so the
    	   // converter does not share an array with the NameAddress afterwards. The NameAddress
    	   // must return a non-null address array, because setAddressList hands it to
    	   // Collections.addAll.
    	   nameAddressConverter.setName1( nameAddress.getName1() );
    	   nameAddressConverter.setName2( nameAddress.getName2() );
    	   nameAddressConverter.setShortName( nameAddress.getShortName() );
    	   nameAddressConverter.setStreet( nameAddress.getStreet() );
    	   nameAddressConverter.setAddressList( nameAddress.getAddressList() );
    	   nameAddressConverter.setTownCountry( nameAddress.getTownCountry() );
    	   nameAddressConverter.setPostCode( nameAddress.getPostCode() );
    	   nameAddressConverter.setCountry( nameAddress.getCountry() );
    	   nameAddressConverter.setNameAlias( nameAddress.getNameAlias() );
    	   nameAddressConverter.setAddressCountry( nameAddress.getAddressCountry() );
    	   nameAddressConverter.setAddressItem1( nameAddress.getAddressItem1() );
    	   nameAddressConverter.setAddressItem2( nameAddress.getAddressItem2() );
    	   nameAddressConverter.setSalutation( nameAddress.getSalutation() );
    	   nameAddressConverter.setAddressType( nameAddress.getAddressType() );
    	   nameAddressConverter.setAddress( nameAddress.getAddress() );
    	   nameAddressConverter.setBuildingNo( nameAddress.getBuildingNo() );
    	   nameAddressConverter.setBuildingName( nameAddress.getBuildingName() );
    	   nameAddressConverter.setFlatNo( nameAddress.getFlatNo() );
    	   nameAddressConverter.setPoboxNo( nameAddress.getPoboxNo() );
    	   nameAddressConverter.setCountrySubdivision( nameAddress.getCountrySubdivision() );
    	   }

       /**
        * @see NameAddressConverter#dataToConverter(NameAddress nameAddress, NameAddressConverter nameAddressConverter)
        */       
       public void dataFromConverter( NameAddressConverter nameAddressConverter, NameAddress nameAddress ) throws InvalidNestLevelException {
    	   // Reverse of dataToConverter: reads the converter's getters into the NameAddress
    	   // setters. The address list reaches the NameAddress as the new array made by
    	   // getAddressList, so later changes to the converter's list do not show through.
    	   nameAddress.setName1( nameAddressConverter.getName1() );
    	   nameAddress.setName2( nameAddressConverter.getName2() );
    	   nameAddress.setShortName( nameAddressConverter.getShortName() );
    	   nameAddress.setStreet( nameAddressConverter.getStreet() );
    	   nameAddress.setAddressList( nameAddressConverter.getAddressList() );
    	   nameAddress.setTownCountry( nameAddressConverter.getTownCountry() );
    	   nameAddress.setPostCode( nameAddressConverter.getPostCode() );
    	   nameAddress.setCountry( nameAddressConverter.getCountry() );
    	   nameAddress.setNameAlias( nameAddressConverter.getNameAlias() );
    	   nameAddress.setAddressCountry( nameAddressConverter.getAddressCountry() );
    	   nameAddress.setAddressItem1( nameAddressConverter.getAddressItem1() );
    	   nameAddress.setAddressItem2( nameAddressConverter.getAddressItem2() );
    	   nameAddress.setSalutation( nameAddressConverter.getSalutation() );
    	   nameAddress.setAddressType( nameAddressConverter.getAddressType() );
    	   nameAddress.setAddress( nameAddressConverter.getAddress() );
    	   nameAddress.setBuildingNo( nameAddressConverter.getBuildingNo() );
    	   nameAddress.setBuildingName( nameAddressConverter.getBuildingName() );
    	   nameAddress.setFlatNo( nameAddressConverter.getFlatNo() );
    	   nameAddress.setPoboxNo( nameAddressConverter.getPoboxNo() );
    	   nameAddress.setCountrySubdivision( nameAddressConverter.getCountrySubdivision() );
       }
       /**
        * @see NameAddressConverter#dataToConverter(NameAddress nameAddress, NameAddressConverter nameAddressConverter)
        * (for Lists)
        */   
       public void dataListToConverterList( List<NameAddress> nameAddressList, List<NameAddressConverter> nameAddressConverterList ) throws InvalidNestLevelException {
    	   // Appends one new converter per input element to the output list, in input order.
    	   // Entries already in nameAddressConverterList stay in front, and an empty input leaves
    	   // the output unchanged. toJDyn(List) and toJDyn(List, JDynArray, int) build their
    	   // converter lists through here.
    	   for ( int i = 0; i < nameAddressList.size(); i++ ){
    		   NameAddressConverter nameAddressConverter = new NameAddressConverter();
    		   dataToConverter( nameAddressList.get( i ), nameAddressConverter );
    		   nameAddressConverterList.add( nameAddressConverter );
    	   }
    	   }
       /**
        * @see NameAddressConverter#dataFromConverter(NameAddressConverter nameAddressConverter, NameAddress nameAddress)
        * (for Lists)
        */ 
       public void dataListFromConverterList( List<NameAddressConverter> nameAddressConverterList, List<NameAddress> nameAddressList ) throws InvalidNestLevelException {
    	   // Builds a new NameAddress for each converter and appends it. The caller's list is
    	   // added to, not cleared, so calling this twice with the same output list doubles its
    	   // entries. Every list-reading overload of fromJVar, fromJVarClient and fromJDyn ends
    	   // here.
    	   for ( int i = 0; i < nameAddressConverterList.size(); i++ ){
    		   NameAddress nameAddress = new NameAddress();
    		   dataFromConverter( nameAddressConverterList.get( i ), nameAddress );
    		   nameAddressList.add( nameAddress );
    	   }
       }
       /**
        * @see NameAddressConverter#dataToConverter(NameAddress nameAddress, NameAddressConverter nameAddressConverter)
        * (for Arrays)
        */    
      public void dataArrayToConverterArray( NameAddress[] nameAddress, NameAddressConverter[] nameAddressConverter ) throws InvalidNestLevelException {
    	   // Writes result i into slot i of the caller's array, so that array must be at least as
    	   // long as the input. Otherwise an ArrayIndexOutOfBoundsException stops the copy
    	   // partway, with the earlier slots already filled. Slots past the input length keep what
    	   // they held.
    	   for ( int i = 0; i < nameAddress.length; i++ ){
    		   NameAddressConverter nameAddressConv = new NameAddressConverter();
    		   dataToConverter( nameAddress[i], nameAddressConv );
    		   nameAddressConverter[i] = nameAddressConv;
    	   }
       }
      /**
       * @see NameAddressConverter#dataFromConverter(NameAddressConverter nameAddressConverter, NameAddress nameAddress)
       * (for Arrays)
       */    
       public void dataArrayFromConverterArray( NameAddressConverter[] nameAddressConverter, NameAddress[] nameAddress ) throws InvalidNestLevelException {
    	   // Same slot-for-slot rule in the other direction: nameAddress must have at least
    	   // nameAddressConverter.length slots. The array-reading overloads size their converter
    	   // array from the source record's attribute or value count, so the caller's array has to
    	   // be at least that large.
    	   for ( int i = 0; i < nameAddressConverter.length; i++ ){
    		   NameAddress nameAddr = new NameAddress();
    		   dataFromConverter( nameAddressConverter[i], nameAddr );
    		   nameAddress[i] = nameAddr;
    	   }
       }
       
       /**
        * Unload a jVar into the fields that are specified.
        *
        * @param jv
        * jVar to be passed for unloading the data.
        * @throws InvalidNestLevelException
        */
       public void fromJVar(jVar jv ) throws InvalidNestLevelException {
    	   
    	   // Fills this converter's own parts from positions 1 to 20 of jv, replacing any values
    	   // set earlier. A new JVarUtils is created on each call, and nothing is kept between
    	   // calls apart from the fields themselves.
    	   JVarUtils u = new JVarUtils();
    	   setName1( u.getString( jv, NAME1_INDEX ) );
       	   setName2( u.getString( jv, NAME2_INDEX ) );
       	   setShortName( u.getString( jv, SHORTNAME_INDEX ) );
       	   setStreet( u.getString( jv, STREET_INDEX ) );
       	   // getStringList writes into addressList itself, and the next line passes an array copy
       	   // back through setAddressList. That setter clears the list and re-adds from the copy.
       	   // Because toArray builds the copy before the clear happens, the entries survive the
       	   // round trip. Passing the list directly instead would lose them.
       	   u.getStringList( jv, ADDRESSLIST_INDEX, addressList );
           setAddressList( addressList.toArray( new String[0] ) );
     	   setTownCountry( u.getString( jv, TOWNCOUNTRY_INDEX ) );
       	   setPostCode( u.getString( jv, POSTCODE_INDEX ) );
       	   setCountry( u.getString( jv, COUNTRY_INDEX ) );
       	   setNameAlias( u.getString( jv, NAMEALIAS_INDEX ) );
       	   setAddressCountry( u.getString( jv, ADDRESSCOUNTRY_INDEX ) );
       	   setAddressItem1( u.getString( jv, ADDRESSITEM1_INDEX ) );
       	   setAddressItem2( u.getString( jv, ADDRESSITEM2_INDEX ) );
       	   setSalutation( u.getString( jv, SALUTATION_INDEX ) );
       	   setAddressType( u.getString( jv, ADDRESSTYPE_INDEX ) );
       	   setAddress( u.getString( jv, ADDRESS_INDEX ) );
       	   setBuildingNo( u.getString( jv, BUILDINGNO_INDEX ) );
       	   setBuildingName( u.getString( jv, BUILDINGNAME_INDEX ) );
       	   setFlatNo( u.getString( jv, FLATNO_INDEX ) );
       	   setPoboxNo( u.getString( jv, POBOXNO_INDEX ) );
       	   setCountrySubdivision( u.getString( jv, COUNTRYSUBDIVISION_INDEX ) );
        }

       /**
        * Fills the given NameAddress instead of this converter. Of this instance, only addressList
        * changes, as a buffer for the list at position 5. Callers that still need this converter's
        * own address list should read it before calling.
        */
       public void fromJVar(NameAddress nameAddress,jVar jv ) throws InvalidNestLevelException {
    	   
    	   JVarUtils u = new JVarUtils();
    	   nameAddress.setName1( u.getString( jv, NAME1_INDEX ) );
       	   nameAddress.setName2( u.getString( jv, NAME2_INDEX ) );
       	   nameAddress.setShortName( u.getString( jv, SHORTNAME_INDEX ) );
       	   nameAddress.setStreet( u.getString( jv, STREET_INDEX ) );
       	   // Clearing first drops whatever this converter held, so the NameAddress receives only
       	   // what getStringList puts in for this jv.
       	   addressList.clear();
       	   u.getStringList( jv, ADDRESSLIST_INDEX, addressList );
           // The NameAddress gets its own array copy, so the buffer can be cleared and reused by
           // the next call without changing the array already handed over.
           nameAddress.setAddressList( addressList.toArray( new String[0] ) );
     	   nameAddress.setTownCountry( u.getString( jv, TOWNCOUNTRY_INDEX ) );
       	   nameAddress.setPostCode( u.getString( jv, POSTCODE_INDEX ) );
       	   nameAddress.setCountry( u.getString( jv, COUNTRY_INDEX ) );
       	   nameAddress.setNameAlias( u.getString( jv, NAMEALIAS_INDEX ) );
       	   nameAddress.setAddressCountry( u.getString( jv, ADDRESSCOUNTRY_INDEX ) );
       	   nameAddress.setAddressItem1( u.getString( jv, ADDRESSITEM1_INDEX ) );
       	   nameAddress.setAddressItem2( u.getString( jv, ADDRESSITEM2_INDEX ) );
       	   nameAddress.setSalutation( u.getString( jv, SALUTATION_INDEX ) );
       	   nameAddress.setAddressType( u.getString( jv, ADDRESSTYPE_INDEX ) );
       	   nameAddress.setAddress( u.getString( jv, ADDRESS_INDEX ) );
       	   nameAddress.setBuildingNo( u.getString( jv, BUILDINGNO_INDEX ) );
       	   nameAddress.setBuildingName( u.getString( jv, BUILDINGNAME_INDEX ) );
       	   nameAddress.setFlatNo( u.getString( jv, FLATNO_INDEX ) );
       	   nameAddress.setPoboxNo( u.getString( jv, POBOXNO_INDEX ) );
       	   nameAddress.setCountrySubdivision( u.getString( jv, COUNTRYSUBDIVISION_INDEX ) );
        }
       	
       	
       
       /**
        * fieldNum picks one field of jv, and the part positions index inside that field, so this
        * reads an address stored one level down. With fieldNum 3, for example, street is read at
        * field 3, position 4, and the address list at field 3, position 5.
        */
       public void fromJVar(NameAddress nameAddress,jVar jv , int fieldNum) throws InvalidNestLevelException {
    	   
    	   JVarUtils u = new JVarUtils();
    	   nameAddress.setName1( u.getString( jv, fieldNum, NAME1_INDEX ) );
       	   nameAddress.setName2( u.getString( jv, fieldNum, NAME2_INDEX ) );
       	   nameAddress.setShortName( u.getString( jv, fieldNum, SHORTNAME_INDEX ) );
       	   nameAddress.setStreet( u.getString( jv, fieldNum, STREET_INDEX ) );
       	   // This also reads through the instance's addressList. Calling it on a converter whose
       	   // data matters overwrites that list.
       	   addressList.clear();
       	   u.getStringList( jv, fieldNum, ADDRESSLIST_INDEX, addressList );
           nameAddress.setAddressList( addressList.toArray( new String[0] ) );
     	   nameAddress.setTownCountry( u.getString( jv, fieldNum, TOWNCOUNTRY_INDEX ) );
       	   nameAddress.setPostCode( u.getString( jv, fieldNum, POSTCODE_INDEX ) );
       	   nameAddress.setCountry( u.getString( jv, fieldNum, COUNTRY_INDEX ) );
       	   nameAddress.setNameAlias( u.getString( jv, fieldNum, NAMEALIAS_INDEX ) );
       	   nameAddress.setAddressCountry( u.getString( jv, fieldNum, ADDRESSCOUNTRY_INDEX ) );
       	   nameAddress.setAddressItem1( u.getString( jv, fieldNum, ADDRESSITEM1_INDEX ) );
       	   nameAddress.setAddressItem2( u.getString( jv, fieldNum, ADDRESSITEM2_INDEX ) );
       	   nameAddress.setSalutation( u.getString( jv, fieldNum, SALUTATION_INDEX ) );
       	   nameAddress.setAddressType( u.getString( jv, fieldNum, ADDRESSTYPE_INDEX ) );
       	   nameAddress.setAddress( u.getString( jv, fieldNum, ADDRESS_INDEX ) );
       	   nameAddress.setBuildingNo( u.getString( jv, fieldNum, BUILDINGNO_INDEX ) );
       	   nameAddress.setBuildingName( u.getString( jv, fieldNum, BUILDINGNAME_INDEX ) );
       	   nameAddress.setFlatNo( u.getString( jv, fieldNum, FLATNO_INDEX ) );
       	   nameAddress.setPoboxNo( u.getString( jv, fieldNum, POBOXNO_INDEX ) );
       	   nameAddress.setCountrySubdivision( u.getString( jv, fieldNum, COUNTRYSUBDIVISION_INDEX ) );
        }
            
        /**
         * Sets name1, name2, shortName and street from sub-value positions, and then the
         * illegalNestLevel call below always throws InvalidNestLevelException. The method never
         * completes normally, and the caller's NameAddress is left with those four parts already
         * changed.
         */
        public void fromJVar(NameAddress nameAddress,jVar jv , int fieldNum,int mvNum) throws InvalidNestLevelException {
    	   JVarUtils u = new JVarUtils();
    	   nameAddress.setName1( u.getString( jv, fieldNum, mvNum, NAME1_INDEX ) );
       	   nameAddress.setName2( u.getString( jv, fieldNum, mvNum, NAME2_INDEX ) );
       	   nameAddress.setShortName( u.getString( jv, fieldNum, mvNum, SHORTNAME_INDEX ) );
       	   nameAddress.setStreet( u.getString( jv, fieldNum, mvNum, STREET_INDEX ) );
       // addressList is a list and hence not applicable for converter on this level.
           illegalNestLevel( "addressList of type List<String> can not be converted from single sub-value" );
     	   }

     /**
      * JVarUtils splits jv into one converter per element, with a blank converter passed as the
      * JVarObject argument. This class's get(jVar) returns a loaded converter for a jVar and a
      * blank one for null. Each converter is then copied into a new NameAddress and appended to
      * nameAddressList in order. This instance's parts are not touched.
      */
     public void fromJVar(List<NameAddress> nameAddressList, jVar jv) throws InvalidNestLevelException {
     		JVarUtils u = new JVarUtils();
     		List<NameAddressConverter> nameAddressConverterList = new ArrayList<NameAddressConverter>();
     		u.getJVarObjectList( jv , nameAddressConverterList , new NameAddressConverter() );
     		dataListFromConverterList( nameAddressConverterList, nameAddressList );
     		}


     /**
      * Same as the previous overload, but only the elements held in field fieldNum of jv are read.
      * The caller's list keeps its existing entries ahead of the new ones.
      */
     public void fromJVar(List<NameAddress> nameAddressList, jVar jv, int fieldNum) throws InvalidNestLevelException {
    	 JVarUtils u = new JVarUtils();
    	 List<NameAddressConverter> nameAddressConverterList = new ArrayList<NameAddressConverter>();
    	 u.getJVarObjectList(jv, fieldNum, nameAddressConverterList , new NameAddressConverter() );
    	 dataListFromConverterList(nameAddressConverterList, nameAddressList);
    	 }


     /**
      * The converter array is sized from the number of attributes in jv, and each slot is then
      * copied into nameAddressArray by index. nameAddressArray must therefore have at least that
      * many slots: for a jv with four attributes, slots 0 to 3 are filled.
      */
     public void fromJVar(NameAddress[] nameAddressArray, jVar jv) throws InvalidNestLevelException {
    	 JVarUtils u = new JVarUtils();
    	 NameAddressConverter nameAddressConverterArray[] = new NameAddressConverter[u.getNumberOfAttributes(jv)];
    	 u.getJVarObjectArray( jv ,nameAddressConverterArray , new NameAddressConverter() );
    	 dataArrayFromConverterArray(nameAddressConverterArray, nameAddressArray);
    	 }
  

  /**
   * Sized by the number of values in field fieldNum. With two values, nameAddressArray[0] and
   * nameAddressArray[1] receive the results, and both slots must exist.
   */
  public void fromJVar(NameAddress[] nameAddressArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
	  JVarUtils u = new JVarUtils();
	  NameAddressConverter nameAddressConverterArray[] = new NameAddressConverter[u.getNumberOfValues(jv,fieldNum)];
	  u.getJVarObjectArray( jv,fieldNum, nameAddressConverterArray , new NameAddressConverter() );
	  dataArrayFromConverterArray(nameAddressConverterArray, nameAddressArray);
  }

 
  /**
   * Writes this converter's parts into a new jVar from jVarFactory at positions 1 to 20, with the
   * address list passed as a whole list at position 5. It reads the fields as they are at the
   * moment of the call and does not change them.
   */
  public jVar toJVar(  ) throws InvalidNestLevelException {
       	  JVarUtils u = new JVarUtils();
   	  jVar  jv = jVarFactory.get();
    	  u.setValue( jv, NAME1_INDEX, name1 );
    	  u.setValue( jv, NAME2_INDEX, name2 );
    	  u.setValue( jv, SHORTNAME_INDEX, shortName );
    	  u.setValue( jv, STREET_INDEX, street );
    	  u.setValue( jv, ADDRESSLIST_INDEX, addressList );
    	  u.setValue( jv, TOWNCOUNTRY_INDEX, townCountry );
    	  u.setValue( jv, POSTCODE_INDEX, postCode );
    	  u.setValue( jv, COUNTRY_INDEX, country );
    	  u.setValue( jv, NAMEALIAS_INDEX, nameAlias );
    	  u.setValue( jv, ADDRESSCOUNTRY_INDEX, addressCountry );
    	  u.setValue( jv, ADDRESSITEM1_INDEX, addressItem1 );
    	  u.setValue( jv, ADDRESSITEM2_INDEX, addressItem2 );
    	  u.setValue( jv, SALUTATION_INDEX, salutation );
    	  u.setValue( jv, ADDRESSTYPE_INDEX, addressType );
    	  u.setValue( jv, ADDRESS_INDEX, address );
    	  u.setValue( jv, BUILDINGNO_INDEX, buildingNo );
    	  u.setValue( jv, BUILDINGNAME_INDEX, buildingName );
    	  u.setValue( jv, FLATNO_INDEX, flatNo );
    	  u.setValue( jv, POBOXNO_INDEX, poboxNo );
    	  u.setValue( jv, COUNTRYSUBDIVISION_INDEX, countrySubdivision );
  	  return jv;
  }
  
  /**
   * Builds the same twenty-position layout from a NameAddress without using this converter's
   * state. Arrays.asList wraps the NameAddress array as a fixed-size list view rather than copying
   * it.
   */
  public jVar toJVar( NameAddress nameAddress ) throws InvalidNestLevelException {
	JVarUtils u = new JVarUtils();
	jVar jv = jVarFactory.get();
	u.setValue(jv, NAME1_INDEX, nameAddress.getName1());
	u.setValue(jv, NAME2_INDEX, nameAddress.getName2());
	u.setValue(jv, SHORTNAME_INDEX, nameAddress.getShortName());
	u.setValue(jv, STREET_INDEX, nameAddress.getStreet());
    u.setValue(jv, ADDRESSLIST_INDEX, Arrays.asList(nameAddress.getAddressList()));
	u.setValue(jv, TOWNCOUNTRY_INDEX, nameAddress.getTownCountry());
	u.setValue(jv, POSTCODE_INDEX, nameAddress.getPostCode());
	u.setValue(jv, COUNTRY_INDEX, nameAddress.getCountry());
	u.setValue(jv, NAMEALIAS_INDEX, nameAddress.getNameAlias());
	u.setValue(jv, ADDRESSCOUNTRY_INDEX, nameAddress.getAddressCountry());
	u.setValue(jv, ADDRESSITEM1_INDEX, nameAddress.getAddressItem1());
	u.setValue(jv, ADDRESSITEM2_INDEX, nameAddress.getAddressItem2());
	u.setValue(jv, SALUTATION_INDEX, nameAddress.getSalutation());
	u.setValue(jv, ADDRESSTYPE_INDEX, nameAddress.getAddressType());
	u.setValue(jv, ADDRESS_INDEX, nameAddress.getAddress());
	u.setValue(jv, BUILDINGNO_INDEX, nameAddress.getBuildingNo());
	u.setValue(jv, BUILDINGNAME_INDEX, nameAddress.getBuildingName());
	u.setValue(jv, FLATNO_INDEX, nameAddress.getFlatNo());
	u.setValue(jv, POBOXNO_INDEX, nameAddress.getPoboxNo());
	u.setValue(jv, COUNTRYSUBDIVISION_INDEX, nameAddress.getCountrySubdivision());
	return jv;
 }
  
  /**
   * Each element becomes its own converter and is written as a whole object at position i+1, so
   * list index 0 lands at position 1. Three addresses fill positions 1, 2 and 3. With an empty
   * list no setValue call is made and the factory's jVar is returned as obtained.
   */
  public jVar toJVar( List<NameAddress> nameAddressList ) throws InvalidNestLevelException {
	JVarUtils u = new JVarUtils();
	jVar jv = jVarFactory.get();
	for (int i = 0; i < nameAddressList.size(); i++){
		NameAddressConverter nameAddressConverter = new NameAddressConverter();
		dataToConverter(nameAddressList.get(i), nameAddressConverter);
		u.setValue(jv, (i+1), nameAddressConverter);
    }
	return jv;
  }
  
  /**
   * Array counterpart of the list form, with the same i+1 placement: nameAddressArray[0] goes to
   * position 1.
   */
  public jVar toJVar( NameAddress[] nameAddressArray ) throws InvalidNestLevelException {
	JVarUtils u = new JVarUtils();
	jVar jv = jVarFactory.get();
	for (int i = 0; i < nameAddressArray.length; i++){
		NameAddressConverter nameAddressConverter = new NameAddressConverter();
		dataToConverter(nameAddressArray[i], nameAddressConverter);
		u.setValue(jv, (i+1), nameAddressConverter);
	}
	return jv;
  }

  
  public  JVarObject get( jVar jv ) throws InvalidNestLevelException {
	    // A null jv yields a blank converter rather than reaching fromJVar. Otherwise the jVar
	    // constructor runs init and then loads all twenty parts. A new object is returned each
	    // time, so the converter this is called on is not changed.
	    if(jv == null){
	   		return new NameAddressConverter();
	   	}else{
	   		return new NameAddressConverter (  jv );
	   	}
  }
  
	/*
	 * Methods that do the same unloading for jVarClient
	 */
	/* (non-Javadoc)
	 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#fromJVarClient(com.fendenor.tafj.api.client.jVarClient)
	 */
	@Override
	public void fromJVarClient( jVarClient jv ) throws InvalidNestLevelException {
		// Reads the twenty parts through the JVarClientUtils singleton, using the same positions
		// as fromJVar, and overwrites this converter's state. The jVarClient constructor and
		// get(jVarClient) load through here.
		setName1( JVarClientUtils.getInstance().getString( jv, NAME1_INDEX ) );
		setName2( JVarClientUtils.getInstance().getString( jv, NAME2_INDEX ) );
		setShortName( JVarClientUtils.getInstance().getString( jv, SHORTNAME_INDEX ) );
		setStreet( JVarClientUtils.getInstance().getString( jv, STREET_INDEX ) );
	// As in fromJVar, the list is read into addressList and then set again from an array copy. The
	// copy is what survives the clear inside setAddressList.
	JVarClientUtils.getInstance().getStringList( jv, ADDRESSLIST_INDEX, addressList );
       setAddressList( addressList.toArray( new String[0] ) );
		setTownCountry( JVarClientUtils.getInstance().getString( jv, TOWNCOUNTRY_INDEX ) );
		setPostCode( JVarClientUtils.getInstance().getString( jv, POSTCODE_INDEX ) );
		setCountry( JVarClientUtils.getInstance().getString( jv, COUNTRY_INDEX ) );
		setNameAlias( JVarClientUtils.getInstance().getString( jv, NAMEALIAS_INDEX ) );
		setAddressCountry( JVarClientUtils.getInstance().getString( jv, ADDRESSCOUNTRY_INDEX ) );
		setAddressItem1( JVarClientUtils.getInstance().getString( jv, ADDRESSITEM1_INDEX ) );
		setAddressItem2( JVarClientUtils.getInstance().getString( jv, ADDRESSITEM2_INDEX ) );
		setSalutation( JVarClientUtils.getInstance().getString( jv, SALUTATION_INDEX ) );
		setAddressType( JVarClientUtils.getInstance().getString( jv, ADDRESSTYPE_INDEX ) );
		setAddress( JVarClientUtils.getInstance().getString( jv, ADDRESS_INDEX ) );
		setBuildingNo( JVarClientUtils.getInstance().getString( jv, BUILDINGNO_INDEX ) );
		setBuildingName( JVarClientUtils.getInstance().getString( jv, BUILDINGNAME_INDEX ) );
		setFlatNo( JVarClientUtils.getInstance().getString( jv, FLATNO_INDEX ) );
		setPoboxNo( JVarClientUtils.getInstance().getString( jv, POBOXNO_INDEX ) );
		setCountrySubdivision( JVarClientUtils.getInstance().getString( jv, COUNTRYSUBDIVISION_INDEX ) );
	}
		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#fromJVarClient( com.fendenor.services.customer.data.NameAddress, com.fendenor.tafj.api.client.jVarClient)
		 */
		public void fromJVarClient( NameAddress nameAddress, jVarClient jv ) throws InvalidNestLevelException {
			// Fills a NameAddress rather than this converter. The clear and read of addressList
			// below still change this converter's list, which is used as the buffer for position
			// 5.
			nameAddress.setName1( JVarClientUtils.getInstance().getString( jv, NAME1_INDEX ) );
			nameAddress.setName2( JVarClientUtils.getInstance().getString( jv, NAME2_INDEX ) );
			nameAddress.setShortName( JVarClientUtils.getInstance().getString( jv, SHORTNAME_INDEX ) );
			nameAddress.setStreet( JVarClientUtils.getInstance().getString( jv, STREET_INDEX ) );
         addressList.clear();
         JVarClientUtils.getInstance().getStringList( jv, ADDRESSLIST_INDEX, addressList );
         nameAddress.setAddressList( addressList.toArray( new String[0] ) );
			nameAddress.setTownCountry( JVarClientUtils.getInstance().getString( jv, TOWNCOUNTRY_INDEX ) );
			nameAddress.setPostCode( JVarClientUtils.getInstance().getString( jv, POSTCODE_INDEX ) );
			nameAddress.setCountry( JVarClientUtils.getInstance().getString( jv, COUNTRY_INDEX ) );
			nameAddress.setNameAlias( JVarClientUtils.getInstance().getString( jv, NAMEALIAS_INDEX ) );
			nameAddress.setAddressCountry( JVarClientUtils.getInstance().getString( jv, ADDRESSCOUNTRY_INDEX ) );
			nameAddress.setAddressItem1( JVarClientUtils.getInstance().getString( jv, ADDRESSITEM1_INDEX ) );
			nameAddress.setAddressItem2( JVarClientUtils.getInstance().getString( jv, ADDRESSITEM2_INDEX ) );
			nameAddress.setSalutation( JVarClientUtils.getInstance().getString( jv, SALUTATION_INDEX ) );
			nameAddress.setAddressType( JVarClientUtils.getInstance().getString( jv, ADDRESSTYPE_INDEX ) );
			nameAddress.setAddress( JVarClientUtils.getInstance().getString( jv, ADDRESS_INDEX ) );
			nameAddress.setBuildingNo( JVarClientUtils.getInstance().getString( jv, BUILDINGNO_INDEX ) );
			nameAddress.setBuildingName( JVarClientUtils.getInstance().getString( jv, BUILDINGNAME_INDEX ) );
			nameAddress.setFlatNo( JVarClientUtils.getInstance().getString( jv, FLATNO_INDEX ) );
			nameAddress.setPoboxNo( JVarClientUtils.getInstance().getString( jv, POBOXNO_INDEX ) );
			nameAddress.setCountrySubdivision( JVarClientUtils.getInstance().getString( jv, COUNTRYSUBDIVISION_INDEX ) );
		}
			/* (non-Javadoc)
			 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#fromJVarClient( com.fendenor.services.customer.data.NameAddress, com.fendenor.tafj.api.client.jVarClient, int)
			 */
			public void fromJVarClient( NameAddress nameAddress, jVarClient jv, int fieldNum ) throws InvalidNestLevelException {
				// Reads the parts from inside field fieldNum of jv. When fieldNum is 2, for
				// instance, street comes from field 2, position 4, and the address list is read
				// into the cleared buffer from field 2, position 5.
				nameAddress.setName1( JVarClientUtils.getInstance().getString( jv, fieldNum, NAME1_INDEX ) );
				nameAddress.setName2( JVarClientUtils.getInstance().getString( jv, fieldNum, NAME2_INDEX ) );
				nameAddress.setShortName( JVarClientUtils.getInstance().getString( jv, fieldNum, SHORTNAME_INDEX ) );
				nameAddress.setStreet( JVarClientUtils.getInstance().getString( jv, fieldNum, STREET_INDEX ) );
         addressList.clear();
         JVarClientUtils.getInstance().getStringList( jv, fieldNum, ADDRESSLIST_INDEX, addressList );
         nameAddress.setAddressList( addressList.toArray( new String[0] ) );
				nameAddress.setTownCountry( JVarClientUtils.getInstance().getString( jv, fieldNum, TOWNCOUNTRY_INDEX ) );
				nameAddress.setPostCode( JVarClientUtils.getInstance().getString( jv, fieldNum, POSTCODE_INDEX ) );
				nameAddress.setCountry( JVarClientUtils.getInstance().getString( jv, fieldNum, COUNTRY_INDEX ) );
				nameAddress.setNameAlias( JVarClientUtils.getInstance().getString( jv, fieldNum, NAMEALIAS_INDEX ) );
				nameAddress.setAddressCountry( JVarClientUtils.getInstance().getString( jv, fieldNum, ADDRESSCOUNTRY_INDEX ) );
				nameAddress.setAddressItem1( JVarClientUtils.getInstance().getString( jv, fieldNum, ADDRESSITEM1_INDEX ) );
				nameAddress.setAddressItem2( JVarClientUtils.getInstance().getString( jv, fieldNum, ADDRESSITEM2_INDEX ) );
				nameAddress.setSalutation( JVarClientUtils.getInstance().getString( jv, fieldNum, SALUTATION_INDEX ) );
				nameAddress.setAddressType( JVarClientUtils.getInstance().getString( jv, fieldNum, ADDRESSTYPE_INDEX ) );
				nameAddress.setAddress( JVarClientUtils.getInstance().getString( jv, fieldNum, ADDRESS_INDEX ) );
				nameAddress.setBuildingNo( JVarClientUtils.getInstance().getString( jv, fieldNum, BUILDINGNO_INDEX ) );
				nameAddress.setBuildingName( JVarClientUtils.getInstance().getString( jv, fieldNum, BUILDINGNAME_INDEX ) );
				nameAddress.setFlatNo( JVarClientUtils.getInstance().getString( jv, fieldNum, FLATNO_INDEX ) );
				nameAddress.setPoboxNo( JVarClientUtils.getInstance().getString( jv, fieldNum, POBOXNO_INDEX ) );
				nameAddress.setCountrySubdivision( JVarClientUtils.getInstance().getString( jv, fieldNum, COUNTRYSUBDIVISION_INDEX ) );
			}
			/* (non-Javadoc)
			 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#fromJVarClient( com.fendenor.services.customer.data.NameAddress, com.fendenor.tafj.api.client.jVarClient, int, int)
			 */
			public void fromJVarClient( NameAddress nameAddress, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
				// Only the first four parts are read before the throw below. This overload
				// therefore always ends in InvalidNestLevelException, with name1, name2, shortName
				// and street already stored in nameAddress.
				nameAddress.setName1( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, NAME1_INDEX ) );
				nameAddress.setName2( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, NAME2_INDEX ) );
				nameAddress.setShortName( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, SHORTNAME_INDEX ) );
				nameAddress.setStreet( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, STREET_INDEX ) );
         // addressList is a list and hence not applicable for converter on this level.
         illegalNestLevel( "addressList of type List<String> can not be converted from single sub-value" );
			}
			/* (non-Javadoc)
			 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#fromJVarClient( java.util.List, com.fendenor.tafj.api.client.jVarClient)
			 */
			public void fromJVarClient( List<NameAddress> nameAddressList, jVarClient jv ) throws InvalidNestLevelException {
				// JVarClientUtils turns each element of jv into a converter, with a blank
				// converter passed as the factory argument. Each one is then copied into a new
				// NameAddress and appended in order to the caller's list.
				List<NameAddressConverter> nameAddressConverterList = new ArrayList<NameAddressConverter>();
				JVarClientUtils.getInstance().getJVarObjectList( jv, nameAddressConverterList, new NameAddressConverter() );
				dataListFromConverterList( nameAddressConverterList, nameAddressList );
			}
			/* (non-Javadoc)
			 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#fromJVarClient( java.util.List, com.fendenor.tafj.api.client.jVarClient, int)
			 */
			public void fromJVarClient( List<NameAddress> nameAddressList, jVarClient jv , int fieldNum ) throws InvalidNestLevelException {
				// Limited to the elements in field fieldNum of jv. New addresses are appended
				// after any the caller's list already holds.
				List<NameAddressConverter> nameAddressConverterList = new ArrayList<NameAddressConverter>();
				JVarClientUtils.getInstance().getJVarObjectList( jv, fieldNum, nameAddressConverterList, new NameAddressConverter() );
				dataListFromConverterList( nameAddressConverterList, nameAddressList );
			}
			/* (non-Javadoc)
			 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#fromJVarClient( com.fendenor.services.customer.data.NameAddress[], com.fendenor.tafj.api.client.jVarClient)
			 */
			public void fromJVarClient( NameAddress[] nameAddressArray, jVarClient jv ) throws InvalidNestLevelException {
				// The array length comes from the attribute count of jv, so nameAddressArray must
				// be at least that long to receive every converted element.
				NameAddressConverter[] nameAddressConverterArray = new NameAddressConverter[JVarClientUtils.getInstance().getNumberOfAttributes( jv)];
				JVarClientUtils.getInstance().getJVarObjectArray( jv, nameAddressConverterArray, new NameAddressConverter() );
				dataArrayFromConverterArray( nameAddressConverterArray, nameAddressArray );
			}
			/* (non-Javadoc)
			 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#fromJVarClient( com.fendenor.services.customer.data.NameAddress[], com.fendenor.tafj.api.client.jVarClient, int)
			 */
			public void fromJVarClient( NameAddress[] nameAddressArray, jVarClient jv,
				int fieldNum ) throws InvalidNestLevelException {
				// Sized by the value count of field fieldNum. nameAddressArray needs at least that
				// many slots, counted from 0.
				NameAddressConverter[] nameAddressConverterArray = new NameAddressConverter[JVarClientUtils.getInstance().getNumberOfValues( jv, fieldNum )];
				JVarClientUtils.getInstance().getJVarObjectArray( jv, fieldNum, nameAddressConverterArray, new NameAddressConverter() );
				dataArrayFromConverterArray( nameAddressConverterArray, nameAddressArray );
			}
			/*
			 * Methods that do the same loading to jVarClient
			 */
			/* (non-Javadoc)
			 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#toJVarClient()
			 */
			public jVarClient toJVarClient() throws InvalidNestLevelException {
				// Writes this converter's parts into a fresh jVarClient at the same positions as
				// toJVar, so a jVar and a jVarClient built from one converter use one layout.
				jVarClient jv = jVarClientFactory.get();
				JVarClientUtils.getInstance().setValue( jv, NAME1_INDEX, name1 );
				JVarClientUtils.getInstance().setValue( jv, NAME2_INDEX, name2 );
				JVarClientUtils.getInstance().setValue( jv, SHORTNAME_INDEX, shortName );
				JVarClientUtils.getInstance().setValue( jv, STREET_INDEX, street );
				JVarClientUtils.getInstance().setValue( jv, ADDRESSLIST_INDEX, addressList );
				JVarClientUtils.getInstance().setValue( jv, TOWNCOUNTRY_INDEX, townCountry );
				JVarClientUtils.getInstance().setValue( jv, POSTCODE_INDEX, postCode );
				JVarClientUtils.getInstance().setValue( jv, COUNTRY_INDEX, country );
				JVarClientUtils.getInstance().setValue( jv, NAMEALIAS_INDEX, nameAlias );
				JVarClientUtils.getInstance().setValue( jv, ADDRESSCOUNTRY_INDEX, addressCountry );
				JVarClientUtils.getInstance().setValue( jv, ADDRESSITEM1_INDEX, addressItem1 );
				JVarClientUtils.getInstance().setValue( jv, ADDRESSITEM2_INDEX, addressItem2 );
				JVarClientUtils.getInstance().setValue( jv, SALUTATION_INDEX, salutation );
				JVarClientUtils.getInstance().setValue( jv, ADDRESSTYPE_INDEX, addressType );
				JVarClientUtils.getInstance().setValue( jv, ADDRESS_INDEX, address );
				JVarClientUtils.getInstance().setValue( jv, BUILDINGNO_INDEX, buildingNo );
				JVarClientUtils.getInstance().setValue( jv, BUILDINGNAME_INDEX, buildingName );
				JVarClientUtils.getInstance().setValue( jv, FLATNO_INDEX, flatNo );
				JVarClientUtils.getInstance().setValue( jv, POBOXNO_INDEX, poboxNo );
				JVarClientUtils.getInstance().setValue( jv, COUNTRYSUBDIVISION_INDEX, countrySubdivision );
				return jv;
			}
			/* (non-Javadoc)
			 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#toJVarClient( com.fendenor.services.customer.data.NameAddress)
			 */
			public jVarClient toJVarClient( NameAddress nameAddress ) throws InvalidNestLevelException {
				// Same layout built from a NameAddress. The address array is wrapped as a
				// fixed-size list and this converter's fields are not read.
				jVarClient jv = jVarClientFactory.get();
				JVarClientUtils.getInstance().setValue( jv, NAME1_INDEX, nameAddress.getName1() );
				JVarClientUtils.getInstance().setValue( jv, NAME2_INDEX, nameAddress.getName2() );
				JVarClientUtils.getInstance().setValue( jv, SHORTNAME_INDEX, nameAddress.getShortName() );
				JVarClientUtils.getInstance().setValue( jv, STREET_INDEX, nameAddress.getStreet() );
				JVarClientUtils.getInstance().setValue( jv, ADDRESSLIST_INDEX, Arrays.asList( nameAddress.getAddressList() ) );
				JVarClientUtils.getInstance().setValue( jv, TOWNCOUNTRY_INDEX, nameAddress.getTownCountry() );
				JVarClientUtils.getInstance().setValue( jv, POSTCODE_INDEX, nameAddress.getPostCode() );
				JVarClientUtils.getInstance().setValue( jv, COUNTRY_INDEX, nameAddress.getCountry() );
				JVarClientUtils.getInstance().setValue( jv, NAMEALIAS_INDEX, nameAddress.getNameAlias() );
				JVarClientUtils.getInstance().setValue( jv, ADDRESSCOUNTRY_INDEX, nameAddress.getAddressCountry() );
				JVarClientUtils.getInstance().setValue( jv, ADDRESSITEM1_INDEX, nameAddress.getAddressItem1() );
				JVarClientUtils.getInstance().setValue( jv, ADDRESSITEM2_INDEX, nameAddress.getAddressItem2() );
				JVarClientUtils.getInstance().setValue( jv, SALUTATION_INDEX, nameAddress.getSalutation() );
				JVarClientUtils.getInstance().setValue( jv, ADDRESSTYPE_INDEX, nameAddress.getAddressType() );
				JVarClientUtils.getInstance().setValue( jv, ADDRESS_INDEX, nameAddress.getAddress() );
				JVarClientUtils.getInstance().setValue( jv, BUILDINGNO_INDEX, nameAddress.getBuildingNo() );
				JVarClientUtils.getInstance().setValue( jv, BUILDINGNAME_INDEX, nameAddress.getBuildingName() );
				JVarClientUtils.getInstance().setValue( jv, FLATNO_INDEX, nameAddress.getFlatNo() );
				JVarClientUtils.getInstance().setValue( jv, POBOXNO_INDEX, nameAddress.getPoboxNo() );
				JVarClientUtils.getInstance().setValue( jv, COUNTRYSUBDIVISION_INDEX, nameAddress.getCountrySubdivision() );
				return jv;
			}
			/* (non-Javadoc)
			 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#toJVarClient( java.util.List)
			 */
			public jVarClient toJVarClient( List<NameAddress> nameAddressList ) throws InvalidNestLevelException {
				// Element i is converted and written as a whole converter at position i+1. A
				// two-element list fills positions 1 and 2, and an empty list leaves the factory's
				// jVarClient untouched.
				jVarClient jv = jVarClientFactory.get();
				for (int i = 0; i < nameAddressList.size(); i++) {
					NameAddressConverter nameAddressConverter = new NameAddressConverter();
					dataToConverter( nameAddressList.get( i), nameAddressConverter );
					JVarClientUtils.getInstance().setValue( jv, (i+1), nameAddressConverter );
				}
				return jv;
			}
			/* (non-Javadoc)
			 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#toJVarClient( com.fendenor.services.customer.data.NameAddress[])
			 */
			public jVarClient toJVarClient( NameAddress[] nameAddressArray ) throws InvalidNestLevelException {
				// Array counterpart of the list form; index 0 goes to position 1.
				jVarClient jv = jVarClientFactory.get();
				for (int i = 0; i < nameAddressArray.length; i++) {
					NameAddressConverter nameAddressConverter = new NameAddressConverter();
					dataToConverter( nameAddressArray[i], nameAddressConverter );
					JVarClientUtils.getInstance().setValue( jv, (i+1), nameAddressConverter );
				}
				return jv;
			}
			/* (non-Javadoc)
			 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#get( com.fendenor.tafj.api.client.jVarClient)
			 */
			public JVarClientObject get( jVarClient jv ) throws InvalidNestLevelException {
				// Null gives a blank converter; otherwise the jVarClient constructor runs init and
				// fromJVarClient. A new converter is returned every time.
				if ( jv == null ){
					return new NameAddressConverter();
				}
				return new NameAddressConverter( jv );
			} 
			

		/**
		 * Unload a JDynArray into the fields that are specified.
		 *
		  * @param jd array to be passed for unloading the data.
		 * @throws InvalidNestLevelException
		 */
		public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
			// Reads attributes 1 to 20 of jd into this converter, replacing its current values.
			// The JDynArray constructor and get(JDynArray) load through here.
			setName1( JDynUtils.getInstance().getString( jd, NAME1_INDEX ) );
			setName2( JDynUtils.getInstance().getString( jd, NAME2_INDEX ) );
			setShortName( JDynUtils.getInstance().getString( jd, SHORTNAME_INDEX ) );
			setStreet( JDynUtils.getInstance().getString( jd, STREET_INDEX ) );
			// addressList is filled in place and then set again from an array copy. Because
			// setAddressList clears the list before adding, the copy is what carries the entries
			// across.
			JDynUtils.getInstance().getStringList(jd, ADDRESSLIST_INDEX , addressList);
			setAddressList( addressList.toArray( new String[0] ) );
			setTownCountry( JDynUtils.getInstance().getString( jd, TOWNCOUNTRY_INDEX ) );
			setPostCode( JDynUtils.getInstance().getString( jd, POSTCODE_INDEX ) );
			setCountry( JDynUtils.getInstance().getString( jd, COUNTRY_INDEX ) );
			setNameAlias( JDynUtils.getInstance().getString( jd, NAMEALIAS_INDEX ) );
			setAddressCountry( JDynUtils.getInstance().getString( jd, ADDRESSCOUNTRY_INDEX ) );
			setAddressItem1( JDynUtils.getInstance().getString( jd, ADDRESSITEM1_INDEX ) );
			setAddressItem2( JDynUtils.getInstance().getString( jd, ADDRESSITEM2_INDEX ) );
			setSalutation( JDynUtils.getInstance().getString( jd, SALUTATION_INDEX ) );
			setAddressType( JDynUtils.getInstance().getString( jd, ADDRESSTYPE_INDEX ) );
			setAddress( JDynUtils.getInstance().getString( jd, ADDRESS_INDEX ) );
			setBuildingNo( JDynUtils.getInstance().getString( jd, BUILDINGNO_INDEX ) );
			setBuildingName( JDynUtils.getInstance().getString( jd, BUILDINGNAME_INDEX ) );
			setFlatNo( JDynUtils.getInstance().getString( jd, FLATNO_INDEX ) );
			setPoboxNo( JDynUtils.getInstance().getString( jd, POBOXNO_INDEX ) );
			setCountrySubdivision( JDynUtils.getInstance().getString( jd, COUNTRYSUBDIVISION_INDEX ) );
		}

		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#fromJDyn( com.fendenor.services.customer.data.NameAddress, com.jbase.jremote.JDynArray)
		 */
		public void fromJDyn( NameAddress nameAddress, JDynArray jd ) throws InvalidNestLevelException {
			// Fills a NameAddress from attributes 1 to 20 of jd. This converter's addressList is
			// cleared and reused to hold the list read from attribute 5, so its previous contents
			// are lost.
			nameAddress.setName1( JDynUtils.getInstance().getString( jd, NAME1_INDEX ) );
			nameAddress.setName2( JDynUtils.getInstance().getString( jd, NAME2_INDEX ) );
			nameAddress.setShortName( JDynUtils.getInstance().getString( jd, SHORTNAME_INDEX ) );
			nameAddress.setStreet( JDynUtils.getInstance().getString( jd, STREET_INDEX ) );
			addressList.clear();
			JDynUtils.getInstance().getStringList(jd, ADDRESSLIST_INDEX , addressList);
			nameAddress.setAddressList( addressList.toArray( new String[0] ) );
			nameAddress.setTownCountry( JDynUtils.getInstance().getString( jd, TOWNCOUNTRY_INDEX ) );
			nameAddress.setPostCode( JDynUtils.getInstance().getString( jd, POSTCODE_INDEX ) );
			nameAddress.setCountry( JDynUtils.getInstance().getString( jd, COUNTRY_INDEX ) );
			nameAddress.setNameAlias( JDynUtils.getInstance().getString( jd, NAMEALIAS_INDEX ) );
			nameAddress.setAddressCountry( JDynUtils.getInstance().getString( jd, ADDRESSCOUNTRY_INDEX ) );
			nameAddress.setAddressItem1( JDynUtils.getInstance().getString( jd, ADDRESSITEM1_INDEX ) );
			nameAddress.setAddressItem2( JDynUtils.getInstance().getString( jd, ADDRESSITEM2_INDEX ) );
			nameAddress.setSalutation( JDynUtils.getInstance().getString( jd, SALUTATION_INDEX ) );
			nameAddress.setAddressType( JDynUtils.getInstance().getString( jd, ADDRESSTYPE_INDEX ) );
			nameAddress.setAddress( JDynUtils.getInstance().getString( jd, ADDRESS_INDEX ) );
			nameAddress.setBuildingNo( JDynUtils.getInstance().getString( jd, BUILDINGNO_INDEX ) );
			nameAddress.setBuildingName( JDynUtils.getInstance().getString( jd, BUILDINGNAME_INDEX ) );
			nameAddress.setFlatNo( JDynUtils.getInstance().getString( jd, FLATNO_INDEX ) );
			nameAddress.setPoboxNo( JDynUtils.getInstance().getString( jd, POBOXNO_INDEX ) );
			nameAddress.setCountrySubdivision( JDynUtils.getInstance().getString( jd, COUNTRYSUBDIVISION_INDEX ) );
		}

		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#fromJDyn( com.fendenor.services.customer.data.NameAddress, com.jbase.jremote.JDynArray, int)
		 */
		public void fromJDyn( NameAddress nameAddress, JDynArray jd, int fieldNum ) throws InvalidNestLevelException {
			// Reads one address stored inside attribute fieldNum, with its parts as values 1 to 20
			// of that attribute. These are the same coordinates that toJDyn(NameAddress,
			// JDynArray, int) writes. With fieldNum 3, postCode comes from attribute 3, value 7.
			nameAddress.setName1( JDynUtils.getInstance().getString( jd, fieldNum, NAME1_INDEX ) );
			nameAddress.setName2( JDynUtils.getInstance().getString( jd, fieldNum, NAME2_INDEX ) );
			nameAddress.setShortName( JDynUtils.getInstance().getString( jd, fieldNum, SHORTNAME_INDEX ) );
			nameAddress.setStreet( JDynUtils.getInstance().getString( jd, fieldNum, STREET_INDEX ) );
			addressList.clear();
			JDynUtils.getInstance().getStringList(jd, fieldNum, ADDRESSLIST_INDEX , addressList);
			nameAddress.setAddressList( addressList.toArray( new String[0] ) );
			nameAddress.setTownCountry( JDynUtils.getInstance().getString( jd, fieldNum, TOWNCOUNTRY_INDEX ) );
			nameAddress.setPostCode( JDynUtils.getInstance().getString( jd, fieldNum, POSTCODE_INDEX ) );
			nameAddress.setCountry( JDynUtils.getInstance().getString( jd, fieldNum, COUNTRY_INDEX ) );
			nameAddress.setNameAlias( JDynUtils.getInstance().getString( jd, fieldNum, NAMEALIAS_INDEX ) );
			nameAddress.setAddressCountry( JDynUtils.getInstance().getString( jd, fieldNum, ADDRESSCOUNTRY_INDEX ) );
			nameAddress.setAddressItem1( JDynUtils.getInstance().getString( jd, fieldNum, ADDRESSITEM1_INDEX ) );
			nameAddress.setAddressItem2( JDynUtils.getInstance().getString( jd, fieldNum, ADDRESSITEM2_INDEX ) );
			nameAddress.setSalutation( JDynUtils.getInstance().getString( jd, fieldNum, SALUTATION_INDEX ) );
			nameAddress.setAddressType( JDynUtils.getInstance().getString( jd, fieldNum, ADDRESSTYPE_INDEX ) );
			nameAddress.setAddress( JDynUtils.getInstance().getString( jd, fieldNum, ADDRESS_INDEX ) );
			nameAddress.setBuildingNo( JDynUtils.getInstance().getString( jd, fieldNum, BUILDINGNO_INDEX ) );
			nameAddress.setBuildingName( JDynUtils.getInstance().getString( jd, fieldNum, BUILDINGNAME_INDEX ) );
			nameAddress.setFlatNo( JDynUtils.getInstance().getString( jd, fieldNum, FLATNO_INDEX ) );
			nameAddress.setPoboxNo( JDynUtils.getInstance().getString( jd, fieldNum, POBOXNO_INDEX ) );
			nameAddress.setCountrySubdivision( JDynUtils.getInstance().getString( jd, fieldNum, COUNTRYSUBDIVISION_INDEX ) );
		}

		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#fromJDyn( com.fendenor.services.customer.data.NameAddress, com.jbase.jremote.JDynArray, int, int)
		 */
		public void fromJDyn( NameAddress nameAddress, JDynArray jd, int fieldNum,int valueNum ) throws InvalidNestLevelException {
			// Four parts are set, and then the call throws InvalidNestLevelException every time.
			// The message text differs from the one used by the jVar and jVarClient versions of
			// this overload.
			nameAddress.setName1( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, NAME1_INDEX ) );
			nameAddress.setName2( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, NAME2_INDEX ) );
			nameAddress.setShortName( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, SHORTNAME_INDEX ) );
			nameAddress.setStreet( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, STREET_INDEX ) );
         // addressList is a list and hence not applicable for converter on this level.
         illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		}
		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#fromJDyn( java.util.List, com.jbase.jremote.JDynArray)
		 */
		public void fromJDyn( List<NameAddress> nameAddressList, JDynArray jd ) throws InvalidNestLevelException {
			// JDynUtils builds one converter per element of jd from the blank converter passed in.
			// Each converter is copied into a new NameAddress and appended to the caller's list,
			// preserving order.
			List<NameAddressConverter> nameAddressConverterList = new ArrayList<NameAddressConverter>();
			JDynUtils.getInstance().getJDynObjectList( jd, nameAddressConverterList, new NameAddressConverter() );
			dataListFromConverterList( nameAddressConverterList, nameAddressList );
		}
		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#fromJDyn( java.util.List, com.jbase.jremote.JDynArray, int)
		 */
		public void fromJDyn( List<NameAddress> nameAddressList, JDynArray jd, int fieldNum ) throws InvalidNestLevelException {
			// Reads only the elements held in attribute fieldNum, appending them after the
			// caller's existing entries.
			List<NameAddressConverter> nameAddressConverterList = new ArrayList<NameAddressConverter>();
			JDynUtils.getInstance().getJDynObjectList( jd, fieldNum, nameAddressConverterList, new NameAddressConverter() );
			dataListFromConverterList( nameAddressConverterList, nameAddressList );
		}
		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#fromJDyn( java.util.List, com.jbase.jremote.JDynArray, int, int)
		 */
		public void fromJDyn ( List<NameAddress> nameAddressList, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException {
			// Unlike the single-object overload at this depth, this one does not call
			// illegalNestLevel itself. It hands both coordinates to getJDynObjectList and appends
			// whatever converters come back.
			List<NameAddressConverter> nameAddressConverterList = new ArrayList<NameAddressConverter>();
			JDynUtils.getInstance().getJDynObjectList( jd, fieldNum, valueNum, nameAddressConverterList, new NameAddressConverter() );
			dataListFromConverterList( nameAddressConverterList, nameAddressList );
		}
		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#fromJDyn( com.fendenor.services.customer.data.NameAddress[], com.jbase.jremote.JDynArray)
		 */
		public void fromJDyn( NameAddress[] nameAddressArray, JDynArray jd ) throws InvalidNestLevelException {
			// jd.getNumberOfAttributes sets the converter count, so nameAddressArray needs at
			// least that many slots for the copy that follows.
			NameAddressConverter[] nameAddressConverterArray = new NameAddressConverter[jd.getNumberOfAttributes()];
			JDynUtils.getInstance().getJDynObjectArray( jd, nameAddressConverterArray, new NameAddressConverter() );
			dataArrayFromConverterArray( nameAddressConverterArray, nameAddressArray );
		}
		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#fromJDyn( com.fendenor.services.customer.data.NameAddress[], com.jbase.jremote.JDynArray, int)
		 */
		public void fromJDyn( NameAddress[] nameAddressArray, JDynArray jd, int fieldNum ) throws InvalidNestLevelException {
			// Sized from the values in attribute fieldNum. With three values, the caller's array
			// needs slots 0 to 2.
			NameAddressConverter[] nameAddressConverterArray = new NameAddressConverter[jd.getNumberOfValues( fieldNum )];
			JDynUtils.getInstance().getJDynObjectArray( jd, fieldNum, nameAddressConverterArray, new NameAddressConverter() );
			dataArrayFromConverterArray( nameAddressConverterArray, nameAddressArray );
		}
		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#fromJDyn( com.fendenor.services.customer.data.NameAddress[], com.jbase.jremote.JDynArray, int, int)
		 */
		public void fromJDyn( NameAddress[] nameAddressArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
			// The bound getNumberOfSubValues is evaluated again on each pass. Each pass calls the
			// single-object value-level fromJDyn, which throws after setting four parts. With one
			// or more sub-values, the first pass therefore ends in InvalidNestLevelException
			// before any slot of nameAddressArray is written. With zero sub-values the body never
			// runs and the array is returned as given.
			for ( int subValueIndex = 1; subValueIndex <= jd.getNumberOfSubValues( fieldNum, valueNum ); subValueIndex++ ){
				NameAddress nameAddress = new NameAddress();
				fromJDyn( nameAddress, jd, fieldNum, valueNum );
				nameAddressArray[subValueIndex - 1] = nameAddress;
			}
		}
		
		/*
		 * Methods that do the load to a JDyn Array
		 */
		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#toJDyn()
		 */
		public JDynArray toJDyn() throws InvalidNestLevelException {
			// Builds a new JDynArray with this converter's parts as attributes 1 to 20, passing
			// the address list whole to attribute 5. The fields are read only and stay as they
			// were.
			JDynArray jd = new JDynArray();
			JDynUtils.getInstance().setValue( jd, NAME1_INDEX, name1 );
			JDynUtils.getInstance().setValue( jd, NAME2_INDEX, name2 );
			JDynUtils.getInstance().setValue( jd, SHORTNAME_INDEX, shortName );
			JDynUtils.getInstance().setValue( jd, STREET_INDEX, street );
			JDynUtils.getInstance().setValue( jd, ADDRESSLIST_INDEX, addressList );
			JDynUtils.getInstance().setValue( jd, TOWNCOUNTRY_INDEX, townCountry );
			JDynUtils.getInstance().setValue( jd, POSTCODE_INDEX, postCode );
			JDynUtils.getInstance().setValue( jd, COUNTRY_INDEX, country );
			JDynUtils.getInstance().setValue( jd, NAMEALIAS_INDEX, nameAlias );
			JDynUtils.getInstance().setValue( jd, ADDRESSCOUNTRY_INDEX, addressCountry );
			JDynUtils.getInstance().setValue( jd, ADDRESSITEM1_INDEX, addressItem1 );
			JDynUtils.getInstance().setValue( jd, ADDRESSITEM2_INDEX, addressItem2 );
			JDynUtils.getInstance().setValue( jd, SALUTATION_INDEX, salutation );
			JDynUtils.getInstance().setValue( jd, ADDRESSTYPE_INDEX, addressType );
			JDynUtils.getInstance().setValue( jd, ADDRESS_INDEX, address );
			JDynUtils.getInstance().setValue( jd, BUILDINGNO_INDEX, buildingNo );
			JDynUtils.getInstance().setValue( jd, BUILDINGNAME_INDEX, buildingName );
			JDynUtils.getInstance().setValue( jd, FLATNO_INDEX, flatNo );
			JDynUtils.getInstance().setValue( jd, POBOXNO_INDEX, poboxNo );
			JDynUtils.getInstance().setValue( jd, COUNTRYSUBDIVISION_INDEX, countrySubdivision );
			return jd;
		}

		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#toJDyn( com.fendenor.services.customer.data.NameAddress)
		 */
		public JDynArray toJDyn( NameAddress nameAddress ) throws InvalidNestLevelException {
			// Each string part passes through JDynUtils.getStringValue before it is stored; the
			// jVar and jVarClient writers do not do this. The address list is passed as an
			// Arrays.asList view of the NameAddress array.
			JDynArray jd = new JDynArray();
			JDynUtils.getInstance().setValue( jd, NAME1_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getName1() ) );
			JDynUtils.getInstance().setValue( jd, NAME2_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getName2() ) );
			JDynUtils.getInstance().setValue( jd, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getShortName() ) );
			JDynUtils.getInstance().setValue( jd, STREET_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getStreet() ) );
			JDynUtils.getInstance().setValue( jd, ADDRESSLIST_INDEX, Arrays.asList( nameAddress.getAddressList() ) );
			JDynUtils.getInstance().setValue( jd, TOWNCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getTownCountry() ) );
			JDynUtils.getInstance().setValue( jd, POSTCODE_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getPostCode() ) );
			JDynUtils.getInstance().setValue( jd, COUNTRY_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getCountry() ) );
			JDynUtils.getInstance().setValue( jd, NAMEALIAS_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getNameAlias() ) );
			JDynUtils.getInstance().setValue( jd, ADDRESSCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getAddressCountry() ) );
			JDynUtils.getInstance().setValue( jd, ADDRESSITEM1_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getAddressItem1() ) );
			JDynUtils.getInstance().setValue( jd, ADDRESSITEM2_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getAddressItem2() ) );
			JDynUtils.getInstance().setValue( jd, SALUTATION_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getSalutation() ) );
			JDynUtils.getInstance().setValue( jd, ADDRESSTYPE_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getAddressType() ) );
			JDynUtils.getInstance().setValue( jd, ADDRESS_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getAddress() ) );
			JDynUtils.getInstance().setValue( jd, BUILDINGNO_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getBuildingNo() ) );
			JDynUtils.getInstance().setValue( jd, BUILDINGNAME_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getBuildingName() ) );
			JDynUtils.getInstance().setValue( jd, FLATNO_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getFlatNo() ) );
			JDynUtils.getInstance().setValue( jd, POBOXNO_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getPoboxNo() ) );
			JDynUtils.getInstance().setValue( jd, COUNTRYSUBDIVISION_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getCountrySubdivision() ) );
			return jd;
		}

		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#toJDyn( com.fendenor.services.customer.data.NameAddress, com.jbase.jremote.JDynArray, int)
		 */
		public void toJDyn( NameAddress nameAddress, JDynArray jd, int fieldNum ) throws InvalidNestLevelException {
			// Writes one address inside attribute fieldNum of the caller's jd, with its parts as
			// values 1 to 20 of that attribute. With fieldNum 2, name1 lands at attribute 2, value
			// 1, and countrySubdivision at attribute 2, value 20. The array overload without a
			// position calls this once per element.
			JDynUtils.getInstance().setValue( jd, fieldNum, NAME1_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getName1() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, NAME2_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getName2() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getShortName() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, STREET_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getStreet() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, ADDRESSLIST_INDEX, Arrays.asList( nameAddress.getAddressList() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, TOWNCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getTownCountry() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, POSTCODE_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getPostCode() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, COUNTRY_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getCountry() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, NAMEALIAS_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getNameAlias() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, ADDRESSCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getAddressCountry() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, ADDRESSITEM1_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getAddressItem1() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, ADDRESSITEM2_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getAddressItem2() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, SALUTATION_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getSalutation() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, ADDRESSTYPE_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getAddressType() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, ADDRESS_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getAddress() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, BUILDINGNO_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getBuildingNo() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, BUILDINGNAME_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getBuildingName() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, FLATNO_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getFlatNo() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, POBOXNO_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getPoboxNo() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, COUNTRYSUBDIVISION_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getCountrySubdivision() ) );
		}
	
		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#toJDyn( com.fendenor.services.customer.data.NameAddress, com.jbase.jremote.JDynArray, int, int)
		 */
		public void toJDyn( NameAddress nameAddress, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException {
			// Writes four parts at sub-value positions inside value valueNum of attribute
			// fieldNum, and then always throws. The caller's jd keeps those four writes when the
			// exception is raised.
			JDynUtils.getInstance().setValue( jd, fieldNum, valueNum, NAME1_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getName1() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, valueNum, NAME2_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getName2() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, valueNum, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getShortName() ) );
			JDynUtils.getInstance().setValue( jd, fieldNum, valueNum, STREET_INDEX, JDynUtils.getInstance().getStringValue( nameAddress.getStreet() ) );
         illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		}

		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#toJDyn( java.util.List)
		 */
		public JDynArray toJDyn( List<NameAddress> nameAddressList ) throws InvalidNestLevelException {
			// Converts each NameAddress to a converter in order, then lets setJDynObjectList lay
			// the converters into the new JDynArray. An empty list returns the JDynArray with
			// nothing set.
			JDynArray jd = new JDynArray();
			List<NameAddressConverter> nameAddressConverterList = new ArrayList<NameAddressConverter>();
			dataListToConverterList( nameAddressList, nameAddressConverterList );
			JDynUtils.getInstance().setJDynObjectList( jd, nameAddressConverterList );
			return jd;
		}
		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#toJDyn( java.util.List, com.jbase.jremote.JDynArray, int)
		 */
		public void toJDyn( List<NameAddress> nameAddressList, JDynArray jd, int fieldNum ) throws InvalidNestLevelException {
			// Same conversion as the list form above, but the converters are written under
			// attribute fieldNum of the caller's jd rather than into a new array.
			List<NameAddressConverter> nameAddressConverterList = new ArrayList<NameAddressConverter>();
			dataListToConverterList( nameAddressList, nameAddressConverterList );
			JDynUtils.getInstance().setJDynObjectList( jd, fieldNum, nameAddressConverterList );
		}
		
		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#toJDyn( java.util.List, com.jbase.jremote.JDynArray, int, int)
		 */
		public void toJDyn( List<NameAddress> nameAddressList, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException {
			// A non-empty list cannot be nested this deep, so it throws before anything is
			// written. An empty list instead inserts an empty string at sub-value 1 of the given
			// value: with fieldNum 4 and valueNum 2, the empty string goes to 4, 2, 1.
			if ( nameAddressList.size() > 0 ){
				illegalNestLevel("Attempt to nest to Objects beyond allowable range");
			} 
			else{
				jd.insert( "", fieldNum, valueNum, 1 );
			}
		}
		
		
		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#toJDyn( com.fendenor.services.customer.data.NameAddress[])
		 */
		public JDynArray toJDyn( NameAddress[] nameAddressArray ) throws InvalidNestLevelException {
			// Address i fills attribute i+1 through the single-address attribute writer. A
			// two-element array gives attributes 1 and 2, each with twenty values, and a
			// zero-length array returns an empty JDynArray.
			JDynArray jd = new JDynArray();
			for (int i = 0; i < nameAddressArray.length; i++) {
				toJDyn( nameAddressArray[i], jd, i+1 );
			}
			return jd;
		}
		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#toJDyn( com.fendenor.services.customer.data.NameAddress[], com.jbase.jremote.JDynArray, int)
		 */
		public void toJDyn( NameAddress[] nameAddressArray, JDynArray jd, int fieldNum ) throws InvalidNestLevelException {
			// Each address occupies value i+1 of fieldNum, written through the list form.
			toJDyn( Arrays.asList( nameAddressArray ), jd, fieldNum );
		}
		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#toJDyn( com.fendenor.services.customer.data.NameAddress[], com.jbase.jremote.JDynArray, int, int)
		 */
		public void toJDyn( NameAddress[] nameAddressArray, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException {
			// Same rule as the list form: any element at all throws, while a zero-length array
			// inserts an empty string at sub-value 1 of fieldNum, valueNum.
			if ( nameAddressArray.length > 0 ){
				illegalNestLevel("Attempt to nest to Objects beyond allowable range");
			} 
			else{
				jd.insert( "", fieldNum, valueNum, 1 );
			}
		}
		/* (non-Javadoc)
		 * @see com.fendenor.services.customer.data.converter.NameAddressConverter#illegalNestLevel( java.lang.String)
		 */
		public void illegalNestLevel( String errorMessage ) throws InvalidNestLevelException {
			// Always throws, so a call to it never returns. The value-level overloads rely on this
			// to stop right after their partial writes.
			throw new InvalidNestLevelException( errorMessage );
		}
		
		/**
		 * Returns a new converter, loaded from the JDynArray through fromJDyn when it is not null.
		 */
		public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
			// The converter this is called on is not changed; the result is always a new
			// converter, loaded through the JDynArray constructor when jd is present.
			if ( jd == null ){
				return new NameAddressConverter();
			}
			return new NameAddressConverter( jd );
		}
	
}
