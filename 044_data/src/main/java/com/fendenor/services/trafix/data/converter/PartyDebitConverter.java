/*
 * Converts one debit party, or a list of them, between the PartyDebit data object and three
 * positional container forms: jVar, jVarClient and JDynArray. Each party's ten string fields sit
 * at fixed 1-based positions. For each form, a reader fills this converter's fields from a
 * container and a writer builds a new container from them. List variants go through
 * dataToConverter and dataFromConverter to move values between PartyDebit objects and converter
 * instances. A blank converter is handed to the utils' list readers, and the get methods build a
 * converter from a container, or a blank one when given null.
 */
package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.trafix.data.PartyDebit;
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
import java.util.List;

/**
 * Maps the debit parties of a payment to and from the jVar, jVarClient and JDynArray forms, each
 * of the ten fields at a fixed position. PaymentObjectConverter keeps the list in one field: party
 * i is value i+1 of that field and its fields are sub-values.
 */
public class PartyDebitConverter implements JVarObject, JVarClientObject, JDynObject {
    /**
     * Positions are 1-based and shared by every reader and writer here, so renumbering one moves
     * where that field is both written and read, and containers written under the old layout would
     * then be read into the wrong fields.
     */
    final int DEBITPARTYROLE_INDEX = 1;
    final int DEBITPARTYROLEINDICATOR_INDEX = 2;
    final int DEBITPARTYINFORMATIONTAG_INDEX = 3;
    final int DEBITPARTYNATIONALID_INDEX = 4;
    final int DEBITPARTYIDENTIFIERCODE_INDEX = 5;
    final int DEBITPARTYACCOUNTLINE_INDEX = 6;
    final int DEBITPARTYFREELINE1_INDEX = 7;
    final int DEBITPARTYFREELINE2_INDEX = 8;
    final int DEBITPARTYFREELINE3_INDEX = 9;
    final int DEBITPARTYFREELINE4_INDEX = 10;

    /**
     * Holds one party's values between a read and a write; init starts every field as "", so none
     * is null until a copy from PartyDebit sets it.
     */
    private String debitPartyRole;
    private String debitPartyRoleIndicator;
    private String debitPartyInformationTag;
    private String debitPartyNationalId;
    private String debitPartyIdentifierCode;
    private String debitPartyAccountLine;
    private String debitPartyFreeLine1;
    private String debitPartyFreeLine2;
    private String debitPartyFreeLine3;
    private String debitPartyFreeLine4;

    /**
     * A blank converter, with all ten fields "", is what the get methods return for null input and
     * what the list readers are given.
     */
    public PartyDebitConverter() {
        init();
    }

    /**
     * Writing "" into every field means a converter that was never filled still writes empty
     * strings, not nulls, through toJVar, toJVarClient and toJDyn.
     */
    private void init() {
        debitPartyRole = "";
        debitPartyRoleIndicator = "";
        debitPartyInformationTag = "";
        debitPartyNationalId = "";
        debitPartyIdentifierCode = "";
        debitPartyAccountLine = "";
        debitPartyFreeLine1 = "";
        debitPartyFreeLine2 = "";
        debitPartyFreeLine3 = "";
        debitPartyFreeLine4 = "";
    }

