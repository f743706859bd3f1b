/*
 * Converts account detail records between OAccountDet objects and three positional record formats:
 * jVar, jVarClient and JDynArray. Eleven string fields are bound to fixed positions 1 to 11 by the
 * index constants, and every reader and writer in each format uses the same binding. Single-record
 * methods read or write those positions directly, either on this converter's own fields or on a
 * supplied OAccountDet. List and array methods pass through temporary OAccountDetConverter
 * instances and the dataTo/dataFrom copy helpers, so the utility classes only ever handle
 * converters. The three get methods build one converter from a single record, or an empty one when
 * given null.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.OAccountDet;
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
 * Each instance carries its own mutable copy of the eleven account fields; the no-target from*
 * overloads, the constructors and the setters fill it, and the no-argument to* methods write it
 * out, while the overloads taking an OAccountDet leave these fields untouched.
 */
public class OAccountDetConverter implements JVarObject,JVarClientObject,JDynObject {
    /**
     * Positions 1 to 11 give each field's slot in every format and at every nesting depth;
     * changing one constant moves that field in all reads and writes at once, so data written
     * before such a change would no longer line up.
     */
    final int ACCOUNTNUMBER_INDEX = 1;
    final int COMPANY_INDEX = 2;
    final int CURRENCY_INDEX = 3;
    final int IBAN_INDEX = 4;
    final int CATEGORY_INDEX = 5;
    final int NAME_INDEX = 6;
    final int MNEMONIC_INDEX = 7;
    final int SHORTTITLE_INDEX = 8;
    final int ACCOUNTTYPE_INDEX = 9;
    final int ACCOUNTOFFICER_INDEX = 10;
    final int ACCOUNTSERVICER_INDEX = 11;

    /**
     * Per-instance field values, empty strings after construction; a setter can replace any of
     * them with null, which is then passed straight to the utility setValue calls.
     */
    private String accountNumber;
    private String company;
    private String currency;
    private String iban;
    private String category;
    private String name;
    private String mnemonic;
    private String shortTitle;
    private String accountType;
    private String accountOfficer;
    private String accountServicer;
    

    /**
     * Builds a converter whose eleven fields are all empty strings; the list and array methods
     * create one of these per element as a temporary, and also pass one to the utility readers.
     */
    public OAccountDetConverter(){
        init();
    }

    /**
     * Every constructor calls this before loading anything, so getters on a converter built with
     * the no-argument constructor return "" rather than null, and toJVar, toJVarClient and toJDyn
     * then write empty strings for unset fields.
     */
    private void init () {
       accountNumber ="";
       company ="";
       currency ="";
       iban ="";
       category ="";
       name ="";
       mnemonic ="";
       shortTitle ="";
       accountType ="";
       accountOfficer ="";
       accountServicer ="";
       
    }

    /**
     * Constructor for java
     * @param jv
     *              the j var from which attributes are initialized
     */
    public OAccountDetConverter(jVar jv) throws InvalidNestLevelException {
        // Resets to empty strings, then overwrites all eleven fields from positions 1 to 11 of jv;
        // an InvalidNestLevelException from the read propagates out of the constructor.
        init ();
        fromJVar(jv);
    }

    /**
     * Same two steps as the jVar constructor but read through JVarClientUtils; get(jVarClient)
     * uses this to build one converter per record.
     */
    public OAccountDetConverter(jVarClient jv) throws InvalidNestLevelException {
        init ();
        fromJVarClient(jv);
    }

    /**
     * Same two steps for a JDynArray, read through JDynUtils; get(JDynArray) uses this to build
     * one converter per record.
     */
    public OAccountDetConverter(JDynArray jd) throws InvalidNestLevelException {
        init ();
        fromJDyn(jd);
    }

    /**
     * Getters return the stored reference unchanged: "" until set, otherwise whatever the last
     * setter or from* call stored.
     */
    public String getAccountNumber () {
        return accountNumber;
    }

    public String getCompany () {
        return company;
    }

    public String getCurrency () {
        return currency;
    }

    public String getIban () {
        return iban;
    }

    public String getCategory () {
        return category;
    }

    public String getName () {
        return name;
    }

    public String getMnemonic () {
        return mnemonic;
    }

    public String getShortTitle () {
        return shortTitle;
    }

    public String getAccountType () {
        return accountType;
    }

    public String getAccountOfficer () {
        return accountOfficer;
    }

    public String getAccountServicer () {
        return accountServicer;
    }

    /**
     * Setters store the given reference with no check, so null or any length is accepted here and
     * only matters when the value is later written out.
     */
    public void setAccountNumber (String newAccountNumber) {
    	accountNumber = newAccountNumber;
    }

    public void setCompany (String newCompany) {
    	company = newCompany;
    }

    public void setCurrency (String newCurrency) {
    	currency = newCurrency;
    }

    public void setIban (String newIban) {
    	iban = newIban;
    }

    public void setCategory (String newCategory) {
    	category = newCategory;
    }

    public void setName (String newName) {
    	name = newName;
    }

    public void setMnemonic (String newMnemonic) {
    	mnemonic = newMnemonic;
    }

    public void setShortTitle (String newShortTitle) {
    	shortTitle = newShortTitle;
    }

    public void setAccountType (String newAccountType) {
    	accountType = newAccountType;
    }

    public void setAccountOfficer (String newAccountOfficer) {
    	accountOfficer = newAccountOfficer;
    }

    public void setAccountServicer (String newAccountServicer) {
    	accountServicer = newAccountServicer;
    }

    /**
     * Copies all eleven fields from an OAccountDet into target by getter/setter pairs; it does not
     * use or change this converter, so any instance can serve as the caller. A null source or
     * target throws NullPointerException on the first call.
     */
    public void dataToConverter(OAccountDet source, OAccountDetConverter target) throws InvalidNestLevelException {
	       target.setAccountNumber(source.getAccountNumber()); 
	       target.setCompany(source.getCompany()); 
	       target.setCurrency(source.getCurrency()); 
	       target.setIban(source.getIban()); 
	       target.setCategory(source.getCategory()); 
	       target.setName(source.getName()); 
	       target.setMnemonic(source.getMnemonic()); 
	       target.setShortTitle(source.getShortTitle()); 
	       target.setAccountType(source.getAccountType()); 
	       target.setAccountOfficer(source.getAccountOfficer()); 
	       target.setAccountServicer(source.getAccountServicer()); 
    }

