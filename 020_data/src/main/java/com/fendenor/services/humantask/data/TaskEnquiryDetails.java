/*
 * Serializable pair of a name and a sleep time, both strings that default to empty in the
 * no-argument constructor.
 */
package com.fendenor.services.humantask.data;

import java.io.Serializable;

public class TaskEnquiryDetails  implements Serializable{
	
	private static final long serialVersionUID = -3625597643L;
	private String name;
	/**
	 * Kept as text with no unit or range check; callers needing a number must parse it and handle
	 * the empty default.
	 */
	private String sleepTime;
	
	public TaskEnquiryDetails(String name,String sleepTime){
        init();
        this.name = name;
        this.sleepTime = sleepTime;
	}
	
	public TaskEnquiryDetails(){
        init();
	}
    
    private void init(){
    	this.name = "";
    	this.sleepTime = "";
    }

    public String getName(){
        return this.name;
    }   
    
    public String getSleepTime(){
    	return this.sleepTime;
    }
   
    public void setName(String newName){
        this.name = newName;
    }
    
    public void setSleepTime(String newSleepTime){
    	this.sleepTime = newSleepTime;
    }
}
