package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * Serializable bean holding a single customer liability string. Its toString returns that value
 * directly.
 */
public class Parent implements Serializable{
/**
 * Fixed version id. Changing it breaks deserialization of earlier instances.
 */
private static final long serialVersionUID = 606459650L;

/**
 * @param customerLiability customerLiability
 */
public Parent(String customerLiability) {
	// Runs init so the field always has a value before being overwritten. A null argument is still
	// kept as null.
	init();
	this.customerLiability = customerLiability;
}

/*
 * Default Userdata Constructor that initializes the all String datas with empty string
 */

public Parent() {
	  init();
 }

 /*
  * All string datas initialized to empty. Calling from constrcutors.
  */
 private void init() {
	customerLiability = "";
	}

private String customerLiability;

/**
 * Gets the customerLiability.
 *
 * @return the customerLiability customerLiability
 */
public String getCustomerLiability() {
return customerLiability;
}


/**
 * Sets the customer Liability.
 *
 * @param newCustomerLiability  customer Liability
 */
public void setCustomerLiability(String newCustomerLiability) {
this.customerLiability = newCustomerLiability;
}

	/**
	 * toString never returns null. A null customerLiability is rendered as an empty string, so
	 * string concatenation and display never show the text "null".
	 */
	@Override
	public String toString() {
		return (customerLiability != null) ? customerLiability.toString() : "";
	}

}
