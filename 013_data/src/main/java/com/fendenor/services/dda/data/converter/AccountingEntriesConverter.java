package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.AccountingEntries;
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

/**
 * A converter for com.fendenor.services.dda.data.AccountingEntries
 * 
 * It moves AccountingEntries data to and from jVar, jVarClient and JDynArray values. Besides the members
 * of its three interfaces it holds only the conversions the DDA service calls.
 */ 
public class AccountingEntriesConverter implements JVarObject, JVarClientObject, JDynObject {
	
	// positions of the fields in the flat record
	final int ACCOUNTINGENTRIES_INDEX = 1;
	
	// converter fields
	private String accountingEntries;
	
	// blank constructor initialises fields
	public AccountingEntriesConverter() {
		init();
	}
	
	/**
	 * Fields start as empty strings, not null, so a converter built with no source, or from a null
	 * source in get, writes empty fields.
	 */
	private void init() {
		accountingEntries = "";
	}
	
	// JVar specific constructor
	public AccountingEntriesConverter(jVar jSrc) throws InvalidNestLevelException {
		init();
		fromJVar(jSrc);
	}
	
	// JVarClient specific constructor
	public AccountingEntriesConverter(jVarClient jSrc) throws InvalidNestLevelException {
		init();
		fromJVarClient(jSrc);
	}
	
	// JDyn specific constructor
	public AccountingEntriesConverter(JDynArray jSrc) throws InvalidNestLevelException {
		init();
		fromJDyn(jSrc);
	}
	
	
	/**
	 * Field positions are 1-based. The processAccounting routine in the service test writes the
	 * accounting text to field 1, and this is where it is read back.
	 */
	public void fromJVar(jVar j) throws InvalidNestLevelException {
		
		// A new JVarUtils is made on every call, while the jVarClient and JDyn conversions use
		// getInstance.
		JVarUtils utils = new JVarUtils();
		accountingEntries = utils.getString(j, ACCOUNTINGENTRIES_INDEX);
	}
	
	
	public jVar toJVar() throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		jVar j = jVarFactory.get();
		utils.setValue(j, ACCOUNTINGENTRIES_INDEX, accountingEntries);
		return j;
	}
	
	
	// a null source gives a converter of empty fields
	public JVarObject get(jVar j) throws InvalidNestLevelException {
		if (j == null) {
			return new AccountingEntriesConverter();
		} else {
			return new AccountingEntriesConverter(j);
		}
	}
	
	
	public void fromJVarClient(jVarClient j) throws InvalidNestLevelException {
		
		accountingEntries = JVarClientUtils.getInstance().getString(j, ACCOUNTINGENTRIES_INDEX);
	}
	
	
	/**
	 * Writes straight into the data object and leaves this converter's own field unchanged.
	 */
	public void fromJVarClient(AccountingEntries accountingEntries, jVarClient j) throws InvalidNestLevelException {
		
		accountingEntries.setAccountingEntries(JVarClientUtils.getInstance().getString(j, ACCOUNTINGENTRIES_INDEX));
	}
	
	
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		
		jVarClient j = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(j, ACCOUNTINGENTRIES_INDEX, accountingEntries);
		return j;
	}
	
	
	/**
	 * Reads the data object rather than this converter's field, so the two can differ.
	 */
	public jVarClient toJVarClient(AccountingEntries accountingEntries) throws InvalidNestLevelException {
	
		jVarClient j = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(j, ACCOUNTINGENTRIES_INDEX, accountingEntries.getAccountingEntries());
		return j;
	}
	
	
	// a null source gives a converter of empty fields
	public JVarClientObject get(jVarClient j) throws InvalidNestLevelException {
		if (j == null) {
			return new AccountingEntriesConverter();
		} else {
			return new AccountingEntriesConverter(j);
		}
	}
	
	
	public void fromJDyn(JDynArray j) throws InvalidNestLevelException {
		
		accountingEntries = JDynUtils.getInstance().getString(j, ACCOUNTINGENTRIES_INDEX);
	}
	
	
	/**
	 * Builds a new array on every call, holding only field 1.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		
		JDynArray j = new JDynArray();
		JDynUtils.getInstance().setValue(j, ACCOUNTINGENTRIES_INDEX, accountingEntries);
		return j;
	}
	
	
	// always throws: objects cannot nest below a sub-value
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}
	
	
	// a null source gives a converter of empty fields
	public JDynObject get(JDynArray j) throws InvalidNestLevelException {
		if (j == null) {
			return new AccountingEntriesConverter();
		} else {
			return new AccountingEntriesConverter(j);
		}
	}
}
