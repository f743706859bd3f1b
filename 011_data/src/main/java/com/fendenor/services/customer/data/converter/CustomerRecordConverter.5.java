package com.fendenor.services.customer.data.converter;

import com.fendenor.services.customer.data.CustomerRecord;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.common.jVar;

import java.util.ArrayList;
import java.util.List;

public class CustomerRecordConverter implements JVarObject,JVarClientObject,JDynObject{
	
	/**
	* Method which converts from a jVar representation of a CustomerRecord
	* @param obj CustomerRecord instance to fill
	* @param jv jVar holding the record
	* @param fieldNum field position of the record in the jVar
	* @param mvNum multi-value position of the record in the jVar
	* @throws InvalidNestLevelException internal exception
	*/	
	public void fromJVar(CustomerRecord obj, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils u = new JVarUtils();
		int mvIdx=0;
		obj.setMnemonic(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setShortName(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setName1(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setName2(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setStreet(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAddress(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setTownCountry(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setPostCode(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setCountry(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setRelationCode(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setRelCustomer(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReverseRelCode(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setRelDelivOpt(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setRole(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setRoleMoreInfo(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setRoleNotes(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setRelReserv6(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setRelReserv5(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setRelReserv4(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setRelReserv3(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setRelReserv2(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setRelReserv1(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setSector(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAccountOfficer(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setOtherOfficer(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setIndustry(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setTarget(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setNationality(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setCustomerStatus(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setResidence(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setContactDate(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setIntroducer(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setText(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setLegalId(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setLegalDocName(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setLegalHolderName(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setLegalIssAuth(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setLegalIssDate(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setLegalExpDate(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setOfficePhone(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReviewFrequency(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setBirthCorpDate(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setGlobalCustomer(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setCustomerLiability(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setLanguage(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setPostingRestrict(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setDispoOfficer(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setCompanyBook(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setConfidTxt(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setDispoExempt(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setIssueCheques(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setClsCpary(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setFxCommGroupId(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setResidenceRegion(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAssetClass(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setCustomerRating(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setCrProfileType(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setCrProfile(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setNoUpdateCrm(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setTitle(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setGivenName(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setFamilyName(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setGender(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setDateOfBirth(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setMaritalStatus(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setNoOfDependents(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setPhone1(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setSms1(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setEmail1(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAddrLocation(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setEmploymentStatus(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setOccupation(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setJobTitle(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setEmployersName(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setEmployersAdd(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setEmployersBuss(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setEmploymentStart(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setCustomerCurrency(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setSalary(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAnnualBonus(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setSalaryDateFreq(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setNetMonthlyIn(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setNetMonthlyOut(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setResidenceStatus(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setResidenceType(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setResidenceSince(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setResidenceValue(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setMortgageAmt(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setOtherFinRel(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setOtherFinInst(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setCommType(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setPrefChannel(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAllowBulkProcess(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setLegalIdDocName(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setInterests(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setFax1(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setPreviousName(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setChangeDate(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setChangeReason(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setCustomerSince(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setCustomerType(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved51(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setDateLastVerified(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setSpokenLanguage(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setPastimes(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setFurtherDetails(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setDomicile(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setOtherNationality(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setCalcRiskClass(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setManualRiskClass(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setOverrideReason(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setTaxId(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setVisType(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setVisComment(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setVisInternalReview(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setFormerVisType(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setFormerVisComment(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setRiskAssetType(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setRiskLevel(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setRiskTolerance(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setRiskFromDate(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setLastKYCReviewDate(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAutoNextKYCReviewDate(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setManualNextKYCReviewDate(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setLastSuitReviewDate(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAutoNextSuitReviewDate(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setManualNextSuitReviewDate(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setKYCRelationship(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setMandateAppl(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setMandateReg(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setMandateRecord(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setSecureMessage(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAMLCheck(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAMLResult(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setLastAMLResultDate(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setKYCComplete(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setInternetBankingService(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setMobileBankingService(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReportTemplate(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setHoldingsPivot(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setMergedTo(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setMergedStatus(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAltCusID(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setExternSysID(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setExternCusID(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved22(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved21(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved20(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved19(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved18(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved17(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved16(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved15(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved14(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved13(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved12(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved11(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved10(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved09(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved08(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setNameAlias(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAddressCountry(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAddressItem1(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAddressItem2(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAddressType(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved07(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setBuildingNo(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setBuildingName(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setFlatNo(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setPoboxNo(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setCountrySubdividion(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setSalutation(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved06(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved05(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved04(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved03(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved02(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setReserved01(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setLocalRef(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setOverride(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAuditorCode(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setRecordStatus(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setCurrNo(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setInputter(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setDateTime(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAuthoriser(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setCoCode(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setDeptCode(u.getString(jv, fieldNum, mvNum, ++mvIdx));
		obj.setAuditDateTime(u.getString(jv, fieldNum, mvNum, ++mvIdx));
	}
	
	/**
	* Method which converts from a jVar representation of a list of CustomerRecord
	* @param objs list of CustomerRecord instances
	* @param jv jVar holding the records
	* @throws InvalidNestLevelException internal exception
	*/	
	public void fromJVar(List<CustomerRecord> objs, jVar jv) throws InvalidNestLevelException {
		JVarUtils u = new JVarUtils();
		
		List<CustomerRecordConverter> converterObjs = new ArrayList<CustomerRecordConverter>();
		u.getJVarObjectList(jv, converterObjs, new CustomerRecordConverter());
		dataListFromConverterList(converterObjs, objs);
	}
	
	/**
	* Method which converts from a jVar representation of a list of CustomerRecord
	* @param objs list of CustomerRecord instances
	* @param jv jVar holding the records
	* @param fieldNum field position of the records in the jVar
	* @throws InvalidNestLevelException internal exception
	*/	
	public void fromJVar(List<CustomerRecord> objs, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils u = new JVarUtils();
		
		List<CustomerRecordConverter> converterObjs = new ArrayList<CustomerRecordConverter>();
		u.getJVarObjectList(jv, fieldNum, converterObjs, new CustomerRecordConverter());
		dataListFromConverterList(converterObjs, objs);
	}
	
	/**
	* Method which converts from a jVar representation of an array of CustomerRecord
	* @param objs array of CustomerRecord instances
	* @param jv jVar holding the records
	* @throws InvalidNestLevelException internal exception
	*/	
	public void fromJVar(CustomerRecord[] objs, jVar jv) throws InvalidNestLevelException {
		JVarUtils u = new JVarUtils();
		
		CustomerRecordConverter[] converterObjs = new CustomerRecordConverter[u.getNumberOfAttributes(jv)];
		u.getJVarObjectArray(jv, converterObjs, new CustomerRecordConverter());
		dataArrayFromConverterArray(converterObjs, objs);
	}
	
	/**
	* Method which converts from a jVar representation of an array of CustomerRecord
	* @param objs array of CustomerRecord instances
	* @param jv jVar holding the records
	* @param fieldNum field position of the records in the jVar
	* @throws InvalidNestLevelException internal exception
	*/	
	public void fromJVar(CustomerRecord[] objs, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils u = new JVarUtils();
		
		CustomerRecordConverter[] converterObjs = new CustomerRecordConverter[u.getNumberOfValues(jv, fieldNum)];
		u.getJVarObjectArray(jv, fieldNum, converterObjs, new CustomerRecordConverter());
		dataArrayFromConverterArray(converterObjs, objs);
	}
}
