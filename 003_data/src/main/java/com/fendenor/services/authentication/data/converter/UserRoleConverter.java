package com.fendenor.services.authentication.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.authentication.data.UserRole;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JDynUtils;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.jVar;
import com.fendenor.tafj.common.jVarFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * The UserRoleConverter class converts UserRole objects to and from jVar, jVarClient and JDynArray
 * representations.
 * </p>
 */
public class UserRoleConverter implements JVarObject, JVarClientObject, JDynObject { 
		
	/** The Role Name field number. */
	final int ROLENAME_INDEX = 1;

	/** The Group Name field number. */
	final int GROUPNAME_INDEX = 2;
	
	
		
/**
	 * The roleName field
	 */	
	private String roleName;
	
	
	
/**
	 * The groupName field
	 */	
	private String groupName;
	
		
	
	/**
	 * UserRoleConverter Constructor
	 * 
	 */
	public UserRoleConverter() {
		init();
	}

	/**
	 * Initialises the data members 
	 */	
	 private void init() {

		// Fields start as empty strings rather than null, so a converter that is never filled
		// still encodes as two empty positions.
		roleName = "";	
		groupName = "";	
		
	}


	
	/**
	 * UserRoleConverter Constructor from a jVar
	 * 
	 * @param jv the jVar
	 * @throws InvalidNestLevelException
	 */
	public UserRoleConverter( jVar jv ) throws InvalidNestLevelException {
		// init runs first so any field the jVar does not hold is left as an empty string.
		init();
		fromJVar( jv );
	}
	
	/**
	 * UserRoleConverter Constructor from a jVarClient
	 * 
	 * @param jv the jVarClient
	 * @throws InvalidNestLevelException
	 */
	public UserRoleConverter( jVarClient jv ) throws InvalidNestLevelException {
		// init runs first so any field the jVarClient does not hold is left as an empty string.
		init();
		fromJVarClient( jv );
	}
	
	
	/**
	 * UserRoleConverter Constructor, 
	 * 
	 * @param jDynArray as a representation of a jDyn record
	 * @throws InvalidNestLevelException
	 */
	public  UserRoleConverter( JDynArray jDynArray ) throws InvalidNestLevelException{
		// init runs first so any field the JDynArray does not hold is left as an empty string.
		init();
		fromJDyn(jDynArray);
	}
	
	
	/**
	 *	Get the roleName field
	 * 
	 * @return the roleName string field
	 */
	public String getRoleName() {
		return roleName;
	}


	/**
	 *	Get the groupName field
	 * 
	 * @return the groupName string field
	 */
	public String getGroupName() {
		return groupName;
	}


	/**
	 *	Set the roleName field
	 * 
	 * @param newRoleName the String to use to set the roleName field
	 */
	public void setRoleName( String newRoleName ) {
		this.roleName = newRoleName;
	}
	
	/**
	 *	Set the groupName field
	 * 
	 * @param newGroupName the String to use to set the groupName field
	 */
	public void setGroupName( String newGroupName ) {
		this.groupName = newGroupName;
	}
	
	/**
	 * Copy the UserRole object to a UserRoleConverter
	 * 
	 * @param userRole the UserRole
	 * @param userRoleConverter the UserRoleConverter
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void dataToConverter(UserRole userRole, UserRoleConverter userRoleConverter) throws InvalidNestLevelException {
		userRoleConverter.setRoleName(userRole.getRoleName());
		userRoleConverter.setGroupName(userRole.getGroupName());
	}

	/**
	 * Copy a UserRoleConverter to a UserRole object
	 * 
	 * @param userRoleConverter the UserRoleConverter
	 * @param userRole the UserRole
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void dataFromConverter(UserRoleConverter userRoleConverter, UserRole userRole) throws InvalidNestLevelException {
		userRole.setRoleName(userRoleConverter.getRoleName());
		userRole.setGroupName(userRoleConverter.getGroupName());
	}
	
	/**
	 * Copy a list of UserRole objects to a list of UserRoleConverter objects
	 * 
	 * @param sourceList the UserRole list
	 * @param targetList the UserRoleConverter list
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void dataListToConverterList(List<UserRole> sourceList, List<UserRoleConverter> targetList) throws InvalidNestLevelException {
		// Converted entries are appended, so targetList keeps whatever it already held.
		for (int i = 0; i < sourceList.size(); i++) {
			UserRoleConverter oUserRole =  new UserRoleConverter();
			dataToConverter(sourceList.get(i), oUserRole);
			targetList.add(oUserRole);
		}
	}
	
	/**
	 * Copy a list of UserRoleConverter objects to a list of UserRole objects
	 * 
	 * @param sourceList the UserRoleConverter list
	 * @param targetList the UserRole list
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void dataListFromConverterList(List<UserRoleConverter> sourceList, List<UserRole> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			UserRole oUserRole =  new UserRole();
			dataFromConverter(sourceList.get(i), oUserRole);
			targetList.add(oUserRole);
		}
	}

	/**
	 * Copy an array of UserRole objects to an array of UserRoleConverter objects
	 * 
	 * @param sourceArray the UserRole array
	 * @param targetArray the UserRoleConverter array
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void dataArrayToConverterArray(UserRole[] sourceArray, UserRoleConverter[] targetArray) throws InvalidNestLevelException {
		// targetArray must be at least as long as sourceArray; elements past sourceArray.length
		// are left untouched.
		for (int i = 0; i < sourceArray.length; i++) {
			UserRoleConverter oUserRole =  new UserRoleConverter();
			dataToConverter(sourceArray[i], oUserRole);
			targetArray[i] = oUserRole;
		}
	}
	
	/**
	 * Copy an array of UserRoleConverter objects to an array of UserRole objects
	 * 
	 * @param sourceArray the UserRoleConverter array
	 * @param targetArray the UserRole array
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void dataArrayFromConverterArray(UserRoleConverter[] sourceArray, UserRole[] targetArray) throws InvalidNestLevelException {
		// targetArray must be at least as long as sourceArray; elements past sourceArray.length
		// are left untouched.
		for (int i = 0; i < sourceArray.length; i++) {
			UserRole oUserRole =  new UserRole();
			dataFromConverter(sourceArray[i], oUserRole);
			targetArray[i] = oUserRole;
		}
	}

	
	/*
	 * jVar methods
	 */
	
