/*
 * Holds one customer record as 189 String fields, all plain properties with no validation or
 * conversion. Fields are declared in field-index order, so the nth declared field is attribute n.
 * The test confirms this for attribute 2 (shortName), 45 (language) and 189 (auditDateTime). The
 * constructor sets every field to "", so a new record never returns null. A field becomes null
 * only when a setter is given null, since no setter checks its argument. Getters and setters
 * follow the same declaration order, which makes a field's index easy to find from either list.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * CUSTOMER record: every field of the customer as a String, in the order of the
 * CustomerRecordConverter field indexes (1 to 189).
 */
public class CustomerRecord implements Serializable{

	/**
	 * A fixed serialVersionUID keeps earlier serialized records readable after compatible changes.
	 * Changing it makes Java serialization reject existing streams with InvalidClassException.
	 */
	private static final long serialVersionUID = 2119476851L;
    /**
     * Attribute 1. From here on, declaration order is field-index order. A new field must go at
     * the position matching its index, or every later index would shift by one.
     */
    private String mnemonic;
    /**
     * Attribute 2; getRecord in the test writes "SHORT-100100" there and reads it back through
     * getShortName.
     */
    private String shortName;
    private String name1;
    private String name2;
    private String street;
    private String address;
    private String townCountry;
    private String postCode;
    private String country;
    /**
     * Attribute 10, the first of the relation group.
     */
    private String relationCode;
    private String relCustomer;
    private String reverseRelCode;
    /**
     * Attributes 17 to 22, declared from relReserv6 down to relReserv1. The numeric suffixes run
     * against the index order, so leave this sequence as it stands.
     */
    private String relDelivOpt;
    private String role;
    private String roleMoreInfo;
    private String roleNotes;
    private String relReserv6;
    private String relReserv5;
    private String relReserv4;
    private String relReserv3;
    private String relReserv2;
    private String relReserv1;
    /**
     * Attribute 23. The test's getProperties call uses "SECTOR" with number "23", which matches
     * this position.
     */
    private String sector;
    private String accountOfficer;
    private String otherOfficer;
    private String industry;
    /**
     * Attribute 27, which matches the "TARGET" property number 27 in the test.
     */
    private String target;
    private String nationality;
    private String customerStatus;
    private String residence;
    private String contactDate;
    private String introducer;
    private String text;
    private String legalId;
    private String legalDocName;
    private String legalHolderName;
    private String legalIssAuth;
    private String legalIssDate;
    private String legalExpDate;
    private String officePhone;
    private String reviewFrequency;
    private String birthCorpDate;
    private String globalCustomer;
    /**
     * Attribute 44.
     */
    private String customerLiability;
    /**
     * Attribute 45. The test writes "1" there, and the record keeps that text as "1" rather than
     * turning it into a language code.
     */
    private String language;
    private String postingRestrict;
    private String dispoOfficer;
    private String companyBook;
    private String confidTxt;
    private String dispoExempt;
    private String issueCheques;
    private String clsCpary;
    private String fxCommGroupId;
    private String residenceRegion;
    private String assetClass;
    private String customerRating;
    private String crProfileType;
    private String crProfile;
    private String noUpdateCrm;
    private String title;
    private String givenName;
    private String familyName;
    private String gender;
    private String dateOfBirth;
    private String maritalStatus;
    private String noOfDependents;
    private String phone1;
    private String sms1;
    private String email1;
    private String addrLocation;
    private String employmentStatus;
    private String occupation;
    private String jobTitle;
    private String employersName;
    private String employersAdd;
    private String employersBuss;
    private String employmentStart;
    private String customerCurrency;
    private String salary;
    private String annualBonus;
    private String salaryDateFreq;
    private String netMonthlyIn;
    private String netMonthlyOut;
    private String residenceStatus;
    private String residenceType;
    private String residenceSince;
    private String residenceValue;
    private String mortgageAmt;
    private String otherFinRel;
    private String otherFinInst;
    private String commType;
    private String prefChannel;
    private String allowBulkProcess;
    private String legalIdDocName;
    private String interests;
    private String fax1;
    private String previousName;
    private String changeDate;
    private String changeReason;
    private String customerSince;
    private String customerType;
    /**
     * Attribute 102. This lone reserved slot sits far from the other reserved blocks, so its
     * number gives no clue to its index.
     */
    private String reserved51;
    private String dateLastVerified;
    private String spokenLanguage;
    private String pastimes;
    private String furtherDetails;
    private String domicile;
    private String otherNationality;
    private String calcRiskClass;
    private String manualRiskClass;
    private String overrideReason;
    private String taxId;
    private String visType;
    private String visComment;
    private String visInternalReview;
    private String formerVisType;
    private String formerVisComment;
    private String riskAssetType;
    private String riskLevel;
    private String riskTolerance;
    private String riskFromDate;
    private String lastKYCReviewDate;
    private String autoNextKYCReviewDate;
    private String manualNextKYCReviewDate;
    private String lastSuitReviewDate;
    private String autoNextSuitReviewDate;
    private String manualNextSuitReviewDate;
    /**
     * A name starting with two capitals stays unchanged under JavaBeans decapitalisation, so
     * bean-based tools see the property as "KYCRelationship", not "kYCRelationship". The same
     * holds for AMLCheck, AMLResult and KYCComplete.
     */
    private String KYCRelationship;
    private String mandateAppl;
    private String mandateReg;
    /**
     * Attribute 131.
     */
    private String mandateRecord;
    private String secureMessage;
    private String AMLCheck;
    private String AMLResult;
    private String lastAMLResultDate;
    private String KYCComplete;
    private String internetBankingService;
    private String mobileBankingService;
    private String reportTemplate;
    private String holdingsPivot;
    private String mergedTo;
    private String mergedStatus;
    private String altCusID;
    private String externSysID;
    private String externCusID;
    /**
     * Attributes 146 to 160, declared from reserved22 down to reserved08.
     */
    private String reserved22;
    private String reserved21;
    private String reserved20;
    private String reserved19;
    private String reserved18;
    private String reserved17;
    private String reserved16;
    private String reserved15;
    private String reserved14;
    private String reserved13;
    private String reserved12;
    private String reserved11;
    private String reserved10;
    private String reserved09;
    private String reserved08;
    /**
     * Attribute 161, the first field after that reserved block.
     */
    private String nameAlias;
    private String addressCountry;
    private String addressItem1;
    private String addressItem2;
    private String addressType;
    /**
     * Attribute 166, between addressType (165) and buildingNo (167).
     */
    private String reserved07;
    private String buildingNo;
    private String buildingName;
    private String flatNo;
    private String poboxNo;
    /**
     * Attribute 171; the spelling is part of the getter and setter names, so renaming the field
     * changes the bean property name.
     */
    private String countrySubdividion;
    private String salutation;
    /**
     * Attributes 173 to 178, declared from reserved06 down to reserved01.
     */
    private String reserved06;
    private String reserved05;
    private String reserved04;
    private String reserved03;
    private String reserved02;
    private String reserved01;
    /**
     * Attribute 179, the first of the closing fields that run to the end of the record.
     */
    private String localRef;
    private String override;
    private String auditorCode;
    /**
     * Attribute 182. In the test, getAudit fills attribute 2 of the Audit object with "INAU", and
     * Audit.getRecordStatus returns that value.
     */
    private String recordStatus;
    /**
     * Attribute 183. It is kept as text here, while Audit.getCurrNo in the test returns an
     * Integer, so any number parsing happens outside this class.
     */
    private String currNo;
    private String inputter;
    private String dateTime;
    private String authoriser;
    private String coCode;
    private String deptCode;
    /**
     * Attribute 189, the last field; the test reads "AUDIT-100100" back from this position.
     */
    private String auditDateTime;

