/*
 * Turns property-path text into Getter objects and uses each one to read a value from a target.
 * parseGetters scans the text once and splits it on unescaped dots into segments. Each segment
 * yields a property name, an optional argument and a normalized expression text; the argument is
 * either a quoted string in parentheses or an integer in brackets, and the expression text drives
 * equals, hashCode and toString. getProperty picks a strategy by target kind: a map key, a list or
 * array index (a negative index counts from the end), a DynamicBean property, or otherwise a
 * reflected "get" method whose lookup is cached by class. The method cache is transient, and
 * readObject rebuilds it after deserialization.
 */
package com.norvono.core.beans;

import com.norvono.core.CoreUtilities;
import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.core.primitive.BooleanPrimitive;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Reads property values from Bean-like objects, maps, lists and arrays.
 */
public final class Getter
    implements Serializable
{
    /**
     * Parameter lists for getMethod: an Integer argument is matched first against a primitive int
     * parameter, then against a boxed Integer one.
     */
    private static final Class [] INT_ARG_ARRAY =
        new Class [] { Integer.TYPE };
    private static final Class [] INTEGER_ARG_ARRAY =
        new Class [] { Integer.class };
    /**
     * Parameter list for getters that take the String argument from a quoted, parenthesized
     * segment.
     */
    private static final Class [] STRING_ARG_ARRAY =
        new Class [] { String.class };
    private static final Logger LOGGER = CoreUtilities.getLogger( Getter.class );

    /**
     * Property name as written, with escapes removed. It may be empty, as in "[0]", which makes
     * the getter address a map key, list element or array element by its argument alone.
     */
    private String propName;
    /**
     * Built in the constructor by appending propName, with its first letter capitalized, to "get";
     * "name" gives "getName" and an empty name gives plain "get".
     */
    private String methodName;
    /**
     * Null when there is no argument, so the reflected method is invoked with no arguments;
     * otherwise a one-element array holding argValue.
     */
    private Object [] methodArgs;
    /**
     * Only null, String.class or Integer.class, as the constructor enforces; it selects both the
     * map-key rule and the signature of the reflected method.
     */
    private Class argType;
    private Object argValue;
    /**
     * Normalized text of this segment, with whitespace inside the delimiters dropped and
     * meaningful escapes kept; it is the only basis of equality, hashing and printing.
     */
    private String expression;
    /**
     * Transient because Method is not serializable; readObject rebuilds it.
     */
    private transient ThreadLocalCache methodCache = createMethodCache();

    /**
     * Creates the class-keyed cache; on a miss it calls getMethod for the class and wraps the
     * result, null included, in a SimpleCachedValue.
     */
    private ThreadLocalCache createMethodCache()
    {
        return new ThreadLocalCache()
        {
            protected CachedValue obtainValue( Object classObj )
            {
                Method method = getMethod( (Class)classObj );
                return new SimpleCachedValue( method );
            }
        };
    }

    /**
     * Java serialization does not run this class's field initializers when it restores an object,
     * so without this step methodCache would be null and the reflection path of getProperty would
     * throw a NullPointerException.
     */
    private void readObject( final ObjectInputStream in )
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        this.methodCache = createMethodCache();
    }
    /**
     * Private, so instances come only from parseGetters. It requires argType and argValue to be
     * both null or both set, and any argType to be String or Integer. propName must not be null,
     * since its length is read.
     */
    private Getter( final String propName,
                    final Class argType,
                    final Object argValue,
                    final String expression )
        throws IllegalArgumentException
    {
        if( argType == null && argValue != null )
            throw new IllegalArgumentException( "The specified "
                                                + "argument value must be"
                                                + " null if the argument "
                                                + " type is null.  "
                                                + "argType=[ " + argType
                                                + " ], argValue=[ "
                                                + argValue + " ]" );

        if( argType != null && argValue == null )
            throw new IllegalArgumentException( "The specified "
                                                + "argument value cannot"
                                                + " be null when the argument "
                                                + "type is provided.  "
                                                + "argType=[ " + argType
                                                + " ], argValue=[ "
                                                + argValue + " ]" );

        if( argType != null
            && argType != String.class
            && argType != Integer.class )
            throw new IllegalArgumentException( "If the arg type is "
                                                + "specified then it "
                                                + "must either be "
                                                + "String.class or "
                                                + "Integer.class.  "
                                                + "argType=[ " + argType
                                                + " ]" );

        this.propName = propName;
        this.argType = argType;
        this.argValue = argValue;
        this.methodName = ( (propName.length() > 0)
                            ? "get" + propName.substring( 0, 1 ).toUpperCase()
                                + propName.substring( 1 )
                            : "get" );
        this.methodArgs = ( (argType == null) ? null : new Object [] { argValue } );
        this.expression = expression;
    }

    /**
     * Convenience form for callers that do not need to tell a missing value from a stored null.
     */
    public Object getProperty( final Object target )
    {
        return getProperty( target, null );
    }

    /**
     * Reads the value this getter addresses, trying each target kind in a fixed order: map, list,
     * array, DynamicBean, then reflection. The optional found flag tells a missing entry from a
     * present null. The map, list, array and bean branches set it to true or false, while the
     * reflection branch only sets it to false when no matching method exists. A null target is
     * reported as not found.
     */
    public Object getProperty( final Object target,
                               final BooleanPrimitive found )
    {
        if( LOGGER.isLoggable( Level.FINE ) )
            LOGGER.fine( "GETTER: propName=[ " + propName + " ], "
                         + "argType=[ " + argType + " ], "
                         + "argValue=[ " + argValue + " ]" );

        if( target == null )
        {
            if( found != null ) found.value = false;
            return null;
        }

        // Maps are checked first, so a map that also has getter methods is never read by
        // reflection.
        if( target instanceof Map )
        {
            Map targetMap = (Map)target;

            // A plain name such as "size" looks up the String key "size". An argument without a
            // name, such as ("k") or [0], uses the argument itself, String or Integer, as the key.
            // A name combined with an argument matches nothing in a map.
            if( this.argType == null )
            {
                LOGGER.fine( "Getting property from map using "
                             + "property name as key.  "
                             + "getter=[ " + this + " ]" );

                // containsKey is consulted separately because get returns null both for a missing
                // key and for a key mapped to null.
                if( found != null )
                    found.value = targetMap.containsKey( this.propName );

                return targetMap.get( this.propName );
            }
            else if( this.propName.length() == 0 )
            {
                LOGGER.fine( "Getting property from map using "
                             + "argument value as key.  "
                             + "getter=[ " + this + " ]" );

                if( found != null )
                    found.value = targetMap.containsKey( this.argValue );

                return targetMap.get( this.argValue );
            }

            LOGGER.fine( "Property not found for map.  getter=[ " + this + " ]" );

            if( found != null )
                found.value = false;

            return null;
        }

        if( target instanceof List )
        {
            // Lists accept only a bare bracket index such as "[2]"; named or string-keyed getters
            // report not found.
            if( this.propName.length() != 0
                || this.argType != Integer.class )
            {
                LOGGER.fine( "Property not found for list.  "
                             + "getter=[ " + this + " ]" );

                if( found != null ) found.value = false;
                return null;
            }

            // Use the argValue as an index.
            List list = (List)target;
            int index = ((Integer)this.argValue).intValue();

            // A forward index must be below the size: for a list of size 3, "[3]" reports not
            // found instead of throwing.
            if( index >= 0 )
            {
                LOGGER.fine( "Getting property from list by forward "
                             + "indexing.  index=[ " + index
                             + " ], getter=[ " + this
                             + " ], listSize=[ " + list.size() + " ]" );

                if( index < list.size() )
                {
                    if( found != null ) found.value = true;
                    return list.get( index );
                }
                else
                {
                    if( found != null ) found.value = false;
                    return null;
                }
            }
            else
            {
                LOGGER.fine( "Getting property from list by backward "
                             + "indexing.  index=[ " + index
                             + " ], getter=[ " + this
                             + " ], listSize=[ " + list.size() + " ]" );

                // Negative indexes count from the end: with size 3, "[-1]" becomes 2 and "[-4]"
                // becomes -1, which is reported as not found. The sum is always below the size, so
                // no upper check is needed.
                index = index + list.size();

                LOGGER.finer( "Recomputed index = " + index );

                if( index < 0 )
                {
                    if( found != null ) found.value = false;
                    return null;
                }
                else
                {
                    if( found != null ) found.value = true;
                    return list.get( index );
                }
            }
        }

        // Applies the list rules through java.lang.reflect.Array, so primitive arrays work too;
        // primitive elements come back boxed.
        if( target.getClass().isArray() )
        {
            if( this.propName.length() != 0
                || this.argType != Integer.class )
            {
                LOGGER.fine( "Property not found for array.  "
                             + "getter=[ " + this + " ]" );

                if( found != null ) found.value = false;
                return null;
            }

            // Use the argValue as an index.
            int index = ((Integer)this.argValue).intValue();
            int length = Array.getLength( target );

            if( index >= 0 )
            {
                LOGGER.fine( "Getting property from array by forward "
                             + "indexing.  index=[ " + index
                             + " ], getter=[ " + this
                             + " ], arrayLength=[ " + length + " ]" );

                if( index < length )
                {
                    if( found != null ) found.value = true;
                    return Array.get( target, index );
                }
                else
                {
                    if( found != null ) found.value = false;
                    return null;
                }
            }
            else
            {
                LOGGER.fine( "Getting property from array by backward "
                             + "indexing.  index=[ " + index
                             + " ], getter=[ " + this
                             + " ], arrayLength=[ " + length + " ]" );

                // With length 5, "[-2]" becomes index 3.
                index = index + length;

                LOGGER.finer( "Recomputed index = " + index );

                if( index < 0 )
                {
                    if( found != null ) found.value = false;
                    return null;
                }
                else
                {
                    if( found != null ) found.value = true;
                    return Array.get( target, index );
                }
            }
        }

        // Bean properties are addressed by name only; any argument makes the property not found.
        if( target instanceof DynamicBean )
        {
            if( this.argType != null )
            {
                if( found != null ) found.value = false;
                return null;
            }

            DynamicBean bean = (DynamicBean)target;
            Map beanProps
                = bean.beanProperties();
            // The property is looked up by exact name in the bean's own property map, not by
            // reflection.
            BeanProperty beanProp = (BeanProperty)beanProps.get( this.propName );

            if( beanProp == null )
            {
                if( found != null ) found.value = false;
                return null;
            }

            // A registered but unreadable property is reported as absent rather than read.
            if( !beanProp.getDescriptor().isReadable() )
            {
                if( found != null ) found.value = false;
                return null;
            }

            if( found != null ) found.value = true;
            return beanProp.getValue();
        }

        // Any other object is read by reflection, using the cached method for its runtime class.
        try
        {
            Class targetClass = target.getClass();
            CachedValue cacheValue
                = this.methodCache.get( targetClass );
            Method method = (Method)cacheValue.getValue();

            // A null method means getMethod found no public method with the expected name and
            // parameter type for this class.
            if( method == null )
            {
                if( found != null ) found.value = false;
                return null;
            }

            return method.invoke( target, this.methodArgs );
        }
        catch( RuntimeException ex )
        {
            // Unchecked exceptions are rethrown as they are, so the handler below does not wrap
            // them.
            throw ex;
        }
        catch( Exception ex )
        {
            // Checked failures are wrapped so that getProperty declares none; they include
            // IllegalAccessException and InvocationTargetException, which carries an exception
            // thrown by the getter itself.
            throw new RuntimeException( ex );
        }
    }

    /**
     * Finds the public method named methodName that takes one parameter matching argType, or no
     * parameter when argType is null. For an Integer argument a primitive int parameter is
     * preferred, and a boxed Integer parameter is tried only if that lookup fails. Any failure
     * yields null, which getProperty reports as not found.
     */
    private Method getMethod( final Class targetClass )
    {
        try
        {
            if( this.argType == null )
            {
                // Class.getMethod treats a null parameter-type array as an empty one, so this
                // finds the no-argument getter.
                return targetClass.getMethod( this.methodName, null );
            }
            else if( this.argType == String.class )
            {
                return targetClass.getMethod( this.methodName, STRING_ARG_ARRAY );
            }
            else
            {
                try
                {
                    return targetClass.getMethod( this.methodName, INT_ARG_ARRAY );
                }
                catch( Exception ex )
                {
                    return targetClass.getMethod( this.methodName, INTEGER_ARG_ARRAY );
                }
            }
        }
        catch( Exception ex )
        {
            return null;
        }
    }

    /**
     * Equality rests only on the normalized expression. Getters parsed from "a[ 1 ]" and "a[1]"
     * are therefore equal, since both normalize to "a[1]".
     */
    public boolean equals( final Object obj )
    {
        if( obj == null )
        {
            return false;
        }
        else if( this == obj )
        {
            return true;
        }
        else if( this.getClass() != obj.getClass() )
        {
            return false;
        }
        else
        {
            Getter getter = (Getter)obj;

            return ( (this.expression == null)
                     ? getter.expression == null
                     : this.expression.equals( getter.expression ) );
        }
    }

    /**
     * Consistent with equals, because both use only the expression text.
     */
    public int hashCode()
    {
        return this.expression.hashCode();
    }

    public String toString()
    {
        return this.expression;
    }

    /**
     * Parses text that must name exactly one property segment; "a.b" is rejected because it yields
     * two getters. parseGetters always returns at least one getter, so list.get(0) cannot fail on
     * an empty list.
     */
    public static Getter parse( final String expr )
        throws NullPointerException,
               IllegalArgumentException
    {
        if( expr == null )
            throw new NullPointerException( "The specified property "
                                            + "specification cannot be "
                                            + "null." );

        List list = parseGetters( expr );

        if( list.size() > 1 )
            throw new IllegalArgumentException( "The specified property"
                                                + " specification specifies"
                                                + " more than one property"
                                                + " in the chain.  "
                                                + "text=[ " + expr + " ]" );

        return (Getter)list.get( 0 );
    }

    /**
     * Splits expr on unescaped dots into one Getter per segment, in order, so "a.b[0]" gives
     * getters for "a" and "b[0]". Each segment is a name followed by at most one argument: a
     * double-quoted string inside parentheses, or an integer, possibly negative, inside brackets.
     * Whitespace inside the parentheses or brackets is skipped, and a backslash makes the next
     * character literal. Malformed text throws IllegalArgumentException; a null expr throws
     * NullPointerException when its characters are read.
     */
    public static List parseGetters( final String expr )
        throws NullPointerException,
               IllegalArgumentException
    {
        // chars is both the input and the output buffer: name, quoted-string and digit characters
        // are compacted toward the front at wIdx. Each input character writes at most one
        // character, so wIdx never passes ii and no unread input is overwritten.
        char [] chars = expr.toCharArray();
        // Each character written here is matched by at least one consumed input character, so the
        // input length is always enough room.
        char [] exprChars = new char[chars.length];
        List list = new LinkedList();
        int wIdx = 0; // W_IDX: Write index.
        int eIdx = 0; // E_IDX: Index into exprChars.
        // Start and end offsets into the compacted chars buffer, -1 while unset; the name, quoted
        // string and digits of the current segment are later cut out with them.
        int propStartIdx = -1;
        int propEndIdx = -1;
        int parenStartIdx = -1;
        int parenEndIdx = -1;
        int bracketStartIdx = -1;
        int bracketEndIdx = -1;
        int quoteStartIdx = -1;
        int quoteEndIdx = -1;
        int digitStartIdx = -1;
        int digitEndIdx = -1;
        // Scanner state: which delimited part is open, and whether the previous character was a
        // backslash.
        boolean inParens = false;
        boolean inBrackets = false;
        boolean inQuotes = false;
        boolean inDigits = false;
        boolean escaping = false;

        for( int ii = 0; ii < chars.length; ++ii )
        {
            if( LOGGER.isLoggable( Level.FINEST ) )
            {
                String propName = "";
                if ( propStartIdx >= 0 )
                {
                    propName = new String( chars, propStartIdx, ( wIdx - propStartIdx ) );
                }

                LOGGER.finest( "\n------------------------------------------------------\n"
                               + "CURRENT CHAR / WRITE INDEX  = " + chars[ii] + " / " + wIdx + "\n"
                               + "EXPR INDEX / EXPRESSION     = " + eIdx + " / " + new String( exprChars, 0, eIdx ) + "\n"
                               + "ESCAPING                    = " + escaping + "\n"
                               + "PROP / START / END          = " + propName + " / " + propStartIdx + " / " + propEndIdx + "\n"
                               + "IN PARENS / START / END     = " + inParens + " / " + parenStartIdx + " / " + parenEndIdx + "\n"
                               + "IN BRACKETS / START / END   = " + inBrackets + " / " + bracketStartIdx + " / " + bracketEndIdx + "\n"
                               + "IN QUOTES / START / END     = " + inQuotes + " / " + quoteStartIdx + " / " + quoteEndIdx + "\n"
                               + "IN DIGITS / START / END     = " + inDigits + " / " + digitStartIdx + " / " + digitEndIdx + "\n\n\n" );
            }

            char currChar = chars[ii];

            // Inside parentheses only one quoted string and whitespace are allowed. The quote
            // marks go to the expression but not to the argument value.
            if( inParens )
            {
                if( inQuotes )
                {
                    // An escaped character is taken literally into the argument, and an escaped
                    // quote keeps its backslash in the expression so the quoted text still reads
                    // correctly.
                    if( escaping )
                    {
                        chars[wIdx++] = currChar;

                        if( currChar == '\"' )
                        {
                            exprChars[eIdx++] = '\\';
                        }

                        exprChars[eIdx++] = currChar;
                        escaping = false;
                    }
                    else if( currChar == '\"' )
                    {
                        quoteEndIdx = wIdx;
                        inQuotes = false;
                        exprChars[eIdx++] = currChar;
                    }
                    else if( currChar == '\\' )
                    {
                        escaping = true;
                    }
                    else
                    {
                        chars[wIdx++] = currChar;
                        exprChars[eIdx++] = currChar;
                    }
                }
                else if( currChar == ')' )
                {
                    // A closing parenthesis before any quote, as in "a()", is rejected, while
                    // "a(\"\")" is accepted and gives an empty string argument.
                    if( quoteStartIdx < 0 )
                        throw new IllegalArgumentException( "Expected a "
                                                            + "double-quote"
                                                            + " or whitespace"
                                                            + " at " + ii + ".  "
                                                            + "text=[ "
                                                            + expr + " ]" );

                    inParens = false;
                    parenEndIdx = wIdx;
                    exprChars[eIdx++] = currChar;
                }
                else if( currChar == '\"' )
                {
                    // Only one quoted string is allowed, so "a(\"x\" \"y\")" fails here.
                    if( quoteStartIdx >= 0 )
                        throw new IllegalArgumentException( "Unexpected "
                                                            + "double-quote"
                                                            + " character at "
                                                            + ii + " -- cannot"
                                                            + " have more"
                                                            + " than one quoted "
                                                            + "string.  text=[ "
                                                            + expr + " ]" );

                    quoteStartIdx = wIdx;
                    inQuotes = true;
                    exprChars[eIdx++] = currChar;
                }
                else if( !Character.isWhitespace( currChar ) )
                {
                    // Any other visible character is an error, and the message depends on whether
                    // the quoted string has been seen yet.
                    if( quoteStartIdx < 0 )
                        throw new IllegalArgumentException( "Expected "
                                                            + "double-quote"
                                                            + " or whitespace"
                                                            + " at " + ii + ".  "
                                                            + "text=[ "
                                                            + expr + " ]" );

                    throw new IllegalArgumentException( "Expected closing "
                                                        + "parentheses or"
                                                        + " whitespace at "
                                                        + ii + ".  text=[ "
                                                        + expr + " ]" );
                }
            }
            else if( inBrackets )
            {
                // Digits run until whitespace or ']'. After whitespace only more whitespace or ']'
                // may follow, because digitStartIdx is already set.
                if( inDigits )
                {
                    if( Character.isWhitespace( currChar ) )
                    {
                        inDigits = false;
                        digitEndIdx = wIdx;
                    }
                    else if( currChar == ']' )
                    {
                        inDigits = false;
                        inBrackets = false;
                        digitEndIdx = wIdx;
                        bracketEndIdx = wIdx;
                        exprChars[eIdx++] = currChar;
                    }
                    else if( currChar >= '0'
                             && currChar <= '9' )
                    {
                        chars[wIdx++] = currChar;
                        exprChars[eIdx++] = currChar;
                    }
                    else
                    {
                        throw new IllegalArgumentException( "Expected "
                                                            + "a digit, "
                                                            + "whitepace, "
                                                            + "or closing"
                                                            + " bracket at "
                                                            + ii + ".  "
                                                            + "text=[ "
                                                            + expr + " ]" );
                    }
                }
                else if( currChar == ']' )
                {
                    // Rejects "[]" and "[ ]", which contain no number.
                    if( digitStartIdx < 0 )
                        throw new IllegalArgumentException( "Expected the "
                                                            + "first digit "
                                                            + "of an index"
                                                            + " at " + ii
                                                            + ".  text=[ "
                                                            + expr
                                                            + " ]" );

                    inBrackets = false;
                    bracketEndIdx = wIdx;
                    exprChars[eIdx++] = currChar;
                }
                else if( currChar == '-'
                         || ( currChar >= '0'
                              && currChar <= '9' ) )
                {
                    // A '-' or a digit opens the number, and a second number after whitespace, as
                    // in "[1 2]", is rejected. The sign is kept in chars, so Integer.valueOf later
                    // sees "-1". A lone "-" or a value beyond int range passes the scan but makes
                    // Integer.valueOf throw NumberFormatException, itself an
                    // IllegalArgumentException.
                    if( digitStartIdx >= 0 )
                        throw new IllegalArgumentException( "Expected "
                                                            + "whitespace "
                                                            + "or a closing "
                                                            + "bracket at "
                                                            + ii + ".  "
                                                            + "text=[ "
                                                            + expr + " ]" );

                    digitStartIdx = wIdx;
                    inDigits = true;
                    chars[wIdx++] = currChar;
                    exprChars[eIdx++] = currChar;
                }
                else if( !Character.isWhitespace( currChar ) )
                {
                    // The message depends on whether a number has already been read.
                    if( digitStartIdx < 0 )
                        throw new IllegalArgumentException( "Expected "
                                                            + "a negative"
                                                            + "-sign, a digit,"
                                                            + " or whitespace"
                                                            + " at " + ii
                                                            + ".  text=[ "
                                                            + expr
                                                            + " ]" );

                    throw new IllegalArgumentException( "Expected closing"
                                                        + " brackets or"
                                                        + " whitespace at "
                                                        + ii + ".  text=[ "
                                                        + expr + " ]" );
                }
            }
            else
            {
                // Outside parentheses and brackets, a dot ends the segment, '(' or '[' opens an
                // argument, a backslash escapes the next character, and anything else extends the
                // name.
                if( !escaping )
                {
                    if( currChar == '.')
                    {
                        // A segment with no name characters, such as the first one in ".a", gets
                        // an empty name; an unset end means the name runs to the current write
                        // position.
                        if( propStartIdx < 0 ) propStartIdx = wIdx;
                        if( propEndIdx < 0 ) propEndIdx = wIdx;

                        String propName = new String( chars,
                                                      propStartIdx,
                                                      ( propEndIdx - propStartIdx ) );
                        Class argType = null;
                        Object argValue = null;

                        // Parentheses make a String argument and brackets an Integer one; the
                        // checks made when '(' or '[' opens allow only one of them per segment.
                        if( parenStartIdx >= 0 )
                            argType = String.class;
                        else if( bracketStartIdx >= 0 )
                            argType = Integer.class;

                        if( argType == String.class )
                            argValue = new String( chars,
                                                   quoteStartIdx,
                                                   ( quoteEndIdx - quoteStartIdx ) );
                        else if( argType == Integer.class )
                            argValue = Integer.valueOf(
                                new String( chars,
                                            digitStartIdx,
                                            ( digitEndIdx - digitStartIdx ) ) );

                        // The dot itself is left out of the segment's expression, and the reset
                        // below starts the next segment. wIdx is not reset, so the next segment's
                        // offsets continue further along chars.
                        String expression = new String( exprChars, 0, eIdx );
                        list.add( new Getter( propName,
                                              argType,
                                              argValue,
                                              expression ) );
                        eIdx = 0;
                        propStartIdx = -1;
                        propEndIdx = -1;
                        parenStartIdx = -1;
                        parenEndIdx = -1;
                        bracketStartIdx = -1;
                        bracketEndIdx = -1;
                        quoteStartIdx = -1;
                        quoteEndIdx = -1;
                        digitStartIdx = -1;
                        digitEndIdx = -1;
                        inParens = false;
                        inBrackets = false;
                        inQuotes = false;
                        inDigits = false;
                        escaping = false;
                    }
                    else if( currChar == '(' )
                    {
                        // A second opening in one segment, as in "a(\"x\")[1]" or "a[1][2]", is
                        // rejected.
                        if( parenStartIdx >= 0
                            || bracketStartIdx >= 0 )
                        {
                            throw new IllegalArgumentException( "Unexpected "
                                                                + "opening "
                                                                + "parentheses"
                                                                + " at " + ii
                                                                + ". "
                                                                + "text=[ " + expr
                                                                + " ]" );
                        }

                        parenStartIdx = wIdx;
                        // The name ends where the argument begins, so a segment that starts with
                        // '(' or '[' gets an empty name.
                        propEndIdx = wIdx;
                        if( propStartIdx < 0 ) propStartIdx = wIdx;
                        inParens = true;
                        exprChars[eIdx++] = currChar;
                    }
                    else if( currChar == '[' )
                    {
                        if( parenStartIdx >= 0
                            || bracketStartIdx >= 0 )
                        {
                            throw new IllegalArgumentException( "Unexpected "
                                                                + "opening "
                                                                + "brackets at"
                                                                + " " + ii + ". "
                                                                + "text=[ "
                                                                + expr + " ]" );
                        }

                        bracketStartIdx = wIdx;
                        propEndIdx = wIdx;
                        if( propStartIdx < 0 ) propStartIdx = wIdx;
                        inBrackets = true;
                        exprChars[eIdx++] = currChar;
                    }
                    else if( currChar == '\\' )
                    {
                        escaping = true;
                    }
                    else
                    {
                        // Name characters go to both buffers; whitespace outside the delimiters is
                        // kept as part of the name.
                        if( propStartIdx < 0 ) propStartIdx = wIdx;

                        if( propStartIdx >= 0 )
                        {
                            chars[wIdx++] = currChar;
                            exprChars[eIdx++] = currChar;
                        }
                    }
                }
                else
                {
                    // After a backslash the character joins the name literally, so "a\.b" is one
                    // segment named "a.b".
                    if( propStartIdx < 0 ) propStartIdx = wIdx;
                    chars[wIdx++] = currChar;
                    escaping = false;

                    // Special characters keep their escape in the expression text.
                    switch( currChar )
                    {
                        // falls through...
                        case '[':
                        case '(':
                        case '.':
                        case '\\':
                            // Escaped '[', '(', '.' and '\' keep their backslash in the
                            // expression, so "a\.b" prints as written; for any other escaped
                            // character the backslash is dropped from the expression.
                            exprChars[eIdx++] = '\\';
                            break;
                        default:
                            // do nothing.
                    }

                    exprChars[eIdx++] = currChar;
                }
            }
        }

        // Text that ends with a part still open, such as "a[1" or "a(\"x", is rejected.
        if( inParens || inBrackets )
            throw new IllegalArgumentException( "Unexpected end of "
                                                + "text inside parentheses"
                                                + " or brackets.  text=[ "
                                                + expr + " ]" );

        // Builds the last segment exactly as a dot would, so every call returns at least one
        // getter; an empty expr gives a single getter with an empty name and no argument.
        if( propStartIdx < 0 ) propStartIdx = wIdx;
        if( propEndIdx < 0 ) propEndIdx = wIdx;

        // For "items[-2]", the name occupies chars[0..5) and the digits "-2" occupy chars[5..7),
        // so propName is "items" and argValue is the Integer -2.
        String propName = new String( chars,
                                      propStartIdx,
                                      ( propEndIdx - propStartIdx ) );
        Class argType = null;
        Object argValue = null;

        if( parenStartIdx >= 0 )
            argType = String.class;
        else if( bracketStartIdx >= 0 )
            argType = Integer.class;

        if( argType == String.class )
            argValue = new String( chars,
                                   quoteStartIdx,
                                   ( quoteEndIdx - quoteStartIdx ) );
        else if( argType == Integer.class )
            argValue = Integer.valueOf(
                new String( chars,
                            digitStartIdx,
                            ( digitEndIdx - digitStartIdx ) ) );

        String expression = new String( exprChars, 0, eIdx );
        list.add( new Getter( propName, argType, argValue, expression ) );

        return list;
    }
}
