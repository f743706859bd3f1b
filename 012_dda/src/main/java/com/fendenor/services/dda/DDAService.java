package com.fendenor.services.dda;

import com.fendenor.services.dda.data.AccountDetails;
import com.fendenor.services.dda.data.AccountInfo;
import com.fendenor.services.dda.data.AccountStatusType;
import com.fendenor.services.dda.data.AccountingEntries;
import com.fendenor.services.dda.data.AuthorisationInfo;
import com.fendenor.services.dda.data.AuthoriseAccount;
import com.fendenor.services.dda.data.BankAccount;
import com.fendenor.services.dda.data.CreateManual;
import com.fendenor.services.dda.data.ErrorResponse;
import com.fendenor.services.dda.data.EventEntry;
import com.fendenor.services.dda.data.FundDetails;
import com.fendenor.services.dda.data.FundsAvailable;
import com.fendenor.services.dda.data.IAccount;
import com.fendenor.services.dda.data.InAccountDetails;
import com.fendenor.services.dda.data.LockDetails;
import com.fendenor.services.dda.data.LockEventResponse;
import com.fendenor.services.dda.data.LockInfo;
import com.fendenor.services.dda.data.ManualRequest;
import com.fendenor.services.dda.data.OAccountDet;
import com.fendenor.services.dda.data.OutAccountInfo;
import com.fendenor.services.dda.data.PostingInfo;
import com.fendenor.services.dda.data.RestrictionDetails;
import com.fendenor.services.dda.data.StmtLineDDA;
import com.fendenor.services.dda.data.TransactionDetails;
import com.fendenor.services.dda.data.UpdateManual;
import com.fendenor.services.dda.data.UpdateReserve;
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

/**
 * 
 * Class Description for DDAService.
 * <p>This interface file contains the interface definition of common services DDAService.</p>
 */

public interface DDAService {

		 /**
		  * <p>Description of getFullAccountInfo method.</p><p>This method is used for retriving the dda parameters from tafj system </p>
		  * @param rInDDAAccount holds "Get Generic Fields From Dda" request parameters. 
		  * @param oInDDAAccount Generic response parameters.
		  * @param responseDetails 
		  */
	void getFullAccountInfo(AccountInfo rInDDAAccount, OutAccountInfo oInDDAAccount, ResponseDetails responseDetails);
	
	/**
	 * Fills the caller-supplied ddaAccountDetails with the details of the account named in
	 * accountDetails, rather than returning a new object. The outcome of the call is reported
	 * through responseDetails, so callers should check it before trusting the contents of
	 * ddaAccountDetails. The same pattern holds across this interface: every operation returns
	 * void and passes results back by mutating its output arguments.
	 */
	void getAccountDetails(InAccountDetails accountDetails,AccountDetails ddaAccountDetails, ResponseDetails responseDetails);

	/**
	 * Takes the application context and the accounts as plain strings and writes the type and
	 * status into oInAccountTypeStatus. Nothing in this signature fixes how several accounts would
	 * be packed into one string, so any delimiter has to match what the implementation expects.
	 * Both output objects must be created by the caller, since the method has no way to hand back
	 * a new instance.
	 */
	void getAccountTypeStatus(String applicationContext, String accounts,
			AccountStatusType oInAccountTypeStatus,
			ResponseDetails responseDetails);

	/**
	 * <p>Description of getAccountRestrict method.</p><p>This method is used for getting account restrictions base on the input. </p>
	 * @param requestedTransaction The requested transaction details
	 * @param accountId The account to which restrictions should be applied
	 * @param accountRestrictionDetails 
	 * @param responseDetails 
	 */
	void getAccountRestrict(TransactionDetails requestedTransaction,
			String accountId, RestrictionDetails accountRestrictionDetails, ResponseDetails responseDetails);

