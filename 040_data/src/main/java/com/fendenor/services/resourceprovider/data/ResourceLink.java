/*
 * Names a link target by three strings: targetType, targetName and targetRecordId. Each defaults
 * to empty and is stored exactly as given by the constructor or setters.
 */
package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;

public class ResourceLink implements Serializable {
	private static final long serialVersionUID = -2547666243L;
	
	private String targetType;
	private String targetName;
	private String targetRecordId;
	public ResourceLink(String targetType, String targetName, String targetRecordId)
	{
		init();
		this.targetType = targetType;
		this.targetName = targetName;
		this.targetRecordId = targetRecordId;
	}
	public ResourceLink()
	{
		init();
	}
	
	/**
	 * Only matters for the no-argument constructor, since the three-argument one overwrites all
	 * three fields right after calling it.
	 */
	private void init()
	{
		this.targetType = "";
		this.targetName = "";
		this.targetRecordId = "";
	}
	public String getTargetType()
	{
		return this.targetType;
	}
	public String getTargetName()
	{
		return this.targetName;
	}
	public String getTargetRecordId()
	{
		return this.targetRecordId;
	}
	
	public void setTargetType(String targetType)
	{
		this.targetType = targetType;
	}
	public void setTargetName(String targetName)
	{
		this.targetName = targetName;
	}
	public void setTargetRecordId(String targetRecordId)
	{
		this.targetRecordId = targetRecordId;
	}
	

}
