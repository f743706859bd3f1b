/*
 * Copies the six text fields of a process between a T24Process and jVar, jVarClient or JDynArray
 * records, each field at the fixed attribute its index constant names. Constructors run init and
 * then the matching from method, which assigns all six fields; to methods write them into a new
 * container. The jVarClient side also copies straight to and from a T24Process. It handles lists
 * by nesting one process record per attribute, where its six fields become values. Each get turns
 * a null source into an empty converter.
 */
package com.fendenor.services.processengine.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.processengine.data.T24Process;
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
 * A converter for com.fendenor.services.processengine.data.T24Process
 * 
 * It moves T24Process data to and from jVar, jVarClient and JDynArray values. Besides the members
 * of its three interfaces it holds only the conversions the process engine service calls.
 */ 
public class T24ProcessConverter implements JVarObject, JVarClientObject, JDynObject {
	
	// positions of the fields in the flat record
	final int PROCESSINSTANCEID_INDEX = 1;
	/**
	 * The same six constants serve for reading and writing in all three formats, so a record
	 * written by a to method reads back field for field through the matching from method; moving
	 * one position changes both sides.
	 */
	final int STARTDATE_INDEX = 2;
	final int ENDDATE_INDEX = 3;
	final int STATUS_INDEX = 4;
	final int PROCESDEFINITIONID_INDEX = 5;
	final int PROCESSIMAGEURL_INDEX = 6;
	
	// converter fields
	private String processInstanceId;
	private String startDate;
	private String EndDate;
	private String Status;
	private String procesDefinitionId;
	private String processImageUrl;
	
	// blank constructor initialises fields
	public T24ProcessConverter() {
		init();
	}
	
	/**
	 * Fields start as empty strings, not null, so a converter built with no source, or from a null
	 * source in get, writes empty fields.
	 */
	private void init() {
		processInstanceId = "";
		startDate = "";
		EndDate = "";
		Status = "";
		procesDefinitionId = "";
		processImageUrl = "";
	}
	
	// JVar specific constructor
	public T24ProcessConverter(jVar jSrc) throws InvalidNestLevelException {
		// init runs first, yet fromJVar then assigns all six fields, so the converter ends up
		// holding only what was read from jSrc.
		init();
		fromJVar(jSrc);
	}
	
	// JVarClient specific constructor
	public T24ProcessConverter(jVarClient jSrc) throws InvalidNestLevelException {
		init();
		fromJVarClient(jSrc);
	}
	
