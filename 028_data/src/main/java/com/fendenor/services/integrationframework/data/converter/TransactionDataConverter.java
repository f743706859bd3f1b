/*
 * Maps one transaction entry (a field name, its current value and its old value) to and from three
 * nested structures: jVar, jVarClient and JDynArray. The entry's three members sit at positions 1,
 * 2 and 3, at whichever depth the caller names: top level, under a field, or under a field and a
 * value. Writers build a fresh structure or fill a caller-supplied JDynArray. Readers fill this
 * converter's own fields, a given TransactionData, or a caller's list or array. List and array
 * readers first collect converters through the utilities, then copy each converter into a new
 * TransactionData.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.TransactionData;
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
 * Converts TransactionData to and from jVar, jVarClient and JDynArray structures.
*/
public class TransactionDataConverter implements JVarObject , JVarClientObject , JDynObject {

  /**
   * One-based member positions used at every nesting depth and shared by readers and writers, so
   * changing one moves that member in both directions at once. For example, name "AMOUNT", current
   * "100" and old "90" are written to positions 1, 2 and 3.
   */
  final int FIELDXMLNAME_INDEX = 1;
  final int CURRENTVALUE_INDEX = 2;
  final int OLDVALUE_INDEX = 3;
	
  /**
   * This converter's own copy of one entry. The instance readers fill these fields and the
   * no-argument writers read them. Overloads that take a TransactionData leave them untouched.
   */
  private String fieldXmlName;
	private String currentValue;
	private String oldValue;

	
	/**
	 * Builds a blank converter with all three members set to empty strings. The list and array
	 * helpers create these before filling them, and one is passed to each utility list or array
	 * reader alongside the list or array.
	 */
	public TransactionDataConverter () {
	  init();
	}
	
	/**
	 * Empty strings rather than null, so a blank converter written by toJVar, toJVarClient or
	 * toJDyn stores empty values at positions 1 to 3.
	 */
	private void init() {
	  fieldXmlName = "";
	  currentValue = "";
	  oldValue = "";
	}
	
	/**
	 * init runs before the read, so the fields are never null even briefly; fromJVar then replaces
	 * all three. An InvalidNestLevelException from the read fails the construction.
	 */
	public TransactionDataConverter(jVar jv) throws InvalidNestLevelException {
	  init();
	  fromJVar(jv);
	}
	
	/**
	 * Same pattern as the jVar constructor, reading positions 1 to 3 of a jVarClient.
	 */
	public TransactionDataConverter(jVarClient jv) throws InvalidNestLevelException {
	  init();
	  fromJVarClient(jv);
	}
	
	/**
	 * Same pattern as the jVar constructor, reading positions 1 to 3 of a JDynArray.
	 */
	public TransactionDataConverter(JDynArray jd) throws InvalidNestLevelException {
	  init();
	  fromJDyn(jd);
	}
	
	public String getFieldXmlName() {
      return fieldXmlName;
    }

    public String getCurrentValue() {
      return currentValue;
    }

	public String getOldValue() {
      return oldValue;
    }
	
	public void setFieldXmlName(String newFieldXmlName) {
      fieldXmlName = newFieldXmlName;
    }

	public void setCurrentValue(String currentValue) {
      this.currentValue = currentValue;
    }

	public void setOldValue(String oldValue) {
      this.oldValue = oldValue;
    }

    /**
     * Copies the three values from a TransactionData into the given converter. It never touches
     * this instance's fields, so any converter can serve as the helper. A null source or target
     * throws NullPointerException.
     */
    public void dataToConverter(TransactionData source, TransactionDataConverter target) throws InvalidNestLevelException {
      target.setFieldXmlName(source.getFieldXmlName());
      target.setCurrentValue(source.getCurrentValue());
      target.setOldValue(source.getOldValue());
	}
	
