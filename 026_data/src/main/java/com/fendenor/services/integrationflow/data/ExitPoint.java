/*
 * Describes one exit point by a name, a list of override codes, a source name and two product
 * strings. init runs first in both constructors, so the override code list exists before the full
 * constructor copies the given array into it. The code list is never handed out directly: the
 * getter returns a new array and the setter replaces the list contents.
 */
package com.fendenor.services.integrationflow.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExitPoint implements Serializable {

	private static final long serialVersionUID = -1429594914L;

	private String name;

	private List<String> overrideCodes;

	private String sourceName;

	private String aaProductLine;

	private String aaProductGroup;

	public ExitPoint(String name, String[] overrideCodes, String sourceName, String aaProductLine,
			String aaProductGroup) {
		init();
		this.name = name;
					// A null overrideCodes array throws NullPointerException here. An empty array
					// leaves the list empty, so getOverrideCodes returns a zero-length array.
					Collections.addAll(this.overrideCodes, overrideCodes);
					this.sourceName = sourceName;
					this.aaProductLine = aaProductLine;
					this.aaProductGroup = aaProductGroup;
	}

	public ExitPoint() {
		init();
	}

	private void init() {
		name = "";
					overrideCodes = new ArrayList<String>();
					sourceName = "";
					aaProductLine = "";
					aaProductGroup = "";
	}

	public String getName() {
		return name;
	}

	public String[] getOverrideCodes() {
		return overrideCodes.toArray(new String[] {});
	}

	public String getSourceName() {
		return sourceName;
	}

	public String getAaProductLine() {
		return aaProductLine;
	}

	public String getAaProductGroup() {
		return aaProductGroup;
	}

	public void setName(String newName) {
		name = newName;
	}

	public void setOverrideCodes(String[] newOverrideCodes) {
		overrideCodes.clear();
		Collections.addAll(overrideCodes, newOverrideCodes);
	}

	public void setSourceName(String newSourceName) {
		sourceName = newSourceName;
	}

	public void setAaProductLine(String newAaProductLine) {
		aaProductLine = newAaProductLine;
	}

	public void setAaProductGroup(String newAaProductGroup) {
		aaProductGroup = newAaProductGroup;
	}
}
