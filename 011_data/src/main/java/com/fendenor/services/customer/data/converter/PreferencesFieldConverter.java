package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.PreferencesField;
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

public class PreferencesFieldConverter implements
                JVarObject, JVarClientObject, JDynObject {

		/**
		 * Position of the single attribute inside one record. Every reader and writer in this
		 * class uses it, so changing it moves where the value is read and written. Data written
		 * with the old position will no longer read back.
		 */
		final int ANYPREFERENCEFIELD_INDEX=1;

        private String anyPreferenceField;

        public PreferencesFieldConverter() {
                super();
                init();

        }
            
        /****************************************************************************************************
         * Method Name : init()
         * Method Scope / Desc :
         * Initialise all the fields to their default values
         * ************************************************************************************************/
         
        private void init() {
                // The field starts as an empty string, so a converter built with no source returns
                // "" rather than null.
                anyPreferenceField="";
        }
            
        /****************************************************************************************************
         * Constructor Name : PreferencesFieldConverter(jVar jv)
         * Constructor Scope / Desc :
         * A new object is created and populated from the jVar passed as param
         * ************************************************************************************************/
         
        public PreferencesFieldConverter(jVar jv) throws InvalidNestLevelException{
                // init runs first so the field holds its default before fromJVar overwrites it.
                init();
                fromJVar(jv);
        }

        public PreferencesFieldConverter(jVarClient jv) throws InvalidNestLevelException {
            init();
            fromJVarClient(jv);
        }
        
        public PreferencesFieldConverter(JDynArray jd) throws InvalidNestLevelException {
            init();
            fromJDyn(jd);
        }

        /****************************************************************************************************
         * Method Name :
         * getAnyPreferenceField()
         * Method Description :
         * This method will returns value of anyPreferenceField
         * ************************************************************************************************/

        public String getAnyPreferenceField() {
                return anyPreferenceField;
        }

        /****************************************************************************************************
         * Method Name :
         * setAnyPreferenceField(String newAnyPreferenceField)
         * Method Description :
         * This method will set the anyPreferenceField to the newAnyPreferenceField
         * ************************************************************************************************/
         
        public void setAnyPreferenceField(String newAnyPreferenceField) {
                this.anyPreferenceField = newAnyPreferenceField;
        }
         
        /****************************************************************************************************
         * Method Name :
         * dataToConverter(PreferencesField source, PreferencesFieldConverter target)
         * Method Description :
         * Copy the data from object of PreferencesField data class to object of PreferencesFieldConverter converter class.
         * ************************************************************************************************/
         
        public void dataToConverter(PreferencesField source, PreferencesFieldConverter target) throws InvalidNestLevelException {
                // Only the one field is copied. The target keeps no reference to source.
                target.setAnyPreferenceField(source.getAnyPreferenceField());
        }

        /****************************************************************************************************
         * Method Name :
         * dataFromConverter(PreferencesFieldConverter source, PreferencesField target)
         * Method Description :
         * Copies the data from the converter object to the data object
         * *************************************************************************************************/

        public void dataFromConverter(PreferencesFieldConverter source, PreferencesField target) throws InvalidNestLevelException{
                target.setAnyPreferenceField(source.getAnyPreferenceField());
        }
         
        /****************************************************************************************************
         * Method Name :
         * dataListToConverterList(List <PreferencesField> sourceList, List<PreferencesFieldConverter> targetList)
         * Method Desc:
         * Copies data from list of objects of data class to list of objects of converter class. It does this
         * by looping onto list of objects of data class for each index creating a object of converter class
         * and populating it.
         * ************************************************************************************************/
        
        public void dataListToConverterList(List <PreferencesField> sourceList, List<PreferencesFieldConverter> targetList)throws InvalidNestLevelException {
                // Converters are appended to targetList and its existing entries are kept. An
                // empty source leaves the target unchanged.
                for (int i = 0; i < sourceList.size(); i++) {
                        PreferencesFieldConverter preferencesFieldConverter = new PreferencesFieldConverter();
                        dataToConverter(sourceList.get(i),preferencesFieldConverter);
                        targetList.add(preferencesFieldConverter);
                }
        }
        
        /****************************************************************************************************
         * Method Name :
         * dataListFromConverterList(List<PreferencesFieldConverter> sourceList, List <PreferencesField> targetList)
         * Method Description :
         * copies list of objects of converter class to list of objects of data class.Loops on to the list of 
         * objects to be copied and it creates a new object of data class and copies the data. Populates the list.
         * ************************************************************************************************/
        
        public void dataListFromConverterList(List<PreferencesFieldConverter> sourceList, List <PreferencesField> targetList)throws InvalidNestLevelException {
                // Results are appended to targetList without clearing it first. An empty source
                // adds nothing.
                for (int i = 0; i < sourceList.size(); i++) {
                        PreferencesField preferencesField = new PreferencesField();
                        dataFromConverter(sourceList.get(i),preferencesField);
                        targetList.add(preferencesField);
                }
        }
         
        /****************************************************************************************************
         * Method Name :
         * dataArrayToConverterArray(PreferencesField[] sourceArray, PreferencesFieldConverter[] targetArray)
         * Method Description :
         * copies the simple array of data class to the array of converter class, creates a object of converter class
         * for each index and populates it
         * ************************************************************************************************/
        public void dataArrayToConverterArray(PreferencesField[] sourceArray, PreferencesFieldConverter[] targetArray)throws InvalidNestLevelException {
                // targetArray must be at least as long as sourceArray. Slots beyond
                // sourceArray.length are left untouched.
                for (int i = 0; i < sourceArray.length; i++) {
                        PreferencesFieldConverter preferencesFieldConverter = new PreferencesFieldConverter();
                        dataToConverter(sourceArray[i],preferencesFieldConverter);
                        targetArray[i] = preferencesFieldConverter;
                }
        }

        /****************************************************************************************************
         * Method Name :
         * dataArrayFromConverterArray(PreferencesFieldConverter[] sourceArray, PreferencesField[] targetArray)
         * Method Description :
         * copies the simple array of converter class to the array of data class, creates a object of data class
         * for each index and populates it
         * ************************************************************************************************/

        public void dataArrayFromConverterArray(PreferencesFieldConverter[] sourceArray, PreferencesField[] targetArray) throws InvalidNestLevelException {
                // targetArray must be at least sourceArray.length long. Extra slots keep their
                // previous contents.
                for (int i = 0; i < sourceArray.length; i++) {
                        PreferencesField preferencesField = new PreferencesField();
                        dataFromConverter(sourceArray[i],preferencesField);
                        targetArray[i] = preferencesField;
                }
        }

        /****************************************************************************************************
         * Method Name : fromJVar(jVar jv)
         * Method Scope / Desc :
         * Populates this object from the jVar passed as param
         * ************************************************************************************************/
         
        public void fromJVar(jVar jv) throws InvalidNestLevelException  {
                JVarUtils utils = new JVarUtils();
                // Reads attribute 1 of jv and overwrites whatever value the field held before.
                setAnyPreferenceField(utils.getString(jv, ANYPREFERENCEFIELD_INDEX));
        }
         
        /****************************************************************************************************
         * Method Name : fromJVar(PreferencesField preferencesField, jVar jv)
         * throws InvalidNestLevelException
         * Method Scope / Desc :
         * creates jVarUtils object and initialises PreferencesField passed with jVar jv in
         * JVarUtils
         * ************************************************************************************************/
         
        public void fromJVar(PreferencesField preferencesField, jVar jv) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                preferencesField.setAnyPreferenceField(utils.getString(jv, ANYPREFERENCEFIELD_INDEX));
        }

        public void fromJVar(PreferencesField preferencesField, jVar jv, int fieldNum) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                // Reads sub position ANYPREFERENCEFIELD_INDEX under fieldNum, one level deeper
                // than the top-level read.
                preferencesField.setAnyPreferenceField(utils.getString(jv, fieldNum, ANYPREFERENCEFIELD_INDEX));
        }
        
        public void fromJVar(PreferencesField preferencesField, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                // Reads at fieldNum, mvNum, ANYPREFERENCEFIELD_INDEX, the deepest of the three
                // levels.
                preferencesField.setAnyPreferenceField(utils.getString(jv, fieldNum, mvNum, ANYPREFERENCEFIELD_INDEX));
        }
        
        public void fromJVar(List<PreferencesField> preferencesFieldList, jVar jv) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                List<PreferencesFieldConverter> preferencesFieldConverterList = new ArrayList<PreferencesFieldConverter>();
                // The fresh converter acts as a prototype. Its get(jVar) produces each element, so
                // a null entry yields a converter holding "".
                utils.getJVarObjectList(jv, preferencesFieldConverterList, new PreferencesFieldConverter());
                dataListFromConverterList(preferencesFieldConverterList, preferencesFieldList);
        }

        public void fromJVar(List<PreferencesField> preferencesFieldList, jVar jv, int fieldNum) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                List<PreferencesFieldConverter> preferencesFieldConverterList = new ArrayList<PreferencesFieldConverter>();
                // Same as the top-level list read, but the elements are read from under fieldNum.
                utils.getJVarObjectList(jv, fieldNum, preferencesFieldConverterList, new PreferencesFieldConverter());
                dataListFromConverterList(preferencesFieldConverterList, preferencesFieldList);
        }

        public void fromJVar(PreferencesField[] preferencesFieldArray, jVar jv) throws InvalidNestLevelException { 
                JVarUtils utils = new JVarUtils();
                // The converter array is sized from the attribute count of jv, for example 4
                // attributes give 4 converters. The caller's preferencesFieldArray must be at
                // least that long, or the copy at the end runs past its end.
                PreferencesFieldConverter[] preferencesFieldConverterArray = new PreferencesFieldConverter[utils.getNumberOfAttributes(jv)];
                utils.getJVarObjectArray(jv, preferencesFieldConverterArray, new PreferencesFieldConverter());
                dataArrayFromConverterArray(preferencesFieldConverterArray, preferencesFieldArray);
        }
        
        public void fromJVar(PreferencesField[] preferencesFieldArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                // Sized from the number of values under fieldNum. The caller's array must hold at
                // least that many entries.
                PreferencesFieldConverter[] preferencesFieldConverterArray = new PreferencesFieldConverter[utils.getNumberOfValues(jv, fieldNum)];
                utils.getJVarObjectArray(jv, fieldNum, preferencesFieldConverterArray, new PreferencesFieldConverter());
                dataArrayFromConverterArray(preferencesFieldConverterArray, preferencesFieldArray);
        }
         
        /****************************************************************************************************
         * Method Name : toJVar()
         * Method Scope / Desc :
         * Converts this object to a new jVar using JVarUtils
         * ************************************************************************************************/
         
        public jVar toJVar() throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                jVar jv = jVarFactory.get();
                // Only attribute 1 is set on the new jVar, since this record has a single field.
                utils.setValue(jv, ANYPREFERENCEFIELD_INDEX, anyPreferenceField);
                return jv;
        }

        public jVar toJVar(PreferencesField preferencesField) throws InvalidNestLevelException {
                JVarUtils utils = new JVarUtils();
                jVar jv = jVarFactory.get();
                utils.setValue(jv, ANYPREFERENCEFIELD_INDEX, preferencesField.getAnyPreferenceField());
                return jv;
        }

        public jVar toJVar(List<PreferencesField> preferencesFieldList) throws InvalidNestLevelException  {
                JVarUtils utils = new JVarUtils();
                jVar jv = jVarFactory.get();
                for (int i = 0; i < preferencesFieldList.size(); i++) {
                        PreferencesFieldConverter preferencesFieldConverter = new PreferencesFieldConverter();
                        dataToConverter(preferencesFieldList.get(i), preferencesFieldConverter);
                        // Positions are one-based, so list element 0 is written to attribute 1,
                        // element 1 to attribute 2, and so on.
                        utils.setValue(jv, i + 1, preferencesFieldConverter);
                }
                return jv;
        }

        public jVar toJVar(PreferencesField[] preferencesFieldArray) throws InvalidNestLevelException  {
                JVarUtils utils = new JVarUtils();
                jVar jv = jVarFactory.get();
                for (int i = 0; i < preferencesFieldArray.length; i++) {
                        PreferencesFieldConverter preferencesFieldConverter = new PreferencesFieldConverter();
                        dataToConverter(preferencesFieldArray[i], preferencesFieldConverter);
                        // Element i goes to attribute i + 1, so a 3-element array fills attributes
                        // 1 to 3.
                        utils.setValue(jv, i + 1, preferencesFieldConverter);
                }
                return jv;
        }
        
        public JVarObject get(jVar jv) throws InvalidNestLevelException {
                // A null jVar gives an empty converter whose field is "", instead of a read from
                // null.
                if (jv == null) {
                        return new PreferencesFieldConverter();
                } else {
                        return new PreferencesFieldConverter(jv);
                }
        }

        @Override
        /****************************************************************************************************
         * Method Name : fromJVarClient(jVarClient jv)
         * Method Scope / Desc :
         * Populates this object from the jVarClient passed as param
         * ************************************************************************************************/
         
        public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
                setAnyPreferenceField(JVarClientUtils.getInstance().getString(jv, ANYPREFERENCEFIELD_INDEX));
        }

        /****************************************************************************************************
         * Method Name : fromJVarClient(PreferencesField preferencesField, jVarClient jv)
         * throws InvalidNestLevelException
         * Method Scope / Desc :
         * initialises PreferencesField passed with jVarClient jv using
         * JVarClientUtils
         * ************************************************************************************************/
         
        public void fromJVarClient(PreferencesField preferencesField, jVarClient jv) throws InvalidNestLevelException {
                preferencesField.setAnyPreferenceField(JVarClientUtils.getInstance().getString(jv, ANYPREFERENCEFIELD_INDEX));
        }

        public void fromJVarClient(PreferencesField preferencesField, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
                preferencesField.setAnyPreferenceField(JVarClientUtils.getInstance().getString(jv, fieldNum, ANYPREFERENCEFIELD_INDEX));
        }

        public void fromJVarClient(PreferencesField preferencesField, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
                preferencesField.setAnyPreferenceField(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ANYPREFERENCEFIELD_INDEX));
        }
        
        public void fromJVarClient(List<PreferencesField> preferencesFieldList, jVarClient jv) throws InvalidNestLevelException {
                List<PreferencesFieldConverter> preferencesFieldConverterList = new ArrayList<PreferencesFieldConverter>();
                // The new converter is the prototype whose get(jVarClient) builds each element.
                JVarClientUtils.getInstance().getJVarObjectList(jv, preferencesFieldConverterList, new PreferencesFieldConverter());
                dataListFromConverterList(preferencesFieldConverterList, preferencesFieldList);
        }

        public void fromJVarClient(List<PreferencesField> preferencesFieldList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
                List<PreferencesFieldConverter> preferencesFieldConverterList = new ArrayList<PreferencesFieldConverter>();
                JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, preferencesFieldConverterList, new PreferencesFieldConverter());
                dataListFromConverterList(preferencesFieldConverterList, preferencesFieldList);
        }

        public void fromJVarClient(PreferencesField[] preferencesFieldArray, jVarClient jv) throws InvalidNestLevelException
        {
                // Sized from the attribute count of jv, so the caller's array must be at least
                // that long for the copy to fit.
                PreferencesFieldConverter[] preferencesFieldConverterArray = new PreferencesFieldConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
                JVarClientUtils.getInstance().getJVarObjectArray(jv, preferencesFieldConverterArray, new PreferencesFieldConverter());
                dataArrayFromConverterArray(preferencesFieldConverterArray, preferencesFieldArray);
        }
        
        public void fromJVarClient(PreferencesField[] preferencesFieldArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException
        {
                // Sized from the number of values under fieldNum. The target array must hold at
                // least that many entries.
                PreferencesFieldConverter[] preferencesFieldConverterArray = new PreferencesFieldConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
                JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, preferencesFieldConverterArray, new PreferencesFieldConverter());
                dataArrayFromConverterArray(preferencesFieldConverterArray, preferencesFieldArray);
        }
         
        /****************************************************************************************************
         * Method Name : toJVarClient()
         * Method Scope / Desc :
         * Converts this object to a new jVarClient using JVarClientUtils
         * ************************************************************************************************/
         
        public jVarClient toJVarClient() throws InvalidNestLevelException {
                jVarClient jv = jVarClientFactory.get();
                JVarClientUtils.getInstance().setValue(jv, ANYPREFERENCEFIELD_INDEX, anyPreferenceField);
                return jv;
        }

        public jVarClient toJVarClient(PreferencesField preferencesField) throws InvalidNestLevelException {
                jVarClient jv = jVarClientFactory.get();
                JVarClientUtils.getInstance().setValue(jv, ANYPREFERENCEFIELD_INDEX, preferencesField.getAnyPreferenceField());
                return jv;
        }

        public jVarClient toJVarClient(List<PreferencesField> preferencesFieldList) throws InvalidNestLevelException  {
                jVarClient jv = jVarClientFactory.get();
                for (int i = 0; i < preferencesFieldList.size(); i++) {
                        PreferencesFieldConverter preferencesFieldConverter = new PreferencesFieldConverter();
                        dataToConverter(preferencesFieldList.get(i), preferencesFieldConverter);
                        // One-based positions: element i goes to attribute i + 1.
                        JVarClientUtils.getInstance().setValue(jv, i + 1, preferencesFieldConverter);
                }
                return jv;
        }

        public jVarClient toJVarClient(PreferencesField[] preferencesFieldArray) throws InvalidNestLevelException  {
                jVarClient jv = jVarClientFactory.get();
                for (int i = 0; i < preferencesFieldArray.length; i++) {
                        PreferencesFieldConverter preferencesFieldConverter = new PreferencesFieldConverter();
                        dataToConverter(preferencesFieldArray[i], preferencesFieldConverter);
                        // One-based positions: element i goes to attribute i + 1.
                        JVarClientUtils.getInstance().setValue(jv, i + 1, preferencesFieldConverter);
                }
                return jv;
        }
        
        /** {@inheritDoc} */
        public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
                // A null jVarClient gives an empty converter holding "".
                if (jv == null) {
                        return new PreferencesFieldConverter();
                } else {
                        return new PreferencesFieldConverter(jv);
                }
        }
        
        /**
         * Populate this object from a JDynArray at the top level
         *
         * @param jd the jDyn to be converted
         */
        @Override
        public void fromJDyn(JDynArray jd) throws InvalidNestLevelException 
        {
            setAnyPreferenceField(JDynUtils.getInstance().getString(jd, ANYPREFERENCEFIELD_INDEX));
        }

        /**
         * Convert {@link JDynArray} at the top level to {@link PreferencesField}.
         * 
         * @param jd JDynArray array
         * @throws InvalidNestLevelException
         */
        public void fromJDyn(PreferencesField preferencesField, JDynArray jd) throws InvalidNestLevelException
        {
            preferencesField.setAnyPreferenceField(JDynUtils.getInstance().getString(jd, ANYPREFERENCEFIELD_INDEX));
        }
        
        /**
         * Convert {@link JDynArray} at fieldNum to {@link PreferencesField}.
         * 
         * @param jd JDynArray array
         * @param fieldNum int field number to be converted to {@link PreferencesField}
         * @throws InvalidNestLevelException
         */
        public void fromJDyn(PreferencesField preferencesField, JDynArray jd, int fieldNum) throws InvalidNestLevelException
        {
             preferencesField.setAnyPreferenceField(JDynUtils.getInstance().getString(jd, fieldNum, ANYPREFERENCEFIELD_INDEX));
        }
        
        /**
         * Convert {@link JDynArray} at fieldNum, valueNum to {@link PreferencesField}.
         * 
         * @param jd JDynArray array
         * @param fieldNum int field number to be converted to {@link PreferencesField}
         * @param valueNum int value number to be converted to {@link PreferencesField}
         * @throws InvalidNestLevelException
         */
        public void fromJDyn(PreferencesField preferencesField, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
        {
                preferencesField.setAnyPreferenceField(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ANYPREFERENCEFIELD_INDEX));
        }
        
        
        /**
         * Fill a list of objects from a JDynArray at the top level
         *
         * @param jd the jDyn to be converted
         * @throws InvalidNestLevelException
         */
        public void fromJDyn(List <PreferencesField> preferencesFieldList, JDynArray jd) throws InvalidNestLevelException
        {
                List <PreferencesFieldConverter> preferencesFieldConverterList = new ArrayList<PreferencesFieldConverter>();
                // The new converter is the prototype whose get(JDynArray) builds each list
                // element.
                JDynUtils.getInstance().getJDynObjectList(jd, preferencesFieldConverterList, new PreferencesFieldConverter());
                dataListFromConverterList(preferencesFieldConverterList, preferencesFieldList);
        }
        
        /**
         * Fill a list of objects from a JDynArray.
         * The list is read from position fieldNum
         *
         * @param jd the jDyn to be converted
         * @param fieldNum int field number to be converted to {@link PreferencesField}
         * @throws InvalidNestLevelException
         */
        public void fromJDyn(List <PreferencesField> preferencesFieldList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
        {
                List <PreferencesFieldConverter> preferencesFieldConverterList = new ArrayList<PreferencesFieldConverter>();
                // Elements are read from the values under fieldNum, using the new converter as the
                // prototype.
                JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, preferencesFieldConverterList, new PreferencesFieldConverter());
                dataListFromConverterList(preferencesFieldConverterList, preferencesFieldList);
        }

        /**
         * Fill a list of objects from a JDynArray.
         * The list is read from position fieldNum, valueNum
         *
         * @param jd the jDyn to be converted
         * @param fieldNum int field number to be converted to {@link PreferencesField}
         * @param valueNum int field value to be converted to {@link PreferencesField}
         * @throws InvalidNestLevelException
         */
        public void fromJDyn(List <PreferencesField> preferencesFieldList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException 
        {
                List <PreferencesFieldConverter> preferencesFieldConverterList = new ArrayList<PreferencesFieldConverter>();
                // Elements are read from the sub values at fieldNum, valueNum, using the new
                // converter as the prototype.
                JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, preferencesFieldConverterList, new PreferencesFieldConverter());
                dataListFromConverterList(preferencesFieldConverterList, preferencesFieldList);
        }
        
        /**
         * Fill an array of objects from a JDynArray at the top level
         *
         * @param jd jDyn array to be converted
         * @param preferencesFieldArray array of {@link PreferencesField} to be filled before returing
         * @throws InvalidNestLevelException
         */
         public void fromJDyn(PreferencesField[] preferencesFieldArray, JDynArray jd) throws InvalidNestLevelException 
         {
                // Sized from jd's attribute count. preferencesFieldArray must have room for one
                // entry per attribute.
                PreferencesFieldConverter[] preferencesFieldConverterArray = new PreferencesFieldConverter[jd.getNumberOfAttributes()];
                JDynUtils.getInstance().getJDynObjectArray(jd, preferencesFieldConverterArray, new PreferencesFieldConverter());
                dataArrayFromConverterArray(preferencesFieldConverterArray, preferencesFieldArray);
        }
        
        /**
         * Fill an array of objects from a JDynArray.
         * The array is read from position fieldNum
         *
         * @param jd jDyn array to be converted
         * @param fieldNum int field number to be converted to {@link PreferencesField}
         * @param preferencesFieldArray array of {@link PreferencesField} to be filled before returning
         * @throws InvalidNestLevelException
         */
        public void fromJDyn(PreferencesField[] preferencesFieldArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
        {
                // Sized from the number of values at fieldNum. preferencesFieldArray must have at
                // least that many slots.
                PreferencesFieldConverter[] preferencesFieldConverterArray = new PreferencesFieldConverter[jd.getNumberOfValues(fieldNum)];
                JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, preferencesFieldConverterArray, new PreferencesFieldConverter());
                dataArrayFromConverterArray(preferencesFieldConverterArray, preferencesFieldArray);
        }
        
        /**
         * Fill an array of objects from a JDynArray, one per sub value
         * at position fieldNum, valueNum
         *
         * @param jd jDyn array to be converted
         * @param fieldNum int field number to be converted to {@link PreferencesField} 
         * @param valueNum int value number to be converted to {@link PreferencesField}
         * @param preferencesFieldArray array of {@link PreferencesField} to be filled before returning
         * @throws InvalidNestLevelException
         */
        public void fromJDyn(PreferencesField[] preferencesFieldArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException 
        {
            // The counter is one-based to match sub value numbering, and each result lands at
            // index i-1. The target array must hold getNumberOfSubValues(fieldNum, valueNum)
            // entries.
            for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++)
            {
                PreferencesField preferencesField = new PreferencesField();
                preferencesField.setAnyPreferenceField(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, i));
                preferencesFieldArray[i-1] = preferencesField;
            }
        }
        
        /**
         * Convert this object to a JDynArray
         *
         * @return jDyn array containing the object
         */
        @Override
        public JDynArray toJDyn() throws InvalidNestLevelException 
        {
                JDynArray jd = new JDynArray();
                JDynUtils.getInstance().setValue(jd, ANYPREFERENCEFIELD_INDEX, anyPreferenceField);
                return jd;
        }
        
        /**
         * Put a {@link PreferencesField} to a new {@link JDynArray} at the top level.
         *
         * @param preferencesField {@link PreferencesField} to be converted to jDynArray
         * @return jDyn JDynArray containing the object
         */
        public JDynArray toJDyn(PreferencesField preferencesField) throws InvalidNestLevelException
        {
                JDynArray jd = new JDynArray();
                // The value is passed through getStringValue before it is stored. toJDyn() above
                // stores the raw field instead.
                JDynUtils.getInstance().setValue(jd, ANYPREFERENCEFIELD_INDEX, JDynUtils.getInstance().getStringValue(preferencesField.getAnyPreferenceField()));
                return jd;
        }
        
        /**
         * Put a {@link PreferencesField} to {@link JDynArray} at fieldNum
         *
         * @param jd jDyn the JDynArray in which {@link PreferencesField} has to be put
         * @param fieldNum int field number {@link PreferencesField} to be put to {@link JDynArray}
         * @param preferencesField {@link PreferencesField} to be put to {@link JDynArray}
         */
        public void toJDyn(PreferencesField preferencesField, JDynArray jd, int fieldNum) throws InvalidNestLevelException
        {
               // The attribute is written at fieldNum, sub position ANYPREFERENCEFIELD_INDEX, so
               // the record takes one level below fieldNum.
               JDynUtils.getInstance().setValue(jd, fieldNum,ANYPREFERENCEFIELD_INDEX, JDynUtils.getInstance().getStringValue(preferencesField.getAnyPreferenceField()));
        }
        
        /**
         * Put a {@link PreferencesField} to {@link JDynArray} at fieldNum, valueNum.
         *
         * @param jd jDyn the JDynArray in which PreferencesField has to be put
         * @param fieldNum int field number {@link PreferencesField} to be put to {@link JDynArray}
         * @param valueNum int value number {@link PreferencesField} to be put to {@link JDynArray}
         * @param preferencesField {@link PreferencesField} to be put to {@link JDynArray}
         */
        public void toJDyn(PreferencesField preferencesField, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
        {
                // Written at fieldNum, valueNum, ANYPREFERENCEFIELD_INDEX, which uses all three
                // levels of nesting.
                JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ANYPREFERENCEFIELD_INDEX, JDynUtils.getInstance().getStringValue(preferencesField.getAnyPreferenceField()));
        }
        
        /**
         * Put a {@link PreferencesField} list to a new {@link JDynArray} at the top level.
         *
         * @param preferencesFieldList List of {@link PreferencesField} to be converted to {@link JDynArray}
         * @return jDyn the JDynArray in which PreferencesField has to be put
         * @throws InvalidNestLevelException
         */
        public JDynArray toJDyn(List <PreferencesField> preferencesFieldList) throws InvalidNestLevelException
        {
                JDynArray jd = new JDynArray();
                List <PreferencesFieldConverter> preferencesFieldConverterList = new ArrayList<PreferencesFieldConverter>();
                dataListToConverterList(preferencesFieldList, preferencesFieldConverterList);
                
                // Each converter in the list is written in order, starting from the first position
                // of the new array.
                JDynUtils.getInstance().setJDynObjectList(jd, preferencesFieldConverterList);
                return jd;
        }
        
        /**
         * Put a {@link PreferencesField} list to {@link JDynArray} at fieldNum.
         *
         * @param preferencesFieldList list of {@link PreferencesField} to be converted
         * @param jd jDyn the JDynArray in which {@link PreferencesField} has to be put
         * @param fieldNum int field number at which PreferencesField has to be put
         * @throws InvalidNestLevelException
         */
        public void toJDyn(List <PreferencesField> preferencesFieldList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
        {
                List <PreferencesFieldConverter> preferencesFieldConverterList = new ArrayList<PreferencesFieldConverter>();
                dataListToConverterList(preferencesFieldList, preferencesFieldConverterList);
                // The converter list is written under fieldNum of the caller's jd, which is
                // modified in place.
                JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, preferencesFieldConverterList);
        }
        
        /**
         * A {@link PreferencesField} list cannot be nested at fieldNum, valueNum:
         * a non-empty list is rejected, an empty one inserts an empty value.
         *
         * @param jd jDyn the JDynArray in which {@link PreferencesField} has to be put
         * @param preferencesFieldList {@link PreferencesField} list to be converted
         * @param fieldNum int field number at which {@link PreferencesField} has to be put
         * @throws InvalidNestLevelException
         */
        public void toJDyn(List <PreferencesField> preferencesFieldList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
        {
                // A list cannot be placed at fieldNum, valueNum, because each element needs one
                // more level below valueNum for its own attribute. A non-empty list is therefore
                // rejected with InvalidNestLevelException, while an empty one writes an empty
                // value at sub position 1.
                if (preferencesFieldList.size() > 0)
                {
                        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
                }
                else
                {
                        jd.insert("",fieldNum,valueNum,1);
                }
        }
        
        /**
         * Put a {@link PreferencesField} array to a new {@link JDynArray} at the top level.
         *
         * @param preferencesFieldArray {@link PreferencesField} array to be converted
         * @throws InvalidNestLevelException
         */
        public JDynArray toJDyn(PreferencesField[] preferencesFieldArray) throws InvalidNestLevelException
        {
                JDynArray jd = new JDynArray();
                
                for (int i = 0; i < preferencesFieldArray.length; i++)
                {
                        // Element i becomes field i + 1, holding its attribute at sub position
                        // ANYPREFERENCEFIELD_INDEX. For example, 3 elements fill fields 1, 2 and
                        // 3.
                        toJDyn(preferencesFieldArray[i], jd, i + 1);
                }
                
                return jd;
        }
        
        /**
         * Put a {@link PreferencesField} array to {@link JDynArray} at fieldNum.
         *
         * @param jd jDyn the JDynArray in which {@link PreferencesField} has to be put
         * @param preferencesFieldArray {@link PreferencesField} array to be converted
         * @param fieldNum int field number at which {@link PreferencesField} has to be put
         * @throws InvalidNestLevelException
         */
        public void toJDyn(PreferencesField[] preferencesFieldArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
        {
                for (int i = 0; i < preferencesFieldArray.length; i++)
                {
                    // Element i is written as value i + 1 under fieldNum, so elements sit side by
                    // side within one field.
                    toJDyn(preferencesFieldArray[i], jd, fieldNum, i + 1);
                }
        }
        
        /**
         * A {@link PreferencesField} array cannot be nested at fieldNum, valueNum:
         * a non-empty array is rejected, an empty one inserts an empty value.
         *
         * @param jd jDyn the JDynArray in which {@link PreferencesField} has to be put
         * @param preferencesFieldArray {@link PreferencesField} array to be converted
         * @param fieldNum int field number at which {@link PreferencesField} has to be put
         * @throws InvalidNestLevelException
         */
        public void toJDyn(PreferencesField[] preferencesFieldArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
        {
                // Same nesting rule as the list overload. Any non-empty array throws, and an empty
                // array inserts "" at fieldNum, valueNum, sub position 1.
                if (preferencesFieldArray.length > 0)
                {
                        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
                }
                else
                {
                        jd.insert("",fieldNum,valueNum,1);
                }
        }
        
        /**
         * Throws an Invalid Nest Level Exception.
         *
         * @param errorMessage
         * @throws InvalidNestLevelException
         */
        public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException 
        {
                        // This always throws, so the callers that use it never continue past the
                        // call.
                        throw new InvalidNestLevelException(errorMessage);
        }
        
        @Override
        /**
         * Provide a new converter as a JDynObject, empty when jd is null.
         * 
         * @param jd JDyn Array containing the state to be used to initialise the 
         * converter
         */
        public JDynObject get(JDynArray jd) throws InvalidNestLevelException 
        {
                // A null jd gives an empty converter holding "". Otherwise the converter is filled
                // from jd.
                if (jd == null)
                {
                        return new PreferencesFieldConverter();
                }
                else
                {
                        return new PreferencesFieldConverter(jd);
                }
        }
}