	/**
	 * Set the fields from a jVar
	 * 
	 * @param jv the jVar to use to set the fields
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar( jVar jv ) throws InvalidNestLevelException {			
		JVarUtils ju = new JVarUtils();
		setRoleName( ju.getString( jv, ROLENAME_INDEX) );
		setGroupName( ju.getString( jv, GROUPNAME_INDEX) );
	}
	
	/**
	 * Set the UserRole fields from a jVar
	 * 
	 * @param userRole the UserRole to set
	 * @param jv the jVar to use to set the fields
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar( UserRole userRole, jVar jv ) throws InvalidNestLevelException {			
		JVarUtils ju = new JVarUtils();
		userRole.setRoleName( ju.getString( jv, ROLENAME_INDEX ) );
		userRole.setGroupName( ju.getString( jv, GROUPNAME_INDEX) );
	}
	
	/**
	 * Set the UserRole fields from a jVar
	 * 
	 * @param userRole the UserRole to set
	 * @param jv the jVar to use to set the fields
	 * @param fieldNum the field number to retrieve
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar( UserRole userRole, jVar jv, int fieldNum ) throws InvalidNestLevelException { 
		JVarUtils ju = new JVarUtils();
		userRole.setRoleName( ju.getString( jv, fieldNum, ROLENAME_INDEX ) );
		userRole.setGroupName( ju.getString( jv, fieldNum, GROUPNAME_INDEX) );
	}
	
	/**
	 * Set the UserRole fields from a jVar
	 * 
	 * @param userRole the UserRole to set
	 * @param jv the jVar to use to set the fields
	 * @param fieldNum the field number to retrieve
	 * @param mvNum the multi value number to retrieve
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar( UserRole userRole, jVar jv, int fieldNum, int mvNum ) throws InvalidNestLevelException {		
		JVarUtils ju = new JVarUtils();
		userRole.setRoleName( ju.getString( jv, fieldNum, mvNum, ROLENAME_INDEX ) );
		userRole.setGroupName( ju.getString( jv, fieldNum, mvNum, GROUPNAME_INDEX) );
	}
	
	/**
	 * Set the UserRoles fields from an jVar using List objects
	 * 
	 * @param userRoleList the list of UserRoles to set
	 * @param jv the jVar to use to set the list
	 * @throws InvalidNestLevelException
	 * 
	 */
	public void fromJVar( List<UserRole> userRoleList, jVar jv ) throws InvalidNestLevelException {
		JVarUtils ju = new JVarUtils();
		List<UserRoleConverter> userRoleConverterList = new ArrayList<UserRoleConverter>();
		// The new UserRoleConverter acts as a factory: the utility calls its get method once per
		// entry to build each converter.
		ju.getJVarObjectList( jv, userRoleConverterList, new UserRoleConverter() );
		// Results are appended to userRoleList, so existing entries are kept and the list is not
		// cleared first.
		dataListFromConverterList(userRoleConverterList, userRoleList);
	}
	
