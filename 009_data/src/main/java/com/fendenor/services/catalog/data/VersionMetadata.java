/*
 * Pairs a primary key with an ordered list of field metadata entries, copying arrays into an
 * internal list on construction and in setFieldsMetadata, and returning a new array from
 * getFieldsMetadata. The copies are shallow: the VersionFieldMetadata objects themselves are
 * shared, so changing one through a returned array changes it here too.
 */
package com.fendenor.services.catalog.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Version Metadata
 */
public class VersionMetadata implements Serializable {

	private static final long serialVersionUID = 657059501L;
	private String primaryKey;

	private List<VersionFieldMetadata> fieldsMetadata;

	public VersionMetadata(String primaryKey, VersionFieldMetadata[] fieldsMetadata) {
		super();

		this.init();

		this.primaryKey = primaryKey;
		Collections.addAll(this.fieldsMetadata, fieldsMetadata);

	}

	public VersionMetadata() {
		super();

		init();
	}

	private void init() {
		this.primaryKey = "";
		this.fieldsMetadata = new ArrayList<>();
	}


	public String getPrimaryKey() {
		return primaryKey;
	}

	public VersionFieldMetadata[] getFieldsMetadata() {
		return fieldsMetadata.toArray(new VersionFieldMetadata[0]);
	}


	public void setPrimaryKey(String newPrimaryKey) {
		primaryKey = newPrimaryKey;
	}

	/**
	 * Clears before copying, so the call replaces the whole list; a null array leaves it empty and
	 * throws NullPointerException.
	 */
	public void setFieldsMetadata(VersionFieldMetadata[] newFieldsMetadata) {
		fieldsMetadata.clear();
		Collections.addAll(fieldsMetadata, newFieldsMetadata);
	}

}
