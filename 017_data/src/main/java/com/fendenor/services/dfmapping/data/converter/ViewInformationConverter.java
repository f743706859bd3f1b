/*
 * Copies the eight members of a view-information record between the ViewInformation data object
 * and three positional record forms: jVar, jVarClient and JDynArray. Readers take each member from
 * its fixed position and store it either in this converter's own fields or in a ViewInformation
 * passed in, and writers build a new record from those same fields or from a ViewInformation. List
 * and array overloads convert element by element, going through temporary converters and the
 * data*Converter copy helpers, and place element i at position i+1. The overloads that fill a
 * ViewInformation use this converter's branchCompanies list as a work buffer, so concurrent calls
 * on one instance share that list. Every overload taking an mvNum either writes or reads the seven
 * scalar members and then throws InvalidNestLevelException, or, for the list and array writers,
 * only inserts an empty entry when the input is empty.
 */
package com.fendenor.services.dfmapping.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dfmapping.data.ViewInformation;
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
 * Converts one ViewInformation to and from the jVar, jVarClient and JDynArray record forms. Each
 * member has a fixed 1-based position: 1 source view name, 2 target view name, 3 table type, 4
 * table name, 5 mnemonic, 6 company code, 7 global view, 8 branch companies (a list). Every read
 * and write below uses these positions through the _INDEX constants.
 */
public class ViewInformationConverter implements JVarObject, JVarClientObject, JDynObject {
    /**
     * Each field holds one member between conversions. init() gives every field a starting value:
     * empty strings, false, and an empty list.
     */
    private String sourceViewName;
    private String targetViewName;
    private String tableType;
    private String tableName;
    private String mnemonic;
    private String companyCode;
    private Boolean globalView;
    /**
     * Created once in init() and never reassigned. The jVar, jVarClient and JDynArray readers fill
     * this list in place, so it must exist before any from* call runs. The overloads that target a
     * ViewInformation also use it as scratch space.
     */
    private List<String> branchCompanies;
    
    /**
     * The positions that the methods below read and write.
     */
    final int SOURCEVIEWNAME_INDEX = 1;
    final int TARGETVIEWNAME_INDEX = 2;
    final int TABLETYPE_INDEX = 3;
    final int TABLENAME_INDEX = 4;
    final int MNEMONIC_INDEX = 5;
    final int COMPANYCODE_INDEX = 6;
    final int GLOBALVIEW_INDEX = 7;
    final int BRANCHCOMPANIES_INDEX = 8;
                     
    /**
     * Gives every field a value, so the getters and writers never meet a null member on a fresh
     * converter. It also creates the list that the readers fill.
     */
    private void init() {
        sourceViewName =  "";
        targetViewName =  "";
        tableType =  "";
        tableName =  "";
        mnemonic =  "";
        companyCode =  "";
        globalView =  false;
        branchCompanies =  new ArrayList<String>();
    }
    
    public ViewInformationConverter () {
        init();
    }
    
    /**
     * init() must run before fromJVar, because fromJVar hands branchCompanies to getStringList and
     * would otherwise pass a null list.
     */
    public ViewInformationConverter( final jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }
    
    /**
     * Same order as the jVar constructor: defaults first, then every position is read from the
     * jVarClient.
     */
    public ViewInformationConverter( final jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }
    
    /**
     * Same order as the jVar constructor, reading from a JDynArray through JDynUtils.
     */
    public ViewInformationConverter( final JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }
    
    public String getSourceViewName() {
        return sourceViewName;
    }
    
    public String getTargetViewName() {
        return targetViewName;
    }
    
    public String getTableType() {
        return tableType;
    }
    
    public String getTableName() {
        return tableName;
    }
    
    public String getMnemonic() {
        return mnemonic;
    }
    
    public String getCompanyCode() {
        return companyCode;
    }
    
    public Boolean getGlobalView() {
        return globalView;
    }
    
    /**
     * toArray with an empty array argument allocates a new array of the list's size. The caller
     * gets a copy, and changing it does not touch this converter's list.
     */
    public String[] getBranchCompanies() {
        return branchCompanies.toArray(new String[] {});
    }
    
    public void setSourceViewName(final String newSourceViewName) {
        sourceViewName = newSourceViewName;
    }
    
    public void setTargetViewName(final String newTargetViewName) {
        targetViewName = newTargetViewName;
    }
    
    public void setTableType(final String newTableType) {
        tableType = newTableType;
    }
    
    public void setTableName(final String newTableName) {
        tableName = newTableName;
    }
    
    public void setMnemonic(final String newMnemonic) {
        mnemonic = newMnemonic;
    }
    
    public void setCompanyCode(final String newCompanyCode) {
        companyCode = newCompanyCode;
    }
    
    public void setGlobalView(final Boolean newGlobalView) {
        globalView = newGlobalView;
    }
    
    /**
     * The list is cleared before adding. A null argument makes Collections.addAll throw
     * NullPointerException and leaves the list empty. Passing branchCompanies.toArray(...) of this
     * same list is fine, because the array is built before the clear.
     */
    public void setBranchCompanies(final String[] newBranchCompanies) {
        branchCompanies.clear();
        Collections.addAll(branchCompanies, newBranchCompanies);
    }
    
    /**
     * Uses only its two arguments, never this converter's fields, so any instance can serve as the
     * caller. Branch companies arrive as an array and are copied into the target's own list by
     * setBranchCompanies.
     */
    public void dataToConverter(final ViewInformation source, final ViewInformationConverter target) throws InvalidNestLevelException {
        target.setSourceViewName(source.getSourceViewName());
        target.setTargetViewName(source.getTargetViewName());
        target.setTableType(source.getTableType());
        target.setTableName(source.getTableName());
        target.setMnemonic(source.getMnemonic());
        target.setCompanyCode(source.getCompanyCode());
        target.setGlobalView(source.getGlobalView());
        target.setBranchCompanies(source.getBranchCompanies());
    }
    
