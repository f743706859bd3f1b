/*
 * Declares the human task operations as methods that return nothing directly. Each one writes its
 * result into objects the caller supplies, such as a Task, a List<Task> or TaskEnquiryDetails, and
 * takes a ResponseDetails as its last argument. Callers therefore create the output objects, pass
 * them in and read them after the call.
 */
package com.fendenor.services.humantask;

import com.fendenor.services.humantask.data.OperationState;
import com.fendenor.services.humantask.data.Task;
import com.fendenor.services.humantask.data.TaskEnquiryDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

public interface HumanTaskService {
	
	public void acquireTask(String taskId, String userId, OperationState operationState, ResponseDetails output);
	
	public void releaseTask(String taskId, String userId, OperationState operationState, ResponseDetails output);
	
	/**
	 * The task to create comes in the parameter named type, and the created task is written into
	 * createOutput, which is a separate object.
	 */
	public void createTask(Task type, String userId, Task createOutput, ResponseDetails output);
	
	public void completeTask(String outcome, String userId, String taskId, ResponseDetails output);
	
	public void reassignTask(String comment, String assignedTo, String taskId, OperationState operationState, ResponseDetails output);
	
	public void getNextTask(String groupId, String candidateUser, List<String> roles, Task output, ResponseDetails outputDetails);
	
	public void getTaskList(String userId, List<String> roles, List<Task> outputList, ResponseDetails outputDetails);
	
	public void getTaskListUsingStatus(String userId, List<String> roles, List<String> status, List<Task> outputList, ResponseDetails outputDetails);
	
	public void getTaskDetails(String userId, String taskId, Task output, ResponseDetails outputDetails);
	
	public void getTaskEnquiryDetails(TaskEnquiryDetails output, ResponseDetails details);
	
	public void getTaskListByBusinessData(List<String> queryParams, String queryName, List<Task> outputList, ResponseDetails outputDetails);
	
	public void getTasksByProcessInstanceAndStatus(String userId, String processInstanceId, List<String> status, List<Task> outputList, ResponseDetails outputDetails);
	
	/**
	 * Unlike getTaskListByBusinessData, this method takes queryName before queryParams, so moving
	 * a call from one method to the other means reordering the arguments.
	 */
	public void getTaskListByBusinessDataWithQueryName(String queryName, List<String> queryParams, String userId, List<Task> outputList, ResponseDetails outputDetails);
	
}
