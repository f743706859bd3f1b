/*
 * Converts a record made of a table name and a list of field numbers between the TableDetails data
 * object and three dynamic-array forms: jVar, jVarClient and JDynArray. In every form, position 1
 * of the addressed level holds the name and position 2 holds the field number list. Single-object
 * readers and writers handle one record directly. List and array forms create one temporary
 * converter per record and pass it to the matching utils class, then copy each converter into a
 * new TableDetails through dataFromConverter. The readers that fill a caller's TableDetails use
 * this instance's fieldNos as a scratch buffer. At the deepest nesting level only the name fits,
 * so those methods throw InvalidNestLevelException.
 */
package com.fendenor.services.dfmapping.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dfmapping.data.TableDetails;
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
 * Implements all three conversion interfaces so that one instance can hold a record and can also
 * be passed to the utils readers as the element-type prototype. Its three get methods each return
 * a new converter.
 */
public class TableDetailsConverter implements JVarObject, JVarClientObject, JDynObject
{
	/**
	 * Positions are 1-based and relative to whatever level a method addresses: the name always
	 * goes to position 1 and the field number list to position 2.
	 */
	final int ORCTABLENAME_INDEX = 1;
	final int FIELDNOS_INDEX = 2;

	private String orcTableName;

	/**
	 * Never reassigned after init. setFieldNos clears and refills this same list, and getFieldNos
	 * returns a new array copy of it.
	 */
	private List<String> fieldNos;

	public TableDetailsConverter()
	{
		init();
	}

	/**
	 * Every constructor calls this first, so that the from* calls that follow append into an
	 * empty, non-null list and never see a null name.
	 */
	private void init() 
	{
		this.orcTableName = "";
		this.fieldNos = new ArrayList<String>();
	}

	/**
	 * Builds a converter that is already filled from the jVar. The jVarClient and JDynArray
	 * constructors below follow the same pattern.
	 */
	public TableDetailsConverter(jVar jVar) throws InvalidNestLevelException
	{
		init();
		this.fromJVar(jVar);
	}

	public TableDetailsConverter(jVarClient jv) throws InvalidNestLevelException
	{
		init();
		this.fromJVarClient(jv);
	}
	
	public TableDetailsConverter(JDynArray jDyn) throws InvalidNestLevelException
	{
		init();
		this.fromJDyn(jDyn);
	}

	public String getOrcTableName()
	{
		return this.orcTableName;
	}

	/**
	 * Returns a new array on each call, so changes to the result do not reach this converter.
	 */
	public String[] getFieldNos()
	{
		return this.fieldNos.toArray(new String[0]);
	}

	public void setOrcTableName(String orcTableName)
	{
		this.orcTableName = orcTableName;
	}

	/**
	 * Because the list is cleared first, it ends up holding exactly the given elements in order. A
	 * null array makes Collections.addAll throw after the clear, which leaves the list empty.
	 */
	public void setFieldNos(String[] fieldNos)
	{
		this.fieldNos.clear();
		Collections.addAll(this.fieldNos, fieldNos);
	}

	/**
	 * Copies both fields from the data object onto the given converter. The state of the instance
	 * this is called on is not used.
	 */
	public void dataToConverter(TableDetails dataObject, TableDetailsConverter converterObject) throws InvalidNestLevelException
	{
		converterObject.setOrcTableName(dataObject.getOrcTableName());
		converterObject.setFieldNos(dataObject.getFieldNos());
	}

	public void dataFromConverter(TableDetailsConverter converterObject, TableDetails dataObject) throws InvalidNestLevelException
	{
		dataObject.setOrcTableName(converterObject.getOrcTableName());
		dataObject.setFieldNos(converterObject.getFieldNos());
	}

	/**
	 * Appends one new converter per data object, in the same order. Elements already in
	 * converterObjectList are kept, so the list grows by dataObjectList.size().
	 */
	public void dataListToConverterList(List<TableDetails> dataObjectList, List<TableDetailsConverter> converterObjectList) throws InvalidNestLevelException
	{
		for (int i = 0; i < dataObjectList.size(); i++)
		{
			TableDetailsConverter converterObject = new TableDetailsConverter();
			dataToConverter(dataObjectList.get(i), converterObject);
			converterObjectList.add(converterObject);
		}
	}

