/*
 * Maps a customer Profile to and from three multi-valued record formats, jVar, jVarClient and
 * JDynArray, by placing its ten string members at fixed positions 1 to 10. A converter instance
 * holds its own copy of the ten values. The no-argument fromX and toX methods move those values
 * between the converter and a record. Every overload that takes a Profile, list or array works
 * only on its arguments and leaves the converter's own fields alone. Overloads with fieldNum, and
 * with mvNum or valueNum, place a profile one or two levels deeper, with its members inside the
 * given field or value; lists and arrays pass through temporary converters and the dataTo/dataFrom
 * copy helpers. Each format also has a get method that builds a converter from a record, or an
 * empty one for null.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.Profile;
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
 * Implements the three record interfaces, each with its own group of readers, writers and a get
 * factory at the end of the group. A bare new ProfileConverter() is what the list and array
 * readers hand to the utility classes as the object of the matching interface.
 */
public class ProfileConverter implements JVarObject,JVarClientObject,JDynObject
{
    

    /**
     * Each member is paired with its 1-based record position, and every reader and writer for all
     * three formats uses the same ten constants. Renumbering one therefore moves that member in
     * every format at once, and records laid out with the old numbers would be read into the wrong
     * members. The constants are instance fields rather than static, but every instance holds the
     * same values.
     */
    private String assetClass;
    final int ASSETCLASS_INDEX = 1;

    private String customerRating;
    final int CUSTOMERRATING_INDEX = 2;

    private String customerStatus;
    final int CUSTOMERSTATUS_INDEX = 3;

    private String globalCustomer;
    final int GLOBALCUSTOMER_INDEX = 4;

    private String industry;
    final int INDUSTRY_INDEX = 5;

    private String nationality;
    final int NATIONALITY_INDEX = 6;

    private String region;
    final int REGION_INDEX = 7;

    private String residence;
    final int RESIDENCE_INDEX = 8;

    private String sector;
    final int SECTOR_INDEX = 9;

    private String target;
    final int TARGET_INDEX = 10;



    public ProfileConverter()
    {
        init();
    }

    /**
     * Starts every member as an empty string rather than null. A converter from the no-argument
     * constructor, or from any get method given null, therefore returns "" from each getter until
     * a setter or reader replaces the value.
     */
    private void init()
    {

        this.assetClass = "";

        this.customerRating = "";

        this.customerStatus = "";

        this.globalCustomer = "";

        this.industry = "";

        this.nationality = "";

        this.region = "";

        this.residence = "";

        this.sector = "";

        this.target = "";

    }
    /**
     * Runs init first, then lets fromJVar overwrite all ten members. If fromJVar throws
     * InvalidNestLevelException, the exception leaves the constructor and no object is produced.
     */
    public ProfileConverter(jVar jv) throws InvalidNestLevelException
    {
        init();
        fromJVar(jv);
    }
    /**
     * Same two steps as the jVar constructor, reading through fromJVarClient instead.
     */
    public ProfileConverter(jVarClient jv) throws InvalidNestLevelException
    {
        init();
        fromJVarClient(jv);
    }
    /**
     * Same two steps, reading the ten positions of a JDynArray through fromJDyn.
     */
    public ProfileConverter(JDynArray jd) throws InvalidNestLevelException
    {
        init();
        fromJDyn(jd);
    }
    public String getAssetClass()
    {
        return assetClass;
    }

    public String getCustomerRating()
    {
        return customerRating;
    }

    public String getCustomerStatus()
    {
        return customerStatus;
    }

    public String getGlobalCustomer()
    {
        return globalCustomer;
    }

    public String getIndustry()
    {
        return industry;
    }

    public String getNationality()
    {
        return nationality;
    }

    public String getRegion()
    {
        return region;
    }

    public String getResidence()
    {
        return residence;
    }

    public String getSector()
    {
        return sector;
    }

    public String getTarget()
    {
        return target;
    }

    /**
     * Setters store the value exactly as given, with no null check. A null set here stays null and
     * is handed unchanged to setValue by the no-argument toJVar, toJVarClient and toJDyn.
     */
    public void setAssetClass(String newAssetClass)
    {
        this.assetClass =  newAssetClass;
    }

    public void setCustomerRating(String newCustomerRating)
    {
        this.customerRating =  newCustomerRating;
    }

    public void setCustomerStatus(String newCustomerStatus)
    {
        this.customerStatus =  newCustomerStatus;
    }

    public void setGlobalCustomer(String newGlobalCustomer)
    {
        this.globalCustomer =  newGlobalCustomer;
    }

    public void setIndustry(String newIndustry)
    {
        this.industry =  newIndustry;
    }

    public void setNationality(String newNationality)
    {
        this.nationality =  newNationality;
    }

    public void setRegion(String newRegion)
    {
        this.region =  newRegion;
    }

    public void setResidence(String newResidence)
    {
        this.residence =  newResidence;
    }

    public void setSector(String newSector)
    {
        this.sector =  newSector;
    }

    public void setTarget(String newTarget)
    {
        this.target =  newTarget;
    }



    /**
     * Copies all ten members from source to target through their getters and setters. It reads and
     * writes only its arguments, never this converter, so any instance, even a throwaway one, can
     * perform the copy. A null source or target throws NullPointerException on the first member
     * access.
     */
    public void dataToConverter(Profile source, ProfileConverter target) throws InvalidNestLevelException
    {  

        target.setAssetClass(source.getAssetClass());

        target.setCustomerRating(source.getCustomerRating());

        target.setCustomerStatus(source.getCustomerStatus());

        target.setGlobalCustomer(source.getGlobalCustomer());

        target.setIndustry(source.getIndustry());

        target.setNationality(source.getNationality());

        target.setRegion(source.getRegion());

        target.setResidence(source.getResidence());

        target.setSector(source.getSector());

        target.setTarget(source.getTarget());

    }

