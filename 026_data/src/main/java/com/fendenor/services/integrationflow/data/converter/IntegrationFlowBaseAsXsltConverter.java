/*
 * Converts an IntegrationFlowBaseAsXslt record, which holds two strings (event XSLT and flow
 * XSLT), to and from three dynamic-array forms: jVar, jVarClient and JDynArray. In every form the
 * event string sits at position 1 and the flow string at position 2, either at top level or nested
 * under a given field, or under a field and value. For list and array reads, the utility classes
 * fill a temporary collection of converter instances, and dataListFromConverterList or
 * dataArrayFromConverterArray then copy those into the caller's records. For writes, each record
 * goes through a temporary converter, or is placed directly with element i at position i+1. The
 * converter also holds its own two strings, which the no-argument toX methods write and the
 * single-argument fromX methods fill. The field-and-value JDynArray write overloads reject any
 * non-empty list or array with InvalidNestLevelException.
 */
package com.fendenor.services.integrationflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationflow.data.IntegrationFlowBaseAsXslt;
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
 * Implements all three conversion interfaces, so one class handles jVar, jVarClient and JDynArray,
 * and each interface has its own get method that returns a new converter.
 */
public class IntegrationFlowBaseAsXsltConverter implements JVarObject, JVarClientObject, JDynObject
{
	/**
	 * Positions are 1-based: the event XSLT is always read from and written to position 1 and the
	 * flow XSLT to position 2, at whatever nesting level is chosen, so changing either value
	 * changes the layout for every reader and writer in this class at once.
	 */
	final int EVENTXSLT_INDEX = 1;
	final int FLOWXSLT_INDEX = 2;

	/**
	 * This converter's own state. It is written by the no-argument toJVar, toJVarClient and toJDyn
	 * and filled by the single-argument fromJVar, fromJVarClient and fromJDyn. Overloads that take
	 * an IntegrationFlowBaseAsXslt to fill or write work on that record instead.
	 */
	private String eventXslt;
	private String flowXslt;

	public IntegrationFlowBaseAsXsltConverter()
	{
		init();
	}

	/**
	 * Sets both strings to "" so that a converter made by the no-argument constructor, or by get
	 * with a null argument, holds empty strings rather than null.
	 */
	private void init()
	{
		eventXslt = "";
		flowXslt = "";
	}

	/**
	 * init runs first, then both strings are overwritten from positions 1 and 2 of jv; the
	 * jVarClient and JDynArray constructors follow the same order.
	 */
	public IntegrationFlowBaseAsXsltConverter(jVar jv) throws InvalidNestLevelException
	{
		init();
		fromJVar(jv);
	}

	public IntegrationFlowBaseAsXsltConverter(jVarClient jv) throws InvalidNestLevelException
	{
		init();
		fromJVarClient(jv);
	}

	public IntegrationFlowBaseAsXsltConverter(JDynArray jd)
			throws InvalidNestLevelException
	{
		init();
		fromJDyn(jd);
	}

	public String getEventXslt()
	{
		return eventXslt;
	}

	public String getFlowXslt()
	{
		return this.flowXslt;
	}

	public void setEventXslt(String newEventXslt)
	{
		eventXslt = newEventXslt;
	}

	public void setFlowXslt(String newFlowXslt)
	{
		flowXslt = newFlowXslt;
	}

	/**
	 * Copies the two string references from source to target. This instance is never read, so any
	 * converter can make the call. A null source or target throws NullPointerException.
	 */
	public void dataToConverter(IntegrationFlowBaseAsXslt source,
			IntegrationFlowBaseAsXsltConverter target)
			throws InvalidNestLevelException
	{
		target.setEventXslt(source.getEventXslt());
		target.setFlowXslt(source.getFlowXslt());
	}

	public void dataFromConverter(IntegrationFlowBaseAsXsltConverter source,
			IntegrationFlowBaseAsXslt target)
			throws InvalidNestLevelException
	{
		target.setEventXslt(source.getEventXslt());
		target.setFlowXslt(source.getFlowXslt());
	}

