package com.fendenor.services.dfmapping.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dfmapping.data.Language;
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
 * This class is used to convert data from instances of the Language class to different representations
 * and vice versa.
 */
public class LanguageConverter implements JVarObject, JVarClientObject, JDynObject {

        /**
         * Field indexes
         */
        final int LANGUAGECODE_INDEX = 1;
        final int MNEMONIC_INDEX = 2;
        final int DESCRIPTION_INDEX = 3;
        final int ISOCODE_INDEX = 4;
        final int DATEFORMAT_INDEX = 5;
        final int AMOUNTFORMAT_INDEX = 6;
        final int MINMANDLEN_INDEX = 7;
        final int ATTRIBUTES_INDEX = 8;
        final int CURRNO_INDEX = 9;
        final int INPUTTER_INDEX = 10;
        final int AUTHORISER_INDEX = 11;
        final int COCODE_INDEX = 12;
        final int DEPTCODE_INDEX = 13;
        final int AUDITORCODE_INDEX = 14;
        final int AUDITDATETIME_INDEX = 15;
        final int RECORDSTATUS_INDEX = 16;
        final int DATETIME_INDEX = 17;

        /**
         * Fields with required format
         */
        private String languageCode;
        private String mnemonic;
        private String description;
        private String isoCode;
        private String dateFormat;
        private String amountFormat;
        private String minMandLen;
        private List<String> attributes;
        private String currNo;
        private List<String> inputter;
        private String authoriser;
        private String coCode;
        private String deptCode;
        private String auditorCode;
        private String auditDateTime;
        private String recordStatus;
        private List<String> dateTime;

        /**
         * Initialize the object fields.
         *
         */
        private void init() {
                languageCode = "";
                mnemonic = "";
                description = "";
                isoCode = "";
                dateFormat = "";
                amountFormat = "";
                minMandLen = "";
                attributes = new ArrayList<String>();
                currNo = "";
                inputter = new ArrayList<String>();
                authoriser = "";
                coCode = "";
                deptCode = "";
                auditorCode = "";
                auditDateTime = "";
                recordStatus = "";
                dateTime = new ArrayList<String>();
        }

        /**
         * Create a new LanguageConverter Constructor.
         *
         */
        public LanguageConverter() {
                init();
        }

        /**
         * LanguageConverter Constructor.
         *
         * @param jv instance of jVar object for conversion to an LanguageConverter object.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public LanguageConverter(jVar jv) throws InvalidNestLevelException {
                init();
                fromJVar(jv);
        }

        /**
         * LanguageConverter Constructor.
         *
         * @param jv instance of jVarClient object for conversion to an LanguageConverter object.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public LanguageConverter(jVarClient jv) throws InvalidNestLevelException {
                init();
                fromJVarClient(jv);
        }

        /**
         * LanguageConverter Constructor.
         *
         * @param jd instance of JDynArray object for conversion to an LanguageConverter object.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public LanguageConverter(JDynArray jd) throws InvalidNestLevelException {
                init();
                fromJDyn(jd);
        }

        /**
         * Getter method for languageCode field
         *
         * @return The value for languageCode field
         */
        public String getLanguageCode() {
                return languageCode;
        }

        /**
         * Getter method for mnemonic field
         *
         * @return The value for mnemonic field
         */
        public String getMnemonic() {
                return mnemonic;
        }

        /**
         * Getter method for description field
         *
         * @return The value for description field
         */
        public String getDescription() {
                return description;
        }

        /**
         * Getter method for isoCode field
         *
         * @return The value for isoCode field
         */
        public String getIsoCode() {
                return isoCode;
        }

        /**
         * Getter method for dateFormat field
         *
         * @return The value for dateFormat field
         */
        public String getDateFormat() {
                return dateFormat;
        }

        /**
         * Getter method for amountFormat field
         *
         * @return The value for amountFormat field
         */
        public String getAmountFormat() {
                return amountFormat;
        }

        /**
         * Getter method for minMandLen field
         *
         * @return The value for minMandLen field
         */
        public String getMinMandLen() {
                return minMandLen;
        }

        /**
         * Getter method for attributes field
         *
         * @return The value for attributes field
         */
        public String[] getAttributes() {
                return attributes.toArray(new String[0]);
        }

        /**
         * Getter method for currNo field
         *
         * @return The value for currNo field
         */
        public String getCurrNo() {
                return currNo;
        }

        /**
         * Getter method for inputter field
         *
         * @return The value for inputter field
         */
        public String[] getInputter() {
                return inputter.toArray(new String[0]);
        }

        /**
         * Getter method for authoriser field
         *
         * @return The value for authoriser field
         */
        public String getAuthoriser() {
                return authoriser;
        }

        /**
         * Getter method for coCode field
         *
         * @return The value for coCode field
         */
        public String getCoCode() {
                return coCode;
        }

        /**
         * Getter method for deptCode field
         *
         * @return The value for deptCode field
         */
        public String getDeptCode() {
                return deptCode;
        }

        /**
         * Getter method for auditorCode field
         *
         * @return The value for auditorCode field
         */
        public String getAuditorCode() {
                return auditorCode;
        }

        /**
         * Getter method for auditDateTime field
         *
         * @return The value for auditDateTime field
         */
        public String getAuditDateTime() {
                return auditDateTime;
        }

        /**
         * Getter method for recordStatus field
         *
         * @return The value for recordStatus field
         */
        public String getRecordStatus() {
                return recordStatus;
        }

        /**
         * Getter method for dateTime field
         *
         * @return The value for dateTime field
         */
        public String[] getDateTime() {
                return dateTime.toArray(new String[0]);
        }

        /**
         * Setter method for languageCode field with required format
         *
         * @param newLanguageCode The value for languageCode field
         */
        public void setLanguageCode(String newLanguageCode) {
                languageCode = newLanguageCode;
        }

        /**
         * Setter method for mnemonic field with required format
         *
         * @param newMnemonic The value for mnemonic field
         */
        public void setMnemonic(String newMnemonic) {
                mnemonic = newMnemonic;
        }

        /**
         * Setter method for description field with required format
         *
         * @param newDescription The value for description field
         */
        public void setDescription(String newDescription) {
                description = newDescription;
        }

        /**
         * Setter method for isoCode field with required format
         *
         * @param newIsoCode The value for isoCode field
         */
        public void setIsoCode(String newIsoCode) {
                isoCode = newIsoCode;
        }

        /**
         * Setter method for dateFormat field with required format
         *
         * @param newDateFormat The value for dateFormat field
         */
        public void setDateFormat(String newDateFormat) {
                dateFormat = newDateFormat;
        }

        /**
         * Setter method for amountFormat field with required format
         *
         * @param newAmountFormat The value for amountFormat field
         */
        public void setAmountFormat(String newAmountFormat) {
                amountFormat = newAmountFormat;
        }

        /**
         * Setter method for minMandLen field with required format
         *
         * @param newMinMandLen The value for minMandLen field
         */
        public void setMinMandLen(String newMinMandLen) {
                minMandLen = newMinMandLen;
        }

        /**
         * Setter method for attributes field with required format
         *
         * @param newAttributes The value for attributes field
         */
        public void setAttributes(String[] newAttributes) {
                // The list is cleared first, so the call replaces the contents instead of adding
                // to them. A null array throws NullPointerException from Collections.addAll after
                // the list has already been emptied.
                attributes.clear();
                Collections.addAll(attributes, newAttributes);
        }

        /**
         * Setter method for currNo field with required format
         *
         * @param newCurrNo The value for currNo field
         */
        public void setCurrNo(String newCurrNo) {
                currNo = newCurrNo;
        }

        /**
         * Setter method for inputter field with required format
         *
         * @param newInputter The value for inputter field
         */
        public void setInputter(String[] newInputter) {
                // Replaces rather than appends, as setAttributes does. A null array leaves the
                // list empty and then throws.
                inputter.clear();
                Collections.addAll(inputter, newInputter);
        }

        /**
         * Setter method for authoriser field with required format
         *
         * @param newAuthoriser The value for authoriser field
         */
        public void setAuthoriser(String newAuthoriser) {
                authoriser = newAuthoriser;
        }

        /**
         * Setter method for coCode field with required format
         *
         * @param newCoCode The value for coCode field
         */
        public void setCoCode(String newCoCode) {
                coCode = newCoCode;
        }

        /**
         * Setter method for deptCode field with required format
         *
         * @param newDeptCode The value for deptCode field
         */
        public void setDeptCode(String newDeptCode) {
                deptCode = newDeptCode;
        }

        /**
         * Setter method for auditorCode field with required format
         *
         * @param newAuditorCode The value for auditorCode field
         */
        public void setAuditorCode(String newAuditorCode) {
                auditorCode = newAuditorCode;
        }

        /**
         * Setter method for auditDateTime field with required format
         *
         * @param newAuditDateTime The value for auditDateTime field
         */
        public void setAuditDateTime(String newAuditDateTime) {
                auditDateTime = newAuditDateTime;
        }

        /**
         * Setter method for recordStatus field with required format
         *
         * @param newRecordStatus The value for recordStatus field
         */
        public void setRecordStatus(String newRecordStatus) {
                recordStatus = newRecordStatus;
        }

