package com.fendenor.services.integrationflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationflow.data.ProjectDetails;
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
 * Converter for ProjectDetails to and from three record forms: jVar, jVarClient and JDynArray. It
 * carries one field, the project name, kept at position PROJECTNAME_INDEX in every form. Data
 * objects are never written directly; each path goes through a converter instance or reads
 * straight into the target object.
 */
public class ProjectDetailsConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Positions in these records start at 1, not 0, so the project name is the first attribute.
     * Changing this value moves the field for every read and write path in this class at once.
     */
    final int PROJECTNAME_INDEX = 1;
    private String projectName;

    /**
     * Default Constructor; Initializes the attributes
     */
    public ProjectDetailsConverter() {
        // Every constructor calls init first, so projectName starts as "" and never as null before
        // any data is read.
        init();
    }

    /**
     * Method to initialize variables/attributes for this class
     */
    private void init() {
		projectName = "";
    }

    /**
     * Constructor; Initializes the ProjectDetailsConverter object fields using the jVar
     *
     * @param jv
     *            jVar
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
    public ProjectDetailsConverter(jVar jv) throws InvalidNestLevelException {
        init();
        // The name read from jv replaces the empty default that init set.
        fromJVar(jv);
    }
    
    public ProjectDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

	public ProjectDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

    /**
     * Accessor to return an attribute of this class
     *
     * @return String
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * Mutator to set an attribute of this class
     *
     * @param newProjectName
     *            String
     */
    public void setProjectName(String newProjectName) {
		projectName = newProjectName;
    }

    //
    // Data Transfer Methods.
    //

    /**
     * Transfer data to this converter instance from one instance of the data object.
     *
     * @param source
     * @param target
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
    public void dataToConverter(ProjectDetails source, ProjectDetailsConverter target) throws InvalidNestLevelException {
		target.setProjectName(source.getProjectName());
    }

	/**
	 * Transfer data from this converter instance to one instance of the data object.
	 *
	 * @param source
	 * @param target
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void dataFromConverter(ProjectDetailsConverter source, ProjectDetails target) throws InvalidNestLevelException {
		target.setProjectName(source.getProjectName());
	}

    /**
     * Transfer data to a List of this converter instances from a List of data objects.
     *
     * @param sourceList
     * @param targetList
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
    public void dataListToConverterList(List<ProjectDetails> sourceList, List<ProjectDetailsConverter> targetList)
			throws InvalidNestLevelException {
        // New converters are appended to targetList, and entries already in it are kept. Null
        // elements in sourceList would fail inside dataToConverter.
        for (int i = 0; i < sourceList.size(); i++) {
            ProjectDetailsConverter projectDetailsConverter = new ProjectDetailsConverter();
			dataToConverter(sourceList.get(i), projectDetailsConverter);
            targetList.add(projectDetailsConverter);
        }
    }

	/**
	 * Transfer data from a List of this converter instances to a List of data objects.
	 *
	 * @param sourceList
	 * @param targetList
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void dataListFromConverterList(List<ProjectDetailsConverter> sourceList, List<ProjectDetails> targetList)
			throws InvalidNestLevelException {
		// New ProjectDetails objects are appended after whatever targetList already holds.
		for (int i = 0; i < sourceList.size(); i++) {
			ProjectDetails projectDetails = new ProjectDetails();
			dataFromConverter(sourceList.get(i), projectDetails);
			targetList.add(projectDetails);
		}
	}

    /**
     * Transfer data to a array of this converter instances from an array of data objects.
     *
     * @param sourceArray
     * @param targetArray
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
    public void dataArrayToConverterArray(ProjectDetails[] sourceArray, ProjectDetailsConverter[] targetArray)
			throws InvalidNestLevelException {
        // Results are written by index, so targetArray must be at least as long as sourceArray.
        for (int i = 0; i < sourceArray.length; i++) {
            ProjectDetailsConverter projectDetailsConverter = new ProjectDetailsConverter();
			dataToConverter(sourceArray[i], projectDetailsConverter);
            targetArray[i] = projectDetailsConverter;
        }
    }

	/**
	 * Transfer data from an array of this converter instances to an array of data objects.
	 *
	 * @param sourceArray
	 * @param targetArray
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void dataArrayFromConverterArray(ProjectDetailsConverter[] sourceArray, ProjectDetails[] targetArray)
			throws InvalidNestLevelException {
		// targetArray must be at least as long as sourceArray, because each index is assigned
		// directly.
		for (int i = 0; i < sourceArray.length; i++) {
			ProjectDetails projectDetails = new ProjectDetails();
			dataFromConverter(sourceArray[i], projectDetails);
			targetArray[i] = projectDetails;
		}
	}

    //
    // JVarObject methods.
    //

    /**
     * This method converts from a jVar into this converter object fields.
     *
     * @param jv
     *            jVar
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {

        JVarUtils jvutils = new JVarUtils();
		setProjectName(jvutils.getString(jv, PROJECTNAME_INDEX));
    }

    /**
	 * This method converts from a jVar into the given data object field.
     *
     * @param jv
     *            jVar
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
	public void fromJVar(ProjectDetails projectDetails, jVar jv) throws InvalidNestLevelException {

		JVarUtils jvutils = new JVarUtils();
		projectDetails.setProjectName(jvutils.getString(jv, PROJECTNAME_INDEX));
	}
    
   
    /**
     * This method converts from a jVar into the given data object field.
     *
     * @param jv
     *            jVar
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
	public void fromJVar(ProjectDetails projectDetails, jVar jv, int fieldNum) throws InvalidNestLevelException {

		JVarUtils jvutils = new JVarUtils();
		// The name is read from the element at fieldNum, at PROJECTNAME_INDEX inside it.
		projectDetails.setProjectName(jvutils.getString(jv, fieldNum, PROJECTNAME_INDEX));
	}
    
    /**
     * This method converts from a jVar into the given data object field.
     *
     * @param jv
     *            jVar
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
	public void fromJVar(ProjectDetails projectDetails, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

		JVarUtils jvutils = new JVarUtils();
		// The name is read one level deeper, at fieldNum and mvNum, then PROJECTNAME_INDEX.
		projectDetails.setProjectName(jvutils.getString(jv, fieldNum, mvNum, PROJECTNAME_INDEX));
	}


    /**
     * This method converts from a jVar into the given data object list.
     *
     * @param jv
     *            jVar
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
    public void fromJVar(List<ProjectDetails> projectDetailsList, jVar jv) throws InvalidNestLevelException {

        JVarUtils jvutils = new JVarUtils();
        List<ProjectDetailsConverter> projectDetailsConverterList = new ArrayList<ProjectDetailsConverter>();
        // The empty converter passed here serves as the factory for each element that is read. The
        // results are then copied into new ProjectDetails objects and appended after any items
        // already in projectDetailsList.
        jvutils.getJVarObjectList(jv, projectDetailsConverterList, new ProjectDetailsConverter());
		dataListFromConverterList(projectDetailsConverterList, projectDetailsList);
    }
    
    /**
     * This method converts from a jVar into the given ProjectDetails List using fieldNum
     * 
     * @param jv
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
	public void fromJVar(List<ProjectDetails> projectDetailsList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		
		JVarUtils jvutils = new JVarUtils();
		List<ProjectDetailsConverter> projectDetailsConverterList = new ArrayList<ProjectDetailsConverter>();
		// Elements are read from within fieldNum only. Results are appended to projectDetailsList,
		// which is not cleared first.
		jvutils.getJVarObjectList(jv, fieldNum, projectDetailsConverterList, new ProjectDetailsConverter());
		dataListFromConverterList(projectDetailsConverterList, projectDetailsList);
	}
    
    /**
     * This method converts from a jVar into the given data object array.
     *
     * @param jv
     *            jVar
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
    public void fromJVar(ProjectDetails[] projectDetailsArray, jVar jv) throws InvalidNestLevelException {

        JVarUtils jvutils = new JVarUtils();
        // The converter array is sized from the attribute count of jv, so it holds one entry per
        // attribute. The caller's projectDetailsArray must be at least that long, because
        // dataArrayFromConverterArray writes index by index.
        ProjectDetailsConverter[] projectDetailsConverterArray = new ProjectDetailsConverter[jvutils
                .getNumberOfAttributes(jv)];
        jvutils.getJVarObjectArray(jv, projectDetailsConverterArray, new ProjectDetailsConverter());
		dataArrayFromConverterArray(projectDetailsConverterArray, projectDetailsArray);
    }
    
	/**
	 * This method converts from a jVar into the given ProjectDetails array using fieldNum
	 *
	 * @param jv
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void fromJVar(ProjectDetails[] projectDetailsArray, jVar jv, int fieldNum) throws InvalidNestLevelException {

		JVarUtils jvutils = new JVarUtils();
		// The array is sized from the number of values in fieldNum, so the target
		// projectDetailsArray must hold at least that many entries.
		ProjectDetailsConverter[] projectDetailsConverterArray = new ProjectDetailsConverter[jvutils.getNumberOfValues(jv, fieldNum)];
		jvutils.getJVarObjectArray(jv, fieldNum, projectDetailsConverterArray, new ProjectDetailsConverter());
		dataArrayFromConverterArray(projectDetailsConverterArray, projectDetailsArray);
	}

    /**
     * This method converts from the ProjectDetailsConverter object fields into a jVar.
     *
     * @return jVar
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
    public jVar toJVar() throws InvalidNestLevelException {

        JVarUtils jvutils = new JVarUtils();
        // A new empty jVar is used on every call, so the result shares no state with earlier
        // calls.
        jVar jv = jVarFactory.get();
		jvutils.setValue(jv, PROJECTNAME_INDEX, projectName);

        return jv;
    }

    /**
     * @param projectDetails
     * @return jVar
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
	public jVar toJVar(ProjectDetails projectDetails) throws InvalidNestLevelException {

		JVarUtils jvutils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jvutils.setValue(jv, PROJECTNAME_INDEX, projectDetails.getProjectName());
		
		return jv;
	}

	/**
	 * @param projectDetailsList
	 * @return jVar
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public jVar toJVar(List<ProjectDetails> projectDetailsList) throws InvalidNestLevelException {
	
		JVarUtils jvutils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for(int i = 0; i < projectDetailsList.size(); i++) {
			ProjectDetailsConverter projectDetailsConverter = new ProjectDetailsConverter();
			dataToConverter(projectDetailsList.get(i), projectDetailsConverter);
			// Each element goes into its own attribute, i + 1, because record positions start at
			// 1. For example, a list of 3 items fills attributes 1, 2 and 3 with one converter
			// each.
			jvutils.setValue(jv, i + 1,  projectDetailsConverter);
		}
		
		return jv;
	}

	/**
	 * @param projectDetailsArray
	 * @return jVar
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public jVar toJVar(ProjectDetails[] projectDetailsArray) throws InvalidNestLevelException {
	
		JVarUtils jvutils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for(int i = 0; i < projectDetailsArray.length; i++) {
			ProjectDetailsConverter projectDetailsConverter = new ProjectDetailsConverter();
			dataToConverter(projectDetailsArray[i], projectDetailsConverter);
			// Element i is stored at attribute i + 1, so an empty array returns a jVar with
			// nothing set.
			jvutils.setValue(jv, i + 1,  projectDetailsConverter);
		}
		
		return jv;
	}

    /**
     * This method is used when returning this object from a called program
     *
     * @param jv
     * @return JVarObject
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
    @Override
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        // A null jVar produces an empty converter whose name is "" rather than null, so callers
        // always get an object back.
        if (jv == null) {
            return new ProjectDetailsConverter();
        }
        return new ProjectDetailsConverter(jv);
    }
	
	 //
    // JVarClientObject methods.
    //

    /**
     * This method converts from a jVarClient into this converter object fields.
     *
     * @param jv
     *            jVarClient
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
    @Override
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {

        JVarClientUtils jvutils = JVarClientUtils.getInstance();
		setProjectName(jvutils.getString(jv, PROJECTNAME_INDEX));
    }

    /**
	 * This method converts from a jVarClient into the given data object field.
     *
     * @param jv
     *            jVarClient
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
	public void fromJVarClient(ProjectDetails projectDetails, jVarClient jv) throws InvalidNestLevelException {
	   
		JVarClientUtils jvutils = JVarClientUtils.getInstance();
		projectDetails.setProjectName(jvutils.getString(jv, PROJECTNAME_INDEX));
	}
	   
	/**
	 * This method converts from a jVarClient into the given data object field.
	 *
	 * @param jv
	 *            jVarClient
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void fromJVarClient(ProjectDetails projectDetails, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
	
		JVarClientUtils jvutils = JVarClientUtils.getInstance();
		projectDetails.setProjectName(jvutils.getString(jv, fieldNum, PROJECTNAME_INDEX));
	}
	   
	/**
	 * This method converts from a jVarClient into the given data object field.
	 *
	 * @param jv
	 *            jVarClient
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void fromJVarClient(ProjectDetails projectDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
	
		JVarClientUtils jvutils = JVarClientUtils.getInstance();
		projectDetails.setProjectName(jvutils.getString(jv, fieldNum,  mvNum, PROJECTNAME_INDEX));
	}
   
    
    /**
     * This method converts from a jVarClient into the given data object list.
     *
     * @param jv
     *            jVarClient
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
    public void fromJVarClient(List<ProjectDetails> projectDetailsList, jVarClient jv) throws InvalidNestLevelException {

        List<ProjectDetailsConverter> projectDetailsConverterList = new ArrayList<ProjectDetailsConverter>();
        // The new converter is used as the element factory, and the results are appended to the
        // caller's list.
        JVarClientUtils.getInstance().getJVarObjectList(jv, projectDetailsConverterList, new ProjectDetailsConverter());
		dataListFromConverterList(projectDetailsConverterList, projectDetailsList);
    }
    
    /**
     * This method converts from a jVarClient into the given ProjectDetails List using fieldNum
     * 
     * @param jv
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
	public void fromJVarClient(List<ProjectDetails> projectDetailsList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
	
		List<ProjectDetailsConverter> projectDetailsConverterList = new ArrayList<ProjectDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, projectDetailsConverterList, new ProjectDetailsConverter());
		dataListFromConverterList(projectDetailsConverterList, projectDetailsList);
	}
    
    /**
     * This method converts from a jVarClient into the given data object array.
     *
     * @param jv
     *            jVarClient
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
    public void fromJVarClient(ProjectDetails[] projectDetailsArray, jVarClient jv) throws InvalidNestLevelException {

        // The array length is the attribute count of jv. A target array shorter than that count
        // will overflow during the copy.
        ProjectDetailsConverter[] projectDetailsConverterArray = new ProjectDetailsConverter[JVarClientUtils.getInstance()
                .getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, projectDetailsConverterArray, new ProjectDetailsConverter());
		dataArrayFromConverterArray(projectDetailsConverterArray, projectDetailsArray);
    }
    
	/**
	 * This method converts from a jVarClient into the given ProjectDetails array using fieldNum
	 *
	 * @param jv
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void fromJVarClient(ProjectDetails[] projectDetailsArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

		// One slot per value of fieldNum; the target array must be at least this long.
		ProjectDetailsConverter[] projectDetailsConverterArray = new ProjectDetailsConverter[JVarClientUtils.getInstance()
				.getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, projectDetailsConverterArray, new ProjectDetailsConverter());
		dataArrayFromConverterArray(projectDetailsConverterArray, projectDetailsArray);
	}

    /**
     * This method converts from the ProjectDetailsConverter object fields into a jVarClient.
     *
     * @return jVarClient
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
    @Override
    public jVarClient toJVarClient() throws InvalidNestLevelException {

        // A new jVarClient is taken from the factory on each call.
        jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, PROJECTNAME_INDEX, projectName);

        return jv;
    }
    
    /**
     * @param projectDetails
     * @return jVarClient
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
	public jVarClient toJVarClient(ProjectDetails projectDetails) throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, PROJECTNAME_INDEX, projectDetails.getProjectName());
		
		return jv;
	}

	/**
	 * @param projectDetailsList
	 * @return jVarClient
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public jVarClient toJVarClient(List<ProjectDetails> projectDetailsList) throws InvalidNestLevelException {
	
		jVarClient jv = jVarClientFactory.get();
		for(int i = 0; i < projectDetailsList.size(); i++) {
			ProjectDetailsConverter projectDetailsConverter = new ProjectDetailsConverter();
			dataToConverter(projectDetailsList.get(i), projectDetailsConverter);
			// Record positions start at 1, so list index 0 is written to attribute 1.
			JVarClientUtils.getInstance().setValue(jv, i + 1,  projectDetailsConverter);
		}
		
		return jv;
	}

	/**
	 * @param projectDetailsArray
	 * @return jVarClient
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public jVarClient toJVarClient(ProjectDetails[] projectDetailsArray) throws InvalidNestLevelException {
	
		jVarClient jv = jVarClientFactory.get();
		for(int i = 0; i < projectDetailsArray.length; i++) {
			ProjectDetailsConverter projectDetailsConverter = new ProjectDetailsConverter();
			dataToConverter(projectDetailsArray[i], projectDetailsConverter);
			// Array index i is written to attribute i + 1, the same layout the jVar form uses.
			JVarClientUtils.getInstance().setValue(jv, i + 1,  projectDetailsConverter);
		}
		
		return jv;
	}

    /**
     * This method is used when returning this object from a called program
     *
     * @param jv
     * @return JVarClientObject
     * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
     */
    @Override
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        // A null jVarClient yields an empty converter instead of an exception.
        if (jv == null) {
            return new ProjectDetailsConverter();
        }
        return new ProjectDetailsConverter(jv);
    }


	//
	// JDynObject methods.
	//

	/**
	 * This method converts from a JDynArray into this converter object fields.
	 *
	 * @param jd JDynArray
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	@Override
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

		JDynUtils jdutils = JDynUtils.getInstance();
		setProjectName(jdutils.getString(jd, PROJECTNAME_INDEX));
	}

	/**
	 * This method converts from a JDynArray into the given data object field.
	 *
	 * @param jd JDynArray
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void fromJDyn(ProjectDetails projectDetails, JDynArray jd) throws InvalidNestLevelException {

		JDynUtils jdutils = JDynUtils.getInstance();
		projectDetails.setProjectName(jdutils.getString(jd, PROJECTNAME_INDEX));
	}

	/**
	 * This method converts from a JDynArray into the given data object field.
	 *
	 * @param jd JDynArray
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void fromJDyn(ProjectDetails projectDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		JDynUtils jdutils = JDynUtils.getInstance();
		projectDetails.setProjectName(jdutils.getString(jd, fieldNum, PROJECTNAME_INDEX));
	}

	/**
	 * This method converts from a JDynArray into the given data object field.
	 *
	 * @param jd JDynArray
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void fromJDyn(ProjectDetails projectDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		JDynUtils jdutils = JDynUtils.getInstance();
		projectDetails.setProjectName(jdutils.getString(jd, fieldNum, valueNum, PROJECTNAME_INDEX));
	}


	/**
	 * This method converts from a JDynArrays into the given data object list.
	 *
	 * @param jd JDynArray
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void fromJDyn(List<ProjectDetails> projectDetailsList, JDynArray jd) throws InvalidNestLevelException {

		List<ProjectDetailsConverter> projectDetailsConverterList = new ArrayList<ProjectDetailsConverter>();
		// Each element is built from a fresh converter and appended to projectDetailsList.
		JDynUtils.getInstance().getJDynObjectList(jd, projectDetailsConverterList, new ProjectDetailsConverter());
		dataListFromConverterList(projectDetailsConverterList, projectDetailsList);
	}

	/**
	 * This method converts from a JDynArrays into the given data object list using fieldNum
	 * @param jd JDynArray
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void fromJDyn(List<ProjectDetails> projectDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		List<ProjectDetailsConverter> projectDetailsConverterList = new ArrayList<ProjectDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, projectDetailsConverterList, new ProjectDetailsConverter());
		dataListFromConverterList(projectDetailsConverterList, projectDetailsList);
	}

	/**
	 * This method converts from a JDynArrays into the given data object list using fieldNum,valueNum
	 *
	 * @param jd JDynArray
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void fromJDyn(List<ProjectDetails> projectDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		List<ProjectDetailsConverter> projectDetailsConverterList = new ArrayList<ProjectDetailsConverter>();
		// Elements are read at fieldNum and valueNum. This is one nest level deeper than the
		// toJDyn list overloads accept when writing.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, projectDetailsConverterList, new ProjectDetailsConverter());
		dataListFromConverterList(projectDetailsConverterList, projectDetailsList);
	}


	/**
	 * This method converts from a JDynArray array into the given data object array.
	 *
	 * @param jd JDynArray
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void fromJDyn(ProjectDetails[] projectDetailsArray, JDynArray jd) throws InvalidNestLevelException {

		// The array is sized by the JDynArray attribute count, one converter per attribute.
		ProjectDetailsConverter[] projectDetailsConverterArray = new ProjectDetailsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, projectDetailsConverterArray, new ProjectDetailsConverter());
		dataArrayFromConverterArray(projectDetailsConverterArray, projectDetailsArray);
	}

	/**
	 *
	 * @param jd JDynArray
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void fromJDyn(ProjectDetails[] projectDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		// The array is sized by the number of values in fieldNum.
		ProjectDetailsConverter[] projectDetailsConverterArray = new ProjectDetailsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, projectDetailsConverterArray, new ProjectDetailsConverter());
		dataArrayFromConverterArray(projectDetailsConverterArray, projectDetailsArray);
	}

	/**
	 *
	 * @param jd JDynArray
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void fromJDyn(ProjectDetails[] projectDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
			ProjectDetails projectDetails = new ProjectDetails();
			projectDetails.setProjectName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, i));
			projectDetailsArray[i - 1] = projectDetails;
		}
	}

	/**
	 * This method converts from the ProjectDetailsConverter object fields into a JDynArray.
	 *
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, PROJECTNAME_INDEX, projectName);

		return jd;
	}

	/**
	 * This method converts from the data object fields into a JDynArray.
	 *
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public JDynArray toJDyn(ProjectDetails projectDetails) throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		// The name passes through getStringValue before it is stored.
		JDynUtils.getInstance().setValue(jd, PROJECTNAME_INDEX, JDynUtils.getInstance().getStringValue(projectDetails.getProjectName()));

		return jd;
	}

	/**
	 * This method converts from the data object fields into a JDynArray field.
	 *
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void toJDyn(ProjectDetails projectDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		// This writes only at fieldNum, position PROJECTNAME_INDEX, and leaves other fields of jd
		// untouched.
		JDynUtils.getInstance().setValue(jd, fieldNum, PROJECTNAME_INDEX, JDynUtils.getInstance().getStringValue(projectDetails.getProjectName()));
	}

	/**
	 * This method converts from the data object fields into a JDynArray field/value.
	 *
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void toJDyn(ProjectDetails projectDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		// This writes at fieldNum, valueNum, position PROJECTNAME_INDEX. It is the deepest level
		// this class writes a single object to.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PROJECTNAME_INDEX, JDynUtils.getInstance().getStringValue(projectDetails.getProjectName()));
	}

	/**
	 * This method converts from data object list into a JDynArrays.
	 *
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public JDynArray toJDyn(List<ProjectDetails> projectDetailsList) throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		List<ProjectDetailsConverter> projectDetailsConverterList = new ArrayList<ProjectDetailsConverter>();
		dataListToConverterList(projectDetailsList, projectDetailsConverterList);
		// The converters are written as a list into a new JDynArray, which is returned to the
		// caller.
		JDynUtils.getInstance().setJDynObjectList(jd, projectDetailsConverterList);

		return jd;
	}

	/**
	 * This method converts from data object list into a JDynArrays using fieldNum.
	 *
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void toJDyn(List<ProjectDetails> projectDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		List<ProjectDetailsConverter> projectDetailsConverterList = new ArrayList<ProjectDetailsConverter>();
		dataListToConverterList(projectDetailsList, projectDetailsConverterList);
		// The list is written into the caller's jd at fieldNum.
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, projectDetailsConverterList);
	}

	/**
	 * This method converts from data object list into a JDynArrays using fieldNum,valueNum.
	 *
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void toJDyn(List<ProjectDetails> projectDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		// A ProjectDetails list cannot be nested below field and value level, so any non-empty
		// list is rejected with InvalidNestLevelException. An empty list still writes an empty
		// string at that position, which keeps later positions in the record where the caller
		// expects them.
		if (projectDetailsList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * This method converts from data object array into a JDynArray.
	 *
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public JDynArray toJDyn(ProjectDetails[] projectDetailsArray) throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();

		for (int i = 0; i < projectDetailsArray.length; i++) {
			// Each element becomes one attribute, i + 1, with its name written as the first value
			// inside that attribute. The JDynArray form of an array therefore holds one attribute
			// per element.
			toJDyn(projectDetailsArray[i], jd, i + 1);
		}

		return jd;
	}

	/**
	 * This method converts from data object array into a JDynArray using fieldNum.
	 *
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void toJDyn(ProjectDetails[] projectDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		for (int i = 0; i < projectDetailsArray.length; i++) {
			// Each element takes value i + 1 under the same fieldNum, so the array is laid out
			// across the values of one field.
			toJDyn(projectDetailsArray[i], jd, fieldNum, i + 1);
		}
	}

	/**
	 * This method converts from data object array into a JDynArray using fieldNum,valueNum.
	 *
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	public void toJDyn(ProjectDetails[] projectDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		// The same rule as the list form applies here. A non-empty array throws, and an empty
		// array only writes an empty placeholder at fieldNum, valueNum, position 1.
		if (projectDetailsArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Flag error and invoke an exception to flag this nest level is illegal
	 *
	 * @param errorMessage
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		// This always throws, so no code that follows a call to it on the same path runs.
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * This method is used when returning this object from a called program
	 *
	 * @param jd JDynArray
	 * @return JDynObject
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */
	@Override
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// A null JDynArray returns an empty converter with an empty project name.
		if (jd == null) {
			return new ProjectDetailsConverter();
		}
		return new ProjectDetailsConverter(jd);
	}
}