	/**
	 * Reverse of dataToConverter. It does not touch this instance either.
	 */
	public void dataFromConverter(TransactionDataConverter source, TransactionData target) throws InvalidNestLevelException {
      target.setFieldXmlName(source.getFieldXmlName());
      target.setCurrentValue(source.getCurrentValue());
      target.setOldValue(source.getOldValue());
	}
	
	/**
	 * Appends one new converter per source element, in source order, to targetList. It does not
	 * clear targetList, so any existing entries stay in front. An empty source adds nothing.
	 */
	public void dataListToConverterList(List<TransactionData> sourceList, List<TransactionDataConverter> targetList) throws InvalidNestLevelException {
     for (int i = 0; i < sourceList.size(); i++) {
       TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
       dataToConverter(sourceList.get(i), transactionDataConverter);
       targetList.add(transactionDataConverter);
     }
	}
	
	/**
	 * Appends a new TransactionData for each converter, in order, without clearing targetList.
	 * Each copy is a fresh object rather than a shared one.
	 */
	public void dataListFromConverterList(List<TransactionDataConverter> sourceList, List<TransactionData> targetList) throws InvalidNestLevelException {
      for (int i = 0; i < sourceList.size(); i++) {
        TransactionData transactionData = new TransactionData();
        dataFromConverter(sourceList.get(i), transactionData);
        targetList.add(transactionData);
      }
 }
	
	/**
	 * Fills targetArray index for index, so it must be at least as long as sourceArray, or the
	 * store throws ArrayIndexOutOfBoundsException. Slots past sourceArray.length are left as they
	 * were.
	 */
	public void dataArrayToConverterArray(TransactionData[] sourceArray, TransactionDataConverter[] targetArray) throws InvalidNestLevelException {
	  for (int i = 0; i < sourceArray.length; i++) {
        TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
        dataToConverter(sourceArray[i], transactionDataConverter);
        targetArray[i] = transactionDataConverter;
      }
	}
	
	/**
	 * The array readers call this with a converter array sized from the structure's count, so the
	 * caller's targetArray must have at least that many slots.
	 */
	public void dataArrayFromConverterArray(TransactionDataConverter[] sourceArray, TransactionData[] targetArray) throws InvalidNestLevelException {
      for (int i = 0; i < sourceArray.length; i++) {
    	TransactionData transactionData = new TransactionData();
    	dataFromConverter(sourceArray[i], transactionData);
    	targetArray[i] = transactionData;
      }
	}	
	
	/**
	 * Replaces this converter's fields with positions 1 to 3 of the jVar. A new JVarUtils is made
	 * on each call, whereas the jVarClient and JDyn paths use a shared getInstance.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
	  JVarUtils jVarUtils = new JVarUtils();
	  setFieldXmlName(jVarUtils.getString(jv, FIELDXMLNAME_INDEX));
	  setCurrentValue(jVarUtils.getString(jv, CURRENTVALUE_INDEX));
	  setOldValue(jVarUtils.getString(jv, OLDVALUE_INDEX));
	}

	/**
	 * Same reads as the field-filling form, but the values go into the given TransactionData and
	 * this converter stays unchanged.
	 */
	public void fromJVar(TransactionData transactionData, jVar jv) throws InvalidNestLevelException {
	  JVarUtils jVarUtils = new JVarUtils();
	  transactionData.setFieldXmlName(jVarUtils.getString(jv, FIELDXMLNAME_INDEX));
	  transactionData.setCurrentValue(jVarUtils.getString(jv, CURRENTVALUE_INDEX));
	  transactionData.setOldValue(jVarUtils.getString(jv, OLDVALUE_INDEX));
	}

	/**
	 * Addresses one level down: the members are read from value positions 1 to 3 under field
	 * fieldNum, not from the top-level positions.
	 */
	public void fromJVar(TransactionData transactionData, jVar jv, int fieldNum) throws InvalidNestLevelException {
	  JVarUtils jVarUtils = new JVarUtils();
	  transactionData.setFieldXmlName(jVarUtils.getString(jv, fieldNum, FIELDXMLNAME_INDEX));
	  transactionData.setCurrentValue(jVarUtils.getString(jv, fieldNum, CURRENTVALUE_INDEX));
	  transactionData.setOldValue(jVarUtils.getString(jv, fieldNum, OLDVALUE_INDEX));
	}

