package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.CustomerRecord;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JDynUtils;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.tafj.api.client.impl.JVarClientObject;

import java.util.ArrayList;
import java.util.List;

public class CustomerRecordConverter implements JVarObject, JVarClientObject, JDynObject
{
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
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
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
}
