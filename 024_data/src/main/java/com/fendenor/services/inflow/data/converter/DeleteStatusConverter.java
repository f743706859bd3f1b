/*
 * Converts a delete status, made of an indicator string and a message string, between the
 * DeleteStatus data object and three positional multi-value forms: jVar, jVarClient and JDynArray.
 * The indicator sits at position 1 and the message at position 2. Overloads that take field and
 * value numbers place those two positions one or two levels deeper. Single objects are read or
 * written directly, either through this converter's own fields or through a passed DeleteStatus.
 * Lists and arrays go through intermediate DeleteStatusConverter collections, which the dataTo and
 * dataFrom helpers copy field by field. A list or array nested below a value is refused with
 * InvalidNestLevelException unless it is empty.
 */
package com.fendenor.services.inflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.inflow.data.DeleteStatus;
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
 * The Converter for the DeleteStatus class, mapping its fields to and from jVar, jVarClient and JDynArray values.
 * It maps to and from the DeleteStatus class by using the methods dataToConverter and dataFromConverter.
 * Each field has a corresponding getter and setter method, by which the fields can be referenced. 
 */
public class DeleteStatusConverter implements JVarObject, JVarClientObject, JDynObject{

	/**
	 * Fixed positions of the two fields at whatever level is being read or written. The list and
	 * array writers count elements from i+1, so element positions start at 1 and these match that
	 * numbering.
	 */
	final int STATUSINDICATOR_INDEX = 1;
	final int STATUSMESSAGE_INDEX = 2;
	/**
	 * Converter-held copies of the two DeleteStatus fields. The no-argument toJVar, toJVarClient
	 * and toJDyn write these values out, and the one-argument fromJVar, fromJVarClient and
	 * fromJDyn overwrite them.
	 */
	private String statusIndicator;
	private String statusMessage;
	
	public DeleteStatusConverter(){
		init();
	}

	/**
	 * Sets both fields to empty strings, so a newly built or blank converter, such as the one the
	 * get methods return for a null source, holds empty strings rather than nulls.
	 */
	private void init() {
		statusIndicator ="";
		statusMessage ="";
	}

	/**
	 * Each source constructor runs init before parsing, so both fields start as empty strings
	 * before fromJVar, fromJVarClient or fromJDyn assigns the values read from the source.
	 */
	public DeleteStatusConverter(jVar statusJvar) throws InvalidNestLevelException{
		init();
		fromJVar(statusJvar);
	}

	public DeleteStatusConverter(jVarClient jVarClient) throws InvalidNestLevelException {
		init();
		fromJVarClient(jVarClient);
	}

	public DeleteStatusConverter(JDynArray jDyn) throws InvalidNestLevelException {
		init();
		fromJDyn(jDyn);
	}

	public String getStatusIndicator(){
		return statusIndicator;
	}

	public String getStatusMessage(){
		return statusMessage;
	}

	public void setStatusIndicator(String newStatusIndicator){
		statusIndicator = newStatusIndicator;
	}

	public void setStatusMessage(String newStatusMessage){
		statusMessage = newStatusMessage;
	}

	/**
	 * Maps from the DataTO object to the DeleteStatusConverter object.
	 *  
	 * @param deleteStatus The inFlow DeleteStatus
	 * @param converter The Converter class representation of a DeleteStatus
	 * @throws InvalidNestLevelException
	 */	
	public void dataToConverter(DeleteStatus deleteStatus, DeleteStatusConverter converter) throws InvalidNestLevelException {
		// Reads only the two arguments and never this converter's own fields, so any instance can
		// act as the mapper. The passed converter's previous values are overwritten.
		converter.setStatusIndicator(deleteStatus.getStatusIndicator());
		converter.setStatusMessage(deleteStatus.getStatusMessage());
	}