	/**
	 * Two levels down: the members are read from sub-value positions 1 to 3 under field fieldNum
	 * and value mvNum.
	 */
	public void fromJVar(TransactionData transactionData, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
	  JVarUtils jVarUtils = new JVarUtils();
	  transactionData.setFieldXmlName(jVarUtils.getString(jv, fieldNum, mvNum, FIELDXMLNAME_INDEX));
	  transactionData.setCurrentValue(jVarUtils.getString(jv, fieldNum, mvNum, CURRENTVALUE_INDEX));
	  transactionData.setOldValue(jVarUtils.getString(jv, fieldNum, mvNum, OLDVALUE_INDEX));
	}
	
	/**
	 * Works in two steps. The utility first fills a converter list from the jVar, with a blank
	 * converter passed alongside. Each converter is then copied into a new TransactionData and
	 * appended to the caller's list, which is not cleared.
	 */
	public void fromJVar(List<TransactionData> transactionDataList, jVar jv) throws InvalidNestLevelException {
	  JVarUtils jVarUtils = new JVarUtils();
	  List<TransactionDataConverter> transactionDataConverterList = new ArrayList<TransactionDataConverter>();
	  jVarUtils.getJVarObjectList(jv, transactionDataConverterList, new TransactionDataConverter());
	  dataListFromConverterList(transactionDataConverterList, transactionDataList);
	}
	
	/**
	 * Same two steps, limited to the entries held under field fieldNum.
	 */
	public void fromJVar(List<TransactionData> transactionDataList, jVar jv, int fieldNum) throws InvalidNestLevelException {
	  JVarUtils jVarUtils = new JVarUtils();
	  List<TransactionDataConverter> transactionDataConverterList = new ArrayList<TransactionDataConverter>();
	  jVarUtils.getJVarObjectList(jv, fieldNum, transactionDataConverterList, new TransactionDataConverter());
	  dataListFromConverterList(transactionDataConverterList, transactionDataList);
	}
	
	/**
	 * The converter array is sized to the jVar's attribute count. transactionDataArray must have
	 * at least that many slots, for example 4 for a jVar with 4 attributes, because storing past
	 * its end throws ArrayIndexOutOfBoundsException.
	 */
	public void fromJVar(TransactionData[] transactionDataArray, jVar jv) throws InvalidNestLevelException {
	  JVarUtils jVarUtils = new JVarUtils();
	  TransactionDataConverter[] transactionDataConverterArray = new TransactionDataConverter[jVarUtils.getNumberOfAttributes(jv)];
	  jVarUtils.getJVarObjectArray(jv, transactionDataConverterArray, new TransactionDataConverter());
	  dataArrayFromConverterArray(transactionDataConverterArray, transactionDataArray);
	}

	/**
	 * Sized by the number of values in field fieldNum, so the caller's array must cover that many
	 * values.
	 */
	public void fromJVar(TransactionData[] transactionDataArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
	  JVarUtils jVarUtils = new JVarUtils();
	  TransactionDataConverter[] transactionDataConverterArray = new TransactionDataConverter[jVarUtils.getNumberOfValues(jv, fieldNum)];
	  jVarUtils.getJVarObjectArray(jv, fieldNum, transactionDataConverterArray, new TransactionDataConverter());
	  dataArrayFromConverterArray(transactionDataConverterArray, transactionDataArray);
	}
	
