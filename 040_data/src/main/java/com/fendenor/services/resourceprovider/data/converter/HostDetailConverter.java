package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.HostDetail;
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
 * The transformer class HostDetailConverter
 */
public class HostDetailConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Attribute positions are 1-based: client IP sits at position 1 and host name at position 2.
     * Every read and write in this class uses these two constants, so changing one moves the field
     * in all three formats at once.
     */
    final int CLIENTIP_INDEX = 1;
	final int HOSTNAME_INDEX = 2;

    private String clientIP;
	private String hostName;
	
    /**
    * Creates an instance of the HostDetailConverter class
    */
	public HostDetailConverter() {
		init();
	}

	/**
	 * Starts both fields as empty strings rather than null. Each constructor calls this before any
	 * fromJVar, fromJVarClient or fromJDyn call.
	 */
	private void init() {
		clientIP = "";
		hostName = "";
	}

	/**
    * Creates an instance of the HostDetailConverter class from a specified jVar instance
    *
    * @param jv	the jVar instance containing the HostDetail data
    */
	public HostDetailConverter(jVar jv)  throws InvalidNestLevelException{
		init();
		fromJVar(jv);
	}

	/**
    * Creates an instance of the HostDetailConverter class from a specified jVarClient instance
    *
    * @param jv	the jVarClient instance containing the HostDetail data
    */
	public HostDetailConverter(jVarClient jv)  throws InvalidNestLevelException{
		init();
		fromJVarClient(jv);
	}
	
	/**
	 * Creates an instance of the HostDetailConverter class from a specified JDynArray instance
	 * @param jd the JDynArray instance containing HostDetail data
	 * @throws InvalidNestLevelException
	 */
	public HostDetailConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
        fromJDyn(jd);
	}
	
	/**
     * Returns the host client IP address
     *
     * @return  the host client IP address
     */
    public String getClientIP() {
		return clientIP;
	}

	/**
     * Returns the host name
     *
     * @return  the host name
     */
    public String getHostName() {
		return hostName;
	}

	/**
     * Sets the host client IP address
     *
     * @param newClientIP	the new host client IP address
     */
	public void setClientIP(String newClientIP) {
		clientIP = newClientIP;
	}

	/**
     * Sets the host name
     *
     * @param newHostName	the new host name
     */
	public void setHostName(String newHostName) {
		hostName = newHostName;
	}
	
	/**
     * Converts data from a HostDetail instance or subclass to a HostDetailConverter instance
     *
     * @param f		the source HostDetail instance which may be a subclass of HostDetail
     * @param t		the target HostDetailConverter instance
     */
	public void dataToConverter(HostDetail f, HostDetailConverter t) throws InvalidNestLevelException {
		// Copies the fields by reference. Null values in f pass through unchanged into t.
		t.setClientIP(f.getClientIP());
		t.setHostName(f.getHostName());
	}

	/**
     * Converts data from a HostDetailConverter instance to a HostDetail instance or subclass
     *
     * @param f		the source HostDetailConverter instance
     * @param t		the target HostDetail instance which may be a subclass of HostDetail
     */
	public void dataFromConverter(HostDetailConverter f, HostDetail t) throws InvalidNestLevelException {
		t.setClientIP(f.getClientIP());
		t.setHostName(f.getHostName());
	}
	
	/**
	 * Converts data from a list of HostDetail instances to a list of HostDetailConverter instances
	 * @param f the source list of HostDetail instances
	 * @param t the target list of HostDetailConverter instances
	 * @throws InvalidNestLevelException
	 */
	public void dataListToConverterList(List<HostDetail> f, List<HostDetailConverter> t) throws InvalidNestLevelException {
    	for (int i = 0; i < f.size();i++){
    		// A fresh converter is made for each element, so no state is shared between the items
    		// added to t.
    		HostDetailConverter tmpObj = new HostDetailConverter();
    		dataToConverter(f.get(i), tmpObj);
    		t.add(tmpObj);
    	}
    }
	
	/**
	 * Converts data from a list of HostDetailConverter instances to a list of HostDetail instances
	 * @param f the source list of HostDetailConverter instances
	 * @param t the target list of HostDetail instances
	 * @throws InvalidNestLevelException
	 */
	public void dataListFromConverterList(List<HostDetailConverter> f, List<HostDetail> t) throws InvalidNestLevelException {
		for (int i = 0; i < f.size();i++){
			// A fresh HostDetail is made for each element. Items are appended to t, so any
			// existing contents of t are kept.
			HostDetail tmpObj = new HostDetail();
    		dataFromConverter(f.get(i), tmpObj);
    		t.add(tmpObj);
    	}
    }
	
	/**
	 * Converts data from an array of HostDetail instances to an array of HostDetailConverter instances
	 * @param f the source array of HostDetail instances
	 * @param t the target array of HostDetailConverter instances
	 * @throws InvalidNestLevelException
	 */
	public void dataArrayToConverterArray(HostDetail[] f, HostDetailConverter[] t) throws InvalidNestLevelException {
    	for (int i = 0; i < f.length;i++){
    		// Writes by index, so t must be at least as long as f.
    		HostDetailConverter tmpObj = new HostDetailConverter();
    		dataToConverter(f[i], tmpObj);
    		t[i] = tmpObj;
    	}
    }
	
	/**
	 * Converts data from an array of HostDetailConverter instances to an array of HostDetail instances
	 * @param f the source array of HostDetailConverter instances
	 * @param t the target array of HostDetail instances
	 * @throws InvalidNestLevelException
	 */
	public void dataArrayFromConverterArray(HostDetailConverter[] f, HostDetail[] t) throws InvalidNestLevelException {
    	for (int i = 0; i < f.length;i++){
    		// Writes by index, so t must be at least as long as f.
    		HostDetail tmpObj = new HostDetail();
    		dataFromConverter(f[i], tmpObj);
    		t[i] = tmpObj;
    	}
    }
	
	/**
     * Populates a HostDetailConverter instance from a specified jVar instance
     *
     * @param jv	the jVar instance containing the HostDetail data
     */
	public void fromJVar(jVar jv)  throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		setClientIP(jvarUtils.getString(jv, CLIENTIP_INDEX));
		setHostName(jvarUtils.getString(jv, HOSTNAME_INDEX));
	}
	
	/**
     * Populates a HostDetail instance from a specified jVar instance
     *
     * @param t		the target HostDetail instance
     * @param jv		the source jVar instance
     */
	public void fromJVar(HostDetail t, jVar jv)  throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		t.setClientIP(jvarUtils.getString(jv, CLIENTIP_INDEX));
		t.setHostName(jvarUtils.getString(jv, HOSTNAME_INDEX));
	}

	/**
     * Populates a HostDetail field of a HostDetail instance from a specified jVar instance
     *
     * @param t		the target HostDetail instance
     * @param jv		the source jVar instance
     * @param fn		the specified field number
     */
	public void fromJVar(HostDetail t, jVar jv, int fn)  throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		t.setClientIP(jvarUtils.getString(jv, fn, CLIENTIP_INDEX));
		t.setHostName(jvarUtils.getString(jv, fn, HOSTNAME_INDEX));
	}

	/**
     * Populates a HostDetail field of a HostDetail instance from a specified jVar instance
     *
     * @param t		the target HostDetail instance
     * @param jv		the source jVar instance
     * @param fn		the specified field number
     * @param vn		the specified value number
     */
	public void fromJVar(HostDetail t, jVar jv, int fn, int vn)  throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		t.setClientIP(jvarUtils.getString(jv, fn, vn, CLIENTIP_INDEX));
		t.setHostName(jvarUtils.getString(jv, fn, vn, HOSTNAME_INDEX));
	}

	/**
     * Populates a List instance of HostDetail instances from a specified jVar instance
     *
     * @param t		the target List of HostDetail instances
     * @param jv		the source jVar instance
     */
	public void fromJVar(List<HostDetail> t, jVar jv)  throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		List<HostDetailConverter> lc = new ArrayList<HostDetailConverter>();
		// The throwaway converter passed here acts only as the factory whose get(jVar) builds each
		// element.
		jvarUtils.getJVarObjectList(jv, lc, new HostDetailConverter());
		dataListFromConverterList(lc, t);
	}

	/**
     * Populates a List field of a List instance of HostDetail instances from a specified jVar instance
     *
     * @param t		the target List of HostDetail instances
     * @param jv		the source jVar instance
     * @param fn		the specified field number
     */
	public void fromJVar(List<HostDetail> t, jVar jv, int fn)  throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		List<HostDetailConverter> lc = new ArrayList<HostDetailConverter>();
		// Reads the elements from field fn only, using the blank converter as the element factory.
		jvarUtils.getJVarObjectList(jv, fn, lc, new HostDetailConverter());
		dataListFromConverterList(lc, t);
	}

	/**
     * Populates an array instance of HostDetail instances from a specified jVar instance
     *
     * @param t		the target array of HostDetail instances
     * @param jv		the source jVar instance
     */
	public void fromJVar(HostDetail[] t, jVar jv)  throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		// The array length comes from the attribute count of jv, and the copy into t relies on t
		// being at least that long.
		HostDetailConverter[] ac = new HostDetailConverter[jvarUtils.getNumberOfAttributes(jv)];
		jvarUtils.getJVarObjectArray(jv, ac, new HostDetailConverter());
		dataArrayFromConverterArray(ac, t);
	}

	/**
     * Populates a List field of a array instance of HostDetail instances from a specified jVar instance
     *
     * @param t		the target array of HostDetail instances
     * @param jv		the source jVar instance
     * @param fn		the specified field number
     */
	public void fromJVar(HostDetail[] t, jVar jv, int fn)  throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		// Sized from the number of values in field fn of jv, so t must have room for that many
		// elements.
		HostDetailConverter[] ac = new HostDetailConverter[jvarUtils.getNumberOfValues(jv, fn)];
		jvarUtils.getJVarObjectArray(jv, fn, ac, new HostDetailConverter());
		dataArrayFromConverterArray(ac, t);
	}

	/**
     * Converts a HostDetailConverter instance to a jVar instance
     *
     * @return		the new jVar instance
     */
	public jVar toJVar()  throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		jVar t = jVarFactory.get();
		jvarUtils.setValue(t, CLIENTIP_INDEX, clientIP);
		jvarUtils.setValue(t, HOSTNAME_INDEX, hostName);
		return t;
	}

	/**
     * Converts a HostDetail instance to a jVar instance
     *
     * @param f		the source HostDetail instance which may be a subclass of HostDetail
     * @return		the new jVar instance
     */
	public jVar toJVar(HostDetail f)  throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		jVar t = jVarFactory.get();
		jvarUtils.setValue(t, CLIENTIP_INDEX, f.getClientIP());
		jvarUtils.setValue(t, HOSTNAME_INDEX, f.getHostName());
		return t;
	}

	/**
     * Converts a List instance of HostDetail instances to a jVar instance
     *
     * @param f		the source List instance of HostDetail instances
     * @return		the new jVar instance
     */
	public jVar toJVar(List<HostDetail> f)  throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		jVar t = jVarFactory.get();
		for (int i = 0; i < f.size();i++){
			HostDetailConverter tmpObj = new HostDetailConverter();
    		dataToConverter(f.get(i), tmpObj);
			// The jVar index is i + 1 because positions are 1-based. The first list element lands
			// at attribute 1, the second at attribute 2.
			jvarUtils.setValue(t, i + 1, tmpObj);
    	}
		return t;
	}

	/**
     * Converts an array instance of HostDetail instances to a jVar instance
     *
     * @param f		the source array instance of HostDetail instances
     * @return		the new jVar instance
     */
	public jVar toJVar(HostDetail [] f)  throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		jVar t = jVarFactory.get();
		for (int i = 0; i < f.length;i++){
			HostDetailConverter tmpObj = new HostDetailConverter();
    		dataToConverter(f[i], tmpObj);
    		// Same 1-based shift as the list form: array element i goes to attribute i + 1.
    		jvarUtils.setValue(t, i + 1, tmpObj);
		}
		return t;
	}

	@SuppressWarnings("rawtypes")
	public JVarObject get(jVar obj) throws InvalidNestLevelException {
		// A null source gives a converter holding empty strings instead of failing.
		if(obj == null)
			return new HostDetailConverter();
		else
			return new HostDetailConverter(obj);
	}
	
	/**
     * Populates a HostDetailConverter instance from a specified jVarClient instance
     *
     * @param jv	the jVarClient instance containing the HostDetail data
     */
	public void fromJVarClient(jVarClient jv)  throws InvalidNestLevelException{
		setClientIP(JVarClientUtils.getInstance().getString(jv, CLIENTIP_INDEX));
		setHostName(JVarClientUtils.getInstance().getString(jv, HOSTNAME_INDEX));
	}
	
	/**
     * Populates a HostDetail instance from a specified jVarClient instance
     *
     * @param t		the target HostDetail instance
     * @param jv		the source jVarClient instance
     */
	public void fromJVarClient(HostDetail t, jVarClient jv)  throws InvalidNestLevelException{
		t.setClientIP(JVarClientUtils.getInstance().getString(jv, CLIENTIP_INDEX));
		t.setHostName(JVarClientUtils.getInstance().getString(jv, HOSTNAME_INDEX));
	}

	/**
     * Populates a HostDetail field of a HostDetail instance from a specified jVarClient instance
     *
     * @param t		the target HostDetail instance
     * @param jv		the source jVarClient instance
     * @param fn		the specified field number
     */
	public void fromJVarClient(HostDetail t, jVarClient jv, int fn)  throws InvalidNestLevelException{
		t.setClientIP(JVarClientUtils.getInstance().getString(jv, fn, CLIENTIP_INDEX));
		t.setHostName(JVarClientUtils.getInstance().getString(jv, fn, HOSTNAME_INDEX));
	}

	/**
     * Populates a HostDetail field of a HostDetail instance from a specified jVarClient instance
     *
     * @param t		the target HostDetail instance
     * @param jv		the source jVarClient instance
     * @param fn		the specified field number
     * @param vn		the specified value number
     */
	public void fromJVarClient(HostDetail t, jVarClient jv, int fn, int vn)  throws InvalidNestLevelException{
		t.setClientIP(JVarClientUtils.getInstance().getString(jv, fn, vn, CLIENTIP_INDEX));
		t.setHostName(JVarClientUtils.getInstance().getString(jv, fn, vn, HOSTNAME_INDEX));
	}

	/**
     * Populates a List instance of HostDetail instances from a specified jVarClient instance
     *
     * @param t		the target List of HostDetail instances
     * @param jv		the source jVarClient instance
     */
	public void fromJVarClient(List<HostDetail> t, jVarClient jv)  throws InvalidNestLevelException{
		List<HostDetailConverter> lc = new ArrayList<HostDetailConverter>();
		// The blank converter is the factory whose get(jVarClient) builds each element.
		JVarClientUtils.getInstance().getJVarObjectList(jv, lc, new HostDetailConverter());
		dataListFromConverterList(lc, t);
	}

	/**
     * Populates a List field of a List instance of HostDetail instances from a specified jVarClient instance
     *
     * @param t		the target List of HostDetail instances
     * @param jv		the source jVarClient instance
     * @param fn		the specified field number
     */
	public void fromJVarClient(List<HostDetail> t, jVarClient jv, int fn)  throws InvalidNestLevelException{
		List<HostDetailConverter> lc = new ArrayList<HostDetailConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fn, lc, new HostDetailConverter());
		dataListFromConverterList(lc, t);
	}

	/**
     * Populates an array instance of HostDetail instances from a specified jVarClient instance
     *
     * @param t		the target array of HostDetail instances
     * @param jv		the source jVarClient instance
     */
	public void fromJVarClient(HostDetail[] t, jVarClient jv)  throws InvalidNestLevelException{
		// Sized from the attribute count of the client variable. A shorter t fails with
		// ArrayIndexOutOfBoundsException during the copy.
		HostDetailConverter[] ac = new HostDetailConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, ac, new HostDetailConverter());
		dataArrayFromConverterArray(ac, t);
	}

	/**
     * Populates a List field of a array instance of HostDetail instances from a specified jVarClient instance
     *
     * @param t		the target array of HostDetail instances
     * @param jv		the source jVarClient instance
     * @param fn		the specified field number
     */
	public void fromJVarClient(HostDetail[] t, jVarClient jv, int fn)  throws InvalidNestLevelException{
		// Sized from the value count of field fn. The same length rule for t applies.
		HostDetailConverter[] ac = new HostDetailConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fn)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fn, ac, new HostDetailConverter());
		dataArrayFromConverterArray(ac, t);
	}

	/**
     * Converts a HostDetailConverter instance to a jVarClient instance
     *
     * @return		the new jVarClient instance
     */
	public jVarClient toJVarClient()  throws InvalidNestLevelException{
		jVarClient t = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(t, CLIENTIP_INDEX, clientIP);
		JVarClientUtils.getInstance().setValue(t, HOSTNAME_INDEX, hostName);
		return t;
	}

	/**
     * Converts a HostDetail instance to a jVarClient instance
     *
     * @param f		the source HostDetail instance which may be a subclass of HostDetail
     * @return		the new jVarClient instance
     */
	public jVarClient toJVarClient(HostDetail f)  throws InvalidNestLevelException{
		jVarClient t = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(t, CLIENTIP_INDEX, f.getClientIP());
		JVarClientUtils.getInstance().setValue(t, HOSTNAME_INDEX, f.getHostName());
		return t;
	}

	/**
     * Converts a List instance of HostDetail instances to a jVarClient instance
     *
     * @param f		the source List instance of HostDetail instances
     * @return		the new jVarClient instance
     */
	public jVarClient toJVarClient(List<HostDetail> f)  throws InvalidNestLevelException{
		jVarClient t = jVarClientFactory.get();
		for (int i = 0; i < f.size();i++){
			HostDetailConverter tmpObj = new HostDetailConverter();
    		dataToConverter(f.get(i), tmpObj);
			// List element i is stored at position i + 1, so element 0 goes to attribute 1.
			JVarClientUtils.getInstance().setValue(t, i + 1, tmpObj);
    	}
		return t;
	}

	/**
     * Converts an array instance of HostDetail instances to a jVarClient instance
     *
     * @param f		the source array instance of HostDetail instances
     * @return		the new jVarClient instance
     */
	public jVarClient toJVarClient(HostDetail [] f)  throws InvalidNestLevelException{
		jVarClient t = jVarClientFactory.get();
		for (int i = 0; i < f.length;i++){
			HostDetailConverter tmpObj = new HostDetailConverter();
    		dataToConverter(f[i], tmpObj);
    		// Array element i goes to position i + 1.
    		JVarClientUtils.getInstance().setValue(t, i + 1, tmpObj);
		}
		return t;
	}

	public JVarClientObject get(jVarClient obj) throws InvalidNestLevelException {
		// A null client variable gives a converter holding empty strings.
		if(obj == null)
			return new HostDetailConverter();
		else
			return new HostDetailConverter(obj);
	}
	
	/**
	 * Populates this instance from values in the specified JDynArray
	 * 
	 * @param jd the source JDynArray containing HostDetail data
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		setClientIP(JDynUtils.getInstance().getString(jd, CLIENTIP_INDEX));
		setHostName(JDynUtils.getInstance().getString(jd, HOSTNAME_INDEX));
	}
	
	/**
	 * Populates a HostDetail object from a source JDynArray
	 * @param t the target HostDetail object
	 * @param jd the source JDynArray
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(HostDetail t, JDynArray jd) throws InvalidNestLevelException {
		t.setClientIP(JDynUtils.getInstance().getString(jd, CLIENTIP_INDEX));
		t.setHostName(JDynUtils.getInstance().getString(jd, HOSTNAME_INDEX));
	}
	
	/**
	 * Populates a HostDetail object from a field in a source JDynArray
	 * @param t the target HostDetail object
	 * @param jd the source JDynArray
	 * @param fn the field number
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(HostDetail t, JDynArray jd, int fn) throws InvalidNestLevelException {
		t.setClientIP(JDynUtils.getInstance().getString(jd, fn, CLIENTIP_INDEX));
		t.setHostName(JDynUtils.getInstance().getString(jd, fn, HOSTNAME_INDEX));
	}
	
	/**
	 * Populates a HostDetail object from a value in a source JDynArray
	 * @param t the target HostDetail object
	 * @param jd the source JDynArray
	 * @param fn the field number
	 * @param vn the value number
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(HostDetail t, JDynArray jd, int fn, int vn) throws InvalidNestLevelException {
		t.setClientIP(JDynUtils.getInstance().getString(jd, fn, vn, CLIENTIP_INDEX));
		t.setHostName(JDynUtils.getInstance().getString(jd, fn, vn, HOSTNAME_INDEX));
	}
	
	/**
	 * Populates a list of HostDetail objects from a JDynArray instance. The attribute positions map to the field positions.
	 * @param t the target List of HostDetail objects
	 * @param jd the source JDynArray instance
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<HostDetail> t, JDynArray jd) throws InvalidNestLevelException {
		List<HostDetailConverter> lc = new ArrayList<HostDetailConverter>();
		// The blank converter is the factory for each element through get(JDynArray).
		JDynUtils.getInstance().getJDynObjectList(jd, lc, new HostDetailConverter());
		dataListFromConverterList(lc, t);
	}
	
	/**
	 * Populates a list of HostDetail objects from a field in a JDynArray instance. The attribute positions map to the value positions.
	 * @param t the target List of HostDetail objects
	 * @param jd the source JDynArray instance
	 * @param fn the field number
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<HostDetail> t, JDynArray jd, int fn) throws InvalidNestLevelException {
		List<HostDetailConverter> lc = new ArrayList<HostDetailConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fn, lc, new HostDetailConverter());
		dataListFromConverterList(lc, t);
	}
	
	/**
	 * Populates a list of HostDetail objects from a value in a JDynArray instance. The attribute positions map to the subvalue positions. 
	 * @param t the target List of HostDetail objects
	 * @param jd the source JDynArray instance
	 * @param fn the field number
	 * @param vn the value number
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<HostDetail> t, JDynArray jd, int fn, int vn) throws InvalidNestLevelException {
		List<HostDetailConverter> lc = new ArrayList<HostDetailConverter>();
		// Reads elements at subvalue level under fn/vn.
		JDynUtils.getInstance().getJDynObjectList(jd, fn, vn, lc, new HostDetailConverter());
		dataListFromConverterList(lc, t);
	}
	
	/**
	 * Populates an array of HostDetail objects from a JDynArray instance. The attribute positions map to the field positions.
	 * @param t the target array of HostDetail objects
	 * @param jd the source JDynArray instance
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(HostDetail[] t, JDynArray jd) throws InvalidNestLevelException {
		// The converter array is sized from the attribute count of jd, one element per attribute.
		// Target t must be at least that long, because dataArrayFromConverterArray writes to t by
		// the same indices.
		HostDetailConverter[] ac = new HostDetailConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, ac, new HostDetailConverter());
		dataArrayFromConverterArray(ac, t);
	}
	
	/**
	 * Populates an array of HostDetail objects from a field in a JDynArray instance. The attribute positions map to the value positions.
	 * @param t the target array of HostDetail objects
	 * @param jd the source JDynArray instance
	 * @param fn the field number
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(HostDetail[] t, JDynArray jd, int fn) throws InvalidNestLevelException {
		// Sized from the number of values in field fn. For example, three values gives three
		// elements, copied into t[0] to t[2].
		HostDetailConverter[] ac = new HostDetailConverter[jd.getNumberOfValues(fn)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fn, ac, new HostDetailConverter());
		dataArrayFromConverterArray(ac, t);
	}
	
	/**
	 * Populates an array of HostDetail objects from a value in a JDynArray instance, which holds one element.
	 * @param t the target array of HostDetail objects
	 * @param jd the source JDynArray instance
	 * @param fn the field number
	 * @param vn the value number
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(HostDetail[] t, JDynArray jd, int fn, int vn) throws InvalidNestLevelException {
		// The subvalues at fn/vn hold the two members of one host detail, so at most one element
		// is made, in slot 0. Target t must hold it, or the write throws
		// ArrayIndexOutOfBoundsException.
		for (int i=1;i<=Math.min(1, jd.getNumberOfSubValues(fn, vn));i++){
			HostDetail tmpObj = new HostDetail();
    		fromJDyn(tmpObj, jd, fn, vn);
    		t[i - 1] = tmpObj;
    	}
	}
	
	/**
	 * Converts the attribute values in this instance to an JDynArray instance
	 * @return an JDynArray instance
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray t = new JDynArray();
		JDynUtils.getInstance().setValue(t, CLIENTIP_INDEX, clientIP);
		JDynUtils.getInstance().setValue(t, HOSTNAME_INDEX, hostName);
		return t;
	}
	
	/**
	 * Converts a HostDetail object to an JDynArray instance
	 * @param t the source HostDetail object
	 * @return an JDynArray instance
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(HostDetail t) throws InvalidNestLevelException {
		JDynArray ja = new JDynArray();
		// Unlike toJDyn() with no argument, this version passes each value through getStringValue
		// before storing it.
		JDynUtils.getInstance().setValue(ja, CLIENTIP_INDEX, JDynUtils.getInstance().getStringValue(t.getClientIP()));
		JDynUtils.getInstance().setValue(ja, HOSTNAME_INDEX, JDynUtils.getInstance().getStringValue(t.getHostName()));
		return ja;
	}
	
	/**
	 * Converts a HostDetail object to an JDynArray instance and inserts into a field of the specified JDyn instance
	 * @param t the source HostDetail object
	 * @param jd the target JDyn instance
	 * @param fn the specified field number
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(HostDetail t, JDynArray jd, int fn) throws InvalidNestLevelException {
		// Writes the two attributes one level down, inside field fn, as positions 1 and 2.
		JDynUtils.getInstance().setValue(jd, fn, CLIENTIP_INDEX, JDynUtils.getInstance().getStringValue(t.getClientIP()));
		JDynUtils.getInstance().setValue(jd, fn, HOSTNAME_INDEX, JDynUtils.getInstance().getStringValue(t.getHostName()));
	}
	
	/**
	 * Converts a HostDetail object to an JDynArray instance and inserts into a value of the specified JDyn instance
	 * @param t the source HostDetail object
 	 * @param jd the target JDyn instance
 	 * @param fn the specified field number
  	 * @param vn the specified value number
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(HostDetail t, JDynArray jd, int fn, int vn) throws InvalidNestLevelException {
		// Writes the two attributes two levels down, inside field fn and value vn.
		JDynUtils.getInstance().setValue(jd, fn, vn, CLIENTIP_INDEX, JDynUtils.getInstance().getStringValue(t.getClientIP()));
		JDynUtils.getInstance().setValue(jd, fn, vn, HOSTNAME_INDEX, JDynUtils.getInstance().getStringValue(t.getHostName()));
	}
	
	/**
	 * Converts a list of HostDetail objects to a JDynArray instance, mapping the objects to field positions
	 * @param t the source List of HostDetail instances
	 * @return a JDynArray instance
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(List<HostDetail> t) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<HostDetailConverter> lc = new ArrayList<HostDetailConverter>();
		dataListToConverterList(t, lc);
		JDynUtils.getInstance().setJDynObjectList(jd, lc);
		return jd;
	}
	
	/**
	 * Converts a list of HostDetail objects into the specified JDynArray, mapping the objects to value positions
	 * @param t the source List of HostDetail objects
	 * @param jd the target JDyn instance
	 * @param fn the specified field number
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<HostDetail> t, JDynArray jd, int fn) throws InvalidNestLevelException {
		List<HostDetailConverter> lc = new ArrayList<HostDetailConverter>();
		dataListToConverterList(t, lc);
		JDynUtils.getInstance().setJDynObjectList(jd, fn, lc);
	}
	
	/**
	 * Converts a list of HostDetail objects into the specified JDynArray, mapping the objects to subvalue positions.
	 * Throws an InvalidNestLevelException if t is not empty
 	 * @param t the source List of HostDetail objects
 	 * @param jd the target JDyn instance
 	 * @param fn the specified field number
  	 * @param vn the specified value number
  	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<HostDetail> t, JDynArray jd, int fn, int vn) throws InvalidNestLevelException {
		// A HostDetail cannot be nested below subvalue level, so any non-empty list is rejected
		// here. An empty list still inserts an empty string at fn/vn, subvalue 1, which keeps a
		// placeholder at that position.
		if (t.size() > 0){
			// The result of illegalNestLevel is always a thrown InvalidNestLevelException, so
			// nothing is written to jd on this path.
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}else{
			jd.insert("", fn, vn, 1);
		}
	}
	
	/**
	 * Converts an array of HostDetail objects to a JDynArray instance, mapping the objects to field positions
	 * @param t the source array of HostDetail objects
	 * @return a JDynArray instance
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(HostDetail[] t) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
    	for (int i = 0; i < t.length;i++){
    		// Each element becomes its own field: t[0] goes to field 1, with its client IP and
    		// host name placed at positions 1 and 2 within that field.
    		toJDyn(t[i], jd, i+1);
    	}
    	return jd;
	}
	
	/**
	 * Converts an array of HostDetail objects into the specified JDynArray, mapping the objects to value positions
	 * @param t the source array of HostDetail objects
	 * @param jd the target JDyn instance
	 * @param fn the specified field number
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(HostDetail[] t, JDynArray jd, int fn) throws InvalidNestLevelException {
    	for (int i = 0; i < t.length; i++){
    		// Each element is written to value i + 1 of field fn, with its two attributes as
    		// subvalues 1 and 2.
    		toJDyn(t[i], jd, fn, i+1);
    	}
    }
	
	/**
	 * Converts an array of HostDetail objects into the specified JDynArray, mapping the objects to subvalue positions.
	 * Throws an InvalidNestLevelException if t is not empty.
 	 * @param t the source array of HostDetail objects
 	 * @param jd the target JDyn instance
 	 * @param fn the specified field number
  	 * @param vn the specified value number
  	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(HostDetail[] t, JDynArray jd, int fn, int vn) throws InvalidNestLevelException {
		// Same rule as the list form: a non-empty array always throws, and an empty one inserts an
		// empty placeholder at fn/vn, subvalue 1.
		if (t.length > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}else{
			jd.insert("", fn, vn, 1);
		}
	}
	
	/**
	 * Throws an InvalidNestLevelException with the specified message
	 * @param errorMessage the message for the exception
	 * @throws InvalidNestLevelException
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		// Always throws. Callers use it to reject nesting deeper than subvalue level.
		throw new InvalidNestLevelException(errorMessage);
	}
	
	@Override
	public JDynObject get(JDynArray obj) throws InvalidNestLevelException {
		// A null JDynArray gives a converter holding empty strings.
		if(obj == null)
			return new HostDetailConverter();
		else
			return new HostDetailConverter(obj);
	}
}
