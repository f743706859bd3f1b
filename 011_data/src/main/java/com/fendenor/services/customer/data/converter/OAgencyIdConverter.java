/*
 * Converts a four-string record (customer number, company, clearing member identification, BIC)
 * between the plain OAgencyId data object and three positional forms: jVar, jVarClient and
 * JDynArray. Each string sits at the fixed 1-based position given by the *_INDEX constants. Every
 * reader and writer here uses those same positions, so changing a constant changes the layout for
 * all three forms at once. Collection reads fill a temporary list or array of converters through
 * the utility helpers, handing them a fresh converter whose get methods build one converter per
 * value, then copy each converter into a new OAgencyId. Collection writes do the reverse and place
 * element i at position i + 1. The converter's own fields are used only by the no-argument toX
 * methods, the single-argument fromX methods and the constructors; the overloads taking an
 * OAgencyId work on that object.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.OAgencyId;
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

/*
 *   Implements conversion between OAgencyId and jVar, jVarClient and JDynArray
 */
public class OAgencyIdConverter implements JVarObject, JVarClientObject, JDynObject {

 //Constants for the class, values are mapped to position in the array
 final int CUSTOMERNUMBER_INDEX = 1;
 /**
  * Positions are 1-based: CUSTOMERNUMBER_INDEX is 1 and BIC_INDEX is 4, so a record takes
  * positions 1 through 4. These are instance fields, not static, so each converter carries its own
  * copies.
  */
 final int COMPANY_INDEX = 2;
 final int CLEARINGMEMBERIDENTIFICATION_INDEX = 3;
 final int BIC_INDEX = 4;

    // State variables for class
    private String customerNumber;
    /**
     * Read and written only by the constructors, the no-argument toJVar, toJVarClient and toJDyn,
     * and the single-argument fromJVar, fromJVarClient and fromJDyn. Overloads that take an
     * OAgencyId leave them alone unless this converter is passed in as the output.
     */
    private String company;
    private String clearingMemberIdentification;
    private String bic;

	/**
	 * A converter built this way holds four empty strings. This is also the template handed to the
	 * list and array helpers, and what get returns for null input.
	 */
	public OAgencyIdConverter()  {
		init();
	}

	/**
	 * Gives every field a non-null starting value, so a no-argument toX call on a fresh converter
	 * passes empty strings rather than null to setValue.
	 */
	private void init() {
	   this.customerNumber = "";
	   this.company = "";
	   this.clearingMemberIdentification = "";
	   this.bic = "";
	}

	/**
	 * Reads positions 1 to 4 of one jVar record into the fields. get(jVar) uses this constructor
	 * for non-null input.
	 */
	public OAgencyIdConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	/**
	 * Same as the jVar constructor, but read through JVarClientUtils; get(jVarClient) uses it for
	 * non-null input.
	 */
	public OAgencyIdConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	/**
	 * Same again for a JDynArray; get(JDynArray) uses it for non-null input.
	 */
	public OAgencyIdConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

  // Getter for field - customerNumber
	public String getCustomerNumber() {
		return customerNumber;
	}
  // Getter for field - company
	public String getCompany() {
		return company;
	}
  // Getter for field - clearingMemberIdentification
	public String getClearingMemberIdentification() {
		return clearingMemberIdentification;
	}
  // Getter for field - bic
	public String getBic() {
		return bic;
	}

  // Setter for field - customerNumber
	public void setCustomerNumber(String newCustomerNumber) {
		// Stores the value as given, null included. No setter trims or checks its input, so a set
		// value reaches setValue in the no-argument toX methods unchanged.
		customerNumber = newCustomerNumber;
	}
  // Setter for field - company
	public void setCompany(String newCompany) {
		company = newCompany;
	}
  // Setter for field - clearingMemberIdentification
	public void setClearingMemberIdentification(String newClearingMemberIdentification) {
		clearingMemberIdentification = newClearingMemberIdentification;
	}
  // Setter for field - bic
	public void setBic(String newBic) {
		bic = newBic;
	}


	// Converts a OAgencyId to a OAgencyIdConverter
	public void dataToConverter(OAgencyId input, OAgencyIdConverter output) throws InvalidNestLevelException  {
        // Copies the four values through the public setters, so output may be this converter
        // itself. A null input or output throws NullPointerException on the first line. String
        // references are shared, not duplicated.
        output.setCustomerNumber(input.getCustomerNumber());
   	    output.setCompany(input.getCompany());
   	    output.setClearingMemberIdentification(input.getClearingMemberIdentification());
   	    output.setBic(input.getBic());
    }

	// Converts a OAgencyIdConverter to a OAgencyId
	public void dataFromConverter( OAgencyIdConverter input, OAgencyId output ) throws InvalidNestLevelException {
        // Mirror of dataToConverter in the other direction, with the same null behaviour and
        // shared String references.
        output.setCustomerNumber(input.getCustomerNumber());
   	    output.setCompany(input.getCompany());
   	    output.setClearingMemberIdentification(input.getClearingMemberIdentification());
   	    output.setBic(input.getBic());
    }