    /**
     * Reverse of dataToConverter, filling a Profile from a converter. The same rules hold: only
     * the arguments are used, and null on either side throws NullPointerException.
     */
    public void dataFromConverter(ProfileConverter source, Profile target) throws InvalidNestLevelException
    {  

        target.setAssetClass(source.getAssetClass());

        target.setCustomerRating(source.getCustomerRating());

        target.setCustomerStatus(source.getCustomerStatus());

        target.setGlobalCustomer(source.getGlobalCustomer());

        target.setIndustry(source.getIndustry());

        target.setNationality(source.getNationality());

        target.setRegion(source.getRegion());

        target.setResidence(source.getResidence());

        target.setSector(source.getSector());

        target.setTarget(source.getTarget());

    }

    /**
     * Appends one new converter per source element, in list order, and never clears targetList.
     * Calling it twice with the same lists therefore doubles targetList, and an empty source
     * leaves it as it was. targetList must support add, so an unmodifiable list throws
     * UnsupportedOperationException.
     */
    public void dataListToConverterList(List<Profile> sourceList, List<ProfileConverter> targetList) throws InvalidNestLevelException
    {
        for (int i =0;i<sourceList.size();i++)
        {
            ProfileConverter pc = new ProfileConverter();
            dataToConverter(sourceList.get(i),pc);
            targetList.add(pc);
        }
    }

    /**
     * List copy in the other direction with the same append-only behaviour. Each converter yields
     * a new Profile instance, so later changes to a converter do not reach the Profile objects.
     */
    public void dataListFromConverterList(List<ProfileConverter> sourceList, List<Profile> targetList) throws InvalidNestLevelException
    {
        for (int i =0;i<sourceList.size();i++)
        {
            Profile p = new Profile();
            dataFromConverter(sourceList.get(i),p);
            targetList.add(p);
        }
    }

    /**
     * Writes converter i into targetArray[i]. targetArray needs at least sourceArray.length slots,
     * or ArrayIndexOutOfBoundsException is thrown after the earlier slots are filled. Slots past
     * that length keep their old contents: for example, two sources into a three-slot array fill
     * slots 0 and 1 and leave slot 2 as it was.
     */
    public void dataArrayToConverterArray(Profile[] sourceArray, ProfileConverter[] targetArray) throws InvalidNestLevelException
    {
        for (int i =0;i<sourceArray.length;i++)
        {
            ProfileConverter pc = new ProfileConverter();
            dataToConverter(sourceArray[i],pc);
            targetArray[i] = pc;
        }
    }

    /**
     * Array copy in the other direction, with the same size rule. A null converter in sourceArray
     * throws NullPointerException inside dataFromConverter.
     */
    public void dataArrayFromConverterArray(ProfileConverter[] sourceArray, Profile[] targetArray) throws InvalidNestLevelException
    {
        for (int i =0;i<sourceArray.length;i++)
        {
            Profile p = new Profile();
            dataFromConverter(sourceArray[i],p);
            targetArray[i] = p;
        }
    }

    /**
     * Reads positions 1 to 10 of jv as strings into this converter, overwriting all ten members.
     * The string conversion, and what a missing position yields, are decided by
     * JVarUtils.getString.
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException
    {
        JVarUtils jvutil = new JVarUtils();
        setAssetClass(jvutil.getString(jv,ASSETCLASS_INDEX));
        setCustomerRating(jvutil.getString(jv,CUSTOMERRATING_INDEX));
        setCustomerStatus(jvutil.getString(jv,CUSTOMERSTATUS_INDEX));
        setGlobalCustomer(jvutil.getString(jv,GLOBALCUSTOMER_INDEX));
        setIndustry(jvutil.getString(jv,INDUSTRY_INDEX));
        setNationality(jvutil.getString(jv,NATIONALITY_INDEX));
        setRegion(jvutil.getString(jv,REGION_INDEX));
        setResidence(jvutil.getString(jv,RESIDENCE_INDEX));
        setSector(jvutil.getString(jv,SECTOR_INDEX));
        setTarget(jvutil.getString(jv,TARGET_INDEX));
    }

    /**
     * Same mapping, written into p. This converter's own fields are neither read nor changed.
     */
    public void fromJVar(Profile p, jVar jv) throws InvalidNestLevelException
    {
        JVarUtils jvutil = new JVarUtils();
        p.setAssetClass(jvutil.getString(jv,ASSETCLASS_INDEX));
        p.setCustomerRating(jvutil.getString(jv,CUSTOMERRATING_INDEX));
        p.setCustomerStatus(jvutil.getString(jv,CUSTOMERSTATUS_INDEX));
        p.setGlobalCustomer(jvutil.getString(jv,GLOBALCUSTOMER_INDEX));
        p.setIndustry(jvutil.getString(jv,INDUSTRY_INDEX));
        p.setNationality(jvutil.getString(jv,NATIONALITY_INDEX));
        p.setRegion(jvutil.getString(jv,REGION_INDEX));
        p.setResidence(jvutil.getString(jv,RESIDENCE_INDEX));
        p.setSector(jvutil.getString(jv,SECTOR_INDEX));
        p.setTarget(jvutil.getString(jv,TARGET_INDEX));
    }

    /**
     * Reads a profile nested inside field fieldNum, passing each member's index as the level below
     * fieldNum. For example, fieldNum 4 reads assetClass from 4/1 and target from 4/10.
     */
    public void fromJVar(Profile p, jVar jv,int fieldNum) throws InvalidNestLevelException
    {
        JVarUtils jvutil = new JVarUtils();
        p.setAssetClass(jvutil.getString(jv,fieldNum, ASSETCLASS_INDEX));
        p.setCustomerRating(jvutil.getString(jv,fieldNum, CUSTOMERRATING_INDEX));
        p.setCustomerStatus(jvutil.getString(jv,fieldNum, CUSTOMERSTATUS_INDEX));
        p.setGlobalCustomer(jvutil.getString(jv,fieldNum, GLOBALCUSTOMER_INDEX));
        p.setIndustry(jvutil.getString(jv,fieldNum, INDUSTRY_INDEX));
        p.setNationality(jvutil.getString(jv,fieldNum, NATIONALITY_INDEX));
        p.setRegion(jvutil.getString(jv,fieldNum, REGION_INDEX));
        p.setResidence(jvutil.getString(jv,fieldNum, RESIDENCE_INDEX));
        p.setSector(jvutil.getString(jv,fieldNum, SECTOR_INDEX));
        p.setTarget(jvutil.getString(jv,fieldNum, TARGET_INDEX));
    }