	/**
	 * Set the UserRoles fields from an jVar using List objects
	 * 
	 * @param userRoleList the UserRole list to set
	 * @param jv the jVar to use to set the list
	 * @param fieldNum the field number to retrieve
	 * @throws InvalidNestLevelException
	 * 
	 */
	public void fromJVar( List<UserRole> userRoleList, jVar jv, int fieldNum ) throws InvalidNestLevelException {
		JVarUtils ju = new JVarUtils();
		List<UserRoleConverter> userRoleConverterList = new ArrayList<UserRoleConverter>();
		// The new UserRoleConverter acts as a factory for each entry read from fieldNum.
		ju.getJVarObjectList( jv, fieldNum, userRoleConverterList, new UserRoleConverter() );
		dataListFromConverterList(userRoleConverterList, userRoleList);
	}	
	
	/**
	 * Set the UserRoles fields from a jVar array
	 * 
	 * @param userRoleArray the array to use to store the userRoles
	 * @param jv the jVar to use to set the userRoles
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar( UserRole[] userRoleArray, jVar jv ) throws InvalidNestLevelException {		
		JVarUtils ju = new JVarUtils();
		// The converter array is sized from the attribute count of the jVar, so each attribute is
		// read as one UserRole; userRoleArray must be at least that long, since the copy writes
		// one element per converter.
		UserRoleConverter[] userRoleConverterArray = new UserRoleConverter[ ju.getNumberOfAttributes( jv )];
		ju.getJVarObjectArray( jv, userRoleConverterArray, new UserRoleConverter() );
		dataArrayFromConverterArray(userRoleConverterArray, userRoleArray);
	}
	
	/**
	 * Set the UserRoles fields from a jVar array
	 * 
	 * @param userRoleArray the array to use to store the userRoles
	 * @param jv the jVar to use to set the userRoles
	 * @param fieldNum the field number to retrieve
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar( UserRole[] userRoleArray, jVar jv, int fieldNum ) throws InvalidNestLevelException {		
		JVarUtils ju = new JVarUtils();
		// Sized from the number of values in fieldNum, one UserRole per value; the caller's array
		// must be at least that long.
		UserRoleConverter[] userRoleConverterArray = new UserRoleConverter[ ju.getNumberOfValues( jv, fieldNum ) ];
		ju.getJVarObjectArray( jv, fieldNum, userRoleConverterArray, new UserRoleConverter() );
		dataArrayFromConverterArray(userRoleConverterArray, userRoleArray);
	} 
	
	
	/**
	 * Return this UserRole encoded in a jVar
	 * 
	 * @return the UserRole Converter as a jVar
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils ju = new JVarUtils();
		jVar jv = jVarFactory.get();	
		ju.setValue(jv, ROLENAME_INDEX, roleName);
		ju.setValue(jv, GROUPNAME_INDEX, groupName);
		return jv;
	}
	
    /**
	 * Return a representation of this UserRole encoded into a jVar
	 * 
	 * @param userRole the UserRole to use to set the JVar
	 * @return the UserRole as a jVar
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar( UserRole userRole ) throws InvalidNestLevelException {
		JVarUtils ju = new JVarUtils();
		jVar jv = jVarFactory.get();
		ju.setValue(jv, ROLENAME_INDEX, userRole.getRoleName() );
		ju.setValue(jv, GROUPNAME_INDEX, userRole.getGroupName() );
		return jv;
	}
	
	/**
	 * Return a representation of a List of UserRoles encoded into a jVar
	 * 
	 * @param userRoleList the userRole list to use to set the jVar
	 * @return a jVar containing the list
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar( List<UserRole> userRoleList ) throws InvalidNestLevelException {
		JVarUtils ju = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i=0; i< userRoleList.size(); i++ ) {
			UserRoleConverter userRoleConverter =  new UserRoleConverter();
			dataToConverter(userRoleList.get(i), userRoleConverter);
			// Record positions are 1-based, so list element 0 is stored at attribute 1; for a list
			// of three roles, attributes 1, 2 and 3 are filled.
			ju.setValue( jv, (i + 1), userRoleConverter);
		}
		return jv;
	}
	
	/**
	 * Return a representation of an array of UserRoles encoded into a jVar
	 * 
	 * @param userRoleArray the userRole array to use to set the jVar
	 * @return a jVar containing the array
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar( UserRole[] userRoleArray ) throws InvalidNestLevelException {
		JVarUtils ju = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i=0; i< userRoleArray.length; i++ ) {
			UserRoleConverter userRoleConverter =  new UserRoleConverter();
			dataToConverter(userRoleArray[i], userRoleConverter);
			// Array element i goes to attribute i + 1 because record positions start at 1.
			ju.setValue( jv, (i + 1), userRoleConverter );
		}
		return jv;
	}
	
	/*
	 * jVar methods used to read objects as object attributes
	 */