	/**
	 * Appends one new converter per source element to targetList, in order. Entries already in
	 * targetList are kept, and an empty source adds nothing. Example: 2 source records added to a
	 * target already holding 1 converter leave 3 entries.
	 */
	public void dataListToConverterList(
			List<IntegrationFlowBaseAsXslt> sourceList,
			List<IntegrationFlowBaseAsXsltConverter> targetList)
			throws InvalidNestLevelException
	{
		for (int i = 0; i < sourceList.size(); i++)
		{
			IntegrationFlowBaseAsXsltConverter integrationFlowBaseAsXsltConverter = new IntegrationFlowBaseAsXsltConverter();
			dataToConverter(sourceList.get(i), integrationFlowBaseAsXsltConverter);
			targetList.add(integrationFlowBaseAsXsltConverter);
		}
	}

	/**
	 * The reverse of dataListToConverterList, building fresh IntegrationFlowBaseAsXslt records.
	 * The list read overloads use it to move the converters filled by the utility classes into the
	 * caller's list, appending after any entries already there.
	 */
	public void dataListFromConverterList(
			List<IntegrationFlowBaseAsXsltConverter> sourceList,
			List<IntegrationFlowBaseAsXslt> targetList)
			throws InvalidNestLevelException
	{
		for (int i = 0; i < sourceList.size(); i++)
		{
			IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt = new IntegrationFlowBaseAsXslt();
			dataFromConverter(sourceList.get(i), integrationFlowBaseAsXslt);
			targetList.add(integrationFlowBaseAsXslt);
		}
	}

	/**
	 * Writes into the caller's existing array by index, so targetArray must be at least as long as
	 * sourceArray or the assignment throws ArrayIndexOutOfBoundsException. Slots past
	 * sourceArray.length are left unchanged.
	 */
	public void dataArrayToConverterArray(IntegrationFlowBaseAsXslt[] sourceArray,
			IntegrationFlowBaseAsXsltConverter[] targetArray)
			throws InvalidNestLevelException
	{
		for (int i = 0; i < sourceArray.length; i++)
		{
			IntegrationFlowBaseAsXsltConverter integrationFlowBaseAsXsltConverter = new IntegrationFlowBaseAsXsltConverter();
			dataToConverter(sourceArray[i], integrationFlowBaseAsXsltConverter);
			targetArray[i] = integrationFlowBaseAsXsltConverter;
		}
	}

	/**
	 * The same index rule in reverse. The array read overloads size the source from the data, so
	 * the caller's target must have room for that many records. Example: if jv holds 3 attributes,
	 * the target needs at least 3 slots.
	 */
	public void dataArrayFromConverterArray(IntegrationFlowBaseAsXsltConverter[] sourceArray,
			IntegrationFlowBaseAsXslt[] targetArray)
			throws InvalidNestLevelException
	{
		for (int i = 0; i < sourceArray.length; i++)
		{
			IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt = new IntegrationFlowBaseAsXslt();
			dataFromConverter(sourceArray[i], integrationFlowBaseAsXslt);
			targetArray[i] = integrationFlowBaseAsXslt;
		}
	}

	/**
	 * Fills this converter's own fields from top-level positions 1 and 2 of jv.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException
	{
		final JVarUtils utils = new JVarUtils();
		setEventXslt(utils.getString(jv, EVENTXSLT_INDEX));
		setFlowXslt(utils.getString(jv, FLOWXSLT_INDEX));
	}

	public void fromJVar(IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt, jVar jv)
			throws InvalidNestLevelException
	{
		final JVarUtils utils = new JVarUtils();
		integrationFlowBaseAsXslt.setEventXslt(utils.getString(jv, EVENTXSLT_INDEX));
		integrationFlowBaseAsXslt.setFlowXslt(utils.getString(jv, FLOWXSLT_INDEX));

	}

	/**
	 * Reads a record nested under field fieldNum: the event XSLT comes from fieldNum,1 and the
	 * flow XSLT from fieldNum,2. Example: fieldNum 4 reads 4.1 and 4.2.
	 */
	public void fromJVar(IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt, jVar jv, int fieldNum)
			throws InvalidNestLevelException
	{
		final JVarUtils utils = new JVarUtils();
		integrationFlowBaseAsXslt.setEventXslt(utils.getString(jv, fieldNum, EVENTXSLT_INDEX));
		integrationFlowBaseAsXslt.setFlowXslt(utils.getString(jv, fieldNum, FLOWXSLT_INDEX));
	}

