/*
 * Serializable bean holding one process instance's identifiers, dates, status and image address,
 * all as plain strings with no parsing or validation. The no-argument constructor starts each
 * field as an empty string. The six-argument constructor overwrites every default with its
 * arguments, so passing null leaves that field null.
 */
package com.fendenor.services.humantask.data;

import java.io.Serializable;

/** Represents the process instance. */
public class T24Process  implements Serializable{
	
	private static final long serialVersionUID = -1230688271L;
	private String processInstanceId;
	private String startDate;
	/**
	 * EndDate and Status start with capitals, unlike the other fields, yet their getters and
	 * setters use the usual getEndDate and getStatus names.
	 */
	private String EndDate;
	private String Status;
	private String procesDefinitionId;
	private String processImageUrl;
	
	/**
	 * All six parameters are strings, so the compiler cannot catch swapped arguments; keep the
	 * order instance id, start date, end date, status, definition id, image URL.
	 */
	public T24Process(String processInstanceId,String startDate,String EndDate,String Status,String procesDefinitionId,String processImageUrl){
        init();
        this.processInstanceId = processInstanceId;
        this.startDate = startDate;
        this.EndDate = EndDate;
        this.Status = Status;
        this.procesDefinitionId = procesDefinitionId;
        this.processImageUrl = processImageUrl;
	}
	
	public T24Process(){
        init();
	}
    
    private void init(){
    	this.processInstanceId = "";
    	this.startDate = "";
    	this.EndDate = "";
    	this.Status = "";
    	this.procesDefinitionId = "";
    	this.processImageUrl = "";
    }

    public String getProcessInstanceId(){
        return this.processInstanceId;
    }   
    
    public String getStartDate(){
    	return this.startDate;
    }
    
    public String getEndDate(){
    	return this.EndDate;
    }
    
    public String getStatus(){
    	return this.Status;
    }
    
    public String getProcesDefinitionId(){
    	return this.procesDefinitionId;
    }
    
    public String getProcessImageUrl(){
    	return this.processImageUrl;
    }
   
    public void setProcessInstanceId(String newProcessInstanceId){
        this.processInstanceId = newProcessInstanceId;
    }
    
    public void setStartDate(String newStartDate){
    	this.startDate = newStartDate;
    }
    
    public void setEndDate(String newEndDate){
    	this.EndDate = newEndDate;
    }
    
    public void setStatus(String newStatus){
    	this.Status = newStatus;
    }
    
    public void setProcesDefinitionId(String newProcesDefinitionId){
    	this.procesDefinitionId = newProcesDefinitionId;
    } 
    
    public void setProcessImageUrl(String newProcessImageUrl){
    	this.processImageUrl = newProcessImageUrl;
    }
}