	/**
	 * <p>
	 * Description of "validateBankAccount" method.
	 * </p>
	 * <p>
	 * This method is used for validating the bank account
	 * </p>
	 * 
	 * @param applicationContext
	 *            Application name
	 * @param request
	 * @param responseDetails
	 */

	void validateBankAccount(String applicationContext, BankAccount request,
			ResponseDetails responseDetails);

	/*
	 * Create Reservation
	 * <p>This method will issue a reservation against a DDA account with the
	 * type, amount and transaction details specified in the incoming message.
	 * In the case of a multi-currency reservation, a reservation request must
	 * be issued for each denomination.</p>
	 * <p>In case of a partial reservation, the remaining part of the
	 * reservation will be returned in blocked amount element in the out
	 * parameters.</p>
	 * @param commonLockDetails
	 * @param lockEventResponse
	 * @param responseDetails
	 */
	void createReservation(LockDetails commonLockDetails,
			LockEventResponse lockEventResponse, ResponseDetails responseDetails);
	
	/**
	 * <p>Description of createManualRequest method.</p>
	 * <p>
	 * This method will create the manual request
	 * </p>
	 * 
	 * @param authoriseAccount
	 * @param authorisationInfo
	 * @param createManual
	 * @param responseDetails
	 */
	 void createManualRequest(AuthoriseAccount authoriseAccount,AuthorisationInfo authorisationInfo, CreateManual createManual,
			 ResponseDetails responseDetails);
	
	/**
	 * <p>Description of getReserveRecord method.</p>
	 * <p>
	 * This method is used to read the Reservation details from the tafj while
	 * passing the request from the userlevel.
	 * </p>
	 * 
	 * @param applicationLevel
	 * @param messageID
	 * @param loiInReadReservation
	 * @param responseDetails
	 */

	 void getReserveRecord(String applicationLevel,
			String messageID, LockInfo loiInReadReservation,
			ResponseDetails responseDetails);
	
	 /**
	  * Reverses the reservation identified by messageId within the given application level. Any
	  * failure detail is written into errorResponse, and the overall outcome into responseDetails,
	  * so both should be created before the call. It pairs with createReservation,
	  * getReserveRecord and updateReservation, which together cover the reservation lifecycle, and
	  * messageId appears to be the key shared with getReserveRecord for locating the same record.
	  * Calling it for an id that was never reserved, or was already reversed, is reported through
	  * these outputs rather than by a thrown exception, because the signature declares none.
	  */
	 void reverseReservation(String applicationLevel, String messageId,
			 ErrorResponse errorResponse,
			ResponseDetails responseDetails);

	/**
	 * <p>Description of getManualRequest method.</p>
	 * <p>
	 * This method is used to read the manual request details from the tafj
	 * while passing the request from the userlevel.
	 * </p>
	 * 
	 * @param applicationLevel
	 * @param messageId
	 * @param readManualRequest
	 * @param responseDetails
	 */

	 void getManualRequest(String applicationLevel, String messageId,ManualRequest readManualRequest,ResponseDetails responseDetails);

	/**
	 * <p>Description of updateManualRequest method.</p>
	 * <p>
	 * This method is used to update the manual request details from the tafj
	 * while passing the request from the userlevel.
	 * </p>
	 * 
	 * @param updateManualRequest
	 * @param updateResponse
	 * @param responseDetails
	 */

	 void updateManualRequest(UpdateManual updateManualRequest,
			 ErrorResponse updateResponse, ResponseDetails responseDetails);
	

	/**
	 * <p>Description of updateReservation method.</p>
	 * <p>
	 * Update Reservation.
	 * This method is used to update the Reservation details from the tafj while
	 * passing the request from the userlevel.
	 * </p>
	 * 
	 * @param updateReserve
	 * @param updateResponse
	 * @param responseDetails
	 */

	 void updateReservation(UpdateReserve updateReserve,
			ErrorResponse updateResponse, ResponseDetails responseDetails);

