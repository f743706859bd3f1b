/*
 * Holds one language string, serializable, defaulting to "" and printed as-is by toString.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;

public class Language implements Serializable{

	private static final long serialVersionUID = 873258891L;
	private String language;

    
    public Language(String language) {
        super();
        init();
        this.language = language;
    }

    public Language() {
        super();
        init();
    }

    /**
     * Shared by both constructors; the one-argument form runs it before assigning, so its argument
     * always wins.
     */
    private void init(){
        this.language = "";
    }

    /**
     * @return the language
     */
    public String getLanguage() {
        return this.language;
    }


    /**
     * @param newLanguage the language to set
     */
    public void setLanguage(String newLanguage) {
        this.language = newLanguage;
    }

    /**
     * Falls back to "" when the language is null.
     */
    @Override
    public String toString(){
        return (language != null) ? language.toString() : "";
    }
 

}
