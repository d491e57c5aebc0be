/*
 * Defines a closed set of seven multi-function validation constants, each pairing a string key and
 * numeric id with the range of configured function counts it accepts. The static block builds
 * every constant and then registers the class through sealEnumeration, whose provider backs the
 * lookup and find methods. validate first checks that the rule data belongs to this constant and
 * that its configured function count lies in that range. It then walks the list of single-function
 * rules in list order, using the branch chosen by the constant's id. It returns null when the
 * rules comply, or a MultiFunctionViolation whose message parameters depend on the branch. Every
 * branch puts 0 or 1 first in the parameter array, for whether the scope has an element.
 */
package com.norvono.app.console.dataquality;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Provides a list of data quality rule type configurations, for multiple-
 * function rules.
 */
public final class MultiFunctionValidation
    extends com.norvono.core.enumeration.EnumeratedConstant
{
    //=======================================================================
    //--Order rules
    //=======================================================================
    
    /**
     * <p>The validation rule that specifies that the functions appear in
     * ascending order of their configured rank.</p>
     */
    public static final MultiFunctionValidation ORDERED;
    
    /**
     * <p>The key that corresponds to the {@link #ORDERED} instance of this
     * enumeration.</p>
     */
    public static final String ORDERED_KEY = "ORDERED";
    
    /**
     * <p>A unique integer that corresponds to the {@link #ORDERED} instance
     * of this enumeration.</p>
     */
    public static final int ORDERED_ID = 0;

    
    /**
     * <p>The validation rule that specifies that the configured function, when
     * selected, must be the first one.</p>
     */
    public static final MultiFunctionValidation FIRST;
    
    /**
     * <p>The key that corresponds to the {@link #FIRST} instance of this
     * enumeration.</p>
     */
    public static final String FIRST_KEY = "FIRST";
    
    /**
     * <p>A unique integer that corresponds to the {@link #FIRST} instance
     * of this enumeration.</p>
     */
    public static final int FIRST_ID = 1;
    
    
    /**
     * <p>The validation rule that specifies that the configured function, when
     * selected, must be the last one.</p>
     */
    public static final MultiFunctionValidation LAST;
    
    /**
     * <p>The key that corresponds to the {@link #LAST} instance of this
     * enumeration.</p>
     */
    public static final String LAST_KEY = "LAST";
    
    /**
     * <p>A unique integer that corresponds to the {@link #LAST} instance
     * of this enumeration.</p>
     */
    public static final int LAST_ID = 2;
    
    
    
    
    
    //=======================================================================
    //--Cardinality rules
    //=======================================================================
    
    /**
     * <p>The validation rule that specifies that zero or one of the configured
     * functions must be selected.</p>
     */
    public static final MultiFunctionValidation AT_MOST_ONE;
    
    /**
     * <p>The key that corresponds to the {@link #AT_MOST_ONE} instance of this
     * enumeration.</p>
     */
    public static final String AT_MOST_ONE_KEY = "AT_MOST_ONE";
    
    /**
     * <p>A unique integer that corresponds to the {@link #AT_MOST_ONE} instance
     * of this enumeration.</p>
     */
    public static final int AT_MOST_ONE_ID = 3;
    
    
    /**
     * <p>The validation rule that specifies that exactly one of the configured
     * functions must be selected.</p>
     */
    public static final MultiFunctionValidation EXACTLY_ONE;
    
    /**
     * <p>The key that corresponds to the {@link #EXACTLY_ONE} instance of this
     * enumeration.</p>
     */
    public static final String EXACTLY_ONE_KEY = "EXACTLY_ONE";
    
    /**
     * <p>A unique integer that corresponds to the {@link #EXACTLY_ONE} instance
     * of this enumeration.</p>
     */
    public static final int EXACTLY_ONE_ID = 4;
    
    
    /**
     * <p>The validation rule that specifies that at least one of the configured
     * functions must be selected.</p>
     */
    public static final MultiFunctionValidation AT_LEAST_ONE;
    
    /**
     * <p>The key that corresponds to the {@link #AT_LEAST_ONE} instance of this
     * enumeration.</p>
     */
    public static final String AT_LEAST_ONE_KEY = "AT_LEAST_ONE";
    
    /**
     * <p>A unique integer that corresponds to the {@link #AT_LEAST_ONE} instance
     * of this enumeration.</p>
     */
    public static final int AT_LEAST_ONE_ID = 5;
    
    
    
    
    //=======================================================================
    //--Exclusive rules
    //=======================================================================
    
    /**
     * <p>The validation rule that specifies that at most one of the configured
     * functions may be selected.</p>
     */
    public static final MultiFunctionValidation MUTUALLY_EXCLUSIVE;
    
    /**
     * <p>The key that corresponds to the {@link #MUTUALLY_EXCLUSIVE} instance
     * of this enumeration.</p>
     */
    public static final String MUTUALLY_EXCLUSIVE_KEY = "MUTUALLY_EXCLUSIVE";
    
    /**
     * <p>A unique integer that corresponds to the {@link #MUTUALLY_EXCLUSIVE} 
     * instance of this enumeration.</p>
     */
    public static final int MUTUALLY_EXCLUSIVE_ID = 6;
    
    
    
    
    
    //=======================================================================
    //--Cached values
    //=======================================================================
    
    private static final java.lang.Integer ZERO = new java.lang.Integer( 0 );
    /**
     * ZERO and ONE fill the first slot of every message parameter array: ZERO when the scope's
     * element is null, ONE otherwise.
     */
    private static final java.lang.Integer ONE = new java.lang.Integer( 1 );
    /**
     * Both bounds are 1 and inclusive, so only a configured function count of exactly 1 passes the
     * check in validate; FIRST and LAST use it.
     */
    private static final com.norvono.core.math.IntegerRange EXACTLY_ONE_RANGE 
        = new com.norvono.core.math.IntegerRange( 
            new com.norvono.core.math.IntegerBound( 
                1, com.norvono.core.util.BoundType.INCLUSIVE ),
            new com.norvono.core.math.IntegerBound( 
                1, com.norvono.core.util.BoundType.INCLUSIVE ) );
    
    /**
     * The lower bound is an inclusive 1 and the upper bound is passed as null; AT_MOST_ONE,
     * EXACTLY_ONE and AT_LEAST_ONE use this range.
     */
    private static final com.norvono.core.math.IntegerRange AT_LEAST_ONE_RANGE
        = new com.norvono.core.math.IntegerRange(
            new com.norvono.core.math.IntegerBound(
                1, com.norvono.core.util.BoundType.INCLUSIVE ),
            null );
    
    /**
     * An inclusive lower bound of 2 with a null upper bound; ORDERED and MUTUALLY_EXCLUSIVE use
     * this, so a rule that configures only one function fails the count check.
     */
    private static final com.norvono.core.math.IntegerRange AT_LEAST_TWO_RANGE
        = new com.norvono.core.math.IntegerRange(
            new com.norvono.core.math.IntegerBound(
                2, com.norvono.core.util.BoundType.INCLUSIVE ),
            null );
    
        
    //=======================================================================
    //--Compliant data members
    //=======================================================================

    /**
     * <p>The range for the number of functions that this validation rule is
     * configured to support.</p>
     */
    private com.norvono.core.math.IntegerRange functionCountRange;    
        
        
    //=======================================================================
    //--Initialization
    //=======================================================================

    static
    {
        // Static initializers run in text order, so the cached ranges above are already set when
        // the constructors below receive them.
        try
        {
            // A ranking order needs at least two functions to compare, so ORDERED receives
            // AT_LEAST_TWO_RANGE.
            ORDERED = new MultiFunctionValidation( ORDERED_KEY, ORDERED_ID,
                AT_LEAST_TWO_RANGE );
            // FIRST and LAST take EXACTLY_ONE_RANGE because their validate branches read only the
            // first element of the configured function set.
            FIRST = new MultiFunctionValidation( FIRST_KEY, FIRST_ID,
                EXACTLY_ONE_RANGE );
            LAST = new MultiFunctionValidation( LAST_KEY, LAST_ID,
                EXACTLY_ONE_RANGE );
            // AT_MOST_ONE and EXACTLY_ONE accept one or more configured functions, counted against
            // how many of the listed rules use any of them.
            AT_MOST_ONE = new MultiFunctionValidation( AT_MOST_ONE_KEY,
                AT_MOST_ONE_ID, AT_LEAST_ONE_RANGE );
            EXACTLY_ONE = new MultiFunctionValidation( EXACTLY_ONE_KEY,
                EXACTLY_ONE_ID, AT_LEAST_ONE_RANGE );
            AT_LEAST_ONE = new MultiFunctionValidation( AT_LEAST_ONE_KEY,
                AT_LEAST_ONE_ID, AT_LEAST_ONE_RANGE );
            // MUTUALLY_EXCLUSIVE needs two or more configured functions, matching its branch in
            // validate, which looks for two or more matching rules.
            MUTUALLY_EXCLUSIVE = new MultiFunctionValidation(
                MUTUALLY_EXCLUSIVE_KEY, MUTUALLY_EXCLUSIVE_ID,
                AT_LEAST_TWO_RANGE );
            
            // Runs only after all seven constants exist. PROVIDER is declared near the end of the
            // class but is assigned here, and every lookup and find method reads it.
            PROVIDER = com.norvono.core.enumeration.EnumeratedConstant
                .sealEnumeration( MultiFunctionValidation.class );
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
            // The stack trace is printed and the error thrown, so any failure while building the
            // constants stops the class from initializing.
            throw( new ExceptionInInitializerError( ex ) );
        }
    }

    /**
     * The constructor is private, so the static block holds the only calls that create instances,
     * and the id of each instance is one of the seven case labels in validate.
     */
    private MultiFunctionValidation( String key, int id,
        com.norvono.core.math.IntegerRange target )
    {
        super( key, id );
        
        // A null range becomes IntegerRange.NON_NEGATIVE; every call in the static block passes a
        // non-null range.
        this.functionCountRange = (target == null) 
            ? com.norvono.core.math.IntegerRange.NON_NEGATIVE : target;
    }

   
   
    //=======================================================================
    //--Compliant bean accessors
    //=======================================================================
    
    /**
     * <p>Returns the range for the number of functions that this validation
     * rule is configured to support.</p>
     */
    public com.norvono.core.math.IntegerRange getFunctionCountRange()
    {
        return( this.functionCountRange );
    }
    

    
    //=======================================================================
    //--Validation logic
    //=======================================================================
    
    /**
     * <p>Validates the specified function rules, using this validation rule.
     * Returns null if no violation is found.</p>
     *
     * @throws IllegalArgumentException if the specified rule does not match
     *     this validation.
     * @throws IllegalStateException if the rule is configured with a number
     *     of functions outside the range supported by this validation.
     */
    public MultiFunctionViolation validate( 
        MultiFunctionRuleData validation, ViolationScope scope,
        java.util.List singleFunctionRules )
        throws IllegalStateException
    {
        // Compares by identity, so the rule data must refer to this exact constant; a rule built
        // for EXACTLY_ONE that is passed to AT_LEAST_ONE.validate throws IllegalArgumentException.
        if ( this != validation.getValidation() )
        {
            throw( new IllegalArgumentException(
                new StringBuffer()
                    .append( "The specified validation rule does not match " )
                    .append( "this validation.  " )
                    .append( "validation=[ " ).append( this ).append( " ], " )
                    .append( "rule=[ " ).append( validation )
                    .append( " ]" )
                    .toString() ) );
        }
        
        validation.getRuleValue();
        
        
        //--Initialize some variables
        
        java.lang.Object[] messageParameters = null;
        // Holds the configured function numbers as Integer objects. Its size is checked against
        // the constant's range, and the branches test each rule's number with contains.
        java.util.Set functionNumbers = validation.getFunctionNumbers();
        java.util.SortedMap orderedFunctionNumbers = 
            validation.getOrderedFunctionNumbers();
        
        // Maps an Integer function number to its Integer rank; only the ORDERED branch reads it.
        java.util.Map functionOrderRanks = 
            validation.getFunctionOrderRanks();
        
        java.lang.Integer functionNumberKey = null;
        int functionNumber = 0;
        
        java.util.Iterator orderedFunctionNumbersIterator = null;
        java.lang.Integer previousRank = null;
        java.lang.Integer currentRank = null;
        DQMRuleData srdRule = null;
        DQMRuleData previousSRDRule = null;
        
        java.util.Iterator it = null;
        DQMRuleData rule = null;
        // Starts at -1 as the no-match marker for the FIRST and LAST branches; a single call runs
        // only one branch, so it never carries over.
        int ruleIndex = -1;
        java.util.Set usedFunctionNumbers = null;
        
        
        //--Validate the function set cardinality
        
        int functionSetCount = functionNumbers.size();
        
        com.norvono.core.math.IntegerRange targetRange 
            = getFunctionCountRange();
        
        // A bad count is a configuration error, not a data violation, so it throws instead of
        // returning a violation. For example, FIRST with two configured functions has count 2,
        // which is outside [1,1].
        if ( !targetRange.contains( functionSetCount ) )
        {
            throw( new IllegalStateException(
                new StringBuffer()
                    .append( "The validation rule is configured with the " )
                    .append( "wrong number of functions.  " )
                    .append( "validation=[ " ).append( this ).append( " ], " )
                    .append( "functionCountRange=[ " )
                    .append( targetRange ).append( " ], " )
                    .append( "rule=[ " ).append( validation ).append( " ]" )
                    .toString() ) );
        }
        
        
        // The case labels are the static final int ids, which are compile-time constants. Local
        // variables declared in one case, such as firstFunctionNumber, orderWeightSet and
        // applicableFunctionCount, stay in scope for later cases, and those cases assign them
        // again before use.
        switch ( this.getNumericID() )
        {
            case ORDERED_ID :
                
                // Rules are read in the order the list gives them, and that order is what is
                // checked against the configured ranks.
                orderedFunctionNumbersIterator = singleFunctionRules.iterator();
                
                while ( orderedFunctionNumbersIterator.hasNext() )
                {
                    srdRule = (DQMRuleData) 
                        orderedFunctionNumbersIterator.next();
                    
                    functionNumberKey = new java.lang.Integer(
                        srdRule.getFunctionNumber() );
                    
                    // Boxes the rule's function number to match the Integer keys of
                    // functionOrderRanks.
                    currentRank = (java.lang.Integer) functionOrderRanks
                        .get( functionNumberKey );
                    
                    // A rule whose function has no rank takes no part in the check and does not
                    // become the previous rule.
                    if ( currentRank == null )
                    {
                        continue;
                    }
                    
                    // Only a strict drop in rank is a violation, so equal ranks next to each other
                    // pass. Example: ranks 1, 3, 2 in list order; at the third rule the previous
                    // rank 3 compares greater than 2.
                    if ( previousRank != null &&
                        previousRank.compareTo( currentRank ) > 0 )
                    {
                        // The parameters are the scope flag, the out-of-order function number, the
                        // function number of the previous ranked rule, and the order weights of
                        // the previous and current rules.
                        messageParameters = new java.lang.Object[]
                            {
                                ( ( scope.getElement() == null ) ? ZERO : ONE ),
                                functionNumberKey,
                                new java.lang.Integer( 
                                    previousSRDRule.getFunctionNumber() ),
                                new java.lang.Integer( 
                                    previousSRDRule.getOrderWeight() ),
                                new java.lang.Integer( 
                                    srdRule.getOrderWeight() )
                            };
                        // Leaves only the while loop, so only the first drop in rank is reported;
                        // control then falls to the null check below.
                        break;
                    }
                    
                    // Updated only for ranked rules, so an unranked rule between two ranked ones
                    // does not break the comparison chain.
                    previousRank = currentRank;
                    previousSRDRule = srdRule;
                }
                
                // No drop was found, so the ranked rules were in non-descending order.
                if ( messageParameters == null )
                {
                    return( null );
                }
                
                
                // Leaves the switch with messageParameters set, so the violation is built at the
                // end of the method.
                break;
            
            case FIRST_ID :
                
                // An empty list cannot place the function anywhere but first, so there is no
                // violation.
                if ( singleFunctionRules.size() == 0 )
                {
                    return( null );
                }
                
                // The count check has ensured the set holds exactly one number, so its first
                // element is the configured function.
                int firstFunctionNumber = ( (java.lang.Integer) functionNumbers
                    .iterator().next() ).intValue();
                
                // A TreeSet keeps the order weights sorted and without duplicates, so the message
                // lists each weight once in ascending order.
                Set orderWeightSet = new TreeSet();
                
                //--Remember the first position at which the function occurs
                
                int r1 = 0;
                // ruleIndex ends as the position of the first matching rule, or stays -1 if none
                // match.
                for ( it = singleFunctionRules.iterator(); it.hasNext(); r1++ )
                {
                    rule = (DQMRuleData) it.next();
                    functionNumber = rule.getFunctionNumber();
                    
                    if ( firstFunctionNumber == functionNumber )
                    {
                        ruleIndex = ( ruleIndex < 0 ) ? r1 : ruleIndex;
                        orderWeightSet.add( new Integer( rule.getOrderWeight() ) );
                    }
                }
                
                // Below 1 covers both no matching rule (-1) and a match at position 0; both
                // comply. Example: function numbers [7, 5, 5] with 5 configured give ruleIndex 1,
                // so it is a violation, with the weights of both 5-rules.
                if ( ruleIndex < 1 )
                {
                    return( null );
                }
                
                messageParameters = new java.lang.Object[]
                    {
                        ( ( scope.getElement() == null ) ? ZERO : ONE ),
                        new Integer( firstFunctionNumber ),
                        getStringList( orderWeightSet ),
                        new Integer( orderWeightSet.size() )
                    };
                
                break;
                
            case LAST_ID :

                if ( singleFunctionRules.size() == 0 )
                {
                    return( null );
                }
                
                firstFunctionNumber = ( (java.lang.Integer) functionNumbers
                    .iterator().next() ).intValue();
                
                orderWeightSet = new TreeSet();
                
                //--Positions are counted from the end of the rule list
                
                int r2 = singleFunctionRules.size() - 1;
                // Example: size 4, function numbers [5, 2, 5, 3], with 5 configured; the matches
                // fall at r2 = 3 and r2 = 1.
                for ( it = singleFunctionRules.iterator(); it.hasNext(); r2-- )
                {
                    rule = (DQMRuleData) it.next();
                    functionNumber = rule.getFunctionNumber();
                    
                    if ( firstFunctionNumber == functionNumber )
                    {
                        // Overwritten on each match, so it ends as the distance from the end of
                        // the last matching rule; in the example above that is 1.
                        ruleIndex = r2;
                        orderWeightSet.add( new Integer( rule.getOrderWeight() ) );
                    }
                }
                
                // Below 1 means no match (-1) or the last match is the final element (0), and both
                // comply; a distance of 1 or more means a later rule follows it.
                if ( ruleIndex < 1 )
                {
                    return( null );
                }
                
                messageParameters = new java.lang.Object[]
                    {
                        ( ( scope.getElement() == null ) ? ZERO : ONE ),
                        new Integer( firstFunctionNumber ),
                        getStringList( orderWeightSet ),
                        new Integer( orderWeightSet.size() )
                    };
                
                break;
                
            case AT_MOST_ONE_ID :
                
                if ( singleFunctionRules.size() == 0 )
                {
                    return( null );
                }
                
                // Counts matching rules, not distinct functions, so two rules for the same
                // configured function count as 2, and usedFunctionNumbers holds the distinct
                // functions.
                int applicableFunctionCount = 0;
                usedFunctionNumbers = new TreeSet();
                orderWeightSet = new TreeSet();
                
                for ( it = singleFunctionRules.iterator(); it.hasNext(); )
                {
                    rule = (DQMRuleData) it.next();
                    functionNumber = rule.getFunctionNumber();
                    functionNumberKey = new Integer( functionNumber );
                    
                    if ( functionNumbers.contains( functionNumberKey ) )
                    {   
                        usedFunctionNumbers.add( functionNumberKey );
                        orderWeightSet.add( new Integer( rule.getOrderWeight() ) );
                        applicableFunctionCount++;
                    }
                }
                
                // Zero or one matching rule complies; for example, rules for functions [4, 9, 4]
                // with {4, 6} configured give a count of 2, so it is a violation.
                if ( applicableFunctionCount < 2 )
                {
                    return( null );
                }
                
                // Eight parameters: scope flag, matching rule count, configured functions and
                // their count, used functions and their count, and order weights and their count.
                messageParameters = new java.lang.Object[]
                    {
                        ( ( scope.getElement() == null ) ? ZERO : ONE ),
                        new Integer( applicableFunctionCount ),
                        getStringList( functionNumbers ),
                        new java.lang.Integer( functionNumbers.size() ),
                        getStringList( usedFunctionNumbers ),
                        new Integer( usedFunctionNumbers.size() ),
                        getStringList( orderWeightSet ),
                        new Integer( orderWeightSet.size() )
                    };  
                
                break;
                
                
            //--Validate function constraints
            
            case EXACTLY_ONE_ID :
                
                // There is no empty-list shortcut here, so an empty list gives a count of 0 and is
                // reported as a violation.
                applicableFunctionCount = 0;
                usedFunctionNumbers = new TreeSet();
                orderWeightSet = new TreeSet();
                
                for ( it = singleFunctionRules.iterator(); it.hasNext(); )
                {
                    rule = (DQMRuleData) it.next();
                    functionNumber = rule.getFunctionNumber();
                    functionNumberKey = new Integer( functionNumber );
                    
                    if ( functionNumbers.contains( functionNumberKey ) )
                    {   
                        usedFunctionNumbers.add( functionNumberKey );
                        orderWeightSet.add( new Integer( rule.getOrderWeight() ) );
                        applicableFunctionCount++;
                    }
                }
                
                // Only exactly one matching rule complies; zero matches or two or more produce the
                // same eight-parameter layout as AT_MOST_ONE.
                if ( applicableFunctionCount == 1 )
                {
                    return( null );
                }
                
                messageParameters = new java.lang.Object[]
                    {
                        ( ( scope.getElement() == null ) ? ZERO : ONE ),
                        new Integer( applicableFunctionCount ),
                        getStringList( functionNumbers ),
                        new java.lang.Integer( functionNumbers.size() ),
                        getStringList( usedFunctionNumbers ),
                        new Integer( usedFunctionNumbers.size() ),
                        getStringList( orderWeightSet ),
                        new Integer( orderWeightSet.size() )
                    };  
                 
                break;
                
            case AT_LEAST_ONE_ID :
                
                // Only the count is needed, so no used-function or weight sets are built.
                applicableFunctionCount = 0;
                for ( it = singleFunctionRules.iterator(); it.hasNext(); )
                {
                    rule = (DQMRuleData) it.next();
                    functionNumber = rule.getFunctionNumber();
                    functionNumberKey = new Integer( functionNumber );
                    
                    if ( functionNumbers.contains( functionNumberKey ) )
                    {
                        applicableFunctionCount++;
                    }
                }
                                
                // Any single matching rule satisfies the rule, so the loop's result only decides
                // between null and a violation.
                if ( applicableFunctionCount >= 1 )
                {
                    return( null );
                }
                
                // With no matching rule there are no used functions or weights to report, so the
                // message carries the scope flag and the configured functions with their count.
                messageParameters = new java.lang.Object[]
                    {
                        ( ( scope.getElement() == null ) ? ZERO : ONE ),
                        getStringList( functionNumbers ),
                        new java.lang.Integer( functionNumbers.size() )
                    };
                
                break;
                
                
            //--Validate function groupings
            
            case MUTUALLY_EXCLUSIVE_ID :
                
                // With fewer than two rules in the list, two matching rules are impossible, so the
                // loop is skipped.
                if ( singleFunctionRules.size() < 2 )
                {
                    return( null );
                }
                
                applicableFunctionCount = 0;
                usedFunctionNumbers = new TreeSet();
                orderWeightSet = new TreeSet();
                
                for ( it = singleFunctionRules.iterator(); it.hasNext(); )
                {
                    rule = (DQMRuleData) it.next();
                    functionNumber = rule.getFunctionNumber();
                    functionNumberKey = new Integer( functionNumber );
                    if ( functionNumbers.contains( functionNumberKey ) )
                    {   
                        usedFunctionNumbers.add( functionNumberKey );
                        orderWeightSet.add( new Integer( rule.getOrderWeight() ) );
                        applicableFunctionCount++;
                    }
                }
                
                // One matching rule, or none, complies; two or more matching rules, even for the
                // same function, produce a violation.
                if ( applicableFunctionCount < 2 )
                {
                    return( null );
                }
                
                // Five parameters with no counts: scope flag, matching rule count, and the joined
                // configured functions, used functions and order weights.
                messageParameters = new java.lang.Object[]
                    {
                        ( ( scope.getElement() == null ) ? ZERO : ONE ),
                        new Integer( applicableFunctionCount ),
                        getStringList( functionNumbers ),
                        getStringList( usedFunctionNumbers ),
                        getStringList( orderWeightSet )
                    };
                 
                break;
                
            // Reached only by an id outside the seven case labels; the static block creates
            // instances only with those ids.
            default :
                
                throw( new IllegalStateException(
                    new StringBuffer()
                        .append( "Unrecognized validation type.  " )
                        .append( "this=[ " ).append( this ).append( " ]" )
                        .toString() ) );
                
        } // end switch
        
        
        // The severity comes from the rule data. The MultiFunctionViolation constructor throws
        // NullPointerException if the scope or the severity is null, and copies the parameters
        // into an unmodifiable list.
        return( new MultiFunctionViolation( this, messageParameters, scope,
            validation.getViolationSeverity() ) );
    }

    
    /**
     * Joins the elements' string forms in the collection's iteration order, so TreeSets come out
     * ascending; for example, {1, 3} gives "1, 3", and an empty collection gives "".
     */
    private String getStringList( java.util.Collection source )
    {
        // The size times 10 is only an initial capacity for the buffer, not a limit on length.
        StringBuffer dest = new StringBuffer( source.size() * 10 );
        // The delimiter is empty for the first element and ", " from the second element on, so no
        // separator appears at the start or end.
        String delimeter = "";
        
        for ( Iterator it = source.iterator(); it.hasNext(); )
        {
            dest.append( delimeter );
            dest.append( it.next() );
            delimeter = ", ";
        }
        
        return( dest.toString() );
    }

    
    
    //=======================================================================
    //--Enumeration provider logic
    //=======================================================================
    
    private static final com.norvono.core.enumeration.EnumerationProvider 
        PROVIDER;
    
    /**
     * Returns the provider set by the static block; the lookup and find methods below all go
     * through it and cast its result to this class.
     */
    public static com.norvono.core.enumeration.EnumerationProvider getProvider()
    {
        return( PROVIDER );
    }
    
    public static MultiFunctionValidation lookup( String key )
    {
        return( (MultiFunctionValidation) getProvider().lookup( key ) );
    }
    
    public static MultiFunctionValidation lookup( int id )
    {
        return( (MultiFunctionValidation) getProvider().lookup( id ) );
    }
    
    /**
     * Unlike lookup, find declares IllegalArgumentException, and for a key also
     * NullPointerException, in its throws clause.
     */
    public static MultiFunctionValidation find( String key )
        throws java.lang.NullPointerException,
            java.lang.IllegalArgumentException
    {
        return( (MultiFunctionValidation) getProvider().find( key ) );
    }
    
    public static MultiFunctionValidation find( int id )
        throws java.lang.IllegalArgumentException
    {
        return( (MultiFunctionValidation) getProvider().find( id ) );
    }
    
    
    //=======================================================================
    //--Constants interface
    //=======================================================================
    
    public interface Constants 
    {
        /**
         * Lets a class that implements this interface use these names without qualifying them. The
         * instance fields read the outer class's static fields, so reading one first initializes
         * MultiFunctionValidation.
         */
        MultiFunctionValidation ORDERED = MultiFunctionValidation.ORDERED;
        String ORDERED_KEY = MultiFunctionValidation.ORDERED_KEY;
        int ORDERED_ID = MultiFunctionValidation.ORDERED_ID;
        
        MultiFunctionValidation FIRST = MultiFunctionValidation.FIRST;
        String FIRST_KEY = MultiFunctionValidation.FIRST_KEY;
        int FIRST_ID = MultiFunctionValidation.FIRST_ID;
        
        MultiFunctionValidation LAST = MultiFunctionValidation.LAST;
        String LAST_KEY = MultiFunctionValidation.LAST_KEY;
        int LAST_ID = MultiFunctionValidation.LAST_ID;
        
        MultiFunctionValidation AT_MOST_ONE 
            = MultiFunctionValidation.AT_MOST_ONE;
        String AT_MOST_ONE_KEY = MultiFunctionValidation.AT_MOST_ONE_KEY;
        int AT_MOST_ONE_ID = MultiFunctionValidation.AT_MOST_ONE_ID;
        
        MultiFunctionValidation EXACTLY_ONE 
            = MultiFunctionValidation.EXACTLY_ONE;
        String EXACTLY_ONE_KEY = MultiFunctionValidation.EXACTLY_ONE_KEY;
        int EXACTLY_ONE_ID = MultiFunctionValidation.EXACTLY_ONE_ID;
        
        MultiFunctionValidation AT_LEAST_ONE 
            = MultiFunctionValidation.AT_LEAST_ONE;
        String AT_LEAST_ONE_KEY = MultiFunctionValidation.AT_LEAST_ONE_KEY;
        int AT_LEAST_ONE_ID = MultiFunctionValidation.AT_LEAST_ONE_ID;
        
        MultiFunctionValidation MUTUALLY_EXCLUSIVE 
            = MultiFunctionValidation.MUTUALLY_EXCLUSIVE;
        String MUTUALLY_EXCLUSIVE_KEY 
            = MultiFunctionValidation.MUTUALLY_EXCLUSIVE_KEY;
        int MUTUALLY_EXCLUSIVE_ID 
            = MultiFunctionValidation.MUTUALLY_EXCLUSIVE_ID;
    }
}
