/*
 * Maps the three string members of an EventMessage (xmlMessage, id, digitalSignature) onto
 * positions 1, 2 and 3 of three dynamic-array forms, jVar, jVarClient and JDynArray, and back
 * again. Each form has the same family of overloads. No-argument forms read or write this
 * converter's own fields. Forms that take an EventMessage leave those fields alone. Forms that
 * take a list or array copy each bean through a temporary converter with dataToConverter or
 * dataFromConverter. Nested forms add a fieldNum, or a fieldNum and valueNum, to place one message
 * one or two levels deeper, and the get methods build a converter from a value, or an empty one
 * for null.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.EventMessage;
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
 * Converts EventMessage data to and from jVar, jVarClient and JDynArray representations.
 */
public class EventMessageConverter implements JVarObject, JVarClientObject, JDynObject {
    /**
     * These are the 1-based positions of the three members, shared by every representation. toJVar
     * writes id at position 2, and fromJVar, fromJVarClient and fromJDyn all read position 2 back
     * as id, so changing one constant changes the layout on both the writing and the reading side
     * at once.
     */
    final int XMLMESSAGE_INDEX = 1;
    final int ID_INDEX = 2;
    final int DIGITALSIGNATURE_INDEX = 3;


    /**
     * Holds the message text used by the no-argument conversions; init sets it to an empty string.
     */
    private String xmlMessage;

    private String id;

    private String digitalSignature;


    /**
     * Starts with all three members empty, so the getters return an empty string rather than null
     * until a setter or a fromX call stores something else.
     */
    public EventMessageConverter() {
        init();
    }

    /**
     * Shared by every constructor, and it runs before any fromX call so the members already have
     * defined values when reading starts.
     */
    private void init() {
        this.xmlMessage = "";
        this.id = "";
        this.digitalSignature = "";
    }

    /**
     * Builds a converter whose members come from positions 1 to 3 of jvar; any
     * InvalidNestLevelException from the read goes on to the caller.
     */
    public EventMessageConverter(jVar jvar) throws InvalidNestLevelException {
        init();
        fromJVar(jvar);
    }

    /**
     * Same as the jVar constructor, with the reads going through JVarClientUtils instead.
     */
    public EventMessageConverter(jVarClient jvc) throws InvalidNestLevelException {
        init();
        fromJVarClient(jvc);
    }

    /**
     * Same again for a JDynArray, reading through JDynUtils.
     */
    public EventMessageConverter(JDynArray jda) throws InvalidNestLevelException {
        init();
        fromJDyn(jda);
    }

    /**
     * Getter for xmlMessage field
     *
     * @return xmlMessage
     */
    public String getXmlMessage() {
        return this.xmlMessage;
    }


    /**
     * Getter for id field
     *
     * @return id
     */
    public String getId() {
        return this.id;
    }


    /**
     * Getter for digitalSignature field
     *
     * @return digitalSignature
     */
    public String getDigitalSignature() {
        return this.digitalSignature;
    }


    /**
     * Setter for xmlMessage
     *
     * @param value the value that the xmlMessage field is to be set to
     */
    public void setXmlMessage(String value) {
        this.xmlMessage = value;
    }


    /**
     * Setter for id
     *
     * @param value the value that the id field is to be set to
     */
    public void setId(String value) {
        this.id = value;
    }


    /**
     * Setter for digitalSignature
     *
     * @param value the value that the digitalSignature field is to be set to
     */
    public void setDigitalSignature(String value) {
        this.digitalSignature = value;
    }


    /**
     * Copies the three members from the bean into target one by one; this converter's own fields
     * are not touched, so any instance can serve as the helper.
     */
    public void dataToConverter(EventMessage source, EventMessageConverter target) throws InvalidNestLevelException {
        target.setXmlMessage(source.getXmlMessage());
        target.setId(source.getId());
        target.setDigitalSignature(source.getDigitalSignature());
    }

