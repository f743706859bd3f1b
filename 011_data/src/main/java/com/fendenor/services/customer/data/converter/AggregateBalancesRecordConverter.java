/*
 * Converts one aggregate-balances record between the plain AggregateBalancesRecord data object and
 * three positional dynamic-array forms: jVar, jVarClient and JDynArray. The converter keeps its
 * own copy of the seventeen fields. Its constructors run init and then parse one of the three
 * forms into those fields. The record-target overloads read straight into a caller's record, and
 * the to* methods build or fill an array from either this instance or a record. List and array
 * overloads go through temporary converters that the data* helpers copy to and from records, and
 * the two nested lists at positions 9 and 10 are handed to RelationDetailsConverter and
 * PortfolioDetailsConverter.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.AggregateBalancesRecord;
import com.fendenor.services.customer.data.PortfolioDetails;
import com.fendenor.services.customer.data.RelationDetails;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JDynUtils;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.jVar;
import com.fendenor.tafj.common.jVarFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements all three converter interfaces, so the same class serves as the per-element prototype
 * for the jVar, jVarClient and JDynArray collection utilities. Each interface's get method builds
 * a fresh instance, and the collection utilities receive a throwaway instance of this class for
 * that purpose. State is per instance: the seventeen field values plus the two lists, which some
 * record-target overloads also reuse as scratch buffers.
 */
public class AggregateBalancesRecordConverter implements JVarObject, JVarClientObject, JDynObject {
	/**
	 * Positions are 1-based and follow declaration order, from 1 for the id up to 17. Every reader
	 * and writer for all three formats uses these same constants, so changing one value moves that
	 * field in every format at once, and data written with the old layout would then be read into
	 * the wrong field. They are instance finals, so each converter carries its own copy of the
	 * same numbers.
	 */
	final int AGGBALANCEID_INDEX = 1;
	final int PROCESSINGTIME_INDEX = 2;
	final int CUSTOMERNUMBER_INDEX = 3;
	final int COMPANYCODE_INDEX = 4;
	final int CUSTOMERTYPE_INDEX = 5;
	final int SECTOR_INDEX = 6;
	final int INDUSTRY_INDEX = 7;
	final int CUSTOMERSTATUS_INDEX = 8;
	/**
	 * Positions 9 and 10 hold nested lists rather than single strings. No method here reads or
	 * writes them with getString or setValue on a plain string; they always go through the nested
	 * converters, which take the whole list plus this position.
	 */
	final int STRELATION_INDEX = 9;
	final int STACCOUNTDETAILS_INDEX = 10;
	final int TOTACBALDEPRCY_INDEX = 11;
	final int TOTACBALDEPLCY_INDEX = 12;
	final int TOTACBALCUSRCY_INDEX = 13;
	final int TOTACBALCUSLCY_INDEX = 14;
	final int INDIVIDUALENTITY_INDEX = 15;
	final int BALANCESTATUS_INDEX = 16;
	final int CUSTCURRNO_INDEX = 17;

	/**
	 * These fields mirror AggregateBalancesRecord one for one. The data* copy methods move every
	 * one of them in the same order as the index constants.
	 */
	private String aggBalanceId;
	private String processingTime;
	private String customerNumber;
	private String companyCode;
	private String customerType;
	private String sector;
	private String industry;
	private String customerStatus;
	/**
	 * After init this list is never null unless replaced by reflection, because setSTRelation
	 * clears and refills it rather than reassigning it. The record-target readers also clear and
	 * refill it as a working buffer, so its contents change when those overloads run on this
	 * instance.
	 */
	private List<RelationDetails> STRelation;
	/**
	 * Same rules as STRelation: created once in init, cleared and refilled by setSTAccountDetails,
	 * and reused as a scratch buffer by the record-target readers.
	 */
	private List<PortfolioDetails> STAccountDetails;
	private String totAcBalDepRcy;
	private String totAcBalDepLcy;
	private String totAcBalCusRcy;
	private String totAcBalCusLcy;
	private String individualEntity;
	private String balanceStatus;
	private String custCurrNo;

	/**
	 * Gives every string the empty string and each list a new empty ArrayList. Every constructor
	 * calls this first. The nested converters fill the list fields in place, so a null list there
	 * would break the first parse, and any field a parse does not overwrite keeps the empty
	 * default instead of null.
	 */
	private void init() {
		this.aggBalanceId = "";
		this.processingTime = "";
		this.customerNumber = "";
		this.companyCode = "";
		this.customerType = "";
		this.sector = "";
		this.industry = "";
		this.customerStatus = "";
		this.STRelation = new ArrayList<RelationDetails>();
		this.STAccountDetails = new ArrayList<PortfolioDetails>();
		this.totAcBalDepRcy = "";
		this.totAcBalDepLcy = "";
		this.totAcBalCusRcy = "";
		this.totAcBalCusLcy = "";
		this.individualEntity = "";
		this.balanceStatus = "";
		this.custCurrNo = "";		
	}

	/**
	 * Yields a converter whose fields hold the init defaults. The loops and list utilities use
	 * this form as a blank target before dataToConverter or a parse fills it.
	 */
	public AggregateBalancesRecordConverter() {
		init();
	}

	/**
	 * init must come before fromJVar, because fromJVar passes the list fields to the nested
	 * converters to fill and then copies them through the setters; with the fields still null that
	 * step would fail. Any InvalidNestLevelException from parsing leaves the constructor, and no
	 * instance is returned.
	 */
	public AggregateBalancesRecordConverter(jVar jv)
			throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	/**
	 * Same order as the jVar constructor: defaults first, then fromJVarClient fills every field
	 * including both nested lists.
	 */
	public AggregateBalancesRecordConverter(jVarClient jv)
			throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	/**
	 * Same order as the other parsing constructors: defaults first, then fromJDyn fills every
	 * field and both nested lists.
	 */
	public AggregateBalancesRecordConverter(JDynArray jd)
			throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	/**
	 * 
	 * 
	 * @return the aggBalanceId
	 */
	public String getAggBalanceId() {
		return aggBalanceId;
	}

	/**
	 * 
	 * 
	 * @return the processingTime
	 */
	public String getProcessingTime() {
		return processingTime;
	}

	/**
	 * 
	 * 
	 * @return the customerNumber
	 */
	public String getCustomerNumber() {
		return customerNumber;
	}

	/**
	 * 
	 * 
	 * @return the companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * 
	 * 
	 * @return the customerType
	 */
	public String getCustomerType() {
		return customerType;
	}

	/**
	 * 
	 * 
	 * @return the sector
	 */
	public String getSector() {
		return sector;
	}

	/**
	 * 
	 * 
	 * @return the industry
	 */
	public String getIndustry() {
		return industry;
	}

	/**
	 * 
	 * 
	 * @return the customerStatus
	 */
	public String getCustomerStatus() {
		return customerStatus;
	}

	/**
	 * 
	 * 
	 * @return the STRelation
	 */
	public RelationDetails[] getSTRelation() {
		// Each call builds a new array from the list, so changing the returned array does not
		// change this converter's list. The RelationDetails objects inside are the same references
		// the list holds. On an empty list it returns a zero-length array, never null.
		return STRelation.toArray(new RelationDetails[0]);
	}

	/**
	 * 
	 * 
	 * @return the STAccountDetails
	 */
	public PortfolioDetails[] getSTAccountDetails() {
		// Returns a new array on each call, as getSTRelation does; it is zero-length when the list
		// is empty and its elements are shared with the list.
		return STAccountDetails.toArray(new PortfolioDetails[0]);
	}

	/**
	 * 
	 * 
	 * @return the totAcBalDepRcy
	 */
	public String getTotAcBalDepRcy() {
		return totAcBalDepRcy;
	}

	/**
	 * 
	 * 
	 * @return the totAcBalDepLcy
	 */
	public String getTotAcBalDepLcy() {
		return totAcBalDepLcy;
	}

	/**
	 * 
	 * 
	 * @return the totAcBalCusRcy
	 */
	public String getTotAcBalCusRcy() {
		return totAcBalCusRcy;
	}

	/**
	 * 
	 * 
	 * @return the totAcBalCusLcy
	 */
	public String getTotAcBalCusLcy() {
		return totAcBalCusLcy;
	}

	/**
	 * 
	 * 
	 * @return the individualEntity
	 */
	public String getIndividualEntity() {
		return individualEntity;
	}

	/**
	 * 
	 * 
	 * @return the balanceStatus
	 */
	public String getBalanceStatus() {
		return balanceStatus;
	}

	/**
	 * 
	 * 
	 * @return the custCurrNo
	 */
	public String getCustCurrNo() {
		return custCurrNo;
	}


	/**
	 *
	 * 
	 *             the aggBalanceId to set
	 */
	public void setAggBalanceId(String newAggBalanceId) {
		// Stores the argument as given with no check, so passing null replaces the empty default
		// from init. Any later to* call then writes that null through the utilities. The other
		// scalar setters below follow the same rule.
		this.aggBalanceId = newAggBalanceId;
	}

	/**
	 *
	 * 
	 *             the processingTime to set
	 */
	public void setProcessingTime(String newProcessingTime) {
		this.processingTime = newProcessingTime;
	}

	/**
	 *
	 * 
	 *             the customerNumber to set
	 */
	public void setCustomerNumber(String newCustomerNumber) {
		this.customerNumber = newCustomerNumber;
	}

	/**
	 *
	 * 
	 *             the companyCode to set
	 */
	public void setCompanyCode(String newCompanyCode) {
		this.companyCode = newCompanyCode;
	}

	/**
	 *
	 * 
	 *             the customerType to set
	 */
	public void setCustomerType(String newCustomerType) {
		this.customerType = newCustomerType;
	}

	/**
	 *
	 * 
	 *             the sector to set
	 */
	public void setSector(String newSector) {
		this.sector = newSector;
	}

	/**
	 *
	 * 
	 *             the industry to set
	 */
	public void setIndustry(String newIndustry) {
		this.industry = newIndustry;
	}

	/**
	 *
	 * 
	 *             the customerStatus to set
	 */
	public void setCustomerStatus(String newCustomerStatus) {
		this.customerStatus = newCustomerStatus;
	}

	/**
	 *
	 * 
	 *             the STRelation to set
	 */
	public void setSTRelation(RelationDetails[] newSTRelation) {
		// Clears first, so the list ends up holding exactly the given elements in array order,
		// with the element references shared rather than cloned. Passing this converter's own
		// getSTRelation result is safe because that array is a separate copy. With a null array,
		// Collections.addAll throws NullPointerException after the clear has already emptied the
		// list.
		this.STRelation.clear();
		Collections.addAll(this.STRelation, newSTRelation);
	}

	/**
	 *
	 * 
	 *             the STAccountDetails to set
	 */
	public void setSTAccountDetails(PortfolioDetails[] newSTAccountDetails) {
		// Same clear-then-copy rule as setSTRelation. The list keeps its identity, and only its
		// contents are replaced with the array's element references in order.
		this.STAccountDetails.clear();
		Collections.addAll(this.STAccountDetails, newSTAccountDetails);
	}

