/*
 * Stores three strings: a property or application name, a condition and an action. The no-arg
 * constructor leaves all three empty, and the full constructor sets them directly.
 */
package com.fendenor.services.integrationflow.data;

import java.io.Serializable;

public class ConditionAndAction implements Serializable {

	private static final long serialVersionUID = 2710081712L;

	private String propOrAppName;

	private String condition;

	private String action;

	public ConditionAndAction(String propOrAppName, String condition, String action) {
		// Sets the empty defaults first; the three assignments then replace them, with null too if
		// null is passed.
		init();
		this.propOrAppName = propOrAppName;
					this.condition = condition;
					this.action = action;
	}

	public ConditionAndAction() {
		init();
	}

	private void init() {
		propOrAppName = "";
					condition = "";
					action = "";
	}

	public String getPropOrAppName() {
		return propOrAppName;
	}

	public String getCondition() {
		return condition;
	}

	public String getAction() {
		return action;
	}

	public void setPropOrAppName(String newPropOrAppName) {
		propOrAppName = newPropOrAppName;
	}

	public void setCondition(String newCondition) {
		condition = newCondition;
	}

	public void setAction(String newAction) {
		action = newAction;
	}
}
