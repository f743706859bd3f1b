package com.fendenor.services.customer.data.converter;
import com.fendenor.services.customer.data.CustomerRecord;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.common.jVar;
import java.util.List;

public class CustomerRecordConverter implements JVarObject, JVarClientObject, JDynObject {

    public void dataFromConverter(CustomerRecordConverter data, CustomerRecord targetObj)  throws InvalidNestLevelException{
       targetObj.setMnemonic(data.getMnemonic());
       targetObj.setShortName(data.getShortName());
       targetObj.setName1(data.getName1());
       targetObj.setName2(data.getName2());
       targetObj.setStreet(data.getStreet());
       targetObj.setAddress(data.getAddress());
       targetObj.setTownCountry(data.getTownCountry());
       targetObj.setPostCode(data.getPostCode());
       targetObj.setCountry(data.getCountry());
       targetObj.setRelationCode(data.getRelationCode());
       targetObj.setRelCustomer(data.getRelCustomer());
       targetObj.setReverseRelCode(data.getReverseRelCode());
       targetObj.setRelDelivOpt(data.getRelDelivOpt());
       targetObj.setRole(data.getRole());
       targetObj.setRoleMoreInfo(data.getRoleMoreInfo());
       targetObj.setRoleNotes(data.getRoleNotes());
       targetObj.setRelReserv6(data.getRelReserv6());
       targetObj.setRelReserv5(data.getRelReserv5());
       targetObj.setRelReserv4(data.getRelReserv4());
       targetObj.setRelReserv3(data.getRelReserv3());
       targetObj.setRelReserv2(data.getRelReserv2());
       targetObj.setRelReserv1(data.getRelReserv1());
       targetObj.setSector(data.getSector());
       targetObj.setAccountOfficer(data.getAccountOfficer());
       targetObj.setOtherOfficer(data.getOtherOfficer());
       targetObj.setIndustry(data.getIndustry());
       targetObj.setTarget(data.getTarget());
       targetObj.setNationality(data.getNationality());
       targetObj.setCustomerStatus(data.getCustomerStatus());
       targetObj.setResidence(data.getResidence());
       targetObj.setContactDate(data.getContactDate());
       targetObj.setIntroducer(data.getIntroducer());
       targetObj.setText(data.getText());
       targetObj.setLegalId(data.getLegalId());
       targetObj.setLegalDocName(data.getLegalDocName());
       targetObj.setLegalHolderName(data.getLegalHolderName());
       targetObj.setLegalIssAuth(data.getLegalIssAuth());
       targetObj.setLegalIssDate(data.getLegalIssDate());
       targetObj.setLegalExpDate(data.getLegalExpDate());
       targetObj.setOfficePhone(data.getOfficePhone());
       targetObj.setReviewFrequency(data.getReviewFrequency());
       targetObj.setBirthCorpDate(data.getBirthCorpDate());
       targetObj.setGlobalCustomer(data.getGlobalCustomer());
       targetObj.setCustomerLiability(data.getCustomerLiability());
       targetObj.setLanguage(data.getLanguage());
       targetObj.setPostingRestrict(data.getPostingRestrict());
       targetObj.setDispoOfficer(data.getDispoOfficer());
       targetObj.setCompanyBook(data.getCompanyBook());
       targetObj.setConfidTxt(data.getConfidTxt());
       targetObj.setDispoExempt(data.getDispoExempt());
       targetObj.setIssueCheques(data.getIssueCheques());
       targetObj.setClsCpary(data.getClsCpary());
       targetObj.setFxCommGroupId(data.getFxCommGroupId());
       targetObj.setResidenceRegion(data.getResidenceRegion());
       targetObj.setAssetClass(data.getAssetClass());
       targetObj.setCustomerRating(data.getCustomerRating());
       targetObj.setCrProfileType(data.getCrProfileType());
       targetObj.setCrProfile(data.getCrProfile());
       targetObj.setNoUpdateCrm(data.getNoUpdateCrm());
       targetObj.setTitle(data.getTitle());
       targetObj.setGivenName(data.getGivenName());
       targetObj.setFamilyName(data.getFamilyName());
       targetObj.setGender(data.getGender());
       targetObj.setDateOfBirth(data.getDateOfBirth());
       targetObj.setMaritalStatus(data.getMaritalStatus());
       targetObj.setNoOfDependents(data.getNoOfDependents());
       targetObj.setPhone1(data.getPhone1());
       targetObj.setSms1(data.getSms1());
       targetObj.setEmail1(data.getEmail1());
       targetObj.setAddrLocation(data.getAddrLocation());
       targetObj.setEmploymentStatus(data.getEmploymentStatus());
       targetObj.setOccupation(data.getOccupation());
       targetObj.setJobTitle(data.getJobTitle());
       targetObj.setEmployersName(data.getEmployersName());
       targetObj.setEmployersAdd(data.getEmployersAdd());
       targetObj.setEmployersBuss(data.getEmployersBuss());
       targetObj.setEmploymentStart(data.getEmploymentStart());
       targetObj.setCustomerCurrency(data.getCustomerCurrency());
       targetObj.setSalary(data.getSalary());
       targetObj.setAnnualBonus(data.getAnnualBonus());
       targetObj.setSalaryDateFreq(data.getSalaryDateFreq());
       targetObj.setNetMonthlyIn(data.getNetMonthlyIn());
       targetObj.setNetMonthlyOut(data.getNetMonthlyOut());
       targetObj.setResidenceStatus(data.getResidenceStatus());
       targetObj.setResidenceType(data.getResidenceType());
       targetObj.setResidenceSince(data.getResidenceSince());
       targetObj.setResidenceValue(data.getResidenceValue());
       targetObj.setMortgageAmt(data.getMortgageAmt());
       targetObj.setOtherFinRel(data.getOtherFinRel());
       targetObj.setOtherFinInst(data.getOtherFinInst());
       targetObj.setCommType(data.getCommType());
       targetObj.setPrefChannel(data.getPrefChannel());
       targetObj.setAllowBulkProcess(data.getAllowBulkProcess());
       targetObj.setLegalIdDocName(data.getLegalIdDocName());
       targetObj.setInterests(data.getInterests());
       targetObj.setFax1(data.getFax1());
       targetObj.setPreviousName(data.getPreviousName());
       targetObj.setChangeDate(data.getChangeDate());
       targetObj.setChangeReason(data.getChangeReason());
       targetObj.setCustomerSince(data.getCustomerSince());
       targetObj.setCustomerType(data.getCustomerType());
       targetObj.setReserved51(data.getReserved51());
       targetObj.setDateLastVerified(data.getDateLastVerified());
       targetObj.setSpokenLanguage(data.getSpokenLanguage());
       targetObj.setPastimes(data.getPastimes());
       targetObj.setFurtherDetails(data.getFurtherDetails());
       targetObj.setDomicile(data.getDomicile());
       targetObj.setOtherNationality(data.getOtherNationality());
       targetObj.setCalcRiskClass(data.getCalcRiskClass());
       targetObj.setManualRiskClass(data.getManualRiskClass());
       targetObj.setOverrideReason(data.getOverrideReason());
       targetObj.setTaxId(data.getTaxId());
       targetObj.setVisType(data.getVisType());
       targetObj.setVisComment(data.getVisComment());
       targetObj.setVisInternalReview(data.getVisInternalReview());
       targetObj.setFormerVisType(data.getFormerVisType());
       targetObj.setFormerVisComment(data.getFormerVisComment());
       targetObj.setRiskAssetType(data.getRiskAssetType());
       targetObj.setRiskLevel(data.getRiskLevel());
       targetObj.setRiskTolerance(data.getRiskTolerance());
       targetObj.setRiskFromDate(data.getRiskFromDate());
       targetObj.setLastKYCReviewDate(data.getLastKYCReviewDate());
       targetObj.setAutoNextKYCReviewDate(data.getAutoNextKYCReviewDate());
       targetObj.setManualNextKYCReviewDate(data.getManualNextKYCReviewDate());
       targetObj.setLastSuitReviewDate(data.getLastSuitReviewDate());
       targetObj.setAutoNextSuitReviewDate(data.getAutoNextSuitReviewDate());
       targetObj.setManualNextSuitReviewDate(data.getManualNextSuitReviewDate());
       targetObj.setKYCRelationship(data.getKYCRelationship());
       targetObj.setMandateAppl(data.getMandateAppl());
       targetObj.setMandateReg(data.getMandateReg());
       targetObj.setMandateRecord(data.getMandateRecord());
       targetObj.setSecureMessage(data.getSecureMessage());
       targetObj.setAMLCheck(data.getAMLCheck());
       targetObj.setAMLResult(data.getAMLResult());
       targetObj.setLastAMLResultDate(data.getLastAMLResultDate());
       targetObj.setKYCComplete(data.getKYCComplete());
       targetObj.setInternetBankingService(data.getInternetBankingService());
       targetObj.setMobileBankingService(data.getMobileBankingService());
       targetObj.setReportTemplate(data.getReportTemplate());
       targetObj.setHoldingsPivot(data.getHoldingsPivot());
       targetObj.setMergedTo(data.getMergedTo());
       targetObj.setMergedStatus(data.getMergedStatus());
       targetObj.setAltCusID(data.getAltCusID());
       targetObj.setExternSysID(data.getExternSysID());
       targetObj.setExternCusID(data.getExternCusID());
       targetObj.setReserved22(data.getReserved22());
       targetObj.setReserved21(data.getReserved21());
       targetObj.setReserved20(data.getReserved20());
       targetObj.setReserved19(data.getReserved19());
       targetObj.setReserved18(data.getReserved18());
       targetObj.setReserved17(data.getReserved17());
       targetObj.setReserved16(data.getReserved16());
       targetObj.setReserved15(data.getReserved15());
       targetObj.setReserved14(data.getReserved14());
       targetObj.setReserved13(data.getReserved13());
       targetObj.setReserved12(data.getReserved12());
       targetObj.setReserved11(data.getReserved11());
       targetObj.setReserved10(data.getReserved10());
       targetObj.setReserved09(data.getReserved09());
       targetObj.setReserved08(data.getReserved08());
       targetObj.setNameAlias(data.getNameAlias());
       targetObj.setAddressCountry(data.getAddressCountry());
       targetObj.setAddressItem1(data.getAddressItem1());
       targetObj.setAddressItem2(data.getAddressItem2());
       targetObj.setAddressType(data.getAddressType());
       targetObj.setReserved07(data.getReserved07());
       targetObj.setBuildingNo(data.getBuildingNo());
       targetObj.setBuildingName(data.getBuildingName());
       targetObj.setFlatNo(data.getFlatNo());
       targetObj.setPoboxNo(data.getPoboxNo());
       targetObj.setCountrySubdividion(data.getCountrySubdividion());
       targetObj.setSalutation(data.getSalutation());
       targetObj.setReserved06(data.getReserved06());
       targetObj.setReserved05(data.getReserved05());
       targetObj.setReserved04(data.getReserved04());
       targetObj.setReserved03(data.getReserved03());
       targetObj.setReserved02(data.getReserved02());
       targetObj.setReserved01(data.getReserved01());
       targetObj.setLocalRef(data.getLocalRef());
       targetObj.setOverride(data.getOverride());
       targetObj.setAuditorCode(data.getAuditorCode());
       targetObj.setRecordStatus(data.getRecordStatus());
       targetObj.setCurrNo(data.getCurrNo());
       targetObj.setInputter(data.getInputter());
       targetObj.setDateTime(data.getDateTime());
       targetObj.setAuthoriser(data.getAuthoriser());
       targetObj.setCoCode(data.getCoCode());
       targetObj.setDeptCode(data.getDeptCode());
       targetObj.setAuditDateTime(data.getAuditDateTime());
}