    /**
     * The no-argument constructor is the only constructor. Every field is set to "" before the
     * record is returned, so callers can read fields that no routine has written.
     */
    public CustomerRecord() {
        super();
        init();
    }

    /**
     * Private, so it runs only from the constructor. A field added to the declarations but not
     * here starts as null and breaks the empty-string rule every other field keeps.
     */
    private void init(){
        // Assignments follow the declaration order, which makes a missing field easy to spot when
        // this list is compared with the declarations.
        this.mnemonic = "";
        this.shortName = "";
        this.name1 = "";
        this.name2 = "";
        this.street = "";
        this.address = "";
        this.townCountry = "";
        this.postCode = "";
        this.country = "";
        this.relationCode = "";
        this.relCustomer = "";
        this.reverseRelCode = "";
        this.relDelivOpt = "";
        this.role = "";
        this.roleMoreInfo = "";
        this.roleNotes = "";
        this.relReserv6 = "";
        this.relReserv5 = "";
        this.relReserv4 = "";
        this.relReserv3 = "";
        this.relReserv2 = "";
        // relReserv1, the last of the reverse-ordered block starting at attribute 17.
        this.relReserv1 = "";
        this.sector = "";
        this.accountOfficer = "";
        this.otherOfficer = "";
        this.industry = "";
        this.target = "";
        this.nationality = "";
        this.customerStatus = "";
        this.residence = "";
        this.contactDate = "";
        this.introducer = "";
        this.text = "";
        this.legalId = "";
        this.legalDocName = "";
        this.legalHolderName = "";
        this.legalIssAuth = "";
        this.legalIssDate = "";
        this.legalExpDate = "";
        this.officePhone = "";
        this.reviewFrequency = "";
        this.birthCorpDate = "";
        this.globalCustomer = "";
        this.customerLiability = "";
        this.language = "";
        this.postingRestrict = "";
        this.dispoOfficer = "";
        this.companyBook = "";
        this.confidTxt = "";
        this.dispoExempt = "";
        this.issueCheques = "";
        this.clsCpary = "";
        this.fxCommGroupId = "";
        this.residenceRegion = "";
        this.assetClass = "";
        this.customerRating = "";
        this.crProfileType = "";
        this.crProfile = "";
        this.noUpdateCrm = "";
        this.title = "";
        this.givenName = "";
        this.familyName = "";
        this.gender = "";
        this.dateOfBirth = "";
        this.maritalStatus = "";
        this.noOfDependents = "";
        this.phone1 = "";
        this.sms1 = "";
        this.email1 = "";
        this.addrLocation = "";
        this.employmentStatus = "";
        this.occupation = "";
        this.jobTitle = "";
        this.employersName = "";
        this.employersAdd = "";
        this.employersBuss = "";
        this.employmentStart = "";
        this.customerCurrency = "";
        this.salary = "";
        this.annualBonus = "";
        this.salaryDateFreq = "";
        this.netMonthlyIn = "";
        this.netMonthlyOut = "";
        this.residenceStatus = "";
        this.residenceType = "";
        this.residenceSince = "";
        this.residenceValue = "";
        this.mortgageAmt = "";
        this.otherFinRel = "";
        this.otherFinInst = "";
        this.commType = "";
        this.prefChannel = "";
        this.allowBulkProcess = "";
        this.legalIdDocName = "";
        this.interests = "";
        this.fax1 = "";
        this.previousName = "";
        this.changeDate = "";
        this.changeReason = "";
        this.customerSince = "";
        this.customerType = "";
        // reserved51 at attribute 102, set in its declaration position rather than next to the
        // other reserved fields.
        this.reserved51 = "";
        this.dateLastVerified = "";
        this.spokenLanguage = "";
        this.pastimes = "";
        this.furtherDetails = "";
        this.domicile = "";
        this.otherNationality = "";
        this.calcRiskClass = "";
        this.manualRiskClass = "";
        this.overrideReason = "";
        this.taxId = "";
        this.visType = "";
        this.visComment = "";
        this.visInternalReview = "";
        this.formerVisType = "";
        this.formerVisComment = "";
        this.riskAssetType = "";
        this.riskLevel = "";
        this.riskTolerance = "";
        this.riskFromDate = "";
        this.lastKYCReviewDate = "";
        this.autoNextKYCReviewDate = "";
        this.manualNextKYCReviewDate = "";
        this.lastSuitReviewDate = "";
        this.autoNextSuitReviewDate = "";
        this.manualNextSuitReviewDate = "";
        this.KYCRelationship = "";
        this.mandateAppl = "";
        this.mandateReg = "";
        this.mandateRecord = "";
        this.secureMessage = "";
        this.AMLCheck = "";
        this.AMLResult = "";
        this.lastAMLResultDate = "";
        this.KYCComplete = "";
        this.internetBankingService = "";
        this.mobileBankingService = "";
        this.reportTemplate = "";
        this.holdingsPivot = "";
        this.mergedTo = "";
        this.mergedStatus = "";
        this.altCusID = "";
        this.externSysID = "";
        this.externCusID = "";
        // reserved22 to reserved08, in the same descending order as their declarations.
        this.reserved22 = "";
        this.reserved21 = "";
        this.reserved20 = "";
        this.reserved19 = "";
        this.reserved18 = "";
        this.reserved17 = "";
        this.reserved16 = "";
        this.reserved15 = "";
        this.reserved14 = "";
        this.reserved13 = "";
        this.reserved12 = "";
        this.reserved11 = "";
        this.reserved10 = "";
        this.reserved09 = "";
        this.reserved08 = "";
        this.nameAlias = "";
        this.addressCountry = "";
        this.addressItem1 = "";
        this.addressItem2 = "";
        this.addressType = "";
        this.reserved07 = "";
        this.buildingNo = "";
        this.buildingName = "";
        this.flatNo = "";
        this.poboxNo = "";
        this.countrySubdividion = "";
        this.salutation = "";
        this.reserved06 = "";
        this.reserved05 = "";
        this.reserved04 = "";
        this.reserved03 = "";
        this.reserved02 = "";
        this.reserved01 = "";
        this.localRef = "";
        this.override = "";
        this.auditorCode = "";
        this.recordStatus = "";
        // currNo starts as "", not "0". A record that was never filled has no revision number
        // rather than revision zero.
        this.currNo = "";
        this.inputter = "";
        this.dateTime = "";
        this.authoriser = "";
        this.coCode = "";
        this.deptCode = "";
        // The last assignment, auditDateTime at attribute 189; any field appended after it belongs
        // at index 190.
        this.auditDateTime = "";
    }

