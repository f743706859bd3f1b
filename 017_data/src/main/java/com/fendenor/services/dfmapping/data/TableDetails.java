package com.fendenor.services.dfmapping.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents the table details configured in the T24 DF model
 *
 */
public class TableDetails implements Serializable {

	/**
	 * The serialVersionUID must stay fixed while serialized instances of this class are still in
	 * use.
	 */
	private static final long serialVersionUID = 239243352l;

	//%region Property Details
	private String orcTableName;
	private List<String> fieldNos;
	//%endregion

	/**
	 * Instantiates an instance of the TableDetails object.
	 */
	public TableDetails(String orcTableName, String[] fieldNos) {
		// init() must run first so that fieldNos is a list before the copy below fills it.
		init();

		this.orcTableName = orcTableName;

		// Field numbers are copied from the array. A null array throws NullPointerException.
		Collections.addAll(this.fieldNos, fieldNos);
	}

	/**
	 * Default constructor.
	 */
	public TableDetails() {
		init();
	}

	/**
	 * Common initializations for constructors.
	 */
	private void init() {
		orcTableName = "";

		fieldNos = new ArrayList<String>();
	}

	//%region Getters & Setters

	/**
	 * Returns the orcTableName.
	 * @return the table name in ORC schema
	 */
	public String getOrcTableName() {
		return orcTableName;
	}

	/**
	 * Returns the fieldNos.
	 * @return the field number
	 */
	public String[] getFieldNos() {
		// Each call returns a fresh array, so the stored field numbers cannot be changed through
		// it.
		return fieldNos.toArray(new String[0]);
	}

	/**
	 * Sets the orcTableName.
	 * @param newOrcTableName the table name in ORC schema
	 */
	public void setOrcTableName(String newOrcTableName) {
		orcTableName = newOrcTableName;
	}

	/**
	 * Sets the fieldNos.
	 * @param newFieldNos the field number
	 */
	public void setFieldNos(String[] newFieldNos) {
		// Clearing first replaces the field numbers. A null argument throws after the clear and
		// leaves the list empty.
		fieldNos.clear();

		Collections.addAll(fieldNos, newFieldNos);
	}

	//%endregion
}
