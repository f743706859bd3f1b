package com.fendenor.services.dfmapping.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dfmapping.data.Company;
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
import java.util.Collections;
import java.util.List;

/**
 * Maps one company record between the Company data object and three positional multi-value forms
 * (jVar, jVarClient and JDynArray), with the attribute positions fixed by the index constants
 * below.
 */
public class CompanyConverter implements JVarObject, JVarClientObject, JDynObject {
    /**
    * The following private data members are defined in the same order
    * as the attribute positions given by the index constants below.
    */
    private String mnemonic;
    private String companyCode;
    private String languageCode;
    private String customerCompany;
    private Boolean globalView;
    private List<String> branchCompanies;

    /**
    * Index constants for use in getting/setting attributes
    */
    final int MNEMONIC_INDEX = 1;
    final int COMPANYCODE_INDEX = 2;
    final int LANGUAGECODE_INDEX = 3;
    final int CUSTOMERCOMPANY_INDEX = 4;
    final int GLOBALVIEW_INDEX = 5;
    final int BRANCHCOMPANIES_INDEX = 6;

    /**
    * init - called by constructor to initialise data members
    */
    private void init() {
        // Fields start as empty strings, false and an empty list rather than null. A converter
        // built from a null source in get() therefore still writes a full six-attribute record.
        mnemonic = "";
        companyCode = "";
        languageCode = "";
        customerCompany = "";
        globalView = false;
        // This list object is kept for the life of the converter and refilled in place.
        // setBranchCompanies and the getStringList readers all fill this same instance.
        branchCompanies = new ArrayList<String>();
    }

    public CompanyConverter() {
        this.init();
    }

    /**
     * Reading can throw InvalidNestLevelException, in which case no instance is returned.
     */
    public CompanyConverter(jVar jv) throws InvalidNestLevelException {
        this.init();
        fromJVar(jv);
    }

    public CompanyConverter(jVarClient jv) throws InvalidNestLevelException {
        this.init();
        fromJVarClient(jv);
    }

    public CompanyConverter(JDynArray jd) throws InvalidNestLevelException {
        this.init();
        fromJDyn(jd);
    }

    public String getMnemonic() { return this.mnemonic; }

    public String getCompanyCode() { return this.companyCode; }

    public String getLanguageCode() { return this.languageCode; }

    public String getCustomerCompany() { return this.customerCompany; }

    public Boolean getGlobalView() { return this.globalView; }

    /**
     * Returns a new array each call, so changing it never alters this converter. An empty list
     * gives a zero-length array.
     */
    public String[] getBranchCompanies() { return this.branchCompanies.toArray(new String[0]); }

    public void setMnemonic(String newMnemonic) { this.mnemonic = newMnemonic; }

    public void setCompanyCode(String newCompanyCode) { this.companyCode = newCompanyCode; }

    public void setLanguageCode(String newLanguageCode) { this.languageCode = newLanguageCode; }

    public void setCustomerCompany(String newCustomerCompany) { this.customerCompany = newCustomerCompany; }

    public void setGlobalView(Boolean newGlobalView) { this.globalView = newGlobalView; }

    public void setBranchCompanies(String[] newBranchCompanies) {
        // The list is cleared before the new values are added, so a call replaces the contents
        // rather than appending. Callers that pass this converter's own list must take a toArray
        // copy first, or the clear would empty the source too. A null array passes the clear and
        // then throws from Collections.addAll, leaving the list empty.
        this.branchCompanies.clear();
        Collections.addAll(this.branchCompanies, newBranchCompanies);
    }

    /**
    * dataToConverter converts data object attribute values to 
    * equivalent converter attribute
    * @param (Company) data object from which to copy
    * @param (CompanyConverter) converter object to which data is copied
    */
    public void dataToConverter(Company source, CompanyConverter target)
    throws InvalidNestLevelException {
        // Uses only the two arguments and never this converter's own fields, so any instance can
        // act as the helper.
        target.setMnemonic(source.getMnemonic());
        target.setCompanyCode(source.getCompanyCode());
        target.setLanguageCode(source.getLanguageCode());
        target.setCustomerCompany(source.getCustomerCompany());
        target.setGlobalView(source.getGlobalView());
        target.setBranchCompanies(source.getBranchCompanies());
    }

    /**
    * dataFromConverter converts converter attribute values to 
    * equivalent data object attribute
    * @param (CompanyConverter) converter object from which to copy
    * @param (Company) data object to which data is copied
    */
    public void dataFromConverter(CompanyConverter source, Company target)
    throws InvalidNestLevelException {
        target.setMnemonic(source.getMnemonic());
        target.setCompanyCode(source.getCompanyCode());
        target.setLanguageCode(source.getLanguageCode());
        target.setCustomerCompany(source.getCustomerCompany());
        target.setGlobalView(source.getGlobalView());
        target.setBranchCompanies(source.getBranchCompanies());
    }

    /**
    * dataListToConverterList converts list of data objects to 
    * equivalent converter object list
    * @param (List of Company) data object list from which to copy
    * @param (List of CompanyConverter) converter object list to which to copy
    */
    public void dataListToConverterList(List<Company> sourceList, List<CompanyConverter> targetList)
    throws InvalidNestLevelException {
        // Results are appended in source order after whatever targetList already holds. An empty
        // source leaves the target unchanged.
        for (int i = 0; i < sourceList.size(); i++) {
            CompanyConverter companyConverter = new CompanyConverter();
            dataToConverter(sourceList.get(i), companyConverter);
            targetList.add(companyConverter);
        }
    }