	/**
	 * Writes this converter's fields to positions 1 to 3 of a new jVar from jVarFactory.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
	  JVarUtils jVarUtils = new JVarUtils();
	  jVar jv = jVarFactory.get();
	  jVarUtils.setValue(jv, FIELDXMLNAME_INDEX, fieldXmlName);
	  jVarUtils.setValue(jv, CURRENTVALUE_INDEX, currentValue);
	  jVarUtils.setValue(jv, OLDVALUE_INDEX, oldValue);	  
      return jv;
	}
	
	/**
	 * Writes the given TransactionData's values instead of this converter's fields. This converter
	 * is not read or changed.
	 */
	public jVar toJVar(TransactionData transactionData) throws InvalidNestLevelException {
      JVarUtils jVarUtils = new JVarUtils();
      jVar jv = jVarFactory.get();
      jVarUtils.setValue(jv, FIELDXMLNAME_INDEX, transactionData.getFieldXmlName());
      jVarUtils.setValue(jv, CURRENTVALUE_INDEX, transactionData.getCurrentValue());
      jVarUtils.setValue(jv, OLDVALUE_INDEX, transactionData.getOldValue());
      return jv;
	}
	
	/**
	 * Each element becomes its own converter and is set as a whole at position i+1, so entries are
	 * one-based: list index 0 lands at position 1 and index 2 at position 3. An empty list returns
	 * the new jVar with nothing set.
	 */
	public jVar toJVar(List<TransactionData> transactionDataList) throws InvalidNestLevelException {
      JVarUtils jVarUtils = new JVarUtils();
      jVar jv = jVarFactory.get();
      for (int i = 0; i < transactionDataList.size(); i++) {
        TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
        dataToConverter(transactionDataList.get(i), transactionDataConverter);
        jVarUtils.setValue(jv, i+1, transactionDataConverter);
      }
      return jv;
    }
	
	/**
	 * Same one-based layout as the list form. A null element throws NullPointerException inside
	 * dataToConverter.
	 */
	public jVar toJVar(TransactionData[] transactionDataArray) throws InvalidNestLevelException {
	  JVarUtils jVarUtils = new JVarUtils();
      jVar jv = jVarFactory.get();
      for (int i = 0; i < transactionDataArray.length; i++) {
        TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
        dataToConverter(transactionDataArray[i], transactionDataConverter);
        jVarUtils.setValue(jv, i+1, transactionDataConverter);
      }
      return jv;
	}
	
	/**
	 * Factory for the JVarObject interface. A null jVar yields a blank converter instead of
	 * failing; any other value is read through the jVar constructor. Each call returns a new
	 * converter and leaves this one unchanged.
	 */
	public JVarObject get( jVar jv) throws InvalidNestLevelException {
		if (null == jv) {
			return new TransactionDataConverter( );
		} else {
			return new TransactionDataConverter( jv );
		}
	}
	
	
    /**
     * Reads positions 1 to 3 of the jVarClient into this converter's fields, through the shared
     * JVarClientUtils instance.
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
      setFieldXmlName(JVarClientUtils.getInstance().getString(jv, FIELDXMLNAME_INDEX));
      setCurrentValue(JVarClientUtils.getInstance().getString(jv, CURRENTVALUE_INDEX));
      setOldValue(JVarClientUtils.getInstance().getString(jv, OLDVALUE_INDEX));
    }

    /**
     * Writes into the given TransactionData; this converter's fields are untouched.
     */
    public void fromJVarClient(TransactionData transactionData, jVarClient jv) throws InvalidNestLevelException {
      transactionData.setFieldXmlName(JVarClientUtils.getInstance().getString(jv, FIELDXMLNAME_INDEX));
      transactionData.setCurrentValue(JVarClientUtils.getInstance().getString(jv, CURRENTVALUE_INDEX));
      transactionData.setOldValue(JVarClientUtils.getInstance().getString(jv, OLDVALUE_INDEX));
    }

