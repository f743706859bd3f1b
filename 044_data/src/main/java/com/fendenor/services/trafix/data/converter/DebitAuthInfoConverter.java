/*
 * Converts a payment's debit authorisation, three strings at positions 1 to 3, between
 * DebitAuthInfo and the jVar, jVarClient and JDynArray forms. Two groups of methods sit side by
 * side. The no-argument toJVar, toJVarClient and toJDyn, and the single-argument from methods, use
 * this converter's own fields. The overloads taking a DebitAuthInfo read or write that object
 * directly, at whole positions, at a given field, or at a field and value, without touching those
 * fields. There are no list methods and no dataToConverter step.
 */
package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.trafix.data.DebitAuthInfo;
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

/**
 * Maps the debit authorisation of a payment to and from the jVar, jVarClient and JDynArray forms,
 * each of the three fields at a fixed position. PaymentObjectConverter keeps it in one field, its
 * fields as the values of that field.
 */
public class DebitAuthInfoConverter implements JVarObject, JVarClientObject, JDynObject {
    /**
     * One-based positions 1 to 3, used as whole positions, as values of fieldNo, or as sub-values
     * of valueNo depending on the overload. Changing one moves that field in every form.
     */
    final int SENDINGBANK_INDEX = 1;
    final int DEBITACCOUNTLINE_INDEX = 2;
    final int DEBITPARTYLINE1_INDEX = 3;

    /**
     * Set to empty strings by init, so a converter that has read nothing writes three empty
     * strings.
     */
    private String sendingBank;
    private String debitAccountLine;
    private String debitPartyLine1;

    public DebitAuthInfoConverter() {
        init();
    }

    private void init() {
        sendingBank = "";
        debitAccountLine = "";
        debitPartyLine1 = "";
    }

