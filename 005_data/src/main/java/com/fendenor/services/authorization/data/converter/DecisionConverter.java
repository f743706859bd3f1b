/*
 * Converts authorization Decision objects to and from three multi-value record forms: jVar,
 * jVarClient and JDynArray. In each form, position 1 holds the type string and position 2 holds
 * the list of obligation strings. Each converter keeps its own type and Obligation state. The
 * no-argument fromX/toX methods read into or write from that state, while the overloads that take
 * a Decision copy straight between the record and that Decision. List and array overloads make one
 * DecisionConverter per element through dataToConverter or dataFromConverter and hand those
 * converters to the JVarUtils, JVarClientUtils or JDynUtils helpers. Overloads that address a
 * single sub-value write or read the type and then throw InvalidNestLevelException, because a list
 * of obligations cannot be held in one sub-value.
 */
package com.fendenor.services.authorization.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.authorization.data.Decision;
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
 * One instance serves all three record forms. The Decision-taking fromX overloads clear and refill
 * this instance's Obligation list as scratch space, so calls that overlap on one instance would
 * mix their obligations.
 */
public class DecisionConverter implements JVarObject, JVarClientObject, JDynObject {
	/**
	 * Positions are 1-based, the same base the list writers use when they place element i at i +
	 * 1.
	 */
	final int TYPE_INDEX = 1;
	final int OBLIGATION_INDEX = 2;	

	/**
	 * Set to "" by init, so a converter that has not been filled yet writes an empty type rather
	 * than null.
	 */
	private String type;

	/**
	 * Owned by this instance and replaced in place, never reassigned after init. The
	 * Decision-taking fromX overloads also use it as a work buffer.
	 */
	private List<String> Obligation;

	public DecisionConverter() {
    		init();
   	}
    
	/**
	 * Every constructor runs this before any fromX call, so the readers fill an existing empty
	 * list and never a null one.
	 */
	private void init() {
    		type = "";

    		Obligation = new ArrayList<String>();

   	}    

   	/**
   	 * Builds a converter already holding the type and obligations read from a jVar record. This is
   	 * how get(jVar) creates filled instances.
   	 */
   	public DecisionConverter(final jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
   	}

	public DecisionConverter(final jVarClient jv) throws InvalidNestLevelException {
        	init();
 		
        	fromJVarClient(jv);
    	}
	
   	public DecisionConverter(JDynArray jd) throws InvalidNestLevelException {
        	init();

        	fromJDyn(jd);
    	}
	
	public String getType() {
        	return type;
    	}

    	/**
    	 * Returns a new array each time, so callers can change the result without touching this
    	 * converter's list.
    	 */
    	public String[] getObligation() {
        	return Obligation.toArray(new String[0]);
    	}
    
    	public void setType(String newType) {
        	type = newType;
    	}

    	/**
    	 * Clears the list first, then copies the array's elements in order. A null array throws
    	 * NullPointerException after the list has already been emptied.
    	 */
    	public void setObligation(String[] newObligation) {
		Obligation.clear();
		Collections.addAll(Obligation, newObligation);
    	}  

	/**
	 * Acts on the target, not on this instance, so any converter can do the copy. The obligations
	 * pass through a fresh array from getObligation.
	 */
	public void dataToConverter(final Decision source, final DecisionConverter target)
            throws InvalidNestLevelException {
        // Simple elements
        target.setType(source.getType());


        target.setObligation(source.getObligation());

    }

	/**
	 * The reverse of dataToConverter. The Decision receives its own array copy of the converter's
	 * obligations.
	 */
	public void dataFromConverter(final DecisionConverter source, final Decision target)
            throws InvalidNestLevelException {
        // Simple elements
        target.setType(source.getType());


        target.setObligation(source.getObligation());


    }

