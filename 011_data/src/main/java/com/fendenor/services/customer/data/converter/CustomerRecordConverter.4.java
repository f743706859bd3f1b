package com.fendenor.services.customer.data.converter;
import com.fendenor.services.customer.data.CustomerRecord;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.common.jVar;

public class CustomerRecordConverter implements JVarObject, JVarClientObject, JDynObject {
	
	/**
	 * Copies the string fields of a jVar into a CustomerRecord, one field per position.
	 */
	public void fromJVar(CustomerRecord customerRecord, jVar jvProd2ws) throws InvalidNestLevelException {

		JVarUtils jvu = new JVarUtils();
		//FIELDNO=1
		customerRecord.setMnemonic(jvu.getString(jvProd2ws, 1));
		//FIELDNO=2
		customerRecord.setShortName(jvu.getString(jvProd2ws, 2));
		//FIELDNO=3
		customerRecord.setName1(jvu.getString(jvProd2ws, 3));
		//FIELDNO=4
		customerRecord.setName2(jvu.getString(jvProd2ws, 4));
		//FIELDNO=5
		customerRecord.setStreet(jvu.getString(jvProd2ws, 5));
		//FIELDNO=6
		customerRecord.setAddress(jvu.getString(jvProd2ws, 6));
		//FIELDNO=7
		customerRecord.setTownCountry(jvu.getString(jvProd2ws, 7));
		//FIELDNO=8
		customerRecord.setPostCode(jvu.getString(jvProd2ws, 8));
		//FIELDNO=9
		customerRecord.setCountry(jvu.getString(jvProd2ws, 9));
		//FIELDNO=10
		customerRecord.setRelationCode(jvu.getString(jvProd2ws, 10));
		//FIELDNO=11
		customerRecord.setRelCustomer(jvu.getString(jvProd2ws, 11));
		//FIELDNO=12
		customerRecord.setReverseRelCode(jvu.getString(jvProd2ws, 12));
		//FIELDNO=13
		customerRecord.setRelDelivOpt(jvu.getString(jvProd2ws, 13));
		//FIELDNO=14
		customerRecord.setRole(jvu.getString(jvProd2ws, 14));
		//FIELDNO=15
		customerRecord.setRoleMoreInfo(jvu.getString(jvProd2ws, 15));
		//FIELDNO=16
		customerRecord.setRoleNotes(jvu.getString(jvProd2ws, 16));
		//FIELDNO=17
		customerRecord.setRelReserv6(jvu.getString(jvProd2ws, 17));
		//FIELDNO=18
		customerRecord.setRelReserv5(jvu.getString(jvProd2ws, 18));
		//FIELDNO=19
		customerRecord.setRelReserv4(jvu.getString(jvProd2ws, 19));
		//FIELDNO=20
		customerRecord.setRelReserv3(jvu.getString(jvProd2ws, 20));
		//FIELDNO=21
		customerRecord.setRelReserv2(jvu.getString(jvProd2ws, 21));
		//FIELDNO=22
		customerRecord.setRelReserv1(jvu.getString(jvProd2ws, 22));
		//FIELDNO=23
		customerRecord.setSector(jvu.getString(jvProd2ws, 23));
		//FIELDNO=24
		customerRecord.setAccountOfficer(jvu.getString(jvProd2ws, 24));
		//FIELDNO=25
		customerRecord.setOtherOfficer(jvu.getString(jvProd2ws, 25));
		//FIELDNO=26
		customerRecord.setIndustry(jvu.getString(jvProd2ws, 26));
		//FIELDNO=27
		customerRecord.setTarget(jvu.getString(jvProd2ws, 27));
		//FIELDNO=28
		customerRecord.setNationality(jvu.getString(jvProd2ws, 28));
		//FIELDNO=29
		customerRecord.setCustomerStatus(jvu.getString(jvProd2ws, 29));
		//FIELDNO=30
		customerRecord.setResidence(jvu.getString(jvProd2ws, 30));
		//FIELDNO=31
		customerRecord.setContactDate(jvu.getString(jvProd2ws, 31));
		//FIELDNO=32
		customerRecord.setIntroducer(jvu.getString(jvProd2ws, 32));
		//FIELDNO=33
		customerRecord.setText(jvu.getString(jvProd2ws, 33));
		//FIELDNO=34
		customerRecord.setLegalId(jvu.getString(jvProd2ws, 34));
		//FIELDNO=35
		customerRecord.setLegalDocName(jvu.getString(jvProd2ws, 35));
		//FIELDNO=36
		customerRecord.setLegalHolderName(jvu.getString(jvProd2ws, 36));
		//FIELDNO=37
		customerRecord.setLegalIssAuth(jvu.getString(jvProd2ws, 37));
		//FIELDNO=38
		customerRecord.setLegalIssDate(jvu.getString(jvProd2ws, 38));
		//FIELDNO=39
		customerRecord.setLegalExpDate(jvu.getString(jvProd2ws, 39));
		//FIELDNO=40
		customerRecord.setOfficePhone(jvu.getString(jvProd2ws, 40));
		//FIELDNO=41
		customerRecord.setReviewFrequency(jvu.getString(jvProd2ws, 41));
		//FIELDNO=42
		customerRecord.setBirthCorpDate(jvu.getString(jvProd2ws, 42));
		//FIELDNO=43
		customerRecord.setGlobalCustomer(jvu.getString(jvProd2ws, 43));
		//FIELDNO=44
		customerRecord.setCustomerLiability(jvu.getString(jvProd2ws, 44));
		//FIELDNO=45
		customerRecord.setLanguage(jvu.getString(jvProd2ws, 45));
		//FIELDNO=46
		customerRecord.setPostingRestrict(jvu.getString(jvProd2ws, 46));
		//FIELDNO=47
		customerRecord.setDispoOfficer(jvu.getString(jvProd2ws, 47));
		//FIELDNO=48
		customerRecord.setCompanyBook(jvu.getString(jvProd2ws, 48));
		//FIELDNO=49
		customerRecord.setConfidTxt(jvu.getString(jvProd2ws, 49));
		//FIELDNO=50
		customerRecord.setDispoExempt(jvu.getString(jvProd2ws, 50));
		//FIELDNO=51
		customerRecord.setIssueCheques(jvu.getString(jvProd2ws, 51));
		//FIELDNO=52
		customerRecord.setClsCpary(jvu.getString(jvProd2ws, 52));
		//FIELDNO=53
		customerRecord.setFxCommGroupId(jvu.getString(jvProd2ws, 53));
		//FIELDNO=54
		customerRecord.setResidenceRegion(jvu.getString(jvProd2ws, 54));
		//FIELDNO=55
		customerRecord.setAssetClass(jvu.getString(jvProd2ws, 55));
		//FIELDNO=56
		customerRecord.setCustomerRating(jvu.getString(jvProd2ws, 56));
		//FIELDNO=57
		customerRecord.setCrProfileType(jvu.getString(jvProd2ws, 57));
		//FIELDNO=58
		customerRecord.setCrProfile(jvu.getString(jvProd2ws, 58));
		//FIELDNO=59
		customerRecord.setNoUpdateCrm(jvu.getString(jvProd2ws, 59));
		//FIELDNO=60
		customerRecord.setTitle(jvu.getString(jvProd2ws, 60));
		//FIELDNO=61
		customerRecord.setGivenName(jvu.getString(jvProd2ws, 61));
		//FIELDNO=62
		customerRecord.setFamilyName(jvu.getString(jvProd2ws, 62));
		//FIELDNO=63
		customerRecord.setGender(jvu.getString(jvProd2ws, 63));
		//FIELDNO=64
		customerRecord.setDateOfBirth(jvu.getString(jvProd2ws, 64));
		//FIELDNO=65
		customerRecord.setMaritalStatus(jvu.getString(jvProd2ws, 65));
		//FIELDNO=66
		customerRecord.setNoOfDependents(jvu.getString(jvProd2ws, 66));
		//FIELDNO=67
		customerRecord.setPhone1(jvu.getString(jvProd2ws, 67));
		//FIELDNO=68
		customerRecord.setSms1(jvu.getString(jvProd2ws, 68));
		//FIELDNO=69
		customerRecord.setEmail1(jvu.getString(jvProd2ws, 69));
		//FIELDNO=70
		customerRecord.setAddrLocation(jvu.getString(jvProd2ws, 70));
		//FIELDNO=71
		customerRecord.setEmploymentStatus(jvu.getString(jvProd2ws, 71));
		//FIELDNO=72
		customerRecord.setOccupation(jvu.getString(jvProd2ws, 72));
		//FIELDNO=73
		customerRecord.setJobTitle(jvu.getString(jvProd2ws, 73));
		//FIELDNO=74
		customerRecord.setEmployersName(jvu.getString(jvProd2ws, 74));
		//FIELDNO=75
		customerRecord.setEmployersAdd(jvu.getString(jvProd2ws, 75));
		//FIELDNO=76
		customerRecord.setEmployersBuss(jvu.getString(jvProd2ws, 76));
		//FIELDNO=77
		customerRecord.setEmploymentStart(jvu.getString(jvProd2ws, 77));
		//FIELDNO=78
		customerRecord.setCustomerCurrency(jvu.getString(jvProd2ws, 78));
		//FIELDNO=79
		customerRecord.setSalary(jvu.getString(jvProd2ws, 79));
		//FIELDNO=80
		customerRecord.setAnnualBonus(jvu.getString(jvProd2ws, 80));
		//FIELDNO=81
		customerRecord.setSalaryDateFreq(jvu.getString(jvProd2ws, 81));
		//FIELDNO=82
		customerRecord.setNetMonthlyIn(jvu.getString(jvProd2ws, 82));
		//FIELDNO=83
		customerRecord.setNetMonthlyOut(jvu.getString(jvProd2ws, 83));
		//FIELDNO=84
		customerRecord.setResidenceStatus(jvu.getString(jvProd2ws, 84));
		//FIELDNO=85
		customerRecord.setResidenceType(jvu.getString(jvProd2ws, 85));
		//FIELDNO=86
		customerRecord.setResidenceSince(jvu.getString(jvProd2ws, 86));
		//FIELDNO=87
		customerRecord.setResidenceValue(jvu.getString(jvProd2ws, 87));
		//FIELDNO=88
		customerRecord.setMortgageAmt(jvu.getString(jvProd2ws, 88));
		//FIELDNO=89
		customerRecord.setOtherFinRel(jvu.getString(jvProd2ws, 89));
		//FIELDNO=90
		customerRecord.setOtherFinInst(jvu.getString(jvProd2ws, 90));
		//FIELDNO=91
		customerRecord.setCommType(jvu.getString(jvProd2ws, 91));
		//FIELDNO=92
		customerRecord.setPrefChannel(jvu.getString(jvProd2ws, 92));
		//FIELDNO=93
		customerRecord.setAllowBulkProcess(jvu.getString(jvProd2ws, 93));
		//FIELDNO=94
		customerRecord.setLegalIdDocName(jvu.getString(jvProd2ws, 94));
		//FIELDNO=95
		customerRecord.setInterests(jvu.getString(jvProd2ws, 95));
		//FIELDNO=96
		customerRecord.setFax1(jvu.getString(jvProd2ws, 96));
		//FIELDNO=97
		customerRecord.setPreviousName(jvu.getString(jvProd2ws, 97));
		//FIELDNO=98
		customerRecord.setChangeDate(jvu.getString(jvProd2ws, 98));
		//FIELDNO=99
		customerRecord.setChangeReason(jvu.getString(jvProd2ws, 99));
		//FIELDNO=100
		customerRecord.setCustomerSince(jvu.getString(jvProd2ws, 100));
		//FIELDNO=101
		customerRecord.setCustomerType(jvu.getString(jvProd2ws, 101));
		//FIELDNO=102
		customerRecord.setReserved51(jvu.getString(jvProd2ws, 102));
		//FIELDNO=103
		customerRecord.setDateLastVerified(jvu.getString(jvProd2ws, 103));
		//FIELDNO=104
		customerRecord.setSpokenLanguage(jvu.getString(jvProd2ws, 104));
		//FIELDNO=105
		customerRecord.setPastimes(jvu.getString(jvProd2ws, 105));
		//FIELDNO=106
		customerRecord.setFurtherDetails(jvu.getString(jvProd2ws, 106));
		//FIELDNO=107
		customerRecord.setDomicile(jvu.getString(jvProd2ws, 107));
		//FIELDNO=108
		customerRecord.setOtherNationality(jvu.getString(jvProd2ws, 108));
		//FIELDNO=109
		customerRecord.setCalcRiskClass(jvu.getString(jvProd2ws, 109));
		//FIELDNO=110
		customerRecord.setManualRiskClass(jvu.getString(jvProd2ws, 110));
		//FIELDNO=111
		customerRecord.setOverrideReason(jvu.getString(jvProd2ws, 111));
		//FIELDNO=112
		customerRecord.setTaxId(jvu.getString(jvProd2ws, 112));
		//FIELDNO=113
		customerRecord.setVisType(jvu.getString(jvProd2ws, 113));
		//FIELDNO=114
		customerRecord.setVisComment(jvu.getString(jvProd2ws, 114));
		//FIELDNO=115
		customerRecord.setVisInternalReview(jvu.getString(jvProd2ws, 115));
		//FIELDNO=116
		customerRecord.setFormerVisType(jvu.getString(jvProd2ws, 116));
		//FIELDNO=117
		customerRecord.setFormerVisComment(jvu.getString(jvProd2ws, 117));
		//FIELDNO=118
		customerRecord.setRiskAssetType(jvu.getString(jvProd2ws, 118));
		//FIELDNO=119
		customerRecord.setRiskLevel(jvu.getString(jvProd2ws, 119));
		//FIELDNO=120
		customerRecord.setRiskTolerance(jvu.getString(jvProd2ws, 120));
		//FIELDNO=121
		customerRecord.setRiskFromDate(jvu.getString(jvProd2ws, 121));
		//FIELDNO=122
		customerRecord.setLastKYCReviewDate(jvu.getString(jvProd2ws, 122));
		//FIELDNO=123
		customerRecord.setAutoNextKYCReviewDate(jvu.getString(jvProd2ws, 123));
		//FIELDNO=124
		customerRecord.setManualNextKYCReviewDate(jvu.getString(jvProd2ws, 124));
		//FIELDNO=125
		customerRecord.setLastSuitReviewDate(jvu.getString(jvProd2ws, 125));
		//FIELDNO=126
		customerRecord.setAutoNextSuitReviewDate(jvu.getString(jvProd2ws, 126));
		//FIELDNO=127
		customerRecord.setManualNextSuitReviewDate(jvu.getString(jvProd2ws, 127));
		//FIELDNO=128
		customerRecord.setKYCRelationship(jvu.getString(jvProd2ws, 128));
		//FIELDNO=129
		customerRecord.setMandateAppl(jvu.getString(jvProd2ws, 129));
		//FIELDNO=130
		customerRecord.setMandateReg(jvu.getString(jvProd2ws, 130));
		//FIELDNO=131
		customerRecord.setMandateRecord(jvu.getString(jvProd2ws, 131));
		//FIELDNO=132
		customerRecord.setSecureMessage(jvu.getString(jvProd2ws, 132));
		//FIELDNO=133
		customerRecord.setAMLCheck(jvu.getString(jvProd2ws, 133));
		//FIELDNO=134
		customerRecord.setAMLResult(jvu.getString(jvProd2ws, 134));
		//FIELDNO=135
		customerRecord.setLastAMLResultDate(jvu.getString(jvProd2ws, 135));
		//FIELDNO=136
		customerRecord.setKYCComplete(jvu.getString(jvProd2ws, 136));
		//FIELDNO=137
		customerRecord.setInternetBankingService(jvu.getString(jvProd2ws, 137));
		//FIELDNO=138
		customerRecord.setMobileBankingService(jvu.getString(jvProd2ws, 138));
		//FIELDNO=139
		customerRecord.setReportTemplate(jvu.getString(jvProd2ws, 139));
		//FIELDNO=140
		customerRecord.setHoldingsPivot(jvu.getString(jvProd2ws, 140));
		//FIELDNO=141
		customerRecord.setMergedTo(jvu.getString(jvProd2ws, 141));
		//FIELDNO=142
		customerRecord.setMergedStatus(jvu.getString(jvProd2ws, 142));
		//FIELDNO=143
		customerRecord.setAltCusID(jvu.getString(jvProd2ws, 143));
		//FIELDNO=144
		customerRecord.setExternSysID(jvu.getString(jvProd2ws, 144));
		//FIELDNO=145
		customerRecord.setExternCusID(jvu.getString(jvProd2ws, 145));
		//FIELDNO=146
		customerRecord.setReserved22(jvu.getString(jvProd2ws, 146));
		//FIELDNO=147
		customerRecord.setReserved21(jvu.getString(jvProd2ws, 147));
		//FIELDNO=148
		customerRecord.setReserved20(jvu.getString(jvProd2ws, 148));
		//FIELDNO=149
		customerRecord.setReserved19(jvu.getString(jvProd2ws, 149));
		//FIELDNO=150
		customerRecord.setReserved18(jvu.getString(jvProd2ws, 150));
		//FIELDNO=151
		customerRecord.setReserved17(jvu.getString(jvProd2ws, 151));
		//FIELDNO=152
		customerRecord.setReserved16(jvu.getString(jvProd2ws, 152));
		//FIELDNO=153
		customerRecord.setReserved15(jvu.getString(jvProd2ws, 153));
		//FIELDNO=154
		customerRecord.setReserved14(jvu.getString(jvProd2ws, 154));
		//FIELDNO=155
		customerRecord.setReserved13(jvu.getString(jvProd2ws, 155));
		//FIELDNO=156
		customerRecord.setReserved12(jvu.getString(jvProd2ws, 156));
		//FIELDNO=157
		customerRecord.setReserved11(jvu.getString(jvProd2ws, 157));
		//FIELDNO=158
		customerRecord.setReserved10(jvu.getString(jvProd2ws, 158));
		//FIELDNO=159
		customerRecord.setReserved09(jvu.getString(jvProd2ws, 159));
		//FIELDNO=160
		customerRecord.setReserved08(jvu.getString(jvProd2ws, 160));
		//FIELDNO=161
		customerRecord.setNameAlias(jvu.getString(jvProd2ws, 161));
		//FIELDNO=162
		customerRecord.setAddressCountry(jvu.getString(jvProd2ws, 162));
		//FIELDNO=163
		customerRecord.setAddressItem1(jvu.getString(jvProd2ws, 163));
		//FIELDNO=164
		customerRecord.setAddressItem2(jvu.getString(jvProd2ws, 164));
		//FIELDNO=165
		customerRecord.setAddressType(jvu.getString(jvProd2ws, 165));
		//FIELDNO=166
		customerRecord.setReserved07(jvu.getString(jvProd2ws, 166));
		//FIELDNO=167
		customerRecord.setBuildingNo(jvu.getString(jvProd2ws, 167));
		//FIELDNO=168
		customerRecord.setBuildingName(jvu.getString(jvProd2ws, 168));
		//FIELDNO=169
		customerRecord.setFlatNo(jvu.getString(jvProd2ws, 169));
		//FIELDNO=170
		customerRecord.setPoboxNo(jvu.getString(jvProd2ws, 170));
		//FIELDNO=171
		customerRecord.setCountrySubdividion(jvu.getString(jvProd2ws, 171));
		//FIELDNO=172
		customerRecord.setSalutation(jvu.getString(jvProd2ws, 172));
		//FIELDNO=173
		customerRecord.setReserved06(jvu.getString(jvProd2ws, 173));
		//FIELDNO=174
		customerRecord.setReserved05(jvu.getString(jvProd2ws, 174));
		//FIELDNO=175
		customerRecord.setReserved04(jvu.getString(jvProd2ws, 175));
		//FIELDNO=176
		customerRecord.setReserved03(jvu.getString(jvProd2ws, 176));
		//FIELDNO=177
		customerRecord.setReserved02(jvu.getString(jvProd2ws, 177));
		//FIELDNO=178
		customerRecord.setReserved01(jvu.getString(jvProd2ws, 178));
		//FIELDNO=179
		customerRecord.setLocalRef(jvu.getString(jvProd2ws, 179));
		//FIELDNO=180
		customerRecord.setOverride(jvu.getString(jvProd2ws, 180));
		//FIELDNO=181
		customerRecord.setAuditorCode(jvu.getString(jvProd2ws, 181));
		//FIELDNO=182
		customerRecord.setRecordStatus(jvu.getString(jvProd2ws, 182));
		//FIELDNO=183
		customerRecord.setCurrNo(jvu.getString(jvProd2ws, 183));
		//FIELDNO=184
		customerRecord.setInputter(jvu.getString(jvProd2ws, 184));
		//FIELDNO=185
		customerRecord.setDateTime(jvu.getString(jvProd2ws, 185));
		//FIELDNO=186
		customerRecord.setAuthoriser(jvu.getString(jvProd2ws, 186));
		//FIELDNO=187
		customerRecord.setCoCode(jvu.getString(jvProd2ws, 187));
		//FIELDNO=188
		customerRecord.setDeptCode(jvu.getString(jvProd2ws, 188));
		//FIELDNO=189
		customerRecord.setAuditDateTime(jvu.getString(jvProd2ws, 189));

	}

}
