/*
 * Converts a payment status record of three strings (status code, processed indicator, process ID)
 * between the PaymentStatusCode data object and three multivalued containers: server-side jVar,
 * client-side jVarClient and JDynArray. The converter also holds those three strings itself. A
 * single record goes from data object to converter through dataToConverter, then into a fresh
 * container at positions 1, 2 and 3, and reads run the other way. Collections are converted
 * element by element into converters that a utility class places at successive 1-based positions,
 * or read back as converters and copied into new data objects. Every read and write path uses the
 * same three position constants.
 */
package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.trafix.data.PaymentStatusCode;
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
 * Implements the three object interfaces so the utility classes can handle a record as a nested
 * element. Each interface's get method near the end of its section returns a new converter filled
 * from the given container, or an empty converter when it is given null.
 */
public class PaymentStatusCodeConverter implements JVarObject, JVarClientObject, JDynObject {
	/**
	 * 1-based positions of the three members within one record, used by every from and to method
	 * in all three formats. Changing one moves that member everywhere at once, so data written
	 * with the old layout would be read into the wrong member.
	 */
	final int STATUSCODE_INDEX = 1;
	final int PROCESSEDINDICATOR_INDEX = 2;
	final int PROCESSID_INDEX = 3;

	/**
	 * init sets these to "" before any read, so a converter is never null-valued unless a setter
	 * is passed null; the setters do no checking.
	 */
	private String statusCode;
	private String processedIndicator;
	private String processID;

	/**
	 * Gives an empty record with all three members "". The get methods return this for null input,
	 * and the loops use it as a fresh target.
	 */
	public PaymentStatusCodeConverter() {
		init();
	}

	private void init() {
		this.statusCode = "";
		this.processedIndicator = "";
		this.processID = "";
	}

	/**
	 * init runs before fromJVar, so the fields start at "". A successful fromJVar then overwrites
	 * all three fields from jv.
	 */
	public PaymentStatusCodeConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	public PaymentStatusCodeConverter(jVarClient jv)
			throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	public PaymentStatusCodeConverter(JDynArray jd)
			throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	public String getStatusCode() {
		return statusCode;
	}

	public String getProcessedIndicator() {
		return processedIndicator;
	}

	public String getProcessID() {
		return processID;
	}

	public void setStatusCode(String newStatusCode) {
		statusCode = newStatusCode;
	}

	public void setProcessedIndicator(String newProcessedIndicator) {
		processedIndicator = newProcessedIndicator;
	}

	public void setProcessID(String newProcessID) {
		processID = newProcessID;
	}

	/**
	 * Copies field by field and touches neither this instance nor its fields, so any converter can
	 * act as the copier. The source and target must be non-null.
	 */
	public void dataToConverter(PaymentStatusCode source, PaymentStatusCodeConverter target)
			throws InvalidNestLevelException {
		target.setStatusCode(source.getStatusCode());
		target.setProcessedIndicator(source.getProcessedIndicator());
		target.setProcessID(source.getProcessID());
	}

	public void dataFromConverter(PaymentStatusCodeConverter source, PaymentStatusCode target)
			throws InvalidNestLevelException {
		target.setStatusCode(source.getStatusCode());
		target.setProcessedIndicator(source.getProcessedIndicator());
		target.setProcessID(source.getProcessID());
	}

	/**
	 * Appends one new converter per source element, in source order. The target list is not
	 * cleared first, and an empty source leaves it unchanged.
	 */
	public void dataListToConverterList(
			List<PaymentStatusCode> sourceList,
			List<PaymentStatusCodeConverter> targetList)
			throws InvalidNestLevelException {
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		for (int i = 0; i < sourceList.size(); i++) {
			paymentStatusCodeConverter = new PaymentStatusCodeConverter();
			dataToConverter(sourceList.get(i), paymentStatusCodeConverter);
			targetList.add(paymentStatusCodeConverter);
		}
	}

	/**
	 * Appends new PaymentStatusCode objects to targetList without clearing it. The fromJVar,
	 * fromJVarClient and fromJDyn list readers rely on this, so results are added after anything
	 * the caller's list already held.
	 */
	public void dataListFromConverterList(
			List<PaymentStatusCodeConverter> sourceList,
			List<PaymentStatusCode> targetList)
			throws InvalidNestLevelException {
		PaymentStatusCode paymentStatusCode;
		for (int i = 0; i < sourceList.size(); i++) {
			paymentStatusCode = new PaymentStatusCode();
			dataFromConverter(sourceList.get(i), paymentStatusCode);
			targetList.add(paymentStatusCode);
		}
	}

