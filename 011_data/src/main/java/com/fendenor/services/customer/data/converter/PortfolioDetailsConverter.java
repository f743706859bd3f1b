package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.PortfolioDetails;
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
 * PortfolioDetailsConverter
 * converter to convert the fields of PortfolioDetails to jVar, jVarClient
 * and JDynArray objects and vice versa.
 * 
 */
public class PortfolioDetailsConverter implements JVarObject, JVarClientObject, JDynObject{
	
	/* VARIANT POSITION MAPPINGS */
	final int ACCTPORTFOLIONO_INDEX = 1; 
	final int ACCOUNTTYPE_INDEX = 2; 
	final int JOINTOWNER_INDEX = 3; 
	final int JOINTOWNRELCODE_INDEX = 4;
	final int ACCPORTFOLIOCCY_INDEX = 5; 
	final int ACCBALANCE_INDEX = 6; 
	final int ACCEXCHRATE_INDEX = 7; 
	final int ACCREPORTINGCCY_INDEX = 8; 
	final int ACCBALINREPCCY_INDEX = 9;
	
	/* VARIABLES */
	private String acctPortfolioNo;
	private String accountType;
	private String jointOwner;
	private String jointOwnRelCode;
	private String accPortfolioCcy;
	private String accBalance;
	private String accExchRate;
	private String accReportingCcy;
	private String accBalInRepCcy;
	
	/**
	 * Initializes instance variables
	 */
	public PortfolioDetailsConverter() {
		 init();
	}
	
	/**
	 * Initialize variables
	 */
	private void init(){
		// Every field starts as an empty string, so a converter built with the no-argument
		// constructor, or from a null source through get, never returns null from its getters. A
		// setter can still store null afterwards.
		acctPortfolioNo = ""; 
		accountType = ""; 
		jointOwner = ""; 
		jointOwnRelCode = ""; 
		accPortfolioCcy = ""; 
		accBalance = ""; 
		accExchRate = ""; 
		accReportingCcy = ""; 
		accBalInRepCcy = ""; 
	}
	
	/**
	 * Constructor which reads the values from JVar into instance
	 * variables
	 * @param jVarObj
	 * @throws InvalidNestLevelException
	 */
	public PortfolioDetailsConverter(jVar jVarObj) throws InvalidNestLevelException{
		// init runs first so the fields have their empty-string defaults before fromJVar
		// overwrites each of the nine positions.
		init();
		fromJVar(jVarObj);       
	}

	/**
	 * Constructor which reads the values from jVarClient into instance
	 * variables
	 * @param jVarClientObj
	 * @throws InvalidNestLevelException
	 */
	public PortfolioDetailsConverter(jVarClient jVarClientObj) throws InvalidNestLevelException{
		// Defaults are set before fromJVarClient overwrites each field.
		init();
		fromJVarClient(jVarClientObj);
	}
	
	/**
	 * Constructor which reads the values from JDynArray into instance
	 * variables
	 * @param jdProperties
	 */
	public PortfolioDetailsConverter(JDynArray jdProperties) throws InvalidNestLevelException{
		// Defaults are set before fromJDyn overwrites each field.
		init();
		fromJDyn(jdProperties);
	}
	
	
	/**
	 * Return the instance variable
	 * @return acctPortfolioNo
	 */
	public String getAcctPortfolioNo() {
		return acctPortfolioNo;
	}

	/**
	 * Return the instance variable
	 * @return accountType
	 */
	public String getAccountType() {
		return accountType;
	}

	/**
	 * Return the instance variable
	 * @return jointOwner
	 */
	public String getJointOwner() {
		return jointOwner;
	}

	/**
	 * Return the instance variable
	 * @return jointOwnRelCode
	 */
	public String getJointOwnRelCode() {
		return jointOwnRelCode;
	}

	/**
	 * Return the instance variable
	 * @return accPortfolioCcy
	 */
	public String getAccPortfolioCcy() {
		return accPortfolioCcy;
	}

	/**
	 * Return the instance variable
	 * @return accBalance
	 */
	public String getAccBalance() {
		return accBalance;
	}

	/**
	 * Return the instance variable
	 * @return accExchRate
	 */
	public String getAccExchRate() {
		return accExchRate;
	}

	/**
	 * Return the instance variable
	 * @return accReportingCcy
	 */
	public String getAccReportingCcy() {
		return accReportingCcy;
	}

	/**
	 * Return the instance variable
	 * @return accBalInRepCcy
	 */
	public String getAccBalInRepCcy() {
		return accBalInRepCcy;
	}

	/**
	 * @param newAcctPortfolioNo the acctPortfolioNo to set
	 */
	public void setAcctPortfolioNo(String newAcctPortfolioNo) {
		acctPortfolioNo = newAcctPortfolioNo;
	}
	
	/**
	 * @param newAccountType the accountType to set
	 */
	public void setAccountType(String newAccountType) {
		accountType = newAccountType;
	}
	
	/**
	 * @param newJointOwner the jointOwner to set
	 */	
	public void setJointOwner(String newJointOwner) {
		jointOwner = newJointOwner;
	}
	
	/**
	 * @param newJointOwnRelCode the jointOwnRelCode to set
	 */
	public void setJointOwnRelCode(String newJointOwnRelCode) {
		jointOwnRelCode = newJointOwnRelCode;
	}
	
	/**
	 * @param newAccPortfolioCcy the accPortfolioCcy to set
	 */
	public void setAccPortfolioCcy(String newAccPortfolioCcy) {
		accPortfolioCcy = newAccPortfolioCcy;
	}
	
	/**
	 * @param newAccBalance the accBalance to set
	 */	
	public void setAccBalance(String newAccBalance) {
		accBalance = newAccBalance;
	}
	
	/**
	 * @param newAccExchRate the accExchRate to set
	 */
	public void setAccExchRate(String newAccExchRate) {
		accExchRate = newAccExchRate;
	}
	
	/**
	 * @param newAccReportingCcy the accReportingCcy to set
	 */
	public void setAccReportingCcy(String newAccReportingCcy) {
		accReportingCcy = newAccReportingCcy;
	}
	
	/**
	 * @param newAccBalInRepCcy the accBalInRepCcy to set
	 */
	public void setAccBalInRepCcy(String newAccBalInRepCcy) {
		accBalInRepCcy = newAccBalInRepCcy;
	}
	
//********* PORTFOLIO DETAILS MODEL TO CONVERTER CLASS ************
	
	/**
	 * Convenience method which converts the model object into
	 * an converter.
	 * @param portfolioDetailsValue
	 * @param portfolioDetailsConverterValue
	 * @throws InvalidNestLevelException
	 */
	public void dataToConverter(PortfolioDetails portfolioDetailsValue, 
								PortfolioDetailsConverter portfolioDetailsConverterValue)
								throws InvalidNestLevelException {

		// All nine fields are copied across by their getters, so the target converter's previous
		// values are fully replaced. Any null the model returns is copied as it is.
		portfolioDetailsConverterValue.setAcctPortfolioNo(portfolioDetailsValue.getAcctPortfolioNo());
		portfolioDetailsConverterValue.setAccountType(portfolioDetailsValue.getAccountType());
		portfolioDetailsConverterValue.setJointOwner(portfolioDetailsValue.getJointOwner());
		portfolioDetailsConverterValue.setJointOwnRelCode(portfolioDetailsValue.getJointOwnRelCode());
		portfolioDetailsConverterValue.setAccPortfolioCcy(portfolioDetailsValue.getAccPortfolioCcy());
		portfolioDetailsConverterValue.setAccBalance(portfolioDetailsValue.getAccBalance());
		portfolioDetailsConverterValue.setAccExchRate(portfolioDetailsValue.getAccExchRate());
		portfolioDetailsConverterValue.setAccReportingCcy(portfolioDetailsValue.getAccReportingCcy());
		portfolioDetailsConverterValue.setAccBalInRepCcy(portfolioDetailsValue.getAccBalInRepCcy());
	}
	
	/**
	 * Convenience method which converts the converter object into
	 * an model.
	 * @param portfolioDetailsConverterValue 
	 * @param portfolioDetailsValue
	 * @throws InvalidNestLevelException
	 */
	public void dataFromConverter(PortfolioDetailsConverter portfolioDetailsConverterValue, 
								  PortfolioDetails portfolioDetailsValue)
								  throws InvalidNestLevelException {

		// All nine fields are copied back into the model. This is the reverse of dataToConverter
		// and must list the same fields, or a round trip will drop one.
		portfolioDetailsValue.setAcctPortfolioNo(portfolioDetailsConverterValue.getAcctPortfolioNo());
		portfolioDetailsValue.setAccountType(portfolioDetailsConverterValue.getAccountType());
		portfolioDetailsValue.setJointOwner(portfolioDetailsConverterValue.getJointOwner());
		portfolioDetailsValue.setJointOwnRelCode(portfolioDetailsConverterValue.getJointOwnRelCode());
		portfolioDetailsValue.setAccPortfolioCcy(portfolioDetailsConverterValue.getAccPortfolioCcy());
		portfolioDetailsValue.setAccBalance(portfolioDetailsConverterValue.getAccBalance());
		portfolioDetailsValue.setAccExchRate(portfolioDetailsConverterValue.getAccExchRate());
		portfolioDetailsValue.setAccReportingCcy(portfolioDetailsConverterValue.getAccReportingCcy());
		portfolioDetailsValue.setAccBalInRepCcy(portfolioDetailsConverterValue.getAccBalInRepCcy());
	}
	
