package com.fendenor.services.dfmapping.data;

import java.io.Serializable;

/**
 * Represents the DBInfo details configured in the T24 DF model
 *
 */
public class DatabaseInfo implements Serializable {

	/**
	 * The serialVersionUID must stay fixed so that previously serialized DatabaseInfo objects stay
	 * readable.
	 */
	private static final long serialVersionUID = -75811805l;

	//%region Property Details
	private String dbName;
	private String dbUserName;
	//%endregion

	/**
	 * Instantiates an instance of the DatabaseInfo object.
	 */
	public DatabaseInfo(String dbName, String dbUserName) {
		// init() runs first, so a field's default is only replaced when an argument is assigned to
		// it.
		init();

		this.dbName = dbName;
		// Null arguments are stored as given. The empty-string defaults apply only through the
		// no-argument constructor.
		this.dbUserName = dbUserName;
	}

	/**
	 * Default constructor.
	 */
	public DatabaseInfo() {
		init();
	}

	/**
	 * Common initializations for constructors.
	 */
	private void init() {
		dbName = "";
		dbUserName = "";
	}

	//%region Getters & Setters

	/**
	 * Returns the dbName.
	 * @return the name of the T24 db
	 */
	public String getDbName() {
		return dbName;
	}

	/**
	 * Returns the dbUserName.
	 * @return the name of the user
	 */
	public String getDbUserName() {
		return dbUserName;
	}

	/**
	 * Sets the dbName.
	 * @param newDbName name of the db
	 */
	public void setDbName(String newDbName) {
		dbName = newDbName;
	}

	/**
	 * Sets the dbUserName.
	 * @param newDbUserName name of the user
	 */
	public void setDbUserName(String newDbUserName) {
		dbUserName = newDbUserName;
	}

	//%endregion
}
