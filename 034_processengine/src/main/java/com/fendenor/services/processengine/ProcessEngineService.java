/*
 * Declares the operations callers run against a process engine: starting a process, reading
 * process and engine details, finding instances by business data, signalling an instance and
 * starting an inflow process. No method returns a value, and each ends with a ResponseDetails
 * parameter, so results reach the caller through the objects it passes in or through thrown
 * exceptions.
 */
package com.fendenor.services.processengine;

import com.fendenor.services.processengine.data.BPMEngineDetails;
import com.fendenor.services.processengine.data.BulkPayloadRequests;
import com.fendenor.services.processengine.data.FullSeqResponse;
import com.fendenor.services.processengine.data.GenericParameter;
import com.fendenor.services.processengine.data.PayloadRequests;
import com.fendenor.services.processengine.data.T24Process;
import com.fendenor.services.processengine.data.Task;
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

public interface ProcessEngineService {

	public void startNewProcess(String applicationName, List<GenericParameter> processVariables, String processName,
			T24Process t24Process, ResponseDetails responseDetails);

	public void getProcessDetails(String processInstanceId, T24Process t24Process, ResponseDetails responseDetails);

	public void getEngineDetails(BPMEngineDetails engineDetails, ResponseDetails responseDetails);

	/**
	 * The caller supplies kkProcessList next to responseDetails, since the void return leaves no
	 * other way to hand back matching instances.
	 */
	public void getProcessInstancesByBusinessData(List<GenericParameter> businessVariableList,
			List<T24Process> kkProcessList, ResponseDetails responseDetails);

	/**
	 * Takes a signal and an event name together, and hands taskList in alongside responseDetails.
	 */
	public void signalProcessInstance(String processId, List<GenericParameter> procesVariables, String signal, String eventName, List<Task> taskList, ResponseDetails responseDetails);

	/**
	 * Accepts single payload requests and a bulk request object in one call, and fullSeqResponse
	 * comes in alongside responseDetails.
	 */
	public void startInflowProcess(String applicationName, String inflowType, String inflowName,
			List<PayloadRequests> payloadRequests, BulkPayloadRequests bulkPayloadRequests, String language,
			String countryOfOrigin, Task task, List<FullSeqResponse> fullSeqResponse, ResponseDetails responseDetails);
}
