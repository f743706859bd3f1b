package com.fendenor.services.catalog.data;

import java.io.Serializable;

/**
 * class StateTransition
 * State Transition details */
public class StateTransition implements Serializable {

    /** StateTransition serialVersionUID */
    private static final long serialVersionUID = 2030269854L;

    /** Attribute initialState
     * Stage of record before running function */
    private String initialState;

    /** Attribute function
     * Function performed on record */
    private String function;

    /** Attribute targetState
     * Stage of record after running function */
    private String targetState;

    /**
     * StateTransition Constructor
     * @param p_initialState Stage of record before running function
     * @param p_function Function performed on record
     * @param p_targetState Stage of record after running function
     */
    public StateTransition(String p_initialState, String p_function,
            String p_targetState) {
        // init gives each field "" first so a missing assignment would leave an empty string
        // rather than null; null arguments are stored unchanged.
        this.init();
        this.initialState = p_initialState;
        this.function = p_function;
        // No check is made that the function or either state is non-empty or that the target
        // differs from the initial state.
        this.targetState = p_targetState;
    }

    /**
     * StateTransition Constructor 
     */
    public StateTransition() {
        this.init();
    }

    /**
     * Initialize attributes of StateTransition 
     */
    private void init() {
        // A no-argument transition has all three states as "" until the setters are called.
        this.initialState = "";
        this.function = "";
        this.targetState = "";
    }

    /**
     * getInitialState - Stage of record before running function
     * @return String
     */
    public String getInitialState() {
        return this.initialState;
    }

    /**
     * getFunction - Function performed on record
     * @return String
     */
    public String getFunction() {
        return this.function;
    }

    /**
     * getTargetState - Stage of record after running function
     * @return String
     */
    public String getTargetState() {
        return this.targetState;
    }

    /**
     * setInitialState - Stage of record before running function
     * @param p_initialState p_initialState
     */
    public void setInitialState(String p_initialState) {
        this.initialState = p_initialState;
    }

    /**
     * setFunction - Function performed on record
     * @param p_function p_function
     */
    public void setFunction(String p_function) {
        this.function = p_function;
    }

    /**
     * setTargetState - Stage of record after running function
     * @param p_targetState p_targetState
     */
    public void setTargetState(String p_targetState) {
        this.targetState = p_targetState;
    }
}
