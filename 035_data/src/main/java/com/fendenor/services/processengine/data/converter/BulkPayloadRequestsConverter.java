/*
 * Converts BulkPayloadRequests objects to and from three record forms: jVar, jVarClient and
 * JDynArray. The whole payload list sits at field PAYLOAD_INDEX, and the conversion of each
 * element is handed to BulkPayloadRequestConverter. Single objects pass through this instance's
 * payload list. Lists and arrays get one fresh converter per element, filled by dataToConverter or
 * dataFromConverter, so elements share no state. The three get methods build a converter from each
 * record form, or an empty one for null. Several overloads that address a deeper nest level throw
 * InvalidNestLevelException instead of converting.
 */
package com.fendenor.services.processengine.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.processengine.data.BulkPayloadRequest;
import com.fendenor.services.processengine.data.BulkPayloadRequests;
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
 * An instance holds the payload of one BulkPayloadRequests while it is being converted. It also
 * serves as the JVarObject, JVarClientObject and JDynObject argument handed to the list and array
 * helpers, which is why each nested read passes a new empty converter.
 */
public class BulkPayloadRequestsConverter implements JVarObject, JVarClientObject, JDynObject{
	/**
	 * Field 1 of every single-object record holds the whole payload list. Every single-object read
	 * and write uses this constant, so changing it moves the payload in all three formats at once.
	 */
	final int PAYLOAD_INDEX=1;
	/**
	 * This list is the converter's only state. The from methods fill it, and the no-argument
	 * toJVar, toJVarClient and toJDyn read it.
	 */
	private List<BulkPayloadRequest> payload;

   	public BulkPayloadRequestsConverter() {
		init();
	}
	
	/**
	 * Every constructor calls this before any from method, because those methods pass payload to
	 * the delegate converter and would otherwise hand it a null list.
	 */
	private void init() {
		payload = new ArrayList<BulkPayloadRequest>();
	}
	
   	public BulkPayloadRequestsConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

   	public BulkPayloadRequestsConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

   	public BulkPayloadRequestsConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

   	/**
   	 * Returns a new array on each call, so a caller that replaces array slots does not change the
   	 * list. The element objects themselves are shared.
   	 */
   	public BulkPayloadRequest[] getPayload() {
		return payload.toArray(new BulkPayloadRequest[0]);
	}

	/**
	 * Clearing first makes this a replace, not an append. A null newPayload makes
	 * Collections.addAll throw NullPointerException after the list has already been emptied.
	 */
	public void setPayload(BulkPayloadRequest[] newPayload) {
		payload.clear();
		Collections.addAll(payload, newPayload);
	}

	/**
	 * Ignores this instance and copies only through the payload arrays. Because the converter's
	 * setPayload copies into its own list and its getPayload returns a fresh array, the
	 * converter's list is never the array passed across.
	 */
	public void dataToConverter(BulkPayloadRequests source, BulkPayloadRequestsConverter target) throws InvalidNestLevelException { 
		target.setPayload(source.getPayload());
	}

	public void dataFromConverter(BulkPayloadRequestsConverter source, BulkPayloadRequests target) throws InvalidNestLevelException { 
		target.setPayload(source.getPayload());
	}

	/**
	 * Appends to targetList without clearing it. Each source element gets its own new converter,
	 * so no payload leaks from one element to the next.
	 */
	public void dataListToConverterList(List<BulkPayloadRequests> sourceList, List<BulkPayloadRequestsConverter> targetList) throws InvalidNestLevelException {
		for(int i=0 ; i<sourceList.size() ; i++) {
			BulkPayloadRequestsConverter bulkPayloadRequestsConverter=new BulkPayloadRequestsConverter();
			dataToConverter(sourceList.get(i),bulkPayloadRequestsConverter); 
			targetList.add(bulkPayloadRequestsConverter);
		}
	}

	public void dataListFromConverterList(List<BulkPayloadRequestsConverter> sourceList, List<BulkPayloadRequests> targetList) throws InvalidNestLevelException { 
		for(int i=0 ; i<sourceList.size() ; i++) {
			BulkPayloadRequests bulkPayloadRequests=new BulkPayloadRequests();
			dataFromConverter(sourceList.get(i),bulkPayloadRequests);
			targetList.add(bulkPayloadRequests);
		}
	}