	// Converts a List of OAgencyId to a list of OAgencyIdConverter
	public void dataListToConverterList( List<OAgencyId> inputList , List<OAgencyIdConverter> outputList ) throws InvalidNestLevelException {
        OAgencyIdConverter oAgencyIdConverter;

        // Appends to outputList and never clears it, so existing entries stay at the front and new
        // ones follow in input order. An empty inputList leaves outputList unchanged.
        for ( int i = 0; i < inputList.size(); i = i + 1 ) {
            oAgencyIdConverter = new OAgencyIdConverter();
            dataToConverter( inputList.get(i), oAgencyIdConverter );
		    outputList.add( oAgencyIdConverter );
        }
    }

	// Converts a List of OAgencyIdConverter to a list of OAgencyId
	public void dataListFromConverterList( List<OAgencyIdConverter> inputList , List<OAgencyId> outputList) throws InvalidNestLevelException {
        OAgencyId oAgencyId;

        // Appends one new OAgencyId per converter in input order. A null element throws
        // NullPointerException inside dataFromConverter.
        for ( int i = 0; i < inputList.size(); i = i + 1 ) {
            oAgencyId = new OAgencyId();
            dataFromConverter( inputList.get(i), oAgencyId );
		    outputList.add( oAgencyId );
        }
    }

	// Converts an Array of OAgencyId to an array of OAgencyIdConverter
	public void dataArrayToConverterArray( OAgencyId[] inputArray , OAgencyIdConverter[] outputArray ) throws InvalidNestLevelException {
        OAgencyIdConverter oAgencyIdConverter;

        // Writes outputArray[i] for every input index, so outputArray must be at least
        // inputArray.length long or ArrayIndexOutOfBoundsException is thrown. Slots past that
        // length keep their old contents.
        for ( int i = 0; i < inputArray.length; i = i + 1 ) {
            oAgencyIdConverter = new OAgencyIdConverter();
            dataToConverter( inputArray[i], oAgencyIdConverter );
		    outputArray[i]  = oAgencyIdConverter ;
        }
    }

	// Converts an Array of OAgencyIdConverter to an array of OAgencyId
	public void dataArrayFromConverterArray( OAgencyIdConverter[] inputArray , OAgencyId[] outputArray ) throws InvalidNestLevelException {
        OAgencyId oAgencyId;

        // Same length rule: outputArray needs at least inputArray.length slots. Each slot gets a
        // freshly built OAgencyId.
        for ( int i = 0; i < inputArray.length; i = i + 1 ) {
            oAgencyId = new OAgencyId();
            dataFromConverter( inputArray[i], oAgencyId );
		    outputArray[i]  = oAgencyId;
        }
    }


	// jVar to OAgencyIdConverter
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// A JVarUtils is created per call rather than held in a field. The jVarClient and
		// JDynArray methods instead reach their utilities through getInstance().
		JVarUtils jvu = new JVarUtils();