	/**
	 * Maps from the DeleteStatusConverter object to the DeleteStatus DataTO object.
	 *  
	 * @param converter The Converter class representation of a DeleteStatus
	 * @param deleteStatus The inFlow DeleteStatus
	 * @throws InvalidNestLevelException
	 */	
	public void dataFromConverter(DeleteStatusConverter converter, DeleteStatus deleteStatus) throws InvalidNestLevelException {
		// Copies both getters into the passed DeleteStatus. Like dataToConverter, it ignores this
		// instance's state.
		deleteStatus.setStatusIndicator(converter.getStatusIndicator());
		deleteStatus.setStatusMessage(converter.getStatusMessage());
	}

	/**
	 * Appends one new converter per data object, in list order, to converterList without clearing
	 * it, so existing entries stay ahead of the new ones. An empty input list adds nothing.
	 */
	public void dataListToConverterList(List<DeleteStatus> deleteStatusList, List<DeleteStatusConverter> converterList) throws InvalidNestLevelException {
		for (int i=0;i<deleteStatusList.size();i++){
			DeleteStatusConverter deleteStatusConverter = new DeleteStatusConverter();
			dataToConverter(deleteStatusList.get(i),deleteStatusConverter);
			converterList.add(deleteStatusConverter);
		}
	}

	/**
	 * Reverse of the list mapping: each converter yields a new DeleteStatus, appended to
	 * deleteStatusList in the same order after any entries already there.
	 */
	public void dataListFromConverterList(List<DeleteStatusConverter> deleteStatusConverterList, List<DeleteStatus> deleteStatusList) throws InvalidNestLevelException {
		for (int i=0;i<deleteStatusConverterList.size();i++){
			DeleteStatus deleteStatus = new DeleteStatus();
			dataFromConverter(deleteStatusConverterList.get(i),deleteStatus);
			deleteStatusList.add(deleteStatus);
		}
	}

	/**
	 * Writes converter i into slot i, so deleteStatusConverters must be at least as long as
	 * deleteStatuses or an ArrayIndexOutOfBoundsException is thrown. Any slots beyond that keep
	 * their previous contents.
	 */
	public void dataArrayToConverterArray(DeleteStatus[] deleteStatuses, DeleteStatusConverter[] deleteStatusConverters) throws InvalidNestLevelException {
		for (int i=0;i<deleteStatuses.length;i++){
			DeleteStatusConverter deleteStatusConverter = new DeleteStatusConverter();
			dataToConverter(deleteStatuses[i],deleteStatusConverter);
			deleteStatusConverters[i] = deleteStatusConverter;
		}
	}

	/**
	 * Loops over the converter array's length, so deleteStatuses must be at least that long. Each
	 * slot gets a new DeleteStatus, replacing whatever was there.
	 */
	public void dataArrayFromConverterArray(DeleteStatusConverter[] deleteStatusConverters, DeleteStatus[] deleteStatuses) throws InvalidNestLevelException {
		for (int i=0;i<deleteStatusConverters.length;i++){
			DeleteStatus deleteStatus = new DeleteStatus();
			dataFromConverter(deleteStatusConverters[i],deleteStatus);
			deleteStatuses[i] = deleteStatus;
		} 
	}
	
	/**
	 * Fills this converter's own fields from positions 1 and 2 of the jVar, replacing any earlier
	 * values.
	 */
	@Override
	public void fromJVar(jVar jVariable) throws InvalidNestLevelException {
	    JVarUtils vUtls = new JVarUtils();
		setStatusIndicator(vUtls.getString(jVariable, STATUSINDICATOR_INDEX));
		setStatusMessage(vUtls.getString(jVariable, STATUSMESSAGE_INDEX));
	}

	/**
	 * Reads the same two positions but writes them into dataObject, leaving this converter's
	 * fields untouched.
	 */
	public void fromJVar(DeleteStatus dataObject, jVar jVariable) throws InvalidNestLevelException {
	    JVarUtils vUtls = new JVarUtils();
		dataObject.setStatusIndicator(vUtls.getString(jVariable, STATUSINDICATOR_INDEX));
		dataObject.setStatusMessage(vUtls.getString(jVariable, STATUSMESSAGE_INDEX));
	}

