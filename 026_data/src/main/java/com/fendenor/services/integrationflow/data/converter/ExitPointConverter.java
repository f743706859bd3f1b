package com.fendenor.services.integrationflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationflow.data.ExitPoint;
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
 * Converts one exit point, or a list or array of them, between the ExitPoint domain object and
 * three record forms: jVar, jVarClient and JDynArray. Every form uses the same 1-based positions,
 * given by the *_INDEX constants, so a reader and a writer for the same form must agree on them.
 */
public class ExitPointConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * These positions are the wire layout: name goes in position 1 and aaProductGroup in position
     * 5. Renumbering one changes what every existing record is read as, so any change has to be
     * made in all three forms at once.
     */
    final int NAME_INDEX = 1;
    final int OVERRIDECODES_INDEX = 2;
    final int SOURCENAME_INDEX = 3;
    final int AAPRODUCTLINE_INDEX = 4;
    final int AAPRODUCTGROUP_INDEX = 5;

    private String name;
    private List<String> overrideCodes;
    private String sourceName;
    private String aaProductLine;
    private String aaProductGroup;

    public ExitPointConverter() {
        init();

    }

    private void init() {
        name = "";
        // overrideCodes is the only list field and the only field the converter keeps as a mutable
        // collection. The readers below fill it in place and then copy it into the target, so it
        // also works as a scratch buffer.
        overrideCodes = new ArrayList<String>();
        sourceName = "";
        aaProductLine = "";
        aaProductGroup = "";

    }

    /** Construct a ExitPointConverter from a jRemoteDynamic object (JDynArray).

    @param jd JDynArray
    @exception InvalidNestLevelException when nesting begyond permissable range
    */
    public ExitPointConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    /** Construct a ExitPointConverter from a jVar object passed from Fendenor.

    @param jv jVar
    @exception InvalidNestLevelException when nesting begyond permissable range
    */
    public ExitPointConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar( jv);
    }

    /** Construct a ExitPointConverter from a jVarClient object.

    @param jv jVarClient
    @exception InvalidNestLevelException when nesting begyond permissable range
    */
    public ExitPointConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient( jv);
    }


    public String getName() {
        return name;
    }

    public String[] getOverrideCodes() {
        return overrideCodes.toArray(new String[] {});
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getAaProductLine() {
        return aaProductLine;
    }

    public String getAaProductGroup() {
        return aaProductGroup;
    }

    public void setName(String newName) {
        name = newName;
    }

    public void setOverrideCodes(String[] newOverrideCodes) {
        overrideCodes.clear();
        Collections.addAll(overrideCodes,newOverrideCodes);
    }

    public void setSourceName(String newSourceName) {
        sourceName = newSourceName;
    }

    public void setAaProductLine(String newAaProductLine) {
        aaProductLine = newAaProductLine;
    }

    public void setAaProductGroup(String newAaProductGroup) {
        aaProductGroup = newAaProductGroup;
    }

    /** Transfers Domain Object fields to ExitPointConverter (DTO).

    @param source
    @param target
    */
        public void dataToConverter(ExitPoint source, ExitPointConverter target) throws InvalidNestLevelException {
            target.setName(source.getName());
            target.setOverrideCodes(source.getOverrideCodes());
            target.setSourceName(source.getSourceName());
            target.setAaProductLine(source.getAaProductLine());
            target.setAaProductGroup(source.getAaProductGroup());

        }

    /** Transfers ExitPointConverter (DTO) to Domain Object.

    @param source  fields
    @param target  fields
    */
        public void dataFromConverter(ExitPointConverter source, ExitPoint target) throws InvalidNestLevelException {
            target.setName(source.getName());
            target.setOverrideCodes(source.getOverrideCodes());
            target.setSourceName(source.getSourceName());
            target.setAaProductLine(source.getAaProductLine());
            target.setAaProductGroup(source.getAaProductGroup());

        }
    /** Transfers Domain Objects to ExitPointConverter (DTO) objects.

    @param sourceList  of domain objects
    @param targetList  of Converter objects
    */
        public void dataListToConverterList(List<ExitPoint> sourceList, List<ExitPointConverter> targetList) throws InvalidNestLevelException {
            for (int i=0; i<sourceList.size(); i++) {
                ExitPointConverter exitPointConverter = new ExitPointConverter();
                dataToConverter(sourceList.get(i), exitPointConverter);
                targetList.add(exitPointConverter);
            }
        }

    /** Transfers ExitPointConverter (DTO) objects to Domain Objects.

    @param sourceList of Converter objects
    @param targetList of domain objects
    */
        public void dataListFromConverterList(List<ExitPointConverter> sourceList, List<ExitPoint> targetList) throws InvalidNestLevelException {
            for (int i=0; i<sourceList.size(); i++) {
                ExitPoint domainObject = new ExitPoint();
                dataFromConverter(sourceList.get(i), domainObject);
                targetList.add(domainObject);
            }
        }
    /** Transfers Domain Objects to ExitPointConverter (DTO) objects.

    @param sourceArray  of domain objects
    @param targetArray  of Converter objects
    */
        public void dataArrayToConverterArray(ExitPoint[] sourceArray, ExitPointConverter[] targetArray) throws InvalidNestLevelException {
            for (int i=0; i<sourceArray.length; i++) {
                ExitPointConverter exitPointConverter = new ExitPointConverter();
                dataToConverter(sourceArray[i], exitPointConverter);
                targetArray[i] = exitPointConverter;
            }
        }

    /** Transfers ExitPointConverter (DTO) objects to Domain Objects.

    @param sourceArray of Converter objects
    @param targetArray of domain objects
    */
        public void dataArrayFromConverterArray(ExitPointConverter[] sourceArray, ExitPoint[] targetArray) throws InvalidNestLevelException {
            for (int i=0; i<sourceArray.length; i++) {
                ExitPoint domainObject = new ExitPoint();
                dataFromConverter(sourceArray[i], domainObject);
                targetArray[i] = domainObject;
            }
        }

/* START: Methods jVarObject interface */

    /** Initialise the fields  according to the information passed in by Fendenor application

    @param jv jVar object
    @exception InvalidNestLevelException when nesting begyond permissable range
    */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {

        JVarUtils jvu = new JVarUtils();

        setName(jvu.getString(jv,NAME_INDEX) );
        // getStringList fills overrideCodes directly. The next line then clears that same list and
        // adds back an array taken from it, so the contents stay the same. The round trip only
        // goes through the setter.
        jvu.getStringList(jv,OVERRIDECODES_INDEX,overrideCodes );
        setOverrideCodes(overrideCodes.toArray(new String[] {}));
        setSourceName(jvu.getString(jv,SOURCENAME_INDEX) );
        setAaProductLine(jvu.getString(jv,AAPRODUCTLINE_INDEX) );
        setAaProductGroup(jvu.getString(jv,AAPRODUCTGROUP_INDEX) );



    }

    /** Initialise the ExitPoint from a jVar (primarily for use in list constructions)

    @param exitPoint object to populate
    @param jv jVar
    @exception InvalidNestLevelException when nesting begyond permissable range
    */
    public void fromJVar(ExitPoint exitPoint, jVar jv) throws InvalidNestLevelException {

        JVarUtils jvu = new JVarUtils();


        exitPoint.setName(jvu.getString(jv,NAME_INDEX) );
        // This uses this converter's own overrideCodes list as a buffer, even though the target is
        // the exitPoint argument. The call therefore changes this converter's state, and one
        // instance used from several threads would share the buffer.
        overrideCodes.clear();
        jvu.getStringList(jv,OVERRIDECODES_INDEX,overrideCodes );
        exitPoint.setOverrideCodes(overrideCodes.toArray(new String[] {}));
        exitPoint.setSourceName(jvu.getString(jv,SOURCENAME_INDEX) );
        exitPoint.setAaProductLine(jvu.getString(jv,AAPRODUCTLINE_INDEX) );
        exitPoint.setAaProductGroup(jvu.getString(jv,AAPRODUCTGROUP_INDEX) );


    }

    /** Initialise the ExitPoint from a jVar at field level (primarily for use in list constructions)

    @param exitPoint to populate
    @param jv jVar
    @param fieldNum field holding the object
    @exception InvalidNestLevelException when nesting begyond permissable range
    */
    public void fromJVar(ExitPoint exitPoint, jVar jv, int fieldNum) throws InvalidNestLevelException {

        JVarUtils jvu = new JVarUtils();

        exitPoint.setName(jvu.getString(jv, fieldNum,NAME_INDEX) );
        // The list is read from within field fieldNum at sub-position OVERRIDECODES_INDEX, so the
        // codes of one exit point sit one level below the field that holds the object.
        overrideCodes.clear();
        jvu.getStringList(jv, fieldNum, OVERRIDECODES_INDEX,overrideCodes );
        exitPoint.setOverrideCodes(overrideCodes.toArray(new String[] {}));
        exitPoint.setSourceName(jvu.getString(jv, fieldNum, SOURCENAME_INDEX) );
        exitPoint.setAaProductLine(jvu.getString(jv, fieldNum, AAPRODUCTLINE_INDEX) );
        exitPoint.setAaProductGroup(jvu.getString(jv, fieldNum, AAPRODUCTGROUP_INDEX) );


    }

    /** Initialise the ExitPoint from a jVar at Multi-value level; always fails for the list field

    @param exitPoint to populate
    @param jv jVar
    @param fieldNum field holding the object
    @param mvNum Multi-value holding the object
    @exception InvalidNestLevelException when nesting begyond permissable range
    */
    public void fromJVar(ExitPoint exitPoint, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

        JVarUtils jvu = new JVarUtils();
        // name is set on the target before the exception is thrown. A caller that catches the
        // exception is left with a target whose name is filled in and whose other fields are
        // unchanged.
        exitPoint.setName(jvu.getString(jv, fieldNum, mvNum, NAME_INDEX) );
        // At multi-value level each exit point field has only one sub-value, which cannot hold the
        // override code list. This overload therefore always throws, and sourceName and the two
        // product fields are never read.
        illegalNestLevel("overrideCodes of type List<String> can not be converted from single sub-value");

    }

    /** Construct a populated list ExitPoint (DTO) objects received from Fendenor in jVar call.

    @param exitPointList list to populate
    @param jv jVar object
    */
    public void fromJVar(List<ExitPoint>exitPointList, jVar jv) throws InvalidNestLevelException  {

        JVarUtils jvu = new JVarUtils();
        List<ExitPointConverter> exitPointConverterList = new ArrayList<ExitPointConverter>();
        // The ExitPointConverter passed here acts as a prototype, which the utility is expected to
        // use through get(jVar) to create one converter for each entry.
        jvu.getJVarObjectList(jv,exitPointConverterList,new ExitPointConverter());

        // Entries are appended to the caller's list and existing elements are not cleared. Calling
        // this twice with the same list holds both results.
        dataListFromConverterList(exitPointConverterList,exitPointList);

    }

    /** Construct a populated list of ExitPoint (DTO) objects received from Fendenor in jVar call at field level.

    @param exitPointList list to populate
    @param jv jVar object
    @param fieldNum field holding the list
    */
    public void fromJVar(List<ExitPoint>exitPointList, jVar jv, int fieldNum) throws InvalidNestLevelException {

        JVarUtils jvu = new JVarUtils();

        List<ExitPointConverter> exitPointConverterList = new ArrayList<ExitPointConverter>();

        jvu.getJVarObjectList(jv, fieldNum, exitPointConverterList,new ExitPointConverter());
        dataListFromConverterList(exitPointConverterList,exitPointList);

    }


    /** Construct a populated array of ExitPoint (DTO) objects received from Fendenor in jVar call.

    @param exitPointArray array to populate
    @param jv jVar object

    */
    public void fromJVar(ExitPoint[] exitPointArray, jVar jv ) throws InvalidNestLevelException {

        JVarUtils jvu = new JVarUtils();

        // The array has one slot per top-level attribute, which matches toJVar(ExitPoint[]), where
        // entry i is written to position i + 1.
        ExitPointConverter[] exitPointConverterArray = new ExitPointConverter[jvu.getNumberOfAttributes(jv )];
        jvu.getJVarObjectArray( jv,  exitPointConverterArray, new ExitPointConverter());
        // exitPointArray must have at least as many slots as the record has attributes, or this
        // throws ArrayIndexOutOfBoundsException. If it has more slots, the extra ones are left as
        // they were.
        dataArrayFromConverterArray(exitPointConverterArray,exitPointArray);

    }

    /** Construct a populated array of ExitPoint (DTO) objects received from Fendenor in jVar call at field level.

    @param exitPointArray array to populate
    @param jv jVar object
    @param fieldNum field holding the array
    */
    public void fromJVar(ExitPoint[] exitPointArray, jVar jv, int fieldNum) throws InvalidNestLevelException {

        JVarUtils jvu = new JVarUtils();

        // At field level the count comes from the number of values in fieldNum, not from the
        // number of attributes.
        ExitPointConverter[] exitPointConverterArray = new ExitPointConverter[jvu.getNumberOfValues(jv, fieldNum)];

        jvu.getJVarObjectArray(jv, fieldNum, exitPointConverterArray ,new ExitPointConverter());
        dataArrayFromConverterArray(exitPointConverterArray,exitPointArray);

    }

    /** Return the fields of this converter as jVar structure (ready to return to Fendenor client).

    @return  jVar object populated with the fields
    */

    public jVar toJVar() throws InvalidNestLevelException {

        JVarUtils jvu = new JVarUtils();
        jVar jv = jVarFactory.get();
        jvu.setValue(jv, NAME_INDEX,name);
        // The list is handed over as is, so what ends up in the record depends on how setValue
        // flattens a list into that position.
        jvu.setValue(jv, OVERRIDECODES_INDEX,overrideCodes);
        jvu.setValue(jv, SOURCENAME_INDEX,sourceName);
        jvu.setValue(jv, AAPRODUCTLINE_INDEX,aaProductLine);
        jvu.setValue(jv, AAPRODUCTGROUP_INDEX,aaProductGroup);

        return jv;

    }

    /** Return instance of ExitPoint (DTO) as jVar structure (ready to return to Fendenor client).

    @param exitPoint ExitPoint
    @return  jVar object populated with the ExitPoint
    */

    public jVar toJVar( ExitPoint exitPoint) throws InvalidNestLevelException {

        JVarUtils jvu = new JVarUtils();
        jVar jv = jVarFactory.get();
        jvu.setValue(jv, NAME_INDEX,exitPoint.getName());
        // Arrays.asList wraps the array returned by the getter without copying it. That is enough
        // here because setValue only needs to read it.
        jvu.setValue(jv, OVERRIDECODES_INDEX,Arrays.asList(exitPoint.getOverrideCodes()));
        jvu.setValue(jv, SOURCENAME_INDEX,exitPoint.getSourceName());
        jvu.setValue(jv, AAPRODUCTLINE_INDEX,exitPoint.getAaProductLine());
        jvu.setValue(jv, AAPRODUCTGROUP_INDEX,exitPoint.getAaProductGroup());

        return jv;

    }

    /** Return ExitPoint Data list (DTO)as jVar structure (ready to return to Fendenor client).

    @param exitPointList list of ExitPoint
    @return  jVar object populated with list
    */
    public jVar toJVar(List<ExitPoint> exitPointList) throws InvalidNestLevelException {


        JVarUtils jvu = new JVarUtils();
        jVar jv = jVarFactory.get();

        for( int i=0; i<exitPointList.size(); i++) {
            ExitPointConverter exitPointConverter = new ExitPointConverter();
            dataToConverter(exitPointList.get(i), exitPointConverter);
            // Positions are 1-based, so list element 0 goes to position 1. For example, three exit
            // points fill positions 1, 2 and 3. An empty list gives an empty jVar.
            jvu.setValue(jv, i + 1, exitPointConverter);
        }

        return jv;
    }

    /** Return ExitPoint Data array (DTO) as jVar structure (ready to return to Fendenor client).

     @param exitPointArray array of ExitPoint
     @return  jVar object populated with array
     */
    public jVar toJVar( ExitPoint[] exitPointArray ) throws InvalidNestLevelException {


            JVarUtils jvu = new JVarUtils();
            jVar jv = jVarFactory.get();

            for( int i=0; i<exitPointArray.length; i++) {
                ExitPointConverter exitPointConverter = new ExitPointConverter();
                dataToConverter(exitPointArray[i], exitPointConverter);
                jvu.setValue(jv, i + 1, exitPointConverter);
            }

            return jv;
    }

    /** New instance according to the information passed in by Fendenor application.

    @param jv jVar object
    @exception InvalidNestLevelException when nesting begyond permissable range
    */

    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        // A null record gives an unpopulated converter: empty strings and no override codes. No
        // exception is thrown.
        if ( jv == null ) {
            return new ExitPointConverter();
        }

        // This delegates to the jVar constructor, which fills every field in order through
        // fromJVar.
        return new ExitPointConverter(jv);

    }

