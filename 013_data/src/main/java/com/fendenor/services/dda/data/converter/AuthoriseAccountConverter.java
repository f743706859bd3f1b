package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.AuthoriseAccount;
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
 * This class is responsible for converting a value object to and from its jVar,
 * jVarClient and JDynArray representations.
 * 
 * It is also responsible for converting data between AuthoriseAccount and
 * AuthoriseAccountConverter instances, including lists and arrays of them.
 * The methods {@link #dataToConverter(AuthoriseAccount, AuthoriseAccountConverter)}
 * and {@link #dataFromConverter(AuthoriseAccountConverter, AuthoriseAccount)}
 * translate an instance of this class to and from an associated AuthoriseAccount
 * instance.
 */
public class AuthoriseAccountConverter implements JVarObject, JVarClientObject, JDynObject {
	/**
	 * The six indices are 1-based positions in the dynamic array. Every reader and writer in this
	 * class uses them, so renumbering or reordering them changes where each field is stored. Data
	 * written before such a change would then be read into the wrong properties, for example the
	 * currency read as the number. Reads and writes that exchange data with other code must agree
	 * on this order.
	 */
	final int ACCOUNTCOMPANY_INDEX = 1;
	final int ACCOUNTNUMBER_INDEX = 2;
	final int ACCOUNTCURRENCY_INDEX = 3;
	final int ACCOUNTREQUESTSOURCE_INDEX = 4;
	final int ACCOUNTREQUESTCODE_INDEX = 5;
	final int ACCOUNTREQUESTDESC_INDEX = 6;
	private String accountCompany;
	private String accountNumber;
	private String accountCurrency;
	private String accountRequestSource;
	private String accountRequestCode;
	private String accountRequestDesc;
	

	/**
	 * Constructor - create a new empty instance.
	 */
	public AuthoriseAccountConverter() {
		init();
	}

	/**
	 * Every property starts as the empty string rather than null. A converter that was built empty
	 * and never populated therefore writes six empty positions from toJVar, toJVarClient and
	 * toJDyn. It also returns "" from its getters.
	 */
	private void init() {
		this.accountCompany = "";
		this.accountNumber = "";
		this.accountCurrency = "";
		this.accountRequestSource = "";
		this.accountRequestCode = "";
		this.accountRequestDesc = "";
	}

	/**
	 * Construct and populate a new object instance from the jVar representation
	 * of the state of an instance of this class.
	 *
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public AuthoriseAccountConverter(jVar jv) throws InvalidNestLevelException {
		// init runs before fromJVar, so every property holds at least "" before any read. If the
		// read throws partway, the properties not yet reached keep that default.
		init();
		fromJVar(jv);
	}
	
	/**
	 * Construct and populate a new object instance from the jVarClient representation
	 * of the state of an instance of this class.
	 *
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public AuthoriseAccountConverter(jVarClient jv) throws InvalidNestLevelException {
		// init runs first for the same reason as in the jVar constructor: no property is left null
		// before fromJVarClient fills it.
		init();
		fromJVarClient(jv);
	}
	
	/**
	 * Construct and populate a new object instance from the JDynArray representation
	 * of the state of an instance of this class.
	 *
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	public AuthoriseAccountConverter(JDynArray jd) throws InvalidNestLevelException {
		// init runs first for the same reason as in the jVar constructor: no property is left null
		// before fromJDyn fills it.
		init();
		fromJDyn(jd);
	}
	
	/**
	 * Get and set methods
	 */
	public String getAccountCompany() {
		return this.accountCompany;
	}

	public String getAccountNumber() {
		return this.accountNumber;
	}

	public String getAccountCurrency() {
		return this.accountCurrency;
	}

	public String getAccountRequestSource() {
		return this.accountRequestSource;
	}

	public String getAccountRequestCode() {
		return this.accountRequestCode;
	}

	public String getAccountRequestDesc() {
		return this.accountRequestDesc;
	}

	public void setAccountCompany(String newAccountCompany) {
		this.accountCompany = newAccountCompany;
	}

	public void setAccountNumber(String newAccountNumber) {
		this.accountNumber = newAccountNumber;
	}

	public void setAccountCurrency(String newAccountCurrency) {
		this.accountCurrency = newAccountCurrency;
	}

	public void setAccountRequestSource(String newAccountRequestSource) {
		this.accountRequestSource = newAccountRequestSource;
	}

	public void setAccountRequestCode(String newAccountRequestCode) {
		this.accountRequestCode = newAccountRequestCode;
	}

	public void setAccountRequestDesc(String newAccountRequestDesc) {
		this.accountRequestDesc = newAccountRequestDesc;
	}

	/**
	 * Copy the values of an AuthoriseAccount instance into an
	 * AuthoriseAccountConverter instance.
	 *
	 * @param source AuthoriseAccount to be converted.
	 * @param target AuthoriseAccountConverter resulting converted AuthoriseAccount values.
	 * @throws InvalidNestLevelException
	 */
	public void dataToConverter(AuthoriseAccount source, AuthoriseAccountConverter target) throws InvalidNestLevelException {
		// This method reads only source and writes only target. It never touches the instance it
		// is called on, so it can be invoked on any converter, including a throwaway one. The
		// values are passed straight through from the getters, so a null in source stays null in
		// target.
		target.setAccountCompany(source.getAccountCompany());
		target.setAccountNumber(source.getAccountNumber());
		target.setAccountCurrency(source.getAccountCurrency());
		target.setAccountRequestSource(source.getAccountRequestSource());
		target.setAccountRequestCode(source.getAccountRequestCode());
		target.setAccountRequestDesc(source.getAccountRequestDesc());
		
	}

	/**
	 * Copy the values of an AuthoriseAccountConverter instance into an
	 * AuthoriseAccount instance.
	 *
	 * @param source AuthoriseAccountConverter instance to be converted.
	 * @param target AuthoriseAccount resulting converted AuthoriseAccount values.
	 * @throws InvalidNestLevelException
	 */
	public void dataFromConverter(AuthoriseAccountConverter source, AuthoriseAccount target) throws InvalidNestLevelException {
		// As in dataToConverter, the receiving instance is not involved; only source and target
		// are read and written.
		target.setAccountCompany(source.getAccountCompany());
		target.setAccountNumber(source.getAccountNumber());
		target.setAccountCurrency(source.getAccountCurrency());
		target.setAccountRequestSource(source.getAccountRequestSource());
		target.setAccountRequestCode(source.getAccountRequestCode());
		target.setAccountRequestDesc(source.getAccountRequestDesc());
		
	}

	/**
	 * Convert a list of AuthoriseAccount instances to AuthoriseAccountConverter
	 * instances, appending them to the target list.
	 *
	 * @param sourceList List of AuthoriseAccount instances to be converted.
	 * @param targetList List of AuthoriseAccountConverter containing resulting converted AuthoriseAccount values.
	 * @throws InvalidNestLevelException
	 */
	public void dataListToConverterList(List<AuthoriseAccount> sourceList, List<AuthoriseAccountConverter> targetList)  throws InvalidNestLevelException {
		// Converted items are appended, so anything already in targetList stays in front of them.
		// An empty source leaves targetList unchanged. Each element gets its own new converter, so
		// no converter is shared between positions.
		for ( int i = 0; i < sourceList.size(); i++) {
			AuthoriseAccountConverter authoriseAccountConverter = new AuthoriseAccountConverter();
			dataToConverter(sourceList.get(i), authoriseAccountConverter);
			targetList.add(authoriseAccountConverter);
		}
	}

	/**
	 * Convert a list of AuthoriseAccountConverter instances to AuthoriseAccount
	 * instances, appending them to the target list.
	 *
	 * @param sourceList List of AuthoriseAccountConverter instances to be converted.
	 * @param targetList List of AuthoriseAccount containing resulting converted AuthoriseAccount values.
	 * @throws InvalidNestLevelException
	 */
	public void dataListFromConverterList(List<AuthoriseAccountConverter> sourceList, List<AuthoriseAccount> targetList)  throws InvalidNestLevelException {
		// Converted items are appended after any existing entries in targetList. One new
		// AuthoriseAccount is created per source element.
		for ( int i = 0; i < sourceList.size(); i++) {
			AuthoriseAccount authoriseAccount = new AuthoriseAccount();
			dataFromConverter(sourceList.get(i), authoriseAccount);
			targetList.add(authoriseAccount);
		}
	}

	/**
	 * Convert an array of AuthoriseAccount instances to AuthoriseAccountConverter
	 * instances at the same positions of the target array.
	 *
	 * @param sourceArray Array of AuthoriseAccount instances to be converted.
	 * @param targetArray Array of AuthoriseAccountConverter containing resulting converted AuthoriseAccount values.
	 * @throws InvalidNestLevelException
	 */
	public void dataArrayToConverterArray(AuthoriseAccount[] sourceArray, AuthoriseAccountConverter[] targetArray)  throws InvalidNestLevelException {
		// targetArray must be at least as long as sourceArray, or the assignment throws
		// ArrayIndexOutOfBoundsException. Positions beyond sourceArray.length are left as they
		// were.
		for ( int i = 0; i < sourceArray.length; i++) {
			AuthoriseAccountConverter authoriseAccountConverter = new AuthoriseAccountConverter();
			dataToConverter(sourceArray[i], authoriseAccountConverter);
			targetArray[i] = authoriseAccountConverter;
		}
	}

	/**
	 * Convert an array of AuthoriseAccountConverter instances to AuthoriseAccount
	 * instances at the same positions of the target array.
	 *
	 * @param sourceArray Array of AuthoriseAccountConverter instances to be converted.
	 * @param targetArray Array of AuthoriseAccount containing resulting converted AuthoriseAccount values.
	 * @throws InvalidNestLevelException
	 */
	public void dataArrayFromConverterArray(AuthoriseAccountConverter[] sourceArray, AuthoriseAccount[] targetArray)  throws InvalidNestLevelException {
		// targetArray must be at least as long as sourceArray, or the assignment throws
		// ArrayIndexOutOfBoundsException. Positions beyond sourceArray.length keep their previous
		// contents.
		for ( int i = 0; i < sourceArray.length; i++) {
			AuthoriseAccount authoriseAccount = new AuthoriseAccount();
			dataFromConverter(sourceArray[i], authoriseAccount);
			targetArray[i] = authoriseAccount;
		}
	}

	/**
	 * Populate an instance of this class with the values from the provided jVar.
	 *
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException
	{
		// The whole jVar is read as one record: positions 1 to 6 map to the six properties in
		// index order.
		JVarUtils utils = new JVarUtils();
		setAccountCompany(utils.getString(jv, ACCOUNTCOMPANY_INDEX));
		setAccountNumber(utils.getString(jv, ACCOUNTNUMBER_INDEX));
		setAccountCurrency(utils.getString(jv, ACCOUNTCURRENCY_INDEX));
		setAccountRequestSource(utils.getString(jv, ACCOUNTREQUESTSOURCE_INDEX));
		setAccountRequestCode(utils.getString(jv, ACCOUNTREQUESTCODE_INDEX));
		setAccountRequestDesc(utils.getString(jv, ACCOUNTREQUESTDESC_INDEX));
		
	}

	/**
	 * Populate the specified AuthoriseAccount instance from the fields of
	 * the provided jVar.
	 *
	 * @param authoriseAccount the AuthoriseAccount instance to be fully populated.
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(AuthoriseAccount authoriseAccount, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		authoriseAccount.setAccountCompany(utils.getString(jv, ACCOUNTCOMPANY_INDEX));
		authoriseAccount.setAccountNumber(utils.getString(jv, ACCOUNTNUMBER_INDEX));
		authoriseAccount.setAccountCurrency(utils.getString(jv, ACCOUNTCURRENCY_INDEX));
		authoriseAccount.setAccountRequestSource(utils.getString(jv, ACCOUNTREQUESTSOURCE_INDEX));
		authoriseAccount.setAccountRequestCode(utils.getString(jv, ACCOUNTREQUESTCODE_INDEX));
		authoriseAccount.setAccountRequestDesc(utils.getString(jv, ACCOUNTREQUESTDESC_INDEX));
		
	}

	/**
	 * Populate the specified AuthoriseAccount instance from the values held
	 * within field fieldNum of the provided jVar.
	 *
	 * @param authoriseAccount the AuthoriseAccount instance to be fully populated.
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(AuthoriseAccount authoriseAccount, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		// This overload reads the record from inside field fieldNum. The six properties are taken
		// from positions 1 to 6 within that field, not from the top-level positions.
		JVarUtils utils = new JVarUtils();
		authoriseAccount.setAccountCompany(utils.getString(jv, fieldNum, ACCOUNTCOMPANY_INDEX));
		authoriseAccount.setAccountNumber(utils.getString(jv, fieldNum, ACCOUNTNUMBER_INDEX));
		authoriseAccount.setAccountCurrency(utils.getString(jv, fieldNum, ACCOUNTCURRENCY_INDEX));
		authoriseAccount.setAccountRequestSource(utils.getString(jv, fieldNum, ACCOUNTREQUESTSOURCE_INDEX));
		authoriseAccount.setAccountRequestCode(utils.getString(jv, fieldNum, ACCOUNTREQUESTCODE_INDEX));
		authoriseAccount.setAccountRequestDesc(utils.getString(jv, fieldNum, ACCOUNTREQUESTDESC_INDEX));
		
	}

	/**
	 * Populate the specified AuthoriseAccount instance from the sub-values held
	 * within value mvNum of field fieldNum of the provided jVar.
	 *
	 * @param authoriseAccount the AuthoriseAccount instance to be fully populated.
	 * @param jv
	 * @param fieldNum
	 * @param mvNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(AuthoriseAccount authoriseAccount, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException
	{
		// This overload reads one level deeper still: the six properties come from positions 1 to
		// 6 under value mvNum of field fieldNum.
		JVarUtils utils = new JVarUtils();
		authoriseAccount.setAccountCompany(utils.getString(jv, fieldNum, mvNum, ACCOUNTCOMPANY_INDEX));
		authoriseAccount.setAccountNumber(utils.getString(jv, fieldNum, mvNum, ACCOUNTNUMBER_INDEX));
		authoriseAccount.setAccountCurrency(utils.getString(jv, fieldNum, mvNum, ACCOUNTCURRENCY_INDEX));
		authoriseAccount.setAccountRequestSource(utils.getString(jv, fieldNum, mvNum, ACCOUNTREQUESTSOURCE_INDEX));
		authoriseAccount.setAccountRequestCode(utils.getString(jv, fieldNum, mvNum, ACCOUNTREQUESTCODE_INDEX));
		authoriseAccount.setAccountRequestDesc(utils.getString(jv, fieldNum, mvNum, ACCOUNTREQUESTDESC_INDEX));
		
	}

	/**
	 * Populate a List of AuthoriseAccount instances with the values from the provided jVar.
	 *
	 * @param authoriseAccountList List of AuthoriseAccount instances to be populated.
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(List<AuthoriseAccount> authoriseAccountList, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		List<AuthoriseAccountConverter> authoriseAccountConverterList = new ArrayList<AuthoriseAccountConverter>();
		// A new empty converter is passed alongside the list. This class's get(jVar) returns a
		// fresh converter for each input, so the elements it produces are distinct objects. The
		// converters are then turned into AuthoriseAccount instances and appended to the caller's
		// list.
		utils.getJVarObjectList(jv, authoriseAccountConverterList, new AuthoriseAccountConverter());
		dataListFromConverterList(authoriseAccountConverterList, authoriseAccountList);
	}

	/**
	 * Populate a List of AuthoriseAccount instances with the values from the provided jVar.
	 *
	 * @param authoriseAccountList List of AuthoriseAccount instances to be fully populated.
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(List<AuthoriseAccount> authoriseAccountList, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		List<AuthoriseAccountConverter> authoriseAccountConverterList = new ArrayList<AuthoriseAccountConverter>();
		// This is the same as the whole-jVar list reader, but the elements are taken from inside
		// field fieldNum.
		utils.getJVarObjectList(jv, fieldNum, authoriseAccountConverterList, new AuthoriseAccountConverter());
		dataListFromConverterList(authoriseAccountConverterList, authoriseAccountList);
	}

	/**
	 * Populate an Array of AuthoriseAccount instances with the values from the provided jVar.
	 *
	 * @param authoriseAccountArray Array of AuthoriseAccount instances to be fully populated.
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(AuthoriseAccount[] authoriseAccountArray, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// The intermediate array is sized to the number of attributes in jv, so there is one
		// element per top-level field. The caller's authoriseAccountArray must be at least that
		// long, or dataArrayFromConverterArray throws. For example, a jv with 3 fields needs an
		// array of length 3 or more.
		AuthoriseAccountConverter[] authoriseAccountConverterArray = new AuthoriseAccountConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, authoriseAccountConverterArray, new AuthoriseAccountConverter());
		dataArrayFromConverterArray(authoriseAccountConverterArray, authoriseAccountArray);
	}

	/**
	 * Populate an Array of AuthoriseAccount instances with the values from the provided jVar.
	 *
	 * @param authoriseAccountArray Array of AuthoriseAccount instances to be fully populated.
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(AuthoriseAccount[] authoriseAccountArray, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// The intermediate array is sized to the number of values in field fieldNum.
		// authoriseAccountArray must be at least that long.
		AuthoriseAccountConverter[] authoriseAccountConverterArray = new AuthoriseAccountConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, authoriseAccountConverterArray, new AuthoriseAccountConverter());
		dataArrayFromConverterArray(authoriseAccountConverterArray, authoriseAccountArray);
	}

	/**
	 * Construct and return a jVar representation of this class.
	 *
	 * @return jVar
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar() throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// A new jVar is taken from the factory for each call, so the returned value does not alias
		// any earlier result.
		jVar jv = jVarFactory.get();
		// The properties are written directly from this instance's fields. After init these are
		// never null unless a setter was given null.
		utils.setValue(jv, ACCOUNTCOMPANY_INDEX, accountCompany);
		utils.setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
		utils.setValue(jv, ACCOUNTCURRENCY_INDEX, accountCurrency);
		utils.setValue(jv, ACCOUNTREQUESTSOURCE_INDEX, accountRequestSource);
		utils.setValue(jv, ACCOUNTREQUESTCODE_INDEX, accountRequestCode);
		utils.setValue(jv, ACCOUNTREQUESTDESC_INDEX, accountRequestDesc);
		return jv;
	}

	/**
	 * Construct and return a jVar representation of an AuthoriseAccount.
	 *
	 * @param authoriseAccount
	 * @return jVar
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(AuthoriseAccount authoriseAccount) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// This overload serialises the given AuthoriseAccount rather than this converter, using
		// the same six positions.
		utils.setValue(jv, ACCOUNTCOMPANY_INDEX, authoriseAccount.getAccountCompany());
		utils.setValue(jv, ACCOUNTNUMBER_INDEX, authoriseAccount.getAccountNumber());
		utils.setValue(jv, ACCOUNTCURRENCY_INDEX, authoriseAccount.getAccountCurrency());
		utils.setValue(jv, ACCOUNTREQUESTSOURCE_INDEX, authoriseAccount.getAccountRequestSource());
		utils.setValue(jv, ACCOUNTREQUESTCODE_INDEX, authoriseAccount.getAccountRequestCode());
		utils.setValue(jv, ACCOUNTREQUESTDESC_INDEX, authoriseAccount.getAccountRequestDesc());
		return jv;
	}

	/**
	 * Construct and return a jVar representation of a list of AuthoriseAccount
	 * instances, one field per element.
	 *
	 * @param authoriseAccountList
	 * @return jVar
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(List<AuthoriseAccount> authoriseAccountList) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Each element is copied into its own converter before it is written.
		for ( int i = 0; i < authoriseAccountList.size(); i++) {
			AuthoriseAccountConverter authoriseAccountConverter = new AuthoriseAccountConverter();
			dataToConverter(authoriseAccountList.get(i), authoriseAccountConverter);
			// The positions are 1-based, so list element i goes to field i + 1. For example,
			// elements 0, 1 and 2 land in fields 1, 2 and 3. An empty list yields a jVar with no
			// fields set.
			utils.setValue(jv, i + 1, authoriseAccountConverter);
		}
		return jv;
	}

	/**
	 * Construct and return a jVar representation of an array of AuthoriseAccount
	 * instances, one field per element.
	 *
	 * @param authoriseAccountArray
	 * @return jVar
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(AuthoriseAccount[] authoriseAccountArray) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for ( int i = 0; i < authoriseAccountArray.length; i++) {
			AuthoriseAccountConverter authoriseAccountConverter = new AuthoriseAccountConverter();
			dataToConverter(authoriseAccountArray[i], authoriseAccountConverter);
			// Array element i is written to field i + 1, matching the list overload. Fields 1
			// through length are filled.
			utils.setValue(jv, i + 1, authoriseAccountConverter);
		}
		return jv;
	}

	/**
	 * This method lets other code create converters through the JVarObject interface. A null input
	 * yields an empty converter whose properties are all "", rather than an exception.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException
	{
		if ( jv == null ) {
			return new AuthoriseAccountConverter();
		}
		return new AuthoriseAccountConverter(jv);
	}

	/**
	 * Populate an instance of this class with the values from the provided jVarClient.
	 *
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
	{
		// getInstance() is called again for every property; the utility is not held in a local
		// variable here as JVarUtils is in fromJVar.
		setAccountCompany(JVarClientUtils.getInstance().getString(jv, ACCOUNTCOMPANY_INDEX));
		setAccountNumber(JVarClientUtils.getInstance().getString(jv, ACCOUNTNUMBER_INDEX));
		setAccountCurrency(JVarClientUtils.getInstance().getString(jv, ACCOUNTCURRENCY_INDEX));
		setAccountRequestSource(JVarClientUtils.getInstance().getString(jv, ACCOUNTREQUESTSOURCE_INDEX));
		setAccountRequestCode(JVarClientUtils.getInstance().getString(jv, ACCOUNTREQUESTCODE_INDEX));
		setAccountRequestDesc(JVarClientUtils.getInstance().getString(jv, ACCOUNTREQUESTDESC_INDEX));
		
	}

	/**
	 * Populate the specified AuthoriseAccount instance from the fields of
	 * the provided jVarClient.
	 *
	 * @param authoriseAccount the AuthoriseAccount instance to be fully populated.
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(AuthoriseAccount authoriseAccount, jVarClient jv) throws InvalidNestLevelException
	{
		authoriseAccount.setAccountCompany(JVarClientUtils.getInstance().getString(jv, ACCOUNTCOMPANY_INDEX));
		authoriseAccount.setAccountNumber(JVarClientUtils.getInstance().getString(jv, ACCOUNTNUMBER_INDEX));
		authoriseAccount.setAccountCurrency(JVarClientUtils.getInstance().getString(jv, ACCOUNTCURRENCY_INDEX));
		authoriseAccount.setAccountRequestSource(JVarClientUtils.getInstance().getString(jv, ACCOUNTREQUESTSOURCE_INDEX));
		authoriseAccount.setAccountRequestCode(JVarClientUtils.getInstance().getString(jv, ACCOUNTREQUESTCODE_INDEX));
		authoriseAccount.setAccountRequestDesc(JVarClientUtils.getInstance().getString(jv, ACCOUNTREQUESTDESC_INDEX));
		
	}

	/**
	 * Populate the specified AuthoriseAccount instance from the values held
	 * within field fieldNum of the provided jVarClient.
	 *
	 * @param authoriseAccount the AuthoriseAccount instance to be fully populated.
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(AuthoriseAccount authoriseAccount, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		// This overload reads positions 1 to 6 inside field fieldNum of the jVarClient.
		authoriseAccount.setAccountCompany(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTCOMPANY_INDEX));
		authoriseAccount.setAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTNUMBER_INDEX));
		authoriseAccount.setAccountCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTCURRENCY_INDEX));
		authoriseAccount.setAccountRequestSource(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTREQUESTSOURCE_INDEX));
		authoriseAccount.setAccountRequestCode(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTREQUESTCODE_INDEX));
		authoriseAccount.setAccountRequestDesc(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTREQUESTDESC_INDEX));
		
	}

	/**
	 * Populate the specified AuthoriseAccount instance from the sub-values held
	 * within value mvNum of field fieldNum of the provided jVarClient.
	 *
	 * @param authoriseAccount the AuthoriseAccount instance to be fully populated.
	 * @param jv
	 * @param fieldNum
	 * @param mvNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(AuthoriseAccount authoriseAccount, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException
	{
		// This overload reads positions 1 to 6 under value mvNum of field fieldNum.
		authoriseAccount.setAccountCompany(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTCOMPANY_INDEX));
		authoriseAccount.setAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTNUMBER_INDEX));
		authoriseAccount.setAccountCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTCURRENCY_INDEX));
		authoriseAccount.setAccountRequestSource(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTREQUESTSOURCE_INDEX));
		authoriseAccount.setAccountRequestCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTREQUESTCODE_INDEX));
		authoriseAccount.setAccountRequestDesc(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTREQUESTDESC_INDEX));
		
	}

	/**
	 * Populate a List of AuthoriseAccount instances with the values from the provided jVarClient.
	 *
	 * @param authoriseAccountList List of AuthoriseAccount instances to be populated.
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(List<AuthoriseAccount> authoriseAccountList, jVarClient jv) throws InvalidNestLevelException
	{
		List<AuthoriseAccountConverter> authoriseAccountConverterList = new ArrayList<AuthoriseAccountConverter>();
		// The new empty converter is passed so that elements can be created through this class's
		// get(jVarClient). That method returns a fresh instance each time.
		JVarClientUtils.getInstance().getJVarObjectList(jv, authoriseAccountConverterList, new AuthoriseAccountConverter());
		dataListFromConverterList(authoriseAccountConverterList, authoriseAccountList);
	}

	/**
	 * Populate a List of AuthoriseAccount instances with the values from the provided jVarClient.
	 *
	 * @param authoriseAccountList List of AuthoriseAccount instances to be fully populated.
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(List<AuthoriseAccount> authoriseAccountList, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		List<AuthoriseAccountConverter> authoriseAccountConverterList = new ArrayList<AuthoriseAccountConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, authoriseAccountConverterList, new AuthoriseAccountConverter());
		dataListFromConverterList(authoriseAccountConverterList, authoriseAccountList);
	}

	/**
	 * Populate an Array of AuthoriseAccount instances with the values from the provided jVarClient.
	 *
	 * @param authoriseAccountArray Array of AuthoriseAccount instances to be fully populated.
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(AuthoriseAccount[] authoriseAccountArray, jVarClient jv) throws InvalidNestLevelException
	{
		// The intermediate array is sized to the number of attributes in jv. authoriseAccountArray
		// must be at least that long, or the copy throws ArrayIndexOutOfBoundsException.
		AuthoriseAccountConverter[] authoriseAccountConverterArray = new AuthoriseAccountConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, authoriseAccountConverterArray, new AuthoriseAccountConverter());
		dataArrayFromConverterArray(authoriseAccountConverterArray, authoriseAccountArray);
	}

	/**
	 * Populate an Array of AuthoriseAccount instances with the values from the provided jVarClient.
	 *
	 * @param authoriseAccountArray Array of AuthoriseAccount instances to be fully populated.
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(AuthoriseAccount[] authoriseAccountArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		// The intermediate array is sized to the number of values in field fieldNum. The caller's
		// array must be at least that long.
		AuthoriseAccountConverter[] authoriseAccountConverterArray = new AuthoriseAccountConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, authoriseAccountConverterArray, new AuthoriseAccountConverter());
		dataArrayFromConverterArray(authoriseAccountConverterArray, authoriseAccountArray);
	}

	/**
	 * Construct and return a jVarClient representation of this class.
	 *
	 * @return jVarClient
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException
	{
		// A new jVarClient is taken from the factory for each call.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCOMPANY_INDEX, accountCompany);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCURRENCY_INDEX, accountCurrency);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTREQUESTSOURCE_INDEX, accountRequestSource);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTREQUESTCODE_INDEX, accountRequestCode);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTREQUESTDESC_INDEX, accountRequestDesc);
		return jv;
	}

	/**
	 * Construct and return a jVarClient representation of an AuthoriseAccount.
	 *
	 * @param authoriseAccount
	 * @return jVarClient
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(AuthoriseAccount authoriseAccount) throws InvalidNestLevelException
	{
		
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCOMPANY_INDEX, authoriseAccount.getAccountCompany());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, authoriseAccount.getAccountNumber());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCURRENCY_INDEX, authoriseAccount.getAccountCurrency());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTREQUESTSOURCE_INDEX, authoriseAccount.getAccountRequestSource());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTREQUESTCODE_INDEX, authoriseAccount.getAccountRequestCode());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTREQUESTDESC_INDEX, authoriseAccount.getAccountRequestDesc());
		return jv;
	}

	/**
	 * Construct and return a jVarClient representation of a list of
	 * AuthoriseAccount instances, one field per element.
	 *
	 * @param authoriseAccountList
	 * @return jVarClient
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(List<AuthoriseAccount> authoriseAccountList) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		// Element i goes to field i + 1, because the positions are 1-based.
		for ( int i = 0; i < authoriseAccountList.size(); i++) {
			AuthoriseAccountConverter authoriseAccountConverter = new AuthoriseAccountConverter();
			dataToConverter(authoriseAccountList.get(i), authoriseAccountConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, authoriseAccountConverter);
		}
		return jv;
	}

	/**
	 * Construct and return a jVarClient representation of an array of
	 * AuthoriseAccount instances, one field per element.
	 *
	 * @param authoriseAccountArray
	 * @return jVarClient
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(AuthoriseAccount[] authoriseAccountArray) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		// Element i goes to field i + 1. An empty array leaves the result with no fields set.
		for ( int i = 0; i < authoriseAccountArray.length; i++) {
			AuthoriseAccountConverter authoriseAccountConverter = new AuthoriseAccountConverter();
			dataToConverter(authoriseAccountArray[i], authoriseAccountConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, authoriseAccountConverter);
		}
		return jv;
	}

	/**
	 * A null input gives an empty converter instead of an exception. This mirrors get(jVar).
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
	{
		if ( jv == null ) {
			return new AuthoriseAccountConverter();
		}
		return new AuthoriseAccountConverter(jv);
	}

	/**
	 * Populate an instance of this class with the values from the provided JDynArray.
	 *
	 * @param jd containing field values.
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException
	{
		// The JDynArray is read as one record, with positions 1 to 6 mapped to the properties in
		// index order.
		setAccountCompany(JDynUtils.getInstance().getString(jd, ACCOUNTCOMPANY_INDEX));
		setAccountNumber(JDynUtils.getInstance().getString(jd, ACCOUNTNUMBER_INDEX));
		setAccountCurrency(JDynUtils.getInstance().getString(jd, ACCOUNTCURRENCY_INDEX));
		setAccountRequestSource(JDynUtils.getInstance().getString(jd, ACCOUNTREQUESTSOURCE_INDEX));
		setAccountRequestCode(JDynUtils.getInstance().getString(jd, ACCOUNTREQUESTCODE_INDEX));
		setAccountRequestDesc(JDynUtils.getInstance().getString(jd, ACCOUNTREQUESTDESC_INDEX));
		
	}

	/**
	 * Populate the specified AuthoriseAccount instance from the fields of
	 * the provided JDynArray.
	 *
	 * @param authoriseAccount the AuthoriseAccount instance to be fully populated.
	 * @param jd containing field values.
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(AuthoriseAccount authoriseAccount, JDynArray jd) throws InvalidNestLevelException
	{
		authoriseAccount.setAccountCompany(JDynUtils.getInstance().getString(jd, ACCOUNTCOMPANY_INDEX));
		authoriseAccount.setAccountNumber(JDynUtils.getInstance().getString(jd, ACCOUNTNUMBER_INDEX));
		authoriseAccount.setAccountCurrency(JDynUtils.getInstance().getString(jd, ACCOUNTCURRENCY_INDEX));
		authoriseAccount.setAccountRequestSource(JDynUtils.getInstance().getString(jd, ACCOUNTREQUESTSOURCE_INDEX));
		authoriseAccount.setAccountRequestCode(JDynUtils.getInstance().getString(jd, ACCOUNTREQUESTCODE_INDEX));
		authoriseAccount.setAccountRequestDesc(JDynUtils.getInstance().getString(jd, ACCOUNTREQUESTDESC_INDEX));
		
	}

	/**
	 * Populate the specified AuthoriseAccount instance from the values held
	 * within field fieldNum of the provided JDynArray.
	 *
	 * @param authoriseAccount the AuthoriseAccount instance to be fully populated.
	 * @param jd containing field values.
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(AuthoriseAccount authoriseAccount, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		// This overload reads positions 1 to 6 inside field fieldNum.
		authoriseAccount.setAccountCompany(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTCOMPANY_INDEX));
		authoriseAccount.setAccountNumber(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTNUMBER_INDEX));
		authoriseAccount.setAccountCurrency(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTCURRENCY_INDEX));
		authoriseAccount.setAccountRequestSource(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTREQUESTSOURCE_INDEX));
		authoriseAccount.setAccountRequestCode(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTREQUESTCODE_INDEX));
		authoriseAccount.setAccountRequestDesc(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTREQUESTDESC_INDEX));
		
	}

	/**
	 * Populate the specified AuthoriseAccount instance from the sub-values held
	 * within value valueNum of field fieldNum of the provided JDynArray.
	 *
	 * @param authoriseAccount the AuthoriseAccount instance to be fully populated.
	 * @param jd containing field values.
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(AuthoriseAccount authoriseAccount, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// This overload reads positions 1 to 6 as sub-values of value valueNum in field fieldNum.
		// This is the deepest level the methods in this class reach.
		authoriseAccount.setAccountCompany(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTCOMPANY_INDEX));
		authoriseAccount.setAccountNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTNUMBER_INDEX));
		authoriseAccount.setAccountCurrency(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTCURRENCY_INDEX));
		authoriseAccount.setAccountRequestSource(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTREQUESTSOURCE_INDEX));
		authoriseAccount.setAccountRequestCode(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTREQUESTCODE_INDEX));
		authoriseAccount.setAccountRequestDesc(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTREQUESTDESC_INDEX));
		
	}

	/**
	 * Populate a List of AuthoriseAccount instances with the values from the provided JDynArray.
	 *
	 * @param authoriseAccountList List of AuthoriseAccount instances to be populated.
	 * @param jd containing field values.
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<AuthoriseAccount> authoriseAccountList, JDynArray jd) throws InvalidNestLevelException
	{
		List<AuthoriseAccountConverter> authoriseAccountConverterList = new ArrayList<AuthoriseAccountConverter>();
		// The new empty converter allows elements to be created through get(JDynArray). That
		// method returns a fresh instance per element.
		JDynUtils.getInstance().getJDynObjectList(jd, authoriseAccountConverterList, new AuthoriseAccountConverter());
		dataListFromConverterList(authoriseAccountConverterList, authoriseAccountList);
	}

	/**
	 * Populate a List of AuthoriseAccount instances with the values from the provided JDynArray.
	 *
	 * @param authoriseAccountList List of AuthoriseAccount instances to be fully populated.
	 * @param jd containing field values.
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<AuthoriseAccount> authoriseAccountList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		List<AuthoriseAccountConverter> authoriseAccountConverterList = new ArrayList<AuthoriseAccountConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, authoriseAccountConverterList, new AuthoriseAccountConverter());
		dataListFromConverterList(authoriseAccountConverterList, authoriseAccountList);
	}

	/**
	 * Populate a List of AuthoriseAccount instances with the values from the provided JDynArray.
	 *
	 * @param authoriseAccountList List of AuthoriseAccount instances to be fully populated.
	 * @param jd containing field values.
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<AuthoriseAccount> authoriseAccountList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		List<AuthoriseAccountConverter> authoriseAccountConverterList = new ArrayList<AuthoriseAccountConverter>();
		// Here the elements are taken from value valueNum of field fieldNum.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, authoriseAccountConverterList, new AuthoriseAccountConverter());
		dataListFromConverterList(authoriseAccountConverterList, authoriseAccountList);
	}

	/**
	 * Populate an Array of AuthoriseAccount instances with the values from the provided JDynArray.
	 *
	 * @param authoriseAccountArray Array of AuthoriseAccount instances to be fully populated.
	 * @param jd containing field values.
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(AuthoriseAccount[] authoriseAccountArray, JDynArray jd) throws InvalidNestLevelException
	{
		// The intermediate array is sized to the JDynArray's attribute count, so there is one
		// element per field. authoriseAccountArray must be at least that long.
		AuthoriseAccountConverter[] authoriseAccountConverterArray = new AuthoriseAccountConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, authoriseAccountConverterArray, new AuthoriseAccountConverter());
		dataArrayFromConverterArray(authoriseAccountConverterArray, authoriseAccountArray);
	}

	/**
	 * Populate an Array of AuthoriseAccount instances with the values from the provided JDynArray.
	 *
	 * @param authoriseAccountArray Array of AuthoriseAccount instances to be fully populated.
	 * @param jd containing field values.
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(AuthoriseAccount[] authoriseAccountArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		// The intermediate array is sized to the number of values in field fieldNum. The caller's
		// array must be at least that long.
		AuthoriseAccountConverter[] authoriseAccountConverterArray = new AuthoriseAccountConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, authoriseAccountConverterArray, new AuthoriseAccountConverter());
		dataArrayFromConverterArray(authoriseAccountConverterArray, authoriseAccountArray);
	}

	/**
	 * Populate an Array of AuthoriseAccount instances with the values from the provided JDynArray.
	 *
	 * @param authoriseAccountArray Array of AuthoriseAccount instances to be fully populated.
	 * @param jd containing field values.
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(AuthoriseAccount[] authoriseAccountArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		for ( int i = 1 ; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++ ) {
			AuthoriseAccount authoriseAccount = new AuthoriseAccount();
			fromJDyn(authoriseAccount, jd, fieldNum, valueNum);
			authoriseAccountArray[i-1] = authoriseAccount;
		}
	}

	/**
	 * Construct and return a JDynArray representation of this class.
	 *
	 * @return JDynArray
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException
	{
		// A new JDynArray is created per call, and this instance's fields are written directly at
		// positions 1 to 6.
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, ACCOUNTCOMPANY_INDEX, accountCompany);
		JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX, accountNumber);
		JDynUtils.getInstance().setValue(jd, ACCOUNTCURRENCY_INDEX, accountCurrency);
		JDynUtils.getInstance().setValue(jd, ACCOUNTREQUESTSOURCE_INDEX, accountRequestSource);
		JDynUtils.getInstance().setValue(jd, ACCOUNTREQUESTCODE_INDEX, accountRequestCode);
		JDynUtils.getInstance().setValue(jd, ACCOUNTREQUESTDESC_INDEX, accountRequestDesc);
		return jd;
	}

	/**
	 * Construct and return a JDynArray representation of an AuthoriseAccount.
	 *
	 * @param authoriseAccount
	 * @return JDynArray
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(AuthoriseAccount authoriseAccount) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		// Each getter result goes through getStringValue before it is written. This differs from
		// toJDyn() above, which writes the fields as they are.
		JDynUtils.getInstance().setValue(jd, ACCOUNTCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountCompany()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountNumber()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountCurrency()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTREQUESTSOURCE_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountRequestSource()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTREQUESTCODE_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountRequestCode()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTREQUESTDESC_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountRequestDesc()));
		return jd;
	}

	/**
	 * Write the values of an AuthoriseAccount into the specified jd as the
	 * values of field fieldNum.
	 *
	 * @param authoriseAccount object to be written into the specified jd at the
	 * specified fieldNum position.
	 * @param jd containing field values.
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(AuthoriseAccount authoriseAccount, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		// The six properties become positions 1 to 6 inside field fieldNum. Whatever else the
		// field held at other positions is not cleared here.
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountCompany()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountCurrency()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTREQUESTSOURCE_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountRequestSource()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTREQUESTCODE_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountRequestCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTREQUESTDESC_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountRequestDesc()));
	}

	/**
	 * Write the values of an AuthoriseAccount into the specified jd as the
	 * sub-values of value valueNum of field fieldNum.
	 *
	 * @param authoriseAccount object to be written into the specified jd at the
	 * specified fieldNum and valueNum position.
	 * @param jd containing field values.
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(AuthoriseAccount authoriseAccount, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// The six properties become sub-values 1 to 6 of value valueNum in field fieldNum.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountCompany()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountCurrency()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTREQUESTSOURCE_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountRequestSource()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTREQUESTCODE_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountRequestCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTREQUESTDESC_INDEX, JDynUtils.getInstance().getStringValue(authoriseAccount.getAccountRequestDesc()));
	}

	/**
	 * Construct and return a JDynArray representation of a list of
	 * AuthoriseAccount instances.
	 *
	 * @param authoriseAccountList
	 * @return JDynArray
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(List<AuthoriseAccount> authoriseAccountList) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		List<AuthoriseAccountConverter> authoriseAccountConverterList = new ArrayList<AuthoriseAccountConverter>();
		// The items are first converted to converters, then written by setJDynObjectList. The
		// list's order decides the positions.
		dataListToConverterList(authoriseAccountList, authoriseAccountConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, authoriseAccountConverterList);
		return jd;
	}

	/**
	 * Write a list of AuthoriseAccount instances into field fieldNum of the
	 * specified jd.
	 *
	 * @param authoriseAccountList
	 * @param jd containing field values.
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<AuthoriseAccount> authoriseAccountList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		List<AuthoriseAccountConverter> authoriseAccountConverterList = new ArrayList<AuthoriseAccountConverter>();
		// This is the same as the whole-array list writer, but the items are placed inside field
		// fieldNum.
		dataListToConverterList(authoriseAccountList, authoriseAccountConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, authoriseAccountConverterList);
	}

	/**
	 * A non-empty list cannot be nested at sub-value level; an empty list
	 * inserts an empty sub-value.
	 *
	 * @param authoriseAccountList
	 * @param jd containing field values.
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<AuthoriseAccount> authoriseAccountList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// A record needs its own level for its six positions. Below value valueNum there is only
		// the sub-value level left, so a non-empty list cannot be stored there. An empty list does
		// not throw.
		if ( authoriseAccountList.size() > 0 ) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			// For an empty list one empty sub-value is inserted at position 1 of value valueNum in
			// field fieldNum. The call inserts rather than overwrites, so existing sub-values
			// there move along by one.
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Construct and return a JDynArray representation of an array of
	 * AuthoriseAccount instances, one field per element.
	 *
	 * @param authoriseAccountArray
	 * @return JDynArray
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(AuthoriseAccount[] authoriseAccountArray) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		for ( int i = 0; i < authoriseAccountArray.length; i++) {
			// Array element i becomes field i + 1. Each field holds that element's six properties
			// as values 1 to 6.
			toJDyn(authoriseAccountArray[i], jd, i+1);
		}
		return jd;
	}

	/**
	 * Write an array of AuthoriseAccount instances into field fieldNum of the
	 * specified jd, one value per element.
	 *
	 * @param authoriseAccountArray
	 * @param jd containing field values.
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(AuthoriseAccount[] authoriseAccountArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		for ( int i = 0; i < authoriseAccountArray.length; i++) {
			// Array element i becomes value i + 1 of field fieldNum, with its six properties
			// stored as sub-values.
			toJDyn(authoriseAccountArray[i], jd, fieldNum, i+1);
		}
	}

	/**
	 * A non-empty array cannot be nested at sub-value level; an empty array
	 * inserts an empty sub-value.
	 *
	 * @param authoriseAccountArray
	 * @param jd containing field values.
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(AuthoriseAccount[] authoriseAccountArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// This applies the same rule as the list overload: a non-empty array cannot go below value
		// valueNum, so it throws. An empty array inserts one empty sub-value.
		if ( authoriseAccountArray.length > 0 ) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * This always throws and never returns normally. Callers rely on it to abort the write.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
	{
		throw( new InvalidNestLevelException(errorMessage) );
	}

	/**
	 * A null input gives an empty converter whose properties are all "". This mirrors the jVar and
	 * jVarClient versions of get.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException
	{
		if ( jd == null ) {
			return new AuthoriseAccountConverter();
		}
		return new AuthoriseAccountConverter(jd);
	}
}
