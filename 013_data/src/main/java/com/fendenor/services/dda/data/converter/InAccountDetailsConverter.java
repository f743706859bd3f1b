/*
 * Converts a four-field account record between the InAccountDetails data object and three
 * positional containers: jVar, jVarClient and JDynArray. Each field has a fixed 1-based position
 * (1 to 4), used the same way for reading and writing in all three formats. The converter keeps
 * its own copy of the four fields, so it can serve as the JVarObject, JVarClientObject and
 * JDynObject element that the list and array helpers work with. Collections are read by filling a
 * temporary list or array of converters through the utility classes and then copying each
 * converter into a new InAccountDetails. They are written by copying each data object into a fresh
 * converter first. Overloads that take fieldNum or valueNum work one or two levels down inside an
 * existing container. Requests that would need a level below that throw InvalidNestLevelException.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.InAccountDetails;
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
 * One instance holds one record's four strings; instances share no state, and the utility objects
 * are obtained anew or through getInstance on every call.
 */
public class InAccountDetailsConverter implements JVarObject, JVarClientObject, JDynObject {
 
  /**
   * All four fields are set to empty strings by init before any constructor reads input, so a
   * blank converter never holds null unless a setter or a read puts it there.
   */
  private String accountCompany;
  private String accountNumber;
  private String bankSpecific;
  private String chekAcClosure;
  
    
    /**
     * These positions define the record layout for every format, for reads and writes alike.
     * Changing one moves that field in all jVar, jVarClient and JDynArray data produced or
     * expected by this class. They are instance finals, not statics, so each converter carries its
     * own copy.
     */
    final int ACCOUNTCOMPANY_INDEX = 1;  
    
    final int ACCOUNTNUMBER_INDEX = 2;  
    
    final int BANKSPECIFIC_INDEX = 3;  
    
    final int CHEKACCLOSURE_INDEX = 4;  
    
    
    /**
     * Runs first in every constructor so the fields start as empty strings; the reading
     * constructors then overwrite them from the container.
     */
    private void init() {
    	
        accountCompany = "";  
        
        accountNumber = "";  
        
        bankSpecific = "";  
        
        chekAcClosure = "";  
        
    }
    
    /**
     * Blank converters made here are what the list and array helpers fill, and what get returns
     * for a null container.
     */
    public InAccountDetailsConverter() {
        init();
    }
    
