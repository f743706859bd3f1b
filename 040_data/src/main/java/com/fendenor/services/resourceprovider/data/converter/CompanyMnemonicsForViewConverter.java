/*
 * Converts CompanyMnemonicsForView objects to and from three multi-value record forms: jVar
 * through JVarUtils, jVarClient through the JVarClientUtils singleton, and JDynArray through the
 * JDynUtils singleton. Each converter instance holds the three view members as its own state. The
 * to- and from- methods either read and write that state, or map a separate view by first copying
 * it into a fresh converter with dataToConverter, or back with dataFromConverter. Collection
 * overloads either loop over the elements or pass a blank converter to a utility list or array
 * reader; the get methods at the end of each section build a converter from one record, or a blank
 * one for null. Overloads that reach sub-value depth with a non-empty view, list or array end in
 * InvalidNestLevelException.
 */
package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.CompanyMnemonicsForView;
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
 * Class to convert between CompanyMnemonicsForView and the Plus jRemote and jVar and RemoteClient stubs classes.
 * This class can be interrogated using helper properties to get the Plus field number (position) for each field in the class.
 *
 */
public class CompanyMnemonicsForViewConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Record positions of the three members, starting at 1: position 1 holds thisCompanyMnemonic,
     * 2 holds reqMnemonicForType and 3 holds the linkedBooksMnemonic list. Every single-record
     * read and write in all three formats uses these, so changing one moves that member in every
     * format at once, and records written before the change would be read from the wrong slot.
     */
    final int THISCOMPANYMNEMONIC_INDEX = 1;
    final int REQMNEMONICFORTYPE_INDEX = 2;
    final int LINKEDBOOKSMNEMONIC_INDEX = 3;

    /**
     * Converter state. The list object is created once in init and after that only refilled in
     * place, so utility calls that fill it, such as the list readers in fromJVar, always write
     * into the same list object.
     */
    private String thisCompanyMnemonic;
    private String reqMnemonicForType;
    private List<String> linkedBooksMnemonic;

    /**
     * Blank converter with empty strings and an empty list; the collection readers below also pass
     * one of these to the utility classes as the prototype.
     */
    public CompanyMnemonicsForViewConverter()  {
        init();
    }

    /**
     * Sets every member to a non-null empty value. Each constructor runs this first, so the from-
     * method it calls afterwards always finds a list to fill.
     */
    private void init() {
        thisCompanyMnemonic = "";
        reqMnemonicForType = "";
        linkedBooksMnemonic = new ArrayList<String>();
    }

    /**
     * Builds a converter from one jVar record; get(jVar) uses this for non-null input.
     */
    public CompanyMnemonicsForViewConverter(jVar aJVar) throws InvalidNestLevelException{
        init();
        fromJVar(aJVar);

    }

    /**
     * Builds a converter from one jVarClient record; get(jVarClient) uses this for non-null input.
     */
    public CompanyMnemonicsForViewConverter(jVarClient aJVarClient) throws InvalidNestLevelException {
        init();
        fromJVarClient(aJVarClient);
    }

    /**
     * Builds a converter from one JDynArray record; get(JDynArray) uses this for non-null input.
     */
    public CompanyMnemonicsForViewConverter(JDynArray aJDynArray) throws InvalidNestLevelException {
        init();
        fromJDyn(aJDynArray);
    }

    public String getThisCompanyMnemonic() {
        return thisCompanyMnemonic;
    }

    public String getReqMnemonicForType() {
        return reqMnemonicForType;
    }

    /**
     * Returns a new array copied from the list, so changing the returned array does not change the
     * converter; an empty list gives a zero-length array.
     */
    public String[] getLinkedBooksMnemonic() {
        return linkedBooksMnemonic.toArray(new String[0]) ;
    }

    public void setThisCompanyMnemonic(String newThisCompanyMnemonic) {
        thisCompanyMnemonic = newThisCompanyMnemonic;
    }

    public void setReqMnemonicForType(String newReqMnemonicForType) {
        reqMnemonicForType = newReqMnemonicForType;
    }

    /**
     * Replaces the list contents with the array elements in order, keeping duplicates and the same
     * list object. Callers inside this class pass a toArray snapshot of the list itself, so
     * clearing first does not lose the values being copied back in. The argument must not be null:
     * Collections.addAll would throw NullPointerException with the list already emptied.
     */
    public void setLinkedBooksMnemonic(String[] newLinkedBooksMnemonic) {
        linkedBooksMnemonic.clear();
        Collections.addAll(linkedBooksMnemonic, newLinkedBooksMnemonic);
    }

    /**
     * Copies the three members from a view into the given target converter, not into this one, so
     * any converter can act as the helper. The linked list reaches the target element by element
     * through its setter.
     */
    public void dataToConverter(CompanyMnemonicsForView source, CompanyMnemonicsForViewConverter target) throws InvalidNestLevelException {
        target.setThisCompanyMnemonic(source.getThisCompanyMnemonic());
        target.setReqMnemonicForType(source.getReqMnemonicForType());
        target.setLinkedBooksMnemonic(source.getLinkedBooksMnemonic());

    }

    /**
     * Reverse of dataToConverter. The view receives a fresh array from the converter's getter, so
     * later edits to the converter's list do not reach it through that array.
     */
    public void dataFromConverter(CompanyMnemonicsForViewConverter source, CompanyMnemonicsForView target) throws InvalidNestLevelException {
        target.setThisCompanyMnemonic(source.getThisCompanyMnemonic());
        target.setReqMnemonicForType(source.getReqMnemonicForType());

        target.setLinkedBooksMnemonic(source.getLinkedBooksMnemonic());

    }

    /**
     * Appends one new converter per view, in source order; entries already in targetList stay. An
     * empty source leaves targetList unchanged.
     */
    public void dataListToConverterList(List<CompanyMnemonicsForView> sourceList, List<CompanyMnemonicsForViewConverter> targetList) throws InvalidNestLevelException  {
        for (int loop=0; loop<sourceList.size(); loop++) {
            CompanyMnemonicsForViewConverter converter = new CompanyMnemonicsForViewConverter();
            dataToConverter(sourceList.get(loop), converter);
            targetList.add(converter);
        }
    }

    /**
     * Appends one new view per converter, in source order; entries already in targetList stay.
     */
    public void dataListFromConverterList(List<CompanyMnemonicsForViewConverter> sourceList, List<CompanyMnemonicsForView> targetList) throws InvalidNestLevelException {
        for (int loop=0; loop<sourceList.size(); loop++) {
            CompanyMnemonicsForView dataobj = new CompanyMnemonicsForView();
            dataFromConverter(sourceList.get(loop), dataobj);
            targetList.add(dataobj);
        }
    }

    /**
     * Writes converter i into targetArray[i] for i from 0 to sourceArray.length - 1, so
     * targetArray must be at least as long as sourceArray, or an ArrayIndexOutOfBoundsException is
     * thrown after the earlier slots are filled. Extra target slots are left untouched.
     */
    public void dataArrayToConverterArray(CompanyMnemonicsForView[] sourceArray, CompanyMnemonicsForViewConverter[] targetArray) throws InvalidNestLevelException {
        for (int loop=0; loop<sourceArray.length; loop++) {
            CompanyMnemonicsForViewConverter converter = new CompanyMnemonicsForViewConverter();
            dataToConverter(sourceArray[loop], converter);
            targetArray[loop] = converter;
        }
    }

    /**
     * Writes view i into targetArray[i]; the same length rule as dataArrayToConverterArray holds.
     */
    public void dataArrayFromConverterArray(CompanyMnemonicsForViewConverter[] sourceArray, CompanyMnemonicsForView[] targetArray) throws InvalidNestLevelException {
        for (int loop=0; loop<sourceArray.length; loop++) {
            CompanyMnemonicsForView dataobj = new CompanyMnemonicsForView();
            dataFromConverter(sourceArray[loop], dataobj);
            targetArray[loop] = dataobj;
        }
    }


