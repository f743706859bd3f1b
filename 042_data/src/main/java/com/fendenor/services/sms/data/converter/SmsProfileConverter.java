/*
 * Converts one SMS profile record, or a list or array of them, between the SmsProfile data object
 * and three positional record forms: jVar, jVarClient and JDynArray. Each of the seven profile
 * parts has a fixed 1-based position given by the index constants. Nested profile items go through
 * SmsProfileItemConverter, and the string and string-list parts go through the utility class for
 * each form. The from methods without a target fill this converter's own fields; the ones taking
 * an SmsProfile write into it but reuse this converter's lists as scratch buffers. Nesting deeper
 * than a form allows ends in InvalidNestLevelException.
 */
package com.fendenor.services.sms.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.sms.data.SmsProfile;
import com.fendenor.services.sms.data.SmsProfileItem;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements all three conversion interfaces, so the jVar, jVarClient and JDyn utility classes can
 * take it as the element type when reading or writing lists and arrays of profiles.
 */
public class SmsProfileConverter implements JVarObject, JVarClientObject, JDynObject {
	
	 /**
	  * Positions of the seven parts within a record, counted from 1. Every from and to method uses
	  * these same numbers, so a record written by a to method reads back through the matching from
	  * method only while reader and writer agree on them; changing one moves that part in both
	  * directions.
	  */
	 final int NAME_INDEX = 1;
	 /**
	  * Profile items sit at position 2 as a nested group, handled by SmsProfileItemConverter
	  * rather than by the string helpers used for the other six parts.
	  */
	 final int PROFILEITEM_INDEX = 2;
	 final int DISPOOFFICER_INDEX = 3;
	 final int DISPORIGHTS_INDEX = 4;
	 final int SIGNONITEM_INDEX = 5;
	 final int SIGNOFFITEM_INDEX = 6;
	 final int OVERRIDECLASS_INDEX = 7;
	 
	/**
	 * Converter-side copy of the profile. init gives every field a non-null value, either an empty
	 * string or an empty list, so setters and from methods can clear and append without null
	 * checks.
	 */
	private String name;
	/**
	 * Backs getProfileItem, and is also used as scratch space by the from methods that fill an
	 * SmsProfile, so those calls replace whatever this list held.
	 */
	private List<SmsProfileItem> profileItem;
	private String dispoOfficer;
	/**
	 * dispoRights, signOnItem and overrideClass hold the multi-valued string parts read with
	 * getStringList. Like profileItem, they are cleared and refilled by the from methods that
	 * target an SmsProfile.
	 */
	private List<String> dispoRights;
	private List<String> signOnItem;
	private String signOffItem;
	private List<String> overrideClass;

	/**
	 * Must run before any from method, because those methods call clear on the lists and read into
	 * them, and on unset fields that would throw NullPointerException. Every constructor calls it
	 * first for that reason.
	 */
	private void init() {
		this.name = "";
		this.profileItem = new ArrayList<SmsProfileItem>();
		this.dispoOfficer = "";
		this.dispoRights = new ArrayList<String>();
		this.signOnItem = new ArrayList<String>();
		this.signOffItem = "";
		this.overrideClass = new ArrayList<String>();
	}
	
	/**
	 * Yields an empty profile with blank strings and empty lists; the get factory methods return
	 * this form when their source is null.
	 */
	public SmsProfileConverter() {
		this.init();
	}
	
	/**
	 * Builds a converter holding the parts read from jv. init runs first so fromJVar reads into
	 * fresh empty lists.
	 */
	public SmsProfileConverter(jVar jv) throws InvalidNestLevelException
	  {
	    this.init();
	    fromJVar(jv);
	  }
	 /**
	  * jVarClient counterpart of the jVar constructor, with the same init-then-read order.
	  */
	 public SmsProfileConverter(jVarClient jv) throws InvalidNestLevelException
	  {
	    this.init();
	    fromJVarClient(jv);
	  }

	 /**
	  * JDynArray counterpart of the jVar constructor, with the same init-then-read order.
	  */
	 public SmsProfileConverter(JDynArray jd) throws InvalidNestLevelException
	  {
	    this.init();
	    fromJDyn(jd);
	  }
	 
	 
	public String getName(){
		 return name;
	}
	/**
	 * Returns a new array on each call, so replacing its slots does not alter the converter's
	 * list, though the SmsProfileItem objects themselves are shared with it.
	 */
	public SmsProfileItem[] getProfileItem(){
		return this.profileItem.toArray(new SmsProfileItem[0]);
	}

	public String getDispoOfficer(){
		 return dispoOfficer;
	}
	
	public String[] getDispoRights(){
		return this.dispoRights.toArray(new String[0]);
	}
	
	public String[] getSignOnItem(){
		return this.signOnItem.toArray(new String[0]);
	}

	public String getSignOffItem(){
		 return signOffItem;
	}
	
	public String[] getOverrideClass(){
		return this.overrideClass.toArray(new String[0]);
	}

	public void setName(String newName) {
		this.name = newName;
	}
	
	/**
	 * Replaces rather than merges: the list is cleared and then filled from the array in order. A
	 * null array makes Collections.addAll throw NullPointerException after the clear, which leaves
	 * the list empty.
	 */
	public void setProfileItem(SmsProfileItem[] newProfileItem) {
		profileItem.clear();
		Collections.addAll(profileItem, newProfileItem);
		
	}
	
	public void setDispoOfficer(String newDispoOfficer) {
		this.dispoOfficer = newDispoOfficer;
	}
	
	/**
	 * Same clear-then-fill rule as setProfileItem; duplicate strings are kept, because the list
	 * does not filter them.
	 */
	public void setDispoRights(String[] newDispoRights) {
		dispoRights.clear();
		Collections.addAll(dispoRights, newDispoRights);
		
	}
	
	public void setSignOnItem(String[] newSignOnItem) {
		signOnItem.clear();
		Collections.addAll(signOnItem, newSignOnItem);
		
	}
	
