package com.fendenor.services.customer.data.converter;

import com.fendenor.services.customer.data.CustomerRecord;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import java.util.List;

public class CustomerRecordConverter
    implements JVarObject, JVarClientObject, JDynObject
{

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
}
