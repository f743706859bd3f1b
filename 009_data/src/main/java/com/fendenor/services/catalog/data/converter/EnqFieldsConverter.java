/*
 * Converts EnqFields data objects to and from three multi-valued record formats: jVar, jVarClient
 * and JDynArray. A converter holds sixteen string lists, and each list is tied to a fixed 1-based
 * position by an index constant. Every reader and writer uses those same constants, so a field
 * sits at the same position in all three formats. Single-object readers either fill this
 * converter's lists or use them as scratch space to fill a given EnqFields, and writers build a
 * record from the lists or straight from an EnqFields. List and array forms give each element its
 * own converter and pass the work to the matching utility helper, while positions nested too
 * deeply raise InvalidNestLevelException.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.EnqFields;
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
 * One instance serves three roles: a holder of field values, a converter whose methods act on
 * other EnqFields objects, and a blank prototype handed to the utility list readers. Readers that
 * target an EnqFields clear and refill this converter's own lists on the way, so values held
 * before such a call are replaced by the ones just read.
 */
public class EnqFieldsConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Positions 1 to 16, one for each list field, shared by every reader and writer. Changing a
     * number moves that field in all three formats at once. These are instance fields rather than
     * static ones, so each converter carries its own copy.
     */
    final int NAME_INDEX = 1;
    final int OPERATION_INDEX = 2;
    final int COLUMN_INDEX = 3;
    final int LINE_INDEX = 4;
    final int LENGTHMASK_INDEX = 5;
    final int CONVERSION_INDEX = 6;
    final int TYPE_INDEX = 7;
    final int DISPLAYBREAK_INDEX = 8;
    final int FIELDLABEL_INDEX = 9;
    final int SECTION_INDEX = 10;
    final int ATTRIBS_INDEX = 11;
    final int TARGETFIELD_INDEX = 12;
    final int COLUMNWIDTH_INDEX = 13;
    final int SINGLEMULTI_INDEX = 14;
    final int DISPLAYTYPE_INDEX = 15;
    /**
     * This is the highest position, so a single-object record written here spans positions 1
     * through 16 at its level.
     */
    final int COMMENTS_INDEX = 16;

    /**
     * Each list holds the values found at its position, in order. The fields are assigned only in
     * init and the setters only clear and refill them, so after construction none of them is null.
     */
    private List<String> name;
    private List<String> operation;
    private List<String> column;
    private List<String> line;
    private List<String> lengthMask;
    private List<String> conversion;
    private List<String> type;
    private List<String> displayBreak;
    private List<String> fieldLabel;
    private List<String> section;
    private List<String> attribs;
    private List<String> targetField;
    private List<String> columnWidth;
    private List<String> singleMulti;
    private List<String> displayType;
    private List<String> comments;

    /**
     * Leaves all sixteen lists empty. The list and array readers receive a converter in this blank
     * form as a prototype, and the get methods return one when given a null record.
     */
    public EnqFieldsConverter(){
        init();
    }

    /**
     * Every constructor calls this before any reader runs, because the readers add into these
     * lists rather than creating them.
     */
    private void init() {
        this.name = new ArrayList<String>();
        this.operation = new ArrayList<String>();
        this.column = new ArrayList<String>();
        this.line = new ArrayList<String>();
        this.lengthMask = new ArrayList<String>();
        this.conversion = new ArrayList<String>();
        this.type = new ArrayList<String>();
        this.displayBreak = new ArrayList<String>();
        this.fieldLabel = new ArrayList<String>();
        this.section = new ArrayList<String>();
        this.attribs = new ArrayList<String>();
        this.targetField = new ArrayList<String>();
        this.columnWidth = new ArrayList<String>();
        this.singleMulti = new ArrayList<String>();
        this.displayType = new ArrayList<String>();
        this.comments = new ArrayList<String>();
    }

    /**
     * The lists are ready before fromJVar fills them. An InvalidNestLevelException from the reader
     * propagates out of the constructor, so no converter is handed back.
     */
    public EnqFieldsConverter(jVar jv) throws InvalidNestLevelException {
        init();
        this.fromJVar(jv);
    }

    /**
     * Same order as the jVar constructor: empty lists first, then the jVarClient reader fills
     * them.
     */
    public EnqFieldsConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        this.fromJVarClient(jv);
    }

    /**
     * JDynArray counterpart; the record's sixteen positions are read into the freshly created
     * lists.
     */
    public EnqFieldsConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        this.fromJDyn(jd);
    }

    /**
     * Each getter builds a new array from the list, so changing the returned array does not change
     * the converter. An empty list gives a zero-length array, never null. Passing new String[0]
     * lets toArray allocate an array of the right size and type.
     */
    public String[] getName() {
        return name.toArray(new String[0]);
    }

    public String[] getOperation() {
        return operation.toArray(new String[0]);
    }

    public String[] getColumn() {
        return column.toArray(new String[0]);
    }

    public String[] getLine() {
        return line.toArray(new String[0]);
    }

    public String[] getLengthMask() {
        return lengthMask.toArray(new String[0]);
    }

    public String[] getConversion() {
        return conversion.toArray(new String[0]);
    }

    public String[] getType() {
        return type.toArray(new String[0]);
    }

    public String[] getDisplayBreak() {
        return displayBreak.toArray(new String[0]);
    }

    public String[] getFieldLabel() {
        return fieldLabel.toArray(new String[0]);
    }

    public String[] getSection() {
        return section.toArray(new String[0]);
    }

    public String[] getAttribs() {
        return attribs.toArray(new String[0]);
    }

    public String[] getTargetField() {
        return targetField.toArray(new String[0]);
    }

    public String[] getColumnWidth() {
        return columnWidth.toArray(new String[0]);
    }

    public String[] getSingleMulti() {
        return singleMulti.toArray(new String[0]);
    }

    public String[] getDisplayType() {
        return displayType.toArray(new String[0]);
    }

    public String[] getComments() {
        return comments.toArray(new String[0]);
    }

    /**
     * Each setter replaces the list rather than appending to it: it clears the list, then copies
     * the array's elements in. A null array makes Collections.addAll throw NullPointerException
     * after the clear has run, which leaves the list empty. Passing this converter's own getter
     * output is fine, because the getter has already made a separate array.
     */
    public void setName(String[] name){
        this.name.clear();
        Collections.addAll(this.name, name);
    }

    public void setOperation(String[] operation){
        this.operation.clear();
        Collections.addAll(this.operation, operation);
    }

    public void setColumn(String[] column){
        this.column.clear();
        Collections.addAll(this.column, column);
    }

    public void setLine(String[] line){
        this.line.clear();
        Collections.addAll(this.line, line);
    }

    public void setLengthMask(String[] lengthMask){
        this.lengthMask.clear();
        Collections.addAll(this.lengthMask, lengthMask);
    }

    public void setConversion(String[] conversion){
        this.conversion.clear();
        Collections.addAll(this.conversion, conversion);
    }

    public void setType(String[] type){
        this.type.clear();
        Collections.addAll(this.type, type);
    }

    public void setDisplayBreak(String[] displayBreak){
        this.displayBreak.clear();
        Collections.addAll(this.displayBreak, displayBreak);
    }

    public void setFieldLabel(String[] fieldLabel){
        this.fieldLabel.clear();
        Collections.addAll(this.fieldLabel, fieldLabel);
    }

    public void setSection(String[] section){
        this.section.clear();
        Collections.addAll(this.section, section);
    }

    public void setAttribs(String[] attribs){
        this.attribs.clear();
        Collections.addAll(this.attribs, attribs);
    }

    public void setTargetField(String[] targetField){
        this.targetField.clear();
        Collections.addAll(this.targetField, targetField);
    }

    public void setColumnWidth(String[] columnWidth){
        this.columnWidth.clear();
        Collections.addAll(this.columnWidth, columnWidth);
    }

    public void setSingleMulti(String[] singleMulti){
        this.singleMulti.clear();
        Collections.addAll(this.singleMulti, singleMulti);
    }

    public void setDisplayType(String[] displayType){
        this.displayType.clear();
        Collections.addAll(this.displayType, displayType);
    }

    public void setComments(String[] comments){
        this.comments.clear();
        Collections.addAll(this.comments, comments);
    }

    /**
     * Copies all sixteen arrays from data into object's lists through the setters, in index order,
     * and leaves this converter untouched. The list and array writers call it with a fresh
     * converter for each element. If data returns a null array, the copy stops there with
     * NullPointerException, and the fields before it are already set.
     */
    public void dataToConverter(EnqFields data, EnqFieldsConverter object)
            throws InvalidNestLevelException {
        object.setName(data.getName());
        object.setOperation(data.getOperation());
        object.setColumn(data.getColumn());
        object.setLine(data.getLine());
        object.setLengthMask(data.getLengthMask());
        object.setConversion(data.getConversion());
        object.setType(data.getType());
        object.setDisplayBreak(data.getDisplayBreak());
        object.setFieldLabel(data.getFieldLabel());
        object.setSection(data.getSection());
        object.setAttribs(data.getAttribs());
        object.setTargetField(data.getTargetField());
        object.setColumnWidth(data.getColumnWidth());
        object.setSingleMulti(data.getSingleMulti());
        object.setDisplayType(data.getDisplayType());
        object.setComments(data.getComments());
    }

    /**
     * Works in the opposite direction: object's getters build fresh arrays, and these go to data's
     * setters in the same field order. Nothing is read from this converter itself.
     */
    public void dataFromConverter(EnqFieldsConverter object, EnqFields data)
            throws InvalidNestLevelException {
        data.setName(object.getName());
        data.setOperation(object.getOperation());
        data.setColumn(object.getColumn());
        data.setLine(object.getLine());
        data.setLengthMask(object.getLengthMask());
        data.setConversion(object.getConversion());
        data.setType(object.getType());
        data.setDisplayBreak(object.getDisplayBreak());
        data.setFieldLabel(object.getFieldLabel());
        data.setSection(object.getSection());
        data.setAttribs(object.getAttribs());
        data.setTargetField(object.getTargetField());
        data.setColumnWidth(object.getColumnWidth());
        data.setSingleMulti(object.getSingleMulti());
        data.setDisplayType(object.getDisplayType());
        data.setComments(object.getComments());

    }

    /**
     * Appends one new converter per element, in order, and does not clear objectList first. For
     * example, two items added to a list that already holds one converter give three entries, with
     * the new ones at indexes 1 and 2. An empty dataList leaves objectList as it was.
     */
    public void dataListToConverterList(List<EnqFields> dataList,
                                        List<EnqFieldsConverter> objectList) throws InvalidNestLevelException {
        for (int i=0; i < dataList.size(); i++) {
            EnqFieldsConverter object = new EnqFieldsConverter();
            dataToConverter(dataList.get(i), object);
            objectList.add(object);
        }
    }

    /**
     * The mirror image of the method above. Each converter becomes a new EnqFields appended to
     * dataList, which keeps any entries it already had.
     */
    public void dataListFromConverterList(List<EnqFieldsConverter> objectList,
                                          List<EnqFields> dataList) throws InvalidNestLevelException {
        for (int i=0; i < objectList.size(); i++) {
            EnqFields data = new EnqFields();
            dataFromConverter(objectList.get(i), data);
            dataList.add(data);
        }
    }

    /**
     * Fills slot i of objectArray for each i below dataArray.length, so objectArray must be at
     * least that long or ArrayIndexOutOfBoundsException is thrown. Slots past that length are left
     * as they were.
     */
    public void dataArrayToConverterArray(EnqFields[] dataArray,
                                          EnqFieldsConverter[] objectArray) throws InvalidNestLevelException {
        for (int i=0; i < dataArray.length; i++) {
            EnqFieldsConverter object = new EnqFieldsConverter();
            dataToConverter(dataArray[i], object);
            objectArray[i] = object;
        }
    }

    /**
     * The same slot-by-slot copy in the other direction, driven by objectArray's length, so
     * dataArray must be no shorter. A null converter in any slot makes dataFromConverter throw
     * NullPointerException when it reaches that slot.
     */
    public void dataArrayFromConverterArray(EnqFieldsConverter[] objectArray,
                                            EnqFields[] dataArray) throws InvalidNestLevelException {
        for (int i=0; i<objectArray.length; i++) {
            EnqFields data = new EnqFields();
            dataFromConverter(objectArray[i], data);
            dataArray[i] = data;
        }
    }

    /**
     * Fills this converter's own lists from the record. For each field, the helper gets the list
     * to fill at that position, and then the setter rewrites the list from an array snapshot of
     * it.
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        JVarUtils util = new JVarUtils();
        util.getStringList(jv, NAME_INDEX, name);
        // toArray has copied the values before setName clears the list, so they survive being
        // written back. The same two steps repeat for each of the other fifteen positions below.
        setName(name.toArray(new String[0]));
        util.getStringList(jv, OPERATION_INDEX, operation);
        setOperation(operation.toArray(new String[0]));
        util.getStringList(jv, COLUMN_INDEX, column);
        setColumn(column.toArray(new String[0]));
        util.getStringList(jv, LINE_INDEX, line);
        setLine(line.toArray(new String[0]));
        util.getStringList(jv, LENGTHMASK_INDEX, lengthMask);
        setLengthMask(lengthMask.toArray(new String[0]));
        util.getStringList(jv, CONVERSION_INDEX, conversion);
        setConversion(conversion.toArray(new String[0]));
        util.getStringList(jv, TYPE_INDEX, type);
        setType(type.toArray(new String[0]));
        util.getStringList(jv, DISPLAYBREAK_INDEX, displayBreak);
        setDisplayBreak(displayBreak.toArray(new String[0]));
        util.getStringList(jv, FIELDLABEL_INDEX, fieldLabel);
        setFieldLabel(fieldLabel.toArray(new String[0]));
        util.getStringList(jv, SECTION_INDEX, section);
        setSection(section.toArray(new String[0]));
        util.getStringList(jv, ATTRIBS_INDEX, attribs);
        setAttribs(attribs.toArray(new String[0]));
        util.getStringList(jv, TARGETFIELD_INDEX, targetField);
        setTargetField(targetField.toArray(new String[0]));
        util.getStringList(jv, COLUMNWIDTH_INDEX, columnWidth);
        setColumnWidth(columnWidth.toArray(new String[0]));
        util.getStringList(jv, SINGLEMULTI_INDEX, singleMulti);
        setSingleMulti(singleMulti.toArray(new String[0]));
        util.getStringList(jv, DISPLAYTYPE_INDEX, displayType);
        setDisplayType(displayType.toArray(new String[0]));
        util.getStringList(jv, COMMENTS_INDEX, comments);
        setComments(comments.toArray(new String[0]));
    }

    /**
     * Reads into dataObject and uses this converter's lists as scratch buffers: each one is
     * cleared, filled from its position, and copied out as a new array. After the call, this
     * converter holds the same values as dataObject in place of what it held before.
     */
    public void fromJVar(EnqFields dataObject, jVar jv) throws InvalidNestLevelException {
        JVarUtils util = new JVarUtils();
        // Clearing first means the helper starts from an empty list, so only values from this
        // record reach dataObject, with none left over from earlier calls.
        name.clear();
        util.getStringList(jv, NAME_INDEX, name);
        // dataObject receives a separate array, so later reads that reuse this list do not reach
        // the values already handed over.
        dataObject.setName(name.toArray(new String[0]));
        operation.clear();
        util.getStringList(jv, OPERATION_INDEX, operation);
        dataObject.setOperation(operation.toArray(new String[0]));
        column.clear();
        util.getStringList(jv, COLUMN_INDEX, column);
        dataObject.setColumn(column.toArray(new String[0]));
        line.clear();
        util.getStringList(jv, LINE_INDEX, line);
        dataObject.setLine(line.toArray(new String[0]));
        lengthMask.clear();
        util.getStringList(jv, LENGTHMASK_INDEX, lengthMask);
        dataObject.setLengthMask(lengthMask.toArray(new String[0]));
        conversion.clear();
        util.getStringList(jv, CONVERSION_INDEX, conversion);
        dataObject.setConversion(conversion.toArray(new String[0]));
        type.clear();
        util.getStringList(jv, TYPE_INDEX, type);
        dataObject.setType(type.toArray(new String[0]));
        displayBreak.clear();
        util.getStringList(jv, DISPLAYBREAK_INDEX, displayBreak);
        dataObject.setDisplayBreak(displayBreak.toArray(new String[0]));
        fieldLabel.clear();
        util.getStringList(jv, FIELDLABEL_INDEX, fieldLabel);
        dataObject.setFieldLabel(fieldLabel.toArray(new String[0]));
        section.clear();
        util.getStringList(jv, SECTION_INDEX, section);
        dataObject.setSection(section.toArray(new String[0]));
        attribs.clear();
        util.getStringList(jv, ATTRIBS_INDEX, attribs);
        dataObject.setAttribs(attribs.toArray(new String[0]));
        targetField.clear();
        util.getStringList(jv, TARGETFIELD_INDEX, targetField);
        dataObject.setTargetField(targetField.toArray(new String[0]));
        columnWidth.clear();
        util.getStringList(jv, COLUMNWIDTH_INDEX, columnWidth);
        dataObject.setColumnWidth(columnWidth.toArray(new String[0]));
        singleMulti.clear();
        util.getStringList(jv, SINGLEMULTI_INDEX, singleMulti);
        dataObject.setSingleMulti(singleMulti.toArray(new String[0]));
        displayType.clear();
        util.getStringList(jv, DISPLAYTYPE_INDEX, displayType);
        dataObject.setDisplayType(displayType.toArray(new String[0]));
        comments.clear();
        util.getStringList(jv, COMMENTS_INDEX, comments);
        dataObject.setComments(comments.toArray(new String[0]));
    }

    /**
     * Works like the two-argument reader, but addresses each field as the pair (mainNum, index)
     * instead of index alone, so one EnqFields is read from inside main position mainNum. With
     * mainNum 3, for example, the name list comes from (3, 1) and the comments from (3, 16).
     */
    public void fromJVar(EnqFields dataObject, jVar jv, int mainNum) throws InvalidNestLevelException {
        JVarUtils util = new JVarUtils();
        name.clear();
        util.getStringList(jv, mainNum, NAME_INDEX, name);
        dataObject.setName(name.toArray(new String[0]));
        operation.clear();
        util.getStringList(jv, mainNum, OPERATION_INDEX, operation);
        dataObject.setOperation(operation.toArray(new String[0]));
        column.clear();
        util.getStringList(jv, mainNum, COLUMN_INDEX, column);
        dataObject.setColumn(column.toArray(new String[0]));
        line.clear();
        util.getStringList(jv, mainNum, LINE_INDEX, line);
        dataObject.setLine(line.toArray(new String[0]));
        lengthMask.clear();
        util.getStringList(jv, mainNum, LENGTHMASK_INDEX, lengthMask);
        dataObject.setLengthMask(lengthMask.toArray(new String[0]));
        conversion.clear();
        util.getStringList(jv, mainNum, CONVERSION_INDEX, conversion);
        dataObject.setConversion(conversion.toArray(new String[0]));
        type.clear();
        util.getStringList(jv, mainNum, TYPE_INDEX, type);
        dataObject.setType(type.toArray(new String[0]));
        displayBreak.clear();
        util.getStringList(jv, mainNum, DISPLAYBREAK_INDEX, displayBreak);
        dataObject.setDisplayBreak(displayBreak.toArray(new String[0]));
        fieldLabel.clear();
        util.getStringList(jv, mainNum, FIELDLABEL_INDEX, fieldLabel);
        dataObject.setFieldLabel(fieldLabel.toArray(new String[0]));
        section.clear();
        util.getStringList(jv, mainNum, SECTION_INDEX, section);
        dataObject.setSection(section.toArray(new String[0]));
        attribs.clear();
        util.getStringList(jv, mainNum, ATTRIBS_INDEX, attribs);
        dataObject.setAttribs(attribs.toArray(new String[0]));
        targetField.clear();
        util.getStringList(jv, mainNum, TARGETFIELD_INDEX, targetField);
        dataObject.setTargetField(targetField.toArray(new String[0]));
        columnWidth.clear();
        util.getStringList(jv, mainNum, COLUMNWIDTH_INDEX, columnWidth);
        dataObject.setColumnWidth(columnWidth.toArray(new String[0]));
        singleMulti.clear();
        util.getStringList(jv, mainNum, SINGLEMULTI_INDEX, singleMulti);
        dataObject.setSingleMulti(singleMulti.toArray(new String[0]));
        displayType.clear();
        util.getStringList(jv, mainNum, DISPLAYTYPE_INDEX, displayType);
        dataObject.setDisplayType(displayType.toArray(new String[0]));
        comments.clear();
        util.getStringList(jv, mainNum, COMMENTS_INDEX, comments);
        dataObject.setComments(comments.toArray(new String[0]));
    }

    /**
     * Always raises InvalidNestLevelException with the message shown, without reading anything, so
     * dataObject and this converter stay unchanged.
     */
    public void fromJVar(EnqFields dataObject, jVar jv, int mainNum, int subNum) throws InvalidNestLevelException {
        JVarUtils util = new JVarUtils();
        illegalNestLevel("name of type List<String> can not be converted from single sub-value");
    }

    /**
     * Hands a blank converter to the helper together with an empty scratch list. Each converter
     * the helper places in that list then becomes a new EnqFields appended to dataObjectList,
     * which is not cleared first.
     */
    public void fromJVar(List<EnqFields> dataObjectList, jVar jv) throws InvalidNestLevelException {
        JVarUtils util = new JVarUtils();
        List<EnqFieldsConverter> objectList = new ArrayList<EnqFieldsConverter>();
        // The new converter is passed as the third argument, separate from objectList and from
        // this instance, so this converter's own lists are not touched by the call.
        util.getJVarObjectList(jv, objectList, new EnqFieldsConverter());
        dataListFromConverterList(objectList, dataObjectList);
    }

    /**
     * Same flow as the two-argument list reader, but the helper is pointed at main position
     * mainNum instead of the top of the record.
     */
    public void fromJVar(List<EnqFields> dataObjectList, jVar jv, int mainNum) throws InvalidNestLevelException {
        JVarUtils util = new JVarUtils();
        List<EnqFieldsConverter> objectList = new ArrayList<EnqFieldsConverter>();
        util.getJVarObjectList(jv, mainNum, objectList, new EnqFieldsConverter());
        dataListFromConverterList(objectList, dataObjectList);
    }

    /**
     * The scratch array gets one slot per top-level position, as counted by the helper.
     * dataObjectArray must be at least that long. A slot the helper leaves null would make
     * dataArrayFromConverterArray throw NullPointerException.
     */
    public void fromJVar(EnqFields[] dataObjectArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils util = new JVarUtils();
        EnqFieldsConverter[] objectArray = new EnqFieldsConverter[util.getNumberOfAttributes(jv)];
        util.getJVarObjectArray(jv, objectArray, new EnqFieldsConverter());
        dataArrayFromConverterArray(objectArray, dataObjectArray);
    }

    public void fromJVar(EnqFields[] dataObjectArray, jVar jv, int mainNum) throws InvalidNestLevelException {
        JVarUtils util = new JVarUtils();
        // The array is sized by the number of values inside mainNum. If there are 4 values there,
        // for example, 4 converters are read and dataObjectArray slots 0 to 3 are filled.
        EnqFieldsConverter[] objectArray = new EnqFieldsConverter[util.getNumberOfValues(jv, mainNum)];
        util.getJVarObjectArray(jv, mainNum, objectArray, new EnqFieldsConverter());
        dataArrayFromConverterArray(objectArray, dataObjectArray);
    }

    /**
     * Builds a new record from this converter's current lists, each written at its own position
     * from NAME_INDEX to COMMENTS_INDEX. The converter is not changed.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils util = new JVarUtils();
        jVar jv = jVarFactory.get();
        // The live list is passed to the helper rather than a copy, so whatever the lists hold at
        // this moment is what gets written.
        util.setValue(jv, NAME_INDEX, name);
        util.setValue(jv, OPERATION_INDEX, operation);
        util.setValue(jv, COLUMN_INDEX, column);
        util.setValue(jv, LINE_INDEX, line);
        util.setValue(jv, LENGTHMASK_INDEX, lengthMask);
        util.setValue(jv, CONVERSION_INDEX, conversion);
        util.setValue(jv, TYPE_INDEX, type);
        util.setValue(jv, DISPLAYBREAK_INDEX, displayBreak);
        util.setValue(jv, FIELDLABEL_INDEX, fieldLabel);
        util.setValue(jv, SECTION_INDEX, section);
        util.setValue(jv, ATTRIBS_INDEX, attribs);
        util.setValue(jv, TARGETFIELD_INDEX, targetField);
        util.setValue(jv, COLUMNWIDTH_INDEX, columnWidth);
        util.setValue(jv, SINGLEMULTI_INDEX, singleMulti);
        util.setValue(jv, DISPLAYTYPE_INDEX, displayType);
        util.setValue(jv, COMMENTS_INDEX, comments);
        return jv;
    }

    /**
     * Uses the same layout as toJVar() but takes the values straight from dataObject, so this
     * converter's lists are neither read nor changed.
     */
    public jVar toJVar(EnqFields dataObject) throws InvalidNestLevelException {
        JVarUtils util = new JVarUtils();
        jVar jv = jVarFactory.get();
        // Arrays.asList wraps the returned array as a fixed-size list view without copying it. A
        // null array from a getter makes Arrays.asList throw NullPointerException, and the record
        // built so far is then discarded.
        util.setValue(jv, NAME_INDEX, Arrays.asList(dataObject.getName()));
        util.setValue(jv, OPERATION_INDEX, Arrays.asList(dataObject.getOperation()));
        util.setValue(jv, COLUMN_INDEX, Arrays.asList(dataObject.getColumn()));
        util.setValue(jv, LINE_INDEX, Arrays.asList(dataObject.getLine()));
        util.setValue(jv, LENGTHMASK_INDEX, Arrays.asList(dataObject.getLengthMask()));
        util.setValue(jv, CONVERSION_INDEX, Arrays.asList(dataObject.getConversion()));
        util.setValue(jv, TYPE_INDEX, Arrays.asList(dataObject.getType()));
        util.setValue(jv, DISPLAYBREAK_INDEX, Arrays.asList(dataObject.getDisplayBreak()));
        util.setValue(jv, FIELDLABEL_INDEX, Arrays.asList(dataObject.getFieldLabel()));
        util.setValue(jv, SECTION_INDEX, Arrays.asList(dataObject.getSection()));
        util.setValue(jv, ATTRIBS_INDEX, Arrays.asList(dataObject.getAttribs()));
        util.setValue(jv, TARGETFIELD_INDEX, Arrays.asList(dataObject.getTargetField()));
        util.setValue(jv, COLUMNWIDTH_INDEX, Arrays.asList(dataObject.getColumnWidth()));
        util.setValue(jv, SINGLEMULTI_INDEX, Arrays.asList(dataObject.getSingleMulti()));
        util.setValue(jv, DISPLAYTYPE_INDEX, Arrays.asList(dataObject.getDisplayType()));
        util.setValue(jv, COMMENTS_INDEX, Arrays.asList(dataObject.getComments()));
        return jv;
    }

    /**
     * Each element gets its own converter and is written at position i+1, so positions start at 1:
     * a list of three items fills positions 1, 2 and 3. An empty list returns the factory's new
     * jVar with nothing written to it.
     */
    public jVar toJVar(List<EnqFields> dataObjectList) throws InvalidNestLevelException {
        JVarUtils util = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i=0; i<dataObjectList.size(); i++) {
            EnqFieldsConverter obj = new EnqFieldsConverter();
            dataToConverter(dataObjectList.get(i), obj);
            // The whole converter is passed as one value, so that element's sixteen lists end up
            // below position i+1 rather than at the top level.
            util.setValue(jv, i+1, obj);
        }
        return jv;
    }

    /**
     * The array version of the list writer, with the same i+1 numbering. A null element makes
     * dataToConverter throw NullPointerException.
     */
    public jVar toJVar(EnqFields[] dataObjectArray) throws InvalidNestLevelException {
        JVarUtils util = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i=0; i<dataObjectArray.length; i++) {
            EnqFieldsConverter obj = new EnqFieldsConverter();
            dataToConverter(dataObjectArray[i], obj);
            util.setValue(jv, i+1, obj);
        }
        return jv;
    }

    /**
     * Either branch returns a new converter and leaves this one unchanged.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        // A null record yields a blank converter instead of an exception; any other record goes
        // through the reading constructor.
        if (jv == null) return new EnqFieldsConverter();
        return new EnqFieldsConverter(jv);
    }

    /**
     * The jVarClient counterpart of fromJVar(jVar). It uses the same positions and the same
     * snapshot-then-set step for each field, with the shared JVarClientUtils instance fetched on
     * each call instead of a new utility object.
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        JVarClientUtils.getInstance().getStringList(jv, NAME_INDEX, name);
        // As in the jVar reader, toArray takes the copy before setName clears the list, so the
        // values read in the line above are kept.
        setName(name.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jv, OPERATION_INDEX, operation);
        setOperation(operation.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jv, COLUMN_INDEX, column);
        setColumn(column.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jv, LINE_INDEX, line);
        setLine(line.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jv, LENGTHMASK_INDEX, lengthMask);
        setLengthMask(lengthMask.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jv, CONVERSION_INDEX, conversion);
        setConversion(conversion.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jv, TYPE_INDEX, type);
        setType(type.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jv, DISPLAYBREAK_INDEX, displayBreak);
        setDisplayBreak(displayBreak.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jv, FIELDLABEL_INDEX, fieldLabel);
        setFieldLabel(fieldLabel.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jv, SECTION_INDEX, section);
        setSection(section.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jv, ATTRIBS_INDEX, attribs);
        setAttribs(attribs.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jv, TARGETFIELD_INDEX, targetField);
        setTargetField(targetField.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jv, COLUMNWIDTH_INDEX, columnWidth);
        setColumnWidth(columnWidth.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jv, SINGLEMULTI_INDEX, singleMulti);
        setSingleMulti(singleMulti.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jv, DISPLAYTYPE_INDEX, displayType);
        setDisplayType(displayType.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jv, COMMENTS_INDEX, comments);
        setComments(comments.toArray(new String[0]));
    }

    /**
     * Fills dataObject and reuses this converter's lists as scratch buffers, so this converter
     * ends up holding the same sixteen value lists as dataObject.
     */
    public void fromJVarClient(EnqFields dataObject, jVarClient jv) throws InvalidNestLevelException {
        name.clear();
        // The list was emptied on the line above, so the helper's output for position 1 is the
        // only thing copied into dataObject's name.
        JVarClientUtils.getInstance().getStringList(jv, NAME_INDEX, name);
        dataObject.setName(name.toArray(new String[0]));
        operation.clear();
        JVarClientUtils.getInstance().getStringList(jv, OPERATION_INDEX, operation);
        dataObject.setOperation(operation.toArray(new String[0]));
        column.clear();
        JVarClientUtils.getInstance().getStringList(jv, COLUMN_INDEX, column);
        dataObject.setColumn(column.toArray(new String[0]));
        line.clear();
        JVarClientUtils.getInstance().getStringList(jv, LINE_INDEX, line);
        dataObject.setLine(line.toArray(new String[0]));
        lengthMask.clear();
        JVarClientUtils.getInstance().getStringList(jv, LENGTHMASK_INDEX, lengthMask);
        dataObject.setLengthMask(lengthMask.toArray(new String[0]));
        conversion.clear();
        JVarClientUtils.getInstance().getStringList(jv, CONVERSION_INDEX, conversion);
        dataObject.setConversion(conversion.toArray(new String[0]));
        type.clear();
        JVarClientUtils.getInstance().getStringList(jv, TYPE_INDEX, type);
        dataObject.setType(type.toArray(new String[0]));
        displayBreak.clear();
        JVarClientUtils.getInstance().getStringList(jv, DISPLAYBREAK_INDEX, displayBreak);
        dataObject.setDisplayBreak(displayBreak.toArray(new String[0]));
        fieldLabel.clear();
        JVarClientUtils.getInstance().getStringList(jv, FIELDLABEL_INDEX, fieldLabel);
        dataObject.setFieldLabel(fieldLabel.toArray(new String[0]));
        section.clear();
        JVarClientUtils.getInstance().getStringList(jv, SECTION_INDEX, section);
        dataObject.setSection(section.toArray(new String[0]));
        attribs.clear();
        JVarClientUtils.getInstance().getStringList(jv, ATTRIBS_INDEX, attribs);
        dataObject.setAttribs(attribs.toArray(new String[0]));
        targetField.clear();
        JVarClientUtils.getInstance().getStringList(jv, TARGETFIELD_INDEX, targetField);
        dataObject.setTargetField(targetField.toArray(new String[0]));
        columnWidth.clear();
        JVarClientUtils.getInstance().getStringList(jv, COLUMNWIDTH_INDEX, columnWidth);
        dataObject.setColumnWidth(columnWidth.toArray(new String[0]));
        singleMulti.clear();
        JVarClientUtils.getInstance().getStringList(jv, SINGLEMULTI_INDEX, singleMulti);
        dataObject.setSingleMulti(singleMulti.toArray(new String[0]));
        displayType.clear();
        JVarClientUtils.getInstance().getStringList(jv, DISPLAYTYPE_INDEX, displayType);
        dataObject.setDisplayType(displayType.toArray(new String[0]));
        comments.clear();
        JVarClientUtils.getInstance().getStringList(jv, COMMENTS_INDEX, comments);
        dataObject.setComments(comments.toArray(new String[0]));
    }

    /**
     * The nested form: every field is read from (mainNum, index). With mainNum 2, for example, the
     * conversion list comes from (2, 6) and the type list from (2, 7).
     */
    public void fromJVarClient(EnqFields dataObject, jVarClient jv, int mainNum) throws InvalidNestLevelException {
        name.clear();
        JVarClientUtils.getInstance().getStringList(jv, mainNum, NAME_INDEX, name);
        dataObject.setName(name.toArray(new String[0]));
        operation.clear();
        JVarClientUtils.getInstance().getStringList(jv, mainNum, OPERATION_INDEX, operation);
        dataObject.setOperation(operation.toArray(new String[0]));
        column.clear();
        JVarClientUtils.getInstance().getStringList(jv, mainNum, COLUMN_INDEX, column);
        dataObject.setColumn(column.toArray(new String[0]));
        line.clear();
        JVarClientUtils.getInstance().getStringList(jv, mainNum, LINE_INDEX, line);
        dataObject.setLine(line.toArray(new String[0]));
        lengthMask.clear();
        JVarClientUtils.getInstance().getStringList(jv, mainNum, LENGTHMASK_INDEX, lengthMask);
        dataObject.setLengthMask(lengthMask.toArray(new String[0]));
        conversion.clear();
        JVarClientUtils.getInstance().getStringList(jv, mainNum, CONVERSION_INDEX, conversion);
        dataObject.setConversion(conversion.toArray(new String[0]));
        type.clear();
        JVarClientUtils.getInstance().getStringList(jv, mainNum, TYPE_INDEX, type);
        dataObject.setType(type.toArray(new String[0]));
        displayBreak.clear();
        JVarClientUtils.getInstance().getStringList(jv, mainNum, DISPLAYBREAK_INDEX, displayBreak);
        dataObject.setDisplayBreak(displayBreak.toArray(new String[0]));
        fieldLabel.clear();
        JVarClientUtils.getInstance().getStringList(jv, mainNum, FIELDLABEL_INDEX, fieldLabel);
        dataObject.setFieldLabel(fieldLabel.toArray(new String[0]));
        section.clear();
        JVarClientUtils.getInstance().getStringList(jv, mainNum, SECTION_INDEX, section);
        dataObject.setSection(section.toArray(new String[0]));
        attribs.clear();
        JVarClientUtils.getInstance().getStringList(jv, mainNum, ATTRIBS_INDEX, attribs);
        dataObject.setAttribs(attribs.toArray(new String[0]));
        targetField.clear();
        JVarClientUtils.getInstance().getStringList(jv, mainNum, TARGETFIELD_INDEX, targetField);
        dataObject.setTargetField(targetField.toArray(new String[0]));
        columnWidth.clear();
        JVarClientUtils.getInstance().getStringList(jv, mainNum, COLUMNWIDTH_INDEX, columnWidth);
        dataObject.setColumnWidth(columnWidth.toArray(new String[0]));
        singleMulti.clear();
        JVarClientUtils.getInstance().getStringList(jv, mainNum, SINGLEMULTI_INDEX, singleMulti);
        dataObject.setSingleMulti(singleMulti.toArray(new String[0]));
        displayType.clear();
        JVarClientUtils.getInstance().getStringList(jv, mainNum, DISPLAYTYPE_INDEX, displayType);
        dataObject.setDisplayType(displayType.toArray(new String[0]));
        comments.clear();
        JVarClientUtils.getInstance().getStringList(jv, mainNum, COMMENTS_INDEX, comments);
        dataObject.setComments(comments.toArray(new String[0]));
    }

    /**
     * Always raises InvalidNestLevelException. Nothing is read from the record, and neither
     * dataObject nor this converter is changed.
     */
    public void fromJVarClient(EnqFields dataObject, jVarClient jv, int mainNum, int subNum) throws InvalidNestLevelException {
        illegalNestLevel("name of type List<String> can not be converted from single sub-value");
    }

    /**
     * Collects converters through the client helper into a scratch list, then appends one new
     * EnqFields for each of them to dataObjectList without clearing it.
     */
    public void fromJVarClient(List<EnqFields> dataObjectList, jVarClient jv) throws InvalidNestLevelException {
        List<EnqFieldsConverter> objectList = new ArrayList<EnqFieldsConverter>();
        // The blank converter in the last argument is a separate object from this instance, so
        // reading the list leaves this converter's lists alone.
        JVarClientUtils.getInstance().getJVarObjectList(jv, objectList, new EnqFieldsConverter());
        dataListFromConverterList(objectList, dataObjectList);
    }

    /**
     * Same as the list reader above, but starting at main position mainNum.
     */
    public void fromJVarClient(List<EnqFields> dataObjectList, jVarClient jv, int mainNum) throws InvalidNestLevelException {
        List<EnqFieldsConverter> objectList = new ArrayList<EnqFieldsConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, mainNum, objectList, new EnqFieldsConverter());
        dataListFromConverterList(objectList, dataObjectList);

    }

    /**
     * The scratch array is sized by the record's attribute count, and dataObjectArray must hold at
     * least that many entries. Any slot the helper leaves empty would throw NullPointerException
     * during the final copy.
     */
    public void fromJVarClient(EnqFields[] dataObjectArray, jVarClient jv) throws InvalidNestLevelException {
        EnqFieldsConverter[] objectArray = new EnqFieldsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, objectArray, new EnqFieldsConverter());
        dataArrayFromConverterArray(objectArray, dataObjectArray);

    }

    public void fromJVarClient(EnqFields[] dataObjectArray, jVarClient jv, int mainNum) throws InvalidNestLevelException {
        // The size comes from the values under mainNum. A count of 0 gives an empty array and
        // leaves dataObjectArray untouched.
        EnqFieldsConverter[] objectArray = new EnqFieldsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, mainNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, mainNum, objectArray, new EnqFieldsConverter());
        dataArrayFromConverterArray(objectArray, dataObjectArray);
    }

    /**
     * Writes this converter's lists into a new jVarClient at positions 1 to 16. The result mirrors
     * toJVar(), only in the client format.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        // The list is passed as it stands, with no copy, so a list that is empty at this moment is
        // written as empty.
        JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, name);
        JVarClientUtils.getInstance().setValue(jv, OPERATION_INDEX, operation);
        JVarClientUtils.getInstance().setValue(jv, COLUMN_INDEX, column);
        JVarClientUtils.getInstance().setValue(jv, LINE_INDEX, line);
        JVarClientUtils.getInstance().setValue(jv, LENGTHMASK_INDEX, lengthMask);
        JVarClientUtils.getInstance().setValue(jv, CONVERSION_INDEX, conversion);
        JVarClientUtils.getInstance().setValue(jv, TYPE_INDEX, type);
        JVarClientUtils.getInstance().setValue(jv, DISPLAYBREAK_INDEX, displayBreak);
        JVarClientUtils.getInstance().setValue(jv, FIELDLABEL_INDEX, fieldLabel);
        JVarClientUtils.getInstance().setValue(jv, SECTION_INDEX, section);
        JVarClientUtils.getInstance().setValue(jv, ATTRIBS_INDEX, attribs);
        JVarClientUtils.getInstance().setValue(jv, TARGETFIELD_INDEX, targetField);
        JVarClientUtils.getInstance().setValue(jv, COLUMNWIDTH_INDEX, columnWidth);
        JVarClientUtils.getInstance().setValue(jv, SINGLEMULTI_INDEX, singleMulti);
        JVarClientUtils.getInstance().setValue(jv, DISPLAYTYPE_INDEX, displayType);
        JVarClientUtils.getInstance().setValue(jv, COMMENTS_INDEX, comments);
        return jv;
    }

    /**
     * Builds the record straight from dataObject's arrays, with no state taken from this
     * converter.
     */
    public jVarClient toJVarClient(EnqFields dataObject) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        // Arrays.asList gives a fixed-size view over the returned array. A null array would throw
        // NullPointerException before anything is written at that position.
        JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, Arrays.asList(dataObject.getName()));
        JVarClientUtils.getInstance().setValue(jv, OPERATION_INDEX, Arrays.asList(dataObject.getOperation()));
        JVarClientUtils.getInstance().setValue(jv, COLUMN_INDEX, Arrays.asList(dataObject.getColumn()));
        JVarClientUtils.getInstance().setValue(jv, LINE_INDEX, Arrays.asList(dataObject.getLine()));
        JVarClientUtils.getInstance().setValue(jv, LENGTHMASK_INDEX, Arrays.asList(dataObject.getLengthMask()));
        JVarClientUtils.getInstance().setValue(jv, CONVERSION_INDEX, Arrays.asList(dataObject.getConversion()));
        JVarClientUtils.getInstance().setValue(jv, TYPE_INDEX, Arrays.asList(dataObject.getType()));
        JVarClientUtils.getInstance().setValue(jv, DISPLAYBREAK_INDEX, Arrays.asList(dataObject.getDisplayBreak()));
        JVarClientUtils.getInstance().setValue(jv, FIELDLABEL_INDEX, Arrays.asList(dataObject.getFieldLabel()));
        JVarClientUtils.getInstance().setValue(jv, SECTION_INDEX, Arrays.asList(dataObject.getSection()));
        JVarClientUtils.getInstance().setValue(jv, ATTRIBS_INDEX, Arrays.asList(dataObject.getAttribs()));
        JVarClientUtils.getInstance().setValue(jv, TARGETFIELD_INDEX, Arrays.asList(dataObject.getTargetField()));
        JVarClientUtils.getInstance().setValue(jv, COLUMNWIDTH_INDEX, Arrays.asList(dataObject.getColumnWidth()));
        JVarClientUtils.getInstance().setValue(jv, SINGLEMULTI_INDEX, Arrays.asList(dataObject.getSingleMulti()));
        JVarClientUtils.getInstance().setValue(jv, DISPLAYTYPE_INDEX, Arrays.asList(dataObject.getDisplayType()));
        JVarClientUtils.getInstance().setValue(jv, COMMENTS_INDEX, Arrays.asList(dataObject.getComments()));
        return jv;
    }

    /**
     * Each element goes to top-level position i+1 as its own converter. Two elements, for example,
     * fill positions 1 and 2, and an empty list returns an empty jVarClient.
     */
    public jVarClient toJVarClient(List<EnqFields> dataObjectList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i=0; i<dataObjectList.size(); i++) {
            EnqFieldsConverter obj = new EnqFieldsConverter();
            dataToConverter(dataObjectList.get(i), obj);
            // The element's whole converter is written as one entry, so its sixteen lists nest
            // below position i+1.
            JVarClientUtils.getInstance().setValue(jv, i + 1, obj);
        }
        return jv;
    }

    /**
     * The array version of the client list writer, numbering elements from 1 in the same way.
     */
    public jVarClient toJVarClient(EnqFields[] dataObjectArray) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i=0; i<dataObjectArray.length; i++) {
            EnqFieldsConverter obj = new EnqFieldsConverter();
            dataToConverter(dataObjectArray[i], obj);
            JVarClientUtils.getInstance().setValue(jv, i + 1, obj);
        }
        return jv;
    }

    /**
     * The jVarClient factory method: null gives a blank converter, and anything else is read into
     * a new one.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null) return new EnqFieldsConverter();
        return new EnqFieldsConverter(jv);
    }

    /**
     * The JDynArray counterpart of fromJVar(jVar). For each field, the helper fills the list at
     * its position, and the setter then rewrites the list from an array snapshot.
     */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        JDynUtils.getInstance().getStringList(jd, NAME_INDEX, name);
        // The snapshot is a separate array, so the clear inside setName does not lose the values
        // that were just read.
        setName(name.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jd, OPERATION_INDEX, operation);
        setOperation(operation.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jd, COLUMN_INDEX, column);
        setColumn(column.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jd, LINE_INDEX, line);
        setLine(line.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jd, LENGTHMASK_INDEX, lengthMask);
        setLengthMask(lengthMask.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jd, CONVERSION_INDEX, conversion);
        setConversion(conversion.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jd, TYPE_INDEX, type);
        setType(type.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jd, DISPLAYBREAK_INDEX, displayBreak);
        setDisplayBreak(displayBreak.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jd, FIELDLABEL_INDEX, fieldLabel);
        setFieldLabel(fieldLabel.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jd, SECTION_INDEX, section);
        setSection(section.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jd, ATTRIBS_INDEX, attribs);
        setAttribs(attribs.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jd, TARGETFIELD_INDEX, targetField);
        setTargetField(targetField.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jd, COLUMNWIDTH_INDEX, columnWidth);
        setColumnWidth(columnWidth.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jd, SINGLEMULTI_INDEX, singleMulti);
        setSingleMulti(singleMulti.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jd, DISPLAYTYPE_INDEX, displayType);
        setDisplayType(displayType.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jd, COMMENTS_INDEX, comments);
        setComments(comments.toArray(new String[0]));
    }

    /**
     * Reads one EnqFields from the top level of jd, using this converter's lists as scratch.
     * Afterwards both objects hold the same values.
     */
    public void fromJDyn(EnqFields dataObject, JDynArray jd) throws InvalidNestLevelException {
        name.clear();
        // The clear on the line above keeps values from an earlier read out of dataObject.
        JDynUtils.getInstance().getStringList(jd, NAME_INDEX, name);
        dataObject.setName(name.toArray(new String[0]));
        operation.clear();
        JDynUtils.getInstance().getStringList(jd, OPERATION_INDEX, operation);
        dataObject.setOperation(operation.toArray(new String[0]));
        column.clear();
        JDynUtils.getInstance().getStringList(jd, COLUMN_INDEX, column);
        dataObject.setColumn(column.toArray(new String[0]));
        line.clear();
        JDynUtils.getInstance().getStringList(jd, LINE_INDEX, line);
        dataObject.setLine(line.toArray(new String[0]));
        lengthMask.clear();
        JDynUtils.getInstance().getStringList(jd, LENGTHMASK_INDEX, lengthMask);
        dataObject.setLengthMask(lengthMask.toArray(new String[0]));
        conversion.clear();
        JDynUtils.getInstance().getStringList(jd, CONVERSION_INDEX, conversion);
        dataObject.setConversion(conversion.toArray(new String[0]));
        type.clear();
        JDynUtils.getInstance().getStringList(jd, TYPE_INDEX, type);
        dataObject.setType(type.toArray(new String[0]));
        displayBreak.clear();
        JDynUtils.getInstance().getStringList(jd, DISPLAYBREAK_INDEX, displayBreak);
        dataObject.setDisplayBreak(displayBreak.toArray(new String[0]));
        fieldLabel.clear();
        JDynUtils.getInstance().getStringList(jd, FIELDLABEL_INDEX, fieldLabel);
        dataObject.setFieldLabel(fieldLabel.toArray(new String[0]));
        section.clear();
        JDynUtils.getInstance().getStringList(jd, SECTION_INDEX, section);
        dataObject.setSection(section.toArray(new String[0]));
        attribs.clear();
        JDynUtils.getInstance().getStringList(jd, ATTRIBS_INDEX, attribs);
        dataObject.setAttribs(attribs.toArray(new String[0]));
        targetField.clear();
        JDynUtils.getInstance().getStringList(jd, TARGETFIELD_INDEX, targetField);
        dataObject.setTargetField(targetField.toArray(new String[0]));
        columnWidth.clear();
        JDynUtils.getInstance().getStringList(jd, COLUMNWIDTH_INDEX, columnWidth);
        dataObject.setColumnWidth(columnWidth.toArray(new String[0]));
        singleMulti.clear();
        JDynUtils.getInstance().getStringList(jd, SINGLEMULTI_INDEX, singleMulti);
        dataObject.setSingleMulti(singleMulti.toArray(new String[0]));
        displayType.clear();
        JDynUtils.getInstance().getStringList(jd, DISPLAYTYPE_INDEX, displayType);
        dataObject.setDisplayType(displayType.toArray(new String[0]));
        comments.clear();
        JDynUtils.getInstance().getStringList(jd, COMMENTS_INDEX, comments);
        dataObject.setComments(comments.toArray(new String[0]));
    }

    /**
     * One EnqFields is read from inside field fieldNum, with each list taken from (fieldNum,
     * index). With fieldNum 5, for example, the label list comes from (5, 9) and the section list
     * from (5, 10).
     */
    public void fromJDyn(EnqFields dataObject, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        name.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, NAME_INDEX, name);
        dataObject.setName(name.toArray(new String[0]));
        operation.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, OPERATION_INDEX, operation);
        dataObject.setOperation(operation.toArray(new String[0]));
        column.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, COLUMN_INDEX, column);
        dataObject.setColumn(column.toArray(new String[0]));
        line.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, LINE_INDEX, line);
        dataObject.setLine(line.toArray(new String[0]));
        lengthMask.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, LENGTHMASK_INDEX, lengthMask);
        dataObject.setLengthMask(lengthMask.toArray(new String[0]));
        conversion.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, CONVERSION_INDEX, conversion);
        dataObject.setConversion(conversion.toArray(new String[0]));
        type.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, TYPE_INDEX, type);
        dataObject.setType(type.toArray(new String[0]));
        displayBreak.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, DISPLAYBREAK_INDEX, displayBreak);
        dataObject.setDisplayBreak(displayBreak.toArray(new String[0]));
        fieldLabel.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, FIELDLABEL_INDEX, fieldLabel);
        dataObject.setFieldLabel(fieldLabel.toArray(new String[0]));
        section.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, SECTION_INDEX, section);
        dataObject.setSection(section.toArray(new String[0]));
        attribs.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, ATTRIBS_INDEX, attribs);
        dataObject.setAttribs(attribs.toArray(new String[0]));
        targetField.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, TARGETFIELD_INDEX, targetField);
        dataObject.setTargetField(targetField.toArray(new String[0]));
        columnWidth.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, COLUMNWIDTH_INDEX, columnWidth);
        dataObject.setColumnWidth(columnWidth.toArray(new String[0]));
        singleMulti.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, SINGLEMULTI_INDEX, singleMulti);
        dataObject.setSingleMulti(singleMulti.toArray(new String[0]));
        displayType.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, DISPLAYTYPE_INDEX, displayType);
        dataObject.setDisplayType(displayType.toArray(new String[0]));
        comments.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, COMMENTS_INDEX, comments);
        dataObject.setComments(comments.toArray(new String[0]));
    }

    /**
     * Always raises InvalidNestLevelException, and neither dataObject nor this converter is
     * changed.
     */
    public void fromJDyn(EnqFields dataObject, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /**
     * Gathers converters from the top of jd into a scratch list, then appends a new EnqFields for
     * each one to dataObjectList.
     */
    public void fromJDyn(List<EnqFields> dataObjectList, JDynArray jd) throws InvalidNestLevelException {
        List<EnqFieldsConverter> objectList = new ArrayList<EnqFieldsConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, objectList, new EnqFieldsConverter());
        dataListFromConverterList(objectList, dataObjectList);
    }

    /**
     * Same as the list reader above, but the helper starts inside field fieldNum.
     */
    public void fromJDyn(List<EnqFields> dataObjectList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<EnqFieldsConverter> objectList = new ArrayList<EnqFieldsConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, objectList, new EnqFieldsConverter());
        dataListFromConverterList(objectList, dataObjectList);
    }

    /**
     * The list form does not refuse this depth, unlike the single-object reader: it passes
     * (fieldNum, valueNum) to the helper and converts whatever converters come back.
     */
    public void fromJDyn(List<EnqFields> dataObjectList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        List<EnqFieldsConverter> objectList = new ArrayList<EnqFieldsConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, objectList, new EnqFieldsConverter());
        dataListFromConverterList(objectList, dataObjectList);
    }

    public void fromJDyn(EnqFields[] dataObjectArray, JDynArray jd) throws InvalidNestLevelException {
        // The array is sized by jd's own attribute count, one converter per top-level field, so
        // dataObjectArray must be at least that long.
        EnqFieldsConverter[] objectArray = new EnqFieldsConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, objectArray, new EnqFieldsConverter());
        dataArrayFromConverterArray(objectArray, dataObjectArray);
    }

    public void fromJDyn(EnqFields[] dataObjectArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // One converter is made per value inside fieldNum. Six values, for example, fill
        // dataObjectArray slots 0 to 5.
        EnqFieldsConverter[] objectArray = new EnqFieldsConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, objectArray, new EnqFieldsConverter());
        dataArrayFromConverterArray(objectArray, dataObjectArray);
    }

    /**
     * Loops over the sub-value count at (fieldNum, valueNum), but each pass calls the
     * four-argument single-object reader, which raises InvalidNestLevelException. A count of 0
     * therefore returns with dataObjectArray untouched, and a count of 1 or more ends in that
     * exception on the first pass.
     */
    public void fromJDyn(EnqFields[] dataObjectArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        for (int i=1; i<= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
            EnqFields dataObject = new EnqFields();
            fromJDyn(dataObject, jd, fieldNum, valueNum);
            dataObjectArray[i-1] = dataObject;
        }
    }

    /**
     * Writes this converter's sixteen lists into a new JDynArray at positions 1 to 16 and leaves
     * the lists themselves unchanged.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        // The live list goes to the helper, so whatever the list holds at this moment is what the
        // record gets.
        JDynUtils.getInstance().setValue(jd, NAME_INDEX, name);
        JDynUtils.getInstance().setValue(jd, OPERATION_INDEX, operation);
        JDynUtils.getInstance().setValue(jd, COLUMN_INDEX, column);
        JDynUtils.getInstance().setValue(jd, LINE_INDEX, line);
        JDynUtils.getInstance().setValue(jd, LENGTHMASK_INDEX, lengthMask);
        JDynUtils.getInstance().setValue(jd, CONVERSION_INDEX, conversion);
        JDynUtils.getInstance().setValue(jd, TYPE_INDEX, type);
        JDynUtils.getInstance().setValue(jd, DISPLAYBREAK_INDEX, displayBreak);
        JDynUtils.getInstance().setValue(jd, FIELDLABEL_INDEX, fieldLabel);
        JDynUtils.getInstance().setValue(jd, SECTION_INDEX, section);
        JDynUtils.getInstance().setValue(jd, ATTRIBS_INDEX, attribs);
        JDynUtils.getInstance().setValue(jd, TARGETFIELD_INDEX, targetField);
        JDynUtils.getInstance().setValue(jd, COLUMNWIDTH_INDEX, columnWidth);
        JDynUtils.getInstance().setValue(jd, SINGLEMULTI_INDEX, singleMulti);
        JDynUtils.getInstance().setValue(jd, DISPLAYTYPE_INDEX, displayType);
        JDynUtils.getInstance().setValue(jd, COMMENTS_INDEX, comments);
        return jd;
    }

    /**
     * Builds the record straight from dataObject's arrays and does not read or change this
     * converter.
     */
    public JDynArray toJDyn(EnqFields dataObject) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        // Arrays.asList wraps the array without copying it. A null array from dataObject throws
        // NullPointerException here.
        JDynUtils.getInstance().setValue(jd, NAME_INDEX, Arrays.asList(dataObject.getName()));
        JDynUtils.getInstance().setValue(jd, OPERATION_INDEX, Arrays.asList(dataObject.getOperation()));
        JDynUtils.getInstance().setValue(jd, COLUMN_INDEX, Arrays.asList(dataObject.getColumn()));
        JDynUtils.getInstance().setValue(jd, LINE_INDEX, Arrays.asList(dataObject.getLine()));
        JDynUtils.getInstance().setValue(jd, LENGTHMASK_INDEX, Arrays.asList(dataObject.getLengthMask()));
        JDynUtils.getInstance().setValue(jd, CONVERSION_INDEX, Arrays.asList(dataObject.getConversion()));
        JDynUtils.getInstance().setValue(jd, TYPE_INDEX, Arrays.asList(dataObject.getType()));
        JDynUtils.getInstance().setValue(jd, DISPLAYBREAK_INDEX, Arrays.asList(dataObject.getDisplayBreak()));
        JDynUtils.getInstance().setValue(jd, FIELDLABEL_INDEX, Arrays.asList(dataObject.getFieldLabel()));
        JDynUtils.getInstance().setValue(jd, SECTION_INDEX, Arrays.asList(dataObject.getSection()));
        JDynUtils.getInstance().setValue(jd, ATTRIBS_INDEX, Arrays.asList(dataObject.getAttribs()));
        JDynUtils.getInstance().setValue(jd, TARGETFIELD_INDEX, Arrays.asList(dataObject.getTargetField()));
        JDynUtils.getInstance().setValue(jd, COLUMNWIDTH_INDEX, Arrays.asList(dataObject.getColumnWidth()));
        JDynUtils.getInstance().setValue(jd, SINGLEMULTI_INDEX, Arrays.asList(dataObject.getSingleMulti()));
        JDynUtils.getInstance().setValue(jd, DISPLAYTYPE_INDEX, Arrays.asList(dataObject.getDisplayType()));
        JDynUtils.getInstance().setValue(jd, COMMENTS_INDEX, Arrays.asList(dataObject.getComments()));
        return jd;
    }

    /**
     * Writes into the caller's jd instead of creating a record, with each list placed at
     * (fieldNum, index). toJDyn(EnqFields[]) relies on this to put element i in field i+1.
     */
    public void toJDyn(EnqFields dataObject, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // With fieldNum 2, for example, the name values land at (2, 1) and the comments values at
        // (2, 16).
        JDynUtils.getInstance().setValue(jd, fieldNum, NAME_INDEX, Arrays.asList(dataObject.getName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, OPERATION_INDEX, Arrays.asList(dataObject.getOperation()));
        JDynUtils.getInstance().setValue(jd, fieldNum, COLUMN_INDEX, Arrays.asList(dataObject.getColumn()));
        JDynUtils.getInstance().setValue(jd, fieldNum, LINE_INDEX, Arrays.asList(dataObject.getLine()));
        JDynUtils.getInstance().setValue(jd, fieldNum, LENGTHMASK_INDEX, Arrays.asList(dataObject.getLengthMask()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CONVERSION_INDEX, Arrays.asList(dataObject.getConversion()));
        JDynUtils.getInstance().setValue(jd, fieldNum, TYPE_INDEX, Arrays.asList(dataObject.getType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, DISPLAYBREAK_INDEX, Arrays.asList(dataObject.getDisplayBreak()));
        JDynUtils.getInstance().setValue(jd, fieldNum, FIELDLABEL_INDEX, Arrays.asList(dataObject.getFieldLabel()));
        JDynUtils.getInstance().setValue(jd, fieldNum, SECTION_INDEX, Arrays.asList(dataObject.getSection()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ATTRIBS_INDEX, Arrays.asList(dataObject.getAttribs()));
        JDynUtils.getInstance().setValue(jd, fieldNum, TARGETFIELD_INDEX, Arrays.asList(dataObject.getTargetField()));
        JDynUtils.getInstance().setValue(jd, fieldNum, COLUMNWIDTH_INDEX, Arrays.asList(dataObject.getColumnWidth()));
        JDynUtils.getInstance().setValue(jd, fieldNum, SINGLEMULTI_INDEX, Arrays.asList(dataObject.getSingleMulti()));
        JDynUtils.getInstance().setValue(jd, fieldNum, DISPLAYTYPE_INDEX, Arrays.asList(dataObject.getDisplayType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, COMMENTS_INDEX, Arrays.asList(dataObject.getComments()));
    }

    /**
     * Always raises InvalidNestLevelException, and nothing is written to jd.
     */
    public void toJDyn(EnqFields dataObject, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /**
     * Converts every element first, then passes the whole converter list to the helper at the top
     * of a new record. If conversion fails partway, no record is returned.
     */
    public JDynArray toJDyn(List<EnqFields> dataObjectList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        List<EnqFieldsConverter> objectList = new ArrayList<EnqFieldsConverter>();
        dataListToConverterList(dataObjectList, objectList);
        JDynUtils.getInstance().setJDynObjectList(jd, objectList);
        return jd;
    }

    /**
     * Same as the list writer above, but into the caller's jd, under field fieldNum.
     */
    public void toJDyn(List<EnqFields> dataObjectList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<EnqFieldsConverter> objectList = new ArrayList<EnqFieldsConverter>();
        dataListToConverterList(dataObjectList, objectList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, objectList);
    }

    /**
     * A list with any elements is refused with InvalidNestLevelException. An empty list is written
     * as an empty string through insert, at value valueNum of field fieldNum, sub-value 1.
     */
    public void toJDyn(List<EnqFields> dataObjectList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if (dataObjectList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Each element gets its own field: element 0 goes in field 1 and element 1 in field 2, each
     * with its sixteen lists at positions 1 to 16 below that field. No converters are built,
     * because the three-argument toJDyn writes straight from each EnqFields.
     */
    public JDynArray toJDyn(EnqFields[] dataObjectArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        for (int i=0; i<dataObjectArray.length; i++) {
            // The i+1 offset keeps fields 1-based. An empty array returns a new JDynArray with
            // nothing written to it.
            toJDyn(dataObjectArray[i], jd, i+1);
        }
        return jd;
    }

    /**
     * Each element goes through the list form, to value i+1 of fieldNum.
     */
    public void toJDyn(EnqFields[] dataObjectArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Arrays.asList presents the array as a fixed-size list view without copying it, so the
        // list writer sees the caller's elements directly.
        toJDyn(Arrays.asList(dataObjectArray), jd, fieldNum);
    }

    /**
     * Same rule as the list form at this depth: any element at all is refused, and an empty array
     * becomes a single empty-string insert at (fieldNum, valueNum, 1).
     */
    public void toJDyn(EnqFields[] dataObjectArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if (dataObjectArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Always throws, so in the void callers no code after the call runs. Every too-deep case in
     * this class goes through here with its own message.
     */
    public void illegalNestLevel(String msg) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(msg);
    }

    /**
     * The JDynArray factory method: a null record gives a blank converter, and any other record is
     * read into a new one through the JDynArray constructor.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if (jd == null) return new EnqFieldsConverter();
        return new EnqFieldsConverter(jd);
    }
}
