/*
 * Converts company records between plain Company objects and three multi-value record formats:
 * jVar, jVarClient and JDynArray. In every format the company ID sits at position 1 and the
 * company code at position 2, and the overloads that take fieldIndex or valueIndex read or write
 * the same pair one or two levels deeper. Lists and arrays pass through temporary CompanyConverter
 * instances: the data* helpers copy the two strings between Company and converter, and the format
 * utilities place or read each converter at successive positions. The three get methods build a
 * converter from a record, or an empty one when the record is null.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.Company;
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
 * Serves both as a holder of one company's two fields and as a stateless helper whose
 * Company-based overloads ignore those fields; after construction both fields are non-null, since
 * init runs first.
 */
public class CompanyConverter implements JVarObject, JVarClientObject, JDynObject
{
 	/**
 	 * Record positions of the two fields, counted from 1 like the i+1 positions used for list
 	 * entries; every read and write overload uses only these two positions.
 	 */
 	final int COMPANYID_INDEX = 1;
 	final int COMPANYCODE_INDEX = 2;
	private String companyID;
	private String companyCode;


	public CompanyConverter() {
		init();
	}

	/**
	 * Every constructor calls this before reading, so a converter built with no argument, or by a
	 * get method from a null record, holds empty strings rather than null and writes two empty
	 * values.
	 */
	private void init() {
		
		companyID = "";
		companyCode = "";
	}

	
	/**
	 * Builds a converter already filled from a jVar record; any InvalidNestLevelException from the
	 * read reaches the caller and no object is returned.
	 */
	public CompanyConverter(jVar jv) throws InvalidNestLevelException {
		init();
		
		fromJVar (jv);
	}
	
