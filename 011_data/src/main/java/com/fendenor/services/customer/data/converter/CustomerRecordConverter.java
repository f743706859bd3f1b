package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.jVar;

public class CustomerRecordConverter implements JVarObject, JVarClientObject, JDynObject {
		final int MNEMONIC_INDEX = 1; //Field 1, Index 1
		final int SHORTNAME_INDEX = 2; //Field 2, Index 2
		final int NAME1_INDEX = 3; //Field 3, Index 3
		final int NAME2_INDEX = 4; //Field 4, Index 4
		final int STREET_INDEX = 5; //Field 5, Index 5
		final int ADDRESS_INDEX = 6; //Field 6, Index 6
		final int TOWNCOUNTRY_INDEX = 7; //Field 7, Index 7
		final int POSTCODE_INDEX = 8; //Field 8, Index 8
		final int COUNTRY_INDEX = 9; //Field 9, Index 9
		final int RELATIONCODE_INDEX = 10; //Field 10, Index 10
		final int RELCUSTOMER_INDEX = 11; //Field 11, Index 11
		final int REVERSERELCODE_INDEX = 12; //Field 12, Index 12
		final int RELDELIVOPT_INDEX = 13; //Field 13, Index 13
		final int ROLE_INDEX = 14; //Field 14, Index 14
		final int ROLEMOREINFO_INDEX = 15; //Field 15, Index 15
		final int ROLENOTES_INDEX = 16; //Field 16, Index 16
		final int RELRESERV6_INDEX = 17; //Field 17, Index 17
		final int RELRESERV5_INDEX = 18; //Field 18, Index 18
		final int RELRESERV4_INDEX = 19; //Field 19, Index 19
		final int RELRESERV3_INDEX = 20; //Field 20, Index 20
		final int RELRESERV2_INDEX = 21; //Field 21, Index 21
		final int RELRESERV1_INDEX = 22; //Field 22, Index 22
		final int SECTOR_INDEX = 23; //Field 23, Index 23
		final int ACCOUNTOFFICER_INDEX = 24; //Field 24, Index 24
		final int OTHEROFFICER_INDEX = 25; //Field 25, Index 25
		final int INDUSTRY_INDEX = 26; //Field 26, Index 26
		final int TARGET_INDEX = 27; //Field 27, Index 27
		final int NATIONALITY_INDEX = 28; //Field 28, Index 28
		final int CUSTOMERSTATUS_INDEX = 29; //Field 29, Index 29
		final int RESIDENCE_INDEX = 30; //Field 30, Index 30
		final int CONTACTDATE_INDEX = 31; //Field 31, Index 31
		final int INTRODUCER_INDEX = 32; //Field 32, Index 32
		final int TEXT_INDEX = 33; //Field 33, Index 33
		final int LEGALID_INDEX = 34; //Field 34, Index 34
		final int LEGALDOCNAME_INDEX = 35; //Field 35, Index 35
		final int LEGALHOLDERNAME_INDEX = 36; //Field 36, Index 36
		final int LEGALISSAUTH_INDEX = 37; //Field 37, Index 37
		final int LEGALISSDATE_INDEX = 38; //Field 38, Index 38
		final int LEGALEXPDATE_INDEX = 39; //Field 39, Index 39
		final int OFFICEPHONE_INDEX = 40; //Field 40, Index 40
		final int REVIEWFREQUENCY_INDEX = 41; //Field 41, Index 41
		final int BIRTHCORPDATE_INDEX = 42; //Field 42, Index 42
		final int GLOBALCUSTOMER_INDEX = 43; //Field 43, Index 43
		final int CUSTOMERLIABILITY_INDEX = 44; //Field 44, Index 44
		final int LANGUAGE_INDEX = 45; //Field 45, Index 45
		final int POSTINGRESTRICT_INDEX = 46; //Field 46, Index 46
		final int DISPOOFFICER_INDEX = 47; //Field 47, Index 47
		final int COMPANYBOOK_INDEX = 48; //Field 48, Index 48
		final int CONFIDTXT_INDEX = 49; //Field 49, Index 49
		final int DISPOEXEMPT_INDEX = 50; //Field 50, Index 50
		final int ISSUECHEQUES_INDEX = 51; //Field 51, Index 51
		final int CLSCPARY_INDEX = 52; //Field 52, Index 52
		final int FXCOMMGROUPID_INDEX = 53; //Field 53, Index 53
		final int RESIDENCEREGION_INDEX = 54; //Field 54, Index 54
		final int ASSETCLASS_INDEX = 55; //Field 55, Index 55
		final int CUSTOMERRATING_INDEX = 56; //Field 56, Index 56
		final int CRPROFILETYPE_INDEX = 57; //Field 57, Index 57
		final int CRPROFILE_INDEX = 58; //Field 58, Index 58
		final int NOUPDATECRM_INDEX = 59; //Field 59, Index 59
		final int TITLE_INDEX = 60; //Field 60, Index 60
		final int GIVENNAME_INDEX = 61; //Field 61, Index 61
		final int FAMILYNAME_INDEX = 62; //Field 62, Index 62
		final int GENDER_INDEX = 63; //Field 63, Index 63
		final int DATEOFBIRTH_INDEX = 64; //Field 64, Index 64
		final int MARITALSTATUS_INDEX = 65; //Field 65, Index 65
		final int NOOFDEPENDENTS_INDEX = 66; //Field 66, Index 66
		final int PHONE1_INDEX = 67; //Field 67, Index 67
		final int SMS1_INDEX = 68; //Field 68, Index 68
		final int EMAIL1_INDEX = 69; //Field 69, Index 69
		final int ADDRLOCATION_INDEX = 70; //Field 70, Index 70
		final int EMPLOYMENTSTATUS_INDEX = 71; //Field 71, Index 71
		final int OCCUPATION_INDEX = 72; //Field 72, Index 72
		final int JOBTITLE_INDEX = 73; //Field 73, Index 73
		final int EMPLOYERSNAME_INDEX = 74; //Field 74, Index 74
		final int EMPLOYERSADD_INDEX = 75; //Field 75, Index 75
		final int EMPLOYERSBUSS_INDEX = 76; //Field 76, Index 76
		final int EMPLOYMENTSTART_INDEX = 77; //Field 77, Index 77
		final int CUSTOMERCURRENCY_INDEX = 78; //Field 78, Index 78
		final int SALARY_INDEX = 79; //Field 79, Index 79
		final int ANNUALBONUS_INDEX = 80; //Field 80, Index 80
		final int SALARYDATEFREQ_INDEX = 81; //Field 81, Index 81
		final int NETMONTHLYIN_INDEX = 82; //Field 82, Index 82
		final int NETMONTHLYOUT_INDEX = 83; //Field 83, Index 83
		final int RESIDENCESTATUS_INDEX = 84; //Field 84, Index 84
		final int RESIDENCETYPE_INDEX = 85; //Field 85, Index 85
		final int RESIDENCESINCE_INDEX = 86; //Field 86, Index 86
		final int RESIDENCEVALUE_INDEX = 87; //Field 87, Index 87
		final int MORTGAGEAMT_INDEX = 88; //Field 88, Index 88
		final int OTHERFINREL_INDEX = 89; //Field 89, Index 89
		final int OTHERFININST_INDEX = 90; //Field 90, Index 90
		final int COMMTYPE_INDEX = 91; //Field 91, Index 91
		final int PREFCHANNEL_INDEX = 92; //Field 92, Index 92
		final int ALLOWBULKPROCESS_INDEX = 93; //Field 93, Index 93
		final int LEGALIDDOCNAME_INDEX = 94; //Field 94, Index 94
		final int INTERESTS_INDEX = 95; //Field 95, Index 95
		final int FAX1_INDEX = 96; //Field 96, Index 96
		final int PREVIOUSNAME_INDEX = 97; //Field 97, Index 97
		final int CHANGEDATE_INDEX = 98; //Field 98, Index 98
		final int CHANGEREASON_INDEX = 99; //Field 99, Index 99
		final int CUSTOMERSINCE_INDEX = 100; //Field 100, Index 100
		final int CUSTOMERTYPE_INDEX = 101; //Field 101, Index 101
		final int RESERVED51_INDEX = 102; //Field 102, Index 102
		final int DATELASTVERIFIED_INDEX = 103; //Field 103, Index 103
		final int SPOKENLANGUAGE_INDEX = 104; //Field 104, Index 104
		final int PASTIMES_INDEX = 105; //Field 105, Index 105
		final int FURTHERDETAILS_INDEX = 106; //Field 106, Index 106
		final int DOMICILE_INDEX = 107; //Field 107, Index 107
		final int OTHERNATIONALITY_INDEX = 108; //Field 108, Index 108
		final int CALCRISKCLASS_INDEX = 109; //Field 109, Index 109
		final int MANUALRISKCLASS_INDEX = 110; //Field 110, Index 110
		final int OVERRIDEREASON_INDEX = 111; //Field 111, Index 111
		final int TAXID_INDEX = 112; //Field 112, Index 112
		final int VISTYPE_INDEX = 113; //Field 113, Index 113
		final int VISCOMMENT_INDEX = 114; //Field 114, Index 114
		final int VISINTERNALREVIEW_INDEX = 115; //Field 115, Index 115
		final int FORMERVISTYPE_INDEX = 116; //Field 116, Index 116
		final int FORMERVISCOMMENT_INDEX = 117; //Field 117, Index 117
		final int RISKASSETTYPE_INDEX = 118; //Field 118, Index 118
		final int RISKLEVEL_INDEX = 119; //Field 119, Index 119
		final int RISKTOLERANCE_INDEX = 120; //Field 120, Index 120
		final int RISKFROMDATE_INDEX = 121; //Field 121, Index 121
		final int LASTKYCREVIEWDATE_INDEX = 122; //Field 122, Index 122
		final int AUTONEXTKYCREVIEWDATE_INDEX = 123; //Field 123, Index 123
		final int MANUALNEXTKYCREVIEWDATE_INDEX = 124; //Field 124, Index 124
		final int LASTSUITREVIEWDATE_INDEX = 125; //Field 125, Index 125
		final int AUTONEXTSUITREVIEWDATE_INDEX = 126; //Field 126, Index 126
		final int MANUALNEXTSUITREVIEWDATE_INDEX = 127; //Field 127, Index 127
		final int KYCRELATIONSHIP_INDEX = 128; //Field 128, Index 128
		final int MANDATEAPPL_INDEX = 129; //Field 129, Index 129
		final int MANDATEREG_INDEX = 130; //Field 130, Index 130
		final int MANDATERECORD_INDEX = 131; //Field 131, Index 131
		final int SECUREMESSAGE_INDEX = 132; //Field 132, Index 132
		final int AMLCHECK_INDEX = 133; //Field 133, Index 133
		final int AMLRESULT_INDEX = 134; //Field 134, Index 134
		final int LASTAMLRESULTDATE_INDEX = 135; //Field 135, Index 135
		final int KYCCOMPLETE_INDEX = 136; //Field 136, Index 136
		final int INTERNETBANKINGSERVICE_INDEX = 137; //Field 137, Index 137
		final int MOBILEBANKINGSERVICE_INDEX = 138; //Field 138, Index 138
		final int REPORTTEMPLATE_INDEX = 139; //Field 139, Index 139
		final int HOLDINGSPIVOT_INDEX = 140; //Field 140, Index 140
		final int MERGEDTO_INDEX = 141; //Field 141, Index 141
		final int MERGEDSTATUS_INDEX = 142; //Field 142, Index 142
		final int ALTCUSID_INDEX = 143; //Field 143, Index 143
		final int EXTERNSYSID_INDEX = 144; //Field 144, Index 144
		final int EXTERNCUSID_INDEX = 145; //Field 145, Index 145
		final int RESERVED22_INDEX = 146; //Field 146, Index 146
		final int RESERVED21_INDEX = 147; //Field 147, Index 147
		final int RESERVED20_INDEX = 148; //Field 148, Index 148
		final int RESERVED19_INDEX = 149; //Field 149, Index 149
		final int RESERVED18_INDEX = 150; //Field 150, Index 150
		final int RESERVED17_INDEX = 151; //Field 151, Index 151
		final int RESERVED16_INDEX = 152; //Field 152, Index 152
		final int RESERVED15_INDEX = 153; //Field 153, Index 153
		final int RESERVED14_INDEX = 154; //Field 154, Index 154
		final int RESERVED13_INDEX = 155; //Field 155, Index 155
		final int RESERVED12_INDEX = 156; //Field 156, Index 156
		final int RESERVED11_INDEX = 157; //Field 157, Index 157
		final int RESERVED10_INDEX = 158; //Field 158, Index 158
		final int RESERVED09_INDEX = 159; //Field 159, Index 159
		final int RESERVED08_INDEX = 160; //Field 160, Index 160
		final int NAMEALIAS_INDEX = 161; //Field 161, Index 161
		final int ADDRESSCOUNTRY_INDEX = 162; //Field 162, Index 162
		final int ADDRESSITEM1_INDEX = 163; //Field 163, Index 163
		final int ADDRESSITEM2_INDEX = 164; //Field 164, Index 164
		final int ADDRESSTYPE_INDEX = 165; //Field 165, Index 165
		final int RESERVED07_INDEX = 166; //Field 166, Index 166
		final int BUILDINGNO_INDEX = 167; //Field 167, Index 167
		final int BUILDINGNAME_INDEX = 168; //Field 168, Index 168
		final int FLATNO_INDEX = 169; //Field 169, Index 169
		final int POBOXNO_INDEX = 170; //Field 170, Index 170
		final int COUNTRYSUBDIVIDION_INDEX = 171; //Field 171, Index 171
		final int SALUTATION_INDEX = 172; //Field 172, Index 172
		final int RESERVED06_INDEX = 173; //Field 173, Index 173
		final int RESERVED05_INDEX = 174; //Field 174, Index 174
		final int RESERVED04_INDEX = 175; //Field 175, Index 175
		final int RESERVED03_INDEX = 176; //Field 176, Index 176
		final int RESERVED02_INDEX = 177; //Field 177, Index 177
		final int RESERVED01_INDEX = 178; //Field 178, Index 178
		final int LOCALREF_INDEX = 179; //Field 179, Index 179
		final int OVERRIDE_INDEX = 180; //Field 180, Index 180
		final int AUDITORCODE_INDEX = 181; //Field 181, Index 181
		final int RECORDSTATUS_INDEX = 182; //Field 182, Index 182
		final int CURRNO_INDEX = 183; //Field 183, Index 183
		final int INPUTTER_INDEX = 184; //Field 184, Index 184
		final int DATETIME_INDEX = 185; //Field 185, Index 185
		final int AUTHORISER_INDEX = 186; //Field 186, Index 186
		final int COCODE_INDEX = 187; //Field 187, Index 187
		final int DEPTCODE_INDEX = 188; //Field 188, Index 188
		final int AUDITDATETIME_INDEX = 189; //Field 189, Index 189
		