	/**
	 * Return a UserRole Converter from a jVar
	 * 
	 * @param jv the jVar containing the UserRole attributes
	 * @return the UserRole Converter as a generic Object
	 * @throws InvalidNestLevelException
	 */
	public JVarObject get( jVar jv ) throws InvalidNestLevelException {
		// A null jVar yields a converter with empty fields instead of an exception, so a missing
		// nested entry reads as an empty role.
		if ( jv == null )
			return (JVarObject)(new UserRoleConverter());
		else
			return (JVarObject)(new UserRoleConverter( jv ));
	}
	
	/*
	 * jVarClient methods
	 */
	
	/**
	 * Set the fields from a jVarClient
	 * 
	 * @param jv the jVarClient to use to set the fields
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient( jVarClient jv ) throws InvalidNestLevelException {			
		setRoleName( JVarClientUtils.getInstance().getString( jv, ROLENAME_INDEX) );
		setGroupName( JVarClientUtils.getInstance().getString( jv, GROUPNAME_INDEX) );
	}
	
	/**
	 * Set the UserRole fields from a jVarClient
	 * 
	 * @param userRole the UserRole to set
	 * @param jv the jVarClient to use to set the fields
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient( UserRole userRole, jVarClient jv ) throws InvalidNestLevelException {			
		userRole.setRoleName( JVarClientUtils.getInstance().getString( jv, ROLENAME_INDEX ) );
		userRole.setGroupName( JVarClientUtils.getInstance().getString( jv, GROUPNAME_INDEX) );
	}
	
	/**
	 * Set the UserRole fields from a jVarClient
	 * 
	 * @param userRole the UserRole to set
	 * @param jv the jVarClient to use to set the fields
	 * @param fieldNum the field number to retrieve
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient( UserRole userRole, jVarClient jv, int fieldNum ) throws InvalidNestLevelException { 
		userRole.setRoleName( JVarClientUtils.getInstance().getString( jv, fieldNum, ROLENAME_INDEX ) );
		userRole.setGroupName( JVarClientUtils.getInstance().getString( jv, fieldNum, GROUPNAME_INDEX) );
	}
	
	/**
	 * Set the UserRole fields from a jVarClient
	 * 
	 * @param userRole the UserRole to set
	 * @param jv the jVarClient to use to set the fields
	 * @param fieldNum the field number to retrieve
	 * @param mvNum the multi value number to retrieve
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient( UserRole userRole, jVarClient jv, int fieldNum, int mvNum ) throws InvalidNestLevelException {		
		userRole.setRoleName( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, ROLENAME_INDEX ) );
		userRole.setGroupName( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, GROUPNAME_INDEX) );
	}
	
	/**
	 * Set the UserRoles fields from an jVarClient using List objects
	 * 
	 * @param userRoleList the list of UserRoles to set
	 * @param jv the jVarClient to use to set the list
	 * @throws InvalidNestLevelException
	 * 
	 */
	public void fromJVarClient( List<UserRole> userRoleList, jVarClient jv ) throws InvalidNestLevelException {
		List<UserRoleConverter> userRoleConverterList = new ArrayList<UserRoleConverter>();
		// The new UserRoleConverter acts as a factory: the utility calls its get method once per
		// entry.
		JVarClientUtils.getInstance().getJVarObjectList( jv, userRoleConverterList, new UserRoleConverter() );
		dataListFromConverterList(userRoleConverterList, userRoleList);
	}
	
	/**
	 * Set the UserRoles fields from an jVarClient using List objects
	 * 
	 * @param userRoleList the UserRole list to set
	 * @param jv the jVarClient to use to set the list
	 * @param fieldNum the field number to retrieve
	 * @throws InvalidNestLevelException
	 * 
	 */
	public void fromJVarClient( List<UserRole> userRoleList, jVarClient jv, int fieldNum ) throws InvalidNestLevelException {
		List<UserRoleConverter> userRoleConverterList = new ArrayList<UserRoleConverter>();
		JVarClientUtils.getInstance().getJVarObjectList( jv, fieldNum, userRoleConverterList, new UserRoleConverter() );
		dataListFromConverterList(userRoleConverterList, userRoleList);
	}	
	