	/**
	 * Reads the indicator and message one level down, at positions 1 and 2 inside field fieldNo,
	 * for a DeleteStatus stored as one entry of a larger record.
	 */
	public void fromJVar(DeleteStatus dataObject, jVar jVariable, int fieldNo) throws InvalidNestLevelException {
	    JVarUtils vUtls = new JVarUtils();
		dataObject.setStatusIndicator(vUtls.getString(jVariable, fieldNo, STATUSINDICATOR_INDEX));
		dataObject.setStatusMessage(vUtls.getString(jVariable, fieldNo, STATUSMESSAGE_INDEX));
	}

	/**
	 * Goes one level further down: positions 1 and 2 within value valueNo of field fieldNo.
	 */
	public void fromJVar(DeleteStatus dataObject, jVar jVariable, int fieldNo, int valueNo) throws InvalidNestLevelException {
	    JVarUtils vUtls = new JVarUtils();
		dataObject.setStatusIndicator(vUtls.getString(jVariable, fieldNo, valueNo, STATUSINDICATOR_INDEX));
		dataObject.setStatusMessage(vUtls.getString(jVariable, fieldNo, valueNo, STATUSMESSAGE_INDEX));
	}

	/**
	 * Builds an intermediate converter list from the jVar, then copies it into new DeleteStatus
	 * objects appended to dataList. Entries already in dataList are kept.
	 */
	public void fromJVar(List<DeleteStatus> dataList, jVar jVariable) throws InvalidNestLevelException {
	    JVarUtils vUtls = new JVarUtils();
		List<DeleteStatusConverter> converterList = new ArrayList<DeleteStatusConverter>();
		// The blank converter passed here gives getJVarObjectList an instance of the element type.
		// Its fields are the empty strings set by init.
		vUtls.<DeleteStatusConverter>getJVarObjectList(jVariable,converterList,new DeleteStatusConverter());
		dataListFromConverterList(converterList,dataList);
	}

	/**
	 * Same as the list overload above, except the elements are taken from within field fieldNo.
	 */
	public void fromJVar(List<DeleteStatus> dataList, jVar jVariable, int fieldNo) throws InvalidNestLevelException {
	    JVarUtils vUtls = new JVarUtils();
		List<DeleteStatusConverter> converterList = new ArrayList<DeleteStatusConverter>();
		vUtls.<DeleteStatusConverter>getJVarObjectList(jVariable,fieldNo,converterList,new DeleteStatusConverter());
		dataListFromConverterList(converterList,dataList);
	}

