/*
 * Holds a name, a value, two Integer fields mv and sv, and the strings originalField and verified
 * as one serializable record. init sets the strings to empty and both integers to 0. The
 * six-argument constructor then overwrites all of these with its arguments as given, null
 * included.
 */
package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;

public class RekeyField implements Serializable{
	private static final long serialVersionUID = -4321096827L;
	private String name;
	private Integer mv;
	private Integer sv;
	private String value;
	private String originalField;
	private String verified;
	
	public RekeyField(String name, Integer mv, Integer sv, String value, String originalField, String verified)
	{
		init();
		this.name = name;
		this.mv = mv;
		this.sv = sv;
		this.value = value;
		this.originalField = originalField;
		this.verified = verified;
	}
	public RekeyField()
	{
		init();
	}
	private void init()
	{
		this.name = "";
		this.mv = 0;
		this.sv = 0;
		this.value = "";
		this.originalField = "";
		this.verified = "";
	}
	public String getName()
	{
		return this.name;
	}
	public Integer getMv()
	{
		return this.mv;
	}
	public Integer getSv()
	{
		return this.sv;
	}
	public String getValue()
	{
		return this.value;
	}
	public String getOriginalField()
	{
		return this.originalField;
	}
	/**
	 * verified is a plain string, not a Boolean, and is returned exactly as set, so an unset
	 * instance yields an empty string.
	 */
	public String getVerified()
	{
		return this.verified;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public void setMv(Integer mv)
	{
		this.mv = mv;
	}
	public void setSv(Integer sv)
	{
		this.sv = sv;
	}
	public void setValue(String value)
	{
		this.value = value;
	}
	public void setOriginalField(String originalField)
	{
		this.originalField = originalField;
	}
	public void setVerified(String verified)
	{
		this.verified = verified;
	}

}