    /**
     * Getters return the stored reference with no copy or check. A String cannot be changed, so a
     * caller cannot alter the record through the returned value.
     */
    public String getMnemonic() {
        return this.mnemonic;
    }

    /**
     * Returns attribute 2; it returns "" on a new record, and null only after setShortName(null).
     */
    public String getShortName() {
        return this.shortName;
    }

    public String getName1() {
        return this.name1;
    }

    public String getName2() {
        return this.name2;
    }

    public String getStreet() {
        return this.street;
    }

    public String getAddress() {
        return this.address;
    }

    public String getTownCountry() {
        return this.townCountry;
    }

    public String getPostCode() {
        return this.postCode;
    }

    public String getCountry() {
        return this.country;
    }

    public String getRelationCode() {
        return this.relationCode;
    }

    public String getRelCustomer() {
        return this.relCustomer;
    }

    public String getReverseRelCode() {
        return this.reverseRelCode;
    }

    public String getRelDelivOpt() {
        return this.relDelivOpt;
    }

    public String getRole() {
        return this.role;
    }

    public String getRoleMoreInfo() {
        return this.roleMoreInfo;
    }

    public String getRoleNotes() {
        return this.roleNotes;
    }

    public String getRelReserv6() {
        return this.relReserv6;
    }

    public String getRelReserv5() {
        return this.relReserv5;
    }

    public String getRelReserv4() {
        return this.relReserv4;
    }

    public String getRelReserv3() {
        return this.relReserv3;
    }

    public String getRelReserv2() {
        return this.relReserv2;
    }

    public String getRelReserv1() {
        return this.relReserv1;
    }

    /**
     * Returns attribute 23, the same position the test's SECTOR property number points to.
     */
    public String getSector() {
        return this.sector;
    }

    public String getAccountOfficer() {
        return this.accountOfficer;
    }

    public String getOtherOfficer() {
        return this.otherOfficer;
    }

    public String getIndustry() {
        return this.industry;
    }

    public String getTarget() {
        return this.target;
    }

    public String getNationality() {
        return this.nationality;
    }

    public String getCustomerStatus() {
        return this.customerStatus;
    }

    public String getResidence() {
        return this.residence;
    }

    public String getContactDate() {
        return this.contactDate;
    }

    public String getIntroducer() {
        return this.introducer;
    }

    public String getText() {
        return this.text;
    }

    public String getLegalId() {
        return this.legalId;
    }

    public String getLegalDocName() {
        return this.legalDocName;
    }

    public String getLegalHolderName() {
        return this.legalHolderName;
    }

    public String getLegalIssAuth() {
        return this.legalIssAuth;
    }

    public String getLegalIssDate() {
        return this.legalIssDate;
    }

    public String getLegalExpDate() {
        return this.legalExpDate;
    }

    public String getOfficePhone() {
        return this.officePhone;
    }

    public String getReviewFrequency() {
        return this.reviewFrequency;
    }

    public String getBirthCorpDate() {
        return this.birthCorpDate;
    }

    public String getGlobalCustomer() {
        return this.globalCustomer;
    }

    public String getCustomerLiability() {
        return this.customerLiability;
    }

    /**
     * Returns the raw text of attribute 45, for example "1" in the test, with no lookup or
     * mapping.
     */
    public String getLanguage() {
        return this.language;
    }

    public String getPostingRestrict() {
        return this.postingRestrict;
    }

    public String getDispoOfficer() {
        return this.dispoOfficer;
    }

    public String getCompanyBook() {
        return this.companyBook;
    }

    public String getConfidTxt() {
        return this.confidTxt;
    }

    public String getDispoExempt() {
        return this.dispoExempt;
    }

    public String getIssueCheques() {
        return this.issueCheques;
    }

    public String getClsCpary() {
        return this.clsCpary;
    }

    public String getFxCommGroupId() {
        return this.fxCommGroupId;
    }

