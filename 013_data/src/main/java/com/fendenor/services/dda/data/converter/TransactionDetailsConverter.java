/*
 * Moves a five-part transaction record (account number, debit code, credit code, source system,
 * amount, all strings) between the TransactionDetails data object and three positional array
 * formats: jVar, jVarClient and JDynArray. Each part has a fixed position from 1 to 5, and every
 * reader and writer uses those same positions. Single-record methods read or write those positions
 * directly, at the top level or nested under a field or value. List and array methods wrap each
 * data object in a fresh converter, or pass the format utility a blank converter, then copy the
 * results with dataToConverter or dataFromConverter.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.TransactionDetails;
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

public class TransactionDetailsConverter	implements	JVarObject,	JVarClientObject,	JDynObject {
	/**
	 * These five positions are the whole record layout for all three formats, 1-based to match the
	 * array positions. Changing one moves that part in every reader and writer at once, and data
	 * written before the change will then be read back into the wrong field.
	 */
	final int ACCOUNTNUMBER_INDEX	=	1;
	final int DEBITTXNCODE_INDEX	=	2;
	final int CREDITTXNCODE_INDEX	=	3;
	final int SOURCESYSTEM_INDEX	=	4;
	final int AMOUNT_INDEX	=	5;
	/**
	 * All five parts are plain strings, including amount. Nothing here parses, trims or checks a
	 * value; it is carried through exactly as received.
	 */
	private	String accountNumber;
	private	String debitTxnCode;
	private	String creditTxnCode;
	private	String sourceSystem;
	private	String amount;
	
	/**
	 * Starts with every field set to the empty string, so a blank converter never returns null
	 * from a getter until a setter or reader stores one.
	 */
	public TransactionDetailsConverter()	{
		init();
	}
	
	/**
	 * Shared by every constructor so each one starts from the same blank state before any reading.
	 */
	private	void init()	{
		accountNumber	=	"";
		debitTxnCode	=	"";
		creditTxnCode	=	"";
		sourceSystem	=	"";
		amount	=	"";
	}
	
	/**
	 * Builds a converter holding the record at the top-level positions 1 to 5 of jv. The blank
	 * state set first is overwritten by all five reads.
	 */
	public TransactionDetailsConverter(jVar	jv)	throws	InvalidNestLevelException	{
		init();
		fromJVar(jv);
	}
	
	/**
	 * Same as the jVar constructor, but reads through the client-side utility.
	 */
	public TransactionDetailsConverter(jVarClient	jv)	throws	InvalidNestLevelException	{
		init();
		fromJVarClient(jv);
	}
	
	/**
	 * Same as the jVar constructor, but reads the JDynArray attributes 1 to 5.
	 */
	public TransactionDetailsConverter(JDynArray	jd)	throws	InvalidNestLevelException	{
		init();
		fromJDyn(jd);
	}
	
	/**
	 * Getters return the stored reference as is. After a reader has run, this may be whatever the
	 * format utility returned for that position.
	 */
	public String getAccountNumber() {
		return accountNumber;
	}
	public String getDebitTxnCode() {
		return debitTxnCode;
	}
	public String getCreditTxnCode() {
		return creditTxnCode;
	}
	public String getSourceSystem() {
		return sourceSystem;
	}
	public String getAmount() {
		return amount;
	}
	/**
	 * Setters store the given value unchanged. Null is accepted and is later passed on to the
	 * format utilities as is.
	 */
	public void setAccountNumber(String newAccountNumber) {
		accountNumber	=	newAccountNumber;
	}
	public void setDebitTxnCode(String newDebitTxnCode) {
		debitTxnCode	=	newDebitTxnCode;
	}
	public void setCreditTxnCode(String newCreditTxnCode) {
		creditTxnCode	=	newCreditTxnCode;
	}
	public void setSourceSystem(String newSourceSystem) {
		sourceSystem	=	newSourceSystem;
	}
	public void setAmount(String newAmount) {
		amount	=	newAmount;
	}
	
	
	
	
	/**
	 * Copies all five parts from source into target. The instance it is called on is not used, so
	 * any converter, even a blank one, can serve as the helper.
	 */
	public void	dataToConverter(TransactionDetails	source,	TransactionDetailsConverter	target)	throws	InvalidNestLevelException	{
	target.setAccountNumber(	source.getAccountNumber());
	target.setDebitTxnCode(	source.getDebitTxnCode());
	target.setCreditTxnCode(	source.getCreditTxnCode());
	target.setSourceSystem(	source.getSourceSystem());
	target.setAmount(	source.getAmount());
	
	}
	
	/**
	 * Reverse of dataToConverter: copies the five parts from a converter back into a data object.
	 * The calling instance is again not involved.
	 */
	public void	dataFromConverter(TransactionDetailsConverter	source,	TransactionDetails	target)	throws	InvalidNestLevelException	{
		target.setAccountNumber(	source.getAccountNumber());
		target.setDebitTxnCode(	source.getDebitTxnCode());
		target.setCreditTxnCode(	source.getCreditTxnCode());
		target.setSourceSystem(	source.getSourceSystem());
		target.setAmount(	source.getAmount());
		
	}
	
	/**
	 * Appends one new converter per source element, in order, to targetList without clearing it.
	 * An empty source leaves targetList unchanged. Calling it twice with the same target doubles
	 * the entries.
	 */
	public void	dataListToConverterList(List<TransactionDetails>	sourceList,	List<TransactionDetailsConverter> targetList)	throws	InvalidNestLevelException	{
		for(int	i=0;	i<sourceList.size();	i++)	{
			TransactionDetailsConverter	transactionDetailsConverter	=	new	TransactionDetailsConverter();
			dataToConverter(sourceList.get(i),	transactionDetailsConverter);
			targetList.add(transactionDetailsConverter);
		}
	}
	
	/**
	 * Mirror of dataListToConverterList. It appends fresh TransactionDetails objects in source
	 * order and keeps whatever targetList already held.
	 */
	public void	dataListFromConverterList(List<TransactionDetailsConverter> sourceList,	List<TransactionDetails> targetList)	throws	InvalidNestLevelException	{
		for(int	i=0;	i<sourceList.size();	i++)	{
			TransactionDetails	transactionDetails	=	new	TransactionDetails();
			dataFromConverter(sourceList.get(i),	transactionDetails);
			targetList.add(transactionDetails);
		}
	}
	
	/**
	 * Writes a new converter into targetArray[i] for each source index. targetArray must be at
	 * least as long as sourceArray; any extra slots keep their old contents.
	 */
	public void	dataArrayToConverterArray(TransactionDetails[]	sourceArray,	TransactionDetailsConverter[] targetArray)	throws	InvalidNestLevelException	{
		for(int	i=0;	i<sourceArray.length;	i++)	{
			TransactionDetailsConverter	transactionDetailsConverter	=	new	TransactionDetailsConverter();
			dataToConverter(sourceArray[i],	transactionDetailsConverter);
			targetArray[i]	=	transactionDetailsConverter;
		}
	}
	
	/**
	 * Same index-by-index copy toward data objects. A shorter targetArray throws
	 * ArrayIndexOutOfBoundsException at the first missing slot.
	 */
	public void	dataArrayFromConverterArray(TransactionDetailsConverter[]	sourceArray,	TransactionDetails[] targetArray)	throws	InvalidNestLevelException	{
		for(int	i=0;	i<sourceArray.length;	i++)	{
			TransactionDetails	transactionDetails	=	new	TransactionDetails();
			dataFromConverter(sourceArray[i],	transactionDetails);
			targetArray[i]	=	transactionDetails;
		}
	}
	
	/**
	 * Fills this instance from the top-level positions of jv, replacing all five fields.
	 */
	public void	fromJVar(jVar	jv)	throws	InvalidNestLevelException	{
		JVarUtils	utils	=	new	JVarUtils();
		setAccountNumber(	utils.getString(jv,	ACCOUNTNUMBER_INDEX));
		setDebitTxnCode(	utils.getString(jv,	DEBITTXNCODE_INDEX));
		setCreditTxnCode(	utils.getString(jv,	CREDITTXNCODE_INDEX));
		setSourceSystem(	utils.getString(jv,	SOURCESYSTEM_INDEX));
		setAmount(	utils.getString(jv,	AMOUNT_INDEX));
		
	}
	
	/**
	 * Reads the same top-level positions, but into the given data object; this converter's own
	 * fields stay as they were.
	 */
	public void	fromJVar(TransactionDetails	transactionDetails,	jVar jv)	throws	InvalidNestLevelException	{
		JVarUtils	utils	=	new	JVarUtils();
		transactionDetails.setAccountNumber(	utils.getString(jv,	ACCOUNTNUMBER_INDEX));
		transactionDetails.setDebitTxnCode(	utils.getString(jv,	DEBITTXNCODE_INDEX));
		transactionDetails.setCreditTxnCode(	utils.getString(jv,	CREDITTXNCODE_INDEX));
		transactionDetails.setSourceSystem(	utils.getString(jv,	SOURCESYSTEM_INDEX));
		transactionDetails.setAmount(	utils.getString(jv,	AMOUNT_INDEX));
		
	}
	/**
	 * Reads a record stored one level down: its parts sit at positions 1 to 5 inside field
	 * fieldNum. With fieldNum 3, the account number comes from 3/1 and the amount from 3/5.
	 */
	public void	fromJVar(TransactionDetails	transactionDetails,	jVar jv,	int	fieldNum)	throws	InvalidNestLevelException	{
		JVarUtils	utils	=	new	JVarUtils();
		transactionDetails.setAccountNumber(	utils.getString(jv,	fieldNum,	ACCOUNTNUMBER_INDEX));
		transactionDetails.setDebitTxnCode(	utils.getString(jv,	fieldNum,	DEBITTXNCODE_INDEX));
		transactionDetails.setCreditTxnCode(	utils.getString(jv,	fieldNum,	CREDITTXNCODE_INDEX));
		transactionDetails.setSourceSystem(	utils.getString(jv,	fieldNum,	SOURCESYSTEM_INDEX));
		transactionDetails.setAmount(	utils.getString(jv,	fieldNum,	AMOUNT_INDEX));
		
	}
	/**
	 * Reads a record stored two levels down, under field fieldNum and value mvNum. With fieldNum 2
	 * and mvNum 4, the debit code is read from 2/4/2.
	 */
	public void	fromJVar(TransactionDetails	transactionDetails,	jVar jv,	int	fieldNum,	int	mvNum)	throws	InvalidNestLevelException	{
		JVarUtils	utils	=	new	JVarUtils();
		transactionDetails.setAccountNumber(	utils.getString(jv,	fieldNum,	mvNum,	ACCOUNTNUMBER_INDEX));
		transactionDetails.setDebitTxnCode(	utils.getString(jv,	fieldNum,	mvNum,	DEBITTXNCODE_INDEX));
		transactionDetails.setCreditTxnCode(	utils.getString(jv,	fieldNum,	mvNum,	CREDITTXNCODE_INDEX));
		transactionDetails.setSourceSystem(	utils.getString(jv,	fieldNum,	mvNum,	SOURCESYSTEM_INDEX));
		transactionDetails.setAmount(	utils.getString(jv,	fieldNum,	mvNum,	AMOUNT_INDEX));
	}
	
	/**
	 * Has the utility fill a temporary converter list from jv, passing a new blank converter with
	 * it. The list is then turned into data objects and appended to the caller's list.
	 */
	public void	fromJVar(List<TransactionDetails> transactionDetailsList,	jVar	jv)	throws	InvalidNestLevelException	{
		JVarUtils	utils	=	new	JVarUtils();
		List<TransactionDetailsConverter>	transactionDetailsConverterList	=	new	ArrayList<TransactionDetailsConverter>();
		utils.getJVarObjectList(jv,	transactionDetailsConverterList,	new	TransactionDetailsConverter());
		dataListFromConverterList(transactionDetailsConverterList, transactionDetailsList);
		
	}
	
	/**
	 * Same as the list reader above, but the records are taken from inside field fieldNum rather
	 * than from the whole jv.
	 */
	public void	fromJVar(List<TransactionDetails> transactionDetailsList,	jVar	jv,	int	fieldNum)	throws	InvalidNestLevelException	{
		JVarUtils	utils	=	new	JVarUtils();
		List<TransactionDetailsConverter>	transactionDetailsConverterList	=	new	ArrayList<TransactionDetailsConverter>();
		utils.getJVarObjectList(jv,	fieldNum,	transactionDetailsConverterList,	new	TransactionDetailsConverter());
		dataListFromConverterList(transactionDetailsConverterList, transactionDetailsList);
		
	}
	
	
	/**
	 * The temporary array gets one slot per attribute of jv. The caller's array must therefore
	 * have at least that many slots. For example, a jv with 3 attributes fills indices 0 to 2 and
	 * throws if the caller passed an array of length 2.
	 */
	public void	fromJVar(TransactionDetails[] transactionDetailsArray,	jVar	jv)	throws	InvalidNestLevelException	{
		JVarUtils	utils	=	new	JVarUtils();
		TransactionDetailsConverter[]	transactionDetailsConverterArray	=	new	TransactionDetailsConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv,	transactionDetailsConverterArray,	new	TransactionDetailsConverter());
		dataArrayFromConverterArray(transactionDetailsConverterArray, transactionDetailsArray);
		
	}
	
	/**
	 * Sized by the number of values in field fieldNum, so the caller's array must be at least that
	 * long.
	 */
	public void	fromJVar(TransactionDetails[] transactionDetailsArray,	jVar	jv,	int	fieldNum)	throws	InvalidNestLevelException	{
		JVarUtils	utils	=	new	JVarUtils();
		TransactionDetailsConverter[]	transactionDetailsConverterArray	=	new	TransactionDetailsConverter[utils.getNumberOfValues(jv,	fieldNum)];
		utils.getJVarObjectArray(jv,	fieldNum,	transactionDetailsConverterArray,	new	TransactionDetailsConverter());
		dataArrayFromConverterArray(transactionDetailsConverterArray, transactionDetailsArray);
	}
	
	
	/**
	 * Writes this instance's five fields into a new jVar at positions 1 to 5.
	 */
	public jVar	toJVar()	throws	InvalidNestLevelException	{
		JVarUtils	utils	=	new	JVarUtils();
		jVar	jv	=	jVarFactory.get();
		utils.setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
		utils.setValue(jv, DEBITTXNCODE_INDEX, debitTxnCode);
		utils.setValue(jv, CREDITTXNCODE_INDEX, creditTxnCode);
		utils.setValue(jv, SOURCESYSTEM_INDEX, sourceSystem);
		utils.setValue(jv, AMOUNT_INDEX, amount);
		return	jv;
	}
	
	/**
	 * Same layout as toJVar(), but the values come from the given data object instead of this
	 * instance.
	 */
	public jVar	toJVar(TransactionDetails	transactionDetails)	throws	InvalidNestLevelException	{
		JVarUtils	utils	=	new	JVarUtils();
		jVar	jv	=	jVarFactory.get();
		utils.setValue(jv, ACCOUNTNUMBER_INDEX, transactionDetails.getAccountNumber());
		utils.setValue(jv, DEBITTXNCODE_INDEX, transactionDetails.getDebitTxnCode());
		utils.setValue(jv, CREDITTXNCODE_INDEX, transactionDetails.getCreditTxnCode());
		utils.setValue(jv, SOURCESYSTEM_INDEX, transactionDetails.getSourceSystem());
		utils.setValue(jv, AMOUNT_INDEX, transactionDetails.getAmount());
		return	jv;
	}
	
	/**
	 * Each list element is wrapped in its own converter and stored at position i+1, so element 0
	 * lands at position 1. An empty list returns the new, empty jVar.
	 */
	public jVar	toJVar(List<TransactionDetails> transactionDetailsList)	throws	InvalidNestLevelException	{
		JVarUtils	utils	=	new	JVarUtils();
		jVar	jv	=	jVarFactory.get();
		for(int	i=0;	i<transactionDetailsList.size();	i++)	{
			TransactionDetailsConverter	transactionDetailsConverter	=	new	TransactionDetailsConverter();
			dataToConverter(transactionDetailsList.get(i),transactionDetailsConverter);
			utils.setValue(jv,	i+1,	transactionDetailsConverter);
		}
		return	jv;
	}
	
	/**
	 * Array form of the list writer above, with the same 1-based placement: element i goes to
	 * position i+1.
	 */
	public jVar	toJVar(TransactionDetails[] transactionDetailsArray)	throws	InvalidNestLevelException	{
		JVarUtils	utils	=	new	JVarUtils();
		jVar	jv	=	jVarFactory.get();
		for(int	i=0;	i<transactionDetailsArray.length;	i++)	{
			TransactionDetailsConverter	transactionDetailsConverter	=	new	TransactionDetailsConverter();
			dataToConverter(transactionDetailsArray[i],transactionDetailsConverter);
			utils.setValue(jv,	i+1,	transactionDetailsConverter);
		}
		return	jv;
	}
	
	/**
	 * Factory for the JVarObject side: a null jv gives a blank converter, anything else a
	 * converter already holding jv's top-level record.
	 */
	public JVarObject get(jVar	jv) throws	InvalidNestLevelException{
		if(jv	==	null){
			return	new	TransactionDetailsConverter();
			}
			else{
				return	new	TransactionDetailsConverter(jv);
			}
	}
	
	
	/**
	 * Client-side twin of fromJVar(jVar). It fetches the shared JVarClientUtils instance once for
	 * each field instead of holding a local utility.
	 */
	public void	fromJVarClient(jVarClient	jv)	throws	InvalidNestLevelException	{
		setAccountNumber(	JVarClientUtils.getInstance().getString(jv,	ACCOUNTNUMBER_INDEX));
		setDebitTxnCode(	JVarClientUtils.getInstance().getString(jv,	DEBITTXNCODE_INDEX));
		setCreditTxnCode(	JVarClientUtils.getInstance().getString(jv,	CREDITTXNCODE_INDEX));
		setSourceSystem(	JVarClientUtils.getInstance().getString(jv,	SOURCESYSTEM_INDEX));
		setAmount(	JVarClientUtils.getInstance().getString(jv,	AMOUNT_INDEX));
	}
	
	/**
	 * Fills the given data object from the top-level positions; this instance is not changed.
	 */
	public void	fromJVarClient(TransactionDetails	transactionDetails,	jVarClient jv)	throws	InvalidNestLevelException	{
		transactionDetails.setAccountNumber(	JVarClientUtils.getInstance().getString(jv,	ACCOUNTNUMBER_INDEX));
		transactionDetails.setDebitTxnCode(	JVarClientUtils.getInstance().getString(jv,	DEBITTXNCODE_INDEX));
		transactionDetails.setCreditTxnCode(	JVarClientUtils.getInstance().getString(jv,	CREDITTXNCODE_INDEX));
		transactionDetails.setSourceSystem(	JVarClientUtils.getInstance().getString(jv,	SOURCESYSTEM_INDEX));
		transactionDetails.setAmount(	JVarClientUtils.getInstance().getString(jv,	AMOUNT_INDEX));
	}
	/**
	 * Reads the record nested in field fieldNum, with its parts at positions 1 to 5 below it.
	 */
	public void	fromJVarClient(TransactionDetails	transactionDetails,	jVarClient jv,	int	fieldNum)	throws	InvalidNestLevelException	{
		transactionDetails.setAccountNumber(	JVarClientUtils.getInstance().getString(jv,	fieldNum,	ACCOUNTNUMBER_INDEX));
		transactionDetails.setDebitTxnCode(	JVarClientUtils.getInstance().getString(jv,	fieldNum,	DEBITTXNCODE_INDEX));
		transactionDetails.setCreditTxnCode(	JVarClientUtils.getInstance().getString(jv,	fieldNum,	CREDITTXNCODE_INDEX));
		transactionDetails.setSourceSystem(	JVarClientUtils.getInstance().getString(jv,	fieldNum,	SOURCESYSTEM_INDEX));
		transactionDetails.setAmount(	JVarClientUtils.getInstance().getString(jv,	fieldNum,	AMOUNT_INDEX));
	}
	/**
	 * Reads the record nested two levels down, at fieldNum/mvNum, in the same 1 to 5 layout.
	 */
	public void	fromJVarClient(TransactionDetails	transactionDetails,	jVarClient jv,	int	fieldNum,	int	mvNum)	throws	InvalidNestLevelException	{
		transactionDetails.setAccountNumber(	JVarClientUtils.getInstance().getString(jv,	fieldNum,	mvNum,	ACCOUNTNUMBER_INDEX));
		transactionDetails.setDebitTxnCode(	JVarClientUtils.getInstance().getString(jv,	fieldNum,	mvNum,	DEBITTXNCODE_INDEX));
		transactionDetails.setCreditTxnCode(	JVarClientUtils.getInstance().getString(jv,	fieldNum,	mvNum,	CREDITTXNCODE_INDEX));
		transactionDetails.setSourceSystem(	JVarClientUtils.getInstance().getString(jv,	fieldNum,	mvNum,	SOURCESYSTEM_INDEX));
		transactionDetails.setAmount(	JVarClientUtils.getInstance().getString(jv,	fieldNum,	mvNum,	AMOUNT_INDEX));
	}
	
	/**
	 * Builds a temporary converter list with the client utility, then appends the matching data
	 * objects to the caller's list.
	 */
	public void	fromJVarClient(List<TransactionDetails> transactionDetailsList,	jVarClient	jv)	throws	InvalidNestLevelException	{
		List<TransactionDetailsConverter>	transactionDetailsConverterList	=	new	ArrayList<TransactionDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv,	transactionDetailsConverterList,	new	TransactionDetailsConverter());
		dataListFromConverterList(transactionDetailsConverterList, transactionDetailsList);
	}
	
	/**
	 * Same as above, limited to the records inside field fieldNum.
	 */
	public void	fromJVarClient(List<TransactionDetails> transactionDetailsList,	jVarClient	jv,	int	fieldNum)	throws	InvalidNestLevelException	{
		List<TransactionDetailsConverter>	transactionDetailsConverterList	=	new	ArrayList<TransactionDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv,	fieldNum,	transactionDetailsConverterList,	new	TransactionDetailsConverter());
		dataListFromConverterList(transactionDetailsConverterList, transactionDetailsList);
	}
	
	/**
	 * Sized by the client utility's attribute count for jv. The caller's array needs at least that
	 * many slots.
	 */
	public void	fromJVarClient(TransactionDetails[] transactionDetailsArray,	jVarClient	jv)	throws	InvalidNestLevelException	{
		TransactionDetailsConverter[]	transactionDetailsConverterArray	=	new	TransactionDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv,	transactionDetailsConverterArray,	new	TransactionDetailsConverter());
		dataArrayFromConverterArray(transactionDetailsConverterArray, transactionDetailsArray);
	}
	
	/**
	 * Sized by the number of values in field fieldNum, which sets the minimum length of the
	 * caller's array.
	 */
	public void	fromJVarClient(TransactionDetails[] transactionDetailsArray,	jVarClient	jv,	int	fieldNum)	throws	InvalidNestLevelException	{
		TransactionDetailsConverter[]	transactionDetailsConverterArray	=	new	TransactionDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,	fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv,	fieldNum,	transactionDetailsConverterArray,	new	TransactionDetailsConverter());
		dataArrayFromConverterArray(transactionDetailsConverterArray, transactionDetailsArray);
	}
	
	/**
	 * Writes this instance's fields into a new client array at positions 1 to 5.
	 */
	public jVarClient	toJVarClient()	throws	InvalidNestLevelException	{
		jVarClient	jv	=	jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
		JVarClientUtils.getInstance().setValue(jv, DEBITTXNCODE_INDEX, debitTxnCode);
		JVarClientUtils.getInstance().setValue(jv, CREDITTXNCODE_INDEX, creditTxnCode);
		JVarClientUtils.getInstance().setValue(jv, SOURCESYSTEM_INDEX, sourceSystem);
		JVarClientUtils.getInstance().setValue(jv, AMOUNT_INDEX, amount);
		return	jv;
	}
	
	/**
	 * Same layout as toJVarClient(), filled from the given data object.
	 */
	public jVarClient	toJVarClient(TransactionDetails	transactionDetails)	throws	InvalidNestLevelException	{
		jVarClient	jv	=	jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, transactionDetails.getAccountNumber());
		JVarClientUtils.getInstance().setValue(jv, DEBITTXNCODE_INDEX, transactionDetails.getDebitTxnCode());
		JVarClientUtils.getInstance().setValue(jv, CREDITTXNCODE_INDEX, transactionDetails.getCreditTxnCode());
		JVarClientUtils.getInstance().setValue(jv, SOURCESYSTEM_INDEX, transactionDetails.getSourceSystem());
		JVarClientUtils.getInstance().setValue(jv, AMOUNT_INDEX, transactionDetails.getAmount());
		return	jv;
	}
	
	/**
	 * Each element becomes a converter stored at position i+1. An empty list yields an empty
	 * client array.
	 */
	public jVarClient	toJVarClient(List<TransactionDetails> transactionDetailsList)	throws	InvalidNestLevelException	{
		jVarClient	jv	=	jVarClientFactory.get();
		for(int	i=0;	i<transactionDetailsList.size();	i++)	{
			TransactionDetailsConverter	transactionDetailsConverter	=	new	TransactionDetailsConverter();
			dataToConverter(transactionDetailsList.get(i),transactionDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv,	i+1,	transactionDetailsConverter);
		}
		return	jv;
	}
	
	/**
	 * Array twin of the list writer, with element i stored at position i+1.
	 */
	public jVarClient	toJVarClient(TransactionDetails[] transactionDetailsArray)	throws	InvalidNestLevelException	{
		jVarClient	jv	=	jVarClientFactory.get();
		for(int	i=0;	i<transactionDetailsArray.length;	i++)	{
			TransactionDetailsConverter	transactionDetailsConverter	=	new	TransactionDetailsConverter();
			dataToConverter(transactionDetailsArray[i],transactionDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv,	i+1,	transactionDetailsConverter);
		}
		return	jv;
	}
	
	/**
	 * Factory for the client side: null gives a blank converter; otherwise the result is read from
	 * jv's top-level positions.
	 */
	public JVarClientObject get(jVarClient	jv) throws	InvalidNestLevelException {
		if(jv	==	null){
			return	new	TransactionDetailsConverter();
			}
			else{
				return	new	TransactionDetailsConverter(jv);
			}
	}
	
	
	/**
	 * Fills this instance from JDynArray attributes 1 to 5.
	 */
	public void	fromJDyn(JDynArray	jd)	throws	InvalidNestLevelException	{
		setAccountNumber(	JDynUtils.getInstance().getString(jd,	ACCOUNTNUMBER_INDEX));
		setDebitTxnCode(	JDynUtils.getInstance().getString(jd,	DEBITTXNCODE_INDEX));
		setCreditTxnCode(	JDynUtils.getInstance().getString(jd,	CREDITTXNCODE_INDEX));
		setSourceSystem(	JDynUtils.getInstance().getString(jd,	SOURCESYSTEM_INDEX));
		setAmount(	JDynUtils.getInstance().getString(jd,	AMOUNT_INDEX));
	}
	
	/**
	 * Reads attributes 1 to 5 into the given data object instead of this instance.
	 */
	public void	fromJDyn(TransactionDetails	transactionDetails,	JDynArray jd)	throws	InvalidNestLevelException	{
		transactionDetails.setAccountNumber(	JDynUtils.getInstance().getString(jd,	ACCOUNTNUMBER_INDEX));
		transactionDetails.setDebitTxnCode(	JDynUtils.getInstance().getString(jd,	DEBITTXNCODE_INDEX));
		transactionDetails.setCreditTxnCode(	JDynUtils.getInstance().getString(jd,	CREDITTXNCODE_INDEX));
		transactionDetails.setSourceSystem(	JDynUtils.getInstance().getString(jd,	SOURCESYSTEM_INDEX));
		transactionDetails.setAmount(	JDynUtils.getInstance().getString(jd,	AMOUNT_INDEX));
	}
	/**
	 * Reads the record held inside attribute fieldNum, with its parts as values 1 to 5.
	 */
	public void	fromJDyn(TransactionDetails	transactionDetails,	JDynArray jd,	int	fieldNum)	throws	InvalidNestLevelException	{
		transactionDetails.setAccountNumber(	JDynUtils.getInstance().getString(jd,	fieldNum,	ACCOUNTNUMBER_INDEX));
		transactionDetails.setDebitTxnCode(	JDynUtils.getInstance().getString(jd,	fieldNum,	DEBITTXNCODE_INDEX));
		transactionDetails.setCreditTxnCode(	JDynUtils.getInstance().getString(jd,	fieldNum,	CREDITTXNCODE_INDEX));
		transactionDetails.setSourceSystem(	JDynUtils.getInstance().getString(jd,	fieldNum,	SOURCESYSTEM_INDEX));
		transactionDetails.setAmount(	JDynUtils.getInstance().getString(jd,	fieldNum,	AMOUNT_INDEX));
	}
	/**
	 * Reads the record held as subvalues 1 to 5 under fieldNum/valueNum. This is the deepest level
	 * at which a whole record can be read.
	 */
	public void	fromJDyn(TransactionDetails	transactionDetails,	JDynArray jd,	int	fieldNum,	int	valueNum)	throws	InvalidNestLevelException	{
		transactionDetails.setAccountNumber(	JDynUtils.getInstance().getString(jd,	fieldNum,	valueNum,	ACCOUNTNUMBER_INDEX));
		transactionDetails.setDebitTxnCode(	JDynUtils.getInstance().getString(jd,	fieldNum,	valueNum,	DEBITTXNCODE_INDEX));
		transactionDetails.setCreditTxnCode(	JDynUtils.getInstance().getString(jd,	fieldNum,	valueNum,	CREDITTXNCODE_INDEX));
		transactionDetails.setSourceSystem(	JDynUtils.getInstance().getString(jd,	fieldNum,	valueNum,	SOURCESYSTEM_INDEX));
		transactionDetails.setAmount(	JDynUtils.getInstance().getString(jd,	fieldNum,	valueNum,	AMOUNT_INDEX));
	}
	
	/**
	 * The utility fills a temporary converter list from the whole array using a blank converter.
	 * The converted data objects are then appended to the caller's list.
	 */
	public void	fromJDyn(List<TransactionDetails> transactionDetailsList,	JDynArray	jd)	throws	InvalidNestLevelException	{
		List<TransactionDetailsConverter>	transactionDetailsConverterList	=	new	ArrayList<TransactionDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd,	transactionDetailsConverterList,	new	TransactionDetailsConverter());
		dataListFromConverterList(transactionDetailsConverterList, transactionDetailsList);
	}
	
	/**
	 * Same as above, limited to the records found under field fieldNum.
	 */
	public void	fromJDyn(List<TransactionDetails> transactionDetailsList,	JDynArray	jd,	int	fieldNum)	throws	InvalidNestLevelException	{
		List<TransactionDetailsConverter>	transactionDetailsConverterList	=	new	ArrayList<TransactionDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd,	fieldNum,	transactionDetailsConverterList,	new	TransactionDetailsConverter());
		dataListFromConverterList(transactionDetailsConverterList, transactionDetailsList);
	}
	
	/**
	 * Unlike the jVar and client list readers, this one also accepts a valueNum, so the records
	 * are gathered from under fieldNum/valueNum.
	 */
	public void	fromJDyn(List<TransactionDetails> transactionDetailsList,	JDynArray	jd,	int	fieldNum,	int	valueNum)	throws	InvalidNestLevelException	{
		List<TransactionDetailsConverter>	transactionDetailsConverterList	=	new	ArrayList<TransactionDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd,	fieldNum,	valueNum,	transactionDetailsConverterList,	new	TransactionDetailsConverter());
		dataListFromConverterList(transactionDetailsConverterList, transactionDetailsList);
	}
	
	/**
	 * One slot per attribute of jd, using the array's own count rather than the utility's. The
	 * caller's array must be at least that long.
	 */
	public void	fromJDyn(TransactionDetails[] transactionDetailsArray,	JDynArray	jd)	throws	InvalidNestLevelException	{
		TransactionDetailsConverter[]	transactionDetailsConverterArray	=	new	TransactionDetailsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd,	transactionDetailsConverterArray,	new	TransactionDetailsConverter());
		dataArrayFromConverterArray( transactionDetailsConverterArray, transactionDetailsArray);
	}
	
	/**
	 * Sized by jd's count of values in field fieldNum.
	 */
	public void	fromJDyn(TransactionDetails[] transactionDetailsArray,	JDynArray	jd,	int	fieldNum)	throws	InvalidNestLevelException	{
		TransactionDetailsConverter[]	transactionDetailsConverterArray	=	new	TransactionDetailsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd,	fieldNum,	transactionDetailsConverterArray,	new	TransactionDetailsConverter());
		dataArrayFromConverterArray(transactionDetailsConverterArray, transactionDetailsArray);
	}
	
	public void	fromJDyn(TransactionDetails[] transactionDetailsArray,	JDynArray	jd,	int	fieldNum,	int	valueNum)	throws	InvalidNestLevelException	{
		// The subvalues at fieldNum/valueNum hold one record, so at most one is read, into slot
		// 0. transactionDetailsArray must then hold at least one slot. An out-of-range index
		// throws ArrayIndexOutOfBoundsException.
		for(int	i=1;	i<=Math.min(1,	jd.getNumberOfSubValues(fieldNum,	valueNum));i++){
			// With zero subvalues the loop does not run and the array is left as it was. With four
			// subvalues, the bound is min(1, 4) = 1, so only slot 0 is written, from the parts at
			// fieldNum/valueNum/1 to 5.
			TransactionDetails	transactionDetails	=	new	TransactionDetails();
			fromJDyn(transactionDetails,	jd,	fieldNum,	valueNum);
			transactionDetailsArray[i-1]	=	transactionDetails;
		}
	}
	
	/**
	 * Writes this instance's fields straight into attributes 1 to 5 of a new JDynArray.
	 */
	public JDynArray	toJDyn()	throws	InvalidNestLevelException	{
		JDynArray	jd	=	new	JDynArray();
		JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX, accountNumber);
		JDynUtils.getInstance().setValue(jd, DEBITTXNCODE_INDEX, debitTxnCode);
		JDynUtils.getInstance().setValue(jd, CREDITTXNCODE_INDEX, creditTxnCode);
		JDynUtils.getInstance().setValue(jd, SOURCESYSTEM_INDEX, sourceSystem);
		JDynUtils.getInstance().setValue(jd, AMOUNT_INDEX, amount);
		
		return	jd;
	}
	
	/**
	 * Unlike toJDyn(), each value first passes through getStringValue before being set.
	 */
	public JDynArray	toJDyn(TransactionDetails	transactionDetails)	throws	InvalidNestLevelException	{
		JDynArray	jd	=	new	JDynArray();
		JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(transactionDetails.getAccountNumber()));
		JDynUtils.getInstance().setValue(jd, DEBITTXNCODE_INDEX, JDynUtils.getInstance().getStringValue(transactionDetails.getDebitTxnCode()));
		JDynUtils.getInstance().setValue(jd, CREDITTXNCODE_INDEX, JDynUtils.getInstance().getStringValue(transactionDetails.getCreditTxnCode()));
		JDynUtils.getInstance().setValue(jd, SOURCESYSTEM_INDEX, JDynUtils.getInstance().getStringValue(transactionDetails.getSourceSystem()));
		JDynUtils.getInstance().setValue(jd, AMOUNT_INDEX, JDynUtils.getInstance().getStringValue(transactionDetails.getAmount()));
		
		return	jd;
	}
	
	/**
	 * Places the record inside attribute fieldNum, with its parts as values 1 to 5. The caller's
	 * jd is changed in place and nothing is returned.
	 */
	public void	toJDyn(TransactionDetails	transactionDetails,	JDynArray jd,	int	fieldNum)	throws	InvalidNestLevelException	{
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(transactionDetails.getAccountNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DEBITTXNCODE_INDEX, JDynUtils.getInstance().getStringValue(transactionDetails.getDebitTxnCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CREDITTXNCODE_INDEX, JDynUtils.getInstance().getStringValue(transactionDetails.getCreditTxnCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SOURCESYSTEM_INDEX, JDynUtils.getInstance().getStringValue(transactionDetails.getSourceSystem()));
		JDynUtils.getInstance().setValue(jd, fieldNum, AMOUNT_INDEX, JDynUtils.getInstance().getStringValue(transactionDetails.getAmount()));
	}
	
	/**
	 * Places the record as subvalues 1 to 5 under fieldNum/valueNum in the caller's jd.
	 */
	public void	toJDyn(TransactionDetails	transactionDetails,	JDynArray jd,	int	fieldNum,	int	valueNum)	throws	InvalidNestLevelException	{
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(transactionDetails.getAccountNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DEBITTXNCODE_INDEX, JDynUtils.getInstance().getStringValue(transactionDetails.getDebitTxnCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CREDITTXNCODE_INDEX, JDynUtils.getInstance().getStringValue(transactionDetails.getCreditTxnCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SOURCESYSTEM_INDEX, JDynUtils.getInstance().getStringValue(transactionDetails.getSourceSystem()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, AMOUNT_INDEX, JDynUtils.getInstance().getStringValue(transactionDetails.getAmount()));
	}
	
	/**
	 * Converts the whole list to converters first, then hands the list to setJDynObjectList to lay
	 * out in a new array.
	 */
	public JDynArray	toJDyn(List<TransactionDetails> transactionDetailsList)	throws	InvalidNestLevelException	{
		JDynArray	jd	=	new	JDynArray();
		List<TransactionDetailsConverter>	transactionDetailsConverterList	=	new	ArrayList<TransactionDetailsConverter>();
		dataListToConverterList(transactionDetailsList, transactionDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, transactionDetailsConverterList);
		return	jd;
	}
	
	/**
	 * Same as above, but the list is written into the caller's jd under field fieldNum.
	 */
	public void	toJDyn(List<TransactionDetails> transactionDetailsList,	JDynArray jd,	int	fieldNum)	throws	InvalidNestLevelException	{
		List<TransactionDetailsConverter>	transactionDetailsConverterList	=	new	ArrayList<TransactionDetailsConverter>();
		dataListToConverterList(transactionDetailsList, transactionDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd,	fieldNum,	transactionDetailsConverterList);
	}
	
	/**
	 * Any non-empty list throws InvalidNestLevelException, because a whole list cannot be placed
	 * under fieldNum/valueNum. An empty list is accepted and inserts an empty string at
	 * fieldNum/valueNum/1.
	 */
	public void	toJDyn(List<TransactionDetails> transactionDetailsList,	JDynArray jd,	int	fieldNum,	int	valueNum)	throws	InvalidNestLevelException	{
		if(transactionDetailsList.size()	>	0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("",	fieldNum,	valueNum,	1);
	}
	
	/**
	 * Element i goes to attribute i+1, with its parts one level below. With two elements, the
	 * second one's account number ends up at 2/1 and its amount at 2/5.
	 */
	public JDynArray	toJDyn(TransactionDetails[] transactionDetailsArray)	throws	InvalidNestLevelException	{
		JDynArray	jd	=	new	JDynArray();
		for(int	i=0;	i<transactionDetailsArray.length;i++)
			toJDyn(transactionDetailsArray[i],	jd,	i+1);
		return	jd;
	}
	
	/**
	 * Element i goes to value i+1 of field fieldNum, with its parts as subvalues 1 to 5.
	 */
	public void	toJDyn(TransactionDetails[] transactionDetailsArray,	JDynArray jd,	int	fieldNum)	throws	InvalidNestLevelException	{
		for(int	i=0;	i<transactionDetailsArray.length;i++)
			toJDyn(transactionDetailsArray[i], jd, fieldNum, i+1);
	}
	
	/**
	 * Same rule as the list form: a non-empty array throws, and an empty one inserts an empty
	 * string at fieldNum/valueNum/1.
	 */
	public void	toJDyn(TransactionDetails[] transactionDetailsArray,	JDynArray jd,	int	fieldNum,	int	valueNum)	throws	InvalidNestLevelException	{
		if(transactionDetailsArray.length	>	0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("",	fieldNum,	valueNum,	1);
	}
	
	/**
	 * Always throws. The if/else callers rely on this, since nothing follows the call in the
	 * throwing branch.
	 */
	public void	illegalNestLevel(String	errorMessage)	throws	InvalidNestLevelException	{
		throw	new	InvalidNestLevelException(errorMessage);
	}
	
	/**
	 * Factory for the JDynObject side: null gives a blank converter, anything else one read from
	 * attributes 1 to 5 of jd.
	 */
	public JDynObject get(JDynArray	jd) throws	InvalidNestLevelException{
		if(jd	==	null){
			return	new	TransactionDetailsConverter();
			}
			else{
				return	new	TransactionDetailsConverter(jd);
			}
	}
	
	
	
}
