/*
 * Stand-in for the application server's EJB container package (com.ibm.ejs.container), which can't be
 * had. Written from its callers, the generated EJS* deployment classes of the program.
 */
package com.ibm.ejs.container;

import javax.ejb.CreateException;

/**
 * Stand-in: the CreateException a generated home bean throws when creating a wrapper failed with
 * anything other than a CreateException or RemoteException. The cause is kept.
 */
public class CreateFailureException extends CreateException {

    public CreateFailureException(Throwable cause) {
        super(String.valueOf(cause));
        initCause(cause);
    }
}
