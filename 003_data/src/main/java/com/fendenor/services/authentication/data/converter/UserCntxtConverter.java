package com.fendenor.services.authentication.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.authentication.data.UserCntxt;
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
 *	JVar converter for the UserCntxt object. 
 */

public class UserCntxtConverter implements JVarObject , com.fendenor.tafj.api.client.impl.JVarClientObject, com.fendenor.soa.utils.JDynObject   {

//Attribute Index Fields

final int SIGNONNAMEINDEX_INDEX = 1;

/**
 * The indexes are 1-based attribute positions shared by every reader and writer in this class.
 * Changing one moves that field in every format at once, and the new position would no longer
 * match data written before.
 */
final int PASSWORDINDEX_INDEX = 2;

final int COMPANYCODEINDEX_INDEX = 3;

final int LOCALDATA_INDEX = 4;

final int CONNECTIONAGENT_INDEX = 5;

final int ACTION_INDEX = 6;

final int NEWPASSWORD_INDEX = 7;

final int REPEATPASSWORD_INDEX = 8;

final int USERROLE_INDEX = 9;


//Instance Data Fields
private String signOnNameIndex;

private String passwordIndex;

private String companyCodeIndex;

private String localData;

private String connectionAgent;

private String action;

private String newPassword;

private String repeatPassword;

private String userRole;

/** 
 *  Constructor - calls <code>init()</code> method. 
 */
public UserCntxtConverter()
{
	init();
}

/**
 * Every constructor runs this before reading a source, so any attribute the reader leaves unset
 * still holds an empty string.
 */
private void init()
{
	signOnNameIndex = "";
	passwordIndex = "";
	companyCodeIndex = "";
	localData = "";
	connectionAgent = "";
	action = "";
	newPassword = "";
	repeatPassword = "";
	userRole = "";
}

/** 
 *	Constructor. 
 * 	@param jv the source JVar
 * 	@throws InvalidNestLevelException
 */
public UserCntxtConverter(jVar jv) throws InvalidNestLevelException
{
	init();
	// init() runs first, so the fields are not null even if fromJVar throws part way through.
	fromJVar(jv);
}

/** 
 *	Constructor. 
 * 	@param jv the source jVarClient
 * 	@throws InvalidNestLevelException
 */
public UserCntxtConverter(jVarClient jv) throws InvalidNestLevelException
{
	init();
	// init() runs first, so the fields keep their empty defaults until fromJVarClient sets them.
	fromJVarClient(jv);
}

/** 
 *	Constructor. 
 * 	@param jd the source JDynArray
 * 	@throws InvalidNestLevelException
 */
public UserCntxtConverter(JDynArray jd) throws InvalidNestLevelException
{
	init();
	// init() runs first, so the fields keep their empty defaults until fromJDyn sets them.
	fromJDyn(jd);
}


/**
 *  @return The variable
 */
public String getSignOnNameIndex() 
{
	return signOnNameIndex;
}

/**
 *  @return The variable
 */
public String getPasswordIndex() 
{
	return passwordIndex;
}

/**
 *  @return The variable
 */
public String getCompanyCodeIndex() 
{
	return companyCodeIndex;
}

/**
 *  @return The variable
 */
public String getLocalData() 
{
	return localData;
}

/**
 *  @return The variable
 */
public String getConnectionAgent() 
{
	return connectionAgent;
}

/**
 *  @return The variable
 */
public String getAction() 
{
	return action;
}

/**
 *  @return The variable
 */
public String getNewPassword() 
{
	return newPassword;
}

/**
 *  @return The variable
 */
public String getRepeatPassword() 
{
	return repeatPassword;
}

/**
 *  @return The variable
 */
public String getUserRole() 
{
	return userRole;
}

/**
 *  Sets the variable
 */
public void setSignOnNameIndex(String newSignOnNameIndex) 
{
	signOnNameIndex = newSignOnNameIndex;
}

/**
 *  Sets the variable
 */
public void setPasswordIndex(String newPasswordIndex) 
{
	passwordIndex = newPasswordIndex;
}

/**
 *  Sets the variable
 */
public void setCompanyCodeIndex(String newCompanyCodeIndex) 
{
	companyCodeIndex = newCompanyCodeIndex;
}

/**
 *  Sets the variable
 */
public void setLocalData(String newLocalData) 
{
	localData = newLocalData;
}

/**
 *  Sets the variable
 */
public void setConnectionAgent(String newConnectionAgent) 
{
	connectionAgent = newConnectionAgent;
}

/**
 *  Sets the variable
 */
public void setAction(String newAction) 
{
	action = newAction;
}

/**
 *  Sets the variable
 */
public void setNewPassword(String newNewPassword) 
{
	newPassword = newNewPassword;
}

/**
 *  Sets the variable
 */
public void setRepeatPassword(String newRepeatPassword) 
{
	repeatPassword = newRepeatPassword;
}

/**
 *  Sets the variable
 */
public void setUserRole(String newUserRole) 
{
	userRole = newUserRole;
}


/**
 * Creates a JVarConverter object for the source Object
 * @param source - the source data object
 * @param target - the target JVarConverter object
 * @throws InvalidNestLevelException
 */
public  void  dataToConverter(UserCntxt source, UserCntxtConverter target)
													throws InvalidNestLevelException
{
    // The values are assigned straight across, so a null from source stays null in target. Unlike
    // init(), nothing here replaces null with an empty string.
    target.setSignOnNameIndex(source.getSignOnNameIndex());
    target.setPasswordIndex(source.getPasswordIndex());
    target.setCompanyCodeIndex(source.getCompanyCodeIndex());
    target.setLocalData(source.getLocalData());
    target.setConnectionAgent(source.getConnectionAgent());
    target.setAction(source.getAction());
    target.setNewPassword(source.getNewPassword());
    target.setRepeatPassword(source.getRepeatPassword());
    target.setUserRole(source.getUserRole());
}

/**
 * Creates a source Object from its JVarConverter
 * @param source - the JVarConverter object
 * @param target - the target object
 * @throws InvalidNestLevelException
 */
public  void  dataFromConverter(UserCntxtConverter source, UserCntxt target)
									throws InvalidNestLevelException
{
    // The values are assigned straight across from the converter to the data object, with no
    // defaulting.
    target.setSignOnNameIndex(source.getSignOnNameIndex());
    target.setPasswordIndex(source.getPasswordIndex());
    target.setCompanyCodeIndex(source.getCompanyCodeIndex());
    target.setLocalData(source.getLocalData());
    target.setConnectionAgent(source.getConnectionAgent());
    target.setAction(source.getAction());
    target.setNewPassword(source.getNewPassword());
    target.setRepeatPassword(source.getRepeatPassword());
    target.setUserRole(source.getUserRole());
}

/**
 * Generates a target list of JVarConverters from the source list of 
 * the source Objects
 * @param sourceList the source list of the source Objects
 * @param targetList the list of JVarConverters that will be the result 
 * of the conversion
 * @throws InvalidNestLevelException
 */
public  void  dataListToConverterList(List<UserCntxt> sourceList, List<UserCntxtConverter> targetList)
																throws InvalidNestLevelException
{
	// A new converter is created for each element and appended in source order, so targetList
	// grows by sourceList.size().
	for(int i = 0; i < sourceList.size(); i++)
	{
		UserCntxtConverter userCntxtConverter = new UserCntxtConverter();
		dataToConverter(sourceList.get(i), userCntxtConverter);
		targetList.add(userCntxtConverter);
	}	
}

/**
 * Generates a list of destination Objects from the SourceList of JVarConverters
 * @param sourceList the source list of JVarConverters
 * @param targetList the list of the Objects that will be the result 
 * of the conversion
 * @throws InvalidNestLevelException
 */
public  void  dataListFromConverterList(List<UserCntxtConverter> sourceList, List<UserCntxt> targetList)
								  throws InvalidNestLevelException
{
	// A new UserCntxt is created for each converter and appended in order. Anything already in
	// targetList is kept.
	for(int i = 0; i < sourceList.size(); i++)
	{
		UserCntxt userCntxt = new UserCntxt();
		dataFromConverter(sourceList.get(i), userCntxt);
		targetList.add(userCntxt);
	}	
}


/**
 * Generates an array of JVarConverters from an array of the source Objects
 * @param sourceArray the array of the source Objects
 * @param targetArray the array of JVarConverters that will be the result 
 * of the conversion
 * @throws InvalidNestLevelException
 */
public  void  dataArrayToConverterArray(UserCntxt[] sourceArray, UserCntxtConverter[] targetArray)
			throws InvalidNestLevelException
{
	// targetArray must be at least as long as sourceArray, because slot i is written for every
	// source index.
	for(int i = 0; i < sourceArray.length; i++)
	{
		UserCntxtConverter userCntxtConverter = new UserCntxtConverter();
		dataToConverter(sourceArray[i],userCntxtConverter);
		targetArray[i] = userCntxtConverter;
	}	
}

/**
 * Generates an array of source Objects from its JVarConverter array
 * @param sourceArray the array of JVarConverter Objects
 * @param targetArray the array of the source Objects that will be the result 
 * of the conversion
 * @throws InvalidNestLevelException
 */
public  void  dataArrayFromConverterArray(UserCntxtConverter[] sourceArray, UserCntxt[] targetArray)
			throws InvalidNestLevelException
{
	// targetArray must be at least as long as sourceArray. Slot i is always overwritten with a new
	// object.
	for(int i = 0; i < sourceArray.length; i++)
	{
		UserCntxt userCntxt = new UserCntxt();
		dataFromConverter(sourceArray[i],userCntxt);
		targetArray[i] = userCntxt;
	}	
}

/**
 * Constructs the object from the JVar
 * 
 * @param jv - the source JVar
 * @throws InvalidNestLevelException 
 */
public void  fromJVar(jVar  jv) throws InvalidNestLevelException
{
   	JVarUtils jVarUtils = new JVarUtils();
	
    // The attributes are read by the fixed index constants, so a source with fewer attributes
    // leaves the later ones to whatever getString returns for a missing position.
    setSignOnNameIndex(jVarUtils.getString(jv,SIGNONNAMEINDEX_INDEX));
	
    setPasswordIndex(jVarUtils.getString(jv,PASSWORDINDEX_INDEX));
	
    setCompanyCodeIndex(jVarUtils.getString(jv,COMPANYCODEINDEX_INDEX));
	
    setLocalData(jVarUtils.getString(jv,LOCALDATA_INDEX));
	
    setConnectionAgent(jVarUtils.getString(jv,CONNECTIONAGENT_INDEX));
	
    setAction(jVarUtils.getString(jv,ACTION_INDEX));
	
    setNewPassword(jVarUtils.getString(jv,NEWPASSWORD_INDEX));
	
    setRepeatPassword(jVarUtils.getString(jv,REPEATPASSWORD_INDEX));
	
    setUserRole(jVarUtils.getString(jv,USERROLE_INDEX));
}

/**
 * Constructs the object from the JVar
 * 
 * @param obj - the target object
 * @param jv - the source JVar
 * @throws InvalidNestLevelException 
 */
public void  fromJVar(UserCntxt  obj, jVar  jv) throws InvalidNestLevelException
{
   	JVarUtils jVarUtils = new JVarUtils();
	
    obj.setSignOnNameIndex(jVarUtils.getString(jv,SIGNONNAMEINDEX_INDEX));
	
    obj.setPasswordIndex(jVarUtils.getString(jv,PASSWORDINDEX_INDEX));
	
    obj.setCompanyCodeIndex(jVarUtils.getString(jv,COMPANYCODEINDEX_INDEX));
	
    obj.setLocalData(jVarUtils.getString(jv,LOCALDATA_INDEX));
	
    obj.setConnectionAgent(jVarUtils.getString(jv,CONNECTIONAGENT_INDEX));
	
    obj.setAction(jVarUtils.getString(jv,ACTION_INDEX));
	
    obj.setNewPassword(jVarUtils.getString(jv,NEWPASSWORD_INDEX));
	
    obj.setRepeatPassword(jVarUtils.getString(jv,REPEATPASSWORD_INDEX));
	
    obj.setUserRole(jVarUtils.getString(jv,USERROLE_INDEX));
}


/**
 * Constructs the object from the JVar
 * 
 * @param obj - the target object
 * @param jv - the source JVar
 * @param fieldNumber - the field number to read from
 * @throws InvalidNestLevelException 
 */
public void  fromJVar(UserCntxt  obj, jVar  jv, int fieldNumber) throws InvalidNestLevelException
{
   	JVarUtils jVarUtils = new JVarUtils();
	
    // Each attribute is read as a value position inside fieldNumber. This is the reverse of toJDyn
    // with a field number.
    obj.setSignOnNameIndex(jVarUtils.getString(jv,fieldNumber,SIGNONNAMEINDEX_INDEX));
	
    obj.setPasswordIndex(jVarUtils.getString(jv,fieldNumber,PASSWORDINDEX_INDEX));
	
    obj.setCompanyCodeIndex(jVarUtils.getString(jv,fieldNumber,COMPANYCODEINDEX_INDEX));
	
    obj.setLocalData(jVarUtils.getString(jv,fieldNumber,LOCALDATA_INDEX));
	
    obj.setConnectionAgent(jVarUtils.getString(jv,fieldNumber,CONNECTIONAGENT_INDEX));
	
    obj.setAction(jVarUtils.getString(jv,fieldNumber,ACTION_INDEX));
	
    obj.setNewPassword(jVarUtils.getString(jv,fieldNumber,NEWPASSWORD_INDEX));
	
    obj.setRepeatPassword(jVarUtils.getString(jv,fieldNumber,REPEATPASSWORD_INDEX));
	
    obj.setUserRole(jVarUtils.getString(jv,fieldNumber,USERROLE_INDEX));
}


/**
 * Constructs the object from the JVar
 * 
 * @param obj - the target object
 * @param jv - the source JVar
 * @param fieldNumber - the field number to read from
 * @param valueNumber - the value number to read from
 * @throws InvalidNestLevelException 
 */
public void  fromJVar(UserCntxt  obj, jVar  jv, int fieldNumber, int valueNumber) throws InvalidNestLevelException
{
   	JVarUtils jVarUtils = new JVarUtils();
	
    // Each attribute is read as a sub-value under fieldNumber and valueNumber.
    obj.setSignOnNameIndex(jVarUtils.getString(jv,fieldNumber,valueNumber,SIGNONNAMEINDEX_INDEX));
	
    obj.setPasswordIndex(jVarUtils.getString(jv,fieldNumber,valueNumber,PASSWORDINDEX_INDEX));
	
    obj.setCompanyCodeIndex(jVarUtils.getString(jv,fieldNumber,valueNumber,COMPANYCODEINDEX_INDEX));
	
    obj.setLocalData(jVarUtils.getString(jv,fieldNumber,valueNumber,LOCALDATA_INDEX));
	
    obj.setConnectionAgent(jVarUtils.getString(jv,fieldNumber,valueNumber,CONNECTIONAGENT_INDEX));
	
    obj.setAction(jVarUtils.getString(jv,fieldNumber,valueNumber,ACTION_INDEX));
	
    obj.setNewPassword(jVarUtils.getString(jv,fieldNumber,valueNumber,NEWPASSWORD_INDEX));
	
    obj.setRepeatPassword(jVarUtils.getString(jv,fieldNumber,valueNumber,REPEATPASSWORD_INDEX));
	
    obj.setUserRole(jVarUtils.getString(jv,fieldNumber,valueNumber,USERROLE_INDEX));
}


/**
 * Constructs a list of objects from a jVar
 * 
 * @param list - the list of using objects
 * @param jv - the source JVar
  * @throws InvalidNestLevelException 
 */
public void fromJVar(List<UserCntxt> list, jVar jv) throws InvalidNestLevelException
{
   	JVarUtils jVarUtils = new JVarUtils();
	List<UserCntxtConverter> converterList = new ArrayList<UserCntxtConverter>();
	// The empty converter passed here acts as a factory: its get(jVar) builds one converter for
	// each element read. The converters are copied into UserCntxt objects afterwards, and results
	// are appended to the caller's list, not replacing what is already there.
	jVarUtils.getJVarObjectList(jv, converterList, new UserCntxtConverter());
	dataListFromConverterList(converterList, list);
}

/**
 * Constructs a list of objects from a jVar
 * 
 * @param list - the list of using objects
 * @param jv - the source JVar
 * @param fieldNumber - the field number to read from
  * @throws InvalidNestLevelException 
 */
public void fromJVar(List<UserCntxt> list, jVar jv, int fieldNumber) throws InvalidNestLevelException
{
   	JVarUtils jVarUtils = new JVarUtils();
	List<UserCntxtConverter> converterList = new ArrayList<UserCntxtConverter>();
	// The same factory pattern applies, but elements are taken from within fieldNumber. Results
	// are appended to the caller's list.
	jVarUtils.getJVarObjectList(jv, fieldNumber, converterList, new UserCntxtConverter());
	dataListFromConverterList(converterList, list);
}

/**
 * Constructs an array of objects from a jVar
 * 
 * @param array - the array of objects
 * @param jv - the source JVar
  * @throws InvalidNestLevelException 
 */
public void fromJVar(UserCntxt[] array, jVar jv) throws InvalidNestLevelException
{
   	JVarUtils jVarUtils = new JVarUtils();
	// Each top-level attribute of jv becomes one object. The caller's array must hold at least
	// getNumberOfAttributes entries.
	UserCntxtConverter[] converterArray = new UserCntxtConverter[jVarUtils.getNumberOfAttributes(jv)];
	jVarUtils.getJVarObjectArray(jv, converterArray, new UserCntxtConverter());
	dataArrayFromConverterArray(converterArray,array);
}

/**
 * Constructs an array of objects from a jVar
 * 
 * @param array - the array of objects
 * @param jv - the source JVar
 * @param fieldNumber - the field number to read from
  * @throws InvalidNestLevelException 
 */
public void fromJVar(UserCntxt[] array, jVar jv, int fieldNumber) throws InvalidNestLevelException
{
   	JVarUtils jVarUtils = new JVarUtils();
	// Each value of fieldNumber becomes one object. The caller's array must hold at least
	// getNumberOfValues entries.
	UserCntxtConverter[] converterArray = new UserCntxtConverter[jVarUtils.getNumberOfValues(jv,fieldNumber)];
	jVarUtils.getJVarObjectArray(jv, fieldNumber, converterArray, new UserCntxtConverter());
	dataArrayFromConverterArray(converterArray,array);
}

/**
 * Generates a JVar for the object
 * @return the JVar 
 * @throws InvalidNestLevelException 
 */
public jVar  toJVar() throws InvalidNestLevelException
{
	JVarUtils jVarUtils = new JVarUtils();
	// A fresh jVar comes from the factory for each call, and the fields are written at their fixed
	// attribute indexes.
	jVar jv = jVarFactory.get();
	jVarUtils.setValue(jv, SIGNONNAMEINDEX_INDEX, signOnNameIndex);
	jVarUtils.setValue(jv, PASSWORDINDEX_INDEX, passwordIndex);
	jVarUtils.setValue(jv, COMPANYCODEINDEX_INDEX, companyCodeIndex);
	jVarUtils.setValue(jv, LOCALDATA_INDEX, localData);
	jVarUtils.setValue(jv, CONNECTIONAGENT_INDEX, connectionAgent);
	jVarUtils.setValue(jv, ACTION_INDEX, action);
	jVarUtils.setValue(jv, NEWPASSWORD_INDEX, newPassword);
	jVarUtils.setValue(jv, REPEATPASSWORD_INDEX, repeatPassword);
	jVarUtils.setValue(jv, USERROLE_INDEX, userRole);
	
	return jv;
}

/**
 * Generates a JVar for the object
 * @param obj the source data object
 * @return the JVar 
 * @throws InvalidNestLevelException 
 */
public jVar  toJVar(UserCntxt obj) throws InvalidNestLevelException
{
	JVarUtils jVarUtils = new JVarUtils();
	// This is the same layout as toJVar(), but the values come from obj instead of from this
	// converter.
	jVar jv = jVarFactory.get();
	jVarUtils.setValue(jv, SIGNONNAMEINDEX_INDEX, obj.getSignOnNameIndex());
	jVarUtils.setValue(jv, PASSWORDINDEX_INDEX, obj.getPasswordIndex());
	jVarUtils.setValue(jv, COMPANYCODEINDEX_INDEX, obj.getCompanyCodeIndex());
	jVarUtils.setValue(jv, LOCALDATA_INDEX, obj.getLocalData());
	jVarUtils.setValue(jv, CONNECTIONAGENT_INDEX, obj.getConnectionAgent());
	jVarUtils.setValue(jv, ACTION_INDEX, obj.getAction());
	jVarUtils.setValue(jv, NEWPASSWORD_INDEX, obj.getNewPassword());
	jVarUtils.setValue(jv, REPEATPASSWORD_INDEX, obj.getRepeatPassword());
	jVarUtils.setValue(jv, USERROLE_INDEX, obj.getUserRole());
	
	return jv;
}

/**
 * Generates a jVar containing a list of JVar converters
 * 
 * @param list - the list of source objects
 * @return the jVar  
 * @throws InvalidNestLevelException
 */
public jVar  toJVar(List<UserCntxt> list) throws InvalidNestLevelException
{
	JVarUtils jVarUtils = new JVarUtils();
	jVar jv = jVarFactory.get();
	
	for(int i = 0; i < list.size(); i++)
	{
		UserCntxtConverter userCntxtConverter = new UserCntxtConverter();
		dataToConverter(list.get(i),userCntxtConverter);
		// Each element becomes a converter stored at attribute i+1, so the list maps to 1-based
		// attributes. An empty list gives an empty jVar.
		jVarUtils.setValue(jv, i + 1, userCntxtConverter);
	} 
	return jv;	
}

/**
 * Generates a jVar containing a list of JVar converters
 * 
 * @param arry - the array of source objects
 * @return the jVar  
 * @throws InvalidNestLevelException
 */
public jVar  toJVar(UserCntxt[] arry) throws InvalidNestLevelException
{
	JVarUtils jVarUtils = new JVarUtils();
	jVar jv = jVarFactory.get();
	
	for(int i = 0; i < arry.length; i++)
	{
		UserCntxtConverter userCntxtConverter = new UserCntxtConverter();
		dataToConverter(arry[i],userCntxtConverter);
		// Each array element is stored at attribute i+1. A zero-length array gives an empty jVar.
		jVarUtils.setValue(jv, i + 1, userCntxtConverter);
	}
	return jv;	
}

/**
 * Creates an object of the proper JVarObject implementing 
 * class from a  JVar of a list or array of objects or object converters
 * @param jv - the source jVar
 * @return the JVarObject implementing class  object
 * @throws InvalidNestLevelException 
 */
public  JVarObject  get( jVar  jv) throws InvalidNestLevelException
{
	// A null source gives a converter with all fields set to empty strings, so list and array
	// readers still get an object instead of null.
	if (jv == null)
	{
		return new UserCntxtConverter();
	}
	else
	{
		return new UserCntxtConverter(jv);
	}
}



/**
 * Constructs the object from the JVarClient
 * 
 * @param jv - the source JVarClient
 * @throws InvalidNestLevelException 
 */
public void  fromJVarClient(jVarClient  jv) throws InvalidNestLevelException
{
   	
    // JVarClientUtils is fetched through getInstance on every line. The attribute order matches
    // the jVar form.
    setSignOnNameIndex(JVarClientUtils.getInstance().getString(jv,SIGNONNAMEINDEX_INDEX));
	
    setPasswordIndex(JVarClientUtils.getInstance().getString(jv,PASSWORDINDEX_INDEX));
	
    setCompanyCodeIndex(JVarClientUtils.getInstance().getString(jv,COMPANYCODEINDEX_INDEX));
	
    setLocalData(JVarClientUtils.getInstance().getString(jv,LOCALDATA_INDEX));
	
    setConnectionAgent(JVarClientUtils.getInstance().getString(jv,CONNECTIONAGENT_INDEX));
	
    setAction(JVarClientUtils.getInstance().getString(jv,ACTION_INDEX));
	
    setNewPassword(JVarClientUtils.getInstance().getString(jv,NEWPASSWORD_INDEX));
	
    setRepeatPassword(JVarClientUtils.getInstance().getString(jv,REPEATPASSWORD_INDEX));
	
    setUserRole(JVarClientUtils.getInstance().getString(jv,USERROLE_INDEX));
}

/**
 * Constructs the object from the JVarClient
 * 
 * @param obj - the target object
 * @param jv - the source JVarClient
 * @throws InvalidNestLevelException 
 */
public void  fromJVarClient(UserCntxt  obj, jVarClient  jv) throws InvalidNestLevelException
{
   	
    obj.setSignOnNameIndex(JVarClientUtils.getInstance().getString(jv,SIGNONNAMEINDEX_INDEX));
	
    obj.setPasswordIndex(JVarClientUtils.getInstance().getString(jv,PASSWORDINDEX_INDEX));
	
    obj.setCompanyCodeIndex(JVarClientUtils.getInstance().getString(jv,COMPANYCODEINDEX_INDEX));
	
    obj.setLocalData(JVarClientUtils.getInstance().getString(jv,LOCALDATA_INDEX));
	
    obj.setConnectionAgent(JVarClientUtils.getInstance().getString(jv,CONNECTIONAGENT_INDEX));
	
    obj.setAction(JVarClientUtils.getInstance().getString(jv,ACTION_INDEX));
	
    obj.setNewPassword(JVarClientUtils.getInstance().getString(jv,NEWPASSWORD_INDEX));
	
    obj.setRepeatPassword(JVarClientUtils.getInstance().getString(jv,REPEATPASSWORD_INDEX));
	
    obj.setUserRole(JVarClientUtils.getInstance().getString(jv,USERROLE_INDEX));
}


/**
 * Constructs the object from the JVarClient
 * 
 * @param obj - the target object
 * @param jv - the source JVarClient
 * @param fieldNumber - the field number to read from
 * @throws InvalidNestLevelException 
 */
public void  fromJVarClient(UserCntxt  obj, jVarClient  jv, int fieldNumber) throws InvalidNestLevelException
{
   	
    // Each attribute is read as a value inside fieldNumber of the jVarClient.
    obj.setSignOnNameIndex(JVarClientUtils.getInstance().getString(jv,fieldNumber,SIGNONNAMEINDEX_INDEX));
	
    obj.setPasswordIndex(JVarClientUtils.getInstance().getString(jv,fieldNumber,PASSWORDINDEX_INDEX));
	
    obj.setCompanyCodeIndex(JVarClientUtils.getInstance().getString(jv,fieldNumber,COMPANYCODEINDEX_INDEX));
	
    obj.setLocalData(JVarClientUtils.getInstance().getString(jv,fieldNumber,LOCALDATA_INDEX));
	
    obj.setConnectionAgent(JVarClientUtils.getInstance().getString(jv,fieldNumber,CONNECTIONAGENT_INDEX));
	
    obj.setAction(JVarClientUtils.getInstance().getString(jv,fieldNumber,ACTION_INDEX));
	
    obj.setNewPassword(JVarClientUtils.getInstance().getString(jv,fieldNumber,NEWPASSWORD_INDEX));
	
    obj.setRepeatPassword(JVarClientUtils.getInstance().getString(jv,fieldNumber,REPEATPASSWORD_INDEX));
	
    obj.setUserRole(JVarClientUtils.getInstance().getString(jv,fieldNumber,USERROLE_INDEX));
}


/**
 * Constructs the object from the JVarClient
 * 
 * @param obj - the target object
 * @param jv - the source JVarClient
 * @param fieldNumber - the field number to read from
 * @param valueNumber - the value number to read from
 * @throws InvalidNestLevelException 
 */
public void  fromJVarClient(UserCntxt  obj, jVarClient  jv, int fieldNumber, int valueNumber) throws InvalidNestLevelException
{
   	
    // Each attribute is read as a sub-value under fieldNumber and valueNumber.
    obj.setSignOnNameIndex(JVarClientUtils.getInstance().getString(jv,fieldNumber,valueNumber,SIGNONNAMEINDEX_INDEX));
	
    obj.setPasswordIndex(JVarClientUtils.getInstance().getString(jv,fieldNumber,valueNumber,PASSWORDINDEX_INDEX));
	
    obj.setCompanyCodeIndex(JVarClientUtils.getInstance().getString(jv,fieldNumber,valueNumber,COMPANYCODEINDEX_INDEX));
	
    obj.setLocalData(JVarClientUtils.getInstance().getString(jv,fieldNumber,valueNumber,LOCALDATA_INDEX));
	
    obj.setConnectionAgent(JVarClientUtils.getInstance().getString(jv,fieldNumber,valueNumber,CONNECTIONAGENT_INDEX));
	
    obj.setAction(JVarClientUtils.getInstance().getString(jv,fieldNumber,valueNumber,ACTION_INDEX));
	
    obj.setNewPassword(JVarClientUtils.getInstance().getString(jv,fieldNumber,valueNumber,NEWPASSWORD_INDEX));
	
    obj.setRepeatPassword(JVarClientUtils.getInstance().getString(jv,fieldNumber,valueNumber,REPEATPASSWORD_INDEX));
	
    obj.setUserRole(JVarClientUtils.getInstance().getString(jv,fieldNumber,valueNumber,USERROLE_INDEX));
}


/**
 * Constructs a list of objects from a JVarClient
 * 
 * @param list - the list of using objects
 * @param jv - the source JVarClient
  * @throws InvalidNestLevelException 
 */
public void fromJVarClient(List<UserCntxt> list, jVarClient jv) throws InvalidNestLevelException
{
   	
	List<UserCntxtConverter> converterList = new ArrayList<UserCntxtConverter>();
	// The empty converter acts as the factory through get(jVarClient). Results are appended to the
	// caller's list.
	JVarClientUtils.getInstance().getJVarObjectList(jv, converterList, new UserCntxtConverter());
	dataListFromConverterList(converterList, list);
}

/**
 * Constructs a list of objects from a JVarClient
 * 
 * @param list - the list of using objects
 * @param jv - the source JVarClient
 * @param fieldNumber - the field number to read from
  * @throws InvalidNestLevelException 
 */
public void fromJVarClient(List<UserCntxt> list, jVarClient jv, int fieldNumber) throws InvalidNestLevelException
{
   	
	List<UserCntxtConverter> converterList = new ArrayList<UserCntxtConverter>();
	// Elements are read from within fieldNumber, and results are appended to the caller's list.
	JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNumber, converterList, new UserCntxtConverter());
	dataListFromConverterList(converterList, list);
}

