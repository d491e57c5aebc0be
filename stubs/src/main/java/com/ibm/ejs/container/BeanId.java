/*
 * Stand-in for the application server's EJB container package (com.ibm.ejs.container), which can't be
 * had. Written from its callers, the generated EJS* deployment classes of the program.
 */
package com.ibm.ejs.container;

/**
 * Stand-in: the container's bean identity. The generated home beans only declare it as a local that
 * stays null (stateless session beans have no identity), so it carries nothing.
 */
public class BeanId {
}
