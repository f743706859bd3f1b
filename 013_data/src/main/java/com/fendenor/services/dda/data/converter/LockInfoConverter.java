package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.LockInfo;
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

@SuppressWarnings("unchecked")
public class LockInfoConverter implements JVarObject,JVarClientObject,JDynObject {

    /**
     * Positions are 1-based and fixed: company code 1, account number 2, lock amount 3, value date
     * 4, transaction reference 5, payment amount 6, payment currency 7. Renumbering or inserting
     * one shifts every later field for all three formats at once.
     */
    final int COMPANYCODE_INDEX = 1;
    final int ACCOUNTNUMBER_INDEX = 2;
    final int LOCKAMOUNT_INDEX = 3;
    final int VALUEDATE_INDEX = 4;
    final int TRANSACTIONREFERENCE_INDEX = 5;
    final int PAYMENTAMOUNT_INDEX = 6;
    final int PAYMENTCURRENCY_INDEX = 7;
        
    private String companyCode;
    private String accountNumber;
    private String lockAmount;
    private String valueDate;
    private String transactionReference;
    private String paymentAmount;
    private String paymentCurrency;
    
    public LockInfoConverter() {
	init();
    } 

   /**
    * Every field starts as an empty string, so a converter that is never filled still writes seven
    * empty positions rather than nulls.
    */
   private void init() {
        companyCode = "";
        accountNumber = "";
        lockAmount = "";
        valueDate = "";
        transactionReference = "";
        paymentAmount = "";
        paymentCurrency = "";

    }
   
   
    /**
     * init runs before fromJVar so that any position the read does not overwrite keeps its
     * empty-string default.
     */
    public LockInfoConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }
    
    /**
     * Same order as the jVar constructor: defaults first, then the jVarClient read.
     */
    public LockInfoConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);        
    }
    
    /**
     * Same order as the jVar constructor: defaults first, then the JDynArray read.
     */
    public LockInfoConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    public String getCompanyCode() {
	return companyCode;
    }

    public String getAccountNumber() {
	return accountNumber;
    }
    
    public String getLockAmount() {
	return lockAmount;
    }

    public String getValueDate() {
	return valueDate;
    }
    
    public String getTransactionReference() {
	return transactionReference;
    }

    public String getPaymentAmount() {
	return paymentAmount;
    }
    
    public String getPaymentCurrency() {
	return paymentCurrency;
    }

    public void setCompanyCode(String newCompanyCode) {
	 companyCode = newCompanyCode;
    }

    public void setAccountNumber(String newAccountNumber) {
	 accountNumber = newAccountNumber;
    }
    
    public void setLockAmount(String newLockAmount) {
	 lockAmount = newLockAmount;
    }

    public void setValueDate(String newValueDate) {
	 valueDate = newValueDate;
    }
    
    public void setTransactionReference(String newTransactionReference) {
	 transactionReference = newTransactionReference;
    }

    public void setPaymentAmount(String newPaymentAmount) {
	 paymentAmount = newPaymentAmount;
    }
    
    public void setPaymentCurrency(String newPaymentCurrency) {
	 paymentCurrency = newPaymentCurrency;
    }

    /**
     * Copies all seven fields one by one, so target ends up holding the same String references as
     * source. source and target must both be non-null.
     */
    public void dataToConverter(LockInfo source, LockInfoConverter target)  throws InvalidNestLevelException {
	target.setCompanyCode(source.getCompanyCode());
	target.setAccountNumber(source.getAccountNumber());
        target.setLockAmount(source.getLockAmount());
        target.setValueDate(source.getValueDate());
        target.setTransactionReference(source.getTransactionReference());
        target.setPaymentAmount(source.getPaymentAmount());
        target.setPaymentCurrency(source.getPaymentCurrency());
    }

    /**
     * The reverse of dataToConverter, with the same seven fields and the same non-null
     * requirement.
     */
    public void dataFromConverter(LockInfoConverter source, LockInfo target)  throws InvalidNestLevelException {

        target.setCompanyCode(source.getCompanyCode());
	target.setAccountNumber(source.getAccountNumber());
        target.setLockAmount(source.getLockAmount());
        target.setValueDate(source.getValueDate());
        target.setTransactionReference(source.getTransactionReference());
        target.setPaymentAmount(source.getPaymentAmount());
        target.setPaymentCurrency(source.getPaymentCurrency());
        
    }

    /**
     * Appends one new converter per source element and keeps source order. targetList is added to
     * and never cleared, so existing entries stay ahead of the new ones.
     */
    public void dataListToConverterList(List<LockInfo> sourceList, List<LockInfoConverter> targetList)  throws InvalidNestLevelException {
        for(int i=0; i<sourceList.size(); i++)
        {
            LockInfoConverter lockInfoConverter = new LockInfoConverter();
            dataToConverter(sourceList.get(i),lockInfoConverter);
            targetList.add(lockInfoConverter);
            
        }    
    }

    /**
     * Appends to targetList the same way; passing an empty source list leaves targetList
     * unchanged.
     */
    public void dataListFromConverterList(List<LockInfoConverter> sourceList, List<LockInfo> targetList)  throws InvalidNestLevelException {
        for(int i=0; i<sourceList.size(); i++)
        {
            LockInfo lockInfo = new LockInfo();
            dataFromConverter(sourceList.get(i),lockInfo);
            targetList.add(lockInfo);
            
        }    
}

    /**
     * Writes into targetArray by index, so targetArray must be at least as long as sourceArray.
     * For example, a source of 3 needs a target of length 3 or more, or the store throws
     * ArrayIndexOutOfBoundsException.
     */
    public void dataArrayToConverterArray(LockInfo[] sourceArray, LockInfoConverter[] targetArray)  throws InvalidNestLevelException {
        for(int i=0; i<sourceArray.length; i++)
        {
            LockInfoConverter lockInfoConverter = new LockInfoConverter();
            dataToConverter(sourceArray[i],lockInfoConverter);
            targetArray[i]=lockInfoConverter;   
        }    
    }

    /**
     * The same length rule applies here: targetArray must have at least sourceArray.length slots.
     */
    public void dataArrayFromConverterArray(LockInfoConverter[] sourceArray, LockInfo[] targetArray)  throws InvalidNestLevelException {
        for(int i=0; i<sourceArray.length; i++)
        {
            LockInfo lockInfo = new LockInfo();
            dataFromConverter(sourceArray[i],lockInfo);
            targetArray[i]=lockInfo;
        }    
    }
    
     /**
     * jVar2Object - copy data from a jVar structure to a LockInfo Data Object
     * 
     * @param jv
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        // Reads the seven top-level positions of jv into this converter, replacing whatever it
        // held.
        JVarUtils utils = new JVarUtils();
        setCompanyCode(utils.getString(jv,COMPANYCODE_INDEX));
        setAccountNumber(utils.getString(jv,ACCOUNTNUMBER_INDEX));
        setLockAmount(utils.getString(jv,LOCKAMOUNT_INDEX));
        setValueDate(utils.getString(jv,VALUEDATE_INDEX));
        setTransactionReference(utils.getString(jv,TRANSACTIONREFERENCE_INDEX));
        setPaymentAmount(utils.getString(jv,PAYMENTAMOUNT_INDEX));
        setPaymentCurrency(utils.getString(jv,PAYMENTCURRENCY_INDEX));
    }

    /**
     * jVar2Object - copy data from a jVar structure to a LockInfo data Object
     * 
     * @param lockInfo
     *   to put the data in
     * @param jv
     */
    public void fromJVar(LockInfo lockInfo,jVar jv) throws InvalidNestLevelException {
        // Fills the caller's LockInfo instead of this converter; the converter's own fields are
        // not touched.
        JVarUtils utils = new JVarUtils();
        lockInfo.setCompanyCode(utils.getString(jv,COMPANYCODE_INDEX));
        lockInfo.setAccountNumber(utils.getString(jv,ACCOUNTNUMBER_INDEX));
        lockInfo.setLockAmount(utils.getString(jv,LOCKAMOUNT_INDEX));
        lockInfo.setValueDate(utils.getString(jv,VALUEDATE_INDEX));
        lockInfo.setTransactionReference(utils.getString(jv,TRANSACTIONREFERENCE_INDEX));
        lockInfo.setPaymentAmount(utils.getString(jv,PAYMENTAMOUNT_INDEX));
        lockInfo.setPaymentCurrency(utils.getString(jv,PAYMENTCURRENCY_INDEX));
    }

    /**
     * jVar2Object - copy data from a jVar structure to a LockInfo data
     * Object
     * 
     * @param lockInfo
     *            to put the data in
     * @param jv
     * @param fieldNum
     */
    public void fromJVar(LockInfo lockInfo,jVar jv, int fieldNum) throws InvalidNestLevelException {
        // Reads the record nested under field fieldNum, taking the seven fields from positions 1
        // to 7 at the next level down.
        JVarUtils utils = new JVarUtils();
        lockInfo.setCompanyCode(utils.getString(jv,fieldNum,COMPANYCODE_INDEX));
        lockInfo.setAccountNumber(utils.getString(jv,fieldNum,ACCOUNTNUMBER_INDEX));
        lockInfo.setLockAmount(utils.getString(jv,fieldNum,LOCKAMOUNT_INDEX));
        lockInfo.setValueDate(utils.getString(jv,fieldNum,VALUEDATE_INDEX));
        lockInfo.setTransactionReference(utils.getString(jv,fieldNum,TRANSACTIONREFERENCE_INDEX));
        lockInfo.setPaymentAmount(utils.getString(jv,fieldNum,PAYMENTAMOUNT_INDEX));
        lockInfo.setPaymentCurrency(utils.getString(jv,fieldNum,PAYMENTCURRENCY_INDEX));
    }

    /**
     * jVar2Object - copy data from a jVar structure to a LockInfo data
     * Object
     * 
     * @param lockInfo
     *            to put the data in
     * @param jv
     * @param fieldNum
     * @param mvNum
     * @throws InvalidNestLevelException
     */
    public void fromJVar(LockInfo lockInfo,jVar jv ,
            int fieldNum, int mvNum) throws InvalidNestLevelException {
        // Reads one level deeper than the fieldNum overload: the record sits at fieldNum, then
        // value mvNum, with the seven fields below that.
        JVarUtils utils = new JVarUtils();
        lockInfo.setCompanyCode(utils.getString(jv,fieldNum,mvNum,COMPANYCODE_INDEX));
        lockInfo.setAccountNumber(utils.getString(jv,fieldNum,mvNum,ACCOUNTNUMBER_INDEX));
        lockInfo.setLockAmount(utils.getString(jv,fieldNum,mvNum,LOCKAMOUNT_INDEX));
        lockInfo.setValueDate(utils.getString(jv,fieldNum,mvNum,VALUEDATE_INDEX));
        lockInfo.setTransactionReference(utils.getString(jv,fieldNum,mvNum,TRANSACTIONREFERENCE_INDEX));
        lockInfo.setPaymentAmount(utils.getString(jv,fieldNum,mvNum,PAYMENTAMOUNT_INDEX));
        lockInfo.setPaymentCurrency(utils.getString(jv,fieldNum,mvNum,PAYMENTCURRENCY_INDEX));
    }

   

    /**
     * jVar2Object - copy data from a jVar structure to a LockInfo data Object
     * List
     * 
     * @param lockInfoList
     *            to put the data in
     * @param jv
     * @throws InvalidNestLevelException
     */
    public void fromJVar(List<LockInfo> lockInfoList, jVar jv)
            throws InvalidNestLevelException {
        // The utility fills the temporary converter list, using the supplied instance only as a
        // factory through get(jVar). The result is then appended to lockInfoList.
        JVarUtils utils = new JVarUtils();
        List<LockInfoConverter> lockInfoConverterList = new ArrayList<LockInfoConverter>();
        utils.getJVarObjectList(jv,lockInfoConverterList,new LockInfoConverter());
        dataListFromConverterList(lockInfoConverterList,lockInfoList);    
    }

    /**
     * jVar2Object - copy data from a jVar structure to a LockInfo data Object
     * List
     * 
     * @param lockInfoList
     *            to put the data in
     * @param jv
     * @param fieldNum
     */
    public void fromJVar(List<LockInfo> lockInfoList, jVar jv, int fieldNum)
            throws InvalidNestLevelException {
        // Same as the list overload above, but the elements are taken from inside field fieldNum.
        JVarUtils utils = new JVarUtils();
        List<LockInfoConverter> lockInfoConverterList = new ArrayList<LockInfoConverter>();
        utils.getJVarObjectList(jv,fieldNum,lockInfoConverterList,new LockInfoConverter());
        dataListFromConverterList(lockInfoConverterList,lockInfoList);    
    }

    /**
     * jVar2Object - copy data from a jVar structure to a LockInfo data Object
     * Array
     * 
     * @param lockInfoArray
     *            to put the data in
     * @param jv
     */
    public void fromJVar(LockInfo[] lockInfoArray, jVar jv)
            throws InvalidNestLevelException {
        // The temporary array is sized from the attribute count of jv, and then each entry is
        // copied into lockInfoArray. The caller's array must be at least that long.
        JVarUtils utils = new JVarUtils();
        LockInfoConverter[] lockInfoConverterArray = new LockInfoConverter[utils.getNumberOfAttributes(jv)];
        utils.getJVarObjectArray(jv,lockInfoConverterArray,new LockInfoConverter());
        dataArrayFromConverterArray(lockInfoConverterArray,lockInfoArray);    

    }

    /**
     * jVar2Object - copy data from a jVar structure to a LockInfo data Object
     * Array
     * 
     * @param lockInfoArray
     *            to put the data in
     * @param jv
     * @param fieldNum
     */
    public void fromJVar(LockInfo[] lockInfoArray,jVar jv, int fieldNum)
            throws InvalidNestLevelException {
     // Sized from the number of values in field fieldNum; lockInfoArray must have at least that
     // many slots.
     JVarUtils utils = new JVarUtils();
     LockInfoConverter[] lockInfoConverterArray = new LockInfoConverter[utils.getNumberOfValues(jv,fieldNum)];
        utils.getJVarObjectArray(jv,fieldNum,lockInfoConverterArray,new LockInfoConverter());
        dataArrayFromConverterArray(lockInfoConverterArray,lockInfoArray);    

    }

    /**
     * object2jVar - copy data from this LockInfo Data Object to jVar Format
     */
    public jVar toJVar() throws InvalidNestLevelException {
        // Builds a fresh jVar holding this converter's seven fields at positions 1 to 7.
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv,COMPANYCODE_INDEX,companyCode);
        utils.setValue(jv,ACCOUNTNUMBER_INDEX,accountNumber);
        utils.setValue(jv,LOCKAMOUNT_INDEX,lockAmount);
	utils.setValue(jv,VALUEDATE_INDEX,valueDate);
	utils.setValue(jv,TRANSACTIONREFERENCE_INDEX,transactionReference);
	utils.setValue(jv,PAYMENTAMOUNT_INDEX,paymentAmount);
	utils.setValue(jv,PAYMENTCURRENCY_INDEX,paymentCurrency);
       
        return jv;
    }

    /**
     * object2jVar - copy data from a LockInfo Object to jVar Format
     * Object
     * 
     * @param lockInfo
     */
    public jVar toJVar(LockInfo lockInfo) throws InvalidNestLevelException {
        // Same layout as toJVar(), but the values come from the given LockInfo.
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv,COMPANYCODE_INDEX,lockInfo.getCompanyCode());
        utils.setValue(jv,ACCOUNTNUMBER_INDEX,lockInfo.getAccountNumber());
        utils.setValue(jv,LOCKAMOUNT_INDEX,lockInfo.getLockAmount());
        utils.setValue(jv,VALUEDATE_INDEX,lockInfo.getValueDate());
        utils.setValue(jv,TRANSACTIONREFERENCE_INDEX,lockInfo.getTransactionReference());
        utils.setValue(jv,PAYMENTAMOUNT_INDEX,lockInfo.getPaymentAmount());
        utils.setValue(jv,PAYMENTCURRENCY_INDEX,lockInfo.getPaymentCurrency());
        return jv;
    }

    /**
     * object2jVar - copy data from a LockInfo Data Object List to jVar Format
     * Object
     * 
     * @param lockInfoList
     */
    public jVar toJVar(List<LockInfo> lockInfoList)
            throws InvalidNestLevelException {
        // Entry i of the list goes to top-level position i+1, since positions are 1-based. For
        // example, a list of 2 fills positions 1 and 2. An empty list returns an empty jVar.
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i=0;i<lockInfoList.size();i++)
        {
            LockInfoConverter lockInfoConverter = new LockInfoConverter();
            dataToConverter(lockInfoList.get(i),lockInfoConverter);
            utils.setValue(jv,i+1,lockInfoConverter); 
        }
        return jv;
    }

    /**
     * object2jVar - copy data from a LockInfo Data Object Array to jVar Format
     * Object
     * 
     * @param lockInfoArray
     */
    public jVar toJVar(LockInfo[] lockInfoArray)
            throws InvalidNestLevelException {
        // Array counterpart of the list overload: element i goes to position i+1.
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i=0;i<lockInfoArray.length;i++)
        {
            LockInfoConverter lockInfoConverter = new LockInfoConverter();
            dataToConverter(lockInfoArray[i],lockInfoConverter);
            utils.setValue(jv,i+1,lockInfoConverter); 
        }
        return jv;
    }

    /**
     * Create a new object of the type of this object
     * 
     * @param jv
     * @return JVarObject
     * @throws InvalidNestLevelException
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        // A null input gives an empty converter whose fields are all empty strings, instead of
        // failing on the read.
        if(jv == null)
        {
            return new LockInfoConverter();
        }
        else
        {
            return new LockInfoConverter(jv);
        }
    }

 /**************************
     * JVarClient jVar support
     **************************/

    /**
     * jVar2Object - copy data from a jVarClient structure to a LockInfo Data Object
     * 
     * @param jv
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        // Mirrors fromJVar(jVar) for jVarClient, with the same positions and the same replacement
        // of this converter's fields.
        setCompanyCode(JVarClientUtils.getInstance().getString(jv,COMPANYCODE_INDEX));
        setAccountNumber(JVarClientUtils.getInstance().getString(jv,ACCOUNTNUMBER_INDEX));
        setLockAmount(JVarClientUtils.getInstance().getString(jv,LOCKAMOUNT_INDEX));
        setValueDate(JVarClientUtils.getInstance().getString(jv,VALUEDATE_INDEX));
        setTransactionReference(JVarClientUtils.getInstance().getString(jv,TRANSACTIONREFERENCE_INDEX));
        setPaymentAmount(JVarClientUtils.getInstance().getString(jv,PAYMENTAMOUNT_INDEX));
        setPaymentCurrency(JVarClientUtils.getInstance().getString(jv,PAYMENTCURRENCY_INDEX));
    }

    /**
     * jVar2Object - copy data from a jVarClient structure to a LockInfo data Object
     * 
     * @param lockInfo
     *            to put the data in
     * @param jv
     */
    public void fromJVarClient(LockInfo lockInfo,jVarClient jv) throws InvalidNestLevelException {
        // Fills the caller's LockInfo and leaves this converter as it was.
        lockInfo.setCompanyCode(JVarClientUtils.getInstance().getString(jv,COMPANYCODE_INDEX));
        lockInfo.setAccountNumber(JVarClientUtils.getInstance().getString(jv,ACCOUNTNUMBER_INDEX));
        lockInfo.setLockAmount(JVarClientUtils.getInstance().getString(jv,LOCKAMOUNT_INDEX));
        lockInfo.setValueDate(JVarClientUtils.getInstance().getString(jv,VALUEDATE_INDEX));
        lockInfo.setTransactionReference(JVarClientUtils.getInstance().getString(jv,TRANSACTIONREFERENCE_INDEX));
        lockInfo.setPaymentAmount(JVarClientUtils.getInstance().getString(jv,PAYMENTAMOUNT_INDEX));
        lockInfo.setPaymentCurrency(JVarClientUtils.getInstance().getString(jv,PAYMENTCURRENCY_INDEX));    }

    /**
     * jVar2Object - copy data from a jVarClient structure to a LockInfo data
     * Object
     * 
     * @param lockInfo
     *            to put the data in
     * @param jv
     * @param fieldNum
     */
    public void fromJVarClient(LockInfo lockInfo,jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        // Reads the record nested under field fieldNum.
        lockInfo.setCompanyCode(JVarClientUtils.getInstance().getString(jv,fieldNum,COMPANYCODE_INDEX));
        lockInfo.setAccountNumber(JVarClientUtils.getInstance().getString(jv,fieldNum,ACCOUNTNUMBER_INDEX));
        lockInfo.setLockAmount(JVarClientUtils.getInstance().getString(jv,fieldNum,LOCKAMOUNT_INDEX));
        lockInfo.setValueDate(JVarClientUtils.getInstance().getString(jv,fieldNum,VALUEDATE_INDEX));
        lockInfo.setTransactionReference(JVarClientUtils.getInstance().getString(jv,fieldNum,TRANSACTIONREFERENCE_INDEX));
        lockInfo.setPaymentAmount(JVarClientUtils.getInstance().getString(jv,fieldNum,PAYMENTAMOUNT_INDEX));
        lockInfo.setPaymentCurrency(JVarClientUtils.getInstance().getString(jv,fieldNum,PAYMENTCURRENCY_INDEX));
        
    }

    /**
     * jVar2Object - copy data from a jVarClient structure to a LockInfo data
     * Object
     * 
     * @param lockInfo
     *            to put the data in
     * @param jv
     * @param fieldNum
     * @param mvNum
     * @throws InvalidNestLevelException
     */
    public void fromJVarClient(LockInfo lockInfo,jVarClient jv ,
            int fieldNum, int mvNum) throws InvalidNestLevelException {
        // Reads the record at fieldNum, then value mvNum.
        lockInfo.setCompanyCode(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,COMPANYCODE_INDEX));
        lockInfo.setAccountNumber(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,ACCOUNTNUMBER_INDEX));
        lockInfo.setLockAmount(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,LOCKAMOUNT_INDEX));
        lockInfo.setValueDate(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,VALUEDATE_INDEX));
        lockInfo.setTransactionReference(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,TRANSACTIONREFERENCE_INDEX));
        lockInfo.setPaymentAmount(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,PAYMENTAMOUNT_INDEX));
        lockInfo.setPaymentCurrency(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,PAYMENTCURRENCY_INDEX));
        
       
    }

   

    /**
     * jVar2Object - copy data from a jVarClient structure to a LockInfo data Object
     * List
     * 
     * @param lockInfoList
     *            to put the data in
     * @param jv
     * @throws InvalidNestLevelException
     */
    public void fromJVarClient(List<LockInfo> lockInfoList, jVarClient jv)
            throws InvalidNestLevelException {
        // The supplied converter is the element factory, called through get(jVarClient); the
        // results are appended to lockInfoList.
        List<LockInfoConverter> lockInfoConverterList = new ArrayList<LockInfoConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv,lockInfoConverterList,new LockInfoConverter());
        dataListFromConverterList(lockInfoConverterList,lockInfoList);
    }

    /**
     * jVar2Object - copy data from a jVarClient structure to a LockInfo data Object
     * List
     * 
     * @param lockInfoList
     *            to put the data in
     * @param jv
     * @param fieldNum
     */
    public void fromJVarClient(List<LockInfo> lockInfoList, jVarClient jv, int fieldNum)
            throws InvalidNestLevelException {
        // Same as above, with the elements taken from inside field fieldNum.
        List<LockInfoConverter> lockInfoConverterList = new ArrayList<LockInfoConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv,fieldNum,lockInfoConverterList,new LockInfoConverter());
        dataListFromConverterList(lockInfoConverterList,lockInfoList);  
    }

    /**
     * jVar2Object - copy data from a jVarClient structure to a LockInfo data Object
     * Array
     * 
     * @param lockInfoArray
     *            to put the data in
     * @param jv
     */
    public void fromJVarClient(LockInfo[] lockInfoArray, jVarClient jv) throws InvalidNestLevelException {
       // Sized from the attribute count of jv; the caller's lockInfoArray must be at least that
       // long.
       LockInfoConverter[] lockInfoConverterArray = new LockInfoConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
       JVarClientUtils.getInstance().getJVarObjectArray(jv,lockInfoConverterArray,new LockInfoConverter());
       dataArrayFromConverterArray(lockInfoConverterArray,lockInfoArray);   
    }

    /**
     * jVar2Object - copy data from a jVarClient structure to a LockInfo data Object
     * Array
     * 
     * @param lockInfoArray
     *            to put the data in
     * @param jv
     * @param fieldNum
     */
    public void fromJVarClient(LockInfo[] lockInfoArray,jVarClient jv, int fieldNum)
            throws InvalidNestLevelException {
     // Sized from the value count in field fieldNum; the caller's array must be at least that
     // long.
     LockInfoConverter[] lockInfoConverterArray = new LockInfoConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum)];
       JVarClientUtils.getInstance().getJVarObjectArray(jv,fieldNum,lockInfoConverterArray,new LockInfoConverter());
       dataArrayFromConverterArray(lockInfoConverterArray,lockInfoArray);   
    }

    /**
     * object2jVar - copy data from this LockInfo Data Object to jVarClient Format
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        // Builds a fresh jVarClient with positions 1 to 7 filled from this converter.
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv,COMPANYCODE_INDEX,companyCode);
        JVarClientUtils.getInstance().setValue(jv,ACCOUNTNUMBER_INDEX,accountNumber);
        JVarClientUtils.getInstance().setValue(jv,LOCKAMOUNT_INDEX,lockAmount);
        JVarClientUtils.getInstance().setValue(jv,VALUEDATE_INDEX,valueDate);
        JVarClientUtils.getInstance().setValue(jv,TRANSACTIONREFERENCE_INDEX,transactionReference);
        JVarClientUtils.getInstance().setValue(jv,PAYMENTAMOUNT_INDEX,paymentAmount);
        JVarClientUtils.getInstance().setValue(jv,PAYMENTCURRENCY_INDEX,paymentCurrency);
        return jv;
    }

    /**
     * object2jVar - copy data from a LockInfo Object to jVarClient Format
     * Object
     * 
     * @param lockInfo
     */
    public jVarClient toJVarClient(LockInfo lockInfo) throws InvalidNestLevelException {
        // Same layout, with the values taken from the given LockInfo.
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv,COMPANYCODE_INDEX,lockInfo.getCompanyCode());
        JVarClientUtils.getInstance().setValue(jv,ACCOUNTNUMBER_INDEX,lockInfo.getAccountNumber());
        JVarClientUtils.getInstance().setValue(jv,LOCKAMOUNT_INDEX,lockInfo.getLockAmount());
        JVarClientUtils.getInstance().setValue(jv,VALUEDATE_INDEX,lockInfo.getValueDate());
        JVarClientUtils.getInstance().setValue(jv,TRANSACTIONREFERENCE_INDEX,lockInfo.getTransactionReference());
        JVarClientUtils.getInstance().setValue(jv,PAYMENTAMOUNT_INDEX,lockInfo.getPaymentAmount());
        JVarClientUtils.getInstance().setValue(jv,PAYMENTCURRENCY_INDEX,lockInfo.getPaymentCurrency());
        return jv;
    }
    
    /**
     * object2jVar - copy data from a LockInfo Data Object List to jVarClient Format
     * Object
     * 
     * @param lockInfoList
     */
    public jVarClient toJVarClient(List<LockInfo> lockInfoList)
            throws InvalidNestLevelException {
        // List entry i goes to position i+1, and an empty list gives an empty jVarClient.
        jVarClient jv = jVarClientFactory.get();
        for (int i=0;i<lockInfoList.size();i++)
        {
            LockInfoConverter lockInfoConverter = new LockInfoConverter();
            dataToConverter(lockInfoList.get(i),lockInfoConverter);
            JVarClientUtils.getInstance().setValue(jv,i+1,lockInfoConverter);
        }
        return jv;
    }

    /**
     * object2jVar - copy data from a LockInfo Data Object Array to jVarClient Format
     * Object
     * 
     * @param lockInfoArray
     */
    public jVarClient toJVarClient(LockInfo[] lockInfoArray)
            throws InvalidNestLevelException {
        // Array entry i goes to position i+1.
        jVarClient jv = jVarClientFactory.get();
        for (int i=0;i<lockInfoArray.length;i++)
        {
            LockInfoConverter lockInfoConverter = new LockInfoConverter();
            dataToConverter(lockInfoArray[i],lockInfoConverter);
            JVarClientUtils.getInstance().setValue(jv,i+1,lockInfoConverter);
        }
        return jv;
    }

    /**
     * Create a new object of the type of this object
     * 
     * @param jv
     * @return JVarClientObject
     * @throws InvalidNestLevelException
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        // A null input yields a converter holding only empty-string defaults.
        if(jv == null)
        {
            return new LockInfoConverter();
        }
        else
        {
            return new LockInfoConverter(jv);
        }
    }

    
 /**************************
     * JDyn jVar support
     **************************/
    
  
    /**
     * jDyn2Object - copy data from a jDyn structure to a LockInfo Data
     * Object
     * 
     * @param jd
     */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        // Mirrors fromJVar(jVar) for JDynArray, replacing this converter's fields from positions 1
        // to 7.
        setCompanyCode(JDynUtils.getInstance().getString(jd,COMPANYCODE_INDEX));
        setAccountNumber(JDynUtils.getInstance().getString(jd,ACCOUNTNUMBER_INDEX));
        setLockAmount(JDynUtils.getInstance().getString(jd,LOCKAMOUNT_INDEX));
        setValueDate(JDynUtils.getInstance().getString(jd,VALUEDATE_INDEX));
        setTransactionReference(JDynUtils.getInstance().getString(jd,TRANSACTIONREFERENCE_INDEX));
        setPaymentAmount(JDynUtils.getInstance().getString(jd,PAYMENTAMOUNT_INDEX));
        setPaymentCurrency(JDynUtils.getInstance().getString(jd,PAYMENTCURRENCY_INDEX));
    }

    /**
     * jDyn2Object - copy data from a jDyn structure to a LockInfo data
     * Object
     * 
     * @param lockInfo
     *            to put the data in
     * @param jd
     */
    public void fromJDyn(LockInfo lockInfo,JDynArray jd) throws InvalidNestLevelException {
        // Fills the caller's LockInfo and leaves this converter untouched.
        lockInfo.setCompanyCode(JDynUtils.getInstance().getString(jd,COMPANYCODE_INDEX));
        lockInfo.setAccountNumber(JDynUtils.getInstance().getString(jd,ACCOUNTNUMBER_INDEX));
        lockInfo.setLockAmount(JDynUtils.getInstance().getString(jd,LOCKAMOUNT_INDEX));
        lockInfo.setValueDate(JDynUtils.getInstance().getString(jd,VALUEDATE_INDEX));
        lockInfo.setTransactionReference(JDynUtils.getInstance().getString(jd,TRANSACTIONREFERENCE_INDEX));
        lockInfo.setPaymentAmount(JDynUtils.getInstance().getString(jd,PAYMENTAMOUNT_INDEX));
        lockInfo.setPaymentCurrency(JDynUtils.getInstance().getString(jd,PAYMENTCURRENCY_INDEX));
    }

    /**
     * jDyn2Object - copy data from a jDyn structure to a LockInfo data
     * Object
     * 
     * @param lockInfo
     *            to put the data in
     * @param jd
     * @param fieldNum
     */
    public void fromJDyn(LockInfo lockInfo,JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Reads the record nested under field fieldNum.
        lockInfo.setCompanyCode(JDynUtils.getInstance().getString(jd,fieldNum,COMPANYCODE_INDEX));
        lockInfo.setAccountNumber(JDynUtils.getInstance().getString(jd,fieldNum,ACCOUNTNUMBER_INDEX));
        lockInfo.setLockAmount(JDynUtils.getInstance().getString(jd,fieldNum,LOCKAMOUNT_INDEX));
        lockInfo.setValueDate(JDynUtils.getInstance().getString(jd,fieldNum,VALUEDATE_INDEX));
        lockInfo.setTransactionReference(JDynUtils.getInstance().getString(jd,fieldNum,TRANSACTIONREFERENCE_INDEX));
        lockInfo.setPaymentAmount(JDynUtils.getInstance().getString(jd,fieldNum,PAYMENTAMOUNT_INDEX));
        lockInfo.setPaymentCurrency(JDynUtils.getInstance().getString(jd,fieldNum,PAYMENTCURRENCY_INDEX));
        
    }

    /**
     * jDyn2Object - copy data from a jDyn structure to a LockInfo data
     * Object
     * 
     * @param lockInfo
     *            to put the data in
     * @param jd
     * @param fieldNum
     * @param valNum
     * @throws InvalidNestLevelException
     */
    public void fromJDyn(LockInfo lockInfo,JDynArray jd ,
            int fieldNum, int valNum) throws InvalidNestLevelException {
        // Reads the record at field fieldNum, value valNum.
        lockInfo.setCompanyCode(JDynUtils.getInstance().getString(jd,fieldNum,valNum,COMPANYCODE_INDEX));
        lockInfo.setAccountNumber(JDynUtils.getInstance().getString(jd,fieldNum,valNum,ACCOUNTNUMBER_INDEX));
        lockInfo.setLockAmount(JDynUtils.getInstance().getString(jd,fieldNum,valNum,LOCKAMOUNT_INDEX));
        lockInfo.setValueDate(JDynUtils.getInstance().getString(jd,fieldNum,valNum,VALUEDATE_INDEX));
        lockInfo.setTransactionReference(JDynUtils.getInstance().getString(jd,fieldNum,valNum,TRANSACTIONREFERENCE_INDEX));
        lockInfo.setPaymentAmount(JDynUtils.getInstance().getString(jd,fieldNum,valNum,PAYMENTAMOUNT_INDEX));
        lockInfo.setPaymentCurrency(JDynUtils.getInstance().getString(jd,fieldNum,valNum,PAYMENTCURRENCY_INDEX));
    }

     /**
     * jDyn2Object - copy data from a jDyn structure to a LockInfo data Object
     * List
     * 
     * @param lockInfoList
     *            to put the data in
     * @param jd
     * @throws InvalidNestLevelException
     */
    public void fromJDyn(List<LockInfo> lockInfoList, JDynArray jd)
            throws InvalidNestLevelException {
        // The supplied converter acts as the element factory through get(JDynArray); the results
        // are appended to lockInfoList.
        List<LockInfoConverter> lockInfoConverterList = new ArrayList<LockInfoConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, lockInfoConverterList , new LockInfoConverter());
        dataListFromConverterList(lockInfoConverterList,lockInfoList);
    }

    /**
     * jDyn2Object - copy data from a jDyn structure to a LockInfo data Object
     * List
     * 
     * @param lockInfoList
     *            to put the data in
     * @param jd
     * @param fieldNum
     */
    public void fromJDyn(List<LockInfo> lockInfoList, JDynArray  jd , int fieldNum)
            throws InvalidNestLevelException {
        // Same as above, with the elements taken from inside field fieldNum.
        List<LockInfoConverter> lockInfoConverterList = new ArrayList<LockInfoConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, lockInfoConverterList,new LockInfoConverter());
        dataListFromConverterList(lockInfoConverterList,lockInfoList);;
    }

    /**
     * jDyn2Object - copy data from a jDyn structure to a LockInfo data Object
     * List
     * 
     * @param lockInfoList
     *            to put the data in
     * @param jd
     * @param fieldNum
     * @param valNum
     */
    public void fromJDyn(List<LockInfo> lockInfoList, JDynArray  jd , int fieldNum, int valNum)
            throws InvalidNestLevelException {
        // Elements are taken from field fieldNum, value valNum.
        List<LockInfoConverter> lockInfoConverterList = new ArrayList<LockInfoConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valNum, lockInfoConverterList,new LockInfoConverter());
        dataListFromConverterList(lockInfoConverterList,lockInfoList);
    }

    /**
     * jDyn2Object - copy data from a jDyn structure to a LockInfo Data
     * Object Array
     * 
     * @param lockInfoArray
     *            to put the data in
     * @param jd
     */
    public void fromJDyn(LockInfo[] lockInfoArray, JDynArray jd)
            throws InvalidNestLevelException {
        // Sized from the attribute count of jd; lockInfoArray must have at least that many slots.
        LockInfoConverter[] lockInfoConverterArray = new LockInfoConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, lockInfoConverterArray, new LockInfoConverter());
        dataArrayFromConverterArray(lockInfoConverterArray,lockInfoArray);
    }

    /**
     * jDyn2Object - copy data from a jDyn structure to a LockInfo data
     * Object Array
     * 
     * @param lockInfoArray
     *            to put the data in
     * @param jd
     * @param fieldNum
     */
    public void fromJDyn(LockInfo[] lockInfoArray,JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        // Sized from the value count of field fieldNum; the caller's array must be at least that
        // long.
        LockInfoConverter[] lockInfoConverterArray = new LockInfoConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, lockInfoConverterArray, new LockInfoConverter());
        dataArrayFromConverterArray(lockInfoConverterArray,lockInfoArray);
    }

    /**
     * jDyn2Object - copy data from a jDyn structure to a LockInfo data
     * Object Array, one entry for the sub-values of the value
     * 
     * @param lockInfoArray
     *            to put the data in
     * @param jd
     * @param fieldNum
     * @param valNum
     */
    public void fromJDyn(LockInfo[] lockInfoArray,JDynArray jd, int fieldNum, int valNum)
            throws InvalidNestLevelException {
        // The sub-values hold one record, so this runs at most once, with i starting at 1, and
        // stores at i-1, so lockInfoArray needs at least one slot.
        for(int i=1; i<=Math.min(1, jd.getNumberOfSubValues(fieldNum, valNum));i++)
        {
            LockInfo lockInfo = new LockInfo();
            fromJDyn(lockInfo,jd,fieldNum,valNum);
            lockInfoArray[i-1]=lockInfo;
        }
    }

       /**
     * object2jDyn - copy data from this LockInfo Data Object to jDyn Format
     * Object
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        // Builds a fresh JDynArray from this converter's fields at positions 1 to 7.
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd,COMPANYCODE_INDEX,companyCode);
        JDynUtils.getInstance().setValue(jd,ACCOUNTNUMBER_INDEX,accountNumber);
        JDynUtils.getInstance().setValue(jd,LOCKAMOUNT_INDEX,lockAmount);
        JDynUtils.getInstance().setValue(jd,VALUEDATE_INDEX,valueDate);
        JDynUtils.getInstance().setValue(jd,TRANSACTIONREFERENCE_INDEX,transactionReference);
        JDynUtils.getInstance().setValue(jd,PAYMENTAMOUNT_INDEX,paymentAmount);
        JDynUtils.getInstance().setValue(jd,PAYMENTCURRENCY_INDEX,paymentCurrency);
        return jd;
    }

    /**
     * object2jDyn - copy data from a LockInfo Data Object to jDyn Format
     * 
     * @param lockInfo
     */
    
   
    public JDynArray toJDyn(LockInfo lockInfo) throws InvalidNestLevelException {
        // Each value passes through getStringValue before it is stored.
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd,COMPANYCODE_INDEX,JDynUtils.getInstance().getStringValue(lockInfo.getCompanyCode()));
        JDynUtils.getInstance().setValue(jd,ACCOUNTNUMBER_INDEX,JDynUtils.getInstance().getStringValue(lockInfo.getAccountNumber()));
        JDynUtils.getInstance().setValue(jd,LOCKAMOUNT_INDEX,JDynUtils.getInstance().getStringValue(lockInfo.getLockAmount()));
        JDynUtils.getInstance().setValue(jd,VALUEDATE_INDEX,JDynUtils.getInstance().getStringValue(lockInfo.getValueDate()));
	JDynUtils.getInstance().setValue(jd,TRANSACTIONREFERENCE_INDEX,JDynUtils.getInstance().getStringValue(lockInfo.getTransactionReference()));
        JDynUtils.getInstance().setValue(jd,PAYMENTAMOUNT_INDEX,JDynUtils.getInstance().getStringValue(lockInfo.getPaymentAmount()));
        JDynUtils.getInstance().setValue(jd,PAYMENTCURRENCY_INDEX,JDynUtils.getInstance().getStringValue(lockInfo.getPaymentCurrency()));
        return jd;
    }
    

   /**
     * object2jDyn - copy data from a LockInfo Object into a field of a
     * jDyn Format Object
     * 
     * @param lockInfo
     */

    public void toJDyn(LockInfo lockInfo, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
       // Writes the seven fields one level down, under field fieldNum of the caller's jd, which is
       // changed in place.
       JDynUtils.getInstance().setValue(jd,fieldNum,COMPANYCODE_INDEX, JDynUtils.getInstance().getStringValue(lockInfo.getCompanyCode()));
       JDynUtils.getInstance().setValue(jd,fieldNum,ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(lockInfo.getAccountNumber()));
       JDynUtils.getInstance().setValue(jd,fieldNum,LOCKAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(lockInfo.getLockAmount()));
       JDynUtils.getInstance().setValue(jd,fieldNum,VALUEDATE_INDEX, JDynUtils.getInstance().getStringValue(lockInfo.getValueDate()));
       JDynUtils.getInstance().setValue(jd,fieldNum,TRANSACTIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(lockInfo.getTransactionReference()));
       JDynUtils.getInstance().setValue(jd,fieldNum,PAYMENTAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(lockInfo.getPaymentAmount()));
       JDynUtils.getInstance().setValue(jd,fieldNum,PAYMENTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(lockInfo.getPaymentCurrency()));

    }
    
    
      /**
     * object2jDyn - copy data from a LockInfo Object into a value of a
     * jDyn Format Object
     * 
     * @param lockInfo
     */

    public void toJDyn(LockInfo lockInfo, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
        // Writes the seven fields under field fieldNum, value valueNum of jd.
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMPANYCODE_INDEX, JDynUtils.getInstance().getStringValue(lockInfo.getCompanyCode()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(lockInfo.getAccountNumber()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, LOCKAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(lockInfo.getLockAmount()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, VALUEDATE_INDEX, JDynUtils.getInstance().getStringValue(lockInfo.getValueDate()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TRANSACTIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(lockInfo.getTransactionReference()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PAYMENTAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(lockInfo.getPaymentAmount()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PAYMENTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(lockInfo.getPaymentCurrency()));

        
    }
    
    /**
     * object2jDyn - copy data from a LockInfo Data Object List to jDyn Format
     * Object
     * 
     * @param lockInfoList
     */
    public JDynArray toJDyn(List<LockInfo> lockInfoList)
            throws InvalidNestLevelException {
        // Converts the list to converters first, because setJDynObjectList takes the converter
        // type.
        JDynArray jd = new JDynArray();
        List<LockInfoConverter> lockInfoConverterList = new ArrayList<LockInfoConverter>();
        dataListToConverterList(lockInfoList,lockInfoConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, lockInfoConverterList);
        return jd;
    }
    
    
     /**
     * object2jDyn - copy data from a LockInfo Data Object List to jDyn Format
     * Object
     * 
     * @param lockInfoList
     */

    public void toJDyn(List<LockInfo> lockInfoList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
       // Same as above, but places the list under field fieldNum of the caller's jd.
       List<LockInfoConverter> lockInfoConverterList = new ArrayList<LockInfoConverter>();
       dataListToConverterList(lockInfoList,lockInfoConverterList);
       JDynUtils.getInstance().setJDynObjectList(jd, fieldNum,lockInfoConverterList);
       
    }
    
     /**
     * object2jDyn - a LockInfo list cannot be nested at sub-value level;
     * a non-empty list is rejected, an empty one inserts an empty entry
     * 
     * @param lockInfoList
     */

    public void toJDyn(List<LockInfo> lockInfoList, JDynArray jd, int fieldNum,int valueNum)
    throws InvalidNestLevelException {
       // Only two levels of nesting below a field are used here. A non-empty list always throws
       // InvalidNestLevelException, and nothing is written to jd.
       if(lockInfoList.size()>0)
       {
	    illegalNestLevel("Attempt to nest to Objects beyond allowable range");
       }
       else
       {
	    // For an empty list, one empty string is inserted at fieldNum, valueNum.
	    jd.insert("",fieldNum,valueNum,1);
       }	
    }
   

    /**
     * object2jDyn - copy data from a LockInfo Data Object Array  to jDyn Format
     * Object
     * 
     * @param lockInfoArray
     */
    
    public JDynArray toJDyn(LockInfo[] lockInfoArray)
							throws InvalidNestLevelException {
            // Element i is written as field i+1, nested through the fieldNum overload of toJDyn.
            JDynArray jd = new JDynArray();
            for(int i=0; i<lockInfoArray.length; i++)
	    {
	       toJDyn(lockInfoArray[i], jd, i+1);
	    }
            return jd;
    }
    
     /**
     * object2jDyn - copy data from a LockInfo Data Object Array  to jDyn Format
     * Object
     * 
     * @param lockInfoArray
     */
    
    public void toJDyn(LockInfo[] lockInfoArray, JDynArray jd, int fieldNum)
							throws InvalidNestLevelException {
	   // Element i is written as value i+1 under field fieldNum.
	   for(int i=0; i<lockInfoArray.length; i++)
	   {
		toJDyn(lockInfoArray[i], jd, fieldNum,i+1);
           }
    }
    
     /**
     * object2jDyn - a LockInfo array cannot be nested at sub-value level;
     * a non-empty array is rejected, an empty one inserts an empty entry
     * 
     * @param lockInfoArray
     */
    
    public void toJDyn(LockInfo[] lockInfoArray, JDynArray jd, int fieldNum, int valueNum)
							throws InvalidNestLevelException {
       
       // Same rule as the list form: a non-empty array always throws, and an empty one inserts a
       // single empty entry.
       if(lockInfoArray.length>0)
       {
	    illegalNestLevel("Attempt to nest to Objects beyond allowable range");
       }
       else
       {
	    jd.insert("",fieldNum,valueNum,1);
       }	  
	  
    }
    
    
      /**
       * This is the single throw point for nesting violations, and it always throws.
       */
      public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
      throw new  InvalidNestLevelException(errorMessage);
    }
    
     /**
     * Create a new object of the type of this object
     * 
     * @param jd
     * @return JDynObject
     * @throws InvalidNestLevelException
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
	// A null input gives a converter with empty-string defaults.
	if(jd == null)
        {
            return new LockInfoConverter();
        }
        else
        {
            return new LockInfoConverter(jd);
        }
    }
}