/**
 * Constructs an array of objects from a JVarClient
 * 
 * @param array - the array of objects
 * @param jv - the source JVarClient
  * @throws InvalidNestLevelException 
 */
public void fromJVarClient(UserCntxt[] array, jVarClient jv) throws InvalidNestLevelException
{
   	
	// Each top-level attribute becomes one object, the same as in the jVar form. The caller's
	// array must be at least that long.
	UserCntxtConverter[] converterArray = new UserCntxtConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
	JVarClientUtils.getInstance().getJVarObjectArray(jv, converterArray, new UserCntxtConverter());
	dataArrayFromConverterArray(converterArray,array);
}

/**
 * Constructs an array of objects from a JVarClient
 * 
 * @param array - the array of objects
 * @param jv - the source JVarClient
 * @param fieldNumber - the field number to read from
  * @throws InvalidNestLevelException 
 */
public void fromJVarClient(UserCntxt[] array, jVarClient jv, int fieldNumber) throws InvalidNestLevelException
{
   	
	// Each value of fieldNumber becomes one object. The caller's array must be at least that long.
	UserCntxtConverter[] converterArray = new UserCntxtConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNumber)];
	JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNumber, converterArray, new UserCntxtConverter());
	dataArrayFromConverterArray(converterArray,array);
}