	public void setSignOffItem(String newSignOffItem) {
		this.signOffItem = newSignOffItem;
	}
	
	public void setOverrideClass(String[] newOverrideClass) {
		overrideClass.clear();
		Collections.addAll(overrideClass, newOverrideClass);
		
	}
	
	 /**
	  * Copies all seven parts from the data object into the given converter, using only the
	  * arguments, so it can be called on any instance. Array parts pass through the converter
	  * setters, which copy the elements into the converter's lists, so later changes to those
	  * arrays do not reach the target.
	  */
	 public void dataToConverter(SmsProfile source, SmsProfileConverter target) throws InvalidNestLevelException
	  {
	        target.setName(source.getName());
	        target.setProfileItem(source.getProfileItem());
	        target.setDispoOfficer(source.getDispoOfficer());
	        target.setDispoRights(source.getDispoRights());
	        target.setSignOnItem(source.getSignOnItem());
	        target.setSignOffItem(source.getSignOffItem());
	        target.setOverrideClass(source.getOverrideClass());
	  }

	 /**
	  * Reverse of dataToConverter. The converter getters hand out fresh arrays, so the SmsProfile
	  * receives arrays that are not linked to the converter's lists.
	  */
	 public void dataFromConverter(SmsProfileConverter source, SmsProfile target) throws InvalidNestLevelException
	  {
	        target.setName(source.getName());
	        target.setProfileItem(source.getProfileItem());
	        target.setDispoOfficer(source.getDispoOfficer());
	        target.setDispoRights(source.getDispoRights());
	        target.setSignOnItem(source.getSignOnItem());
	        target.setSignOffItem(source.getSignOffItem());
	        target.setOverrideClass(source.getOverrideClass());
	  }

	 /**
	  * Appends one new converter per source profile, in source order. targetList is not cleared,
	  * so any entries it already holds stay ahead of the new ones.
	  */
	 public void dataListToConverterList(List<SmsProfile> sourceList, List<SmsProfileConverter> targetList) throws InvalidNestLevelException
	  {
	    for (int i = 0; i< sourceList.size(); i++)
	    {
	      SmsProfileConverter smsProfileConverter = new SmsProfileConverter();
	      dataToConverter(sourceList.get(i), smsProfileConverter);
	      targetList.add(smsProfileConverter);
	    }
	  }
	 
	 /**
	  * Appends one new SmsProfile per converter, in order, without clearing targetList first.
	  */
	 public void dataListFromConverterList(List<SmsProfileConverter> sourceList, List<SmsProfile> targetList) throws InvalidNestLevelException
	  {
	    for (int i = 0; i< sourceList.size(); i++)
	    {
	      SmsProfile smsProfile = new SmsProfile();
	      dataFromConverter(sourceList.get(i), smsProfile);
	      targetList.add(smsProfile);
	    }
	  }

	 /**
	  * Writes converter i into targetArray[i], so targetArray must be at least as long as
	  * sourceArray. Otherwise ArrayIndexOutOfBoundsException is thrown part way through, after the
	  * earlier slots have been filled. A null source element fails inside dataToConverter.
	  */
	 public void dataArrayToConverterArray(SmsProfile[] sourceArray, SmsProfileConverter[] targetArray) throws InvalidNestLevelException{
	    for (int i = 0; i< sourceArray.length; i++)
	    {
	      SmsProfileConverter smsProfileConverter = new SmsProfileConverter();
	      dataToConverter(sourceArray[i], smsProfileConverter);
	      targetArray[i] = smsProfileConverter;
	    }
	 }
	 
	 /**
	  * Same slot-by-slot rule as the opposite direction: targetArray must be at least
	  * sourceArray.length long.
	  */
	 public void dataArrayFromConverterArray(SmsProfileConverter[] sourceArray, SmsProfile[] targetArray) throws InvalidNestLevelException{
	    for (int i = 0; i< sourceArray.length; i++)
	    {
	      SmsProfile smsProfile = new SmsProfile();
	      dataFromConverter(sourceArray[i], smsProfile);
	      targetArray[i] = smsProfile;
	    }
	 }
	 
	  /**
	   * Fills this converter from positions 1 to 7 of jv. Unlike the overload that fills an
	   * SmsProfile, it does not clear the lists before reading into them. Within this class it is
	   * reached through the jVar constructor, right after init.
	   */
	  public void fromJVar(jVar jv) throws InvalidNestLevelException
	  {
	    JVarUtils utils = new JVarUtils();
	    setName(utils.getString(jv, this.NAME_INDEX));
	    SmsProfileItemConverter objprofileItemSmsProfileItemConverter = new SmsProfileItemConverter();
	    objprofileItemSmsProfileItemConverter.fromJVar(this.profileItem, jv, this.PROFILEITEM_INDEX);
	    // The toArray snapshot is taken before the setter clears the list, so the values just read
	    // survive and the list ends up with the same contents. The same pattern follows each list
	    // read below.
	    setProfileItem(this.profileItem.toArray(new SmsProfileItem[0]));
	    setDispoOfficer(utils.getString(jv, this.DISPOOFFICER_INDEX));
	    utils.getStringList(jv, this.DISPORIGHTS_INDEX, this.dispoRights);
	    setDispoRights(this.dispoRights.toArray(new String[0]));
	    utils.getStringList(jv, this.SIGNONITEM_INDEX, this.signOnItem);
	    setSignOnItem(this.signOnItem.toArray(new String[0]));
	    setSignOffItem(utils.getString(jv, this.SIGNOFFITEM_INDEX));
	    utils.getStringList(jv, this.OVERRIDECLASS_INDEX, this.overrideClass);
	    setOverrideClass(this.overrideClass.toArray(new String[0]));
	  }

