/*
 * Subclasses ConsoleException with a no-argument constructor and a constructor that passes its
 * string argument straight to the superclass.
 */
package com.norvono.app.console.resolution.rules;

import com.norvono.app.console.common.ConsoleException;

public class ResolveRulePriorityInUseException extends ConsoleException {

    public ResolveRulePriorityInUseException() {
        super();
    }

    public ResolveRulePriorityInUseException(final String id) {
        super(id);
    }
}