    /**
     * Fills the fields from top-level positions 1 to 4 of the jVar; any InvalidNestLevelException
     * from fromJVar propagates out of the constructor.
     */
    public InAccountDetailsConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }
    
    /**
     * Same as the jVar constructor but reads through JVarClientUtils.
     */
    public InAccountDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }
    
    /**
     * Same as the jVar constructor but reads through JDynUtils.
     */
    public InAccountDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    public String getAccountCompany() {
        return accountCompany;
    }
    
    public String getAccountNumber() {
        return accountNumber;
    }
    
    public String getBankSpecific() {
        return bankSpecific;
    }
    
    public String getChekAcClosure() {
        return chekAcClosure;
    }
    
    public void setAccountCompany(String newAccountCompany) {
    	accountCompany = newAccountCompany;
    }
    
    public void setAccountNumber(String newAccountNumber) {
    	accountNumber = newAccountNumber;
    }
    
    public void setBankSpecific(String newBankSpecific) {
    	bankSpecific = newBankSpecific;
    }
    
    public void setChekAcClosure(String newChekAcClosure) {
    	chekAcClosure = newChekAcClosure;
    }
    

    
    /**
     * Uses only its arguments and never this instance's fields, so any converter, even a blank
     * one, can run it. Strings are copied by reference, and a null source or target fails with a
     * NullPointerException on the first call.
     */
    public void dataToConverter(InAccountDetails source, InAccountDetailsConverter target) throws InvalidNestLevelException {
        target.setAccountCompany(source.getAccountCompany());
        target.setAccountNumber(source.getAccountNumber());
        target.setBankSpecific(source.getBankSpecific());
        target.setChekAcClosure(source.getChekAcClosure());
    }
    
    /**
     * Mirror of dataToConverter, copying the four strings from a converter into the data object.
     */
    public void dataFromConverter(InAccountDetailsConverter source, InAccountDetails target) throws InvalidNestLevelException {
        target.setAccountCompany(source.getAccountCompany());
        target.setAccountNumber(source.getAccountNumber());
        target.setBankSpecific(source.getBankSpecific());
        target.setChekAcClosure(source.getChekAcClosure());
    }
    
    /**
     * Appends to targetList and never clears it. For example, a target already holding one entry
     * plus a source of two ends with three entries, the new ones in source order.
     */
    public void dataListToConverterList(List<InAccountDetails> sourceList, List<InAccountDetailsConverter> targetList) throws InvalidNestLevelException{
		for( int i=0; i < sourceList.size(); i++ ) {
			InAccountDetailsConverter inAccountDetailsConverter = new InAccountDetailsConverter();
			dataToConverter(sourceList.get(i), inAccountDetailsConverter);
			targetList.add(inAccountDetailsConverter);
		}
	}	
	
	/**
	 * Each source converter becomes a new InAccountDetails appended in order; every collection
	 * reader ends here, so the caller's list keeps whatever it held before.
	 */
	public void dataListFromConverterList(List<InAccountDetailsConverter> sourceList, List<InAccountDetails> targetList) throws InvalidNestLevelException {
		for( int i=0; i < sourceList.size(); i++ ) {
			InAccountDetails inAccountDetails = new InAccountDetails();
			dataFromConverter(sourceList.get(i), inAccountDetails);
			targetList.add(inAccountDetails);
		}
	}	
	
	/**
	 * Slot i of the target mirrors slot i of the source. The target must be at least as long as
	 * the source, or an ArrayIndexOutOfBoundsException is thrown after the earlier slots are
	 * already written; extra target slots are left as they were.
	 */
	public void dataArrayToConverterArray(InAccountDetails[] sourceArray, InAccountDetailsConverter[] targetArray) throws InvalidNestLevelException{
		for( int i=0; i < sourceArray.length; i++ ) {
			InAccountDetailsConverter inAccountDetailsConverter = new InAccountDetailsConverter();
			dataToConverter(sourceArray[i], inAccountDetailsConverter);
			targetArray[i] = inAccountDetailsConverter;
		}
	}	
	
	/**
	 * Same slot-for-slot rule and length precondition as dataArrayToConverterArray, in the other
	 * direction.
	 */
	public void dataArrayFromConverterArray(InAccountDetailsConverter[] sourceArray, InAccountDetails[] targetArray) throws InvalidNestLevelException {
		for( int i=0; i < sourceArray.length; i++ ) {
			InAccountDetails inAccountDetails = new InAccountDetails();
			dataFromConverter(sourceArray[i], inAccountDetails);
			targetArray[i] = inAccountDetails;
		}
	}

    // ------- Methods to get/set JVar Objects --------
    
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        // A new JVarUtils is made on every call; this overload writes the four top-level values
        // into this converter's own fields.
        JVarUtils utils = new JVarUtils();
        setAccountCompany(utils.getString(jv, ACCOUNTCOMPANY_INDEX));
        setAccountNumber(utils.getString(jv, ACCOUNTNUMBER_INDEX));
        setBankSpecific(utils.getString(jv, BANKSPECIFIC_INDEX));
        setChekAcClosure(utils.getString(jv, CHEKACCLOSURE_INDEX));
    }
    
    /**
     * Reads the same positions as fromJVar(jVar) but writes into the supplied data object, leaving
     * this converter unchanged.
     */
    public void fromJVar(InAccountDetails inAccountDetails, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        inAccountDetails.setAccountCompany(utils.getString(jv, ACCOUNTCOMPANY_INDEX));
        inAccountDetails.setAccountNumber(utils.getString(jv, ACCOUNTNUMBER_INDEX));
        inAccountDetails.setBankSpecific(utils.getString(jv, BANKSPECIFIC_INDEX));
        inAccountDetails.setChekAcClosure(utils.getString(jv, CHEKACCLOSURE_INDEX));
    }
    
    /**
     * Reads one level down: the four fields are taken from positions 1 to 4 within field fieldNum,
     * for example (3,1) to (3,4) when fieldNum is 3.
     */
    public void fromJVar(InAccountDetails inAccountDetails, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        inAccountDetails.setAccountCompany(utils.getString(jv, fieldNum, ACCOUNTCOMPANY_INDEX));
        inAccountDetails.setAccountNumber(utils.getString(jv, fieldNum, ACCOUNTNUMBER_INDEX));
        inAccountDetails.setBankSpecific(utils.getString(jv, fieldNum, BANKSPECIFIC_INDEX));
        inAccountDetails.setChekAcClosure(utils.getString(jv, fieldNum, CHEKACCLOSURE_INDEX));
    }
    
    /**
     * Reads two levels down, from positions 1 to 4 under value mvNum of field fieldNum.
     */
    public void fromJVar(InAccountDetails inAccountDetails, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        inAccountDetails.setAccountCompany(utils.getString(jv, fieldNum, mvNum, ACCOUNTCOMPANY_INDEX));
        inAccountDetails.setAccountNumber(utils.getString(jv, fieldNum, mvNum, ACCOUNTNUMBER_INDEX));
        inAccountDetails.setBankSpecific(utils.getString(jv, fieldNum, mvNum, BANKSPECIFIC_INDEX));
        inAccountDetails.setChekAcClosure(utils.getString(jv, fieldNum, mvNum, CHEKACCLOSURE_INDEX));
    }
    
    public void fromJVar(List<InAccountDetails> inAccountDetailsList, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<InAccountDetailsConverter> inAccountDetailsConverterList = new ArrayList<InAccountDetailsConverter>();
        // The utility fills the empty converter list; the blank converter passed with it
        // implements get(jVar), which yields a fresh converter for each record, or an empty one
        // for null.
        utils.getJVarObjectList(jv, inAccountDetailsConverterList, new InAccountDetailsConverter());
		// Results are appended to the caller's list, not substituted for its contents.
		dataListFromConverterList(inAccountDetailsConverterList, inAccountDetailsList);
    }
    
    public void fromJVar(List<InAccountDetails> inAccountDetailsList, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<InAccountDetailsConverter> inAccountDetailsConverterList = new ArrayList<InAccountDetailsConverter>();
        utils.getJVarObjectList(jv, fieldNum, inAccountDetailsConverterList, new InAccountDetailsConverter());
		dataListFromConverterList(inAccountDetailsConverterList, inAccountDetailsList);
    }
    
    public void fromJVar(InAccountDetails[] inAccountDetailsArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
		// The temporary array has one slot per attribute of jv. The caller's array must be at
		// least that long, because dataArrayFromConverterArray copies slot for slot.
		InAccountDetailsConverter[] inAccountDetailsConverterArray = new InAccountDetailsConverter[utils.getNumberOfAttributes(jv)];
        utils.getJVarObjectArray(jv, inAccountDetailsConverterArray, new InAccountDetailsConverter());
		dataArrayFromConverterArray(inAccountDetailsConverterArray, inAccountDetailsArray);
    }
    
    public void fromJVar(InAccountDetails[] inAccountDetailsArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
		// Sized by the number of values in field fieldNum, so the caller's array must have at
		// least that many slots.
		InAccountDetailsConverter[] inAccountDetailsConverterArray = new InAccountDetailsConverter[utils.getNumberOfValues(jv, fieldNum)];
        utils.getJVarObjectArray(jv, fieldNum, inAccountDetailsConverterArray, new InAccountDetailsConverter());
		dataArrayFromConverterArray(inAccountDetailsConverterArray, inAccountDetailsArray);
    }
    
    
    /**
     * Starts from a new jVar from jVarFactory and writes this converter's four fields at positions
     * 1 to 4.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, ACCOUNTCOMPANY_INDEX, accountCompany);
        utils.setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
        utils.setValue(jv, BANKSPECIFIC_INDEX, bankSpecific);
        utils.setValue(jv, CHEKACCLOSURE_INDEX, chekAcClosure);
        return jv;
    }
    
    /**
     * Same layout as toJVar() but takes the values from the given data object, so this converter's
     * own fields are not used.
     */
    public jVar toJVar(InAccountDetails inAccountDetails) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, ACCOUNTCOMPANY_INDEX, inAccountDetails.getAccountCompany());
        utils.setValue(jv, ACCOUNTNUMBER_INDEX, inAccountDetails.getAccountNumber());
        utils.setValue(jv, BANKSPECIFIC_INDEX, inAccountDetails.getBankSpecific());
        utils.setValue(jv, CHEKACCLOSURE_INDEX, inAccountDetails.getChekAcClosure());
        return jv;
    }
    
    public jVar toJVar(List<InAccountDetails> inAccountDetailsList) throws InvalidNestLevelException {
    	JVarUtils utils = new JVarUtils();
    	jVar jv = jVarFactory.get();
    	
    	// Each element is wrapped in a fresh converter and written whole at position i+1, so list
    	// index 0 lands at position 1; a list of three fills positions 1, 2 and 3. An empty list
    	// returns the bare factory jVar.
    	for( int i=0; i < inAccountDetailsList.size(); i++ ) {
			InAccountDetailsConverter inAccountDetailsConverter = new InAccountDetailsConverter();
			dataToConverter(inAccountDetailsList.get(i), inAccountDetailsConverter);
			utils.setValue(jv, i+1, inAccountDetailsConverter);
    	}
    	return jv;
    }
    
    public jVar toJVar(InAccountDetails[] inAccountDetailsArray) throws InvalidNestLevelException {
    	JVarUtils utils = new JVarUtils();
    	jVar jv = jVarFactory.get();
    	
    	// Same as the list overload, with array index i written at position i+1.
    	for( int i=0; i < inAccountDetailsArray.length; i++ ) {
			InAccountDetailsConverter inAccountDetailsConverter = new InAccountDetailsConverter();
			dataToConverter(inAccountDetailsArray[i], inAccountDetailsConverter);
			utils.setValue(jv, i+1, inAccountDetailsConverter);
    	}
    	return jv;
    }
    
    /**
     * Null yields a converter with four empty strings; otherwise the jVar constructor reads the
     * record.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new InAccountDetailsConverter();
        }
        return new InAccountDetailsConverter(jv);
    }
    

    /**
     * Same layout as fromJVar(jVar), but every read goes through JVarClientUtils.getInstance()
     * instead of a new utility object.
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        setAccountCompany(JVarClientUtils.getInstance().getString(jv, ACCOUNTCOMPANY_INDEX));
        setAccountNumber(JVarClientUtils.getInstance().getString(jv, ACCOUNTNUMBER_INDEX));
        setBankSpecific(JVarClientUtils.getInstance().getString(jv, BANKSPECIFIC_INDEX));
        setChekAcClosure(JVarClientUtils.getInstance().getString(jv, CHEKACCLOSURE_INDEX));
    }
    
    public void fromJVarClient(InAccountDetails inAccountDetails, jVarClient jv) throws InvalidNestLevelException {
        inAccountDetails.setAccountCompany(JVarClientUtils.getInstance().getString(jv, ACCOUNTCOMPANY_INDEX));
        inAccountDetails.setAccountNumber(JVarClientUtils.getInstance().getString(jv, ACCOUNTNUMBER_INDEX));
        inAccountDetails.setBankSpecific(JVarClientUtils.getInstance().getString(jv, BANKSPECIFIC_INDEX));
        inAccountDetails.setChekAcClosure(JVarClientUtils.getInstance().getString(jv, CHEKACCLOSURE_INDEX));
    }
    
    /**
     * One level down inside field fieldNum, matching fromJVar(InAccountDetails, jVar, int).
     */
    public void fromJVarClient(InAccountDetails inAccountDetails, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        inAccountDetails.setAccountCompany(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTCOMPANY_INDEX));
        inAccountDetails.setAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTNUMBER_INDEX));
        inAccountDetails.setBankSpecific(JVarClientUtils.getInstance().getString(jv, fieldNum, BANKSPECIFIC_INDEX));
        inAccountDetails.setChekAcClosure(JVarClientUtils.getInstance().getString(jv, fieldNum, CHEKACCLOSURE_INDEX));
    }
    
    /**
     * Two levels down, under value mvNum of field fieldNum.
     */
    public void fromJVarClient(InAccountDetails inAccountDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        inAccountDetails.setAccountCompany(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTCOMPANY_INDEX));
        inAccountDetails.setAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTNUMBER_INDEX));
        inAccountDetails.setBankSpecific(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, BANKSPECIFIC_INDEX));
        inAccountDetails.setChekAcClosure(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CHEKACCLOSURE_INDEX));
    }
    
    public void fromJVarClient(List<InAccountDetails> inAccountDetailsList, jVarClient jv) throws InvalidNestLevelException {
        List<InAccountDetailsConverter> inAccountDetailsConverterList = new ArrayList<InAccountDetailsConverter>();
        // Collects converters through the client utility, then appends their copies to the
        // caller's list.
        JVarClientUtils.getInstance().getJVarObjectList(jv, inAccountDetailsConverterList, new InAccountDetailsConverter());
		dataListFromConverterList(inAccountDetailsConverterList, inAccountDetailsList);
    }
    
    public void fromJVarClient(List<InAccountDetails> inAccountDetailsList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        List<InAccountDetailsConverter> inAccountDetailsConverterList = new ArrayList<InAccountDetailsConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, inAccountDetailsConverterList, new InAccountDetailsConverter());
		dataListFromConverterList(inAccountDetailsConverterList, inAccountDetailsList);
    }
    
    public void fromJVarClient(InAccountDetails[] inAccountDetailsArray, jVarClient jv) throws InvalidNestLevelException {
		// One converter slot per attribute; the caller's array needs at least that many slots.
		InAccountDetailsConverter[] inAccountDetailsConverterArray = new InAccountDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, inAccountDetailsConverterArray, new InAccountDetailsConverter());
		dataArrayFromConverterArray(inAccountDetailsConverterArray, inAccountDetailsArray);
    }
    
    public void fromJVarClient(InAccountDetails[] inAccountDetailsArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		// Sized by the value count of field fieldNum, with the same length precondition on the
		// caller's array.
		InAccountDetailsConverter[] inAccountDetailsConverterArray = new InAccountDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, inAccountDetailsConverterArray, new InAccountDetailsConverter());
		dataArrayFromConverterArray(inAccountDetailsConverterArray, inAccountDetailsArray);
    }
    
    
    /**
     * New jVarClient from jVarClientFactory, filled with this converter's fields at positions 1 to
     * 4.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTCOMPANY_INDEX, accountCompany);
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
        JVarClientUtils.getInstance().setValue(jv, BANKSPECIFIC_INDEX, bankSpecific);
        JVarClientUtils.getInstance().setValue(jv, CHEKACCLOSURE_INDEX, chekAcClosure);
        return jv;
    }
    
    public jVarClient toJVarClient(InAccountDetails inAccountDetails) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTCOMPANY_INDEX, inAccountDetails.getAccountCompany());
        JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, inAccountDetails.getAccountNumber());
        JVarClientUtils.getInstance().setValue(jv, BANKSPECIFIC_INDEX, inAccountDetails.getBankSpecific());
        JVarClientUtils.getInstance().setValue(jv, CHEKACCLOSURE_INDEX, inAccountDetails.getChekAcClosure());
        return jv;
    }
    
	public jVarClient toJVarClient(List<InAccountDetails> inAccountDetailsList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		for( int i=0; i < inAccountDetailsList.size(); i++ ) {
			InAccountDetailsConverter inAccountDetailsConverter = new InAccountDetailsConverter();
			dataToConverter(inAccountDetailsList.get(i), inAccountDetailsConverter);
			// Element i goes to position i+1 as a whole converter, exactly as in toJVar(List).
			JVarClientUtils.getInstance().setValue(jv, i+1, inAccountDetailsConverter);
		}
		return jv;
	}
    
    public jVarClient toJVarClient(InAccountDetails[] inAccountDetailsArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		for( int i=0; i < inAccountDetailsArray.length; i++ ) {
			InAccountDetailsConverter inAccountDetailsConverter = new InAccountDetailsConverter();
			dataToConverter(inAccountDetailsArray[i], inAccountDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, inAccountDetailsConverter);
		}
		return jv;
    }
    
    /**
     * Same null rule as get(jVar), producing a blank converter instead of reading.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new InAccountDetailsConverter();
        }
        return new InAccountDetailsConverter(jv);
    }
    
    
    // --------- Methods to get/set JDyn Objects ----------
    
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        // Reads top-level positions 1 to 4 of the JDynArray into this converter's own fields.
        setAccountCompany(JDynUtils.getInstance().getString(jd, ACCOUNTCOMPANY_INDEX));
        setAccountNumber(JDynUtils.getInstance().getString(jd, ACCOUNTNUMBER_INDEX));
        setBankSpecific(JDynUtils.getInstance().getString(jd, BANKSPECIFIC_INDEX));
        setChekAcClosure(JDynUtils.getInstance().getString(jd, CHEKACCLOSURE_INDEX));
    }
    
    public void fromJDyn(InAccountDetails inAccountDetails, JDynArray jd) throws InvalidNestLevelException {
        inAccountDetails.setAccountCompany(JDynUtils.getInstance().getString(jd, ACCOUNTCOMPANY_INDEX));
        inAccountDetails.setAccountNumber(JDynUtils.getInstance().getString(jd, ACCOUNTNUMBER_INDEX));
        inAccountDetails.setBankSpecific(JDynUtils.getInstance().getString(jd, BANKSPECIFIC_INDEX));
        inAccountDetails.setChekAcClosure(JDynUtils.getInstance().getString(jd, CHEKACCLOSURE_INDEX));
    }
    
    /**
     * One level down: positions 1 to 4 inside field fieldNum.
     */
    public void fromJDyn(InAccountDetails inAccountDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        inAccountDetails.setAccountCompany(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTCOMPANY_INDEX));
        inAccountDetails.setAccountNumber(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTNUMBER_INDEX));
        inAccountDetails.setBankSpecific(JDynUtils.getInstance().getString(jd, fieldNum, BANKSPECIFIC_INDEX));
        inAccountDetails.setChekAcClosure(JDynUtils.getInstance().getString(jd, fieldNum, CHEKACCLOSURE_INDEX));
    }

    /**
     * Two levels down: positions 1 to 4 under value valueNum of field fieldNum.
     */
    public void fromJDyn(InAccountDetails inAccountDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        inAccountDetails.setAccountCompany(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTCOMPANY_INDEX));
        inAccountDetails.setAccountNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTNUMBER_INDEX));
        inAccountDetails.setBankSpecific(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, BANKSPECIFIC_INDEX));
        inAccountDetails.setChekAcClosure(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CHEKACCLOSURE_INDEX));
    }
    
    public void fromJDyn(List<InAccountDetails> inAccountDetailsList, JDynArray jd) throws InvalidNestLevelException {
        List<InAccountDetailsConverter> inAccountDetailsConverterList = new ArrayList<InAccountDetailsConverter>();
        // The blank converter supplies get(JDynArray) for the element type; the filled converters
        // are then appended to the caller's list.
        JDynUtils.getInstance().getJDynObjectList(jd, inAccountDetailsConverterList, new InAccountDetailsConverter());
		dataListFromConverterList(inAccountDetailsConverterList, inAccountDetailsList);
    }
    
    public void fromJDyn(List<InAccountDetails> inAccountDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<InAccountDetailsConverter> inAccountDetailsConverterList = new ArrayList<InAccountDetailsConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, inAccountDetailsConverterList, new InAccountDetailsConverter());
		dataListFromConverterList(inAccountDetailsConverterList, inAccountDetailsList);
    }

    public void fromJDyn(List<InAccountDetails> inAccountDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        List<InAccountDetailsConverter> inAccountDetailsConverterList = new ArrayList<InAccountDetailsConverter>();
        // Unlike the jVar and jVarClient readers, JDyn also offers a list read at the (fieldNum,
        // valueNum) level.
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, inAccountDetailsConverterList, new InAccountDetailsConverter());
		dataListFromConverterList(inAccountDetailsConverterList, inAccountDetailsList);
    }
    
    public void fromJDyn(InAccountDetails[] inAccountDetailsArray, JDynArray jd) throws InvalidNestLevelException {
		// Sized directly from jd.getNumberOfAttributes() rather than through the utility; the
		// caller's array must be at least this long.
		InAccountDetailsConverter[] inAccountDetailsConverterArray = new InAccountDetailsConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, inAccountDetailsConverterArray, new InAccountDetailsConverter());
		dataArrayFromConverterArray(inAccountDetailsConverterArray, inAccountDetailsArray);
    }
    
    public void fromJDyn(InAccountDetails[] inAccountDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// One slot per value in field fieldNum, counted on jd itself.
		InAccountDetailsConverter[] inAccountDetailsConverterArray = new InAccountDetailsConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, inAccountDetailsConverterArray, new InAccountDetailsConverter());
		dataArrayFromConverterArray(inAccountDetailsConverterArray, inAccountDetailsArray);
    }
    
    public void fromJDyn(InAccountDetails[] inAccountDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    	// The subvalues hold one record, so the loop runs at most once and stores at i-1, filling
    	// slot 0.
    	for( int i=1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++ ) {
			InAccountDetails inAccountDetails = new InAccountDetails();
			// The four fields come from subvalue positions 1 to 4 of (fieldNum, valueNum), not
			// from position i. When there are no subvalues the loop does not run, and the caller's
			// array is left unchanged.
			fromJDyn(inAccountDetails, jd, fieldNum, valueNum);
			inAccountDetailsArray[i-1] = inAccountDetails;
		}
    }
    
    
    /**
     * Writes this converter's raw field values at positions 1 to 4 of a new JDynArray.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, ACCOUNTCOMPANY_INDEX, accountCompany);
        JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX, accountNumber);
        JDynUtils.getInstance().setValue(jd, BANKSPECIFIC_INDEX, bankSpecific);
        JDynUtils.getInstance().setValue(jd, CHEKACCLOSURE_INDEX, chekAcClosure);
        return jd;
    }
    
    /**
     * Unlike toJDyn(), each value is passed through getStringValue before it is stored.
     */
    public JDynArray toJDyn(InAccountDetails inAccountDetails) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, ACCOUNTCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(inAccountDetails.getAccountCompany()));
        JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(inAccountDetails.getAccountNumber()));
        JDynUtils.getInstance().setValue(jd, BANKSPECIFIC_INDEX, JDynUtils.getInstance().getStringValue(inAccountDetails.getBankSpecific()));
        JDynUtils.getInstance().setValue(jd, CHEKACCLOSURE_INDEX, JDynUtils.getInstance().getStringValue(inAccountDetails.getChekAcClosure()));
        return jd;
    }
    
    /**
     * Writes the record one level down, at positions 1 to 4 within field fieldNum of the caller's
     * array.
     */
    public void toJDyn(InAccountDetails inAccountDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(inAccountDetails.getAccountCompany()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(inAccountDetails.getAccountNumber()));
        JDynUtils.getInstance().setValue(jd, fieldNum, BANKSPECIFIC_INDEX, JDynUtils.getInstance().getStringValue(inAccountDetails.getBankSpecific()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CHEKACCLOSURE_INDEX, JDynUtils.getInstance().getStringValue(inAccountDetails.getChekAcClosure()));
    }
    
    /**
     * Writes at positions 1 to 4 under value valueNum of field fieldNum; this is the deepest level
     * any writer here uses.
     */
    public void toJDyn(InAccountDetails inAccountDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(inAccountDetails.getAccountCompany()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(inAccountDetails.getAccountNumber()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, BANKSPECIFIC_INDEX, JDynUtils.getInstance().getStringValue(inAccountDetails.getBankSpecific()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CHEKACCLOSURE_INDEX, JDynUtils.getInstance().getStringValue(inAccountDetails.getChekAcClosure()));
    }
    
	public JDynArray toJDyn(List<InAccountDetails> inAccountDetailsList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<InAccountDetailsConverter> inAccountDetailsConverterList = new ArrayList<InAccountDetailsConverter>();

		// Converts the list to converters first, because setJDynObjectList takes converters rather
		// than data objects.
		dataListToConverterList(inAccountDetailsList, inAccountDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, inAccountDetailsConverterList);
		return jd;
	}
    
	public void toJDyn(List<InAccountDetails> inAccountDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<InAccountDetailsConverter> inAccountDetailsConverterList = new ArrayList<InAccountDetailsConverter>();

		dataListToConverterList(inAccountDetailsList, inAccountDetailsConverterList);
		// Same as the top-level list writer, but the elements are placed within field fieldNum of
		// the caller's array.
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, inAccountDetailsConverterList);
	}
    
    
	public void toJDyn(List<InAccountDetails> inAccountDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    	// A record list at this depth would need a level below (fieldNum, valueNum), so any
    	// element causes InvalidNestLevelException. An empty list instead inserts an empty string
    	// at position (fieldNum, valueNum, 1).
    	if( inAccountDetailsList.size() > 0 ) {
    		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    	}
    	else {
    		jd.insert("", fieldNum, valueNum, 1);
    	}
	}
	
	public JDynArray toJDyn(InAccountDetails[] inAccountDetailsArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		// Element i is written within field i+1 with its fields at positions 1 to 4, so an array
		// of two fills fields 1 and 2, each with four values.
		for( int i=0; i < inAccountDetailsArray.length; i++ ) {
			toJDyn(inAccountDetailsArray[i], jd, i+1);
		}
		return jd;
	}
    
	public void toJDyn(InAccountDetails[] inAccountDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Element i goes under value i+1 of field fieldNum, with its fields at subvalue positions
		// 1 to 4.
		for( int i=0; i < inAccountDetailsArray.length; i++ ) {
			toJDyn(inAccountDetailsArray[i], jd, fieldNum, i+1);
		}
	}
	
	public void toJDyn(InAccountDetails[] inAccountDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Same rule as the list overload at this depth: a non-empty array throws, and an empty one
		// inserts an empty string at (fieldNum, valueNum, 1).
		if( inAccountDetailsArray.length > 0 ) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

    
    // Shouldn't be trying to nest one level beyond 
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        // Every depth error in this class goes through here, so the message passed in becomes the
        // exception's message.
        throw new InvalidNestLevelException(errorMessage);
    }
    
    /**
     * Null yields a blank converter; otherwise the JDynArray constructor reads the record's
     * top-level positions.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if (jd == null) {
            return new InAccountDetailsConverter();
        }
        return new InAccountDetailsConverter(jd);
    }
    
}