	/**
	 * Set the UserRoles fields from a jVarClient array
	 * 
	 * @param userRoleArray the array to use to store the userRoles
	 * @param jv the jVarClient to use to set the userRoles
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient( UserRole[] userRoleArray, jVarClient jv ) throws InvalidNestLevelException {		
		// Sized from the attribute count of the jVarClient, one UserRole per attribute;
		// userRoleArray must be at least that long.
		UserRoleConverter[] userRoleConverterArray = new UserRoleConverter[ JVarClientUtils.getInstance().getNumberOfAttributes( jv )];
		JVarClientUtils.getInstance().getJVarObjectArray( jv, userRoleConverterArray, new UserRoleConverter() );
		dataArrayFromConverterArray(userRoleConverterArray, userRoleArray);
	}
	
	/**
	 * Set the UserRoles fields from a jVarClient array
	 * 
	 * @param userRoleArray the array to use to store the userRoles
	 * @param jv the jVarClient to use to set the userRoles
	 * @param fieldNum the field number to retrieve
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient( UserRole[] userRoleArray, jVarClient jv, int fieldNum ) throws InvalidNestLevelException {		
		// Sized from the number of values in fieldNum, one UserRole per value; the caller's array
		// must be at least that long.
		UserRoleConverter[] userRoleConverterArray = new UserRoleConverter[ JVarClientUtils.getInstance().getNumberOfValues( jv, fieldNum ) ];
		JVarClientUtils.getInstance().getJVarObjectArray( jv, fieldNum, userRoleConverterArray, new UserRoleConverter() );
		dataArrayFromConverterArray(userRoleConverterArray, userRoleArray);
	} 
	
	
	/**
	 * Return this UserRole encoded in a jVarClient
	 * 
	 * @return the UserRole Converter as a jVarClient
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		
		jVarClient jv = jVarClientFactory.get();	
		JVarClientUtils.getInstance().setValue(jv, ROLENAME_INDEX, roleName);
		JVarClientUtils.getInstance().setValue(jv, GROUPNAME_INDEX, groupName);
		return jv;
	}
	
    /**
	 * Return a representation of this UserRole encoded into a jVarClient
	 * 
	 * @param userRole the UserRole to use to set the jVarClient
	 * @return the UserRole as a jVarClient
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient( UserRole userRole ) throws InvalidNestLevelException {
		
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, ROLENAME_INDEX, userRole.getRoleName() );
		JVarClientUtils.getInstance().setValue(jv, GROUPNAME_INDEX, userRole.getGroupName() );
		return jv;
	}
	
	/**
	 * Return a representation of a List of UserRoles encoded into a jVarClient
	 * 
	 * @param userRoleList the userRole list to use to set the jVarClient
	 * @return a jVarClient containing the list
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient( List<UserRole> userRoleList ) throws InvalidNestLevelException {
		
		jVarClient jv = jVarClientFactory.get();
		for (int i=0; i< userRoleList.size(); i++ ) {
			UserRoleConverter userRoleConverter =  new UserRoleConverter();
			dataToConverter(userRoleList.get(i), userRoleConverter);
			// Element i goes to attribute i + 1 because record positions start at 1.
			JVarClientUtils.getInstance().setValue( jv, (i + 1), userRoleConverter);
		}
		return jv;
	}
	
	/**
	 * Return a representation of an array of UserRoles encoded into a jVarClient
	 * 
	 * @param userRoleArray the userRole array to use to set the jVarClient
	 * @return a jVarClient containing the array
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient( UserRole[] userRoleArray ) throws InvalidNestLevelException {
		
		jVarClient jv = jVarClientFactory.get();
		for (int i=0; i< userRoleArray.length; i++ ) {
			UserRoleConverter userRoleConverter =  new UserRoleConverter();
			dataToConverter(userRoleArray[i], userRoleConverter);
			// Element i goes to attribute i + 1 because record positions start at 1.
			JVarClientUtils.getInstance().setValue( jv, (i + 1), userRoleConverter );
		}
		return jv;
	}
	
	/*
	 * jVarClient methods used to read objects as object attributes
	 */

	/**
	 * Return a UserRole Converter from a jVarClient
	 * 
	 * @param jv the jVarClient containing the UserRole attributes
	 * @return the UserRole Converter as a generic Object
	 * @throws InvalidNestLevelException
	 */
	public JVarClientObject get( jVarClient jv ) throws InvalidNestLevelException {
		// A null jVarClient yields a converter with empty fields instead of an exception.
		if ( jv == null )
			return (JVarClientObject)(new UserRoleConverter());
		else
			return (JVarClientObject)(new UserRoleConverter( jv ));
	}
	
	/*
	 * JDyn methods
	 */
	
