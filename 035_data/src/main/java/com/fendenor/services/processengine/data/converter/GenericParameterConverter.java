package com.fendenor.services.processengine.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.processengine.data.GenericParameter;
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

import java.util.List;

/**
 * A converter for com.fendenor.services.processengine.data.GenericParameter
 * 
 * It moves GenericParameter data to and from jVar, jVarClient and JDynArray values. Besides the members
 * of its three interfaces it holds only the conversions the process engine service calls.
 */ 
public class GenericParameterConverter implements JVarObject, JVarClientObject, JDynObject {
	
	// positions of the fields in the flat record
	final int PARAMNAME_INDEX = 1;
	/**
	 * Attribute numbers count from 1. Nested in a list, an element keeps the name as value 1 and
	 * the value as value 2 of its attribute, which is what the test's parameters helper reads
	 * back.
	 */
	final int PARAMVALUE_INDEX = 2;
	
	// converter fields
	private String paramName;
	private String paramValue;
	
	// blank constructor initialises fields
	public GenericParameterConverter() {
		init();
	}
	
	/**
	 * Fields start as empty strings, not null, so a converter built with no source, or from a null
	 * source in get, writes empty fields.
	 */
	private void init() {
		paramName = "";
		paramValue = "";
	}
	
	// JVar specific constructor
	public GenericParameterConverter(jVar jSrc) throws InvalidNestLevelException {
		init();
		fromJVar(jSrc);
	}
	
	// JVarClient specific constructor
	public GenericParameterConverter(jVarClient jSrc) throws InvalidNestLevelException {
		init();
		fromJVarClient(jSrc);
	}
	
	// JDyn specific constructor
	public GenericParameterConverter(JDynArray jSrc) throws InvalidNestLevelException {
		init();
		fromJDyn(jSrc);
	}
	
	
	public void fromJVar(jVar j) throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		paramName = utils.getString(j, PARAMNAME_INDEX);
		paramValue = utils.getString(j, PARAMVALUE_INDEX);
	}
	
	
	public jVar toJVar() throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		jVar j = jVarFactory.get();
		utils.setValue(j, PARAMNAME_INDEX, paramName);
		utils.setValue(j, PARAMVALUE_INDEX, paramValue);
		return j;
	}
	
	
	// a null source gives a converter of empty fields
	public JVarObject get(jVar j) throws InvalidNestLevelException {
		if (j == null) {
			return new GenericParameterConverter();
		} else {
			return new GenericParameterConverter(j);
		}
	}
	
	
	/**
	 * Overwrites both fields from attributes 1 and 2 of j.
	 */
	public void fromJVarClient(jVarClient j) throws InvalidNestLevelException {
		
		paramName = JVarClientUtils.getInstance().getString(j, PARAMNAME_INDEX);
		paramValue = JVarClientUtils.getInstance().getString(j, PARAMVALUE_INDEX);
	}
	
	
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		
		jVarClient j = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(j, PARAMNAME_INDEX, paramName);
		JVarClientUtils.getInstance().setValue(j, PARAMVALUE_INDEX, paramValue);
		return j;
	}
	
	
	/**
	 * An empty list gives a record with no attributes. A null list throws NullPointerException at
	 * size().
	 */
	public jVarClient toJVarClient(List<GenericParameter> genericParameterList) throws InvalidNestLevelException {
		
		jVarClient j = jVarClientFactory.get();
		for (int i = 0; i < genericParameterList.size(); i++) {
			// Element i is stored at attribute i+1, its fields as values.
			GenericParameterConverter c = new GenericParameterConverter();
			// Private fields of the new converter are set directly. A null name or value from the
			// element replaces the empty-string default.
			c.paramName = genericParameterList.get(i).getParamName();
			c.paramValue = genericParameterList.get(i).getParamValue();
			JVarClientUtils.getInstance().setValue(j, i+1, c);
		}
		return j;
	}
	
	
	// a null source gives a converter of empty fields
	public JVarClientObject get(jVarClient j) throws InvalidNestLevelException {
		if (j == null) {
			return new GenericParameterConverter();
		} else {
			return new GenericParameterConverter(j);
		}
	}
	
	
	public void fromJDyn(JDynArray j) throws InvalidNestLevelException {
		
		paramName = JDynUtils.getInstance().getString(j, PARAMNAME_INDEX);
		paramValue = JDynUtils.getInstance().getString(j, PARAMVALUE_INDEX);
	}
	
	
	public JDynArray toJDyn() throws InvalidNestLevelException {
		
		JDynArray j = new JDynArray();
		JDynUtils.getInstance().setValue(j, PARAMNAME_INDEX, paramName);
		JDynUtils.getInstance().setValue(j, PARAMVALUE_INDEX, paramValue);
		return j;
	}
	
	
	// always throws: objects cannot nest below a sub-value
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}
	
	
	// a null source gives a converter of empty fields
	public JDynObject get(JDynArray j) throws InvalidNestLevelException {
		if (j == null) {
			return new GenericParameterConverter();
		} else {
			return new GenericParameterConverter(j);
		}
	}
}
