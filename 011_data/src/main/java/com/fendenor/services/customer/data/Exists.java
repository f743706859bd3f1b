/*
 * Wraps one Boolean flag; the no-argument constructor leaves it false, while the one-argument
 * constructor and the setter accept null, giving a third state besides true and false.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;

public class Exists implements Serializable{

	private static final long serialVersionUID = 1841337350L;

	private Boolean valid;

    
    public Exists(Boolean valid) {
        super();
        init();
        this.valid = valid;
    }

    public Exists() {
        super();
        init();
    }

    private void init(){
        this.valid = false;
    }

    /**
     * Valid
     * 
     * @return the valid
     */
    public Boolean getValid() {
        return this.valid;
    }


    /**
     * Valid
     * 
     * @param newValid the valid to set
     */
    public void setValid(Boolean newValid) {
        this.valid = newValid;
    }

    /**
     * Yields "true" or "false", or "" when the flag is null.
     */
    @Override
    public String toString(){
        return (valid != null) ? valid.toString() : "";
    }
 

}
