/*
 * Carries two strings, clientIP and hostName, as a serializable pair. Both start as empty strings
 * from init and are replaced as given through the constructor or setters, with no format check on
 * either value.
 */
package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;

public class HostDetail implements Serializable {
	private static final long serialVersionUID = -3008586005L;
	private String clientIP;
	private String hostName;
	
	public HostDetail(String clientIP, String hostName)
	{
		init();
		this.clientIP = clientIP;
		this.hostName = hostName;
	}
	
	public HostDetail()
	{
		init();
	}
	
	private void init()
	{
		this.clientIP = "";
		this.hostName = "";
	}
	
	public String getClientIP()
	{
		return this.clientIP;
	}
	public String getHostName()
	{
		return this.hostName;
	}
	public void setClientIP(String clientIP)
	{
		this.clientIP = clientIP;
	}
	public void setHostName(String hostName)
	{
		this.hostName = hostName;
	}

}
