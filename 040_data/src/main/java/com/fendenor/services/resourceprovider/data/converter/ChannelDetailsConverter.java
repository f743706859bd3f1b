/*
 * Converts a ten-field channel record between the ChannelDetails data object and three multi-value
 * carriers: jVar, jVarClient and JDynArray. Each carrier is read and written by position, using
 * the index constants, through a matching helper (JVarUtils, JVarClientUtils or JDynUtils). Lists
 * and arrays of records are handled by building one converter per element and copying its fields
 * across with dataToConverter or dataFromConverter. The converter holds the same ten fields
 * itself, so it can be filled from a carrier by a constructor or a from* method and then copied
 * into a ChannelDetails. The overloads that read straight into a ChannelDetails use this
 * converter's properties list as a scratch buffer, so calling them replaces the converter's own
 * properties.
 */
package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.ChannelDetails;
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
import java.util.List;

/**
 * Implements the three carrier interfaces. The list and array readers pass a fresh instance to the
 * helper's list or array method together with the target collection.
 */
public class ChannelDetailsConverter implements JVarObject, JVarClientObject, JDynObject
   {
	
	
	/**
	 * One-based position of each field inside a record: verboseLevel is position 1 and aaParentFn
	 * is position 10. The same constants serve all three carriers and every nest level, so
	 * renumbering one moves that field in every format at once, and data written before the change
	 * would be read into the wrong field.
	 */
	final int VERBOSELEVEL_INDEX = 1;
	final int ACTIVITY_INDEX = 2;
	final int PRODUCT_INDEX = 3;
	final int EFFECTIVEDATE_INDEX = 4;
	final int PROPERTIES_INDEX = 5;
	final int DISABLEPROPERTY_INDEX = 6;
	final int PARENTAPPNAME_INDEX = 7;
	final int AACLASSRECORDS_INDEX = 8;
	final int RESOURCECHILDPREFIX_INDEX = 9;
	final int AAPARENTFN_INDEX = 10;
	/**
	 * The scalar fields start as false or the empty string through init. They become null only if
	 * a setter, or a copy from a ChannelDetails, passes null in.
	 */
	private Boolean verboseLevel;
	private String activity;
	private String product;
	private String effectiveDate;
	/**
	 * Backing list for the properties. setProperties copies into it instead of replacing it, so
	 * this one list instance lasts as long as the converter, which lets the readers fill it in
	 * place.
	 */
	private List<String> properties;
	private Boolean disableProperty;
	private String parentAppName;
	private String aaClassRecords;
	private String resourceChildPrefix;
	private String aaParentFn;

    /**
     * Gives an empty record: both flags false, all strings empty and no properties. The list and
     * array readers use such instances both as prototypes and as per-element targets.
     */
    public ChannelDetailsConverter()
       {
        init();

   }
	
	/**
	 * Has to run before any reader, because the readers fill properties in place and would hit a
	 * null list without it.
	 */
	private void init()
	   {
      
	verboseLevel = false;
	activity = "";
	product = "";
	effectiveDate = "";
	properties = new ArrayList<String>();
	disableProperty = false;
	parentAppName = "";
	aaClassRecords = "";
	resourceChildPrefix = "";
	aaParentFn = "";
      
		
   
   }
	
    /**
     * init comes first so that fromJVar finds an empty, non-null properties list to read into.
     */
    public ChannelDetailsConverter(jVar jv) throws InvalidNestLevelException 
       {
    
        init();
         fromJVar(jv);
   }

    
    /**
     * Same order as the jVar constructor: defaults first, then every field is read from the
     * jVarClient by position.
     */
    public ChannelDetailsConverter(jVarClient jv) throws InvalidNestLevelException
       {
        
        init();
         fromJVarClient(jv);
   }

    
    /**
     * Same order as the other carrier constructors: defaults first, then every field is read from
     * the JDynArray by position.
     */
    public ChannelDetailsConverter(JDynArray jd) throws InvalidNestLevelException
       {
        
        init();
         fromJDyn(jd);
   }

	
	public Boolean getVerboseLevel()
	   {
		return verboseLevel;
	}
	
	public String getActivity()
	   {
		return activity;
	}
	
	public String getProduct()
	   {
		return product;
	}
	
	public String getEffectiveDate()
	   {
		return effectiveDate;
	}
	
	/**
	 * Returns a new array on every call, so writing into it does not change the stored list. An
	 * empty list gives a zero-length array.
	 */
	public String[] getProperties()
	   {
		return properties.toArray(new String[0]);
	}
	
	public Boolean getDisableProperty()
	   {
		return disableProperty;
	}
	
	public String getParentAppName()
	   {
		return parentAppName;
	}
	
	public String getAaClassRecords()
	   {
		return aaClassRecords;
	}
	
	public String getResourceChildPrefix()
	   {
		return resourceChildPrefix;
	}
	
	public String getAaParentFn()
	   {
		return aaParentFn;
	}
	
	
	public void setVerboseLevel(Boolean newVerboseLevel)
	   {
		verboseLevel = newVerboseLevel;
	}
	
	public void setActivity(String newActivity)
	   {
		activity = newActivity;
	}
	
	public void setProduct(String newProduct)
	   {
		product = newProduct;
	}
	
	public void setEffectiveDate(String newEffectiveDate)
	   {
		effectiveDate = newEffectiveDate;
	}
	
	/**
	 * Clears the list before copying, so the call replaces the contents instead of appending.
	 * Passing properties.toArray, as the readers do, still works because that array is a separate
	 * copy made before the clear. A null array throws NullPointerException after the list has
	 * already been emptied.
	 */
	public void setProperties(String[] newProperties)
	   {
		properties.clear();
		for(String value : newProperties)
		   {
			properties.add(value);
		}
	}
	
	public void setDisableProperty(Boolean newDisableProperty)
	   {
		disableProperty = newDisableProperty;
	}
	
	public void setParentAppName(String newParentAppName)
	   {
		parentAppName = newParentAppName;
	}
	
	public void setAaClassRecords(String newAaClassRecords)
	   {
		aaClassRecords = newAaClassRecords;
	}
	
	public void setResourceChildPrefix(String newResourceChildPrefix)
	   {
		resourceChildPrefix = newResourceChildPrefix;
	}
	
	public void setAaParentFn(String newAaParentFn)
	   {
		aaParentFn = newAaParentFn;
	}
	
	
	/**
	 * Copies all ten fields by getter and setter. Strings and Booleans are passed as references,
	 * while properties is copied element by element through setProperties. It reads and writes
	 * only its two arguments and never this converter, so any instance can serve as the caller.
	 */
	public void dataToConverter(ChannelDetails source, ChannelDetailsConverter target) throws InvalidNestLevelException
	   {
	   
		
		target.setVerboseLevel(source.getVerboseLevel());  
		target.setActivity(source.getActivity());  
		target.setProduct(source.getProduct());  
		target.setEffectiveDate(source.getEffectiveDate());  
		target.setProperties(source.getProperties());  
		target.setDisableProperty(source.getDisableProperty());  
		target.setParentAppName(source.getParentAppName());  
		target.setAaClassRecords(source.getAaClassRecords());  
		target.setResourceChildPrefix(source.getResourceChildPrefix());  
		target.setAaParentFn(source.getAaParentFn());  
	
    }
	
	/**
	 * Mirror of dataToConverter. getProperties gives the target a new array, so the target never
	 * shares this converter's list.
	 */
	public void dataFromConverter(ChannelDetailsConverter source, ChannelDetails target) throws InvalidNestLevelException
	   {
    
		
		target.setVerboseLevel(source.getVerboseLevel());
		target.setActivity(source.getActivity());
		target.setProduct(source.getProduct());
		target.setEffectiveDate(source.getEffectiveDate());
		target.setProperties(source.getProperties());
		target.setDisableProperty(source.getDisableProperty());
		target.setParentAppName(source.getParentAppName());
		target.setAaClassRecords(source.getAaClassRecords());
		target.setResourceChildPrefix(source.getResourceChildPrefix());
		target.setAaParentFn(source.getAaParentFn());
	
    }
	
	/**
	 * Appends to targetList without clearing it, adding one new converter per source element in
	 * source order. An empty source leaves targetList unchanged.
	 */
	public void dataListToConverterList(List<ChannelDetails> sourceList, List<ChannelDetailsConverter> targetList) throws InvalidNestLevelException
	   {
		for(int i=0;i<sourceList.size();i++)
	       {
            ChannelDetailsConverter channelDetailsConverter = new ChannelDetailsConverter();
            dataToConverter(sourceList.get(i), channelDetailsConverter);
			targetList.add(channelDetailsConverter);
		  }
 
   }
    
    /**
     * Appends one new ChannelDetails per source converter, in order, and keeps any entries already
     * in targetList.
     */
    public void dataListFromConverterList(List<ChannelDetailsConverter> sourceList, List<ChannelDetails> targetList) throws InvalidNestLevelException
       {
         for(int i=0;i<sourceList.size();i++)
            {
             ChannelDetails channelDetails = new ChannelDetails();
             dataFromConverter(sourceList.get(i), channelDetails);
             targetList.add(channelDetails);
           }
 
   }
	
	/**
	 * Fills targetArray by index. It must be at least as long as sourceArray; otherwise an
	 * ArrayIndexOutOfBoundsException stops the copy part way, with the earlier slots already
	 * filled.
	 */
	public void dataArrayToConverterArray(ChannelDetails[] sourceArray, ChannelDetailsConverter[] targetArray) throws InvalidNestLevelException
	   {
		for(int i=0;i<sourceArray.length;i++)
	       {
            ChannelDetailsConverter channelDetailsConverter = new ChannelDetailsConverter();
            dataToConverter(sourceArray[i], channelDetailsConverter);
		    targetArray[i] = channelDetailsConverter;
		  }
 
   }
    
    /**
     * Same length rule as the forward array copy: targetArray needs at least sourceArray.length
     * slots.
     */
    public void dataArrayFromConverterArray(ChannelDetailsConverter[] sourceArray, ChannelDetails[] targetArray) throws InvalidNestLevelException
       {
         for(int i=0;i<sourceArray.length;i++)
            {
             ChannelDetails channelDetails = new ChannelDetails();
             dataFromConverter(sourceArray[i], channelDetails);
		     targetArray[i] = channelDetails;
           }
 
   }
	
	@Override
	public void fromJVar(jVar jv) throws InvalidNestLevelException
	   {
		// Fills this converter from a flat record in jv, reading one field from each of positions
		// 1 to 10.
		JVarUtils utils = new JVarUtils();
		
		setVerboseLevel(utils.getBoolean(jv, VERBOSELEVEL_INDEX));
		setActivity(utils.getString(jv, ACTIVITY_INDEX));
		setProduct(utils.getString(jv, PRODUCT_INDEX));
		setEffectiveDate(utils.getString(jv, EFFECTIVEDATE_INDEX));
		utils.getStringList(jv, PROPERTIES_INDEX, properties);
		// properties.toArray copies the list before setProperties clears it, so the values just
		// read survive the call in their original order.
		setProperties(properties.toArray(new String[0]));
		setDisableProperty(utils.getBoolean(jv, DISABLEPROPERTY_INDEX));
		setParentAppName(utils.getString(jv, PARENTAPPNAME_INDEX));
		setAaClassRecords(utils.getString(jv, AACLASSRECORDS_INDEX));
		setResourceChildPrefix(utils.getString(jv, RESOURCECHILDPREFIX_INDEX));
		setAaParentFn(utils.getString(jv, AAPARENTFN_INDEX));
	}
	
	/**
	 * Reads straight into channelDetails instead of into this converter. Only the properties pass
	 * through this converter's own list on the way.
	 */
	public void fromJVar(ChannelDetails channelDetails, jVar jv) throws InvalidNestLevelException
	   {
		JVarUtils utils = new JVarUtils();
		
		channelDetails.setVerboseLevel(utils.getBoolean(jv, VERBOSELEVEL_INDEX));
		channelDetails.setActivity(utils.getString(jv, ACTIVITY_INDEX));
		channelDetails.setProduct(utils.getString(jv, PRODUCT_INDEX));
		channelDetails.setEffectiveDate(utils.getString(jv, EFFECTIVEDATE_INDEX));
		// Clearing first keeps properties left over from an earlier call out of this record's
		// result.
		properties.clear();
		utils.getStringList(jv, PROPERTIES_INDEX, properties);
		channelDetails.setProperties(properties.toArray(new String[0]));
		channelDetails.setDisableProperty(utils.getBoolean(jv, DISABLEPROPERTY_INDEX));
		channelDetails.setParentAppName(utils.getString(jv, PARENTAPPNAME_INDEX));
		channelDetails.setAaClassRecords(utils.getString(jv, AACLASSRECORDS_INDEX));
		channelDetails.setResourceChildPrefix(utils.getString(jv, RESOURCECHILDPREFIX_INDEX));
		channelDetails.setAaParentFn(utils.getString(jv, AAPARENTFN_INDEX));
	}

    /**
     * Works like the two-argument form, but each field is addressed one level down inside
     * attribute fieldNum, with the index constant as the second coordinate. For fieldNum 3, for
     * example, activity is read from (3, 2) and aaParentFn from (3, 10).
     */
    public void fromJVar(ChannelDetails channelDetails, jVar jv, int fieldNum) throws InvalidNestLevelException
       {
        JVarUtils utils = new JVarUtils();

        channelDetails.setVerboseLevel(utils.getBoolean(jv, fieldNum, VERBOSELEVEL_INDEX));
        channelDetails.setActivity(utils.getString(jv, fieldNum, ACTIVITY_INDEX));
        channelDetails.setProduct(utils.getString(jv, fieldNum, PRODUCT_INDEX));
        channelDetails.setEffectiveDate(utils.getString(jv, fieldNum, EFFECTIVEDATE_INDEX));
        properties.clear();
        utils.getStringList(jv, fieldNum, PROPERTIES_INDEX, properties);
        channelDetails.setProperties(properties.toArray(new String[0]));
        channelDetails.setDisableProperty(utils.getBoolean(jv, fieldNum, DISABLEPROPERTY_INDEX));
        channelDetails.setParentAppName(utils.getString(jv, fieldNum, PARENTAPPNAME_INDEX));
        channelDetails.setAaClassRecords(utils.getString(jv, fieldNum, AACLASSRECORDS_INDEX));
        channelDetails.setResourceChildPrefix(utils.getString(jv, fieldNum, RESOURCECHILDPREFIX_INDEX));
        channelDetails.setAaParentFn(utils.getString(jv, fieldNum, AAPARENTFN_INDEX));
    }

    /**
     * At this depth a record has no room for its properties list. The method sets the first four
     * scalars and then always throws InvalidNestLevelException through illegalNestLevel. The
     * caller's channelDetails keeps those four values, and its other six fields stay as they were.
     */
    public void fromJVar(ChannelDetails channelDetails, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException
       {
        JVarUtils utils = new JVarUtils();

        channelDetails.setVerboseLevel(utils.getBoolean(jv, fieldNum, mvNum, VERBOSELEVEL_INDEX));
        channelDetails.setActivity(utils.getString(jv, fieldNum, mvNum, ACTIVITY_INDEX));
        channelDetails.setProduct(utils.getString(jv, fieldNum, mvNum, PRODUCT_INDEX));
        channelDetails.setEffectiveDate(utils.getString(jv, fieldNum, mvNum, EFFECTIVEDATE_INDEX));
        illegalNestLevel("properties of type List<String> can not be converted from single sub-value");
    }

    /**
     * Reads a list of records from jv through a prototype converter. It then copies each converter
     * into a new ChannelDetails appended to channelDetailsList, keeping any entries already there.
     */
    public void fromJVar(List<ChannelDetails> channelDetailsList, jVar jv) throws InvalidNestLevelException
       {
        JVarUtils utils = new JVarUtils();
        List<ChannelDetailsConverter> channelDetailsConverterList = new ArrayList<ChannelDetailsConverter>();

        utils.getJVarObjectList(jv, channelDetailsConverterList, new ChannelDetailsConverter());
        dataListFromConverterList(channelDetailsConverterList, channelDetailsList);
    }

    /**
     * Same as the list reader above, but the records come from inside attribute fieldNum.
     */
    public void fromJVar(List<ChannelDetails> channelDetailsList, jVar jv, int fieldNum) throws InvalidNestLevelException
       {
        JVarUtils utils = new JVarUtils();
        List<ChannelDetailsConverter> channelDetailsConverterList = new ArrayList<ChannelDetailsConverter>();

        utils.getJVarObjectList(jv, fieldNum, channelDetailsConverterList, new ChannelDetailsConverter());
        dataListFromConverterList(channelDetailsConverterList, channelDetailsList);
    }

    public void fromJVar(ChannelDetails[] channelDetailsArray, jVar jv) throws InvalidNestLevelException
       {
        JVarUtils utils = new JVarUtils();
        // The array size is the number of attributes in jv, one record per attribute. With 4
        // attributes, slots 0 to 3 of channelDetailsArray are written, so the caller's array must
        // be at least that long.
        ChannelDetailsConverter[] channelDetailsConverterArray = new ChannelDetailsConverter[utils.getNumberOfAttributes(jv)];

        utils.getJVarObjectArray(jv, channelDetailsConverterArray, new ChannelDetailsConverter());
        dataArrayFromConverterArray(channelDetailsConverterArray, channelDetailsArray);
    }

    public void fromJVar(ChannelDetails[] channelDetailsArray, jVar jv, int fieldNum) throws InvalidNestLevelException
       {
        JVarUtils utils = new JVarUtils();
		// Here the size is the number of values inside attribute fieldNum, one record per value.
		ChannelDetailsConverter[] channelDetailsConverterArray = new ChannelDetailsConverter[utils.getNumberOfValues(jv, fieldNum)];

		utils.getJVarObjectArray(jv, fieldNum, channelDetailsConverterArray, new ChannelDetailsConverter());
		dataArrayFromConverterArray(channelDetailsConverterArray, channelDetailsArray);
	}
	
	@Override
	public jVar toJVar() throws InvalidNestLevelException
	   {
		// Writes the ten fields of this converter into a new jVar at positions 1 to 10. The
		// properties go in as one whole list at position 5.
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		
		utils.setValue(jv, VERBOSELEVEL_INDEX, verboseLevel);
		utils.setValue(jv, ACTIVITY_INDEX, activity);
		utils.setValue(jv, PRODUCT_INDEX, product);
		utils.setValue(jv, EFFECTIVEDATE_INDEX, effectiveDate);
		utils.setValue(jv, PROPERTIES_INDEX, properties);
		utils.setValue(jv, DISABLEPROPERTY_INDEX, disableProperty);
		utils.setValue(jv, PARENTAPPNAME_INDEX, parentAppName);
		utils.setValue(jv, AACLASSRECORDS_INDEX, aaClassRecords);
		utils.setValue(jv, RESOURCECHILDPREFIX_INDEX, resourceChildPrefix);
		utils.setValue(jv, AAPARENTFN_INDEX, aaParentFn);
	 	return jv;
	}
	
	/**
	 * Builds the same layout from a ChannelDetails. Arrays.asList wraps the properties array
	 * without copying it.
	 */
	public jVar toJVar(ChannelDetails channelDetails) throws InvalidNestLevelException
	   {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		
		utils.setValue(jv, VERBOSELEVEL_INDEX, channelDetails.getVerboseLevel());
		utils.setValue(jv, ACTIVITY_INDEX, channelDetails.getActivity());
		utils.setValue(jv, PRODUCT_INDEX, channelDetails.getProduct());
		utils.setValue(jv, EFFECTIVEDATE_INDEX, channelDetails.getEffectiveDate());
		utils.setValue(jv, PROPERTIES_INDEX, Arrays.asList(channelDetails.getProperties()));
		utils.setValue(jv, DISABLEPROPERTY_INDEX, channelDetails.getDisableProperty());
		utils.setValue(jv, PARENTAPPNAME_INDEX, channelDetails.getParentAppName());
		utils.setValue(jv, AACLASSRECORDS_INDEX, channelDetails.getAaClassRecords());
		utils.setValue(jv, RESOURCECHILDPREFIX_INDEX, channelDetails.getResourceChildPrefix());
		utils.setValue(jv, AAPARENTFN_INDEX, channelDetails.getAaParentFn());
	 	return jv;
	}
	
	/**
	 * Each element is copied into its own converter and set as a nested record at attribute i+1. A
	 * list of three elements therefore lands at attributes 1, 2 and 3, and an empty list returns
	 * the jVar from the factory with nothing set in it.
	 */
	public jVar toJVar(List<ChannelDetails> channelDetailsList) throws InvalidNestLevelException
	   {
		
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		
		for(int i=0;i<channelDetailsList.size();i++)
	       {
			ChannelDetailsConverter channelDetailsConverter = new ChannelDetailsConverter();
			dataToConverter(channelDetailsList.get(i),channelDetailsConverter);
			// The offset of one turns the zero-based list index into the carrier's one-based
			// attribute number.
			utils.setValue(jv, i+1, channelDetailsConverter);
		  }

		return jv;
	}
	
	/**
	 * Array counterpart of the list form, using the same i+1 numbering.
	 */
	public jVar toJVar(ChannelDetails[] channelDetailsArray) throws InvalidNestLevelException
	   {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		
		for(int i=0; i<channelDetailsArray.length; i++)
         {
		   ChannelDetailsConverter channelDetailsConverter = new ChannelDetailsConverter();
		   dataToConverter(channelDetailsArray[i], channelDetailsConverter);
		   utils.setValue(jv, i+1, channelDetailsConverter);
         }

		return jv;
	}
	
	/**
	 * Serves as the factory behind the JVarObject interface. A null jv gives an empty converter
	 * with the init defaults instead of an exception; any other jv gives a new converter filled
	 * from it.
	 */
	@Override
	public JVarObject get(jVar jv) throws InvalidNestLevelException
	   {
		if(jv == null)
	       {
			return new ChannelDetailsConverter();
		}
        return new ChannelDetailsConverter(jv);
	}
	
	@Override
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
	   {
		
		// jVarClient counterpart of fromJVar(jVar): it reads the same positions into this
		// converter, fetching the JVarClientUtils instance for each field.
		setVerboseLevel(JVarClientUtils.getInstance().getBoolean(jv, VERBOSELEVEL_INDEX));
		setActivity(JVarClientUtils.getInstance().getString(jv, ACTIVITY_INDEX));
		setProduct(JVarClientUtils.getInstance().getString(jv, PRODUCT_INDEX));
		setEffectiveDate(JVarClientUtils.getInstance().getString(jv, EFFECTIVEDATE_INDEX));
		// Fills properties in place; the next line rebuilds the list from a copy of what was just
		// read.
		JVarClientUtils.getInstance().getStringList(jv, PROPERTIES_INDEX, properties);
		setProperties(properties.toArray(new String[0]));
		setDisableProperty(JVarClientUtils.getInstance().getBoolean(jv, DISABLEPROPERTY_INDEX));
		setParentAppName(JVarClientUtils.getInstance().getString(jv, PARENTAPPNAME_INDEX));
		setAaClassRecords(JVarClientUtils.getInstance().getString(jv, AACLASSRECORDS_INDEX));
		setResourceChildPrefix(JVarClientUtils.getInstance().getString(jv, RESOURCECHILDPREFIX_INDEX));
		setAaParentFn(JVarClientUtils.getInstance().getString(jv, AAPARENTFN_INDEX));
	}
	
	/**
	 * Reads into channelDetails and uses this converter's properties list as the buffer, the same
	 * as the jVar form.
	 */
	public void fromJVarClient(ChannelDetails channelDetails, jVarClient jv) throws InvalidNestLevelException
	   {
		
		channelDetails.setVerboseLevel(JVarClientUtils.getInstance().getBoolean(jv, VERBOSELEVEL_INDEX));
		channelDetails.setActivity(JVarClientUtils.getInstance().getString(jv, ACTIVITY_INDEX));
		channelDetails.setProduct(JVarClientUtils.getInstance().getString(jv, PRODUCT_INDEX));
		channelDetails.setEffectiveDate(JVarClientUtils.getInstance().getString(jv, EFFECTIVEDATE_INDEX));
		// Clearing first keeps properties from an earlier call out of the result.
		properties.clear();
		JVarClientUtils.getInstance().getStringList(jv, PROPERTIES_INDEX, properties);
		channelDetails.setProperties(properties.toArray(new String[0]));
		channelDetails.setDisableProperty(JVarClientUtils.getInstance().getBoolean(jv, DISABLEPROPERTY_INDEX));
		channelDetails.setParentAppName(JVarClientUtils.getInstance().getString(jv, PARENTAPPNAME_INDEX));
		channelDetails.setAaClassRecords(JVarClientUtils.getInstance().getString(jv, AACLASSRECORDS_INDEX));
		channelDetails.setResourceChildPrefix(JVarClientUtils.getInstance().getString(jv, RESOURCECHILDPREFIX_INDEX));
		channelDetails.setAaParentFn(JVarClientUtils.getInstance().getString(jv, AAPARENTFN_INDEX));
	}

    /**
     * Each field is read one level down in attribute fieldNum, with the index constant as the
     * value position.
     */
    public void fromJVarClient(ChannelDetails channelDetails, jVarClient jv, int fieldNum) throws InvalidNestLevelException
       {

        channelDetails.setVerboseLevel(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, VERBOSELEVEL_INDEX));
        channelDetails.setActivity(JVarClientUtils.getInstance().getString(jv, fieldNum, ACTIVITY_INDEX));
        channelDetails.setProduct(JVarClientUtils.getInstance().getString(jv, fieldNum, PRODUCT_INDEX));
        channelDetails.setEffectiveDate(JVarClientUtils.getInstance().getString(jv, fieldNum, EFFECTIVEDATE_INDEX));
        properties.clear();
        JVarClientUtils.getInstance().getStringList(jv, fieldNum, PROPERTIES_INDEX, properties);
        channelDetails.setProperties(properties.toArray(new String[0]));
        channelDetails.setDisableProperty(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, DISABLEPROPERTY_INDEX));
        channelDetails.setParentAppName(JVarClientUtils.getInstance().getString(jv, fieldNum, PARENTAPPNAME_INDEX));
        channelDetails.setAaClassRecords(JVarClientUtils.getInstance().getString(jv, fieldNum, AACLASSRECORDS_INDEX));
        channelDetails.setResourceChildPrefix(JVarClientUtils.getInstance().getString(jv, fieldNum, RESOURCECHILDPREFIX_INDEX));
        channelDetails.setAaParentFn(JVarClientUtils.getInstance().getString(jv, fieldNum, AAPARENTFN_INDEX));
    }

    /**
     * Sets the four leading scalars from sub-value positions under (fieldNum, mvNum) and then
     * always throws, because the properties list cannot sit at that depth.
     */
    public void fromJVarClient(ChannelDetails channelDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException
       {

        channelDetails.setVerboseLevel(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, mvNum, VERBOSELEVEL_INDEX));
        channelDetails.setActivity(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACTIVITY_INDEX));
        channelDetails.setProduct(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PRODUCT_INDEX));
        channelDetails.setEffectiveDate(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, EFFECTIVEDATE_INDEX));
        illegalNestLevel("properties of type List<String> can not be converted from single sub-value");
    }

    /**
     * Builds converters through a prototype, then appends one new ChannelDetails per converter to
     * channelDetailsList, keeping its existing entries.
     */
    public void fromJVarClient(List<ChannelDetails> channelDetailsList, jVarClient jv) throws InvalidNestLevelException
       {

        List<ChannelDetailsConverter> channelDetailsConverterList = new ArrayList<ChannelDetailsConverter>();

        JVarClientUtils.getInstance().getJVarObjectList(jv, channelDetailsConverterList, new ChannelDetailsConverter());
        dataListFromConverterList(channelDetailsConverterList, channelDetailsList);
    }

    /**
     * Same as the list reader above, but the records come from inside attribute fieldNum.
     */
    public void fromJVarClient(List<ChannelDetails> channelDetailsList, jVarClient jv, int fieldNum) throws InvalidNestLevelException
       {

        List<ChannelDetailsConverter> channelDetailsConverterList = new ArrayList<ChannelDetailsConverter>();

        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, channelDetailsConverterList, new ChannelDetailsConverter());
        dataListFromConverterList(channelDetailsConverterList, channelDetailsList);
    }

    public void fromJVarClient(ChannelDetails[] channelDetailsArray, jVarClient jv) throws InvalidNestLevelException
       {

        // The array size is the attribute count of jv, so channelDetailsArray needs at least that
        // many slots.
        ChannelDetailsConverter[] channelDetailsConverterArray = new ChannelDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];

        JVarClientUtils.getInstance().getJVarObjectArray(jv, channelDetailsConverterArray, new ChannelDetailsConverter());
        dataArrayFromConverterArray(channelDetailsConverterArray, channelDetailsArray);
    }

    public void fromJVarClient(ChannelDetails[] channelDetailsArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException
       {

        // The array size is the number of values in attribute fieldNum.
        ChannelDetailsConverter[] channelDetailsConverterArray = new ChannelDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];

        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, channelDetailsConverterArray, new ChannelDetailsConverter());
        dataArrayFromConverterArray(channelDetailsConverterArray, channelDetailsArray);
    }

    @Override
	public jVarClient toJVarClient() throws InvalidNestLevelException
	   {

		// Writes the ten fields at positions 1 to 10 of a new jVarClient, with the properties list
		// whole at position 5.
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, VERBOSELEVEL_INDEX, verboseLevel);
		JVarClientUtils.getInstance().setValue(jv, ACTIVITY_INDEX, activity);
		JVarClientUtils.getInstance().setValue(jv, PRODUCT_INDEX, product);
		JVarClientUtils.getInstance().setValue(jv, EFFECTIVEDATE_INDEX, effectiveDate);
		JVarClientUtils.getInstance().setValue(jv, PROPERTIES_INDEX, properties);
		JVarClientUtils.getInstance().setValue(jv, DISABLEPROPERTY_INDEX, disableProperty);
		JVarClientUtils.getInstance().setValue(jv, PARENTAPPNAME_INDEX, parentAppName);
		JVarClientUtils.getInstance().setValue(jv, AACLASSRECORDS_INDEX, aaClassRecords);
		JVarClientUtils.getInstance().setValue(jv, RESOURCECHILDPREFIX_INDEX, resourceChildPrefix);
		JVarClientUtils.getInstance().setValue(jv, AAPARENTFN_INDEX, aaParentFn);
	 	return jv;
	}
	
	public jVarClient toJVarClient(ChannelDetails channelDetails) throws InvalidNestLevelException
	   {

		// Same layout built from a ChannelDetails. The properties array is wrapped, not copied.
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, VERBOSELEVEL_INDEX, channelDetails.getVerboseLevel());
		JVarClientUtils.getInstance().setValue(jv, ACTIVITY_INDEX, channelDetails.getActivity());
		JVarClientUtils.getInstance().setValue(jv, PRODUCT_INDEX, channelDetails.getProduct());
		JVarClientUtils.getInstance().setValue(jv, EFFECTIVEDATE_INDEX, channelDetails.getEffectiveDate());
		JVarClientUtils.getInstance().setValue(jv, PROPERTIES_INDEX, Arrays.asList(channelDetails.getProperties()));
		JVarClientUtils.getInstance().setValue(jv, DISABLEPROPERTY_INDEX, channelDetails.getDisableProperty());
		JVarClientUtils.getInstance().setValue(jv, PARENTAPPNAME_INDEX, channelDetails.getParentAppName());
		JVarClientUtils.getInstance().setValue(jv, AACLASSRECORDS_INDEX, channelDetails.getAaClassRecords());
		JVarClientUtils.getInstance().setValue(jv, RESOURCECHILDPREFIX_INDEX, channelDetails.getResourceChildPrefix());
		JVarClientUtils.getInstance().setValue(jv, AAPARENTFN_INDEX, channelDetails.getAaParentFn());
	 	return jv;
	}

	/**
	 * Element i becomes a nested record at attribute i+1. An empty list returns the jVarClient
	 * from the factory with nothing set in it.
	 */
	public jVarClient toJVarClient(List<ChannelDetails> channelDetailsList) throws InvalidNestLevelException
	   {

		jVarClient jv = jVarClientFactory.get();

		for(int i=0;i<channelDetailsList.size();i++)
	       {
			ChannelDetailsConverter channelDetailsConverter = new ChannelDetailsConverter();
			dataToConverter(channelDetailsList.get(i),channelDetailsConverter);

			JVarClientUtils.getInstance().setValue(jv, i+1, channelDetailsConverter);
		  }

		return jv;
	}
	
	/**
	 * Array counterpart of the list form, using the same i+1 numbering.
	 */
	public jVarClient toJVarClient(ChannelDetails[] channelDetailsArray) throws InvalidNestLevelException
	   {

		jVarClient jv = jVarClientFactory.get();

		for(int i=0; i<channelDetailsArray.length; i++)
         {
		   ChannelDetailsConverter channelDetailsConverter = new ChannelDetailsConverter();
		   dataToConverter(channelDetailsArray[i], channelDetailsConverter);
		   JVarClientUtils.getInstance().setValue(jv, i+1, channelDetailsConverter);
         }

		return jv;
	}
	
	/**
	 * Returns an empty converter for a null jv; otherwise returns a new converter filled from jv
	 * through the jVarClient constructor.
	 */
	@Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
	   {
		if(jv == null)
	       {
			return new ChannelDetailsConverter();
		}
        return new ChannelDetailsConverter(jv);
	}
	
	
	
	@Override
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException
	   {
		
		// JDynArray counterpart of fromJVar(jVar): it reads positions 1 to 10 into this converter.
		setVerboseLevel(JDynUtils.getInstance().getBoolean(jd, VERBOSELEVEL_INDEX));
		setActivity(JDynUtils.getInstance().getString(jd, ACTIVITY_INDEX));
		setProduct(JDynUtils.getInstance().getString(jd, PRODUCT_INDEX));
		setEffectiveDate(JDynUtils.getInstance().getString(jd, EFFECTIVEDATE_INDEX));
		// Fills properties in place before setProperties rebuilds the list from a copy.
		JDynUtils.getInstance().getStringList(jd, PROPERTIES_INDEX, properties);
		setProperties(properties.toArray(new String[0]));
		setDisableProperty(JDynUtils.getInstance().getBoolean(jd, DISABLEPROPERTY_INDEX));
		setParentAppName(JDynUtils.getInstance().getString(jd, PARENTAPPNAME_INDEX));
		setAaClassRecords(JDynUtils.getInstance().getString(jd, AACLASSRECORDS_INDEX));
		setResourceChildPrefix(JDynUtils.getInstance().getString(jd, RESOURCECHILDPREFIX_INDEX));
		setAaParentFn(JDynUtils.getInstance().getString(jd, AAPARENTFN_INDEX));
	}

    /**
     * Reads into channelDetails. Only the properties pass through this converter's list, which is
     * cleared first.
     */
    public void fromJDyn(ChannelDetails channelDetails, JDynArray jd) throws InvalidNestLevelException
       {

        channelDetails.setVerboseLevel(JDynUtils.getInstance().getBoolean(jd, VERBOSELEVEL_INDEX));
        channelDetails.setActivity(JDynUtils.getInstance().getString(jd, ACTIVITY_INDEX));
        channelDetails.setProduct(JDynUtils.getInstance().getString(jd, PRODUCT_INDEX));
        channelDetails.setEffectiveDate(JDynUtils.getInstance().getString(jd, EFFECTIVEDATE_INDEX));
        properties.clear();
        JDynUtils.getInstance().getStringList(jd, PROPERTIES_INDEX, properties);
        channelDetails.setProperties(properties.toArray(new String[0]));
        channelDetails.setDisableProperty(JDynUtils.getInstance().getBoolean(jd, DISABLEPROPERTY_INDEX));
        channelDetails.setParentAppName(JDynUtils.getInstance().getString(jd, PARENTAPPNAME_INDEX));
        channelDetails.setAaClassRecords(JDynUtils.getInstance().getString(jd, AACLASSRECORDS_INDEX));
        channelDetails.setResourceChildPrefix(JDynUtils.getInstance().getString(jd, RESOURCECHILDPREFIX_INDEX));
        channelDetails.setAaParentFn(JDynUtils.getInstance().getString(jd, AAPARENTFN_INDEX));
    }

    /**
     * Each field is read from value position equal to its index constant inside attribute
     * fieldNum. For fieldNum 2, for example, product comes from (2, 3).
     */
    public void fromJDyn(ChannelDetails channelDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException
       {

        channelDetails.setVerboseLevel(JDynUtils.getInstance().getBoolean(jd, fieldNum, VERBOSELEVEL_INDEX));
        channelDetails.setActivity(JDynUtils.getInstance().getString(jd, fieldNum, ACTIVITY_INDEX));
        channelDetails.setProduct(JDynUtils.getInstance().getString(jd, fieldNum, PRODUCT_INDEX));
        channelDetails.setEffectiveDate(JDynUtils.getInstance().getString(jd, fieldNum, EFFECTIVEDATE_INDEX));
        properties.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, PROPERTIES_INDEX, properties);
        channelDetails.setProperties(properties.toArray(new String[0]));
        channelDetails.setDisableProperty(JDynUtils.getInstance().getBoolean(jd, fieldNum, DISABLEPROPERTY_INDEX));
        channelDetails.setParentAppName(JDynUtils.getInstance().getString(jd, fieldNum, PARENTAPPNAME_INDEX));
        channelDetails.setAaClassRecords(JDynUtils.getInstance().getString(jd, fieldNum, AACLASSRECORDS_INDEX));
        channelDetails.setResourceChildPrefix(JDynUtils.getInstance().getString(jd, fieldNum, RESOURCECHILDPREFIX_INDEX));
        channelDetails.setAaParentFn(JDynUtils.getInstance().getString(jd, fieldNum, AAPARENTFN_INDEX));
    }

    /**
     * Sets the first four scalars from sub-values under (fieldNum, valueNum) and then always
     * throws InvalidNestLevelException. The other six fields of channelDetails are left as they
     * were.
     */
    public void fromJDyn(ChannelDetails channelDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
       {

        channelDetails.setVerboseLevel(JDynUtils.getInstance().getBoolean(jd, fieldNum, valueNum, VERBOSELEVEL_INDEX));
        channelDetails.setActivity(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACTIVITY_INDEX));
        channelDetails.setProduct(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PRODUCT_INDEX));
        channelDetails.setEffectiveDate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, EFFECTIVEDATE_INDEX));
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /**
     * Reads a list of records from jd through a prototype converter and appends one new
     * ChannelDetails per record to channelDetailsList.
     */
    public void fromJDyn(List<ChannelDetails> channelDetailsList, JDynArray jd) throws InvalidNestLevelException
       {

        List<ChannelDetailsConverter> channelDetailsConverterList = new ArrayList<ChannelDetailsConverter>();

        JDynUtils.getInstance().getJDynObjectList(jd, channelDetailsConverterList, new ChannelDetailsConverter());
        dataListFromConverterList(channelDetailsConverterList, channelDetailsList);
    }

    /**
     * Same as the list reader above, but the records come from inside attribute fieldNum.
     */
    public void fromJDyn(List<ChannelDetails> channelDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
       {

        List<ChannelDetailsConverter> channelDetailsConverterList = new ArrayList<ChannelDetailsConverter>();

        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, channelDetailsConverterList, new ChannelDetailsConverter());
        dataListFromConverterList(channelDetailsConverterList, channelDetailsList);
    }

    /**
     * The only list reader that starts at a value position. Records are taken from under value
     * valueNum of attribute fieldNum, and the layout there is left to getJDynObjectList.
     */
    public void fromJDyn(List<ChannelDetails> channelDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
       {

        List<ChannelDetailsConverter> channelDetailsConverterList = new ArrayList<ChannelDetailsConverter>();

        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, channelDetailsConverterList, new ChannelDetailsConverter());
        dataListFromConverterList(channelDetailsConverterList, channelDetailsList);
    }

    public void fromJDyn(ChannelDetails[] channelDetailsArray, JDynArray jd) throws InvalidNestLevelException
       {

        // Sized from jd's own attribute count, one record per attribute. channelDetailsArray must
        // have at least that many slots.
        ChannelDetailsConverter[] channelDetailsConverterArray = new ChannelDetailsConverter[jd.getNumberOfAttributes()];

        JDynUtils.getInstance().getJDynObjectArray(jd, channelDetailsConverterArray, new ChannelDetailsConverter());
        dataArrayFromConverterArray(channelDetailsConverterArray, channelDetailsArray);
    }

    public void fromJDyn(ChannelDetails[] channelDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
       {

        // Sized from the number of values in attribute fieldNum.
        ChannelDetailsConverter[] channelDetailsConverterArray = new ChannelDetailsConverter[jd.getNumberOfValues(fieldNum)];

        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, channelDetailsConverterArray, new ChannelDetailsConverter());
        dataArrayFromConverterArray(channelDetailsConverterArray, channelDetailsArray);
    }

    public void fromJDyn(ChannelDetails[] channelDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
       {
        // The sub-value count is read again on each pass. Each pass calls the four-argument
        // fromJDyn, which ends in illegalNestLevel, so the exception leaves the loop on the first
        // pass before slot 0 is assigned. With zero sub-values the loop body never runs and the
        // array stays unchanged.
        for (int i=1 ; i<=jd.getNumberOfSubValues(fieldNum, valueNum) ; i++)
           {
            ChannelDetails channelDetails = new ChannelDetails();
            fromJDyn(channelDetails, jd, fieldNum, valueNum);
            // The offset of one maps the one-based sub-value number i to the zero-based array
            // slot, so i = 1 fills slot 0.
            channelDetailsArray[i-1] = channelDetails;
        }
    }

    @Override
	public JDynArray toJDyn() throws InvalidNestLevelException
	   {
		
		// Writes the raw Boolean and String fields at positions 1 to 10. toJDyn(ChannelDetails),
		// by contrast, first turns each scalar into a string with getStringValue.
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(jd, VERBOSELEVEL_INDEX, verboseLevel);
		JDynUtils.getInstance().setValue(jd, ACTIVITY_INDEX, activity);
		JDynUtils.getInstance().setValue(jd, PRODUCT_INDEX, product);
		JDynUtils.getInstance().setValue(jd, EFFECTIVEDATE_INDEX, effectiveDate);
		// The properties go in as a whole list at position 5.
		JDynUtils.getInstance().setValue(jd, PROPERTIES_INDEX, properties);
		JDynUtils.getInstance().setValue(jd, DISABLEPROPERTY_INDEX, disableProperty);
		JDynUtils.getInstance().setValue(jd, PARENTAPPNAME_INDEX, parentAppName);
		JDynUtils.getInstance().setValue(jd, AACLASSRECORDS_INDEX, aaClassRecords);
		JDynUtils.getInstance().setValue(jd, RESOURCECHILDPREFIX_INDEX, resourceChildPrefix);
		JDynUtils.getInstance().setValue(jd, AAPARENTFN_INDEX, aaParentFn);
	 	return jd;
	}
	
	public JDynArray toJDyn(ChannelDetails channelDetails) throws InvalidNestLevelException
	   {
		
		// Every scalar passes through getStringValue before it is stored. The properties array is
		// wrapped by Arrays.asList and stored at position 5.
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(jd, VERBOSELEVEL_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getVerboseLevel()));
		JDynUtils.getInstance().setValue(jd, ACTIVITY_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getActivity()));
		JDynUtils.getInstance().setValue(jd, PRODUCT_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getProduct()));
		JDynUtils.getInstance().setValue(jd, EFFECTIVEDATE_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getEffectiveDate()));
		JDynUtils.getInstance().setValue(jd, PROPERTIES_INDEX, Arrays.asList(channelDetails.getProperties()));
		JDynUtils.getInstance().setValue(jd, DISABLEPROPERTY_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getDisableProperty()));
		JDynUtils.getInstance().setValue(jd, PARENTAPPNAME_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getParentAppName()));
		JDynUtils.getInstance().setValue(jd, AACLASSRECORDS_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getAaClassRecords()));
		JDynUtils.getInstance().setValue(jd, RESOURCECHILDPREFIX_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getResourceChildPrefix()));
		JDynUtils.getInstance().setValue(jd, AAPARENTFN_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getAaParentFn()));
	 	return jd;
	}

    /**
     * Writes one record one level down in attribute fieldNum, each field at the value position
     * given by its index constant. The array form calls this with fieldNum i+1 for element i, so
     * element 0's aaParentFn lands at (1, 10).
     */
    public void toJDyn(ChannelDetails channelDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException
       {

        JDynUtils.getInstance().setValue(jd, fieldNum, VERBOSELEVEL_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getVerboseLevel()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ACTIVITY_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getActivity()));
        JDynUtils.getInstance().setValue(jd, fieldNum, PRODUCT_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getProduct()));
        JDynUtils.getInstance().setValue(jd, fieldNum, EFFECTIVEDATE_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getEffectiveDate()));
        JDynUtils.getInstance().setValue(jd, fieldNum, PROPERTIES_INDEX, Arrays.asList(channelDetails.getProperties()));
        JDynUtils.getInstance().setValue(jd, fieldNum, DISABLEPROPERTY_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getDisableProperty()));
        JDynUtils.getInstance().setValue(jd, fieldNum, PARENTAPPNAME_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getParentAppName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, AACLASSRECORDS_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getAaClassRecords()));
        JDynUtils.getInstance().setValue(jd, fieldNum, RESOURCECHILDPREFIX_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getResourceChildPrefix()));
        JDynUtils.getInstance().setValue(jd, fieldNum, AAPARENTFN_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getAaParentFn()));
    }

    /**
     * Writes the four leading scalars as sub-values under (fieldNum, valueNum) and then always
     * throws. jd keeps those four entries when the exception propagates.
     */
    public void toJDyn(ChannelDetails channelDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
       {

        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, VERBOSELEVEL_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getVerboseLevel()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACTIVITY_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getActivity()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PRODUCT_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getProduct()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, EFFECTIVEDATE_INDEX, JDynUtils.getInstance().getStringValue(channelDetails.getEffectiveDate()));
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

	public JDynArray toJDyn(List<ChannelDetails> channelDetailsList) throws InvalidNestLevelException
	   {
		
		// Builds one converter per element with dataListToConverterList, then hands the whole list
		// to setJDynObjectList, which decides how the records are laid out in jd.
		JDynArray jd = new JDynArray();
		
		List<ChannelDetailsConverter> channelDetailsConverterList = new ArrayList<ChannelDetailsConverter>();
		dataListToConverterList(channelDetailsList, channelDetailsConverterList);

		JDynUtils.getInstance().setJDynObjectList(jd,  channelDetailsConverterList);

		return jd;
	}

    public void toJDyn(List<ChannelDetails> channelDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
       {

        // Same as the list writer above, but the records go into the caller's jd at attribute
        // fieldNum instead of into a new array.
        List<ChannelDetailsConverter> channelDetailsConverterList = new ArrayList<ChannelDetailsConverter>();
        dataListToConverterList(channelDetailsList, channelDetailsConverterList);

        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, channelDetailsConverterList);
    }

    public void toJDyn(List<ChannelDetails> channelDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
       {
        // A record cannot be nested at a value position, so any element at all leads to
        // InvalidNestLevelException.
        if(channelDetailsList.size() > 0)
           {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else
           {
            // An empty list writes no record; instead it inserts an empty string into jd at
            // position (fieldNum, valueNum, 1).
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

	public JDynArray toJDyn(ChannelDetails[] channelDetailsArray) throws InvalidNestLevelException
	   {
		
		// Element i is written as attribute i+1 with its ten fields as values. Two elements
		// therefore fill attributes 1 and 2, and an empty array returns an empty JDynArray. This
		// layout comes from toJDyn(channelDetails, jd, fieldNum), not from setJDynObjectList as in
		// the list form.
		JDynArray jd = new JDynArray();

		for(int i=0; i<channelDetailsArray.length; i++)
        {
			toJDyn(channelDetailsArray[i], jd, i+1);
        }

		return jd;
	}

    /**
     * Element i goes to value i+1 of fieldNum, with its fields one level below, as in the list
     * form.
     */
    public void toJDyn(ChannelDetails[] channelDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
       {

        // Arrays.asList wraps the caller's array without copying it, so the list writer works on
        // the same elements.
        toJDyn(Arrays.asList(channelDetailsArray), jd, fieldNum);
    }

    /**
     * Array counterpart of the list writer above: a non-empty array throws, while an empty one
     * inserts an empty string at (fieldNum, valueNum, 1).
     */
    public void toJDyn(ChannelDetails[] channelDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
       {
        if(channelDetailsArray.length > 0)
           {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		 }
        else
           {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Always throws, so code placed after a call to it never runs. Callers that set fields before
     * calling it leave those fields set.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
       {
         throw new InvalidNestLevelException(errorMessage);
  }

    /**
     * Returns an empty converter for a null jd; otherwise returns a new converter filled from jd
     * through the JDynArray constructor.
     */
    @Override
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException
	   {
		if(jd == null)
	       {
			return new ChannelDetailsConverter();
		}
        return new ChannelDetailsConverter(jd);
	}

}
