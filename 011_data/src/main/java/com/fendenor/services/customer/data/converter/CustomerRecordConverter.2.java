package com.fendenor.services.customer.data.converter;
import com.fendenor.services.customer.data.CustomerRecord;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.tafj.api.client.impl.JVarClientObject;

public class CustomerRecordConverter implements JVarObject, JVarClientObject, JDynObject {
	
	// Field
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
	private String KYCRelationship;
	private String mandateAppl;
	private String mandateReg;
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
	private String nameAlias;
	private String addressCountry;
	private String addressItem1;
	private String addressItem2;
	private String addressType;
	private String reserved07;
	private String buildingNo;
	private String buildingName;
	private String flatNo;
	private String poboxNo;
	private String countrySubdividion;
	private String salutation;
	private String reserved06;
	private String reserved05;
	private String reserved04;
	private String reserved03;
	private String reserved02;
	private String reserved01;
	private String localRef;
	private String override;
	private String auditorCode;
	private String recordStatus;
	private String currNo;
	private String inputter;
	private String dateTime;
	private String authoriser;
	private String coCode;
	private String deptCode;
	private String auditDateTime;


	public void setPrefChannel(String prefChannel) {
		this.prefChannel = prefChannel;
	}

	public void setAllowBulkProcess(String allowBulkProcess) {
		this.allowBulkProcess = allowBulkProcess;
	}

	public void setLegalIdDocName(String legalIdDocName) {
		this.legalIdDocName = legalIdDocName;
	}

	public void setInterests(String interests) {
		this.interests = interests;
	}

	public void setFax1(String fax1) {
		this.fax1 = fax1;
	}

	public void setPreviousName(String previousName) {
		this.previousName = previousName;
	}

