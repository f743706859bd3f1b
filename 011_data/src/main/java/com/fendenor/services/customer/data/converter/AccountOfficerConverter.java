/*
 * Converts one account-officer record between plain fields and the jVar, jVarClient and JDynArray
 * containers. The officer string sits at attribute ACCOUNTOFFICER_INDEX and the list of other
 * officers at OTHEROFFICERLIST_INDEX. For each container there is a from-method that fills this
 * converter's own fields and a to-method that builds a new container from them. The jVarClient
 * overloads go straight to or from an AccountOfficer without touching the converter's fields.
 * Every constructor runs init before parsing, so the list already exists when the list readers
 * fill it, and the get methods act as factories.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.AccountOfficer;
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
 * Moves an AccountOfficer between the three multivalue formats: the account officer at attribute 1,
 * the other officers as the values of attribute 2.
 */
public class AccountOfficerConverter implements JVarObject, JVarClientObject, JDynObject {
	// Constants for each element of the Array
	final int	ACCOUNTOFFICER_INDEX	= 1;
	/**
	 * Attribute positions are 1-based and shared by every read and write below, so a value written
	 * at a position is read back from the same one. Changing a constant changes the layout of all
	 * three formats at once.
	 */
	final int	OTHEROFFICERLIST_INDEX	= 2;

	// Attributes
	private String accountOfficer;
	/**
	 * Created once in init and then filled in place, because the getStringList calls take the
	 * target list as an argument instead of returning one.
	 */
	private List<String> otherOfficerList;

	// Constructor/init
	public AccountOfficerConverter() {
		init();
	}

	/**
	 * Leaves both fields non-null: an empty officer and an empty list. This is the state a null
	 * input to any get method produces.
	 */
	private void init() {
		this.accountOfficer = "";
		this.otherOfficerList = new ArrayList<String>();
	}

	// Constructors from JVar
	public AccountOfficerConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	// Constructors from JVarClient
	public AccountOfficerConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	// Constructors from JDyn
	public AccountOfficerConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	// From jVar
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		this.accountOfficer = utils.getString(jv, ACCOUNTOFFICER_INDEX);
		// Fills the list made by init rather than replacing the field, so this line depends on
		// that list existing.
		utils.getStringList(jv, OTHEROFFICERLIST_INDEX, this.otherOfficerList);
	}

	// To jVar
	public jVar toJVar() throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		jVar res = jVarFactory.get();
		utils.setValue(res, ACCOUNTOFFICER_INDEX, this.accountOfficer);
		utils.setValue(res, OTHEROFFICERLIST_INDEX, this.otherOfficerList);
		return res;
	}

	/**
	 * Factory reached through the JVarObject type. A null jVar gives an empty converter; any other
	 * jVar is parsed by the jVar constructor, which can throw InvalidNestLevelException.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null)
			return new AccountOfficerConverter();
		else
			return new AccountOfficerConverter(jv);
	}

	// From jVarClient
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		this.accountOfficer = JVarClientUtils.getInstance().getString(jv, ACCOUNTOFFICER_INDEX);
		JVarClientUtils.getInstance().getStringList(jv, OTHEROFFICERLIST_INDEX, this.otherOfficerList);
	}

	/**
	 * Fills the given AccountOfficer instead of this converter. A new list is collected on each
	 * call and copied to an array, so the object never holds the converter's list or one from an
	 * earlier call.
	 */
	public void fromJVarClient(AccountOfficer accountOfficer, jVarClient jv) throws InvalidNestLevelException {
		accountOfficer.setAccountOfficer(JVarClientUtils.getInstance().getString(jv, ACCOUNTOFFICER_INDEX));
		List<String> otherOfficerList = new ArrayList<String>();
		JVarClientUtils.getInstance().getStringList(jv, OTHEROFFICERLIST_INDEX, otherOfficerList);
		accountOfficer.setOtherOfficerList(otherOfficerList.toArray(new String[0]));
	}

	// To jVarClient
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient res = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(res, ACCOUNTOFFICER_INDEX, this.accountOfficer);
		JVarClientUtils.getInstance().setValue(res, OTHEROFFICERLIST_INDEX, this.otherOfficerList);
		return res;
	}

	public jVarClient toJVarClient(AccountOfficer accountOfficer) throws InvalidNestLevelException {
		jVarClient res = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(res, ACCOUNTOFFICER_INDEX, accountOfficer.getAccountOfficer());
		// getOtherOfficerList must not return null, because Arrays.asList on a null array throws
		// NullPointerException. The list passed on is a fixed-size view over the caller's array.
		JVarClientUtils.getInstance().setValue(res, OTHEROFFICERLIST_INDEX, Arrays.asList(accountOfficer.getOtherOfficerList()));
		return res;
	}

	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null)
			return new AccountOfficerConverter();
		else
			return new AccountOfficerConverter(jv);
	}

	// From JDynArray
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		this.accountOfficer = JDynUtils.getInstance().getString(jd, ACCOUNTOFFICER_INDEX);
		JDynUtils.getInstance().getStringList(jd, OTHEROFFICERLIST_INDEX, this.otherOfficerList);
	}

	// To JDynArray
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray res = new JDynArray();
		JDynUtils.getInstance().setValue(res, ACCOUNTOFFICER_INDEX, this.accountOfficer);
		JDynUtils.getInstance().setValue(res, OTHEROFFICERLIST_INDEX, this.otherOfficerList);
		return res;
	}

	/**
	 * Always throws, so a call ends the current conversion with msg wrapped in an
	 * InvalidNestLevelException.
	 */
	public void illegalNestLevel(String msg) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(msg);
	}

	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null)
			return new AccountOfficerConverter();
		else
			return new AccountOfficerConverter(jd);
	}
}