/**
 * Generates a JVarClient for the object
 * @return the JVarClient 
 * @throws InvalidNestLevelException 
 */
public jVarClient  toJVarClient() throws InvalidNestLevelException
{
	// A fresh jVarClient comes from the factory for each call, using the same attribute indexes as
	// toJVar.
	jVarClient jv = jVarClientFactory.get();
	JVarClientUtils.getInstance().setValue(jv, SIGNONNAMEINDEX_INDEX, signOnNameIndex);
	JVarClientUtils.getInstance().setValue(jv, PASSWORDINDEX_INDEX, passwordIndex);
	JVarClientUtils.getInstance().setValue(jv, COMPANYCODEINDEX_INDEX, companyCodeIndex);
	JVarClientUtils.getInstance().setValue(jv, LOCALDATA_INDEX, localData);
	JVarClientUtils.getInstance().setValue(jv, CONNECTIONAGENT_INDEX, connectionAgent);
	JVarClientUtils.getInstance().setValue(jv, ACTION_INDEX, action);
	JVarClientUtils.getInstance().setValue(jv, NEWPASSWORD_INDEX, newPassword);
	JVarClientUtils.getInstance().setValue(jv, REPEATPASSWORD_INDEX, repeatPassword);
	JVarClientUtils.getInstance().setValue(jv, USERROLE_INDEX, userRole);
	
	return jv;
}

