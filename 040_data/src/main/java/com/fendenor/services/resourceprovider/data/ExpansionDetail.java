package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;

/**
 * 
 * Object that holds the details of a field or resource expansion.
 */
public class ExpansionDetail implements Serializable {
	/**
	 * The serialization id is fixed by hand, so any change to the field layout needs this value
	 * revisited.
	 */
	private static final long serialVersionUID = -2008263909L;

	private String name;
	private Integer fieldNumber;
	private Integer multiValue;
	private Integer subValue;
	private String level;
	private String operation;
	
	/**
	 * The Integer position arguments are stored unboxed-free as given, so a null here is kept, and
	 * later unboxing would then throw.
	 */
	public ExpansionDetail(String name, Integer fieldNumber, Integer multiValue, Integer subValue, String level, String operation) {
		// Default values from attributes.
		init();
		this.name = name;
		this.fieldNumber = fieldNumber;
		this.multiValue = multiValue;
		this.subValue = subValue;
		this.level = level;
		this.operation = operation;
	}
	
	public ExpansionDetail() {
		// Default values from the attributes' definitions.
		init();
	}
	
	private void init() {
        this.name = "";
        // fieldNumber, multiValue and subValue all default to 0 when the no-argument constructor
        // is used.
        this.fieldNumber = 0;
        this.multiValue = 0;
        this.subValue = 0;
        this.level = "";
        this.operation = "";
	}
	
	/**
	 * Get's the name of field or resource.
	 *
	 * @return The field or the resource name.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Get's the field number of a field.
	 *
	 * @return The fieldNumber.
	 */
	public Integer getFieldNumber() {
		return fieldNumber;
	}
	
	/**
	 * Get's the multiValue number of a field.
	 *
	 * @return The multiValue.
	 */
	public Integer getMultiValue() {
		return multiValue;
	}
	
	/**
	 * Get's the subValue number of a field.
	 *
	 * @return The subValue.
	 */
	public Integer getSubValue() {
		return subValue;
	}
	
	/**
	 * Get's the level of the field or resource being expanded.
	 *
	 * @return The level.
	 */
	public String getLevel() {
		return level;
	}
	
	/**
	 * Get's the operation of field or resource once expanded.
	 *
	 * @return The operation.
	 */
	public String getOperation() {
		return operation;
	}
	
	/**
	 * Set's the name of field or resource.
	 * 
	 * @param newName the field or the resource name
	 */
	public void setName(String newName) {
		this.name = newName;
	}
	
	/**
	 * Set's the field number of a field.
	 * 
	 * @param newFieldNumber The fieldNumber
	 */
	public void setFieldNumber(Integer newFieldNumber) {
		this.fieldNumber = newFieldNumber;
	}
	
	/**
	 * Set's the multiValue number of a field.
	 * 
	 * @param newMultiValue The multiValue.
	 */
	public void setMultiValue(Integer newMultiValue) {
		this.multiValue = newMultiValue;
	}
	
	/**
	 * Set's the subValue number of a field.
	 * 
	 * @param newSubValue The subValue.
	 */
	public void setSubValue(Integer newSubValue) {
		this.subValue = newSubValue;
	}
	
	/**
	 * Set's the level of the field or resource being expanded.
	 * 
	 * @param newLevel The level.
	 */
	public void setLevel(String newLevel) {
		this.level = newLevel;
	}
	
	/**
	 * Set's the operation of field or resource once expanded.
	 * 
	 * @param newOperation The operation.
	 */
	public void setOperation(String newOperation) {
		this.operation = newOperation;
	}
}