    /**
     * One level deeper again: each member index addresses a position inside value mvNum of field
     * fieldNum. For example, fieldNum 4 and mvNum 2 read positions 4/2/1 through 4/2/10.
     */
    public void fromJVar(Profile p, jVar jv,int fieldNum,int mvNum) throws InvalidNestLevelException
    {
        JVarUtils jvutil = new JVarUtils();
        p.setAssetClass(jvutil.getString(jv,fieldNum,mvNum, ASSETCLASS_INDEX));

        p.setCustomerRating(jvutil.getString(jv,fieldNum,mvNum, CUSTOMERRATING_INDEX));

        p.setCustomerStatus(jvutil.getString(jv,fieldNum,mvNum, CUSTOMERSTATUS_INDEX));

        p.setGlobalCustomer(jvutil.getString(jv,fieldNum,mvNum, GLOBALCUSTOMER_INDEX));

        p.setIndustry(jvutil.getString(jv,fieldNum,mvNum, INDUSTRY_INDEX));

        p.setNationality(jvutil.getString(jv,fieldNum,mvNum, NATIONALITY_INDEX));

        p.setRegion(jvutil.getString(jv,fieldNum,mvNum, REGION_INDEX));

        p.setResidence(jvutil.getString(jv,fieldNum,mvNum, RESIDENCE_INDEX));

        p.setSector(jvutil.getString(jv,fieldNum,mvNum, SECTOR_INDEX));

        p.setTarget(jvutil.getString(jv,fieldNum,mvNum, TARGET_INDEX));

    }

    /**
     * Gathers converters through JVarUtils.getJVarObjectList, handing it a fresh ProfileConverter
     * as the JVarObject whose get(jVar) turns a jVar into a converter. Each converter is then
     * copied into a new Profile appended to listp, and entries already in listp are kept.
     */
    public void fromJVar(List<Profile> listp, jVar jv) throws InvalidNestLevelException
    {
        JVarUtils jvutil = new JVarUtils();
        List<ProfileConverter> profileConverterList = new ArrayList<ProfileConverter>();
        jvutil.getJVarObjectList(jv,profileConverterList,new ProfileConverter());
        dataListFromConverterList(profileConverterList,listp);                
    }

    /**
     * Same as the whole-record list reader, but the list is taken from inside field fieldNum of
     * jv.
     */
    public void fromJVar(List<Profile> listp, jVar jv,int fieldNum) throws InvalidNestLevelException
    {
        JVarUtils jvutil = new JVarUtils();
        List<ProfileConverter> profileConverterList = new ArrayList<ProfileConverter>();
        jvutil.getJVarObjectList(jv,fieldNum,profileConverterList,new ProfileConverter());
        dataListFromConverterList(profileConverterList,listp);                
    }

    /**
     * The temporary array is sized by JVarUtils.getNumberOfAttributes(jv), and
     * dataArrayFromConverterArray then writes one Profile per slot. arrayp must therefore be at
     * least that long: a jv with 3 attributes fills arrayp[0], arrayp[1] and arrayp[2].
     */
    public void fromJVar(Profile[] arrayp, jVar jv) throws InvalidNestLevelException
    {
        JVarUtils jvutil = new JVarUtils();
        ProfileConverter[] profileConverterArray = new ProfileConverter[jvutil.getNumberOfAttributes(jv)];
        jvutil.getJVarObjectArray(jv,profileConverterArray,new ProfileConverter());
        dataArrayFromConverterArray(profileConverterArray,arrayp);                
    }

    /**
     * Same as the array reader above, but sized by the number of values in field fieldNum rather
     * than by the number of attributes.
     */
    public void fromJVar(Profile[] arrayp, jVar jv,int fieldNum) throws InvalidNestLevelException
    {
        JVarUtils jvutil = new JVarUtils();
        ProfileConverter[] profileConverterArray = new ProfileConverter[jvutil.getNumberOfValues(jv,fieldNum)];
        jvutil.getJVarObjectArray(jv,fieldNum,profileConverterArray,new ProfileConverter());
        dataArrayFromConverterArray(profileConverterArray,arrayp);                
    }

    /**
     * Takes a new jVar from jVarFactory.get() and writes each member at its index, so assetClass
     * goes to 1 and target to 10. The fields are passed exactly as stored, so a member set to null
     * reaches setValue as null.
     */
    public jVar toJVar()  throws InvalidNestLevelException
    {
        JVarUtils jvutil = new JVarUtils();
        jVar jv = jVarFactory.get();
        jvutil.setValue(jv,ASSETCLASS_INDEX,assetClass);
        jvutil.setValue(jv,CUSTOMERRATING_INDEX,customerRating);
        jvutil.setValue(jv,CUSTOMERSTATUS_INDEX,customerStatus);
        jvutil.setValue(jv,GLOBALCUSTOMER_INDEX,globalCustomer);
        jvutil.setValue(jv,INDUSTRY_INDEX,industry);
        jvutil.setValue(jv,NATIONALITY_INDEX,nationality);
        jvutil.setValue(jv,REGION_INDEX,region);
        jvutil.setValue(jv,RESIDENCE_INDEX,residence);
        jvutil.setValue(jv,SECTOR_INDEX,sector);
        jvutil.setValue(jv,TARGET_INDEX,target);
        return jv;
    }                

