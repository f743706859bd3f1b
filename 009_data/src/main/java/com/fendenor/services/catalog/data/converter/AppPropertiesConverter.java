/*
 * Converts one set of twelve application properties between the AppProperties entity, this
 * converter's own fields, and three positional record forms: jVar, jVarClient and JDynArray. Each
 * property sits at a fixed 1-based position given by the index constants, and every reader and
 * writer goes through those same positions, so the forms stay in step only while the constants do.
 * Single objects are read or written field by field through the matching utils class. Lists and
 * arrays of entities pass through intermediate converters built with dataToConverter or read by
 * the utils, then copied out with dataFromConverter. The two string-list properties cannot be
 * placed at the deepest nesting level, so those overloads end in illegalNestLevel.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.AppProperties;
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

// AppPropertiesConverter class which contains converter methods and JBase utility methods
public class AppPropertiesConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Positions 1 to 12 give each property's slot in a record; every from and to method in all
     * three formats uses these, so changing one value moves that property in every format at once
     * and breaks reading of records written with the old layout.
     */
    final int NAME_INDEX = 1;
    final int PGMSCREENTITLE_INDEX = 2;
    final int PGMDESCRIPTION_INDEX = 3;
    final int MODULE_INDEX = 4;
    final int COMPONENT_INDEX = 5;
    final int PGMTYPE_INDEX = 6;
    final int CLASSIFICATION_INDEX = 7;
    final int NONSTOPOPERATION_INDEX = 8;
    final int ALLOWEDFUNCTIONS_INDEX = 9;
    final int BLOCKEDFUNCTIONS_INDEX = 10;
    final int ADDITIONALINFO_INDEX = 11;
    final int FILESUFFIXES_INDEX = 12;

    // Classes properties
    private String name;
    private String pgmScreenTitle;
    private String pgmDescription;
    private String module;
    private String component;
    private String pgmType;
    private String classification;
    private String nonStopOperation;
    /**
     * Besides holding this converter's own value, allowedFunctions and blockedFunctions are reused
     * as scratch lists by the overloads that fill an AppProperties, so those calls overwrite this
     * instance's lists as a side effect.
     */
    private List<String> allowedFunctions;
    private List<String> blockedFunctions;
    private String additionalInfo;
    private String fileSuffixes;

    /**
     * Produces a converter with empty strings and empty lists; this blank form is what the list
     * and array helpers create per element and what the get methods return for null input.
     */
    public AppPropertiesConverter() {
        init();
    }

    /**
     * Gives every string an empty value and every list a new empty ArrayList, so getters never
     * return null on a fresh instance and the list setters always have a list to clear.
     */
    private void init() {
        // Initialize the class properties to some default values
        name = "";
        pgmScreenTitle = "";
        pgmDescription = "";
        module = "";
        component = "";
        pgmType = "";
        classification = "";
        nonStopOperation = "";
        allowedFunctions = new ArrayList<String>();
        blockedFunctions = new ArrayList<String>();
        additionalInfo = "";
        fileSuffixes = "";
    }

    // JVar Constructor
    public AppPropertiesConverter(jVar jv) throws InvalidNestLevelException {
        // init runs first because fromJVar(jv) reads into allowedFunctions and blockedFunctions
        // without clearing them, so the lists must already exist and be empty.
        init();
        fromJVar(jv);
    }

    // JVarClient Constructor
    public AppPropertiesConverter(jVarClient jv) throws InvalidNestLevelException {
        // Same order as the jVar constructor: empty state first, then every property read from the
        // client record.
        init();
        fromJVarClient(jv);
    }

    // JDyn Constructor
    public AppPropertiesConverter(JDynArray jd) throws InvalidNestLevelException {
        // Same order as the other constructors: empty state first, then every property read from
        // the JDynArray.
        init();
        fromJDyn(jd);
    }

    // getters 
    public String getName() {
        return name;
    }

    public String getPgmScreenTitle() {
        return pgmScreenTitle;
    }

    public String getPgmDescription() {
        return pgmDescription;
    }

    public String getModule() {
        return module;
    }

    public String getComponent() {
        return component;
    }

    public String getPgmType() {
        return pgmType;
    }

    public String getClassification() {
        return classification;
    }

    public String getNonStopOperation() {
        return nonStopOperation;
    }

    /**
     * Returns a new array on each call, holding the list's current elements in order, so changing
     * the returned array does not change this converter.
     */
    public String[] getAllowedFunctions() {
        return allowedFunctions.toArray(new String[0]);
    }

    public String[] getBlockedFunctions() {
        return blockedFunctions.toArray(new String[0]);
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getFileSuffixes() {
        return fileSuffixes;
    }

    // setters 
    public void setName(String newName) {
        name = newName;
    }

    public void setPgmScreenTitle(String newPgmScreenTitle) {
        pgmScreenTitle = newPgmScreenTitle;
    }

    public void setPgmDescription(String newPgmDescription) {
        pgmDescription = newPgmDescription;
    }

    public void setModule(String newModule) {
        module = newModule;
    }

    public void setComponent(String newComponent) {
        component = newComponent;
    }

    public void setPgmType(String newPgmType) {
        pgmType = newPgmType;
    }

    public void setClassification(String newClassification) {
        classification = newClassification;
    }

    public void setNonStopOperation(String newNonStopOperation) {
        nonStopOperation = newNonStopOperation;
    }

    /**
     * The list is cleared before the copy, so the new array fully replaces the old content;
     * duplicates and order are kept as given, and an empty array leaves an empty list. A null
     * array makes Collections.addAll throw NullPointerException after the list has already been
     * cleared.
     */
    public void setAllowedFunctions(String[] newAllowedFunctions) {
        allowedFunctions.clear();
        Collections.addAll(allowedFunctions, newAllowedFunctions);
    }

    public void setBlockedFunctions(String[] newBlockedFunctions) {
        blockedFunctions.clear();
        Collections.addAll(blockedFunctions, newBlockedFunctions);
    }

    public void setAdditionalInfo(String newAdditionalInfo) {
        additionalInfo = newAdditionalInfo;
    }

    public void setFileSuffixes(String newFileSuffixes) {
        fileSuffixes = newFileSuffixes;
    }

    // Converter Methods - Entity <-> Converter - Functions
    public void dataToConverter(AppProperties source, AppPropertiesConverter target) throws InvalidNestLevelException {
        // using Entity & Converter Generated objects
        target.setName(source.getName());
        // dataToConverter uses no state of the instance it is called on; it copies every property
        // of source into target, so any converter can serve as the caller.
        target.setPgmScreenTitle(source.getPgmScreenTitle());
        target.setPgmDescription(source.getPgmDescription());
        target.setModule(source.getModule());
        target.setComponent(source.getComponent());
        target.setPgmType(source.getPgmType());
        target.setClassification(source.getClassification());
        target.setNonStopOperation(source.getNonStopOperation());
        // The list properties cross as String[]; the target's setter clears its list and refills
        // it from the array, so after this call the target holds exactly the source's elements.
        target.setAllowedFunctions(source.getAllowedFunctions());
        target.setBlockedFunctions(source.getBlockedFunctions());
        target.setAdditionalInfo(source.getAdditionalInfo());
        target.setFileSuffixes(source.getFileSuffixes());
    }

    /**
     * The reverse of dataToConverter; the converter's getters hand over new arrays, so the target
     * never shares the converter's lists.
     */
    public void dataFromConverter(AppPropertiesConverter source, AppProperties target) throws InvalidNestLevelException {
        // using Entity & Converter Generated objects
        target.setName(source.getName());
        target.setPgmScreenTitle(source.getPgmScreenTitle());
        target.setPgmDescription(source.getPgmDescription());
        target.setModule(source.getModule());
        target.setComponent(source.getComponent());
        target.setPgmType(source.getPgmType());
        target.setClassification(source.getClassification());
        target.setNonStopOperation(source.getNonStopOperation());
        target.setAllowedFunctions(source.getAllowedFunctions());
        target.setBlockedFunctions(source.getBlockedFunctions());
        target.setAdditionalInfo(source.getAdditionalInfo());
        target.setFileSuffixes(source.getFileSuffixes());
    }

    /**
     * Appends one new converter per source element to targetList in the same order; existing
     * entries of targetList are kept, and an empty source leaves it unchanged.
     */
    public void dataListToConverterList(List<AppProperties> sourceList, List<AppPropertiesConverter> targetList) throws InvalidNestLevelException {
        // using dataToConverter
        for (int i = 0; i < sourceList.size(); i++) {
            AppPropertiesConverter appPropertiesConverter = new AppPropertiesConverter();
            dataToConverter(sourceList.get(i), appPropertiesConverter);
            targetList.add(appPropertiesConverter);
        }
    }

    /**
     * Appends one new AppProperties per converter to targetList in order, without clearing the
     * list first.
     */
    public void dataListFromConverterList(List<AppPropertiesConverter> sourceList, List<AppProperties> targetList) throws InvalidNestLevelException {
        // using dataFromConverter
        for (int i = 0; i < sourceList.size(); i++) {
            AppProperties appProperties = new AppProperties();
            dataFromConverter(sourceList.get(i), appProperties);
            targetList.add(appProperties);
        }
    }

    /**
     * Writes element i of the source to slot i of targetArray, so targetArray must be at least as
     * long as sourceArray or an ArrayIndexOutOfBoundsException is thrown partway through, leaving
     * earlier slots already filled.
     */
    public void dataArrayToConverterArray(AppProperties sourceArray[], AppPropertiesConverter targetArray[]) throws InvalidNestLevelException {
        // using dataToConverter
        for (int i = 0; i < sourceArray.length; i++) {
            AppPropertiesConverter appPropertiesConverter = new AppPropertiesConverter();
            dataToConverter(sourceArray[i], appPropertiesConverter);
            targetArray[i] = appPropertiesConverter;
        }
    }

    /**
     * Same slot-by-slot copy as dataArrayToConverterArray in the other direction; a shorter
     * targetArray fails partway through.
     */
    public void dataArrayFromConverterArray(AppPropertiesConverter sourceArray[], AppProperties targetArray[]) throws InvalidNestLevelException {
        // using dataFromConverter
        for (int i = 0; i < sourceArray.length; i++) {
            AppProperties appProperties = new AppProperties();
            dataFromConverter(sourceArray[i], appProperties);
            targetArray[i] = appProperties;
        }
    }

    // JVar utilization methods
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        // using JVarUtils 
        JVarUtils utils = new JVarUtils();
        // Fills this converter from jv, reading each property at its own index; a new JVarUtils is
        // created per call.
        setName(utils.getString(jv, NAME_INDEX));
        setPgmScreenTitle(utils.getString(jv, PGMSCREENTITLE_INDEX));
        setPgmDescription(utils.getString(jv, PGMDESCRIPTION_INDEX));
        setModule(utils.getString(jv, MODULE_INDEX));
        setComponent(utils.getString(jv, COMPONENT_INDEX));
        setPgmType(utils.getString(jv, PGMTYPE_INDEX));
        setClassification(utils.getString(jv, CLASSIFICATION_INDEX));
        setNonStopOperation(utils.getString(jv, NONSTOPOPERATION_INDEX));
        // The list is read into without being cleared first; through the jVar constructor it is
        // empty from init, but calling fromJVar(jv) again on a used instance starts from whatever
        // the list already held.
        utils.getStringList(jv, ALLOWEDFUNCTIONS_INDEX, allowedFunctions);

        String[] emptyArray = new String[0];
        // toArray is evaluated before the setter clears the list, so this round trip leaves the
        // same elements in the same order; for example a list of two names read from jv stays
        // those two names.
        setAllowedFunctions(allowedFunctions.toArray(emptyArray));
        utils.getStringList(jv, BLOCKEDFUNCTIONS_INDEX, blockedFunctions);

        emptyArray = new String[0];
        setBlockedFunctions(blockedFunctions.toArray(emptyArray));
        setAdditionalInfo(utils.getString(jv, ADDITIONALINFO_INDEX));
        setFileSuffixes(utils.getString(jv, FILESUFFIXES_INDEX));
    }

    /**
     * Fills the given AppProperties instead of this converter, but uses this converter's two lists
     * as scratch space, so their earlier content is lost; one converter should not be used for two
     * such conversions at the same time.
     */
    public void fromJVar(AppProperties appProperties, jVar jv) throws InvalidNestLevelException {
        // using JVarUtils 
        JVarUtils utils = new JVarUtils();
        appProperties.setName(utils.getString(jv, NAME_INDEX));
        appProperties.setPgmScreenTitle(utils.getString(jv, PGMSCREENTITLE_INDEX));
        appProperties.setPgmDescription(utils.getString(jv, PGMDESCRIPTION_INDEX));
        appProperties.setModule(utils.getString(jv, MODULE_INDEX));
        appProperties.setComponent(utils.getString(jv, COMPONENT_INDEX));
        appProperties.setPgmType(utils.getString(jv, PGMTYPE_INDEX));
        appProperties.setClassification(utils.getString(jv, CLASSIFICATION_INDEX));
        appProperties.setNonStopOperation(utils.getString(jv, NONSTOPOPERATION_INDEX));
        // Cleared so the read starts from an empty list rather than from whatever this converter
        // held before.
        allowedFunctions.clear();
        utils.getStringList(jv, ALLOWEDFUNCTIONS_INDEX, allowedFunctions);

        String[] emptyArray = new String[0];
        appProperties.setAllowedFunctions(allowedFunctions.toArray(emptyArray));
        blockedFunctions.clear();
        utils.getStringList(jv, BLOCKEDFUNCTIONS_INDEX, blockedFunctions);

        emptyArray = new String[0];
        appProperties.setBlockedFunctions(blockedFunctions.toArray(emptyArray));
        appProperties.setAdditionalInfo(utils.getString(jv, ADDITIONALINFO_INDEX));
        appProperties.setFileSuffixes(utils.getString(jv, FILESUFFIXES_INDEX));
    }

    /**
     * Same as the two-argument form, but every property is read at its index beneath attribute
     * fieldNum, matching how the list and array readers address one entity per value.
     */
    public void fromJVar(AppProperties appProperties, jVar jv, int fieldNum) throws InvalidNestLevelException {
        // using JVarUtils 
        JVarUtils utils = new JVarUtils();
        appProperties.setName(utils.getString(jv, fieldNum, NAME_INDEX));
        appProperties.setPgmScreenTitle(utils.getString(jv, fieldNum, PGMSCREENTITLE_INDEX));
        appProperties.setPgmDescription(utils.getString(jv, fieldNum, PGMDESCRIPTION_INDEX));
        appProperties.setModule(utils.getString(jv, fieldNum, MODULE_INDEX));
        appProperties.setComponent(utils.getString(jv, fieldNum, COMPONENT_INDEX));
        appProperties.setPgmType(utils.getString(jv, fieldNum, PGMTYPE_INDEX));
        appProperties.setClassification(utils.getString(jv, fieldNum, CLASSIFICATION_INDEX));
        appProperties.setNonStopOperation(utils.getString(jv, fieldNum, NONSTOPOPERATION_INDEX));
        allowedFunctions.clear();
        utils.getStringList(jv, fieldNum, ALLOWEDFUNCTIONS_INDEX, allowedFunctions);

        String[] emptyArray = new String[0];
        appProperties.setAllowedFunctions(allowedFunctions.toArray(emptyArray));
        blockedFunctions.clear();
        utils.getStringList(jv, fieldNum, BLOCKEDFUNCTIONS_INDEX, blockedFunctions);

        emptyArray = new String[0];
        appProperties.setBlockedFunctions(blockedFunctions.toArray(emptyArray));
        appProperties.setAdditionalInfo(utils.getString(jv, fieldNum, ADDITIONALINFO_INDEX));
        appProperties.setFileSuffixes(utils.getString(jv, fieldNum, FILESUFFIXES_INDEX));
    }

    /**
     * Reads the eight string properties one level below value mvNum of attribute fieldNum, then
     * always throws, because a string list has no deeper level to be read from.
     */
    public void fromJVar(AppProperties appProperties, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        // using JVarUtils 
        JVarUtils utils = new JVarUtils();
        appProperties.setName(utils.getString(jv, fieldNum, mvNum, NAME_INDEX));
        appProperties.setPgmScreenTitle(utils.getString(jv, fieldNum, mvNum, PGMSCREENTITLE_INDEX));
        appProperties.setPgmDescription(utils.getString(jv, fieldNum, mvNum, PGMDESCRIPTION_INDEX));
        appProperties.setModule(utils.getString(jv, fieldNum, mvNum, MODULE_INDEX));
        appProperties.setComponent(utils.getString(jv, fieldNum, mvNum, COMPONENT_INDEX));
        appProperties.setPgmType(utils.getString(jv, fieldNum, mvNum, PGMTYPE_INDEX));
        appProperties.setClassification(utils.getString(jv, fieldNum, mvNum, CLASSIFICATION_INDEX));
        appProperties.setNonStopOperation(utils.getString(jv, fieldNum, mvNum, NONSTOPOPERATION_INDEX));
        // Always throws InvalidNestLevelException; by now appProperties already holds the eight
        // strings read above, while its two lists, additionalInfo and fileSuffixes are left as
        // they were.
        illegalNestLevel("allowedFunctions of type List<String> can not be converted from single sub-value");
    }

    /**
     * Builds one converter per entry of jv through the utils, then copies each into a new
     * AppProperties appended to appPropertiesList.
     */
    public void fromJVar(List<AppProperties> appPropertiesList, jVar jv) throws InvalidNestLevelException {
        // using dataListFromConverterList
        JVarUtils utils = new JVarUtils();
        List<AppPropertiesConverter> appPropertiesConverterList = new ArrayList<AppPropertiesConverter>();
        utils.getJVarObjectList(jv, appPropertiesConverterList, new AppPropertiesConverter());
        // Appends to appPropertiesList without clearing it, so entries already in the caller's
        // list stay in front of the new ones.
        dataListFromConverterList(appPropertiesConverterList, appPropertiesList);
    }

    public void fromJVar(List<AppProperties> appPropertiesList, jVar jv, int fieldNum) throws InvalidNestLevelException {
        // using dataListFromConverterList
        JVarUtils utils = new JVarUtils();
        List<AppPropertiesConverter> appPropertiesConverterList = new ArrayList<AppPropertiesConverter>();
        utils.getJVarObjectList(jv, fieldNum, appPropertiesConverterList, new AppPropertiesConverter());
        dataListFromConverterList(appPropertiesConverterList, appPropertiesList);
    }

    /**
     * The temporary converter array is sized by the number of attributes in jv, one entity per
     * attribute; for a jv with 3 attributes it holds 3 slots.
     */
    public void fromJVar(AppProperties appPropertiesArray[], jVar jv) throws InvalidNestLevelException {
        // using dataArrayFromConverterArray
        JVarUtils utils = new JVarUtils();
        AppPropertiesConverter appPropertiesConverterArray[] = new AppPropertiesConverter[utils.getNumberOfAttributes(jv)];
        utils.getJVarObjectArray(jv, appPropertiesConverterArray, new AppPropertiesConverter());
        // appPropertiesArray must be at least as long as the attribute count, or the copy fails
        // partway with ArrayIndexOutOfBoundsException.
        dataArrayFromConverterArray(appPropertiesConverterArray, appPropertiesArray);
    }

    /**
     * Here the count comes from the number of values in attribute fieldNum, one entity per value,
     * and the caller's array must be at least that long.
     */
    public void fromJVar(AppProperties appPropertiesArray[], jVar jv, int fieldNum) throws InvalidNestLevelException {
        // using dataArrayFromConverterArray
        JVarUtils utils = new JVarUtils();
        AppPropertiesConverter appPropertiesConverterArray[] = new AppPropertiesConverter[utils.getNumberOfValues(jv, fieldNum)];
        utils.getJVarObjectArray(jv, fieldNum, appPropertiesConverterArray, new AppPropertiesConverter());
        dataArrayFromConverterArray(appPropertiesConverterArray, appPropertiesArray);
    }

    /**
     * Writes this converter's twelve properties into a new jVar from jVarFactory, each at its own
     * index.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        // using JVarUtils 
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, NAME_INDEX, name);
        utils.setValue(jv, PGMSCREENTITLE_INDEX, pgmScreenTitle);
        utils.setValue(jv, PGMDESCRIPTION_INDEX, pgmDescription);
        utils.setValue(jv, MODULE_INDEX, module);
        utils.setValue(jv, COMPONENT_INDEX, component);
        utils.setValue(jv, PGMTYPE_INDEX, pgmType);
        utils.setValue(jv, CLASSIFICATION_INDEX, classification);
        utils.setValue(jv, NONSTOPOPERATION_INDEX, nonStopOperation);
        // The two list properties are passed as List so the utils can write them as several
        // entries at that one index.
        utils.setValue(jv, ALLOWEDFUNCTIONS_INDEX, allowedFunctions);
        utils.setValue(jv, BLOCKEDFUNCTIONS_INDEX, blockedFunctions);
        utils.setValue(jv, ADDITIONALINFO_INDEX, additionalInfo);
        utils.setValue(jv, FILESUFFIXES_INDEX, fileSuffixes);
        return jv;
    }

    /**
     * Same layout as toJVar(), but the values come from the given entity and this converter's own
     * fields are not used.
     */
    public jVar toJVar(AppProperties appProperties) throws InvalidNestLevelException {
        // using JVarUtils 
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, NAME_INDEX, appProperties.getName());
        utils.setValue(jv, PGMSCREENTITLE_INDEX, appProperties.getPgmScreenTitle());
        utils.setValue(jv, PGMDESCRIPTION_INDEX, appProperties.getPgmDescription());
        utils.setValue(jv, MODULE_INDEX, appProperties.getModule());
        utils.setValue(jv, COMPONENT_INDEX, appProperties.getComponent());
        utils.setValue(jv, PGMTYPE_INDEX, appProperties.getPgmType());
        utils.setValue(jv, CLASSIFICATION_INDEX, appProperties.getClassification());
        utils.setValue(jv, NONSTOPOPERATION_INDEX, appProperties.getNonStopOperation());
        // Arrays.asList wraps the entity's arrays as fixed-size lists without copying them.
        utils.setValue(jv, ALLOWEDFUNCTIONS_INDEX, Arrays.asList(appProperties.getAllowedFunctions()));
        utils.setValue(jv, BLOCKEDFUNCTIONS_INDEX, Arrays.asList(appProperties.getBlockedFunctions()));
        utils.setValue(jv, ADDITIONALINFO_INDEX, appProperties.getAdditionalInfo());
        utils.setValue(jv, FILESUFFIXES_INDEX, appProperties.getFileSuffixes());
        return jv;
    }

    /**
     * Entity i is converted and written at position i + 1, so a list of three entities fills
     * positions 1, 2 and 3; an empty list returns the factory's jVar untouched.
     */
    public jVar toJVar(List<AppProperties> appPropertiesList) throws InvalidNestLevelException {
        // using dataToConverter & JVarUtils
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < appPropertiesList.size(); i++) {
            AppPropertiesConverter appPropertiesConverter = new AppPropertiesConverter();
            dataToConverter(appPropertiesList.get(i), appPropertiesConverter);
            utils.setValue(jv, i + 1, appPropertiesConverter);
        }
        return jv;
    }

    /**
     * Same as the list form: array element i goes to position i + 1 through a new converter built
     * by dataToConverter.
     */
    public jVar toJVar(AppProperties appPropertiesArray[]) throws InvalidNestLevelException {
        // using dataToConverter & JVarUtils
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < appPropertiesArray.length; i++) {
            AppPropertiesConverter appPropertiesConverter = new AppPropertiesConverter();
            dataToConverter(appPropertiesArray[i], appPropertiesConverter);
            utils.setValue(jv, i + 1, appPropertiesConverter);
        }
        return jv;
    }

    /*-----------------------------------------------------------------------------
     *Interface Methods which will be implemented
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        // A null jVar gives a blank converter with empty strings and lists instead of an attempt
        // to read from null; any other input is parsed through the jVar constructor.
        if (jv == null) {
            return new AppPropertiesConverter();
        }
        return new AppPropertiesConverter(jv);
    }
    /*-----------------------------------------------------------------------------
     *jvarclient Utility functions for user defined fuctions.
     */

    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        // Mirrors fromJVar(jv) for jVarClient records, using the same indices; each line fetches
        // JVarClientUtils through getInstance rather than holding a local utils object.
        setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
        setPgmScreenTitle(JVarClientUtils.getInstance().getString(jv, PGMSCREENTITLE_INDEX));
        setPgmDescription(JVarClientUtils.getInstance().getString(jv, PGMDESCRIPTION_INDEX));
        setModule(JVarClientUtils.getInstance().getString(jv, MODULE_INDEX));
        setComponent(JVarClientUtils.getInstance().getString(jv, COMPONENT_INDEX));
        setPgmType(JVarClientUtils.getInstance().getString(jv, PGMTYPE_INDEX));
        setClassification(JVarClientUtils.getInstance().getString(jv, CLASSIFICATION_INDEX));
        setNonStopOperation(JVarClientUtils.getInstance().getString(jv, NONSTOPOPERATION_INDEX));
        // As in fromJVar(jv), the list is not cleared before reading; through the jVarClient
        // constructor it starts empty from init.
        JVarClientUtils.getInstance().getStringList(jv, ALLOWEDFUNCTIONS_INDEX, allowedFunctions);

        String[] emptyArray = new String[0];
        setAllowedFunctions(allowedFunctions.toArray(emptyArray));
        JVarClientUtils.getInstance().getStringList(jv, BLOCKEDFUNCTIONS_INDEX, blockedFunctions);

        emptyArray = new String[0];
        setBlockedFunctions(blockedFunctions.toArray(emptyArray));
        setAdditionalInfo(JVarClientUtils.getInstance().getString(jv, ADDITIONALINFO_INDEX));
        setFileSuffixes(JVarClientUtils.getInstance().getString(jv, FILESUFFIXES_INDEX));
    }

    /**
     * Fills the given AppProperties from a client record and, like its jVar counterpart, uses this
     * converter's lists as scratch space.
     */
    public void fromJVarClient(AppProperties appProperties, jVarClient jv) throws InvalidNestLevelException {
        appProperties.setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
        appProperties.setPgmScreenTitle(JVarClientUtils.getInstance().getString(jv, PGMSCREENTITLE_INDEX));
        appProperties.setPgmDescription(JVarClientUtils.getInstance().getString(jv, PGMDESCRIPTION_INDEX));
        appProperties.setModule(JVarClientUtils.getInstance().getString(jv, MODULE_INDEX));
        appProperties.setComponent(JVarClientUtils.getInstance().getString(jv, COMPONENT_INDEX));
        appProperties.setPgmType(JVarClientUtils.getInstance().getString(jv, PGMTYPE_INDEX));
        appProperties.setClassification(JVarClientUtils.getInstance().getString(jv, CLASSIFICATION_INDEX));
        appProperties.setNonStopOperation(JVarClientUtils.getInstance().getString(jv, NONSTOPOPERATION_INDEX));
        // Cleared so the read starts empty instead of from this converter's previous list content.
        allowedFunctions.clear();
        JVarClientUtils.getInstance().getStringList(jv, ALLOWEDFUNCTIONS_INDEX, allowedFunctions);

        String[] emptyArray = new String[0];
        appProperties.setAllowedFunctions(allowedFunctions.toArray(emptyArray));
        blockedFunctions.clear();
        JVarClientUtils.getInstance().getStringList(jv, BLOCKEDFUNCTIONS_INDEX, blockedFunctions);

        emptyArray = new String[0];
        appProperties.setBlockedFunctions(blockedFunctions.toArray(emptyArray));
        appProperties.setAdditionalInfo(JVarClientUtils.getInstance().getString(jv, ADDITIONALINFO_INDEX));
        appProperties.setFileSuffixes(JVarClientUtils.getInstance().getString(jv, FILESUFFIXES_INDEX));
    }

    /**
     * Reads every property at its index beneath attribute fieldNum of the client record, the same
     * addressing as the three-argument fromJVar.
     */
    public void fromJVarClient(AppProperties appProperties, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        appProperties.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, NAME_INDEX));
        appProperties.setPgmScreenTitle(JVarClientUtils.getInstance().getString(jv, fieldNum, PGMSCREENTITLE_INDEX));
        appProperties.setPgmDescription(JVarClientUtils.getInstance().getString(jv, fieldNum, PGMDESCRIPTION_INDEX));
        appProperties.setModule(JVarClientUtils.getInstance().getString(jv, fieldNum, MODULE_INDEX));
        appProperties.setComponent(JVarClientUtils.getInstance().getString(jv, fieldNum, COMPONENT_INDEX));
        appProperties.setPgmType(JVarClientUtils.getInstance().getString(jv, fieldNum, PGMTYPE_INDEX));
        appProperties.setClassification(JVarClientUtils.getInstance().getString(jv, fieldNum, CLASSIFICATION_INDEX));
        appProperties.setNonStopOperation(JVarClientUtils.getInstance().getString(jv, fieldNum, NONSTOPOPERATION_INDEX));
        allowedFunctions.clear();
        JVarClientUtils.getInstance().getStringList(jv, fieldNum, ALLOWEDFUNCTIONS_INDEX, allowedFunctions);

        String[] emptyArray = new String[0];
        appProperties.setAllowedFunctions(allowedFunctions.toArray(emptyArray));
        blockedFunctions.clear();
        JVarClientUtils.getInstance().getStringList(jv, fieldNum, BLOCKEDFUNCTIONS_INDEX, blockedFunctions);

        emptyArray = new String[0];
        appProperties.setBlockedFunctions(blockedFunctions.toArray(emptyArray));
        appProperties.setAdditionalInfo(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDITIONALINFO_INDEX));
        appProperties.setFileSuffixes(JVarClientUtils.getInstance().getString(jv, fieldNum, FILESUFFIXES_INDEX));
    }

    /**
     * Fills only the eight string properties from beneath value mvNum of attribute fieldNum, then
     * always throws.
     */
    public void fromJVarClient(AppProperties appProperties, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        appProperties.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, NAME_INDEX));
        appProperties.setPgmScreenTitle(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PGMSCREENTITLE_INDEX));
        appProperties.setPgmDescription(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PGMDESCRIPTION_INDEX));
        appProperties.setModule(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, MODULE_INDEX));
        appProperties.setComponent(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COMPONENT_INDEX));
        appProperties.setPgmType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PGMTYPE_INDEX));
        appProperties.setClassification(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CLASSIFICATION_INDEX));
        appProperties.setNonStopOperation(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, NONSTOPOPERATION_INDEX));
        // The throw leaves appProperties holding the eight strings set above and its remaining
        // four properties unchanged.
        illegalNestLevel("allowedFunctions of type List<String> can not be converted from single sub-value");
    }

    /**
     * One converter per entry of the client record, copied into new AppProperties appended to the
     * caller's list without clearing it.
     */
    public void fromJVarClient(List<AppProperties> appPropertiesList, jVarClient jv) throws InvalidNestLevelException {
        List<AppPropertiesConverter> appPropertiesConverterList = new ArrayList<AppPropertiesConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, appPropertiesConverterList, new AppPropertiesConverter());
        dataListFromConverterList(appPropertiesConverterList, appPropertiesList);
    }

    public void fromJVarClient(List<AppProperties> appPropertiesList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        List<AppPropertiesConverter> appPropertiesConverterList = new ArrayList<AppPropertiesConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, appPropertiesConverterList, new AppPropertiesConverter());
        dataListFromConverterList(appPropertiesConverterList, appPropertiesList);
    }

    /**
     * The temporary array is sized by the record's attribute count, and the caller's array must be
     * at least that long.
     */
    public void fromJVarClient(AppProperties appPropertiesArray[], jVarClient jv) throws InvalidNestLevelException {
        AppPropertiesConverter appPropertiesConverterArray[] = new AppPropertiesConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, appPropertiesConverterArray, new AppPropertiesConverter());
        dataArrayFromConverterArray(appPropertiesConverterArray, appPropertiesArray);
    }

    /**
     * Sized by the number of values in attribute fieldNum; the caller's array must be at least
     * that long.
     */
    public void fromJVarClient(AppProperties appPropertiesArray[], jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        AppPropertiesConverter appPropertiesConverterArray[] = new AppPropertiesConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, appPropertiesConverterArray, new AppPropertiesConverter());
        dataArrayFromConverterArray(appPropertiesConverterArray, appPropertiesArray);
    }

    /**
     * Writes this converter's twelve properties into a new jVarClient from jVarClientFactory, each
     * at its own index.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, name);
        JVarClientUtils.getInstance().setValue(jv, PGMSCREENTITLE_INDEX, pgmScreenTitle);
        JVarClientUtils.getInstance().setValue(jv, PGMDESCRIPTION_INDEX, pgmDescription);
        JVarClientUtils.getInstance().setValue(jv, MODULE_INDEX, module);
        JVarClientUtils.getInstance().setValue(jv, COMPONENT_INDEX, component);
        JVarClientUtils.getInstance().setValue(jv, PGMTYPE_INDEX, pgmType);
        JVarClientUtils.getInstance().setValue(jv, CLASSIFICATION_INDEX, classification);
        JVarClientUtils.getInstance().setValue(jv, NONSTOPOPERATION_INDEX, nonStopOperation);
        JVarClientUtils.getInstance().setValue(jv, ALLOWEDFUNCTIONS_INDEX, allowedFunctions);
        JVarClientUtils.getInstance().setValue(jv, BLOCKEDFUNCTIONS_INDEX, blockedFunctions);
        JVarClientUtils.getInstance().setValue(jv, ADDITIONALINFO_INDEX, additionalInfo);
        JVarClientUtils.getInstance().setValue(jv, FILESUFFIXES_INDEX, fileSuffixes);
        return jv;
    }

    /**
     * Same layout as toJVarClient(), taking values from the entity; the arrays are wrapped by
     * Arrays.asList rather than copied.
     */
    public jVarClient toJVarClient(AppProperties appProperties) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, appProperties.getName());
        JVarClientUtils.getInstance().setValue(jv, PGMSCREENTITLE_INDEX, appProperties.getPgmScreenTitle());
        JVarClientUtils.getInstance().setValue(jv, PGMDESCRIPTION_INDEX, appProperties.getPgmDescription());
        JVarClientUtils.getInstance().setValue(jv, MODULE_INDEX, appProperties.getModule());
        JVarClientUtils.getInstance().setValue(jv, COMPONENT_INDEX, appProperties.getComponent());
        JVarClientUtils.getInstance().setValue(jv, PGMTYPE_INDEX, appProperties.getPgmType());
        JVarClientUtils.getInstance().setValue(jv, CLASSIFICATION_INDEX, appProperties.getClassification());
        JVarClientUtils.getInstance().setValue(jv, NONSTOPOPERATION_INDEX, appProperties.getNonStopOperation());
        JVarClientUtils.getInstance().setValue(jv, ALLOWEDFUNCTIONS_INDEX, Arrays.asList(appProperties.getAllowedFunctions()));
        JVarClientUtils.getInstance().setValue(jv, BLOCKEDFUNCTIONS_INDEX, Arrays.asList(appProperties.getBlockedFunctions()));
        JVarClientUtils.getInstance().setValue(jv, ADDITIONALINFO_INDEX, appProperties.getAdditionalInfo());
        JVarClientUtils.getInstance().setValue(jv, FILESUFFIXES_INDEX, appProperties.getFileSuffixes());
        return jv;
    }

    /**
     * Entity i goes to position i + 1 through a fresh converter, so a two-element list fills
     * positions 1 and 2.
     */
    public jVarClient toJVarClient(List<AppProperties> appPropertiesList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < appPropertiesList.size(); i++) {
            AppPropertiesConverter appPropertiesConverter = new AppPropertiesConverter();
            dataToConverter(appPropertiesList.get(i), appPropertiesConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, appPropertiesConverter);
        }
        return jv;
    }

    /**
     * Same placement as the list form: array element i at position i + 1.
     */
    public jVarClient toJVarClient(AppProperties appPropertiesArray[]) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < appPropertiesArray.length; i++) {
            AppPropertiesConverter appPropertiesConverter = new AppPropertiesConverter();
            dataToConverter(appPropertiesArray[i], appPropertiesConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, appPropertiesConverter);
        }
        return jv;
    }

    /*-----------------------------------------------------------------------------
     *Interface Methods which will be implemented
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        // A null client record yields a blank converter; anything else is parsed by the jVarClient
        // constructor.
        if (jv == null) {
            return new AppPropertiesConverter();
        }
        return new AppPropertiesConverter(jv);
    }
    /*-----------------------------------------------------------------------------
     *jdyn Utility functions for user defined fuctions.
     */

    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        // Fills this converter from a JDynArray, each property read at its own index through the
        // JDynUtils instance.
        setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
        setPgmScreenTitle(JDynUtils.getInstance().getString(jd, PGMSCREENTITLE_INDEX));
        setPgmDescription(JDynUtils.getInstance().getString(jd, PGMDESCRIPTION_INDEX));
        setModule(JDynUtils.getInstance().getString(jd, MODULE_INDEX));
        setComponent(JDynUtils.getInstance().getString(jd, COMPONENT_INDEX));
        setPgmType(JDynUtils.getInstance().getString(jd, PGMTYPE_INDEX));
        setClassification(JDynUtils.getInstance().getString(jd, CLASSIFICATION_INDEX));
        setNonStopOperation(JDynUtils.getInstance().getString(jd, NONSTOPOPERATION_INDEX));
        // Read without clearing first; via the JDynArray constructor the list is already empty
        // from init.
        JDynUtils.getInstance().getStringList(jd, ALLOWEDFUNCTIONS_INDEX, allowedFunctions);

        String[] emptyArray = new String[0];
        setAllowedFunctions(allowedFunctions.toArray(emptyArray));
        JDynUtils.getInstance().getStringList(jd, BLOCKEDFUNCTIONS_INDEX, blockedFunctions);

        emptyArray = new String[0];
        setBlockedFunctions(blockedFunctions.toArray(emptyArray));
        setAdditionalInfo(JDynUtils.getInstance().getString(jd, ADDITIONALINFO_INDEX));
        setFileSuffixes(JDynUtils.getInstance().getString(jd, FILESUFFIXES_INDEX));
    }

    /**
     * Fills the given AppProperties from jd, using this converter's two lists as scratch space
     * that is cleared and refilled.
     */
    public void fromJDyn(AppProperties appProperties, JDynArray jd) throws InvalidNestLevelException {
        appProperties.setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
        appProperties.setPgmScreenTitle(JDynUtils.getInstance().getString(jd, PGMSCREENTITLE_INDEX));
        appProperties.setPgmDescription(JDynUtils.getInstance().getString(jd, PGMDESCRIPTION_INDEX));
        appProperties.setModule(JDynUtils.getInstance().getString(jd, MODULE_INDEX));
        appProperties.setComponent(JDynUtils.getInstance().getString(jd, COMPONENT_INDEX));
        appProperties.setPgmType(JDynUtils.getInstance().getString(jd, PGMTYPE_INDEX));
        appProperties.setClassification(JDynUtils.getInstance().getString(jd, CLASSIFICATION_INDEX));
        appProperties.setNonStopOperation(JDynUtils.getInstance().getString(jd, NONSTOPOPERATION_INDEX));
        // Cleared so the read starts from an empty list rather than this converter's earlier
        // content.
        allowedFunctions.clear();
        JDynUtils.getInstance().getStringList(jd, ALLOWEDFUNCTIONS_INDEX, allowedFunctions);

        String[] emptyArray = new String[0];
        appProperties.setAllowedFunctions(allowedFunctions.toArray(emptyArray));
        blockedFunctions.clear();
        JDynUtils.getInstance().getStringList(jd, BLOCKEDFUNCTIONS_INDEX, blockedFunctions);

        emptyArray = new String[0];
        appProperties.setBlockedFunctions(blockedFunctions.toArray(emptyArray));
        appProperties.setAdditionalInfo(JDynUtils.getInstance().getString(jd, ADDITIONALINFO_INDEX));
        appProperties.setFileSuffixes(JDynUtils.getInstance().getString(jd, FILESUFFIXES_INDEX));
    }

    /**
     * Reads every property at its index beneath attribute fieldNum, the position
     * toJDyn(appProperties, jd, fieldNum) writes to.
     */
    public void fromJDyn(AppProperties appProperties, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        appProperties.setName(JDynUtils.getInstance().getString(jd, fieldNum, NAME_INDEX));
        appProperties.setPgmScreenTitle(JDynUtils.getInstance().getString(jd, fieldNum, PGMSCREENTITLE_INDEX));
        appProperties.setPgmDescription(JDynUtils.getInstance().getString(jd, fieldNum, PGMDESCRIPTION_INDEX));
        appProperties.setModule(JDynUtils.getInstance().getString(jd, fieldNum, MODULE_INDEX));
        appProperties.setComponent(JDynUtils.getInstance().getString(jd, fieldNum, COMPONENT_INDEX));
        appProperties.setPgmType(JDynUtils.getInstance().getString(jd, fieldNum, PGMTYPE_INDEX));
        appProperties.setClassification(JDynUtils.getInstance().getString(jd, fieldNum, CLASSIFICATION_INDEX));
        appProperties.setNonStopOperation(JDynUtils.getInstance().getString(jd, fieldNum, NONSTOPOPERATION_INDEX));
        allowedFunctions.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, ALLOWEDFUNCTIONS_INDEX, allowedFunctions);

        String[] emptyArray = new String[0];
        appProperties.setAllowedFunctions(allowedFunctions.toArray(emptyArray));
        blockedFunctions.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, BLOCKEDFUNCTIONS_INDEX, blockedFunctions);

        emptyArray = new String[0];
        appProperties.setBlockedFunctions(blockedFunctions.toArray(emptyArray));
        appProperties.setAdditionalInfo(JDynUtils.getInstance().getString(jd, fieldNum, ADDITIONALINFO_INDEX));
        appProperties.setFileSuffixes(JDynUtils.getInstance().getString(jd, fieldNum, FILESUFFIXES_INDEX));
    }

    /**
     * Fills the eight string properties from beneath value valueNum of attribute fieldNum, then
     * always throws because the lists cannot be read at that depth.
     */
    public void fromJDyn(AppProperties appProperties, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        appProperties.setName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, NAME_INDEX));
        appProperties.setPgmScreenTitle(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PGMSCREENTITLE_INDEX));
        appProperties.setPgmDescription(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PGMDESCRIPTION_INDEX));
        appProperties.setModule(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, MODULE_INDEX));
        appProperties.setComponent(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COMPONENT_INDEX));
        appProperties.setPgmType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PGMTYPE_INDEX));
        appProperties.setClassification(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CLASSIFICATION_INDEX));
        appProperties.setNonStopOperation(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, NONSTOPOPERATION_INDEX));
        // The exception leaves appProperties with the eight strings already written and its other
        // four properties unchanged.
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /**
     * One converter per entity read from jd, then copied into new AppProperties appended to the
     * caller's list.
     */
    public void fromJDyn(List<AppProperties> appPropertiesList, JDynArray jd) throws InvalidNestLevelException {
        List<AppPropertiesConverter> appPropertiesConverterList = new ArrayList<AppPropertiesConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, appPropertiesConverterList, new AppPropertiesConverter());
        dataListFromConverterList(appPropertiesConverterList, appPropertiesList);
    }

    public void fromJDyn(List<AppProperties> appPropertiesList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<AppPropertiesConverter> appPropertiesConverterList = new ArrayList<AppPropertiesConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, appPropertiesConverterList, new AppPropertiesConverter());
        dataListFromConverterList(appPropertiesConverterList, appPropertiesList);
    }

    /**
     * Unlike the single-object overload, this one does not throw by itself; whatever reading one
     * level below value valueNum means is left to getJDynObjectList.
     */
    public void fromJDyn(List<AppProperties> appPropertiesList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        List<AppPropertiesConverter> appPropertiesConverterList = new ArrayList<AppPropertiesConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, appPropertiesConverterList, new AppPropertiesConverter());
        dataListFromConverterList(appPropertiesConverterList, appPropertiesList);
    }

    /**
     * Sized by jd.getNumberOfAttributes(), one entity per attribute; the caller's array must be at
     * least that long.
     */
    public void fromJDyn(AppProperties appPropertiesArray[], JDynArray jd) throws InvalidNestLevelException {
        AppPropertiesConverter appPropertiesConverterArray[] = new AppPropertiesConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, appPropertiesConverterArray, new AppPropertiesConverter());
        dataArrayFromConverterArray(appPropertiesConverterArray, appPropertiesArray);
    }

    /**
     * Sized by jd.getNumberOfValues(fieldNum), one entity per value of that attribute.
     */
    public void fromJDyn(AppProperties appPropertiesArray[], JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        AppPropertiesConverter appPropertiesConverterArray[] = new AppPropertiesConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, appPropertiesConverterArray, new AppPropertiesConverter());
        dataArrayFromConverterArray(appPropertiesConverterArray, appPropertiesArray);
    }

    public void fromJDyn(AppProperties appPropertiesArray[], JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Each iteration calls the four-argument fromJDyn, which always throws, so with one or
        // more sub-values the first iteration ends the method before any slot is filled; with zero
        // sub-values the loop body never runs and the array is unchanged.
        for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
            AppProperties appProperties = new AppProperties();
            fromJDyn(appProperties, jd, fieldNum, valueNum);
            appPropertiesArray[i - 1] = appProperties;
        }
    }

    /**
     * Writes this converter's twelve properties into a new JDynArray, each at its own index; the
     * list fields are passed as List.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, NAME_INDEX, name);
        JDynUtils.getInstance().setValue(jd, PGMSCREENTITLE_INDEX, pgmScreenTitle);
        JDynUtils.getInstance().setValue(jd, PGMDESCRIPTION_INDEX, pgmDescription);
        JDynUtils.getInstance().setValue(jd, MODULE_INDEX, module);
        JDynUtils.getInstance().setValue(jd, COMPONENT_INDEX, component);
        JDynUtils.getInstance().setValue(jd, PGMTYPE_INDEX, pgmType);
        JDynUtils.getInstance().setValue(jd, CLASSIFICATION_INDEX, classification);
        JDynUtils.getInstance().setValue(jd, NONSTOPOPERATION_INDEX, nonStopOperation);
        JDynUtils.getInstance().setValue(jd, ALLOWEDFUNCTIONS_INDEX, allowedFunctions);
        JDynUtils.getInstance().setValue(jd, BLOCKEDFUNCTIONS_INDEX, blockedFunctions);
        JDynUtils.getInstance().setValue(jd, ADDITIONALINFO_INDEX, additionalInfo);
        JDynUtils.getInstance().setValue(jd, FILESUFFIXES_INDEX, fileSuffixes);
        return jd;
    }

    public JDynArray toJDyn(AppProperties appProperties) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        // Only the string properties pass through getStringValue before being written; the two
        // list properties go in as Arrays.asList views.
        JDynUtils.getInstance().setValue(jd, NAME_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getName()));
        JDynUtils.getInstance().setValue(jd, PGMSCREENTITLE_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getPgmScreenTitle()));
        JDynUtils.getInstance().setValue(jd, PGMDESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getPgmDescription()));
        JDynUtils.getInstance().setValue(jd, MODULE_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getModule()));
        JDynUtils.getInstance().setValue(jd, COMPONENT_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getComponent()));
        JDynUtils.getInstance().setValue(jd, PGMTYPE_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getPgmType()));
        JDynUtils.getInstance().setValue(jd, CLASSIFICATION_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getClassification()));
        JDynUtils.getInstance().setValue(jd, NONSTOPOPERATION_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getNonStopOperation()));
        JDynUtils.getInstance().setValue(jd, ALLOWEDFUNCTIONS_INDEX, Arrays.asList(appProperties.getAllowedFunctions()));
        JDynUtils.getInstance().setValue(jd, BLOCKEDFUNCTIONS_INDEX, Arrays.asList(appProperties.getBlockedFunctions()));
        JDynUtils.getInstance().setValue(jd, ADDITIONALINFO_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getAdditionalInfo()));
        JDynUtils.getInstance().setValue(jd, FILESUFFIXES_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getFileSuffixes()));
        return jd;
    }

    /**
     * Writes into the caller's jd rather than a new array, placing every property at its index
     * beneath attribute fieldNum; the same layout fromJDyn(appProperties, jd, fieldNum) reads.
     */
    public void toJDyn(AppProperties appProperties, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, PGMSCREENTITLE_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getPgmScreenTitle()));
        JDynUtils.getInstance().setValue(jd, fieldNum, PGMDESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getPgmDescription()));
        JDynUtils.getInstance().setValue(jd, fieldNum, MODULE_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getModule()));
        JDynUtils.getInstance().setValue(jd, fieldNum, COMPONENT_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getComponent()));
        JDynUtils.getInstance().setValue(jd, fieldNum, PGMTYPE_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getPgmType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CLASSIFICATION_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getClassification()));
        JDynUtils.getInstance().setValue(jd, fieldNum, NONSTOPOPERATION_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getNonStopOperation()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ALLOWEDFUNCTIONS_INDEX, Arrays.asList(appProperties.getAllowedFunctions()));
        JDynUtils.getInstance().setValue(jd, fieldNum, BLOCKEDFUNCTIONS_INDEX, Arrays.asList(appProperties.getBlockedFunctions()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ADDITIONALINFO_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getAdditionalInfo()));
        JDynUtils.getInstance().setValue(jd, fieldNum, FILESUFFIXES_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getFileSuffixes()));
    }

    /**
     * Writes the eight string properties beneath value valueNum of attribute fieldNum, then always
     * throws before any list is written.
     */
    public void toJDyn(AppProperties appProperties, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PGMSCREENTITLE_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getPgmScreenTitle()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PGMDESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getPgmDescription()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MODULE_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getModule()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMPONENT_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getComponent()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PGMTYPE_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getPgmType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CLASSIFICATION_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getClassification()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NONSTOPOPERATION_INDEX, JDynUtils.getInstance().getStringValue(appProperties.getNonStopOperation()));
        // Because of this throw, jd already holds the eight strings written above when the caller
        // sees the exception.
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /**
     * Converts each entity to a converter in order, then hands the whole list to setJDynObjectList
     * to write into a new JDynArray.
     */
    public JDynArray toJDyn(List<AppProperties> appPropertiesList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        List<AppPropertiesConverter> appPropertiesConverterList = new ArrayList<AppPropertiesConverter>();
        dataListToConverterList(appPropertiesList, appPropertiesConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, appPropertiesConverterList);
        return jd;
    }

    /**
     * Same as the list form, but writes into the caller's jd within attribute fieldNum.
     */
    public void toJDyn(List<AppProperties> appPropertiesList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<AppPropertiesConverter> appPropertiesConverterList = new ArrayList<AppPropertiesConverter>();
        dataListToConverterList(appPropertiesList, appPropertiesConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, appPropertiesConverterList);
    }

    public void toJDyn(List<AppProperties> appPropertiesList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // A non-empty list throws without writing anything; an empty list writes the empty
        // placeholder instead.
        if (appPropertiesList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            // Inserts an empty string at sub-value 1 of value valueNum in attribute fieldNum of
            // the caller's jd.
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    public JDynArray toJDyn(AppProperties appPropertiesArray[]) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        for (int i = 0; i < appPropertiesArray.length; i++) {
            // Element i is written beneath attribute i + 1; for a two-element array the first
            // entity's twelve properties go under attribute 1 and the second's under attribute 2.
            toJDyn(appPropertiesArray[i], jd, i + 1);
        }
        return jd;
    }

    /**
     * Element i goes to value i + 1 inside attribute fieldNum, through the list form.
     */
    public void toJDyn(AppProperties appPropertiesArray[], JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        toJDyn(Arrays.asList(appPropertiesArray), jd, fieldNum);
    }

    public void toJDyn(AppProperties appPropertiesArray[], JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Same rule as the list form: any element at all throws, and an empty array only inserts
        // an empty string at sub-value 1 of value valueNum in attribute fieldNum.
        if (appPropertiesArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Always throws the given message as InvalidNestLevelException, so nothing after a call to it
     * in the same method runs.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        // A null JDynArray yields a blank converter; otherwise the JDynArray constructor reads
        // every property.
        if (jd == null) {
            return new AppPropertiesConverter();
        }
        return new AppPropertiesConverter(jd);
    }
}
