package com.fendenor.services.dfmapping.data;

import java.io.Serializable;

/**
 * Represents the name of a database table.
 *
 */
public class DbTableName implements Serializable {

	/**
	 * The serialVersionUID must not change while serialized instances of this class still need to
	 * be read.
	 */
	private static final long serialVersionUID = 1L;

	//%region Property Details
	private String name;
	//%endregion

	/**
	 * Default constructor.
	 */
	public DbTableName() {
		init();
	}

	/**
	 * Common initializations for constructors.
	 */
	private void init() {
		// The name starts as an empty string, not null. setName accepts any value, null included.
		name = "";
	}

	//%region Getters & Setters

	/**
	 * Returns the name.
	 * @return table name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name.
	 * @param newName table name
	 */
	public void setName(String newName) {
		name = newName;
	}

	//%endregion
}
