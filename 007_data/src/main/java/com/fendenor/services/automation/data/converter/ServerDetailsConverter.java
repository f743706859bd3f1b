/*
 * Moves a server name and a server date-time between the ServerDetails data object and three
 * positional record formats: jVar, jVarClient and the jBASE JDynArray. Each format has read and
 * write methods for one record at the top level, for a record nested under a field, for one nested
 * under a field and a value, and for lists and arrays of records. In each of these the name sits
 * at position 1 and the date-time at position 2 of the level the record occupies. Collections pass
 * through converter instances: readers fill converters with the format utilities and then copy
 * them into ServerDetails, and writers copy ServerDetails into converters first. The writers that
 * take both a field and a value number refuse any non-empty collection, because that would need a
 * fourth nesting level.
 */
package com.fendenor.services.automation.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.automation.data.ServerDetails;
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
 * Implements all three object interfaces, so one instance can hold a single record, convert
 * ServerDetails, and be handed to the utilities' list and array readers as an object of this type.
 */
public class ServerDetailsConverter implements JVarObject, JVarClientObject, JDynObject{

	/**
	 * Positions are 1-based. Changing either index moves where every read and write in this class
	 * finds that field, at every nesting level.
	 */
	final int SERVERNAME_INDEX = 1;
	final int SERVERDATETIME_INDEX = 2;
	/**
	 * Both fields start as empty strings through init, so a converter built without input reports
	 * "" rather than null.
	 */
	private String serverName;
	private String serverDateTime;

	public ServerDetailsConverter() {
		super();
		init();
	}
	
	private void init() {
		this.serverName = "";
		this.serverDateTime = "";
	}

	/**
	 * Each input constructor runs init and then reads positions 1 and 2 from the given value. A
	 * read failure propagates as InvalidNestLevelException, and no object is returned.
	 */
	public ServerDetailsConverter(jVar jv) throws InvalidNestLevelException {
		super();
		init();
		this.fromJVar(jv);
	}
	
