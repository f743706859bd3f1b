package com.fendenor.services.dfmapping.data;

import java.io.Serializable;

/**
 * Represents the configuration information regarding the creation of live data.
 *
 */
public class ConfigInformation implements Serializable {

	/**
	 * The serialVersionUID must not change while serialized instances of this class still need to
	 * be read.
	 */
	private static final long serialVersionUID = 531649541l;

	//%region Property Details
	private String createLiveData;
	//%endregion

	/**
	 * Instantiates an instance of the ConfigInformation object.
	 */
	public ConfigInformation(String createLiveData) {
		init();

		this.createLiveData = createLiveData;
	}

	/**
	 * Default constructor.
	 */
	public ConfigInformation() {
		init();
	}

	/**
	 * Common initializations for constructors.
	 */
	private void init() {
		// The field starts as an empty string rather than null, so a default-built object prints
		// as "".
		createLiveData = "";
	}

	//%region Getters & Setters

	/**
	 * Returns the createLiveData.
	 * @return create live data
	 */
	public String getCreateLiveData() {
		return createLiveData;
	}

	/**
	 * Sets the createLiveData.
	 * @param newCreateLiveData create live data
	 */
	public void setCreateLiveData(String newCreateLiveData) {
		createLiveData = newCreateLiveData;
	}

	//%endregion

	//%region Helper Methods

	/**
	 * Returns the string representation of the object.
	 */
	@Override
	public String toString() {
		// Only a null set through the constructor or the setter reaches this branch. It prints as
		// "" instead of "null".
		return (createLiveData != null) ? createLiveData.toString() : "";
	}

	//%endregion
}
