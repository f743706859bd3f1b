/*
 * Maps a Field data object to and from three multi-level record forms: jVar, jVarClient and
 * JDynArray. Its eight properties sit at fixed positions 1 to 8. Readers and writers share the
 * same index constants, so what one direction writes the other reads back property for property.
 * List and array overloads build FieldConverter instances through the dataToConverter and
 * dataFromConverter copy helpers and place element i at position i+1. Overloads taking nFieldNum
 * and nValueNum address the same properties one or two nesting levels lower in an outer record.
 */
package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.Field;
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
 * Implements all three record interfaces so that a blank instance can be handed to the jVar,
 * jVarClient and JDyn helpers when they fill lists and arrays. The methods that take a Field, a
 * list or an array never read or change this instance's own properties.
 */
public class FieldConverter implements JVarObject, JVarClientObject, JDynObject {

    // Indexes for array elements
    final int NAME_INDEX = 1;
    /**
     * Positions are 1-based: NAME_INDEX is 1 and LANGCODE_INDEX is 8. Every reader and writer
     * below uses these same constants, so renumbering one moves that property in both directions
     * and changes where it lands in records already stored.
     */
    final int MV_INDEX = 2;
    final int SV_INDEX = 3;
    final int VALUE_INDEX = 4;
    final int ENRICHMENT_INDEX = 5;
    final int ORIGINALMV_INDEX = 6;
    final int ORIGINALSV_INDEX = 7;
    final int LANGCODE_INDEX = 8;

    /**
     * The three Integer properties are boxed, so the setters accept null and the getters may
     * return it; only init guarantees non-null values, empty strings and zeros.
     */
    private String name;
    private Integer mv;
    private Integer sv;
    private String value;
    private String enrichment;
    private Integer originalMv;
    private Integer originalSv;
    private String langCode;

    /**
     * A blank instance built here is what the three get methods return for null input and what
     * every list and array reader passes to its helper.
     */
    public FieldConverter() {
    	init();
	}

    /**
     * Gives each property a non-null default, empty string or zero, so a converter that is never
     * loaded still writes defined values in toJVar, toJVarClient and toJDyn.
     */
    private void init() {
    	this.name = "";
    	this.mv = 0;
    	this.sv = 0;
    	this.value = "";
    	this.enrichment = "";
    	this.originalMv = 0;
    	this.originalSv = 0;
    	this.langCode = "";
	}

	// Constructors
    public FieldConverter(jVar j) throws InvalidNestLevelException {
    	// init runs before the reader so the object starts from defaults; fromJVar then overwrites
    	// all eight properties with what the helper reads.
    	init();
        this.fromJVar(j);
    }

    public FieldConverter(jVarClient j) throws InvalidNestLevelException {
    	init();
        this.fromJVarClient(j);
    }
    
    public FieldConverter(JDynArray j) throws InvalidNestLevelException {
    	init();
        this.fromJDyn(j);
    }
        
//
// Properties
//
    public String getName() {
        return name;
    }
    public Integer getMv() {
        return mv;
    }

    public Integer getSv() {
        return sv;
    }

    public String getValue() {
        return value;
    }

    public String getEnrichment() {
        return enrichment;
    }

    public Integer getOriginalMv() {
        return originalMv;
    }

    public Integer getOriginalSv() {
        return originalSv;
    }

    public String getLangCode() {
        return langCode;
    }

//
// Setters  
//
    public void setName(String newName) {
        this.name = newName;
    }

    /**
     * Setters store whatever they are given, null included; nothing here checks the range of mv,
     * sv or their original counterparts.
     */
    public void setMv(Integer newMv) {
        this.mv = newMv;
    }

    public void setSv(Integer newSv) {
        this.sv = newSv;
    }

    public void setValue(String newValue) {
        this.value = newValue;
    }

    public void setEnrichment(String newEnrichment) {
        this.enrichment = newEnrichment;
    }

    public void setOriginalMv(Integer newOriginalMv) {
        this.originalMv = newOriginalMv;
    }

    public void setOriginalSv(Integer newOriginalSv) {
        this.originalSv = newOriginalSv;
    }

    public void setLangCode(String newLangCode) {
        this.langCode = newLangCode;
    }

    /**
     * Copies each of the eight properties from source to target through their getters and setters;
     * this instance is not used. A null source or target throws NullPointerException at the first
     * call.
     */
    public void dataToConverter(Field source, FieldConverter target) throws InvalidNestLevelException {
        target.setName(source.getName());
        target.setMv(source.getMv());
        target.setSv(source.getSv());
        target.setValue(source.getValue());
        target.setEnrichment(source.getEnrichment());
        target.setOriginalMv(source.getOriginalMv());
        target.setOriginalSv(source.getOriginalSv());
        target.setLangCode(source.getLangCode());
    }

    /**
     * Mirror of dataToConverter, copying a converter's properties into a Field; both directions
     * must list the same eight properties or a round trip loses one.
     */
    public void dataFromConverter(FieldConverter source, Field target) throws InvalidNestLevelException {
        target.setName(source.getName());
        target.setMv(source.getMv());
        target.setSv(source.getSv());
        target.setValue(source.getValue());
        target.setEnrichment(source.getEnrichment());
        target.setOriginalMv(source.getOriginalMv());
        target.setOriginalSv(source.getOriginalSv());
        target.setLangCode(source.getLangCode());
    }

    /**
     * Appends one new converter per source element in order and never clears target, so entries
     * already in target stay in front; an empty source leaves target unchanged.
     */
    public void dataListToConverterList(List<Field> source, List<FieldConverter> target) throws InvalidNestLevelException {
        for (int i = 0; i < source.size(); i++) {
            FieldConverter fieldConverter = new FieldConverter();
            dataToConverter(source.get(i), fieldConverter);
            target.add(fieldConverter);
        }
    }

