/*
 * Decides whether a model bean should receive a set of tag names by testing it against an AND of
 * boolean conditions, each with its own operands. Settings are read from the factory map in two
 * passes over the same keys. doFactoryPrepare reads TAG_NAMES, walks the numbered CONDITION_n keys
 * and passes each OPERAND_n_m key to discoverLink. doFactoryInitialize then walks those keys
 * again, builds one expression per condition and freezes the object. isApplicableTo evaluates the
 * stored expressions in order against a ModelBean, resolving accessor operands from that bean on
 * every call.
 */
package com.norvono.module.appengine.model;

import com.norvono.core.factory.AbstractFactoryFreezable;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.util.BooleanCondition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ModelBeanTagger extends AbstractFactoryFreezable
    implements ModelTagger, Serializable
{
    // Constants.
    
    /**
     * The key upon which this object looks to retrieve a collection
     * containing the string tag names that this tagger should apply
     * to models it might tag.
     */
    
    public static final String TAG_NAMES_KEY = "TAG_NAMES";
    
    /**
     * The prefix of the numbered keys (starting at 1) whose values are the
     * <code>BooleanCondition</code> objects that must all evaluate to true
     * for this tagger to apply.
     */
    
    public static final String CONDITION_KEY_BASE = "CONDITION_";
    
    /**
     * The prefix of the operand keys, completed by the condition number,
     * an underscore and the 1-based operand number.
     */
    
    public static final String OPERAND_KEY_BASE = "OPERAND_";
    
    /**
     * The reusable no-operands array.
     */
    
    private static final Object[] NO_OPERANDS = new Object[0];
    
    /**
     * The logger used to write messages to the log.
     */
    
    private static final Logger LOGGER =
        Logger.getLogger(ModelBeanTagger.class.getName());
    
    // Members
    
    /**
     * The names of the tags this tagger will apply to the objects it wraps.
     */
    
    private Set tagNames = new LinkedHashSet(); 
    
    /**
     * The expressions containing the boolean conditions that must evaluate
     * to <code>true</code> in order for this object to apply its tag to
     * the associated model.
     */
    
    private List expressions = new ArrayList();
    
    // Constructors
    
    /**
     * Creates a new instance of ModelBeanTagger.
     */

    public ModelBeanTagger()
    {
        super(false);
        
        // The expression list is reallocated once the expression count
        // is known.
        
    }
    
    // AbstractFactoryFreezable Overrides
    
    /**
     * @see  AbstractFactoryFreezable#doFactoryPrepare()
     */

    protected List doFactoryPrepare()
        throws IllegalSettingsException
    {
        Map factorySettings = this.getFactorySettings();

        // Filled with the operand links found below and returned to the caller as this object's
        // dependencies.
        List dependencies = new LinkedList();
        
        // TAG_NAMES is optional; when it is absent the tag set is left as it is, which is empty
        // for a fresh tagger.
        Collection tagNames =
            (Collection)FactoryObjectUtilities.getValue(
                    factorySettings,
                    ModelBeanTagger.TAG_NAMES_KEY,
                    false,
                    Collection.class
            );
        
        if (tagNames != null)
        {
            // The resolved collection goes to setTagNames, which clears the current names and
            // copies these in, so ["a", "b", "a"] ends up as [a, b] in first-seen order.
            this.setTagNames(
                FactoryObjectUtilities.resolveSet(
                    tagNames,
                    ModelBeanTagger.TAG_NAMES_KEY,
                    false,
                    String.class
                )
            );
        }
        
        // Conditions are read from CONDITION_1 upward until the first missing key, so with only
        // CONDITION_1 and CONDITION_3 present, CONDITION_3 is never read.
        int conditionIndex = 1;
        // Only sizes the fresh expression list created after the loop; because that list replaces
        // the old one, any expression added before this method runs is lost.
        int conditionCount = 0;
        
        while (true)
        {
            String conditionKey = 
                ModelBeanTagger.CONDITION_KEY_BASE + conditionIndex;
            
            BooleanCondition condition = 
                (BooleanCondition)FactoryObjectUtilities.getValue(
                    factorySettings,
                    conditionKey,
                    false,
                    BooleanCondition.class
                );
                
            if(
                condition == null
            )
            {
                break;
            }
            
            conditionCount++;

            // For condition 2 taking 3 operands, the keys handed on are OPERAND_2_1, OPERAND_2_2
            // and OPERAND_2_3.
            int operandCount = condition.getOperandCount();

            for (
                int operandNumber = 1;
                operandNumber <= operandCount;
                operandNumber++
            )
            {
                String operandKey =
                    ModelBeanTagger.OPERAND_KEY_BASE
                  + conditionIndex
                  + "_"
                  + operandNumber;

                // Only the dependencies are gathered in this pass; the operand values themselves
                // are read in doFactoryInitialize.
                FactoryObjectUtilities.discoverLink(
                    dependencies,
                    factorySettings,
                    operandKey,
                    true, // Required
                    null
                );
            }
                
            conditionIndex++;
        }
        
        // The list is reallocated here, sized to the number of configured conditions.
        this.expressions = new ArrayList(conditionCount);
        
        return dependencies;
    }
    
    /**
     * @see  AbstractFactoryFreezable#doFactoryInitialize()
     */

    protected int doFactoryInitialize()
        throws IllegalSettingsException
    {
        Map factorySettings = this.getFactorySettings();
        
        // Walks the same CONDITION_n and OPERAND_n_m keys as doFactoryPrepare and stops at the
        // same gap, so both passes see the same conditions while the settings map is unchanged
        // between them.
        int conditionIndex = 1;
        
        while (true)
        {
            String conditionKey = 
                ModelBeanTagger.CONDITION_KEY_BASE + conditionIndex;
            
            BooleanCondition condition = 
                (BooleanCondition)FactoryObjectUtilities.getValue(
                    factorySettings,
                    conditionKey,
                    false,
                    BooleanCondition.class
                );
            if (condition == null)
            {
                break;
            }
            
            int operandCount = condition.getOperandCount();

            // OPERAND_n_1 goes to index 0, and so on; the length equals the condition's operand
            // count, which passes the length check in addConditionalExpression.
            Object[] operands = new Object[operandCount];

            for (
                int operandNumber = 1;
                operandNumber <= operandCount;
                operandNumber++
            )
            {
                String operandKey =
                    ModelBeanTagger.OPERAND_KEY_BASE
                  + conditionIndex
                  + "_"
                  + operandNumber;

                // The value may be a ModelValueAccessor, which resolveOperand reads from each bean
                // at evaluation time, or any other object, which reaches the condition unchanged.
                Object value =
                    FactoryObjectUtilities.getValue(
                        factorySettings,
                        operandKey,
                        true,
                        null
                    );
                    
                operands[operandNumber - 1] = value;
                
            }
            
            this.addConditionalExpression(condition, operands);
                
            conditionIndex++;
        }
        
        // Freezing comes only after every condition has been added as an expression.
        this.freeze();
        
        return 0;
    }
    
    // ModelTagger Implementation
    
    /**
     * @see  ModelTagger#getTagNames()
     */

    public Set getTagNames()
    {
        // When frozen, the field is returned as is because doObjectFrozen has already replaced it
        // with an unmodifiable wrapper; before that, callers get an unmodifiable view that still
        // reflects later changes to the live set.
        if (this.isFrozen())
        {
            return this.tagNames;
        }
        else
        {
            return 
                this.tagNames == null ? 
                    Collections.EMPTY_SET : 
                        Collections.unmodifiableSet(this.tagNames);
        }
    }

    /**
     * @see  ModelBeanTagger#setTagNames(java.util.Collection)
     */

    public void setTagNames(Collection tagNames)
    {
        this.assertNotFrozen();
        
        // Names are cleared before any element is checked, so a bad element throws with only the
        // earlier names kept; for ["a", "", "b"] the set is left as [a].
        this.tagNames.clear();
        
        // A null collection throws NullPointerException here, and a non-String element throws
        // ClassCastException at the cast.
        for (Iterator i = tagNames.iterator(); i.hasNext(); )
        {
            String tagName = (String)i.next();
            
            if (tagName == null)
            {
                throw new NullPointerException(
                    "The specified set cannot contain a null element.  "
                  + "tagNames=[ " + tagNames + " ]"
                );
            }
            
            if (tagName.length() == 0)
            {
                throw new IllegalArgumentException(
                    "The specifeid set cannot contain empty-string elements.  "
                  + "tagNames=[ " + tagNames + " ]"
                );
            }
            
            this.tagNames.add(tagName);
        }
        
        this.markDirty();
    }

    /**
     * @see  ModelBeanTagger#addTagNames(java.util.Collection)
     */

    public void addTagNames(Collection tagNames)
    {
        this.assertNotFrozen();
        
        // Existing names are kept and duplicates are ignored by the set; a bad element stops the
        // loop with the earlier elements of this call already added.
        for (Iterator i = tagNames.iterator(); i.hasNext(); )
        {
            String tagName = (String)i.next();
            
            if (tagName == null)
            {
                throw new NullPointerException(
                    "The specified set cannot contain a null element.  "
                  + "tagNames=[ " + tagNames + " ]"
                );
            }
            
            if (tagName.length() == 0)
            {
                throw new IllegalArgumentException(
                    "The specifeid set cannot contain empty-string elements.  "
                  + "tagNames=[ " + tagNames + " ]"
                );
            }
            
            this.tagNames.add(tagName);
        }
        
        this.markDirty();
    }

    /**
     * @see  ModelBeanTagger#addTagName(java.lang.String)
     */

    public void addTagName(String tagName)
    {
        this.assertNotFrozen();
        
        if (tagName == null)
        {
            throw new NullPointerException(
                "The specified tag name cannot be null."
            );
        }
        
        if (tagName.length() == 0)
        {
            throw new IllegalArgumentException(
                "The specified set cannot be empty-string."
            );
        }
        
        // Adding a name already present changes neither the set nor its iteration order.
        this.tagNames.add(tagName);
        
        this.markDirty();
    }

    /**
     * @see  ModelBeanTagger#addConditionalExpression(BooleanCondition, Object[])
     */

    public void addConditionalExpression(
        BooleanCondition condition,
        Object[] operands
    )
    {
        this.assertNotFrozen();

        // The shared empty array satisfies only a condition that takes no operands; it can be
        // shared because a zero-length array has nothing to overwrite.
        if (operands == null)
        {
            operands = ModelBeanTagger.NO_OPERANDS;
        }
        
        if (condition == null)
        {
            throw new NullPointerException(
                "The specified BooleanCondition cannot be null."
            );
        }
        else if (condition.getOperandCount() > operands.length)
        {
            // Extra operands are accepted: with an operand count of 2, an array of 3 is stored
            // whole, and all 3 are later resolved and passed to evaluate.
            throw new IllegalArgumentException(
                "The specified operand array does not contain enough operands."
              + "  condition=[ " + condition + " ]"
              + ", requiredOperandCount=[ " + condition.getOperandCount()
              + " ], specifiedOperandCount=[ " + operands.length + " ]"
            );
        }
        
        BooleanExpression expression = new BooleanExpression();
        
        expression.condition = condition;
        // The array is stored without copying, so later changes the caller makes to its elements
        // show up in evaluation.
        expression.operands = operands;
        
        // The order of addition is the order in which isApplicableTo evaluates the expressions.
        this.expressions.add(expression);
    }
    
    // AbstractFreezable Overrides
    
    /**
     * @see  AbstractFreezable#assertValid()
     */
    
    protected void assertValid()
        throws IllegalStateException
    {
        // An empty list, as left by settings with no CONDITION_1 key, is rejected.
        if(
            this.expressions.size() == 0
        )
        {
            throw new IllegalStateException(
                "At least one expression must be provided."
            );
        }
    }
    
    /**
     * @see  AbstractFreezable#doObjectFrozen()
     */

    protected void doObjectFrozen()
    {
        if (this.tagNames == null)
        {
            this.tagNames = Collections.EMPTY_SET;
        }
        else
        {
            this.tagNames = Collections.unmodifiableSet(this.tagNames);
        }
        
        // After this wrap, expressions.add throws UnsupportedOperationException, so a frozen
        // tagger's list cannot grow.
        this.expressions =
            Collections.unmodifiableList(this.expressions);
    }

    // Accessors

    /**
     * @see  ModelBeanTagger#getView()
     */
    
    public ModelTagger getView()
    {
        return (ModelTagger)this.getViewProxy();
    }
    
    // Other Methods
    
    /**
     * @see  ModelTagger#isApplicableTo(Object, ModelDescriptor)
     */
    
    public boolean isApplicableTo(Object object, ModelDescriptor modelDescriptor)
    {
        // Anything that is not a ModelBean, null included, returns false before any condition
        // runs.
        if (!(object instanceof ModelBean))
        {
            return false;
        }
        
        ModelBean modelBean = (ModelBean)object;
        
        BooleanCondition condition = null;
        Object[] operands = null;
        BooleanExpression expression = null;

        // Expressions are combined with AND in list order; the first one that evaluates to false
        // returns at once, so later ones are neither resolved nor evaluated, and an empty list
        // yields true.
        for (Iterator i = this.expressions.iterator(); i.hasNext(); )
        {
            expression = (BooleanExpression)i.next();
            
            condition = expression.condition;
            
            operands = expression.operands;

            if (ModelBeanTagger.LOGGER.isLoggable(Level.FINEST))
            {
                ModelBeanTagger.LOGGER.finest(
                    "EVAULATING EXPRESSION: " + expression
                );
            }
            
            // A fresh array per evaluation keeps the stored operands intact; stored [accessor, 5]
            // reaches the condition as [value read from this object, 5].
            Object[] resolvedOperands = new Object[operands.length];

            for (int j = 0; j < operands.length; j++)
            {
                Object operand = operands[j];

                ModelBeanTagger.LOGGER.finer(
                    "RESOLVING OPERAND: " + j
                );
                
                resolvedOperands[j] =
                    this.resolveOperand(operand, object, modelDescriptor);
            }
        
            if (!condition.evaluate(resolvedOperands, false))
            {
                ModelBeanTagger.LOGGER.fine("EVAULATED TO FALSE");
                return false;
            }
        }
        
        ModelBeanTagger.LOGGER.fine("EVAULATED TO TRUE");
        
        return true;
    }

    /**
     * Resolves the specified operand to a value.
     *
     * @param operand an operand to a condition.
     * @param object the object to which the operand applies.
     * @param modelDescriptor the model descriptor corresponding to the
     * object.
     */

    protected Object resolveOperand(
        Object operand,
        Object object,
        ModelDescriptor modelDescriptor
    )
    {
        Object resolvedOperand = operand;
        
        // Only ModelValueAccessor operands are looked up against the object and descriptor; any
        // other operand, null included, is returned unchanged.
        if (operand instanceof ModelValueAccessor)
        {
            resolvedOperand =
                (
                    (ModelValueAccessor)operand
                ).getValue(
                    object,
                    modelDescriptor
                );
        }
        
        if (ModelBeanTagger.LOGGER.isLoggable(Level.FINER))
        {
            ModelBeanTagger.LOGGER.finer(
                "RESOLVED OPERAND TO: " + resolvedOperand
            );
        }
        
        return resolvedOperand;
    }

    /**
     * @see  Object#toString()
     */
    
    public String toString()
    {
        // Tag names go through getTagNames, so they print the same whether or not the tagger is
        // frozen; expressions print through BooleanExpression.toString.
        return
            "class=[ " 
          + this.getClass().getName() 
          + " ], tagNames=[ "
          + this.getTagNames()
          + " ], conditions=[ "
          + this.expressions
          + " ]";
    }

    // Inner Class 
    
    /**
     * A utility class used to hold expressions evaluated by this object.
     */
    
    private static class BooleanExpression
        implements Serializable
    {
        /**
         * addConditionalExpression sets both fields right after construction, having rejected a
         * null condition and replaced null operands, so toString can dereference them.
         */
        public BooleanCondition condition = null;
        public Object[] operands = null;
        
        public String toString()
        {
            // Prints as the condition key followed by the bracketed operand list, such as key( [a,
            // 5] ).
            return 
                condition.getKey()
              + "( "
              + Arrays.asList(this.operands)
              + " )";
        }
    }
}
