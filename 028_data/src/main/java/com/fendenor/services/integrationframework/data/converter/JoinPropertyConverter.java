/*
 * Converts a join property of three strings (source application, source field, target application)
 * between the plain JoinProperty data object and three positional record formats: jVar, jVarClient
 * and JDynArray. Each instance holds the three strings and also does the conversion. A read from a
 * record fills either this instance or a JoinProperty the caller supplies. A write either builds a
 * new record or fills a given field, value or sub-value of an existing JDynArray. List and array
 * forms pass through intermediate JoinPropertyConverter collections, bridged by the dataTo and
 * dataFrom copy methods. The three members always sit at positions 1, 2 and 3 of whatever level a
 * method targets, and writing a collection at the sub-value level throws
 * InvalidNestLevelException.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.JoinProperty;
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
 * jVarClient and JDyn list and array helpers as the element object, and each get method can build
 * an instance from its own record type.
 */
public class JoinPropertyConverter implements JVarObject, JVarClientObject, JDynObject {
    /**
     * One-based positions of the three members within the record, field, value or sub-value a
     * method addresses. Reads and writes share these constants, so changing one breaks round trips
     * with records already written. They are instance fields rather than static, but nothing
     * changes them.
     */
    final int SOURCEAPPLICATION_INDEX = 1;
    final int SOURCEFIELD_INDEX = 2;
    final int TARGETAPPLICATION_INDEX = 3;
    /**
     * Start as empty strings through init, and are replaced only by the setters or by a from...
     * read on this instance.
     */
    private java.lang.String sourceApplication;
    private java.lang.String sourceField;
    private java.lang.String targetApplication;

    /**
     * Gives each member an empty string so that a blank instance, such as the one the get methods
     * return for a null record, holds no null members.
     */
    private void init() {
        sourceApplication = "";
        sourceField = "";
        targetApplication = "";
    }

    public JoinPropertyConverter() {
        super();
        init();
    }

    /**
     * Runs init before fromJVar so the members hold values before the read begins; an
     * InvalidNestLevelException from the read propagates, and no instance is returned.
     */
    public JoinPropertyConverter(jVar jv) throws InvalidNestLevelException {
        super();
        init();
        fromJVar(jv);
    }

    /**
     * Same pattern as the jVar constructor, reading the members through fromJVarClient.
     */
    public JoinPropertyConverter(com.fendenor.tafj.api.client.jVarClient jv)
            throws InvalidNestLevelException {
        super();
        init();
        fromJVarClient(jv);
    }

    /**
     * Same pattern again, reading attributes 1 to 3 of the JDynArray through fromJDyn.
     */
    public JoinPropertyConverter(com.jbase.jremote.JDynArray jd)
            throws InvalidNestLevelException {
        super();
        init();
        fromJDyn(jd);
    }

    /**
     * The getters return the stored references, which are empty strings after init until a setter
     * or read replaces them.
     */
    public java.lang.String getSourceApplication() {
        return sourceApplication;
    }

    public java.lang.String getSourceField() {
        return sourceField;
    }

    public java.lang.String getTargetApplication() {
        return targetApplication;
    }

    /**
     * The setters store the reference as given without any check, so null is accepted here even
     * though init never produces it.
     */
    public void setSourceApplication(java.lang.String newSourceApplication) {
        this.sourceApplication = newSourceApplication;
    }

    public void setSourceField(java.lang.String newSourceField) {
        this.sourceField = newSourceField;
    }

    public void setTargetApplication(java.lang.String newTargetApplication) {
        this.targetApplication = newTargetApplication;
    }

    // Data Converters Start here ....
    
     public void dataToConverter(JoinProperty source, JoinPropertyConverter target)
             throws InvalidNestLevelException {
        // Copies the three members from the data object onto target; this instance is neither read
        // nor changed, so any converter can do the copy. A null source or target throws
        // NullPointerException at the first getter or setter call.
        target.setSourceApplication(source.getSourceApplication());
        target.setSourceField(source.getSourceField());
        target.setTargetApplication(source.getTargetApplication());
    }

