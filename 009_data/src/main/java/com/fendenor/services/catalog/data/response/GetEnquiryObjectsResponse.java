/*
 * Carries an enquiry-object lookup result as Serializable data: arrays of ModuleDetails,
 * CompDetails and ReturnList together with a ResponseDetails object. Setters keep the references
 * they receive and getters return them as is, so fields may be null and the arrays are shared, not
 * copied.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.CompDetails;
import com.fendenor.services.catalog.data.ModuleDetails;
import com.fendenor.services.catalog.data.ReturnList;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetEnquiryObjectsResponse implements Serializable {

    /**
     * Fixed so serialized instances match this class; a new value rejects data serialized under
     * the old one.
     */
    private static final long serialVersionUID = 3583127638L;

    /**
     * Package-private, so classes in this package can touch these fields without the accessors.
     */
    ModuleDetails[] moduleDetails;
    CompDetails[] componentDetails;
    ReturnList[] enquiryObjects;
    ResponseDetails responseDetails;

    /**
     * @return moduleDetails
     */
    public ModuleDetails[] getModuleDetails() {
        return moduleDetails;
    }
    /**
     * @param modDet Set the moduleDetails instance
     */
    public void setModuleDetails(ModuleDetails[] modDet) {
        this.moduleDetails = modDet;
    }


    /**
     * @return componentDetails
     */
    public CompDetails[] getComponentDetails() {
        return componentDetails;
    }
    /**
     * @param compDetails Set the componentDetails instance
     */
    public void setComponentDetails(CompDetails[] compDetails) {
        this.componentDetails = compDetails;
    }


    /**
     * @return ReturnList[]
     */
    public ReturnList[] getEnquiryObjects() {
        return enquiryObjects;
    }
    /**
     * @param enquiryObjectsList Set the enquiryObjects instance
     */
    public void setEnquiryObjects(ReturnList[] enquiryObjectsList) {
        // Keeps the passed array, so later changes to its elements by the caller show through
        // getEnquiryObjects.
        this.enquiryObjects = enquiryObjectsList;
    }

    /**
     * @return ResponseDetails
     */
    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }
    /**
     * @param responseDetails Set the responseDetails instance
     */
    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }



}