	/**
	 * Convenience method which converts the model object list into
	 * an converter list.
	 * @param portfolioDetailsListValue
	 * @param portfolioDetailsConverterListValue
	 * @throws InvalidNestLevelException
	 */
	public void dataListToConverterList(List<PortfolioDetails> portfolioDetailsListValue, 
										List<PortfolioDetailsConverter> portfolioDetailsConverterListValue) 
										throws InvalidNestLevelException {
        
		PortfolioDetailsConverter portfolioDetailsConverterValue;
		// A new converter is created for each element and appended. The target list is never
		// cleared, so calling this twice with one list doubles its entries.
		for (int i=0 ; i < portfolioDetailsListValue.size(); i++) {
			portfolioDetailsConverterValue = new PortfolioDetailsConverter();
			dataToConverter(portfolioDetailsListValue.get(i),portfolioDetailsConverterValue);
			portfolioDetailsConverterListValue.add(portfolioDetailsConverterValue);
		}
	}
	
	/**
	 * Convenience method which converts the converter object list into
	 * an model list.
	 * @param portfolioDetailsConverterListValue 
	 * @param portfolioDetailsListValue
	 * @throws InvalidNestLevelException
	 */
	public void dataListFromConverterList(List<PortfolioDetailsConverter> portfolioDetailsConverterListValue,
										  List<PortfolioDetails> portfolioDetailsListValue) 
										  throws InvalidNestLevelException {

		PortfolioDetails portfolioDetailsValue;
		// A new model is created for each converter and appended to the target list, which is not
		// cleared first.
		for (int i=0 ; i < portfolioDetailsConverterListValue.size(); i++) {
			portfolioDetailsValue = new PortfolioDetails();
			dataFromConverter(portfolioDetailsConverterListValue.get(i),portfolioDetailsValue);
			portfolioDetailsListValue.add(portfolioDetailsValue);
		}
	}
	
	/**
	 * Convenience method which converts the model object array into
	 * an converter array.
	 * @param portfolioDetailsArrayValue
	 * @param portfolioDetailsConverterArrayValue
	 * @throws InvalidNestLevelException
	 */
	public void dataArrayToConverterArray(PortfolioDetails[] portfolioDetailsArrayValue, 
										  PortfolioDetailsConverter[] portfolioDetailsConverterArrayValue) 
										  throws InvalidNestLevelException {
        
		PortfolioDetailsConverter portfolioDetailsConverterValue;
		// Index i of the source is written to index i of the target, so the target array must be
		// at least as long as the source. Slots past the source length are left as they were.
		for (int i=0 ; i < portfolioDetailsArrayValue.length; i++) {
			portfolioDetailsConverterValue = new PortfolioDetailsConverter();
			dataToConverter(portfolioDetailsArrayValue[i],portfolioDetailsConverterValue);
			portfolioDetailsConverterArrayValue[i] = portfolioDetailsConverterValue;
		}
	}
	
	/**
	 * Convenience method which converts the converter object array into
	 * an model array.
	 * @param portfolioDetailsConverterArrayValue 
	 * @param portfolioDetailsArrayValue
	 * @throws InvalidNestLevelException
	 */
	public void dataArrayFromConverterArray(PortfolioDetailsConverter[] portfolioDetailsConverterArrayValue,
										    PortfolioDetails[] portfolioDetailsArrayValue) 
										    throws InvalidNestLevelException {

		PortfolioDetails portfolioDetailsValue;
		// Index i is copied to index i, so the target must be at least as long as the source. This
		// requirement is what the sizing in the fromJVar, fromJVarClient and fromJDyn array
		// readers depends on.
		for (int i=0 ; i < portfolioDetailsConverterArrayValue.length; i++) {
			portfolioDetailsValue = new PortfolioDetails();
			dataFromConverter(portfolioDetailsConverterArrayValue[i],portfolioDetailsValue);
			portfolioDetailsArrayValue[i] = portfolioDetailsValue;
		}
	}
	
//******************** JVAR OPERATIONS ************************
	
	/**
	 * Initializes instance variables from jVar object.
	 * @param  jVarObj
	 */
	public void fromJVar(jVar jVarObj) throws InvalidNestLevelException {
		
		// A new JVarUtils is created on each call, and the fields are read from top-level
		// positions 1 to 9 of jVarObj.
		JVarUtils jVarUtilsObj = new JVarUtils();
		
		setAcctPortfolioNo(jVarUtilsObj.getString(jVarObj, ACCTPORTFOLIONO_INDEX)); 
		setAccountType(jVarUtilsObj.getString(jVarObj, ACCOUNTTYPE_INDEX)); 
		setJointOwner(jVarUtilsObj.getString(jVarObj, JOINTOWNER_INDEX)); 
		setJointOwnRelCode(jVarUtilsObj.getString(jVarObj, JOINTOWNRELCODE_INDEX));
		setAccPortfolioCcy(jVarUtilsObj.getString(jVarObj, ACCPORTFOLIOCCY_INDEX)); 
		setAccBalance(jVarUtilsObj.getString(jVarObj, ACCBALANCE_INDEX)); 
		setAccExchRate(jVarUtilsObj.getString(jVarObj, ACCEXCHRATE_INDEX)); 
		setAccReportingCcy(jVarUtilsObj.getString(jVarObj, ACCREPORTINGCCY_INDEX)); 
		setAccBalInRepCcy(jVarUtilsObj.getString(jVarObj, ACCBALINREPCCY_INDEX)); 
	}

	/**
	 * Convenience method to initialize model directly from JVar object
	 * @param portfolioDetailsObj
	 * @param jVarObj
	 */
	public void fromJVar(PortfolioDetails portfolioDetailsObj, jVar jVarObj) throws InvalidNestLevelException {
		
		JVarUtils jVarUtilsObj = new JVarUtils();
		
		portfolioDetailsObj.setAcctPortfolioNo(jVarUtilsObj.getString(jVarObj, ACCTPORTFOLIONO_INDEX)); 
		portfolioDetailsObj.setAccountType(jVarUtilsObj.getString(jVarObj, ACCOUNTTYPE_INDEX)); 
		portfolioDetailsObj.setJointOwner(jVarUtilsObj.getString(jVarObj, JOINTOWNER_INDEX)); 
		portfolioDetailsObj.setJointOwnRelCode(jVarUtilsObj.getString(jVarObj, JOINTOWNRELCODE_INDEX));
		portfolioDetailsObj.setAccPortfolioCcy(jVarUtilsObj.getString(jVarObj, ACCPORTFOLIOCCY_INDEX)); 
		portfolioDetailsObj.setAccBalance(jVarUtilsObj.getString(jVarObj, ACCBALANCE_INDEX)); 
		portfolioDetailsObj.setAccExchRate(jVarUtilsObj.getString(jVarObj, ACCEXCHRATE_INDEX)); 
		portfolioDetailsObj.setAccReportingCcy(jVarUtilsObj.getString(jVarObj, ACCREPORTINGCCY_INDEX)); 
		portfolioDetailsObj.setAccBalInRepCcy(jVarUtilsObj.getString(jVarObj, ACCBALINREPCCY_INDEX)); 
	}

	/**
	 * Convenience method to initialize model directly from JVar object
	 * but where all attributes are taken from a particular value range
	 * in the JVar object.
	 * @param portfolioDetailsObj
	 * @param jVarObj
	 * @param fieldNum
	 */
	public void fromJVar(PortfolioDetails portfolioDetailsObj, jVar jVarObj, 
						 int fieldNum) throws InvalidNestLevelException {
		
		JVarUtils jVarUtilsObj = new JVarUtils();
		
		// Every field is read from within field fieldNum, using the same field positions as the
		// top-level overload.
		portfolioDetailsObj.setAcctPortfolioNo(
				jVarUtilsObj.getString(jVarObj, fieldNum, ACCTPORTFOLIONO_INDEX)); 
		portfolioDetailsObj.setAccountType(
				jVarUtilsObj.getString(jVarObj, fieldNum, ACCOUNTTYPE_INDEX)); 
		portfolioDetailsObj.setJointOwner(
				jVarUtilsObj.getString(jVarObj, fieldNum, JOINTOWNER_INDEX)); 
		portfolioDetailsObj.setJointOwnRelCode(
				jVarUtilsObj.getString(jVarObj, fieldNum, JOINTOWNRELCODE_INDEX));
		portfolioDetailsObj.setAccPortfolioCcy(
				jVarUtilsObj.getString(jVarObj, fieldNum, ACCPORTFOLIOCCY_INDEX)); 
		portfolioDetailsObj.setAccBalance(
				jVarUtilsObj.getString(jVarObj, fieldNum, ACCBALANCE_INDEX)); 
		portfolioDetailsObj.setAccExchRate(
				jVarUtilsObj.getString(jVarObj, fieldNum, ACCEXCHRATE_INDEX)); 
		portfolioDetailsObj.setAccReportingCcy(
				jVarUtilsObj.getString(jVarObj, fieldNum, ACCREPORTINGCCY_INDEX)); 
		portfolioDetailsObj.setAccBalInRepCcy(
				jVarUtilsObj.getString(jVarObj, fieldNum, ACCBALINREPCCY_INDEX)); 
	}