    /**
     * init runs first, so all three fields are defined before fromJVar replaces them. A read
     * exception propagates out of the constructor.
     */
    public DebitAuthInfoConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }

    public DebitAuthInfoConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

    public DebitAuthInfoConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    /**
     * Fills this converter's own fields from positions 1 to 3 of jv. The DebitAuthInfo overloads
     * do not use these fields.
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        sendingBank = jVarUtils.getString(jv, SENDINGBANK_INDEX);
        debitAccountLine = jVarUtils.getString(jv, DEBITACCOUNTLINE_INDEX);
        debitPartyLine1 = jVarUtils.getString(jv, DEBITPARTYLINE1_INDEX);
    }

    /**
     * Reads the three fields as the values of field fieldNo.
     */
    public void fromJVar(DebitAuthInfo debitAuthInfo, jVar jv, int fieldNo) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // Results go into debitAuthInfo through its setters, and this converter's fields stay as
        // they were. Any instance, including an empty one from get, can therefore perform the
        // read.
        debitAuthInfo.setSendingBank(jVarUtils.getString(jv, fieldNo, SENDINGBANK_INDEX));
        debitAuthInfo.setDebitAccountLine(jVarUtils.getString(jv, fieldNo, DEBITACCOUNTLINE_INDEX));
        debitAuthInfo.setDebitPartyLine1(jVarUtils.getString(jv, fieldNo, DEBITPARTYLINE1_INDEX));
    }

    /**
     * Writes this converter's three fields at positions 1 to 3 of a new jVar.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        jVarUtils.setValue(jv, SENDINGBANK_INDEX, sendingBank);
        jVarUtils.setValue(jv, DEBITACCOUNTLINE_INDEX, debitAccountLine);
        jVarUtils.setValue(jv, DEBITPARTYLINE1_INDEX, debitPartyLine1);
        return jv;
    }

    /**
     * Builds a new jVar at positions 1 to 3 directly from debitAuthInfo's getters, with no
     * converter in between and no getStringValue call.
     */
    public jVar toJVar(DebitAuthInfo debitAuthInfo) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        jVarUtils.setValue(jv, SENDINGBANK_INDEX, debitAuthInfo.getSendingBank());
        jVarUtils.setValue(jv, DEBITACCOUNTLINE_INDEX, debitAuthInfo.getDebitAccountLine());
        jVarUtils.setValue(jv, DEBITPARTYLINE1_INDEX, debitAuthInfo.getDebitPartyLine1());
        return jv;
    }

    /**
     * Null input yields an empty converter; otherwise a converter read from positions 1 to 3 of
     * jv.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new DebitAuthInfoConverter();
        }
        return new DebitAuthInfoConverter(jv);
    }

    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        sendingBank = JVarClientUtils.getInstance().getString(jv, SENDINGBANK_INDEX);
        debitAccountLine = JVarClientUtils.getInstance().getString(jv, DEBITACCOUNTLINE_INDEX);
        debitPartyLine1 = JVarClientUtils.getInstance().getString(jv, DEBITPARTYLINE1_INDEX);
    }

    /**
     * jVarClient counterpart of the three-argument fromJVar: reads values 1 to 3 of field fieldNo
     * into debitAuthInfo.
     */
    public void fromJVarClient(DebitAuthInfo debitAuthInfo, jVarClient jv, int fieldNo) throws InvalidNestLevelException {
        debitAuthInfo.setSendingBank(JVarClientUtils.getInstance().getString(jv, fieldNo, SENDINGBANK_INDEX));
        debitAuthInfo.setDebitAccountLine(JVarClientUtils.getInstance().getString(jv, fieldNo, DEBITACCOUNTLINE_INDEX));
        debitAuthInfo.setDebitPartyLine1(JVarClientUtils.getInstance().getString(jv, fieldNo, DEBITPARTYLINE1_INDEX));
    }

    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, SENDINGBANK_INDEX, sendingBank);
        JVarClientUtils.getInstance().setValue(jv, DEBITACCOUNTLINE_INDEX, debitAccountLine);
        JVarClientUtils.getInstance().setValue(jv, DEBITPARTYLINE1_INDEX, debitPartyLine1);
        return jv;
    }

    /**
     * Same as toJVar(DebitAuthInfo) but builds the jVarClient from its own factory.
     */
    public jVarClient toJVarClient(DebitAuthInfo debitAuthInfo) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, SENDINGBANK_INDEX, debitAuthInfo.getSendingBank());
        JVarClientUtils.getInstance().setValue(jv, DEBITACCOUNTLINE_INDEX, debitAuthInfo.getDebitAccountLine());
        JVarClientUtils.getInstance().setValue(jv, DEBITPARTYLINE1_INDEX, debitAuthInfo.getDebitPartyLine1());
        return jv;
    }

    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new DebitAuthInfoConverter();
        }
        return new DebitAuthInfoConverter(jv);
    }

    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        sendingBank = JDynUtils.getInstance().getString(jd, SENDINGBANK_INDEX);
        debitAccountLine = JDynUtils.getInstance().getString(jd, DEBITACCOUNTLINE_INDEX);
        debitPartyLine1 = JDynUtils.getInstance().getString(jd, DEBITPARTYLINE1_INDEX);
    }

    /**
     * Reads values 1 to 3 of field fieldNo, which is the layout that toJDyn(debitAuthInfo, jd,
     * fieldNo) writes.
     */
    public void fromJDyn(DebitAuthInfo debitAuthInfo, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        debitAuthInfo.setSendingBank(JDynUtils.getInstance().getString(jd, fieldNo, SENDINGBANK_INDEX));
        debitAuthInfo.setDebitAccountLine(JDynUtils.getInstance().getString(jd, fieldNo, DEBITACCOUNTLINE_INDEX));
        debitAuthInfo.setDebitPartyLine1(JDynUtils.getInstance().getString(jd, fieldNo, DEBITPARTYLINE1_INDEX));
    }

    /**
     * Reads the three fields as the sub-values of value valueNo under field fieldNo.
     */
    public void fromJDyn(DebitAuthInfo debitAuthInfo, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        debitAuthInfo.setSendingBank(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, SENDINGBANK_INDEX));
        debitAuthInfo.setDebitAccountLine(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, DEBITACCOUNTLINE_INDEX));
        debitAuthInfo.setDebitPartyLine1(JDynUtils.getInstance().getString(jd, fieldNo, valueNo, DEBITPARTYLINE1_INDEX));
    }

    /**
     * Writes positions 1 to 3 of a new JDynArray from this converter's fields, using the values as
     * held.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, SENDINGBANK_INDEX, sendingBank);
        JDynUtils.getInstance().setValue(jd, DEBITACCOUNTLINE_INDEX, debitAccountLine);
        JDynUtils.getInstance().setValue(jd, DEBITPARTYLINE1_INDEX, debitPartyLine1);
        return jd;
    }

    /**
     * Writes into the caller's jd, setting values 1 to 3 of fieldNo after passing each getter
     * result through getStringValue. For example, fieldNo 7 puts the sending bank at field 7,
     * value 1 and the party line at field 7, value 3.
     */
    public void toJDyn(DebitAuthInfo debitAuthInfo, JDynArray jd, int fieldNo) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNo, SENDINGBANK_INDEX, JDynUtils.getInstance().getStringValue(debitAuthInfo.getSendingBank()));
        JDynUtils.getInstance().setValue(jd, fieldNo, DEBITACCOUNTLINE_INDEX, JDynUtils.getInstance().getStringValue(debitAuthInfo.getDebitAccountLine()));
        JDynUtils.getInstance().setValue(jd, fieldNo, DEBITPARTYLINE1_INDEX, JDynUtils.getInstance().getStringValue(debitAuthInfo.getDebitPartyLine1()));
    }

    /**
     * One level lower: writes sub-values 1 to 3 of value valueNo under fieldNo, which the
     * four-argument fromJDyn reads back.
     */
    public void toJDyn(DebitAuthInfo debitAuthInfo, JDynArray jd, int fieldNo, int valueNo) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, SENDINGBANK_INDEX, JDynUtils.getInstance().getStringValue(debitAuthInfo.getSendingBank()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, DEBITACCOUNTLINE_INDEX, JDynUtils.getInstance().getStringValue(debitAuthInfo.getDebitAccountLine()));
        JDynUtils.getInstance().setValue(jd, fieldNo, valueNo, DEBITPARTYLINE1_INDEX, JDynUtils.getInstance().getStringValue(debitAuthInfo.getDebitPartyLine1()));
    }

    /**
     * Never returns normally: it throws InvalidNestLevelException carrying errorMessage.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * Null input yields an empty converter; otherwise a converter read from positions 1 to 3 of
     * jd.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if (jd == null) {
            return new DebitAuthInfoConverter();
        }
        return new DebitAuthInfoConverter(jd);
    }
}