	public void setChangeDate(String changeDate) {
		this.changeDate = changeDate;
	}

	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}

	public void setCustomerSince(String customerSince) {
		this.customerSince = customerSince;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public void setReserved51(String reserved51) {
		this.reserved51 = reserved51;
	}

	public void setDateLastVerified(String dateLastVerified) {
		this.dateLastVerified = dateLastVerified;
	}

	public void setSpokenLanguage(String spokenLanguage) {
		this.spokenLanguage = spokenLanguage;
	}

	public void setPastimes(String pastimes) {
		this.pastimes = pastimes;
	}

	public void setFurtherDetails(String furtherDetails) {
		this.furtherDetails = furtherDetails;
	}

	public void setDomicile(String domicile) {
		this.domicile = domicile;
	}

	public void setOtherNationality(String otherNationality) {
		this.otherNationality = otherNationality;
	}

	public void setCalcRiskClass(String calcRiskClass) {
		this.calcRiskClass = calcRiskClass;
	}

	public void setManualRiskClass(String manualRiskClass) {
		this.manualRiskClass = manualRiskClass;
	}

	public void setOverrideReason(String overrideReason) {
		this.overrideReason = overrideReason;
	}

	public void setTaxId(String taxId) {
		this.taxId = taxId;
	}

	public void setVisType(String visType) {
		this.visType = visType;
	}

	public void setVisComment(String visComment) {
		this.visComment = visComment;
	}

	public void setVisInternalReview(String visInternalReview) {
		this.visInternalReview = visInternalReview;
	}

	public void setFormerVisType(String formerVisType) {
		this.formerVisType = formerVisType;
	}

	public void setFormerVisComment(String formerVisComment) {
		this.formerVisComment = formerVisComment;
	}

	public void setRiskAssetType(String riskAssetType) {
		this.riskAssetType = riskAssetType;
	}

	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}

	public void setRiskTolerance(String riskTolerance) {
		this.riskTolerance = riskTolerance;
	}

	public void setRiskFromDate(String riskFromDate) {
		this.riskFromDate = riskFromDate;
	}

	public void setLastKYCReviewDate(String lastKYCReviewDate) {
		this.lastKYCReviewDate = lastKYCReviewDate;
	}

	public void setAutoNextKYCReviewDate(String autoNextKYCReviewDate) {
		this.autoNextKYCReviewDate = autoNextKYCReviewDate;
	}

	public void setManualNextKYCReviewDate(String manualNextKYCReviewDate) {
		this.manualNextKYCReviewDate = manualNextKYCReviewDate;
	}

	public void setLastSuitReviewDate(String lastSuitReviewDate) {
		this.lastSuitReviewDate = lastSuitReviewDate;
	}

	public void setAutoNextSuitReviewDate(String autoNextSuitReviewDate) {
		this.autoNextSuitReviewDate = autoNextSuitReviewDate;
	}

	public void setManualNextSuitReviewDate(String manualNextSuitReviewDate) {
		this.manualNextSuitReviewDate = manualNextSuitReviewDate;
	}

	public void setKYCRelationship(String KYCRelationship) {
		this.KYCRelationship = KYCRelationship;
	}

	public void setMandateAppl(String mandateAppl) {
		this.mandateAppl = mandateAppl;
	}

	public void setMandateReg(String mandateReg) {
		this.mandateReg = mandateReg;
	}

	public void setMandateRecord(String mandateRecord) {
		this.mandateRecord = mandateRecord;
	}

	public void setSecureMessage(String secureMessage) {
		this.secureMessage = secureMessage;
	}

	public void setAMLCheck(String AMLCheck) {
		this.AMLCheck = AMLCheck;
	}

	public void setAMLResult(String AMLResult) {
		this.AMLResult = AMLResult;
	}

	public void setLastAMLResultDate(String lastAMLResultDate) {
		this.lastAMLResultDate = lastAMLResultDate;
	}

	public void setKYCComplete(String KYCComplete) {
		this.KYCComplete = KYCComplete;
	}

	public void setInternetBankingService(String internetBankingService) {
		this.internetBankingService = internetBankingService;
	}

	public void setMobileBankingService(String mobileBankingService) {
		this.mobileBankingService = mobileBankingService;
	}

	public void setReportTemplate(String reportTemplate) {
		this.reportTemplate = reportTemplate;
	}

	public void setHoldingsPivot(String holdingsPivot) {
		this.holdingsPivot = holdingsPivot;
	}

	public void setMergedTo(String mergedTo) {
		this.mergedTo = mergedTo;
	}

	public void setMergedStatus(String mergedStatus) {
		this.mergedStatus = mergedStatus;
	}

	public void setAltCusID(String altCusID) {
		this.altCusID = altCusID;
	}

	public void setExternSysID(String externSysID) {
		this.externSysID = externSysID;
	}

	public void setExternCusID(String externCusID) {
		this.externCusID = externCusID;
	}

	public void setReserved22(String reserved22) {
		this.reserved22 = reserved22;
	}

	public void setReserved21(String reserved21) {
		this.reserved21 = reserved21;
	}

	public void setReserved20(String reserved20) {
		this.reserved20 = reserved20;
	}

	public void setReserved19(String reserved19) {
		this.reserved19 = reserved19;
	}

	public void setReserved18(String reserved18) {
		this.reserved18 = reserved18;
	}

	public void setReserved17(String reserved17) {
		this.reserved17 = reserved17;
	}

	public void setReserved16(String reserved16) {
		this.reserved16 = reserved16;
	}

	public void setReserved15(String reserved15) {
		this.reserved15 = reserved15;
	}

	public void setReserved14(String reserved14) {
		this.reserved14 = reserved14;
	}

	public void setReserved13(String reserved13) {
		this.reserved13 = reserved13;
	}

	public void setReserved12(String reserved12) {
		this.reserved12 = reserved12;
	}

	public void setReserved11(String reserved11) {
		this.reserved11 = reserved11;
	}

	public void setReserved10(String reserved10) {
		this.reserved10 = reserved10;
	}

	public void setReserved09(String reserved09) {
		this.reserved09 = reserved09;
	}

	public void setReserved08(String reserved08) {
		this.reserved08 = reserved08;
	}

	public void setNameAlias(String nameAlias) {
		this.nameAlias = nameAlias;
	}

	public void setAddressCountry(String addressCountry) {
		this.addressCountry = addressCountry;
	}

	public void setAddressItem1(String addressItem1) {
		this.addressItem1 = addressItem1;
	}

	public void setAddressItem2(String addressItem2) {
		this.addressItem2 = addressItem2;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public void setReserved07(String reserved07) {
		this.reserved07 = reserved07;
	}

	public void setBuildingNo(String buildingNo) {
		this.buildingNo = buildingNo;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public void setFlatNo(String flatNo) {
		this.flatNo = flatNo;
	}

	public void setPoboxNo(String poboxNo) {
		this.poboxNo = poboxNo;
	}

	public void setCountrySubdividion(String countrySubdividion) {
		this.countrySubdividion = countrySubdividion;
	}

	public void setSalutation(String salutation) {
		this.salutation = salutation;
	}

	public void setReserved06(String reserved06) {
		this.reserved06 = reserved06;
	}

	public void setReserved05(String reserved05) {
		this.reserved05 = reserved05;
	}

	public void setReserved04(String reserved04) {
		this.reserved04 = reserved04;
	}

	public void setReserved03(String reserved03) {
		this.reserved03 = reserved03;
	}

	public void setReserved02(String reserved02) {
		this.reserved02 = reserved02;
	}

	public void setReserved01(String reserved01) {
		this.reserved01 = reserved01;
	}

	public void setLocalRef(String localRef) {
		this.localRef = localRef;
	}

	public void setOverride(String override) {
		this.override = override;
	}

	public void setAuditorCode(String auditorCode) {
		this.auditorCode = auditorCode;
	}

	public void setRecordStatus(String recordStatus) {
		this.recordStatus = recordStatus;
	}

	public void setCurrNo(String currNo) {
		this.currNo = currNo;
	}

	public void setInputter(String inputter) {
		this.inputter = inputter;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public void setAuthoriser(String authoriser) {
		this.authoriser = authoriser;
	}

	public void setCoCode(String coCode) {
		this.coCode = coCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public void setAuditDateTime(String auditDateTime) {
		this.auditDateTime = auditDateTime;
	}

	public void dataToConverter(CustomerRecord customerRecord, CustomerRecordConverter converter) throws InvalidNestLevelException{
		converter.setMnemonic(customerRecord.getMnemonic());
		converter.setShortName(customerRecord.getShortName());
		converter.setName1(customerRecord.getName1());
		converter.setName2(customerRecord.getName2());
		converter.setStreet(customerRecord.getStreet());
		converter.setAddress(customerRecord.getAddress());
		converter.setTownCountry(customerRecord.getTownCountry());
		converter.setPostCode(customerRecord.getPostCode());
		converter.setCountry(customerRecord.getCountry());
		converter.setRelationCode(customerRecord.getRelationCode());
		converter.setRelCustomer(customerRecord.getRelCustomer());
		converter.setReverseRelCode(customerRecord.getReverseRelCode());
		converter.setRelDelivOpt(customerRecord.getRelDelivOpt());
		converter.setRole(customerRecord.getRole());
		converter.setRoleMoreInfo(customerRecord.getRoleMoreInfo());
		converter.setRoleNotes(customerRecord.getRoleNotes());
		converter.setRelReserv6(customerRecord.getRelReserv6());
		converter.setRelReserv5(customerRecord.getRelReserv5());
		converter.setRelReserv4(customerRecord.getRelReserv4());
		converter.setRelReserv3(customerRecord.getRelReserv3());
		converter.setRelReserv2(customerRecord.getRelReserv2());
		converter.setRelReserv1(customerRecord.getRelReserv1());
		converter.setSector(customerRecord.getSector());
		converter.setAccountOfficer(customerRecord.getAccountOfficer());
		converter.setOtherOfficer(customerRecord.getOtherOfficer());
		converter.setIndustry(customerRecord.getIndustry());
		converter.setTarget(customerRecord.getTarget());
		converter.setNationality(customerRecord.getNationality());
		converter.setCustomerStatus(customerRecord.getCustomerStatus());
		converter.setResidence(customerRecord.getResidence());
		converter.setContactDate(customerRecord.getContactDate());
		converter.setIntroducer(customerRecord.getIntroducer());
		converter.setText(customerRecord.getText());
		converter.setLegalId(customerRecord.getLegalId());
		converter.setLegalDocName(customerRecord.getLegalDocName());
		converter.setLegalHolderName(customerRecord.getLegalHolderName());
		converter.setLegalIssAuth(customerRecord.getLegalIssAuth());
		converter.setLegalIssDate(customerRecord.getLegalIssDate());
		converter.setLegalExpDate(customerRecord.getLegalExpDate());
		converter.setOfficePhone(customerRecord.getOfficePhone());
		converter.setReviewFrequency(customerRecord.getReviewFrequency());
		converter.setBirthCorpDate(customerRecord.getBirthCorpDate());
		converter.setGlobalCustomer(customerRecord.getGlobalCustomer());
		converter.setCustomerLiability(customerRecord.getCustomerLiability());
		converter.setLanguage(customerRecord.getLanguage());
		converter.setPostingRestrict(customerRecord.getPostingRestrict());
		converter.setDispoOfficer(customerRecord.getDispoOfficer());
		converter.setCompanyBook(customerRecord.getCompanyBook());
		converter.setConfidTxt(customerRecord.getConfidTxt());
		converter.setDispoExempt(customerRecord.getDispoExempt());
		converter.setIssueCheques(customerRecord.getIssueCheques());
		converter.setClsCpary(customerRecord.getClsCpary());
		converter.setFxCommGroupId(customerRecord.getFxCommGroupId());
		converter.setResidenceRegion(customerRecord.getResidenceRegion());
		converter.setAssetClass(customerRecord.getAssetClass());
		converter.setCustomerRating(customerRecord.getCustomerRating());
		converter.setCrProfileType(customerRecord.getCrProfileType());
		converter.setCrProfile(customerRecord.getCrProfile());
		converter.setNoUpdateCrm(customerRecord.getNoUpdateCrm());
		converter.setTitle(customerRecord.getTitle());
		converter.setGivenName(customerRecord.getGivenName());
		converter.setFamilyName(customerRecord.getFamilyName());
		converter.setGender(customerRecord.getGender());
		converter.setDateOfBirth(customerRecord.getDateOfBirth());
		converter.setMaritalStatus(customerRecord.getMaritalStatus());
		converter.setNoOfDependents(customerRecord.getNoOfDependents());
		converter.setPhone1(customerRecord.getPhone1());
		converter.setSms1(customerRecord.getSms1());
		converter.setEmail1(customerRecord.getEmail1());
		converter.setAddrLocation(customerRecord.getAddrLocation());
		converter.setEmploymentStatus(customerRecord.getEmploymentStatus());
		converter.setOccupation(customerRecord.getOccupation());
		converter.setJobTitle(customerRecord.getJobTitle());
		converter.setEmployersName(customerRecord.getEmployersName());
		converter.setEmployersAdd(customerRecord.getEmployersAdd());
		converter.setEmployersBuss(customerRecord.getEmployersBuss());
		converter.setEmploymentStart(customerRecord.getEmploymentStart());
		converter.setCustomerCurrency(customerRecord.getCustomerCurrency());
		converter.setSalary(customerRecord.getSalary());
		converter.setAnnualBonus(customerRecord.getAnnualBonus());
		converter.setSalaryDateFreq(customerRecord.getSalaryDateFreq());
		converter.setNetMonthlyIn(customerRecord.getNetMonthlyIn());
		converter.setNetMonthlyOut(customerRecord.getNetMonthlyOut());
		converter.setResidenceStatus(customerRecord.getResidenceStatus());
		converter.setResidenceType(customerRecord.getResidenceType());
		converter.setResidenceSince(customerRecord.getResidenceSince());
		converter.setResidenceValue(customerRecord.getResidenceValue());
		converter.setMortgageAmt(customerRecord.getMortgageAmt());
		converter.setOtherFinRel(customerRecord.getOtherFinRel());
		converter.setOtherFinInst(customerRecord.getOtherFinInst());
		converter.setCommType(customerRecord.getCommType());
		converter.setPrefChannel(customerRecord.getPrefChannel());
		converter.setAllowBulkProcess(customerRecord.getAllowBulkProcess());
		converter.setLegalIdDocName(customerRecord.getLegalIdDocName());
		converter.setInterests(customerRecord.getInterests());
		converter.setFax1(customerRecord.getFax1());
		converter.setPreviousName(customerRecord.getPreviousName());
		converter.setChangeDate(customerRecord.getChangeDate());
		converter.setChangeReason(customerRecord.getChangeReason());
		converter.setCustomerSince(customerRecord.getCustomerSince());
		converter.setCustomerType(customerRecord.getCustomerType());
		converter.setReserved51(customerRecord.getReserved51());
		converter.setDateLastVerified(customerRecord.getDateLastVerified());
		converter.setSpokenLanguage(customerRecord.getSpokenLanguage());
		converter.setPastimes(customerRecord.getPastimes());
		converter.setFurtherDetails(customerRecord.getFurtherDetails());
		converter.setDomicile(customerRecord.getDomicile());
		converter.setOtherNationality(customerRecord.getOtherNationality());
		converter.setCalcRiskClass(customerRecord.getCalcRiskClass());
		converter.setManualRiskClass(customerRecord.getManualRiskClass());
		converter.setOverrideReason(customerRecord.getOverrideReason());
		converter.setTaxId(customerRecord.getTaxId());
		converter.setVisType(customerRecord.getVisType());
		converter.setVisComment(customerRecord.getVisComment());
		converter.setVisInternalReview(customerRecord.getVisInternalReview());
		converter.setFormerVisType(customerRecord.getFormerVisType());
		converter.setFormerVisComment(customerRecord.getFormerVisComment());
		converter.setRiskAssetType(customerRecord.getRiskAssetType());
		converter.setRiskLevel(customerRecord.getRiskLevel());
		converter.setRiskTolerance(customerRecord.getRiskTolerance());
		converter.setRiskFromDate(customerRecord.getRiskFromDate());
		converter.setLastKYCReviewDate(customerRecord.getLastKYCReviewDate());
		converter.setAutoNextKYCReviewDate(customerRecord.getAutoNextKYCReviewDate());
		converter.setManualNextKYCReviewDate(customerRecord.getManualNextKYCReviewDate());
		converter.setLastSuitReviewDate(customerRecord.getLastSuitReviewDate());
		converter.setAutoNextSuitReviewDate(customerRecord.getAutoNextSuitReviewDate());
		converter.setManualNextSuitReviewDate(customerRecord.getManualNextSuitReviewDate());
		converter.setKYCRelationship(customerRecord.getKYCRelationship());
		converter.setMandateAppl(customerRecord.getMandateAppl());
		converter.setMandateReg(customerRecord.getMandateReg());
		converter.setMandateRecord(customerRecord.getMandateRecord());
		converter.setSecureMessage(customerRecord.getSecureMessage());
		converter.setAMLCheck(customerRecord.getAMLCheck());
		converter.setAMLResult(customerRecord.getAMLResult());
		converter.setLastAMLResultDate(customerRecord.getLastAMLResultDate());
		converter.setKYCComplete(customerRecord.getKYCComplete());
		converter.setInternetBankingService(customerRecord.getInternetBankingService());
		converter.setMobileBankingService(customerRecord.getMobileBankingService());
		converter.setReportTemplate(customerRecord.getReportTemplate());
		converter.setHoldingsPivot(customerRecord.getHoldingsPivot());
		converter.setMergedTo(customerRecord.getMergedTo());
		converter.setMergedStatus(customerRecord.getMergedStatus());
		converter.setAltCusID(customerRecord.getAltCusID());
		converter.setExternSysID(customerRecord.getExternSysID());
		converter.setExternCusID(customerRecord.getExternCusID());
		converter.setReserved22(customerRecord.getReserved22());
		converter.setReserved21(customerRecord.getReserved21());
		converter.setReserved20(customerRecord.getReserved20());
		converter.setReserved19(customerRecord.getReserved19());
		converter.setReserved18(customerRecord.getReserved18());
		converter.setReserved17(customerRecord.getReserved17());
		converter.setReserved16(customerRecord.getReserved16());
		converter.setReserved15(customerRecord.getReserved15());
		converter.setReserved14(customerRecord.getReserved14());
		converter.setReserved13(customerRecord.getReserved13());
		converter.setReserved12(customerRecord.getReserved12());
		converter.setReserved11(customerRecord.getReserved11());
		converter.setReserved10(customerRecord.getReserved10());
		converter.setReserved09(customerRecord.getReserved09());
		converter.setReserved08(customerRecord.getReserved08());
		converter.setNameAlias(customerRecord.getNameAlias());
		converter.setAddressCountry(customerRecord.getAddressCountry());
		converter.setAddressItem1(customerRecord.getAddressItem1());
		converter.setAddressItem2(customerRecord.getAddressItem2());
		converter.setAddressType(customerRecord.getAddressType());
		converter.setReserved07(customerRecord.getReserved07());
		converter.setBuildingNo(customerRecord.getBuildingNo());
		converter.setBuildingName(customerRecord.getBuildingName());
		converter.setFlatNo(customerRecord.getFlatNo());
		converter.setPoboxNo(customerRecord.getPoboxNo());
		converter.setCountrySubdividion(customerRecord.getCountrySubdividion());
		converter.setSalutation(customerRecord.getSalutation());
		converter.setReserved06(customerRecord.getReserved06());
		converter.setReserved05(customerRecord.getReserved05());
		converter.setReserved04(customerRecord.getReserved04());
		converter.setReserved03(customerRecord.getReserved03());
		converter.setReserved02(customerRecord.getReserved02());
		converter.setReserved01(customerRecord.getReserved01());
		converter.setLocalRef(customerRecord.getLocalRef());
		converter.setOverride(customerRecord.getOverride());
		converter.setAuditorCode(customerRecord.getAuditorCode());
		converter.setRecordStatus(customerRecord.getRecordStatus());
		converter.setCurrNo(customerRecord.getCurrNo());
		converter.setInputter(customerRecord.getInputter());
		converter.setDateTime(customerRecord.getDateTime());
		converter.setAuthoriser(customerRecord.getAuthoriser());
		converter.setCoCode(customerRecord.getCoCode());
		converter.setDeptCode(customerRecord.getDeptCode());
		converter.setAuditDateTime(customerRecord.getAuditDateTime());
	}
}
