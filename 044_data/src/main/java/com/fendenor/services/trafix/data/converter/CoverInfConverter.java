/*
 * Converts payment credit parties between the CoverInf-style two-hop path used here: a PartyCredit
 * is copied into a PartyCreditConverter by dataToConverter, and the converter's ten strings are
 * then written at one-based positions 1 to 10 of a jVar, jVarClient or JDynArray. Reading runs the
 * other way: the from methods fill converters, and dataFromConverter copies each one into a
 * PartyCredit. The list methods create one converter per party and pass a fresh empty converter to
 * the JVarUtils, JVarClientUtils and JDynUtils list readers. The ten strings are the converter's
 * only state, so a new instance serves as a throwaway carrier for each party.
 */
package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.trafix.data.CoverInf;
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
 * Maps the cover information lines of a payment to and from the jVar, jVarClient and JDynArray
 * forms, each of the eight fields at a fixed position. PaymentObjectConverter keeps the list in one
 * field: entry i is value i+1 of that field and its fields are sub-values.
 */
public class CoverInfConverter implements JVarObject, JVarClientObject, JDynObject {
    /**
     * One-based positions used by every read and write in this class. Changing one moves that
     * field in all three forms at once, and data written with the old layout would then be read
     * into the wrong field. These are instance fields, not static, so each converter holds its own
     * copy.
     */
    final int COVERINFORMATIONCODE_INDEX = 1;
    final int COVERINFTAG_INDEX = 2;
    final int COVERINFFREELINE1_INDEX = 3;
    final int COVERINFFREELINE2_INDEX = 4;
    final int COVERINFFREELINE3_INDEX = 5;
    final int COVERINFFREELINE4_INDEX = 6;
    final int COVERINFFREELINE5_INDEX = 7;
    final int COVERINFFREELINE6_INDEX = 8;

    /**
     * Values held between a read and a write. init sets each one to an empty string, so a
     * converter that has read nothing writes eight empty strings rather than null.
     */
    private String coverInformationCode;
    private String coverInfTag;
    private String coverInfFreeLine1;
    private String coverInfFreeLine2;
    private String coverInfFreeLine3;
    private String coverInfFreeLine4;
    private String coverInfFreeLine5;
    private String coverInfFreeLine6;

    /**
     * The empty converter is used in three ways: as the per-entry carrier in the list writers, as
     * the instance passed to the helpers' list readers, and as the result of get for null input.
     */
    public CoverInfConverter() {
        init();
    }

    private void init() {
        coverInformationCode = "";
        coverInfTag = "";
        coverInfFreeLine1 = "";
        coverInfFreeLine2 = "";
        coverInfFreeLine3 = "";
        coverInfFreeLine4 = "";
        coverInfFreeLine5 = "";
        coverInfFreeLine6 = "";
    }