	/**
	 * Convenience method to initialize model directly from JVar object
	 * but where all attributes are taken from a particular value sub-value
	 * range in the JVar object.
	 * @param portfolioDetailsObj
	 * @param jVarObj
	 * @param fieldNum
	 * @param valueNum
	 */
	public void fromJVar(PortfolioDetails portfolioDetailsObj, jVar jVarObj, 
			 int fieldNum, int valueNum) throws InvalidNestLevelException {
		
		JVarUtils jVarUtilsObj = new JVarUtils();
		
		// Every field is read from within fieldNum/valueNum.
		portfolioDetailsObj.setAcctPortfolioNo(
				jVarUtilsObj.getString(jVarObj, fieldNum, valueNum, ACCTPORTFOLIONO_INDEX)); 
		portfolioDetailsObj.setAccountType(
				jVarUtilsObj.getString(jVarObj, fieldNum, valueNum, ACCOUNTTYPE_INDEX)); 
		portfolioDetailsObj.setJointOwner(
				jVarUtilsObj.getString(jVarObj, fieldNum, valueNum, JOINTOWNER_INDEX)); 
		portfolioDetailsObj.setJointOwnRelCode(
				jVarUtilsObj.getString(jVarObj, fieldNum, valueNum, JOINTOWNRELCODE_INDEX));
		portfolioDetailsObj.setAccPortfolioCcy(
				jVarUtilsObj.getString(jVarObj, fieldNum, valueNum, ACCPORTFOLIOCCY_INDEX)); 
		portfolioDetailsObj.setAccBalance(
				jVarUtilsObj.getString(jVarObj, fieldNum, valueNum, ACCBALANCE_INDEX)); 
		portfolioDetailsObj.setAccExchRate(
				jVarUtilsObj.getString(jVarObj, fieldNum, valueNum, ACCEXCHRATE_INDEX)); 
		portfolioDetailsObj.setAccReportingCcy(
				jVarUtilsObj.getString(jVarObj, fieldNum, valueNum, ACCREPORTINGCCY_INDEX)); 
		portfolioDetailsObj.setAccBalInRepCcy(
				jVarUtilsObj.getString(jVarObj, fieldNum, valueNum, ACCBALINREPCCY_INDEX)); 
	}
	
	/**
	 * Convenience method which will produce a list of model objects
	 * extracted directly from a jVar object. Please note there is no
	 * pre-delineation necessary on the jVar object in this method.
	 * @param portfolioDetailsListObj (List of objects this method will
	 *                                populate)
	 * @param jVarObj                 (Container object holding the data)
	 */
	public void fromJVar(List<PortfolioDetails> portfolioDetailsListObj, jVar jVarObj) 
							   						throws InvalidNestLevelException {
		
		JVarUtils jUtilsObj = new JVarUtils();
		
		List<PortfolioDetailsConverter> portfolioDetailsConverterList = new 
											 ArrayList<PortfolioDetailsConverter>();
		// The fresh converter passed here acts as a prototype whose get(jVar) creates one
		// converter per entry. Those converters are then copied into new model objects, which are
		// appended to the caller's list; the list is added to, not cleared.
		jUtilsObj.getJVarObjectList(jVarObj, 
						   		    portfolioDetailsConverterList, 
						   		    new PortfolioDetailsConverter());
		dataListFromConverterList(portfolioDetailsConverterList, portfolioDetailsListObj);
	}

	/**
	 * Convenience method which will produce a list of model objects
	 * extracted from a single value range in a jVar object.
	 * @param portfolioDetailsListObj (List of objects this method will
	 *                                populate)
	 * @param jVarObj                 (Container object holding the data)
	 * @param fieldNum                   (Single field number to navigate to)
	 */
	public void fromJVar(List<PortfolioDetails> portfolioDetailsListObj, jVar jVarObj, 
							int fieldNum) throws InvalidNestLevelException {
		
		JVarUtils jUtilsObj = new JVarUtils();
		
		List<PortfolioDetailsConverter> portfolioDetailsConverterList = new 
											 ArrayList<PortfolioDetailsConverter>();
		// This works the same way as the overload above, but only the entries under field fieldNum
		// are read. Results are appended to the caller's list.
		jUtilsObj.getJVarObjectList(jVarObj, 
						   		    fieldNum, 
						   		    portfolioDetailsConverterList, 
						   		    new PortfolioDetailsConverter());
		dataListFromConverterList(portfolioDetailsConverterList, portfolioDetailsListObj);
	}
	
	/**
	 * Convenience method which will produce an array of model objects
	 * extracted directly from a jVar object. Please note there is no
	 * pre-delineation necessary on the jVar object in this method.
	 * @param portfolioDetailsArrayObj (Array of objects this method 
	 *                                will populate)
	 * @param jVarObj                 (Container object holding the data)
	 */
	public void fromJVar(PortfolioDetails[] portfolioDetailsArrayObj, jVar jVarObj) 
						   								throws InvalidNestLevelException {
		
		JVarUtils jUtilsObj = new JVarUtils();
		
		// The converter array is sized from the attribute count before it is filled.
		// dataArrayFromConverterArray then writes slot i of the caller's array for every converter
		// slot, so the caller's array must be at least that long or an
		// ArrayIndexOutOfBoundsException is raised partway through, leaving earlier slots already
		// written.
		PortfolioDetailsConverter[] portfolioDetailsConverterList = 
			new PortfolioDetailsConverter[jUtilsObj.getNumberOfAttributes(jVarObj)];
		jUtilsObj.getJVarObjectArray(jVarObj, 
						   		     portfolioDetailsConverterList, 
						   		     new PortfolioDetailsConverter());
		dataArrayFromConverterArray(portfolioDetailsConverterList, portfolioDetailsArrayObj);
	}

	/**
	 * Convenience method which will produce an array of model objects
	 * extracted from a single value range in a jVar object.
	 * @param portfolioDetailsArrayObj (Array of objects this method 
	 *                            will populate)
	 * @param jVarObj             (Container object holding the data)
	 * @param fieldNum               (Single field number to navigate to)
	 */
	public void fromJVar(PortfolioDetails[] portfolioDetailsArrayObj, jVar jVarObj, 
							int fieldNum) throws InvalidNestLevelException {
		
		JVarUtils jUtilsObj = new JVarUtils();
		
		// The size comes from the number of values at fieldNum. The caller's array must be at least
		// that long, because every converter slot is copied into the same index of the caller's
		// array.
		PortfolioDetailsConverter[] portfolioDetailsConverterList = 
						     new PortfolioDetailsConverter[jUtilsObj.getNumberOfValues
						                                              (jVarObj,fieldNum)];
		jUtilsObj.getJVarObjectArray(jVarObj, 
						   		     fieldNum, 
						   		     portfolioDetailsConverterList, 
						   		     new PortfolioDetailsConverter());
		dataArrayFromConverterArray(portfolioDetailsConverterList, portfolioDetailsArrayObj);
	}
	
	/**
	 * Convert instance variables to jVar object.
	 * @return jVarObj
	 */
	public jVar toJVar() throws InvalidNestLevelException {

		JVarUtils jVarUtilsObj = new JVarUtils();
		// The jVar comes from jVarFactory and the fields are written to positions 1 to 9. The
		// layout must match fromJVar, so that reading back the result restores the same values.
		jVar jVarObj = jVarFactory.get();
		
		jVarUtilsObj.setValue(jVarObj, ACCTPORTFOLIONO_INDEX, acctPortfolioNo); 
		jVarUtilsObj.setValue(jVarObj, ACCOUNTTYPE_INDEX, accountType); 
		jVarUtilsObj.setValue(jVarObj, JOINTOWNER_INDEX, jointOwner); 
		jVarUtilsObj.setValue(jVarObj, JOINTOWNRELCODE_INDEX, jointOwnRelCode);
		jVarUtilsObj.setValue(jVarObj, ACCPORTFOLIOCCY_INDEX, accPortfolioCcy); 
		jVarUtilsObj.setValue(jVarObj, ACCBALANCE_INDEX, accBalance); 
		jVarUtilsObj.setValue(jVarObj, ACCEXCHRATE_INDEX, accExchRate); 
		jVarUtilsObj.setValue(jVarObj, ACCREPORTINGCCY_INDEX, accReportingCcy); 
		jVarUtilsObj.setValue(jVarObj, ACCBALINREPCCY_INDEX, accBalInRepCcy); 
		
		return jVarObj;
	}