/**
 * Generates a JVarClient for the object
 * @param obj the source data object
 * @return the JVarClient 
 * @throws InvalidNestLevelException 
 */
public jVarClient  toJVarClient(UserCntxt obj) throws InvalidNestLevelException
{
	// This is the same layout as toJVarClient(), but the values come from obj.
	jVarClient jv = jVarClientFactory.get();
	JVarClientUtils.getInstance().setValue(jv, SIGNONNAMEINDEX_INDEX, obj.getSignOnNameIndex());
	JVarClientUtils.getInstance().setValue(jv, PASSWORDINDEX_INDEX, obj.getPasswordIndex());
	JVarClientUtils.getInstance().setValue(jv, COMPANYCODEINDEX_INDEX, obj.getCompanyCodeIndex());
	JVarClientUtils.getInstance().setValue(jv, LOCALDATA_INDEX, obj.getLocalData());
	JVarClientUtils.getInstance().setValue(jv, CONNECTIONAGENT_INDEX, obj.getConnectionAgent());
	JVarClientUtils.getInstance().setValue(jv, ACTION_INDEX, obj.getAction());
	JVarClientUtils.getInstance().setValue(jv, NEWPASSWORD_INDEX, obj.getNewPassword());
	JVarClientUtils.getInstance().setValue(jv, REPEATPASSWORD_INDEX, obj.getRepeatPassword());
	JVarClientUtils.getInstance().setValue(jv, USERROLE_INDEX, obj.getUserRole());
	
	return jv;
}

