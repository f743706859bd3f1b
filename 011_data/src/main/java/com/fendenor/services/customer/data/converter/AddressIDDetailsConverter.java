package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.AddressIDDetails;
import com.fendenor.services.customer.data.Language;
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
 * Bridges the AddressIDDetails data object and three multi-value record forms: jVar, jVarClient
 * and JDynArray. The same field positions are used in every direction, so a record written by one
 * toX method reads back through the matching fromX method.
 */
public class AddressIDDetailsConverter implements JVarObject, JVarClientObject, JDynObject {
	/**
	 * Positions are 1-based and fixed: customer key is first, cus-pref id is tenth. Changing any
	 * of them changes the record layout every reader and writer shares, so all of them must move
	 * together.
	 */
	final int CUSTOMERKEY_INDEX = 1;
	final int PREFERREDLANG_INDEX = 2;
	final int COMPANYCODE_INDEX = 3;
	final int ADDRESSNUMBER_INDEX = 4;
	final int CARRIER_INDEX = 5;
	final int GETDEFAULT_INDEX = 6;
	final int ADDRESSID_INDEX = 7;
	final int BIC_INDEX = 8;
	final int ACCOUNTINDICATOR_INDEX = 9;
	final int CUSPREFID_INDEX = 10;

	private String     customerKey;
	private Language     preferredLang;
	private String         companyCode;
	private String         addressNumber;
	private String         carrier;
	private String         getDefault;
	private String         addressId;
	private List<String>   bic;
	private String         accountIndicator;
	private String         cusPrefId;


	public AddressIDDetailsConverter() {
		init();
	}

	/**
	 * Every field starts non-null: strings are empty, the language is a fresh object and the BIC
	 * list is empty. A record that lacks a position therefore leaves that field at this default
	 * rather than null.
	 */
	private void init() {
		customerKey = "";
		preferredLang = new Language();
		companyCode = "";
		addressNumber = "";
		carrier = "";
		getDefault = "";
		addressId = "";
		bic = new ArrayList<String>();
		accountIndicator = "";
		cusPrefId = "";
	}

	/**
	 * Defaults are set before parsing, so any position the record does not supply keeps its empty
	 * value.
	 */
	public AddressIDDetailsConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	public AddressIDDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	public AddressIDDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	public String getCustomerKey() {
		return customerKey;
	}