	/**
	 * The converter array is sized to the jVar's attribute count, and dataArrayFromConverterArray
	 * then fills dataArray up to that count. The caller's array must therefore be at least that
	 * long.
	 */
	public void fromJVar(DeleteStatus[] dataArray, jVar jVariable) throws InvalidNestLevelException {
	    JVarUtils vUtls = new JVarUtils();
		DeleteStatusConverter[] converterArray = new DeleteStatusConverter[vUtls.getNumberOfAttributes(jVariable)];
		vUtls.<DeleteStatusConverter>getJVarObjectArray(jVariable,converterArray,new DeleteStatusConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	/**
	 * Here the size comes from the number of values in field fieldNo, with the same length
	 * requirement on dataArray.
	 */
	public void fromJVar(DeleteStatus[] dataArray, jVar jVariable, int fieldNo) throws InvalidNestLevelException {
	    JVarUtils vUtls = new JVarUtils();
		DeleteStatusConverter[] converterArray = new DeleteStatusConverter[vUtls.getNumberOfValues(jVariable, fieldNo)];
		vUtls.<DeleteStatusConverter>getJVarObjectArray(jVariable,fieldNo,converterArray,new DeleteStatusConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	/**
	 * Builds a new jVar from this converter's fields, with the indicator at position 1 and the
	 * message at position 2.
	 */
	@Override
	public jVar toJVar() throws InvalidNestLevelException {
	    JVarUtils vUtls = new JVarUtils();
		jVar jVariable = jVarFactory.get();
		vUtls.setValue(jVariable, STATUSINDICATOR_INDEX, statusIndicator);
		vUtls.setValue(jVariable, STATUSMESSAGE_INDEX, statusMessage);
		return jVariable;
	}

	/**
	 * Uses the same layout as toJVar(), but the values come from dataObject. This converter's own
	 * fields are not read.
	 */
	public jVar toJVar(DeleteStatus dataObject) throws InvalidNestLevelException {
	    JVarUtils vUtls = new JVarUtils();
		jVar jVariable = jVarFactory.get();
		vUtls.setValue(jVariable, STATUSINDICATOR_INDEX, dataObject.getStatusIndicator());
		vUtls.setValue(jVariable, STATUSMESSAGE_INDEX, dataObject.getStatusMessage());
		return jVariable;
	}

	/**
	 * Places each list element at position i+1, so a list of three fills positions 1, 2 and 3. An
	 * empty list returns the jVar from the factory with nothing set.
	 */
	public jVar toJVar(List<DeleteStatus> dataList) throws InvalidNestLevelException {
		JVarUtils vUtls = new JVarUtils();
		jVar jVariable = jVarFactory.get();
		for (int i=0;i<dataList.size();i++){
			DeleteStatusConverter converterObject = new DeleteStatusConverter();
			dataToConverter(dataList.get(i),converterObject);
			// The temporary converter, not the DeleteStatus, is handed to setValue, which is why
			// each element is first copied through dataToConverter.
			vUtls.setValue(jVariable, i+1, converterObject);
		}
		return jVariable;
	}

	/**
	 * Array form of the list overload: element 0 goes to position 1, element 1 to position 2, and
	 * so on.
	 */
	public jVar toJVar(DeleteStatus[] dataArray) throws InvalidNestLevelException {
		JVarUtils vUtls = new JVarUtils();
		jVar jVariable = jVarFactory.get();
		for (int i=0;i<dataArray.length;i++){
			DeleteStatusConverter converterObject = new DeleteStatusConverter();
			dataToConverter(dataArray[i],converterObject);
			vUtls.setValue(jVariable, i+1, converterObject);
		}
		return jVariable;
	}

	/**
	 * Returns a blank converter with empty-string fields for a null jVar, and otherwise a
	 * converter parsed by the jVar constructor. The receiving instance is not changed.
	 */
	@Override
	public JVarObject get(jVar jVariable) throws InvalidNestLevelException {
		if(jVariable==null){
			return new DeleteStatusConverter();
		} else {
			return new DeleteStatusConverter(jVariable);
		}
	}

	/**
	 * jVarClient counterpart of fromJVar: fills this converter's fields from positions 1 and 2. It
	 * uses the shared JVarClientUtils instance instead of creating a new utility on each call.
	 */
	@Override
	public void fromJVarClient(jVarClient jVariable) throws InvalidNestLevelException {
		setStatusIndicator(JVarClientUtils.getInstance().getString(jVariable, STATUSINDICATOR_INDEX));
		setStatusMessage(JVarClientUtils.getInstance().getString(jVariable, STATUSMESSAGE_INDEX));
	}

	/**
	 * The jVarClient overloads that take a DeleteStatus, a field number or a value number mirror
	 * the jVar ones, writing into dataObject from the same positions.
	 */
	public void fromJVarClient(DeleteStatus dataObject, jVarClient jVariable) throws InvalidNestLevelException {
		dataObject.setStatusIndicator(JVarClientUtils.getInstance().getString(jVariable, STATUSINDICATOR_INDEX));
		dataObject.setStatusMessage(JVarClientUtils.getInstance().getString(jVariable, STATUSMESSAGE_INDEX));
	}

	public void fromJVarClient(DeleteStatus dataObject, jVarClient jVariable, int fieldNo) throws InvalidNestLevelException {
		dataObject.setStatusIndicator(JVarClientUtils.getInstance().getString(jVariable, fieldNo, STATUSINDICATOR_INDEX));
		dataObject.setStatusMessage(JVarClientUtils.getInstance().getString(jVariable, fieldNo, STATUSMESSAGE_INDEX));
	}

	public void fromJVarClient(DeleteStatus dataObject, jVarClient jVariable, int fieldNo, int valueNo) throws InvalidNestLevelException {
		dataObject.setStatusIndicator(JVarClientUtils.getInstance().getString(jVariable, fieldNo, valueNo, STATUSINDICATOR_INDEX));
		dataObject.setStatusMessage(JVarClientUtils.getInstance().getString(jVariable, fieldNo, valueNo, STATUSMESSAGE_INDEX));
	}

	/**
	 * Builds converters from the jVarClient and appends the resulting DeleteStatus objects to
	 * dataList, keeping its existing entries.
	 */
	public void fromJVarClient(List<DeleteStatus> dataList, jVarClient jVariable) throws InvalidNestLevelException {
		List<DeleteStatusConverter> converterList = new ArrayList<DeleteStatusConverter>();
		JVarClientUtils.getInstance().<DeleteStatusConverter>getJVarObjectList(jVariable,converterList,new DeleteStatusConverter());
		dataListFromConverterList(converterList,dataList);
	}

	public void fromJVarClient(List<DeleteStatus> dataList, jVarClient jVariable, int fieldNo) throws InvalidNestLevelException {
		List<DeleteStatusConverter> converterList = new ArrayList<DeleteStatusConverter>();
		JVarClientUtils.getInstance().<DeleteStatusConverter>getJVarObjectList(jVariable,fieldNo,converterList,new DeleteStatusConverter());
		dataListFromConverterList(converterList,dataList);
	}

	/**
	 * Sizes the converter array by the jVarClient's attribute count, so dataArray must hold at
	 * least that many entries.
	 */
	public void fromJVarClient(DeleteStatus[] dataArray, jVarClient jVariable) throws InvalidNestLevelException {
		DeleteStatusConverter[] converterArray = new DeleteStatusConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jVariable)];
		JVarClientUtils.getInstance().<DeleteStatusConverter>getJVarObjectArray(jVariable,converterArray,new DeleteStatusConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	/**
	 * The size comes from the value count of field fieldNo, and dataArray must be at least that
	 * long.
	 */
	public void fromJVarClient(DeleteStatus[] dataArray, jVarClient jVariable, int fieldNo) throws InvalidNestLevelException {
		DeleteStatusConverter[] converterArray = new DeleteStatusConverter[JVarClientUtils.getInstance().getNumberOfValues(jVariable, fieldNo)];
		JVarClientUtils.getInstance().<DeleteStatusConverter>getJVarObjectArray(jVariable,fieldNo,converterArray,new DeleteStatusConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	/**
	 * Creates a new jVarClient from the factory and writes this converter's indicator and message
	 * at positions 1 and 2.
	 */
	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jVariable = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jVariable, STATUSINDICATOR_INDEX, statusIndicator);
		JVarClientUtils.getInstance().setValue(jVariable, STATUSMESSAGE_INDEX, statusMessage);
		return jVariable;
	}

	public jVarClient toJVarClient(DeleteStatus dataObject) throws InvalidNestLevelException {
		jVarClient jVariable = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jVariable, STATUSINDICATOR_INDEX, dataObject.getStatusIndicator());
		JVarClientUtils.getInstance().setValue(jVariable, STATUSMESSAGE_INDEX, dataObject.getStatusMessage());
		return jVariable;
	}

	/**
	 * Each element is passed as a converter to position i+1, so two elements fill positions 1 and
	 * 2. The array overload below follows the same numbering.
	 */
	public jVarClient toJVarClient(List<DeleteStatus> dataList) throws InvalidNestLevelException {
		jVarClient jVariable = jVarClientFactory.get();
		for (int i=0;i<dataList.size();i++){
			DeleteStatusConverter converterObject = new DeleteStatusConverter();
			dataToConverter(dataList.get(i),converterObject);
			JVarClientUtils.getInstance().setValue(jVariable, i+1, converterObject);
		}
		return jVariable;
	}

	public jVarClient toJVarClient(DeleteStatus[] dataArray) throws InvalidNestLevelException {
		jVarClient jVariable = jVarClientFactory.get();
		for (int i=0;i<dataArray.length;i++){
			DeleteStatusConverter converterObject = new DeleteStatusConverter();
			dataToConverter(dataArray[i],converterObject);
			JVarClientUtils.getInstance().setValue(jVariable, i+1, converterObject);
		}
		return jVariable;
	}

	/**
	 * As with the jVar get, a null source gives a blank converter, and any other source is parsed
	 * by the jVarClient constructor.
	 */
	@Override
	public JVarClientObject get(jVarClient jVariable) throws InvalidNestLevelException {
		if(jVariable==null){
			return new DeleteStatusConverter();
		} else {
			return new DeleteStatusConverter(jVariable);
		}
	}

	/**
	 * JDynArray counterpart: sets this converter's fields from positions 1 and 2 of jDyn.
	 */
	@Override
	public void fromJDyn(JDynArray jDyn) throws InvalidNestLevelException {
		setStatusIndicator(JDynUtils.getInstance().getString(jDyn, STATUSINDICATOR_INDEX));
		setStatusMessage(JDynUtils.getInstance().getString(jDyn, STATUSMESSAGE_INDEX));
	}

	public void fromJDyn(DeleteStatus dataObject, JDynArray jDyn) throws InvalidNestLevelException {
		dataObject.setStatusIndicator(JDynUtils.getInstance().getString(jDyn, STATUSINDICATOR_INDEX));
		dataObject.setStatusMessage(JDynUtils.getInstance().getString(jDyn, STATUSMESSAGE_INDEX));
	}

	/**
	 * Reads positions 1 and 2 inside field fieldNumber. The next overload goes one level further,
	 * into value valueNumber.
	 */
	public void fromJDyn(DeleteStatus dataObject, JDynArray jDyn, int fieldNumber) throws InvalidNestLevelException {
		dataObject.setStatusIndicator(JDynUtils.getInstance().getString(jDyn, fieldNumber, STATUSINDICATOR_INDEX));
		dataObject.setStatusMessage(JDynUtils.getInstance().getString(jDyn, fieldNumber, STATUSMESSAGE_INDEX));
	}

	public void fromJDyn(DeleteStatus dataObject, JDynArray jDyn, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		dataObject.setStatusIndicator(JDynUtils.getInstance().getString(jDyn, fieldNumber, valueNumber, STATUSINDICATOR_INDEX));
		dataObject.setStatusMessage(JDynUtils.getInstance().getString(jDyn, fieldNumber, valueNumber, STATUSMESSAGE_INDEX));
	}

	/**
	 * Collects converters from jDyn through getJDynObjectList and appends matching DeleteStatus
	 * objects to dataList.
	 */
	public void fromJDyn(List<DeleteStatus> dataList, JDynArray jDyn) throws InvalidNestLevelException {
		List<DeleteStatusConverter> converterList = new ArrayList<DeleteStatusConverter>();
		JDynUtils.getInstance().<DeleteStatusConverter>getJDynObjectList(jDyn,converterList,new DeleteStatusConverter());
		dataListFromConverterList(converterList,dataList);
	}

	public void fromJDyn(List<DeleteStatus> dataList, JDynArray jDyn, int fieldNumber) throws InvalidNestLevelException {
		List<DeleteStatusConverter> converterList = new ArrayList<DeleteStatusConverter>();
		JDynUtils.getInstance().<DeleteStatusConverter>getJDynObjectList(jDyn,fieldNumber,converterList,new DeleteStatusConverter());
		dataListFromConverterList(converterList,dataList);
	}

	/**
	 * Deepest list form: the converters are collected from value valueNumber of field fieldNumber
	 * before being copied into dataList.
	 */
	public void fromJDyn(List<DeleteStatus> dataList, JDynArray jDyn, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		List<DeleteStatusConverter> converterList = new ArrayList<DeleteStatusConverter>();
		JDynUtils.getInstance().<DeleteStatusConverter>getJDynObjectList(jDyn,fieldNumber,valueNumber,converterList,new DeleteStatusConverter());
		dataListFromConverterList(converterList,dataList);
	}

	/**
	 * Uses jDyn's own attribute count to size the converter array, so dataArray must be at least
	 * as long.
	 */
	public void fromJDyn(DeleteStatus[] dataArray, JDynArray jDyn) throws InvalidNestLevelException {
		DeleteStatusConverter[] converterArray=new DeleteStatusConverter[jDyn.getNumberOfAttributes()];
		JDynUtils.getInstance().<DeleteStatusConverter>getJDynObjectArray(jDyn,converterArray,new DeleteStatusConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	/**
	 * Sized by the number of values in field fieldNumber, with the same length requirement on
	 * dataArray.
	 */
	public void fromJDyn(DeleteStatus[] dataArray, JDynArray jDyn, int fieldNumber) throws InvalidNestLevelException {
		DeleteStatusConverter[] converterArray=new DeleteStatusConverter[jDyn.getNumberOfValues(fieldNumber)];
		JDynUtils.getInstance().<DeleteStatusConverter>getJDynObjectArray(jDyn,fieldNumber,converterArray,new DeleteStatusConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	/**
	 * At the (field, value) level only one DeleteStatus is read, because the single-object
	 * overload already uses positions 1 and 2 beneath that value for the two fields.
	 */
	public void fromJDyn(DeleteStatus[] dataArray, JDynArray jDyn, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		// The bound Math.min(1, count) allows at most one pass. With 4 sub-values the loop runs
		// once and writes dataArray[0]; with 0 sub-values it does not run and dataArray is left as
		// it was. dataArray needs at least one slot whenever the count is positive.
		for (int i=1; i<=Math.min(1,jDyn.getNumberOfSubValues(fieldNumber,valueNumber)); i++ ){
			DeleteStatus deleteStatus = new DeleteStatus();
			fromJDyn(deleteStatus,jDyn,fieldNumber,valueNumber);
			dataArray[i-1] = deleteStatus;
		}
	}

	/**
	 * Writes this converter's field values, without further processing, into a new JDynArray at
	 * positions 1 and 2.
	 */
	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jDyn = new JDynArray();
		JDynUtils.getInstance().setValue(jDyn, STATUSINDICATOR_INDEX, statusIndicator);
		JDynUtils.getInstance().setValue(jDyn, STATUSMESSAGE_INDEX, statusMessage);
		return jDyn;
	}

	/**
	 * Unlike toJDyn(), this passes the values from dataObject through getStringValue before
	 * storing them.
	 */
	public JDynArray toJDyn(DeleteStatus dataObject) throws InvalidNestLevelException {
		JDynArray jDyn = new JDynArray();
		JDynUtils.getInstance().setValue(jDyn, STATUSINDICATOR_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getStatusIndicator()));
		JDynUtils.getInstance().setValue(jDyn, STATUSMESSAGE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getStatusMessage()));
		return jDyn;
	}

	/**
	 * Writes the two fields at positions 1 and 2 inside field fieldNumber of the caller's jDyn. It
	 * changes that array in place instead of returning a new one.
	 */
	public void toJDyn(DeleteStatus dataObject, JDynArray jDyn, int fieldNumber) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jDyn, fieldNumber, STATUSINDICATOR_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getStatusIndicator()));
		JDynUtils.getInstance().setValue(jDyn, fieldNumber, STATUSMESSAGE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getStatusMessage()));
	}

