/*
 * Holds three descriptive strings about an engine (name, version, vendor) as a serializable bean.
 * The no-argument constructor leaves each one empty, while the three-argument constructor stores
 * whatever it is given, null included.
 */
package com.fendenor.services.humantask.data;

import java.io.Serializable;

public class BPMEngineDetails  implements Serializable{
	
	/**
	 * Fixed so that objects serialized earlier can still be read after a recompile; change it only
	 * when the fields change in an incompatible way.
	 */
	private static final long serialVersionUID = -4375237649L;
	private String name;
	private String version;
	private String vendorName;
	
	public BPMEngineDetails(String name,String version,String vendorName){
        init();
        this.name = name;
        this.version = version;
        this.vendorName = vendorName;
	}
	
	public BPMEngineDetails(){
        init();
	}
    
    private void init(){
    	this.name = "";
    	this.version = "";
    	this.vendorName = "";
    }

    public String getName(){
        return this.name;
    }   
    
    public String getVersion(){
    	return this.version;
    }
    
    public String getVendorName(){
    	return this.vendorName;
    }
   
    public void setName(String newName){
        this.name = newName;
    }
    
    public void setVersion(String newVersion){
    	this.version = newVersion;
    }
    
    public void setVendorName(String newVendorName){
    	this.vendorName = newVendorName;
    }
}