	public CompanyConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		
		fromJVarClient (jv);
	}
	
	public CompanyConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		
		fromJDyn (jd);
	}
	public String getCompanyID() {
		return companyID;
	}
	
	public String getCompanyCode() {
		return companyCode;
	}

	
	
	public void setCompanyID(String newCompanyID) {
		this.companyID = newCompanyID;
	}
	
	public void setCompanyCode(String newCompanyCode) {
		this.companyCode = newCompanyCode;
	}

	

  
	/**
	 * Works only on its arguments, never on this converter's fields, so any instance can do the
	 * copy; the strings are assigned, not copied, and a null source or target throws
	 * NullPointerException.
	 */
	public void dataToConverter(Company source, CompanyConverter target) throws InvalidNestLevelException {
		
		target.setCompanyID(source.getCompanyID());
		target.setCompanyCode(source.getCompanyCode());
	}
	
	public void dataFromConverter(CompanyConverter source, Company target) throws InvalidNestLevelException {
		
		target.setCompanyID(source.getCompanyID());
		target.setCompanyCode(source.getCompanyCode());
	}
	
	/**
	 * Appends to targetList without clearing it, so existing entries stay in front; an empty
	 * source leaves the target unchanged, and order is kept one-to-one.
	 */
	public void dataListToConverterList(List<Company> sourceList, List<CompanyConverter> targetList) throws InvalidNestLevelException {
		
		for (int i = 0; i < sourceList.size(); i++) {
		    CompanyConverter companyConverter = new CompanyConverter();
			dataToConverter(sourceList.get(i), companyConverter);
			targetList.add(companyConverter);
		}
	}
	
	public void dataListFromConverterList(List<CompanyConverter> sourceList, List<Company> targetList) throws InvalidNestLevelException {
		
		for (int i = 0; i < sourceList.size(); i++) {
			Company company = new Company();
			dataFromConverter(sourceList.get(i), company);
			targetList.add(company);
		}
	}
	
	/**
	 * targetArray must be at least as long as sourceArray: copying 3 companies into a 5-slot array
	 * fills indexes 0 to 2 and leaves 3 and 4 untouched, while a 2-slot array throws
	 * ArrayIndexOutOfBoundsException at index 2.
	 */
	public void dataArrayToConverterArray(Company[] sourceArray, CompanyConverter[] targetArray) throws InvalidNestLevelException {
		
		for (int i = 0; i < sourceArray.length; i++) {
		    CompanyConverter companyConverter = new CompanyConverter();
			dataToConverter(sourceArray[i], companyConverter);
			targetArray[i] = companyConverter;
		}
	}
	
	/**
	 * A null element in sourceArray throws NullPointerException inside dataFromConverter, because
	 * its getters are called.
	 */
	public void dataArrayFromConverterArray(CompanyConverter[] sourceArray, Company[] targetArray) throws InvalidNestLevelException {
		
		for (int i = 0; i < sourceArray.length; i++) {
			Company company = new Company();
			dataFromConverter(sourceArray[i], company);
			targetArray[i] = company;
		}
	}
	
	

	
	
	
	
	    
	    
	    /**
	     * Fills this converter itself, reading position 1 into the ID and position 2 into the
	     * code; a new JVarUtils is made on every jVar call, whereas the other two formats use a
	     * shared getInstance object.
	     */
	    public void fromJVar(jVar jv) throws InvalidNestLevelException {
	      JVarUtils jVarUtil = new JVarUtils();
		  setCompanyID(jVarUtil.getString(jv, COMPANYID_INDEX));
		  setCompanyCode(jVarUtil.getString(jv, COMPANYCODE_INDEX));
		  
		}
	    
	    /**
	     * Writes into the given Company and leaves this converter's own fields unchanged.
	     */
	    public void fromJVar(Company company, jVar jv) throws InvalidNestLevelException {
	      JVarUtils jVarUtil = new JVarUtils();
		  company.setCompanyID(jVarUtil.getString(jv, COMPANYID_INDEX));
		  company.setCompanyCode(jVarUtil.getString(jv, COMPANYCODE_INDEX));
		  
		}
	    	  	    
	    /**
	     * Reads the two fields nested under field fieldIndex instead of at the top level.
	     */
	    public void fromJVar(Company company, jVar jv, int fieldIndex) throws InvalidNestLevelException {
	      // For example, with fieldIndex 4 the ID comes from field 4, value 1 and the code from
	      // field 4, value 2.
	      JVarUtils jVarUtil = new JVarUtils();
		  company.setCompanyID(jVarUtil.getString(jv, fieldIndex, COMPANYID_INDEX));
		  company.setCompanyCode(jVarUtil.getString(jv, fieldIndex, COMPANYCODE_INDEX));
		  
		}
	    
	    /**
	     * Reads the two fields nested under both fieldIndex and valueIndex.
	     */
	    public void fromJVar(Company company, jVar jv, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
	      // With fieldIndex 4 and valueIndex 2, the ID is read from field 4, value 2, sub-value 1
	      // and the code from sub-value 2.
	      JVarUtils jVarUtil = new JVarUtils();
		  company.setCompanyID(jVarUtil.getString(jv, fieldIndex, valueIndex, COMPANYID_INDEX));
		  company.setCompanyCode(jVarUtil.getString(jv, fieldIndex, valueIndex, COMPANYCODE_INDEX));
		  
		}
	  	    
	    /**
	     * The utility fills a list of converters first; each one is then copied into a new Company
	     * appended to companyList, so entries already in companyList are kept.
	     */
	    public void fromJVar(List<Company> companyList, jVar jv) throws InvalidNestLevelException {
	        JVarUtils jVarUtil = new JVarUtils();
		    List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>();
		    jVarUtil.getJVarObjectList(jv, companyConverterList, new CompanyConverter());
		    dataListFromConverterList (companyConverterList, companyList);
		}
	  	    
	    public void fromJVar(List<Company> companyList, jVar jv, int fieldIndex) throws InvalidNestLevelException {
	      JVarUtils jVarUtil = new JVarUtils();
		    List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>();
		    jVarUtil.getJVarObjectList(jv, fieldIndex, companyConverterList, new CompanyConverter());
		    dataListFromConverterList (companyConverterList, companyList);
		}
	    
	    /**
	     * The temporary array is sized from the attribute count, so companyArray must be at least
	     * that long; a record with 3 attributes needs at least 3 slots or the copy throws
	     * ArrayIndexOutOfBoundsException.
	     */
	    public void fromJVar(Company[] companyArray, jVar jv) throws InvalidNestLevelException {
	      JVarUtils jVarUtil = new JVarUtils();
		    CompanyConverter[] companyConverterArray = new CompanyConverter[jVarUtil.getNumberOfAttributes(jv)];
		    jVarUtil.getJVarObjectArray(jv, companyConverterArray, new CompanyConverter());
		    dataArrayFromConverterArray (companyConverterArray, companyArray);
		}
	  	    
	    public void fromJVar(Company[] companyArray, jVar jv, int fieldIndex) throws InvalidNestLevelException {
	      JVarUtils jVarUtil = new JVarUtils();
		    // Sized from the value count at fieldIndex, so companyArray must hold at least that many
		    // entries.
		    CompanyConverter[] companyConverterArray = new CompanyConverter[jVarUtil.getNumberOfValues(jv, fieldIndex)];
		    jVarUtil.getJVarObjectArray(jv, fieldIndex, companyConverterArray, new CompanyConverter());
		    dataArrayFromConverterArray (companyConverterArray, companyArray);
		}
	 
	    /**
	     * Starts from a fresh jVar taken from the factory and writes this converter's own fields,
	     * not any Company's.
	     */
	    public jVar toJVar() throws InvalidNestLevelException {
	      JVarUtils jVarUtil = new JVarUtils();
	      jVar jv = jVarFactory.get();
	      jVarUtil.setValue (jv, COMPANYID_INDEX, companyID);
	      jVarUtil.setValue (jv, COMPANYCODE_INDEX, companyCode);
	      
		  return jv;
	    }
	    
	    /**
	     * Takes the values from the given Company and ignores this converter's fields.
	     */
	    public jVar toJVar(Company company) throws InvalidNestLevelException {
	      JVarUtils jVarUtil = new JVarUtils();
	      jVar jv = jVarFactory.get();
	      jVarUtil.setValue (jv, COMPANYID_INDEX, company.getCompanyID());
	      jVarUtil.setValue (jv, COMPANYCODE_INDEX, company.getCompanyCode());
	      
		  return jv;
	    }
	    
	    /**
	     * Each company becomes a converter written as a nested record at position i+1, so two
	     * companies land at positions 1 and 2; an empty list returns the fresh jVar with nothing
	     * set.
	     */
	    public jVar toJVar(List<Company> companyList) throws InvalidNestLevelException {
	      JVarUtils jVarUtil = new JVarUtils();
	      jVar jv = jVarFactory.get();
		  
		  for (int i = 0; i < companyList.size(); i++) {
		      CompanyConverter companyConverter = new CompanyConverter();
			  dataToConverter (companyList.get(i), companyConverter);
		      jVarUtil.setValue (jv, i+1, companyConverter);
		  }
		  
		  return jv;
	    }
	    
	    /**
	     * Same layout as the list overload; a null array element throws NullPointerException
	     * inside dataToConverter.
	     */
	    public jVar toJVar(Company[] companyArray) throws InvalidNestLevelException {
	      JVarUtils jVarUtil = new JVarUtils();
	      jVar jv = jVarFactory.get();
		  
		  for (int i = 0; i < companyArray.length; i++) {
		      CompanyConverter companyConverter = new CompanyConverter();		      
			  dataToConverter (companyArray[i], companyConverter);
		      jVarUtil.setValue (jv, i+1, companyConverter);
		  }
		  
		  return jv;
	    }
	    
	    /**
	     * Lets code holding only a JVarObject create a new converter for a record; a null record
	     * yields an empty-string converter instead of an exception.
	     */
	    public JVarObject get (jVar jv) throws InvalidNestLevelException {
			if (jv == null) {
	 	        return new CompanyConverter ();
			} else {
	 	        return new CompanyConverter (jv);
			}
	    }
	  	    
	    
	    /**
	     * Same positions as fromJVar, read through the shared JVarClientUtils instance, which is
	     * fetched again for each field.
	     */
	    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
	      
		  setCompanyID(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
		  setCompanyCode(JVarClientUtils.getInstance().getString(jv, COMPANYCODE_INDEX));
		  
		}
	    
	    public void fromJVarClient(Company company, jVarClient jv) throws InvalidNestLevelException {
	      
		  company.setCompanyID(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
		  company.setCompanyCode(JVarClientUtils.getInstance().getString(jv, COMPANYCODE_INDEX));
		  
		}
	    	  	    
	    public void fromJVarClient(Company company, jVarClient jv, int fieldIndex) throws InvalidNestLevelException {
	      
		  company.setCompanyID(JVarClientUtils.getInstance().getString(jv, fieldIndex, COMPANYID_INDEX));
		  company.setCompanyCode(JVarClientUtils.getInstance().getString(jv, fieldIndex, COMPANYCODE_INDEX));
		  
		}
	    
	    /**
	     * Reads field fieldIndex, value valueIndex, sub-values 1 and 2, matching the four-argument
	     * jVar overload.
	     */
	    public void fromJVarClient(Company company, jVarClient jv, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
	      
		  company.setCompanyID(JVarClientUtils.getInstance().getString(jv, fieldIndex, valueIndex, COMPANYID_INDEX));
		  company.setCompanyCode(JVarClientUtils.getInstance().getString(jv, fieldIndex, valueIndex, COMPANYCODE_INDEX));
		  
		}
	  	    
	    /**
	     * Converters are collected first and then copied into new Company objects appended to
	     * companyList.
	     */
	    public void fromJVarClient(List<Company> companyList, jVarClient jv) throws InvalidNestLevelException {
	        
		    List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>();
		    JVarClientUtils.getInstance().getJVarObjectList(jv, companyConverterList, new CompanyConverter());
		    dataListFromConverterList (companyConverterList, companyList);
		}
	  	    
	    public void fromJVarClient(List<Company> companyList, jVarClient jv, int fieldIndex) throws InvalidNestLevelException {
	      
		    List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>();
		    JVarClientUtils.getInstance().getJVarObjectList(jv, fieldIndex, companyConverterList, new CompanyConverter());
		    dataListFromConverterList (companyConverterList, companyList);
		}
	    
	    /**
	     * Sized from the attribute count of jv, so companyArray needs at least that many slots or
	     * the copy throws ArrayIndexOutOfBoundsException.
	     */
	    public void fromJVarClient(Company[] companyArray, jVarClient jv) throws InvalidNestLevelException {
	      
		    CompanyConverter[] companyConverterArray = new CompanyConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		    JVarClientUtils.getInstance().getJVarObjectArray(jv, companyConverterArray, new CompanyConverter());
		    dataArrayFromConverterArray (companyConverterArray, companyArray);
		}
	  	    
	    public void fromJVarClient(Company[] companyArray, jVarClient jv, int fieldIndex) throws InvalidNestLevelException {
	      
		    // The caller's array must be at least as long as the value count at fieldIndex.
		    CompanyConverter[] companyConverterArray = new CompanyConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldIndex)];
		    JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldIndex, companyConverterArray, new CompanyConverter());
		    dataArrayFromConverterArray (companyConverterArray, companyArray);
		}
	 
	    /**
	     * Writes this converter's fields into a new jVarClient from the factory, ID at 1 and code
	     * at 2.
	     */
	    public jVarClient toJVarClient() throws InvalidNestLevelException {
	      
	      jVarClient jv = jVarClientFactory.get();
	      JVarClientUtils.getInstance().setValue (jv, COMPANYID_INDEX, companyID);
	      JVarClientUtils.getInstance().setValue (jv, COMPANYCODE_INDEX, companyCode);
	      
		  return jv;
	    }
	    
	    public jVarClient toJVarClient(Company company) throws InvalidNestLevelException {
	      
	      jVarClient jv = jVarClientFactory.get();
	      JVarClientUtils.getInstance().setValue (jv, COMPANYID_INDEX, company.getCompanyID());
	      JVarClientUtils.getInstance().setValue (jv, COMPANYCODE_INDEX, company.getCompanyCode());
	      
		  return jv;
	    }
	    
	    /**
	     * Company i is written as a nested converter at position i+1; an empty list returns an
	     * empty jVarClient.
	     */
	    public jVarClient toJVarClient(List<Company> companyList) throws InvalidNestLevelException {
	      
	      jVarClient jv = jVarClientFactory.get();
		  
		  for (int i = 0; i < companyList.size(); i++) {
		      CompanyConverter companyConverter = new CompanyConverter();
			  dataToConverter (companyList.get(i), companyConverter);
		      JVarClientUtils.getInstance().setValue (jv, i+1, companyConverter);
		  }
		  
		  return jv;
	    }
	    
	    public jVarClient toJVarClient(Company[] companyArray) throws InvalidNestLevelException {
	      
	      jVarClient jv = jVarClientFactory.get();
		  
		  for (int i = 0; i < companyArray.length; i++) {
		      CompanyConverter companyConverter = new CompanyConverter();		      
			  dataToConverter (companyArray[i], companyConverter);
		      JVarClientUtils.getInstance().setValue (jv, i+1, companyConverter);
		  }
		  
		  return jv;
	    }
	    
	    /**
	     * Factory for the jVarClient format; null input gives an empty converter.
	     */
	    public JVarClientObject get (jVarClient jv) throws InvalidNestLevelException {
			if (jv == null) {
	 	        return new CompanyConverter ();
			} else {
	 	        return new CompanyConverter (jv);
			}
	    }
	    
      
	    
	    /**
	     * Fills this converter from positions 1 and 2 of the JDynArray.
	     */
	    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
	      
		  setCompanyID(JDynUtils.getInstance().getString(jd, COMPANYID_INDEX));
		  setCompanyCode(JDynUtils.getInstance().getString(jd, COMPANYCODE_INDEX));
		  
		}
	    
	    public void fromJDyn(Company company, JDynArray jd) throws InvalidNestLevelException {
	      
		  company.setCompanyID(JDynUtils.getInstance().getString(jd, COMPANYID_INDEX));
		  company.setCompanyCode(JDynUtils.getInstance().getString(jd, COMPANYCODE_INDEX));
		  
		}
	    	  	    
	    /**
	     * With fieldIndex 3, the ID is read from field 3, value 1 and the code from field 3, value
	     * 2.
	     */
	    public void fromJDyn(Company company, JDynArray jd, int fieldIndex) throws InvalidNestLevelException {
	      
		  company.setCompanyID(JDynUtils.getInstance().getString(jd, fieldIndex, COMPANYID_INDEX));
		  company.setCompanyCode(JDynUtils.getInstance().getString(jd, fieldIndex, COMPANYCODE_INDEX));
		  
		}
	    
	    public void fromJDyn(Company company, JDynArray jd, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
	      
		  company.setCompanyID(JDynUtils.getInstance().getString(jd, fieldIndex, valueIndex, COMPANYID_INDEX));
		  company.setCompanyCode(JDynUtils.getInstance().getString(jd, fieldIndex, valueIndex, COMPANYCODE_INDEX));
		  
		}
	  	    
	    public void fromJDyn(List<Company> companyList, JDynArray jd) throws InvalidNestLevelException {
	        
		    List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>();
		    JDynUtils.getInstance().getJDynObjectList(jd, companyConverterList, new CompanyConverter());
		    dataListFromConverterList (companyConverterList, companyList);
		}
	  	    
	    public void fromJDyn(List<Company> companyList, JDynArray jd, int fieldIndex) throws InvalidNestLevelException {
	      
		    List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>();
		    JDynUtils.getInstance().getJDynObjectList(jd, fieldIndex, companyConverterList, new CompanyConverter());
		    dataListFromConverterList (companyConverterList, companyList);
		}
	    
	    /**
	     * Only the JDynArray format has a list reader that goes down to both fieldIndex and
	     * valueIndex.
	     */
	    public void fromJDyn(List<Company> companyList, JDynArray jd, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
	      
		    List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>();
		    JDynUtils.getInstance().getJDynObjectList(jd, fieldIndex, valueIndex, companyConverterList, new CompanyConverter());
		    dataListFromConverterList (companyConverterList, companyList);
		}
	    
	    /**
	     * The size comes straight from jd.getNumberOfAttributes() rather than from a utility, and
	     * companyArray must have at least that many slots.
	     */
	    public void fromJDyn(Company[] companyArray, JDynArray jd) throws InvalidNestLevelException {
	      
		    CompanyConverter[] companyConverterArray = new CompanyConverter[jd.getNumberOfAttributes()];
		    JDynUtils.getInstance().getJDynObjectArray(jd, companyConverterArray, new CompanyConverter());
		    dataArrayFromConverterArray (companyConverterArray, companyArray);
		}
	  	    
	    public void fromJDyn(Company[] companyArray, JDynArray jd, int fieldIndex) throws InvalidNestLevelException {
	      
		    // companyArray must hold at least as many entries as there are values at fieldIndex.
		    CompanyConverter[] companyConverterArray = new CompanyConverter[jd.getNumberOfValues(fieldIndex)];
		    JDynUtils.getInstance().getJDynObjectArray(jd, fieldIndex, companyConverterArray, new CompanyConverter());
		    dataArrayFromConverterArray (companyConverterArray, companyArray);
		}
		
	    public void fromJDyn(Company[] companyArray, JDynArray jd, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
	        // The bound is min(1, sub-value count): with 3 sub-values it is 1, so one Company is
	        // read from sub-values 1 and 2; with 0 sub-values the loop does not run and
	        // companyArray is left untouched.
	        for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldIndex, valueIndex)); i++) {
		      Company company = new Company();		      
			  fromJDyn (company, jd, fieldIndex, valueIndex);
		      // The sub-values hold one record, so the loop runs at most once and the counter is
		      // shifted down by one for the Java array; the array must hold at least one entry
		      // when a sub-value is present.
		      companyArray[i-1] = company;  // zero-based
		  }
		}
	 
	    /**
	     * Writes this converter's fields as they stand, while the Company overloads below pass
	     * each value through getStringValue first.
	     */
	    public JDynArray toJDyn() throws InvalidNestLevelException {
	      
	      JDynArray jd = new JDynArray();
	      JDynUtils.getInstance().setValue(jd, COMPANYID_INDEX, companyID);
	      JDynUtils.getInstance().setValue(jd, COMPANYCODE_INDEX, companyCode);
	      
		  return jd;
	    }

	    
	    /**
	     * Both values pass through getStringValue before being set at positions 1 and 2 of a new
	     * JDynArray.
	     */
	    public JDynArray toJDyn(Company company) throws InvalidNestLevelException {
	      
	      JDynArray jd = new JDynArray();
	      JDynUtils.getInstance().setValue(jd, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(company.getCompanyID()));
	      JDynUtils.getInstance().setValue(jd, COMPANYCODE_INDEX, JDynUtils.getInstance().getStringValue(company.getCompanyCode()));
	      
		  return jd;
	    }
	    
	    /**
	     * Changes the caller's jd in place: with fieldIndex 3 the ID goes to field 3, value 1 and
	     * the code to field 3, value 2.
	     */
	    public void toJDyn(Company company, JDynArray jd, int fieldIndex) throws InvalidNestLevelException {
	      
	      JDynUtils.getInstance().setValue(jd, fieldIndex, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(company.getCompanyID()));
	      JDynUtils.getInstance().setValue(jd, fieldIndex, COMPANYCODE_INDEX, JDynUtils.getInstance().getStringValue(company.getCompanyCode()));
	      
	    }
	    
	    /**
	     * Writes sub-values 1 and 2 under field fieldIndex, value valueIndex of the caller's jd.
	     */
	    public void toJDyn(Company company, JDynArray jd, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
	      
	      JDynUtils.getInstance().setValue(jd, fieldIndex, valueIndex, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(company.getCompanyID()));
	      JDynUtils.getInstance().setValue(jd, fieldIndex, valueIndex, COMPANYCODE_INDEX, JDynUtils.getInstance().getStringValue(company.getCompanyCode()));
	      
	    }
	    
	    /**
	     * The companies are first turned into converters, then handed as one list to
	     * setJDynObjectList on a new JDynArray.
	     */
	    public JDynArray toJDyn(List<Company> companyList) throws InvalidNestLevelException {
	      
	      JDynArray jd = new JDynArray();
	      
	  	  List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>();
	  	  dataListToConverterList (companyList, companyConverterList);

	      JDynUtils.getInstance().setJDynObjectList(jd, companyConverterList);

		  return jd;
	    }
	    
	    /**
	     * Same conversion as above, but the list is written under fieldIndex of the caller's jd.
	     */
	    public void toJDyn(List<Company> companyList, JDynArray jd, int fieldIndex) throws InvalidNestLevelException {
	      
	  	  List<CompanyConverter> companyConverterList = new ArrayList<CompanyConverter>();
	  	  dataListToConverterList (companyList, companyConverterList);

	      JDynUtils.getInstance().setJDynObjectList(jd, fieldIndex, companyConverterList);

		}
	    
	    public void toJDyn(List<Company> companyList, JDynArray jd, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
	      
		    // A list cannot go below fieldIndex and valueIndex, so any non-empty list throws
		    // InvalidNestLevelException; an empty list calls insert with an empty string at
		    // positions fieldIndex, valueIndex and 1.
		    if (companyList.size() > 0) {
		    	illegalNestLevel ("Attempt to nest to Objects beyond allowable range");
			} else {
				jd.insert("", fieldIndex, valueIndex, 1);  			
			}
	      
		}
	    
	    /**
	     * Company i fills field i+1, with its ID in value 1 and code in value 2, so two companies
	     * occupy fields 1 and 2; a null element throws NullPointerException.
	     */
	    public JDynArray toJDyn(Company[] companyArray) throws InvalidNestLevelException {
	      
	      JDynArray jd = new JDynArray();
		  
		  for (int i = 0; i < companyArray.length; i++) {
		      toJDyn (companyArray[i], jd, i+1);
		  }
		  
		  return jd;
	    }
	    
	    /**
	     * Company i goes to value i+1 of fieldIndex: with fieldIndex 5, the second company fills
	     * field 5, value 2, sub-values 1 and 2.
	     */
	    public void toJDyn(Company[] companyArray, JDynArray jd, int fieldIndex) throws InvalidNestLevelException {
	      
		  for (int i = 0; i < companyArray.length; i++) {
		      toJDyn (companyArray[i], jd, fieldIndex, i+1);
		  }
		  
		}
	    
	    public void toJDyn(Company[] companyArray, JDynArray jd, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
	      
		    // Same rule as the list overload: a non-empty array throws, and an empty array calls
		    // insert with an empty string at fieldIndex, valueIndex and 1.
		    if (companyArray.length > 0) {
		    	illegalNestLevel ("Attempt to nest to Objects beyond allowable range");
			} else {
				jd.insert("", fieldIndex, valueIndex, 1);  			
			}
	      
		}
	    
	/**
	 * Both too-deep toJDyn overloads throw through this method, so the checked
	 * InvalidNestLevelException reaches their callers.
	 */
	public void illegalNestLevel (String errorMessage) throws InvalidNestLevelException {	
		throw new InvalidNestLevelException (errorMessage);
	}
	    /**
	     * Factory for the JDynArray format; a null array gives an empty converter rather than an
	     * exception.
	     */
	    public JDynObject get (JDynArray jd) throws InvalidNestLevelException {
			if (jd == null) {
	 	        return new CompanyConverter ();
			} else {
	 	        return new CompanyConverter (jd);
			}
	    }
	    

}