	/**
	 * Writes one level deeper, at positions 1 and 2 within value valueNumber of field fieldNumber.
	 * This is the deepest level the shown code places a single DeleteStatus at.
	 */
	public void toJDyn(DeleteStatus dataObject, JDynArray jDyn, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jDyn, fieldNumber, valueNumber, STATUSINDICATOR_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getStatusIndicator()));
		JDynUtils.getInstance().setValue(jDyn, fieldNumber, valueNumber, STATUSMESSAGE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getStatusMessage()));
	}

	/**
	 * Copies the list into converters first, because setJDynObjectList is given converters rather
	 * than DeleteStatus objects, then stores them in a new JDynArray.
	 */
	public JDynArray toJDyn(List<DeleteStatus> dataList) throws InvalidNestLevelException {
		JDynArray jDyn = new JDynArray();
		List<DeleteStatusConverter> converterList = new ArrayList<DeleteStatusConverter>();
		dataListToConverterList(dataList,converterList);
		JDynUtils.getInstance().setJDynObjectList(jDyn, converterList);
		return jDyn;
	}

	/**
	 * Same as the overload above, but stores the converters within field fieldNumber of the
	 * caller's jDyn.
	 */
	public void toJDyn(List<DeleteStatus> dataList, JDynArray jDyn, int fieldNumber) throws InvalidNestLevelException {
		List<DeleteStatusConverter> converterList = new ArrayList<DeleteStatusConverter>();
		dataListToConverterList(dataList,converterList);
		JDynUtils.getInstance().setJDynObjectList(jDyn, fieldNumber, converterList);
	}

	/**
	 * A list under a value would need one more level than the (field, value) placement, which
	 * already puts the two fields at the innermost positions, so a non-empty list is refused.
	 */
	public void toJDyn(List<DeleteStatus> dataList, JDynArray jDyn, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		// A non-empty list throws InvalidNestLevelException and writes nothing. An empty list
		// instead inserts an empty string at sub-value 1 of value valueNumber in field
		// fieldNumber.
		if (dataList.size()>0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// Inserting an empty field in to the dynamic array
			jDyn.insert("", fieldNumber, valueNumber, 1);
		}
	}

	/**
	 * Element i becomes field i+1, with its indicator and message at values 1 and 2 of that field,
	 * so an array of two fills fields 1 and 2.
	 */
	public JDynArray toJDyn(DeleteStatus[] dataArray) throws InvalidNestLevelException {
		JDynArray jDyn = new JDynArray();
		for (int i=0;i<dataArray.length;i++){
			toJDyn(dataArray[i],jDyn,i+1);
		}
		return jDyn;
	}

	/**
	 * Element i goes into value i+1 of field fieldNumber, with its two fields at sub-values 1 and
	 * 2. For example, element 0 lands at value 1, sub-values 1 and 2.
	 */
	public void toJDyn(DeleteStatus[] dataArray, JDynArray jDyn, int fieldNumber) throws InvalidNestLevelException {
		for (int i=0;i<dataArray.length;i++){
			toJDyn(dataArray[i],jDyn,fieldNumber,i+1);
		}
	}

	/**
	 * Follows the same rule as the list form: any element causes InvalidNestLevelException, and
	 * only an empty array is accepted, which inserts an empty string at sub-value 1.
	 */
	public void toJDyn(DeleteStatus[] dataArray, JDynArray jDyn, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		if (dataArray.length>0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// Inserting a field in to the dynamic array
			jDyn.insert("", fieldNumber, valueNumber, 1);
		}
	}

	/**
	 * Always throws InvalidNestLevelException with the given message and never returns normally.
	 * Both nesting checks above rely on it.
	 */
	public void illegalNestLevel(String message) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(message);
	}

	/**
	 * A null source gives a blank converter; otherwise the JDynArray constructor reads positions 1
	 * and 2 into a new converter.
	 */
	@Override
	public JDynObject get(JDynArray jDyn) throws InvalidNestLevelException {
		if(jDyn==null){
			return new DeleteStatusConverter();
		} else {
			return new DeleteStatusConverter(jDyn);
		}
	}

}