    /**
     * Same layout as the no-argument toJVar, taken from p's getters instead of this converter's
     * fields.
     */
    public jVar toJVar(Profile p)  throws InvalidNestLevelException
    {
        JVarUtils jvutil = new JVarUtils();
        jVar jv = jVarFactory.get();
        jvutil.setValue(jv,ASSETCLASS_INDEX,p.getAssetClass());
        jvutil.setValue(jv,CUSTOMERRATING_INDEX,p.getCustomerRating());
        jvutil.setValue(jv,CUSTOMERSTATUS_INDEX,p.getCustomerStatus());
        jvutil.setValue(jv,GLOBALCUSTOMER_INDEX,p.getGlobalCustomer());
        jvutil.setValue(jv,INDUSTRY_INDEX,p.getIndustry());
        jvutil.setValue(jv,NATIONALITY_INDEX,p.getNationality());
        jvutil.setValue(jv,REGION_INDEX,p.getRegion());
        jvutil.setValue(jv,RESIDENCE_INDEX,p.getResidence());
        jvutil.setValue(jv,SECTOR_INDEX,p.getSector());
        jvutil.setValue(jv,TARGET_INDEX,p.getTarget());
        return jv;
    }                
    /**
     * Wraps each profile in its own new converter and stores it as a whole object at position i+1,
     * because list indices start at 0 and record positions at 1. A list of 2 fills positions 1 and
     * 2; an empty list returns a jVar with nothing set by this loop.
     */
    public jVar toJVar(List<Profile> listp)  throws InvalidNestLevelException
    {
        JVarUtils jvutil = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i=0;i<listp.size();i++)
        {
            ProfileConverter pc = new ProfileConverter();
            dataToConverter(listp.get(i),pc);
            jvutil.setValue(jv,i+1,pc);
        }
        return jv;
    }                
    /**
     * Array form of the list writer, with the same 1-based placement. A null element throws
     * NullPointerException inside dataToConverter.
     */
    public jVar toJVar(Profile[] arrayp)  throws InvalidNestLevelException
    {
        JVarUtils jvutil = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i=0;i<arrayp.length;i++)
        {
            ProfileConverter pc = new ProfileConverter();
            dataToConverter(arrayp[i],pc);
            jvutil.setValue(jv,i+1,pc);
        }
        return jv;
    }                
    /**
     * Returns a converter built from jv, or an all-empty one when jv is null. A missing record
     * therefore yields "" for every member instead of an exception.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException 
    {
        if (jv == null)
            return new ProfileConverter();
        else
            return new ProfileConverter(jv);

    }



    /**
     * Client-side counterpart of fromJVar(jVar), using the same ten positions through the
     * JVarClientUtils instance. All ten members of this converter are overwritten.
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
    {
        setAssetClass(JVarClientUtils.getInstance().getString(jv,ASSETCLASS_INDEX));
        setCustomerRating(JVarClientUtils.getInstance().getString(jv,CUSTOMERRATING_INDEX));
        setCustomerStatus(JVarClientUtils.getInstance().getString(jv,CUSTOMERSTATUS_INDEX));
        setGlobalCustomer(JVarClientUtils.getInstance().getString(jv,GLOBALCUSTOMER_INDEX));
        setIndustry(JVarClientUtils.getInstance().getString(jv,INDUSTRY_INDEX));
        setNationality(JVarClientUtils.getInstance().getString(jv,NATIONALITY_INDEX));
        setRegion(JVarClientUtils.getInstance().getString(jv,REGION_INDEX));
        setResidence(JVarClientUtils.getInstance().getString(jv,RESIDENCE_INDEX));
        setSector(JVarClientUtils.getInstance().getString(jv,SECTOR_INDEX));
        setTarget(JVarClientUtils.getInstance().getString(jv,TARGET_INDEX));
    }

    /**
     * Same mapping as fromJVarClient(jVarClient), written into p without touching this converter.
     */
    public void fromJVarClient(Profile p,jVarClient jv) throws InvalidNestLevelException
    {
        p.setAssetClass(JVarClientUtils.getInstance().getString(jv,ASSETCLASS_INDEX));
        p.setCustomerRating(JVarClientUtils.getInstance().getString(jv,CUSTOMERRATING_INDEX));
        p.setCustomerStatus(JVarClientUtils.getInstance().getString(jv,CUSTOMERSTATUS_INDEX));
        p.setGlobalCustomer(JVarClientUtils.getInstance().getString(jv,GLOBALCUSTOMER_INDEX));
        p.setIndustry(JVarClientUtils.getInstance().getString(jv,INDUSTRY_INDEX));
        p.setNationality(JVarClientUtils.getInstance().getString(jv,NATIONALITY_INDEX));
        p.setRegion(JVarClientUtils.getInstance().getString(jv,REGION_INDEX));
        p.setResidence(JVarClientUtils.getInstance().getString(jv,RESIDENCE_INDEX));
        p.setSector(JVarClientUtils.getInstance().getString(jv,SECTOR_INDEX));
        p.setTarget(JVarClientUtils.getInstance().getString(jv,TARGET_INDEX));
    }

    /**
     * Reads members from positions fieldNum/1 to fieldNum/10, the same layout as fromJVar with
     * fieldNum.
     */
    public void fromJVarClient(Profile p,jVarClient jv,int fieldNum) throws InvalidNestLevelException
    {
        p.setAssetClass(JVarClientUtils.getInstance().getString(jv,fieldNum, ASSETCLASS_INDEX));
        p.setCustomerRating(JVarClientUtils.getInstance().getString(jv,fieldNum, CUSTOMERRATING_INDEX));
        p.setCustomerStatus(JVarClientUtils.getInstance().getString(jv,fieldNum, CUSTOMERSTATUS_INDEX));
        p.setGlobalCustomer(JVarClientUtils.getInstance().getString(jv,fieldNum, GLOBALCUSTOMER_INDEX));
        p.setIndustry(JVarClientUtils.getInstance().getString(jv,fieldNum, INDUSTRY_INDEX));
        p.setNationality(JVarClientUtils.getInstance().getString(jv,fieldNum, NATIONALITY_INDEX));
        p.setRegion(JVarClientUtils.getInstance().getString(jv,fieldNum, REGION_INDEX));
        p.setResidence(JVarClientUtils.getInstance().getString(jv,fieldNum, RESIDENCE_INDEX));
        p.setSector(JVarClientUtils.getInstance().getString(jv,fieldNum, SECTOR_INDEX));
        p.setTarget(JVarClientUtils.getInstance().getString(jv,fieldNum, TARGET_INDEX));
    }

    /**
     * Reads members from inside value mvNum of field fieldNum, the same layout as fromJVar with
     * fieldNum and mvNum.
     */
    public void fromJVarClient(Profile p,jVarClient jv,int fieldNum,int mvNum) throws InvalidNestLevelException
    {
        p.setAssetClass(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum, ASSETCLASS_INDEX));

        p.setCustomerRating(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum, CUSTOMERRATING_INDEX));

        p.setCustomerStatus(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum, CUSTOMERSTATUS_INDEX));

        p.setGlobalCustomer(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum, GLOBALCUSTOMER_INDEX));

        p.setIndustry(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum, INDUSTRY_INDEX));

        p.setNationality(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum, NATIONALITY_INDEX));

        p.setRegion(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum, REGION_INDEX));

        p.setResidence(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum, RESIDENCE_INDEX));

        p.setSector(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum, SECTOR_INDEX));

        p.setTarget(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum, TARGET_INDEX));

    }

    /**
     * Builds converters through getJVarObjectList with a fresh ProfileConverter as the
     * JVarClientObject, then appends one new Profile per converter to listp.
     */
    public void fromJVarClient(List<Profile> listp,jVarClient jv) throws InvalidNestLevelException
    {
        List<ProfileConverter> profileConverterList = new ArrayList<ProfileConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv,profileConverterList,new ProfileConverter());
        dataListFromConverterList(profileConverterList,listp);                
    }

    /**
     * List read from inside field fieldNum, with the same append-only result in listp.
     */
    public void fromJVarClient(List<Profile> listp,jVarClient jv,int fieldNum) throws InvalidNestLevelException
    {
        List<ProfileConverter> profileConverterList = new ArrayList<ProfileConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv,fieldNum,profileConverterList,new ProfileConverter());
        dataListFromConverterList(profileConverterList,listp);                
    }

    /**
     * The temporary array is sized by getNumberOfAttributes(jv), so arrayp needs at least that
     * many slots.
     */
    public void fromJVarClient(Profile[] arrayp,jVarClient jv) throws InvalidNestLevelException
    {
        ProfileConverter[] profileConverterArray = new ProfileConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv,profileConverterArray,new ProfileConverter());
        dataArrayFromConverterArray(profileConverterArray,arrayp);                
    }

    /**
     * Sized by the number of values in field fieldNum, so arrayp needs at least that many slots.
     */
    public void fromJVarClient(Profile[] arrayp,jVarClient jv,int fieldNum) throws InvalidNestLevelException
    {
        ProfileConverter[] profileConverterArray = new ProfileConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv,fieldNum,profileConverterArray,new ProfileConverter());
        dataArrayFromConverterArray(profileConverterArray,arrayp);                
    }

    /**
     * Writes the ten members into a new jVarClient from jVarClientFactory.get() at the same
     * positions as toJVar, so the two formats share one layout.
     */
    public jVarClient toJVarClient()  throws InvalidNestLevelException
    {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv,ASSETCLASS_INDEX,assetClass);
        JVarClientUtils.getInstance().setValue(jv,CUSTOMERRATING_INDEX,customerRating);
        JVarClientUtils.getInstance().setValue(jv,CUSTOMERSTATUS_INDEX,customerStatus);
        JVarClientUtils.getInstance().setValue(jv,GLOBALCUSTOMER_INDEX,globalCustomer);
        JVarClientUtils.getInstance().setValue(jv,INDUSTRY_INDEX,industry);
        JVarClientUtils.getInstance().setValue(jv,NATIONALITY_INDEX,nationality);
        JVarClientUtils.getInstance().setValue(jv,REGION_INDEX,region);
        JVarClientUtils.getInstance().setValue(jv,RESIDENCE_INDEX,residence);
        JVarClientUtils.getInstance().setValue(jv,SECTOR_INDEX,sector);
        JVarClientUtils.getInstance().setValue(jv,TARGET_INDEX,target);
        return jv;
    }                

    /**
     * Same layout as the no-argument toJVarClient, taken from p's getters.
     */
    public jVarClient toJVarClient(Profile p)  throws InvalidNestLevelException
    {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv,ASSETCLASS_INDEX,p.getAssetClass());
        JVarClientUtils.getInstance().setValue(jv,CUSTOMERRATING_INDEX,p.getCustomerRating());
        JVarClientUtils.getInstance().setValue(jv,CUSTOMERSTATUS_INDEX,p.getCustomerStatus());
        JVarClientUtils.getInstance().setValue(jv,GLOBALCUSTOMER_INDEX,p.getGlobalCustomer());
        JVarClientUtils.getInstance().setValue(jv,INDUSTRY_INDEX,p.getIndustry());
        JVarClientUtils.getInstance().setValue(jv,NATIONALITY_INDEX,p.getNationality());
        JVarClientUtils.getInstance().setValue(jv,REGION_INDEX,p.getRegion());
        JVarClientUtils.getInstance().setValue(jv,RESIDENCE_INDEX,p.getResidence());
        JVarClientUtils.getInstance().setValue(jv,SECTOR_INDEX,p.getSector());
        JVarClientUtils.getInstance().setValue(jv,TARGET_INDEX,p.getTarget());
        return jv;
    }                
    /**
     * Profile i becomes a new converter set at position i+1; an empty list returns a jVarClient
     * with nothing set by this loop.
     */
    public jVarClient toJVarClient(List<Profile> listp)  throws InvalidNestLevelException
    {
        jVarClient jv = jVarClientFactory.get();
        for (int i=0;i<listp.size();i++)
        {
            ProfileConverter pc = new ProfileConverter();
            dataToConverter(listp.get(i),pc);
            JVarClientUtils.getInstance().setValue(jv,i+1,pc);
        }
        return jv;
    }                
    /**
     * Array form of the list writer, with the same 1-based placement and the same
     * NullPointerException on a null element.
     */
    public jVarClient toJVarClient(Profile[] arrayp)  throws InvalidNestLevelException
    {
        jVarClient jv = jVarClientFactory.get();
        for (int i=0;i<arrayp.length;i++)
        {
            ProfileConverter pc = new ProfileConverter();
            dataToConverter(arrayp[i],pc);
            JVarClientUtils.getInstance().setValue(jv,i+1,pc);
        }
        return jv;
    }                
    /**
     * Returns a converter built from jv, or an all-empty converter for null.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException 
    {
        if (jv == null)
            return new ProfileConverter();
        else
            return new ProfileConverter(jv);

    }

    /**
     * Reads positions 1 to 10 of jd into this converter, the same layout as fromJVar. A record
     * written by the no-argument toJDyn is therefore read back into the same members.
     */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException 
    {
        setAssetClass(JDynUtils.getInstance().getString(jd,ASSETCLASS_INDEX));
        setCustomerRating(JDynUtils.getInstance().getString(jd,CUSTOMERRATING_INDEX));
        setCustomerStatus(JDynUtils.getInstance().getString(jd,CUSTOMERSTATUS_INDEX));
        setGlobalCustomer(JDynUtils.getInstance().getString(jd,GLOBALCUSTOMER_INDEX));
        setIndustry(JDynUtils.getInstance().getString(jd,INDUSTRY_INDEX));
        setNationality(JDynUtils.getInstance().getString(jd,NATIONALITY_INDEX));
        setRegion(JDynUtils.getInstance().getString(jd,REGION_INDEX));
        setResidence(JDynUtils.getInstance().getString(jd,RESIDENCE_INDEX));
        setSector(JDynUtils.getInstance().getString(jd,SECTOR_INDEX));
        setTarget(JDynUtils.getInstance().getString(jd,TARGET_INDEX));
    }

    /**
     * Same mapping as fromJDyn(JDynArray), written into p; this converter is unchanged.
     */
    public void fromJDyn(Profile p,JDynArray jd) throws InvalidNestLevelException
    {
        p.setAssetClass(JDynUtils.getInstance().getString(jd,ASSETCLASS_INDEX));
        p.setCustomerRating(JDynUtils.getInstance().getString(jd,CUSTOMERRATING_INDEX));
        p.setCustomerStatus(JDynUtils.getInstance().getString(jd,CUSTOMERSTATUS_INDEX));
        p.setGlobalCustomer(JDynUtils.getInstance().getString(jd,GLOBALCUSTOMER_INDEX));
        p.setIndustry(JDynUtils.getInstance().getString(jd,INDUSTRY_INDEX));
        p.setNationality(JDynUtils.getInstance().getString(jd,NATIONALITY_INDEX));
        p.setRegion(JDynUtils.getInstance().getString(jd,REGION_INDEX));
        p.setResidence(JDynUtils.getInstance().getString(jd,RESIDENCE_INDEX));
        p.setSector(JDynUtils.getInstance().getString(jd,SECTOR_INDEX));
        p.setTarget(JDynUtils.getInstance().getString(jd,TARGET_INDEX));
    }

    /**
     * Members come from value positions 1 to 10 of field fieldNum.
     */
    public void fromJDyn(Profile p,JDynArray jd,int fieldNum) throws InvalidNestLevelException
    {
        p.setAssetClass(JDynUtils.getInstance().getString(jd,fieldNum, ASSETCLASS_INDEX));
        p.setCustomerRating(JDynUtils.getInstance().getString(jd,fieldNum, CUSTOMERRATING_INDEX));
        p.setCustomerStatus(JDynUtils.getInstance().getString(jd,fieldNum, CUSTOMERSTATUS_INDEX));
        p.setGlobalCustomer(JDynUtils.getInstance().getString(jd,fieldNum, GLOBALCUSTOMER_INDEX));
        p.setIndustry(JDynUtils.getInstance().getString(jd,fieldNum, INDUSTRY_INDEX));
        p.setNationality(JDynUtils.getInstance().getString(jd,fieldNum, NATIONALITY_INDEX));
        p.setRegion(JDynUtils.getInstance().getString(jd,fieldNum, REGION_INDEX));
        p.setResidence(JDynUtils.getInstance().getString(jd,fieldNum, RESIDENCE_INDEX));
        p.setSector(JDynUtils.getInstance().getString(jd,fieldNum, SECTOR_INDEX));
        p.setTarget(JDynUtils.getInstance().getString(jd,fieldNum, TARGET_INDEX));
    }

    /**
     * Members come from sub-value positions 1 to 10 of value valueNum in field fieldNum. The
     * single-profile array reader below relies on this.
     */
    public void fromJDyn(Profile p,JDynArray jd,int fieldNum,int mvNum) throws InvalidNestLevelException
    {
        p.setAssetClass(JDynUtils.getInstance().getString(jd,fieldNum,mvNum, ASSETCLASS_INDEX));

        p.setCustomerRating(JDynUtils.getInstance().getString(jd,fieldNum,mvNum, CUSTOMERRATING_INDEX));

        p.setCustomerStatus(JDynUtils.getInstance().getString(jd,fieldNum,mvNum, CUSTOMERSTATUS_INDEX));

        p.setGlobalCustomer(JDynUtils.getInstance().getString(jd,fieldNum,mvNum, GLOBALCUSTOMER_INDEX));

        p.setIndustry(JDynUtils.getInstance().getString(jd,fieldNum,mvNum, INDUSTRY_INDEX));

        p.setNationality(JDynUtils.getInstance().getString(jd,fieldNum,mvNum, NATIONALITY_INDEX));

        p.setRegion(JDynUtils.getInstance().getString(jd,fieldNum,mvNum, REGION_INDEX));

        p.setResidence(JDynUtils.getInstance().getString(jd,fieldNum,mvNum, RESIDENCE_INDEX));

        p.setSector(JDynUtils.getInstance().getString(jd,fieldNum,mvNum, SECTOR_INDEX));

        p.setTarget(JDynUtils.getInstance().getString(jd,fieldNum,mvNum, TARGET_INDEX));

    }

    /**
     * Gathers converters with getJDynObjectList and a fresh ProfileConverter as the JDynObject,
     * then appends one new Profile per converter to listp.
     */
    public void fromJDyn(List<Profile> listp,JDynArray jd) throws InvalidNestLevelException
    {
        List<ProfileConverter> profileConverterList = new ArrayList<ProfileConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd,profileConverterList,new ProfileConverter());
        dataListFromConverterList(profileConverterList,listp);                
    }

    /**
     * List read from inside field fieldNum of jd.
     */
    public void fromJDyn(List<Profile> listp,JDynArray jd,int fieldNum) throws InvalidNestLevelException
    {
        List<ProfileConverter> profileConverterList = new ArrayList<ProfileConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd,fieldNum,profileConverterList,new ProfileConverter());
        dataListFromConverterList(profileConverterList,listp);                
    }

    /**
     * Third nesting level, taken from value valueNum of field fieldNum. Only the JDynArray readers
     * offer this level; the jVar and jVarClient list readers stop at fieldNum.
     */
    public void fromJDyn(List<Profile> listp,JDynArray jd,int fieldNum,int valueNum) throws InvalidNestLevelException
    {
        List<ProfileConverter> profileConverterList = new ArrayList<ProfileConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd,fieldNum,valueNum, profileConverterList,new ProfileConverter());
        dataListFromConverterList(profileConverterList,listp);                
    }

    /**
     * The temporary array is sized by jd.getNumberOfAttributes(), so arrayp needs at least that
     * many slots.
     */
    public void fromJDyn(Profile[] arrayp,JDynArray jd) throws InvalidNestLevelException
    {
        ProfileConverter[] profileConverterArray = new ProfileConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd,profileConverterArray,new ProfileConverter());
        dataArrayFromConverterArray(profileConverterArray,arrayp);                
    }

    /**
     * Sized by jd.getNumberOfValues(fieldNum), so arrayp needs at least that many slots.
     */
    public void fromJDyn(Profile[] arrayp,JDynArray jd,int fieldNum) throws InvalidNestLevelException
    {
        ProfileConverter[] profileConverterArray = new ProfileConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd,fieldNum,profileConverterArray,new ProfileConverter());
        dataArrayFromConverterArray(profileConverterArray,arrayp);                
    }

    /**
     * The sub-values of fieldNum/valueNum hold one profile, so the loop runs at most once and
     * fills arrayp slot 0. arrayp must hold at least 1 entry. With zero sub-values nothing is written.
     */
    public void fromJDyn(Profile[] arrayp,JDynArray jd,int fieldNum,int valueNum) throws InvalidNestLevelException
    {
        for (int i =1; i<=Math.min(1,jd.getNumberOfSubValues(fieldNum,valueNum));i++)
        {
            Profile p = new Profile();
            fromJDyn(p,jd,fieldNum,valueNum);
            arrayp[i-1]=p;
        }
    }

    /**
     * Builds a new JDynArray with the members at positions 1 to 10, passing the fields directly.
     * The Profile-based writers below first run each value through getStringValue.
     */
    public JDynArray toJDyn()  throws InvalidNestLevelException 
    {
        JDynArray jd = new JDynArray();        
        JDynUtils.getInstance().setValue(jd,ASSETCLASS_INDEX,assetClass);
        JDynUtils.getInstance().setValue(jd,CUSTOMERRATING_INDEX,customerRating);
        JDynUtils.getInstance().setValue(jd,CUSTOMERSTATUS_INDEX,customerStatus);
        JDynUtils.getInstance().setValue(jd,GLOBALCUSTOMER_INDEX,globalCustomer);
        JDynUtils.getInstance().setValue(jd,INDUSTRY_INDEX,industry);
        JDynUtils.getInstance().setValue(jd,NATIONALITY_INDEX,nationality);
        JDynUtils.getInstance().setValue(jd,REGION_INDEX,region);
        JDynUtils.getInstance().setValue(jd,RESIDENCE_INDEX,residence);
        JDynUtils.getInstance().setValue(jd,SECTOR_INDEX,sector);
        JDynUtils.getInstance().setValue(jd,TARGET_INDEX,target);
        return jd;
    }                

    /**
     * Each getter result goes through JDynUtils.getStringValue before setValue. How null or other
     * values are turned into strings is decided there.
     */
    public JDynArray toJDyn(Profile p)  throws InvalidNestLevelException 
    {
        JDynArray jd = new JDynArray();        
        JDynUtils.getInstance().setValue(jd,ASSETCLASS_INDEX,JDynUtils.getInstance().getStringValue(p.getAssetClass()));
        JDynUtils.getInstance().setValue(jd,CUSTOMERRATING_INDEX,JDynUtils.getInstance().getStringValue(p.getCustomerRating()));
        JDynUtils.getInstance().setValue(jd,CUSTOMERSTATUS_INDEX,JDynUtils.getInstance().getStringValue(p.getCustomerStatus()));
        JDynUtils.getInstance().setValue(jd,GLOBALCUSTOMER_INDEX,JDynUtils.getInstance().getStringValue(p.getGlobalCustomer()));
        JDynUtils.getInstance().setValue(jd,INDUSTRY_INDEX,JDynUtils.getInstance().getStringValue(p.getIndustry()));
        JDynUtils.getInstance().setValue(jd,NATIONALITY_INDEX,JDynUtils.getInstance().getStringValue(p.getNationality()));
        JDynUtils.getInstance().setValue(jd,REGION_INDEX,JDynUtils.getInstance().getStringValue(p.getRegion()));
        JDynUtils.getInstance().setValue(jd,RESIDENCE_INDEX,JDynUtils.getInstance().getStringValue(p.getResidence()));
        JDynUtils.getInstance().setValue(jd,SECTOR_INDEX,JDynUtils.getInstance().getStringValue(p.getSector()));
        JDynUtils.getInstance().setValue(jd,TARGET_INDEX,JDynUtils.getInstance().getStringValue(p.getTarget()));
        return jd;
    }                

    /**
     * Writes into the caller's jd rather than a new one, placing the members at value positions 1
     * to 10 of field fieldNum. Example: fieldNum 3 fills 3/1 through 3/10.
     */
    public void toJDyn(Profile p,JDynArray jd,int fieldNum)  throws InvalidNestLevelException 
    {
        JDynUtils.getInstance().setValue(jd, fieldNum,ASSETCLASS_INDEX,JDynUtils.getInstance().getStringValue(p.getAssetClass()));
        JDynUtils.getInstance().setValue(jd, fieldNum,CUSTOMERRATING_INDEX,JDynUtils.getInstance().getStringValue(p.getCustomerRating()));
        JDynUtils.getInstance().setValue(jd, fieldNum,CUSTOMERSTATUS_INDEX,JDynUtils.getInstance().getStringValue(p.getCustomerStatus()));
        JDynUtils.getInstance().setValue(jd, fieldNum,GLOBALCUSTOMER_INDEX,JDynUtils.getInstance().getStringValue(p.getGlobalCustomer()));
        JDynUtils.getInstance().setValue(jd, fieldNum,INDUSTRY_INDEX,JDynUtils.getInstance().getStringValue(p.getIndustry()));
        JDynUtils.getInstance().setValue(jd, fieldNum,NATIONALITY_INDEX,JDynUtils.getInstance().getStringValue(p.getNationality()));
        JDynUtils.getInstance().setValue(jd, fieldNum,REGION_INDEX,JDynUtils.getInstance().getStringValue(p.getRegion()));
        JDynUtils.getInstance().setValue(jd, fieldNum,RESIDENCE_INDEX,JDynUtils.getInstance().getStringValue(p.getResidence()));
        JDynUtils.getInstance().setValue(jd, fieldNum,SECTOR_INDEX,JDynUtils.getInstance().getStringValue(p.getSector()));
        JDynUtils.getInstance().setValue(jd, fieldNum,TARGET_INDEX,JDynUtils.getInstance().getStringValue(p.getTarget()));
    }                

    /**
     * Deepest single-profile form: the members go to sub-value positions 1 to 10 of value valueNum
     * in field fieldNum. This uses up the last level, which is why the list and array writers that
     * take valueNum accept only empty input.
     */
    public void toJDyn(Profile p,JDynArray jd,int fieldNum,int valueNum)  throws InvalidNestLevelException
    {
        JDynUtils.getInstance().setValue(jd, fieldNum,valueNum,ASSETCLASS_INDEX,JDynUtils.getInstance().getStringValue(p.getAssetClass()));
        JDynUtils.getInstance().setValue(jd, fieldNum,valueNum,CUSTOMERRATING_INDEX,JDynUtils.getInstance().getStringValue(p.getCustomerRating()));
        JDynUtils.getInstance().setValue(jd, fieldNum,valueNum,CUSTOMERSTATUS_INDEX,JDynUtils.getInstance().getStringValue(p.getCustomerStatus()));
        JDynUtils.getInstance().setValue(jd, fieldNum,valueNum,GLOBALCUSTOMER_INDEX,JDynUtils.getInstance().getStringValue(p.getGlobalCustomer()));
        JDynUtils.getInstance().setValue(jd, fieldNum,valueNum,INDUSTRY_INDEX,JDynUtils.getInstance().getStringValue(p.getIndustry()));
        JDynUtils.getInstance().setValue(jd, fieldNum,valueNum,NATIONALITY_INDEX,JDynUtils.getInstance().getStringValue(p.getNationality()));
        JDynUtils.getInstance().setValue(jd, fieldNum,valueNum,REGION_INDEX,JDynUtils.getInstance().getStringValue(p.getRegion()));
        JDynUtils.getInstance().setValue(jd, fieldNum,valueNum,RESIDENCE_INDEX,JDynUtils.getInstance().getStringValue(p.getResidence()));
        JDynUtils.getInstance().setValue(jd, fieldNum,valueNum,SECTOR_INDEX,JDynUtils.getInstance().getStringValue(p.getSector()));
        JDynUtils.getInstance().setValue(jd, fieldNum,valueNum,TARGET_INDEX,JDynUtils.getInstance().getStringValue(p.getTarget()));
    }                

    /**
     * Converts every profile to a converter first, then gives the whole list to setJDynObjectList
     * to lay out in the new JDynArray. listp itself is not changed.
     */
    public JDynArray toJDyn(List<Profile> listp)  throws InvalidNestLevelException 
    {
        JDynArray jd = new JDynArray();        
        List<ProfileConverter> profileConverterList = new ArrayList<ProfileConverter>();
        dataListToConverterList(listp,profileConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd,profileConverterList);
        return jd;
    }                

    /**
     * Same two steps as the whole-record list writer, but the list is laid out inside field
     * fieldNum of the caller's jd.
     */
    public void toJDyn(List<Profile> listp,JDynArray jd,int fieldNum)  throws InvalidNestLevelException 
    {
        List<ProfileConverter> profileConverterList = new ArrayList<ProfileConverter>();
        dataListToConverterList(listp,profileConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd,fieldNum,profileConverterList);
    }                

    /**
     * A single profile at fieldNum/valueNum already spreads its members across the sub-value
     * positions, leaving no lower level for several profiles. Any non-empty list is therefore
     * rejected, and since illegalNestLevel always throws, the else branch runs only for an empty
     * list. In that case it inserts an empty string at fieldNum, valueNum, position 1.
     */
    public void toJDyn(List<Profile> listp,JDynArray jd,int fieldNum,int valueNum)  throws InvalidNestLevelException
    {
        if (listp.size()>0)
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        else
            jd.insert("",fieldNum,valueNum,1);
    }

    /**
     * Unlike toJDyn(List), each element is written member by member through toJDyn(p, jd, i+1).
     * Profile 0 fills field 1 values 1 to 10, profile 1 fills field 2, and so on. An empty array
     * returns the new JDynArray with nothing set.
     */
    public JDynArray toJDyn(Profile[] arrayp)  throws InvalidNestLevelException
    {
        JDynArray jd = new JDynArray();        
        for (int i=0;i<arrayp.length;i++)
        {
            toJDyn(arrayp[i],jd,i+1);
        }
        return jd;
    }                

    public void toJDyn(Profile[] arrayp,JDynArray jd,int fieldNum)  throws InvalidNestLevelException
    {
        for (int i=0;i<arrayp.length;i++)
        {
            toJDyn(arrayp[i],jd,fieldNum,i+1);
        }
    }                

    /**
     * Same rule as the List form at this depth: any element triggers the exception, and only an
     * empty array gets the empty-string insert.
     */
    public void toJDyn(Profile[] arrayp,JDynArray jd,int fieldNum,int valueNum)  throws InvalidNestLevelException
    {
        if (arrayp.length>0)
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        else
            jd.insert("",fieldNum,valueNum,1);
    }

    /**
     * Always throws and never returns normally. The writers that call it depend on this, so
     * nothing after the call runs for non-empty input.
     */
    public void illegalNestLevel(String s) throws InvalidNestLevelException
    {
        throw new InvalidNestLevelException(s);
    }

    /**
     * Factory for the JDynObject interface. A fresh ProfileConverter is what the JDynArray list
     * and array readers above pass to JDynUtils, and a null record yields an all-empty converter.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException
    {
        if (jd == null)
            return new ProfileConverter();
        else
            return new ProfileConverter(jd);
    }
}