    /**
     * Reverse of dataToConverter. The target gets a new array from getBranchCompanies rather than
     * the converter's internal list.
     */
    public void dataFromConverter(final ViewInformationConverter source, final ViewInformation target) throws InvalidNestLevelException {
        target.setSourceViewName(source.getSourceViewName());
        target.setTargetViewName(source.getTargetViewName());
        target.setTableType(source.getTableType());
        target.setTableName(source.getTableName());
        target.setMnemonic(source.getMnemonic());
        target.setCompanyCode(source.getCompanyCode());
        target.setGlobalView(source.getGlobalView());
        target.setBranchCompanies(source.getBranchCompanies());
    }
    
    /**
     * Appends one new converter per source element without clearing targetList. Entries already in
     * targetList stay ahead of the new ones, and an empty source adds nothing.
     */
    public void dataListToConverterList(final List<ViewInformation> sourceList, final List<ViewInformationConverter> targetList) throws InvalidNestLevelException {
        for (int i = 0 ; i < sourceList.size() ; i++) {
            ViewInformationConverter viewInformationConverter = new ViewInformationConverter();
                dataToConverter(sourceList.get(i), viewInformationConverter);
            targetList.add(viewInformationConverter);
        }
    }
    
    /**
     * Appends to targetList in source order. For example, a target that already holds 2 items and
     * a source of 3 ends with 5 items.
     */
    public void dataListFromConverterList(final List<ViewInformationConverter> sourceList, final List<ViewInformation> targetList) throws InvalidNestLevelException {
        for (int i = 0 ; i < sourceList.size() ; i++) {
            ViewInformation viewInformation = new ViewInformation();
                dataFromConverter(sourceList.get(i), viewInformation);
            targetList.add(viewInformation);
        }
    }
    
    /**
     * Walks sourceArray.length, so targetArray must be at least that long, or the loop throws
     * ArrayIndexOutOfBoundsException after filling the earlier slots.
     */
    public void dataArrayToConverterArray(final ViewInformation[] sourceArray, final ViewInformationConverter[] targetArray) throws InvalidNestLevelException {
        for (int i = 0 ; i < sourceArray.length ; i++) {
            ViewInformationConverter viewInformationConverter = new ViewInformationConverter();
                dataToConverter(sourceArray[i], viewInformationConverter);
            targetArray[i] = viewInformationConverter;
        }
    }
    
    /**
     * Same length precondition as the method above. Each slot gets a new ViewInformation filled by
     * dataFromConverter.
     */
    public void dataArrayFromConverterArray(final ViewInformationConverter[] sourceArray, final ViewInformation[] targetArray) throws InvalidNestLevelException {
        for (int i = 0 ; i < sourceArray.length ; i++) {
            ViewInformation viewInformation = new ViewInformation();
                dataFromConverter(sourceArray[i], viewInformation);
            targetArray[i] = viewInformation;
        }
    }
    
    /**
     * Fills this converter's own fields from positions 1 to 8 of the jVar. The seven scalars go
     * through the setters, and the branch list is read in place.
     */
    public void fromJVar( final jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        setSourceViewName(
            utils.getString( jv, SOURCEVIEWNAME_INDEX));
        setTargetViewName(
            utils.getString( jv, TARGETVIEWNAME_INDEX));
        setTableType(
            utils.getString( jv, TABLETYPE_INDEX));
        setTableName(
            utils.getString( jv, TABLENAME_INDEX));
        setMnemonic(
            utils.getString( jv, MNEMONIC_INDEX));
        setCompanyCode(
            utils.getString( jv, COMPANYCODE_INDEX));
        setGlobalView(
            utils.getBoolean( jv, GLOBALVIEW_INDEX));
        // getStringList writes the entries into the existing branchCompanies list rather than
        // returning a new one.
        utils.getStringList( jv, BRANCHCOMPANIES_INDEX, branchCompanies);
        // The array snapshot is required: setBranchCompanies clears the list before adding, so
        // handing it the live list would empty the data it is copying.
        setBranchCompanies(branchCompanies.toArray(new String[] {}));
    }
    