	/**
	 * Convenience method which will take portfolioDetailsObj and 
	 * convert it to a jVar object.
	 * @param portfolioDetailsObj
	 * @return jVarObj
	 */
	public jVar toJVar(PortfolioDetails portfolioDetailsObj) throws InvalidNestLevelException {
		
		JVarUtils jVarUtilsObj = new JVarUtils();
		// The fields are taken from the model rather than from this converter's own state, so this
		// converter is left unchanged.
		jVar jVarObj = jVarFactory.get();
		
		jVarUtilsObj.setValue(jVarObj, ACCTPORTFOLIONO_INDEX, portfolioDetailsObj.getAcctPortfolioNo()); 
		jVarUtilsObj.setValue(jVarObj, ACCOUNTTYPE_INDEX, portfolioDetailsObj.getAccountType()); 
		jVarUtilsObj.setValue(jVarObj, JOINTOWNER_INDEX, portfolioDetailsObj.getJointOwner()); 
		jVarUtilsObj.setValue(jVarObj, JOINTOWNRELCODE_INDEX, portfolioDetailsObj.getJointOwnRelCode());
		jVarUtilsObj.setValue(jVarObj, ACCPORTFOLIOCCY_INDEX, portfolioDetailsObj.getAccPortfolioCcy()); 
		jVarUtilsObj.setValue(jVarObj, ACCBALANCE_INDEX, portfolioDetailsObj.getAccBalance()); 
		jVarUtilsObj.setValue(jVarObj, ACCEXCHRATE_INDEX, portfolioDetailsObj.getAccExchRate()); 
		jVarUtilsObj.setValue(jVarObj, ACCREPORTINGCCY_INDEX, portfolioDetailsObj.getAccReportingCcy()); 
		jVarUtilsObj.setValue(jVarObj, ACCBALINREPCCY_INDEX, portfolioDetailsObj.getAccBalInRepCcy()); 
		
		return jVarObj;
	}

	/**
	 * Convenience method which will take portfolioDetailsListObj and 
	 * convert each item into a value in a jVar object.
	 * @param portfolioDetailsListObj
	 * @return jVarObj
	 */
	public jVar toJVar(List<PortfolioDetails> portfolioDetailsListObj) throws InvalidNestLevelException {
		
		JVarUtils jVarUtilsObj = new JVarUtils();
		jVar jVarObj = jVarFactory.get();
		PortfolioDetailsConverter portfolioDetailsConverterObj; 
		
		for (int i=0;i<portfolioDetailsListObj.size();i++){
			portfolioDetailsConverterObj = new PortfolioDetailsConverter();
			dataToConverter(portfolioDetailsListObj.get(i),portfolioDetailsConverterObj);
			// Each list element is first copied into its own converter, then stored whole at value
			// position i + 1. For example, the first element goes to position 1 and the fifth to
			// position 5; an empty list yields an empty jVar.
			jVarUtilsObj.setValue(jVarObj, i + 1, portfolioDetailsConverterObj);
		}
		
		return jVarObj;
	}
	
	/**
	 * Convenience method which will take portfolioDetailsArrayObj and 
	 * convert to a jVar object.
	 * @param portfolioDetailsArrayObj
	 * @return jVarObj
	 */
	public jVar toJVar(PortfolioDetails[] portfolioDetailsArrayObj) throws InvalidNestLevelException {
		
		JVarUtils jVarUtilsObj = new JVarUtils();
		jVar jVarObj = jVarFactory.get();
		PortfolioDetailsConverter portfolioDetailsConverterObj; 

		for (int i=0;i<portfolioDetailsArrayObj.length;i++){
			portfolioDetailsConverterObj = new PortfolioDetailsConverter();
			dataToConverter(portfolioDetailsArrayObj[i],portfolioDetailsConverterObj);
			// The array is handled like the list overload: element i is stored at position i + 1,
			// with a new converter built for each element.
			jVarUtilsObj.setValue(jVarObj, i + 1, portfolioDetailsConverterObj);
		}
		
		return jVarObj;
	}
	
	/**
	 * Get method which will return an instance of JVarObject with
	 * variable initialized from the jVar param.
	 * @param jVarObj
	 * @return PortfolioDetailsConverter
	 */
	public JVarObject get(jVar jVarObj) throws InvalidNestLevelException {
		// A null jVar gives a converter whose nine fields are all empty strings rather than
		// failing. This lets the list and array readers turn missing entries into blank models.
		if (jVarObj == null) 
			return new PortfolioDetailsConverter();
		else
			return new PortfolioDetailsConverter(jVarObj);
	}
	
//******************** JVAR CLIENT OPERATIONS ************************
	
	/**
	 * Initializes instance variables from jVarClient object.
	 * @param  jVarClientObj
	 */
	public void fromJVarClient(jVarClient jVarClientObj) throws InvalidNestLevelException {
		
		// The JVarClientUtils instance is fetched again for each field and positions 1 to 9 are
		// read. The layout matches toJVarClient.
		setAcctPortfolioNo(JVarClientUtils.getInstance().getString(jVarClientObj, ACCTPORTFOLIONO_INDEX)); 
		setAccountType(JVarClientUtils.getInstance().getString(jVarClientObj, ACCOUNTTYPE_INDEX)); 
		setJointOwner(JVarClientUtils.getInstance().getString(jVarClientObj, JOINTOWNER_INDEX)); 
		setJointOwnRelCode(JVarClientUtils.getInstance().getString(jVarClientObj, JOINTOWNRELCODE_INDEX));
		setAccPortfolioCcy(JVarClientUtils.getInstance().getString(jVarClientObj, ACCPORTFOLIOCCY_INDEX)); 
		setAccBalance(JVarClientUtils.getInstance().getString(jVarClientObj, ACCBALANCE_INDEX)); 
		setAccExchRate(JVarClientUtils.getInstance().getString(jVarClientObj, ACCEXCHRATE_INDEX)); 
		setAccReportingCcy(JVarClientUtils.getInstance().getString(jVarClientObj, ACCREPORTINGCCY_INDEX)); 
		setAccBalInRepCcy(JVarClientUtils.getInstance().getString(jVarClientObj, ACCBALINREPCCY_INDEX)); 
	}

	/**
	 * Convenience method to initialize model directly from jVarClient object
	 * @param portfolioDetailsObj
	 * @param jVarClientObj
	 */
	public void fromJVarClient(PortfolioDetails portfolioDetailsObj, jVarClient jVarClientObj) throws InvalidNestLevelException {
		
		portfolioDetailsObj.setAcctPortfolioNo(JVarClientUtils.getInstance().getString(jVarClientObj, ACCTPORTFOLIONO_INDEX)); 
		portfolioDetailsObj.setAccountType(JVarClientUtils.getInstance().getString(jVarClientObj, ACCOUNTTYPE_INDEX)); 
		portfolioDetailsObj.setJointOwner(JVarClientUtils.getInstance().getString(jVarClientObj, JOINTOWNER_INDEX)); 
		portfolioDetailsObj.setJointOwnRelCode(JVarClientUtils.getInstance().getString(jVarClientObj, JOINTOWNRELCODE_INDEX));
		portfolioDetailsObj.setAccPortfolioCcy(JVarClientUtils.getInstance().getString(jVarClientObj, ACCPORTFOLIOCCY_INDEX)); 
		portfolioDetailsObj.setAccBalance(JVarClientUtils.getInstance().getString(jVarClientObj, ACCBALANCE_INDEX)); 
		portfolioDetailsObj.setAccExchRate(JVarClientUtils.getInstance().getString(jVarClientObj, ACCEXCHRATE_INDEX)); 
		portfolioDetailsObj.setAccReportingCcy(JVarClientUtils.getInstance().getString(jVarClientObj, ACCREPORTINGCCY_INDEX)); 
		portfolioDetailsObj.setAccBalInRepCcy(JVarClientUtils.getInstance().getString(jVarClientObj, ACCBALINREPCCY_INDEX)); 
	}