/**
 * Generates a JVarClient containing a list of JVarClient converters
 * 
 * @param list - the list of source objects
 * @return the JVarClient  
 * @throws InvalidNestLevelException
 */
public jVarClient  toJVarClient(List<UserCntxt> list) throws InvalidNestLevelException
{
	jVarClient jv = jVarClientFactory.get();
	
	for(int i = 0; i < list.size(); i++)
	{
		UserCntxtConverter userCntxtConverter = new UserCntxtConverter();
		dataToConverter(list.get(i),userCntxtConverter);
		// Each element is stored at attribute i+1 of the jVarClient. An empty list leaves it
		// empty.
		JVarClientUtils.getInstance().setValue(jv, i + 1, userCntxtConverter);
	} 
	return jv;	
}

/**
 * Generates a JVarClient containing a list of JVarClient converters
 * 
 * @param arry - the array of source objects
 * @return the JVarClient  
 * @throws InvalidNestLevelException
 */
public jVarClient  toJVarClient(UserCntxt[] arry) throws InvalidNestLevelException
{
	jVarClient jv = jVarClientFactory.get();
	
	for(int i = 0; i < arry.length; i++)
	{
		UserCntxtConverter userCntxtConverter = new UserCntxtConverter();
		dataToConverter(arry[i],userCntxtConverter);
		// Each array element is stored at attribute i+1. A zero-length array leaves the jVarClient
		// empty.
		JVarClientUtils.getInstance().setValue(jv, i + 1, userCntxtConverter);
	}
	return jv;	
}

/**
 * Creates an object of the proper JVarClientObject implementing 
 * class from a  JVarClient of a list or array of objects or object converters
 * @param jv - the source JVarClient
 * @return the JVarClientObject implementing class  object
 * @throws InvalidNestLevelException 
 */