	/**
	 * One level deeper: reads positions fieldNum,mvNum,1 and fieldNum,mvNum,2. The given record is
	 * filled in place, not returned.
	 */
	public void fromJVar(IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt, jVar jv,
			int fieldNum, int mvNum)
			throws InvalidNestLevelException
	{
		final JVarUtils utils = new JVarUtils();
		integrationFlowBaseAsXslt.setEventXslt(utils.getString(jv, fieldNum, mvNum, EVENTXSLT_INDEX));
		integrationFlowBaseAsXslt.setFlowXslt(utils.getString(jv, fieldNum, mvNum, FLOWXSLT_INDEX));

	}

	/**
	 * Lets JVarUtils fill a temporary converter list from jv, passing a blank converter with it,
	 * then appends the converted records to the caller's list.
	 */
	public void fromJVar(List<IntegrationFlowBaseAsXslt> integrationFlowBaseAsXsltList, jVar jv)
			throws InvalidNestLevelException
	{
		final JVarUtils utils = new JVarUtils();
		List<IntegrationFlowBaseAsXsltConverter> integrationFlowBaseAsXsltConverterList = new ArrayList<IntegrationFlowBaseAsXsltConverter>();
		utils.getJVarObjectList(jv, integrationFlowBaseAsXsltConverterList, new IntegrationFlowBaseAsXsltConverter());
		dataListFromConverterList(integrationFlowBaseAsXsltConverterList, integrationFlowBaseAsXsltList);
	}

	public void fromJVar(List<IntegrationFlowBaseAsXslt> integrationFlowBaseAsXsltList, jVar jv,
			int fieldNum)
			throws InvalidNestLevelException
	{
		final JVarUtils utils = new JVarUtils();
		List<IntegrationFlowBaseAsXsltConverter> integrationFlowBaseAsXsltConverterList = new ArrayList<IntegrationFlowBaseAsXsltConverter>();
		utils.getJVarObjectList(jv, fieldNum, integrationFlowBaseAsXsltConverterList, new IntegrationFlowBaseAsXsltConverter());
		dataListFromConverterList(integrationFlowBaseAsXsltConverterList, integrationFlowBaseAsXsltList);
	}