    public void dataFromConverter(JoinPropertyConverter source, JoinProperty target)
            throws InvalidNestLevelException {
        // Reverse of dataToConverter: the members flow from the converter into the JoinProperty,
        // and this instance again plays no part.
        target.setSourceApplication(source.getSourceApplication());
        target.setSourceField(source.getSourceField());
        target.setTargetApplication(source.getTargetApplication());
    }

    public void dataListToConverterList(List<JoinProperty> sourceList,
            List<JoinPropertyConverter> targetList) throws InvalidNestLevelException {
        // Appends one new converter per source element after whatever targetList already holds,
        // because the list is not cleared first. Example: a target with 1 entry and a source of 2
        // ends with 3 entries.
        for (int i = 0; i < sourceList.size(); i++) {
            JoinPropertyConverter joinPropertyConverter = new JoinPropertyConverter();
            dataToConverter(sourceList.get(i), joinPropertyConverter);
            targetList.add(joinPropertyConverter);
        }
    }

    public void dataListFromConverterList(List<JoinPropertyConverter> sourceList,
            List<JoinProperty> targetList) throws InvalidNestLevelException {
        // Appends new JoinProperty objects in source order, keeping any existing entries in
        // targetList, in the same way as dataListToConverterList.
        for (int i = 0; i < sourceList.size(); i++) {
            JoinProperty joinProperty = new JoinProperty();
            dataFromConverter(sourceList.get(i), joinProperty);
            targetList.add(joinProperty);
        }
    }

    public void dataArrayToConverterArray(JoinProperty[] sourceArray,
            JoinPropertyConverter[] targetArray) throws InvalidNestLevelException {
        // targetArray must be at least as long as sourceArray, or the write throws
        // ArrayIndexOutOfBoundsException; slots past sourceArray.length keep their old contents.
        // Example: copying a source of 2 into a target of 3 fills only indices 0 and 1.
        for (int i = 0; i < sourceArray.length; i++) {
            JoinPropertyConverter joinPropertyConverter = new JoinPropertyConverter();
            dataToConverter(sourceArray[i], joinPropertyConverter);
            targetArray[i] = joinPropertyConverter;
        }
    }

    public void dataArrayFromConverterArray(JoinPropertyConverter[] sourceArray,
            JoinProperty[] targetArray) throws InvalidNestLevelException {
        // Same length rule in the other direction: each slot up to sourceArray.length gets a new
        // JoinProperty.
        for (int i = 0; i < sourceArray.length; i++) {
            JoinProperty joinProperty = new JoinProperty();
            dataFromConverter(sourceArray[i], joinProperty);
            targetArray[i] = joinProperty;
        }
    }

    // Data Converters End here ....
    
