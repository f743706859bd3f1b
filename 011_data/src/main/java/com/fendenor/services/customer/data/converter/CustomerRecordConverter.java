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
		setMnemonic(jvu.getString(jv, MNEMONIC_INDEX));
		setShortName(jvu.getString(jv, SHORTNAME_INDEX));
		setName1(jvu.getString(jv, NAME1_INDEX));
		setName2(jvu.getString(jv, NAME2_INDEX));
		setStreet(jvu.getString(jv, STREET_INDEX));
		setAddress(jvu.getString(jv, ADDRESS_INDEX));
		setTownCountry(jvu.getString(jv, TOWNCOUNTRY_INDEX));
		setPostCode(jvu.getString(jv, POSTCODE_INDEX));
		setCountry(jvu.getString(jv, COUNTRY_INDEX));
		setRelationCode(jvu.getString(jv, RELATIONCODE_INDEX));
		setRelCustomer(jvu.getString(jv, RELCUSTOMER_INDEX));
		setReverseRelCode(jvu.getString(jv, REVERSERELCODE_INDEX));
		setRelDelivOpt(jvu.getString(jv, RELDELIVOPT_INDEX));
		setRole(jvu.getString(jv, ROLE_INDEX));
		setRoleMoreInfo(jvu.getString(jv, ROLEMOREINFO_INDEX));
		setRoleNotes(jvu.getString(jv, ROLENOTES_INDEX));
		setRelReserv6(jvu.getString(jv, RELRESERV6_INDEX));
		setRelReserv5(jvu.getString(jv, RELRESERV5_INDEX));
		setRelReserv4(jvu.getString(jv, RELRESERV4_INDEX));
		setRelReserv3(jvu.getString(jv, RELRESERV3_INDEX));
		setRelReserv2(jvu.getString(jv, RELRESERV2_INDEX));
		setRelReserv1(jvu.getString(jv, RELRESERV1_INDEX));
		setSector(jvu.getString(jv, SECTOR_INDEX));
		setAccountOfficer(jvu.getString(jv, ACCOUNTOFFICER_INDEX));
		setOtherOfficer(jvu.getString(jv, OTHEROFFICER_INDEX));
		setIndustry(jvu.getString(jv, INDUSTRY_INDEX));
		setTarget(jvu.getString(jv, TARGET_INDEX));
		setNationality(jvu.getString(jv, NATIONALITY_INDEX));
		setCustomerStatus(jvu.getString(jv, CUSTOMERSTATUS_INDEX));
		setResidence(jvu.getString(jv, RESIDENCE_INDEX));
		setContactDate(jvu.getString(jv, CONTACTDATE_INDEX));
		setIntroducer(jvu.getString(jv, INTRODUCER_INDEX));
		setText(jvu.getString(jv, TEXT_INDEX));
		setLegalId(jvu.getString(jv, LEGALID_INDEX));
		setLegalDocName(jvu.getString(jv, LEGALDOCNAME_INDEX));
		setLegalHolderName(jvu.getString(jv, LEGALHOLDERNAME_INDEX));
		setLegalIssAuth(jvu.getString(jv, LEGALISSAUTH_INDEX));
		setLegalIssDate(jvu.getString(jv, LEGALISSDATE_INDEX));
		setLegalExpDate(jvu.getString(jv, LEGALEXPDATE_INDEX));
		setOfficePhone(jvu.getString(jv, OFFICEPHONE_INDEX));
		setReviewFrequency(jvu.getString(jv, REVIEWFREQUENCY_INDEX));
		setBirthCorpDate(jvu.getString(jv, BIRTHCORPDATE_INDEX));
		setGlobalCustomer(jvu.getString(jv, GLOBALCUSTOMER_INDEX));
		setCustomerLiability(jvu.getString(jv, CUSTOMERLIABILITY_INDEX));
		setLanguage(jvu.getString(jv, LANGUAGE_INDEX));
		setPostingRestrict(jvu.getString(jv, POSTINGRESTRICT_INDEX));
		setDispoOfficer(jvu.getString(jv, DISPOOFFICER_INDEX));
		setCompanyBook(jvu.getString(jv, COMPANYBOOK_INDEX));
		setConfidTxt(jvu.getString(jv, CONFIDTXT_INDEX));
		setDispoExempt(jvu.getString(jv, DISPOEXEMPT_INDEX));
		setIssueCheques(jvu.getString(jv, ISSUECHEQUES_INDEX));
		setClsCpary(jvu.getString(jv, CLSCPARY_INDEX));
		setFxCommGroupId(jvu.getString(jv, FXCOMMGROUPID_INDEX));
		setResidenceRegion(jvu.getString(jv, RESIDENCEREGION_INDEX));
		setAssetClass(jvu.getString(jv, ASSETCLASS_INDEX));
		setCustomerRating(jvu.getString(jv, CUSTOMERRATING_INDEX));
		setCrProfileType(jvu.getString(jv, CRPROFILETYPE_INDEX));
		setCrProfile(jvu.getString(jv, CRPROFILE_INDEX));
		setNoUpdateCrm(jvu.getString(jv, NOUPDATECRM_INDEX));
		setTitle(jvu.getString(jv, TITLE_INDEX));
		setGivenName(jvu.getString(jv, GIVENNAME_INDEX));
		setFamilyName(jvu.getString(jv, FAMILYNAME_INDEX));
		setGender(jvu.getString(jv, GENDER_INDEX));
		setDateOfBirth(jvu.getString(jv, DATEOFBIRTH_INDEX));
		setMaritalStatus(jvu.getString(jv, MARITALSTATUS_INDEX));
		setNoOfDependents(jvu.getString(jv, NOOFDEPENDENTS_INDEX));
		setPhone1(jvu.getString(jv, PHONE1_INDEX));
		setSms1(jvu.getString(jv, SMS1_INDEX));
		setEmail1(jvu.getString(jv, EMAIL1_INDEX));
		setAddrLocation(jvu.getString(jv, ADDRLOCATION_INDEX));
		setEmploymentStatus(jvu.getString(jv, EMPLOYMENTSTATUS_INDEX));
		setOccupation(jvu.getString(jv, OCCUPATION_INDEX));
		setJobTitle(jvu.getString(jv, JOBTITLE_INDEX));
		setEmployersName(jvu.getString(jv, EMPLOYERSNAME_INDEX));
		setEmployersAdd(jvu.getString(jv, EMPLOYERSADD_INDEX));
		setEmployersBuss(jvu.getString(jv, EMPLOYERSBUSS_INDEX));
		setEmploymentStart(jvu.getString(jv, EMPLOYMENTSTART_INDEX));
		setCustomerCurrency(jvu.getString(jv, CUSTOMERCURRENCY_INDEX));
		setSalary(jvu.getString(jv, SALARY_INDEX));
		setAnnualBonus(jvu.getString(jv, ANNUALBONUS_INDEX));
		setSalaryDateFreq(jvu.getString(jv, SALARYDATEFREQ_INDEX));
		setNetMonthlyIn(jvu.getString(jv, NETMONTHLYIN_INDEX));
		setNetMonthlyOut(jvu.getString(jv, NETMONTHLYOUT_INDEX));
		setResidenceStatus(jvu.getString(jv, RESIDENCESTATUS_INDEX));
		setResidenceType(jvu.getString(jv, RESIDENCETYPE_INDEX));
		setResidenceSince(jvu.getString(jv, RESIDENCESINCE_INDEX));
		setResidenceValue(jvu.getString(jv, RESIDENCEVALUE_INDEX));
		setMortgageAmt(jvu.getString(jv, MORTGAGEAMT_INDEX));
		setOtherFinRel(jvu.getString(jv, OTHERFINREL_INDEX));
		setOtherFinInst(jvu.getString(jv, OTHERFININST_INDEX));
		setCommType(jvu.getString(jv, COMMTYPE_INDEX));
		setPrefChannel(jvu.getString(jv, PREFCHANNEL_INDEX));
		setAllowBulkProcess(jvu.getString(jv, ALLOWBULKPROCESS_INDEX));
		setLegalIdDocName(jvu.getString(jv, LEGALIDDOCNAME_INDEX));
		setInterests(jvu.getString(jv, INTERESTS_INDEX));
		setFax1(jvu.getString(jv, FAX1_INDEX));
		setPreviousName(jvu.getString(jv, PREVIOUSNAME_INDEX));
		setChangeDate(jvu.getString(jv, CHANGEDATE_INDEX));
		setChangeReason(jvu.getString(jv, CHANGEREASON_INDEX));
		setCustomerSince(jvu.getString(jv, CUSTOMERSINCE_INDEX));
		setCustomerType(jvu.getString(jv, CUSTOMERTYPE_INDEX));
		setReserved51(jvu.getString(jv, RESERVED51_INDEX));
		setDateLastVerified(jvu.getString(jv, DATELASTVERIFIED_INDEX));
		setSpokenLanguage(jvu.getString(jv, SPOKENLANGUAGE_INDEX));
		setPastimes(jvu.getString(jv, PASTIMES_INDEX));
		setFurtherDetails(jvu.getString(jv, FURTHERDETAILS_INDEX));
		setDomicile(jvu.getString(jv, DOMICILE_INDEX));
		setOtherNationality(jvu.getString(jv, OTHERNATIONALITY_INDEX));
		setCalcRiskClass(jvu.getString(jv, CALCRISKCLASS_INDEX));
		setManualRiskClass(jvu.getString(jv, MANUALRISKCLASS_INDEX));
		setOverrideReason(jvu.getString(jv, OVERRIDEREASON_INDEX));
		setTaxId(jvu.getString(jv, TAXID_INDEX));
		setVisType(jvu.getString(jv, VISTYPE_INDEX));
		setVisComment(jvu.getString(jv, VISCOMMENT_INDEX));
		setVisInternalReview(jvu.getString(jv, VISINTERNALREVIEW_INDEX));
		setFormerVisType(jvu.getString(jv, FORMERVISTYPE_INDEX));
		setFormerVisComment(jvu.getString(jv, FORMERVISCOMMENT_INDEX));
		setRiskAssetType(jvu.getString(jv, RISKASSETTYPE_INDEX));
		setRiskLevel(jvu.getString(jv, RISKLEVEL_INDEX));
		setRiskTolerance(jvu.getString(jv, RISKTOLERANCE_INDEX));
		setRiskFromDate(jvu.getString(jv, RISKFROMDATE_INDEX));
		setLastKYCReviewDate(jvu.getString(jv, LASTKYCREVIEWDATE_INDEX));
		setAutoNextKYCReviewDate(jvu.getString(jv, AUTONEXTKYCREVIEWDATE_INDEX));
		setManualNextKYCReviewDate(jvu.getString(jv, MANUALNEXTKYCREVIEWDATE_INDEX));
		setLastSuitReviewDate(jvu.getString(jv, LASTSUITREVIEWDATE_INDEX));
		setAutoNextSuitReviewDate(jvu.getString(jv, AUTONEXTSUITREVIEWDATE_INDEX));
		setManualNextSuitReviewDate(jvu.getString(jv, MANUALNEXTSUITREVIEWDATE_INDEX));
		setKYCRelationship(jvu.getString(jv, KYCRELATIONSHIP_INDEX));
		setMandateAppl(jvu.getString(jv, MANDATEAPPL_INDEX));
		setMandateReg(jvu.getString(jv, MANDATEREG_INDEX));
		setMandateRecord(jvu.getString(jv, MANDATERECORD_INDEX));
		setSecureMessage(jvu.getString(jv, SECUREMESSAGE_INDEX));
		setAMLCheck(jvu.getString(jv, AMLCHECK_INDEX));
		setAMLResult(jvu.getString(jv, AMLRESULT_INDEX));
		setLastAMLResultDate(jvu.getString(jv, LASTAMLRESULTDATE_INDEX));
		setKYCComplete(jvu.getString(jv, KYCCOMPLETE_INDEX));
		setInternetBankingService(jvu.getString(jv, INTERNETBANKINGSERVICE_INDEX));
		setMobileBankingService(jvu.getString(jv, MOBILEBANKINGSERVICE_INDEX));
		setReportTemplate(jvu.getString(jv, REPORTTEMPLATE_INDEX));
		setHoldingsPivot(jvu.getString(jv, HOLDINGSPIVOT_INDEX));
		setMergedTo(jvu.getString(jv, MERGEDTO_INDEX));
		setMergedStatus(jvu.getString(jv, MERGEDSTATUS_INDEX));
		setAltCusID(jvu.getString(jv, ALTCUSID_INDEX));
		setExternSysID(jvu.getString(jv, EXTERNSYSID_INDEX));
		setExternCusID(jvu.getString(jv, EXTERNCUSID_INDEX));
		setReserved22(jvu.getString(jv, RESERVED22_INDEX));
		setReserved21(jvu.getString(jv, RESERVED21_INDEX));
		setReserved20(jvu.getString(jv, RESERVED20_INDEX));
		setReserved19(jvu.getString(jv, RESERVED19_INDEX));
		setReserved18(jvu.getString(jv, RESERVED18_INDEX));
		setReserved17(jvu.getString(jv, RESERVED17_INDEX));
		setReserved16(jvu.getString(jv, RESERVED16_INDEX));
		setReserved15(jvu.getString(jv, RESERVED15_INDEX));
		setReserved14(jvu.getString(jv, RESERVED14_INDEX));
		setReserved13(jvu.getString(jv, RESERVED13_INDEX));
		setReserved12(jvu.getString(jv, RESERVED12_INDEX));
		setReserved11(jvu.getString(jv, RESERVED11_INDEX));
		setReserved10(jvu.getString(jv, RESERVED10_INDEX));
		setReserved09(jvu.getString(jv, RESERVED09_INDEX));
		setReserved08(jvu.getString(jv, RESERVED08_INDEX));
		setNameAlias(jvu.getString(jv, NAMEALIAS_INDEX));
		setAddressCountry(jvu.getString(jv, ADDRESSCOUNTRY_INDEX));
		setAddressItem1(jvu.getString(jv, ADDRESSITEM1_INDEX));
		setAddressItem2(jvu.getString(jv, ADDRESSITEM2_INDEX));
		setAddressType(jvu.getString(jv, ADDRESSTYPE_INDEX));
		setReserved07(jvu.getString(jv, RESERVED07_INDEX));
		setBuildingNo(jvu.getString(jv, BUILDINGNO_INDEX));
		setBuildingName(jvu.getString(jv, BUILDINGNAME_INDEX));
		setFlatNo(jvu.getString(jv, FLATNO_INDEX));
		setPoboxNo(jvu.getString(jv, POBOXNO_INDEX));
		setCountrySubdividion(jvu.getString(jv, COUNTRYSUBDIVIDION_INDEX));
		setSalutation(jvu.getString(jv, SALUTATION_INDEX));
		setReserved06(jvu.getString(jv, RESERVED06_INDEX));
		setReserved05(jvu.getString(jv, RESERVED05_INDEX));
		setReserved04(jvu.getString(jv, RESERVED04_INDEX));
		setReserved03(jvu.getString(jv, RESERVED03_INDEX));
		setReserved02(jvu.getString(jv, RESERVED02_INDEX));
		setReserved01(jvu.getString(jv, RESERVED01_INDEX));
		setLocalRef(jvu.getString(jv, LOCALREF_INDEX));
		setOverride(jvu.getString(jv, OVERRIDE_INDEX));
		setAuditorCode(jvu.getString(jv, AUDITORCODE_INDEX));
		setRecordStatus(jvu.getString(jv, RECORDSTATUS_INDEX));
		setCurrNo(jvu.getString(jv, CURRNO_INDEX));
		setInputter(jvu.getString(jv, INPUTTER_INDEX));
		setDateTime(jvu.getString(jv, DATETIME_INDEX));
		setAuthoriser(jvu.getString(jv, AUTHORISER_INDEX));
		setCoCode(jvu.getString(jv, COCODE_INDEX));
		setDeptCode(jvu.getString(jv, DEPTCODE_INDEX));
		setAuditDateTime(jvu.getString(jv, AUDITDATETIME_INDEX));
	} 


	
	/**
	 * Copies the string fields of a jVar into a CustomerRecord, one field per position.
	 */
	public void fromJVar(CustomerRecord customerRecord, jVar jv) throws InvalidNestLevelException {

		JVarUtils jvu = new JVarUtils();
		//FIELDNO=1
		customerRecord.setMnemonic(jvu.getString(jv, MNEMONIC_INDEX));
		//FIELDNO=2
		customerRecord.setShortName(jvu.getString(jv, SHORTNAME_INDEX));
		//FIELDNO=3
		customerRecord.setName1(jvu.getString(jv, NAME1_INDEX));
		//FIELDNO=4
		customerRecord.setName2(jvu.getString(jv, NAME2_INDEX));
		//FIELDNO=5
		customerRecord.setStreet(jvu.getString(jv, STREET_INDEX));
		//FIELDNO=6
		customerRecord.setAddress(jvu.getString(jv, ADDRESS_INDEX));
		//FIELDNO=7
		customerRecord.setTownCountry(jvu.getString(jv, TOWNCOUNTRY_INDEX));
		//FIELDNO=8
		customerRecord.setPostCode(jvu.getString(jv, POSTCODE_INDEX));
		//FIELDNO=9
		customerRecord.setCountry(jvu.getString(jv, COUNTRY_INDEX));
		//FIELDNO=10
		customerRecord.setRelationCode(jvu.getString(jv, RELATIONCODE_INDEX));
		//FIELDNO=11
		customerRecord.setRelCustomer(jvu.getString(jv, RELCUSTOMER_INDEX));
		//FIELDNO=12
		customerRecord.setReverseRelCode(jvu.getString(jv, REVERSERELCODE_INDEX));
		//FIELDNO=13
		customerRecord.setRelDelivOpt(jvu.getString(jv, RELDELIVOPT_INDEX));
		//FIELDNO=14
		customerRecord.setRole(jvu.getString(jv, ROLE_INDEX));
		//FIELDNO=15
		customerRecord.setRoleMoreInfo(jvu.getString(jv, ROLEMOREINFO_INDEX));
		//FIELDNO=16
		customerRecord.setRoleNotes(jvu.getString(jv, ROLENOTES_INDEX));
		//FIELDNO=17
		customerRecord.setRelReserv6(jvu.getString(jv, RELRESERV6_INDEX));
		//FIELDNO=18
		customerRecord.setRelReserv5(jvu.getString(jv, RELRESERV5_INDEX));
		//FIELDNO=19
		customerRecord.setRelReserv4(jvu.getString(jv, RELRESERV4_INDEX));
		//FIELDNO=20
		customerRecord.setRelReserv3(jvu.getString(jv, RELRESERV3_INDEX));
		//FIELDNO=21
		customerRecord.setRelReserv2(jvu.getString(jv, RELRESERV2_INDEX));
		//FIELDNO=22
		customerRecord.setRelReserv1(jvu.getString(jv, RELRESERV1_INDEX));
		//FIELDNO=23
		customerRecord.setSector(jvu.getString(jv, SECTOR_INDEX));
		//FIELDNO=24
		customerRecord.setAccountOfficer(jvu.getString(jv, ACCOUNTOFFICER_INDEX));
		//FIELDNO=25
		customerRecord.setOtherOfficer(jvu.getString(jv, OTHEROFFICER_INDEX));
		//FIELDNO=26
		customerRecord.setIndustry(jvu.getString(jv, INDUSTRY_INDEX));
		//FIELDNO=27
		customerRecord.setTarget(jvu.getString(jv, TARGET_INDEX));
		//FIELDNO=28
		customerRecord.setNationality(jvu.getString(jv, NATIONALITY_INDEX));
		//FIELDNO=29
		customerRecord.setCustomerStatus(jvu.getString(jv, CUSTOMERSTATUS_INDEX));
		//FIELDNO=30
		customerRecord.setResidence(jvu.getString(jv, RESIDENCE_INDEX));
		//FIELDNO=31
		customerRecord.setContactDate(jvu.getString(jv, CONTACTDATE_INDEX));
		//FIELDNO=32
		customerRecord.setIntroducer(jvu.getString(jv, INTRODUCER_INDEX));
		//FIELDNO=33
		customerRecord.setText(jvu.getString(jv, TEXT_INDEX));
		//FIELDNO=34
		customerRecord.setLegalId(jvu.getString(jv, LEGALID_INDEX));
		//FIELDNO=35
		customerRecord.setLegalDocName(jvu.getString(jv, LEGALDOCNAME_INDEX));
		//FIELDNO=36
		customerRecord.setLegalHolderName(jvu.getString(jv, LEGALHOLDERNAME_INDEX));
		//FIELDNO=37
		customerRecord.setLegalIssAuth(jvu.getString(jv, LEGALISSAUTH_INDEX));
		//FIELDNO=38
		customerRecord.setLegalIssDate(jvu.getString(jv, LEGALISSDATE_INDEX));
		//FIELDNO=39
		customerRecord.setLegalExpDate(jvu.getString(jv, LEGALEXPDATE_INDEX));
		//FIELDNO=40
		customerRecord.setOfficePhone(jvu.getString(jv, OFFICEPHONE_INDEX));
		//FIELDNO=41
		customerRecord.setReviewFrequency(jvu.getString(jv, REVIEWFREQUENCY_INDEX));
		//FIELDNO=42
		customerRecord.setBirthCorpDate(jvu.getString(jv, BIRTHCORPDATE_INDEX));
		//FIELDNO=43
		customerRecord.setGlobalCustomer(jvu.getString(jv, GLOBALCUSTOMER_INDEX));
		//FIELDNO=44
		customerRecord.setCustomerLiability(jvu.getString(jv, CUSTOMERLIABILITY_INDEX));
		//FIELDNO=45
		customerRecord.setLanguage(jvu.getString(jv, LANGUAGE_INDEX));
		//FIELDNO=46
		customerRecord.setPostingRestrict(jvu.getString(jv, POSTINGRESTRICT_INDEX));
		//FIELDNO=47
		customerRecord.setDispoOfficer(jvu.getString(jv, DISPOOFFICER_INDEX));
		//FIELDNO=48
		customerRecord.setCompanyBook(jvu.getString(jv, COMPANYBOOK_INDEX));
		//FIELDNO=49
		customerRecord.setConfidTxt(jvu.getString(jv, CONFIDTXT_INDEX));
		//FIELDNO=50
		customerRecord.setDispoExempt(jvu.getString(jv, DISPOEXEMPT_INDEX));
		//FIELDNO=51
		customerRecord.setIssueCheques(jvu.getString(jv, ISSUECHEQUES_INDEX));
		//FIELDNO=52
		customerRecord.setClsCpary(jvu.getString(jv, CLSCPARY_INDEX));
		//FIELDNO=53
		customerRecord.setFxCommGroupId(jvu.getString(jv, FXCOMMGROUPID_INDEX));
		//FIELDNO=54
		customerRecord.setResidenceRegion(jvu.getString(jv, RESIDENCEREGION_INDEX));
		//FIELDNO=55
		customerRecord.setAssetClass(jvu.getString(jv, ASSETCLASS_INDEX));
		//FIELDNO=56
		customerRecord.setCustomerRating(jvu.getString(jv, CUSTOMERRATING_INDEX));
		//FIELDNO=57
		customerRecord.setCrProfileType(jvu.getString(jv, CRPROFILETYPE_INDEX));
		//FIELDNO=58
		customerRecord.setCrProfile(jvu.getString(jv, CRPROFILE_INDEX));
		//FIELDNO=59
		customerRecord.setNoUpdateCrm(jvu.getString(jv, NOUPDATECRM_INDEX));
		//FIELDNO=60
		customerRecord.setTitle(jvu.getString(jv, TITLE_INDEX));
		//FIELDNO=61
		customerRecord.setGivenName(jvu.getString(jv, GIVENNAME_INDEX));
		//FIELDNO=62
		customerRecord.setFamilyName(jvu.getString(jv, FAMILYNAME_INDEX));
		//FIELDNO=63
		customerRecord.setGender(jvu.getString(jv, GENDER_INDEX));
		//FIELDNO=64
		customerRecord.setDateOfBirth(jvu.getString(jv, DATEOFBIRTH_INDEX));
		//FIELDNO=65
		customerRecord.setMaritalStatus(jvu.getString(jv, MARITALSTATUS_INDEX));
		//FIELDNO=66
		customerRecord.setNoOfDependents(jvu.getString(jv, NOOFDEPENDENTS_INDEX));
		//FIELDNO=67
		customerRecord.setPhone1(jvu.getString(jv, PHONE1_INDEX));
		//FIELDNO=68
		customerRecord.setSms1(jvu.getString(jv, SMS1_INDEX));
		//FIELDNO=69
		customerRecord.setEmail1(jvu.getString(jv, EMAIL1_INDEX));
		//FIELDNO=70
		customerRecord.setAddrLocation(jvu.getString(jv, ADDRLOCATION_INDEX));
		//FIELDNO=71
		customerRecord.setEmploymentStatus(jvu.getString(jv, EMPLOYMENTSTATUS_INDEX));
		//FIELDNO=72
		customerRecord.setOccupation(jvu.getString(jv, OCCUPATION_INDEX));
		//FIELDNO=73
		customerRecord.setJobTitle(jvu.getString(jv, JOBTITLE_INDEX));
		//FIELDNO=74
		customerRecord.setEmployersName(jvu.getString(jv, EMPLOYERSNAME_INDEX));
		//FIELDNO=75
		customerRecord.setEmployersAdd(jvu.getString(jv, EMPLOYERSADD_INDEX));
		//FIELDNO=76
		customerRecord.setEmployersBuss(jvu.getString(jv, EMPLOYERSBUSS_INDEX));
		//FIELDNO=77
		customerRecord.setEmploymentStart(jvu.getString(jv, EMPLOYMENTSTART_INDEX));
		//FIELDNO=78
		customerRecord.setCustomerCurrency(jvu.getString(jv, CUSTOMERCURRENCY_INDEX));
		//FIELDNO=79
		customerRecord.setSalary(jvu.getString(jv, SALARY_INDEX));
		//FIELDNO=80
		customerRecord.setAnnualBonus(jvu.getString(jv, ANNUALBONUS_INDEX));
		//FIELDNO=81
		customerRecord.setSalaryDateFreq(jvu.getString(jv, SALARYDATEFREQ_INDEX));
		//FIELDNO=82
		customerRecord.setNetMonthlyIn(jvu.getString(jv, NETMONTHLYIN_INDEX));
		//FIELDNO=83
		customerRecord.setNetMonthlyOut(jvu.getString(jv, NETMONTHLYOUT_INDEX));
		//FIELDNO=84
		customerRecord.setResidenceStatus(jvu.getString(jv, RESIDENCESTATUS_INDEX));
		//FIELDNO=85
		customerRecord.setResidenceType(jvu.getString(jv, RESIDENCETYPE_INDEX));
		//FIELDNO=86
		customerRecord.setResidenceSince(jvu.getString(jv, RESIDENCESINCE_INDEX));
		//FIELDNO=87
		customerRecord.setResidenceValue(jvu.getString(jv, RESIDENCEVALUE_INDEX));
		//FIELDNO=88
		customerRecord.setMortgageAmt(jvu.getString(jv, MORTGAGEAMT_INDEX));
		//FIELDNO=89
		customerRecord.setOtherFinRel(jvu.getString(jv, OTHERFINREL_INDEX));
		//FIELDNO=90
		customerRecord.setOtherFinInst(jvu.getString(jv, OTHERFININST_INDEX));
		//FIELDNO=91
		customerRecord.setCommType(jvu.getString(jv, COMMTYPE_INDEX));
		//FIELDNO=92
		customerRecord.setPrefChannel(jvu.getString(jv, PREFCHANNEL_INDEX));
		//FIELDNO=93
		customerRecord.setAllowBulkProcess(jvu.getString(jv, ALLOWBULKPROCESS_INDEX));
		//FIELDNO=94
		customerRecord.setLegalIdDocName(jvu.getString(jv, LEGALIDDOCNAME_INDEX));
		//FIELDNO=95
		customerRecord.setInterests(jvu.getString(jv, INTERESTS_INDEX));
		//FIELDNO=96
		customerRecord.setFax1(jvu.getString(jv, FAX1_INDEX));
		//FIELDNO=97
		customerRecord.setPreviousName(jvu.getString(jv, PREVIOUSNAME_INDEX));
		//FIELDNO=98
		customerRecord.setChangeDate(jvu.getString(jv, CHANGEDATE_INDEX));
		//FIELDNO=99
		customerRecord.setChangeReason(jvu.getString(jv, CHANGEREASON_INDEX));
		//FIELDNO=100
		customerRecord.setCustomerSince(jvu.getString(jv, CUSTOMERSINCE_INDEX));
		//FIELDNO=101
		customerRecord.setCustomerType(jvu.getString(jv, CUSTOMERTYPE_INDEX));
		//FIELDNO=102
		customerRecord.setReserved51(jvu.getString(jv, RESERVED51_INDEX));
		//FIELDNO=103
		customerRecord.setDateLastVerified(jvu.getString(jv, DATELASTVERIFIED_INDEX));
		//FIELDNO=104
		customerRecord.setSpokenLanguage(jvu.getString(jv, SPOKENLANGUAGE_INDEX));
		//FIELDNO=105
		customerRecord.setPastimes(jvu.getString(jv, PASTIMES_INDEX));
		//FIELDNO=106
		customerRecord.setFurtherDetails(jvu.getString(jv, FURTHERDETAILS_INDEX));
		//FIELDNO=107
		customerRecord.setDomicile(jvu.getString(jv, DOMICILE_INDEX));
		//FIELDNO=108
		customerRecord.setOtherNationality(jvu.getString(jv, OTHERNATIONALITY_INDEX));
		//FIELDNO=109
		customerRecord.setCalcRiskClass(jvu.getString(jv, CALCRISKCLASS_INDEX));
		//FIELDNO=110
		customerRecord.setManualRiskClass(jvu.getString(jv, MANUALRISKCLASS_INDEX));
		//FIELDNO=111
		customerRecord.setOverrideReason(jvu.getString(jv, OVERRIDEREASON_INDEX));
		//FIELDNO=112
		customerRecord.setTaxId(jvu.getString(jv, TAXID_INDEX));
		//FIELDNO=113
		customerRecord.setVisType(jvu.getString(jv, VISTYPE_INDEX));
		//FIELDNO=114
		customerRecord.setVisComment(jvu.getString(jv, VISCOMMENT_INDEX));
		//FIELDNO=115
		customerRecord.setVisInternalReview(jvu.getString(jv, VISINTERNALREVIEW_INDEX));
		//FIELDNO=116
		customerRecord.setFormerVisType(jvu.getString(jv, FORMERVISTYPE_INDEX));
		//FIELDNO=117
		customerRecord.setFormerVisComment(jvu.getString(jv, FORMERVISCOMMENT_INDEX));
		//FIELDNO=118
		customerRecord.setRiskAssetType(jvu.getString(jv, RISKASSETTYPE_INDEX));
		//FIELDNO=119
		customerRecord.setRiskLevel(jvu.getString(jv, RISKLEVEL_INDEX));
		//FIELDNO=120
		customerRecord.setRiskTolerance(jvu.getString(jv, RISKTOLERANCE_INDEX));
		//FIELDNO=121
		customerRecord.setRiskFromDate(jvu.getString(jv, RISKFROMDATE_INDEX));
		//FIELDNO=122
		customerRecord.setLastKYCReviewDate(jvu.getString(jv, LASTKYCREVIEWDATE_INDEX));
		//FIELDNO=123
		customerRecord.setAutoNextKYCReviewDate(jvu.getString(jv, AUTONEXTKYCREVIEWDATE_INDEX));
		//FIELDNO=124
		customerRecord.setManualNextKYCReviewDate(jvu.getString(jv, MANUALNEXTKYCREVIEWDATE_INDEX));
		//FIELDNO=125
		customerRecord.setLastSuitReviewDate(jvu.getString(jv, LASTSUITREVIEWDATE_INDEX));
		//FIELDNO=126
		customerRecord.setAutoNextSuitReviewDate(jvu.getString(jv, AUTONEXTSUITREVIEWDATE_INDEX));
		//FIELDNO=127
		customerRecord.setManualNextSuitReviewDate(jvu.getString(jv, MANUALNEXTSUITREVIEWDATE_INDEX));
		//FIELDNO=128
		customerRecord.setKYCRelationship(jvu.getString(jv, KYCRELATIONSHIP_INDEX));
		//FIELDNO=129
		customerRecord.setMandateAppl(jvu.getString(jv, MANDATEAPPL_INDEX));
		//FIELDNO=130
		customerRecord.setMandateReg(jvu.getString(jv, MANDATEREG_INDEX));
		//FIELDNO=131
		customerRecord.setMandateRecord(jvu.getString(jv, MANDATERECORD_INDEX));
		//FIELDNO=132
		customerRecord.setSecureMessage(jvu.getString(jv, SECUREMESSAGE_INDEX));
		//FIELDNO=133
		customerRecord.setAMLCheck(jvu.getString(jv, AMLCHECK_INDEX));
		//FIELDNO=134
		customerRecord.setAMLResult(jvu.getString(jv, AMLRESULT_INDEX));
		//FIELDNO=135
		customerRecord.setLastAMLResultDate(jvu.getString(jv, LASTAMLRESULTDATE_INDEX));
		//FIELDNO=136
		customerRecord.setKYCComplete(jvu.getString(jv, KYCCOMPLETE_INDEX));
		//FIELDNO=137
		customerRecord.setInternetBankingService(jvu.getString(jv, INTERNETBANKINGSERVICE_INDEX));
		//FIELDNO=138
		customerRecord.setMobileBankingService(jvu.getString(jv, MOBILEBANKINGSERVICE_INDEX));
		//FIELDNO=139
		customerRecord.setReportTemplate(jvu.getString(jv, REPORTTEMPLATE_INDEX));
		//FIELDNO=140
		customerRecord.setHoldingsPivot(jvu.getString(jv, HOLDINGSPIVOT_INDEX));
		//FIELDNO=141
		customerRecord.setMergedTo(jvu.getString(jv, MERGEDTO_INDEX));
		//FIELDNO=142
		customerRecord.setMergedStatus(jvu.getString(jv, MERGEDSTATUS_INDEX));
		//FIELDNO=143
		customerRecord.setAltCusID(jvu.getString(jv, ALTCUSID_INDEX));
		//FIELDNO=144
		customerRecord.setExternSysID(jvu.getString(jv, EXTERNSYSID_INDEX));
		//FIELDNO=145
		customerRecord.setExternCusID(jvu.getString(jv, EXTERNCUSID_INDEX));
		//FIELDNO=146
		customerRecord.setReserved22(jvu.getString(jv, RESERVED22_INDEX));
		//FIELDNO=147
		customerRecord.setReserved21(jvu.getString(jv, RESERVED21_INDEX));
		//FIELDNO=148
		customerRecord.setReserved20(jvu.getString(jv, RESERVED20_INDEX));
		//FIELDNO=149
		customerRecord.setReserved19(jvu.getString(jv, RESERVED19_INDEX));
		//FIELDNO=150
		customerRecord.setReserved18(jvu.getString(jv, RESERVED18_INDEX));
		//FIELDNO=151
		customerRecord.setReserved17(jvu.getString(jv, RESERVED17_INDEX));
		//FIELDNO=152
		customerRecord.setReserved16(jvu.getString(jv, RESERVED16_INDEX));
		//FIELDNO=153
		customerRecord.setReserved15(jvu.getString(jv, RESERVED15_INDEX));
		//FIELDNO=154
		customerRecord.setReserved14(jvu.getString(jv, RESERVED14_INDEX));
		//FIELDNO=155
		customerRecord.setReserved13(jvu.getString(jv, RESERVED13_INDEX));
		//FIELDNO=156
		customerRecord.setReserved12(jvu.getString(jv, RESERVED12_INDEX));
		//FIELDNO=157
		customerRecord.setReserved11(jvu.getString(jv, RESERVED11_INDEX));
		//FIELDNO=158
		customerRecord.setReserved10(jvu.getString(jv, RESERVED10_INDEX));
		//FIELDNO=159
		customerRecord.setReserved09(jvu.getString(jv, RESERVED09_INDEX));
		//FIELDNO=160
		customerRecord.setReserved08(jvu.getString(jv, RESERVED08_INDEX));
		//FIELDNO=161
		customerRecord.setNameAlias(jvu.getString(jv, NAMEALIAS_INDEX));
		//FIELDNO=162
		customerRecord.setAddressCountry(jvu.getString(jv, ADDRESSCOUNTRY_INDEX));
		//FIELDNO=163
		customerRecord.setAddressItem1(jvu.getString(jv, ADDRESSITEM1_INDEX));
		//FIELDNO=164
		customerRecord.setAddressItem2(jvu.getString(jv, ADDRESSITEM2_INDEX));
		//FIELDNO=165
		customerRecord.setAddressType(jvu.getString(jv, ADDRESSTYPE_INDEX));
		//FIELDNO=166
		customerRecord.setReserved07(jvu.getString(jv, RESERVED07_INDEX));
		//FIELDNO=167
		customerRecord.setBuildingNo(jvu.getString(jv, BUILDINGNO_INDEX));
		//FIELDNO=168
		customerRecord.setBuildingName(jvu.getString(jv, BUILDINGNAME_INDEX));
		//FIELDNO=169
		customerRecord.setFlatNo(jvu.getString(jv, FLATNO_INDEX));
		//FIELDNO=170
		customerRecord.setPoboxNo(jvu.getString(jv, POBOXNO_INDEX));
		//FIELDNO=171
		customerRecord.setCountrySubdividion(jvu.getString(jv, COUNTRYSUBDIVIDION_INDEX));
		//FIELDNO=172
		customerRecord.setSalutation(jvu.getString(jv, SALUTATION_INDEX));
		//FIELDNO=173
		customerRecord.setReserved06(jvu.getString(jv, RESERVED06_INDEX));
		//FIELDNO=174
		customerRecord.setReserved05(jvu.getString(jv, RESERVED05_INDEX));
		//FIELDNO=175
		customerRecord.setReserved04(jvu.getString(jv, RESERVED04_INDEX));
		//FIELDNO=176
		customerRecord.setReserved03(jvu.getString(jv, RESERVED03_INDEX));
		//FIELDNO=177
		customerRecord.setReserved02(jvu.getString(jv, RESERVED02_INDEX));
		//FIELDNO=178
		customerRecord.setReserved01(jvu.getString(jv, RESERVED01_INDEX));
		//FIELDNO=179
		customerRecord.setLocalRef(jvu.getString(jv, LOCALREF_INDEX));
		//FIELDNO=180
		customerRecord.setOverride(jvu.getString(jv, OVERRIDE_INDEX));
		//FIELDNO=181
		customerRecord.setAuditorCode(jvu.getString(jv, AUDITORCODE_INDEX));
		//FIELDNO=182
		customerRecord.setRecordStatus(jvu.getString(jv, RECORDSTATUS_INDEX));
		//FIELDNO=183
		customerRecord.setCurrNo(jvu.getString(jv, CURRNO_INDEX));
		//FIELDNO=184
		customerRecord.setInputter(jvu.getString(jv, INPUTTER_INDEX));
		//FIELDNO=185
		customerRecord.setDateTime(jvu.getString(jv, DATETIME_INDEX));
		//FIELDNO=186
		customerRecord.setAuthoriser(jvu.getString(jv, AUTHORISER_INDEX));
		//FIELDNO=187
		customerRecord.setCoCode(jvu.getString(jv, COCODE_INDEX));
		//FIELDNO=188
		customerRecord.setDeptCode(jvu.getString(jv, DEPTCODE_INDEX));
		//FIELDNO=189
		customerRecord.setAuditDateTime(jvu.getString(jv, AUDITDATETIME_INDEX));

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
        varUtils.setValue(toReturn, MNEMONIC_INDEX, this.mnemonic);
        varUtils.setValue(toReturn, SHORTNAME_INDEX, this.shortName);
        varUtils.setValue(toReturn, NAME1_INDEX, this.name1);
        varUtils.setValue(toReturn, NAME2_INDEX, this.name2);
        varUtils.setValue(toReturn, STREET_INDEX, this.street);
        varUtils.setValue(toReturn, ADDRESS_INDEX, this.address);
        varUtils.setValue(toReturn, TOWNCOUNTRY_INDEX, this.townCountry);
        varUtils.setValue(toReturn, POSTCODE_INDEX, this.postCode);
        varUtils.setValue(toReturn, COUNTRY_INDEX, this.country);
        varUtils.setValue(toReturn, RELATIONCODE_INDEX, this.relationCode);
        varUtils.setValue(toReturn, RELCUSTOMER_INDEX, this.relCustomer);
        varUtils.setValue(toReturn, REVERSERELCODE_INDEX, this.reverseRelCode);
        varUtils.setValue(toReturn, RELDELIVOPT_INDEX, this.relDelivOpt);
        varUtils.setValue(toReturn, ROLE_INDEX, this.role);
        varUtils.setValue(toReturn, ROLEMOREINFO_INDEX, this.roleMoreInfo);
        varUtils.setValue(toReturn, ROLENOTES_INDEX, this.roleNotes);
        varUtils.setValue(toReturn, RELRESERV6_INDEX, this.relReserv6);
        varUtils.setValue(toReturn, RELRESERV5_INDEX, this.relReserv5);
        varUtils.setValue(toReturn, RELRESERV4_INDEX, this.relReserv4);
        varUtils.setValue(toReturn, RELRESERV3_INDEX, this.relReserv3);
        varUtils.setValue(toReturn, RELRESERV2_INDEX, this.relReserv2);
        varUtils.setValue(toReturn, RELRESERV1_INDEX, this.relReserv1);
        varUtils.setValue(toReturn, SECTOR_INDEX, this.sector);
        varUtils.setValue(toReturn, ACCOUNTOFFICER_INDEX, this.accountOfficer);
        varUtils.setValue(toReturn, OTHEROFFICER_INDEX, this.otherOfficer);
        varUtils.setValue(toReturn, INDUSTRY_INDEX, this.industry);
        varUtils.setValue(toReturn, TARGET_INDEX, this.target);
        varUtils.setValue(toReturn, NATIONALITY_INDEX, this.nationality);
        varUtils.setValue(toReturn, CUSTOMERSTATUS_INDEX, this.customerStatus);
        varUtils.setValue(toReturn, RESIDENCE_INDEX, this.residence);
        varUtils.setValue(toReturn, CONTACTDATE_INDEX, this.contactDate);
        varUtils.setValue(toReturn, INTRODUCER_INDEX, this.introducer);
        varUtils.setValue(toReturn, TEXT_INDEX, this.text);
        varUtils.setValue(toReturn, LEGALID_INDEX, this.legalId);
        varUtils.setValue(toReturn, LEGALDOCNAME_INDEX, this.legalDocName);
        varUtils.setValue(toReturn, LEGALHOLDERNAME_INDEX, this.legalHolderName);
        varUtils.setValue(toReturn, LEGALISSAUTH_INDEX, this.legalIssAuth);
        varUtils.setValue(toReturn, LEGALISSDATE_INDEX, this.legalIssDate);
        varUtils.setValue(toReturn, LEGALEXPDATE_INDEX, this.legalExpDate);
        varUtils.setValue(toReturn, OFFICEPHONE_INDEX, this.officePhone);
        varUtils.setValue(toReturn, REVIEWFREQUENCY_INDEX, this.reviewFrequency);
        varUtils.setValue(toReturn, BIRTHCORPDATE_INDEX, this.birthCorpDate);
        varUtils.setValue(toReturn, GLOBALCUSTOMER_INDEX, this.globalCustomer);
        varUtils.setValue(toReturn, CUSTOMERLIABILITY_INDEX, this.customerLiability);
        varUtils.setValue(toReturn, LANGUAGE_INDEX, this.language);
        varUtils.setValue(toReturn, POSTINGRESTRICT_INDEX, this.postingRestrict);
        varUtils.setValue(toReturn, DISPOOFFICER_INDEX, this.dispoOfficer);
        varUtils.setValue(toReturn, COMPANYBOOK_INDEX, this.companyBook);
        varUtils.setValue(toReturn, CONFIDTXT_INDEX, this.confidTxt);
        varUtils.setValue(toReturn, DISPOEXEMPT_INDEX, this.dispoExempt);
        varUtils.setValue(toReturn, ISSUECHEQUES_INDEX, this.issueCheques);
        varUtils.setValue(toReturn, CLSCPARY_INDEX, this.clsCpary);
        varUtils.setValue(toReturn, FXCOMMGROUPID_INDEX, this.fxCommGroupId);
        varUtils.setValue(toReturn, RESIDENCEREGION_INDEX, this.residenceRegion);
        varUtils.setValue(toReturn, ASSETCLASS_INDEX, this.assetClass);
        varUtils.setValue(toReturn, CUSTOMERRATING_INDEX, this.customerRating);
        varUtils.setValue(toReturn, CRPROFILETYPE_INDEX, this.crProfileType);
        varUtils.setValue(toReturn, CRPROFILE_INDEX, this.crProfile);
        varUtils.setValue(toReturn, NOUPDATECRM_INDEX, this.noUpdateCrm);
        varUtils.setValue(toReturn, TITLE_INDEX, this.title);
        varUtils.setValue(toReturn, GIVENNAME_INDEX, this.givenName);
        varUtils.setValue(toReturn, FAMILYNAME_INDEX, this.familyName);
        varUtils.setValue(toReturn, GENDER_INDEX, this.gender);
        varUtils.setValue(toReturn, DATEOFBIRTH_INDEX, this.dateOfBirth);
        varUtils.setValue(toReturn, MARITALSTATUS_INDEX, this.maritalStatus);
        varUtils.setValue(toReturn, NOOFDEPENDENTS_INDEX, this.noOfDependents);
        varUtils.setValue(toReturn, PHONE1_INDEX, this.phone1);
        varUtils.setValue(toReturn, SMS1_INDEX, this.sms1);
        varUtils.setValue(toReturn, EMAIL1_INDEX, this.email1);
        varUtils.setValue(toReturn, ADDRLOCATION_INDEX, this.addrLocation);
        varUtils.setValue(toReturn, EMPLOYMENTSTATUS_INDEX, this.employmentStatus);
        varUtils.setValue(toReturn, OCCUPATION_INDEX, this.occupation);
        varUtils.setValue(toReturn, JOBTITLE_INDEX, this.jobTitle);
        varUtils.setValue(toReturn, EMPLOYERSNAME_INDEX, this.employersName);
        varUtils.setValue(toReturn, EMPLOYERSADD_INDEX, this.employersAdd);
        varUtils.setValue(toReturn, EMPLOYERSBUSS_INDEX, this.employersBuss);
        varUtils.setValue(toReturn, EMPLOYMENTSTART_INDEX, this.employmentStart);
        varUtils.setValue(toReturn, CUSTOMERCURRENCY_INDEX, this.customerCurrency);
        varUtils.setValue(toReturn, SALARY_INDEX, this.salary);
        varUtils.setValue(toReturn, ANNUALBONUS_INDEX, this.annualBonus);
        varUtils.setValue(toReturn, SALARYDATEFREQ_INDEX, this.salaryDateFreq);
        varUtils.setValue(toReturn, NETMONTHLYIN_INDEX, this.netMonthlyIn);
        varUtils.setValue(toReturn, NETMONTHLYOUT_INDEX, this.netMonthlyOut);
        varUtils.setValue(toReturn, RESIDENCESTATUS_INDEX, this.residenceStatus);
        varUtils.setValue(toReturn, RESIDENCETYPE_INDEX, this.residenceType);
        varUtils.setValue(toReturn, RESIDENCESINCE_INDEX, this.residenceSince);
        varUtils.setValue(toReturn, RESIDENCEVALUE_INDEX, this.residenceValue);
        varUtils.setValue(toReturn, MORTGAGEAMT_INDEX, this.mortgageAmt);
        varUtils.setValue(toReturn, OTHERFINREL_INDEX, this.otherFinRel);
        varUtils.setValue(toReturn, OTHERFININST_INDEX, this.otherFinInst);
        varUtils.setValue(toReturn, COMMTYPE_INDEX, this.commType);
        varUtils.setValue(toReturn, PREFCHANNEL_INDEX, this.prefChannel);
        varUtils.setValue(toReturn, ALLOWBULKPROCESS_INDEX, this.allowBulkProcess);
        varUtils.setValue(toReturn, LEGALIDDOCNAME_INDEX, this.legalIdDocName);
        varUtils.setValue(toReturn, INTERESTS_INDEX, this.interests);
        varUtils.setValue(toReturn, FAX1_INDEX, this.fax1);
        varUtils.setValue(toReturn, PREVIOUSNAME_INDEX, this.previousName);
        varUtils.setValue(toReturn, CHANGEDATE_INDEX, this.changeDate);
        varUtils.setValue(toReturn, CHANGEREASON_INDEX, this.changeReason);
        varUtils.setValue(toReturn, CUSTOMERSINCE_INDEX, this.customerSince);
        varUtils.setValue(toReturn, CUSTOMERTYPE_INDEX, this.customerType);
        varUtils.setValue(toReturn, RESERVED51_INDEX, this.reserved51);
        varUtils.setValue(toReturn, DATELASTVERIFIED_INDEX, this.dateLastVerified);
        varUtils.setValue(toReturn, SPOKENLANGUAGE_INDEX, this.spokenLanguage);
        varUtils.setValue(toReturn, PASTIMES_INDEX, this.pastimes);
        varUtils.setValue(toReturn, FURTHERDETAILS_INDEX, this.furtherDetails);
        varUtils.setValue(toReturn, DOMICILE_INDEX, this.domicile);
        varUtils.setValue(toReturn, OTHERNATIONALITY_INDEX, this.otherNationality);
        varUtils.setValue(toReturn, CALCRISKCLASS_INDEX, this.calcRiskClass);
        varUtils.setValue(toReturn, MANUALRISKCLASS_INDEX, this.manualRiskClass);
        varUtils.setValue(toReturn, OVERRIDEREASON_INDEX, this.overrideReason);
        varUtils.setValue(toReturn, TAXID_INDEX, this.taxId);
        varUtils.setValue(toReturn, VISTYPE_INDEX, this.visType);
        varUtils.setValue(toReturn, VISCOMMENT_INDEX, this.visComment);
        varUtils.setValue(toReturn, VISINTERNALREVIEW_INDEX, this.visInternalReview);
        varUtils.setValue(toReturn, FORMERVISTYPE_INDEX, this.formerVisType);
        varUtils.setValue(toReturn, FORMERVISCOMMENT_INDEX, this.formerVisComment);
        varUtils.setValue(toReturn, RISKASSETTYPE_INDEX, this.riskAssetType);
        varUtils.setValue(toReturn, RISKLEVEL_INDEX, this.riskLevel);
        varUtils.setValue(toReturn, RISKTOLERANCE_INDEX, this.riskTolerance);
        varUtils.setValue(toReturn, RISKFROMDATE_INDEX, this.riskFromDate);
        varUtils.setValue(toReturn, LASTKYCREVIEWDATE_INDEX, this.lastKYCReviewDate);
        varUtils.setValue(toReturn, AUTONEXTKYCREVIEWDATE_INDEX, this.autoNextKYCReviewDate);
        varUtils.setValue(toReturn, MANUALNEXTKYCREVIEWDATE_INDEX, this.manualNextKYCReviewDate);
        varUtils.setValue(toReturn, LASTSUITREVIEWDATE_INDEX, this.lastSuitReviewDate);
        varUtils.setValue(toReturn, AUTONEXTSUITREVIEWDATE_INDEX, this.autoNextSuitReviewDate);
        varUtils.setValue(toReturn, MANUALNEXTSUITREVIEWDATE_INDEX, this.manualNextSuitReviewDate);
        varUtils.setValue(toReturn, KYCRELATIONSHIP_INDEX, this.KYCRelationship);
        varUtils.setValue(toReturn, MANDATEAPPL_INDEX, this.mandateAppl);
        varUtils.setValue(toReturn, MANDATEREG_INDEX, this.mandateReg);
        varUtils.setValue(toReturn, MANDATERECORD_INDEX, this.mandateRecord);
        varUtils.setValue(toReturn, SECUREMESSAGE_INDEX, this.secureMessage);
        varUtils.setValue(toReturn, AMLCHECK_INDEX, this.AMLCheck);
        varUtils.setValue(toReturn, AMLRESULT_INDEX, this.AMLResult);
        varUtils.setValue(toReturn, LASTAMLRESULTDATE_INDEX, this.lastAMLResultDate);
        varUtils.setValue(toReturn, KYCCOMPLETE_INDEX, this.KYCComplete);
        varUtils.setValue(toReturn, INTERNETBANKINGSERVICE_INDEX, this.internetBankingService);
        varUtils.setValue(toReturn, MOBILEBANKINGSERVICE_INDEX, this.mobileBankingService);
        varUtils.setValue(toReturn, REPORTTEMPLATE_INDEX, this.reportTemplate);
        varUtils.setValue(toReturn, HOLDINGSPIVOT_INDEX, this.holdingsPivot);
        varUtils.setValue(toReturn, MERGEDTO_INDEX, this.mergedTo);
        varUtils.setValue(toReturn, MERGEDSTATUS_INDEX, this.mergedStatus);
        varUtils.setValue(toReturn, ALTCUSID_INDEX, this.altCusID);
        varUtils.setValue(toReturn, EXTERNSYSID_INDEX, this.externSysID);
        varUtils.setValue(toReturn, EXTERNCUSID_INDEX, this.externCusID);
        varUtils.setValue(toReturn, RESERVED22_INDEX, this.reserved22);
        varUtils.setValue(toReturn, RESERVED21_INDEX, this.reserved21);
        varUtils.setValue(toReturn, RESERVED20_INDEX, this.reserved20);
        varUtils.setValue(toReturn, RESERVED19_INDEX, this.reserved19);
        varUtils.setValue(toReturn, RESERVED18_INDEX, this.reserved18);
        varUtils.setValue(toReturn, RESERVED17_INDEX, this.reserved17);
        varUtils.setValue(toReturn, RESERVED16_INDEX, this.reserved16);
        varUtils.setValue(toReturn, RESERVED15_INDEX, this.reserved15);
        varUtils.setValue(toReturn, RESERVED14_INDEX, this.reserved14);
        varUtils.setValue(toReturn, RESERVED13_INDEX, this.reserved13);
        varUtils.setValue(toReturn, RESERVED12_INDEX, this.reserved12);
        varUtils.setValue(toReturn, RESERVED11_INDEX, this.reserved11);
        varUtils.setValue(toReturn, RESERVED10_INDEX, this.reserved10);
        varUtils.setValue(toReturn, RESERVED09_INDEX, this.reserved09);
        varUtils.setValue(toReturn, RESERVED08_INDEX, this.reserved08);
        varUtils.setValue(toReturn, NAMEALIAS_INDEX, this.nameAlias);
        varUtils.setValue(toReturn, ADDRESSCOUNTRY_INDEX, this.addressCountry);
        varUtils.setValue(toReturn, ADDRESSITEM1_INDEX, this.addressItem1);
        varUtils.setValue(toReturn, ADDRESSITEM2_INDEX, this.addressItem2);
        varUtils.setValue(toReturn, ADDRESSTYPE_INDEX, this.addressType);
        varUtils.setValue(toReturn, RESERVED07_INDEX, this.reserved07);
        varUtils.setValue(toReturn, BUILDINGNO_INDEX, this.buildingNo);
        varUtils.setValue(toReturn, BUILDINGNAME_INDEX, this.buildingName);
        varUtils.setValue(toReturn, FLATNO_INDEX, this.flatNo);
        varUtils.setValue(toReturn, POBOXNO_INDEX, this.poboxNo);
        varUtils.setValue(toReturn, COUNTRYSUBDIVIDION_INDEX, this.countrySubdividion);
        varUtils.setValue(toReturn, SALUTATION_INDEX, this.salutation);
        varUtils.setValue(toReturn, RESERVED06_INDEX, this.reserved06);
        varUtils.setValue(toReturn, RESERVED05_INDEX, this.reserved05);
        varUtils.setValue(toReturn, RESERVED04_INDEX, this.reserved04);
        varUtils.setValue(toReturn, RESERVED03_INDEX, this.reserved03);
        varUtils.setValue(toReturn, RESERVED02_INDEX, this.reserved02);
        varUtils.setValue(toReturn, RESERVED01_INDEX, this.reserved01);
        varUtils.setValue(toReturn, LOCALREF_INDEX, this.localRef);
        varUtils.setValue(toReturn, OVERRIDE_INDEX, this.override);

        /** AUDIT DETAIL */
        varUtils.setValue(toReturn, AUDITORCODE_INDEX, this.auditorCode);
        varUtils.setValue(toReturn, RECORDSTATUS_INDEX, this.recordStatus);
        varUtils.setValue(toReturn, CURRNO_INDEX, this.currNo);
        varUtils.setValue(toReturn, INPUTTER_INDEX, this.inputter);
        varUtils.setValue(toReturn, DATETIME_INDEX, this.dateTime);
        varUtils.setValue(toReturn, AUTHORISER_INDEX, this.authoriser);
        varUtils.setValue(toReturn, COCODE_INDEX, this.coCode);
        varUtils.setValue(toReturn, DEPTCODE_INDEX, this.deptCode);
        varUtils.setValue(toReturn, AUDITDATETIME_INDEX, this.auditDateTime);

        return toReturn;
    }




    public jVar toJVar(CustomerRecord customerRecord) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        utils.setValue(jv, MNEMONIC_INDEX, customerRecord.getMnemonic());
        utils.setValue(jv, SHORTNAME_INDEX, customerRecord.getShortName());
        utils.setValue(jv, NAME1_INDEX, customerRecord.getName1());
        utils.setValue(jv, NAME2_INDEX, customerRecord.getName2());
        utils.setValue(jv, STREET_INDEX, customerRecord.getStreet());
        utils.setValue(jv, ADDRESS_INDEX, customerRecord.getAddress());
        utils.setValue(jv, TOWNCOUNTRY_INDEX, customerRecord.getTownCountry());
        utils.setValue(jv, POSTCODE_INDEX, customerRecord.getPostCode());
        utils.setValue(jv, COUNTRY_INDEX, customerRecord.getCountry());
        utils.setValue(jv, RELATIONCODE_INDEX, customerRecord.getRelationCode());
        utils.setValue(jv, RELCUSTOMER_INDEX, customerRecord.getRelCustomer());
        utils.setValue(jv, REVERSERELCODE_INDEX, customerRecord.getReverseRelCode());
        utils.setValue(jv, RELDELIVOPT_INDEX, customerRecord.getRelDelivOpt());
        utils.setValue(jv, ROLE_INDEX, customerRecord.getRole());
        utils.setValue(jv, ROLEMOREINFO_INDEX, customerRecord.getRoleMoreInfo());
        utils.setValue(jv, ROLENOTES_INDEX, customerRecord.getRoleNotes());
        utils.setValue(jv, RELRESERV6_INDEX, customerRecord.getRelReserv6());
        utils.setValue(jv, RELRESERV5_INDEX, customerRecord.getRelReserv5());
        utils.setValue(jv, RELRESERV4_INDEX, customerRecord.getRelReserv4());
        utils.setValue(jv, RELRESERV3_INDEX, customerRecord.getRelReserv3());
        utils.setValue(jv, RELRESERV2_INDEX, customerRecord.getRelReserv2());
        utils.setValue(jv, RELRESERV1_INDEX, customerRecord.getRelReserv1());
        utils.setValue(jv, SECTOR_INDEX, customerRecord.getSector());
        utils.setValue(jv, ACCOUNTOFFICER_INDEX, customerRecord.getAccountOfficer());
        utils.setValue(jv, OTHEROFFICER_INDEX, customerRecord.getOtherOfficer());
        utils.setValue(jv, INDUSTRY_INDEX, customerRecord.getIndustry());
        utils.setValue(jv, TARGET_INDEX, customerRecord.getTarget());
        utils.setValue(jv, NATIONALITY_INDEX, customerRecord.getNationality());
        utils.setValue(jv, CUSTOMERSTATUS_INDEX, customerRecord.getCustomerStatus());
        utils.setValue(jv, RESIDENCE_INDEX, customerRecord.getResidence());
        utils.setValue(jv, CONTACTDATE_INDEX, customerRecord.getContactDate());
        utils.setValue(jv, INTRODUCER_INDEX, customerRecord.getIntroducer());
        utils.setValue(jv, TEXT_INDEX, customerRecord.getText());
        utils.setValue(jv, LEGALID_INDEX, customerRecord.getLegalId());
        utils.setValue(jv, LEGALDOCNAME_INDEX, customerRecord.getLegalDocName());
        utils.setValue(jv, LEGALHOLDERNAME_INDEX, customerRecord.getLegalHolderName());
        utils.setValue(jv, LEGALISSAUTH_INDEX, customerRecord.getLegalIssAuth());
        utils.setValue(jv, LEGALISSDATE_INDEX, customerRecord.getLegalIssDate());
        utils.setValue(jv, LEGALEXPDATE_INDEX, customerRecord.getLegalExpDate());
        utils.setValue(jv, OFFICEPHONE_INDEX, customerRecord.getOfficePhone());
        utils.setValue(jv, REVIEWFREQUENCY_INDEX, customerRecord.getReviewFrequency());
        utils.setValue(jv, BIRTHCORPDATE_INDEX, customerRecord.getBirthCorpDate());
        utils.setValue(jv, GLOBALCUSTOMER_INDEX, customerRecord.getGlobalCustomer());
        utils.setValue(jv, CUSTOMERLIABILITY_INDEX, customerRecord.getCustomerLiability());
        utils.setValue(jv, LANGUAGE_INDEX, customerRecord.getLanguage());
        utils.setValue(jv, POSTINGRESTRICT_INDEX, customerRecord.getPostingRestrict());
        utils.setValue(jv, DISPOOFFICER_INDEX, customerRecord.getDispoOfficer());
        utils.setValue(jv, COMPANYBOOK_INDEX, customerRecord.getCompanyBook());
        utils.setValue(jv, CONFIDTXT_INDEX, customerRecord.getConfidTxt());
        utils.setValue(jv, DISPOEXEMPT_INDEX, customerRecord.getDispoExempt());
        utils.setValue(jv, ISSUECHEQUES_INDEX, customerRecord.getIssueCheques());
        utils.setValue(jv, CLSCPARY_INDEX, customerRecord.getClsCpary());
        utils.setValue(jv, FXCOMMGROUPID_INDEX, customerRecord.getFxCommGroupId());
        utils.setValue(jv, RESIDENCEREGION_INDEX, customerRecord.getResidenceRegion());
        utils.setValue(jv, ASSETCLASS_INDEX, customerRecord.getAssetClass());
        utils.setValue(jv, CUSTOMERRATING_INDEX, customerRecord.getCustomerRating());
        utils.setValue(jv, CRPROFILETYPE_INDEX, customerRecord.getCrProfileType());
        utils.setValue(jv, CRPROFILE_INDEX, customerRecord.getCrProfile());
        utils.setValue(jv, NOUPDATECRM_INDEX, customerRecord.getNoUpdateCrm());
        utils.setValue(jv, TITLE_INDEX, customerRecord.getTitle());
        utils.setValue(jv, GIVENNAME_INDEX, customerRecord.getGivenName());
        utils.setValue(jv, FAMILYNAME_INDEX, customerRecord.getFamilyName());
        utils.setValue(jv, GENDER_INDEX, customerRecord.getGender());
        utils.setValue(jv, DATEOFBIRTH_INDEX, customerRecord.getDateOfBirth());
        utils.setValue(jv, MARITALSTATUS_INDEX, customerRecord.getMaritalStatus());
        utils.setValue(jv, NOOFDEPENDENTS_INDEX, customerRecord.getNoOfDependents());
        utils.setValue(jv, PHONE1_INDEX, customerRecord.getPhone1());
        utils.setValue(jv, SMS1_INDEX, customerRecord.getSms1());
        utils.setValue(jv, EMAIL1_INDEX, customerRecord.getEmail1());
        utils.setValue(jv, ADDRLOCATION_INDEX, customerRecord.getAddrLocation());
        utils.setValue(jv, EMPLOYMENTSTATUS_INDEX, customerRecord.getEmploymentStatus());
        utils.setValue(jv, OCCUPATION_INDEX, customerRecord.getOccupation());
        utils.setValue(jv, JOBTITLE_INDEX, customerRecord.getJobTitle());
        utils.setValue(jv, EMPLOYERSNAME_INDEX, customerRecord.getEmployersName());
        utils.setValue(jv, EMPLOYERSADD_INDEX, customerRecord.getEmployersAdd());
        utils.setValue(jv, EMPLOYERSBUSS_INDEX, customerRecord.getEmployersBuss());
        utils.setValue(jv, EMPLOYMENTSTART_INDEX, customerRecord.getEmploymentStart());
        utils.setValue(jv, CUSTOMERCURRENCY_INDEX, customerRecord.getCustomerCurrency());
        utils.setValue(jv, SALARY_INDEX, customerRecord.getSalary());
        utils.setValue(jv, ANNUALBONUS_INDEX, customerRecord.getAnnualBonus());
        utils.setValue(jv, SALARYDATEFREQ_INDEX, customerRecord.getSalaryDateFreq());
        utils.setValue(jv, NETMONTHLYIN_INDEX, customerRecord.getNetMonthlyIn());
        utils.setValue(jv, NETMONTHLYOUT_INDEX, customerRecord.getNetMonthlyOut());
        utils.setValue(jv, RESIDENCESTATUS_INDEX, customerRecord.getResidenceStatus());
        utils.setValue(jv, RESIDENCETYPE_INDEX, customerRecord.getResidenceType());
        utils.setValue(jv, RESIDENCESINCE_INDEX, customerRecord.getResidenceSince());
        utils.setValue(jv, RESIDENCEVALUE_INDEX, customerRecord.getResidenceValue());
        utils.setValue(jv, MORTGAGEAMT_INDEX, customerRecord.getMortgageAmt());
        utils.setValue(jv, OTHERFINREL_INDEX, customerRecord.getOtherFinRel());
        utils.setValue(jv, OTHERFININST_INDEX, customerRecord.getOtherFinInst());
        utils.setValue(jv, COMMTYPE_INDEX, customerRecord.getCommType());
        utils.setValue(jv, PREFCHANNEL_INDEX, customerRecord.getPrefChannel());
        utils.setValue(jv, ALLOWBULKPROCESS_INDEX, customerRecord.getAllowBulkProcess());
        utils.setValue(jv, LEGALIDDOCNAME_INDEX, customerRecord.getLegalIdDocName());
        utils.setValue(jv, INTERESTS_INDEX, customerRecord.getInterests());
        utils.setValue(jv, FAX1_INDEX, customerRecord.getFax1());
        utils.setValue(jv, PREVIOUSNAME_INDEX, customerRecord.getPreviousName());
        utils.setValue(jv, CHANGEDATE_INDEX, customerRecord.getChangeDate());
        utils.setValue(jv, CHANGEREASON_INDEX, customerRecord.getChangeReason());
        utils.setValue(jv, CUSTOMERSINCE_INDEX, customerRecord.getCustomerSince());
        utils.setValue(jv, CUSTOMERTYPE_INDEX, customerRecord.getCustomerType());
        utils.setValue(jv, RESERVED51_INDEX, customerRecord.getReserved51());
        utils.setValue(jv, DATELASTVERIFIED_INDEX, customerRecord.getDateLastVerified());
        utils.setValue(jv, SPOKENLANGUAGE_INDEX, customerRecord.getSpokenLanguage());
        utils.setValue(jv, PASTIMES_INDEX, customerRecord.getPastimes());
        utils.setValue(jv, FURTHERDETAILS_INDEX, customerRecord.getFurtherDetails());
        utils.setValue(jv, DOMICILE_INDEX, customerRecord.getDomicile());
        utils.setValue(jv, OTHERNATIONALITY_INDEX, customerRecord.getOtherNationality());
        utils.setValue(jv, CALCRISKCLASS_INDEX, customerRecord.getCalcRiskClass());
        utils.setValue(jv, MANUALRISKCLASS_INDEX, customerRecord.getManualRiskClass());
        utils.setValue(jv, OVERRIDEREASON_INDEX, customerRecord.getOverrideReason());
        utils.setValue(jv, TAXID_INDEX, customerRecord.getTaxId());
        utils.setValue(jv, VISTYPE_INDEX, customerRecord.getVisType());
        utils.setValue(jv, VISCOMMENT_INDEX, customerRecord.getVisComment());
        utils.setValue(jv, VISINTERNALREVIEW_INDEX, customerRecord.getVisInternalReview());
        utils.setValue(jv, FORMERVISTYPE_INDEX, customerRecord.getFormerVisType());
        utils.setValue(jv, FORMERVISCOMMENT_INDEX, customerRecord.getFormerVisComment());
        utils.setValue(jv, RISKASSETTYPE_INDEX, customerRecord.getRiskAssetType());
        utils.setValue(jv, RISKLEVEL_INDEX, customerRecord.getRiskLevel());
        utils.setValue(jv, RISKTOLERANCE_INDEX, customerRecord.getRiskTolerance());
        utils.setValue(jv, RISKFROMDATE_INDEX, customerRecord.getRiskFromDate());
        utils.setValue(jv, LASTKYCREVIEWDATE_INDEX, customerRecord.getLastKYCReviewDate());
        utils.setValue(jv, AUTONEXTKYCREVIEWDATE_INDEX, customerRecord.getAutoNextKYCReviewDate());
        utils.setValue(jv, MANUALNEXTKYCREVIEWDATE_INDEX, customerRecord.getManualNextKYCReviewDate());
        utils.setValue(jv, LASTSUITREVIEWDATE_INDEX, customerRecord.getLastSuitReviewDate());
        utils.setValue(jv, AUTONEXTSUITREVIEWDATE_INDEX, customerRecord.getAutoNextSuitReviewDate());
        utils.setValue(jv, MANUALNEXTSUITREVIEWDATE_INDEX, customerRecord.getManualNextSuitReviewDate());
        utils.setValue(jv, KYCRELATIONSHIP_INDEX, customerRecord.getKYCRelationship());
        utils.setValue(jv, MANDATEAPPL_INDEX, customerRecord.getMandateAppl());
        utils.setValue(jv, MANDATEREG_INDEX, customerRecord.getMandateReg());
        utils.setValue(jv, MANDATERECORD_INDEX, customerRecord.getMandateRecord());
        utils.setValue(jv, SECUREMESSAGE_INDEX, customerRecord.getSecureMessage());
        utils.setValue(jv, AMLCHECK_INDEX, customerRecord.getAMLCheck());
        utils.setValue(jv, AMLRESULT_INDEX, customerRecord.getAMLResult());
        utils.setValue(jv, LASTAMLRESULTDATE_INDEX, customerRecord.getLastAMLResultDate());
        utils.setValue(jv, KYCCOMPLETE_INDEX, customerRecord.getKYCComplete());
        utils.setValue(jv, INTERNETBANKINGSERVICE_INDEX, customerRecord.getInternetBankingService());
        utils.setValue(jv, MOBILEBANKINGSERVICE_INDEX, customerRecord.getMobileBankingService());
        utils.setValue(jv, REPORTTEMPLATE_INDEX, customerRecord.getReportTemplate());
        utils.setValue(jv, HOLDINGSPIVOT_INDEX, customerRecord.getHoldingsPivot());
        utils.setValue(jv, MERGEDTO_INDEX, customerRecord.getMergedTo());
        utils.setValue(jv, MERGEDSTATUS_INDEX, customerRecord.getMergedStatus());
        utils.setValue(jv, ALTCUSID_INDEX, customerRecord.getAltCusID());
        utils.setValue(jv, EXTERNSYSID_INDEX, customerRecord.getExternSysID());
        utils.setValue(jv, EXTERNCUSID_INDEX, customerRecord.getExternCusID());
        utils.setValue(jv, RESERVED22_INDEX, customerRecord.getReserved22());
        utils.setValue(jv, RESERVED21_INDEX, customerRecord.getReserved21());
        utils.setValue(jv, RESERVED20_INDEX, customerRecord.getReserved20());
        utils.setValue(jv, RESERVED19_INDEX, customerRecord.getReserved19());
        utils.setValue(jv, RESERVED18_INDEX, customerRecord.getReserved18());
        utils.setValue(jv, RESERVED17_INDEX, customerRecord.getReserved17());
        utils.setValue(jv, RESERVED16_INDEX, customerRecord.getReserved16());
        utils.setValue(jv, RESERVED15_INDEX, customerRecord.getReserved15());
        utils.setValue(jv, RESERVED14_INDEX, customerRecord.getReserved14());
        utils.setValue(jv, RESERVED13_INDEX, customerRecord.getReserved13());
        utils.setValue(jv, RESERVED12_INDEX, customerRecord.getReserved12());
        utils.setValue(jv, RESERVED11_INDEX, customerRecord.getReserved11());
        utils.setValue(jv, RESERVED10_INDEX, customerRecord.getReserved10());
        utils.setValue(jv, RESERVED09_INDEX, customerRecord.getReserved09());
        utils.setValue(jv, RESERVED08_INDEX, customerRecord.getReserved08());
        utils.setValue(jv, NAMEALIAS_INDEX, customerRecord.getNameAlias());
        utils.setValue(jv, ADDRESSCOUNTRY_INDEX, customerRecord.getAddressCountry());
        utils.setValue(jv, ADDRESSITEM1_INDEX, customerRecord.getAddressItem1());
        utils.setValue(jv, ADDRESSITEM2_INDEX, customerRecord.getAddressItem2());
        utils.setValue(jv, ADDRESSTYPE_INDEX, customerRecord.getAddressType());
        utils.setValue(jv, RESERVED07_INDEX, customerRecord.getReserved07());
        utils.setValue(jv, BUILDINGNO_INDEX, customerRecord.getBuildingNo());
        utils.setValue(jv, BUILDINGNAME_INDEX, customerRecord.getBuildingName());
        utils.setValue(jv, FLATNO_INDEX, customerRecord.getFlatNo());
        utils.setValue(jv, POBOXNO_INDEX, customerRecord.getPoboxNo());
        utils.setValue(jv, COUNTRYSUBDIVIDION_INDEX, customerRecord.getCountrySubdividion());
        utils.setValue(jv, SALUTATION_INDEX, customerRecord.getSalutation());
        utils.setValue(jv, RESERVED06_INDEX, customerRecord.getReserved06());
        utils.setValue(jv, RESERVED05_INDEX, customerRecord.getReserved05());
        utils.setValue(jv, RESERVED04_INDEX, customerRecord.getReserved04());
        utils.setValue(jv, RESERVED03_INDEX, customerRecord.getReserved03());
        utils.setValue(jv, RESERVED02_INDEX, customerRecord.getReserved02());
        utils.setValue(jv, RESERVED01_INDEX, customerRecord.getReserved01());
        utils.setValue(jv, LOCALREF_INDEX, customerRecord.getLocalRef());
        utils.setValue(jv, OVERRIDE_INDEX, customerRecord.getOverride());
        utils.setValue(jv, AUDITORCODE_INDEX, customerRecord.getAuditorCode());
        utils.setValue(jv, RECORDSTATUS_INDEX, customerRecord.getRecordStatus());
        utils.setValue(jv, CURRNO_INDEX, customerRecord.getCurrNo());
        utils.setValue(jv, INPUTTER_INDEX, customerRecord.getInputter());
        utils.setValue(jv, DATETIME_INDEX, customerRecord.getDateTime());
        utils.setValue(jv, AUTHORISER_INDEX, customerRecord.getAuthoriser());
        utils.setValue(jv, COCODE_INDEX, customerRecord.getCoCode());
        utils.setValue(jv, DEPTCODE_INDEX, customerRecord.getDeptCode());
        utils.setValue(jv, AUDITDATETIME_INDEX, customerRecord.getAuditDateTime());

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
		this.setMnemonic(JVarClientUtils.getInstance().getString(jv, MNEMONIC_INDEX));
		this.setShortName(JVarClientUtils.getInstance().getString(jv, SHORTNAME_INDEX));
		this.setName1(JVarClientUtils.getInstance().getString(jv, NAME1_INDEX));
		this.setName2(JVarClientUtils.getInstance().getString(jv, NAME2_INDEX));
		this.setStreet(JVarClientUtils.getInstance().getString(jv, STREET_INDEX));
		this.setAddress(JVarClientUtils.getInstance().getString(jv, ADDRESS_INDEX));
		this.setTownCountry(JVarClientUtils.getInstance().getString(jv, TOWNCOUNTRY_INDEX));
		this.setPostCode(JVarClientUtils.getInstance().getString(jv, POSTCODE_INDEX));
		this.setCountry(JVarClientUtils.getInstance().getString(jv, COUNTRY_INDEX));
		this.setRelationCode(JVarClientUtils.getInstance().getString(jv, RELATIONCODE_INDEX));
		this.setRelCustomer(JVarClientUtils.getInstance().getString(jv, RELCUSTOMER_INDEX));
		this.setReverseRelCode(JVarClientUtils.getInstance().getString(jv, REVERSERELCODE_INDEX));
		this.setRelDelivOpt(JVarClientUtils.getInstance().getString(jv, RELDELIVOPT_INDEX));
		this.setRole(JVarClientUtils.getInstance().getString(jv, ROLE_INDEX));
		this.setRoleMoreInfo(JVarClientUtils.getInstance().getString(jv, ROLEMOREINFO_INDEX));
		this.setRoleNotes(JVarClientUtils.getInstance().getString(jv, ROLENOTES_INDEX));
		this.setRelReserv6(JVarClientUtils.getInstance().getString(jv, RELRESERV6_INDEX));
		this.setRelReserv5(JVarClientUtils.getInstance().getString(jv, RELRESERV5_INDEX));
		this.setRelReserv4(JVarClientUtils.getInstance().getString(jv, RELRESERV4_INDEX));
		this.setRelReserv3(JVarClientUtils.getInstance().getString(jv, RELRESERV3_INDEX));
		this.setRelReserv2(JVarClientUtils.getInstance().getString(jv, RELRESERV2_INDEX));
		this.setRelReserv1(JVarClientUtils.getInstance().getString(jv, RELRESERV1_INDEX));
		this.setSector(JVarClientUtils.getInstance().getString(jv, SECTOR_INDEX));
		this.setAccountOfficer(JVarClientUtils.getInstance().getString(jv, ACCOUNTOFFICER_INDEX));
		this.setOtherOfficer(JVarClientUtils.getInstance().getString(jv, OTHEROFFICER_INDEX));
		this.setIndustry(JVarClientUtils.getInstance().getString(jv, INDUSTRY_INDEX));
		this.setTarget(JVarClientUtils.getInstance().getString(jv, TARGET_INDEX));
		this.setNationality(JVarClientUtils.getInstance().getString(jv, NATIONALITY_INDEX));
		this.setCustomerStatus(JVarClientUtils.getInstance().getString(jv, CUSTOMERSTATUS_INDEX));
		this.setResidence(JVarClientUtils.getInstance().getString(jv, RESIDENCE_INDEX));
		this.setContactDate(JVarClientUtils.getInstance().getString(jv, CONTACTDATE_INDEX));
		this.setIntroducer(JVarClientUtils.getInstance().getString(jv, INTRODUCER_INDEX));
		this.setText(JVarClientUtils.getInstance().getString(jv, TEXT_INDEX));
		this.setLegalId(JVarClientUtils.getInstance().getString(jv, LEGALID_INDEX));
		this.setLegalDocName(JVarClientUtils.getInstance().getString(jv, LEGALDOCNAME_INDEX));
		this.setLegalHolderName(JVarClientUtils.getInstance().getString(jv, LEGALHOLDERNAME_INDEX));
		this.setLegalIssAuth(JVarClientUtils.getInstance().getString(jv, LEGALISSAUTH_INDEX));
		this.setLegalIssDate(JVarClientUtils.getInstance().getString(jv, LEGALISSDATE_INDEX));
		this.setLegalExpDate(JVarClientUtils.getInstance().getString(jv, LEGALEXPDATE_INDEX));
		this.setOfficePhone(JVarClientUtils.getInstance().getString(jv, OFFICEPHONE_INDEX));
		this.setReviewFrequency(JVarClientUtils.getInstance().getString(jv, REVIEWFREQUENCY_INDEX));
		this.setBirthCorpDate(JVarClientUtils.getInstance().getString(jv, BIRTHCORPDATE_INDEX));
		this.setGlobalCustomer(JVarClientUtils.getInstance().getString(jv, GLOBALCUSTOMER_INDEX));
		this.setCustomerLiability(JVarClientUtils.getInstance().getString(jv, CUSTOMERLIABILITY_INDEX));
		this.setLanguage(JVarClientUtils.getInstance().getString(jv, LANGUAGE_INDEX));
		this.setPostingRestrict(JVarClientUtils.getInstance().getString(jv, POSTINGRESTRICT_INDEX));
		this.setDispoOfficer(JVarClientUtils.getInstance().getString(jv, DISPOOFFICER_INDEX));
		this.setCompanyBook(JVarClientUtils.getInstance().getString(jv, COMPANYBOOK_INDEX));
		this.setConfidTxt(JVarClientUtils.getInstance().getString(jv, CONFIDTXT_INDEX));
		this.setDispoExempt(JVarClientUtils.getInstance().getString(jv, DISPOEXEMPT_INDEX));
		this.setIssueCheques(JVarClientUtils.getInstance().getString(jv, ISSUECHEQUES_INDEX));
		this.setClsCpary(JVarClientUtils.getInstance().getString(jv, CLSCPARY_INDEX));
		this.setFxCommGroupId(JVarClientUtils.getInstance().getString(jv, FXCOMMGROUPID_INDEX));
		this.setResidenceRegion(JVarClientUtils.getInstance().getString(jv, RESIDENCEREGION_INDEX));
		this.setAssetClass(JVarClientUtils.getInstance().getString(jv, ASSETCLASS_INDEX));
		this.setCustomerRating(JVarClientUtils.getInstance().getString(jv, CUSTOMERRATING_INDEX));
		this.setCrProfileType(JVarClientUtils.getInstance().getString(jv, CRPROFILETYPE_INDEX));
		this.setCrProfile(JVarClientUtils.getInstance().getString(jv, CRPROFILE_INDEX));
		this.setNoUpdateCrm(JVarClientUtils.getInstance().getString(jv, NOUPDATECRM_INDEX));
		this.setTitle(JVarClientUtils.getInstance().getString(jv, TITLE_INDEX));
		this.setGivenName(JVarClientUtils.getInstance().getString(jv, GIVENNAME_INDEX));
		this.setFamilyName(JVarClientUtils.getInstance().getString(jv, FAMILYNAME_INDEX));
		this.setGender(JVarClientUtils.getInstance().getString(jv, GENDER_INDEX));
		this.setDateOfBirth(JVarClientUtils.getInstance().getString(jv, DATEOFBIRTH_INDEX));
		this.setMaritalStatus(JVarClientUtils.getInstance().getString(jv, MARITALSTATUS_INDEX));
		this.setNoOfDependents(JVarClientUtils.getInstance().getString(jv, NOOFDEPENDENTS_INDEX));
		this.setPhone1(JVarClientUtils.getInstance().getString(jv, PHONE1_INDEX));
		this.setSms1(JVarClientUtils.getInstance().getString(jv, SMS1_INDEX));
		this.setEmail1(JVarClientUtils.getInstance().getString(jv, EMAIL1_INDEX));
		this.setAddrLocation(JVarClientUtils.getInstance().getString(jv, ADDRLOCATION_INDEX));
		this.setEmploymentStatus(JVarClientUtils.getInstance().getString(jv, EMPLOYMENTSTATUS_INDEX));
		this.setOccupation(JVarClientUtils.getInstance().getString(jv, OCCUPATION_INDEX));
		this.setJobTitle(JVarClientUtils.getInstance().getString(jv, JOBTITLE_INDEX));
		this.setEmployersName(JVarClientUtils.getInstance().getString(jv, EMPLOYERSNAME_INDEX));
		this.setEmployersAdd(JVarClientUtils.getInstance().getString(jv, EMPLOYERSADD_INDEX));
		this.setEmployersBuss(JVarClientUtils.getInstance().getString(jv, EMPLOYERSBUSS_INDEX));
		this.setEmploymentStart(JVarClientUtils.getInstance().getString(jv, EMPLOYMENTSTART_INDEX));
		this.setCustomerCurrency(JVarClientUtils.getInstance().getString(jv, CUSTOMERCURRENCY_INDEX));
		this.setSalary(JVarClientUtils.getInstance().getString(jv, SALARY_INDEX));
		this.setAnnualBonus(JVarClientUtils.getInstance().getString(jv, ANNUALBONUS_INDEX));
		this.setSalaryDateFreq(JVarClientUtils.getInstance().getString(jv, SALARYDATEFREQ_INDEX));
		this.setNetMonthlyIn(JVarClientUtils.getInstance().getString(jv, NETMONTHLYIN_INDEX));
		this.setNetMonthlyOut(JVarClientUtils.getInstance().getString(jv, NETMONTHLYOUT_INDEX));
		this.setResidenceStatus(JVarClientUtils.getInstance().getString(jv, RESIDENCESTATUS_INDEX));
		this.setResidenceType(JVarClientUtils.getInstance().getString(jv, RESIDENCETYPE_INDEX));
		this.setResidenceSince(JVarClientUtils.getInstance().getString(jv, RESIDENCESINCE_INDEX));
		this.setResidenceValue(JVarClientUtils.getInstance().getString(jv, RESIDENCEVALUE_INDEX));
		this.setMortgageAmt(JVarClientUtils.getInstance().getString(jv, MORTGAGEAMT_INDEX));
		this.setOtherFinRel(JVarClientUtils.getInstance().getString(jv, OTHERFINREL_INDEX));
		this.setOtherFinInst(JVarClientUtils.getInstance().getString(jv, OTHERFININST_INDEX));
		this.setCommType(JVarClientUtils.getInstance().getString(jv, COMMTYPE_INDEX));
		this.setPrefChannel(JVarClientUtils.getInstance().getString(jv, PREFCHANNEL_INDEX));
		this.setAllowBulkProcess(JVarClientUtils.getInstance().getString(jv, ALLOWBULKPROCESS_INDEX));
		this.setLegalIdDocName(JVarClientUtils.getInstance().getString(jv, LEGALIDDOCNAME_INDEX));
		this.setInterests(JVarClientUtils.getInstance().getString(jv, INTERESTS_INDEX));
		this.setFax1(JVarClientUtils.getInstance().getString(jv, FAX1_INDEX));
		this.setPreviousName(JVarClientUtils.getInstance().getString(jv, PREVIOUSNAME_INDEX));
		this.setChangeDate(JVarClientUtils.getInstance().getString(jv, CHANGEDATE_INDEX));
		this.setChangeReason(JVarClientUtils.getInstance().getString(jv, CHANGEREASON_INDEX));
		this.setCustomerSince(JVarClientUtils.getInstance().getString(jv, CUSTOMERSINCE_INDEX));
		this.setCustomerType(JVarClientUtils.getInstance().getString(jv, CUSTOMERTYPE_INDEX));
		this.setReserved51(JVarClientUtils.getInstance().getString(jv, RESERVED51_INDEX));
		this.setDateLastVerified(JVarClientUtils.getInstance().getString(jv, DATELASTVERIFIED_INDEX));
		this.setSpokenLanguage(JVarClientUtils.getInstance().getString(jv, SPOKENLANGUAGE_INDEX));
		this.setPastimes(JVarClientUtils.getInstance().getString(jv, PASTIMES_INDEX));
		this.setFurtherDetails(JVarClientUtils.getInstance().getString(jv, FURTHERDETAILS_INDEX));
		this.setDomicile(JVarClientUtils.getInstance().getString(jv, DOMICILE_INDEX));
		this.setOtherNationality(JVarClientUtils.getInstance().getString(jv, OTHERNATIONALITY_INDEX));
		this.setCalcRiskClass(JVarClientUtils.getInstance().getString(jv, CALCRISKCLASS_INDEX));
		this.setManualRiskClass(JVarClientUtils.getInstance().getString(jv, MANUALRISKCLASS_INDEX));
		this.setOverrideReason(JVarClientUtils.getInstance().getString(jv, OVERRIDEREASON_INDEX));
		this.setTaxId(JVarClientUtils.getInstance().getString(jv, TAXID_INDEX));
		this.setVisType(JVarClientUtils.getInstance().getString(jv, VISTYPE_INDEX));
		this.setVisComment(JVarClientUtils.getInstance().getString(jv, VISCOMMENT_INDEX));
		this.setVisInternalReview(JVarClientUtils.getInstance().getString(jv, VISINTERNALREVIEW_INDEX));
		this.setFormerVisType(JVarClientUtils.getInstance().getString(jv, FORMERVISTYPE_INDEX));
		this.setFormerVisComment(JVarClientUtils.getInstance().getString(jv, FORMERVISCOMMENT_INDEX));
		this.setRiskAssetType(JVarClientUtils.getInstance().getString(jv, RISKASSETTYPE_INDEX));
		this.setRiskLevel(JVarClientUtils.getInstance().getString(jv, RISKLEVEL_INDEX));
		this.setRiskTolerance(JVarClientUtils.getInstance().getString(jv, RISKTOLERANCE_INDEX));
		this.setRiskFromDate(JVarClientUtils.getInstance().getString(jv, RISKFROMDATE_INDEX));
		this.setLastKYCReviewDate(JVarClientUtils.getInstance().getString(jv, LASTKYCREVIEWDATE_INDEX));
		this.setAutoNextKYCReviewDate(JVarClientUtils.getInstance().getString(jv, AUTONEXTKYCREVIEWDATE_INDEX));
		this.setManualNextKYCReviewDate(JVarClientUtils.getInstance().getString(jv, MANUALNEXTKYCREVIEWDATE_INDEX));
		this.setLastSuitReviewDate(JVarClientUtils.getInstance().getString(jv, LASTSUITREVIEWDATE_INDEX));
		this.setAutoNextSuitReviewDate(JVarClientUtils.getInstance().getString(jv, AUTONEXTSUITREVIEWDATE_INDEX));
		this.setManualNextSuitReviewDate(JVarClientUtils.getInstance().getString(jv, MANUALNEXTSUITREVIEWDATE_INDEX));
		this.setKYCRelationship(JVarClientUtils.getInstance().getString(jv, KYCRELATIONSHIP_INDEX));
		this.setMandateAppl(JVarClientUtils.getInstance().getString(jv, MANDATEAPPL_INDEX));
		this.setMandateReg(JVarClientUtils.getInstance().getString(jv, MANDATEREG_INDEX));
		this.setMandateRecord(JVarClientUtils.getInstance().getString(jv, MANDATERECORD_INDEX));
		this.setSecureMessage(JVarClientUtils.getInstance().getString(jv, SECUREMESSAGE_INDEX));
		this.setAMLCheck(JVarClientUtils.getInstance().getString(jv, AMLCHECK_INDEX));
		this.setAMLResult(JVarClientUtils.getInstance().getString(jv, AMLRESULT_INDEX));
		this.setLastAMLResultDate(JVarClientUtils.getInstance().getString(jv, LASTAMLRESULTDATE_INDEX));
		this.setKYCComplete(JVarClientUtils.getInstance().getString(jv, KYCCOMPLETE_INDEX));
		this.setInternetBankingService(JVarClientUtils.getInstance().getString(jv, INTERNETBANKINGSERVICE_INDEX));
		this.setMobileBankingService(JVarClientUtils.getInstance().getString(jv, MOBILEBANKINGSERVICE_INDEX));
		this.setReportTemplate(JVarClientUtils.getInstance().getString(jv, REPORTTEMPLATE_INDEX));
		this.setHoldingsPivot(JVarClientUtils.getInstance().getString(jv, HOLDINGSPIVOT_INDEX));
		this.setMergedTo(JVarClientUtils.getInstance().getString(jv, MERGEDTO_INDEX));
		this.setMergedStatus(JVarClientUtils.getInstance().getString(jv, MERGEDSTATUS_INDEX));
		this.setAltCusID(JVarClientUtils.getInstance().getString(jv, ALTCUSID_INDEX));
		this.setExternSysID(JVarClientUtils.getInstance().getString(jv, EXTERNSYSID_INDEX));
		this.setExternCusID(JVarClientUtils.getInstance().getString(jv, EXTERNCUSID_INDEX));
		this.setReserved22(JVarClientUtils.getInstance().getString(jv, RESERVED22_INDEX));
		this.setReserved21(JVarClientUtils.getInstance().getString(jv, RESERVED21_INDEX));
		this.setReserved20(JVarClientUtils.getInstance().getString(jv, RESERVED20_INDEX));
		this.setReserved19(JVarClientUtils.getInstance().getString(jv, RESERVED19_INDEX));
		this.setReserved18(JVarClientUtils.getInstance().getString(jv, RESERVED18_INDEX));
		this.setReserved17(JVarClientUtils.getInstance().getString(jv, RESERVED17_INDEX));
		this.setReserved16(JVarClientUtils.getInstance().getString(jv, RESERVED16_INDEX));
		this.setReserved15(JVarClientUtils.getInstance().getString(jv, RESERVED15_INDEX));
		this.setReserved14(JVarClientUtils.getInstance().getString(jv, RESERVED14_INDEX));
		this.setReserved13(JVarClientUtils.getInstance().getString(jv, RESERVED13_INDEX));
		this.setReserved12(JVarClientUtils.getInstance().getString(jv, RESERVED12_INDEX));
		this.setReserved11(JVarClientUtils.getInstance().getString(jv, RESERVED11_INDEX));
		this.setReserved10(JVarClientUtils.getInstance().getString(jv, RESERVED10_INDEX));
		this.setReserved09(JVarClientUtils.getInstance().getString(jv, RESERVED09_INDEX));
		this.setReserved08(JVarClientUtils.getInstance().getString(jv, RESERVED08_INDEX));
		this.setNameAlias(JVarClientUtils.getInstance().getString(jv, NAMEALIAS_INDEX));
		this.setAddressCountry(JVarClientUtils.getInstance().getString(jv, ADDRESSCOUNTRY_INDEX));
		this.setAddressItem1(JVarClientUtils.getInstance().getString(jv, ADDRESSITEM1_INDEX));
		this.setAddressItem2(JVarClientUtils.getInstance().getString(jv, ADDRESSITEM2_INDEX));
		this.setAddressType(JVarClientUtils.getInstance().getString(jv, ADDRESSTYPE_INDEX));
		this.setReserved07(JVarClientUtils.getInstance().getString(jv, RESERVED07_INDEX));
		this.setBuildingNo(JVarClientUtils.getInstance().getString(jv, BUILDINGNO_INDEX));
		this.setBuildingName(JVarClientUtils.getInstance().getString(jv, BUILDINGNAME_INDEX));
		this.setFlatNo(JVarClientUtils.getInstance().getString(jv, FLATNO_INDEX));
		this.setPoboxNo(JVarClientUtils.getInstance().getString(jv, POBOXNO_INDEX));
		this.setCountrySubdividion(JVarClientUtils.getInstance().getString(jv, COUNTRYSUBDIVIDION_INDEX));
		this.setSalutation(JVarClientUtils.getInstance().getString(jv, SALUTATION_INDEX));
		this.setReserved06(JVarClientUtils.getInstance().getString(jv, RESERVED06_INDEX));
		this.setReserved05(JVarClientUtils.getInstance().getString(jv, RESERVED05_INDEX));
		this.setReserved04(JVarClientUtils.getInstance().getString(jv, RESERVED04_INDEX));
		this.setReserved03(JVarClientUtils.getInstance().getString(jv, RESERVED03_INDEX));
		this.setReserved02(JVarClientUtils.getInstance().getString(jv, RESERVED02_INDEX));
		this.setReserved01(JVarClientUtils.getInstance().getString(jv, RESERVED01_INDEX));
		this.setLocalRef(JVarClientUtils.getInstance().getString(jv, LOCALREF_INDEX));
		this.setOverride(JVarClientUtils.getInstance().getString(jv, OVERRIDE_INDEX));
		this.setAuditorCode(JVarClientUtils.getInstance().getString(jv, AUDITORCODE_INDEX));
		this.setRecordStatus(JVarClientUtils.getInstance().getString(jv, RECORDSTATUS_INDEX));
		this.setCurrNo(JVarClientUtils.getInstance().getString(jv, CURRNO_INDEX));
		this.setInputter(JVarClientUtils.getInstance().getString(jv, INPUTTER_INDEX));
		this.setDateTime(JVarClientUtils.getInstance().getString(jv, DATETIME_INDEX));
		this.setAuthoriser(JVarClientUtils.getInstance().getString(jv, AUTHORISER_INDEX));
		this.setCoCode(JVarClientUtils.getInstance().getString(jv, COCODE_INDEX));
		this.setDeptCode(JVarClientUtils.getInstance().getString(jv, DEPTCODE_INDEX));
		this.setAuditDateTime(JVarClientUtils.getInstance().getString(jv, AUDITDATETIME_INDEX));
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
		customerRecord.setMnemonic(JVarClientUtils.getInstance().getString(jv, fieldNum, MNEMONIC_INDEX));
        customerRecord.setShortName(JVarClientUtils.getInstance().getString(jv, fieldNum, SHORTNAME_INDEX));
        customerRecord.setName1(JVarClientUtils.getInstance().getString(jv, fieldNum, NAME1_INDEX));
        customerRecord.setName2(JVarClientUtils.getInstance().getString(jv, fieldNum, NAME2_INDEX));
        customerRecord.setStreet(JVarClientUtils.getInstance().getString(jv, fieldNum, STREET_INDEX));
        customerRecord.setAddress(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESS_INDEX));
        customerRecord.setTownCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, TOWNCOUNTRY_INDEX));
        customerRecord.setPostCode(JVarClientUtils.getInstance().getString(jv, fieldNum, POSTCODE_INDEX));
        customerRecord.setCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, COUNTRY_INDEX));
        customerRecord.setRelationCode(JVarClientUtils.getInstance().getString(jv, fieldNum, RELATIONCODE_INDEX));
        customerRecord.setRelCustomer(JVarClientUtils.getInstance().getString(jv, fieldNum, RELCUSTOMER_INDEX));
        customerRecord.setReverseRelCode(JVarClientUtils.getInstance().getString(jv, fieldNum, REVERSERELCODE_INDEX));
        customerRecord.setRelDelivOpt(JVarClientUtils.getInstance().getString(jv, fieldNum, RELDELIVOPT_INDEX));
        customerRecord.setRole(JVarClientUtils.getInstance().getString(jv, fieldNum, ROLE_INDEX));
        customerRecord.setRoleMoreInfo(JVarClientUtils.getInstance().getString(jv, fieldNum, ROLEMOREINFO_INDEX));
        customerRecord.setRoleNotes(JVarClientUtils.getInstance().getString(jv, fieldNum, ROLENOTES_INDEX));
        customerRecord.setRelReserv6(JVarClientUtils.getInstance().getString(jv, fieldNum, RELRESERV6_INDEX));
        customerRecord.setRelReserv5(JVarClientUtils.getInstance().getString(jv, fieldNum, RELRESERV5_INDEX));
        customerRecord.setRelReserv4(JVarClientUtils.getInstance().getString(jv, fieldNum, RELRESERV4_INDEX));
        customerRecord.setRelReserv3(JVarClientUtils.getInstance().getString(jv, fieldNum, RELRESERV3_INDEX));
        customerRecord.setRelReserv2(JVarClientUtils.getInstance().getString(jv, fieldNum, RELRESERV2_INDEX));
        customerRecord.setRelReserv1(JVarClientUtils.getInstance().getString(jv, fieldNum, RELRESERV1_INDEX));
        customerRecord.setSector(JVarClientUtils.getInstance().getString(jv, fieldNum, SECTOR_INDEX));
        customerRecord.setAccountOfficer(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTOFFICER_INDEX));
        customerRecord.setOtherOfficer(JVarClientUtils.getInstance().getString(jv, fieldNum, OTHEROFFICER_INDEX));
        customerRecord.setIndustry(JVarClientUtils.getInstance().getString(jv, fieldNum, INDUSTRY_INDEX));
        customerRecord.setTarget(JVarClientUtils.getInstance().getString(jv, fieldNum, TARGET_INDEX));
        customerRecord.setNationality(JVarClientUtils.getInstance().getString(jv, fieldNum, NATIONALITY_INDEX));
        customerRecord.setCustomerStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, CUSTOMERSTATUS_INDEX));
        customerRecord.setResidence(JVarClientUtils.getInstance().getString(jv, fieldNum, RESIDENCE_INDEX));
        customerRecord.setContactDate(JVarClientUtils.getInstance().getString(jv, fieldNum, CONTACTDATE_INDEX));
        customerRecord.setIntroducer(JVarClientUtils.getInstance().getString(jv, fieldNum, INTRODUCER_INDEX));
        customerRecord.setText(JVarClientUtils.getInstance().getString(jv, fieldNum, TEXT_INDEX));
        customerRecord.setLegalId(JVarClientUtils.getInstance().getString(jv, fieldNum, LEGALID_INDEX));
        customerRecord.setLegalDocName(JVarClientUtils.getInstance().getString(jv, fieldNum, LEGALDOCNAME_INDEX));
        customerRecord.setLegalHolderName(JVarClientUtils.getInstance().getString(jv, fieldNum, LEGALHOLDERNAME_INDEX));
        customerRecord.setLegalIssAuth(JVarClientUtils.getInstance().getString(jv, fieldNum, LEGALISSAUTH_INDEX));
        customerRecord.setLegalIssDate(JVarClientUtils.getInstance().getString(jv, fieldNum, LEGALISSDATE_INDEX));
        customerRecord.setLegalExpDate(JVarClientUtils.getInstance().getString(jv, fieldNum, LEGALEXPDATE_INDEX));
        customerRecord.setOfficePhone(JVarClientUtils.getInstance().getString(jv, fieldNum, OFFICEPHONE_INDEX));
        customerRecord.setReviewFrequency(JVarClientUtils.getInstance().getString(jv, fieldNum, REVIEWFREQUENCY_INDEX));
        customerRecord.setBirthCorpDate(JVarClientUtils.getInstance().getString(jv, fieldNum, BIRTHCORPDATE_INDEX));
        customerRecord.setGlobalCustomer(JVarClientUtils.getInstance().getString(jv, fieldNum, GLOBALCUSTOMER_INDEX));
        customerRecord.setCustomerLiability(JVarClientUtils.getInstance().getString(jv, fieldNum, CUSTOMERLIABILITY_INDEX));
        customerRecord.setLanguage(JVarClientUtils.getInstance().getString(jv, fieldNum, LANGUAGE_INDEX));
        customerRecord.setPostingRestrict(JVarClientUtils.getInstance().getString(jv, fieldNum, POSTINGRESTRICT_INDEX));
        customerRecord.setDispoOfficer(JVarClientUtils.getInstance().getString(jv, fieldNum, DISPOOFFICER_INDEX));
        customerRecord.setCompanyBook(JVarClientUtils.getInstance().getString(jv, fieldNum, COMPANYBOOK_INDEX));
        customerRecord.setConfidTxt(JVarClientUtils.getInstance().getString(jv, fieldNum, CONFIDTXT_INDEX));
        customerRecord.setDispoExempt(JVarClientUtils.getInstance().getString(jv, fieldNum, DISPOEXEMPT_INDEX));
        customerRecord.setIssueCheques(JVarClientUtils.getInstance().getString(jv, fieldNum, ISSUECHEQUES_INDEX));
        customerRecord.setClsCpary(JVarClientUtils.getInstance().getString(jv, fieldNum, CLSCPARY_INDEX));
        customerRecord.setFxCommGroupId(JVarClientUtils.getInstance().getString(jv, fieldNum, FXCOMMGROUPID_INDEX));
        customerRecord.setResidenceRegion(JVarClientUtils.getInstance().getString(jv, fieldNum, RESIDENCEREGION_INDEX));
        customerRecord.setAssetClass(JVarClientUtils.getInstance().getString(jv, fieldNum, ASSETCLASS_INDEX));
        customerRecord.setCustomerRating(JVarClientUtils.getInstance().getString(jv, fieldNum, CUSTOMERRATING_INDEX));
        customerRecord.setCrProfileType(JVarClientUtils.getInstance().getString(jv, fieldNum, CRPROFILETYPE_INDEX));
        customerRecord.setCrProfile(JVarClientUtils.getInstance().getString(jv, fieldNum, CRPROFILE_INDEX));
        customerRecord.setNoUpdateCrm(JVarClientUtils.getInstance().getString(jv, fieldNum, NOUPDATECRM_INDEX));
        customerRecord.setTitle(JVarClientUtils.getInstance().getString(jv, fieldNum, TITLE_INDEX));
        customerRecord.setGivenName(JVarClientUtils.getInstance().getString(jv, fieldNum, GIVENNAME_INDEX));
        customerRecord.setFamilyName(JVarClientUtils.getInstance().getString(jv, fieldNum, FAMILYNAME_INDEX));
        customerRecord.setGender(JVarClientUtils.getInstance().getString(jv, fieldNum, GENDER_INDEX));
        customerRecord.setDateOfBirth(JVarClientUtils.getInstance().getString(jv, fieldNum, DATEOFBIRTH_INDEX));
        customerRecord.setMaritalStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, MARITALSTATUS_INDEX));
        customerRecord.setNoOfDependents(JVarClientUtils.getInstance().getString(jv, fieldNum, NOOFDEPENDENTS_INDEX));
        customerRecord.setPhone1(JVarClientUtils.getInstance().getString(jv, fieldNum, PHONE1_INDEX));
        customerRecord.setSms1(JVarClientUtils.getInstance().getString(jv, fieldNum, SMS1_INDEX));
        customerRecord.setEmail1(JVarClientUtils.getInstance().getString(jv, fieldNum, EMAIL1_INDEX));
        customerRecord.setAddrLocation(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRLOCATION_INDEX));
        customerRecord.setEmploymentStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, EMPLOYMENTSTATUS_INDEX));
        customerRecord.setOccupation(JVarClientUtils.getInstance().getString(jv, fieldNum, OCCUPATION_INDEX));
        customerRecord.setJobTitle(JVarClientUtils.getInstance().getString(jv, fieldNum, JOBTITLE_INDEX));
        customerRecord.setEmployersName(JVarClientUtils.getInstance().getString(jv, fieldNum, EMPLOYERSNAME_INDEX));
        customerRecord.setEmployersAdd(JVarClientUtils.getInstance().getString(jv, fieldNum, EMPLOYERSADD_INDEX));
        customerRecord.setEmployersBuss(JVarClientUtils.getInstance().getString(jv, fieldNum, EMPLOYERSBUSS_INDEX));
        customerRecord.setEmploymentStart(JVarClientUtils.getInstance().getString(jv, fieldNum, EMPLOYMENTSTART_INDEX));
        customerRecord.setCustomerCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, CUSTOMERCURRENCY_INDEX));
        customerRecord.setSalary(JVarClientUtils.getInstance().getString(jv, fieldNum, SALARY_INDEX));
        customerRecord.setAnnualBonus(JVarClientUtils.getInstance().getString(jv, fieldNum, ANNUALBONUS_INDEX));
        customerRecord.setSalaryDateFreq(JVarClientUtils.getInstance().getString(jv, fieldNum, SALARYDATEFREQ_INDEX));
        customerRecord.setNetMonthlyIn(JVarClientUtils.getInstance().getString(jv, fieldNum, NETMONTHLYIN_INDEX));
        customerRecord.setNetMonthlyOut(JVarClientUtils.getInstance().getString(jv, fieldNum, NETMONTHLYOUT_INDEX));
        customerRecord.setResidenceStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, RESIDENCESTATUS_INDEX));
        customerRecord.setResidenceType(JVarClientUtils.getInstance().getString(jv, fieldNum, RESIDENCETYPE_INDEX));
        customerRecord.setResidenceSince(JVarClientUtils.getInstance().getString(jv, fieldNum, RESIDENCESINCE_INDEX));
        customerRecord.setResidenceValue(JVarClientUtils.getInstance().getString(jv, fieldNum, RESIDENCEVALUE_INDEX));
        customerRecord.setMortgageAmt(JVarClientUtils.getInstance().getString(jv, fieldNum, MORTGAGEAMT_INDEX));
        customerRecord.setOtherFinRel(JVarClientUtils.getInstance().getString(jv, fieldNum, OTHERFINREL_INDEX));
        customerRecord.setOtherFinInst(JVarClientUtils.getInstance().getString(jv, fieldNum, OTHERFININST_INDEX));
        customerRecord.setCommType(JVarClientUtils.getInstance().getString(jv, fieldNum, COMMTYPE_INDEX));
        customerRecord.setPrefChannel(JVarClientUtils.getInstance().getString(jv, fieldNum, PREFCHANNEL_INDEX));
        customerRecord.setAllowBulkProcess(JVarClientUtils.getInstance().getString(jv, fieldNum, ALLOWBULKPROCESS_INDEX));
        customerRecord.setLegalIdDocName(JVarClientUtils.getInstance().getString(jv, fieldNum, LEGALIDDOCNAME_INDEX));
        customerRecord.setInterests(JVarClientUtils.getInstance().getString(jv, fieldNum, INTERESTS_INDEX));
        customerRecord.setFax1(JVarClientUtils.getInstance().getString(jv, fieldNum, FAX1_INDEX));
        customerRecord.setPreviousName(JVarClientUtils.getInstance().getString(jv, fieldNum, PREVIOUSNAME_INDEX));
        customerRecord.setChangeDate(JVarClientUtils.getInstance().getString(jv, fieldNum, CHANGEDATE_INDEX));
        customerRecord.setChangeReason(JVarClientUtils.getInstance().getString(jv, fieldNum, CHANGEREASON_INDEX));
        customerRecord.setCustomerSince(JVarClientUtils.getInstance().getString(jv, fieldNum, CUSTOMERSINCE_INDEX));
        customerRecord.setCustomerType(JVarClientUtils.getInstance().getString(jv, fieldNum, CUSTOMERTYPE_INDEX));
        customerRecord.setReserved51(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED51_INDEX));
        customerRecord.setDateLastVerified(JVarClientUtils.getInstance().getString(jv, fieldNum, DATELASTVERIFIED_INDEX));
        customerRecord.setSpokenLanguage(JVarClientUtils.getInstance().getString(jv, fieldNum, SPOKENLANGUAGE_INDEX));
        customerRecord.setPastimes(JVarClientUtils.getInstance().getString(jv, fieldNum, PASTIMES_INDEX));
        customerRecord.setFurtherDetails(JVarClientUtils.getInstance().getString(jv, fieldNum, FURTHERDETAILS_INDEX));
        customerRecord.setDomicile(JVarClientUtils.getInstance().getString(jv, fieldNum, DOMICILE_INDEX));
        customerRecord.setOtherNationality(JVarClientUtils.getInstance().getString(jv, fieldNum, OTHERNATIONALITY_INDEX));
        customerRecord.setCalcRiskClass(JVarClientUtils.getInstance().getString(jv, fieldNum, CALCRISKCLASS_INDEX));
        customerRecord.setManualRiskClass(JVarClientUtils.getInstance().getString(jv, fieldNum, MANUALRISKCLASS_INDEX));
        customerRecord.setOverrideReason(JVarClientUtils.getInstance().getString(jv, fieldNum, OVERRIDEREASON_INDEX));
        customerRecord.setTaxId(JVarClientUtils.getInstance().getString(jv, fieldNum, TAXID_INDEX));
        customerRecord.setVisType(JVarClientUtils.getInstance().getString(jv, fieldNum, VISTYPE_INDEX));
        customerRecord.setVisComment(JVarClientUtils.getInstance().getString(jv, fieldNum, VISCOMMENT_INDEX));
        customerRecord.setVisInternalReview(JVarClientUtils.getInstance().getString(jv, fieldNum, VISINTERNALREVIEW_INDEX));
        customerRecord.setFormerVisType(JVarClientUtils.getInstance().getString(jv, fieldNum, FORMERVISTYPE_INDEX));
        customerRecord.setFormerVisComment(JVarClientUtils.getInstance().getString(jv, fieldNum, FORMERVISCOMMENT_INDEX));
        customerRecord.setRiskAssetType(JVarClientUtils.getInstance().getString(jv, fieldNum, RISKASSETTYPE_INDEX));
        customerRecord.setRiskLevel(JVarClientUtils.getInstance().getString(jv, fieldNum, RISKLEVEL_INDEX));
        customerRecord.setRiskTolerance(JVarClientUtils.getInstance().getString(jv, fieldNum, RISKTOLERANCE_INDEX));
        customerRecord.setRiskFromDate(JVarClientUtils.getInstance().getString(jv, fieldNum, RISKFROMDATE_INDEX));
        customerRecord.setLastKYCReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, LASTKYCREVIEWDATE_INDEX));
        customerRecord.setAutoNextKYCReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, AUTONEXTKYCREVIEWDATE_INDEX));
        customerRecord.setManualNextKYCReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, MANUALNEXTKYCREVIEWDATE_INDEX));
        customerRecord.setLastSuitReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, LASTSUITREVIEWDATE_INDEX));
        customerRecord.setAutoNextSuitReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, AUTONEXTSUITREVIEWDATE_INDEX));
        customerRecord.setManualNextSuitReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, MANUALNEXTSUITREVIEWDATE_INDEX));
        customerRecord.setKYCRelationship(JVarClientUtils.getInstance().getString(jv, fieldNum, KYCRELATIONSHIP_INDEX));
        customerRecord.setMandateAppl(JVarClientUtils.getInstance().getString(jv, fieldNum, MANDATEAPPL_INDEX));
        customerRecord.setMandateReg(JVarClientUtils.getInstance().getString(jv, fieldNum, MANDATEREG_INDEX));
        customerRecord.setMandateRecord(JVarClientUtils.getInstance().getString(jv, fieldNum, MANDATERECORD_INDEX));
        customerRecord.setSecureMessage(JVarClientUtils.getInstance().getString(jv, fieldNum, SECUREMESSAGE_INDEX));
        customerRecord.setAMLCheck(JVarClientUtils.getInstance().getString(jv, fieldNum, AMLCHECK_INDEX));
        customerRecord.setAMLResult(JVarClientUtils.getInstance().getString(jv, fieldNum, AMLRESULT_INDEX));
        customerRecord.setLastAMLResultDate(JVarClientUtils.getInstance().getString(jv, fieldNum, LASTAMLRESULTDATE_INDEX));
        customerRecord.setKYCComplete(JVarClientUtils.getInstance().getString(jv, fieldNum, KYCCOMPLETE_INDEX));
        customerRecord.setInternetBankingService(JVarClientUtils.getInstance().getString(jv, fieldNum, INTERNETBANKINGSERVICE_INDEX));
        customerRecord.setMobileBankingService(JVarClientUtils.getInstance().getString(jv, fieldNum, MOBILEBANKINGSERVICE_INDEX));
        customerRecord.setReportTemplate(JVarClientUtils.getInstance().getString(jv, fieldNum, REPORTTEMPLATE_INDEX));
        customerRecord.setHoldingsPivot(JVarClientUtils.getInstance().getString(jv, fieldNum, HOLDINGSPIVOT_INDEX));
        customerRecord.setMergedTo(JVarClientUtils.getInstance().getString(jv, fieldNum, MERGEDTO_INDEX));
        customerRecord.setMergedStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, MERGEDSTATUS_INDEX));
        customerRecord.setAltCusID(JVarClientUtils.getInstance().getString(jv, fieldNum, ALTCUSID_INDEX));
        customerRecord.setExternSysID(JVarClientUtils.getInstance().getString(jv, fieldNum, EXTERNSYSID_INDEX));
        customerRecord.setExternCusID(JVarClientUtils.getInstance().getString(jv, fieldNum, EXTERNCUSID_INDEX));
        customerRecord.setReserved22(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED22_INDEX));
        customerRecord.setReserved21(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED21_INDEX));
        customerRecord.setReserved20(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED20_INDEX));
        customerRecord.setReserved19(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED19_INDEX));
        customerRecord.setReserved18(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED18_INDEX));
        customerRecord.setReserved17(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED17_INDEX));
        customerRecord.setReserved16(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED16_INDEX));
        customerRecord.setReserved15(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED15_INDEX));
        customerRecord.setReserved14(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED14_INDEX));
        customerRecord.setReserved13(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED13_INDEX));
        customerRecord.setReserved12(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED12_INDEX));
        customerRecord.setReserved11(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED11_INDEX));
        customerRecord.setReserved10(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED10_INDEX));
        customerRecord.setReserved09(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED09_INDEX));
        customerRecord.setReserved08(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED08_INDEX));
        customerRecord.setNameAlias(JVarClientUtils.getInstance().getString(jv, fieldNum, NAMEALIAS_INDEX));
        customerRecord.setAddressCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESSCOUNTRY_INDEX));
        customerRecord.setAddressItem1(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESSITEM1_INDEX));
        customerRecord.setAddressItem2(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESSITEM2_INDEX));
        customerRecord.setAddressType(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESSTYPE_INDEX));
        customerRecord.setReserved07(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED07_INDEX));
        customerRecord.setBuildingNo(JVarClientUtils.getInstance().getString(jv, fieldNum, BUILDINGNO_INDEX));
        customerRecord.setBuildingName(JVarClientUtils.getInstance().getString(jv, fieldNum, BUILDINGNAME_INDEX));
        customerRecord.setFlatNo(JVarClientUtils.getInstance().getString(jv, fieldNum, FLATNO_INDEX));
        customerRecord.setPoboxNo(JVarClientUtils.getInstance().getString(jv, fieldNum, POBOXNO_INDEX));
        customerRecord.setCountrySubdividion(JVarClientUtils.getInstance().getString(jv, fieldNum, COUNTRYSUBDIVIDION_INDEX));
        customerRecord.setSalutation(JVarClientUtils.getInstance().getString(jv, fieldNum, SALUTATION_INDEX));
        customerRecord.setReserved06(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED06_INDEX));
        customerRecord.setReserved05(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED05_INDEX));
        customerRecord.setReserved04(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED04_INDEX));
        customerRecord.setReserved03(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED03_INDEX));
        customerRecord.setReserved02(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED02_INDEX));
        customerRecord.setReserved01(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVED01_INDEX));
        customerRecord.setLocalRef(JVarClientUtils.getInstance().getString(jv, fieldNum, LOCALREF_INDEX));
        customerRecord.setOverride(JVarClientUtils.getInstance().getString(jv, fieldNum, OVERRIDE_INDEX));
        customerRecord.setAuditorCode(JVarClientUtils.getInstance().getString(jv, fieldNum, AUDITORCODE_INDEX));
        customerRecord.setRecordStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, RECORDSTATUS_INDEX));
        customerRecord.setCurrNo(JVarClientUtils.getInstance().getString(jv, fieldNum, CURRNO_INDEX));
        customerRecord.setInputter(JVarClientUtils.getInstance().getString(jv, fieldNum, INPUTTER_INDEX));
        customerRecord.setDateTime(JVarClientUtils.getInstance().getString(jv, fieldNum, DATETIME_INDEX));
        customerRecord.setAuthoriser(JVarClientUtils.getInstance().getString(jv, fieldNum, AUTHORISER_INDEX));
        customerRecord.setCoCode(JVarClientUtils.getInstance().getString(jv, fieldNum, COCODE_INDEX));
        customerRecord.setDeptCode(JVarClientUtils.getInstance().getString(jv, fieldNum, DEPTCODE_INDEX));
        customerRecord.setAuditDateTime(JVarClientUtils.getInstance().getString(jv, fieldNum, AUDITDATETIME_INDEX));


	}




	public void fromJVarClient(CustomerRecord customerRecord, jVarClient jv, int fieldNum, int valueNum) throws InvalidNestLevelException {
		customerRecord.setMnemonic(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, MNEMONIC_INDEX));
		customerRecord.setShortName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, SHORTNAME_INDEX));
		customerRecord.setName1(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, NAME1_INDEX));
		customerRecord.setName2(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, NAME2_INDEX));
		customerRecord.setStreet(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, STREET_INDEX));
		customerRecord.setAddress(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, ADDRESS_INDEX));
		customerRecord.setTownCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, TOWNCOUNTRY_INDEX));
		customerRecord.setPostCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, POSTCODE_INDEX));
		customerRecord.setCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, COUNTRY_INDEX));
		customerRecord.setRelationCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RELATIONCODE_INDEX));
		customerRecord.setRelCustomer(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RELCUSTOMER_INDEX));
		customerRecord.setReverseRelCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, REVERSERELCODE_INDEX));
		customerRecord.setRelDelivOpt(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RELDELIVOPT_INDEX));
		customerRecord.setRole(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, ROLE_INDEX));
		customerRecord.setRoleMoreInfo(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, ROLEMOREINFO_INDEX));
		customerRecord.setRoleNotes(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, ROLENOTES_INDEX));
		customerRecord.setRelReserv6(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RELRESERV6_INDEX));
		customerRecord.setRelReserv5(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RELRESERV5_INDEX));
		customerRecord.setRelReserv4(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RELRESERV4_INDEX));
		customerRecord.setRelReserv3(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RELRESERV3_INDEX));
		customerRecord.setRelReserv2(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RELRESERV2_INDEX));
		customerRecord.setRelReserv1(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RELRESERV1_INDEX));
		customerRecord.setSector(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, SECTOR_INDEX));
		customerRecord.setAccountOfficer(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, ACCOUNTOFFICER_INDEX));
		customerRecord.setOtherOfficer(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, OTHEROFFICER_INDEX));
		customerRecord.setIndustry(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, INDUSTRY_INDEX));
		customerRecord.setTarget(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, TARGET_INDEX));
		customerRecord.setNationality(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, NATIONALITY_INDEX));
		customerRecord.setCustomerStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CUSTOMERSTATUS_INDEX));
		customerRecord.setResidence(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESIDENCE_INDEX));
		customerRecord.setContactDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CONTACTDATE_INDEX));
		customerRecord.setIntroducer(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, INTRODUCER_INDEX));
		customerRecord.setText(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, TEXT_INDEX));
		customerRecord.setLegalId(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, LEGALID_INDEX));
		customerRecord.setLegalDocName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, LEGALDOCNAME_INDEX));
		customerRecord.setLegalHolderName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, LEGALHOLDERNAME_INDEX));
		customerRecord.setLegalIssAuth(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, LEGALISSAUTH_INDEX));
		customerRecord.setLegalIssDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, LEGALISSDATE_INDEX));
		customerRecord.setLegalExpDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, LEGALEXPDATE_INDEX));
		customerRecord.setOfficePhone(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, OFFICEPHONE_INDEX));
		customerRecord.setReviewFrequency(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, REVIEWFREQUENCY_INDEX));
		customerRecord.setBirthCorpDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, BIRTHCORPDATE_INDEX));
		customerRecord.setGlobalCustomer(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, GLOBALCUSTOMER_INDEX));
		customerRecord.setCustomerLiability(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CUSTOMERLIABILITY_INDEX));
		customerRecord.setLanguage(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, LANGUAGE_INDEX));
		customerRecord.setPostingRestrict(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, POSTINGRESTRICT_INDEX));
		customerRecord.setDispoOfficer(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DISPOOFFICER_INDEX));
		customerRecord.setCompanyBook(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, COMPANYBOOK_INDEX));
		customerRecord.setConfidTxt(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CONFIDTXT_INDEX));
		customerRecord.setDispoExempt(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DISPOEXEMPT_INDEX));
		customerRecord.setIssueCheques(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, ISSUECHEQUES_INDEX));
		customerRecord.setClsCpary(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CLSCPARY_INDEX));
		customerRecord.setFxCommGroupId(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, FXCOMMGROUPID_INDEX));
		customerRecord.setResidenceRegion(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESIDENCEREGION_INDEX));
		customerRecord.setAssetClass(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, ASSETCLASS_INDEX));
		customerRecord.setCustomerRating(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CUSTOMERRATING_INDEX));
		customerRecord.setCrProfileType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CRPROFILETYPE_INDEX));
		customerRecord.setCrProfile(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CRPROFILE_INDEX));
		customerRecord.setNoUpdateCrm(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, NOUPDATECRM_INDEX));
		customerRecord.setTitle(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, TITLE_INDEX));
		customerRecord.setGivenName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, GIVENNAME_INDEX));
		customerRecord.setFamilyName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, FAMILYNAME_INDEX));
		customerRecord.setGender(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, GENDER_INDEX));
		customerRecord.setDateOfBirth(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DATEOFBIRTH_INDEX));
		customerRecord.setMaritalStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, MARITALSTATUS_INDEX));
		customerRecord.setNoOfDependents(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, NOOFDEPENDENTS_INDEX));
		customerRecord.setPhone1(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, PHONE1_INDEX));
		customerRecord.setSms1(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, SMS1_INDEX));
		customerRecord.setEmail1(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, EMAIL1_INDEX));
		customerRecord.setAddrLocation(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, ADDRLOCATION_INDEX));
		customerRecord.setEmploymentStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, EMPLOYMENTSTATUS_INDEX));
		customerRecord.setOccupation(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, OCCUPATION_INDEX));
		customerRecord.setJobTitle(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, JOBTITLE_INDEX));
		customerRecord.setEmployersName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, EMPLOYERSNAME_INDEX));
		customerRecord.setEmployersAdd(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, EMPLOYERSADD_INDEX));
		customerRecord.setEmployersBuss(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, EMPLOYERSBUSS_INDEX));
		customerRecord.setEmploymentStart(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, EMPLOYMENTSTART_INDEX));
		customerRecord.setCustomerCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CUSTOMERCURRENCY_INDEX));
		customerRecord.setSalary(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, SALARY_INDEX));
		customerRecord.setAnnualBonus(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, ANNUALBONUS_INDEX));
		customerRecord.setSalaryDateFreq(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, SALARYDATEFREQ_INDEX));
		customerRecord.setNetMonthlyIn(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, NETMONTHLYIN_INDEX));
		customerRecord.setNetMonthlyOut(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, NETMONTHLYOUT_INDEX));
		customerRecord.setResidenceStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESIDENCESTATUS_INDEX));
		customerRecord.setResidenceType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESIDENCETYPE_INDEX));
		customerRecord.setResidenceSince(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESIDENCESINCE_INDEX));
		customerRecord.setResidenceValue(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESIDENCEVALUE_INDEX));
		customerRecord.setMortgageAmt(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, MORTGAGEAMT_INDEX));
		customerRecord.setOtherFinRel(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, OTHERFINREL_INDEX));
		customerRecord.setOtherFinInst(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, OTHERFININST_INDEX));
		customerRecord.setCommType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, COMMTYPE_INDEX));
		customerRecord.setPrefChannel(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, PREFCHANNEL_INDEX));
		customerRecord.setAllowBulkProcess(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, ALLOWBULKPROCESS_INDEX));
		customerRecord.setLegalIdDocName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, LEGALIDDOCNAME_INDEX));
		customerRecord.setInterests(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, INTERESTS_INDEX));
		customerRecord.setFax1(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, FAX1_INDEX));
		customerRecord.setPreviousName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, PREVIOUSNAME_INDEX));
		customerRecord.setChangeDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CHANGEDATE_INDEX));
		customerRecord.setChangeReason(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CHANGEREASON_INDEX));
		customerRecord.setCustomerSince(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CUSTOMERSINCE_INDEX));
		customerRecord.setCustomerType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CUSTOMERTYPE_INDEX));
		customerRecord.setReserved51(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED51_INDEX));
		customerRecord.setDateLastVerified(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DATELASTVERIFIED_INDEX));
		customerRecord.setSpokenLanguage(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, SPOKENLANGUAGE_INDEX));
		customerRecord.setPastimes(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, PASTIMES_INDEX));
		customerRecord.setFurtherDetails(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, FURTHERDETAILS_INDEX));
		customerRecord.setDomicile(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DOMICILE_INDEX));
		customerRecord.setOtherNationality(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, OTHERNATIONALITY_INDEX));
		customerRecord.setCalcRiskClass(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CALCRISKCLASS_INDEX));
		customerRecord.setManualRiskClass(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, MANUALRISKCLASS_INDEX));
		customerRecord.setOverrideReason(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, OVERRIDEREASON_INDEX));
		customerRecord.setTaxId(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, TAXID_INDEX));
		customerRecord.setVisType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, VISTYPE_INDEX));
		customerRecord.setVisComment(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, VISCOMMENT_INDEX));
		customerRecord.setVisInternalReview(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, VISINTERNALREVIEW_INDEX));
		customerRecord.setFormerVisType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, FORMERVISTYPE_INDEX));
		customerRecord.setFormerVisComment(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, FORMERVISCOMMENT_INDEX));
		customerRecord.setRiskAssetType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RISKASSETTYPE_INDEX));
		customerRecord.setRiskLevel(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RISKLEVEL_INDEX));
		customerRecord.setRiskTolerance(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RISKTOLERANCE_INDEX));
		customerRecord.setRiskFromDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RISKFROMDATE_INDEX));
		customerRecord.setLastKYCReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, LASTKYCREVIEWDATE_INDEX));
		customerRecord.setAutoNextKYCReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, AUTONEXTKYCREVIEWDATE_INDEX));
		customerRecord.setManualNextKYCReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, MANUALNEXTKYCREVIEWDATE_INDEX));
		customerRecord.setLastSuitReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, LASTSUITREVIEWDATE_INDEX));
		customerRecord.setAutoNextSuitReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, AUTONEXTSUITREVIEWDATE_INDEX));
		customerRecord.setManualNextSuitReviewDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, MANUALNEXTSUITREVIEWDATE_INDEX));
		customerRecord.setKYCRelationship(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, KYCRELATIONSHIP_INDEX));
		customerRecord.setMandateAppl(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, MANDATEAPPL_INDEX));
		customerRecord.setMandateReg(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, MANDATEREG_INDEX));
		customerRecord.setMandateRecord(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, MANDATERECORD_INDEX));
		customerRecord.setSecureMessage(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, SECUREMESSAGE_INDEX));
		customerRecord.setAMLCheck(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, AMLCHECK_INDEX));
		customerRecord.setAMLResult(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, AMLRESULT_INDEX));
		customerRecord.setLastAMLResultDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, LASTAMLRESULTDATE_INDEX));
		customerRecord.setKYCComplete(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, KYCCOMPLETE_INDEX));
		customerRecord.setInternetBankingService(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, INTERNETBANKINGSERVICE_INDEX));
		customerRecord.setMobileBankingService(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, MOBILEBANKINGSERVICE_INDEX));
		customerRecord.setReportTemplate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, REPORTTEMPLATE_INDEX));
		customerRecord.setHoldingsPivot(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, HOLDINGSPIVOT_INDEX));
		customerRecord.setMergedTo(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, MERGEDTO_INDEX));
		customerRecord.setMergedStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, MERGEDSTATUS_INDEX));
		customerRecord.setAltCusID(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, ALTCUSID_INDEX));
		customerRecord.setExternSysID(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, EXTERNSYSID_INDEX));
		customerRecord.setExternCusID(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, EXTERNCUSID_INDEX));
		customerRecord.setReserved22(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED22_INDEX));
		customerRecord.setReserved21(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED21_INDEX));
		customerRecord.setReserved20(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED20_INDEX));
		customerRecord.setReserved19(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED19_INDEX));
		customerRecord.setReserved18(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED18_INDEX));
		customerRecord.setReserved17(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED17_INDEX));
		customerRecord.setReserved16(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED16_INDEX));
		customerRecord.setReserved15(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED15_INDEX));
		customerRecord.setReserved14(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED14_INDEX));
		customerRecord.setReserved13(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED13_INDEX));
		customerRecord.setReserved12(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED12_INDEX));
		customerRecord.setReserved11(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED11_INDEX));
		customerRecord.setReserved10(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED10_INDEX));
		customerRecord.setReserved09(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED09_INDEX));
		customerRecord.setReserved08(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED08_INDEX));
		customerRecord.setNameAlias(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, NAMEALIAS_INDEX));
		customerRecord.setAddressCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, ADDRESSCOUNTRY_INDEX));
		customerRecord.setAddressItem1(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, ADDRESSITEM1_INDEX));
		customerRecord.setAddressItem2(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, ADDRESSITEM2_INDEX));
		customerRecord.setAddressType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, ADDRESSTYPE_INDEX));
		customerRecord.setReserved07(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED07_INDEX));
		customerRecord.setBuildingNo(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, BUILDINGNO_INDEX));
		customerRecord.setBuildingName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, BUILDINGNAME_INDEX));
		customerRecord.setFlatNo(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, FLATNO_INDEX));
		customerRecord.setPoboxNo(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, POBOXNO_INDEX));
		customerRecord.setCountrySubdividion(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, COUNTRYSUBDIVIDION_INDEX));
		customerRecord.setSalutation(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, SALUTATION_INDEX));
		customerRecord.setReserved06(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED06_INDEX));
		customerRecord.setReserved05(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED05_INDEX));
		customerRecord.setReserved04(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED04_INDEX));
		customerRecord.setReserved03(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED03_INDEX));
		customerRecord.setReserved02(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED02_INDEX));
		customerRecord.setReserved01(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RESERVED01_INDEX));
		customerRecord.setLocalRef(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, LOCALREF_INDEX));
		customerRecord.setOverride(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, OVERRIDE_INDEX));
		customerRecord.setAuditorCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, AUDITORCODE_INDEX));
		customerRecord.setRecordStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, RECORDSTATUS_INDEX));
		customerRecord.setCurrNo(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CURRNO_INDEX));
		customerRecord.setInputter(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, INPUTTER_INDEX));
		customerRecord.setDateTime(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DATETIME_INDEX));
		customerRecord.setAuthoriser(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, AUTHORISER_INDEX));
		customerRecord.setCoCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, COCODE_INDEX));
		customerRecord.setDeptCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DEPTCODE_INDEX));
		customerRecord.setAuditDateTime(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, AUDITDATETIME_INDEX));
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
		JVarClientUtils.getInstance().setValue(jv, MNEMONIC_INDEX, this.mnemonic);
		JVarClientUtils.getInstance().setValue(jv, SHORTNAME_INDEX, this.shortName);
		JVarClientUtils.getInstance().setValue(jv, NAME1_INDEX, this.name1);
		JVarClientUtils.getInstance().setValue(jv, NAME2_INDEX, this.name2);
		JVarClientUtils.getInstance().setValue(jv, STREET_INDEX, this.street);
		JVarClientUtils.getInstance().setValue(jv, ADDRESS_INDEX, this.address);
		JVarClientUtils.getInstance().setValue(jv, TOWNCOUNTRY_INDEX, this.townCountry);
		JVarClientUtils.getInstance().setValue(jv, POSTCODE_INDEX, this.postCode);
		JVarClientUtils.getInstance().setValue(jv, COUNTRY_INDEX, this.country);
		JVarClientUtils.getInstance().setValue(jv, RELATIONCODE_INDEX, this.relationCode);
		JVarClientUtils.getInstance().setValue(jv, RELCUSTOMER_INDEX, this.relCustomer);
		JVarClientUtils.getInstance().setValue(jv, REVERSERELCODE_INDEX, this.reverseRelCode);
		JVarClientUtils.getInstance().setValue(jv, RELDELIVOPT_INDEX, this.relDelivOpt);
		JVarClientUtils.getInstance().setValue(jv, ROLE_INDEX, this.role);
		JVarClientUtils.getInstance().setValue(jv, ROLEMOREINFO_INDEX, this.roleMoreInfo);
		JVarClientUtils.getInstance().setValue(jv, ROLENOTES_INDEX, this.roleNotes);
		JVarClientUtils.getInstance().setValue(jv, RELRESERV6_INDEX, this.relReserv6);
		JVarClientUtils.getInstance().setValue(jv, RELRESERV5_INDEX, this.relReserv5);
		JVarClientUtils.getInstance().setValue(jv, RELRESERV4_INDEX, this.relReserv4);
		JVarClientUtils.getInstance().setValue(jv, RELRESERV3_INDEX, this.relReserv3);
		JVarClientUtils.getInstance().setValue(jv, RELRESERV2_INDEX, this.relReserv2);
		JVarClientUtils.getInstance().setValue(jv, RELRESERV1_INDEX, this.relReserv1);
		JVarClientUtils.getInstance().setValue(jv, SECTOR_INDEX, this.sector);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTOFFICER_INDEX, this.accountOfficer);
		JVarClientUtils.getInstance().setValue(jv, OTHEROFFICER_INDEX, this.otherOfficer);
		JVarClientUtils.getInstance().setValue(jv, INDUSTRY_INDEX, this.industry);
		JVarClientUtils.getInstance().setValue(jv, TARGET_INDEX, this.target);
		JVarClientUtils.getInstance().setValue(jv, NATIONALITY_INDEX, this.nationality);
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERSTATUS_INDEX, this.customerStatus);
		JVarClientUtils.getInstance().setValue(jv, RESIDENCE_INDEX, this.residence);
		JVarClientUtils.getInstance().setValue(jv, CONTACTDATE_INDEX, this.contactDate);
		JVarClientUtils.getInstance().setValue(jv, INTRODUCER_INDEX, this.introducer);
		JVarClientUtils.getInstance().setValue(jv, TEXT_INDEX, this.text);
		JVarClientUtils.getInstance().setValue(jv, LEGALID_INDEX, this.legalId);
		JVarClientUtils.getInstance().setValue(jv, LEGALDOCNAME_INDEX, this.legalDocName);
		JVarClientUtils.getInstance().setValue(jv, LEGALHOLDERNAME_INDEX, this.legalHolderName);
		JVarClientUtils.getInstance().setValue(jv, LEGALISSAUTH_INDEX, this.legalIssAuth);
		JVarClientUtils.getInstance().setValue(jv, LEGALISSDATE_INDEX, this.legalIssDate);
		JVarClientUtils.getInstance().setValue(jv, LEGALEXPDATE_INDEX, this.legalExpDate);
		JVarClientUtils.getInstance().setValue(jv, OFFICEPHONE_INDEX, this.officePhone);
		JVarClientUtils.getInstance().setValue(jv, REVIEWFREQUENCY_INDEX, this.reviewFrequency);
		JVarClientUtils.getInstance().setValue(jv, BIRTHCORPDATE_INDEX, this.birthCorpDate);
		JVarClientUtils.getInstance().setValue(jv, GLOBALCUSTOMER_INDEX, this.globalCustomer);
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERLIABILITY_INDEX, this.customerLiability);
		JVarClientUtils.getInstance().setValue(jv, LANGUAGE_INDEX, this.language);
		JVarClientUtils.getInstance().setValue(jv, POSTINGRESTRICT_INDEX, this.postingRestrict);
		JVarClientUtils.getInstance().setValue(jv, DISPOOFFICER_INDEX, this.dispoOfficer);
		JVarClientUtils.getInstance().setValue(jv, COMPANYBOOK_INDEX, this.companyBook);
		JVarClientUtils.getInstance().setValue(jv, CONFIDTXT_INDEX, this.confidTxt);
		JVarClientUtils.getInstance().setValue(jv, DISPOEXEMPT_INDEX, this.dispoExempt);
		JVarClientUtils.getInstance().setValue(jv, ISSUECHEQUES_INDEX, this.issueCheques);
		JVarClientUtils.getInstance().setValue(jv, CLSCPARY_INDEX, this.clsCpary);
		JVarClientUtils.getInstance().setValue(jv, FXCOMMGROUPID_INDEX, this.fxCommGroupId);
		JVarClientUtils.getInstance().setValue(jv, RESIDENCEREGION_INDEX, this.residenceRegion);
		JVarClientUtils.getInstance().setValue(jv, ASSETCLASS_INDEX, this.assetClass);
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERRATING_INDEX, this.customerRating);
		JVarClientUtils.getInstance().setValue(jv, CRPROFILETYPE_INDEX, this.crProfileType);
		JVarClientUtils.getInstance().setValue(jv, CRPROFILE_INDEX, this.crProfile);
		JVarClientUtils.getInstance().setValue(jv, NOUPDATECRM_INDEX, this.noUpdateCrm);
		JVarClientUtils.getInstance().setValue(jv, TITLE_INDEX, this.title);
		JVarClientUtils.getInstance().setValue(jv, GIVENNAME_INDEX, this.givenName);
		JVarClientUtils.getInstance().setValue(jv, FAMILYNAME_INDEX, this.familyName);
		JVarClientUtils.getInstance().setValue(jv, GENDER_INDEX, this.gender);
		JVarClientUtils.getInstance().setValue(jv, DATEOFBIRTH_INDEX, this.dateOfBirth);
		JVarClientUtils.getInstance().setValue(jv, MARITALSTATUS_INDEX, this.maritalStatus);
		JVarClientUtils.getInstance().setValue(jv, NOOFDEPENDENTS_INDEX, this.noOfDependents);
		JVarClientUtils.getInstance().setValue(jv, PHONE1_INDEX, this.phone1);
		JVarClientUtils.getInstance().setValue(jv, SMS1_INDEX, this.sms1);
		JVarClientUtils.getInstance().setValue(jv, EMAIL1_INDEX, this.email1);
		JVarClientUtils.getInstance().setValue(jv, ADDRLOCATION_INDEX, this.addrLocation);
		JVarClientUtils.getInstance().setValue(jv, EMPLOYMENTSTATUS_INDEX, this.employmentStatus);
		JVarClientUtils.getInstance().setValue(jv, OCCUPATION_INDEX, this.occupation);
		JVarClientUtils.getInstance().setValue(jv, JOBTITLE_INDEX, this.jobTitle);
		JVarClientUtils.getInstance().setValue(jv, EMPLOYERSNAME_INDEX, this.employersName);
		JVarClientUtils.getInstance().setValue(jv, EMPLOYERSADD_INDEX, this.employersAdd);
		JVarClientUtils.getInstance().setValue(jv, EMPLOYERSBUSS_INDEX, this.employersBuss);
		JVarClientUtils.getInstance().setValue(jv, EMPLOYMENTSTART_INDEX, this.employmentStart);
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERCURRENCY_INDEX, this.customerCurrency);
		JVarClientUtils.getInstance().setValue(jv, SALARY_INDEX, this.salary);
		JVarClientUtils.getInstance().setValue(jv, ANNUALBONUS_INDEX, this.annualBonus);
		JVarClientUtils.getInstance().setValue(jv, SALARYDATEFREQ_INDEX, this.salaryDateFreq);
		JVarClientUtils.getInstance().setValue(jv, NETMONTHLYIN_INDEX, this.netMonthlyIn);
		JVarClientUtils.getInstance().setValue(jv, NETMONTHLYOUT_INDEX, this.netMonthlyOut);
		JVarClientUtils.getInstance().setValue(jv, RESIDENCESTATUS_INDEX, this.residenceStatus);
		JVarClientUtils.getInstance().setValue(jv, RESIDENCETYPE_INDEX, this.residenceType);
		JVarClientUtils.getInstance().setValue(jv, RESIDENCESINCE_INDEX, this.residenceSince);
		JVarClientUtils.getInstance().setValue(jv, RESIDENCEVALUE_INDEX, this.residenceValue);
		JVarClientUtils.getInstance().setValue(jv, MORTGAGEAMT_INDEX, this.mortgageAmt);
		JVarClientUtils.getInstance().setValue(jv, OTHERFINREL_INDEX, this.otherFinRel);
		JVarClientUtils.getInstance().setValue(jv, OTHERFININST_INDEX, this.otherFinInst);
		JVarClientUtils.getInstance().setValue(jv, COMMTYPE_INDEX, this.commType);
		JVarClientUtils.getInstance().setValue(jv, PREFCHANNEL_INDEX, this.prefChannel);
		JVarClientUtils.getInstance().setValue(jv, ALLOWBULKPROCESS_INDEX, this.allowBulkProcess);
		JVarClientUtils.getInstance().setValue(jv, LEGALIDDOCNAME_INDEX, this.legalIdDocName);
		JVarClientUtils.getInstance().setValue(jv, INTERESTS_INDEX, this.interests);
		JVarClientUtils.getInstance().setValue(jv, FAX1_INDEX, this.fax1);
		JVarClientUtils.getInstance().setValue(jv, PREVIOUSNAME_INDEX, this.previousName);
		JVarClientUtils.getInstance().setValue(jv, CHANGEDATE_INDEX, this.changeDate);
		JVarClientUtils.getInstance().setValue(jv, CHANGEREASON_INDEX, this.changeReason);
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERSINCE_INDEX, this.customerSince);
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERTYPE_INDEX, this.customerType);
		JVarClientUtils.getInstance().setValue(jv, RESERVED51_INDEX, this.reserved51);
		JVarClientUtils.getInstance().setValue(jv, DATELASTVERIFIED_INDEX, this.dateLastVerified);
		JVarClientUtils.getInstance().setValue(jv, SPOKENLANGUAGE_INDEX, this.spokenLanguage);
		JVarClientUtils.getInstance().setValue(jv, PASTIMES_INDEX, this.pastimes);
		JVarClientUtils.getInstance().setValue(jv, FURTHERDETAILS_INDEX, this.furtherDetails);
		JVarClientUtils.getInstance().setValue(jv, DOMICILE_INDEX, this.domicile);
		JVarClientUtils.getInstance().setValue(jv, OTHERNATIONALITY_INDEX, this.otherNationality);
		JVarClientUtils.getInstance().setValue(jv, CALCRISKCLASS_INDEX, this.calcRiskClass);
		JVarClientUtils.getInstance().setValue(jv, MANUALRISKCLASS_INDEX, this.manualRiskClass);
		JVarClientUtils.getInstance().setValue(jv, OVERRIDEREASON_INDEX, this.overrideReason);
		JVarClientUtils.getInstance().setValue(jv, TAXID_INDEX, this.taxId);
		JVarClientUtils.getInstance().setValue(jv, VISTYPE_INDEX, this.visType);
		JVarClientUtils.getInstance().setValue(jv, VISCOMMENT_INDEX, this.visComment);
		JVarClientUtils.getInstance().setValue(jv, VISINTERNALREVIEW_INDEX, this.visInternalReview);
		JVarClientUtils.getInstance().setValue(jv, FORMERVISTYPE_INDEX, this.formerVisType);
		JVarClientUtils.getInstance().setValue(jv, FORMERVISCOMMENT_INDEX, this.formerVisComment);
		JVarClientUtils.getInstance().setValue(jv, RISKASSETTYPE_INDEX, this.riskAssetType);
		JVarClientUtils.getInstance().setValue(jv, RISKLEVEL_INDEX, this.riskLevel);
		JVarClientUtils.getInstance().setValue(jv, RISKTOLERANCE_INDEX, this.riskTolerance);
		JVarClientUtils.getInstance().setValue(jv, RISKFROMDATE_INDEX, this.riskFromDate);
		JVarClientUtils.getInstance().setValue(jv, LASTKYCREVIEWDATE_INDEX, this.lastKYCReviewDate);
		JVarClientUtils.getInstance().setValue(jv, AUTONEXTKYCREVIEWDATE_INDEX, this.autoNextKYCReviewDate);
		JVarClientUtils.getInstance().setValue(jv, MANUALNEXTKYCREVIEWDATE_INDEX, this.manualNextKYCReviewDate);
		JVarClientUtils.getInstance().setValue(jv, LASTSUITREVIEWDATE_INDEX, this.lastSuitReviewDate);
		JVarClientUtils.getInstance().setValue(jv, AUTONEXTSUITREVIEWDATE_INDEX, this.autoNextSuitReviewDate);
		JVarClientUtils.getInstance().setValue(jv, MANUALNEXTSUITREVIEWDATE_INDEX, this.manualNextSuitReviewDate);
		JVarClientUtils.getInstance().setValue(jv, KYCRELATIONSHIP_INDEX, this.KYCRelationship);
		JVarClientUtils.getInstance().setValue(jv, MANDATEAPPL_INDEX, this.mandateAppl);
		JVarClientUtils.getInstance().setValue(jv, MANDATEREG_INDEX, this.mandateReg);
		JVarClientUtils.getInstance().setValue(jv, MANDATERECORD_INDEX, this.mandateRecord);
		JVarClientUtils.getInstance().setValue(jv, SECUREMESSAGE_INDEX, this.secureMessage);
		JVarClientUtils.getInstance().setValue(jv, AMLCHECK_INDEX, this.AMLCheck);
		JVarClientUtils.getInstance().setValue(jv, AMLRESULT_INDEX, this.AMLResult);
		JVarClientUtils.getInstance().setValue(jv, LASTAMLRESULTDATE_INDEX, this.lastAMLResultDate);
		JVarClientUtils.getInstance().setValue(jv, KYCCOMPLETE_INDEX, this.KYCComplete);
		JVarClientUtils.getInstance().setValue(jv, INTERNETBANKINGSERVICE_INDEX, this.internetBankingService);
		JVarClientUtils.getInstance().setValue(jv, MOBILEBANKINGSERVICE_INDEX, this.mobileBankingService);
		JVarClientUtils.getInstance().setValue(jv, REPORTTEMPLATE_INDEX, this.reportTemplate);
		JVarClientUtils.getInstance().setValue(jv, HOLDINGSPIVOT_INDEX, this.holdingsPivot);
		JVarClientUtils.getInstance().setValue(jv, MERGEDTO_INDEX, this.mergedTo);
		JVarClientUtils.getInstance().setValue(jv, MERGEDSTATUS_INDEX, this.mergedStatus);
		JVarClientUtils.getInstance().setValue(jv, ALTCUSID_INDEX, this.altCusID);
		JVarClientUtils.getInstance().setValue(jv, EXTERNSYSID_INDEX, this.externSysID);
		JVarClientUtils.getInstance().setValue(jv, EXTERNCUSID_INDEX, this.externCusID);
		JVarClientUtils.getInstance().setValue(jv, RESERVED22_INDEX, this.reserved22);
		JVarClientUtils.getInstance().setValue(jv, RESERVED21_INDEX, this.reserved21);
		JVarClientUtils.getInstance().setValue(jv, RESERVED20_INDEX, this.reserved20);
		JVarClientUtils.getInstance().setValue(jv, RESERVED19_INDEX, this.reserved19);
		JVarClientUtils.getInstance().setValue(jv, RESERVED18_INDEX, this.reserved18);
		JVarClientUtils.getInstance().setValue(jv, RESERVED17_INDEX, this.reserved17);
		JVarClientUtils.getInstance().setValue(jv, RESERVED16_INDEX, this.reserved16);
		JVarClientUtils.getInstance().setValue(jv, RESERVED15_INDEX, this.reserved15);
		JVarClientUtils.getInstance().setValue(jv, RESERVED14_INDEX, this.reserved14);
		JVarClientUtils.getInstance().setValue(jv, RESERVED13_INDEX, this.reserved13);
		JVarClientUtils.getInstance().setValue(jv, RESERVED12_INDEX, this.reserved12);
		JVarClientUtils.getInstance().setValue(jv, RESERVED11_INDEX, this.reserved11);
		JVarClientUtils.getInstance().setValue(jv, RESERVED10_INDEX, this.reserved10);
		JVarClientUtils.getInstance().setValue(jv, RESERVED09_INDEX, this.reserved09);
		JVarClientUtils.getInstance().setValue(jv, RESERVED08_INDEX, this.reserved08);
		JVarClientUtils.getInstance().setValue(jv, NAMEALIAS_INDEX, this.nameAlias);
		JVarClientUtils.getInstance().setValue(jv, ADDRESSCOUNTRY_INDEX, this.addressCountry);
		JVarClientUtils.getInstance().setValue(jv, ADDRESSITEM1_INDEX, this.addressItem1);
		JVarClientUtils.getInstance().setValue(jv, ADDRESSITEM2_INDEX, this.addressItem2);
		JVarClientUtils.getInstance().setValue(jv, ADDRESSTYPE_INDEX, this.addressType);
		JVarClientUtils.getInstance().setValue(jv, RESERVED07_INDEX, this.reserved07);
		JVarClientUtils.getInstance().setValue(jv, BUILDINGNO_INDEX, this.buildingNo);
		JVarClientUtils.getInstance().setValue(jv, BUILDINGNAME_INDEX, this.buildingName);
		JVarClientUtils.getInstance().setValue(jv, FLATNO_INDEX, this.flatNo);
		JVarClientUtils.getInstance().setValue(jv, POBOXNO_INDEX, this.poboxNo);
		JVarClientUtils.getInstance().setValue(jv, COUNTRYSUBDIVIDION_INDEX, this.countrySubdividion);
		JVarClientUtils.getInstance().setValue(jv, SALUTATION_INDEX, this.salutation);
		JVarClientUtils.getInstance().setValue(jv, RESERVED06_INDEX, this.reserved06);
		JVarClientUtils.getInstance().setValue(jv, RESERVED05_INDEX, this.reserved05);
		JVarClientUtils.getInstance().setValue(jv, RESERVED04_INDEX, this.reserved04);
		JVarClientUtils.getInstance().setValue(jv, RESERVED03_INDEX, this.reserved03);
		JVarClientUtils.getInstance().setValue(jv, RESERVED02_INDEX, this.reserved02);
		JVarClientUtils.getInstance().setValue(jv, RESERVED01_INDEX, this.reserved01);
		JVarClientUtils.getInstance().setValue(jv, LOCALREF_INDEX, this.localRef);
		JVarClientUtils.getInstance().setValue(jv, OVERRIDE_INDEX, this.override);
		JVarClientUtils.getInstance().setValue(jv, AUDITORCODE_INDEX, this.auditorCode);
		JVarClientUtils.getInstance().setValue(jv, RECORDSTATUS_INDEX, this.recordStatus);
		JVarClientUtils.getInstance().setValue(jv, CURRNO_INDEX, this.currNo);
		JVarClientUtils.getInstance().setValue(jv, INPUTTER_INDEX, this.inputter);
		JVarClientUtils.getInstance().setValue(jv, DATETIME_INDEX, this.dateTime);
		JVarClientUtils.getInstance().setValue(jv, AUTHORISER_INDEX, this.authoriser);
		JVarClientUtils.getInstance().setValue(jv, COCODE_INDEX, this.coCode);
		JVarClientUtils.getInstance().setValue(jv, DEPTCODE_INDEX, this.deptCode);
		JVarClientUtils.getInstance().setValue(jv, AUDITDATETIME_INDEX, this.auditDateTime);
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
		JVarClientUtils.getInstance().setValue(jv, MNEMONIC_INDEX, customerRecord.getMnemonic());
		JVarClientUtils.getInstance().setValue(jv, SHORTNAME_INDEX, customerRecord.getShortName());
		JVarClientUtils.getInstance().setValue(jv, NAME1_INDEX, customerRecord.getName1());
		JVarClientUtils.getInstance().setValue(jv, NAME2_INDEX, customerRecord.getName2());
		JVarClientUtils.getInstance().setValue(jv, STREET_INDEX, customerRecord.getStreet());
		JVarClientUtils.getInstance().setValue(jv, ADDRESS_INDEX, customerRecord.getAddress());
		JVarClientUtils.getInstance().setValue(jv, TOWNCOUNTRY_INDEX, customerRecord.getTownCountry());
		JVarClientUtils.getInstance().setValue(jv, POSTCODE_INDEX, customerRecord.getPostCode());
		JVarClientUtils.getInstance().setValue(jv, COUNTRY_INDEX, customerRecord.getCountry());
		JVarClientUtils.getInstance().setValue(jv, RELATIONCODE_INDEX, customerRecord.getRelationCode());
		JVarClientUtils.getInstance().setValue(jv, RELCUSTOMER_INDEX, customerRecord.getRelCustomer());
		JVarClientUtils.getInstance().setValue(jv, REVERSERELCODE_INDEX, customerRecord.getReverseRelCode());
		JVarClientUtils.getInstance().setValue(jv, RELDELIVOPT_INDEX, customerRecord.getRelDelivOpt());
		JVarClientUtils.getInstance().setValue(jv, ROLE_INDEX, customerRecord.getRole());
		JVarClientUtils.getInstance().setValue(jv, ROLEMOREINFO_INDEX, customerRecord.getRoleMoreInfo());
		JVarClientUtils.getInstance().setValue(jv, ROLENOTES_INDEX, customerRecord.getRoleNotes());
		JVarClientUtils.getInstance().setValue(jv, RELRESERV6_INDEX, customerRecord.getRelReserv6());
		JVarClientUtils.getInstance().setValue(jv, RELRESERV5_INDEX, customerRecord.getRelReserv5());
		JVarClientUtils.getInstance().setValue(jv, RELRESERV4_INDEX, customerRecord.getRelReserv4());
		JVarClientUtils.getInstance().setValue(jv, RELRESERV3_INDEX, customerRecord.getRelReserv3());
		JVarClientUtils.getInstance().setValue(jv, RELRESERV2_INDEX, customerRecord.getRelReserv2());
		JVarClientUtils.getInstance().setValue(jv, RELRESERV1_INDEX, customerRecord.getRelReserv1());
		JVarClientUtils.getInstance().setValue(jv, SECTOR_INDEX, customerRecord.getSector());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTOFFICER_INDEX, customerRecord.getAccountOfficer());
		JVarClientUtils.getInstance().setValue(jv, OTHEROFFICER_INDEX, customerRecord.getOtherOfficer());
		JVarClientUtils.getInstance().setValue(jv, INDUSTRY_INDEX, customerRecord.getIndustry());
		JVarClientUtils.getInstance().setValue(jv, TARGET_INDEX, customerRecord.getTarget());
		JVarClientUtils.getInstance().setValue(jv, NATIONALITY_INDEX, customerRecord.getNationality());
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERSTATUS_INDEX, customerRecord.getCustomerStatus());
		JVarClientUtils.getInstance().setValue(jv, RESIDENCE_INDEX, customerRecord.getResidence());
		JVarClientUtils.getInstance().setValue(jv, CONTACTDATE_INDEX, customerRecord.getContactDate());
		JVarClientUtils.getInstance().setValue(jv, INTRODUCER_INDEX, customerRecord.getIntroducer());
		JVarClientUtils.getInstance().setValue(jv, TEXT_INDEX, customerRecord.getText());
		JVarClientUtils.getInstance().setValue(jv, LEGALID_INDEX, customerRecord.getLegalId());
		JVarClientUtils.getInstance().setValue(jv, LEGALDOCNAME_INDEX, customerRecord.getLegalDocName());
		JVarClientUtils.getInstance().setValue(jv, LEGALHOLDERNAME_INDEX, customerRecord.getLegalHolderName());
		JVarClientUtils.getInstance().setValue(jv, LEGALISSAUTH_INDEX, customerRecord.getLegalIssAuth());
		JVarClientUtils.getInstance().setValue(jv, LEGALISSDATE_INDEX, customerRecord.getLegalIssDate());
		JVarClientUtils.getInstance().setValue(jv, LEGALEXPDATE_INDEX, customerRecord.getLegalExpDate());
		JVarClientUtils.getInstance().setValue(jv, OFFICEPHONE_INDEX, customerRecord.getOfficePhone());
		JVarClientUtils.getInstance().setValue(jv, REVIEWFREQUENCY_INDEX, customerRecord.getReviewFrequency());
		JVarClientUtils.getInstance().setValue(jv, BIRTHCORPDATE_INDEX, customerRecord.getBirthCorpDate());
		JVarClientUtils.getInstance().setValue(jv, GLOBALCUSTOMER_INDEX, customerRecord.getGlobalCustomer());
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERLIABILITY_INDEX, customerRecord.getCustomerLiability());
		JVarClientUtils.getInstance().setValue(jv, LANGUAGE_INDEX, customerRecord.getLanguage());
		JVarClientUtils.getInstance().setValue(jv, POSTINGRESTRICT_INDEX, customerRecord.getPostingRestrict());
		JVarClientUtils.getInstance().setValue(jv, DISPOOFFICER_INDEX, customerRecord.getDispoOfficer());
		JVarClientUtils.getInstance().setValue(jv, COMPANYBOOK_INDEX, customerRecord.getCompanyBook());
		JVarClientUtils.getInstance().setValue(jv, CONFIDTXT_INDEX, customerRecord.getConfidTxt());
		JVarClientUtils.getInstance().setValue(jv, DISPOEXEMPT_INDEX, customerRecord.getDispoExempt());
		JVarClientUtils.getInstance().setValue(jv, ISSUECHEQUES_INDEX, customerRecord.getIssueCheques());
		JVarClientUtils.getInstance().setValue(jv, CLSCPARY_INDEX, customerRecord.getClsCpary());
		JVarClientUtils.getInstance().setValue(jv, FXCOMMGROUPID_INDEX, customerRecord.getFxCommGroupId());
		JVarClientUtils.getInstance().setValue(jv, RESIDENCEREGION_INDEX, customerRecord.getResidenceRegion());
		JVarClientUtils.getInstance().setValue(jv, ASSETCLASS_INDEX, customerRecord.getAssetClass());
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERRATING_INDEX, customerRecord.getCustomerRating());
		JVarClientUtils.getInstance().setValue(jv, CRPROFILETYPE_INDEX, customerRecord.getCrProfileType());
		JVarClientUtils.getInstance().setValue(jv, CRPROFILE_INDEX, customerRecord.getCrProfile());
		JVarClientUtils.getInstance().setValue(jv, NOUPDATECRM_INDEX, customerRecord.getNoUpdateCrm());
		JVarClientUtils.getInstance().setValue(jv, TITLE_INDEX, customerRecord.getTitle());
		JVarClientUtils.getInstance().setValue(jv, GIVENNAME_INDEX, customerRecord.getGivenName());
		JVarClientUtils.getInstance().setValue(jv, FAMILYNAME_INDEX, customerRecord.getFamilyName());
		JVarClientUtils.getInstance().setValue(jv, GENDER_INDEX, customerRecord.getGender());
		JVarClientUtils.getInstance().setValue(jv, DATEOFBIRTH_INDEX, customerRecord.getDateOfBirth());
		JVarClientUtils.getInstance().setValue(jv, MARITALSTATUS_INDEX, customerRecord.getMaritalStatus());
		JVarClientUtils.getInstance().setValue(jv, NOOFDEPENDENTS_INDEX, customerRecord.getNoOfDependents());
		JVarClientUtils.getInstance().setValue(jv, PHONE1_INDEX, customerRecord.getPhone1());
		JVarClientUtils.getInstance().setValue(jv, SMS1_INDEX, customerRecord.getSms1());
		JVarClientUtils.getInstance().setValue(jv, EMAIL1_INDEX, customerRecord.getEmail1());
		JVarClientUtils.getInstance().setValue(jv, ADDRLOCATION_INDEX, customerRecord.getAddrLocation());
		JVarClientUtils.getInstance().setValue(jv, EMPLOYMENTSTATUS_INDEX, customerRecord.getEmploymentStatus());
		JVarClientUtils.getInstance().setValue(jv, OCCUPATION_INDEX, customerRecord.getOccupation());
		JVarClientUtils.getInstance().setValue(jv, JOBTITLE_INDEX, customerRecord.getJobTitle());
		JVarClientUtils.getInstance().setValue(jv, EMPLOYERSNAME_INDEX, customerRecord.getEmployersName());
		JVarClientUtils.getInstance().setValue(jv, EMPLOYERSADD_INDEX, customerRecord.getEmployersAdd());
		JVarClientUtils.getInstance().setValue(jv, EMPLOYERSBUSS_INDEX, customerRecord.getEmployersBuss());
		JVarClientUtils.getInstance().setValue(jv, EMPLOYMENTSTART_INDEX, customerRecord.getEmploymentStart());
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERCURRENCY_INDEX, customerRecord.getCustomerCurrency());
		JVarClientUtils.getInstance().setValue(jv, SALARY_INDEX, customerRecord.getSalary());
		JVarClientUtils.getInstance().setValue(jv, ANNUALBONUS_INDEX, customerRecord.getAnnualBonus());
		JVarClientUtils.getInstance().setValue(jv, SALARYDATEFREQ_INDEX, customerRecord.getSalaryDateFreq());
		JVarClientUtils.getInstance().setValue(jv, NETMONTHLYIN_INDEX, customerRecord.getNetMonthlyIn());
		JVarClientUtils.getInstance().setValue(jv, NETMONTHLYOUT_INDEX, customerRecord.getNetMonthlyOut());
		JVarClientUtils.getInstance().setValue(jv, RESIDENCESTATUS_INDEX, customerRecord.getResidenceStatus());
		JVarClientUtils.getInstance().setValue(jv, RESIDENCETYPE_INDEX, customerRecord.getResidenceType());
		JVarClientUtils.getInstance().setValue(jv, RESIDENCESINCE_INDEX, customerRecord.getResidenceSince());
		JVarClientUtils.getInstance().setValue(jv, RESIDENCEVALUE_INDEX, customerRecord.getResidenceValue());
		JVarClientUtils.getInstance().setValue(jv, MORTGAGEAMT_INDEX, customerRecord.getMortgageAmt());
		JVarClientUtils.getInstance().setValue(jv, OTHERFINREL_INDEX, customerRecord.getOtherFinRel());
		JVarClientUtils.getInstance().setValue(jv, OTHERFININST_INDEX, customerRecord.getOtherFinInst());
		JVarClientUtils.getInstance().setValue(jv, COMMTYPE_INDEX, customerRecord.getCommType());
		JVarClientUtils.getInstance().setValue(jv, PREFCHANNEL_INDEX, customerRecord.getPrefChannel());
		JVarClientUtils.getInstance().setValue(jv, ALLOWBULKPROCESS_INDEX, customerRecord.getAllowBulkProcess());
		JVarClientUtils.getInstance().setValue(jv, LEGALIDDOCNAME_INDEX, customerRecord.getLegalIdDocName());
		JVarClientUtils.getInstance().setValue(jv, INTERESTS_INDEX, customerRecord.getInterests());
		JVarClientUtils.getInstance().setValue(jv, FAX1_INDEX, customerRecord.getFax1());
		JVarClientUtils.getInstance().setValue(jv, PREVIOUSNAME_INDEX, customerRecord.getPreviousName());
		JVarClientUtils.getInstance().setValue(jv, CHANGEDATE_INDEX, customerRecord.getChangeDate());
		JVarClientUtils.getInstance().setValue(jv, CHANGEREASON_INDEX, customerRecord.getChangeReason());
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERSINCE_INDEX, customerRecord.getCustomerSince());
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERTYPE_INDEX, customerRecord.getCustomerType());
		JVarClientUtils.getInstance().setValue(jv, RESERVED51_INDEX, customerRecord.getReserved51());
		JVarClientUtils.getInstance().setValue(jv, DATELASTVERIFIED_INDEX, customerRecord.getDateLastVerified());
		JVarClientUtils.getInstance().setValue(jv, SPOKENLANGUAGE_INDEX, customerRecord.getSpokenLanguage());
		JVarClientUtils.getInstance().setValue(jv, PASTIMES_INDEX, customerRecord.getPastimes());
		JVarClientUtils.getInstance().setValue(jv, FURTHERDETAILS_INDEX, customerRecord.getFurtherDetails());
		JVarClientUtils.getInstance().setValue(jv, DOMICILE_INDEX, customerRecord.getDomicile());
		JVarClientUtils.getInstance().setValue(jv, OTHERNATIONALITY_INDEX, customerRecord.getOtherNationality());
		JVarClientUtils.getInstance().setValue(jv, CALCRISKCLASS_INDEX, customerRecord.getCalcRiskClass());
		JVarClientUtils.getInstance().setValue(jv, MANUALRISKCLASS_INDEX, customerRecord.getManualRiskClass());
		JVarClientUtils.getInstance().setValue(jv, OVERRIDEREASON_INDEX, customerRecord.getOverrideReason());
		JVarClientUtils.getInstance().setValue(jv, TAXID_INDEX, customerRecord.getTaxId());
		JVarClientUtils.getInstance().setValue(jv, VISTYPE_INDEX, customerRecord.getVisType());
		JVarClientUtils.getInstance().setValue(jv, VISCOMMENT_INDEX, customerRecord.getVisComment());
		JVarClientUtils.getInstance().setValue(jv, VISINTERNALREVIEW_INDEX, customerRecord.getVisInternalReview());
		JVarClientUtils.getInstance().setValue(jv, FORMERVISTYPE_INDEX, customerRecord.getFormerVisType());
		JVarClientUtils.getInstance().setValue(jv, FORMERVISCOMMENT_INDEX, customerRecord.getFormerVisComment());
		JVarClientUtils.getInstance().setValue(jv, RISKASSETTYPE_INDEX, customerRecord.getRiskAssetType());
		JVarClientUtils.getInstance().setValue(jv, RISKLEVEL_INDEX, customerRecord.getRiskLevel());
		JVarClientUtils.getInstance().setValue(jv, RISKTOLERANCE_INDEX, customerRecord.getRiskTolerance());
		JVarClientUtils.getInstance().setValue(jv, RISKFROMDATE_INDEX, customerRecord.getRiskFromDate());
		JVarClientUtils.getInstance().setValue(jv, LASTKYCREVIEWDATE_INDEX, customerRecord.getLastKYCReviewDate());
		JVarClientUtils.getInstance().setValue(jv, AUTONEXTKYCREVIEWDATE_INDEX, customerRecord.getAutoNextKYCReviewDate());
		JVarClientUtils.getInstance().setValue(jv, MANUALNEXTKYCREVIEWDATE_INDEX, customerRecord.getManualNextKYCReviewDate());
		JVarClientUtils.getInstance().setValue(jv, LASTSUITREVIEWDATE_INDEX, customerRecord.getLastSuitReviewDate());
		JVarClientUtils.getInstance().setValue(jv, AUTONEXTSUITREVIEWDATE_INDEX, customerRecord.getAutoNextSuitReviewDate());
		JVarClientUtils.getInstance().setValue(jv, MANUALNEXTSUITREVIEWDATE_INDEX, customerRecord.getManualNextSuitReviewDate());
		JVarClientUtils.getInstance().setValue(jv, KYCRELATIONSHIP_INDEX, customerRecord.getKYCRelationship());
		JVarClientUtils.getInstance().setValue(jv, MANDATEAPPL_INDEX, customerRecord.getMandateAppl());
		JVarClientUtils.getInstance().setValue(jv, MANDATEREG_INDEX, customerRecord.getMandateReg());
		JVarClientUtils.getInstance().setValue(jv, MANDATERECORD_INDEX, customerRecord.getMandateRecord());
		JVarClientUtils.getInstance().setValue(jv, SECUREMESSAGE_INDEX, customerRecord.getSecureMessage());
		JVarClientUtils.getInstance().setValue(jv, AMLCHECK_INDEX, customerRecord.getAMLCheck());
		JVarClientUtils.getInstance().setValue(jv, AMLRESULT_INDEX, customerRecord.getAMLResult());
		JVarClientUtils.getInstance().setValue(jv, LASTAMLRESULTDATE_INDEX, customerRecord.getLastAMLResultDate());
		JVarClientUtils.getInstance().setValue(jv, KYCCOMPLETE_INDEX, customerRecord.getKYCComplete());
		JVarClientUtils.getInstance().setValue(jv, INTERNETBANKINGSERVICE_INDEX, customerRecord.getInternetBankingService());
		JVarClientUtils.getInstance().setValue(jv, MOBILEBANKINGSERVICE_INDEX, customerRecord.getMobileBankingService());
		JVarClientUtils.getInstance().setValue(jv, REPORTTEMPLATE_INDEX, customerRecord.getReportTemplate());
		JVarClientUtils.getInstance().setValue(jv, HOLDINGSPIVOT_INDEX, customerRecord.getHoldingsPivot());
		JVarClientUtils.getInstance().setValue(jv, MERGEDTO_INDEX, customerRecord.getMergedTo());
		JVarClientUtils.getInstance().setValue(jv, MERGEDSTATUS_INDEX, customerRecord.getMergedStatus());
		JVarClientUtils.getInstance().setValue(jv, ALTCUSID_INDEX, customerRecord.getAltCusID());
		JVarClientUtils.getInstance().setValue(jv, EXTERNSYSID_INDEX, customerRecord.getExternSysID());
		JVarClientUtils.getInstance().setValue(jv, EXTERNCUSID_INDEX, customerRecord.getExternCusID());
		JVarClientUtils.getInstance().setValue(jv, RESERVED22_INDEX, customerRecord.getReserved22());
		JVarClientUtils.getInstance().setValue(jv, RESERVED21_INDEX, customerRecord.getReserved21());
		JVarClientUtils.getInstance().setValue(jv, RESERVED20_INDEX, customerRecord.getReserved20());
		JVarClientUtils.getInstance().setValue(jv, RESERVED19_INDEX, customerRecord.getReserved19());
		JVarClientUtils.getInstance().setValue(jv, RESERVED18_INDEX, customerRecord.getReserved18());
		JVarClientUtils.getInstance().setValue(jv, RESERVED17_INDEX, customerRecord.getReserved17());
		JVarClientUtils.getInstance().setValue(jv, RESERVED16_INDEX, customerRecord.getReserved16());
		JVarClientUtils.getInstance().setValue(jv, RESERVED15_INDEX, customerRecord.getReserved15());
		JVarClientUtils.getInstance().setValue(jv, RESERVED14_INDEX, customerRecord.getReserved14());
		JVarClientUtils.getInstance().setValue(jv, RESERVED13_INDEX, customerRecord.getReserved13());
		JVarClientUtils.getInstance().setValue(jv, RESERVED12_INDEX, customerRecord.getReserved12());
		JVarClientUtils.getInstance().setValue(jv, RESERVED11_INDEX, customerRecord.getReserved11());
		JVarClientUtils.getInstance().setValue(jv, RESERVED10_INDEX, customerRecord.getReserved10());
		JVarClientUtils.getInstance().setValue(jv, RESERVED09_INDEX, customerRecord.getReserved09());
		JVarClientUtils.getInstance().setValue(jv, RESERVED08_INDEX, customerRecord.getReserved08());
		JVarClientUtils.getInstance().setValue(jv, NAMEALIAS_INDEX, customerRecord.getNameAlias());
		JVarClientUtils.getInstance().setValue(jv, ADDRESSCOUNTRY_INDEX, customerRecord.getAddressCountry());
		JVarClientUtils.getInstance().setValue(jv, ADDRESSITEM1_INDEX, customerRecord.getAddressItem1());
		JVarClientUtils.getInstance().setValue(jv, ADDRESSITEM2_INDEX, customerRecord.getAddressItem2());
		JVarClientUtils.getInstance().setValue(jv, ADDRESSTYPE_INDEX, customerRecord.getAddressType());
		JVarClientUtils.getInstance().setValue(jv, RESERVED07_INDEX, customerRecord.getReserved07());
		JVarClientUtils.getInstance().setValue(jv, BUILDINGNO_INDEX, customerRecord.getBuildingNo());
		JVarClientUtils.getInstance().setValue(jv, BUILDINGNAME_INDEX, customerRecord.getBuildingName());
		JVarClientUtils.getInstance().setValue(jv, FLATNO_INDEX, customerRecord.getFlatNo());
		JVarClientUtils.getInstance().setValue(jv, POBOXNO_INDEX, customerRecord.getPoboxNo());
		JVarClientUtils.getInstance().setValue(jv, COUNTRYSUBDIVIDION_INDEX, customerRecord.getCountrySubdividion());
		JVarClientUtils.getInstance().setValue(jv, SALUTATION_INDEX, customerRecord.getSalutation());
		JVarClientUtils.getInstance().setValue(jv, RESERVED06_INDEX, customerRecord.getReserved06());
		JVarClientUtils.getInstance().setValue(jv, RESERVED05_INDEX, customerRecord.getReserved05());
		JVarClientUtils.getInstance().setValue(jv, RESERVED04_INDEX, customerRecord.getReserved04());
		JVarClientUtils.getInstance().setValue(jv, RESERVED03_INDEX, customerRecord.getReserved03());
		JVarClientUtils.getInstance().setValue(jv, RESERVED02_INDEX, customerRecord.getReserved02());
		JVarClientUtils.getInstance().setValue(jv, RESERVED01_INDEX, customerRecord.getReserved01());
		JVarClientUtils.getInstance().setValue(jv, LOCALREF_INDEX, customerRecord.getLocalRef());
		JVarClientUtils.getInstance().setValue(jv, OVERRIDE_INDEX, customerRecord.getOverride());
		JVarClientUtils.getInstance().setValue(jv, AUDITORCODE_INDEX, customerRecord.getAuditorCode());
		JVarClientUtils.getInstance().setValue(jv, RECORDSTATUS_INDEX, customerRecord.getRecordStatus());
		JVarClientUtils.getInstance().setValue(jv, CURRNO_INDEX, customerRecord.getCurrNo());
		JVarClientUtils.getInstance().setValue(jv, INPUTTER_INDEX, customerRecord.getInputter());
		JVarClientUtils.getInstance().setValue(jv, DATETIME_INDEX, customerRecord.getDateTime());
		JVarClientUtils.getInstance().setValue(jv, AUTHORISER_INDEX, customerRecord.getAuthoriser());
		JVarClientUtils.getInstance().setValue(jv, COCODE_INDEX, customerRecord.getCoCode());
		JVarClientUtils.getInstance().setValue(jv, DEPTCODE_INDEX, customerRecord.getDeptCode());
		JVarClientUtils.getInstance().setValue(jv, AUDITDATETIME_INDEX, customerRecord.getAuditDateTime());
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
		customerRecord.setMnemonic(JDynUtils.getInstance().getString(jDynArray, fieldNum, MNEMONIC_INDEX));
		//Short Name
		customerRecord.setShortName(JDynUtils.getInstance().getString(jDynArray, fieldNum, SHORTNAME_INDEX));
		//Name 1
		customerRecord.setName1(JDynUtils.getInstance().getString(jDynArray, fieldNum, NAME1_INDEX));
		//Name 2
		customerRecord.setName2(JDynUtils.getInstance().getString(jDynArray, fieldNum, NAME2_INDEX));
		//Street
		customerRecord.setStreet(JDynUtils.getInstance().getString(jDynArray, fieldNum, STREET_INDEX));
		//Address
		customerRecord.setAddress(JDynUtils.getInstance().getString(jDynArray, fieldNum, ADDRESS_INDEX));
		//Town Country
		customerRecord.setTownCountry(JDynUtils.getInstance().getString(jDynArray, fieldNum, TOWNCOUNTRY_INDEX));
		//Post Code
		customerRecord.setPostCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, POSTCODE_INDEX));
		//Country
		customerRecord.setCountry(JDynUtils.getInstance().getString(jDynArray, fieldNum, COUNTRY_INDEX));
		//Relation Code
		customerRecord.setRelationCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, RELATIONCODE_INDEX));
		//Rel Customer
		customerRecord.setRelCustomer(JDynUtils.getInstance().getString(jDynArray, fieldNum, RELCUSTOMER_INDEX));
		//Reverse Rel Code
		customerRecord.setReverseRelCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, REVERSERELCODE_INDEX));
		//Rel Deliv Opt
		customerRecord.setRelDelivOpt(JDynUtils.getInstance().getString(jDynArray, fieldNum, RELDELIVOPT_INDEX));
		//Role
		customerRecord.setRole(JDynUtils.getInstance().getString(jDynArray, fieldNum, ROLE_INDEX));
		//Role More Info
		customerRecord.setRoleMoreInfo(JDynUtils.getInstance().getString(jDynArray, fieldNum, ROLEMOREINFO_INDEX));
		//Role Notes
		customerRecord.setRoleNotes(JDynUtils.getInstance().getString(jDynArray, fieldNum, ROLENOTES_INDEX));
		//Rel Reserv 6
		customerRecord.setRelReserv6(JDynUtils.getInstance().getString(jDynArray, fieldNum, RELRESERV6_INDEX));
		//Rel Reserv 5
		customerRecord.setRelReserv5(JDynUtils.getInstance().getString(jDynArray, fieldNum, RELRESERV5_INDEX));
		//Rel Reserv 4
		customerRecord.setRelReserv4(JDynUtils.getInstance().getString(jDynArray, fieldNum, RELRESERV4_INDEX));
		//Rel Reserv 3
		customerRecord.setRelReserv3(JDynUtils.getInstance().getString(jDynArray, fieldNum, RELRESERV3_INDEX));
		//Rel Reserv 2
		customerRecord.setRelReserv2(JDynUtils.getInstance().getString(jDynArray, fieldNum, RELRESERV2_INDEX));
		//Rel Reserv 1
		customerRecord.setRelReserv1(JDynUtils.getInstance().getString(jDynArray, fieldNum, RELRESERV1_INDEX));
		//Sector
		customerRecord.setSector(JDynUtils.getInstance().getString(jDynArray, fieldNum, SECTOR_INDEX));
		//Account Officer
		customerRecord.setAccountOfficer(JDynUtils.getInstance().getString(jDynArray, fieldNum, ACCOUNTOFFICER_INDEX));
		//Other Officer
		customerRecord.setOtherOfficer(JDynUtils.getInstance().getString(jDynArray, fieldNum, OTHEROFFICER_INDEX));
		//Industry
		customerRecord.setIndustry(JDynUtils.getInstance().getString(jDynArray, fieldNum, INDUSTRY_INDEX));
		//Target
		customerRecord.setTarget(JDynUtils.getInstance().getString(jDynArray, fieldNum, TARGET_INDEX));
		//Nationality
		customerRecord.setNationality(JDynUtils.getInstance().getString(jDynArray, fieldNum, NATIONALITY_INDEX));
		//Customer Status
		customerRecord.setCustomerStatus(JDynUtils.getInstance().getString(jDynArray, fieldNum, CUSTOMERSTATUS_INDEX));
		//Residence
		customerRecord.setResidence(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESIDENCE_INDEX));
		//Contact Date
		customerRecord.setContactDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, CONTACTDATE_INDEX));
		//Introducer
		customerRecord.setIntroducer(JDynUtils.getInstance().getString(jDynArray, fieldNum, INTRODUCER_INDEX));
		//Text
		customerRecord.setText(JDynUtils.getInstance().getString(jDynArray, fieldNum, TEXT_INDEX));
		//Legal Id
		customerRecord.setLegalId(JDynUtils.getInstance().getString(jDynArray, fieldNum, LEGALID_INDEX));
		//Legal Doc Name
		customerRecord.setLegalDocName(JDynUtils.getInstance().getString(jDynArray, fieldNum, LEGALDOCNAME_INDEX));
		//Legal Holder Name
		customerRecord.setLegalHolderName(JDynUtils.getInstance().getString(jDynArray, fieldNum, LEGALHOLDERNAME_INDEX));
		//Legal Iss Auth
		customerRecord.setLegalIssAuth(JDynUtils.getInstance().getString(jDynArray, fieldNum, LEGALISSAUTH_INDEX));
		//Legal Iss Date
		customerRecord.setLegalIssDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, LEGALISSDATE_INDEX));
		//Legal Exp Date
		customerRecord.setLegalExpDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, LEGALEXPDATE_INDEX));
		//Office Phone
		customerRecord.setOfficePhone(JDynUtils.getInstance().getString(jDynArray, fieldNum, OFFICEPHONE_INDEX));
		//Review Frequency
		customerRecord.setReviewFrequency(JDynUtils.getInstance().getString(jDynArray, fieldNum, REVIEWFREQUENCY_INDEX));
		//Birth Corp Date
		customerRecord.setBirthCorpDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, BIRTHCORPDATE_INDEX));
		//Global Customer
		customerRecord.setGlobalCustomer(JDynUtils.getInstance().getString(jDynArray, fieldNum, GLOBALCUSTOMER_INDEX));
		//Customer Liability
		customerRecord.setCustomerLiability(JDynUtils.getInstance().getString(jDynArray, fieldNum, CUSTOMERLIABILITY_INDEX));
		//Language
		customerRecord.setLanguage(JDynUtils.getInstance().getString(jDynArray, fieldNum, LANGUAGE_INDEX));
		//Posting Restrict
		customerRecord.setPostingRestrict(JDynUtils.getInstance().getString(jDynArray, fieldNum, POSTINGRESTRICT_INDEX));
		//Dispo Officer
		customerRecord.setDispoOfficer(JDynUtils.getInstance().getString(jDynArray, fieldNum, DISPOOFFICER_INDEX));
		//Company Book
		customerRecord.setCompanyBook(JDynUtils.getInstance().getString(jDynArray, fieldNum, COMPANYBOOK_INDEX));
		//Confid Txt
		customerRecord.setConfidTxt(JDynUtils.getInstance().getString(jDynArray, fieldNum, CONFIDTXT_INDEX));
		//Dispo Exempt
		customerRecord.setDispoExempt(JDynUtils.getInstance().getString(jDynArray, fieldNum, DISPOEXEMPT_INDEX));
		//Issue Cheques
		customerRecord.setIssueCheques(JDynUtils.getInstance().getString(jDynArray, fieldNum, ISSUECHEQUES_INDEX));
		//Cls Cpary
		customerRecord.setClsCpary(JDynUtils.getInstance().getString(jDynArray, fieldNum, CLSCPARY_INDEX));
		//Fx Comm Group Id
		customerRecord.setFxCommGroupId(JDynUtils.getInstance().getString(jDynArray, fieldNum, FXCOMMGROUPID_INDEX));
		//Residence Region
		customerRecord.setResidenceRegion(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESIDENCEREGION_INDEX));
		//Asset Class
		customerRecord.setAssetClass(JDynUtils.getInstance().getString(jDynArray, fieldNum, ASSETCLASS_INDEX));
		//Customer Rating
		customerRecord.setCustomerRating(JDynUtils.getInstance().getString(jDynArray, fieldNum, CUSTOMERRATING_INDEX));
		//Cr Profile Type
		customerRecord.setCrProfileType(JDynUtils.getInstance().getString(jDynArray, fieldNum, CRPROFILETYPE_INDEX));
		//Cr Profile
		customerRecord.setCrProfile(JDynUtils.getInstance().getString(jDynArray, fieldNum, CRPROFILE_INDEX));
		//No Update Crm
		customerRecord.setNoUpdateCrm(JDynUtils.getInstance().getString(jDynArray, fieldNum, NOUPDATECRM_INDEX));
		//Title
		customerRecord.setTitle(JDynUtils.getInstance().getString(jDynArray, fieldNum, TITLE_INDEX));
		//Given Name
		customerRecord.setGivenName(JDynUtils.getInstance().getString(jDynArray, fieldNum, GIVENNAME_INDEX));
		//Family Name
		customerRecord.setFamilyName(JDynUtils.getInstance().getString(jDynArray, fieldNum, FAMILYNAME_INDEX));
		//Gender
		customerRecord.setGender(JDynUtils.getInstance().getString(jDynArray, fieldNum, GENDER_INDEX));
		//Date Of Birth
		customerRecord.setDateOfBirth(JDynUtils.getInstance().getString(jDynArray, fieldNum, DATEOFBIRTH_INDEX));
		//Marital Status
		customerRecord.setMaritalStatus(JDynUtils.getInstance().getString(jDynArray, fieldNum, MARITALSTATUS_INDEX));
		//No Of  Dependents
		customerRecord.setNoOfDependents(JDynUtils.getInstance().getString(jDynArray, fieldNum, NOOFDEPENDENTS_INDEX));
		//Phone 1
		customerRecord.setPhone1(JDynUtils.getInstance().getString(jDynArray, fieldNum, PHONE1_INDEX));
		//Sms 1
		customerRecord.setSms1(JDynUtils.getInstance().getString(jDynArray, fieldNum, SMS1_INDEX));
		//Email 1
		customerRecord.setEmail1(JDynUtils.getInstance().getString(jDynArray, fieldNum, EMAIL1_INDEX));
		//Addr Location
		customerRecord.setAddrLocation(JDynUtils.getInstance().getString(jDynArray, fieldNum, ADDRLOCATION_INDEX));
		//Employment Status
		customerRecord.setEmploymentStatus(JDynUtils.getInstance().getString(jDynArray, fieldNum, EMPLOYMENTSTATUS_INDEX));
		//Occupation
		customerRecord.setOccupation(JDynUtils.getInstance().getString(jDynArray, fieldNum, OCCUPATION_INDEX));
		//Job Title
		customerRecord.setJobTitle(JDynUtils.getInstance().getString(jDynArray, fieldNum, JOBTITLE_INDEX));
		//Employers Name
		customerRecord.setEmployersName(JDynUtils.getInstance().getString(jDynArray, fieldNum, EMPLOYERSNAME_INDEX));
		//Employers Add
		customerRecord.setEmployersAdd(JDynUtils.getInstance().getString(jDynArray, fieldNum, EMPLOYERSADD_INDEX));
		//Employers Buss
		customerRecord.setEmployersBuss(JDynUtils.getInstance().getString(jDynArray, fieldNum, EMPLOYERSBUSS_INDEX));
		//Employment Start
		customerRecord.setEmploymentStart(JDynUtils.getInstance().getString(jDynArray, fieldNum, EMPLOYMENTSTART_INDEX));
		//Customer Currency
		customerRecord.setCustomerCurrency(JDynUtils.getInstance().getString(jDynArray, fieldNum, CUSTOMERCURRENCY_INDEX));
		//Salary
		customerRecord.setSalary(JDynUtils.getInstance().getString(jDynArray, fieldNum, SALARY_INDEX));
		//Annual Bonus
		customerRecord.setAnnualBonus(JDynUtils.getInstance().getString(jDynArray, fieldNum, ANNUALBONUS_INDEX));
		//Salary Date Freq
		customerRecord.setSalaryDateFreq(JDynUtils.getInstance().getString(jDynArray, fieldNum, SALARYDATEFREQ_INDEX));
		//Net Monthly In
		customerRecord.setNetMonthlyIn(JDynUtils.getInstance().getString(jDynArray, fieldNum, NETMONTHLYIN_INDEX));
		//Net Monthly Out
		customerRecord.setNetMonthlyOut(JDynUtils.getInstance().getString(jDynArray, fieldNum, NETMONTHLYOUT_INDEX));
		//Residence Status
		customerRecord.setResidenceStatus(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESIDENCESTATUS_INDEX));
		//Residence Type
		customerRecord.setResidenceType(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESIDENCETYPE_INDEX));
		//Residence Since
		customerRecord.setResidenceSince(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESIDENCESINCE_INDEX));
		//Residence Value
		customerRecord.setResidenceValue(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESIDENCEVALUE_INDEX));
		//Mortgage Amt
		customerRecord.setMortgageAmt(JDynUtils.getInstance().getString(jDynArray, fieldNum, MORTGAGEAMT_INDEX));
		//Other Fin Rel
		customerRecord.setOtherFinRel(JDynUtils.getInstance().getString(jDynArray, fieldNum, OTHERFINREL_INDEX));
		//Other Fin Inst
		customerRecord.setOtherFinInst(JDynUtils.getInstance().getString(jDynArray, fieldNum, OTHERFININST_INDEX));
		//Comm Type
		customerRecord.setCommType(JDynUtils.getInstance().getString(jDynArray, fieldNum, COMMTYPE_INDEX));
		//Pref Channel
		customerRecord.setPrefChannel(JDynUtils.getInstance().getString(jDynArray, fieldNum, PREFCHANNEL_INDEX));
		//Allow Bulk Process
		customerRecord.setAllowBulkProcess(JDynUtils.getInstance().getString(jDynArray, fieldNum, ALLOWBULKPROCESS_INDEX));
		//Legal Id Doc Name
		customerRecord.setLegalIdDocName(JDynUtils.getInstance().getString(jDynArray, fieldNum, LEGALIDDOCNAME_INDEX));
		//Interests
		customerRecord.setInterests(JDynUtils.getInstance().getString(jDynArray, fieldNum, INTERESTS_INDEX));
		//Fax 1
		customerRecord.setFax1(JDynUtils.getInstance().getString(jDynArray, fieldNum, FAX1_INDEX));
		//Previous Name
		customerRecord.setPreviousName(JDynUtils.getInstance().getString(jDynArray, fieldNum, PREVIOUSNAME_INDEX));
		//Change Date
		customerRecord.setChangeDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, CHANGEDATE_INDEX));
		//Change Reason
		customerRecord.setChangeReason(JDynUtils.getInstance().getString(jDynArray, fieldNum, CHANGEREASON_INDEX));
		//Customer Since
		customerRecord.setCustomerSince(JDynUtils.getInstance().getString(jDynArray, fieldNum, CUSTOMERSINCE_INDEX));
		//Customer Type
		customerRecord.setCustomerType(JDynUtils.getInstance().getString(jDynArray, fieldNum, CUSTOMERTYPE_INDEX));
		//Reserved 51
		customerRecord.setReserved51(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED51_INDEX));
		//Date Last Verified
		customerRecord.setDateLastVerified(JDynUtils.getInstance().getString(jDynArray, fieldNum, DATELASTVERIFIED_INDEX));
		//Spoken Language
		customerRecord.setSpokenLanguage(JDynUtils.getInstance().getString(jDynArray, fieldNum, SPOKENLANGUAGE_INDEX));
		//Pastimes
		customerRecord.setPastimes(JDynUtils.getInstance().getString(jDynArray, fieldNum, PASTIMES_INDEX));
		//Further Details
		customerRecord.setFurtherDetails(JDynUtils.getInstance().getString(jDynArray, fieldNum, FURTHERDETAILS_INDEX));
		//Domicile
		customerRecord.setDomicile(JDynUtils.getInstance().getString(jDynArray, fieldNum, DOMICILE_INDEX));
		//Other Nationality
		customerRecord.setOtherNationality(JDynUtils.getInstance().getString(jDynArray, fieldNum, OTHERNATIONALITY_INDEX));
		//Calc Risk Class
		customerRecord.setCalcRiskClass(JDynUtils.getInstance().getString(jDynArray, fieldNum, CALCRISKCLASS_INDEX));
		//Manual Risk Class
		customerRecord.setManualRiskClass(JDynUtils.getInstance().getString(jDynArray, fieldNum, MANUALRISKCLASS_INDEX));
		//Override Reason
		customerRecord.setOverrideReason(JDynUtils.getInstance().getString(jDynArray, fieldNum, OVERRIDEREASON_INDEX));
		//Tax Id
		customerRecord.setTaxId(JDynUtils.getInstance().getString(jDynArray, fieldNum, TAXID_INDEX));
		//Vis Type
		customerRecord.setVisType(JDynUtils.getInstance().getString(jDynArray, fieldNum, VISTYPE_INDEX));
		//Vis Comment
		customerRecord.setVisComment(JDynUtils.getInstance().getString(jDynArray, fieldNum, VISCOMMENT_INDEX));
		//Vis Internal Review
		customerRecord.setVisInternalReview(JDynUtils.getInstance().getString(jDynArray, fieldNum, VISINTERNALREVIEW_INDEX));
		//Former Vis Type
		customerRecord.setFormerVisType(JDynUtils.getInstance().getString(jDynArray, fieldNum, FORMERVISTYPE_INDEX));
		//Former Vis Comment
		customerRecord.setFormerVisComment(JDynUtils.getInstance().getString(jDynArray, fieldNum, FORMERVISCOMMENT_INDEX));
		//Risk Asset Type
		customerRecord.setRiskAssetType(JDynUtils.getInstance().getString(jDynArray, fieldNum, RISKASSETTYPE_INDEX));
		//Risk Level
		customerRecord.setRiskLevel(JDynUtils.getInstance().getString(jDynArray, fieldNum, RISKLEVEL_INDEX));
		//Risk Tolerance
		customerRecord.setRiskTolerance(JDynUtils.getInstance().getString(jDynArray, fieldNum, RISKTOLERANCE_INDEX));
		//Risk From Date
		customerRecord.setRiskFromDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, RISKFROMDATE_INDEX));
		//Last KYC Review Date
		customerRecord.setLastKYCReviewDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, LASTKYCREVIEWDATE_INDEX));
		//Auto Next KYC Review Date
		customerRecord.setAutoNextKYCReviewDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, AUTONEXTKYCREVIEWDATE_INDEX));
		//Manual Next KYC Review Date
		customerRecord.setManualNextKYCReviewDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, MANUALNEXTKYCREVIEWDATE_INDEX));
		//Last Suit Review Date
		customerRecord.setLastSuitReviewDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, LASTSUITREVIEWDATE_INDEX));
		//Auto Next Suit Review Date
		customerRecord.setAutoNextSuitReviewDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, AUTONEXTSUITREVIEWDATE_INDEX));
		//Manual Next Suit Review Date
		customerRecord.setManualNextSuitReviewDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, MANUALNEXTSUITREVIEWDATE_INDEX));
		//KYC Relationship
		customerRecord.setKYCRelationship(JDynUtils.getInstance().getString(jDynArray, fieldNum, KYCRELATIONSHIP_INDEX));
		//Mandate Appl
		customerRecord.setMandateAppl(JDynUtils.getInstance().getString(jDynArray, fieldNum, MANDATEAPPL_INDEX));
		//Mandate Reg
		customerRecord.setMandateReg(JDynUtils.getInstance().getString(jDynArray, fieldNum, MANDATEREG_INDEX));
		//Mandate Record
		customerRecord.setMandateRecord(JDynUtils.getInstance().getString(jDynArray, fieldNum, MANDATERECORD_INDEX));
		//Secure Message
		customerRecord.setSecureMessage(JDynUtils.getInstance().getString(jDynArray, fieldNum, SECUREMESSAGE_INDEX));
		//AML Check
		customerRecord.setAMLCheck(JDynUtils.getInstance().getString(jDynArray, fieldNum, AMLCHECK_INDEX));
		//AML Result
		customerRecord.setAMLResult(JDynUtils.getInstance().getString(jDynArray, fieldNum, AMLRESULT_INDEX));
		//Last AML Result Date
		customerRecord.setLastAMLResultDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, LASTAMLRESULTDATE_INDEX));
		//KYC Complete
		customerRecord.setKYCComplete(JDynUtils.getInstance().getString(jDynArray, fieldNum, KYCCOMPLETE_INDEX));
		//Internet Banking Service
		customerRecord.setInternetBankingService(JDynUtils.getInstance().getString(jDynArray, fieldNum, INTERNETBANKINGSERVICE_INDEX));
		//Mobile Banking Service
		customerRecord.setMobileBankingService(JDynUtils.getInstance().getString(jDynArray, fieldNum, MOBILEBANKINGSERVICE_INDEX));
		//Report Template
		customerRecord.setReportTemplate(JDynUtils.getInstance().getString(jDynArray, fieldNum, REPORTTEMPLATE_INDEX));
		//Holdings Pivot
		customerRecord.setHoldingsPivot(JDynUtils.getInstance().getString(jDynArray, fieldNum, HOLDINGSPIVOT_INDEX));
		//Merged To
		customerRecord.setMergedTo(JDynUtils.getInstance().getString(jDynArray, fieldNum, MERGEDTO_INDEX));
		//Merged Status
		customerRecord.setMergedStatus(JDynUtils.getInstance().getString(jDynArray, fieldNum, MERGEDSTATUS_INDEX));
		//Alt Cus ID
		customerRecord.setAltCusID(JDynUtils.getInstance().getString(jDynArray, fieldNum, ALTCUSID_INDEX));
		//Extern Sys ID
		customerRecord.setExternSysID(JDynUtils.getInstance().getString(jDynArray, fieldNum, EXTERNSYSID_INDEX));
		//Extern Cus ID
		customerRecord.setExternCusID(JDynUtils.getInstance().getString(jDynArray, fieldNum, EXTERNCUSID_INDEX));
		//Reserved 22
		customerRecord.setReserved22(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED22_INDEX));
		//Reserved 21
		customerRecord.setReserved21(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED21_INDEX));
		//Reserved 20
		customerRecord.setReserved20(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED20_INDEX));
		//Reserved 19
		customerRecord.setReserved19(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED19_INDEX));
		//Reserved 18
		customerRecord.setReserved18(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED18_INDEX));
		//Reserved 17
		customerRecord.setReserved17(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED17_INDEX));
		//Reserved 16
		customerRecord.setReserved16(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED16_INDEX));
		//Reserved 15
		customerRecord.setReserved15(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED15_INDEX));
		//Reserved 14
		customerRecord.setReserved14(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED14_INDEX));
		//Reserved 13
		customerRecord.setReserved13(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED13_INDEX));
		//Reserved 12
		customerRecord.setReserved12(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED12_INDEX));
		//Reserved 11
		customerRecord.setReserved11(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED11_INDEX));
		//Reserved 10
		customerRecord.setReserved10(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED10_INDEX));
		//Reserved 09
		customerRecord.setReserved09(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED09_INDEX));
		//Reserved 08
		customerRecord.setReserved08(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED08_INDEX));
		//Name Alias
		customerRecord.setNameAlias(JDynUtils.getInstance().getString(jDynArray, fieldNum, NAMEALIAS_INDEX));
		//Address Country
		customerRecord.setAddressCountry(JDynUtils.getInstance().getString(jDynArray, fieldNum, ADDRESSCOUNTRY_INDEX));
		//Address Item 1
		customerRecord.setAddressItem1(JDynUtils.getInstance().getString(jDynArray, fieldNum, ADDRESSITEM1_INDEX));
		//Address Item 2
		customerRecord.setAddressItem2(JDynUtils.getInstance().getString(jDynArray, fieldNum, ADDRESSITEM2_INDEX));
		//Address Type
		customerRecord.setAddressType(JDynUtils.getInstance().getString(jDynArray, fieldNum, ADDRESSTYPE_INDEX));
		//Reserved 07
		customerRecord.setReserved07(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED07_INDEX));
		//Building No
		customerRecord.setBuildingNo(JDynUtils.getInstance().getString(jDynArray, fieldNum, BUILDINGNO_INDEX));
		//Building Name
		customerRecord.setBuildingName(JDynUtils.getInstance().getString(jDynArray, fieldNum, BUILDINGNAME_INDEX));
		//Flat No
		customerRecord.setFlatNo(JDynUtils.getInstance().getString(jDynArray, fieldNum, FLATNO_INDEX));
		//Pobox No
		customerRecord.setPoboxNo(JDynUtils.getInstance().getString(jDynArray, fieldNum, POBOXNO_INDEX));
		//Country Subdividion
		customerRecord.setCountrySubdividion(JDynUtils.getInstance().getString(jDynArray, fieldNum, COUNTRYSUBDIVIDION_INDEX));
		//Salutation
		customerRecord.setSalutation(JDynUtils.getInstance().getString(jDynArray, fieldNum, SALUTATION_INDEX));
		//Reserved 06
		customerRecord.setReserved06(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED06_INDEX));
		//Reserved 05
		customerRecord.setReserved05(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED05_INDEX));
		//Reserved 04
		customerRecord.setReserved04(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED04_INDEX));
		//Reserved 03
		customerRecord.setReserved03(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED03_INDEX));
		//Reserved 02
		customerRecord.setReserved02(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED02_INDEX));
		//Reserved 01
		customerRecord.setReserved01(JDynUtils.getInstance().getString(jDynArray, fieldNum, RESERVED01_INDEX));
		//Local Ref
		customerRecord.setLocalRef(JDynUtils.getInstance().getString(jDynArray, fieldNum, LOCALREF_INDEX));
		//Override
		customerRecord.setOverride(JDynUtils.getInstance().getString(jDynArray, fieldNum, OVERRIDE_INDEX));
		//Auditor Code
		customerRecord.setAuditorCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, AUDITORCODE_INDEX));
		//Record Status
		customerRecord.setRecordStatus(JDynUtils.getInstance().getString(jDynArray, fieldNum, RECORDSTATUS_INDEX));
		//Curr No
		customerRecord.setCurrNo(JDynUtils.getInstance().getString(jDynArray, fieldNum, CURRNO_INDEX));
		//Inputter
		customerRecord.setInputter(JDynUtils.getInstance().getString(jDynArray, fieldNum, INPUTTER_INDEX));
		//Date Time
		customerRecord.setDateTime(JDynUtils.getInstance().getString(jDynArray, fieldNum, DATETIME_INDEX));
		//Authoriser
		customerRecord.setAuthoriser(JDynUtils.getInstance().getString(jDynArray, fieldNum, AUTHORISER_INDEX));
		//Co Code
		customerRecord.setCoCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, COCODE_INDEX));
		//Dept Code
		customerRecord.setDeptCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, DEPTCODE_INDEX));
		//Audit Date Time
		customerRecord.setAuditDateTime(JDynUtils.getInstance().getString(jDynArray, fieldNum, AUDITDATETIME_INDEX));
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
		JDynUtils.getInstance().setValue(jd, MNEMONIC_INDEX, mnemonic);
		JDynUtils.getInstance().setValue(jd, SHORTNAME_INDEX, shortName);
		JDynUtils.getInstance().setValue(jd, NAME1_INDEX, name1);
		JDynUtils.getInstance().setValue(jd, NAME2_INDEX, name2);
		JDynUtils.getInstance().setValue(jd, STREET_INDEX, street);
		JDynUtils.getInstance().setValue(jd, ADDRESS_INDEX, address);
		JDynUtils.getInstance().setValue(jd, TOWNCOUNTRY_INDEX, townCountry);
		JDynUtils.getInstance().setValue(jd, POSTCODE_INDEX, postCode);
		JDynUtils.getInstance().setValue(jd, COUNTRY_INDEX, country);
		JDynUtils.getInstance().setValue(jd, RELATIONCODE_INDEX, relationCode);
		JDynUtils.getInstance().setValue(jd, RELCUSTOMER_INDEX, relCustomer);
		JDynUtils.getInstance().setValue(jd, REVERSERELCODE_INDEX, reverseRelCode);
		JDynUtils.getInstance().setValue(jd, RELDELIVOPT_INDEX, relDelivOpt);
		JDynUtils.getInstance().setValue(jd, ROLE_INDEX, role);
		JDynUtils.getInstance().setValue(jd, ROLEMOREINFO_INDEX, roleMoreInfo);
		JDynUtils.getInstance().setValue(jd, ROLENOTES_INDEX, roleNotes);
		JDynUtils.getInstance().setValue(jd, RELRESERV6_INDEX, relReserv6);
		JDynUtils.getInstance().setValue(jd, RELRESERV5_INDEX, relReserv5);
		JDynUtils.getInstance().setValue(jd, RELRESERV4_INDEX, relReserv4);
		JDynUtils.getInstance().setValue(jd, RELRESERV3_INDEX, relReserv3);
		JDynUtils.getInstance().setValue(jd, RELRESERV2_INDEX, relReserv2);
		JDynUtils.getInstance().setValue(jd, RELRESERV1_INDEX, relReserv1);
		JDynUtils.getInstance().setValue(jd, SECTOR_INDEX, sector);
		JDynUtils.getInstance().setValue(jd, ACCOUNTOFFICER_INDEX, accountOfficer);
		JDynUtils.getInstance().setValue(jd, OTHEROFFICER_INDEX, otherOfficer);
		JDynUtils.getInstance().setValue(jd, INDUSTRY_INDEX, industry);
		JDynUtils.getInstance().setValue(jd, TARGET_INDEX, target);
		JDynUtils.getInstance().setValue(jd, NATIONALITY_INDEX, nationality);
		JDynUtils.getInstance().setValue(jd, CUSTOMERSTATUS_INDEX, customerStatus);
		JDynUtils.getInstance().setValue(jd, RESIDENCE_INDEX, residence);
		JDynUtils.getInstance().setValue(jd, CONTACTDATE_INDEX, contactDate);
		JDynUtils.getInstance().setValue(jd, INTRODUCER_INDEX, introducer);
		JDynUtils.getInstance().setValue(jd, TEXT_INDEX, text);
		JDynUtils.getInstance().setValue(jd, LEGALID_INDEX, legalId);
		JDynUtils.getInstance().setValue(jd, LEGALDOCNAME_INDEX, legalDocName);
		JDynUtils.getInstance().setValue(jd, LEGALHOLDERNAME_INDEX, legalHolderName);
		JDynUtils.getInstance().setValue(jd, LEGALISSAUTH_INDEX, legalIssAuth);
		JDynUtils.getInstance().setValue(jd, LEGALISSDATE_INDEX, legalIssDate);
		JDynUtils.getInstance().setValue(jd, LEGALEXPDATE_INDEX, legalExpDate);
		JDynUtils.getInstance().setValue(jd, OFFICEPHONE_INDEX, officePhone);
		JDynUtils.getInstance().setValue(jd, REVIEWFREQUENCY_INDEX, reviewFrequency);
		JDynUtils.getInstance().setValue(jd, BIRTHCORPDATE_INDEX, birthCorpDate);
		JDynUtils.getInstance().setValue(jd, GLOBALCUSTOMER_INDEX, globalCustomer);
		JDynUtils.getInstance().setValue(jd, CUSTOMERLIABILITY_INDEX, customerLiability);
		JDynUtils.getInstance().setValue(jd, LANGUAGE_INDEX, language);
		JDynUtils.getInstance().setValue(jd, POSTINGRESTRICT_INDEX, postingRestrict);
		JDynUtils.getInstance().setValue(jd, DISPOOFFICER_INDEX, dispoOfficer);
		JDynUtils.getInstance().setValue(jd, COMPANYBOOK_INDEX, companyBook);
		JDynUtils.getInstance().setValue(jd, CONFIDTXT_INDEX, confidTxt);
		JDynUtils.getInstance().setValue(jd, DISPOEXEMPT_INDEX, dispoExempt);
		JDynUtils.getInstance().setValue(jd, ISSUECHEQUES_INDEX, issueCheques);
		JDynUtils.getInstance().setValue(jd, CLSCPARY_INDEX, clsCpary);
		JDynUtils.getInstance().setValue(jd, FXCOMMGROUPID_INDEX, fxCommGroupId);
		JDynUtils.getInstance().setValue(jd, RESIDENCEREGION_INDEX, residenceRegion);
		JDynUtils.getInstance().setValue(jd, ASSETCLASS_INDEX, assetClass);
		JDynUtils.getInstance().setValue(jd, CUSTOMERRATING_INDEX, customerRating);
		JDynUtils.getInstance().setValue(jd, CRPROFILETYPE_INDEX, crProfileType);
		JDynUtils.getInstance().setValue(jd, CRPROFILE_INDEX, crProfile);
		JDynUtils.getInstance().setValue(jd, NOUPDATECRM_INDEX, noUpdateCrm);
		JDynUtils.getInstance().setValue(jd, TITLE_INDEX, title);
		JDynUtils.getInstance().setValue(jd, GIVENNAME_INDEX, givenName);
		JDynUtils.getInstance().setValue(jd, FAMILYNAME_INDEX, familyName);
		JDynUtils.getInstance().setValue(jd, GENDER_INDEX, gender);
		JDynUtils.getInstance().setValue(jd, DATEOFBIRTH_INDEX, dateOfBirth);
		JDynUtils.getInstance().setValue(jd, MARITALSTATUS_INDEX, maritalStatus);
		JDynUtils.getInstance().setValue(jd, NOOFDEPENDENTS_INDEX, noOfDependents);
		JDynUtils.getInstance().setValue(jd, PHONE1_INDEX, phone1);
		JDynUtils.getInstance().setValue(jd, SMS1_INDEX, sms1);
		JDynUtils.getInstance().setValue(jd, EMAIL1_INDEX, email1);
		JDynUtils.getInstance().setValue(jd, ADDRLOCATION_INDEX, addrLocation);
		JDynUtils.getInstance().setValue(jd, EMPLOYMENTSTATUS_INDEX, employmentStatus);
		JDynUtils.getInstance().setValue(jd, OCCUPATION_INDEX, occupation);
		JDynUtils.getInstance().setValue(jd, JOBTITLE_INDEX, jobTitle);
		JDynUtils.getInstance().setValue(jd, EMPLOYERSNAME_INDEX, employersName);
		JDynUtils.getInstance().setValue(jd, EMPLOYERSADD_INDEX, employersAdd);
		JDynUtils.getInstance().setValue(jd, EMPLOYERSBUSS_INDEX, employersBuss);
		JDynUtils.getInstance().setValue(jd, EMPLOYMENTSTART_INDEX, employmentStart);
		JDynUtils.getInstance().setValue(jd, CUSTOMERCURRENCY_INDEX, customerCurrency);
		JDynUtils.getInstance().setValue(jd, SALARY_INDEX, salary);
		JDynUtils.getInstance().setValue(jd, ANNUALBONUS_INDEX, annualBonus);
		JDynUtils.getInstance().setValue(jd, SALARYDATEFREQ_INDEX, salaryDateFreq);
		JDynUtils.getInstance().setValue(jd, NETMONTHLYIN_INDEX, netMonthlyIn);
		JDynUtils.getInstance().setValue(jd, NETMONTHLYOUT_INDEX, netMonthlyOut);
		JDynUtils.getInstance().setValue(jd, RESIDENCESTATUS_INDEX, residenceStatus);
		JDynUtils.getInstance().setValue(jd, RESIDENCETYPE_INDEX, residenceType);
		JDynUtils.getInstance().setValue(jd, RESIDENCESINCE_INDEX, residenceSince);
		JDynUtils.getInstance().setValue(jd, RESIDENCEVALUE_INDEX, residenceValue);
		JDynUtils.getInstance().setValue(jd, MORTGAGEAMT_INDEX, mortgageAmt);
		JDynUtils.getInstance().setValue(jd, OTHERFINREL_INDEX, otherFinRel);
		JDynUtils.getInstance().setValue(jd, OTHERFININST_INDEX, otherFinInst);
		JDynUtils.getInstance().setValue(jd, COMMTYPE_INDEX, commType);
		JDynUtils.getInstance().setValue(jd, PREFCHANNEL_INDEX, prefChannel);
		JDynUtils.getInstance().setValue(jd, ALLOWBULKPROCESS_INDEX, allowBulkProcess);
		JDynUtils.getInstance().setValue(jd, LEGALIDDOCNAME_INDEX, legalIdDocName);
		JDynUtils.getInstance().setValue(jd, INTERESTS_INDEX, interests);
		JDynUtils.getInstance().setValue(jd, FAX1_INDEX, fax1);
		JDynUtils.getInstance().setValue(jd, PREVIOUSNAME_INDEX, previousName);
		JDynUtils.getInstance().setValue(jd, CHANGEDATE_INDEX, changeDate);
		JDynUtils.getInstance().setValue(jd, CHANGEREASON_INDEX, changeReason);
		JDynUtils.getInstance().setValue(jd, CUSTOMERSINCE_INDEX, customerSince);
		JDynUtils.getInstance().setValue(jd, CUSTOMERTYPE_INDEX, customerType);
		JDynUtils.getInstance().setValue(jd, RESERVED51_INDEX, reserved51);
		JDynUtils.getInstance().setValue(jd, DATELASTVERIFIED_INDEX, dateLastVerified);
		JDynUtils.getInstance().setValue(jd, SPOKENLANGUAGE_INDEX, spokenLanguage);
		JDynUtils.getInstance().setValue(jd, PASTIMES_INDEX, pastimes);
		JDynUtils.getInstance().setValue(jd, FURTHERDETAILS_INDEX, furtherDetails);
		JDynUtils.getInstance().setValue(jd, DOMICILE_INDEX, domicile);
		JDynUtils.getInstance().setValue(jd, OTHERNATIONALITY_INDEX, otherNationality);
		JDynUtils.getInstance().setValue(jd, CALCRISKCLASS_INDEX, calcRiskClass);
		JDynUtils.getInstance().setValue(jd, MANUALRISKCLASS_INDEX, manualRiskClass);
		JDynUtils.getInstance().setValue(jd, OVERRIDEREASON_INDEX, overrideReason);
		JDynUtils.getInstance().setValue(jd, TAXID_INDEX, taxId);
		JDynUtils.getInstance().setValue(jd, VISTYPE_INDEX, visType);
		JDynUtils.getInstance().setValue(jd, VISCOMMENT_INDEX, visComment);
		JDynUtils.getInstance().setValue(jd, VISINTERNALREVIEW_INDEX, visInternalReview);
		JDynUtils.getInstance().setValue(jd, FORMERVISTYPE_INDEX, formerVisType);
		JDynUtils.getInstance().setValue(jd, FORMERVISCOMMENT_INDEX, formerVisComment);
		JDynUtils.getInstance().setValue(jd, RISKASSETTYPE_INDEX, riskAssetType);
		JDynUtils.getInstance().setValue(jd, RISKLEVEL_INDEX, riskLevel);
		JDynUtils.getInstance().setValue(jd, RISKTOLERANCE_INDEX, riskTolerance);
		JDynUtils.getInstance().setValue(jd, RISKFROMDATE_INDEX, riskFromDate);
		JDynUtils.getInstance().setValue(jd, LASTKYCREVIEWDATE_INDEX, lastKYCReviewDate);
		JDynUtils.getInstance().setValue(jd, AUTONEXTKYCREVIEWDATE_INDEX, autoNextKYCReviewDate);
		JDynUtils.getInstance().setValue(jd, MANUALNEXTKYCREVIEWDATE_INDEX, manualNextKYCReviewDate);
		JDynUtils.getInstance().setValue(jd, LASTSUITREVIEWDATE_INDEX, lastSuitReviewDate);
		JDynUtils.getInstance().setValue(jd, AUTONEXTSUITREVIEWDATE_INDEX, autoNextSuitReviewDate);
		JDynUtils.getInstance().setValue(jd, MANUALNEXTSUITREVIEWDATE_INDEX, manualNextSuitReviewDate);
		JDynUtils.getInstance().setValue(jd, KYCRELATIONSHIP_INDEX, KYCRelationship);
		JDynUtils.getInstance().setValue(jd, MANDATEAPPL_INDEX, mandateAppl);
		JDynUtils.getInstance().setValue(jd, MANDATEREG_INDEX, mandateReg);
		JDynUtils.getInstance().setValue(jd, MANDATERECORD_INDEX, mandateRecord);
		JDynUtils.getInstance().setValue(jd, SECUREMESSAGE_INDEX, secureMessage);
		JDynUtils.getInstance().setValue(jd, AMLCHECK_INDEX, AMLCheck);
		JDynUtils.getInstance().setValue(jd, AMLRESULT_INDEX, AMLResult);
		JDynUtils.getInstance().setValue(jd, LASTAMLRESULTDATE_INDEX, lastAMLResultDate);
		JDynUtils.getInstance().setValue(jd, KYCCOMPLETE_INDEX, KYCComplete);
		JDynUtils.getInstance().setValue(jd, INTERNETBANKINGSERVICE_INDEX, internetBankingService);
		JDynUtils.getInstance().setValue(jd, MOBILEBANKINGSERVICE_INDEX, mobileBankingService);
		JDynUtils.getInstance().setValue(jd, REPORTTEMPLATE_INDEX, reportTemplate);
		JDynUtils.getInstance().setValue(jd, HOLDINGSPIVOT_INDEX, holdingsPivot);
		JDynUtils.getInstance().setValue(jd, MERGEDTO_INDEX, mergedTo);
		JDynUtils.getInstance().setValue(jd, MERGEDSTATUS_INDEX, mergedStatus);
		JDynUtils.getInstance().setValue(jd, ALTCUSID_INDEX, altCusID);
		JDynUtils.getInstance().setValue(jd, EXTERNSYSID_INDEX, externSysID);
		JDynUtils.getInstance().setValue(jd, EXTERNCUSID_INDEX, externCusID);
		JDynUtils.getInstance().setValue(jd, RESERVED22_INDEX, reserved22);
		JDynUtils.getInstance().setValue(jd, RESERVED21_INDEX, reserved21);
		JDynUtils.getInstance().setValue(jd, RESERVED20_INDEX, reserved20);
		JDynUtils.getInstance().setValue(jd, RESERVED19_INDEX, reserved19);
		JDynUtils.getInstance().setValue(jd, RESERVED18_INDEX, reserved18);
		JDynUtils.getInstance().setValue(jd, RESERVED17_INDEX, reserved17);
		JDynUtils.getInstance().setValue(jd, RESERVED16_INDEX, reserved16);
		JDynUtils.getInstance().setValue(jd, RESERVED15_INDEX, reserved15);
		JDynUtils.getInstance().setValue(jd, RESERVED14_INDEX, reserved14);
		JDynUtils.getInstance().setValue(jd, RESERVED13_INDEX, reserved13);
		JDynUtils.getInstance().setValue(jd, RESERVED12_INDEX, reserved12);
		JDynUtils.getInstance().setValue(jd, RESERVED11_INDEX, reserved11);
		JDynUtils.getInstance().setValue(jd, RESERVED10_INDEX, reserved10);
		JDynUtils.getInstance().setValue(jd, RESERVED09_INDEX, reserved09);
		JDynUtils.getInstance().setValue(jd, RESERVED08_INDEX, reserved08);
		JDynUtils.getInstance().setValue(jd, NAMEALIAS_INDEX, nameAlias);
		JDynUtils.getInstance().setValue(jd, ADDRESSCOUNTRY_INDEX, addressCountry);
		JDynUtils.getInstance().setValue(jd, ADDRESSITEM1_INDEX, addressItem1);
		JDynUtils.getInstance().setValue(jd, ADDRESSITEM2_INDEX, addressItem2);
		JDynUtils.getInstance().setValue(jd, ADDRESSTYPE_INDEX, addressType);
		JDynUtils.getInstance().setValue(jd, RESERVED07_INDEX, reserved07);
		JDynUtils.getInstance().setValue(jd, BUILDINGNO_INDEX, buildingNo);
		JDynUtils.getInstance().setValue(jd, BUILDINGNAME_INDEX, buildingName);
		JDynUtils.getInstance().setValue(jd, FLATNO_INDEX, flatNo);
		JDynUtils.getInstance().setValue(jd, POBOXNO_INDEX, poboxNo);
		JDynUtils.getInstance().setValue(jd, COUNTRYSUBDIVIDION_INDEX, countrySubdividion);
		JDynUtils.getInstance().setValue(jd, SALUTATION_INDEX, salutation);
		JDynUtils.getInstance().setValue(jd, RESERVED06_INDEX, reserved06);
		JDynUtils.getInstance().setValue(jd, RESERVED05_INDEX, reserved05);
		JDynUtils.getInstance().setValue(jd, RESERVED04_INDEX, reserved04);
		JDynUtils.getInstance().setValue(jd, RESERVED03_INDEX, reserved03);
		JDynUtils.getInstance().setValue(jd, RESERVED02_INDEX, reserved02);
		JDynUtils.getInstance().setValue(jd, RESERVED01_INDEX, reserved01);
		JDynUtils.getInstance().setValue(jd, LOCALREF_INDEX, localRef);
		JDynUtils.getInstance().setValue(jd, OVERRIDE_INDEX, override);
		JDynUtils.getInstance().setValue(jd, AUDITORCODE_INDEX, auditorCode);
		JDynUtils.getInstance().setValue(jd, RECORDSTATUS_INDEX, recordStatus);
		JDynUtils.getInstance().setValue(jd, CURRNO_INDEX, currNo);
		JDynUtils.getInstance().setValue(jd, INPUTTER_INDEX, inputter);
		JDynUtils.getInstance().setValue(jd, DATETIME_INDEX, dateTime);
		JDynUtils.getInstance().setValue(jd, AUTHORISER_INDEX, authoriser);
		JDynUtils.getInstance().setValue(jd, COCODE_INDEX, coCode);
		JDynUtils.getInstance().setValue(jd, DEPTCODE_INDEX, deptCode);
		JDynUtils.getInstance().setValue(jd, AUDITDATETIME_INDEX, auditDateTime);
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
		JDynUtils.getInstance().setValue(jd, field, value, MNEMONIC_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMnemonic())); 
		JDynUtils.getInstance().setValue(jd, field, value, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getShortName())); 
		JDynUtils.getInstance().setValue(jd, field, value, NAME1_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getName1())); 
		JDynUtils.getInstance().setValue(jd, field, value, NAME2_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getName2())); 
		JDynUtils.getInstance().setValue(jd, field, value, STREET_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getStreet())); 
		JDynUtils.getInstance().setValue(jd, field, value, ADDRESS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAddress())); 
		JDynUtils.getInstance().setValue(jd, field, value, TOWNCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getTownCountry())); 
		JDynUtils.getInstance().setValue(jd, field, value, POSTCODE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getPostCode())); 
		JDynUtils.getInstance().setValue(jd, field, value, COUNTRY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCountry())); 
		JDynUtils.getInstance().setValue(jd, field, value, RELATIONCODE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelationCode())); 
		JDynUtils.getInstance().setValue(jd, field, value, RELCUSTOMER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelCustomer())); 
		JDynUtils.getInstance().setValue(jd, field, value, REVERSERELCODE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReverseRelCode())); 
		JDynUtils.getInstance().setValue(jd, field, value, RELDELIVOPT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelDelivOpt())); 
		JDynUtils.getInstance().setValue(jd, field, value, ROLE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRole())); 
		JDynUtils.getInstance().setValue(jd, field, value, ROLEMOREINFO_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRoleMoreInfo())); 
		JDynUtils.getInstance().setValue(jd, field, value, ROLENOTES_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRoleNotes())); 
		JDynUtils.getInstance().setValue(jd, field, value, RELRESERV6_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv6())); 
		JDynUtils.getInstance().setValue(jd, field, value, RELRESERV5_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv5())); 
		JDynUtils.getInstance().setValue(jd, field, value, RELRESERV4_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv4())); 
		JDynUtils.getInstance().setValue(jd, field, value, RELRESERV3_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv3())); 
		JDynUtils.getInstance().setValue(jd, field, value, RELRESERV2_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv2())); 
		JDynUtils.getInstance().setValue(jd, field, value, RELRESERV1_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRelReserv1())); 
		JDynUtils.getInstance().setValue(jd, field, value, SECTOR_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getSector())); 
		JDynUtils.getInstance().setValue(jd, field, value, ACCOUNTOFFICER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAccountOfficer())); 
		JDynUtils.getInstance().setValue(jd, field, value, OTHEROFFICER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getOtherOfficer())); 
		JDynUtils.getInstance().setValue(jd, field, value, INDUSTRY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getIndustry())); 
		JDynUtils.getInstance().setValue(jd, field, value, TARGET_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getTarget())); 
		JDynUtils.getInstance().setValue(jd, field, value, NATIONALITY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getNationality())); 
		JDynUtils.getInstance().setValue(jd, field, value, CUSTOMERSTATUS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerStatus())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESIDENCE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getResidence())); 
		JDynUtils.getInstance().setValue(jd, field, value, CONTACTDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getContactDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, INTRODUCER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getIntroducer())); 
		JDynUtils.getInstance().setValue(jd, field, value, TEXT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getText())); 
		JDynUtils.getInstance().setValue(jd, field, value, LEGALID_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLegalId())); 
		JDynUtils.getInstance().setValue(jd, field, value, LEGALDOCNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLegalDocName())); 
		JDynUtils.getInstance().setValue(jd, field, value, LEGALHOLDERNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLegalHolderName())); 
		JDynUtils.getInstance().setValue(jd, field, value, LEGALISSAUTH_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLegalIssAuth())); 
		JDynUtils.getInstance().setValue(jd, field, value, LEGALISSDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLegalIssDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, LEGALEXPDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLegalExpDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, OFFICEPHONE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getOfficePhone())); 
		JDynUtils.getInstance().setValue(jd, field, value, REVIEWFREQUENCY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReviewFrequency())); 
		JDynUtils.getInstance().setValue(jd, field, value, BIRTHCORPDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getBirthCorpDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, GLOBALCUSTOMER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getGlobalCustomer())); 
		JDynUtils.getInstance().setValue(jd, field, value, CUSTOMERLIABILITY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerLiability())); 
		JDynUtils.getInstance().setValue(jd, field, value, LANGUAGE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLanguage())); 
		JDynUtils.getInstance().setValue(jd, field, value, POSTINGRESTRICT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getPostingRestrict())); 
		JDynUtils.getInstance().setValue(jd, field, value, DISPOOFFICER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getDispoOfficer())); 
		JDynUtils.getInstance().setValue(jd, field, value, COMPANYBOOK_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCompanyBook())); 
		JDynUtils.getInstance().setValue(jd, field, value, CONFIDTXT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getConfidTxt())); 
		JDynUtils.getInstance().setValue(jd, field, value, DISPOEXEMPT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getDispoExempt())); 
		JDynUtils.getInstance().setValue(jd, field, value, ISSUECHEQUES_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getIssueCheques())); 
		JDynUtils.getInstance().setValue(jd, field, value, CLSCPARY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getClsCpary())); 
		JDynUtils.getInstance().setValue(jd, field, value, FXCOMMGROUPID_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getFxCommGroupId())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESIDENCEREGION_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getResidenceRegion())); 
		JDynUtils.getInstance().setValue(jd, field, value, ASSETCLASS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAssetClass())); 
		JDynUtils.getInstance().setValue(jd, field, value, CUSTOMERRATING_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerRating())); 
		JDynUtils.getInstance().setValue(jd, field, value, CRPROFILETYPE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCrProfileType())); 
		JDynUtils.getInstance().setValue(jd, field, value, CRPROFILE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCrProfile())); 
		JDynUtils.getInstance().setValue(jd, field, value, NOUPDATECRM_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getNoUpdateCrm())); 
		JDynUtils.getInstance().setValue(jd, field, value, TITLE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getTitle())); 
		JDynUtils.getInstance().setValue(jd, field, value, GIVENNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getGivenName())); 
		JDynUtils.getInstance().setValue(jd, field, value, FAMILYNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getFamilyName())); 
		JDynUtils.getInstance().setValue(jd, field, value, GENDER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getGender())); 
		JDynUtils.getInstance().setValue(jd, field, value, DATEOFBIRTH_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getDateOfBirth())); 
		JDynUtils.getInstance().setValue(jd, field, value, MARITALSTATUS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMaritalStatus())); 
		JDynUtils.getInstance().setValue(jd, field, value, NOOFDEPENDENTS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getNoOfDependents())); 
		JDynUtils.getInstance().setValue(jd, field, value, PHONE1_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getPhone1())); 
		JDynUtils.getInstance().setValue(jd, field, value, SMS1_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getSms1())); 
		JDynUtils.getInstance().setValue(jd, field, value, EMAIL1_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getEmail1())); 
		JDynUtils.getInstance().setValue(jd, field, value, ADDRLOCATION_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAddrLocation())); 
		JDynUtils.getInstance().setValue(jd, field, value, EMPLOYMENTSTATUS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getEmploymentStatus())); 
		JDynUtils.getInstance().setValue(jd, field, value, OCCUPATION_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getOccupation())); 
		JDynUtils.getInstance().setValue(jd, field, value, JOBTITLE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getJobTitle())); 
		JDynUtils.getInstance().setValue(jd, field, value, EMPLOYERSNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getEmployersName())); 
		JDynUtils.getInstance().setValue(jd, field, value, EMPLOYERSADD_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getEmployersAdd())); 
		JDynUtils.getInstance().setValue(jd, field, value, EMPLOYERSBUSS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getEmployersBuss())); 
		JDynUtils.getInstance().setValue(jd, field, value, EMPLOYMENTSTART_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getEmploymentStart())); 
		JDynUtils.getInstance().setValue(jd, field, value, CUSTOMERCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerCurrency())); 
		JDynUtils.getInstance().setValue(jd, field, value, SALARY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getSalary())); 
		JDynUtils.getInstance().setValue(jd, field, value, ANNUALBONUS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAnnualBonus())); 
		JDynUtils.getInstance().setValue(jd, field, value, SALARYDATEFREQ_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getSalaryDateFreq())); 
		JDynUtils.getInstance().setValue(jd, field, value, NETMONTHLYIN_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getNetMonthlyIn())); 
		JDynUtils.getInstance().setValue(jd, field, value, NETMONTHLYOUT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getNetMonthlyOut())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESIDENCESTATUS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getResidenceStatus())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESIDENCETYPE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getResidenceType())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESIDENCESINCE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getResidenceSince())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESIDENCEVALUE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getResidenceValue())); 
		JDynUtils.getInstance().setValue(jd, field, value, MORTGAGEAMT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMortgageAmt())); 
		JDynUtils.getInstance().setValue(jd, field, value, OTHERFINREL_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getOtherFinRel())); 
		JDynUtils.getInstance().setValue(jd, field, value, OTHERFININST_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getOtherFinInst())); 
		JDynUtils.getInstance().setValue(jd, field, value, COMMTYPE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCommType())); 
		JDynUtils.getInstance().setValue(jd, field, value, PREFCHANNEL_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getPrefChannel())); 
		JDynUtils.getInstance().setValue(jd, field, value, ALLOWBULKPROCESS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAllowBulkProcess())); 
		JDynUtils.getInstance().setValue(jd, field, value, LEGALIDDOCNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLegalIdDocName())); 
		JDynUtils.getInstance().setValue(jd, field, value, INTERESTS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getInterests())); 
		JDynUtils.getInstance().setValue(jd, field, value, FAX1_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getFax1())); 
		JDynUtils.getInstance().setValue(jd, field, value, PREVIOUSNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getPreviousName())); 
		JDynUtils.getInstance().setValue(jd, field, value, CHANGEDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getChangeDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, CHANGEREASON_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getChangeReason())); 
		JDynUtils.getInstance().setValue(jd, field, value, CUSTOMERSINCE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerSince())); 
		JDynUtils.getInstance().setValue(jd, field, value, CUSTOMERTYPE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCustomerType())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED51_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved51())); 
		JDynUtils.getInstance().setValue(jd, field, value, DATELASTVERIFIED_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getDateLastVerified())); 
		JDynUtils.getInstance().setValue(jd, field, value, SPOKENLANGUAGE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getSpokenLanguage())); 
		JDynUtils.getInstance().setValue(jd, field, value, PASTIMES_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getPastimes())); 
		JDynUtils.getInstance().setValue(jd, field, value, FURTHERDETAILS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getFurtherDetails())); 
		JDynUtils.getInstance().setValue(jd, field, value, DOMICILE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getDomicile())); 
		JDynUtils.getInstance().setValue(jd, field, value, OTHERNATIONALITY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getOtherNationality())); 
		JDynUtils.getInstance().setValue(jd, field, value, CALCRISKCLASS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCalcRiskClass())); 
		JDynUtils.getInstance().setValue(jd, field, value, MANUALRISKCLASS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getManualRiskClass())); 
		JDynUtils.getInstance().setValue(jd, field, value, OVERRIDEREASON_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getOverrideReason())); 
		JDynUtils.getInstance().setValue(jd, field, value, TAXID_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getTaxId())); 
		JDynUtils.getInstance().setValue(jd, field, value, VISTYPE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getVisType())); 
		JDynUtils.getInstance().setValue(jd, field, value, VISCOMMENT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getVisComment())); 
		JDynUtils.getInstance().setValue(jd, field, value, VISINTERNALREVIEW_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getVisInternalReview())); 
		JDynUtils.getInstance().setValue(jd, field, value, FORMERVISTYPE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getFormerVisType())); 
		JDynUtils.getInstance().setValue(jd, field, value, FORMERVISCOMMENT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getFormerVisComment())); 
		JDynUtils.getInstance().setValue(jd, field, value, RISKASSETTYPE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRiskAssetType())); 
		JDynUtils.getInstance().setValue(jd, field, value, RISKLEVEL_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRiskLevel())); 
		JDynUtils.getInstance().setValue(jd, field, value, RISKTOLERANCE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRiskTolerance())); 
		JDynUtils.getInstance().setValue(jd, field, value, RISKFROMDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRiskFromDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, LASTKYCREVIEWDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLastKYCReviewDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, AUTONEXTKYCREVIEWDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAutoNextKYCReviewDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, MANUALNEXTKYCREVIEWDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getManualNextKYCReviewDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, LASTSUITREVIEWDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLastSuitReviewDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, AUTONEXTSUITREVIEWDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAutoNextSuitReviewDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, MANUALNEXTSUITREVIEWDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getManualNextSuitReviewDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, KYCRELATIONSHIP_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getKYCRelationship())); 
		JDynUtils.getInstance().setValue(jd, field, value, MANDATEAPPL_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMandateAppl())); 
		JDynUtils.getInstance().setValue(jd, field, value, MANDATEREG_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMandateReg())); 
		JDynUtils.getInstance().setValue(jd, field, value, MANDATERECORD_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMandateRecord())); 
		JDynUtils.getInstance().setValue(jd, field, value, SECUREMESSAGE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getSecureMessage())); 
		JDynUtils.getInstance().setValue(jd, field, value, AMLCHECK_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAMLCheck())); 
		JDynUtils.getInstance().setValue(jd, field, value, AMLRESULT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAMLResult())); 
		JDynUtils.getInstance().setValue(jd, field, value, LASTAMLRESULTDATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLastAMLResultDate())); 
		JDynUtils.getInstance().setValue(jd, field, value, KYCCOMPLETE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getKYCComplete())); 
		JDynUtils.getInstance().setValue(jd, field, value, INTERNETBANKINGSERVICE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getInternetBankingService())); 
		JDynUtils.getInstance().setValue(jd, field, value, MOBILEBANKINGSERVICE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMobileBankingService())); 
		JDynUtils.getInstance().setValue(jd, field, value, REPORTTEMPLATE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReportTemplate())); 
		JDynUtils.getInstance().setValue(jd, field, value, HOLDINGSPIVOT_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getHoldingsPivot())); 
		JDynUtils.getInstance().setValue(jd, field, value, MERGEDTO_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMergedTo())); 
		JDynUtils.getInstance().setValue(jd, field, value, MERGEDSTATUS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getMergedStatus())); 
		JDynUtils.getInstance().setValue(jd, field, value, ALTCUSID_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAltCusID())); 
		JDynUtils.getInstance().setValue(jd, field, value, EXTERNSYSID_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getExternSysID())); 
		JDynUtils.getInstance().setValue(jd, field, value, EXTERNCUSID_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getExternCusID())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED22_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved22())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED21_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved21())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED20_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved20())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED19_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved19())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED18_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved18())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED17_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved17())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED16_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved16())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED15_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved15())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED14_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved14())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED13_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved13())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED12_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved12())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED11_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved11())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED10_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved10())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED09_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved09())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED08_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved08())); 
		JDynUtils.getInstance().setValue(jd, field, value, NAMEALIAS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getNameAlias())); 
		JDynUtils.getInstance().setValue(jd, field, value, ADDRESSCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAddressCountry())); 
		JDynUtils.getInstance().setValue(jd, field, value, ADDRESSITEM1_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAddressItem1())); 
		JDynUtils.getInstance().setValue(jd, field, value, ADDRESSITEM2_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAddressItem2())); 
		JDynUtils.getInstance().setValue(jd, field, value, ADDRESSTYPE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAddressType())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED07_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved07())); 
		JDynUtils.getInstance().setValue(jd, field, value, BUILDINGNO_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getBuildingNo())); 
		JDynUtils.getInstance().setValue(jd, field, value, BUILDINGNAME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getBuildingName())); 
		JDynUtils.getInstance().setValue(jd, field, value, FLATNO_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getFlatNo())); 
		JDynUtils.getInstance().setValue(jd, field, value, POBOXNO_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getPoboxNo())); 
		JDynUtils.getInstance().setValue(jd, field, value, COUNTRYSUBDIVIDION_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCountrySubdividion())); 
		JDynUtils.getInstance().setValue(jd, field, value, SALUTATION_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getSalutation())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED06_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved06())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED05_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved05())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED04_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved04())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED03_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved03())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED02_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved02())); 
		JDynUtils.getInstance().setValue(jd, field, value, RESERVED01_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getReserved01())); 
		JDynUtils.getInstance().setValue(jd, field, value, LOCALREF_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getLocalRef())); 
		JDynUtils.getInstance().setValue(jd, field, value, OVERRIDE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getOverride())); 
		JDynUtils.getInstance().setValue(jd, field, value, AUDITORCODE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAuditorCode())); 
		JDynUtils.getInstance().setValue(jd, field, value, RECORDSTATUS_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getRecordStatus())); 
		JDynUtils.getInstance().setValue(jd, field, value, CURRNO_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCurrNo())); 
		JDynUtils.getInstance().setValue(jd, field, value, INPUTTER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getInputter())); 
		JDynUtils.getInstance().setValue(jd, field, value, DATETIME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getDateTime())); 
		JDynUtils.getInstance().setValue(jd, field, value, AUTHORISER_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAuthoriser())); 
       	JDynUtils.getInstance().setValue(jd, field, value, COCODE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getCoCode()));
       	JDynUtils.getInstance().setValue(jd, field, value, DEPTCODE_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getDeptCode())); 
		JDynUtils.getInstance().setValue(jd, field, value, AUDITDATETIME_INDEX, JDynUtils.getInstance().getStringValue(customerRecord.getAuditDateTime())); 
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
