/*
 * Converts the design XML text of one InflowDesignAsXml to and from the multivalue records of
 * three runtimes: jVar, jVarClient and JDynArray. Every single-record form reads and writes the
 * text at attribute 1. The get methods build a converter from a record or return an empty one for
 * null. The list form of toJVarClient writes one converter per element.
 */
package com.fendenor.services.inflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.inflow.data.InflowDesignAsXml;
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

import java.util.List;

/**
 * Maps one InflowDesignAsXml onto a one-attribute record and back, for jVar, jVarClient and
 * JDynArray. A list of them is one record per attribute.
 */
public class InflowDesignAsXmlConverter implements JVarObject, JVarClientObject, JDynObject {


	// Attribute indexes

	final  int DESIGNXMLDATA_INDEX = 1;

	// Attribute values

	private String designXmlData;


	public InflowDesignAsXmlConverter() {
		// Sets the text to the empty string before any record is read.
		init();
	}

	private void init() {
		// Starts the text as an empty string, so a converter built without a record still holds a
		// non-null value.
		this.designXmlData = "";
	}

	public InflowDesignAsXmlConverter(jVar jv) throws InvalidNestLevelException {
		init();
		// Fills the text from attribute 1 of the record; any InvalidNestLevelException propagates
		// out of the constructor.
		fromJVar(jv);
	}

	public InflowDesignAsXmlConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	public InflowDesignAsXmlConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}


	// *****  JVar methods

	public void fromJVar( jVar jv)  throws InvalidNestLevelException {
		// Creates a new JVarUtils on each call, while the jVarClient and JDynArray paths use the
		// shared getInstance helpers.
		JVarUtils utils = new JVarUtils();
		this.designXmlData = utils.getString(jv, DESIGNXMLDATA_INDEX);
	}

	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Writes the text to attribute 1 of a fresh jVar from the factory.
		utils.setValue(jv, DESIGNXMLDATA_INDEX, designXmlData);
		return jv;
	}

	public JVarObject get( jVar jv) throws InvalidNestLevelException {
		if( jv == null ) {
			// A null record gives an empty converter, whose text is the empty string.
			return new InflowDesignAsXmlConverter();
		} else {
			return new InflowDesignAsXmlConverter(jv);
		}
	}


	// *****  JVarClient methods

	public void fromJVarClient( jVarClient jv ) throws InvalidNestLevelException {
		this.designXmlData = JVarClientUtils.getInstance().getString( jv, DESIGNXMLDATA_INDEX);
	}

	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, DESIGNXMLDATA_INDEX, designXmlData);
		return jv;
	}

	// jVarClient output of list of data objects: element i at attribute i+1

	public jVarClient toJVarClient( List<InflowDesignAsXml> inflowDesignAsXmlList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for( int i = 0; i < inflowDesignAsXmlList.size(); i++ ) {
			InflowDesignAsXmlConverter inflowDesignAsXmlConverter = new InflowDesignAsXmlConverter();
			// Sets the private field of the fresh converter directly from the element's getter.
			inflowDesignAsXmlConverter.designXmlData = inflowDesignAsXmlList.get(i).getDesignXmlData();
			// Stores the whole converter as attribute i+1, so two designs fill attributes 1 and 2
			// and an empty list gives an empty record.
			JVarClientUtils.getInstance().setValue(jv, i+1, inflowDesignAsXmlConverter);
		}
		return jv;
	}

	public JVarClientObject get( jVarClient jv) throws InvalidNestLevelException {
		if( jv == null ) {
			return new InflowDesignAsXmlConverter();
		} else {
			return new InflowDesignAsXmlConverter(jv);
		}
	}


	// *****  JDyn methods

	public void fromJDyn( JDynArray jd) throws InvalidNestLevelException {
		this.designXmlData = JDynUtils.getInstance().getString( jd, DESIGNXMLDATA_INDEX);
	}

	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Builds a new JDynArray holding only attribute 1.
		JDynUtils.getInstance().setValue(jd, DESIGNXMLDATA_INDEX, designXmlData);
		return jd;
	}

	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		// Always throws, turning the message into an InvalidNestLevelException.
		throw new InvalidNestLevelException(errorMessage);
	}

	public JDynObject get( JDynArray jd) throws InvalidNestLevelException {
		if( jd == null ) {
			return new InflowDesignAsXmlConverter();
		} else {
			// Reads attribute 1 of the JDynArray through the matching constructor.
			return new InflowDesignAsXmlConverter(jd);
		}
	}

}