	/**
	 * Writes index i of the target for each source index, so the target must be at least as long
	 * as the source. Any extra target slots keep their old contents.
	 */
	public void dataArrayToConverterArray(
			PaymentStatusCode[] sourceArray,
			PaymentStatusCodeConverter[] targetArray)
			throws InvalidNestLevelException {
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		for (int i = 0; i < sourceArray.length; i++) {
			paymentStatusCodeConverter = new PaymentStatusCodeConverter();
			dataToConverter(sourceArray[i], paymentStatusCodeConverter);
			targetArray[i] = paymentStatusCodeConverter;
		}
	}

	/**
	 * Same rule as the array copy above: the target must be at least as long as the source, or the
	 * loop fails on the first index past its end.
	 */
	public void dataArrayFromConverterArray(
			PaymentStatusCodeConverter[] sourceArray,
			PaymentStatusCode[] targetArray)
			throws InvalidNestLevelException {
		PaymentStatusCode paymentStatusCode;
		for (int i = 0; i < sourceArray.length; i++) {
			paymentStatusCode = new PaymentStatusCode();
			dataFromConverter(sourceArray[i], paymentStatusCode);
			targetArray[i] = paymentStatusCode;
		}
	}

	// JVar
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// Fills this converter's own fields from positions 1 to 3 of jv. The overloads below with
		// a PaymentStatusCode argument write into that object instead and leave this converter
		// unchanged.
		JVarUtils jvu = new JVarUtils();
		setStatusCode(jvu.getString(jv,STATUSCODE_INDEX));
		setProcessedIndicator(jvu.getString(jv,PROCESSEDINDICATOR_INDEX));
		setProcessID(jvu.getString(jv,PROCESSID_INDEX));
	}

	public void fromJVar(PaymentStatusCode paymentStatusCode, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		paymentStatusCode.setStatusCode(jvu.getString(jv,STATUSCODE_INDEX));
		paymentStatusCode.setProcessedIndicator(jvu.getString(jv,PROCESSEDINDICATOR_INDEX));
		paymentStatusCode.setProcessID(jvu.getString(jv,PROCESSID_INDEX));
	}

	/**
	 * Reads one level down: with fieldNum 4 the members come from (4,1), (4,2) and (4,3) of jv.
	 */
	public void fromJVar(PaymentStatusCode paymentStatusCode, jVar jv,
			int fieldNum) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		paymentStatusCode.setStatusCode(jvu.getString(jv,fieldNum,STATUSCODE_INDEX));
		paymentStatusCode.setProcessedIndicator(jvu.getString(jv,fieldNum,PROCESSEDINDICATOR_INDEX));
		paymentStatusCode.setProcessID(jvu.getString(jv,fieldNum,PROCESSID_INDEX));
	}

	/**
	 * Reads two levels down: with fieldNum 4 and mvNum 2 the members come from (4,2,1), (4,2,2)
	 * and (4,2,3).
	 */
	public void fromJVar(PaymentStatusCode paymentStatusCode, jVar jv,
			int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		paymentStatusCode.setStatusCode(jvu.getString(jv,fieldNum,mvNum,STATUSCODE_INDEX));
		paymentStatusCode.setProcessedIndicator(jvu.getString(jv,fieldNum,mvNum,PROCESSEDINDICATOR_INDEX));
		paymentStatusCode.setProcessID(jvu.getString(jv,fieldNum,mvNum,PROCESSID_INDEX));
	}

	/**
	 * JVarUtils fills a temporary converter list from jv and receives an empty converter along
	 * with it. The filled converters are then copied into new data objects appended to the
	 * caller's list.
	 */
	public void fromJVar(List<PaymentStatusCode> paymentStatusCodeList, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		List<PaymentStatusCodeConverter> paymentStatusCodeConverterList = new ArrayList<PaymentStatusCodeConverter>();
		jvu.getJVarObjectList(jv, paymentStatusCodeConverterList, new PaymentStatusCodeConverter());
		dataListFromConverterList(paymentStatusCodeConverterList,paymentStatusCodeList);
	}

	public void fromJVar(List<PaymentStatusCode> paymentStatusCodeList, jVar jv,
			int fieldNum) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		List<PaymentStatusCodeConverter> paymentStatusCodeConverterList = new ArrayList<PaymentStatusCodeConverter>();
		jvu.getJVarObjectList(jv, fieldNum, paymentStatusCodeConverterList, new PaymentStatusCodeConverter());
		dataListFromConverterList(paymentStatusCodeConverterList,paymentStatusCodeList);
	}

	/**
	 * The temporary array has one slot per attribute of jv. The caller's array is filled index by
	 * index from it, so it must be at least that long; for example, a jv with 3 attributes needs a
	 * length of 3 or more.
	 */
	public void fromJVar(PaymentStatusCode[] paymentStatusCodeArray, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		PaymentStatusCodeConverter[] paymentStatusCodeConverterArray = new PaymentStatusCodeConverter[jvu
				.getNumberOfAttributes(jv)];
		jvu.getJVarObjectArray(jv, paymentStatusCodeConverterArray, new PaymentStatusCodeConverter());
		dataArrayFromConverterArray(paymentStatusCodeConverterArray,paymentStatusCodeArray);
	}

	/**
	 * Sized by the number of values under fieldNum instead of the attribute count. The same length
	 * rule applies to the caller's array.
	 */
	public void fromJVar(PaymentStatusCode[] paymentStatusCodeArray, jVar jv,
			int fieldNum) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		PaymentStatusCodeConverter[] paymentStatusCodeConverterArray = new PaymentStatusCodeConverter[jvu
				.getNumberOfValues(jv, fieldNum)];
		jvu.getJVarObjectArray(jv, fieldNum, paymentStatusCodeConverterArray, new PaymentStatusCodeConverter());
		dataArrayFromConverterArray(paymentStatusCodeConverterArray,paymentStatusCodeArray);
	}

	/**
	 * Each call takes a new jVar from the factory and sets positions 1 to 3 from this converter's
	 * fields.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		jVar jv = jVarFactory.get();
		jvu.setValue(jv, STATUSCODE_INDEX,this.statusCode);
		jvu.setValue(jv, PROCESSEDINDICATOR_INDEX,this.processedIndicator);
		jvu.setValue(jv, PROCESSID_INDEX,this.processID);
		return jv;
	}

	public jVar toJVar(PaymentStatusCode paymentStatusCode)
			throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		jVar jv = jVarFactory.get();
		jvu.setValue(jv, STATUSCODE_INDEX,paymentStatusCode.getStatusCode());
		jvu.setValue(jv, PROCESSEDINDICATOR_INDEX,paymentStatusCode.getProcessedIndicator());
		jvu.setValue(jv, PROCESSID_INDEX,paymentStatusCode.getProcessID());
		return jv;
	}

	/**
	 * Element i is stored at position i+1 as a nested converter. A two-element list fills
	 * positions 1 and 2, each holding a three-member record. An empty list returns the fresh jVar
	 * with nothing set.
	 */
	public jVar toJVar(List<PaymentStatusCode> paymentStatusCodeList)
			throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		jVar jv = jVarFactory.get();
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		for (int i = 0; i < paymentStatusCodeList.size(); i++) {
			paymentStatusCodeConverter = new PaymentStatusCodeConverter();
			dataToConverter(paymentStatusCodeList.get(i), paymentStatusCodeConverter);
			jvu.setValue(jv,i+1,paymentStatusCodeConverter);
		}
		return jv;
	}

	/**
	 * Same layout as the list version, with array index i placed at position i+1.
	 */
	public jVar toJVar(PaymentStatusCode[] paymentStatusCodeArray)
			throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		jVar jv = jVarFactory.get();
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		for (int i = 0; i < paymentStatusCodeArray.length; i++) {
			paymentStatusCodeConverter = new PaymentStatusCodeConverter();
			dataToConverter(paymentStatusCodeArray[i], paymentStatusCodeConverter);
			jvu.setValue(jv,i+1,paymentStatusCodeConverter);
		}
		return jv;
	}

	/**
	 * A null container yields an empty converter whose fields are all "", not an exception.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new PaymentStatusCodeConverter();
		} else {
			return new PaymentStatusCodeConverter(jv);
		}
	}

	// JVarClient

	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// Uses the same positions 1 to 3 as fromJVar(jVar), but reads through the JVarClientUtils
		// singleton for the client-side container.
		setStatusCode(JVarClientUtils.getInstance().getString(jv, STATUSCODE_INDEX));
		setProcessedIndicator(JVarClientUtils.getInstance().getString(jv, PROCESSEDINDICATOR_INDEX));
		setProcessID(JVarClientUtils.getInstance().getString(jv, PROCESSID_INDEX));
	}

	public void fromJVarClient(PaymentStatusCode paymentStatusCode,jVarClient jv)
			throws InvalidNestLevelException {
		paymentStatusCode.setStatusCode(JVarClientUtils.getInstance().getString(jv,STATUSCODE_INDEX));
		paymentStatusCode.setProcessedIndicator(JVarClientUtils.getInstance().getString(jv,PROCESSEDINDICATOR_INDEX));
		paymentStatusCode.setProcessID(JVarClientUtils.getInstance().getString(jv,PROCESSID_INDEX));
	}

	/**
	 * One level down, under field fieldNum. With fieldNum 4 the members come from (4,1), (4,2) and
	 * (4,3).
	 */
	public void fromJVarClient(PaymentStatusCode paymentStatusCode,jVarClient jv, int fieldNum)
			throws InvalidNestLevelException {
		paymentStatusCode.setStatusCode(JVarClientUtils.getInstance().getString(jv,fieldNum,STATUSCODE_INDEX));
		paymentStatusCode.setProcessedIndicator(JVarClientUtils.getInstance().getString(jv,fieldNum,PROCESSEDINDICATOR_INDEX));
		paymentStatusCode.setProcessID(JVarClientUtils.getInstance().getString(jv,fieldNum,PROCESSID_INDEX));
	}

	/**
	 * Two levels down, at (fieldNum, mvNum, 1..3).
	 */
	public void fromJVarClient(PaymentStatusCode paymentStatusCode,jVarClient jv, int fieldNum,int mvNum)
			throws InvalidNestLevelException {
		paymentStatusCode.setStatusCode(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,STATUSCODE_INDEX));
		paymentStatusCode.setProcessedIndicator(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,PROCESSEDINDICATOR_INDEX));
		paymentStatusCode.setProcessID(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,PROCESSID_INDEX));
	}

	/**
	 * Same flow as the jVar list reader: read converters into a temporary list, then append copies
	 * to the caller's list.
	 */
	public void fromJVarClient(List<PaymentStatusCode> paymentStatusCodeList,jVarClient jv)
			throws InvalidNestLevelException {
		List<PaymentStatusCodeConverter> paymentStatusCodeConverterList = new ArrayList<PaymentStatusCodeConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, paymentStatusCodeConverterList, new PaymentStatusCodeConverter());
		dataListFromConverterList(paymentStatusCodeConverterList,paymentStatusCodeList);
	}

	public void fromJVarClient(List<PaymentStatusCode> paymentStatusCodeList,jVarClient jv, int fieldNum)
			throws InvalidNestLevelException {
		List<PaymentStatusCodeConverter> paymentStatusCodeConverterList = new ArrayList<PaymentStatusCodeConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, paymentStatusCodeConverterList, new PaymentStatusCodeConverter());
		dataListFromConverterList(paymentStatusCodeConverterList,paymentStatusCodeList);
	}

	/**
	 * The temporary array has one slot per attribute of the client container, and the caller's
	 * array must be at least that long.
	 */
	public void fromJVarClient(PaymentStatusCode[] paymentStatusCodeArray,jVarClient jv)
			throws InvalidNestLevelException {
		PaymentStatusCodeConverter[] paymentStatusCodeConverterArray = new PaymentStatusCodeConverter[JVarClientUtils.
				getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, paymentStatusCodeConverterArray, new PaymentStatusCodeConverter());
		dataArrayFromConverterArray(paymentStatusCodeConverterArray,paymentStatusCodeArray);
	}

	/**
	 * Sized by the values under fieldNum. The caller's array must be at least that long.
	 */
	public void fromJVarClient(PaymentStatusCode[] paymentStatusCodeArray,jVarClient jv, int fieldNum)
			throws InvalidNestLevelException {
		PaymentStatusCodeConverter[] paymentStatusCodeConverterArray = new PaymentStatusCodeConverter[JVarClientUtils.getInstance()
				.getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, paymentStatusCodeConverterArray, new PaymentStatusCodeConverter());
		dataArrayFromConverterArray(paymentStatusCodeConverterArray,paymentStatusCodeArray);
	}

	/**
	 * Builds a new client container from the factory and sets positions 1 to 3 from this
	 * converter's fields.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, STATUSCODE_INDEX,this.statusCode);
		JVarClientUtils.getInstance().setValue(jv, PROCESSEDINDICATOR_INDEX,this.processedIndicator);
		JVarClientUtils.getInstance().setValue(jv, PROCESSID_INDEX,this.processID);
		return jv;
	}

	public jVarClient toJVarClient(PaymentStatusCode paymentStatusCode)
			throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, STATUSCODE_INDEX,paymentStatusCode.getStatusCode());
		JVarClientUtils.getInstance().setValue(jv, PROCESSEDINDICATOR_INDEX,paymentStatusCode.getProcessedIndicator());
		JVarClientUtils.getInstance().setValue(jv, PROCESSID_INDEX,paymentStatusCode.getProcessID());
		return jv;
	}

	/**
	 * Element i goes to position i+1 as a nested converter, for example positions 1 and 2 for a
	 * two-element list. An empty list leaves the container unset.
	 */
	public jVarClient toJVarClient(List<PaymentStatusCode> paymentStatusCodeList)
			throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		for (int i = 0; i < paymentStatusCodeList.size(); i++) {
			paymentStatusCodeConverter = new PaymentStatusCodeConverter();
			dataToConverter(paymentStatusCodeList.get(i), paymentStatusCodeConverter);
			JVarClientUtils.getInstance().setValue(jv,i+1,paymentStatusCodeConverter);
		}
		return jv;
	}

	public jVarClient toJVarClient(PaymentStatusCode[] paymentStatusCodeArray)
			throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		PaymentStatusCodeConverter paymentStatusCodeConverter;
		for (int i = 0; i < paymentStatusCodeArray.length; i++) {
			paymentStatusCodeConverter = new PaymentStatusCodeConverter();
			dataToConverter(paymentStatusCodeArray[i], paymentStatusCodeConverter);
			JVarClientUtils.getInstance().setValue(jv,i+1,paymentStatusCodeConverter);
		}
		return jv;
	}

	/**
	 * A null client container gives an empty converter, matching get(jVar).
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new PaymentStatusCodeConverter();
		} else {
			return new PaymentStatusCodeConverter(jv);
		}
	}

	// JDyn

	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		// Fills this converter's own fields from positions 1 to 3 of the JDynArray. The
		// constructor taking a JDynArray relies on this after init.
		setStatusCode(JDynUtils.getInstance().getString(jd,STATUSCODE_INDEX));
		setProcessedIndicator(JDynUtils.getInstance().getString(jd,PROCESSEDINDICATOR_INDEX));
		setProcessID(JDynUtils.getInstance().getString(jd,PROCESSID_INDEX));
	}

	public void fromJDyn(PaymentStatusCode paymentStatusCode, JDynArray jd)
			throws InvalidNestLevelException {
		paymentStatusCode.setStatusCode(JDynUtils.getInstance().getString(jd,STATUSCODE_INDEX));
		paymentStatusCode.setProcessedIndicator(JDynUtils.getInstance().getString(jd,PROCESSEDINDICATOR_INDEX));
		paymentStatusCode.setProcessID(JDynUtils.getInstance().getString(jd,PROCESSID_INDEX));
	}

	/**
	 * With fieldNum 3 the members come from (3,1), (3,2) and (3,3) of jd.
	 */
	public void fromJDyn(PaymentStatusCode paymentStatusCode, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		paymentStatusCode.setStatusCode(JDynUtils.getInstance().getString(jd,fieldNum,STATUSCODE_INDEX));
		paymentStatusCode.setProcessedIndicator(JDynUtils.getInstance().getString(jd,fieldNum,PROCESSEDINDICATOR_INDEX));
		paymentStatusCode.setProcessID(JDynUtils.getInstance().getString(jd,fieldNum,PROCESSID_INDEX));
	}

	/**
	 * Reads the subvalues (fieldNum, valueNum, 1..3). This is the deepest level at which a record
	 * can be read.
	 */
	public void fromJDyn(PaymentStatusCode paymentStatusCode, JDynArray jd, int fieldNum,int valueNum)
			throws InvalidNestLevelException {
		paymentStatusCode.setStatusCode(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,STATUSCODE_INDEX));
		paymentStatusCode.setProcessedIndicator(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,PROCESSEDINDICATOR_INDEX));
		paymentStatusCode.setProcessID(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,PROCESSID_INDEX));
	}

	/**
	 * JDynUtils fills a temporary converter list from jd. Copies of those converters are then
	 * appended to the caller's list, which is not cleared.
	 */
	public void fromJDyn(List<PaymentStatusCode> paymentStatusCodeList,JDynArray jd)
			throws InvalidNestLevelException {
		List<PaymentStatusCodeConverter> paymentStatusCodeConverterList = new ArrayList<PaymentStatusCodeConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd,paymentStatusCodeConverterList,new PaymentStatusCodeConverter());
		dataListFromConverterList(paymentStatusCodeConverterList,paymentStatusCodeList);
	}

	public void fromJDyn(List<PaymentStatusCode> paymentStatusCodeList,JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		List<PaymentStatusCodeConverter> paymentStatusCodeConverterList = new ArrayList<PaymentStatusCodeConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd,fieldNum,paymentStatusCodeConverterList,new PaymentStatusCodeConverter());
		dataListFromConverterList(paymentStatusCodeConverterList,paymentStatusCodeList);
	}

	/**
	 * Passes both levels to JDynUtils, which fills the converter list from under (fieldNum,
	 * valueNum).
	 */
	public void fromJDyn(List<PaymentStatusCode> paymentStatusCodeList,JDynArray jd, int fieldNum,int valueNum)
			throws InvalidNestLevelException {
		List<PaymentStatusCodeConverter> paymentStatusCodeConverterList = new ArrayList<PaymentStatusCodeConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd,fieldNum,valueNum,paymentStatusCodeConverterList,
				new PaymentStatusCodeConverter());
		dataListFromConverterList(paymentStatusCodeConverterList,paymentStatusCodeList);
	}

	public void fromJDyn(PaymentStatusCode[] paymentStatusCodeArray,JDynArray jd)
			throws InvalidNestLevelException {
		// Uses the JDynArray's own attribute count to size the temporary array. The caller's array
		// must be at least as long.
		PaymentStatusCodeConverter[] paymentStatusCodeConverterArray = new PaymentStatusCodeConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd,paymentStatusCodeConverterArray,new PaymentStatusCodeConverter());
		dataArrayFromConverterArray(paymentStatusCodeConverterArray,paymentStatusCodeArray);
	}

	public void fromJDyn(PaymentStatusCode[] paymentStatusCodeArray,JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		// Sized by the number of values in field fieldNum, taken directly from jd.
		PaymentStatusCodeConverter[] paymentStatusCodeConverterArray = new PaymentStatusCodeConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd,fieldNum,paymentStatusCodeConverterArray,new PaymentStatusCodeConverter());
		dataArrayFromConverterArray(paymentStatusCodeConverterArray,paymentStatusCodeArray);
	}

	public void fromJDyn(PaymentStatusCode[] paymentStatusCodeArray,JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		// The subvalues under fieldNum/valueNum hold the three members of one record, so at most
		// one element is read, into index 0; the array must hold it when a subvalue is present.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			// i only places the result. The three members always come from subvalues 1 to 3 of
			// (fieldNum, valueNum) through the four-argument fromJDyn.
			PaymentStatusCode paymentStatusCode = new PaymentStatusCode();
			fromJDyn(paymentStatusCode, jd, fieldNum, valueNum);
			paymentStatusCodeArray[i - 1] = paymentStatusCode;
		}
	}

	/**
	 * Stores this converter's raw field values at positions 1 to 3. Unlike the overloads taking a
	 * PaymentStatusCode, it does not pass them through getStringValue.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd,STATUSCODE_INDEX,this.statusCode);
		JDynUtils.getInstance().setValue(jd,PROCESSEDINDICATOR_INDEX,this.processedIndicator);
		JDynUtils.getInstance().setValue(jd,PROCESSID_INDEX,this.processID);
		return jd;
	}

	/**
	 * Each getter result goes through JDynUtils.getStringValue before it is stored at positions 1
	 * to 3 of a new JDynArray.
	 */
	public JDynArray toJDyn(PaymentStatusCode paymentStatusCode)
			throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd,STATUSCODE_INDEX,JDynUtils.getInstance().
				getStringValue(paymentStatusCode.getStatusCode()));
		JDynUtils.getInstance().setValue(jd,PROCESSEDINDICATOR_INDEX,JDynUtils.getInstance().
				getStringValue(paymentStatusCode.getProcessedIndicator()));
		JDynUtils.getInstance().setValue(jd,PROCESSID_INDEX,JDynUtils.getInstance().
				getStringValue(paymentStatusCode.getProcessID()));

		return jd;
	}

	/**
	 * Writes into an existing jd one level down. With fieldNum 2 the members land at (2,1), (2,2)
	 * and (2,3), and other fields of jd are untouched.
	 */
	public void toJDyn(PaymentStatusCode paymentStatusCode,JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd,fieldNum,STATUSCODE_INDEX, JDynUtils.getInstance().
				getStringValue(paymentStatusCode.getStatusCode()));
		JDynUtils.getInstance().setValue(jd,fieldNum,PROCESSEDINDICATOR_INDEX, JDynUtils.getInstance().
				getStringValue(paymentStatusCode.getProcessedIndicator()));
		JDynUtils.getInstance().setValue(jd,fieldNum,PROCESSID_INDEX, JDynUtils.getInstance().
				getStringValue(paymentStatusCode.getProcessID()));
	}

	/**
	 * Writes the record as subvalues (fieldNum, valueNum, 1..3). The array writer below uses this
	 * for each element.
	 */
	public void toJDyn(PaymentStatusCode paymentStatusCode,JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,STATUSCODE_INDEX, JDynUtils.getInstance().
				getStringValue(paymentStatusCode.getStatusCode()));
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,PROCESSEDINDICATOR_INDEX, JDynUtils.getInstance().
				getStringValue(paymentStatusCode.getProcessedIndicator()));
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,PROCESSID_INDEX, JDynUtils.getInstance().
				getStringValue(paymentStatusCode.getProcessID()));
	}

	/**
	 * Converts every element to a converter first, then lets setJDynObjectList place the
	 * converters in a new JDynArray.
	 */
	public JDynArray toJDyn(List<PaymentStatusCode> paymentStatusCodeList)
			throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<PaymentStatusCodeConverter> paymentStatusCodeConverterList= new ArrayList<PaymentStatusCodeConverter>();
		dataListToConverterList(paymentStatusCodeList,paymentStatusCodeConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd,paymentStatusCodeConverterList);
		return jd;
	}

	/**
	 * Same conversion step, with the converters placed under field fieldNum of the caller's jd.
	 */
	public void toJDyn(List<PaymentStatusCode> paymentStatusCodeList,JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		List<PaymentStatusCodeConverter> paymentStatusCodeConverterList= new ArrayList<PaymentStatusCodeConverter>();
		dataListToConverterList(paymentStatusCodeList,paymentStatusCodeConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd,fieldNum,paymentStatusCodeConverterList);
	}

	public void toJDyn(List<PaymentStatusCode> paymentStatusCodeList, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		// A record here would need a level below subvalues, so a non-empty list throws before jd
		// is modified.
		if (paymentStatusCodeList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// With an empty list, a "" is inserted at (fieldNum, valueNum, 1) so that the slot
			// exists.
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Element i becomes field i+1, with its members as values 1 to 3. Two elements give (1,1..3)
	 * and (2,1..3). This goes through toJDyn(record, jd, fieldNum), not setJDynObjectList as the
	 * list version does.
	 */
	public JDynArray toJDyn(PaymentStatusCode[] paymentStatusCodeArray)
			throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int i = 0; i < paymentStatusCodeArray.length; i++) {
			this.toJDyn(paymentStatusCodeArray[i],jd, i+1);
		}
		return jd;
	}

	/**
	 * Element i is written as subvalues (fieldNum, i+1, 1..3). With fieldNum 5 and two elements
	 * that is (5,1,1..3) and (5,2,1..3).
	 */
	public void toJDyn(PaymentStatusCode[] paymentStatusCodeArray,JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		for (int i = 0; i < paymentStatusCodeArray.length; i++) {
			this.toJDyn(paymentStatusCodeArray[i],jd, fieldNum,i+1);
		}
	}

	public void toJDyn(PaymentStatusCode[] paymentStatusCodeArray,JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		// Same rule as the list version: any element at this depth throws, and an empty array
		// inserts "" at (fieldNum, valueNum, 1).
		if (paymentStatusCodeArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Always throws. The non-empty branches above rely on this so that nothing is written to jd in
	 * those cases.
	 */
	public void illegalNestLevel(String errorMessage)
			throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * A null JDynArray gives an empty converter, matching the other two get methods.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) {
			return new PaymentStatusCodeConverter();
		} else {
			return new PaymentStatusCodeConverter(jd);
		}
	}
}
