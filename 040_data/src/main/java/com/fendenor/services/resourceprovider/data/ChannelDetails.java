package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 
 * Object that holds the attributes of one channel-based
 * Server Request.
 */
public class ChannelDetails implements Serializable {
	/**
	 * The serialization id is fixed by hand, so any change to the field layout needs this value
	 * revisited.
	 */
	private static final long serialVersionUID = -6895208400L;

	/**
	 * Despite its name, verboseLevel holds a Boolean, not a numeric level.
	 */
	private Boolean verboseLevel;
    private String activity;
    private String product;
    private String effectiveDate;
    private List<String> properties;
    private Boolean disableProperty;
    private String parentAppName;
    private String aaClassRecords;
    private String resourceChildPrefix;
    private String aaParentFn;
	
	/**
	 * Every argument except properties is stored by reference. The properties array is copied into
	 * the list, so a null array throws NullPointerException after the fields before it have been
	 * assigned.
	 */
	public ChannelDetails(Boolean verboseLevel, String activity, String product, String effectiveDate, String[] properties, Boolean disableProperty, String parentAppName, String aaClassRecords, String resourceChildPrefix, String aaParentFn) {
		// Default values from attributes.
        init();
        this.verboseLevel = verboseLevel;
        this.activity = activity;
        this.product = product;
        this.effectiveDate = effectiveDate;
        // The copy is appended to the list that init just created, which keeps the list owned by
        // this object.
        Collections.addAll(this.properties, properties);
        this.disableProperty = disableProperty;
        this.parentAppName = parentAppName;
        this.aaClassRecords = aaClassRecords;
        this.resourceChildPrefix = resourceChildPrefix;
        this.aaParentFn = aaParentFn;
	}
	
	public ChannelDetails() {
		// Default values from the attributes' definitions.
        init();
	}
	
	/**
	 * init builds a new, empty properties list, so the list is never shared between instances and
	 * is never null.
	 */
	private void init() {
		this.verboseLevel = false;
        this.activity = "";
        this.product = "";
        this.effectiveDate = "";
        this.properties = new ArrayList<String>();
        this.disableProperty = false;
        this.parentAppName = "";
        this.aaClassRecords = "";
        this.resourceChildPrefix = "";
        this.aaParentFn = "";
	}
	
	/**
	 * Get's the verboseLevel.
	 *
	 * @return The verboseLevel.
	 */
	public Boolean getVerboseLevel() {
		return verboseLevel;
	}
	
	/**
	 * Get's activity.
	 *
	 * @return The activity.
	 */
	public String getActivity() {
		return activity;
	}
	
	/**
	 * Get's product.
	 *
	 * @return The product.
	 */
	public String getProduct() {
		return product;
	}
	
	/**
	 * Get's effective date.
	 *
	 * @return The effective date.
	 */
	public String getEffectiveDate() {
		return effectiveDate;
	}
	
	/**
	 * Get's properties.
	 * 
	 * @return All properties
	 */
	public String[] getProperties() {
		// Each call returns a new array copy, so callers cannot change the internal list through
		// it. An empty list gives a zero-length array.
		return properties.toArray(new String[0]);
	}
	
	/**
	 * Get's disableProperty.
	 *
	 * @return The is property disabled.
	 */
	public Boolean getDisableProperty() {
		return disableProperty;
	}
	
	/**
	 * Get's parentAppName.
	 *
	 * @return The parent application name.
	 */
	public String getParentAppName() {
		return parentAppName;
	}
	
	/**
	 * Get's aaClassRecords.
	 *
	 * @return The Arrangements Architecture records.
	 */
	public String getAaClassRecords() {
		return aaClassRecords;
	}
	
	/**
	 * Get's resourceChildPrefix.
	 *
	 * @return The child resource prefix.
	 */
	public String getResourceChildPrefix() {
		return resourceChildPrefix;
	}
	
	/**
	 * Get's aaParentFn.
	 *
	 * @return The aaParentFn.
	 */
	public String getAaParentFn() {
		return aaParentFn;
	}
	
	/**
	 * Set's verboseLevel.
	 * 
	 * @param newVerboseLevel The verboseLevel
	 */
	public void setVerboseLevel(Boolean newVerboseLevel) {
		this.verboseLevel = newVerboseLevel;
	}
	
	/**
	 * Set's activity.
	 * 
	 * @param newActivity The activity
	 */
	public void setActivity(String newActivity) {
		this.activity = newActivity;
	}
	
	/**
	 * Set's product.
	 * 
	 * @param newProduct The product
	 */
	public void setProduct(String newProduct) {
		this.product = newProduct;
	}
	
	/**
	 * Set's effectiveDate.
	 * 
	 * @param newEffectiveDate The effective date
	 */
	public void setEffectiveDate(String newEffectiveDate) {
		this.effectiveDate = newEffectiveDate;
	}
	
	/**
	 * Set's properties, replacing the current ones.
	 * 
	 * @param newProperties The properties
	 */
	public void setProperties(String[] newProperties) {
		// The properties are replaced, not merged. If newProperties is null, the clear has already
		// run and the list stays empty when the exception is thrown.
		this.properties.clear();
		Collections.addAll(this.properties, newProperties);
	}
	
	/**
	 * Set's disableProperty.
	 * 
	 * @param newDisableProperty is property disabled
	 */
	public void setDisableProperty(Boolean newDisableProperty) {
		this.disableProperty = newDisableProperty;
	}
	
	/**
	 * Set's parentAppName.
	 * 
	 * @param newParentAppName parent application name
	 */
	public void setParentAppName(String newParentAppName) {
		this.parentAppName = newParentAppName;
	}
	
	/**
	 * Set's aaClassRecords.
	 * 
	 * @param newAaClassRecords the Arrangements Architecture records
	 */
	public void setAaClassRecords(String newAaClassRecords) {
		this.aaClassRecords = newAaClassRecords;
	}
	
	/**
	 * Set's resourceChildPrefix.
	 * 
	 * @param newResourceChildPrefix the child resource prefix
	 */
	public void setResourceChildPrefix(String newResourceChildPrefix) {
		this.resourceChildPrefix = newResourceChildPrefix;
	}
	
	/**
	 * Set's aaParentFn.
	 * 
	 * @param newAaParentFn the aaParentFn
	 */
	public void setAaParentFn(String newAaParentFn) {
		this.aaParentFn = newAaParentFn;
	}
}