	/**
	 *
	 * 
	 *             the totAcBalDepRcy to set
	 */
	public void setTotAcBalDepRcy(String newTotAcBalDepRcy) {
		this.totAcBalDepRcy = newTotAcBalDepRcy;
	}

	/**
	 *
	 * 
	 *             the totAcBalDepLcy to set
	 */
	public void setTotAcBalDepLcy(String newTotAcBalDepLcy) {
		this.totAcBalDepLcy = newTotAcBalDepLcy;
	}

	/**
	 *
	 * 
	 *             the totAcBalCusRcy to set
	 */
	public void setTotAcBalCusRcy(String newTotAcBalCusRcy) {
		this.totAcBalCusRcy = newTotAcBalCusRcy;
	}

	/**
	 *
	 * 
	 *             the totAcBalCusLcy to set
	 */
	public void setTotAcBalCusLcy(String newTotAcBalCusLcy) {
		this.totAcBalCusLcy = newTotAcBalCusLcy;
	}

	/**
	 *
	 * 
	 *             the individualEntity to set
	 */
	public void setIndividualEntity(String newIndividualEntity) {
		this.individualEntity = newIndividualEntity;
	}

	/**
	 *
	 * 
	 *             the balanceStatus to set
	 */
	public void setBalanceStatus(String newBalanceStatus) {
		this.balanceStatus = newBalanceStatus;
	}

	/**
	 *
	 * 
	 *             the custCurrNo to set
	 */
	public void setCustCurrNo(String newCustCurrNo) {
		this.custCurrNo = newCustCurrNo;
	}


	/**
	 * Copies all seventeen fields from a record into the given converter through its setters. It
	 * reads no state of this instance, so any converter, including a throwaway one, can run it for
	 * any target. The two lists are rebuilt in the target from the record's arrays by clear and
	 * addAll, and the element objects stay shared between record and target.
	 */
	public void dataToConverter(AggregateBalancesRecord source,
			AggregateBalancesRecordConverter target)
			throws InvalidNestLevelException {
		target.setAggBalanceId(source.getAggBalanceId());
		target.setProcessingTime(source.getProcessingTime());
		target.setCustomerNumber(source.getCustomerNumber());
		target.setCompanyCode(source.getCompanyCode());
		target.setCustomerType(source.getCustomerType());
		target.setSector(source.getSector());
		target.setIndustry(source.getIndustry());
		target.setCustomerStatus(source.getCustomerStatus());
		target.setSTRelation(source.getSTRelation());
		target.setSTAccountDetails(source.getSTAccountDetails());
		target.setTotAcBalDepRcy(source.getTotAcBalDepRcy());
		target.setTotAcBalDepLcy(source.getTotAcBalDepLcy());
		target.setTotAcBalCusRcy(source.getTotAcBalCusRcy());
		target.setTotAcBalCusLcy(source.getTotAcBalCusLcy());
		target.setIndividualEntity(source.getIndividualEntity());
		target.setBalanceStatus(source.getBalanceStatus());
		target.setCustCurrNo(source.getCustCurrNo());
	}

	/**
	 * Reverse of dataToConverter. The converter's list getters hand the record fresh arrays, so
	 * the record and the converter do not share array objects, although the RelationDetails and
	 * PortfolioDetails elements are still the same instances.
	 */
	public void dataFromConverter(AggregateBalancesRecordConverter source,
			AggregateBalancesRecord target) throws InvalidNestLevelException {
		target.setAggBalanceId(source.getAggBalanceId());
		target.setProcessingTime(source.getProcessingTime());
		target.setCustomerNumber(source.getCustomerNumber());
		target.setCompanyCode(source.getCompanyCode());
		target.setCustomerType(source.getCustomerType());
		target.setSector(source.getSector());
		target.setIndustry(source.getIndustry());
		target.setCustomerStatus(source.getCustomerStatus());
		target.setSTRelation(source.getSTRelation());
		target.setSTAccountDetails(source.getSTAccountDetails());
		target.setTotAcBalDepRcy(source.getTotAcBalDepRcy());
		target.setTotAcBalDepLcy(source.getTotAcBalDepLcy());
		target.setTotAcBalCusRcy(source.getTotAcBalCusRcy());
		target.setTotAcBalCusLcy(source.getTotAcBalCusLcy());
		target.setIndividualEntity(source.getIndividualEntity());
		target.setBalanceStatus(source.getBalanceStatus());
		target.setCustCurrNo(source.getCustCurrNo());
	}

