/*
 * Converts a payment's credit parties between PartyCredit objects and three positional forms,
 * jVar, jVarClient and JDynArray, each using one-based positions 1 to 10. Data moves in two hops.
 * dataToConverter copies a PartyCredit into a PartyCreditConverter, and toJVar, toJVarClient or
 * toJDyn then write its fields. Reading is the reverse: the from methods fill converters and
 * dataFromConverter copies them into PartyCredit objects. The list methods build one converter per
 * party and pass a fresh empty converter to the helpers' list readers. The ten strings are the
 * converter's only state, so a new instance is a throwaway carrier for each party.
 */
package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.trafix.data.PartyCredit;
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
 * Maps the credit parties of a payment to and from the jVar, jVarClient and JDynArray forms, each
 * of the ten fields at a fixed position. PaymentObjectConverter keeps the list in one field: party
 * i is value i+1 of that field and its fields are sub-values.
 */
public class PartyCreditConverter implements JVarObject, JVarClientObject, JDynObject {
    /**
     * One-based positions shared by every read and write here. Changing one moves that field in
     * all three forms at once, so data written with the old layout would be read into the wrong
     * field. They are instance fields, not static.
     */
    final int CREDITPARTYROLE_INDEX = 1;
    final int CREDITPARTYROLEINDICATOR_INDEX = 2;
    final int CREDITPARTYINFORMATIONTAG_INDEX = 3;
    final int CREDITPARTYNATIONALID_INDEX = 4;
    final int CREDITPARTYIDENTIFIERCODE_INDEX = 5;
    final int CREDITPARTYACCOUNTLINE_INDEX = 6;
    final int CREDITPARTYFREELINE1_INDEX = 7;
    final int CREDITPARTYFREELINE2_INDEX = 8;
    final int CREDITPARTYFREELINE3_INDEX = 9;
    final int CREDITPARTYFREELINE4_INDEX = 10;

    /**
     * Values held between a read and a write. init sets each to an empty string, so a converter
     * that has read nothing writes ten empty strings rather than null.
     */
    private String creditPartyRole;
    private String creditPartyRoleIndicator;
    private String creditPartyInformationTag;
    private String creditPartyNationalId;
    private String creditPartyIdentifierCode;
    private String creditPartyAccountLine;
    private String creditPartyFreeLine1;
    private String creditPartyFreeLine2;
    private String creditPartyFreeLine3;
    private String creditPartyFreeLine4;

    /**
     * The empty converter is the per-party carrier in the list writers, the instance handed to the
     * helpers' list readers, and the result of get for null input.
     */
    public PartyCreditConverter() {
        init();
    }

    private void init() {
        creditPartyRole = "";
        creditPartyRoleIndicator = "";
        creditPartyInformationTag = "";
        creditPartyNationalId = "";
        creditPartyIdentifierCode = "";
        creditPartyAccountLine = "";
        creditPartyFreeLine1 = "";
        creditPartyFreeLine2 = "";
        creditPartyFreeLine3 = "";
        creditPartyFreeLine4 = "";
    }

