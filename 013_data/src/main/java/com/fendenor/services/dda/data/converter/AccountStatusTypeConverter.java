/*
 * Converts account status/type records between the AccountStatusType data class and three
 * multi-valued record formats: jVar, jVarClient and JDynArray. Each record is two strings, with
 * status at position 1 and type at position 2. The same two positions are reused one level deeper
 * when a record sits under a field, or under a value of a field, in a larger record. An instance
 * both holds one record's two strings and serves as a helper whose overloads copy between a passed
 * AccountStatusType and a record. List and array forms go through converter objects via the
 * dataTo/dataFrom copy methods, and the get factories build a converter from one record, or a
 * blank one from null.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.AccountStatusType;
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
 * Implements all three record interfaces, so a blank instance can be passed to JVarUtils,
 * JVarClientUtils or JDynUtils alongside the list or array being filled. The overloads that take
 * an AccountStatusType never read or write this instance's own two fields.
 */
public class AccountStatusTypeConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * 1-based position of the status string in a record; at deeper nesting the same number picks
	 * the value or sub-value under the given field. Type follows at 2, so a record with status
	 * "ACTIVE" and type "SAVINGS" occupies positions 1 and 2.
	 */
	final int ACCOUNTSTATUS_INDEX = 1;
	final int ACCOUNTTYPE_INDEX = 2;
	
	/**
	 * Used only by the no-argument from/to methods (fromJVar(jVar), toJVar() and their jVarClient
	 * and JDyn twins) and by the getters and setters that the data copy methods call.
	 */
	private String accountStatus;
	private String accountType;

	/**
	 * A blank converter starts with two empty strings rather than null, so toJVar, toJVarClient or
	 * toJDyn on it writes empty values.
	 */
	public AccountStatusTypeConverter() {
		super();
		init();
	}
	
	private void init()
	{
		accountStatus = "";
		accountType = "";
	}
	
	/**
	 * Each reading constructor clears the fields and then reads both positions from the record; if
	 * the read throws InvalidNestLevelException, no object is returned.
	 */
	public AccountStatusTypeConverter(jVar jv) throws InvalidNestLevelException {
		super();
		init();
		fromJVar(jv);
	}

	public AccountStatusTypeConverter(jVarClient jv) throws InvalidNestLevelException {
		super();
		init();
		fromJVarClient(jv);
	}

	public AccountStatusTypeConverter(JDynArray jd) throws InvalidNestLevelException {
		super();
		init();
		fromJDyn(jd);
	}

	public String getAccountStatus() {
		return accountStatus;
	}
	
	public String getAccountType() {
		return accountType;
	}

	public void setAccountStatus(String newAccountStatus) {
		accountStatus = newAccountStatus;
	}
	
	public void setAccountType(String newAccountType) {
		accountType = newAccountType;
	}
	
	/**
	 * Copies the two strings field by field with no null check, so a null source or target throws
	 * NullPointerException; only the parameters are used, not the receiving instance.
	 */
	public void dataToConverter(AccountStatusType source, AccountStatusTypeConverter target) throws InvalidNestLevelException {
		target.setAccountStatus(source.getAccountStatus());
		target.setAccountType(source.getAccountType());
	}
	
	public void dataFromConverter(AccountStatusTypeConverter source, AccountStatusType target) throws InvalidNestLevelException {
		target.setAccountStatus(source.getAccountStatus());
		target.setAccountType(source.getAccountType());
	}

	/**
	 * Appends one new converter per source element, in order, without clearing targetList, so
	 * entries already there stay in front; an empty source adds nothing.
	 */
	public void dataListToConverterList(List<AccountStatusType> sourceList, List<AccountStatusTypeConverter> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			AccountStatusTypeConverter accountStatusTypeConverter = new AccountStatusTypeConverter();
			dataToConverter(sourceList.get(i), accountStatusTypeConverter);
			targetList.add(accountStatusTypeConverter);
		}
	}

	public void dataListFromConverterList(List<AccountStatusTypeConverter> sourceList, List<AccountStatusType> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			AccountStatusType accountStatusType = new AccountStatusType();
			dataFromConverter(sourceList.get(i), accountStatusType);
			targetList.add(accountStatusType);
		}
	}

	/**
	 * Writes slot i of targetArray for each source index i, so targetArray must be at least as
	 * long as sourceArray. Otherwise an ArrayIndexOutOfBoundsException stops the loop part way,
	 * with the earlier slots already replaced.
	 */
	public void dataArrayToConverterArray(AccountStatusType[] sourceArray, AccountStatusTypeConverter[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			AccountStatusTypeConverter accountStatusTypeConverter = new AccountStatusTypeConverter();
			dataToConverter(sourceArray[i], accountStatusTypeConverter);
			targetArray[i] = accountStatusTypeConverter;
		}
	}

	public void dataArrayFromConverterArray(AccountStatusTypeConverter[] sourceArray, AccountStatusType[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			AccountStatusType accountStatusType = new AccountStatusType();
			dataFromConverter(sourceArray[i], accountStatusType);
			targetArray[i] = accountStatusType;
		}
	}
		
	//JVar
	
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// Fills this converter's own fields from positions 1 and 2 of the top level of jv. A new
		// JVarUtils is made per call here, whereas the jVarClient and JDyn methods use a shared
		// getInstance().
		JVarUtils jvarUtils = new JVarUtils();
		this.setAccountStatus(jvarUtils.getString(jv, ACCOUNTSTATUS_INDEX));
		this.setAccountType(jvarUtils.getString(jv, ACCOUNTTYPE_INDEX));
	}

	public void fromJVar(AccountStatusType accountStatusType, jVar jv) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		accountStatusType.setAccountStatus(jvarUtils.getString(jv, ACCOUNTSTATUS_INDEX));
		accountStatusType.setAccountType(jvarUtils.getString(jv, ACCOUNTTYPE_INDEX));
	}
			
	/**
	 * Reads the record one level down, under field fieldNum, at positions 1 and 2 within it; the
	 * four-argument form below goes one level further, under value mvNum of that field.
	 */
	public void fromJVar(AccountStatusType accountStatusType, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		accountStatusType.setAccountStatus(jvarUtils.getString(jv, fieldNum, ACCOUNTSTATUS_INDEX));
		accountStatusType.setAccountType(jvarUtils.getString(jv, fieldNum, ACCOUNTTYPE_INDEX));
	}
	
	public void fromJVar(AccountStatusType accountStatusType, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		accountStatusType.setAccountStatus(jvarUtils.getString(jv, fieldNum, mvNum, ACCOUNTSTATUS_INDEX));
		accountStatusType.setAccountType(jvarUtils.getString(jv, fieldNum, mvNum, ACCOUNTTYPE_INDEX));
	}
		
	public void fromJVar(List<AccountStatusType> accountStatusTypeList, jVar jv) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		// Reads through converter objects because the utility fills a list of converters. These
		// are then copied into new AccountStatusType objects, which are appended to the caller's
		// list without clearing it first.
		List<AccountStatusTypeConverter> accountStatusTypeConverterList = new ArrayList<AccountStatusTypeConverter>();
		jvarUtils.getJVarObjectList(jv, accountStatusTypeConverterList, new AccountStatusTypeConverter());
		dataListFromConverterList(accountStatusTypeConverterList, accountStatusTypeList);
	}
	
	public void fromJVar(List<AccountStatusType> accountStatusTypeList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		List<AccountStatusTypeConverter> accountStatusTypeConverterList = new ArrayList<AccountStatusTypeConverter>();
		jvarUtils.getJVarObjectList(jv, fieldNum, accountStatusTypeConverterList, new AccountStatusTypeConverter());
		dataListFromConverterList(accountStatusTypeConverterList, accountStatusTypeList);
	}

	public void fromJVar(AccountStatusType[] accountStatusTypeArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		// The temporary array is sized to the attribute count of jv, one record per attribute, and
		// every slot is then copied into accountStatusTypeArray, so the caller's array needs at
		// least that many slots; a jv with 3 attributes fills indices 0 to 2.
		AccountStatusTypeConverter[] accountStatusTypeConverterArray = new AccountStatusTypeConverter[jvarUtils.getNumberOfAttributes(jv)];
		jvarUtils.getJVarObjectArray(jv, accountStatusTypeConverterArray, new AccountStatusTypeConverter());
		dataArrayFromConverterArray(accountStatusTypeConverterArray, accountStatusTypeArray);
	}
	
	public void fromJVar(AccountStatusType[] accountStatusTypeArray, jVar jv, int fieldNum) throws InvalidNestLevelException 
	{
		JVarUtils jvarUtils = new JVarUtils();
		// Here the count comes from the number of values in field fieldNum, one record per value.
		AccountStatusTypeConverter[] accountStatusTypeConverterArray = new AccountStatusTypeConverter[jvarUtils.getNumberOfValues(jv, fieldNum)];
		jvarUtils.getJVarObjectArray(jv, fieldNum, accountStatusTypeConverterArray, new AccountStatusTypeConverter());
		dataArrayFromConverterArray(accountStatusTypeConverterArray, accountStatusTypeArray);														
	}
	
	/**
	 * Builds a fresh jVar with this converter's status at position 1 and type at 2, exactly as the
	 * fields stand, including null if a setter stored null.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();	
		jVar jv = jVarFactory.get();
		jvarUtils.setValue(jv, ACCOUNTSTATUS_INDEX, accountStatus);
		jvarUtils.setValue(jv, ACCOUNTTYPE_INDEX, accountType);
		return jv;
	}
	

	public jVar toJVar(AccountStatusType accountStatusType) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jvarUtils.setValue(jv, ACCOUNTSTATUS_INDEX, accountStatusType.getAccountStatus());  
		jvarUtils.setValue(jv, ACCOUNTTYPE_INDEX, accountStatusType.getAccountType());  
		return jv;
	}
	

	/**
	 * Element i is handed to setValue as a converter object at position i+1, so a two-element list
	 * fills positions 1 and 2; an empty list returns the jVar just as jVarFactory.get() made it.
	 */
	public jVar toJVar(List<AccountStatusType> accountStatusTypeList) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < accountStatusTypeList.size(); i++) {
			AccountStatusTypeConverter accountStatusTypeConverter = new AccountStatusTypeConverter();
			dataToConverter(accountStatusTypeList.get(i), accountStatusTypeConverter);
			jvarUtils.setValue(jv, i+1, accountStatusTypeConverter);					
		}
		return jv;
	}
	
	public jVar toJVar(AccountStatusType[] accountStatusTypeArray) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < accountStatusTypeArray.length; i++) {
			AccountStatusTypeConverter accountStatusTypeConverter = new AccountStatusTypeConverter();
			dataToConverter(accountStatusTypeArray[i], accountStatusTypeConverter);
			jvarUtils.setValue(jv, i+1, accountStatusTypeConverter);	
		}
		return jv;
	}
	
	
	/**
	 * Factory reached through the JVarObject interface: null yields a blank converter with empty
	 * strings, and anything else yields a converter read from jv.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null)
			return new AccountStatusTypeConverter();
		else
			return new AccountStatusTypeConverter(jv);
	}
	
	//JVarClient
	
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// Same layout as the jVar methods above, read through the shared JVarClientUtils instance.
		this.setAccountStatus(JVarClientUtils.getInstance().getString(jv, ACCOUNTSTATUS_INDEX));
		this.setAccountType(JVarClientUtils.getInstance().getString(jv, ACCOUNTTYPE_INDEX));
	}

	public void fromJVarClient(AccountStatusType accountStatusType, jVarClient jv) throws InvalidNestLevelException {
		accountStatusType.setAccountStatus(JVarClientUtils.getInstance().getString(jv, ACCOUNTSTATUS_INDEX));
		accountStatusType.setAccountType(JVarClientUtils.getInstance().getString(jv, ACCOUNTTYPE_INDEX));
	}
			
	public void fromJVarClient(AccountStatusType accountStatusType, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		accountStatusType.setAccountStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTSTATUS_INDEX));
		accountStatusType.setAccountType(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTTYPE_INDEX));
	}
	
	public void fromJVarClient(AccountStatusType accountStatusType, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		accountStatusType.setAccountStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTSTATUS_INDEX));
		accountStatusType.setAccountType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTTYPE_INDEX));
	}
		
	public void fromJVarClient(List<AccountStatusType> accountStatusTypeList, jVarClient jv) throws InvalidNestLevelException {
		List<AccountStatusTypeConverter> accountStatusTypeConverterList = new ArrayList<AccountStatusTypeConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, accountStatusTypeConverterList, new AccountStatusTypeConverter());
		dataListFromConverterList(accountStatusTypeConverterList, accountStatusTypeList);
	}
	
	public void fromJVarClient(List<AccountStatusType> accountStatusTypeList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<AccountStatusTypeConverter> accountStatusTypeConverterList = new ArrayList<AccountStatusTypeConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, accountStatusTypeConverterList, new AccountStatusTypeConverter());
		dataListFromConverterList(accountStatusTypeConverterList, accountStatusTypeList);
	}

	public void fromJVarClient(AccountStatusType[] accountStatusTypeArray, jVarClient jv) throws InvalidNestLevelException {
		// Sized by attribute count as in the jVar array reader, so the caller's array must be at
		// least that long.
		AccountStatusTypeConverter[] accountStatusTypeConverterArray = new AccountStatusTypeConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, accountStatusTypeConverterArray, new AccountStatusTypeConverter());
		dataArrayFromConverterArray(accountStatusTypeConverterArray, accountStatusTypeArray);
	}
	
	public void fromJVarClient(AccountStatusType[] accountStatusTypeArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException 
	{
		AccountStatusTypeConverter[] accountStatusTypeConverterArray = new AccountStatusTypeConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, accountStatusTypeConverterArray, new AccountStatusTypeConverter());
		dataArrayFromConverterArray(accountStatusTypeConverterArray, accountStatusTypeArray);														
	}
	
	/**
	 * Writes this converter's own two fields, so the result reflects whatever the setters or
	 * fromJVarClient last stored.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTSTATUS_INDEX, accountStatus);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTTYPE_INDEX, accountType);
		return jv;
	}
	

	public jVarClient toJVarClient(AccountStatusType accountStatusType) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTSTATUS_INDEX, accountStatusType.getAccountStatus());  
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTTYPE_INDEX, accountStatusType.getAccountType());  
		return jv;
	}
	

	/**
	 * Same i+1 positioning as toJVar(List): element 0 lands at position 1, and an empty list
	 * leaves the new jVarClient untouched.
	 */
	public jVarClient toJVarClient(List<AccountStatusType> accountStatusTypeList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < accountStatusTypeList.size(); i++) {
			AccountStatusTypeConverter accountStatusTypeConverter = new AccountStatusTypeConverter();
			dataToConverter(accountStatusTypeList.get(i), accountStatusTypeConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, accountStatusTypeConverter);					
		}
		return jv;
	}
	
	public jVarClient toJVarClient(AccountStatusType[] accountStatusTypeArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < accountStatusTypeArray.length; i++) {
			AccountStatusTypeConverter accountStatusTypeConverter = new AccountStatusTypeConverter();
			dataToConverter(accountStatusTypeArray[i], accountStatusTypeConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, accountStatusTypeConverter);	
		}
		return jv;
	}

	/**
	 * Both branches build a new converter, so null input gives a blank object rather than null.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null)
			return new AccountStatusTypeConverter();
		else
			return new AccountStatusTypeConverter(jv);
	}

	//JDyn

	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		// Reads this converter's own fields from attributes 1 and 2 of jd.
		this.setAccountStatus(JDynUtils.getInstance().getString(jd, ACCOUNTSTATUS_INDEX));
		this.setAccountType(JDynUtils.getInstance().getString(jd, ACCOUNTTYPE_INDEX));
	}

	public void fromJDyn(AccountStatusType accountStatusType, JDynArray jd) throws InvalidNestLevelException {
		accountStatusType.setAccountStatus(JDynUtils.getInstance().getString(jd, ACCOUNTSTATUS_INDEX));
		accountStatusType.setAccountType(JDynUtils.getInstance().getString(jd, ACCOUNTTYPE_INDEX));
	}
		
	public void fromJDyn(AccountStatusType accountStatusType, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		accountStatusType.setAccountStatus(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTSTATUS_INDEX));
		accountStatusType.setAccountType(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTTYPE_INDEX));
	}
	
	/**
	 * Deepest read: status and type are sub-values 1 and 2 of value valueNum in field fieldNum.
	 * The array reader with the same indices calls this form.
	 */
	public void fromJDyn(AccountStatusType accountStatusType, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		accountStatusType.setAccountStatus(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTSTATUS_INDEX));
		accountStatusType.setAccountType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTTYPE_INDEX));
	}
		
	public void fromJDyn(List<AccountStatusType> accountStatusTypeList, JDynArray jd) throws InvalidNestLevelException {
		List<AccountStatusTypeConverter> accountStatusTypeConverterList = new ArrayList<AccountStatusTypeConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, accountStatusTypeConverterList, new AccountStatusTypeConverter());
		dataListFromConverterList(accountStatusTypeConverterList, accountStatusTypeList);
	}		

	public void fromJDyn(List<AccountStatusType> accountStatusTypeList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<AccountStatusTypeConverter> accountStatusTypeConverterList = new ArrayList<AccountStatusTypeConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, accountStatusTypeConverterList, new AccountStatusTypeConverter());
		dataListFromConverterList(accountStatusTypeConverterList, accountStatusTypeList);
	}			

	public void fromJDyn(List<AccountStatusType> accountStatusTypeList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<AccountStatusTypeConverter> accountStatusTypeConverterList = new ArrayList<AccountStatusTypeConverter>();
		// Unlike the array overload with the same indices, the list form hands the sub-value level
		// to getJDynObjectList and copies however many converters it returns.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, accountStatusTypeConverterList, new AccountStatusTypeConverter());
		dataListFromConverterList(accountStatusTypeConverterList, accountStatusTypeList);
	}
	
	public void fromJDyn(AccountStatusType[] accountStatusTypeArray, JDynArray jd) throws InvalidNestLevelException {
		// The length comes straight from jd.getNumberOfAttributes() rather than through the
		// utility class, and the caller's array must be at least that long.
		AccountStatusTypeConverter[] accountStatusTypeConverterArray = new AccountStatusTypeConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, accountStatusTypeConverterArray, new AccountStatusTypeConverter());
		dataArrayFromConverterArray(accountStatusTypeConverterArray, accountStatusTypeArray);
	}

	public void fromJDyn(AccountStatusType[] accountStatusTypeArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		AccountStatusTypeConverter[] accountStatusTypeConverterArray = new AccountStatusTypeConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, accountStatusTypeConverterArray, new AccountStatusTypeConverter());
		dataArrayFromConverterArray(accountStatusTypeConverterArray, accountStatusTypeArray);
	}	

	/**
	 * The sub-values of fieldNum/valueNum hold one record, so at most one is read, into index 0
	 * of the caller's array, which must then hold at least one slot.
	 */
	public void fromJDyn(AccountStatusType[] accountStatusTypeArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Math.min caps the loop at one pass. With 0 sub-values nothing is written and the array
		// is left as passed; with 2 or more, only i = 1 runs, filling index 0.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++)
		{
			AccountStatusType accountStatusType = new AccountStatusType();	
			fromJDyn(accountStatusType, jd, fieldNum, valueNum);	
			accountStatusTypeArray[i - 1] = accountStatusType;			
		}
	}
	
	/**
	 * Writes this converter's own fields as attributes 1 and 2 of a new JDynArray, without the
	 * getStringValue pass that the AccountStatusType overloads apply.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, ACCOUNTSTATUS_INDEX, accountStatus);
		JDynUtils.getInstance().setValue(jd, ACCOUNTTYPE_INDEX, accountType);
		return jd;
	}
	
	/**
	 * Each string goes through getStringValue before being set, unlike toJDyn() on this
	 * converter's own fields.
	 */
	public JDynArray toJDyn(AccountStatusType accountStatusType) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, ACCOUNTSTATUS_INDEX, JDynUtils.getInstance().getStringValue(accountStatusType.getAccountStatus()));  
		JDynUtils.getInstance().setValue(jd, ACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(accountStatusType.getAccountType()));  
		return jd;
	}
	
	/**
	 * Writes into the caller's jd in place: status and type become values 1 and 2 of field
	 * fieldNum, and other fields are not touched by these two calls.
	 */
	public void toJDyn(AccountStatusType accountStatusType, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTSTATUS_INDEX, JDynUtils.getInstance().getStringValue(accountStatusType.getAccountStatus()));  
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(accountStatusType.getAccountType()));  
	}

	/**
	 * One level deeper: status and type become sub-values 1 and 2 of value valueNum in field
	 * fieldNum.
	 */
	public void toJDyn(AccountStatusType accountStatusType, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTSTATUS_INDEX, JDynUtils.getInstance().getStringValue(accountStatusType.getAccountStatus()));  
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(accountStatusType.getAccountType()));  
	}
	
	/**
	 * The list form goes through converters and setJDynObjectList, while the array form below
	 * writes each element itself with toJDyn(element, jd, i+1); the two are separate paths for the
	 * same data.
	 */
	public JDynArray toJDyn(List<AccountStatusType> accountStatusTypeList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<AccountStatusTypeConverter> accountStatusTypeConverterList = new ArrayList<AccountStatusTypeConverter>();
		dataListToConverterList(accountStatusTypeList, accountStatusTypeConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, accountStatusTypeConverterList);
		return jd;
	}

	public void toJDyn(List<AccountStatusType> accountStatusTypeList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<AccountStatusTypeConverter> accountStatusTypeConverterList = new ArrayList<AccountStatusTypeConverter>();
		dataListToConverterList(accountStatusTypeList, accountStatusTypeConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, accountStatusTypeConverterList);
	}

	/**
	 * No level below sub-values remains to hold each record's two fields. A non-empty list
	 * therefore throws InvalidNestLevelException, and an empty one only inserts an empty string at
	 * sub-value 1 of fieldNum/valueNum.
	 */
	public void toJDyn(List<AccountStatusType> accountStatusTypeList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (accountStatusTypeList.size() > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum, 1);
	}	
	
	/**
	 * Element i becomes attribute i+1, with its status and type at values 1 and 2; with two
	 * elements, attribute 1 holds element 0 and attribute 2 holds element 1. A null element throws
	 * NullPointerException when its getters are called.
	 */
	public JDynArray toJDyn(AccountStatusType[] accountStatusTypeArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int i = 0; i < accountStatusTypeArray.length; i++) {
			toJDyn(accountStatusTypeArray[i], jd, i+1);
		}
		return jd;
	}
	
	/**
	 * Places element i at value i+1 of field fieldNum, with its fields at sub-values 1 and 2; an
	 * empty array leaves jd unchanged.
	 */
	public void toJDyn(AccountStatusType[] accountStatusTypeArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		for (int i = 0; i < accountStatusTypeArray.length; i++) {
			toJDyn(accountStatusTypeArray[i], jd, fieldNum, i+1);
		}
	}
	
	/**
	 * Same rule as the list form: only an empty array is accepted at this depth, and it leaves an
	 * empty sub-value 1.
	 */
	public void toJDyn(AccountStatusType[] accountStatusTypeArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (accountStatusTypeArray.length > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum, 1);
	}
	
	/**
	 * Always throws; the void return type lets the nesting checks call it from one branch of an
	 * if/else.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}
	
	/**
	 * JDynObject factory with the same null handling as the jVar and jVarClient get methods.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
	    if (jd == null)
	        return new AccountStatusTypeConverter();
	    else
	        return new AccountStatusTypeConverter(jd);
	}
}