	public void dataListFromConverterList(List<TableDetailsConverter> converterObjectList, List<TableDetails> dataObjectList) throws InvalidNestLevelException
	{
		for (int i = 0; i < converterObjectList.size(); i++)
		{
			TableDetails dataObject = new TableDetails();
			dataFromConverter(converterObjectList.get(i), dataObject);
			dataObjectList.add(dataObject);
		}
	}

	/**
	 * The target array must be at least as long as the source. A shorter one throws
	 * ArrayIndexOutOfBoundsException partway through, after the earlier slots have already been
	 * filled.
	 */
	public void dataArrayToConverterArray(TableDetails[] dataObjectArray, TableDetailsConverter[] converterObjectArray) throws InvalidNestLevelException
	{
		for (int i = 0; i < dataObjectArray.length; i++)
		{
			TableDetailsConverter converterObject = new TableDetailsConverter();
			dataToConverter(dataObjectArray[i], converterObject);
			converterObjectArray[i] = converterObject;
		}
	}

	/**
	 * Callers size converterObjectArray from the source's attribute or value count.
	 * dataObjectArray therefore needs at least that many slots.
	 */
	public void dataArrayFromConverterArray(TableDetailsConverter[] converterObjectArray, TableDetails[] dataObjectArray) throws InvalidNestLevelException
	{
		for (int i = 0; i < converterObjectArray.length; i++)
		{
			TableDetails dataObject = new TableDetails();
			dataFromConverter(converterObjectArray[i], dataObject);
			dataObjectArray[i] = dataObject;
		}
	}

