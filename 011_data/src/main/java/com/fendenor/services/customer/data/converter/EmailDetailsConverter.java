package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.EmailDetails;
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
 * Converts EmailDetails to and from jVar, jVarClient and JDynArray records and back. A record
 * holds three fields at 1-based positions: short name at 1, email at 2 and the reply-to address
 * list at 3. Each instance also serves as a factory through the get methods.
 */
public class EmailDetailsConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * These positions are 1-based and shared by every read and write below. Renumbering one
     * changes where data lands in every format at once.
     */
    final int SHORTNAME_INDEX = 1;
    final int EMAIL_INDEX = 2;
    final int REPLYTOADRLIST_INDEX = 3;

    private String shortName;

    private String email;

    private List<String> replyToAdrList;

    public EmailDetailsConverter() {
        init();
    }

    /**
     * A fresh or null-sourced converter holds empty strings and an empty list, never null fields.
     */
    private void init() {
        shortName = "";

        email = "";

        replyToAdrList = new ArrayList<String>();
    }

    // constructor that initialises from a jVar directly.
    public EmailDetailsConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }

    // constructor that initialises from a jVarClient directly.
    public EmailDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

    // constructor that initialises from a JDynArray directly.
    public EmailDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    // getter methods for each embedded object
    public String getShortName() {
        return shortName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * toArray returns a new array, so changing it does not touch this converter's list.
     */
    public String[] getReplyToAdrList() {
        return replyToAdrList.toArray(new String[0]);
    }

    // setter methods for each embedded object
    public void setShortName(String newShortName) {
        shortName = newShortName;
    }

    public void setEmail(String newEmail) {
        email = newEmail;
    }

    /**
     * The list is cleared before the copy, so a null argument leaves it empty and then fails in
     * Collections.addAll with a NullPointerException. Callers often pass an array built from
     * replyToAdrList itself. That still works because toArray makes the copy before the clear.
     */
    public void setReplyToAdrList(String[] newReplyToAdrList) {
        replyToAdrList.clear();
        Collections.addAll(replyToAdrList, newReplyToAdrList);
    }

    /*
     * data to converter
     */
    public void dataToConverter(EmailDetails source, EmailDetailsConverter target) throws InvalidNestLevelException {
        target.setShortName(source.getShortName());
        target.setEmail(source.getEmail());
        target.setReplyToAdrList(source.getReplyToAdrList());
    }

    /*
     * convert Object from Converter
     */
    public void dataFromConverter(EmailDetailsConverter source, EmailDetails target) throws InvalidNestLevelException {
        target.setShortName(source.getShortName());
        target.setEmail(source.getEmail());
        target.setReplyToAdrList(source.getReplyToAdrList());
    }

    /*
     * data list to converter list
     */
    public void dataListToConverterList(List<EmailDetails> sourceList, List<EmailDetailsConverter> targetList)
            throws InvalidNestLevelException {
        // Appends to targetList without clearing it first, so existing entries stay in front of
        // the new ones.
        for (int i = 0; i < sourceList.size(); i++) {
            EmailDetailsConverter emailDetailsConverter = new EmailDetailsConverter();
            dataToConverter(sourceList.get(i), emailDetailsConverter);
            targetList.add(emailDetailsConverter);
        }

    }

    /*
     * convert List from ConverterList
     */
    public void dataListFromConverterList(List<EmailDetailsConverter> sourceList, List<EmailDetails> targetList)
            throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            EmailDetails emailDetails = new EmailDetails();
            dataFromConverter(sourceList.get(i), emailDetails);
            targetList.add(emailDetails);
        }
    }

    /*
     * data array to converter array
     */
    public void dataArrayToConverterArray(EmailDetails[] sourceArray, EmailDetailsConverter[] targetArray)
            throws InvalidNestLevelException {
        // targetArray must be at least as long as sourceArray, or an
        // ArrayIndexOutOfBoundsException is thrown part way through. Any slots already written by
        // then stay filled.
        for (int i = 0; i < sourceArray.length; i++) {
            EmailDetailsConverter emailDetailsConverter = new EmailDetailsConverter();
            dataToConverter(sourceArray[i], emailDetailsConverter);
            targetArray[i] = emailDetailsConverter;
        }
    }

    /*
     * convert array from ConverterArray
     */
    public void dataArrayFromConverterArray(EmailDetailsConverter[] sourceArray, EmailDetails[] targetArray)
            throws InvalidNestLevelException {
        // targetArray must be at least as long as sourceArray. A null entry in sourceArray makes
        // dataFromConverter throw.
        for (int i = 0; i < sourceArray.length; i++) {
            EmailDetails emailDetails = new EmailDetails();
            dataFromConverter(sourceArray[i], emailDetails);
            targetArray[i] = emailDetails;
        }

    }

    /*
     * Populate this EmailDetailsConverter object from a jVar
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        // getStringList is handed this converter's own list to fill. The setter call that follows
        // then copies those contents back into it through an array snapshot.
        JVarUtils utils = new JVarUtils();
        setShortName(utils.getString(jv, SHORTNAME_INDEX));
        setEmail(utils.getString(jv, EMAIL_INDEX));
        utils.getStringList(jv, REPLYTOADRLIST_INDEX, replyToAdrList);

        setReplyToAdrList(replyToAdrList.toArray(new String[0]));
    }

    /*
     * Populate an EmailDetails object from a jVar
     *
     * @param 		emailDetails
     *            	The object whose fields will be initialised from the jVar.
     * @param       jv
     *             	This is a jVar object whose values are to be used as the initialising values.
     */
    public void fromJVar(EmailDetails emailDetails, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        emailDetails.setShortName(utils.getString(jv, SHORTNAME_INDEX));
        emailDetails.setEmail(utils.getString(jv, EMAIL_INDEX));
        replyToAdrList.clear();
        utils.getStringList(jv, REPLYTOADRLIST_INDEX, replyToAdrList);

        emailDetails.setReplyToAdrList(replyToAdrList.toArray(new String[0]));
    }

    /*
     * Populate an EmailDetails object from a jVar
     *
     * @param 		emailDetails
     *            	The object whose fields will be initialised from the jVar.
     * @param       jv
     *             	This is a jVar object whose values are to be used as the initialising values.
     * @param 		fieldNum
     *             	The multivalue amount to fetch.
     */
    public void fromJVar(EmailDetails emailDetails, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        emailDetails.setShortName(utils.getString(jv, fieldNum, SHORTNAME_INDEX));
        emailDetails.setEmail(utils.getString(jv, fieldNum, EMAIL_INDEX));
        replyToAdrList.clear();
        utils.getStringList(jv, fieldNum, REPLYTOADRLIST_INDEX, replyToAdrList);

        emailDetails.setReplyToAdrList(replyToAdrList.toArray(new String[0]));
    }

    /*
     * Populate an EmailDetails object from a jVar. The replyToAdrList list cannot be read
     * from a single sub-value, so this always ends with an InvalidNestLevelException.
     *
     * @param 		emailDetails
     *            	The object whose fields will be initialised from the jVar.
     * @param       jv
     *             	This is a jVar object whose values are to be used as the initialising values.
     * @param 		fieldNum
     *             	The multivalue amount to fetch.
     * @param 		mvNum
     *             	The subvalue amount to fetch.
     */
    public void fromJVar(EmailDetails emailDetails, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        emailDetails.setShortName(utils.getString(jv, fieldNum, mvNum, SHORTNAME_INDEX));
        emailDetails.setEmail(utils.getString(jv, fieldNum, mvNum, EMAIL_INDEX));
        illegalNestLevel("replyToAdrList of type List<String> can not be converted from single sub-value");
    }

    /*
     * Populate a List of EmailDetails from a jVar
     *
     * @param 		emailDetailsList
     *            	The list to which the objects read from the jVar are added.
     * @param       jv
     *             	This is a jVar object whose values are to be used as the initialising values.
     */
    public void fromJVar(List<EmailDetails> emailDetailsList, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<EmailDetailsConverter> emailDetailsConverterList = new ArrayList<EmailDetailsConverter>();
        // The empty converter passed in acts as a factory, through get, for each element read. The
        // results are appended to emailDetailsList.
        utils.getJVarObjectList(jv, emailDetailsConverterList, new EmailDetailsConverter());
        dataListFromConverterList(emailDetailsConverterList, emailDetailsList);
    }

    /*
     * Read a Multivalue of EmailDetails off a jVar into the given List.
     *
     * @param 		emailDetailsList
     *            	The list to which the objects read from the jVar are added.
     * @param       jv
     *             	This is a jVar object whose values are to be used as the initialising values.
     * @param 		fieldNum
     *             	The multivalue amount to fetch.
     */
    public void fromJVar(List<EmailDetails> emailDetailsList, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<EmailDetailsConverter> emailDetailsConverterList = new ArrayList<EmailDetailsConverter>();
        utils.getJVarObjectList(jv, fieldNum, emailDetailsConverterList, new EmailDetailsConverter());
        dataListFromConverterList(emailDetailsConverterList, emailDetailsList);
    }

    /*
     * Read an array of EmailDetails off a jVar
     *
     * @param 		emailDetailsArray
     *            	The array to be filled from the jVar.
     * @param       jv
     *             	This is a jVar object whose values are to be used as the initialising values.
     */
    public void fromJVar(EmailDetails[] emailDetailsArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // The converter array is sized from the attribute count of jv. emailDetailsArray must be
        // at least that long, or dataArrayFromConverterArray fails.
        EmailDetailsConverter[] emailDetailsConverterArray = new EmailDetailsConverter[utils.getNumberOfAttributes(jv)];
        utils.getJVarObjectArray(jv, emailDetailsConverterArray, new EmailDetailsConverter());
        dataArrayFromConverterArray(emailDetailsConverterArray, emailDetailsArray);
    }

    /*
     * Read the values of a field of a jVar into an array of EmailDetails.
     *
     * @param 		emailDetailsArray
     *            	The array to be filled from the jVar.
     * @param       jv
     *             	This is a jVar object whose values are to be used as the initialising values.
     * @param 		fieldNum
     *             	The multivalue amount to fetch.
     */
    public void fromJVar(EmailDetails[] emailDetailsArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // Sized from the number of values in fieldNum. emailDetailsArray must be at least that
        // long.
        EmailDetailsConverter[] emailDetailsConverterArray = new EmailDetailsConverter[utils.getNumberOfValues(jv,
                fieldNum)];
        utils.getJVarObjectArray(jv, fieldNum, emailDetailsConverterArray, new EmailDetailsConverter());
        dataArrayFromConverterArray(emailDetailsConverterArray, emailDetailsArray);
    }

    /*
     * Return a jVar object initialised to the value of this EmailDetailsConverter object.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, SHORTNAME_INDEX, this.shortName);
        utils.setValue(jv, EMAIL_INDEX, this.email);
        // The list is written as a whole into position 3. Its elements are not spread across
        // record positions.
        utils.setValue(jv, REPLYTOADRLIST_INDEX, this.replyToAdrList);
        return jv;
    }

    /*
     * Return a jVar object initialised to a passed in EmailDetails object.
     *
     * @param emailDetails
     *              Exposes data to be preloaded into a jVar object.
     */
    public jVar toJVar(EmailDetails emailDetails) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, SHORTNAME_INDEX, emailDetails.getShortName());
        utils.setValue(jv, EMAIL_INDEX, emailDetails.getEmail());
        // Arrays.asList wraps the array returned by the getter, so the written list reflects the
        // getter's array.
        utils.setValue(jv, REPLYTOADRLIST_INDEX, Arrays.asList(emailDetails.getReplyToAdrList()));
        return jv;
    }

    /*
     * Return a jVar object (consisting of a Multivalue of EmailDetails) initialised to a
     * passed in List<EmailDetails> object.
     *
     * @param emailDetailsList
     *              Exposes data to be preloaded into a jVar object.
     */
    public jVar toJVar(List<EmailDetails> emailDetailsList) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        // Element i is written at position i + 1, because jVar positions are 1-based. For example,
        // a list of three gives positions 1, 2 and 3. An empty list yields an empty jVar.
        for (int i = 0; i < emailDetailsList.size(); i++) {
            EmailDetailsConverter emailDetailsConverter = new EmailDetailsConverter();
            dataToConverter(emailDetailsList.get(i), emailDetailsConverter);
            utils.setValue(jv, i + 1, emailDetailsConverter);
        }
        return jv;
    }

    /*
     * Return a jVar object (consisting of an Array of EmailDetails) initialised to a
     * passed in EmailDetails[] object.
     *
     * @param emailDetailsArray
     *              Exposes data to be preloaded into a jVar object.
     */
    public jVar toJVar(EmailDetails[] emailDetailsArray) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < emailDetailsArray.length; i++) {
            EmailDetailsConverter emailDetailsConverter = new EmailDetailsConverter();
            dataToConverter(emailDetailsArray[i], emailDetailsConverter);
            utils.setValue(jv, i + 1, emailDetailsConverter);
        }
        return jv;
    }

    /**
     * Called when a nested object is rebuilt. A null source gives a converter with empty fields
     * instead of an exception.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        if (jv == null)
            return new EmailDetailsConverter();
        else
            return new EmailDetailsConverter(jv);
    }

    /*
     * Populate this EmailDetailsConverter object from a jVarClient
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        // JVarClientUtils is fetched through getInstance on every call rather than held in a
        // field.
        setShortName(JVarClientUtils.getInstance().getString(jv, SHORTNAME_INDEX));
        setEmail(JVarClientUtils.getInstance().getString(jv, EMAIL_INDEX));
        // Fills this converter's own list, then copies it back through the setter, as in fromJVar.
        JVarClientUtils.getInstance().getStringList(jv, REPLYTOADRLIST_INDEX, replyToAdrList);  
        setReplyToAdrList(replyToAdrList.toArray(new String[0]));
    }

    /*
     * Populate an EmailDetails object from a jVarClient
     *
     * @param 		emailDetails
     *            	The object whose fields will be initialised from the jVarClient.
     * @param       jv
     *             	This is a jVarClient object whose values are to be used as the initialising values.
     */
    public void fromJVarClient(EmailDetails emailDetails, jVarClient jv) throws InvalidNestLevelException {
        emailDetails.setShortName(JVarClientUtils.getInstance().getString(jv, SHORTNAME_INDEX));
        emailDetails.setEmail(JVarClientUtils.getInstance().getString(jv, EMAIL_INDEX));
        // This converter's replyToAdrList is used as the buffer, so the converter's own list
        // changes too.
        replyToAdrList.clear();
        JVarClientUtils.getInstance().getStringList(jv, REPLYTOADRLIST_INDEX, replyToAdrList);
        emailDetails.setReplyToAdrList(replyToAdrList.toArray(new String[0]));
    }

    /*
     * Populate an EmailDetails object from a jVarClient
     *
     * @param 		emailDetails
     *            	The object whose fields will be initialised from the jVarClient.
     * @param       jv
     *             	This is a jVarClient object whose values are to be used as the initialising values.
     * @param 		fieldNum
     *             	The multivalue amount to fetch.
     */
    public void fromJVarClient(EmailDetails emailDetails, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        emailDetails.setShortName(JVarClientUtils.getInstance().getString(jv, fieldNum, SHORTNAME_INDEX));
        emailDetails.setEmail(JVarClientUtils.getInstance().getString(jv, fieldNum, EMAIL_INDEX));
        // Reads from inside multivalue fieldNum, again using this converter's list as the buffer.
        replyToAdrList.clear();
        JVarClientUtils.getInstance().getStringList(jv, fieldNum, REPLYTOADRLIST_INDEX, replyToAdrList);
        emailDetails.setReplyToAdrList(replyToAdrList.toArray(new String[0]));
    }

    /*
     * Populate an EmailDetails object from a jVarClient. The replyToAdrList list cannot be read
     * from a single sub-value, so this always ends with an InvalidNestLevelException.
     *
     * @param 		emailDetails
     *            	The object whose fields will be initialised from the jVarClient.
     * @param       jv
     *             	This is a jVarClient object whose values are to be used as the initialising values.
     * @param 		fieldNum
     *             	The multivalue amount to fetch.
     * @param 		valueNum
     *             	The subvalue amount to fetch.
     */
    public void fromJVarClient(EmailDetails emailDetails, jVarClient jv, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        // Short name and email are written before the exception, leaving emailDetails partly
        // filled.
        emailDetails.setShortName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, SHORTNAME_INDEX));
        emailDetails.setEmail(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, EMAIL_INDEX));
        illegalNestLevel("replyToAdrList of type List<String> " +
                "can not be converted from single sub-value");
    }

    /*
     * Populate a List of EmailDetails from a jVarClient
     *
     * @param 		emailDetailsList
     *            	The list to which the objects read from the jVarClient are added.
     * @param       jv
     *             	This is a jVarClient object whose values are to be used as the initialising values.
     */
    public void fromJVarClient(List<EmailDetails> emailDetailsList, jVarClient jv) throws InvalidNestLevelException {
        List<EmailDetailsConverter> emailDetailsConverterList = new ArrayList<EmailDetailsConverter>();
        // The converter passed in is used only as a factory for the elements. The results are
        // appended to emailDetailsList.
        JVarClientUtils.getInstance().getJVarObjectList(jv, emailDetailsConverterList, new EmailDetailsConverter());
        dataListFromConverterList(emailDetailsConverterList, emailDetailsList);
    }

    /*
     * Populate a List of EmailDetails from a jVarClient
     *
     * @param 		emailDetailsList
     *            	The list to which the objects read from the jVarClient are added.
     * @param       jv
     *             	This is a jVarClient object whose values are to be used as the initialising values.
     * @param 		fieldNum
     *             	The multivalue amount to fetch.
     */
    public void fromJVarClient(List<EmailDetails> emailDetailsList, jVarClient jv, int fieldNum)
            throws InvalidNestLevelException {
        List<EmailDetailsConverter> emailDetailsConverterList = new ArrayList<EmailDetailsConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, emailDetailsConverterList,
                new EmailDetailsConverter());
        dataListFromConverterList(emailDetailsConverterList, emailDetailsList);
    }

    /*
     * Populate an array of EmailDetails objects from a jVarClient
     *
     * @param 		emailDetailsArray
     *            	The array to be filled from the jVarClient.
     * @param       jv
     *             	This is a jVarClient object whose values are to be used as the initialising values.
     */
    public void fromJVarClient(EmailDetails[] emailDetailsArray, jVarClient jv) throws InvalidNestLevelException {
        // Sized from the attribute count of jv. emailDetailsArray must be at least that long.
        EmailDetailsConverter[] emailDetailsConverterArray = new EmailDetailsConverter[
                JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, emailDetailsConverterArray, new EmailDetailsConverter());
        dataArrayFromConverterArray(emailDetailsConverterArray, emailDetailsArray);
    }

    /*
     * Populate an array of EmailDetails objects from a jVarClient.
     *
     * @param 		emailDetailsArray
     *            	The array to be filled from the jVarClient.
     * @param       jv
     *             	This is a jVarClient object whose values are to be used as the initialising values.
     * @param 		fieldNum
     *             	The multivalue amount to fetch.
     */
    public void fromJVarClient(EmailDetails[] emailDetailsArray, jVarClient jv, int fieldNum)
            throws InvalidNestLevelException {
        // Sized from the value count of fieldNum. emailDetailsArray must be at least that long.
        EmailDetailsConverter[] emailDetailsConverterArray = new EmailDetailsConverter[JVarClientUtils.getInstance()
                .getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, emailDetailsConverterArray,
                new EmailDetailsConverter());
        dataArrayFromConverterArray(emailDetailsConverterArray, emailDetailsArray);

    }

    /*
     * Return a jVarClient object initialised to the value of this EmailDetailsConverter object.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, SHORTNAME_INDEX, this.shortName);
        JVarClientUtils.getInstance().setValue(jv, EMAIL_INDEX, this.email);
        JVarClientUtils.getInstance().setValue(jv, REPLYTOADRLIST_INDEX, this.replyToAdrList);
        return jv;
    }

    /*
     * Return a jVarClient object initialised to a passed in EmailDetails object.
     *
     * @param emailDetails
     *              Exposes data to be preloaded into a jVarClient object.
     */
    public jVarClient toJVarClient(EmailDetails emailDetails) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, SHORTNAME_INDEX, emailDetails.getShortName());
        JVarClientUtils.getInstance().setValue(jv, EMAIL_INDEX, emailDetails.getEmail());
        JVarClientUtils.getInstance().setValue(jv, REPLYTOADRLIST_INDEX,
                Arrays.asList(emailDetails.getReplyToAdrList()));
        return jv;
    }

    /*
     * Return a jVarClient object (consisting of a Multivalue of EmailDetails) 
     * initialised to a passed in List of EmailDetails.
     *
     * @param emailDetailsList
     *              Exposes data to be preloaded into a jVarClient object.
     */
    public jVarClient toJVarClient(List<EmailDetails> emailDetailsList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        // Element i goes to 1-based position i + 1. An empty list gives an empty jVarClient.
        for (int i = 0; i < emailDetailsList.size(); i++) {
            EmailDetailsConverter emailDetailsConverter = new EmailDetailsConverter();
            dataToConverter(emailDetailsList.get(i), emailDetailsConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, emailDetailsConverter);
        }
        return jv;
    }

    /*
     * Return a jVarClient object (consisting of an Array of EmailDetails) 
     * initialised to a passed in Array of EmailDetails.
     *
     * @param emailDetailsArray
     *              Exposes data to be preloaded into a jVarClient object.
     */
    public jVarClient toJVarClient(EmailDetails[] emailDetailsArray) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < emailDetailsArray.length; i++) {
            EmailDetailsConverter emailDetailsConverter = new EmailDetailsConverter();
            dataToConverter(emailDetailsArray[i], emailDetailsConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, emailDetailsConverter);
        }
        return jv;
    }
    
    /**
     * A null source gives a converter with empty fields.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null)
            return new EmailDetailsConverter();
        else
            return new EmailDetailsConverter(jv);
    }

    /*
     * Populate this EmailDetailsConverter object from a JDynArray
     */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        setShortName(JDynUtils.getInstance().getString(jd, SHORTNAME_INDEX));
        setEmail(JDynUtils.getInstance().getString(jd, EMAIL_INDEX));
        // Fills this converter's own list, then copies it back through the setter.
        JDynUtils.getInstance().getStringList(jd, REPLYTOADRLIST_INDEX, replyToAdrList);
        setReplyToAdrList(replyToAdrList.toArray(new String[0]));
    }

    /*
     * Populate EmailDetails from a JDynArray
     *
     * @param 		emailDetails
     *            	The object whose fields will be initialised from the JDynArray.
     * @param       jd
     *             	This is a JDynArray object whose values are to be used as the initialising values.
     */
    public void fromJDyn(EmailDetails emailDetails, JDynArray jd) throws InvalidNestLevelException {
        emailDetails.setShortName(JDynUtils.getInstance().getString(jd, SHORTNAME_INDEX));
        emailDetails.setEmail(JDynUtils.getInstance().getString(jd, EMAIL_INDEX));
        // This converter's replyToAdrList is used as the buffer, so the converter's list is
        // changed as well.
        replyToAdrList.clear();
        JDynUtils.getInstance().getStringList(jd, REPLYTOADRLIST_INDEX, replyToAdrList);
        emailDetails.setReplyToAdrList(replyToAdrList.toArray(new String[0]));
    }

    /*
     * Populate this EmailDetails from a JDynArray
     *
     * @param 		emailDetails
     *            	The object whose fields will be initialised from the JDynArray.
     * @param       jd
     *             	This is a JDynArray object whose values are to be used as the initialising values.
     * @param 		fieldNum
     *             	The multivalue amount to fetch.
     */
    public void fromJDyn(EmailDetails emailDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        emailDetails.setShortName(JDynUtils.getInstance().getString(jd, fieldNum, SHORTNAME_INDEX));
        emailDetails.setEmail(JDynUtils.getInstance().getString(jd, fieldNum, EMAIL_INDEX));
        // Reads from inside multivalue fieldNum, using this converter's list as the buffer.
        replyToAdrList.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, REPLYTOADRLIST_INDEX, replyToAdrList);
        emailDetails.setReplyToAdrList(replyToAdrList.toArray(new String[0]));
    }

    /*
     * Populate this EmailDetails from a JDynArray. The replyToAdrList list cannot be read
     * from a single sub-value, so this always ends with an InvalidNestLevelException.
     *
     * @param 		emailDetails
     *            	The object whose fields will be initialised from the JDynArray.
     * @param       jd
     *             	This is a JDynArray object whose values are to be used as the initialising values.
     * @param 		fieldNum
     *             	The multivalue amount to fetch.
     * @param 		valueNum
     *             	The subvalue amount to fetch.
     */
    public void fromJDyn(EmailDetails emailDetails, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        // Short name and email are written before the exception, leaving emailDetails partly
        // filled.
        emailDetails.setShortName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SHORTNAME_INDEX));
        emailDetails.setEmail(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, EMAIL_INDEX));
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /*
     * Populate List<EmailDetails> from a JDynArray
     *
     * @param 		emailDetailsList
     *            	The list to which the objects read from the JDynArray are added.
     * @param       jd
     *             	This is the JDynArray object whose values are to be used as the initialising values.
     */
    public void fromJDyn(List<EmailDetails> emailDetailsList, JDynArray jd) throws InvalidNestLevelException {
        List<EmailDetailsConverter> emailDetailsConverterList = new ArrayList<EmailDetailsConverter>();
        // Elements are built through get on the empty converter passed in, then appended to
        // emailDetailsList.
        JDynUtils.getInstance().getJDynObjectList(jd, emailDetailsConverterList, new EmailDetailsConverter());
        dataListFromConverterList(emailDetailsConverterList, emailDetailsList);
    }

    /*
     * Populate List<EmailDetails> from a JDynArray
     *
     * @param 		emailDetailsList
     *            	The list to which the objects read from the JDynArray are added.
     * @param       jd
     *             	This is the JDynArray object whose values are to be used as the initialising values.
     * @param 		fieldNum
     *             	The multivalue amount to fetch.
     */
    public void fromJDyn(List<EmailDetails> emailDetailsList, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        List<EmailDetailsConverter> emailDetailsConverterList = new ArrayList<EmailDetailsConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, emailDetailsConverterList,
                new EmailDetailsConverter());
        dataListFromConverterList(emailDetailsConverterList, emailDetailsList);
    }

    /*
     * Populate List<EmailDetails> from a JDynArray
     *
     * @param 		emailDetailsList
     *            	The list to which the objects read from the JDynArray are added.
     * @param       jd
     *             	This is the JDynArray object whose values are to be used as the initialising values.
     * @param 		fieldNum
     *             	The multivalue amount to fetch.
     * @param 		valueNum
     *             	The subvalue amount to fetch.
     */
    public void fromJDyn(List<EmailDetails> emailDetailsList, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        List<EmailDetailsConverter> emailDetailsConverterList = new ArrayList<EmailDetailsConverter>();
        // Reads objects stored at the sub-value level of fieldNum and valueNum. The results are
        // appended to emailDetailsList.
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, emailDetailsConverterList,
                new EmailDetailsConverter());
        dataListFromConverterList(emailDetailsConverterList, emailDetailsList);
    }

    /*
     * Populate EmailDetails[] from a JDynArray
     *
     * @param 		emailDetailsArray
     *            	The array to be filled from the JDynArray.
     * @param       jd
     *             	This is the JDynArray object whose values are to be used as the initialising values.
     */
    public void fromJDyn(EmailDetails[] emailDetailsArray, JDynArray jd) throws InvalidNestLevelException {
        // Sized from the attribute count of jd. emailDetailsArray must be at least that long.
        EmailDetailsConverter[] emailDetailsConverterArray = new EmailDetailsConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, emailDetailsConverterArray, new EmailDetailsConverter());
        dataArrayFromConverterArray(emailDetailsConverterArray, emailDetailsArray);
    }

    /*
     * Populate EmailDetails[] from a JDynArray
     *
     * @param 		emailDetailsArray
     *            	The array to be filled from the JDynArray.
     * @param       jd
     *             	This is the JDynArray object whose values are to be used as the initialising values.
     * @param 		fieldNum
     *             	The multivalue amount to fetch.
     */
    public void fromJDyn(EmailDetails[] emailDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Sized from the value count of fieldNum. emailDetailsArray must be at least that long.
        EmailDetailsConverter[] emailDetailsConverterArray = new EmailDetailsConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, emailDetailsConverterArray,
                new EmailDetailsConverter());
        dataArrayFromConverterArray(emailDetailsConverterArray, emailDetailsArray);
    }

    /*
     * Populate EmailDetails[] from the sub-values of a JDynArray
     *
     * @param 		emailDetailsArray
     *            	The array to be filled from the JDynArray.
     * @param       jd
     *             	This is the JDynArray object whose values are to be used as the initialising values.
     * @param 		fieldNum
     *             	The multivalue amount to fetch.
     * @param 		valueNum
     *             	The subvalue amount to fetch.
     */
    public void fromJDyn(EmailDetails[] emailDetailsArray, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        // The loop bound is the 1-based sub-value count, and slot i - 1 is filled. Each iteration
        // calls the four-argument fromJDyn, which always throws. A count of zero leaves the array
        // untouched. Any higher count ends in an InvalidNestLevelException on the first pass,
        // before any slot is assigned.
        for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
            EmailDetails emailDetails = new EmailDetails();
            fromJDyn(emailDetails, jd, fieldNum, valueNum);
            emailDetailsArray[i - 1] = emailDetails;
        }
    }

    /*
     * Return a JDynArray object initialised to the value of this EmailDetailsConverter object.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, SHORTNAME_INDEX, this.shortName);
        JDynUtils.getInstance().setValue(jd, EMAIL_INDEX, this.email);
        JDynUtils.getInstance().setValue(jd, REPLYTOADRLIST_INDEX, this.replyToAdrList);
        return jd;
    }

    /*
     * Return a JDynArray object initialised to a passed in EmailDetails object.
     *
     * @param emailDetails
     *              Exposes data to be preloaded into a JDynArray object.
     */
    public JDynArray toJDyn(EmailDetails emailDetails) throws InvalidNestLevelException {
        // Unlike toJVar, the two strings pass through getStringValue before they are stored.
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, SHORTNAME_INDEX,
                JDynUtils.getInstance().getStringValue(emailDetails.getShortName()));
        JDynUtils.getInstance().setValue(jd, EMAIL_INDEX,
                JDynUtils.getInstance().getStringValue(emailDetails.getEmail()));
        JDynUtils.getInstance().setValue(jd, REPLYTOADRLIST_INDEX, Arrays.asList((emailDetails.getReplyToAdrList())));
        return jd;
    }

    /*
     * Set EmailDetails into a JDynArray
     *
     * @param emailDetails
     *              Exposes data to be preloaded into a JDynArray object.
     * @param jd
     *              JDynArray object to be initialised with the emailDetails
     * @param fieldNum
     *              The multivalue to set the EmailDetails in
     */
    public void toJDyn(EmailDetails emailDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Writes the three fields one level down, as parts of multivalue fieldNum.
        JDynUtils.getInstance().setValue(jd, fieldNum, SHORTNAME_INDEX,
                JDynUtils.getInstance().getStringValue(emailDetails.getShortName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, EMAIL_INDEX,
                JDynUtils.getInstance().getStringValue(emailDetails.getEmail()));
        JDynUtils.getInstance().setValue(jd, fieldNum, REPLYTOADRLIST_INDEX,
                Arrays.asList((emailDetails.getReplyToAdrList())));

    }
    
    /*
     * Set EmailDetails into a JDynArray. The replyToAdrList list cannot be stored in a
     * single sub-value, so this always ends with an InvalidNestLevelException.
     *
     * @param emailDetails
     *              Exposes data to be preloaded into a JDynArray object.
     * @param jd
     *              JDynArray object to be initialised with the emailDetails
     * @param fieldNum
     *              The multivalue to set the EmailDetails in 
     * @param valueNum
     *              The subvalue to set the EmailDetails in
     */    
    public void toJDyn(EmailDetails emailDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Both strings are written into jd before the exception, so jd is left partly changed.
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SHORTNAME_INDEX,
                JDynUtils.getInstance().getStringValue(emailDetails.getShortName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, EMAIL_INDEX,
                JDynUtils.getInstance().getStringValue(emailDetails.getEmail()));
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /*
     * Return a JDynArray object initialised to a passed in List of EmailDetails.
     *
     * @param emailDetailsList
     *              Exposes data to be preloaded into a JDynArray object.
     */
    public JDynArray toJDyn(List<EmailDetails> emailDetailsList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        List<EmailDetailsConverter> emailDetailsConverterList = new ArrayList<EmailDetailsConverter>();
        // Each EmailDetails is first wrapped in a converter so that setJDynObjectList can
        // serialise it through the converter methods.
        dataListToConverterList(emailDetailsList, emailDetailsConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, emailDetailsConverterList);
        return jd;
    }

    /*
     * Set a List of EmailDetails into a JDynArray.
     *
     * @param emailDetailsList
     *              Exposes data to be preloaded into a JDynArray object.
     * @param jd
     *              JDynArray object to be initialised with the emailDetailsList
     * @param fieldNum
     *              The multivalue to set the emailDetailsList in
     */
    public void toJDyn(List<EmailDetails> emailDetailsList, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        List<EmailDetailsConverter> emailDetailsConverterList = new ArrayList<EmailDetailsConverter>();
        dataListToConverterList(emailDetailsList, emailDetailsConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, emailDetailsConverterList);
    }
    
    /*
     * Set a List of EmailDetails into a sub-value of a JDynArray. Only an empty list can be
     * stored there (as an empty string); a non-empty list raises an InvalidNestLevelException.
     *
     * @param emailDetailsList
     *              Exposes data to be preloaded into a JDynArray object.
     * @param jd
     *              JDynArray object to be initialised with the emailDetailsList
     * @param fieldNum
     *              The multivalue to set the emailDetailsList in
     * @param valueNum
     *              The subvalue to set the emailDetailsList in
     */    
    public void toJDyn(List<EmailDetails> emailDetailsList, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        // An empty list is stored as a single inserted empty string at fieldNum and valueNum. Any
        // element at all raises an InvalidNestLevelException, and jd is left unchanged.
        if(emailDetailsList.size()>0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("",fieldNum, valueNum, 1);
        }
    }

    /*
     * Return a JDynArray object initialised to a passed in array of emailDetails.
     *
     * @param emailDetailsArray
     *              Exposes data to be preloaded into a JDynArray object.
     */
    public JDynArray toJDyn(EmailDetails[] emailDetailsArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        // Element i is written into multivalue i + 1 through the three-argument toJDyn. For
        // example, two elements fill multivalues 1 and 2.
        for (int i = 0; i < emailDetailsArray.length; i++) {
    
            toJDyn(emailDetailsArray[i], jd, i + 1);
        }
        return jd;
    }
 
    /*
     * Set an array of emailDetails into a JDynArray.
     *
     * @param emailDetailsArray
     *         Exposes data to be preloaded into a JDynArray object.
     * @param jd
     *         JDynArray object to be initialised with the emailDetailsArray
     * @param fieldNum
     *          The multivalue to set the emailDetailsArray in
     */    
    public void toJDyn(EmailDetails[] emailDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Each element goes to value i + 1 of fieldNum through the list form.
        toJDyn(Arrays.asList(emailDetailsArray), jd, fieldNum);
    }
 
    /*
     * Set an array of emailDetails into a sub-value of a JDynArray. Only an empty array can be
     * stored there (as an empty string); a non-empty array raises an InvalidNestLevelException.
     *
     * @param emailDetailsArray
     *         Exposes data to be preloaded into a JDynArray object.
     * @param jd
     *         JDynArray object to be initialised with the emailDetailsArray
     * @param fieldNum
     *         The multivalue to set the emailDetailsArray in
     * @param valueNum
     *         The subvalue to set the emailDetailsArray in
     */      
    public void toJDyn(EmailDetails[] emailDetailsArray, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        // An empty array is stored as a single inserted empty string. Any element raises an
        // InvalidNestLevelException, and jd is left unchanged.
        if(emailDetailsArray.length>0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");        
        } else {
            jd.insert("",fieldNum, valueNum, 1);
        }
    }
    
    /**
     * Always throws. The nested-level methods call this in place of a throw statement.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }
    
    /**
     * A null source gives a converter with empty fields.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if (jd == null)
            return new EmailDetailsConverter();
        else
            return new EmailDetailsConverter(jd);
    }    
}
