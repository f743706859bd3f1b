package com.fendenor.services.processengine.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.processengine.data.BPMEngineDetails;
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

/**
 * A converter for com.fendenor.services.processengine.data.BPMEngineDetails
 * 
 * It moves BPMEngineDetails data to and from jVar, jVarClient and JDynArray values. Besides the members
 * of its three interfaces it holds only the conversions the process engine service calls.
 */ 
public class BPMEngineDetailsConverter implements JVarObject, JVarClientObject, JDynObject {
	
	// positions of the fields in the flat record
	final int NAME_INDEX = 1;
	/**
	 * Attribute numbers count from 1 and are shared by every conversion, so renumbering one moves
	 * that field in all three formats at once.
	 */
	final int VERSION_INDEX = 2;
	final int VENDORNAME_INDEX = 3;
	
	// converter fields
	private String name;
	private String version;
	private String vendorName;
	
	// blank constructor initialises fields
	public BPMEngineDetailsConverter() {
		init();
	}
	
	/**
	 * Fields start as empty strings, not null, so a converter built with no source, or from a null
	 * source in get, writes empty fields.
	 */
	private void init() {
		name = "";
		version = "";
		vendorName = "";
	}
	
	// JVar specific constructor
	public BPMEngineDetailsConverter(jVar jSrc) throws InvalidNestLevelException {
		init();
		fromJVar(jSrc);
	}
	
	// JVarClient specific constructor
	public BPMEngineDetailsConverter(jVarClient jSrc) throws InvalidNestLevelException {
		init();
		fromJVarClient(jSrc);
	}
	
	// JDyn specific constructor
	public BPMEngineDetailsConverter(JDynArray jSrc) throws InvalidNestLevelException {
		init();
		fromJDyn(jSrc);
	}
	
	
	public void fromJVar(jVar j) throws InvalidNestLevelException {
		
		// A new JVarUtils is built on each call, while the JVarClientUtils and JDynUtils instances
		// are shared.
		JVarUtils utils = new JVarUtils();
		name = utils.getString(j, NAME_INDEX);
		version = utils.getString(j, VERSION_INDEX);
		vendorName = utils.getString(j, VENDORNAME_INDEX);
	}
	
	
	public jVar toJVar() throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		jVar j = jVarFactory.get();
		utils.setValue(j, NAME_INDEX, name);
		utils.setValue(j, VERSION_INDEX, version);
		utils.setValue(j, VENDORNAME_INDEX, vendorName);
		return j;
	}
	
	
	// a null source gives a converter of empty fields
	public JVarObject get(jVar j) throws InvalidNestLevelException {
		if (j == null) {
			return new BPMEngineDetailsConverter();
		} else {
			return new BPMEngineDetailsConverter(j);
		}
	}
	
	
	/**
	 * Overwrites all three fields from attributes 1 to 3 of j.
	 */
	public void fromJVarClient(jVarClient j) throws InvalidNestLevelException {
		
		name = JVarClientUtils.getInstance().getString(j, NAME_INDEX);
		version = JVarClientUtils.getInstance().getString(j, VERSION_INDEX);
		vendorName = JVarClientUtils.getInstance().getString(j, VENDORNAME_INDEX);
	}
	
	
	/**
	 * Writes straight into the data object. This converter's own fields stay unchanged, so a blank
	 * converter is enough for this call.
	 */
	public void fromJVarClient(BPMEngineDetails bPMEngineDetails, jVarClient j) throws InvalidNestLevelException {
		
		bPMEngineDetails.setName(JVarClientUtils.getInstance().getString(j, NAME_INDEX));
		bPMEngineDetails.setVersion(JVarClientUtils.getInstance().getString(j, VERSION_INDEX));
		bPMEngineDetails.setVendorName(JVarClientUtils.getInstance().getString(j, VENDORNAME_INDEX));
	}
	
	
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		
		jVarClient j = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(j, NAME_INDEX, name);
		JVarClientUtils.getInstance().setValue(j, VERSION_INDEX, version);
		JVarClientUtils.getInstance().setValue(j, VENDORNAME_INDEX, vendorName);
		return j;
	}
	
	
	/**
	 * Reads only from the given details, not from this converter's fields.
	 */
	public jVarClient toJVarClient(BPMEngineDetails bPMEngineDetails) throws InvalidNestLevelException {
	
		jVarClient j = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(j, NAME_INDEX, bPMEngineDetails.getName());
		JVarClientUtils.getInstance().setValue(j, VERSION_INDEX, bPMEngineDetails.getVersion());
		JVarClientUtils.getInstance().setValue(j, VENDORNAME_INDEX, bPMEngineDetails.getVendorName());
		return j;
	}
	
	
	// a null source gives a converter of empty fields
	public JVarClientObject get(jVarClient j) throws InvalidNestLevelException {
		if (j == null) {
			return new BPMEngineDetailsConverter();
		} else {
			return new BPMEngineDetailsConverter(j);
		}
	}
	
	
	public void fromJDyn(JDynArray j) throws InvalidNestLevelException {
		
		name = JDynUtils.getInstance().getString(j, NAME_INDEX);
		version = JDynUtils.getInstance().getString(j, VERSION_INDEX);
		vendorName = JDynUtils.getInstance().getString(j, VENDORNAME_INDEX);
	}
	
	
	public JDynArray toJDyn() throws InvalidNestLevelException {
		
		JDynArray j = new JDynArray();
		JDynUtils.getInstance().setValue(j, NAME_INDEX, name);
		JDynUtils.getInstance().setValue(j, VERSION_INDEX, version);
		JDynUtils.getInstance().setValue(j, VENDORNAME_INDEX, vendorName);
		return j;
	}
	
	
	// always throws: objects cannot nest below a sub-value
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}
	
	
	// a null source gives a converter of empty fields
	public JDynObject get(JDynArray j) throws InvalidNestLevelException {
		if (j == null) {
			return new BPMEngineDetailsConverter();
		} else {
			return new BPMEngineDetailsConverter(j);
		}
	}
}