	/**
	 * Fills this converter from positions 1 and 2. getStringList receives the live fieldNos list,
	 * and setFieldNos then refills that list from an array copy of its own contents.
	 */
	public void fromJVar(jVar jVar) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		this.setOrcTableName(jVarUtils.getString(jVar,
															ORCTABLENAME_INDEX));
		jVarUtils.getStringList(jVar,
								FIELDNOS_INDEX,
								this.fieldNos);
		this.setFieldNos(this.fieldNos.toArray(new String[0]));

	}

	/**
	 * Fills the caller's data object, not this converter. this.fieldNos is cleared, filled and
	 * copied out, so every call replaces this converter's own field numbers with the ones it has
	 * just read.
	 */
	public void fromJVar(TableDetails dataObject,
							jVar jVar) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		dataObject.setOrcTableName(jVarUtils.getString(jVar,
																ORCTABLENAME_INDEX));
		this.fieldNos.clear();
		jVarUtils.getStringList(jVar,
								FIELDNOS_INDEX,
								this.fieldNos);
		dataObject.setFieldNos(this.fieldNos.toArray(new String[0]));

	}

	/**
	 * Works like the two-argument form, but fieldNum is passed ahead of the position so that both
	 * positions are read one nesting level below the top.
	 */
	public void fromJVar(TableDetails dataObject,
							jVar jVar,
							int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		dataObject.setOrcTableName(jVarUtils.getString(jVar,
																fieldNum,
																ORCTABLENAME_INDEX));
		this.fieldNos.clear();
		jVarUtils.getStringList(jVar,
								fieldNum,
								FIELDNOS_INDEX,
								this.fieldNos);
		dataObject.setFieldNos(this.fieldNos.toArray(new String[0]));

	}

	/**
	 * The name is stored in dataObject before the exception is thrown. A caller that catches
	 * InvalidNestLevelException is left with a new name and unchanged field numbers.
	 */
	public void fromJVar(TableDetails dataObject,
							jVar jVar,
							int fieldNum,
							int subfieldNum) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		dataObject.setOrcTableName(jVarUtils.getString(jVar,
																fieldNum,
																subfieldNum,
																ORCTABLENAME_INDEX));

		illegalNestLevel("fieldNos of type List<String> can not be converted from single sub-value");
	}

	/**
	 * Reads the whole jVar as a list of records into temporary converters. Each one is then copied
	 * into a new TableDetails and appended to dataObjectList, which keeps its existing elements.
	 */
	public void fromJVar(List<TableDetails> dataObjectList,
							jVar jVar) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		List<TableDetailsConverter> converterObjectList = new ArrayList<TableDetailsConverter>();
		// The fresh converter is passed as a prototype of the element type rather than as a record
		// to fill.
		jVarUtils.getJVarObjectList(jVar,
									converterObjectList,
									(new TableDetailsConverter()));
		dataListFromConverterList(converterObjectList, dataObjectList);
	}

	public void fromJVar(List<TableDetails> dataObjectList,
							jVar jVar,
							int fieldNum) throws InvalidNestLevelException
{
		JVarUtils jVarUtils = new JVarUtils();
		List<TableDetailsConverter> converterObjectList = new ArrayList<TableDetailsConverter>();
		jVarUtils.getJVarObjectList(jVar,
									fieldNum,
									converterObjectList,
									(new TableDetailsConverter()));
		dataListFromConverterList(converterObjectList, dataObjectList);
	}

	public void fromJVar(TableDetails[] dataObjectArray,
							jVar jVar) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// Sized first from the attribute count, so the utils fill a fixed-length array. For
		// example, a jVar with 3 attributes gives 3 converters, which are copied into
		// dataObjectArray[0] through [2].
		TableDetailsConverter[] converterObjectArray = new TableDetailsConverter[jVarUtils.getNumberOfAttributes(jVar)];
		jVarUtils.getJVarObjectArray(jVar,
										converterObjectArray,
										(new TableDetailsConverter()));
		dataArrayFromConverterArray(converterObjectArray, dataObjectArray);
	}

	public void fromJVar(TableDetails[] dataObjectArray,
							jVar jVar,
							int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// Here the length comes from the number of values under fieldNum, so the records are read
		// one level down instead of one per attribute.
		TableDetailsConverter[] converterObjectArray = new TableDetailsConverter[jVarUtils.getNumberOfValues(jVar,
																												fieldNum)];
		jVarUtils.getJVarObjectArray(jVar,
										fieldNum,
										converterObjectArray,
										(new TableDetailsConverter()));
		dataArrayFromConverterArray(converterObjectArray, dataObjectArray);
	}

	/**
	 * Writes position 1 and then position 2 into a new jVar. An empty field list is still passed
	 * to setValue for position 2.
	 */
	public jVar toJVar() throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVar = jVarFactory.get();
		jVarUtils.setValue(jVar,
							ORCTABLENAME_INDEX,
							this.orcTableName);
		jVarUtils.setValue(jVar,
							FIELDNOS_INDEX,
							this.fieldNos);
		return jVar;
	}

	/**
	 * Builds the jVar from the data object alone, without touching this converter. The field
	 * number array is wrapped as a list, the same shape this.fieldNos has in the no-argument form.
	 */
	public jVar toJVar(TableDetails dataObject) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVar = jVarFactory.get();
		jVarUtils.setValue(jVar,
							ORCTABLENAME_INDEX,
							dataObject.getOrcTableName());
		jVarUtils.setValue(jVar,
							FIELDNOS_INDEX,
							Arrays.asList(dataObject.getFieldNos()));
		return jVar;
	}

	/**
	 * Element i is copied into a temporary converter and stored as record i + 1, because positions
	 * are 1-based. A list of two fills records 1 and 2, and an empty list returns a new, empty
	 * jVar.
	 */
	public jVar toJVar(List<TableDetails> dataObjectList) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVar = jVarFactory.get();
		for (int i = 0; i < dataObjectList.size(); i++)
		{
			TableDetailsConverter converterObject = new TableDetailsConverter();
			dataToConverter(dataObjectList.get(i), converterObject);
			jVarUtils.setValue(jVar,
								(i + 1),
								converterObject);
		}
		return jVar;
	}

	/**
	 * Array counterpart of the list writer above, with the same i + 1 numbering.
	 */
	public jVar toJVar(TableDetails[] dataObjectArray) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVar = jVarFactory.get();
		for (int i = 0; i < dataObjectArray.length; i++)
		{
			TableDetailsConverter converterObject = new TableDetailsConverter();
			dataToConverter(dataObjectArray[i], converterObject);
			jVarUtils.setValue(jVar,
								(i + 1),
								converterObject);
		}
		return jVar;
	}

	/**
	 * Serves the prototype role: a null input gives an empty converter (blank name, no field
	 * numbers) instead of an exception.
	 */
	public JVarObject get(jVar jVar) throws InvalidNestLevelException
	{
		if (jVar == null)
		{
			return new TableDetailsConverter();
		}

		return new TableDetailsConverter(jVar);
	}

	/**
	 * Mirrors fromJVar for jVarClient. It uses the shared JVarClientUtils instance rather than
	 * creating a utils object on each call.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
	{
		this.setOrcTableName(JVarClientUtils.getInstance().getString(jv,
																				ORCTABLENAME_INDEX));
		JVarClientUtils.getInstance().getStringList(jv,
													FIELDNOS_INDEX,
													this.fieldNos);
		this.setFieldNos(this.fieldNos.toArray(new String[0]));

	}

	/**
	 * Like the jVar version, this borrows this.fieldNos as scratch, so the converter's own field
	 * numbers are overwritten.
	 */
	public void fromJVarClient(TableDetails dataObject,
								jVarClient jv) throws InvalidNestLevelException
	{
		dataObject.setOrcTableName(JVarClientUtils.getInstance().getString(jv,
																					ORCTABLENAME_INDEX));
		this.fieldNos.clear();
		JVarClientUtils.getInstance().getStringList(jv,
													FIELDNOS_INDEX,
													this.fieldNos);
		dataObject.setFieldNos(this.fieldNos.toArray(new String[0]));

	}

	public void fromJVarClient(TableDetails dataObject,
								jVarClient jv,
								int fieldNum) throws InvalidNestLevelException
	{
		dataObject.setOrcTableName(JVarClientUtils.getInstance().getString(jv,
																					fieldNum,
																					ORCTABLENAME_INDEX));
		this.fieldNos.clear();
		JVarClientUtils.getInstance().getStringList(jv,
													fieldNum,
													FIELDNOS_INDEX,
													this.fieldNos);
		dataObject.setFieldNos(this.fieldNos.toArray(new String[0]));

	}

	/**
	 * Writes only the name before throwing, which leaves dataObject partly updated, the same as
	 * the jVar sub-field form.
	 */
	public void fromJVarClient(TableDetails dataObject,
								jVarClient jv,
								int fieldNum,
								int subfieldNum) throws InvalidNestLevelException
	{
		dataObject.setOrcTableName(JVarClientUtils.getInstance().getString(jv,
																					fieldNum,
																					subfieldNum,
																					ORCTABLENAME_INDEX));

		illegalNestLevel("fieldNos of type List<String> can not be converted from single sub-value");
	}

	public void fromJVarClient(List<TableDetails> dataObjectList,
								jVarClient jv) throws InvalidNestLevelException
	{
		List<TableDetailsConverter> converterObjectList = new ArrayList<TableDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv,
														converterObjectList,
														(new TableDetailsConverter()));
		dataListFromConverterList(converterObjectList, dataObjectList);
	}

	public void fromJVarClient(List<TableDetails> dataObjectList,
								jVarClient jv,
								int fieldNum) throws InvalidNestLevelException
	{
		List<TableDetailsConverter> converterObjectList = new ArrayList<TableDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv,
														fieldNum,
														converterObjectList,
														(new TableDetailsConverter()));
		dataListFromConverterList(converterObjectList, dataObjectList);
	}

	public void fromJVarClient(TableDetails[] dataObjectArray,
								jVarClient jv) throws InvalidNestLevelException
	{
		// The array length is the attribute count of jv, so dataObjectArray must have at least
		// that many slots.
		TableDetailsConverter[] converterObjectArray = new TableDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv,
															converterObjectArray,
															(new TableDetailsConverter()));
		dataArrayFromConverterArray(converterObjectArray, dataObjectArray);
	}

	public void fromJVarClient(TableDetails[] dataObjectArray,
								jVarClient jv,
								int fieldNum) throws InvalidNestLevelException
	{
		// Sized by the number of values in fieldNum, one record per value.
		TableDetailsConverter[] converterObjectArray = new TableDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,
																																fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv,
															fieldNum,
															converterObjectArray,
															(new TableDetailsConverter()));
		dataArrayFromConverterArray(converterObjectArray, dataObjectArray);
	}

	/**
	 * Same two writes as toJVar, into a jVarClient taken from jVarClientFactory.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException
	{

		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv,
												ORCTABLENAME_INDEX,
												this.orcTableName);
		JVarClientUtils.getInstance().setValue(jv,
												FIELDNOS_INDEX,
												this.fieldNos);
		return jv;
	}

	public jVarClient toJVarClient(TableDetails dataObject) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv,
												ORCTABLENAME_INDEX,
												dataObject.getOrcTableName());
		JVarClientUtils.getInstance().setValue(jv,
												FIELDNOS_INDEX,
												Arrays.asList(dataObject.getFieldNos()));
		return jv;
	}

	/**
	 * Record numbering starts at 1, so list element i becomes record i + 1.
	 */
	public jVarClient toJVarClient(List<TableDetails> dataObjectList) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < dataObjectList.size(); i++)
		{
			TableDetailsConverter converterObject = new TableDetailsConverter();
			dataToConverter(dataObjectList.get(i), converterObject);
			JVarClientUtils.getInstance().setValue(jv,
													(i + 1),
													converterObject);
		}
		return jv;
	}

	public jVarClient toJVarClient(TableDetails[] dataObjectArray) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < dataObjectArray.length; i++)
		{
			TableDetailsConverter converterObject = new TableDetailsConverter();
			dataToConverter(dataObjectArray[i], converterObject);
			JVarClientUtils.getInstance().setValue(jv,
													(i + 1),
													converterObject);
		}
		return jv;
	}

	/**
	 * A null jv gives an empty converter, matching the jVar and JDynArray get methods.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
	{
		if (jv == null)
		{
			return new TableDetailsConverter();
		}

		return new TableDetailsConverter(jv);
	}

	/**
	 * Mirrors fromJVar for JDynArray through the shared JDynUtils instance.
	 */
	public void fromJDyn(JDynArray jDyn) throws InvalidNestLevelException
	{
		this.setOrcTableName(JDynUtils.getInstance().getString(jDyn,
																ORCTABLENAME_INDEX));
		JDynUtils.getInstance().getStringList(jDyn,
												FIELDNOS_INDEX,
												this.fieldNos);
		this.setFieldNos(this.fieldNos.toArray(new String[0]));

	}

	/**
	 * Uses this.fieldNos as a scratch buffer, like the other readers that fill a data object.
	 */
	public void fromJDyn(TableDetails dataObject,
							JDynArray jDyn) throws InvalidNestLevelException
	{
		dataObject.setOrcTableName(JDynUtils.getInstance().getString(jDyn,
																		ORCTABLENAME_INDEX));
		this.fieldNos.clear();
		JDynUtils.getInstance().getStringList(jDyn,
												FIELDNOS_INDEX,
												this.fieldNos);
		dataObject.setFieldNos(this.fieldNos.toArray(new String[0]));

	}

	public void fromJDyn(TableDetails dataObject,
							JDynArray jDyn,
							int fieldNum) throws InvalidNestLevelException
	{
		dataObject.setOrcTableName(JDynUtils.getInstance().getString(jDyn,
																		fieldNum,
																		ORCTABLENAME_INDEX));
		this.fieldNos.clear();
		JDynUtils.getInstance().getStringList(jDyn,
												fieldNum,
												FIELDNOS_INDEX,
												this.fieldNos);
		dataObject.setFieldNos(this.fieldNos.toArray(new String[0]));

	}

	/**
	 * valueNum takes the place subfieldNum has in the other forms. Only the name can be read at
	 * this depth, and it is stored before the exception is thrown.
	 */
	public void fromJDyn(TableDetails dataObject,
							JDynArray jDyn,
							int fieldNum,
							int valueNum) throws InvalidNestLevelException
	{
		dataObject.setOrcTableName(JDynUtils.getInstance().getString(jDyn,
																		fieldNum,
																		valueNum,
																		ORCTABLENAME_INDEX));

		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Reads every record in jDyn into temporary converters, then appends them as new TableDetails
	 * to dataObjectList.
	 */
	public void fromJDyn(List<TableDetails> dataObjectList,
							JDynArray jDyn) throws InvalidNestLevelException
	{
		List<TableDetailsConverter> converterObjectList = new ArrayList<TableDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDyn,
													converterObjectList,
													(new TableDetailsConverter()));
		dataListFromConverterList(converterObjectList, dataObjectList);
	}

	public void fromJDyn(List<TableDetails> dataObjectList,
							JDynArray jDyn,
							int fieldNum) throws InvalidNestLevelException
	{
		List<TableDetailsConverter> converterObjectList = new ArrayList<TableDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDyn,
													fieldNum,
													converterObjectList,
													(new TableDetailsConverter()));
		dataListFromConverterList(converterObjectList, dataObjectList);
	}

	/**
	 * Unlike the jVar and jVarClient readers, the JDynArray side also offers a list reader at the
	 * value level, passing both fieldNum and valueNum to getJDynObjectList.
	 */
	public void fromJDyn(List<TableDetails> dataObjectList,
							JDynArray jDyn,
							int fieldNum,
							int valueNum) throws InvalidNestLevelException
	{
		List<TableDetailsConverter> converterObjectList = new ArrayList<TableDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDyn,
													fieldNum,
													valueNum,
													converterObjectList,
													(new TableDetailsConverter()));
		dataListFromConverterList(converterObjectList, dataObjectList);
	}

	public void fromJDyn(TableDetails[] dataObjectArray,
							JDynArray jDyn) throws InvalidNestLevelException
	{
		// The length comes from the JDynArray itself rather than from a utils helper, unlike the
		// jVar and jVarClient array readers.
		TableDetailsConverter[] converterObjectArray = new TableDetailsConverter[jDyn.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jDyn,
													converterObjectArray,
													(new TableDetailsConverter()));
		dataArrayFromConverterArray(converterObjectArray, dataObjectArray);
	}

	public void fromJDyn(TableDetails[] dataObjectArray,
							JDynArray jDyn,
							int fieldNum) throws InvalidNestLevelException
	{
		// One slot for each value under fieldNum.
		TableDetailsConverter[] converterObjectArray = new TableDetailsConverter[jDyn.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jDyn,
													fieldNum,
													converterObjectArray,
													(new TableDetailsConverter()));
		dataArrayFromConverterArray(converterObjectArray, dataObjectArray);
	}

	public void fromJDyn(TableDetails[] dataObjectArray,
							JDynArray jDyn,
							int fieldNum,
							int valueNum) throws InvalidNestLevelException
	{

		// Sub-value numbers start at 1, so sub-value i maps to array index i - 1.
		for (int i = 1; i <= jDyn.getNumberOfSubValues(fieldNum, valueNum); i++)
		{
			TableDetails dataObject = new TableDetails();
			fromJDyn(dataObject, jDyn, fieldNum, valueNum);
			dataObjectArray[i - 1] = dataObject;
		}
	}

	/**
	 * Writes this converter's own name and field numbers to positions 1 and 2 of a new JDynArray.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException
	{
		JDynArray jDyn = new JDynArray();
		JDynUtils.getInstance().setValue(jDyn,
											ORCTABLENAME_INDEX,
											this.orcTableName);
		JDynUtils.getInstance().setValue(jDyn,
											FIELDNOS_INDEX,
											this.fieldNos);
		return jDyn;
	}

	/**
	 * Unlike the jVar and jVarClient writers, this passes the name through getStringValue before
	 * storing it.
	 */
	public JDynArray toJDyn(TableDetails dataObject) throws InvalidNestLevelException
	{
		JDynArray jDyn = new JDynArray();
		JDynUtils.getInstance().setValue(jDyn,
											ORCTABLENAME_INDEX,
											JDynUtils.getInstance().getStringValue(dataObject.getOrcTableName()));
		JDynUtils.getInstance().setValue(jDyn,
											FIELDNOS_INDEX,
											Arrays.asList(dataObject.getFieldNos()));
		return jDyn;
	}

	/**
	 * Writes into a JDynArray the caller supplies, with fieldNum set ahead of each position so
	 * that the record sits one level down.
	 */
	public void toJDyn(TableDetails dataObject,
						JDynArray jDyn,
						int fieldNum) throws InvalidNestLevelException
	{
		JDynUtils.getInstance().setValue(jDyn,
											fieldNum,
											ORCTABLENAME_INDEX,
											JDynUtils.getInstance().getStringValue(dataObject.getOrcTableName()));
		JDynUtils.getInstance().setValue(jDyn,
											fieldNum,
											FIELDNOS_INDEX,
											Arrays.asList(dataObject.getFieldNos()));
	}

	/**
	 * The name is written into the caller's jDyn before the exception, so that array is already
	 * changed when InvalidNestLevelException reaches the caller.
	 */
	public void toJDyn(TableDetails dataObject,
						JDynArray jDyn,
						int fieldNum,
						int valueNum) throws InvalidNestLevelException
	{
		JDynUtils.getInstance().setValue(jDyn,
											fieldNum,
											valueNum,
											ORCTABLENAME_INDEX,
											JDynUtils.getInstance().getStringValue(dataObject.getOrcTableName()));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Converts the list to converters first, because setJDynObjectList takes converter objects,
	 * not TableDetails.
	 */
	public JDynArray toJDyn(List<TableDetails> dataObjectList) throws InvalidNestLevelException
	{
		JDynArray jDyn = new JDynArray();
		List<TableDetailsConverter> converterObjectList = new ArrayList<TableDetailsConverter>();
		dataListToConverterList(dataObjectList, converterObjectList);
		JDynUtils.getInstance().setJDynObjectList(jDyn,
													converterObjectList);
		return jDyn;
	}

	/**
	 * Like the form above, but the records go under fieldNum of an existing array.
	 */
	public void toJDyn(List<TableDetails> dataObjectList,
						JDynArray jDyn,
						int fieldNum) throws InvalidNestLevelException
	{
		List<TableDetailsConverter> converterObjectList = new ArrayList<TableDetailsConverter>();
		dataListToConverterList(dataObjectList, converterObjectList);
		JDynUtils.getInstance().setJDynObjectList(jDyn,
													fieldNum,
													converterObjectList);
	}

	/**
	 * A list of records cannot sit inside a single value, so any non-empty list throws. An empty
	 * list instead inserts an empty string at (fieldNum, valueNum, 1), and nothing is thrown.
	 */
	public void toJDyn(List<TableDetails> dataObjectList,
						JDynArray jDyn,
						int fieldNum,
						int valueNum) throws InvalidNestLevelException
	{
		if (dataObjectList.size() > 0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			jDyn.insert("",
						fieldNum,
						valueNum,
						1);
		}
	}

	/**
	 * Element i is written under field i + 1 through the three-argument toJDyn. For example, three
	 * elements fill fields 1 to 3, each holding the name at position 1 and the field numbers at
	 * position 2.
	 */
	public JDynArray toJDyn(TableDetails[] dataObjectArray) throws InvalidNestLevelException
	{
		JDynArray jDyn = new JDynArray();
		for (int i = 0; i < dataObjectArray.length; i++)
		{
			toJDyn(dataObjectArray[i], jDyn, i + 1);
		}
		return jDyn;
	}

	/**
	 * Element i targets value i + 1 of fieldNum through the list form.
	 */
	public void toJDyn(TableDetails[] dataObjectArray,
						JDynArray jDyn,
						int fieldNum) throws InvalidNestLevelException
	{
		toJDyn(Arrays.asList(dataObjectArray), jDyn, fieldNum);
	}

	/**
	 * Follows the same rule as the list form: any element throws, and an empty array inserts an
	 * empty string at (fieldNum, valueNum, 1).
	 */
	public void toJDyn(TableDetails[] dataObjectArray,
						JDynArray jDyn,
						int fieldNum,
						int valueNum) throws InvalidNestLevelException
	{
		if (dataObjectArray.length > 0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			jDyn.insert("",
						fieldNum,
						valueNum,
						1);
		}
	}

	/**
	 * Always throws, so any call to it ends the calling method. Writes already made before the
	 * call are kept.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * A null jDyn gives an empty converter. Otherwise the new converter is filled through the
	 * JDynArray constructor.
	 */
	public JDynObject get(JDynArray jDyn) throws InvalidNestLevelException
	{
		if (jDyn == null)
		{
			return new TableDetailsConverter();
		}

		return new TableDetailsConverter(jDyn);
	}
}
