/*
 * Carries a domain-object lookup result as Serializable data: ModuleDetails and CompDetails
 * arrays, two ReturnList arrays (domainObjects and domainObjDescription) and a ResponseDetails
 * object. Each setter stores the value it is given and each getter returns that same reference.
 * Nothing is validated or copied, so any field may be null and the arrays are shared with whoever
 * set them.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.CompDetails;
import com.fendenor.services.catalog.data.ModuleDetails;
import com.fendenor.services.catalog.data.ReturnList;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetDomainObjects2Response implements Serializable {

    /**
     * Keeps the serialized form stable; changing this value makes instances serialized earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = -48425165L;

    /**
     * These fields have no access modifier, so classes in this package can read or write them
     * without going through the accessors.
     */
    ModuleDetails[] moduleDetails;
    CompDetails[] componentDetails;
    ReturnList[] domainObjects;
    ReturnList[] domainObjDescription;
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
    public ReturnList[] getDomainObjects() {
        return domainObjects;
    }
    /**
     * @param domainObjectsList Set the domainObjects instance
     */
    public void setDomainObjects(ReturnList[] domainObjectsList) {
        // The parameter name differs from the field, but the assignment still targets
        // domainObjects.
        this.domainObjects = domainObjectsList;
    }

    /**
     * @return domainObjDescription
     */
    public ReturnList[] getDomainObjDescription() {
        return domainObjDescription;
    }
    /**
     * @param domainObjDescription Set the domainObjDescription instance
     */
    public void setDomainObjDescription(ReturnList[] domainObjDescription) {
        this.domainObjDescription = domainObjDescription;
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
