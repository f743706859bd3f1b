package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.CustomerRecord;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JDynUtils;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.tafj.api.client.impl.JVarClientObject;

public class CustomerRecordConverter implements JVarObject, JVarClientObject, JDynObject {


	public void fromJDyn(CustomerRecord customerRecord, JDynArray jDynArray,int nestedLevel)throws InvalidNestLevelException {
		//Mnemonic
		customerRecord.setMnemonic(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 1));
		//Short Name
		customerRecord.setShortName(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 2));
		//Name 1
		customerRecord.setName1(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 3));
		//Name 2
		customerRecord.setName2(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 4));
		//Street
		customerRecord.setStreet(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 5));
		//Address
		customerRecord.setAddress(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 6));
		//Town Country
		customerRecord.setTownCountry(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 7));
		//Post Code
		customerRecord.setPostCode(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 8));
		//Country
		customerRecord.setCountry(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 9));
		//Relation Code
		customerRecord.setRelationCode(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 10));
		//Rel Customer
		customerRecord.setRelCustomer(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 11));
		//Reverse Rel Code
		customerRecord.setReverseRelCode(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 12));
		//Rel Deliv Opt
		customerRecord.setRelDelivOpt(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 13));
		//Role
		customerRecord.setRole(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 14));
		//Role More Info
		customerRecord.setRoleMoreInfo(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 15));
		//Role Notes
		customerRecord.setRoleNotes(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 16));
		//Rel Reserv 6
		customerRecord.setRelReserv6(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 17));
		//Rel Reserv 5
		customerRecord.setRelReserv5(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 18));
		//Rel Reserv 4
		customerRecord.setRelReserv4(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 19));
		//Rel Reserv 3
		customerRecord.setRelReserv3(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 20));
		//Rel Reserv 2
		customerRecord.setRelReserv2(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 21));
		//Rel Reserv 1
		customerRecord.setRelReserv1(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 22));
		//Sector
		customerRecord.setSector(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 23));
		//Account Officer
		customerRecord.setAccountOfficer(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 24));
		//Other Officer
		customerRecord.setOtherOfficer(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 25));
		//Industry
		customerRecord.setIndustry(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 26));
		//Target
		customerRecord.setTarget(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 27));
		//Nationality
		customerRecord.setNationality(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 28));
		//Customer Status
		customerRecord.setCustomerStatus(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 29));
		//Residence
		customerRecord.setResidence(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 30));
		//Contact Date
		customerRecord.setContactDate(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 31));
		//Introducer
		customerRecord.setIntroducer(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 32));
		//Text
		customerRecord.setText(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 33));
		//Legal Id
		customerRecord.setLegalId(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 34));
		//Legal Doc Name
		customerRecord.setLegalDocName(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 35));
		//Legal Holder Name
		customerRecord.setLegalHolderName(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 36));
		//Legal Iss Auth
		customerRecord.setLegalIssAuth(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 37));
		//Legal Iss Date
		customerRecord.setLegalIssDate(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 38));
		//Legal Exp Date
		customerRecord.setLegalExpDate(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 39));
		//Office Phone
		customerRecord.setOfficePhone(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 40));
		//Review Frequency
		customerRecord.setReviewFrequency(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 41));
		//Birth Corp Date
		customerRecord.setBirthCorpDate(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 42));
		//Global Customer
		customerRecord.setGlobalCustomer(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 43));
		//Customer Liability
		customerRecord.setCustomerLiability(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 44));
		//Language
		customerRecord.setLanguage(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 45));
		//Posting Restrict
		customerRecord.setPostingRestrict(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 46));
		//Dispo Officer
		customerRecord.setDispoOfficer(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 47));
		//Company Book
		customerRecord.setCompanyBook(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 48));
		//Confid Txt
		customerRecord.setConfidTxt(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 49));
		//Dispo Exempt
		customerRecord.setDispoExempt(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 50));
		//Issue Cheques
		customerRecord.setIssueCheques(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 51));
		//Cls Cpary
		customerRecord.setClsCpary(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 52));
		//Fx Comm Group Id
		customerRecord.setFxCommGroupId(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 53));
		//Residence Region
		customerRecord.setResidenceRegion(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 54));
		//Asset Class
		customerRecord.setAssetClass(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 55));
		//Customer Rating
		customerRecord.setCustomerRating(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 56));
		//Cr Profile Type
		customerRecord.setCrProfileType(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 57));
		//Cr Profile
		customerRecord.setCrProfile(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 58));
		//No Update Crm
		customerRecord.setNoUpdateCrm(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 59));
		//Title
		customerRecord.setTitle(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 60));
		//Given Name
		customerRecord.setGivenName(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 61));
		//Family Name
		customerRecord.setFamilyName(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 62));
		//Gender
		customerRecord.setGender(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 63));
		//Date Of Birth
		customerRecord.setDateOfBirth(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 64));
		//Marital Status
		customerRecord.setMaritalStatus(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 65));
		//No Of  Dependents
		customerRecord.setNoOfDependents(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 66));
		//Phone 1
		customerRecord.setPhone1(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 67));
		//Sms 1
		customerRecord.setSms1(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 68));
		//Email 1
		customerRecord.setEmail1(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 69));
		//Addr Location
		customerRecord.setAddrLocation(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 70));
		//Employment Status
		customerRecord.setEmploymentStatus(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 71));
		//Occupation
		customerRecord.setOccupation(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 72));
		//Job Title
		customerRecord.setJobTitle(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 73));
		//Employers Name
		customerRecord.setEmployersName(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 74));
		//Employers Add
		customerRecord.setEmployersAdd(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 75));
		//Employers Buss
		customerRecord.setEmployersBuss(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 76));
		//Employment Start
		customerRecord.setEmploymentStart(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 77));
		//Customer Currency
		customerRecord.setCustomerCurrency(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 78));
		//Salary
		customerRecord.setSalary(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 79));
		//Annual Bonus
		customerRecord.setAnnualBonus(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 80));
		//Salary Date Freq
		customerRecord.setSalaryDateFreq(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 81));
		//Net Monthly In
		customerRecord.setNetMonthlyIn(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 82));
		//Net Monthly Out
		customerRecord.setNetMonthlyOut(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 83));
		//Residence Status
		customerRecord.setResidenceStatus(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 84));
		//Residence Type
		customerRecord.setResidenceType(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 85));
		//Residence Since
		customerRecord.setResidenceSince(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 86));
		//Residence Value
		customerRecord.setResidenceValue(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 87));
		//Mortgage Amt
		customerRecord.setMortgageAmt(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 88));
		//Other Fin Rel
		customerRecord.setOtherFinRel(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 89));
		//Other Fin Inst
		customerRecord.setOtherFinInst(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 90));
		//Comm Type
		customerRecord.setCommType(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 91));
		//Pref Channel
		customerRecord.setPrefChannel(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 92));
		//Allow Bulk Process
		customerRecord.setAllowBulkProcess(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 93));
		//Legal Id Doc Name
		customerRecord.setLegalIdDocName(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 94));
		//Interests
		customerRecord.setInterests(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 95));
		//Fax 1
		customerRecord.setFax1(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 96));
		//Previous Name
		customerRecord.setPreviousName(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 97));
		//Change Date
		customerRecord.setChangeDate(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 98));
		//Change Reason
		customerRecord.setChangeReason(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 99));
		//Customer Since
		customerRecord.setCustomerSince(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 100));
		//Customer Type
		customerRecord.setCustomerType(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 101));
		//Reserved 51
		customerRecord.setReserved51(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 102));
		//Date Last Verified
		customerRecord.setDateLastVerified(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 103));
		//Spoken Language
		customerRecord.setSpokenLanguage(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 104));
		//Pastimes
		customerRecord.setPastimes(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 105));
		//Further Details
		customerRecord.setFurtherDetails(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 106));
		//Domicile
		customerRecord.setDomicile(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 107));
		//Other Nationality
		customerRecord.setOtherNationality(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 108));
		//Calc Risk Class
		customerRecord.setCalcRiskClass(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 109));
		//Manual Risk Class
		customerRecord.setManualRiskClass(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 110));
		//Override Reason
		customerRecord.setOverrideReason(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 111));
		//Tax Id
		customerRecord.setTaxId(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 112));
		//Vis Type
		customerRecord.setVisType(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 113));
		//Vis Comment
		customerRecord.setVisComment(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 114));
		//Vis Internal Review
		customerRecord.setVisInternalReview(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 115));
		//Former Vis Type
		customerRecord.setFormerVisType(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 116));
		//Former Vis Comment
		customerRecord.setFormerVisComment(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 117));
		//Risk Asset Type
		customerRecord.setRiskAssetType(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 118));
		//Risk Level
		customerRecord.setRiskLevel(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 119));
		//Risk Tolerance
		customerRecord.setRiskTolerance(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 120));
		//Risk From Date
		customerRecord.setRiskFromDate(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 121));
		//Last KYC Review Date
		customerRecord.setLastKYCReviewDate(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 122));
		//Auto Next KYC Review Date
		customerRecord.setAutoNextKYCReviewDate(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 123));
		//Manual Next KYC Review Date
		customerRecord.setManualNextKYCReviewDate(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 124));
		//Last Suit Review Date
		customerRecord.setLastSuitReviewDate(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 125));
		//Auto Next Suit Review Date
		customerRecord.setAutoNextSuitReviewDate(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 126));
		//Manual Next Suit Review Date
		customerRecord.setManualNextSuitReviewDate(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 127));
		//KYC Relationship
		customerRecord.setKYCRelationship(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 128));
		//Mandate Appl
		customerRecord.setMandateAppl(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 129));
		//Mandate Reg
		customerRecord.setMandateReg(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 130));
		//Mandate Record
		customerRecord.setMandateRecord(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 131));
		//Secure Message
		customerRecord.setSecureMessage(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 132));
		//AML Check
		customerRecord.setAMLCheck(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 133));
		//AML Result
		customerRecord.setAMLResult(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 134));
		//Last AML Result Date
		customerRecord.setLastAMLResultDate(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 135));
		//KYC Complete
		customerRecord.setKYCComplete(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 136));
		//Internet Banking Service
		customerRecord.setInternetBankingService(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 137));
		//Mobile Banking Service
		customerRecord.setMobileBankingService(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 138));
		//Report Template
		customerRecord.setReportTemplate(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 139));
		//Holdings Pivot
		customerRecord.setHoldingsPivot(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 140));
		//Merged To
		customerRecord.setMergedTo(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 141));
		//Merged Status
		customerRecord.setMergedStatus(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 142));
		//Alt Cus ID
		customerRecord.setAltCusID(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 143));
		//Extern Sys ID
		customerRecord.setExternSysID(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 144));
		//Extern Cus ID
		customerRecord.setExternCusID(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 145));
		//Reserved 22
		customerRecord.setReserved22(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 146));
		//Reserved 21
		customerRecord.setReserved21(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 147));
		//Reserved 20
		customerRecord.setReserved20(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 148));
		//Reserved 19
		customerRecord.setReserved19(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 149));
		//Reserved 18
		customerRecord.setReserved18(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 150));
		//Reserved 17
		customerRecord.setReserved17(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 151));
		//Reserved 16
		customerRecord.setReserved16(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 152));
		//Reserved 15
		customerRecord.setReserved15(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 153));
		//Reserved 14
		customerRecord.setReserved14(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 154));
		//Reserved 13
		customerRecord.setReserved13(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 155));
		//Reserved 12
		customerRecord.setReserved12(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 156));
		//Reserved 11
		customerRecord.setReserved11(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 157));
		//Reserved 10
		customerRecord.setReserved10(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 158));
		//Reserved 09
		customerRecord.setReserved09(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 159));
		//Reserved 08
		customerRecord.setReserved08(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 160));
		//Name Alias
		customerRecord.setNameAlias(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 161));
		//Address Country
		customerRecord.setAddressCountry(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 162));
		//Address Item 1
		customerRecord.setAddressItem1(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 163));
		//Address Item 2
		customerRecord.setAddressItem2(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 164));
		//Address Type
		customerRecord.setAddressType(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 165));
		//Reserved 07
		customerRecord.setReserved07(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 166));
		//Building No
		customerRecord.setBuildingNo(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 167));
		//Building Name
		customerRecord.setBuildingName(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 168));
		//Flat No
		customerRecord.setFlatNo(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 169));
		//Pobox No
		customerRecord.setPoboxNo(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 170));
		//Country Subdividion
		customerRecord.setCountrySubdividion(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 171));
		//Salutation
		customerRecord.setSalutation(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 172));
		//Reserved 06
		customerRecord.setReserved06(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 173));
		//Reserved 05
		customerRecord.setReserved05(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 174));
		//Reserved 04
		customerRecord.setReserved04(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 175));
		//Reserved 03
		customerRecord.setReserved03(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 176));
		//Reserved 02
		customerRecord.setReserved02(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 177));
		//Reserved 01
		customerRecord.setReserved01(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 178));
		//Local Ref
		customerRecord.setLocalRef(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 179));
		//Override
		customerRecord.setOverride(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 180));
		//Auditor Code
		customerRecord.setAuditorCode(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 181));
		//Record Status
		customerRecord.setRecordStatus(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 182));
		//Curr No
		customerRecord.setCurrNo(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 183));
		//Inputter
		customerRecord.setInputter(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 184));
		//Date Time
		customerRecord.setDateTime(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 185));
		//Authoriser
		customerRecord.setAuthoriser(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 186));
		//Co Code
		customerRecord.setCoCode(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 187));
		//Dept Code
		customerRecord.setDeptCode(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 188));
		//Audit Date Time
		customerRecord.setAuditDateTime(JDynUtils.getInstance().getString(jDynArray, nestedLevel, 189));
	}

	
}