	/**
	 * <p>
	 * Description of checkFunds method.
	 * </p>
	 * <p>
	 * Call DDA.FUNDS+
	 * <p>
	 * Calls the DDA.FUNDS CREDIT/DEBIT service in order to perform an immediate
	 * credit or debit on the account,skipping the reservation process.
	 * <li>isd:parent_content : in:lockInfo - this structure represents the
	 * locks that should be applied to the account. The nominated lock can be
	 * referenced or the breakdown can be provided. The contract id can be
	 * passed in in:contractDetails in order for the lock to be tracked against
	 * the actual contract that caused the lock,
	 * <li>isd:parent_content : out:fundsStatus - the response will indicate
	 * whether the funds are available or not. In addition, a list of details
	 * describing the breakdown of the locks according to the locking process
	 * will return. When the fund check is performed by reference to a locks
	 * breakdown stored as part of a reservation, then the reference to that
	 * reservation is provided on output.
	 * </p>
	 * 
	 * @param fundsRequest
	 * @param availableFunds
	 * @param responseDetails
	 */

	 void checkFunds(FundDetails fundsRequest,
			FundsAvailable availableFunds, ResponseDetails responseDetails);

	
	
	/**
	 * <p>
	 * Description of processAccounting method.
	 * </p>
	 * <p>
	 * DDAService.process performs all accounting processing on the target
	 * system layer proposing both the forward accounting and accounting
	 * reversal processing within the same flowchart. The ACTIONCODE is used to
	 * trigger the relevant flowchart section for the operation.This API serves
	 * as a facade API,consolidating in a single interface the posting, reverse
	 * posting,enquiry and generic accounting processing APIs.This API also
	 * allows a range of return messages depending on the level of detail
	 * required by the consuming system for delivering features.
	 * <li>isd:parent_content : in:transactionDetails - this list of structure
	 * represents the multiple locks that should be applied to the account. To
	 * perform an operation on multiple locks, the locks should share the same
	 * account, otherwise a structure needs to be sent for each lock
	 * <li>isd:parent_content : in:onlineProcessingOption - this structure
	 * represents the available options for real time posting
	 * <li>isd:parent_content : out:eventId : Receipt Identifier, as passed in
	 * isd:in:accounting:postingInfo:referenceId
	 * <li>isd:parent_content : out:accountingEntries - this structure returns
	 * the resulting accounting entries generated as a result of the posting
	 * <li>isd:parent_content : out:onlineProcessingEntries - this structure
	 * represents the results of the online entries. In this instance, a list of
	 * On line processing entries is returned.
	 * </p>
	 * 
	 * @param postingInfo
	 * @param eventEntries
	 * @param statementLines
	 * @param errorResponse
	 * @param accountingEntries
	 * @param responseDetails
	 */	
	 void processAccounting(PostingInfo postingInfo, List<EventEntry> eventEntries,
			List<StmtLineDDA> statementLines, ErrorResponse errorResponse,
			AccountingEntries accountingEntries, ResponseDetails responseDetails);
   
	/**
	 * <p>Description of deleteManualRequest method.</p>
	 * <p>
	 * This method is used to delete the manual request details from the tafj
	 * while passing the request from the userlevel.
	 * </p>
	 * 
	 * @param appLevel
	 * @param messageId
	 * @param deleteResponse
	 * @param responseDetails
	 */

	 void deleteManualRequest(String appLevel, String messageId,
			ErrorResponse deleteResponse, ResponseDetails responseDetails);

	
	 /**
	 * <p>Description of getAccountEnrichDetails method.</p>
	 * <p>
	 * To  specify the rules by which a core banking system account ID should be derived from an external API account based on the following inputs
	 * </p>
	 * 
	 * @param accountIdentifiers
	 * @param enquiryData
	 * @param results
	 * @param responseDetails
	 *
 	 */

	 void getAccountEnrichDetails(IAccount accountIdentifiers,
			List<OAccountDet> enquiryData, List<ErrorResponse> results,
			ResponseDetails responseDetails);

	

}
