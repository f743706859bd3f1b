/*
 * Converts a record of four string fields between SWIFTDetails beans and three positional
 * multi-value formats: jVar, jVarClient and JDynArray. The converter holds one record itself, and
 * the four fields always sit at positions 1 to 4 of whatever level a method targets: the top
 * level, under a field, or under a field and a value. Single-record methods copy the four strings
 * directly. List and array methods go through intermediate converters, which the JVarUtils,
 * JVarClientUtils and JDynUtils helpers fill or read, and which dataToConverter and
 * dataFromConverter copy to or from beans. Records nest no deeper than value level, so writing a
 * non-empty list or array under a value throws InvalidNestLevelException.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.SWIFTDetails;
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

public class SWIFTDetailsConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Positions are 1-based, matching the i + 1 offsets used when lists and arrays are written.
	 * The same four numbers serve every nesting level, so changing one moves that field in every
	 * format at once and stops data written with the old layout from reading back.
	 */
	final int SHORTNAME_INDEX = 1;
	final int CODE_INDEX = 2;
	final int CONFIDTXT_INDEX = 3;
	final int TAG25IND_INDEX = 4;

	/**
	 * These four fields are the converter's own copy of a record. They are what toJVar(),
	 * toJVarClient() and toJDyn() with no arguments write, and what the one-argument fromJVar,
	 * fromJVarClient and fromJDyn overwrite.
	 */
	private String shortName;
	private String code;
	private String confidTxt;
	private String tag25Ind;

	public SWIFTDetailsConverter() {
		init();
	}

	/**
	 * Every field starts as an empty string. A converter made with the no-argument constructor
	 * therefore writes four empty strings rather than nulls, and that includes the blank
	 * converters the get methods return for a null source.
	 */
	private void init() {
		shortName = "";
		code = "";
		confidTxt = "";
		tag25Ind = "";
	}

	/**
	 * init runs before reading, so each field has a defined value before fromJVar assigns it. The
	 * jVarClient and JDynArray constructors below use the same order.
	 */
	public SWIFTDetailsConverter( jVar jv ) throws InvalidNestLevelException {
		init();
		fromJVar( jv );
	}

	public SWIFTDetailsConverter( jVarClient jv ) throws InvalidNestLevelException {
		init();
		fromJVarClient( jv );
	}

	public SWIFTDetailsConverter( JDynArray jd ) throws InvalidNestLevelException {
		init();
		fromJDyn( jd );
	}

	public String getShortName() {
		return shortName;
	}

	public String getCode() {
		return code;
	}

	public String getConfidTxt() {
		return confidTxt;
	}

	public String getTag25Ind() {
		return tag25Ind;
	}

	public void setShortName( String newShortName ) {
		shortName = newShortName;
	}

	public void setCode( String newCode ) {
		code = newCode;
	}

	public void setConfidTxt( String newConfidTxt ) {
		confidTxt = newConfidTxt;
	}

	public void setTag25Ind( String newTag25Ind ) {
		tag25Ind = newTag25Ind;
	}

	/**
	 * Uses only its two arguments and reads nothing from this instance, so any converter, even a
	 * blank one, can call it. The strings are assigned by reference. dataFromConverter is the same
	 * copy in the other direction.
	 */
	public void dataToConverter( SWIFTDetails source, SWIFTDetailsConverter target ) throws InvalidNestLevelException {
		target.setShortName( source.getShortName() );
		target.setCode( source.getCode() );
		target.setConfidTxt( source.getConfidTxt() );
		target.setTag25Ind( source.getTag25Ind() );
	}

	public void dataFromConverter( SWIFTDetailsConverter source, SWIFTDetails target ) throws InvalidNestLevelException {
		target.setShortName( source.getShortName() );
		target.setCode( source.getCode() );
		target.setConfidTxt( source.getConfidTxt() );
		target.setTag25Ind( source.getTag25Ind() );
	}

	/**
	 * Appends one new converter per source element, in order, and leaves anything already in
	 * targetList in place. An empty source adds nothing.
	 */
	public void dataListToConverterList( List<SWIFTDetails> sourceList, List<SWIFTDetailsConverter> targetList ) throws InvalidNestLevelException {
		for( int i = 0; i < sourceList.size(); i++ ) {
			SWIFTDetailsConverter sWIFTDetailsConverter = new SWIFTDetailsConverter();
			dataToConverter( sourceList.get( i ), sWIFTDetailsConverter );
			targetList.add( sWIFTDetailsConverter );
		}
	}

	public void dataListFromConverterList( List<SWIFTDetailsConverter> sourceList, List<SWIFTDetails> targetList ) throws InvalidNestLevelException {
		for( int i = 0; i < sourceList.size(); i++ ) {
			SWIFTDetails sWIFTDetails = new SWIFTDetails();
			dataFromConverter( sourceList.get( i ), sWIFTDetails );
			targetList.add( sWIFTDetails );
		}
	}

	/**
	 * Fills targetArray by index, so it must be at least as long as sourceArray or an
	 * ArrayIndexOutOfBoundsException is thrown. Slots beyond sourceArray.length keep their old
	 * contents. The reverse method below follows the same rule.
	 */
	public void dataArrayToConverterArray( SWIFTDetails[] sourceArray, SWIFTDetailsConverter[] targetArray ) throws InvalidNestLevelException {
		for( int i = 0; i < sourceArray.length; i++ ) {
			SWIFTDetailsConverter sWIFTDetailsConverter = new SWIFTDetailsConverter();
			dataToConverter( sourceArray[i], sWIFTDetailsConverter );
			targetArray[i] = sWIFTDetailsConverter;
		}
	}

	public void dataArrayFromConverterArray( SWIFTDetailsConverter[] sourceArray, SWIFTDetails[] targetArray ) throws InvalidNestLevelException {
		for( int i = 0; i < sourceArray.length; i++ ) {
			SWIFTDetails sWIFTDetails = new SWIFTDetails();
			dataFromConverter( sourceArray[i], sWIFTDetails );
			targetArray[i] = sWIFTDetails;
		}
	}

	/**
	 * Reads the four fields from top-level positions 1 to 4 of jv into this converter, replacing
	 * whatever it held.
	 */
	public void fromJVar( jVar jv ) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		setShortName( utils.getString( jv, this.SHORTNAME_INDEX ) );
		setCode( utils.getString( jv, this.CODE_INDEX ) );
		setConfidTxt( utils.getString( jv, this.CONFIDTXT_INDEX ) );
		setTag25Ind( utils.getString( jv, this.TAG25IND_INDEX ) );
	}

	/**
	 * Does the same top-level read as fromJVar(jv), but into the given bean. This converter's own
	 * fields stay unchanged.
	 */
	public void fromJVar( SWIFTDetails sWIFTDetails, jVar jv ) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		sWIFTDetails.setShortName( utils.getString( jv, this.SHORTNAME_INDEX ) );
		sWIFTDetails.setCode( utils.getString( jv, this.CODE_INDEX ) );
		sWIFTDetails.setConfidTxt( utils.getString( jv, this.CONFIDTXT_INDEX ) );
		sWIFTDetails.setTag25Ind( utils.getString( jv, this.TAG25IND_INDEX ) );
	}

	/**
	 * The extra fieldNum argument makes the four positions relative to field fieldNum, so the
	 * record is read from one level down. The next overload also takes mvNum and reads two levels
	 * down, under that field and value.
	 */
	public void fromJVar( SWIFTDetails sWIFTDetails, jVar jv, int fieldNum ) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		sWIFTDetails.setShortName( utils.getString( jv, fieldNum, this.SHORTNAME_INDEX ) );
		sWIFTDetails.setCode( utils.getString( jv, fieldNum, this.CODE_INDEX ) );
		sWIFTDetails.setConfidTxt( utils.getString( jv, fieldNum, this.CONFIDTXT_INDEX ) );
		sWIFTDetails.setTag25Ind( utils.getString( jv, fieldNum, this.TAG25IND_INDEX ) );
	}

	public void fromJVar( SWIFTDetails sWIFTDetails, jVar jv, int fieldNum, int mvNum ) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		sWIFTDetails.setShortName( utils.getString( jv, fieldNum, mvNum, this.SHORTNAME_INDEX ) );
		sWIFTDetails.setCode( utils.getString( jv, fieldNum, mvNum, this.CODE_INDEX ) );
		sWIFTDetails.setConfidTxt( utils.getString( jv, fieldNum, mvNum, this.CONFIDTXT_INDEX ) );
		sWIFTDetails.setTag25Ind( utils.getString( jv, fieldNum, mvNum, this.TAG25IND_INDEX ) );
	}

	/**
	 * Builds a list of converters from jv through JVarUtils, then copies each one into a new
	 * SWIFTDetails appended to the caller's list. The blank converter passed in implements
	 * JVarObject, whose get(jVar) builds a converter from a jVar, or a blank one when given null.
	 */
	public void fromJVar( List<SWIFTDetails> sWIFTDetailsList, jVar jv ) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<SWIFTDetailsConverter> sWIFTDetailsConverterList = new ArrayList<SWIFTDetailsConverter>();
		utils.getJVarObjectList( jv, sWIFTDetailsConverterList, new SWIFTDetailsConverter() );
		dataListFromConverterList( sWIFTDetailsConverterList, sWIFTDetailsList );
	}

	public void fromJVar( List<SWIFTDetails> sWIFTDetailsList, jVar jv, int fieldNum ) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<SWIFTDetailsConverter> sWIFTDetailsConverterList = new ArrayList<SWIFTDetailsConverter>();
		utils.getJVarObjectList( jv, fieldNum, sWIFTDetailsConverterList, new SWIFTDetailsConverter() );
		dataListFromConverterList( sWIFTDetailsConverterList, sWIFTDetailsList );
	}

	/**
	 * The intermediate array is sized by the number of attributes in jv, and
	 * dataArrayFromConverterArray writes that many entries. sWIFTDetailsArray must therefore be at
	 * least that long; for example, a jv with 3 attributes fills indexes 0 to 2.
	 */
	public void fromJVar( SWIFTDetails[] sWIFTDetailsArray, jVar jv ) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		SWIFTDetailsConverter[] sWIFTDetailsConverterArray = new SWIFTDetailsConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray( jv, sWIFTDetailsConverterArray, new SWIFTDetailsConverter() );
		dataArrayFromConverterArray( sWIFTDetailsConverterArray, sWIFTDetailsArray );
	}

	/**
	 * The size here comes from the number of values in field fieldNum rather than the attribute
	 * count, for records stored as values of one field.
	 */
	public void fromJVar( SWIFTDetails[] sWIFTDetailsArray, jVar jv, int fieldNum ) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		SWIFTDetailsConverter[] sWIFTDetailsConverterArray = new SWIFTDetailsConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray( jv, fieldNum, sWIFTDetailsConverterArray, new SWIFTDetailsConverter() );
		dataArrayFromConverterArray( sWIFTDetailsConverterArray, sWIFTDetailsArray );
	}

	/**
	 * Returns a fresh jVar from the factory holding this converter's fields at positions 1 to 4. A
	 * converter never given data yields four empty strings.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue( jv, this.SHORTNAME_INDEX, shortName );
		utils.setValue( jv, this.CODE_INDEX, code );
		utils.setValue( jv, this.CONFIDTXT_INDEX, confidTxt );
		utils.setValue( jv, this.TAG25IND_INDEX, tag25Ind );
		return jv;
	}

	public jVar toJVar( SWIFTDetails sWIFTDetails ) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue( jv, this.SHORTNAME_INDEX, sWIFTDetails.getShortName() );
		utils.setValue( jv, this.CODE_INDEX, sWIFTDetails.getCode() );
		utils.setValue( jv, this.CONFIDTXT_INDEX, sWIFTDetails.getConfidTxt() );
		utils.setValue( jv, this.TAG25IND_INDEX, sWIFTDetails.getTag25Ind() );
		return jv;
	}

	/**
	 * Each element becomes its own converter and is stored whole at position i + 1, so element 0
	 * goes to position 1. A list of three fills positions 1, 2 and 3; an empty list returns the
	 * factory jVar with nothing set.
	 */
	public jVar toJVar( List<SWIFTDetails> sWIFTDetailsList ) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for( int i = 0; i < sWIFTDetailsList.size(); i++ ) {
			SWIFTDetailsConverter sWIFTDetailsConverter = new SWIFTDetailsConverter();
			dataToConverter( sWIFTDetailsList.get( i ), sWIFTDetailsConverter );
			utils.setValue( jv, i + 1, sWIFTDetailsConverter );
		}
		return jv;
	}

	public jVar toJVar( SWIFTDetails[] sWIFTDetailsArray ) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for( int i = 0; i < sWIFTDetailsArray.length; i++ ) {
			SWIFTDetailsConverter sWIFTDetailsConverter = new SWIFTDetailsConverter();
			dataToConverter( sWIFTDetailsArray[i], sWIFTDetailsConverter );
			utils.setValue( jv, i + 1, sWIFTDetailsConverter );
		}
		return jv;
	}

	/**
	 * Implements JVarObject's factory. Null gives a blank converter with empty fields; anything
	 * else gives a new converter read through the jVar constructor. This instance is never
	 * changed.
	 */
	public JVarObject get( jVar jv ) throws InvalidNestLevelException {
		if(jv == null ) {
		   return new SWIFTDetailsConverter( );
		} else {
		   return new SWIFTDetailsConverter( jv );
		}
	}

	/**
	 * Makes the same reads as fromJVar, but fetches JVarClientUtils through getInstance on each
	 * call instead of creating a JVarUtils per method. Positions and nesting follow the jVar forms
	 * exactly.
	 */
	public void fromJVarClient( jVarClient jv ) throws InvalidNestLevelException {
		setShortName( JVarClientUtils.getInstance().getString( jv, this.SHORTNAME_INDEX ) );
		setCode( JVarClientUtils.getInstance().getString( jv, this.CODE_INDEX ) );
		setConfidTxt( JVarClientUtils.getInstance().getString( jv, this.CONFIDTXT_INDEX ) );
		setTag25Ind( JVarClientUtils.getInstance().getString( jv, this.TAG25IND_INDEX ) );
	}

	public void fromJVarClient( SWIFTDetails sWIFTDetails, jVarClient jv ) throws InvalidNestLevelException {
		sWIFTDetails.setShortName( JVarClientUtils.getInstance().getString( jv, this.SHORTNAME_INDEX ) );
		sWIFTDetails.setCode( JVarClientUtils.getInstance().getString( jv, this.CODE_INDEX ) );
		sWIFTDetails.setConfidTxt( JVarClientUtils.getInstance().getString( jv, this.CONFIDTXT_INDEX ) );
		sWIFTDetails.setTag25Ind( JVarClientUtils.getInstance().getString( jv, this.TAG25IND_INDEX ) );
	}

	public void fromJVarClient( SWIFTDetails sWIFTDetails, jVarClient jv, int fieldNum ) throws InvalidNestLevelException {
		sWIFTDetails.setShortName( JVarClientUtils.getInstance().getString( jv, fieldNum, this.SHORTNAME_INDEX ) );
		sWIFTDetails.setCode( JVarClientUtils.getInstance().getString( jv, fieldNum, this.CODE_INDEX ) );
		sWIFTDetails.setConfidTxt( JVarClientUtils.getInstance().getString( jv, fieldNum, this.CONFIDTXT_INDEX ) );
		sWIFTDetails.setTag25Ind( JVarClientUtils.getInstance().getString( jv, fieldNum, this.TAG25IND_INDEX ) );
	}

	public void fromJVarClient( SWIFTDetails sWIFTDetails, jVarClient jv, int fieldNum, int mvNum ) throws InvalidNestLevelException {
		sWIFTDetails.setShortName( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, this.SHORTNAME_INDEX ) );
		sWIFTDetails.setCode( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, this.CODE_INDEX ) );
		sWIFTDetails.setConfidTxt( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, this.CONFIDTXT_INDEX ) );
		sWIFTDetails.setTag25Ind( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, this.TAG25IND_INDEX ) );
	}

	public void fromJVarClient( List<SWIFTDetails> sWIFTDetailsList, jVarClient jv ) throws InvalidNestLevelException {
		List<SWIFTDetailsConverter> sWIFTDetailsConverterList = new ArrayList<SWIFTDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList( jv, sWIFTDetailsConverterList, new SWIFTDetailsConverter() );
		dataListFromConverterList( sWIFTDetailsConverterList, sWIFTDetailsList );
	}

	public void fromJVarClient( List<SWIFTDetails> sWIFTDetailsList, jVarClient jv, int fieldNum ) throws InvalidNestLevelException {
		List<SWIFTDetailsConverter> sWIFTDetailsConverterList = new ArrayList<SWIFTDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList( jv, fieldNum, sWIFTDetailsConverterList, new SWIFTDetailsConverter() );
		dataListFromConverterList( sWIFTDetailsConverterList, sWIFTDetailsList );
	}

	/**
	 * Sizing follows the jVar array form: the attribute count of jv, so the caller's array must
	 * hold at least that many entries.
	 */
	public void fromJVarClient( SWIFTDetails[] sWIFTDetailsArray, jVarClient jv ) throws InvalidNestLevelException {
		SWIFTDetailsConverter[] sWIFTDetailsConverterArray = new SWIFTDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray( jv, sWIFTDetailsConverterArray, new SWIFTDetailsConverter() );
		dataArrayFromConverterArray( sWIFTDetailsConverterArray, sWIFTDetailsArray );
	}

	public void fromJVarClient( SWIFTDetails[] sWIFTDetailsArray, jVarClient jv, int fieldNum ) throws InvalidNestLevelException {
		SWIFTDetailsConverter[] sWIFTDetailsConverterArray = new SWIFTDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray( jv, fieldNum, sWIFTDetailsConverterArray, new SWIFTDetailsConverter() );
		dataArrayFromConverterArray( sWIFTDetailsConverterArray, sWIFTDetailsArray );
	}

	/**
	 * jVarClient counterpart of toJVar(), built from jVarClientFactory. The list and array forms
	 * below store record i at position i + 1, as their jVar versions do.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue( jv, this.SHORTNAME_INDEX, shortName );
		JVarClientUtils.getInstance().setValue( jv, this.CODE_INDEX, code );
		JVarClientUtils.getInstance().setValue( jv, this.CONFIDTXT_INDEX, confidTxt );
		JVarClientUtils.getInstance().setValue( jv, this.TAG25IND_INDEX, tag25Ind );
		return jv;
	}

	public jVarClient toJVarClient( SWIFTDetails sWIFTDetails ) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue( jv, this.SHORTNAME_INDEX, sWIFTDetails.getShortName() );
		JVarClientUtils.getInstance().setValue( jv, this.CODE_INDEX, sWIFTDetails.getCode() );
		JVarClientUtils.getInstance().setValue( jv, this.CONFIDTXT_INDEX, sWIFTDetails.getConfidTxt() );
		JVarClientUtils.getInstance().setValue( jv, this.TAG25IND_INDEX, sWIFTDetails.getTag25Ind() );
		return jv;
	}

	public jVarClient toJVarClient( List<SWIFTDetails> sWIFTDetailsList ) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for( int i = 0; i < sWIFTDetailsList.size(); i++ ) {
			SWIFTDetailsConverter sWIFTDetailsConverter = new SWIFTDetailsConverter();
			dataToConverter( sWIFTDetailsList.get( i ), sWIFTDetailsConverter );
			JVarClientUtils.getInstance().setValue( jv, i + 1, sWIFTDetailsConverter );
		}
		return jv;
	}

	public jVarClient toJVarClient( SWIFTDetails[] sWIFTDetailsArray ) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for( int i = 0; i < sWIFTDetailsArray.length; i++ ) {
			SWIFTDetailsConverter sWIFTDetailsConverter = new SWIFTDetailsConverter();
			dataToConverter( sWIFTDetailsArray[i], sWIFTDetailsConverter );
			JVarClientUtils.getInstance().setValue( jv, i + 1, sWIFTDetailsConverter );
		}
		return jv;
	}

	/**
	 * Implements JVarClientObject's factory: null gives a blank converter, anything else gives one
	 * read from jv.
	 */
	public JVarClientObject get( jVarClient jv ) throws InvalidNestLevelException {
		if(jv == null ) {
		   return new SWIFTDetailsConverter( );
		} else {
		   return new SWIFTDetailsConverter( jv );
		}
	}

	/**
	 * Reads the four fields from attributes 1 to 4 of jd into this converter.
	 */
	public void fromJDyn( JDynArray jd ) throws InvalidNestLevelException {
		setShortName( JDynUtils.getInstance().getString( jd, this.SHORTNAME_INDEX ) );
		setCode( JDynUtils.getInstance().getString( jd, this.CODE_INDEX ) );
		setConfidTxt( JDynUtils.getInstance().getString( jd, this.CONFIDTXT_INDEX ) );
		setTag25Ind( JDynUtils.getInstance().getString( jd, this.TAG25IND_INDEX ) );
	}

	public void fromJDyn( SWIFTDetails sWIFTDetails, JDynArray jd ) throws InvalidNestLevelException {
		sWIFTDetails.setShortName( JDynUtils.getInstance().getString( jd, this.SHORTNAME_INDEX ) );
		sWIFTDetails.setCode( JDynUtils.getInstance().getString( jd, this.CODE_INDEX ) );
		sWIFTDetails.setConfidTxt( JDynUtils.getInstance().getString( jd, this.CONFIDTXT_INDEX ) );
		sWIFTDetails.setTag25Ind( JDynUtils.getInstance().getString( jd, this.TAG25IND_INDEX ) );
	}

	/**
	 * fieldNum moves the four positions down to values 1 to 4 of that field. The next overload
	 * also takes valueNum and reads them as sub-values 1 to 4 of that value; for example, fieldNum
	 * 5 and valueNum 2 read 5.2.1 through 5.2.4.
	 */
	public void fromJDyn( SWIFTDetails sWIFTDetails, JDynArray jd, int fieldNum ) throws InvalidNestLevelException {
		sWIFTDetails.setShortName( JDynUtils.getInstance().getString( jd, fieldNum, this.SHORTNAME_INDEX ) );
		sWIFTDetails.setCode( JDynUtils.getInstance().getString( jd, fieldNum, this.CODE_INDEX ) );
		sWIFTDetails.setConfidTxt( JDynUtils.getInstance().getString( jd, fieldNum, this.CONFIDTXT_INDEX ) );
		sWIFTDetails.setTag25Ind( JDynUtils.getInstance().getString( jd, fieldNum, this.TAG25IND_INDEX ) );
	}

	public void fromJDyn( SWIFTDetails sWIFTDetails, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException {
		sWIFTDetails.setShortName( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, this.SHORTNAME_INDEX ) );
		sWIFTDetails.setCode( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, this.CODE_INDEX ) );
		sWIFTDetails.setConfidTxt( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, this.CONFIDTXT_INDEX ) );
		sWIFTDetails.setTag25Ind( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, this.TAG25IND_INDEX ) );
	}

	/**
	 * Element collection is left to JDynUtils, and each collected converter is then copied into a
	 * new bean appended to the caller's list. Unlike the array forms, the list forms also accept a
	 * fieldNum and valueNum pair.
	 */
	public void fromJDyn( List<SWIFTDetails> sWIFTDetailsList, JDynArray jd ) throws InvalidNestLevelException {
		List<SWIFTDetailsConverter> sWIFTDetailsConverterList = new ArrayList<SWIFTDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList( jd, sWIFTDetailsConverterList, new SWIFTDetailsConverter() );
		dataListFromConverterList( sWIFTDetailsConverterList, sWIFTDetailsList );
	}

	public void fromJDyn( List<SWIFTDetails> sWIFTDetailsList, JDynArray jd, int fieldNum ) throws InvalidNestLevelException {
		List<SWIFTDetailsConverter> sWIFTDetailsConverterList = new ArrayList<SWIFTDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList( jd, fieldNum, sWIFTDetailsConverterList, new SWIFTDetailsConverter() );
		dataListFromConverterList( sWIFTDetailsConverterList, sWIFTDetailsList );
	}

	public void fromJDyn( List<SWIFTDetails> sWIFTDetailsList, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException {
		List<SWIFTDetailsConverter> sWIFTDetailsConverterList = new ArrayList<SWIFTDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList( jd, fieldNum, valueNum, sWIFTDetailsConverterList, new SWIFTDetailsConverter() );
		dataListFromConverterList( sWIFTDetailsConverterList, sWIFTDetailsList );
	}

	/**
	 * Sized by jd.getNumberOfAttributes(), one record per attribute, so the caller's array needs
	 * at least that many slots.
	 */
	public void fromJDyn( SWIFTDetails[] sWIFTDetailsArray, JDynArray jd ) throws InvalidNestLevelException {
		SWIFTDetailsConverter[] sWIFTDetailsConverterArray = new SWIFTDetailsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray( jd, sWIFTDetailsConverterArray, new SWIFTDetailsConverter() );
		dataArrayFromConverterArray( sWIFTDetailsConverterArray, sWIFTDetailsArray );
	}

	/**
	 * Sized by the number of values in field fieldNum, one record per value.
	 */
	public void fromJDyn( SWIFTDetails[] sWIFTDetailsArray, JDynArray jd, int fieldNum ) throws InvalidNestLevelException {
		SWIFTDetailsConverter[] sWIFTDetailsConverterArray = new SWIFTDetailsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray( jd, fieldNum, sWIFTDetailsConverterArray, new SWIFTDetailsConverter() );
		dataArrayFromConverterArray( sWIFTDetailsConverterArray, sWIFTDetailsArray );
	}

	/**
	 * The sub-values of the given value hold one record, so the loop runs at most once and fills
	 * sWIFTDetailsArray[0]. The array must then hold at least one entry.
	 */
	public void fromJDyn( SWIFTDetails[] sWIFTDetailsArray, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException {
		for( int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++ ) {
			SWIFTDetails sWIFTDetails = new SWIFTDetails();
			fromJDyn( sWIFTDetails, jd, fieldNum, valueNum );
			sWIFTDetailsArray[i-1] = sWIFTDetails;
		}
	}

	/**
	 * Writes this converter's fields as attributes 1 to 4 of a new JDynArray, storing the strings
	 * as they are.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue( jd, SHORTNAME_INDEX, shortName );
		JDynUtils.getInstance().setValue( jd, CODE_INDEX, code );
		JDynUtils.getInstance().setValue( jd, CONFIDTXT_INDEX, confidTxt );
		JDynUtils.getInstance().setValue( jd, TAG25IND_INDEX, tag25Ind );
		return jd;
	}

	/**
	 * Unlike toJDyn(), this passes each value through JDynUtils.getStringValue before setting it.
	 */
	public JDynArray toJDyn( SWIFTDetails sWIFTDetails ) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue( sWIFTDetails.getShortName() ) );
		JDynUtils.getInstance().setValue(jd, CODE_INDEX, JDynUtils.getInstance().getStringValue( sWIFTDetails.getCode() ) );
		JDynUtils.getInstance().setValue(jd, CONFIDTXT_INDEX, JDynUtils.getInstance().getStringValue( sWIFTDetails.getConfidTxt() ) );
		JDynUtils.getInstance().setValue(jd, TAG25IND_INDEX, JDynUtils.getInstance().getStringValue( sWIFTDetails.getTag25Ind() ) );
		return jd;
	}

	/**
	 * Places the record one level down in an existing jd, with its four fields as values 1 to 4 of
	 * field fieldNum. The next overload places them as sub-values 1 to 4 of value valueNum.
	 */
	public void toJDyn( SWIFTDetails sWIFTDetails, JDynArray jd, int fieldNum ) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue( sWIFTDetails.getShortName() ) );
		JDynUtils.getInstance().setValue(jd, fieldNum, CODE_INDEX, JDynUtils.getInstance().getStringValue( sWIFTDetails.getCode() ) );
		JDynUtils.getInstance().setValue(jd, fieldNum, CONFIDTXT_INDEX, JDynUtils.getInstance().getStringValue( sWIFTDetails.getConfidTxt() ) );
		JDynUtils.getInstance().setValue(jd, fieldNum, TAG25IND_INDEX, JDynUtils.getInstance().getStringValue( sWIFTDetails.getTag25Ind() ) );
	}

	public void toJDyn( SWIFTDetails sWIFTDetails, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue( sWIFTDetails.getShortName() ) );
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CODE_INDEX, JDynUtils.getInstance().getStringValue( sWIFTDetails.getCode() ) );
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CONFIDTXT_INDEX, JDynUtils.getInstance().getStringValue( sWIFTDetails.getConfidTxt() ) );
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TAG25IND_INDEX, JDynUtils.getInstance().getStringValue( sWIFTDetails.getTag25Ind() ) );
	}

	/**
	 * Converts every bean to a converter first, because JDynUtils.setJDynObjectList takes
	 * converters. How the records are laid out in jd is up to that helper.
	 */
	public JDynArray toJDyn( List<SWIFTDetails> sWIFTDetailsList ) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<SWIFTDetailsConverter> sWIFTDetailsConverterList  = new ArrayList<SWIFTDetailsConverter>();
		dataListToConverterList( sWIFTDetailsList, sWIFTDetailsConverterList );
		JDynUtils.getInstance().setJDynObjectList( jd, sWIFTDetailsConverterList );
		return jd;
	}

	public void toJDyn( List<SWIFTDetails> sWIFTDetailsList, JDynArray jd, int fieldNum ) throws InvalidNestLevelException {
		List<SWIFTDetailsConverter> sWIFTDetailsConverterList  = new ArrayList<SWIFTDetailsConverter>();
		dataListToConverterList( sWIFTDetailsList, sWIFTDetailsConverterList );
		JDynUtils.getInstance().setJDynObjectList( jd, fieldNum, sWIFTDetailsConverterList );
	}

	/**
	 * Records at this depth would need a level below sub-values, so a non-empty list always throws
	 * InvalidNestLevelException through illegalNestLevel. An empty list instead inserts an empty
	 * string at sub-value 1 of value valueNum in field fieldNum.
	 */
	public void toJDyn( List<SWIFTDetails> sWIFTDetailsList, JDynArray jd, int fieldNum, int valueNum )  throws InvalidNestLevelException {
		if( sWIFTDetailsList.size() > 0 ) {
			illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		} else {
			jd.insert( "", fieldNum, valueNum,1);
		}
	}

	/**
	 * Record i goes to field i + 1, with its fields as values 1 to 4 there. For an array of two,
	 * record 0 fills 1.1 to 1.4 and record 1 fills 2.1 to 2.4; an empty array returns an empty
	 * JDynArray.
	 */
	public JDynArray toJDyn( SWIFTDetails[] sWIFTDetailsArray ) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for( int i = 0; i < sWIFTDetailsArray.length; i++ ) {
			toJDyn( sWIFTDetailsArray[i], jd, i + 1 );
		}
		return jd;
	}

	/**
	 * Record i goes to value i + 1 of field fieldNum, with its fields as sub-values. With fieldNum
	 * 5 and two records, 5.1.1 to 5.1.4 and 5.2.1 to 5.2.4 are set; an empty array writes nothing.
	 */
	public void toJDyn( SWIFTDetails[] sWIFTDetailsArray, JDynArray jd, int fieldNum ) throws InvalidNestLevelException {
		for( int i = 0; i < sWIFTDetailsArray.length; i++ ) {
			toJDyn( sWIFTDetailsArray[i], jd, fieldNum, i + 1 );
		}
	}

	/**
	 * Follows the same depth rule as the list form: any element throws, and an empty array inserts
	 * one empty string at sub-value 1 of the given value.
	 */
	public void toJDyn( SWIFTDetails[] sWIFTDetailsArray, JDynArray jd, int fieldNum, int valueNum ) throws InvalidNestLevelException {
		if( sWIFTDetailsArray.length > 0 ) {
			illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		} else {
			jd.insert( "", fieldNum, valueNum,1);
		}
	}

	/**
	 * Always throws, carrying the given message. Its callers above do nothing after calling it and
	 * rely on the throw to stop the write.
	 */
	public void illegalNestLevel( String errorMessage ) throws InvalidNestLevelException {
		throw new InvalidNestLevelException( errorMessage );
	}

	/**
	 * Implements JDynObject's factory: null gives a blank converter, anything else gives one read
	 * from jd by fromJDyn.
	 */
	public JDynObject get( JDynArray jd ) throws InvalidNestLevelException {
		if(jd == null ) {
		  return new SWIFTDetailsConverter( );
		} else {
		  return new SWIFTDetailsConverter( jd );
		}
	}

 }
