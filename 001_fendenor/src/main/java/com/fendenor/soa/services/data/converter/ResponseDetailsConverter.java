package com.fendenor.soa.services.data.converter;

import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.jVarClient;

/**
 * Reads the response details that a T24 routine returns. The record holds
 * <ol>
 * <li>the return code (SUCCESS or FAILURE),</li>
 * <li>the service name,</li>
 * <li>the responses, one value each, with the sub-values 1 code, 2 info, 3 text and 4 type.</li>
 * </ol>
 */
public class ResponseDetailsConverter {

	/**
	 * Attribute positions in the routine's record, counted from 1.
	 */
	final int RETURNCODE_INDEX = 1;
	final int SERVICENAME_INDEX = 2;
	final int RESPONSES_INDEX = 3;

	final int CODE_INDEX = 1;
	final int INFO_INDEX = 2;
	final int TEXT_INDEX = 3;
	final int TYPE_INDEX = 4;

	/**
	 * Merges the routine's response details into the caller's: its responses are added after the
	 * ones already there, its service name is taken when it gives one, and the return code is
	 * FAILURE when either side failed, else the routine's.
	 *
	 * @param responseDetails the caller's response details
	 * @param jv the routine's response details
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(ResponseDetails responseDetails, jVarClient jv) throws InvalidNestLevelException {
		JVarClientUtils utils = JVarClientUtils.getInstance();
		// Each response goes in as a warning so that the return code is merged only below; a
		// FATAL_ERROR response alone does not make the call fail.
		for (int v = 1; v <= utils.getNumberOfValues(jv, RESPONSES_INDEX); v++) {
			responseDetails.addWarning(new Response(utils.getString(jv, RESPONSES_INDEX, v, CODE_INDEX),
					utils.getString(jv, RESPONSES_INDEX, v, TYPE_INDEX), utils.getString(jv, RESPONSES_INDEX, v, TEXT_INDEX),
					utils.getString(jv, RESPONSES_INDEX, v, INFO_INDEX)));
		}
		String serviceName = utils.getString(jv, SERVICENAME_INDEX);
		// An empty name keeps the caller's.
		if (!serviceName.isEmpty()) {
			responseDetails.setServiceName(serviceName);
		}
		String returnCode = utils.getString(jv, RETURNCODE_INDEX);
		// An earlier FAILURE always stays; otherwise a non-empty code from the routine replaces
		// the caller's.
		if (!returnCode.isEmpty() && !ResponseDetails.FAILURE.equals(responseDetails.getReturnCode())) {
			responseDetails.setReturnCode(returnCode);
		}
	}
}
