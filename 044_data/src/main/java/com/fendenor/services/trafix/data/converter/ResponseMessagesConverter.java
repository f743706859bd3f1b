/*
 * Converts a four-part response message (code, info, text and type) between the ResponseMessages
 * data object and three multi-level value containers: jVar, jVarClient and JDynArray. Each part
 * has a fixed 1-based position from 1 to 4. The same four positions are used whether a message
 * fills a whole container, the values of one field, or the sub-values of one value. Single
 * messages are read and written straight through the format's utility class. Lists and arrays pass
 * through intermediate ResponseMessagesConverter instances, which the dataList and dataArray
 * helpers copy to or from ResponseMessages. The get methods return a blank converter on null
 * input, and writing a non-empty list or array at one field/value address throws
 * InvalidNestLevelException.
 */
package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.trafix.data.ResponseMessages;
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
 * Holds one message's four parts as strings and implements the three container-object interfaces,
 * so the utility classes can handle it as one element. Only the forms without a ResponseMessages
 * argument (fromJVar(jVar), toJVar(), fromJVarClient(jVarClient), toJVarClient(),
 * fromJDyn(JDynArray), toJDyn()) read or write this instance's own fields. Every other method
 * works only on its arguments.
 */
public class ResponseMessagesConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * The positions are 1-based and are reused at every nesting level, so the read and write
     * methods of all three formats agree only while these four numbers stay as they are.
     */
    final int  MESSAGECODE_INDEX = 1;
    final int  MESSAGEINFO_INDEX = 2;
    final int  MESSAGETEXT_INDEX = 3;
    final int  MESSAGETYPE_INDEX = 4;
    
    /**
     * The converter's own copy of the four parts. init sets each one to an empty string, and a
     * later setter or reader replaces it.
     */
    private String messageCode;   
    private String messageInfo;   
    private String messageText;   
    private String messageType;   
    
    public ResponseMessagesConverter() {
        init();
    }
    
    /**
     * Called first by every constructor, so a converter built with no source, such as the one get
     * returns on null input, reports empty strings instead of null from its getters.
     */
    private void init() {

        messageCode = "";
        messageInfo = "";
        messageText = "";
        messageType = "";

    }
    
    /**
     * Fills this converter from positions 1 to 4 of jvar through fromJVar. get(jVar) uses it for
     * each non-null input, and any InvalidNestLevelException from the read propagates out of the
     * constructor.
     */
    public ResponseMessagesConverter(jVar jvar) throws InvalidNestLevelException {
    
        init();

        this.fromJVar(jvar);

    }

    /**
     * Same as the jVar constructor, but it reads the four positions through fromJVarClient.
     * get(jVarClient) uses it for non-null input.
     */
    public ResponseMessagesConverter(jVarClient jvarClient) throws InvalidNestLevelException {
    
        init();

        this.fromJVarClient(jvarClient);

    }

    /**
     * Same as the jVar constructor, but it reads the four positions through fromJDyn.
     * get(JDynArray) uses it for non-null input.
     */
    public ResponseMessagesConverter(JDynArray jDynamicArray) throws InvalidNestLevelException {
    
        init();

        this.fromJDyn(jDynamicArray);

    }
    
    public String getMessageCode() {
        return messageCode;
    }
    
    public String getMessageInfo() {
        return messageInfo;
    }
    
    public String getMessageText() {
        return messageText;
    }
    
    public String getMessageType() {
        return messageType;
    }
    
    public void setMessageCode(String newValue) {
        messageCode = newValue;
    }

    public void setMessageInfo(String newValue) {
        messageInfo = newValue;
    }

    public void setMessageText(String newValue) {
        messageText = newValue;
    }

    public void setMessageType(String newValue) {
        messageType = newValue;
    }

    /**
     * Copies the four parts one by one, overwriting whatever `to` held, and never touches this
     * instance. A null `from` or `to` fails with NullPointerException on the first getter or
     * setter call.
     */
    public void dataToConverter( com.fendenor.services.trafix.data.ResponseMessages from , ResponseMessagesConverter to) throws InvalidNestLevelException {
    
        to.setMessageCode( from.getMessageCode() );
        to.setMessageInfo( from.getMessageInfo() );
        to.setMessageText( from.getMessageText() );
        to.setMessageType( from.getMessageType() );

    }
    
    /**
     * Mirror of dataToConverter: it copies all four parts from the converter into the data object,
     * and any earlier values in `to` are replaced.
     */
    public void dataFromConverter( ResponseMessagesConverter from, com.fendenor.services.trafix.data.ResponseMessages to ) throws InvalidNestLevelException {
    
        to.setMessageCode( from.getMessageCode() );
        to.setMessageInfo( from.getMessageInfo() );
        to.setMessageText( from.getMessageText() );
        to.setMessageType( from.getMessageType() );

    }

    /**
     * Appends one new converter per data entry, in list order, and never clears converterList. For
     * example, an empty converterList and three data entries give a converterList of size 3, while
     * a list that already held two converters ends at size 5.
     */
    public void dataListToConverterList(java.util.List<com.fendenor.services.trafix.data.ResponseMessages> dataList, java.util.List<ResponseMessagesConverter> converterList) throws InvalidNestLevelException {
        
        for (int i = 0; i < dataList.size(); i++) {
          ResponseMessagesConverter converter = new ResponseMessagesConverter();
          dataToConverter(dataList.get(i), converter);
          converterList.add(converter);
        }
        
    }

    /**
     * Appends one new ResponseMessages per converter, in order, and keeps any entries already in
     * dataList. Every list reader below relies on this, so a caller's list grows rather than being
     * replaced.
     */
    public void dataListFromConverterList(java.util.List<ResponseMessagesConverter> converterList, java.util.List<com.fendenor.services.trafix.data.ResponseMessages> dataList) throws InvalidNestLevelException {
        
        for (int i = 0; i < converterList.size(); i++)  {
          com.fendenor.services.trafix.data.ResponseMessages data = new com.fendenor.services.trafix.data.ResponseMessages();
          dataFromConverter(converterList.get(i), data);
          dataList.add(data);
        }
        
    }
  
    /**
     * Writes slot i of converterArray for each index of dataArray. converterArray needs at least
     * dataArray.length slots, or the store throws ArrayIndexOutOfBoundsException. Extra slots keep
     * their old contents; for example, two data entries into a three-slot array fill slots 0 and 1
     * and leave slot 2 as it was.
     */
    public void dataArrayToConverterArray(com.fendenor.services.trafix.data.ResponseMessages[] dataArray, ResponseMessagesConverter[] converterArray) throws InvalidNestLevelException { 

        for (int i = 0; i < dataArray.length; i++) {
          ResponseMessagesConverter converter = new ResponseMessagesConverter();
          dataToConverter(dataArray[i], converter);
          converterArray[i] = converter;
        }
        
    }

    /**
     * Writes dataArray[i] for each converter, so dataArray must have at least
     * converterArray.length slots or the store throws ArrayIndexOutOfBoundsException. Any later
     * slots are left unchanged.
     */
    public void dataArrayFromConverterArray(ResponseMessagesConverter[] converterArray, com.fendenor.services.trafix.data.ResponseMessages[] dataArray) throws InvalidNestLevelException {
        
        for (int i = 0; i < converterArray.length; i++) {
          com.fendenor.services.trafix.data.ResponseMessages data = new com.fendenor.services.trafix.data.ResponseMessages();
          dataFromConverter(converterArray[i], data);
          dataArray[i] = data;
        }
        
    }
    
    /**
     * Reads positions 1 to 4 of the whole jvar into this converter's own fields, replacing their
     * current values.
     */
    public void fromJVar(jVar jvar) throws InvalidNestLevelException {
    
        JVarUtils utils = new JVarUtils();

        setMessageCode(utils.getString(jvar, MESSAGECODE_INDEX));
        setMessageInfo(utils.getString(jvar, MESSAGEINFO_INDEX));
        setMessageText(utils.getString(jvar, MESSAGETEXT_INDEX));
        setMessageType(utils.getString(jvar, MESSAGETYPE_INDEX));

    }

    /**
     * Reads the same four positions into the data object that is passed in. This converter's
     * fields stay as they were.
     */
    public void fromJVar(com.fendenor.services.trafix.data.ResponseMessages data, jVar jvar) throws InvalidNestLevelException {
    
        JVarUtils utils = new JVarUtils();

        data.setMessageCode(utils.getString(jvar, MESSAGECODE_INDEX));
        data.setMessageInfo(utils.getString(jvar, MESSAGEINFO_INDEX));
        data.setMessageText(utils.getString(jvar, MESSAGETEXT_INDEX));
        data.setMessageType(utils.getString(jvar, MESSAGETYPE_INDEX));

    }

    /**
     * Reads the four parts from the values of fieldNum, at the same 1 to 4 positions.
     */
    public void fromJVar(com.fendenor.services.trafix.data.ResponseMessages data, jVar jvar, int fieldNum) throws InvalidNestLevelException {
    
        JVarUtils utils = new JVarUtils();

        // For example, with fieldNum 3 the code comes from value 1 of field 3 and the type from
        // value 4 of field 3.
        data.setMessageCode(utils.getString(jvar, fieldNum, MESSAGECODE_INDEX));
        data.setMessageInfo(utils.getString(jvar, fieldNum, MESSAGEINFO_INDEX));
        data.setMessageText(utils.getString(jvar, fieldNum, MESSAGETEXT_INDEX));
        data.setMessageType(utils.getString(jvar, fieldNum, MESSAGETYPE_INDEX));

    }

    /**
     * Reads the four parts from the sub-values at fieldNum and valueNum.
     */
    public void fromJVar(com.fendenor.services.trafix.data.ResponseMessages data, jVar jvar, int fieldNum, int valueNum) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();

        // For example, with fieldNum 2 and valueNum 5, the four parts are sub-values 1 to 4 of
        // value 5 of field 2.
        data.setMessageCode(utils.getString(jvar, fieldNum, valueNum, MESSAGECODE_INDEX));
        data.setMessageInfo(utils.getString(jvar, fieldNum, valueNum, MESSAGEINFO_INDEX));
        data.setMessageText(utils.getString(jvar, fieldNum, valueNum, MESSAGETEXT_INDEX));
        data.setMessageType(utils.getString(jvar, fieldNum, valueNum, MESSAGETYPE_INDEX));

    }

    /**
     * The utility call gets an empty converter list and a blank converter whose get(jVar) builds
     * one converter from a jVar. The resulting converters are then appended to dataList, so
     * existing entries in dataList are kept.
     */
    public void fromJVar(java.util.List<com.fendenor.services.trafix.data.ResponseMessages> dataList, jVar jvar) throws InvalidNestLevelException {
    
        JVarUtils utils = new JVarUtils();
        List<ResponseMessagesConverter> converterList = new ArrayList<ResponseMessagesConverter>();

        // Passes a blank ResponseMessagesConverter as the element-builder object; its get(jVar)
        // method turns one jVar into a converter.
        utils.getJVarObjectList(jvar, converterList, new ResponseMessagesConverter());
        dataListFromConverterList(converterList, dataList);

    }
    
    public void fromJVar(java.util.List<com.fendenor.services.trafix.data.ResponseMessages> dataList, jVar jvar, int fieldNum) throws InvalidNestLevelException {
    
        JVarUtils utils = new JVarUtils();
        List<ResponseMessagesConverter> converterList = new ArrayList<ResponseMessagesConverter>();

        // Same as the whole-variable form, but the elements are read from the values of fieldNum.
        utils.getJVarObjectList(jvar, fieldNum, converterList, new ResponseMessagesConverter());
        dataListFromConverterList(converterList, dataList);
        
    }
    
    /**
     * The converter array has one slot per attribute of jvar. For example, three attributes give
     * three converters copied into dataArray[0] to dataArray[2]. A shorter dataArray throws
     * ArrayIndexOutOfBoundsException, and slots beyond three in a longer one stay unchanged.
     */
    public void fromJVar(com.fendenor.services.trafix.data.ResponseMessages[] dataArray, jVar jvar) throws InvalidNestLevelException {
    
        JVarUtils utils = new JVarUtils();
        ResponseMessagesConverter[] converterArray = new ResponseMessagesConverter[utils.getNumberOfAttributes(jvar)];

        utils.getJVarObjectArray(jvar, converterArray, new ResponseMessagesConverter());
        dataArrayFromConverterArray(converterArray, dataArray);
        
    }

    public void fromJVar(com.fendenor.services.trafix.data.ResponseMessages[] dataArray, jVar jvar, int fieldNum) throws InvalidNestLevelException {
    
        JVarUtils utils = new JVarUtils();
        // Sized to the number of values in fieldNum, so each value becomes one element. dataArray
        // needs at least that many slots.
        ResponseMessagesConverter[] converterArray = new ResponseMessagesConverter[utils.getNumberOfValues(jvar, fieldNum)];

        utils.getJVarObjectArray(jvar, fieldNum, converterArray, new ResponseMessagesConverter());
        dataArrayFromConverterArray(converterArray, dataArray);
        
    }
  
    /**
     * Writes this converter's own four fields into a fresh jVar from jVarFactory, at positions 1
     * to 4, and returns it.
     */
    public jVar toJVar() throws InvalidNestLevelException {
    
        JVarUtils utils = new JVarUtils();
        jVar jvar = jVarFactory.get();
        
        utils.setValue(jvar, MESSAGECODE_INDEX, messageCode);
        utils.setValue(jvar, MESSAGEINFO_INDEX, messageInfo);
        utils.setValue(jvar, MESSAGETEXT_INDEX, messageText);
        utils.setValue(jvar, MESSAGETYPE_INDEX, messageType);

        return jvar;
        
    }

    /**
     * Same layout as toJVar(), but the four parts come from the data argument and this converter's
     * fields are not read.
     */
    public jVar toJVar(com.fendenor.services.trafix.data.ResponseMessages data) throws InvalidNestLevelException {
    
        JVarUtils utils = new JVarUtils();
        jVar jvar = jVarFactory.get();
        
        utils.setValue(jvar, MESSAGECODE_INDEX, data.getMessageCode());
        utils.setValue(jvar, MESSAGEINFO_INDEX, data.getMessageInfo());
        utils.setValue(jvar, MESSAGETEXT_INDEX, data.getMessageText());
        utils.setValue(jvar, MESSAGETYPE_INDEX, data.getMessageType());

        return jvar;
        
    }

    /**
     * Each entry becomes a converter stored whole at position i + 1, so entry 0 lands at position
     * 1 and a list of three fills positions 1 to 3. An empty list returns the jVar exactly as
     * jVarFactory gave it, with nothing set.
     */
    public jVar toJVar(java.util.List<com.fendenor.services.trafix.data.ResponseMessages> dataList) throws InvalidNestLevelException {
        
        JVarUtils utils = new JVarUtils();
        jVar jvar = jVarFactory.get();
        
        for (int i = 0; i < dataList.size(); i++) {
          ResponseMessagesConverter converter = new ResponseMessagesConverter();
          dataToConverter(dataList.get(i), converter);
          utils.setValue(jvar, i + 1, converter);
        }
        
        return jvar;
        
    }

    /**
     * Same as the list form: element i is stored as one converter at position i + 1. An empty
     * array gives back the untouched factory jVar.
     */
    public jVar toJVar(com.fendenor.services.trafix.data.ResponseMessages[] dataArray) throws InvalidNestLevelException {
        
        JVarUtils utils = new JVarUtils();
        jVar jvar = jVarFactory.get();
        
        for (int i = 0; i < dataArray.length; i++) {
          ResponseMessagesConverter converter = new ResponseMessagesConverter();
          dataToConverter(dataArray[i], converter);
          utils.setValue(jvar, i + 1, converter);
        }
        
        return jvar;
        
    }

    /**
     * A null jvar yields a blank converter with four empty strings instead of a failure. Any other
     * jvar is read through the jVar constructor.
     */
    public JVarObject get(jVar jvar) throws InvalidNestLevelException {
        
        if (jvar == null) {
            return new ResponseMessagesConverter();
        }
        return new ResponseMessagesConverter(jvar);

    }

    /**
     * The jVarClient form of fromJVar(jVar): it reads positions 1 to 4 into this converter's
     * fields. It fetches JVarClientUtils.getInstance() for each part instead of keeping a local
     * utility object.
     */
    public void fromJVarClient(jVarClient jvarClient) throws InvalidNestLevelException {
    
        setMessageCode(JVarClientUtils.getInstance().getString(jvarClient, MESSAGECODE_INDEX));
        setMessageInfo(JVarClientUtils.getInstance().getString(jvarClient, MESSAGEINFO_INDEX));
        setMessageText(JVarClientUtils.getInstance().getString(jvarClient, MESSAGETEXT_INDEX));
        setMessageType(JVarClientUtils.getInstance().getString(jvarClient, MESSAGETYPE_INDEX));

    }

    /**
     * Reads positions 1 to 4 of the whole jvarClient into data. This converter's fields are not
     * changed.
     */
    public void fromJVarClient(ResponseMessages data, jVarClient jvarClient) throws InvalidNestLevelException {
    
        data.setMessageCode(JVarClientUtils.getInstance().getString(jvarClient, MESSAGECODE_INDEX));
        data.setMessageInfo(JVarClientUtils.getInstance().getString(jvarClient, MESSAGEINFO_INDEX));
        data.setMessageText(JVarClientUtils.getInstance().getString(jvarClient, MESSAGETEXT_INDEX));
        data.setMessageType(JVarClientUtils.getInstance().getString(jvarClient, MESSAGETYPE_INDEX));

    }

    /**
     * For example, fieldNum 4 takes the code from value 1 of field 4 through to the type from
     * value 4 of field 4.
     */
    public void fromJVarClient(ResponseMessages data, jVarClient jvarClient, int fieldNum) throws InvalidNestLevelException {
    
        data.setMessageCode(JVarClientUtils.getInstance().getString(jvarClient, fieldNum, MESSAGECODE_INDEX));
        data.setMessageInfo(JVarClientUtils.getInstance().getString(jvarClient, fieldNum, MESSAGEINFO_INDEX));
        data.setMessageText(JVarClientUtils.getInstance().getString(jvarClient, fieldNum, MESSAGETEXT_INDEX));
        data.setMessageType(JVarClientUtils.getInstance().getString(jvarClient, fieldNum, MESSAGETYPE_INDEX));

    }

    /**
     * Reads sub-values 1 to 4 of value valueNum in field fieldNum into data.
     */
    public void fromJVarClient(com.fendenor.services.trafix.data.ResponseMessages data, jVarClient jvarClient, int fieldNum, int valueNum) throws InvalidNestLevelException {

        data.setMessageCode(JVarClientUtils.getInstance().getString(jvarClient, fieldNum, valueNum, MESSAGECODE_INDEX));
        data.setMessageInfo(JVarClientUtils.getInstance().getString(jvarClient, fieldNum, valueNum, MESSAGEINFO_INDEX));
        data.setMessageText(JVarClientUtils.getInstance().getString(jvarClient, fieldNum, valueNum, MESSAGETEXT_INDEX));
        data.setMessageType(JVarClientUtils.getInstance().getString(jvarClient, fieldNum, valueNum, MESSAGETYPE_INDEX));

    }

    /**
     * Builds converters through the client utility, using a blank converter as the element
     * builder, then appends them to dataList. Existing entries in dataList remain in front.
     */
    public void fromJVarClient(java.util.List<ResponseMessages> dataList, jVarClient jvarClient) throws InvalidNestLevelException {
    
        List<ResponseMessagesConverter> converterList = new ArrayList<ResponseMessagesConverter>();

        JVarClientUtils.getInstance().getJVarObjectList(jvarClient, converterList, new ResponseMessagesConverter());
        dataListFromConverterList(converterList, dataList);

    }
    
    /**
     * Same as the whole-variable list form, but the elements come from the values of fieldNum, and
     * the results are again appended to dataList.
     */
    public void fromJVarClient(java.util.List<ResponseMessages> dataList, jVarClient jvarClient, int fieldNum) throws InvalidNestLevelException {
    
        List<ResponseMessagesConverter> converterList = new ArrayList<ResponseMessagesConverter>();

        JVarClientUtils.getInstance().getJVarObjectList(jvarClient, fieldNum, converterList, new ResponseMessagesConverter());
        dataListFromConverterList(converterList, dataList);
        
    }
    
    /**
     * Sized to the attribute count of jvarClient, so each attribute becomes one element. dataArray
     * needs at least that many slots, or dataArrayFromConverterArray throws
     * ArrayIndexOutOfBoundsException.
     */
    public void fromJVarClient(ResponseMessages[] dataArray, jVarClient jvarClient) throws InvalidNestLevelException {
    
        ResponseMessagesConverter[] converterArray = new ResponseMessagesConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jvarClient)];

        JVarClientUtils.getInstance().getJVarObjectArray(jvarClient, converterArray, new ResponseMessagesConverter());
        dataArrayFromConverterArray(converterArray, dataArray);
        
    }

    public void fromJVarClient(ResponseMessages[] dataArray, jVarClient jvarClient, int fieldNum) throws InvalidNestLevelException {
    
        // Sized to the value count of fieldNum. dataArray must be at least as long.
        ResponseMessagesConverter[] converterArray = new ResponseMessagesConverter[JVarClientUtils.getInstance().getNumberOfValues(jvarClient, fieldNum)];

        JVarClientUtils.getInstance().getJVarObjectArray(jvarClient, fieldNum, converterArray, new ResponseMessagesConverter());
        dataArrayFromConverterArray(converterArray, dataArray);
        
    }
  
    /**
     * Writes this converter's four fields into a new jVarClient from jVarClientFactory, at
     * positions 1 to 4.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
    
        jVarClient jvarClient = jVarClientFactory.get();
        
        JVarClientUtils.getInstance().setValue(jvarClient, MESSAGECODE_INDEX, messageCode);
        JVarClientUtils.getInstance().setValue(jvarClient, MESSAGEINFO_INDEX, messageInfo);
        JVarClientUtils.getInstance().setValue(jvarClient, MESSAGETEXT_INDEX, messageText);
        JVarClientUtils.getInstance().setValue(jvarClient, MESSAGETYPE_INDEX, messageType);

        return jvarClient;
        
    }

    /**
     * Same layout as toJVarClient(), taking the four parts from data instead of from this
     * converter.
     */
    public jVarClient toJVarClient(ResponseMessages data) throws InvalidNestLevelException {
    
        jVarClient jvarClient = jVarClientFactory.get();
        
        JVarClientUtils.getInstance().setValue(jvarClient, MESSAGECODE_INDEX, data.getMessageCode());
        JVarClientUtils.getInstance().setValue(jvarClient, MESSAGEINFO_INDEX, data.getMessageInfo());
        JVarClientUtils.getInstance().setValue(jvarClient, MESSAGETEXT_INDEX, data.getMessageText());
        JVarClientUtils.getInstance().setValue(jvarClient, MESSAGETYPE_INDEX, data.getMessageType());

        return jvarClient;
        
    }

    /**
     * Entry i is stored as one whole converter at position i + 1, so two entries fill positions 1
     * and 2. An empty list returns the new jVarClient with nothing set.
     */
    public jVarClient toJVarClient(java.util.List<ResponseMessages> dataList) throws InvalidNestLevelException {
        
        jVarClient jvarClient = jVarClientFactory.get();
        
        for (int i = 0; i < dataList.size(); i++) {
          ResponseMessagesConverter converter = new ResponseMessagesConverter();
          dataToConverter(dataList.get(i), converter);
          JVarClientUtils.getInstance().setValue(jvarClient, i + 1, converter);
        }
        
        return jvarClient;
        
    }

    /**
     * Array form of the list writer, with the same i + 1 positioning and the same empty-input
     * result.
     */
    public jVarClient toJVarClient(ResponseMessages[] dataArray) throws InvalidNestLevelException {
        
        jVarClient jvarClient = jVarClientFactory.get();
        
        for (int i = 0; i < dataArray.length; i++) {
          ResponseMessagesConverter converter = new ResponseMessagesConverter();
          dataToConverter(dataArray[i], converter);
          JVarClientUtils.getInstance().setValue(jvarClient, i + 1, converter);
        }
        
        return jvarClient;
        
    }

    /**
     * A null jvarClient gives a blank converter, and any other input is read through the
     * jVarClient constructor.
     */
    public JVarClientObject get(jVarClient jvarClient) throws InvalidNestLevelException {
        
        if (jvarClient == null) {
            return new ResponseMessagesConverter();
        }
        return new ResponseMessagesConverter(jvarClient);

    }

    /**
     * Reads attributes 1 to 4 of the JDynArray into this converter's own fields through the shared
     * JDynUtils instance.
     */
    public void fromJDyn(com.jbase.jremote.JDynArray jDynamicArray) throws InvalidNestLevelException {
    
        setMessageCode(JDynUtils.getInstance().getString(jDynamicArray, MESSAGECODE_INDEX));
        setMessageInfo(JDynUtils.getInstance().getString(jDynamicArray, MESSAGEINFO_INDEX));
        setMessageText(JDynUtils.getInstance().getString(jDynamicArray, MESSAGETEXT_INDEX));
        setMessageType(JDynUtils.getInstance().getString(jDynamicArray, MESSAGETYPE_INDEX));

    }

    /**
     * Reads attributes 1 to 4 into data and leaves this converter unchanged.
     */
    public void fromJDyn(com.fendenor.services.trafix.data.ResponseMessages data, com.jbase.jremote.JDynArray jDynamicArray) throws InvalidNestLevelException {
    
        data.setMessageCode(JDynUtils.getInstance().getString(jDynamicArray, MESSAGECODE_INDEX));
        data.setMessageInfo(JDynUtils.getInstance().getString(jDynamicArray, MESSAGEINFO_INDEX));
        data.setMessageText(JDynUtils.getInstance().getString(jDynamicArray, MESSAGETEXT_INDEX));
        data.setMessageType(JDynUtils.getInstance().getString(jDynamicArray, MESSAGETYPE_INDEX));

    }

    /**
     * For example, fieldNum 2 reads the code from value 1 of field 2 and the text from value 3 of
     * field 2.
     */
    public void fromJDyn(com.fendenor.services.trafix.data.ResponseMessages data, com.jbase.jremote.JDynArray jDynamicArray, int fieldNum) throws InvalidNestLevelException {
    
        data.setMessageCode(JDynUtils.getInstance().getString(jDynamicArray, fieldNum, MESSAGECODE_INDEX));
        data.setMessageInfo(JDynUtils.getInstance().getString(jDynamicArray, fieldNum, MESSAGEINFO_INDEX));
        data.setMessageText(JDynUtils.getInstance().getString(jDynamicArray, fieldNum, MESSAGETEXT_INDEX));
        data.setMessageType(JDynUtils.getInstance().getString(jDynamicArray, fieldNum, MESSAGETYPE_INDEX));

    }

    /**
     * Reads sub-values 1 to 4 of value valueNum in field fieldNum. The array form below uses this
     * method for its single element.
     */
    public void fromJDyn(com.fendenor.services.trafix.data.ResponseMessages data, com.jbase.jremote.JDynArray jDynamicArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
    
        data.setMessageCode(JDynUtils.getInstance().getString(jDynamicArray, fieldNum, valueNum, MESSAGECODE_INDEX));
        data.setMessageInfo(JDynUtils.getInstance().getString(jDynamicArray, fieldNum, valueNum, MESSAGEINFO_INDEX));
        data.setMessageText(JDynUtils.getInstance().getString(jDynamicArray, fieldNum, valueNum, MESSAGETEXT_INDEX));
        data.setMessageType(JDynUtils.getInstance().getString(jDynamicArray, fieldNum, valueNum, MESSAGETYPE_INDEX));

    }

    /**
     * The utility builds the converters from the whole JDynArray, with a blank converter as the
     * element builder, and they are appended to dataList.
     */
    public void fromJDyn(java.util.List<com.fendenor.services.trafix.data.ResponseMessages> dataList, com.jbase.jremote.JDynArray jDynamicArray) throws InvalidNestLevelException {
    
        List<ResponseMessagesConverter> converterList = new ArrayList<ResponseMessagesConverter>();

        JDynUtils.getInstance().getJDynObjectList(jDynamicArray, converterList, new ResponseMessagesConverter());
        dataListFromConverterList(converterList, dataList);

    }
    
    /**
     * Same as the whole-array list form, but the elements are taken from the values of fieldNum.
     */
    public void fromJDyn(java.util.List<com.fendenor.services.trafix.data.ResponseMessages> dataList, com.jbase.jremote.JDynArray jDynamicArray, int fieldNum) throws InvalidNestLevelException {
    
        List<ResponseMessagesConverter> converterList = new ArrayList<ResponseMessagesConverter>();

        JDynUtils.getInstance().getJDynObjectList(jDynamicArray, fieldNum, converterList, new ResponseMessagesConverter());
        dataListFromConverterList(converterList, dataList);
        
    }

    /**
     * Elements are taken from the sub-values at fieldNum/valueNum through the utility's list
     * reader, then appended to dataList.
     */
    public void fromJDyn(java.util.List<com.fendenor.services.trafix.data.ResponseMessages> dataList, com.jbase.jremote.JDynArray jDynamicArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
    
        List<ResponseMessagesConverter> converterList = new ArrayList<ResponseMessagesConverter>();

        JDynUtils.getInstance().getJDynObjectList(jDynamicArray, fieldNum, valueNum, converterList, new ResponseMessagesConverter());
        dataListFromConverterList(converterList, dataList);
        
    }
    
    /**
     * One converter slot per attribute, counted by the JDynArray itself. dataArray must be at
     * least that long, or the copy into it throws ArrayIndexOutOfBoundsException.
     */
    public void fromJDyn(com.fendenor.services.trafix.data.ResponseMessages[] dataArray, com.jbase.jremote.JDynArray jDynamicArray) throws InvalidNestLevelException {
    
        ResponseMessagesConverter[] converterArray = new ResponseMessagesConverter[jDynamicArray.getNumberOfAttributes()];

        JDynUtils.getInstance().getJDynObjectArray(jDynamicArray, converterArray, new ResponseMessagesConverter());
        dataArrayFromConverterArray(converterArray, dataArray);
        
    }

    /**
     * One slot per value of fieldNum. For example, a field with three values gives three
     * converters copied into dataArray[0] to dataArray[2].
     */
    public void fromJDyn(com.fendenor.services.trafix.data.ResponseMessages[] dataArray, com.jbase.jremote.JDynArray jDynamicArray, int fieldNum) throws InvalidNestLevelException {
    
        ResponseMessagesConverter[] converterArray = new ResponseMessagesConverter[jDynamicArray.getNumberOfValues(fieldNum)];

        JDynUtils.getInstance().getJDynObjectArray(jDynamicArray, fieldNum, converterArray, new ResponseMessagesConverter());
        dataArrayFromConverterArray(converterArray, dataArray);
        
    }
  
    /**
     * The sub-values at fieldNum/valueNum hold the four parts of one message, so at most
     * dataArray[0] is filled. dataArray must hold that slot or the store throws
     * ArrayIndexOutOfBoundsException.
     */
    public void fromJDyn(com.fendenor.services.trafix.data.ResponseMessages[] dataArray, com.jbase.jremote.JDynArray jDynamicArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
    
        // Math.min caps the loop at a single pass. For example, four sub-values give min(1, 4) = 1
        // and so one message is read, while zero sub-values give no pass and dataArray is not
        // touched.
        for (int i = 1; i <= Math.min(1, jDynamicArray.getNumberOfSubValues(fieldNum, valueNum)); i++) {

            com.fendenor.services.trafix.data.ResponseMessages data = new com.fendenor.services.trafix.data.ResponseMessages();
            fromJDyn(data, jDynamicArray, fieldNum, valueNum); 
            dataArray[i - 1] = data; 

        }

    }

    /**
     * Writes this converter's own fields straight into a new JDynArray at attributes 1 to 4.
     * Unlike the forms that take data, the values are not passed through getStringValue first.
     */
    public com.jbase.jremote.JDynArray toJDyn() throws InvalidNestLevelException {
    
        com.jbase.jremote.JDynArray jDynamicArray = new com.jbase.jremote.JDynArray();
        
        JDynUtils.getInstance().setValue(jDynamicArray, MESSAGECODE_INDEX, messageCode);
        JDynUtils.getInstance().setValue(jDynamicArray, MESSAGEINFO_INDEX, messageInfo);
        JDynUtils.getInstance().setValue(jDynamicArray, MESSAGETEXT_INDEX, messageText);
        JDynUtils.getInstance().setValue(jDynamicArray, MESSAGETYPE_INDEX, messageType);

        return jDynamicArray;
        
    }

    /**
     * Each getter result goes through JDynUtils.getStringValue before it is stored, which is the
     * same step the field and value writers below use.
     */
    public com.jbase.jremote.JDynArray toJDyn(com.fendenor.services.trafix.data.ResponseMessages data) throws InvalidNestLevelException {
    
        com.jbase.jremote.JDynArray jDynamicArray = new com.jbase.jremote.JDynArray();
        
        JDynUtils.getInstance().setValue(jDynamicArray, MESSAGECODE_INDEX, JDynUtils.getInstance().getStringValue(data.getMessageCode()));
        JDynUtils.getInstance().setValue(jDynamicArray, MESSAGEINFO_INDEX, JDynUtils.getInstance().getStringValue(data.getMessageInfo()));
        JDynUtils.getInstance().setValue(jDynamicArray, MESSAGETEXT_INDEX, JDynUtils.getInstance().getStringValue(data.getMessageText()));
        JDynUtils.getInstance().setValue(jDynamicArray, MESSAGETYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getMessageType()));

        return jDynamicArray;
        
    }

    /**
     * Writes the four parts as values 1 to 4 of field fieldNum in the JDynArray that is passed in.
     * Other fields are left to the utility's setValue.
     */
    public void toJDyn(com.fendenor.services.trafix.data.ResponseMessages data, com.jbase.jremote.JDynArray jDynamicArray, int fieldNum) throws InvalidNestLevelException {
    
        JDynUtils.getInstance().setValue(jDynamicArray, fieldNum, MESSAGECODE_INDEX, JDynUtils.getInstance().getStringValue(data.getMessageCode()));
        JDynUtils.getInstance().setValue(jDynamicArray, fieldNum, MESSAGEINFO_INDEX, JDynUtils.getInstance().getStringValue(data.getMessageInfo()));
        JDynUtils.getInstance().setValue(jDynamicArray, fieldNum, MESSAGETEXT_INDEX, JDynUtils.getInstance().getStringValue(data.getMessageText()));
        JDynUtils.getInstance().setValue(jDynamicArray, fieldNum, MESSAGETYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getMessageType()));

    }

    /**
     * Writes the four parts as sub-values 1 to 4 of value valueNum in field fieldNum. This is the
     * deepest level the class writes.
     */
    public void toJDyn(com.fendenor.services.trafix.data.ResponseMessages data, com.jbase.jremote.JDynArray jDynamicArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
    
        JDynUtils.getInstance().setValue(jDynamicArray, fieldNum, valueNum, MESSAGECODE_INDEX, JDynUtils.getInstance().getStringValue(data.getMessageCode()));
        JDynUtils.getInstance().setValue(jDynamicArray, fieldNum, valueNum, MESSAGEINFO_INDEX, JDynUtils.getInstance().getStringValue(data.getMessageInfo()));
        JDynUtils.getInstance().setValue(jDynamicArray, fieldNum, valueNum, MESSAGETEXT_INDEX, JDynUtils.getInstance().getStringValue(data.getMessageText()));
        JDynUtils.getInstance().setValue(jDynamicArray, fieldNum, valueNum, MESSAGETYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getMessageType()));

    }

    /**
     * Converts the list to converters first, then hands them all to setJDynObjectList, which
     * decides their placement in the new JDynArray.
     */
    public com.jbase.jremote.JDynArray toJDyn(java.util.List<com.fendenor.services.trafix.data.ResponseMessages> dataList) throws InvalidNestLevelException {
        
        com.jbase.jremote.JDynArray jDynamicArray = new com.jbase.jremote.JDynArray();
         List<ResponseMessagesConverter> converterList = new ArrayList<ResponseMessagesConverter>();
      
        dataListToConverterList(dataList, converterList);
        JDynUtils.getInstance().setJDynObjectList(jDynamicArray, converterList);

        return jDynamicArray;
        
    }


    /**
     * Same two steps as the whole-array list writer, but the utility places the converters within
     * field fieldNum of the JDynArray that is passed in.
     */
    public void toJDyn(java.util.List<com.fendenor.services.trafix.data.ResponseMessages> dataList, com.jbase.jremote.JDynArray jDynamicArray, int fieldNum) throws InvalidNestLevelException {
        
        List<ResponseMessagesConverter> converterList = new ArrayList<ResponseMessagesConverter>();
      
        dataListToConverterList(dataList, converterList);
        JDynUtils.getInstance().setJDynObjectList(jDynamicArray, fieldNum, converterList);
        
    }

    /**
     * At a field/value address each message already needs sub-values 1 to 4, as in toJDyn(data,
     * array, field, value), so a non-empty list would need a level below sub-values. Such a list
     * therefore throws InvalidNestLevelException.
     */
    public void toJDyn(java.util.List<com.fendenor.services.trafix.data.ResponseMessages> datalst, com.jbase.jremote.JDynArray dArray, int field, int value) throws InvalidNestLevelException {
        
        if (datalst.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else {
            // An empty list still writes an empty string at sub-value 1 of that value, through the
            // JDynArray's own insert.
            dArray.insert("", field , value , 1);
        }

    }

    /**
     * Element i fills field i + 1, with its parts as values 1 to 4. For example, two elements give
     * field 1 values 1 to 4 and field 2 values 1 to 4. This layout is built here directly, not
     * through setJDynObjectList as in the list form.
     */
    public com.jbase.jremote.JDynArray toJDyn(com.fendenor.services.trafix.data.ResponseMessages[] dataArray) throws InvalidNestLevelException {
        
        com.jbase.jremote.JDynArray jDynamicArray = new com.jbase.jremote.JDynArray();
        
        for (int i = 0; i < dataArray.length; i++) {
            toJDyn(dataArray[i], jDynamicArray, i + 1);
        }

        return jDynamicArray;
        
    }


    /**
     * Element i goes to value i + 1 of fieldNum, with its parts as sub-values 1 to 4. For example,
     * three elements occupy values 1 to 3 of that field.
     */
    public void toJDyn(com.fendenor.services.trafix.data.ResponseMessages[] dataArray, com.jbase.jremote.JDynArray jDynamicArray, int fieldNum) throws InvalidNestLevelException {
    
        for (int i = 0; i < dataArray.length; i++) {
            toJDyn(dataArray[i], jDynamicArray, fieldNum, i + 1);
        }
        
    }

    /**
     * Same rule as the list form at a field/value address: any element throws
     * InvalidNestLevelException, and an empty array inserts an empty string at sub-value 1.
     */
    public void toJDyn(com.fendenor.services.trafix.data.ResponseMessages[] datarray, com.jbase.jremote.JDynArray dArray, int field, int value) throws InvalidNestLevelException {
        
        if (datarray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else {
            dArray.insert("", field, value, 1);
        }
        
    }
  
    /**
     * Always throws, so both field/value writers fail through one exception type carrying the
     * message given.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }
  
    /**
     * A null JDynArray gives a blank converter with empty strings, and any other input is read
     * through the JDynArray constructor.
     */
    public JDynObject get(com.jbase.jremote.JDynArray jDynamicArray) throws InvalidNestLevelException {
        
        if (jDynamicArray == null) {
            return new ResponseMessagesConverter();
        }
        return new ResponseMessagesConverter(jDynamicArray);

    }

}
