package com.fendenor.services.authorization.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.authorization.data.AuthzHeader;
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
 * Moves an AuthzHeader between the local data class and the jVar, jVarClient and JDynArray forms,
 * keeping the header list in field HEADER_INDEX.
 */
public class AuthzHeaderConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * All single-object reads and writes put the header list in field 1, so the reading and
	 * writing sides must agree on this index.
	 */
	final int HEADER_INDEX = 1;

	private List<String> header;

	public AuthzHeaderConverter() {
		init();
	}

	private void init() {
		header = new ArrayList<>();
	}

	/**
	 * init runs before fromJVar because the read fills the existing header list.
	 */
	public AuthzHeaderConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	public AuthzHeaderConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	public AuthzHeaderConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	public String[] getHeader() {
		return this.header.toArray(new String[0]);
	}

	public void setHeader(String[] newHeader) {
		this.header.clear();
		Collections.addAll(this.header, newHeader);
	}

	/**
	 * Transfer data to the converter.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void dataToConverter(AuthzHeader source, AuthzHeaderConverter target)
			throws InvalidNestLevelException {

		// Goes through the array getter and setter, so target gets its own copy of the header
		// strings.
		target.setHeader(source.getHeader());
	}

	/**
	 * Transfer data from the converter.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void dataFromConverter(AuthzHeaderConverter source, AuthzHeader target)
			throws InvalidNestLevelException {

		target.setHeader(source.getHeader());
	}

	/**
	 * Transfer a list of data to a list of converter.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void dataListToConverterList(List<AuthzHeader> sourceList,
			List<AuthzHeaderConverter> targetList) throws InvalidNestLevelException {
		// Appends to targetList without clearing it, so entries already there are kept.
		for (int i = 0; i < sourceList.size(); i++) {
			AuthzHeaderConverter authzHeaderConverter = new AuthzHeaderConverter();
			dataToConverter(sourceList.get(i), authzHeaderConverter);
			targetList.add(authzHeaderConverter);
		}
	}

	/**
	 * Transfer a list of converter data to a list of data.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void dataListFromConverterList(List<AuthzHeaderConverter> sourceList,
			List<AuthzHeader> targetList)
					throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			AuthzHeader authzHeader = new AuthzHeader();
			dataFromConverter(sourceList.get(i), authzHeader);
			targetList.add(authzHeader);
		}
	}

	/**
	 * Transfer an array of data to an array of converter.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void dataArrayToConverterArray(AuthzHeader[] sourceArray,
			AuthzHeaderConverter[] targetArray) throws InvalidNestLevelException {
		// targetArray must be at least as long as sourceArray, or an
		// ArrayIndexOutOfBoundsException is thrown.
		for (int i = 0; i < sourceArray.length; i++) {
			AuthzHeaderConverter authzHeaderConverter = new AuthzHeaderConverter();
			dataToConverter(sourceArray[i], authzHeaderConverter);
			targetArray[i] = authzHeaderConverter;
		}
	}

	/**
	 * Transfer an array of converter data to an array of data.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void dataArrayFromConverterArray(AuthzHeaderConverter[] sourceArray,
			AuthzHeader[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			AuthzHeader authzHeader = new AuthzHeader();
			dataFromConverter(sourceArray[i], authzHeader);
			targetArray[i] = authzHeader;
		}
	}

	/**
	 * Transfer data from a jVar.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();

		// Reads field 1 into the existing list; setHeader then copies it back through an array so
		// the list is rebuilt in one step.
		utils.getStringList(jv, this.HEADER_INDEX, this.header);
		setHeader(this.header.toArray(new String[0]));
	}

	/**
	 * Transfer data from a jVar for a single-value local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(AuthzHeader localObject, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();

		// Fills this converter's own header list as scratch space before copying into localObject,
		// so the converter's state changes as a side effect.
		this.header.clear();
		utils.getStringList(jv, this.HEADER_INDEX, this.header);
		localObject.setHeader(this.header.toArray(new String[0]));
	}

	/**
	 * Transfer data from a jVar for a multi-value local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(AuthzHeader localObject, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();

		// Reads the header from value HEADER_INDEX inside field fieldNum, one nesting level deeper
		// than the two-argument form.
		this.header.clear();
		utils.getStringList(jv, fieldNum, this.HEADER_INDEX, this.header);
		localObject.setHeader(this.header.toArray(new String[0]));
	}

	/**
	 * Transfer data from a jVar for a local object with a single sub-value or
	 * less-nested.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(AuthzHeader localObject, jVar jv, int fieldNum, int mvNum)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();

		// A string list needs a whole value level, so reading it from a single sub-value always
		// throws InvalidNestLevelException.
		illegalNestLevel("header of type List<String> can not be converted from single sub-value");
	}

	/**
	 * Transfer data from a jVar for a list<> local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(List<AuthzHeader> localObjects, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Init converter List
		List<AuthzHeaderConverter> list = new ArrayList<AuthzHeaderConverter>();

		// The empty converter passed in acts as a factory whose get method builds one converter
		// per entry.
		utils.getJVarObjectList(jv, list, new AuthzHeaderConverter());
		dataListFromConverterList(list, localObjects);
	}

	/**
	 * Transfer data from a jVar for a list<> local object for a single-value
	 * jVar or less-nested field.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(List<AuthzHeader> localObjects, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Init converter List
		List<AuthzHeaderConverter> list = new ArrayList<AuthzHeaderConverter>();

		utils.getJVarObjectList(jv, fieldNum, list, new AuthzHeaderConverter());
		dataListFromConverterList(list, localObjects);
	}

	/**
	 * Transfer data from a jVar for an array of local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(AuthzHeader[] localObjects, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Init converter Array
		AuthzHeaderConverter[] array = new AuthzHeaderConverter[utils
				.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, array, new AuthzHeaderConverter());
		dataArrayFromConverterArray(array, localObjects);
	}

	/**
	 * Transfer data from a jVar for an array of local object for a single-value
	 * jVar or less-nested.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(AuthzHeader[] localObjects, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Init converter Array
		AuthzHeaderConverter[] array = new AuthzHeaderConverter[utils
				.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, array, new AuthzHeaderConverter());
		dataArrayFromConverterArray(array, localObjects);
	}

	/**
	 * Transfer data to a jVar.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();

		jVar jv = jVarFactory.get();
		// Writes the header list into field 1 of a fresh jVar; fromJVar reads the same index.
		utils.setValue(jv, this.HEADER_INDEX, this.header);

		return jv;
	}

	/**
	 * Transfer data to a jVar for a single local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(AuthzHeader localObject) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();

		jVar jv = jVarFactory.get();
		utils.setValue(jv, this.HEADER_INDEX, Arrays.asList(localObject.getHeader()));

		return jv;
	}

	/**
	 * Transfer a list of data to a jVar.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(List<AuthzHeader> localObjects) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();

		jVar jv = jVarFactory.get();
		for (int i = 0; i < localObjects.size(); i++) {
			AuthzHeaderConverter authzHeaderConverter = new AuthzHeaderConverter();
			dataToConverter(localObjects.get(i), authzHeaderConverter);
			// Element i goes to field i + 1 because these fields are 1-based; for example, the
			// first header lands in field 1.
			utils.setValue(jv, i + 1, authzHeaderConverter);
		}


		return jv;
	}

	/**
	 * Transfer data to a jVar for an array of local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(AuthzHeader[] localObjects) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();

		jVar j = jVarFactory.get();
		for (int i = 0; i < localObjects.length; i++) {
			AuthzHeaderConverter authzHeaderConverter = new AuthzHeaderConverter();
			dataToConverter(localObjects[i], authzHeaderConverter);
			utils.setValue(j, i + 1, authzHeaderConverter);
		}

		return j;
	}

	/**
	 * Create a JVarObject for the fromJVar() call.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		// A null jVar gives an empty converter, so a missing entry becomes an AuthzHeader with no
		// headers rather than an error.
		if (jv == null) {
			return new AuthzHeaderConverter();
		} else {
			return new AuthzHeaderConverter(jv);
		}
	}

	/**
	 * Transfer data from a jVarClient.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {

		JVarClientUtils.getInstance().getStringList(jv, this.HEADER_INDEX, this.header);
		setHeader(this.header.toArray(new String[0]));
	}

	/**
	 * Transfer data from a jVarClient for a single-value local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(AuthzHeader localObject, jVarClient jv)
			throws InvalidNestLevelException {

		this.header.clear();
		JVarClientUtils.getInstance().getStringList(jv, this.HEADER_INDEX, this.header);
		localObject.setHeader(this.header.toArray(new String[0]));
	}

	/**
	 * Transfer data from a jVarClient for a multi-value local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(AuthzHeader localObject, jVarClient jv, int fieldNum)
			throws InvalidNestLevelException {

		JVarClientUtils.getInstance().getStringList(jv, fieldNum, this.HEADER_INDEX,
				this.header);
		localObject.setHeader(this.header.toArray(new String[0]));
	}

	/**
	 * Transfer data from a jVarClient for a local object with a single
	 * sub-value or less-nested.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(AuthzHeader localObject, jVarClient jv, int fieldNum,
			int mvNum) throws InvalidNestLevelException {

		// Same rule as the jVar form: a list cannot fit in one sub-value, so this always throws.
		illegalNestLevel("header of type List<String> can not be converted from single sub-value");
	}

	/**
	 * Transfer data from a jVarClient for a list<> local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(List<AuthzHeader> localObjects, jVarClient jv)
			throws InvalidNestLevelException {

		// Init converter List
		List<AuthzHeaderConverter> list = new ArrayList<AuthzHeaderConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, list, new AuthzHeaderConverter());

		dataListFromConverterList(list, localObjects);
	}

	/**
	 * Transfer data from a jVarClient for a list<> local object for a
	 * single-value jVar or less-nested field.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(List<AuthzHeader> localObjects, jVarClient jv, int fieldNum)
			throws InvalidNestLevelException {

		// Init converter List
		List<AuthzHeaderConverter> list = new ArrayList<AuthzHeaderConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, list, new AuthzHeaderConverter());

		dataListFromConverterList(list, localObjects);
	}

	/**
	 * Transfer data from a jVarClient for an array of local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(AuthzHeader[] localObjects, jVarClient jv)
			throws InvalidNestLevelException {

		// Init converter Array
		AuthzHeaderConverter[] array = new AuthzHeaderConverter[JVarClientUtils
				.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, array, new AuthzHeaderConverter());

		dataArrayFromConverterArray(array, localObjects);
	}

	/**
	 * Transfer data from a jVarClient for an array of local object for a
	 * single-value jVar or less-nested.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(AuthzHeader[] localObjects, jVarClient jv, int fieldNum)
			throws InvalidNestLevelException {

		// Init converter Array
		AuthzHeaderConverter[] array = new AuthzHeaderConverter[JVarClientUtils
				.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, array,
				new AuthzHeaderConverter());

		dataArrayFromConverterArray(array, localObjects);
	}

	/**
	 * Transfer data to a jVarClient.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, this.HEADER_INDEX, this.header);

		return jv;
	}

	/**
	 * Transfer data to a jVarClient for a single local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(AuthzHeader localObject)
			throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, this.HEADER_INDEX,
				Arrays.asList(localObject.getHeader()));

		return jv;
	}

	/**
	 * Transfer a list of data to a jVarClient.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(List<AuthzHeader> localObjects)
			throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < localObjects.size(); i++) {
			AuthzHeaderConverter authzHeaderConverter = new AuthzHeaderConverter();
			dataToConverter(localObjects.get(i), authzHeaderConverter);
			// Positions are 1-based, so the list element at index i is written to field i + 1.
			JVarClientUtils.getInstance().setValue(jv, i + 1, authzHeaderConverter);
		}

		return jv;
	}

	/**
	 * Transfer data to a jVarClient for an array of local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(AuthzHeader[] localObjects)
			throws InvalidNestLevelException {

		jVarClient j = jVarClientFactory.get();
		for (int i = 0; i < localObjects.length; i++) {
			AuthzHeaderConverter authzHeaderConverter = new AuthzHeaderConverter();
			dataToConverter(localObjects[i], authzHeaderConverter);
			JVarClientUtils.getInstance().setValue(j, i + 1, authzHeaderConverter);
		}

		return j;
	}

	/**
	 * Create a JVarClientObject for the fromJVarClient() call.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		// A null jVarClient gives an empty converter instead of failing.
		if (jv == null) {
			return new AuthzHeaderConverter();
		} else {
			return new AuthzHeaderConverter(jv);
		}
	}

	/**
	 * Transfer data from a JDynArray.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

		// Fills the existing list from field 1 of the JDynArray and then stores it again through
		// setHeader.
		JDynUtils.getInstance().getStringList(jd, this.HEADER_INDEX, this.header);
		setHeader(this.header.toArray(new String[0]));
	}

	/**
	 * Transfer data from a JDynArray for a single-value local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(AuthzHeader localObject, JDynArray jd)
			throws InvalidNestLevelException {

		this.header.clear();
		JDynUtils.getInstance().getStringList(jd, this.HEADER_INDEX, this.header);
		localObject.setHeader(this.header.toArray(new String[0]));
	}

	/**
	 * Transfer data from a JDynArray for a multi-value local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(AuthzHeader localObject, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {

		JDynUtils.getInstance().getStringList(jd, fieldNum, this.HEADER_INDEX,
				this.header);
		localObject.setHeader(this.header.toArray(new String[0]));
	}

	/**
	 * Transfer data from a JDynArray for a local object with a single
	 * sub-value or less-nested.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(AuthzHeader localObject, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {

		// This overload always throws, including when callers go through the sub-value array read
		// below.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Transfer data from a JDynArray for a list<> local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<AuthzHeader> localObjects, JDynArray jd)
			throws InvalidNestLevelException {

		// Init converter List
		List<AuthzHeaderConverter> list = new ArrayList<AuthzHeaderConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, list, new AuthzHeaderConverter());

		dataListFromConverterList(list, localObjects);
	}

	/**
	 * Transfer data from a JDynArray for a list<> local object for a
	 * single-value jVar or less-nested field.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<AuthzHeader> localObjects, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {

		// Init converter List
		List<AuthzHeaderConverter> list = new ArrayList<AuthzHeaderConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, list, new AuthzHeaderConverter());

		dataListFromConverterList(list, localObjects);
	}

	/**
	 * Transfer data from a JDynArray for a list<> local object for a sub value
	 * list<>
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<AuthzHeader> localObjects, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {

		// Init converter List
		List<AuthzHeaderConverter> list = new ArrayList<AuthzHeaderConverter>();
		// Unlike the jVar and jVarClient forms, JDyn supports list reads at the sub-value level
		// through getJDynObjectList with both indexes.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, list, new AuthzHeaderConverter());

		dataListFromConverterList(list, localObjects);
	}

	/**
	 * Transfer data from a JDynArray for an array of local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(AuthzHeader[] localObjects, JDynArray jd)
			throws InvalidNestLevelException {

		// Init converter Array
		AuthzHeaderConverter[] array = new AuthzHeaderConverter[jd
				.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, array, new AuthzHeaderConverter());

		dataArrayFromConverterArray(array, localObjects);
	}

	/**
	 * Transfer data from a JDynArray for an array of local object for a
	 * single-value jVar or less-nested.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(AuthzHeader[] localObjects, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {

		// Init converter Array
		AuthzHeaderConverter[] array = new AuthzHeaderConverter[jd
				.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, array,
				new AuthzHeaderConverter());

		dataArrayFromConverterArray(array, localObjects);
	}

	/**
	 * Transfer data from a JDynArray for an array of local object for a sub
	 * value
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(AuthzHeader[] localObjects, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {

		// Each pass calls the four-argument fromJDyn, which always throws, so any non-empty
		// sub-value count ends in InvalidNestLevelException; a count of zero leaves localObjects
		// untouched.
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
			AuthzHeader list = new AuthzHeader();
			fromJDyn(list, jd, fieldNum, valueNum);
			localObjects[i - 1] = list;
		}
	}

	/**
	 * Transfer data to a JDynArray.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(jd, this.HEADER_INDEX, this.header);

		return jd;
	}

	/**
	 * Transfer data to a JDynArray for a single local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(AuthzHeader localObject)
			throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(jd, this.HEADER_INDEX,
				Arrays.asList(localObject.getHeader()));

		return jd;
	}

	/**
	 * Transfer data to a JDynArray for a single local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(AuthzHeader localObject, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {

		// Writes the header as values inside field fieldNum, one level below the HEADER_INDEX-only
		// form.
		JDynUtils.getInstance().setValue(jd, fieldNum, this.HEADER_INDEX,
				Arrays.asList(localObject.getHeader()));
	}

	/**
	 * Transfer data to a JDynArray for a single sub- value of local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(AuthzHeader localObject, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {

		// A list cannot be written into one sub-value, so this always throws.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Transfer a list of data to a JDynArray.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(List<AuthzHeader> localObjects) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Init converter List
		List<AuthzHeaderConverter> list = new ArrayList<AuthzHeaderConverter>();
		dataListToConverterList(localObjects, list);
		// Each converter fills one field in list order, through the JDynObject interface.
		JDynUtils.getInstance().setJDynObjectList(jd, list);

		return jd;
	}

	/**
	 * Transfer a list of data to a field
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<AuthzHeader> localObjects, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		// Init converter List
		List<AuthzHeaderConverter> list = new ArrayList<AuthzHeaderConverter>();
		dataListToConverterList(localObjects, list);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, list);

	}

	/**
	 * Transfer data to a value
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<AuthzHeader> localObjects, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		// Only an empty list is accepted at sub-value depth, and it leaves an empty sub-value at
		// fieldNum and valueNum so the positions after it keep their place; any element throws.
		if (localObjects.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}

	}

	/**
	 * Transfer data to a JDynArray for an array of local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(AuthzHeader[] localObjects) throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		for (int i = 0; i < localObjects.length; i++) {
			// Header i goes into field i + 1; for example, two headers fill fields 1 and 2.
			toJDyn(localObjects[i], jd, i + 1);
		}

		return jd;
	}

	/**
	 * Transfer data to a JDynArray for an array of local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(AuthzHeader[] localObjects, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		toJDyn(Arrays.asList(localObjects), jd, fieldNum);

	}

	/**
	 * Transfer data to a JDynArray for an array of local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(AuthzHeader[] localObjects, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {

		// As with the list form, only an empty array passes and becomes one empty sub-value
		// insert.
		if (localObjects.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Illegal nest level
	 * 
	 * @throws InvalidNestLevelException
	 *             if an illegal nest level is caught.
	 * 
	 */
	public void illegalNestLevel(String msg) throws InvalidNestLevelException {
		// Shared throw point, so every unsupported nesting depth reports the same exception type.
		throw new InvalidNestLevelException(msg);
	}

	/**
	 * Create a JDynObject for the fromJDyn() call.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// A null JDynArray gives an empty converter instead of an error.
		if (jd == null) {
			return new AuthzHeaderConverter();
		} else {
			return new AuthzHeaderConverter(jd);
		}
	}
}