public  JVarClientObject  get( jVarClient  jv) throws InvalidNestLevelException
{
	// For a null jVarClient, this returns a converter with all fields set to empty strings instead
	// of null.
	if (jv == null)
	{
		return new UserCntxtConverter();
	}
	else
	{
		return new UserCntxtConverter(jv);
	}
}




/**
 * Constructs the object from the JDynArray
 * 
 * @param jd - the source JDynArray
 * @throws InvalidNestLevelException 
 */
public void  fromJDyn(JDynArray  jd) throws InvalidNestLevelException
{
   	JDynUtils jDynUtils = JDynUtils.getInstance();
			
		// The JDynArray attributes are read at the same indexes used by toJDyn(), so the two stay
		// symmetric.
		setSignOnNameIndex(jDynUtils.getString(jd,SIGNONNAMEINDEX_INDEX));
	
		setPasswordIndex(jDynUtils.getString(jd,PASSWORDINDEX_INDEX));
	
		setCompanyCodeIndex(jDynUtils.getString(jd,COMPANYCODEINDEX_INDEX));
	
		setLocalData(jDynUtils.getString(jd,LOCALDATA_INDEX));
	
		setConnectionAgent(jDynUtils.getString(jd,CONNECTIONAGENT_INDEX));
	
		setAction(jDynUtils.getString(jd,ACTION_INDEX));
	
		setNewPassword(jDynUtils.getString(jd,NEWPASSWORD_INDEX));
	
		setRepeatPassword(jDynUtils.getString(jd,REPEATPASSWORD_INDEX));
	
		setUserRole(jDynUtils.getString(jd,USERROLE_INDEX));
	}

/**
 * Constructs the object from the JDynArray
 * 
 * @param obj - the target object
 * @param jd - the source JDynArray
 * @throws InvalidNestLevelException 
 */
public void  fromJDyn(UserCntxt  obj, JDynArray  jd) throws InvalidNestLevelException
{
   	JDynUtils jDynUtils = JDynUtils.getInstance();
			
		obj.setSignOnNameIndex(jDynUtils.getString(jd,SIGNONNAMEINDEX_INDEX));
	
		obj.setPasswordIndex(jDynUtils.getString(jd,PASSWORDINDEX_INDEX));
	
		obj.setCompanyCodeIndex(jDynUtils.getString(jd,COMPANYCODEINDEX_INDEX));
	
		obj.setLocalData(jDynUtils.getString(jd,LOCALDATA_INDEX));
	
		obj.setConnectionAgent(jDynUtils.getString(jd,CONNECTIONAGENT_INDEX));
	
		obj.setAction(jDynUtils.getString(jd,ACTION_INDEX));
	
		obj.setNewPassword(jDynUtils.getString(jd,NEWPASSWORD_INDEX));
	
		obj.setRepeatPassword(jDynUtils.getString(jd,REPEATPASSWORD_INDEX));
	
		obj.setUserRole(jDynUtils.getString(jd,USERROLE_INDEX));
	}

/**
 * Constructs the object from the JDynArray
 * 
 * @param obj - the target object
 * @param jd - the source JDynArray
 * @param fieldNumber - the field number to read from
 * @throws InvalidNestLevelException 
 */
public void  fromJDyn(UserCntxt  obj, JDynArray  jd, int  fieldNumber) throws InvalidNestLevelException
{
   	JDynUtils jDynUtils = JDynUtils.getInstance();
			
		// Each attribute is read as a value inside fieldNumber, matching toJDyn with a field
		// number.
		obj.setSignOnNameIndex(jDynUtils.getString(jd,fieldNumber,SIGNONNAMEINDEX_INDEX));
	
		obj.setPasswordIndex(jDynUtils.getString(jd,fieldNumber,PASSWORDINDEX_INDEX));
	
		obj.setCompanyCodeIndex(jDynUtils.getString(jd,fieldNumber,COMPANYCODEINDEX_INDEX));
	
		obj.setLocalData(jDynUtils.getString(jd,fieldNumber,LOCALDATA_INDEX));
	
		obj.setConnectionAgent(jDynUtils.getString(jd,fieldNumber,CONNECTIONAGENT_INDEX));
	
		obj.setAction(jDynUtils.getString(jd,fieldNumber,ACTION_INDEX));
	
		obj.setNewPassword(jDynUtils.getString(jd,fieldNumber,NEWPASSWORD_INDEX));
	
		obj.setRepeatPassword(jDynUtils.getString(jd,fieldNumber,REPEATPASSWORD_INDEX));
	
		obj.setUserRole(jDynUtils.getString(jd,fieldNumber,USERROLE_INDEX));
	}

/**
 * Constructs the object from the JDynArray
 * 
 * @param obj - the target object
 * @param jd - the source JDynArray
 * @param fieldNumber - the field number to read from
 * @param valueNumber - the value number to read from
 * @throws InvalidNestLevelException 
 */
public void  fromJDyn(UserCntxt  obj, JDynArray  jd, int  fieldNumber,int  valueNumber) throws InvalidNestLevelException
{
   	JDynUtils jDynUtils = JDynUtils.getInstance();
			
		// Each attribute is read as a sub-value, matching toJDyn with a field number and a value
		// number.
		obj.setSignOnNameIndex(jDynUtils.getString(jd,fieldNumber,valueNumber,SIGNONNAMEINDEX_INDEX));
	
		obj.setPasswordIndex(jDynUtils.getString(jd,fieldNumber,valueNumber,PASSWORDINDEX_INDEX));
	
		obj.setCompanyCodeIndex(jDynUtils.getString(jd,fieldNumber,valueNumber,COMPANYCODEINDEX_INDEX));
	
		obj.setLocalData(jDynUtils.getString(jd,fieldNumber,valueNumber,LOCALDATA_INDEX));
	
		obj.setConnectionAgent(jDynUtils.getString(jd,fieldNumber,valueNumber,CONNECTIONAGENT_INDEX));
	
		obj.setAction(jDynUtils.getString(jd,fieldNumber,valueNumber,ACTION_INDEX));
	
		obj.setNewPassword(jDynUtils.getString(jd,fieldNumber,valueNumber,NEWPASSWORD_INDEX));
	
		obj.setRepeatPassword(jDynUtils.getString(jd,fieldNumber,valueNumber,REPEATPASSWORD_INDEX));
	
		obj.setUserRole(jDynUtils.getString(jd,fieldNumber,valueNumber,USERROLE_INDEX));
	}

/**
 * Constructs a list of objects from a JDynArray
 * 
 * @param list - the list of using objects
 * @param jd - the source JDynArray
  * @throws InvalidNestLevelException 
 */
public void fromJDyn(List<UserCntxt> list, JDynArray jd) throws InvalidNestLevelException
{
   	JDynUtils jDynUtils = JDynUtils.getInstance();

   	List<UserCntxtConverter> converterList = new ArrayList<UserCntxtConverter>();
	// The empty converter acts as the factory through get(JDynArray). The converted objects are
	// appended to the caller's list.
	jDynUtils.getJDynObjectList(jd, converterList, new UserCntxtConverter());
	dataListFromConverterList(converterList, list);
}

/**
 * Constructs a list of objects from a JDynArray
 * 
 * @param list - the list of using objects
 * @param jd - the source JDynArray
 * @param fieldNumber - the field number to read from
  * @throws InvalidNestLevelException 
 */
