package com.fendenor.services.customer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * QueryKey is a simple pojo class. Basic class is to set get get the values for QueryKey.
 * 
 */
@SuppressWarnings("javadoc")
public class QueryKey implements Serializable {
    /**
     * A fixed serialization id keeps compatibility as long as businessID stays a list of strings.
     */
    private static final long serialVersionUID = -106027761L;

    private List<String> businessID;

    public QueryKey(String[] businessID) {
        init();
        // A null array throws NullPointerException from addAll, while an empty array leaves the
        // key list empty.
        Collections.addAll(this.businessID, businessID);
    }

    public QueryKey() {
        init();
    }

    private void init() {
        this.businessID = new ArrayList<String>();
    }

    /**
     * The method returns a fresh array copy, so callers cannot change the stored ids through it.
     */
    public String[] getBusinessID() {
        return businessID.toArray(new String[0]);
    }

    /**
     * The list is cleared first, so a null argument throws and leaves the ids empty.
     */
    public void setBusinessID(String[] newBusinessID) {
        businessID.clear();
        Collections.addAll(businessID, newBusinessID);
    }

}