        // Each field takes the string at its matching position. For example, if positions 1 to 4
        // hold C1, CO, CM and BI, then customerNumber becomes C1 and bic becomes BI.
        setCustomerNumber( jvu.getString( jv , CUSTOMERNUMBER_INDEX ) );
        setCompany( jvu.getString( jv , COMPANY_INDEX ) );
        setClearingMemberIdentification( jvu.getString( jv , CLEARINGMEMBERIDENTIFICATION_INDEX ) );
        setBic( jvu.getString( jv , BIC_INDEX ) );
    }

	// jVar to OAgencyId
	public void fromJVar(OAgencyId oAgencyId, jVar jv) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();

        // Fills the caller's OAgencyId from positions 1 to 4 and leaves this converter's own
        // fields as they were.
        oAgencyId.setCustomerNumber( jvu.getString( jv , CUSTOMERNUMBER_INDEX ) );
        oAgencyId.setCompany( jvu.getString( jv , COMPANY_INDEX ) );
        oAgencyId.setClearingMemberIdentification( jvu.getString( jv , CLEARINGMEMBERIDENTIFICATION_INDEX ) );
        oAgencyId.setBic( jvu.getString( jv , BIC_INDEX ) );
    }

	// jVar to OAgencyId
	public void fromJVar(OAgencyId oAgencyId, jVar jv, int fieldNum ) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();

        // Uses the same four positions, but one level down inside field fieldNum. With fieldNum 3,
        // the record is read from the four parts of field 3.
        oAgencyId.setCustomerNumber( jvu.getString( jv , fieldNum , CUSTOMERNUMBER_INDEX ) );
        oAgencyId.setCompany( jvu.getString( jv , fieldNum , COMPANY_INDEX ) );
        oAgencyId.setClearingMemberIdentification( jvu.getString( jv , fieldNum , CLEARINGMEMBERIDENTIFICATION_INDEX ) );
        oAgencyId.setBic( jvu.getString( jv , fieldNum , BIC_INDEX ) );
    }

	// jVar to OAgencyId
	public void fromJVar(OAgencyId oAgencyId, jVar jv, int fieldNum, int mvNum ) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();

        // Goes two levels down: the record's parts are read under value mvNum of field fieldNum.
        oAgencyId.setCustomerNumber( jvu.getString( jv , fieldNum , mvNum , CUSTOMERNUMBER_INDEX ) );
        oAgencyId.setCompany( jvu.getString( jv , fieldNum , mvNum , COMPANY_INDEX ) );
        oAgencyId.setClearingMemberIdentification( jvu.getString( jv , fieldNum , mvNum , CLEARINGMEMBERIDENTIFICATION_INDEX ) );
        oAgencyId.setBic( jvu.getString( jv , fieldNum , mvNum , BIC_INDEX ) );
    }

	// jVar to List of OAgencyId
	public void fromJVar(List<OAgencyId> oAgencyIdList, jVar jv) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		// This temporary list receives one converter per record from getJVarObjectList, which is
		// given a fresh converter as template. Each converter is then copied into a new OAgencyId
		// and appended to oAgencyIdList, whose earlier entries are kept.
		List<OAgencyIdConverter> oAgencyIdConverter = new ArrayList<OAgencyIdConverter>();
		jvu.getJVarObjectList(jv, oAgencyIdConverter, new OAgencyIdConverter() );
		dataListFromConverterList( oAgencyIdConverter, oAgencyIdList );
	}

	// jVar to List of OAgencyId
	public void fromJVar(List<OAgencyId> oAgencyIdList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		List<OAgencyIdConverter> oAgencyIdConverter = new ArrayList<OAgencyIdConverter>();
		// Same as the whole-jVar list read, but the list is taken from field fieldNum only.
		jvu.getJVarObjectList(jv, fieldNum, oAgencyIdConverter, new OAgencyIdConverter() );
		dataListFromConverterList( oAgencyIdConverter, oAgencyIdList );
	}

	// jVar to Array of OAgencyId
	public void fromJVar(OAgencyId[] oAgencyIdArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		// The converter array is sized to the jVar's attribute count, and
		// dataArrayFromConverterArray writes that many entries. So oAgencyIdArray must be at least
		// that long: three attributes need a length of 3 or more.
		OAgencyIdConverter[] oAgencyIdConverterArray = new OAgencyIdConverter[jvu.getNumberOfAttributes(jv)];
		jvu.getJVarObjectArray(jv, oAgencyIdConverterArray, new OAgencyIdConverter() );
		dataArrayFromConverterArray( oAgencyIdConverterArray , oAgencyIdArray );
	}

	// jVar to Array of OAgencyId
	public void fromJVar(OAgencyId[] oAgencyIdArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		// Here the size is the number of values in field fieldNum, and the same length rule
		// applies to oAgencyIdArray.
		OAgencyIdConverter[] oAgencyIdConverterArray = new OAgencyIdConverter[jvu.getNumberOfValues( jv, fieldNum)];
		jvu.getJVarObjectArray(jv, fieldNum, oAgencyIdConverterArray, new OAgencyIdConverter() );
		dataArrayFromConverterArray( oAgencyIdConverterArray , oAgencyIdArray );
	}

	// OAgencyIdConverter to jVar
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		// jVarFactory.get() supplies the new jVar, and positions 1 to 4 are filled from this
		// converter's fields. Set them first, through fromJVar, a constructor or the setters, or
		// the empty strings from init are written.
		jVar jv = jVarFactory.get();

	    jvu.setValue( jv , CUSTOMERNUMBER_INDEX , customerNumber );
	    jvu.setValue( jv , COMPANY_INDEX , company );
	    jvu.setValue( jv , CLEARINGMEMBERIDENTIFICATION_INDEX , clearingMemberIdentification );
	    jvu.setValue( jv , BIC_INDEX , bic );
		return jv;
	}

	// OAgencyId to jVar
	public jVar toJVar(OAgencyId oAgencyId) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		jVar jv = jVarFactory.get();

	    // Takes the values straight from the OAgencyId, so this converter's own fields play no
	    // part. A null oAgencyId throws NullPointerException.
	    jvu.setValue( jv , CUSTOMERNUMBER_INDEX , oAgencyId.getCustomerNumber() );
	    jvu.setValue( jv , COMPANY_INDEX , oAgencyId.getCompany() );
	    jvu.setValue( jv , CLEARINGMEMBERIDENTIFICATION_INDEX , oAgencyId.getClearingMemberIdentification() );
	    jvu.setValue( jv , BIC_INDEX , oAgencyId.getBic() );
		return jv;
	}

	// List of OAgencyId to jVar
	public jVar toJVar(List<OAgencyId> oAgencyIdList) throws InvalidNestLevelException {

		JVarUtils jvu = new JVarUtils();
		jVar jv = jVarFactory.get();

        // Each element is first copied into a converter, and that converter object is set at
        // position i + 1, so element 0 lands at position 1. An empty list returns the new jVar
        // with nothing set.
        for ( int i = 0; i < oAgencyIdList.size(); i = i + 1 ) {
            OAgencyIdConverter oAgencyIdConverter = new OAgencyIdConverter();
            dataToConverter( oAgencyIdList.get(i) , oAgencyIdConverter );
		    jvu.setValue( jv , i + 1 , oAgencyIdConverter );
	    }
	    return jv;
    }

	// Array of OAgencyId to jVar
	public jVar toJVar(OAgencyId[] oAgencyIdArray) throws InvalidNestLevelException {

	    JVarUtils jvu = new JVarUtils();
		jVar jv = jVarFactory.get();

        // Array form of the list write: element i goes to position i + 1. A null element throws
        // NullPointerException in dataToConverter.
        for ( int i = 0; i < oAgencyIdArray.length; i = i + 1 ) {
            OAgencyIdConverter oAgencyIdConverter = new OAgencyIdConverter();
            dataToConverter( oAgencyIdArray[i] , oAgencyIdConverter );
		    jvu.setValue( jv , i + 1 , oAgencyIdConverter );
	    }
	    return jv;
    }

  /* Tells the getter
   * what object to use to get dynamic object
   */
	public JVarObject get( jVar jv ) throws InvalidNestLevelException {
		// A null jVar gives an empty converter instead of a read from null. Any other value is
		// read through the jVar constructor.
		if ( jv == null ) {
			return new OAgencyIdConverter( );
		}
		return new OAgencyIdConverter( jv );

	}

	// jVarClient to OAgencyIdConverter
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        // Same positions as fromJVar, but each read goes through JVarClientUtils.getInstance().
        setCustomerNumber( JVarClientUtils.getInstance().getString( jv , CUSTOMERNUMBER_INDEX ) );
        setCompany( JVarClientUtils.getInstance().getString( jv , COMPANY_INDEX ) );
        setClearingMemberIdentification( JVarClientUtils.getInstance().getString( jv , CLEARINGMEMBERIDENTIFICATION_INDEX ) );
        setBic( JVarClientUtils.getInstance().getString( jv , BIC_INDEX ) );
    }

	// jVarClient to OAgencyId
	public void fromJVarClient(OAgencyId oAgencyId, jVarClient jv) throws InvalidNestLevelException {
        // Fills the caller's OAgencyId; this converter's fields are not touched.
        oAgencyId.setCustomerNumber( JVarClientUtils.getInstance().getString( jv , CUSTOMERNUMBER_INDEX ) );
        oAgencyId.setCompany( JVarClientUtils.getInstance().getString( jv , COMPANY_INDEX ) );
        oAgencyId.setClearingMemberIdentification( JVarClientUtils.getInstance().getString( jv , CLEARINGMEMBERIDENTIFICATION_INDEX ) );
        oAgencyId.setBic( JVarClientUtils.getInstance().getString( jv , BIC_INDEX ) );
    }

	// jVarClient to OAgencyId
	public void fromJVarClient(OAgencyId oAgencyId, jVarClient jv, int fieldNum ) throws InvalidNestLevelException {
        // Reads the record one level down, inside field fieldNum.
        oAgencyId.setCustomerNumber( JVarClientUtils.getInstance().getString( jv , fieldNum , CUSTOMERNUMBER_INDEX ) );
        oAgencyId.setCompany( JVarClientUtils.getInstance().getString( jv , fieldNum , COMPANY_INDEX ) );
        oAgencyId.setClearingMemberIdentification( JVarClientUtils.getInstance().getString( jv , fieldNum , CLEARINGMEMBERIDENTIFICATION_INDEX ) );
        oAgencyId.setBic( JVarClientUtils.getInstance().getString( jv , fieldNum , BIC_INDEX ) );
    }

	// jVarClient to OAgencyId
	public void fromJVarClient(OAgencyId oAgencyId, jVarClient jv, int fieldNum, int mvNum ) throws InvalidNestLevelException {
        // Reads the record two levels down, under value mvNum of field fieldNum.
        oAgencyId.setCustomerNumber( JVarClientUtils.getInstance().getString( jv , fieldNum , mvNum , CUSTOMERNUMBER_INDEX ) );
        oAgencyId.setCompany( JVarClientUtils.getInstance().getString( jv , fieldNum , mvNum , COMPANY_INDEX ) );
        oAgencyId.setClearingMemberIdentification( JVarClientUtils.getInstance().getString( jv , fieldNum , mvNum , CLEARINGMEMBERIDENTIFICATION_INDEX ) );
        oAgencyId.setBic( JVarClientUtils.getInstance().getString( jv , fieldNum , mvNum , BIC_INDEX ) );
    }

	// jVarClient to List of OAgencyId
	public void fromJVarClient(List<OAgencyId> oAgencyIdList, jVarClient jv) throws InvalidNestLevelException {
		List<OAgencyIdConverter> oAgencyIdConverter = new ArrayList<OAgencyIdConverter>();
		// Same flow as the jVar list read: converters are collected first, then copied and
		// appended to oAgencyIdList.
		JVarClientUtils.getInstance().getJVarObjectList( jv, oAgencyIdConverter, new OAgencyIdConverter() );
		dataListFromConverterList( oAgencyIdConverter, oAgencyIdList );
	}

	// jVarClient to List of OAgencyId
	public void fromJVarClient(List<OAgencyId> oAgencyIdList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<OAgencyIdConverter> oAgencyIdConverter = new ArrayList<OAgencyIdConverter>();
		// The list is read from field fieldNum only.
		JVarClientUtils.getInstance().getJVarObjectList( jv, fieldNum, oAgencyIdConverter, new OAgencyIdConverter() );
		dataListFromConverterList( oAgencyIdConverter, oAgencyIdList );
	}

	// jVarClient to Array of OAgencyId
	public void fromJVarClient(OAgencyId[] oAgencyIdArray, jVarClient jv) throws InvalidNestLevelException {
		// Sized to the attribute count, so oAgencyIdArray must have at least that many slots.
		OAgencyIdConverter[] oAgencyIdConverterArray = new OAgencyIdConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray( jv, oAgencyIdConverterArray, new OAgencyIdConverter() );
		dataArrayFromConverterArray( oAgencyIdConverterArray , oAgencyIdArray );
	}

	// jVarClient to Array of OAgencyId
	public void fromJVarClient(OAgencyId[] oAgencyIdArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		// Sized to the number of values in field fieldNum, with the same length requirement on
		// oAgencyIdArray.
		OAgencyIdConverter[] oAgencyIdConverterArray = new OAgencyIdConverter[JVarClientUtils.getInstance().getNumberOfValues( jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray( jv, fieldNum, oAgencyIdConverterArray, new OAgencyIdConverter() );
		dataArrayFromConverterArray( oAgencyIdConverterArray , oAgencyIdArray );
	}

	// OAgencyIdConverter to jVarClient
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Writes this converter's fields to a new jVarClient from jVarClientFactory, so the fields
		// must be set beforehand.
		jVarClient jv = jVarClientFactory.get();
	    JVarClientUtils.getInstance().setValue( jv , CUSTOMERNUMBER_INDEX , customerNumber );
	    JVarClientUtils.getInstance().setValue( jv , COMPANY_INDEX , company );
	    JVarClientUtils.getInstance().setValue( jv , CLEARINGMEMBERIDENTIFICATION_INDEX , clearingMemberIdentification );
	    JVarClientUtils.getInstance().setValue( jv , BIC_INDEX , bic );
		return jv;
	}

	// OAgencyId to jVarClient
	public jVarClient toJVarClient(OAgencyId oAgencyId) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
	    // Reads from the given OAgencyId instead of this converter's fields.
	    JVarClientUtils.getInstance().setValue( jv , CUSTOMERNUMBER_INDEX , oAgencyId.getCustomerNumber() );
	    JVarClientUtils.getInstance().setValue( jv , COMPANY_INDEX , oAgencyId.getCompany() );
	    JVarClientUtils.getInstance().setValue( jv , CLEARINGMEMBERIDENTIFICATION_INDEX , oAgencyId.getClearingMemberIdentification() );
	    JVarClientUtils.getInstance().setValue( jv , BIC_INDEX , oAgencyId.getBic() );
		return jv;
	}

	// List of OAgencyId to jVarClient
	public jVarClient toJVarClient(List<OAgencyId> oAgencyIdList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
        for ( int i = 0; i < oAgencyIdList.size(); i = i + 1 ) {
            OAgencyIdConverter oAgencyIdConverter = new OAgencyIdConverter();
            dataToConverter( oAgencyIdList.get(i) , oAgencyIdConverter );
		    // Element i is written as a converter at position i + 1. An empty list returns an
		    // unfilled jVarClient.
		    JVarClientUtils.getInstance().setValue( jv , i + 1 , oAgencyIdConverter );
	    }
	    return jv;
    }

	// Array of OAgencyId to jVarClient
	public jVarClient toJVarClient(OAgencyId[] oAgencyIdArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
        for ( int i = 0; i < oAgencyIdArray.length; i = i + 1 ) {
            OAgencyIdConverter oAgencyIdConverter = new OAgencyIdConverter();
            dataToConverter( oAgencyIdArray[i] , oAgencyIdConverter );
		    // Array counterpart of the list write, with the same i + 1 placement.
		    JVarClientUtils.getInstance().setValue( jv , i + 1 , oAgencyIdConverter );
	    }
	    return jv;
    }

  /* Tells the getter
   * what object to use to get dynamic object
   */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		// A null jVarClient gives an empty converter; otherwise the jVarClient constructor reads
		// the record.
		if ( jv == null ) {
			return new OAgencyIdConverter( );
		}
		return new OAgencyIdConverter( jv );

	}

	// JDyn to OAgencyIdConverter
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

        // Same positions as the other fromX methods, read through JDynUtils.getInstance().
        setCustomerNumber( JDynUtils.getInstance().getString( jd , CUSTOMERNUMBER_INDEX ) );
        setCompany( JDynUtils.getInstance().getString( jd , COMPANY_INDEX ) );
        setClearingMemberIdentification( JDynUtils.getInstance().getString( jd , CLEARINGMEMBERIDENTIFICATION_INDEX ) );
        setBic( JDynUtils.getInstance().getString( jd , BIC_INDEX ) );
    }

	// JDyn to OAgencyId
	public void fromJDyn(OAgencyId oAgencyId, JDynArray jd) throws InvalidNestLevelException {

        // Fills the caller's OAgencyId and leaves this converter's fields unchanged.
        oAgencyId.setCustomerNumber( JDynUtils.getInstance().getString( jd , CUSTOMERNUMBER_INDEX ) );
        oAgencyId.setCompany( JDynUtils.getInstance().getString( jd , COMPANY_INDEX ) );
        oAgencyId.setClearingMemberIdentification( JDynUtils.getInstance().getString( jd , CLEARINGMEMBERIDENTIFICATION_INDEX ) );
        oAgencyId.setBic( JDynUtils.getInstance().getString( jd , BIC_INDEX ) );
    }

	// JDyn to OAgencyId
	public void fromJDyn(OAgencyId oAgencyId, JDynArray jd, int fieldNum ) throws InvalidNestLevelException {

        // Reads the four parts under field fieldNum. This matches where toJDyn(OAgencyId,
        // JDynArray, int) writes them.
        oAgencyId.setCustomerNumber( JDynUtils.getInstance().getString( jd , fieldNum , CUSTOMERNUMBER_INDEX ) );
        oAgencyId.setCompany( JDynUtils.getInstance().getString( jd , fieldNum , COMPANY_INDEX ) );
        oAgencyId.setClearingMemberIdentification( JDynUtils.getInstance().getString( jd , fieldNum , CLEARINGMEMBERIDENTIFICATION_INDEX ) );
        oAgencyId.setBic( JDynUtils.getInstance().getString( jd , fieldNum , BIC_INDEX ) );
    }

	// JDyn to OAgencyId
	public void fromJDyn(OAgencyId oAgencyId, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException {

        // Reads the four parts under value valueNum of field fieldNum, matching the four-argument
        // toJDyn write.
        oAgencyId.setCustomerNumber( JDynUtils.getInstance().getString( jd , fieldNum , valueNum , CUSTOMERNUMBER_INDEX ) );
        oAgencyId.setCompany( JDynUtils.getInstance().getString( jd , fieldNum , valueNum , COMPANY_INDEX ) );
        oAgencyId.setClearingMemberIdentification( JDynUtils.getInstance().getString( jd , fieldNum , valueNum , CLEARINGMEMBERIDENTIFICATION_INDEX ) );
        oAgencyId.setBic( JDynUtils.getInstance().getString( jd , fieldNum , valueNum , BIC_INDEX ) );
    }

	// JDyn to List of OAgencyId
	public void fromJDyn(List<OAgencyId> oAgencyIdList, JDynArray jd) throws InvalidNestLevelException {

		List<OAgencyIdConverter> oAgencyIdConverter = new ArrayList<OAgencyIdConverter>();
		// getJDynObjectList fills the converter list using a fresh converter as template, and each
		// converter is then copied into oAgencyIdList.
		JDynUtils.getInstance().getJDynObjectList( jd, oAgencyIdConverter, new OAgencyIdConverter() );
		dataListFromConverterList( oAgencyIdConverter, oAgencyIdList );
	}

	// JDyn to List of OAgencyId
	public void fromJDyn(List<OAgencyId> oAgencyIdList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		List<OAgencyIdConverter> oAgencyIdConverter = new ArrayList<OAgencyIdConverter>();
		// The list is read from field fieldNum only.
		JDynUtils.getInstance().getJDynObjectList( jd, fieldNum, oAgencyIdConverter, new OAgencyIdConverter() );
		dataListFromConverterList( oAgencyIdConverter, oAgencyIdList );
	}

	// JDyn to List of OAgencyId
	public void fromJDyn(List<OAgencyId> oAgencyIdList, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException {
			List<OAgencyIdConverter> oAgencyIdConverter = new ArrayList<OAgencyIdConverter>();
			// The list is read from value valueNum of field fieldNum.
			JDynUtils.getInstance().getJDynObjectList( jd, fieldNum, valueNum, oAgencyIdConverter, new OAgencyIdConverter() );
			dataListFromConverterList( oAgencyIdConverter, oAgencyIdList );
	}

	// JDyn to Array of OAgencyId
	public void fromJDyn(OAgencyId[] oAgencyIdArray, JDynArray jd) throws InvalidNestLevelException {

		// The size comes from the JDynArray itself rather than a utility call, and oAgencyIdArray
		// must be at least that long.
		OAgencyIdConverter[] oAgencyIdConverterArray = new OAgencyIdConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray( jd, oAgencyIdConverterArray, new OAgencyIdConverter() );
		dataArrayFromConverterArray( oAgencyIdConverterArray , oAgencyIdArray );
	}

	// JDyn to Array of OAgencyId
	public void fromJDyn( OAgencyId[] oAgencyIdArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		// Sized to the number of values in field fieldNum, with the same length requirement.
		OAgencyIdConverter[] oAgencyIdConverterArray = new OAgencyIdConverter[jd.getNumberOfValues( fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray( jd, fieldNum, oAgencyIdConverterArray, new OAgencyIdConverter() );
		dataArrayFromConverterArray( oAgencyIdConverterArray , oAgencyIdArray );
	}

	// JDyn to Array of OAgencyId
	public void fromJDyn(OAgencyId[] oAgencyIdArray, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException {

		// The sub-values at (fieldNum, valueNum) hold the members of one record, so at most one is
		// read.
		for ( int i = 1; i <= Math.min( 1, jd.getNumberOfSubValues( fieldNum, valueNum ) ) ; i = i + 1 ) {
			// This runs only when (fieldNum, valueNum) has at least one sub-value. With zero
			// sub-values, oAgencyIdArray is left untouched.
			OAgencyId oAgencyId = new OAgencyId();
			fromJDyn( oAgencyId, jd, fieldNum, valueNum );
			// The loop counts from 1 but the Java array is 0-based, so the record lands at index 0;
			// the caller must size oAgencyIdArray to at least 1 or this throws
			// ArrayIndexOutOfBoundsException.
			oAgencyIdArray[i - 1] = oAgencyId;
		}
	}

	// OAgencyIdConverter to JDyn
	public JDynArray toJDyn() throws InvalidNestLevelException {
		// A new JDynArray is filled from this converter's fields at positions 1 to 4.
		JDynArray jd = new JDynArray();

	    JDynUtils.getInstance().setValue( jd , CUSTOMERNUMBER_INDEX , customerNumber );
	    JDynUtils.getInstance().setValue( jd , COMPANY_INDEX , company );
	    JDynUtils.getInstance().setValue( jd , CLEARINGMEMBERIDENTIFICATION_INDEX , clearingMemberIdentification );
	    JDynUtils.getInstance().setValue( jd , BIC_INDEX , bic );
		return jd;
	}

	// OAgencyId to JDyn
	public JDynArray toJDyn(OAgencyId oAgencyId) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

	    // Unlike the no-argument toJDyn, each getter result is first passed through
	    // JDynUtils.getStringValue before it is set.
	    JDynUtils.getInstance().setValue( jd , CUSTOMERNUMBER_INDEX , JDynUtils.getInstance().getStringValue( oAgencyId.getCustomerNumber() ) );
	    JDynUtils.getInstance().setValue( jd , COMPANY_INDEX , JDynUtils.getInstance().getStringValue( oAgencyId.getCompany() ) );
	    JDynUtils.getInstance().setValue( jd , CLEARINGMEMBERIDENTIFICATION_INDEX , JDynUtils.getInstance().getStringValue( oAgencyId.getClearingMemberIdentification() ) );
	    JDynUtils.getInstance().setValue( jd , BIC_INDEX , JDynUtils.getInstance().getStringValue( oAgencyId.getBic() ) );
		return jd;
	}

	// OAgencyId to JDyn
	public void toJDyn(OAgencyId oAgencyId, JDynArray jd, int fieldNum ) throws InvalidNestLevelException {

	    // Writes the four parts under field fieldNum. toJDyn(OAgencyId[]) calls this with fieldNum
	    // set to i + 1, so element 0 fills field 1.
	    JDynUtils.getInstance().setValue( jd , fieldNum , CUSTOMERNUMBER_INDEX , JDynUtils.getInstance().getStringValue( oAgencyId.getCustomerNumber() ) );
	    JDynUtils.getInstance().setValue( jd , fieldNum , COMPANY_INDEX , JDynUtils.getInstance().getStringValue( oAgencyId.getCompany() ) );
	    JDynUtils.getInstance().setValue( jd , fieldNum , CLEARINGMEMBERIDENTIFICATION_INDEX , JDynUtils.getInstance().getStringValue( oAgencyId.getClearingMemberIdentification() ) );
	    JDynUtils.getInstance().setValue( jd , fieldNum , BIC_INDEX , JDynUtils.getInstance().getStringValue( oAgencyId.getBic() ) );
    }

	// OAgencyId to JDyn
	public void toJDyn(OAgencyId oAgencyId, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException {

	    // Writes the four parts under value valueNum of field fieldNum. The array write at
	    // fieldNum calls this with valueNum set to i + 1.
	    JDynUtils.getInstance().setValue( jd , fieldNum , valueNum , CUSTOMERNUMBER_INDEX , JDynUtils.getInstance().getStringValue( oAgencyId.getCustomerNumber() ) );
	    JDynUtils.getInstance().setValue( jd , fieldNum , valueNum , COMPANY_INDEX , JDynUtils.getInstance().getStringValue( oAgencyId.getCompany() ) );
	    JDynUtils.getInstance().setValue( jd , fieldNum , valueNum , CLEARINGMEMBERIDENTIFICATION_INDEX , JDynUtils.getInstance().getStringValue( oAgencyId.getClearingMemberIdentification() ) );
	    JDynUtils.getInstance().setValue( jd , fieldNum , valueNum , BIC_INDEX , JDynUtils.getInstance().getStringValue( oAgencyId.getBic() ) );
    }

	// List of OAgencyId to JDyn
	public JDynArray toJDyn(List<OAgencyId> oAgencyIdList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Elements become converters first, then setJDynObjectList writes them into the new
		// JDynArray.
		List<OAgencyIdConverter> oAgencyIdConverter = new ArrayList<OAgencyIdConverter>();
		dataListToConverterList( oAgencyIdList, oAgencyIdConverter );
		JDynUtils.getInstance().setJDynObjectList( jd, oAgencyIdConverter );
		return jd;
    }

	// List of OAgencyId to JDyn
	public void toJDyn(List<OAgencyId> oAgencyIdList, JDynArray jd, int fieldNum ) throws InvalidNestLevelException {
		List<OAgencyIdConverter> oAgencyIdConverter = new ArrayList<OAgencyIdConverter>();
		// Same flow as the list write above, but placed into field fieldNum of the caller's
		// JDynArray.
		dataListToConverterList( oAgencyIdList, oAgencyIdConverter );
		JDynUtils.getInstance().setJDynObjectList( jd, fieldNum, oAgencyIdConverter );
    }

	// List of OAgencyId to JDyn
	public void toJDyn(List<OAgencyId> oAgencyIdList, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException {
		// At (fieldNum, valueNum) the record's own parts already use the sub-value level, so a
		// non-empty list is refused by throwing InvalidNestLevelException through
		// illegalNestLevel.
		if ( oAgencyIdList.size() > 0 ) {
			illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		} else {
		    // An empty list does not throw; it inserts one empty string at sub-value 1 of value
		    // valueNum in field fieldNum.
		    jd.insert( "" , fieldNum , valueNum , 1 );
		}
    }

	// Array of OAgencyId to JDyn
	public JDynArray toJDyn(OAgencyId[] oAgencyIdArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Element i is written into field i + 1. For example, two elements fill fields 1 and 2,
		// with four parts each.
		for ( int i = 0; i < oAgencyIdArray.length; i = i + 1 ) {
			toJDyn( oAgencyIdArray[i] , jd , i + 1 );
	    }
	    return jd;
    }

	// Array of OAgencyId to JDyn
	public void toJDyn(OAgencyId[] oAgencyIdArray, JDynArray jd, int fieldNum ) throws InvalidNestLevelException {
		for ( int i = 0; i < oAgencyIdArray.length; i = i + 1 ) {
			// Element i goes to value i + 1 of field fieldNum, with its parts as sub-values.
			toJDyn( oAgencyIdArray[i] , jd , fieldNum, i + 1 );
	    }
    }

	// Array of OAgencyId to JDyn
	public void toJDyn(OAgencyId[] oAgencyIdArray, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException {
		// Same rule as the list form: a non-empty array throws InvalidNestLevelException, and an
		// empty one inserts a single empty string.
		if ( oAgencyIdArray.length > 0 ) {
			illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		} else {
		    jd.insert( "" , fieldNum , valueNum , 1 );
		}
    }

	/**
	 * Always throws; both nest-depth checks raise their exception here with the message they pass
	 * in.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

  /* Tells the getter
   * what object to use to get dynamic object
   */
	public JDynObject get(JDynArray jd ) throws InvalidNestLevelException {
		// A null JDynArray gives an empty converter; otherwise the JDynArray constructor reads the
		// record.
		if ( jd == null ) {
			return new OAgencyIdConverter();
		}
		return new OAgencyIdConverter( jd );

	}


}
