package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

/**
 * Names a source application and field and a target application as plain strings. No link between
 * them is checked here.
 */
public class JoinProperty implements Serializable {

	private static final long serialVersionUID = -1407974548L;

	/**
	 * field - sourceApplication : String.
	 */
	private String sourceApplication;
	/**
	 * field - sourceField : String.
	 */
	private String sourceField;
	/**
	 * field - targetApplication : String.
	 */
	private String targetApplication;

	/**
	 * Constructor Method for JoinProperty
	 */
	public JoinProperty(String sourceApplication, String sourceField,
			String targetApplication) {
		// The defaults from init are replaced right away. Null arguments are kept as null.
		init();

		this.sourceApplication = sourceApplication;
		this.sourceField = sourceField;
		this.targetApplication = targetApplication;
	}

	/**
	 * Zero Constructor Method for JoinProperty
	 */
	public JoinProperty() {
		init();
	}

	/**
	 * The no-argument constructor leaves every field as "".
	 */
	private void init() {
		this.sourceApplication = "";
		this.sourceField = "";
		this.targetApplication = "";
	}

	/**
	 * Getter Method For the Field - sourceApplication
	 * 
	 * @return str : String
	 */
	public String getSourceApplication() {
		return this.sourceApplication;
	}

	/**
	 * Getter Method For the Field - sourceField
	 * 
	 * @return str : String
	 */
	public String getSourceField() {
		return this.sourceField;
	}

	/**
	 * Getter Method For the Field - targetApplication
	 * 
	 * @return str : String
	 */
	public String getTargetApplication() {
		return this.targetApplication;
	}

	/**
	 * Setter Method For the Field - sourceApplication
	 * 
	 * @param String
	 *            (sourceApplication)
	 * @return nothing
	 */
	public void setSourceApplication(String newSourceApplication) {
		this.sourceApplication = newSourceApplication;
	}

	/**
	 * Setter Method For the Field - sourceField
	 * 
	 * @param String
	 *            (sourceField)
	 * @return nothing
	 */
	public void setSourceField(String newSourceField) {
		this.sourceField = newSourceField;
	}

	/**
	 * Setter Method For the Field - targetApplication
	 * 
	 * @param String
	 *            (targetApplication)
	 * @return nothing
	 */
	public void setTargetApplication(String newTargetApplication) {
		this.targetApplication = newTargetApplication;
	}
}
