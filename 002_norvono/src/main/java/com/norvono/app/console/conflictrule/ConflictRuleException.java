/*
 * Common parent for the conflict rule exceptions; each of its four constructors forwards message
 * and cause unchanged to ConsoleException.
 */
package com.norvono.app.console.conflictrule;

import com.norvono.app.console.common.ConsoleException;

public class ConflictRuleException extends ConsoleException {
    public ConflictRuleException() {
	super();
    }
    
    public ConflictRuleException(String msg) {
	super(msg);
    }
    
    public ConflictRuleException(String msg, Throwable nestedThrowable) {
	super(msg, nestedThrowable);
    }
    
    public ConflictRuleException(Throwable nestedThrowable) {
	super(nestedThrowable);
    }
}