        private String mnemonic;
 		private String shortName;
 		private String name1;
 		private String name2;
 		private String street;
 		private String address;
 		private String townCountry;
 		private String postCode;
 		private String country;
 		private String relationCode;
 		private String relCustomer;
 		private String reverseRelCode;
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
 		private String sector;
 		private String accountOfficer;
 		private String otherOfficer;
 		private String industry;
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
 		private String customerLiability;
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

 		public CustomerRecordConverter(){
 			super();
 			init();
 		}
 		
 		private void init(){
 			mnemonic = "";
 			shortName = "";
 			name1 = "";
 			name2 = "";
 			street = "";
 			address = "";
 			townCountry = "";
 			postCode = "";
 			country = "";
 			relationCode = "";
 			relCustomer = "";
 			reverseRelCode = "";
 			relDelivOpt = "";
 			role = "";
 			roleMoreInfo = "";
 			roleNotes = "";
 			relReserv6 = "";
 			relReserv5 = "";
 			relReserv4 = "";
 			relReserv3 = "";
 			relReserv2 = "";
 			relReserv1 = "";
 			sector = "";
 			accountOfficer = "";
 			otherOfficer = "";
 			industry = "";
 			target = "";
 			nationality = "";
 			customerStatus = "";
 			residence = "";
 			contactDate = "";
 			introducer = "";
 			text = "";
 			legalId = "";
 			legalDocName = "";
 			legalHolderName = "";
 			legalIssAuth = "";
 			legalIssDate = "";
 			legalExpDate = "";
 			officePhone = "";
 			reviewFrequency = "";
 			birthCorpDate = "";
 			globalCustomer = "";
 			customerLiability = "";
 			language = "";
 			postingRestrict = "";
 			dispoOfficer = "";
 			companyBook = "";
 			confidTxt = "";
 			dispoExempt = "";
 			issueCheques = "";
 			clsCpary = "";
 			fxCommGroupId = "";
 			residenceRegion = "";
 			assetClass = "";
 			customerRating = "";
 			crProfileType = "";
 			crProfile = "";
 			noUpdateCrm = "";
 			title = "";
 			givenName = "";
 			familyName = "";
 			gender = "";
 			dateOfBirth = "";
 			maritalStatus = "";
 			noOfDependents = "";
 			phone1 = "";
 			sms1 = "";
 			email1 = "";
 			addrLocation = "";
 			employmentStatus = "";
 			occupation = "";
 			jobTitle = "";
 			employersName = "";
 			employersAdd = "";
 			employersBuss = "";
 			employmentStart = "";
 			customerCurrency = "";
 			salary = "";
 			annualBonus = "";
 			salaryDateFreq = "";
 			netMonthlyIn = "";
 			netMonthlyOut = "";
 			residenceStatus = "";
 			residenceType = "";
 			residenceSince = "";
 			residenceValue = "";
 			mortgageAmt = "";
 			otherFinRel = "";
 			otherFinInst = "";
 			commType = "";
 			prefChannel = "";
 			allowBulkProcess = "";
 			legalIdDocName = "";
 			interests = "";
 			fax1 = "";
 			previousName = "";
 			changeDate = "";
 			changeReason = "";
 			customerSince = "";
 			customerType = "";
 			reserved51 = "";
 			dateLastVerified = "";
 			spokenLanguage = "";
 			pastimes = "";
 			furtherDetails = "";
 			domicile = "";
 			otherNationality = "";
 			calcRiskClass = "";
 			manualRiskClass = "";
 			overrideReason = "";
 			taxId = "";
 			visType = "";
 			visComment = "";
 			visInternalReview = "";
 			formerVisType = "";
 			formerVisComment = "";
 			riskAssetType = "";
 			riskLevel = "";
 			riskTolerance = "";
 			riskFromDate = "";
 			lastKYCReviewDate = "";
 			autoNextKYCReviewDate = "";
 			manualNextKYCReviewDate = "";
 			lastSuitReviewDate = "";
 			autoNextSuitReviewDate = "";
 			manualNextSuitReviewDate = "";
 			KYCRelationship = "";
 			mandateAppl = "";
 			mandateReg = "";
 			mandateRecord = "";
 			secureMessage = "";
 			AMLCheck = "";
 			AMLResult = "";
 			lastAMLResultDate = "";
 			KYCComplete = "";
 			internetBankingService = "";
 			mobileBankingService = "";
 			reportTemplate = "";
 			holdingsPivot = "";
 			mergedTo = "";
 			mergedStatus = "";
 			altCusID = "";
 			externSysID = "";
 			externCusID = "";
 			reserved22 = "";
 			reserved21 = "";
 			reserved20 = "";
 			reserved19 = "";
 			reserved18 = "";
 			reserved17 = "";
 			reserved16 = "";
 			reserved15 = "";
 			reserved14 = "";
 			reserved13 = "";
 			reserved12 = "";
 			reserved11 = "";
 			reserved10 = "";
 			reserved09 = "";
 			reserved08 = "";
 			nameAlias = "";
 			addressCountry = "";
 			addressItem1 = "";
 			addressItem2 = "";
 			addressType = "";
 			reserved07 = "";
 			buildingNo = "";
 			buildingName = "";
 			flatNo = "";
 			poboxNo = "";
 			countrySubdividion = "";
 			salutation = "";
 			reserved06 = "";
 			reserved05 = "";
 			reserved04 = "";
 			reserved03 = "";
 			reserved02 = "";
 			reserved01 = "";
 			localRef = "";
 			override = "";
 			auditorCode = "";
 			recordStatus = "";
 			currNo = "";
 			inputter = "";
 			dateTime = "";
 			authoriser = "";
 			coCode = "";
 			deptCode = "";
 			auditDateTime = "";
 		}		

