package com.fendenor.services.customer.data.converter;
import com.fendenor.services.customer.data.CustomerRecord;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.common.jVar;
import com.fendenor.tafj.common.jVarFactory;
import java.util.List;

public class CustomerRecordConverter
        implements JVarObject, JVarClientObject, JDynObject {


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

}
