package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.ErrorResponse;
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
 * Class representing: ERROR.RESPONSE
 */

public class ErrorResponseConverter implements JVarObject, JVarClientObject, JDynObject {
    /**
     * Attribute positions are 1-based, and every read and write path in this class uses these
     * three constants. Changing one moves that attribute for all formats, so data written before
     * the change no longer reads back into the same property.
     */
    final int ERROR_INDEX = 1;

    final int ERRORDESCRIPTION_INDEX = 2;

    final int RESTRICTIONWARNERROR_INDEX = 3;

    private String error;

    /* The error code in case of failure. */

    private String errorDescription;

    /* The error description in case of failure. */

    private String restrictionWarnError;

    /* Restriction warning for party identifier */

    public ErrorResponseConverter() {
        init();
    }

    /**
     * Every constructor calls this first, so the three properties start as empty strings rather
     * than null even when the later read sets nothing.
     */
    private void init() {
        error = "";
        errorDescription = "";
        restrictionWarnError = "";
    }

    /**
     * The properties are reset before the read, so any attribute the read does not set stays an
     * empty string.
     */
    public ErrorResponseConverter(jVar jv) throws InvalidNestLevelException {
        init();
        this.fromJVar(jv);
    }

    public ErrorResponseConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        this.fromJVarClient(jv);
    }

    public ErrorResponseConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        this.fromJDyn(jd);
    }

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getRestrictionWarnError() {
        return restrictionWarnError;
    }

    public void setError(String newError) {
        error = newError;
    }

    public void setErrorDescription(String newErrorDescription) {
        errorDescription = newErrorDescription;
    }

    public void setRestrictionWarnError(String newRestrictionWarnError) {
        restrictionWarnError = newRestrictionWarnError;
    }

    /**
     * Move the data fields from model bank object to <code>target</code>.
     * 
     * @param source
     * @param target
     * @throws InvalidNestLevelException
     */
    public void dataToConverter(ErrorResponse source, ErrorResponseConverter target) throws InvalidNestLevelException {
        // Only references are copied; both objects then share the same String instances, which is
        // harmless because String is immutable.
        target.setError(source.getError());
        target.setErrorDescription(source.getErrorDescription());
        target.setRestrictionWarnError(source.getRestrictionWarnError());
    }

    /**
     * Move the data fields from <code>source</code> to model bank object.
     * 
     * @param source
     * @param target
     * @throws InvalidNestLevelException
     */
    public void dataFromConverter(ErrorResponseConverter source, ErrorResponse target) throws InvalidNestLevelException {
        target.setError(source.getError());
        target.setErrorDescription(source.getErrorDescription());
        target.setRestrictionWarnError(source.getRestrictionWarnError());
    }

    /**
     * Move the data field List from model bank object to converter object.
     * 
     * @param sourceList
     * @param targetList
     * @throws InvalidNestLevelException
     */
    public void dataListToConverterList(List<ErrorResponse> sourceList, List<ErrorResponseConverter> targetList)
            throws InvalidNestLevelException {

        ErrorResponseConverter errorResponseConverter;

        // New converters are appended to targetList, so entries already in it stay in front of
        // them; a null sourceList throws NullPointerException.
        for (int i = 0; i < sourceList.size(); i++) {
            errorResponseConverter = new ErrorResponseConverter();
            dataToConverter(sourceList.get(i), errorResponseConverter);
            targetList.add(errorResponseConverter);
        }
    }

    /**
     * Move the data field List from converter object to model bank object.
     * 
     * @param sourceList
     * @param targetList
     * @throws InvalidNestLevelException
     */
    public void dataListFromConverterList(List<ErrorResponseConverter> sourceList, List<ErrorResponse> targetList)
            throws InvalidNestLevelException {

        ErrorResponse errorResponse;

        // New models are appended after any entries already in targetList.
        for (int i = 0; i < sourceList.size(); i++) {
            errorResponse = new ErrorResponse();
            dataFromConverter(sourceList.get(i), errorResponse);
            targetList.add(errorResponse);
        }
    }

    /**
     * Move the data field array from model bank object to converter object.
     * 
     * @param sourceArray
     * @param targetArray
     * @throws InvalidNestLevelException
     */
    public void dataArrayToConverterArray(ErrorResponse[] sourceArray, ErrorResponseConverter[] targetArray)
            throws InvalidNestLevelException {

        ErrorResponseConverter errorResponseConverter;

        // Each target slot gets a fresh converter, so targetArray must be at least as long as
        // sourceArray.
        for (int i = 0; i < sourceArray.length; i++) {
            errorResponseConverter = new ErrorResponseConverter();
            dataToConverter(sourceArray[i], errorResponseConverter);
            targetArray[i] = errorResponseConverter;
        }
    }

    /**
     * Move the data field array from converter object to model bank object.
     * 
     * @param sourceArray
     * @param targetArray
     * @throws InvalidNestLevelException
     */
    public void dataArrayFromConverterArray(ErrorResponseConverter[] sourceArray, ErrorResponse[] targetArray)
            throws InvalidNestLevelException {

        ErrorResponse errorResponse;

        // Each target slot gets a fresh model, so targetArray must be at least as long as
        // sourceArray.
        for (int i = 0; i < sourceArray.length; i++) {
            errorResponse = new ErrorResponse();
            dataFromConverter(sourceArray[i], errorResponse);
            targetArray[i] = errorResponse;
        }
    }

    // JVarObject methods

    /**
     * Populate the class attributes from the first level of the jVar
     * @param jv to populate the class attributes
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        this.setError(jVarUtils.getString(jv, ERROR_INDEX));
        this.setErrorDescription(jVarUtils.getString(jv, ERRORDESCRIPTION_INDEX));
        this.setRestrictionWarnError(jVarUtils.getString(jv, RESTRICTIONWARNERROR_INDEX));
    }

    /**
     * Populate the model from the first level of the jVar
     * @param model of type ErrorResponse
     * @param jv to populate the model attributes
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJVar(ErrorResponse model, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        model.setError(jVarUtils.getString(jv, ERROR_INDEX));
        model.setErrorDescription(jVarUtils.getString(jv, ERRORDESCRIPTION_INDEX));
        model.setRestrictionWarnError(jVarUtils.getString(jv, RESTRICTIONWARNERROR_INDEX));
    }

    /**
     * Populate the model from the second level of the jVar
     * @param model for the class attributes
     * @param jv to retrieve the attributes
     * @param fieldNo Field number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJVar(ErrorResponse model, jVar jv, int fieldNo) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // The field number selects the record and the index constants select values within it, one
        // level deeper than the single-argument read.
        model.setError(jVarUtils.getString(jv, fieldNo, ERROR_INDEX));
        model.setErrorDescription(jVarUtils.getString(jv, fieldNo, ERRORDESCRIPTION_INDEX));
        model.setRestrictionWarnError(jVarUtils.getString(jv, fieldNo, RESTRICTIONWARNERROR_INDEX));
    }

    /**
     * Populate the model from the third level of the jVar
     * @param model for the class attributes
     * @param jv to retrieve the attributes
     * @param fieldNo Field number
     * @param valueNo Value number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJVar(ErrorResponse model, jVar jv, int fieldNo, int valueNo) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // Field and value numbers select the record, and the index constants select subvalues
        // inside that value.
        model.setError(jVarUtils.getString(jv, fieldNo, valueNo, ERROR_INDEX));
        model.setErrorDescription(jVarUtils.getString(jv, fieldNo, valueNo, ERRORDESCRIPTION_INDEX));
        model.setRestrictionWarnError(jVarUtils.getString(jv, fieldNo, valueNo, RESTRICTIONWARNERROR_INDEX));
    }

    /**
     * Creates a list of models from the second level of the jVar
     * @param list to be filled
     * @param jv to retrieve the attributes
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJVar(List<ErrorResponse> list, jVar jv) throws InvalidNestLevelException {

        JVarUtils jVarUtils = new JVarUtils();
        List<ErrorResponseConverter> converterList = new ArrayList<ErrorResponseConverter>();

        // Records are read into converter objects first, because the utility fills JVarObject
        // instances; they are then copied into new model objects and appended to the caller's
        // list.
        jVarUtils.getJVarObjectList(jv, converterList, new ErrorResponseConverter());

        dataListFromConverterList(converterList, list);
    }

    /**
     * Creates a list of models from the third level of the jVar
     * @param list to be filled
     * @param jv to retrieve the attributes
     * @param fieldNo Field number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJVar(List<ErrorResponse> list, jVar jv, int fieldNo) throws InvalidNestLevelException {

        JVarUtils jVarUtils = new JVarUtils();
        List<ErrorResponseConverter> converterList = new ArrayList<ErrorResponseConverter>();

        jVarUtils.getJVarObjectList(jv, fieldNo, converterList, new ErrorResponseConverter());

        dataListFromConverterList(converterList, list);
    }

    /**
     * Fills a model array from the second level of the jVar
     * @param array Instance of ModelClass array
     * @param jv to retrieve the attributes
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJVar(ErrorResponse[] array, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // The converter array is sized to the number of attributes in the source before it is
        // filled, so the caller's model array must be at least that long or the copy throws
        // ArrayIndexOutOfBoundsException. For example, a jVar with 4 attributes needs a model
        // array of 4 or more.
        ErrorResponseConverter[] converterArray = new ErrorResponseConverter[jVarUtils.getNumberOfAttributes(jv)];

        jVarUtils.getJVarObjectArray(jv, converterArray, new ErrorResponseConverter());

        dataArrayFromConverterArray(converterArray, array);
    }

    /**
     * Fills a model array from the third level of the jVar
     * @param array Instance of ModelClass array
     * @param jv to retrieve the attributes
     * @param fieldNo Field number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJVar(ErrorResponse[] array, jVar jv, int fieldNo) throws InvalidNestLevelException {

        JVarUtils jVarUtils = new JVarUtils();
        // Sized from the number of values in the given field, so the caller's model array must
        // have at least that many slots.
        ErrorResponseConverter[] converterArray = new ErrorResponseConverter[jVarUtils.getNumberOfValues(jv, fieldNo)];

        jVarUtils.getJVarObjectArray(jv, fieldNo, converterArray, new ErrorResponseConverter());

        dataArrayFromConverterArray(converterArray, array);
    }

    /**
     * Create jVar from this instance
     * @return jVar
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        jVarUtils.setValue(jv, ERROR_INDEX, error);
        jVarUtils.setValue(jv, ERRORDESCRIPTION_INDEX, errorDescription);
        jVarUtils.setValue(jv, RESTRICTIONWARNERROR_INDEX, restrictionWarnError);
        return jv;
    }

    /**
     * Create jVar from model instance
     * @param model object
     * @return jVar
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public jVar toJVar(ErrorResponse model) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        jVarUtils.setValue(jv, ERROR_INDEX, model.getError());
        jVarUtils.setValue(jv, ERRORDESCRIPTION_INDEX, model.getErrorDescription());
        jVarUtils.setValue(jv, RESTRICTIONWARNERROR_INDEX, model.getRestrictionWarnError());
        return jv;
    }

    /**
     * Create jVar from model instances
     * @param modelList list of Model instances
     * @return jVar
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public jVar toJVar(List<ErrorResponse> modelList) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        ErrorResponseConverter converter;

        for (int i = 0; i < modelList.size(); i++) {
            converter = new ErrorResponseConverter();
            dataToConverter(modelList.get(i), converter);
            // Each model goes to a 1-based attribute position, so list index 0 becomes attribute
            // 1; an empty list returns an empty jVar.
            jVarUtils.setValue(jv, i + 1, converter);
        }
        return jv;
    }

    /**
     * Create jVar from model instances
     * @param modelArray array of Model instances
     * @return jVar
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public jVar toJVar(ErrorResponse[] modelArray) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        ErrorResponseConverter converter;

        for (int i = 0; i < modelArray.length; i++) {
            converter = new ErrorResponseConverter();
            dataToConverter(modelArray[i], converter);
            // Array index i is written to attribute i + 1; an empty array returns an empty jVar.
            jVarUtils.setValue(jv, i + 1, converter);
        }
        return jv;
    }

    /** 
     * Implements factory access to return ErrorResponseConverter implementation 
     * @param jv representing possible implementation of ErrorResponseConverter
     * @throws InvalidNestLevelException If nesting level of JVar object is not valid
     * @return JVarObject representing a ErrorResponse
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        // A null source gives a converter with all three properties set to the empty string, so
        // the list and array readers always receive an object and never null.
        if (jv == null) {
            return new ErrorResponseConverter();
        } else {
            return new ErrorResponseConverter(jv);
        }
    }

    // JVarClientObject methods

    /**
     * Populate the class attributes from the first level of the jVarClient
     * @param jv to populate the class attributes
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        this.setError(JVarClientUtils.getInstance().getString(jv, ERROR_INDEX));
        this.setErrorDescription(JVarClientUtils.getInstance().getString(jv, ERRORDESCRIPTION_INDEX));
        this.setRestrictionWarnError(JVarClientUtils.getInstance().getString(jv, RESTRICTIONWARNERROR_INDEX));
    }

    /**
     * Populate the model from the first level of the jVarClient
     * @param model of type ErrorResponse
     * @param jv to populate the model attributes
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJVarClient(ErrorResponse model, jVarClient jv) throws InvalidNestLevelException {
        model.setError(JVarClientUtils.getInstance().getString(jv, ERROR_INDEX));
        model.setErrorDescription(JVarClientUtils.getInstance().getString(jv, ERRORDESCRIPTION_INDEX));
        model.setRestrictionWarnError(JVarClientUtils.getInstance().getString(jv, RESTRICTIONWARNERROR_INDEX));
    }

    /**
     * Populate the model from the second level of the jVarClient
     * @param model for the class attributes
     * @param jv to retrieve the attributes
     * @param fieldNo Field number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJVarClient(ErrorResponse model, jVarClient jv, int fieldNo) throws InvalidNestLevelException {
        model.setError(JVarClientUtils.getInstance().getString(jv, fieldNo, ERROR_INDEX));
        model.setErrorDescription(JVarClientUtils.getInstance().getString(jv, fieldNo, ERRORDESCRIPTION_INDEX));
        model.setRestrictionWarnError(JVarClientUtils.getInstance().getString(jv, fieldNo, RESTRICTIONWARNERROR_INDEX));
    }

    /**
     * Populate the model from the third level of the jVarClient
     * @param model for the class attributes
     * @param jv to retrieve the attributes
     * @param fieldNo Field number
     * @param valueNo Value number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJVarClient(ErrorResponse model, jVarClient jv, int fieldNo, int valueNo)
            throws InvalidNestLevelException {
        model.setError(JVarClientUtils.getInstance().getString(jv, fieldNo, valueNo, ERROR_INDEX));
        model.setErrorDescription(JVarClientUtils.getInstance().getString(jv, fieldNo, valueNo, ERRORDESCRIPTION_INDEX));
        model.setRestrictionWarnError(JVarClientUtils.getInstance().getString(jv, fieldNo, valueNo,
                RESTRICTIONWARNERROR_INDEX));
    }

    /**
     * Creates a list of models from the second level of the jVarClient
     * @param list to be filled
     * @param jv to retrieve the attributes
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJVarClient(List<ErrorResponse> list, jVarClient jv) throws InvalidNestLevelException {
        List<ErrorResponseConverter> converterList = new ArrayList<ErrorResponseConverter>();

        JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
        // The records are read as converter objects and then copied into fresh models, which are
        // appended to the caller's list without clearing it.
        jVarClientUtils.getJVarObjectList(jv, converterList, new ErrorResponseConverter());

        dataListFromConverterList(converterList, list);
    }

    /**
     * Creates a list of models from the third level of the jVarClient
     * @param list to be filled
     * @param jv to retrieve the attributes
     * @param fieldNo Field number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJVarClient(List<ErrorResponse> list, jVarClient jv, int fieldNo) throws InvalidNestLevelException {
        List<ErrorResponseConverter> converterList = new ArrayList<ErrorResponseConverter>();

        JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
        jVarClientUtils.getJVarObjectList(jv, fieldNo, converterList, new ErrorResponseConverter());

        dataListFromConverterList(converterList, list);
    }

    /**
     * Fills a model array from the second level of the jVarClient
     * @param array Instance of ModelClass array
     * @param jv to retrieve the attributes
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJVarClient(ErrorResponse[] array, jVarClient jv) throws InvalidNestLevelException {
        JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
        // Same sizing rule as the jVar form: the model array passed in must be at least as long as
        // the attribute count of the source.
        ErrorResponseConverter[] converterArray = new ErrorResponseConverter[jVarClientUtils.getNumberOfAttributes(jv)];

        jVarClientUtils.getJVarObjectArray(jv, converterArray, new ErrorResponseConverter());

        dataArrayFromConverterArray(converterArray, array);
    }

    /**
     * Fills a model array from the third level of the jVarClient
     * @param array Instance of ModelClass array
     * @param jv to retrieve the attributes
     * @param fieldNo Field number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJVarClient(ErrorResponse[] array, jVarClient jv, int fieldNo) throws InvalidNestLevelException {
        JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
        // Sized from the number of values in the given field; the model array must be at least
        // that long.
        ErrorResponseConverter[] converterArray = new ErrorResponseConverter[jVarClientUtils
                .getNumberOfValues(jv, fieldNo)];
        jVarClientUtils.getJVarObjectArray(jv, fieldNo, converterArray, new ErrorResponseConverter());

        dataArrayFromConverterArray(converterArray, array);
    }

    /**
     * Create jVarClient from this instance
     * @return jVarClient
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, ERROR_INDEX, error);
        JVarClientUtils.getInstance().setValue(jv, ERRORDESCRIPTION_INDEX, errorDescription);
        JVarClientUtils.getInstance().setValue(jv, RESTRICTIONWARNERROR_INDEX, restrictionWarnError);
        return jv;
    }

    /**
     * Create jVarClient from model instance
     * @param model object
     * @return jVarClient
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public jVarClient toJVarClient(ErrorResponse model) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, ERROR_INDEX, model.getError());
        JVarClientUtils.getInstance().setValue(jv, ERRORDESCRIPTION_INDEX, model.getErrorDescription());
        JVarClientUtils.getInstance().setValue(jv, RESTRICTIONWARNERROR_INDEX, model.getRestrictionWarnError());
        return jv;
    }

    /**
     * Create jVarClient from model instances
     * @param modelList list of Model instances
     * @return jVarClient
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public jVarClient toJVarClient(List<ErrorResponse> modelList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        ErrorResponseConverter converter;

        for (int i = 0; i < modelList.size(); i++) {
            converter = new ErrorResponseConverter();
            dataToConverter(modelList.get(i), converter);
            // List index i is written to attribute i + 1, matching the layout the list readers
            // expect.
            JVarClientUtils.getInstance().setValue(jv, i + 1, converter);
        }
        return jv;
    }

    /**
     * Create jVarClient from model instances
     * @param modelArray array of Model instances
     * @return jVarClient
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public jVarClient toJVarClient(ErrorResponse[] modelArray) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        ErrorResponseConverter converter;

        for (int i = 0; i < modelArray.length; i++) {
            converter = new ErrorResponseConverter();
            dataToConverter(modelArray[i], converter);
            // Array index i is written to attribute i + 1; an empty array returns an empty
            // jVarClient.
            JVarClientUtils.getInstance().setValue(jv, i + 1, converter);
        }
        return jv;
    }

    /** 
     * Implements factory access to return ErrorResponseConverter implementation 
     * @param jv representing possible implementation of ErrorResponseConverter
     * @throws InvalidNestLevelException If nesting level of jVarClient object is not valid
     * @return JVarClientObject representing a ErrorResponseConverter
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        // A null client value gives an empty converter instead of reading from it.
        if (jv == null) {
            return new ErrorResponseConverter();
        } else {
            return new ErrorResponseConverter(jv);
        }
    }

    // JDynObject methods

    /**
     * Populate the class attributes from the first level of JDyn
     * @param jd to retrieve the attributes
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        setError(JDynUtils.getInstance().getString(jd, ERROR_INDEX));
        setErrorDescription(JDynUtils.getInstance().getString(jd, ERRORDESCRIPTION_INDEX));
        setRestrictionWarnError(JDynUtils.getInstance().getString(jd, RESTRICTIONWARNERROR_INDEX));
    }

    /**
     * Populate the model from the first level of JDyn
     * @param model of type ErrorResponse
     * @param jd to populate the model attributes
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJDyn(ErrorResponse model, JDynArray jd) throws InvalidNestLevelException {
        model.setError(JDynUtils.getInstance().getString(jd, ERROR_INDEX));
        model.setErrorDescription(JDynUtils.getInstance().getString(jd, ERRORDESCRIPTION_INDEX));
        model.setRestrictionWarnError(JDynUtils.getInstance().getString(jd, RESTRICTIONWARNERROR_INDEX));
    }

    /**
     * Populate the model from the second level of JDyn
     * @param model for the class attributes
     * @param jd to retrieve the attributes
     * @param fieldNo Field number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJDyn(ErrorResponse model, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        model.setError(JDynUtils.getInstance().getString(jd, fieldNo, ERROR_INDEX));
        model.setErrorDescription(JDynUtils.getInstance().getString(jd, fieldNo, ERRORDESCRIPTION_INDEX));
        model.setRestrictionWarnError(JDynUtils.getInstance().getString(jd, fieldNo, RESTRICTIONWARNERROR_INDEX));
    }

    /**
     * Populate the model from the third level of JDyn
     * @param model for the class attributes
     * @param jd to retrieve the attributes
     * @param fieldNo Field number
     * @param valueNo Value number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJDyn(ErrorResponse model, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        model.setError(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, ERROR_INDEX));
        model.setErrorDescription(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, ERRORDESCRIPTION_INDEX));
        model.setRestrictionWarnError(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, RESTRICTIONWARNERROR_INDEX));
    }

    /**
     * Creates a list of models from the second level of JDyn
     * @param list to be filled
     * @param jd to retrieve the attributes
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJDyn(List<ErrorResponse> list, JDynArray jd) throws InvalidNestLevelException {
        List<ErrorResponseConverter> converterList = new ArrayList<ErrorResponseConverter>();

        // The records are read as converter objects and then copied into fresh models, which are
        // appended to the caller's list without clearing it.
        JDynUtils.getInstance().getJDynObjectList(jd, converterList, new ErrorResponseConverter());

        dataListFromConverterList(converterList, list);
    }

    /**
     * Creates a list of models from the third level of JDyn
     * @param list to be filled
     * @param jd to retrieve the attributes
     * @param fieldNo Field number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJDyn(List<ErrorResponse> list, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        List<ErrorResponseConverter> converterList = new ArrayList<ErrorResponseConverter>();

        JDynUtils.getInstance().getJDynObjectList(jd, fieldNo, converterList, new ErrorResponseConverter());

        dataListFromConverterList(converterList, list);
    }

    /**
     * Creates a list of models from the fourth level of JDyn
     * @param list to be filled
     * @param jd to retrieve the attributes
     * @param fieldNo Field number
     * @param valueNo Value number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJDyn(List<ErrorResponse> list, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        List<ErrorResponseConverter> converterList = new ArrayList<ErrorResponseConverter>();

        JDynUtils.getInstance().getJDynObjectList(jd, fieldNo, valueNo, converterList, new ErrorResponseConverter());

        dataListFromConverterList(converterList, list);
    }

    /**
     * Fills a model array from the second level of JDyn
     * @param array Instance of ModelClass array
     * @param jd to retrieve the attributes
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJDyn(ErrorResponse[] array, JDynArray jd) throws InvalidNestLevelException {
        // The model array must have at least one slot per attribute of the source; extra trailing
        // slots are left untouched.
        ErrorResponseConverter[] converterArray = new ErrorResponseConverter[jd.getNumberOfAttributes()];

        JDynUtils.getInstance().getJDynObjectArray(jd, converterArray, new ErrorResponseConverter());

        dataArrayFromConverterArray(converterArray, array);
    }

    /**
     * Fills a model array from the third level of JDyn
     * @param array Instance of ModelClass array
     * @param jd to retrieve the attributes
     * @param fieldNo Field number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJDyn(ErrorResponse[] array, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        // The model array must have at least one slot per value in the given field; extra trailing
        // slots are left untouched.
        ErrorResponseConverter[] converterArray = new ErrorResponseConverter[jd.getNumberOfValues(fieldNo)];

        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNo, converterArray, new ErrorResponseConverter());

        dataArrayFromConverterArray(converterArray, array);
    }

    /**
     * Fills a model array from the fourth level of JDyn, whose subvalues hold one entry
     * @param array Instance of ModelClass array
     * @param jd to retrieve the attributes
     * @param fieldNo Field number
     * @param valueNo Value number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void fromJDyn(ErrorResponse[] array, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        ErrorResponse item;
        // The subvalues hold the three attributes of one entry, so at most one entry is read,
        // into array slot 0; the array must then hold at least one slot, or Java throws
        // ArrayIndexOutOfBoundsException.
        for (int subvaluePos = 1; subvaluePos <= Math.min(1, jd.getNumberOfSubValues(fieldNo, valueNo)); subvaluePos++) {
            item = new ErrorResponse();
            // The three attributes are read at the fixed field and value numbers given by the
            // caller; the loop position only chooses the target slot.
            fromJDyn(item, jd, fieldNo, valueNo);
            array[subvaluePos - 1] = item;
        }
    }

    /**
     * Create jDyn from class attributes
     * @return jDyn
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, ERROR_INDEX, error);
        JDynUtils.getInstance().setValue(jd, ERRORDESCRIPTION_INDEX, errorDescription);
        JDynUtils.getInstance().setValue(jd, RESTRICTIONWARNERROR_INDEX, restrictionWarnError);
        return jd;
    }

    /**
     * Create jDyn from model instance
     * @param model object
     * @return JDyn
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public JDynArray toJDyn(ErrorResponse model) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        // The model values pass through getStringValue before being stored, unlike toJDyn() on
        // this instance, which stores its own properties directly.
        JDynUtils.getInstance().setValue(jd, ERROR_INDEX, JDynUtils.getInstance().getStringValue(model.getError()));
        JDynUtils.getInstance().setValue(jd, ERRORDESCRIPTION_INDEX,
                JDynUtils.getInstance().getStringValue(model.getErrorDescription()));
        JDynUtils.getInstance().setValue(jd, RESTRICTIONWARNERROR_INDEX,
                JDynUtils.getInstance().getStringValue(model.getRestrictionWarnError()));
        return jd;
    }

    /**
     * Write model instance into the given field of jDyn
     * @param model object
     * @param jd target
     * @param fieldNo Field number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void toJDyn(ErrorResponse model, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNo, ERROR_INDEX, JDynUtils.getInstance().getStringValue(model.getError()));
        JDynUtils.getInstance().setValue(jd, fieldNo, ERRORDESCRIPTION_INDEX,
                JDynUtils.getInstance().getStringValue(model.getErrorDescription()));
        JDynUtils.getInstance().setValue(jd, fieldNo, RESTRICTIONWARNERROR_INDEX,
                JDynUtils.getInstance().getStringValue(model.getRestrictionWarnError()));
    }

    /**
     * Write model instance into the given value of jDyn
     * @param model object
     * @param jd target
     * @param fieldNo Field number
     * @param valueNo Value number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void toJDyn(ErrorResponse model, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, ERROR_INDEX,
                JDynUtils.getInstance().getStringValue(model.getError()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, ERRORDESCRIPTION_INDEX,
                JDynUtils.getInstance().getStringValue(model.getErrorDescription()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, RESTRICTIONWARNERROR_INDEX,
                JDynUtils.getInstance().getStringValue(model.getRestrictionWarnError()));
    }

    /**
     * Create jDyn from model instance list
     * @param modelList Model object list
     * @return JDynArray
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public JDynArray toJDyn(List<ErrorResponse> modelList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();

        List<ErrorResponseConverter> jDynConverterList = new ArrayList<ErrorResponseConverter>();
        dataListToConverterList(modelList, jDynConverterList);

        // The list is first turned into converter objects because the utility writes JDynObject
        // instances, not model objects.
        JDynUtils.getInstance().setJDynObjectList(jd, jDynConverterList);
        return jd;
    }

    /**
     * Write model instance list into the given field of jDyn
     * @param modelList Model object list
     * @param jd target
     * @param fieldNo Field number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void toJDyn(List<ErrorResponse> modelList, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        List<ErrorResponseConverter> jDynConverterList = new ArrayList<ErrorResponseConverter>();
        dataListToConverterList(modelList, jDynConverterList);

        JDynUtils.getInstance().setJDynObjectList(jd, fieldNo, jDynConverterList);
    }

    /**
     * Only an empty list can be written at value level; a non-empty one nests too deep
     * @param modelList Model object list
     * @param jd target
     * @param fieldNo Field number
     * @param valueNo Value number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void toJDyn(List<ErrorResponse> modelList, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        // A non-empty list would need a fourth nesting level below the value, which this converter
        // does not write, so it throws InvalidNestLevelException instead; an empty list still
        // leaves an empty subvalue at position 1 of the given value.
        if (modelList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            // Inserting an empty string at subvalue 1 keeps the value position present in the
            // dynamic array, so later positions do not shift when the empty list is written.
            jd.insert("", fieldNo, valueNo, 1);
        }
    }

    /**
     * Create jDyn from model instance array
     * @param modelArray Model object array
     * @return JDynArray
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public JDynArray toJDyn(ErrorResponse[] modelArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        for (int i = 0; i < modelArray.length; i++) {
            // Each element fills its own attribute, with element 0 in attribute 1, and its three
            // properties become values 1 to 3 inside that attribute.
            toJDyn(modelArray[i], jd, i + 1);
        }
        return jd;
    }

    /**
     * Write model instance array into the given field of jDyn
     * @param modelArray Model object array
     * @param jd target
     * @param fieldNo Field number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void toJDyn(ErrorResponse[] modelArray, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        for (int i = 0; i < modelArray.length; i++) {
            // Element i goes to value i + 1 of the given field, and its three properties become
            // subvalues 1 to 3 of that value.
            toJDyn(modelArray[i], jd, fieldNo, i + 1);
        }
    }

    /**
     * Only an empty array can be written at value level; a non-empty one nests too deep
     * @param modelArray Model object array
     * @param jd target
     * @param fieldNo Field number
     * @param valueNo Value number
     * @throws InvalidNestLevelException If nesting level is not valid
     */
    public void toJDyn(ErrorResponse[] modelArray, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        // Same rule as the list form: any element at all throws InvalidNestLevelException, and
        // only an empty array writes an empty subvalue at position 1 of the given value.
        if (modelArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNo, valueNo, 1);
        }
    }

    /**
     * Declared to throw so callers can use it where an InvalidNestLevelException is required; it
     * never returns normally.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * Implements factory access to return ErrorResponseConverter implementation 
     * @param jd representing possible implementation of ErrorResponseConverter
     * @throws InvalidNestLevelException If nesting level of JDyn object is not valid
     * @return JDynObject representing a ErrorResponseConverter
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        // A null array gives an empty converter instead of reading from it.
        if (jd == null) {
            return new ErrorResponseConverter();
        } else {
            return new ErrorResponseConverter(jd);
        }
    }

}
