/*
 * Converts a Parent, which carries a single customer liability string, to and from three
 * multivalue record forms: jVar, jVarClient and JDynArray. Each form has read and write overloads
 * for one record, for a position nested inside a record (fieldNum, then valueNum), and for lists
 * and arrays. Collection reads first fill a list or array of ParentConverter objects through the
 * utility classes, passing a fresh converter as a template, then copy each one into a new Parent.
 * Collection writes go the other way, wrapping each Parent in a converter before storing it. A
 * converter instance holds only its own customerLiability value, and most overloads read or write
 * a Parent argument without touching it.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.Parent;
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
 * Implementing all three interfaces lets one converter class serve the jVar, jVarClient and
 * JDynArray utility helpers. Each of those interfaces has its own get factory below.
 */
public class ParentConverter implements JVarObject, JVarClientObject, JDynObject {

	// Attribute indexes
	final int CUSTOMERLIABILITY_INDEX = 1;
	// Attributes
	private String customerLiability;

	/**
	 * Builds an empty converter. The collection readers pass one of these to the utility helpers
	 * as a template, and every get factory returns one when its input is null.
	 */
	public ParentConverter()  {
		init();
	}
	/**
	 * Every constructor runs this before reading, so a converter never starts with a null field.
	 */
	private void init() {
		this.customerLiability = "";
	}
	/**
	 * Reads attribute 1 of the whole jVar into the new instance.
	 */
	public ParentConverter(jVar jvarIn) throws InvalidNestLevelException {
		this.init();
		this.fromJVar(jvarIn);
	}
	/**
	 * Reads attribute 1 of the whole jVarClient into the new instance.
	 */
	public ParentConverter(jVarClient jvarClientIn) throws InvalidNestLevelException {
		this.init();
		this.fromJVarClient(jvarClientIn);
	}
	/**
	 * Reads attribute 1 of the whole JDynArray into the new instance.
	 */
	public ParentConverter(JDynArray jdyn) throws InvalidNestLevelException {
		this.init();
		this.fromJDyn(jdyn);
	}
	
	//getters
	public String getCustomerLiability() {
		return customerLiability;
	}	
	
	//setters
	public void setCustomerLiability(String vCustomerLiability) {
		this.customerLiability = vCustomerLiability;
	}	
			
	//Parent
	public void dataToConverter(Parent parent, ParentConverter converterFile) throws InvalidNestLevelException {
		converterFile.setCustomerLiability(parent.getCustomerLiability());
	}

	/**
	 * Copies the converter's value into the given Parent. The converter itself is left unchanged.
	 */
	public void dataFromConverter(ParentConverter converterFile, Parent parent) throws InvalidNestLevelException {
		parent.setCustomerLiability(converterFile.getCustomerLiability());
	}

	/**
	 * Appends to the target list and never clears it, so entries already in the list stay in
	 * front. A null Parent in the source list fails at its getter call.
	 */
	public void dataListToConverterList(List<Parent> dataFileList, List<ParentConverter> listedparentFileResults) throws InvalidNestLevelException {
		for (int i = 0; i < dataFileList.size(); i ++) {
			ParentConverter parentFileResult = new ParentConverter();
			dataToConverter(dataFileList.get(i), parentFileResult);
			listedparentFileResults.add(parentFileResult);
		}
	}

	/**
	 * Appends one new Parent per converter, in the same order as the source list.
	 */
	public void dataListFromConverterList(List<ParentConverter> listedparentFileResults, List<Parent> dataFileList) throws InvalidNestLevelException {
		for (int i = 0; i < listedparentFileResults.size(); i ++) {
			Parent parent = new Parent();
			dataFromConverter(listedparentFileResults.get(i), parent);
			dataFileList.add(parent);
		}
	}

	/**
	 * Writes slot i of the target for each slot i of the source. The target must be at least as
	 * long as the source, or the loop throws ArrayIndexOutOfBoundsException; for example, 3
	 * Parents need a target of length 3 or more, and any extra slots are left as they were.
	 */
	public void dataArrayToConverterArray(Parent[] dataFileArray, ParentConverter[] listedparentFileResults) throws InvalidNestLevelException {
		for (int i = 0; i < dataFileArray.length; i ++) {
			ParentConverter parentFileResult = new ParentConverter();
			dataToConverter(dataFileArray[i], parentFileResult);
			listedparentFileResults[i] = parentFileResult;
		}
	}