	  /**
	   * Fills the given SmsProfile, not this converter's string fields. The four lists of this
	   * converter serve as buffers, so afterwards they hold the parts just read, while name,
	   * dispoOfficer and signOffItem keep their earlier values.
	   */
	  public void fromJVar(SmsProfile smsProfile, jVar jv) throws InvalidNestLevelException
	  {
	    JVarUtils utils = new JVarUtils();
	    smsProfile.setName(utils.getString(jv, this.NAME_INDEX));
	    // Clearing before each read keeps values from an earlier call on this converter out of the
	    // arrays handed to smsProfile.
	    this.profileItem.clear();
	    this.dispoRights.clear();
	    this.signOnItem.clear();
	    this.overrideClass.clear();
	    SmsProfileItemConverter objprofileItemSmsProfileItemConverter = new SmsProfileItemConverter();
	    objprofileItemSmsProfileItemConverter.fromJVar(this.profileItem, jv, this.PROFILEITEM_INDEX);
	    smsProfile.setProfileItem(this.profileItem.toArray(new SmsProfileItem[0]));
	    smsProfile.setDispoOfficer(utils.getString(jv, this.DISPOOFFICER_INDEX));
	    utils.getStringList(jv, this.DISPORIGHTS_INDEX, this.dispoRights);
	    smsProfile.setDispoRights(this.dispoRights.toArray(new String[0]));
	    utils.getStringList(jv, this.SIGNONITEM_INDEX, this.signOnItem);
	    smsProfile.setSignOnItem(this.signOnItem.toArray(new String[0]));
	    smsProfile.setSignOffItem(utils.getString(jv, this.SIGNOFFITEM_INDEX));
	    utils.getStringList(jv, this.OVERRIDECLASS_INDEX, this.overrideClass);
	    smsProfile.setOverrideClass(this.overrideClass.toArray(new String[0]));
	  }


