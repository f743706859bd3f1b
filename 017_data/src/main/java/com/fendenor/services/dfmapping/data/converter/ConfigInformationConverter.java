/*
 * Converts a model holding one string, createLiveData, to and from three multivalue record forms:
 * jVar, jVarClient and JDynArray. In each form the value sits at position CREATELIVEDATA_INDEX
 * (1). Single-model overloads read or write that position at top level, or one or two levels
 * deeper when fieldnum and valuenum are given. List and array overloads build one converter per
 * element. They then copy through dataToConverter/dataFromConverter, so those two methods are the
 * only place the field is mapped between model and converter. Instance state is only
 * createLiveData; most overloads ignore it and act on their arguments.
 */
package com.fendenor.services.dfmapping.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dfmapping.data.ConfigInformation;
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
 * Serves both as a holder of one converted record and as a stateless helper, depending on which
 * overload is called.
 */
public class ConfigInformationConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * One-based record position of createLiveData, used for top-level attributes and as the
	 * innermost index in deeper reads and writes; it is an instance field, not static.
	 */
	final int CREATELIVEDATA_INDEX = 1;
	
	
	/**
	 * Starts as the empty string from init, so a converter made with no source, or by a get method
	 * from null, reports "" rather than null.
	 */
	private String createLiveData;

	/**
	 * Used in every list and array loop as the per-element converter before its field is copied
	 * in.
	 */
	public ConfigInformationConverter() {
	    init();
	}

	/* Block to contain any initializations required in UM Converter */
	private void init() {
       // The empty string, not null, is the default that later reads and writes see when nothing
       // is parsed.
       createLiveData = "";

	}

	/**
	 * init runs before parsing so the field is set even when the source leaves it untouched; an
	 * InvalidNestLevelException from fromJVar propagates out of the constructor.
	 */
	public ConfigInformationConverter(jVar jvarArr) throws InvalidNestLevelException {
		init();
		fromJVar(jvarArr);
	}

	/**
	 * Same order as the jVar constructor, reading through the client utilities instead.
	 */
	public ConfigInformationConverter(jVarClient jvarArr) throws InvalidNestLevelException {
		init();
		fromJVarClient(jvarArr);
	}

	/**
	 * Same order again, reading a JDynArray through JDynUtils.
	 */
	public ConfigInformationConverter(JDynArray jdArr) throws InvalidNestLevelException {
		init();
        fromJDyn(jdArr);
    }


	public String getCreateLiveData() {
		return this.createLiveData;
	}

	public void setCreateLiveData( String createLiveData ) {
		this.createLiveData = createLiveData;
	}

	/**
	 * Copies into the converter argument, not into this; the string reference is shared, which is
	 * harmless since strings are immutable.
	 */
	public void dataToConverter( ConfigInformation datamodel, ConfigInformationConverter converter) throws InvalidNestLevelException  {
				converter.setCreateLiveData( datamodel.getCreateLiveData());
	}


	/**
	 * Reverse of dataToConverter; the model argument receives the converter's value.
	 */
	public void dataFromConverter( ConfigInformationConverter converter, ConfigInformation datamodel) throws InvalidNestLevelException  {
				datamodel.setCreateLiveData( converter.getCreateLiveData());
	}


	/**
	 * Appends to convertedList without clearing it, so entries already there stay in front; for
	 * example, two models added to a one-entry list leave three converters.
	 */
	public void dataListToConverterList( List <ConfigInformation> dataList, List <ConfigInformationConverter> convertedList) throws InvalidNestLevelException  {
		for( int i = 0; i < dataList.size(); i++ ) {
        ConfigInformationConverter convertor = new ConfigInformationConverter();

		dataToConverter(dataList.get(i), convertor );
		convertedList.add( convertor );
		}
	}


	/**
	 * Appends a new model per converter in order, leaving existing entries of dataList in place.
	 */
	public void dataListFromConverterList( List <ConfigInformationConverter> convertedList, List <ConfigInformation> dataList) throws InvalidNestLevelException  {
		for( int i = 0; i < convertedList.size(); i++ ) {
        ConfigInformation dataInst = new ConfigInformation();

		dataFromConverter(convertedList.get(i), dataInst );
		dataList.add( dataInst );
		}
	}


	/**
	 * converters must be at least as long as datamodels, or an ArrayIndexOutOfBoundsException is
	 * thrown; any slots past datamodels.length keep their old contents.
	 */
	public void dataArrayToConverterArray( ConfigInformation[] datamodels, ConfigInformationConverter[] converters) throws InvalidNestLevelException  {
		for( int i = 0; i < datamodels.length; i++ ) {
        ConfigInformationConverter convertor = new ConfigInformationConverter();

		dataToConverter(datamodels[i], convertor );
		converters[i] = convertor;
		}
	}


	/**
	 * datamodels must be at least as long as converters; each slot i gets a fresh model, replacing
	 * what was there.
	 */
	public void dataArrayFromConverterArray(ConfigInformationConverter[] converters , ConfigInformation[] datamodels) throws InvalidNestLevelException  {
		for( int i = 0; i < converters.length; i++ ) {
        ConfigInformation dataInst = new ConfigInformation();

		dataFromConverter(converters[i], dataInst );
		datamodels[i] = dataInst;
		}
	}



	/**
	 * Fills this converter from attribute CREATELIVEDATA_INDEX of the top-level record.
	 */
	public void fromJVar(jVar jvarArr) throws InvalidNestLevelException {
		JVarUtils conv = new JVarUtils();

		this.setCreateLiveData(conv.getString(jvarArr, CREATELIVEDATA_INDEX));

	}
	/**
	 * Writes straight into the model and leaves this converter's own field unchanged.
	 */
	public void fromJVar( ConfigInformation datamodel, jVar jvarArr) throws InvalidNestLevelException  {
		JVarUtils conv = new JVarUtils();

        datamodel.setCreateLiveData(conv.getString(jvarArr, CREATELIVEDATA_INDEX));
    }

    /**
     * Reads one level deeper, addressing field fieldnum and then position CREATELIVEDATA_INDEX
     * within it.
     */
    public void fromJVar( ConfigInformation datamodel, jVar jvarArr, int fieldnum)
            throws InvalidNestLevelException {
        JVarUtils conv = new JVarUtils();

        datamodel.setCreateLiveData(conv.getString(jvarArr, fieldnum, CREATELIVEDATA_INDEX));
    }

    /**
     * Two levels deeper than the top-level read: fieldnum, then valuenum, then
     * CREATELIVEDATA_INDEX.
     */
    public void fromJVar(ConfigInformation datamodel, jVar jvarArr, int fieldnum,
            int valuenum) throws InvalidNestLevelException {
        JVarUtils conv = new JVarUtils();

        datamodel.setCreateLiveData(conv.getString(jvarArr, fieldnum, valuenum, CREATELIVEDATA_INDEX));
    }

	/**
	 * Gathers converters into a local list first, then appends matching models to datamodellist,
	 * so the caller's list only grows.
	 */
	public void fromJVar(List<ConfigInformation> datamodellist, jVar jvarArr) throws InvalidNestLevelException {
		JVarUtils conv = new JVarUtils();
        List<ConfigInformationConverter> jVarConverterList = new ArrayList<ConfigInformationConverter>();

        // A new empty converter is passed in with the target list for use by the utility reader.
        conv.getJVarObjectList(jvarArr, jVarConverterList, new ConfigInformationConverter());
        dataListFromConverterList(jVarConverterList, datamodellist);
	}

    public void fromJVar(List<ConfigInformation> datamodellist, jVar jvarArr, int fieldnum)
            throws InvalidNestLevelException {
        JVarUtils conv = new JVarUtils();
        List<ConfigInformationConverter> jVarConverterList = new ArrayList<ConfigInformationConverter>();

        conv.getJVarObjectList(jvarArr, fieldnum, jVarConverterList, new ConfigInformationConverter());
        dataListFromConverterList(jVarConverterList, datamodellist);
    }

	/**
	 * The converter array is sized from the attribute count of jvarArr; with 3 attributes and a
	 * datamodellist of length 2, the copy fails at index 2.
	 */
	public void fromJVar(ConfigInformation[] datamodellist, jVar jvarArr) throws InvalidNestLevelException {
		JVarUtils conv = new JVarUtils();
		ConfigInformationConverter[] jVarConverterArray =
                new ConfigInformationConverter[conv.getNumberOfAttributes(jvarArr)];

        conv.getJVarObjectArray(jvarArr, jVarConverterArray, new ConfigInformationConverter());
        dataArrayFromConverterArray(jVarConverterArray, datamodellist);
    }

    /**
     * Sized by the number of values inside field fieldnum rather than by top-level attributes.
     */
    public void fromJVar(ConfigInformation[] datamodellist, jVar jvarArr, int fieldnum)
            throws InvalidNestLevelException {
        JVarUtils conv = new JVarUtils();
        ConfigInformationConverter[] jVarConverterArray =
                new ConfigInformationConverter[conv.getNumberOfValues(jvarArr, fieldnum)];

        conv.getJVarObjectArray(jvarArr, fieldnum, jVarConverterArray, new ConfigInformationConverter());
        dataArrayFromConverterArray(jVarConverterArray, datamodellist);
    }

	/**
	 * Builds a new record from this converter's field, placing it at position 1.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils conv = new JVarUtils();
		jVar v = jVarFactory.get();

		conv.setValue(v,CREATELIVEDATA_INDEX, this.createLiveData);
		return v;
	}


    /**
     * Same output as the no-argument form but taken from the model, so this converter's state is
     * not used.
     */
    public jVar toJVar(ConfigInformation datamodel) throws InvalidNestLevelException {
        JVarUtils conv = new JVarUtils();
        jVar v = jVarFactory.get();

        conv.setValue(v, CREATELIVEDATA_INDEX, datamodel.getCreateLiveData());
        return v;
    }


	/**
	 * Each element becomes a whole converter stored at attribute i + 1; an empty list returns an
	 * empty record.
	 */
	public jVar toJVar ( List<ConfigInformation> datamodellist) throws InvalidNestLevelException {
		JVarUtils conv = new JVarUtils();
		jVar v = jVarFactory.get();

		for ( int i = 0; i < datamodellist.size(); i ++ ) {
            ConfigInformationConverter jVarConv = new ConfigInformationConverter();
            dataToConverter(datamodellist.get(i), jVarConv);
            // Record positions start at 1, so element 0 goes to attribute 1 and element 2 to
            // attribute 3.
            conv.setValue(v, i + 1, jVarConv);
		}
		return v;
	}

	public jVar toJVar ( ConfigInformation[] datamodellist) throws InvalidNestLevelException {
		JVarUtils conv = new JVarUtils();
		jVar v = jVarFactory.get();

		for ( int i = 0; i < datamodellist.length; i ++ ) {
            ConfigInformationConverter jVarConv = new ConfigInformationConverter();
            dataToConverter(datamodellist[i], jVarConv);
            conv.setValue(v, i + 1, jVarConv);
		}
		return v;
	}


	/**
	 * A null source gives a converter whose field is ""; otherwise the new converter is parsed
	 * from jvarArr.
	 */
	public JVarObject get(jVar jvarArr) throws InvalidNestLevelException {
		if (jvarArr == null) {
            return new ConfigInformationConverter();
        } else {
            return new ConfigInformationConverter(jvarArr);
        }
	}




	/**
	 * Mirrors fromJVar but reads through the JVarClientUtils singleton instead of a new utility
	 * object.
	 */
	public void fromJVarClient(jVarClient jvarArr) throws InvalidNestLevelException {
		JVarClientUtils conv = JVarClientUtils.getInstance();

		this.setCreateLiveData(conv.getString(jvarArr, CREATELIVEDATA_INDEX));

	}
	/**
	 * Fills the model directly; this converter is not changed.
	 */
	public void fromJVarClient( ConfigInformation datamodel, jVarClient jvarArr) throws InvalidNestLevelException  {
		JVarClientUtils conv = JVarClientUtils.getInstance();

        datamodel.setCreateLiveData(conv.getString(jvarArr, CREATELIVEDATA_INDEX));
    }

    /**
     * Reads position CREATELIVEDATA_INDEX inside field fieldnum of the client record.
     */
    public void fromJVarClient( ConfigInformation datamodel, jVarClient jvarArr, int fieldnum)
            throws InvalidNestLevelException {
        JVarClientUtils conv = JVarClientUtils.getInstance();

        datamodel.setCreateLiveData(conv.getString(jvarArr, fieldnum, CREATELIVEDATA_INDEX));
    }

    /**
     * Reads position CREATELIVEDATA_INDEX inside value valuenum of field fieldnum.
     */
    public void fromJVarClient(ConfigInformation datamodel, jVarClient jvarArr, int fieldnum,
            int valuenum) throws InvalidNestLevelException {
        JVarClientUtils conv = JVarClientUtils.getInstance();

        datamodel.setCreateLiveData(conv.getString(jvarArr, fieldnum, valuenum, CREATELIVEDATA_INDEX));
    }

	/**
	 * Like the jVar list reader: builds converters locally, then appends models to the caller's
	 * list.
	 */
	public void fromJVarClient(List<ConfigInformation> datamodellist, jVarClient jvarArr) throws InvalidNestLevelException {
		JVarClientUtils conv = JVarClientUtils.getInstance();
        List<ConfigInformationConverter> jVarConverterList = new ArrayList<ConfigInformationConverter>();

        conv.getJVarObjectList(jvarArr, jVarConverterList, new ConfigInformationConverter());
        dataListFromConverterList(jVarConverterList, datamodellist);
	}

    /**
     * Reads the elements held inside field fieldnum instead of the top-level attributes.
     */
    public void fromJVarClient(List<ConfigInformation> datamodellist, jVarClient jvarArr, int fieldnum)
            throws InvalidNestLevelException {
        JVarClientUtils conv = JVarClientUtils.getInstance();
        List<ConfigInformationConverter> jVarClientConverterList = new ArrayList<ConfigInformationConverter>();

        conv.getJVarObjectList(jvarArr, fieldnum, jVarClientConverterList, new ConfigInformationConverter());
        dataListFromConverterList(jVarClientConverterList, datamodellist);
    }

	/**
	 * datamodellist must hold at least as many slots as the record has attributes.
	 */
	public void fromJVarClient(ConfigInformation[] datamodellist, jVarClient jvarArr) throws InvalidNestLevelException {
		JVarClientUtils conv = JVarClientUtils.getInstance();
		ConfigInformationConverter[] jVarClientConverterArray =
                new ConfigInformationConverter[conv.getNumberOfAttributes(jvarArr)];

        conv.getJVarObjectArray(jvarArr, jVarClientConverterArray, new ConfigInformationConverter());
        dataArrayFromConverterArray(jVarClientConverterArray, datamodellist);
    }

    /**
     * Slot count comes from the values in field fieldnum; datamodellist must be at least that
     * long.
     */
    public void fromJVarClient(ConfigInformation[] datamodellist, jVarClient jvarArr, int fieldnum)
            throws InvalidNestLevelException {
        JVarClientUtils conv = JVarClientUtils.getInstance();
        ConfigInformationConverter[] jVarClientConverterArray =
                new ConfigInformationConverter[conv.getNumberOfValues(jvarArr, fieldnum)];

        conv.getJVarObjectArray(jvarArr, fieldnum, jVarClientConverterArray, new ConfigInformationConverter());
        dataArrayFromConverterArray(jVarClientConverterArray, datamodellist);
    }


	/**
	 * Client counterpart of toJVar(): a new record with the field at position 1.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		JVarClientUtils conv = JVarClientUtils.getInstance();
		jVarClient v = jVarClientFactory.get();

		conv.setValue(v,CREATELIVEDATA_INDEX, this.createLiveData);
		return v;
	}


	 /**
	  * Uses the model's value, not this converter's.
	  */
	 public jVarClient toJVarClient(ConfigInformation datamodel) throws InvalidNestLevelException {
		JVarClientUtils conv = JVarClientUtils.getInstance();
		jVarClient v = jVarClientFactory.get();

		conv.setValue(v, CREATELIVEDATA_INDEX, datamodel.getCreateLiveData());
		return v;
	}


	/**
	 * Element i is written as a converter at attribute i + 1, matching the jVar list writer.
	 */
	public jVarClient toJVarClient ( List<ConfigInformation> datamodellist) throws InvalidNestLevelException {
		JVarClientUtils conv = JVarClientUtils.getInstance();
		jVarClient v = jVarClientFactory.get();

		for ( int i = 0; i < datamodellist.size(); i ++ ) {
            ConfigInformationConverter jVarConv = new ConfigInformationConverter();
            dataToConverter(datamodellist.get(i), jVarConv);
            conv.setValue(v, i + 1, jVarConv);
		}
		return v;
	}

	/**
	 * Array form of the list writer, with the same i + 1 placement.
	 */
	public jVarClient toJVarClient ( ConfigInformation[] datamodellist) throws InvalidNestLevelException {
		JVarClientUtils conv = JVarClientUtils.getInstance();
		jVarClient v = jVarClientFactory.get();

		for ( int i = 0; i < datamodellist.length; i ++ ) {
            ConfigInformationConverter jVarConv = new ConfigInformationConverter();
            dataToConverter(datamodellist[i], jVarConv);
            conv.setValue(v, i + 1, jVarConv);
		}
		return v;
	}


	/**
	 * Client counterpart of get(jVar); null still yields an empty-field converter.
	 */
	public JVarClientObject get(jVarClient jvarArr) throws InvalidNestLevelException {
		if (jvarArr == null) {
            return new ConfigInformationConverter();
        } else {
            return new ConfigInformationConverter(jvarArr);
        }
	}

 /**
  * Fills this converter from attribute CREATELIVEDATA_INDEX of the dynamic array.
  */
 public void fromJDyn(JDynArray jdArr) throws InvalidNestLevelException {
        JDynUtils conv = JDynUtils.getInstance();

        setCreateLiveData(conv.getString(jdArr, CREATELIVEDATA_INDEX));
    }

    /**
     * Writes into the model only; this converter keeps its own value.
     */
    public void fromJDyn(ConfigInformation datamodel, JDynArray jdArr)
            throws InvalidNestLevelException {
        JDynUtils conv = JDynUtils.getInstance();

        datamodel.setCreateLiveData(conv.getString(jdArr, CREATELIVEDATA_INDEX));
    }

    /**
     * Reads position CREATELIVEDATA_INDEX inside field fieldnum.
     */
    public void fromJDyn(ConfigInformation datamodel, JDynArray jdArr, int fieldnum)
            throws InvalidNestLevelException {
        JDynUtils conv = JDynUtils.getInstance();

        datamodel.setCreateLiveData(conv.getString(jdArr, fieldnum, CREATELIVEDATA_INDEX));
    }

    /**
     * Reads position CREATELIVEDATA_INDEX inside value valuenum of field fieldnum.
     */
    public void fromJDyn(ConfigInformation datamodel, JDynArray jdArr, int fieldnum,
            int valuenum) throws InvalidNestLevelException {
        JDynUtils conv = JDynUtils.getInstance();

        datamodel.setCreateLiveData(conv.getString(jdArr, fieldnum, valuenum, CREATELIVEDATA_INDEX));
    }

    /**
     * Builds converters from the top-level attributes, then appends models to the caller's list.
     */
    public void fromJDyn(List<ConfigInformation> datamodellist, JDynArray jdArr)
            throws InvalidNestLevelException {
        JDynUtils conv = JDynUtils.getInstance();
        List<ConfigInformationConverter> jDynConverterList = new ArrayList<ConfigInformationConverter>();

        conv.getJDynObjectList(jdArr, jDynConverterList, new ConfigInformationConverter());
        dataListFromConverterList(jDynConverterList, datamodellist);
    }

    /**
     * Reads the elements stored inside field fieldnum.
     */
    public void fromJDyn(List<ConfigInformation> datamodellist, JDynArray jdArr, int fieldnum)
            throws InvalidNestLevelException {
        JDynUtils conv = JDynUtils.getInstance();
        List<ConfigInformationConverter> jDynConverterList = new ArrayList<ConfigInformationConverter>();

        conv.getJDynObjectList(jdArr, fieldnum, jDynConverterList, new ConfigInformationConverter());
        dataListFromConverterList(jDynConverterList, datamodellist);
    }

    /**
     * Only the JDynArray form has a list reader at value depth; it reads elements inside value
     * valuenum of field fieldnum.
     */
    public void fromJDyn(List<ConfigInformation> datamodellist, JDynArray jdArr, int fieldnum,
                         int valuenum) throws InvalidNestLevelException {
        JDynUtils conv = JDynUtils.getInstance();
        List<ConfigInformationConverter> jDynConverterList =
                new ArrayList<ConfigInformationConverter>();

        conv.getJDynObjectList(jdArr, fieldnum, valuenum, jDynConverterList, new ConfigInformationConverter());
        dataListFromConverterList(jDynConverterList, datamodellist);

    }

    /**
     * Unlike the jVar readers, the attribute count comes straight from the JDynArray.
     */
    public void fromJDyn(ConfigInformation[] datamodellist, JDynArray jdArr)
            throws InvalidNestLevelException {
        JDynUtils conv = JDynUtils.getInstance();
        ConfigInformationConverter[] jDynConverterArray =
                new ConfigInformationConverter[jdArr.getNumberOfAttributes()];

        conv.getJDynObjectArray(jdArr, jDynConverterArray, new ConfigInformationConverter());
        dataArrayFromConverterArray(jDynConverterArray, datamodellist);
    }

    /**
     * Sized by the number of values in field fieldnum; datamodellist needs at least that many
     * slots.
     */
    public void fromJDyn(ConfigInformation[] datamodellist, JDynArray jdArr, int fieldnum)
            throws InvalidNestLevelException {
        JDynUtils conv = JDynUtils.getInstance();
        ConfigInformationConverter[] jDynConverterArray =
                new ConfigInformationConverter[jdArr.getNumberOfValues(fieldnum)];

        conv.getJDynObjectArray(jdArr, fieldnum, jDynConverterArray, new ConfigInformationConverter());
        dataArrayFromConverterArray(jDynConverterArray, datamodellist);
    }

    public void fromJDyn(ConfigInformation[] cndArray, JDynArray jDyn, int fieldnum, int valuenum)
            throws InvalidNestLevelException {
        // Each array slot i-1 is filled from sub-value i of the fieldnum/valuenum position. The
        // cndArray argument must hold at least as many slots as there are sub-values, or an
        // ArrayIndexOutOfBoundsException is thrown.
        int subvalues = jDyn.getNumberOfSubValues(fieldnum, valuenum);



        // Bypasses converters and reads each sub-value as a whole string; with 3 sub-values, slots
        // 0, 1 and 2 are filled, and with none the array is left untouched.
        for(int i=1;i<=subvalues;i++) {
            ConfigInformation instance = new ConfigInformation();
            instance.setCreateLiveData(JDynUtils.getInstance().getString(jDyn, fieldnum, valuenum, i));
            cndArray[i-1] = instance;
        }
    }


    /**
     * Writes this converter's string as it is, without the getStringValue step the model-based
     * writers apply.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynUtils conv = JDynUtils.getInstance();
        JDynArray jdArr = new JDynArray();

         conv.setValue(jdArr,CREATELIVEDATA_INDEX, this.createLiveData);
		return jdArr;
	}


    /**
     * The model value passes through getStringValue before it is stored at position 1 of a new
     * array.
     */
    public JDynArray toJDyn(ConfigInformation datamodel) throws InvalidNestLevelException {
        JDynUtils conv = JDynUtils.getInstance();
        JDynArray jdArr = new JDynArray();

         conv.setValue(jdArr, CREATELIVEDATA_INDEX, conv.getStringValue(datamodel.getCreateLiveData()));
		return jdArr;
	}

    /**
     * Writes into the caller's array at field fieldnum, position CREATELIVEDATA_INDEX, rather than
     * creating a new array.
     */
    public void toJDyn(ConfigInformation datamodel, JDynArray jdArr, int fieldnum)
            throws InvalidNestLevelException {
        JDynUtils conv = JDynUtils.getInstance();

        conv.setValue(jdArr, fieldnum, CREATELIVEDATA_INDEX, conv.getStringValue(datamodel.getCreateLiveData()));
    }

    /**
     * Writes inside value valuenum of field fieldnum, the deepest level this class writes a model
     * to.
     */
    public void toJDyn(ConfigInformation datamodel, JDynArray jdArr, int fieldnum, int valuenum)
            throws InvalidNestLevelException {
        JDynUtils conv = JDynUtils.getInstance();

        conv.setValue(jdArr, fieldnum, valuenum, CREATELIVEDATA_INDEX,
                conv.getStringValue(datamodel.getCreateLiveData()));
    }

	/**
	 * Turns the models into converters first, then stores them with setJDynObjectList into a new
	 * array.
	 */
	public JDynArray toJDyn ( List<ConfigInformation> datamodellist) throws InvalidNestLevelException {
		JDynUtils conv = JDynUtils.getInstance();
        JDynArray jdArr = new JDynArray();
        List<ConfigInformationConverter> convertList = new ArrayList<ConfigInformationConverter>();

        dataListToConverterList(datamodellist, convertList);
        conv.setJDynObjectList(jdArr, convertList);
        return jdArr;
	}

    /**
     * Same as the list writer above, but the elements are stored under field fieldnum of the
     * caller's array.
     */
    public void toJDyn(List<ConfigInformation> datamodellist, JDynArray jdArr, int fieldnum)
            throws InvalidNestLevelException {
        JDynUtils conv = JDynUtils.getInstance();
        List<ConfigInformationConverter> convertList = new ArrayList<ConfigInformationConverter>();

        dataListToConverterList(datamodellist, convertList);
        conv.setJDynObjectList(jdArr, fieldnum, convertList);
    }

    /**
     * A model can't be nested as a list below value depth, so any non-empty list throws
     * InvalidNestLevelException. An empty list only inserts an empty string at sub-value 1 of that
     * value.
     */
    public void toJDyn(List<ConfigInformation> datamodellist, JDynArray jdArr, int fieldnum,
            int valuenum) throws InvalidNestLevelException {
        if(datamodellist.size()>0) {
            this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jdArr.insert("", fieldnum, valuenum, 1);
        }
    }


	/**
	 * Element i fills field i + 1 at position CREATELIVEDATA_INDEX, so two models yield fields 1
	 * and 2.
	 */
	public JDynArray toJDyn ( ConfigInformation[] datamodellist) throws InvalidNestLevelException {
        JDynArray jdArr = new JDynArray();

        for(int i=0; i < datamodellist.length; i ++ ) {
            this.toJDyn(datamodellist[i], jdArr, i + 1);
		}
		return jdArr;
	}

    /**
     * Element i goes to value i + 1 of field fieldnum; an empty array writes nothing.
     */
    public void
            toJDyn(ConfigInformation[] datamodellist, JDynArray jdArr, int fieldnum) throws InvalidNestLevelException {
        for(int i=0; i < datamodellist.length; i++ ) {
            this.toJDyn(datamodellist[i], jdArr, fieldnum, i + 1);
		}
    }

    /**
     * Same rule as the list form: any element throws, and an empty array inserts an empty string
     * at sub-value 1.
     */
    public void toJDyn(ConfigInformation[] datamodellist, JDynArray jdArr, int fieldnum,
            int valuenum) throws InvalidNestLevelException {
        if(datamodellist.length>0) {
            this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jdArr.insert("", fieldnum, valuenum, 1);
        }
    }


	/** Illegal nesting level */
    public void illegalNestLevel(String msg) throws InvalidNestLevelException
    {
        // Always throws, so callers use it like a throw statement and their else branch is the
        // only path that returns normally.
        throw new InvalidNestLevelException(msg);
    }


    /**
     * JDynArray counterpart of the other get methods: null gives a converter with field "",
     * otherwise the array is parsed.
     */
    public JDynObject get(JDynArray jdArr) throws InvalidNestLevelException {
        if (jdArr == null) {
            return new ConfigInformationConverter();
        } else {
            return new ConfigInformationConverter(jdArr);
        }
    }











}