        /**
         * Setter method for dateTime field with required format
         *
         * @param newDateTime The value for dateTime field
         */
        public void setDateTime(String[] newDateTime) {
                // Replaces rather than appends, as setAttributes does. A null array leaves the
                // list empty and then throws.
                dateTime.clear();
                Collections.addAll(dateTime, newDateTime);
        }

        /**
         * Convert data from an instance of Language to an instance of LanguageConverter by copying each field of the
         * source object to the target object.
         *
         * @param source The instance of Language containing data to be converted.
         * @param target The instance of LanguageConverter to which the data will be converted.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void dataToConverter(Language source, LanguageConverter target) throws InvalidNestLevelException {
                target.setLanguageCode(source.getLanguageCode());
                target.setMnemonic(source.getMnemonic());
                target.setDescription(source.getDescription());
                target.setIsoCode(source.getIsoCode());
                target.setDateFormat(source.getDateFormat());
                target.setAmountFormat(source.getAmountFormat());
                target.setMinMandLen(source.getMinMandLen());
                target.setAttributes(source.getAttributes());
                target.setCurrNo(source.getCurrNo());
                target.setInputter(source.getInputter());
                target.setAuthoriser(source.getAuthoriser());
                target.setCoCode(source.getCoCode());
                target.setDeptCode(source.getDeptCode());
                target.setAuditorCode(source.getAuditorCode());
                target.setAuditDateTime(source.getAuditDateTime());
                target.setRecordStatus(source.getRecordStatus());
                target.setDateTime(source.getDateTime());
        }

        /**
         * Convert data from an instance of a LanguageConverter to an instance of Language by copying each field of
         * the source object to the target object.
         *
         * @param source The instance of LanguageConverter containing data to be converted.
         * @param target The instance of the Language to which the data will be converted.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void dataFromConverter(LanguageConverter source, Language target) throws InvalidNestLevelException {
                target.setLanguageCode(source.getLanguageCode());
                target.setMnemonic(source.getMnemonic());
                target.setDescription(source.getDescription());
                target.setIsoCode(source.getIsoCode());
                target.setDateFormat(source.getDateFormat());
                target.setAmountFormat(source.getAmountFormat());
                target.setMinMandLen(source.getMinMandLen());
                target.setAttributes(source.getAttributes());
                target.setCurrNo(source.getCurrNo());
                target.setInputter(source.getInputter());
                target.setAuthoriser(source.getAuthoriser());
                target.setCoCode(source.getCoCode());
                target.setDeptCode(source.getDeptCode());
                target.setAuditorCode(source.getAuditorCode());
                target.setAuditDateTime(source.getAuditDateTime());
                target.setRecordStatus(source.getRecordStatus());
                target.setDateTime(source.getDateTime());
        }

        /**
         * Method for processing a list of Language objects.
         *
         * @param sourceList The list of Language objects to be processed.
         * @param targetList The list of LanguageConverter objects to which the results will be appended.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void dataListToConverterList(List<Language> sourceList, List<LanguageConverter> targetList)
            throws InvalidNestLevelException {
                // Results are appended after whatever targetList already holds. An empty source
                // adds nothing.
                for (int i = 0; i < sourceList.size(); i++) {
                        LanguageConverter languageConverter = new LanguageConverter();
                        dataToConverter(sourceList.get(i), languageConverter);
                        targetList.add(languageConverter);
                }
        }

        /**
         * Method for processing a list of LanguageConverter objects.
         *
         * @param sourceList The list of LanguageConverter objects to be processed.
         * @param targetList The list of Language objects to which the results will be appended.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void dataListFromConverterList(List<LanguageConverter> sourceList, List<Language> targetList)
            throws InvalidNestLevelException {
                for (int i = 0; i < sourceList.size(); i++) {
                        Language language = new Language();
                        dataFromConverter(sourceList.get(i), language);
                        targetList.add(language);
                }
        }

        /**
         * Method for processing an array of Language objects.
         *
         * @param sourceArray The array of Language objects to be processed.
         * @param targetArray The array that will be used to store the results. The dimension of this array must be
         * sufficient to accommodate the objects in the supplied source array.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void dataArrayToConverterArray(Language[] sourceArray, LanguageConverter[] targetArray)
            throws InvalidNestLevelException {
                // targetArray must be at least as long as sourceArray, or an
                // ArrayIndexOutOfBoundsException stops the copy partway through. Slots past the
                // source length are left untouched.
                for (int i = 0; i < sourceArray.length; i++) {
                        LanguageConverter languageConverter = new LanguageConverter();
                        dataToConverter(sourceArray[i], languageConverter);
                        targetArray[i] = languageConverter;
                }
        }

        /**
         * Method for processing an array of LanguageConverter objects.
         *
         * @param sourceArray The array of LanguageConverter objects to be processed.
         * @param targetArray The array that will be used to store the results. The dimension of this array must be
         * sufficient to accommodate the objects in the supplied source array.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void dataArrayFromConverterArray(LanguageConverter[] sourceArray, Language[] targetArray)
            throws InvalidNestLevelException {
                // targetArray must be at least as long as sourceArray. A null element in
                // sourceArray throws NullPointerException when its getters are called.
                for (int i = 0; i < sourceArray.length; i++) {
                        Language language = new Language();
                        dataFromConverter(sourceArray[i], language);
                        targetArray[i] = language;
                }
        }

        /**
         * Populate this instance of the LanguageConverter class from a jVar object.
         *
         * @param jv the jVar object containing data equivalent to an instance of LanguageConverter.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJVar(jVar jv) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                setLanguageCode(utils.getString(jv, LANGUAGECODE_INDEX));
                setMnemonic(utils.getString(jv, MNEMONIC_INDEX));
                setDescription(utils.getString(jv, DESCRIPTION_INDEX));
                setIsoCode(utils.getString(jv, ISOCODE_INDEX));
                setDateFormat(utils.getString(jv, DATEFORMAT_INDEX));
                setAmountFormat(utils.getString(jv, AMOUNTFORMAT_INDEX));
                setMinMandLen(utils.getString(jv, MINMANDLEN_INDEX));
                // The list is read into this object's own field, and then copied through the
                // setter. toArray takes a snapshot before setAttributes clears the list, so the
                // clear cannot wipe the values just read.
                utils.getStringList(jv, ATTRIBUTES_INDEX, attributes);
                setAttributes(attributes.toArray(new String[0]));
                setCurrNo(utils.getString(jv, CURRNO_INDEX));
                utils.getStringList(jv, INPUTTER_INDEX, inputter);
                setInputter(inputter.toArray(new String[0]));
                setAuthoriser(utils.getString(jv, AUTHORISER_INDEX));
                setCoCode(utils.getString(jv, COCODE_INDEX));
                setDeptCode(utils.getString(jv, DEPTCODE_INDEX));
                setAuditorCode(utils.getString(jv, AUDITORCODE_INDEX));
                setAuditDateTime(utils.getString(jv, AUDITDATETIME_INDEX));
                setRecordStatus(utils.getString(jv, RECORDSTATUS_INDEX));
                utils.getStringList(jv, DATETIME_INDEX, dateTime);
                setDateTime(dateTime.toArray(new String[0]));
        }

        /**
         * Populates the supplied instance of the Language class from an instance of a jVar object.
         *
         * @param language Instance of Language to be populated.
         * @param jv Instance of jVar object containing data.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJVar(Language language, jVar jv) throws InvalidNestLevelException {
                // The Language is filled, but the list fields are read through this converter's
                // own attributes, inputter and dateTime lists. Calling this therefore also changes
                // this converter's state.
                JVarUtils utils = new JVarUtils();
                language.setLanguageCode(utils.getString(jv, LANGUAGECODE_INDEX));
                language.setMnemonic(utils.getString(jv, MNEMONIC_INDEX));
                language.setDescription(utils.getString(jv, DESCRIPTION_INDEX));
                language.setIsoCode(utils.getString(jv, ISOCODE_INDEX));
                language.setDateFormat(utils.getString(jv, DATEFORMAT_INDEX));
                language.setAmountFormat(utils.getString(jv, AMOUNTFORMAT_INDEX));
                language.setMinMandLen(utils.getString(jv, MINMANDLEN_INDEX));
                // Reuses this instance's list as scratch space. The target Language receives a
                // copied array, not the list itself.
                attributes.clear();
                utils.getStringList(jv, ATTRIBUTES_INDEX, attributes);
                language.setAttributes(attributes.toArray(new String[0]));
                language.setCurrNo(utils.getString(jv, CURRNO_INDEX));
                inputter.clear();
                utils.getStringList(jv, INPUTTER_INDEX, inputter);
                language.setInputter(inputter.toArray(new String[0]));
                language.setAuthoriser(utils.getString(jv, AUTHORISER_INDEX));
                language.setCoCode(utils.getString(jv, COCODE_INDEX));
                language.setDeptCode(utils.getString(jv, DEPTCODE_INDEX));
                language.setAuditorCode(utils.getString(jv, AUDITORCODE_INDEX));
                language.setAuditDateTime(utils.getString(jv, AUDITDATETIME_INDEX));
                language.setRecordStatus(utils.getString(jv, RECORDSTATUS_INDEX));
                dateTime.clear();
                utils.getStringList(jv, DATETIME_INDEX, dateTime);
                language.setDateTime(dateTime.toArray(new String[0]));
        }

        /**
         * Populates the supplied instance of the Language class from a field of a jVar object.
         *
         * @param language Instance of Language to be populated.
         * @param jv Instance of jVar object containing data.
         * @param fieldNo the field number for the substraction.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJVar(Language language, jVar jv, int fieldNo) throws InvalidNestLevelException {
                // fieldNo selects one field of jv, and each Language field is read from the value
                // at its index inside that field. For example, the description comes from field
                // fieldNo, value 3.
                JVarUtils utils = new JVarUtils();
                language.setLanguageCode(utils.getString(jv, fieldNo, LANGUAGECODE_INDEX));
                language.setMnemonic(utils.getString(jv, fieldNo, MNEMONIC_INDEX));
                language.setDescription(utils.getString(jv, fieldNo, DESCRIPTION_INDEX));
                language.setIsoCode(utils.getString(jv, fieldNo, ISOCODE_INDEX));
                language.setDateFormat(utils.getString(jv, fieldNo, DATEFORMAT_INDEX));
                language.setAmountFormat(utils.getString(jv, fieldNo, AMOUNTFORMAT_INDEX));
                language.setMinMandLen(utils.getString(jv, fieldNo, MINMANDLEN_INDEX));
                attributes.clear();
                utils.getStringList(jv, fieldNo, ATTRIBUTES_INDEX, attributes);
                language.setAttributes(attributes.toArray(new String[0]));
                language.setCurrNo(utils.getString(jv, fieldNo, CURRNO_INDEX));
                inputter.clear();
                utils.getStringList(jv, fieldNo, INPUTTER_INDEX, inputter);
                language.setInputter(inputter.toArray(new String[0]));
                language.setAuthoriser(utils.getString(jv, fieldNo, AUTHORISER_INDEX));
                language.setCoCode(utils.getString(jv, fieldNo, COCODE_INDEX));
                language.setDeptCode(utils.getString(jv, fieldNo, DEPTCODE_INDEX));
                language.setAuditorCode(utils.getString(jv, fieldNo, AUDITORCODE_INDEX));
                language.setAuditDateTime(utils.getString(jv, fieldNo, AUDITDATETIME_INDEX));
                language.setRecordStatus(utils.getString(jv, fieldNo, RECORDSTATUS_INDEX));
                dateTime.clear();
                utils.getStringList(jv, fieldNo, DATETIME_INDEX, dateTime);
                language.setDateTime(dateTime.toArray(new String[0]));
        }

        /**
         * Populates the single-valued fields of the supplied Language from a value of a jVar object, then fails
         * because the list fields can not be read from a single sub-value.
         *
         * @param language Instance of Language to be populated.
         * @param jv Instance of jVar object containing data.
         * @param fieldNo the field number for the substraction.
         * @param valueNo the value number for the substraction.
         * @throws InvalidNestLevelException always.
         */
        public void fromJVar(Language language, jVar jv, int fieldNo, int valueNo) throws InvalidNestLevelException {
                // Only the seven single-valued fields can be addressed at sub-value depth. The
                // method writes them into language and then always throws, so callers see a partly
                // filled object alongside the exception.
                JVarUtils utils = new JVarUtils();
                language.setLanguageCode(utils.getString(jv, fieldNo, valueNo, LANGUAGECODE_INDEX));
                language.setMnemonic(utils.getString(jv, fieldNo, valueNo, MNEMONIC_INDEX));
                language.setDescription(utils.getString(jv, fieldNo, valueNo, DESCRIPTION_INDEX));
                language.setIsoCode(utils.getString(jv, fieldNo, valueNo, ISOCODE_INDEX));
                language.setDateFormat(utils.getString(jv, fieldNo, valueNo, DATEFORMAT_INDEX));
                language.setAmountFormat(utils.getString(jv, fieldNo, valueNo, AMOUNTFORMAT_INDEX));
                language.setMinMandLen(utils.getString(jv, fieldNo, valueNo, MINMANDLEN_INDEX));
                // Must stay last. Everything set above remains on language when this throws.
                illegalNestLevel("attributes of type List<String> can not be converted from single sub-value");
        }

