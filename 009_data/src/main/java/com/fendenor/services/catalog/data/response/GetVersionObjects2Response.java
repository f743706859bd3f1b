/*
 * Serializable response carrying four arrays (ModuleDetails, CompDetails and two ReturnList arrays
 * named versionObects and versionObjDescription) together with a ResponseDetails. Compared with
 * GetVersionObjectsResponse it adds only the description array. The class keeps no relation
 * between the arrays: nothing checks that their lengths match or that their elements line up, so
 * any index-by-index pairing has to be produced by the code that fills them.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.CompDetails;
import com.fendenor.services.catalog.data.ModuleDetails;
import com.fendenor.services.catalog.data.ReturnList;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetVersionObjects2Response implements Serializable {

    private static final long serialVersionUID = 672556031L;
    ModuleDetails[] moduleDetails;
    CompDetails[] componentDetails;
    ReturnList[] versionObects;
    /**
     * Has the same ReturnList element type as versionObects, so the compiler cannot catch the two
     * arrays being passed to each other's setter.
     */
    ReturnList[] versionObjDescription;
    ResponseDetails responseDetails;

    public GetVersionObjects2Response() {

        super();
    }

    public ModuleDetails[] getModuleDetails() {

        return this.moduleDetails;
    }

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

    /**
     * Stores the given array itself; element changes the caller makes afterwards appear in this
     * response and in what getVersionObects returns.
     */
    public void setVersionObects(ReturnList[] versionObects) {

        this.versionObects = versionObects;
    }

    public ReturnList[] getVersionObjDescription() {

        return this.versionObjDescription;
    }

    public void setVersionObjDescription(ReturnList[] versionObjDescription) {

        this.versionObjDescription = versionObjDescription;
    }

    public ResponseDetails getResponseDetails() {

        return this.responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {

        this.responseDetails = responseDetails;
    }
}