	  /**
	   * When the profile sits inside a single field, only the name is read. The method then raises
	   * InvalidNestLevelException, as the message states, because the list of profile items cannot
	   * come from a single multi-value.
	   */
	  public void fromJVar(SmsProfile smsProfile, jVar jv, int fieldNum) throws InvalidNestLevelException
	  {
	    JVarUtils utils = new JVarUtils();
	    smsProfile.setName(utils.getString(jv, fieldNum, this.NAME_INDEX));
	    illegalNestLevel("profileItem of type List<SmsProfileItem> can not be converted from single multi-value");
	  }

	  
	  /**
	   * At sub-value depth the name is read and InvalidNestLevelException follows, so no complete
	   * profile comes back from this overload.
	   */
	  public void fromJVar(SmsProfile smsProfile, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException
	  {
	    JVarUtils utils = new JVarUtils();
	    smsProfile.setName(utils.getString(jv, fieldNum, mvNum, this.NAME_INDEX));
	    illegalNestLevel("profileItem of type List<SmsProfileItem> can not be converted from single sub-value");
	  }

	  /**
	   * Reads every profile the utility finds in jv into temporary converters, then appends
	   * matching SmsProfile objects to smsProfileList without clearing it.
	   */
	  public void fromJVar(List<SmsProfile> smsProfileList, jVar jv) throws InvalidNestLevelException
	  {
	    JVarUtils utils = new JVarUtils();
	    List<SmsProfileConverter> smsProfileConverterList = new ArrayList<SmsProfileConverter>();
	    utils.getJVarObjectList(jv, smsProfileConverterList, new SmsProfileConverter());
	    dataListFromConverterList(smsProfileConverterList, smsProfileList);
	  }

	  /**
	   * Same as the whole-record list form, but the profiles are taken from field fieldNum of jv.
	   */
	  public void fromJVar(List<SmsProfile> smsProfileList, jVar jv, int fieldNum) throws InvalidNestLevelException
	  {
	    JVarUtils utils = new JVarUtils();
	    List<SmsProfileConverter> smsProfileConverterList = new ArrayList<SmsProfileConverter>();
	    utils.getJVarObjectList(jv, fieldNum, smsProfileConverterList, new SmsProfileConverter());
	    dataListFromConverterList(smsProfileConverterList, smsProfileList);
	  }

	 
	  //used to populate objects presented as an array - i.e. each attribute is an obj of the same type
	  public void fromJVar(SmsProfile[] smsProfileArray, jVar jv) throws InvalidNestLevelException
	  {
	    JVarUtils utils = new JVarUtils();
	    // The converter array is sized to the attribute count of jv, so smsProfileArray must be at
	    // least that long. Example: a jv with 3 attributes yields 3 converters, copied into
	    // smsProfileArray[0] to [2].
	    SmsProfileConverter[] smsProfileConverterArray = new SmsProfileConverter[utils.getNumberOfAttributes(jv)];
	    utils.getJVarObjectArray(jv, smsProfileConverterArray, new SmsProfileConverter());
	    dataArrayFromConverterArray(smsProfileConverterArray, smsProfileArray);
	  }

	  //used to populate objects presented as an array - i.e. each multi-value is an obj of the same type
	  public void fromJVar(SmsProfile[] smsProfileArray, jVar jv, int fieldNum) throws InvalidNestLevelException
	  {
	    JVarUtils utils = new JVarUtils();
	    // Sized by the number of values in field fieldNum; for example, 4 values fill
	    // smsProfileArray[0] to [3].
	    SmsProfileConverter[] smsProfileConverterArray = new SmsProfileConverter[utils.getNumberOfValues(jv, fieldNum)];
	    utils.getJVarObjectArray(jv, fieldNum, smsProfileConverterArray, new SmsProfileConverter());
	    dataArrayFromConverterArray(smsProfileConverterArray, smsProfileArray);
	  }

	  /**
	   * Writes this converter's own fields, not an SmsProfile, into a new jVar. The profile items
	   * are first turned into a jVar of their own by SmsProfileItemConverter and then stored whole
	   * at position 2.
	   */
	  public jVar toJVar() throws InvalidNestLevelException
	  {
	    JVarUtils utils = new JVarUtils();
	    jVar jv = jVarFactory.get();
	    utils.setValue(jv, this.NAME_INDEX, this.name);
	    SmsProfileItemConverter profileItemConverterObj = new SmsProfileItemConverter();
	    utils.setValue(jv, this.PROFILEITEM_INDEX, profileItemConverterObj.toJVar(this.profileItem));
	    utils.setValue(jv, this.DISPOOFFICER_INDEX, this.dispoOfficer);
	    utils.setValue(jv, this.DISPORIGHTS_INDEX, this.dispoRights);
	    utils.setValue(jv, this.SIGNONITEM_INDEX, this.signOnItem);
	    utils.setValue(jv, this.SIGNOFFITEM_INDEX, this.signOffItem);
	    utils.setValue(jv, this.OVERRIDECLASS_INDEX, this.overrideClass);
	    return jv;
	  }

	  /**
	   * Same layout as toJVar() but read from the given profile. Arrays.asList wraps each array as
	   * a fixed-size list view without copying it, so the list overloads of setValue can take it;
	   * a null array there throws NullPointerException.
	   */
	  public jVar toJVar(SmsProfile smsProfile) throws InvalidNestLevelException
	  {
	    JVarUtils utils = new JVarUtils();
	    jVar jv = jVarFactory.get();
	    utils.setValue(jv, this.NAME_INDEX, smsProfile.getName());
	    SmsProfileItemConverter objprofileItemSmsProfileItemConverter = new SmsProfileItemConverter();
	    utils.setValue(jv, this.PROFILEITEM_INDEX, objprofileItemSmsProfileItemConverter.toJVar(smsProfile.getProfileItem()));
	    utils.setValue(jv, this.DISPOOFFICER_INDEX, smsProfile.getDispoOfficer());
	    utils.setValue(jv, this.DISPORIGHTS_INDEX, Arrays.asList(smsProfile.getDispoRights()));
	    utils.setValue(jv, this.SIGNONITEM_INDEX, Arrays.asList(smsProfile.getSignOnItem()));
	    utils.setValue(jv, this.SIGNOFFITEM_INDEX, smsProfile.getSignOffItem());
	    utils.setValue(jv, this.OVERRIDECLASS_INDEX, Arrays.asList(smsProfile.getOverrideClass()));
	    return jv;
	  }


	  /**
	   * Writes profile i to attribute i + 1 of a new jVar, so the first profile lands at position
	   * 1, in line with the 1-based layout. Each profile is first copied into a fresh converter
	   * and passed to setValue in that form.
	   */
	  public jVar toJVar(List<SmsProfile> smsProfileList) throws InvalidNestLevelException
	  {
	    JVarUtils utils = new JVarUtils();
	    jVar jv = jVarFactory.get();
	    for (int i = 0; i < smsProfileList.size(); i++)
	    {
	      SmsProfileConverter smsProfileConverter = new SmsProfileConverter();
	      dataToConverter(smsProfileList.get(i), smsProfileConverter);
	      utils.setValue(jv, i + 1, smsProfileConverter);
	    }
	    return jv;
	  }
	  
	  /**
	   * Array twin of the list form; a two-element array fills attributes 1 and 2.
	   */
	  public jVar toJVar(SmsProfile[] smsProfileArray) throws InvalidNestLevelException
	  {
	    JVarUtils utils = new JVarUtils();
	    jVar jv = jVarFactory.get();
	    for (int i = 0; i < smsProfileArray.length; i++)
	    {
	      SmsProfileConverter smsProfileConverter = new SmsProfileConverter();
	      dataToConverter(smsProfileArray[i], smsProfileConverter);
	      utils.setValue(jv, i + 1, smsProfileConverter);
	    }
	    return jv;
	  }
	  
	  /**
	   * Factory reached through the JVarObject interface. A null jv gives an empty converter, and
	   * any other jv gives one filled by the jVar constructor.
	   */
	  public JVarObject get(jVar jv) throws InvalidNestLevelException
	  {
	    if (jv == null) {
	      return new SmsProfileConverter();
	    }
	    return new SmsProfileConverter(jv);
	  }

	  /**
	   * jVarClient counterpart of fromJVar(jVar), with the same positions and the same toArray
	   * snapshot before each setter. JVarClientUtils is fetched through getInstance at each step
	   * instead of being created once per call.
	   */
	  public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
	  {
	    setName(JVarClientUtils.getInstance().getString(jv, this.NAME_INDEX));
	    SmsProfileItemConverter objprofileItemSmsProfileItemConverter = new SmsProfileItemConverter();
	    objprofileItemSmsProfileItemConverter.fromJVarClient(this.profileItem, jv, this.PROFILEITEM_INDEX);
	    setProfileItem(this.profileItem.toArray(new SmsProfileItem[0]));
	    setDispoOfficer(JVarClientUtils.getInstance().getString(jv, this.DISPOOFFICER_INDEX));
	    JVarClientUtils.getInstance().getStringList(jv, this.DISPORIGHTS_INDEX, this.dispoRights);
	    setDispoRights(this.dispoRights.toArray(new String[0]));
	    JVarClientUtils.getInstance().getStringList(jv, this.SIGNONITEM_INDEX, this.signOnItem);
	    setSignOnItem(this.signOnItem.toArray(new String[0]));
	    setSignOffItem(JVarClientUtils.getInstance().getString(jv, this.SIGNOFFITEM_INDEX));
	    JVarClientUtils.getInstance().getStringList(jv, this.OVERRIDECLASS_INDEX, this.overrideClass);
	    setOverrideClass(this.overrideClass.toArray(new String[0]));
	  }

	  /**
	   * jVarClient counterpart of fromJVar(SmsProfile, jVar): it fills the given profile and uses
	   * this converter's four lists as cleared buffers.
	   */
	  public void fromJVarClient(SmsProfile smsProfile, jVarClient jv) throws InvalidNestLevelException
	  {
	    smsProfile.setName(JVarClientUtils.getInstance().getString(jv, this.NAME_INDEX));
	    this.profileItem.clear();
	    this.dispoRights.clear();
	    this.signOnItem.clear();
	    this.overrideClass.clear();
	    SmsProfileItemConverter objprofileItemSmsProfileItemConverter = new SmsProfileItemConverter();
	    objprofileItemSmsProfileItemConverter.fromJVarClient(this.profileItem, jv, this.PROFILEITEM_INDEX);
	    smsProfile.setProfileItem(this.profileItem.toArray(new SmsProfileItem[0]));
	    smsProfile.setDispoOfficer(JVarClientUtils.getInstance().getString(jv, this.DISPOOFFICER_INDEX));
	    JVarClientUtils.getInstance().getStringList(jv, this.DISPORIGHTS_INDEX, this.dispoRights);
	    smsProfile.setDispoRights(this.dispoRights.toArray(new String[0]));
	    JVarClientUtils.getInstance().getStringList(jv, this.SIGNONITEM_INDEX, this.signOnItem);
	    smsProfile.setSignOnItem(this.signOnItem.toArray(new String[0]));
	    smsProfile.setSignOffItem(JVarClientUtils.getInstance().getString(jv, this.SIGNOFFITEM_INDEX));
	    JVarClientUtils.getInstance().getStringList(jv, this.OVERRIDECLASS_INDEX, this.overrideClass);
	    smsProfile.setOverrideClass(this.overrideClass.toArray(new String[0]));
	  }

	  /**
	   * As with the jVar form, only the name is read at multi-value depth, and the method then
	   * raises InvalidNestLevelException.
	   */
	  public void fromJVarClient(SmsProfile smsProfile, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	  {
	    smsProfile.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, this.NAME_INDEX));
	    illegalNestLevel("profileItem of type List<SmsProfileItem> can not be converted from single multi-value");
	  }