    /**
    * dataListFromConverterList converts list of converter objects to
    * data object list
    * @param (List of CompanyConverter) converter object list from which to copy
    * @param (List of Company) data object list to which to copy
    */
    public void dataListFromConverterList(List<CompanyConverter> sourceList, List<Company> targetList)
    throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            Company company = new Company();
            dataFromConverter(sourceList.get(i), company);
            targetList.add(company);
        }
    }

    /**
    * dataArrayToConverterArray converts array of data objects to
    * equivalent converter object array
    * @param (Company[]) data object array from which to copy
    * @param (CompanyConverter[]) converter object array to which to copy
    */
    public void dataArrayToConverterArray(Company[] sourceArray, CompanyConverter[] targetArray)
    throws InvalidNestLevelException {
        // targetArray must be at least as long as sourceArray, or the copy stops with an index
        // error partway through. Slots past the source length are left as they were.
        for (int i = 0; i < sourceArray.length; i++) {
            CompanyConverter companyConverter = new CompanyConverter();
            dataToConverter(sourceArray[i], companyConverter);
            targetArray[i] = companyConverter;
        }
    }

    /**
    * dataArrayFromConverterArray converts an array of converter objects to
    * an equivalent data object array
    * @param (CompanyConverter[]) converter object array from which to copy
    * @param (Company[]) data object array to which to copy
    */
    public void dataArrayFromConverterArray(CompanyConverter[] sourceArray, Company[] targetArray)
    throws InvalidNestLevelException {
        // Same sizing rule as above: the Company target array must have room for every converter.
        for (int i = 0; i < sourceArray.length; i++) {
            Company company = new Company();
            dataFromConverter(sourceArray[i], company);
            targetArray[i] = company;
        }
    }

    /**
    * fromJVar populates this CompanyConverter
    * from the data in the supplied jVar
    * @param (jVar) jVar to get data from
    */
    @Override
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();

        // Each field is read from the attribute at its index constant. For example,
        // customerCompany comes from attribute 4.
        setMnemonic(jVarUtils.getString(jv,MNEMONIC_INDEX));
        setCompanyCode(jVarUtils.getString(jv,COMPANYCODE_INDEX));
        setLanguageCode(jVarUtils.getString(jv,LANGUAGECODE_INDEX));
        setCustomerCompany(jVarUtils.getString(jv,CUSTOMERCOMPANY_INDEX));
        setGlobalView(jVarUtils.getBoolean(jv,GLOBALVIEW_INDEX));
        // The list is filled through this converter's own field and then passed back through
        // setBranchCompanies. toArray takes a copy before the setter clears the list, so the
        // values read are kept.
        jVarUtils.getStringList(jv,BRANCHCOMPANIES_INDEX, branchCompanies);
        setBranchCompanies(branchCompanies.toArray(new String[0]));
    }

    /**
    * fromJVar restores data object from supplied jVar
    * @param (Company) Data object to restore
    * @param (jVar) jVar to get data from
    */
    public void fromJVar(Company company, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();

        company.setMnemonic(jVarUtils.getString(jv,MNEMONIC_INDEX));
        company.setCompanyCode(jVarUtils.getString(jv,COMPANYCODE_INDEX));
        company.setLanguageCode(jVarUtils.getString(jv,LANGUAGECODE_INDEX));
        company.setCustomerCompany(jVarUtils.getString(jv,CUSTOMERCOMPANY_INDEX));
        company.setGlobalView(jVarUtils.getBoolean(jv,GLOBALVIEW_INDEX));
        // The branch list is read into this converter's own field, not into a local list.
        // Restoring a Company this way also changes the converter's branchCompanies.
        branchCompanies.clear();
        jVarUtils.getStringList(jv,BRANCHCOMPANIES_INDEX, branchCompanies);
        company.setBranchCompanies(branchCompanies.toArray(new String[0]));
    }

    /**
    * fromJVar restores data object from supplied jVar nested to one
    * argument
    * @param (Company) Data object to restore
    * @param (jVar) jVar to get data from
    * @param (int) Single-value reference for the eg. Company1
    */
    public void fromJVar(Company company, jVar jv, int fieldNum)
    throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();

        company.setMnemonic(jVarUtils.getString(jv,fieldNum,MNEMONIC_INDEX));
        company.setCompanyCode(jVarUtils.getString(jv,fieldNum,COMPANYCODE_INDEX));
        company.setLanguageCode(jVarUtils.getString(jv,fieldNum,LANGUAGECODE_INDEX));
        company.setCustomerCompany(jVarUtils.getString(jv,fieldNum,CUSTOMERCOMPANY_INDEX));
        company.setGlobalView(jVarUtils.getBoolean(jv,fieldNum,GLOBALVIEW_INDEX));
        // Reads the same six positions, but inside field fieldNum. This converter's
        // branchCompanies is overwritten as a side effect.
        branchCompanies.clear();
        jVarUtils.getStringList(jv,fieldNum,BRANCHCOMPANIES_INDEX, branchCompanies);
        company.setBranchCompanies(branchCompanies.toArray(new String[0]));
    }

    /**
    * fromJVar restores data object from supplied jVar nested to two
    * arguments; always throws as branchCompanies can not be converted
    * from a single sub-value
    * @param (Company) Data object to restore
    * @param (jVar) jVar to get data from
    * @param (int) Single-value reference for the eg. Company
    * @param (int) Multi-value reference eg. Company1,1
    */
    public void fromJVar(Company company, jVar jv, int fieldNum, int mvNum)
    throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();

        // The five scalar fields are written to company before the throw. After the exception, the
        // caller's object is partly filled.
        company.setMnemonic(jVarUtils.getString(jv,fieldNum,mvNum,MNEMONIC_INDEX));
        company.setCompanyCode(jVarUtils.getString(jv,fieldNum,mvNum,COMPANYCODE_INDEX));
        company.setLanguageCode(jVarUtils.getString(jv,fieldNum,mvNum,LANGUAGECODE_INDEX));
        company.setCustomerCompany(jVarUtils.getString(jv,fieldNum,mvNum,CUSTOMERCOMPANY_INDEX));
        company.setGlobalView(jVarUtils.getBoolean(jv,fieldNum,mvNum,GLOBALVIEW_INDEX));
        // Always throws, because a list of strings cannot fit in a single sub-value. Every call to
        // this overload ends in InvalidNestLevelException.
        illegalNestLevel("branchCompanies of type List<String> can not be converted from single sub-value");
    }

    /**
    * fromJVar restores list of data objects from supplied jVar
    * @param (List<Company>) list of Company object to restore
    * @param (jVar) jVar to get data from
    */
    public void fromJVar(List<Company> companyList, jVar jv)
    throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();

        List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>();
        // The blank CompanyConverter passed here serves only as a factory through get(jVar). Each
        // entry read becomes its own new instance.
        jVarUtils.getJVarObjectList(jv,companyConverterList, new CompanyConverter());
        dataListFromConverterList(companyConverterList, companyList);
    }

    /**
    * fromJVar restores list of data objects from supplied jVar
    * nested to one argument for single value use
    * @param (List<Company>) list of Company object to restore
    * @param (jVar) jVar to get data from
    * @param (int) Single-value reference for the eg. Company1
    */
    public void fromJVar(List<Company> companyList, jVar jv, int fieldNum)
    throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();

        List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>();
        jVarUtils.getJVarObjectList(jv, fieldNum, companyConverterList, new CompanyConverter());
        dataListFromConverterList(companyConverterList, companyList);
    }

    /**
    * fromJVar restores array of data objects from supplied jVar
    * @param (Company[]) array of Company object to restore
    * @param (jVar) jVar to get data from
    */
    public void fromJVar(Company[] companyArray, jVar jv)
    throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // The array is sized from the attribute count, so each attribute is taken as one company.
        // companyArray must hold at least that many entries.
        CompanyConverter[] companyConverterArray = new CompanyConverter[jVarUtils.getNumberOfAttributes(jv)];
        jVarUtils.getJVarObjectArray(jv, companyConverterArray, new CompanyConverter());
        dataArrayFromConverterArray(companyConverterArray,companyArray);
    }

    /**
    * fromJVar restores array of data objects from supplied jVar
    * nested to one argument for single value use
    * @param (Company[]) array of Company object to restore
    * @param (jVar) jVar to get data from
    * @param (int) Single-value reference for the eg. Company1
    */
    public void fromJVar(Company[] companyArray, jVar jv, int fieldNum)
    throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // Sized from the number of values in fieldNum, with one company per value.
        CompanyConverter[] companyConverterArray = new CompanyConverter[jVarUtils.getNumberOfValues(jv, fieldNum)];
        jVarUtils.getJVarObjectArray(jv, fieldNum, companyConverterArray, new CompanyConverter());
        dataArrayFromConverterArray(companyConverterArray,companyArray);
    }

    /**
    * toJVar creates a new jVar instance from the attributes of this object
    * @return jVar representation of this object.
    */
    @Override
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // Starts from a new jVar, so nothing from an earlier call is carried over.
        jVar result = jVarFactory.get();
 
        jVarUtils.setValue(result,MNEMONIC_INDEX, mnemonic);
        jVarUtils.setValue(result,COMPANYCODE_INDEX, companyCode);
        jVarUtils.setValue(result,LANGUAGECODE_INDEX, languageCode);
        jVarUtils.setValue(result,CUSTOMERCOMPANY_INDEX, customerCompany);
        // globalView is a Boolean and may have been set to null through the setter. What is
        // written for null depends on JVarUtils.
        jVarUtils.setValue(result,GLOBALVIEW_INDEX, globalView);
        jVarUtils.setValue(result,BRANCHCOMPANIES_INDEX, branchCompanies);
 
        return result;
    }

    /**
    * toJVar creates a new jVar instance from the incoming data
    * using just the first level attributes of that object
    * @param Company data object to be encoded as a jVar
    * @return jVar containing first level values from company!
    */
    public jVar toJVar(Company company)
    throws InvalidNestLevelException {

        JVarUtils jVarUtils = new JVarUtils();
        jVar result = jVarFactory.get();

        jVarUtils.setValue(result, MNEMONIC_INDEX, company.getMnemonic());
        jVarUtils.setValue(result, COMPANYCODE_INDEX, company.getCompanyCode());
        jVarUtils.setValue(result, LANGUAGECODE_INDEX, company.getLanguageCode());
        jVarUtils.setValue(result, CUSTOMERCOMPANY_INDEX, company.getCustomerCompany());
        jVarUtils.setValue(result, GLOBALVIEW_INDEX, company.getGlobalView());
        // The branch array is wrapped as a list view for setValue without being copied. A null
        // array from getBranchCompanies throws from Arrays.asList.
        jVarUtils.setValue(result, BRANCHCOMPANIES_INDEX, Arrays.asList(company.getBranchCompanies()));
 
        return result;
    }

    /**
    * toJVar creates a new jVar instance from the incoming data,
    * each entry converted to a CompanyConverter first
    * @param List<Company> data object to be encoded as a jVar
    * @return jVar containing values from companyList!
    */
    public jVar toJVar(List<Company> companyList)
    throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar result = jVarFactory.get();

        // Entry i goes to attribute i+1, because positions are 1-based. For example, the third
        // company lands in attribute 3. An empty list returns an empty jVar.
        for (int i = 0; i < companyList.size(); i++) {
            CompanyConverter companyConverter = new CompanyConverter();
            dataToConverter(companyList.get(i),companyConverter);

            jVarUtils.setValue(result, i+1, companyConverter);
        }
 
        return result;
    }

    /**
    * toJVar creates a new jVar instance of Company[] data object array,
    * each entry converted to a CompanyConverter first
    * @param Company[] data object to be encoded as a jVar
    * @return jVar containing values from companyArray!
    */
    public jVar toJVar(Company[] companyArray)
    throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar result = jVarFactory.get();

        // Same 1-based placement as the list form. A null array element throws from
        // dataToConverter on its first getter call.
        for (int i = 0; i < companyArray.length; i++) {
            CompanyConverter companyConverter = new CompanyConverter();
            dataToConverter(companyArray[i],companyConverter);

            jVarUtils.setValue(result, i+1, companyConverter);
        }
 
        return result;
    }

    /**
    * Get returns a new instance built from the supplied jVar (empty if
    * null) as a JVarObject (which can be placed in lists/arrays for conversion).
    */
    @Override
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        // A null source yields a converter holding only the default empty values instead of
        // throwing.
        if (jv == null) {
            return new CompanyConverter();
        }
 
        return new CompanyConverter(jv);
    }

    /**
    * fromJVarClient populates this CompanyConverter
    * from the data in the supplied jVarClient
    * @param (jVarClient) jVar used by TAFJClient to get data from
    */
    @Override
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        setMnemonic(JVarClientUtils.getInstance().getString(jv,MNEMONIC_INDEX));
        setCompanyCode(JVarClientUtils.getInstance().getString(jv,COMPANYCODE_INDEX));
        setLanguageCode(JVarClientUtils.getInstance().getString(jv,LANGUAGECODE_INDEX));
        setCustomerCompany(JVarClientUtils.getInstance().getString(jv,CUSTOMERCOMPANY_INDEX));
        setGlobalView(JVarClientUtils.getInstance().getBoolean(jv,GLOBALVIEW_INDEX));
        // As with fromJVar, the list is filled in place and then copied back through the setter,
        // which clears it before re-adding the values.
        JVarClientUtils.getInstance().getStringList(jv,BRANCHCOMPANIES_INDEX, branchCompanies);
        setBranchCompanies(branchCompanies.toArray(new String[0]));
    }

    /**
    * fromJVarClient restores data object from supplied jVarClient
    * @param (Company) Data object to restore
    * @param (jVarClient) jVar used by TAFJClient to get data from
    */
    public void fromJVarClient(Company company, jVarClient jv) throws InvalidNestLevelException {
        company.setMnemonic(JVarClientUtils.getInstance().getString(jv,MNEMONIC_INDEX));
        company.setCompanyCode(JVarClientUtils.getInstance().getString(jv,COMPANYCODE_INDEX));
        company.setLanguageCode(JVarClientUtils.getInstance().getString(jv,LANGUAGECODE_INDEX));
        company.setCustomerCompany(JVarClientUtils.getInstance().getString(jv,CUSTOMERCOMPANY_INDEX));
        company.setGlobalView(JVarClientUtils.getInstance().getBoolean(jv,GLOBALVIEW_INDEX));
        // This converter's branchCompanies list is used as the buffer, so restoring a Company
        // changes this converter's state.
        branchCompanies.clear();
        JVarClientUtils.getInstance().getStringList(jv,BRANCHCOMPANIES_INDEX, branchCompanies);
        company.setBranchCompanies(branchCompanies.toArray(new String[0]));
    }

    /**
    * fromJVarClient restores data object from supplied jVarClient nested to one
    * argument
    * @param (Company) Data object to restore
    * @param (jVarClient) jVar used by TAFJClient to get data from
    * @param (int) Single-value reference for the eg. Company1
    */
    public void fromJVarClient(Company company, jVarClient jv, int fieldNum)
    throws InvalidNestLevelException {
        company.setMnemonic(JVarClientUtils.getInstance().getString(jv,fieldNum,MNEMONIC_INDEX));
        company.setCompanyCode(JVarClientUtils.getInstance().getString(jv,fieldNum,COMPANYCODE_INDEX));
        company.setLanguageCode(JVarClientUtils.getInstance().getString(jv,fieldNum,LANGUAGECODE_INDEX));
        company.setCustomerCompany(JVarClientUtils.getInstance().getString(jv,fieldNum,CUSTOMERCOMPANY_INDEX));
        company.setGlobalView(JVarClientUtils.getInstance().getBoolean(jv,fieldNum,GLOBALVIEW_INDEX));
        // Reads within field fieldNum, and this converter's branch list is overwritten as a side
        // effect.
        branchCompanies.clear();
        JVarClientUtils.getInstance().getStringList(jv,fieldNum,BRANCHCOMPANIES_INDEX, branchCompanies);
        company.setBranchCompanies(branchCompanies.toArray(new String[0]));
    }

    /**
    * fromJVarClient restores data object from supplied jVarClient nested to two
    * arguments; always throws as branchCompanies can not be converted from a
    * single sub-value
    * @param (Company) Data object to restore
    * @param (jVarClient) jVar used by TAFJClient to get data from
    * @param (int) Single-value reference for the eg. Company1
    * @param (int) Multi-value reference eg. Company1,1
    */
    public void fromJVarClient(Company company, jVarClient jv, int fieldNum, int mvNum)
    throws InvalidNestLevelException {
        // The five scalar fields land in company before the unconditional throw below.
        company.setMnemonic(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,MNEMONIC_INDEX));
        company.setCompanyCode(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,COMPANYCODE_INDEX));
        company.setLanguageCode(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,LANGUAGECODE_INDEX));
        company.setCustomerCompany(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,CUSTOMERCOMPANY_INDEX));
        company.setGlobalView(JVarClientUtils.getInstance().getBoolean(jv,fieldNum,mvNum,GLOBALVIEW_INDEX));
        // Always throws, so this overload never completes normally.
        illegalNestLevel("branchCompanies of type List<String> can not be converted from single sub-value");
    }

    /**
    * fromJVarClient restores list of data objects from supplied jVarClient
    * @param (List<Company>) list of Company object to restore
    * @param (jVarClient) jVar used by TAFJClient to get data from
    */
    public void fromJVarClient(List<Company> companyList, jVarClient jv)
    throws InvalidNestLevelException {
        List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv,companyConverterList, new CompanyConverter());
        dataListFromConverterList(companyConverterList, companyList);
    }

    /**
    * fromJVarClient restores list of data objects from supplied jVarClient nested to one argument for single value use
    * @param (List<Company>) list of Company object to restore
    * @param (jVarClient) jVar used by TAFJClient to get data from
    * @param (int) Single-value reference for the eg. Company1
    */
    public void fromJVarClient(List<Company> companyList, jVarClient jv, int fieldNum)
    throws InvalidNestLevelException {
        List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, companyConverterList, new CompanyConverter());
        dataListFromConverterList(companyConverterList, companyList);
    }

    /**
    * fromJVarClient restores array of data objects from supplied jVarClient
    * @param (Company[]) array of Company object to restore
    * @param (jVarClient) jVar used by TAFJClient to get data from
    */
    public void fromJVarClient(Company[] companyArray, jVarClient jv)
    throws InvalidNestLevelException {
        // One company per attribute. companyArray must be at least this long.
        CompanyConverter[] companyConverterArray = new CompanyConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, companyConverterArray,  new CompanyConverter());
        dataArrayFromConverterArray(companyConverterArray,companyArray);
    }

    /**
    * fromJVarClient restores array of data objects from supplied jVarClient nested to one argument for single value use
    * @param (Company[]) array of Company object to restore
    * @param (jVarClient) jVar used by TAFJClient to get data from
    * @param (int) Single-value reference for the eg. Company1
    */
    public void fromJVarClient(Company[] companyArray, jVarClient jv, int fieldNum)
    throws InvalidNestLevelException {
        // One company per value of fieldNum.
        CompanyConverter[] companyConverterArray = new CompanyConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, companyConverterArray, new CompanyConverter());
        dataArrayFromConverterArray(companyConverterArray,companyArray);
    }

    /**
    * toJVarClient creates a new jVarClient instance from the attributes
    * of this object
    * @return jVarClient representation of this object.
    */
    @Override
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        // Each call builds a new jVarClient from this converter's current field values.
        jVarClient result = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(result,MNEMONIC_INDEX, mnemonic);
        JVarClientUtils.getInstance().setValue(result,COMPANYCODE_INDEX, companyCode);
        JVarClientUtils.getInstance().setValue(result,LANGUAGECODE_INDEX, languageCode);
        JVarClientUtils.getInstance().setValue(result,CUSTOMERCOMPANY_INDEX, customerCompany);
        JVarClientUtils.getInstance().setValue(result,GLOBALVIEW_INDEX, globalView);
        JVarClientUtils.getInstance().setValue(result,BRANCHCOMPANIES_INDEX, branchCompanies);
 
        return result;
    }

    /**
    * toJVarClient creates a new jVarClient instance from the incoming data
    * using just the first level attributes of that object
    * @param Company data object to be encoded as a jVarClient
    * @return jVarClient containing first level values from company!
    */
    public jVarClient toJVarClient(Company company)
    throws InvalidNestLevelException {
        jVarClient result = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(result, MNEMONIC_INDEX, company.getMnemonic());
        JVarClientUtils.getInstance().setValue(result, COMPANYCODE_INDEX, company.getCompanyCode());
        JVarClientUtils.getInstance().setValue(result, LANGUAGECODE_INDEX, company.getLanguageCode());
        JVarClientUtils.getInstance().setValue(result, CUSTOMERCOMPANY_INDEX, company.getCustomerCompany());
        JVarClientUtils.getInstance().setValue(result, GLOBALVIEW_INDEX, company.getGlobalView());
        JVarClientUtils.getInstance().setValue(result, BRANCHCOMPANIES_INDEX, Arrays.asList(company.getBranchCompanies()));
 
        return result;
    }

    /**
    * toJVarClient creates a new jVarClient instance from the incoming data
    * @param List<Company> data object to be encoded as a jVarClient
    * @return jVarClient containing values from companyList!
    */
    public jVarClient toJVarClient(List<Company> companyList)
    throws InvalidNestLevelException {
        jVarClient result = jVarClientFactory.get();

        // Company i is written at position i+1. An empty list gives an empty jVarClient.
        for (int i = 0; i < companyList.size(); i++) {
            CompanyConverter companyConverter = new CompanyConverter();
            dataToConverter(companyList.get(i),companyConverter);

            JVarClientUtils.getInstance().setValue(result, i+1, companyConverter);
        }
 
        return result;
    }

    /**
    * toJVarClient creates a new jVarClient instance of Company[] data object array,
    * each entry converted to a CompanyConverter first
    * @param Company[] data object to be encoded as a jVarClient
    * @return jVarClient containing values from companyArray!
    */
    public jVarClient toJVarClient(Company[] companyArray)
    throws InvalidNestLevelException {
        jVarClient result = jVarClientFactory.get();

        for (int i = 0; i < companyArray.length; i++) {
            CompanyConverter companyConverter = new CompanyConverter();
            dataToConverter(companyArray[i],companyConverter);

            JVarClientUtils.getInstance().setValue(result, i+1, companyConverter);
        }
 
        return result;
    }

    /**
    * Get returns a new instance built from the supplied jVarClient (empty if
    * null) as a JVarClientObject (which can be placed in lists/arrays for conversion).
    */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        // A null source gives an instance with default empty fields.
        if (jv == null) {
            return new CompanyConverter();
        }
 
        return new CompanyConverter(jv);
    }

    /**
    * fromJDyn populates this CompanyConverter
    * from the data in the supplied JDynArray
    * @param (JDynArray) JDynArray to get data from
    */
    @Override
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        setMnemonic(JDynUtils.getInstance().getString(jd,MNEMONIC_INDEX));
        setCompanyCode(JDynUtils.getInstance().getString(jd,COMPANYCODE_INDEX));
        setLanguageCode(JDynUtils.getInstance().getString(jd,LANGUAGECODE_INDEX));
        setCustomerCompany(JDynUtils.getInstance().getString(jd,CUSTOMERCOMPANY_INDEX));
        setGlobalView(JDynUtils.getInstance().getBoolean(jd,GLOBALVIEW_INDEX));
        // The list is filled in place and then re-set from its own copy. This order keeps the
        // values, because the setter clears the list before adding.
        JDynUtils.getInstance().getStringList(jd,BRANCHCOMPANIES_INDEX, branchCompanies);
        setBranchCompanies(branchCompanies.toArray(new String[0]));
    }

    /**
    * fromJDyn restores data object from supplied JDynArray
    * @param (Company) Data object to restore
    * @param (JDynArray) JDynArray to get data from
    */
    public void fromJDyn(Company company, JDynArray jd) throws InvalidNestLevelException {
        company.setMnemonic(JDynUtils.getInstance().getString(jd,MNEMONIC_INDEX));
        company.setCompanyCode(JDynUtils.getInstance().getString(jd,COMPANYCODE_INDEX));
        company.setLanguageCode(JDynUtils.getInstance().getString(jd,LANGUAGECODE_INDEX));
        company.setCustomerCompany(JDynUtils.getInstance().getString(jd,CUSTOMERCOMPANY_INDEX));
        company.setGlobalView(JDynUtils.getInstance().getBoolean(jd,GLOBALVIEW_INDEX));
        // This converter's own list is the read buffer, so this converter is modified as well as
        // company.
        branchCompanies.clear();
        JDynUtils.getInstance().getStringList(jd,BRANCHCOMPANIES_INDEX, branchCompanies);
        company.setBranchCompanies(branchCompanies.toArray(new String[0]));
    }

    /**
    * fromJDyn restores data object from supplied JDynArray nested to one
    * argument
    * @param (Company) Data object to restore
    * @param (JDynArray) JDynArray to get data from
    * @param (int) Single-value reference for the eg. Company1
    */
    public void fromJDyn(Company company, JDynArray jd, int fieldNum)
    throws InvalidNestLevelException {
        company.setMnemonic(JDynUtils.getInstance().getString(jd,fieldNum,MNEMONIC_INDEX));
        company.setCompanyCode(JDynUtils.getInstance().getString(jd,fieldNum,COMPANYCODE_INDEX));
        company.setLanguageCode(JDynUtils.getInstance().getString(jd,fieldNum,LANGUAGECODE_INDEX));
        company.setCustomerCompany(JDynUtils.getInstance().getString(jd,fieldNum,CUSTOMERCOMPANY_INDEX));
        company.setGlobalView(JDynUtils.getInstance().getBoolean(jd,fieldNum,GLOBALVIEW_INDEX));
        // Reads within field fieldNum. This converter's branch list is overwritten as a side
        // effect.
        branchCompanies.clear();
        JDynUtils.getInstance().getStringList(jd,fieldNum,BRANCHCOMPANIES_INDEX, branchCompanies);
        company.setBranchCompanies(branchCompanies.toArray(new String[0]));
    }

    /**
    * fromJDyn restores data object from supplied JDynArray nested to two
    * arguments; always throws as branchCompanies can not be nested further
    * @param (Company) Data object to restore
    * @param (JDynArray) JDynArray to get data from
    * @param (int) Single-value reference for the eg. Company
    * @param (int) Multi-value reference eg. Company1,1
    */
    public void fromJDyn(Company company, JDynArray jd, int fieldNum, int valueNum)
    throws InvalidNestLevelException {
        // The scalar fields are assigned before the throw, so company is left partly filled.
        company.setMnemonic(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,MNEMONIC_INDEX));
        company.setCompanyCode(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,COMPANYCODE_INDEX));
        company.setLanguageCode(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,LANGUAGECODE_INDEX));
        company.setCustomerCompany(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,CUSTOMERCOMPANY_INDEX));
        company.setGlobalView(JDynUtils.getInstance().getBoolean(jd,fieldNum,valueNum,GLOBALVIEW_INDEX));
        // Always throws: there is no nesting level below a sub-value for the branch list.
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /**
    * fromJDyn restores list of data objects from supplied JDynArray
    * @param (List<Company>) list of Company object to restore
    * @param (JDynArray) JDynArray to get data from
    */
    public void fromJDyn(List<Company> companyList, JDynArray jd)
    throws InvalidNestLevelException {
        List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd,companyConverterList, new CompanyConverter());
        dataListFromConverterList(companyConverterList, companyList);
    }

    /**
    * fromJDyn restores list of data objects from supplied JDynArray
    * nested to one argument for single value use
    * @param (List<Company>) list of Company object to restore
    * @param (JDynArray) JDynArray to get data from
    * @param (int) Single-value reference for the eg. Company1
    */
    public void fromJDyn(List<Company> companyList, JDynArray jd, int fieldNum)
    throws InvalidNestLevelException {
        List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, companyConverterList, new CompanyConverter());
        dataListFromConverterList(companyConverterList, companyList);
    }

    /**
    * fromJDyn restores list of data objects from supplied JDynArray
    * nested to two argument for single value use
    * @param (List<Company>) list of Company object to restore
    * @param (JDynArray) JDynArray to get data from
    * @param (int) Single-value reference for the eg. Company1
    * @param (int) Multi-value reference eg. Company1,1
    */
    public void fromJDyn(List<Company> companyList, JDynArray jd, int fieldNum, int valueNum)
    throws InvalidNestLevelException {
        List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>();
        // Reads companies at the sub-value level of fieldNum and valueNum, one per sub-value.
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, companyConverterList, new CompanyConverter());
        dataListFromConverterList(companyConverterList, companyList);
    }

    /**
    * fromJDyn restores array of data objects from supplied JDynArray
    * @param (Company[]) array of Company object to restore
    * @param (JDynArray) JDynArray to get data from
    */
    public void fromJDyn(Company[] companyArray, JDynArray jd)
    throws InvalidNestLevelException {
        // One company per attribute of jd. companyArray must be at least that long.
        CompanyConverter[] companyConverterArray = new CompanyConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, companyConverterArray,  new CompanyConverter());
        dataArrayFromConverterArray(companyConverterArray,companyArray);
    }

    /**
    * fromJDyn restores array of data objects from supplied JDynArray
    * nested to one argument for single value use
    * @param (Company[]) array of Company object to restore
    * @param (JDynArray) JDynArray to get data from
    * @param (int) Single-value reference for the eg. Company1
    */
    public void fromJDyn(Company[] companyArray, JDynArray jd, int fieldNum)
    throws InvalidNestLevelException {
        // One company per value of fieldNum.
        CompanyConverter[] companyConverterArray = new CompanyConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, companyConverterArray, new CompanyConverter());
        dataArrayFromConverterArray(companyConverterArray,companyArray);
    }

    /**
    * fromJDyn restores array of data objects from supplied JDynArray
    * nested to two argument for subvalue use
    * @param (Company[]) array of Company object to restore
    * @param (JDynArray) JDynArray to get data from
    * @param (int) Single-value reference for the eg. Company1
    * @param (int) Multi-value reference eg. Company1,1
    */
    public void fromJDyn(Company[] companyArray, JDynArray jd, int fieldNum, int valueNum)
    throws InvalidNestLevelException {
        // Each pass calls the four-argument fromJDyn, which always throws. With one or more
        // sub-values this ends on the first pass with the first slot unset. With zero sub-values,
        // companyArray is left untouched.
        for (int subValueNum = 1; subValueNum <= jd.getNumberOfSubValues(fieldNum,valueNum); subValueNum++) {
            Company company = new Company();
            fromJDyn(company,jd,fieldNum,valueNum);
            companyArray[subValueNum-1] = company;
        }
    }

    /**
    * toJDyn creates a new JDynArray instance from the attributes
    * of this object
    * @return JDynArray representation of this object.
    */
    @Override
    public JDynArray toJDyn() throws InvalidNestLevelException {
        // A new JDynArray is built on each call. The six attributes occupy positions 1 to 6.
        JDynArray result = new JDynArray();

        JDynUtils.getInstance().setValue(result,MNEMONIC_INDEX, mnemonic);
        JDynUtils.getInstance().setValue(result,COMPANYCODE_INDEX, companyCode);
        JDynUtils.getInstance().setValue(result,LANGUAGECODE_INDEX, languageCode);
        JDynUtils.getInstance().setValue(result,CUSTOMERCOMPANY_INDEX, customerCompany);
        JDynUtils.getInstance().setValue(result,GLOBALVIEW_INDEX, globalView);
        JDynUtils.getInstance().setValue(result,BRANCHCOMPANIES_INDEX, branchCompanies);
 
        return result;
    }

    /**
    * toJDyn creates a new JDynArray instance from the incoming data
    * using just the first level attributes of that object
    * @param Company data object to be encoded as a JDynArray
    * @return JDynArray containing first level values from company!
    */
    public JDynArray toJDyn(Company company)
    throws InvalidNestLevelException {
        JDynArray result = new JDynArray();

        // Each scalar is passed through getStringValue before storing, so this form writes string
        // values, including the Boolean globalView.
        JDynUtils.getInstance().setValue(result, MNEMONIC_INDEX, JDynUtils.getInstance().getStringValue(company.getMnemonic()));
        JDynUtils.getInstance().setValue(result, COMPANYCODE_INDEX, JDynUtils.getInstance().getStringValue(company.getCompanyCode()));
        JDynUtils.getInstance().setValue(result, LANGUAGECODE_INDEX, JDynUtils.getInstance().getStringValue(company.getLanguageCode()));
        JDynUtils.getInstance().setValue(result, CUSTOMERCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(company.getCustomerCompany()));
        JDynUtils.getInstance().setValue(result, GLOBALVIEW_INDEX, JDynUtils.getInstance().getStringValue(company.getGlobalView()));
        // The branch array is passed as a list view of the same array, not a copy.
        JDynUtils.getInstance().setValue(result, BRANCHCOMPANIES_INDEX, Arrays.asList(company.getBranchCompanies()));
 
        return result;
    }

    /**
    * toJDyn writes the first level attributes of the incoming data
    * into the supplied JDynArray nested to one argument
    * @param Company data object to be encoded into the JDynArray
    * @param JDynArray to which Company is to be added
    * @param (int) Single-value reference for the eg. Company1
    */
    public void toJDyn(Company company, JDynArray result, int fieldNum)
    throws InvalidNestLevelException {
        // Writes the six positions inside field fieldNum of the caller's array, changing result in
        // place.
        JDynUtils.getInstance().setValue(result, fieldNum, MNEMONIC_INDEX, JDynUtils.getInstance().getStringValue(company.getMnemonic()));
        JDynUtils.getInstance().setValue(result, fieldNum, COMPANYCODE_INDEX, JDynUtils.getInstance().getStringValue(company.getCompanyCode()));
        JDynUtils.getInstance().setValue(result, fieldNum, LANGUAGECODE_INDEX, JDynUtils.getInstance().getStringValue(company.getLanguageCode()));
        JDynUtils.getInstance().setValue(result, fieldNum, CUSTOMERCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(company.getCustomerCompany()));
        JDynUtils.getInstance().setValue(result, fieldNum, GLOBALVIEW_INDEX, JDynUtils.getInstance().getStringValue(company.getGlobalView()));
        JDynUtils.getInstance().setValue(result, fieldNum, BRANCHCOMPANIES_INDEX, Arrays.asList(company.getBranchCompanies()));
    }

    /**
    * toJDyn writes the first level attributes of the incoming data
    * into the supplied JDynArray nested to two arguments, then always
    * throws as branchCompanies can not be nested further
    * @param Company data object to be encoded into the JDynArray
    * @param JDynArray to which Company is to be added
    * @param (int) Single-value reference for the eg. Company1
    * @param (int) Multi-value reference eg. Company1,1
    */
    public void toJDyn(Company company, JDynArray result, int fieldNum, int valueNum)
    throws InvalidNestLevelException {
        // These five writes change result before the throw, so the caller's array is modified even
        // though the call fails.
        JDynUtils.getInstance().setValue(result, fieldNum, valueNum, MNEMONIC_INDEX, JDynUtils.getInstance().getStringValue(company.getMnemonic()));
        JDynUtils.getInstance().setValue(result, fieldNum, valueNum, COMPANYCODE_INDEX, JDynUtils.getInstance().getStringValue(company.getCompanyCode()));
        JDynUtils.getInstance().setValue(result, fieldNum, valueNum, LANGUAGECODE_INDEX, JDynUtils.getInstance().getStringValue(company.getLanguageCode()));
        JDynUtils.getInstance().setValue(result, fieldNum, valueNum, CUSTOMERCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(company.getCustomerCompany()));
        JDynUtils.getInstance().setValue(result, fieldNum, valueNum, GLOBALVIEW_INDEX, JDynUtils.getInstance().getStringValue(company.getGlobalView()));
        // Always throws, because the branch list cannot be stored below the sub-value level.
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /**
    * toJDyn creates a new JDynArray instance from the incoming data
    * @param List<Company> data object to be encoded as a JDynArray
    * @return JDynArray containing values from companyList!
    */
    public JDynArray toJDyn(List<Company> companyList)
    throws InvalidNestLevelException {
        JDynArray result = new JDynArray();
        List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>(  );
        // Each Company is first turned into a converter so that setJDynObjectList can call toJDyn
        // on each one.
        dataListToConverterList(companyList,companyConverterList);
        JDynUtils.getInstance().setJDynObjectList(result,companyConverterList);
        return result;
    }

    /**
    * toJDyn writes the incoming data into the supplied JDynArray
    * nested to one argument
    * @param List<Company> data object to be encoded into the JDynArray
    * @param JDynArray to which Company is to be added
    * @param (int) Single-value reference for the eg. Company1
    */
    public void toJDyn(List<Company> companyList, JDynArray result, int fieldNum)
    throws InvalidNestLevelException {
        List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>(  );
        dataListToConverterList(companyList,companyConverterList);
        // Writes the list into field fieldNum of the supplied array, changing it in place.
        JDynUtils.getInstance().setJDynObjectList(result,fieldNum,companyConverterList);
    }

    /**
    * toJDyn nested to two arguments: throws if the list is not empty,
    * otherwise inserts an empty sub-value into the supplied JDynArray
    * @param List<Company> data object to be encoded into the JDynArray
    * @param JDynArray to which Company is to be added
    * @param (int) Single-value reference for the eg. Company1
    * @param (int) Multi-value reference eg. Company1,1
    */
    public void toJDyn(List<Company> companyList, JDynArray jd, int fieldNum, int valueNum)
    throws InvalidNestLevelException {
        // Any non-empty list throws without changing jd.
        if (companyList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else {
            // An empty list still inserts an empty entry at sub-value 1, so later positions in
            // that value keep their places.
            jd.insert("",fieldNum,valueNum,1);
        }
    }

    /**
    * toJDyn creates a new JDynArray instance of Company[] data object
    * array, each entry placed in its own attribute
    * @param Company[] data object to be encoded as a JDynArray
    * @return JDynArray containing values from companyArray!
    */
    public JDynArray toJDyn(Company[] companyArray)
    throws InvalidNestLevelException {
        JDynArray result = new JDynArray();
 
        // Company i goes into attribute i+1, with its six fields nested inside that attribute. For
        // example, the second company fills field 2.
        for (int i = 0; i < companyArray.length; i++) {
            toJDyn(companyArray[i],result,i+1);
        }
 
        return result;
    }

    /**
    * toJDyn writes the Company[] data object array into the supplied
    * JDynArray, each entry placed in its own value of the given field
    * @param Company[] data object to be encoded into the JDynArray
    * @param JDynArray to which the array is to be added
    * @param (int) Single-value reference for the eg. Company1
    */
    public void toJDyn(Company[] companyArray, JDynArray result, int fieldNum)
    throws InvalidNestLevelException {
        // The elements are written through the list form. An empty array does nothing.
        toJDyn(Arrays.asList(companyArray),result,fieldNum);
    }

    /**
    * toJDyn nested to two arguments: throws if the array is not empty,
    * otherwise inserts an empty sub-value into the supplied JDynArray
    * @param Company[] data object to be encoded into the JDynArray
    * @param JDynArray to which the array is to be added
    * @param (int) Single-value reference for the eg. Company1
    * @param (int) Multi-value reference eg. Company1,1
    */
    public void toJDyn(Company[] companyArray, JDynArray result, int fieldNum, int valueNum)
    throws InvalidNestLevelException {
        // A non-empty array throws before anything is written.
        if (companyArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else {
            // An empty array inserts one empty sub-value to hold the position, matching the list
            // form.
            result.insert("",fieldNum,valueNum,1);
        }
    }

    /**
    * illegalNestLevel - centralised method to throw exception when nest levels beyond allowable
    * range are attempted
    * @param String describing the error
    */
    public void illegalNestLevel(String errorDescription)
    throws InvalidNestLevelException {
        // Every nest-level failure in this class goes through here, so they all surface as
        // InvalidNestLevelException with the given text.
        throw new InvalidNestLevelException(errorDescription);
    }

    /**
    * Get returns a new instance built from the supplied JDynArray (empty if
    * null) as a JDynObject (which can be placed in lists/arrays for conversion).
    */
    @Override
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        // A null source yields a converter with default empty values, letting list and array
        // readers handle missing entries without a null check.
        if (jd == null) {
            return new CompanyConverter();
        }
 
        return new CompanyConverter(jd);
    }
}
