package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 
 * Object that holds the values of an Arrangement Architecture property field.
 */ 
public class AAPropertyField implements Serializable {
	/**
	 * The serialization id is fixed by hand; changing how the list is held needs a matching change
	 * here.
	 */
	private static final long serialVersionUID = -1710691026L;
	
	private List<String> field;
	
	/**
	 * The array elements are copied into this object's own list in order, so later changes to the
	 * caller's array do not show here. A null array makes Collections.addAll throw
	 * NullPointerException.
	 */
	public AAPropertyField(String[] field) {
		// Default values from attributes.
        init();
        Collections.addAll(this.field, field);
	}
	
	public AAPropertyField() {
		// Default values from the attributes' definitions.
        init();
	}
	
	private void init()
    {
		this.field = new ArrayList<String>();
    }
	
	/**
	 * Each call returns a new array copy, so editing the returned array leaves this object
	 * unchanged.
	 */
	public String[] getField()
	{
		return field.toArray(new String[0]);
	}
	
	/**
	 * The list is cleared before the new values are added. A null argument throws only after the
	 * clear, which leaves the list empty.
	 */
	public void setField(String[] newField)
	{
		this.field.clear();
        Collections.addAll(this.field, newField);
	}
}
