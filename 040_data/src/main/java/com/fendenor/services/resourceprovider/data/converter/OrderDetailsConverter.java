/*
 * Converts OrderDetails objects, which hold two strings (field and direction), to and from three
 * positional record types: jVar, jVarClient and JDynArray. In every format the field member sits
 * at position 1 and the direction member at position 2, relative to whatever level a method writes
 * into. Each converter instance keeps its own copy of the two members, so it can stand in for one
 * record element. Lists and arrays are handled by creating one converter per element and copying
 * values across with dataToConverter or dataFromConverter. The JDyn overloads take fieldNum and
 * valueNum to address deeper levels, and they reject collections that would need a level below
 * sub-values by throwing InvalidNestLevelException.
 */
package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.OrderDetails;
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

public class OrderDetailsConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Record positions are 1-based, so the members use 1 and 2. These are instance constants, and
     * every encode and decode path below reads them, so changing one moves that member in all
     * three formats at once.
     */
    final int FIELD_INDEX = 1;
    final int DIRECTION_INDEX = 2;

    /**
     * Both members start as empty strings through init, so a converter encoded before any value is
     * set writes "" and not null.
     */
    private String field;
    private String direction;

    /**
     * A blank converter is also what the list and array readers below receive alongside the target
     * collection.
     */
    public OrderDetailsConverter() {
        init();
    }

    /**
     * Each constructor calls this before decoding, so the members have known values even if the
     * from call that follows throws part way through.
     */
    private void init() {
        field = "";
        direction = "";
    }

    /**
     * These constructors decode at once, so an InvalidNestLevelException from the source reaches
     * the caller and no half-built converter is returned.
     */
    public OrderDetailsConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }
    public OrderDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }
    public OrderDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    public String getField() {
        return field;
    }

    public String getDirection() {
        return direction;
    }

    public void setField(String newField) {
        field = newField;
    }

    public void setDirection(String newDirection) {
        direction = newDirection;
    }

    /**
     * Copies from source into target and does not touch this instance, so any converter can run it
     * for any pair. A null source causes a NullPointerException at the first getter call.
     */
    public void dataToConverter(OrderDetails source, OrderDetailsConverter target) throws InvalidNestLevelException {
        target.setField(source.getField());
        target.setDirection(source.getDirection());
    }

    public void dataFromConverter(OrderDetailsConverter source, OrderDetails target) throws InvalidNestLevelException {
        target.setField(source.getField());
        target.setDirection(source.getDirection());
    }

    /**
     * Appends to targetList without clearing it, so existing entries stay in front of the new
     * ones. An empty source list leaves the target unchanged.
     */
    public void dataListToConverterList(List<OrderDetails> sourceList, List<OrderDetailsConverter> targetList) throws InvalidNestLevelException {
        for (int i=0; i < sourceList.size(); i++) {
            OrderDetailsConverter orderDetailsConverter = new OrderDetailsConverter();
            dataToConverter(sourceList.get(i), orderDetailsConverter);
            targetList.add(orderDetailsConverter);
        }
    }

    public void dataListFromConverterList(List<OrderDetailsConverter> sourceList, List<OrderDetails> targetList) throws InvalidNestLevelException {
        for (int i=0; i < sourceList.size(); i++) {
            OrderDetails orderDetails = new OrderDetails();
            dataFromConverter(sourceList.get(i), orderDetails);
            targetList.add(orderDetails);
        }
    }

    /**
     * targetArray must be at least as long as sourceArray, or the store throws
     * ArrayIndexOutOfBoundsException. Slots beyond sourceArray.length are left as they were.
     */
    public void dataArrayToConverterArray(OrderDetails[] sourceArray, OrderDetailsConverter[] targetArray) throws InvalidNestLevelException {
        for (int i=0; i < sourceArray.length; i++) {
            OrderDetailsConverter orderDetailsConverter = new OrderDetailsConverter();
            dataToConverter(sourceArray[i], orderDetailsConverter);
            targetArray[i] = orderDetailsConverter;
        }
    }

    /**
     * Same length rule as the array method above, with each slot receiving a new OrderDetails.
     */
    public void dataArrayFromConverterArray(OrderDetailsConverter[] sourceArray, OrderDetails[] targetArray) throws InvalidNestLevelException {
        for (int i=0; i < sourceArray.length; i++) {
            OrderDetails orderDetails = new OrderDetails();
            dataFromConverter(sourceArray[i], orderDetails);
            targetArray[i] = orderDetails;
        }
    }

    /**
     * Fills this instance from positions 1 and 2 of the top level of jv.
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        setField(utils.getString(jv, FIELD_INDEX));
        setDirection(utils.getString(jv, DIRECTION_INDEX));
    }

    /**
     * Writes into the given OrderDetails and leaves this converter's own members unchanged.
     */
    public void fromJVar(OrderDetails orderDetails, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        orderDetails.setField(utils.getString(jv, FIELD_INDEX));
        orderDetails.setDirection(utils.getString(jv, DIRECTION_INDEX));
    }

    /**
     * Reads the two members one level below attribute fieldNum, at positions 1 and 2 of that
     * attribute.
     */
    public void fromJVar(OrderDetails orderDetails, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        orderDetails.setField(utils.getString(jv, fieldNum, FIELD_INDEX));
        orderDetails.setDirection(utils.getString(jv, fieldNum, DIRECTION_INDEX));
    }

    /**
     * Deepest read: the members come from positions 1 and 2 under attribute fieldNum, value mvNum.
     */
    public void fromJVar(OrderDetails orderDetails, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        orderDetails.setField(utils.getString(jv, fieldNum, mvNum, FIELD_INDEX));
        orderDetails.setDirection(utils.getString(jv, fieldNum, mvNum, DIRECTION_INDEX));
    }

    /**
     * The utility turns jv's entries into converters, and each one is then copied into a new
     * OrderDetails and appended to orderDetailsList.
     */
    public void fromJVar(List<OrderDetails> orderDetailsList, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<OrderDetailsConverter> orderDetailsConverterList = new ArrayList<OrderDetailsConverter>();
        utils.getJVarObjectList(jv, orderDetailsConverterList, new OrderDetailsConverter());
        dataListFromConverterList(orderDetailsConverterList, orderDetailsList);
    }

    public void fromJVar(List<OrderDetails> orderDetailsList, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<OrderDetailsConverter> orderDetailsConverterList = new ArrayList<OrderDetailsConverter>();
        utils.getJVarObjectList(jv, fieldNum, orderDetailsConverterList, new OrderDetailsConverter());
        dataListFromConverterList(orderDetailsConverterList, orderDetailsList);
    }

    /**
     * The temporary array is sized by jv's attribute count, so orderDetailsArray must be at least
     * that long, or the copy throws ArrayIndexOutOfBoundsException.
     */
    public void fromJVar(OrderDetails[] orderDetailsArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        OrderDetailsConverter[] orderDetailsConverterArray = new OrderDetailsConverter[utils.getNumberOfAttributes(jv)];
        utils.getJVarObjectArray(jv, orderDetailsConverterArray, new OrderDetailsConverter());
        dataArrayFromConverterArray(orderDetailsConverterArray, orderDetailsArray);
    }

    /**
     * Here the size is the number of values inside attribute fieldNum, and the same length rule
     * applies to orderDetailsArray.
     */
    public void fromJVar(OrderDetails[] orderDetailsArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        OrderDetailsConverter[] orderDetailsConverterArray = new OrderDetailsConverter[utils.getNumberOfValues(jv, fieldNum)];
        utils.getJVarObjectArray(jv, fieldNum, orderDetailsConverterArray, new OrderDetailsConverter());
        dataArrayFromConverterArray(orderDetailsConverterArray, orderDetailsArray);
    }

    /**
     * Encodes this instance's members into a fresh jVar from the factory.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        utils.setValue(jv, FIELD_INDEX, field);
        utils.setValue(jv, DIRECTION_INDEX, direction);

        return jv;
    }

    public jVar toJVar(OrderDetails orderDetails) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, FIELD_INDEX, orderDetails.getField());
        utils.setValue(jv, DIRECTION_INDEX, orderDetails.getDirection());
        return jv;
    }

    /**
     * Element i goes to position i+1 because positions are 1-based. For example, three items
     * occupy positions 1 to 3, and each is written as a whole converter object. An empty list
     * returns an empty jVar.
     */
    public jVar toJVar(List<OrderDetails> orderDetailsList) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        for (int i=0; i < orderDetailsList.size(); i++) {
            OrderDetailsConverter orderDetailsConverter = new OrderDetailsConverter();
            dataToConverter(orderDetailsList.get(i),orderDetailsConverter);
            utils.setValue(jv, i+1, orderDetailsConverter);
        }
        return jv;
    }

    /**
     * Array version of the list encoder, using the same i+1 position mapping.
     */
    public jVar toJVar(OrderDetails[] orderDetailsArray) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        for (int i=0; i < orderDetailsArray.length; i++) {
            OrderDetailsConverter orderDetailsConverter = new OrderDetailsConverter();
            dataToConverter(orderDetailsArray[i],orderDetailsConverter);
            utils.setValue(jv, i+1, orderDetailsConverter);
        }
        return jv;
    }

    /**
     * A null input gives a blank converter whose members are "" rather than failing.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new OrderDetailsConverter();
        } else {
            return new OrderDetailsConverter(jv);
        }
    }

    /**
     * Same layout as fromJVar, read through the shared JVarClientUtils instance instead of a new
     * JVarUtils.
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        setField(JVarClientUtils.getInstance().getString(jv, FIELD_INDEX));
        setDirection(JVarClientUtils.getInstance().getString(jv, DIRECTION_INDEX));
    }

    /**
     * Fills the given OrderDetails; this converter is not modified.
     */
    public void fromJVarClient(OrderDetails orderDetails, jVarClient jv) throws InvalidNestLevelException {
        orderDetails.setField(JVarClientUtils.getInstance().getString(jv, FIELD_INDEX));
        orderDetails.setDirection(JVarClientUtils.getInstance().getString(jv, DIRECTION_INDEX));
    }

    /**
     * Reads positions 1 and 2 one level below attribute fieldNum.
     */
    public void fromJVarClient(OrderDetails orderDetails, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        orderDetails.setField(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELD_INDEX));
        orderDetails.setDirection(JVarClientUtils.getInstance().getString(jv, fieldNum, DIRECTION_INDEX));
    }

    /**
     * Reads positions 1 and 2 under attribute fieldNum, value mvNum.
     */
    public void fromJVarClient(OrderDetails orderDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        orderDetails.setField(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELD_INDEX));
        orderDetails.setDirection(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DIRECTION_INDEX));
    }

    /**
     * Decodes jv's entries into converters, then appends a copy of each to orderDetailsList.
     */
    public void fromJVarClient(List<OrderDetails> orderDetailsList, jVarClient jv) throws InvalidNestLevelException {
        List<OrderDetailsConverter> orderDetailsConverterList = new ArrayList<OrderDetailsConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, orderDetailsConverterList, new OrderDetailsConverter());
        dataListFromConverterList(orderDetailsConverterList, orderDetailsList);
    }

    public void fromJVarClient(List<OrderDetails> orderDetailsList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        List<OrderDetailsConverter> orderDetailsConverterList = new ArrayList<OrderDetailsConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, orderDetailsConverterList, new OrderDetailsConverter());
        dataListFromConverterList(orderDetailsConverterList, orderDetailsList);
    }

    /**
     * The temporary array size comes from jv's attribute count, so orderDetailsArray must be at
     * least that long.
     */
    public void fromJVarClient(OrderDetails[] orderDetailsArray, jVarClient jv) throws InvalidNestLevelException {
        OrderDetailsConverter[] orderDetailsConverterArray = new OrderDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, orderDetailsConverterArray, new OrderDetailsConverter());
        dataArrayFromConverterArray(orderDetailsConverterArray, orderDetailsArray);
    }

    /**
     * The size comes from the value count of attribute fieldNum; orderDetailsArray must hold at
     * least that many entries.
     */
    public void fromJVarClient(OrderDetails[] orderDetailsArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        OrderDetailsConverter[] orderDetailsConverterArray = new OrderDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, orderDetailsConverterArray, new OrderDetailsConverter());
        dataArrayFromConverterArray(orderDetailsConverterArray, orderDetailsArray);
    }

    /**
     * Encodes this instance's members into a fresh jVarClient from the factory.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(jv, FIELD_INDEX, field);
        JVarClientUtils.getInstance().setValue(jv, DIRECTION_INDEX, direction);

        return jv;
    }

    /**
     * Encodes the given OrderDetails rather than this instance.
     */
    public jVarClient toJVarClient(OrderDetails orderDetails) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, FIELD_INDEX, orderDetails.getField());
        JVarClientUtils.getInstance().setValue(jv, DIRECTION_INDEX, orderDetails.getDirection());
        return jv;
    }

    /**
     * Element i is written as a converter at position i+1. An empty list yields an empty
     * jVarClient.
     */
    public jVarClient toJVarClient(List<OrderDetails> orderDetailsList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();

        for (int i=0; i < orderDetailsList.size(); i++) {
            OrderDetailsConverter orderDetailsConverter = new OrderDetailsConverter();
            dataToConverter(orderDetailsList.get(i),orderDetailsConverter);
            JVarClientUtils.getInstance().setValue(jv, i+1, orderDetailsConverter);
        }
        return jv;
    }

    /**
     * Array version of the list encoder, using the same i+1 position mapping.
     */
    public jVarClient toJVarClient(OrderDetails[] orderDetailsArray) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();

        for (int i=0; i < orderDetailsArray.length; i++) {
            OrderDetailsConverter orderDetailsConverter = new OrderDetailsConverter();
            dataToConverter(orderDetailsArray[i],orderDetailsConverter);
            JVarClientUtils.getInstance().setValue(jv, i+1, orderDetailsConverter);
        }
        return jv;
    }

    /**
     * A null input yields a blank converter, matching the jVar variant.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new OrderDetailsConverter();
        } else {
            return new OrderDetailsConverter(jv);
        }
    }



    /**
     * Fills this instance from attributes 1 and 2 of jd.
     */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        setField(JDynUtils.getInstance().getString(jd, FIELD_INDEX));
        setDirection(JDynUtils.getInstance().getString(jd, DIRECTION_INDEX));
    }

    /**
     * Reads attributes 1 and 2 into the given OrderDetails.
     */
    public void fromJDyn(OrderDetails orderDetails, JDynArray jd) throws InvalidNestLevelException {
        orderDetails.setField(JDynUtils.getInstance().getString(jd, FIELD_INDEX));
        orderDetails.setDirection(JDynUtils.getInstance().getString(jd, DIRECTION_INDEX));
    }

    /**
     * Reads values 1 and 2 of attribute fieldNum, which are the members of one object nested at
     * that attribute.
     */
    public void fromJDyn(OrderDetails orderDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        orderDetails.setField(JDynUtils.getInstance().getString(jd, fieldNum, FIELD_INDEX));
        orderDetails.setDirection(JDynUtils.getInstance().getString(jd, fieldNum, DIRECTION_INDEX));
    }

    /**
     * Deepest read: the members are sub-values 1 and 2 of value valueNum in attribute fieldNum.
     */
    public void fromJDyn(OrderDetails orderDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        orderDetails.setField(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FIELD_INDEX));
        orderDetails.setDirection(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DIRECTION_INDEX));
    }

    /**
     * JDynUtils builds one converter per entry of jd, and the list copy then appends a new
     * OrderDetails for each.
     */
    public void fromJDyn(List<OrderDetails> orderDetailsList, JDynArray jd) throws InvalidNestLevelException {
        List<OrderDetailsConverter> orderDetailsConverterList = new ArrayList<OrderDetailsConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, orderDetailsConverterList, new OrderDetailsConverter());
        dataListFromConverterList(orderDetailsConverterList, orderDetailsList);
    }

    /**
     * List decode scoped to attribute fieldNum, with entries taken from inside that attribute.
     */
    public void fromJDyn(List<OrderDetails> orderDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<OrderDetailsConverter> orderDetailsConverterList = new ArrayList<OrderDetailsConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, orderDetailsConverterList, new OrderDetailsConverter());
        dataListFromConverterList(orderDetailsConverterList, orderDetailsList);
    }

    /**
     * List decode scoped to value valueNum of attribute fieldNum. The results are appended to
     * orderDetailsList.
     */
    public void fromJDyn(List<OrderDetails> orderDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        List<OrderDetailsConverter> orderDetailsConverterList = new ArrayList<OrderDetailsConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, orderDetailsConverterList, new OrderDetailsConverter());
        dataListFromConverterList(orderDetailsConverterList, orderDetailsList);
    }

    /**
     * The temporary array is sized by jd's attribute count, so orderDetailsArray must be at least
     * that long.
     */
    public void fromJDyn(OrderDetails[] orderDetailsArray, JDynArray jd) throws InvalidNestLevelException {
        OrderDetailsConverter[] orderDetailsConverterArray = new OrderDetailsConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, orderDetailsConverterArray, new OrderDetailsConverter());
        dataArrayFromConverterArray(orderDetailsConverterArray, orderDetailsArray);
    }

    /**
     * The size is the value count of attribute fieldNum, and the same length rule applies to
     * orderDetailsArray.
     */
    public void fromJDyn(OrderDetails[] orderDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        OrderDetailsConverter[] orderDetailsConverterArray = new OrderDetailsConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, orderDetailsConverterArray, new OrderDetailsConverter());
        dataArrayFromConverterArray(orderDetailsConverterArray, orderDetailsArray);
    }

    /**
     * The sub-values at fieldNum, valueNum hold the members of one entry, so the loop runs at most
     * once and fills slot 0; orderDetailsArray must hold it or the store throws
     * ArrayIndexOutOfBoundsException. With no sub-values, nothing is written.
     */
    public void fromJDyn(OrderDetails[] orderDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        for (int i=1; i <=  Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++ ) {
            OrderDetails orderDetails = new OrderDetails();
            // Each pass reads the same sub-values 1 and 2, whatever the value of i.
            fromJDyn(orderDetails, jd, fieldNum, valueNum);
            orderDetailsArray[i-1] = orderDetails;
        }
    }

    /**
     * Encodes this instance's members into attributes 1 and 2 of a new JDynArray, storing the
     * fields without the getStringValue step that the OrderDetails overloads apply.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();

        JDynUtils.getInstance().setValue(jd, FIELD_INDEX, field);
        JDynUtils.getInstance().setValue(jd, DIRECTION_INDEX, direction);

        return jd;
    }

    /**
     * Each member passes through getStringValue before it is stored in its attribute.
     */
    public JDynArray toJDyn(OrderDetails orderDetails) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();

        JDynUtils.getInstance().setValue(jd, FIELD_INDEX, JDynUtils.getInstance().getStringValue(orderDetails.getField()));
        JDynUtils.getInstance().setValue(jd, DIRECTION_INDEX, JDynUtils.getInstance().getStringValue(orderDetails.getDirection()));

        return jd;
    }

    /**
     * Writes into an existing jd at values 1 and 2 of attribute fieldNum. Other positions are not
     * changed. The array encoder calls this with fieldNum i+1.
     */
    public void toJDyn(OrderDetails orderDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        JDynUtils.getInstance().setValue(jd, fieldNum, FIELD_INDEX, JDynUtils.getInstance().getStringValue(orderDetails.getField()));
        JDynUtils.getInstance().setValue(jd, fieldNum, DIRECTION_INDEX, JDynUtils.getInstance().getStringValue(orderDetails.getDirection()));

    }

    /**
     * Writes into sub-values 1 and 2 of value valueNum in attribute fieldNum. The nested array
     * encoder calls this with valueNum i+1.
     */
    public void toJDyn(OrderDetails orderDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELD_INDEX, JDynUtils.getInstance().getStringValue(orderDetails.getField()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DIRECTION_INDEX, JDynUtils.getInstance().getStringValue(orderDetails.getDirection()));

    }

    /**
     * The list is first copied into converters, because setJDynObjectList is given converter
     * objects and not OrderDetails.
     */
    public JDynArray toJDyn(List<OrderDetails> orderDetailsList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        List<OrderDetailsConverter> orderDetailsConverterList = new ArrayList<OrderDetailsConverter>();
        dataListToConverterList(orderDetailsList, orderDetailsConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, orderDetailsConverterList);
        return jd;
    }

    /**
     * Same conversion as the list encoder above, with the list stored inside attribute fieldNum of
     * the caller's jd.
     */
    public void toJDyn(List<OrderDetails> orderDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<OrderDetailsConverter> orderDetailsConverterList = new ArrayList<OrderDetailsConverter>();
        dataListToConverterList(orderDetailsList, orderDetailsConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, orderDetailsConverterList);
    }

    /**
     * At value level, one object's members already occupy the sub-values, so a non-empty list has
     * no lower level to go to and triggers an exception. An empty list instead inserts "" at
     * sub-value 1 of fieldNum, valueNum.
     */
    public void toJDyn(List<OrderDetails> orderDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if(orderDetailsList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("",fieldNum, valueNum, 1);
        }
    }

    /**
     * Element i becomes attribute i+1, with its members in values 1 and 2. For example, two items
     * fill attributes 1 and 2. A null element causes a NullPointerException in the getter calls.
     */
    public JDynArray toJDyn(OrderDetails[] orderDetailsArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        for (int i=0; i < orderDetailsArray.length; i++) {
            toJDyn(orderDetailsArray[i], jd, i+1);
        }
        return jd;
    }

    /**
     * Element i is written into value i+1 of attribute fieldNum, with its members in sub-values 1
     * and 2 of that value.
     */
    public void toJDyn(OrderDetails[] orderDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        for (int i=0; i < orderDetailsArray.length; i++) {
            toJDyn(orderDetailsArray[i], jd, fieldNum, i+1);
        }
    }

    /**
     * Same rule as the list variant: a non-empty array at value level throws, and an empty one
     * inserts "" at sub-value 1.
     */
    public void toJDyn(OrderDetails[] orderDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if(orderDetailsArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("",fieldNum, valueNum, 1);
        }
    }

    /**
     * Always throws. It is declared void, so the guarded branches above need no return after
     * calling it.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * A null JDynArray gives a blank converter, and any other input is decoded through the
     * JDynArray constructor.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if (jd == null) {
            return new OrderDetailsConverter();
        } else {
            return new OrderDetailsConverter(jd);
        }
    }

}