    /**
     * Reverse of dataToConverter, with the members flowing from the converter into the bean; a
     * null source or target throws NullPointerException on the first call.
     */
    public void dataFromConverter(EventMessageConverter source, EventMessage target) throws InvalidNestLevelException {
        target.setXmlMessage(source.getXmlMessage());
        target.setId(source.getId());
        target.setDigitalSignature(source.getDigitalSignature());
    }

    /**
     * Appends one new converter per bean in source order and never clears target first, so a
     * target already holding two entries ends with five after a three-element source.
     */
    public void dataListToConverterList(List<EventMessage> source, List<EventMessageConverter> target) throws InvalidNestLevelException {
        for (int i = 0; i < source.size(); i++) {
            EventMessageConverter eventMessageConverter = new EventMessageConverter();
            dataToConverter(source.get(i), eventMessageConverter);
            target.add(eventMessageConverter);
        }
    }

    /**
     * Same appending rule in the reverse direction, with a new EventMessage made for each
     * converter.
     */
    public void dataListFromConverterList(List<EventMessageConverter> source, List<EventMessage> target) throws InvalidNestLevelException {
        for (int i = 0; i < source.size(); i++) {
            EventMessage tafjBean = new EventMessage();
            dataFromConverter(source.get(i), tafjBean);
            target.add(tafjBean);
        }
    }


    /**
     * Writes target[i] for each source index, so target must be at least as long as source or an
     * ArrayIndexOutOfBoundsException stops the copy part way; extra slots in target are left
     * unchanged.
     */
    public void dataArrayToConverterArray(EventMessage[] source, EventMessageConverter[] target) throws InvalidNestLevelException {
        for (int i = 0; i < source.length; i++) {
            EventMessageConverter eventMessageConverter = new EventMessageConverter();
            dataToConverter(source[i], eventMessageConverter);
            target[i] = eventMessageConverter;
        }
    }

    /**
     * Same length rule as dataArrayToConverterArray: target needs at least source.length slots.
     */
    public void dataArrayFromConverterArray(EventMessageConverter[] source, EventMessage[] target) throws InvalidNestLevelException {
        for (int i = 0; i < source.length; i++) {
            EventMessage tafjBean = new EventMessage();
            dataFromConverter(source[i], tafjBean);
            target[i] = tafjBean;
        }
    }