// --------------------------------------------------------------------------------
    // TAFJ To Converter Methods
// --------------------------------------------------------------------------------

    /**
     * Converts a jVar to the CompanyMnemonicsForViewConverter instance. Property values of the instance are overwritten.
     *
     * @param aJVar the jVar that has data in that can be used to populate the CompanyMnemonicsForViewConverter.
     */
    public void fromJVar(jVar aJVar) throws InvalidNestLevelException {
        // A new JVarUtils is made per call. The list reader writes straight into this converter's
        // own list, and the setter call afterwards rebuilds the list from a toArray snapshot of
        // that same content, so the result is the list as the reader left it.
        JVarUtils jVarUtil = new JVarUtils();

        this.setThisCompanyMnemonic(jVarUtil.getString(aJVar, THISCOMPANYMNEMONIC_INDEX));
        this.setReqMnemonicForType(jVarUtil.getString(aJVar, REQMNEMONICFORTYPE_INDEX));
        jVarUtil.getStringList(aJVar, LINKEDBOOKSMNEMONIC_INDEX, this.linkedBooksMnemonic);
        this.setLinkedBooksMnemonic(linkedBooksMnemonic.toArray(new String[0]));      
    }

    /**
     * Fills a separate view from one record. This converter's own linkedBooksMnemonic serves as a
     * scratch buffer: it is cleared, filled from position 3 and copied to dest as an array, so
     * after the call this converter's list holds the same entries as dest. The clear keeps entries
     * from an earlier call out of dest.
     */
    public void fromJVar(CompanyMnemonicsForView dest, jVar aJVar) throws InvalidNestLevelException {
         JVarUtils jVarUtil = new JVarUtils();

        dest.setThisCompanyMnemonic(jVarUtil.getString(aJVar, THISCOMPANYMNEMONIC_INDEX));
        dest.setReqMnemonicForType(jVarUtil.getString(aJVar, REQMNEMONICFORTYPE_INDEX));
        linkedBooksMnemonic.clear();
        jVarUtil.getStringList(aJVar, LINKEDBOOKSMNEMONIC_INDEX, linkedBooksMnemonic);
        dest.setLinkedBooksMnemonic(linkedBooksMnemonic.toArray(new String[0]));
    }

    /**
     * Same as the two-argument form, but every read is nested under attribute fieldNum; it also
     * clears and reuses this converter's list as scratch.
     */
    public void fromJVar(CompanyMnemonicsForView dest, jVar aJVar, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtil = new JVarUtils();

        // fieldNum selects one attribute, so this overload reads one record stored at
        // attribute fieldNum, one member per value.
        dest.setThisCompanyMnemonic(jVarUtil.getString(aJVar, fieldNum, THISCOMPANYMNEMONIC_INDEX));
        dest.setReqMnemonicForType(jVarUtil.getString(aJVar, fieldNum, REQMNEMONICFORTYPE_INDEX));
        linkedBooksMnemonic.clear();
        jVarUtil.getStringList(aJVar, fieldNum, LINKEDBOOKSMNEMONIC_INDEX, linkedBooksMnemonic);
        dest.setLinkedBooksMnemonic(linkedBooksMnemonic.toArray(new String[0]));
    }

    /**
     * Fills the two string members from sub-value depth at fieldNum, valueNum, then always throws
     * InvalidNestLevelException, because the list member would need one more level. Callers get
     * dest with only its first two members set and its list unchanged, and must handle the
     * exception.
     */
    public void fromJVar(CompanyMnemonicsForView dest, jVar aJVar, int fieldNum, int valueNum) throws InvalidNestLevelException  {
          JVarUtils jVarUtil = new JVarUtils();

        dest.setThisCompanyMnemonic(jVarUtil.getString(aJVar, fieldNum, valueNum, THISCOMPANYMNEMONIC_INDEX));
        dest.setReqMnemonicForType(jVarUtil.getString(aJVar, fieldNum, valueNum, REQMNEMONICFORTYPE_INDEX));
          illegalNestLevel("linkedBooksMnemonic of type List<String> can not be converted from single sub-value");
    }

    /**
     * Reads a list of records from the whole jVar. A blank converter is passed as the JVarObject
     * prototype; get(jVar) below builds a converter from one jVar. The filled converters are then
     * copied into new views appended to aJavaList.
     */
    public void fromJVar(List<CompanyMnemonicsForView> aJavaList, jVar aJVar) throws InvalidNestLevelException {
              JVarUtils jVarUtil = new JVarUtils();

        List<CompanyMnemonicsForViewConverter> converterList = new ArrayList<CompanyMnemonicsForViewConverter>();
        jVarUtil.getJVarObjectList(aJVar, converterList, new CompanyMnemonicsForViewConverter());
        dataListFromConverterList(converterList, aJavaList);
    }

    /**
     * Same as the list form above, but the records are taken from attribute fieldNum.
     */
    public void fromJVar(List<CompanyMnemonicsForView> aJavaList, jVar aJVar, int fieldNum) throws InvalidNestLevelException {
             JVarUtils jVarUtil = new JVarUtils();

        List<CompanyMnemonicsForViewConverter> converterList = new ArrayList<CompanyMnemonicsForViewConverter>();
        jVarUtil.getJVarObjectList(aJVar, fieldNum, converterList, new CompanyMnemonicsForViewConverter());
        dataListFromConverterList(converterList, aJavaList);
    }

    /**
     * The converter array is sized by the number of attributes in aJVar, one record per attribute,
     * and aJavaList must be at least that long: for example, 3 attributes give a converter array
     * of 3, and dataArrayFromConverterArray then writes aJavaList[0] to aJavaList[2].
     */
    public void fromJVar(CompanyMnemonicsForView[] aJavaList, jVar aJVar) throws InvalidNestLevelException  {
             JVarUtils jVarUtil = new JVarUtils();

        CompanyMnemonicsForViewConverter converterList[] = new CompanyMnemonicsForViewConverter[jVarUtil.getNumberOfAttributes(aJVar)];
        jVarUtil.getJVarObjectArray(aJVar, converterList, new CompanyMnemonicsForViewConverter());
        dataArrayFromConverterArray(converterList, aJavaList);
    }

    /**
     * aJavaList must have at least as many slots as attribute fieldNum has values, since every
     * converter read is copied into the slot with the same index.
     */
    public void fromJVar(CompanyMnemonicsForView[] aJavaList, jVar aJVar, int fieldNum) throws InvalidNestLevelException {
               JVarUtils jVarUtil = new JVarUtils();

        // The size here comes from the number of values in attribute fieldNum, so there is one
        // record per value.
        CompanyMnemonicsForViewConverter converterList[] = new CompanyMnemonicsForViewConverter[jVarUtil.getNumberOfValues(aJVar, fieldNum)];
        jVarUtil.getJVarObjectArray(aJVar, fieldNum, converterList, new CompanyMnemonicsForViewConverter());
        dataArrayFromConverterArray(converterList, aJavaList);
    }

    //TAFJ from converter methods
    /**
     * Converts the CompanyMnemonicsForViewConverter instance to a jVar.
     *
     * @return jVar with property values of converter set
     */
     public jVar toJVar() throws InvalidNestLevelException {
        // Starts from a new jVar from jVarFactory and writes the three members at positions 1 to
        // 3; the list is handed to setValue as this converter's own list object.
        JVarUtils jVarUtil = new JVarUtils();
        jVar newJVar = jVarFactory.get();

        jVarUtil.setValue(newJVar, THISCOMPANYMNEMONIC_INDEX, this.thisCompanyMnemonic);
        jVarUtil.setValue(newJVar, REQMNEMONICFORTYPE_INDEX, this.reqMnemonicForType);
        jVarUtil.setValue(newJVar, LINKEDBOOKSMNEMONIC_INDEX, this.linkedBooksMnemonic);
        return newJVar;
    }

    /**
     * Same layout as toJVar(), taken from a view instead of this converter; Arrays.asList wraps
     * the array from the view's getter as a fixed-size list for setValue.
     */
    public jVar toJVar(CompanyMnemonicsForView source) throws InvalidNestLevelException {
          JVarUtils jVarUtil = new JVarUtils();
        jVar newJVar = jVarFactory.get();

        jVarUtil.setValue(newJVar, THISCOMPANYMNEMONIC_INDEX, source.getThisCompanyMnemonic());
        jVarUtil.setValue(newJVar, REQMNEMONICFORTYPE_INDEX, source.getReqMnemonicForType());
        jVarUtil.setValue(newJVar, LINKEDBOOKSMNEMONIC_INDEX, Arrays.asList(source.getLinkedBooksMnemonic()));
        return newJVar;
    }

    /**
     * Writes one nested record per view: view i (counting from 0) goes to position i+1 because
     * record positions start at 1, so two views land at positions 1 and 2. Each view first goes
     * through a fresh converter, and that converter is what setValue receives. An empty list
     * writes nothing into the new jVar.
     */
    public jVar toJVar(List<CompanyMnemonicsForView> source) throws InvalidNestLevelException {
          JVarUtils jVarUtil = new JVarUtils();
        jVar newJVar = jVarFactory.get();
        for(int loop=0; loop<source.size(); loop++) {
            CompanyMnemonicsForViewConverter converter = new CompanyMnemonicsForViewConverter();
            dataToConverter(source.get(loop), converter);
            jVarUtil.setValue(newJVar, loop+1, converter);
        }
        return newJVar;
    }

    /**
     * Array version of the loop above: element i goes to position i+1, each through a fresh
     * converter.
     */
    public jVar toJVar(CompanyMnemonicsForView[] source) throws InvalidNestLevelException {
        JVarUtils jVarUtil = new JVarUtils();
        jVar newJVar = jVarFactory.get();
        for(int loop=0; loop<source.length; loop++) {
            CompanyMnemonicsForViewConverter converter = new CompanyMnemonicsForViewConverter();
            dataToConverter(source[loop], converter);
            jVarUtil.setValue(newJVar, loop+1, converter);
        }
        return newJVar;
    }

    /**
     * Factory required by JVarObject: a null jVar gives a blank converter with empty members,
     * otherwise a new converter filled from that jVar. The instance it is called on is not
     * changed.
     */
    @Override
    public JVarObject get(jVar aJBaseArray) throws InvalidNestLevelException {
        if (aJBaseArray == null) {
            return new CompanyMnemonicsForViewConverter();
        } else {
            return new CompanyMnemonicsForViewConverter(aJBaseArray);
        }
    }

