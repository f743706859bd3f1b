/*
 * Wraps one completion flag held as a string for serialization; the text is kept exactly as given
 * and is never parsed into a boolean.
 */
package com.fendenor.services.humantask.data;

import java.io.Serializable;

public class OperationState  implements Serializable{
	
	private static final long serialVersionUID = 1552807877L;
	private String completedSuccessfully;
	
	public OperationState(String completedSuccessfully){
        init();
        this.completedSuccessfully = completedSuccessfully;
	}
	
	public OperationState(){
        init();
	}
    
    private void init(){
    	this.completedSuccessfully = "";
    }

    public String getCompletedSuccessfully(){
        return this.completedSuccessfully;
    }
   
    public void setCompletedSuccessfully(String newCompletedSuccessfully){
        this.completedSuccessfully = newCompletedSuccessfully;
    }

    @Override
    public String toString(){
        // A null flag yields an empty string instead of a NullPointerException; any other value
        // prints unchanged, so "true" prints as true.
        return this.completedSuccessfully!=null?this.completedSuccessfully.toString():"";
    }            
}