    /*********************************************************************
     * Method name : dataListToConverterList
     * Param        : List<CustomerRecord>, List<CustomerRecordConverter>
     * Input param  : CustomerRecord list whose items are converted and added to the converter list
     ********************************************************************/
    public void dataListToConverterList(List<CustomerRecord> dataList,List<CustomerRecordConverter> converterList)  throws InvalidNestLevelException{
        for(int i=0;i<dataList.size();i++){
            CustomerRecordConverter converter = new CustomerRecordConverter();
            dataToConverter(dataList.get(i),converter);
            converterList.add(converter);
        }
    }
    /*********************************************************************
     * Method name : dataListFromConverterList
     * Param        : List<CustomerRecordConverter>, List<CustomerRecord>
     * Input param  : CustomerRecordConverter list whose items are converted and added to the data list
     ********************************************************************/
    public void dataListFromConverterList(List<CustomerRecordConverter> converterList, List<CustomerRecord> dataList) throws InvalidNestLevelException{
        for(int i=0;i<converterList.size();i++){
            CustomerRecord data = new CustomerRecord();
            dataFromConverter(converterList.get(i),data);
            dataList.add(data);
        }
    }
    /*********************************************************************
     * Method name : dataArrayToConverterArray
     * Param        : CustomerRecord[], CustomerRecordConverter[]
     * Input param  : CustomerRecord[] object array whose items are converted into the converter array
     ********************************************************************/
    public void dataArrayToConverterArray(CustomerRecord[] dataList,
            CustomerRecordConverter[] interloList) throws InvalidNestLevelException {

        for(int i=0;i< dataList.length ; i++){
             CustomerRecordConverter converter = new CustomerRecordConverter();
             dataToConverter(dataList[i],converter);
             interloList[i] = converter;
          }
    }