	/**
	 * Convenience method to initialize model directly from jVarClient object
	 * but where all attributes are taken from a particular value range
	 * in the jVarClient object.
	 * @param portfolioDetailsObj
	 * @param jVarClientObj
	 * @param fieldNum
	 */
	public void fromJVarClient(PortfolioDetails portfolioDetailsObj, jVarClient jVarClientObj, 
						 int fieldNum) throws InvalidNestLevelException {
		
		// Each field is read from within field fieldNum of the jVarClient object.
		portfolioDetailsObj.setAcctPortfolioNo(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, ACCTPORTFOLIONO_INDEX)); 
		portfolioDetailsObj.setAccountType(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, ACCOUNTTYPE_INDEX)); 
		portfolioDetailsObj.setJointOwner(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, JOINTOWNER_INDEX)); 
		portfolioDetailsObj.setJointOwnRelCode(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, JOINTOWNRELCODE_INDEX));
		portfolioDetailsObj.setAccPortfolioCcy(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, ACCPORTFOLIOCCY_INDEX)); 
		portfolioDetailsObj.setAccBalance(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, ACCBALANCE_INDEX)); 
		portfolioDetailsObj.setAccExchRate(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, ACCEXCHRATE_INDEX)); 
		portfolioDetailsObj.setAccReportingCcy(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, ACCREPORTINGCCY_INDEX)); 
		portfolioDetailsObj.setAccBalInRepCcy(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, ACCBALINREPCCY_INDEX)); 
	}

	/**
	 * Convenience method to initialize model directly from jVarClient object
	 * but where all attributes are taken from a particular value sub-value
	 * range in the jVarClient object.
	 * @param portfolioDetailsObj
	 * @param jVarClientObj
	 * @param fieldNum
	 * @param valueNum
	 */
	public void fromJVarClient(PortfolioDetails portfolioDetailsObj, jVarClient jVarClientObj, 
			 int fieldNum, int valueNum) throws InvalidNestLevelException {
		
		// Each field is read from within fieldNum/valueNum of the jVarClient object.
		portfolioDetailsObj.setAcctPortfolioNo(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, valueNum, ACCTPORTFOLIONO_INDEX)); 
		portfolioDetailsObj.setAccountType(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, valueNum, ACCOUNTTYPE_INDEX)); 
		portfolioDetailsObj.setJointOwner(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, valueNum, JOINTOWNER_INDEX)); 
		portfolioDetailsObj.setJointOwnRelCode(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, valueNum, JOINTOWNRELCODE_INDEX));
		portfolioDetailsObj.setAccPortfolioCcy(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, valueNum, ACCPORTFOLIOCCY_INDEX)); 
		portfolioDetailsObj.setAccBalance(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, valueNum, ACCBALANCE_INDEX)); 
		portfolioDetailsObj.setAccExchRate(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, valueNum, ACCEXCHRATE_INDEX)); 
		portfolioDetailsObj.setAccReportingCcy(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, valueNum, ACCREPORTINGCCY_INDEX)); 
		portfolioDetailsObj.setAccBalInRepCcy(
				JVarClientUtils.getInstance().getString(jVarClientObj, fieldNum, valueNum, ACCBALINREPCCY_INDEX)); 
	}
	
	/**
	 * Convenience method which will produce a list of model objects
	 * extracted directly from a jVarClient object. Please note there is no
	 * pre-delineation necessary on the jVarClient object in this method.
	 * @param portfolioDetailsListObj (List of objects this method will populate)
	 * @param jVarClientObj     (Container object holding the data)
	 */
	public void fromJVarClient(List<PortfolioDetails> portfolioDetailsListObj, jVarClient jVarClientObj) throws InvalidNestLevelException {
		
		List<PortfolioDetailsConverter> portfolioDetailsConverterList = new 
											 ArrayList<PortfolioDetailsConverter>();
		// The fresh converter acts as a prototype whose get(jVarClient) builds each entry. The
		// resulting models are appended to the caller's list without clearing it.
		JVarClientUtils.getInstance().getJVarObjectList(jVarClientObj, 
						   		    portfolioDetailsConverterList, 
						   		    new PortfolioDetailsConverter());
		dataListFromConverterList(portfolioDetailsConverterList,
							  portfolioDetailsListObj);
	}

	/**
	 * Convenience method which will produce a list of model objects
	 * extracted from a single value range in a jVarClient object.
	 * @param portfolioDetailsListObj (List of objects this method will populate)
	 * @param jVarClientObj     (Container object holding the data)
	 * @param fieldNum                   (Single field number to navigate to)
	 */
	public void fromJVarClient(List<PortfolioDetails> portfolioDetailsListObj, jVarClient jVarClientObj,
							int fieldNum) throws InvalidNestLevelException {
		
		List<PortfolioDetailsConverter> portfolioDetailsConverterList = new 
											 ArrayList<PortfolioDetailsConverter>();
		// Only entries under field fieldNum are read. The models are appended to the caller's list.
		JVarClientUtils.getInstance().getJVarObjectList(jVarClientObj, 
						   		     fieldNum, 
						   		     portfolioDetailsConverterList, 
						   		     new PortfolioDetailsConverter());
		dataListFromConverterList(portfolioDetailsConverterList,portfolioDetailsListObj);
	}
	
	/**
	 * Convenience method which will produce an array of model objects
	 * extracted directly from a jVarClient object. Please note there is no
	 * pre-delineation necessary on the jVarClient object in this method.
	 * @param portfolioDetailsArrayObj (Array of objects this method 
	 *                            will populate)
	 * @param jVarClientObj             (Container object holding the data)
	 */
	public void fromJVarClient(PortfolioDetails[] portfolioDetailsArrayObj, jVarClient jVarClientObj) throws InvalidNestLevelException {
		
		// The size comes from the attribute count of the jVarClient object. The caller's array
		// needs at least that many slots for the copy step to succeed.
		PortfolioDetailsConverter[] portfolioDetailsConverterList =
			new PortfolioDetailsConverter[JVarClientUtils.getInstance().
			                              getNumberOfAttributes(jVarClientObj)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClientObj,portfolioDetailsConverterList,
														  new PortfolioDetailsConverter());
		dataArrayFromConverterArray(portfolioDetailsConverterList,
								portfolioDetailsArrayObj);
	}

	/**
	 * Convenience method which will produce an array of model objects
	 * extracted from a single value range in a jVarClient object.
	 * @param portfolioDetailsArrayObj (Array of objects this method 
	 *                            will populate)
	 * @param jVarClientObj             (Container object holding the data)
	 * @param fieldNum               (Single field number to navigate to)
	 */
	public void fromJVarClient(PortfolioDetails[] portfolioDetailsArrayObj, jVarClient jVarClientObj, int fieldNum) throws InvalidNestLevelException {
		
		// The size comes from the value count at fieldNum. The caller's array needs at least that
		// many slots.
		PortfolioDetailsConverter[] portfolioDetailsConverterList = 
						     new PortfolioDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues
						                                              (jVarClientObj,fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClientObj, 
						   		     fieldNum, 
						   		     portfolioDetailsConverterList, 
						   		     new PortfolioDetailsConverter());
		dataArrayFromConverterArray(portfolioDetailsConverterList, portfolioDetailsArrayObj);
	}
	
	/**
	 * Convert instance variables to jVarClient object.
	 * @return jVarClientObj
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
	    
		// The fields are written to positions 1 to 9, matching fromJVarClient.
		jVarClient jVarClientObj = jVarClientFactory.get();
	
		JVarClientUtils.getInstance().setValue(jVarClientObj, ACCTPORTFOLIONO_INDEX, acctPortfolioNo); 
		JVarClientUtils.getInstance().setValue(jVarClientObj, ACCOUNTTYPE_INDEX, accountType); 
		JVarClientUtils.getInstance().setValue(jVarClientObj, JOINTOWNER_INDEX, jointOwner); 
		JVarClientUtils.getInstance().setValue(jVarClientObj, JOINTOWNRELCODE_INDEX, jointOwnRelCode);
		JVarClientUtils.getInstance().setValue(jVarClientObj, ACCPORTFOLIOCCY_INDEX, accPortfolioCcy); 
		JVarClientUtils.getInstance().setValue(jVarClientObj, ACCBALANCE_INDEX, accBalance); 
		JVarClientUtils.getInstance().setValue(jVarClientObj, ACCEXCHRATE_INDEX, accExchRate); 
		JVarClientUtils.getInstance().setValue(jVarClientObj, ACCREPORTINGCCY_INDEX, accReportingCcy); 
		JVarClientUtils.getInstance().setValue(jVarClientObj, ACCBALINREPCCY_INDEX, accBalInRepCcy); 
		
		return jVarClientObj;
	}

	/**
	 * Convenience method which will take portfolioDetailsObj and 
	 * convert it to a jVarClient object.
	 * @param portfolioDetailsObj
	 * @return jVarClientObj
	 */
	public jVarClient toJVarClient(PortfolioDetails portfolioDetailsObj) throws InvalidNestLevelException {
		
		// The model's fields are written directly, and this converter's own fields are not read.
		jVarClient jVarClientObj = jVarClientFactory.get();
		
		JVarClientUtils.getInstance().setValue(jVarClientObj, ACCTPORTFOLIONO_INDEX, portfolioDetailsObj.getAcctPortfolioNo()); 
		JVarClientUtils.getInstance().setValue(jVarClientObj, ACCOUNTTYPE_INDEX, portfolioDetailsObj.getAccountType()); 
		JVarClientUtils.getInstance().setValue(jVarClientObj, JOINTOWNER_INDEX, portfolioDetailsObj.getJointOwner()); 
		JVarClientUtils.getInstance().setValue(jVarClientObj, JOINTOWNRELCODE_INDEX, portfolioDetailsObj.getJointOwnRelCode());
		JVarClientUtils.getInstance().setValue(jVarClientObj, ACCPORTFOLIOCCY_INDEX, portfolioDetailsObj.getAccPortfolioCcy()); 
		JVarClientUtils.getInstance().setValue(jVarClientObj, ACCBALANCE_INDEX, portfolioDetailsObj.getAccBalance()); 
		JVarClientUtils.getInstance().setValue(jVarClientObj, ACCEXCHRATE_INDEX, portfolioDetailsObj.getAccExchRate()); 
		JVarClientUtils.getInstance().setValue(jVarClientObj, ACCREPORTINGCCY_INDEX, portfolioDetailsObj.getAccReportingCcy()); 
		JVarClientUtils.getInstance().setValue(jVarClientObj, ACCBALINREPCCY_INDEX, portfolioDetailsObj.getAccBalInRepCcy()); 
		
		return jVarClientObj;
	}

	/**
	 * Convenience method which will take portfolioDetailsListObj and 
	 * convert each item into a value in a jVarClient object.
	 * @param portfolioDetailsListObj
	 * @return jVarClientObj
	 */
	public jVarClient toJVarClient(List<PortfolioDetails> portfolioDetailsListObj) throws InvalidNestLevelException {
		
		jVarClient jVarClientObj = jVarClientFactory.get();
		PortfolioDetailsConverter portfolioDetailsConverterObj; 
		
		for (int i=0;i<portfolioDetailsListObj.size();i++){
			portfolioDetailsConverterObj = new PortfolioDetailsConverter();
			dataToConverter(portfolioDetailsListObj.get(i),portfolioDetailsConverterObj);
			// Element i is stored at position i + 1 in the jVarClient object. A new converter is
			// built per element so that no field values are shared between positions.
			JVarClientUtils.getInstance().setValue(jVarClientObj, i + 1, portfolioDetailsConverterObj);
		}
		
		return jVarClientObj;
	}
	
	/**
	 * Convenience method which will take portfolioDetailsArrayObj and 
	 * convert to a jVarClient object.
	 * @param portfolioDetailsArrayObj
	 * @return jVarClientObj
	 */
	public jVarClient toJVarClient(PortfolioDetails[] portfolioDetailsArrayObj) throws InvalidNestLevelException {
		
		jVarClient jVarClientObj = jVarClientFactory.get();
		PortfolioDetailsConverter portfolioDetailsConverterObj; 

		for (int i=0;i<portfolioDetailsArrayObj.length;i++){
			portfolioDetailsConverterObj = new PortfolioDetailsConverter();
			dataToConverter(portfolioDetailsArrayObj[i],portfolioDetailsConverterObj);
			// Element i is stored at position i + 1 in the jVarClient object.
			JVarClientUtils.getInstance().setValue(jVarClientObj, i + 1, portfolioDetailsConverterObj);
		}
		
		return jVarClientObj;
	}
	
	/**
	 * Get method which will return an instance of JVarClientObject with
	 * variable initialized from the jVarClient param.
	 * @param jVarClientObj
	 * @return PortfolioDetailsConverter
	 */
	public JVarClientObject get(jVarClient jVarClientObj) throws InvalidNestLevelException {
		// A null jVarClient gives a converter with all fields set to empty strings.
		if (jVarClientObj == null) 
			return new PortfolioDetailsConverter();
		else
			return new PortfolioDetailsConverter(jVarClientObj);
	}	
	