    /**
     * Used by every list reader after the helper has filled its converter list; like its
     * counterpart it only appends to target.
     */
    public void dataListFromConverterList(List<FieldConverter> source, List<Field> target) throws InvalidNestLevelException {
        for (int i = 0; i< source.size(); i++) {
            Field field = new Field();
            dataFromConverter(source.get(i), field);
            target.add(field);
        }
    }
    /**
     * Writes target[i] for each source index, so target must be at least source.length long, or an
     * ArrayIndexOutOfBoundsException is thrown after the earlier slots are written; extra target
     * slots keep their old contents.
     */
    public void dataArrayToConverterArray(Field[] source, FieldConverter[] target) throws InvalidNestLevelException {
        for (int i = 0; i < source.length; i++) {
            FieldConverter fieldConverter = new FieldConverter();
            dataToConverter(source[i], fieldConverter);
            target[i] = fieldConverter;
        }
    }

    /**
     * Same sizing rule in the other direction; a null slot in source throws NullPointerException
     * when its properties are read.
     */
    public void dataArrayFromConverterArray(FieldConverter[] source, Field[] target) throws InvalidNestLevelException {
        for (int i = 0; i< source.length; i++) {
            Field field = new Field();
            dataFromConverter(source[i], field);
            target[i] = field;
        }
    }


    
    //
    // jVar Interface
    //    
    
    // fromJVar - set Object properties from jVar structure
    public void fromJVar(jVar j) throws InvalidNestLevelException {
        // Loads this instance from the top-level attributes 1 to 8 of j, integers through
        // getInteger and text through getString; a new JVarUtils is created on every call.
        JVarUtils utils = new JVarUtils();

        setName(utils.getString(j, NAME_INDEX));
        setMv(utils.getInteger(j, MV_INDEX));
        setSv(utils.getInteger(j, SV_INDEX));
        setValue(utils.getString(j, VALUE_INDEX));
        setEnrichment(utils.getString(j, ENRICHMENT_INDEX));
        setOriginalMv(utils.getInteger(j, ORIGINALMV_INDEX));
        setOriginalSv(utils.getInteger(j, ORIGINALSV_INDEX));
        setLangCode(utils.getString(j, LANGCODE_INDEX));
    }