	/**
	 * Writes targetArray at the same index as sourceArray. A target shorter than the source raises
	 * ArrayIndexOutOfBoundsException part way, leaving the earlier slots already filled.
	 */
	public void dataArrayToConverterArray(BulkPayloadRequests[] sourceArray, BulkPayloadRequestsConverter[] targetArray) throws InvalidNestLevelException {
		for(int i=0 ; i<sourceArray.length ; i++) {
			BulkPayloadRequestsConverter bulkPayloadRequestsConverter=new BulkPayloadRequestsConverter();
			dataToConverter(sourceArray[i],bulkPayloadRequestsConverter); 
			targetArray[i]=bulkPayloadRequestsConverter;
		}
	}

	public void dataArrayFromConverterArray(BulkPayloadRequestsConverter[] sourceArray, BulkPayloadRequests[] targetArray) throws InvalidNestLevelException { 
		for(int i=0 ; i<sourceArray.length ; i++) {
			BulkPayloadRequests bulkPayloadRequests=new BulkPayloadRequests();
			dataFromConverter(sourceArray[i],bulkPayloadRequests);
			targetArray[i]=bulkPayloadRequests;
		}
	}

	/**
	 * Unlike the two-argument overload below, payload is not cleared first, so whatever is already
	 * in the list is still there when the delegate is called.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
      	JVarUtils utils = new JVarUtils();
		BulkPayloadRequestConverter objpayloadBulkPayloadRequestConverter = new BulkPayloadRequestConverter();
		objpayloadBulkPayloadRequestConverter.fromJVar(payload,jv,PAYLOAD_INDEX);
		// toArray takes a snapshot before setPayload clears the list, so the list ends up holding
		// the same elements in the same order.
		setPayload(payload.toArray(new BulkPayloadRequest[0]));
 	}

 	/**
 	 * Uses this converter's payload list as a scratch buffer: it clears the list, lets the
 	 * delegate fill it from field PAYLOAD_INDEX, then copies a snapshot into bulkPayloadRequests.
 	 * This converter keeps those same elements afterwards.
 	 */
 	public void fromJVar(BulkPayloadRequests bulkPayloadRequests,jVar jv) throws InvalidNestLevelException {
		payload.clear();
      	JVarUtils utils = new JVarUtils();
		BulkPayloadRequestConverter objpayloadBulkPayloadRequestConverter = new BulkPayloadRequestConverter();
		objpayloadBulkPayloadRequestConverter.fromJVar(payload,jv,PAYLOAD_INDEX);
		bulkPayloadRequests.setPayload(payload.toArray(new BulkPayloadRequest[0]));
 	}

 	/**
 	 * Always throws through illegalNestLevel, because a payload list cannot be read from a single
 	 * multi-value.
 	 */
 	public void fromJVar(BulkPayloadRequests bulkPayloadRequests,jVar jv,int fieldNum) throws InvalidNestLevelException {
      	JVarUtils utils = new JVarUtils();
		illegalNestLevel("payload of type List<BulkPayloadRequest> can not be converted from single multi-value");
 	}

 	/**
 	 * Always throws through illegalNestLevel, because a payload list cannot be read from a single
 	 * sub-value.
 	 */
 	public void fromJVar(BulkPayloadRequests bulkPayloadRequests,jVar jv,int fieldNum,int mvNum) throws InvalidNestLevelException {
      	JVarUtils utils = new JVarUtils();
		illegalNestLevel("payload of type List<BulkPayloadRequest> can not be converted from single sub-value");
 	}

 	/**
 	 * Each entry the helper reads becomes its own converter. dataListFromConverterList then
 	 * appends one new BulkPayloadRequests per converter to the caller's list, without clearing the
 	 * list.
 	 */
 	public void fromJVar(List<BulkPayloadRequests> bulkPayloadRequestsList,jVar jv) throws InvalidNestLevelException {
      	JVarUtils utils = new JVarUtils();
		List<BulkPayloadRequestsConverter> bulkPayloadRequestsConverterList=new ArrayList<BulkPayloadRequestsConverter>();
		utils.getJVarObjectList(jv,bulkPayloadRequestsConverterList,new BulkPayloadRequestsConverter());
		dataListFromConverterList(bulkPayloadRequestsConverterList,bulkPayloadRequestsList);
 	}

