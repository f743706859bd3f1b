/*
 * Serializable response with a ModuleDetails array, a CompDetails array, a ReturnList array named
 * versionObects and a ResponseDetails; the accessors store and return these references unchanged.
 * No rule ties the arrays together, and each stays null until its setter is called.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.CompDetails;
import com.fendenor.services.catalog.data.ModuleDetails;
import com.fendenor.services.catalog.data.ReturnList;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetVersionObjectsResponse implements Serializable {

    /**
     * Changing this number stops streams written under the old value from deserializing into this
     * class.
     */
    private static final long serialVersionUID = 2664898669L;
    ModuleDetails[] moduleDetails;
    CompDetails[] componentDetails;
    ReturnList[] versionObects;
    ResponseDetails responseDetails;

    public GetVersionObjectsResponse() {

        super();
    }

    public ModuleDetails[] getModuleDetails() {

        return this.moduleDetails;
    }

    /**
     * Both an empty array and null are accepted and kept as given, so readers must handle either
     * case.
     */
    public void setModuleDetails(ModuleDetails[] moduleDetails) {

        this.moduleDetails = moduleDetails;
    }

    public CompDetails[] getComponentDetails() {

        return this.componentDetails;
    }

    public void setComponentDetails(CompDetails[] componentDetails) {

        this.componentDetails = componentDetails;
    }

    public ReturnList[] getVersionObects() {

        return this.versionObects;
    }

    public void setVersionObects(ReturnList[] versionObects) {

        this.versionObects = versionObects;
    }

    public ResponseDetails getResponseDetails() {

        return this.responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {

        this.responseDetails = responseDetails;
    }
}