	/**
	 * Set the fields from a JDynArray
	 * 
	 * @param jDynArray the Jdynarray to use to set the fields
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn( JDynArray jDynArray ) throws InvalidNestLevelException {			
		setRoleName( JDynUtils.getInstance().getString( jDynArray, ROLENAME_INDEX) );
		setGroupName( JDynUtils.getInstance().getString( jDynArray, GROUPNAME_INDEX) );
	}
	
	/**
	 * Set the fields of the supplied object from a JDynArray
	 * 
	 * @param userRole the userRole to set
	 * @param jDynArray the Jdynarray to use to set the fields
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn( UserRole userRole, JDynArray jDynArray ) throws InvalidNestLevelException {			
		userRole.setRoleName( JDynUtils.getInstance().getString( jDynArray, ROLENAME_INDEX) );
		userRole.setGroupName( JDynUtils.getInstance().getString( jDynArray, GROUPNAME_INDEX) );
	}
	
	/**
	 * Set the fields of the supplied object from a field of a JDynArray
	 *  
	 * @param userRole the userRole to set
	 * @param jDynArray the Jdynarray to use to set the fields
	 * @param fieldNum the field number to retrieve
	 * @throws InvalidNestLevelException  
	 */
	public void fromJDyn( UserRole userRole, JDynArray jDynArray, int fieldNum ) throws InvalidNestLevelException { 
		userRole.setRoleName( JDynUtils.getInstance().getString( jDynArray, fieldNum, ROLENAME_INDEX ) );
		userRole.setGroupName( JDynUtils.getInstance().getString( jDynArray, fieldNum, GROUPNAME_INDEX) );
	}
	
	/**
	 * Set the UserRole fields from a JDynArray
	 * 
	 * @param userRole the UserRole to set
	 * @param jDynArray the JDynArray to use to set the fields
	 * @param fieldNum the field number to retrieve
	 * @param valueNum the multi value number to retrieve
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn( UserRole userRole, JDynArray jDynArray, int fieldNum, int valueNum ) throws InvalidNestLevelException {		
		userRole.setRoleName( JDynUtils.getInstance().getString( jDynArray, fieldNum, valueNum, ROLENAME_INDEX ) );
		userRole.setGroupName( JDynUtils.getInstance().getString( jDynArray, fieldNum, valueNum, GROUPNAME_INDEX) );
	}
	
	/**
	 * Set the UserRoles fields from an JDynArray using List objects
	 * 
	 * @param userRoleList the list of UserRoles to set
	 * @param jDynArray the JDynArray to use to set the list
	 * @throws InvalidNestLevelException
	 * 
	 */
	public void fromJDyn( List<UserRole> userRoleList, JDynArray jDynArray ) throws InvalidNestLevelException {
		List<UserRoleConverter> userRoleConverterList = new ArrayList<UserRoleConverter>();
		// The new UserRoleConverter acts as a factory: the utility calls its get method once per
		// entry.
		JDynUtils.getInstance().getJDynObjectList( jDynArray, userRoleConverterList, new UserRoleConverter() );
		dataListFromConverterList(userRoleConverterList, userRoleList);
	}
	
	/**
	 * Set the UserRoles fields from an JDynArray using List objects
	 * 
	 * @param userRoleList the UserRole list to set
	 * @param jDynArray the JDynArray to use to set the list
	 * @param fieldNum the field number to retrieve
	 * @throws InvalidNestLevelException
	 * 
	 */
	public void fromJDyn( List<UserRole> userRoleList, JDynArray jDynArray, int fieldNum ) throws InvalidNestLevelException {
		List<UserRoleConverter> userRoleConverterList = new ArrayList<UserRoleConverter>();
		JDynUtils.getInstance().getJDynObjectList( jDynArray, fieldNum, userRoleConverterList, new UserRoleConverter() );
		dataListFromConverterList(userRoleConverterList, userRoleList);
	}	
	
	/**
	 * Set the UserRoles fields from an JDynArray using List objects
	 * 
	 * @param userRoleList the UserRole list to set
	 * @param jDynArray the JDynArray to use to set the list
	 * @param fieldNum the field number to retrieve
	 * @param valueNum the value number to retrieve
	 * @throws InvalidNestLevelException
	 * 
	 */
	public void fromJDyn( List<UserRole> userRoleList, JDynArray jDynArray, int fieldNum, int valueNum ) throws InvalidNestLevelException {
		List<UserRoleConverter> userRoleConverterList = new ArrayList<UserRoleConverter>();
		// Reads entries below field and value level; the new UserRoleConverter builds each one.
		JDynUtils.getInstance().getJDynObjectList( jDynArray, fieldNum, valueNum, userRoleConverterList, new UserRoleConverter() );
		dataListFromConverterList(userRoleConverterList, userRoleList);
	}
	