/* End: methods jVarObject interface */

/* START: Implement jVarClientObject interface */
    /** Initialise the fields  according to the information passed in by  Fendenor application

    @param jv jVarClient object
    @exception InvalidNestLevelException when nesting begyond permissable range
    */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {


        setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX) );
        // This is the same in-place buffer fill as the jVar reader, done through the
        // JVarClientUtils singleton.
        JVarClientUtils.getInstance().getStringList(jv,OVERRIDECODES_INDEX,overrideCodes );
        setOverrideCodes(overrideCodes.toArray(new String[] {}));
        setSourceName(JVarClientUtils.getInstance().getString(jv, SOURCENAME_INDEX) );
        setAaProductLine(JVarClientUtils.getInstance().getString(jv, AAPRODUCTLINE_INDEX) );
        setAaProductGroup(JVarClientUtils.getInstance().getString(jv, AAPRODUCTGROUP_INDEX) );



    }

    /** Initialise the ExitPoint from a jVarClient (primarily for use in list constructions)

    @param exitPoint to populate
    @param jv jVarClient object
    @exception InvalidNestLevelException when nesting begyond permissable range
    */
    public void fromJVarClient(ExitPoint exitPoint, jVarClient jv) throws InvalidNestLevelException {


        exitPoint.setName(JVarClientUtils.getInstance().getString(jv,NAME_INDEX) );
        // As in the jVar form, the codes pass through this converter's own overrideCodes list
        // before they are copied into exitPoint.
        overrideCodes.clear();
        JVarClientUtils.getInstance().getStringList(jv,OVERRIDECODES_INDEX,overrideCodes );
        exitPoint.setOverrideCodes(overrideCodes.toArray(new String[] {}));
        exitPoint.setSourceName(JVarClientUtils.getInstance().getString(jv,SOURCENAME_INDEX) );
        exitPoint.setAaProductLine(JVarClientUtils.getInstance().getString(jv,AAPRODUCTLINE_INDEX) );
        exitPoint.setAaProductGroup(JVarClientUtils.getInstance().getString(jv,AAPRODUCTGROUP_INDEX) );


    }

    /** Initialise the ExitPoint from a jVarClient at field level (primarily for use in list constructions)

    @param exitPoint to populate
    @param jv jVarClient object
    @param fieldNum field holding the object
    @exception InvalidNestLevelException when nesting begyond permissable range
    */
    public void fromJVarClient(ExitPoint exitPoint, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

        exitPoint.setName(JVarClientUtils.getInstance().getString(jv, fieldNum,NAME_INDEX) );
        overrideCodes.clear();
        JVarClientUtils.getInstance().getStringList(jv, fieldNum, OVERRIDECODES_INDEX,overrideCodes );
        exitPoint.setOverrideCodes(overrideCodes.toArray(new String[] {}));
        exitPoint.setSourceName(JVarClientUtils.getInstance().getString(jv, fieldNum, SOURCENAME_INDEX) );
        exitPoint.setAaProductLine(JVarClientUtils.getInstance().getString(jv, fieldNum, AAPRODUCTLINE_INDEX) );
        exitPoint.setAaProductGroup(JVarClientUtils.getInstance().getString(jv, fieldNum, AAPRODUCTGROUP_INDEX) );


    }

    /** Initialise the ExitPoint from a jVarClient at Multi-value level; always fails for the list field

    @param exitPoint to populate
    @param jv jVarClient object
    @param fieldNum field holding the object
    @param mvNum Multi-value holding the object
    @exception InvalidNestLevelException when nesting begyond permissable range
    */
    public void fromJVarClient(ExitPoint exitPoint, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

        // name is written before the exception, so a caught failure leaves a target that is only
        // partly filled.
        exitPoint.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, NAME_INDEX) );
        // The override code list cannot be held in a single sub-value, so this overload always
        // fails.
        illegalNestLevel("overrideCodes of type List<String> can not be converted from single sub-value");


    }

    /** Construct a populated list ExitPoint (DTO) objects received from Fendenor in jVarClient call.

    @param exitPointList list to populate
    @param jv jVarClient object
    */
    public void fromJVarClient(List<ExitPoint>exitPointList, jVarClient jv) throws InvalidNestLevelException  {


        List<ExitPointConverter> exitPointConverterList = new ArrayList<ExitPointConverter>();
        // The new converter is a prototype for get(jVarClient). Results are appended to
        // exitPointList.
        JVarClientUtils.getInstance().getJVarObjectList(jv,exitPointConverterList,new ExitPointConverter());
        dataListFromConverterList(exitPointConverterList,exitPointList);

    }

    /** Construct a populated list of ExitPoint (DTO) objects received from Fendenor in jVarClient call at field level.

    @param exitPointList list to populate
    @param jv jVarClient object
    @param fieldNum field holding the list
    */
    public void fromJVarClient(List<ExitPoint>exitPointList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {


        List<ExitPointConverter> exitPointConverterList = new ArrayList<ExitPointConverter>();

        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, exitPointConverterList,new ExitPointConverter());
        dataListFromConverterList(exitPointConverterList,exitPointList);

    }


    /** Construct a populated array of ExitPoint (DTO) objects received from Fendenor in jVarClient call.

    @param exitPointArray array to populate
    @param jv jVarClient object

    */
    public void fromJVarClient(ExitPoint[] exitPointArray, jVarClient jv ) throws InvalidNestLevelException {

        // The array is sized from the attribute count, and exitPointArray needs at least that many
        // slots.
        ExitPointConverter[] exitPointConverterArray = new ExitPointConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv )];
        JVarClientUtils.getInstance().getJVarObjectArray( jv,  exitPointConverterArray, new ExitPointConverter());
        dataArrayFromConverterArray(exitPointConverterArray,exitPointArray);

    }

    /** Construct a populated array of ExitPoint (DTO) objects received from Fendenor in jVarClient call at field level.

    @param exitPointArray array to populate
    @param jv jVarClient object
    @param fieldNum field holding the array
    */
    public void fromJVarClient(ExitPoint[] exitPointArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {


        // The count comes from the values inside fieldNum, so the target array must be sized to
        // match.
        ExitPointConverter[] exitPointConverterArray = new ExitPointConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];

        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, exitPointConverterArray ,new ExitPointConverter());
        dataArrayFromConverterArray(exitPointConverterArray,exitPointArray);

    }

    /** Return the fields of this converter as jVarClient structure (ready to return to Fendenor client).

    @return  jVarClient object populated with the fields
    */

    public jVarClient toJVarClient() throws InvalidNestLevelException {


        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, NAME_INDEX,name);
        JVarClientUtils.getInstance().setValue(jv,OVERRIDECODES_INDEX,overrideCodes );
        JVarClientUtils.getInstance().setValue(jv, SOURCENAME_INDEX,sourceName);
        JVarClientUtils.getInstance().setValue(jv, AAPRODUCTLINE_INDEX,aaProductLine);
        JVarClientUtils.getInstance().setValue(jv, AAPRODUCTGROUP_INDEX,aaProductGroup);
        return jv;

    }

    /** Return instance of ExitPoint (DTO) as jVarClient structure (ready to return to Fendenor client).

    @param exitPoint ExitPoint
    @return  jVarClient object populated with the ExitPoint
    */

    public jVarClient toJVarClient( ExitPoint exitPoint) throws InvalidNestLevelException {


        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, NAME_INDEX,exitPoint.getName());
        JVarClientUtils.getInstance().setValue(jv, OVERRIDECODES_INDEX,Arrays.asList(exitPoint.getOverrideCodes()));
        JVarClientUtils.getInstance().setValue(jv, SOURCENAME_INDEX,exitPoint.getSourceName());
        JVarClientUtils.getInstance().setValue(jv, AAPRODUCTLINE_INDEX,exitPoint.getAaProductLine());
        JVarClientUtils.getInstance().setValue(jv, AAPRODUCTGROUP_INDEX,exitPoint.getAaProductGroup());
        return jv;

    }

    /** Return ExitPoint Data list (DTO)as jVarClient structure (ready to return to Fendenor client).

    @param exitPointList list of ExitPoint
    @return  jVarClient object populated with list
    */
    public jVarClient toJVarClient(List<ExitPoint> exitPointList) throws InvalidNestLevelException {


        jVarClient jv = jVarClientFactory.get();

        for( int i=0; i<exitPointList.size(); i++) {
            ExitPointConverter exitPointConverter = new ExitPointConverter();
            dataToConverter(exitPointList.get(i), exitPointConverter);
            // Element i goes to 1-based position i + 1, the same layout the array readers expect.
            JVarClientUtils.getInstance().setValue(jv, i + 1, exitPointConverter);
        }

        return jv;
    }

    /** Return ExitPoint Data array (DTO) as jVarClient structure (ready to return to Fendenor client).

     @param exitPointArray array of ExitPoint
     @return  jVarClient object populated with array
     */
    public jVarClient toJVarClient( ExitPoint[] exitPointArray ) throws InvalidNestLevelException {


            jVarClient jv = jVarClientFactory.get();

            for( int i=0; i<exitPointArray.length; i++) {
                ExitPointConverter exitPointConverter = new ExitPointConverter();
                dataToConverter(exitPointArray[i], exitPointConverter);
                JVarClientUtils.getInstance().setValue(jv, i + 1, exitPointConverter);
            }

            return jv;
    }

    /** New instance according to the information passed in by Fendenor application.

    @param jv jVarClient object
    @exception InvalidNestLevelException when nesting begyond permissable range
    */

    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        // Null gives an empty converter instead of an exception, the same as in the jVar and
        // JDynArray forms.
        if ( jv == null ) {
            return new ExitPointConverter();
        }

        return new ExitPointConverter(jv);

    }

