/*
 * Stand-in for the application server's naming service: an in-memory JNDI namespace for the JVM,
 * chosen by the program's jndi.properties.
 */
package com.norvono.stubs.naming;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.CompoundName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

/**
 * A view of the JVM's one namespace below a prefix. Names are '/'-separated paths ("local/Name",
 * "java:comp/env/ejb/local/Name"); looking up a path under which something is bound gives the
 * context of that path. Listing and explicit subcontexts are not offered.
 */
public class MemoryContext implements Context {

    /** Every binding of the JVM, by full name. */
    private static final Map BINDINGS = new ConcurrentHashMap();

    private static final Properties SYNTAX = new Properties();

    static {
        SYNTAX.put("jndi.syntax.direction", "left_to_right");
        SYNTAX.put("jndi.syntax.separator", "/");
    }

    private static final NameParser PARSER = new NameParser() {
        public Name parse(String name) throws NamingException {
            return new CompoundName(name, SYNTAX);
        }
    };

    /** The full name of this context followed by '/', or "" for the root. */
    private final String prefix;

    private final Hashtable environment;

    MemoryContext(String prefix, Hashtable environment) {
        this.prefix = prefix;
        this.environment = (environment == null) ? new Hashtable() : (Hashtable) environment.clone();
    }

    private String fullName(String name) throws NamingException {
        if (name == null) {
            throw new NamingException("The name cannot be null.");
        }
        return prefix + name;
    }

    public Object lookup(String name) throws NamingException {
        if (name.length() == 0) {
            return new MemoryContext(prefix, environment);
        }
        String full = fullName(name);
        Object value = BINDINGS.get(full);
        if (value != null) {
            return value;
        }
        for (Iterator i = BINDINGS.keySet().iterator(); i.hasNext();) {
            if (((String) i.next()).startsWith(full + "/")) {
                return new MemoryContext(full + "/", environment);
            }
        }
        throw new NameNotFoundException(full);
    }

    public Object lookup(Name name) throws NamingException {
        return lookup(name.toString());
    }

    public void bind(String name, Object obj) throws NamingException {
        if (BINDINGS.putIfAbsent(fullName(name), obj) != null) {
            throw new NameAlreadyBoundException(fullName(name));
        }
    }

    public void bind(Name name, Object obj) throws NamingException {
        bind(name.toString(), obj);
    }

    public void rebind(String name, Object obj) throws NamingException {
        BINDINGS.put(fullName(name), obj);
    }

    public void rebind(Name name, Object obj) throws NamingException {
        rebind(name.toString(), obj);
    }

    public void unbind(String name) throws NamingException {
        BINDINGS.remove(fullName(name));
    }

    public void unbind(Name name) throws NamingException {
        unbind(name.toString());
    }

    public void rename(String oldName, String newName) throws NamingException {
        throw new OperationNotSupportedException("rename");
    }

    public void rename(Name oldName, Name newName) throws NamingException {
        throw new OperationNotSupportedException("rename");
    }

    public NamingEnumeration list(String name) throws NamingException {
        // Listing always throws OperationNotSupportedException in this stub, whereas a full JNDI
        // provider returns an enumeration of the names bound in the context.
        throw new OperationNotSupportedException("list");
    }

    public NamingEnumeration list(Name name) throws NamingException {
        throw new OperationNotSupportedException("list");
    }

    public NamingEnumeration listBindings(String name) throws NamingException {
        throw new OperationNotSupportedException("listBindings");
    }

    public NamingEnumeration listBindings(Name name) throws NamingException {
        throw new OperationNotSupportedException("listBindings");
    }

    public void destroySubcontext(String name) throws NamingException {
        throw new OperationNotSupportedException("destroySubcontext");
    }

    public void destroySubcontext(Name name) throws NamingException {
        throw new OperationNotSupportedException("destroySubcontext");
    }

    public Context createSubcontext(String name) throws NamingException {
        // Subcontexts cannot be created in this stub, unlike a full naming service; a path acts as
        // a context only while some binding lies below it, as lookup finds by scanning every key.
        throw new OperationNotSupportedException("createSubcontext");
    }

    public Context createSubcontext(Name name) throws NamingException {
        throw new OperationNotSupportedException("createSubcontext");
    }

    /**
     * There are no links: the bound object itself.
     */
    public Object lookupLink(String name) throws NamingException {
        return lookup(name);
    }

    public Object lookupLink(Name name) throws NamingException {
        return lookup(name);
    }

    public NameParser getNameParser(String name) {
        return PARSER;
    }

    public NameParser getNameParser(Name name) {
        return PARSER;
    }

    public Name composeName(Name name, Name prefix) throws NamingException {
        return ((Name) prefix.clone()).addAll(name);
    }

    public String composeName(String name, String prefix) {
        return prefix.length() == 0 ? name : prefix + "/" + name;
    }

    public Object addToEnvironment(String propName, Object propVal) {
        return environment.put(propName, propVal);
    }

    public Object removeFromEnvironment(String propName) {
        return environment.remove(propName);
    }

    public Hashtable getEnvironment() {
        return (Hashtable) environment.clone();
    }

    /**
     * Closing does nothing here; no resources are held per context, since every instance shares
     * the one static map of bindings.
     */
    public void close() {
    }

    public String getNameInNamespace() {
        return prefix.length() == 0 ? "" : prefix.substring(0, prefix.length() - 1);
    }
}