    /**
     * init runs before fromJVar, so the fields are defined before fromJVar replaces them. An
     * InvalidNestLevelException from the read propagates out of the constructor.
     */
    public CoverInfConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }

    public CoverInfConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

    public CoverInfConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    /**
     * Copies the eight getter results into target as they are, with no conversion. This
     * converter's own fields are neither read nor changed, so any instance can do the copy.
     */
    public void dataToConverter(CoverInf source, CoverInfConverter target) throws InvalidNestLevelException {
        target.coverInformationCode = source.getCoverInformationCode();
        target.coverInfTag = source.getCoverInfTag();
        target.coverInfFreeLine1 = source.getCoverInfFreeLine1();
        target.coverInfFreeLine2 = source.getCoverInfFreeLine2();
        target.coverInfFreeLine3 = source.getCoverInfFreeLine3();
        target.coverInfFreeLine4 = source.getCoverInfFreeLine4();
        target.coverInfFreeLine5 = source.getCoverInfFreeLine5();
        target.coverInfFreeLine6 = source.getCoverInfFreeLine6();
    }

    /**
     * Reverse of dataToConverter: fills target through its setters from source's fields. Like its
     * partner, it ignores the fields of the instance it is called on.
     */
    public void dataFromConverter(CoverInfConverter source, CoverInf target) throws InvalidNestLevelException {
        target.setCoverInformationCode(source.coverInformationCode);
        target.setCoverInfTag(source.coverInfTag);
        target.setCoverInfFreeLine1(source.coverInfFreeLine1);
        target.setCoverInfFreeLine2(source.coverInfFreeLine2);
        target.setCoverInfFreeLine3(source.coverInfFreeLine3);
        target.setCoverInfFreeLine4(source.coverInfFreeLine4);
        target.setCoverInfFreeLine5(source.coverInfFreeLine5);
        target.setCoverInfFreeLine6(source.coverInfFreeLine6);
    }

    /**
     * Appends one new converter per source entry, in source order, after whatever targetList
     * already holds. An empty source adds nothing, and targetList is never cleared.
     */
    public void dataListToConverterList(List<CoverInf> sourceList, List<CoverInfConverter> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            CoverInfConverter coverInfConverter = new CoverInfConverter();
            dataToConverter(sourceList.get(i), coverInfConverter);
            targetList.add(coverInfConverter);
        }
    }

    /**
     * Appends one new CoverInf per converter, in order, after any existing entries in targetList.
     * An empty source leaves targetList as it was.
     */
    public void dataListFromConverterList(List<CoverInfConverter> sourceList, List<CoverInf> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            CoverInf coverInf = new CoverInf();
            dataFromConverter(sourceList.get(i), coverInf);
            targetList.add(coverInf);
        }
    }

    /**
     * Reads positions 1 to 8 of jv into this converter, replacing every field.
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        // A new JVarUtils is created on each call, whereas the jVarClient and JDynArray methods
        // reach their helpers through getInstance().
        JVarUtils jVarUtils = new JVarUtils();
        coverInformationCode = jVarUtils.getString(jv, COVERINFORMATIONCODE_INDEX);
        coverInfTag = jVarUtils.getString(jv, COVERINFTAG_INDEX);
        coverInfFreeLine1 = jVarUtils.getString(jv, COVERINFFREELINE1_INDEX);
        coverInfFreeLine2 = jVarUtils.getString(jv, COVERINFFREELINE2_INDEX);
        coverInfFreeLine3 = jVarUtils.getString(jv, COVERINFFREELINE3_INDEX);
        coverInfFreeLine4 = jVarUtils.getString(jv, COVERINFFREELINE4_INDEX);
        coverInfFreeLine5 = jVarUtils.getString(jv, COVERINFFREELINE5_INDEX);
        coverInfFreeLine6 = jVarUtils.getString(jv, COVERINFFREELINE6_INDEX);
    }

    /**
     * Reads the list stored under field fieldNo of jv and appends the resulting CoverInf objects
     * to coverInfList. The empty converter passed along is an instance of this class, whose
     * get(jVar) returns a converter read from a jVar, or an empty one for null.
     * dataListFromConverterList then copies the converters out.
     */
    public void fromJVar(List<CoverInf> coverInfList, jVar jv, int fieldNo) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<CoverInfConverter> coverInfConverterList = new ArrayList<CoverInfConverter>();
        jVarUtils.getJVarObjectList(jv, fieldNo, coverInfConverterList, new CoverInfConverter());
        dataListFromConverterList(coverInfConverterList, coverInfList);
    }

    /**
     * Writes the eight fields at positions 1 to 8 of a new jVar from the factory. A converter
     * straight from the no-argument constructor yields eight empty strings.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        jVarUtils.setValue(jv, COVERINFORMATIONCODE_INDEX, coverInformationCode);
        jVarUtils.setValue(jv, COVERINFTAG_INDEX, coverInfTag);
        jVarUtils.setValue(jv, COVERINFFREELINE1_INDEX, coverInfFreeLine1);
        jVarUtils.setValue(jv, COVERINFFREELINE2_INDEX, coverInfFreeLine2);
        jVarUtils.setValue(jv, COVERINFFREELINE3_INDEX, coverInfFreeLine3);
        jVarUtils.setValue(jv, COVERINFFREELINE4_INDEX, coverInfFreeLine4);
        jVarUtils.setValue(jv, COVERINFFREELINE5_INDEX, coverInfFreeLine5);
        jVarUtils.setValue(jv, COVERINFFREELINE6_INDEX, coverInfFreeLine6);
        return jv;
    }

    /**
     * Entry i is stored at position i+1, its fields one level down.
     */
    public jVar toJVar(List<CoverInf> coverInfList) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        // Each entry passes through its own new converter so that setValue receives a JVarObject.
        // For three entries the jVar gets positions 1, 2 and 3; an empty list returns the
        // factory's jVar with nothing set.
        for (int i = 0; i < coverInfList.size(); i++) {
            CoverInfConverter coverInfConverter = new CoverInfConverter();
            dataToConverter(coverInfList.get(i), coverInfConverter);
            jVarUtils.setValue(jv, i+1, coverInfConverter);
        }
        return jv;
    }

    /**
     * Arrays.asList wraps the array without copying it, so this gives the same result as the list
     * form for the same entries in the same order. A null array throws NullPointerException there.
     */
    public jVar toJVar(CoverInf[] coverInfArray) throws InvalidNestLevelException {
        return toJVar(Arrays.asList(coverInfArray));
    }

    /**
     * Null input yields an empty converter rather than a read. Otherwise the result is a new
     * converter filled from positions 1 to 8 of jv.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new CoverInfConverter();
        }
        return new CoverInfConverter(jv);
    }

    /**
     * Reads positions 1 to 8 into this converter, in the same layout as fromJVar.
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        coverInformationCode = JVarClientUtils.getInstance().getString(jv, COVERINFORMATIONCODE_INDEX);
        coverInfTag = JVarClientUtils.getInstance().getString(jv, COVERINFTAG_INDEX);
        coverInfFreeLine1 = JVarClientUtils.getInstance().getString(jv, COVERINFFREELINE1_INDEX);
        coverInfFreeLine2 = JVarClientUtils.getInstance().getString(jv, COVERINFFREELINE2_INDEX);
        coverInfFreeLine3 = JVarClientUtils.getInstance().getString(jv, COVERINFFREELINE3_INDEX);
        coverInfFreeLine4 = JVarClientUtils.getInstance().getString(jv, COVERINFFREELINE4_INDEX);
        coverInfFreeLine5 = JVarClientUtils.getInstance().getString(jv, COVERINFFREELINE5_INDEX);
        coverInfFreeLine6 = JVarClientUtils.getInstance().getString(jv, COVERINFFREELINE6_INDEX);
    }

    /**
     * Same flow as the jVar list reader but through JVarClientUtils. The CoverInf results are
     * appended to coverInfList.
     */
    public void fromJVarClient(List<CoverInf> coverInfList, jVarClient jv, int fieldNo) throws InvalidNestLevelException {
        List<CoverInfConverter> coverInfConverterList = new ArrayList<CoverInfConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNo, coverInfConverterList, new CoverInfConverter());
        dataListFromConverterList(coverInfConverterList, coverInfList);
    }

    /**
     * Mirrors toJVar: positions 1 to 8 of a new jVarClient from the factory.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, COVERINFORMATIONCODE_INDEX, coverInformationCode);
        JVarClientUtils.getInstance().setValue(jv, COVERINFTAG_INDEX, coverInfTag);
        JVarClientUtils.getInstance().setValue(jv, COVERINFFREELINE1_INDEX, coverInfFreeLine1);
        JVarClientUtils.getInstance().setValue(jv, COVERINFFREELINE2_INDEX, coverInfFreeLine2);
        JVarClientUtils.getInstance().setValue(jv, COVERINFFREELINE3_INDEX, coverInfFreeLine3);
        JVarClientUtils.getInstance().setValue(jv, COVERINFFREELINE4_INDEX, coverInfFreeLine4);
        JVarClientUtils.getInstance().setValue(jv, COVERINFFREELINE5_INDEX, coverInfFreeLine5);
        JVarClientUtils.getInstance().setValue(jv, COVERINFFREELINE6_INDEX, coverInfFreeLine6);
        return jv;
    }

    /**
     * Entry i goes to position i+1 through a fresh converter, as in toJVar(List). An empty list
     * returns a jVarClient with nothing set.
     */
    public jVarClient toJVarClient(List<CoverInf> coverInfList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < coverInfList.size(); i++) {
            CoverInfConverter coverInfConverter = new CoverInfConverter();
            dataToConverter(coverInfList.get(i), coverInfConverter);
            JVarClientUtils.getInstance().setValue(jv, i+1, coverInfConverter);
        }
        return jv;
    }

    public jVarClient toJVarClient(CoverInf[] coverInfArray) throws InvalidNestLevelException {
        return toJVarClient(Arrays.asList(coverInfArray));
    }

    /**
     * Null input gives an empty converter; otherwise the converter is read from positions 1 to 8
     * of jv.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new CoverInfConverter();
        }
        return new CoverInfConverter(jv);
    }

    /**
     * Reads positions 1 to 8 of jd into this converter, replacing every field.
     */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        coverInformationCode = JDynUtils.getInstance().getString(jd, COVERINFORMATIONCODE_INDEX);
        coverInfTag = JDynUtils.getInstance().getString(jd, COVERINFTAG_INDEX);
        coverInfFreeLine1 = JDynUtils.getInstance().getString(jd, COVERINFFREELINE1_INDEX);
        coverInfFreeLine2 = JDynUtils.getInstance().getString(jd, COVERINFFREELINE2_INDEX);
        coverInfFreeLine3 = JDynUtils.getInstance().getString(jd, COVERINFFREELINE3_INDEX);
        coverInfFreeLine4 = JDynUtils.getInstance().getString(jd, COVERINFFREELINE4_INDEX);
        coverInfFreeLine5 = JDynUtils.getInstance().getString(jd, COVERINFFREELINE5_INDEX);
        coverInfFreeLine6 = JDynUtils.getInstance().getString(jd, COVERINFFREELINE6_INDEX);
    }

    /**
     * Reads the list held under field fieldNo of jd and appends the CoverInf results to
     * coverInfList. The empty converter passed in supplies this class's get(JDynArray).
     */
    public void fromJDyn(List<CoverInf> coverInfList, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        List<CoverInfConverter> coverInfConverterList = new ArrayList<CoverInfConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNo, coverInfConverterList, new CoverInfConverter());
        dataListFromConverterList(coverInfConverterList, coverInfList);
    }

    /**
     * Same as the three-argument form, but reads from value valueNo of field fieldNo, one level
     * lower.
     */
    public void fromJDyn(List<CoverInf> coverInfList, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        List<CoverInfConverter> coverInfConverterList = new ArrayList<CoverInfConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNo, valueNo, coverInfConverterList, new CoverInfConverter());
        dataListFromConverterList(coverInfConverterList, coverInfList);
    }

    /**
     * Writes positions 1 to 8 of a new JDynArray using the values as held, without the
     * getStringValue step that the four-argument toJDyn applies.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, COVERINFORMATIONCODE_INDEX, coverInformationCode);
        JDynUtils.getInstance().setValue(jd, COVERINFTAG_INDEX, coverInfTag);
        JDynUtils.getInstance().setValue(jd, COVERINFFREELINE1_INDEX, coverInfFreeLine1);
        JDynUtils.getInstance().setValue(jd, COVERINFFREELINE2_INDEX, coverInfFreeLine2);
        JDynUtils.getInstance().setValue(jd, COVERINFFREELINE3_INDEX, coverInfFreeLine3);
        JDynUtils.getInstance().setValue(jd, COVERINFFREELINE4_INDEX, coverInfFreeLine4);
        JDynUtils.getInstance().setValue(jd, COVERINFFREELINE5_INDEX, coverInfFreeLine5);
        JDynUtils.getInstance().setValue(jd, COVERINFFREELINE6_INDEX, coverInfFreeLine6);
        return jd;
    }

    /**
     * Writes the eight fields as the sub-values of value valueNo under field fieldNo.
     */
    public void toJDyn(CoverInf coverInf, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        // Each getter result passes through getStringValue before it is set. For example, fieldNo
        // 5 and valueNo 2 put the tag at field 5, value 2, sub-value 2, and the sixth free line at
        // sub-value 8.
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, COVERINFORMATIONCODE_INDEX, JDynUtils.getInstance().getStringValue(coverInf.getCoverInformationCode()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, COVERINFTAG_INDEX, JDynUtils.getInstance().getStringValue(coverInf.getCoverInfTag()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, COVERINFFREELINE1_INDEX, JDynUtils.getInstance().getStringValue(coverInf.getCoverInfFreeLine1()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, COVERINFFREELINE2_INDEX, JDynUtils.getInstance().getStringValue(coverInf.getCoverInfFreeLine2()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, COVERINFFREELINE3_INDEX, JDynUtils.getInstance().getStringValue(coverInf.getCoverInfFreeLine3()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, COVERINFFREELINE4_INDEX, JDynUtils.getInstance().getStringValue(coverInf.getCoverInfFreeLine4()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, COVERINFFREELINE5_INDEX, JDynUtils.getInstance().getStringValue(coverInf.getCoverInfFreeLine5()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, COVERINFFREELINE6_INDEX, JDynUtils.getInstance().getStringValue(coverInf.getCoverInfFreeLine6()));
    }

    /**
     * Converts the list to converters first and lets setJDynObjectList place them under fieldNo.
     * The array overload below instead writes each entry itself through the four-argument toJDyn.
     */
    public void toJDyn(List<CoverInf> coverInfList, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        List<CoverInfConverter> coverInfConverterList = new ArrayList<CoverInfConverter>();
        dataListToConverterList(coverInfList, coverInfConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNo, coverInfConverterList);
    }

    public void toJDyn(CoverInf[] coverInfArray, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        for (int i = 0; i < coverInfArray.length; i++) {
            // Entry i becomes value i+1 under fieldNo, with its fields as sub-values.
            toJDyn(coverInfArray[i], jd, fieldNo, i+1);
        }
    }

    public void toJDyn(CoverInf[] coverInfArray, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        // No level is left below a sub-value to hold an entry's fields: a non-empty array is
        // refused, an empty one leaves an empty sub-value.
        if (coverInfArray.length > 0) {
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
     * Null input gives an empty converter; otherwise the converter is read from positions 1 to 8
     * of jd.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if (jd == null) {
            return new CoverInfConverter();
        }
        return new CoverInfConverter(jd);
    }
}
