/*
 * Converts a three-field profile record (profile name, company, resource name) between the
 * ProfileDetails data object and three positional container types: jVar, jVarClient and JDynArray.
 * Each field sits at a fixed position (1, 2, 3), and single-record reads and writes go field by
 * field through the matching utility's getString and setValue. List and array reads first let the
 * utility fill a list or array of converters, then copy each converter into a new ProfileDetails.
 * The optional f and s arguments address deeper nesting levels, and writing a list or array at (f,
 * s) accepts only empty input. The three get methods return a new converter built from a
 * container, or an empty one when given null.
 */
package com.fendenor.services.sms.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.sms.data.ProfileDetails;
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
 * One instance can act as the converter for any of the three container types. Its own fields hold
 * one record, while most methods work only on the ProfileDetails arguments they are given and
 * leave those fields alone.
 */
public class ProfileDetailsConverter implements JVarObject, JVarClientObject, JDynObject
{

	/**
	 * These 1-based positions are shared by every read and write in all three formats. Changing
	 * one moves that field in every format at once, so data written with the old value would no
	 * longer read back correctly.
	 */
	final int PROFILENAME_INDEX = 1;
	final int COMPANY_INDEX = 2;
	final int RESOURCENAME_INDEX = 3;

    /**
     * init sets these to empty strings, so they are non-null after construction; the setters,
     * however, store whatever they are passed, including null.
     */
    private String profileName;
    private String company;
    private String resourceName;

	/**
	 * Produces a converter whose three fields are empty strings; the list and array paths pass
	 * such converters to the utilities and create them for each element.
	 */
	public ProfileDetailsConverter( ) {
        init();
	}

    /**
     * Every constructor calls this first, so any field that the following from* call does not set
     * keeps "" rather than null.
     */
    private void init() {
        profileName = "";
        company = "";
        resourceName = "";
    }	

	/**
	 * Builds a converter already populated from a jVar; an InvalidNestLevelException thrown by
	 * fromJVar propagates out of the constructor.
	 */
	public ProfileDetailsConverter(jVar from) throws InvalidNestLevelException {
        init();
		fromJVar(from);
		}

	public ProfileDetailsConverter(jVarClient from) throws InvalidNestLevelException {
        init();
        fromJVarClient(from);
        }

	public ProfileDetailsConverter(JDynArray from) throws InvalidNestLevelException {
        init();
		fromJDyn(from);
		}



	public String getProfileName() {
		return profileName;
	}
	
	public String getCompany() {
		return company;
	}
	
