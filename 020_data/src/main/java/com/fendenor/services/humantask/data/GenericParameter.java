/*
 * Serializable name/value pair of strings that defaults to empty strings in the no-argument
 * constructor; nothing ties a value to its name, and the setters accept null.
 */
package com.fendenor.services.humantask.data;

import java.io.Serializable;

public class GenericParameter  implements Serializable{
	
	private static final long serialVersionUID = -1218156030L;
	private String paramName;
	private String paramValue;
	
	/**
	 * Arguments are stored as given, so a null passed here stays null even though init() runs
	 * first.
	 */
	public GenericParameter(String paramName,String paramValue){
        init();
        this.paramName = paramName;
        this.paramValue = paramValue;
	}
	
	public GenericParameter(){
        init();
	}
    
    private void init(){
    	this.paramName = "";
    	this.paramValue = "";
    }

    public String getParamName(){
        return this.paramName;
    }   
    
    public String getParamValue(){
    	return this.paramValue;
    }
   
    public void setParamName(String newParamName){
        this.paramName = newParamName;
    }
    
    public void setParamValue(String newParamValue){
    	this.paramValue = newParamValue;
    }
}