	/**
	 * The temporary array gets one slot per top-level attribute of jv, and
	 * dataArrayFromConverterArray then copies every slot, so the caller's array must have at least
	 * that many slots.
	 */
	public void fromJVar(IntegrationFlowBaseAsXslt[] integrationFlowBaseAsXsltArray, jVar jv)
			throws InvalidNestLevelException
	{
		final JVarUtils utils = new JVarUtils();
		IntegrationFlowBaseAsXsltConverter[] integrationFlowBaseAsXsltConverterArray = new IntegrationFlowBaseAsXsltConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, integrationFlowBaseAsXsltConverterArray, new IntegrationFlowBaseAsXsltConverter());
		dataArrayFromConverterArray(integrationFlowBaseAsXsltConverterArray, integrationFlowBaseAsXsltArray);
	}

	/**
	 * Same as above, but the temporary array is sized by the number of values in field fieldNum.
	 * Example: if field 3 has 2 values, the caller's array needs at least 2 slots.
	 */
	public void fromJVar(IntegrationFlowBaseAsXslt[] integrationFlowBaseAsXsltArray, jVar jv,
			int fieldNum)
			throws InvalidNestLevelException
	{
		final JVarUtils utils = new JVarUtils();
		IntegrationFlowBaseAsXsltConverter[] integrationFlowBaseAsXsltConverterArray = new IntegrationFlowBaseAsXsltConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, integrationFlowBaseAsXsltConverterArray, new IntegrationFlowBaseAsXsltConverter());
		dataArrayFromConverterArray(integrationFlowBaseAsXsltConverterArray, integrationFlowBaseAsXsltArray);
	}

	/**
	 * Takes a jVar from jVarFactory and writes this converter's strings at positions 1 and 2.
	 */
	public jVar toJVar() throws InvalidNestLevelException
	{
		final JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, EVENTXSLT_INDEX, eventXslt);
		utils.setValue(jv, FLOWXSLT_INDEX, flowXslt);
		return jv;
	}

	public jVar toJVar(IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt)
			throws InvalidNestLevelException
	{
		final JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, EVENTXSLT_INDEX, integrationFlowBaseAsXslt.getEventXslt());
		utils.setValue(jv, FLOWXSLT_INDEX, integrationFlowBaseAsXslt.getFlowXslt());
		return jv;

	}

	/**
	 * Each record goes through a temporary converter, which is stored whole at position i+1
	 * because positions are 1-based. Example: a list of 3 records fills positions 1, 2 and 3, and
	 * an empty list returns the jVar with nothing set.
	 */
	public jVar toJVar(List<IntegrationFlowBaseAsXslt> integrationFlowBaseAsXsltList)
			throws InvalidNestLevelException
	{
		final JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < integrationFlowBaseAsXsltList.size(); i++)
		{
			IntegrationFlowBaseAsXsltConverter integrationFlowBaseAsXsltConverter = new IntegrationFlowBaseAsXsltConverter();
			dataToConverter(integrationFlowBaseAsXsltList.get(i), integrationFlowBaseAsXsltConverter);
			utils.setValue(jv, i + 1, integrationFlowBaseAsXsltConverter);
		}
		return jv;
	}

	/**
	 * Same layout as the list overload: array element 0 lands at position 1.
	 */
	public jVar toJVar(IntegrationFlowBaseAsXslt[] integrationFlowBaseAsXsltArray)
			throws InvalidNestLevelException
	{
		final JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		for (int i = 0; i < integrationFlowBaseAsXsltArray.length; i++)
		{
			IntegrationFlowBaseAsXsltConverter integrationFlowBaseAsXsltConverter = new IntegrationFlowBaseAsXsltConverter();
			dataToConverter(integrationFlowBaseAsXsltArray[i], integrationFlowBaseAsXsltConverter);
			utils.setValue(jv, i + 1, integrationFlowBaseAsXsltConverter);
		}
		return jv;
	}

	/**
	 * Returns a new converter filled from jv, or a blank one holding empty strings when jv is
	 * null. This instance is never returned or changed.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException
	{
		if (jv == null)
		{
			return new IntegrationFlowBaseAsXsltConverter();
		}

		return new IntegrationFlowBaseAsXsltConverter(jv);
	}

	/**
	 * The same reads as fromJVar, but through the shared JVarClientUtils instance instead of a new
	 * JVarUtils on each call.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
	{
		setEventXslt(JVarClientUtils.getInstance().getString(jv, EVENTXSLT_INDEX));
		setFlowXslt(JVarClientUtils.getInstance().getString(jv, FLOWXSLT_INDEX));
	}

	public void fromJVarClient(IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt, jVarClient jv)
			throws InvalidNestLevelException
	{
		integrationFlowBaseAsXslt.setEventXslt(JVarClientUtils.getInstance().getString(jv, EVENTXSLT_INDEX));
		integrationFlowBaseAsXslt.setFlowXslt(JVarClientUtils.getInstance().getString(jv, FLOWXSLT_INDEX));

	}

	/**
	 * Nested read from fieldNum,1 and fieldNum,2 of the client value, matching the jVar overload.
	 */
	public void fromJVarClient(IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt, jVarClient jv,
			int fieldNum)
			throws InvalidNestLevelException
	{
		integrationFlowBaseAsXslt.setEventXslt(JVarClientUtils.getInstance().getString(jv, fieldNum, EVENTXSLT_INDEX));
		integrationFlowBaseAsXslt.setFlowXslt(JVarClientUtils.getInstance().getString(jv, fieldNum, FLOWXSLT_INDEX));
	}

	public void fromJVarClient(IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt, jVarClient jv,
			int fieldNum, int mvNum)
			throws InvalidNestLevelException
	{
		integrationFlowBaseAsXslt.setEventXslt(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, EVENTXSLT_INDEX));
		integrationFlowBaseAsXslt.setFlowXslt(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FLOWXSLT_INDEX));

	}

	/**
	 * Uses a temporary converter list as the jVar overload does, and appends the results to the
	 * caller's list.
	 */
	public void fromJVarClient(List<IntegrationFlowBaseAsXslt> integrationFlowBaseAsXsltList,
			jVarClient jv)
			throws InvalidNestLevelException
	{
		List<IntegrationFlowBaseAsXsltConverter> integrationFlowBaseAsXsltConverterList = new ArrayList<IntegrationFlowBaseAsXsltConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, integrationFlowBaseAsXsltConverterList, new IntegrationFlowBaseAsXsltConverter());
		dataListFromConverterList(integrationFlowBaseAsXsltConverterList, integrationFlowBaseAsXsltList);
	}

	public void fromJVarClient(List<IntegrationFlowBaseAsXslt> integrationFlowBaseAsXsltList,
			jVarClient jv, int fieldNum)
			throws InvalidNestLevelException
	{
		List<IntegrationFlowBaseAsXsltConverter> integrationFlowBaseAsXsltConverterList = new ArrayList<IntegrationFlowBaseAsXsltConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, integrationFlowBaseAsXsltConverterList, new IntegrationFlowBaseAsXsltConverter());
		dataListFromConverterList(integrationFlowBaseAsXsltConverterList, integrationFlowBaseAsXsltList);
	}

	/**
	 * The temporary array is sized by the attribute count of jv, so the caller's array needs at
	 * least that many slots.
	 */
	public void fromJVarClient(IntegrationFlowBaseAsXslt[] integrationFlowBaseAsXsltArray,
			jVarClient jv)
			throws InvalidNestLevelException
	{
		IntegrationFlowBaseAsXsltConverter[] integrationFlowBaseAsXsltConverterArray = new IntegrationFlowBaseAsXsltConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, integrationFlowBaseAsXsltConverterArray, new IntegrationFlowBaseAsXsltConverter());
		dataArrayFromConverterArray(integrationFlowBaseAsXsltConverterArray, integrationFlowBaseAsXsltArray);
	}

	public void fromJVarClient(IntegrationFlowBaseAsXslt[] integrationFlowBaseAsXsltArray,
			jVarClient jv, int fieldNum)
			throws InvalidNestLevelException
	{
		IntegrationFlowBaseAsXsltConverter[] integrationFlowBaseAsXsltConverterArray = new IntegrationFlowBaseAsXsltConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, integrationFlowBaseAsXsltConverterArray, new IntegrationFlowBaseAsXsltConverter());
		dataArrayFromConverterArray(integrationFlowBaseAsXsltConverterArray, integrationFlowBaseAsXsltArray);
	}

	/**
	 * Mirrors toJVar and uses the same positions 1 and 2, so the two forms share one layout.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, EVENTXSLT_INDEX, eventXslt);
		JVarClientUtils.getInstance().setValue(jv, FLOWXSLT_INDEX, flowXslt);
		return jv;

	}

	public jVarClient toJVarClient(IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt)
			throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, EVENTXSLT_INDEX, integrationFlowBaseAsXslt.getEventXslt());
		JVarClientUtils.getInstance().setValue(jv, FLOWXSLT_INDEX, integrationFlowBaseAsXslt.getFlowXslt());
		return jv;

	}

	/**
	 * Element i goes to position i+1, as in toJVar.
	 */
	public jVarClient toJVarClient(List<IntegrationFlowBaseAsXslt> integrationFlowBaseAsXsltList)
			throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < integrationFlowBaseAsXsltList.size(); i++)
		{
			IntegrationFlowBaseAsXsltConverter integrationFlowBaseAsXsltConverter = new IntegrationFlowBaseAsXsltConverter();
			dataToConverter(integrationFlowBaseAsXsltList.get(i), integrationFlowBaseAsXsltConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, integrationFlowBaseAsXsltConverter);
		}
		return jv;
	}

	public jVarClient toJVarClient(IntegrationFlowBaseAsXslt[] integrationFlowBaseAsXsltArray)
			throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();

		for (int i = 0; i < integrationFlowBaseAsXsltArray.length; i++)
		{
			IntegrationFlowBaseAsXsltConverter integrationFlowBaseAsXsltConverter = new IntegrationFlowBaseAsXsltConverter();
			dataToConverter(integrationFlowBaseAsXsltArray[i], integrationFlowBaseAsXsltConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, integrationFlowBaseAsXsltConverter);
		}
		return jv;
	}

	/**
	 * Returns a blank converter when jv is null; otherwise a new converter read from jv.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
	{
		if (jv == null)
		{
			return new IntegrationFlowBaseAsXsltConverter();
		}

		return new IntegrationFlowBaseAsXsltConverter(jv);
	}

	/**
	 * Reads top-level positions 1 and 2 of the JDynArray into this converter's fields.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException
	{
		setEventXslt(JDynUtils.getInstance().getString(jd, EVENTXSLT_INDEX));
		setFlowXslt(JDynUtils.getInstance().getString(jd, FLOWXSLT_INDEX));
	}

	public void fromJDyn(IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt, JDynArray jd)
			throws InvalidNestLevelException
	{
		integrationFlowBaseAsXslt.setEventXslt(JDynUtils.getInstance().getString(jd, EVENTXSLT_INDEX));
		integrationFlowBaseAsXslt.setFlowXslt(JDynUtils.getInstance().getString(jd, FLOWXSLT_INDEX));

	}

	public void fromJDyn(IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt, JDynArray jd,
			int fieldNum)
			throws InvalidNestLevelException
	{
		integrationFlowBaseAsXslt.setEventXslt(JDynUtils.getInstance().getString(jd, fieldNum, EVENTXSLT_INDEX));
		integrationFlowBaseAsXslt.setFlowXslt(JDynUtils.getInstance().getString(jd, fieldNum, FLOWXSLT_INDEX));
	}

	/**
	 * Reads the record held in sub-values 1 and 2 of field fieldNum, value valueNum. The array
	 * overload below calls this to build its single element.
	 */
	public void fromJDyn(IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt, JDynArray jd,
			int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		integrationFlowBaseAsXslt.setEventXslt(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, EVENTXSLT_INDEX));
		integrationFlowBaseAsXslt.setFlowXslt(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FLOWXSLT_INDEX));

	}

	/**
	 * JDynUtils fills a temporary converter list, which is then appended to the caller's list.
	 */
	public void fromJDyn(List<IntegrationFlowBaseAsXslt> integrationFlowBaseAsXsltList, JDynArray jd)
			throws InvalidNestLevelException
	{
		List<IntegrationFlowBaseAsXsltConverter> integrationFlowBaseAsXsltConverterList = new ArrayList<IntegrationFlowBaseAsXsltConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, integrationFlowBaseAsXsltConverterList, new IntegrationFlowBaseAsXsltConverter());
		dataListFromConverterList(integrationFlowBaseAsXsltConverterList, integrationFlowBaseAsXsltList);
	}

	public void fromJDyn(List<IntegrationFlowBaseAsXslt> integrationFlowBaseAsXsltList, JDynArray jd,
			int fieldNum)
			throws InvalidNestLevelException
	{
		List<IntegrationFlowBaseAsXsltConverter> integrationFlowBaseAsXsltConverterList = new ArrayList<IntegrationFlowBaseAsXsltConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, integrationFlowBaseAsXsltConverterList, new IntegrationFlowBaseAsXsltConverter());
		dataListFromConverterList(integrationFlowBaseAsXsltConverterList, integrationFlowBaseAsXsltList);
	}

	/**
	 * Reads records nested at field fieldNum, value valueNum. The matching write overload rejects
	 * any non-empty list at this depth.
	 */
	public void fromJDyn(List<IntegrationFlowBaseAsXslt> integrationFlowBaseAsXsltList, JDynArray jd,
			int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		List<IntegrationFlowBaseAsXsltConverter> integrationFlowBaseAsXsltConverterList = new ArrayList<IntegrationFlowBaseAsXsltConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, integrationFlowBaseAsXsltConverterList, new IntegrationFlowBaseAsXsltConverter());
		dataListFromConverterList(integrationFlowBaseAsXsltConverterList, integrationFlowBaseAsXsltList);
	}

	/**
	 * Sized by jd.getNumberOfAttributes(). Example: a JDynArray with 2 attributes yields 2
	 * records, so the caller's array must hold at least 2.
	 */
	public void fromJDyn(IntegrationFlowBaseAsXslt[] integrationFlowBaseAsXsltArray, JDynArray jd)
			throws InvalidNestLevelException
	{
		IntegrationFlowBaseAsXsltConverter[] integrationFlowBaseAsXsltConverterArray = new IntegrationFlowBaseAsXsltConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, integrationFlowBaseAsXsltConverterArray, new IntegrationFlowBaseAsXsltConverter());
		dataArrayFromConverterArray(integrationFlowBaseAsXsltConverterArray, integrationFlowBaseAsXsltArray);
	}

	/**
	 * Sized by the value count of field fieldNum, so the caller's array needs that many slots.
	 */
	public void fromJDyn(IntegrationFlowBaseAsXslt[] integrationFlowBaseAsXsltArray, JDynArray jd,
			int fieldNum)
			throws InvalidNestLevelException
	{
		IntegrationFlowBaseAsXsltConverter[] integrationFlowBaseAsXsltConverterArray = new IntegrationFlowBaseAsXsltConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, integrationFlowBaseAsXsltConverterArray, new IntegrationFlowBaseAsXsltConverter());
		dataArrayFromConverterArray(integrationFlowBaseAsXsltConverterArray, integrationFlowBaseAsXsltArray);
	}

	public void fromJDyn(IntegrationFlowBaseAsXslt[] integrationFlowBaseAsXsltArray, JDynArray jd,
			int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		// The sub-values hold one record, so the loop runs at most once. The caller must size
		// integrationFlowBaseAsXsltArray to at least one slot when a sub-value is present. If it
		// is smaller, index i-1 throws ArrayIndexOutOfBoundsException.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++)
		{
			// The record is always read from the same fixed position fieldNum, valueNum, so the
			// single pass fills index 0.
			IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt = new IntegrationFlowBaseAsXslt();
			fromJDyn(integrationFlowBaseAsXslt, jd, fieldNum, valueNum);
			integrationFlowBaseAsXsltArray[i-1] = integrationFlowBaseAsXslt;
		}

	}

	/**
	 * Writes this converter's fields at top-level positions 1 and 2 of a new JDynArray.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, EVENTXSLT_INDEX, eventXslt);
		JDynUtils.getInstance().setValue(jd, FLOWXSLT_INDEX, flowXslt);
		return jd;

	}

	/**
	 * Uses the same positions, but each string passes through getStringValue before it is stored;
	 * the no-argument toJDyn stores its fields directly.
	 */
	public JDynArray toJDyn(IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt)
			throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, EVENTXSLT_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBaseAsXslt.getEventXslt()));
		JDynUtils.getInstance().setValue(jd, FLOWXSLT_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBaseAsXslt.getFlowXslt()));
		return jd;

	}

	/**
	 * Writes the record into field fieldNum of the caller's jd, as sub-positions 1 and 2, instead
	 * of creating a new array. Example: fieldNum 2 writes 2.1 and 2.2.
	 */
	public void toJDyn(IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException
	{
		JDynUtils.getInstance().setValue(jd, fieldNum, EVENTXSLT_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBaseAsXslt.getEventXslt()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FLOWXSLT_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBaseAsXslt.getFlowXslt()));

	}

	/**
	 * Two levels in: writes fieldNum,valueNum,1 and fieldNum,valueNum,2 of the caller's jd.
	 */
	public void toJDyn(IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt, JDynArray jd,
			int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, EVENTXSLT_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBaseAsXslt.getEventXslt()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FLOWXSLT_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBaseAsXslt.getFlowXslt()));

	}

	/**
	 * Converts each record to a converter first, because setJDynObjectList is given a list of
	 * converters, not plain records.
	 */
	public JDynArray toJDyn(List<IntegrationFlowBaseAsXslt> integrationFlowBaseAsXsltList)
			throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		List<IntegrationFlowBaseAsXsltConverter> integrationFlowBaseAsXsltConverterList = new ArrayList<IntegrationFlowBaseAsXsltConverter>();
		dataListToConverterList(integrationFlowBaseAsXsltList, integrationFlowBaseAsXsltConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, integrationFlowBaseAsXsltConverterList);
		return jd;

	}

	/**
	 * Same conversion as above, then the list is written under field fieldNum of the caller's jd.
	 */
	public void toJDyn(List<IntegrationFlowBaseAsXslt> integrationFlowBaseAsXsltList,
			JDynArray jd, int fieldNum)
			throws InvalidNestLevelException
	{
		List<IntegrationFlowBaseAsXsltConverter> integrationFlowBaseAsXsltConverterList = new ArrayList<IntegrationFlowBaseAsXsltConverter>();
		dataListToConverterList(integrationFlowBaseAsXsltList, integrationFlowBaseAsXsltConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, integrationFlowBaseAsXsltConverterList);
	}

	/**
	 * Writing a list at field and value level is refused: any non-empty list raises
	 * InvalidNestLevelException through illegalNestLevel. An empty list instead inserts an empty
	 * string at sub-value 1 of fieldNum, valueNum.
	 */
	public void toJDyn(List<IntegrationFlowBaseAsXslt> integrationFlowBaseAsXsltList,
			JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		if (integrationFlowBaseAsXsltList.size() > 0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Array element i is written into field i+1 as sub-positions 1 and 2. Example: 2 records fill
	 * 1.1, 1.2, 2.1 and 2.2.
	 */
	public JDynArray toJDyn(IntegrationFlowBaseAsXslt[] integrationFlowBaseAsXsltArray)
			throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		for (int i = 0; i < integrationFlowBaseAsXsltArray.length; i++)
		{
			toJDyn(integrationFlowBaseAsXsltArray[i], jd, i + 1);
		}
		return jd;
	}

	/**
	 * Element i goes to value i+1 of field fieldNum, with its strings at sub-values 1 and 2.
	 * Example: fieldNum 3 with 2 records fills 3.1.1, 3.1.2, 3.2.1 and 3.2.2.
	 */
	public void toJDyn(IntegrationFlowBaseAsXslt[] integrationFlowBaseAsXsltArray, JDynArray jd,
			int fieldNum)
			throws InvalidNestLevelException
	{
		for (int i = 0; i < integrationFlowBaseAsXsltArray.length; i++)
		{
			toJDyn(integrationFlowBaseAsXsltArray[i], jd, fieldNum, i + 1);
		}
	}

	/**
	 * Same rule as the list overload: a non-empty array throws, and an empty one inserts an empty
	 * string at fieldNum, valueNum, 1.
	 */
	public void toJDyn(IntegrationFlowBaseAsXslt[] integrationFlowBaseAsXsltArray, JDynArray jd,
			int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		if (integrationFlowBaseAsXsltArray.length > 0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Always throws, so a caller never continues past this call. The two field-and-value write
	 * overloads use it.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Returns a blank converter when jd is null; otherwise a new converter filled from jd through
	 * fromJDyn.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException
	{
		if (jd == null)
		{
			return new IntegrationFlowBaseAsXsltConverter();
		}
		return new IntegrationFlowBaseAsXsltConverter(jd);
	}

}