    /**
     * Fills the given ViewInformation instead of this converter. Only branchCompanies of this
     * converter changes, because it serves as the scratch list for the branch read.
     */
    public void fromJVar(ViewInformation viewInformation, final jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        viewInformation.setSourceViewName(
            utils.getString( jv, SOURCEVIEWNAME_INDEX));
        viewInformation.setTargetViewName(
            utils.getString( jv, TARGETVIEWNAME_INDEX));
        viewInformation.setTableType(
            utils.getString( jv, TABLETYPE_INDEX));
        viewInformation.setTableName(
            utils.getString( jv, TABLENAME_INDEX));
        viewInformation.setMnemonic(
            utils.getString( jv, MNEMONIC_INDEX));
        viewInformation.setCompanyCode(
            utils.getString( jv, COMPANYCODE_INDEX));
        viewInformation.setGlobalView(
            utils.getBoolean( jv, GLOBALVIEW_INDEX));
        // Cleared first so the buffer holds only what getStringList adds for this record. After
        // the call, this converter's branch list equals the target's branch companies.
        branchCompanies.clear();
        utils.getStringList( jv, BRANCHCOMPANIES_INDEX, branchCompanies);
        viewInformation.setBranchCompanies(branchCompanies.toArray(new String[] {}));
    }
    
    
    /**
     * Reads the members from inside field fieldNum: member k comes from position k within that
     * field. For example, fieldNum 3 takes the table type from position 3 of field 3.
     */
    public void fromJVar(ViewInformation viewInformation, final jVar jv, int fieldNum ) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        viewInformation.setSourceViewName(
                    utils.getString( jv, fieldNum, SOURCEVIEWNAME_INDEX));
        viewInformation.setTargetViewName(
                    utils.getString( jv, fieldNum, TARGETVIEWNAME_INDEX));
        viewInformation.setTableType(
                    utils.getString( jv, fieldNum, TABLETYPE_INDEX));
        viewInformation.setTableName(
                    utils.getString( jv, fieldNum, TABLENAME_INDEX));
        viewInformation.setMnemonic(
                    utils.getString( jv, fieldNum, MNEMONIC_INDEX));
        viewInformation.setCompanyCode(
                    utils.getString( jv, fieldNum, COMPANYCODE_INDEX));
        viewInformation.setGlobalView(
                    utils.getBoolean( jv, fieldNum, GLOBALVIEW_INDEX));
        branchCompanies.clear();
        utils.getStringList( jv, fieldNum, BRANCHCOMPANIES_INDEX, branchCompanies);
        viewInformation.setBranchCompanies(branchCompanies.toArray(new String[] {}));
    }
    
    /**
     * One level deeper, inside value mvNum of field fieldNum. The seven scalars are written to the
     * target first, then the call always throws. A caller that catches the exception still holds
     * those seven values and an untouched branch list.
     */
    public void fromJVar(ViewInformation viewInformation, final jVar jv, int fieldNum, int mvNum ) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
            viewInformation.setSourceViewName(
                    utils.getString( jv, fieldNum, mvNum, SOURCEVIEWNAME_INDEX));
            viewInformation.setTargetViewName(
                    utils.getString( jv, fieldNum, mvNum, TARGETVIEWNAME_INDEX));
            viewInformation.setTableType(
                    utils.getString( jv, fieldNum, mvNum, TABLETYPE_INDEX));
            viewInformation.setTableName(
                    utils.getString( jv, fieldNum, mvNum, TABLENAME_INDEX));
            viewInformation.setMnemonic(
                    utils.getString( jv, fieldNum, mvNum, MNEMONIC_INDEX));
            viewInformation.setCompanyCode(
                    utils.getString( jv, fieldNum, mvNum, COMPANYCODE_INDEX));
            viewInformation.setGlobalView(
                    utils.getBoolean( jv, fieldNum, mvNum, GLOBALVIEW_INDEX));
            // A list member cannot live below a single value, so this overload always ends by
            // throwing InvalidNestLevelException.
            illegalNestLevel("branchCompanies of type List<String> can not be converted from single sub-value");
    }
    
    /**
     * JVarUtils builds one ViewInformationConverter per entry of the jVar and receives a blank
     * converter of this type. The results are then appended to viewInformationList, which is not
     * cleared first.
     */
    public void fromJVar(List<ViewInformation> viewInformationList, final jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<ViewInformationConverter> viewInformationConverterList = new ArrayList<>();
        utils.getJVarObjectList( jv, viewInformationConverterList, new ViewInformationConverter());
        dataListFromConverterList(viewInformationConverterList, viewInformationList);
    }
    
    /**
     * As above, but the entries are taken from inside field fieldNum.
     */
    public void fromJVar(List<ViewInformation> viewInformationList, final jVar jv, int fieldNum ) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<ViewInformationConverter> viewInformationConverterList = new ArrayList<>();
        utils.getJVarObjectList( jv, fieldNum, viewInformationConverterList, new ViewInformationConverter());
        dataListFromConverterList(viewInformationConverterList, viewInformationList);
    }
    
    /**
     * The temporary converter array is sized from the jVar's attribute count.
     * dataArrayFromConverterArray then needs viewInformationArray to be at least that long.
     */
    public void fromJVar(ViewInformation[] viewInformationArray, final jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        ViewInformationConverter[] viewInformationConverterArray = new ViewInformationConverter[ utils.getNumberOfAttributes(jv) ];
        utils.getJVarObjectArray(jv, viewInformationConverterArray, new ViewInformationConverter());
        dataArrayFromConverterArray(viewInformationConverterArray, viewInformationArray);
    }
    
    public void fromJVar(ViewInformation[] viewInformationArray, final jVar jv, int fieldNum ) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // Sized from the number of values in field fieldNum. A field with 4 values needs a target
        // array of at least 4.
        ViewInformationConverter[] viewInformationConverterArray = new ViewInformationConverter[ utils.getNumberOfValues(jv , fieldNum) ];
        utils.getJVarObjectArray( jv, fieldNum, viewInformationConverterArray, new ViewInformationConverter());
        dataArrayFromConverterArray(viewInformationConverterArray, viewInformationArray);
    }
    
    /**
     * Builds a new jVar from this converter's fields, writing each to its fixed position.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue( jv, SOURCEVIEWNAME_INDEX, sourceViewName);
        utils.setValue( jv, TARGETVIEWNAME_INDEX, targetViewName);
        utils.setValue( jv, TABLETYPE_INDEX, tableType);
        utils.setValue( jv, TABLENAME_INDEX, tableName);
        utils.setValue( jv, MNEMONIC_INDEX, mnemonic);
        utils.setValue( jv, COMPANYCODE_INDEX, companyCode);
        utils.setValue( jv, GLOBALVIEW_INDEX, globalView);
        // The whole branch list goes into position 8 in one call. An empty list is passed the same
        // way as a full one.
        utils.setValue( jv, BRANCHCOMPANIES_INDEX, branchCompanies);
        return jv;
    }
    
    /**
     * Same layout as toJVar(), but the values come from the given ViewInformation, leaving this
     * converter's fields unused.
     */
    public jVar toJVar(ViewInformation viewInformation) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue( jv, SOURCEVIEWNAME_INDEX, viewInformation.getSourceViewName());
        utils.setValue( jv, TARGETVIEWNAME_INDEX, viewInformation.getTargetViewName());
        utils.setValue( jv, TABLETYPE_INDEX, viewInformation.getTableType());
        utils.setValue( jv, TABLENAME_INDEX, viewInformation.getTableName());
        utils.setValue( jv, MNEMONIC_INDEX, viewInformation.getMnemonic());
        utils.setValue( jv, COMPANYCODE_INDEX, viewInformation.getCompanyCode());
        utils.setValue( jv, GLOBALVIEW_INDEX, viewInformation.getGlobalView());
        // Arrays.asList wraps the returned array so that the same list-typed setValue overload
        // used for the field can take it.
        utils.setValue( jv, BRANCHCOMPANIES_INDEX, Arrays.asList(viewInformation.getBranchCompanies()));
        return jv;
    }
    
    /**
     * Each element is copied into its own temporary converter, and that converter is stored at
     * position i+1. A list of 3 therefore fills positions 1, 2 and 3, and an empty list returns an
     * empty jVar.
     */
    public jVar toJVar(List<ViewInformation> viewInformationList) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < viewInformationList.size(); i++) {
            ViewInformationConverter viewInformationConverter = new ViewInformationConverter();
            dataToConverter(viewInformationList.get(i), viewInformationConverter);
            utils.setValue(jv, i+1, viewInformationConverter);
        }
        return jv;
    }
    
    /**
     * Same as the list form, with array index i written to position i+1.
     */
    public jVar toJVar(ViewInformation[] viewInformationArray) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < viewInformationArray.length; i++) {
            ViewInformationConverter viewInformationConverter = new ViewInformationConverter();
            dataToConverter(viewInformationArray[i], viewInformationConverter);
            utils.setValue(jv, i+1, viewInformationConverter);
        }
        return jv;
    }
    
    /**
     * Satisfies JVarObject. A null jVar yields a converter with init() defaults, and any other
     * jVar is read through the jVar constructor.
     */
    public JVarObject get( final jVar jv ) throws InvalidNestLevelException {
        if( jv == null ) {
            return new ViewInformationConverter();
        } else {
            return new ViewInformationConverter(jv );
        }
    }
    
    /**
     * Mirrors fromJVar(jVar) for the client type. Each read goes through the shared
     * JVarClientUtils instance instead of a new JVarUtils.
     */
    public void fromJVarClient( final jVarClient jv) throws InvalidNestLevelException {
        setSourceViewName(
            JVarClientUtils.getInstance().getString( jv, SOURCEVIEWNAME_INDEX));
        setTargetViewName(
            JVarClientUtils.getInstance().getString( jv, TARGETVIEWNAME_INDEX));
        setTableType(
            JVarClientUtils.getInstance().getString( jv, TABLETYPE_INDEX));
        setTableName(
            JVarClientUtils.getInstance().getString( jv, TABLENAME_INDEX));
        setMnemonic(
            JVarClientUtils.getInstance().getString( jv, MNEMONIC_INDEX));
        setCompanyCode(
            JVarClientUtils.getInstance().getString( jv, COMPANYCODE_INDEX));
        setGlobalView(
            JVarClientUtils.getInstance().getBoolean( jv, GLOBALVIEW_INDEX));
        // Fills branchCompanies in place, as in the jVar reader.
        JVarClientUtils.getInstance().getStringList( jv, BRANCHCOMPANIES_INDEX, branchCompanies);
        // Snapshot taken before setBranchCompanies clears the list; without it the branch
        // companies would be lost.
        setBranchCompanies(branchCompanies.toArray(new String[] {}));
    }
    
    /**
     * Fills the given ViewInformation. This converter's branchCompanies is cleared and reused as
     * the scratch list for the branch read.
     */
    public void fromJVarClient(ViewInformation viewInformation, final jVarClient jv) throws InvalidNestLevelException {
        viewInformation.setSourceViewName(
            JVarClientUtils.getInstance().getString( jv, SOURCEVIEWNAME_INDEX));
        viewInformation.setTargetViewName(
            JVarClientUtils.getInstance().getString( jv, TARGETVIEWNAME_INDEX));
        viewInformation.setTableType(
            JVarClientUtils.getInstance().getString( jv, TABLETYPE_INDEX));
        viewInformation.setTableName(
            JVarClientUtils.getInstance().getString( jv, TABLENAME_INDEX));
        viewInformation.setMnemonic(
            JVarClientUtils.getInstance().getString( jv, MNEMONIC_INDEX));
        viewInformation.setCompanyCode(
            JVarClientUtils.getInstance().getString( jv, COMPANYCODE_INDEX));
        viewInformation.setGlobalView(
            JVarClientUtils.getInstance().getBoolean( jv, GLOBALVIEW_INDEX));
        branchCompanies.clear();
        JVarClientUtils.getInstance().getStringList( jv, BRANCHCOMPANIES_INDEX, branchCompanies);
        viewInformation.setBranchCompanies(branchCompanies.toArray(new String[] {}));
    }
    
    
    /**
     * Reads position k of field fieldNum for member k, as in the jVar overload with fieldNum.
     */
    public void fromJVarClient(ViewInformation viewInformation, final jVarClient jv, int fieldNum ) throws InvalidNestLevelException {
        viewInformation.setSourceViewName(
                    JVarClientUtils.getInstance().getString( jv, fieldNum, SOURCEVIEWNAME_INDEX));
        viewInformation.setTargetViewName(
                    JVarClientUtils.getInstance().getString( jv, fieldNum, TARGETVIEWNAME_INDEX));
        viewInformation.setTableType(
                    JVarClientUtils.getInstance().getString( jv, fieldNum, TABLETYPE_INDEX));
        viewInformation.setTableName(
                    JVarClientUtils.getInstance().getString( jv, fieldNum, TABLENAME_INDEX));
        viewInformation.setMnemonic(
                    JVarClientUtils.getInstance().getString( jv, fieldNum, MNEMONIC_INDEX));
        viewInformation.setCompanyCode(
                    JVarClientUtils.getInstance().getString( jv, fieldNum, COMPANYCODE_INDEX));
        viewInformation.setGlobalView(
                    JVarClientUtils.getInstance().getBoolean( jv, fieldNum, GLOBALVIEW_INDEX));
        branchCompanies.clear();
        JVarClientUtils.getInstance().getStringList( jv, fieldNum, BRANCHCOMPANIES_INDEX, branchCompanies);
        viewInformation.setBranchCompanies(branchCompanies.toArray(new String[] {}));
    }
    
    /**
     * Writes the seven scalars from value mvNum of field fieldNum into the target, then always
     * throws, because the branch list cannot be read from one sub-value.
     */
    public void fromJVarClient(ViewInformation viewInformation, final jVarClient jv, int fieldNum, int mvNum ) throws InvalidNestLevelException {
            viewInformation.setSourceViewName(
                    JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, SOURCEVIEWNAME_INDEX));
            viewInformation.setTargetViewName(
                    JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, TARGETVIEWNAME_INDEX));
            viewInformation.setTableType(
                    JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, TABLETYPE_INDEX));
            viewInformation.setTableName(
                    JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, TABLENAME_INDEX));
            viewInformation.setMnemonic(
                    JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, MNEMONIC_INDEX));
            viewInformation.setCompanyCode(
                    JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, COMPANYCODE_INDEX));
            viewInformation.setGlobalView(
                    JVarClientUtils.getInstance().getBoolean( jv, fieldNum, mvNum, GLOBALVIEW_INDEX));
            illegalNestLevel("branchCompanies of type List<String> can not be converted from single sub-value");
    }
    
    /**
     * Appends one ViewInformation per jVarClient entry to the caller's list, which keeps any
     * existing entries.
     */
    public void fromJVarClient( List<ViewInformation> viewInformationList, final jVarClient jv) throws InvalidNestLevelException {
        List<ViewInformationConverter> viewInformationConverterList = new ArrayList<>();
        JVarClientUtils.getInstance().getJVarObjectList( jv, viewInformationConverterList, new ViewInformationConverter());
        dataListFromConverterList(viewInformationConverterList, viewInformationList);
    }
    
    /**
     * As above, restricted to the values of field fieldNum.
     */
    public void fromJVarClient(List<ViewInformation> viewInformationList, final jVarClient jv, int fieldNum ) throws InvalidNestLevelException {
        List<ViewInformationConverter> viewInformationConverterList = new ArrayList<>();
        JVarClientUtils.getInstance().getJVarObjectList( jv, fieldNum, viewInformationConverterList, new ViewInformationConverter());
        dataListFromConverterList(viewInformationConverterList, viewInformationList);
    }
    
    /**
     * The temporary array is sized by the attribute count, so viewInformationArray must be at
     * least that long.
     */
    public void fromJVarClient(ViewInformation[] viewInformationArray, final jVarClient jv) throws InvalidNestLevelException {
        ViewInformationConverter[] viewInformationConverterArray = new ViewInformationConverter[ JVarClientUtils.getInstance().getNumberOfAttributes(jv) ];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, viewInformationConverterArray, new ViewInformationConverter());
        dataArrayFromConverterArray(viewInformationConverterArray, viewInformationArray);
    }
    
    public void fromJVarClient(ViewInformation[] viewInformationArray, final jVarClient jv, int fieldNum ) throws InvalidNestLevelException {
        // Sized by the number of values in field fieldNum. The target array needs at least that
        // many slots.
        ViewInformationConverter[] viewInformationConverterArray = new ViewInformationConverter[ JVarClientUtils.getInstance().getNumberOfValues(jv , fieldNum) ];
        JVarClientUtils.getInstance().getJVarObjectArray( jv, fieldNum, viewInformationConverterArray, new ViewInformationConverter());
        dataArrayFromConverterArray(viewInformationConverterArray, viewInformationArray);
    }
    
    /**
     * Builds a new jVarClient from this converter's fields at positions 1 to 8.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue( jv, SOURCEVIEWNAME_INDEX, sourceViewName);
        JVarClientUtils.getInstance().setValue( jv, TARGETVIEWNAME_INDEX, targetViewName);
        JVarClientUtils.getInstance().setValue( jv, TABLETYPE_INDEX, tableType);
        JVarClientUtils.getInstance().setValue( jv, TABLENAME_INDEX, tableName);
        JVarClientUtils.getInstance().setValue( jv, MNEMONIC_INDEX, mnemonic);
        JVarClientUtils.getInstance().setValue( jv, COMPANYCODE_INDEX, companyCode);
        JVarClientUtils.getInstance().setValue( jv, GLOBALVIEW_INDEX, globalView);
        JVarClientUtils.getInstance().setValue( jv, BRANCHCOMPANIES_INDEX, branchCompanies);
        return jv;
    }
    
    /**
     * Takes the values from the given ViewInformation. The branch array is wrapped as a list for
     * the list-typed setValue.
     */
    public jVarClient toJVarClient(ViewInformation viewInformation) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue( jv, SOURCEVIEWNAME_INDEX, viewInformation.getSourceViewName());
        JVarClientUtils.getInstance().setValue( jv, TARGETVIEWNAME_INDEX, viewInformation.getTargetViewName());
        JVarClientUtils.getInstance().setValue( jv, TABLETYPE_INDEX, viewInformation.getTableType());
        JVarClientUtils.getInstance().setValue( jv, TABLENAME_INDEX, viewInformation.getTableName());
        JVarClientUtils.getInstance().setValue( jv, MNEMONIC_INDEX, viewInformation.getMnemonic());
        JVarClientUtils.getInstance().setValue( jv, COMPANYCODE_INDEX, viewInformation.getCompanyCode());
        JVarClientUtils.getInstance().setValue( jv, GLOBALVIEW_INDEX, viewInformation.getGlobalView());
        JVarClientUtils.getInstance().setValue( jv, BRANCHCOMPANIES_INDEX, Arrays.asList(viewInformation.getBranchCompanies()));
        return jv;
    }
    
    /**
     * Element i goes to position i+1 through a temporary converter. An empty list returns an empty
     * jVarClient.
     */
    public jVarClient toJVarClient(List<ViewInformation> viewInformationList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < viewInformationList.size(); i++) {
            ViewInformationConverter viewInformationConverter = new ViewInformationConverter();
            dataToConverter(viewInformationList.get(i), viewInformationConverter);
            JVarClientUtils.getInstance().setValue(jv, i+1, viewInformationConverter);
        }
        return jv;
    }
    
    /**
     * Array form of the method above, with the same i+1 placement.
     */
    public jVarClient toJVarClient(ViewInformation[] viewInformationArray) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < viewInformationArray.length; i++) {
            ViewInformationConverter viewInformationConverter = new ViewInformationConverter();
            dataToConverter(viewInformationArray[i], viewInformationConverter);
            JVarClientUtils.getInstance().setValue(jv, i+1, viewInformationConverter);
        }
        return jv;
    }
    
    /**
     * Satisfies JVarClientObject. Null gives defaults, and anything else is read through the
     * jVarClient constructor.
     */
    public JVarClientObject get( final jVarClient jv ) throws InvalidNestLevelException {
        if( jv == null ) {
            return new ViewInformationConverter();
        } else {
            return new ViewInformationConverter(jv );
        }
    }
    
    /**
     * Fills this converter's fields from a JDynArray through the JDynUtils singleton, in the same
     * order as fromJVar.
     */
    public void fromJDyn( final JDynArray jd) throws InvalidNestLevelException {
        setSourceViewName(
            JDynUtils.getInstance().getString( jd, SOURCEVIEWNAME_INDEX));
        setTargetViewName(
            JDynUtils.getInstance().getString( jd, TARGETVIEWNAME_INDEX));
        setTableType(
            JDynUtils.getInstance().getString( jd, TABLETYPE_INDEX));
        setTableName(
            JDynUtils.getInstance().getString( jd, TABLENAME_INDEX));
        setMnemonic(
            JDynUtils.getInstance().getString( jd, MNEMONIC_INDEX));
        setCompanyCode(
            JDynUtils.getInstance().getString( jd, COMPANYCODE_INDEX));
        setGlobalView(
            JDynUtils.getInstance().getBoolean( jd, GLOBALVIEW_INDEX));
        // Reads position 8 into the existing list, which setBranchCompanies then rebuilds from the
        // array snapshot on the next line.
        JDynUtils.getInstance().getStringList( jd, BRANCHCOMPANIES_INDEX, branchCompanies);
        setBranchCompanies(branchCompanies.toArray(new String[] {}));
    }
    
    /**
     * Fills the given ViewInformation. This converter's branchCompanies is cleared and used as
     * scratch space for position 8.
     */
    public void fromJDyn(ViewInformation viewInformation, final JDynArray jd) throws InvalidNestLevelException {
        viewInformation.setSourceViewName(
            JDynUtils.getInstance().getString( jd, SOURCEVIEWNAME_INDEX));
        viewInformation.setTargetViewName(
            JDynUtils.getInstance().getString( jd, TARGETVIEWNAME_INDEX));
        viewInformation.setTableType(
            JDynUtils.getInstance().getString( jd, TABLETYPE_INDEX));
        viewInformation.setTableName(
            JDynUtils.getInstance().getString( jd, TABLENAME_INDEX));
        viewInformation.setMnemonic(
            JDynUtils.getInstance().getString( jd, MNEMONIC_INDEX));
        viewInformation.setCompanyCode(
            JDynUtils.getInstance().getString( jd, COMPANYCODE_INDEX));
        viewInformation.setGlobalView(
            JDynUtils.getInstance().getBoolean( jd, GLOBALVIEW_INDEX));
        branchCompanies.clear();
        JDynUtils.getInstance().getStringList( jd, BRANCHCOMPANIES_INDEX, branchCompanies);
        viewInformation.setBranchCompanies(branchCompanies.toArray(new String[] {}));
    }
    
    
    /**
     * Member k comes from sub-position k inside field fieldNum of the JDynArray.
     */
    public void fromJDyn(ViewInformation viewInformation, final JDynArray jd, int fieldNum ) throws InvalidNestLevelException {
        viewInformation.setSourceViewName(
                    JDynUtils.getInstance().getString( jd, fieldNum, SOURCEVIEWNAME_INDEX));
        viewInformation.setTargetViewName(
                    JDynUtils.getInstance().getString( jd, fieldNum, TARGETVIEWNAME_INDEX));
        viewInformation.setTableType(
                    JDynUtils.getInstance().getString( jd, fieldNum, TABLETYPE_INDEX));
        viewInformation.setTableName(
                    JDynUtils.getInstance().getString( jd, fieldNum, TABLENAME_INDEX));
        viewInformation.setMnemonic(
                    JDynUtils.getInstance().getString( jd, fieldNum, MNEMONIC_INDEX));
        viewInformation.setCompanyCode(
                    JDynUtils.getInstance().getString( jd, fieldNum, COMPANYCODE_INDEX));
        viewInformation.setGlobalView(
                    JDynUtils.getInstance().getBoolean( jd, fieldNum, GLOBALVIEW_INDEX));
        branchCompanies.clear();
        JDynUtils.getInstance().getStringList( jd, fieldNum, BRANCHCOMPANIES_INDEX, branchCompanies);
        viewInformation.setBranchCompanies(branchCompanies.toArray(new String[] {}));
    }
    
    /**
     * Writes the seven scalars from value mvNum of field fieldNum into the target, then always
     * throws. Position 8 is never read at this depth.
     */
    public void fromJDyn(ViewInformation viewInformation, final JDynArray jd, int fieldNum, int mvNum ) throws InvalidNestLevelException {
            viewInformation.setSourceViewName(
                    JDynUtils.getInstance().getString( jd, fieldNum, mvNum, SOURCEVIEWNAME_INDEX));
            viewInformation.setTargetViewName(
                    JDynUtils.getInstance().getString( jd, fieldNum, mvNum, TARGETVIEWNAME_INDEX));
            viewInformation.setTableType(
                    JDynUtils.getInstance().getString( jd, fieldNum, mvNum, TABLETYPE_INDEX));
            viewInformation.setTableName(
                    JDynUtils.getInstance().getString( jd, fieldNum, mvNum, TABLENAME_INDEX));
            viewInformation.setMnemonic(
                    JDynUtils.getInstance().getString( jd, fieldNum, mvNum, MNEMONIC_INDEX));
            viewInformation.setCompanyCode(
                    JDynUtils.getInstance().getString( jd, fieldNum, mvNum, COMPANYCODE_INDEX));
            viewInformation.setGlobalView(
                    JDynUtils.getInstance().getBoolean( jd, fieldNum, mvNum, GLOBALVIEW_INDEX));
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }
    
    /**
     * JDynUtils builds one converter per entry, receiving a blank converter of this type. The
     * results are appended to the caller's list.
     */
    public void fromJDyn(List<ViewInformation> viewInformationList, final JDynArray jd) throws InvalidNestLevelException {
        List<ViewInformationConverter> viewInformationConverterList = new ArrayList<>();
        JDynUtils.getInstance().getJDynObjectList( jd, viewInformationConverterList, new ViewInformationConverter());
        dataListFromConverterList(viewInformationConverterList, viewInformationList);
    }
    
    /**
     * As above, but only the values under field fieldNum are read.
     */
    public void fromJDyn(List<ViewInformation> viewInformationList, final JDynArray jd, int fieldNum ) throws InvalidNestLevelException {
        List<ViewInformationConverter> viewInformationConverterList = new ArrayList<>();
        JDynUtils.getInstance().getJDynObjectList( jd, fieldNum, viewInformationConverterList, new ViewInformationConverter());
        dataListFromConverterList(viewInformationConverterList, viewInformationList);
    }
    
    /**
     * Reads entries below value mvNum of field fieldNum. The result is appended to
     * viewInformationList like the shallower overloads.
     */
    public void fromJDyn(List<ViewInformation> viewInformationList, final JDynArray jd, int fieldNum, int mvNum ) throws InvalidNestLevelException {
        List<ViewInformationConverter> viewInformationConverterList = new ArrayList<>();
        JDynUtils.getInstance().getJDynObjectList( jd, fieldNum, mvNum, viewInformationConverterList, new ViewInformationConverter());
        dataListFromConverterList(viewInformationConverterList, viewInformationList);
    }
    
    /**
     * The converter array is sized by jd.getNumberOfAttributes(), and the caller's array must be
     * at least that long.
     */
    public void fromJDyn(ViewInformation[] viewInformationArray, final JDynArray jd) throws InvalidNestLevelException {
        ViewInformationConverter[] viewInformationConverterArray = new ViewInformationConverter[ jd.getNumberOfAttributes() ];
        JDynUtils.getInstance().getJDynObjectArray(jd, viewInformationConverterArray, new ViewInformationConverter());
        dataArrayFromConverterArray(viewInformationConverterArray, viewInformationArray);
    }
    
    public void fromJDyn(ViewInformation[] viewInformationArray, final JDynArray jd, int fieldNum ) throws InvalidNestLevelException {
        // Sized by the value count of field fieldNum. A field with 2 values fills slots 0 and 1 of
        // the caller's array.
        ViewInformationConverter[] viewInformationConverterArray = new ViewInformationConverter[ jd.getNumberOfValues(fieldNum) ];
        JDynUtils.getInstance().getJDynObjectArray( jd, fieldNum, viewInformationConverterArray, new ViewInformationConverter());
        dataArrayFromConverterArray(viewInformationConverterArray, viewInformationArray);
    }
    
    /**
     * Each pass calls the four-argument reader, which always throws after setting the scalars. So
     * a count of zero leaves the array untouched, and any higher count throws on the first pass
     * before slot 0 is assigned.
     */
    public void fromJDyn(ViewInformation[] viewInformationArray, final JDynArray jd, int fieldNum, int mvNum ) throws InvalidNestLevelException {
        // The loop bound is re-evaluated each pass, and i is 1-based to match JDynArray positions,
        // hence the i-1 array slot.
        for(int i=1;i<=jd.getNumberOfSubValues(fieldNum, mvNum) ; i++) {
            ViewInformation viewInformation = new ViewInformation();
            fromJDyn(viewInformation, jd, fieldNum, mvNum );
            viewInformationArray[i-1] = viewInformation;
        }
    }
    
    /**
     * Builds a new JDynArray from this converter's fields. Field k receives member k.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue( jd, SOURCEVIEWNAME_INDEX, sourceViewName);
        JDynUtils.getInstance().setValue( jd, TARGETVIEWNAME_INDEX, targetViewName);
        JDynUtils.getInstance().setValue( jd, TABLETYPE_INDEX, tableType);
        JDynUtils.getInstance().setValue( jd, TABLENAME_INDEX, tableName);
        JDynUtils.getInstance().setValue( jd, MNEMONIC_INDEX, mnemonic);
        JDynUtils.getInstance().setValue( jd, COMPANYCODE_INDEX, companyCode);
        JDynUtils.getInstance().setValue( jd, GLOBALVIEW_INDEX, globalView);
        JDynUtils.getInstance().setValue( jd, BRANCHCOMPANIES_INDEX, branchCompanies);
        return jd;
    }
    
    /**
     * Scalar members pass through getStringValue before being stored. Only the branch list goes in
     * as a list, via Arrays.asList.
     */
    public JDynArray toJDyn(ViewInformation viewInformation) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue( jd, SOURCEVIEWNAME_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getSourceViewName()));
        JDynUtils.getInstance().setValue( jd, TARGETVIEWNAME_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getTargetViewName()));
        JDynUtils.getInstance().setValue( jd, TABLETYPE_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getTableType()));
        JDynUtils.getInstance().setValue( jd, TABLENAME_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getTableName()));
        JDynUtils.getInstance().setValue( jd, MNEMONIC_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getMnemonic()));
        JDynUtils.getInstance().setValue( jd, COMPANYCODE_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getCompanyCode()));
        // globalView is a Boolean but also goes through getStringValue here, whereas toJDyn()
        // passes the field itself.
        JDynUtils.getInstance().setValue( jd, GLOBALVIEW_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getGlobalView()));
        JDynUtils.getInstance().setValue( jd, BRANCHCOMPANIES_INDEX, Arrays.asList(viewInformation.getBranchCompanies()));
        return jd;
    }
    
    /**
     * Writes into the caller's JDynArray rather than a new one: member k goes to sub-position k of
     * field fieldNum. Other fields of jd are left as they are.
     */
    public void toJDyn(ViewInformation viewInformation, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue( jd, fieldNum, SOURCEVIEWNAME_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getSourceViewName()));
        JDynUtils.getInstance().setValue( jd, fieldNum, TARGETVIEWNAME_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getTargetViewName()));
        JDynUtils.getInstance().setValue( jd, fieldNum, TABLETYPE_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getTableType()));
        JDynUtils.getInstance().setValue( jd, fieldNum, TABLENAME_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getTableName()));
        JDynUtils.getInstance().setValue( jd, fieldNum, MNEMONIC_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getMnemonic()));
        JDynUtils.getInstance().setValue( jd, fieldNum, COMPANYCODE_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getCompanyCode()));
        JDynUtils.getInstance().setValue( jd, fieldNum, GLOBALVIEW_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getGlobalView()));
        JDynUtils.getInstance().setValue( jd, fieldNum, BRANCHCOMPANIES_INDEX, Arrays.asList(viewInformation.getBranchCompanies()));
    }
    
    /**
     * Writes the seven scalars into value mvNum of field fieldNum, then always throws. jd keeps
     * those writes even when the caller catches the exception.
     */
    public void toJDyn(ViewInformation viewInformation, JDynArray jd, int fieldNum, int mvNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue( jd, fieldNum, mvNum, SOURCEVIEWNAME_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getSourceViewName()));
        JDynUtils.getInstance().setValue( jd, fieldNum, mvNum, TARGETVIEWNAME_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getTargetViewName()));
        JDynUtils.getInstance().setValue( jd, fieldNum, mvNum, TABLETYPE_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getTableType()));
        JDynUtils.getInstance().setValue( jd, fieldNum, mvNum, TABLENAME_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getTableName()));
        JDynUtils.getInstance().setValue( jd, fieldNum, mvNum, MNEMONIC_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getMnemonic()));
        JDynUtils.getInstance().setValue( jd, fieldNum, mvNum, COMPANYCODE_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getCompanyCode()));
        JDynUtils.getInstance().setValue( jd, fieldNum, mvNum, GLOBALVIEW_INDEX, JDynUtils.getInstance().getStringValue(viewInformation.getGlobalView()));
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }
    
    /**
     * Copies the list into temporary converters, then lets setJDynObjectList lay them out in a new
     * JDynArray. An empty list gives an empty JDynArray.
     */
    public JDynArray toJDyn(List<ViewInformation> viewInformationList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        List<ViewInformationConverter> viewInformationConverterList = new ArrayList<ViewInformationConverter>();
        dataListToConverterList(viewInformationList, viewInformationConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, viewInformationConverterList);
        return jd;
    }
    
    /**
     * Same copy step, but the converters are written under field fieldNum of the caller's jd.
     */
    public void toJDyn(List<ViewInformation> viewInformationList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<ViewInformationConverter> viewInformationConverterList = new ArrayList<ViewInformationConverter>();
        dataListToConverterList(viewInformationList, viewInformationConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, viewInformationConverterList);
    }
    
    /**
     * Only an empty list is accepted at this depth. It inserts one empty string at value mvNum,
     * sub-value 1 of field fieldNum. A non-empty list throws before jd is touched.
     */
    public void toJDyn(List<ViewInformation> viewInformationList, JDynArray jd, int fieldNum, int mvNum) throws InvalidNestLevelException {
        if( viewInformationList.size() > 0 ){
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, mvNum, 1);
        }
    }
    
    /**
     * Element i is written as field i+1 by the three-argument toJDyn. For example, an array of 2
     * fills fields 1 and 2, each holding the eight members as sub-positions.
     */
    public JDynArray toJDyn(ViewInformation[] viewInformationArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        for (int i = 0; i < viewInformationArray.length; i++) {
            toJDyn(viewInformationArray[i], jd, i+1);
        }
        return jd;
    }
    
    /**
     * Element i goes to value i+1 through the list form. An empty array writes nothing.
     */
    public void toJDyn(ViewInformation[] viewInformationArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        toJDyn(Arrays.asList(viewInformationArray), jd, fieldNum);
    }
    
    /**
     * Same rule as the list form: an empty array inserts one empty entry at fieldNum/mvNum, and a
     * non-empty one throws without changing jd.
     */
    public void toJDyn(ViewInformation[] viewInformationArray, JDynArray jd, int fieldNum, int mvNum) throws InvalidNestLevelException {
        if( viewInformationArray.length > 0 ){
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, mvNum, 1);
        }
    }
    
    /**
     * Every nesting-depth rejection in this class goes through here, so the exception type and
     * message come from one place.
     */
    public void illegalNestLevel( String errorMessage ) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }
    
    /**
     * Satisfies JDynObject. A null array yields a converter with defaults, and any other array is
     * read through the JDynArray constructor.
     */
    public JDynObject get( final JDynArray jd ) throws InvalidNestLevelException {
        if( jd == null ) {
            return new ViewInformationConverter();
        } else {
            return new ViewInformationConverter(jd );
        }
    }
    
}