	// JDyn specific constructor
	public T24ProcessConverter(JDynArray jSrc) throws InvalidNestLevelException {
		init();
		fromJDyn(jSrc);
	}
	
	
	public void fromJVar(jVar j) throws InvalidNestLevelException {
		
		// A new JVarUtils is made per call here, while the jVarClient and JDynArray methods go
		// through getInstance.
		JVarUtils utils = new JVarUtils();
		processInstanceId = utils.getString(j, PROCESSINSTANCEID_INDEX);
		startDate = utils.getString(j, STARTDATE_INDEX);
		EndDate = utils.getString(j, ENDDATE_INDEX);
		Status = utils.getString(j, STATUS_INDEX);
		procesDefinitionId = utils.getString(j, PROCESDEFINITIONID_INDEX);
		processImageUrl = utils.getString(j, PROCESSIMAGEURL_INDEX);
	}
	
	
	public jVar toJVar() throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		// Each field goes to its own attribute of the jVar from jVarFactory.get, and that jVar is
		// returned.
		jVar j = jVarFactory.get();
		utils.setValue(j, PROCESSINSTANCEID_INDEX, processInstanceId);
		utils.setValue(j, STARTDATE_INDEX, startDate);
		utils.setValue(j, ENDDATE_INDEX, EndDate);
		utils.setValue(j, STATUS_INDEX, Status);
		utils.setValue(j, PROCESDEFINITIONID_INDEX, procesDefinitionId);
		utils.setValue(j, PROCESSIMAGEURL_INDEX, processImageUrl);
		return j;
	}
	
	
	// a null source gives a converter of empty fields
	public JVarObject get(jVar j) throws InvalidNestLevelException {
		if (j == null) {
			return new T24ProcessConverter();
		} else {
			return new T24ProcessConverter(j);
		}
	}
	
	
	/**
	 * Overwrites all six fields of this converter, so a converter reused for another record keeps
	 * nothing of the old one.
	 */
	public void fromJVarClient(jVarClient j) throws InvalidNestLevelException {
		
		processInstanceId = JVarClientUtils.getInstance().getString(j, PROCESSINSTANCEID_INDEX);
		startDate = JVarClientUtils.getInstance().getString(j, STARTDATE_INDEX);
		EndDate = JVarClientUtils.getInstance().getString(j, ENDDATE_INDEX);
		Status = JVarClientUtils.getInstance().getString(j, STATUS_INDEX);
		procesDefinitionId = JVarClientUtils.getInstance().getString(j, PROCESDEFINITIONID_INDEX);
		processImageUrl = JVarClientUtils.getInstance().getString(j, PROCESSIMAGEURL_INDEX);
	}
	
	
	/**
	 * Fills the caller's T24Process and leaves this converter's fields as they were. A record with
	 * LOAN-1 at attribute 1, ACTIVE at 4 and LOAN at 5, as the test routine writes, gives instance
	 * id LOAN-1, status ACTIVE and definition LOAN. A null t24Process throws NullPointerException.
	 */
	public void fromJVarClient(T24Process t24Process, jVarClient j) throws InvalidNestLevelException {
		
		t24Process.setProcessInstanceId(JVarClientUtils.getInstance().getString(j, PROCESSINSTANCEID_INDEX));
		t24Process.setStartDate(JVarClientUtils.getInstance().getString(j, STARTDATE_INDEX));
		t24Process.setEndDate(JVarClientUtils.getInstance().getString(j, ENDDATE_INDEX));
		t24Process.setStatus(JVarClientUtils.getInstance().getString(j, STATUS_INDEX));
		t24Process.setProcesDefinitionId(JVarClientUtils.getInstance().getString(j, PROCESDEFINITIONID_INDEX));
		t24Process.setProcessImageUrl(JVarClientUtils.getInstance().getString(j, PROCESSIMAGEURL_INDEX));
	}
	
	
	public void fromJVarClient(List<T24Process> t24ProcessList, jVarClient j) throws InvalidNestLevelException {
		
		List<T24ProcessConverter> converters = new ArrayList<T24ProcessConverter>();
		// The list gets whatever converters getJVarObjectList adds, given the blank converter
		// passed with it; nothing already in t24ProcessList is removed.
		JVarClientUtils.getInstance().getJVarObjectList(j, converters, new T24ProcessConverter());
		// Each attribute of j is one element; the elements are appended to the list.
		for (T24ProcessConverter c : converters) {
			// Private fields of the other converters are read directly, which Java allows within
			// the same class; arguments follow the constructor's order of id, start, end, status,
			// definition and image URL.
			t24ProcessList.add(new T24Process(c.processInstanceId, c.startDate, c.EndDate, c.Status,
				c.procesDefinitionId, c.processImageUrl));
		}
	}
	
	
	/**
	 * Writes this converter's own fields, filled by a constructor or a from method; a converter
	 * from the no-argument constructor writes six empty strings.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		
		jVarClient j = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(j, PROCESSINSTANCEID_INDEX, processInstanceId);
		JVarClientUtils.getInstance().setValue(j, STARTDATE_INDEX, startDate);
		JVarClientUtils.getInstance().setValue(j, ENDDATE_INDEX, EndDate);
		JVarClientUtils.getInstance().setValue(j, STATUS_INDEX, Status);
		JVarClientUtils.getInstance().setValue(j, PROCESDEFINITIONID_INDEX, procesDefinitionId);
		JVarClientUtils.getInstance().setValue(j, PROCESSIMAGEURL_INDEX, processImageUrl);
		return j;
	}
	
	
	/**
	 * Uses the getters of t24Process, not this converter's fields; the list overload below calls
	 * this once per element.
	 */
	public jVarClient toJVarClient(T24Process t24Process) throws InvalidNestLevelException {
	
		jVarClient j = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(j, PROCESSINSTANCEID_INDEX, t24Process.getProcessInstanceId());
		JVarClientUtils.getInstance().setValue(j, STARTDATE_INDEX, t24Process.getStartDate());
		JVarClientUtils.getInstance().setValue(j, ENDDATE_INDEX, t24Process.getEndDate());
		JVarClientUtils.getInstance().setValue(j, STATUS_INDEX, t24Process.getStatus());
		JVarClientUtils.getInstance().setValue(j, PROCESDEFINITIONID_INDEX, t24Process.getProcesDefinitionId());
		JVarClientUtils.getInstance().setValue(j, PROCESSIMAGEURL_INDEX, t24Process.getProcessImageUrl());
		return j;
	}
	
	
	/**
	 * An empty list sets nothing and returns the container as jVarClientFactory.get gave it; two
	 * processes give a container of two attributes, each holding six values.
	 */
	public jVarClient toJVarClient(List<T24Process> t24ProcessList) throws InvalidNestLevelException {
		
		jVarClient j = jVarClientFactory.get();
		for (int i = 0; i < t24ProcessList.size(); i++) {
			// Element i is stored at attribute i+1, its fields as values.
			JVarClientUtils.getInstance().setValue(j, i+1, toJVarClient(t24ProcessList.get(i)));
		}
		return j;
	}
	
	
	// a null source gives a converter of empty fields
	public JVarClientObject get(jVarClient j) throws InvalidNestLevelException {
		if (j == null) {
			return new T24ProcessConverter();
		} else {
			return new T24ProcessConverter(j);
		}
	}
	
	
	public void fromJDyn(JDynArray j) throws InvalidNestLevelException {
		
		// Reads the same positions as fromJVar and fromJVarClient, through the shared JDynUtils
		// instance.
		processInstanceId = JDynUtils.getInstance().getString(j, PROCESSINSTANCEID_INDEX);
		startDate = JDynUtils.getInstance().getString(j, STARTDATE_INDEX);
		EndDate = JDynUtils.getInstance().getString(j, ENDDATE_INDEX);
		Status = JDynUtils.getInstance().getString(j, STATUS_INDEX);
		procesDefinitionId = JDynUtils.getInstance().getString(j, PROCESDEFINITIONID_INDEX);
		processImageUrl = JDynUtils.getInstance().getString(j, PROCESSIMAGEURL_INDEX);
	}
	
	
	public JDynArray toJDyn() throws InvalidNestLevelException {
		
		// A new JDynArray is made on each call, so repeated calls never share a container.
		JDynArray j = new JDynArray();
		JDynUtils.getInstance().setValue(j, PROCESSINSTANCEID_INDEX, processInstanceId);
		JDynUtils.getInstance().setValue(j, STARTDATE_INDEX, startDate);
		JDynUtils.getInstance().setValue(j, ENDDATE_INDEX, EndDate);
		JDynUtils.getInstance().setValue(j, STATUS_INDEX, Status);
		JDynUtils.getInstance().setValue(j, PROCESDEFINITIONID_INDEX, procesDefinitionId);
		JDynUtils.getInstance().setValue(j, PROCESSIMAGEURL_INDEX, processImageUrl);
		return j;
	}
	
	
	// always throws: objects cannot nest below a sub-value
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}
	
	
	// a null source gives a converter of empty fields
	public JDynObject get(JDynArray j) throws InvalidNestLevelException {
		if (j == null) {
			return new T24ProcessConverter();
		} else {
			return new T24ProcessConverter(j);
		}
	}
}