    /**
     * Reads value positions 1 to 3 under field fieldNum.
     */
    public void fromJVarClient(TransactionData transactionData, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
      transactionData.setFieldXmlName(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDXMLNAME_INDEX));
      transactionData.setCurrentValue(JVarClientUtils.getInstance().getString(jv, fieldNum, CURRENTVALUE_INDEX));
      transactionData.setOldValue(JVarClientUtils.getInstance().getString(jv, fieldNum, OLDVALUE_INDEX));
    }

    /**
     * Reads sub-value positions 1 to 3 under field fieldNum and value mvNum.
     */
    public void fromJVarClient(TransactionData transactionData, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
      transactionData.setFieldXmlName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELDXMLNAME_INDEX));
      transactionData.setCurrentValue(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CURRENTVALUE_INDEX));
      transactionData.setOldValue(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, OLDVALUE_INDEX));
    }
    
    /**
     * Same two-step path as the jVar list reader: collect converters, then append new
     * TransactionData objects to the caller's list.
     */
    public void fromJVarClient(List<TransactionData> transactionDataList, jVarClient jv) throws InvalidNestLevelException {
      List<TransactionDataConverter> transactionDataConverterList = new ArrayList<TransactionDataConverter>();
      JVarClientUtils.getInstance().getJVarObjectList(jv, transactionDataConverterList, new TransactionDataConverter());
      dataListFromConverterList(transactionDataConverterList, transactionDataList);
    }
    
    /**
     * Same two-step path, limited to the entries under field fieldNum.
     */
    public void fromJVarClient(List<TransactionData> transactionDataList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
      List<TransactionDataConverter> transactionDataConverterList = new ArrayList<TransactionDataConverter>();
      JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, transactionDataConverterList, new TransactionDataConverter());
      dataListFromConverterList(transactionDataConverterList, transactionDataList);
    }
    
    /**
     * Sized by the jVarClient's attribute count; the caller's array needs at least that many
     * slots.
     */
    public void fromJVarClient(TransactionData[] transactionDataArray, jVarClient jv) throws InvalidNestLevelException {
      TransactionDataConverter[] transactionDataConverterArray = new TransactionDataConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
      JVarClientUtils.getInstance().getJVarObjectArray(jv, transactionDataConverterArray, new TransactionDataConverter());
      dataArrayFromConverterArray(transactionDataConverterArray, transactionDataArray);
    }

    /**
     * Sized by the value count of field fieldNum; the caller's array needs at least that many
     * slots.
     */
    public void fromJVarClient(TransactionData[] transactionDataArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
      TransactionDataConverter[] transactionDataConverterArray = new TransactionDataConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
      JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, transactionDataConverterArray, new TransactionDataConverter());
      dataArrayFromConverterArray(transactionDataConverterArray, transactionDataArray);
    }
    
    /**
     * Writes this converter's fields to positions 1 to 3 of a new jVarClient from
     * jVarClientFactory.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
      jVarClient jv = jVarClientFactory.get();
      JVarClientUtils.getInstance().setValue(jv, FIELDXMLNAME_INDEX, fieldXmlName);
      JVarClientUtils.getInstance().setValue(jv, CURRENTVALUE_INDEX, currentValue);
      JVarClientUtils.getInstance().setValue(jv, OLDVALUE_INDEX, oldValue);        
      return jv;
    }
    
    /**
     * Writes the given TransactionData's values; this converter is not read.
     */
    public jVarClient toJVarClient(TransactionData transactionData) throws InvalidNestLevelException {
      jVarClient jv = jVarClientFactory.get();
      JVarClientUtils.getInstance().setValue(jv, FIELDXMLNAME_INDEX, transactionData.getFieldXmlName());
      JVarClientUtils.getInstance().setValue(jv, CURRENTVALUE_INDEX, transactionData.getCurrentValue());
      JVarClientUtils.getInstance().setValue(jv, OLDVALUE_INDEX, transactionData.getOldValue());
      return jv;
    }
    
    /**
     * Each element is set as one converter at one-based position i+1, matching the jVar list
     * writer.
     */
    public jVarClient toJVarClient(List<TransactionData> transactionDataList) throws InvalidNestLevelException {
      jVarClient jv = jVarClientFactory.get();
      for (int i = 0; i < transactionDataList.size(); i++) {
        TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
        dataToConverter(transactionDataList.get(i), transactionDataConverter);
        JVarClientUtils.getInstance().setValue(jv, i+1, transactionDataConverter);
      }
      return jv;
    }
    
    /**
     * Array form of the list writer, with the same one-based positions.
     */
    public jVarClient toJVarClient(TransactionData[] transactionDataArray) throws InvalidNestLevelException {
      jVarClient jv = jVarClientFactory.get();
      for (int i = 0; i < transactionDataArray.length; i++) {
        TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
        dataToConverter(transactionDataArray[i], transactionDataConverter);
        JVarClientUtils.getInstance().setValue(jv, i+1, transactionDataConverter);
      }
      return jv;
    }
    
    /**
     * Factory for the JVarClientObject interface: null gives a blank converter, otherwise a new
     * converter read from jv.
     */
    public JVarClientObject get( jVarClient jv) throws InvalidNestLevelException {
      if (null == jv) {
        return new TransactionDataConverter( );
      } else {
          return new TransactionDataConverter( jv );
      }
    }

    /**
     * Reads positions 1 to 3 of the JDynArray into this converter's fields.
     */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
      setFieldXmlName(JDynUtils.getInstance().getString(jd, FIELDXMLNAME_INDEX));
      setCurrentValue(JDynUtils.getInstance().getString(jd, CURRENTVALUE_INDEX));
      setOldValue(JDynUtils.getInstance().getString(jd, OLDVALUE_INDEX));
    }

    /**
     * Writes into the given TransactionData; this converter stays unchanged.
     */
    public void fromJDyn(TransactionData transactionData, JDynArray jd) throws InvalidNestLevelException {
      transactionData.setFieldXmlName(JDynUtils.getInstance().getString(jd, FIELDXMLNAME_INDEX));
      transactionData.setCurrentValue(JDynUtils.getInstance().getString(jd, CURRENTVALUE_INDEX));
      transactionData.setOldValue(JDynUtils.getInstance().getString(jd, OLDVALUE_INDEX));
    }

    /**
     * Reads value positions 1 to 3 under field fieldNum.
     */
    public void fromJDyn(TransactionData transactionData, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
      transactionData.setFieldXmlName(JDynUtils.getInstance().getString(jd, fieldNum, FIELDXMLNAME_INDEX));
      transactionData.setCurrentValue(JDynUtils.getInstance().getString(jd, fieldNum, CURRENTVALUE_INDEX));
      transactionData.setOldValue(JDynUtils.getInstance().getString(jd, fieldNum, OLDVALUE_INDEX));
    }

    /**
     * Reads sub-value positions 1 to 3 under field fieldNum and value valueNum.
     */
    public void fromJDyn(TransactionData transactionData, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
      transactionData.setFieldXmlName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FIELDXMLNAME_INDEX));
      transactionData.setCurrentValue(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CURRENTVALUE_INDEX));
      transactionData.setOldValue(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, OLDVALUE_INDEX));
    }
    
    /**
     * Collects converters from the whole JDynArray, then appends a copy of each to the caller's
     * list.
     */
    public void fromJDyn(List<TransactionData> transactionDataList, JDynArray jd) throws InvalidNestLevelException {
      List<TransactionDataConverter> transactionDataConverterList = new ArrayList<TransactionDataConverter>();
      JDynUtils.getInstance().getJDynObjectList(jd, transactionDataConverterList, new TransactionDataConverter());
      dataListFromConverterList(transactionDataConverterList, transactionDataList);
    }
    
    /**
     * Same, limited to the entries under field fieldNum.
     */
    public void fromJDyn(List<TransactionData> transactionDataList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
      List<TransactionDataConverter> transactionDataConverterList = new ArrayList<TransactionDataConverter>();
      JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, transactionDataConverterList, new TransactionDataConverter());
      dataListFromConverterList(transactionDataConverterList, transactionDataList);
    }

    /**
     * The JDyn path alone has a list reader at field-and-value depth; it uses the same
     * collect-then-copy steps.
     */
    public void fromJDyn(List<TransactionData> transactionDataList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
      List<TransactionDataConverter> transactionDataConverterList = new ArrayList<TransactionDataConverter>();
      JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, transactionDataConverterList, new TransactionDataConverter());
      dataListFromConverterList(transactionDataConverterList, transactionDataList);
    }
    
    /**
     * Sized by jd's attribute count, so the caller's array must have at least that many slots.
     */
    public void fromJDyn(TransactionData[] transactionDataArray, JDynArray jd) throws InvalidNestLevelException {
      TransactionDataConverter[] transactionDataConverterArray = new TransactionDataConverter[jd.getNumberOfAttributes()];
      JDynUtils.getInstance().getJDynObjectArray(jd, transactionDataConverterArray, new TransactionDataConverter());
      dataArrayFromConverterArray(transactionDataConverterArray, transactionDataArray);
    }

    /**
     * Sized by the value count of field fieldNum.
     */
    public void fromJDyn(TransactionData[] transactionDataArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
      TransactionDataConverter[] transactionDataConverterArray = new TransactionDataConverter[jd.getNumberOfValues(fieldNum)];
      JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, transactionDataConverterArray, new TransactionDataConverter());
      dataArrayFromConverterArray(transactionDataConverterArray, transactionDataArray);
    }

    public void fromJDyn(TransactionData[] transactionDataArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
      TransactionData transactionData;
      // The sub-values under the given field and value hold the members of one entry, so the
      // loop runs at most once and fills slot 0. The destination array must hold at least one
      // slot, or the store throws ArrayIndexOutOfBoundsException.
      for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
        transactionData = new TransactionData();
        // The loop index is not passed on: every pass reads the same field and value, with the
        // members at sub-values 1 to 3.
        fromJDyn(transactionData, jd, fieldNum, valueNum);
        transactionDataArray[i-1] = transactionData;
      }
    }    
    
    /**
     * Passes the fields straight to setValue. The TransactionData overloads pass each value
     * through getStringValue first.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
      JDynArray jd = new JDynArray();
      JDynUtils.getInstance().setValue(jd, FIELDXMLNAME_INDEX, fieldXmlName);
      JDynUtils.getInstance().setValue(jd, CURRENTVALUE_INDEX, currentValue);
      JDynUtils.getInstance().setValue(jd, OLDVALUE_INDEX, oldValue);
      return jd;
    }
    
    /**
     * Each value goes through getStringValue before it is stored at its position in a new
     * JDynArray.
     */
    public JDynArray toJDyn(TransactionData transactionData) throws InvalidNestLevelException {
      JDynArray jd = new JDynArray();
      JDynUtils.getInstance().setValue(jd, FIELDXMLNAME_INDEX, JDynUtils.getInstance().getStringValue(transactionData.getFieldXmlName()));
      JDynUtils.getInstance().setValue(jd, CURRENTVALUE_INDEX, JDynUtils.getInstance().getStringValue(transactionData.getCurrentValue()));
      JDynUtils.getInstance().setValue(jd, OLDVALUE_INDEX, JDynUtils.getInstance().getStringValue(transactionData.getOldValue()));
      return jd;
    }
    
    /**
     * Changes the caller's jd in place, storing the members at value positions 1 to 3 of field
     * fieldNum.
     */
    public void toJDyn(TransactionData transactionData, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
      JDynUtils.getInstance().setValue(jd, fieldNum, FIELDXMLNAME_INDEX, JDynUtils.getInstance().getStringValue(transactionData.getFieldXmlName()));
      JDynUtils.getInstance().setValue(jd, fieldNum, CURRENTVALUE_INDEX, JDynUtils.getInstance().getStringValue(transactionData.getCurrentValue()));
      JDynUtils.getInstance().setValue(jd, fieldNum, OLDVALUE_INDEX, JDynUtils.getInstance().getStringValue(transactionData.getOldValue()));
    }

    /**
     * Changes jd in place, storing the members at sub-value positions 1 to 3 under field fieldNum
     * and value valueNum.
     */
    public void toJDyn(TransactionData transactionData, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
      JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDXMLNAME_INDEX,JDynUtils.getInstance().getStringValue(transactionData.getFieldXmlName()));
      JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CURRENTVALUE_INDEX,JDynUtils.getInstance().getStringValue(transactionData.getCurrentValue()));
      JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, OLDVALUE_INDEX,JDynUtils.getInstance().getStringValue(transactionData.getOldValue()));
    }    
    
    /**
     * Converts the list to converters first, because setJDynObjectList takes converters rather
     * than TransactionData objects.
     */
    public JDynArray toJDyn(List<TransactionData> transactionDataList) throws InvalidNestLevelException {
      JDynArray jd = new JDynArray();
      List<TransactionDataConverter> transactionDataConverterList = new ArrayList<TransactionDataConverter>();
      dataListToConverterList(transactionDataList, transactionDataConverterList);
      JDynUtils.getInstance().setJDynObjectList(jd, transactionDataConverterList);
      return jd;
    }
    
    /**
     * Same conversion, with the converters placed under field fieldNum of the caller's jd.
     */
    public void toJDyn(List<TransactionData> transactionDataList, JDynArray jd, int fieldNum)throws InvalidNestLevelException {
      List<TransactionDataConverter> transactionDataConverterList = new ArrayList<TransactionDataConverter>();
      dataListToConverterList(transactionDataList, transactionDataConverterList);
      JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, transactionDataConverterList);
    }
    
    /**
     * Each entry already fills the sub-value level, so a list of entries under a field and a value
     * has no level left to use. A non-empty list therefore throws InvalidNestLevelException. An
     * empty list inserts an empty string at fieldNum, valueNum, sub-value 1.
     */
    public void toJDyn(List<TransactionData> transactionDataList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
      if (transactionDataList.size() > 0) {
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
      }  else  {
        jd.insert("", fieldNum, valueNum, 1);
      } 
    }    
    
    /**
     * Element i goes to field i+1 with its members at values 1 to 3. For example, element 0 fills
     * field 1 and element 1 fills field 2.
     */
    public JDynArray toJDyn(TransactionData[] transactionDataArray) throws InvalidNestLevelException {
      JDynArray jd = new JDynArray();
      for (int i = 0; i < transactionDataArray.length; i++) {
        toJDyn(transactionDataArray[i], jd, i+1);
      }
      return jd;
    }
    
    /**
     * Element i goes to value i+1 of field fieldNum, with its members at sub-values 1 to 3,
     * changing jd in place.
     */
    public void toJDyn(TransactionData[] transactionDataArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
      for (int i = 0; i < transactionDataArray.length; i++) {
            toJDyn(transactionDataArray[i], jd, fieldNum, i+1);
      }
    }

    /**
     * Same rule as the list form: a non-empty array throws, and an empty one inserts an empty
     * sub-value at fieldNum, valueNum, 1.
     */
    public void toJDyn(TransactionData[] transactionDataArray, JDynArray jd, int fieldNum, int valueNum)throws InvalidNestLevelException {
      if (transactionDataArray.length > 0) {
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
      }  else  {
        jd.insert("", fieldNum, valueNum, 1);
      } 
    }
    
    /**
     * Always throws and never returns normally. Callers reach it only in the non-empty branch.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
      throw new InvalidNestLevelException(errorMessage);
    }
    
    /**
     * Factory for the JDynObject interface: null gives a blank converter, otherwise a new
     * converter read from jd.
     */
    public JDynObject get( JDynArray jd) throws InvalidNestLevelException {
      if (null == jd) {
        return new TransactionDataConverter( );
      } else {
          return new TransactionDataConverter( jd );
      }
    }
}
