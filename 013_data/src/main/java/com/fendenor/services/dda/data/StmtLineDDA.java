/*
 * Holds one statement line as four strings: a posting line number, a statement line number, the
 * line text and a continuity flag, each read back unchanged through its getter. Both constructors
 * call init first, so a default-built object returns empty strings rather than null. The
 * four-argument constructor then overwrites every field with its arguments as given, null
 * included, and each setter replaces one field.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class StmtLineDDA implements Serializable {
	/**
	 * A fixed serialization id; changing it stops earlier serialized forms of this class from
	 * being read back.
	 */
	private static final long serialVersionUID = 758139196L;

	public StmtLineDDA(String postingLineNumber, String stmtLineNumber, String stmtLine, 
									String lineContinuityFlag) {
		super();
		init();
		this.postingLineNumber = postingLineNumber;
		this.stmtLineNumber = stmtLineNumber;
		this.stmtLine = stmtLine;
		this.lineContinuityFlag = lineContinuityFlag;
	}

	public StmtLineDDA() {
		super();
		init();
	}

	/**
	 * Runs before any assignment in either constructor, so a field that is never passed in or set
	 * stays "".
	 */
	private void init () {
		postingLineNumber = "";
		stmtLineNumber = "";
		stmtLine = "";
		lineContinuityFlag = "";	
	}

	// Attribute 'postingLineNumber'
	public String getPostingLineNumber() {
   	return postingLineNumber;
  	}
	private String postingLineNumber;

	// Attribute 'stmtLineNumber'
	public String getStmtLineNumber() {
   	return stmtLineNumber;
  	}
	private String stmtLineNumber;

	// Attribute 'stmtLine'
	public String getStmtLine() {
   	return stmtLine;
  	}
	private String stmtLine;

	// Attribute 'lineContinuityFlag'
	public String getLineContinuityFlag() {
   	return lineContinuityFlag;
  	}
	private String lineContinuityFlag;

	public void setPostingLineNumber (String newPostingLineNumber) {
		this.postingLineNumber = newPostingLineNumber;
	}
	
	public void setStmtLineNumber (String newStmtLineNumber) {
		this.stmtLineNumber = newStmtLineNumber;
	}
	
	public void setStmtLine (String newStmtLine) {
		this.stmtLine = newStmtLine;
	}
	
	public void setLineContinuityFlag (String newLineContinuityFlag) {
		this.lineContinuityFlag = newLineContinuityFlag;
	}	
	
}