 		public CustomerRecordConverter(jVar jv) throws InvalidNestLevelException
 		{
 			super();
 			init();
 			fromJVar(jv);
 		}
 		
 		public CustomerRecordConverter(jVarClient jv) throws InvalidNestLevelException
 		{
 			super();
 			init();
 			fromJVarClient(jv);
 		}

        public CustomerRecordConverter(JDynArray jd) throws InvalidNestLevelException {
            super();
            init();
            fromJDyn(jd);
        }
 		
 		public String getMnemonic()
 		{
 			return mnemonic;
 		}

 		public String getShortName()
 		{
 			return shortName;
 		}

 		public String getName1()
 		{
 			return name1;
 		}

 		public String getName2()
 		{
 			return name2;
 		}

 		public String getStreet()
 		{
 			return street;
 		}

 		public String getAddress()
 		{
 			return address;
 		}

 		public String getTownCountry()
 		{
 			return townCountry;
 		}

 		public String getPostCode()
 		{
 			return postCode;
 		}

 		public String getCountry()
 		{
 			return country;
 		}

 		public String getRelationCode()
 		{
 			return relationCode;
 		}

 		public String getRelCustomer()
 		{
 			return relCustomer;
 		}

 		public String getReverseRelCode()
 		{
 			return reverseRelCode;
 		}