 	public void fromJVar(List<BulkPayloadRequests> bulkPayloadRequestsList,jVar jv,int fieldNum) throws InvalidNestLevelException {
      	JVarUtils utils = new JVarUtils();
		List<BulkPayloadRequestsConverter> bulkPayloadRequestsConverterList=new ArrayList<BulkPayloadRequestsConverter>();
		utils.getJVarObjectList(jv,fieldNum,bulkPayloadRequestsConverterList,new BulkPayloadRequestsConverter());
		dataListFromConverterList(bulkPayloadRequestsConverterList,bulkPayloadRequestsList);
 	}

 	public void fromJVar(BulkPayloadRequests[] bulkPayloadRequestsArray,jVar jv) throws InvalidNestLevelException {
      	JVarUtils utils = new JVarUtils();
		// The temporary array is sized to the attribute count of jv, and the results are copied
		// index by index. For example, 3 attributes write indices 0 to 2, so
		// bulkPayloadRequestsArray must be at least that long.
		BulkPayloadRequestsConverter[] bulkPayloadRequestsConverterArray=new BulkPayloadRequestsConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv,bulkPayloadRequestsConverterArray,new BulkPayloadRequestsConverter());
		dataArrayFromConverterArray(bulkPayloadRequestsConverterArray,bulkPayloadRequestsArray);
 	}

 	public void fromJVar(BulkPayloadRequests[] bulkPayloadRequestsArray,jVar jv,int fieldNum) throws InvalidNestLevelException {
      	JVarUtils utils = new JVarUtils();
		// Same as the overload above, but the size comes from the number of values in field
		// fieldNum instead of the attribute count.
		BulkPayloadRequestsConverter[] bulkPayloadRequestsConverterArray=new BulkPayloadRequestsConverter[utils.getNumberOfValues(jv,fieldNum)];
		utils.getJVarObjectArray(jv,fieldNum,bulkPayloadRequestsConverterArray,new BulkPayloadRequestsConverter());
		dataArrayFromConverterArray(bulkPayloadRequestsConverterArray,bulkPayloadRequestsArray);
 	}

	/**
	 * Writes the whole payload list as one nested value at PAYLOAD_INDEX of a new jVar.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
      	JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		BulkPayloadRequestConverter payloadConverterObj = new BulkPayloadRequestConverter();
		utils.setValue(jv,PAYLOAD_INDEX,payloadConverterObj.toJVar(payload));
		return jv;
	}

	/**
	 * Reads the payload from bulkPayloadRequests rather than from this converter's list, so this
	 * instance's state is left alone.
	 */
	public jVar toJVar(BulkPayloadRequests bulkPayloadRequests) throws InvalidNestLevelException {
      	JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		BulkPayloadRequestConverter objpayloadBulkPayloadRequestConverter = new BulkPayloadRequestConverter();
		utils.setValue(jv,PAYLOAD_INDEX,objpayloadBulkPayloadRequestConverter.toJVar(bulkPayloadRequests.getPayload()));
		return jv;
	}

	public jVar toJVar(List<BulkPayloadRequests> bulkPayloadRequestsList) throws InvalidNestLevelException {
      	JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Element i is written at position i+1 because positions are 1-based. A list of 3 fills
		// positions 1, 2 and 3, and an empty list returns the fresh jVar untouched.
		for(int i=0 ; i<bulkPayloadRequestsList.size() ; i++) {
			BulkPayloadRequestsConverter bulkPayloadRequestsConverter=new BulkPayloadRequestsConverter();
			dataToConverter(bulkPayloadRequestsList.get(i),bulkPayloadRequestsConverter); 
			utils.setValue(jv,i+1,bulkPayloadRequestsConverter);
		}			
		return jv;
	}

	public jVar toJVar(BulkPayloadRequests[] bulkPayloadRequestsArray) throws InvalidNestLevelException {
      	JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for(int i=0 ; i<bulkPayloadRequestsArray.length ; i++) {
			BulkPayloadRequestsConverter bulkPayloadRequestsConverter=new BulkPayloadRequestsConverter();
			dataToConverter(bulkPayloadRequestsArray[i],bulkPayloadRequestsConverter); 
			utils.setValue(jv,i+1,bulkPayloadRequestsConverter);
		}			
		return jv;
	}

	public JVarObject get(jVar jv) throws InvalidNestLevelException {		
		// A null record yields an empty converter instead of being passed to fromJVar.
		if(jv==null) {
			return new BulkPayloadRequestsConverter();
		}
		return new BulkPayloadRequestsConverter(jv);
	}

	/**
	 * Mirrors fromJVar(jVar) for the client type, and likewise keeps any existing contents of
	 * payload.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		BulkPayloadRequestConverter objpayloadBulkPayloadRequestConverter = new BulkPayloadRequestConverter();
		objpayloadBulkPayloadRequestConverter.fromJVarClient(payload,jv,PAYLOAD_INDEX);
		setPayload(payload.toArray(new BulkPayloadRequest[0]));
 	}

 	/**
 	 * Mirrors the jVar scratch-buffer overload: clear, fill from PAYLOAD_INDEX, then copy a
 	 * snapshot into bulkPayloadRequests.
 	 */
 	public void fromJVarClient(BulkPayloadRequests bulkPayloadRequests,jVarClient jv) throws InvalidNestLevelException {
		payload.clear();
		BulkPayloadRequestConverter objpayloadBulkPayloadRequestConverter = new BulkPayloadRequestConverter();
		objpayloadBulkPayloadRequestConverter.fromJVarClient(payload,jv,PAYLOAD_INDEX);
		bulkPayloadRequests.setPayload(payload.toArray(new BulkPayloadRequest[0]));
 	}

 	/**
 	 * Always throws, for the same reason as the matching jVar overload.
 	 */
 	public void fromJVarClient(BulkPayloadRequests bulkPayloadRequests,jVarClient jv,int fieldNum) throws InvalidNestLevelException {
		illegalNestLevel("payload of type List<BulkPayloadRequest> can not be converted from single multi-value");
 	}

 	/**
 	 * Always throws, for the same reason as the matching jVar overload.
 	 */
 	public void fromJVarClient(BulkPayloadRequests bulkPayloadRequests,jVarClient jv,int fieldNum,int mvNum) throws InvalidNestLevelException {
		illegalNestLevel("payload of type List<BulkPayloadRequest> can not be converted from single sub-value");
 	}

 	/**
 	 * Each client entry becomes its own converter, and the results are appended to the caller's
 	 * list without clearing it.
 	 */
 	public void fromJVarClient(List<BulkPayloadRequests> bulkPayloadRequestsList,jVarClient jv) throws InvalidNestLevelException {
		List<BulkPayloadRequestsConverter> bulkPayloadRequestsConverterList=new ArrayList<BulkPayloadRequestsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv,bulkPayloadRequestsConverterList,new BulkPayloadRequestsConverter());
		dataListFromConverterList(bulkPayloadRequestsConverterList,bulkPayloadRequestsList);
 	}

 	public void fromJVarClient(List<BulkPayloadRequests> bulkPayloadRequestsList,jVarClient jv,int fieldNum) throws InvalidNestLevelException {
		List<BulkPayloadRequestsConverter> bulkPayloadRequestsConverterList=new ArrayList<BulkPayloadRequestsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv,fieldNum,bulkPayloadRequestsConverterList,new BulkPayloadRequestsConverter());
		dataListFromConverterList(bulkPayloadRequestsConverterList,bulkPayloadRequestsList);
 	}

 	public void fromJVarClient(BulkPayloadRequests[] bulkPayloadRequestsArray,jVarClient jv) throws InvalidNestLevelException {
		// Sized by the attribute count from the JVarClientUtils singleton. The caller's array must
		// be at least this long, because results are copied at matching indices.
		BulkPayloadRequestsConverter[] bulkPayloadRequestsConverterArray=new BulkPayloadRequestsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv,bulkPayloadRequestsConverterArray,new BulkPayloadRequestsConverter());
		dataArrayFromConverterArray(bulkPayloadRequestsConverterArray,bulkPayloadRequestsArray);
 	}

 	public void fromJVarClient(BulkPayloadRequests[] bulkPayloadRequestsArray,jVarClient jv,int fieldNum) throws InvalidNestLevelException {
		// Sized by the number of values in field fieldNum, with the same length rule for the
		// caller's array as above.
		BulkPayloadRequestsConverter[] bulkPayloadRequestsConverterArray=new BulkPayloadRequestsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv,fieldNum,bulkPayloadRequestsConverterArray,new BulkPayloadRequestsConverter());
		dataArrayFromConverterArray(bulkPayloadRequestsConverterArray,bulkPayloadRequestsArray);
 	}

	/**
	 * Client counterpart of toJVar(): the whole payload list is written at PAYLOAD_INDEX.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		BulkPayloadRequestConverter payloadConverterObj = new BulkPayloadRequestConverter();
		JVarClientUtils.getInstance().setValue(jv,PAYLOAD_INDEX,payloadConverterObj.toJVarClient(payload));
		return jv;
	}

	public jVarClient toJVarClient(BulkPayloadRequests bulkPayloadRequests) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		BulkPayloadRequestConverter objpayloadBulkPayloadRequestConverter = new BulkPayloadRequestConverter();
		JVarClientUtils.getInstance().setValue(jv,PAYLOAD_INDEX,objpayloadBulkPayloadRequestConverter.toJVarClient(bulkPayloadRequests.getPayload()));
		return jv;
	}

	public jVarClient toJVarClient(List<BulkPayloadRequests> bulkPayloadRequestsList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		// Uses the same 1-based numbering as the jVar version: list index i goes to position i+1.
		for(int i=0 ; i<bulkPayloadRequestsList.size() ; i++) {
			BulkPayloadRequestsConverter bulkPayloadRequestsConverter=new BulkPayloadRequestsConverter();
			dataToConverter(bulkPayloadRequestsList.get(i),bulkPayloadRequestsConverter); 
			JVarClientUtils.getInstance().setValue(jv,i+1,bulkPayloadRequestsConverter);
		}			
		return jv;
	}

	public jVarClient toJVarClient(BulkPayloadRequests[] bulkPayloadRequestsArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		// Array counterpart of the list loop above, again writing element i at position i+1.
		for(int i=0 ; i<bulkPayloadRequestsArray.length ; i++) {
			BulkPayloadRequestsConverter bulkPayloadRequestsConverter=new BulkPayloadRequestsConverter();
			dataToConverter(bulkPayloadRequestsArray[i],bulkPayloadRequestsConverter); 
			JVarClientUtils.getInstance().setValue(jv,i+1,bulkPayloadRequestsConverter);
		}			
		return jv;
	}

	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {		
		// A null record yields an empty converter rather than one built from it.
		if(jv==null) {
			return new BulkPayloadRequestsConverter();
		}
		return new BulkPayloadRequestsConverter(jv);
	}

	/**
	 * Reads the payload from PAYLOAD_INDEX. As in fromJVar(jVar), the list is not cleared first.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		BulkPayloadRequestConverter objpayloadBulkPayloadRequestConverter = new BulkPayloadRequestConverter();
		objpayloadBulkPayloadRequestConverter.fromJDyn(payload,jd,PAYLOAD_INDEX);
		setPayload(payload.toArray(new BulkPayloadRequest[0]));
 	}

 	/**
 	 * Same scratch-buffer use of payload as in the jVar and jVarClient overloads.
 	 */
 	public void fromJDyn(BulkPayloadRequests bulkPayloadRequests,JDynArray jd) throws InvalidNestLevelException {
		payload.clear();
		BulkPayloadRequestConverter objpayloadBulkPayloadRequestConverter = new BulkPayloadRequestConverter();
		objpayloadBulkPayloadRequestConverter.fromJDyn(payload,jd,PAYLOAD_INDEX);
		bulkPayloadRequests.setPayload(payload.toArray(new BulkPayloadRequest[0]));
 	}

 	/**
 	 * Unlike the jVar and jVarClient three-argument overloads, this one converts. It passes both
 	 * fieldNum and PAYLOAD_INDEX to the delegate, so the payload is read from a nested position
 	 * inside field fieldNum.
 	 */
 	public void fromJDyn(BulkPayloadRequests bulkPayloadRequests,JDynArray jd,int fieldNum) throws InvalidNestLevelException {
		payload.clear();
		BulkPayloadRequestConverter objpayloadBulkPayloadRequestConverter = new BulkPayloadRequestConverter();
		objpayloadBulkPayloadRequestConverter.fromJDyn(payload,jd,fieldNum,PAYLOAD_INDEX);
		bulkPayloadRequests.setPayload(payload.toArray(new BulkPayloadRequest[0]));
 	}

 	/**
 	 * Always throws, because there is no deeper level below a value for a payload list to occupy.
 	 */
 	public void fromJDyn(BulkPayloadRequests bulkPayloadRequests,JDynArray jd,int fieldNum,int valueNum) throws InvalidNestLevelException {
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
 	}

 	public void fromJDyn(List<BulkPayloadRequests> bulkPayloadRequestsList,JDynArray jd) throws InvalidNestLevelException {
		List<BulkPayloadRequestsConverter> bulkPayloadRequestsConverterList=new ArrayList<BulkPayloadRequestsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd,bulkPayloadRequestsConverterList,new BulkPayloadRequestsConverter());
		dataListFromConverterList(bulkPayloadRequestsConverterList,bulkPayloadRequestsList);
 	}

 	public void fromJDyn(List<BulkPayloadRequests> bulkPayloadRequestsList,JDynArray jd,int fieldNum) throws InvalidNestLevelException {
		List<BulkPayloadRequestsConverter> bulkPayloadRequestsConverterList=new ArrayList<BulkPayloadRequestsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd,fieldNum,bulkPayloadRequestsConverterList,new BulkPayloadRequestsConverter());
		dataListFromConverterList(bulkPayloadRequestsConverterList,bulkPayloadRequestsList);
 	}

 	/**
 	 * Reads converters from one value, valueNum, of field fieldNum, and appends the resulting data
 	 * objects to the caller's list.
 	 */
 	public void fromJDyn(List<BulkPayloadRequests> bulkPayloadRequestsList,JDynArray jd,int fieldNum,int valueNum) throws InvalidNestLevelException {
		List<BulkPayloadRequestsConverter> bulkPayloadRequestsConverterList=new ArrayList<BulkPayloadRequestsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd,fieldNum,valueNum,bulkPayloadRequestsConverterList,new BulkPayloadRequestsConverter());
		dataListFromConverterList(bulkPayloadRequestsConverterList,bulkPayloadRequestsList);
 	}

 	public void fromJDyn(BulkPayloadRequests[] bulkPayloadRequestsArray,JDynArray jd) throws InvalidNestLevelException {
		// Sized by the attribute count of the JDynArray. The caller's array must be at least that
		// long.
		BulkPayloadRequestsConverter[] bulkPayloadRequestsConverterArray=new BulkPayloadRequestsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd,bulkPayloadRequestsConverterArray,new BulkPayloadRequestsConverter());
		dataArrayFromConverterArray(bulkPayloadRequestsConverterArray,bulkPayloadRequestsArray);
 	}

 	public void fromJDyn(BulkPayloadRequests[] bulkPayloadRequestsArray,JDynArray jd,int fieldNum) throws InvalidNestLevelException {
		// Sized by the number of values in field fieldNum, with the same length rule for the
		// caller's array.
		BulkPayloadRequestsConverter[] bulkPayloadRequestsConverterArray=new BulkPayloadRequestsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd,fieldNum,bulkPayloadRequestsConverterArray,new BulkPayloadRequestsConverter());
		dataArrayFromConverterArray(bulkPayloadRequestsConverterArray,bulkPayloadRequestsArray);
 	}

 	public void fromJDyn(BulkPayloadRequests[] bulkPayloadRequestsArray,JDynArray jd,int fieldNum,int valueNum) throws InvalidNestLevelException {
		// Each pass calls the four-argument fromJDyn above, which throws
		// InvalidNestLevelException. So the array is left unchanged only when the sub-value count
		// is zero.
		for(int i=1; i <= jd.getNumberOfSubValues(fieldNum,valueNum); i++) {
			BulkPayloadRequests bulkPayloadRequests = new BulkPayloadRequests();
			fromJDyn(bulkPayloadRequests,jd,fieldNum,valueNum);
			bulkPayloadRequestsArray[i-1] = bulkPayloadRequests;
		}
 	}

	/**
	 * Writes this converter's payload list at PAYLOAD_INDEX of a new JDynArray.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		BulkPayloadRequestConverter objpayloadBulkPayloadRequestConverter = new BulkPayloadRequestConverter();
		objpayloadBulkPayloadRequestConverter.toJDyn(payload,jd,PAYLOAD_INDEX);
		return jd;
	}

	/**
	 * Reads the payload from bulkPayloadRequests, not from this converter's list.
	 */
	public JDynArray toJDyn(BulkPayloadRequests bulkPayloadRequests) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		BulkPayloadRequestConverter objpayloadBulkPayloadRequestConverter = new BulkPayloadRequestConverter();
		objpayloadBulkPayloadRequestConverter.toJDyn(bulkPayloadRequests.getPayload(),jd,PAYLOAD_INDEX);
		return jd;
	}

	/**
	 * Writes into the caller's JDynArray, nesting the payload at PAYLOAD_INDEX inside field
	 * fieldNum. The array overload of toJDyn below relies on this for each element.
	 */
	public void toJDyn(BulkPayloadRequests bulkPayloadRequests,JDynArray jd,int fieldNum) throws InvalidNestLevelException {
		BulkPayloadRequestConverter objpayloadBulkPayloadRequestConverter = new BulkPayloadRequestConverter();
		objpayloadBulkPayloadRequestConverter.toJDyn(bulkPayloadRequests.getPayload(),jd,fieldNum,PAYLOAD_INDEX);
	}

	/**
	 * Reports the nest-level error through the per-request converter's illegalNestLevel rather
	 * than this class's own, and writes nothing to jd.
	 */
	public void toJDyn(BulkPayloadRequests bulkPayloadRequests,JDynArray jd,int fieldNum,int valueNum) throws InvalidNestLevelException {
		BulkPayloadRequestConverter objpayloadBulkPayloadRequestConverter = new BulkPayloadRequestConverter();
		objpayloadBulkPayloadRequestConverter.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Copies each list element into a new converter, then lets JDynUtils lay out the converters in
	 * a new JDynArray.
	 */
	public JDynArray toJDyn(List<BulkPayloadRequests> bulkPayloadRequestsList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<BulkPayloadRequestsConverter> bulkPayloadRequestsConverterList=new ArrayList<BulkPayloadRequestsConverter>();
		dataListToConverterList(bulkPayloadRequestsList,bulkPayloadRequestsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd,bulkPayloadRequestsConverterList);
		return jd;
	}

	public void toJDyn(List<BulkPayloadRequests> bulkPayloadRequestsList,JDynArray jd,int fieldNum) throws InvalidNestLevelException {
		List<BulkPayloadRequestsConverter> bulkPayloadRequestsConverterList=new ArrayList<BulkPayloadRequestsConverter>();
		dataListToConverterList(bulkPayloadRequestsList,bulkPayloadRequestsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd,fieldNum,bulkPayloadRequestsConverterList);
	}

	/**
	 * A non-empty list cannot be nested this deep and throws. An empty list instead inserts an
	 * empty string at sub-value 1 of value valueNum in field fieldNum.
	 */
	public void toJDyn(List<BulkPayloadRequests> bulkPayloadRequestsList,JDynArray jd,int fieldNum,int valueNum) throws InvalidNestLevelException {
		if(bulkPayloadRequestsList.size()>0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("",fieldNum,valueNum,1);
		}
	}

	/**
	 * Differs from the list overload: each element is written through toJDyn(object, jd,
	 * fieldNum). For example, two elements land in fields 1 and 2, each with its payload nested at
	 * PAYLOAD_INDEX. An empty array gives an empty JDynArray.
	 */
	public JDynArray toJDyn(BulkPayloadRequests[] bulkPayloadRequestsArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for(int i=0 ; i<bulkPayloadRequestsArray.length ; i++) {
			this.toJDyn(bulkPayloadRequestsArray[i],jd,i+1);
		}			
		return jd;
	}

	public void toJDyn(BulkPayloadRequests[] bulkPayloadRequestsArray,JDynArray jd,int fieldNum) throws InvalidNestLevelException {
		// Arrays.asList wraps the array without copying it, so this takes exactly the same path as
		// the list overload.
		this.toJDyn(Arrays.asList(bulkPayloadRequestsArray),jd,fieldNum);
	}

	/**
	 * Same rule as the list overload: a non-empty array throws, and an empty one inserts an empty
	 * string at (fieldNum, valueNum, 1).
	 */
	public void toJDyn(BulkPayloadRequests[] bulkPayloadRequestsArray,JDynArray jd,int fieldNum,int valueNum) throws InvalidNestLevelException {
		if(bulkPayloadRequestsArray.length>0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("",fieldNum,valueNum,1);
		}
	}

	/**
	 * Always throws, so any call to it ends the calling overload even though the method is
	 * declared void.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException { 
		throw new InvalidNestLevelException(errorMessage);
	}

	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {		
		// A null JDynArray yields an empty converter instead of being passed to fromJDyn.
		if(jd==null) {
			return new BulkPayloadRequestsConverter();
		}
		return new BulkPayloadRequestsConverter(jd);
	}

}