// --------------------------------------------------------------------------------
    // TAFC To Converter Methods
// --------------------------------------------------------------------------------

    public void fromJVarClient(jVarClient aJVarClient) throws InvalidNestLevelException {
        // TAFC counterpart of fromJVar(jVar), reading through the JVarClientUtils singleton; it
        // uses the same positions and the same refill of this converter's list.
        this.setThisCompanyMnemonic(JVarClientUtils.getInstance().getString(aJVarClient, THISCOMPANYMNEMONIC_INDEX));
        this.setReqMnemonicForType(JVarClientUtils.getInstance().getString(aJVarClient, REQMNEMONICFORTYPE_INDEX));
        JVarClientUtils.getInstance().getStringList(aJVarClient, LINKEDBOOKSMNEMONIC_INDEX, this.linkedBooksMnemonic);
        this.setLinkedBooksMnemonic(linkedBooksMnemonic.toArray(new String[0]));      
    }

    /**
     * Like fromJVar(dest, aJVar): this converter's list is cleared and used as scratch, so it ends
     * up with the same entries as dest's list.
     */
    public void fromJVarClient(CompanyMnemonicsForView dest, jVarClient aJVarClient) throws InvalidNestLevelException {
        dest.setThisCompanyMnemonic(JVarClientUtils.getInstance().getString(aJVarClient, THISCOMPANYMNEMONIC_INDEX));
        dest.setReqMnemonicForType(JVarClientUtils.getInstance().getString(aJVarClient, REQMNEMONICFORTYPE_INDEX));
        linkedBooksMnemonic.clear();
        JVarClientUtils.getInstance().getStringList(aJVarClient, LINKEDBOOKSMNEMONIC_INDEX, linkedBooksMnemonic);
        dest.setLinkedBooksMnemonic(linkedBooksMnemonic.toArray(new String[0]));
    }

    /**
     * Same as the two-argument form with every read nested under attribute fieldNum; it also uses
     * this converter's list as scratch.
     */
    public void fromJVarClient(CompanyMnemonicsForView dest, jVarClient aJVarClient, int fieldNum) throws InvalidNestLevelException {
        dest.setThisCompanyMnemonic(JVarClientUtils.getInstance().getString(aJVarClient, fieldNum, THISCOMPANYMNEMONIC_INDEX));
        dest.setReqMnemonicForType(JVarClientUtils.getInstance().getString(aJVarClient, fieldNum, REQMNEMONICFORTYPE_INDEX));
        linkedBooksMnemonic.clear();
        JVarClientUtils.getInstance().getStringList(aJVarClient, fieldNum, LINKEDBOOKSMNEMONIC_INDEX, linkedBooksMnemonic);
        dest.setLinkedBooksMnemonic(linkedBooksMnemonic.toArray(new String[0]));
    }

    /**
     * Sets dest's two strings from sub-value depth, then always throws InvalidNestLevelException,
     * leaving dest's list unchanged.
     */
    public void fromJVarClient(CompanyMnemonicsForView dest, jVarClient aJVarClient, int fieldNum, int valueNum) throws InvalidNestLevelException  {
        dest.setThisCompanyMnemonic(JVarClientUtils.getInstance().getString(aJVarClient, fieldNum, valueNum, THISCOMPANYMNEMONIC_INDEX));
        dest.setReqMnemonicForType(JVarClientUtils.getInstance().getString(aJVarClient, fieldNum, valueNum, REQMNEMONICFORTYPE_INDEX));
          illegalNestLevel("linkedBooksMnemonic of type List<String> can not be converted from single sub-value");
    }

    /**
     * Records are appended to aJavaList as new views; a blank converter is passed as the
     * JVarClientObject prototype, and get(jVarClient) below builds a converter from one record.
     */
    public void fromJVarClient(List<CompanyMnemonicsForView> aJavaList, jVarClient aJVarClient) throws InvalidNestLevelException {
        List<CompanyMnemonicsForViewConverter> converterList = new ArrayList<CompanyMnemonicsForViewConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(aJVarClient, converterList, new CompanyMnemonicsForViewConverter());
        dataListFromConverterList(converterList, aJavaList);
    }

    public void fromJVarClient(List<CompanyMnemonicsForView> aJavaList, jVarClient aJVarClient, int fieldNum) throws InvalidNestLevelException {
        List<CompanyMnemonicsForViewConverter> converterList = new ArrayList<CompanyMnemonicsForViewConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(aJVarClient, fieldNum, converterList, new CompanyMnemonicsForViewConverter());
        dataListFromConverterList(converterList, aJavaList);
    }

    /**
     * The converter array is sized by the attribute count of aJVarClient, so aJavaList must be at
     * least that long.
     */
    public void fromJVarClient(CompanyMnemonicsForView[] aJavaList, jVarClient aJVarClient) throws InvalidNestLevelException  {
        CompanyMnemonicsForViewConverter converterList[] = new CompanyMnemonicsForViewConverter[JVarClientUtils.getInstance().getNumberOfAttributes(aJVarClient)];
        JVarClientUtils.getInstance().getJVarObjectArray(aJVarClient, converterList, new CompanyMnemonicsForViewConverter());
        dataArrayFromConverterArray(converterList, aJavaList);
    }

    /**
     * The converter array is sized by the number of values in attribute fieldNum, so aJavaList
     * must be at least that long.
     */
    public void fromJVarClient(CompanyMnemonicsForView[] aJavaList, jVarClient aJVarClient, int fieldNum) throws InvalidNestLevelException {
        CompanyMnemonicsForViewConverter converterList[] = new CompanyMnemonicsForViewConverter[JVarClientUtils.getInstance().getNumberOfValues(aJVarClient, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(aJVarClient, fieldNum, converterList, new CompanyMnemonicsForViewConverter());
        dataArrayFromConverterArray(converterList, aJavaList);
    }

    //TAFC from converter methods
    /**
     * Converts the CompanyMnemonicsForViewConverter instance to a jVarClient.
     *
     * @return jVarClient with property values of converter set
     */
     public jVarClient toJVarClient() throws InvalidNestLevelException {
        // New jVarClient from jVarClientFactory, with the members written at positions 1 to 3 as
        // in toJVar().
        jVarClient newJVarClient = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(newJVarClient, THISCOMPANYMNEMONIC_INDEX, this.thisCompanyMnemonic);
        JVarClientUtils.getInstance().setValue(newJVarClient, REQMNEMONICFORTYPE_INDEX, this.reqMnemonicForType);
        JVarClientUtils.getInstance().setValue(newJVarClient, LINKEDBOOKSMNEMONIC_INDEX, this.linkedBooksMnemonic);
        return newJVarClient;
    }

    /**
     * Same layout as toJVarClient(), taken from a view; the array from the view's getter is
     * wrapped by Arrays.asList.
     */
    public jVarClient toJVarClient(CompanyMnemonicsForView source) throws InvalidNestLevelException {
        jVarClient newJVarClient = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(newJVarClient, THISCOMPANYMNEMONIC_INDEX, source.getThisCompanyMnemonic());
        JVarClientUtils.getInstance().setValue(newJVarClient, REQMNEMONICFORTYPE_INDEX, source.getReqMnemonicForType());
        JVarClientUtils.getInstance().setValue(newJVarClient, LINKEDBOOKSMNEMONIC_INDEX, Arrays.asList(source.getLinkedBooksMnemonic()));
        return newJVarClient;
    }

    /**
     * View i (from 0) becomes a fresh converter written at position i+1, so three views fill
     * positions 1, 2 and 3.
     */
    public jVarClient toJVarClient(List<CompanyMnemonicsForView> source) throws InvalidNestLevelException {
        jVarClient newJVarClient = jVarClientFactory.get();
        for(int loop=0; loop<source.size(); loop++) {
            CompanyMnemonicsForViewConverter converter = new CompanyMnemonicsForViewConverter();
            dataToConverter(source.get(loop), converter);
            JVarClientUtils.getInstance().setValue(newJVarClient, loop+1, converter);
        }
        return newJVarClient;
    }

    /**
     * Array version: element i goes to position i+1 through a fresh converter.
     */
    public jVarClient toJVarClient(CompanyMnemonicsForView[] source) throws InvalidNestLevelException {
        jVarClient newJVarClient = jVarClientFactory.get();
        for(int loop=0; loop<source.length; loop++) {
            CompanyMnemonicsForViewConverter converter = new CompanyMnemonicsForViewConverter();
            dataToConverter(source[loop], converter);
            JVarClientUtils.getInstance().setValue(newJVarClient, loop+1, converter);
        }
        return newJVarClient;
    }

    /**
     * Same rule as get(jVar): null gives a blank converter, otherwise one filled by
     * fromJVarClient.
     */
    public JVarClientObject get(jVarClient aJBaseArray) throws InvalidNestLevelException {
        if (aJBaseArray == null) {
            return new CompanyMnemonicsForViewConverter();
        } else {
            return new CompanyMnemonicsForViewConverter(aJBaseArray);
        }
    }

// --------------------------------------------------------------------------------
    // jRemote To Converter Methods
// --------------------------------------------------------------------------------

    /**
     * Converts a JDynArray to the CompanyMnemonicsForViewConverter instance. Property values of the instance are overwritten.
     *
     * @param aJDyn the JDynArray that has data in that can be used to populate the CompanyMnemonicsForViewConverter.
     */
    public void fromJDyn(JDynArray aJDyn) throws InvalidNestLevelException {
        // jRemote counterpart of fromJVar(jVar), reading through the JDynUtils singleton; the list
        // is filled in place and then rebuilt from its own snapshot.
        this.setThisCompanyMnemonic(JDynUtils.getInstance().getString(aJDyn, THISCOMPANYMNEMONIC_INDEX));
        this.setReqMnemonicForType(JDynUtils.getInstance().getString(aJDyn, REQMNEMONICFORTYPE_INDEX));
        JDynUtils.getInstance().getStringList(aJDyn, LINKEDBOOKSMNEMONIC_INDEX, this.linkedBooksMnemonic);
        this.setLinkedBooksMnemonic(linkedBooksMnemonic.toArray(new String[0]));      
    }

    /**
     * This converter's list is cleared and used as scratch, so after the call it holds the same
     * entries as dest.
     */
    public void fromJDyn(CompanyMnemonicsForView dest, JDynArray aJDyn) throws InvalidNestLevelException {
        dest.setThisCompanyMnemonic(JDynUtils.getInstance().getString(aJDyn, THISCOMPANYMNEMONIC_INDEX));
        dest.setReqMnemonicForType(JDynUtils.getInstance().getString(aJDyn, REQMNEMONICFORTYPE_INDEX));
        linkedBooksMnemonic.clear();
        JDynUtils.getInstance().getStringList(aJDyn, LINKEDBOOKSMNEMONIC_INDEX, linkedBooksMnemonic);
        dest.setLinkedBooksMnemonic(linkedBooksMnemonic.toArray(new String[0]));
    }

    /**
     * Same as the two-argument form, with every read nested under attribute fieldNum and the same
     * scratch use of this converter's list.
     */
    public void fromJDyn(CompanyMnemonicsForView dest, JDynArray aJDyn, int fieldNum) throws InvalidNestLevelException {
        dest.setThisCompanyMnemonic(JDynUtils.getInstance().getString(aJDyn, fieldNum, THISCOMPANYMNEMONIC_INDEX));
        dest.setReqMnemonicForType(JDynUtils.getInstance().getString(aJDyn, fieldNum, REQMNEMONICFORTYPE_INDEX));
        linkedBooksMnemonic.clear();
        JDynUtils.getInstance().getStringList(aJDyn, fieldNum, LINKEDBOOKSMNEMONIC_INDEX, linkedBooksMnemonic);
        dest.setLinkedBooksMnemonic(linkedBooksMnemonic.toArray(new String[0]));
    }

    /**
     * Same pattern as the jVar and jVarClient sub-value readers but with a different message: the
     * two strings are set on dest, then InvalidNestLevelException is always thrown.
     */
    public void fromJDyn(CompanyMnemonicsForView dest, JDynArray aJDyn, int fieldNum, int valueNum) throws InvalidNestLevelException  {
        dest.setThisCompanyMnemonic(JDynUtils.getInstance().getString(aJDyn, fieldNum, valueNum, THISCOMPANYMNEMONIC_INDEX));
        dest.setReqMnemonicForType(JDynUtils.getInstance().getString(aJDyn, fieldNum, valueNum, REQMNEMONICFORTYPE_INDEX));
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /**
     * Records are read through getJDynObjectList with a blank converter as the JDynObject
     * prototype, then copied into new views appended to aJavaList.
     */
    public void fromJDyn(List<CompanyMnemonicsForView> aJavaList, JDynArray aJDyn) throws InvalidNestLevelException {
        List<CompanyMnemonicsForViewConverter> converterList = new ArrayList<CompanyMnemonicsForViewConverter>();
        JDynUtils.getInstance().getJDynObjectList(aJDyn, converterList, new CompanyMnemonicsForViewConverter());
        dataListFromConverterList(converterList, aJavaList);
    }

    /**
     * Same as above, with the records taken from attribute fieldNum.
     */
    public void fromJDyn(List<CompanyMnemonicsForView> aJavaList, JDynArray aJDyn, int fieldNum) throws InvalidNestLevelException {
        List<CompanyMnemonicsForViewConverter> converterList = new ArrayList<CompanyMnemonicsForViewConverter>();
        JDynUtils.getInstance().getJDynObjectList(aJDyn, fieldNum, converterList, new CompanyMnemonicsForViewConverter());
        dataListFromConverterList(converterList, aJavaList);
    }

    /**
     * Unlike the single-view sub-value overload, this method itself raises no nest-level error;
     * reading at fieldNum, valueNum is left to getJDynObjectList with those two coordinates.
     */
    public void fromJDyn(List<CompanyMnemonicsForView> aJavaList, JDynArray aJDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
    	List<CompanyMnemonicsForViewConverter> converterList = new ArrayList<CompanyMnemonicsForViewConverter>();
        JDynUtils.getInstance().getJDynObjectList(aJDyn, fieldNum, valueNum, converterList, new CompanyMnemonicsForViewConverter());
        dataListFromConverterList(converterList, aJavaList);
    }

    /**
     * The size comes from the JDynArray's own getNumberOfAttributes, so aJavaList must be at least
     * that long.
     */
    public void fromJDyn(CompanyMnemonicsForView[] aJavaList, JDynArray aJDyn) throws InvalidNestLevelException  {
        CompanyMnemonicsForViewConverter converterList[] = new CompanyMnemonicsForViewConverter[aJDyn.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(aJDyn, converterList, new CompanyMnemonicsForViewConverter());
        dataArrayFromConverterArray(converterList, aJavaList);
    }

    /**
     * The size comes from the number of values in attribute fieldNum, and aJavaList must be at
     * least that long.
     */
    public void fromJDyn(CompanyMnemonicsForView[] aJavaList, JDynArray aJDyn, int fieldNum) throws InvalidNestLevelException {
        CompanyMnemonicsForViewConverter converterList[] = new CompanyMnemonicsForViewConverter[aJDyn.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(aJDyn, fieldNum, converterList, new CompanyMnemonicsForViewConverter());
        dataArrayFromConverterArray(converterList, aJavaList);
    }

    /**
     * Loops loop = 1 up to the number of sub-values at fieldNum, valueNum. Each pass calls the
     * single-view sub-value fromJDyn, which always throws InvalidNestLevelException, so with one
     * or more sub-values the first pass throws before any slot of aJavaList is written; with zero
     * sub-values the loop does not run and aJavaList is left as it was.
     */
    public void fromJDyn(CompanyMnemonicsForView[] aJavaList, JDynArray aJDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
        for(int loop=1; loop<=aJDyn.getNumberOfSubValues(fieldNum, valueNum); loop++) {
            CompanyMnemonicsForView view = new CompanyMnemonicsForView();
            fromJDyn(view, aJDyn, fieldNum, valueNum);
            aJavaList[loop-1] = view;
        }
    }


    /**
     * Converts the CompanyMnemonicsForViewConverter instance to a JDynArray.
     *
     * @return JDynArray with property values of converter set
     */
     public JDynArray toJDyn() throws InvalidNestLevelException {
        // Builds a new JDynArray with the three members at positions 1 to 3; the strings are
        // stored as held, without the getStringValue step used by the view overloads.
        JDynArray newJDyn = new JDynArray();

        JDynUtils.getInstance().setValue(newJDyn, THISCOMPANYMNEMONIC_INDEX, this.thisCompanyMnemonic);
        JDynUtils.getInstance().setValue(newJDyn, REQMNEMONICFORTYPE_INDEX, this.reqMnemonicForType);
        JDynUtils.getInstance().setValue(newJDyn, LINKEDBOOKSMNEMONIC_INDEX, this.linkedBooksMnemonic);
        return newJDyn;
    }

    /**
     * Unlike toJDyn(), each string from the view goes through getStringValue before setValue; the
     * list is the view's array wrapped by Arrays.asList.
     */
    public JDynArray toJDyn(CompanyMnemonicsForView source) throws InvalidNestLevelException {
        JDynArray newJDyn = new JDynArray();

        JDynUtils.getInstance().setValue(newJDyn, THISCOMPANYMNEMONIC_INDEX, JDynUtils.getInstance().getStringValue(source.getThisCompanyMnemonic()));
        JDynUtils.getInstance().setValue(newJDyn, REQMNEMONICFORTYPE_INDEX, JDynUtils.getInstance().getStringValue(source.getReqMnemonicForType()));
        JDynUtils.getInstance().setValue(newJDyn, LINKEDBOOKSMNEMONIC_INDEX, Arrays.asList(source.getLinkedBooksMnemonic()));
        return newJDyn;
    }

    public void toJDyn(CompanyMnemonicsForView source, JDynArray newJDyn, int fieldNum) throws InvalidNestLevelException {
        // Writes one view at attribute fieldNum, one member per value. The array
        // overload uses this to lay out records side by side.
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, THISCOMPANYMNEMONIC_INDEX, JDynUtils.getInstance().getStringValue(source.getThisCompanyMnemonic()));
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, REQMNEMONICFORTYPE_INDEX, JDynUtils.getInstance().getStringValue(source.getReqMnemonicForType()));
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, LINKEDBOOKSMNEMONIC_INDEX, Arrays.asList(source.getLinkedBooksMnemonic()));
    }

    /**
     * Writes the two strings one level deeper, at fieldNum, valueNum, then always throws, so
     * newJDyn keeps those two entries when the exception propagates.
     */
    public void toJDyn(CompanyMnemonicsForView source, JDynArray newJDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, valueNum, THISCOMPANYMNEMONIC_INDEX, JDynUtils.getInstance().getStringValue(source.getThisCompanyMnemonic()));
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, valueNum, REQMNEMONICFORTYPE_INDEX, JDynUtils.getInstance().getStringValue(source.getReqMnemonicForType()));
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /**
     * Converts each view to a converter, then setJDynObjectList writes them all into a new
     * JDynArray, which is returned.
     */
    public JDynArray toJDyn(List<CompanyMnemonicsForView> source) throws InvalidNestLevelException {
        JDynArray newJDyn = new JDynArray();
        List<CompanyMnemonicsForViewConverter> converterList = new ArrayList<CompanyMnemonicsForViewConverter>();
        dataListToConverterList(source, converterList);
        JDynUtils.getInstance().setJDynObjectList(newJDyn, converterList);
        return newJDyn;
    }

    /**
     * Same as above but written into the caller's newJDyn under attribute fieldNum.
     */
    public void toJDyn(List<CompanyMnemonicsForView> source, JDynArray newJDyn, int fieldNum) throws InvalidNestLevelException {
        List<CompanyMnemonicsForViewConverter> converterList = new ArrayList<CompanyMnemonicsForViewConverter>();
        dataListToConverterList(source, converterList);
        JDynUtils.getInstance().setJDynObjectList(newJDyn, fieldNum, converterList);
    }

    public void toJDyn(List<CompanyMnemonicsForView> source, JDynArray newJDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Only an empty source is accepted at sub-value depth. It writes an empty entry at fieldNum,
        // valueNum, position 1, so the slot still exists.
        if (source.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            newJDyn.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Unlike the list overload, each element is written here directly: element i goes to attribute
     * i+1 through toJDyn(view, newJDyn, fieldNum), so three views fill attributes 1, 2 and 3, each
     * holding its members at positions 1 to 3.
     */
    public JDynArray toJDyn(CompanyMnemonicsForView[] source) throws InvalidNestLevelException {
        JDynArray newJDyn = new JDynArray();
        for(int loop=0; loop<source.length; loop++) {
            toJDyn(source[loop], newJDyn, loop+1);
        }
        return newJDyn;
    }

    public void toJDyn(CompanyMnemonicsForView[] source, JDynArray newJDyn, int fieldNum) throws InvalidNestLevelException {
        // Every element goes to its own value of fieldNum, as in the list version.
        toJDyn(Arrays.asList(source), newJDyn, fieldNum);
    }

    /**
     * Array form of the sub-value rule: a zero-length array inserts an empty entry at fieldNum,
     * valueNum, position 1, and any element makes the method throw before anything is written.
     */
    public void toJDyn(CompanyMnemonicsForView[] source, JDynArray newJDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if (source.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            newJDyn.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Always throws. It is declared void so callers can use it as a statement, but no code after
     * the call in any caller runs.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException{
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * Factory required by JDynObject, with the same rule: null gives a blank converter, otherwise
     * a new one filled by fromJDyn.
     */
    @Override
    public JDynObject get(JDynArray aJDyn) throws InvalidNestLevelException {
        if (aJDyn == null) {
            return new CompanyMnemonicsForViewConverter();
        } else {
            return new CompanyMnemonicsForViewConverter(aJDyn);
        }
    }
}