    public String getResidenceRegion() {
        return this.residenceRegion;
    }

    public String getAssetClass() {
        return this.assetClass;
    }

    public String getCustomerRating() {
        return this.customerRating;
    }

    public String getCrProfileType() {
        return this.crProfileType;
    }

    public String getCrProfile() {
        return this.crProfile;
    }

    public String getNoUpdateCrm() {
        return this.noUpdateCrm;
    }

    public String getTitle() {
        return this.title;
    }

    public String getGivenName() {
        return this.givenName;
    }

    public String getFamilyName() {
        return this.familyName;
    }

    public String getGender() {
        return this.gender;
    }

    public String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public String getMaritalStatus() {
        return this.maritalStatus;
    }

    public String getNoOfDependents() {
        return this.noOfDependents;
    }

    public String getPhone1() {
        return this.phone1;
    }

    public String getSms1() {
        return this.sms1;
    }

    public String getEmail1() {
        return this.email1;
    }

    public String getAddrLocation() {
        return this.addrLocation;
    }

    public String getEmploymentStatus() {
        return this.employmentStatus;
    }

    public String getOccupation() {
        return this.occupation;
    }

    public String getJobTitle() {
        return this.jobTitle;
    }

    public String getEmployersName() {
        return this.employersName;
    }

    public String getEmployersAdd() {
        return this.employersAdd;
    }

    public String getEmployersBuss() {
        return this.employersBuss;
    }

    public String getEmploymentStart() {
        return this.employmentStart;
    }

    public String getCustomerCurrency() {
        return this.customerCurrency;
    }

    public String getSalary() {
        return this.salary;
    }

    public String getAnnualBonus() {
        return this.annualBonus;
    }

    public String getSalaryDateFreq() {
        return this.salaryDateFreq;
    }

    public String getNetMonthlyIn() {
        return this.netMonthlyIn;
    }

    public String getNetMonthlyOut() {
        return this.netMonthlyOut;
    }

    public String getResidenceStatus() {
        return this.residenceStatus;
    }

    public String getResidenceType() {
        return this.residenceType;
    }

    public String getResidenceSince() {
        return this.residenceSince;
    }

    public String getResidenceValue() {
        return this.residenceValue;
    }

    public String getMortgageAmt() {
        return this.mortgageAmt;
    }

    public String getOtherFinRel() {
        return this.otherFinRel;
    }

    public String getOtherFinInst() {
        return this.otherFinInst;
    }

    public String getCommType() {
        return this.commType;
    }

    public String getPrefChannel() {
        return this.prefChannel;
    }

    public String getAllowBulkProcess() {
        return this.allowBulkProcess;
    }

    public String getLegalIdDocName() {
        return this.legalIdDocName;
    }

    public String getInterests() {
        return this.interests;
    }

    public String getFax1() {
        return this.fax1;
    }

    public String getPreviousName() {
        return this.previousName;
    }

    public String getChangeDate() {
        return this.changeDate;
    }

    public String getChangeReason() {
        return this.changeReason;
    }

    public String getCustomerSince() {
        return this.customerSince;
    }

    public String getCustomerType() {
        return this.customerType;
    }

    /**
     * Returns attribute 102.
     */
    public String getReserved51() {
        return this.reserved51;
    }

    public String getDateLastVerified() {
        return this.dateLastVerified;
    }

    public String getSpokenLanguage() {
        return this.spokenLanguage;
    }

    public String getPastimes() {
        return this.pastimes;
    }

    public String getFurtherDetails() {
        return this.furtherDetails;
    }

    public String getDomicile() {
        return this.domicile;
    }

    public String getOtherNationality() {
        return this.otherNationality;
    }

    public String getCalcRiskClass() {
        return this.calcRiskClass;
    }

    public String getManualRiskClass() {
        return this.manualRiskClass;
    }

    public String getOverrideReason() {
        return this.overrideReason;
    }

    public String getTaxId() {
        return this.taxId;
    }

    public String getVisType() {
        return this.visType;
    }

    public String getVisComment() {
        return this.visComment;
    }

    public String getVisInternalReview() {
        return this.visInternalReview;
    }

    public String getFormerVisType() {
        return this.formerVisType;
    }

    public String getFormerVisComment() {
        return this.formerVisComment;
    }

    public String getRiskAssetType() {
        return this.riskAssetType;
    }

    public String getRiskLevel() {
        return this.riskLevel;
    }

    public String getRiskTolerance() {
        return this.riskTolerance;
    }

    public String getRiskFromDate() {
        return this.riskFromDate;
    }

    public String getLastKYCReviewDate() {
        return this.lastKYCReviewDate;
    }

    public String getAutoNextKYCReviewDate() {
        return this.autoNextKYCReviewDate;
    }

    public String getManualNextKYCReviewDate() {
        return this.manualNextKYCReviewDate;
    }

    public String getLastSuitReviewDate() {
        return this.lastSuitReviewDate;
    }

    public String getAutoNextSuitReviewDate() {
        return this.autoNextSuitReviewDate;
    }

    public String getManualNextSuitReviewDate() {
        return this.manualNextSuitReviewDate;
    }

    /**
     * Bean property "KYCRelationship"; the getter name keeps both leading capitals, matching the
     * field.
     */
    public String getKYCRelationship() {
        return this.KYCRelationship;
    }

    public String getMandateAppl() {
        return this.mandateAppl;
    }

    public String getMandateReg() {
        return this.mandateReg;
    }

    public String getMandateRecord() {
        return this.mandateRecord;
    }

    public String getSecureMessage() {
        return this.secureMessage;
    }

    /**
     * Bean property "AMLCheck"; the two leading capitals keep it unchanged under JavaBeans
     * decapitalisation.
     */
    public String getAMLCheck() {
        return this.AMLCheck;
    }

    public String getAMLResult() {
        return this.AMLResult;
    }

    public String getLastAMLResultDate() {
        return this.lastAMLResultDate;
    }

    public String getKYCComplete() {
        return this.KYCComplete;
    }

    public String getInternetBankingService() {
        return this.internetBankingService;
    }