    // JVar Conversions Start here ....

    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        // Fills this instance from positions 1, 2 and 3 at the top level of jv, using a new
        // JVarUtils made for this call.
        JVarUtils jVarUtils = new JVarUtils();
        setSourceApplication(jVarUtils.getString(jv, SOURCEAPPLICATION_INDEX));
        setSourceField(jVarUtils.getString(jv, SOURCEFIELD_INDEX));
        setTargetApplication(jVarUtils.getString(jv, TARGETAPPLICATION_INDEX));
    }

    public void fromJVar(JoinProperty joinProperty, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // Same reads as the overload above, but the values go into the caller's JoinProperty and
        // this instance is left unchanged.
        joinProperty.setSourceApplication(jVarUtils.getString(jv, SOURCEAPPLICATION_INDEX));
        joinProperty.setSourceField(jVarUtils.getString(jv, SOURCEFIELD_INDEX));
        joinProperty.setTargetApplication(jVarUtils.getString(jv, TARGETAPPLICATION_INDEX));
    }

    public void fromJVar(JoinProperty joinProperty, jVar jv, int fieldNum)
            throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // Reads the members from sub-positions 1 to 3 inside field fieldNum rather than from the
        // top level, for a property stored as one field of a larger record.
        joinProperty.setSourceApplication(jVarUtils.getString(jv, fieldNum, SOURCEAPPLICATION_INDEX));
        joinProperty.setSourceField(jVarUtils.getString(jv, fieldNum, SOURCEFIELD_INDEX));
        joinProperty.setTargetApplication(jVarUtils.getString(jv, fieldNum, TARGETAPPLICATION_INDEX));
    }

    public void fromJVar(JoinProperty joinProperty, jVar jv, int fieldNum, int mvNum)
            throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // One level deeper than the fieldNum overload: the members sit at positions 1 to 3 under
        // value mvNum of field fieldNum.
        joinProperty.setSourceApplication(jVarUtils.getString(jv, fieldNum, mvNum,
                SOURCEAPPLICATION_INDEX));
        joinProperty.setSourceField(jVarUtils.getString(jv, fieldNum, mvNum,
                SOURCEFIELD_INDEX));
        joinProperty.setTargetApplication(jVarUtils.getString(jv, fieldNum, mvNum,
                TARGETAPPLICATION_INDEX));
    }

    public void fromJVar(List<JoinProperty> joinPropertyList, jVar jv)
            throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // The utility fills a list of converters from jv and is given a blank converter as the
        // JVarObject to work with. dataListFromConverterList then appends matching new
        // JoinProperty objects to the caller's list without clearing it.
        List<JoinPropertyConverter> joinPropertyConverterList = new ArrayList<JoinPropertyConverter>();
        jVarUtils.getJVarObjectList(jv, joinPropertyConverterList, new JoinPropertyConverter());
        dataListFromConverterList(joinPropertyConverterList, joinPropertyList);
    }

    public void fromJVar(List<JoinProperty> joinPropertyList, jVar jv, int fieldNum)
            throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<JoinPropertyConverter> joinPropertyConverterList = new ArrayList<JoinPropertyConverter>();
        // Same as the overload above, but the elements come only from field fieldNum of jv.
        jVarUtils.getJVarObjectList(jv, fieldNum, joinPropertyConverterList,
                new JoinPropertyConverter());
        dataListFromConverterList(joinPropertyConverterList, joinPropertyList);
    }

    public void fromJVar(JoinProperty[] joinPropertyArray, jVar jv)
            throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // The intermediate array is sized from the attribute count of jv, and
        // dataArrayFromConverterArray writes that many entries into joinPropertyArray, so the
        // caller's array needs at least that length. Example: jv with 4 attributes writes indices
        // 0 to 3, and a caller array of length 3 throws ArrayIndexOutOfBoundsException.
        JoinPropertyConverter[] joinPropertyConverterArray = new JoinPropertyConverter[jVarUtils
                .getNumberOfAttributes(jv)];
        jVarUtils.getJVarObjectArray(jv, joinPropertyConverterArray, new JoinPropertyConverter());
        dataArrayFromConverterArray(joinPropertyConverterArray, joinPropertyArray);
    }

    public void fromJVar(JoinProperty[] joinPropertyArray, jVar jv, int fieldNum)
            throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // Sized from the value count of field fieldNum instead, with the same length requirement
        // on joinPropertyArray.
        JoinPropertyConverter[] joinPropertyConverterArray = new JoinPropertyConverter[jVarUtils
                .getNumberOfValues(jv, fieldNum)];
        jVarUtils.getJVarObjectArray(jv, fieldNum, joinPropertyConverterArray,
                new JoinPropertyConverter());
        dataArrayFromConverterArray(joinPropertyConverterArray, joinPropertyArray);
    }

    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // Starts from a fresh jVar from jVarFactory and writes this instance's members at
        // positions 1 to 3.
        jVar jv = jVarFactory.get();
        jVarUtils.setValue(jv, SOURCEAPPLICATION_INDEX, sourceApplication);
        jVarUtils.setValue(jv, SOURCEFIELD_INDEX, sourceField);
        jVarUtils.setValue(jv, TARGETAPPLICATION_INDEX, targetApplication);
        return jv;
    }

    public jVar toJVar(JoinProperty joinProperty) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // Same layout as toJVar(), but the values are taken from the given data object instead of
        // this instance.
        jVar jv = jVarFactory.get();
        jVarUtils.setValue(jv, SOURCEAPPLICATION_INDEX, joinProperty.getSourceApplication());
        jVarUtils.setValue(jv, SOURCEFIELD_INDEX, joinProperty.getSourceField());
        jVarUtils.setValue(jv, TARGETAPPLICATION_INDEX, joinProperty.getTargetApplication());
        return jv;
    }

    public jVar toJVar(List<JoinProperty> joinPropertyList) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        // Each element is wrapped in a new converter and stored as a whole object at position i +
        // 1, so the record positions are one-based while the list index is zero-based. Example: a
        // list of two properties fills positions 1 and 2.
        for (int i = 0; i < joinPropertyList.size(); i++) {
            JoinPropertyConverter joinPropertyConverter = new JoinPropertyConverter();
            dataToConverter(joinPropertyList.get(i), joinPropertyConverter);
            jVarUtils.setValue(jv, i + 1, joinPropertyConverter);
        }
        return jv;
    }

    public jVar toJVar(JoinProperty[] joinPropertyArray) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        // Same layout as the list form: array index i goes to position i + 1, and a null element
        // throws NullPointerException inside dataToConverter.
        for (int i = 0; i < joinPropertyArray.length; i++) {
            JoinPropertyConverter joinPropertyConverter = new JoinPropertyConverter();
            dataToConverter(joinPropertyArray[i], joinPropertyConverter);
            jVarUtils.setValue(jv, i + 1, joinPropertyConverter);
        }
        return jv;
    }

    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        // A null record yields a blank instance with empty members instead of an exception; any
        // other record is parsed through the jVar constructor.
        if (jv == null) {
            return new JoinPropertyConverter();
        } else {
            return new JoinPropertyConverter(jv);
        }
    }
    
    // JVar Conversions End here ....
    
    // JVarClient Conversions Start here ....

    public void fromJVarClient(com.fendenor.tafj.api.client.jVarClient jv)
            throws InvalidNestLevelException {
        // JVarClientUtils is fetched through getInstance on every call, rather than created per
        // call as JVarUtils is in the jVar section; the positions are the same 1 to 3.
        setSourceApplication(JVarClientUtils.getInstance().getString(jv, SOURCEAPPLICATION_INDEX));
        setSourceField(JVarClientUtils.getInstance().getString(jv, SOURCEFIELD_INDEX));
        setTargetApplication(JVarClientUtils.getInstance().getString(jv, TARGETAPPLICATION_INDEX));
    }

    public void fromJVarClient(JoinProperty joinProperty, com.fendenor.tafj.api.client.jVarClient jv)
            throws InvalidNestLevelException {
        // Fills the caller's JoinProperty instead of this instance, reading the same top-level
        // positions.
        joinProperty.setSourceApplication(JVarClientUtils.getInstance().getString(jv,
                SOURCEAPPLICATION_INDEX));
        joinProperty.setSourceField(JVarClientUtils.getInstance().getString(jv,
                SOURCEFIELD_INDEX));
        joinProperty.setTargetApplication(JVarClientUtils.getInstance().getString(jv,
                TARGETAPPLICATION_INDEX));
    }

    public void fromJVarClient(JoinProperty joinProperty, com.fendenor.tafj.api.client.jVarClient jv, int fieldNum)
            throws InvalidNestLevelException {
        // Reads positions 1 to 3 inside field fieldNum of the jVarClient, like the jVar fieldNum
        // overload.
        joinProperty.setSourceApplication(JVarClientUtils.getInstance().getString(jv, fieldNum,
                SOURCEAPPLICATION_INDEX));
        joinProperty.setSourceField(JVarClientUtils.getInstance().getString(jv, fieldNum,
                SOURCEFIELD_INDEX));
        joinProperty.setTargetApplication(JVarClientUtils.getInstance().getString(jv, fieldNum,
                TARGETAPPLICATION_INDEX));
    }

    public void fromJVarClient(JoinProperty joinProperty, com.fendenor.tafj.api.client.jVarClient jv, int fieldNum,
            int mvNum) throws InvalidNestLevelException {
        // Reads positions 1 to 3 under value mvNum of field fieldNum.
        joinProperty.setSourceApplication(JVarClientUtils.getInstance().getString(jv, fieldNum,
                mvNum, SOURCEAPPLICATION_INDEX));
        joinProperty.setSourceField(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum,
                SOURCEFIELD_INDEX));
        joinProperty.setTargetApplication(JVarClientUtils.getInstance().getString(jv, fieldNum,
                mvNum, TARGETAPPLICATION_INDEX));
    }

    public void fromJVarClient(List<JoinProperty> joinPropertyList, com.fendenor.tafj.api.client.jVarClient jv)
            throws InvalidNestLevelException {
        // The utility fills converters from jv using a blank converter, and the results are
        // appended to the caller's list without clearing it.
        List<JoinPropertyConverter> joinPropertyConverterList = new ArrayList<JoinPropertyConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, joinPropertyConverterList,
                new JoinPropertyConverter());
        dataListFromConverterList(joinPropertyConverterList, joinPropertyList);
    }

    public void fromJVarClient(List<JoinProperty> joinPropertyList, com.fendenor.tafj.api.client.jVarClient jv,
            int fieldNum) throws InvalidNestLevelException {
        List<JoinPropertyConverter> joinPropertyConverterList = new ArrayList<JoinPropertyConverter>();
        // Same as the overload above, but only field fieldNum is read.
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, joinPropertyConverterList,
                new JoinPropertyConverter());
        dataListFromConverterList(joinPropertyConverterList, joinPropertyList);
    }

    public void fromJVarClient(JoinProperty[] joinPropertyArray, com.fendenor.tafj.api.client.jVarClient jv)
            throws InvalidNestLevelException {
        // Sized from the attribute count of the jVarClient; joinPropertyArray must hold at least
        // that many slots.
        JoinPropertyConverter[] joinPropertyConverterArray = new JoinPropertyConverter[JVarClientUtils
                .getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, joinPropertyConverterArray,
                new JoinPropertyConverter());
        dataArrayFromConverterArray(joinPropertyConverterArray, joinPropertyArray);
    }

    public void fromJVarClient(JoinProperty[] joinPropertyArray, com.fendenor.tafj.api.client.jVarClient jv,
            int fieldNum) throws InvalidNestLevelException {
        // Sized from the value count of field fieldNum, with the same length requirement on the
        // caller's array.
        JoinPropertyConverter[] joinPropertyConverterArray = new JoinPropertyConverter[JVarClientUtils
                .getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, joinPropertyConverterArray,
                new JoinPropertyConverter());
        dataArrayFromConverterArray(joinPropertyConverterArray, joinPropertyArray);
    }

    public com.fendenor.tafj.api.client.jVarClient toJVarClient()
            throws InvalidNestLevelException {
        // Same layout as toJVar(), built on a fresh jVarClient from jVarClientFactory.
        com.fendenor.tafj.api.client.jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, SOURCEAPPLICATION_INDEX, sourceApplication);
        JVarClientUtils.getInstance().setValue(jv, SOURCEFIELD_INDEX, sourceField);
        JVarClientUtils.getInstance().setValue(jv, TARGETAPPLICATION_INDEX, targetApplication);
        return jv;
    }

    public com.fendenor.tafj.api.client.jVarClient toJVarClient(JoinProperty joinProperty)
            throws InvalidNestLevelException {
        // Same layout as toJVarClient(), taken from the given data object.
        com.fendenor.tafj.api.client.jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, SOURCEAPPLICATION_INDEX,
                joinProperty.getSourceApplication());
        JVarClientUtils.getInstance().setValue(jv, SOURCEFIELD_INDEX,
                joinProperty.getSourceField());
        JVarClientUtils.getInstance().setValue(jv, TARGETAPPLICATION_INDEX,
                joinProperty.getTargetApplication());
        return jv;
    }

    public com.fendenor.tafj.api.client.jVarClient toJVarClient(List<JoinProperty> joinPropertyList)
            throws InvalidNestLevelException {
        com.fendenor.tafj.api.client.jVarClient jv = jVarClientFactory.get();
        // Element i is stored as a converter at position i + 1 of a fresh jVarClient.
        for (int i = 0; i < joinPropertyList.size(); i++) {
            JoinPropertyConverter joinPropertyConverter = new JoinPropertyConverter();
            dataToConverter(joinPropertyList.get(i), joinPropertyConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, joinPropertyConverter);
        }
        return jv;
    }

    public com.fendenor.tafj.api.client.jVarClient toJVarClient(JoinProperty[] joinPropertyArray)
            throws InvalidNestLevelException {
        com.fendenor.tafj.api.client.jVarClient jv = jVarClientFactory.get();
        // Array counterpart of the list form, with the same i + 1 positions.
        for (int i = 0; i < joinPropertyArray.length; i++) {
            JoinPropertyConverter joinPropertyConverter = new JoinPropertyConverter();
            dataToConverter(joinPropertyArray[i], joinPropertyConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, joinPropertyConverter);
        }
        return jv;
    }

    public JVarClientObject get(com.fendenor.tafj.api.client.jVarClient jv) throws InvalidNestLevelException {
        // A null record yields a blank instance with empty members; any other record is read
        // through the jVarClient constructor.
        if (jv == null) {
            return new JoinPropertyConverter();
        } else {
            return new JoinPropertyConverter(jv);
        }
    }

    // JVarClient Conversions End here ....
    
    // JDyn Conversions Start here ....

    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        // Fills this instance from attributes 1 to 3 of the JDynArray.
        setSourceApplication(JDynUtils.getInstance().getString(jd, SOURCEAPPLICATION_INDEX));
        setSourceField(JDynUtils.getInstance().getString(jd, SOURCEFIELD_INDEX));
        setTargetApplication(JDynUtils.getInstance().getString(jd, TARGETAPPLICATION_INDEX));
    }

    public void fromJDyn(JoinProperty joinProperty, JDynArray jd) throws InvalidNestLevelException {
        // Same attributes, written into the caller's JoinProperty instead of this instance.
        joinProperty.setSourceApplication(JDynUtils.getInstance().getString(jd,
                SOURCEAPPLICATION_INDEX));
        joinProperty.setSourceField(JDynUtils.getInstance()
                .getString(jd, SOURCEFIELD_INDEX));
        joinProperty.setTargetApplication(JDynUtils.getInstance().getString(jd,
                TARGETAPPLICATION_INDEX));
    }

    public void fromJDyn(JoinProperty joinProperty, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        // Reads values 1 to 3 of attribute fieldNum.
        joinProperty.setSourceApplication(JDynUtils.getInstance().getString(jd, fieldNum,
                SOURCEAPPLICATION_INDEX));
        joinProperty.setSourceField(JDynUtils.getInstance().getString(jd, fieldNum,
                SOURCEFIELD_INDEX));
        joinProperty.setTargetApplication(JDynUtils.getInstance().getString(jd, fieldNum,
                TARGETAPPLICATION_INDEX));
    }

    public void fromJDyn(JoinProperty joinProperty, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        // Reads sub-values 1 to 3 under value valueNum of attribute fieldNum, the deepest level at
        // which a property is read.
        joinProperty.setSourceApplication(JDynUtils.getInstance().getString(jd, fieldNum,
                valueNum, SOURCEAPPLICATION_INDEX));
        joinProperty.setSourceField(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
                SOURCEFIELD_INDEX));
        joinProperty.setTargetApplication(JDynUtils.getInstance().getString(jd, fieldNum,
                valueNum, TARGETAPPLICATION_INDEX));
    }

    public void fromJDyn(List<JoinProperty> joinPropertyList, JDynArray jd)
            throws InvalidNestLevelException {
        // Converters are built by the utility from jd using a blank converter, then copied into
        // new JoinProperty objects appended to the caller's list.
        List<JoinPropertyConverter> joinPropertyConverterList =
                new ArrayList<JoinPropertyConverter>();
        JDynUtils.getInstance()
                .getJDynObjectList(jd, joinPropertyConverterList, new JoinPropertyConverter());
        dataListFromConverterList(joinPropertyConverterList, joinPropertyList);
    }

    public void fromJDyn(List<JoinProperty> joinPropertyList, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        List<JoinPropertyConverter> joinPropertyConverterList =
                new ArrayList<JoinPropertyConverter>();
        // Same as the overload above, restricted to attribute fieldNum.
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, joinPropertyConverterList,
                new JoinPropertyConverter());
        dataListFromConverterList(joinPropertyConverterList, joinPropertyList);
    }

    public void fromJDyn(List<JoinProperty> joinPropertyList, JDynArray jd, int fieldNum,
            int valueNum) throws InvalidNestLevelException {
        List<JoinPropertyConverter> joinPropertyConverterList =
                new ArrayList<JoinPropertyConverter>();
        // Reads the list at the sub-value level under (fieldNum, valueNum); the matching toJDyn
        // overload for this level accepts only an empty list.
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, joinPropertyConverterList,
                new JoinPropertyConverter());
        dataListFromConverterList(joinPropertyConverterList, joinPropertyList);
    }

    public void fromJDyn(JoinProperty[] joinPropertyArray, JDynArray jd)
            throws InvalidNestLevelException {
        // Unlike the jVar and jVarClient versions, the size comes straight from
        // jd.getNumberOfAttributes(); the caller's array must be at least that long.
        JoinPropertyConverter[] joinPropertyConverterArray = new JoinPropertyConverter[jd
                .getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, joinPropertyConverterArray,
                new JoinPropertyConverter());
        dataArrayFromConverterArray(joinPropertyConverterArray, joinPropertyArray);
    }

    public void fromJDyn(JoinProperty[] joinPropertyArray, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        // Sized from the value count of attribute fieldNum, read directly from jd.
        JoinPropertyConverter[] joinPropertyConverterArray = new JoinPropertyConverter[jd
                .getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, joinPropertyConverterArray,
                new JoinPropertyConverter());
        dataArrayFromConverterArray(joinPropertyConverterArray, joinPropertyArray);
    }

    /**
     * The sub-values of (fieldNum, valueNum) hold the members of one property, so at most one is
     * read, into index 0. The array must hold at least one element.
     */
    public void fromJDyn(JoinProperty[] joinPropertyArray, JDynArray jd, int fieldNum,
            int valueNum) throws InvalidNestLevelException {
        // Math.min caps the loop at one pass. Example: a count of 3 sub-values gives min(1, 3) = 1
        // and writes index 0, while a count of 0 gives no pass and leaves the array untouched.
        for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
            JoinProperty joinProperty = new JoinProperty();
            // Reads the members from sub-values 1 to 3 of (fieldNum, valueNum) through the
            // single-property overload.
            fromJDyn(joinProperty, jd, fieldNum, valueNum);
            joinPropertyArray[i - 1] = joinProperty;
        }
    }

    public JDynArray toJDyn() throws InvalidNestLevelException {
        // Writes this instance's members straight into a new JDynArray at attributes 1 to 3,
        // without the getStringValue step that the JoinProperty overloads use.
        JDynArray jd = new JDynArray();

        JDynUtils.getInstance().setValue(jd, SOURCEAPPLICATION_INDEX, sourceApplication);
        JDynUtils.getInstance().setValue(jd, SOURCEFIELD_INDEX, sourceField);
        JDynUtils.getInstance().setValue(jd, TARGETAPPLICATION_INDEX, targetApplication);
        return jd;
    }

    public JDynArray toJDyn(JoinProperty joinProperty) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        // Each getter result passes through getStringValue before it is stored at attributes 1 to
        // 3 of a new array.
        JDynUtils.getInstance().setValue(
                jd,
                SOURCEAPPLICATION_INDEX,
                JDynUtils.getInstance().getStringValue(joinProperty.getSourceApplication()));
        JDynUtils.getInstance().setValue(jd, SOURCEFIELD_INDEX,
                JDynUtils.getInstance().getStringValue(joinProperty.getSourceField()));
        JDynUtils.getInstance().setValue(
                jd,
                TARGETAPPLICATION_INDEX,
                JDynUtils.getInstance().getStringValue(joinProperty.getTargetApplication()));
        return jd;
    }

    public void toJDyn(JoinProperty joinProperty, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        // Writes into the caller's jd rather than a new array: the members become values 1 to 3 of
        // attribute fieldNum.
        JDynUtils.getInstance().setValue(
                jd,
                fieldNum,
                SOURCEAPPLICATION_INDEX,
                JDynUtils.getInstance().getStringValue(joinProperty.getSourceApplication()));
        JDynUtils.getInstance().setValue(jd, fieldNum, SOURCEFIELD_INDEX,
                JDynUtils.getInstance().getStringValue(joinProperty.getSourceField()));
        JDynUtils.getInstance().setValue(jd, fieldNum, TARGETAPPLICATION_INDEX,
                JDynUtils.getInstance().getStringValue(joinProperty.getTargetApplication()));
    }

    public void toJDyn(JoinProperty joinProperty, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        // Deepest level a single property takes: the members become sub-values 1 to 3 under value
        // valueNum of attribute fieldNum.
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SOURCEAPPLICATION_INDEX,
                JDynUtils.getInstance().getStringValue(joinProperty.getSourceApplication()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SOURCEFIELD_INDEX,
                JDynUtils.getInstance().getStringValue(joinProperty.getSourceField()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TARGETAPPLICATION_INDEX,
                JDynUtils.getInstance().getStringValue(joinProperty.getTargetApplication()));
    }

    public JDynArray toJDyn(List<JoinProperty> joinPropertyList) throws InvalidNestLevelException {
        // The list is first turned into converters, which are JDynObject instances, and
        // setJDynObjectList then lays them out in the new array.
        JDynArray jd = new JDynArray();
        List<JoinPropertyConverter> joinPropertyConverterList =
                new ArrayList<JoinPropertyConverter>();
        dataListToConverterList(joinPropertyList, joinPropertyConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, joinPropertyConverterList);
        return jd;
    }

    public void toJDyn(List<JoinProperty> joinPropertyList, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        List<JoinPropertyConverter> joinPropertyConverterList =
                new ArrayList<JoinPropertyConverter>();
        // Same conversion to converters, placed under attribute fieldNum of the caller's jd.
        dataListToConverterList(joinPropertyList, joinPropertyConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, joinPropertyConverterList);
    }

    public void toJDyn(List<JoinProperty> joinPropertyList, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        // Each property already uses sub-values 1 to 3 at this level, so a non-empty list has no
        // lower level to go to and throws InvalidNestLevelException.
        if (joinPropertyList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            // An empty list does not leave jd unchanged: an empty string is inserted at (fieldNum,
            // valueNum, 1).
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    public JDynArray toJDyn(JoinProperty[] joinPropertyArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();

        // Element i goes to attribute i + 1, with its members as values 1 to 3. Example: two
        // properties fill attribute 1 with the first and attribute 2 with the second.
        for (int i = 0; i < joinPropertyArray.length; i++) {
            toJDyn(joinPropertyArray[i], jd, i + 1);
        }
        return jd;
    }

    public void toJDyn(JoinProperty[] joinPropertyArray, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        // Element i becomes value i + 1 of attribute fieldNum, with its members in sub-values 1 to
        // 3; a null element throws NullPointerException at its first getter.
        for (int i = 0; i < joinPropertyArray.length; i++) {
            toJDyn(joinPropertyArray[i], jd, fieldNum, i + 1);
        }
    }

    public void toJDyn(JoinProperty[] joinPropertyArray, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        // Same rule as the list form at this level: any element throws, and an empty array inserts
        // an empty string at (fieldNum, valueNum, 1).
        if (joinPropertyArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Throws on every call, so nothing after a call to it runs; the exception carries the given
     * message.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    public JDynObject get(com.jbase.jremote.JDynArray jd) throws InvalidNestLevelException {
        // A null record yields a blank instance; any other record is read through the JDynArray
        // constructor from attributes 1 to 3.
        if (jd == null) {
            return new JoinPropertyConverter();
        } else {
            return new JoinPropertyConverter(jd);
        }
    }

    // JDyn Conversions End here ....

}