	/**
	 * Set the UserRoles fields from a JDynArray array
	 * 
	 * @param userRoleArray the array to use to store the userRoles
	 * @param jDynArray the JDynArray to use to set the userRoles
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn( UserRole[] userRoleArray, JDynArray jDynArray ) throws InvalidNestLevelException {		
		
		// Sized from the attribute count of the JDynArray, one UserRole per attribute;
		// userRoleArray must be at least that long.
		UserRoleConverter[] userRoleConverterArray = new UserRoleConverter[ jDynArray.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray( jDynArray, userRoleConverterArray, new UserRoleConverter() );
		dataArrayFromConverterArray(userRoleConverterArray, userRoleArray);
	}
	
	/**
	 * Set the UserRoles fields from a JDynArray array
	 * 
	 * @param userRoleArray the array to use to store the userRoles
	 * @param jDynArray the JDynArray to use to set the objects
	 * @param fieldNum the field number to retrieve
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn( UserRole[] userRoleArray, JDynArray jDynArray, int fieldNum ) throws InvalidNestLevelException {		
		
		// Sized from the number of values in fieldNum, one UserRole per value; the caller's array
		// must be at least that long.
		UserRoleConverter[] userRoleConverterArray = new UserRoleConverter[ jDynArray.getNumberOfValues( fieldNum ) ];
		JDynUtils.getInstance().getJDynObjectArray( jDynArray, fieldNum, userRoleConverterArray, new UserRoleConverter() );
		dataArrayFromConverterArray(userRoleConverterArray, userRoleArray);
	} 
	
	/**
	 * Set the UserRoles fields from a JDynArray array
	 * 
	 * @param userRoleArray the array to use to store the userRoles
	 * @param jDynArray the JDynArray to use to set the userRoles
	 * @param fieldNum the field number to retrieve
	 * @param valueNum the value number to retrieve
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn( UserRole[] userRoleArray, JDynArray jDynArray, int fieldNum, int valueNum ) throws InvalidNestLevelException {		
		// The sub-values at the field and value position hold the members of one UserRole, so
		// the loop runs at most once.
		for( int saNo = 1; saNo <= Math.min( 1, jDynArray.getNumberOfSubValues( fieldNum, valueNum ) ); saNo++) {
			UserRole userRole = new UserRole();
			fromJDyn( userRole, jDynArray, fieldNum, valueNum );
			// The one UserRole goes to index 0; the caller's array must hold at least one element
			// or this throws ArrayIndexOutOfBoundsException.
			userRoleArray[ saNo - 1 ] = userRole;
		}
	}
	
	/**
	 * Return this UserRole encoded in a JDynArray
	 * 
	 * @return the UserRole Converter as a JDynArray
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		
		JDynArray jDynArray = new JDynArray();	
		JDynUtils.getInstance().setValue(jDynArray, ROLENAME_INDEX, roleName);
		JDynUtils.getInstance().setValue(jDynArray, GROUPNAME_INDEX, groupName);
		return jDynArray;
	}
	
    /**
	 * Return a representation of this UserRole encoded into a JDynArray
	 * 
	 * @param userRole the UserRole to use to set the JDynArray
	 * @return the UserRole as a JDynArray
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn( UserRole userRole ) throws InvalidNestLevelException {
		
		JDynArray jdhArray = new JDynArray();
		// Values pass through getStringValue before being written, unlike toJDyn() on this
		// converter, which writes its fields directly.
		JDynUtils.getInstance().setValue(jdhArray, ROLENAME_INDEX, JDynUtils.getInstance().getStringValue(userRole.getRoleName()) );
		JDynUtils.getInstance().setValue(jdhArray, GROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(userRole.getGroupName()) );
		return jdhArray;
	}
	
	/**
	 * Set a representation of this UserRole encoded into a JDynArray
	 * 
	 * @param userRole the UserRole to use to set the JDynArray
	 * @param jDynArray the JDynArray to set
	 * @param fieldNum the field to use to set the UserRole
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn( UserRole userRole, JDynArray jDynArray, int fieldNum ) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, ROLENAME_INDEX, JDynUtils.getInstance().getStringValue(userRole.getRoleName()) );
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, GROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(userRole.getGroupName()) );
	}
	
	/**
	 * Set a representation of this UserRole encoded into a JDynArray
	 * 
	 * @param userRole the UserRole to use to set the JDynArray
	 * @param jDynArray the JDynArray to set
	 * @param fieldNum the field to use to set the UserRole
	 * @param valueNum the value to use to set the UserRole
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn( UserRole userRole, JDynArray jDynArray, int fieldNum, int valueNum ) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, ROLENAME_INDEX, JDynUtils.getInstance().getStringValue(userRole.getRoleName()) );
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, GROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(userRole.getGroupName()) );
	}
	
	/**
	 * Return a representation of a List of UserRoles encoded into a JDynArray
	 * 
	 * @param userRoleList the userRole list to use to set the JDynArray
	 * @return a JDynArray containing the list
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn( List<UserRole> userRoleList ) throws InvalidNestLevelException {
		
		JDynArray jDynArray = new JDynArray();
		List<UserRoleConverter> userRoleConverterList = new ArrayList<UserRoleConverter>();
		dataListToConverterList(userRoleList, userRoleConverterList);
		// The list is converted to UserRoleConverter objects first because setJDynObjectList works
		// on JDynObject entries, not on UserRole.
		JDynUtils.getInstance().setJDynObjectList( jDynArray, userRoleConverterList );
		return jDynArray;
	}
	
	/**
	 * Set a representation of a List of UserRoles encoded into a JDynArray
	 * 
	 * @param userRoleList the userRole list to use to set the JDynArray
	 * @param jDynArray the JDynArray to set 
	 * @param fieldNum the field to use to set the userRole list
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn( List<UserRole> userRoleList, JDynArray jDynArray, int fieldNum ) throws InvalidNestLevelException {
		
		List<UserRoleConverter> userRoleConverterList = new ArrayList<UserRoleConverter>();
		dataListToConverterList(userRoleList, userRoleConverterList);
		// Same as the list form above, but the roles are written inside fieldNum instead of at the
		// top level.
		JDynUtils.getInstance().setJDynObjectList( jDynArray, fieldNum, userRoleConverterList );
	}
	
	/**
	 * Set a representation of a List of UserRoles encoded into a JDynArray
	 * 
	 * @param userRoleList the userRole list to use to set the JDynArray
	 * @param jDynArray the JDynArray to set 
	 * @param fieldNum the field to use to set the userRole list
	 * @param valueNum the value to use to set the userRole list
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn( List<UserRole> userRoleList, JDynArray jDynArray, int fieldNum, int valueNum ) throws InvalidNestLevelException {
		
		// A list can only be written at field and value level when it is empty: a non-empty list
		// here would need a fourth nesting level, so it is rejected with InvalidNestLevelException
		// instead of being flattened or truncated.
		if ( userRoleList.size() > 0 ) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {			
			// An empty list still writes an empty sub-value at position 1, so the field/value slot
			// exists in the record and keeps later positions where a reader expects them.
			jDynArray.insert("", fieldNum, valueNum, 1);
		}
	}
	
	/**
	 * Set a representation of an array of UserRoles encoded into a JDynArray
	 * 
	 * @param userRoleArray the userRole array to use to set the JDynArray
	 * @return a JDynArray containing the array
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn( UserRole[] userRoleArray ) throws InvalidNestLevelException {
		
		JDynArray jDynArray = new JDynArray();
		for (int i=0; i< userRoleArray.length; i++ ) {
			// Each role takes a whole field, starting at field 1, with its role name and group
			// name as values 1 and 2 inside that field.
			toJDyn(userRoleArray[i], jDynArray, (i + 1));
		}
		return jDynArray;
	}
	
	/**
	 * Set a representation of an array of UserRoles encoded into a JDynArray
	 * 
	 * @param userRoleArray the userRole array to use to set the JDynArray
	 * @param jDynArray the JDynArray to use to set the UserRoles
	 * @param fieldNum the field to use to set the Objects
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn( UserRole[] userRoleArray, JDynArray jDynArray, int fieldNum ) throws InvalidNestLevelException {
		for (int i=0; i< userRoleArray.length; i++ ) {
			// Each role takes value i + 1 of fieldNum, and its two properties become sub-values 1
			// and 2 of that value.
			toJDyn(userRoleArray[i], jDynArray, fieldNum, (i + 1));
		}
	}
	
	/**
	 * Set a representation of an array of UserRoles encoded into a JDynArray
	 * 
	 * @param userRoleArray the userRole array to use to set the JDynArray
	 * @param jDynArray the JDynArray to use to set the UserRoles
	 * @param fieldNum the field to use to set the UserRoles
	 * @param valueNum the value to use to set the UserRoles
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn( UserRole[] userRoleArray, JDynArray jDynArray, int fieldNum, int valueNum ) throws InvalidNestLevelException {
		// Same rule as the list form: a non-empty array cannot be nested below field and value
		// level and raises InvalidNestLevelException; only an empty array is accepted.
		if ( userRoleArray.length > 0 ) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {			
			// Writes one empty sub-value so the slot is present even though no roles are stored.
			jDynArray.insert("", fieldNum, valueNum, 1);
		}
	}
	
	/**
	 * Used by the field-and-value list and array writers to refuse nesting deeper than the format
	 * allows; always throws.
	 */
	public void illegalNestLevel(String errorMessage)throws InvalidNestLevelException{
		
			throw new InvalidNestLevelException(errorMessage);
	}
	/*
	 * JDynArray methods used to read objects as object attributes
	 */

	/**
	 * Return a UserRole Converter from a JDynArray
	 * 
	 * @param jDynArray the JDynArray containing the UserRole attributes
	 * @return the UserRole Converter as a generic Object
	 * @throws InvalidNestLevelException
	 */
	public JDynObject get( JDynArray jDynArray ) throws InvalidNestLevelException {
		// A null JDynArray yields a converter with empty fields instead of an exception.
		if ( jDynArray == null )
			return (JDynObject)(new UserRoleConverter());
		else
		return (JDynObject)(new UserRoleConverter( jDynArray ));
	}
	
}//End UserRoleConverter class