    /**
     * init runs first so that every field has a value before the read; fromJVar then overwrites
     * all ten from positions 1 to 10.
     */
    public PartyDebitConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }

    /**
     * Same two steps as the jVar constructor, but reading through JVarClientUtils.
     */
    public PartyDebitConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

    /**
     * Same two steps, reading a JDynArray through JDynUtils.
     */
    public PartyDebitConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    /**
     * Copies each getter result as it stands, so a null in source stays null in target. The toJDyn
     * overload that takes a single PartyDebit passes each value through getStringValue instead.
     * Reads and writes only source and target, never this instance.
     */
    public void dataToConverter(PartyDebit source, PartyDebitConverter target) throws InvalidNestLevelException {
        target.debitPartyRole = source.getDebitPartyRole();
        target.debitPartyRoleIndicator = source.getDebitPartyRoleIndicator();
        target.debitPartyInformationTag = source.getDebitPartyInformationTag();
        target.debitPartyNationalId = source.getDebitPartyNationalId();
        target.debitPartyIdentifierCode = source.getDebitPartyIdentifierCode();
        target.debitPartyAccountLine = source.getDebitPartyAccountLine();
        target.debitPartyFreeLine1 = source.getDebitPartyFreeLine1();
        target.debitPartyFreeLine2 = source.getDebitPartyFreeLine2();
        target.debitPartyFreeLine3 = source.getDebitPartyFreeLine3();
        target.debitPartyFreeLine4 = source.getDebitPartyFreeLine4();
    }

    /**
     * Reverse of dataToConverter: the ten values pass straight to the setters, with no conversion
     * or null check.
     */
    public void dataFromConverter(PartyDebitConverter source, PartyDebit target) throws InvalidNestLevelException {
        target.setDebitPartyRole(source.debitPartyRole);
        target.setDebitPartyRoleIndicator(source.debitPartyRoleIndicator);
        target.setDebitPartyInformationTag(source.debitPartyInformationTag);
        target.setDebitPartyNationalId(source.debitPartyNationalId);
        target.setDebitPartyIdentifierCode(source.debitPartyIdentifierCode);
        target.setDebitPartyAccountLine(source.debitPartyAccountLine);
        target.setDebitPartyFreeLine1(source.debitPartyFreeLine1);
        target.setDebitPartyFreeLine2(source.debitPartyFreeLine2);
        target.setDebitPartyFreeLine3(source.debitPartyFreeLine3);
        target.setDebitPartyFreeLine4(source.debitPartyFreeLine4);
    }

    /**
     * Appends to targetList without clearing it, one new converter per source element in the same
     * order. A list of 2 yields 2 more entries, and an empty source adds none.
     */
    public void dataListToConverterList(List<PartyDebit> sourceList, List<PartyDebitConverter> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            PartyDebitConverter partyDebitConverter = new PartyDebitConverter();
            dataToConverter(sourceList.get(i), partyDebitConverter);
            targetList.add(partyDebitConverter);
        }
    }

    /**
     * Appends, in order, one new PartyDebit per converter; whatever targetList already held stays
     * in front of them.
     */
    public void dataListFromConverterList(List<PartyDebitConverter> sourceList, List<PartyDebit> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            PartyDebit partyDebit = new PartyDebit();
            dataFromConverter(sourceList.get(i), partyDebit);
            targetList.add(partyDebit);
        }
    }

    /**
     * Reads positions 1 to 10 of jv into this converter, replacing every field.
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        debitPartyRole = jVarUtils.getString(jv, DEBITPARTYROLE_INDEX);
        debitPartyRoleIndicator = jVarUtils.getString(jv, DEBITPARTYROLEINDICATOR_INDEX);
        debitPartyInformationTag = jVarUtils.getString(jv, DEBITPARTYINFORMATIONTAG_INDEX);
        debitPartyNationalId = jVarUtils.getString(jv, DEBITPARTYNATIONALID_INDEX);
        debitPartyIdentifierCode = jVarUtils.getString(jv, DEBITPARTYIDENTIFIERCODE_INDEX);
        debitPartyAccountLine = jVarUtils.getString(jv, DEBITPARTYACCOUNTLINE_INDEX);
        debitPartyFreeLine1 = jVarUtils.getString(jv, DEBITPARTYFREELINE1_INDEX);
        debitPartyFreeLine2 = jVarUtils.getString(jv, DEBITPARTYFREELINE2_INDEX);
        debitPartyFreeLine3 = jVarUtils.getString(jv, DEBITPARTYFREELINE3_INDEX);
        debitPartyFreeLine4 = jVarUtils.getString(jv, DEBITPARTYFREELINE4_INDEX);
    }

    /**
     * Collects the parties under fieldNo into a temporary converter list, then appends them as new
     * PartyDebit objects to partyDebitList. The blank converter is passed as the JVarObject to
     * getJVarObjectList.
     */
    public void fromJVar(List<PartyDebit> partyDebitList, jVar jv, int fieldNo) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<PartyDebitConverter> partyDebitConverterList = new ArrayList<PartyDebitConverter>();
        jVarUtils.getJVarObjectList(jv, fieldNo, partyDebitConverterList, new PartyDebitConverter());
        dataListFromConverterList(partyDebitConverterList, partyDebitList);
    }

    /**
     * Starts from a new jVar from jVarFactory and writes the ten fields at positions 1 to 10,
     * including any that are still "".
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        jVarUtils.setValue(jv, DEBITPARTYROLE_INDEX, debitPartyRole);
        jVarUtils.setValue(jv, DEBITPARTYROLEINDICATOR_INDEX, debitPartyRoleIndicator);
        jVarUtils.setValue(jv, DEBITPARTYINFORMATIONTAG_INDEX, debitPartyInformationTag);
        jVarUtils.setValue(jv, DEBITPARTYNATIONALID_INDEX, debitPartyNationalId);
        jVarUtils.setValue(jv, DEBITPARTYIDENTIFIERCODE_INDEX, debitPartyIdentifierCode);
        jVarUtils.setValue(jv, DEBITPARTYACCOUNTLINE_INDEX, debitPartyAccountLine);
        jVarUtils.setValue(jv, DEBITPARTYFREELINE1_INDEX, debitPartyFreeLine1);
        jVarUtils.setValue(jv, DEBITPARTYFREELINE2_INDEX, debitPartyFreeLine2);
        jVarUtils.setValue(jv, DEBITPARTYFREELINE3_INDEX, debitPartyFreeLine3);
        jVarUtils.setValue(jv, DEBITPARTYFREELINE4_INDEX, debitPartyFreeLine4);
        return jv;
    }

    /**
     * Party i is stored at position i+1, its fields one level down.
     */
    public jVar toJVar(List<PartyDebit> partyDebitList) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        // Each party is first copied into its own converter, and the converter itself is the value
        // set at i+1. Example: three parties land at positions 1, 2 and 3. An empty list returns
        // the jVar from the factory with nothing set.
        for (int i = 0; i < partyDebitList.size(); i++) {
            PartyDebitConverter partyDebitConverter = new PartyDebitConverter();
            dataToConverter(partyDebitList.get(i), partyDebitConverter);
            jVarUtils.setValue(jv, i+1, partyDebitConverter);
        }
        return jv;
    }

    /**
     * Arrays.asList wraps the array without copying, so this gives the same output as the List
     * overload; a null array throws before any work is done.
     */
    public jVar toJVar(PartyDebit[] partyDebitArray) throws InvalidNestLevelException {
        return toJVar(Arrays.asList(partyDebitArray));
    }

    /**
     * A null jv yields a blank converter instead of a read.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new PartyDebitConverter();
        }
        return new PartyDebitConverter(jv);
    }

    /**
     * Reads positions 1 to 10 into this converter, in the same layout as fromJVar.
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        // Each getString call fetches the JVarClientUtils instance again; the positions match
        // fromJVar, so a party round-trips between the two forms field for field.
        debitPartyRole = JVarClientUtils.getInstance().getString(jv, DEBITPARTYROLE_INDEX);
        debitPartyRoleIndicator = JVarClientUtils.getInstance().getString(jv, DEBITPARTYROLEINDICATOR_INDEX);
        debitPartyInformationTag = JVarClientUtils.getInstance().getString(jv, DEBITPARTYINFORMATIONTAG_INDEX);
        debitPartyNationalId = JVarClientUtils.getInstance().getString(jv, DEBITPARTYNATIONALID_INDEX);
        debitPartyIdentifierCode = JVarClientUtils.getInstance().getString(jv, DEBITPARTYIDENTIFIERCODE_INDEX);
        debitPartyAccountLine = JVarClientUtils.getInstance().getString(jv, DEBITPARTYACCOUNTLINE_INDEX);
        debitPartyFreeLine1 = JVarClientUtils.getInstance().getString(jv, DEBITPARTYFREELINE1_INDEX);
        debitPartyFreeLine2 = JVarClientUtils.getInstance().getString(jv, DEBITPARTYFREELINE2_INDEX);
        debitPartyFreeLine3 = JVarClientUtils.getInstance().getString(jv, DEBITPARTYFREELINE3_INDEX);
        debitPartyFreeLine4 = JVarClientUtils.getInstance().getString(jv, DEBITPARTYFREELINE4_INDEX);
    }

    /**
     * Same flow as the jVar list reader: collect converters under fieldNo, then append them as
     * PartyDebit objects to the caller's list.
     */
    public void fromJVarClient(List<PartyDebit> partyDebitList, jVarClient jv, int fieldNo) throws InvalidNestLevelException {
        List<PartyDebitConverter> partyDebitConverterList = new ArrayList<PartyDebitConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNo, partyDebitConverterList, new PartyDebitConverter());
        dataListFromConverterList(partyDebitConverterList, partyDebitList);
    }

    /**
     * Builds a new jVarClient from jVarClientFactory with the ten fields at positions 1 to 10.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, DEBITPARTYROLE_INDEX, debitPartyRole);
        JVarClientUtils.getInstance().setValue(jv, DEBITPARTYROLEINDICATOR_INDEX, debitPartyRoleIndicator);
        JVarClientUtils.getInstance().setValue(jv, DEBITPARTYINFORMATIONTAG_INDEX, debitPartyInformationTag);
        JVarClientUtils.getInstance().setValue(jv, DEBITPARTYNATIONALID_INDEX, debitPartyNationalId);
        JVarClientUtils.getInstance().setValue(jv, DEBITPARTYIDENTIFIERCODE_INDEX, debitPartyIdentifierCode);
        JVarClientUtils.getInstance().setValue(jv, DEBITPARTYACCOUNTLINE_INDEX, debitPartyAccountLine);
        JVarClientUtils.getInstance().setValue(jv, DEBITPARTYFREELINE1_INDEX, debitPartyFreeLine1);
        JVarClientUtils.getInstance().setValue(jv, DEBITPARTYFREELINE2_INDEX, debitPartyFreeLine2);
        JVarClientUtils.getInstance().setValue(jv, DEBITPARTYFREELINE3_INDEX, debitPartyFreeLine3);
        JVarClientUtils.getInstance().setValue(jv, DEBITPARTYFREELINE4_INDEX, debitPartyFreeLine4);
        return jv;
    }

    /**
     * Same layout as toJVar(List): party i becomes the value at i+1, set as its converter.
     */
    public jVarClient toJVarClient(List<PartyDebit> partyDebitList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < partyDebitList.size(); i++) {
            PartyDebitConverter partyDebitConverter = new PartyDebitConverter();
            dataToConverter(partyDebitList.get(i), partyDebitConverter);
            JVarClientUtils.getInstance().setValue(jv, i+1, partyDebitConverter);
        }
        return jv;
    }

    /**
     * Wraps the array with Arrays.asList and reuses the List overload.
     */
    public jVarClient toJVarClient(PartyDebit[] partyDebitArray) throws InvalidNestLevelException {
        return toJVarClient(Arrays.asList(partyDebitArray));
    }

    /**
     * Null gives a blank converter; otherwise a converter filled by fromJVarClient.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new PartyDebitConverter();
        }
        return new PartyDebitConverter(jv);
    }

    /**
     * Reads positions 1 to 10 of jd into this converter, replacing every field.
     */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        debitPartyRole = JDynUtils.getInstance().getString(jd, DEBITPARTYROLE_INDEX);
        debitPartyRoleIndicator = JDynUtils.getInstance().getString(jd, DEBITPARTYROLEINDICATOR_INDEX);
        debitPartyInformationTag = JDynUtils.getInstance().getString(jd, DEBITPARTYINFORMATIONTAG_INDEX);
        debitPartyNationalId = JDynUtils.getInstance().getString(jd, DEBITPARTYNATIONALID_INDEX);
        debitPartyIdentifierCode = JDynUtils.getInstance().getString(jd, DEBITPARTYIDENTIFIERCODE_INDEX);
        debitPartyAccountLine = JDynUtils.getInstance().getString(jd, DEBITPARTYACCOUNTLINE_INDEX);
        debitPartyFreeLine1 = JDynUtils.getInstance().getString(jd, DEBITPARTYFREELINE1_INDEX);
        debitPartyFreeLine2 = JDynUtils.getInstance().getString(jd, DEBITPARTYFREELINE2_INDEX);
        debitPartyFreeLine3 = JDynUtils.getInstance().getString(jd, DEBITPARTYFREELINE3_INDEX);
        debitPartyFreeLine4 = JDynUtils.getInstance().getString(jd, DEBITPARTYFREELINE4_INDEX);
    }

    /**
     * Reads the party list found under field fieldNo and appends the results to partyDebitList.
     */
    public void fromJDyn(List<PartyDebit> partyDebitList, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        List<PartyDebitConverter> partyDebitConverterList = new ArrayList<PartyDebitConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNo, partyDebitConverterList, new PartyDebitConverter());
        dataListFromConverterList(partyDebitConverterList, partyDebitList);
    }

    /**
     * Like the three-argument reader, but the list is read from value valueNo of field fieldNo,
     * one level deeper.
     */
    public void fromJDyn(List<PartyDebit> partyDebitList, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        List<PartyDebitConverter> partyDebitConverterList = new ArrayList<PartyDebitConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNo, valueNo, partyDebitConverterList, new PartyDebitConverter());
        dataListFromConverterList(partyDebitConverterList, partyDebitList);
    }

    /**
     * Builds a new JDynArray with the ten fields at positions 1 to 10.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, DEBITPARTYROLE_INDEX, debitPartyRole);
        JDynUtils.getInstance().setValue(jd, DEBITPARTYROLEINDICATOR_INDEX, debitPartyRoleIndicator);
        JDynUtils.getInstance().setValue(jd, DEBITPARTYINFORMATIONTAG_INDEX, debitPartyInformationTag);
        JDynUtils.getInstance().setValue(jd, DEBITPARTYNATIONALID_INDEX, debitPartyNationalId);
        JDynUtils.getInstance().setValue(jd, DEBITPARTYIDENTIFIERCODE_INDEX, debitPartyIdentifierCode);
        JDynUtils.getInstance().setValue(jd, DEBITPARTYACCOUNTLINE_INDEX, debitPartyAccountLine);
        JDynUtils.getInstance().setValue(jd, DEBITPARTYFREELINE1_INDEX, debitPartyFreeLine1);
        JDynUtils.getInstance().setValue(jd, DEBITPARTYFREELINE2_INDEX, debitPartyFreeLine2);
        JDynUtils.getInstance().setValue(jd, DEBITPARTYFREELINE3_INDEX, debitPartyFreeLine3);
        JDynUtils.getInstance().setValue(jd, DEBITPARTYFREELINE4_INDEX, debitPartyFreeLine4);
        return jd;
    }

    /**
     * Writes the ten fields as the sub-values of value valueNo under field fieldNo.
     */
    public void toJDyn(PartyDebit partyDebit, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, DEBITPARTYROLE_INDEX, JDynUtils.getInstance().getStringValue(partyDebit.getDebitPartyRole()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, DEBITPARTYROLEINDICATOR_INDEX, JDynUtils.getInstance().getStringValue(partyDebit.getDebitPartyRoleIndicator()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, DEBITPARTYINFORMATIONTAG_INDEX, JDynUtils.getInstance().getStringValue(partyDebit.getDebitPartyInformationTag()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, DEBITPARTYNATIONALID_INDEX, JDynUtils.getInstance().getStringValue(partyDebit.getDebitPartyNationalId()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, DEBITPARTYIDENTIFIERCODE_INDEX, JDynUtils.getInstance().getStringValue(partyDebit.getDebitPartyIdentifierCode()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, DEBITPARTYACCOUNTLINE_INDEX, JDynUtils.getInstance().getStringValue(partyDebit.getDebitPartyAccountLine()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, DEBITPARTYFREELINE1_INDEX, JDynUtils.getInstance().getStringValue(partyDebit.getDebitPartyFreeLine1()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, DEBITPARTYFREELINE2_INDEX, JDynUtils.getInstance().getStringValue(partyDebit.getDebitPartyFreeLine2()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, DEBITPARTYFREELINE3_INDEX, JDynUtils.getInstance().getStringValue(partyDebit.getDebitPartyFreeLine3()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, DEBITPARTYFREELINE4_INDEX, JDynUtils.getInstance().getStringValue(partyDebit.getDebitPartyFreeLine4()));
    }

    /**
     * The list becomes converters first, with no getStringValue step, and then setJDynObjectList
     * writes them all under fieldNo.
     */
    public void toJDyn(List<PartyDebit> partyDebitList, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        List<PartyDebitConverter> partyDebitConverterList = new ArrayList<PartyDebitConverter>();
        dataListToConverterList(partyDebitList, partyDebitConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNo, partyDebitConverterList);
    }

    public void toJDyn(PartyDebit[] partyDebitArray, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        // Writes directly, one party per value; an empty array writes nothing, so field fieldNo is
        // left as it was.
        for (int i = 0; i < partyDebitArray.length; i++) {
            // Party i becomes value i+1 under fieldNo, with its fields as sub-values.
            toJDyn(partyDebitArray[i], jd, fieldNo, i+1);
        }
    }

    public void toJDyn(PartyDebit[] partyDebitArray, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        // No level is left below a sub-value to hold a party's fields: a non-empty array is
        // refused, an empty one leaves an empty sub-value.
        if (partyDebitArray.length > 0) {
            // illegalNestLevel always throws, so this branch never returns normally.
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            // Puts an empty string at sub-value 1 of value valueNo under fieldNo.
            jd.insert("", fieldNo, valueNo, 1);
        }
    }

    /**
     * Always throws InvalidNestLevelException with the given message; the void return means
     * callers see no result and continue only if the exception is caught.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * Null gives a blank converter; otherwise a converter filled by fromJDyn from positions 1 to
     * 10.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if (jd == null) {
            return new PartyDebitConverter();
        }
        return new PartyDebitConverter(jd);
    }
}
