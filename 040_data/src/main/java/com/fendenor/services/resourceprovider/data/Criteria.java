package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;

/**
 * 
 * Object that holds one filter criterion of a
 * Server Request.
 */
public class Criteria implements Serializable {

	/**
	 * The serialization id is fixed by hand, so any change to the field layout needs this value
	 * revisited.
	 */
	private static final long serialVersionUID = -3135789199L;

	private String field;
    private String operand;
    private String value;
    private String relationshipOperand;
	
	/**
	 * The values are stored as given, with no check that operand or relationshipOperand hold
	 * recognised operators.
	 */
	public Criteria(String field, String operand, String value, String relationshipOperand) {
		// Default values from attributes.
        init();
        this.field = field;
        this.operand = operand;
        this.value = value;
        this.relationshipOperand = relationshipOperand;
	}
	
	public Criteria() {
		// Default values from the attributes' definitions.
        init();
	}
	
	/**
	 * Every field defaults to an empty string, so a criterion built with the no-argument
	 * constructor has no null fields until a setter stores null.
	 */
	private void init() {
        this.field = "";
        this.operand = "";
        this.value = "";
        this.relationshipOperand = "";

    }
	
	/**
	 * Get's the field name to be used in the filter.
	 *
	 * @return The field name.
	 */
	public String getField() {
		return field;
	}
	
	/**
	 * Get's the operand or operator to be used in the filter.
	 *
	 * @return The operand.
	 */
	public String getOperand() {
		return operand;
	}
	
	/**
	 * Get's the value to be searched for with the field and operand or operator.
	 *
	 * @return The filter value.
	 */
	public String getValue() {
		return value;
	}
	
	/**
	 * Get's the relationshipOperand.
	 *
	 * @return The relationship operator.
	 */
	public String getRelationshipOperand() {
		return relationshipOperand;
	}
	
	/**
	 * Set's the field name to be used in the filter.
	 * 
	 * @param newField The field name
	 */
	public void setField(String newField) {
		this.field = newField;
	}
	
	/**
	 * Set's the operand or operator to be used in the filter.
	 * 
	 * @param newOperand The operand
	 */
	public void setOperand(String newOperand) {
		this.operand = newOperand;
	}
	
	/**
	 * Set's the value to be searched for with the field and operand or operator.
	 * 
	 * @param newValue The filter value
	 */
	public void setValue(String newValue) {
		this.value = newValue;
	}
	
	/**
	 * Set's the relationshipOperand.
	 * 
	 * @param newRelationshipOperand The relationship operator
	 */
	public void setRelationshipOperand(String newRelationshipOperand) {
		this.relationshipOperand = newRelationshipOperand;
	}
}
