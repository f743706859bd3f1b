package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.jVar;
import com.fendenor.services.customer.data.CustomerRecord;
import com.fendenor.soa.utils.JVarUtils;
import java.util.List;
import java.util.ArrayList;
import com.fendenor.tafj.common.jVarFactory;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.soa.utils.JDynUtils;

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

 		public String getGlobalCustomer()
 		{
 			return globalCustomer;
 		}

 		public String getCustomerLiability()
 		{
 			return customerLiability;
 		}

 		public String getLanguage()
 		{
 			return language;
 		}

 		public String getPostingRestrict()
 		{
 			return postingRestrict;
 		}

 		public String getDispoOfficer()
 		{
 			return dispoOfficer;
 		}

 		public String getCompanyBook()
 		{
 			return companyBook;
 		}

 		public String getConfidTxt()
 		{
 			return confidTxt;
 		}

 		public String getDispoExempt()
 		{
 			return dispoExempt;
 		}

 		public String getIssueCheques()
 		{
 			return issueCheques;
 		}

 		public String getClsCpary()
 		{
 			return clsCpary;
 		}

 		public String getFxCommGroupId()
 		{
 			return fxCommGroupId;
 		}

 		public String getResidenceRegion()
 		{
 			return residenceRegion;
 		}

 		public String getAssetClass()
 		{
 			return assetClass;
 		}

 		public String getCustomerRating()
 		{
 			return customerRating;
 		}

 		public String getCrProfileType()
 		{
 			return crProfileType;
 		}

 		public String getCrProfile()
 		{
 			return crProfile;
 		}

 		public String getNoUpdateCrm()
 		{
 			return noUpdateCrm;
 		}

 		public String getTitle()
 		{
 			return title;
 		}

 		public String getGivenName()
 		{
 			return givenName;
 		}

 		public String getFamilyName()
 		{
 			return familyName;
 		}

 		public String getGender()
 		{
 			return gender;
 		}

 		public String getDateOfBirth()
 		{
 			return dateOfBirth;
 		}

 		public String getMaritalStatus()
 		{
 			return maritalStatus;
 		}

 		public String getNoOfDependents()
 		{
 			return noOfDependents;
 		}

 		public String getPhone1()
 		{
 			return phone1;
 		}

 		public String getSms1()
 		{
 			return sms1;
 		}

 		public String getEmail1()
 		{
 			return email1;
 		}

 		public String getAddrLocation()
 		{
 			return addrLocation;
 		}

 		public String getEmploymentStatus()
 		{
 			return employmentStatus;
 		}

 		public String getOccupation()
 		{
 			return occupation;
 		}

 		public String getJobTitle()
 		{
 			return jobTitle;
 		}

 		public String getEmployersName()
 		{
 			return employersName;
 		}

 		public String getEmployersAdd()
 		{
 			return employersAdd;
 		}

 		public String getEmployersBuss()
 		{
 			return employersBuss;
 		}

 		public String getEmploymentStart()
 		{
 			return employmentStart;
 		}

 		public String getCustomerCurrency()
 		{
 			return customerCurrency;
 		}

 		public String getSalary()
 		{
 			return salary;
 		}

 		public String getAnnualBonus()
 		{
 			return annualBonus;
 		}

 		public String getSalaryDateFreq()
 		{
 			return salaryDateFreq;
 		}

 		public String getNetMonthlyIn()
 		{
 			return netMonthlyIn;
 		}

 		public String getNetMonthlyOut()
 		{
 			return netMonthlyOut;
 		}

 		public String getResidenceStatus()
 		{
 			return residenceStatus;
 		}

 		public String getResidenceType()
 		{
 			return residenceType;
 		}

 		public String getResidenceSince()
 		{
 			return residenceSince;
 		}

 		public String getResidenceValue()
 		{
 			return residenceValue;
 		}

 		public String getMortgageAmt()
 		{
 			return mortgageAmt;
 		}

 		public String getOtherFinRel()
 		{
 			return otherFinRel;
 		}

 		public String getOtherFinInst()
 		{
 			return otherFinInst;
 		}

 		public String getCommType()
 		{
 			return commType;
 		}

 		public String getPrefChannel()
 		{
 			return prefChannel;
 		}

 		public String getAllowBulkProcess()
 		{
 			return allowBulkProcess;
 		}

 		public String getLegalIdDocName()
 		{
 			return legalIdDocName;
 		}

 		public String getInterests()
 		{
 			return interests;
 		}

 		public String getFax1()
 		{
 			return fax1;
 		}

 		public String getPreviousName()
 		{
 			return previousName;
 		}

 		public String getChangeDate()
 		{
 			return changeDate;
 		}

 		public String getChangeReason()
 		{
 			return changeReason;
 		}

 		public String getCustomerSince()
 		{
 			return customerSince;
 		}

 		public String getCustomerType()
 		{
 			return customerType;
 		}

 		public String getReserved51()
 		{
 			return reserved51;
 		}

 		public String getDateLastVerified()
 		{
 			return dateLastVerified;
 		}

 		public String getSpokenLanguage()
 		{
 			return spokenLanguage;
 		}

 		public String getPastimes()
 		{
 			return pastimes;
 		}

 		public String getFurtherDetails()
 		{
 			return furtherDetails;
 		}

 		public String getDomicile()
 		{
 			return domicile;
 		}

 		public String getOtherNationality()
 		{
 			return otherNationality;
 		}

 		public String getCalcRiskClass()
 		{
 			return calcRiskClass;
 		}

 		public String getManualRiskClass()
 		{
 			return manualRiskClass;
 		}

 		public String getOverrideReason()
 		{
 			return overrideReason;
 		}

 		public String getTaxId()
 		{
 			return taxId;
 		}

 		public String getVisType()
 		{
 			return visType;
 		}

 		public String getVisComment()
 		{
 			return visComment;
 		}

 		public String getVisInternalReview()
 		{
 			return visInternalReview;
 		}

 		public String getFormerVisType()
 		{
 			return formerVisType;
 		}

 		public String getFormerVisComment()
 		{
 			return formerVisComment;
 		}

 		public String getRiskAssetType()
 		{
 			return riskAssetType;
 		}

 		public String getRiskLevel()
 		{
 			return riskLevel;
 		}

 		public String getRiskTolerance()
 		{
 			return riskTolerance;
 		}

 		public String getRiskFromDate()
 		{
 			return riskFromDate;
 		}

 		public String getLastKYCReviewDate()
 		{
 			return lastKYCReviewDate;
 		}

 		public String getAutoNextKYCReviewDate()
 		{
 			return autoNextKYCReviewDate;
 		}

 		public String getManualNextKYCReviewDate()
 		{
 			return manualNextKYCReviewDate;
 		}

 		public String getLastSuitReviewDate()
 		{
 			return lastSuitReviewDate;
 		}

 		public String getAutoNextSuitReviewDate()
 		{
 			return autoNextSuitReviewDate;
 		}

 		public String getManualNextSuitReviewDate()
 		{
 			return manualNextSuitReviewDate;
 		}

 		public String getKYCRelationship()
 		{
 			return KYCRelationship;
 		}

 		public String getMandateAppl()
 		{
 			return mandateAppl;
 		}

 		public String getMandateReg()
 		{
 			return mandateReg;
 		}

 		public String getMandateRecord()
 		{
 			return mandateRecord;
 		}

 		public String getSecureMessage()
 		{
 			return secureMessage;
 		}

 		public String getAMLCheck()
 		{
 			return AMLCheck;
 		}

 		public String getAMLResult()
 		{
 			return AMLResult;
 		}

 		public String getLastAMLResultDate()
 		{
 			return lastAMLResultDate;
 		}

 		public String getKYCComplete()
 		{
 			return KYCComplete;
 		}

 		public String getInternetBankingService()
 		{
 			return internetBankingService;
 		}

 		public String getMobileBankingService()
 		{
 			return mobileBankingService;
 		}

 		public String getReportTemplate()
 		{
 			return reportTemplate;
 		}

 		public String getHoldingsPivot()
 		{
 			return holdingsPivot;
 		}

 		public String getMergedTo()
 		{
 			return mergedTo;
 		}

 		public String getMergedStatus()
 		{
 			return mergedStatus;
 		}

 		public String getAltCusID()
 		{
 			return altCusID;
 		}

 		public String getExternSysID()
 		{
 			return externSysID;
 		}

 		public String getExternCusID()
 		{
 			return externCusID;
 		}

 		public String getReserved22()
 		{
 			return reserved22;
 		}

 		public String getReserved21()
 		{
 			return reserved21;
 		}

 		public String getReserved20()
 		{
 			return reserved20;
 		}

 		public String getReserved19()
 		{
 			return reserved19;
 		}

 		public String getReserved18()
 		{
 			return reserved18;
 		}

 		public String getReserved17()
 		{
 			return reserved17;
 		}

 		public String getReserved16()
 		{
 			return reserved16;
 		}

 		public String getReserved15()
 		{
 			return reserved15;
 		}

 		public String getReserved14()
 		{
 			return reserved14;
 		}

 		public String getReserved13()
 		{
 			return reserved13;
 		}

 		public String getReserved12()
 		{
 			return reserved12;
 		}

 		public String getReserved11()
 		{
 			return reserved11;
 		}

 		public String getReserved10()
 		{
 			return reserved10;
 		}

 		public String getReserved09()
 		{
 			return reserved09;
 		}

 		public String getReserved08()
 		{
 			return reserved08;
 		}

 		public String getNameAlias()
 		{
 			return nameAlias;
 		}

 		public String getAddressCountry()
 		{
 			return addressCountry;
 		}

 		public String getAddressItem1()
 		{
 			return addressItem1;
 		}

 		public String getAddressItem2()
 		{
 			return addressItem2;
 		}

 		public String getAddressType()
 		{
 			return addressType;
 		}

 		public String getReserved07()
 		{
 			return reserved07;
 		}

 		public String getBuildingNo()
 		{
 			return buildingNo;
 		}

 		public String getBuildingName()
 		{
 			return buildingName;
 		}

 		public String getFlatNo()
 		{
 			return flatNo;
 		}

 		public String getPoboxNo()
 		{
 			return poboxNo;
 		}

 		public String getCountrySubdividion()
 		{
 			return countrySubdividion;
 		}

 		public String getSalutation()
 		{
 			return salutation;
 		}

 		public String getReserved06()
 		{
 			return reserved06;
 		}

 		public String getReserved05()
 		{
 			return reserved05;
 		}

 		public String getReserved04()
 		{
 			return reserved04;
 		}

 		public String getReserved03()
 		{
 			return reserved03;
 		}

 		public String getReserved02()
 		{
 			return reserved02;
 		}

 		public String getReserved01()
 		{
 			return reserved01;
 		}

 		public String getLocalRef()
 		{
 			return localRef;
 		}

 		public String getOverride()
 		{
 			return override;
 		}

 		public String getAuditorCode()
 		{
 			return auditorCode;
 		}

 		public String getRecordStatus()
 		{
 			return recordStatus;
 		}

 		public String getCurrNo()
 		{
 			return currNo;
 		}

 		public String getInputter()
 		{
 			return inputter;
 		}

 		public String getDateTime()
 		{
 			return dateTime;
 		}

 		public String getAuthoriser()
 		{
 			return authoriser;
 		}

 		public String getCoCode()
 		{
 			return coCode;
 		}

 		public String getDeptCode()
 		{
 			return deptCode;
 		}

 		public String getAuditDateTime()
 		{
 			return auditDateTime;
 		}
 		

	
	// Field


	public void setMnemonic(String mnemonic) {
		this.mnemonic = mnemonic;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setTownCountry(String townCountry) {
		this.townCountry = townCountry;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setRelationCode(String relationCode) {
		this.relationCode = relationCode;
	}

	public void setRelCustomer(String relCustomer) {
		this.relCustomer = relCustomer;
	}

	public void setReverseRelCode(String reverseRelCode) {
		this.reverseRelCode = reverseRelCode;
	}

	public void setRelDelivOpt(String relDelivOpt) {
		this.relDelivOpt = relDelivOpt;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setRoleMoreInfo(String roleMoreInfo) {
		this.roleMoreInfo = roleMoreInfo;
	}

	public void setRoleNotes(String roleNotes) {
		this.roleNotes = roleNotes;
	}

	public void setRelReserv6(String relReserv6) {
		this.relReserv6 = relReserv6;
	}

	public void setRelReserv5(String relReserv5) {
		this.relReserv5 = relReserv5;
	}

	public void setRelReserv4(String relReserv4) {
		this.relReserv4 = relReserv4;
	}

	public void setRelReserv3(String relReserv3) {
		this.relReserv3 = relReserv3;
	}

	public void setRelReserv2(String relReserv2) {
		this.relReserv2 = relReserv2;
	}

	public void setRelReserv1(String relReserv1) {
		this.relReserv1 = relReserv1;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}

	public void setAccountOfficer(String accountOfficer) {
		this.accountOfficer = accountOfficer;
	}

	public void setOtherOfficer(String otherOfficer) {
		this.otherOfficer = otherOfficer;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public void setCustomerStatus(String customerStatus) {
		this.customerStatus = customerStatus;
	}

	public void setResidence(String residence) {
		this.residence = residence;
	}

	public void setContactDate(String contactDate) {
		this.contactDate = contactDate;
	}

	public void setIntroducer(String introducer) {
		this.introducer = introducer;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setLegalId(String legalId) {
		this.legalId = legalId;
	}

	public void setLegalDocName(String legalDocName) {
		this.legalDocName = legalDocName;
	}

	public void setLegalHolderName(String legalHolderName) {
		this.legalHolderName = legalHolderName;
	}

	public void setLegalIssAuth(String legalIssAuth) {
		this.legalIssAuth = legalIssAuth;
	}

	public void setLegalIssDate(String legalIssDate) {
		this.legalIssDate = legalIssDate;
	}

	public void setLegalExpDate(String legalExpDate) {
		this.legalExpDate = legalExpDate;
	}

	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}

	public void setReviewFrequency(String reviewFrequency) {
		this.reviewFrequency = reviewFrequency;
	}

	public void setBirthCorpDate(String birthCorpDate) {
		this.birthCorpDate = birthCorpDate;
	}

	public void setGlobalCustomer(String globalCustomer) {
		this.globalCustomer = globalCustomer;
	}

	public void setCustomerLiability(String customerLiability) {
		this.customerLiability = customerLiability;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setPostingRestrict(String postingRestrict) {
		this.postingRestrict = postingRestrict;
	}

	public void setDispoOfficer(String dispoOfficer) {
		this.dispoOfficer = dispoOfficer;
	}

	public void setCompanyBook(String companyBook) {
		this.companyBook = companyBook;
	}

	public void setConfidTxt(String confidTxt) {
		this.confidTxt = confidTxt;
	}

	public void setDispoExempt(String dispoExempt) {
		this.dispoExempt = dispoExempt;
	}

	public void setIssueCheques(String issueCheques) {
		this.issueCheques = issueCheques;
	}

	public void setClsCpary(String clsCpary) {
		this.clsCpary = clsCpary;
	}

	public void setFxCommGroupId(String fxCommGroupId) {
		this.fxCommGroupId = fxCommGroupId;
	}

	public void setResidenceRegion(String residenceRegion) {
		this.residenceRegion = residenceRegion;
	}

	public void setAssetClass(String assetClass) {
		this.assetClass = assetClass;
	}

	public void setCustomerRating(String customerRating) {
		this.customerRating = customerRating;
	}

	public void setCrProfileType(String crProfileType) {
		this.crProfileType = crProfileType;
	}

	public void setCrProfile(String crProfile) {
		this.crProfile = crProfile;
	}

	public void setNoUpdateCrm(String noUpdateCrm) {
		this.noUpdateCrm = noUpdateCrm;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public void setNoOfDependents(String noOfDependents) {
		this.noOfDependents = noOfDependents;
	}

	public void setPhone1(String phone1) {
		this.phone1 = phone1;
	}

	public void setSms1(String sms1) {
		this.sms1 = sms1;
	}

	public void setEmail1(String email1) {
		this.email1 = email1;
	}

	public void setAddrLocation(String addrLocation) {
		this.addrLocation = addrLocation;
	}

	public void setEmploymentStatus(String employmentStatus) {
		this.employmentStatus = employmentStatus;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public void setEmployersName(String employersName) {
		this.employersName = employersName;
	}

	public void setEmployersAdd(String employersAdd) {
		this.employersAdd = employersAdd;
	}

	public void setEmployersBuss(String employersBuss) {
		this.employersBuss = employersBuss;
	}

	public void setEmploymentStart(String employmentStart) {
		this.employmentStart = employmentStart;
	}

	public void setCustomerCurrency(String customerCurrency) {
		this.customerCurrency = customerCurrency;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public void setAnnualBonus(String annualBonus) {
		this.annualBonus = annualBonus;
	}

	public void setSalaryDateFreq(String salaryDateFreq) {
		this.salaryDateFreq = salaryDateFreq;
	}

	public void setNetMonthlyIn(String netMonthlyIn) {
		this.netMonthlyIn = netMonthlyIn;
	}

	public void setNetMonthlyOut(String netMonthlyOut) {
		this.netMonthlyOut = netMonthlyOut;
	}

	public void setResidenceStatus(String residenceStatus) {
		this.residenceStatus = residenceStatus;
	}

	public void setResidenceType(String residenceType) {
		this.residenceType = residenceType;
	}

	public void setResidenceSince(String residenceSince) {
		this.residenceSince = residenceSince;
	}

	public void setResidenceValue(String residenceValue) {
		this.residenceValue = residenceValue;
	}

	public void setMortgageAmt(String mortgageAmt) {
		this.mortgageAmt = mortgageAmt;
	}

	public void setOtherFinRel(String otherFinRel) {
		this.otherFinRel = otherFinRel;
	}

	public void setOtherFinInst(String otherFinInst) {
		this.otherFinInst = otherFinInst;
	}

	public void setCommType(String commType) {
		this.commType = commType;
	}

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
            CustomerRecordConverter[] converterList) throws InvalidNestLevelException {

        for(int i=0;i< dataList.length ; i++){
             CustomerRecordConverter converter = new CustomerRecordConverter();
             dataToConverter(dataList[i],converter);
             converterList[i] = converter;
          }
    }

    /*********************************************************************
     * Method name : dataArrayFromConverterArray
     * Param        : CustomerRecordConverter[], CustomerRecord[]
     * Input param  : CustomerRecordConverter[] object array whose items are converted into the data array
     ********************************************************************/
    public void dataArrayFromConverterArray(CustomerRecordConverter[] converterList,
            CustomerRecord[] dataList) throws InvalidNestLevelException {

        for(int i=0;i< converterList.length ; i++){
            CustomerRecord data = new CustomerRecord();
             dataFromConverter(converterList[i],data);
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


	
	/**
	 * Copies the string fields of a jVar into a CustomerRecord, one field per position.
	 */
	public void fromJVar(CustomerRecord customerRecord, jVar jv) throws InvalidNestLevelException {

		JVarUtils jvu = new JVarUtils();
		//FIELDNO=1
		customerRecord.setMnemonic(jvu.getString(jv, 1));
		//FIELDNO=2
		customerRecord.setShortName(jvu.getString(jv, 2));
		//FIELDNO=3
		customerRecord.setName1(jvu.getString(jv, 3));
		//FIELDNO=4
		customerRecord.setName2(jvu.getString(jv, 4));
		//FIELDNO=5
		customerRecord.setStreet(jvu.getString(jv, 5));
		//FIELDNO=6
		customerRecord.setAddress(jvu.getString(jv, 6));
		//FIELDNO=7
		customerRecord.setTownCountry(jvu.getString(jv, 7));
		//FIELDNO=8
		customerRecord.setPostCode(jvu.getString(jv, 8));
		//FIELDNO=9
		customerRecord.setCountry(jvu.getString(jv, 9));
		//FIELDNO=10
		customerRecord.setRelationCode(jvu.getString(jv, 10));
		//FIELDNO=11
		customerRecord.setRelCustomer(jvu.getString(jv, 11));
		//FIELDNO=12
		customerRecord.setReverseRelCode(jvu.getString(jv, 12));
		//FIELDNO=13
		customerRecord.setRelDelivOpt(jvu.getString(jv, 13));
		//FIELDNO=14
		customerRecord.setRole(jvu.getString(jv, 14));
		//FIELDNO=15
		customerRecord.setRoleMoreInfo(jvu.getString(jv, 15));
		//FIELDNO=16
		customerRecord.setRoleNotes(jvu.getString(jv, 16));
		//FIELDNO=17
		customerRecord.setRelReserv6(jvu.getString(jv, 17));
		//FIELDNO=18
		customerRecord.setRelReserv5(jvu.getString(jv, 18));
		//FIELDNO=19
		customerRecord.setRelReserv4(jvu.getString(jv, 19));
		//FIELDNO=20
		customerRecord.setRelReserv3(jvu.getString(jv, 20));
		//FIELDNO=21
		customerRecord.setRelReserv2(jvu.getString(jv, 21));
		//FIELDNO=22
		customerRecord.setRelReserv1(jvu.getString(jv, 22));
		//FIELDNO=23
		customerRecord.setSector(jvu.getString(jv, 23));
		//FIELDNO=24
		customerRecord.setAccountOfficer(jvu.getString(jv, 24));
		//FIELDNO=25
		customerRecord.setOtherOfficer(jvu.getString(jv, 25));
		//FIELDNO=26
		customerRecord.setIndustry(jvu.getString(jv, 26));
		//FIELDNO=27
		customerRecord.setTarget(jvu.getString(jv, 27));
		//FIELDNO=28
		customerRecord.setNationality(jvu.getString(jv, 28));
		//FIELDNO=29
		customerRecord.setCustomerStatus(jvu.getString(jv, 29));
		//FIELDNO=30
		customerRecord.setResidence(jvu.getString(jv, 30));
		//FIELDNO=31
		customerRecord.setContactDate(jvu.getString(jv, 31));
		//FIELDNO=32
		customerRecord.setIntroducer(jvu.getString(jv, 32));
		//FIELDNO=33
		customerRecord.setText(jvu.getString(jv, 33));
		//FIELDNO=34
		customerRecord.setLegalId(jvu.getString(jv, 34));
		//FIELDNO=35
		customerRecord.setLegalDocName(jvu.getString(jv, 35));
		//FIELDNO=36
		customerRecord.setLegalHolderName(jvu.getString(jv, 36));
		//FIELDNO=37
		customerRecord.setLegalIssAuth(jvu.getString(jv, 37));
		//FIELDNO=38
		customerRecord.setLegalIssDate(jvu.getString(jv, 38));
		//FIELDNO=39
		customerRecord.setLegalExpDate(jvu.getString(jv, 39));
		//FIELDNO=40
		customerRecord.setOfficePhone(jvu.getString(jv, 40));
		//FIELDNO=41
		customerRecord.setReviewFrequency(jvu.getString(jv, 41));
		//FIELDNO=42
		customerRecord.setBirthCorpDate(jvu.getString(jv, 42));
		//FIELDNO=43
		customerRecord.setGlobalCustomer(jvu.getString(jv, 43));
		//FIELDNO=44
		customerRecord.setCustomerLiability(jvu.getString(jv, 44));
		//FIELDNO=45
		customerRecord.setLanguage(jvu.getString(jv, 45));
		//FIELDNO=46
		customerRecord.setPostingRestrict(jvu.getString(jv, 46));
		//FIELDNO=47
		customerRecord.setDispoOfficer(jvu.getString(jv, 47));
		//FIELDNO=48
		customerRecord.setCompanyBook(jvu.getString(jv, 48));
		//FIELDNO=49
		customerRecord.setConfidTxt(jvu.getString(jv, 49));
		//FIELDNO=50
		customerRecord.setDispoExempt(jvu.getString(jv, 50));
		//FIELDNO=51
		customerRecord.setIssueCheques(jvu.getString(jv, 51));
		//FIELDNO=52
		customerRecord.setClsCpary(jvu.getString(jv, 52));
		//FIELDNO=53
		customerRecord.setFxCommGroupId(jvu.getString(jv, 53));
		//FIELDNO=54
		customerRecord.setResidenceRegion(jvu.getString(jv, 54));
		//FIELDNO=55
		customerRecord.setAssetClass(jvu.getString(jv, 55));
		//FIELDNO=56
		customerRecord.setCustomerRating(jvu.getString(jv, 56));
		//FIELDNO=57
		customerRecord.setCrProfileType(jvu.getString(jv, 57));
		//FIELDNO=58
		customerRecord.setCrProfile(jvu.getString(jv, 58));
		//FIELDNO=59
		customerRecord.setNoUpdateCrm(jvu.getString(jv, 59));
		//FIELDNO=60
		customerRecord.setTitle(jvu.getString(jv, 60));
		//FIELDNO=61
		customerRecord.setGivenName(jvu.getString(jv, 61));
		//FIELDNO=62
		customerRecord.setFamilyName(jvu.getString(jv, 62));
		//FIELDNO=63
		customerRecord.setGender(jvu.getString(jv, 63));
		//FIELDNO=64
		customerRecord.setDateOfBirth(jvu.getString(jv, 64));
		//FIELDNO=65
		customerRecord.setMaritalStatus(jvu.getString(jv, 65));
		//FIELDNO=66
		customerRecord.setNoOfDependents(jvu.getString(jv, 66));
		//FIELDNO=67
		customerRecord.setPhone1(jvu.getString(jv, 67));
		//FIELDNO=68
		customerRecord.setSms1(jvu.getString(jv, 68));
		//FIELDNO=69
		customerRecord.setEmail1(jvu.getString(jv, 69));
		//FIELDNO=70
		customerRecord.setAddrLocation(jvu.getString(jv, 70));
		//FIELDNO=71
		customerRecord.setEmploymentStatus(jvu.getString(jv, 71));
		//FIELDNO=72
		customerRecord.setOccupation(jvu.getString(jv, 72));
		//FIELDNO=73
		customerRecord.setJobTitle(jvu.getString(jv, 73));
		//FIELDNO=74
		customerRecord.setEmployersName(jvu.getString(jv, 74));
		//FIELDNO=75
		customerRecord.setEmployersAdd(jvu.getString(jv, 75));
		//FIELDNO=76
		customerRecord.setEmployersBuss(jvu.getString(jv, 76));
		//FIELDNO=77
		customerRecord.setEmploymentStart(jvu.getString(jv, 77));
		//FIELDNO=78
		customerRecord.setCustomerCurrency(jvu.getString(jv, 78));
		//FIELDNO=79
		customerRecord.setSalary(jvu.getString(jv, 79));
		//FIELDNO=80
		customerRecord.setAnnualBonus(jvu.getString(jv, 80));
		//FIELDNO=81
		customerRecord.setSalaryDateFreq(jvu.getString(jv, 81));
		//FIELDNO=82
		customerRecord.setNetMonthlyIn(jvu.getString(jv, 82));
		//FIELDNO=83
		customerRecord.setNetMonthlyOut(jvu.getString(jv, 83));
		//FIELDNO=84
		customerRecord.setResidenceStatus(jvu.getString(jv, 84));
		//FIELDNO=85
		customerRecord.setResidenceType(jvu.getString(jv, 85));
		//FIELDNO=86
		customerRecord.setResidenceSince(jvu.getString(jv, 86));
		//FIELDNO=87
		customerRecord.setResidenceValue(jvu.getString(jv, 87));
		//FIELDNO=88
		customerRecord.setMortgageAmt(jvu.getString(jv, 88));
		//FIELDNO=89
		customerRecord.setOtherFinRel(jvu.getString(jv, 89));
		//FIELDNO=90
		customerRecord.setOtherFinInst(jvu.getString(jv, 90));
		//FIELDNO=91
		customerRecord.setCommType(jvu.getString(jv, 91));
		//FIELDNO=92
		customerRecord.setPrefChannel(jvu.getString(jv, 92));
		//FIELDNO=93
		customerRecord.setAllowBulkProcess(jvu.getString(jv, 93));
		//FIELDNO=94
		customerRecord.setLegalIdDocName(jvu.getString(jv, 94));
		//FIELDNO=95
		customerRecord.setInterests(jvu.getString(jv, 95));
		//FIELDNO=96
		customerRecord.setFax1(jvu.getString(jv, 96));
		//FIELDNO=97
		customerRecord.setPreviousName(jvu.getString(jv, 97));
		//FIELDNO=98
		customerRecord.setChangeDate(jvu.getString(jv, 98));
		//FIELDNO=99
		customerRecord.setChangeReason(jvu.getString(jv, 99));
		//FIELDNO=100
		customerRecord.setCustomerSince(jvu.getString(jv, 100));
		//FIELDNO=101
		customerRecord.setCustomerType(jvu.getString(jv, 101));
		//FIELDNO=102
		customerRecord.setReserved51(jvu.getString(jv, 102));
		//FIELDNO=103
		customerRecord.setDateLastVerified(jvu.getString(jv, 103));
		//FIELDNO=104
		customerRecord.setSpokenLanguage(jvu.getString(jv, 104));
		//FIELDNO=105
		customerRecord.setPastimes(jvu.getString(jv, 105));
		//FIELDNO=106
		customerRecord.setFurtherDetails(jvu.getString(jv, 106));
		//FIELDNO=107
		customerRecord.setDomicile(jvu.getString(jv, 107));
		//FIELDNO=108
		customerRecord.setOtherNationality(jvu.getString(jv, 108));
		//FIELDNO=109
		customerRecord.setCalcRiskClass(jvu.getString(jv, 109));
		//FIELDNO=110
		customerRecord.setManualRiskClass(jvu.getString(jv, 110));
		//FIELDNO=111
		customerRecord.setOverrideReason(jvu.getString(jv, 111));
		//FIELDNO=112
		customerRecord.setTaxId(jvu.getString(jv, 112));
		//FIELDNO=113
		customerRecord.setVisType(jvu.getString(jv, 113));
		//FIELDNO=114
		customerRecord.setVisComment(jvu.getString(jv, 114));
		//FIELDNO=115
		customerRecord.setVisInternalReview(jvu.getString(jv, 115));
		//FIELDNO=116
		customerRecord.setFormerVisType(jvu.getString(jv, 116));
		//FIELDNO=117
		customerRecord.setFormerVisComment(jvu.getString(jv, 117));
		//FIELDNO=118
		customerRecord.setRiskAssetType(jvu.getString(jv, 118));
		//FIELDNO=119
		customerRecord.setRiskLevel(jvu.getString(jv, 119));
		//FIELDNO=120
		customerRecord.setRiskTolerance(jvu.getString(jv, 120));
		//FIELDNO=121
		customerRecord.setRiskFromDate(jvu.getString(jv, 121));
		//FIELDNO=122
		customerRecord.setLastKYCReviewDate(jvu.getString(jv, 122));
		//FIELDNO=123
		customerRecord.setAutoNextKYCReviewDate(jvu.getString(jv, 123));
		//FIELDNO=124
		customerRecord.setManualNextKYCReviewDate(jvu.getString(jv, 124));
		//FIELDNO=125
		customerRecord.setLastSuitReviewDate(jvu.getString(jv, 125));
		//FIELDNO=126
		customerRecord.setAutoNextSuitReviewDate(jvu.getString(jv, 126));
		//FIELDNO=127
		customerRecord.setManualNextSuitReviewDate(jvu.getString(jv, 127));
		//FIELDNO=128
		customerRecord.setKYCRelationship(jvu.getString(jv, 128));
		//FIELDNO=129
		customerRecord.setMandateAppl(jvu.getString(jv, 129));
		//FIELDNO=130
		customerRecord.setMandateReg(jvu.getString(jv, 130));
		//FIELDNO=131
		customerRecord.setMandateRecord(jvu.getString(jv, 131));
		//FIELDNO=132
		customerRecord.setSecureMessage(jvu.getString(jv, 132));
		//FIELDNO=133
		customerRecord.setAMLCheck(jvu.getString(jv, 133));
		//FIELDNO=134
		customerRecord.setAMLResult(jvu.getString(jv, 134));
		//FIELDNO=135
		customerRecord.setLastAMLResultDate(jvu.getString(jv, 135));
		//FIELDNO=136
		customerRecord.setKYCComplete(jvu.getString(jv, 136));
		//FIELDNO=137
		customerRecord.setInternetBankingService(jvu.getString(jv, 137));
		//FIELDNO=138
		customerRecord.setMobileBankingService(jvu.getString(jv, 138));
		//FIELDNO=139
		customerRecord.setReportTemplate(jvu.getString(jv, 139));
		//FIELDNO=140
		customerRecord.setHoldingsPivot(jvu.getString(jv, 140));
		//FIELDNO=141
		customerRecord.setMergedTo(jvu.getString(jv, 141));
		//FIELDNO=142
		customerRecord.setMergedStatus(jvu.getString(jv, 142));
		//FIELDNO=143
		customerRecord.setAltCusID(jvu.getString(jv, 143));
		//FIELDNO=144
		customerRecord.setExternSysID(jvu.getString(jv, 144));
		//FIELDNO=145
		customerRecord.setExternCusID(jvu.getString(jv, 145));
		//FIELDNO=146
		customerRecord.setReserved22(jvu.getString(jv, 146));
		//FIELDNO=147
		customerRecord.setReserved21(jvu.getString(jv, 147));
		//FIELDNO=148
		customerRecord.setReserved20(jvu.getString(jv, 148));
		//FIELDNO=149
		customerRecord.setReserved19(jvu.getString(jv, 149));
		//FIELDNO=150
		customerRecord.setReserved18(jvu.getString(jv, 150));
		//FIELDNO=151
		customerRecord.setReserved17(jvu.getString(jv, 151));
		//FIELDNO=152
		customerRecord.setReserved16(jvu.getString(jv, 152));
		//FIELDNO=153
		customerRecord.setReserved15(jvu.getString(jv, 153));
		//FIELDNO=154
		customerRecord.setReserved14(jvu.getString(jv, 154));
		//FIELDNO=155
		customerRecord.setReserved13(jvu.getString(jv, 155));
		//FIELDNO=156
		customerRecord.setReserved12(jvu.getString(jv, 156));
		//FIELDNO=157
		customerRecord.setReserved11(jvu.getString(jv, 157));
		//FIELDNO=158
		customerRecord.setReserved10(jvu.getString(jv, 158));
		//FIELDNO=159
		customerRecord.setReserved09(jvu.getString(jv, 159));
		//FIELDNO=160
		customerRecord.setReserved08(jvu.getString(jv, 160));
		//FIELDNO=161
		customerRecord.setNameAlias(jvu.getString(jv, 161));
		//FIELDNO=162
		customerRecord.setAddressCountry(jvu.getString(jv, 162));
		//FIELDNO=163
		customerRecord.setAddressItem1(jvu.getString(jv, 163));
		//FIELDNO=164
		customerRecord.setAddressItem2(jvu.getString(jv, 164));
		//FIELDNO=165
		customerRecord.setAddressType(jvu.getString(jv, 165));
		//FIELDNO=166
		customerRecord.setReserved07(jvu.getString(jv, 166));
		//FIELDNO=167
		customerRecord.setBuildingNo(jvu.getString(jv, 167));
		//FIELDNO=168
		customerRecord.setBuildingName(jvu.getString(jv, 168));
		//FIELDNO=169
		customerRecord.setFlatNo(jvu.getString(jv, 169));
		//FIELDNO=170
		customerRecord.setPoboxNo(jvu.getString(jv, 170));
		//FIELDNO=171
		customerRecord.setCountrySubdividion(jvu.getString(jv, 171));
		//FIELDNO=172
		customerRecord.setSalutation(jvu.getString(jv, 172));
		//FIELDNO=173
		customerRecord.setReserved06(jvu.getString(jv, 173));
		//FIELDNO=174
		customerRecord.setReserved05(jvu.getString(jv, 174));
		//FIELDNO=175
		customerRecord.setReserved04(jvu.getString(jv, 175));
		//FIELDNO=176
		customerRecord.setReserved03(jvu.getString(jv, 176));
		//FIELDNO=177
		customerRecord.setReserved02(jvu.getString(jv, 177));
		//FIELDNO=178
		customerRecord.setReserved01(jvu.getString(jv, 178));
		//FIELDNO=179
		customerRecord.setLocalRef(jvu.getString(jv, 179));
		//FIELDNO=180
		customerRecord.setOverride(jvu.getString(jv, 180));
		//FIELDNO=181
		customerRecord.setAuditorCode(jvu.getString(jv, 181));
		//FIELDNO=182
		customerRecord.setRecordStatus(jvu.getString(jv, 182));
		//FIELDNO=183
		customerRecord.setCurrNo(jvu.getString(jv, 183));
		//FIELDNO=184
		customerRecord.setInputter(jvu.getString(jv, 184));
		//FIELDNO=185
		customerRecord.setDateTime(jvu.getString(jv, 185));
		//FIELDNO=186
		customerRecord.setAuthoriser(jvu.getString(jv, 186));
		//FIELDNO=187
		customerRecord.setCoCode(jvu.getString(jv, 187));
		//FIELDNO=188
		customerRecord.setDeptCode(jvu.getString(jv, 188));
		//FIELDNO=189
		customerRecord.setAuditDateTime(jvu.getString(jv, 189));

	}


	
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

/**
 * Holds the string fields that describe a customer record and the method that
 * copies them, in order, into a jVar structure.
 */

    /** CUSTOMER fields */
    /** AUDIT DETAIL */

    @SuppressWarnings("deprecation")
    @Override
    public jVar toJVar() throws InvalidNestLevelException {

        JVarUtils varUtils = new JVarUtils();
        jVar toReturn = jVarFactory.get();

        /** CUSTOMER fields */
        varUtils.setValue(toReturn, 1, this.mnemonic);
        varUtils.setValue(toReturn, 2, this.shortName);
        varUtils.setValue(toReturn, 3, this.name1);
        varUtils.setValue(toReturn, 4, this.name2);
        varUtils.setValue(toReturn, 5, this.street);
        varUtils.setValue(toReturn, 6, this.address);
        varUtils.setValue(toReturn, 7, this.townCountry);
        varUtils.setValue(toReturn, 8, this.postCode);
        varUtils.setValue(toReturn, 9, this.country);
        varUtils.setValue(toReturn, 10, this.relationCode);
        varUtils.setValue(toReturn, 11, this.relCustomer);
        varUtils.setValue(toReturn, 12, this.reverseRelCode);
        varUtils.setValue(toReturn, 13, this.relDelivOpt);
        varUtils.setValue(toReturn, 14, this.role);
        varUtils.setValue(toReturn, 15, this.roleMoreInfo);
        varUtils.setValue(toReturn, 16, this.roleNotes);
        varUtils.setValue(toReturn, 17, this.relReserv6);
        varUtils.setValue(toReturn, 18, this.relReserv5);
        varUtils.setValue(toReturn, 19, this.relReserv4);
        varUtils.setValue(toReturn, 20, this.relReserv3);
        varUtils.setValue(toReturn, 21, this.relReserv2);
        varUtils.setValue(toReturn, 22, this.relReserv1);
        varUtils.setValue(toReturn, 23, this.sector);
        varUtils.setValue(toReturn, 24, this.accountOfficer);
        varUtils.setValue(toReturn, 25, this.otherOfficer);
        varUtils.setValue(toReturn, 26, this.industry);
        varUtils.setValue(toReturn, 27, this.target);
        varUtils.setValue(toReturn, 28, this.nationality);
        varUtils.setValue(toReturn, 29, this.customerStatus);
        varUtils.setValue(toReturn, 30, this.residence);
        varUtils.setValue(toReturn, 31, this.contactDate);
        varUtils.setValue(toReturn, 32, this.introducer);
        varUtils.setValue(toReturn, 33, this.text);
        varUtils.setValue(toReturn, 34, this.legalId);
        varUtils.setValue(toReturn, 35, this.legalDocName);
        varUtils.setValue(toReturn, 36, this.legalHolderName);
        varUtils.setValue(toReturn, 37, this.legalIssAuth);
        varUtils.setValue(toReturn, 38, this.legalIssDate);
        varUtils.setValue(toReturn, 39, this.legalExpDate);
        varUtils.setValue(toReturn, 40, this.officePhone);
        varUtils.setValue(toReturn, 41, this.reviewFrequency);
        varUtils.setValue(toReturn, 42, this.birthCorpDate);
        varUtils.setValue(toReturn, 43, this.globalCustomer);
        varUtils.setValue(toReturn, 44, this.customerLiability);
        varUtils.setValue(toReturn, 45, this.language);
        varUtils.setValue(toReturn, 46, this.postingRestrict);
        varUtils.setValue(toReturn, 47, this.dispoOfficer);
        varUtils.setValue(toReturn, 48, this.companyBook);
        varUtils.setValue(toReturn, 49, this.confidTxt);
        varUtils.setValue(toReturn, 50, this.dispoExempt);
        varUtils.setValue(toReturn, 51, this.issueCheques);
        varUtils.setValue(toReturn, 52, this.clsCpary);
        varUtils.setValue(toReturn, 53, this.fxCommGroupId);
        varUtils.setValue(toReturn, 54, this.residenceRegion);
        varUtils.setValue(toReturn, 55, this.assetClass);
        varUtils.setValue(toReturn, 56, this.customerRating);
        varUtils.setValue(toReturn, 57, this.crProfileType);
        varUtils.setValue(toReturn, 58, this.crProfile);
        varUtils.setValue(toReturn, 59, this.noUpdateCrm);
        varUtils.setValue(toReturn, 60, this.title);
        varUtils.setValue(toReturn, 61, this.givenName);
        varUtils.setValue(toReturn, 62, this.familyName);
        varUtils.setValue(toReturn, 63, this.gender);
        varUtils.setValue(toReturn, 64, this.dateOfBirth);
        varUtils.setValue(toReturn, 65, this.maritalStatus);
        varUtils.setValue(toReturn, 66, this.noOfDependents);
        varUtils.setValue(toReturn, 67, this.phone1);
        varUtils.setValue(toReturn, 68, this.sms1);
        varUtils.setValue(toReturn, 69, this.email1);
        varUtils.setValue(toReturn, 70, this.addrLocation);
        varUtils.setValue(toReturn, 71, this.employmentStatus);
        varUtils.setValue(toReturn, 72, this.occupation);
        varUtils.setValue(toReturn, 73, this.jobTitle);
        varUtils.setValue(toReturn, 74, this.employersName);
        varUtils.setValue(toReturn, 75, this.employersAdd);
        varUtils.setValue(toReturn, 76, this.employersBuss);
        varUtils.setValue(toReturn, 77, this.employmentStart);
        varUtils.setValue(toReturn, 78, this.customerCurrency);
        varUtils.setValue(toReturn, 79, this.salary);
        varUtils.setValue(toReturn, 80, this.annualBonus);
        varUtils.setValue(toReturn, 81, this.salaryDateFreq);
        varUtils.setValue(toReturn, 82, this.netMonthlyIn);
        varUtils.setValue(toReturn, 83, this.netMonthlyOut);
        varUtils.setValue(toReturn, 84, this.residenceStatus);
        varUtils.setValue(toReturn, 85, this.residenceType);
        varUtils.setValue(toReturn, 86, this.residenceSince);
        varUtils.setValue(toReturn, 87, this.residenceValue);
        varUtils.setValue(toReturn, 88, this.mortgageAmt);
        varUtils.setValue(toReturn, 89, this.otherFinRel);
        varUtils.setValue(toReturn, 90, this.otherFinInst);
        varUtils.setValue(toReturn, 91, this.commType);
        varUtils.setValue(toReturn, 92, this.prefChannel);
        varUtils.setValue(toReturn, 93, this.allowBulkProcess);
        varUtils.setValue(toReturn, 94, this.legalIdDocName);
        varUtils.setValue(toReturn, 95, this.interests);
        varUtils.setValue(toReturn, 96, this.fax1);
        varUtils.setValue(toReturn, 97, this.previousName);
        varUtils.setValue(toReturn, 98, this.changeDate);
        varUtils.setValue(toReturn, 99, this.changeReason);
        varUtils.setValue(toReturn, 100, this.customerSince);
        varUtils.setValue(toReturn, 101, this.customerType);
        varUtils.setValue(toReturn, 102, this.reserved51);
        varUtils.setValue(toReturn, 103, this.dateLastVerified);
        varUtils.setValue(toReturn, 104, this.spokenLanguage);
        varUtils.setValue(toReturn, 105, this.pastimes);
        varUtils.setValue(toReturn, 106, this.furtherDetails);
        varUtils.setValue(toReturn, 107, this.domicile);
        varUtils.setValue(toReturn, 108, this.otherNationality);
        varUtils.setValue(toReturn, 109, this.calcRiskClass);
        varUtils.setValue(toReturn, 110, this.manualRiskClass);
        varUtils.setValue(toReturn, 111, this.overrideReason);
        varUtils.setValue(toReturn, 112, this.taxId);
        varUtils.setValue(toReturn, 113, this.visType);
        varUtils.setValue(toReturn, 114, this.visComment);
        varUtils.setValue(toReturn, 115, this.visInternalReview);
        varUtils.setValue(toReturn, 116, this.formerVisType);
        varUtils.setValue(toReturn, 117, this.formerVisComment);
        varUtils.setValue(toReturn, 118, this.riskAssetType);
        varUtils.setValue(toReturn, 119, this.riskLevel);
        varUtils.setValue(toReturn, 120, this.riskTolerance);
        varUtils.setValue(toReturn, 121, this.riskFromDate);
        varUtils.setValue(toReturn, 122, this.lastKYCReviewDate);
        varUtils.setValue(toReturn, 123, this.autoNextKYCReviewDate);
        varUtils.setValue(toReturn, 124, this.manualNextKYCReviewDate);
        varUtils.setValue(toReturn, 125, this.lastSuitReviewDate);
        varUtils.setValue(toReturn, 126, this.autoNextSuitReviewDate);
        varUtils.setValue(toReturn, 127, this.manualNextSuitReviewDate);
        varUtils.setValue(toReturn, 128, this.KYCRelationship);
        varUtils.setValue(toReturn, 129, this.mandateAppl);
        varUtils.setValue(toReturn, 130, this.mandateReg);
        varUtils.setValue(toReturn, 131, this.mandateRecord);
        varUtils.setValue(toReturn, 132, this.secureMessage);
        varUtils.setValue(toReturn, 133, this.AMLCheck);
        varUtils.setValue(toReturn, 134, this.AMLResult);
        varUtils.setValue(toReturn, 135, this.lastAMLResultDate);
        varUtils.setValue(toReturn, 136, this.KYCComplete);
        varUtils.setValue(toReturn, 137, this.internetBankingService);
        varUtils.setValue(toReturn, 138, this.mobileBankingService);
        varUtils.setValue(toReturn, 139, this.reportTemplate);
        varUtils.setValue(toReturn, 140, this.holdingsPivot);
        varUtils.setValue(toReturn, 141, this.mergedTo);
        varUtils.setValue(toReturn, 142, this.mergedStatus);
        varUtils.setValue(toReturn, 143, this.altCusID);
        varUtils.setValue(toReturn, 144, this.externSysID);
        varUtils.setValue(toReturn, 145, this.externCusID);
        varUtils.setValue(toReturn, 146, this.reserved22);
        varUtils.setValue(toReturn, 147, this.reserved21);
        varUtils.setValue(toReturn, 148, this.reserved20);
        varUtils.setValue(toReturn, 149, this.reserved19);
        varUtils.setValue(toReturn, 150, this.reserved18);
        varUtils.setValue(toReturn, 151, this.reserved17);
        varUtils.setValue(toReturn, 152, this.reserved16);
        varUtils.setValue(toReturn, 153, this.reserved15);
        varUtils.setValue(toReturn, 154, this.reserved14);
        varUtils.setValue(toReturn, 155, this.reserved13);
        varUtils.setValue(toReturn, 156, this.reserved12);
        varUtils.setValue(toReturn, 157, this.reserved11);
        varUtils.setValue(toReturn, 158, this.reserved10);
        varUtils.setValue(toReturn, 159, this.reserved09);
        varUtils.setValue(toReturn, 160, this.reserved08);
        varUtils.setValue(toReturn, 161, this.nameAlias);
        varUtils.setValue(toReturn, 162, this.addressCountry);
        varUtils.setValue(toReturn, 163, this.addressItem1);
        varUtils.setValue(toReturn, 164, this.addressItem2);
        varUtils.setValue(toReturn, 165, this.addressType);
        varUtils.setValue(toReturn, 166, this.reserved07);
        varUtils.setValue(toReturn, 167, this.buildingNo);
        varUtils.setValue(toReturn, 168, this.buildingName);
        varUtils.setValue(toReturn, 169, this.flatNo);
        varUtils.setValue(toReturn, 170, this.poboxNo);
        varUtils.setValue(toReturn, 171, this.countrySubdividion);
        varUtils.setValue(toReturn, 172, this.salutation);
        varUtils.setValue(toReturn, 173, this.reserved06);
        varUtils.setValue(toReturn, 174, this.reserved05);
        varUtils.setValue(toReturn, 175, this.reserved04);
        varUtils.setValue(toReturn, 176, this.reserved03);
        varUtils.setValue(toReturn, 177, this.reserved02);
        varUtils.setValue(toReturn, 178, this.reserved01);
        varUtils.setValue(toReturn, 179, this.localRef);
        varUtils.setValue(toReturn, 180, this.override);

        /** AUDIT DETAIL */
        varUtils.setValue(toReturn, 181, this.auditorCode);
        varUtils.setValue(toReturn, 182, this.recordStatus);
        varUtils.setValue(toReturn, 183, this.currNo);
        varUtils.setValue(toReturn, 184, this.inputter);
        varUtils.setValue(toReturn, 185, this.dateTime);
        varUtils.setValue(toReturn, 186, this.authoriser);
        varUtils.setValue(toReturn, 187, this.coCode);
        varUtils.setValue(toReturn, 188, this.deptCode);
        varUtils.setValue(toReturn, 189, this.auditDateTime);

        return toReturn;
    }




    public jVar toJVar(CustomerRecord customerRecord) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        utils.setValue(jv, 1, customerRecord.getMnemonic());
        utils.setValue(jv, 2, customerRecord.getShortName());
        utils.setValue(jv, 3, customerRecord.getName1());
        utils.setValue(jv, 4, customerRecord.getName2());
        utils.setValue(jv, 5, customerRecord.getStreet());
        utils.setValue(jv, 6, customerRecord.getAddress());
        utils.setValue(jv, 7, customerRecord.getTownCountry());
        utils.setValue(jv, 8, customerRecord.getPostCode());
        utils.setValue(jv, 9, customerRecord.getCountry());
        utils.setValue(jv, 10, customerRecord.getRelationCode());
        utils.setValue(jv, 11, customerRecord.getRelCustomer());
        utils.setValue(jv, 12, customerRecord.getReverseRelCode());
        utils.setValue(jv, 13, customerRecord.getRelDelivOpt());
        utils.setValue(jv, 14, customerRecord.getRole());
        utils.setValue(jv, 15, customerRecord.getRoleMoreInfo());
        utils.setValue(jv, 16, customerRecord.getRoleNotes());
        utils.setValue(jv, 17, customerRecord.getRelReserv6());
        utils.setValue(jv, 18, customerRecord.getRelReserv5());
        utils.setValue(jv, 19, customerRecord.getRelReserv4());
        utils.setValue(jv, 20, customerRecord.getRelReserv3());
        utils.setValue(jv, 21, customerRecord.getRelReserv2());
        utils.setValue(jv, 22, customerRecord.getRelReserv1());
        utils.setValue(jv, 23, customerRecord.getSector());
        utils.setValue(jv, 24, customerRecord.getAccountOfficer());
        utils.setValue(jv, 25, customerRecord.getOtherOfficer());
        utils.setValue(jv, 26, customerRecord.getIndustry());
        utils.setValue(jv, 27, customerRecord.getTarget());
        utils.setValue(jv, 28, customerRecord.getNationality());
        utils.setValue(jv, 29, customerRecord.getCustomerStatus());
        utils.setValue(jv, 30, customerRecord.getResidence());
        utils.setValue(jv, 31, customerRecord.getContactDate());
        utils.setValue(jv, 32, customerRecord.getIntroducer());
        utils.setValue(jv, 33, customerRecord.getText());
        utils.setValue(jv, 34, customerRecord.getLegalId());
        utils.setValue(jv, 35, customerRecord.getLegalDocName());
        utils.setValue(jv, 36, customerRecord.getLegalHolderName());
        utils.setValue(jv, 37, customerRecord.getLegalIssAuth());
        utils.setValue(jv, 38, customerRecord.getLegalIssDate());
        utils.setValue(jv, 39, customerRecord.getLegalExpDate());
        utils.setValue(jv, 40, customerRecord.getOfficePhone());
        utils.setValue(jv, 41, customerRecord.getReviewFrequency());
        utils.setValue(jv, 42, customerRecord.getBirthCorpDate());
        utils.setValue(jv, 43, customerRecord.getGlobalCustomer());
        utils.setValue(jv, 44, customerRecord.getCustomerLiability());
        utils.setValue(jv, 45, customerRecord.getLanguage());
        utils.setValue(jv, 46, customerRecord.getPostingRestrict());
        utils.setValue(jv, 47, customerRecord.getDispoOfficer());
        utils.setValue(jv, 48, customerRecord.getCompanyBook());
        utils.setValue(jv, 49, customerRecord.getConfidTxt());
        utils.setValue(jv, 50, customerRecord.getDispoExempt());
        utils.setValue(jv, 51, customerRecord.getIssueCheques());
        utils.setValue(jv, 52, customerRecord.getClsCpary());
        utils.setValue(jv, 53, customerRecord.getFxCommGroupId());
        utils.setValue(jv, 54, customerRecord.getResidenceRegion());
        utils.setValue(jv, 55, customerRecord.getAssetClass());
        utils.setValue(jv, 56, customerRecord.getCustomerRating());
        utils.setValue(jv, 57, customerRecord.getCrProfileType());
        utils.setValue(jv, 58, customerRecord.getCrProfile());
        utils.setValue(jv, 59, customerRecord.getNoUpdateCrm());
        utils.setValue(jv, 60, customerRecord.getTitle());
        utils.setValue(jv, 61, customerRecord.getGivenName());
        utils.setValue(jv, 62, customerRecord.getFamilyName());
        utils.setValue(jv, 63, customerRecord.getGender());
        utils.setValue(jv, 64, customerRecord.getDateOfBirth());
        utils.setValue(jv, 65, customerRecord.getMaritalStatus());
        utils.setValue(jv, 66, customerRecord.getNoOfDependents());
        utils.setValue(jv, 67, customerRecord.getPhone1());
        utils.setValue(jv, 68, customerRecord.getSms1());
        utils.setValue(jv, 69, customerRecord.getEmail1());
        utils.setValue(jv, 70, customerRecord.getAddrLocation());
        utils.setValue(jv, 71, customerRecord.getEmploymentStatus());
        utils.setValue(jv, 72, customerRecord.getOccupation());
        utils.setValue(jv, 73, customerRecord.getJobTitle());
        utils.setValue(jv, 74, customerRecord.getEmployersName());
        utils.setValue(jv, 75, customerRecord.getEmployersAdd());
        utils.setValue(jv, 76, customerRecord.getEmployersBuss());
        utils.setValue(jv, 77, customerRecord.getEmploymentStart());
        utils.setValue(jv, 78, customerRecord.getCustomerCurrency());
        utils.setValue(jv, 79, customerRecord.getSalary());
        utils.setValue(jv, 80, customerRecord.getAnnualBonus());
        utils.setValue(jv, 81, customerRecord.getSalaryDateFreq());
        utils.setValue(jv, 82, customerRecord.getNetMonthlyIn());
        utils.setValue(jv, 83, customerRecord.getNetMonthlyOut());
        utils.setValue(jv, 84, customerRecord.getResidenceStatus());
        utils.setValue(jv, 85, customerRecord.getResidenceType());
        utils.setValue(jv, 86, customerRecord.getResidenceSince());
        utils.setValue(jv, 87, customerRecord.getResidenceValue());
        utils.setValue(jv, 88, customerRecord.getMortgageAmt());
        utils.setValue(jv, 89, customerRecord.getOtherFinRel());
        utils.setValue(jv, 90, customerRecord.getOtherFinInst());
        utils.setValue(jv, 91, customerRecord.getCommType());
        utils.setValue(jv, 92, customerRecord.getPrefChannel());
        utils.setValue(jv, 93, customerRecord.getAllowBulkProcess());
        utils.setValue(jv, 94, customerRecord.getLegalIdDocName());
        utils.setValue(jv, 95, customerRecord.getInterests());
        utils.setValue(jv, 96, customerRecord.getFax1());
        utils.setValue(jv, 97, customerRecord.getPreviousName());
        utils.setValue(jv, 98, customerRecord.getChangeDate());
        utils.setValue(jv, 99, customerRecord.getChangeReason());
        utils.setValue(jv, 100, customerRecord.getCustomerSince());
        utils.setValue(jv, 101, customerRecord.getCustomerType());
        utils.setValue(jv, 102, customerRecord.getReserved51());
        utils.setValue(jv, 103, customerRecord.getDateLastVerified());
        utils.setValue(jv, 104, customerRecord.getSpokenLanguage());
        utils.setValue(jv, 105, customerRecord.getPastimes());
        utils.setValue(jv, 106, customerRecord.getFurtherDetails());
        utils.setValue(jv, 107, customerRecord.getDomicile());
        utils.setValue(jv, 108, customerRecord.getOtherNationality());
        utils.setValue(jv, 109, customerRecord.getCalcRiskClass());
        utils.setValue(jv, 110, customerRecord.getManualRiskClass());
        utils.setValue(jv, 111, customerRecord.getOverrideReason());
        utils.setValue(jv, 112, customerRecord.getTaxId());
        utils.setValue(jv, 113, customerRecord.getVisType());
        utils.setValue(jv, 114, customerRecord.getVisComment());
        utils.setValue(jv, 115, customerRecord.getVisInternalReview());
        utils.setValue(jv, 116, customerRecord.getFormerVisType());
        utils.setValue(jv, 117, customerRecord.getFormerVisComment());
        utils.setValue(jv, 118, customerRecord.getRiskAssetType());
        utils.setValue(jv, 119, customerRecord.getRiskLevel());
        utils.setValue(jv, 120, customerRecord.getRiskTolerance());
        utils.setValue(jv, 121, customerRecord.getRiskFromDate());
        utils.setValue(jv, 122, customerRecord.getLastKYCReviewDate());
        utils.setValue(jv, 123, customerRecord.getAutoNextKYCReviewDate());
        utils.setValue(jv, 124, customerRecord.getManualNextKYCReviewDate());
        utils.setValue(jv, 125, customerRecord.getLastSuitReviewDate());
        utils.setValue(jv, 126, customerRecord.getAutoNextSuitReviewDate());
        utils.setValue(jv, 127, customerRecord.getManualNextSuitReviewDate());
        utils.setValue(jv, 128, customerRecord.getKYCRelationship());
        utils.setValue(jv, 129, customerRecord.getMandateAppl());
        utils.setValue(jv, 130, customerRecord.getMandateReg());
        utils.setValue(jv, 131, customerRecord.getMandateRecord());
        utils.setValue(jv, 132, customerRecord.getSecureMessage());
        utils.setValue(jv, 133, customerRecord.getAMLCheck());
        utils.setValue(jv, 134, customerRecord.getAMLResult());
        utils.setValue(jv, 135, customerRecord.getLastAMLResultDate());
        utils.setValue(jv, 136, customerRecord.getKYCComplete());
        utils.setValue(jv, 137, customerRecord.getInternetBankingService());
        utils.setValue(jv, 138, customerRecord.getMobileBankingService());
        utils.setValue(jv, 139, customerRecord.getReportTemplate());
        utils.setValue(jv, 140, customerRecord.getHoldingsPivot());
        utils.setValue(jv, 141, customerRecord.getMergedTo());
        utils.setValue(jv, 142, customerRecord.getMergedStatus());
        utils.setValue(jv, 143, customerRecord.getAltCusID());
        utils.setValue(jv, 144, customerRecord.getExternSysID());
        utils.setValue(jv, 145, customerRecord.getExternCusID());
        utils.setValue(jv, 146, customerRecord.getReserved22());
        utils.setValue(jv, 147, customerRecord.getReserved21());
        utils.setValue(jv, 148, customerRecord.getReserved20());
        utils.setValue(jv, 149, customerRecord.getReserved19());
        utils.setValue(jv, 150, customerRecord.getReserved18());
        utils.setValue(jv, 151, customerRecord.getReserved17());
        utils.setValue(jv, 152, customerRecord.getReserved16());
        utils.setValue(jv, 153, customerRecord.getReserved15());
        utils.setValue(jv, 154, customerRecord.getReserved14());
        utils.setValue(jv, 155, customerRecord.getReserved13());
        utils.setValue(jv, 156, customerRecord.getReserved12());
        utils.setValue(jv, 157, customerRecord.getReserved11());
        utils.setValue(jv, 158, customerRecord.getReserved10());
        utils.setValue(jv, 159, customerRecord.getReserved09());
        utils.setValue(jv, 160, customerRecord.getReserved08());
        utils.setValue(jv, 161, customerRecord.getNameAlias());
        utils.setValue(jv, 162, customerRecord.getAddressCountry());
        utils.setValue(jv, 163, customerRecord.getAddressItem1());
        utils.setValue(jv, 164, customerRecord.getAddressItem2());
        utils.setValue(jv, 165, customerRecord.getAddressType());
        utils.setValue(jv, 166, customerRecord.getReserved07());
        utils.setValue(jv, 167, customerRecord.getBuildingNo());
        utils.setValue(jv, 168, customerRecord.getBuildingName());
        utils.setValue(jv, 169, customerRecord.getFlatNo());
        utils.setValue(jv, 170, customerRecord.getPoboxNo());
        utils.setValue(jv, 171, customerRecord.getCountrySubdividion());
        utils.setValue(jv, 172, customerRecord.getSalutation());
        utils.setValue(jv, 173, customerRecord.getReserved06());
        utils.setValue(jv, 174, customerRecord.getReserved05());
        utils.setValue(jv, 175, customerRecord.getReserved04());
        utils.setValue(jv, 176, customerRecord.getReserved03());
        utils.setValue(jv, 177, customerRecord.getReserved02());
        utils.setValue(jv, 178, customerRecord.getReserved01());
        utils.setValue(jv, 179, customerRecord.getLocalRef());
        utils.setValue(jv, 180, customerRecord.getOverride());
        utils.setValue(jv, 181, customerRecord.getAuditorCode());
        utils.setValue(jv, 182, customerRecord.getRecordStatus());
        utils.setValue(jv, 183, customerRecord.getCurrNo());
        utils.setValue(jv, 184, customerRecord.getInputter());
        utils.setValue(jv, 185, customerRecord.getDateTime());
        utils.setValue(jv, 186, customerRecord.getAuthoriser());
        utils.setValue(jv, 187, customerRecord.getCoCode());
        utils.setValue(jv, 188, customerRecord.getDeptCode());
        utils.setValue(jv, 189, customerRecord.getAuditDateTime());

        return jv;
    }

    /**
     * @param customerRecordList this method maps a list of customerRecords to jVar
     * @return jVar from CustomerRecord
     */
    public jVar toJVar(List<CustomerRecord> customerRecordList) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        CustomerRecordConverter customerRecordConverter;

        for (int i=0; i<customerRecordList.size(); i++){

            customerRecordConverter = new CustomerRecordConverter();

            dataToConverter(customerRecordList.get(i), customerRecordConverter);

            utils.setValue(jv, i+1, customerRecordConverter);
        }

        return jv;
    }

    /**
     * @param customerRecordArray this method maps an array of customerRecords to jVar
     * @return jVar from CustomerRecord
     */
    public jVar toJVar(CustomerRecord[] customerRecordArray) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        CustomerRecordConverter customerRecordConverter;

        for (int i=0; i<customerRecordArray.length; i++){

            customerRecordConverter = new CustomerRecordConverter();

            dataToConverter(customerRecordArray[i], customerRecordConverter);

            utils.setValue(jv, i+1, customerRecordConverter);
        }

        return jv;
    }

    @Override
    public JVarObject get(jVar jv) throws InvalidNestLevelException {

        if (jv == null) return new CustomerRecordConverter();
        return new CustomerRecordConverter(jv);
    }



	/**
	 * Reads the customer record from a jVarClient, passing each positional string
	 * field (1 to 189) to its matching setter.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		this.setMnemonic(JVarClientUtils.getInstance().getString(jv, 1));
		this.setShortName(JVarClientUtils.getInstance().getString(jv, 2));
		this.setName1(JVarClientUtils.getInstance().getString(jv, 3));
		this.setName2(JVarClientUtils.getInstance().getString(jv, 4));
		this.setStreet(JVarClientUtils.getInstance().getString(jv, 5));
		this.setAddress(JVarClientUtils.getInstance().getString(jv, 6));
		this.setTownCountry(JVarClientUtils.getInstance().getString(jv, 7));
		this.setPostCode(JVarClientUtils.getInstance().getString(jv, 8));
		this.setCountry(JVarClientUtils.getInstance().getString(jv, 9));
		this.setRelationCode(JVarClientUtils.getInstance().getString(jv, 10));
		this.setRelCustomer(JVarClientUtils.getInstance().getString(jv, 11));
		this.setReverseRelCode(JVarClientUtils.getInstance().getString(jv, 12));
		this.setRelDelivOpt(JVarClientUtils.getInstance().getString(jv, 13));
		this.setRole(JVarClientUtils.getInstance().getString(jv, 14));
		this.setRoleMoreInfo(JVarClientUtils.getInstance().getString(jv, 15));
		this.setRoleNotes(JVarClientUtils.getInstance().getString(jv, 16));
		this.setRelReserv6(JVarClientUtils.getInstance().getString(jv, 17));
		this.setRelReserv5(JVarClientUtils.getInstance().getString(jv, 18));
		this.setRelReserv4(JVarClientUtils.getInstance().getString(jv, 19));
		this.setRelReserv3(JVarClientUtils.getInstance().getString(jv, 20));
		this.setRelReserv2(JVarClientUtils.getInstance().getString(jv, 21));
		this.setRelReserv1(JVarClientUtils.getInstance().getString(jv, 22));
		this.setSector(JVarClientUtils.getInstance().getString(jv, 23));
		this.setAccountOfficer(JVarClientUtils.getInstance().getString(jv, 24));
		this.setOtherOfficer(JVarClientUtils.getInstance().getString(jv, 25));
		this.setIndustry(JVarClientUtils.getInstance().getString(jv, 26));
		this.setTarget(JVarClientUtils.getInstance().getString(jv, 27));
		this.setNationality(JVarClientUtils.getInstance().getString(jv, 28));
		this.setCustomerStatus(JVarClientUtils.getInstance().getString(jv, 29));
		this.setResidence(JVarClientUtils.getInstance().getString(jv, 30));
		this.setContactDate(JVarClientUtils.getInstance().getString(jv, 31));
		this.setIntroducer(JVarClientUtils.getInstance().getString(jv, 32));
		this.setText(JVarClientUtils.getInstance().getString(jv, 33));
		this.setLegalId(JVarClientUtils.getInstance().getString(jv, 34));
		this.setLegalDocName(JVarClientUtils.getInstance().getString(jv, 35));
		this.setLegalHolderName(JVarClientUtils.getInstance().getString(jv, 36));
		this.setLegalIssAuth(JVarClientUtils.getInstance().getString(jv, 37));
		this.setLegalIssDate(JVarClientUtils.getInstance().getString(jv, 38));
		this.setLegalExpDate(JVarClientUtils.getInstance().getString(jv, 39));
		this.setOfficePhone(JVarClientUtils.getInstance().getString(jv, 40));
		this.setReviewFrequency(JVarClientUtils.getInstance().getString(jv, 41));
		this.setBirthCorpDate(JVarClientUtils.getInstance().getString(jv, 42));
		this.setGlobalCustomer(JVarClientUtils.getInstance().getString(jv, 43));
		this.setCustomerLiability(JVarClientUtils.getInstance().getString(jv, 44));
		this.setLanguage(JVarClientUtils.getInstance().getString(jv, 45));
		this.setPostingRestrict(JVarClientUtils.getInstance().getString(jv, 46));
		this.setDispoOfficer(JVarClientUtils.getInstance().getString(jv, 47));
		this.setCompanyBook(JVarClientUtils.getInstance().getString(jv, 48));
		this.setConfidTxt(JVarClientUtils.getInstance().getString(jv, 49));
		this.setDispoExempt(JVarClientUtils.getInstance().getString(jv, 50));
		this.setIssueCheques(JVarClientUtils.getInstance().getString(jv, 51));
		this.setClsCpary(JVarClientUtils.getInstance().getString(jv, 52));
		this.setFxCommGroupId(JVarClientUtils.getInstance().getString(jv, 53));
		this.setResidenceRegion(JVarClientUtils.getInstance().getString(jv, 54));
		this.setAssetClass(JVarClientUtils.getInstance().getString(jv, 55));
		this.setCustomerRating(JVarClientUtils.getInstance().getString(jv, 56));
		this.setCrProfileType(JVarClientUtils.getInstance().getString(jv, 57));
		this.setCrProfile(JVarClientUtils.getInstance().getString(jv, 58));
		this.setNoUpdateCrm(JVarClientUtils.getInstance().getString(jv, 59));
		this.setTitle(JVarClientUtils.getInstance().getString(jv, 60));
		this.setGivenName(JVarClientUtils.getInstance().getString(jv, 61));
		this.setFamilyName(JVarClientUtils.getInstance().getString(jv, 62));
		this.setGender(JVarClientUtils.getInstance().getString(jv, 63));
		this.setDateOfBirth(JVarClientUtils.getInstance().getString(jv, 64));
		this.setMaritalStatus(JVarClientUtils.getInstance().getString(jv, 65));
		this.setNoOfDependents(JVarClientUtils.getInstance().getString(jv, 66));
		this.setPhone1(JVarClientUtils.getInstance().getString(jv, 67));
		this.setSms1(JVarClientUtils.getInstance().getString(jv, 68));
		this.setEmail1(JVarClientUtils.getInstance().getString(jv, 69));
		this.setAddrLocation(JVarClientUtils.getInstance().getString(jv, 70));
		this.setEmploymentStatus(JVarClientUtils.getInstance().getString(jv, 71));
		this.setOccupation(JVarClientUtils.getInstance().getString(jv, 72));
		this.setJobTitle(JVarClientUtils.getInstance().getString(jv, 73));
		this.setEmployersName(JVarClientUtils.getInstance().getString(jv, 74));
		this.setEmployersAdd(JVarClientUtils.getInstance().getString(jv, 75));
		this.setEmployersBuss(JVarClientUtils.getInstance().getString(jv, 76));
		this.setEmploymentStart(JVarClientUtils.getInstance().getString(jv, 77));
		this.setCustomerCurrency(JVarClientUtils.getInstance().getString(jv, 78));
		this.setSalary(JVarClientUtils.getInstance().getString(jv, 79));
		this.setAnnualBonus(JVarClientUtils.getInstance().getString(jv, 80));
		this.setSalaryDateFreq(JVarClientUtils.getInstance().getString(jv, 81));
		this.setNetMonthlyIn(JVarClientUtils.getInstance().getString(jv, 82));
		this.setNetMonthlyOut(JVarClientUtils.getInstance().getString(jv, 83));
		this.setResidenceStatus(JVarClientUtils.getInstance().getString(jv, 84));
		this.setResidenceType(JVarClientUtils.getInstance().getString(jv, 85));
		this.setResidenceSince(JVarClientUtils.getInstance().getString(jv, 86));
		this.setResidenceValue(JVarClientUtils.getInstance().getString(jv, 87));
		this.setMortgageAmt(JVarClientUtils.getInstance().getString(jv, 88));
		this.setOtherFinRel(JVarClientUtils.getInstance().getString(jv, 89));
		this.setOtherFinInst(JVarClientUtils.getInstance().getString(jv, 90));
		this.setCommType(JVarClientUtils.getInstance().getString(jv, 91));
		this.setPrefChannel(JVarClientUtils.getInstance().getString(jv, 92));
		this.setAllowBulkProcess(JVarClientUtils.getInstance().getString(jv, 93));
		this.setLegalIdDocName(JVarClientUtils.getInstance().getString(jv, 94));
		this.setInterests(JVarClientUtils.getInstance().getString(jv, 95));
		this.setFax1(JVarClientUtils.getInstance().getString(jv, 96));
		this.setPreviousName(JVarClientUtils.getInstance().getString(jv, 97));
		this.setChangeDate(JVarClientUtils.getInstance().getString(jv, 98));
		this.setChangeReason(JVarClientUtils.getInstance().getString(jv, 99));
		this.setCustomerSince(JVarClientUtils.getInstance().getString(jv, 100));
		this.setCustomerType(JVarClientUtils.getInstance().getString(jv, 101));
		this.setReserved51(JVarClientUtils.getInstance().getString(jv, 102));
		this.setDateLastVerified(JVarClientUtils.getInstance().getString(jv, 103));
		this.setSpokenLanguage(JVarClientUtils.getInstance().getString(jv, 104));
		this.setPastimes(JVarClientUtils.getInstance().getString(jv, 105));
		this.setFurtherDetails(JVarClientUtils.getInstance().getString(jv, 106));
		this.setDomicile(JVarClientUtils.getInstance().getString(jv, 107));
		this.setOtherNationality(JVarClientUtils.getInstance().getString(jv, 108));
		this.setCalcRiskClass(JVarClientUtils.getInstance().getString(jv, 109));
		this.setManualRiskClass(JVarClientUtils.getInstance().getString(jv, 110));
		this.setOverrideReason(JVarClientUtils.getInstance().getString(jv, 111));
		this.setTaxId(JVarClientUtils.getInstance().getString(jv, 112));
		this.setVisType(JVarClientUtils.getInstance().getString(jv, 113));
		this.setVisComment(JVarClientUtils.getInstance().getString(jv, 114));
		this.setVisInternalReview(JVarClientUtils.getInstance().getString(jv, 115));
		this.setFormerVisType(JVarClientUtils.getInstance().getString(jv, 116));
		this.setFormerVisComment(JVarClientUtils.getInstance().getString(jv, 117));
		this.setRiskAssetType(JVarClientUtils.getInstance().getString(jv, 118));
		this.setRiskLevel(JVarClientUtils.getInstance().getString(jv, 119));
		this.setRiskTolerance(JVarClientUtils.getInstance().getString(jv, 120));
		this.setRiskFromDate(JVarClientUtils.getInstance().getString(jv, 121));
		this.setLastKYCReviewDate(JVarClientUtils.getInstance().getString(jv, 122));
		this.setAutoNextKYCReviewDate(JVarClientUtils.getInstance().getString(jv, 123));
		this.setManualNextKYCReviewDate(JVarClientUtils.getInstance().getString(jv, 124));
		this.setLastSuitReviewDate(JVarClientUtils.getInstance().getString(jv, 125));
		this.setAutoNextSuitReviewDate(JVarClientUtils.getInstance().getString(jv, 126));
		this.setManualNextSuitReviewDate(JVarClientUtils.getInstance().getString(jv, 127));
		this.setKYCRelationship(JVarClientUtils.getInstance().getString(jv, 128));
		this.setMandateAppl(JVarClientUtils.getInstance().getString(jv, 129));
		this.setMandateReg(JVarClientUtils.getInstance().getString(jv, 130));
		this.setMandateRecord(JVarClientUtils.getInstance().getString(jv, 131));
		this.setSecureMessage(JVarClientUtils.getInstance().getString(jv, 132));
		this.setAMLCheck(JVarClientUtils.getInstance().getString(jv, 133));
		this.setAMLResult(JVarClientUtils.getInstance().getString(jv, 134));
		this.setLastAMLResultDate(JVarClientUtils.getInstance().getString(jv, 135));
		this.setKYCComplete(JVarClientUtils.getInstance().getString(jv, 136));
		this.setInternetBankingService(JVarClientUtils.getInstance().getString(jv, 137));
		this.setMobileBankingService(JVarClientUtils.getInstance().getString(jv, 138));
		this.setReportTemplate(JVarClientUtils.getInstance().getString(jv, 139));
		this.setHoldingsPivot(JVarClientUtils.getInstance().getString(jv, 140));
		this.setMergedTo(JVarClientUtils.getInstance().getString(jv, 141));
		this.setMergedStatus(JVarClientUtils.getInstance().getString(jv, 142));
		this.setAltCusID(JVarClientUtils.getInstance().getString(jv, 143));
		this.setExternSysID(JVarClientUtils.getInstance().getString(jv, 144));
		this.setExternCusID(JVarClientUtils.getInstance().getString(jv, 145));
		this.setReserved22(JVarClientUtils.getInstance().getString(jv, 146));
		this.setReserved21(JVarClientUtils.getInstance().getString(jv, 147));
		this.setReserved20(JVarClientUtils.getInstance().getString(jv, 148));
		this.setReserved19(JVarClientUtils.getInstance().getString(jv, 149));
		this.setReserved18(JVarClientUtils.getInstance().getString(jv, 150));
		this.setReserved17(JVarClientUtils.getInstance().getString(jv, 151));
		this.setReserved16(JVarClientUtils.getInstance().getString(jv, 152));
		this.setReserved15(JVarClientUtils.getInstance().getString(jv, 153));
		this.setReserved14(JVarClientUtils.getInstance().getString(jv, 154));
		this.setReserved13(JVarClientUtils.getInstance().getString(jv, 155));
		this.setReserved12(JVarClientUtils.getInstance().getString(jv, 156));
		this.setReserved11(JVarClientUtils.getInstance().getString(jv, 157));
		this.setReserved10(JVarClientUtils.getInstance().getString(jv, 158));
		this.setReserved09(JVarClientUtils.getInstance().getString(jv, 159));
		this.setReserved08(JVarClientUtils.getInstance().getString(jv, 160));
		this.setNameAlias(JVarClientUtils.getInstance().getString(jv, 161));
		this.setAddressCountry(JVarClientUtils.getInstance().getString(jv, 162));
		this.setAddressItem1(JVarClientUtils.getInstance().getString(jv, 163));
		this.setAddressItem2(JVarClientUtils.getInstance().getString(jv, 164));
		this.setAddressType(JVarClientUtils.getInstance().getString(jv, 165));
		this.setReserved07(JVarClientUtils.getInstance().getString(jv, 166));
		this.setBuildingNo(JVarClientUtils.getInstance().getString(jv, 167));
		this.setBuildingName(JVarClientUtils.getInstance().getString(jv, 168));
		this.setFlatNo(JVarClientUtils.getInstance().getString(jv, 169));
		this.setPoboxNo(JVarClientUtils.getInstance().getString(jv, 170));
		this.setCountrySubdividion(JVarClientUtils.getInstance().getString(jv, 171));
		this.setSalutation(JVarClientUtils.getInstance().getString(jv, 172));
		this.setReserved06(JVarClientUtils.getInstance().getString(jv, 173));
		this.setReserved05(JVarClientUtils.getInstance().getString(jv, 174));
		this.setReserved04(JVarClientUtils.getInstance().getString(jv, 175));
		this.setReserved03(JVarClientUtils.getInstance().getString(jv, 176));
		this.setReserved02(JVarClientUtils.getInstance().getString(jv, 177));
		this.setReserved01(JVarClientUtils.getInstance().getString(jv, 178));
		this.setLocalRef(JVarClientUtils.getInstance().getString(jv, 179));
		this.setOverride(JVarClientUtils.getInstance().getString(jv, 180));
		this.setAuditorCode(JVarClientUtils.getInstance().getString(jv, 181));
		this.setRecordStatus(JVarClientUtils.getInstance().getString(jv, 182));
		this.setCurrNo(JVarClientUtils.getInstance().getString(jv, 183));
		this.setInputter(JVarClientUtils.getInstance().getString(jv, 184));
		this.setDateTime(JVarClientUtils.getInstance().getString(jv, 185));
		this.setAuthoriser(JVarClientUtils.getInstance().getString(jv, 186));
		this.setCoCode(JVarClientUtils.getInstance().getString(jv, 187));
		this.setDeptCode(JVarClientUtils.getInstance().getString(jv, 188));
		this.setAuditDateTime(JVarClientUtils.getInstance().getString(jv, 189));
	}



    // Copies positional string fields from a jVarClient record into a CustomerRecord.
    public void fromJVarClient(CustomerRecord customerRecord, jVarClient jv) throws InvalidNestLevelException {

        int pos = 1; // the field number of Customer in T24
        customerRecord.setMnemonic(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setShortName(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setName1(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setName2(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setStreet(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAddress(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setTownCountry(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setPostCode(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setCountry(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setRelationCode(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setRelCustomer(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReverseRelCode(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setRelDelivOpt(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setRole(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setRoleMoreInfo(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setRoleNotes(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setRelReserv6(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setRelReserv5(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setRelReserv4(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setRelReserv3(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setRelReserv2(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setRelReserv1(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setSector(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAccountOfficer(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setOtherOfficer(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setIndustry(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setTarget(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setNationality(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setCustomerStatus(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setResidence(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setContactDate(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setIntroducer(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setText(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setLegalId(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setLegalDocName(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setLegalHolderName(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setLegalIssAuth(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setLegalIssDate(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setLegalExpDate(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setOfficePhone(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReviewFrequency(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setBirthCorpDate(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setGlobalCustomer(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setCustomerLiability(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setLanguage(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setPostingRestrict(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setDispoOfficer(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setCompanyBook(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setConfidTxt(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setDispoExempt(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setIssueCheques(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setClsCpary(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setFxCommGroupId(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setResidenceRegion(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAssetClass(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setCustomerRating(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setCrProfileType(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setCrProfile(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setNoUpdateCrm(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setTitle(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setGivenName(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setFamilyName(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setGender(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setDateOfBirth(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setMaritalStatus(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setNoOfDependents(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setPhone1(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setSms1(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setEmail1(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAddrLocation(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setEmploymentStatus(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setOccupation(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setJobTitle(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setEmployersName(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setEmployersAdd(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setEmployersBuss(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setEmploymentStart(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setCustomerCurrency(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setSalary(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAnnualBonus(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setSalaryDateFreq(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setNetMonthlyIn(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setNetMonthlyOut(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setResidenceStatus(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setResidenceType(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setResidenceSince(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setResidenceValue(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setMortgageAmt(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setOtherFinRel(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setOtherFinInst(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setCommType(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setPrefChannel(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAllowBulkProcess(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setLegalIdDocName(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setInterests(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setFax1(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setPreviousName(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setChangeDate(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setChangeReason(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setCustomerSince(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setCustomerType(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved51(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setDateLastVerified(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setSpokenLanguage(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setPastimes(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setFurtherDetails(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setDomicile(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setOtherNationality(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setCalcRiskClass(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setManualRiskClass(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setOverrideReason(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setTaxId(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setVisType(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setVisComment(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setVisInternalReview(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setFormerVisType(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setFormerVisComment(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setRiskAssetType(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setRiskLevel(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setRiskTolerance(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setRiskFromDate(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setLastKYCReviewDate(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAutoNextKYCReviewDate(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setManualNextKYCReviewDate(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setLastSuitReviewDate(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAutoNextSuitReviewDate(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setManualNextSuitReviewDate(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setKYCRelationship(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setMandateAppl(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setMandateReg(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setMandateRecord(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setSecureMessage(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAMLCheck(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAMLResult(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setLastAMLResultDate(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setKYCComplete(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setInternetBankingService(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setMobileBankingService(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReportTemplate(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setHoldingsPivot(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setMergedTo(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setMergedStatus(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAltCusID(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setExternSysID(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setExternCusID(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved22(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved21(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved20(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved19(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved18(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved17(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved16(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved15(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved14(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved13(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved12(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved11(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved10(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved09(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved08(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setNameAlias(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAddressCountry(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAddressItem1(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAddressItem2(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAddressType(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved07(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setBuildingNo(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setBuildingName(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setFlatNo(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setPoboxNo(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setCountrySubdividion(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setSalutation(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved06(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved05(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved04(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved03(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved02(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setReserved01(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setLocalRef(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setOverride(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAuditorCode(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setRecordStatus(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setCurrNo(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setInputter(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setDateTime(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAuthoriser(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setCoCode(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setDeptCode(JVarClientUtils.getInstance().getString(jv, pos++));
        customerRecord.setAuditDateTime(JVarClientUtils.getInstance().getString(jv, pos++));
        
    }


	// Fills a CustomerRecord from a jVarClient record, reading one field per setter in order.
	public void fromJVarClient(CustomerRecord customerRecord, jVarClient jv, final int fieldNum)
			throws InvalidNestLevelException {
		customerRecord.setMnemonic(JVarClientUtils.getInstance().getString(jv, fieldNum, 1));
        customerRecord.setShortName(JVarClientUtils.getInstance().getString(jv, fieldNum, 2));
        customerRecord.setName1(JVarClientUtils.getInstance().getString(jv, fieldNum, 3));
        customerRecord.setName2(JVarClientUtils.getInstance().getString(jv, fieldNum, 4));
        customerRecord.setStreet(JVarClientUtils.getInstance().getString(jv, fieldNum, 5));
        customerRecord.setAddress(JVarClientUtils.getInstance().getString(jv, fieldNum, 6));
        customerRecord.setTownCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, 7));
        customerRecord.setPostCode(JVarClientUtils.getInstance().getString(jv, fieldNum, 8));
        customerRecord.setCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, 9));
        customerRecord.setRelationCode(JVarClientUtils.getInstance().getString(jv, fieldNum, 10));
        customerRecord.setRelCustomer(JVarClientUtils.getInstance().getString(jv, fieldNum, 11));
        customerRecord.setReverseRelCode(JVarClientUtils.getInstance().getString(jv, fieldNum, 12));
        customerRecord.setRelDelivOpt(JVarClientUtils.getInstance().getString(jv, fieldNum, 13));
        customerRecord.setRole(JVarClientUtils.getInstance().getString(jv, fieldNum, 14));
        customerRecord.setRoleMoreInfo(JVarClientUtils.getInstance().getString(jv, fieldNum, 15));
        customerRecord.setRoleNotes(JVarClientUtils.getInstance().getString(jv, fieldNum, 16));
        customerRecord.setRelReserv6(JVarClientUtils.getInstance().getString(jv, fieldNum, 17));
        customerRecord.setRelReserv5(JVarClientUtils.getInstance().getString(jv, fieldNum, 18));
        customerRecord.setRelReserv4(JVarClientUtils.getInstance().getString(jv, fieldNum, 19));
        customerRecord.setRelReserv3(JVarClientUtils.getInstance().getString(jv, fieldNum, 20));
        customerRecord.setRelReserv2(JVarClientUtils.getInstance().getString(jv, fieldNum, 21));
        customerRecord.setRelReserv1(JVarClientUtils.getInstance().getString(jv, fieldNum, 22));
        customerRecord.setSector(JVarClientUtils.getInstance().getString(jv, fieldNum, 23));
        customerRecord.setAccountOfficer(JVarClientUtils.getInstance().getString(jv, fieldNum, 24));
        customerRecord.setOtherOfficer(JVarClientUtils.getInstance().getString(jv, fieldNum, 25));
        customerRecord.setIndustry(JVarClientUtils.getInstance().getString(jv, fieldNum, 26));
        customerRecord.setTarget(JVarClientUtils.getInstance().getString(jv, fieldNum, 27));
        customerRecord.setNationality(JVarClientUtils.getInstance().getString(jv, fieldNum, 28));
        customerRecord.setCustomerStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, 29));
        customerRecord.setResidence(JVarClientUtils.getInstance().getString(jv, fieldNum, 30));
        customerRecord.setContactDate(JVarClientUtils.getInstance().getString(jv, fieldNum, 31));
        customerRecord.setIntroducer(JVarClientUtils.getInstance().getString(jv, fieldNum, 32));
        customerRecord.setText(JVarClientUtils.getInstance().getString(jv, fieldNum, 33));
        customerRecord.setLegalId(JVarClientUtils.getInstance().getString(jv, fieldNum, 34));
        customerRecord.setLegalDocName(JVarClientUtils.getInstance().getString(jv, fieldNum, 35));
        customerRecord.setLegalHolderName(JVarClientUtils.getInstance().getString(jv, fieldNum, 36));
        customerRecord.setLegalIssAuth(JVarClientUtils.getInstance().getString(jv, fieldNum, 37));
        customerRecord.setLegalIssDate(JVarClientUtils.getInstance().getString(jv, fieldNum, 38));
        customerRecord.setLegalExpDate(JVarClientUtils.getInstance().getString(jv, fieldNum, 39));
        customerRecord.setOfficePhone(JVarClientUtils.getInstance().getString(jv, fieldNum, 40));
        customerRecord.setReviewFrequency(JVarClientUtils.getInstance().getString(jv, fieldNum, 41));
        customerRecord.setBirthCorpDate(JVarClientUtils.getInstance().getString(jv, fieldNum, 42));
        customerRecord.setGlobalCustomer(JVarClientUtils.getInstance().getString(jv, fieldNum, 43));
        customerRecord.setCustomerLiability(JVarClientUtils.getInstance().getString(jv, fieldNum, 44));
        customerRecord.setLanguage(JVarClientUtils.getInstance().getString(jv, fieldNum, 45));
        customerRecord.setPostingRestrict(JVarClientUtils.getInstance().getString(jv, fieldNum, 46));
        customerRecord.setDispoOfficer(JVarClientUtils.getInstance().getString(jv, fieldNum, 47));
        customerRecord.setCompanyBook(JVarClientUtils.getInstance().getString(jv, fieldNum, 48));
        customerRecord.setConfidTxt(JVarClientUtils.getInstance().getString(jv, fieldNum, 49));
        customerRecord.setDispoExempt(JVarClientUtils.getInstance().getString(jv, fieldNum, 50));
        customerRecord.setIssueCheques(JVarClientUtils.getInstance().getString(jv, fieldNum, 51));
        customerRecord.setClsCpary(JVarClientUtils.getInstance().getString(jv, fieldNum, 52));
        customerRecord.setFxCommGroupId(JVarClientUtils.getInstance().getString(jv, fieldNum, 53));
        customerRecord.setResidenceRegion(JVarClientUtils.getInstance().getString(jv, fieldNum, 54));
        customerRecord.setAssetClass(JVarClientUtils.getInstance().getString(jv, fieldNum, 55));
        customerRecord.setCustomerRating(JVarClientUtils.getInstance().getString(jv, fieldNum, 56));
        customerRecord.setCrProfileType(JVarClientUtils.getInstance().getString(jv, fieldNum, 57));
        customerRecord.setCrProfile(JVarClientUtils.getInstance().getString(jv, fieldNum, 58));
        customerRecord.setNoUpdateCrm(JVarClientUtils.getInstance().getString(jv, fieldNum, 59));
        customerRecord.setTitle(JVarClientUtils.getInstance().getString(jv, fieldNum, 60));
        customerRecord.setGivenName(JVarClientUtils.getInstance().getString(jv, fieldNum, 61));
        customerRecord.setFamilyName(JVarClientUtils.getInstance().getString(jv, fieldNum, 62));
        customerRecord.setGender(JVarClientUtils.getInstance().getString(jv, fieldNum, 63));
        customerRecord.setDateOfBirth(JVarClientUtils.getInstance().getString(jv, fieldNum, 64));
        customerRecord.setMaritalStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, 65));
        customerRecord.setNoOfDependents(JVarClientUtils.getInstance().getString(jv, fieldNum, 66));
        customerRecord.setPhone1(JVarClientUtils.getInstance().getString(jv, fieldNum, 67));
        customerRecord.setSms1(JVarClientUtils.getInstance().getString(jv, fieldNum, 68));
        customerRecord.setEmail1(JVarClientUtils.getInstance().getString(jv, fieldNum, 69));
        customerRecord.setAddrLocation(JVarClientUtils.getInstance().getString(jv, fieldNum, 70));
        customerRecord.setEmploymentStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, 71));
        customerRecord.setOccupation(JVarClientUtils.getInstance().getString(jv, fieldNum, 72));
        customerRecord.setJobTitle(JVarClientUtils.getInstance().getString(jv, fieldNum, 73));
        customerRecord.setEmployersName(JVarClientUtils.getInstance().getString(jv, fieldNum, 74));
        customerRecord.setEmployersAdd(JVarClientUtils.getInstance().getString(jv, fieldNum, 75));
        customerRecord.setEmployersBuss(JVarClientUtils.getInstance().getString(jv, fieldNum, 76));
        customerRecord.setEmploymentStart(JVarClientUtils.getInstance().getString(jv, fieldNum, 77));
        customerRecord.setCustomerCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, 78));
        customerRecord.setSalary(JVarClientUtils.getInstance().getString(jv, fieldNum, 79));
        customerRecord.setAnnualBonus(JVarClientUtils.getInstance().getString(jv, fieldNum, 80));
        customerRecord.setSalaryDateFreq(JVarClientUtils.getInstance().getString(jv, fieldNum, 81));
        customerRecord.setNetMonthlyIn(JVarClientUtils.getInstance().getString(jv, fieldNum, 82));
        customerRecord.setNetMonthlyOut(JVarClientUtils.getInstance().getString(jv, fieldNum, 83));
        customerRecord.setResidenceStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, 84));
        customerRecord.setResidenceType(JVarClientUtils.getInstance().getString(jv, fieldNum, 85));
        customerRecord.setResidenceSince(JVarClientUtils.getInstance().getString(jv, fieldNum, 86));
        customerRecord.setResidenceValue(JVarClientUtils.getInstance().getString(jv, fieldNum, 87));
        customerRecord.setMortgageAmt(JVarClientUtils.getInstance().getString(jv, fieldNum, 88));
        customerRecord.setOtherFinRel(JVarClientUtils.getInstance().getString(jv, fieldNum, 89));
        customerRecord.setOtherFinInst(JVarClientUtils.getInstance().getString(jv, fieldNum, 90));
        customerRecord.setCommType(JVarClientUtils.getInstance().getString(jv, fieldNum, 91));
        customerRecord.setPrefChannel(JVarClientUtils.getInstance().getString(jv, fieldNum, 92));
        customerRecord.setAllowBulkProcess(JVarClientUtils.getInstance().getString(jv, fieldNum, 93));
        customerRecord.setLegalIdDocName(JVarClientUtils.getInstance().getString(jv, fieldNum, 94));
        customerRecord.setInterests(JVarClientUtils.getInstance().getString(jv, fieldNum, 95));
        customerRecord.setFax1(JVarClientUtils.getInstance().getString(jv, fieldNum, 96));
        customerRecord.setPreviousName(JVarClientUtils.getInstance().getString(jv, fieldNum, 97));
        customerRecord.setChangeDate(JVarClientUtils.getInstance().getString(jv, fieldNum, 98));
        customerRecord.setChangeReason(JVarClientUtils.getInstance().getString(jv, fieldNum, 99));
        customerRecord.setCustomerSince(JVarClientUtils.getInstance().getString(jv, fieldNum, 100));
        customerRecord.setCustomerType(JVarClientUtils.getInstance().getString(jv, fieldNum, 101));
        customerRecord.setReserved51(JVarClientUtils.getInstance().getString(jv, fieldNum, 102));
        customerRecord.setDateLastVerified(JVarClientUtils.getInstance().getString(jv, fieldNum, 103));
        customerRecord.setSpokenLanguage(JVarClientUtils.getInstance().getString(jv, fieldNum, 104));
        customerRecord.setPastimes(JVarClientUtils.getInstance().getString(jv, fieldNum, 105));
        customerRecord.setFurtherDetails(JVarClientUtils.getInstance().getString(jv, fieldNum, 106));
        customerRecord.setDomicile(JVarClientUtils.getInstance().getString(jv, fieldNum, 107));
        customerRecord.setOtherNationality(JVarClientUtils.getInstance().getString(jv, fieldNum, 108));
        customerRecord.setCalcRiskClass(JVarClientUtils.getInstance().getString(jv, fieldNum, 109));
        customerRecord.setManualRiskClass(JVarClientUtils.getInstance().getString(jv, fieldNum, 110));
        customerRecord.setOverrideReason(JVarClientUtils.getInstance().getString(jv, fieldNum, 111));
        customerRecord.setTaxId(JVarClientUtils.getInstance().getString(jv, fieldNum, 112));
        customerRecord.setVisType(JVarClientUtils.getInstance().getString(jv, fieldNum, 113));
        customerRecord.setVisComment(JVarClientUtils.getInstance().getString(jv, fieldNum, 114));
        customerRecord.setVisInternalReview(JVarClientUtils.getInstance().getString(jv, fieldNum, 115));
        customerRecord.setFormerVisType(JVarClientUtils.getInstance().getString(jv, fieldNum, 116));
        customerRecord.setFormerVisComment(JVarClientUtils.getInstance().getString(jv, fieldNum, 117));
        customerRecord.setRiskAssetType(JVarClientUtils.getInstance().getString(jv, fieldNum, 118));
        customerRecord.setRiskLevel(JVarClientUtils.getInstance().getString(jv, fieldNum, 119));
        customerRecord.setRiskTolerance(JVarClientUtils.getInstance().getString(jv, fieldNum, 120));
        customerRecord.setRiskFromDate(JVarClientUtils.getInstance().getString(jv, fieldNum, 121));
        customerRecord.setLastKYCReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, 122));
        customerRecord.setAutoNextKYCReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, 123));
        customerRecord.setManualNextKYCReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, 124));
        customerRecord.setLastSuitReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, 125));
        customerRecord.setAutoNextSuitReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, 126));
        customerRecord.setManualNextSuitReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, 127));
        customerRecord.setKYCRelationship(JVarClientUtils.getInstance().getString(jv, fieldNum, 128));
        customerRecord.setMandateAppl(JVarClientUtils.getInstance().getString(jv, fieldNum, 129));
        customerRecord.setMandateReg(JVarClientUtils.getInstance().getString(jv, fieldNum, 130));
        customerRecord.setMandateRecord(JVarClientUtils.getInstance().getString(jv, fieldNum, 131));
        customerRecord.setSecureMessage(JVarClientUtils.getInstance().getString(jv, fieldNum, 132));
        customerRecord.setAMLCheck(JVarClientUtils.getInstance().getString(jv, fieldNum, 133));
        customerRecord.setAMLResult(JVarClientUtils.getInstance().getString(jv, fieldNum, 134));
        customerRecord.setLastAMLResultDate(JVarClientUtils.getInstance().getString(jv, fieldNum, 135));
        customerRecord.setKYCComplete(JVarClientUtils.getInstance().getString(jv, fieldNum, 136));
        customerRecord.setInternetBankingService(JVarClientUtils.getInstance().getString(jv, fieldNum, 137));
        customerRecord.setMobileBankingService(JVarClientUtils.getInstance().getString(jv, fieldNum, 138));
        customerRecord.setReportTemplate(JVarClientUtils.getInstance().getString(jv, fieldNum, 139));
        customerRecord.setHoldingsPivot(JVarClientUtils.getInstance().getString(jv, fieldNum, 140));
        customerRecord.setMergedTo(JVarClientUtils.getInstance().getString(jv, fieldNum, 141));
        customerRecord.setMergedStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, 142));
        customerRecord.setAltCusID(JVarClientUtils.getInstance().getString(jv, fieldNum, 143));
        customerRecord.setExternSysID(JVarClientUtils.getInstance().getString(jv, fieldNum, 144));
        customerRecord.setExternCusID(JVarClientUtils.getInstance().getString(jv, fieldNum, 145));
        customerRecord.setReserved22(JVarClientUtils.getInstance().getString(jv, fieldNum, 146));
        customerRecord.setReserved21(JVarClientUtils.getInstance().getString(jv, fieldNum, 147));
        customerRecord.setReserved20(JVarClientUtils.getInstance().getString(jv, fieldNum, 148));
        customerRecord.setReserved19(JVarClientUtils.getInstance().getString(jv, fieldNum, 149));
        customerRecord.setReserved18(JVarClientUtils.getInstance().getString(jv, fieldNum, 150));
        customerRecord.setReserved17(JVarClientUtils.getInstance().getString(jv, fieldNum, 151));
        customerRecord.setReserved16(JVarClientUtils.getInstance().getString(jv, fieldNum, 152));
        customerRecord.setReserved15(JVarClientUtils.getInstance().getString(jv, fieldNum, 153));
        customerRecord.setReserved14(JVarClientUtils.getInstance().getString(jv, fieldNum, 154));
        customerRecord.setReserved13(JVarClientUtils.getInstance().getString(jv, fieldNum, 155));
        customerRecord.setReserved12(JVarClientUtils.getInstance().getString(jv, fieldNum, 156));
        customerRecord.setReserved11(JVarClientUtils.getInstance().getString(jv, fieldNum, 157));
        customerRecord.setReserved10(JVarClientUtils.getInstance().getString(jv, fieldNum, 158));
        customerRecord.setReserved09(JVarClientUtils.getInstance().getString(jv, fieldNum, 159));
        customerRecord.setReserved08(JVarClientUtils.getInstance().getString(jv, fieldNum, 160));
        customerRecord.setNameAlias(JVarClientUtils.getInstance().getString(jv, fieldNum, 161));
        customerRecord.setAddressCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, 162));
        customerRecord.setAddressItem1(JVarClientUtils.getInstance().getString(jv, fieldNum, 163));
        customerRecord.setAddressItem2(JVarClientUtils.getInstance().getString(jv, fieldNum, 164));
        customerRecord.setAddressType(JVarClientUtils.getInstance().getString(jv, fieldNum, 165));
        customerRecord.setReserved07(JVarClientUtils.getInstance().getString(jv, fieldNum, 166));
        customerRecord.setBuildingNo(JVarClientUtils.getInstance().getString(jv, fieldNum, 167));
        customerRecord.setBuildingName(JVarClientUtils.getInstance().getString(jv, fieldNum, 168));
        customerRecord.setFlatNo(JVarClientUtils.getInstance().getString(jv, fieldNum, 169));
        customerRecord.setPoboxNo(JVarClientUtils.getInstance().getString(jv, fieldNum, 170));
        customerRecord.setCountrySubdividion(JVarClientUtils.getInstance().getString(jv, fieldNum, 171));
        customerRecord.setSalutation(JVarClientUtils.getInstance().getString(jv, fieldNum, 172));
        customerRecord.setReserved06(JVarClientUtils.getInstance().getString(jv, fieldNum, 173));
        customerRecord.setReserved05(JVarClientUtils.getInstance().getString(jv, fieldNum, 174));
        customerRecord.setReserved04(JVarClientUtils.getInstance().getString(jv, fieldNum, 175));
        customerRecord.setReserved03(JVarClientUtils.getInstance().getString(jv, fieldNum, 176));
        customerRecord.setReserved02(JVarClientUtils.getInstance().getString(jv, fieldNum, 177));
        customerRecord.setReserved01(JVarClientUtils.getInstance().getString(jv, fieldNum, 178));
        customerRecord.setLocalRef(JVarClientUtils.getInstance().getString(jv, fieldNum, 179));
        customerRecord.setOverride(JVarClientUtils.getInstance().getString(jv, fieldNum, 180));
        customerRecord.setAuditorCode(JVarClientUtils.getInstance().getString(jv, fieldNum, 181));
        customerRecord.setRecordStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, 182));
        customerRecord.setCurrNo(JVarClientUtils.getInstance().getString(jv, fieldNum, 183));
        customerRecord.setInputter(JVarClientUtils.getInstance().getString(jv, fieldNum, 184));
        customerRecord.setDateTime(JVarClientUtils.getInstance().getString(jv, fieldNum, 185));
        customerRecord.setAuthoriser(JVarClientUtils.getInstance().getString(jv, fieldNum, 186));
        customerRecord.setCoCode(JVarClientUtils.getInstance().getString(jv, fieldNum, 187));
        customerRecord.setDeptCode(JVarClientUtils.getInstance().getString(jv, fieldNum, 188));
        customerRecord.setAuditDateTime(JVarClientUtils.getInstance().getString(jv, fieldNum, 189));


	}




	public void fromJVarClient(CustomerRecord customerRecord, jVarClient jv, int fieldNum, int valueNum) throws InvalidNestLevelException {
		customerRecord.setMnemonic(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 1));
		customerRecord.setShortName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 2));
		customerRecord.setName1(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 3));
		customerRecord.setName2(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 4));
		customerRecord.setStreet(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 5));
		customerRecord.setAddress(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 6));
		customerRecord.setTownCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 7));
		customerRecord.setPostCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 8));
		customerRecord.setCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 9));
		customerRecord.setRelationCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 10));
		customerRecord.setRelCustomer(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 11));
		customerRecord.setReverseRelCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 12));
		customerRecord.setRelDelivOpt(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 13));
		customerRecord.setRole(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 14));
		customerRecord.setRoleMoreInfo(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 15));
		customerRecord.setRoleNotes(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 16));
		customerRecord.setRelReserv6(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 17));
		customerRecord.setRelReserv5(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 18));
		customerRecord.setRelReserv4(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 19));
		customerRecord.setRelReserv3(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 20));
		customerRecord.setRelReserv2(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 21));
		customerRecord.setRelReserv1(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 22));
		customerRecord.setSector(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 23));
		customerRecord.setAccountOfficer(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 24));
		customerRecord.setOtherOfficer(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 25));
		customerRecord.setIndustry(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 26));
		customerRecord.setTarget(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 27));
		customerRecord.setNationality(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 28));
		customerRecord.setCustomerStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 29));
		customerRecord.setResidence(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 30));
		customerRecord.setContactDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 31));
		customerRecord.setIntroducer(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 32));
		customerRecord.setText(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 33));
		customerRecord.setLegalId(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 34));
		customerRecord.setLegalDocName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 35));
		customerRecord.setLegalHolderName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 36));
		customerRecord.setLegalIssAuth(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 37));
		customerRecord.setLegalIssDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 38));
		customerRecord.setLegalExpDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 39));
		customerRecord.setOfficePhone(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 40));
		customerRecord.setReviewFrequency(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 41));
		customerRecord.setBirthCorpDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 42));
		customerRecord.setGlobalCustomer(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 43));
		customerRecord.setCustomerLiability(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 44));
		customerRecord.setLanguage(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 45));
		customerRecord.setPostingRestrict(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 46));
		customerRecord.setDispoOfficer(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 47));
		customerRecord.setCompanyBook(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 48));
		customerRecord.setConfidTxt(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 49));
		customerRecord.setDispoExempt(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 50));
		customerRecord.setIssueCheques(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 51));
		customerRecord.setClsCpary(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 52));
		customerRecord.setFxCommGroupId(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 53));
		customerRecord.setResidenceRegion(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 54));
		customerRecord.setAssetClass(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 55));
		customerRecord.setCustomerRating(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 56));
		customerRecord.setCrProfileType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 57));
		customerRecord.setCrProfile(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 58));
		customerRecord.setNoUpdateCrm(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 59));
		customerRecord.setTitle(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 60));
		customerRecord.setGivenName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 61));
		customerRecord.setFamilyName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 62));
		customerRecord.setGender(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 63));
		customerRecord.setDateOfBirth(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 64));
		customerRecord.setMaritalStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 65));
		customerRecord.setNoOfDependents(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 66));
		customerRecord.setPhone1(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 67));
		customerRecord.setSms1(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 68));
		customerRecord.setEmail1(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 69));
		customerRecord.setAddrLocation(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 70));
		customerRecord.setEmploymentStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 71));
		customerRecord.setOccupation(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 72));
		customerRecord.setJobTitle(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 73));
		customerRecord.setEmployersName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 74));
		customerRecord.setEmployersAdd(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 75));
		customerRecord.setEmployersBuss(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 76));
		customerRecord.setEmploymentStart(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 77));
		customerRecord.setCustomerCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 78));
		customerRecord.setSalary(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 79));
		customerRecord.setAnnualBonus(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 80));
		customerRecord.setSalaryDateFreq(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 81));
		customerRecord.setNetMonthlyIn(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 82));
		customerRecord.setNetMonthlyOut(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 83));
		customerRecord.setResidenceStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 84));
		customerRecord.setResidenceType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 85));
		customerRecord.setResidenceSince(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 86));
		customerRecord.setResidenceValue(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 87));
		customerRecord.setMortgageAmt(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 88));
		customerRecord.setOtherFinRel(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 89));
		customerRecord.setOtherFinInst(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 90));
		customerRecord.setCommType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 91));
		customerRecord.setPrefChannel(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 92));
		customerRecord.setAllowBulkProcess(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 93));
		customerRecord.setLegalIdDocName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 94));
		customerRecord.setInterests(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 95));
		customerRecord.setFax1(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 96));
		customerRecord.setPreviousName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 97));
		customerRecord.setChangeDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 98));
		customerRecord.setChangeReason(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 99));
		customerRecord.setCustomerSince(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 100));
		customerRecord.setCustomerType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 101));
		customerRecord.setReserved51(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 102));
		customerRecord.setDateLastVerified(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 103));
		customerRecord.setSpokenLanguage(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 104));
		customerRecord.setPastimes(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 105));
		customerRecord.setFurtherDetails(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 106));
		customerRecord.setDomicile(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 107));
		customerRecord.setOtherNationality(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 108));
		customerRecord.setCalcRiskClass(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 109));
		customerRecord.setManualRiskClass(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 110));
		customerRecord.setOverrideReason(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 111));
		customerRecord.setTaxId(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 112));
		customerRecord.setVisType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 113));
		customerRecord.setVisComment(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 114));
		customerRecord.setVisInternalReview(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 115));
		customerRecord.setFormerVisType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 116));
		customerRecord.setFormerVisComment(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 117));
		customerRecord.setRiskAssetType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 118));
		customerRecord.setRiskLevel(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 119));
		customerRecord.setRiskTolerance(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 120));
		customerRecord.setRiskFromDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 121));
		customerRecord.setLastKYCReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 122));
		customerRecord.setAutoNextKYCReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 123));
		customerRecord.setManualNextKYCReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 124));
		customerRecord.setLastSuitReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 125));
		customerRecord.setAutoNextSuitReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 126));
		customerRecord.setManualNextSuitReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 127));
		customerRecord.setKYCRelationship(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 128));
		customerRecord.setMandateAppl(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 129));
		customerRecord.setMandateReg(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 130));
		customerRecord.setMandateRecord(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 131));
		customerRecord.setSecureMessage(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 132));
		customerRecord.setAMLCheck(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 133));
		customerRecord.setAMLResult(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 134));
		customerRecord.setLastAMLResultDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 135));
		customerRecord.setKYCComplete(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 136));
		customerRecord.setInternetBankingService(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 137));
		customerRecord.setMobileBankingService(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 138));
		customerRecord.setReportTemplate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 139));
		customerRecord.setHoldingsPivot(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 140));
		customerRecord.setMergedTo(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 141));
		customerRecord.setMergedStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 142));
		customerRecord.setAltCusID(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 143));
		customerRecord.setExternSysID(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 144));
		customerRecord.setExternCusID(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 145));
		customerRecord.setReserved22(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 146));
		customerRecord.setReserved21(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 147));
		customerRecord.setReserved20(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 148));
		customerRecord.setReserved19(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 149));
		customerRecord.setReserved18(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 150));
		customerRecord.setReserved17(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 151));
		customerRecord.setReserved16(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 152));
		customerRecord.setReserved15(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 153));
		customerRecord.setReserved14(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 154));
		customerRecord.setReserved13(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 155));
		customerRecord.setReserved12(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 156));
		customerRecord.setReserved11(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 157));
		customerRecord.setReserved10(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 158));
		customerRecord.setReserved09(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 159));
		customerRecord.setReserved08(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 160));
		customerRecord.setNameAlias(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 161));
		customerRecord.setAddressCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 162));
		customerRecord.setAddressItem1(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 163));
		customerRecord.setAddressItem2(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 164));
		customerRecord.setAddressType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 165));
		customerRecord.setReserved07(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 166));
		customerRecord.setBuildingNo(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 167));
		customerRecord.setBuildingName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 168));
		customerRecord.setFlatNo(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 169));
		customerRecord.setPoboxNo(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 170));
		customerRecord.setCountrySubdividion(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 171));
		customerRecord.setSalutation(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 172));
		customerRecord.setReserved06(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 173));
		customerRecord.setReserved05(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 174));
		customerRecord.setReserved04(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 175));
		customerRecord.setReserved03(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 176));
		customerRecord.setReserved02(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 177));
		customerRecord.setReserved01(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 178));
		customerRecord.setLocalRef(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 179));
		customerRecord.setOverride(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 180));
		customerRecord.setAuditorCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 181));
		customerRecord.setRecordStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 182));
		customerRecord.setCurrNo(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 183));
		customerRecord.setInputter(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 184));
		customerRecord.setDateTime(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 185));
		customerRecord.setAuthoriser(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 186));
		customerRecord.setCoCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 187));
		customerRecord.setDeptCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 188));
		customerRecord.setAuditDateTime(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, 189));
	}



	//Private instance variables

	public void fromJVarClient(List<CustomerRecord> cusList, jVarClient jv)
	throws InvalidNestLevelException {
		List<CustomerRecordConverter> lstCus = new ArrayList<CustomerRecordConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, lstCus, new CustomerRecordConverter());
		dataListFromConverterList(lstCus, cusList);
	}

	public void fromJVarClient(List<CustomerRecord> cusList, jVarClient jv, int fieldNum)
	throws InvalidNestLevelException {
		List<CustomerRecordConverter> lstCus = new ArrayList<CustomerRecordConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, lstCus, new CustomerRecordConverter());
		dataListFromConverterList(lstCus, cusList);
	}

	public void fromJVarClient(CustomerRecord[] cusArr, jVarClient jv)
	throws InvalidNestLevelException {
		CustomerRecordConverter[] cusArray = new CustomerRecordConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, cusArray, new CustomerRecordConverter());
		dataArrayFromConverterArray(cusArray, cusArr);
	}

	public void fromJVarClient(CustomerRecord[] cusArr, jVarClient jv, int fieldNum)
	throws InvalidNestLevelException {
		CustomerRecordConverter[] cusArray = new CustomerRecordConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, cusArray, new CustomerRecordConverter());
		dataArrayFromConverterArray(cusArray, cusArr);
	}

	@Override
	public jVarClient toJVarClient()
	throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, 1, this.mnemonic);
		JVarClientUtils.getInstance().setValue(jv, 2, this.shortName);
		JVarClientUtils.getInstance().setValue(jv, 3, this.name1);
		JVarClientUtils.getInstance().setValue(jv, 4, this.name2);
		JVarClientUtils.getInstance().setValue(jv, 5, this.street);
		JVarClientUtils.getInstance().setValue(jv, 6, this.address);
		JVarClientUtils.getInstance().setValue(jv, 7, this.townCountry);
		JVarClientUtils.getInstance().setValue(jv, 8, this.postCode);
		JVarClientUtils.getInstance().setValue(jv, 9, this.country);
		JVarClientUtils.getInstance().setValue(jv, 10, this.relationCode);
		JVarClientUtils.getInstance().setValue(jv, 11, this.relCustomer);
		JVarClientUtils.getInstance().setValue(jv, 12, this.reverseRelCode);
		JVarClientUtils.getInstance().setValue(jv, 13, this.relDelivOpt);
		JVarClientUtils.getInstance().setValue(jv, 14, this.role);
		JVarClientUtils.getInstance().setValue(jv, 15, this.roleMoreInfo);
		JVarClientUtils.getInstance().setValue(jv, 16, this.roleNotes);
		JVarClientUtils.getInstance().setValue(jv, 17, this.relReserv6);
		JVarClientUtils.getInstance().setValue(jv, 18, this.relReserv5);
		JVarClientUtils.getInstance().setValue(jv, 19, this.relReserv4);
		JVarClientUtils.getInstance().setValue(jv, 20, this.relReserv3);
		JVarClientUtils.getInstance().setValue(jv, 21, this.relReserv2);
		JVarClientUtils.getInstance().setValue(jv, 22, this.relReserv1);
		JVarClientUtils.getInstance().setValue(jv, 23, this.sector);
		JVarClientUtils.getInstance().setValue(jv, 24, this.accountOfficer);
		JVarClientUtils.getInstance().setValue(jv, 25, this.otherOfficer);
		JVarClientUtils.getInstance().setValue(jv, 26, this.industry);
		JVarClientUtils.getInstance().setValue(jv, 27, this.target);
		JVarClientUtils.getInstance().setValue(jv, 28, this.nationality);
		JVarClientUtils.getInstance().setValue(jv, 29, this.customerStatus);
		JVarClientUtils.getInstance().setValue(jv, 30, this.residence);
		JVarClientUtils.getInstance().setValue(jv, 31, this.contactDate);
		JVarClientUtils.getInstance().setValue(jv, 32, this.introducer);
		JVarClientUtils.getInstance().setValue(jv, 33, this.text);
		JVarClientUtils.getInstance().setValue(jv, 34, this.legalId);
		JVarClientUtils.getInstance().setValue(jv, 35, this.legalDocName);
		JVarClientUtils.getInstance().setValue(jv, 36, this.legalHolderName);
		JVarClientUtils.getInstance().setValue(jv, 37, this.legalIssAuth);
		JVarClientUtils.getInstance().setValue(jv, 38, this.legalIssDate);
		JVarClientUtils.getInstance().setValue(jv, 39, this.legalExpDate);
		JVarClientUtils.getInstance().setValue(jv, 40, this.officePhone);
		JVarClientUtils.getInstance().setValue(jv, 41, this.reviewFrequency);
		JVarClientUtils.getInstance().setValue(jv, 42, this.birthCorpDate);
		JVarClientUtils.getInstance().setValue(jv, 43, this.globalCustomer);
		JVarClientUtils.getInstance().setValue(jv, 44, this.customerLiability);
		JVarClientUtils.getInstance().setValue(jv, 45, this.language);
		JVarClientUtils.getInstance().setValue(jv, 46, this.postingRestrict);
		JVarClientUtils.getInstance().setValue(jv, 47, this.dispoOfficer);
		JVarClientUtils.getInstance().setValue(jv, 48, this.companyBook);
		JVarClientUtils.getInstance().setValue(jv, 49, this.confidTxt);
		JVarClientUtils.getInstance().setValue(jv, 50, this.dispoExempt);
		JVarClientUtils.getInstance().setValue(jv, 51, this.issueCheques);
		JVarClientUtils.getInstance().setValue(jv, 52, this.clsCpary);
		JVarClientUtils.getInstance().setValue(jv, 53, this.fxCommGroupId);
		JVarClientUtils.getInstance().setValue(jv, 54, this.residenceRegion);
		JVarClientUtils.getInstance().setValue(jv, 55, this.assetClass);
		JVarClientUtils.getInstance().setValue(jv, 56, this.customerRating);
		JVarClientUtils.getInstance().setValue(jv, 57, this.crProfileType);
		JVarClientUtils.getInstance().setValue(jv, 58, this.crProfile);
		JVarClientUtils.getInstance().setValue(jv, 59, this.noUpdateCrm);
		JVarClientUtils.getInstance().setValue(jv, 60, this.title);
		JVarClientUtils.getInstance().setValue(jv, 61, this.givenName);
		JVarClientUtils.getInstance().setValue(jv, 62, this.familyName);
		JVarClientUtils.getInstance().setValue(jv, 63, this.gender);
		JVarClientUtils.getInstance().setValue(jv, 64, this.dateOfBirth);
		JVarClientUtils.getInstance().setValue(jv, 65, this.maritalStatus);
		JVarClientUtils.getInstance().setValue(jv, 66, this.noOfDependents);
		JVarClientUtils.getInstance().setValue(jv, 67, this.phone1);
		JVarClientUtils.getInstance().setValue(jv, 68, this.sms1);
		JVarClientUtils.getInstance().setValue(jv, 69, this.email1);
		JVarClientUtils.getInstance().setValue(jv, 70, this.addrLocation);
		JVarClientUtils.getInstance().setValue(jv, 71, this.employmentStatus);
		JVarClientUtils.getInstance().setValue(jv, 72, this.occupation);
		JVarClientUtils.getInstance().setValue(jv, 73, this.jobTitle);
		JVarClientUtils.getInstance().setValue(jv, 74, this.employersName);
		JVarClientUtils.getInstance().setValue(jv, 75, this.employersAdd);
		JVarClientUtils.getInstance().setValue(jv, 76, this.employersBuss);
		JVarClientUtils.getInstance().setValue(jv, 77, this.employmentStart);
		JVarClientUtils.getInstance().setValue(jv, 78, this.customerCurrency);
		JVarClientUtils.getInstance().setValue(jv, 79, this.salary);
		JVarClientUtils.getInstance().setValue(jv, 80, this.annualBonus);
		JVarClientUtils.getInstance().setValue(jv, 81, this.salaryDateFreq);
		JVarClientUtils.getInstance().setValue(jv, 82, this.netMonthlyIn);
		JVarClientUtils.getInstance().setValue(jv, 83, this.netMonthlyOut);
		JVarClientUtils.getInstance().setValue(jv, 84, this.residenceStatus);
		JVarClientUtils.getInstance().setValue(jv, 85, this.residenceType);
		JVarClientUtils.getInstance().setValue(jv, 86, this.residenceSince);
		JVarClientUtils.getInstance().setValue(jv, 87, this.residenceValue);
		JVarClientUtils.getInstance().setValue(jv, 88, this.mortgageAmt);
		JVarClientUtils.getInstance().setValue(jv, 89, this.otherFinRel);
		JVarClientUtils.getInstance().setValue(jv, 90, this.otherFinInst);
		JVarClientUtils.getInstance().setValue(jv, 91, this.commType);
		JVarClientUtils.getInstance().setValue(jv, 92, this.prefChannel);
		JVarClientUtils.getInstance().setValue(jv, 93, this.allowBulkProcess);
		JVarClientUtils.getInstance().setValue(jv, 94, this.legalIdDocName);
		JVarClientUtils.getInstance().setValue(jv, 95, this.interests);
		JVarClientUtils.getInstance().setValue(jv, 96, this.fax1);
		JVarClientUtils.getInstance().setValue(jv, 97, this.previousName);
		JVarClientUtils.getInstance().setValue(jv, 98, this.changeDate);
		JVarClientUtils.getInstance().setValue(jv, 99, this.changeReason);
		JVarClientUtils.getInstance().setValue(jv, 100, this.customerSince);
		JVarClientUtils.getInstance().setValue(jv, 101, this.customerType);
		JVarClientUtils.getInstance().setValue(jv, 102, this.reserved51);
		JVarClientUtils.getInstance().setValue(jv, 103, this.dateLastVerified);
		JVarClientUtils.getInstance().setValue(jv, 104, this.spokenLanguage);
		JVarClientUtils.getInstance().setValue(jv, 105, this.pastimes);
		JVarClientUtils.getInstance().setValue(jv, 106, this.furtherDetails);
		JVarClientUtils.getInstance().setValue(jv, 107, this.domicile);
		JVarClientUtils.getInstance().setValue(jv, 108, this.otherNationality);
		JVarClientUtils.getInstance().setValue(jv, 109, this.calcRiskClass);
		JVarClientUtils.getInstance().setValue(jv, 110, this.manualRiskClass);
		JVarClientUtils.getInstance().setValue(jv, 111, this.overrideReason);
		JVarClientUtils.getInstance().setValue(jv, 112, this.taxId);
		JVarClientUtils.getInstance().setValue(jv, 113, this.visType);
		JVarClientUtils.getInstance().setValue(jv, 114, this.visComment);
		JVarClientUtils.getInstance().setValue(jv, 115, this.visInternalReview);
		JVarClientUtils.getInstance().setValue(jv, 116, this.formerVisType);
		JVarClientUtils.getInstance().setValue(jv, 117, this.formerVisComment);
		JVarClientUtils.getInstance().setValue(jv, 118, this.riskAssetType);
		JVarClientUtils.getInstance().setValue(jv, 119, this.riskLevel);
		JVarClientUtils.getInstance().setValue(jv, 120, this.riskTolerance);
		JVarClientUtils.getInstance().setValue(jv, 121, this.riskFromDate);
		JVarClientUtils.getInstance().setValue(jv, 122, this.lastKYCReviewDate);
		JVarClientUtils.getInstance().setValue(jv, 123, this.autoNextKYCReviewDate);
		JVarClientUtils.getInstance().setValue(jv, 124, this.manualNextKYCReviewDate);
		JVarClientUtils.getInstance().setValue(jv, 125, this.lastSuitReviewDate);
		JVarClientUtils.getInstance().setValue(jv, 126, this.autoNextSuitReviewDate);
		JVarClientUtils.getInstance().setValue(jv, 127, this.manualNextSuitReviewDate);
		JVarClientUtils.getInstance().setValue(jv, 128, this.KYCRelationship);
		JVarClientUtils.getInstance().setValue(jv, 129, this.mandateAppl);
		JVarClientUtils.getInstance().setValue(jv, 130, this.mandateReg);
		JVarClientUtils.getInstance().setValue(jv, 131, this.mandateRecord);
		JVarClientUtils.getInstance().setValue(jv, 132, this.secureMessage);
		JVarClientUtils.getInstance().setValue(jv, 133, this.AMLCheck);
		JVarClientUtils.getInstance().setValue(jv, 134, this.AMLResult);
		JVarClientUtils.getInstance().setValue(jv, 135, this.lastAMLResultDate);
		JVarClientUtils.getInstance().setValue(jv, 136, this.KYCComplete);
		JVarClientUtils.getInstance().setValue(jv, 137, this.internetBankingService);
		JVarClientUtils.getInstance().setValue(jv, 138, this.mobileBankingService);
		JVarClientUtils.getInstance().setValue(jv, 139, this.reportTemplate);
		JVarClientUtils.getInstance().setValue(jv, 140, this.holdingsPivot);
		JVarClientUtils.getInstance().setValue(jv, 141, this.mergedTo);
		JVarClientUtils.getInstance().setValue(jv, 142, this.mergedStatus);
		JVarClientUtils.getInstance().setValue(jv, 143, this.altCusID);
		JVarClientUtils.getInstance().setValue(jv, 144, this.externSysID);
		JVarClientUtils.getInstance().setValue(jv, 145, this.externCusID);
		JVarClientUtils.getInstance().setValue(jv, 146, this.reserved22);
		JVarClientUtils.getInstance().setValue(jv, 147, this.reserved21);
		JVarClientUtils.getInstance().setValue(jv, 148, this.reserved20);
		JVarClientUtils.getInstance().setValue(jv, 149, this.reserved19);
		JVarClientUtils.getInstance().setValue(jv, 150, this.reserved18);
		JVarClientUtils.getInstance().setValue(jv, 151, this.reserved17);
		JVarClientUtils.getInstance().setValue(jv, 152, this.reserved16);
		JVarClientUtils.getInstance().setValue(jv, 153, this.reserved15);
		JVarClientUtils.getInstance().setValue(jv, 154, this.reserved14);
		JVarClientUtils.getInstance().setValue(jv, 155, this.reserved13);
		JVarClientUtils.getInstance().setValue(jv, 156, this.reserved12);
		JVarClientUtils.getInstance().setValue(jv, 157, this.reserved11);
		JVarClientUtils.getInstance().setValue(jv, 158, this.reserved10);
		JVarClientUtils.getInstance().setValue(jv, 159, this.reserved09);
		JVarClientUtils.getInstance().setValue(jv, 160, this.reserved08);
		JVarClientUtils.getInstance().setValue(jv, 161, this.nameAlias);
		JVarClientUtils.getInstance().setValue(jv, 162, this.addressCountry);
		JVarClientUtils.getInstance().setValue(jv, 163, this.addressItem1);
		JVarClientUtils.getInstance().setValue(jv, 164, this.addressItem2);
		JVarClientUtils.getInstance().setValue(jv, 165, this.addressType);
		JVarClientUtils.getInstance().setValue(jv, 166, this.reserved07);
		JVarClientUtils.getInstance().setValue(jv, 167, this.buildingNo);
		JVarClientUtils.getInstance().setValue(jv, 168, this.buildingName);
		JVarClientUtils.getInstance().setValue(jv, 169, this.flatNo);
		JVarClientUtils.getInstance().setValue(jv, 170, this.poboxNo);
		JVarClientUtils.getInstance().setValue(jv, 171, this.countrySubdividion);
		JVarClientUtils.getInstance().setValue(jv, 172, this.salutation);
		JVarClientUtils.getInstance().setValue(jv, 173, this.reserved06);
		JVarClientUtils.getInstance().setValue(jv, 174, this.reserved05);
		JVarClientUtils.getInstance().setValue(jv, 175, this.reserved04);
		JVarClientUtils.getInstance().setValue(jv, 176, this.reserved03);
		JVarClientUtils.getInstance().setValue(jv, 177, this.reserved02);
		JVarClientUtils.getInstance().setValue(jv, 178, this.reserved01);
		JVarClientUtils.getInstance().setValue(jv, 179, this.localRef);
		JVarClientUtils.getInstance().setValue(jv, 180, this.override);
		JVarClientUtils.getInstance().setValue(jv, 181, this.auditorCode);
		JVarClientUtils.getInstance().setValue(jv, 182, this.recordStatus);
		JVarClientUtils.getInstance().setValue(jv, 183, this.currNo);
		JVarClientUtils.getInstance().setValue(jv, 184, this.inputter);
		JVarClientUtils.getInstance().setValue(jv, 185, this.dateTime);
		JVarClientUtils.getInstance().setValue(jv, 186, this.authoriser);
		JVarClientUtils.getInstance().setValue(jv, 187, this.coCode);
		JVarClientUtils.getInstance().setValue(jv, 188, this.deptCode);
		JVarClientUtils.getInstance().setValue(jv, 189, this.auditDateTime);
		return jv;
	}





	/**
	 * "jVarClient" version of a POJO object of type CustomerRecord
	 * 
	 * @param customerRecord "POJO" object
	 * @return jVarClient object derived from the POJO
	 */
	public jVarClient toJVarClient(CustomerRecord customerRecord) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, 1, customerRecord.getMnemonic());
		JVarClientUtils.getInstance().setValue(jv, 2, customerRecord.getShortName());
		JVarClientUtils.getInstance().setValue(jv, 3, customerRecord.getName1());
		JVarClientUtils.getInstance().setValue(jv, 4, customerRecord.getName2());
		JVarClientUtils.getInstance().setValue(jv, 5, customerRecord.getStreet());
		JVarClientUtils.getInstance().setValue(jv, 6, customerRecord.getAddress());
		JVarClientUtils.getInstance().setValue(jv, 7, customerRecord.getTownCountry());
		JVarClientUtils.getInstance().setValue(jv, 8, customerRecord.getPostCode());
		JVarClientUtils.getInstance().setValue(jv, 9, customerRecord.getCountry());
		JVarClientUtils.getInstance().setValue(jv, 10, customerRecord.getRelationCode());
		JVarClientUtils.getInstance().setValue(jv, 11, customerRecord.getRelCustomer());
		JVarClientUtils.getInstance().setValue(jv, 12, customerRecord.getReverseRelCode());
		JVarClientUtils.getInstance().setValue(jv, 13, customerRecord.getRelDelivOpt());
		JVarClientUtils.getInstance().setValue(jv, 14, customerRecord.getRole());
		JVarClientUtils.getInstance().setValue(jv, 15, customerRecord.getRoleMoreInfo());
		JVarClientUtils.getInstance().setValue(jv, 16, customerRecord.getRoleNotes());
		JVarClientUtils.getInstance().setValue(jv, 17, customerRecord.getRelReserv6());
		JVarClientUtils.getInstance().setValue(jv, 18, customerRecord.getRelReserv5());
		JVarClientUtils.getInstance().setValue(jv, 19, customerRecord.getRelReserv4());
		JVarClientUtils.getInstance().setValue(jv, 20, customerRecord.getRelReserv3());
		JVarClientUtils.getInstance().setValue(jv, 21, customerRecord.getRelReserv2());
		JVarClientUtils.getInstance().setValue(jv, 22, customerRecord.getRelReserv1());
		JVarClientUtils.getInstance().setValue(jv, 23, customerRecord.getSector());
		JVarClientUtils.getInstance().setValue(jv, 24, customerRecord.getAccountOfficer());
		JVarClientUtils.getInstance().setValue(jv, 25, customerRecord.getOtherOfficer());
		JVarClientUtils.getInstance().setValue(jv, 26, customerRecord.getIndustry());
		JVarClientUtils.getInstance().setValue(jv, 27, customerRecord.getTarget());
		JVarClientUtils.getInstance().setValue(jv, 28, customerRecord.getNationality());
		JVarClientUtils.getInstance().setValue(jv, 29, customerRecord.getCustomerStatus());
		JVarClientUtils.getInstance().setValue(jv, 30, customerRecord.getResidence());
		JVarClientUtils.getInstance().setValue(jv, 31, customerRecord.getContactDate());
		JVarClientUtils.getInstance().setValue(jv, 32, customerRecord.getIntroducer());
		JVarClientUtils.getInstance().setValue(jv, 33, customerRecord.getText());
		JVarClientUtils.getInstance().setValue(jv, 34, customerRecord.getLegalId());
		JVarClientUtils.getInstance().setValue(jv, 35, customerRecord.getLegalDocName());
		JVarClientUtils.getInstance().setValue(jv, 36, customerRecord.getLegalHolderName());
		JVarClientUtils.getInstance().setValue(jv, 37, customerRecord.getLegalIssAuth());
		JVarClientUtils.getInstance().setValue(jv, 38, customerRecord.getLegalIssDate());
		JVarClientUtils.getInstance().setValue(jv, 39, customerRecord.getLegalExpDate());
		JVarClientUtils.getInstance().setValue(jv, 40, customerRecord.getOfficePhone());
		JVarClientUtils.getInstance().setValue(jv, 41, customerRecord.getReviewFrequency());
		JVarClientUtils.getInstance().setValue(jv, 42, customerRecord.getBirthCorpDate());
		JVarClientUtils.getInstance().setValue(jv, 43, customerRecord.getGlobalCustomer());
		JVarClientUtils.getInstance().setValue(jv, 44, customerRecord.getCustomerLiability());
		JVarClientUtils.getInstance().setValue(jv, 45, customerRecord.getLanguage());
		JVarClientUtils.getInstance().setValue(jv, 46, customerRecord.getPostingRestrict());
		JVarClientUtils.getInstance().setValue(jv, 47, customerRecord.getDispoOfficer());
		JVarClientUtils.getInstance().setValue(jv, 48, customerRecord.getCompanyBook());
		JVarClientUtils.getInstance().setValue(jv, 49, customerRecord.getConfidTxt());
		JVarClientUtils.getInstance().setValue(jv, 50, customerRecord.getDispoExempt());
		JVarClientUtils.getInstance().setValue(jv, 51, customerRecord.getIssueCheques());
		JVarClientUtils.getInstance().setValue(jv, 52, customerRecord.getClsCpary());
		JVarClientUtils.getInstance().setValue(jv, 53, customerRecord.getFxCommGroupId());
		JVarClientUtils.getInstance().setValue(jv, 54, customerRecord.getResidenceRegion());
		JVarClientUtils.getInstance().setValue(jv, 55, customerRecord.getAssetClass());
		JVarClientUtils.getInstance().setValue(jv, 56, customerRecord.getCustomerRating());
		JVarClientUtils.getInstance().setValue(jv, 57, customerRecord.getCrProfileType());
		JVarClientUtils.getInstance().setValue(jv, 58, customerRecord.getCrProfile());
		JVarClientUtils.getInstance().setValue(jv, 59, customerRecord.getNoUpdateCrm());
		JVarClientUtils.getInstance().setValue(jv, 60, customerRecord.getTitle());
		JVarClientUtils.getInstance().setValue(jv, 61, customerRecord.getGivenName());
		JVarClientUtils.getInstance().setValue(jv, 62, customerRecord.getFamilyName());
		JVarClientUtils.getInstance().setValue(jv, 63, customerRecord.getGender());
		JVarClientUtils.getInstance().setValue(jv, 64, customerRecord.getDateOfBirth());
		JVarClientUtils.getInstance().setValue(jv, 65, customerRecord.getMaritalStatus());
		JVarClientUtils.getInstance().setValue(jv, 66, customerRecord.getNoOfDependents());
		JVarClientUtils.getInstance().setValue(jv, 67, customerRecord.getPhone1());
		JVarClientUtils.getInstance().setValue(jv, 68, customerRecord.getSms1());
		JVarClientUtils.getInstance().setValue(jv, 69, customerRecord.getEmail1());
		JVarClientUtils.getInstance().setValue(jv, 70, customerRecord.getAddrLocation());
		JVarClientUtils.getInstance().setValue(jv, 71, customerRecord.getEmploymentStatus());
		JVarClientUtils.getInstance().setValue(jv, 72, customerRecord.getOccupation());
		JVarClientUtils.getInstance().setValue(jv, 73, customerRecord.getJobTitle());
		JVarClientUtils.getInstance().setValue(jv, 74, customerRecord.getEmployersName());
		JVarClientUtils.getInstance().setValue(jv, 75, customerRecord.getEmployersAdd());
		JVarClientUtils.getInstance().setValue(jv, 76, customerRecord.getEmployersBuss());
		JVarClientUtils.getInstance().setValue(jv, 77, customerRecord.getEmploymentStart());
		JVarClientUtils.getInstance().setValue(jv, 78, customerRecord.getCustomerCurrency());
		JVarClientUtils.getInstance().setValue(jv, 79, customerRecord.getSalary());
		JVarClientUtils.getInstance().setValue(jv, 80, customerRecord.getAnnualBonus());
		JVarClientUtils.getInstance().setValue(jv, 81, customerRecord.getSalaryDateFreq());
		JVarClientUtils.getInstance().setValue(jv, 82, customerRecord.getNetMonthlyIn());
		JVarClientUtils.getInstance().setValue(jv, 83, customerRecord.getNetMonthlyOut());
		JVarClientUtils.getInstance().setValue(jv, 84, customerRecord.getResidenceStatus());
		JVarClientUtils.getInstance().setValue(jv, 85, customerRecord.getResidenceType());
		JVarClientUtils.getInstance().setValue(jv, 86, customerRecord.getResidenceSince());
		JVarClientUtils.getInstance().setValue(jv, 87, customerRecord.getResidenceValue());
		JVarClientUtils.getInstance().setValue(jv, 88, customerRecord.getMortgageAmt());
		JVarClientUtils.getInstance().setValue(jv, 89, customerRecord.getOtherFinRel());
		JVarClientUtils.getInstance().setValue(jv, 90, customerRecord.getOtherFinInst());
		JVarClientUtils.getInstance().setValue(jv, 91, customerRecord.getCommType());
		JVarClientUtils.getInstance().setValue(jv, 92, customerRecord.getPrefChannel());
		JVarClientUtils.getInstance().setValue(jv, 93, customerRecord.getAllowBulkProcess());
		JVarClientUtils.getInstance().setValue(jv, 94, customerRecord.getLegalIdDocName());
		JVarClientUtils.getInstance().setValue(jv, 95, customerRecord.getInterests());
		JVarClientUtils.getInstance().setValue(jv, 96, customerRecord.getFax1());
		JVarClientUtils.getInstance().setValue(jv, 97, customerRecord.getPreviousName());
		JVarClientUtils.getInstance().setValue(jv, 98, customerRecord.getChangeDate());
		JVarClientUtils.getInstance().setValue(jv, 99, customerRecord.getChangeReason());
		JVarClientUtils.getInstance().setValue(jv, 100, customerRecord.getCustomerSince());
		JVarClientUtils.getInstance().setValue(jv, 101, customerRecord.getCustomerType());
		JVarClientUtils.getInstance().setValue(jv, 102, customerRecord.getReserved51());
		JVarClientUtils.getInstance().setValue(jv, 103, customerRecord.getDateLastVerified());
		JVarClientUtils.getInstance().setValue(jv, 104, customerRecord.getSpokenLanguage());
		JVarClientUtils.getInstance().setValue(jv, 105, customerRecord.getPastimes());
		JVarClientUtils.getInstance().setValue(jv, 106, customerRecord.getFurtherDetails());
		JVarClientUtils.getInstance().setValue(jv, 107, customerRecord.getDomicile());
		JVarClientUtils.getInstance().setValue(jv, 108, customerRecord.getOtherNationality());
		JVarClientUtils.getInstance().setValue(jv, 109, customerRecord.getCalcRiskClass());
		JVarClientUtils.getInstance().setValue(jv, 110, customerRecord.getManualRiskClass());
		JVarClientUtils.getInstance().setValue(jv, 111, customerRecord.getOverrideReason());
		JVarClientUtils.getInstance().setValue(jv, 112, customerRecord.getTaxId());
		JVarClientUtils.getInstance().setValue(jv, 113, customerRecord.getVisType());
		JVarClientUtils.getInstance().setValue(jv, 114, customerRecord.getVisComment());
		JVarClientUtils.getInstance().setValue(jv, 115, customerRecord.getVisInternalReview());
		JVarClientUtils.getInstance().setValue(jv, 116, customerRecord.getFormerVisType());
		JVarClientUtils.getInstance().setValue(jv, 117, customerRecord.getFormerVisComment());
		JVarClientUtils.getInstance().setValue(jv, 118, customerRecord.getRiskAssetType());
		JVarClientUtils.getInstance().setValue(jv, 119, customerRecord.getRiskLevel());
		JVarClientUtils.getInstance().setValue(jv, 120, customerRecord.getRiskTolerance());
		JVarClientUtils.getInstance().setValue(jv, 121, customerRecord.getRiskFromDate());
		JVarClientUtils.getInstance().setValue(jv, 122, customerRecord.getLastKYCReviewDate());
		JVarClientUtils.getInstance().setValue(jv, 123, customerRecord.getAutoNextKYCReviewDate());
		JVarClientUtils.getInstance().setValue(jv, 124, customerRecord.getManualNextKYCReviewDate());
		JVarClientUtils.getInstance().setValue(jv, 125, customerRecord.getLastSuitReviewDate());
		JVarClientUtils.getInstance().setValue(jv, 126, customerRecord.getAutoNextSuitReviewDate());
		JVarClientUtils.getInstance().setValue(jv, 127, customerRecord.getManualNextSuitReviewDate());
		JVarClientUtils.getInstance().setValue(jv, 128, customerRecord.getKYCRelationship());
		JVarClientUtils.getInstance().setValue(jv, 129, customerRecord.getMandateAppl());
		JVarClientUtils.getInstance().setValue(jv, 130, customerRecord.getMandateReg());
		JVarClientUtils.getInstance().setValue(jv, 131, customerRecord.getMandateRecord());
		JVarClientUtils.getInstance().setValue(jv, 132, customerRecord.getSecureMessage());
		JVarClientUtils.getInstance().setValue(jv, 133, customerRecord.getAMLCheck());
		JVarClientUtils.getInstance().setValue(jv, 134, customerRecord.getAMLResult());
		JVarClientUtils.getInstance().setValue(jv, 135, customerRecord.getLastAMLResultDate());
		JVarClientUtils.getInstance().setValue(jv, 136, customerRecord.getKYCComplete());
		JVarClientUtils.getInstance().setValue(jv, 137, customerRecord.getInternetBankingService());
		JVarClientUtils.getInstance().setValue(jv, 138, customerRecord.getMobileBankingService());
		JVarClientUtils.getInstance().setValue(jv, 139, customerRecord.getReportTemplate());
		JVarClientUtils.getInstance().setValue(jv, 140, customerRecord.getHoldingsPivot());
		JVarClientUtils.getInstance().setValue(jv, 141, customerRecord.getMergedTo());
		JVarClientUtils.getInstance().setValue(jv, 142, customerRecord.getMergedStatus());
		JVarClientUtils.getInstance().setValue(jv, 143, customerRecord.getAltCusID());
		JVarClientUtils.getInstance().setValue(jv, 144, customerRecord.getExternSysID());
		JVarClientUtils.getInstance().setValue(jv, 145, customerRecord.getExternCusID());
		JVarClientUtils.getInstance().setValue(jv, 146, customerRecord.getReserved22());
		JVarClientUtils.getInstance().setValue(jv, 147, customerRecord.getReserved21());
		JVarClientUtils.getInstance().setValue(jv, 148, customerRecord.getReserved20());
		JVarClientUtils.getInstance().setValue(jv, 149, customerRecord.getReserved19());
		JVarClientUtils.getInstance().setValue(jv, 150, customerRecord.getReserved18());
		JVarClientUtils.getInstance().setValue(jv, 151, customerRecord.getReserved17());
		JVarClientUtils.getInstance().setValue(jv, 152, customerRecord.getReserved16());
		JVarClientUtils.getInstance().setValue(jv, 153, customerRecord.getReserved15());
		JVarClientUtils.getInstance().setValue(jv, 154, customerRecord.getReserved14());
		JVarClientUtils.getInstance().setValue(jv, 155, customerRecord.getReserved13());
		JVarClientUtils.getInstance().setValue(jv, 156, customerRecord.getReserved12());
		JVarClientUtils.getInstance().setValue(jv, 157, customerRecord.getReserved11());
		JVarClientUtils.getInstance().setValue(jv, 158, customerRecord.getReserved10());
		JVarClientUtils.getInstance().setValue(jv, 159, customerRecord.getReserved09());
		JVarClientUtils.getInstance().setValue(jv, 160, customerRecord.getReserved08());
		JVarClientUtils.getInstance().setValue(jv, 161, customerRecord.getNameAlias());
		JVarClientUtils.getInstance().setValue(jv, 162, customerRecord.getAddressCountry());
		JVarClientUtils.getInstance().setValue(jv, 163, customerRecord.getAddressItem1());
		JVarClientUtils.getInstance().setValue(jv, 164, customerRecord.getAddressItem2());
		JVarClientUtils.getInstance().setValue(jv, 165, customerRecord.getAddressType());
		JVarClientUtils.getInstance().setValue(jv, 166, customerRecord.getReserved07());
		JVarClientUtils.getInstance().setValue(jv, 167, customerRecord.getBuildingNo());
		JVarClientUtils.getInstance().setValue(jv, 168, customerRecord.getBuildingName());
		JVarClientUtils.getInstance().setValue(jv, 169, customerRecord.getFlatNo());
		JVarClientUtils.getInstance().setValue(jv, 170, customerRecord.getPoboxNo());
		JVarClientUtils.getInstance().setValue(jv, 171, customerRecord.getCountrySubdividion());
		JVarClientUtils.getInstance().setValue(jv, 172, customerRecord.getSalutation());
		JVarClientUtils.getInstance().setValue(jv, 173, customerRecord.getReserved06());
		JVarClientUtils.getInstance().setValue(jv, 174, customerRecord.getReserved05());
		JVarClientUtils.getInstance().setValue(jv, 175, customerRecord.getReserved04());
		JVarClientUtils.getInstance().setValue(jv, 176, customerRecord.getReserved03());
		JVarClientUtils.getInstance().setValue(jv, 177, customerRecord.getReserved02());
		JVarClientUtils.getInstance().setValue(jv, 178, customerRecord.getReserved01());
		JVarClientUtils.getInstance().setValue(jv, 179, customerRecord.getLocalRef());
		JVarClientUtils.getInstance().setValue(jv, 180, customerRecord.getOverride());
		JVarClientUtils.getInstance().setValue(jv, 181, customerRecord.getAuditorCode());
		JVarClientUtils.getInstance().setValue(jv, 182, customerRecord.getRecordStatus());
		JVarClientUtils.getInstance().setValue(jv, 183, customerRecord.getCurrNo());
		JVarClientUtils.getInstance().setValue(jv, 184, customerRecord.getInputter());
		JVarClientUtils.getInstance().setValue(jv, 185, customerRecord.getDateTime());
		JVarClientUtils.getInstance().setValue(jv, 186, customerRecord.getAuthoriser());
		JVarClientUtils.getInstance().setValue(jv, 187, customerRecord.getCoCode());
		JVarClientUtils.getInstance().setValue(jv, 188, customerRecord.getDeptCode());
		JVarClientUtils.getInstance().setValue(jv, 189, customerRecord.getAuditDateTime());
		return jv;
	}
	
	/**
	 * "jVarClient" version of a list of POJO objects of type CustomerRecord
	 * 
	 * @param customerRecordList list of "POJO" objects
	 * @return jVarClient object derived from the POJO list
	 */
	public jVarClient toJVarClient(List<CustomerRecord> customerRecordList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < customerRecordList.size(); i++) {
			com.fendenor.services.customer.data.converter.CustomerRecordConverter customerRecordConverter = new com.fendenor.services.customer.data.converter.CustomerRecordConverter();
			this.dataToConverter(customerRecordList.get(i), customerRecordConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, customerRecordConverter);
		}
		return jv;
	}
	
	/**
	 * "jVarClient" version of an array of POJO objects of type CustomerRecord
	 * 
	 * @param customerRecordArray array of "POJO" objects
	 * @return jVarClient object derived from the POJO array
	 */
	public jVarClient toJVarClient(CustomerRecord[] customerRecordArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < customerRecordArray.length; i++) {
			com.fendenor.services.customer.data.converter.CustomerRecordConverter customerRecordConverter = new com.fendenor.services.customer.data.converter.CustomerRecordConverter();
			this.dataToConverter(customerRecordArray[i], customerRecordConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, customerRecordConverter);
		}
		return jv;
	}
	
	/**
	 * Creates a new converter whose fields are read from the supplied jVarClient object,
	 * or an empty converter when none is supplied.
	 * @param jv - JVarClient object
	 * @return - JVarClientObject - The created object with field values
	 */
	@Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if(jv == null) {
			return new CustomerRecordConverter();
		} else {
			return new CustomerRecordConverter(jv);
		}
	}



	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		setMnemonic(JDynUtils.getInstance().getString(jd, MNEMONIC_INDEX));
		setShortName(JDynUtils.getInstance().getString(jd, SHORTNAME_INDEX));
		setName1(JDynUtils.getInstance().getString(jd, NAME1_INDEX));
		setName2(JDynUtils.getInstance().getString(jd, NAME2_INDEX));
		setStreet(JDynUtils.getInstance().getString(jd, STREET_INDEX));
		setAddress(JDynUtils.getInstance().getString(jd, ADDRESS_INDEX));
		setTownCountry(JDynUtils.getInstance().getString(jd, TOWNCOUNTRY_INDEX));
		setPostCode(JDynUtils.getInstance().getString(jd, POSTCODE_INDEX));
		setCountry(JDynUtils.getInstance().getString(jd, COUNTRY_INDEX));
		setRelationCode(JDynUtils.getInstance().getString(jd, RELATIONCODE_INDEX));
		setRelCustomer(JDynUtils.getInstance().getString(jd, RELCUSTOMER_INDEX));
		setReverseRelCode(JDynUtils.getInstance().getString(jd, REVERSERELCODE_INDEX));
		setRelDelivOpt(JDynUtils.getInstance().getString(jd, RELDELIVOPT_INDEX));
		setRole(JDynUtils.getInstance().getString(jd, ROLE_INDEX));
		setRoleMoreInfo(JDynUtils.getInstance().getString(jd, ROLEMOREINFO_INDEX));
		setRoleNotes(JDynUtils.getInstance().getString(jd, ROLENOTES_INDEX));
		setRelReserv6(JDynUtils.getInstance().getString(jd, RELRESERV6_INDEX));
		setRelReserv5(JDynUtils.getInstance().getString(jd, RELRESERV5_INDEX));
		setRelReserv4(JDynUtils.getInstance().getString(jd, RELRESERV4_INDEX));
		setRelReserv3(JDynUtils.getInstance().getString(jd, RELRESERV3_INDEX));
		setRelReserv2(JDynUtils.getInstance().getString(jd, RELRESERV2_INDEX));
		setRelReserv1(JDynUtils.getInstance().getString(jd, RELRESERV1_INDEX));
		setSector(JDynUtils.getInstance().getString(jd, SECTOR_INDEX));
		setAccountOfficer(JDynUtils.getInstance().getString(jd, ACCOUNTOFFICER_INDEX));
		setOtherOfficer(JDynUtils.getInstance().getString(jd, OTHEROFFICER_INDEX));
		setIndustry(JDynUtils.getInstance().getString(jd, INDUSTRY_INDEX));
		setTarget(JDynUtils.getInstance().getString(jd, TARGET_INDEX));
		setNationality(JDynUtils.getInstance().getString(jd, NATIONALITY_INDEX));
		setCustomerStatus(JDynUtils.getInstance().getString(jd, CUSTOMERSTATUS_INDEX));
		setResidence(JDynUtils.getInstance().getString(jd, RESIDENCE_INDEX));
		setContactDate(JDynUtils.getInstance().getString(jd, CONTACTDATE_INDEX));
		setIntroducer(JDynUtils.getInstance().getString(jd, INTRODUCER_INDEX));
		setText(JDynUtils.getInstance().getString(jd, TEXT_INDEX));
		setLegalId(JDynUtils.getInstance().getString(jd, LEGALID_INDEX));
		setLegalDocName(JDynUtils.getInstance().getString(jd, LEGALDOCNAME_INDEX));
		setLegalHolderName(JDynUtils.getInstance().getString(jd, LEGALHOLDERNAME_INDEX));
		setLegalIssAuth(JDynUtils.getInstance().getString(jd, LEGALISSAUTH_INDEX));
		setLegalIssDate(JDynUtils.getInstance().getString(jd, LEGALISSDATE_INDEX));
		setLegalExpDate(JDynUtils.getInstance().getString(jd, LEGALEXPDATE_INDEX));
		setOfficePhone(JDynUtils.getInstance().getString(jd, OFFICEPHONE_INDEX));
		setReviewFrequency(JDynUtils.getInstance().getString(jd, REVIEWFREQUENCY_INDEX));
		setBirthCorpDate(JDynUtils.getInstance().getString(jd, BIRTHCORPDATE_INDEX));
		setGlobalCustomer(JDynUtils.getInstance().getString(jd, GLOBALCUSTOMER_INDEX));
		setCustomerLiability(JDynUtils.getInstance().getString(jd, CUSTOMERLIABILITY_INDEX));
		setLanguage(JDynUtils.getInstance().getString(jd, LANGUAGE_INDEX));
		setPostingRestrict(JDynUtils.getInstance().getString(jd, POSTINGRESTRICT_INDEX));
		setDispoOfficer(JDynUtils.getInstance().getString(jd, DISPOOFFICER_INDEX));
		setCompanyBook(JDynUtils.getInstance().getString(jd, COMPANYBOOK_INDEX));
		setConfidTxt(JDynUtils.getInstance().getString(jd, CONFIDTXT_INDEX));
		setDispoExempt(JDynUtils.getInstance().getString(jd, DISPOEXEMPT_INDEX));
		setIssueCheques(JDynUtils.getInstance().getString(jd, ISSUECHEQUES_INDEX));
		setClsCpary(JDynUtils.getInstance().getString(jd, CLSCPARY_INDEX));
		setFxCommGroupId(JDynUtils.getInstance().getString(jd, FXCOMMGROUPID_INDEX));
		setResidenceRegion(JDynUtils.getInstance().getString(jd, RESIDENCEREGION_INDEX));
		setAssetClass(JDynUtils.getInstance().getString(jd, ASSETCLASS_INDEX));
		setCustomerRating(JDynUtils.getInstance().getString(jd, CUSTOMERRATING_INDEX));
		setCrProfileType(JDynUtils.getInstance().getString(jd, CRPROFILETYPE_INDEX));
		setCrProfile(JDynUtils.getInstance().getString(jd, CRPROFILE_INDEX));
		setNoUpdateCrm(JDynUtils.getInstance().getString(jd, NOUPDATECRM_INDEX));
		setTitle(JDynUtils.getInstance().getString(jd, TITLE_INDEX));
		setGivenName(JDynUtils.getInstance().getString(jd, GIVENNAME_INDEX));
		setFamilyName(JDynUtils.getInstance().getString(jd, FAMILYNAME_INDEX));
		setGender(JDynUtils.getInstance().getString(jd, GENDER_INDEX));
		setDateOfBirth(JDynUtils.getInstance().getString(jd, DATEOFBIRTH_INDEX));
		setMaritalStatus(JDynUtils.getInstance().getString(jd, MARITALSTATUS_INDEX));
		setNoOfDependents(JDynUtils.getInstance().getString(jd, NOOFDEPENDENTS_INDEX));
		setPhone1(JDynUtils.getInstance().getString(jd, PHONE1_INDEX));
		setSms1(JDynUtils.getInstance().getString(jd, SMS1_INDEX));
		setEmail1(JDynUtils.getInstance().getString(jd, EMAIL1_INDEX));
		setAddrLocation(JDynUtils.getInstance().getString(jd, ADDRLOCATION_INDEX));
		setEmploymentStatus(JDynUtils.getInstance().getString(jd, EMPLOYMENTSTATUS_INDEX));
		setOccupation(JDynUtils.getInstance().getString(jd, OCCUPATION_INDEX));
		setJobTitle(JDynUtils.getInstance().getString(jd, JOBTITLE_INDEX));
		setEmployersName(JDynUtils.getInstance().getString(jd, EMPLOYERSNAME_INDEX));
		setEmployersAdd(JDynUtils.getInstance().getString(jd, EMPLOYERSADD_INDEX));
		setEmployersBuss(JDynUtils.getInstance().getString(jd, EMPLOYERSBUSS_INDEX));
		setEmploymentStart(JDynUtils.getInstance().getString(jd, EMPLOYMENTSTART_INDEX));
		setCustomerCurrency(JDynUtils.getInstance().getString(jd, CUSTOMERCURRENCY_INDEX));
		setSalary(JDynUtils.getInstance().getString(jd, SALARY_INDEX));
		setAnnualBonus(JDynUtils.getInstance().getString(jd, ANNUALBONUS_INDEX));
		setSalaryDateFreq(JDynUtils.getInstance().getString(jd, SALARYDATEFREQ_INDEX));
		setNetMonthlyIn(JDynUtils.getInstance().getString(jd, NETMONTHLYIN_INDEX));
		setNetMonthlyOut(JDynUtils.getInstance().getString(jd, NETMONTHLYOUT_INDEX));
		setResidenceStatus(JDynUtils.getInstance().getString(jd, RESIDENCESTATUS_INDEX));
		setResidenceType(JDynUtils.getInstance().getString(jd, RESIDENCETYPE_INDEX));
		setResidenceSince(JDynUtils.getInstance().getString(jd, RESIDENCESINCE_INDEX));
		setResidenceValue(JDynUtils.getInstance().getString(jd, RESIDENCEVALUE_INDEX));
		setMortgageAmt(JDynUtils.getInstance().getString(jd, MORTGAGEAMT_INDEX));
		setOtherFinRel(JDynUtils.getInstance().getString(jd, OTHERFINREL_INDEX));
		setOtherFinInst(JDynUtils.getInstance().getString(jd, OTHERFININST_INDEX));
		setCommType(JDynUtils.getInstance().getString(jd, COMMTYPE_INDEX));
		setPrefChannel(JDynUtils.getInstance().getString(jd, PREFCHANNEL_INDEX));
		setAllowBulkProcess(JDynUtils.getInstance().getString(jd, ALLOWBULKPROCESS_INDEX));
		setLegalIdDocName(JDynUtils.getInstance().getString(jd, LEGALIDDOCNAME_INDEX));
		setInterests(JDynUtils.getInstance().getString(jd, INTERESTS_INDEX));
		setFax1(JDynUtils.getInstance().getString(jd, FAX1_INDEX));
		setPreviousName(JDynUtils.getInstance().getString(jd, PREVIOUSNAME_INDEX));
		setChangeDate(JDynUtils.getInstance().getString(jd, CHANGEDATE_INDEX));
		setChangeReason(JDynUtils.getInstance().getString(jd, CHANGEREASON_INDEX));
		setCustomerSince(JDynUtils.getInstance().getString(jd, CUSTOMERSINCE_INDEX));
		setCustomerType(JDynUtils.getInstance().getString(jd, CUSTOMERTYPE_INDEX));
		setReserved51(JDynUtils.getInstance().getString(jd, RESERVED51_INDEX));
		setDateLastVerified(JDynUtils.getInstance().getString(jd, DATELASTVERIFIED_INDEX));
		setSpokenLanguage(JDynUtils.getInstance().getString(jd, SPOKENLANGUAGE_INDEX));
		setPastimes(JDynUtils.getInstance().getString(jd, PASTIMES_INDEX));
		setFurtherDetails(JDynUtils.getInstance().getString(jd, FURTHERDETAILS_INDEX));
		setDomicile(JDynUtils.getInstance().getString(jd, DOMICILE_INDEX));
		setOtherNationality(JDynUtils.getInstance().getString(jd, OTHERNATIONALITY_INDEX));
		setCalcRiskClass(JDynUtils.getInstance().getString(jd, CALCRISKCLASS_INDEX));
		setManualRiskClass(JDynUtils.getInstance().getString(jd, MANUALRISKCLASS_INDEX));
		setOverrideReason(JDynUtils.getInstance().getString(jd, OVERRIDEREASON_INDEX));
		setTaxId(JDynUtils.getInstance().getString(jd, TAXID_INDEX));
		setVisType(JDynUtils.getInstance().getString(jd, VISTYPE_INDEX));
		setVisComment(JDynUtils.getInstance().getString(jd, VISCOMMENT_INDEX));
		setVisInternalReview(JDynUtils.getInstance().getString(jd, VISINTERNALREVIEW_INDEX));
		setFormerVisType(JDynUtils.getInstance().getString(jd, FORMERVISTYPE_INDEX));
		setFormerVisComment(JDynUtils.getInstance().getString(jd, FORMERVISCOMMENT_INDEX));
		setRiskAssetType(JDynUtils.getInstance().getString(jd, RISKASSETTYPE_INDEX));
		setRiskLevel(JDynUtils.getInstance().getString(jd, RISKLEVEL_INDEX));
		setRiskTolerance(JDynUtils.getInstance().getString(jd, RISKTOLERANCE_INDEX));
		setRiskFromDate(JDynUtils.getInstance().getString(jd, RISKFROMDATE_INDEX));
		setLastKYCReviewDate(JDynUtils.getInstance().getString(jd, LASTKYCREVIEWDATE_INDEX));
		setAutoNextKYCReviewDate(JDynUtils.getInstance().getString(jd, AUTONEXTKYCREVIEWDATE_INDEX));
		setManualNextKYCReviewDate(JDynUtils.getInstance().getString(jd, MANUALNEXTKYCREVIEWDATE_INDEX));
		setLastSuitReviewDate(JDynUtils.getInstance().getString(jd, LASTSUITREVIEWDATE_INDEX));
		setAutoNextSuitReviewDate(JDynUtils.getInstance().getString(jd, AUTONEXTSUITREVIEWDATE_INDEX));
		setManualNextSuitReviewDate(JDynUtils.getInstance().getString(jd, MANUALNEXTSUITREVIEWDATE_INDEX));
		setKYCRelationship(JDynUtils.getInstance().getString(jd, KYCRELATIONSHIP_INDEX));
		setMandateAppl(JDynUtils.getInstance().getString(jd, MANDATEAPPL_INDEX));
		setMandateReg(JDynUtils.getInstance().getString(jd, MANDATEREG_INDEX));
		setMandateRecord(JDynUtils.getInstance().getString(jd, MANDATERECORD_INDEX));
		setSecureMessage(JDynUtils.getInstance().getString(jd, SECUREMESSAGE_INDEX));
		setAMLCheck(JDynUtils.getInstance().getString(jd, AMLCHECK_INDEX));
		setAMLResult(JDynUtils.getInstance().getString(jd, AMLRESULT_INDEX));
		setLastAMLResultDate(JDynUtils.getInstance().getString(jd, LASTAMLRESULTDATE_INDEX));
		setKYCComplete(JDynUtils.getInstance().getString(jd, KYCCOMPLETE_INDEX));
		setInternetBankingService(JDynUtils.getInstance().getString(jd, INTERNETBANKINGSERVICE_INDEX));
		setMobileBankingService(JDynUtils.getInstance().getString(jd, MOBILEBANKINGSERVICE_INDEX));
		setReportTemplate(JDynUtils.getInstance().getString(jd, REPORTTEMPLATE_INDEX));
		setHoldingsPivot(JDynUtils.getInstance().getString(jd, HOLDINGSPIVOT_INDEX));
		setMergedTo(JDynUtils.getInstance().getString(jd, MERGEDTO_INDEX));
		setMergedStatus(JDynUtils.getInstance().getString(jd, MERGEDSTATUS_INDEX));
		setAltCusID(JDynUtils.getInstance().getString(jd, ALTCUSID_INDEX));
		setExternSysID(JDynUtils.getInstance().getString(jd, EXTERNSYSID_INDEX));
		setExternCusID(JDynUtils.getInstance().getString(jd, EXTERNCUSID_INDEX));
		setReserved22(JDynUtils.getInstance().getString(jd, RESERVED22_INDEX));
		setReserved21(JDynUtils.getInstance().getString(jd, RESERVED21_INDEX));
		setReserved20(JDynUtils.getInstance().getString(jd, RESERVED20_INDEX));
		setReserved19(JDynUtils.getInstance().getString(jd, RESERVED19_INDEX));
		setReserved18(JDynUtils.getInstance().getString(jd, RESERVED18_INDEX));
		setReserved17(JDynUtils.getInstance().getString(jd, RESERVED17_INDEX));
		setReserved16(JDynUtils.getInstance().getString(jd, RESERVED16_INDEX));
		setReserved15(JDynUtils.getInstance().getString(jd, RESERVED15_INDEX));
		setReserved14(JDynUtils.getInstance().getString(jd, RESERVED14_INDEX));
		setReserved13(JDynUtils.getInstance().getString(jd, RESERVED13_INDEX));
		setReserved12(JDynUtils.getInstance().getString(jd, RESERVED12_INDEX));
		setReserved11(JDynUtils.getInstance().getString(jd, RESERVED11_INDEX));
		setReserved10(JDynUtils.getInstance().getString(jd, RESERVED10_INDEX));
		setReserved09(JDynUtils.getInstance().getString(jd, RESERVED09_INDEX));
		setReserved08(JDynUtils.getInstance().getString(jd, RESERVED08_INDEX));
		setNameAlias(JDynUtils.getInstance().getString(jd, NAMEALIAS_INDEX));
		setAddressCountry(JDynUtils.getInstance().getString(jd, ADDRESSCOUNTRY_INDEX));
		setAddressItem1(JDynUtils.getInstance().getString(jd, ADDRESSITEM1_INDEX));
		setAddressItem2(JDynUtils.getInstance().getString(jd, ADDRESSITEM2_INDEX));
		setAddressType(JDynUtils.getInstance().getString(jd, ADDRESSTYPE_INDEX));
		setReserved07(JDynUtils.getInstance().getString(jd, RESERVED07_INDEX));
		setBuildingNo(JDynUtils.getInstance().getString(jd, BUILDINGNO_INDEX));
		setBuildingName(JDynUtils.getInstance().getString(jd, BUILDINGNAME_INDEX));
		setFlatNo(JDynUtils.getInstance().getString(jd, FLATNO_INDEX));
		setPoboxNo(JDynUtils.getInstance().getString(jd, POBOXNO_INDEX));
		setCountrySubdividion(JDynUtils.getInstance().getString(jd, COUNTRYSUBDIVIDION_INDEX));
		setSalutation(JDynUtils.getInstance().getString(jd, SALUTATION_INDEX));
		setReserved06(JDynUtils.getInstance().getString(jd, RESERVED06_INDEX));
		setReserved05(JDynUtils.getInstance().getString(jd, RESERVED05_INDEX));
		setReserved04(JDynUtils.getInstance().getString(jd, RESERVED04_INDEX));
		setReserved03(JDynUtils.getInstance().getString(jd, RESERVED03_INDEX));
		setReserved02(JDynUtils.getInstance().getString(jd, RESERVED02_INDEX));
		setReserved01(JDynUtils.getInstance().getString(jd, RESERVED01_INDEX));
		setLocalRef(JDynUtils.getInstance().getString(jd, LOCALREF_INDEX));
		setOverride(JDynUtils.getInstance().getString(jd, OVERRIDE_INDEX));
		setAuditorCode(JDynUtils.getInstance().getString(jd, AUDITORCODE_INDEX));
		setRecordStatus(JDynUtils.getInstance().getString(jd, RECORDSTATUS_INDEX));
		setCurrNo(JDynUtils.getInstance().getString(jd, CURRNO_INDEX));
		setInputter(JDynUtils.getInstance().getString(jd, INPUTTER_INDEX));
		setDateTime(JDynUtils.getInstance().getString(jd, DATETIME_INDEX));
		setAuthoriser(JDynUtils.getInstance().getString(jd, AUTHORISER_INDEX));
		setCoCode(JDynUtils.getInstance().getString(jd, COCODE_INDEX));
		setDeptCode(JDynUtils.getInstance().getString(jd, DEPTCODE_INDEX));
		setAuditDateTime(JDynUtils.getInstance().getString(jd, AUDITDATETIME_INDEX));
	}

	public void fromJDyn(CustomerRecord customerRecord, JDynArray jd, int fieldNum, int mvNum) throws InvalidNestLevelException {
		customerRecord.setMnemonic(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, MNEMONIC_INDEX));
		customerRecord.setShortName(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, SHORTNAME_INDEX));
		customerRecord.setName1(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, NAME1_INDEX));
		customerRecord.setName2(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, NAME2_INDEX));
		customerRecord.setStreet(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, STREET_INDEX));
		customerRecord.setAddress(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, ADDRESS_INDEX));
		customerRecord.setTownCountry(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, TOWNCOUNTRY_INDEX));
		customerRecord.setPostCode(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, POSTCODE_INDEX));
		customerRecord.setCountry(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, COUNTRY_INDEX));
		customerRecord.setRelationCode(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RELATIONCODE_INDEX));
		customerRecord.setRelCustomer(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RELCUSTOMER_INDEX));
		customerRecord.setReverseRelCode(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, REVERSERELCODE_INDEX));
		customerRecord.setRelDelivOpt(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RELDELIVOPT_INDEX));
		customerRecord.setRole(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, ROLE_INDEX));
		customerRecord.setRoleMoreInfo(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, ROLEMOREINFO_INDEX));
		customerRecord.setRoleNotes(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, ROLENOTES_INDEX));
		customerRecord.setRelReserv6(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RELRESERV6_INDEX));
		customerRecord.setRelReserv5(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RELRESERV5_INDEX));
		customerRecord.setRelReserv4(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RELRESERV4_INDEX));
		customerRecord.setRelReserv3(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RELRESERV3_INDEX));
		customerRecord.setRelReserv2(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RELRESERV2_INDEX));
		customerRecord.setRelReserv1(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RELRESERV1_INDEX));
		customerRecord.setSector(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, SECTOR_INDEX));
		customerRecord.setAccountOfficer(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, ACCOUNTOFFICER_INDEX));
		customerRecord.setOtherOfficer(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, OTHEROFFICER_INDEX));
		customerRecord.setIndustry(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, INDUSTRY_INDEX));
		customerRecord.setTarget(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, TARGET_INDEX));
		customerRecord.setNationality(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, NATIONALITY_INDEX));
		customerRecord.setCustomerStatus(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, CUSTOMERSTATUS_INDEX));
		customerRecord.setResidence(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESIDENCE_INDEX));
		customerRecord.setContactDate(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, CONTACTDATE_INDEX));
		customerRecord.setIntroducer(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, INTRODUCER_INDEX));
		customerRecord.setText(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, TEXT_INDEX));
		customerRecord.setLegalId(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, LEGALID_INDEX));
		customerRecord.setLegalDocName(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, LEGALDOCNAME_INDEX));
		customerRecord.setLegalHolderName(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, LEGALHOLDERNAME_INDEX));
		customerRecord.setLegalIssAuth(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, LEGALISSAUTH_INDEX));
		customerRecord.setLegalIssDate(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, LEGALISSDATE_INDEX));
		customerRecord.setLegalExpDate(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, LEGALEXPDATE_INDEX));
		customerRecord.setOfficePhone(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, OFFICEPHONE_INDEX));
		customerRecord.setReviewFrequency(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, REVIEWFREQUENCY_INDEX));
		customerRecord.setBirthCorpDate(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, BIRTHCORPDATE_INDEX));
		customerRecord.setGlobalCustomer(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, GLOBALCUSTOMER_INDEX));
		customerRecord.setCustomerLiability(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, CUSTOMERLIABILITY_INDEX));
		customerRecord.setLanguage(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, LANGUAGE_INDEX));
		customerRecord.setPostingRestrict(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, POSTINGRESTRICT_INDEX));
		customerRecord.setDispoOfficer(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, DISPOOFFICER_INDEX));
		customerRecord.setCompanyBook(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, COMPANYBOOK_INDEX));
		customerRecord.setConfidTxt(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, CONFIDTXT_INDEX));
		customerRecord.setDispoExempt(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, DISPOEXEMPT_INDEX));
		customerRecord.setIssueCheques(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, ISSUECHEQUES_INDEX));
		customerRecord.setClsCpary(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, CLSCPARY_INDEX));
		customerRecord.setFxCommGroupId(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, FXCOMMGROUPID_INDEX));
		customerRecord.setResidenceRegion(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESIDENCEREGION_INDEX));
		customerRecord.setAssetClass(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, ASSETCLASS_INDEX));
		customerRecord.setCustomerRating(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, CUSTOMERRATING_INDEX));
		customerRecord.setCrProfileType(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, CRPROFILETYPE_INDEX));
		customerRecord.setCrProfile(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, CRPROFILE_INDEX));
		customerRecord.setNoUpdateCrm(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, NOUPDATECRM_INDEX));
		customerRecord.setTitle(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, TITLE_INDEX));
		customerRecord.setGivenName(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, GIVENNAME_INDEX));
		customerRecord.setFamilyName(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, FAMILYNAME_INDEX));
		customerRecord.setGender(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, GENDER_INDEX));
		customerRecord.setDateOfBirth(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, DATEOFBIRTH_INDEX));
		customerRecord.setMaritalStatus(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, MARITALSTATUS_INDEX));
		customerRecord.setNoOfDependents(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, NOOFDEPENDENTS_INDEX));
		customerRecord.setPhone1(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, PHONE1_INDEX));
		customerRecord.setSms1(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, SMS1_INDEX));
		customerRecord.setEmail1(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, EMAIL1_INDEX));
		customerRecord.setAddrLocation(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, ADDRLOCATION_INDEX));
		customerRecord.setEmploymentStatus(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, EMPLOYMENTSTATUS_INDEX));
		customerRecord.setOccupation(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, OCCUPATION_INDEX));
		customerRecord.setJobTitle(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, JOBTITLE_INDEX));
		customerRecord.setEmployersName(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, EMPLOYERSNAME_INDEX));
		customerRecord.setEmployersAdd(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, EMPLOYERSADD_INDEX));
		customerRecord.setEmployersBuss(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, EMPLOYERSBUSS_INDEX));
		customerRecord.setEmploymentStart(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, EMPLOYMENTSTART_INDEX));
		customerRecord.setCustomerCurrency(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, CUSTOMERCURRENCY_INDEX));
		customerRecord.setSalary(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, SALARY_INDEX));
		customerRecord.setAnnualBonus(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, ANNUALBONUS_INDEX));
		customerRecord.setSalaryDateFreq(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, SALARYDATEFREQ_INDEX));
		customerRecord.setNetMonthlyIn(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, NETMONTHLYIN_INDEX));
		customerRecord.setNetMonthlyOut(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, NETMONTHLYOUT_INDEX));
		customerRecord.setResidenceStatus(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESIDENCESTATUS_INDEX));
		customerRecord.setResidenceType(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESIDENCETYPE_INDEX));
		customerRecord.setResidenceSince(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESIDENCESINCE_INDEX));
		customerRecord.setResidenceValue(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESIDENCEVALUE_INDEX));
		customerRecord.setMortgageAmt(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, MORTGAGEAMT_INDEX));
		customerRecord.setOtherFinRel(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, OTHERFINREL_INDEX));
		customerRecord.setOtherFinInst(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, OTHERFININST_INDEX));
		customerRecord.setCommType(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, COMMTYPE_INDEX));
		customerRecord.setPrefChannel(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, PREFCHANNEL_INDEX));
		customerRecord.setAllowBulkProcess(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, ALLOWBULKPROCESS_INDEX));
		customerRecord.setLegalIdDocName(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, LEGALIDDOCNAME_INDEX));
		customerRecord.setInterests(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, INTERESTS_INDEX));
		customerRecord.setFax1(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, FAX1_INDEX));
		customerRecord.setPreviousName(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, PREVIOUSNAME_INDEX));
		customerRecord.setChangeDate(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, CHANGEDATE_INDEX));
		customerRecord.setChangeReason(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, CHANGEREASON_INDEX));
		customerRecord.setCustomerSince(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, CUSTOMERSINCE_INDEX));
		customerRecord.setCustomerType(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, CUSTOMERTYPE_INDEX));
		customerRecord.setReserved51(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED51_INDEX));
		customerRecord.setDateLastVerified(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, DATELASTVERIFIED_INDEX));
		customerRecord.setSpokenLanguage(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, SPOKENLANGUAGE_INDEX));
		customerRecord.setPastimes(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, PASTIMES_INDEX));
		customerRecord.setFurtherDetails(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, FURTHERDETAILS_INDEX));
		customerRecord.setDomicile(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, DOMICILE_INDEX));
		customerRecord.setOtherNationality(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, OTHERNATIONALITY_INDEX));
		customerRecord.setCalcRiskClass(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, CALCRISKCLASS_INDEX));
		customerRecord.setManualRiskClass(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, MANUALRISKCLASS_INDEX));
		customerRecord.setOverrideReason(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, OVERRIDEREASON_INDEX));
		customerRecord.setTaxId(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, TAXID_INDEX));
		customerRecord.setVisType(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, VISTYPE_INDEX));
		customerRecord.setVisComment(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, VISCOMMENT_INDEX));
		customerRecord.setVisInternalReview(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, VISINTERNALREVIEW_INDEX));
		customerRecord.setFormerVisType(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, FORMERVISTYPE_INDEX));
		customerRecord.setFormerVisComment(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, FORMERVISCOMMENT_INDEX));
		customerRecord.setRiskAssetType(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RISKASSETTYPE_INDEX));
		customerRecord.setRiskLevel(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RISKLEVEL_INDEX));
		customerRecord.setRiskTolerance(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RISKTOLERANCE_INDEX));
		customerRecord.setRiskFromDate(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RISKFROMDATE_INDEX));
		customerRecord.setLastKYCReviewDate(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, LASTKYCREVIEWDATE_INDEX));
		customerRecord.setAutoNextKYCReviewDate(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, AUTONEXTKYCREVIEWDATE_INDEX));
		customerRecord.setManualNextKYCReviewDate(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, MANUALNEXTKYCREVIEWDATE_INDEX));
		customerRecord.setLastSuitReviewDate(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, LASTSUITREVIEWDATE_INDEX));
		customerRecord.setAutoNextSuitReviewDate(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, AUTONEXTSUITREVIEWDATE_INDEX));
		customerRecord.setManualNextSuitReviewDate(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, MANUALNEXTSUITREVIEWDATE_INDEX));
		customerRecord.setKYCRelationship(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, KYCRELATIONSHIP_INDEX));
		customerRecord.setMandateAppl(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, MANDATEAPPL_INDEX));
		customerRecord.setMandateReg(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, MANDATEREG_INDEX));
		customerRecord.setMandateRecord(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, MANDATERECORD_INDEX));
		customerRecord.setSecureMessage(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, SECUREMESSAGE_INDEX));
		customerRecord.setAMLCheck(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, AMLCHECK_INDEX));
		customerRecord.setAMLResult(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, AMLRESULT_INDEX));
		customerRecord.setLastAMLResultDate(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, LASTAMLRESULTDATE_INDEX));
		customerRecord.setKYCComplete(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, KYCCOMPLETE_INDEX));
		customerRecord.setInternetBankingService(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, INTERNETBANKINGSERVICE_INDEX));
		customerRecord.setMobileBankingService(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, MOBILEBANKINGSERVICE_INDEX));
		customerRecord.setReportTemplate(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, REPORTTEMPLATE_INDEX));
		customerRecord.setHoldingsPivot(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, HOLDINGSPIVOT_INDEX));
		customerRecord.setMergedTo(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, MERGEDTO_INDEX));
		customerRecord.setMergedStatus(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, MERGEDSTATUS_INDEX));
		customerRecord.setAltCusID(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, ALTCUSID_INDEX));
		customerRecord.setExternSysID(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, EXTERNSYSID_INDEX));
		customerRecord.setExternCusID(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, EXTERNCUSID_INDEX));
		customerRecord.setReserved22(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED22_INDEX));
		customerRecord.setReserved21(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED21_INDEX));
		customerRecord.setReserved20(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED20_INDEX));
		customerRecord.setReserved19(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED19_INDEX));
		customerRecord.setReserved18(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED18_INDEX));
		customerRecord.setReserved17(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED17_INDEX));
		customerRecord.setReserved16(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED16_INDEX));
		customerRecord.setReserved15(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED15_INDEX));
		customerRecord.setReserved14(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED14_INDEX));
		customerRecord.setReserved13(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED13_INDEX));
		customerRecord.setReserved12(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED12_INDEX));
		customerRecord.setReserved11(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED11_INDEX));
		customerRecord.setReserved10(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED10_INDEX));
		customerRecord.setReserved09(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED09_INDEX));
		customerRecord.setReserved08(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED08_INDEX));
		customerRecord.setNameAlias(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, NAMEALIAS_INDEX));
		customerRecord.setAddressCountry(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, ADDRESSCOUNTRY_INDEX));
		customerRecord.setAddressItem1(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, ADDRESSITEM1_INDEX));
		customerRecord.setAddressItem2(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, ADDRESSITEM2_INDEX));
		customerRecord.setAddressType(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, ADDRESSTYPE_INDEX));
		customerRecord.setReserved07(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED07_INDEX));
		customerRecord.setBuildingNo(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, BUILDINGNO_INDEX));
		customerRecord.setBuildingName(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, BUILDINGNAME_INDEX));
		customerRecord.setFlatNo(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, FLATNO_INDEX));
		customerRecord.setPoboxNo(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, POBOXNO_INDEX));
		customerRecord.setCountrySubdividion(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, COUNTRYSUBDIVIDION_INDEX));
		customerRecord.setSalutation(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, SALUTATION_INDEX));
		customerRecord.setReserved06(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED06_INDEX));
		customerRecord.setReserved05(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED05_INDEX));
		customerRecord.setReserved04(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED04_INDEX));
		customerRecord.setReserved03(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED03_INDEX));
		customerRecord.setReserved02(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED02_INDEX));
		customerRecord.setReserved01(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RESERVED01_INDEX));
		customerRecord.setLocalRef(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, LOCALREF_INDEX));
		customerRecord.setOverride(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, OVERRIDE_INDEX));
		customerRecord.setAuditorCode(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, AUDITORCODE_INDEX));
		customerRecord.setRecordStatus(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, RECORDSTATUS_INDEX));
		customerRecord.setCurrNo(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, CURRNO_INDEX));
		customerRecord.setInputter(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, INPUTTER_INDEX));
		customerRecord.setDateTime(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, DATETIME_INDEX));
		customerRecord.setAuthoriser(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, AUTHORISER_INDEX));
		customerRecord.setCoCode(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, COCODE_INDEX));
		customerRecord.setDeptCode(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, DEPTCODE_INDEX));
		customerRecord.setAuditDateTime(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, AUDITDATETIME_INDEX));
	}

	public void fromJDyn(CustomerRecord customerRecord, JDynArray jDynArray,int fieldNum)throws InvalidNestLevelException {
		//Mnemonic
		customerRecord.setMnemonic(JDynUtils.getInstance().getString(jDynArray, fieldNum, 1));
		//Short Name
		customerRecord.setShortName(JDynUtils.getInstance().getString(jDynArray, fieldNum, 2));
		//Name 1
		customerRecord.setName1(JDynUtils.getInstance().getString(jDynArray, fieldNum, 3));
		//Name 2
		customerRecord.setName2(JDynUtils.getInstance().getString(jDynArray, fieldNum, 4));
		//Street
		customerRecord.setStreet(JDynUtils.getInstance().getString(jDynArray, fieldNum, 5));
		//Address
		customerRecord.setAddress(JDynUtils.getInstance().getString(jDynArray, fieldNum, 6));
		//Town Country
		customerRecord.setTownCountry(JDynUtils.getInstance().getString(jDynArray, fieldNum, 7));
		//Post Code
		customerRecord.setPostCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, 8));
		//Country
		customerRecord.setCountry(JDynUtils.getInstance().getString(jDynArray, fieldNum, 9));
		//Relation Code
		customerRecord.setRelationCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, 10));
		//Rel Customer
		customerRecord.setRelCustomer(JDynUtils.getInstance().getString(jDynArray, fieldNum, 11));
		//Reverse Rel Code
		customerRecord.setReverseRelCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, 12));
		//Rel Deliv Opt
		customerRecord.setRelDelivOpt(JDynUtils.getInstance().getString(jDynArray, fieldNum, 13));
		//Role
		customerRecord.setRole(JDynUtils.getInstance().getString(jDynArray, fieldNum, 14));
		//Role More Info
		customerRecord.setRoleMoreInfo(JDynUtils.getInstance().getString(jDynArray, fieldNum, 15));
		//Role Notes
		customerRecord.setRoleNotes(JDynUtils.getInstance().getString(jDynArray, fieldNum, 16));
		//Rel Reserv 6
		customerRecord.setRelReserv6(JDynUtils.getInstance().getString(jDynArray, fieldNum, 17));
		//Rel Reserv 5
		customerRecord.setRelReserv5(JDynUtils.getInstance().getString(jDynArray, fieldNum, 18));
		//Rel Reserv 4
		customerRecord.setRelReserv4(JDynUtils.getInstance().getString(jDynArray, fieldNum, 19));
		//Rel Reserv 3
		customerRecord.setRelReserv3(JDynUtils.getInstance().getString(jDynArray, fieldNum, 20));
		//Rel Reserv 2
		customerRecord.setRelReserv2(JDynUtils.getInstance().getString(jDynArray, fieldNum, 21));
		//Rel Reserv 1
		customerRecord.setRelReserv1(JDynUtils.getInstance().getString(jDynArray, fieldNum, 22));
		//Sector
		customerRecord.setSector(JDynUtils.getInstance().getString(jDynArray, fieldNum, 23));
		//Account Officer
		customerRecord.setAccountOfficer(JDynUtils.getInstance().getString(jDynArray, fieldNum, 24));
		//Other Officer
		customerRecord.setOtherOfficer(JDynUtils.getInstance().getString(jDynArray, fieldNum, 25));
		//Industry
		customerRecord.setIndustry(JDynUtils.getInstance().getString(jDynArray, fieldNum, 26));
		//Target
		customerRecord.setTarget(JDynUtils.getInstance().getString(jDynArray, fieldNum, 27));
		//Nationality
		customerRecord.setNationality(JDynUtils.getInstance().getString(jDynArray, fieldNum, 28));
		//Customer Status
		customerRecord.setCustomerStatus(JDynUtils.getInstance().getString(jDynArray, fieldNum, 29));
		//Residence
		customerRecord.setResidence(JDynUtils.getInstance().getString(jDynArray, fieldNum, 30));
		//Contact Date
		customerRecord.setContactDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, 31));
		//Introducer
		customerRecord.setIntroducer(JDynUtils.getInstance().getString(jDynArray, fieldNum, 32));
		//Text
		customerRecord.setText(JDynUtils.getInstance().getString(jDynArray, fieldNum, 33));
		//Legal Id
		customerRecord.setLegalId(JDynUtils.getInstance().getString(jDynArray, fieldNum, 34));
		//Legal Doc Name
		customerRecord.setLegalDocName(JDynUtils.getInstance().getString(jDynArray, fieldNum, 35));
		//Legal Holder Name
		customerRecord.setLegalHolderName(JDynUtils.getInstance().getString(jDynArray, fieldNum, 36));
		//Legal Iss Auth
		customerRecord.setLegalIssAuth(JDynUtils.getInstance().getString(jDynArray, fieldNum, 37));
		//Legal Iss Date
		customerRecord.setLegalIssDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, 38));
		//Legal Exp Date
		customerRecord.setLegalExpDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, 39));
		//Office Phone
		customerRecord.setOfficePhone(JDynUtils.getInstance().getString(jDynArray, fieldNum, 40));
		//Review Frequency
		customerRecord.setReviewFrequency(JDynUtils.getInstance().getString(jDynArray, fieldNum, 41));
		//Birth Corp Date
		customerRecord.setBirthCorpDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, 42));
		//Global Customer
		customerRecord.setGlobalCustomer(JDynUtils.getInstance().getString(jDynArray, fieldNum, 43));
		//Customer Liability
		customerRecord.setCustomerLiability(JDynUtils.getInstance().getString(jDynArray, fieldNum, 44));
		//Language
		customerRecord.setLanguage(JDynUtils.getInstance().getString(jDynArray, fieldNum, 45));
		//Posting Restrict
		customerRecord.setPostingRestrict(JDynUtils.getInstance().getString(jDynArray, fieldNum, 46));
		//Dispo Officer
		customerRecord.setDispoOfficer(JDynUtils.getInstance().getString(jDynArray, fieldNum, 47));
		//Company Book
		customerRecord.setCompanyBook(JDynUtils.getInstance().getString(jDynArray, fieldNum, 48));
		//Confid Txt
		customerRecord.setConfidTxt(JDynUtils.getInstance().getString(jDynArray, fieldNum, 49));
		//Dispo Exempt
		customerRecord.setDispoExempt(JDynUtils.getInstance().getString(jDynArray, fieldNum, 50));
		//Issue Cheques
		customerRecord.setIssueCheques(JDynUtils.getInstance().getString(jDynArray, fieldNum, 51));
		//Cls Cpary
		customerRecord.setClsCpary(JDynUtils.getInstance().getString(jDynArray, fieldNum, 52));
		//Fx Comm Group Id
		customerRecord.setFxCommGroupId(JDynUtils.getInstance().getString(jDynArray, fieldNum, 53));
		//Residence Region
		customerRecord.setResidenceRegion(JDynUtils.getInstance().getString(jDynArray, fieldNum, 54));
		//Asset Class
		customerRecord.setAssetClass(JDynUtils.getInstance().getString(jDynArray, fieldNum, 55));
		//Customer Rating
		customerRecord.setCustomerRating(JDynUtils.getInstance().getString(jDynArray, fieldNum, 56));
		//Cr Profile Type
		customerRecord.setCrProfileType(JDynUtils.getInstance().getString(jDynArray, fieldNum, 57));
		//Cr Profile
		customerRecord.setCrProfile(JDynUtils.getInstance().getString(jDynArray, fieldNum, 58));
		//No Update Crm
		customerRecord.setNoUpdateCrm(JDynUtils.getInstance().getString(jDynArray, fieldNum, 59));
		//Title
		customerRecord.setTitle(JDynUtils.getInstance().getString(jDynArray, fieldNum, 60));
		//Given Name
		customerRecord.setGivenName(JDynUtils.getInstance().getString(jDynArray, fieldNum, 61));
		//Family Name
		customerRecord.setFamilyName(JDynUtils.getInstance().getString(jDynArray, fieldNum, 62));
		//Gender
		customerRecord.setGender(JDynUtils.getInstance().getString(jDynArray, fieldNum, 63));
		//Date Of Birth
		customerRecord.setDateOfBirth(JDynUtils.getInstance().getString(jDynArray, fieldNum, 64));
		//Marital Status
		customerRecord.setMaritalStatus(JDynUtils.getInstance().getString(jDynArray, fieldNum, 65));
		//No Of  Dependents
		customerRecord.setNoOfDependents(JDynUtils.getInstance().getString(jDynArray, fieldNum, 66));
		//Phone 1
		customerRecord.setPhone1(JDynUtils.getInstance().getString(jDynArray, fieldNum, 67));
		//Sms 1
		customerRecord.setSms1(JDynUtils.getInstance().getString(jDynArray, fieldNum, 68));
		//Email 1
		customerRecord.setEmail1(JDynUtils.getInstance().getString(jDynArray, fieldNum, 69));
		//Addr Location
		customerRecord.setAddrLocation(JDynUtils.getInstance().getString(jDynArray, fieldNum, 70));
		//Employment Status
		customerRecord.setEmploymentStatus(JDynUtils.getInstance().getString(jDynArray, fieldNum, 71));
		//Occupation
		customerRecord.setOccupation(JDynUtils.getInstance().getString(jDynArray, fieldNum, 72));
		//Job Title
		customerRecord.setJobTitle(JDynUtils.getInstance().getString(jDynArray, fieldNum, 73));
		//Employers Name
		customerRecord.setEmployersName(JDynUtils.getInstance().getString(jDynArray, fieldNum, 74));
		//Employers Add
		customerRecord.setEmployersAdd(JDynUtils.getInstance().getString(jDynArray, fieldNum, 75));
		//Employers Buss
		customerRecord.setEmployersBuss(JDynUtils.getInstance().getString(jDynArray, fieldNum, 76));
		//Employment Start
		customerRecord.setEmploymentStart(JDynUtils.getInstance().getString(jDynArray, fieldNum, 77));
		//Customer Currency
		customerRecord.setCustomerCurrency(JDynUtils.getInstance().getString(jDynArray, fieldNum, 78));
		//Salary
		customerRecord.setSalary(JDynUtils.getInstance().getString(jDynArray, fieldNum, 79));
		//Annual Bonus
		customerRecord.setAnnualBonus(JDynUtils.getInstance().getString(jDynArray, fieldNum, 80));
		//Salary Date Freq
		customerRecord.setSalaryDateFreq(JDynUtils.getInstance().getString(jDynArray, fieldNum, 81));
		//Net Monthly In
		customerRecord.setNetMonthlyIn(JDynUtils.getInstance().getString(jDynArray, fieldNum, 82));
		//Net Monthly Out
		customerRecord.setNetMonthlyOut(JDynUtils.getInstance().getString(jDynArray, fieldNum, 83));
		//Residence Status
		customerRecord.setResidenceStatus(JDynUtils.getInstance().getString(jDynArray, fieldNum, 84));
		//Residence Type
		customerRecord.setResidenceType(JDynUtils.getInstance().getString(jDynArray, fieldNum, 85));
		//Residence Since
		customerRecord.setResidenceSince(JDynUtils.getInstance().getString(jDynArray, fieldNum, 86));
		//Residence Value
		customerRecord.setResidenceValue(JDynUtils.getInstance().getString(jDynArray, fieldNum, 87));
		//Mortgage Amt
		customerRecord.setMortgageAmt(JDynUtils.getInstance().getString(jDynArray, fieldNum, 88));
		//Other Fin Rel
		customerRecord.setOtherFinRel(JDynUtils.getInstance().getString(jDynArray, fieldNum, 89));
		//Other Fin Inst
		customerRecord.setOtherFinInst(JDynUtils.getInstance().getString(jDynArray, fieldNum, 90));
		//Comm Type
		customerRecord.setCommType(JDynUtils.getInstance().getString(jDynArray, fieldNum, 91));
		//Pref Channel
		customerRecord.setPrefChannel(JDynUtils.getInstance().getString(jDynArray, fieldNum, 92));
		//Allow Bulk Process
		customerRecord.setAllowBulkProcess(JDynUtils.getInstance().getString(jDynArray, fieldNum, 93));
		//Legal Id Doc Name
		customerRecord.setLegalIdDocName(JDynUtils.getInstance().getString(jDynArray, fieldNum, 94));
		//Interests
		customerRecord.setInterests(JDynUtils.getInstance().getString(jDynArray, fieldNum, 95));
		//Fax 1
		customerRecord.setFax1(JDynUtils.getInstance().getString(jDynArray, fieldNum, 96));
		//Previous Name
		customerRecord.setPreviousName(JDynUtils.getInstance().getString(jDynArray, fieldNum, 97));
		//Change Date
		customerRecord.setChangeDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, 98));
		//Change Reason
		customerRecord.setChangeReason(JDynUtils.getInstance().getString(jDynArray, fieldNum, 99));
		//Customer Since
		customerRecord.setCustomerSince(JDynUtils.getInstance().getString(jDynArray, fieldNum, 100));
		//Customer Type
		customerRecord.setCustomerType(JDynUtils.getInstance().getString(jDynArray, fieldNum, 101));
		//Reserved 51
		customerRecord.setReserved51(JDynUtils.getInstance().getString(jDynArray, fieldNum, 102));
		//Date Last Verified
		customerRecord.setDateLastVerified(JDynUtils.getInstance().getString(jDynArray, fieldNum, 103));
		//Spoken Language
		customerRecord.setSpokenLanguage(JDynUtils.getInstance().getString(jDynArray, fieldNum, 104));
		//Pastimes
		customerRecord.setPastimes(JDynUtils.getInstance().getString(jDynArray, fieldNum, 105));
		//Further Details
		customerRecord.setFurtherDetails(JDynUtils.getInstance().getString(jDynArray, fieldNum, 106));
		//Domicile
		customerRecord.setDomicile(JDynUtils.getInstance().getString(jDynArray, fieldNum, 107));
		//Other Nationality
		customerRecord.setOtherNationality(JDynUtils.getInstance().getString(jDynArray, fieldNum, 108));
		//Calc Risk Class
		customerRecord.setCalcRiskClass(JDynUtils.getInstance().getString(jDynArray, fieldNum, 109));
		//Manual Risk Class
		customerRecord.setManualRiskClass(JDynUtils.getInstance().getString(jDynArray, fieldNum, 110));
		//Override Reason
		customerRecord.setOverrideReason(JDynUtils.getInstance().getString(jDynArray, fieldNum, 111));
		//Tax Id
		customerRecord.setTaxId(JDynUtils.getInstance().getString(jDynArray, fieldNum, 112));
		//Vis Type
		customerRecord.setVisType(JDynUtils.getInstance().getString(jDynArray, fieldNum, 113));
		//Vis Comment
		customerRecord.setVisComment(JDynUtils.getInstance().getString(jDynArray, fieldNum, 114));
		//Vis Internal Review
		customerRecord.setVisInternalReview(JDynUtils.getInstance().getString(jDynArray, fieldNum, 115));
		//Former Vis Type
		customerRecord.setFormerVisType(JDynUtils.getInstance().getString(jDynArray, fieldNum, 116));
		//Former Vis Comment
		customerRecord.setFormerVisComment(JDynUtils.getInstance().getString(jDynArray, fieldNum, 117));
		//Risk Asset Type
		customerRecord.setRiskAssetType(JDynUtils.getInstance().getString(jDynArray, fieldNum, 118));
		//Risk Level
		customerRecord.setRiskLevel(JDynUtils.getInstance().getString(jDynArray, fieldNum, 119));
		//Risk Tolerance
		customerRecord.setRiskTolerance(JDynUtils.getInstance().getString(jDynArray, fieldNum, 120));
		//Risk From Date
		customerRecord.setRiskFromDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, 121));
		//Last KYC Review Date
		customerRecord.setLastKYCReviewDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, 122));
		//Auto Next KYC Review Date
		customerRecord.setAutoNextKYCReviewDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, 123));
		//Manual Next KYC Review Date
		customerRecord.setManualNextKYCReviewDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, 124));
		//Last Suit Review Date
		customerRecord.setLastSuitReviewDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, 125));
		//Auto Next Suit Review Date
		customerRecord.setAutoNextSuitReviewDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, 126));
		//Manual Next Suit Review Date
		customerRecord.setManualNextSuitReviewDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, 127));
		//KYC Relationship
		customerRecord.setKYCRelationship(JDynUtils.getInstance().getString(jDynArray, fieldNum, 128));
		//Mandate Appl
		customerRecord.setMandateAppl(JDynUtils.getInstance().getString(jDynArray, fieldNum, 129));
		//Mandate Reg
		customerRecord.setMandateReg(JDynUtils.getInstance().getString(jDynArray, fieldNum, 130));
		//Mandate Record
		customerRecord.setMandateRecord(JDynUtils.getInstance().getString(jDynArray, fieldNum, 131));
		//Secure Message
		customerRecord.setSecureMessage(JDynUtils.getInstance().getString(jDynArray, fieldNum, 132));
		//AML Check
		customerRecord.setAMLCheck(JDynUtils.getInstance().getString(jDynArray, fieldNum, 133));
		//AML Result
		customerRecord.setAMLResult(JDynUtils.getInstance().getString(jDynArray, fieldNum, 134));
		//Last AML Result Date
		customerRecord.setLastAMLResultDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, 135));
		//KYC Complete
		customerRecord.setKYCComplete(JDynUtils.getInstance().getString(jDynArray, fieldNum, 136));
		//Internet Banking Service
		customerRecord.setInternetBankingService(JDynUtils.getInstance().getString(jDynArray, fieldNum, 137));
		//Mobile Banking Service
		customerRecord.setMobileBankingService(JDynUtils.getInstance().getString(jDynArray, fieldNum, 138));
		//Report Template
		customerRecord.setReportTemplate(JDynUtils.getInstance().getString(jDynArray, fieldNum, 139));
		//Holdings Pivot
		customerRecord.setHoldingsPivot(JDynUtils.getInstance().getString(jDynArray, fieldNum, 140));
		//Merged To
		customerRecord.setMergedTo(JDynUtils.getInstance().getString(jDynArray, fieldNum, 141));
		//Merged Status
		customerRecord.setMergedStatus(JDynUtils.getInstance().getString(jDynArray, fieldNum, 142));
		//Alt Cus ID
		customerRecord.setAltCusID(JDynUtils.getInstance().getString(jDynArray, fieldNum, 143));
		//Extern Sys ID
		customerRecord.setExternSysID(JDynUtils.getInstance().getString(jDynArray, fieldNum, 144));
		//Extern Cus ID
		customerRecord.setExternCusID(JDynUtils.getInstance().getString(jDynArray, fieldNum, 145));
		//Reserved 22
		customerRecord.setReserved22(JDynUtils.getInstance().getString(jDynArray, fieldNum, 146));
		//Reserved 21
		customerRecord.setReserved21(JDynUtils.getInstance().getString(jDynArray, fieldNum, 147));
		//Reserved 20
		customerRecord.setReserved20(JDynUtils.getInstance().getString(jDynArray, fieldNum, 148));
		//Reserved 19
		customerRecord.setReserved19(JDynUtils.getInstance().getString(jDynArray, fieldNum, 149));
		//Reserved 18
		customerRecord.setReserved18(JDynUtils.getInstance().getString(jDynArray, fieldNum, 150));
		//Reserved 17
		customerRecord.setReserved17(JDynUtils.getInstance().getString(jDynArray, fieldNum, 151));
		//Reserved 16
		customerRecord.setReserved16(JDynUtils.getInstance().getString(jDynArray, fieldNum, 152));
		//Reserved 15
		customerRecord.setReserved15(JDynUtils.getInstance().getString(jDynArray, fieldNum, 153));
		//Reserved 14
		customerRecord.setReserved14(JDynUtils.getInstance().getString(jDynArray, fieldNum, 154));
		//Reserved 13
		customerRecord.setReserved13(JDynUtils.getInstance().getString(jDynArray, fieldNum, 155));
		//Reserved 12
		customerRecord.setReserved12(JDynUtils.getInstance().getString(jDynArray, fieldNum, 156));
		//Reserved 11
		customerRecord.setReserved11(JDynUtils.getInstance().getString(jDynArray, fieldNum, 157));
		//Reserved 10
		customerRecord.setReserved10(JDynUtils.getInstance().getString(jDynArray, fieldNum, 158));
		//Reserved 09
		customerRecord.setReserved09(JDynUtils.getInstance().getString(jDynArray, fieldNum, 159));
		//Reserved 08
		customerRecord.setReserved08(JDynUtils.getInstance().getString(jDynArray, fieldNum, 160));
		//Name Alias
		customerRecord.setNameAlias(JDynUtils.getInstance().getString(jDynArray, fieldNum, 161));
		//Address Country
		customerRecord.setAddressCountry(JDynUtils.getInstance().getString(jDynArray, fieldNum, 162));
		//Address Item 1
		customerRecord.setAddressItem1(JDynUtils.getInstance().getString(jDynArray, fieldNum, 163));
		//Address Item 2
		customerRecord.setAddressItem2(JDynUtils.getInstance().getString(jDynArray, fieldNum, 164));
		//Address Type
		customerRecord.setAddressType(JDynUtils.getInstance().getString(jDynArray, fieldNum, 165));
		//Reserved 07
		customerRecord.setReserved07(JDynUtils.getInstance().getString(jDynArray, fieldNum, 166));
		//Building No
		customerRecord.setBuildingNo(JDynUtils.getInstance().getString(jDynArray, fieldNum, 167));
		//Building Name
		customerRecord.setBuildingName(JDynUtils.getInstance().getString(jDynArray, fieldNum, 168));
		//Flat No
		customerRecord.setFlatNo(JDynUtils.getInstance().getString(jDynArray, fieldNum, 169));
		//Pobox No
		customerRecord.setPoboxNo(JDynUtils.getInstance().getString(jDynArray, fieldNum, 170));
		//Country Subdividion
		customerRecord.setCountrySubdividion(JDynUtils.getInstance().getString(jDynArray, fieldNum, 171));
		//Salutation
		customerRecord.setSalutation(JDynUtils.getInstance().getString(jDynArray, fieldNum, 172));
		//Reserved 06
		customerRecord.setReserved06(JDynUtils.getInstance().getString(jDynArray, fieldNum, 173));
		//Reserved 05
		customerRecord.setReserved05(JDynUtils.getInstance().getString(jDynArray, fieldNum, 174));
		//Reserved 04
		customerRecord.setReserved04(JDynUtils.getInstance().getString(jDynArray, fieldNum, 175));
		//Reserved 03
		customerRecord.setReserved03(JDynUtils.getInstance().getString(jDynArray, fieldNum, 176));
		//Reserved 02
		customerRecord.setReserved02(JDynUtils.getInstance().getString(jDynArray, fieldNum, 177));
		//Reserved 01
		customerRecord.setReserved01(JDynUtils.getInstance().getString(jDynArray, fieldNum, 178));
		//Local Ref
		customerRecord.setLocalRef(JDynUtils.getInstance().getString(jDynArray, fieldNum, 179));
		//Override
		customerRecord.setOverride(JDynUtils.getInstance().getString(jDynArray, fieldNum, 180));
		//Auditor Code
		customerRecord.setAuditorCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, 181));
		//Record Status
		customerRecord.setRecordStatus(JDynUtils.getInstance().getString(jDynArray, fieldNum, 182));
		//Curr No
		customerRecord.setCurrNo(JDynUtils.getInstance().getString(jDynArray, fieldNum, 183));
		//Inputter
		customerRecord.setInputter(JDynUtils.getInstance().getString(jDynArray, fieldNum, 184));
		//Date Time
		customerRecord.setDateTime(JDynUtils.getInstance().getString(jDynArray, fieldNum, 185));
		//Authoriser
		customerRecord.setAuthoriser(JDynUtils.getInstance().getString(jDynArray, fieldNum, 186));
		//Co Code
		customerRecord.setCoCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, 187));
		//Dept Code
		customerRecord.setDeptCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, 188));
		//Audit Date Time
		customerRecord.setAuditDateTime(JDynUtils.getInstance().getString(jDynArray, fieldNum, 189));
	}

	

	public void fromJDyn(List<CustomerRecord> customerRecordList, JDynArray jd) throws InvalidNestLevelException
	{
		List<CustomerRecordConverter> customerRecordConverterList = new ArrayList<CustomerRecordConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, customerRecordConverterList, new CustomerRecordConverter());
		dataListFromConverterList(customerRecordConverterList, customerRecordList);
	}

	public void fromJDyn(List<CustomerRecord> customerRecordList, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException
	{
		List<CustomerRecordConverter> customerRecordConverterList = new ArrayList<CustomerRecordConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, customerRecordConverterList,
				new CustomerRecordConverter());
		dataListFromConverterList(customerRecordConverterList, customerRecordList);
	}

	public void fromJDyn(List<CustomerRecord> customerRecordList, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		List<CustomerRecordConverter> customerRecordConverterList = new ArrayList<CustomerRecordConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, customerRecordConverterList,
				new CustomerRecordConverter());
		dataListFromConverterList(customerRecordConverterList, customerRecordList);
	}

	public void fromJDyn(CustomerRecord[] customerRecordArray, JDynArray jd) throws InvalidNestLevelException
	{
		CustomerRecordConverter[] customerRecordConverterArray = new CustomerRecordConverter[jd
				.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, customerRecordConverterArray, new CustomerRecordConverter());
		dataArrayFromConverterArray(customerRecordConverterArray, customerRecordArray);
	}

	public void fromJDyn(CustomerRecord[] customerRecordArray, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException
	{
		CustomerRecordConverter[] customerRecordConverterArray = new CustomerRecordConverter[jd
				.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance()
				.getJDynObjectArray(jd, fieldNum, customerRecordConverterArray, new CustomerRecordConverter());
		dataArrayFromConverterArray(customerRecordConverterArray, customerRecordArray);
	}

	public void fromJDyn(CustomerRecord[] customerRecordArray, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			CustomerRecord customerRecord = new CustomerRecord();
			fromJDyn(customerRecord, jd, fieldNum, valueNum);
			customerRecordArray[i-1] = customerRecord;
		}
	}

	public JDynArray toJDyn() throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, 1, mnemonic);
		JDynUtils.getInstance().setValue(jd, 2, shortName);
		JDynUtils.getInstance().setValue(jd, 3, name1);
		JDynUtils.getInstance().setValue(jd, 4, name2);
		JDynUtils.getInstance().setValue(jd, 5, street);
		JDynUtils.getInstance().setValue(jd, 6, address);
		JDynUtils.getInstance().setValue(jd, 7, townCountry);
		JDynUtils.getInstance().setValue(jd, 8, postCode);
		JDynUtils.getInstance().setValue(jd, 9, country);
		JDynUtils.getInstance().setValue(jd, 10, relationCode);
		JDynUtils.getInstance().setValue(jd, 11, relCustomer);
		JDynUtils.getInstance().setValue(jd, 12, reverseRelCode);
		JDynUtils.getInstance().setValue(jd, 13, relDelivOpt);
		JDynUtils.getInstance().setValue(jd, 14, role);
		JDynUtils.getInstance().setValue(jd, 15, roleMoreInfo);
		JDynUtils.getInstance().setValue(jd, 16, roleNotes);
		JDynUtils.getInstance().setValue(jd, 17, relReserv6);
		JDynUtils.getInstance().setValue(jd, 18, relReserv5);
		JDynUtils.getInstance().setValue(jd, 19, relReserv4);
		JDynUtils.getInstance().setValue(jd, 20, relReserv3);
		JDynUtils.getInstance().setValue(jd, 21, relReserv2);
		JDynUtils.getInstance().setValue(jd, 22, relReserv1);
		JDynUtils.getInstance().setValue(jd, 23, sector);
		JDynUtils.getInstance().setValue(jd, 24, accountOfficer);
		JDynUtils.getInstance().setValue(jd, 25, otherOfficer);
		JDynUtils.getInstance().setValue(jd, 26, industry);
		JDynUtils.getInstance().setValue(jd, 27, target);
		JDynUtils.getInstance().setValue(jd, 28, nationality);
		JDynUtils.getInstance().setValue(jd, 29, customerStatus);
		JDynUtils.getInstance().setValue(jd, 30, residence);
		JDynUtils.getInstance().setValue(jd, 31, contactDate);
		JDynUtils.getInstance().setValue(jd, 32, introducer);
		JDynUtils.getInstance().setValue(jd, 33, text);
		JDynUtils.getInstance().setValue(jd, 34, legalId);
		JDynUtils.getInstance().setValue(jd, 35, legalDocName);
		JDynUtils.getInstance().setValue(jd, 36, legalHolderName);
		JDynUtils.getInstance().setValue(jd, 37, legalIssAuth);
		JDynUtils.getInstance().setValue(jd, 38, legalIssDate);
		JDynUtils.getInstance().setValue(jd, 39, legalExpDate);
		JDynUtils.getInstance().setValue(jd, 40, officePhone);
		JDynUtils.getInstance().setValue(jd, 41, reviewFrequency);
		JDynUtils.getInstance().setValue(jd, 42, birthCorpDate);
		JDynUtils.getInstance().setValue(jd, 43, globalCustomer);
		JDynUtils.getInstance().setValue(jd, 44, customerLiability);
		JDynUtils.getInstance().setValue(jd, 45, language);
		JDynUtils.getInstance().setValue(jd, 46, postingRestrict);
		JDynUtils.getInstance().setValue(jd, 47, dispoOfficer);
		JDynUtils.getInstance().setValue(jd, 48, companyBook);
		JDynUtils.getInstance().setValue(jd, 49, confidTxt);
		JDynUtils.getInstance().setValue(jd, 50, dispoExempt);
		JDynUtils.getInstance().setValue(jd, 51, issueCheques);
		JDynUtils.getInstance().setValue(jd, 52, clsCpary);
		JDynUtils.getInstance().setValue(jd, 53, fxCommGroupId);
		JDynUtils.getInstance().setValue(jd, 54, residenceRegion);
		JDynUtils.getInstance().setValue(jd, 55, assetClass);
		JDynUtils.getInstance().setValue(jd, 56, customerRating);
		JDynUtils.getInstance().setValue(jd, 57, crProfileType);
		JDynUtils.getInstance().setValue(jd, 58, crProfile);
		JDynUtils.getInstance().setValue(jd, 59, noUpdateCrm);
		JDynUtils.getInstance().setValue(jd, 60, title);
		JDynUtils.getInstance().setValue(jd, 61, givenName);
		JDynUtils.getInstance().setValue(jd, 62, familyName);
		JDynUtils.getInstance().setValue(jd, 63, gender);
		JDynUtils.getInstance().setValue(jd, 64, dateOfBirth);
		JDynUtils.getInstance().setValue(jd, 65, maritalStatus);
		JDynUtils.getInstance().setValue(jd, 66, noOfDependents);
		JDynUtils.getInstance().setValue(jd, 67, phone1);
		JDynUtils.getInstance().setValue(jd, 68, sms1);
		JDynUtils.getInstance().setValue(jd, 69, email1);
		JDynUtils.getInstance().setValue(jd, 70, addrLocation);
		JDynUtils.getInstance().setValue(jd, 71, employmentStatus);
		JDynUtils.getInstance().setValue(jd, 72, occupation);
		JDynUtils.getInstance().setValue(jd, 73, jobTitle);
		JDynUtils.getInstance().setValue(jd, 74, employersName);
		JDynUtils.getInstance().setValue(jd, 75, employersAdd);
		JDynUtils.getInstance().setValue(jd, 76, employersBuss);
		JDynUtils.getInstance().setValue(jd, 77, employmentStart);
		JDynUtils.getInstance().setValue(jd, 78, customerCurrency);
		JDynUtils.getInstance().setValue(jd, 79, salary);
		JDynUtils.getInstance().setValue(jd, 80, annualBonus);
		JDynUtils.getInstance().setValue(jd, 81, salaryDateFreq);
		JDynUtils.getInstance().setValue(jd, 82, netMonthlyIn);
		JDynUtils.getInstance().setValue(jd, 83, netMonthlyOut);
		JDynUtils.getInstance().setValue(jd, 84, residenceStatus);
		JDynUtils.getInstance().setValue(jd, 85, residenceType);
		JDynUtils.getInstance().setValue(jd, 86, residenceSince);
		JDynUtils.getInstance().setValue(jd, 87, residenceValue);
		JDynUtils.getInstance().setValue(jd, 88, mortgageAmt);
		JDynUtils.getInstance().setValue(jd, 89, otherFinRel);
		JDynUtils.getInstance().setValue(jd, 90, otherFinInst);
		JDynUtils.getInstance().setValue(jd, 91, commType);
		JDynUtils.getInstance().setValue(jd, 92, prefChannel);
		JDynUtils.getInstance().setValue(jd, 93, allowBulkProcess);
		JDynUtils.getInstance().setValue(jd, 94, legalIdDocName);
		JDynUtils.getInstance().setValue(jd, 95, interests);
		JDynUtils.getInstance().setValue(jd, 96, fax1);
		JDynUtils.getInstance().setValue(jd, 97, previousName);
		JDynUtils.getInstance().setValue(jd, 98, changeDate);
		JDynUtils.getInstance().setValue(jd, 99, changeReason);
		JDynUtils.getInstance().setValue(jd, 100, customerSince);
		JDynUtils.getInstance().setValue(jd, 101, customerType);
		JDynUtils.getInstance().setValue(jd, 102, reserved51);
		JDynUtils.getInstance().setValue(jd, 103, dateLastVerified);
		JDynUtils.getInstance().setValue(jd, 104, spokenLanguage);
		JDynUtils.getInstance().setValue(jd, 105, pastimes);
		JDynUtils.getInstance().setValue(jd, 106, furtherDetails);
		JDynUtils.getInstance().setValue(jd, 107, domicile);
		JDynUtils.getInstance().setValue(jd, 108, otherNationality);
		JDynUtils.getInstance().setValue(jd, 109, calcRiskClass);
		JDynUtils.getInstance().setValue(jd, 110, manualRiskClass);
		JDynUtils.getInstance().setValue(jd, 111, overrideReason);
		JDynUtils.getInstance().setValue(jd, 112, taxId);
		JDynUtils.getInstance().setValue(jd, 113, visType);
		JDynUtils.getInstance().setValue(jd, 114, visComment);
		JDynUtils.getInstance().setValue(jd, 115, visInternalReview);
		JDynUtils.getInstance().setValue(jd, 116, formerVisType);
		JDynUtils.getInstance().setValue(jd, 117, formerVisComment);
		JDynUtils.getInstance().setValue(jd, 118, riskAssetType);
		JDynUtils.getInstance().setValue(jd, 119, riskLevel);
		JDynUtils.getInstance().setValue(jd, 120, riskTolerance);
		JDynUtils.getInstance().setValue(jd, 121, riskFromDate);
		JDynUtils.getInstance().setValue(jd, 122, lastKYCReviewDate);
		JDynUtils.getInstance().setValue(jd, 123, autoNextKYCReviewDate);
		JDynUtils.getInstance().setValue(jd, 124, manualNextKYCReviewDate);
		JDynUtils.getInstance().setValue(jd, 125, lastSuitReviewDate);
		JDynUtils.getInstance().setValue(jd, 126, autoNextSuitReviewDate);
		JDynUtils.getInstance().setValue(jd, 127, manualNextSuitReviewDate);
		JDynUtils.getInstance().setValue(jd, 128, KYCRelationship);
		JDynUtils.getInstance().setValue(jd, 129, mandateAppl);
		JDynUtils.getInstance().setValue(jd, 130, mandateReg);
		JDynUtils.getInstance().setValue(jd, 131, mandateRecord);
		JDynUtils.getInstance().setValue(jd, 132, secureMessage);
		JDynUtils.getInstance().setValue(jd, 133, AMLCheck);
		JDynUtils.getInstance().setValue(jd, 134, AMLResult);
		JDynUtils.getInstance().setValue(jd, 135, lastAMLResultDate);
		JDynUtils.getInstance().setValue(jd, 136, KYCComplete);
		JDynUtils.getInstance().setValue(jd, 137, internetBankingService);
		JDynUtils.getInstance().setValue(jd, 138, mobileBankingService);
		JDynUtils.getInstance().setValue(jd, 139, reportTemplate);
		JDynUtils.getInstance().setValue(jd, 140, holdingsPivot);
		JDynUtils.getInstance().setValue(jd, 141, mergedTo);
		JDynUtils.getInstance().setValue(jd, 142, mergedStatus);
		JDynUtils.getInstance().setValue(jd, 143, altCusID);
		JDynUtils.getInstance().setValue(jd, 144, externSysID);
		JDynUtils.getInstance().setValue(jd, 145, externCusID);
		JDynUtils.getInstance().setValue(jd, 146, reserved22);
		JDynUtils.getInstance().setValue(jd, 147, reserved21);
		JDynUtils.getInstance().setValue(jd, 148, reserved20);
		JDynUtils.getInstance().setValue(jd, 149, reserved19);
		JDynUtils.getInstance().setValue(jd, 150, reserved18);
		JDynUtils.getInstance().setValue(jd, 151, reserved17);
		JDynUtils.getInstance().setValue(jd, 152, reserved16);
		JDynUtils.getInstance().setValue(jd, 153, reserved15);
		JDynUtils.getInstance().setValue(jd, 154, reserved14);
		JDynUtils.getInstance().setValue(jd, 155, reserved13);
		JDynUtils.getInstance().setValue(jd, 156, reserved12);
		JDynUtils.getInstance().setValue(jd, 157, reserved11);
		JDynUtils.getInstance().setValue(jd, 158, reserved10);
		JDynUtils.getInstance().setValue(jd, 159, reserved09);
		JDynUtils.getInstance().setValue(jd, 160, reserved08);
		JDynUtils.getInstance().setValue(jd, 161, nameAlias);
		JDynUtils.getInstance().setValue(jd, 162, addressCountry);
		JDynUtils.getInstance().setValue(jd, 163, addressItem1);
		JDynUtils.getInstance().setValue(jd, 164, addressItem2);
		JDynUtils.getInstance().setValue(jd, 165, addressType);
		JDynUtils.getInstance().setValue(jd, 166, reserved07);
		JDynUtils.getInstance().setValue(jd, 167, buildingNo);
		JDynUtils.getInstance().setValue(jd, 168, buildingName);
		JDynUtils.getInstance().setValue(jd, 169, flatNo);
		JDynUtils.getInstance().setValue(jd, 170, poboxNo);
		JDynUtils.getInstance().setValue(jd, 171, countrySubdividion);
		JDynUtils.getInstance().setValue(jd, 172, salutation);
		JDynUtils.getInstance().setValue(jd, 173, reserved06);
		JDynUtils.getInstance().setValue(jd, 174, reserved05);
		JDynUtils.getInstance().setValue(jd, 175, reserved04);
		JDynUtils.getInstance().setValue(jd, 176, reserved03);
		JDynUtils.getInstance().setValue(jd, 177, reserved02);
		JDynUtils.getInstance().setValue(jd, 178, reserved01);
		JDynUtils.getInstance().setValue(jd, 179, localRef);
		JDynUtils.getInstance().setValue(jd, 180, override);
		JDynUtils.getInstance().setValue(jd, 181, auditorCode);
		JDynUtils.getInstance().setValue(jd, 182, recordStatus);
		JDynUtils.getInstance().setValue(jd, 183, currNo);
		JDynUtils.getInstance().setValue(jd, 184, inputter);
		JDynUtils.getInstance().setValue(jd, 185, dateTime);
		JDynUtils.getInstance().setValue(jd, 186, authoriser);
		JDynUtils.getInstance().setValue(jd, 187, coCode);
		JDynUtils.getInstance().setValue(jd, 188, deptCode);
		JDynUtils.getInstance().setValue(jd, 189, auditDateTime);
		return jd;
	}


	public void toJDyn(CustomerRecord customerRecord, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, MNEMONIC_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMnemonic()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getShortName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, NAME1_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getName1()));
		JDynUtils.getInstance().setValue(jd, fieldNum, NAME2_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getName2()));
		JDynUtils.getInstance().setValue(jd, fieldNum, STREET_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getStreet()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ADDRESS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAddress()));
		JDynUtils.getInstance().setValue(jd, fieldNum, TOWNCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getTownCountry()));
		JDynUtils.getInstance().setValue(jd, fieldNum, POSTCODE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getPostCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, COUNTRY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCountry()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RELATIONCODE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelationCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RELCUSTOMER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelCustomer()));
		JDynUtils.getInstance().setValue(jd, fieldNum, REVERSERELCODE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReverseRelCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RELDELIVOPT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelDelivOpt()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ROLE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRole()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ROLEMOREINFO_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRoleMoreInfo()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ROLENOTES_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRoleNotes()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RELRESERV6_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv6()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RELRESERV5_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv5()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RELRESERV4_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv4()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RELRESERV3_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv3()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RELRESERV2_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv2()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RELRESERV1_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv1()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SECTOR_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getSector()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTOFFICER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAccountOfficer()));
		JDynUtils.getInstance().setValue(jd, fieldNum, OTHEROFFICER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getOtherOfficer()));
		JDynUtils.getInstance().setValue(jd, fieldNum, INDUSTRY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getIndustry()));
		JDynUtils.getInstance().setValue(jd, fieldNum, TARGET_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getTarget()));
		JDynUtils.getInstance().setValue(jd, fieldNum, NATIONALITY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getNationality()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CUSTOMERSTATUS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerStatus()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESIDENCE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getResidence()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CONTACTDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getContactDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, INTRODUCER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getIntroducer()));
		JDynUtils.getInstance().setValue(jd, fieldNum, TEXT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getText()));
		JDynUtils.getInstance().setValue(jd, fieldNum, LEGALID_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLegalId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, LEGALDOCNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLegalDocName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, LEGALHOLDERNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLegalHolderName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, LEGALISSAUTH_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLegalIssAuth()));
		JDynUtils.getInstance().setValue(jd, fieldNum, LEGALISSDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLegalIssDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, LEGALEXPDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLegalExpDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, OFFICEPHONE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getOfficePhone()));
		JDynUtils.getInstance().setValue(jd, fieldNum, REVIEWFREQUENCY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReviewFrequency()));
		JDynUtils.getInstance().setValue(jd, fieldNum, BIRTHCORPDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getBirthCorpDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, GLOBALCUSTOMER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getGlobalCustomer()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CUSTOMERLIABILITY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerLiability()));
		JDynUtils.getInstance().setValue(jd, fieldNum, LANGUAGE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLanguage()));
		JDynUtils.getInstance().setValue(jd, fieldNum, POSTINGRESTRICT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getPostingRestrict()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DISPOOFFICER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getDispoOfficer()));
		JDynUtils.getInstance().setValue(jd, fieldNum, COMPANYBOOK_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCompanyBook()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CONFIDTXT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getConfidTxt()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DISPOEXEMPT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getDispoExempt()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ISSUECHEQUES_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getIssueCheques()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CLSCPARY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getClsCpary()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FXCOMMGROUPID_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getFxCommGroupId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESIDENCEREGION_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getResidenceRegion()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ASSETCLASS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAssetClass()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CUSTOMERRATING_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerRating()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CRPROFILETYPE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCrProfileType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CRPROFILE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCrProfile()));
		JDynUtils.getInstance().setValue(jd, fieldNum, NOUPDATECRM_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getNoUpdateCrm()));
		JDynUtils.getInstance().setValue(jd, fieldNum, TITLE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getTitle()));
		JDynUtils.getInstance().setValue(jd, fieldNum, GIVENNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getGivenName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FAMILYNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getFamilyName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, GENDER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getGender()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DATEOFBIRTH_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getDateOfBirth()));
		JDynUtils.getInstance().setValue(jd, fieldNum, MARITALSTATUS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMaritalStatus()));
		JDynUtils.getInstance().setValue(jd, fieldNum, NOOFDEPENDENTS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getNoOfDependents()));
		JDynUtils.getInstance().setValue(jd, fieldNum, PHONE1_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getPhone1()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SMS1_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getSms1()));
		JDynUtils.getInstance().setValue(jd, fieldNum, EMAIL1_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getEmail1()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ADDRLOCATION_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAddrLocation()));
		JDynUtils.getInstance().setValue(jd, fieldNum, EMPLOYMENTSTATUS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getEmploymentStatus()));
		JDynUtils.getInstance().setValue(jd, fieldNum, OCCUPATION_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getOccupation()));
		JDynUtils.getInstance().setValue(jd, fieldNum, JOBTITLE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getJobTitle()));
		JDynUtils.getInstance().setValue(jd, fieldNum, EMPLOYERSNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getEmployersName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, EMPLOYERSADD_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getEmployersAdd()));
		JDynUtils.getInstance().setValue(jd, fieldNum, EMPLOYERSBUSS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getEmployersBuss()));
		JDynUtils.getInstance().setValue(jd, fieldNum, EMPLOYMENTSTART_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getEmploymentStart()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CUSTOMERCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerCurrency()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SALARY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getSalary()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ANNUALBONUS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAnnualBonus()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SALARYDATEFREQ_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getSalaryDateFreq()));
		JDynUtils.getInstance().setValue(jd, fieldNum, NETMONTHLYIN_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getNetMonthlyIn()));
		JDynUtils.getInstance().setValue(jd, fieldNum, NETMONTHLYOUT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getNetMonthlyOut()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESIDENCESTATUS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getResidenceStatus()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESIDENCETYPE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getResidenceType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESIDENCESINCE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getResidenceSince()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESIDENCEVALUE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getResidenceValue()));
		JDynUtils.getInstance().setValue(jd, fieldNum, MORTGAGEAMT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMortgageAmt()));
		JDynUtils.getInstance().setValue(jd, fieldNum, OTHERFINREL_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getOtherFinRel()));
		JDynUtils.getInstance().setValue(jd, fieldNum, OTHERFININST_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getOtherFinInst()));
		JDynUtils.getInstance().setValue(jd, fieldNum, COMMTYPE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCommType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, PREFCHANNEL_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getPrefChannel()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ALLOWBULKPROCESS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAllowBulkProcess()));
		JDynUtils.getInstance().setValue(jd, fieldNum, LEGALIDDOCNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLegalIdDocName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, INTERESTS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getInterests()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FAX1_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getFax1()));
		JDynUtils.getInstance().setValue(jd, fieldNum, PREVIOUSNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getPreviousName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CHANGEDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getChangeDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CHANGEREASON_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getChangeReason()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CUSTOMERSINCE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerSince()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CUSTOMERTYPE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED51_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved51()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DATELASTVERIFIED_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getDateLastVerified()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SPOKENLANGUAGE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getSpokenLanguage()));
		JDynUtils.getInstance().setValue(jd, fieldNum, PASTIMES_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getPastimes()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FURTHERDETAILS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getFurtherDetails()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DOMICILE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getDomicile()));
		JDynUtils.getInstance().setValue(jd, fieldNum, OTHERNATIONALITY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getOtherNationality()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CALCRISKCLASS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCalcRiskClass()));
		JDynUtils.getInstance().setValue(jd, fieldNum, MANUALRISKCLASS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getManualRiskClass()));
		JDynUtils.getInstance().setValue(jd, fieldNum, OVERRIDEREASON_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getOverrideReason()));
		JDynUtils.getInstance().setValue(jd, fieldNum, TAXID_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getTaxId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, VISTYPE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getVisType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, VISCOMMENT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getVisComment()));
		JDynUtils.getInstance().setValue(jd, fieldNum, VISINTERNALREVIEW_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getVisInternalReview()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FORMERVISTYPE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getFormerVisType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FORMERVISCOMMENT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getFormerVisComment()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RISKASSETTYPE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRiskAssetType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RISKLEVEL_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRiskLevel()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RISKTOLERANCE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRiskTolerance()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RISKFROMDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRiskFromDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, LASTKYCREVIEWDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLastKYCReviewDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, AUTONEXTKYCREVIEWDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAutoNextKYCReviewDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, MANUALNEXTKYCREVIEWDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getManualNextKYCReviewDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, LASTSUITREVIEWDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLastSuitReviewDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, AUTONEXTSUITREVIEWDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAutoNextSuitReviewDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, MANUALNEXTSUITREVIEWDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getManualNextSuitReviewDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, KYCRELATIONSHIP_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getKYCRelationship()));
		JDynUtils.getInstance().setValue(jd, fieldNum, MANDATEAPPL_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMandateAppl()));
		JDynUtils.getInstance().setValue(jd, fieldNum, MANDATEREG_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMandateReg()));
		JDynUtils.getInstance().setValue(jd, fieldNum, MANDATERECORD_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMandateRecord()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SECUREMESSAGE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getSecureMessage()));
		JDynUtils.getInstance().setValue(jd, fieldNum, AMLCHECK_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAMLCheck()));
		JDynUtils.getInstance().setValue(jd, fieldNum, AMLRESULT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAMLResult()));
		JDynUtils.getInstance().setValue(jd, fieldNum, LASTAMLRESULTDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLastAMLResultDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, KYCCOMPLETE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getKYCComplete()));
		JDynUtils.getInstance().setValue(jd, fieldNum, INTERNETBANKINGSERVICE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getInternetBankingService()));
		JDynUtils.getInstance().setValue(jd, fieldNum, MOBILEBANKINGSERVICE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMobileBankingService()));
		JDynUtils.getInstance().setValue(jd, fieldNum, REPORTTEMPLATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReportTemplate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, HOLDINGSPIVOT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getHoldingsPivot()));
		JDynUtils.getInstance().setValue(jd, fieldNum, MERGEDTO_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMergedTo()));
		JDynUtils.getInstance().setValue(jd, fieldNum, MERGEDSTATUS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMergedStatus()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ALTCUSID_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAltCusID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, EXTERNSYSID_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getExternSysID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, EXTERNCUSID_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getExternCusID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED22_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved22()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED21_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved21()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED20_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved20()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED19_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved19()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED18_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved18()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED17_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved17()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED16_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved16()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED15_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved15()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED14_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved14()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED13_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved13()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED12_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved12()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED11_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved11()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED10_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved10()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED09_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved09()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED08_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved08()));
		JDynUtils.getInstance().setValue(jd, fieldNum, NAMEALIAS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getNameAlias()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ADDRESSCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAddressCountry()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ADDRESSITEM1_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAddressItem1()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ADDRESSITEM2_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAddressItem2()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ADDRESSTYPE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAddressType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED07_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved07()));
		JDynUtils.getInstance().setValue(jd, fieldNum, BUILDINGNO_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getBuildingNo()));
		JDynUtils.getInstance().setValue(jd, fieldNum, BUILDINGNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getBuildingName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FLATNO_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getFlatNo()));
		JDynUtils.getInstance().setValue(jd, fieldNum, POBOXNO_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getPoboxNo()));
		JDynUtils.getInstance().setValue(jd, fieldNum, COUNTRYSUBDIVIDION_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCountrySubdividion()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SALUTATION_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getSalutation()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED06_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved06()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED05_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved05()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED04_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved04()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED03_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved03()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED02_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved02()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVED01_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved01()));
		JDynUtils.getInstance().setValue(jd, fieldNum, LOCALREF_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLocalRef()));
		JDynUtils.getInstance().setValue(jd, fieldNum, OVERRIDE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getOverride()));
		JDynUtils.getInstance().setValue(jd, fieldNum, AUDITORCODE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAuditorCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RECORDSTATUS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRecordStatus()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CURRNO_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCurrNo()));
		JDynUtils.getInstance().setValue(jd, fieldNum, INPUTTER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getInputter()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DATETIME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getDateTime()));
		JDynUtils.getInstance().setValue(jd, fieldNum, AUTHORISER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAuthoriser()));
		JDynUtils.getInstance().setValue(jd, fieldNum, COCODE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCoCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DEPTCODE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getDeptCode()));
		JDynUtils.getInstance().setValue(jd, fieldNum, AUDITDATETIME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAuditDateTime()));
	}

