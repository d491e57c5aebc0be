/*
 * Stand-in for the application server's EJB container package (com.ibm.ejs.container), which can't be
 * had. Written from its callers, the generated EJS* deployment classes of the program.
 */
package com.ibm.ejs.container;

/**
 * Stand-in: common base of the generated remote and local wrappers. The generated code reaches the
 * container of its bean through the field {@link #container}, set when the wrapper is deployed.
 */
public abstract class EJSWrapperBase {

    /**
     * The container serving the bean behind this wrapper.
     */
    public EJSContainer container;
}