    /**
     * Reverse of dataToConverter, copying all eleven fields from a converter into an OAccountDet;
     * the list and array readers use it to turn library-filled converters into the caller's
     * objects.
     */
    public void dataFromConverter(OAccountDetConverter source, OAccountDet target) throws InvalidNestLevelException {
	       target.setAccountNumber(source.getAccountNumber()); 
	       target.setCompany(source.getCompany()); 
	       target.setCurrency(source.getCurrency()); 
	       target.setIban(source.getIban()); 
	       target.setCategory(source.getCategory()); 
	       target.setName(source.getName()); 
	       target.setMnemonic(source.getMnemonic()); 
	       target.setShortTitle(source.getShortTitle()); 
	       target.setAccountType(source.getAccountType()); 
	       target.setAccountOfficer(source.getAccountOfficer()); 
	       target.setAccountServicer(source.getAccountServicer()); 
    }

    /**
     * Appends one new converter per source element, in source order; targetList is not cleared
     * first, so with two source elements and one existing entry the target ends with three
     * entries.
     */
    public void dataListToConverterList(List<OAccountDet> sourceList, List<OAccountDetConverter> targetList) throws InvalidNestLevelException  {
        for( int i = 0; i < sourceList.size(); i++ )
        {   
            OAccountDetConverter oAccountDetConverter =new OAccountDetConverter(); 
            dataToConverter(sourceList.get(i), oAccountDetConverter);
            targetList.add(oAccountDetConverter); 
        }
    }

    /**
     * Appends one new OAccountDet per converter, in order, without clearing targetList; the list
     * readers call this after the utility class has filled the temporary converter list.
     */
    public void dataListFromConverterList(List<OAccountDetConverter> sourceList, List<OAccountDet> targetList) throws InvalidNestLevelException  {
        for( int i = 0; i < sourceList.size(); i++ )
        {   
            OAccountDet oAccountDet =new OAccountDet(); 
            dataFromConverter(sourceList.get(i), oAccountDet);
            targetList.add(oAccountDet); 
        }
    }

    /**
     * Writes a new converter into targetArray[i] for each i below sourceArray.length; targetArray
     * must be at least that long or an ArrayIndexOutOfBoundsException is thrown, and any further
     * slots are left as they were.
     */
    public void dataArrayToConverterArray(OAccountDet[] sourceArray, OAccountDetConverter[] targetArray) throws InvalidNestLevelException {
        for( int i = 0; i < sourceArray.length; i++ )
        {   
            OAccountDetConverter oAccountDetConverter = new OAccountDetConverter(); 
            dataToConverter(sourceArray[i], oAccountDetConverter);
            targetArray[i] = oAccountDetConverter; 
       } 
    }

    /**
     * Writes a new OAccountDet into targetArray[i] for each converter; the array readers size
     * sourceArray from the record, so the caller's array must be at least as long as that count.
     */
    public void dataArrayFromConverterArray(OAccountDetConverter[] sourceArray, OAccountDet[] targetArray) throws InvalidNestLevelException {
        for( int i = 0; i < sourceArray.length; i++ )
        {   
            OAccountDet oAccountDet = new OAccountDet(); 
            dataFromConverter(sourceArray[i], oAccountDet);
            targetArray[i] = oAccountDet; 
       } 
    }