/* End methods jVarClientObject interface */

    /* START: Methods jDynArrayObject interface */

        /** Initialise the fields according to the information received from Fendenor.
        @param jd jRemote JDynArray object
        @exception InvalidNestLevelException when nesting exceeds maximum allowable level
        */

        public void fromJDyn(JDynArray jd ) throws InvalidNestLevelException{

            setName(JDynUtils.getInstance().getString(jd, NAME_INDEX) );
            // The list is filled in place and then written back to itself through the setter. No
            // separate list is involved.
            JDynUtils.getInstance().getStringList(jd, OVERRIDECODES_INDEX, overrideCodes );
            setOverrideCodes(overrideCodes.toArray(new String[] {}));
            setSourceName(JDynUtils.getInstance().getString(jd, SOURCENAME_INDEX) );
            setAaProductLine(JDynUtils.getInstance().getString(jd, AAPRODUCTLINE_INDEX) );
            setAaProductGroup(JDynUtils.getInstance().getString(jd, AAPRODUCTGROUP_INDEX) );


        }

        /**  Initialise the ExitPoint from a JDynArray (primarily for use in list constructions)

        @param exitPoint object to populate
        @param jd JDynArray

        @exception InvalidNestLevelException
        */
        public void fromJDyn(ExitPoint exitPoint, JDynArray jd) throws InvalidNestLevelException {


            exitPoint.setName(JDynUtils.getInstance().getString(jd,NAME_INDEX) );
            // The codes go through this converter's overrideCodes list on their way into
            // exitPoint, so this converter's state changes as well.
            overrideCodes.clear();
            JDynUtils.getInstance().getStringList(jd,OVERRIDECODES_INDEX,overrideCodes );
            exitPoint.setOverrideCodes(overrideCodes.toArray(new String[] {}));
            exitPoint.setSourceName(JDynUtils.getInstance().getString(jd,SOURCENAME_INDEX) );
            exitPoint.setAaProductLine(JDynUtils.getInstance().getString(jd,AAPRODUCTLINE_INDEX) );
            exitPoint.setAaProductGroup(JDynUtils.getInstance().getString(jd,AAPRODUCTGROUP_INDEX) );


        }

        /** Initialise the ExitPoint from a JDynArray at field level (primarily for use in list constructions)

        @param exitPoint to populate
        @param jd JDynArray
        @param fieldNum field holding the object
        @exception InvalidNestLevelException when nesting begyond permissable range
        */
        public void fromJDyn(ExitPoint exitPoint, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

            exitPoint.setName(JDynUtils.getInstance().getString(jd, fieldNum, NAME_INDEX) );
            overrideCodes.clear();
            JDynUtils.getInstance().getStringList(jd, fieldNum, OVERRIDECODES_INDEX,overrideCodes );
            exitPoint.setOverrideCodes(overrideCodes.toArray(new String[] {}));
            exitPoint.setSourceName(JDynUtils.getInstance().getString(jd, fieldNum, SOURCENAME_INDEX) );
            exitPoint.setAaProductLine(JDynUtils.getInstance().getString(jd, fieldNum, AAPRODUCTLINE_INDEX) );
            exitPoint.setAaProductGroup(JDynUtils.getInstance().getString(jd, fieldNum, AAPRODUCTGROUP_INDEX) );


        }

        /** Initialise the ExitPoint from a JDynArray at value level; always fails for the list field

        @param exitPoint to populate
        @param jd JDynArray
        @param fieldNum field holding the object
        @param valueNum value holding the object
        @exception InvalidNestLevelException when nesting begyond permissable range
        */
        public void fromJDyn(ExitPoint exitPoint, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {


            // name is set before the exception is thrown, so a caller that catches it is left with
            // a partly filled ExitPoint.
            exitPoint.setName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, NAME_INDEX) );
            // There is no nesting level left below a value for the override code list, so this
            // overload always throws.
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");

        }


        /** Construct a populated list of ExitPoint (DTO) objects from JavaDynamic Object (DTO).

        @param exitPointList list to populate
        @param jd JDynArray
        */
        public void fromJDyn(List<ExitPoint>exitPointList, JDynArray jd) throws InvalidNestLevelException  {


            List<ExitPointConverter> exitPointConverterList = new ArrayList<ExitPointConverter>();
            JDynUtils.getInstance().getJDynObjectList(jd,exitPointConverterList,new ExitPointConverter());
            dataListFromConverterList(exitPointConverterList,exitPointList);

        }

        /** Construct a populated list of ExitPoint Data (DTO) objects from JavaDynamic Object (DTO) at field level.

        @param exitPointList list to populate
        @param jd JDynArray
        @param fieldNum field holding the list
        */
        public void fromJDyn(List<ExitPoint>exitPointList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

            List<ExitPointConverter> exitPointConverterList = new ArrayList<ExitPointConverter>();

            JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, exitPointConverterList,new ExitPointConverter());
            dataListFromConverterList(exitPointConverterList,exitPointList);

        }

        /** Construct a populated list of ExitPoint (DTO) objects from JavaDynamic Object (DTO) at value level.

        @param exitPointList list to populate
        @param jd JDynArray
        @param fieldNum field holding the list
        @param valueNum value holding the list
        */
        public void fromJDyn(List<ExitPoint>exitPointList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {


            List<ExitPointConverter> exitPointConverterList = new ArrayList<ExitPointConverter>();

            // This delegates to the value-level list read. Entries are appended to exitPointList.
            JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum,exitPointConverterList,new ExitPointConverter());
            dataListFromConverterList(exitPointConverterList,exitPointList);

        }




        /** Construct a populated array of ExitPoint (DTO) objects from JavaDynamic Object (DTO).

        @param exitPointArray array to populate
        @param jd JDynArray
        */
        public void fromJDyn(ExitPoint[] exitPointArray, JDynArray jd) throws InvalidNestLevelException {

            // One converter is built per attribute. exitPointArray must be at least this long, or
            // copying it across throws ArrayIndexOutOfBoundsException.
            ExitPointConverter[] exitPointConverterArray = new ExitPointConverter[jd.getNumberOfAttributes()];
            JDynUtils.getInstance().getJDynObjectArray( jd,  exitPointConverterArray, new ExitPointConverter());
            dataArrayFromConverterArray(exitPointConverterArray,exitPointArray);

        }

        /** Construct a populated array of ExitPoint Data (DTO) objects from JavaDynamic Object (DTO) at field level.

        @param exitPointArray array to populate
        @param jd JDynArray
        @param fieldNum field holding the array

        */
        public void fromJDyn(ExitPoint[] exitPointArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

            // At field level the number of values in fieldNum decides how many entries are read.
            ExitPointConverter[] exitPointConverterArray = new ExitPointConverter[jd.getNumberOfValues(fieldNum)];

            JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, exitPointConverterArray ,new ExitPointConverter());
            dataArrayFromConverterArray(exitPointConverterArray,exitPointArray);


        }

        /** Construct a populated array of ExitPoint Data (DTO) objects from JavaDynamic Object (DTO) at value level.

        @param exitPointArray array to populate
        @param jd JDynArray
        @param fieldNum field holding the array
        @param valueNum value holding the array
        */
        public void fromJDyn(ExitPoint[] exitPointArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

            ExitPoint domainObject;
            // The loop runs once per sub-value, from 1 up to the count inclusive, and stores into
            // index i - 1. Each pass calls the value-level fromJDyn, which always throws. So with
            // at least one sub-value this fails on the first pass, and with zero sub-values the
            // array is left untouched.
            for( int i=1; i<=jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
                domainObject = new ExitPoint();
                fromJDyn(domainObject,jd,fieldNum,valueNum);
                exitPointArray[i-1] = domainObject;
            }


        }


        /** Return the fields of this converter as JavaDynamic structure (ready to return to Fendenor client).

        @return  JDynArray object populated with the fields
        */

        public JDynArray toJDyn() throws InvalidNestLevelException{

         JDynArray jd = new JDynArray();
            JDynUtils.getInstance().setValue(jd, NAME_INDEX,name);
            JDynUtils.getInstance().setValue(jd, OVERRIDECODES_INDEX,overrideCodes);
            JDynUtils.getInstance().setValue(jd, SOURCENAME_INDEX,sourceName);
            JDynUtils.getInstance().setValue(jd, AAPRODUCTLINE_INDEX,aaProductLine);
            JDynUtils.getInstance().setValue(jd, AAPRODUCTGROUP_INDEX,aaProductGroup);
         return jd;

        }

        /** Return instance of ExitPoint (DTO) as JavaDynamic structure (ready to return to Fendenor client).

        @param exitPoint ExitPoint
        @return  JDynArray object populated with the ExitPoint
        */

        public JDynArray toJDyn( ExitPoint exitPoint) throws InvalidNestLevelException {

            JDynArray jd = new JDynArray();
            // Unlike toJDyn(), the string fields of the domain object pass through getStringValue
            // before they are stored, so the conversion used on write is the one JDynUtils
            // chooses.
            JDynUtils.getInstance().setValue(jd, NAME_INDEX,JDynUtils.getInstance().getStringValue(exitPoint.getName()));
            JDynUtils.getInstance().setValue(jd, OVERRIDECODES_INDEX,Arrays.asList(exitPoint.getOverrideCodes()));
            JDynUtils.getInstance().setValue(jd, SOURCENAME_INDEX,JDynUtils.getInstance().getStringValue(exitPoint.getSourceName()));
            JDynUtils.getInstance().setValue(jd, AAPRODUCTLINE_INDEX,JDynUtils.getInstance().getStringValue(exitPoint.getAaProductLine()));
            JDynUtils.getInstance().setValue(jd, AAPRODUCTGROUP_INDEX,JDynUtils.getInstance().getStringValue(exitPoint.getAaProductGroup()));

            return jd;

        }



        /** Write an ExitPoint Data (DTO) into the given field of a JavaDynamic object ready to be returned to Fendenor client.

        @param exitPoint
        @param jd
        @param fieldNum
        */
        public void toJDyn(ExitPoint exitPoint, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

            // Each field of the exit point becomes a value inside field fieldNum, so a single
            // field holds a whole exit point, with its override codes one level further down.
            JDynUtils.getInstance().setValue(jd, fieldNum,NAME_INDEX, JDynUtils.getInstance().getStringValue(exitPoint.getName()));
            JDynUtils.getInstance().setValue(jd, fieldNum,OVERRIDECODES_INDEX,Arrays.asList(exitPoint.getOverrideCodes()));
            JDynUtils.getInstance().setValue(jd, fieldNum,SOURCENAME_INDEX, JDynUtils.getInstance().getStringValue(exitPoint.getSourceName()));
            JDynUtils.getInstance().setValue(jd, fieldNum,AAPRODUCTLINE_INDEX, JDynUtils.getInstance().getStringValue(exitPoint.getAaProductLine()));
            JDynUtils.getInstance().setValue(jd, fieldNum,AAPRODUCTGROUP_INDEX, JDynUtils.getInstance().getStringValue(exitPoint.getAaProductGroup()));


        }

        /** Write an ExitPoint Data (DTO) at value level of a JavaDynamic object; always fails for the list field.

        @param exitPoint
        @param jd
        @param fieldNum
        @param valueNum
        */
        public void toJDyn(ExitPoint exitPoint, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

            // name is written into jd before the exception, so a caught failure leaves jd partly
            // changed.
            JDynUtils.getInstance().setValue(jd, fieldNum,valueNum,NAME_INDEX,JDynUtils.getInstance().getStringValue(exitPoint.getName()));
            // There is no nesting level for the override code list below a value, so this overload
            // always fails.
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");


        }




        /** Return ExitPoint Data list (DTO)as JavaDynamic Object ready to be returned to Fendenor client.

        @param exitPointList list of ExitPoint
        @return  JDynArray object populated with list
        */
        public JDynArray toJDyn(List<ExitPoint> exitPointList) throws InvalidNestLevelException {


            JDynArray jd = new JDynArray();
            List<ExitPointConverter> exitPointConverterList = new ArrayList<ExitPointConverter>();

            // First convert to converters, so that setJDynObjectList can call toJDyn() on each
            // one.
            dataListToConverterList(exitPointList,exitPointConverterList);
            JDynUtils.getInstance().setJDynObjectList(jd, exitPointConverterList);


            return jd;
        }

        /** Write ExitPoint Data list (DTO) into the given field of a JavaDynamic Object.

        @param exitPointList list of ExitPoint
        @param jd JDynArray to populate
        @param fieldNum field to hold the list
        */
        public void toJDyn(List<ExitPoint> exitPointList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

            List<ExitPointConverter> exitPointConverterList = new ArrayList<ExitPointConverter>();

            dataListToConverterList(exitPointList,exitPointConverterList);
            JDynUtils.getInstance().setJDynObjectList(jd,fieldNum, exitPointConverterList);

        }

        /** Write ExitPoint Data list (DTO) at value level; only an empty list is allowed, which inserts an empty entry.

        @param exitPointList list of ExitPoint
        @param jd JDynArray to populate
        @param fieldNum field to hold the list
        @param valueNum value to hold the list
        */
        public void toJDyn(List<ExitPoint> exitPointList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

            // A non-empty list cannot be written below value level, so it throws. An empty list
            // writes one empty string at sub-value 1 instead, which keeps the position in place.
            if (exitPointList.size() > 0) {
                illegalNestLevel("Attempt to nest to Objects beyond allowable range");
            } else {
                jd.insert("",fieldNum,valueNum,1);
            }
        }


        /** Return ExitPoint Data array (DTO) as JavaDynamic Object ready to be returned to Fendenor client.

        @param exitPointArray array of ExitPoint
        @return  JDynArray object populated with array
        */
        public JDynArray toJDyn( ExitPoint[] exitPointArray ) throws InvalidNestLevelException {


            JDynArray jd = new JDynArray();
            for( int i=0; i<exitPointArray.length; i++) {
                // Element i goes into field i + 1 as a value-level record, through the field-level
                // toJDyn. For example, two exit points fill fields 1 and 2.
                toJDyn(exitPointArray[i],jd,i+1);
            }

            return jd;

        }

        /** Write ExitPoint Data array (DTO) into the given field of a JDynArray Object.

        @param exitPointArray array of ExitPoint
        @param jd JDynArray to populate
        @param fieldNum field to hold the array
        */
        public void toJDyn( ExitPoint[] exitPointArray, JDynArray jd, int fieldNum ) throws InvalidNestLevelException {


            // Each element goes to value i + 1 of fieldNum through the list form, and an empty
            // array writes nothing.
            toJDyn(Arrays.asList(exitPointArray),jd,fieldNum);

        }

        /** Write ExitPoint Data array (DTO) at value level; only an empty array is allowed, which inserts an empty entry.

        @param exitPointArray array of ExitPoint
        @param jd JDynArray to populate
        @param fieldNum field to hold the array
        @param valueNum value to hold the array
        */
        public void toJDyn( ExitPoint[] exitPointArray, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException {


            // This follows the same rule as the list version: reject any element, or keep the slot
            // with an empty sub-value.
            if (exitPointArray.length > 0) {
                illegalNestLevel("Attempt to nest to Objects beyond allowable range");
            } else {
                jd.insert("",fieldNum,valueNum,1);
            }

        }





    /** Exception: Thrown when programmer attempts to nest beyond allowable range.

    @param errorMessage exception message

    */
        public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
            // This always throws, so any statements after a call to it in the same method never
            // run.
            throw new InvalidNestLevelException(errorMessage);
        }
    /** New instance according to the information passed in by Fendenor application.

    @param jd JDynArray object
    @exception InvalidNestLevelException when nesting begyond permissable range
    */

    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        // Null gives an empty converter, so list readers can produce a placeholder for a missing
        // record.
        if ( jd == null ) {
            return new ExitPointConverter();
        }

        return new ExitPointConverter(jd);

    }

    /* END: Methods jDynArrayObject interface */
}
