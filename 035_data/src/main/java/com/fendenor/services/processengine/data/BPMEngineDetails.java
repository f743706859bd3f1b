/*
 * Serializable holder for three text values about an engine: its name, version and vendor name.
 * Both constructors run init first, so every field starts as an empty string; the three-argument
 * constructor then overwrites them with its arguments, nulls included.
 */
package com.fendenor.services.processengine.data;

import java.io.Serializable;

public class BPMEngineDetails implements Serializable {

	/**
	 * Changing this value stops instances serialized earlier from deserializing into this class.
	 */
	private static final long serialVersionUID = -4375237649L;
	private String name;
	private String version;
	private String vendorName;

	public BPMEngineDetails(String name, String version, String vendorName) {
		init();
		this.name = name;
		this.version = version;
		this.vendorName = vendorName;
	}

	public BPMEngineDetails() {
		init();
	}

	private void init() {
		this.name = "";
		this.version = "";
		this.vendorName = "";
	}

	public String getName() {
		return this.name;
	}

	public String getVersion() {
		return this.version;
	}

	public String getVendorName() {
		return this.vendorName;
	}

	public void setName(String newName) {
		this.name = newName;
	}

	public void setVersion(String newVersion) {
		this.version = newVersion;
	}

	public void setVendorName(String newVendorName) {
		this.vendorName = newVendorName;
	}

}