    /**
     * Loads this converter's members from positions 1, 2 and 3 of jvar; a fresh JVarUtils is made
     * on each call, whereas the client and JDyn paths use getInstance.
     */
    public void fromJVar(jVar jvar) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        setXmlMessage(jVarUtils.getString(jvar, XMLMESSAGE_INDEX));
        setId(jVarUtils.getString(jvar, ID_INDEX));
        setDigitalSignature(jVarUtils.getString(jvar, DIGITALSIGNATURE_INDEX));
    }

    /**
     * Fills the given bean rather than this converter, from the same three top-level positions.
     */
    public void fromJVar(EventMessage tafjBean, jVar jvar) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        tafjBean.setXmlMessage(jVarUtils.getString(jvar, XMLMESSAGE_INDEX));
        tafjBean.setId(jVarUtils.getString(jvar, ID_INDEX));
        tafjBean.setDigitalSignature(jVarUtils.getString(jvar, DIGITALSIGNATURE_INDEX));
    }

    /**
     * Reads the three members one level down, under fieldNum; with fieldNum 4, id comes from (4,
     * 2).
     */
    public void fromJVar(EventMessage tafjBean, jVar jvar, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        tafjBean.setXmlMessage(jVarUtils.getString(jvar, fieldNum, XMLMESSAGE_INDEX));
        tafjBean.setId(jVarUtils.getString(jvar, fieldNum, ID_INDEX));
        tafjBean.setDigitalSignature(jVarUtils.getString(jvar, fieldNum, DIGITALSIGNATURE_INDEX));
    }

    /**
     * Reads two levels down; with fieldNum 4 and valueNum 3, the digital signature comes from (4,
     * 3, 3).
     */
    public void fromJVar(EventMessage tafjBean, jVar jvar, int fieldNum, int valueNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        tafjBean.setXmlMessage(jVarUtils.getString(jvar, fieldNum, valueNum, XMLMESSAGE_INDEX));
        tafjBean.setId(jVarUtils.getString(jvar, fieldNum, valueNum, ID_INDEX));
        tafjBean.setDigitalSignature(jVarUtils.getString(jvar, fieldNum, valueNum, DIGITALSIGNATURE_INDEX));
    }

    /**
     * JVarUtils fills a temporary converter list from jvar and is handed a blank converter, whose
     * get(jVar) returns a filled converter or an empty one for null. The list is then appended to
     * tafjBeans as new EventMessage objects.
     */
    public void fromJVar(List<EventMessage> tafjBeans, jVar jvar) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<EventMessageConverter> converters = new ArrayList<EventMessageConverter>();

        jVarUtils.getJVarObjectList(jvar, converters, new EventMessageConverter());
        dataListFromConverterList(converters, tafjBeans);
    }

    /**
     * Same as the list form above, but the elements are taken from under fieldNum.
     */
    public void fromJVar(List<EventMessage> tafjBeans, jVar jvar, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<EventMessageConverter> converters = new ArrayList<EventMessageConverter>();

        jVarUtils.getJVarObjectList(jvar, fieldNum, converters, new EventMessageConverter());
        dataListFromConverterList(converters, tafjBeans);
    }

    /**
     * The converter array is sized from the attribute count of jvar, and
     * dataArrayFromConverterArray then writes that many slots of tafjBeans. With five attributes,
     * tafjBeans needs five or more slots.
     */
    public void fromJVar(EventMessage[] tafjBeans, jVar jvar) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        EventMessageConverter[] conv = new EventMessageConverter[jVarUtils.getNumberOfAttributes(jvar)];
        jVarUtils.getJVarObjectArray(jvar, conv, new EventMessageConverter());
        dataArrayFromConverterArray(conv, tafjBeans);
    }

    /**
     * Like the array form above, but the count comes from the values under fieldNum, so tafjBeans
     * must hold at least that many slots.
     */
    public void fromJVar(EventMessage[] tafjBeans, jVar jvar, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        EventMessageConverter[] conv = new EventMessageConverter[jVarUtils.getNumberOfValues(jvar, fieldNum)];
        jVarUtils.getJVarObjectArray(jvar, fieldNum, conv, new EventMessageConverter());
        dataArrayFromConverterArray(conv, tafjBeans);
    }


    /**
     * Builds a new jVar from this converter's own fields, not from any bean.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jvar = jVarFactory.get();

        jVarUtils.setValue(jvar, XMLMESSAGE_INDEX, xmlMessage);
        jVarUtils.setValue(jvar, ID_INDEX, id);
        jVarUtils.setValue(jvar, DIGITALSIGNATURE_INDEX, digitalSignature);
        return jvar;
    }

    /**
     * Uses the same layout as toJVar() but takes the values from the bean; this converter's fields
     * are ignored.
     */
    public jVar toJVar(EventMessage tafjBean) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jvar = jVarFactory.get();
        jVarUtils.setValue(jvar, XMLMESSAGE_INDEX, tafjBean.getXmlMessage());
        jVarUtils.setValue(jvar, ID_INDEX, tafjBean.getId());
        jVarUtils.setValue(jvar, DIGITALSIGNATURE_INDEX, tafjBean.getDigitalSignature());
        return jvar;
    }

    /**
     * Each bean is copied into its own converter and stored whole at position i + 1. A three-bean
     * list fills positions 1, 2 and 3, and an empty list returns the jVar just as the factory
     * produced it.
     */
    public jVar toJVar(List<EventMessage> tafjBeans) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jvar = jVarFactory.get();
        for (int i = 0; i < tafjBeans.size(); i++) {
            EventMessageConverter converter = new EventMessageConverter();
            dataToConverter(tafjBeans.get(i), converter);
            jVarUtils.setValue(jvar, (i + 1), converter);
        }
        return jvar;
    }

    /**
     * Uses the same numbering as the list form, so tafjBeans[0] goes to position 1.
     */
    public jVar toJVar(EventMessage[] tafjBeans) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jvar = jVarFactory.get();
        for (int i = 0; i < tafjBeans.length; i++) {
            EventMessageConverter converter = new EventMessageConverter();
            dataToConverter(tafjBeans[i], converter);
            jVarUtils.setValue(jvar, (i + 1), converter);
        }
        return jvar;
    }


    /**
     * Returns an empty converter for null, and otherwise a converter filled by the jVar
     * constructor.
     */
    public JVarObject get(jVar jvar) throws InvalidNestLevelException {
        if (jvar == null)
            return new EventMessageConverter();
        return new EventMessageConverter(jvar);
    }

    /**
     * Mirrors fromJVar(jVar) for jVarClient, with each read going through the shared
     * JVarClientUtils instance from getInstance.
     */
    public void fromJVarClient(jVarClient jvar) throws InvalidNestLevelException {
        setXmlMessage(JVarClientUtils.getInstance().getString(jvar, XMLMESSAGE_INDEX));
        setId(JVarClientUtils.getInstance().getString(jvar, ID_INDEX));
        setDigitalSignature(JVarClientUtils.getInstance().getString(jvar, DIGITALSIGNATURE_INDEX));
    }

    /**
     * Fills the given bean from the three top-level positions and leaves this converter's fields
     * alone.
     */
    public void fromJVarClient(EventMessage tafjBean, jVarClient jvar) throws InvalidNestLevelException {
        tafjBean.setXmlMessage(JVarClientUtils.getInstance().getString(jvar, XMLMESSAGE_INDEX));
        tafjBean.setId(JVarClientUtils.getInstance().getString(jvar, ID_INDEX));
        tafjBean.setDigitalSignature(JVarClientUtils.getInstance().getString(jvar, DIGITALSIGNATURE_INDEX));
    }

    /**
     * Reads one level down; with fieldNum 2, xmlMessage comes from (2, 1).
     */
    public void fromJVarClient(EventMessage tafjBean, jVarClient jvar, int fieldNum) throws InvalidNestLevelException {
        tafjBean.setXmlMessage(JVarClientUtils.getInstance().getString(jvar, fieldNum, XMLMESSAGE_INDEX));
        tafjBean.setId(JVarClientUtils.getInstance().getString(jvar, fieldNum, ID_INDEX));
        tafjBean.setDigitalSignature(JVarClientUtils.getInstance().getString(jvar, fieldNum, DIGITALSIGNATURE_INDEX));
    }

    /**
     * Reads two levels down, so the digital signature comes from (fieldNum, valueNum, 3).
     */
    public void fromJVarClient(EventMessage tafjBean, jVarClient jvar, int fieldNum, int valueNum) throws InvalidNestLevelException {
        tafjBean.setXmlMessage(JVarClientUtils.getInstance().getString(jvar, fieldNum, valueNum, XMLMESSAGE_INDEX));
        tafjBean.setId(JVarClientUtils.getInstance().getString(jvar, fieldNum, valueNum, ID_INDEX));
        tafjBean.setDigitalSignature(JVarClientUtils.getInstance().getString(jvar, fieldNum, valueNum, DIGITALSIGNATURE_INDEX));
    }

    /**
     * Builds a temporary converter list through JVarClientUtils, then appends matching new beans
     * to tafjBeans.
     */
    public void fromJVarClient(List<EventMessage> tafjBeans, jVarClient jvar) throws InvalidNestLevelException {
        List<EventMessageConverter> converters = new ArrayList<EventMessageConverter>();

        JVarClientUtils.getInstance().getJVarObjectList(jvar, converters, new EventMessageConverter());
        dataListFromConverterList(converters, tafjBeans);
    }

    /**
     * Same as the list form above, with the elements taken from under fieldNum.
     */
    public void fromJVarClient(List<EventMessage> tafjBeans, jVarClient jvar, int fieldNum) throws InvalidNestLevelException {
        List<EventMessageConverter> converters = new ArrayList<EventMessageConverter>();

        JVarClientUtils.getInstance().getJVarObjectList(jvar, fieldNum, converters, new EventMessageConverter());
        dataListFromConverterList(converters, tafjBeans);
    }

    /**
     * The converter array is sized from the attribute count of jvar, so tafjBeans must have at
     * least that many slots.
     */
    public void fromJVarClient(EventMessage[] tafjBeans, jVarClient jvar) throws InvalidNestLevelException {
        EventMessageConverter[] conv = new EventMessageConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jvar)];
        JVarClientUtils.getInstance().getJVarObjectArray(jvar, conv, new EventMessageConverter());
        dataArrayFromConverterArray(conv, tafjBeans);
    }

    /**
     * The count here comes from the values under fieldNum, and tafjBeans must be at least that
     * long.
     */
    public void fromJVarClient(EventMessage[] tafjBeans, jVarClient jvar, int fieldNum) throws InvalidNestLevelException {
        EventMessageConverter[] conv = new EventMessageConverter[JVarClientUtils.getInstance().getNumberOfValues(jvar, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jvar, fieldNum, conv, new EventMessageConverter());
        dataArrayFromConverterArray(conv, tafjBeans);
    }


    /**
     * Builds a new jVarClient from this converter's own fields.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jvar = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(jvar, XMLMESSAGE_INDEX, xmlMessage);
        JVarClientUtils.getInstance().setValue(jvar, ID_INDEX, id);
        JVarClientUtils.getInstance().setValue(jvar, DIGITALSIGNATURE_INDEX, digitalSignature);
        return jvar;
    }

    /**
     * Takes all three values from the bean rather than from this converter.
     */
    public jVarClient toJVarClient(EventMessage tafjBean) throws InvalidNestLevelException {
        jVarClient jvar = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jvar, XMLMESSAGE_INDEX, tafjBean.getXmlMessage());
        JVarClientUtils.getInstance().setValue(jvar, ID_INDEX, tafjBean.getId());
        JVarClientUtils.getInstance().setValue(jvar, DIGITALSIGNATURE_INDEX, tafjBean.getDigitalSignature());
        return jvar;
    }

    /**
     * Bean i is stored as a whole converter at position i + 1, so a two-bean list fills positions
     * 1 and 2.
     */
    public jVarClient toJVarClient(List<EventMessage> tafjBeans) throws InvalidNestLevelException {
        jVarClient jvar = jVarClientFactory.get();
        for (int i = 0; i < tafjBeans.size(); i++) {
            EventMessageConverter converter = new EventMessageConverter();
            dataToConverter(tafjBeans.get(i), converter);
            JVarClientUtils.getInstance().setValue(jvar, (i + 1), converter);
        }
        return jvar;
    }

    /**
     * Uses the same i + 1 numbering as the list form.
     */
    public jVarClient toJVarClient(EventMessage[] tafjBeans) throws InvalidNestLevelException {
        jVarClient jvar = jVarClientFactory.get();
        for (int i = 0; i < tafjBeans.length; i++) {
            EventMessageConverter converter = new EventMessageConverter();
            dataToConverter(tafjBeans[i], converter);
            JVarClientUtils.getInstance().setValue(jvar, (i + 1), converter);
        }
        return jvar;
    }


    /**
     * Returns an empty converter for null, and otherwise one filled by the jVarClient constructor.
     */
    public JVarClientObject get(jVarClient jvar) throws InvalidNestLevelException {
        if (jvar == null)
            return new EventMessageConverter();
        return new EventMessageConverter(jvar);
    }

    /**
     * Mirrors fromJVar(jVar) for JDynArray, with each read going through JDynUtils.getInstance.
     */
    public void fromJDyn(JDynArray jda) throws InvalidNestLevelException {
        setXmlMessage(JDynUtils.getInstance().getString(jda, XMLMESSAGE_INDEX));
        setId(JDynUtils.getInstance().getString(jda, ID_INDEX));
        setDigitalSignature(JDynUtils.getInstance().getString(jda, DIGITALSIGNATURE_INDEX));
    }

    /**
     * Fills the given bean and leaves this converter's fields alone.
     */
    public void fromJDyn(EventMessage tafjBean, JDynArray jda) throws InvalidNestLevelException {
        tafjBean.setXmlMessage(JDynUtils.getInstance().getString(jda, XMLMESSAGE_INDEX));
        tafjBean.setId(JDynUtils.getInstance().getString(jda, ID_INDEX));
        tafjBean.setDigitalSignature(JDynUtils.getInstance().getString(jda, DIGITALSIGNATURE_INDEX));
    }

    /**
     * Reads one level down; with fieldNum 3, id comes from (3, 2).
     */
    public void fromJDyn(EventMessage tafjBean, JDynArray jda, int fieldNum) throws InvalidNestLevelException {
        tafjBean.setXmlMessage(JDynUtils.getInstance().getString(jda, fieldNum, XMLMESSAGE_INDEX));
        tafjBean.setId(JDynUtils.getInstance().getString(jda, fieldNum, ID_INDEX));
        tafjBean.setDigitalSignature(JDynUtils.getInstance().getString(jda, fieldNum, DIGITALSIGNATURE_INDEX));
    }


    /**
     * Reads two levels down, from sub-values 1 to 3 under (fieldNum, valueNum).
     */
    public void fromJDyn(EventMessage tafjBean, JDynArray jda, int fieldNum, int valueNum) throws InvalidNestLevelException {
        tafjBean.setXmlMessage(JDynUtils.getInstance().getString(jda, fieldNum, valueNum, XMLMESSAGE_INDEX));
        tafjBean.setId(JDynUtils.getInstance().getString(jda, fieldNum, valueNum, ID_INDEX));
        tafjBean.setDigitalSignature(JDynUtils.getInstance().getString(jda, fieldNum, valueNum, DIGITALSIGNATURE_INDEX));
    }

    /**
     * Builds a temporary converter list through JDynUtils, then appends matching new beans to
     * tafjBeans.
     */
    public void fromJDyn(List<EventMessage> tafjBeans, JDynArray jda) throws InvalidNestLevelException {
        List<EventMessageConverter> converters = new ArrayList<EventMessageConverter>();

        JDynUtils.getInstance().getJDynObjectList(jda, converters, new EventMessageConverter());
        dataListFromConverterList(converters, tafjBeans);
    }

    /**
     * Same as the list form above, with the elements taken from under fieldNum.
     */
    public void fromJDyn(List<EventMessage> tafjBeans, JDynArray jda, int fieldNum) throws InvalidNestLevelException {
        List<EventMessageConverter> converters = new ArrayList<EventMessageConverter>();
        JDynUtils.getInstance().getJDynObjectList(jda, fieldNum, converters, new EventMessageConverter());
        dataListFromConverterList(converters, tafjBeans);
    }

    /**
     * The JDyn path has a two-level list variant that the other representations lack; its elements
     * come from under (fieldNum, valueNum).
     */
    public void fromJDyn(List<EventMessage> tafjBeans, JDynArray jda, int fieldNum, int valueNum) throws InvalidNestLevelException {
        List<EventMessageConverter> converters = new ArrayList<EventMessageConverter>();

        JDynUtils.getInstance().getJDynObjectList(jda, fieldNum, valueNum, converters, new EventMessageConverter());
        dataListFromConverterList(converters, tafjBeans);
    }

    /**
     * Sizes the array from jda.getNumberOfAttributes(), called on the array itself, so tafjBeans
     * needs at least that many slots.
     */
    public void fromJDyn(EventMessage[] tafjBeans, JDynArray jda) throws InvalidNestLevelException {
        EventMessageConverter[] conv = new EventMessageConverter[jda.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jda, conv, new EventMessageConverter());
        dataArrayFromConverterArray(conv, tafjBeans);
    }

    /**
     * Takes the count from jda.getNumberOfValues(fieldNum), and the same length rule for tafjBeans
     * applies.
     */
    public void fromJDyn(EventMessage[] tafjBeans, JDynArray jda, int fieldNum) throws InvalidNestLevelException {
        EventMessageConverter[] conv = new EventMessageConverter[jda.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jda, fieldNum, conv, new EventMessageConverter());
        dataArrayFromConverterArray(conv, tafjBeans);
    }

    /**
     * The sub-values at (fieldNum, valueNum) hold the members of one message, so at most one
     * element is read, into tafjBeans[0]. tafjBeans must then hold at least one slot or the
     * store throws ArrayIndexOutOfBoundsException.
     */
    public void fromJDyn(EventMessage[] tafjBeans, JDynArray jda, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Math.min(1, n) caps the loop at one pass. With 3 sub-values the bound is 1 and only
        // index 0 is written; with 0 or fewer the loop does not run and tafjBeans is left as it
        // was.
        for (int i = 1; i <= Math.min(1, jda.getNumberOfSubValues(fieldNum, valueNum)); i++) {
            EventMessage tafjBean = new EventMessage();
            // Reads all three members from under (fieldNum, valueNum); the loop index only picks
            // the target slot.
            fromJDyn(tafjBean, jda, fieldNum, valueNum);
            tafjBeans[i - 1] = tafjBean;
        }
    }


    /**
     * Builds a new JDynArray from this converter's fields, writing them directly without the
     * getStringValue step that the bean forms use.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jda = new JDynArray();

        JDynUtils.getInstance().setValue(jda, XMLMESSAGE_INDEX, xmlMessage);
        JDynUtils.getInstance().setValue(jda, ID_INDEX, id);
        JDynUtils.getInstance().setValue(jda, DIGITALSIGNATURE_INDEX, digitalSignature);
        return jda;
    }

    /**
     * Each getter result passes through JDynUtils.getStringValue before it is stored at positions
     * 1 to 3.
     */
    public JDynArray toJDyn(EventMessage tafjBean) throws InvalidNestLevelException {
        JDynArray jda = new JDynArray();
        JDynUtils.getInstance().setValue(jda, XMLMESSAGE_INDEX, JDynUtils.getInstance().getStringValue(tafjBean.getXmlMessage()));
        JDynUtils.getInstance().setValue(jda, ID_INDEX, JDynUtils.getInstance().getStringValue(tafjBean.getId()));
        JDynUtils.getInstance().setValue(jda, DIGITALSIGNATURE_INDEX, JDynUtils.getInstance().getStringValue(tafjBean.getDigitalSignature()));
        return jda;
    }

    /**
     * Writes the bean into an existing jda under fieldNum, one member per value position, so with
     * fieldNum 2 the id lands at (2, 2).
     */
    public void toJDyn(EventMessage tafjBean, JDynArray jda, int fieldNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jda, fieldNum, XMLMESSAGE_INDEX, JDynUtils.getInstance().getStringValue(tafjBean.getXmlMessage()));
        JDynUtils.getInstance().setValue(jda, fieldNum, ID_INDEX, JDynUtils.getInstance().getStringValue(tafjBean.getId()));
        JDynUtils.getInstance().setValue(jda, fieldNum, DIGITALSIGNATURE_INDEX, JDynUtils.getInstance().getStringValue(tafjBean.getDigitalSignature()));
    }

    /**
     * Writes one level deeper; with fieldNum 2 and valueNum 5, the signature lands at (2, 5, 3).
     */
    public void toJDyn(EventMessage tafjBean, JDynArray jda, int fieldNum, int valueNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jda, fieldNum, valueNum, XMLMESSAGE_INDEX, JDynUtils.getInstance().getStringValue(tafjBean.getXmlMessage()));
        JDynUtils.getInstance().setValue(jda, fieldNum, valueNum, ID_INDEX, JDynUtils.getInstance().getStringValue(tafjBean.getId()));
        JDynUtils.getInstance().setValue(jda, fieldNum, valueNum, DIGITALSIGNATURE_INDEX, JDynUtils.getInstance().getStringValue(tafjBean.getDigitalSignature()));
    }

    /**
     * Goes through converters and setJDynObjectList, unlike the array form below, which writes
     * each bean itself with the three-argument toJDyn.
     */
    public JDynArray toJDyn(List<EventMessage> tafjBeans) throws InvalidNestLevelException {
        JDynArray jda = new JDynArray();
        List<EventMessageConverter> converters = new ArrayList<EventMessageConverter>();
        dataListToConverterList(tafjBeans, converters);
        JDynUtils.getInstance().setJDynObjectList(jda, converters);
        return jda;
    }

    /**
     * Same converter-list route as above, placing the list under fieldNum of an existing jda.
     */
    public void toJDyn(List<EventMessage> tafjBeans, JDynArray jda, int fieldNum) throws InvalidNestLevelException {
        List<EventMessageConverter> converters = new ArrayList<EventMessageConverter>();
        dataListToConverterList(tafjBeans, converters);
        JDynUtils.getInstance().setJDynObjectList(jda, fieldNum, converters);
    }

    /**
     * A single message already takes the sub-values below (fieldNum, valueNum), as toJDyn(bean,
     * jda, fieldNum, valueNum) shows, so a list would need a deeper level. Any non-empty list
     * therefore raises InvalidNestLevelException through illegalNestLevel, and nothing is written.
     */
    public void toJDyn(List<EventMessage> tafjBeans, JDynArray jda, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if (tafjBeans.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            // An empty list still calls jda.insert with an empty string at (fieldNum, valueNum,
            // 1), so jda changes even when there is nothing to store.
            jda.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Bean i is written under field i + 1 with the three-argument toJDyn, so two beans put the
     * second bean's id at (2, 2), and an empty array gives a new, empty JDynArray.
     */
    public JDynArray toJDyn(EventMessage[] tafjBeans) throws InvalidNestLevelException {
        JDynArray jda = new JDynArray();
        for (int i = 0; i < tafjBeans.length; i++) {
            toJDyn(tafjBeans[i], jda, (i + 1));

        }
        return jda;
    }

    /**
     * Bean i goes to value i + 1 under fieldNum, with its members in sub-values 1 to 3; with
     * fieldNum 4, the first bean's signature lands at (4, 1, 3).
     */
    public void toJDyn(EventMessage[] tafjBeans, JDynArray jda, int fieldNum) throws InvalidNestLevelException {
        for (int i = 0; i < tafjBeans.length; i++) {
            toJDyn(tafjBeans[i], jda, fieldNum, (i + 1));
        }
    }

    /**
     * Follows the same rule as the list form: a non-empty array throws, and an empty one inserts
     * an empty string.
     */
    public void toJDyn(EventMessage[] tafjBeans, JDynArray jda, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if (tafjBeans.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jda.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Always throws and never returns normally, which is why callers put their write in an else
     * branch.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * Returns an empty converter for null, and otherwise one filled by the JDynArray constructor.
     */
    public JDynObject get(JDynArray jda) throws InvalidNestLevelException {
        if (jda == null)
            return new EventMessageConverter();
        return new EventMessageConverter(jda);
    }
}