        /**
         * Appends the Language objects read from an instance of a jVar object to the supplied list.
         *
         * @param languageList List of Language to be populated.
         * @param jv Instance of jVar object containing data.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJVar(List<Language> languageList, jVar jv) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                List<LanguageConverter> sourceList = new ArrayList<LanguageConverter>();
                // The empty converter passed here serves only as a factory; its get builds one
                // converter per element read.
                utils.getJVarObjectList(jv, sourceList, new LanguageConverter());

                dataListFromConverterList(sourceList, languageList);
        }

        /**
         * Appends the Language objects read from a field of a jVar object to the supplied list.
         *
         * @param languageList List of Language to be populated.
         * @param jv Instance of jVar object containing data.
         * @param fieldNo the field number for the substraction.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJVar(List<Language> languageList, jVar jv, int fieldNo) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                List<LanguageConverter> sourceList = new ArrayList<LanguageConverter>();
                utils.getJVarObjectList(jv, fieldNo, sourceList, new LanguageConverter());

                dataListFromConverterList(sourceList, languageList);
        }

        /**
         * Fills the supplied array with the Language objects read from an instance of a jVar object.
         *
         * @param languageArray array of Language to be populated.
         * @param jv Instance of jVar object containing data.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJVar(Language[] languageArray, jVar jv) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                // The intermediate array is sized to the attribute count of jv. languageArray must
                // be at least that long, or the copy below throws.
                LanguageConverter[] sourceArray = new LanguageConverter[utils.getNumberOfAttributes(jv)];
                utils.getJVarObjectArray(jv, sourceArray, new LanguageConverter());

                dataArrayFromConverterArray(sourceArray, languageArray);
        }

        /**
         * Fills the supplied array with the Language objects read from a field of a jVar object.
         *
         * @param languageArray array of Language to be populated.
         * @param jv Instance of jVar object containing data.
         * @param fieldNo the field number for the substraction.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJVar(Language[] languageArray, jVar jv, int fieldNo) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                // Sized to the number of values in field fieldNo. languageArray must hold at least
                // that many elements.
                LanguageConverter[] sourceArray = new LanguageConverter[utils.getNumberOfValues(jv, fieldNo)];
                utils.getJVarObjectArray(jv, fieldNo, sourceArray, new LanguageConverter());

                dataArrayFromConverterArray(sourceArray, languageArray);
        }

        /**
         * Creates an instance of the jVar class from an instance of the LanguageConverter object. All fields are
         * written to the jVar instance with fields indexed using their equivalent 'Language' value.
         * <p>
         * Note: Though the object will be created it may not contain valid data unless if was created from a valid
         * object or during setting of the fields for this object the format for the values put into the new object
         * are the same as required for jVar. Therefore this fuction is not recomended for use with newly created
         * instances of LanguageConverter. Set the field values once the instance of the object has been created.
         *
         * @return the jVar object based on the LanguageConverter object.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public jVar toJVar() throws InvalidNestLevelException {
                // Lists are written as multi-valued fields at their index. Every single-valued
                // field is written even when it is empty, so positions 1 to 17 are always present.
                JVarUtils utils = new JVarUtils();
                jVar jv = jVarFactory.get();
                utils.setValue(jv, LANGUAGECODE_INDEX, languageCode);
                utils.setValue(jv, MNEMONIC_INDEX, mnemonic);
                utils.setValue(jv, DESCRIPTION_INDEX, description);
                utils.setValue(jv, ISOCODE_INDEX, isoCode);
                utils.setValue(jv, DATEFORMAT_INDEX, dateFormat);
                utils.setValue(jv, AMOUNTFORMAT_INDEX, amountFormat);
                utils.setValue(jv, MINMANDLEN_INDEX, minMandLen);
                utils.setValue(jv, ATTRIBUTES_INDEX, attributes);
                utils.setValue(jv, CURRNO_INDEX, currNo);
                utils.setValue(jv, INPUTTER_INDEX, inputter);
                utils.setValue(jv, AUTHORISER_INDEX, authoriser);
                utils.setValue(jv, COCODE_INDEX, coCode);
                utils.setValue(jv, DEPTCODE_INDEX, deptCode);
                utils.setValue(jv, AUDITORCODE_INDEX, auditorCode);
                utils.setValue(jv, AUDITDATETIME_INDEX, auditDateTime);
                utils.setValue(jv, RECORDSTATUS_INDEX, recordStatus);
                utils.setValue(jv, DATETIME_INDEX, dateTime);
                return jv;
        }

        /**
         * Creates an instance of the jVar class from an instance of the Language object. All fields are written to the
         * jVar instance with fields indexed using their equivalent 'LanguageConverter' value.
         *
         * @param language Instance of the Language object.
         * @return the jVar object based on the Language object.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public jVar toJVar(Language language) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                jVar jv = jVarFactory.get();
                utils.setValue(jv, LANGUAGECODE_INDEX, language.getLanguageCode());
                utils.setValue(jv, MNEMONIC_INDEX, language.getMnemonic());
                utils.setValue(jv, DESCRIPTION_INDEX, language.getDescription());
                utils.setValue(jv, ISOCODE_INDEX, language.getIsoCode());
                utils.setValue(jv, DATEFORMAT_INDEX, language.getDateFormat());
                utils.setValue(jv, AMOUNTFORMAT_INDEX, language.getAmountFormat());
                utils.setValue(jv, MINMANDLEN_INDEX, language.getMinMandLen());
                // Arrays.asList wraps the array returned by the getter, and that wrapped view is
                // passed to setValue.
                utils.setValue(jv, ATTRIBUTES_INDEX, Arrays.asList(language.getAttributes()));
                utils.setValue(jv, CURRNO_INDEX, language.getCurrNo());
                utils.setValue(jv, INPUTTER_INDEX, Arrays.asList(language.getInputter()));
                utils.setValue(jv, AUTHORISER_INDEX, language.getAuthoriser());
                utils.setValue(jv, COCODE_INDEX, language.getCoCode());
                utils.setValue(jv, DEPTCODE_INDEX, language.getDeptCode());
                utils.setValue(jv, AUDITORCODE_INDEX, language.getAuditorCode());
                utils.setValue(jv, AUDITDATETIME_INDEX, language.getAuditDateTime());
                utils.setValue(jv, RECORDSTATUS_INDEX, language.getRecordStatus());
                utils.setValue(jv, DATETIME_INDEX, Arrays.asList(language.getDateTime()));
                return jv;
        }

        /**
         * Creates an instance of the jVar class from a list of Language objects.
         *
         * @param languageList Instance of a List of Language object.
         * @return the jVar object based on the Language list.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public jVar toJVar(List<Language> languageList) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                jVar jv = jVarFactory.get();

                // Each Language becomes one attribute, numbered from 1. For example, three
                // languages fill attributes 1, 2 and 3. An empty list returns a fresh jVar with
                // nothing set.
                for (int i = 0; i < languageList.size(); i++) {
                        LanguageConverter languageConverter = new LanguageConverter();
                        dataToConverter(languageList.get(i), languageConverter);
                        utils.setValue(jv, i + 1, languageConverter);
                }

                return jv;
        }

        /**
         * Creates an instance of the jVar class from an array of Language objects.
         *
         * @param languageArray Instance of an array of Language object.
         * @return the jVar object based on the Language array.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public jVar toJVar(Language[] languageArray) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                jVar jv = jVarFactory.get();

                for (int i = 0; i < languageArray.length; i++) {
                        LanguageConverter languageConverter = new LanguageConverter();
                        dataToConverter(languageArray[i], languageConverter);
                        utils.setValue(jv, i + 1, languageConverter);
                }

                return jv;
        }

        /**
         * Create an instance of a JVarObject from the supplied jVar object.
         *
         * @param jv The jVar object to be used in creating the JVarObject.
         *
         * @return An instance of a JVarObject.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public JVarObject get(jVar jv) throws InvalidNestLevelException {
                // A null source yields an empty converter instead of an exception. All its strings
                // are "" and all its lists are empty.
                if (jv == null) {
                        return new LanguageConverter();
                } else {
                        return new LanguageConverter(jv);
                }
        }

        /**
         * Populate this instance of the LanguageConverter class from a jVarClient object.
         *
         * @param jv the jVarClient object containing data equivalent to an instance of LanguageConverter.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
                setLanguageCode(JVarClientUtils.getInstance().getString(jv, LANGUAGECODE_INDEX));
                setMnemonic(JVarClientUtils.getInstance().getString(jv, MNEMONIC_INDEX));
                setDescription(JVarClientUtils.getInstance().getString(jv, DESCRIPTION_INDEX));
                setIsoCode(JVarClientUtils.getInstance().getString(jv, ISOCODE_INDEX));
                setDateFormat(JVarClientUtils.getInstance().getString(jv, DATEFORMAT_INDEX));
                setAmountFormat(JVarClientUtils.getInstance().getString(jv, AMOUNTFORMAT_INDEX));
                setMinMandLen(JVarClientUtils.getInstance().getString(jv, MINMANDLEN_INDEX));
                // Read into this object's own list, then snapshotted by toArray before
                // setAttributes clears it.
                JVarClientUtils.getInstance().getStringList(jv, ATTRIBUTES_INDEX, attributes);
                setAttributes(attributes.toArray(new String[0]));
                setCurrNo(JVarClientUtils.getInstance().getString(jv, CURRNO_INDEX));
                JVarClientUtils.getInstance().getStringList(jv, INPUTTER_INDEX, inputter);
                setInputter(inputter.toArray(new String[0]));
                setAuthoriser(JVarClientUtils.getInstance().getString(jv, AUTHORISER_INDEX));
                setCoCode(JVarClientUtils.getInstance().getString(jv, COCODE_INDEX));
                setDeptCode(JVarClientUtils.getInstance().getString(jv, DEPTCODE_INDEX));
                setAuditorCode(JVarClientUtils.getInstance().getString(jv, AUDITORCODE_INDEX));
                setAuditDateTime(JVarClientUtils.getInstance().getString(jv, AUDITDATETIME_INDEX));
                setRecordStatus(JVarClientUtils.getInstance().getString(jv, RECORDSTATUS_INDEX));
                JVarClientUtils.getInstance().getStringList(jv, DATETIME_INDEX, dateTime);
                setDateTime(dateTime.toArray(new String[0]));
        }

        /**
         * Populates the supplied instance of the Language class from an instance of a jVarClient object.
         *
         * @param language Instance of Language to be populated.
         * @param jv Instance of jVarClient object containing data.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJVarClient(Language language, jVarClient jv) throws InvalidNestLevelException {
                // This reads list fields through this converter's own lists, so it changes this
                // converter as well as language.
                language.setLanguageCode(JVarClientUtils.getInstance().getString(jv, LANGUAGECODE_INDEX));
                language.setMnemonic(JVarClientUtils.getInstance().getString(jv, MNEMONIC_INDEX));
                language.setDescription(JVarClientUtils.getInstance().getString(jv, DESCRIPTION_INDEX));
                language.setIsoCode(JVarClientUtils.getInstance().getString(jv, ISOCODE_INDEX));
                language.setDateFormat(JVarClientUtils.getInstance().getString(jv, DATEFORMAT_INDEX));
                language.setAmountFormat(JVarClientUtils.getInstance().getString(jv, AMOUNTFORMAT_INDEX));
                language.setMinMandLen(JVarClientUtils.getInstance().getString(jv, MINMANDLEN_INDEX));
                attributes.clear();
                JVarClientUtils.getInstance().getStringList(jv, ATTRIBUTES_INDEX, attributes);
                language.setAttributes(attributes.toArray(new String[0]));
                language.setCurrNo(JVarClientUtils.getInstance().getString(jv, CURRNO_INDEX));
                inputter.clear();
                JVarClientUtils.getInstance().getStringList(jv, INPUTTER_INDEX, inputter);
                language.setInputter(inputter.toArray(new String[0]));
                language.setAuthoriser(JVarClientUtils.getInstance().getString(jv, AUTHORISER_INDEX));
                language.setCoCode(JVarClientUtils.getInstance().getString(jv, COCODE_INDEX));
                language.setDeptCode(JVarClientUtils.getInstance().getString(jv, DEPTCODE_INDEX));
                language.setAuditorCode(JVarClientUtils.getInstance().getString(jv, AUDITORCODE_INDEX));
                language.setAuditDateTime(JVarClientUtils.getInstance().getString(jv, AUDITDATETIME_INDEX));
                language.setRecordStatus(JVarClientUtils.getInstance().getString(jv, RECORDSTATUS_INDEX));
                dateTime.clear();
                JVarClientUtils.getInstance().getStringList(jv, DATETIME_INDEX, dateTime);
                language.setDateTime(dateTime.toArray(new String[0]));
        }

        /**
         * Populates the supplied instance of the Language class from a field of a jVarClient object.
         *
         * @param language Instance of Language to be populated.
         * @param jv Instance of jVarClient object containing data.
         * @param fieldNo the field number for the substraction.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJVarClient(Language language, jVarClient jv, int fieldNo) throws InvalidNestLevelException {
                language.setLanguageCode(JVarClientUtils.getInstance().getString(jv, fieldNo, LANGUAGECODE_INDEX));
                language.setMnemonic(JVarClientUtils.getInstance().getString(jv, fieldNo, MNEMONIC_INDEX));
                language.setDescription(JVarClientUtils.getInstance().getString(jv, fieldNo, DESCRIPTION_INDEX));
                language.setIsoCode(JVarClientUtils.getInstance().getString(jv, fieldNo, ISOCODE_INDEX));
                language.setDateFormat(JVarClientUtils.getInstance().getString(jv, fieldNo, DATEFORMAT_INDEX));
                language.setAmountFormat(JVarClientUtils.getInstance().getString(jv, fieldNo, AMOUNTFORMAT_INDEX));
                language.setMinMandLen(JVarClientUtils.getInstance().getString(jv, fieldNo, MINMANDLEN_INDEX));
                attributes.clear();
                JVarClientUtils.getInstance().getStringList(jv, fieldNo, ATTRIBUTES_INDEX, attributes);
                language.setAttributes(attributes.toArray(new String[0]));
                language.setCurrNo(JVarClientUtils.getInstance().getString(jv, fieldNo, CURRNO_INDEX));
                inputter.clear();
                JVarClientUtils.getInstance().getStringList(jv, fieldNo, INPUTTER_INDEX, inputter);
                language.setInputter(inputter.toArray(new String[0]));
                language.setAuthoriser(JVarClientUtils.getInstance().getString(jv, fieldNo, AUTHORISER_INDEX));
                language.setCoCode(JVarClientUtils.getInstance().getString(jv, fieldNo, COCODE_INDEX));
                language.setDeptCode(JVarClientUtils.getInstance().getString(jv, fieldNo, DEPTCODE_INDEX));
                language.setAuditorCode(JVarClientUtils.getInstance().getString(jv, fieldNo, AUDITORCODE_INDEX));
                language.setAuditDateTime(JVarClientUtils.getInstance().getString(jv, fieldNo, AUDITDATETIME_INDEX));
                language.setRecordStatus(JVarClientUtils.getInstance().getString(jv, fieldNo, RECORDSTATUS_INDEX));
                dateTime.clear();
                JVarClientUtils.getInstance().getStringList(jv, fieldNo, DATETIME_INDEX, dateTime);
                language.setDateTime(dateTime.toArray(new String[0]));
        }

        /**
         * Populates the single-valued fields of the supplied Language from a value of a jVarClient object, then fails
         * because the list fields can not be read from a single sub-value.
         *
         * @param language Instance of Language to be populated.
         * @param jv Instance of jVarClient object containing data.
         * @param fieldNo the field number for the substraction.
         * @param valueNo the value number for the substraction.
         * @throws InvalidNestLevelException always.
         */
        public void fromJVarClient(Language language, jVarClient jv, int fieldNo, int valueNo) throws InvalidNestLevelException {
                // Always throws after setting the seven single-valued fields, for the same reason
                // as the jVar variant.
                language.setLanguageCode(JVarClientUtils.getInstance().getString(jv, fieldNo, valueNo, LANGUAGECODE_INDEX));
                language.setMnemonic(JVarClientUtils.getInstance().getString(jv, fieldNo, valueNo, MNEMONIC_INDEX));
                language.setDescription(JVarClientUtils.getInstance().getString(jv, fieldNo, valueNo, DESCRIPTION_INDEX));
                language.setIsoCode(JVarClientUtils.getInstance().getString(jv, fieldNo, valueNo, ISOCODE_INDEX));
                language.setDateFormat(JVarClientUtils.getInstance().getString(jv, fieldNo, valueNo, DATEFORMAT_INDEX));
                language.setAmountFormat(JVarClientUtils.getInstance().getString(jv, fieldNo, valueNo, AMOUNTFORMAT_INDEX));
                language.setMinMandLen(JVarClientUtils.getInstance().getString(jv, fieldNo, valueNo, MINMANDLEN_INDEX));
                illegalNestLevel("attributes of type List<String> can not be converted from single sub-value");
        }