    /*********************************************************************
     * Method name : dataArrayFromConverterArray
     * Param        : CustomerRecordConverter[], CustomerRecord[]
     * Input param  : CustomerRecordConverter[] object array whose items are converted into the data array
     ********************************************************************/
    public void dataArrayFromConverterArray(CustomerRecordConverter[] interloList,
            CustomerRecord[] dataList) throws InvalidNestLevelException {

        for(int i=0;i< interloList.length ; i++){
            CustomerRecord data = new CustomerRecord();
             dataFromConverter(interloList[i],data);
             dataList[i] = data;
          }
    }

	//     Fills the fields from the numbered attributes of the jVar
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		setMnemonic(jvu.getString(jv, 1));
		setShortName(jvu.getString(jv, 2));
		setName1(jvu.getString(jv, 3));
		setName2(jvu.getString(jv, 4));
		setStreet(jvu.getString(jv, 5));
		setAddress(jvu.getString(jv, 6));
		setTownCountry(jvu.getString(jv, 7));
		setPostCode(jvu.getString(jv, 8));
		setCountry(jvu.getString(jv, 9));
		setRelationCode(jvu.getString(jv, 10));
		setRelCustomer(jvu.getString(jv, 11));
		setReverseRelCode(jvu.getString(jv, 12));
		setRelDelivOpt(jvu.getString(jv, 13));
		setRole(jvu.getString(jv, 14));
		setRoleMoreInfo(jvu.getString(jv, 15));
		setRoleNotes(jvu.getString(jv, 16));
		setRelReserv6(jvu.getString(jv, 17));
		setRelReserv5(jvu.getString(jv, 18));
		setRelReserv4(jvu.getString(jv, 19));
		setRelReserv3(jvu.getString(jv, 20));
		setRelReserv2(jvu.getString(jv, 21));
		setRelReserv1(jvu.getString(jv, 22));
		setSector(jvu.getString(jv, 23));
		setAccountOfficer(jvu.getString(jv, 24));
		setOtherOfficer(jvu.getString(jv, 25));
		setIndustry(jvu.getString(jv, 26));
		setTarget(jvu.getString(jv, 27));
		setNationality(jvu.getString(jv, 28));
		setCustomerStatus(jvu.getString(jv, 29));
		setResidence(jvu.getString(jv, 30));
		setContactDate(jvu.getString(jv, 31));
		setIntroducer(jvu.getString(jv, 32));
		setText(jvu.getString(jv, 33));
		setLegalId(jvu.getString(jv, 34));
		setLegalDocName(jvu.getString(jv, 35));
		setLegalHolderName(jvu.getString(jv, 36));
		setLegalIssAuth(jvu.getString(jv, 37));
		setLegalIssDate(jvu.getString(jv, 38));
		setLegalExpDate(jvu.getString(jv, 39));
		setOfficePhone(jvu.getString(jv, 40));
		setReviewFrequency(jvu.getString(jv, 41));
		setBirthCorpDate(jvu.getString(jv, 42));
		setGlobalCustomer(jvu.getString(jv, 43));
		setCustomerLiability(jvu.getString(jv, 44));
		setLanguage(jvu.getString(jv, 45));
		setPostingRestrict(jvu.getString(jv, 46));
		setDispoOfficer(jvu.getString(jv, 47));
		setCompanyBook(jvu.getString(jv, 48));
		setConfidTxt(jvu.getString(jv, 49));
		setDispoExempt(jvu.getString(jv, 50));
		setIssueCheques(jvu.getString(jv, 51));
		setClsCpary(jvu.getString(jv, 52));
		setFxCommGroupId(jvu.getString(jv, 53));
		setResidenceRegion(jvu.getString(jv, 54));
		setAssetClass(jvu.getString(jv, 55));
		setCustomerRating(jvu.getString(jv, 56));
		setCrProfileType(jvu.getString(jv, 57));
		setCrProfile(jvu.getString(jv, 58));
		setNoUpdateCrm(jvu.getString(jv, 59));
		setTitle(jvu.getString(jv, 60));
		setGivenName(jvu.getString(jv, 61));
		setFamilyName(jvu.getString(jv, 62));
		setGender(jvu.getString(jv, 63));
		setDateOfBirth(jvu.getString(jv, 64));
		setMaritalStatus(jvu.getString(jv, 65));
		setNoOfDependents(jvu.getString(jv, 66));
		setPhone1(jvu.getString(jv, 67));
		setSms1(jvu.getString(jv, 68));
		setEmail1(jvu.getString(jv, 69));
		setAddrLocation(jvu.getString(jv, 70));
		setEmploymentStatus(jvu.getString(jv, 71));
		setOccupation(jvu.getString(jv, 72));
		setJobTitle(jvu.getString(jv, 73));
		setEmployersName(jvu.getString(jv, 74));
		setEmployersAdd(jvu.getString(jv, 75));
		setEmployersBuss(jvu.getString(jv, 76));
		setEmploymentStart(jvu.getString(jv, 77));
		setCustomerCurrency(jvu.getString(jv, 78));
		setSalary(jvu.getString(jv, 79));
		setAnnualBonus(jvu.getString(jv, 80));
		setSalaryDateFreq(jvu.getString(jv, 81));
		setNetMonthlyIn(jvu.getString(jv, 82));
		setNetMonthlyOut(jvu.getString(jv, 83));
		setResidenceStatus(jvu.getString(jv, 84));
		setResidenceType(jvu.getString(jv, 85));
		setResidenceSince(jvu.getString(jv, 86));
		setResidenceValue(jvu.getString(jv, 87));
		setMortgageAmt(jvu.getString(jv, 88));
		setOtherFinRel(jvu.getString(jv, 89));
		setOtherFinInst(jvu.getString(jv, 90));
		setCommType(jvu.getString(jv, 91));
		setPrefChannel(jvu.getString(jv, 92));
		setAllowBulkProcess(jvu.getString(jv, 93));
		setLegalIdDocName(jvu.getString(jv, 94));
		setInterests(jvu.getString(jv, 95));
		setFax1(jvu.getString(jv, 96));
		setPreviousName(jvu.getString(jv, 97));
		setChangeDate(jvu.getString(jv, 98));
		setChangeReason(jvu.getString(jv, 99));
		setCustomerSince(jvu.getString(jv, 100));
		setCustomerType(jvu.getString(jv, 101));
		setReserved51(jvu.getString(jv, 102));
		setDateLastVerified(jvu.getString(jv, 103));
		setSpokenLanguage(jvu.getString(jv, 104));
		setPastimes(jvu.getString(jv, 105));
		setFurtherDetails(jvu.getString(jv, 106));
		setDomicile(jvu.getString(jv, 107));
		setOtherNationality(jvu.getString(jv, 108));
		setCalcRiskClass(jvu.getString(jv, 109));
		setManualRiskClass(jvu.getString(jv, 110));
		setOverrideReason(jvu.getString(jv, 111));
		setTaxId(jvu.getString(jv, 112));
		setVisType(jvu.getString(jv, 113));
		setVisComment(jvu.getString(jv, 114));
		setVisInternalReview(jvu.getString(jv, 115));
		setFormerVisType(jvu.getString(jv, 116));
		setFormerVisComment(jvu.getString(jv, 117));
		setRiskAssetType(jvu.getString(jv, 118));
		setRiskLevel(jvu.getString(jv, 119));
		setRiskTolerance(jvu.getString(jv, 120));
		setRiskFromDate(jvu.getString(jv, 121));
		setLastKYCReviewDate(jvu.getString(jv, 122));
		setAutoNextKYCReviewDate(jvu.getString(jv, 123));
		setManualNextKYCReviewDate(jvu.getString(jv, 124));
		setLastSuitReviewDate(jvu.getString(jv, 125));
		setAutoNextSuitReviewDate(jvu.getString(jv, 126));
		setManualNextSuitReviewDate(jvu.getString(jv, 127));
		setKYCRelationship(jvu.getString(jv, 128));
		setMandateAppl(jvu.getString(jv, 129));
		setMandateReg(jvu.getString(jv, 130));
		setMandateRecord(jvu.getString(jv, 131));
		setSecureMessage(jvu.getString(jv, 132));
		setAMLCheck(jvu.getString(jv, 133));
		setAMLResult(jvu.getString(jv, 134));
		setLastAMLResultDate(jvu.getString(jv, 135));
		setKYCComplete(jvu.getString(jv, 136));
		setInternetBankingService(jvu.getString(jv, 137));
		setMobileBankingService(jvu.getString(jv, 138));
		setReportTemplate(jvu.getString(jv, 139));
		setHoldingsPivot(jvu.getString(jv, 140));
		setMergedTo(jvu.getString(jv, 141));
		setMergedStatus(jvu.getString(jv, 142));
		setAltCusID(jvu.getString(jv, 143));
		setExternSysID(jvu.getString(jv, 144));
		setExternCusID(jvu.getString(jv, 145));
		setReserved22(jvu.getString(jv, 146));
		setReserved21(jvu.getString(jv, 147));
		setReserved20(jvu.getString(jv, 148));
		setReserved19(jvu.getString(jv, 149));
		setReserved18(jvu.getString(jv, 150));
		setReserved17(jvu.getString(jv, 151));
		setReserved16(jvu.getString(jv, 152));
		setReserved15(jvu.getString(jv, 153));
		setReserved14(jvu.getString(jv, 154));
		setReserved13(jvu.getString(jv, 155));
		setReserved12(jvu.getString(jv, 156));
		setReserved11(jvu.getString(jv, 157));
		setReserved10(jvu.getString(jv, 158));
		setReserved09(jvu.getString(jv, 159));
		setReserved08(jvu.getString(jv, 160));
		setNameAlias(jvu.getString(jv, 161));
		setAddressCountry(jvu.getString(jv, 162));
		setAddressItem1(jvu.getString(jv, 163));
		setAddressItem2(jvu.getString(jv, 164));
		setAddressType(jvu.getString(jv, 165));
		setReserved07(jvu.getString(jv, 166));
		setBuildingNo(jvu.getString(jv, 167));
		setBuildingName(jvu.getString(jv, 168));
		setFlatNo(jvu.getString(jv, 169));
		setPoboxNo(jvu.getString(jv, 170));
		setCountrySubdividion(jvu.getString(jv, 171));
		setSalutation(jvu.getString(jv, 172));
		setReserved06(jvu.getString(jv, 173));
		setReserved05(jvu.getString(jv, 174));
		setReserved04(jvu.getString(jv, 175));
		setReserved03(jvu.getString(jv, 176));
		setReserved02(jvu.getString(jv, 177));
		setReserved01(jvu.getString(jv, 178));
		setLocalRef(jvu.getString(jv, 179));
		setOverride(jvu.getString(jv, 180));
		setAuditorCode(jvu.getString(jv, 181));
		setRecordStatus(jvu.getString(jv, 182));
		setCurrNo(jvu.getString(jv, 183));
		setInputter(jvu.getString(jv, 184));
		setDateTime(jvu.getString(jv, 185));
		setAuthoriser(jvu.getString(jv, 186));
		setCoCode(jvu.getString(jv, 187));
		setDeptCode(jvu.getString(jv, 188));
		setAuditDateTime(jvu.getString(jv, 189));
	} 

}
