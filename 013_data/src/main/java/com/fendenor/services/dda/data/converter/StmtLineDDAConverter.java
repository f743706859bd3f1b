package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.StmtLineDDA;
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
 * A converter for com.fendenor.services.dda.data.StmtLineDDA
 * 
 * It moves StmtLineDDA data to and from jVar, jVarClient and JDynArray values. Besides the members
 * of its three interfaces it holds only the conversions the DDA service calls.
 */ 
public class StmtLineDDAConverter implements JVarObject, JVarClientObject, JDynObject {
	
	// positions of the fields in the flat record
	final int POSTINGLINENUMBER_INDEX = 1;
	/**
	 * Positions start at 1 and are shared by every read and write below, so a change here must
	 * keep each from and to method reading and writing the same place.
	 */
	final int STMTLINENUMBER_INDEX = 2;
	final int STMTLINE_INDEX = 3;
	final int LINECONTINUITYFLAG_INDEX = 4;
	
	// converter fields
	private String postingLineNumber;
	private String stmtLineNumber;
	private String stmtLine;
	private String lineContinuityFlag;
	
	// blank constructor initialises fields
	public StmtLineDDAConverter() {
		init();
	}
	
	/**
	 * Fields start as empty strings, not null, so a converter built with no source, or from a null
	 * source in get, writes empty fields.
	 */
	private void init() {
		postingLineNumber = "";
		stmtLineNumber = "";
		stmtLine = "";
		lineContinuityFlag = "";
	}
	
	// JVar specific constructor
	public StmtLineDDAConverter(jVar jSrc) throws InvalidNestLevelException {
		init();
		fromJVar(jSrc);
	}
	
	// JVarClient specific constructor
	public StmtLineDDAConverter(jVarClient jSrc) throws InvalidNestLevelException {
		init();
		fromJVarClient(jSrc);
	}
	
	// JDyn specific constructor
	public StmtLineDDAConverter(JDynArray jSrc) throws InvalidNestLevelException {
		init();
		fromJDyn(jSrc);
	}
	
	
	/**
	 * Each read replaces the empty string set by init, so the field holds whatever the source has
	 * at that position.
	 */
	public void fromJVar(jVar j) throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		postingLineNumber = utils.getString(j, POSTINGLINENUMBER_INDEX);
		stmtLineNumber = utils.getString(j, STMTLINENUMBER_INDEX);
		stmtLine = utils.getString(j, STMTLINE_INDEX);
		lineContinuityFlag = utils.getString(j, LINECONTINUITYFLAG_INDEX);
	}
	
	
	/**
	 * Writes the four fields into a new jVar at positions 1 to 4, the same ones fromJVar reads, so
	 * a round trip keeps every field.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		jVar j = jVarFactory.get();
		utils.setValue(j, POSTINGLINENUMBER_INDEX, postingLineNumber);
		utils.setValue(j, STMTLINENUMBER_INDEX, stmtLineNumber);
		utils.setValue(j, STMTLINE_INDEX, stmtLine);
		utils.setValue(j, LINECONTINUITYFLAG_INDEX, lineContinuityFlag);
		return j;
	}
	
	
	// a null source gives a converter of empty fields
	public JVarObject get(jVar j) throws InvalidNestLevelException {
		if (j == null) {
			return new StmtLineDDAConverter();
		} else {
			return new StmtLineDDAConverter(j);
		}
	}
	
	
	public void fromJVarClient(jVarClient j) throws InvalidNestLevelException {
		
		postingLineNumber = JVarClientUtils.getInstance().getString(j, POSTINGLINENUMBER_INDEX);
		stmtLineNumber = JVarClientUtils.getInstance().getString(j, STMTLINENUMBER_INDEX);
		stmtLine = JVarClientUtils.getInstance().getString(j, STMTLINE_INDEX);
		lineContinuityFlag = JVarClientUtils.getInstance().getString(j, LINECONTINUITYFLAG_INDEX);
	}
	
	
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		
		jVarClient j = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(j, POSTINGLINENUMBER_INDEX, postingLineNumber);
		JVarClientUtils.getInstance().setValue(j, STMTLINENUMBER_INDEX, stmtLineNumber);
		JVarClientUtils.getInstance().setValue(j, STMTLINE_INDEX, stmtLine);
		JVarClientUtils.getInstance().setValue(j, LINECONTINUITYFLAG_INDEX, lineContinuityFlag);
		return j;
	}
	
	
	/**
	 * Builds the record from the list alone; this converter's own fields are neither read nor
	 * changed. An empty list gives an empty jVarClient. A list of two puts its elements at
	 * attributes 1 and 2.
	 */
	public jVarClient toJVarClient(List<StmtLineDDA> stmtLineDDAList) throws InvalidNestLevelException {
		
		jVarClient j = jVarClientFactory.get();
		// A null list throws NullPointerException here, before anything is written.
		for (int i = 0; i < stmtLineDDAList.size(); i++) {
			// Element i is stored at attribute i+1, its fields as values.
			StmtLineDDAConverter c = new StmtLineDDAConverter();
			c.postingLineNumber = stmtLineDDAList.get(i).getPostingLineNumber();
			c.stmtLineNumber = stmtLineDDAList.get(i).getStmtLineNumber();
			c.stmtLine = stmtLineDDAList.get(i).getStmtLine();
			c.lineContinuityFlag = stmtLineDDAList.get(i).getLineContinuityFlag();
			JVarClientUtils.getInstance().setValue(j, i+1, c);
		}
		return j;
	}
	
	
	// a null source gives a converter of empty fields
	public JVarClientObject get(jVarClient j) throws InvalidNestLevelException {
		if (j == null) {
			return new StmtLineDDAConverter();
		} else {
			return new StmtLineDDAConverter(j);
		}
	}
	
	
	/**
	 * The reads go through the shared JDynUtils instance; fields left unread keep the empty string
	 * from init.
	 */
	public void fromJDyn(JDynArray j) throws InvalidNestLevelException {
		
		postingLineNumber = JDynUtils.getInstance().getString(j, POSTINGLINENUMBER_INDEX);
		stmtLineNumber = JDynUtils.getInstance().getString(j, STMTLINENUMBER_INDEX);
		stmtLine = JDynUtils.getInstance().getString(j, STMTLINE_INDEX);
		lineContinuityFlag = JDynUtils.getInstance().getString(j, LINECONTINUITYFLAG_INDEX);
	}
	
	
	public JDynArray toJDyn() throws InvalidNestLevelException {
		
		JDynArray j = new JDynArray();
		JDynUtils.getInstance().setValue(j, POSTINGLINENUMBER_INDEX, postingLineNumber);
		JDynUtils.getInstance().setValue(j, STMTLINENUMBER_INDEX, stmtLineNumber);
		JDynUtils.getInstance().setValue(j, STMTLINE_INDEX, stmtLine);
		JDynUtils.getInstance().setValue(j, LINECONTINUITYFLAG_INDEX, lineContinuityFlag);
		return j;
	}
	
	
	// always throws: objects cannot nest below a sub-value
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}
	
	
	// a null source gives a converter of empty fields
	public JDynObject get(JDynArray j) throws InvalidNestLevelException {
		if (j == null) {
			return new StmtLineDDAConverter();
		} else {
			return new StmtLineDDAConverter(j);
		}
	}
}