public void fromJDyn(List<UserCntxt> list, JDynArray jd, int fieldNumber) throws InvalidNestLevelException
{
   	JDynUtils jDynUtils = JDynUtils.getInstance();

  	List<UserCntxtConverter> converterList = new ArrayList<UserCntxtConverter>();
	// Elements are read from within fieldNumber, and the converted objects are appended to the
	// caller's list.
	jDynUtils.getJDynObjectList(jd, fieldNumber, converterList, new UserCntxtConverter());
	dataListFromConverterList(converterList, list);
}

/**
 * Constructs a list of objects from a JDynArray
 * 
 * @param list - the list of using objects
 * @param jd - the source JDynArray
 * @param fieldNumber - the field number to read from
 * @param valueNumber - the value number to read from
  * @throws InvalidNestLevelException 
 */
public void fromJDyn(List<UserCntxt> list, JDynArray jd, int fieldNumber, int valueNumber) throws InvalidNestLevelException
{
   	JDynUtils jDynUtils = JDynUtils.getInstance();

  	List<UserCntxtConverter> converterList = new ArrayList<UserCntxtConverter>();
	// Elements are read from within fieldNumber and valueNumber, and the converted objects are
	// appended to the caller's list.
	jDynUtils.getJDynObjectList(jd, fieldNumber, valueNumber, converterList, new UserCntxtConverter());
	dataListFromConverterList(converterList, list);
}

/**
 * Constructs an array of objects from a JDynArray
 * 
 * @param array - the array of objects
 * @param jd - the source JDynArray
  * @throws InvalidNestLevelException 
 */
public void fromJDyn(UserCntxt[] array, JDynArray jd) throws InvalidNestLevelException
{
   	JDynUtils jDynUtils = JDynUtils.getInstance();

    // The array is sized from the attribute count, so each top-level attribute is read as one
    // object. The array passed in must be at least that long, or dataArrayFromConverterArray runs
    // past its end.
    UserCntxtConverter[] converterArray = new UserCntxtConverter[jd.getNumberOfAttributes()];
	jDynUtils.getJDynObjectArray(jd, converterArray, new UserCntxtConverter());
	dataArrayFromConverterArray(converterArray,array);
}

/**
 * Constructs an array of objects from a JDynArray
 * 
 * @param array - the array of objects
 * @param jd - the source JDynArray
 * @param fieldNumber - the field number to read from
  * @throws InvalidNestLevelException 
 */
public void fromJDyn(UserCntxt[] array, JDynArray jd, int fieldNumber) throws InvalidNestLevelException
{
   	JDynUtils jDynUtils = JDynUtils.getInstance();

    // The array is sized from the value count of fieldNumber, so each value in that field is read
    // as one object. The array passed in needs at least that many slots.
    UserCntxtConverter[] converterArray = new UserCntxtConverter[jd.getNumberOfValues(fieldNumber)];
	jDynUtils.getJDynObjectArray(jd, fieldNumber, converterArray, new UserCntxtConverter());
	dataArrayFromConverterArray(converterArray,array);
}

/**
 * Constructs an array of objects from a JDynArray
 * 
 * @param array - the array of objects
 * @param jd - the source JDynArray
 * @param fieldNumber - the field number to read from
 * @param valueNumber - the value number to read from
  * @throws InvalidNestLevelException 
 */
public void fromJDyn(UserCntxt[] array, JDynArray jd, int fieldNumber,int valueNumber) throws InvalidNestLevelException
{
	// The sub-values at the given field and value hold the members of one record, so at most one
	// object is read, into array[0]. The caller must size the array to at least one, or the
	// store throws ArrayIndexOutOfBoundsException.
	for(int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNumber,valueNumber)); i++)
	{
		UserCntxt obj = new UserCntxt();
		fromJDyn(obj , jd, fieldNumber, valueNumber);
		array[i-1] = obj;
	}
}

/**
 * Generates a JDynArray for the object
 * @return the JDynArray 
 * @throws InvalidNestLevelException 
 */
public JDynArray  toJDyn() throws InvalidNestLevelException
{
	// The fields are written without getStringValue, unlike the overloads that take a UserCntxt.
	JDynArray jd = new JDynArray();
	JDynUtils.getInstance().setValue(jd, SIGNONNAMEINDEX_INDEX, signOnNameIndex);
	JDynUtils.getInstance().setValue(jd, PASSWORDINDEX_INDEX, passwordIndex);
	JDynUtils.getInstance().setValue(jd, COMPANYCODEINDEX_INDEX, companyCodeIndex);
	JDynUtils.getInstance().setValue(jd, LOCALDATA_INDEX, localData);
	JDynUtils.getInstance().setValue(jd, CONNECTIONAGENT_INDEX, connectionAgent);
	JDynUtils.getInstance().setValue(jd, ACTION_INDEX, action);
	JDynUtils.getInstance().setValue(jd, NEWPASSWORD_INDEX, newPassword);
	JDynUtils.getInstance().setValue(jd, REPEATPASSWORD_INDEX, repeatPassword);
	JDynUtils.getInstance().setValue(jd, USERROLE_INDEX, userRole);
	
	return jd;
}

/**
 * Generates a JDynArray for the object
 * @param obj the source data object
 * @return the JDynArray 
 * @throws InvalidNestLevelException 
 */
public JDynArray  toJDyn(UserCntxt obj) throws InvalidNestLevelException
{
	JDynArray jd = new JDynArray();
	// Each getter result goes through getStringValue before it is stored. toJDyn() writes the
	// fields directly without that step.
	JDynUtils.getInstance().setValue(jd, SIGNONNAMEINDEX_INDEX, JDynUtils.getInstance().getStringValue(obj.getSignOnNameIndex()));
	JDynUtils.getInstance().setValue(jd, PASSWORDINDEX_INDEX, JDynUtils.getInstance().getStringValue(obj.getPasswordIndex()));
	JDynUtils.getInstance().setValue(jd, COMPANYCODEINDEX_INDEX, JDynUtils.getInstance().getStringValue(obj.getCompanyCodeIndex()));
	JDynUtils.getInstance().setValue(jd, LOCALDATA_INDEX, JDynUtils.getInstance().getStringValue(obj.getLocalData()));
	JDynUtils.getInstance().setValue(jd, CONNECTIONAGENT_INDEX, JDynUtils.getInstance().getStringValue(obj.getConnectionAgent()));
	JDynUtils.getInstance().setValue(jd, ACTION_INDEX, JDynUtils.getInstance().getStringValue(obj.getAction()));
	JDynUtils.getInstance().setValue(jd, NEWPASSWORD_INDEX, JDynUtils.getInstance().getStringValue(obj.getNewPassword()));
	JDynUtils.getInstance().setValue(jd, REPEATPASSWORD_INDEX, JDynUtils.getInstance().getStringValue(obj.getRepeatPassword()));
	JDynUtils.getInstance().setValue(jd, USERROLE_INDEX, JDynUtils.getInstance().getStringValue(obj.getUserRole()));
	
	return jd;
}

/**
 * This writes one object into a single field. Each attribute index becomes a value position inside
 * fieldNumber, so attribute 3 of field 2 sits at field 2, value 3.
 */