	/**
	 * Appends one new converter per source record, in order, without clearing targetList first, so
	 * entries already in the target stay ahead of the new ones. For example, a target holding 2
	 * items and a source of 3 records ends with 5, and the new ones sit at positions 2, 3 and 4.
	 */
	public void dataListToConverterList(
			List<AggregateBalancesRecord> sourceList,
			List<AggregateBalancesRecordConverter> targetList)
			throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			AggregateBalancesRecordConverter aggregateBalancesRecordConverter = new AggregateBalancesRecordConverter();
			dataToConverter(sourceList.get(i), aggregateBalancesRecordConverter);
			targetList.add(aggregateBalancesRecordConverter);
		}
	}

	/**
	 * Same append behaviour in the other direction: each source converter becomes a new
	 * AggregateBalancesRecord added at the end of targetList, and existing entries are kept.
	 */
	public void dataListFromConverterList(
			List<AggregateBalancesRecordConverter> sourceList,
			List<AggregateBalancesRecord> targetList)
			throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			AggregateBalancesRecord aggregateBalancesRecord = new AggregateBalancesRecord();
			dataFromConverter(sourceList.get(i), aggregateBalancesRecord);
			targetList.add(aggregateBalancesRecord);
		}
	}

	/**
	 * Writes slot i of targetArray for every source slot, so targetArray must be at least as long
	 * as sourceArray, or an ArrayIndexOutOfBoundsException stops the loop partway. Any target
	 * slots beyond the source length are left untouched.
	 */
	public void dataArrayToConverterArray(AggregateBalancesRecord[] sourceArray,
			AggregateBalancesRecordConverter[] targetArray)
			throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			AggregateBalancesRecordConverter aggregateBalancesRecordConverter = new AggregateBalancesRecordConverter();
			dataToConverter(sourceArray[i], aggregateBalancesRecordConverter);
			targetArray[i] = aggregateBalancesRecordConverter;
		}
	}

	/**
	 * Same length rule as dataArrayToConverterArray: every source slot produces a new record at
	 * the same index of targetArray, which must be at least as long.
	 */
	public void dataArrayFromConverterArray(
			AggregateBalancesRecordConverter[] sourceArray,
			AggregateBalancesRecord[] targetArray)
			throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			AggregateBalancesRecord aggregateBalancesRecord = new AggregateBalancesRecord();
			dataFromConverter(sourceArray[i], aggregateBalancesRecord);
			targetArray[i] = aggregateBalancesRecord;
		}
	}

	/**
	 * Fills this converter from a whole jVar, reading each scalar by its index constant and
	 * building both nested lists through their own converters. Unlike the record-target overload
	 * below, it does not clear the lists before the nested converter fills them; on a fresh
	 * instance init has left them empty.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		this.setAggBalanceId(utils.getString(jv, this.AGGBALANCEID_INDEX));
		this.setProcessingTime(utils.getString(jv, this.PROCESSINGTIME_INDEX));
		this.setCustomerNumber(utils.getString(jv, this.CUSTOMERNUMBER_INDEX));
		this.setCompanyCode(utils.getString(jv, this.COMPANYCODE_INDEX));
		this.setCustomerType(utils.getString(jv, this.CUSTOMERTYPE_INDEX));
		this.setSector(utils.getString(jv, this.SECTOR_INDEX));
		this.setIndustry(utils.getString(jv, this.INDUSTRY_INDEX));
		this.setCustomerStatus(utils.getString(jv, this.CUSTOMERSTATUS_INDEX));

		// The nested converter receives this converter's own list and fills it from the value at
		// position 9.
		RelationDetailsConverter objSTRelationRelationDetailsConverter = new RelationDetailsConverter();
		objSTRelationRelationDetailsConverter.fromJVar(this.STRelation, jv,
				this.STRELATION_INDEX);
		// Copies the freshly filled list to an array and passes it to the setter, which clears the
		// list and re-adds the same elements. The net content is unchanged; the list simply ends
		// up holding exactly what the nested converter produced.
		this.setSTRelation(this.STRelation.toArray(new RelationDetails[0]));

		PortfolioDetailsConverter objSTAccountDetailsPortfolioDetailsConverter = new PortfolioDetailsConverter();
		objSTAccountDetailsPortfolioDetailsConverter.fromJVar(
				this.STAccountDetails, jv, this.STACCOUNTDETAILS_INDEX);
		this.setSTAccountDetails(this.STAccountDetails
				.toArray(new PortfolioDetails[0]));

		this.setTotAcBalDepRcy(utils.getString(jv, this.TOTACBALDEPRCY_INDEX));
		this.setTotAcBalDepLcy(utils.getString(jv, this.TOTACBALDEPLCY_INDEX));
		this.setTotAcBalCusRcy(utils.getString(jv, this.TOTACBALCUSRCY_INDEX));
		this.setTotAcBalCusLcy(utils.getString(jv, this.TOTACBALCUSLCY_INDEX));
		this.setIndividualEntity(utils.getString(jv,
				this.INDIVIDUALENTITY_INDEX));
		this.setBalanceStatus(utils.getString(jv, this.BALANCESTATUS_INDEX));
		this.setCustCurrNo(utils.getString(jv, this.CUSTCURRNO_INDEX));

	}

	/**
	 * Reads a whole jVar into the caller's record instead of this converter. Scalars go straight
	 * from the utility into the record's setters. The two lists are first built in this
	 * converter's own list fields, used as scratch space, and then copied to the record as arrays.
	 * As a result, this call also replaces this converter's relation and account lists with the
	 * parsed ones.
	 */
	public void fromJVar(AggregateBalancesRecord aggregateBalancesRecord,
			jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		aggregateBalancesRecord.setAggBalanceId(utils.getString(jv,
				this.AGGBALANCEID_INDEX));
		aggregateBalancesRecord.setProcessingTime(utils.getString(jv,
				this.PROCESSINGTIME_INDEX));
		aggregateBalancesRecord.setCustomerNumber(utils.getString(jv,
				this.CUSTOMERNUMBER_INDEX));
		aggregateBalancesRecord.setCompanyCode(utils.getString(jv,
				this.COMPANYCODE_INDEX));
		aggregateBalancesRecord.setCustomerType(utils.getString(jv,
				this.CUSTOMERTYPE_INDEX));
		aggregateBalancesRecord.setSector(utils.getString(jv, this.SECTOR_INDEX));
		aggregateBalancesRecord.setIndustry(utils.getString(jv,
				this.INDUSTRY_INDEX));
		aggregateBalancesRecord.setCustomerStatus(utils.getString(jv,
				this.CUSTOMERSTATUS_INDEX));

		RelationDetailsConverter objSTRelationRelationDetailsConverter = new RelationDetailsConverter();
		// Clearing before the nested fill matters here because the list is reused across calls on
		// the same converter. Without the clear, entries parsed for an earlier record could stay
		// in the buffer and be copied into this record too.
		this.STRelation.clear();
		objSTRelationRelationDetailsConverter.fromJVar(this.STRelation, jv,
				this.STRELATION_INDEX);
		aggregateBalancesRecord.setSTRelation(this.STRelation
				.toArray(new RelationDetails[0]));

		PortfolioDetailsConverter objSTAccountDetailsPortfolioDetailsConverter = new PortfolioDetailsConverter();
		this.STAccountDetails.clear();
		objSTAccountDetailsPortfolioDetailsConverter.fromJVar(
				this.STAccountDetails, jv, this.STACCOUNTDETAILS_INDEX);
		aggregateBalancesRecord.setSTAccountDetails(this.STAccountDetails
				.toArray(new PortfolioDetails[0]));

		aggregateBalancesRecord.setTotAcBalDepRcy(utils.getString(jv,
				this.TOTACBALDEPRCY_INDEX));
		aggregateBalancesRecord.setTotAcBalDepLcy(utils.getString(jv,
				this.TOTACBALDEPLCY_INDEX));
		aggregateBalancesRecord.setTotAcBalCusRcy(utils.getString(jv,
				this.TOTACBALCUSRCY_INDEX));
		aggregateBalancesRecord.setTotAcBalCusLcy(utils.getString(jv,
				this.TOTACBALCUSLCY_INDEX));
		aggregateBalancesRecord.setIndividualEntity(utils.getString(jv,
				this.INDIVIDUALENTITY_INDEX));
		aggregateBalancesRecord.setBalanceStatus(utils.getString(jv,
				this.BALANCESTATUS_INDEX));
		aggregateBalancesRecord.setCustCurrNo(utils.getString(jv,
				this.CUSTCURRNO_INDEX));
	}

	/**
	 * Reads the eight scalars that precede the nested lists from value positions inside attribute
	 * fieldNum, then ends by throwing InvalidNestLevelException. The caller's record is therefore
	 * left with those eight fields set and the other nine as they were. Callers that need a record
	 * nested at value level in a jVar cannot complete through this overload.
	 */
	public void fromJVar(AggregateBalancesRecord aggregateBalancesRecord,
			jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		aggregateBalancesRecord.setAggBalanceId(utils.getString(jv, fieldNum,
				this.AGGBALANCEID_INDEX));
		aggregateBalancesRecord.setProcessingTime(utils.getString(jv, fieldNum,
				this.PROCESSINGTIME_INDEX));
		aggregateBalancesRecord.setCustomerNumber(utils.getString(jv, fieldNum,
				this.CUSTOMERNUMBER_INDEX));
		aggregateBalancesRecord.setCompanyCode(utils.getString(jv, fieldNum,
				this.COMPANYCODE_INDEX));
		aggregateBalancesRecord.setCustomerType(utils.getString(jv, fieldNum,
				this.CUSTOMERTYPE_INDEX));
		aggregateBalancesRecord.setSector(utils.getString(jv, fieldNum,
				this.SECTOR_INDEX));
		aggregateBalancesRecord.setIndustry(utils.getString(jv, fieldNum,
				this.INDUSTRY_INDEX));
		aggregateBalancesRecord.setCustomerStatus(utils.getString(jv, fieldNum,
				this.CUSTOMERSTATUS_INDEX));
		// illegalNestLevel never returns normally, so nothing after this point runs. The nine
		// fields from position 9 onward are never read at this depth.
		illegalNestLevel("STRelation of type List<RelationDetails> can not be converted from single multi-value");
	}

	/**
	 * Same partial pattern one level deeper: the first eight scalars come from sub-values under
	 * (fieldNum, mvNum), and then the call throws. The record keeps those eight writes even though
	 * the exception propagates.
	 */
	public void fromJVar(AggregateBalancesRecord aggregateBalancesRecord,
			jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		aggregateBalancesRecord.setAggBalanceId(utils.getString(jv, fieldNum,
				mvNum, this.AGGBALANCEID_INDEX));
		aggregateBalancesRecord.setProcessingTime(utils.getString(jv, fieldNum,
				mvNum, this.PROCESSINGTIME_INDEX));
		aggregateBalancesRecord.setCustomerNumber(utils.getString(jv, fieldNum,
				mvNum, this.CUSTOMERNUMBER_INDEX));
		aggregateBalancesRecord.setCompanyCode(utils.getString(jv, fieldNum,
				mvNum, this.COMPANYCODE_INDEX));
		aggregateBalancesRecord.setCustomerType(utils.getString(jv, fieldNum,
				mvNum, this.CUSTOMERTYPE_INDEX));
		aggregateBalancesRecord.setSector(utils.getString(jv, fieldNum, mvNum,
				this.SECTOR_INDEX));
		aggregateBalancesRecord.setIndustry(utils.getString(jv, fieldNum,
				mvNum, this.INDUSTRY_INDEX));
		aggregateBalancesRecord.setCustomerStatus(utils.getString(jv, fieldNum,
				mvNum, this.CUSTOMERSTATUS_INDEX));
		illegalNestLevel("STRelation of type List<RelationDetails> can not be converted from single sub-value");

	}

	/**
	 * Builds a temporary converter list with the utility, using a blank converter as the element
	 * prototype whose get method creates each element. The list is then turned into records
	 * appended to the caller's list, and existing entries in that list are not removed.
	 */
	public void fromJVar(
			List<AggregateBalancesRecord> aggregateBalancesRecordList, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<AggregateBalancesRecordConverter> aggregateBalancesRecordConverterList = new ArrayList<AggregateBalancesRecordConverter>();
		// The prototype passed here only supplies the get factory: a null element yields a
		// converter holding init defaults, and any other element is parsed by the jVar
		// constructor.
		utils.getJVarObjectList(jv, aggregateBalancesRecordConverterList,
				new AggregateBalancesRecordConverter());
		dataListFromConverterList(aggregateBalancesRecordConverterList,
				aggregateBalancesRecordList);
	}

	public void fromJVar(
			List<AggregateBalancesRecord> aggregateBalancesRecordList, jVar jv,
			int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<AggregateBalancesRecordConverter> aggregateBalancesRecordConverterList = new ArrayList<AggregateBalancesRecordConverter>();
		utils.getJVarObjectList(jv, fieldNum,
				aggregateBalancesRecordConverterList,
				new AggregateBalancesRecordConverter());
		dataListFromConverterList(aggregateBalancesRecordConverterList,
				aggregateBalancesRecordList);
	}

	/**
	 * The temporary converter array is sized by the number of attributes in jv; for example, 4
	 * attributes give length 4. The caller's array is then filled index by index, so it must have
	 * at least that many slots or the copy stops with ArrayIndexOutOfBoundsException.
	 */
	public void fromJVar(AggregateBalancesRecord[] aggregateBalancesRecordArray,
			jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		AggregateBalancesRecordConverter[] aggregateBalancesRecordConverterArray = new AggregateBalancesRecordConverter[utils
				.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, aggregateBalancesRecordConverterArray,
				new AggregateBalancesRecordConverter());
		dataArrayFromConverterArray(aggregateBalancesRecordConverterArray,
				aggregateBalancesRecordArray);
	}

	/**
	 * Sized by the number of values inside attribute fieldNum rather than by attributes. The
	 * caller's array likewise needs at least that many slots for dataArrayFromConverterArray.
	 */
	public void fromJVar(AggregateBalancesRecord[] aggregateBalancesRecordArray,
			jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		AggregateBalancesRecordConverter[] aggregateBalancesRecordConverterArray = new AggregateBalancesRecordConverter[utils
				.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum,
				aggregateBalancesRecordConverterArray,
				new AggregateBalancesRecordConverter());
		dataArrayFromConverterArray(aggregateBalancesRecordConverterArray,
				aggregateBalancesRecordArray);
	}

	/**
	 * Builds a new jVar from this converter's fields, one setValue per index constant in ascending
	 * order. The two list fields are first turned into jVars by their nested converters and stored
	 * at positions 9 and 10. Null scalars set through the setters are passed to setValue
	 * unchanged.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, this.AGGBALANCEID_INDEX, this.aggBalanceId);
		utils.setValue(jv, this.PROCESSINGTIME_INDEX, this.processingTime);
		utils.setValue(jv, this.CUSTOMERNUMBER_INDEX, this.customerNumber);
		utils.setValue(jv, this.COMPANYCODE_INDEX, this.companyCode);
		utils.setValue(jv, this.CUSTOMERTYPE_INDEX, this.customerType);
		utils.setValue(jv, this.SECTOR_INDEX, this.sector);
		utils.setValue(jv, this.INDUSTRY_INDEX, this.industry);
		utils.setValue(jv, this.CUSTOMERSTATUS_INDEX, this.customerStatus);
		RelationDetailsConverter STRelationConverterObj = new RelationDetailsConverter();
		// The nested converter serialises the whole list into its own jVar, and that jVar then
		// becomes the single entry at position 9.
		utils.setValue(jv, this.STRELATION_INDEX,
				STRelationConverterObj.toJVar(this.STRelation));
		PortfolioDetailsConverter STAccountDetailsConverterObj = new PortfolioDetailsConverter();
		utils.setValue(jv, this.STACCOUNTDETAILS_INDEX,
				STAccountDetailsConverterObj.toJVar(this.STAccountDetails));
		utils.setValue(jv, this.TOTACBALDEPRCY_INDEX, this.totAcBalDepRcy);
		utils.setValue(jv, this.TOTACBALDEPLCY_INDEX, this.totAcBalDepLcy);
		utils.setValue(jv, this.TOTACBALCUSRCY_INDEX, this.totAcBalCusRcy);
		utils.setValue(jv, this.TOTACBALCUSLCY_INDEX, this.totAcBalCusLcy);
		utils.setValue(jv, this.INDIVIDUALENTITY_INDEX, this.individualEntity);
		utils.setValue(jv, this.BALANCESTATUS_INDEX, this.balanceStatus);
		utils.setValue(jv, this.CUSTCURRNO_INDEX, this.custCurrNo);
		return jv;
	}

	/**
	 * Same layout as toJVar(), but the values come from the caller's record and nothing on this
	 * converter is read or changed. The nested converters receive the record's arrays as returned
	 * by its getters.
	 */
	public jVar toJVar(AggregateBalancesRecord aggregateBalancesRecord)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, this.AGGBALANCEID_INDEX,
				aggregateBalancesRecord.getAggBalanceId());
		utils.setValue(jv, this.PROCESSINGTIME_INDEX,
				aggregateBalancesRecord.getProcessingTime());
		utils.setValue(jv, this.CUSTOMERNUMBER_INDEX,
				aggregateBalancesRecord.getCustomerNumber());
		utils.setValue(jv, this.COMPANYCODE_INDEX,
				aggregateBalancesRecord.getCompanyCode());
		utils.setValue(jv, this.CUSTOMERTYPE_INDEX,
				aggregateBalancesRecord.getCustomerType());
		utils.setValue(jv, this.SECTOR_INDEX,
				aggregateBalancesRecord.getSector());
		utils.setValue(jv, this.INDUSTRY_INDEX,
				aggregateBalancesRecord.getIndustry());
		utils.setValue(jv, this.CUSTOMERSTATUS_INDEX,
				aggregateBalancesRecord.getCustomerStatus());

		RelationDetailsConverter objSTRelationRelationDetailsConverter = new RelationDetailsConverter();
		utils.setValue(jv, this.STRELATION_INDEX,
				objSTRelationRelationDetailsConverter
						.toJVar(aggregateBalancesRecord.getSTRelation()));
		PortfolioDetailsConverter objSTAccountDetailsPortfolioDetailsConverter = new PortfolioDetailsConverter();
		utils.setValue(jv, this.STACCOUNTDETAILS_INDEX,
				objSTAccountDetailsPortfolioDetailsConverter
						.toJVar(aggregateBalancesRecord.getSTAccountDetails()));

		utils.setValue(jv, this.TOTACBALDEPRCY_INDEX,
				aggregateBalancesRecord.getTotAcBalDepRcy());
		utils.setValue(jv, this.TOTACBALDEPLCY_INDEX,
				aggregateBalancesRecord.getTotAcBalDepLcy());
		utils.setValue(jv, this.TOTACBALCUSRCY_INDEX,
				aggregateBalancesRecord.getTotAcBalCusRcy());
		utils.setValue(jv, this.TOTACBALCUSLCY_INDEX,
				aggregateBalancesRecord.getTotAcBalCusLcy());
		utils.setValue(jv, this.INDIVIDUALENTITY_INDEX,
				aggregateBalancesRecord.getIndividualEntity());
		utils.setValue(jv, this.BALANCESTATUS_INDEX,
				aggregateBalancesRecord.getBalanceStatus());
		utils.setValue(jv, this.CUSTCURRNO_INDEX,
				aggregateBalancesRecord.getCustCurrNo());
		return jv;
	}

	/**
	 * Each record is first copied into a fresh converter and then stored as one entry of the
	 * result. Entry positions are 1-based, so list index i lands at position i + 1. For example,
	 * three records occupy positions 1, 2 and 3, and an empty list yields an empty jVar from the
	 * factory.
	 */
	public jVar toJVar(List<AggregateBalancesRecord> aggregateBalancesRecordList)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < aggregateBalancesRecordList.size(); ++i) {
			AggregateBalancesRecordConverter aggregateBalancesRecordConverter = new AggregateBalancesRecordConverter();
			dataToConverter(aggregateBalancesRecordList.get(i),
					aggregateBalancesRecordConverter);
			// Passes the converter object itself, which implements JVarObject, rather than a
			// pre-built jVar; the utility decides how to embed it.
			utils.setValue(jv, i + 1, aggregateBalancesRecordConverter);
		}
		return jv;
	}

	/**
	 * Array counterpart of the list overload, with the same i + 1 position mapping and a fresh
	 * converter per element.
	 */
	public jVar toJVar(AggregateBalancesRecord[] aggregateBalancesRecordArray)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < aggregateBalancesRecordArray.length; ++i) {
			AggregateBalancesRecordConverter aggregateBalancesRecordConverter = new AggregateBalancesRecordConverter();
			dataToConverter(aggregateBalancesRecordArray[i],
					aggregateBalancesRecordConverter);
			utils.setValue(jv, i + 1, aggregateBalancesRecordConverter);
		}
		return jv;
	}

	/**
	 * Factory used through the JVarObject interface when the utilities build element converters. A
	 * null jVar gives a converter with init defaults instead of an error, and anything else is
	 * parsed by the jVar constructor.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new AggregateBalancesRecordConverter();
		} else {
			return new AggregateBalancesRecordConverter(jv);
		}
	}

	/**
	 * jVarClient counterpart of fromJVar(jVar): same index constants and order. JVarClientUtils is
	 * obtained through getInstance on every read instead of being held in a local. As in the jVar
	 * version, the lists are filled in place without a prior clear and then routed through the
	 * setters.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		this.setAggBalanceId(JVarClientUtils.getInstance().getString(jv,
				this.AGGBALANCEID_INDEX));
		this.setProcessingTime(JVarClientUtils.getInstance().getString(jv,
				this.PROCESSINGTIME_INDEX));
		this.setCustomerNumber(JVarClientUtils.getInstance().getString(jv,
				this.CUSTOMERNUMBER_INDEX));
		this.setCompanyCode(JVarClientUtils.getInstance().getString(jv,
				this.COMPANYCODE_INDEX));
		this.setCustomerType(JVarClientUtils.getInstance().getString(jv,
				this.CUSTOMERTYPE_INDEX));
		this.setSector(JVarClientUtils.getInstance().getString(jv,
				this.SECTOR_INDEX));
		this.setIndustry(JVarClientUtils.getInstance().getString(jv,
				this.INDUSTRY_INDEX));
		this.setCustomerStatus(JVarClientUtils.getInstance().getString(jv,
				this.CUSTOMERSTATUS_INDEX));

		// The nested converter's jVarClient reader fills this converter's relation list from
		// position 9, and the setter call below normalises it exactly as in fromJVar.
		RelationDetailsConverter objSTRelationRelationDetailsConverter = new RelationDetailsConverter();
		objSTRelationRelationDetailsConverter.fromJVarClient(this.STRelation,
				jv, this.STRELATION_INDEX);
		this.setSTRelation(this.STRelation.toArray(new RelationDetails[0]));

		PortfolioDetailsConverter objSTAccountDetailsPortfolioDetailsConverter = new PortfolioDetailsConverter();
		objSTAccountDetailsPortfolioDetailsConverter.fromJVarClient(
				this.STAccountDetails, jv, this.STACCOUNTDETAILS_INDEX);
		this.setSTAccountDetails(this.STAccountDetails
				.toArray(new PortfolioDetails[0]));

		this.setTotAcBalDepRcy(JVarClientUtils.getInstance().getString(jv,
				this.TOTACBALDEPRCY_INDEX));
		this.setTotAcBalDepLcy(JVarClientUtils.getInstance().getString(jv,
				this.TOTACBALDEPLCY_INDEX));
		this.setTotAcBalCusRcy(JVarClientUtils.getInstance().getString(jv,
				this.TOTACBALCUSRCY_INDEX));
		this.setTotAcBalCusLcy(JVarClientUtils.getInstance().getString(jv,
				this.TOTACBALCUSLCY_INDEX));
		this.setIndividualEntity(JVarClientUtils.getInstance().getString(jv,
				this.INDIVIDUALENTITY_INDEX));
		this.setBalanceStatus(JVarClientUtils.getInstance().getString(jv,
				this.BALANCESTATUS_INDEX));
		this.setCustCurrNo(JVarClientUtils.getInstance().getString(jv,
				this.CUSTCURRNO_INDEX));

	}

	/**
	 * Mirrors the jVar record-target reader: scalars go straight into the record, while both lists
	 * are built in this converter's cleared list fields and copied to the record as arrays. This
	 * converter's own lists are therefore overwritten by each call.
	 */
	public void fromJVarClient(AggregateBalancesRecord aggregateBalancesRecord,
			jVarClient jv) throws InvalidNestLevelException {
		aggregateBalancesRecord.setAggBalanceId(JVarClientUtils.getInstance()
				.getString(jv, this.AGGBALANCEID_INDEX));
		aggregateBalancesRecord.setProcessingTime(JVarClientUtils.getInstance()
				.getString(jv, this.PROCESSINGTIME_INDEX));
		aggregateBalancesRecord.setCustomerNumber(JVarClientUtils.getInstance()
				.getString(jv, this.CUSTOMERNUMBER_INDEX));
		aggregateBalancesRecord.setCompanyCode(JVarClientUtils.getInstance()
				.getString(jv, this.COMPANYCODE_INDEX));
		aggregateBalancesRecord.setCustomerType(JVarClientUtils.getInstance()
				.getString(jv, this.CUSTOMERTYPE_INDEX));
		aggregateBalancesRecord.setSector(JVarClientUtils.getInstance()
				.getString(jv, this.SECTOR_INDEX));
		aggregateBalancesRecord.setIndustry(JVarClientUtils.getInstance()
				.getString(jv, this.INDUSTRY_INDEX));
		aggregateBalancesRecord.setCustomerStatus(JVarClientUtils.getInstance()
				.getString(jv, this.CUSTOMERSTATUS_INDEX));

		RelationDetailsConverter objSTRelationRelationDetailsConverter = new RelationDetailsConverter();
		// Needed because the buffer is shared across calls on this instance; without it, relations
		// from a previous record could carry over into this one.
		this.STRelation.clear();
		objSTRelationRelationDetailsConverter.fromJVarClient(this.STRelation,
				jv, this.STRELATION_INDEX);
		aggregateBalancesRecord.setSTRelation(this.STRelation
				.toArray(new RelationDetails[0]));

		PortfolioDetailsConverter objSTAccountDetailsPortfolioDetailsConverter = new PortfolioDetailsConverter();
		this.STAccountDetails.clear();
		objSTAccountDetailsPortfolioDetailsConverter.fromJVarClient(
				this.STAccountDetails, jv, this.STACCOUNTDETAILS_INDEX);
		aggregateBalancesRecord.setSTAccountDetails(this.STAccountDetails
				.toArray(new PortfolioDetails[0]));

		aggregateBalancesRecord.setTotAcBalDepRcy(JVarClientUtils.getInstance()
				.getString(jv, this.TOTACBALDEPRCY_INDEX));
		aggregateBalancesRecord.setTotAcBalDepLcy(JVarClientUtils.getInstance()
				.getString(jv, this.TOTACBALDEPLCY_INDEX));
		aggregateBalancesRecord.setTotAcBalCusRcy(JVarClientUtils.getInstance()
				.getString(jv, this.TOTACBALCUSRCY_INDEX));
		aggregateBalancesRecord.setTotAcBalCusLcy(JVarClientUtils.getInstance()
				.getString(jv, this.TOTACBALCUSLCY_INDEX));
		aggregateBalancesRecord.setIndividualEntity(JVarClientUtils
				.getInstance().getString(jv, this.INDIVIDUALENTITY_INDEX));
		aggregateBalancesRecord.setBalanceStatus(JVarClientUtils.getInstance()
				.getString(jv, this.BALANCESTATUS_INDEX));
		aggregateBalancesRecord.setCustCurrNo(JVarClientUtils.getInstance()
				.getString(jv, this.CUSTCURRNO_INDEX));
	}

	/**
	 * Reads the first eight scalars from values inside attribute fieldNum into the record and then
	 * throws InvalidNestLevelException, leaving the remaining nine fields unread, just like the
	 * jVar overload.
	 */
	public void fromJVarClient(AggregateBalancesRecord aggregateBalancesRecord,
			jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		aggregateBalancesRecord.setAggBalanceId(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, this.AGGBALANCEID_INDEX));
		aggregateBalancesRecord.setProcessingTime(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, this.PROCESSINGTIME_INDEX));
		aggregateBalancesRecord.setCustomerNumber(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, this.CUSTOMERNUMBER_INDEX));
		aggregateBalancesRecord.setCompanyCode(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, this.COMPANYCODE_INDEX));
		aggregateBalancesRecord.setCustomerType(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, this.CUSTOMERTYPE_INDEX));
		aggregateBalancesRecord.setSector(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, this.SECTOR_INDEX));
		aggregateBalancesRecord.setIndustry(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, this.INDUSTRY_INDEX));
		aggregateBalancesRecord.setCustomerStatus(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, this.CUSTOMERSTATUS_INDEX));
		illegalNestLevel("STRelation of type List<RelationDetails> can not be converted from single multi-value");
	}

	/**
	 * Sub-value depth: the first eight scalars come from (fieldNum, mvNum) positions, after which
	 * the call always throws. The record keeps the partial writes.
	 */
	public void fromJVarClient(AggregateBalancesRecord aggregateBalancesRecord,
			jVarClient jv, int fieldNum, int mvNum)
			throws InvalidNestLevelException {
		aggregateBalancesRecord.setAggBalanceId(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, mvNum, this.AGGBALANCEID_INDEX));
		aggregateBalancesRecord.setProcessingTime(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, mvNum, this.PROCESSINGTIME_INDEX));
		aggregateBalancesRecord.setCustomerNumber(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, mvNum, this.CUSTOMERNUMBER_INDEX));
		aggregateBalancesRecord.setCompanyCode(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, mvNum, this.COMPANYCODE_INDEX));
		aggregateBalancesRecord.setCustomerType(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, mvNum, this.CUSTOMERTYPE_INDEX));
		aggregateBalancesRecord.setSector(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, mvNum, this.SECTOR_INDEX));
		aggregateBalancesRecord.setIndustry(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, mvNum, this.INDUSTRY_INDEX));
		aggregateBalancesRecord.setCustomerStatus(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, mvNum, this.CUSTOMERSTATUS_INDEX));
		illegalNestLevel("STRelation of type List<RelationDetails> can not be converted from single sub-value");

	}

	/**
	 * Same flow as the jVar list reader: the utility fills a temporary converter list using a
	 * blank prototype, and the resulting records are appended to the caller's list without
	 * clearing it.
	 */
	public void fromJVarClient(
			List<AggregateBalancesRecord> aggregateBalancesRecordList,
			jVarClient jv) throws InvalidNestLevelException {
		List<AggregateBalancesRecordConverter> aggregateBalancesRecordConverterList = new ArrayList<AggregateBalancesRecordConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv,
				aggregateBalancesRecordConverterList,
				new AggregateBalancesRecordConverter());
		dataListFromConverterList(aggregateBalancesRecordConverterList,
				aggregateBalancesRecordList);
	}

	/**
	 * Reads the converters from the values of attribute fieldNum instead of whole attributes, then
	 * appends the resulting records as the other list overloads do.
	 */
	public void fromJVarClient(
			List<AggregateBalancesRecord> aggregateBalancesRecordList,
			jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<AggregateBalancesRecordConverter> aggregateBalancesRecordConverterList = new ArrayList<AggregateBalancesRecordConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum,
				aggregateBalancesRecordConverterList,
				new AggregateBalancesRecordConverter());
		dataListFromConverterList(aggregateBalancesRecordConverterList,
				aggregateBalancesRecordList);
	}

	/**
	 * The temporary array length equals the attribute count reported for jv. The caller's array
	 * needs at least that length, since each converted record is written to the same index.
	 */
	public void fromJVarClient(
			AggregateBalancesRecord[] aggregateBalancesRecordArray, jVarClient jv)
			throws InvalidNestLevelException {
		AggregateBalancesRecordConverter[] aggregateBalancesRecordConverterArray = new AggregateBalancesRecordConverter[JVarClientUtils
				.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv,
				aggregateBalancesRecordConverterArray,
				new AggregateBalancesRecordConverter());
		dataArrayFromConverterArray(aggregateBalancesRecordConverterArray,
				aggregateBalancesRecordArray);
	}

	/**
	 * Length comes from the number of values in attribute fieldNum; the caller's array must hold
	 * at least that many records.
	 */
	public void fromJVarClient(
			AggregateBalancesRecord[] aggregateBalancesRecordArray, jVarClient jv,
			int fieldNum) throws InvalidNestLevelException {
		AggregateBalancesRecordConverter[] aggregateBalancesRecordConverterArray = new AggregateBalancesRecordConverter[JVarClientUtils
				.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum,
				aggregateBalancesRecordConverterArray,
				new AggregateBalancesRecordConverter());
		dataArrayFromConverterArray(aggregateBalancesRecordConverterArray,
				aggregateBalancesRecordArray);
	}

	/**
	 * jVarClient counterpart of toJVar(): a factory-made jVarClient filled position by position
	 * from this converter's fields, with both lists serialised by the nested converters into
	 * positions 9 and 10.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, this.AGGBALANCEID_INDEX,
				this.aggBalanceId);
		JVarClientUtils.getInstance().setValue(jv, this.PROCESSINGTIME_INDEX,
				this.processingTime);
		JVarClientUtils.getInstance().setValue(jv, this.CUSTOMERNUMBER_INDEX,
				this.customerNumber);
		JVarClientUtils.getInstance().setValue(jv, this.COMPANYCODE_INDEX,
				this.companyCode);
		JVarClientUtils.getInstance().setValue(jv, this.CUSTOMERTYPE_INDEX,
				this.customerType);
		JVarClientUtils.getInstance().setValue(jv, this.SECTOR_INDEX,
				this.sector);
		JVarClientUtils.getInstance().setValue(jv, this.INDUSTRY_INDEX,
				this.industry);
		JVarClientUtils.getInstance().setValue(jv, this.CUSTOMERSTATUS_INDEX,
				this.customerStatus);
		RelationDetailsConverter STRelationConverterObj = new RelationDetailsConverter();
		JVarClientUtils.getInstance().setValue(jv, this.STRELATION_INDEX,
				STRelationConverterObj.toJVarClient(this.STRelation));
		PortfolioDetailsConverter STAccountDetailsConverterObj = new PortfolioDetailsConverter();
		JVarClientUtils.getInstance().setValue(jv,
				this.STACCOUNTDETAILS_INDEX,
				STAccountDetailsConverterObj
						.toJVarClient(this.STAccountDetails));
		JVarClientUtils.getInstance().setValue(jv, this.TOTACBALDEPRCY_INDEX,
				this.totAcBalDepRcy);
		JVarClientUtils.getInstance().setValue(jv, this.TOTACBALDEPLCY_INDEX,
				this.totAcBalDepLcy);
		JVarClientUtils.getInstance().setValue(jv, this.TOTACBALCUSRCY_INDEX,
				this.totAcBalCusRcy);
		JVarClientUtils.getInstance().setValue(jv, this.TOTACBALCUSLCY_INDEX,
				this.totAcBalCusLcy);
		JVarClientUtils.getInstance().setValue(jv,
				this.INDIVIDUALENTITY_INDEX, this.individualEntity);
		JVarClientUtils.getInstance().setValue(jv, this.BALANCESTATUS_INDEX,
				this.balanceStatus);
		JVarClientUtils.getInstance().setValue(jv, this.CUSTCURRNO_INDEX,
				this.custCurrNo);
		return jv;
	}

	/**
	 * Same layout as toJVarClient(), taking values from the caller's record; this converter's
	 * fields are neither read nor changed.
	 */
	public jVarClient toJVarClient(
			AggregateBalancesRecord aggregateBalancesRecord)
			throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, this.AGGBALANCEID_INDEX,
				aggregateBalancesRecord.getAggBalanceId());
		JVarClientUtils.getInstance().setValue(jv, this.PROCESSINGTIME_INDEX,
				aggregateBalancesRecord.getProcessingTime());
		JVarClientUtils.getInstance().setValue(jv, this.CUSTOMERNUMBER_INDEX,
				aggregateBalancesRecord.getCustomerNumber());
		JVarClientUtils.getInstance().setValue(jv, this.COMPANYCODE_INDEX,
				aggregateBalancesRecord.getCompanyCode());
		JVarClientUtils.getInstance().setValue(jv, this.CUSTOMERTYPE_INDEX,
				aggregateBalancesRecord.getCustomerType());
		JVarClientUtils.getInstance().setValue(jv, this.SECTOR_INDEX,
				aggregateBalancesRecord.getSector());
		JVarClientUtils.getInstance().setValue(jv, this.INDUSTRY_INDEX,
				aggregateBalancesRecord.getIndustry());
		JVarClientUtils.getInstance().setValue(jv, this.CUSTOMERSTATUS_INDEX,
				aggregateBalancesRecord.getCustomerStatus());

		RelationDetailsConverter objSTRelationRelationDetailsConverter = new RelationDetailsConverter();
		JVarClientUtils.getInstance().setValue(
				jv,
				this.STRELATION_INDEX,
				objSTRelationRelationDetailsConverter
						.toJVarClient(aggregateBalancesRecord.getSTRelation()));
		PortfolioDetailsConverter objSTAccountDetailsPortfolioDetailsConverter = new PortfolioDetailsConverter();
		JVarClientUtils
				.getInstance()
				.setValue(
						jv,
						this.STACCOUNTDETAILS_INDEX,
						objSTAccountDetailsPortfolioDetailsConverter
								.toJVarClient(aggregateBalancesRecord
										.getSTAccountDetails()));

		JVarClientUtils.getInstance().setValue(jv,
				this.TOTACBALDEPRCY_INDEX,
				aggregateBalancesRecord.getTotAcBalDepRcy());
		JVarClientUtils.getInstance().setValue(jv,
				this.TOTACBALDEPLCY_INDEX,
				aggregateBalancesRecord.getTotAcBalDepLcy());
		JVarClientUtils.getInstance().setValue(jv,
				this.TOTACBALCUSRCY_INDEX,
				aggregateBalancesRecord.getTotAcBalCusRcy());
		JVarClientUtils.getInstance().setValue(jv,
				this.TOTACBALCUSLCY_INDEX,
				aggregateBalancesRecord.getTotAcBalCusLcy());
		JVarClientUtils.getInstance().setValue(jv,
				this.INDIVIDUALENTITY_INDEX,
				aggregateBalancesRecord.getIndividualEntity());
		JVarClientUtils.getInstance().setValue(jv,
				this.BALANCESTATUS_INDEX,
				aggregateBalancesRecord.getBalanceStatus());
		JVarClientUtils.getInstance().setValue(jv, this.CUSTCURRNO_INDEX,
				aggregateBalancesRecord.getCustCurrNo());
		return jv;
	}

	/**
	 * One fresh converter per record, stored at 1-based positions; for example, a list of two
	 * records fills positions 1 and 2. An empty list returns the empty jVarClient from the
	 * factory.
	 */
	public jVarClient toJVarClient(
			List<AggregateBalancesRecord> aggregateBalancesRecordList)
			throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < aggregateBalancesRecordList.size(); ++i) {
			AggregateBalancesRecordConverter aggregateBalancesRecordConverter = new AggregateBalancesRecordConverter();
			dataToConverter(aggregateBalancesRecordList.get(i),
					aggregateBalancesRecordConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1,
					aggregateBalancesRecordConverter);
		}
		return jv;
	}

	/**
	 * Array form of the list overload, with the same i + 1 mapping.
	 */
	public jVarClient toJVarClient(
			AggregateBalancesRecord[] aggregateBalancesRecordArray)
			throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < aggregateBalancesRecordArray.length; ++i) {
			AggregateBalancesRecordConverter aggregateBalancesRecordConverter = new AggregateBalancesRecordConverter();
			dataToConverter(aggregateBalancesRecordArray[i],
					aggregateBalancesRecordConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1,
					aggregateBalancesRecordConverter);
		}
		return jv;
	}

	/**
	 * JVarClientObject factory: null gives a default converter, and anything else is parsed
	 * through the jVarClient constructor.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new AggregateBalancesRecordConverter();
		} else {
			return new AggregateBalancesRecordConverter(jv);
		}
	}

	/**
	 * JDynArray counterpart of fromJVar(jVar): every scalar is read by its index constant, and
	 * both nested lists are filled in place and then passed through their setters. As in the other
	 * instance readers, the lists are not cleared here first; on a fresh instance init has left
	 * them empty.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		this.setAggBalanceId(JDynUtils.getInstance().getString(jd,
				this.AGGBALANCEID_INDEX));
		this.setProcessingTime(JDynUtils.getInstance().getString(jd,
				this.PROCESSINGTIME_INDEX));
		this.setCustomerNumber(JDynUtils.getInstance().getString(jd,
				this.CUSTOMERNUMBER_INDEX));
		this.setCompanyCode(JDynUtils.getInstance().getString(jd,
				this.COMPANYCODE_INDEX));
		this.setCustomerType(JDynUtils.getInstance().getString(jd,
				this.CUSTOMERTYPE_INDEX));
		this.setSector(JDynUtils.getInstance().getString(jd, this.SECTOR_INDEX));
		this.setIndustry(JDynUtils.getInstance().getString(jd,
				this.INDUSTRY_INDEX));
		this.setCustomerStatus(JDynUtils.getInstance().getString(jd,
				this.CUSTOMERSTATUS_INDEX));

		RelationDetailsConverter objSTRelationRelationDetailsConverter = new RelationDetailsConverter();
		objSTRelationRelationDetailsConverter.fromJDyn(this.STRelation, jd,
				this.STRELATION_INDEX);
		this.setSTRelation(this.STRelation.toArray(new RelationDetails[0]));

		PortfolioDetailsConverter objSTAccountDetailsPortfolioDetailsConverter = new PortfolioDetailsConverter();
		objSTAccountDetailsPortfolioDetailsConverter.fromJDyn(
				this.STAccountDetails, jd, this.STACCOUNTDETAILS_INDEX);
		this.setSTAccountDetails(this.STAccountDetails
				.toArray(new PortfolioDetails[0]));

		this.setTotAcBalDepRcy(JDynUtils.getInstance().getString(jd,
				this.TOTACBALDEPRCY_INDEX));
		this.setTotAcBalDepLcy(JDynUtils.getInstance().getString(jd,
				this.TOTACBALDEPLCY_INDEX));
		this.setTotAcBalCusRcy(JDynUtils.getInstance().getString(jd,
				this.TOTACBALCUSRCY_INDEX));
		this.setTotAcBalCusLcy(JDynUtils.getInstance().getString(jd,
				this.TOTACBALCUSLCY_INDEX));
		this.setIndividualEntity(JDynUtils.getInstance().getString(jd,
				this.INDIVIDUALENTITY_INDEX));
		this.setBalanceStatus(JDynUtils.getInstance().getString(jd,
				this.BALANCESTATUS_INDEX));
		this.setCustCurrNo(JDynUtils.getInstance().getString(jd,
				this.CUSTCURRNO_INDEX));

	}

	/**
	 * Reads a whole JDynArray into the caller's record, using this converter's cleared lists as a
	 * buffer for the nested data. Calling it therefore also replaces this converter's relation and
	 * account lists.
	 */
	public void fromJDyn(AggregateBalancesRecord aggregateBalancesRecord,
			JDynArray jd) throws InvalidNestLevelException {
		aggregateBalancesRecord.setAggBalanceId(JDynUtils.getInstance()
				.getString(jd, this.AGGBALANCEID_INDEX));
		aggregateBalancesRecord.setProcessingTime(JDynUtils.getInstance()
				.getString(jd, this.PROCESSINGTIME_INDEX));
		aggregateBalancesRecord.setCustomerNumber(JDynUtils.getInstance()
				.getString(jd, this.CUSTOMERNUMBER_INDEX));
		aggregateBalancesRecord.setCompanyCode(JDynUtils.getInstance()
				.getString(jd, this.COMPANYCODE_INDEX));
		aggregateBalancesRecord.setCustomerType(JDynUtils.getInstance()
				.getString(jd, this.CUSTOMERTYPE_INDEX));
		aggregateBalancesRecord.setSector(JDynUtils.getInstance().getString(jd,
				this.SECTOR_INDEX));
		aggregateBalancesRecord.setIndustry(JDynUtils.getInstance().getString(
				jd, this.INDUSTRY_INDEX));
		aggregateBalancesRecord.setCustomerStatus(JDynUtils.getInstance()
				.getString(jd, this.CUSTOMERSTATUS_INDEX));

		RelationDetailsConverter objSTRelationRelationDetailsConverter = new RelationDetailsConverter();
		this.STRelation.clear();
		objSTRelationRelationDetailsConverter.fromJDyn(this.STRelation, jd,
				this.STRELATION_INDEX);
		aggregateBalancesRecord.setSTRelation(this.STRelation
				.toArray(new RelationDetails[0]));

		PortfolioDetailsConverter objSTAccountDetailsPortfolioDetailsConverter = new PortfolioDetailsConverter();
		this.STAccountDetails.clear();
		objSTAccountDetailsPortfolioDetailsConverter.fromJDyn(
				this.STAccountDetails, jd, this.STACCOUNTDETAILS_INDEX);
		aggregateBalancesRecord.setSTAccountDetails(this.STAccountDetails
				.toArray(new PortfolioDetails[0]));

		aggregateBalancesRecord.setTotAcBalDepRcy(JDynUtils.getInstance()
				.getString(jd, this.TOTACBALDEPRCY_INDEX));
		aggregateBalancesRecord.setTotAcBalDepLcy(JDynUtils.getInstance()
				.getString(jd, this.TOTACBALDEPLCY_INDEX));
		aggregateBalancesRecord.setTotAcBalCusRcy(JDynUtils.getInstance()
				.getString(jd, this.TOTACBALCUSRCY_INDEX));
		aggregateBalancesRecord.setTotAcBalCusLcy(JDynUtils.getInstance()
				.getString(jd, this.TOTACBALCUSLCY_INDEX));
		aggregateBalancesRecord.setIndividualEntity(JDynUtils.getInstance()
				.getString(jd, this.INDIVIDUALENTITY_INDEX));
		aggregateBalancesRecord.setBalanceStatus(JDynUtils.getInstance()
				.getString(jd, this.BALANCESTATUS_INDEX));
		aggregateBalancesRecord.setCustCurrNo(JDynUtils.getInstance()
				.getString(jd, this.CUSTCURRNO_INDEX));
	}

	/**
	 * Unlike the jVar and jVarClient overloads at the same depth, this one completes. Scalars are
	 * read from values inside attribute fieldIndex, and the nested converters are also given
	 * fieldIndex, so the lists are read one level down instead of raising
	 * InvalidNestLevelException.
	 */
	public void fromJDyn(AggregateBalancesRecord aggregateBalancesRecord,
			JDynArray jd, int fieldIndex) throws InvalidNestLevelException {
		aggregateBalancesRecord.setAggBalanceId(JDynUtils.getInstance()
				.getString(jd, fieldIndex, this.AGGBALANCEID_INDEX));
		aggregateBalancesRecord.setProcessingTime(JDynUtils.getInstance()
				.getString(jd, fieldIndex, this.PROCESSINGTIME_INDEX));
		aggregateBalancesRecord.setCustomerNumber(JDynUtils.getInstance()
				.getString(jd, fieldIndex, this.CUSTOMERNUMBER_INDEX));
		aggregateBalancesRecord.setCompanyCode(JDynUtils.getInstance()
				.getString(jd, fieldIndex, this.COMPANYCODE_INDEX));
		aggregateBalancesRecord.setCustomerType(JDynUtils.getInstance()
				.getString(jd, fieldIndex, this.CUSTOMERTYPE_INDEX));
		aggregateBalancesRecord.setSector(JDynUtils.getInstance().getString(jd,
				fieldIndex, this.SECTOR_INDEX));
		aggregateBalancesRecord.setIndustry(JDynUtils.getInstance().getString(
				jd, fieldIndex, this.INDUSTRY_INDEX));
		aggregateBalancesRecord.setCustomerStatus(JDynUtils.getInstance()
				.getString(jd, fieldIndex, this.CUSTOMERSTATUS_INDEX));

		RelationDetailsConverter objSTRelationRelationDetailsConverter = new RelationDetailsConverter();
		this.STRelation.clear();
		// Passes both fieldIndex and STRELATION_INDEX, so the relation list is taken from value
		// position 9 of attribute fieldIndex rather than from attribute 9.
		objSTRelationRelationDetailsConverter.fromJDyn(this.STRelation, jd,
				fieldIndex, this.STRELATION_INDEX);
		aggregateBalancesRecord.setSTRelation(this.STRelation
				.toArray(new RelationDetails[0]));

		PortfolioDetailsConverter objSTAccountDetailsPortfolioDetailsConverter = new PortfolioDetailsConverter();
		this.STAccountDetails.clear();
		objSTAccountDetailsPortfolioDetailsConverter.fromJDyn(
				this.STAccountDetails, jd, fieldIndex,
				this.STACCOUNTDETAILS_INDEX);
		aggregateBalancesRecord.setSTAccountDetails(this.STAccountDetails
				.toArray(new PortfolioDetails[0]));

		aggregateBalancesRecord.setTotAcBalDepRcy(JDynUtils.getInstance()
				.getString(jd, fieldIndex, this.TOTACBALDEPRCY_INDEX));
		aggregateBalancesRecord.setTotAcBalDepLcy(JDynUtils.getInstance()
				.getString(jd, fieldIndex, this.TOTACBALDEPLCY_INDEX));
		aggregateBalancesRecord.setTotAcBalCusRcy(JDynUtils.getInstance()
				.getString(jd, fieldIndex, this.TOTACBALCUSRCY_INDEX));
		aggregateBalancesRecord.setTotAcBalCusLcy(JDynUtils.getInstance()
				.getString(jd, fieldIndex, this.TOTACBALCUSLCY_INDEX));
		aggregateBalancesRecord.setIndividualEntity(JDynUtils.getInstance()
				.getString(jd, fieldIndex, this.INDIVIDUALENTITY_INDEX));
		aggregateBalancesRecord.setBalanceStatus(JDynUtils.getInstance()
				.getString(jd, fieldIndex, this.BALANCESTATUS_INDEX));
		aggregateBalancesRecord.setCustCurrNo(JDynUtils.getInstance()
				.getString(jd, fieldIndex, this.CUSTCURRNO_INDEX));
	}

	/**
	 * Deepest JDynArray level: the first eight scalars are read from sub-values under (fieldIndex,
	 * valueIndex), and then the call always throws. The record keeps those eight writes, and the
	 * nine later fields stay as they were.
	 */
	public void fromJDyn(AggregateBalancesRecord aggregateBalancesRecord,
			JDynArray jd, int fieldIndex, int valueIndex)
			throws InvalidNestLevelException {
		aggregateBalancesRecord.setAggBalanceId(JDynUtils.getInstance()
				.getString(jd, fieldIndex, valueIndex,
						this.AGGBALANCEID_INDEX));
		aggregateBalancesRecord.setProcessingTime(JDynUtils.getInstance()
				.getString(jd, fieldIndex, valueIndex,
						this.PROCESSINGTIME_INDEX));
		aggregateBalancesRecord.setCustomerNumber(JDynUtils.getInstance()
				.getString(jd, fieldIndex, valueIndex,
						this.CUSTOMERNUMBER_INDEX));
		aggregateBalancesRecord.setCompanyCode(JDynUtils.getInstance()
				.getString(jd, fieldIndex, valueIndex, this.COMPANYCODE_INDEX));
		aggregateBalancesRecord.setCustomerType(JDynUtils.getInstance()
				.getString(jd, fieldIndex, valueIndex,
						this.CUSTOMERTYPE_INDEX));
		aggregateBalancesRecord.setSector(JDynUtils.getInstance().getString(jd,
				fieldIndex, valueIndex, this.SECTOR_INDEX));
		aggregateBalancesRecord.setIndustry(JDynUtils.getInstance().getString(
				jd, fieldIndex, valueIndex, this.INDUSTRY_INDEX));
		aggregateBalancesRecord.setCustomerStatus(JDynUtils.getInstance()
				.getString(jd, fieldIndex, valueIndex,
						this.CUSTOMERSTATUS_INDEX));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * The JDynArray utility builds a temporary converter list from jd using a blank prototype, and
	 * the converted records are appended to the caller's list without clearing it.
	 */
	public void fromJDyn(List<AggregateBalancesRecord> aggregateBalancesRecordList,
			JDynArray jd) throws InvalidNestLevelException {
		List<AggregateBalancesRecordConverter> aggregateBalancesRecordConverterList = new ArrayList<AggregateBalancesRecordConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd,
				aggregateBalancesRecordConverterList,
				new AggregateBalancesRecordConverter());
		dataListFromConverterList(aggregateBalancesRecordConverterList,
				aggregateBalancesRecordList);
	}

	public void fromJDyn(List<AggregateBalancesRecord> aggregateBalancesRecordList,
			JDynArray jd, int fieldIndex) throws InvalidNestLevelException {
		List<AggregateBalancesRecordConverter> aggregateBalancesRecordConverterList = new ArrayList<AggregateBalancesRecordConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldIndex,
				aggregateBalancesRecordConverterList,
				new AggregateBalancesRecordConverter());
		dataListFromConverterList(aggregateBalancesRecordConverterList,
				aggregateBalancesRecordList);
	}

	/**
	 * A list overload at sub-value depth exists only for JDynArray. It delegates to the utility
	 * with both indexes and appends the results the same way.
	 */
	public void fromJDyn(List<AggregateBalancesRecord> aggregateBalancesRecordList,
			JDynArray jd, int fieldIndex, int valueIndex)
			throws InvalidNestLevelException {
		List<AggregateBalancesRecordConverter> aggregateBalancesRecordConverterList = new ArrayList<AggregateBalancesRecordConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldIndex, valueIndex,
				aggregateBalancesRecordConverterList,
				new AggregateBalancesRecordConverter());
		dataListFromConverterList(aggregateBalancesRecordConverterList,
				aggregateBalancesRecordList);
	}

	/**
	 * The temporary array length comes from jd's own attribute count; for example, 3 attributes
	 * give 3 converters. The caller's array must have at least that many slots.
	 */
	public void fromJDyn(AggregateBalancesRecord[] aggregateBalancesRecordArray,
			JDynArray jd) throws InvalidNestLevelException {
		AggregateBalancesRecordConverter[] aggregateBalancesRecordConverterArray = new AggregateBalancesRecordConverter[jd
				.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd,
				aggregateBalancesRecordConverterArray,
				new AggregateBalancesRecordConverter());
		dataArrayFromConverterArray(aggregateBalancesRecordConverterArray,
				aggregateBalancesRecordArray);
	}

	/**
	 * Length is the number of values in attribute fieldIndex; each converted record goes to the
	 * same index of the caller's array.
	 */
	public void fromJDyn(AggregateBalancesRecord[] aggregateBalancesRecordArray,
			JDynArray jd, int fieldIndex) throws InvalidNestLevelException {
		AggregateBalancesRecordConverter[] aggregateBalancesRecordConverterArray = new AggregateBalancesRecordConverter[jd
				.getNumberOfValues(fieldIndex)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldIndex,
				aggregateBalancesRecordConverterArray,
				new AggregateBalancesRecordConverter());
		dataArrayFromConverterArray(aggregateBalancesRecordConverterArray,
				aggregateBalancesRecordArray);
	}

	/**
	 * The loop runs once per sub-value under (fieldIndex, valueIndex), but each pass calls the
	 * sub-value record reader with the same two indexes. That reader always throws after setting
	 * eight fields, so with one or more sub-values the first pass ends in
	 * InvalidNestLevelException before any slot is assigned. With zero sub-values the loop body
	 * never runs and the array is left untouched.
	 */
	public void fromJDyn(AggregateBalancesRecord[] aggregateBalancesRecordArray,
			JDynArray jd, int fieldIndex, int valueIndex)
			throws InvalidNestLevelException {
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldIndex, valueIndex); ++i) {
			AggregateBalancesRecord aggregateBalancesRecord = new AggregateBalancesRecord();
			fromJDyn(aggregateBalancesRecord, jd, fieldIndex, valueIndex);
			aggregateBalancesRecordArray[i - 1] = aggregateBalancesRecord;
		}
	}

	/**
	 * Builds a new JDynArray from this converter's fields, writing the scalars with setValue.
	 * Unlike the jVar path, the nested converters write their lists directly into jd at positions
	 * 9 and 10 rather than returning a separate value to set.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, this.AGGBALANCEID_INDEX,
				this.aggBalanceId);
		JDynUtils.getInstance().setValue(jd, this.PROCESSINGTIME_INDEX,
				this.processingTime);
		JDynUtils.getInstance().setValue(jd, this.CUSTOMERNUMBER_INDEX,
				this.customerNumber);
		JDynUtils.getInstance().setValue(jd, this.COMPANYCODE_INDEX,
				this.companyCode);
		JDynUtils.getInstance().setValue(jd, this.CUSTOMERTYPE_INDEX,
				this.customerType);
		JDynUtils.getInstance().setValue(jd, this.SECTOR_INDEX, this.sector);
		JDynUtils.getInstance().setValue(jd, this.INDUSTRY_INDEX,
				this.industry);
		JDynUtils.getInstance().setValue(jd, this.CUSTOMERSTATUS_INDEX,
				this.customerStatus);

		RelationDetailsConverter objSTRelationRelationDetailsConverter = new RelationDetailsConverter();
		// The nested converter receives the target array and position and writes the whole
		// relation list itself; nothing is returned to store.
		objSTRelationRelationDetailsConverter.toJDyn(this.STRelation, jd,
				this.STRELATION_INDEX);

		PortfolioDetailsConverter objSTAccountDetailsPortfolioDetailsConverter = new PortfolioDetailsConverter();
		objSTAccountDetailsPortfolioDetailsConverter.toJDyn(
				this.STAccountDetails, jd, this.STACCOUNTDETAILS_INDEX);
		JDynUtils.getInstance().setValue(jd, this.TOTACBALDEPRCY_INDEX,
				this.totAcBalDepRcy);
		JDynUtils.getInstance().setValue(jd, this.TOTACBALDEPLCY_INDEX,
				this.totAcBalDepLcy);
		JDynUtils.getInstance().setValue(jd, this.TOTACBALCUSRCY_INDEX,
				this.totAcBalCusRcy);
		JDynUtils.getInstance().setValue(jd, this.TOTACBALCUSLCY_INDEX,
				this.totAcBalCusLcy);
		JDynUtils.getInstance().setValue(jd, this.INDIVIDUALENTITY_INDEX,
				this.individualEntity);
		JDynUtils.getInstance().setValue(jd, this.BALANCESTATUS_INDEX,
				this.balanceStatus);
		JDynUtils.getInstance().setValue(jd, this.CUSTCURRNO_INDEX,
				this.custCurrNo);
		return jd;
	}

	/**
	 * Same layout as toJDyn(), but each record value is first passed through getStringValue before
	 * setValue, whereas the instance version hands the raw field strings straight to setValue. The
	 * lists come from the record's getters and are written in place by the nested converters.
	 */
	public JDynArray toJDyn(AggregateBalancesRecord aggregateBalancesRecord)
			throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, this.AGGBALANCEID_INDEX,
				JDynUtils.getInstance()
						.getStringValue(aggregateBalancesRecord.getAggBalanceId()));
		JDynUtils.getInstance().setValue(jd, this.PROCESSINGTIME_INDEX,
				JDynUtils.getInstance()
						.getStringValue(aggregateBalancesRecord.getProcessingTime()));
		JDynUtils.getInstance().setValue(jd, this.CUSTOMERNUMBER_INDEX,
				JDynUtils.getInstance()
					.getStringValue(aggregateBalancesRecord.getCustomerNumber()));
		JDynUtils.getInstance().setValue(jd, this.COMPANYCODE_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getCompanyCode()));
		JDynUtils.getInstance().setValue(jd, this.CUSTOMERTYPE_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getCustomerType()));
		JDynUtils.getInstance().setValue(jd, this.SECTOR_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getSector()));
		JDynUtils.getInstance().setValue(jd, this.INDUSTRY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getIndustry()));
		JDynUtils.getInstance().setValue(jd, this.CUSTOMERSTATUS_INDEX,
				JDynUtils.getInstance()
						.getStringValue(aggregateBalancesRecord.getCustomerStatus()));

		RelationDetailsConverter objSTRelationRelationDetailsConverter = new RelationDetailsConverter();
		objSTRelationRelationDetailsConverter.toJDyn(
				aggregateBalancesRecord.getSTRelation(), jd, this.STRELATION_INDEX);

		PortfolioDetailsConverter objSTAccountDetailsPortfolioDetailsConverter = new PortfolioDetailsConverter();
		objSTAccountDetailsPortfolioDetailsConverter.toJDyn(
				aggregateBalancesRecord.getSTAccountDetails(), jd, this.STACCOUNTDETAILS_INDEX);

		JDynUtils.getInstance().setValue(jd, this.TOTACBALDEPRCY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getTotAcBalDepRcy()));
		JDynUtils.getInstance().setValue(jd, this.TOTACBALDEPLCY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getTotAcBalDepLcy()));
		JDynUtils.getInstance().setValue(jd, this.TOTACBALCUSRCY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getTotAcBalCusRcy()));
		JDynUtils.getInstance().setValue(jd, this.TOTACBALCUSLCY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getTotAcBalCusLcy()));
		JDynUtils.getInstance().setValue(jd, this.INDIVIDUALENTITY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getIndividualEntity()));
		JDynUtils.getInstance().setValue(jd, this.BALANCESTATUS_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getBalanceStatus()));
		JDynUtils.getInstance().setValue(jd, this.CUSTCURRNO_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getCustCurrNo()));
		return jd;
	}

	/**
	 * Writes the record into attribute fieldIndex, with each field at its own value position; for
	 * example, customerNumber goes to value 3 and the relation list to value 9 of that attribute.
	 * It returns nothing because the caller's JDynArray is modified in place.
	 */
	public void toJDyn(AggregateBalancesRecord aggregateBalancesRecord,
			JDynArray jd, int fieldIndex) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldIndex,
				this.AGGBALANCEID_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getAggBalanceId()));
		JDynUtils.getInstance().setValue(jd, fieldIndex,
				this.PROCESSINGTIME_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getProcessingTime()));
		JDynUtils.getInstance().setValue(jd, fieldIndex,
				this.CUSTOMERNUMBER_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getCustomerNumber()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, this.COMPANYCODE_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getCompanyCode()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, this.CUSTOMERTYPE_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getCustomerType()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, this.SECTOR_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getSector()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, this.INDUSTRY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getIndustry()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, this.CUSTOMERSTATUS_INDEX,
				JDynUtils.getInstance()
						.getStringValue(aggregateBalancesRecord.getCustomerStatus()));

		RelationDetailsConverter objSTRelationRelationDetailsConverter = new RelationDetailsConverter();
		// Both fieldIndex and the relation position are passed, so the nested converter writes the
		// list one level below value 9 of the target attribute.
		objSTRelationRelationDetailsConverter.toJDyn(
				aggregateBalancesRecord.getSTRelation(), jd, fieldIndex, this.STRELATION_INDEX);

		PortfolioDetailsConverter objSTAccountDetailsPortfolioDetailsConverter = new PortfolioDetailsConverter();
		objSTAccountDetailsPortfolioDetailsConverter.toJDyn(
				aggregateBalancesRecord.getSTAccountDetails(), jd, fieldIndex, this.STACCOUNTDETAILS_INDEX);

		JDynUtils.getInstance().setValue(jd, fieldIndex, this.TOTACBALDEPRCY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getTotAcBalDepRcy()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, this.TOTACBALDEPLCY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getTotAcBalDepLcy()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, this.TOTACBALCUSRCY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getTotAcBalCusRcy()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, this.TOTACBALCUSLCY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getTotAcBalCusLcy()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, this.INDIVIDUALENTITY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getIndividualEntity()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, this.BALANCESTATUS_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getBalanceStatus()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, this.CUSTCURRNO_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getCustCurrNo()));
	}

	/**
	 * Sub-value depth: the eight leading scalars and the seven trailing ones are written under
	 * (fieldIndex, valueIndex) at their own sub-value positions. The two lists are not written at
	 * this depth.
	 */
	public void toJDyn(AggregateBalancesRecord aggregateBalancesRecord,
			JDynArray jd, int fieldIndex, int valueIndex)
			throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldIndex, valueIndex,
				this.AGGBALANCEID_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getAggBalanceId()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, valueIndex,
				this.PROCESSINGTIME_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getProcessingTime()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, valueIndex,
				this.CUSTOMERNUMBER_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getCustomerNumber()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, valueIndex,
				this.COMPANYCODE_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getCompanyCode()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, valueIndex,
				this.CUSTOMERTYPE_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getCustomerType()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, valueIndex,
				this.SECTOR_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getSector()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, valueIndex,
				this.INDUSTRY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getIndustry()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, valueIndex,
				this.CUSTOMERSTATUS_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getCustomerStatus()));

		// In place of writing the lists, each nested converter's illegalNestLevel receives the
		// message. This class's own illegalNestLevel always throws, and the trailing scalar writes
		// only run if these calls return.
		RelationDetailsConverter objSTRelationRelationDetailsConverter = new RelationDetailsConverter();
		objSTRelationRelationDetailsConverter
				.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		PortfolioDetailsConverter objSTAccountDetailsPortfolioDetailsConverter = new PortfolioDetailsConverter();
		objSTAccountDetailsPortfolioDetailsConverter
				.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		JDynUtils.getInstance().setValue(jd, fieldIndex, valueIndex,
				this.TOTACBALDEPRCY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getTotAcBalDepRcy()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, valueIndex,
				this.TOTACBALDEPLCY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getTotAcBalDepLcy()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, valueIndex,
				this.TOTACBALCUSRCY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getTotAcBalCusRcy()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, valueIndex,
				this.TOTACBALCUSLCY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getTotAcBalCusLcy()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, valueIndex,
				this.INDIVIDUALENTITY_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getIndividualEntity()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, valueIndex,
				this.BALANCESTATUS_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getBalanceStatus()));
		JDynUtils.getInstance().setValue(jd, fieldIndex, valueIndex,
				this.CUSTCURRNO_INDEX,
				JDynUtils.getInstance().getStringValue(aggregateBalancesRecord.getCustCurrNo()));
	}

	/**
	 * Converts the records to a temporary converter list and lets the JDynArray utility lay them
	 * out in a new array. The array overload below writes each record itself through the
	 * fieldIndex form instead.
	 */
	public JDynArray toJDyn(List<AggregateBalancesRecord> aggregateBalancesRecordList)
			throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<AggregateBalancesRecordConverter> aggregateBalancesRecordConverterList = new ArrayList<AggregateBalancesRecordConverter>();
		dataListToConverterList(aggregateBalancesRecordList,
				aggregateBalancesRecordConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd,
				aggregateBalancesRecordConverterList);
		return jd;
	}

	/**
	 * Same conversion as the whole-array list overload, but the utility places the converters
	 * inside attribute fieldIndex of the caller's array.
	 */
	public void toJDyn(List<AggregateBalancesRecord> aggregateBalancesRecordList,
			JDynArray jd, int fieldIndex) throws InvalidNestLevelException {
		List<AggregateBalancesRecordConverter> aggregateBalancesRecordConverterList = new ArrayList<AggregateBalancesRecordConverter>();
		dataListToConverterList(aggregateBalancesRecordList,
				aggregateBalancesRecordConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldIndex,
				aggregateBalancesRecordConverterList);
	}

	/**
	 * At sub-value depth a record list cannot be nested. A non-empty list raises
	 * InvalidNestLevelException before anything is written, so jd is unchanged in that case.
	 */
	public void toJDyn(List<AggregateBalancesRecord> aggregateBalancesRecordList,
			JDynArray jd, int fieldIndex, int valueIndex)
			throws InvalidNestLevelException {
		if (aggregateBalancesRecordList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// For an empty list, the method writes an empty string through insert at sub-value 1
			// of (fieldIndex, valueIndex) instead of throwing.
			jd.insert("", fieldIndex, valueIndex, 1);
		}
	}

	/**
	 * Record i is written into attribute i + 1 through the fieldIndex overload, with its fields as
	 * value positions. For example, two records fill attributes 1 and 2, and the second record's
	 * aggBalanceId sits at value 1 of attribute 2. An empty array returns a new empty JDynArray.
	 */
	public JDynArray toJDyn(AggregateBalancesRecord[] aggregateBalancesRecordArray)
			throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		for (int i = 0; i < aggregateBalancesRecordArray.length; ++i) {
			toJDyn(aggregateBalancesRecordArray[i], jd, i + 1);
		}

		return jd;
	}

	/**
	 * Record i goes to value i + 1 of fieldIndex through the list form.
	 */
	public void toJDyn(AggregateBalancesRecord[] aggregateBalancesRecordArray,
			JDynArray jd, int fieldIndex) throws InvalidNestLevelException {
		// Arrays.asList wraps the array as a fixed-size list view without copying, and the list
		// overload only reads from it.
		toJDyn(Arrays.asList(aggregateBalancesRecordArray), jd, fieldIndex);
	}

	/**
	 * Same rule as the list form at this depth: any element makes the call throw before writing,
	 * and an empty array inserts an empty string at sub-value 1 of (fieldIndex, valueIndex).
	 */
	public void toJDyn(AggregateBalancesRecord[] aggregateBalancesRecordArray,
			JDynArray jd, int fieldIndex, int valueIndex)
			throws InvalidNestLevelException {
		if (aggregateBalancesRecordArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldIndex, valueIndex, 1);
		}

	}

	/**
	 * Always throws InvalidNestLevelException with the given message and never returns. Callers
	 * place it where a conversion cannot go deeper, so any code after such a call is reached only
	 * if the exception is caught elsewhere and control comes back another way, which this class
	 * never does.
	 */
	public void illegalNestLevel(String errorMessage)
			throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * JDynObject factory used by the JDynArray list and array utilities: null gives a converter
	 * holding init defaults, and any other array is parsed through the JDynArray constructor.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) {
			return new AggregateBalancesRecordConverter();
		} else {
			return new AggregateBalancesRecordConverter(jd);
		}
	}

}
