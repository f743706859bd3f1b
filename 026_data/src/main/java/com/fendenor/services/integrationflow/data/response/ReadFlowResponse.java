/*
 * Gathers what is returned when a flow is read: arrays of IntegrationFlowBase, ContractData,
 * ComponentServiceData, ConditionAndAction and ExitPoint, one IntegrationFlowSchema, and the
 * ResponseDetails. Each field has its own getter and setter that store and return the reference
 * unchanged, so the arrays are shared with the caller, and any of them is null when its setter was
 * never called. The class holds no rule linking the arrays, such as equal lengths or matching
 * order.
 */
package com.fendenor.services.integrationflow.data.response;

import com.fendenor.services.integrationflow.data.ComponentServiceData;
import com.fendenor.services.integrationflow.data.ConditionAndAction;
import com.fendenor.services.integrationflow.data.ContractData;
import com.fendenor.services.integrationflow.data.ExitPoint;
import com.fendenor.services.integrationflow.data.IntegrationFlowBase;
import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class ReadFlowResponse implements Serializable {
	/**
	 * Since the class is Serializable, writing an instance needs every array element type here to
	 * be serializable as well, or the field to be null.
	 */
	private static final long serialVersionUID = 2545948070L;
	IntegrationFlowBase[] integrationFlowBase;
	ContractData[] contractData;
	ComponentServiceData[] componentServiceData;
	ConditionAndAction[] conditionAndAction;
	/**
	 * The schema is the only single-object payload field; every other payload field is an array.
	 */
	IntegrationFlowSchema integrationFlowSchema;
	ExitPoint[] exitPoint;
	ResponseDetails responseDetails;

	public IntegrationFlowBase[] getIntegrationFlowBase() {
		return this.integrationFlowBase;
	}

	public void setIntegrationFlowBase(
			IntegrationFlowBase[] integrationFlowBase) {
		this.integrationFlowBase = integrationFlowBase;
	}

	public ContractData[] getContractData() {
		return this.contractData;
	}

	public void setContractData(ContractData[] contractData) {
		this.contractData = contractData;
	}

	public ComponentServiceData[] getComponentServiceData() {
		return this.componentServiceData;
	}

	public void setComponentServiceData(ComponentServiceData[] componentServiceData) {
		this.componentServiceData = componentServiceData;
	}

	public ConditionAndAction[] getConditionAndAction() {
		return this.conditionAndAction;
	}

	public void setConditionAndAction(ConditionAndAction[] conditionAndAction) {
		this.conditionAndAction = conditionAndAction;
	}

	public IntegrationFlowSchema getIntegrationFlowSchema() {
		return this.integrationFlowSchema;
	}

	public void setIntegrationFlowSchema(
			IntegrationFlowSchema integrationFlowSchema) {
		this.integrationFlowSchema = integrationFlowSchema;
	}

	public ExitPoint[] getExitPoint() {
		return this.exitPoint;
	}

	public void setExitPoint(ExitPoint[] exitPoint) {
		this.exitPoint = exitPoint;
	}

	public ResponseDetails getResponseDetails() {
		return this.responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