    /**
     * Same mapping as fromJVar(jVar), but the values go into dto and this instance is left as it
     * was.
     */
    public void fromJVar(Field dto, jVar j) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        // Individual properties
        dto.setName(utils.getString(j, NAME_INDEX));
        dto.setMv(utils.getInteger(j, MV_INDEX));
        dto.setSv(utils.getInteger(j, SV_INDEX));
        dto.setValue(utils.getString(j, VALUE_INDEX));
        dto.setEnrichment(utils.getString(j, ENRICHMENT_INDEX));
        dto.setOriginalMv(utils.getInteger(j, ORIGINALMV_INDEX));
        dto.setOriginalSv(utils.getInteger(j, ORIGINALSV_INDEX));
        dto.setLangCode(utils.getString(j, LANGCODE_INDEX));

    }

    /**
     * Reads one Field nested at attribute nFieldNum of the outer record, so each property comes
     * from a value position under that attribute instead of from a top-level attribute.
     */
    public void fromJVar(Field dto, jVar j, int nFieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
 
        // Individual properties
        dto.setName(utils.getString(j, nFieldNum, NAME_INDEX));
        // For example, with nFieldNum 4 the name comes from value 1 of attribute 4, mv from value
        // 2 and langCode from value 8.
        dto.setMv(utils.getInteger(j, nFieldNum, MV_INDEX));
        dto.setSv(utils.getInteger(j, nFieldNum, SV_INDEX));
        dto.setValue(utils.getString(j, nFieldNum, VALUE_INDEX));
        dto.setEnrichment(utils.getString(j, nFieldNum, ENRICHMENT_INDEX));
        dto.setOriginalMv(utils.getInteger(j, nFieldNum, ORIGINALMV_INDEX));
        dto.setOriginalSv(utils.getInteger(j, nFieldNum, ORIGINALSV_INDEX));
        dto.setLangCode(utils.getString(j, nFieldNum, LANGCODE_INDEX));

    }

    /**
     * Reads one Field nested one level deeper, under attribute nFieldNum and value nValueNum.
     */
    public void fromJVar(Field dto, jVar j, int nFieldNum, int nValueNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        // Individual properties
        dto.setName(utils.getString(j, nFieldNum, nValueNum, NAME_INDEX));
        // With nFieldNum 4 and nValueNum 2, name is read from sub-value 1 of value 2 of attribute
        // 4 and langCode from sub-value 8 of the same value.
        dto.setMv(utils.getInteger(j, nFieldNum, nValueNum, MV_INDEX));
        dto.setSv(utils.getInteger(j, nFieldNum, nValueNum, SV_INDEX));
        dto.setValue(utils.getString(j, nFieldNum, nValueNum, VALUE_INDEX));
        dto.setEnrichment(utils.getString(j, nFieldNum, nValueNum, ENRICHMENT_INDEX));
        dto.setOriginalMv(utils.getInteger(j, nFieldNum, nValueNum, ORIGINALMV_INDEX));
        dto.setOriginalSv(utils.getInteger(j, nFieldNum, nValueNum, ORIGINALSV_INDEX));
        dto.setLangCode(utils.getString(j, nFieldNum, nValueNum, LANGCODE_INDEX));

    }

    /**
     * Reads a list of Fields from j in two steps: the helper fills a temporary converter list,
     * then each converter is copied into a new Field.
     */
    public void fromJVar(List<Field> dtoList, jVar j) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<FieldConverter> fieldList = new  ArrayList<FieldConverter>();
        // Get list
        utils.getJVarObjectList(j, fieldList,new FieldConverter());
        // Results are appended to dtoList, so any Fields it already holds stay in front of the new
        // ones.
        dataListFromConverterList(fieldList, dtoList);

    }

    /**
     * Same two-step read, but the list is taken from under attribute nFieldNum of j rather than
     * from its top level.
     */
    public void fromJVar(List<Field> dtoList, jVar j, int nFieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<FieldConverter> fieldList = new  ArrayList<FieldConverter>();

        // Get list
        utils.getJVarObjectList(j, nFieldNum,fieldList,new FieldConverter());
        dataListFromConverterList(fieldList, dtoList);

    }

    public void fromJVar(Field[] dtoArray, jVar j) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // The temporary array gets one slot per attribute of j; dtoArray must be at least that
        // long, because dataArrayFromConverterArray writes one Field per converter slot.
        FieldConverter[] fieldArray   = new FieldConverter[utils.getNumberOfAttributes(j)];

        // Get Object array
        utils.getJVarObjectArray(j, fieldArray,new FieldConverter());
        dataArrayFromConverterArray(fieldArray, dtoArray);

    }

    /**
     * Here the count comes from the number of values under attribute nFieldNum, so dtoArray must be at
     * least that long.
     */
    public void fromJVar(Field[] dtoArray, jVar j, int nFieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // For example, three values under nFieldNum give a three-slot array and fill dtoArray[0]
        // to dtoArray[2].
        FieldConverter[] fieldArray    = new FieldConverter[utils.getNumberOfValues(j, nFieldNum)];

        // Get Object array
        utils.getJVarObjectArray(j, nFieldNum,fieldArray,new FieldConverter());
        dataArrayFromConverterArray(fieldArray, dtoArray);

    }


    /**
     * Writes this instance's properties into a new jVar at positions 1 to 8; values go to setValue
     * as they are, so a null set through a setter is passed on unchanged.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // Create return value
        jVar j = jVarFactory.get();
        // Set properties

        utils.setValue(j, NAME_INDEX, name);
        utils.setValue(j, MV_INDEX, mv);
        utils.setValue(j, SV_INDEX, sv);
        utils.setValue(j, VALUE_INDEX, value);
        utils.setValue(j, ENRICHMENT_INDEX, enrichment);
        utils.setValue(j, ORIGINALMV_INDEX, originalMv);
        utils.setValue(j, ORIGINALSV_INDEX, originalSv);
        utils.setValue(j, LANGCODE_INDEX, langCode);


        return j;
    }

    /**
     * Same layout as toJVar(), taken from dto's getters; the returned jVar is the only output and
     * nothing is kept in this instance.
     */
    public jVar toJVar(Field dto) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // Create return value
        jVar j = jVarFactory.get();
        // Set properties

        utils.setValue(j, NAME_INDEX, dto.getName());
        utils.setValue(j, MV_INDEX, dto.getMv());
        utils.setValue(j, SV_INDEX, dto.getSv());
        utils.setValue(j, VALUE_INDEX, dto.getValue());
        utils.setValue(j, ENRICHMENT_INDEX, dto.getEnrichment());
        utils.setValue(j, ORIGINALMV_INDEX, dto.getOriginalMv());
        utils.setValue(j, ORIGINALSV_INDEX, dto.getOriginalSv());
        utils.setValue(j, LANGCODE_INDEX, dto.getLangCode());


        return j;
    }

    /**
     * Each Field is copied into its own converter and stored as one whole element, so a list of
     * three Fields fills positions 1, 2 and 3 of j; an empty list returns the jVar from the
     * factory with nothing set.
     */
    public jVar toJVar(List<Field> dtoList) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // Create return value
        jVar j = jVarFactory.get();

        // Create list
        for (int i = 0; i < dtoList.size(); i++) {
            FieldConverter fieldConverter = new FieldConverter();
            dataToConverter(dtoList.get(i), fieldConverter);

            // i+1 turns the 0-based list index into the 1-based position the record uses; with i
            // alone the first Field would be aimed at position 0.
            utils.setValue(j, i+1, fieldConverter);
        }



        return j;
    }

    /**
     * Array form of the list writer, with the same i+1 placement and the same result for empty
     * input.
     */
    public jVar toJVar(Field[] dtoArray) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // Create return value
        jVar j = jVarFactory.get();

        for (int i = 0; i < dtoArray.length; i++) {
            FieldConverter fieldConverter = new FieldConverter();
            dataToConverter(dtoArray[i], fieldConverter);

            utils.setValue(j, i+1, fieldConverter);
        }



        return j;
    }
    
    // get - Instantiate new Object and load from jVar
    public JVarObject get(jVar j) throws InvalidNestLevelException {
       // A null record yields a blank converter with the init defaults rather than an exception;
       // otherwise a new converter is loaded through the jVar constructor.
       if (j == null)
            return new FieldConverter();
        else
             return new FieldConverter(j);
    }
    
    //
    // JVarClient Interface
    //   
    
    public void fromJVarClient(jVarClient j) throws InvalidNestLevelException {
        // Same eight-position mapping as fromJVar, read through JVarClientUtils.getInstance()
        // instead of a new utility object per call.
        setName(JVarClientUtils.getInstance().getString(j, NAME_INDEX));
        setMv(JVarClientUtils.getInstance().getInteger(j, MV_INDEX));
        setSv(JVarClientUtils.getInstance().getInteger(j, SV_INDEX));
        setValue(JVarClientUtils.getInstance().getString(j, VALUE_INDEX));
        setEnrichment(JVarClientUtils.getInstance().getString(j, ENRICHMENT_INDEX));
        setOriginalMv(JVarClientUtils.getInstance().getInteger(j, ORIGINALMV_INDEX));
        setOriginalSv(JVarClientUtils.getInstance().getInteger(j, ORIGINALSV_INDEX));
        setLangCode(JVarClientUtils.getInstance().getString(j, LANGCODE_INDEX));
    }

    /**
     * Fills dto from the top-level positions of j; this instance is not touched.
     */
    public void fromJVarClient(Field dto, jVarClient j) throws InvalidNestLevelException {


        dto.setName(JVarClientUtils.getInstance().getString(j, NAME_INDEX));
        dto.setMv(JVarClientUtils.getInstance().getInteger(j, MV_INDEX));
        dto.setSv(JVarClientUtils.getInstance().getInteger(j, SV_INDEX));
        dto.setValue(JVarClientUtils.getInstance().getString(j, VALUE_INDEX));
        dto.setEnrichment(JVarClientUtils.getInstance().getString(j, ENRICHMENT_INDEX));
        dto.setOriginalMv(JVarClientUtils.getInstance().getInteger(j, ORIGINALMV_INDEX));
        dto.setOriginalSv(JVarClientUtils.getInstance().getInteger(j, ORIGINALSV_INDEX));
        dto.setLangCode(JVarClientUtils.getInstance().getString(j, LANGCODE_INDEX));


    }

    public void fromJVarClient(Field dto, jVarClient j, int nFieldNum) throws InvalidNestLevelException {


        // Individual properties
        dto.setName(JVarClientUtils.getInstance().getString(j, nFieldNum, NAME_INDEX));
        // With nFieldNum 2, mv is read from value 2 under attribute 2 and sv from value 3,
        // matching the nested jVar reader.
        dto.setMv(JVarClientUtils.getInstance().getInteger(j, nFieldNum, MV_INDEX));
        dto.setSv(JVarClientUtils.getInstance().getInteger(j, nFieldNum, SV_INDEX));
        dto.setValue(JVarClientUtils.getInstance().getString(j, nFieldNum, VALUE_INDEX));
        dto.setEnrichment(JVarClientUtils.getInstance().getString(j, nFieldNum, ENRICHMENT_INDEX));
        dto.setOriginalMv(JVarClientUtils.getInstance().getInteger(j, nFieldNum, ORIGINALMV_INDEX));
        dto.setOriginalSv(JVarClientUtils.getInstance().getInteger(j, nFieldNum, ORIGINALSV_INDEX));
        dto.setLangCode(JVarClientUtils.getInstance().getString(j, nFieldNum, LANGCODE_INDEX));


    }

    public void fromJVarClient(Field dto, jVarClient j, int nFieldNum, int nValueNum) throws InvalidNestLevelException {


        // Individual properties
        dto.setName(JVarClientUtils.getInstance().getString(j, nFieldNum, nValueNum, NAME_INDEX));
        // Here each property sits at a sub-value under value nValueNum of attribute nFieldNum,
        // e.g. originalSv at sub-value 7.
        dto.setMv(JVarClientUtils.getInstance().getInteger(j, nFieldNum, nValueNum, MV_INDEX));
        dto.setSv(JVarClientUtils.getInstance().getInteger(j, nFieldNum, nValueNum, SV_INDEX));
        dto.setValue(JVarClientUtils.getInstance().getString(j, nFieldNum, nValueNum, VALUE_INDEX));
        dto.setEnrichment(JVarClientUtils.getInstance().getString(j, nFieldNum, nValueNum, ENRICHMENT_INDEX));
        dto.setOriginalMv(JVarClientUtils.getInstance().getInteger(j, nFieldNum, nValueNum, ORIGINALMV_INDEX));
        dto.setOriginalSv(JVarClientUtils.getInstance().getInteger(j, nFieldNum, nValueNum, ORIGINALSV_INDEX));
        dto.setLangCode(JVarClientUtils.getInstance().getString(j, nFieldNum, nValueNum, LANGCODE_INDEX));


    }

    /**
     * The helper fills a temporary converter list from the top level of j, and each converter is
     * then copied into a new Field appended to dtoList.
     */
    public void fromJVarClient(List<Field> dtoList, jVarClient j) throws InvalidNestLevelException {
        List<FieldConverter> fieldList = new  ArrayList<FieldConverter>();


        // Get list
        JVarClientUtils.getInstance().getJVarObjectList(j, fieldList,new FieldConverter());
        dataListFromConverterList(fieldList, dtoList);

    }

    public void fromJVarClient(List<Field> dtoList, jVarClient j, int nFieldNum) throws InvalidNestLevelException {
        List<FieldConverter> fieldList = new  ArrayList<FieldConverter>();


        // Get list
        JVarClientUtils.getInstance().getJVarObjectList(j, nFieldNum,fieldList,new FieldConverter());
        // Appends to dtoList as the other list readers do, keeping existing entries.
        dataListFromConverterList(fieldList, dtoList);

    }

    public void fromJVarClient(Field[] dtoArray, jVarClient j) throws InvalidNestLevelException {
        // Sized to the attribute count of j; dtoArray must hold at least that many Fields or the
        // copy fails with ArrayIndexOutOfBoundsException.
        FieldConverter[] fieldArray   = new FieldConverter[JVarClientUtils.getInstance().getNumberOfAttributes(j)];


        // Get Object array
        JVarClientUtils.getInstance().getJVarObjectArray(j, fieldArray,new FieldConverter());
        dataArrayFromConverterArray(fieldArray, dtoArray);

    }

    /**
     * dtoArray must be at least as long as the value count under attribute nFieldNum.
     */
    public void fromJVarClient(Field[] dtoArray, jVarClient j, int nFieldNum) throws InvalidNestLevelException {
        // One slot per value under nFieldNum, so a record with no values there gives an empty
        // array and leaves dtoArray untouched.
        FieldConverter[] fieldArray    = new FieldConverter[JVarClientUtils.getInstance().getNumberOfValues(j, nFieldNum)];


        // Get Object array
        JVarClientUtils.getInstance().getJVarObjectArray(j, nFieldNum,fieldArray,new FieldConverter());
        dataArrayFromConverterArray(fieldArray, dtoArray);

    }


    /**
     * Builds the jVarClient from this instance's own properties at positions 1 to 8, the layout
     * fromJVarClient(jVarClient) reads back.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        // Create return value
        jVarClient j = jVarClientFactory.get();
        // Set properties

        JVarClientUtils.getInstance().setValue(j, NAME_INDEX, name);
        JVarClientUtils.getInstance().setValue(j, MV_INDEX, mv);
        JVarClientUtils.getInstance().setValue(j, SV_INDEX, sv);
        JVarClientUtils.getInstance().setValue(j, VALUE_INDEX, value);
        JVarClientUtils.getInstance().setValue(j, ENRICHMENT_INDEX, enrichment);
        JVarClientUtils.getInstance().setValue(j, ORIGINALMV_INDEX, originalMv);
        JVarClientUtils.getInstance().setValue(j, ORIGINALSV_INDEX, originalSv);
        JVarClientUtils.getInstance().setValue(j, LANGCODE_INDEX, langCode);

        return j;
    }

    /**
     * Same layout filled from dto; the properties go to setValue without getStringValue, unlike
     * toJDyn(Field).
     */
    public jVarClient toJVarClient(Field dto) throws InvalidNestLevelException {
        // Create return value
        jVarClient j = jVarClientFactory.get();
        // Set properties

        JVarClientUtils.getInstance().setValue(j, NAME_INDEX, dto.getName());
        JVarClientUtils.getInstance().setValue(j, MV_INDEX, dto.getMv());
        JVarClientUtils.getInstance().setValue(j, SV_INDEX, dto.getSv());
        JVarClientUtils.getInstance().setValue(j, VALUE_INDEX, dto.getValue());
        JVarClientUtils.getInstance().setValue(j, ENRICHMENT_INDEX, dto.getEnrichment());
        JVarClientUtils.getInstance().setValue(j, ORIGINALMV_INDEX, dto.getOriginalMv());
        JVarClientUtils.getInstance().setValue(j, ORIGINALSV_INDEX, dto.getOriginalSv());
        JVarClientUtils.getInstance().setValue(j, LANGCODE_INDEX, dto.getLangCode());

        return j;
    }

    /**
     * Each Field becomes a whole converter element at position i+1, so a two-Field list occupies
     * positions 1 and 2.
     */
    public jVarClient toJVarClient(List<Field> dtoList) throws InvalidNestLevelException {
        // Create return value
        jVarClient j = jVarClientFactory.get();

        // Create list
        for (int i = 0; i < dtoList.size(); i++) {
            FieldConverter fieldConverter = new FieldConverter();
            dataToConverter(dtoList.get(i), fieldConverter);
            JVarClientUtils.getInstance().setValue(j, i + 1, fieldConverter);
        }
        return j;
    }

    /**
     * Array counterpart of the list writer with identical placement.
     */
    public jVarClient toJVarClient(Field[] dtoArray) throws InvalidNestLevelException {
        // Create return value
        jVarClient j = jVarClientFactory.get();

        for (int i = 0; i < dtoArray.length; i++) {
            FieldConverter fieldConverter = new FieldConverter();
            dataToConverter(dtoArray[i], fieldConverter);
            JVarClientUtils.getInstance().setValue(j, i+1, fieldConverter);
        }
        return j;
    }

    // get - Instantiate new Object and load from jVarClient
    public JVarClientObject get(jVarClient j) throws InvalidNestLevelException {
        // Null input yields a blank converter; otherwise the jVarClient constructor loads it.
        if (j == null)
            return new FieldConverter();
        else
            return new FieldConverter(j);
    }
    
    //
    // JDyn Interface
    //    

    // fromJDyn - set Object properties from JDynArray
    public void fromJDyn(JDynArray jDynArray) throws InvalidNestLevelException {

        // Loads this instance from attributes 1 to 8 of the JDynArray through
        // JDynUtils.getInstance().
        setName(JDynUtils.getInstance().getString(jDynArray, NAME_INDEX));
        setMv(JDynUtils.getInstance().getInteger(jDynArray, MV_INDEX));
        setSv(JDynUtils.getInstance().getInteger(jDynArray, SV_INDEX));
        setValue(JDynUtils.getInstance().getString(jDynArray, VALUE_INDEX));
        setEnrichment(JDynUtils.getInstance().getString(jDynArray, ENRICHMENT_INDEX));
        setOriginalMv(JDynUtils.getInstance().getInteger(jDynArray, ORIGINALMV_INDEX));
        setOriginalSv(JDynUtils.getInstance().getInteger(jDynArray, ORIGINALSV_INDEX));
        setLangCode(JDynUtils.getInstance().getString(jDynArray, LANGCODE_INDEX));
    }

    /**
     * Same mapping into dto, leaving this instance unchanged.
     */
    public void fromJDyn(Field dto, JDynArray jDynArray) throws InvalidNestLevelException {



        // Individual properties
        dto.setName(JDynUtils.getInstance().getString(jDynArray, NAME_INDEX));
        dto.setMv(JDynUtils.getInstance().getInteger(jDynArray, MV_INDEX));
        dto.setSv(JDynUtils.getInstance().getInteger(jDynArray, SV_INDEX));
        dto.setValue(JDynUtils.getInstance().getString(jDynArray, VALUE_INDEX));
        dto.setEnrichment(JDynUtils.getInstance().getString(jDynArray, ENRICHMENT_INDEX));
        dto.setOriginalMv(JDynUtils.getInstance().getInteger(jDynArray, ORIGINALMV_INDEX));
        dto.setOriginalSv(JDynUtils.getInstance().getInteger(jDynArray, ORIGINALSV_INDEX));
        dto.setLangCode(JDynUtils.getInstance().getString(jDynArray, LANGCODE_INDEX));


    }


    public void fromJDyn(Field dto, JDynArray jDynArray, int nFieldNum) throws InvalidNestLevelException {

        // Individual properties
        dto.setName(JDynUtils.getInstance().getString(jDynArray, nFieldNum, NAME_INDEX));
        // With nFieldNum 6, sv comes from value 3 of attribute 6, the same spot toJDyn(Field,
        // JDynArray, int) writes it to.
        dto.setMv(JDynUtils.getInstance().getInteger(jDynArray, nFieldNum, MV_INDEX));
        dto.setSv(JDynUtils.getInstance().getInteger(jDynArray, nFieldNum, SV_INDEX));
        dto.setValue(JDynUtils.getInstance().getString(jDynArray, nFieldNum, VALUE_INDEX));
        dto.setEnrichment(JDynUtils.getInstance().getString(jDynArray, nFieldNum, ENRICHMENT_INDEX));
        dto.setOriginalMv(JDynUtils.getInstance().getInteger(jDynArray, nFieldNum, ORIGINALMV_INDEX));
        dto.setOriginalSv(JDynUtils.getInstance().getInteger(jDynArray, nFieldNum, ORIGINALSV_INDEX));
        dto.setLangCode(JDynUtils.getInstance().getString(jDynArray, nFieldNum, LANGCODE_INDEX));


    }

    public void fromJDyn(Field dto, JDynArray jDynArray, int nFieldNum, int nValueNum) throws InvalidNestLevelException {

        dto.setName(JDynUtils.getInstance().getString(jDynArray, nFieldNum, nValueNum, NAME_INDEX));
        // Reads the sub-value layout that toJDyn(Field, JDynArray, int, int) writes, e.g. mv at
        // sub-value 2 of value nValueNum.
        dto.setMv(JDynUtils.getInstance().getInteger(jDynArray, nFieldNum, nValueNum, MV_INDEX));
        dto.setSv(JDynUtils.getInstance().getInteger(jDynArray, nFieldNum, nValueNum, SV_INDEX));
        dto.setValue(JDynUtils.getInstance().getString(jDynArray, nFieldNum, nValueNum, VALUE_INDEX));
        dto.setEnrichment(JDynUtils.getInstance().getString(jDynArray, nFieldNum, nValueNum, ENRICHMENT_INDEX));
        dto.setOriginalMv(JDynUtils.getInstance().getInteger(jDynArray, nFieldNum, nValueNum, ORIGINALMV_INDEX));
        dto.setOriginalSv(JDynUtils.getInstance().getInteger(jDynArray, nFieldNum, nValueNum, ORIGINALSV_INDEX));
        dto.setLangCode(JDynUtils.getInstance().getString(jDynArray, nFieldNum, nValueNum, LANGCODE_INDEX));


    }

    /**
     * getJDynObjectList fills a temporary converter list from the top level, and each converter is
     * then copied into a new Field appended to dtoList.
     */
    public void fromJDyn(List<Field> dtoList, JDynArray jDynArray) throws InvalidNestLevelException {
        List<FieldConverter> fieldList = new  ArrayList<FieldConverter>();


        // Get list
        JDynUtils.getInstance().getJDynObjectList(jDynArray, fieldList,new FieldConverter());
        dataListFromConverterList(fieldList, dtoList);

    }

    public void fromJDyn(List<Field> dtoList, JDynArray jDynArray, int nFieldNum) throws InvalidNestLevelException {
        List<FieldConverter> fieldList = new  ArrayList<FieldConverter>();


        // Get list
        JDynUtils.getInstance().getJDynObjectList(jDynArray, nFieldNum,fieldList,new FieldConverter());
        dataListFromConverterList(fieldList, dtoList);

    }

    /**
     * Unlike the writer with the same coordinates, which accepts only an empty list, this reader
     * hands the position to the helper and appends whatever converters it produces.
     */
    public void fromJDyn(List<Field> dtoList, JDynArray jDynArray, int nFieldNum, int nValueNum) throws InvalidNestLevelException {

        List<FieldConverter> fieldList = new  ArrayList<FieldConverter>();


        // Get list
        JDynUtils.getInstance().getJDynObjectList(jDynArray, nFieldNum, nValueNum, fieldList,new FieldConverter());
        dataListFromConverterList(fieldList, dtoList);

    }

    public void fromJDyn(Field[] dtoArray, JDynArray jDynArray) throws InvalidNestLevelException {
        // Sized from the JDynArray's own getNumberOfAttributes rather than through a helper;
        // dtoArray must be at least that long.
        FieldConverter[] fieldArray   = new FieldConverter[jDynArray.getNumberOfAttributes()];


        // Get array
        JDynUtils.getInstance().getJDynObjectArray(jDynArray, fieldArray,new FieldConverter());
        dataArrayFromConverterArray(fieldArray, dtoArray);

    }

    public void fromJDyn(Field[] dtoArray, JDynArray jDynArray, int nFieldNum) throws InvalidNestLevelException {
        // Sized from the value count under nFieldNum, e.g. five values give five converters and
        // fill dtoArray[0] to dtoArray[4].
        FieldConverter[] fieldArray   = new FieldConverter[jDynArray.getNumberOfValues(nFieldNum)];


        // Get array
        JDynUtils.getInstance().getJDynObjectArray(jDynArray, nFieldNum, fieldArray,new FieldConverter());
        dataArrayFromConverterArray(fieldArray, dtoArray);

    }

    /**
     * Reads at most one Field because the bound is Math.min(1, sub-value count). For example, 4
     * sub-values give one pass into dtoArray[0], and 0 sub-values give none, leaving dtoArray
     * unchanged.
     */
    public void fromJDyn(Field[] dtoArray, JDynArray jDynArray, int nFieldNum, int nValueNum) throws InvalidNestLevelException {

        // Get sub-value array
        for (int i = 1; i <= Math.min(1, jDynArray.getNumberOfSubValues(nFieldNum, nValueNum)); i++) {
            // Each pass reads the whole Field from the sub-values of (nFieldNum, nValueNum), the
            // same position whatever i is.
            Field field = new Field();
            fromJDyn(field, jDynArray, nFieldNum, nValueNum);
            dtoArray[i - 1] = field;
        }

    }


    /**
     * Writes this instance's properties at attributes 1 to 8 of a new JDynArray, passing the raw
     * field values to setValue.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jDynArray;
        jDynArray = new JDynArray();


        JDynUtils.getInstance().setValue(jDynArray, NAME_INDEX, name);
        JDynUtils.getInstance().setValue(jDynArray, MV_INDEX, mv);
        JDynUtils.getInstance().setValue(jDynArray, SV_INDEX, sv);
        JDynUtils.getInstance().setValue(jDynArray, VALUE_INDEX, value);
        JDynUtils.getInstance().setValue(jDynArray, ENRICHMENT_INDEX, enrichment);
        JDynUtils.getInstance().setValue(jDynArray, ORIGINALMV_INDEX, originalMv);
        JDynUtils.getInstance().setValue(jDynArray, ORIGINALSV_INDEX, originalSv);
        JDynUtils.getInstance().setValue(jDynArray, LANGCODE_INDEX, langCode);


        return jDynArray;
    }

    public JDynArray toJDyn(Field dto) throws InvalidNestLevelException {
        JDynArray jDynArray;
        jDynArray = new JDynArray();


        // Each property goes through getStringValue before setValue, unlike toJDyn(), which passes
        // this instance's fields directly.
        JDynUtils.getInstance().setValue(jDynArray, NAME_INDEX, JDynUtils.getInstance().getStringValue(dto.getName()));
        JDynUtils.getInstance().setValue(jDynArray, MV_INDEX, JDynUtils.getInstance().getStringValue(dto.getMv()));
        JDynUtils.getInstance().setValue(jDynArray, SV_INDEX, JDynUtils.getInstance().getStringValue(dto.getSv()));
        JDynUtils.getInstance().setValue(jDynArray, VALUE_INDEX, JDynUtils.getInstance().getStringValue(dto.getValue()));
        JDynUtils.getInstance().setValue(jDynArray, ENRICHMENT_INDEX, JDynUtils.getInstance().getStringValue(dto.getEnrichment()));
        JDynUtils.getInstance().setValue(jDynArray, ORIGINALMV_INDEX, JDynUtils.getInstance().getStringValue(dto.getOriginalMv()));
        JDynUtils.getInstance().setValue(jDynArray, ORIGINALSV_INDEX, JDynUtils.getInstance().getStringValue(dto.getOriginalSv()));
        JDynUtils.getInstance().setValue(jDynArray, LANGCODE_INDEX, JDynUtils.getInstance().getStringValue(dto.getLangCode()));


        return jDynArray;
    }

    /**
     * Writes dto one level down: each property becomes a value under attribute nFieldNum, e.g.
     * langCode at value 8 of that attribute, in the caller's jDynArray.
     */
    public void toJDyn(Field dto, JDynArray jDynArray, int nFieldNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jDynArray, nFieldNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(dto.getName()));
        JDynUtils.getInstance().setValue(jDynArray, nFieldNum, MV_INDEX, JDynUtils.getInstance().getStringValue(dto.getMv()));
        JDynUtils.getInstance().setValue(jDynArray, nFieldNum, SV_INDEX, JDynUtils.getInstance().getStringValue(dto.getSv()));
        JDynUtils.getInstance().setValue(jDynArray, nFieldNum, VALUE_INDEX, JDynUtils.getInstance().getStringValue(dto.getValue()));
        JDynUtils.getInstance().setValue(jDynArray, nFieldNum, ENRICHMENT_INDEX, JDynUtils.getInstance().getStringValue(dto.getEnrichment()));
        JDynUtils.getInstance().setValue(jDynArray, nFieldNum, ORIGINALMV_INDEX, JDynUtils.getInstance().getStringValue(dto.getOriginalMv()));
        JDynUtils.getInstance().setValue(jDynArray, nFieldNum, ORIGINALSV_INDEX, JDynUtils.getInstance().getStringValue(dto.getOriginalSv()));
        JDynUtils.getInstance().setValue(jDynArray, nFieldNum, LANGCODE_INDEX, JDynUtils.getInstance().getStringValue(dto.getLangCode()));

    }

    /**
     * Two levels down: property k goes to sub-value k of value nValueNum under nFieldNum, the
     * layout the four-argument fromJDyn reads.
     */
    public void toJDyn(Field dto, JDynArray jDynArray, int nFieldNum, int nValueNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jDynArray, nFieldNum, nValueNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(dto.getName()));
        JDynUtils.getInstance().setValue(jDynArray, nFieldNum, nValueNum, MV_INDEX, JDynUtils.getInstance().getStringValue(dto.getMv()));
        JDynUtils.getInstance().setValue(jDynArray, nFieldNum, nValueNum, SV_INDEX, JDynUtils.getInstance().getStringValue(dto.getSv()));
        JDynUtils.getInstance().setValue(jDynArray, nFieldNum, nValueNum, VALUE_INDEX, JDynUtils.getInstance().getStringValue(dto.getValue()));
        JDynUtils.getInstance().setValue(jDynArray, nFieldNum, nValueNum, ENRICHMENT_INDEX, JDynUtils.getInstance().getStringValue(dto.getEnrichment()));
        JDynUtils.getInstance().setValue(jDynArray, nFieldNum, nValueNum, ORIGINALMV_INDEX, JDynUtils.getInstance().getStringValue(dto.getOriginalMv()));
        JDynUtils.getInstance().setValue(jDynArray, nFieldNum, nValueNum, ORIGINALSV_INDEX, JDynUtils.getInstance().getStringValue(dto.getOriginalSv()));
        JDynUtils.getInstance().setValue(jDynArray, nFieldNum, nValueNum, LANGCODE_INDEX, JDynUtils.getInstance().getStringValue(dto.getLangCode()));

    }

    /**
     * The list is first copied into converters because setJDynObjectList is given the converter
     * list, not the Fields.
     */
    public JDynArray toJDyn(List<Field> dtoList) throws InvalidNestLevelException {
        JDynArray jDynArray;
        jDynArray = new JDynArray();
        List<FieldConverter> fieldList = new  ArrayList<FieldConverter>();


        dataListToConverterList(dtoList, fieldList);
        JDynUtils.getInstance().setJDynObjectList(jDynArray, fieldList);

        return jDynArray;
    }

    /**
     * Same conversion, with the list placed under attribute nFieldNum of the caller's jDynArray,
     * which is changed in place and not returned.
     */
    public void toJDyn(List<Field> dtoList, JDynArray jDynArray, int nFieldNum) throws InvalidNestLevelException {

        List<FieldConverter> fieldList = new  ArrayList<FieldConverter>();

        dataListToConverterList(dtoList, fieldList);
        JDynUtils.getInstance().setJDynObjectList(jDynArray, nFieldNum, fieldList);

    }

    /**
     * The list position already uses both nesting coordinates, leaving no level below for a
     * Field's eight properties, so any non-empty list is rejected through illegalNestLevel.
     */
    public void toJDyn(List<Field> dtoList, JDynArray jDynArray, int nFieldNum, int nValueNum) throws InvalidNestLevelException {
        if (dtoList.size() > 0){
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else{
            // For an empty list, an empty string is inserted at sub-value 1 of value nValueNum
            // under nFieldNum and nothing else is written.
            jDynArray.insert("", nFieldNum, nValueNum, 1);
        }
    }

    /**
     * Each element i becomes attribute i+1, holding its eight properties as values, so three
     * Fields fill attributes 1 to 3.
     */
    public JDynArray toJDyn(Field[] dtoArray) throws InvalidNestLevelException {

        JDynArray jDynArray = new JDynArray();

        for (int i = 0; i < dtoArray.length; i++){
            // For i = 1 the second Field goes to attribute 2, with its name at value 1 and its
            // langCode at value 8 of that attribute.
            toJDyn(dtoArray[i],jDynArray,i+1);
        }

        return jDynArray;
    }

    /**
     * Places element i at value i+1 under nFieldNum, with each property as a sub-value of it.
     */
    public void toJDyn(Field[] dtoArray, JDynArray jDynArray, int nFieldNum) throws InvalidNestLevelException {

        for (int i = 0; i < dtoArray.length; i++){
            // With nFieldNum 5, the third Field (i = 2) has its name at sub-value 1 of value 3 of
            // attribute 5.
            toJDyn(dtoArray[i],jDynArray,nFieldNum, i+1);
        }
    }

    /**
     * Same rule as the list form: a non-empty array throws InvalidNestLevelException, and an empty
     * one inserts an empty string at (nFieldNum, nValueNum, 1).
     */
    public void toJDyn(Field[] dtoArray, JDynArray jDynArray, int nFieldNum, int nValueNum) throws InvalidNestLevelException {
        if (dtoArray.length > 0){
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else{
            jDynArray.insert("", nFieldNum, nValueNum, 1);
        }
    }

    /**
     * Always throws and never returns normally; the nested writers use it to report the nesting
     * error with the checked exception type their signatures declare.
     */
    public void illegalNestLevel(String eMessage) throws InvalidNestLevelException{

        throw new InvalidNestLevelException(eMessage);

    }


    /**
     * Null input gives a blank converter with the init defaults; otherwise a new converter is
     * loaded through the JDynArray constructor.
     */
    public JDynObject get(JDynArray jDynArray) throws InvalidNestLevelException {
        if (jDynArray == null)
            return new FieldConverter();
        else
            return new FieldConverter(jDynArray);
    }


}
