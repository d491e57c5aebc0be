/*
 * Records one failure produced by SingleFunctionValidation.validate: the validation kind, a
 * message key kept as the errant property name, the message arguments and a severity. Fields are
 * set only in the constructor, and equals and hashCode compare all four parts.
 */
package com.norvono.app.console.dataquality;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SingleFunctionViolation
implements Serializable {


    private SingleFunctionValidation validation;

    private String propertyName;
    private List messageArgs;
    private ViolationSeverity severity;


    public SingleFunctionViolation(SingleFunctionValidation validation, String propertyName, Object[] messageArgs, ViolationSeverity severity)
    throws NullPointerException {
        // Validation and severity are required; the property name may be null.
        if (validation == null || severity == null)
            throw new NullPointerException("The specified validation and severity cannot be null.  validation=[ " + validation + " ], severity=[ " + severity + " ]");

        this.validation = validation;
        this.severity = severity;
        this.propertyName = propertyName;

        // A null array becomes the empty list, so getMessageArguments never returns null.
        // Otherwise the arguments are copied into a read-only list, so later changes to the
        // caller's array do not reach the violation.
        if (messageArgs == null)
            this.messageArgs = Collections.EMPTY_LIST;

        else {
            this.messageArgs = new ArrayList(messageArgs.length);
            for (int indx = 0; indx < messageArgs.length; ++indx)
                this.messageArgs.add(messageArgs[indx]);

            this.messageArgs = Collections.unmodifiableList(this.messageArgs);
        }
    }

    public SingleFunctionValidation getValidation() { return this.validation; }
    public List getMessageArguments() { return this.messageArgs; }
    public String getErrantProperty() { return this.propertyName; }
    public ViolationSeverity getSeverity() { return this.severity; }


    public boolean equals(Object obj) {

        if (obj == null)
            return false;

        if (this == obj)
            return true;

        if (getClass() != obj.getClass())
            return false;

        SingleFunctionViolation other = (SingleFunctionViolation)obj;

        // Validation and severity are compared by identity, which relies on each being a single
        // shared constant.
        if (getValidation() != other.getValidation())
            return false;

        String thisProp = getErrantProperty();
        String otherProp = other.getErrantProperty();
        if ((thisProp == null) ? otherProp != null : !thisProp.equals(otherProp))
            return false;

        if (!getMessageArguments().equals(other.getMessageArguments()))
            return false;

        if (getSeverity() != other.getSeverity())
            return false;

        return true;
    }

    public int hashCode() {

        String propName = getErrantProperty();

        // Hash combines the same four parts as equals, with a null property contributing 0, so
        // equal violations hash alike.
        return getValidation().hashCode() ^ getMessageArguments().hashCode() ^ ((propName == null) ? 0 : propName.hashCode()) ^ getSeverity().hashCode();
    }

    public String toString() {
        return "class=[ " + getClass().getName() + " ], validation=[ " + getValidation() + " ], errantProperty=[ " + getErrantProperty() + " ], messageArgs=[ " + getMessageArguments() + " ], severity=[ " + getSeverity() + " ]";
    }

}
