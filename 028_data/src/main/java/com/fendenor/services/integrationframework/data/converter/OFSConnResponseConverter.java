/*
 * Converts an OFS connector response, a single string held at attribute 1, between the data object
 * and three multivalue forms: jVar, jVarClient and JDynArray. Constructors that take an array call
 * init and then the matching from method. The get methods build a converter from an array, or an
 * empty one for null, and the to methods write the string into a new array. The two methods that
 * take an OFSConnResponse copy straight to or from that object and never touch the converter's own
 * field.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.OFSConnResponse;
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

public class OFSConnResponseConverter implements JVarObject,JVarClientObject,JDynObject {

	/**
	 * Attribute position of the response in every array form; all reads and writes use it, so they
	 * stay in step.
	 */
	final int OFSRESPONSE_INDEX = 1;
	private String ofsResponse;

	public OFSConnResponseConverter() {
		init();
	    }

	/**
	 * Sets an empty string, so a converter built without data writes an empty attribute 1.
	 */
	private void init() {
		 ofsResponse = "";
		 }

	public OFSConnResponseConverter(jVar data) throws InvalidNestLevelException {
		init();
	    fromJVar(data);
	    }

	public OFSConnResponseConverter(jVarClient data) throws InvalidNestLevelException {
		init();
	    fromJVarClient(data);
	    }

	public OFSConnResponseConverter(JDynArray data) throws InvalidNestLevelException {
		init();
	    fromJDyn(data);
	    }

	/*
	 * JVar Interface methods
	 */
	public void fromJVar(jVar jVarArray) throws InvalidNestLevelException {
		ofsResponse = new JVarUtils().getString(jVarArray, OFSRESPONSE_INDEX);
		}

	public jVar toJVar() throws InvalidNestLevelException {
		jVar jVarArray = jVarFactory.get();
		new JVarUtils().setValue(jVarArray, OFSRESPONSE_INDEX, ofsResponse);
		return jVarArray;
		}

	/**
	 * A null array gives an empty converter instead of being passed into fromJVar.
	 */
	public JVarObject get(jVar jVarArray) throws InvalidNestLevelException {
		if (jVarArray == null)
			return new OFSConnResponseConverter();
		else
			return new OFSConnResponseConverter(jVarArray);
		}

	/*
	 * JVarClient Interface methods
	 */
	public void fromJVarClient(jVarClient jVarArray) throws InvalidNestLevelException {
		ofsResponse = JVarClientUtils.getInstance().getString(jVarArray, OFSRESPONSE_INDEX);
		}

	/**
	 * Fills the caller's OFSConnResponse directly, leaving this converter's own ofsResponse
	 * unchanged.
	 */
	public void fromJVarClient(OFSConnResponse dataObject, jVarClient jVarArray) throws InvalidNestLevelException {
		dataObject.setOfsResponse(JVarClientUtils.getInstance().getString(jVarArray, OFSRESPONSE_INDEX));
		}

	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jVarArray = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jVarArray, OFSRESPONSE_INDEX, ofsResponse);
		return jVarArray;
		}

	/**
	 * Reads the value from the data object, not from this converter's field.
	 */
	public jVarClient toJVarClient(OFSConnResponse dataObject) throws InvalidNestLevelException {
		jVarClient jVarArray = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jVarArray, OFSRESPONSE_INDEX, dataObject.getOfsResponse());
		return jVarArray;
		}

	public JVarClientObject get(jVarClient jVarArray) throws InvalidNestLevelException {
		if (jVarArray == null)
			return new OFSConnResponseConverter();
		else
			return new OFSConnResponseConverter(jVarArray);
		}

	/*
	 * JDyn Interface methods
	 */
	public void fromJDyn(JDynArray jdArray) throws InvalidNestLevelException {
		ofsResponse = JDynUtils.getInstance().getString(jdArray, OFSRESPONSE_INDEX);
		}

	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jdArray = new JDynArray();
		JDynUtils.getInstance().setValue(jdArray, OFSRESPONSE_INDEX, ofsResponse);
		return jdArray;
		}

	/**
	 * Always throws, carrying the given message in an InvalidNestLevelException.
	 */
	public void illegalNestLevel(String errorMsg) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMsg);
	}

	public JDynObject get(JDynArray jdArray) throws InvalidNestLevelException {
		if (jdArray == null)
			return new OFSConnResponseConverter();
		else
			return new OFSConnResponseConverter(jdArray);
		}

	}
