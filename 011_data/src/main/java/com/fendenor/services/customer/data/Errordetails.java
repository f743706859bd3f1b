/*
 * Carries one serializable error message that starts as "" and becomes null only if null is passed
 * to the constructor or setter.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;

public class Errordetails implements Serializable{

	private static final long serialVersionUID = -1711333829L;
	
	private String error;

    
    public Errordetails(String error) {
        super();
        init();
        this.error = error;
    }

    public Errordetails() {
        super();
        init();
    }

    private void init(){
        this.error = "";
    }

    /**
     * Error
     * 
     * @return the error
     */
    public String getError() {
        return this.error;
    }


    /**
     * Error
     * 
     * @param newError the error to set
     */
    public void setError(String newError) {
        this.error = newError;
    }

    /**
     * Turns a null message into "" rather than "null".
     */
    @Override
    public String toString(){
        return (error != null) ? error.toString() : "";
    }
 

}
