package com.fendenor.services.designstudioinstaller.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.designstudioinstaller.data.OfsMessage;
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
import java.util.List;

/**
 * Moves a OfsMessage between the local data class and the jVar, jVarClient and JDynArray forms,
 * keeping the OFSMessage list in field OFSMESSAGE_INDEX.
 */
public class OfsMessageConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * All messages share field 1; this is the only position read or written.
	 */
	final int OFSMESSAGE_INDEX = 1;

	private List<String> OFSMessage;

	public OfsMessageConverter() {
		init();
	}

	private void init() {
		// Starts empty, so a converter from a null source writes an empty list.
		OFSMessage = new ArrayList<>();
	}

	public OfsMessageConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	public OfsMessageConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	public OfsMessageConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	/**
	 * Transfer data from a jVar.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		new JVarUtils().getStringList(jv, this.OFSMESSAGE_INDEX, this.OFSMessage);
	}

	/**
	 * Transfer data to a jVar.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public jVar toJVar() throws InvalidNestLevelException {
		jVar jv = jVarFactory.get();

		new JVarUtils().setValue(jv, this.OFSMESSAGE_INDEX, this.OFSMessage);

		return jv;
	}

	/**
	 * Create a JVarObject for the fromJVar() call.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new OfsMessageConverter();
		} else {
			return new OfsMessageConverter(jv);
		}
	}

	/**
	 * Transfer data from a jVarClient.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		JVarClientUtils.getInstance().getStringList(jv, this.OFSMESSAGE_INDEX, this.OFSMessage);
	}

	/**
	 * Transfer data from a jVarClient for a single-value local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(OfsMessage localObject, jVarClient jv)
			throws InvalidNestLevelException {
		// A new list is filled so the local object gets only what jv holds, not this converter's
		// messages.
		List<String> list = new ArrayList<String>();

		JVarClientUtils.getInstance().getStringList(jv, this.OFSMESSAGE_INDEX, list);
		// toArray with a zero-length array gives a String[] of the list's size; if nothing was
		// added, the local object gets an empty array, not null.
		localObject.setOFSMessage(list.toArray(new String[0]));
	}

	/**
	 * Transfer data to a jVarClient.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, this.OFSMESSAGE_INDEX, this.OFSMessage);

		return jv;
	}

	/**
	 * Transfer data to a jVarClient for a single local object.
	 * 
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(OfsMessage localObject)
			throws InvalidNestLevelException {
		// Uses only the local object; this converter's own list is not written.
		jVarClient jv = jVarClientFactory.get();

		// Arrays.asList throws NullPointerException if the local object's array is null.
		JVarClientUtils.getInstance().setValue(jv, this.OFSMESSAGE_INDEX,
				Arrays.asList(localObject.getOFSMessage()));

		return jv;
	}

	/**
	 * Create a JVarClientObject for the fromJVarClient() call.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new OfsMessageConverter();
		} else {
			return new OfsMessageConverter(jv);
		}
	}

	/**
	 * Transfer data from a JDynArray.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		JDynUtils.getInstance().getStringList(jd, this.OFSMESSAGE_INDEX, this.OFSMessage);
	}

	/**
	 * Transfer data to a JDynArray.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(jd, this.OFSMESSAGE_INDEX, this.OFSMessage);

		return jd;
	}

	/**
	 * Illegal nest level
	 * 
	 * @throws InvalidNestLevelException
	 *             if an illegal nest level is caught.
	 * 
	 */
	public void illegalNestLevel(String msg) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(msg);
	}

	/**
	 * Create a JDynObject for the fromJDyn() call.
	 * 
	 * @throws InvalidNestLevelException
	 */
	@Override
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) {
			return new OfsMessageConverter();
		} else {
			return new OfsMessageConverter(jd);
		}
	}
}
