package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.CustomerRecord;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JDynUtils;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.tafj.api.client.impl.JVarClientObject;

import java.util.ArrayList;
import java.util.List;

public class CustomerRecordConverter implements JVarObject, JVarClientObject, JDynObject {
	public JDynArray toJDyn(List<CustomerRecord> customerRecordList) throws InvalidNestLevelException {
    	JDynArray jd = new JDynArray();
    	List<CustomerRecordConverter> customerRecordConverterList = new ArrayList<>();
    	this.dataListToConverterList(customerRecordList, customerRecordConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, customerRecordConverterList);
    	return jd;
    }

    public void toJDyn(List<CustomerRecord> customerRecordList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    	List<CustomerRecordConverter> customerRecordConverterList = new ArrayList<>();
    	this.dataListToConverterList(customerRecordList, customerRecordConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, customerRecordConverterList);
	}
    
    // Lists cannot be nested at value level; only an empty list is written, as an empty sub-value
    public void toJDyn(List<CustomerRecord> customerRecordList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    	if (customerRecordList.size() > 0)
    	{
    		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    	} else {
	    	jd.insert("", fieldNum, valueNum, 1);
    	}
    }

	public JDynArray toJDyn(CustomerRecord[] customerRecordArray) throws InvalidNestLevelException {
    	JDynArray jd = new JDynArray();
    	for (int i = 0; i < customerRecordArray.length; i++)
    	{
    		toJDyn(customerRecordArray[i], jd, i + 1);
    	}
    	return jd;
    }
    
	public void toJDyn(CustomerRecord[] customerRecordArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    	for (int i = 0; i < customerRecordArray.length; i++)
    	{
    		toJDyn(customerRecordArray[i], jd, fieldNum, i + 1);
    	}
	}
    
    // Arrays cannot be nested at value level; only an empty array is written, as an empty sub-value
    public void toJDyn(CustomerRecord[] customerRecordArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    	if (customerRecordArray.length > 0)
    	{
    		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    	} else {
	    	jd.insert("", fieldNum, valueNum, 1);
    	}
    }

    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
    	throw new InvalidNestLevelException(errorMessage); 
    }

	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null)
		{
			return new CustomerRecordConverter();	
		} else {
			return new CustomerRecordConverter(jd);
		}
	}
}
