/*
 * Converts one transaction identifier string between a TransactionId data object and three record
 * forms: jVar, jVarClient and JDynArray. A converter instance holds one identifier, read from or
 * written to position 1 of a record. List and array overloads create one converter per element and
 * hand the per-position work to the matching utility class. Data goes record to converter through
 * the fromJVar, fromJVarClient or fromJDyn overloads, then converter to data object through
 * dataFromConverter, and the reverse way on output. The get overloads build a converter from a
 * record, or an empty one when given null.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.TransactionId;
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
 * One instance serves two roles. The no-argument to methods and the single-record from methods
 * read or write the instance's own field. The overloads that take a TransactionId, list or array
 * work only on their parameters, so a freshly built instance is enough to call them.
 */
public class TransactionIdConverter implements JVarObject,JVarClientObject,JDynObject {
	
	/**
	 * Record positions are one-based, as the i+1 indexing in the list writers shows. The
	 * identifier always sits at position 1, either of the whole record or of the field or value
	 * being addressed. The constant is not static, so each instance carries its own copy.
	 */
	final int TRANSACTIONID_INDEX = 1;
	private String transactionId;
		
	/**
	 * The identifier starts as an empty string, so calling a no-argument to method before any read
	 * writes an empty string rather than null.
	 */
	public TransactionIdConverter() {
		init();
	    }
	 
	/**
	 * Every constructor calls this first. If the following read throws InvalidNestLevelException,
	 * no instance is returned to the caller.
	 */
	private void init() {
		 transactionId = "";
		 }

	/**
	 * Builds a converter straight from a record. The get(jVar) factory uses this when its argument
	 * is not null.
	 */
	public TransactionIdConverter(jVar data) throws InvalidNestLevelException {
		init();
	    fromJVar(data);
	    }
	
	public TransactionIdConverter(jVarClient data) throws InvalidNestLevelException {
		init();
	    fromJVarClient(data);
	    }
	
	public TransactionIdConverter(JDynArray data) throws InvalidNestLevelException {
		init();
	    fromJDyn(data);
	    }
	
