/*
 * Bundles identifying strings for a customer address with a Language object and a list of bic
 * strings, as a serializable value object. init() gives every string an empty value, preferredLang
 * a new Language and bic an empty ArrayList. The full constructor runs init() first, so the list
 * exists when the bic array is copied in. The bic list is only read and replaced through arrays,
 * while preferredLang is stored and handed out by reference.
 */
package com.fendenor.services.customer.data;

public class AddressIDDetails implements java.io.Serializable {
	private static final long serialVersionUID = 2200451629L;
	
	      private String customerKey; 
	      private Language preferredLang; 
        private String companyCode; 
        private String addressNumber; 
        private String carrier; 
        /**
         * The field name starts with get, so its accessors are getGetDefault and setGetDefault.
         */
        private String getDefault; 
        private String addressId; 
        private java.util.List<String> bic; 
        private String accountIndicator; 
        private String cusPrefId; 

	/**
	 * Public constructor. 
	 */
	public AddressIDDetails(String customerKey, Language preferredLang, String companyCode, String addressNumber, String carrier, String getDefault, String addressId, String[] bic, String accountIndicator, String cusPrefId) {
		super();
		init();
		/*
		 * Initialise all lists and members
		 */
		this.customerKey = customerKey;
this.preferredLang = preferredLang;
 this.companyCode = companyCode;
 this.addressNumber = addressNumber;
 this.carrier = carrier;
 this.getDefault = getDefault;
 this.addressId = addressId;
 // Copies the bic array in order, keeping duplicates; a null array throws NullPointerException, so
 // callers with no values pass an empty array.
 java.util.Collections.addAll(this.bic, bic);
 this.accountIndicator = accountIndicator;
 this.cusPrefId = cusPrefId;
	}

	/**
	 * Default Constructor
	 */
	public AddressIDDetails() {
		super();
		init();
	}

	/**
	 * This method initialises the Object
	 */
	private void init() {
		customerKey = "";
// Creates a fresh Language for each instance, so preferredLang is non-null by default; the full
// constructor then replaces it with its argument, which may be null.
this.preferredLang = new Language();
		companyCode = "";
 		addressNumber = "";
 		carrier = "";
 		getDefault = "";
 		addressId = "";
 		bic = new java.util.ArrayList<String>();
 		accountIndicator = "";
 		cusPrefId = "";

	}

	/**
	 * @return <code>String</code>
	 */
	public String getCustomerKey() {
		return customerKey;
	}
	/**
	 * @return <code>Language</code>
	 */
	public Language getPreferredLang() {
		// Returns the held Language itself, not a copy, so changes made through it show in this
		// object.
		return preferredLang;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getAddressNumber() {
		return addressNumber;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getCarrier() {
		return carrier;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getGetDefault() {
		return getDefault;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getAddressId() {
		return addressId;
	}

	/**
	 * @return <code>String[]</code>
	 */
	public String[] getBic() {
		// Builds a new array on each call; modifying that array leaves the bic list unchanged.
		return bic.toArray(new String[0]);
	}

	/**
	 * @return <code>String</code>
	 */
	public String getAccountIndicator() {
		return accountIndicator;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getCusPrefId() {
		return cusPrefId;
	}

	/**
	 * @param newCustomerKey
	 */
	public void setCustomerKey(String newCustomerKey) {
		this.customerKey = newCustomerKey;
	}
	/**
	 * @param newPreferredLang
	 */
	public void setPreferredLang(Language newPreferredLang) {
		this.preferredLang = newPreferredLang;
	}

	/**
	 * @param newCompanyCode
	 */
	public void setCompanyCode(String newCompanyCode) {
		this.companyCode = newCompanyCode;
	}

	/**
	 * @param newAddressNumber
	 */
	public void setAddressNumber(String newAddressNumber) {
		this.addressNumber = newAddressNumber;
	}

	/**
	 * @param newCarrier
	 */
	public void setCarrier(String newCarrier) {
		this.carrier = newCarrier;
	}

	/**
	 * @param newGetDefault
	 */
	public void setGetDefault(String newGetDefault) {
		this.getDefault = newGetDefault;
	}

	/**
	 * @param newAddressId
	 */
	public void setAddressId(String newAddressId) {
		this.addressId = newAddressId;
	}

	/**
	 * @param newBic
	 */
	public void setBic(String[] newBic) {
		// Clearing first makes the array replace the old contents while keeping the list object;
		// the caller's array is not retained. A null array throws after the clear, leaving the
		// list empty.
		this.bic.clear();
		java.util.Collections.addAll(this.bic, newBic);
	}

	/**
	 * @param newAccountIndicator
	 */
	public void setAccountIndicator(String newAccountIndicator) {
		this.accountIndicator = newAccountIndicator;
	}

	/**
	 * @param newCusPrefId
	 */
	public void setCusPrefId(String newCusPrefId) {
		this.cusPrefId = newCusPrefId;
	}

}