	public Language getPreferredLang() {
		return preferredLang;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public String getAddressNumber() {
		return addressNumber;
	}

	public String getCarrier() {
		return carrier;
	}

	public String getGetDefault() {
		return getDefault;
	}

	public String getAddressId() {
		return addressId;
	}

	/**
	 * Returns a new array each call. Changing the returned array does not touch the internal list.
	 */
	public String[] getBic() {
		return bic.toArray(new String[0]);
	}

	public String getAccountIndicator() {
		return accountIndicator;
	}

	public String getCusPrefId() {
		return cusPrefId;
	}

	public void setCustomerKey(String newCustomerKey) {
		customerKey = newCustomerKey;
	}

	public void setPreferredLang(Language newPreferredLang) {
		preferredLang = newPreferredLang;
	}

	public void setCompanyCode(String newCompanyCode) {
		companyCode = newCompanyCode;
	}

	public void setAddressNumber(String newAddressNumber) {
		addressNumber = newAddressNumber;
	}

	public void setCarrier(String newCarrier) {
		carrier = newCarrier;
	}

	public void setGetDefault(String newGetDefault) {
		getDefault = newGetDefault;
	}

	public void setAddressId(String newAddressId) {
		addressId = newAddressId;
	}

	/**
	 * Clearing first makes this a replace, not an append. Passing a null array throws
	 * NullPointerException from Collections.addAll after the list has already been cleared.
	 */
	public void setBic(String[] newBic) {
		bic.clear();
		java.util.Collections.addAll(bic, newBic);
	}

	public void setAccountIndicator(String newAccountIndicator) {
		accountIndicator = newAccountIndicator;
	}

	public void setCusPrefId(String newCusPrefId) {
		cusPrefId = newCusPrefId;
	}

	/**
	* Populate the return argument, as a AddressIDDetailsConverter Object, with the AddressIDDetails object data.
	* @param source required. The AddressIDDetails object.
	* @param target required. as a AddressIDDetailsConverter object.
	*/
	public void dataToConverter(AddressIDDetails source, AddressIDDetailsConverter target)
		throws InvalidNestLevelException {

		// Copies field by field in the same order as the position constants. The language and
		// string values are assigned, not cloned. Only the BIC values are rebuilt, through setBic.
		target.setCustomerKey(source.getCustomerKey());
		target.setPreferredLang(source.getPreferredLang());
		target.setCompanyCode(source.getCompanyCode());
		target.setAddressNumber(source.getAddressNumber());
		target.setCarrier(source.getCarrier());
		target.setGetDefault(source.getGetDefault());
		target.setAddressId(source.getAddressId());
		target.setBic(source.getBic());
		target.setAccountIndicator(source.getAccountIndicator());
		target.setCusPrefId(source.getCusPrefId());

	}

	/**
	* Populate the return argument, as a AddressIDDetails Object, with the AddressIDDetailsConverter object data.
	* @param source required. The AddressIDDetailsConverter object.
	* @param target required. as a AddressIDDetails Object.
	*/
	public void dataFromConverter(AddressIDDetailsConverter source, AddressIDDetails target)
		throws InvalidNestLevelException {

		target.setCustomerKey(source.getCustomerKey());
		target.setPreferredLang(source.getPreferredLang());
		target.setCompanyCode(source.getCompanyCode());
		target.setAddressNumber(source.getAddressNumber());
		target.setCarrier(source.getCarrier());
		target.setGetDefault(source.getGetDefault());
		target.setAddressId(source.getAddressId());
		target.setBic(source.getBic());
		target.setAccountIndicator(source.getAccountIndicator());
		target.setCusPrefId(source.getCusPrefId());

	}

	/**
	* Populate the return argument, as a List of AddressIDDetailsConverter Objects, with the List of AddressIDDetails object data.
	* @param source required. The List of  AddressIDDetails object.
	* @param target required. The list of AddressIDDetailsConverter objects.
	*/
	public void dataListToConverterList(List<AddressIDDetails> sourceList,
		List<AddressIDDetailsConverter> targetList) throws InvalidNestLevelException {
		// Appends to targetList and never clears it. Existing entries stay in front of the new
		// ones.
		for (int i =0; i < sourceList.size(); i++) {
			AddressIDDetailsConverter addressIDDetailsConverter = new AddressIDDetailsConverter();
			dataToConverter(sourceList.get(i) , addressIDDetailsConverter);
			targetList.add(addressIDDetailsConverter);
		}
	}

	/**
	* Populate the return argument, as a List of AddressIDDetails Objects, with the List of  AddressIDDetailsConverter object data.
	* @param source required. The List of AddressIDDetailsConverter object.
	* @param target required. The list of AddressIDDetails objects.
	*/
	public void dataListFromConverterList(List<AddressIDDetailsConverter> sourceList,
		List<AddressIDDetails> targetList) throws InvalidNestLevelException {
		for (int i =0; i < sourceList.size(); i++) {
			AddressIDDetails addressIDDetails = new AddressIDDetails();
			dataFromConverter(sourceList.get(i) , addressIDDetails);
			targetList.add(addressIDDetails);
		}
	}

	/**
	* Populate the return argument, as a Array of AddressIDDetailsConverter Objects, with the Array of AddressIDDetails object data.
	* @param source required. The Array of  AddressIDDetails object.
	* @param target required. The array of AddressIDDetailsConverter objects.
	*/
	public void dataArrayToConverterArray(AddressIDDetails[] sourceArray,
		AddressIDDetailsConverter[] targetArray) throws InvalidNestLevelException {
		// targetArray must be at least as long as sourceArray, or an
		// ArrayIndexOutOfBoundsException stops the loop part way through. With a source of 3,
		// slots 0 to 2 are filled and any later slots are left as they were.
		for (int i =0; i < sourceArray.length; i++) {
			AddressIDDetailsConverter addressIDDetailsConverter = new AddressIDDetailsConverter();
			dataToConverter(sourceArray[i] , addressIDDetailsConverter);
			targetArray[i] = addressIDDetailsConverter;
		}
	}

	/**
	* Populate the return argument, as a Array of AddressIDDetails Objects, with the Array of  AddressIDDetailsConverter object data.
	* @param source required. The Array of AddressIDDetailsConverter object.
	* @param target required. The array of AddressIDDetails objects.
	*/
	public void dataArrayFromConverterArray(AddressIDDetailsConverter[] sourceArray,
		AddressIDDetails[] targetArray) throws InvalidNestLevelException {
		// As with the forward copy, the target length must be at least the source length. Slots
		// past the source length are untouched.
		for (int i =0; i < sourceArray.length; i++) {
			AddressIDDetails addressIDDetails = new AddressIDDetails();
			dataFromConverter(sourceArray[i] , addressIDDetails);
			targetArray[i] = addressIDDetails;
		}
	}


	//--File from jVar methods

	/**
	 * Populate AddressIDDetails class fields from a jVar object (eg. a jVar array).
	 * Each property is expected to be in a num'th subvalue.
	 * @param jVar object that contains AddressIDDetails fields.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// Reads each property from its own top-level position, 1 through 10, into this converter's
		// own fields.
		JVarUtils utils = new JVarUtils();

		setCustomerKey( utils.getString(jv, CUSTOMERKEY_INDEX) );

		// The language is a nested type with its own converter. It fills the existing
		// preferredLang object in place from position 2 and does not create a new one.
		LanguageConverter preferredLangConverter = new LanguageConverter();
		preferredLangConverter.fromJVar(preferredLang, jv, PREFERREDLANG_INDEX);
		setPreferredLang(preferredLang);

		setCompanyCode( utils.getString(jv, COMPANYCODE_INDEX) );

		setAddressNumber( utils.getString(jv, ADDRESSNUMBER_INDEX) );

		setCarrier( utils.getString(jv, CARRIER_INDEX) );

		setGetDefault( utils.getString(jv, GETDEFAULT_INDEX) );

		setAddressId( utils.getString(jv, ADDRESSID_INDEX) );

		// The BIC entries at position 8 are read as a list. setBic then rewrites the list from its
		// own contents.
		utils.getStringList(jv, BIC_INDEX, bic);
		setBic(bic.toArray(new String[0]));

		setAccountIndicator( utils.getString(jv, ACCOUNTINDICATOR_INDEX) );

		setCusPrefId( utils.getString(jv, CUSPREFID_INDEX) );
	}

	/**
	 * Populate given object fields from a jVar object (eg. a jVar array).
	 * Each property is expected to be in a num'th subvalue.
	 * @param Object to populate from jVar.
	 * @param jVar object
	 */
	public void fromJVar(AddressIDDetails addressIDDetails, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();

		addressIDDetails.setCustomerKey( utils.getString(jv, CUSTOMERKEY_INDEX) );

		LanguageConverter preferredLangConverter = new LanguageConverter();
		Language preferredLang = new Language();
		preferredLangConverter.fromJVar(preferredLang, jv, PREFERREDLANG_INDEX);
		addressIDDetails.setPreferredLang(preferredLang);

		addressIDDetails.setCompanyCode( utils.getString(jv, COMPANYCODE_INDEX) );

		addressIDDetails.setAddressNumber( utils.getString(jv, ADDRESSNUMBER_INDEX) );

		addressIDDetails.setCarrier( utils.getString(jv, CARRIER_INDEX) );

		addressIDDetails.setGetDefault( utils.getString(jv, GETDEFAULT_INDEX) );

		addressIDDetails.setAddressId( utils.getString(jv, ADDRESSID_INDEX) );

		bic.clear();
		utils.getStringList(jv, BIC_INDEX, bic);
		addressIDDetails.setBic(bic.toArray(new String[0]));

		addressIDDetails.setAccountIndicator( utils.getString(jv, ACCOUNTINDICATOR_INDEX) );

		addressIDDetails.setCusPrefId( utils.getString(jv, CUSPREFID_INDEX) );
	}

	/**
	 * Populate the given Object fields from a jVar's subvalue.
	 * Each property is expected to belong to subvalues of the fieldNum'th field.
	 * @param Object to populate from jVar.
	 * @param jVar object
	 * @param fieldNum The field number.
	 */
	public void fromJVar(AddressIDDetails addressIDDetails, jVar jv, int fieldNum) throws InvalidNestLevelException {
		// Same layout as the two-argument form, one level deeper: property k is read from
		// sub-position k inside field fieldNum. For example, with fieldNum 4 the carrier comes
		// from field 4, sub-position 5.
		JVarUtils utils = new JVarUtils();
		addressIDDetails.setCustomerKey( utils.getString(jv, fieldNum, CUSTOMERKEY_INDEX) );

		LanguageConverter preferredLangConverter = new LanguageConverter();
		Language preferredLang = new Language();
		preferredLangConverter.fromJVar(preferredLang, jv, fieldNum, PREFERREDLANG_INDEX);
		addressIDDetails.setPreferredLang(preferredLang);

		addressIDDetails.setCompanyCode( utils.getString(jv, fieldNum, COMPANYCODE_INDEX) );

		addressIDDetails.setAddressNumber( utils.getString(jv, fieldNum, ADDRESSNUMBER_INDEX) );

		addressIDDetails.setCarrier( utils.getString(jv, fieldNum, CARRIER_INDEX) );

		addressIDDetails.setGetDefault( utils.getString(jv, fieldNum, GETDEFAULT_INDEX) );

		addressIDDetails.setAddressId( utils.getString(jv, fieldNum, ADDRESSID_INDEX) );

		bic.clear();
		utils.getStringList(jv, fieldNum, BIC_INDEX, bic);
		addressIDDetails.setBic(bic.toArray(new String[0]));

		addressIDDetails.setAccountIndicator( utils.getString(jv, fieldNum, ACCOUNTINDICATOR_INDEX) );

		addressIDDetails.setCusPrefId( utils.getString(jv, fieldNum, CUSPREFID_INDEX) );
	}

	/**
	 * Populate the given Object fields from a jVar's multi-subvalue.
	 * Each property is expected to belong to multi-subvalues of the mvNum'th subvalue of the fieldNum'th field.
	 * @param Object to populate from jVar.
	 * @param jVar object
	 * @param fieldNum The field number.
	 * @param mvNum The subvalue number.
	 */
	public void fromJVar(AddressIDDetails addressIDDetails, jVar jv, int fieldNum, int mvNum)
		throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();

		// At this depth only the customer key can be read. The language needs a nesting level of
		// its own that a single sub-value cannot provide, so this method always ends in
		// InvalidNestLevelException after setting the key.
		addressIDDetails.setCustomerKey( utils.getString(jv, fieldNum, mvNum, CUSTOMERKEY_INDEX) );

		illegalNestLevel("preferredLang of type Language can not be converted from a single sub-value.");
	}