	  /**
	   * Sub-value depth: the name is set, then InvalidNestLevelException is raised.
	   */
	  public void fromJVarClient(SmsProfile smsProfile, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException
	  {
	    smsProfile.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, this.NAME_INDEX));
	    illegalNestLevel("profileItem of type List<SmsProfileItem> can not be converted from single sub-value");
	  }

	  /**
	   * Reads the profiles into temporary converters and appends matching SmsProfile objects to
	   * smsProfileList without clearing it.
	   */
	  public void fromJVarClient(List<SmsProfile> smsProfileList, jVarClient jv) throws InvalidNestLevelException
	  {
	    List<SmsProfileConverter> smsProfileConverterList = new ArrayList<SmsProfileConverter>();
	    JVarClientUtils.getInstance().getJVarObjectList(jv, smsProfileConverterList, new SmsProfileConverter());
	    dataListFromConverterList(smsProfileConverterList, smsProfileList);
	  }

	  /**
	   * List read limited to field fieldNum of jv.
	   */
	  public void fromJVarClient(List<SmsProfile> smsProfileList, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	  {
	    List<SmsProfileConverter> smsProfileConverterList = new ArrayList<SmsProfileConverter>();
	    JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, smsProfileConverterList, new SmsProfileConverter());
	    dataListFromConverterList(smsProfileConverterList, smsProfileList);
	  }

	 
	  //used to populate objects presented as an array - i.e. each attribute is an obj of the same type
	  public void fromJVarClient(SmsProfile[] smsProfileArray, jVarClient jv) throws InvalidNestLevelException
	  {
	    // One converter per attribute of jv; smsProfileArray must hold at least that many slots.
	    SmsProfileConverter[] smsProfileConverterArray = new SmsProfileConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
	    JVarClientUtils.getInstance().getJVarObjectArray(jv, smsProfileConverterArray, new SmsProfileConverter());
	    dataArrayFromConverterArray(smsProfileConverterArray, smsProfileArray);
	  }

	  //used to populate objects presented as an array - i.e. each multi-value is an obj of the same type
	  public void fromJVarClient(SmsProfile[] smsProfileArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	  {
	    // One converter per value of field fieldNum; smsProfileArray must hold at least that many
	    // slots.
	    SmsProfileConverter[] smsProfileConverterArray = new SmsProfileConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
	    JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, smsProfileConverterArray, new SmsProfileConverter());
	    dataArrayFromConverterArray(smsProfileConverterArray, smsProfileArray);
	  }

	  /**
	   * Writes this converter's fields into a new jVarClient, with the profile items converted by
	   * SmsProfileItemConverter and stored whole at position 2.
	   */
	  public jVarClient toJVarClient() throws InvalidNestLevelException
	  {
	    jVarClient jv = jVarClientFactory.get();
	    JVarClientUtils.getInstance().setValue(jv, this.NAME_INDEX, this.name);
	    SmsProfileItemConverter profileItemConverterObj = new SmsProfileItemConverter();
	    JVarClientUtils.getInstance().setValue(jv, this.PROFILEITEM_INDEX, profileItemConverterObj.toJVarClient(this.profileItem));
	    JVarClientUtils.getInstance().setValue(jv, this.DISPOOFFICER_INDEX, this.dispoOfficer);
	    JVarClientUtils.getInstance().setValue(jv, this.DISPORIGHTS_INDEX, this.dispoRights);
	    JVarClientUtils.getInstance().setValue(jv, this.SIGNONITEM_INDEX, this.signOnItem);
	    JVarClientUtils.getInstance().setValue(jv, this.SIGNOFFITEM_INDEX, this.signOffItem);
	    JVarClientUtils.getInstance().setValue(jv, this.OVERRIDECLASS_INDEX, this.overrideClass);
	    return jv;
	  }

	  /**
	   * Same layout, read from the given profile. The arrays are wrapped by Arrays.asList, so a
	   * null array throws NullPointerException.
	   */
	  public jVarClient toJVarClient(SmsProfile smsProfile) throws InvalidNestLevelException
	  {
	    jVarClient jv = jVarClientFactory.get();
	    JVarClientUtils.getInstance().setValue(jv, this.NAME_INDEX, smsProfile.getName());
	    SmsProfileItemConverter objprofileItemSmsProfileItemConverter = new SmsProfileItemConverter();
	    JVarClientUtils.getInstance().setValue(jv, this.PROFILEITEM_INDEX, objprofileItemSmsProfileItemConverter.toJVarClient(smsProfile.getProfileItem()));
	    JVarClientUtils.getInstance().setValue(jv, this.DISPOOFFICER_INDEX, smsProfile.getDispoOfficer());
	    JVarClientUtils.getInstance().setValue(jv, this.DISPORIGHTS_INDEX, Arrays.asList(smsProfile.getDispoRights()));
	    JVarClientUtils.getInstance().setValue(jv, this.SIGNONITEM_INDEX, Arrays.asList(smsProfile.getSignOnItem()));
	    JVarClientUtils.getInstance().setValue(jv, this.SIGNOFFITEM_INDEX, smsProfile.getSignOffItem());
	    JVarClientUtils.getInstance().setValue(jv, this.OVERRIDECLASS_INDEX, Arrays.asList(smsProfile.getOverrideClass()));
	    return jv;
	  }


	  /**
	   * Profile i goes to attribute i + 1 of a new jVarClient, each one passed as a fresh
	   * converter.
	   */
	  public jVarClient toJVarClient(List<SmsProfile> smsProfileList) throws InvalidNestLevelException
	  {
	    jVarClient jv = jVarClientFactory.get();
	    for (int i = 0; i < smsProfileList.size(); i++)
	    {
	      SmsProfileConverter smsProfileConverter = new SmsProfileConverter();
	      dataToConverter(smsProfileList.get(i), smsProfileConverter);
	      JVarClientUtils.getInstance().setValue(jv, i + 1, smsProfileConverter);
	    }
	    return jv;
	  }
	  
	  /**
	   * Array twin of the list form, using the same i + 1 positions.
	   */
	  public jVarClient toJVarClient(SmsProfile[] smsProfileArray) throws InvalidNestLevelException
	  {
	    jVarClient jv = jVarClientFactory.get();
	    for (int i = 0; i < smsProfileArray.length; i++)
	    {
	      SmsProfileConverter smsProfileConverter = new SmsProfileConverter();
	      dataToConverter(smsProfileArray[i], smsProfileConverter);
	      JVarClientUtils.getInstance().setValue(jv, i + 1, smsProfileConverter);
	    }
	    return jv;
	  }
	  
	  /**
	   * Factory for the jVarClient interface. A null jv yields an empty converter; any other jv is
	   * read by the jVarClient constructor.
	   */
	  public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
	  {
	    if (jv == null) {
	      return new SmsProfileConverter();
	    }
	    return new SmsProfileConverter(jv);
	  }

	/**
	 * JDynArray counterpart of fromJVar(jVar). It fills this converter and is reached from the
	 * JDynArray constructor right after init.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		 setName(JDynUtils.getInstance().getString(jd, this.NAME_INDEX));
		 SmsProfileItemConverter objprofileItemSmsProfileItemConverter = new SmsProfileItemConverter();
	     objprofileItemSmsProfileItemConverter.fromJDyn(this.profileItem, jd, this.PROFILEITEM_INDEX);
	     setProfileItem(this.profileItem.toArray(new SmsProfileItem[0]));
		 setDispoOfficer(JDynUtils.getInstance().getString(jd, this.DISPOOFFICER_INDEX));
		 JDynUtils.getInstance().getStringList(jd, this.DISPORIGHTS_INDEX, this.dispoRights);
		 setDispoRights(this.dispoRights.toArray(new String[0]));
		 JDynUtils.getInstance().getStringList(jd, this.SIGNONITEM_INDEX, this.signOnItem);
		 setSignOnItem(this.signOnItem.toArray(new String[0]));
		 setSignOffItem(JDynUtils.getInstance().getString(jd, this.SIGNOFFITEM_INDEX));
		 JDynUtils.getInstance().getStringList(jd, this.OVERRIDECLASS_INDEX, this.overrideClass);
		 setOverrideClass(this.overrideClass.toArray(new String[0]));
	}

	/**
	 * Fills the given profile from positions 1 to 7 of jd, clearing and reusing this converter's
	 * four lists as buffers, just as the jVar form does.
	 */
	public void fromJDyn(SmsProfile smsProfile, JDynArray jd)
			throws InvalidNestLevelException {
		 smsProfile.setName(JDynUtils.getInstance().getString(jd, this.NAME_INDEX));
		 this.profileItem.clear();
		 this.dispoRights.clear();
		 this.signOnItem.clear();
		 this.overrideClass.clear();
		 SmsProfileItemConverter objprofileItemSmsProfileItemConverter = new SmsProfileItemConverter();
	     objprofileItemSmsProfileItemConverter.fromJDyn(profileItem, jd, this.PROFILEITEM_INDEX);
	     smsProfile.setProfileItem(profileItem.toArray(new SmsProfileItem[0]));
		 smsProfile.setDispoOfficer(JDynUtils.getInstance().getString(jd, this.DISPOOFFICER_INDEX));
		 JDynUtils.getInstance().getStringList(jd, this.DISPORIGHTS_INDEX, this.dispoRights);
		 smsProfile.setDispoRights(dispoRights.toArray(new String[0]));
		 JDynUtils.getInstance().getStringList(jd, this.SIGNONITEM_INDEX, this.signOnItem);
		 smsProfile.setSignOnItem(signOnItem.toArray(new String[0]));
		 smsProfile.setSignOffItem(JDynUtils.getInstance().getString(jd, this.SIGNOFFITEM_INDEX));
		 JDynUtils.getInstance().getStringList(jd, this.OVERRIDECLASS_INDEX, this.overrideClass);
		 smsProfile.setOverrideClass(overrideClass.toArray(new String[0]));
	}

	/**
	 * Unlike the jVar and jVarClient forms, this overload reads a full profile from inside one
	 * field: part k comes from value k of fieldNum. With fieldNum 3, for example, the sign-off
	 * item is read from field 3, value 6. Profile items also receive fieldNum and are read one
	 * level deeper.
	 */
	public void fromJDyn(SmsProfile smsProfile, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		smsProfile.setName(JDynUtils.getInstance().getString(jd, fieldNum, this.NAME_INDEX));
		this.profileItem.clear();
		this.dispoRights.clear();
		this.signOnItem.clear();
		this.overrideClass.clear();
		SmsProfileItemConverter objprofileItemSmsProfileItemConverter = new SmsProfileItemConverter();
	    objprofileItemSmsProfileItemConverter.fromJDyn(profileItem, jd, fieldNum, this.PROFILEITEM_INDEX);
	    smsProfile.setProfileItem(profileItem.toArray(new SmsProfileItem[0]));
		smsProfile.setDispoOfficer(JDynUtils.getInstance().getString(jd, fieldNum, this.DISPOOFFICER_INDEX));
		JDynUtils.getInstance().getStringList(jd, fieldNum, this.DISPORIGHTS_INDEX, this.dispoRights);
		smsProfile.setDispoRights(dispoRights.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jd, fieldNum, this.SIGNONITEM_INDEX, this.signOnItem);
		smsProfile.setSignOnItem(signOnItem.toArray(new String[0]));
		smsProfile.setSignOffItem(JDynUtils.getInstance().getString(jd, fieldNum, this.SIGNOFFITEM_INDEX));
		JDynUtils.getInstance().getStringList(jd, fieldNum, this.OVERRIDECLASS_INDEX, this.overrideClass);
		smsProfile.setOverrideClass(overrideClass.toArray(new String[0]));
	}

	/**
	 * At sub-value depth only the name is read. The method then raises InvalidNestLevelException,
	 * so a profile never comes back complete from this level.
	 */
	public void fromJDyn(SmsProfile smsProfile, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		smsProfile.setName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, this.NAME_INDEX));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Reads the profiles into temporary converters and appends matching SmsProfile objects to
	 * smsProfileList without clearing it.
	 */
	public void fromJDyn(List<SmsProfile> smsProfileList, JDynArray jd)
			throws InvalidNestLevelException {
		List<SmsProfileConverter> smsProfileConverterList = new ArrayList<SmsProfileConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, smsProfileConverterList, new SmsProfileConverter());
		dataListFromConverterList(smsProfileConverterList, smsProfileList);
	}

	public void fromJDyn(List<SmsProfile> smsProfileList, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {
		List<SmsProfileConverter> smsProfileConverterList = new ArrayList<SmsProfileConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, smsProfileConverterList, new SmsProfileConverter());
		dataListFromConverterList(smsProfileConverterList, smsProfileList);
	}

	/**
	 * Passes the value depth on to getJDynObjectList; whether profiles can be read there depends
	 * on the four-argument element reads.
	 */
	public void fromJDyn(List<SmsProfile> smsProfileList, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<SmsProfileConverter> smsProfileConverterList = new ArrayList<SmsProfileConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, smsProfileConverterList, new SmsProfileConverter());
		dataListFromConverterList(smsProfileConverterList, smsProfileList);
	}

	public void fromJDyn(SmsProfile[] smsProfileArray, JDynArray jd)
			throws InvalidNestLevelException {
		// Sized by the attribute count of jd, so smsProfileArray must be at least that long.
		SmsProfileConverter[] smsProfileConverterArray = new SmsProfileConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, smsProfileConverterArray, new SmsProfileConverter());
		dataArrayFromConverterArray(smsProfileConverterArray, smsProfileArray);
	}

	public void fromJDyn(SmsProfile[] smsProfileArray, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {
		// Sized by the number of values in field fieldNum.
		SmsProfileConverter[] smsProfileConverterArray = new SmsProfileConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, smsProfileConverterArray, new SmsProfileConverter());
		dataArrayFromConverterArray(smsProfileConverterArray, smsProfileArray);
	}

	public void fromJDyn(SmsProfile[] smsProfileArray, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Loops over the sub-values of fieldNum, valueNum. When there are none, nothing is
		// written. Otherwise the first call goes to the four-argument fromJDyn, which sets a name
		// and then raises InvalidNestLevelException, so no array slot gets filled.
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++)
        {
			SmsProfile smsProfile = new SmsProfile();
			fromJDyn(smsProfile, jd, fieldNum, valueNum);
			smsProfileArray[i - 1] = smsProfile;
	    }
	}

	/**
	 * Unlike the jVar forms, the profile items are written straight into jd at position 2 by
	 * SmsProfileItemConverter, rather than built separately and stored as one value.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
	    JDynArray jd = new JDynArray();
	    JDynUtils.getInstance().setValue(jd, this.NAME_INDEX, this.name);
	    SmsProfileItemConverter objprofileItemSmsProfileItemConverter = new SmsProfileItemConverter();
	    objprofileItemSmsProfileItemConverter.toJDyn(profileItem, jd, this.PROFILEITEM_INDEX);
		JDynUtils.getInstance().setValue(jd, this.DISPOOFFICER_INDEX, this.dispoOfficer);
		JDynUtils.getInstance().setValue(jd, this.DISPORIGHTS_INDEX, this.dispoRights);
		JDynUtils.getInstance().setValue(jd, this.SIGNONITEM_INDEX, this.signOnItem);
		JDynUtils.getInstance().setValue(jd, this.SIGNOFFITEM_INDEX, this.signOffItem);
		JDynUtils.getInstance().setValue(jd, this.OVERRIDECLASS_INDEX, this.overrideClass);
	    return jd;
	}

	/**
	 * Writes the given profile's parts into a new JDynArray. Each string passes through
	 * getStringValue before it is set; the arrays are wrapped by Arrays.asList.
	 */
	public JDynArray toJDyn(SmsProfile smsProfile)
			throws InvalidNestLevelException {
		    JDynArray jd = new JDynArray();
		    JDynUtils.getInstance().setValue(jd, this.NAME_INDEX, JDynUtils.getInstance().getStringValue(smsProfile.getName()));
		    SmsProfileItemConverter objprofileItemSmsProfileItemConverter = new SmsProfileItemConverter();
		    objprofileItemSmsProfileItemConverter.toJDyn(smsProfile.getProfileItem(), jd, this.PROFILEITEM_INDEX);
			JDynUtils.getInstance().setValue(jd, this.DISPOOFFICER_INDEX, JDynUtils.getInstance().getStringValue(smsProfile.getDispoOfficer()));
			JDynUtils.getInstance().setValue(jd, this.DISPORIGHTS_INDEX, Arrays.asList(smsProfile.getDispoRights()));
			JDynUtils.getInstance().setValue(jd, this.SIGNONITEM_INDEX, Arrays.asList(smsProfile.getSignOnItem()));
			JDynUtils.getInstance().setValue(jd, this.SIGNOFFITEM_INDEX, JDynUtils.getInstance().getStringValue(smsProfile.getSignOffItem()));
			JDynUtils.getInstance().setValue(jd, this.OVERRIDECLASS_INDEX, Arrays.asList(smsProfile.getOverrideClass()));
		    return jd;
	}

	/**
	 * Writes a whole profile into one field: part k goes to value k of fieldNum, mirroring the
	 * three-argument fromJDyn. Example: fieldNum 2 puts the name at field 2, value 1 and the
	 * override classes at field 2, value 7.
	 */
	public void toJDyn(SmsProfile smsProfile, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, this.NAME_INDEX, JDynUtils.getInstance().getStringValue(smsProfile.getName()));
	    SmsProfileItemConverter objprofileItemSmsProfileItemConverter = new SmsProfileItemConverter();
	    objprofileItemSmsProfileItemConverter.toJDyn(smsProfile.getProfileItem(), jd, fieldNum, this.PROFILEITEM_INDEX);
		JDynUtils.getInstance().setValue(jd, fieldNum, this.DISPOOFFICER_INDEX, JDynUtils.getInstance().getStringValue(smsProfile.getDispoOfficer()));
		JDynUtils.getInstance().setValue(jd, fieldNum, this.DISPORIGHTS_INDEX, Arrays.asList(smsProfile.getDispoRights()));
		JDynUtils.getInstance().setValue(jd, fieldNum, this.SIGNONITEM_INDEX, Arrays.asList(smsProfile.getSignOnItem()));
		JDynUtils.getInstance().setValue(jd, fieldNum, this.SIGNOFFITEM_INDEX, JDynUtils.getInstance().getStringValue(smsProfile.getSignOffItem()));
		JDynUtils.getInstance().setValue(jd, fieldNum, this.OVERRIDECLASS_INDEX, Arrays.asList(smsProfile.getOverrideClass()));
	}

	/**
	 * At sub-value depth the name is written first. The method then ends in illegalNestLevel,
	 * since a profile with item lists does not fit below a sub-value.
	 */
	public void toJDyn(SmsProfile smsProfile, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, this.NAME_INDEX, JDynUtils.getInstance().getStringValue(smsProfile.getName()));
	    SmsProfileItemConverter objprofileItemSmsProfileItemConverter = new SmsProfileItemConverter();
	    objprofileItemSmsProfileItemConverter.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, this.DISPOOFFICER_INDEX, JDynUtils.getInstance().getStringValue(smsProfile.getDispoOfficer()));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Copies each profile into a converter, then lets setJDynObjectList lay them all out in a new
	 * JDynArray.
	 */
	public JDynArray toJDyn(List<SmsProfile> smsProfileList)
			throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<SmsProfileConverter> smsProfileConverterList = new ArrayList<SmsProfileConverter>();
		dataListToConverterList(smsProfileList, smsProfileConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, smsProfileConverterList);
		return jd;
	}

	/**
	 * Same conversion as the list form, written into field fieldNum of the caller's jd.
	 */
	public void toJDyn(List<SmsProfile> smsProfileList, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {
		List<SmsProfileConverter> smsProfileConverterList = new ArrayList<SmsProfileConverter>();
		dataListToConverterList(smsProfileList, smsProfileConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, smsProfileConverterList);
	}

	public void toJDyn(List<SmsProfile> smsProfileList, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
		// At value depth only an empty list is accepted, and it is marked by inserting an empty
		// string at sub-value 1 of fieldNum, valueNum. Any element raises
		// InvalidNestLevelException before anything is written.
		if (smsProfileList.size() > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			 jd.insert("", fieldNum, valueNum, 1);
		    
	}

	/**
	 * Profile i is written into field i + 1 through the single-field form. For example, profile
	 * 0's dispoOfficer lands at field 1, value 3, and profile 1's at field 2, value 3.
	 */
	public JDynArray toJDyn(SmsProfile[] smsProfileArray)
			throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
	    for (int i = 0; i < smsProfileArray.length; i++)
	      toJDyn(smsProfileArray[i], jd, i + 1);
	    return jd;
	}

	/**
	 * Delegates to the list form through Arrays.asList, a fixed-size view over the array, so both
	 * forms share one code path.
	 */
	public void toJDyn(SmsProfile[] smsProfileArray, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {
		// Profile i goes to value i + 1 of fieldNum, as in the list form.
		toJDyn(Arrays.asList(smsProfileArray), jd, fieldNum);
	}

	public void toJDyn(SmsProfile[] smsProfileArray, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Array twin of the value-depth list form: an empty array inserts the empty placeholder,
		// and a non-empty one raises InvalidNestLevelException.
		if (smsProfileArray.length > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			 jd.insert("", fieldNum, valueNum, 1);
	}

	/**
	 * Shared exit for unsupported nesting. It always throws, so statements after a call to it in
	 * this class do not run.
	 */
	public void illegalNestLevel(String errorMessage)
			throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Factory for the JDynObject interface. A null jd gives an empty converter; any other jd is
	 * read by the JDynArray constructor.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) {
		      return new SmsProfileConverter();
		    }
		    return new SmsProfileConverter(jd);
	}

}
