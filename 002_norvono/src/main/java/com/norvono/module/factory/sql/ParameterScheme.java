package com.norvono.module.factory.sql;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;
import com.norvono.core.factory.ObjectFactory;
import com.norvono.core.factory.spi.FactoryObjectKey;
import com.norvono.core.text.parser.ObjectParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Enumerated constants defining this implementation's possible rules for
 * parsing multi-parameter key and value formats.
 */
public final class ParameterScheme extends EnumeratedConstant
  {
  /**
   * Ignore the parameter name entirely and parse the combined multi-parameter
   * value into a single object.
   */
  public static final ParameterScheme MERGE = new ParameterScheme("MERGE",
                                                                  0,
                                                                  false);
  /** Equivalent and safer string constant for this parameter scheme. */
  public static final String MERGE_KEY = "MERGE";
  /** Id for this parameter scheme. */
  public static final int MERGE_ID = 0;

  /**
   * Similar to <i>MERGE</i>, this rule simply acts as if the specified value
   * list was merely be a list of values, parses each value, and stores the
   * parsed values in a <b>List</b>.
   */
  public static final ParameterScheme LIST = new ParameterScheme("LIST",
                                                                 1,
                                                                 false);
  /** Equivalent and safer string constant for this parameter scheme. */
  public static final String LIST_KEY = "LIST";
  /** Id for this parameter scheme. */
  public static final int LIST_ID = 1;

  /**
   * Similar to <i>LIST</i>, this rule simply acts as if the specified value
   * list was merely be a list of values, parses each value, and stores the
   * parsed values in a <b>Set</b>.  You should note that duplicate elements 
   * are simply replaced which may result in fewer properties if duplicates 
   * are specified!
   */
  public static final ParameterScheme SET = new ParameterScheme("SET",
                                                                2,
                                                                false);
  /** Equivalent and safer string constant for this parameter scheme. */
  public static final String SET_KEY = "SET";
  /** Id for this parameter scheme. */
  public static final int SET_ID = 2;

  /**
   * This rule indicates that the specified value list is a sequence of key
   * and value pairs.  Even indexes are interpreted as keys, parsed using the
   * key parser and odd indexes are interpreted as the values, parsed using
   * the value parser.  If a key is missing a value, <b>null</b> is passed to
   * the value parser.
   */
  public static final ParameterScheme MAP = new ParameterScheme("MAP",
                                                                3,
                                                                true);
  /** Equivalent and safer string constant for this parameter scheme. */
  public static final String MAP_KEY = "MAP";
  /** Id for this parameter scheme. */
  public static final int MAP_ID = 3;

  /** Enumeration provider for this enumerated constants class. */
  private static final EnumerationProvider PROVIDER =
          EnumeratedConstant.sealEnumeration(ParameterScheme.parameterSchemeClass == null ?
              (ParameterScheme.parameterSchemeClass = classForName("com.norvono.module.factory.sql.ParameterScheme")) :
              ParameterScheme.parameterSchemeClass);

  /** True if the key parser must be non-null when interpreting. */
  public boolean requiresKeyParser;

  /**  Private constructor that accepts the name and numeric identifier. */
  private ParameterScheme(String name, int id, boolean requiresKeyParser)
    {
    // PROVIDER is declared after the four constants, so static initialization creates all of them
    // before sealEnumeration runs.
    super(name, id);

    this.requiresKeyParser = requiresKeyParser;
    }

  /**
   * Returns the boolean indicating if a key parser must be non-null when 
   * interpreting  an implementation option value.
   */
  public boolean isKeyParserRequired() {
      return this.requiresKeyParser;
  }

  /** Returns the provider for this enumeration. */
  public static EnumerationProvider getProvider()
    {
    return(PROVIDER);
    }

  public static ParameterScheme lookup(String value)
    {
    return((ParameterScheme)getProvider().lookup(value));
    }

  public static ParameterScheme lookup(int value)
    {
    return((ParameterScheme)getProvider().lookup(value));
    }

  public static ParameterScheme find(String value) throws NullPointerException,
                                                          IllegalArgumentException
    {
    return((ParameterScheme)getProvider().find(value));
    }

  public static ParameterScheme find(int value) throws IllegalArgumentException
    {
    return(ParameterScheme)getProvider().find(value);
    }

  /**
   * Returns the object reference or instance that the specified value parser
   * produced after invoking its <i>parse</i> method on the specified input
   * text.  This method also handles the case where the parsed object is actually
   * a logical FactoryObjectKey reference in which case it is linked on-the-fly.
   */
  private final Object handleParse(ObjectParser parser,
                                   String       parserInput,
                                   ObjectFactory.Linker linker)
    {
    // Parse the string value into a real Object.
    Object valueObject = parser.parse(parserInput);

    // Handle the case where the value is actually a FactoryObjectKey
    // representing a complex object (usually a persistent one).  The
    // returned object will be the one resolved by the Linker.
    if (valueObject instanceof FactoryObjectKey)
      valueObject = linker.createLink((FactoryObjectKey)valueObject);

    // Only a parsed FactoryObjectKey is passed to the linker. A null linker therefore works unless
    // some parsed value is a key, in which case createLink throws NullPointerException.
    return valueObject;
    }

  /**
   * Returns a Map, List, Set, or other Object that is a grouping of parsed
   * values in the specified value list.  Invocation of this method will cause
   * the specified key and value parsers to parse their respective strings into
   * corresponding key or value objects.
   *
   * @param values <b>List</b> of unparsed value strings (alternating keys and
   *               values when interpreting key/value pairs), must not be null
   * @param keyParser parser used to transform key strings to object keys (when
   *                  interpreting key/value property pairs), may be null for
   *                  certain rules
   * @param valueParser parser used to transform value strings to object values,
   *                    must be non-null
   * @param linker object used to resolve FactoryObjectKey references
   */
  public Object interpret(List values, ObjectParser keyParser, ObjectParser valueParser, ObjectFactory.Linker linker) 
      {
          
        // The linker is not checked here. See handleParse for when a null linker is tolerated.
        if (values == null || valueParser == null)
            throw new NullPointerException("The sepcified value list and " +
                                            "value parser cannot be null.  " +
                                            "values=[ " +
                                            values +
                                            " ], valueParser=[ " +
                                            valueParser +
                                            " ]");
        
        // Only MAP requires a key parser. The other schemes never read keyParser, so null is
        // accepted for them.
        if (isKeyParserRequired() && keyParser == null)
            throw new IllegalArgumentException("The key parser cannot be " +
                                                "null for this parameter " +
                                                "scheme.  this=[ " +
                                                this +
                                                " ]");

        // Loop variables shared by all schemes.
        Iterator keyIterator;
        String keyString, valueString;

        // The interpreted result.
        Object result = null;
        
        // The case labels are the *_ID constants, so each ID must stay a distinct compile-time
        // constant that matches the ID given to its constructor.
        switch (this.getNumericID()) {
        case MERGE_ID:
            // Simply concatenate all the value strings together and parse them.
            StringBuffer sb = new StringBuffer(values.size() * 100);
            keyIterator = values.iterator();
            while (keyIterator.hasNext()) {
                keyString = (String) keyIterator.next();
                // Null elements count as empty strings, so ["a", null, "b"] is parsed as "ab". An
                // empty list parses "" exactly once.
                if (keyString == null)
                    keyString = "";
                sb.append(keyString);
            }
            result = handleParse(valueParser, sb.toString(), linker);
            break;

        case LIST_ID:
            List list = new ArrayList(values.size());
            keyIterator = values.iterator();
            // Unlike MERGE, null elements go straight to the parser. Order is preserved and
            // duplicates are kept.
            while (keyIterator.hasNext())
                list.add(handleParse(valueParser,
                        (String) keyIterator.next(), linker));
            result = list;
            break;

        case SET_ID:
            // Duplicates are judged on the parsed objects, not on the strings. For example, ["1",
            // "01"] may become one element if both parse to equal values. The first occurrence
            // keeps its position.
            Set set = new LinkedHashSet();
            keyIterator = values.iterator();
            while (keyIterator.hasNext())
                set.add(handleParse(valueParser,
                        (String) keyIterator.next(), linker));
            result = set;
            break;

        case MAP_ID:
            // Construct a sequencing hash map (LinkedHashMap) to preserve the
            // order of the pairs.
            Map map = new LinkedHashMap();
        
            keyIterator = values.iterator();
            while (keyIterator.hasNext()) {              
                // Pull the next key and its value (if any) from the list.
                keyString = (String) keyIterator.next();          
                valueString = null;
                
                // With an odd count the last key gets a null value string. For example, ["a", "1",
                // "b"] maps a to the parse of "1" and b to the parse of null.
                if (keyIterator.hasNext())
                    valueString = (String) keyIterator.next();   
                
                // If two parsed keys are equal, the later value replaces the earlier one, but the
                // entry keeps the position of its first insertion.
                map.put(handleParse(keyParser, keyString, linker),
                        handleParse(valueParser, valueString, linker));
            }
            result = map;
            break;

        // This branch is reachable only if a constant is created with an ID outside 0 to 3.
        default:
            // Invalid parameter scheme ID...
            throw new IllegalStateException("Unrecognized parameter scheme " +
                                             "ID.  scheme=[ " +
                                             this +
                                             " ]");
        }

        return result;
    }

  /** Returns a simple string describing this enumerated constant. */
  public String toString()
    {
    return(super.toString() +
           ", keyParserRequired=[ " +
           isKeyParserRequired() +
           " ]");
    }
    
    /** Interface containing the same constants as defined in the master enum. */
    public static interface Constants {
        /**
         * These fields hold the same instances as the class constants, so implementers can use the
         * names unqualified with identical results.
         */
        public static final ParameterScheme MERGE = ParameterScheme.MERGE;
        public static final String MERGE_KEY = ParameterScheme.MERGE_KEY;
        public static final int MERGE_ID = ParameterScheme.MERGE_ID;
        public static final ParameterScheme LIST = ParameterScheme.LIST;
        public static final String LIST_KEY = ParameterScheme.LIST_KEY;
        public static final int LIST_ID = ParameterScheme.LIST_ID;
        public static final ParameterScheme SET = ParameterScheme.SET;
        public static final String SET_KEY = ParameterScheme.SET_KEY;
        public static final int SET_ID = ParameterScheme.SET_ID;
        public static final ParameterScheme MAP = ParameterScheme.MAP;
        public static final String MAP_KEY = ParameterScheme.MAP_KEY;
        public static final int MAP_ID = ParameterScheme.MAP_ID;
    }

    /** Loads the named class, reporting a missing class as NoClassDefFoundError. */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked exception becomes an Error so this method can be called in the PROVIDER
            // initializer without a throws clause.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Cache used only by the PROVIDER initializer to avoid loading this class by name a second
     * time.
     */
    static Class parameterSchemeClass;

}