	public String getTransactionId() {
	    return transactionId;
	    }

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	    }

	/**
	 * Copies into the converter argument, not into this instance. The list and array helpers rely
	 * on that when they call it on whatever instance they run in.
	 */
	public void dataToConverter(TransactionId dataObject, TransactionIdConverter converter) throws InvalidNestLevelException {
		converter.setTransactionId(dataObject.getTransactionId());
	    }

	public void dataFromConverter(TransactionIdConverter converter, TransactionId dataObject) throws InvalidNestLevelException {
		dataObject.setTransactionId(converter.getTransactionId());
	    }

	/**
	 * Appends to converterList without clearing it, so any existing entries stay ahead of the new
	 * ones and order is kept. An empty input adds nothing.
	 */
	public void dataListToConverterList(List<TransactionId> dataObjectList, List<TransactionIdConverter> converterList) throws InvalidNestLevelException {
	    TransactionIdConverter converter;
	    for (int i=0; i<dataObjectList.size(); i++) {
		    converter = new TransactionIdConverter();
		    dataToConverter(dataObjectList.get(i), converter);
		    converterList.add(converter);
		    }
	    }

	/**
	 * Mirror of dataListToConverterList. It appends one new TransactionId per converter to
	 * dataObjectList in the same order.
	 */
	public void dataListFromConverterList(List<TransactionIdConverter> converterList, List<TransactionId> dataObjectList) throws InvalidNestLevelException {
	    TransactionId dataObject;
	    for (int i=0; i<converterList.size(); i++) {
		    dataObject = new TransactionId();
		    dataFromConverter(converterList.get(i), dataObject);
		    dataObjectList.add(dataObject);
		    }
	    }

	/**
	 * Writes by index rather than appending. converterArray must be at least as long as
	 * dataObjectArray, or an ArrayIndexOutOfBoundsException is thrown partway through.
	 */
	public void dataArrayToConverterArray(TransactionId[] dataObjectArray , TransactionIdConverter[] converterArray) throws InvalidNestLevelException {
	    TransactionIdConverter converter;
	    for (int i=0; i<dataObjectArray.length; i++) {
		    converter = new TransactionIdConverter();
		    dataToConverter(dataObjectArray[i], converter);
		    converterArray[i] = converter;
		    }
	    }

	/**
	 * Each entry of converterArray must be non-null, and dataObjectArray must be at least as long
	 * as converterArray. Entries of dataObjectArray past that length are left untouched.
	 */
	public void dataArrayFromConverterArray(TransactionIdConverter[] converterArray, TransactionId[] dataObjectArray) throws InvalidNestLevelException {
	    TransactionId dataObject;
	    for (int i=0; i<converterArray.length; i++) {
		    dataObject = new TransactionId();
		    dataFromConverter(converterArray[i], dataObject);
		    dataObjectArray[i] = dataObject;
		    }
	    }

	/*
	 * JVar Interface methods 
	 */
	public void fromJVar(jVar jVarArray) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		// Reads position 1 of the top level of the record into this instance's field.
		setTransactionId(jUtils.getString(jVarArray, TRANSACTIONID_INDEX));
		}
	
	public void fromJVar(TransactionId dataObject, jVar jVarArray) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		dataObject.setTransactionId(jUtils.getString(jVarArray, TRANSACTIONID_INDEX));
		}
 
	/**
	 * Same read, one level down: position 1 inside field fieldNum.
	 */
	public void fromJVar(TransactionId dataObject, jVar jVarArray, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		dataObject.setTransactionId(jUtils.getString(jVarArray, fieldNum, TRANSACTIONID_INDEX));
		}
	
	/**
	 * Two levels down: position 1 inside value valueNum of field fieldNum.
	 */
	public void fromJVar(TransactionId dataObject, jVar jVarArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		dataObject.setTransactionId(jUtils.getString(jVarArray, fieldNum, valueNum, TRANSACTIONID_INDEX));
		}
	
	public void fromJVar(List<TransactionId> dataObjectList, jVar jVarArray) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		List<TransactionIdConverter> converterList = new ArrayList<TransactionIdConverter>();
		// The utility fills converterList from the record, taking the empty converter passed with
		// it. The converters are then turned into data objects appended to the caller's list.
		jUtils.getJVarObjectList(jVarArray, converterList, new TransactionIdConverter());
		dataListFromConverterList(converterList, dataObjectList);
		}
	
	public void fromJVar(List<TransactionId> dataObjectList, jVar jVarArray, int fieldNum ) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		List<TransactionIdConverter> converterList = new ArrayList<TransactionIdConverter>();
		jUtils.getJVarObjectList(jVarArray, fieldNum , converterList, new TransactionIdConverter());
		dataListFromConverterList(converterList, dataObjectList );
		}
	
	public void fromJVar(TransactionId[] dataObjectArray, jVar jVarArray) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		// The temporary array is sized by the record's attribute count. For example, 3 attributes
		// give 3 converters, and dataObjectArray indices 0 to 2 are overwritten, so it must hold
		// at least that many.
		TransactionIdConverter[] converterArray = new TransactionIdConverter[jUtils.getNumberOfAttributes(jVarArray)];
		jUtils.getJVarObjectArray(jVarArray, converterArray, new TransactionIdConverter());
		dataArrayFromConverterArray(converterArray, dataObjectArray);
		}

	public void fromJVar(TransactionId[] dataObjectArray, jVar jVarArray, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		// Same as the array reader above, but sized by the number of values in field fieldNum.
		TransactionIdConverter[] converterArray = new TransactionIdConverter[jUtils.getNumberOfValues(jVarArray, fieldNum )];
		jUtils.getJVarObjectArray(jVarArray, fieldNum, converterArray, new TransactionIdConverter());
		dataArrayFromConverterArray(converterArray, dataObjectArray);
		}
	
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		// Each call starts from a fresh jVar from the factory, so nothing from earlier calls
		// carries over.
		jVar jVarArray = jVarFactory.get();
		jUtils.setValue(jVarArray, TRANSACTIONID_INDEX, transactionId); 
		return jVarArray;
		}
	
	public jVar toJVar(TransactionId dataObject) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		jVar jVarArray = jVarFactory.get();
		jUtils.setValue(jVarArray, TRANSACTIONID_INDEX, dataObject.getTransactionId()); 
		return jVarArray;
		}

	/**
	 * An empty list returns a fresh record with nothing set.
	 */
	public jVar toJVar(List<TransactionId> dataObjectList) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		jVar jVarArray = jVarFactory.get();
		TransactionIdConverter converter ;
		for (int i=0; i< dataObjectList.size(); i++) {
			 converter = new TransactionIdConverter();
			 dataToConverter(dataObjectList.get(i), converter);
			 // Element i goes to position i+1 as a nested converter. For example, two identifiers
			 // land at positions 1 and 2.
			 jUtils.setValue(jVarArray, i+1, converter); 
			}
		return jVarArray;
		}
    
	public jVar toJVar(TransactionId[] dataObjectArray) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		jVar jVarArray=  jVarFactory.get();
		TransactionIdConverter converter ;
		for (int i=0; i< dataObjectArray.length; i++) {
			converter = new TransactionIdConverter();
			dataToConverter(dataObjectArray[i], converter);
			jUtils.setValue(jVarArray, i+1, converter); 
			}
		return jVarArray; 
		}
	
	/**
	 * A null record gives a converter holding the empty string instead of failing.
	 */
	public JVarObject get(jVar jVarArray) throws InvalidNestLevelException {
		if (jVarArray == null)
			return new TransactionIdConverter();
		else
			return new TransactionIdConverter(jVarArray);
		}
	
	
	/*
	 * JVarClient Interface methods 
	 */
	public void fromJVarClient(jVarClient jVarArray) throws InvalidNestLevelException {
		// The jVarClient overloads use the shared JVarClientUtils instance from getInstance rather
		// than creating a utility object per call.
		setTransactionId(JVarClientUtils.getInstance().getString(jVarArray, TRANSACTIONID_INDEX));
		}
	
	public void fromJVarClient(TransactionId dataObject, jVarClient jVarArray) throws InvalidNestLevelException {
		dataObject.setTransactionId(JVarClientUtils.getInstance().getString(jVarArray, TRANSACTIONID_INDEX));
		}
 
	/**
	 * Reads position 1 inside field fieldNum of the client record.
	 */
	public void fromJVarClient(TransactionId dataObject, jVarClient jVarArray, int fieldNum) throws InvalidNestLevelException {
		dataObject.setTransactionId(JVarClientUtils.getInstance().getString(jVarArray, fieldNum, TRANSACTIONID_INDEX));
		}
	
	public void fromJVarClient(TransactionId dataObject, jVarClient jVarArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		dataObject.setTransactionId(JVarClientUtils.getInstance().getString(jVarArray, fieldNum, valueNum, TRANSACTIONID_INDEX));
		}
	
	public void fromJVarClient(List<TransactionId> dataObjectList, jVarClient jVarArray) throws InvalidNestLevelException {
		List<TransactionIdConverter> converterList = new ArrayList<TransactionIdConverter>();
		// Fills converterList from the client record using the empty converter given, then appends
		// the matching data objects in the same order.
		JVarClientUtils.getInstance().getJVarObjectList(jVarArray, converterList, new TransactionIdConverter());
		dataListFromConverterList(converterList, dataObjectList);
		}
	
	public void fromJVarClient(List<TransactionId> dataObjectList, jVarClient jVarArray, int fieldNum ) throws InvalidNestLevelException {
		List<TransactionIdConverter> converterList = new ArrayList<TransactionIdConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarArray, fieldNum , converterList, new TransactionIdConverter());
		dataListFromConverterList(converterList, dataObjectList );
		}
	
	public void fromJVarClient(TransactionId[] dataObjectArray, jVarClient jVarArray) throws InvalidNestLevelException {
		// Sized by attribute count, as in the jVar array reader, so dataObjectArray needs at least
		// that many slots.
		TransactionIdConverter[] converterArray = new TransactionIdConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jVarArray)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarArray, converterArray, new TransactionIdConverter());
		dataArrayFromConverterArray(converterArray, dataObjectArray);
		}

	public void fromJVarClient(TransactionId[] dataObjectArray, jVarClient jVarArray, int fieldNum) throws InvalidNestLevelException {
		// Sized by the number of values in field fieldNum.
		TransactionIdConverter[] converterArray = new TransactionIdConverter[JVarClientUtils.getInstance().getNumberOfValues(jVarArray, fieldNum )];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarArray, fieldNum, converterArray, new TransactionIdConverter());
		dataArrayFromConverterArray(converterArray, dataObjectArray);
		}
	
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jVarArray = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jVarArray, TRANSACTIONID_INDEX, transactionId); 
		return jVarArray;
		}
	
	public jVarClient toJVarClient(TransactionId dataObject) throws InvalidNestLevelException {
		jVarClient jVarArray = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jVarArray, TRANSACTIONID_INDEX, dataObject.getTransactionId()); 
		return jVarArray;
		}

	public jVarClient toJVarClient(List<TransactionId> dataObjectList) throws InvalidNestLevelException {
		jVarClient jVarArray = jVarClientFactory.get();
		TransactionIdConverter converter ;
		for (int i=0; i< dataObjectList.size(); i++) {
			 converter = new TransactionIdConverter();
			 dataToConverter(dataObjectList.get(i), converter);
			 // Element i is stored at position i+1, so the first identifier ends up at position 1.
			 JVarClientUtils.getInstance().setValue(jVarArray, i+1, converter); 
			}
		return jVarArray;
		}
    
	public jVarClient toJVarClient(TransactionId[] dataObjectArray) throws InvalidNestLevelException {
		jVarClient jVarArray=  jVarClientFactory.get();
		TransactionIdConverter converter ;
		for (int i=0; i< dataObjectArray.length; i++) {
			converter = new TransactionIdConverter();
			dataToConverter(dataObjectArray[i], converter);
			JVarClientUtils.getInstance().setValue(jVarArray, i+1, converter); 
			}
		return jVarArray; 
		}
	
	/**
	 * A null client record gives an empty converter, otherwise one read from the record.
	 */
	public JVarClientObject get(jVarClient jVarArray) throws InvalidNestLevelException {
		if (jVarArray == null)
			return new TransactionIdConverter();
		else
			return new TransactionIdConverter(jVarArray);
		}
	
	/*
	 * JDyn Interface methods 
	 */
	public void fromJDyn(JDynArray jdArray) throws InvalidNestLevelException {
		// The JDyn overloads use the shared JDynUtils instance.
		JDynUtils jUtils = JDynUtils.getInstance();
		setTransactionId(jUtils.getString(jdArray, TRANSACTIONID_INDEX));
		}
	
	public void fromJDyn(TransactionId dataObject, JDynArray jdArray) throws InvalidNestLevelException {
		JDynUtils jUtils = JDynUtils.getInstance();
		dataObject.setTransactionId(jUtils.getString(jdArray, TRANSACTIONID_INDEX));
		}
 
	public void fromJDyn(TransactionId dataObject, JDynArray jdArray, int fieldNum) throws InvalidNestLevelException {
		JDynUtils jUtils = JDynUtils.getInstance();
		dataObject.setTransactionId(jUtils.getString(jdArray, fieldNum, TRANSACTIONID_INDEX));
		}

	public void fromJDyn(TransactionId dataObject, JDynArray jdArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils jUtils = JDynUtils.getInstance();
		dataObject.setTransactionId(jUtils.getString(jdArray, fieldNum, valueNum, TRANSACTIONID_INDEX));
		}
	
	public void fromJDyn(List<TransactionId> dataObjectList, JDynArray jdArray) throws InvalidNestLevelException {
		JDynUtils jUtils = JDynUtils.getInstance();
		List<TransactionIdConverter> converterList = new ArrayList<TransactionIdConverter>();
		jUtils.getJDynObjectList(jdArray, converterList, new TransactionIdConverter());
		dataListFromConverterList(converterList, dataObjectList);
		}
	
	public void fromJDyn(List<TransactionId> dataObjectList, JDynArray jdArray, int fieldNum ) throws InvalidNestLevelException {
		JDynUtils jUtils = JDynUtils.getInstance();
		List<TransactionIdConverter> converterList = new ArrayList<TransactionIdConverter>();
		jUtils.getJDynObjectList(jdArray, fieldNum , converterList, new TransactionIdConverter());
		dataListFromConverterList(converterList, dataObjectList );
		}
	
	public void fromJDyn(List<TransactionId> dataObjectList, JDynArray jdArray, int fieldNum, int valueNum ) throws InvalidNestLevelException {
		JDynUtils jUtils = JDynUtils.getInstance();
		List<TransactionIdConverter> converterList = new ArrayList<TransactionIdConverter>();
		jUtils.getJDynObjectList(jdArray, fieldNum , valueNum, converterList, new TransactionIdConverter());
		dataListFromConverterList(converterList, dataObjectList );
		}
	
	public void fromJDyn(TransactionId[] dataObjectArray, JDynArray jdArray) throws InvalidNestLevelException {
		JDynUtils jUtils = JDynUtils.getInstance();
		// Sizing uses the JDynArray's own attribute count rather than a utility call.
		TransactionIdConverter[] converterArray = new TransactionIdConverter[jdArray.getNumberOfAttributes()];
		jUtils.getJDynObjectArray(jdArray, converterArray, new TransactionIdConverter());
		dataArrayFromConverterArray(converterArray, dataObjectArray);
		}

	public void fromJDyn(TransactionId[] dataObjectArray, JDynArray jdArray, int fieldNum) throws InvalidNestLevelException {
		JDynUtils jUtils = JDynUtils.getInstance();
		// Sized by jdArray.getNumberOfValues(fieldNum). dataObjectArray must be at least that
		// long.
		TransactionIdConverter[] converterArray = new TransactionIdConverter[jdArray.getNumberOfValues(fieldNum )];
		jUtils.getJDynObjectArray(jdArray, fieldNum, converterArray, new TransactionIdConverter());
		dataArrayFromConverterArray(converterArray, dataObjectArray);
		}

	/**
	 * Unlike the other array readers, this skips converters and reads each subvalue directly as an
	 * identifier. For example, 2 subvalues under (fieldNum, valueNum) fill dataObjectArray[0] from
	 * subvalue 1 and [1] from subvalue 2. The count is re-read on every loop test.
	 */
	public void fromJDyn(TransactionId[] dataObjectArray, JDynArray jdArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		TransactionId dataObject;
		for (int i=1; i<=jdArray.getNumberOfSubValues(fieldNum, valueNum); i++) {
			dataObject = new TransactionId();
			dataObject.setTransactionId(JDynUtils.getInstance().getString(jdArray, fieldNum, valueNum, i));
			dataObjectArray[i-1] = dataObject;
			}
		}
	
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jdArray = new JDynArray();
		// Stores the raw field value. The overload below passes the identifier through
		// getStringValue first.
		JDynUtils.getInstance().setValue(jdArray, TRANSACTIONID_INDEX, transactionId); 
		return jdArray;
		}
	
	public JDynArray toJDyn(TransactionId dataObject) throws InvalidNestLevelException {
		JDynArray jdArray = new JDynArray();
		// The identifier is wrapped by getStringValue before being stored at position 1 of a new
		// array.
		JDynUtils.getInstance().setValue(jdArray, TRANSACTIONID_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getTransactionId())); 
		return jdArray;
		}

	public void toJDyn(TransactionId dataObject, JDynArray jdArray, int fieldNum) throws InvalidNestLevelException {
		// Writes into the caller's array at position 1 inside field fieldNum. The array overloads
		// below use this to place each element in its own field.
		JDynUtils.getInstance().setValue(jdArray, fieldNum, TRANSACTIONID_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getTransactionId())); 
		}

	public void toJDyn(TransactionId dataObject, JDynArray jdArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Writes at subvalue 1 of value valueNum in field fieldNum, the deepest level these
		// overloads address.
		JDynUtils.getInstance().setValue(jdArray, fieldNum, valueNum, TRANSACTIONID_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getTransactionId())); 
		}
	
	public JDynArray toJDyn(List<TransactionId> dataObjectList) throws InvalidNestLevelException {
		JDynArray jdArray = new JDynArray();
		List<TransactionIdConverter> converterList = new ArrayList<TransactionIdConverter>();
		// Builds converters in list order first, then lets setJDynObjectList place them in the new
		// array.
		dataListToConverterList(dataObjectList, converterList);
		JDynUtils.getInstance().setJDynObjectList(jdArray, converterList);
		return jdArray;
		}
	
	public void toJDyn(List<TransactionId> dataObjectList, JDynArray jdArray, int fieldNum) throws InvalidNestLevelException {
		List<TransactionIdConverter> converterList = new ArrayList<TransactionIdConverter>();
		dataListToConverterList(dataObjectList, converterList);
		// Same as the list writer above, but the converters are placed under field fieldNum of the
		// caller's array.
		JDynUtils.getInstance().setJDynObjectList(jdArray, fieldNum, converterList);
		}

	public void toJDyn(List<TransactionId> dataObjectList, JDynArray jdArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// A list at value level would need a level below subvalue, so any non-empty list ends in
		// InvalidNestLevelException. An empty list instead inserts an empty string at subvalue 1
		// of (fieldNum, valueNum).
		if (dataObjectList.size() > 0) {
			 illegalNestLevel("Attempt to nest to Objects beyond allowable range");
			}
		else {
			 jdArray.insert("", fieldNum, valueNum, 1);
			}
		}
	
	public JDynArray toJDyn(TransactionId[] dataObjectArray) throws InvalidNestLevelException {
		JDynArray jdArray=  new JDynArray();
		for (int i=0; i< dataObjectArray.length; i++) {
			// Element i becomes field i+1, with its identifier at value 1. For example,
			// identifiers A and B land at (1,1) and (2,1).
			toJDyn(dataObjectArray[i], jdArray, i+1);
			}
		return jdArray; 
		}
    
	public void toJDyn(TransactionId[] dataObjectArray, JDynArray jdArray, int fieldNum) throws InvalidNestLevelException {
		for (int i=0; i< dataObjectArray.length; i++) {
			// Element i becomes value i+1 of field fieldNum, with its identifier at subvalue 1.
			toJDyn(dataObjectArray[i], jdArray, fieldNum, i+1);
			}
		}

	public void toJDyn(TransactionId[] dataObjectArray, JDynArray jdArray, int fieldNum, int valueNum ) throws InvalidNestLevelException {
		// Same rule as the list form: a non-empty array throws, and an empty array inserts an
		// empty string at subvalue 1.
		if (dataObjectArray.length > 0) {
		 illegalNestLevel("Attempt to nest to Objects beyond allowable range");
			}
		else {
		 jdArray.insert("", fieldNum, valueNum, 1);
			}
		}

	/**
	 * Always throws, so control never returns to the caller's if branch.
	 */
	public void illegalNestLevel(String errorMsg) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMsg);
	}
	
	/**
	 * A null JDynArray gives an empty converter. Otherwise fromJDyn reads position 1 of the array.
	 */
	public JDynObject get(JDynArray jdArray) throws InvalidNestLevelException {
		if (jdArray == null)
			return new TransactionIdConverter();
		else
			return new TransactionIdConverter(jdArray);
		}
	
	}
