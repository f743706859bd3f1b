package com.fendenor.services.dda;

import com.fendenor.services.dda.data.RestrictionDetails;
import com.fendenor.services.dda.data.TransactionDetails;
import com.fendenor.services.dda.data.converter.RestrictionDetailsConverter;
import com.fendenor.services.dda.data.converter.TransactionDetailsConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.exception.BasicException;
import com.fendenor.tafj.common.exception.DatabaseRuntimeException;
import com.fendenor.tafj.common.exception.LockManagerException;
import com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException;
import com.fendenor.tafj.common.exception.SessionExpirationException;
import com.fendenor.tafj.common.exception.SessionKilledException;
import com.fendenor.tafj.common.exception.SessionLogoffException;
import com.fendenor.tafj.common.exception.StatementRuntimeException;
import com.fendenor.tafj.common.exception.StopRuntimeException;
import java.util.UUID;
import java.util.logging.Level;

public class DDAServiceImpl implements DDAServiceAPI
{

	// Service Specific Variables

	private boolean reInitialise = false;
	/**
	 * This counter is shared by every call on this instance and limits the recursive retry to one
	 * level.
	 */
	private int retryAttempt = 0;

	/**
	 * {@inheritDoc}
	 * @see com.fendenor.services.dda.DDAServiceAPI#getAccountRestrict(com.fendenor.services.dda.data.TransactionDetails, java.lang.String, com.fendenor.services.dda.data.RestrictionDetails, com.fendenor.soa.services.data.ResponseDetails)
	 */
	@Override
	public void getAccountRestrict
	(
			TransactionDetails transactionInfo ,
			java.lang.String accountCompany ,
			RestrictionDetails accountRestrict ,
			ResponseDetails responseDetails
	)
	{


		// Each call gets its own UUID, which is attached to every error or warning it adds so that
		// consumer reports can be matched to server log entries.
		String _UUId = UUID.randomUUID().toString();
		boolean cleanupNeeded = false;
		boolean requestDataConversion = false;

		jVarClient jVarRequestDataTransaction;
		jVarClient jVarRequestDataAccountId;
		jVarClient jVarRequestDataRestricts;

		jVarClient jVarResponseData;

		try
		{
			reInitialise();
			// Step 1 : Prepare Request data
			TransactionDetailsConverter toJVarTransaction = new TransactionDetailsConverter();
			jVarRequestDataTransaction = 
					toJVarTransaction.toJVarClient(transactionInfo);
			jVarRequestDataAccountId = JVarClientUtils.getInstance().toJVar(accountCompany);
			RestrictionDetailsConverter toJVarRestricts = new RestrictionDetailsConverter();
			jVarRequestDataRestricts = 
					toJVarRestricts.toJVarClient(accountRestrict);
			// Step 2 : Prepare response data
			jVarResponseData = jVarClientFactory.get();
			requestDataConversion = true;

			// Step 3 : Loading User's SMS 
			loadUserSMS(responseDetails);
			// When the user's SMS fails to load, this returns before the runtime is initialised.
			// The finally block still calls operationFinalise.
			if(responseDetails.getReturnCode().equals("FAILURE"))
			{
				// We need to return a unique ID to the consumer so that
				// they can map the exception to our server.
				// so assign the unique identifier
				responseDetails.getResponses()[0].setResponseInfo(_UUId);
				// log the error in the server
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Step 4 : Initialise TAFJ service handler instance
			if(! getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))
			{
				// When operation initialisation fails, no T24 call is made and the error carries
				// the same per-call UUID.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR","Service operation initialisation failed", _UUId));
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}
			// Step 5 : Invoke T24 subroutine call
			logMessage(Level.FINE,"Calling T24 subroutine T24DDAServiceImpl.getAccountRestrict with params : " + jVarRequestDataTransaction.toString()+","+jVarRequestDataAccountId.toString()+","+jVarRequestDataRestricts.toString()+","+ jVarResponseData.toString());
			// The response holder and the restrictions holder are both passed by reference, and
			// T24 fills them in. They are read back after sign-off in the two steps below.
			getRuntime(responseDetails).callJBC("T24DDAServiceImpl.getAccountRestrict", new Object[] {jVarRequestDataTransaction,jVarRequestDataAccountId,jVarRequestDataRestricts, jVarResponseData});
			logMessage(Level.FINE,"Returned from T24DDAServiceImpl.getAccountRestrict with params : " + jVarRequestDataTransaction.toString()+","+jVarRequestDataAccountId.toString()+","+jVarRequestDataRestricts.toString()+","+ jVarResponseData.toString());
			// Step 6 : Signing off the user
			signOffUser(responseDetails);

			// Step 7 : Prepare response data Restricts

			toJVarRestricts.fromJVarClient(accountRestrict, jVarRequestDataRestricts);
			// Step 7 : Prepare response data responseDetails
			ResponseDetailsConverter fromjVarResponseDetails = new ResponseDetailsConverter();
			fromjVarResponseDetails.fromJVarClient(responseDetails, jVarResponseData);
		}
		catch (InvalidNestLevelException e)
		{
			// requestDataConversion is set only after all four request values are built, so a
			// nest-level failure before that is reported as a bad request and one after it as a
			// bad response.
			String failstageType = requestDataConversion ? "Output" : "Input";
			String errorCode = requestDataConversion ? "EB-INVALID.RESPONSE" : "EB-INVALID.REQUEST";
			String responseText = "Failed to convert '" + failstageType + "' parameters for T24 - InvalidNestLevelException : " +  e.getMessage();
			responseDetails.addError(new Response(errorCode ,"FATAL_ERROR", responseText, _UUId));
			logMessage(Level.SEVERE,responseDetails.toString());
			return;
		}
		catch (Exception ex)
		{
			String responseText = "";
			// By default, we will cleanup tafj runtime
			cleanupNeeded = true;

			// Depending on the type of notification, decide the cleanup,
			// some of the errors are not fatal cleanup.
			if (ex instanceof SessionExpirationException)
			{
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR", responseText, _UUId));
			} 
			else if (ex instanceof SessionLogoffException) 
			{
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR","FATAL_ERROR", responseText, _UUId));
			}
			else if (ex instanceof SessionKilledException) 
			{
				// Only one retry is made per failure chain. retryAttempt is an instance field, so
				// it rises to 1 before the recursive call, and a second session kill inside that
				// call falls through to the error branch instead of recursing again.
				if(retryAttempt < 1)
				{
					//cleanup Runtime
					cleanup();
					retryAttempt ++;
					//Re-Initialize Runtime
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					// The retry reuses the same responseDetails after reset(), so the caller sees
					// only the outcome of the second attempt. The retry generates its own UUID for
					// any errors it adds.
					getAccountRestrict(transactionInfo, accountCompany, accountRestrict, responseDetails);
					// The recursive call runs its own finally block and cleanup. Clearing the flag
					// here keeps this outer frame from cleaning up the runtime that the retry just
					// used.
					cleanupNeeded = false;
					// This resets the counter so that a later, separate request gets its own
					// single retry.
					retryAttempt = 0;
				}
				else
				{
					responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR","FATAL_ERROR", responseText, _UUId));
				}
			}
			else if (ex instanceof StopRuntimeException) 
			{
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR","FATAL_ERROR", responseText, _UUId));
			}
			else if (ex instanceof DatabaseRuntimeException) 
			{
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR","FATAL_ERROR", responseText, _UUId));
			} 
			else if (ex instanceof LockManagerException) 
			{
				// The one-retry rule here is the same as for a killed session: clean up,
				// re-initialise, call again with reset response details, and skip the outer
				// cleanup.
				if(retryAttempt < 1)
				{
					cleanup();
					retryAttempt ++;
					//Re-Initialize Runtime
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					getAccountRestrict(transactionInfo, accountCompany, accountRestrict, responseDetails);
					cleanupNeeded = false;
					retryAttempt = 0;
				}
				else
				{
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR", responseText, _UUId));
				}
			} 
			else if (ex instanceof StatementRuntimeException) 
			{
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR", responseText, _UUId));
			}
			else if (ex instanceof BasicException) 
			{
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR", responseText, _UUId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) 
			{
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR", responseText, _UUId));
			}	
			else if (ex instanceof MissingSubroutineRuntimeException) 
			{
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, _UUId));
			}
			else 
			{
				responseText = "Internal TAFJ error - Exception : " + ex
						+ " - Class : " + ex.getClass() 
						+ " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex); 
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR", responseText, _UUId));
				// For this exception type, we are not cleaning up.
				cleanupNeeded = false;
			}
			// For cleanup cases the exception is passed to the logger, so the trace is recorded
			// once. The runtime itself is released in finally.
			if (cleanupNeeded)
			{
				logMessage(Level.SEVERE,responseDetails.toString(), ex);
				return;
			}
			logMessage(Level.SEVERE,responseDetails.toString());
			return;
		}
		finally
		{
			// operationFinalise runs on every exit path, including the early returns for SMS load
			// and initialisation failures and the retry paths. A failure here only adds a warning,
			// so it never replaces an earlier error.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
			{
				String responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, _UUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (cleanupNeeded)
			{
				// Reset the flag so that next new call would get new runtime instance
				reInitialise = true;

				// Cleanup tafj runtime
				try
				{
					cleanup();
				}
				catch (Exception ex)
				{
					logMessage(Level.SEVERE,"Error occurred while doing cleanup : ", ex);
					// The cleanup error is swallowed so that it does not hide
					// the original exception/error, which helps error diagnostics.
				}
			}
		}

	}
}
