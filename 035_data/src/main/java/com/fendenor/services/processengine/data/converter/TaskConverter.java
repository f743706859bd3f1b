/*
 * Maps a task's sixteen string fields to and from three multi-value record forms, jVar, jVarClient
 * and JDynArray, putting each field at a fixed 1-based position given by the index constants. An
 * instance holds one task's fields: a constructor or a from method fills them from a record, and a
 * to method writes them into a fresh record of the chosen form. The overloads that take a Task
 * copy straight between that Task and a jVarClient without using the instance's fields, and the
 * two list overloads carry many tasks in one jVarClient. The get methods build a new converter
 * from a source record, or a blank one for null, without touching the converter they are called
 * on.
 */
package com.fendenor.services.processengine.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.processengine.data.Task;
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
import java.util.List;

/**
 * A converter for com.fendenor.services.processengine.data.Task
 * 
 * It moves Task data to and from jVar, jVarClient and JDynArray values. Besides the members
 * of its three interfaces it holds only the conversions the process engine service calls.
 */ 
public class TaskConverter implements JVarObject, JVarClientObject, JDynObject {
	
	// positions of the fields in the flat record
	final int TASKID_INDEX = 1;
	/**
	 * The positions run from 1 to 16 without gaps and are shared by every from and to method, so
	 * moving one changes where all three record forms and the list code read and write that field.
	 * The Task constructor call in the list reader passes its arguments in this same order.
	 */
	final int TASKNAME_INDEX = 2;
	final int T24VERSION_INDEX = 3;
	final int PRIORITY_INDEX = 4;
	final int DESCRIPTION_INDEX = 5;
	final int TASKCOMMENT_INDEX = 6;
	final int CREATORID_INDEX = 7;
	final int ASSIGNEDUSERID_INDEX = 8;
	final int DUEDATE_INDEX = 9;
	final int PROCESSINSTANCEID_INDEX = 10;
	final int STARTTIME_INDEX = 11;
	final int STATUS_INDEX = 12;
	final int PROCESSNAME_INDEX = 13;
	final int PROCESSVARIABLES_INDEX = 14;
	final int ENDTIME_INDEX = 15;
	final int ASSIGNEDGROUPID_INDEX = 16;
	
	// converter fields
	private String taskId;
	/**
	 * fromJVar, fromJVarClient(jVarClient) and fromJDyn overwrite all sixteen of these fields, and
	 * toJVar, toJVarClient() and toJDyn read all sixteen.
	 */
	private String taskName;
	private String t24Version;
	private String priority;
	private String description;
	private String taskComment;
	private String creatorId;
	private String assignedUserID;
	private String dueDate;
	private String processInstanceId;
	private String startTime;
	private String status;
	private String processName;
	private String processVariables;
	private String endTime;
	private String assignedGroupId;
	
	// blank constructor initialises fields
	public TaskConverter() {
		init();
	}
	
	/**
	 * Fields start as empty strings, not null, so a converter built with no source, or from a null
	 * source in get, writes empty fields.
	 */
	private void init() {
		taskId = "";
		taskName = "";
		t24Version = "";
		priority = "";
		description = "";
		taskComment = "";
		creatorId = "";
		assignedUserID = "";
		dueDate = "";
		processInstanceId = "";
		startTime = "";
		status = "";
		processName = "";
		processVariables = "";
		endTime = "";
		assignedGroupId = "";
	}
	
	// JVar specific constructor
	public TaskConverter(jVar jSrc) throws InvalidNestLevelException {
		// init runs before the source is read, so every field is already a non-null empty string
		// when reading starts.
		init();
		fromJVar(jSrc);
	}
	
	// JVarClient specific constructor
	public TaskConverter(jVarClient jSrc) throws InvalidNestLevelException {
		init();
		fromJVarClient(jSrc);
	}
	