    public String getMobileBankingService() {
        return this.mobileBankingService;
    }

    public String getReportTemplate() {
        return this.reportTemplate;
    }

    public String getHoldingsPivot() {
        return this.holdingsPivot;
    }

    public String getMergedTo() {
        return this.mergedTo;
    }

    public String getMergedStatus() {
        return this.mergedStatus;
    }

    public String getAltCusID() {
        return this.altCusID;
    }

    public String getExternSysID() {
        return this.externSysID;
    }

    public String getExternCusID() {
        return this.externCusID;
    }

    /**
     * Getters for attributes 146 to 160 follow in the same descending suffix order as their
     * fields.
     */
    public String getReserved22() {
        return this.reserved22;
    }

    public String getReserved21() {
        return this.reserved21;
    }

    public String getReserved20() {
        return this.reserved20;
    }

    public String getReserved19() {
        return this.reserved19;
    }

    public String getReserved18() {
        return this.reserved18;
    }

    public String getReserved17() {
        return this.reserved17;
    }

    public String getReserved16() {
        return this.reserved16;
    }

    public String getReserved15() {
        return this.reserved15;
    }

    public String getReserved14() {
        return this.reserved14;
    }

    public String getReserved13() {
        return this.reserved13;
    }

    public String getReserved12() {
        return this.reserved12;
    }

    public String getReserved11() {
        return this.reserved11;
    }

    public String getReserved10() {
        return this.reserved10;
    }

    public String getReserved09() {
        return this.reserved09;
    }

    public String getReserved08() {
        return this.reserved08;
    }

    public String getNameAlias() {
        return this.nameAlias;
    }

    public String getAddressCountry() {
        return this.addressCountry;
    }

    public String getAddressItem1() {
        return this.addressItem1;
    }

    public String getAddressItem2() {
        return this.addressItem2;
    }

    public String getAddressType() {
        return this.addressType;
    }

    public String getReserved07() {
        return this.reserved07;
    }

    public String getBuildingNo() {
        return this.buildingNo;
    }

    public String getBuildingName() {
        return this.buildingName;
    }

    public String getFlatNo() {
        return this.flatNo;
    }

    public String getPoboxNo() {
        return this.poboxNo;
    }

    public String getCountrySubdividion() {
        return this.countrySubdividion;
    }

    public String getSalutation() {
        return this.salutation;
    }

    public String getReserved06() {
        return this.reserved06;
    }

    public String getReserved05() {
        return this.reserved05;
    }

    public String getReserved04() {
        return this.reserved04;
    }

    public String getReserved03() {
        return this.reserved03;
    }

    public String getReserved02() {
        return this.reserved02;
    }

    public String getReserved01() {
        return this.reserved01;
    }

    public String getLocalRef() {
        return this.localRef;
    }

    public String getOverride() {
        return this.override;
    }

    public String getAuditorCode() {
        return this.auditorCode;
    }

    public String getRecordStatus() {
        return this.recordStatus;
    }

    /**
     * Returns the text form; Audit converts the same value to an Integer, but this record does
     * not.
     */
    public String getCurrNo() {
        return this.currNo;
    }