	public String getResourceName() {
		return resourceName;
	}
	

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}
	
	public void setCompany(String company) {
		this.company = company;
	}
	
	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}
	
	
	/**
	 * Copies the three fields from the data object into the given converter and ignores this
	 * instance's own fields, so toConverter may or may not be this.
	 */
	public void dataToConverter( ProfileDetails fromData, ProfileDetailsConverter toConverter ) throws InvalidNestLevelException {
		toConverter.setProfileName(fromData.getProfileName());
		toConverter.setCompany(fromData.getCompany());
		toConverter.setResourceName(fromData.getResourceName());
	}
	
	/**
	 * The reverse of dataToConverter: it copies the converter's three getters into toData and
	 * ignores this instance.
	 */
	public void dataFromConverter( ProfileDetailsConverter fromConverter, ProfileDetails toData) throws InvalidNestLevelException {
		toData.setProfileName(fromConverter.getProfileName());
		toData.setCompany(fromConverter.getCompany());
		toData.setResourceName(fromConverter.getResourceName());
	}
	
	/**
	 * Appends to toConverterList without clearing it, so existing entries stay. For example, a
	 * target holding 2 entries and a source of 3 ends up with 5. An empty source leaves the target
	 * unchanged.
	 */
	public void dataListToConverterList( List<ProfileDetails> fromDataList, List<ProfileDetailsConverter> toConverterList )
		throws InvalidNestLevelException
	{
		for( int i = 0; i < fromDataList.size(); i++) {
			ProfileDetailsConverter converter = new ProfileDetailsConverter();
			dataToConverter(fromDataList.get(i), converter);
			toConverterList.add(converter);
		}
	}

	public void dataListFromConverterList( List<ProfileDetailsConverter> fromConverterList, List<ProfileDetails> toDataList )
		throws InvalidNestLevelException
	{
		for( int i = 0; i < fromConverterList.size(); i++) {
			ProfileDetails details = new ProfileDetails();
			dataFromConverter(fromConverterList.get(i), details);
			toDataList.add(details);
		}
	}

	/**
	 * Writes toConverterArray[i] for each source index i, so the target must be at least as long
	 * as the source or an ArrayIndexOutOfBoundsException is thrown. Any extra target slots are
	 * left as they were.
	 */
	public void dataArrayToConverterArray( ProfileDetails[] fromDataArray, ProfileDetailsConverter[] toConverterArray )
		throws InvalidNestLevelException
	{
    	for( int i = 0; i < fromDataArray.length; i++) {
			ProfileDetailsConverter converter = new ProfileDetailsConverter();
			dataToConverter( fromDataArray[i], converter);
			toConverterArray[i] = converter;
		}
	}

	/**
	 * Creates a new ProfileDetails for each slot. A null slot in fromConverterArray makes
	 * dataFromConverter throw a NullPointerException when it calls the first getter.
	 */
	public void dataArrayFromConverterArray( ProfileDetailsConverter[] fromConverterArray, ProfileDetails[] toDataArray )
		throws InvalidNestLevelException
	{
		for( int i = 0; i < fromConverterArray.length; i++) {
			ProfileDetails details = new ProfileDetails();
			dataFromConverter( fromConverterArray[i], details);
			toDataArray[i] = details;
		}
	}

	/**
	 * Populates this instance's own fields from positions 1 to 3 of the jVar; the constructor
	 * taking a jVar relies on it.
	 */
	public void fromJVar(jVar from) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		setProfileName(utils.getString(from, PROFILENAME_INDEX));
		setCompany(utils.getString(from, COMPANY_INDEX));
		setResourceName(utils.getString(from, RESOURCENAME_INDEX));
	}

	/**
	 * Same positions as the one-argument form, but it fills the given data object and leaves this
	 * converter unchanged.
	 */
	public void fromJVar(ProfileDetails data, jVar from) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		data.setProfileName(utils.getString(from, PROFILENAME_INDEX));
		data.setCompany(utils.getString(from, COMPANY_INDEX));
		data.setResourceName(utils.getString(from, RESOURCENAME_INDEX));
	}

	/**
	 * Reads the three field positions beneath outer position f instead of at the top level of the
	 * jVar.
	 */
	public void fromJVar(ProfileDetails data, jVar from, int f ) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		data.setProfileName(utils.getString(from, f, PROFILENAME_INDEX));
		data.setCompany(utils.getString(from, f, COMPANY_INDEX));
		data.setResourceName(utils.getString(from, f, RESOURCENAME_INDEX));
	}

	/**
	 * Reads the three field positions beneath the pair (f, s), one level deeper than the f form.
	 */
	public void fromJVar(ProfileDetails data, jVar from, int f, int s ) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		data.setProfileName(utils.getString(from, f, s, PROFILENAME_INDEX));
		data.setCompany(utils.getString(from, f, s, COMPANY_INDEX));
		data.setResourceName(utils.getString(from, f, s, RESOURCENAME_INDEX));
	}

	/**
	 * The utility fills a temporary converter list from the jVar. Each converter is then copied
	 * into a new ProfileDetails that is appended to dataList, so entries already in dataList are
	 * kept.
	 */
	public void fromJVar(List<ProfileDetails> dataList, jVar from) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<ProfileDetailsConverter> converterList = new ArrayList<ProfileDetailsConverter>();
		utils.getJVarObjectList(from, converterList, new ProfileDetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	public void fromJVar(List<ProfileDetails> dataList, jVar from, int f ) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<ProfileDetailsConverter> converterList = new ArrayList<ProfileDetailsConverter>();
		utils.getJVarObjectList(from, f, converterList, new ProfileDetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	/**
	 * The temporary array is sized by the jVar's attribute count and then copied index by index
	 * into dataArray, so dataArray must be at least that long.
	 */
	public void fromJVar(ProfileDetails[] dataArray, jVar from) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		ProfileDetailsConverter[] converterArray = new ProfileDetailsConverter[utils.getNumberOfAttributes(from)];
		utils.getJVarObjectArray(from, converterArray, new ProfileDetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	/**
	 * Sized by the number of values at position f rather than by the attribute count.
	 */
	public void fromJVar(ProfileDetails[] dataArray, jVar from, int f ) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		ProfileDetailsConverter[] converterArray = new ProfileDetailsConverter[utils.getNumberOfValues(from, f)];
		utils.getJVarObjectArray(from, f, converterArray, new ProfileDetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	/**
	 * Builds a fresh jVar from this instance's fields, placing profile name, company and resource
	 * name at positions 1, 2 and 3.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar me = jVarFactory.get();
		utils.setValue(me, PROFILENAME_INDEX, this.profileName);
		utils.setValue(me, COMPANY_INDEX, this.company);
		utils.setValue(me, RESOURCENAME_INDEX, this.resourceName);
		return me;
	}

	/**
	 * Same layout as toJVar(), but the values come from the data object and this instance is not
	 * read.
	 */
	public jVar toJVar(ProfileDetails data) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar me = jVarFactory.get();
		utils.setValue(me, PROFILENAME_INDEX, data.getProfileName());
		utils.setValue(me, COMPANY_INDEX, data.getCompany());
		utils.setValue(me, RESOURCENAME_INDEX, data.getResourceName());
		return me;
	}

	/**
	 * Each element is wrapped in a new converter and stored at position i+1, so the 1-based layout
	 * holds. For example, a list of two records puts the first at 1 and the second at 2. An empty
	 * list returns an empty jVar.
	 */
	public jVar toJVar(List<ProfileDetails> dataList ) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar me = jVarFactory.get();
		for( int i = 0; i < dataList.size(); i++ ) {
			ProfileDetailsConverter converter = new ProfileDetailsConverter();
			dataToConverter(dataList.get(i), converter);
			utils.setValue(me, i+1, converter);
		}
		return me;
	}

	/**
	 * Array counterpart of the list form, with the same i+1 placement of each element.
	 */
	public jVar toJVar(ProfileDetails[] dataArray ) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar me = jVarFactory.get();
		for( int i = 0; i < dataArray.length; i++ ) {
			ProfileDetailsConverter converter = new ProfileDetailsConverter();
			dataToConverter(dataArray[i], converter);
			utils.setValue(me, i+1, converter);
		}
		return me;
	}

	/**
	 * A null container yields a converter with empty-string fields instead of an exception.
	 */
	public JVarObject get(jVar from) throws InvalidNestLevelException {
		if( from == null ) return new ProfileDetailsConverter();
		else return new ProfileDetailsConverter(from);
	}
	
	/**
	 * jVarClient counterpart of fromJVar, filling this instance's fields. It fetches
	 * JVarClientUtils.getInstance() once for each field.
	 */
	public void fromJVarClient(jVarClient from)
			throws InvalidNestLevelException {
		setProfileName(JVarClientUtils.getInstance().getString(from, PROFILENAME_INDEX));
		setCompany(JVarClientUtils.getInstance().getString(from, COMPANY_INDEX));
		setResourceName(JVarClientUtils.getInstance().getString(from, RESOURCENAME_INDEX));
	}

	/**
	 * Fills the given data object from positions 1 to 3 and leaves this converter unchanged.
	 */
	public void fromJVarClient(ProfileDetails data, jVarClient from)
			throws InvalidNestLevelException {
		data.setProfileName(JVarClientUtils.getInstance().getString(from, PROFILENAME_INDEX));
		data.setCompany(JVarClientUtils.getInstance().getString(from, COMPANY_INDEX));
		data.setResourceName(JVarClientUtils.getInstance().getString(from, RESOURCENAME_INDEX));
	}

	public void fromJVarClient(ProfileDetails data, jVarClient from, int f )
			throws InvalidNestLevelException {
		data.setProfileName(JVarClientUtils.getInstance().getString(from, f, PROFILENAME_INDEX));
		data.setCompany(JVarClientUtils.getInstance().getString(from, f, COMPANY_INDEX));
		data.setResourceName(JVarClientUtils.getInstance().getString(from, f, RESOURCENAME_INDEX));
	}

	public void fromJVarClient(ProfileDetails data, jVarClient from, int f, int s )
			throws InvalidNestLevelException {
		data.setProfileName(JVarClientUtils.getInstance().getString(from, f, s, PROFILENAME_INDEX));
		data.setCompany(JVarClientUtils.getInstance().getString(from, f, s, COMPANY_INDEX));
		data.setResourceName(JVarClientUtils.getInstance().getString(from, f, s, RESOURCENAME_INDEX));
	}

	/**
	 * The utility fills converterList, and the entries are then appended to dataList as new
	 * ProfileDetails objects.
	 */
	public void fromJVarClient(List<ProfileDetails> dataList, jVarClient from)
			throws InvalidNestLevelException {
		List<ProfileDetailsConverter> converterList = new ArrayList<ProfileDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(from,
				converterList,
				new ProfileDetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	public void fromJVarClient(List<ProfileDetails> dataList, jVarClient from, int f )
			throws InvalidNestLevelException {
		List<ProfileDetailsConverter> converterList = new ArrayList<ProfileDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(from, f,
				converterList,
				new ProfileDetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	/**
	 * The converter array length comes from the attribute count of the jVarClient, and dataArray
	 * must be at least that long to receive every entry.
	 */
	public void fromJVarClient(ProfileDetails[] dataArray, jVarClient from)
			throws InvalidNestLevelException {
		ProfileDetailsConverter[] converterArray =
			new ProfileDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(from)];
		JVarClientUtils.getInstance().getJVarObjectArray(from,
				converterArray,
				new ProfileDetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	/**
	 * Sized by the number of values at position f, matching the f-level read.
	 */
	public void fromJVarClient(ProfileDetails[] dataArray, jVarClient from, int f )
			throws InvalidNestLevelException {
		ProfileDetailsConverter[] converterArray =
			new ProfileDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(from, f)];
		JVarClientUtils.getInstance().getJVarObjectArray(from, f, 
				converterArray,
				new ProfileDetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	/**
	 * Creates a new jVarClient holding this instance's three fields at positions 1 to 3.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient me = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(me, PROFILENAME_INDEX, this.profileName);
		JVarClientUtils.getInstance().setValue(me, COMPANY_INDEX, this.company);
		JVarClientUtils.getInstance().setValue(me, RESOURCENAME_INDEX, this.resourceName);
		return me;
	}

	public jVarClient toJVarClient(ProfileDetails data) throws InvalidNestLevelException {
		jVarClient me = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(me, PROFILENAME_INDEX, data.getProfileName());
		JVarClientUtils.getInstance().setValue(me, COMPANY_INDEX, data.getCompany());
		JVarClientUtils.getInstance().setValue(me, RESOURCENAME_INDEX, data.getResourceName());
		return me;
	}

	/**
	 * Stores element i at position i+1 through a temporary converter, mirroring toJVar(List).
	 */
	public jVarClient toJVarClient(List<ProfileDetails> dataList )
		throws InvalidNestLevelException {
		jVarClient me = jVarClientFactory.get();
		for( int i = 0; i < dataList.size(); i++ ) {
			ProfileDetailsConverter converter = new ProfileDetailsConverter();
			dataToConverter(dataList.get(i), converter);
			JVarClientUtils.getInstance().setValue(me, i+1, converter);
		}
		return me;
	}

	public jVarClient toJVarClient(ProfileDetails[] dataArray )
		throws InvalidNestLevelException {
		jVarClient me = jVarClientFactory.get();
		for( int i = 0; i < dataArray.length; i++ ) {
			ProfileDetailsConverter converter = new ProfileDetailsConverter();
			dataToConverter(dataArray[i], converter);
			JVarClientUtils.getInstance().setValue(me, i+1, converter);
		}
		return me;
	}

	/**
	 * Returns an empty converter for null, or otherwise one populated through fromJVarClient.
	 */
	public JVarClientObject get(jVarClient from) throws InvalidNestLevelException	{
		if( from == null ) return new ProfileDetailsConverter();
		else return new ProfileDetailsConverter(from);
	}


	/**
	 * JDynArray counterpart that fills this instance's fields; the JDynArray constructor calls it.
	 */
	public void fromJDyn(JDynArray from) throws InvalidNestLevelException {
		setProfileName(JDynUtils.getInstance().getString(from, PROFILENAME_INDEX));
		setCompany(JDynUtils.getInstance().getString(from, COMPANY_INDEX));
		setResourceName(JDynUtils.getInstance().getString(from, RESOURCENAME_INDEX));
	}

	public void fromJDyn(ProfileDetails data, JDynArray from) throws InvalidNestLevelException {
		data.setProfileName(JDynUtils.getInstance().getString(from, PROFILENAME_INDEX));
		data.setCompany(JDynUtils.getInstance().getString(from, COMPANY_INDEX));
		data.setResourceName(JDynUtils.getInstance().getString(from, RESOURCENAME_INDEX));
	}

	public void fromJDyn(ProfileDetails data, JDynArray from, int f ) throws InvalidNestLevelException {
		data.setProfileName(JDynUtils.getInstance().getString(from, f, PROFILENAME_INDEX));
		data.setCompany(JDynUtils.getInstance().getString(from, f, COMPANY_INDEX));
		data.setResourceName(JDynUtils.getInstance().getString(from, f, RESOURCENAME_INDEX));
	}

	/**
	 * Reads the three fields from sub-positions 1 to 3 under (f, s), the deepest level this class
	 * reads a single record from.
	 */
	public void fromJDyn(ProfileDetails data, JDynArray from, int f, int s ) throws InvalidNestLevelException {
		data.setProfileName(JDynUtils.getInstance().getString(from, f, s, PROFILENAME_INDEX));
		data.setCompany(JDynUtils.getInstance().getString(from, f, s, COMPANY_INDEX));
		data.setResourceName(JDynUtils.getInstance().getString(from, f, s, RESOURCENAME_INDEX));
	}

	public void fromJDyn(List<ProfileDetails> dataList, JDynArray from) throws InvalidNestLevelException {
		List<ProfileDetailsConverter> converterList = new ArrayList<ProfileDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(from, converterList, new ProfileDetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	public void fromJDyn(List<ProfileDetails> dataList, JDynArray from, int f ) throws InvalidNestLevelException {
		List<ProfileDetailsConverter> converterList = new ArrayList<ProfileDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(from, f, converterList, new ProfileDetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	/**
	 * Passes both f and s to the utility, which fills converterList before the entries are
	 * appended to dataList.
	 */
	public void fromJDyn(List<ProfileDetails> dataList, JDynArray from, int f, int s ) throws InvalidNestLevelException {
		List<ProfileDetailsConverter> converterList = new ArrayList<ProfileDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(from, f, s, converterList, new ProfileDetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	/**
	 * The temporary array length is the JDynArray's attribute count, and each filled converter is
	 * copied into the same index of dataArray.
	 */
	public void fromJDyn(ProfileDetails[] dataArray, JDynArray from) throws InvalidNestLevelException {
		ProfileDetailsConverter[] converterArray = new ProfileDetailsConverter[from.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(from, converterArray, new ProfileDetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	/**
	 * Sized by getNumberOfValues(f), so a JDynArray with no values at f yields an empty array and
	 * dataArray is left untouched.
	 */
	public void fromJDyn(ProfileDetails[] dataArray, JDynArray from, int f ) throws InvalidNestLevelException {
		ProfileDetailsConverter[] converterArray = new ProfileDetailsConverter[from.getNumberOfValues(f)];
		JDynUtils.getInstance().getJDynObjectArray(from, f, converterArray, new ProfileDetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	public void fromJDyn(ProfileDetails[] dataArray, JDynArray from, int f, int s ) throws InvalidNestLevelException {
		// The sub-values at (f, s) hold the members of one record, so at most one entry is read,
		// into index 0.
		for( int i = 1; i <= Math.min(1, from.getNumberOfSubValues(f, s)); i++ ) {
			// When there are no sub-values the loop does not run and dataArray stays untouched,
			// possibly empty. Otherwise dataArray needs a length of at least 1: with 3 sub-values,
			// min(1, 3) = 1, so one record is read from (f, s) into dataArray[0].
			ProfileDetails newChild = new ProfileDetails();
			fromJDyn(newChild, from, f, s);
			dataArray[i - 1] = newChild;
		}
	}

	/**
	 * Writes this instance's fields directly, whereas toJDyn(data) first passes each getter result
	 * through getStringValue.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray rtnVal = new JDynArray();
		JDynUtils.getInstance().setValue(rtnVal, PROFILENAME_INDEX, this.profileName);
		JDynUtils.getInstance().setValue(rtnVal, COMPANY_INDEX, this.company);
		JDynUtils.getInstance().setValue(rtnVal, RESOURCENAME_INDEX, this.resourceName);
		return rtnVal;
	}

	/**
	 * Builds a new JDynArray from the data object, putting each getter result through
	 * getStringValue before storing it at positions 1 to 3.
	 */
	public JDynArray toJDyn(ProfileDetails data) throws InvalidNestLevelException {
		JDynArray rtnVal = new JDynArray();
		JDynUtils.getInstance().setValue(rtnVal, PROFILENAME_INDEX,
			JDynUtils.getInstance().getStringValue(data.getProfileName()));
		JDynUtils.getInstance().setValue(rtnVal, COMPANY_INDEX,
			JDynUtils.getInstance().getStringValue(data.getCompany()));
		JDynUtils.getInstance().setValue(rtnVal, RESOURCENAME_INDEX,
			JDynUtils.getInstance().getStringValue(data.getResourceName()));
		return rtnVal;
	}

	/**
	 * Writes into an existing container at (f, 1), (f, 2) and (f, 3), leaving the container's
	 * other positions as they were.
	 */
	public void toJDyn(ProfileDetails data, JDynArray targetContainer, int f)
		throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(targetContainer, f, PROFILENAME_INDEX,
			JDynUtils.getInstance().getStringValue(data.getProfileName()));
		JDynUtils.getInstance().setValue(targetContainer, f, COMPANY_INDEX,
				JDynUtils.getInstance().getStringValue(data.getCompany()));
		JDynUtils.getInstance().setValue(targetContainer, f, RESOURCENAME_INDEX,
				JDynUtils.getInstance().getStringValue(data.getResourceName()));
		return;
	}

	/**
	 * Writes the three fields one level deeper, at (f, s, 1) to (f, s, 3).
	 */
	public void toJDyn(ProfileDetails data, JDynArray targetContainer, int f, int s) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(targetContainer, f, s, PROFILENAME_INDEX,
			JDynUtils.getInstance().getStringValue(data.getProfileName()));
		JDynUtils.getInstance().setValue(targetContainer, f, s, COMPANY_INDEX,
				JDynUtils.getInstance().getStringValue(data.getCompany()));
		JDynUtils.getInstance().setValue(targetContainer, f, s, RESOURCENAME_INDEX,
				JDynUtils.getInstance().getStringValue(data.getResourceName()));
		return;
	}

	/**
	 * Converts the list into converters first, because setJDynObjectList takes converter objects
	 * rather than ProfileDetails.
	 */
	public JDynArray toJDyn(List<ProfileDetails> dataList ) throws InvalidNestLevelException {
		JDynArray rtnVal = new JDynArray();
		List<ProfileDetailsConverter> converterList = new ArrayList<ProfileDetailsConverter>();
		dataListToConverterList(dataList, converterList);
		JDynUtils.getInstance().setJDynObjectList(rtnVal, converterList);
		return rtnVal;
	}

	/**
	 * Same conversion as the list form, but the utility places the converters at position f of the
	 * caller's container.
	 */
	public void toJDyn(List<ProfileDetails> dataList, JDynArray targetContainer, int f)
			throws InvalidNestLevelException {
		List<ProfileDetailsConverter> converterList = new ArrayList<ProfileDetailsConverter>();
		dataListToConverterList(dataList, converterList);
		JDynUtils.getInstance().setJDynObjectList(targetContainer, f, converterList);
	}

	public void toJDyn(List<ProfileDetails> dataList, JDynArray targetContainer, int f, int s)
			throws InvalidNestLevelException {
		// A record cannot be nested below (f, s), so a non-empty list throws an
		// InvalidNestLevelException. An empty list instead inserts "" at (f, s, 1); for example,
		// with f = 2 and s = 3 the insert lands at (2, 3, 1).
		if ( dataList.size() > 0 ) illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else targetContainer.insert("", f, s, 1);
	}

	/**
	 * Element i is written at attribute i+1 through toJDyn(data, container, f), so its fields land
	 * at (i+1, 1) to (i+1, 3). For example, the second element of a two-element array fills (2, 1)
	 * to (2, 3).
	 */
	public JDynArray toJDyn(ProfileDetails[] dataArray ) throws InvalidNestLevelException {
		JDynArray rtnVal = new JDynArray();
		for( int i = 0; i < dataArray.length; i++ ) {
			toJDyn(dataArray[i], rtnVal, i+1);
		}
		return rtnVal;
	}

	/**
	 * Element i goes under (f, i+1), filling (f, i+1, 1) to (f, i+1, 3), one level below the
	 * top-level array form.
	 */
	public void toJDyn(ProfileDetails[] dataArray, JDynArray targetContainer, int f)
			throws InvalidNestLevelException {
		for( int i = 0; i < dataArray.length; i++ ) {
			toJDyn(dataArray[i], targetContainer, f, i+1);
		}
	}

	public void toJDyn(ProfileDetails[] dataArray, JDynArray targetContainer, int f, int s)
			throws InvalidNestLevelException {
		// Same depth rule as the list form: a non-empty array throws, and an empty one inserts ""
		// at (f, s, 1).
		if ( dataArray.length > 0 ) illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else targetContainer.insert("", f, s, 1);
	}

	/**
	 * Always throws, which lets the nest-level checks call it as the body of an if statement.
	 */
	public void illegalNestLevel(String errMsg)throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errMsg);
	}

	/**
	 * JDynArray factory: it returns an empty converter for null, or otherwise one populated
	 * through fromJDyn.
	 */
	public JDynObject get(JDynArray from) throws InvalidNestLevelException	{
		if( from == null ) return new ProfileDetailsConverter();
		else return new ProfileDetailsConverter(from);
	}

}