        /**
         * Appends the Language objects read from an instance of a jVarClient object to the supplied list.
         *
         * @param languageList List of Language to be populated.
         * @param jv Instance of jVarClient object containing data.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJVarClient(List<Language> languageList, jVarClient jv) throws InvalidNestLevelException {
                List<LanguageConverter> sourceList = new ArrayList<LanguageConverter>();
                JVarClientUtils.getInstance().getJVarObjectList(jv, sourceList, new LanguageConverter());

                dataListFromConverterList(sourceList, languageList);
        }

        /**
         * Appends the Language objects read from a field of a jVarClient object to the supplied list.
         *
         * @param languageList List of Language to be populated.
         * @param jv Instance of jVarClient object containing data.
         * @param fieldNo the field number for the substraction.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJVarClient(List<Language> languageList, jVarClient jv, int fieldNo) throws InvalidNestLevelException {
                List<LanguageConverter> sourceList = new ArrayList<LanguageConverter>();
                JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNo, sourceList, new LanguageConverter());

                dataListFromConverterList(sourceList, languageList);
        }

        /**
         * Fills the supplied array with the Language objects read from an instance of a jVarClient object.
         *
         * @param languageArray array of Language to be populated.
         * @param jv Instance of jVarClient object containing data.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJVarClient(Language[] languageArray, jVarClient jv) throws InvalidNestLevelException {
                // languageArray must be at least as long as the attribute count of jv.
                LanguageConverter[] sourceArray = new LanguageConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
                JVarClientUtils.getInstance().getJVarObjectArray(jv, sourceArray, new LanguageConverter());

                dataArrayFromConverterArray(sourceArray, languageArray);
        }

        /**
         * Fills the supplied array with the Language objects read from a field of a jVarClient object.
         *
         * @param languageArray array of Language to be populated.
         * @param jv Instance of jVarClient object containing data.
         * @param fieldNo the field number for the substraction.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJVarClient(Language[] languageArray, jVarClient jv, int fieldNo) throws InvalidNestLevelException {
                // languageArray must be at least as long as the number of values in fieldNo.
                LanguageConverter[] sourceArray = new LanguageConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNo)];
                JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNo, sourceArray, new LanguageConverter());

                dataArrayFromConverterArray(sourceArray, languageArray);
        }

        /**
         * Creates an instance of the jVarClient class from an instance of the LanguageConverter object. All fields are
         * written to the jVarClient instance with fields indexed using their equivalent 'Language' value.
         * <p>
         * Note: Though the object will be created it may not contain valid data unless if was created from a valid
         * object or during setting of the fields for this object the format for the values put into the new object
         * are the same as required for jVarClient. Therefore this fuction is not recomended for use with newly created
         * instances of LanguageConverter. Set the field values once the instance of the object has been created.
         *
         * @return the jVarClient object based on the LanguageConverter object.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public jVarClient toJVarClient() throws InvalidNestLevelException {
                jVarClient jv = jVarClientFactory.get();
                JVarClientUtils.getInstance().setValue(jv, LANGUAGECODE_INDEX, languageCode);
                JVarClientUtils.getInstance().setValue(jv, MNEMONIC_INDEX, mnemonic);
                JVarClientUtils.getInstance().setValue(jv, DESCRIPTION_INDEX, description);
                JVarClientUtils.getInstance().setValue(jv, ISOCODE_INDEX, isoCode);
                JVarClientUtils.getInstance().setValue(jv, DATEFORMAT_INDEX, dateFormat);
                JVarClientUtils.getInstance().setValue(jv, AMOUNTFORMAT_INDEX, amountFormat);
                JVarClientUtils.getInstance().setValue(jv, MINMANDLEN_INDEX, minMandLen);
                JVarClientUtils.getInstance().setValue(jv, ATTRIBUTES_INDEX, attributes);
                JVarClientUtils.getInstance().setValue(jv, CURRNO_INDEX, currNo);
                JVarClientUtils.getInstance().setValue(jv, INPUTTER_INDEX, inputter);
                JVarClientUtils.getInstance().setValue(jv, AUTHORISER_INDEX, authoriser);
                JVarClientUtils.getInstance().setValue(jv, COCODE_INDEX, coCode);
                JVarClientUtils.getInstance().setValue(jv, DEPTCODE_INDEX, deptCode);
                JVarClientUtils.getInstance().setValue(jv, AUDITORCODE_INDEX, auditorCode);
                JVarClientUtils.getInstance().setValue(jv, AUDITDATETIME_INDEX, auditDateTime);
                JVarClientUtils.getInstance().setValue(jv, RECORDSTATUS_INDEX, recordStatus);
                JVarClientUtils.getInstance().setValue(jv, DATETIME_INDEX, dateTime);
                return jv;
        }

        /**
         * Creates an instance of the jVarClient class from an instance of the Language object. All fields are written to the
         * jVarClient instance with fields indexed using their equivalent 'LanguageConverter' value.
         *
         * @param language Instance of the Language object.
         * @return the jVarClient object based on the Language object.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public jVarClient toJVarClient(Language language) throws InvalidNestLevelException {
                jVarClient jv = jVarClientFactory.get();
                JVarClientUtils.getInstance().setValue(jv, LANGUAGECODE_INDEX, language.getLanguageCode());
                JVarClientUtils.getInstance().setValue(jv, MNEMONIC_INDEX, language.getMnemonic());
                JVarClientUtils.getInstance().setValue(jv, DESCRIPTION_INDEX, language.getDescription());
                JVarClientUtils.getInstance().setValue(jv, ISOCODE_INDEX, language.getIsoCode());
                JVarClientUtils.getInstance().setValue(jv, DATEFORMAT_INDEX, language.getDateFormat());
                JVarClientUtils.getInstance().setValue(jv, AMOUNTFORMAT_INDEX, language.getAmountFormat());
                JVarClientUtils.getInstance().setValue(jv, MINMANDLEN_INDEX, language.getMinMandLen());
                JVarClientUtils.getInstance().setValue(jv, ATTRIBUTES_INDEX, Arrays.asList(language.getAttributes()));
                JVarClientUtils.getInstance().setValue(jv, CURRNO_INDEX, language.getCurrNo());
                JVarClientUtils.getInstance().setValue(jv, INPUTTER_INDEX, Arrays.asList(language.getInputter()));
                JVarClientUtils.getInstance().setValue(jv, AUTHORISER_INDEX, language.getAuthoriser());
                JVarClientUtils.getInstance().setValue(jv, COCODE_INDEX, language.getCoCode());
                JVarClientUtils.getInstance().setValue(jv, DEPTCODE_INDEX, language.getDeptCode());
                JVarClientUtils.getInstance().setValue(jv, AUDITORCODE_INDEX, language.getAuditorCode());
                JVarClientUtils.getInstance().setValue(jv, AUDITDATETIME_INDEX, language.getAuditDateTime());
                JVarClientUtils.getInstance().setValue(jv, RECORDSTATUS_INDEX, language.getRecordStatus());
                JVarClientUtils.getInstance().setValue(jv, DATETIME_INDEX, Arrays.asList(language.getDateTime()));
                return jv;
        }

        /**
         * Creates an instance of the jVarClient class from a list of Language objects.
         *
         * @param languageList Instance of a List of Language object.
         * @return the jVarClient object based on the Language list.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public jVarClient toJVarClient(List<Language> languageList) throws InvalidNestLevelException {
                jVarClient jv = jVarClientFactory.get();

                for (int i = 0; i < languageList.size(); i++) {
                        LanguageConverter languageConverter = new LanguageConverter();
                        dataToConverter(languageList.get(i), languageConverter);
                        // Attributes are numbered from 1. An empty list returns an empty
                        // jVarClient.
                        JVarClientUtils.getInstance().setValue(jv, i + 1, languageConverter);
                }

                return jv;
        }

        /**
         * Creates an instance of the jVarClient class from an array of Language objects.
         *
         * @param languageArray Instance of an array of Language object.
         * @return the jVarClient object based on the Language array.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public jVarClient toJVarClient(Language[] languageArray) throws InvalidNestLevelException {
                jVarClient jv = jVarClientFactory.get();

                for (int i = 0; i < languageArray.length; i++) {
                        LanguageConverter languageConverter = new LanguageConverter();
                        dataToConverter(languageArray[i], languageConverter);
                        JVarClientUtils.getInstance().setValue(jv, i + 1, languageConverter);
                }

                return jv;
        }

        /**
         * Create an instance of a JVarClientObject from the supplied jVarClient object.
         *
         * @param jv The jVarClient object to be used in creating the JVarClientObject.
         *
         * @return An instance of a JVarClientObject.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
                // Null yields an empty converter, as in the jVar variant.
                if (jv == null) {
                        return new LanguageConverter();
                } else {
                        return new LanguageConverter(jv);
                }
        }


        /**
         * Populate this instance of the LanguageConverter class from a JDynArray object.
         *
         * @param jd the JDynArray object containing data equivalent to an instance of LanguageConverter.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
                setLanguageCode(JDynUtils.getInstance().getString(jd, LANGUAGECODE_INDEX));
                setMnemonic(JDynUtils.getInstance().getString(jd, MNEMONIC_INDEX));
                setDescription(JDynUtils.getInstance().getString(jd, DESCRIPTION_INDEX));
                setIsoCode(JDynUtils.getInstance().getString(jd, ISOCODE_INDEX));
                setDateFormat(JDynUtils.getInstance().getString(jd, DATEFORMAT_INDEX));
                setAmountFormat(JDynUtils.getInstance().getString(jd, AMOUNTFORMAT_INDEX));
                setMinMandLen(JDynUtils.getInstance().getString(jd, MINMANDLEN_INDEX));
                // Snapshot by toArray before the setter clears the same list, as in fromJVar.
                JDynUtils.getInstance().getStringList(jd, ATTRIBUTES_INDEX, attributes);
                setAttributes(attributes.toArray(new String[0]));
                setCurrNo(JDynUtils.getInstance().getString(jd, CURRNO_INDEX));
                JDynUtils.getInstance().getStringList(jd, INPUTTER_INDEX, inputter);
                setInputter(inputter.toArray(new String[0]));
                setAuthoriser(JDynUtils.getInstance().getString(jd, AUTHORISER_INDEX));
                setCoCode(JDynUtils.getInstance().getString(jd, COCODE_INDEX));
                setDeptCode(JDynUtils.getInstance().getString(jd, DEPTCODE_INDEX));
                setAuditorCode(JDynUtils.getInstance().getString(jd, AUDITORCODE_INDEX));
                setAuditDateTime(JDynUtils.getInstance().getString(jd, AUDITDATETIME_INDEX));
                setRecordStatus(JDynUtils.getInstance().getString(jd, RECORDSTATUS_INDEX));
                JDynUtils.getInstance().getStringList(jd, DATETIME_INDEX, dateTime);
                setDateTime(dateTime.toArray(new String[0]));
        }

        /**
         * Populates the supplied instance of the Language class from an instance of a JDynArray object.
         *
         * @param language Instance of Language to be populated.
         * @param jd Instance of JDynArray object containing data.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJDyn(Language language, JDynArray jd) throws InvalidNestLevelException {
                // This reads list fields through this converter's own lists, so it changes this
                // converter as well as language.
                language.setLanguageCode(JDynUtils.getInstance().getString(jd, LANGUAGECODE_INDEX));
                language.setMnemonic(JDynUtils.getInstance().getString(jd, MNEMONIC_INDEX));
                language.setDescription(JDynUtils.getInstance().getString(jd, DESCRIPTION_INDEX));
                language.setIsoCode(JDynUtils.getInstance().getString(jd, ISOCODE_INDEX));
                language.setDateFormat(JDynUtils.getInstance().getString(jd, DATEFORMAT_INDEX));
                language.setAmountFormat(JDynUtils.getInstance().getString(jd, AMOUNTFORMAT_INDEX));
                language.setMinMandLen(JDynUtils.getInstance().getString(jd, MINMANDLEN_INDEX));
                attributes.clear();
                JDynUtils.getInstance().getStringList(jd, ATTRIBUTES_INDEX, attributes);
                language.setAttributes(attributes.toArray(new String[0]));
                language.setCurrNo(JDynUtils.getInstance().getString(jd, CURRNO_INDEX));
                inputter.clear();
                JDynUtils.getInstance().getStringList(jd, INPUTTER_INDEX, inputter);
                language.setInputter(inputter.toArray(new String[0]));
                language.setAuthoriser(JDynUtils.getInstance().getString(jd, AUTHORISER_INDEX));
                language.setCoCode(JDynUtils.getInstance().getString(jd, COCODE_INDEX));
                language.setDeptCode(JDynUtils.getInstance().getString(jd, DEPTCODE_INDEX));
                language.setAuditorCode(JDynUtils.getInstance().getString(jd, AUDITORCODE_INDEX));
                language.setAuditDateTime(JDynUtils.getInstance().getString(jd, AUDITDATETIME_INDEX));
                language.setRecordStatus(JDynUtils.getInstance().getString(jd, RECORDSTATUS_INDEX));
                dateTime.clear();
                JDynUtils.getInstance().getStringList(jd, DATETIME_INDEX, dateTime);
                language.setDateTime(dateTime.toArray(new String[0]));
        }

        /**
         * Populates the supplied instance of the Language class from a field of a JDynArray object.
         *
         * @param language Instance of Language to be populated.
         * @param jd Instance of JDynArray object containing data.
         * @param fieldNo the field number for the substraction.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJDyn(Language language, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
                language.setLanguageCode(JDynUtils.getInstance().getString(jd, fieldNo, LANGUAGECODE_INDEX));
                language.setMnemonic(JDynUtils.getInstance().getString(jd, fieldNo, MNEMONIC_INDEX));
                language.setDescription(JDynUtils.getInstance().getString(jd, fieldNo, DESCRIPTION_INDEX));
                language.setIsoCode(JDynUtils.getInstance().getString(jd, fieldNo, ISOCODE_INDEX));
                language.setDateFormat(JDynUtils.getInstance().getString(jd, fieldNo, DATEFORMAT_INDEX));
                language.setAmountFormat(JDynUtils.getInstance().getString(jd, fieldNo, AMOUNTFORMAT_INDEX));
                language.setMinMandLen(JDynUtils.getInstance().getString(jd, fieldNo, MINMANDLEN_INDEX));
                attributes.clear();
                JDynUtils.getInstance().getStringList(jd, fieldNo, ATTRIBUTES_INDEX, attributes);
                language.setAttributes(attributes.toArray(new String[0]));
                language.setCurrNo(JDynUtils.getInstance().getString(jd, fieldNo, CURRNO_INDEX));
                inputter.clear();
                JDynUtils.getInstance().getStringList(jd, fieldNo, INPUTTER_INDEX, inputter);
                language.setInputter(inputter.toArray(new String[0]));
                language.setAuthoriser(JDynUtils.getInstance().getString(jd, fieldNo, AUTHORISER_INDEX));
                language.setCoCode(JDynUtils.getInstance().getString(jd, fieldNo, COCODE_INDEX));
                language.setDeptCode(JDynUtils.getInstance().getString(jd, fieldNo, DEPTCODE_INDEX));
                language.setAuditorCode(JDynUtils.getInstance().getString(jd, fieldNo, AUDITORCODE_INDEX));
                language.setAuditDateTime(JDynUtils.getInstance().getString(jd, fieldNo, AUDITDATETIME_INDEX));
                language.setRecordStatus(JDynUtils.getInstance().getString(jd, fieldNo, RECORDSTATUS_INDEX));
                dateTime.clear();
                JDynUtils.getInstance().getStringList(jd, fieldNo, DATETIME_INDEX, dateTime);
                language.setDateTime(dateTime.toArray(new String[0]));
        }

        /**
         * Populates the single-valued fields of the supplied Language from a value of a JDynArray object, then fails
         * because the object can not be nested that deep.
         *
         * @param language Instance of Language to be populated.
         * @param jd Instance of JDynArray object containing data.
         * @param fieldNo the field number for the substraction.
         * @param valueNo the value number for the substraction.
         * @throws InvalidNestLevelException always.
         */
        public void fromJDyn(Language language, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
                // Always throws after setting the seven single-valued fields, leaving language
                // partly filled.
                language.setLanguageCode(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, LANGUAGECODE_INDEX));
                language.setMnemonic(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, MNEMONIC_INDEX));
                language.setDescription(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, DESCRIPTION_INDEX));
                language.setIsoCode(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, ISOCODE_INDEX));
                language.setDateFormat(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, DATEFORMAT_INDEX));
                language.setAmountFormat(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, AMOUNTFORMAT_INDEX));
                language.setMinMandLen(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, MINMANDLEN_INDEX));
                illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }

        /**
         * Appends the Language objects read from an instance of a JDynArray object to the supplied list.
         *
         * @param languageList List of Language to be populated.
         * @param jd Instance of JDynArray object containing data.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJDyn(List<Language> languageList, JDynArray jd) throws InvalidNestLevelException {
                List<LanguageConverter> sourceList = new ArrayList<LanguageConverter>();
                JDynUtils.getInstance().getJDynObjectList(jd, sourceList, new LanguageConverter());

                dataListFromConverterList(sourceList, languageList);
        }

        /**
         * Appends the Language objects read from a field of a JDynArray object to the supplied list.
         *
         * @param languageList List of Language to be populated.
         * @param jd Instance of JDynArray object containing data.
         * @param fieldNo the field number for the substraction.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJDyn(List<Language> languageList, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
                List<LanguageConverter> sourceList = new ArrayList<LanguageConverter>();
                JDynUtils.getInstance().getJDynObjectList(jd, fieldNo, sourceList, new LanguageConverter());

                dataListFromConverterList(sourceList, languageList);
        }

        /**
         * Appends the Language objects read from a value of a JDynArray object to the supplied list.
         *
         * @param languageList List of Language to be populated.
         * @param jd Instance of JDynArray object containing data.
         * @param fieldNo the field number for the substraction.
         * @param valueNo the value number for the substraction.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJDyn(List<Language> languageList, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
                List<LanguageConverter> sourceList = new ArrayList<LanguageConverter>();
                // Goes one level deeper than the fieldNo overload: the objects are read from
                // sub-values of value valueNo in field fieldNo.
                JDynUtils.getInstance().getJDynObjectList(jd, fieldNo, valueNo, sourceList, new LanguageConverter());

                dataListFromConverterList(sourceList, languageList);
        }

        /**
         * Fills the supplied array with the Language objects read from an instance of a JDynArray object.
         *
         * @param languageArray array of Language to be populated.
         * @param jd Instance of JDynArray object containing data.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJDyn(Language[] languageArray, JDynArray jd) throws InvalidNestLevelException {
                // languageArray must be at least as long as the attribute count of jd.
                LanguageConverter[] sourceArray = new LanguageConverter[jd.getNumberOfAttributes()];
                JDynUtils.getInstance().getJDynObjectArray(jd, sourceArray, new LanguageConverter());

                dataArrayFromConverterArray(sourceArray, languageArray);
        }

        /**
         * Fills the supplied array with the Language objects read from a field of a JDynArray object.
         *
         * @param languageArray array of Language to be populated.
         * @param jd Instance of JDynArray object containing data.
         * @param fieldNo the field number for the substraction.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void fromJDyn(Language[] languageArray, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
                // languageArray must be at least as long as the number of values in fieldNo.
                LanguageConverter[] sourceArray = new LanguageConverter[jd.getNumberOfValues(fieldNo)];
                JDynUtils.getInstance().getJDynObjectArray(jd, fieldNo, sourceArray, new LanguageConverter());

                dataArrayFromConverterArray(sourceArray, languageArray);
        }

        /**
         * Fills the supplied array with Language objects read from a value of a JDynArray object, one per sub-value.
         *
         * @param languageArray array of Language to be populated.
         * @param jd Instance of JDynArray object containing data.
         * @param fieldNo the field number for the substraction.
         * @param valueNo the value number for the substraction.
         * @throws InvalidNestLevelException if the value holds any sub-value, as objects can not be nested that deep.
         */
        public void fromJDyn(Language[] languageArray, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
                // When there are zero sub-values, nothing is done and no exception is raised. From
                // the first sub-value on, the four-argument fromJDyn always throws, so no array
                // slot is ever assigned.
                for (int i = 1; i <= jd.getNumberOfSubValues(fieldNo, valueNo); i++) {
                        Language language = new Language();
                        fromJDyn(language, jd, fieldNo, valueNo);
                        languageArray[i - 1] = language;
                }
        }

        /**
         * Creates an instance of the JDynArray class from an instance of the LanguageConverter object. All fields are
         * written to the JDynArray instance with fields indexed using their equivalent 'Language' value.
         * <p>
         * Note: Though the object will be created it may not contain valid data unless if was created from a valid
         * object or during setting of the fields for this object the format for the values put into the new object
         * are the same as required for JDynArray. Therefore this fuction is not recomended for use with newly created
         * instances of LanguageConverter. Set the field values once the instance of the object has been created.
         *
         * @return the JDynArray object based on the LanguageConverter object.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public JDynArray toJDyn() throws InvalidNestLevelException {
                JDynArray jd = new JDynArray();
                JDynUtils.getInstance().setValue(jd, LANGUAGECODE_INDEX, languageCode);
                JDynUtils.getInstance().setValue(jd, MNEMONIC_INDEX, mnemonic);
                JDynUtils.getInstance().setValue(jd, DESCRIPTION_INDEX, description);
                JDynUtils.getInstance().setValue(jd, ISOCODE_INDEX, isoCode);
                JDynUtils.getInstance().setValue(jd, DATEFORMAT_INDEX, dateFormat);
                JDynUtils.getInstance().setValue(jd, AMOUNTFORMAT_INDEX, amountFormat);
                JDynUtils.getInstance().setValue(jd, MINMANDLEN_INDEX, minMandLen);
                JDynUtils.getInstance().setValue(jd, ATTRIBUTES_INDEX, attributes);
                JDynUtils.getInstance().setValue(jd, CURRNO_INDEX, currNo);
                JDynUtils.getInstance().setValue(jd, INPUTTER_INDEX, inputter);
                JDynUtils.getInstance().setValue(jd, AUTHORISER_INDEX, authoriser);
                JDynUtils.getInstance().setValue(jd, COCODE_INDEX, coCode);
                JDynUtils.getInstance().setValue(jd, DEPTCODE_INDEX, deptCode);
                JDynUtils.getInstance().setValue(jd, AUDITORCODE_INDEX, auditorCode);
                JDynUtils.getInstance().setValue(jd, AUDITDATETIME_INDEX, auditDateTime);
                JDynUtils.getInstance().setValue(jd, RECORDSTATUS_INDEX, recordStatus);
                JDynUtils.getInstance().setValue(jd, DATETIME_INDEX, dateTime);
                return jd;
        }

        /**
         * Creates an instance of the JDynArray class from an instance of the Language object. All fields are written to the
         * JDynArray instance with fields indexed using their equivalent 'LanguageConverter' value.
         *
         * @param language Instance of the Language object.
         * @return the JDynArray object based on the Language object.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public JDynArray toJDyn(Language language) throws InvalidNestLevelException {
                JDynArray jd = new JDynArray();
                // Single values are passed through getStringValue before being stored. The list
                // fields go in as they are, through Arrays.asList.
                JDynUtils.getInstance().setValue(jd, LANGUAGECODE_INDEX, JDynUtils.getInstance().getStringValue(language.getLanguageCode()));
                JDynUtils.getInstance().setValue(jd, MNEMONIC_INDEX, JDynUtils.getInstance().getStringValue(language.getMnemonic()));
                JDynUtils.getInstance().setValue(jd, DESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(language.getDescription()));
                JDynUtils.getInstance().setValue(jd, ISOCODE_INDEX, JDynUtils.getInstance().getStringValue(language.getIsoCode()));
                JDynUtils.getInstance().setValue(jd, DATEFORMAT_INDEX, JDynUtils.getInstance().getStringValue(language.getDateFormat()));
                JDynUtils.getInstance().setValue(jd, AMOUNTFORMAT_INDEX, JDynUtils.getInstance().getStringValue(language.getAmountFormat()));
                JDynUtils.getInstance().setValue(jd, MINMANDLEN_INDEX, JDynUtils.getInstance().getStringValue(language.getMinMandLen()));
                JDynUtils.getInstance().setValue(jd, ATTRIBUTES_INDEX, Arrays.asList(language.getAttributes()));
                JDynUtils.getInstance().setValue(jd, CURRNO_INDEX, JDynUtils.getInstance().getStringValue(language.getCurrNo()));
                JDynUtils.getInstance().setValue(jd, INPUTTER_INDEX, Arrays.asList(language.getInputter()));
                JDynUtils.getInstance().setValue(jd, AUTHORISER_INDEX, JDynUtils.getInstance().getStringValue(language.getAuthoriser()));
                JDynUtils.getInstance().setValue(jd, COCODE_INDEX, JDynUtils.getInstance().getStringValue(language.getCoCode()));
                JDynUtils.getInstance().setValue(jd, DEPTCODE_INDEX, JDynUtils.getInstance().getStringValue(language.getDeptCode()));
                JDynUtils.getInstance().setValue(jd, AUDITORCODE_INDEX, JDynUtils.getInstance().getStringValue(language.getAuditorCode()));
                JDynUtils.getInstance().setValue(jd, AUDITDATETIME_INDEX, JDynUtils.getInstance().getStringValue(language.getAuditDateTime()));
                JDynUtils.getInstance().setValue(jd, RECORDSTATUS_INDEX, JDynUtils.getInstance().getStringValue(language.getRecordStatus()));
                JDynUtils.getInstance().setValue(jd, DATETIME_INDEX, Arrays.asList(language.getDateTime()));
                return jd;
        }

        /**
         * Writes the fields of the Language object into a field of the supplied JDynArray, indexed using their
         * equivalent 'LanguageConverter' value.
         *
         * @param language Instance of the Language object.
         * @param jd JDynArray object to populate.
         * @param fieldNo Field number to populate.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void toJDyn(Language language, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
                // Each Language field lands at its index inside field fieldNo. For example, the
                // mnemonic goes to field fieldNo, value 2.
                JDynUtils.getInstance().setValue(jd, fieldNo, LANGUAGECODE_INDEX, JDynUtils.getInstance().getStringValue(language.getLanguageCode()));
                JDynUtils.getInstance().setValue(jd, fieldNo, MNEMONIC_INDEX, JDynUtils.getInstance().getStringValue(language.getMnemonic()));
                JDynUtils.getInstance().setValue(jd, fieldNo, DESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(language.getDescription()));
                JDynUtils.getInstance().setValue(jd, fieldNo, ISOCODE_INDEX, JDynUtils.getInstance().getStringValue(language.getIsoCode()));
                JDynUtils.getInstance().setValue(jd, fieldNo, DATEFORMAT_INDEX, JDynUtils.getInstance().getStringValue(language.getDateFormat()));
                JDynUtils.getInstance().setValue(jd, fieldNo, AMOUNTFORMAT_INDEX, JDynUtils.getInstance().getStringValue(language.getAmountFormat()));
                JDynUtils.getInstance().setValue(jd, fieldNo, MINMANDLEN_INDEX, JDynUtils.getInstance().getStringValue(language.getMinMandLen()));
                JDynUtils.getInstance().setValue(jd, fieldNo, ATTRIBUTES_INDEX, Arrays.asList(language.getAttributes()));
                JDynUtils.getInstance().setValue(jd, fieldNo, CURRNO_INDEX, JDynUtils.getInstance().getStringValue(language.getCurrNo()));
                JDynUtils.getInstance().setValue(jd, fieldNo, INPUTTER_INDEX, Arrays.asList(language.getInputter()));
                JDynUtils.getInstance().setValue(jd, fieldNo, AUTHORISER_INDEX, JDynUtils.getInstance().getStringValue(language.getAuthoriser()));
                JDynUtils.getInstance().setValue(jd, fieldNo, COCODE_INDEX, JDynUtils.getInstance().getStringValue(language.getCoCode()));
                JDynUtils.getInstance().setValue(jd, fieldNo, DEPTCODE_INDEX, JDynUtils.getInstance().getStringValue(language.getDeptCode()));
                JDynUtils.getInstance().setValue(jd, fieldNo, AUDITORCODE_INDEX, JDynUtils.getInstance().getStringValue(language.getAuditorCode()));
                JDynUtils.getInstance().setValue(jd, fieldNo, AUDITDATETIME_INDEX, JDynUtils.getInstance().getStringValue(language.getAuditDateTime()));
                JDynUtils.getInstance().setValue(jd, fieldNo, RECORDSTATUS_INDEX, JDynUtils.getInstance().getStringValue(language.getRecordStatus()));
                JDynUtils.getInstance().setValue(jd, fieldNo, DATETIME_INDEX, Arrays.asList(language.getDateTime()));
        }

        /**
         * Writes the single-valued fields of the Language object into a value of the supplied JDynArray, then fails
         * because the object can not be nested that deep.
         *
         * @param language Instance of the Language object.
         * @param jd JDynArray object to populate.
         * @param fieldNo Field number to populate.
         * @param valueNo Value number to populate.
         * @throws InvalidNestLevelException always.
         */
        public void toJDyn(Language language, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
                // Always throws after writing the seven single-valued fields, so jd is left partly
                // written when the exception arrives.
                JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, LANGUAGECODE_INDEX, JDynUtils.getInstance().getStringValue(language.getLanguageCode()));
                JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, MNEMONIC_INDEX, JDynUtils.getInstance().getStringValue(language.getMnemonic()));
                JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, DESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(language.getDescription()));
                JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, ISOCODE_INDEX, JDynUtils.getInstance().getStringValue(language.getIsoCode()));
                JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, DATEFORMAT_INDEX, JDynUtils.getInstance().getStringValue(language.getDateFormat()));
                JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, AMOUNTFORMAT_INDEX, JDynUtils.getInstance().getStringValue(language.getAmountFormat()));
                JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, MINMANDLEN_INDEX, JDynUtils.getInstance().getStringValue(language.getMinMandLen()));
                illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }

        /**
         * Creates an instance of the JDynArray class from a list of Language objects.
         *
         * @param languageList Instance of a List of Language object.
         * @return the JDynArray object based on the Language list.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public JDynArray toJDyn(List<Language> languageList) throws InvalidNestLevelException {
                JDynArray jd = new JDynArray();

                List<LanguageConverter> dataList = new ArrayList<LanguageConverter>();
                // The list is converted to converters first, because setJDynObjectList takes
                // converter objects, not Language objects.
                dataListToConverterList(languageList, dataList);

                JDynUtils.getInstance().setJDynObjectList(jd, dataList);

                return jd;
        }

        /**
         * Writes a list of Language objects into a field of the supplied JDynArray.
         *
         * @param languageList Instance of a List of Language object.
         * @param jd JDynArray object to populate.
         * @param fieldNo Field number to populate.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void toJDyn(List<Language> languageList, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
                List<LanguageConverter> dataList = new ArrayList<LanguageConverter>();
                dataListToConverterList(languageList, dataList);
                JDynUtils.getInstance().setJDynObjectList(jd, fieldNo, dataList);
        }

        /**
         * Writes a list of Language objects into a value of the supplied JDynArray. Only an empty list is supported,
         * which inserts an empty sub-value.
         *
         * @param languageList Instance of a List of Language object.
         * @param jd JDynArray object to populate.
         * @param fieldNo Field number to populate.
         * @param valueNo Value number to populate.
         * @throws InvalidNestLevelException if the list is not empty.
         */
        public void toJDyn(List<Language> languageList, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
                // At value depth only an empty list is accepted. It places one empty sub-value at
                // fieldNo, valueNo, sub-value 1, and any element causes the exception.
                if (languageList.size() > 0) {
                        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
                } else {
                        jd.insert("", fieldNo, valueNo, 1);
                }
        }

        /**
         * Creates an instance of the JDynArray class from an array of Language objects.
         *
         * @param languageArray Instance of an array of Language object.
         * @return the JDynArray object based on the Language array.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public JDynArray toJDyn(Language[] languageArray) throws InvalidNestLevelException {
                JDynArray jd = new JDynArray();

                for (int i = 0; i < languageArray.length; i++) {
                        // Language i is written into field i + 1. For example, index 0 goes to
                        // field 1 and its fields become values 1 to 17.
                        toJDyn(languageArray[i], jd, i + 1);
                }

                return jd;
        }

        /**
         * Writes an array of Language objects into a field of the supplied JDynArray, one value per object.
         *
         * @param languageArray Instance of an array of Language object.
         * @param jd JDynArray object to populate.
         * @param fieldNo Field number to populate.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public void toJDyn(Language[] languageArray, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
                // Each element is written one level deeper, at value i + 1, through the list form.
                toJDyn(Arrays.asList(languageArray), jd, fieldNo);
        }

        /**
         * Writes an array of Language objects into a value of the supplied JDynArray. Only an empty array is
         * supported, which inserts an empty sub-value.
         *
         * @param languageArray Instance of an array of Language object.
         * @param jd JDynArray object to populate.
         * @param fieldNo Field number to populate.
         * @param valueNo Value number to populate.
         * @throws InvalidNestLevelException if the array is not empty.
         */
        public void toJDyn(Language[] languageArray, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
                // Only an empty array is accepted. It places one empty sub-value at fieldNo,
                // valueNo, sub-value 1.
                if (languageArray.length > 0) {
                        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
                } else {
                        jd.insert("", fieldNo, valueNo, 1);
                }
        }

        /**
         * Creates a nest level exception to be thrown. This method MUST throw an InvalidNestLevelException.
         *
         * @param errorMessage the message explaining the reason for the failure.
         * @throws InvalidNestLevelException always.
         */
        public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
                // Callers rely on this never returning normally. Several methods end with this
                // call and have no other exit.
                throw new InvalidNestLevelException(errorMessage);
        }

        /**
         * Create an instance of a JDynObject from the supplied JDynArray object.
         *
         * @param jd The JDynArray object to be used in creating the JDynObject.
         *
         * @return An instance of a JDynObject.
         * @throws InvalidNestLevelException if data could not be parsed properly.
         */
        public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
                // Null yields an empty converter, as in the other get methods.
                if (jd == null) {
                        return new LanguageConverter();
                } else {
                        return new LanguageConverter(jd);
                }
        }

}
