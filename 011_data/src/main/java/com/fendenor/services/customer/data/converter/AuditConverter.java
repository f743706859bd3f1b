package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.Audit;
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
 * The Class AuditConverter performs type conversion between the business object class type
 * and the jREMOTE/TAFJ class types jVar, jVarClient and JDynArray.
 */
public class AuditConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Positions of each member inside the dynamic array, counted from 1. Every read and write path
     * below uses these same constants, so changing one moves that member for both directions and
     * for every jVar, jVarClient and JDynArray format at once.
     */
    final int COMPANYBOOK_INDEX = 1;
    final int RECORDSTATUS_INDEX = 2;
    final int CURRNO_INDEX = 3;
    final int INPUTTERLIST_INDEX = 4;
    final int DATETIMELIST_INDEX = 5;
    final int AUTHORISER_INDEX = 6;
    final int COCODE_INDEX = 7;
    final int DEPTCODE_INDEX = 8;
    final int AUDITORCODE_INDEX = 9;
    final int AUDITDATETIME_INDEX = 10;
    /**
     * Instance state used by the no-argument toJVar, toJVarClient and toJDyn. The two list fields
     * double as scratch buffers for the read methods that fill an Audit, so those methods change
     * this converter as a side effect.
     */
    private String companyBook;
    private String recordStatus;
    private Integer currNo;
    private List<String> inputterList;
    private List<String> dateTimeList;
    private String authoriser;
    private String coCode;
    private String deptCode;
    private String auditorCode;
    private String auditDateTime;

    /**
     * Instantiates a new audit converter.
     */
    public AuditConverter() {
        // Every constructor runs init first, so a converter never holds null members before any
        // conversion runs.
        init();
    }

    /**
     * Sets all fields to their empty defaults.
     */
    private void init() {
        // The defaults are empty strings, zero and empty lists. A converter created with no
        // source, as the factory methods do for null, therefore writes empty values rather than
        // nulls.
        this.companyBook = "";
        this.recordStatus = "";
        this.currNo = 0;
        // The list objects created here are kept for the converter's lifetime. The list setters
        // clear and refill them and never replace them.
        this.inputterList = new ArrayList<String>();
        this.dateTimeList = new ArrayList<String>();
        this.authoriser = "";
        this.coCode = "";
        this.deptCode = "";
        this.auditorCode = "";
        this.auditDateTime = "";
    }

    /**
     * Instantiates a new audit converter.
     *
     * @param jv the jv
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public AuditConverter(jVar jv) throws InvalidNestLevelException {
        // Fields are filled from position 1 of the jVar. Anything the helper cannot read surfaces
        // as an InvalidNestLevelException from this constructor.
        init();
        fromJVar(jv);
    }

    /**
     * Instantiates a new audit converter.
     *
     * @param jv the jv
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public AuditConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

    /**
     * Instantiates a new audit converter.
     *
     * @param jd the jd
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public AuditConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    public String getCompanyBook() {
        return companyBook;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public Integer getCurrNo() {
        return currNo;
    }

    public String[] getInputterList() {
        // Returns a new array each call, so changes to the returned array do not reach the
        // internal list.
        return inputterList.toArray(new String[0]);
    }

    public String[] getDateTimeList() {
        return dateTimeList.toArray(new String[0]);
    }

    public String getAuthoriser() {
        return authoriser;
    }

    public String getCoCode() {
        return coCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getAuditorCode() {
        return auditorCode;
    }

    public String getAuditDateTime() {
        return auditDateTime;
    }

    public void setCompanyBook(String newCompanyBook) {
        companyBook = newCompanyBook;
    }

    public void setRecordStatus(String newRecordStatus) {
        recordStatus = newRecordStatus;
    }

    public void setCurrNo(Integer newCurrNo) {
        currNo = newCurrNo;
    }

    public void setInputterList(String[] newInputterList) {
        // The list is cleared and then refilled, so the previous contents are replaced, not
        // appended to. A null argument makes Collections.addAll throw a NullPointerException after
        // the clear, which leaves the list empty.
        inputterList.clear();
        Collections.addAll(inputterList, newInputterList);
    }

    public void setDateTimeList(String[] newDateTimeList) {
        // Same replace-by-clear rule as setInputterList. A null array throws after the list has
        // already been emptied.
        dateTimeList.clear();
        Collections.addAll(dateTimeList, newDateTimeList);
    }

    public void setAuthoriser(String newAuthoriser) {
        authoriser = newAuthoriser;
    }

    public void setCoCode(String newCoCode) {
        coCode = newCoCode;
    }

    public void setDeptCode(String newDeptCode) {
        deptCode = newDeptCode;
    }

    public void setAuditorCode(String newAuditorCode) {
        auditorCode = newAuditorCode;
    }

    public void setAuditDateTime(String newAuditDateTime) {
        auditDateTime = newAuditDateTime;
    }

    /**
     * dataToConverter.
     *
     * @param source the source
     * @param target the target
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void dataToConverter(Audit source, AuditConverter target) throws InvalidNestLevelException {
        // The source is read member by member in the same order as the index constants. A new
        // member must be added here, in dataFromConverter and in every to and from method, or it
        // will be silently dropped.
        target.setCompanyBook(source.getCompanyBook());
        target.setRecordStatus(source.getRecordStatus());
        target.setCurrNo(source.getCurrNo());
        target.setInputterList(source.getInputterList());
        target.setDateTimeList(source.getDateTimeList());
        target.setAuthoriser(source.getAuthoriser());
        target.setCoCode(source.getCoCode());
        target.setDeptCode(source.getDeptCode());
        target.setAuditorCode(source.getAuditorCode());
        target.setAuditDateTime(source.getAuditDateTime());
    }

    /**
     * dataFromConverter.
     *
     * @param source the source
     * @param target the target
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void dataFromConverter(AuditConverter source, Audit target) throws InvalidNestLevelException {
        target.setCompanyBook(source.getCompanyBook());
        target.setRecordStatus(source.getRecordStatus());
        target.setCurrNo(source.getCurrNo());
        target.setInputterList(source.getInputterList());
        target.setDateTimeList(source.getDateTimeList());
        target.setAuthoriser(source.getAuthoriser());
        target.setCoCode(source.getCoCode());
        target.setDeptCode(source.getDeptCode());
        target.setAuditorCode(source.getAuditorCode());
        target.setAuditDateTime(source.getAuditDateTime());
    }

    /**
     * dataListToConverterList.
     *
     * @param sourceList the source list
     * @param targetList the target list
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void dataListToConverterList(List<Audit> sourceList, List<AuditConverter> targetList)
            throws InvalidNestLevelException {
        // Appends to targetList and never clears it, so entries already in the list are kept ahead
        // of the converted ones. An empty source leaves targetList unchanged.
        for (int i = 0; i < sourceList.size(); i++) {
            AuditConverter auditConverter = new AuditConverter();
            dataToConverter(sourceList.get(i), auditConverter);
            targetList.add(auditConverter);
        }
    }

    /**
     * dataListFromConverterList.
     *
     * @param sourceList the source list
     * @param targetList the target list
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void dataListFromConverterList(List<AuditConverter> sourceList, List<Audit> targetList)
            throws InvalidNestLevelException {
        // Appends one new Audit per converter, in source order. Existing entries in targetList are
        // kept.
        for (int i = 0; i < sourceList.size(); i++) {
            Audit audit = new Audit();
            dataFromConverter(sourceList.get(i), audit);
            targetList.add(audit);
        }
    }

    /**
     * dataArrayToConverterArray.
     *
     * @param sourceArray the source array
     * @param targetArray the target array
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void dataArrayToConverterArray(Audit[] sourceArray, AuditConverter[] targetArray)
            throws InvalidNestLevelException {
        // targetArray must be at least as long as sourceArray, or an
        // ArrayIndexOutOfBoundsException is thrown part way through, leaving the earlier slots
        // already written. Any extra slots are left as they were.
        for (int i = 0; i < sourceArray.length; i++) {
            AuditConverter auditConverter = new AuditConverter();
            dataToConverter(sourceArray[i], auditConverter);
            targetArray[i] = auditConverter;
        }
    }

    /**
     * dataArrayFromConverterArray.
     *
     * @param sourceArray the source array
     * @param targetArray the target array
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void dataArrayFromConverterArray(AuditConverter[] sourceArray, Audit[] targetArray)
            throws InvalidNestLevelException {
        // Same length rule as dataArrayToConverterArray: targetArray must have at least
        // sourceArray.length slots.
        for (int i = 0; i < sourceArray.length; i++) {
            Audit audit = new Audit();
            dataFromConverter(sourceArray[i], audit);
            targetArray[i] = audit;
        }
    }

    /* ------------------ Standard Methods ----------------------- */

    /**
     * jVar Accessor.
     *
     * @param jv the jv
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void fromJVar(jVar jv)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        this.setCompanyBook(utils.getString(jv, COMPANYBOOK_INDEX));
        this.setRecordStatus(utils.getString(jv, RECORDSTATUS_INDEX));
        this.setCurrNo(utils.getInteger(jv, CURRNO_INDEX));
        // The helper fills this.inputterList directly. The setter on the next line first takes a
        // snapshot with toArray and only then clears the list, so the contents survive. Calling
        // clear before taking the snapshot would lose the values.
        utils.getStringList(jv, INPUTTERLIST_INDEX, this.inputterList);
        this.setInputterList(inputterList.toArray(new String[0]));
        utils.getStringList(jv, DATETIMELIST_INDEX, this.dateTimeList);
        this.setDateTimeList(dateTimeList.toArray(new String[0]));
        this.setAuthoriser(utils.getString(jv, AUTHORISER_INDEX));
        this.setCoCode(utils.getString(jv, COCODE_INDEX));
        this.setDeptCode(utils.getString(jv, DEPTCODE_INDEX));
        this.setAuditorCode(utils.getString(jv, AUDITORCODE_INDEX));
        this.setAuditDateTime(utils.getString(jv, AUDITDATETIME_INDEX));
    }

    /**
     * jVar Accessor with Audit parameter.
     *
     * @param audit the Audit object
     * @param jv    the jVar object
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void fromJVar(Audit audit, jVar jv)
            throws InvalidNestLevelException {
        // Fills the given Audit rather than this converter. Because the list members are read
        // through this.inputterList and this.dateTimeList, this converter's lists are changed as
        // well.
        JVarUtils utils = new JVarUtils();
        audit.setCompanyBook(utils.getString(jv, COMPANYBOOK_INDEX));
        audit.setRecordStatus(utils.getString(jv, RECORDSTATUS_INDEX));
        audit.setCurrNo(utils.getInteger(jv, CURRNO_INDEX));
        this.inputterList.clear();
        utils.getStringList(jv, INPUTTERLIST_INDEX, this.inputterList);
        audit.setInputterList(inputterList.toArray(new String[0]));
        this.dateTimeList.clear();
        utils.getStringList(jv, DATETIMELIST_INDEX, this.dateTimeList);
        audit.setDateTimeList(dateTimeList.toArray(new String[0]));
        audit.setAuthoriser(utils.getString(jv, AUTHORISER_INDEX));
        audit.setCoCode(utils.getString(jv, COCODE_INDEX));
        audit.setDeptCode(utils.getString(jv, DEPTCODE_INDEX));
        audit.setAuditorCode(utils.getString(jv, AUDITORCODE_INDEX));
        audit.setAuditDateTime(utils.getString(jv, AUDITDATETIME_INDEX));
    }

    /**
     * jVar Accessor with Audit and field number parameter.
     *
     * @param audit    the audit
     * @param jv       the jv
     * @param fieldNum the field num
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void fromJVar(Audit audit, jVar jv, int fieldNum)
            throws InvalidNestLevelException {
        // Reads the members one nesting level down, as sub-positions of field fieldNum. For
        // example, fieldNum 3 with COCODE_INDEX 7 reads value 7 of field 3.
        JVarUtils utils = new JVarUtils();
        audit.setCompanyBook(utils.getString(jv, fieldNum, COMPANYBOOK_INDEX));
        audit.setRecordStatus(utils.getString(jv, fieldNum, RECORDSTATUS_INDEX));
        audit.setCurrNo(utils.getInteger(jv, fieldNum, CURRNO_INDEX));
        this.inputterList.clear();
        utils.getStringList(jv, fieldNum, INPUTTERLIST_INDEX, this.inputterList);
        audit.setInputterList(inputterList.toArray(new String[0]));
        this.dateTimeList.clear();
        utils.getStringList(jv, fieldNum, DATETIMELIST_INDEX, this.dateTimeList);
        audit.setDateTimeList(dateTimeList.toArray(new String[0]));
        audit.setAuthoriser(utils.getString(jv, fieldNum, AUTHORISER_INDEX));
        audit.setCoCode(utils.getString(jv, fieldNum, COCODE_INDEX));
        audit.setDeptCode(utils.getString(jv, fieldNum, DEPTCODE_INDEX));
        audit.setAuditorCode(utils.getString(jv, fieldNum, AUDITORCODE_INDEX));
        audit.setAuditDateTime(utils.getString(jv, fieldNum, AUDITDATETIME_INDEX));
    }

    /**
     * jVar Accessor with Audit, field number and value number parameter.
     *
     * @param audit    the audit
     * @param jv       the jv
     * @param fieldNum the field num
     * @param mvNum    the mv num
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void fromJVar(Audit audit, jVar jv, int fieldNum, int mvNum)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // Only three scalar members fit at sub-value depth. After setting them, the method always
        // throws, so the caller gets a partly filled Audit together with the exception.
        audit.setCompanyBook(utils.getString(jv, fieldNum, mvNum, COMPANYBOOK_INDEX));
        audit.setRecordStatus(utils.getString(jv, fieldNum, mvNum, RECORDSTATUS_INDEX));
        audit.setCurrNo(utils.getInteger(jv, fieldNum, mvNum, CURRNO_INDEX));
        // A list member cannot sit below a single sub-value, so this path ends with an
        // InvalidNestLevelException on every call.
        illegalNestLevel("inputterList of type List<String> can not be converted from single sub-value");
    }

    /**
     * jVar Accessor for List<Audit> parameter.
     *
     * @param auditList the audit list
     * @param jv        the jv
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void fromJVar(List<Audit> auditList, jVar jv)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<AuditConverter> auditConverterList = new ArrayList<AuditConverter>();
        // The empty AuditConverter acts as a prototype. The helper is given it to create one
        // converter per element, and it is not part of the result.
        utils.getJVarObjectList(jv, auditConverterList, new AuditConverter());

        // Results are appended to auditList, which the caller supplies and which is not cleared
        // first.
        dataListFromConverterList(auditConverterList, auditList);
    }

    /**
     * jVar Accessor for List<Audit> parameter and field number parameter.
     *
     * @param auditList the audit list
     * @param jv        the jv
     * @param fieldNum  the field num
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void fromJVar(List<Audit> auditList, jVar jv, int fieldNum)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<AuditConverter> auditConverterList = new ArrayList<AuditConverter>();
        utils.getJVarObjectList(jv, fieldNum, auditConverterList, new AuditConverter());

        dataListFromConverterList(auditConverterList, auditList);
    }

    /**
     * jVar Accessor for Audit[] parameter.
     *
     * @param auditArray the audit array
     * @param jv         the jv
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void fromJVar(Audit[] auditArray, jVar jv)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // The array is sized from the jVar's attribute count, with one Audit per attribute. The
        // auditArray passed in must be at least that long.
        AuditConverter[] auditConverterArray = new AuditConverter[utils.getNumberOfAttributes(jv)];
        utils.getJVarObjectArray(jv, auditConverterArray, new AuditConverter());

        dataArrayFromConverterArray(auditConverterArray, auditArray);
    }

    /**
     * jVar Accessor for Audit[] parameter and field number parameter.
     *
     * @param auditArray the audit array
     * @param jv         the jv
     * @param fieldNum   the field num
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void fromJVar(Audit[] auditArray, jVar jv, int fieldNum)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // Sized from the number of values in field fieldNum. For example, three values in that
        // field give three Audit entries, so auditArray needs at least three slots.
        AuditConverter[] auditConverterArray = new AuditConverter[utils.getNumberOfValues(jv, fieldNum)];
        utils.getJVarObjectArray(jv, fieldNum, auditConverterArray, new AuditConverter());

        dataArrayFromConverterArray(auditConverterArray, auditArray);
    }

    /**
     * jVar Mutator.
     *
     * @return the j var
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public jVar toJVar()
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // Each call starts a new jVar. Members are written at their fixed positions 1 to 10, and
        // lists become multi-values inside their position.
        jVar jv = jVarFactory.get();
        utils.setValue(jv, COMPANYBOOK_INDEX, this.companyBook);
        utils.setValue(jv, RECORDSTATUS_INDEX, this.recordStatus);
        utils.setValue(jv, CURRNO_INDEX, this.currNo);
        utils.setValue(jv, INPUTTERLIST_INDEX, this.inputterList);
        utils.setValue(jv, DATETIMELIST_INDEX, this.dateTimeList);
        utils.setValue(jv, AUTHORISER_INDEX, this.authoriser);
        utils.setValue(jv, COCODE_INDEX, this.coCode);
        utils.setValue(jv, DEPTCODE_INDEX, this.deptCode);
        utils.setValue(jv, AUDITORCODE_INDEX, this.auditorCode);
        utils.setValue(jv, AUDITDATETIME_INDEX, this.auditDateTime);
        return jv;
    }

    /**
     * jVar mutator for Audit parameter.
     *
     * @param audit the audit
     * @return the j var
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public jVar toJVar(Audit audit)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        utils.setValue(jv, COMPANYBOOK_INDEX, audit.getCompanyBook());
        utils.setValue(jv, RECORDSTATUS_INDEX, audit.getRecordStatus());
        utils.setValue(jv, CURRNO_INDEX, audit.getCurrNo());
        // Arrays.asList wraps the array returned by the Audit getter into a fixed-size list view
        // for the helper.
        utils.setValue(jv, INPUTTERLIST_INDEX, Arrays.asList(audit.getInputterList()));
        utils.setValue(jv, DATETIMELIST_INDEX, Arrays.asList(audit.getDateTimeList()));
        utils.setValue(jv, AUTHORISER_INDEX, audit.getAuthoriser());
        utils.setValue(jv, COCODE_INDEX, audit.getCoCode());
        utils.setValue(jv, DEPTCODE_INDEX, audit.getDeptCode());
        utils.setValue(jv, AUDITORCODE_INDEX, audit.getAuditorCode());
        utils.setValue(jv, AUDITDATETIME_INDEX, audit.getAuditDateTime());
        return jv;
    }

    /**
     * jVar mutator for List<Audit> parameter.
     *
     * @param auditList the audit list
     * @return the j var
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public jVar toJVar(List<Audit> auditList)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        // Element i is written at position i + 1, because positions start at 1. For example, a
        // list of two Audits gives positions 1 and 2. An empty list returns an empty jVar.
        for (int i = 0; i < auditList.size(); i++) {
            // build an AuditConverter object for the Audit
            AuditConverter auditConverter = new AuditConverter();
            // type conversion from Audit to AuditConverter
            dataToConverter(auditList.get(i), auditConverter);
            // set the AuditConverter object at the specified index (name-value mapping)
            utils.setValue(jv, i + 1, auditConverter);
        }
        return jv;
    }

    /**
     * jVar mutator for Audit[] parameter.
     *
     * @param auditArray the audit array
     * @return the j var
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public jVar toJVar(Audit[] auditArray)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        for (int i = 0; i < auditArray.length; i++) {
            // build an AuditConverter object for the Audit
            AuditConverter auditConverter = new AuditConverter();
            // type conversion from Audit to AuditConverter
            dataToConverter(auditArray[i], auditConverter);
            // set the AuditConverter object at the specified index (name-value mapping)
            utils.setValue(jv, i + 1, auditConverter);
        }
        return jv;
    }

    /**
     * jVar factory.
     *
     * @param jv the jv
     * @return the j var object
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public JVarObject get(jVar jv)
            throws InvalidNestLevelException {
        // A null input yields an empty default converter instead of an exception, so callers that
        // build lists always receive an object.
        if (jv == null) {
            return new AuditConverter();
        }
        else {
            return new AuditConverter(jv);
        }
    }


    /* ------------------ jVarClient Methods ----------------------- */

    /**
     * jVarClient Accessor.
     *
     * @param jv the jv
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void fromJVarClient(jVarClient jv)
            throws InvalidNestLevelException {
        // JVarClientUtils is fetched through getInstance on each call, and the read order and
        // positions match fromJVar exactly.
        this.setCompanyBook(JVarClientUtils.getInstance().getString(jv, COMPANYBOOK_INDEX));
        this.setRecordStatus(JVarClientUtils.getInstance().getString(jv, RECORDSTATUS_INDEX));
        this.setCurrNo(JVarClientUtils.getInstance().getInteger(jv, CURRNO_INDEX));
        // As in fromJVar, the helper fills the instance list, and the setter then snapshots it
        // before clearing it.
        JVarClientUtils.getInstance().getStringList(jv, INPUTTERLIST_INDEX, this.inputterList);
        this.setInputterList(inputterList.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jv, DATETIMELIST_INDEX, this.dateTimeList);
        this.setDateTimeList(dateTimeList.toArray(new String[0]));
        this.setAuthoriser(JVarClientUtils.getInstance().getString(jv, AUTHORISER_INDEX));
        this.setCoCode(JVarClientUtils.getInstance().getString(jv, COCODE_INDEX));
        this.setDeptCode(JVarClientUtils.getInstance().getString(jv, DEPTCODE_INDEX));
        this.setAuditorCode(JVarClientUtils.getInstance().getString(jv, AUDITORCODE_INDEX));
        this.setAuditDateTime(JVarClientUtils.getInstance().getString(jv, AUDITDATETIME_INDEX));
    }

    /**
     * jVarClient Accessor with Audit and jVarClient parameter.
     *
     * @param audit the audit
     * @param jv    the jv
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void fromJVarClient(Audit audit, jVarClient jv)
            throws InvalidNestLevelException {
        audit.setCompanyBook(JVarClientUtils.getInstance().getString(jv, COMPANYBOOK_INDEX));
        audit.setRecordStatus(JVarClientUtils.getInstance().getString(jv, RECORDSTATUS_INDEX));
        audit.setCurrNo(JVarClientUtils.getInstance().getInteger(jv, CURRNO_INDEX));
        // As with fromJVar(Audit, jVar), this converter's lists act as the buffer, so they are
        // changed by this call.
        this.inputterList.clear();
        JVarClientUtils.getInstance().getStringList(jv, INPUTTERLIST_INDEX, this.inputterList);
        audit.setInputterList(inputterList.toArray(new String[0]));
        this.dateTimeList.clear();
        JVarClientUtils.getInstance().getStringList(jv, DATETIMELIST_INDEX, this.dateTimeList);
        audit.setDateTimeList(dateTimeList.toArray(new String[0]));
        audit.setAuthoriser(JVarClientUtils.getInstance().getString(jv, AUTHORISER_INDEX));
        audit.setCoCode(JVarClientUtils.getInstance().getString(jv, COCODE_INDEX));
        audit.setDeptCode(JVarClientUtils.getInstance().getString(jv, DEPTCODE_INDEX));
        audit.setAuditorCode(JVarClientUtils.getInstance().getString(jv, AUDITORCODE_INDEX));
        audit.setAuditDateTime(JVarClientUtils.getInstance().getString(jv, AUDITDATETIME_INDEX));
    }

    /**
     * jVarClient Accessor with Audit, jVarClient and field number parameter.
     *
     * @param audit    the audit
     * @param jv       the jv
     * @param fieldNum the field num
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void fromJVarClient(Audit audit, jVarClient jv, int fieldNum)
            throws InvalidNestLevelException {
        audit.setCompanyBook(JVarClientUtils.getInstance().getString(jv, fieldNum, COMPANYBOOK_INDEX));
        audit.setRecordStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, RECORDSTATUS_INDEX));
        audit.setCurrNo(JVarClientUtils.getInstance().getInteger(jv, fieldNum, CURRNO_INDEX));
        this.inputterList.clear();
        JVarClientUtils.getInstance().getStringList(jv, fieldNum, INPUTTERLIST_INDEX, this.inputterList);
        audit.setInputterList(inputterList.toArray(new String[0]));
        this.dateTimeList.clear();
        JVarClientUtils.getInstance().getStringList(jv, fieldNum, DATETIMELIST_INDEX, this.dateTimeList);
        audit.setDateTimeList(dateTimeList.toArray(new String[0]));
        audit.setAuthoriser(JVarClientUtils.getInstance().getString(jv, fieldNum, AUTHORISER_INDEX));
        audit.setCoCode(JVarClientUtils.getInstance().getString(jv, fieldNum, COCODE_INDEX));
        audit.setDeptCode(JVarClientUtils.getInstance().getString(jv, fieldNum, DEPTCODE_INDEX));
        audit.setAuditorCode(JVarClientUtils.getInstance().getString(jv, fieldNum, AUDITORCODE_INDEX));
        audit.setAuditDateTime(JVarClientUtils.getInstance().getString(jv, fieldNum, AUDITDATETIME_INDEX));
    }

    /**
     * jVarClient Accessor with Audit, jVarClient, field number and value number parameter.
     *
     * @param audit    the audit
     * @param jv       the jv
     * @param fieldNum the field num
     * @param mvNum    the mv num
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void fromJVarClient(Audit audit, jVarClient jv, int fieldNum, int mvNum)
            throws InvalidNestLevelException {
        // Sets three scalar members and then always throws, leaving the Audit partly filled.
        audit.setCompanyBook(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COMPANYBOOK_INDEX));
        audit.setRecordStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RECORDSTATUS_INDEX));
        audit.setCurrNo(JVarClientUtils.getInstance().getInteger(jv, fieldNum, mvNum, CURRNO_INDEX));
        illegalNestLevel("inputterList of type List<String> can not be converted from single sub-value");
    }

    /**
     * jVarClient Accessor for List<Audit> parameter.
     *
     * @param auditList the audit list
     * @param jv        the jv
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void fromJVarClient(List<Audit> auditList, jVarClient jv)
            throws InvalidNestLevelException {
        List<AuditConverter> auditConverterList = new ArrayList<AuditConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, auditConverterList, new AuditConverter());

        dataListFromConverterList(auditConverterList, auditList);
    }

    /**
     * jVarClient Accessor for List<Audit>, jVarClient and field number parameter.
     *
     * @param auditList the audit list
     * @param jv        the jv
     * @param fieldNum  the field num
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void fromJVarClient(List<Audit> auditList, jVarClient jv, int fieldNum)
            throws InvalidNestLevelException {
        List<AuditConverter> auditConverterList = new ArrayList<AuditConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, auditConverterList, new AuditConverter());

        dataListFromConverterList(auditConverterList, auditList);
    }

    /**
     * jVarClient Accessor for Audit[] and jVarClient parameter.
     *
     * @param auditArray the audit array
     * @param jv         the jv
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void fromJVarClient(Audit[] auditArray, jVarClient jv)
            throws InvalidNestLevelException {
        // Sized from the attribute count of the jVarClient, so auditArray must have at least that
        // many slots.
        AuditConverter[] auditConverterArray = new AuditConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, auditConverterArray, new AuditConverter());

        dataArrayFromConverterArray(auditConverterArray, auditArray);
    }

    /**
     * jVarClient Accessor for Audit[], jVarClient and field number parameter.
     *
     * @param auditArray the audit array
     * @param jv         the jv
     * @param fieldNum   the field num
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public void fromJVarClient(Audit[] auditArray, jVarClient jv, int fieldNum)
            throws InvalidNestLevelException {
        // Sized from the number of values in fieldNum, so auditArray must be at least that long.
        AuditConverter[] auditConverterArray = new AuditConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, auditConverterArray, new AuditConverter());

        dataArrayFromConverterArray(auditConverterArray, auditArray);
    }

    /**
     * jVarClient Mutator with no parameter.
     *
     * @return the jVar client
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public jVarClient toJVarClient()
            throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, COMPANYBOOK_INDEX, this.companyBook);
        JVarClientUtils.getInstance().setValue(jv, RECORDSTATUS_INDEX, this.recordStatus);
        JVarClientUtils.getInstance().setValue(jv, CURRNO_INDEX, this.currNo);
        JVarClientUtils.getInstance().setValue(jv, INPUTTERLIST_INDEX, this.inputterList);
        JVarClientUtils.getInstance().setValue(jv, DATETIMELIST_INDEX, this.dateTimeList);
        JVarClientUtils.getInstance().setValue(jv, AUTHORISER_INDEX, this.authoriser);
        JVarClientUtils.getInstance().setValue(jv, COCODE_INDEX, this.coCode);
        JVarClientUtils.getInstance().setValue(jv, DEPTCODE_INDEX, this.deptCode);
        JVarClientUtils.getInstance().setValue(jv, AUDITORCODE_INDEX, this.auditorCode);
        JVarClientUtils.getInstance().setValue(jv, AUDITDATETIME_INDEX, this.auditDateTime);
        return jv;
    }

    /**
     * jVarClient Mutator with Audit parameter.
     *
     * @param audit the audit
     * @return the jVar client
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public jVarClient toJVarClient(Audit audit)
            throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, COMPANYBOOK_INDEX, audit.getCompanyBook());
        JVarClientUtils.getInstance().setValue(jv, RECORDSTATUS_INDEX, audit.getRecordStatus());
        JVarClientUtils.getInstance().setValue(jv, CURRNO_INDEX, audit.getCurrNo());
        JVarClientUtils.getInstance().setValue(jv, INPUTTERLIST_INDEX, Arrays.asList(audit.getInputterList()));
        JVarClientUtils.getInstance().setValue(jv, DATETIMELIST_INDEX, Arrays.asList(audit.getDateTimeList()));
        JVarClientUtils.getInstance().setValue(jv, AUTHORISER_INDEX, audit.getAuthoriser());
        JVarClientUtils.getInstance().setValue(jv, COCODE_INDEX, audit.getCoCode());
        JVarClientUtils.getInstance().setValue(jv, DEPTCODE_INDEX, audit.getDeptCode());
        JVarClientUtils.getInstance().setValue(jv, AUDITORCODE_INDEX, audit.getAuditorCode());
        JVarClientUtils.getInstance().setValue(jv, AUDITDATETIME_INDEX, audit.getAuditDateTime());
        return jv;
    }

    /**
     * jVarClient Mutator with List<Audit> parameter.
     *
     * @param auditList the audit list
     * @return the jVar client
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public jVarClient toJVarClient(List<Audit> auditList)
            throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();

        // Element i is stored at position i + 1. An empty list returns an empty jVarClient.
        for (int i = 0; i < auditList.size(); i++) {
            // build the AuditConverter object for the Audit
            AuditConverter auditConverter = new AuditConverter();
            // type conversion from Audit to AuditConverter
            dataToConverter(auditList.get(i), auditConverter);
            // set the AuditConverter object at the specified index (name-value mapping)
            JVarClientUtils.getInstance().setValue(jv, i + 1, auditConverter);
        }
        return jv;
    }

    /**
     * jVarClient Mutator with Audit[] parameter.
     *
     * @param auditArray the audit array
     * @return the jVar client
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public jVarClient toJVarClient(Audit[] auditArray)
            throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();

        for (int i = 0; i < auditArray.length; i++) {
            // build the AuditConverter object for the Audit
            AuditConverter auditConverter = new AuditConverter();
            // type conversion from Audit to AuditConverter
            dataToConverter(auditArray[i], auditConverter);
            // set the AuditConverter object at the specified index (name-value mapping)
            JVarClientUtils.getInstance().setValue(jv, i + 1, auditConverter);
        }
        return jv;
    }

    /**
     * jVarClient factory.
     *
     * @param jv the jv
     * @return the jVar client object
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public JVarClientObject get(jVarClient jv)
            throws InvalidNestLevelException {
        // A null input gives an empty default converter.
        if (jv == null) {
            return new AuditConverter();
        }
        else {
            return new AuditConverter(jv);
        }
    }

    /*-----------------jDyn methods--------------------------*/

    /**
     * jDyn representation from jDynArray()
     */
    public void fromJDyn(JDynArray jd)
            throws InvalidNestLevelException {
        // Positions match the jVar and jVarClient readers, so one record layout serves all three
        // formats.
        this.setCompanyBook(JDynUtils.getInstance().getString(jd, COMPANYBOOK_INDEX));
        this.setRecordStatus(JDynUtils.getInstance().getString(jd, RECORDSTATUS_INDEX));
        this.setCurrNo(JDynUtils.getInstance().getInteger(jd, CURRNO_INDEX));
        JDynUtils.getInstance().getStringList(jd, INPUTTERLIST_INDEX, this.inputterList);
        this.setInputterList(inputterList.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jd, DATETIMELIST_INDEX, this.dateTimeList);
        this.setDateTimeList(dateTimeList.toArray(new String[0]));
        this.setAuthoriser(JDynUtils.getInstance().getString(jd, AUTHORISER_INDEX));
        this.setCoCode(JDynUtils.getInstance().getString(jd, COCODE_INDEX));
        this.setDeptCode(JDynUtils.getInstance().getString(jd, DEPTCODE_INDEX));
        this.setAuditorCode(JDynUtils.getInstance().getString(jd, AUDITORCODE_INDEX));
        this.setAuditDateTime(JDynUtils.getInstance().getString(jd, AUDITDATETIME_INDEX));
    }

    /**
     * jDyn representation from jDynArray() with Audit parameter
     */
    public void fromJDyn(Audit audit, JDynArray jd)
            throws InvalidNestLevelException {
        audit.setCompanyBook(JDynUtils.getInstance().getString(jd, COMPANYBOOK_INDEX));
        audit.setRecordStatus(JDynUtils.getInstance().getString(jd, RECORDSTATUS_INDEX));
        audit.setCurrNo(JDynUtils.getInstance().getInteger(jd, CURRNO_INDEX));
        // This converter's list members are used as buffers and are changed by this call.
        this.inputterList.clear();
        JDynUtils.getInstance().getStringList(jd, INPUTTERLIST_INDEX, this.inputterList);
        audit.setInputterList(inputterList.toArray(new String[0]));
        this.dateTimeList.clear();
        JDynUtils.getInstance().getStringList(jd, DATETIMELIST_INDEX, this.dateTimeList);
        audit.setDateTimeList(dateTimeList.toArray(new String[0]));
        audit.setAuthoriser(JDynUtils.getInstance().getString(jd, AUTHORISER_INDEX));
        audit.setCoCode(JDynUtils.getInstance().getString(jd, COCODE_INDEX));
        audit.setDeptCode(JDynUtils.getInstance().getString(jd, DEPTCODE_INDEX));
        audit.setAuditorCode(JDynUtils.getInstance().getString(jd, AUDITORCODE_INDEX));
        audit.setAuditDateTime(JDynUtils.getInstance().getString(jd, AUDITDATETIME_INDEX));
    }

    /**
     * jDyn representation from jDynArray() with Audit parameter and field number
     */
    public void fromJDyn(Audit audit, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        // Reads members as values inside field fieldNum. For example, fieldNum 2 reads CURRNO from
        // value 3 of field 2.
        audit.setCompanyBook(JDynUtils.getInstance().getString(jd, fieldNum, COMPANYBOOK_INDEX));
        audit.setRecordStatus(JDynUtils.getInstance().getString(jd, fieldNum, RECORDSTATUS_INDEX));
        audit.setCurrNo(JDynUtils.getInstance().getInteger(jd, fieldNum, CURRNO_INDEX));
        this.inputterList.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, INPUTTERLIST_INDEX, this.inputterList);
        audit.setInputterList(inputterList.toArray(new String[0]));
        this.dateTimeList.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, DATETIMELIST_INDEX, this.dateTimeList);
        audit.setDateTimeList(dateTimeList.toArray(new String[0]));
        audit.setAuthoriser(JDynUtils.getInstance().getString(jd, fieldNum, AUTHORISER_INDEX));
        audit.setCoCode(JDynUtils.getInstance().getString(jd, fieldNum, COCODE_INDEX));
        audit.setDeptCode(JDynUtils.getInstance().getString(jd, fieldNum, DEPTCODE_INDEX));
        audit.setAuditorCode(JDynUtils.getInstance().getString(jd, fieldNum, AUDITORCODE_INDEX));
        audit.setAuditDateTime(JDynUtils.getInstance().getString(jd, fieldNum, AUDITDATETIME_INDEX));
    }

    /**
     * jDyn representation from jDynArray() with Audit parameter,field number
     * and value number
     */
    public void fromJDyn(Audit audit, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        // Only three scalar members are set before the method always throws. A valueNum nesting
        // cannot hold the list members.
        audit.setCompanyBook(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COMPANYBOOK_INDEX));
        audit.setRecordStatus(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RECORDSTATUS_INDEX));
        audit.setCurrNo(JDynUtils.getInstance().getInteger(jd, fieldNum, valueNum, CURRNO_INDEX));
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /**
     * jDyn representation from jDynArray() with auditList parameter
     */
    public void fromJDyn(List<Audit> auditList, JDynArray jd)
            throws InvalidNestLevelException {
        List<AuditConverter> auditConverterList = new ArrayList<AuditConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, auditConverterList, new AuditConverter());

        dataListFromConverterList(auditConverterList, auditList);
    }

    /**
     * jDyn representation from jDynArray() with auditList parameter and
     * field number
     */
    public void fromJDyn(List<Audit> auditList, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        List<AuditConverter> auditConverterList = new ArrayList<AuditConverter>();

        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, auditConverterList, new AuditConverter());

        dataListFromConverterList(auditConverterList, auditList);

    }

    /**
     * jDyn representation from jDynArray() with auditList parameter ,
     * field number and value number
     */
    public void fromJDyn(List<Audit> auditList, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        List<AuditConverter> auditConverterList = new ArrayList<AuditConverter>();

        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, auditConverterList, new AuditConverter());

        dataListFromConverterList(auditConverterList, auditList);
    }

    /**
     * jDyn representation from jDynArray() with auditArray parameter
     */
    public void fromJDyn(Audit[] auditArray, JDynArray jd)
            throws InvalidNestLevelException {
        // One Audit per attribute of jd, so auditArray must be at least jd.getNumberOfAttributes()
        // long.
        AuditConverter[] auditConverterArray = new AuditConverter[jd.getNumberOfAttributes()];

        JDynUtils.getInstance().getJDynObjectArray(jd, auditConverterArray, new AuditConverter());

        dataArrayFromConverterArray(auditConverterArray, auditArray);
    }

    /**
     * jDyn representation from jDynArray() with auditArray parameter and
     * field number
     */
    public void fromJDyn(Audit[] auditArray, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        // One Audit per value in fieldNum, so auditArray needs at least that many slots.
        AuditConverter[] auditConverterArray = new AuditConverter[jd.getNumberOfValues(fieldNum)];

        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, auditConverterArray, new AuditConverter());
        dataArrayFromConverterArray(auditConverterArray, auditArray);
    }

    /**
     * jDyn representation from jDynArray() with audit Array parameter ,
     * field number and value number
     */
    public void fromJDyn(Audit[] auditArray, JDynArray jd, int fieldNum,
                         int valueNum)
            throws InvalidNestLevelException {
        // The loop runs once per sub-value, counting from 1. Each pass calls the four-argument
        // fromJDyn, which always throws, so the first pass ends the loop. With zero sub-values,
        // auditArray is left untouched.
        for (int size = 1; size <= jd.getNumberOfSubValues(fieldNum, valueNum); size++) {
            Audit audit = new Audit();

            fromJDyn(audit, jd, fieldNum, valueNum);
            // size counts from 1, so the slot used is size minus 1.
            auditArray[size - 1] = audit;
        }
    }

    /**
     * T24JDyn string representation from jDyn Array().
     */
    public JDynArray toJDyn()
            throws InvalidNestLevelException {
        // Builds a new single-record array from this converter's current state, with members at
        // positions 1 to 10.
        JDynArray jd = new JDynArray();

        JDynUtils.getInstance().setValue(jd, COMPANYBOOK_INDEX, this.companyBook);
        JDynUtils.getInstance().setValue(jd, RECORDSTATUS_INDEX, this.recordStatus);
        JDynUtils.getInstance().setValue(jd, CURRNO_INDEX, this.currNo);
        JDynUtils.getInstance().setValue(jd, INPUTTERLIST_INDEX, this.inputterList);
        JDynUtils.getInstance().setValue(jd, DATETIMELIST_INDEX, this.dateTimeList);
        JDynUtils.getInstance().setValue(jd, AUTHORISER_INDEX, this.authoriser);
        JDynUtils.getInstance().setValue(jd, COCODE_INDEX, this.coCode);
        JDynUtils.getInstance().setValue(jd, DEPTCODE_INDEX, this.deptCode);
        JDynUtils.getInstance().setValue(jd, AUDITORCODE_INDEX, this.auditorCode);
        JDynUtils.getInstance().setValue(jd, AUDITDATETIME_INDEX, this.auditDateTime);

        return jd;
    }

    /**
     * T24JDyn string representation from jDyn Array() with audit Parameter.
     */
    public JDynArray toJDyn(Audit audit)
            throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();

        // Scalar members of the Audit are passed through getStringValue before storage, while the
        // no-argument form stores its fields directly.
        JDynUtils.getInstance().setValue(jd, COMPANYBOOK_INDEX, JDynUtils.getInstance().getStringValue(audit.getCompanyBook()));
        JDynUtils.getInstance().setValue(jd, RECORDSTATUS_INDEX, JDynUtils.getInstance().getStringValue(audit.getRecordStatus()));
        JDynUtils.getInstance().setValue(jd, CURRNO_INDEX, JDynUtils.getInstance().getStringValue(audit.getCurrNo()));
        JDynUtils.getInstance().setValue(jd, INPUTTERLIST_INDEX, Arrays.asList(audit.getInputterList()));
        JDynUtils.getInstance().setValue(jd, DATETIMELIST_INDEX, Arrays.asList(audit.getDateTimeList()));
        JDynUtils.getInstance().setValue(jd, AUTHORISER_INDEX, JDynUtils.getInstance().getStringValue(audit.getAuthoriser()));
        JDynUtils.getInstance().setValue(jd, COCODE_INDEX, JDynUtils.getInstance().getStringValue(audit.getCoCode()));
        JDynUtils.getInstance().setValue(jd, DEPTCODE_INDEX, JDynUtils.getInstance().getStringValue(audit.getDeptCode()));
        JDynUtils.getInstance().setValue(jd, AUDITORCODE_INDEX, JDynUtils.getInstance().getStringValue(audit.getAuditorCode()));
        JDynUtils.getInstance().setValue(jd, AUDITDATETIME_INDEX, JDynUtils.getInstance().getStringValue(audit.getAuditDateTime()));

        return jd;
    }

    /**
     * T24JDyn string representation from jDyn Array() with audit Parameter
     * and field number.
     */
    public void toJDyn(Audit audit, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        // Writes the members one level down, as values of field fieldNum. This leaves the rest of
        // jd intact, so several Audits can share one array in different fields.
        JDynUtils.getInstance().setValue(jd, fieldNum, COMPANYBOOK_INDEX, JDynUtils.getInstance().getStringValue(audit.getCompanyBook()));
        JDynUtils.getInstance().setValue(jd, fieldNum, RECORDSTATUS_INDEX, JDynUtils.getInstance().getStringValue(audit.getRecordStatus()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CURRNO_INDEX, JDynUtils.getInstance().getStringValue(audit.getCurrNo()));
        JDynUtils.getInstance().setValue(jd, fieldNum, INPUTTERLIST_INDEX, Arrays.asList(audit.getInputterList()));
        JDynUtils.getInstance().setValue(jd, fieldNum, DATETIMELIST_INDEX, Arrays.asList(audit.getDateTimeList()));
        JDynUtils.getInstance().setValue(jd, fieldNum, AUTHORISER_INDEX, JDynUtils.getInstance().getStringValue(audit.getAuthoriser()));
        JDynUtils.getInstance().setValue(jd, fieldNum, COCODE_INDEX, JDynUtils.getInstance().getStringValue(audit.getCoCode()));
        JDynUtils.getInstance().setValue(jd, fieldNum, DEPTCODE_INDEX, JDynUtils.getInstance().getStringValue(audit.getDeptCode()));
        JDynUtils.getInstance().setValue(jd, fieldNum, AUDITORCODE_INDEX, JDynUtils.getInstance().getStringValue(audit.getAuditorCode()));
        JDynUtils.getInstance().setValue(jd, fieldNum, AUDITDATETIME_INDEX, JDynUtils.getInstance().getStringValue(audit.getAuditDateTime()));
    }

    /**
     * T24JDyn string representation from jDyn Array() with audit Parameter,
     * field number and value number.
     */
    public void toJDyn(Audit audit, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        // Writes three scalar members at sub-value depth and then always throws. Those three
        // values remain in jd after the exception.
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMPANYBOOK_INDEX, JDynUtils.getInstance().getStringValue(audit.getCompanyBook()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RECORDSTATUS_INDEX, JDynUtils.getInstance().getStringValue(audit.getRecordStatus()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CURRNO_INDEX, JDynUtils.getInstance().getStringValue(audit.getCurrNo()));
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /**
     * T24JDyn string representation from jDyn Array() with auditList Parameter.
     */
    public JDynArray toJDyn(List<Audit> auditList)
            throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        List<AuditConverter> auditConverterList = new ArrayList<AuditConverter>();
        dataListToConverterList(auditList, auditConverterList);

        // The list is first turned into converters so the helper can serialise each one as a
        // JDynObject.
        JDynUtils.getInstance().setJDynObjectList(jd, auditConverterList);

        return jd;
    }

    /**
     * T24JDyn string representation from jDyn Array() with auditList Parameter
     * and field number.
     */
    public void toJDyn(List<Audit> auditList, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        List<AuditConverter> auditConverterList = new ArrayList<AuditConverter>();

        dataListToConverterList(auditList, auditConverterList);
        // Existing content in jd outside fieldNum is kept, and the list is written into that field
        // only.
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, auditConverterList);
    }

    /**
     * T24JDyn string representation from jDyn Array() with auditList Parameter,
     * field number and value number.
     */
    public void toJDyn(List<Audit> auditList, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        // A non-empty list cannot be stored below a single value and throws. An empty list instead
        // inserts an empty string at sub-value 1, so that the position still exists in jd.
        if (auditList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * T24JDyn string representation from jDyn Array() with audit Array
     * Parameter.
     */
    public JDynArray toJDyn(Audit[] auditArray)
            throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();

        // Audit n, counted from 0, goes into field n + 1. For example, a two-element array fills
        // fields 1 and 2, and an empty array gives an empty JDynArray.
        for (int size = 0; size < auditArray.length; size++) {
            toJDyn(auditArray[size], jd, size + 1);
        }

        return jd;
    }

    /**
     * T24JDyn string representation from jDyn Array() with audit Array
     * Parameter and field number.
     */
    public void toJDyn(Audit[] auditArray, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        // Each element goes to value size + 1 of fieldNum through the list form.
        toJDyn(Arrays.asList(auditArray), jd, fieldNum);
    }

    /**
     * T24JDyn string representation from jDyn Array() with audit Array
     * Parameter, field number and value number.
     */
    public void toJDyn(Audit[] auditArray, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        // Same rule as the list form: only an empty array is accepted, and it writes an empty
        // placeholder at sub-value 1.
        if (auditArray.length > 0) {

            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Throw an InvalidNestLevelException if there is no matching single-level JBASE array element to store the
     * value or array to be inserted.
     *
     * @param errorMessage the error message thrown in the InvalidNestLevelException
     * @throws InvalidNestLevelException
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        // Always throws. Every method that calls it ends at that point, and any writes made before
        // the call stay in place.
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * jDyn factory.
     *
     * @param jd the jd
     * @return the j dyn object
     * @throws InvalidNestLevelException the invalid nest level exception
     */
    public JDynObject get(JDynArray jd)
            throws InvalidNestLevelException {
        // A null JDynArray gives an empty default converter.
        if (jd == null) {
            return new AuditConverter();
        }
        else {
            return new AuditConverter(jd);
        }
    }

}