	public ServerDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
		super();
		init();
		this.fromJVarClient(jv);
	}

	public ServerDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
		super();
		init();
		this.fromJDyn(jd);
	}

	public String getServerName() {
		return serverName;
	}
	
	public String getServerDateTime() {
		return serverDateTime;
	}
	
	public void setServerName(String newServerName) {
		serverName=newServerName;
	}

	public void setServerDateTime(String newServerDateTime) {
		serverDateTime=newServerDateTime;
	}

	/**
	 * Copies only the two fields between the arguments. The instance it is called on is neither
	 * read nor changed, so any converter can serve as the receiver.
	 */
	public void dataToConverter( ServerDetails source, ServerDetailsConverter target) throws InvalidNestLevelException{
		target.setServerName(source.getServerName());
		target.setServerDateTime(source.getServerDateTime());
	}

	public void dataFromConverter( ServerDetailsConverter source, ServerDetails target) throws InvalidNestLevelException{
		target.setServerName(source.getServerName());
		target.setServerDateTime(source.getServerDateTime());
	}

	/**
	 * Appends one new converter for each source element, in order, and never clears targetList. An
	 * empty source leaves targetList unchanged.
	 */
	public void dataListToConverterList( List<ServerDetails> sourceList, List<ServerDetailsConverter> targetList) throws InvalidNestLevelException{
		for (int i = 0; i < sourceList.size(); i++) {
			ServerDetailsConverter serverDetailsConverter = new ServerDetailsConverter();
			dataToConverter(sourceList.get(i), serverDetailsConverter);
			targetList.add(serverDetailsConverter);
		}
	}

	public void dataListFromConverterList( List<ServerDetailsConverter> sourceList, List<ServerDetails> targetList) throws InvalidNestLevelException{
		for (int i = 0; i < sourceList.size(); i++) {
			ServerDetails serverDetails = new ServerDetails();
			dataFromConverter(sourceList.get(i) , serverDetails);
			targetList.add(serverDetails);
		}
	}

	/**
	 * Writes slot i of targetArray for each source index i. targetArray must be at least as long
	 * as sourceArray, or the store throws ArrayIndexOutOfBoundsException. Any extra slots keep
	 * their old contents.
	 */
	public void dataArrayToConverterArray( ServerDetails[] sourceArray, ServerDetailsConverter[] targetArray) throws InvalidNestLevelException{
		for (int i = 0; i < sourceArray.length; i++) {
			ServerDetailsConverter serverDetailsConverter = new ServerDetailsConverter();
			dataToConverter(sourceArray[i], serverDetailsConverter);
			targetArray[i] = serverDetailsConverter;
		}
	}

	public void dataArrayFromConverterArray( ServerDetailsConverter[] sourceArray, ServerDetails[] targetArray) throws InvalidNestLevelException{
		for (int i = 0; i < sourceArray.length; i++) {
			ServerDetails serverDetails = new ServerDetails();
			dataFromConverter(sourceArray[i], serverDetails);
			targetArray[i] = serverDetails;
		}
	}

    /**
     * Reads the name and the date-time from top-level positions 1 and 2 of jv into this converter,
     * overwriting its current values.
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException{
    	JVarUtils utils = new JVarUtils();
		this.setServerName( utils.getString(jv, SERVERNAME_INDEX) );
		this.setServerDateTime( utils.getString(jv, SERVERDATETIME_INDEX) );
    }

    public void fromJVar(ServerDetails serverDetails , jVar jv) throws InvalidNestLevelException{
    	JVarUtils utils = new JVarUtils();
		serverDetails.setServerName( utils.getString(jv, SERVERNAME_INDEX) );
		serverDetails.setServerDateTime( utils.getString(jv, SERVERDATETIME_INDEX) );
    }

    /**
     * The nested overloads read the same two positions one level down, under fieldNum, or two
     * levels down, under fieldNum and mvNum. They write straight into the given ServerDetails
     * instead of into this converter.
     */
    public void fromJVar(ServerDetails serverDetails , jVar jv,int fieldNum) throws InvalidNestLevelException{
    	JVarUtils utils = new JVarUtils();
		serverDetails.setServerName( utils.getString(jv, fieldNum, SERVERNAME_INDEX) );
		serverDetails.setServerDateTime( utils.getString(jv, fieldNum, SERVERDATETIME_INDEX) );
    }

    public void fromJVar(ServerDetails serverDetails , jVar jv,int fieldNum,int mvNum) throws InvalidNestLevelException{
    	JVarUtils utils = new JVarUtils();
		serverDetails.setServerName( utils.getString(jv, fieldNum, mvNum, SERVERNAME_INDEX) );
		serverDetails.setServerDateTime( utils.getString(jv, fieldNum, mvNum, SERVERDATETIME_INDEX) );
    }

    public void fromJVar(List<ServerDetails> serverDetailsList , jVar jv) throws InvalidNestLevelException{
    	JVarUtils utils = new JVarUtils();
    	List<ServerDetailsConverter> serverDetailsConverterList = new ArrayList<ServerDetailsConverter>();
    	// A blank converter goes along with the list so the utility has an object of this type;
    	// get(jVar) on such an object builds a filled converter from one jVar. The converters are
    	// then copied into new ServerDetails objects and appended to the caller's list.
    	utils.getJVarObjectList( jv, serverDetailsConverterList, new ServerDetailsConverter() );
    	dataListFromConverterList( serverDetailsConverterList, serverDetailsList);
    }

    public void fromJVar(List<ServerDetails> serverDetailsList , jVar jv,int fieldNum) throws InvalidNestLevelException{
    	JVarUtils utils = new JVarUtils();
    	List<ServerDetailsConverter> serverDetailsConverterList = new ArrayList<ServerDetailsConverter>();
    	utils.getJVarObjectList( jv, fieldNum, serverDetailsConverterList, new ServerDetailsConverter() );
    	dataListFromConverterList( serverDetailsConverterList, serverDetailsList);
    }

    public void fromJVar(ServerDetails[] serverDetailsArray , jVar jv) throws InvalidNestLevelException{
    	JVarUtils utils = new JVarUtils();
    	// The scratch array gets one slot per attribute of jv. Each converter is then copied into
    	// the caller's array at the same index, so serverDetailsArray must have at least that many
    	// slots.
    	ServerDetailsConverter[] serverDetailsConverterArray = new ServerDetailsConverter[utils.getNumberOfAttributes(jv)];
    	utils.getJVarObjectArray( jv, serverDetailsConverterArray,  new ServerDetailsConverter());
    	dataArrayFromConverterArray( serverDetailsConverterArray, serverDetailsArray);
    }

    public void fromJVar(ServerDetails[] serverDetailsArray , jVar jv,int fieldNum) throws InvalidNestLevelException{
    	JVarUtils utils = new JVarUtils();
    	// Here the count is the number of values in field fieldNum, because each record occupies
    	// one value of that field.
    	ServerDetailsConverter[] serverDetailsConverterArray = new ServerDetailsConverter[utils.getNumberOfValues(jv,fieldNum )];
    	utils.getJVarObjectArray( jv, fieldNum, serverDetailsConverterArray,  new ServerDetailsConverter());
    	dataArrayFromConverterArray( serverDetailsConverterArray, serverDetailsArray);
    }

    /**
     * Builds a fresh jVar from this converter's own fields. toJVar(ServerDetails) writes the same
     * two positions, but takes them from its argument.
     */
    public jVar toJVar() throws InvalidNestLevelException{
    	JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, SERVERNAME_INDEX, serverName);
		utils.setValue(jv, SERVERDATETIME_INDEX, serverDateTime);
		return jv;
    }
    
    public jVar toJVar(ServerDetails serverDetails) throws InvalidNestLevelException{
    	JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, SERVERNAME_INDEX, serverDetails.getServerName());
		utils.setValue(jv, SERVERDATETIME_INDEX, serverDetails.getServerDateTime());
		return jv;
    }
    
    public jVar toJVar(List<ServerDetails> serverDetailsList) throws InvalidNestLevelException{
    	JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Element i goes to position i+1 because positions are 1-based. For example, a list of
		// three records fills positions 1, 2 and 3, each holding a converter. An empty list
		// returns the fresh jVar untouched.
		for (int i = 0; i < serverDetailsList.size(); i++) {
			ServerDetailsConverter serverDetailsConverter = new ServerDetailsConverter();
			dataToConverter(serverDetailsList.get(i), serverDetailsConverter);
			utils.setValue(jv, i+1, serverDetailsConverter);
		}
		return jv;
    }
    
    public jVar toJVar(ServerDetails[] serverDetailsArray) throws InvalidNestLevelException{
    	JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < serverDetailsArray.length; i++) {
			ServerDetailsConverter serverDetailsConverter = new ServerDetailsConverter();
			dataToConverter(serverDetailsArray[i], serverDetailsConverter);
			utils.setValue(jv, i+1, serverDetailsConverter);
		}
		return jv;
    }
    
    /**
     * A null input gives a blank converter with empty fields instead of failing. Otherwise the
     * jVar is read through the jVar constructor.
     */
    public JVarObject get( jVar jv ) throws InvalidNestLevelException{
        if(jv==null) return new ServerDetailsConverter();
        return new ServerDetailsConverter(jv);
     }
	/**
	 * jVarClient functions
	 */

    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException{
		// The jVarClient methods follow the jVar ones position for position, but they go through
		// the JVarClientUtils singleton instead of creating a new JVarUtils on each call.
		this.setServerName( JVarClientUtils.getInstance().getString(jv, SERVERNAME_INDEX) );
		this.setServerDateTime( JVarClientUtils.getInstance().getString(jv, SERVERDATETIME_INDEX) );
    }

    public void fromJVarClient(ServerDetails serverDetails , jVarClient jv) throws InvalidNestLevelException{
		serverDetails.setServerName( JVarClientUtils.getInstance().getString(jv, SERVERNAME_INDEX) );
		serverDetails.setServerDateTime( JVarClientUtils.getInstance().getString(jv, SERVERDATETIME_INDEX) );
    }

    public void fromJVarClient(ServerDetails serverDetails , jVarClient jv,int fieldNum) throws InvalidNestLevelException{
		serverDetails.setServerName( JVarClientUtils.getInstance().getString(jv, fieldNum, SERVERNAME_INDEX) );
		serverDetails.setServerDateTime( JVarClientUtils.getInstance().getString(jv, fieldNum, SERVERDATETIME_INDEX) );
    }

    public void fromJVarClient(ServerDetails serverDetails , jVarClient jv,int fieldNum,int mvNum) throws InvalidNestLevelException{
		serverDetails.setServerName( JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SERVERNAME_INDEX) );
		serverDetails.setServerDateTime( JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SERVERDATETIME_INDEX) );
    }

    /**
     * Same flow as the jVar list reader: the utility fills converters, and these are copied into
     * ServerDetails objects appended to the caller's list.
     */
    public void fromJVarClient(List<ServerDetails> serverDetailsList , jVarClient jv) throws InvalidNestLevelException{
    	List<ServerDetailsConverter> serverDetailsConverterList = new ArrayList<ServerDetailsConverter>();
    	JVarClientUtils.getInstance().getJVarObjectList( jv, serverDetailsConverterList, new ServerDetailsConverter() );
    	this.dataListFromConverterList( serverDetailsConverterList, serverDetailsList);
    }

    public void fromJVarClient(List<ServerDetails> serverDetailsList , jVarClient jv,int fieldNum) throws InvalidNestLevelException{
    	List<ServerDetailsConverter> serverDetailsConverterList = new ArrayList<ServerDetailsConverter>();
    	JVarClientUtils.getInstance().getJVarObjectList( jv, fieldNum, serverDetailsConverterList, new ServerDetailsConverter() );
    	this.dataListFromConverterList( serverDetailsConverterList, serverDetailsList);
    }

    public void fromJVarClient(ServerDetails[] serverDetailsArray , jVarClient jv) throws InvalidNestLevelException{
    	// Sized by attribute count, like the jVar array reader. The caller's array must be at
    	// least that long.
    	ServerDetailsConverter[] serverDetailsConverterArray = new ServerDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
    	JVarClientUtils.getInstance().getJVarObjectArray( jv, serverDetailsConverterArray,  new ServerDetailsConverter());
    	dataArrayFromConverterArray( serverDetailsConverterArray, serverDetailsArray);
    }

    public void fromJVarClient(ServerDetails[] serverDetailsArray , jVarClient jv,int fieldNum) throws InvalidNestLevelException{
    	ServerDetailsConverter[] serverDetailsConverterArray = new ServerDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum )];
    	JVarClientUtils.getInstance().getJVarObjectArray( jv, fieldNum, serverDetailsConverterArray,  new ServerDetailsConverter());
    	this.dataArrayFromConverterArray( serverDetailsConverterArray, serverDetailsArray);
    }

    public jVarClient toJVarClient() throws InvalidNestLevelException{
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, SERVERNAME_INDEX, serverName);
		JVarClientUtils.getInstance().setValue(jv, SERVERDATETIME_INDEX, serverDateTime);
		return jv;
    }
    
    public jVarClient toJVarClient(ServerDetails serverDetails) throws InvalidNestLevelException{
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, SERVERNAME_INDEX, serverDetails.getServerName());
		JVarClientUtils.getInstance().setValue(jv, SERVERDATETIME_INDEX, serverDetails.getServerDateTime());
		return jv;
    }
    
    public jVarClient toJVarClient(List<ServerDetails> serverDetailsList) throws InvalidNestLevelException{
		// Same numbering as the jVar list writer: record i goes to position i+1 of a fresh
		// jVarClient.
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < serverDetailsList.size(); i++) {
			ServerDetailsConverter serverDetailsConverter = new ServerDetailsConverter();
			dataToConverter(serverDetailsList.get(i), serverDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, serverDetailsConverter);
		}
		return jv;
    }
    
    public jVarClient toJVarClient(ServerDetails[] serverDetailsArray) throws InvalidNestLevelException{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < serverDetailsArray.length; i++) {
			ServerDetailsConverter serverDetailsConverter = new ServerDetailsConverter();
			dataToConverter(serverDetailsArray[i], serverDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, serverDetailsConverter);
		}
		return jv;
    }
    
    /**
     * A null input again yields a blank converter; otherwise the jVarClient constructor reads
     * positions 1 and 2.
     */
    public JVarClientObject get( jVarClient jv ) throws InvalidNestLevelException{
        if(jv==null) return new ServerDetailsConverter();
        return new ServerDetailsConverter(jv);
     }
		/**
	 * JDyn functions
	 */

	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException{
		// jBASE dynamic arrays nest attributes, then values, then sub-values. A top-level record
		// therefore keeps its name in attribute 1 and its date-time in attribute 2.
		this.setServerName( JDynUtils.getInstance().getString(jd, SERVERNAME_INDEX) );
		this.setServerDateTime( JDynUtils.getInstance().getString(jd, SERVERDATETIME_INDEX) );
	}

	public void fromJDyn(ServerDetails serverDetails , JDynArray jd) throws InvalidNestLevelException{
		serverDetails.setServerName( JDynUtils.getInstance().getString(jd, SERVERNAME_INDEX) );
		serverDetails.setServerDateTime( JDynUtils.getInstance().getString(jd, SERVERDATETIME_INDEX) );
	}

	public void fromJDyn(ServerDetails serverDetails , JDynArray jd,int fieldNum) throws InvalidNestLevelException{
		serverDetails.setServerName( JDynUtils.getInstance().getString(jd, fieldNum, SERVERNAME_INDEX) );
		serverDetails.setServerDateTime( JDynUtils.getInstance().getString(jd, fieldNum, SERVERDATETIME_INDEX) );
	}

	/**
	 * With fieldNum and valueNum given, the fields are sub-values 1 and 2 of that value. This is
	 * the deepest level, which is why nothing can be nested below a record stored there.
	 */
	public void fromJDyn(ServerDetails serverDetails , JDynArray jd,int fieldNum,int valueNum) throws InvalidNestLevelException{
		serverDetails.setServerName( JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SERVERNAME_INDEX) );
		serverDetails.setServerDateTime( JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SERVERDATETIME_INDEX) );
	}

	public void fromJDyn(List<ServerDetails> serverDetailsList , JDynArray jd) throws InvalidNestLevelException{
		List<ServerDetailsConverter> serverDetailsConverterList = new ArrayList<ServerDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList( jd, serverDetailsConverterList, new ServerDetailsConverter() );
		dataListFromConverterList( serverDetailsConverterList, serverDetailsList);
	}

	public void fromJDyn(List<ServerDetails> serverDetailsList , JDynArray jd,int fieldNum) throws InvalidNestLevelException{
		List<ServerDetailsConverter> serverDetailsConverterList = new ArrayList<ServerDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList( jd, fieldNum, serverDetailsConverterList, new ServerDetailsConverter() );
		dataListFromConverterList( serverDetailsConverterList, serverDetailsList);
	}

	/**
	 * Passes both indices to getJDynObjectList so the records are read from inside value valueNum
	 * of field fieldNum. They are then copied and appended to the caller's list.
	 */
	public void fromJDyn(List<ServerDetails> serverDetailsList , JDynArray jd,int fieldNum,int valueNum) throws InvalidNestLevelException{
		List<ServerDetailsConverter> serverDetailsConverterList = new ArrayList<ServerDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList( jd, fieldNum, valueNum, serverDetailsConverterList, new ServerDetailsConverter() );
		dataListFromConverterList( serverDetailsConverterList, serverDetailsList);
	}

	public void fromJDyn(ServerDetails[] serverDetailsArray , JDynArray jd) throws InvalidNestLevelException{
		// One converter slot per attribute of jd. The caller's array must be at least as long.
		ServerDetailsConverter[] serverDetailsConverterArray = new ServerDetailsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray( jd, serverDetailsConverterArray,  new ServerDetailsConverter());
		dataArrayFromConverterArray( serverDetailsConverterArray, serverDetailsArray);
	}

	public void fromJDyn(ServerDetails[] serverDetailsArray , JDynArray jd,int fieldNum) throws InvalidNestLevelException{
		// One slot per value of field fieldNum, since each record occupies one value of that
		// field.
		ServerDetailsConverter[] serverDetailsConverterArray = new ServerDetailsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray( jd, fieldNum, serverDetailsConverterArray,  new ServerDetailsConverter());
		dataArrayFromConverterArray( serverDetailsConverterArray, serverDetailsArray);
	}

		public void fromJDyn(ServerDetails[] serverDetailsArray , JDynArray jd,int fieldNum,int valueNum) throws InvalidNestLevelException{
		// The sub-values at fieldNum/valueNum hold the members of one record, so at most one
		// element is read, into slot 0; the array must hold at least one slot or the store throws
		// ArrayIndexOutOfBoundsException.
		for(int i=1;i<=Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum));i++) {
			ServerDetails serverDetails = new ServerDetails();
			this.fromJDyn(serverDetails , jd,fieldNum,valueNum);
			serverDetailsArray[i-1] = serverDetails;
		}
    }

    /**
     * Stores this converter's fields directly as attributes 1 and 2 of a new array. It skips the
     * getStringValue step that the ServerDetails overloads apply.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException{
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, SERVERNAME_INDEX, serverName);
		JDynUtils.getInstance().setValue(jd, SERVERDATETIME_INDEX, serverDateTime);
		return jd;
    }

    public JDynArray toJDyn(ServerDetails serverDetails) throws InvalidNestLevelException{
	JDynArray jd = new JDynArray();
		// Each getter result passes through getStringValue before it is stored at its attribute.
		JDynUtils.getInstance().setValue(jd, SERVERNAME_INDEX,JDynUtils.getInstance().getStringValue( serverDetails.getServerName()));
		JDynUtils.getInstance().setValue(jd, SERVERDATETIME_INDEX,JDynUtils.getInstance().getStringValue( serverDetails.getServerDateTime()));
	return jd;
    }

    /**
     * Writes the record into an existing array as values 1 and 2 of field fieldNum. The top-level
     * array writer calls this with fieldNum set to each element's position.
     */
    public void toJDyn(ServerDetails serverDetails , JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		JDynUtils.getInstance().setValue(jd, fieldNum, SERVERNAME_INDEX,JDynUtils.getInstance().getStringValue( serverDetails.getServerName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SERVERDATETIME_INDEX,JDynUtils.getInstance().getStringValue( serverDetails.getServerDateTime()));
    }

    /**
     * Writes the record as sub-values 1 and 2 of value valueNum in field fieldNum. The field-level
     * array writer calls this with valueNum set to each element's position.
     */
    public void toJDyn(ServerDetails serverDetails , JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SERVERNAME_INDEX,JDynUtils.getInstance().getStringValue( serverDetails.getServerName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SERVERDATETIME_INDEX,JDynUtils.getInstance().getStringValue( serverDetails.getServerDateTime()));
	}

	public JDynArray toJDyn(List<ServerDetails> serverDetailsList) throws InvalidNestLevelException{
		JDynArray jd = new JDynArray();
		List<ServerDetailsConverter> serverDetailsConverterList = new ArrayList<ServerDetailsConverter>();
		// Converts each element to a converter first, because setJDynObjectList receives the
		// converter list, not ServerDetails.
		dataListToConverterList( serverDetailsList, serverDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList( jd, serverDetailsConverterList);
		return jd;
    }

    public void toJDyn(List<ServerDetails> serverDetailsList , JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		List<ServerDetailsConverter> serverDetailsConverterList = new ArrayList<ServerDetailsConverter>();
		dataListToConverterList( serverDetailsList, serverDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList( jd, fieldNum, serverDetailsConverterList);
	}

 	public void toJDyn(List<ServerDetails> serverDetailsList , JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
		// A list here would need a level below sub-values, so any element raises
		// InvalidNestLevelException through illegalNestLevel. An empty list only inserts an empty
		// entry at sub-value 1 of the given value.
		if(serverDetailsList.size() > 0)
			illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		else
			jd.insert("", fieldNum, valueNum, 1);
	}

	public JDynArray toJDyn(ServerDetails[] serverDetailsArray) throws InvalidNestLevelException{
   		JDynArray jd = new JDynArray();
		// Element i becomes attribute i+1, with its name as value 1 and its date-time as value 2.
		// For example, element 0 fills values 1 and 2 of attribute 1, and element 1 fills those of
		// attribute 2.
		for (int i = 0; i < serverDetailsArray.length; i++) {
			this.toJDyn(serverDetailsArray[i], jd, i+1);
		}
		return jd;
    }

	public void toJDyn(ServerDetails[] serverDetailsArray , JDynArray jd, int fieldNum) throws InvalidNestLevelException{
   		// Within the fixed field, element i takes value i+1, and its two fields become sub-values
   		// 1 and 2 of that value.
   		for (int i = 0; i < serverDetailsArray.length; i++) {
			this.toJDyn(serverDetailsArray[i], jd, fieldNum, i+1);
		}
    }

 	public void toJDyn(ServerDetails[] serverDetailsArray , JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
		// Same rule as the list overload: a non-empty array fails, and an empty one inserts an
		// empty sub-value.
		if(serverDetailsArray.length > 0)
			illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		else
			jd.insert("", fieldNum, valueNum, 1);
	}

	/**
	 * Always throws InvalidNestLevelException with the given message, so a call to it ends the
	 * calling method.
	 */
	public void illegalNestLevel( String errorMessage ) throws InvalidNestLevelException{
		throw new InvalidNestLevelException( errorMessage );
	}

	/**
	 * Same null rule as the other get methods. Otherwise the JDynArray constructor reads
	 * attributes 1 and 2.
	 */
	public JDynObject get( JDynArray jd ) throws InvalidNestLevelException{
        if(jd==null) return new ServerDetailsConverter();
        return new ServerDetailsConverter(jd);
    }
}
