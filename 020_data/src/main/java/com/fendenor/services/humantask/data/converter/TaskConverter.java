/*
 * Converts human-task records between the Task data object and three positional multi-value
 * containers: jVar, jVarClient and JDynArray. Each of the sixteen task properties has a fixed
 * one-based slot given by the *_INDEX constants, and every property read and write in the three
 * families uses those same slots, so one layout serves all formats. A converter instance holds its
 * own copy of the properties as strings. The fromJVar, fromJVarClient and fromJDyn overloads
 * without a Task fill that copy, and the no-argument toJVar, toJVarClient and toJDyn emit it. The
 * overloads taking a Task, list or array leave the instance's fields alone and work on the given
 * objects; collections pass through temporary converters built by the dataTo/dataFrom copy
 * helpers. Deeper overloads place a task one or two nesting levels down, inside a field or inside
 * a field and value.
 */
package com.fendenor.services.humantask.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.humantask.data.Task;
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
 * Implements the JVarObject, JVarClientObject and JDynObject roles, so one class answers get(...)
 * for each container type. Blank instances of it are also handed to the container utilities by the
 * list and array readers.
 */
public class TaskConverter implements JVarObject, JVarClientObject, JDynObject
{


    /**
     * Property slots, one-based and contiguous. The same number is the attribute in a flat record,
     * the value inside fieldNum one level down, or the sub-value inside (fieldNum, valueNum) two
     * levels down. Renumbering any of them changes the layout for jVar, jVarClient and JDynArray
     * together, and for readers and writers alike. They are instance fields, not static, so each
     * converter carries its own copy.
     */
    final int TASKID_INDEX = 1;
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
    /**
     * ASSIGNEDGROUPID_INDEX is the highest slot, so a flat record uses attributes 1 to 16, and a
     * nested task uses positions 1 to 16 within its field or value.
     */
    final int ASSIGNEDGROUPID_INDEX = 16;

    /**
     * Property values as strings. init sets each to "" so a converter never starts with null here.
     * A setter or a from* call can still store whatever it is given, null included.
     */
    private String taskId;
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

    /**
     * Builds an empty converter with all sixteen properties set to "". The list and array readers
     * create such blank instances as the argument passed to the container utilities. The copy
     * helpers also use them as fresh targets, one per task.
     */
    public TaskConverter()
    {

        init();
    }