    /**
     * Loads this converter's own fields from top-level positions 1 to 11 of jv; unlike the
     * jVarClient and JDynArray paths, a new JVarUtils is created on every call instead of using a
     * shared instance.
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                setAccountNumber( utils.getString( jv, ACCOUNTNUMBER_INDEX ) );
                setCompany( utils.getString( jv, COMPANY_INDEX ) );
                setCurrency( utils.getString( jv, CURRENCY_INDEX ) );
                setIban( utils.getString( jv, IBAN_INDEX ) );
                setCategory( utils.getString( jv, CATEGORY_INDEX ) );
                setName( utils.getString( jv, NAME_INDEX ) );
                setMnemonic( utils.getString( jv, MNEMONIC_INDEX ) );
                setShortTitle( utils.getString( jv, SHORTTITLE_INDEX ) );
                setAccountType( utils.getString( jv, ACCOUNTTYPE_INDEX ) );
                setAccountOfficer( utils.getString( jv, ACCOUNTOFFICER_INDEX ) );
                setAccountServicer( utils.getString( jv, ACCOUNTSERVICER_INDEX ) );
    }

    /**
     * Fills the supplied OAccountDet from top-level positions 1 to 11 of jv; this converter's own
     * fields are not read or changed.
     */
    public void fromJVar(OAccountDet oAccountDet, jVar jv) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                oAccountDet.setAccountNumber( utils.getString( jv, ACCOUNTNUMBER_INDEX ) );
                oAccountDet.setCompany( utils.getString( jv, COMPANY_INDEX ) );
                oAccountDet.setCurrency( utils.getString( jv, CURRENCY_INDEX ) );
                oAccountDet.setIban( utils.getString( jv, IBAN_INDEX ) );
                oAccountDet.setCategory( utils.getString( jv, CATEGORY_INDEX ) );
                oAccountDet.setName( utils.getString( jv, NAME_INDEX ) );
                oAccountDet.setMnemonic( utils.getString( jv, MNEMONIC_INDEX ) );
                oAccountDet.setShortTitle( utils.getString( jv, SHORTTITLE_INDEX ) );
                oAccountDet.setAccountType( utils.getString( jv, ACCOUNTTYPE_INDEX ) );
                oAccountDet.setAccountOfficer( utils.getString( jv, ACCOUNTOFFICER_INDEX ) );
                oAccountDet.setAccountServicer( utils.getString( jv, ACCOUNTSERVICER_INDEX ) );
    }

    /**
     * Reads one level down inside field fieldNum: with fieldNum 3 the account number comes from
     * (3, 1) and the currency from (3, 3), so one object occupies the values of a single field.
     */
    public void fromJVar(OAccountDet oAccountDet, jVar jv, int fieldNum) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                oAccountDet.setAccountNumber( utils.getString( jv, fieldNum, ACCOUNTNUMBER_INDEX ) );
                oAccountDet.setCompany( utils.getString( jv, fieldNum, COMPANY_INDEX ) );
                oAccountDet.setCurrency( utils.getString( jv, fieldNum, CURRENCY_INDEX ) );
                oAccountDet.setIban( utils.getString( jv, fieldNum, IBAN_INDEX ) );
                oAccountDet.setCategory( utils.getString( jv, fieldNum, CATEGORY_INDEX ) );
                oAccountDet.setName( utils.getString( jv, fieldNum, NAME_INDEX ) );
                oAccountDet.setMnemonic( utils.getString( jv, fieldNum, MNEMONIC_INDEX ) );
                oAccountDet.setShortTitle( utils.getString( jv, fieldNum, SHORTTITLE_INDEX ) );
                oAccountDet.setAccountType( utils.getString( jv, fieldNum, ACCOUNTTYPE_INDEX ) );
                oAccountDet.setAccountOfficer( utils.getString( jv, fieldNum, ACCOUNTOFFICER_INDEX ) );
                oAccountDet.setAccountServicer( utils.getString( jv, fieldNum, ACCOUNTSERVICER_INDEX ) );
    }

    /**
     * Reads two levels down inside value mvNum of field fieldNum: with fieldNum 2 and mvNum 4 the
     * IBAN comes from (2, 4, 4) and the servicer from (2, 4, 11).
     */
    public void fromJVar(OAccountDet oAccountDet, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                oAccountDet.setAccountNumber( utils.getString( jv, fieldNum, mvNum, ACCOUNTNUMBER_INDEX ) );
                oAccountDet.setCompany( utils.getString( jv, fieldNum, mvNum, COMPANY_INDEX ) );
                oAccountDet.setCurrency( utils.getString( jv, fieldNum, mvNum, CURRENCY_INDEX ) );
                oAccountDet.setIban( utils.getString( jv, fieldNum, mvNum, IBAN_INDEX ) );
                oAccountDet.setCategory( utils.getString( jv, fieldNum, mvNum, CATEGORY_INDEX ) );
                oAccountDet.setName( utils.getString( jv, fieldNum, mvNum, NAME_INDEX ) );
                oAccountDet.setMnemonic( utils.getString( jv, fieldNum, mvNum, MNEMONIC_INDEX ) );
                oAccountDet.setShortTitle( utils.getString( jv, fieldNum, mvNum, SHORTTITLE_INDEX ) );
                oAccountDet.setAccountType( utils.getString( jv, fieldNum, mvNum, ACCOUNTTYPE_INDEX ) );
                oAccountDet.setAccountOfficer( utils.getString( jv, fieldNum, mvNum, ACCOUNTOFFICER_INDEX ) );
                oAccountDet.setAccountServicer( utils.getString( jv, fieldNum, mvNum, ACCOUNTSERVICER_INDEX ) );
    }

    /**
     * Passes an empty temporary list and a fresh converter to getJVarObjectList, then turns
     * whatever converters it added into new OAccountDet objects appended to the caller's list,
     * which is not cleared.
     */
    public void fromJVar(List<OAccountDet> oAccountDetList, jVar jv) throws InvalidNestLevelException {
	        JVarUtils utils = new JVarUtils();
	        List<OAccountDetConverter> oAccountDetConverterList = new ArrayList<OAccountDetConverter>();
	        utils.getJVarObjectList(jv,oAccountDetConverterList,new OAccountDetConverter());  
	        dataListFromConverterList(oAccountDetConverterList, oAccountDetList);
    }
    /**
     * Same as the top-level list reader, but getJVarObjectList is told to read the objects from
     * field fieldNum of jv.
     */
    public void fromJVar(List<OAccountDet> oAccountDetList, jVar jv, int fieldNum) throws InvalidNestLevelException {
	    	JVarUtils utils = new JVarUtils();
	        List<OAccountDetConverter> oAccountDetConverterList = new ArrayList<OAccountDetConverter>();
	        utils.getJVarObjectList(jv,fieldNum,oAccountDetConverterList,new OAccountDetConverter());
	        dataListFromConverterList(oAccountDetConverterList, oAccountDetList);
    }
    /**
     * Sizes the temporary converter array from the number of attributes in jv, lets
     * getJVarObjectArray fill it, and copies index by index; with three attributes slots 0 to 2 of
     * the caller's array are replaced, so it needs at least three slots.
     */
    public void fromJVar(OAccountDet[] oAccountDetArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        OAccountDetConverter[] oAccountDetConverterArray =  new OAccountDetConverter[utils.getNumberOfAttributes(jv)];
        utils.getJVarObjectArray(jv,oAccountDetConverterArray,new OAccountDetConverter());      
        dataArrayFromConverterArray(oAccountDetConverterArray, oAccountDetArray);
    }

    /**
     * Same as the top-level array reader, except the temporary array is sized by the number of
     * values in field fieldNum and filled from that field.
     */
    public void fromJVar(OAccountDet[] oAccountDetArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        OAccountDetConverter[] oAccountDetConverterArray =  new OAccountDetConverter[utils.getNumberOfValues(jv,fieldNum)];
        utils.getJVarObjectArray(jv,fieldNum,oAccountDetConverterArray,new OAccountDetConverter());           
        dataArrayFromConverterArray(oAccountDetConverterArray, oAccountDetArray);
    }
    /**
     * Writes this converter's eleven fields into positions 1 to 11 of a new jVar from jVarFactory
     * and returns it; null fields reach setValue unchanged.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv,ACCOUNTNUMBER_INDEX,accountNumber);
        utils.setValue(jv,COMPANY_INDEX,company);
        utils.setValue(jv,CURRENCY_INDEX,currency);
        utils.setValue(jv,IBAN_INDEX,iban);
        utils.setValue(jv,CATEGORY_INDEX,category);
        utils.setValue(jv,NAME_INDEX,name);
        utils.setValue(jv,MNEMONIC_INDEX,mnemonic);
        utils.setValue(jv,SHORTTITLE_INDEX,shortTitle);
        utils.setValue(jv,ACCOUNTTYPE_INDEX,accountType);
        utils.setValue(jv,ACCOUNTOFFICER_INDEX,accountOfficer);
        utils.setValue(jv,ACCOUNTSERVICER_INDEX,accountServicer);
        		return jv;  
    }

    /**
     * Same layout as toJVar(), but the values come from the supplied OAccountDet rather than from
     * this converter.
     */
    public jVar toJVar(OAccountDet oAccountDet) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv,ACCOUNTNUMBER_INDEX,oAccountDet.getAccountNumber());
        utils.setValue(jv,COMPANY_INDEX,oAccountDet.getCompany());
        utils.setValue(jv,CURRENCY_INDEX,oAccountDet.getCurrency());
        utils.setValue(jv,IBAN_INDEX,oAccountDet.getIban());
        utils.setValue(jv,CATEGORY_INDEX,oAccountDet.getCategory());
        utils.setValue(jv,NAME_INDEX,oAccountDet.getName());
        utils.setValue(jv,MNEMONIC_INDEX,oAccountDet.getMnemonic());
        utils.setValue(jv,SHORTTITLE_INDEX,oAccountDet.getShortTitle());
        utils.setValue(jv,ACCOUNTTYPE_INDEX,oAccountDet.getAccountType());
        utils.setValue(jv,ACCOUNTOFFICER_INDEX,oAccountDet.getAccountOfficer());
        utils.setValue(jv,ACCOUNTSERVICER_INDEX,oAccountDet.getAccountServicer());
        		return jv;  
    }

    /**
     * Element i is copied into a temporary converter and handed to setValue as a whole object at
     * position i+1, so a two-element list fills positions 1 and 2; an empty list returns a new
     * jVar with nothing set. A null element throws NullPointerException in dataToConverter.
     */
    public jVar toJVar(List<OAccountDet> oAccountDetList) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for( int i = 0; i < oAccountDetList.size(); i++ ) {
            OAccountDetConverter oAccountDetConverter =new OAccountDetConverter(); 
            dataToConverter(oAccountDetList.get(i), oAccountDetConverter);  
            utils.setValue(jv,i+1,oAccountDetConverter);
        } 
        return jv; 
    }
    /**
     * Array counterpart of the list writer with the same position rule: element i goes to position
     * i+1 as a temporary converter, and a zero-length array returns an empty jVar.
     */
    public jVar toJVar(OAccountDet[] oAccountDetArray) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for( int i = 0; i < oAccountDetArray.length; i++ ) {
            OAccountDetConverter oAccountDetConverter =new OAccountDetConverter(); 
            dataToConverter(oAccountDetArray[i], oAccountDetConverter);          
            utils.setValue(jv,i+1,oAccountDetConverter);
        } 
        return jv; 
    }

    /**
     * Implements the JVarObject lookup: null yields a converter with all fields empty, anything
     * else a converter loaded from positions 1 to 11 of jv.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
	        if (jv == null){
	        	return new OAccountDetConverter();
	        }
	        else{
	            return new OAccountDetConverter(jv);
	        }
    }

    /**
     * Loads this converter's own fields from positions 1 to 11 of jv; the shared JVarClientUtils
     * instance is fetched again for each field.
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        setAccountNumber( JVarClientUtils.getInstance().getString( jv, ACCOUNTNUMBER_INDEX ) );
        setCompany( JVarClientUtils.getInstance().getString( jv, COMPANY_INDEX ) );
        setCurrency( JVarClientUtils.getInstance().getString( jv, CURRENCY_INDEX ) );
        setIban( JVarClientUtils.getInstance().getString( jv, IBAN_INDEX ) );
        setCategory( JVarClientUtils.getInstance().getString( jv, CATEGORY_INDEX ) );
        setName( JVarClientUtils.getInstance().getString( jv, NAME_INDEX ) );
        setMnemonic( JVarClientUtils.getInstance().getString( jv, MNEMONIC_INDEX ) );
        setShortTitle( JVarClientUtils.getInstance().getString( jv, SHORTTITLE_INDEX ) );
        setAccountType( JVarClientUtils.getInstance().getString( jv, ACCOUNTTYPE_INDEX ) );
        setAccountOfficer( JVarClientUtils.getInstance().getString( jv, ACCOUNTOFFICER_INDEX ) );
        setAccountServicer( JVarClientUtils.getInstance().getString( jv, ACCOUNTSERVICER_INDEX ) );
    }

    /**
     * Fills the supplied OAccountDet from positions 1 to 11 of the jVarClient, leaving this
     * converter unchanged.
     */
    public void fromJVarClient(OAccountDet oAccountDet, jVarClient jv) throws InvalidNestLevelException {
        oAccountDet.setAccountNumber( JVarClientUtils.getInstance().getString( jv, ACCOUNTNUMBER_INDEX ) );
        oAccountDet.setCompany( JVarClientUtils.getInstance().getString( jv, COMPANY_INDEX ) );
        oAccountDet.setCurrency( JVarClientUtils.getInstance().getString( jv, CURRENCY_INDEX ) );
        oAccountDet.setIban( JVarClientUtils.getInstance().getString( jv, IBAN_INDEX ) );
        oAccountDet.setCategory( JVarClientUtils.getInstance().getString( jv, CATEGORY_INDEX ) );
        oAccountDet.setName( JVarClientUtils.getInstance().getString( jv, NAME_INDEX ) );
        oAccountDet.setMnemonic( JVarClientUtils.getInstance().getString( jv, MNEMONIC_INDEX ) );
        oAccountDet.setShortTitle( JVarClientUtils.getInstance().getString( jv, SHORTTITLE_INDEX ) );
        oAccountDet.setAccountType( JVarClientUtils.getInstance().getString( jv, ACCOUNTTYPE_INDEX ) );
        oAccountDet.setAccountOfficer( JVarClientUtils.getInstance().getString( jv, ACCOUNTOFFICER_INDEX ) );
        oAccountDet.setAccountServicer( JVarClientUtils.getInstance().getString( jv, ACCOUNTSERVICER_INDEX ) );
    }

    /**
     * Reads inside field fieldNum, so field index i comes from (fieldNum, i); with fieldNum 5 the
     * name comes from (5, 6).
     */
    public void fromJVarClient(OAccountDet oAccountDet, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        oAccountDet.setAccountNumber( JVarClientUtils.getInstance().getString( jv, fieldNum, ACCOUNTNUMBER_INDEX ) );
        oAccountDet.setCompany( JVarClientUtils.getInstance().getString( jv, fieldNum, COMPANY_INDEX ) );
        oAccountDet.setCurrency( JVarClientUtils.getInstance().getString( jv, fieldNum, CURRENCY_INDEX ) );
        oAccountDet.setIban( JVarClientUtils.getInstance().getString( jv, fieldNum, IBAN_INDEX ) );
        oAccountDet.setCategory( JVarClientUtils.getInstance().getString( jv, fieldNum, CATEGORY_INDEX ) );
        oAccountDet.setName( JVarClientUtils.getInstance().getString( jv, fieldNum, NAME_INDEX ) );
        oAccountDet.setMnemonic( JVarClientUtils.getInstance().getString( jv, fieldNum, MNEMONIC_INDEX ) );
        oAccountDet.setShortTitle( JVarClientUtils.getInstance().getString( jv, fieldNum, SHORTTITLE_INDEX ) );
        oAccountDet.setAccountType( JVarClientUtils.getInstance().getString( jv, fieldNum, ACCOUNTTYPE_INDEX ) );
        oAccountDet.setAccountOfficer( JVarClientUtils.getInstance().getString( jv, fieldNum, ACCOUNTOFFICER_INDEX ) );
        oAccountDet.setAccountServicer( JVarClientUtils.getInstance().getString( jv, fieldNum, ACCOUNTSERVICER_INDEX ) );
    }

    /**
     * Reads inside value mvNum of field fieldNum; with fieldNum 1 and mvNum 2 the mnemonic comes
     * from (1, 2, 7).
     */
    public void fromJVarClient(OAccountDet oAccountDet, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        oAccountDet.setAccountNumber( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, ACCOUNTNUMBER_INDEX ) );
        oAccountDet.setCompany( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, COMPANY_INDEX ) );
        oAccountDet.setCurrency( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, CURRENCY_INDEX ) );
        oAccountDet.setIban( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, IBAN_INDEX ) );
        oAccountDet.setCategory( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, CATEGORY_INDEX ) );
        oAccountDet.setName( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, NAME_INDEX ) );
        oAccountDet.setMnemonic( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, MNEMONIC_INDEX ) );
        oAccountDet.setShortTitle( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, SHORTTITLE_INDEX ) );
        oAccountDet.setAccountType( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, ACCOUNTTYPE_INDEX ) );
        oAccountDet.setAccountOfficer( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, ACCOUNTOFFICER_INDEX ) );
        oAccountDet.setAccountServicer( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, ACCOUNTSERVICER_INDEX ) );
    }

    /**
     * Fills a temporary converter list through getJVarObjectList with a fresh converter, then
     * appends one new OAccountDet per converter to the caller's list without clearing it.
     */
    public void fromJVarClient(List<OAccountDet> oAccountDetList, jVarClient jv) throws InvalidNestLevelException {
        List<OAccountDetConverter> oAccountDetConverterList = new ArrayList<OAccountDetConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv,oAccountDetConverterList, new OAccountDetConverter());  
        dataListFromConverterList(oAccountDetConverterList, oAccountDetList);
    }

    /**
     * Same as the top-level jVarClient list reader, but reads the objects from field fieldNum.
     */
    public void fromJVarClient(List<OAccountDet> oAccountDetList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        List<OAccountDetConverter> oAccountDetConverterList = new ArrayList<OAccountDetConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv,fieldNum,oAccountDetConverterList, new OAccountDetConverter());  
        dataListFromConverterList(oAccountDetConverterList, oAccountDetList);
    }

    /**
     * Temporary array length is the attribute count of jv; after getJVarObjectArray fills it, each
     * entry is copied into a new OAccountDet at the same index of the caller's array, which must
     * be at least that long.
     */
    public void fromJVarClient(OAccountDet[] oAccountDetArray, jVarClient jv) throws InvalidNestLevelException {
        OAccountDetConverter[] oAccountDetConverterArray =  new OAccountDetConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv,oAccountDetConverterArray, new OAccountDetConverter());          
        dataArrayFromConverterArray(oAccountDetConverterArray, oAccountDetArray);
    }

    /**
     * Temporary array length is the value count of field fieldNum, so the caller's array must hold
     * at least that many slots.
     */
    public void fromJVarClient(OAccountDet[] oAccountDetArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        OAccountDetConverter[] oAccountDetConverterArray =  new OAccountDetConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv,fieldNum,oAccountDetConverterArray, new OAccountDetConverter());                 
        dataArrayFromConverterArray(oAccountDetConverterArray, oAccountDetArray);
    }

    /**
     * Writes this converter's fields into positions 1 to 11 of a new jVarClient from
     * jVarClientFactory and returns it.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv,ACCOUNTNUMBER_INDEX,accountNumber);
        JVarClientUtils.getInstance().setValue(jv,COMPANY_INDEX,company);
        JVarClientUtils.getInstance().setValue(jv,CURRENCY_INDEX,currency);
        JVarClientUtils.getInstance().setValue(jv,IBAN_INDEX,iban);
        JVarClientUtils.getInstance().setValue(jv,CATEGORY_INDEX,category);
        JVarClientUtils.getInstance().setValue(jv,NAME_INDEX,name);
        JVarClientUtils.getInstance().setValue(jv,MNEMONIC_INDEX,mnemonic);
        JVarClientUtils.getInstance().setValue(jv,SHORTTITLE_INDEX,shortTitle);
        JVarClientUtils.getInstance().setValue(jv,ACCOUNTTYPE_INDEX,accountType);
        JVarClientUtils.getInstance().setValue(jv,ACCOUNTOFFICER_INDEX,accountOfficer);
        JVarClientUtils.getInstance().setValue(jv,ACCOUNTSERVICER_INDEX,accountServicer);
        return jv; 
    }

    /**
     * Same layout as toJVarClient(), with values taken from the supplied OAccountDet instead of
     * this converter.
     */
    public jVarClient toJVarClient(OAccountDet oAccountDet) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv,ACCOUNTNUMBER_INDEX,oAccountDet.getAccountNumber());
        JVarClientUtils.getInstance().setValue(jv,COMPANY_INDEX,oAccountDet.getCompany());
        JVarClientUtils.getInstance().setValue(jv,CURRENCY_INDEX,oAccountDet.getCurrency());
        JVarClientUtils.getInstance().setValue(jv,IBAN_INDEX,oAccountDet.getIban());
        JVarClientUtils.getInstance().setValue(jv,CATEGORY_INDEX,oAccountDet.getCategory());
        JVarClientUtils.getInstance().setValue(jv,NAME_INDEX,oAccountDet.getName());
        JVarClientUtils.getInstance().setValue(jv,MNEMONIC_INDEX,oAccountDet.getMnemonic());
        JVarClientUtils.getInstance().setValue(jv,SHORTTITLE_INDEX,oAccountDet.getShortTitle());
        JVarClientUtils.getInstance().setValue(jv,ACCOUNTTYPE_INDEX,oAccountDet.getAccountType());
        JVarClientUtils.getInstance().setValue(jv,ACCOUNTOFFICER_INDEX,oAccountDet.getAccountOfficer());
        JVarClientUtils.getInstance().setValue(jv,ACCOUNTSERVICER_INDEX,oAccountDet.getAccountServicer());
        return jv; 
    }

    /**
     * Each element becomes a temporary converter set as a whole object at position i+1 of a new
     * jVarClient; a three-element list fills positions 1 to 3, and an empty list returns an empty
     * record.
     */
    public jVarClient toJVarClient(List<OAccountDet> oAccountDetList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for( int i = 0; i < oAccountDetList.size(); i++ ) {
            OAccountDetConverter oAccountDetConverter =new OAccountDetConverter(); 
            dataToConverter(oAccountDetList.get(i), oAccountDetConverter);  
            JVarClientUtils.getInstance().setValue(jv,i+1,oAccountDetConverter);
        } 
        return jv; 
    }

    /**
     * Array counterpart of the jVarClient list writer, with element i at position i+1; a null
     * element throws NullPointerException in dataToConverter.
     */
    public jVarClient toJVarClient(OAccountDet[] oAccountDetArray) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for( int i = 0; i < oAccountDetArray.length; i++ ) {
            OAccountDetConverter oAccountDetConverter =new OAccountDetConverter(); 
            dataToConverter(oAccountDetArray[i], oAccountDetConverter);          
            JVarClientUtils.getInstance().setValue(jv,i+1,oAccountDetConverter);
        } 
        return jv; 
    }

    /**
     * Implements the JVarClientObject lookup: null gives an empty converter, otherwise one loaded
     * from the jVarClient.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null){
        	return new OAccountDetConverter();
        }
        else{
            return new OAccountDetConverter(jv);
        }
    }
    /**
     * Loads this converter's own fields from attributes 1 to 11 of the JDynArray through the
     * shared JDynUtils instance.
     */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        setAccountNumber( JDynUtils.getInstance().getString( jd, ACCOUNTNUMBER_INDEX ) );
        setCompany( JDynUtils.getInstance().getString( jd, COMPANY_INDEX ) );
        setCurrency( JDynUtils.getInstance().getString( jd, CURRENCY_INDEX ) );
        setIban( JDynUtils.getInstance().getString( jd, IBAN_INDEX ) );
        setCategory( JDynUtils.getInstance().getString( jd, CATEGORY_INDEX ) );
        setName( JDynUtils.getInstance().getString( jd, NAME_INDEX ) );
        setMnemonic( JDynUtils.getInstance().getString( jd, MNEMONIC_INDEX ) );
        setShortTitle( JDynUtils.getInstance().getString( jd, SHORTTITLE_INDEX ) );
        setAccountType( JDynUtils.getInstance().getString( jd, ACCOUNTTYPE_INDEX ) );
        setAccountOfficer( JDynUtils.getInstance().getString( jd, ACCOUNTOFFICER_INDEX ) );
        setAccountServicer( JDynUtils.getInstance().getString( jd, ACCOUNTSERVICER_INDEX ) );
    }

    /**
     * Fills the supplied OAccountDet from attributes 1 to 11 of jd, leaving this converter
     * unchanged.
     */
    public void fromJDyn(OAccountDet oAccountDet, JDynArray jd) throws InvalidNestLevelException {
        oAccountDet.setAccountNumber( JDynUtils.getInstance().getString( jd, ACCOUNTNUMBER_INDEX ) );
        oAccountDet.setCompany( JDynUtils.getInstance().getString( jd, COMPANY_INDEX ) );
        oAccountDet.setCurrency( JDynUtils.getInstance().getString( jd, CURRENCY_INDEX ) );
        oAccountDet.setIban( JDynUtils.getInstance().getString( jd, IBAN_INDEX ) );
        oAccountDet.setCategory( JDynUtils.getInstance().getString( jd, CATEGORY_INDEX ) );
        oAccountDet.setName( JDynUtils.getInstance().getString( jd, NAME_INDEX ) );
        oAccountDet.setMnemonic( JDynUtils.getInstance().getString( jd, MNEMONIC_INDEX ) );
        oAccountDet.setShortTitle( JDynUtils.getInstance().getString( jd, SHORTTITLE_INDEX ) );
        oAccountDet.setAccountType( JDynUtils.getInstance().getString( jd, ACCOUNTTYPE_INDEX ) );
        oAccountDet.setAccountOfficer( JDynUtils.getInstance().getString( jd, ACCOUNTOFFICER_INDEX ) );
        oAccountDet.setAccountServicer( JDynUtils.getInstance().getString( jd, ACCOUNTSERVICER_INDEX ) );
    }

    /**
     * Reads the values of attribute fieldNum, so field index i comes from (fieldNum, i); with
     * fieldNum 2 the category is value 5 of attribute 2.
     */
    public void fromJDyn(OAccountDet oAccountDet, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        oAccountDet.setAccountNumber( JDynUtils.getInstance().getString( jd, fieldNum, ACCOUNTNUMBER_INDEX ) );
        oAccountDet.setCompany( JDynUtils.getInstance().getString( jd, fieldNum, COMPANY_INDEX ) );
        oAccountDet.setCurrency( JDynUtils.getInstance().getString( jd, fieldNum, CURRENCY_INDEX ) );
        oAccountDet.setIban( JDynUtils.getInstance().getString( jd, fieldNum, IBAN_INDEX ) );
        oAccountDet.setCategory( JDynUtils.getInstance().getString( jd, fieldNum, CATEGORY_INDEX ) );
        oAccountDet.setName( JDynUtils.getInstance().getString( jd, fieldNum, NAME_INDEX ) );
        oAccountDet.setMnemonic( JDynUtils.getInstance().getString( jd, fieldNum, MNEMONIC_INDEX ) );
        oAccountDet.setShortTitle( JDynUtils.getInstance().getString( jd, fieldNum, SHORTTITLE_INDEX ) );
        oAccountDet.setAccountType( JDynUtils.getInstance().getString( jd, fieldNum, ACCOUNTTYPE_INDEX ) );
        oAccountDet.setAccountOfficer( JDynUtils.getInstance().getString( jd, fieldNum, ACCOUNTOFFICER_INDEX ) );
        oAccountDet.setAccountServicer( JDynUtils.getInstance().getString( jd, fieldNum, ACCOUNTSERVICER_INDEX ) );
    }

    /**
     * Reads the subvalues of value valueNum in attribute fieldNum; with fieldNum 3 and valueNum 2
     * the account officer is subvalue 10 of (3, 2).
     */
    public void fromJDyn(OAccountDet oAccountDet, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        oAccountDet.setAccountNumber( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, ACCOUNTNUMBER_INDEX ) );
        oAccountDet.setCompany( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, COMPANY_INDEX ) );
        oAccountDet.setCurrency( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, CURRENCY_INDEX ) );
        oAccountDet.setIban( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, IBAN_INDEX ) );
        oAccountDet.setCategory( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, CATEGORY_INDEX ) );
        oAccountDet.setName( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, NAME_INDEX ) );
        oAccountDet.setMnemonic( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, MNEMONIC_INDEX ) );
        oAccountDet.setShortTitle( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, SHORTTITLE_INDEX ) );
        oAccountDet.setAccountType( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, ACCOUNTTYPE_INDEX ) );
        oAccountDet.setAccountOfficer( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, ACCOUNTOFFICER_INDEX ) );
        oAccountDet.setAccountServicer( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, ACCOUNTSERVICER_INDEX ) );
    }

    /**
     * Fills a temporary converter list from the whole JDynArray through getJDynObjectList, then
     * appends one new OAccountDet per converter to the caller's list, which keeps its earlier
     * entries.
     */
    public void fromJDyn(List<OAccountDet> oAccountDetList, JDynArray jd) throws InvalidNestLevelException {
	        List<OAccountDetConverter> oAccountDetConverterList = new ArrayList<OAccountDetConverter>();
	        JDynUtils.getInstance().getJDynObjectList(jd, oAccountDetConverterList, new OAccountDetConverter());  
	        dataListFromConverterList(oAccountDetConverterList, oAccountDetList);
    }
    /**
     * Same as the top-level JDynArray list reader, but getJDynObjectList reads the objects from
     * attribute fieldNum.
     */
    public void fromJDyn(List<OAccountDet> oAccountDetList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
	        List<OAccountDetConverter> oAccountDetConverterList = new ArrayList<OAccountDetConverter>();
	        JDynUtils.getInstance().getJDynObjectList(jd,fieldNum, oAccountDetConverterList, new OAccountDetConverter());  
	        dataListFromConverterList(oAccountDetConverterList, oAccountDetList);
    }
    /**
     * Passes both fieldNum and valueNum to getJDynObjectList, so the objects are read from inside
     * one value; results are still appended to the caller's list.
     */
    public void fromJDyn(List<OAccountDet> oAccountDetList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        List<OAccountDetConverter> oAccountDetConverterList = new ArrayList<OAccountDetConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd,fieldNum,valueNum, oAccountDetConverterList, new OAccountDetConverter());  
        dataListFromConverterList(oAccountDetConverterList, oAccountDetList);
    }
    /**
     * Sizes the temporary array by jd's attribute count, lets getJDynObjectArray fill it, and
     * copies index by index; the caller's array must be at least that long.
     */
    public void fromJDyn(OAccountDet[] oAccountDetArray, JDynArray jd) throws InvalidNestLevelException {
        OAccountDetConverter[] oAccountDetConverterArray =  new OAccountDetConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd,oAccountDetConverterArray, new OAccountDetConverter());          
        dataArrayFromConverterArray(oAccountDetConverterArray, oAccountDetArray);
    }

    /**
     * Sizes the temporary array by the value count of attribute fieldNum, so a field with four
     * values needs a caller array of at least four slots.
     */
    public void fromJDyn(OAccountDet[] oAccountDetArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        OAccountDetConverter[] oAccountDetConverterArray =  new OAccountDetConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd,fieldNum,oAccountDetConverterArray, new OAccountDetConverter());                 
        dataArrayFromConverterArray(oAccountDetConverterArray, oAccountDetArray);
    }
    public void fromJDyn(OAccountDet[] oAccountDetArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
	        // The subvalues at (fieldNum, valueNum) hold one object, so at most slot 0 of the
	        // caller's array is filled; the array must then hold at least one slot.
	        for( int i =1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum,valueNum)); i++ ) {
	              // With zero subvalues the loop does not run and the array is left as it was;
	              // with seven, Math.min gives 1, so one object is read from subvalues 1 to 11 of
	              // that value.
	              OAccountDet oAccountDet =new OAccountDet(); 
	              fromJDyn(oAccountDet, jd,fieldNum, valueNum);
	              oAccountDetArray[i-1] = oAccountDet; 
	        } 
    }

    /**
     * Writes this converter's raw field strings into attributes 1 to 11 of a new JDynArray; unlike
     * the OAccountDet overloads, no getStringValue call is applied first.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd,ACCOUNTNUMBER_INDEX,accountNumber);
        JDynUtils.getInstance().setValue(jd,COMPANY_INDEX,company);
        JDynUtils.getInstance().setValue(jd,CURRENCY_INDEX,currency);
        JDynUtils.getInstance().setValue(jd,IBAN_INDEX,iban);
        JDynUtils.getInstance().setValue(jd,CATEGORY_INDEX,category);
        JDynUtils.getInstance().setValue(jd,NAME_INDEX,name);
        JDynUtils.getInstance().setValue(jd,MNEMONIC_INDEX,mnemonic);
        JDynUtils.getInstance().setValue(jd,SHORTTITLE_INDEX,shortTitle);
        JDynUtils.getInstance().setValue(jd,ACCOUNTTYPE_INDEX,accountType);
        JDynUtils.getInstance().setValue(jd,ACCOUNTOFFICER_INDEX,accountOfficer);
        JDynUtils.getInstance().setValue(jd,ACCOUNTSERVICER_INDEX,accountServicer);
        return jd;
    }

    /**
     * Each value from the OAccountDet is passed through getStringValue before setValue stores it
     * in attributes 1 to 11 of a new JDynArray.
     */
    public JDynArray toJDyn(OAccountDet oAccountDet) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getAccountNumber()));
        JDynUtils.getInstance().setValue(jd, COMPANY_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getCompany()));
        JDynUtils.getInstance().setValue(jd, CURRENCY_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getCurrency()));
        JDynUtils.getInstance().setValue(jd, IBAN_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getIban()));
        JDynUtils.getInstance().setValue(jd, CATEGORY_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getCategory()));
        JDynUtils.getInstance().setValue(jd, NAME_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getName()));
        JDynUtils.getInstance().setValue(jd, MNEMONIC_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getMnemonic()));
        JDynUtils.getInstance().setValue(jd, SHORTTITLE_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getShortTitle()));
        JDynUtils.getInstance().setValue(jd, ACCOUNTTYPE_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getAccountType()));
        JDynUtils.getInstance().setValue(jd, ACCOUNTOFFICER_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getAccountOfficer()));
        JDynUtils.getInstance().setValue(jd, ACCOUNTSERVICER_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getAccountServicer()));
        return jd; 
    }

    /**
     * Writes into the caller's jd at (fieldNum, i) for field index i, replacing whatever those
     * values held; the array writer calls this with fieldNum i+1, so each element takes one
     * attribute.
     */
    public void toJDyn(OAccountDet oAccountDet, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTNUMBER_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getAccountNumber()));
        JDynUtils.getInstance().setValue(jd, fieldNum, COMPANY_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getCompany()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CURRENCY_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getCurrency()));
        JDynUtils.getInstance().setValue(jd, fieldNum, IBAN_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getIban()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CATEGORY_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getCategory()));
        JDynUtils.getInstance().setValue(jd, fieldNum, NAME_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, MNEMONIC_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getMnemonic()));
        JDynUtils.getInstance().setValue(jd, fieldNum, SHORTTITLE_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getShortTitle()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTTYPE_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getAccountType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTOFFICER_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getAccountOfficer()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTSERVICER_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getAccountServicer()));
    }

    /**
     * Writes into subvalues (fieldNum, valueNum, i); the array writer that takes fieldNum calls
     * this with valueNum i+1, so each element takes one value of that attribute.
     */
    public void toJDyn(OAccountDet oAccountDet, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTNUMBER_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getAccountNumber()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMPANY_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getCompany()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CURRENCY_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getCurrency()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, IBAN_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getIban()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CATEGORY_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getCategory()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NAME_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MNEMONIC_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getMnemonic()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SHORTTITLE_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getShortTitle()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTTYPE_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getAccountType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTOFFICER_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getAccountOfficer()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTSERVICER_INDEX,JDynUtils.getInstance().getStringValue(oAccountDet.getAccountServicer()));
    }

    /**
     * Copies the list into temporary converters in order and lets setJDynObjectList lay them out
     * in a new JDynArray; an empty list yields an empty JDynArray.
     */
    public JDynArray toJDyn(List<OAccountDet> oAccountDetList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        List<OAccountDetConverter> oAccountDetConverterList = new ArrayList<OAccountDetConverter>(); 
        dataListToConverterList(oAccountDetList, oAccountDetConverterList);  
        JDynUtils.getInstance().setJDynObjectList(jd,oAccountDetConverterList);
        return jd; 
    }

    /**
     * Same conversion as the top-level list writer, but setJDynObjectList writes the converters
     * into attribute fieldNum of the caller's jd.
     */
    public void toJDyn(List<OAccountDet> oAccountDetList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<OAccountDetConverter> oAccountDetConverterList = new ArrayList<OAccountDetConverter>(); 
        dataListToConverterList(oAccountDetList, oAccountDetConverterList);  
        JDynUtils.getInstance().setJDynObjectList(jd,fieldNum, oAccountDetConverterList);
    }
    /**
     * An element written at (fieldNum, valueNum) already needs subvalues 1 to 11 for its own
     * fields, so a list there has no level left. Any non-empty list throws
     * InvalidNestLevelException, and an empty list only inserts "" at subvalue 1 of that value.
     */
    public void toJDyn(List<OAccountDet> oAccountDetList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
	    	if(oAccountDetList.size() > 0){
	        	illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	        }
	    	else{
	    		jd.insert("",fieldNum, valueNum, 1);
	    	}    
    }
    /**
     * Unlike the list writer, this places elements itself: element i fills attribute i+1 with its
     * fields as values 1 to 11, so a two-element array occupies (1, 1) to (1, 11) and (2, 1) to
     * (2, 11).
     */
    public JDynArray toJDyn(OAccountDet[] oAccountDetArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        for( int i = 0; i < oAccountDetArray.length; i++ ) {
             toJDyn(oAccountDetArray[i],jd, i+1); 
        } 
        return jd; 
    }

    /**
     * Element i fills value i+1 of attribute fieldNum with its fields as subvalues; with fieldNum
     * 4 and three elements, values 1 to 3 of attribute 4 each get subvalues 1 to 11.
     */
    public void toJDyn(OAccountDet[] oAccountDetArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        for( int i = 0; i < oAccountDetArray.length; i++ ) {
             toJDyn(oAccountDetArray[i],jd,fieldNum,i+1); 
        } 
    }
    /**
     * Same rule as the list form at this depth: a non-empty array throws
     * InvalidNestLevelException, and a zero-length array only inserts "" at subvalue 1 of
     * (fieldNum, valueNum).
     */
    public void toJDyn(OAccountDet[] oAccountDetArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
	    	if(oAccountDetArray.length > 0){
	        	illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	        }
	    	else{
	    		jd.insert("",fieldNum, valueNum, 1);
	    	}
    }

    /**
     * Always throws, with the given message; it is declared void, so the two deepest JDynArray
     * writers call it as a statement inside their if branch.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException{
       throw new InvalidNestLevelException(errorMessage); 
    }

    /**
     * Implements the JDynObject lookup: null yields a converter with every field empty, otherwise
     * one loaded from attributes 1 to 11 of jd.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
	        if (jd == null){
	        	return new OAccountDetConverter();
	        }
	        else{
	            return new OAccountDetConverter(jd);
	        }
    }
}