	/**
	 * Create and populate a Object list from a jVar object (eg. jVar array).
	 * Each item's properties are expected to be in a separate num'th subvalue.
	 * @param List of Objects to populate
	 * @param jVar object
	 */
	public void fromJVar(List<AddressIDDetails> addressIDDetailsList, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();

		List<AddressIDDetailsConverter> addressIDDetailsConverterList = new ArrayList<AddressIDDetailsConverter>();
		// The empty converter passed here works as a factory: the utility calls its get(jVar) for
		// each item it finds.
		utils.getJVarObjectList(jv, addressIDDetailsConverterList, new AddressIDDetailsConverter());
		dataListFromConverterList(addressIDDetailsConverterList, addressIDDetailsList);
	}

	/**
	 * Create and populate a Object list from a jVar's subvalues.
	 * Each item's properties are expected to belong to each of the fieldNum'th field's subvalue.
	 * @param List of Objects to populate
	 * @param jVar object
	 * @param fieldNum The field number.
	 */
	public void fromJVar(List<AddressIDDetails> addressIDDetailsList, jVar jv, int fieldNum)
		throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();

		List<AddressIDDetailsConverter> addressIDDetailsConverterList = new ArrayList<AddressIDDetailsConverter>();
		utils.getJVarObjectList(jv, fieldNum, addressIDDetailsConverterList, new AddressIDDetailsConverter());
		dataListFromConverterList(addressIDDetailsConverterList, addressIDDetailsList);
	}

	/**
	 * Create and populate a Object array from a jVar object (eg. jVar array).
	 * Each item's properties are expected to be in a separate num'th subvalue.
	 * @param Array of Objects to populate
	 * @param jVar object
	 */
	public void fromJVar(AddressIDDetails[] addressIDDetailsArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();

		// The array of converters is sized to the number of top-level attributes, one item per
		// attribute. The caller's target array must be at least that long for the copy that
		// follows.
		AddressIDDetailsConverter[] addressIDDetailsConverterArray = new AddressIDDetailsConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, addressIDDetailsConverterArray, new AddressIDDetailsConverter());
		dataArrayFromConverterArray(addressIDDetailsConverterArray, addressIDDetailsArray);
	}

	/**
	 * Create and populate a Object array from a jVar's subvalues.
	 * Each item's properties are expected to belong to each of the fieldNum'th field's subvalue.
	 * @param Array of Objects to populate
	 * @param jVar object
	 * @param fieldNum The field number.
	 */
	public void fromJVar(AddressIDDetails[] addressIDDetailsArray, jVar jv, int fieldNum)
		throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();

		// Sized to the number of values in field fieldNum. For example, 3 values give 3 items, and
		// the caller's array needs room for 3.
		AddressIDDetailsConverter[] addressIDDetailsConverterArray = new AddressIDDetailsConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, addressIDDetailsConverterArray, new AddressIDDetailsConverter());
		dataArrayFromConverterArray(addressIDDetailsConverterArray, addressIDDetailsArray);
	}


	//--File to jVar methods


	/**
	 * Create and returns a jVar object (eg. jVar array) of the class fields.
	 * Each property is in a separate num'th subvalue.
	 * @return jVar
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Each call builds a fresh record. Properties land at positions 1 to 10 in the same order
		// that fromJVar reads them back.
		jVar jv = jVarFactory.get();

		utils.setValue(jv, CUSTOMERKEY_INDEX, customerKey);

		LanguageConverter preferredLangConverter = new LanguageConverter();
		// The language is written as its own nested record at position 2. A flat string would not
		// fit there.
		utils.setValue(jv, PREFERREDLANG_INDEX, preferredLangConverter.toJVar(preferredLang));

		utils.setValue(jv, COMPANYCODE_INDEX, companyCode);

		utils.setValue(jv, ADDRESSNUMBER_INDEX, addressNumber);

		utils.setValue(jv, CARRIER_INDEX, carrier);

		utils.setValue(jv, GETDEFAULT_INDEX, getDefault);

		utils.setValue(jv, ADDRESSID_INDEX, addressId);

		utils.setValue(jv, BIC_INDEX, bic);

		utils.setValue(jv, ACCOUNTINDICATOR_INDEX, accountIndicator);

		utils.setValue(jv, CUSPREFID_INDEX, cusPrefId);

		return jv;
	}

	/**
	 * Create and populate a jVar object from a given object properties. Defined with property order listed.
	 * Each property is created in a separate num'th subvalue.
	 * @param Object to be converted to a jVar equivalent eg. jVarArray.
	 * @return jVar
	 */
	public jVar toJVar(AddressIDDetails addressIDDetails) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		utils.setValue(jv, CUSTOMERKEY_INDEX, addressIDDetails.getCustomerKey());

		LanguageConverter preferredLangConverter = new LanguageConverter();
		utils.setValue(jv, PREFERREDLANG_INDEX, preferredLangConverter.toJVar(addressIDDetails.getPreferredLang()));

		utils.setValue(jv, COMPANYCODE_INDEX, addressIDDetails.getCompanyCode());

		utils.setValue(jv, ADDRESSNUMBER_INDEX, addressIDDetails.getAddressNumber());

		utils.setValue(jv, CARRIER_INDEX, addressIDDetails.getCarrier());

		utils.setValue(jv, GETDEFAULT_INDEX, addressIDDetails.getGetDefault());

		utils.setValue(jv, ADDRESSID_INDEX, addressIDDetails.getAddressId());

		// The array from the data object is wrapped as a list, because the list form of setValue
		// is the one that writes multiple BIC values to a single position.
		utils.setValue(jv, BIC_INDEX, Arrays.asList(addressIDDetails.getBic()));

		utils.setValue(jv, ACCOUNTINDICATOR_INDEX, addressIDDetails.getAccountIndicator());

		utils.setValue(jv, CUSPREFID_INDEX, addressIDDetails.getCusPrefId());

		return jv;
	}


	/**
	 * Create and populate a jVar object from a given object list properties.
	 * All objects' properties are added to the same subvalue, in new subvalue per item.
	 * @param List of Objects
	 * @return jVar
	 */
	public jVar toJVar(List<AddressIDDetails> addressIDDetailsList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		// Item i goes to position i + 1, because record positions are 1-based. A list of 2 fills
		// positions 1 and 2. An empty list gives an empty record.
		for (int i = 0; i < addressIDDetailsList.size(); i++) {
			AddressIDDetailsConverter addressIDDetailsConverter = new AddressIDDetailsConverter();
			dataToConverter(addressIDDetailsList.get(i), addressIDDetailsConverter);
			utils.setValue(jv, i + 1, addressIDDetailsConverter);
		}

		return jv;
	}

	/**
	 * Create and populate a jVar object from a given object list properties.
	 * All objects' properties are added to the same subvalue, in new subvalue per item.
	 * @param Array of Objects
	 * @return jVar
	 */
	public jVar toJVar(AddressIDDetails[] addressIDDetailsArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		for (int i = 0; i < addressIDDetailsArray.length; i++) {
			AddressIDDetailsConverter addressIDDetailsConverter = new AddressIDDetailsConverter();
			dataToConverter(addressIDDetailsArray[i], addressIDDetailsConverter);
			utils.setValue(jv, i + 1, addressIDDetailsConverter);
		}

		return jv;
	}


	@Override
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if(jv == null) {
			return new AddressIDDetailsConverter();
		} else {
			return new AddressIDDetailsConverter(jv);
		}
	}

	//--jVarClient Classes start here-----------------------------------------------------
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {

		// Mirrors fromJVar(jVar) for the client-side form, with the same positions and the same
		// in-place filling of preferredLang.
		setCustomerKey( JVarClientUtils.getInstance().getString(jv, CUSTOMERKEY_INDEX) );

		LanguageConverter preferredLangConverter = new LanguageConverter();
		preferredLangConverter.fromJVarClient(preferredLang, jv, PREFERREDLANG_INDEX);

		setCompanyCode( JVarClientUtils.getInstance().getString(jv, COMPANYCODE_INDEX) );

		setAddressNumber( JVarClientUtils.getInstance().getString(jv, ADDRESSNUMBER_INDEX) );

		setCarrier( JVarClientUtils.getInstance().getString(jv, CARRIER_INDEX) );

		setGetDefault( JVarClientUtils.getInstance().getString(jv, GETDEFAULT_INDEX) );

		setAddressId( JVarClientUtils.getInstance().getString(jv, ADDRESSID_INDEX) );

		JVarClientUtils.getInstance().getStringList(jv, BIC_INDEX, bic);
		setBic(bic.toArray(new String[0]));

		setAccountIndicator( JVarClientUtils.getInstance().getString(jv, ACCOUNTINDICATOR_INDEX) );

		setCusPrefId( JVarClientUtils.getInstance().getString(jv, CUSPREFID_INDEX) );
	}

	public void fromJVarClient(AddressIDDetails addressIDDetails, jVarClient jv) throws InvalidNestLevelException {
		addressIDDetails.setCustomerKey( JVarClientUtils.getInstance().getString(jv, CUSTOMERKEY_INDEX) );

		LanguageConverter preferredLangConverter = new LanguageConverter();
		Language preferredLang = new Language();
		preferredLangConverter.fromJVarClient(preferredLang, jv, PREFERREDLANG_INDEX);
		addressIDDetails.setPreferredLang(preferredLang);

		addressIDDetails.setCompanyCode( JVarClientUtils.getInstance().getString(jv, COMPANYCODE_INDEX) );

		addressIDDetails.setAddressNumber( JVarClientUtils.getInstance().getString(jv, ADDRESSNUMBER_INDEX) );

		addressIDDetails.setCarrier( JVarClientUtils.getInstance().getString(jv, CARRIER_INDEX) );

		addressIDDetails.setGetDefault( JVarClientUtils.getInstance().getString(jv, GETDEFAULT_INDEX) );

		addressIDDetails.setAddressId( JVarClientUtils.getInstance().getString(jv, ADDRESSID_INDEX) );

		bic.clear();
		JVarClientUtils.getInstance().getStringList(jv, BIC_INDEX, bic);
		addressIDDetails.setBic(bic.toArray(new String[0]));

		addressIDDetails.setAccountIndicator( JVarClientUtils.getInstance().getString(jv, ACCOUNTINDICATOR_INDEX) );

		addressIDDetails.setCusPrefId( JVarClientUtils.getInstance().getString(jv, CUSPREFID_INDEX) );
	}

	public void fromJVarClient(AddressIDDetails addressIDDetails, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		addressIDDetails.setCustomerKey( JVarClientUtils.getInstance().getString(jv, fieldNum, CUSTOMERKEY_INDEX) );

		LanguageConverter preferredLangConverter = new LanguageConverter();
		Language preferredLang = new Language();
		preferredLangConverter.fromJVarClient(preferredLang, jv, fieldNum, PREFERREDLANG_INDEX);
		addressIDDetails.setPreferredLang(preferredLang);

		addressIDDetails.setCompanyCode( JVarClientUtils.getInstance().getString(jv, fieldNum, COMPANYCODE_INDEX) );

		addressIDDetails.setAddressNumber( JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESSNUMBER_INDEX) );

		addressIDDetails.setCarrier( JVarClientUtils.getInstance().getString(jv, fieldNum, CARRIER_INDEX) );

		addressIDDetails.setGetDefault( JVarClientUtils.getInstance().getString(jv, fieldNum, GETDEFAULT_INDEX) );

		addressIDDetails.setAddressId( JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESSID_INDEX) );

		bic.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, BIC_INDEX, bic);
		addressIDDetails.setBic(bic.toArray(new String[0]));

		addressIDDetails.setAccountIndicator( JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTINDICATOR_INDEX) );

		addressIDDetails.setCusPrefId( JVarClientUtils.getInstance().getString(jv, fieldNum, CUSPREFID_INDEX) );
	}

	public void fromJVarClient(AddressIDDetails addressIDDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

		// As with the jVar form, only the customer key is set before the exception. The language
		// cannot be held in one sub-value.
		addressIDDetails.setCustomerKey( JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CUSTOMERKEY_INDEX) );

		illegalNestLevel("preferredLang of type Language can not be converted from a single sub-value.");
	}

	public void fromJVarClient(List<AddressIDDetails> addressIDDetailsList, jVarClient jv) throws InvalidNestLevelException{
		List<AddressIDDetailsConverter> addressIDDetailsConverterList = new ArrayList<AddressIDDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, addressIDDetailsConverterList, new AddressIDDetailsConverter());
		dataListFromConverterList(addressIDDetailsConverterList, addressIDDetailsList);
	}

	public void fromJVarClient(List<AddressIDDetails> addressIDDetailsList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<AddressIDDetailsConverter> addressIDDetailsConverterList = new ArrayList<AddressIDDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, addressIDDetailsConverterList, new AddressIDDetailsConverter());
		dataListFromConverterList(addressIDDetailsConverterList, addressIDDetailsList);
	}

	public void fromJVarClient(AddressIDDetails[] addressIDDetailsArray, jVarClient jv) throws InvalidNestLevelException {
		// Sized to the attribute count of the client record. The target array must be at least
		// that long.
		AddressIDDetailsConverter[] addressIDDetailsConverterArray = new AddressIDDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, addressIDDetailsConverterArray, new AddressIDDetailsConverter());
		dataArrayFromConverterArray(addressIDDetailsConverterArray, addressIDDetailsArray);
	}

	public void fromJVarClient(AddressIDDetails[] addressIDDetailsArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		AddressIDDetailsConverter[] addressIDDetailsConverterArray = new AddressIDDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, addressIDDetailsConverterArray, new AddressIDDetailsConverter());
		dataArrayFromConverterArray(addressIDDetailsConverterArray, addressIDDetailsArray);
	}


	/**
	 * Create and returns a jVarClient object of the class fields.
	 * Each property is in a separate num'th subvalue.
	 * @return jVarClient
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Client-side equivalent of toJVar(): same positions, with the language written as a
		// nested client record at position 2.
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, CUSTOMERKEY_INDEX, customerKey);

		LanguageConverter preferredLangConverter = new LanguageConverter();
		JVarClientUtils.getInstance().setValue(jv, PREFERREDLANG_INDEX, preferredLangConverter.toJVarClient(preferredLang));

		JVarClientUtils.getInstance().setValue(jv, COMPANYCODE_INDEX, companyCode);

		JVarClientUtils.getInstance().setValue(jv, ADDRESSNUMBER_INDEX, addressNumber);

		JVarClientUtils.getInstance().setValue(jv, CARRIER_INDEX, carrier);

		JVarClientUtils.getInstance().setValue(jv, GETDEFAULT_INDEX, getDefault);

		JVarClientUtils.getInstance().setValue(jv, ADDRESSID_INDEX, addressId);

		JVarClientUtils.getInstance().setValue(jv, BIC_INDEX, bic);

		JVarClientUtils.getInstance().setValue(jv, ACCOUNTINDICATOR_INDEX, accountIndicator);

		JVarClientUtils.getInstance().setValue(jv, CUSPREFID_INDEX, cusPrefId);

		return jv;
	}

	/**
	 * Create and populate a jVarClient object from a given object properties. Defined with property order listed.
	 * Each property is created in a separate num'th subvalue.
	 * @param Object to be converted to a jVar equivalent eg. jVarArray.
	 * @return jVarClient
	 */
	public jVarClient toJVarClient(AddressIDDetails addressIDDetails) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, CUSTOMERKEY_INDEX, addressIDDetails.getCustomerKey());

		LanguageConverter preferredLangConverter = new LanguageConverter();
		JVarClientUtils.getInstance().setValue(jv, PREFERREDLANG_INDEX, preferredLangConverter.toJVarClient(addressIDDetails.getPreferredLang()));

		JVarClientUtils.getInstance().setValue(jv, COMPANYCODE_INDEX, addressIDDetails.getCompanyCode());

		JVarClientUtils.getInstance().setValue(jv, ADDRESSNUMBER_INDEX, addressIDDetails.getAddressNumber());

		JVarClientUtils.getInstance().setValue(jv, CARRIER_INDEX, addressIDDetails.getCarrier());

		JVarClientUtils.getInstance().setValue(jv, GETDEFAULT_INDEX, addressIDDetails.getGetDefault());

		JVarClientUtils.getInstance().setValue(jv, ADDRESSID_INDEX, addressIDDetails.getAddressId());

		JVarClientUtils.getInstance().setValue(jv, BIC_INDEX, Arrays.asList(addressIDDetails.getBic()));

		JVarClientUtils.getInstance().setValue(jv, ACCOUNTINDICATOR_INDEX, addressIDDetails.getAccountIndicator());

		JVarClientUtils.getInstance().setValue(jv, CUSPREFID_INDEX, addressIDDetails.getCusPrefId());

		return jv;
	}


	/**
	 * Create and populate a jVarClient object from a given object list properties.
	 * All objects' properties are added to the same subvalue, in new subvalue per item.
	 * @param List of Objects
	 * @return jVarClient
	 */
	public jVarClient toJVarClient(List<AddressIDDetails> addressIDDetailsList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		for (int i = 0; i < addressIDDetailsList.size(); i++) {
			AddressIDDetailsConverter addressIDDetailsConverter = new AddressIDDetailsConverter();
			dataToConverter(addressIDDetailsList.get(i), addressIDDetailsConverter);
			// Item i is written at position i + 1. The converter object is passed as a whole, so
			// its own field layout is nested inside that position.
			JVarClientUtils.getInstance().setValue(jv, i + 1, addressIDDetailsConverter);
		}

		return jv;
	}

	/**
	 * Create and populate a jVarClient object from a given object list properties.
	 * All objects' properties are added to the same subvalue, in new subvalue per item.
	 * @param Array of Objects
	 * @return jVarClient
	 */
	public jVarClient toJVarClient(AddressIDDetails[] addressIDDetailsArray) throws InvalidNestLevelException{
		jVarClient jv = jVarClientFactory.get();

		for (int i = 0; i < addressIDDetailsArray.length; i++) {
			AddressIDDetailsConverter addressIDDetailsConverter = new AddressIDDetailsConverter();
			dataToConverter(addressIDDetailsArray[i], addressIDDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, addressIDDetailsConverter);
		}

		return jv;
	}


	@Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if(jv == null) {
			return new AddressIDDetailsConverter();
		} else {
			return new AddressIDDetailsConverter(jv);
		}
	}

	//--JDyn Classes start here-----------------------------------------------------

	/**
	 * Populate AddressIDDetails class fields from a JDynArray object (eg. a JDynArray array).
	 * Each property is expected to be in a num'th subvalue.
	 * @param JDynArray object that contains AddressIDDetails fields.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

		// JDynArray counterpart of fromJVar(jVar), using positions 1 to 10 and filling the
		// language in place.
		setCustomerKey( JDynUtils.getInstance().getString(jd, CUSTOMERKEY_INDEX) );

		LanguageConverter preferredLangConverter = new LanguageConverter();
		preferredLangConverter.fromJDyn(preferredLang, jd, PREFERREDLANG_INDEX);
		setPreferredLang(preferredLang);

		setCompanyCode( JDynUtils.getInstance().getString(jd, COMPANYCODE_INDEX) );

		setAddressNumber( JDynUtils.getInstance().getString(jd, ADDRESSNUMBER_INDEX) );

		setCarrier( JDynUtils.getInstance().getString(jd, CARRIER_INDEX) );

		setGetDefault( JDynUtils.getInstance().getString(jd, GETDEFAULT_INDEX) );

		setAddressId( JDynUtils.getInstance().getString(jd, ADDRESSID_INDEX) );

		JDynUtils.getInstance().getStringList(jd, BIC_INDEX, bic);
		setBic(bic.toArray(new String[0]));

		setAccountIndicator( JDynUtils.getInstance().getString(jd, ACCOUNTINDICATOR_INDEX) );

		setCusPrefId( JDynUtils.getInstance().getString(jd, CUSPREFID_INDEX) );
	}

	/**
	 * Populate given object fields from a JDynArray object (eg. a JDynArray array).
	 * Each property is expected to be in a num'th subvalue.
	 * @param Object to populate from JDyn.
	 * @param JDynArray object
	 */
	public void fromJDyn(AddressIDDetails addressIDDetails, JDynArray jd) throws InvalidNestLevelException {

		addressIDDetails.setCustomerKey( JDynUtils.getInstance().getString(jd, CUSTOMERKEY_INDEX) );

		LanguageConverter preferredLangConverter = new LanguageConverter();
		Language preferredLang = new Language();
		preferredLangConverter.fromJDyn(preferredLang, jd, PREFERREDLANG_INDEX);
		addressIDDetails.setPreferredLang(preferredLang);

		addressIDDetails.setCompanyCode( JDynUtils.getInstance().getString(jd, COMPANYCODE_INDEX) );

		addressIDDetails.setAddressNumber( JDynUtils.getInstance().getString(jd, ADDRESSNUMBER_INDEX) );

		addressIDDetails.setCarrier( JDynUtils.getInstance().getString(jd, CARRIER_INDEX) );

		addressIDDetails.setGetDefault( JDynUtils.getInstance().getString(jd, GETDEFAULT_INDEX) );

		addressIDDetails.setAddressId( JDynUtils.getInstance().getString(jd, ADDRESSID_INDEX) );

		bic.clear();
		JDynUtils.getInstance().getStringList(jd, BIC_INDEX, bic);
		addressIDDetails.setBic(bic.toArray(new String[0]));

		addressIDDetails.setAccountIndicator( JDynUtils.getInstance().getString(jd, ACCOUNTINDICATOR_INDEX) );

		addressIDDetails.setCusPrefId( JDynUtils.getInstance().getString(jd, CUSPREFID_INDEX) );
	}

	/**
	 * Populate the given Object fields from a JDynArray's subvalue.
	 * Each property is expected to belong to subvalues of the fieldNum'th field.
	 * @param Object to populate from JDyn.
	 * @param JDynArray object
	 * @param fieldNum The field number.
	 */
	public void fromJDyn(AddressIDDetails addressIDDetails, JDynArray jd, int fieldNum)
		throws InvalidNestLevelException {

		addressIDDetails.setCustomerKey( JDynUtils.getInstance().getString(jd, fieldNum, CUSTOMERKEY_INDEX) );

		LanguageConverter preferredLangConverter = new LanguageConverter();
		Language preferredLang = new Language();
		preferredLangConverter.fromJDyn(preferredLang, jd, fieldNum, PREFERREDLANG_INDEX);
		addressIDDetails.setPreferredLang(preferredLang);

		addressIDDetails.setCompanyCode( JDynUtils.getInstance().getString(jd, fieldNum, COMPANYCODE_INDEX) );

		addressIDDetails.setAddressNumber( JDynUtils.getInstance().getString(jd, fieldNum, ADDRESSNUMBER_INDEX) );

		addressIDDetails.setCarrier( JDynUtils.getInstance().getString(jd, fieldNum, CARRIER_INDEX) );

		addressIDDetails.setGetDefault( JDynUtils.getInstance().getString(jd, fieldNum, GETDEFAULT_INDEX) );

		addressIDDetails.setAddressId( JDynUtils.getInstance().getString(jd, fieldNum, ADDRESSID_INDEX) );

		bic.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, BIC_INDEX, bic);
		addressIDDetails.setBic(bic.toArray(new String[0]));

		addressIDDetails.setAccountIndicator( JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTINDICATOR_INDEX) );

		addressIDDetails.setCusPrefId( JDynUtils.getInstance().getString(jd, fieldNum, CUSPREFID_INDEX) );
	}

	/**
	 * Populate the given Object fields from a JDynArray's multi-subvalue.
	 * Each property is expected to belong to multi-subvalues of the mvNum'th subvalue of the fieldNum'th field.
	 * @param Object to populate from JDyn.
	 * @param JDynArray object
	 * @param fieldNum The field number.
	 * @param valueNum The subvalue number.
	 */
	public void fromJDyn(AddressIDDetails addressIDDetails, JDynArray jd, int fieldNum, int valueNum)
		throws InvalidNestLevelException {

		// Only the customer key is read at this depth. Any object that holds a nested language
		// cannot go one level lower, so this method always throws afterwards.
		addressIDDetails.setCustomerKey( JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CUSTOMERKEY_INDEX) );

		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Create and populate a Object list from a JDynArray object (eg. JDynArray array).
	 * Each item's properties are expected to be in a separate num'th subvalue.
	 * @param List of Objects to populate
	 * @param JDynArray object
	 */
	public void fromJDyn(List<AddressIDDetails> addressIDDetailsList, JDynArray jd)
		throws InvalidNestLevelException {

		List<AddressIDDetailsConverter> addressIDDetailsConverterList = new ArrayList<AddressIDDetailsConverter>();
		// The empty converter acts as the factory, through get(JDynArray), for each item.
		JDynUtils.getInstance().getJDynObjectList(jd, addressIDDetailsConverterList, new AddressIDDetailsConverter());
		dataListFromConverterList(addressIDDetailsConverterList, addressIDDetailsList);
	}

	/**
	 * Create and populate a Object list from a JDynArray's subvalues.
	 * Each item's properties are expected to belong to each of the fieldNum'th field's subvalue.
	 * @param List of Objects to populate
	 * @param JDynArray object
	 * @param fieldNum The field number.
	 */
	public void fromJDyn(List<AddressIDDetails> addressIDDetailsList, JDynArray jd, int fieldNum)
		throws InvalidNestLevelException {

		List<AddressIDDetailsConverter> addressIDDetailsConverterList = new ArrayList<AddressIDDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, addressIDDetailsConverterList, new AddressIDDetailsConverter());
		dataListFromConverterList(addressIDDetailsConverterList, addressIDDetailsList);
	}

	/**
	 * Create and populate a Object list from a JDynArray's subvalue, multi-subvalues.
	 * Each item's properties are expected to belong to each of the fieldNum'th field's subvalue, valueNum'th multi-subvalue.
	 * @param List of Objects to populate
	 * @param JDynArray object
	 * @param fieldNum The field number.
	 * @param valueNum The subvalue number.
	 */
	public void fromJDyn(List<AddressIDDetails> addressIDDetailsList, JDynArray jd, int fieldNum, int valueNum)
		throws InvalidNestLevelException {

		List<AddressIDDetailsConverter> addressIDDetailsConverterList = new ArrayList<AddressIDDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, addressIDDetailsConverterList, new AddressIDDetailsConverter());
		dataListFromConverterList(addressIDDetailsConverterList, addressIDDetailsList);
	}

	/**
	 * Create and populate a Object array from a JDynArray object (eg. JDynArray array).
	 * Each item's properties are expected to be in a separate num'th subvalue.
	 * @param Array of Objects to populate
	 * @param JDynArray object
	 */
	public void fromJDyn(AddressIDDetails[] addressIDDetailsArray, JDynArray jd)
		throws InvalidNestLevelException {

		// One item per top-level attribute of jd. The caller's array must hold at least that many.
		AddressIDDetailsConverter[] addressIDDetailsConverterArray = new AddressIDDetailsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, addressIDDetailsConverterArray, new AddressIDDetailsConverter());
		dataArrayFromConverterArray(addressIDDetailsConverterArray, addressIDDetailsArray);
	}

	/**
	 * Create and populate a Object array from a JDynArray's subvalues.
	 * Each item's properties are expected to belong to each of the fieldNum'th field's subvalue.
	 * @param Array of Objects to populate
	 * @param JDynArray object
	 * @param fieldNum The field number.
	 */
	public void fromJDyn(AddressIDDetails[] addressIDDetailsArray, JDynArray jd, int fieldNum)
		throws InvalidNestLevelException {

		// One item per value of field fieldNum. For example, 2 values fill target slots 0 and 1.
		AddressIDDetailsConverter[] addressIDDetailsConverterArray = new AddressIDDetailsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, addressIDDetailsConverterArray, new AddressIDDetailsConverter());
		dataArrayFromConverterArray(addressIDDetailsConverterArray, addressIDDetailsArray);
	}

	/**
	 * Create and populate a Object array from a JDynArray's subvalue, multi-subvalues.
	 * Each item's properties are expected to belong to each of the fieldNum'th field's subvalue, valueNum'th multi-subvalue.
	 * @param Array of Objects to populate
	 * @param JDynArray object
	 * @param fieldNum The field number.
	 * @param valueNum The subvalue number.
	 */
	public void fromJDyn(AddressIDDetails[] addressIDDetailsArray, JDynArray jd, int fieldNum, int valueNum)
		throws InvalidNestLevelException {

		// Counts sub-values from 1, while the array is 0-based, so sub-value i goes to slot i - 1.
		// Every iteration calls the four-argument fromJDyn, which raises
		// InvalidNestLevelException, so the loop does not run past its first item.
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
			AddressIDDetails addressIDDetails = new AddressIDDetails();
			fromJDyn(addressIDDetails, jd, fieldNum, valueNum);
			addressIDDetailsArray[i - 1] = addressIDDetails;
		}
	}


	/**
	 * Create and returns a JDynArray object (eg. JDynArray array) of the class fields.
	 * Each property is in a separate num'th subvalue.
	 * @return JDynArray
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		// Builds a fresh JDynArray. Here the language converter writes straight into jd at
		// position 2 rather than returning a value.
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, CUSTOMERKEY_INDEX, customerKey);

		LanguageConverter preferredLangConverter = new LanguageConverter();
		preferredLangConverter.toJDyn(preferredLang, jd, PREFERREDLANG_INDEX);

		JDynUtils.getInstance().setValue(jd, COMPANYCODE_INDEX, companyCode);

		JDynUtils.getInstance().setValue(jd, ADDRESSNUMBER_INDEX, addressNumber);

		JDynUtils.getInstance().setValue(jd, CARRIER_INDEX, carrier);

		JDynUtils.getInstance().setValue(jd, GETDEFAULT_INDEX, getDefault);

		JDynUtils.getInstance().setValue(jd, ADDRESSID_INDEX, addressId);

		JDynUtils.getInstance().setValue(jd, BIC_INDEX, bic);

		JDynUtils.getInstance().setValue(jd, ACCOUNTINDICATOR_INDEX, accountIndicator);

		JDynUtils.getInstance().setValue(jd, CUSPREFID_INDEX, cusPrefId);


		return jd;
	}

	/**
	 * Create and populate a JDynArray object from a given object properties. Defined with property order listed.
	 * Each property is created in a separate num'th subvalue.
	 * @param Object to be converted to a JDyn equivalent eg. JDynArray.
	 * @return JDynArray
	 */
	public JDynArray toJDyn(AddressIDDetails addressIDDetails) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Each string passes through getStringValue before it is stored, in every JDynArray writer
		// that starts from an AddressIDDetails.
		JDynUtils.getInstance().setValue(jd, CUSTOMERKEY_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getCustomerKey()));

		LanguageConverter preferredLangConverter = new LanguageConverter();
		preferredLangConverter.toJDyn(addressIDDetails.getPreferredLang(), jd, PREFERREDLANG_INDEX);

		JDynUtils.getInstance().setValue(jd, COMPANYCODE_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getCompanyCode()));

		JDynUtils.getInstance().setValue(jd, ADDRESSNUMBER_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getAddressNumber()));

		JDynUtils.getInstance().setValue(jd, CARRIER_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getCarrier()));

		JDynUtils.getInstance().setValue(jd, GETDEFAULT_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getGetDefault()));

		JDynUtils.getInstance().setValue(jd, ADDRESSID_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getAddressId()));

		JDynUtils.getInstance().setValue(jd, BIC_INDEX, Arrays.asList(addressIDDetails.getBic()));

		JDynUtils.getInstance().setValue(jd, ACCOUNTINDICATOR_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getAccountIndicator()));

		JDynUtils.getInstance().setValue(jd, CUSPREFID_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getCusPrefId()));


		return jd;
	}

	/**
	 * Create and populate a JDynArray object from a given object properties. Defined with property order listed.
	 * Each property is created in a separate num'th subvalue.
	 * @param Object to be converted to a JDyn equivalent eg. JDynArray.
	 * @param JDynArray
	 * @param fieldNum The field number.
	 */
	public void toJDyn(AddressIDDetails addressIDDetails, JDynArray jd, int fieldNum)
		throws InvalidNestLevelException {

		// Writes property k at sub-position k of field fieldNum, so one field holds a whole
		// object. The language gets its own nested area under sub-position 2.
		JDynUtils.getInstance().setValue(jd, fieldNum, CUSTOMERKEY_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getCustomerKey()));

		LanguageConverter preferredLangConverter = new LanguageConverter();
		preferredLangConverter.toJDyn(addressIDDetails.getPreferredLang(), jd, fieldNum, PREFERREDLANG_INDEX);

		JDynUtils.getInstance().setValue(jd, fieldNum, COMPANYCODE_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getCompanyCode()));

		JDynUtils.getInstance().setValue(jd, fieldNum, ADDRESSNUMBER_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getAddressNumber()));

		JDynUtils.getInstance().setValue(jd, fieldNum, CARRIER_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getCarrier()));

		JDynUtils.getInstance().setValue(jd, fieldNum, GETDEFAULT_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getGetDefault()));

		JDynUtils.getInstance().setValue(jd, fieldNum, ADDRESSID_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getAddressId()));

		JDynUtils.getInstance().setValue(jd, fieldNum, BIC_INDEX, Arrays.asList(addressIDDetails.getBic()));

		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTINDICATOR_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getAccountIndicator()));

		JDynUtils.getInstance().setValue(jd, fieldNum, CUSPREFID_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getCusPrefId()));


	}

	/**
	 * Create and populate a JDynArray object from a given object properties. Defined with property order listed.
	 * The property value is to be inserted as valueNum'th value belonging to the fieldNum'th field
	 * @param Object to be converted to a JDyn equivalent eg. JDynArray.
	 * @param JDynArray
	 * @param fieldNum The field number.
	 * @param valueNum The subvalue number.
	 */
	public void toJDyn(AddressIDDetails addressIDDetails, JDynArray jd, int fieldNum, int valueNum)	throws InvalidNestLevelException {

		// The literal sub-positions 1 and 3 to 7 match CUSTOMERKEY_INDEX and COMPANYCODE_INDEX
		// through ADDRESSID_INDEX. The call at 1098 raises InvalidNestLevelException, so in
		// practice only the customer key is written before the method exits.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CUSTOMERKEY_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getCustomerKey()));

		LanguageConverter preferredLangConverter = new LanguageConverter();
		preferredLangConverter.illegalNestLevel("Attempt to nest to Objects beyond allowable range");

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMPANYCODE_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getCompanyCode()));

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ADDRESSNUMBER_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getAddressNumber()));

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CARRIER_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getCarrier()));

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, GETDEFAULT_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getGetDefault()));

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ADDRESSID_INDEX, JDynUtils.getInstance().getStringValue(addressIDDetails.getAddressId()));

		// BIC, account indicator and cus-pref id need one more level than is available at this
		// depth, so the method ends with InvalidNestLevelException.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");

	}

	/**
	 * Create and populate a JDynArray object from a given object list properties.
	 * All objects' properties are added to the same subvalue, in new subvalue per item.
	 * @param List of Objects
	 * @return JDynArray
	 */
	public JDynArray toJDyn(List<AddressIDDetails> addressIDDetailsList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		List<AddressIDDetailsConverter> addressIDDetailsConverterList = new ArrayList<AddressIDDetailsConverter>();
		// Converts the items into converters first, because setJDynObjectList works on the
		// converter type, which knows its own layout.
		dataListToConverterList(addressIDDetailsList, addressIDDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, addressIDDetailsConverterList);

		return jd;
	}

	/**
	 * Create and populate a JDynArray object from a given object list properties.
	 * All objects' properties are added to the provided field number, in new subvalue per item.
	 * @param List of Objects.
	 * @param JDynArray.
	 * @param fieldNum The field number.
	 */
	public void toJDyn(List<AddressIDDetails> addressIDDetailsList, JDynArray jd, int fieldNum)
		throws InvalidNestLevelException {

		List<AddressIDDetailsConverter> addressIDDetailsConverterList = new ArrayList<AddressIDDetailsConverter>();
		dataListToConverterList(addressIDDetailsList, addressIDDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, addressIDDetailsConverterList);
	}

	/**
	 * Create and populate a JDynArray object from a given object list properties.
	 * All objects' properties are added to the provided value number on provided field number, in new subvalue per item.
	 * @param List of Objects.
	 * @param JDynArray.
	 * @param fieldNum The field number.
	 * @param valueNum The subvalue number.
	 */
	public void toJDyn(List<AddressIDDetails> addressIDDetailsList, JDynArray jd, int fieldNum, int valueNum)
		throws InvalidNestLevelException {

		// At this depth only an empty list is accepted. It leaves an empty placeholder at
		// fieldNum, valueNum, sub-position 1. Any item at all raises InvalidNestLevelException.
		if(addressIDDetailsList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Create and populate a JDynArray object from a given object list properties.
	 * All objects' properties are added to the same subvalue, in new subvalue per item.
	 * @param Array of Objects
	 * @return JDynArray
	 */
	public JDynArray toJDyn(AddressIDDetails[] addressIDDetailsArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		// Each array item takes its own field, i + 1. An array of 3 fills fields 1 to 3, with each
		// object laid out across that field's sub-positions.
		for (int i = 0; i < addressIDDetailsArray.length; i++) {
			toJDyn(addressIDDetailsArray[i], jd, i + 1);
		}

		return jd;
	}

	/**
	 * Create and populate a JDynArray object from a given object list properties.
	 * All objects' properties are added to the provided field number, in new subvalue per item.
	 * @param Array of Objects
	 * @param JDynArray.
	 * @param fieldNum The field number.
	 */
	public void toJDyn(AddressIDDetails[] addressIDDetailsArray, JDynArray jd, int fieldNum)
		throws InvalidNestLevelException {

		// Item i goes to value i + 1 of fieldNum through the list form.
		toJDyn(Arrays.asList(addressIDDetailsArray), jd, fieldNum);
	}

	/**
	 * Create and populate a JDynArray object from a given object list properties.
	 * The objects properties are added to the fieldNum field, in a new subvalueth value.
	 * @param Array of Objects
	 * @param JDynArray.
	 * @param fieldNum The field number.
	 * @param valueNum The subvalue number.
	 */
	public void toJDyn(AddressIDDetails[] addressIDDetailsArray, JDynArray jd, int fieldNum, int valueNum)
		throws InvalidNestLevelException {

		// Same rule as the list form: an empty array writes one empty placeholder, and any item
		// raises InvalidNestLevelException.
		if(addressIDDetailsArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Central point for depth errors. It always throws, so code after a call to it never runs.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// A null input returns a default-filled converter, which matches the jVar and jVarClient
		// factories.
		if(jd == null) {
			return new AddressIDDetailsConverter();
		} else {
			return new AddressIDDetailsConverter(jd);
		}
	}
	//--JDyn Classes end here-----------------------------------------------------
}
