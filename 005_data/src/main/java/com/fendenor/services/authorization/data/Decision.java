package com.fendenor.services.authorization.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serializable holder for a decision type and its obligation strings; the obligation list is
 * copied in and out as arrays.
 */
public class Decision implements Serializable {

	private static final long serialVersionUID = -2008732353L;

	private String type;
	private List<String> Obligation;

	/**
	 * The Decision data class models the Decision data item used to hold a
	 * Decision object.
	 * 
	 * @param type
	 *            the decision object's type.
	 * @param Obligation
	 *            the decision object's Obligation array.
	 */
	public Decision(String type, String[] Obligation) {
		init();
		this.type = type;
		// The field and parameter share the name Obligation, so this. selects the list; a null
		// array throws a NullPointerException.
		Collections.addAll(this.Obligation, Obligation);
	}

	/**
	 * The Decision data class models the Decision data item used to hold a
	 * Decision object.
	 */
	public Decision() {
		init();
	}

	private void init() {
		type = "";
		Obligation = new ArrayList<>();
	}

	/**
	 *
	 * @return type
	 */
	public String getType() {
		return this.type;
	}

	/**
	 *
	 * @return Obligation
	 */
	public String[] getObligation() {
		// Returns a copy, so callers cannot change the stored obligations through it.
		return this.Obligation.toArray(new String[0]);
	}

	/**
	 *
	 * @param newType
	 *            the value to set
	 */
	public void setType(String newType) {
		this.type = newType;
	}

	/**
	 *
	 * @param newObligation
	 *            the value to set
	 */
	public void setObligation(String[] newObligation) {
		// Clearing first makes this a full replacement; a null array leaves the list empty and
		// then throws.
		this.Obligation.clear();
		Collections.addAll(this.Obligation, newObligation);
	}
}