    public String getInputter() {
        return this.inputter;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    public String getAuthoriser() {
        return this.authoriser;
    }

    public String getCoCode() {
        return this.coCode;
    }

    public String getDeptCode() {
        return this.deptCode;
    }

    /**
     * Returns attribute 189, the last getter in index order.
     */
    public String getAuditDateTime() {
        return this.auditDateTime;
    }

    /**
     * Setters store the argument as given, with no trimming, null check or format check.
     * setMnemonic(null) makes getMnemonic return null, breaking the constructor's empty-string
     * default for that field.
     */
    public void setMnemonic(String newMnemonic) {
        this.mnemonic = newMnemonic;
    }

    /**
     * Attribute 2; an empty argument is stored as "", not treated as absent.
     */
    public void setShortName(String newShortName) {
        this.shortName = newShortName;
    }

    public void setName1(String newName1) {
        this.name1 = newName1;
    }

    public void setName2(String newName2) {
        this.name2 = newName2;
    }

    public void setStreet(String newStreet) {
        this.street = newStreet;
    }

    public void setAddress(String newAddress) {
        this.address = newAddress;
    }

    public void setTownCountry(String newTownCountry) {
        this.townCountry = newTownCountry;
    }

    public void setPostCode(String newPostCode) {
        this.postCode = newPostCode;
    }

    public void setCountry(String newCountry) {
        this.country = newCountry;
    }

    public void setRelationCode(String newRelationCode) {
        this.relationCode = newRelationCode;
    }

    public void setRelCustomer(String newRelCustomer) {
        this.relCustomer = newRelCustomer;
    }

    public void setReverseRelCode(String newReverseRelCode) {
        this.reverseRelCode = newReverseRelCode;
    }

    public void setRelDelivOpt(String newRelDelivOpt) {
        this.relDelivOpt = newRelDelivOpt;
    }

    public void setRole(String newRole) {
        this.role = newRole;
    }

    public void setRoleMoreInfo(String newRoleMoreInfo) {
        this.roleMoreInfo = newRoleMoreInfo;
    }

    public void setRoleNotes(String newRoleNotes) {
        this.roleNotes = newRoleNotes;
    }

    public void setRelReserv6(String newRelReserv6) {
        this.relReserv6 = newRelReserv6;
    }

    public void setRelReserv5(String newRelReserv5) {
        this.relReserv5 = newRelReserv5;
    }

    public void setRelReserv4(String newRelReserv4) {
        this.relReserv4 = newRelReserv4;
    }

    public void setRelReserv3(String newRelReserv3) {
        this.relReserv3 = newRelReserv3;
    }

    public void setRelReserv2(String newRelReserv2) {
        this.relReserv2 = newRelReserv2;
    }

    public void setRelReserv1(String newRelReserv1) {
        this.relReserv1 = newRelReserv1;
    }

    public void setSector(String newSector) {
        this.sector = newSector;
    }

    public void setAccountOfficer(String newAccountOfficer) {
        this.accountOfficer = newAccountOfficer;
    }

    public void setOtherOfficer(String newOtherOfficer) {
        this.otherOfficer = newOtherOfficer;
    }

    public void setIndustry(String newIndustry) {
        this.industry = newIndustry;
    }

    public void setTarget(String newTarget) {
        this.target = newTarget;
    }

    public void setNationality(String newNationality) {
        this.nationality = newNationality;
    }

    public void setCustomerStatus(String newCustomerStatus) {
        this.customerStatus = newCustomerStatus;
    }

    public void setResidence(String newResidence) {
        this.residence = newResidence;
    }

    public void setContactDate(String newContactDate) {
        this.contactDate = newContactDate;
    }

    public void setIntroducer(String newIntroducer) {
        this.introducer = newIntroducer;
    }

    public void setText(String newText) {
        this.text = newText;
    }

    public void setLegalId(String newLegalId) {
        this.legalId = newLegalId;
    }

    public void setLegalDocName(String newLegalDocName) {
        this.legalDocName = newLegalDocName;
    }

    public void setLegalHolderName(String newLegalHolderName) {
        this.legalHolderName = newLegalHolderName;
    }

    public void setLegalIssAuth(String newLegalIssAuth) {
        this.legalIssAuth = newLegalIssAuth;
    }

    public void setLegalIssDate(String newLegalIssDate) {
        this.legalIssDate = newLegalIssDate;
    }

    public void setLegalExpDate(String newLegalExpDate) {
        this.legalExpDate = newLegalExpDate;
    }

    public void setOfficePhone(String newOfficePhone) {
        this.officePhone = newOfficePhone;
    }

    public void setReviewFrequency(String newReviewFrequency) {
        this.reviewFrequency = newReviewFrequency;
    }

    public void setBirthCorpDate(String newBirthCorpDate) {
        this.birthCorpDate = newBirthCorpDate;
    }

    public void setGlobalCustomer(String newGlobalCustomer) {
        this.globalCustomer = newGlobalCustomer;
    }

    public void setCustomerLiability(String newCustomerLiability) {
        this.customerLiability = newCustomerLiability;
    }

    /**
     * Stores any text in attribute 45. Nothing restricts it to the short codes the test uses, such
     * as "1".
     */
    public void setLanguage(String newLanguage) {
        this.language = newLanguage;
    }

    public void setPostingRestrict(String newPostingRestrict) {
        this.postingRestrict = newPostingRestrict;
    }

    public void setDispoOfficer(String newDispoOfficer) {
        this.dispoOfficer = newDispoOfficer;
    }

    public void setCompanyBook(String newCompanyBook) {
        this.companyBook = newCompanyBook;
    }

    public void setConfidTxt(String newConfidTxt) {
        this.confidTxt = newConfidTxt;
    }

    public void setDispoExempt(String newDispoExempt) {
        this.dispoExempt = newDispoExempt;
    }

    public void setIssueCheques(String newIssueCheques) {
        this.issueCheques = newIssueCheques;
    }

    public void setClsCpary(String newClsCpary) {
        this.clsCpary = newClsCpary;
    }

    public void setFxCommGroupId(String newFxCommGroupId) {
        this.fxCommGroupId = newFxCommGroupId;
    }

    public void setResidenceRegion(String newResidenceRegion) {
        this.residenceRegion = newResidenceRegion;
    }

    public void setAssetClass(String newAssetClass) {
        this.assetClass = newAssetClass;
    }

    public void setCustomerRating(String newCustomerRating) {
        this.customerRating = newCustomerRating;
    }

    public void setCrProfileType(String newCrProfileType) {
        this.crProfileType = newCrProfileType;
    }

    public void setCrProfile(String newCrProfile) {
        this.crProfile = newCrProfile;
    }

    public void setNoUpdateCrm(String newNoUpdateCrm) {
        this.noUpdateCrm = newNoUpdateCrm;
    }

    public void setTitle(String newTitle) {
        this.title = newTitle;
    }

    public void setGivenName(String newGivenName) {
        this.givenName = newGivenName;
    }

    public void setFamilyName(String newFamilyName) {
        this.familyName = newFamilyName;
    }

    public void setGender(String newGender) {
        this.gender = newGender;
    }

    public void setDateOfBirth(String newDateOfBirth) {
        this.dateOfBirth = newDateOfBirth;
    }

    public void setMaritalStatus(String newMaritalStatus) {
        this.maritalStatus = newMaritalStatus;
    }

    public void setNoOfDependents(String newNoOfDependents) {
        this.noOfDependents = newNoOfDependents;
    }

    public void setPhone1(String newPhone1) {
        this.phone1 = newPhone1;
    }

    public void setSms1(String newSms1) {
        this.sms1 = newSms1;
    }

    public void setEmail1(String newEmail1) {
        this.email1 = newEmail1;
    }

    public void setAddrLocation(String newAddrLocation) {
        this.addrLocation = newAddrLocation;
    }

    public void setEmploymentStatus(String newEmploymentStatus) {
        this.employmentStatus = newEmploymentStatus;
    }

    public void setOccupation(String newOccupation) {
        this.occupation = newOccupation;
    }

    public void setJobTitle(String newJobTitle) {
        this.jobTitle = newJobTitle;
    }

    public void setEmployersName(String newEmployersName) {
        this.employersName = newEmployersName;
    }

    public void setEmployersAdd(String newEmployersAdd) {
        this.employersAdd = newEmployersAdd;
    }

    public void setEmployersBuss(String newEmployersBuss) {
        this.employersBuss = newEmployersBuss;
    }

    public void setEmploymentStart(String newEmploymentStart) {
        this.employmentStart = newEmploymentStart;
    }

    public void setCustomerCurrency(String newCustomerCurrency) {
        this.customerCurrency = newCustomerCurrency;
    }

    public void setSalary(String newSalary) {
        this.salary = newSalary;
    }

    public void setAnnualBonus(String newAnnualBonus) {
        this.annualBonus = newAnnualBonus;
    }

    public void setSalaryDateFreq(String newSalaryDateFreq) {
        this.salaryDateFreq = newSalaryDateFreq;
    }

    public void setNetMonthlyIn(String newNetMonthlyIn) {
        this.netMonthlyIn = newNetMonthlyIn;
    }

    public void setNetMonthlyOut(String newNetMonthlyOut) {
        this.netMonthlyOut = newNetMonthlyOut;
    }

    public void setResidenceStatus(String newResidenceStatus) {
        this.residenceStatus = newResidenceStatus;
    }

    public void setResidenceType(String newResidenceType) {
        this.residenceType = newResidenceType;
    }

    public void setResidenceSince(String newResidenceSince) {
        this.residenceSince = newResidenceSince;
    }

    public void setResidenceValue(String newResidenceValue) {
        this.residenceValue = newResidenceValue;
    }

    public void setMortgageAmt(String newMortgageAmt) {
        this.mortgageAmt = newMortgageAmt;
    }

    public void setOtherFinRel(String newOtherFinRel) {
        this.otherFinRel = newOtherFinRel;
    }

    public void setOtherFinInst(String newOtherFinInst) {
        this.otherFinInst = newOtherFinInst;
    }

    public void setCommType(String newCommType) {
        this.commType = newCommType;
    }

    public void setPrefChannel(String newPrefChannel) {
        this.prefChannel = newPrefChannel;
    }

    public void setAllowBulkProcess(String newAllowBulkProcess) {
        this.allowBulkProcess = newAllowBulkProcess;
    }

    public void setLegalIdDocName(String newLegalIdDocName) {
        this.legalIdDocName = newLegalIdDocName;
    }

    public void setInterests(String newInterests) {
        this.interests = newInterests;
    }

    public void setFax1(String newFax1) {
        this.fax1 = newFax1;
    }

    public void setPreviousName(String newPreviousName) {
        this.previousName = newPreviousName;
    }

    public void setChangeDate(String newChangeDate) {
        this.changeDate = newChangeDate;
    }

    public void setChangeReason(String newChangeReason) {
        this.changeReason = newChangeReason;
    }

    public void setCustomerSince(String newCustomerSince) {
        this.customerSince = newCustomerSince;
    }

    public void setCustomerType(String newCustomerType) {
        this.customerType = newCustomerType;
    }

    /**
     * Attribute 102.
     */
    public void setReserved51(String newReserved51) {
        this.reserved51 = newReserved51;
    }

    public void setDateLastVerified(String newDateLastVerified) {
        this.dateLastVerified = newDateLastVerified;
    }

    public void setSpokenLanguage(String newSpokenLanguage) {
        this.spokenLanguage = newSpokenLanguage;
    }

    public void setPastimes(String newPastimes) {
        this.pastimes = newPastimes;
    }

    public void setFurtherDetails(String newFurtherDetails) {
        this.furtherDetails = newFurtherDetails;
    }

    public void setDomicile(String newDomicile) {
        this.domicile = newDomicile;
    }

    public void setOtherNationality(String newOtherNationality) {
        this.otherNationality = newOtherNationality;
    }

    public void setCalcRiskClass(String newCalcRiskClass) {
        this.calcRiskClass = newCalcRiskClass;
    }

    public void setManualRiskClass(String newManualRiskClass) {
        this.manualRiskClass = newManualRiskClass;
    }

    public void setOverrideReason(String newOverrideReason) {
        this.overrideReason = newOverrideReason;
    }

    public void setTaxId(String newTaxId) {
        this.taxId = newTaxId;
    }

    public void setVisType(String newVisType) {
        this.visType = newVisType;
    }

    public void setVisComment(String newVisComment) {
        this.visComment = newVisComment;
    }

    public void setVisInternalReview(String newVisInternalReview) {
        this.visInternalReview = newVisInternalReview;
    }

    public void setFormerVisType(String newFormerVisType) {
        this.formerVisType = newFormerVisType;
    }

    public void setFormerVisComment(String newFormerVisComment) {
        this.formerVisComment = newFormerVisComment;
    }

    public void setRiskAssetType(String newRiskAssetType) {
        this.riskAssetType = newRiskAssetType;
    }

    public void setRiskLevel(String newRiskLevel) {
        this.riskLevel = newRiskLevel;
    }

    public void setRiskTolerance(String newRiskTolerance) {
        this.riskTolerance = newRiskTolerance;
    }

    public void setRiskFromDate(String newRiskFromDate) {
        this.riskFromDate = newRiskFromDate;
    }

    public void setLastKYCReviewDate(String newLastKYCReviewDate) {
        this.lastKYCReviewDate = newLastKYCReviewDate;
    }

    public void setAutoNextKYCReviewDate(String newAutoNextKYCReviewDate) {
        this.autoNextKYCReviewDate = newAutoNextKYCReviewDate;
    }

    public void setManualNextKYCReviewDate(String newManualNextKYCReviewDate) {
        this.manualNextKYCReviewDate = newManualNextKYCReviewDate;
    }

    public void setLastSuitReviewDate(String newLastSuitReviewDate) {
        this.lastSuitReviewDate = newLastSuitReviewDate;
    }

    public void setAutoNextSuitReviewDate(String newAutoNextSuitReviewDate) {
        this.autoNextSuitReviewDate = newAutoNextSuitReviewDate;
    }

    public void setManualNextSuitReviewDate(String newManualNextSuitReviewDate) {
        this.manualNextSuitReviewDate = newManualNextSuitReviewDate;
    }

    /**
     * Setter name matches the capitalised field, so bean tools pair it with getKYCRelationship as
     * one "KYCRelationship" property.
     */
    public void setKYCRelationship(String newKYCRelationship) {
        this.KYCRelationship = newKYCRelationship;
    }

    public void setMandateAppl(String newMandateAppl) {
        this.mandateAppl = newMandateAppl;
    }

    public void setMandateReg(String newMandateReg) {
        this.mandateReg = newMandateReg;
    }

    public void setMandateRecord(String newMandateRecord) {
        this.mandateRecord = newMandateRecord;
    }

    public void setSecureMessage(String newSecureMessage) {
        this.secureMessage = newSecureMessage;
    }

    /**
     * Pairs with getAMLCheck as the bean property "AMLCheck".
     */
    public void setAMLCheck(String newAMLCheck) {
        this.AMLCheck = newAMLCheck;
    }

    public void setAMLResult(String newAMLResult) {
        this.AMLResult = newAMLResult;
    }

    public void setLastAMLResultDate(String newLastAMLResultDate) {
        this.lastAMLResultDate = newLastAMLResultDate;
    }

    public void setKYCComplete(String newKYCComplete) {
        this.KYCComplete = newKYCComplete;
    }

    public void setInternetBankingService(String newInternetBankingService) {
        this.internetBankingService = newInternetBankingService;
    }

    public void setMobileBankingService(String newMobileBankingService) {
        this.mobileBankingService = newMobileBankingService;
    }

    public void setReportTemplate(String newReportTemplate) {
        this.reportTemplate = newReportTemplate;
    }

    public void setHoldingsPivot(String newHoldingsPivot) {
        this.holdingsPivot = newHoldingsPivot;
    }

    public void setMergedTo(String newMergedTo) {
        this.mergedTo = newMergedTo;
    }

    public void setMergedStatus(String newMergedStatus) {
        this.mergedStatus = newMergedStatus;
    }

    public void setAltCusID(String newAltCusID) {
        this.altCusID = newAltCusID;
    }

    public void setExternSysID(String newExternSysID) {
        this.externSysID = newExternSysID;
    }

    public void setExternCusID(String newExternCusID) {
        this.externCusID = newExternCusID;
    }

    /**
     * Setters for attributes 146 to 160, in the same order as the fields.
     */
    public void setReserved22(String newReserved22) {
        this.reserved22 = newReserved22;
    }

    public void setReserved21(String newReserved21) {
        this.reserved21 = newReserved21;
    }

    public void setReserved20(String newReserved20) {
        this.reserved20 = newReserved20;
    }

    public void setReserved19(String newReserved19) {
        this.reserved19 = newReserved19;
    }

    public void setReserved18(String newReserved18) {
        this.reserved18 = newReserved18;
    }

    public void setReserved17(String newReserved17) {
        this.reserved17 = newReserved17;
    }

    public void setReserved16(String newReserved16) {
        this.reserved16 = newReserved16;
    }

    public void setReserved15(String newReserved15) {
        this.reserved15 = newReserved15;
    }

    public void setReserved14(String newReserved14) {
        this.reserved14 = newReserved14;
    }

    public void setReserved13(String newReserved13) {
        this.reserved13 = newReserved13;
    }

    public void setReserved12(String newReserved12) {
        this.reserved12 = newReserved12;
    }

    public void setReserved11(String newReserved11) {
        this.reserved11 = newReserved11;
    }

    public void setReserved10(String newReserved10) {
        this.reserved10 = newReserved10;
    }

    public void setReserved09(String newReserved09) {
        this.reserved09 = newReserved09;
    }

    public void setReserved08(String newReserved08) {
        this.reserved08 = newReserved08;
    }

    public void setNameAlias(String newNameAlias) {
        this.nameAlias = newNameAlias;
    }

    public void setAddressCountry(String newAddressCountry) {
        this.addressCountry = newAddressCountry;
    }

    public void setAddressItem1(String newAddressItem1) {
        this.addressItem1 = newAddressItem1;
    }

    public void setAddressItem2(String newAddressItem2) {
        this.addressItem2 = newAddressItem2;
    }

    public void setAddressType(String newAddressType) {
        this.addressType = newAddressType;
    }

    public void setReserved07(String newReserved07) {
        this.reserved07 = newReserved07;
    }

    public void setBuildingNo(String newBuildingNo) {
        this.buildingNo = newBuildingNo;
    }

    public void setBuildingName(String newBuildingName) {
        this.buildingName = newBuildingName;
    }

    public void setFlatNo(String newFlatNo) {
        this.flatNo = newFlatNo;
    }

    public void setPoboxNo(String newPoboxNo) {
        this.poboxNo = newPoboxNo;
    }

    public void setCountrySubdividion(String newCountrySubdividion) {
        this.countrySubdividion = newCountrySubdividion;
    }

    public void setSalutation(String newSalutation) {
        this.salutation = newSalutation;
    }

    public void setReserved06(String newReserved06) {
        this.reserved06 = newReserved06;
    }

    public void setReserved05(String newReserved05) {
        this.reserved05 = newReserved05;
    }

    public void setReserved04(String newReserved04) {
        this.reserved04 = newReserved04;
    }

    public void setReserved03(String newReserved03) {
        this.reserved03 = newReserved03;
    }

    public void setReserved02(String newReserved02) {
        this.reserved02 = newReserved02;
    }

    public void setReserved01(String newReserved01) {
        this.reserved01 = newReserved01;
    }

    public void setLocalRef(String newLocalRef) {
        this.localRef = newLocalRef;
    }

    public void setOverride(String newOverride) {
        this.override = newOverride;
    }

    public void setAuditorCode(String newAuditorCode) {
        this.auditorCode = newAuditorCode;
    }

    public void setRecordStatus(String newRecordStatus) {
        this.recordStatus = newRecordStatus;
    }

    /**
     * Takes any String. A non-numeric value is stored as is, and any number parsing happens
     * outside this class.
     */
    public void setCurrNo(String newCurrNo) {
        this.currNo = newCurrNo;
    }

    public void setInputter(String newInputter) {
        this.inputter = newInputter;
    }

    public void setDateTime(String newDateTime) {
        this.dateTime = newDateTime;
    }

    public void setAuthoriser(String newAuthoriser) {
        this.authoriser = newAuthoriser;
    }

    public void setCoCode(String newCoCode) {
        this.coCode = newCoCode;
    }

    public void setDeptCode(String newDeptCode) {
        this.deptCode = newDeptCode;
    }

    /**
     * Attribute 189, the last setter in index order.
     */
    public void setAuditDateTime(String newAuditDateTime) {
        this.auditDateTime = newAuditDateTime;
    }

}