	// JDyn specific constructor
	public TaskConverter(JDynArray jSrc) throws InvalidNestLevelException {
		init();
		fromJDyn(jSrc);
	}
	
	
	/**
	 * Reads each position of j, using a new JVarUtils for each call, and replaces the current
	 * value of that field; no field keeps a reference to j.
	 */
	public void fromJVar(jVar j) throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		taskId = utils.getString(j, TASKID_INDEX);
		taskName = utils.getString(j, TASKNAME_INDEX);
		t24Version = utils.getString(j, T24VERSION_INDEX);
		priority = utils.getString(j, PRIORITY_INDEX);
		description = utils.getString(j, DESCRIPTION_INDEX);
		taskComment = utils.getString(j, TASKCOMMENT_INDEX);
		creatorId = utils.getString(j, CREATORID_INDEX);
		assignedUserID = utils.getString(j, ASSIGNEDUSERID_INDEX);
		dueDate = utils.getString(j, DUEDATE_INDEX);
		processInstanceId = utils.getString(j, PROCESSINSTANCEID_INDEX);
		startTime = utils.getString(j, STARTTIME_INDEX);
		status = utils.getString(j, STATUS_INDEX);
		processName = utils.getString(j, PROCESSNAME_INDEX);
		processVariables = utils.getString(j, PROCESSVARIABLES_INDEX);
		endTime = utils.getString(j, ENDTIME_INDEX);
		assignedGroupId = utils.getString(j, ASSIGNEDGROUPID_INDEX);
	}
	
	
	/**
	 * Takes a new jVar from jVarFactory and calls setValue for all sixteen positions, empty
	 * strings included, so a blank converter still writes every position.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		jVar j = jVarFactory.get();
		utils.setValue(j, TASKID_INDEX, taskId);
		utils.setValue(j, TASKNAME_INDEX, taskName);
		utils.setValue(j, T24VERSION_INDEX, t24Version);
		utils.setValue(j, PRIORITY_INDEX, priority);
		utils.setValue(j, DESCRIPTION_INDEX, description);
		utils.setValue(j, TASKCOMMENT_INDEX, taskComment);
		utils.setValue(j, CREATORID_INDEX, creatorId);
		utils.setValue(j, ASSIGNEDUSERID_INDEX, assignedUserID);
		utils.setValue(j, DUEDATE_INDEX, dueDate);
		utils.setValue(j, PROCESSINSTANCEID_INDEX, processInstanceId);
		utils.setValue(j, STARTTIME_INDEX, startTime);
		utils.setValue(j, STATUS_INDEX, status);
		utils.setValue(j, PROCESSNAME_INDEX, processName);
		utils.setValue(j, PROCESSVARIABLES_INDEX, processVariables);
		utils.setValue(j, ENDTIME_INDEX, endTime);
		utils.setValue(j, ASSIGNEDGROUPID_INDEX, assignedGroupId);
		return j;
	}
	
	
	// a null source gives a converter of empty fields
	public JVarObject get(jVar j) throws InvalidNestLevelException {
		// Works as a factory: it neither reads nor changes this converter's fields, so any
		// instance, even a blank one, can build converters for other records.
		if (j == null) {
			return new TaskConverter();
		} else {
			return new TaskConverter(j);
		}
	}
	
	
	/**
	 * Reads the same sixteen positions as fromJVar, but through the shared JVarClientUtils
	 * instance, which is fetched again for each field.
	 */
	public void fromJVarClient(jVarClient j) throws InvalidNestLevelException {
		
		taskId = JVarClientUtils.getInstance().getString(j, TASKID_INDEX);
		taskName = JVarClientUtils.getInstance().getString(j, TASKNAME_INDEX);
		t24Version = JVarClientUtils.getInstance().getString(j, T24VERSION_INDEX);
		priority = JVarClientUtils.getInstance().getString(j, PRIORITY_INDEX);
		description = JVarClientUtils.getInstance().getString(j, DESCRIPTION_INDEX);
		taskComment = JVarClientUtils.getInstance().getString(j, TASKCOMMENT_INDEX);
		creatorId = JVarClientUtils.getInstance().getString(j, CREATORID_INDEX);
		assignedUserID = JVarClientUtils.getInstance().getString(j, ASSIGNEDUSERID_INDEX);
		dueDate = JVarClientUtils.getInstance().getString(j, DUEDATE_INDEX);
		processInstanceId = JVarClientUtils.getInstance().getString(j, PROCESSINSTANCEID_INDEX);
		startTime = JVarClientUtils.getInstance().getString(j, STARTTIME_INDEX);
		status = JVarClientUtils.getInstance().getString(j, STATUS_INDEX);
		processName = JVarClientUtils.getInstance().getString(j, PROCESSNAME_INDEX);
		processVariables = JVarClientUtils.getInstance().getString(j, PROCESSVARIABLES_INDEX);
		endTime = JVarClientUtils.getInstance().getString(j, ENDTIME_INDEX);
		assignedGroupId = JVarClientUtils.getInstance().getString(j, ASSIGNEDGROUPID_INDEX);
	}
	
	
	/**
	 * Fills the given Task through its setters and leaves this converter's own fields as they
	 * were; a null task fails at the first setter call.
	 */
	public void fromJVarClient(Task task, jVarClient j) throws InvalidNestLevelException {
		
		task.setTaskId(JVarClientUtils.getInstance().getString(j, TASKID_INDEX));
		task.setTaskName(JVarClientUtils.getInstance().getString(j, TASKNAME_INDEX));
		task.setT24Version(JVarClientUtils.getInstance().getString(j, T24VERSION_INDEX));
		task.setPriority(JVarClientUtils.getInstance().getString(j, PRIORITY_INDEX));
		task.setDescription(JVarClientUtils.getInstance().getString(j, DESCRIPTION_INDEX));
		task.setTaskComment(JVarClientUtils.getInstance().getString(j, TASKCOMMENT_INDEX));
		task.setCreatorId(JVarClientUtils.getInstance().getString(j, CREATORID_INDEX));
		task.setAssignedUserID(JVarClientUtils.getInstance().getString(j, ASSIGNEDUSERID_INDEX));
		task.setDueDate(JVarClientUtils.getInstance().getString(j, DUEDATE_INDEX));
		task.setProcessInstanceId(JVarClientUtils.getInstance().getString(j, PROCESSINSTANCEID_INDEX));
		task.setStartTime(JVarClientUtils.getInstance().getString(j, STARTTIME_INDEX));
		task.setStatus(JVarClientUtils.getInstance().getString(j, STATUS_INDEX));
		task.setProcessName(JVarClientUtils.getInstance().getString(j, PROCESSNAME_INDEX));
		task.setProcessVariables(JVarClientUtils.getInstance().getString(j, PROCESSVARIABLES_INDEX));
		task.setEndTime(JVarClientUtils.getInstance().getString(j, ENDTIME_INDEX));
		task.setAssignedGroupId(JVarClientUtils.getInstance().getString(j, ASSIGNEDGROUPID_INDEX));
	}
	
	
	/**
	 * Works in two steps: the utility first collects one TaskConverter per element into a local
	 * list, then each converter's private fields go into the Task constructor in index order,
	 * taskId first and assignedGroupId last.
	 */
	public void fromJVarClient(List<Task> taskList, jVarClient j) throws InvalidNestLevelException {
		
		List<TaskConverter> converters = new ArrayList<TaskConverter>();
		// A fresh blank converter is passed here, so this converter's own fields play no part in
		// the result.
		JVarClientUtils.getInstance().getJVarObjectList(j, converters, new TaskConverter());
		// Each attribute of j is one element; the elements are appended to the list.
		for (TaskConverter c : converters) {
			taskList.add(new Task(c.taskId, c.taskName, c.t24Version, c.priority, c.description,
				c.taskComment, c.creatorId, c.assignedUserID, c.dueDate, c.processInstanceId, c.startTime,
				c.status, c.processName, c.processVariables, c.endTime, c.assignedGroupId));
		}
	}
	
	
	/**
	 * Mirrors fromJVarClient(jVarClient) by writing the sixteen fields at the same positions into
	 * a new jVarClient from jVarClientFactory, so a record that is read and written back keeps
	 * each field at its position.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		
		jVarClient j = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(j, TASKID_INDEX, taskId);
		JVarClientUtils.getInstance().setValue(j, TASKNAME_INDEX, taskName);
		JVarClientUtils.getInstance().setValue(j, T24VERSION_INDEX, t24Version);
		JVarClientUtils.getInstance().setValue(j, PRIORITY_INDEX, priority);
		JVarClientUtils.getInstance().setValue(j, DESCRIPTION_INDEX, description);
		JVarClientUtils.getInstance().setValue(j, TASKCOMMENT_INDEX, taskComment);
		JVarClientUtils.getInstance().setValue(j, CREATORID_INDEX, creatorId);
		JVarClientUtils.getInstance().setValue(j, ASSIGNEDUSERID_INDEX, assignedUserID);
		JVarClientUtils.getInstance().setValue(j, DUEDATE_INDEX, dueDate);
		JVarClientUtils.getInstance().setValue(j, PROCESSINSTANCEID_INDEX, processInstanceId);
		JVarClientUtils.getInstance().setValue(j, STARTTIME_INDEX, startTime);
		JVarClientUtils.getInstance().setValue(j, STATUS_INDEX, status);
		JVarClientUtils.getInstance().setValue(j, PROCESSNAME_INDEX, processName);
		JVarClientUtils.getInstance().setValue(j, PROCESSVARIABLES_INDEX, processVariables);
		JVarClientUtils.getInstance().setValue(j, ENDTIME_INDEX, endTime);
		JVarClientUtils.getInstance().setValue(j, ASSIGNEDGROUPID_INDEX, assignedGroupId);
		return j;
	}
	
	
	/**
	 * Works like toJVarClient() but takes the values from the task's getters and leaves this
	 * converter's fields unused; a null task fails at the first getter.
	 */
	public jVarClient toJVarClient(Task task) throws InvalidNestLevelException {
	
		jVarClient j = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(j, TASKID_INDEX, task.getTaskId());
		JVarClientUtils.getInstance().setValue(j, TASKNAME_INDEX, task.getTaskName());
		JVarClientUtils.getInstance().setValue(j, T24VERSION_INDEX, task.getT24Version());
		JVarClientUtils.getInstance().setValue(j, PRIORITY_INDEX, task.getPriority());
		JVarClientUtils.getInstance().setValue(j, DESCRIPTION_INDEX, task.getDescription());
		JVarClientUtils.getInstance().setValue(j, TASKCOMMENT_INDEX, task.getTaskComment());
		JVarClientUtils.getInstance().setValue(j, CREATORID_INDEX, task.getCreatorId());
		JVarClientUtils.getInstance().setValue(j, ASSIGNEDUSERID_INDEX, task.getAssignedUserID());
		JVarClientUtils.getInstance().setValue(j, DUEDATE_INDEX, task.getDueDate());
		JVarClientUtils.getInstance().setValue(j, PROCESSINSTANCEID_INDEX, task.getProcessInstanceId());
		JVarClientUtils.getInstance().setValue(j, STARTTIME_INDEX, task.getStartTime());
		JVarClientUtils.getInstance().setValue(j, STATUS_INDEX, task.getStatus());
		JVarClientUtils.getInstance().setValue(j, PROCESSNAME_INDEX, task.getProcessName());
		JVarClientUtils.getInstance().setValue(j, PROCESSVARIABLES_INDEX, task.getProcessVariables());
		JVarClientUtils.getInstance().setValue(j, ENDTIME_INDEX, task.getEndTime());
		JVarClientUtils.getInstance().setValue(j, ASSIGNEDGROUPID_INDEX, task.getAssignedGroupId());
		return j;
	}
	
	
	/**
	 * Builds one record for the whole list, calling toJVarClient(Task) for each element and
	 * keeping the list order. An empty list returns the factory's record without any setValue
	 * call.
	 */
	public jVarClient toJVarClient(List<Task> taskList) throws InvalidNestLevelException {
		
		jVarClient j = jVarClientFactory.get();
		for (int i = 0; i < taskList.size(); i++) {
			// Element i is stored at attribute i+1, its fields as values.
			JVarClientUtils.getInstance().setValue(j, i+1, toJVarClient(taskList.get(i)));
		}
		return j;
	}
	
	
	// a null source gives a converter of empty fields
	public JVarClientObject get(jVarClient j) throws InvalidNestLevelException {
		if (j == null) {
			return new TaskConverter();
		} else {
			return new TaskConverter(j);
		}
	}
	
	
	/**
	 * Reads the sixteen positions from a JDynArray through the shared JDynUtils instance and
	 * overwrites every field.
	 */
	public void fromJDyn(JDynArray j) throws InvalidNestLevelException {
		
		taskId = JDynUtils.getInstance().getString(j, TASKID_INDEX);
		taskName = JDynUtils.getInstance().getString(j, TASKNAME_INDEX);
		t24Version = JDynUtils.getInstance().getString(j, T24VERSION_INDEX);
		priority = JDynUtils.getInstance().getString(j, PRIORITY_INDEX);
		description = JDynUtils.getInstance().getString(j, DESCRIPTION_INDEX);
		taskComment = JDynUtils.getInstance().getString(j, TASKCOMMENT_INDEX);
		creatorId = JDynUtils.getInstance().getString(j, CREATORID_INDEX);
		assignedUserID = JDynUtils.getInstance().getString(j, ASSIGNEDUSERID_INDEX);
		dueDate = JDynUtils.getInstance().getString(j, DUEDATE_INDEX);
		processInstanceId = JDynUtils.getInstance().getString(j, PROCESSINSTANCEID_INDEX);
		startTime = JDynUtils.getInstance().getString(j, STARTTIME_INDEX);
		status = JDynUtils.getInstance().getString(j, STATUS_INDEX);
		processName = JDynUtils.getInstance().getString(j, PROCESSNAME_INDEX);
		processVariables = JDynUtils.getInstance().getString(j, PROCESSVARIABLES_INDEX);
		endTime = JDynUtils.getInstance().getString(j, ENDTIME_INDEX);
		assignedGroupId = JDynUtils.getInstance().getString(j, ASSIGNEDGROUPID_INDEX);
	}
	
	
	/**
	 * Each call creates its own JDynArray with the no-argument constructor and sets all sixteen
	 * positions, so the arrays returned by two calls are separate objects.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		
		JDynArray j = new JDynArray();
		JDynUtils.getInstance().setValue(j, TASKID_INDEX, taskId);
		JDynUtils.getInstance().setValue(j, TASKNAME_INDEX, taskName);
		JDynUtils.getInstance().setValue(j, T24VERSION_INDEX, t24Version);
		JDynUtils.getInstance().setValue(j, PRIORITY_INDEX, priority);
		JDynUtils.getInstance().setValue(j, DESCRIPTION_INDEX, description);
		JDynUtils.getInstance().setValue(j, TASKCOMMENT_INDEX, taskComment);
		JDynUtils.getInstance().setValue(j, CREATORID_INDEX, creatorId);
		JDynUtils.getInstance().setValue(j, ASSIGNEDUSERID_INDEX, assignedUserID);
		JDynUtils.getInstance().setValue(j, DUEDATE_INDEX, dueDate);
		JDynUtils.getInstance().setValue(j, PROCESSINSTANCEID_INDEX, processInstanceId);
		JDynUtils.getInstance().setValue(j, STARTTIME_INDEX, startTime);
		JDynUtils.getInstance().setValue(j, STATUS_INDEX, status);
		JDynUtils.getInstance().setValue(j, PROCESSNAME_INDEX, processName);
		JDynUtils.getInstance().setValue(j, PROCESSVARIABLES_INDEX, processVariables);
		JDynUtils.getInstance().setValue(j, ENDTIME_INDEX, endTime);
		JDynUtils.getInstance().setValue(j, ASSIGNEDGROUPID_INDEX, assignedGroupId);
		return j;
	}
	
	
	// always throws: objects cannot nest below a sub-value
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		// The given message becomes the exception's message as it is.
		throw new InvalidNestLevelException(errorMessage);
	}
	
	
	// a null source gives a converter of empty fields
	public JDynObject get(JDynArray j) throws InvalidNestLevelException {
		// As in the other two get methods, the new converter comes from the matching constructor
		// and so follows its order of init first, then the read.
		if (j == null) {
			return new TaskConverter();
		} else {
			return new TaskConverter(j);
		}
	}
}
