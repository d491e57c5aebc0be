/*
 * Conflict rule exception subtype with no state of its own; its four constructors forward message
 * and cause to ConflictRuleException, so callers can catch it apart from other conflict rule
 * errors.
 */
package com.norvono.app.console.conflictrule;

public class ConflictRuleValidityException extends ConflictRuleException {
    public ConflictRuleValidityException() {
	super();
    }
    
    public ConflictRuleValidityException(String msg) {
	super(msg);
    }
    
    public ConflictRuleValidityException(String msg, Throwable nestedThrowable) {
	super(msg, nestedThrowable);
    }
    
    public ConflictRuleValidityException(Throwable nestedThrowable) {
	super(nestedThrowable);
    }
}