/**
 * Copies the fields of a customer record into a dynamic array, one value per position.
 */

	public void toJDyn(CustomerRecord customerRecord, JDynArray jd, int field, int value) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, field, value, 1, JDynUtils.getInstance().getStringValue(customerRecord.getMnemonic())); 
		JDynUtils.getInstance().setValue(jd, field, value, 2, JDynUtils.getInstance().getStringValue(customerRecord.getShortName())); 
		JDynUtils.getInstance().setValue(jd, field, value, 3, JDynUtils.getInstance().getStringValue(customerRecord.getName1())); 
		JDynUtils.getInstance().setValue(jd, field, value, 4, JDynUtils.getInstance().getStringValue(customerRecord.getName2())); 
		JDynUtils.getInstance().setValue(jd, field, value, 5, JDynUtils.getInstance().getStringValue(customerRecord.getStreet())); 
		JDynUtils.getInstance().setValue(jd, field, value, 6, JDynUtils.getInstance().getStringValue(customerRecord.getAddress())); 
		JDynUtils.getInstance().setValue(jd, field, value, 7, JDynUtils.getInstance().getStringValue(customerRecord.getTownCountry())); 
		JDynUtils.getInstance().setValue(jd, field, value, 8, JDynUtils.getInstance().getStringValue(customerRecord.getPostCode())); 
		JDynUtils.getInstance().setValue(jd, field, value, 9, JDynUtils.getInstance().getStringValue(customerRecord.getCountry())); 
		JDynUtils.getInstance().setValue(jd, field, value, 10, JDynUtils.getInstance().getStringValue(customerRecord.getRelationCode())); 
		JDynUtils.getInstance().setValue(jd, field, value, 11, JDynUtils.getInstance().getStringValue(customerRecord.getRelCustomer())); 
		JDynUtils.getInstance().setValue(jd, field, value, 12, JDynUtils.getInstance().getStringValue(customerRecord.getReverseRelCode())); 
		JDynUtils.getInstance().setValue(jd, field, value, 13, JDynUtils.getInstance().getStringValue(customerRecord.getRelDelivOpt())); 
		JDynUtils.getInstance().setValue(jd, field, value, 14, JDynUtils.getInstance().getStringValue(customerRecord.getRole())); 
		JDynUtils.getInstance().setValue(jd, field, value, 15, JDynUtils.getInstance().getStringValue(customerRecord.getRoleMoreInfo())); 
		JDynUtils.getInstance().setValue(jd, field, value, 16, JDynUtils.getInstance().getStringValue(customerRecord.getRoleNotes())); 
		JDynUtils.getInstance().setValue(jd, field, value, 17, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv6())); 
		JDynUtils.getInstance().setValue(jd, field, value, 18, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv5())); 
		JDynUtils.getInstance().setValue(jd, field, value, 19, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv4())); 
		JDynUtils.getInstance().setValue(jd, field, value, 20, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv3())); 
		JDynUtils.getInstance().setValue(jd, field, value, 21, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv2())); 
		JDynUtils.getInstance().setValue(jd, field, value, 22, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv1())); 
		JDynUtils.getInstance().setValue(jd, field, value, 23, JDynUtils.getInstance().getStringValue(customerRecord.getSector())); 
		JDynUtils.getInstance().setValue(jd, field, value, 24, JDynUtils.getInstance().getStringValue(customerRecord.getAccountOfficer())); 
		JDynUtils.getInstance().setValue(jd, field, value, 25, JDynUtils.getInstance().getStringValue(customerRecord.getOtherOfficer())); 
		JDynUtils.getInstance().setValue(jd, field, value, 26, JDynUtils.getInstance().getStringValue(customerRecord.getIndustry())); 
		JDynUtils.getInstance().setValue(jd, field, value, 27, JDynUtils.getInstance().getStringValue(customerRecord.getTarget())); 
		JDynUtils.getInstance().setValue(jd, field, value, 28, JDynUtils.getInstance().getStringValue(customerRecord.getNationality())); 
		JDynUtils.getInstance().setValue(jd, field, value, 29, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerStatus())); 
		JDynUtils.getInstance().setValue(jd, field, value, 30, JDynUtils.getInstance().getStringValue(customerRecord.getResidence())); 
		JDynUtils.getInstance().setValue(jd, field, value, 31, JDynUtils.getInstance().getStringValue(customerRecord.getContactDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, 32, JDynUtils.getInstance().getStringValue(customerRecord.getIntroducer())); 
		JDynUtils.getInstance().setValue(jd, field, value, 33, JDynUtils.getInstance().getStringValue(customerRecord.getText())); 
		JDynUtils.getInstance().setValue(jd, field, value, 34, JDynUtils.getInstance().getStringValue(customerRecord.getLegalId())); 
		JDynUtils.getInstance().setValue(jd, field, value, 35, JDynUtils.getInstance().getStringValue(customerRecord.getLegalDocName())); 
		JDynUtils.getInstance().setValue(jd, field, value, 36, JDynUtils.getInstance().getStringValue(customerRecord.getLegalHolderName())); 
		JDynUtils.getInstance().setValue(jd, field, value, 37, JDynUtils.getInstance().getStringValue(customerRecord.getLegalIssAuth())); 
		JDynUtils.getInstance().setValue(jd, field, value, 38, JDynUtils.getInstance().getStringValue(customerRecord.getLegalIssDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, 39, JDynUtils.getInstance().getStringValue(customerRecord.getLegalExpDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, 40, JDynUtils.getInstance().getStringValue(customerRecord.getOfficePhone())); 
		JDynUtils.getInstance().setValue(jd, field, value, 41, JDynUtils.getInstance().getStringValue(customerRecord.getReviewFrequency())); 
		JDynUtils.getInstance().setValue(jd, field, value, 42, JDynUtils.getInstance().getStringValue(customerRecord.getBirthCorpDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, 43, JDynUtils.getInstance().getStringValue(customerRecord.getGlobalCustomer())); 
		JDynUtils.getInstance().setValue(jd, field, value, 44, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerLiability())); 
		JDynUtils.getInstance().setValue(jd, field, value, 45, JDynUtils.getInstance().getStringValue(customerRecord.getLanguage())); 
		JDynUtils.getInstance().setValue(jd, field, value, 46, JDynUtils.getInstance().getStringValue(customerRecord.getPostingRestrict())); 
		JDynUtils.getInstance().setValue(jd, field, value, 47, JDynUtils.getInstance().getStringValue(customerRecord.getDispoOfficer())); 
		JDynUtils.getInstance().setValue(jd, field, value, 48, JDynUtils.getInstance().getStringValue(customerRecord.getCompanyBook())); 
		JDynUtils.getInstance().setValue(jd, field, value, 49, JDynUtils.getInstance().getStringValue(customerRecord.getConfidTxt())); 
		JDynUtils.getInstance().setValue(jd, field, value, 50, JDynUtils.getInstance().getStringValue(customerRecord.getDispoExempt())); 
		JDynUtils.getInstance().setValue(jd, field, value, 51, JDynUtils.getInstance().getStringValue(customerRecord.getIssueCheques())); 
		JDynUtils.getInstance().setValue(jd, field, value, 52, JDynUtils.getInstance().getStringValue(customerRecord.getClsCpary())); 
		JDynUtils.getInstance().setValue(jd, field, value, 53, JDynUtils.getInstance().getStringValue(customerRecord.getFxCommGroupId())); 
		JDynUtils.getInstance().setValue(jd, field, value, 54, JDynUtils.getInstance().getStringValue(customerRecord.getResidenceRegion())); 
		JDynUtils.getInstance().setValue(jd, field, value, 55, JDynUtils.getInstance().getStringValue(customerRecord.getAssetClass())); 
		JDynUtils.getInstance().setValue(jd, field, value, 56, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerRating())); 
		JDynUtils.getInstance().setValue(jd, field, value, 57, JDynUtils.getInstance().getStringValue(customerRecord.getCrProfileType())); 
		JDynUtils.getInstance().setValue(jd, field, value, 58, JDynUtils.getInstance().getStringValue(customerRecord.getCrProfile())); 
		JDynUtils.getInstance().setValue(jd, field, value, 59, JDynUtils.getInstance().getStringValue(customerRecord.getNoUpdateCrm())); 
		JDynUtils.getInstance().setValue(jd, field, value, 60, JDynUtils.getInstance().getStringValue(customerRecord.getTitle())); 
		JDynUtils.getInstance().setValue(jd, field, value, 61, JDynUtils.getInstance().getStringValue(customerRecord.getGivenName())); 
		JDynUtils.getInstance().setValue(jd, field, value, 62, JDynUtils.getInstance().getStringValue(customerRecord.getFamilyName())); 
		JDynUtils.getInstance().setValue(jd, field, value, 63, JDynUtils.getInstance().getStringValue(customerRecord.getGender())); 
		JDynUtils.getInstance().setValue(jd, field, value, 64, JDynUtils.getInstance().getStringValue(customerRecord.getDateOfBirth())); 
		JDynUtils.getInstance().setValue(jd, field, value, 65, JDynUtils.getInstance().getStringValue(customerRecord.getMaritalStatus())); 
		JDynUtils.getInstance().setValue(jd, field, value, 66, JDynUtils.getInstance().getStringValue(customerRecord.getNoOfDependents())); 
		JDynUtils.getInstance().setValue(jd, field, value, 67, JDynUtils.getInstance().getStringValue(customerRecord.getPhone1())); 
		JDynUtils.getInstance().setValue(jd, field, value, 68, JDynUtils.getInstance().getStringValue(customerRecord.getSms1())); 
		JDynUtils.getInstance().setValue(jd, field, value, 69, JDynUtils.getInstance().getStringValue(customerRecord.getEmail1())); 
		JDynUtils.getInstance().setValue(jd, field, value, 70, JDynUtils.getInstance().getStringValue(customerRecord.getAddrLocation())); 
		JDynUtils.getInstance().setValue(jd, field, value, 71, JDynUtils.getInstance().getStringValue(customerRecord.getEmploymentStatus())); 
		JDynUtils.getInstance().setValue(jd, field, value, 72, JDynUtils.getInstance().getStringValue(customerRecord.getOccupation())); 
		JDynUtils.getInstance().setValue(jd, field, value, 73, JDynUtils.getInstance().getStringValue(customerRecord.getJobTitle())); 
		JDynUtils.getInstance().setValue(jd, field, value, 74, JDynUtils.getInstance().getStringValue(customerRecord.getEmployersName())); 
		JDynUtils.getInstance().setValue(jd, field, value, 75, JDynUtils.getInstance().getStringValue(customerRecord.getEmployersAdd())); 
		JDynUtils.getInstance().setValue(jd, field, value, 76, JDynUtils.getInstance().getStringValue(customerRecord.getEmployersBuss())); 
		JDynUtils.getInstance().setValue(jd, field, value, 77, JDynUtils.getInstance().getStringValue(customerRecord.getEmploymentStart())); 
		JDynUtils.getInstance().setValue(jd, field, value, 78, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerCurrency())); 
		JDynUtils.getInstance().setValue(jd, field, value, 79, JDynUtils.getInstance().getStringValue(customerRecord.getSalary())); 
		JDynUtils.getInstance().setValue(jd, field, value, 80, JDynUtils.getInstance().getStringValue(customerRecord.getAnnualBonus())); 
		JDynUtils.getInstance().setValue(jd, field, value, 81, JDynUtils.getInstance().getStringValue(customerRecord.getSalaryDateFreq())); 
		JDynUtils.getInstance().setValue(jd, field, value, 82, JDynUtils.getInstance().getStringValue(customerRecord.getNetMonthlyIn())); 
		JDynUtils.getInstance().setValue(jd, field, value, 83, JDynUtils.getInstance().getStringValue(customerRecord.getNetMonthlyOut())); 
		JDynUtils.getInstance().setValue(jd, field, value, 84, JDynUtils.getInstance().getStringValue(customerRecord.getResidenceStatus())); 
		JDynUtils.getInstance().setValue(jd, field, value, 85, JDynUtils.getInstance().getStringValue(customerRecord.getResidenceType())); 
		JDynUtils.getInstance().setValue(jd, field, value, 86, JDynUtils.getInstance().getStringValue(customerRecord.getResidenceSince())); 
		JDynUtils.getInstance().setValue(jd, field, value, 87, JDynUtils.getInstance().getStringValue(customerRecord.getResidenceValue())); 
		JDynUtils.getInstance().setValue(jd, field, value, 88, JDynUtils.getInstance().getStringValue(customerRecord.getMortgageAmt())); 
		JDynUtils.getInstance().setValue(jd, field, value, 89, JDynUtils.getInstance().getStringValue(customerRecord.getOtherFinRel())); 
		JDynUtils.getInstance().setValue(jd, field, value, 90, JDynUtils.getInstance().getStringValue(customerRecord.getOtherFinInst())); 
		JDynUtils.getInstance().setValue(jd, field, value, 91, JDynUtils.getInstance().getStringValue(customerRecord.getCommType())); 
		JDynUtils.getInstance().setValue(jd, field, value, 92, JDynUtils.getInstance().getStringValue(customerRecord.getPrefChannel())); 
		JDynUtils.getInstance().setValue(jd, field, value, 93, JDynUtils.getInstance().getStringValue(customerRecord.getAllowBulkProcess())); 
		JDynUtils.getInstance().setValue(jd, field, value, 94, JDynUtils.getInstance().getStringValue(customerRecord.getLegalIdDocName())); 
		JDynUtils.getInstance().setValue(jd, field, value, 95, JDynUtils.getInstance().getStringValue(customerRecord.getInterests())); 
		JDynUtils.getInstance().setValue(jd, field, value, 96, JDynUtils.getInstance().getStringValue(customerRecord.getFax1())); 
		JDynUtils.getInstance().setValue(jd, field, value, 97, JDynUtils.getInstance().getStringValue(customerRecord.getPreviousName())); 
		JDynUtils.getInstance().setValue(jd, field, value, 98, JDynUtils.getInstance().getStringValue(customerRecord.getChangeDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, 99, JDynUtils.getInstance().getStringValue(customerRecord.getChangeReason())); 
		JDynUtils.getInstance().setValue(jd, field, value, 100, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerSince())); 
		JDynUtils.getInstance().setValue(jd, field, value, 101, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerType())); 
		JDynUtils.getInstance().setValue(jd, field, value, 102, JDynUtils.getInstance().getStringValue(customerRecord.getReserved51())); 
		JDynUtils.getInstance().setValue(jd, field, value, 103, JDynUtils.getInstance().getStringValue(customerRecord.getDateLastVerified())); 
		JDynUtils.getInstance().setValue(jd, field, value, 104, JDynUtils.getInstance().getStringValue(customerRecord.getSpokenLanguage())); 
		JDynUtils.getInstance().setValue(jd, field, value, 105, JDynUtils.getInstance().getStringValue(customerRecord.getPastimes())); 
		JDynUtils.getInstance().setValue(jd, field, value, 106, JDynUtils.getInstance().getStringValue(customerRecord.getFurtherDetails())); 
		JDynUtils.getInstance().setValue(jd, field, value, 107, JDynUtils.getInstance().getStringValue(customerRecord.getDomicile())); 
		JDynUtils.getInstance().setValue(jd, field, value, 108, JDynUtils.getInstance().getStringValue(customerRecord.getOtherNationality())); 
		JDynUtils.getInstance().setValue(jd, field, value, 109, JDynUtils.getInstance().getStringValue(customerRecord.getCalcRiskClass())); 
		JDynUtils.getInstance().setValue(jd, field, value, 110, JDynUtils.getInstance().getStringValue(customerRecord.getManualRiskClass())); 
		JDynUtils.getInstance().setValue(jd, field, value, 111, JDynUtils.getInstance().getStringValue(customerRecord.getOverrideReason())); 
		JDynUtils.getInstance().setValue(jd, field, value, 112, JDynUtils.getInstance().getStringValue(customerRecord.getTaxId())); 
		JDynUtils.getInstance().setValue(jd, field, value, 113, JDynUtils.getInstance().getStringValue(customerRecord.getVisType())); 
		JDynUtils.getInstance().setValue(jd, field, value, 114, JDynUtils.getInstance().getStringValue(customerRecord.getVisComment())); 
		JDynUtils.getInstance().setValue(jd, field, value, 115, JDynUtils.getInstance().getStringValue(customerRecord.getVisInternalReview())); 
		JDynUtils.getInstance().setValue(jd, field, value, 116, JDynUtils.getInstance().getStringValue(customerRecord.getFormerVisType())); 
		JDynUtils.getInstance().setValue(jd, field, value, 117, JDynUtils.getInstance().getStringValue(customerRecord.getFormerVisComment())); 
		JDynUtils.getInstance().setValue(jd, field, value, 118, JDynUtils.getInstance().getStringValue(customerRecord.getRiskAssetType())); 
		JDynUtils.getInstance().setValue(jd, field, value, 119, JDynUtils.getInstance().getStringValue(customerRecord.getRiskLevel())); 
		JDynUtils.getInstance().setValue(jd, field, value, 120, JDynUtils.getInstance().getStringValue(customerRecord.getRiskTolerance())); 
		JDynUtils.getInstance().setValue(jd, field, value, 121, JDynUtils.getInstance().getStringValue(customerRecord.getRiskFromDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, 122, JDynUtils.getInstance().getStringValue(customerRecord.getLastKYCReviewDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, 123, JDynUtils.getInstance().getStringValue(customerRecord.getAutoNextKYCReviewDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, 124, JDynUtils.getInstance().getStringValue(customerRecord.getManualNextKYCReviewDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, 125, JDynUtils.getInstance().getStringValue(customerRecord.getLastSuitReviewDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, 126, JDynUtils.getInstance().getStringValue(customerRecord.getAutoNextSuitReviewDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, 127, JDynUtils.getInstance().getStringValue(customerRecord.getManualNextSuitReviewDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, 128, JDynUtils.getInstance().getStringValue(customerRecord.getKYCRelationship())); 
		JDynUtils.getInstance().setValue(jd, field, value, 129, JDynUtils.getInstance().getStringValue(customerRecord.getMandateAppl())); 
		JDynUtils.getInstance().setValue(jd, field, value, 130, JDynUtils.getInstance().getStringValue(customerRecord.getMandateReg())); 
		JDynUtils.getInstance().setValue(jd, field, value, 131, JDynUtils.getInstance().getStringValue(customerRecord.getMandateRecord())); 
		JDynUtils.getInstance().setValue(jd, field, value, 132, JDynUtils.getInstance().getStringValue(customerRecord.getSecureMessage())); 
		JDynUtils.getInstance().setValue(jd, field, value, 133, JDynUtils.getInstance().getStringValue(customerRecord.getAMLCheck())); 
		JDynUtils.getInstance().setValue(jd, field, value, 134, JDynUtils.getInstance().getStringValue(customerRecord.getAMLResult())); 
		JDynUtils.getInstance().setValue(jd, field, value, 135, JDynUtils.getInstance().getStringValue(customerRecord.getLastAMLResultDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, 136, JDynUtils.getInstance().getStringValue(customerRecord.getKYCComplete())); 
		JDynUtils.getInstance().setValue(jd, field, value, 137, JDynUtils.getInstance().getStringValue(customerRecord.getInternetBankingService())); 
		JDynUtils.getInstance().setValue(jd, field, value, 138, JDynUtils.getInstance().getStringValue(customerRecord.getMobileBankingService())); 
		JDynUtils.getInstance().setValue(jd, field, value, 139, JDynUtils.getInstance().getStringValue(customerRecord.getReportTemplate())); 
		JDynUtils.getInstance().setValue(jd, field, value, 140, JDynUtils.getInstance().getStringValue(customerRecord.getHoldingsPivot())); 
		JDynUtils.getInstance().setValue(jd, field, value, 141, JDynUtils.getInstance().getStringValue(customerRecord.getMergedTo())); 
		JDynUtils.getInstance().setValue(jd, field, value, 142, JDynUtils.getInstance().getStringValue(customerRecord.getMergedStatus())); 
		JDynUtils.getInstance().setValue(jd, field, value, 143, JDynUtils.getInstance().getStringValue(customerRecord.getAltCusID())); 
		JDynUtils.getInstance().setValue(jd, field, value, 144, JDynUtils.getInstance().getStringValue(customerRecord.getExternSysID())); 
		JDynUtils.getInstance().setValue(jd, field, value, 145, JDynUtils.getInstance().getStringValue(customerRecord.getExternCusID())); 
		JDynUtils.getInstance().setValue(jd, field, value, 146, JDynUtils.getInstance().getStringValue(customerRecord.getReserved22())); 
		JDynUtils.getInstance().setValue(jd, field, value, 147, JDynUtils.getInstance().getStringValue(customerRecord.getReserved21())); 
		JDynUtils.getInstance().setValue(jd, field, value, 148, JDynUtils.getInstance().getStringValue(customerRecord.getReserved20())); 
		JDynUtils.getInstance().setValue(jd, field, value, 149, JDynUtils.getInstance().getStringValue(customerRecord.getReserved19())); 
		JDynUtils.getInstance().setValue(jd, field, value, 150, JDynUtils.getInstance().getStringValue(customerRecord.getReserved18())); 
		JDynUtils.getInstance().setValue(jd, field, value, 151, JDynUtils.getInstance().getStringValue(customerRecord.getReserved17())); 
		JDynUtils.getInstance().setValue(jd, field, value, 152, JDynUtils.getInstance().getStringValue(customerRecord.getReserved16())); 
		JDynUtils.getInstance().setValue(jd, field, value, 153, JDynUtils.getInstance().getStringValue(customerRecord.getReserved15())); 
		JDynUtils.getInstance().setValue(jd, field, value, 154, JDynUtils.getInstance().getStringValue(customerRecord.getReserved14())); 
		JDynUtils.getInstance().setValue(jd, field, value, 155, JDynUtils.getInstance().getStringValue(customerRecord.getReserved13())); 
		JDynUtils.getInstance().setValue(jd, field, value, 156, JDynUtils.getInstance().getStringValue(customerRecord.getReserved12())); 
		JDynUtils.getInstance().setValue(jd, field, value, 157, JDynUtils.getInstance().getStringValue(customerRecord.getReserved11())); 
		JDynUtils.getInstance().setValue(jd, field, value, 158, JDynUtils.getInstance().getStringValue(customerRecord.getReserved10())); 
		JDynUtils.getInstance().setValue(jd, field, value, 159, JDynUtils.getInstance().getStringValue(customerRecord.getReserved09())); 
		JDynUtils.getInstance().setValue(jd, field, value, 160, JDynUtils.getInstance().getStringValue(customerRecord.getReserved08())); 
		JDynUtils.getInstance().setValue(jd, field, value, 161, JDynUtils.getInstance().getStringValue(customerRecord.getNameAlias())); 
		JDynUtils.getInstance().setValue(jd, field, value, 162, JDynUtils.getInstance().getStringValue(customerRecord.getAddressCountry())); 
		JDynUtils.getInstance().setValue(jd, field, value, 163, JDynUtils.getInstance().getStringValue(customerRecord.getAddressItem1())); 
		JDynUtils.getInstance().setValue(jd, field, value, 164, JDynUtils.getInstance().getStringValue(customerRecord.getAddressItem2())); 
		JDynUtils.getInstance().setValue(jd, field, value, 165, JDynUtils.getInstance().getStringValue(customerRecord.getAddressType())); 
		JDynUtils.getInstance().setValue(jd, field, value, 166, JDynUtils.getInstance().getStringValue(customerRecord.getReserved07())); 
		JDynUtils.getInstance().setValue(jd, field, value, 167, JDynUtils.getInstance().getStringValue(customerRecord.getBuildingNo())); 
		JDynUtils.getInstance().setValue(jd, field, value, 168, JDynUtils.getInstance().getStringValue(customerRecord.getBuildingName())); 
		JDynUtils.getInstance().setValue(jd, field, value, 169, JDynUtils.getInstance().getStringValue(customerRecord.getFlatNo())); 
		JDynUtils.getInstance().setValue(jd, field, value, 170, JDynUtils.getInstance().getStringValue(customerRecord.getPoboxNo())); 
		JDynUtils.getInstance().setValue(jd, field, value, 171, JDynUtils.getInstance().getStringValue(customerRecord.getCountrySubdividion())); 
		JDynUtils.getInstance().setValue(jd, field, value, 172, JDynUtils.getInstance().getStringValue(customerRecord.getSalutation())); 
		JDynUtils.getInstance().setValue(jd, field, value, 173, JDynUtils.getInstance().getStringValue(customerRecord.getReserved06())); 
		JDynUtils.getInstance().setValue(jd, field, value, 174, JDynUtils.getInstance().getStringValue(customerRecord.getReserved05())); 
		JDynUtils.getInstance().setValue(jd, field, value, 175, JDynUtils.getInstance().getStringValue(customerRecord.getReserved04())); 
		JDynUtils.getInstance().setValue(jd, field, value, 176, JDynUtils.getInstance().getStringValue(customerRecord.getReserved03())); 
		JDynUtils.getInstance().setValue(jd, field, value, 177, JDynUtils.getInstance().getStringValue(customerRecord.getReserved02())); 
		JDynUtils.getInstance().setValue(jd, field, value, 178, JDynUtils.getInstance().getStringValue(customerRecord.getReserved01())); 
		JDynUtils.getInstance().setValue(jd, field, value, 179, JDynUtils.getInstance().getStringValue(customerRecord.getLocalRef())); 
		JDynUtils.getInstance().setValue(jd, field, value, 180, JDynUtils.getInstance().getStringValue(customerRecord.getOverride())); 
		JDynUtils.getInstance().setValue(jd, field, value, 181, JDynUtils.getInstance().getStringValue(customerRecord.getAuditorCode())); 
		JDynUtils.getInstance().setValue(jd, field, value, 182, JDynUtils.getInstance().getStringValue(customerRecord.getRecordStatus())); 
		JDynUtils.getInstance().setValue(jd, field, value, 183, JDynUtils.getInstance().getStringValue(customerRecord.getCurrNo())); 
		JDynUtils.getInstance().setValue(jd, field, value, 184, JDynUtils.getInstance().getStringValue(customerRecord.getInputter())); 
		JDynUtils.getInstance().setValue(jd, field, value, 185, JDynUtils.getInstance().getStringValue(customerRecord.getDateTime())); 
		JDynUtils.getInstance().setValue(jd, field, value, 186, JDynUtils.getInstance().getStringValue(customerRecord.getAuthoriser())); 
       	JDynUtils.getInstance().setValue(jd, field, value, 187, JDynUtils.getInstance().getStringValue(customerRecord.getCoCode()));
       	JDynUtils.getInstance().setValue(jd, field, value, 188, JDynUtils.getInstance().getStringValue(customerRecord.getDeptCode())); 
		JDynUtils.getInstance().setValue(jd, field, value, 189, JDynUtils.getInstance().getStringValue(customerRecord.getAuditDateTime())); 
	}

	public JDynArray toJDyn(List<CustomerRecord> customerRecordList) throws InvalidNestLevelException {
    	JDynArray jd = new JDynArray();
    	List<CustomerRecordConverter> customerRecordConverterList = new ArrayList<>();
    	this.dataListToConverterList(customerRecordList, customerRecordConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, customerRecordConverterList);
    	return jd;
    }

    public void toJDyn(List<CustomerRecord> customerRecordList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    	List<CustomerRecordConverter> customerRecordConverterList = new ArrayList<>();
    	this.dataListToConverterList(customerRecordList, customerRecordConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, customerRecordConverterList);
	}
    
    // Lists cannot be nested at value level; only an empty list is written, as an empty sub-value
    public void toJDyn(List<CustomerRecord> customerRecordList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    	if (customerRecordList.size() > 0)
    	{
    		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    	} else {
	    	jd.insert("", fieldNum, valueNum, 1);
    	}
    }

	public JDynArray toJDyn(CustomerRecord[] customerRecordArray) throws InvalidNestLevelException {
    	JDynArray jd = new JDynArray();
    	for (int i = 0; i < customerRecordArray.length; i++)
    	{
    		toJDyn(customerRecordArray[i], jd, i + 1);
    	}
    	return jd;
    }
    
	public void toJDyn(CustomerRecord[] customerRecordArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    	for (int i = 0; i < customerRecordArray.length; i++)
    	{
    		toJDyn(customerRecordArray[i], jd, fieldNum, i + 1);
    	}
	}
    
    // Arrays cannot be nested at value level; only an empty array is written, as an empty sub-value
    public void toJDyn(CustomerRecord[] customerRecordArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    	if (customerRecordArray.length > 0)
    	{
    		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    	} else {
	    	jd.insert("", fieldNum, valueNum, 1);
    	}
    }

    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
    	throw new InvalidNestLevelException(errorMessage); 
    }

	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null)
		{
			return new CustomerRecordConverter();	
		} else {
			return new CustomerRecordConverter(jd);
		}
	}
}
