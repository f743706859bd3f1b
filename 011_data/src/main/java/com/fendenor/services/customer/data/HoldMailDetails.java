package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * ADD.HOLD.MAIL.DETAILS
 */
public class HoldMailDetails implements Serializable{

	/**
	 * Each javadoc tag in this class repeats the record field name that the matching getter and
	 * setter carry.
	 */
	private static final long serialVersionUID = 1137277336L;
	private String addHoldOutput;
    private String addHoldMailStart;
    private String addHoldMailEnd;
    private String addHoldMailOpt;
    
    /**
     * Arguments are stored as given, with no parsing or checking; start and end are plain strings
     * here, not dates.
     */
    public HoldMailDetails(String addHoldOutput, String addHoldMailStart, String addHoldMailEnd, String addHoldMailOpt) {
        super();
        // init runs before the assignments, so the later lines decide the final values; init only
        // matters for the no-argument constructor.
        init();
        this.addHoldOutput = addHoldOutput;
        this.addHoldMailStart = addHoldMailStart;
        this.addHoldMailEnd = addHoldMailEnd;
        this.addHoldMailOpt = addHoldMailOpt;
    }

    public HoldMailDetails() {
        super();
        init();
    }

    /**
     * All four fields start as empty strings, so a newly built object never returns null; only a
     * setter or the constructor can put a null in.
     */
    private void init(){
        this.addHoldOutput = "";
        this.addHoldMailStart = "";
        this.addHoldMailEnd = "";
        this.addHoldMailOpt = "";
    }

    /**
     * ADD.HOLD.OUTPUT
     * 
     * @return the addHoldOutput
     */
    public String getAddHoldOutput() {
        return this.addHoldOutput;
    }

    /**
     * ADD.HOLD.MAIL.START
     * 
     * @return the addHoldMailStart
     */
    public String getAddHoldMailStart() {
        return this.addHoldMailStart;
    }

    /**
     * ADD.HOLD.MAIL.END
     * 
     * @return the addHoldMailEnd
     */
    public String getAddHoldMailEnd() {
        return this.addHoldMailEnd;
    }

    /**
     * ADD.HOLD.MAIL.OPT
     * 
     * @return the addHoldMailOpt
     */
    public String getAddHoldMailOpt() {
        return this.addHoldMailOpt;
    }

    /**
     * ADD.HOLD.OUTPUT
     * 
     * @param newAddHoldOutput the addHoldOutput to set
     */
    public void setAddHoldOutput(String newAddHoldOutput) {
        this.addHoldOutput = newAddHoldOutput;
    }

    /**
     * ADD.HOLD.MAIL.START
     * 
     * @param newAddHoldMailStart the addHoldMailStart to set
     */
    public void setAddHoldMailStart(String newAddHoldMailStart) {
        this.addHoldMailStart = newAddHoldMailStart;
    }

    /**
     * ADD.HOLD.MAIL.END
     * 
     * @param newAddHoldMailEnd the addHoldMailEnd to set
     */
    public void setAddHoldMailEnd(String newAddHoldMailEnd) {
        this.addHoldMailEnd = newAddHoldMailEnd;
    }

    /**
     * ADD.HOLD.MAIL.OPT
     * 
     * @param newAddHoldMailOpt the addHoldMailOpt to set
     */
    public void setAddHoldMailOpt(String newAddHoldMailOpt) {
        this.addHoldMailOpt = newAddHoldMailOpt;
    }

} // End of fragment ADD.HOLD.MAIL.DETAILS
