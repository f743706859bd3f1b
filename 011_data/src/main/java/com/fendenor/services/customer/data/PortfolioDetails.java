/*
 * Holds nine text values for one portfolio account: number, type, joint owner and its relation
 * code, portfolio currency, balance, exchange rate, reporting currency and balance in reporting
 * currency. Both constructors run init first, so every field starts as an empty string. The full
 * constructor then replaces each default with its argument, and the setters replace single values
 * later. Nothing is parsed or checked, so amounts and rates stay text and no value is derived from
 * another.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * PortfolioDetails is a simple pojo class. Basic class is to set get get the values for PortfolioDetails.
 * 
 */
@SuppressWarnings("javadoc")
public class PortfolioDetails implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -1319096614L;

    private String acctPortfolioNo;

    private String accountType;

    private String jointOwner;

    private String jointOwnRelCode;

    private String accPortfolioCcy;

    private String accBalance;

    private String accExchRate;

    private String accReportingCcy;

    private String accBalInRepCcy;

    public PortfolioDetails(String acctPortfolioNo, String accountType, String jointOwner, String jointOwnRelCode,
        String accPortfolioCcy, String accBalance, String accExchRate, String accReportingCcy, String accBalInRepCcy) {
        // Defaults are set first, but every field is then assigned from the arguments, so a null
        // argument is stored as null rather than as an empty string.
        init();
        this.acctPortfolioNo = acctPortfolioNo;
        this.accountType = accountType;
        this.jointOwner = jointOwner;
        this.jointOwnRelCode = jointOwnRelCode;
        this.accPortfolioCcy = accPortfolioCcy;
        this.accBalance = accBalance;
        this.accExchRate = accExchRate;
        this.accReportingCcy = accReportingCcy;
        this.accBalInRepCcy = accBalInRepCcy;
    }

    /**
     * An instance built this way returns an empty string, never null, from each getter until a
     * setter stores something else.
     */
    public PortfolioDetails() {
        init();
    }

    private void init() {
        this.acctPortfolioNo = "";
        this.accountType = "";
        this.jointOwner = "";
        this.jointOwnRelCode = "";
        this.accPortfolioCcy = "";
        this.accBalance = "";
        this.accExchRate = "";
        this.accReportingCcy = "";
        this.accBalInRepCcy = "";
    }

    public String getAcctPortfolioNo() {
        return acctPortfolioNo;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getJointOwner() {
        return jointOwner;
    }

    public String getJointOwnRelCode() {
        return jointOwnRelCode;
    }

    public String getAccPortfolioCcy() {
        return accPortfolioCcy;
    }

    public String getAccBalance() {
        return accBalance;
    }

    public String getAccExchRate() {
        return accExchRate;
    }

    public String getAccReportingCcy() {
        return accReportingCcy;
    }

    public String getAccBalInRepCcy() {
        return accBalInRepCcy;
    }

    public void setAcctPortfolioNo(String newAcctPortfolioNo) {
        acctPortfolioNo = newAcctPortfolioNo;
    }

    public void setAccountType(String newAccountType) {
        accountType = newAccountType;
    }

    public void setJointOwner(String newJointOwner) {
        jointOwner = newJointOwner;
    }

    public void setJointOwnRelCode(String newJointOwnRelCode) {
        jointOwnRelCode = newJointOwnRelCode;
    }

    public void setAccPortfolioCcy(String newAccPortfolioCcy) {
        accPortfolioCcy = newAccPortfolioCcy;
    }

    /**
     * Only this field changes; the reporting-currency balance and the exchange rate keep their
     * values, since the class links none of them.
     */
    public void setAccBalance(String newAccBalance) {
        accBalance = newAccBalance;
    }

    public void setAccExchRate(String newAccExchRate) {
        accExchRate = newAccExchRate;
    }

    public void setAccReportingCcy(String newAccReportingCcy) {
        accReportingCcy = newAccReportingCcy;
    }

    public void setAccBalInRepCcy(String newAccBalInRepCcy) {
        accBalInRepCcy = newAccBalInRepCcy;
    }

}