    /**
     * init runs before fromJVar, so the fields are defined before the read replaces all ten. An
     * InvalidNestLevelException from the read propagates out of the constructor.
     */
    public PartyCreditConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }

    /**
     * Same pattern for a jVarClient: init first, then the ten-field read.
     */
    public PartyCreditConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

    /**
     * Same pattern for a JDynArray: init first, then the ten-field read.
     */
    public PartyCreditConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    /**
     * Copies the ten getter results into target as they are, with no conversion. This converter's
     * own fields are neither read nor changed, so any instance can do the copy.
     */
    public void dataToConverter(PartyCredit source, PartyCreditConverter target) throws InvalidNestLevelException {
        target.creditPartyRole = source.getCreditPartyRole();
        target.creditPartyRoleIndicator = source.getCreditPartyRoleIndicator();
        target.creditPartyInformationTag = source.getCreditPartyInformationTag();
        target.creditPartyNationalId = source.getCreditPartyNationalId();
        target.creditPartyIdentifierCode = source.getCreditPartyIdentifierCode();
        target.creditPartyAccountLine = source.getCreditPartyAccountLine();
        target.creditPartyFreeLine1 = source.getCreditPartyFreeLine1();
        target.creditPartyFreeLine2 = source.getCreditPartyFreeLine2();
        target.creditPartyFreeLine3 = source.getCreditPartyFreeLine3();
        target.creditPartyFreeLine4 = source.getCreditPartyFreeLine4();
    }

    /**
     * Reverse of dataToConverter: fills target through its setters from source's fields. The
     * instance it is called on plays no part.
     */
    public void dataFromConverter(PartyCreditConverter source, PartyCredit target) throws InvalidNestLevelException {
        target.setCreditPartyRole(source.creditPartyRole);
        target.setCreditPartyRoleIndicator(source.creditPartyRoleIndicator);
        target.setCreditPartyInformationTag(source.creditPartyInformationTag);
        target.setCreditPartyNationalId(source.creditPartyNationalId);
        target.setCreditPartyIdentifierCode(source.creditPartyIdentifierCode);
        target.setCreditPartyAccountLine(source.creditPartyAccountLine);
        target.setCreditPartyFreeLine1(source.creditPartyFreeLine1);
        target.setCreditPartyFreeLine2(source.creditPartyFreeLine2);
        target.setCreditPartyFreeLine3(source.creditPartyFreeLine3);
        target.setCreditPartyFreeLine4(source.creditPartyFreeLine4);
    }

    /**
     * Appends one new converter per party, in source order, after whatever targetList already
     * holds. An empty source adds nothing, and targetList is never cleared.
     */
    public void dataListToConverterList(List<PartyCredit> sourceList, List<PartyCreditConverter> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            PartyCreditConverter partyCreditConverter = new PartyCreditConverter();
            dataToConverter(sourceList.get(i), partyCreditConverter);
            targetList.add(partyCreditConverter);
        }
    }

    /**
     * Appends one new PartyCredit per converter, in order, after any existing entries in
     * targetList. An empty source leaves targetList unchanged.
     */
    public void dataListFromConverterList(List<PartyCreditConverter> sourceList, List<PartyCredit> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            PartyCredit partyCredit = new PartyCredit();
            dataFromConverter(sourceList.get(i), partyCredit);
            targetList.add(partyCredit);
        }
    }

    /**
     * Reads positions 1 to 10 of jv into this converter, replacing every field.
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        // A new JVarUtils is created on each call, whereas the jVarClient and JDynArray methods
        // use their helpers' getInstance().
        JVarUtils jVarUtils = new JVarUtils();
        creditPartyRole = jVarUtils.getString(jv, CREDITPARTYROLE_INDEX);
        creditPartyRoleIndicator = jVarUtils.getString(jv, CREDITPARTYROLEINDICATOR_INDEX);
        creditPartyInformationTag = jVarUtils.getString(jv, CREDITPARTYINFORMATIONTAG_INDEX);
        creditPartyNationalId = jVarUtils.getString(jv, CREDITPARTYNATIONALID_INDEX);
        creditPartyIdentifierCode = jVarUtils.getString(jv, CREDITPARTYIDENTIFIERCODE_INDEX);
        creditPartyAccountLine = jVarUtils.getString(jv, CREDITPARTYACCOUNTLINE_INDEX);
        creditPartyFreeLine1 = jVarUtils.getString(jv, CREDITPARTYFREELINE1_INDEX);
        creditPartyFreeLine2 = jVarUtils.getString(jv, CREDITPARTYFREELINE2_INDEX);
        creditPartyFreeLine3 = jVarUtils.getString(jv, CREDITPARTYFREELINE3_INDEX);
        creditPartyFreeLine4 = jVarUtils.getString(jv, CREDITPARTYFREELINE4_INDEX);
    }

    /**
     * Reads the list under field fieldNo of jv and appends the resulting PartyCredit objects to
     * partyCreditList. The empty converter passed along is an instance of this class, whose
     * get(jVar) returns a converter read from a jVar, or an empty one for null.
     * dataListFromConverterList then copies the converters out.
     */
    public void fromJVar(List<PartyCredit> partyCreditList, jVar jv, int fieldNo) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<PartyCreditConverter> partyCreditConverterList = new ArrayList<PartyCreditConverter>();
        jVarUtils.getJVarObjectList(jv, fieldNo, partyCreditConverterList, new PartyCreditConverter());
        dataListFromConverterList(partyCreditConverterList, partyCreditList);
    }

    /**
     * Writes the ten fields at positions 1 to 10 of a new jVar from the factory. A converter
     * straight from the no-argument constructor yields ten empty strings.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        jVarUtils.setValue(jv, CREDITPARTYROLE_INDEX, creditPartyRole);
        jVarUtils.setValue(jv, CREDITPARTYROLEINDICATOR_INDEX, creditPartyRoleIndicator);
        jVarUtils.setValue(jv, CREDITPARTYINFORMATIONTAG_INDEX, creditPartyInformationTag);
        jVarUtils.setValue(jv, CREDITPARTYNATIONALID_INDEX, creditPartyNationalId);
        jVarUtils.setValue(jv, CREDITPARTYIDENTIFIERCODE_INDEX, creditPartyIdentifierCode);
        jVarUtils.setValue(jv, CREDITPARTYACCOUNTLINE_INDEX, creditPartyAccountLine);
        jVarUtils.setValue(jv, CREDITPARTYFREELINE1_INDEX, creditPartyFreeLine1);
        jVarUtils.setValue(jv, CREDITPARTYFREELINE2_INDEX, creditPartyFreeLine2);
        jVarUtils.setValue(jv, CREDITPARTYFREELINE3_INDEX, creditPartyFreeLine3);
        jVarUtils.setValue(jv, CREDITPARTYFREELINE4_INDEX, creditPartyFreeLine4);
        return jv;
    }

    /**
     * Party i is stored at position i+1, its fields one level down.
     */
    public jVar toJVar(List<PartyCredit> partyCreditList) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        // Each party passes through its own new converter so that setValue receives a JVarObject.
        // For two parties the jVar gets positions 1 and 2, each holding ten fields; an empty list
        // returns the factory's jVar with nothing set.
        for (int i = 0; i < partyCreditList.size(); i++) {
            PartyCreditConverter partyCreditConverter = new PartyCreditConverter();
            dataToConverter(partyCreditList.get(i), partyCreditConverter);
            jVarUtils.setValue(jv, i+1, partyCreditConverter);
        }
        return jv;
    }

    /**
     * Arrays.asList wraps the array without copying it, so the result matches the list form for
     * the same parties in the same order. A null array throws NullPointerException there.
     */
    public jVar toJVar(PartyCredit[] partyCreditArray) throws InvalidNestLevelException {
        return toJVar(Arrays.asList(partyCreditArray));
    }

    /**
     * Null input yields an empty converter rather than a read. Otherwise the result is a new
     * converter filled from positions 1 to 10 of jv.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new PartyCreditConverter();
        }
        return new PartyCreditConverter(jv);
    }

    /**
     * Reads positions 1 to 10 into this converter, in the same layout as fromJVar.
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        creditPartyRole = JVarClientUtils.getInstance().getString(jv, CREDITPARTYROLE_INDEX);
        creditPartyRoleIndicator = JVarClientUtils.getInstance().getString(jv, CREDITPARTYROLEINDICATOR_INDEX);
        creditPartyInformationTag = JVarClientUtils.getInstance().getString(jv, CREDITPARTYINFORMATIONTAG_INDEX);
        creditPartyNationalId = JVarClientUtils.getInstance().getString(jv, CREDITPARTYNATIONALID_INDEX);
        creditPartyIdentifierCode = JVarClientUtils.getInstance().getString(jv, CREDITPARTYIDENTIFIERCODE_INDEX);
        creditPartyAccountLine = JVarClientUtils.getInstance().getString(jv, CREDITPARTYACCOUNTLINE_INDEX);
        creditPartyFreeLine1 = JVarClientUtils.getInstance().getString(jv, CREDITPARTYFREELINE1_INDEX);
        creditPartyFreeLine2 = JVarClientUtils.getInstance().getString(jv, CREDITPARTYFREELINE2_INDEX);
        creditPartyFreeLine3 = JVarClientUtils.getInstance().getString(jv, CREDITPARTYFREELINE3_INDEX);
        creditPartyFreeLine4 = JVarClientUtils.getInstance().getString(jv, CREDITPARTYFREELINE4_INDEX);
    }

    /**
     * Same flow as the jVar list reader but through JVarClientUtils. The PartyCredit results are
     * appended to partyCreditList.
     */
    public void fromJVarClient(List<PartyCredit> partyCreditList, jVarClient jv, int fieldNo) throws InvalidNestLevelException {
        List<PartyCreditConverter> partyCreditConverterList = new ArrayList<PartyCreditConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNo, partyCreditConverterList, new PartyCreditConverter());
        dataListFromConverterList(partyCreditConverterList, partyCreditList);
    }

    /**
     * Mirrors toJVar: positions 1 to 10 of a new jVarClient from the factory.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, CREDITPARTYROLE_INDEX, creditPartyRole);
        JVarClientUtils.getInstance().setValue(jv, CREDITPARTYROLEINDICATOR_INDEX, creditPartyRoleIndicator);
        JVarClientUtils.getInstance().setValue(jv, CREDITPARTYINFORMATIONTAG_INDEX, creditPartyInformationTag);
        JVarClientUtils.getInstance().setValue(jv, CREDITPARTYNATIONALID_INDEX, creditPartyNationalId);
        JVarClientUtils.getInstance().setValue(jv, CREDITPARTYIDENTIFIERCODE_INDEX, creditPartyIdentifierCode);
        JVarClientUtils.getInstance().setValue(jv, CREDITPARTYACCOUNTLINE_INDEX, creditPartyAccountLine);
        JVarClientUtils.getInstance().setValue(jv, CREDITPARTYFREELINE1_INDEX, creditPartyFreeLine1);
        JVarClientUtils.getInstance().setValue(jv, CREDITPARTYFREELINE2_INDEX, creditPartyFreeLine2);
        JVarClientUtils.getInstance().setValue(jv, CREDITPARTYFREELINE3_INDEX, creditPartyFreeLine3);
        JVarClientUtils.getInstance().setValue(jv, CREDITPARTYFREELINE4_INDEX, creditPartyFreeLine4);
        return jv;
    }

    /**
     * Party i goes to position i+1 through a fresh converter, as in toJVar(List). An empty list
     * returns a jVarClient with nothing set.
     */
    public jVarClient toJVarClient(List<PartyCredit> partyCreditList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < partyCreditList.size(); i++) {
            PartyCreditConverter partyCreditConverter = new PartyCreditConverter();
            dataToConverter(partyCreditList.get(i), partyCreditConverter);
            JVarClientUtils.getInstance().setValue(jv, i+1, partyCreditConverter);
        }
        return jv;
    }

    /**
     * Wraps the array with Arrays.asList and delegates to the list form, so the party order is
     * kept.
     */
    public jVarClient toJVarClient(PartyCredit[] partyCreditArray) throws InvalidNestLevelException {
        return toJVarClient(Arrays.asList(partyCreditArray));
    }

    /**
     * Null input gives an empty converter; otherwise the converter is read from positions 1 to 10
     * of jv.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new PartyCreditConverter();
        }
        return new PartyCreditConverter(jv);
    }

    /**
     * Reads positions 1 to 10 of jd into this converter, replacing every field.
     */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        creditPartyRole = JDynUtils.getInstance().getString(jd, CREDITPARTYROLE_INDEX);
        creditPartyRoleIndicator = JDynUtils.getInstance().getString(jd, CREDITPARTYROLEINDICATOR_INDEX);
        creditPartyInformationTag = JDynUtils.getInstance().getString(jd, CREDITPARTYINFORMATIONTAG_INDEX);
        creditPartyNationalId = JDynUtils.getInstance().getString(jd, CREDITPARTYNATIONALID_INDEX);
        creditPartyIdentifierCode = JDynUtils.getInstance().getString(jd, CREDITPARTYIDENTIFIERCODE_INDEX);
        creditPartyAccountLine = JDynUtils.getInstance().getString(jd, CREDITPARTYACCOUNTLINE_INDEX);
        creditPartyFreeLine1 = JDynUtils.getInstance().getString(jd, CREDITPARTYFREELINE1_INDEX);
        creditPartyFreeLine2 = JDynUtils.getInstance().getString(jd, CREDITPARTYFREELINE2_INDEX);
        creditPartyFreeLine3 = JDynUtils.getInstance().getString(jd, CREDITPARTYFREELINE3_INDEX);
        creditPartyFreeLine4 = JDynUtils.getInstance().getString(jd, CREDITPARTYFREELINE4_INDEX);
    }

    /**
     * Reads the list held under field fieldNo of jd and appends the PartyCredit results to
     * partyCreditList. The empty converter passed in supplies this class's get(JDynArray).
     */
    public void fromJDyn(List<PartyCredit> partyCreditList, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        List<PartyCreditConverter> partyCreditConverterList = new ArrayList<PartyCreditConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNo, partyCreditConverterList, new PartyCreditConverter());
        dataListFromConverterList(partyCreditConverterList, partyCreditList);
    }

    /**
     * Same as the three-argument form, but reads from value valueNo of field fieldNo, one level
     * lower.
     */
    public void fromJDyn(List<PartyCredit> partyCreditList, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        List<PartyCreditConverter> partyCreditConverterList = new ArrayList<PartyCreditConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNo, valueNo, partyCreditConverterList, new PartyCreditConverter());
        dataListFromConverterList(partyCreditConverterList, partyCreditList);
    }

    /**
     * Writes positions 1 to 10 of a new JDynArray using the values as held, without the
     * getStringValue step that the four-argument toJDyn applies.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, CREDITPARTYROLE_INDEX, creditPartyRole);
        JDynUtils.getInstance().setValue(jd, CREDITPARTYROLEINDICATOR_INDEX, creditPartyRoleIndicator);
        JDynUtils.getInstance().setValue(jd, CREDITPARTYINFORMATIONTAG_INDEX, creditPartyInformationTag);
        JDynUtils.getInstance().setValue(jd, CREDITPARTYNATIONALID_INDEX, creditPartyNationalId);
        JDynUtils.getInstance().setValue(jd, CREDITPARTYIDENTIFIERCODE_INDEX, creditPartyIdentifierCode);
        JDynUtils.getInstance().setValue(jd, CREDITPARTYACCOUNTLINE_INDEX, creditPartyAccountLine);
        JDynUtils.getInstance().setValue(jd, CREDITPARTYFREELINE1_INDEX, creditPartyFreeLine1);
        JDynUtils.getInstance().setValue(jd, CREDITPARTYFREELINE2_INDEX, creditPartyFreeLine2);
        JDynUtils.getInstance().setValue(jd, CREDITPARTYFREELINE3_INDEX, creditPartyFreeLine3);
        JDynUtils.getInstance().setValue(jd, CREDITPARTYFREELINE4_INDEX, creditPartyFreeLine4);
        return jd;
    }

    /**
     * Writes the ten fields as the sub-values of value valueNo under field fieldNo.
     */
    public void toJDyn(PartyCredit partyCredit, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        // Each getter result passes through getStringValue before it is set. For example, fieldNo
        // 12 and valueNo 3 put the role at field 12, value 3, sub-value 1, the account line at
        // sub-value 6, and the fourth free line at sub-value 10.
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, CREDITPARTYROLE_INDEX, JDynUtils.getInstance().getStringValue(partyCredit.getCreditPartyRole()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, CREDITPARTYROLEINDICATOR_INDEX, JDynUtils.getInstance().getStringValue(partyCredit.getCreditPartyRoleIndicator()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, CREDITPARTYINFORMATIONTAG_INDEX, JDynUtils.getInstance().getStringValue(partyCredit.getCreditPartyInformationTag()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, CREDITPARTYNATIONALID_INDEX, JDynUtils.getInstance().getStringValue(partyCredit.getCreditPartyNationalId()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, CREDITPARTYIDENTIFIERCODE_INDEX, JDynUtils.getInstance().getStringValue(partyCredit.getCreditPartyIdentifierCode()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, CREDITPARTYACCOUNTLINE_INDEX, JDynUtils.getInstance().getStringValue(partyCredit.getCreditPartyAccountLine()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, CREDITPARTYFREELINE1_INDEX, JDynUtils.getInstance().getStringValue(partyCredit.getCreditPartyFreeLine1()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, CREDITPARTYFREELINE2_INDEX, JDynUtils.getInstance().getStringValue(partyCredit.getCreditPartyFreeLine2()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, CREDITPARTYFREELINE3_INDEX, JDynUtils.getInstance().getStringValue(partyCredit.getCreditPartyFreeLine3()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, CREDITPARTYFREELINE4_INDEX, JDynUtils.getInstance().getStringValue(partyCredit.getCreditPartyFreeLine4()));
    }

    /**
     * Converts the list to converters first and lets setJDynObjectList place them under fieldNo.
     * The array overload below instead writes each party itself through the four-argument toJDyn.
     */
    public void toJDyn(List<PartyCredit> partyCreditList, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        List<PartyCreditConverter> partyCreditConverterList = new ArrayList<PartyCreditConverter>();
        dataListToConverterList(partyCreditList, partyCreditConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNo, partyCreditConverterList);
    }

    /**
     * An empty array writes nothing to jd. For two parties, values 1 and 2 of fieldNo each receive
     * sub-values 1 to 10.
     */
    public void toJDyn(PartyCredit[] partyCreditArray, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        for (int i = 0; i < partyCreditArray.length; i++) {
            // Party i becomes value i+1 under fieldNo, with its fields as sub-values.
            toJDyn(partyCreditArray[i], jd, fieldNo, i+1);
        }
    }

    public void toJDyn(PartyCredit[] partyCreditArray, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        // No level is left below a sub-value to hold a party's fields: a non-empty array is
        // refused, an empty one leaves an empty sub-value.
        if (partyCreditArray.length > 0) {
            // illegalNestLevel always throws, so nothing is written to jd on this path.
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNo, valueNo, 1);
        }
    }

    /**
     * Never returns normally: it throws InvalidNestLevelException carrying errorMessage. This is
     * how the four-argument array overload refuses a deeper level.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * Null input gives an empty converter; otherwise the converter is read from positions 1 to 10
     * of jd.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if (jd == null) {
            return new PartyCreditConverter();
        }
        return new PartyCreditConverter(jd);
    }
}
