/*
 * Holds a cover information code, a tag and six free-text lines as a mutable, serializable bean,
 * each reached through its own getter and setter. Both constructors go through init, so an object
 * built without arguments reports "" for every field. The eight-argument constructor then stores
 * exactly what it receives, null included.
 */
package com.fendenor.services.trafix.data;

import java.io.Serializable;

public class CoverInf implements Serializable {
	
    /**
     * Keep this value so objects serialized earlier still deserialize; a different value makes
     * ObjectInputStream reject them.
     */
    private static final long serialVersionUID = 8063838627L;
    
	private String coverInformationCode;
	private String coverInfTag;
	/**
	 * The six free lines are separate fields, not a list. Nothing counts the used lines or loops
	 * over them, and an unused line reads "" only if it was never set.
	 */
	private String coverInfFreeLine1;
	private String coverInfFreeLine2;
	private String coverInfFreeLine3;
	private String coverInfFreeLine4;
	private String coverInfFreeLine5;
	private String coverInfFreeLine6;
	
	/**
	 * Line arguments map by position, 1 to 6. All are Strings, so passing them out of order
	 * compiles and stores each text under the wrong line number.
	 */
	public CoverInf (
		String newCoverInformationCode,
		String newCoverInfTag,
		String newCoverInfFreeLine1,
		String newCoverInfFreeLine2,
		String newCoverInfFreeLine3,
		String newCoverInfFreeLine4,
		String newCoverInfFreeLine5,
		String newCoverInfFreeLine6) {
	
		init();
		coverInformationCode = newCoverInformationCode;
		coverInfTag = newCoverInfTag;
		coverInfFreeLine1 = newCoverInfFreeLine1;
		coverInfFreeLine2 = newCoverInfFreeLine2;
		coverInfFreeLine3 = newCoverInfFreeLine3;
		coverInfFreeLine4 = newCoverInfFreeLine4;
		coverInfFreeLine5 = newCoverInfFreeLine5;
		coverInfFreeLine6 = newCoverInfFreeLine6;
	}
	
	public CoverInf() {
		init();
	}
	
	/**
	 * A field added later must also be set here, or the no-argument constructor leaves it null.
	 */
	private void init() {
		coverInformationCode = "";
		coverInfTag = "";
		coverInfFreeLine1 = "";
		coverInfFreeLine2 = "";
		coverInfFreeLine3 = "";
		coverInfFreeLine4 = "";
		coverInfFreeLine5 = "";
		coverInfFreeLine6 = "";
	}
	

	public String getCoverInformationCode() {
		return coverInformationCode;
	}
	
	public String getCoverInfTag() {
		return coverInfTag;
	}
	
	public String getCoverInfFreeLine1() {
		return coverInfFreeLine1;
	}
	
	public String getCoverInfFreeLine2() {
		return coverInfFreeLine2;
	}
	
	public String getCoverInfFreeLine3() {
		return coverInfFreeLine3;
	}
	
	public String getCoverInfFreeLine4() {
		return coverInfFreeLine4;
	}
	
	public String getCoverInfFreeLine5() {
		return coverInfFreeLine5;
	}
	
	public String getCoverInfFreeLine6() {
		return coverInfFreeLine6;
	}
	
	public void setCoverInformationCode(String newCoverInformationCode) {
		coverInformationCode = newCoverInformationCode;
	}
	
	public void setCoverInfTag(String newCoverInfTag) {
		coverInfTag = newCoverInfTag;
	}
	
	public void setCoverInfFreeLine1(String newCoverInfFreeLine1) {
		coverInfFreeLine1 = newCoverInfFreeLine1;
	}
	
	public void setCoverInfFreeLine2(String newCoverInfFreeLine2) {
		coverInfFreeLine2 = newCoverInfFreeLine2;
	}
	
	public void setCoverInfFreeLine3(String newCoverInfFreeLine3) {
		coverInfFreeLine3 = newCoverInfFreeLine3;
	}
	
	public void setCoverInfFreeLine4(String newCoverInfFreeLine4) {
		coverInfFreeLine4 = newCoverInfFreeLine4;
	}
	
	public void setCoverInfFreeLine5(String newCoverInfFreeLine5) {
		coverInfFreeLine5 = newCoverInfFreeLine5;
	}
	
	public void setCoverInfFreeLine6(String newCoverInfFreeLine6) {
		this.coverInfFreeLine6 = newCoverInfFreeLine6;
	}
}