public void toJDyn(UserCntxt  obj, JDynArray  jd, int fieldNumber) throws InvalidNestLevelException
{
	JDynUtils.getInstance().setValue(jd, fieldNumber, SIGNONNAMEINDEX_INDEX, JDynUtils.getInstance().getStringValue(obj.getSignOnNameIndex()));
	JDynUtils.getInstance().setValue(jd, fieldNumber, PASSWORDINDEX_INDEX, JDynUtils.getInstance().getStringValue(obj.getPasswordIndex()));
	JDynUtils.getInstance().setValue(jd, fieldNumber, COMPANYCODEINDEX_INDEX, JDynUtils.getInstance().getStringValue(obj.getCompanyCodeIndex()));
	JDynUtils.getInstance().setValue(jd, fieldNumber, LOCALDATA_INDEX, JDynUtils.getInstance().getStringValue(obj.getLocalData()));
	JDynUtils.getInstance().setValue(jd, fieldNumber, CONNECTIONAGENT_INDEX, JDynUtils.getInstance().getStringValue(obj.getConnectionAgent()));
	JDynUtils.getInstance().setValue(jd, fieldNumber, ACTION_INDEX, JDynUtils.getInstance().getStringValue(obj.getAction()));
	JDynUtils.getInstance().setValue(jd, fieldNumber, NEWPASSWORD_INDEX, JDynUtils.getInstance().getStringValue(obj.getNewPassword()));
	JDynUtils.getInstance().setValue(jd, fieldNumber, REPEATPASSWORD_INDEX, JDynUtils.getInstance().getStringValue(obj.getRepeatPassword()));
	JDynUtils.getInstance().setValue(jd, fieldNumber, USERROLE_INDEX, JDynUtils.getInstance().getStringValue(obj.getUserRole()));
}

/**
 * This writes one object one level deeper. Each attribute index becomes a sub-value position under
 * fieldNumber and valueNumber.
 */
public void toJDyn(UserCntxt  obj, JDynArray  jd, int fieldNumber, int valueNumber) throws InvalidNestLevelException
{
	JDynUtils.getInstance().setValue(jd, fieldNumber, valueNumber, SIGNONNAMEINDEX_INDEX, JDynUtils.getInstance().getStringValue(obj.getSignOnNameIndex()));
	JDynUtils.getInstance().setValue(jd, fieldNumber, valueNumber, PASSWORDINDEX_INDEX, JDynUtils.getInstance().getStringValue(obj.getPasswordIndex()));
	JDynUtils.getInstance().setValue(jd, fieldNumber, valueNumber, COMPANYCODEINDEX_INDEX, JDynUtils.getInstance().getStringValue(obj.getCompanyCodeIndex()));
	JDynUtils.getInstance().setValue(jd, fieldNumber, valueNumber, LOCALDATA_INDEX, JDynUtils.getInstance().getStringValue(obj.getLocalData()));
	JDynUtils.getInstance().setValue(jd, fieldNumber, valueNumber, CONNECTIONAGENT_INDEX, JDynUtils.getInstance().getStringValue(obj.getConnectionAgent()));
	JDynUtils.getInstance().setValue(jd, fieldNumber, valueNumber, ACTION_INDEX, JDynUtils.getInstance().getStringValue(obj.getAction()));
	JDynUtils.getInstance().setValue(jd, fieldNumber, valueNumber, NEWPASSWORD_INDEX, JDynUtils.getInstance().getStringValue(obj.getNewPassword()));
	JDynUtils.getInstance().setValue(jd, fieldNumber, valueNumber, REPEATPASSWORD_INDEX, JDynUtils.getInstance().getStringValue(obj.getRepeatPassword()));
	JDynUtils.getInstance().setValue(jd, fieldNumber, valueNumber, USERROLE_INDEX, JDynUtils.getInstance().getStringValue(obj.getUserRole()));
}

/**
 * Generates a JDynArray containing a list of JDynArray converters
 * 
 * @param list - the list of source objects
 * @return the JDynArray  
 * @throws InvalidNestLevelException
 */
public JDynArray  toJDyn(List<UserCntxt> list) throws InvalidNestLevelException
{
	// A new JDynArray is built here. An empty list still returns a non-null JDynArray.
	JDynArray jd = new JDynArray();
   	List<UserCntxtConverter> converterList = new ArrayList<UserCntxtConverter>();

	dataListToConverterList(list,converterList);
	// The list is converted to converters first, because the utility writes JDynObject instances
	// rather than UserCntxt.
	JDynUtils.getInstance().setJDynObjectList(jd,converterList);
	return jd;
}

public void toJDyn(List<UserCntxt> list, JDynArray  jd, int fieldNumber) throws InvalidNestLevelException
{
  	List<UserCntxtConverter> converterList = new ArrayList<UserCntxtConverter>();
  	
	dataListToConverterList(list,converterList);
	// This is the same as the list form above, but it writes into fieldNumber of the JDynArray
	// supplied by the caller.
	JDynUtils.getInstance().setJDynObjectList(jd,fieldNumber,converterList);
 }

/**
 * Lists cannot be nested as deep as field plus value. A non-empty list always throws
 * InvalidNestLevelException. An empty list only inserts an empty string at sub-value 1 of the
 * given field and value, so that position still exists in the JDynArray.
 */
public void  toJDyn(List<UserCntxt>  list, JDynArray  jd, int  fieldNumber,int  valueNumber) throws InvalidNestLevelException
{
	// Only the size is checked here, so a list holding only null elements still counts as
	// non-empty and throws.
	if (list.size()> 0)
	{
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");		
	}
	else
	{
		// Nothing is written for the empty list except this placeholder, which keeps later
		// positions at their expected index.
		jd.insert("",fieldNumber,valueNumber,1);
	}
}

/**
 * Generates a JDynArray containing a list of JDynArray converters
 * 
 * @param arry - the array of source objects
 * @return the JDynArray  
 * @throws InvalidNestLevelException
 */
public JDynArray  toJDyn(UserCntxt[] arry) throws InvalidNestLevelException
{
	JDynArray jd = new JDynArray();
	
	for(int i = 0; i < arry.length; i++)
	{
		// Element i goes into field i+1, because JDynArray fields are 1-based. A zero-length array
		// returns an empty JDynArray.
		toJDyn(arry[i], jd, i+1);
	}
	return jd;	
}

public void toJDyn(UserCntxt[] arry, JDynArray  jd, int fieldNumber) throws InvalidNestLevelException
{
 	
	for(int i = 0; i < arry.length; i++)
	{
		// Element i goes into value i+1 of the same field, with its attributes stored one level
		// down as sub-values.
		toJDyn(arry[i], jd, fieldNumber,i+1);
	}
}

/**
 * This is the array form of the same depth limit. Any element in the array makes the call throw. A
 * zero-length array inserts an empty string at sub-value 1 of the given field and value.
 */
public void toJDyn(UserCntxt[] arry, JDynArray  jd, int fieldNumber,int valueNumber) throws InvalidNestLevelException
{
	if (arry.length > 0)
	{
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");		
	}
	else
	{
		jd.insert("",fieldNumber,valueNumber,1);
	}
}

/**
 * This always throws. It is used by the deep toJDyn overloads to reject non-empty input.
 */
public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
{
	throw new InvalidNestLevelException(errorMessage);
}


/**
 * Creates an object of the proper JDynObject implementing 
 * class from a  JDynArray of a list or array of objects or object converters
 * @param jd - the source JDynArray
 * @return the JDynObject implementing class  object
 * @throws InvalidNestLevelException 
 */
public  JDynObject  get( JDynArray  jd) throws InvalidNestLevelException
{
	// For a null JDynArray, this returns a converter with all fields set to empty strings instead
	// of null.
	if (jd == null)
	{
		return new UserCntxtConverter();
	}
	else
	{
		return new UserCntxtConverter(jd);
	}
}


}