	/**
	 * Appends to targetList and keeps its existing entries. With two decisions in and one entry
	 * already present, targetList ends with three entries, in source order.
	 */
	public void dataListToConverterList(final List<Decision> sourceList, final List<DecisionConverter> targetList)
            throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            DecisionConverter decisionConverter = new DecisionConverter();
            dataToConverter(sourceList.get(i), decisionConverter);
            targetList.add(decisionConverter);
        }
    }

	public void dataListFromConverterList(final List<DecisionConverter> sourceList, final List<Decision> targetList)
            throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            Decision decision = new Decision();
            dataFromConverter(sourceList.get(i), decision);
            targetList.add(decision);
        }
    }

	/**
	 * targetArray must be at least as long as sourceArray, or an ArrayIndexOutOfBoundsException
	 * stops the copy part way. Slots past sourceArray.length are left as they are.
	 */
	public void dataArrayToConverterArray(final Decision[] sourceArray, final DecisionConverter[] targetArray)
            throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; i++) {
            DecisionConverter decisionConverter = new DecisionConverter();
            dataToConverter(sourceArray[i], decisionConverter);
            targetArray[i] = decisionConverter;
        }
    }

	public void dataArrayFromConverterArray(final DecisionConverter[] sourceArray, final Decision[] targetArray)
            throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; i++) {
            Decision decision = new Decision();
            dataFromConverter(sourceArray[i], decision);
            targetArray[i] = decision;
        }
    }

	/**
	 * Fills this converter from attribute 1 (type) and attribute 2 (obligations).
	 */
	public void fromJVar(final jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();


        setType(utils.getString(jv, TYPE_INDEX));

        // Unlike the Decision-taking overloads, this does not clear the list first. From the
        // constructor the list is still empty from init.
        utils.getStringList(jv, OBLIGATION_INDEX, Obligation);
        // toArray takes a copy before setObligation clears the list, so the list ends with the
        // same elements in the same order.
        setObligation(Obligation.toArray(new String[0]));   

    }

	/**
	 * Fills the given Decision and leaves this converter's type untouched. Afterwards this
	 * converter's Obligation list holds the same obligations that were given to the Decision.
	 */
	public void fromJVar(final Decision decision, final jVar jv) throws InvalidNestLevelException {
        // Conversion code for class Decision
   	JVarUtils utils = new JVarUtils();


        decision.setType(utils.getString(jv, TYPE_INDEX));

        // Without this, obligations left from an earlier call on this instance would be carried
        // into this decision.
        Obligation.clear();
        utils.getStringList(jv, OBLIGATION_INDEX, Obligation);
        decision.setObligation(Obligation.toArray(new String[0]));


    }

	/**
	 * Reads from the record nested in field fieldNum: its type at position 1 and its obligations
	 * at position 2 inside that field.
	 */
	public void fromJVar(final Decision decision, final jVar jv, int fieldNum)
            throws InvalidNestLevelException {
        // Conversion code for class Decision
        JVarUtils utils = new JVarUtils();

        decision.setType(utils.getString(jv, fieldNum, TYPE_INDEX));

        Obligation.clear();
        utils.getStringList(jv, fieldNum, OBLIGATION_INDEX, Obligation);
        decision.setObligation(Obligation.toArray(new String[0]));


    }

	/**
	 * The type is set on the Decision before the exception, so a caller that catches it holds a
	 * half-filled Decision.
	 */
	public void fromJVar(final Decision decision, final jVar jv, int fieldNum, int mvNum)
            throws InvalidNestLevelException {
        // Conversion code for class Decision
        JVarUtils utils = new JVarUtils();

        decision.setType(utils.getString(jv, fieldNum, mvNum, TYPE_INDEX));

        illegalNestLevel("Obligation of type List<String> can not be converted from single sub-value");

    }

	/**
	 * Each attribute of jv is read as one whole Decision record. The results are appended to
	 * decisionList.
	 */
	public void fromJVar(final List<Decision> decisionList, final jVar jv)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        List<DecisionConverter> decisionConverterList = new ArrayList<DecisionConverter>();
        utils.getJVarObjectList(jv, decisionConverterList, new DecisionConverter());

        dataListFromConverterList(decisionConverterList, decisionList);
    }

	public void fromJVar(final List<Decision> decisionList, final jVar jv, int fieldNum)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        List<DecisionConverter> decisionConverterList = new ArrayList<DecisionConverter>();
        utils.getJVarObjectList(jv, fieldNum, decisionConverterList, new DecisionConverter());

        dataListFromConverterList(decisionConverterList, decisionList);
    }



	public void fromJVar(final Decision[] decisionArray, final jVar jv)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        // The array has one slot per attribute, so a record with three attributes yields three
        // converters.
        DecisionConverter[] decisionConverterArray = new DecisionConverter[utils.getNumberOfAttributes(jv)];
        utils.getJVarObjectArray(jv, decisionConverterArray, new DecisionConverter());

        // decisionArray must have at least as many slots as jv has attributes.
        dataArrayFromConverterArray(decisionConverterArray, decisionArray);
    }

	public void fromJVar(final Decision[] decisionArray, final jVar jv, int fieldNum)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        // Sized from the number of values in field fieldNum, so each value there is read as one
        // Decision.
        DecisionConverter[] decisionConverterArray = new DecisionConverter[utils.getNumberOfValues(jv, fieldNum)];
        utils.getJVarObjectArray(jv, fieldNum, decisionConverterArray, new DecisionConverter());

        dataArrayFromConverterArray(decisionConverterArray, decisionArray);
    }


	/**
	 * Writes this converter's own state into a new record from jVarFactory.
	 */
	public jVar toJVar()
            throws InvalidNestLevelException {
        jVar jv = jVarFactory.get();
        JVarUtils utils = new JVarUtils();


        utils.setValue(jv, TYPE_INDEX, type);

        utils.setValue(jv, OBLIGATION_INDEX, Obligation);

        return jv;
    }

	/**
	 * Works only from the given Decision and leaves this converter's fields unchanged.
	 * Arrays.asList wraps the obligations array so it can be passed as a list.
	 */
	public jVar toJVar(final Decision decision) throws InvalidNestLevelException {
        // Conversion code for class Decision
   	jVar jv = jVarFactory.get();
   	JVarUtils utils = new JVarUtils();


        utils.setValue(jv, TYPE_INDEX, decision.getType());

        utils.setValue(jv, OBLIGATION_INDEX, Arrays.asList(decision.getObligation()));

        return jv;
    }

	/**
	 * Each decision becomes a whole record at attribute i + 1, so a list of three fills attributes
	 * 1, 2 and 3.
	 */
	public jVar toJVar(final List<Decision> decisionList)
            throws InvalidNestLevelException {
        jVar jv = jVarFactory.get();
        JVarUtils utils = new JVarUtils();

        for (int i = 0; i < decisionList.size(); i++) {
            DecisionConverter decisionConverter = new DecisionConverter();
            dataToConverter(decisionList.get(i), decisionConverter);
            utils.setValue(jv, i + 1, decisionConverter);
        }

        return jv;
    }



	public jVar toJVar(final Decision[] decisionArray)
            throws InvalidNestLevelException {
        jVar jv = jVarFactory.get();
        JVarUtils utils = new JVarUtils();

        for (int i = 0; i < decisionArray.length; i++) {
            DecisionConverter decisionConverter = new DecisionConverter();
            dataToConverter(decisionArray[i], decisionConverter);
            utils.setValue(jv, i + 1, decisionConverter);
        }

        return jv;
    }

	/**
	 * A null record yields an empty converter (type "" and no obligations) instead of an
	 * exception.
	 */
	public JVarObject get(final jVar jv) throws InvalidNestLevelException {
        if (jv == null)
            return new DecisionConverter();

        return new DecisionConverter(jv);
    }


	/**
	 * Same as fromJVar(jVar), but reads through the shared JVarClientUtils instance.
	 */
	public void fromJVarClient(final jVarClient jv) throws InvalidNestLevelException {
		
		
        setType(JVarClientUtils.getInstance().getString(jv, TYPE_INDEX));
        JVarClientUtils.getInstance().getStringList(jv, OBLIGATION_INDEX, Obligation);
        setObligation(Obligation.toArray(new String[0]));   

    	}

	/**
	 * Fills the Decision and reuses this converter's Obligation list as the buffer, as the jVar
	 * form does.
	 */
	public void fromJVarClient(final Decision decision, final jVarClient jv) throws InvalidNestLevelException {
        // Conversion code for class Decision
   		


        decision.setType(JVarClientUtils.getInstance().getString(jv, TYPE_INDEX));
        Obligation.clear();
        JVarClientUtils.getInstance().getStringList(jv, OBLIGATION_INDEX, Obligation);
        decision.setObligation(Obligation.toArray(new String[0]));


    	}

	/**
	 * Field-level read: type and obligations are taken from positions 1 and 2 inside field
	 * fieldNum.
	 */
	public void fromJVarClient(final Decision decision, final jVarClient jv, int fieldNum)
            throws InvalidNestLevelException {
        // Conversion code for class Decision
       


        decision.setType(JVarClientUtils.getInstance().getString(jv, fieldNum, TYPE_INDEX));
        Obligation.clear();
        JVarClientUtils.getInstance().getStringList(jv, fieldNum, OBLIGATION_INDEX, Obligation);
        decision.setObligation(Obligation.toArray(new String[0]));


    }

	/**
	 * Sets the type and then throws, so the Decision is left with only its type changed.
	 */
	public void fromJVarClient(final Decision decision, final jVarClient jv, int fieldNum, int mvNum)
            throws InvalidNestLevelException {
        // Conversion code for class Decision
        

        decision.setType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, TYPE_INDEX));

        illegalNestLevel("Obligation of type List<String> can not be converted from single sub-value");

    	}

	/**
	 * Reads each attribute as one Decision and appends the results to decisionList.
	 */
	public void fromJVarClient(final List<Decision> decisionList, final jVarClient jv)
            throws InvalidNestLevelException {
        

        List<DecisionConverter> decisionConverterList = new ArrayList<DecisionConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, decisionConverterList, new DecisionConverter());

        dataListFromConverterList(decisionConverterList, decisionList);
    	}

	public void fromJVarClient(final List<Decision> decisionList, final jVarClient jv, int fieldNum)
            throws InvalidNestLevelException {
        

        List<DecisionConverter> decisionConverterList = new ArrayList<DecisionConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, decisionConverterList, new DecisionConverter());

        dataListFromConverterList(decisionConverterList, decisionList);
    	}



	public void fromJVarClient(final Decision[] decisionArray, final jVarClient jv)
            throws InvalidNestLevelException {
        

        // One slot per attribute. decisionArray must be at least this long.
        DecisionConverter[] decisionConverterArray = new DecisionConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, decisionConverterArray, new DecisionConverter());

        dataArrayFromConverterArray(decisionConverterArray, decisionArray);
    	}

	public void fromJVarClient(final Decision[] decisionArray, final jVarClient jv, int fieldNum)
            throws InvalidNestLevelException {
        

        // One slot per value of field fieldNum.
        DecisionConverter[] decisionConverterArray = new DecisionConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
	JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, decisionConverterArray, new DecisionConverter());

        dataArrayFromConverterArray(decisionConverterArray, decisionArray);
    	}


	/**
	 * Writes this converter's state into a new jVarClient from jVarClientFactory.
	 */
	public jVarClient toJVarClient()
            throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        



        JVarClientUtils.getInstance().setValue(jv, TYPE_INDEX, type);
        JVarClientUtils.getInstance().setValue(jv, OBLIGATION_INDEX, Obligation);
        

        return jv;
    	}

	public jVarClient toJVarClient(final Decision decision) throws InvalidNestLevelException {
        // Conversion code for class Decision
   	jVarClient jv = jVarClientFactory.get();
   	


        JVarClientUtils.getInstance().setValue(jv, TYPE_INDEX, decision.getType());
        JVarClientUtils.getInstance().setValue(jv, OBLIGATION_INDEX, Arrays.asList(decision.getObligation()));
        
        return jv;
    	}

	/**
	 * Element i is written as a whole record at attribute i + 1.
	 */
	public jVarClient toJVarClient(final List<Decision> decisionList)
            throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        

        for (int i = 0; i < decisionList.size(); i++) {
            DecisionConverter decisionConverter = new DecisionConverter();
            dataToConverter(decisionList.get(i), decisionConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, decisionConverter);
        }

        return jv;
   	}



	public jVarClient toJVarClient(final Decision[] decisionArray)
            throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        

        for (int i = 0; i < decisionArray.length; i++) {
            DecisionConverter decisionConverter = new DecisionConverter();
            dataToConverter(decisionArray[i], decisionConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, decisionConverter);
        }

        return jv;
    	}

	/**
	 * As get(jVar): a null input gives an empty converter.
	 */
	public JVarClientObject get(final jVarClient jv) throws InvalidNestLevelException {
        	if (jv == null)
            	return new DecisionConverter();

		return new DecisionConverter(jv);
    	}

	/**
	 * Fills this converter from a JDynArray. Obligation is not cleared first; the constructor's
	 * list is empty from init.
	 */
	public void fromJDyn(JDynArray jd)
    		throws InvalidNestLevelException {
		

        	setType(JDynUtils.getInstance().getString(jd, TYPE_INDEX));
        	JDynUtils.getInstance().getStringList(jd, OBLIGATION_INDEX, Obligation);
        	setObligation(Obligation.toArray(new String[0]));
   }

	/**
	 * Uses this converter's Obligation list as the buffer, as the other Decision-taking readers
	 * do.
	 */
	public void fromJDyn(Decision decision, JDynArray jd)
    		throws InvalidNestLevelException {
        // Conversion code for class Decision
   		

        decision.setType(JDynUtils.getInstance().getString(jd, TYPE_INDEX));
        Obligation.clear();
        JDynUtils.getInstance().getStringList(jd, OBLIGATION_INDEX, Obligation);
        decision.setObligation(Obligation.toArray(new String[0]));

    	}

	/**
	 * Field-level read from positions 1 and 2 inside field fieldNum.
	 */
	public void fromJDyn(Decision decision, JDynArray jd, int fieldNum)
    		throws InvalidNestLevelException {
        // Conversion code for class Decision
   		

        decision.setType(JDynUtils.getInstance().getString(jd, fieldNum, TYPE_INDEX));
        Obligation.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, OBLIGATION_INDEX, Obligation);
        decision.setObligation(Obligation.toArray(new String[0]));


    	}

	/**
	 * The type is set on the Decision before the exception, as in the jVar and jVarClient forms,
	 * but with a different message.
	 */
	public void fromJDyn(Decision decision, JDynArray jd, int fieldNum, int valueNum)
    		throws InvalidNestLevelException {
        // Conversion code for class Decision
   		

        decision.setType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, TYPE_INDEX));

        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    	}

	public void fromJDyn(List<Decision> decisionList, JDynArray jd)
    		throws InvalidNestLevelException {
        

        List<DecisionConverter> decisionConverterList = new ArrayList<DecisionConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, decisionConverterList, new DecisionConverter());

        dataListFromConverterList(decisionConverterList, decisionList);
    	}

	public void fromJDyn(List<Decision> decisionList, JDynArray jd, int fieldNum)
    		throws InvalidNestLevelException {
        

        List<DecisionConverter> decisionConverterList = new ArrayList<DecisionConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, decisionConverterList, new DecisionConverter());

        dataListFromConverterList(decisionConverterList, decisionList);
    	}

	/**
	 * Unlike the single-Decision form at this level, this one does not throw here. It leaves the
	 * value-level read to JDynUtils.
	 */
	public void fromJDyn(List<Decision> decisionList, JDynArray jd, int fieldNum, int valueNum)
    		throws InvalidNestLevelException {
       
       

        List<DecisionConverter> decisionConverterList = new ArrayList<DecisionConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, decisionConverterList, new DecisionConverter());

        dataListFromConverterList(decisionConverterList, decisionList);
    	}

	public void fromJDyn(Decision[] decisionArray, JDynArray jd)
    		throws InvalidNestLevelException {
       

        // Sized from the JDynArray's own attribute count rather than through a helper.
        DecisionConverter[] decisionConverterArray = new DecisionConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, decisionConverterArray, new DecisionConverter());

        dataArrayFromConverterArray(decisionConverterArray, decisionArray);
    	}

	public void fromJDyn(Decision[] decisionArray, JDynArray jd, int fieldNum)
    		throws InvalidNestLevelException {
        

        DecisionConverter[] decisionConverterArray = new DecisionConverter[jd.getNumberOfValues(fieldNum)];
	JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, decisionConverterArray, new DecisionConverter());

        dataArrayFromConverterArray(decisionConverterArray, decisionArray);
    	}

	/**
	 * With a sub-value count of zero the loop does not run and decisionArray is left unchanged.
	 * Otherwise the first call to the four-argument fromJDyn sets a type and throws before any
	 * slot is stored.
	 */
	public void fromJDyn(Decision[] decisionArray, JDynArray jd, int fieldNum, int valueNum)
    		throws InvalidNestLevelException {
        
       

        for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
            Decision decision = new Decision();
            fromJDyn(decision, jd, fieldNum, valueNum);
            decisionArray[i - 1] = decision;
        }
    	}

	/**
	 * Writes this converter's state into a new JDynArray.
	 */
	public JDynArray toJDyn()
    		throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
        	

       	JDynUtils.getInstance().setValue(jd, TYPE_INDEX, type);
        JDynUtils.getInstance().setValue(jd, OBLIGATION_INDEX, Obligation);

        return jd;
    	}

	public JDynArray toJDyn(final Decision decision)
    		throws InvalidNestLevelException {
        // Conversion code for class Decision
   		JDynArray jd = new JDynArray();
        	
   	 	

        // The type goes through getStringValue before it is stored, which the jVar and jVarClient
        // writers do not do.
        JDynUtils.getInstance().setValue(jd, TYPE_INDEX, JDynUtils.getInstance().getStringValue(decision.getType()));
        JDynUtils.getInstance().setValue(jd, OBLIGATION_INDEX, Arrays.asList(decision.getObligation()));

        return jd;
    	}

	/**
	 * Writes into an existing JDynArray: type at position 1 and obligations at position 2 inside
	 * field fieldNum. Other fields are left alone.
	 */
	public void toJDyn(final Decision decision, JDynArray jd, int fieldNum)
    		throws InvalidNestLevelException {
        // Conversion code for class Decision
   		
	    

        JDynUtils.getInstance().setValue(jd, fieldNum, TYPE_INDEX, JDynUtils.getInstance().getStringValue(decision.getType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, OBLIGATION_INDEX, Arrays.asList(decision.getObligation()));

 	}

	/**
	 * jd already holds the new type when the exception is thrown, so the caller's array is partly
	 * changed.
	 */
	public void toJDyn(final Decision decision, JDynArray jd, int fieldNum, int valueNum)
    		throws InvalidNestLevelException {
        // Conversion code for class Decision
   		

        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TYPE_INDEX, JDynUtils.getInstance().getStringValue(decision.getType()));

        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    	}

	/**
	 * Builds one converter per decision, then JDynUtils writes them all into a new array.
	 */
	public JDynArray toJDyn(final List<Decision> decisionList)
    		throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
		

        List<DecisionConverter> decisionConverterList = new ArrayList<DecisionConverter>();
        dataListToConverterList(decisionList, decisionConverterList);

        JDynUtils.getInstance().setJDynObjectList(jd, decisionConverterList);

        return jd;
    	}

	/**
	 * Same as the list writer above, but places the decisions inside field fieldNum of the
	 * caller's jd.
	 */
	public void toJDyn(final List<Decision> decisionList, JDynArray jd, int fieldNum)
    		throws InvalidNestLevelException {
		

        List<DecisionConverter> decisionConverterList = new ArrayList<DecisionConverter>();
        dataListToConverterList(decisionList, decisionConverterList);

        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, decisionConverterList);

    	}

	/**
	 * A non-empty list cannot be nested this deep and throws. An empty list still inserts an empty
	 * string at fieldNum, valueNum, position 1.
	 */
	public void toJDyn(final List<Decision> decisionList, JDynArray jd, int fieldNum, int valueNum)
    		throws InvalidNestLevelException {
       
		if (decisionList.size() > 0) {
		        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
		        jd.insert("", fieldNum, valueNum, 1);
		}

    	}

	/**
	 * Uses the field-level writer rather than setJDynObjectList, so element 0 fills attribute 1
	 * with its type at position 1 and its obligations at position 2.
	 */
	public JDynArray toJDyn(final Decision[] decisionArray)
    		throws InvalidNestLevelException {
        	JDynArray jd = new JDynArray();
        

		for (int i = 0; i < decisionArray.length; i++) {
		        toJDyn(decisionArray[i], jd, i + 1);
		}

        	return jd;
    	}

	/**
	 * Arrays.asList wraps the array without copying it and hands it to the list overload.
	 */
	public void toJDyn(final Decision[] decisionArray, JDynArray jd, int fieldNum)
    		throws InvalidNestLevelException {
		toJDyn(Arrays.asList(decisionArray), jd, fieldNum);
    	}

	/**
	 * Same rule as the list overload: any element throws, and an empty array inserts an empty
	 * string at that position.
	 */
	public void toJDyn(final Decision[] decisionArray, JDynArray jd, int fieldNum, int valueNum)
    		throws InvalidNestLevelException {
        


		if (decisionArray.length > 0) {
		        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
		        jd.insert("", fieldNum, valueNum, 1);
		}

    	}

	/**
	 * Always throws. Code that follows a call to it is reached only when the exception is caught
	 * further up.
	 */
	public void illegalNestLevel(final String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    	}

    	/**
    	 * A null array gives an empty converter. Otherwise the converter is filled through
    	 * fromJDyn.
    	 */
    	public JDynObject get(final JDynArray jd) throws InvalidNestLevelException {
        	if (jd == null)
            	return new DecisionConverter();

		return new DecisionConverter(jd);
    	}
	
}