 		public String getRelDelivOpt()
 		{
 			return relDelivOpt;
 		}

 		public String getRole()
 		{
 			return role;
 		}

 		public String getRoleMoreInfo()
 		{
 			return roleMoreInfo;
 		}

 		public String getRoleNotes()
 		{
 			return roleNotes;
 		}

 		public String getRelReserv6()
 		{
 			return relReserv6;
 		}

 		public String getRelReserv5()
 		{
 			return relReserv5;
 		}

 		public String getRelReserv4()
 		{
 			return relReserv4;
 		}

 		public String getRelReserv3()
 		{
 			return relReserv3;
 		}

 		public String getRelReserv2()
 		{
 			return relReserv2;
 		}

 		public String getRelReserv1()
 		{
 			return relReserv1;
 		}

 		public String getSector()
 		{
 			return sector;
 		}

 		public String getAccountOfficer()
 		{
 			return accountOfficer;
 		}

 		public String getOtherOfficer()
 		{
 			return otherOfficer;
 		}

 		public String getIndustry()
 		{
 			return industry;
 		}

 		public String getTarget()
 		{
 			return target;
 		}

 		public String getNationality()
 		{
 			return nationality;
 		}

 		public String getCustomerStatus()
 		{
 			return customerStatus;
 		}

 		public String getResidence()
 		{
 			return residence;
 		}

 		public String getContactDate()
 		{
 			return contactDate;
 		}

 		public String getIntroducer()
 		{
 			return introducer;
 		}

 		public String getText()
 		{
 			return text;
 		}

 		public String getLegalId()
 		{
 			return legalId;
 		}

 		public String getLegalDocName()
 		{
 			return legalDocName;
 		}

 		public String getLegalHolderName()
 		{
 			return legalHolderName;
 		}

 		public String getLegalIssAuth()
 		{
 			return legalIssAuth;
 		}

 		public String getLegalIssDate()
 		{
 			return legalIssDate;
 		}

 		public String getLegalExpDate()
 		{
 			return legalExpDate;
 		}

 		public String getOfficePhone()
 		{
 			return officePhone;
 		}

 		public String getReviewFrequency()
 		{
 			return reviewFrequency;
 		}

 		public String getBirthCorpDate()
 		{
 			return birthCorpDate;
 		}
 		
 }
