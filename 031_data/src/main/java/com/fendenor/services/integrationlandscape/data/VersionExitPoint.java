/*
 * Serializable holder for an exit point's name, description and override flag, with a getter and
 * setter per field. Both constructors run init first, so the defaults are empty strings and a
 * false flag.
 */
package com.fendenor.services.integrationlandscape.data;

import java.io.Serializable;

public class VersionExitPoint implements Serializable {

    private static final long serialVersionUID = -1402132829L;

    private String            name;
    private String            description;
    /**
     * Boolean object rather than a primitive, so the three-argument constructor or the setter can
     * store null, and getOverridePermitted then returns null.
     */
    private Boolean           overridePermitted;

    public VersionExitPoint(String name, String description, Boolean overridePermitted) {
        init();
        this.name = name;
        this.description = description;
        this.overridePermitted = overridePermitted;
    }

    public VersionExitPoint() {
        init();
    }

    private void init() {
        name = "";
        description = "";
        overridePermitted = false;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getOverridePermitted() {
        return overridePermitted;
    }

    public void setName(String newName) {
        name = newName;
    }

    public void setDescription(String newDescription) {
        description = newDescription;
    }

    public void setOverridePermitted(Boolean newOverridePermitted) {
        overridePermitted = newOverridePermitted;
    }
}