	/**
	 * Same length rule as the array writer above: the Parent array must be at least as long as the
	 * converter array.
	 */
	public void dataArrayFromConverterArray(ParentConverter[] listedparentFileResults, Parent[] dataFileArray) throws InvalidNestLevelException {
		for (int i = 0; i < listedparentFileResults.length; i ++) {
			Parent parent = new Parent();
			dataFromConverter(listedparentFileResults[i], parent);
			dataFileArray[i] = parent;
		}
	}
	

	//jVar
	public void fromJVar(jVar jvarIn) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		this.setCustomerLiability(jvarUtils.getString(jvarIn, CUSTOMERLIABILITY_INDEX));
	}

	/**
	 * Sets the value on parentResult instead of on this instance.
	 */
	public void fromJVar(Parent parentResult, jVar jvarIn) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		parentResult.setCustomerLiability(jvarUtils.getString(jvarIn, CUSTOMERLIABILITY_INDEX));
	}

	/**
	 * Reads the field from inside the list at fieldNum, one nesting level down.
	 */
	public void fromJVar(Parent parentResult, jVar jvarIn, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		parentResult.setCustomerLiability(jvarUtils.getString(jvarIn, fieldNum, CUSTOMERLIABILITY_INDEX));
	}

	/**
	 * Reads two levels down: attribute fieldNum, then value valueNum, then position 1 within that
	 * value.
	 */
	public void fromJVar(Parent parentResult, jVar jvarIn, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		parentResult.setCustomerLiability(jvarUtils.getString(jvarIn, fieldNum, valueNum, CUSTOMERLIABILITY_INDEX));
	}

	/**
	 * The utility fills a temporary converter list using a fresh converter as its template. The
	 * results are then appended to the caller's list as new Parents.
	 */
	public void fromJVar(List<Parent> listedparentResults, jVar jvarIn) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		List<ParentConverter> listedparentConverterResults = new ArrayList<ParentConverter>();
		jvarUtils.getJVarObjectList(jvarIn, listedparentConverterResults, new ParentConverter());
		dataListFromConverterList(listedparentConverterResults, listedparentResults);
	}

	/**
	 * Same two-step read as the overload above, but it starts from inside attribute fieldNum.
	 */
	public void fromJVar(List<Parent> listedparentResults, jVar jvarIn, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		List<ParentConverter> listedparentConverterResults = new ArrayList<ParentConverter>();
		jvarUtils.getJVarObjectList(jvarIn, fieldNum, listedparentConverterResults, new ParentConverter());
		dataListFromConverterList(listedparentConverterResults, listedparentResults);
	}

	/**
	 * The temporary array gets one slot per attribute of jvarIn. The caller's Parent array must be
	 * at least that long.
	 */
	public void fromJVar(Parent[] listedparentResults, jVar jvarIn) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		ParentConverter[] listedparentConverterResults = new ParentConverter[jvarUtils.getNumberOfAttributes(jvarIn)];
		jvarUtils.getJVarObjectArray(jvarIn, listedparentConverterResults, new ParentConverter());
		dataArrayFromConverterArray(listedparentConverterResults, listedparentResults);
	}

	/**
	 * The temporary array gets one slot per value of attribute fieldNum, so one Parent is produced
	 * per value.
	 */
	public void fromJVar(Parent[] listedparentResults, jVar jvarIn, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		ParentConverter[] listedparentConverterResults = new ParentConverter[jvarUtils.getNumberOfValues(jvarIn, fieldNum)];
		jvarUtils.getJVarObjectArray(jvarIn, fieldNum, listedparentConverterResults, new ParentConverter());
		dataArrayFromConverterArray(listedparentConverterResults, listedparentResults);
	}

	/**
	 * Builds a new jVar from this instance's field, placed at position 1.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		jVar jvarOut = jVarFactory.get();
		jvarUtils.setValue(jvarOut, CUSTOMERLIABILITY_INDEX, this.customerLiability);
		return jvarOut;
	}

	/**
	 * Same as the method above, but it takes its value from the Parent argument and ignores this
	 * instance.
	 */
	public jVar toJVar(Parent parent) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		jVar jvarOut = jVarFactory.get();
		jvarUtils.setValue(jvarOut, CUSTOMERLIABILITY_INDEX, parent.getCustomerLiability());
		return jvarOut;
	}

	/**
	 * Element i is stored at position i + 1 as a whole converter. For example, a list of two
	 * Parents fills positions 1 and 2, and an empty list returns an empty jVar.
	 */
	public jVar toJVar(List<Parent> listedparentFileResults) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		jVar jvarOut = jVarFactory.get();
		for (int i = 0; i < listedparentFileResults.size(); i ++) {
			ParentConverter parentFileResult = new ParentConverter();
			dataToConverter(listedparentFileResults.get(i), parentFileResult);
			jvarUtils.setValue(jvarOut, i + 1, parentFileResult);
		}
		return jvarOut;
	}

	/**
	 * Array form of the list writer above, with the same position-from-1 layout.
	 */
	public jVar toJVar(Parent[] listedparentFileResults) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		jVar jvarOut = jVarFactory.get();
		for (int i = 0; i < listedparentFileResults.length; i ++) {
			ParentConverter parentFileResult = new ParentConverter();
			dataToConverter(listedparentFileResults[i], parentFileResult);
			jvarUtils.setValue(jvarOut, i + 1, parentFileResult);
		}
		return jvarOut;
	}

	/**
	 * Factory used through the JVarObject interface. A null input gives an empty converter instead
	 * of an attempt to read from it.
	 */
	public JVarObject get(jVar jvarIn) throws InvalidNestLevelException {
		if (jvarIn == null) {
			return new ParentConverter();
		}
		return new ParentConverter(jvarIn);
	}
	

	//jVarClient
	public void fromJVarClient(jVarClient jvarClientIn) throws InvalidNestLevelException {
		// Mirrors the jVar reader. The utility object is obtained through getInstance on each call
		// rather than constructed.
		this.setCustomerLiability(JVarClientUtils.getInstance().getString(jvarClientIn, CUSTOMERLIABILITY_INDEX));
	}

	/**
	 * Writes the read value into parentResult, leaving this instance untouched.
	 */
	public void fromJVarClient(Parent parentResult, jVarClient jvarClientIn) throws InvalidNestLevelException {
		parentResult.setCustomerLiability(JVarClientUtils.getInstance().getString(jvarClientIn, CUSTOMERLIABILITY_INDEX));
	}

	/**
	 * Reads position 1 inside attribute fieldNum.
	 */
	public void fromJVarClient(Parent parentResult, jVarClient jvarClientIn, int fieldNum) throws InvalidNestLevelException {
		parentResult.setCustomerLiability(JVarClientUtils.getInstance().getString(jvarClientIn, fieldNum, CUSTOMERLIABILITY_INDEX));
	}

	/**
	 * Reads position 1 inside value valueNum of attribute fieldNum.
	 */
	public void fromJVarClient(Parent parentResult, jVarClient jvarClientIn, int fieldNum, int valueNum) throws InvalidNestLevelException {
		parentResult.setCustomerLiability(JVarClientUtils.getInstance().getString(jvarClientIn, fieldNum, valueNum, CUSTOMERLIABILITY_INDEX));
	}

	/**
	 * Uses the same template-filled converter list as the jVar reader, then appends the results as
	 * Parents.
	 */
	public void fromJVarClient(List<Parent> listedparentResults, jVarClient jvarClientIn) throws InvalidNestLevelException {
		List<ParentConverter> listedparentConverterResults = new ArrayList<ParentConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jvarClientIn, listedparentConverterResults, new ParentConverter());
		dataListFromConverterList(listedparentConverterResults, listedparentResults);
	}

	/**
	 * Same as the list reader above, but it starts from attribute fieldNum.
	 */
	public void fromJVarClient(List<Parent> listedparentResults, jVarClient jvarClientIn, int fieldNum) throws InvalidNestLevelException {
		List<ParentConverter> listedparentConverterResults = new ArrayList<ParentConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jvarClientIn, fieldNum, listedparentConverterResults, new ParentConverter());
		dataListFromConverterList(listedparentConverterResults, listedparentResults);
	}

	/**
	 * The temporary array is sized by the attribute count of jvarClientIn, and the caller's array
	 * must hold that many Parents.
	 */
	public void fromJVarClient(Parent[] listedparentResults, jVarClient jvarClientIn) throws InvalidNestLevelException {
		ParentConverter[] listedparentConverterResults = new ParentConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jvarClientIn)];
		JVarClientUtils.getInstance().getJVarObjectArray(jvarClientIn, listedparentConverterResults, new ParentConverter());
		dataArrayFromConverterArray(listedparentConverterResults, listedparentResults);
	}

	/**
	 * The temporary array is sized by the number of values in attribute fieldNum.
	 */
	public void fromJVarClient(Parent[] listedparentResults, jVarClient jvarClientIn, int fieldNum) throws InvalidNestLevelException {
		ParentConverter[] listedparentConverterResults = new ParentConverter[JVarClientUtils.getInstance().getNumberOfValues(jvarClientIn, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jvarClientIn, fieldNum, listedparentConverterResults, new ParentConverter());
		dataArrayFromConverterArray(listedparentConverterResults, listedparentResults);
	}

	/**
	 * Builds a new jVarClient from this instance's field, placed at position 1.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jvarClientOut = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jvarClientOut, CUSTOMERLIABILITY_INDEX, this.customerLiability);
		return jvarClientOut;
	}

	/**
	 * Same as the method above, but the value comes from the Parent argument.
	 */
	public jVarClient toJVarClient(Parent parent) throws InvalidNestLevelException {
		jVarClient jvarClientOut = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jvarClientOut, CUSTOMERLIABILITY_INDEX, parent.getCustomerLiability());
		return jvarClientOut;
	}

	/**
	 * Parent i is wrapped in a converter and stored at position i + 1.
	 */
	public jVarClient toJVarClient(List<Parent> listedparentFileResults) throws InvalidNestLevelException {
		jVarClient jvarClientOut = jVarClientFactory.get();
		for (int i = 0; i < listedparentFileResults.size(); i ++) {
			ParentConverter parentFileResult = new ParentConverter();
			dataToConverter(listedparentFileResults.get(i), parentFileResult);
			JVarClientUtils.getInstance().setValue(jvarClientOut, i + 1, parentFileResult);
		}
		return jvarClientOut;
	}

	/**
	 * Array form of the list writer above.
	 */
	public jVarClient toJVarClient(Parent[] listedparentFileResults) throws InvalidNestLevelException {
		jVarClient jvarClientOut = jVarClientFactory.get();
		for (int i = 0; i < listedparentFileResults.length; i ++) {
			ParentConverter parentFileResult = new ParentConverter();
			dataToConverter(listedparentFileResults[i], parentFileResult);
			JVarClientUtils.getInstance().setValue(jvarClientOut, i + 1, parentFileResult);
		}
		return jvarClientOut;
	}

	/**
	 * Factory used through the JVarClientObject interface. A null input gives an empty converter.
	 */
	public JVarClientObject get(jVarClient jvarClientIn) throws InvalidNestLevelException {
		if (jvarClientIn == null) {
			return new ParentConverter();
		}
		return new ParentConverter(jvarClientIn);
	}
	

	//JDyn
	public void fromJDyn(JDynArray jdynIn) throws InvalidNestLevelException {
		// Reads attribute 1 of the JDynArray into this instance.
		this.setCustomerLiability(JDynUtils.getInstance().getString(jdynIn, CUSTOMERLIABILITY_INDEX));
	}

	/**
	 * Sets the value on the given Parent instead of on this instance.
	 */
	public void fromJDyn(Parent parent, JDynArray jdynIn) throws InvalidNestLevelException {
		parent.setCustomerLiability(JDynUtils.getInstance().getString(jdynIn, CUSTOMERLIABILITY_INDEX));
	}

	/**
	 * Reads position 1 inside attribute fieldNum.
	 */
	public void fromJDyn(Parent parent, JDynArray jdynIn, int fieldNum) throws InvalidNestLevelException {
		parent.setCustomerLiability(JDynUtils.getInstance().getString(jdynIn, fieldNum, CUSTOMERLIABILITY_INDEX));
	}

	/**
	 * Reads position 1 inside value valueNum of attribute fieldNum.
	 */
	public void fromJDyn(Parent parent, JDynArray jdynIn, int fieldNum, int valueNum) throws InvalidNestLevelException {
		parent.setCustomerLiability(JDynUtils.getInstance().getString(jdynIn, fieldNum, valueNum, CUSTOMERLIABILITY_INDEX));
	}

	/**
	 * Uses a fresh converter as the template, then appends the converted Parents to the caller's
	 * list.
	 */
	public void fromJDyn(List<Parent> listedDataFileResults, JDynArray jdynIn) throws InvalidNestLevelException {
		List<ParentConverter> listedEntityConverterResults = new ArrayList<ParentConverter>();
		JDynUtils.getInstance().getJDynObjectList(jdynIn, listedEntityConverterResults, new ParentConverter());
		dataListFromConverterList(listedEntityConverterResults, listedDataFileResults);
	}

	/**
	 * Same as the list reader above, but it starts from attribute fieldNum.
	 */
	public void fromJDyn(List<Parent> listedDataFileResults, JDynArray jdynIn, int fieldNum) throws InvalidNestLevelException {
		List<ParentConverter> listedEntityConverterResults = new ArrayList<ParentConverter>();
		JDynUtils.getInstance().getJDynObjectList(jdynIn, fieldNum, listedEntityConverterResults, new ParentConverter());
		dataListFromConverterList(listedEntityConverterResults, listedDataFileResults);
	}

	/**
	 * Unlike the jVar and jVarClient readers, the JDyn form also has a list read that starts two
	 * levels down, at value valueNum.
	 */
	public void fromJDyn(List<Parent> listedDataFileResults, JDynArray jdynIn, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<ParentConverter> listedEntityConverterResults = new ArrayList<ParentConverter>();
		JDynUtils.getInstance().getJDynObjectList(jdynIn, fieldNum, valueNum, listedEntityConverterResults, new ParentConverter());
		dataListFromConverterList(listedEntityConverterResults, listedDataFileResults);
	}

	public void fromJDyn(Parent[] listedDataFileResults, JDynArray jdynIn) throws InvalidNestLevelException {
		// Uses the JDynArray's own attribute count for the temporary array, not a utility helper.
		ParentConverter[] listedEntityConverterResults = new ParentConverter[jdynIn.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jdynIn, listedEntityConverterResults, new ParentConverter());
		dataArrayFromConverterArray(listedEntityConverterResults, listedDataFileResults);
	}

	public void fromJDyn(Parent[] listedDataFileResults, JDynArray jdynIn, int fieldNum) throws InvalidNestLevelException {
		// Sizes the temporary array by the number of values in attribute fieldNum.
		ParentConverter[] listedEntityConverterResults = new ParentConverter[jdynIn.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jdynIn, fieldNum, listedEntityConverterResults, new ParentConverter());
		dataArrayFromConverterArray(listedEntityConverterResults, listedDataFileResults);
	}

	public void fromJDyn(Parent[] listedDataFileResults, JDynArray jdynIn, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Reads each subvalue directly as one Parent's liability string, with no template
		// converter. The subvalue count is re-read on every pass. For example, 3 subvalues fill
		// slots 0 to 2, so the array must be at least that long.
		for (int i=1;i<=jdynIn.getNumberOfSubValues(fieldNum, valueNum);i++) {
			Parent parent = new Parent();
			parent.setCustomerLiability(JDynUtils.getInstance().getString(jdynIn, fieldNum, valueNum, i));
			listedDataFileResults[i-1] = parent;
			
		}
	}

	/**
	 * Builds a new JDynArray with this instance's raw field at position 1.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jdynOut = new JDynArray();
		JDynUtils.getInstance().setValue(jdynOut, CUSTOMERLIABILITY_INDEX, this.customerLiability);
		return jdynOut;
	}

	/**
	 * Unlike toJDyn() above, this passes the Parent's value through getStringValue before storing
	 * it.
	 */
	public JDynArray toJDyn(Parent parent) throws InvalidNestLevelException {
		JDynArray jdynOut = new JDynArray();
		JDynUtils.getInstance().setValue(jdynOut, CUSTOMERLIABILITY_INDEX, JDynUtils.getInstance().getStringValue(parent.getCustomerLiability()));
		return jdynOut;
	}

	/**
	 * Writes the Parent's value at position 1 inside attribute fieldNum of the caller's JDynArray.
	 */
	public void toJDyn(Parent parent, JDynArray jdynOut, int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jdynOut, fieldNum, CUSTOMERLIABILITY_INDEX, JDynUtils.getInstance().getStringValue(parent.getCustomerLiability()));
	}

	/**
	 * Writes the Parent's value at position 1 inside value valueNum of attribute fieldNum.
	 */
	public void toJDyn(Parent parent, JDynArray jdynOut, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jdynOut, fieldNum, valueNum, CUSTOMERLIABILITY_INDEX, JDynUtils.getInstance().getStringValue(parent.getCustomerLiability()));
	}

	/**
	 * Each Parent is first wrapped in a converter; the utility then writes the whole converter
	 * list into a new JDynArray.
	 */
	public JDynArray toJDyn(List<Parent> listedDataFile) throws InvalidNestLevelException {
		JDynArray jdynOut = new JDynArray();
		List<ParentConverter> listedEntityConverterResults = new ArrayList<ParentConverter>();
		dataListToConverterList(listedDataFile, listedEntityConverterResults);
		JDynUtils.getInstance().setJDynObjectList(jdynOut, listedEntityConverterResults);
		return jdynOut;
	}

	/**
	 * Same as the list writer above, but it writes into attribute fieldNum of an existing
	 * JDynArray.
	 */
	public void toJDyn(List<Parent> listedDataFile, JDynArray jdynOut, int fieldNum) throws InvalidNestLevelException {
		List<ParentConverter> listedEntityConverterResults = new ArrayList<ParentConverter>();
		dataListToConverterList(listedDataFile, listedEntityConverterResults);
		JDynUtils.getInstance().setJDynObjectList(jdynOut, fieldNum, listedEntityConverterResults);
	}

	public void toJDyn(List<Parent> listedDataFile, JDynArray jdynOut, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// At this depth only an empty list is accepted. A non-empty list throws
		// InvalidNestLevelException, and an empty one inserts an empty string at subvalue 1 of
		// value valueNum.
		if(listedDataFile.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jdynOut.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Parent i goes into attribute i + 1, with its value at position 1 inside that attribute. For
	 * example, two Parents give attributes 1 and 2, each holding value 1.
	 */
	public JDynArray toJDyn(Parent[] listedDataFile) throws InvalidNestLevelException {
		JDynArray jdynOut = new JDynArray();
		for (int i = 0; i < listedDataFile.length; i ++) {
			this.toJDyn(listedDataFile[i], jdynOut, i+1);
		}
		return jdynOut;
	}

	/**
	 * Writes into an existing JDynArray. For example, with fieldNum 5, two Parents land in values
	 * 1 and 2 of attribute 5, each at subvalue 1.
	 */
	public void toJDyn(Parent listedDataFile[], JDynArray jdynOut, int fieldNum) throws InvalidNestLevelException {
		for (int i = 0; i < listedDataFile.length; i ++) {
			// Each Parent takes member i + 1 of attribute fieldNum.
			this.toJDyn(listedDataFile[i], jdynOut, fieldNum, i+1);
		}
	}

	public void toJDyn(Parent[] listedDataFile, JDynArray jdynOut, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Same rule as the list form: a non-empty array throws, and an empty one inserts an empty
		// string at subvalue 1.
		if(listedDataFile.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jdynOut.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Never returns normally; every call throws with the given message.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException{
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Factory used through the JDynObject interface. A null input gives an empty converter.
	 */
	public JDynObject get(JDynArray jdynIn) throws InvalidNestLevelException {
		if (jdynIn == null) {
			return new ParentConverter();
		}
		return new ParentConverter(jdynIn);
	}

}