    /**
     * Every constructor calls this first. As a result, properties hold "" rather than null before
     * fromJVar, fromJVarClient or fromJDyn assigns them, and they stay "" for the no-argument
     * constructor.
     */
    private void init(){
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

    /**
     * Builds a converter from a flat jVar record: init first, then fromJVar reads the sixteen
     * slots. Whatever JVarUtils.getString returns for each slot replaces the "" default. get(jVar)
     * uses this constructor for any non-null input.
     */
    public TaskConverter(jVar jv) throws InvalidNestLevelException
    {

        init();
        fromJVar(jv);
    }

    /**
     * jVarClient counterpart of the jVar constructor. It resets the properties, then fills them
     * through fromJVarClient. get(jVarClient) uses it for non-null input.
     */
    public TaskConverter(jVarClient jv) throws InvalidNestLevelException
    {

        init();
        fromJVarClient(jv);
    }

   /**
    * JDynArray counterpart. It resets the properties, then fills them through fromJDyn(JDynArray).
    * get(JDynArray) uses it for non-null input.
    */
   public TaskConverter(JDynArray jd)
		throws InvalidNestLevelException {

        init();
		fromJDyn(jd);
	}

    /**
     * The getters return the stored strings as they are. dataFromConverter reads them to build
     * Task objects, and the no-argument to* writers read the fields directly.
     */
    public String getTaskId()
    {
        return taskId;
    }

    public String getTaskName()
    {
        return taskName;
    }

    public String getT24Version()
    {
        return t24Version;
    }

    public String getPriority()
    {
        return priority;
    }

    public String getDescription()
    {
        return description;
    }

    public String getTaskComment()
    {
        return taskComment;
    }

    public String getCreatorId()
    {
        return creatorId;
    }

    public String getAssignedUserID()
    {
        return assignedUserID;
    }

    public String getDueDate()
    {
        return dueDate;
    }

    public String getProcessInstanceId()
    {
        return processInstanceId;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public String getStatus()
    {
        return status;
    }

    public String getProcessName()
    {
        return processName;
    }

    public String getProcessVariables()
    {
        return processVariables;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public String getAssignedGroupId()
    {
        return assignedGroupId;
    }

    /**
     * The setters store the given reference with no check, so null or any string is accepted. The
     * to* writers pass such a value on unchanged.
     */
    public void setTaskId(String newTaskId)
    {
        taskId = newTaskId;

    }

    public void setTaskName(String newTaskName)
    {
        taskName = newTaskName;

    }

    public void setT24Version(String newT24Version)
    {
        t24Version = newT24Version;

    }

    public void setPriority(String newPriority)
    {
        priority = newPriority;

    }

    public void setDescription(String newDescription)
    {
        description = newDescription;

    }

    public void setTaskComment(String newTaskComment)
    {
        taskComment = newTaskComment;

    }

    public void setCreatorId(String newCreatorId)
    {
        creatorId = newCreatorId;

    }

    public void setAssignedUserID(String newAssignedUserID)
    {
        assignedUserID = newAssignedUserID;

    }

    public void setDueDate(String newDueDate)
    {
        dueDate = newDueDate;

    }

    public void setProcessInstanceId(String newProcessInstanceId)
    {
        processInstanceId = newProcessInstanceId;

    }

    public void setStartTime(String newStartTime)
    {
        startTime = newStartTime;

    }

    public void setStatus(String newStatus)
    {
        status = newStatus;

    }

    public void setProcessName(String newProcessName)
    {
        processName = newProcessName;

    }

    public void setProcessVariables(String newProcessVariables)
    {
        processVariables = newProcessVariables;

    }

    public void setEndTime(String newEndTime)
    {
        endTime = newEndTime;

    }

    public void setAssignedGroupId(String newAssignedGroupId)
    {
        assignedGroupId = newAssignedGroupId;

    }

    /**
     * Copies all sixteen properties from a Task into the given converter, sharing the String
     * references. It reads only its arguments, never this converter's own fields, so any
     * TaskConverter instance can run it. The list, array and collection writers rely on this to
     * fill fresh temporary converters. A null source or target throws NullPointerException on the
     * first setter or getter call.
     */
    public void dataToConverter(Task source, TaskConverter target) throws InvalidNestLevelException
    {
        target.setTaskId(source.getTaskId());
        target.setTaskName(source.getTaskName());
        target.setT24Version(source.getT24Version());
        target.setPriority(source.getPriority());
        target.setDescription(source.getDescription());
        target.setTaskComment(source.getTaskComment());
        target.setCreatorId(source.getCreatorId());
        target.setAssignedUserID(source.getAssignedUserID());
        target.setDueDate(source.getDueDate());
        target.setProcessInstanceId(source.getProcessInstanceId());
        target.setStartTime(source.getStartTime());
        target.setStatus(source.getStatus());
        target.setProcessName(source.getProcessName());
        target.setProcessVariables(source.getProcessVariables());
        target.setEndTime(source.getEndTime());
        target.setAssignedGroupId(source.getAssignedGroupId());
    }

    /**
     * Reverse of dataToConverter, property for property, again sharing references and ignoring
     * this converter's fields. Every collection reader ends here to turn its temporary converters
     * into the Task objects the caller receives.
     */
    public void dataFromConverter(TaskConverter source, Task target) throws InvalidNestLevelException
    {
        target.setTaskId(source.getTaskId());
        target.setTaskName(source.getTaskName());
        target.setT24Version(source.getT24Version());
        target.setPriority(source.getPriority());
        target.setDescription(source.getDescription());
        target.setTaskComment(source.getTaskComment());
        target.setCreatorId(source.getCreatorId());
        target.setAssignedUserID(source.getAssignedUserID());
        target.setDueDate(source.getDueDate());
        target.setProcessInstanceId(source.getProcessInstanceId());
        target.setStartTime(source.getStartTime());
        target.setStatus(source.getStatus());
        target.setProcessName(source.getProcessName());
        target.setProcessVariables(source.getProcessVariables());
        target.setEndTime(source.getEndTime());
        target.setAssignedGroupId(source.getAssignedGroupId());
    }

    /**
     * Appends one new converter per task, in source order. targetList is not cleared, so its
     * existing entries stay ahead of the new ones. Example: source [a, b] and target [x] gives [x,
     * conv(a), conv(b)]. An empty source leaves targetList unchanged.
     */
    public void dataListToConverterList(List<Task> sourceList, List<TaskConverter> targetList) throws InvalidNestLevelException
    {
        for (int i = 0; i < sourceList.size(); i++)
        {
            TaskConverter obj = new TaskConverter();
            dataToConverter(sourceList.get(i), obj);
            targetList.add(obj);
        }
    }

    /**
     * Appends one new Task per converter, in order. Because every fromJVar, fromJVarClient and
     * fromJDyn list reader ends here, the caller's taskList only grows and is never replaced.
     */
    public void dataListFromConverterList(List<TaskConverter> sourceList, List<Task> targetList) throws InvalidNestLevelException
    {
        for (int i = 0; i < sourceList.size(); i++)
        {
            Task obj = new Task();
            dataFromConverter(sourceList.get(i), obj);
            targetList.add(obj);
        }
    }

    /**
     * Fills targetArray slot for slot by index. targetArray must be at least as long as
     * sourceArray, or ArrayIndexOutOfBoundsException is thrown after the earlier slots are already
     * written. Target slots beyond sourceArray.length are left as they were. A null source element
     * throws NullPointerException in dataToConverter.
     */
    public void dataArrayToConverterArray(Task[] sourceArray,
        TaskConverter[] targetArray) throws InvalidNestLevelException
    {
        for (int i = 0; i < sourceArray.length; i++)
        {
            TaskConverter obj = new TaskConverter();
            dataToConverter(sourceArray[i], obj);
            targetArray[i] = obj;
        }
    }

    /**
     * Reverse of the array helper above, used by every array reader. There the source array is
     * sized from the container's own count, so the caller's taskArray must have at least that many
     * slots. Every source slot must be filled, since dataFromConverter calls getters on each
     * element.
     */
    public void dataArrayFromConverterArray(TaskConverter[] sourceArray,
        Task[] targetArray) throws InvalidNestLevelException
    {
        for (int i = 0; i < sourceArray.length; i++)
        {
            Task obj = new Task();
            dataFromConverter(sourceArray[i], obj);
            targetArray[i] = obj;
        }
    }

    /**
     * Fills this converter from a flat jVar record, taking the property with index n from slot n
     * of jv. A new JVarUtils is created on each call, whereas the jVarClient and JDynArray paths
     * reuse the object returned by getInstance().
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException
    {

        JVarUtils jVarUtils = new JVarUtils();
        setTaskId(jVarUtils.getString(jv, TASKID_INDEX));
        setTaskName(jVarUtils.getString(jv, TASKNAME_INDEX));
        setT24Version(jVarUtils.getString(jv, T24VERSION_INDEX));
        setPriority(jVarUtils.getString(jv, PRIORITY_INDEX));
        setDescription(jVarUtils.getString(jv, DESCRIPTION_INDEX));
        setTaskComment(jVarUtils.getString(jv, TASKCOMMENT_INDEX));
        setCreatorId(jVarUtils.getString(jv, CREATORID_INDEX));
        setAssignedUserID(jVarUtils.getString(jv, ASSIGNEDUSERID_INDEX));
        setDueDate(jVarUtils.getString(jv, DUEDATE_INDEX));
        setProcessInstanceId(jVarUtils.getString(jv,
            PROCESSINSTANCEID_INDEX));
        setStartTime(jVarUtils.getString(jv, STARTTIME_INDEX));
        setStatus(jVarUtils.getString(jv, STATUS_INDEX));
        setProcessName(jVarUtils.getString(jv, PROCESSNAME_INDEX));
        setProcessVariables(jVarUtils.getString(jv,
            PROCESSVARIABLES_INDEX));
        setEndTime(jVarUtils.getString(jv, ENDTIME_INDEX));
        setAssignedGroupId(jVarUtils.getString(jv,
            ASSIGNEDGROUPID_INDEX));

    }

    /**
     * Uses the same slot layout as fromJVar(jVar) but writes straight into the given Task. This
     * converter stays unchanged, and no intermediate converter is built for a single record.
     */
    public void fromJVar(Task task, jVar jv) throws InvalidNestLevelException
    {

        JVarUtils jVarUtils = new JVarUtils();
        task.setTaskId(jVarUtils.getString(jv, TASKID_INDEX));
        task.setTaskName(jVarUtils.getString(jv, TASKNAME_INDEX));
        task.setT24Version(jVarUtils.getString(jv, T24VERSION_INDEX));
        task.setPriority(jVarUtils.getString(jv, PRIORITY_INDEX));
        task.setDescription(jVarUtils.getString(jv, DESCRIPTION_INDEX));
        task.setTaskComment(jVarUtils.getString(jv, TASKCOMMENT_INDEX));
        task.setCreatorId(jVarUtils.getString(jv, CREATORID_INDEX));
        task.setAssignedUserID(jVarUtils.getString(jv, ASSIGNEDUSERID_INDEX));
        task.setDueDate(jVarUtils.getString(jv, DUEDATE_INDEX));
        task.setProcessInstanceId(jVarUtils.getString(jv,PROCESSINSTANCEID_INDEX));
        task.setStartTime(jVarUtils.getString(jv, STARTTIME_INDEX));
        task.setStatus(jVarUtils.getString(jv, STATUS_INDEX));
        task.setProcessName(jVarUtils.getString(jv, PROCESSNAME_INDEX));
        task.setProcessVariables(jVarUtils.getString(jv,PROCESSVARIABLES_INDEX));
        task.setEndTime(jVarUtils.getString(jv, ENDTIME_INDEX));
        task.setAssignedGroupId(jVarUtils.getString(jv,ASSIGNEDGROUPID_INDEX));
    }

    /**
     * Reads a task nested one level down. Property n comes from position (fieldNum, n), so the
     * whole task lives inside one field. Example: with fieldNum 3, the task id comes from (3, 1)
     * and the assigned group id from (3, 16).
     */
    public void fromJVar(Task task, jVar jv, int fieldNum) throws InvalidNestLevelException
    {

        JVarUtils jVarUtils = new JVarUtils();
        task.setTaskId(jVarUtils.getString(jv, fieldNum, TASKID_INDEX));
        task.setTaskName(jVarUtils.getString(jv, fieldNum, TASKNAME_INDEX));
        task.setT24Version(jVarUtils.getString(jv, fieldNum, T24VERSION_INDEX));
        task.setPriority(jVarUtils.getString(jv, fieldNum, PRIORITY_INDEX));
        task.setDescription(jVarUtils.getString(jv, fieldNum, DESCRIPTION_INDEX));
        task.setTaskComment(jVarUtils.getString(jv, fieldNum, TASKCOMMENT_INDEX));
        task.setCreatorId(jVarUtils.getString(jv, fieldNum, CREATORID_INDEX));
        task.setAssignedUserID(jVarUtils.getString(jv, fieldNum, ASSIGNEDUSERID_INDEX));
        task.setDueDate(jVarUtils.getString(jv, fieldNum, DUEDATE_INDEX));
        task.setProcessInstanceId(jVarUtils.getString(jv, fieldNum,PROCESSINSTANCEID_INDEX));
        task.setStartTime(jVarUtils.getString(jv, fieldNum, STARTTIME_INDEX));
        task.setStatus(jVarUtils.getString(jv, fieldNum, STATUS_INDEX));
        task.setProcessName(jVarUtils.getString(jv, fieldNum, PROCESSNAME_INDEX));
        task.setProcessVariables(jVarUtils.getString(jv, fieldNum,PROCESSVARIABLES_INDEX));
        task.setEndTime(jVarUtils.getString(jv, fieldNum, ENDTIME_INDEX));
        task.setAssignedGroupId(jVarUtils.getString(jv, fieldNum,
            ASSIGNEDGROUPID_INDEX));

    }

    /**
     * Reads a task nested two levels down. Property n comes from (fieldNum, mvNum, n), so one
     * value of one field holds the whole task. Example: fieldNum 2 and mvNum 4 read the status
     * from (2, 4, 12) and the priority from (2, 4, 4).
     */
    public void fromJVar(Task task, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException
    {
        JVarUtils jVarUtils = new JVarUtils();
        task.setTaskId(jVarUtils.getString(jv, fieldNum, mvNum, TASKID_INDEX));
        task.setTaskName(jVarUtils.getString(jv, fieldNum, mvNum,
            TASKNAME_INDEX));
        task.setT24Version(jVarUtils.getString(jv, fieldNum, mvNum,
            T24VERSION_INDEX));
        task.setPriority(jVarUtils.getString(jv, fieldNum, mvNum,
            PRIORITY_INDEX));
        task.setDescription(jVarUtils.getString(jv, fieldNum, mvNum,
            DESCRIPTION_INDEX));
        task.setTaskComment(jVarUtils.getString(jv, fieldNum, mvNum,
            TASKCOMMENT_INDEX));
        task.setCreatorId(jVarUtils.getString(jv, fieldNum, mvNum,
            CREATORID_INDEX));
        task.setAssignedUserID(jVarUtils.getString(jv, fieldNum, mvNum,
            ASSIGNEDUSERID_INDEX));
        task.setDueDate(jVarUtils.getString(jv, fieldNum, mvNum, DUEDATE_INDEX));
        task.setProcessInstanceId(jVarUtils.getString(jv, fieldNum, mvNum,
            PROCESSINSTANCEID_INDEX));
        task.setStartTime(jVarUtils.getString(jv, fieldNum, mvNum,
            STARTTIME_INDEX));
        task.setStatus(jVarUtils.getString(jv, fieldNum, mvNum, STATUS_INDEX));
        task.setProcessName(jVarUtils.getString(jv, fieldNum, mvNum,
            PROCESSNAME_INDEX));
        task.setProcessVariables(jVarUtils.getString(jv, fieldNum, mvNum,
            PROCESSVARIABLES_INDEX));
        task.setEndTime(jVarUtils.getString(jv, fieldNum, mvNum, ENDTIME_INDEX));
        task.setAssignedGroupId(jVarUtils.getString(jv, fieldNum, mvNum,
            ASSIGNEDGROUPID_INDEX));
    }

    /**
     * Lets JVarUtils.getJVarObjectList fill a temporary converter list from jv, then appends one
     * new Task per converter to taskList. The blank TaskConverter is only an argument to the
     * utility, and this method never reads it back. Existing entries of taskList are kept.
     */
    public void fromJVar(List<Task> taskList, jVar jv) throws InvalidNestLevelException
    {
        JVarUtils jVarUtils = new JVarUtils();
        List<TaskConverter> objList = new ArrayList<TaskConverter>();
        jVarUtils.getJVarObjectList(jv, objList, new TaskConverter());
        dataListFromConverterList(objList, taskList);

    }

    /**
     * Same as the flat list reader, but the collection is taken from inside field fieldNum of jv.
     * The result is appended to taskList in the order the utility returns the converters.
     */
    public void fromJVar(List<Task> taskList, jVar jv, int fieldNum) throws InvalidNestLevelException
    {
        JVarUtils jVarUtils = new JVarUtils();
        List<TaskConverter> objList = new ArrayList<TaskConverter>();
        jVarUtils.getJVarObjectList(jv, fieldNum, objList,
            new TaskConverter());
        dataListFromConverterList(objList, taskList);
    }

    /**
     * Sizes the temporary array from jVarUtils.getNumberOfAttributes(jv), lets getJVarObjectArray
     * fill it, then copies each converter into a new Task in taskArray. Example: a jv with 4
     * attributes needs a taskArray of length 4 or more. Slots from index 4 upward keep their
     * previous contents.
     */
    public void fromJVar(Task[] taskArray, jVar jv) throws InvalidNestLevelException
    {
        JVarUtils jVarUtils = new JVarUtils();
        TaskConverter[] objArray = new TaskConverter[jVarUtils.getNumberOfAttributes(jv)];
        jVarUtils.getJVarObjectArray(jv, objArray, new TaskConverter());
        dataArrayFromConverterArray(objArray, taskArray);
    }

    /**
     * Same as the flat array reader, with the count taken from the number of values in field
     * fieldNum. Example: a field holding 5 values makes a 5-slot temporary array, so taskArray
     * needs at least 5 slots.
     */
    public void fromJVar(Task[] taskArray, jVar jv, int fieldNum) throws InvalidNestLevelException
    {
        JVarUtils jVarUtils = new JVarUtils();
        TaskConverter[] objArray = new TaskConverter[jVarUtils.getNumberOfValues(jv,
            fieldNum)];
        jVarUtils.getJVarObjectArray(jv, fieldNum, objArray,
            new TaskConverter());
        dataArrayFromConverterArray(objArray, taskArray);

    }

    /**
     * Writes this converter's sixteen properties into a new jVar from jVarFactory.get(), property
     * n at attribute n. This is the same layout fromJVar(jVar) reads back. The converter's own
     * fields are only read.
     */
    public jVar toJVar() throws InvalidNestLevelException
    {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();

        jVarUtils.setValue(jv, TASKID_INDEX, taskId);
        jVarUtils.setValue(jv, TASKNAME_INDEX, taskName);
        jVarUtils.setValue(jv, T24VERSION_INDEX, t24Version);
        jVarUtils.setValue(jv, PRIORITY_INDEX, priority);
        jVarUtils.setValue(jv, DESCRIPTION_INDEX, description);
        jVarUtils.setValue(jv, TASKCOMMENT_INDEX, taskComment);
        jVarUtils.setValue(jv, CREATORID_INDEX, creatorId);
        jVarUtils.setValue(jv, ASSIGNEDUSERID_INDEX, assignedUserID);
        jVarUtils.setValue(jv, DUEDATE_INDEX, dueDate);
        jVarUtils.setValue(jv, PROCESSINSTANCEID_INDEX,
            processInstanceId);
        jVarUtils.setValue(jv, STARTTIME_INDEX, startTime);
        jVarUtils.setValue(jv, STATUS_INDEX, status);
        jVarUtils.setValue(jv, PROCESSNAME_INDEX, processName);
        jVarUtils.setValue(jv, PROCESSVARIABLES_INDEX,
            processVariables);
        jVarUtils.setValue(jv, ENDTIME_INDEX, endTime);
        jVarUtils.setValue(jv, ASSIGNEDGROUPID_INDEX,
            assignedGroupId);

        return jv;
    }

    /**
     * Same layout as toJVar(), but the values come from the given Task's getters, so this
     * converter's state plays no part. A null task throws NullPointerException at the first
     * getter.
     */
    public jVar toJVar(Task task) throws InvalidNestLevelException
    {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();

        jVarUtils.setValue(jv, TASKID_INDEX, task.getTaskId());
        jVarUtils.setValue(jv, TASKNAME_INDEX, task.getTaskName());
        jVarUtils.setValue(jv, T24VERSION_INDEX, task.getT24Version());
        jVarUtils.setValue(jv, PRIORITY_INDEX, task.getPriority());
        jVarUtils.setValue(jv, DESCRIPTION_INDEX, task.getDescription());
        jVarUtils.setValue(jv, TASKCOMMENT_INDEX, task.getTaskComment());
        jVarUtils.setValue(jv, CREATORID_INDEX, task.getCreatorId());
        jVarUtils.setValue(jv, ASSIGNEDUSERID_INDEX, task.getAssignedUserID());
        jVarUtils.setValue(jv, DUEDATE_INDEX, task.getDueDate());
        jVarUtils.setValue(jv, PROCESSINSTANCEID_INDEX,task.getProcessInstanceId());
        jVarUtils.setValue(jv, STARTTIME_INDEX, task.getStartTime());
        jVarUtils.setValue(jv, STATUS_INDEX, task.getStatus());
        jVarUtils.setValue(jv, PROCESSNAME_INDEX, task.getProcessName());
        jVarUtils.setValue(jv, PROCESSVARIABLES_INDEX,task.getProcessVariables());
        jVarUtils.setValue(jv, ENDTIME_INDEX, task.getEndTime());
        jVarUtils.setValue(jv, ASSIGNEDGROUPID_INDEX,task.getAssignedGroupId());
        return jv;
    }

    /**
     * Stores task i at attribute i + 1, so the one-based container order matches the zero-based
     * list order. A list of three tasks fills attributes 1, 2 and 3. Each task goes through a
     * fresh temporary converter that is handed whole to setValue rather than as separate strings.
     * An empty list returns the fresh jVar with nothing set.
     */
    public jVar toJVar(List<Task> taskList) throws InvalidNestLevelException
    {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();

        for (int i = 0; i < taskList.size(); i++)
        {
            TaskConverter obj = new TaskConverter();
            dataToConverter(taskList.get(i), obj);
            jVarUtils.setValue(jv, i + 1, obj);
        }
        return jv;
    }

    /**
     * Array counterpart of toJVar(List), with the same i + 1 placement. Example: a two-element
     * array fills attributes 1 and 2. A null element throws NullPointerException inside
     * dataToConverter.
     */
    public jVar toJVar(Task[] taskArray) throws InvalidNestLevelException
    {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv = jVarFactory.get();

        for (int i = 0; i < taskArray.length; i++)
        {
            TaskConverter obj = new TaskConverter();
            dataToConverter(taskArray[i], obj);
            jVarUtils.setValue(jv, i + 1, obj);
        }
        return jv;
    }

    /**
     * Factory for the JVarObject role. A null jv yields an empty converter with every property ""
     * instead of failing. Any other input yields a converter filled by fromJVar. Each call returns
     * a new instance and leaves this one unchanged.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException
    {
        if (jv == null){
            return new TaskConverter();
        }
        return new TaskConverter(jv);
    }

    // jVarClient functions
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
    {

        // jVarClient counterpart of fromJVar(jVar): fills this converter, property n from slot n.
        // Each read calls JVarClientUtils.getInstance() again instead of keeping a local
        // reference.
        setTaskId(JVarClientUtils.getInstance().getString(jv, TASKID_INDEX));
        setTaskName(JVarClientUtils.getInstance().getString(jv, TASKNAME_INDEX));
        setT24Version(JVarClientUtils.getInstance().getString(jv, T24VERSION_INDEX));
        setPriority(JVarClientUtils.getInstance().getString(jv, PRIORITY_INDEX));
        setDescription(JVarClientUtils.getInstance().getString(jv, DESCRIPTION_INDEX));
        setTaskComment(JVarClientUtils.getInstance().getString(jv, TASKCOMMENT_INDEX));
        setCreatorId(JVarClientUtils.getInstance().getString(jv, CREATORID_INDEX));
        setAssignedUserID(JVarClientUtils.getInstance().getString(jv, ASSIGNEDUSERID_INDEX));
        setDueDate(JVarClientUtils.getInstance().getString(jv, DUEDATE_INDEX));
        setProcessInstanceId(JVarClientUtils.getInstance().getString(jv, PROCESSINSTANCEID_INDEX));
        setStartTime(JVarClientUtils.getInstance().getString(jv, STARTTIME_INDEX));
        setStatus(JVarClientUtils.getInstance().getString(jv, STATUS_INDEX));
        setProcessName(JVarClientUtils.getInstance().getString(jv, PROCESSNAME_INDEX));
        setProcessVariables(JVarClientUtils.getInstance().getString(jv, PROCESSVARIABLES_INDEX));
        setEndTime(JVarClientUtils.getInstance().getString(jv, ENDTIME_INDEX));
        setAssignedGroupId(JVarClientUtils.getInstance().getString(jv, ASSIGNEDGROUPID_INDEX));

    }

    /**
     * Same flat layout, but the values go into the given Task and this converter stays unchanged.
     */
    public void fromJVarClient(Task task, jVarClient jv) throws InvalidNestLevelException
    {

        task.setTaskId(JVarClientUtils.getInstance().getString(jv, TASKID_INDEX));
        task.setTaskName(JVarClientUtils.getInstance().getString(jv, TASKNAME_INDEX));
        task.setT24Version(JVarClientUtils.getInstance().getString(jv, T24VERSION_INDEX));
        task.setPriority(JVarClientUtils.getInstance().getString(jv, PRIORITY_INDEX));
        task.setDescription(JVarClientUtils.getInstance().getString(jv, DESCRIPTION_INDEX));
        task.setTaskComment(JVarClientUtils.getInstance().getString(jv, TASKCOMMENT_INDEX));
        task.setCreatorId(JVarClientUtils.getInstance().getString(jv, CREATORID_INDEX));
        task.setAssignedUserID(JVarClientUtils.getInstance().getString(jv, ASSIGNEDUSERID_INDEX));
        task.setDueDate(JVarClientUtils.getInstance().getString(jv, DUEDATE_INDEX));
        task.setProcessInstanceId(JVarClientUtils.getInstance().getString(jv, PROCESSINSTANCEID_INDEX));
        task.setStartTime(JVarClientUtils.getInstance().getString(jv, STARTTIME_INDEX));
        task.setStatus(JVarClientUtils.getInstance().getString(jv, STATUS_INDEX));
        task.setProcessName(JVarClientUtils.getInstance().getString(jv, PROCESSNAME_INDEX));
        task.setProcessVariables(JVarClientUtils.getInstance().getString(jv, PROCESSVARIABLES_INDEX));
        task.setEndTime(JVarClientUtils.getInstance().getString(jv, ENDTIME_INDEX));
        task.setAssignedGroupId(JVarClientUtils.getInstance().getString(jv, ASSIGNEDGROUPID_INDEX));
    }

    /**
     * Reads a task nested one level down, property n from (fieldNum, n). Example: fieldNum 5 takes
     * the process name from (5, 13).
     */
    public void fromJVarClient(Task task, jVarClient jv, int fieldNum) throws InvalidNestLevelException
    {

        task.setTaskId(JVarClientUtils.getInstance().getString(jv, fieldNum, TASKID_INDEX));
        task.setTaskName(JVarClientUtils.getInstance().getString(jv, fieldNum, TASKNAME_INDEX));
        task.setT24Version(JVarClientUtils.getInstance().getString(jv, fieldNum, T24VERSION_INDEX));
        task.setPriority(JVarClientUtils.getInstance().getString(jv, fieldNum, PRIORITY_INDEX));
        task.setDescription(JVarClientUtils.getInstance().getString(jv, fieldNum, DESCRIPTION_INDEX));
        task.setTaskComment(JVarClientUtils.getInstance().getString(jv, fieldNum, TASKCOMMENT_INDEX));
        task.setCreatorId(JVarClientUtils.getInstance().getString(jv, fieldNum, CREATORID_INDEX));
        task.setAssignedUserID(JVarClientUtils.getInstance().getString(jv, fieldNum, ASSIGNEDUSERID_INDEX));
        task.setDueDate(JVarClientUtils.getInstance().getString(jv, fieldNum, DUEDATE_INDEX));
        task.setProcessInstanceId(JVarClientUtils.getInstance().getString(jv, fieldNum, PROCESSINSTANCEID_INDEX));
        task.setStartTime(JVarClientUtils.getInstance().getString(jv, fieldNum, STARTTIME_INDEX));
        task.setStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, STATUS_INDEX));
        task.setProcessName(JVarClientUtils.getInstance().getString(jv, fieldNum, PROCESSNAME_INDEX));
        task.setProcessVariables(JVarClientUtils.getInstance().getString(jv, fieldNum, PROCESSVARIABLES_INDEX));
        task.setEndTime(JVarClientUtils.getInstance().getString(jv, fieldNum, ENDTIME_INDEX));
        task.setAssignedGroupId(JVarClientUtils.getInstance().getString(jv, fieldNum, ASSIGNEDGROUPID_INDEX));
    }

    /**
     * Reads a task nested two levels down, property n from (fieldNum, mvNum, n). Example: fieldNum
     * 1 and mvNum 2 take the end time from (1, 2, 15).
     */
    public void fromJVarClient(Task task, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException
    {
        task.setTaskId(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, TASKID_INDEX));
        task.setTaskName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, TASKNAME_INDEX));
        task.setT24Version(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, T24VERSION_INDEX));
        task.setPriority(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PRIORITY_INDEX));
        task.setDescription(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DESCRIPTION_INDEX));
        task.setTaskComment(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, TASKCOMMENT_INDEX));
        task.setCreatorId(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CREATORID_INDEX));
        task.setAssignedUserID(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ASSIGNEDUSERID_INDEX));
        task.setDueDate(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DUEDATE_INDEX));
        task.setProcessInstanceId(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PROCESSINSTANCEID_INDEX));
        task.setStartTime(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, STARTTIME_INDEX));
        task.setStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, STATUS_INDEX));
        task.setProcessName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PROCESSNAME_INDEX));
        task.setProcessVariables(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PROCESSVARIABLES_INDEX));
        task.setEndTime(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ENDTIME_INDEX));
        task.setAssignedGroupId(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ASSIGNEDGROUPID_INDEX));
    }

    /**
     * Lets getJVarObjectList build temporary converters from jv, then appends one new Task per
     * converter to taskList. The blank TaskConverter argument is never read back here.
     */
    public void fromJVarClient(List<Task> taskList, jVarClient jv) throws InvalidNestLevelException
    {

        List<TaskConverter> objList = new ArrayList<TaskConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, objList, new TaskConverter());
        dataListFromConverterList(objList, taskList);

    }

    /**
     * Same as the flat list reader, but the collection comes from inside field fieldNum of jv, and
     * the tasks are appended to taskList.
     */
    public void fromJVarClient(List<Task> taskList, jVarClient jv, int fieldNum) throws InvalidNestLevelException
    {

        List<TaskConverter> objList = new ArrayList<TaskConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, objList, new TaskConverter());
        dataListFromConverterList(objList, taskList);
    }

    /**
     * Sizes the temporary array from getNumberOfAttributes(jv), fills it through
     * getJVarObjectArray, then copies it into taskArray. taskArray therefore needs at least as
     * many slots as jv has attributes.
     */
    public void fromJVarClient(Task[] taskArray, jVarClient jv) throws InvalidNestLevelException
    {

        TaskConverter[] objArray = new TaskConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, objArray, new TaskConverter());
        dataArrayFromConverterArray(objArray, taskArray);
    }

    /**
     * Same as the flat array reader, but sized from getNumberOfValues(jv, fieldNum). Example: 3
     * values in the field need a taskArray of length 3 or more.
     */
    public void fromJVarClient(Task[] taskArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException
    {

        TaskConverter[] objArray = new TaskConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, objArray, new TaskConverter());
        dataArrayFromConverterArray(objArray, taskArray);

    }

    /**
     * Writes this converter's properties into a new jVarClient from jVarClientFactory.get(),
     * property n at attribute n. This is the layout fromJVarClient(jVarClient) reads.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException
    {

        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, TASKID_INDEX, taskId);
        JVarClientUtils.getInstance().setValue(jv, TASKNAME_INDEX, taskName);
        JVarClientUtils.getInstance().setValue(jv, T24VERSION_INDEX, t24Version);
        JVarClientUtils.getInstance().setValue(jv, PRIORITY_INDEX, priority);
        JVarClientUtils.getInstance().setValue(jv, DESCRIPTION_INDEX, description);
        JVarClientUtils.getInstance().setValue(jv, TASKCOMMENT_INDEX, taskComment);
        JVarClientUtils.getInstance().setValue(jv, CREATORID_INDEX, creatorId);
        JVarClientUtils.getInstance().setValue(jv, ASSIGNEDUSERID_INDEX, assignedUserID);
        JVarClientUtils.getInstance().setValue(jv, DUEDATE_INDEX, dueDate);
        JVarClientUtils.getInstance().setValue(jv, PROCESSINSTANCEID_INDEX, processInstanceId);
        JVarClientUtils.getInstance().setValue(jv, STARTTIME_INDEX, startTime);
        JVarClientUtils.getInstance().setValue(jv, STATUS_INDEX, status);
        JVarClientUtils.getInstance().setValue(jv, PROCESSNAME_INDEX, processName);
        JVarClientUtils.getInstance().setValue(jv, PROCESSVARIABLES_INDEX, processVariables);
        JVarClientUtils.getInstance().setValue(jv, ENDTIME_INDEX, endTime);
        JVarClientUtils.getInstance().setValue(jv, ASSIGNEDGROUPID_INDEX, assignedGroupId);

        return jv;
    }

    /**
     * Same layout as toJVarClient(), with the values taken from the given Task instead of this
     * converter.
     */
    public jVarClient toJVarClient(Task task) throws InvalidNestLevelException
    {

        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, TASKID_INDEX, task.getTaskId());
        JVarClientUtils.getInstance().setValue(jv, TASKNAME_INDEX, task.getTaskName());
        JVarClientUtils.getInstance().setValue(jv, T24VERSION_INDEX, task.getT24Version());
        JVarClientUtils.getInstance().setValue(jv, PRIORITY_INDEX, task.getPriority());
        JVarClientUtils.getInstance().setValue(jv, DESCRIPTION_INDEX, task.getDescription());
        JVarClientUtils.getInstance().setValue(jv, TASKCOMMENT_INDEX, task.getTaskComment());
        JVarClientUtils.getInstance().setValue(jv, CREATORID_INDEX, task.getCreatorId());
        JVarClientUtils.getInstance().setValue(jv, ASSIGNEDUSERID_INDEX, task.getAssignedUserID());
        JVarClientUtils.getInstance().setValue(jv, DUEDATE_INDEX, task.getDueDate());
        JVarClientUtils.getInstance().setValue(jv, PROCESSINSTANCEID_INDEX, task.getProcessInstanceId());
        JVarClientUtils.getInstance().setValue(jv, STARTTIME_INDEX, task.getStartTime());
        JVarClientUtils.getInstance().setValue(jv, STATUS_INDEX, task.getStatus());
        JVarClientUtils.getInstance().setValue(jv, PROCESSNAME_INDEX, task.getProcessName());
        JVarClientUtils.getInstance().setValue(jv, PROCESSVARIABLES_INDEX, task.getProcessVariables());
        JVarClientUtils.getInstance().setValue(jv, ENDTIME_INDEX, task.getEndTime());
        JVarClientUtils.getInstance().setValue(jv, ASSIGNEDGROUPID_INDEX, task.getAssignedGroupId());
        return jv;
    }

    /**
     * Stores task i at attribute i + 1 through a fresh temporary converter. Example: four tasks
     * fill attributes 1 to 4. An empty list returns the new jVarClient with nothing set.
     */
    public jVarClient toJVarClient(List<Task> taskList) throws InvalidNestLevelException
    {

        jVarClient jv = jVarClientFactory.get();

        for (int i = 0; i < taskList.size(); i++)
        {
            TaskConverter obj = new TaskConverter();
            dataToConverter(taskList.get(i), obj);
            JVarClientUtils.getInstance().setValue(jv, i + 1, obj);
        }
        return jv;
    }

    /**
     * Array counterpart of the list writer, with the same i + 1 placement. A null element throws
     * NullPointerException in dataToConverter.
     */
    public jVarClient toJVarClient(Task[] taskArray) throws InvalidNestLevelException
    {

        jVarClient jv = jVarClientFactory.get();

        for (int i = 0; i < taskArray.length; i++)
        {
            TaskConverter obj = new TaskConverter();
            dataToConverter(taskArray[i], obj);
            JVarClientUtils.getInstance().setValue(jv, i + 1, obj);
        }
        return jv;
    }

    /**
     * Factory for the JVarClientObject role. A null jv gives an empty converter. Any other input
     * gives one filled by fromJVarClient, always as a new instance.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
    {
        if (jv == null){
            return new TaskConverter();
        }
        return new TaskConverter(jv);
    }


    // JDynArray functions

	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

        // JDynArray counterpart: fills this converter from jd, property n from attribute n. The
        // JDynArray constructor calls it, and so does get(JDynArray) for non-null input.
        setTaskId(JDynUtils.getInstance().getString(jd, TASKID_INDEX));
		setTaskName(JDynUtils.getInstance().getString(jd, TASKNAME_INDEX));
		setT24Version(JDynUtils.getInstance().getString(jd, T24VERSION_INDEX));
        setPriority(JDynUtils.getInstance().getString(jd ,PRIORITY_INDEX));
        setDescription(JDynUtils.getInstance().getString(jd,DESCRIPTION_INDEX));
        setTaskComment(JDynUtils.getInstance().getString(jd,TASKCOMMENT_INDEX));
        setCreatorId(JDynUtils.getInstance().getString(jd,CREATORID_INDEX));
        setAssignedUserID(JDynUtils.getInstance().getString(jd,ASSIGNEDUSERID_INDEX));
        setDueDate(JDynUtils.getInstance().getString(jd,DUEDATE_INDEX));
        setProcessInstanceId(JDynUtils.getInstance().getString(jd,PROCESSINSTANCEID_INDEX));
        setStartTime(JDynUtils.getInstance().getString(jd,STARTTIME_INDEX));
        setStatus(JDynUtils.getInstance().getString(jd,STATUS_INDEX));
        setProcessName(JDynUtils.getInstance().getString(jd,PROCESSNAME_INDEX));
        setProcessVariables(JDynUtils.getInstance().getString(jd,PROCESSVARIABLES_INDEX));
        setEndTime(JDynUtils.getInstance().getString(jd,ENDTIME_INDEX));
        setAssignedGroupId(JDynUtils.getInstance().getString(jd,ASSIGNEDGROUPID_INDEX));

	}

    /**
     * Same flat layout, but the values go into the given Task and this converter keeps its fields.
     */
    public void fromJDyn(Task task, JDynArray jd) throws InvalidNestLevelException {

        task.setTaskId(JDynUtils.getInstance().getString(jd ,TASKID_INDEX));
		task.setTaskName(JDynUtils.getInstance().getString(jd, TASKNAME_INDEX));
		task.setT24Version(JDynUtils.getInstance().getString(jd, T24VERSION_INDEX));
        task.setPriority(JDynUtils.getInstance().getString(jd,PRIORITY_INDEX));
        task.setDescription(JDynUtils.getInstance().getString(jd,DESCRIPTION_INDEX));
        task.setTaskComment(JDynUtils.getInstance().getString(jd,TASKCOMMENT_INDEX));
        task.setCreatorId(JDynUtils.getInstance().getString(jd,CREATORID_INDEX));
        task.setAssignedUserID(JDynUtils.getInstance().getString(jd,ASSIGNEDUSERID_INDEX));
        task.setDueDate(JDynUtils.getInstance().getString(jd,DUEDATE_INDEX));
        task.setProcessInstanceId(JDynUtils.getInstance().getString(jd,PROCESSINSTANCEID_INDEX));
        task.setStartTime(JDynUtils.getInstance().getString(jd,STARTTIME_INDEX));
        task.setStatus(JDynUtils.getInstance().getString(jd,STATUS_INDEX));
        task.setProcessName(JDynUtils.getInstance().getString(jd,PROCESSNAME_INDEX));
        task.setProcessVariables(JDynUtils.getInstance().getString(jd,PROCESSVARIABLES_INDEX));
        task.setEndTime(JDynUtils.getInstance().getString(jd,ENDTIME_INDEX));
        task.setAssignedGroupId(JDynUtils.getInstance().getString(jd,ASSIGNEDGROUPID_INDEX));

	}

	/**
	 * Reads a task nested one level down, property n from (fieldNum, n). toJDyn(Task, jd,
	 * fieldNum) writes this same layout. Example: fieldNum 2 takes the due date from (2, 9).
	 */
	public void fromJDyn(Task task, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {

        task.setTaskId(JDynUtils.getInstance().getString(jd, fieldNum,TASKID_INDEX));
		task.setTaskName(JDynUtils.getInstance().getString(jd, fieldNum,TASKNAME_INDEX));
		task.setT24Version(JDynUtils.getInstance().getString(jd, fieldNum,T24VERSION_INDEX));
        task.setPriority(JDynUtils.getInstance().getString(jd, fieldNum,PRIORITY_INDEX));
        task.setDescription(JDynUtils.getInstance().getString(jd,fieldNum,DESCRIPTION_INDEX));
        task.setTaskComment(JDynUtils.getInstance().getString(jd,fieldNum,TASKCOMMENT_INDEX));
        task.setCreatorId(JDynUtils.getInstance().getString(jd,fieldNum,CREATORID_INDEX));
        task.setAssignedUserID(JDynUtils.getInstance().getString(jd,fieldNum,ASSIGNEDUSERID_INDEX));
        task.setDueDate(JDynUtils.getInstance().getString(jd,fieldNum,DUEDATE_INDEX));
        task.setProcessInstanceId(JDynUtils.getInstance().getString(jd,fieldNum,PROCESSINSTANCEID_INDEX));
        task.setStartTime(JDynUtils.getInstance().getString(jd,fieldNum,STARTTIME_INDEX));
        task.setStatus(JDynUtils.getInstance().getString(jd,fieldNum,STATUS_INDEX));
        task.setProcessName(JDynUtils.getInstance().getString(jd,fieldNum,PROCESSNAME_INDEX));
        task.setProcessVariables(JDynUtils.getInstance().getString(jd,fieldNum,PROCESSVARIABLES_INDEX));
        task.setEndTime(JDynUtils.getInstance().getString(jd,fieldNum,ENDTIME_INDEX));
        task.setAssignedGroupId(JDynUtils.getInstance().getString(jd,fieldNum,ASSIGNEDGROUPID_INDEX));

	}

	/**
	 * Reads a task nested two levels down, property n from (fieldNum, valueNum, n), matching
	 * toJDyn(Task, jd, fieldNum, valueNum). The value-level array reader calls this for its single
	 * task.
	 */
	public void fromJDyn(Task task, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {

        task.setTaskId(JDynUtils.getInstance().getString(jd, fieldNum,valueNum,TASKID_INDEX));
		task.setTaskName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,TASKNAME_INDEX));
		task.setT24Version(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,T24VERSION_INDEX));
        task.setPriority(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,PRIORITY_INDEX));
        task.setDescription(JDynUtils.getInstance().getString(jd,fieldNum, valueNum,DESCRIPTION_INDEX));
        task.setTaskComment(JDynUtils.getInstance().getString(jd,fieldNum, valueNum,TASKCOMMENT_INDEX));
        task.setCreatorId(JDynUtils.getInstance().getString(jd,fieldNum, valueNum,CREATORID_INDEX));
        task.setAssignedUserID(JDynUtils.getInstance().getString(jd,fieldNum, valueNum,ASSIGNEDUSERID_INDEX));
        task.setDueDate(JDynUtils.getInstance().getString(jd,fieldNum, valueNum,DUEDATE_INDEX));
        task.setProcessInstanceId(JDynUtils.getInstance().getString(jd,fieldNum, valueNum,PROCESSINSTANCEID_INDEX));
        task.setStartTime(JDynUtils.getInstance().getString(jd,fieldNum, valueNum,STARTTIME_INDEX));
        task.setStatus(JDynUtils.getInstance().getString(jd,fieldNum, valueNum,STATUS_INDEX));
        task.setProcessName(JDynUtils.getInstance().getString(jd,fieldNum, valueNum,PROCESSNAME_INDEX));
        task.setProcessVariables(JDynUtils.getInstance().getString(jd,fieldNum, valueNum,PROCESSVARIABLES_INDEX));
        task.setEndTime(JDynUtils.getInstance().getString(jd,fieldNum, valueNum,ENDTIME_INDEX));
        task.setAssignedGroupId(JDynUtils.getInstance().getString(jd,fieldNum, valueNum,ASSIGNEDGROUPID_INDEX));
	}

	/**
	 * Lets getJDynObjectList build temporary converters from jd, then appends one new Task each to
	 * taskList. Existing entries of taskList stay in place.
	 */
	public void fromJDyn(List<Task> taskList, JDynArray jd)
			throws InvalidNestLevelException {
		List<TaskConverter> objList = new ArrayList<TaskConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, objList, new TaskConverter());
		dataListFromConverterList(objList, taskList);
	}

	/**
	 * Same as the flat list reader, but the collection is read from inside field fieldNum of jd.
	 */
	public void fromJDyn(List<Task> taskList, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		List<TaskConverter> objList = new ArrayList<TaskConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd,fieldNum, objList, new TaskConverter());
		dataListFromConverterList(objList, taskList);
	}

	/**
	 * Unlike the jVar and jVarClient families, the JDynArray family also has a list reader at the
	 * value level, with the collection taken from (fieldNum, valueNum).
	 */
	public void fromJDyn(List<Task> taskList, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		List<TaskConverter> objList = new ArrayList<TaskConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd,fieldNum, valueNum, objList, new TaskConverter());
		dataListFromConverterList(objList, taskList);
	}

	/**
	 * Sizes the temporary array from jd.getNumberOfAttributes(), called on the JDynArray itself
	 * rather than through the utility. getJDynObjectArray then fills the array before it is copied
	 * into taskArray, which needs at least that many slots.
	 */
	public void fromJDyn(Task[] taskArray, JDynArray jd)
			throws InvalidNestLevelException {
		TaskConverter[] objArray = new TaskConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, objArray, new TaskConverter());
		dataArrayFromConverterArray(objArray, taskArray);
	}

	/**
	 * Same as the flat array reader, sized from jd.getNumberOfValues(fieldNum). Example: a field
	 * with 6 values needs taskArray to have 6 or more slots.
	 */
	public void fromJDyn(Task[] taskArray, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		TaskConverter[] objArray = new TaskConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, objArray, new TaskConverter());
		dataArrayFromConverterArray(objArray, taskArray);
	}

	/**
	 * Builds the Task directly through fromJDyn(Task, jd, fieldNum, valueNum) instead of going
	 * through converters. When jd.getNumberOfSubValues(fieldNum, valueNum) is 0, Math.min gives 0,
	 * the loop body never runs and taskArray is left untouched. With 7 sub-values it still runs
	 * exactly once.
	 */
	public void fromJDyn(Task[] taskArray, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		// The sub-values at (fieldNum, valueNum) hold one task, so the loop runs at most once and
		// fills slot 0; taskArray must then hold at least one slot.
		for (int index = 1; index <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); index++) {
			Task obj = new Task();
			fromJDyn(obj, jd,fieldNum, valueNum);
			// index - 1 maps the one-based loop counter onto zero-based array slot 0.
			taskArray[index-1] = obj;
		}
	}

	/**
	 * Writes this converter's fields into a new JDynArray, property n at attribute n.
	 * fromJDyn(JDynArray) reads this same layout back.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, TASKID_INDEX, taskId);
		JDynUtils.getInstance().setValue(jd, TASKNAME_INDEX, taskName);
		JDynUtils.getInstance().setValue(jd, T24VERSION_INDEX, t24Version);
        JDynUtils.getInstance().setValue(jd, PRIORITY_INDEX, priority);
        JDynUtils.getInstance().setValue(jd, DESCRIPTION_INDEX, description);
        JDynUtils.getInstance().setValue(jd, TASKCOMMENT_INDEX, taskComment);
        JDynUtils.getInstance().setValue(jd, CREATORID_INDEX, creatorId);
        JDynUtils.getInstance().setValue(jd, ASSIGNEDUSERID_INDEX, assignedUserID);
        JDynUtils.getInstance().setValue(jd, DUEDATE_INDEX, dueDate);
        JDynUtils.getInstance().setValue(jd, PROCESSINSTANCEID_INDEX, processInstanceId);
        JDynUtils.getInstance().setValue(jd, STARTTIME_INDEX, startTime);
        JDynUtils.getInstance().setValue(jd, STATUS_INDEX, status);
        JDynUtils.getInstance().setValue(jd, PROCESSNAME_INDEX, processName);
        JDynUtils.getInstance().setValue(jd, PROCESSVARIABLES_INDEX, processVariables);
        JDynUtils.getInstance().setValue(jd, ENDTIME_INDEX, endTime);
        JDynUtils.getInstance().setValue(jd, ASSIGNEDGROUPID_INDEX, assignedGroupId);
		return jd;
	}

	/**
	 * Same layout as toJDyn(), but each Task getter value passes through JDynUtils.getStringValue
	 * before it is stored. toJDyn() stores its fields without that step.
	 */
	public JDynArray toJDyn(Task task) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, TASKID_INDEX, JDynUtils.getInstance().getStringValue(task.getTaskId()));
		JDynUtils.getInstance().setValue(jd, TASKNAME_INDEX, JDynUtils.getInstance().getStringValue(task.getTaskName()));
		JDynUtils.getInstance().setValue(jd, T24VERSION_INDEX, JDynUtils.getInstance().getStringValue(task.getT24Version()));
        JDynUtils.getInstance().setValue(jd, PRIORITY_INDEX, JDynUtils.getInstance().getStringValue(task.getPriority()));
        JDynUtils.getInstance().setValue(jd, DESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(task.getDescription()));
        JDynUtils.getInstance().setValue(jd, TASKCOMMENT_INDEX, JDynUtils.getInstance().getStringValue(task.getTaskComment()));
        JDynUtils.getInstance().setValue(jd, CREATORID_INDEX, JDynUtils.getInstance().getStringValue(task.getCreatorId()));
        JDynUtils.getInstance().setValue(jd, ASSIGNEDUSERID_INDEX, JDynUtils.getInstance().getStringValue(task.getAssignedUserID()));
        JDynUtils.getInstance().setValue(jd, DUEDATE_INDEX, JDynUtils.getInstance().getStringValue(task.getDueDate()));
        JDynUtils.getInstance().setValue(jd, PROCESSINSTANCEID_INDEX, JDynUtils.getInstance().getStringValue(task.getProcessInstanceId()));
        JDynUtils.getInstance().setValue(jd, STARTTIME_INDEX, JDynUtils.getInstance().getStringValue(task.getStartTime()));
        JDynUtils.getInstance().setValue(jd, STATUS_INDEX, JDynUtils.getInstance().getStringValue(task.getStatus()));
        JDynUtils.getInstance().setValue(jd, PROCESSNAME_INDEX, JDynUtils.getInstance().getStringValue(task.getProcessName()));
        JDynUtils.getInstance().setValue(jd, PROCESSVARIABLES_INDEX, JDynUtils.getInstance().getStringValue(task.getProcessVariables()));
        JDynUtils.getInstance().setValue(jd, ENDTIME_INDEX, JDynUtils.getInstance().getStringValue(task.getEndTime()));
        JDynUtils.getInstance().setValue(jd, ASSIGNEDGROUPID_INDEX, JDynUtils.getInstance().getStringValue(task.getAssignedGroupId()));
		return jd;
	}

	/**
	 * Writes the task one level down into the caller's jd: property n goes to position (fieldNum,
	 * n), each value passing through getStringValue. toJDyn(Task[]) calls this with fieldNum =
	 * index + 1.
	 */
	public void toJDyn(Task task, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, TASKID_INDEX,JDynUtils.getInstance().getStringValue( task.getTaskId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, TASKNAME_INDEX,JDynUtils.getInstance().getStringValue( task.getTaskName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, T24VERSION_INDEX,JDynUtils.getInstance().getStringValue( task.getT24Version()));
        JDynUtils.getInstance().setValue(jd, fieldNum, PRIORITY_INDEX,JDynUtils.getInstance().getStringValue( task.getPriority()));
        JDynUtils.getInstance().setValue(jd, fieldNum, DESCRIPTION_INDEX,JDynUtils.getInstance().getStringValue(task.getDescription()));
        JDynUtils.getInstance().setValue(jd, fieldNum, TASKCOMMENT_INDEX,JDynUtils.getInstance().getStringValue(task.getTaskComment()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CREATORID_INDEX,JDynUtils.getInstance().getStringValue(task.getCreatorId()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ASSIGNEDUSERID_INDEX,JDynUtils.getInstance().getStringValue(task.getAssignedUserID()));
        JDynUtils.getInstance().setValue(jd, fieldNum, DUEDATE_INDEX,JDynUtils.getInstance().getStringValue(task.getDueDate()));
        JDynUtils.getInstance().setValue(jd, fieldNum, PROCESSINSTANCEID_INDEX,JDynUtils.getInstance().getStringValue(task.getProcessInstanceId()));
        JDynUtils.getInstance().setValue(jd, fieldNum, STARTTIME_INDEX,JDynUtils.getInstance().getStringValue(task.getStartTime()));
        JDynUtils.getInstance().setValue(jd, fieldNum, STATUS_INDEX,JDynUtils.getInstance().getStringValue(task.getStatus()));
        JDynUtils.getInstance().setValue(jd, fieldNum, PROCESSNAME_INDEX,JDynUtils.getInstance().getStringValue(task.getProcessName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, PROCESSVARIABLES_INDEX,JDynUtils.getInstance().getStringValue(task.getProcessVariables()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ENDTIME_INDEX,JDynUtils.getInstance().getStringValue(task.getEndTime()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ASSIGNEDGROUPID_INDEX,JDynUtils.getInstance().getStringValue(task.getAssignedGroupId()));
	}

	/**
	 * Writes the task two levels down: property n goes to (fieldNum, valueNum, n). toJDyn(Task[],
	 * jd, fieldNum) calls this with valueNum = index + 1. Example: fieldNum 3 and valueNum 2 put
	 * the task name at (3, 2, 2).
	 */
	public void toJDyn(Task task, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TASKID_INDEX, JDynUtils.getInstance().getStringValue(task.getTaskId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,TASKNAME_INDEX, JDynUtils.getInstance().getStringValue(task.getTaskName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,T24VERSION_INDEX, JDynUtils.getInstance().getStringValue(task.getT24Version()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,PRIORITY_INDEX, JDynUtils.getInstance().getStringValue(task.getPriority()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,DESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(task.getDescription()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,TASKCOMMENT_INDEX, JDynUtils.getInstance().getStringValue(task.getTaskComment()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,CREATORID_INDEX, JDynUtils.getInstance().getStringValue(task.getCreatorId()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,ASSIGNEDUSERID_INDEX, JDynUtils.getInstance().getStringValue(task.getAssignedUserID()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,DUEDATE_INDEX, JDynUtils.getInstance().getStringValue(task.getDueDate()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,PROCESSINSTANCEID_INDEX, JDynUtils.getInstance().getStringValue(task.getProcessInstanceId()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,STARTTIME_INDEX, JDynUtils.getInstance().getStringValue(task.getStartTime()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,STATUS_INDEX, JDynUtils.getInstance().getStringValue(task.getStatus()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,PROCESSNAME_INDEX, JDynUtils.getInstance().getStringValue(task.getProcessName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,PROCESSVARIABLES_INDEX, JDynUtils.getInstance().getStringValue(task.getProcessVariables()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,ENDTIME_INDEX, JDynUtils.getInstance().getStringValue(task.getEndTime()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,ASSIGNEDGROUPID_INDEX, JDynUtils.getInstance().getStringValue(task.getAssignedGroupId()));
	}

	/**
	 * Converts the list to temporary converters in order, then hands them all to setJDynObjectList
	 * in one call. toJVar(List) instead sets each converter at i + 1 itself.
	 */
	public JDynArray toJDyn(List<Task> taskList)
			throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<TaskConverter> objList = new ArrayList<TaskConverter>();
		dataListToConverterList(taskList, objList);
		JDynUtils.getInstance().setJDynObjectList(jd, objList);
		return jd;
	}

	/**
	 * Same as the flat list writer, but places the list inside field fieldNum of the caller's jd
	 * rather than in a new JDynArray.
	 */
	public void toJDyn(List<Task> taskList, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		List<TaskConverter> objList = new ArrayList<TaskConverter>();
		dataListToConverterList(taskList, objList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, objList);
	}

	/**
	 * A task already uses the sub-value level when placed at (fieldNum, valueNum), so a list
	 * cannot go there. Any non-empty list makes illegalNestLevel throw InvalidNestLevelException
	 * before jd is touched. An empty list only inserts an empty string at (fieldNum, valueNum, 1).
	 * Example: a one-task list throws, and an empty list reaches the insert.
	 */
	@SuppressWarnings({ "unused", "static-access" })
	public void toJDyn(List<Task> taskList, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {
		if (taskList.size() > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum, 1); // At least insert the correct number of positions
	}

	/**
	 * Task index i becomes field i + 1 of a new JDynArray, with its properties as values 1 to 16
	 * of that field. Example: two tasks fill fields 1 and 2, and the second task's status lands at
	 * (2, 12). The flat layout is therefore not used here.
	 */
	public JDynArray toJDyn(Task[] taskArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int index = 0; index < taskArray.length; index++) {
			toJDyn(taskArray[index], jd, index + 1);
		}
		return jd;
	}

	/**
	 * Task index i becomes value i + 1 inside field fieldNum, with its properties as sub-values.
	 * Example: three tasks in field 4 put the last task's id at (4, 3, 1). An empty array writes
	 * nothing.
	 */
	public void toJDyn(Task[] taskArray, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		for (int index = 0; index < taskArray.length; index++) {
			toJDyn(taskArray[index], jd, fieldNum, index + 1);
		}
	}

	/**
	 * Array counterpart of the value-level list writer above, with the same rule. Any non-empty
	 * array throws InvalidNestLevelException, and an empty one only inserts a single empty
	 * position at (fieldNum, valueNum, 1).
	 */
	@SuppressWarnings({ "unused", "static-access" })
	public void toJDyn(Task[] taskArray, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {
		if (taskArray.length > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum, 1); // At least insert the correct number of positions

	}

	/**
	 * Always throws InvalidNestLevelException carrying msg and never returns normally. Only the
	 * two deepest toJDyn overloads call it, to reject a collection below the value level.
	 */
	public void illegalNestLevel(String msg)
			throws InvalidNestLevelException {
		throw new InvalidNestLevelException(msg);
	}

	/**
	 * Factory for the JDynObject role. A null jd gives an empty converter with every property "".
	 * Any other input gives a new converter filled by fromJDyn(JDynArray).
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null){
			return new TaskConverter();
		}
		return new TaskConverter(jd);
	}

	
}