//******************** JDYN OPERATIONS ************************

	
	/**
	 * Initializes instance variables from jDynArray object.
	 * @param  jd
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		
		// Positions 1 to 9 are read into this converter. The layout must stay aligned with
		// toJDyn().
		setAcctPortfolioNo(JDynUtils.getInstance().getString(
				jd, ACCTPORTFOLIONO_INDEX));
		setAccountType(JDynUtils.getInstance().getString(
				jd, ACCOUNTTYPE_INDEX));
		setJointOwner(JDynUtils.getInstance().getString(
				jd, JOINTOWNER_INDEX));
		setJointOwnRelCode(JDynUtils.getInstance().getString(
				jd, JOINTOWNRELCODE_INDEX));
		setAccPortfolioCcy(JDynUtils.getInstance().getString(
				jd, ACCPORTFOLIOCCY_INDEX));
		setAccBalance(JDynUtils.getInstance().getString(
				jd, ACCBALANCE_INDEX));
		setAccExchRate(JDynUtils.getInstance().getString(
				jd, ACCEXCHRATE_INDEX));
		setAccReportingCcy(JDynUtils.getInstance().getString(
				jd, ACCREPORTINGCCY_INDEX));
		setAccBalInRepCcy(JDynUtils.getInstance().getString(
				jd, ACCBALINREPCCY_INDEX));
	}

	/**
	 * Convenience method to initialize model directly from JDynArray object
	 * @param portfolioDetailsObj
	 * @param jd
	 */
	public void fromJDyn(PortfolioDetails portfolioDetailsObj, JDynArray jd) throws InvalidNestLevelException {
		
		portfolioDetailsObj.setAcctPortfolioNo(JDynUtils.getInstance().getString(jd, ACCTPORTFOLIONO_INDEX)); 
		portfolioDetailsObj.setAccountType(JDynUtils.getInstance().getString(jd, ACCOUNTTYPE_INDEX)); 
		portfolioDetailsObj.setJointOwner(JDynUtils.getInstance().getString(jd, JOINTOWNER_INDEX)); 
		portfolioDetailsObj.setJointOwnRelCode(JDynUtils.getInstance().getString(jd, JOINTOWNRELCODE_INDEX));
		portfolioDetailsObj.setAccPortfolioCcy(JDynUtils.getInstance().getString(jd, ACCPORTFOLIOCCY_INDEX)); 
		portfolioDetailsObj.setAccBalance(JDynUtils.getInstance().getString(jd, ACCBALANCE_INDEX)); 
		portfolioDetailsObj.setAccExchRate(JDynUtils.getInstance().getString(jd, ACCEXCHRATE_INDEX)); 
		portfolioDetailsObj.setAccReportingCcy(JDynUtils.getInstance().getString(jd, ACCREPORTINGCCY_INDEX)); 
		portfolioDetailsObj.setAccBalInRepCcy(JDynUtils.getInstance().getString(jd, ACCBALINREPCCY_INDEX)); 
	}

	/**
	 * Convenience method to initialize model directly from JDynArray object
	 * but where all attributes are taken from a particular value range
	 * in the JDynArray.
	 * @param portfolioDetailsObj
	 * @param jd
	 * @param fieldNum
	 */
	public void fromJDyn(PortfolioDetails portfolioDetailsObj, JDynArray jd, 
						 int fieldNum) throws InvalidNestLevelException {
		
		// Each field is read from within field fieldNum, with the field position as the innermost
		// index.
		portfolioDetailsObj.setAcctPortfolioNo(
				JDynUtils.getInstance().getString(jd, fieldNum, ACCTPORTFOLIONO_INDEX)); 
		portfolioDetailsObj.setAccountType(
				JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTTYPE_INDEX)); 
		portfolioDetailsObj.setJointOwner(
				JDynUtils.getInstance().getString(jd, fieldNum, JOINTOWNER_INDEX)); 
		portfolioDetailsObj.setJointOwnRelCode(
				JDynUtils.getInstance().getString(jd, fieldNum, JOINTOWNRELCODE_INDEX));
		portfolioDetailsObj.setAccPortfolioCcy(
				JDynUtils.getInstance().getString(jd, fieldNum, ACCPORTFOLIOCCY_INDEX)); 
		portfolioDetailsObj.setAccBalance(
				JDynUtils.getInstance().getString(jd, fieldNum, ACCBALANCE_INDEX)); 
		portfolioDetailsObj.setAccExchRate(
				JDynUtils.getInstance().getString(jd, fieldNum, ACCEXCHRATE_INDEX)); 
		portfolioDetailsObj.setAccReportingCcy(
				JDynUtils.getInstance().getString(jd, fieldNum, ACCREPORTINGCCY_INDEX)); 
		portfolioDetailsObj.setAccBalInRepCcy(
				JDynUtils.getInstance().getString(jd, fieldNum, ACCBALINREPCCY_INDEX)); 
	}

	/**
	 * Convenience method to initialize model directly from JDynArray object
	 * but where all attributes are taken from a particular value sub-value
	 * range in the JDynArray.
	 * @param portfolioDetailsObj
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 */
	public void fromJDyn(PortfolioDetails portfolioDetailsObj, JDynArray jd, 
			 int fieldNum, int valueNum) throws InvalidNestLevelException {
		
		// Each field is read from within fieldNum/valueNum, with the field position as the innermost
		// index.
		portfolioDetailsObj.setAcctPortfolioNo(
				JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCTPORTFOLIONO_INDEX)); 
		portfolioDetailsObj.setAccountType(
				JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTTYPE_INDEX)); 
		portfolioDetailsObj.setJointOwner(
				JDynUtils.getInstance().getString(jd, fieldNum, valueNum, JOINTOWNER_INDEX)); 
		portfolioDetailsObj.setJointOwnRelCode(
				JDynUtils.getInstance().getString(jd, fieldNum, valueNum, JOINTOWNRELCODE_INDEX));
		portfolioDetailsObj.setAccPortfolioCcy(
				JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCPORTFOLIOCCY_INDEX)); 
		portfolioDetailsObj.setAccBalance(
				JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCBALANCE_INDEX)); 
		portfolioDetailsObj.setAccExchRate(
				JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCEXCHRATE_INDEX)); 
		portfolioDetailsObj.setAccReportingCcy(
				JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCREPORTINGCCY_INDEX)); 
		portfolioDetailsObj.setAccBalInRepCcy(
				JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCBALINREPCCY_INDEX)); 
	}
	
	/**
	 * Convenience method which will produce a list of model objects
	 * extracted directly from a JDynArray object. Please note there is no
	 * pre-delineation necessary on the JDynArray object in this method.
	 * @param portfolioDetailsListObj (List of objects this method will populate)
	 * @param jd     (Container object holding the data)
	 */
	public void fromJDyn(List<PortfolioDetails> portfolioDetailsListObj, JDynArray jd) throws InvalidNestLevelException {
		
		List<PortfolioDetailsConverter> portfolioDetailsConverterList = new 
											 ArrayList<PortfolioDetailsConverter>();
		// The fresh converter acts as a prototype whose get(JDynArray) builds each entry. The
		// resulting models are appended to the caller's list.
		JDynUtils.getInstance().getJDynObjectList(jd, 
						   		    portfolioDetailsConverterList, 
						   		    new PortfolioDetailsConverter());
		dataListFromConverterList(portfolioDetailsConverterList,
							  portfolioDetailsListObj);
	}

	/**
	 * Convenience method which will produce a list of model objects
	 * extracted from a single value range in a JDynArray object.
	 * @param portfolioDetailsListObj (List of objects this method will populate)
	 * @param jd     (Container object holding the data)
	 * @param fieldNum                   (Single field number to navigate to)
	 */
	public void fromJDyn(List<PortfolioDetails> portfolioDetailsListObj, JDynArray jd,
							int fieldNum) throws InvalidNestLevelException {
		
		List<PortfolioDetailsConverter> portfolioDetailsConverterList = new 
											 ArrayList<PortfolioDetailsConverter>();
		// Only entries under field fieldNum are read. The models are appended to the caller's list.
		JDynUtils.getInstance().getJDynObjectList(jd, 
						   		     fieldNum, 
						   		     portfolioDetailsConverterList, 
						   		     new PortfolioDetailsConverter());
		dataListFromConverterList(portfolioDetailsConverterList,portfolioDetailsListObj);
	}
	
	/**
	 * Convenience method which will produce a list of model objects
	 * extracted from a single sub-value range in a JDynArray object.
	 * @param portfolioDetailsListObj (List of objects this method will populate)
	 * @param jd     (Container object holding the data)
	 * @param fieldNum                   (Single field number to navigate to)
	 * @param valueNum                (Single value number to navigate to)
	 */
	public void fromJDyn(List<PortfolioDetails> portfolioDetailsListObj, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {

		List<PortfolioDetailsConverter> portfolioDetailsConverterList = new 
								 ArrayList<PortfolioDetailsConverter>();
		// Only entries under fieldNum/valueNum are read. The models are appended to the caller's
		// list.
		JDynUtils.getInstance().getJDynObjectList(jd, 
		     fieldNum, 
		     valueNum,
		     portfolioDetailsConverterList, 
		     new PortfolioDetailsConverter());
		dataListFromConverterList(portfolioDetailsConverterList,portfolioDetailsListObj);
	}
	
	/**
	 * Convenience method which will produce an array of model objects
	 * extracted directly from a JDynArray object. Please note there is no
	 * pre-delineation necessary on the JDynArray object in this method.
	 * @param portfolioDetailsArrayObj (Array of objects this method 
	 *                            will populate)
	 * @param jd             (Container object holding the data)
	 */
	public void fromJDyn(PortfolioDetails[] portfolioDetailsArrayObj, JDynArray jd) throws InvalidNestLevelException {
		
		// The size comes from the JDynArray's own attribute count. The caller's array needs at
		// least that many slots for the copy into portfolioDetailsArrayObj.
		PortfolioDetailsConverter[] portfolioDetailsConverterList =
			new PortfolioDetailsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd,portfolioDetailsConverterList,
														  new PortfolioDetailsConverter());
		dataArrayFromConverterArray(portfolioDetailsConverterList,
								portfolioDetailsArrayObj);
	}

	/**
	 * Convenience method which will produce an array of model objects
	 * extracted from a single value range in a JDynArray object.
	 * @param portfolioDetailsArrayObj (Array of objects this method 
	 *                            will populate)
	 * @param jd             (Container object holding the data)
	 * @param fieldNum               (Single field number to navigate to)
	 */
	public void fromJDyn(PortfolioDetails[] portfolioDetailsArrayObj, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		
		// The size comes from the JDynArray's value count at fieldNum. The caller's array needs at
		// least that many slots.
		PortfolioDetailsConverter[] portfolioDetailsConverterList = 
						     new PortfolioDetailsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, 
						   		     fieldNum, 
						   		     portfolioDetailsConverterList, 
						   		     new PortfolioDetailsConverter());
		dataArrayFromConverterArray(portfolioDetailsConverterList, portfolioDetailsArrayObj);
	}

	/**
	 * Convenience method which fills an array of model objects from a
	 * single sub-value range in a JDynArray object; that range holds one
	 * element, read from the fieldNum/valueNum position.
	 * @param portfolioDetailsArrayObj (Array of objects this method 
	 *                            will populate)
	 * @param jd             (Container object holding the data)
	 * @param fieldNum               (Single field number to navigate to)
	 * @param valueNum            (Single value number to navigate to)
	 */
	public void fromJDyn(PortfolioDetails[] portfolioDetailsArrayObj, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		
		// The sub-values at fieldNum/valueNum hold the members of one record, so at most one element
		// is read. The target array must then hold at least one slot, or the write below throws
		// ArrayIndexOutOfBoundsException.
		for (int counter = 1; counter <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); counter++){
			PortfolioDetails portfolioDetailsObj = new PortfolioDetails();
			fromJDyn(portfolioDetailsObj, jd, fieldNum, valueNum);
			// The counter starts at 1 to match the 1-based count, so counter - 1 gives the 0-based
			// Java array slot.
			portfolioDetailsArrayObj[counter - 1] = portfolioDetailsObj;
		}
	}
	
	/**
	 * Convert instance variables to JDynArray object.
	 * @return JDynArray
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
	    
		// A new JDynArray is filled from this converter's fields at positions 1 to 9. Empty-string
		// defaults are written as they stand.
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(
				jd, ACCTPORTFOLIONO_INDEX, acctPortfolioNo); 
		JDynUtils.getInstance().setValue(
				jd, ACCOUNTTYPE_INDEX, accountType); 
		JDynUtils.getInstance().setValue(
				jd, JOINTOWNER_INDEX, jointOwner); 
		JDynUtils.getInstance().setValue(
				jd, JOINTOWNRELCODE_INDEX, jointOwnRelCode);
		JDynUtils.getInstance().setValue(
				jd, ACCPORTFOLIOCCY_INDEX, accPortfolioCcy); 
		JDynUtils.getInstance().setValue(
				jd, ACCBALANCE_INDEX, accBalance); 
		JDynUtils.getInstance().setValue(
				jd, ACCEXCHRATE_INDEX, accExchRate); 
		JDynUtils.getInstance().setValue(
				jd, ACCREPORTINGCCY_INDEX, accReportingCcy); 
		JDynUtils.getInstance().setValue(
				jd, ACCBALINREPCCY_INDEX, accBalInRepCcy); 
		
		return jd;
	}

	/**
	 * Convenience method which will take portfolioDetailsObj and 
	 * convert it to a JDynArray object.
	 * @param portfolioDetailsObj
	 * @return JDynArray
	 */
	public JDynArray toJDyn(PortfolioDetails portfolioDetailsObj) throws InvalidNestLevelException {
		
		JDynArray jd = new JDynArray();
		
		// Each model value passes through getStringValue before it is stored, unlike toJDyn(),
		// which stores this converter's fields directly.
		JDynUtils.getInstance().setValue(
				jd, ACCTPORTFOLIONO_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAcctPortfolioNo())); 
		JDynUtils.getInstance().setValue(
				jd, ACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccountType())); 
		JDynUtils.getInstance().setValue(
				jd, JOINTOWNER_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getJointOwner())); 
		JDynUtils.getInstance().setValue(
				jd, JOINTOWNRELCODE_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getJointOwnRelCode()));
		JDynUtils.getInstance().setValue(
				jd, ACCPORTFOLIOCCY_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccPortfolioCcy())); 
		JDynUtils.getInstance().setValue(
				jd, ACCBALANCE_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccBalance())); 
		JDynUtils.getInstance().setValue(
				jd, ACCEXCHRATE_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccExchRate())); 
		JDynUtils.getInstance().setValue(
				jd, ACCREPORTINGCCY_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccReportingCcy())); 
		JDynUtils.getInstance().setValue(
				jd, ACCBALINREPCCY_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccBalInRepCcy())); 
		
		return jd;
	}

	/**
	 * Convenience method which will take portfolioDetailsObj and 
	 * write it into the given value range of a JDynArray object.
	 * @param portfolioDetailsObj
	 * @param jd
	 * @param fieldNum
	 */
	public void toJDyn(PortfolioDetails portfolioDetailsObj, JDynArray jd, 
					   int fieldNum) throws InvalidNestLevelException {
		
		// The model is written into the caller's jd under field fieldNum, changing it in place.
		// Fields already present at other value positions are kept.
		JDynUtils.getInstance().setValue(
				jd, fieldNum, ACCTPORTFOLIONO_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAcctPortfolioNo())); 
		JDynUtils.getInstance().setValue(
				jd, fieldNum, ACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccountType())); 
		JDynUtils.getInstance().setValue(
				jd, fieldNum, JOINTOWNER_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getJointOwner())); 
		JDynUtils.getInstance().setValue(
				jd, fieldNum, JOINTOWNRELCODE_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getJointOwnRelCode()));
		JDynUtils.getInstance().setValue(
				jd, fieldNum, ACCPORTFOLIOCCY_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccPortfolioCcy())); 
		JDynUtils.getInstance().setValue(
				jd, fieldNum, ACCBALANCE_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccBalance())); 
		JDynUtils.getInstance().setValue(
				jd, fieldNum, ACCEXCHRATE_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccExchRate())); 
		JDynUtils.getInstance().setValue(
				jd, fieldNum, ACCREPORTINGCCY_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccReportingCcy())); 
		JDynUtils.getInstance().setValue(
				jd, fieldNum, ACCBALINREPCCY_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccBalInRepCcy())); 
	}

	/**
	 * Convenience method which will take portfolioDetailsObj and 
	 * write it into the given sub-value range of a JDynArray object.
	 * @param portfolioDetailsObj
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 */
	public void toJDyn(PortfolioDetails portfolioDetailsObj, JDynArray jd, 
					   int fieldNum, int valueNum) throws InvalidNestLevelException {
		
		// The model is written into the caller's jd under fieldNum/valueNum, changing it in place.
		JDynUtils.getInstance().setValue(
				jd, fieldNum, valueNum, ACCTPORTFOLIONO_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAcctPortfolioNo())); 
		JDynUtils.getInstance().setValue(
				jd, fieldNum, valueNum, ACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccountType())); 
		JDynUtils.getInstance().setValue(
				jd, fieldNum, valueNum, JOINTOWNER_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getJointOwner())); 
		JDynUtils.getInstance().setValue(
				jd, fieldNum, valueNum, JOINTOWNRELCODE_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getJointOwnRelCode()));
		JDynUtils.getInstance().setValue(
				jd, fieldNum, valueNum, ACCPORTFOLIOCCY_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccPortfolioCcy())); 
		JDynUtils.getInstance().setValue(
				jd, fieldNum, valueNum, ACCBALANCE_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccBalance())); 
		JDynUtils.getInstance().setValue(
				jd, fieldNum, valueNum, ACCEXCHRATE_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccExchRate())); 
		JDynUtils.getInstance().setValue(
				jd, fieldNum, valueNum, ACCREPORTINGCCY_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccReportingCcy())); 
		JDynUtils.getInstance().setValue(
				jd, fieldNum, valueNum, ACCBALINREPCCY_INDEX, JDynUtils.getInstance().getStringValue(
						portfolioDetailsObj.getAccBalInRepCcy())); 
	}

	/**
	 * Convenience method which will take portfolioDetailsListObj and 
	 * convert each item into a value in a JDynArray object.
	 * @param portfolioDetailsListObj
	 * @return JDynArray
	 */
	public JDynArray toJDyn(List<PortfolioDetails> portfolioDetailsListObj) throws InvalidNestLevelException {
		
		JDynArray jd = new JDynArray();
		List<PortfolioDetailsConverter> portfolioDetailsConverterListObj = new 
		ArrayList<PortfolioDetailsConverter>();
		
		// Models are first turned into converters, because setJDynObjectList takes converter
		// objects rather than PortfolioDetails.
		dataListToConverterList(portfolioDetailsListObj, portfolioDetailsConverterListObj);		
		JDynUtils.getInstance().setJDynObjectList(jd, portfolioDetailsConverterListObj);
		
		return jd;
	}

	/**
	 * Convenience method which will take portfolioDetailsListObj and 
	 * write each item into the given value range of a JDynArray object.
	 * @param portfolioDetailsListObj
	 * @param jd
	 * @param fieldNum
	 */
	public void toJDyn(List<PortfolioDetails> portfolioDetailsListObj, JDynArray jd, 
					   int fieldNum) throws InvalidNestLevelException {
		
		List<PortfolioDetailsConverter> portfolioDetailsConverterListObj = new 
		ArrayList<PortfolioDetailsConverter>();
		
		// The list is converted to converters first, then written under field fieldNum of the
		// caller's jd, which is changed in place.
		dataListToConverterList(portfolioDetailsListObj, portfolioDetailsConverterListObj);		
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, portfolioDetailsConverterListObj);
	}

	/**
	 * Nesting a list at sub-value level is not supported: a non-empty list
	 * raises an InvalidNestLevelException, an empty one inserts an empty entry.
	 * @param portfolioDetailsListObj
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 */
	public void toJDyn(List<PortfolioDetails> portfolioDetailsListObj, JDynArray jd, 
			   int fieldNum, int valueNum) throws InvalidNestLevelException {
		
		
		// Only the empty case is accepted here: one blank entry is inserted at fieldNum/valueNum so
		// the position still exists in the dynamic array. Any element at all makes
		// illegalNestLevel throw, and nothing is written to jd.
		if (portfolioDetailsListObj.size() > 0)
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum, 1);
	}
	
	/**
	 * Convenience method which will take portfolioDetailsArrayObj and 
	 * convert to a JDynArray object.
	 * @param portfolioDetailsArrayObj
	 * @return JDynArray
	 */
	public JDynArray toJDyn(PortfolioDetails[] portfolioDetailsArrayObj) throws InvalidNestLevelException {
		
		JDynArray jd = new JDynArray();
		
		// Element i goes to field position i + 1 through the fieldNum overload. A three-element array
		// therefore fills field positions 1, 2 and 3, and an empty array returns an empty
		// JDynArray.
		for (int i=0;i<portfolioDetailsArrayObj.length;i++)
			toJDyn(portfolioDetailsArrayObj[i], jd, i + 1);
		
		return jd;
	}

	/**
	 * Convenience method which will take portfolioDetailsArrayObj and 
	 * write each item into the given value range of a JDynArray object.
	 * @param portfolioDetailsArrayObj
	 * @param jd
	 * @param fieldNum
	 */
	public void toJDyn(PortfolioDetails[] portfolioDetailsArrayObj, JDynArray jd, 
					   int fieldNum) throws InvalidNestLevelException {
		
		// Element i is written at value position i + 1 under the one fieldNum. The 0-based array index
		// becomes a 1-based position, so element 0 lands at 1 and element 2 lands at 3.
		for (int i=0;i<portfolioDetailsArrayObj.length;i++)
			toJDyn(portfolioDetailsArrayObj[i], jd, fieldNum, i + 1);
	}

	/**
	 * Nesting an array at sub-value level is not supported: a non-empty array
	 * raises an InvalidNestLevelException, an empty one inserts an empty entry.
	 * @param portfolioDetailsArrayObj
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 */
	public void toJDyn(PortfolioDetails[] portfolioDetailsArrayObj, JDynArray jd, 
			   int fieldNum, int valueNum) throws InvalidNestLevelException {

		// This mirrors the list overload: an empty array inserts one blank entry at
		// fieldNum/valueNum, and a non-empty array always throws InvalidNestLevelException before jd
		// is touched.
		if (portfolioDetailsArrayObj.length > 0)
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum, 1);
	}
	
	/**
	 * Convenience method which throws an InvalidNestLevelException with the
	 * message passed to illegalNestLevel.
	 * @param msgObj
	 */
	public void illegalNestLevel(String msgObj) throws InvalidNestLevelException {
		// This always throws and never returns normally. Both sub-value nesting overloads depend
		// on that to stop before anything is written.
		throw new InvalidNestLevelException(msgObj);
	}

	/**
	 * Get method which will return an instance of JDynObject with
	 * variable initialized from the JDynArray param.
	 * @param jd
	 * @return PortfolioDetailsConverter
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// A null JDynArray gives a converter with all fields set to empty strings.
		if (jd == null) 
			return new PortfolioDetailsConverter();
		else
			return new PortfolioDetailsConverter(jd);
	}
}
